/*
 * Builds a modal layer that spans the target screen and shows a framed box with a scrollable hint
 * text above a bottom bar. The bar holds either the Cannel and SureSprite pair or OnlySureSprite
 * alone. The constructor takes nine-patch backgrounds and button bitmaps from the game view,
 * computes scaled rectangles, adds the Contebt_bg container, then calls initView and
 * setSpriteListener. Callers set the text and listeners, then call setDialog_layer_show to choose
 * the buttons and attach the layer. A button release runs its deal_ method, which calls the
 * matching listener if one is set and then removes the layer from the game view.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

public class Dialog_layer extends Layer {
	Context myContext;
	GameView_TorvaLix myGameView_TorvaLix;
	ImageAdaptive myImageAdaptive;
	RelativeLayout TorvaLix_down;
	
	Contebt_bg myContebt_bg;

	/**
	 * Shared by all three button touch listeners: ACTION_DOWN sets it, and leaving the button or
	 * ACTION_CANCEL clears it. ACTION_UP acts only while it is still true, so a press that slides
	 * off the button does nothing.
	 */
	Boolean onTouch_decide = false;

	/**
	 * Design-unit values scaled by the ImageAdaptive factors. For example, with Widthff 1.5,
	 * Content_x becomes 210 and Content_width becomes 780.
	 */
	int Content_x = (int) (140 * ImageAdaptive.Widthff), Content_y = (int) (122 * ImageAdaptive.Heightff),
			Content_width = (int) (520 * ImageAdaptive.Widthff), Content_height = (int) (203 * ImageAdaptive.Heightff);
	int padding_left = (int) (18 * ImageAdaptive.Widthff), padding_top = (int) (17 * ImageAdaptive.Heightff);
	/**
	 * Height of the bottom bar. It sets both the TorvaLix_down height and the height of
	 * mRect_bottom_bg, so the two stay in step.
	 */
	int in_bg_height = (int) (55 * ImageAdaptive.Heightff);

	/**
	 * All three rectangles are in Contebt_bg's own coordinates, because deal_Draw paints on that
	 * view's canvas and not on the layer's.
	 */
	Rect mRect_self_bg = new Rect(), mRect_in_bg = new Rect(), mRect_bottom_bg = new Rect();

	NinePatchDrawable self_bg, in_bg, bottom_bg;

	Bitmap Cannel_bmp1, Cannel_bmp2, Sure_bmp1, Sure_bmp2;
	Sprite Cannel, SureSprite, OnlySureSprite;
	TextSprite myTextSprite;
	OnCannelListener myOnCannelListener;
	OnSureListener myOnSureListener;
	OnOnlySureListener myOnOnlySureListener;

	interface OnCannelListener {
		void onCannel();
	}

	interface OnSureListener {
		void onSure();
	}

	interface OnOnlySureListener {
		void onOnlySure();
	}

	public Dialog_layer(Context context, ImageAdaptive mImageAdaptive, GameView_TorvaLix mGameView_TorvaLix) {
		super(context);
		setLayout(this, 1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);

		myContext = context;
		myImageAdaptive = mImageAdaptive;
		myGameView_TorvaLix = mGameView_TorvaLix;

		self_bg = myGameView_TorvaLix.Over_bg_dr;
		in_bg = myGameView_TorvaLix.MessageList_bg_dr;
		bottom_bg = myGameView_TorvaLix.LeaveDialog_down_bg_dr;

		Cannel_bmp1 = myGameView_TorvaLix.Cannel_bmp1;
		Cannel_bmp2 = myGameView_TorvaLix.Cannel_bmp2;

		Sure_bmp1 = myGameView_TorvaLix.Sure_bmp1;
		Sure_bmp2 = myGameView_TorvaLix.Sure_bmp2;

		
		mRect_self_bg.set(0, 0, Content_width, Content_height);
		// Insets the inner background by the padding on every side. With factors of 1 this is
		// (18,17)-(502,186) inside the 520x203 box.
		mRect_in_bg.set(padding_left + 0, padding_top + 0, Content_width - padding_left, Content_height - padding_top);
		// Covers the bottom in_bg_height of the inner area: with factors of 1, the top is 203 - 17
		// - 55 = 131 and the bottom is 186.
		mRect_bottom_bg.set(padding_left + 0, Content_height - padding_top - in_bg_height, Content_width - padding_left,
				Content_height - padding_top);

		myContebt_bg = new Contebt_bg(myContext);
		AbsoluteLayout.LayoutParams params_bg = new AbsoluteLayout.LayoutParams(Content_width, Content_height,
				Content_x, Content_y);
		myContebt_bg.setLayoutParams(params_bg);
		this.addView(myContebt_bg);
		// The same padding as mRect_in_bg, so the text sprite and the bottom bar are laid out
		// inside the inner background that deal_Draw paints.
		myContebt_bg.setPadding(padding_left, padding_top, padding_left, padding_top);

		// Swallow clicks so they do not reach the layers underneath
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}

		});
		
		
		// initView must run first, because setSpriteListener dereferences the three sprites that
		// it creates.
		initView();
		setSpriteListener();

	}

	/**
	 * Only the stored references change. Views already built in initView keep the context they
	 * were created with.
	 */
	public void changeContext(Context mContext) {

		myContext = mContext;

		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;

	}

	public void initView() {
		int TextColor = Color.argb(0xFF, 0x00, 0x00, 0x00);
		// Used with COMPLEX_UNIT_PX below, so the text size follows the screen scale factor and
		// not density or user font settings.
		int TextHeight = (int) (23 * ImageAdaptive.Heightff);

		myTextSprite = new TextSprite(myContext);
		RelativeLayout.LayoutParams params_aa = new RelativeLayout.LayoutParams((int) (482 * ImageAdaptive.Widthff),
				(int) (114 * ImageAdaptive.Heightff));
		params_aa.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		myTextSprite.setLayoutParams(params_aa);
		myTextSprite.setTextColor(TextColor);
		myTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		myTextSprite.setPadding((int) (10 * ImageAdaptive.Widthff), (int) (7 * ImageAdaptive.Heightff),
				(int) (10 * ImageAdaptive.Widthff), (int) (7 * ImageAdaptive.Heightff));
		myTextSprite.setGravity(Gravity.CENTER);
		// Lets hint text longer than the fixed 482x114 box be scrolled inside it instead of being
		// cut off.
		myTextSprite.setMovementMethod(ScrollingMovementMethod.getInstance());
		myContebt_bg.addView(myTextSprite);
		

		TorvaLix_down = new RelativeLayout(myContext);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				in_bg_height);
		// Aligned to the bottom of Contebt_bg's padded area, so the bar sits at the lower edge of
		// mRect_in_bg, where mRect_bottom_bg lies.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		TorvaLix_down.setLayoutParams(params);
		TorvaLix_down.setGravity(Gravity.CENTER_HORIZONTAL);
		TorvaLix_down.setBackgroundDrawable(bottom_bg);
		

		Cannel = new Sprite(myContext);
		RelativeLayout.LayoutParams params_22 = new RelativeLayout.LayoutParams((int) (101 * ImageAdaptive.Widthff),
				(int) (39 * ImageAdaptive.Heightff));
		params_22.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		Cannel.setLayoutParams(params_22);
		Cannel.setImageBitmap(Cannel_bmp1);
		// SureSprite is placed with RIGHT_OF(111), so this id must stay unique within
		// TorvaLix_down. Both buttons must also share that parent, which setDialog_layer_show
		// ensures when changemark is true.
		Cannel.setId(111);

		SureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_33 = new RelativeLayout.LayoutParams((int) (101 * ImageAdaptive.Widthff),
				(int) (39 * ImageAdaptive.Heightff));
		params_33.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		params_33.addRule(RelativeLayout.RIGHT_OF, 111);
		// Gap between Cannel's right edge and SureSprite, scaled like the other widths.
		params_33.leftMargin = (int) (90 * ImageAdaptive.Widthff);
		SureSprite.setLayoutParams(params_33);
		SureSprite.setImageBitmap(Sure_bmp1);

		OnlySureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_44 = new RelativeLayout.LayoutParams((int) (101 * ImageAdaptive.Widthff),
				(int) (39 * ImageAdaptive.Heightff));
		params_44.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		OnlySureSprite.setLayoutParams(params_44);
		OnlySureSprite.setImageBitmap(Sure_bmp1);

		
		myContebt_bg.addView(TorvaLix_down);
		// All three buttons start in the bar. setDialog_layer_show clears it and re-adds only the
		// set needed for each showing.
		TorvaLix_down.addView(Cannel);
		TorvaLix_down.addView(SureSprite);
		TorvaLix_down.addView(OnlySureSprite);

	}

	private void setSpriteListener() {
		Cannel.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				
				boolean result = false;
				float xx = event.getX();
				float yy = event.getY();

				// Pressed bitmap on down; on up the action fires only if the press never left the
				// button, and the normal bitmap is restored afterwards.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);

					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Moving back inside does not re-arm the press, because only ACTION_DOWN sets
					// onTouch_decide to true.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						return result;

					}

				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return result;

				}

				// Consuming DOWN, UP and in-bounds MOVE events keeps the gesture directed at this
				// sprite, so the UP event arrives here.
				return true;

			}
		});

		SureSprite.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Same press-then-release rule as Cannel, with the Sure bitmaps and
					// deal_SureSprite.
					if (onTouch_decide) {
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return result;

					}

				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return result;

				}

				return true;

			}
		});

		OnlySureSprite.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = false;
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					onTouch_decide = true;
					OnlySureSprite.setImageBitmap(Sure_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// OnlySureSprite reuses the Sure bitmaps; only its action,
					// deal_OnlySureSprite, differs from SureSprite.
					if (onTouch_decide) {
						deal_OnlySureSprite();
						OnlySureSprite.setImageBitmap(Sure_bmp1);
					}

				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						OnlySureSprite.setImageBitmap(Sure_bmp1);
						return result;

					}

				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					OnlySureSprite.setImageBitmap(Sure_bmp1);
					return result;

				}

				return true;

			}
		});
	}

	public void setDialog_layer_show(GameView_TorvaLix mGameView_TorvaLix, boolean changemark, int Layer_index) {

		// Clearing first stops buttons from a previous showing staying in the bar. In the
		// two-button mode Cannel and SureSprite must share this parent for the RIGHT_OF rule to
		// resolve.
		TorvaLix_down.removeAllViews();
		if (changemark) {
			TorvaLix_down.addView(Cannel);
			TorvaLix_down.addView(SureSprite);
		} else {
			TorvaLix_down.addView(OnlySureSprite);
		}

		// Adds the layer only if the game view lacks it, so calling show again just swaps buttons.
		// Layer_index sets its position among the game view's children.
		if (mGameView_TorvaLix.getContains(this)) {

		} else {
			mGameView_TorvaLix.addView(this, Layer_index);
		}
		
	}

	/**
	 * Container that paints the dialog backgrounds itself, then lays out the text and the bottom
	 * bar as RelativeLayout children.
	 */
	class Contebt_bg extends RelativeLayout {
		public Contebt_bg(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			try {

				// Backgrounds are drawn before the children, so text and buttons appear on top.
				// Any exception is printed and swallowed, so that frame is drawn incomplete.
				Dialog_layer.this.deal_Draw(canvas);

				super.dispatchDraw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The listener runs before removal, so it still sees the layer attached. With no listener set,
	 * the dialog still closes.
	 */
	public void deal_Cannel() {
		if (myOnCannelListener != null) {
			myOnCannelListener.onCannel();
		}
		if (myGameView_TorvaLix.getContains(Dialog_layer.this)) {
			myGameView_TorvaLix.removeView(Dialog_layer.this);
		}
	}

	public void deal_SureSprite() {
		if (myOnSureListener != null) {
			myOnSureListener.onSure();
		}
		if (myGameView_TorvaLix.getContains(Dialog_layer.this)) {
			myGameView_TorvaLix.removeView(Dialog_layer.this);
		}
	}

	public void deal_OnlySureSprite() {
		if (myOnOnlySureListener != null) {
			myOnOnlySureListener.onOnlySure();
		}
		if (myGameView_TorvaLix.getContains(Dialog_layer.this)) {
			myGameView_TorvaLix.removeView(Dialog_layer.this);
		}
	}

	public void setHintText(String mText) {

		myTextSprite.setText(mText);
	}

	public void setOnCannelListener(OnCannelListener mOnCannelListener) {
		this.myOnCannelListener = mOnCannelListener;
	}

	public void setOnSureListener(OnSureListener mOnSureListener) {
		this.myOnSureListener = mOnSureListener;
	}

	public void setOnOnlySureListener(OnOnlySureListener mOnOnlySureListener) {
		this.myOnOnlySureListener = mOnOnlySureListener;
	}

	/**
	 * Listeners persist across showings of this reused layer. Clearing them stops callbacks set
	 * for an earlier dialog from firing on the next one.
	 */
	public void clearListener() {

		myOnCannelListener = null;
		myOnSureListener = null;
		myOnOnlySureListener = null;

	}

	/**
	 * Paints the outer frame over the whole box, then the inner panel inset by the padding. The
	 * null checks let it run after Recycle has dropped the drawables.
	 */
	public void deal_Draw(Canvas canvas) {

		if (self_bg != null) {
			self_bg.setBounds(mRect_self_bg);
			self_bg.draw(canvas);
		}

		if (in_bg != null) {
			in_bg.setBounds(mRect_in_bg);
			in_bg.draw(canvas);
		}
	}

	/**
	 * Drops the view, drawable, bitmap and context references so they can be collected. The layer
	 * must not be shown or drawn with its buttons afterwards, since TorvaLix_down and the sprites
	 * become null.
	 */
	public void Recycle() {

		if (myContebt_bg != null) {
			myContebt_bg.setBackgroundDrawable(null);
			myContebt_bg = null;
		}

		self_bg = null;
		in_bg = null;

		if (TorvaLix_down != null) {
			TorvaLix_down.setBackgroundDrawable(null);
			TorvaLix_down = null;
		}

		bottom_bg = null;

		Cannel = null;
		Cannel_bmp1 = null;
		Cannel_bmp2 = null;

		SureSprite = null;
		Sure_bmp1 = null;
		Sure_bmp2 = null;

		OnlySureSprite = null;
		myTextSprite = null;
		myContext = null;
		myImageAdaptive = null;
		myGameView_TorvaLix = null;

	}
}
