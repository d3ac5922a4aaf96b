/*
 * Shows a full-screen dialog where the user picks a purchase count from 1 to 100, sees a live
 * total price, and then confirms or cancels through callbacks set by the caller. The caller chains
 * setMessage, setPrice, setPositiveButton and setNegativeButton, then calls show(). The first show
 * runs onCreate, which loads bitmaps, builds the views, attaches the touch handlers and attaches
 * the text watcher, in that order. Every count change, whether from the buttons, typing or
 * setPrice, ends in setBuyTotalFree, which redraws the total. All five buttons share one pressed
 * flag, and recycle() frees the bitmaps once the dialog is finished with.
 */
package com.prirazo.ay_ChargeHelp;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.frame.EditSprite;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prirazo.activity_wlt.R;
import com.prirazo.others.DataTobyte;

/**
 * A Dialog whose content is drawn by hand: nine-patch backgrounds are painted in
 * Contebt_bg.dispatchDraw, and each button is a Sprite that swaps between a normal and a pressed
 * bitmap.
 */
public class Num_Dialog extends Dialog {
	Context myContext;

	private NinePatchDrawable self_bg, in_bg, bottom_bg, Edit_bg;
	private Bitmap self_bg_bmp, in_bg_bmp, bottom_bg_bmp, Edit_bg_bmp;
	Bitmap Cannel_bmp1, Cannel_bmp2, Sure_bmp1, Sure_bmp2;
	Bitmap Plus_bmp1, Plus_bmp2, Reduce_bmp1, Reduce_bmp2;

	TorvaLix_2 TorvaLix_Bg;
	Contebt_bg myContebt_bg;
	RelativeLayout TorvaLix_down;

	TextSprite myTextAllFree, myTextSpriteName, myTextSpriteNumber;
	EditSprite myEditSprite;
	Sprite Cannel, SureSprite, OnlySureSprite, PlusSprite, ReduceSprite;

	/**
	 * One flag shared by every button: ACTION_DOWN sets it, and leaving the button or a cancel
	 * clears it. ACTION_UP fires a button's action only while the flag is still set, so a drag
	 * that ends off the button does nothing.
	 */
	Boolean onTouch_decide = false;

	/**
	 * Layout values are design-space numbers scaled by ImageAdaptive's static factors when the
	 * object is built, so those factors must be set before the constructor runs. With both factors
	 * at 1.0 the content box is 520x263 at (140,122).
	 */
	int Content_x = (int) (140 * ImageAdaptive.Widthff);
	int Content_y = (int) (122 * ImageAdaptive.Heightff);
	int Content_width = (int) (520 * ImageAdaptive.Widthff);
	int Content_height = (int) (263 * ImageAdaptive.Heightff);

	int padding_left = (int) (18 * ImageAdaptive.Widthff);
	int padding_top = (int) (17 * ImageAdaptive.Heightff);

	/**
	 * Height of the bottom button strip. It is used both for the strip's layout height and for
	 * mRect_bottom_bg.
	 */
	int in_bg_height = (int) (55 * ImageAdaptive.Heightff);

	Rect mRect_self_bg = new Rect(), mRect_in_bg = new Rect(), mRect_bottom_bg = new Rect();

	/**
	 * Holds the message as HTML so a setMessage call made before onCreate is still applied when
	 * initView runs.
	 */
	String TextStr = "";
	/**
	 * Unit price used by setBuyTotalFree; it stays 0 until setPrice is called.
	 */
	int product_price = 0;

	public interface OnNum_DialogListener {
		public abstract void onClick();
	}

	/**
	 * These are read in initView to choose which buttons to show, so they must be set before the
	 * first show(); setting them later does not change the buttons.
	 */
	OnNum_DialogListener myOnCannelListener, myOnSureListener;

	ImageAdaptive myImageAdaptive;

	public Num_Dialog(Context context) {
		super(context, R.style.Dialog_WM_Dialog);
		myContext = context;
		myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
	}

	/**
	 * Sets up a borderless, untitled, full-screen window with a transparent background, then
	 * builds the content. initBitmap must run before initView because the sprites take those
	 * bitmaps. initView must run before the listener setup because that code uses the sprites it
	 * creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

		TorvaLix_Bg = new TorvaLix_2(myContext);

		setContentView(TorvaLix_Bg);

		// Returning true consumes every touch that reaches the root view itself, so taps outside
		// the content box do nothing.
		TorvaLix_Bg.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		initBitmap();
		initView();
		setSpriteListener();
		deal_EditSprite();
	}

	/**
	 * Each button image is a two-frame strip: the left half (from x 0) is the normal frame and the
	 * right half (from x 132, or 43 for plus/reduce) is the pressed frame. Once both halves are
	 * cut, the full strip is recycled.
	 */
	public void initBitmap() {
		self_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(),
				R.drawable.wlt_gameview_over_bg);
		self_bg = myImageAdaptive.getNinePatchDrawable(self_bg_bmp);

		in_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(),
				R.drawable.wlt_gameview_talk_dr);
		in_bg = myImageAdaptive.getNinePatchDrawable(in_bg_bmp);

		bottom_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(),
				R.drawable.wlt_leave_dialog_down_bg);
		bottom_bg = myImageAdaptive.getNinePatchDrawable(bottom_bg_bmp);

		Edit_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(),
				R.drawable.wlt_num_dialog_edit_bg);
		Edit_bg = myImageAdaptive.getNinePatchDrawable(Edit_bg_bmp);

		Bitmap Cannel_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_num_dialog_cannel.png");
		Cannel_bmp1 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0, 132, 42);
		Cannel_bmp2 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 132, 0, 132, 42);
		if (Cannel_bmp2All != null && !Cannel_bmp2All.isRecycled())
			Cannel_bmp2All.recycle();

		Bitmap Sure_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_num_dialog_sure.png");
		Sure_bmp1 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0, 132, 42);
		Sure_bmp2 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 132, 0, 132, 42);
		if (Sure_bmp2All != null && !Sure_bmp2All.isRecycled())
			Sure_bmp2All.recycle();

		Bitmap Plus_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_num_dialog_plus.png");
		Plus_bmp1 = myImageAdaptive.CutBmp_prefer(Plus_bmp1All, 0, 0, 43, 43);
		Plus_bmp2 = myImageAdaptive.CutBmp_prefer(Plus_bmp1All, 43, 0, 43, 43);
		if (Plus_bmp1All != null && !Plus_bmp1All.isRecycled())
			Plus_bmp1All.recycle();

		Bitmap Reduce_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_num_dialog_reduce.png");
		Reduce_bmp1 = myImageAdaptive.CutBmp_prefer(Reduce_bmp1All, 0, 0, 43, 43);
		Reduce_bmp2 = myImageAdaptive.CutBmp_prefer(Reduce_bmp1All, 43, 0, 43, 43);
		if (Reduce_bmp1All != null && !Reduce_bmp1All.isRecycled())
			Reduce_bmp1All.recycle();
	}

	public void initView() {
		// With both scale factors at 1.0 these give self_bg (0,0,520,263), in_bg (18,17,502,246)
		// and bottom (18,191,502,246), where 191 = 263 - 17 - 55.
		mRect_self_bg.set(0, 0, Content_width, Content_height);
		mRect_in_bg.set(padding_left + 0, padding_top + 0, Content_width - padding_left, Content_height
				- padding_top);
		mRect_bottom_bg.set(padding_left + 0, Content_height - padding_top - in_bg_height, Content_width
				- padding_left, Content_height - padding_top);

		// Contebt_bg paints self_bg and in_bg under its children. The padding keeps the children
		// inside the inner frame.
		myContebt_bg = new Contebt_bg(myContext);
		AbsoluteLayout.LayoutParams params_bg = new AbsoluteLayout.LayoutParams(Content_width, Content_height,
				Content_x, Content_y);
		myContebt_bg.setLayoutParams(params_bg);
		TorvaLix_Bg.addView(myContebt_bg);
		myContebt_bg.setPadding(padding_left, padding_top, padding_left, padding_top);

		int TextColor = Color.argb(255, 0, 0, 0);

		int TextHeight = (int) (24 * ImageAdaptive.Heightff);

		myTextSpriteName = new TextSprite(myContext);
		FrameLayout.LayoutParams params_Name = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params_Name.gravity = Gravity.TOP;
		params_Name.topMargin = (int) (10 * ImageAdaptive.Heightff);
		myTextSpriteName.setLayoutParams(params_Name);

		myTextSpriteName.setTextColor(TextColor);
		myTextSpriteName.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		myTextSpriteName.setPadding(0, 0, 0, 0);
		myTextSpriteName.setGravity(Gravity.CENTER);
		myContebt_bg.addView(myTextSpriteName);

		myTextSpriteNumber = new TextSprite(myContext);
		myTextSpriteNumber.setLayout(1, 87 * ImageAdaptive.Widthff, 55 * ImageAdaptive.Heightff, -2,
				-2);
		myTextSpriteNumber.setTextColor(TextColor);
		myTextSpriteNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * ImageAdaptive.Heightff));
		myTextSpriteNumber.setPadding(0, 0, 0, 0);
		myTextSpriteNumber.setGravity(Gravity.CENTER);
		String hint = "<font color = #5f89bb>购买数量：</font>";
		myTextSpriteNumber.setText(Html.fromHtml(hint));
		myContebt_bg.addView(myTextSpriteNumber);

		myEditSprite = new EditSprite(myContext);
		myEditSprite.setLayout(1, 126 * ImageAdaptive.Widthff, 81 * ImageAdaptive.Heightff,
				231 * ImageAdaptive.Widthff, 43 * ImageAdaptive.Heightff);
		myEditSprite.setGravity(Gravity.CENTER);
		myEditSprite.setBackgroundDrawable(Edit_bg);
		myEditSprite.setImeOptions(EditorInfo.IME_ACTION_DONE);
		myEditSprite.setInputType(InputType.TYPE_CLASS_NUMBER);
		myEditSprite.setTextColor(Color.argb(255, 64, 113, 172));
		myEditSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * ImageAdaptive.Heightff));
		// Setting the initial "1" here, before deal_EditSprite attaches the watcher, keeps it from
		// being validated or toasted.
		myEditSprite.setText("1");
		myEditSprite.setPadding(0, 0, 0, 0);
		myContebt_bg.addView(myEditSprite);

		// Puts the cursor after the starting text, so typing appends to it.
		CharSequence text = myEditSprite.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		PlusSprite = new Sprite(myContext);
		PlusSprite.setLayout(1, 357 * ImageAdaptive.Widthff, 81 * ImageAdaptive.Heightff,
				43 * ImageAdaptive.Widthff, 43 * ImageAdaptive.Heightff);
		PlusSprite.setImageBitmap(Plus_bmp1);
		myContebt_bg.addView(PlusSprite);

		ReduceSprite = new Sprite(myContext);
		ReduceSprite.setLayout(1, 83 * ImageAdaptive.Widthff, 81 * ImageAdaptive.Heightff,
				43 * ImageAdaptive.Widthff, 43 * ImageAdaptive.Heightff);
		ReduceSprite.setImageBitmap(Reduce_bmp1);
		myContebt_bg.addView(ReduceSprite);

		myTextAllFree = new TextSprite(myContext);
		FrameLayout.LayoutParams params_free = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params_free.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params_free.topMargin = (int) (133 * ImageAdaptive.Heightff);
		myTextAllFree.setLayoutParams(params_free);
		myTextAllFree.setTextColor(TextColor);
		myTextAllFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (22 * ImageAdaptive.Heightff));
		myTextAllFree.setPadding(0, 0, 0, 0);
		// Uses whatever product_price setPrice stored earlier. It runs before the view is added
		// but after myTextAllFree exists, so the null check in setBuyTotalFree passes.
		setBuyTotalFree(1);
		myContebt_bg.addView(myTextAllFree);

		TorvaLix_down = new RelativeLayout(myContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				in_bg_height);
		params.gravity = Gravity.BOTTOM;
		TorvaLix_down.setLayoutParams(params);
		TorvaLix_down.setGravity(Gravity.CENTER_HORIZONTAL);
		TorvaLix_down.setBackgroundDrawable(bottom_bg);

		Cannel = new Sprite(myContext);
		RelativeLayout.LayoutParams params_22 = new RelativeLayout.LayoutParams(
				(int) (132 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		params_22.addRule(RelativeLayout.ALIGN_TOP, -1);
		params_22.topMargin = (int) (9 * ImageAdaptive.Heightff);
		Cannel.setLayoutParams(params_22);
		Cannel.setImageBitmap(Cannel_bmp1);
		// SureSprite's RIGHT_OF rule refers to this id, which places the confirm button 90 design
		// units to the right of cancel.
		Cannel.setId(111);

		SureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_33 = new RelativeLayout.LayoutParams(
				(int) (132 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		params_33.addRule(RelativeLayout.ALIGN_TOP, -1);
		params_33.topMargin = (int) (9 * ImageAdaptive.Heightff);
		params_33.addRule(RelativeLayout.RIGHT_OF, 111);
		params_33.leftMargin = (int) (90 * ImageAdaptive.Widthff);
		SureSprite.setLayoutParams(params_33);
		SureSprite.setImageBitmap(Sure_bmp1);

		OnlySureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_44 = new RelativeLayout.LayoutParams(
				(int) (132 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		params_44.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		OnlySureSprite.setLayoutParams(params_44);
		OnlySureSprite.setImageBitmap(Sure_bmp1);

		// Added last so the button strip draws above the other children in the frame.
		myContebt_bg.addView(TorvaLix_down);

		myTextSpriteName.setText(Html.fromHtml(TextStr));

		// With a single listener only one centered confirm button is shown
		TorvaLix_down.removeAllViews();
		// With both listeners set, cancel and confirm appear side by side. With neither set, the
		// strip stays empty and no button can close the dialog.
		if (myOnCannelListener != null && myOnSureListener != null) {
			TorvaLix_down.addView(Cannel);
			TorvaLix_down.addView(SureSprite);
		} else if (myOnCannelListener != null || myOnSureListener != null) {
			// A cancel-only setup is moved into the confirm slot, so the lone button runs the
			// cancel callback only after check() passes.
			if (myOnCannelListener != null && myOnSureListener == null) {
				myOnSureListener = myOnCannelListener;
				myOnCannelListener = null;
				TorvaLix_down.addView(OnlySureSprite);
			} else if (myOnCannelListener == null && myOnSureListener != null) {
				TorvaLix_down.addView(OnlySureSprite);
			}
		}
	}

	/**
	 * The five handlers share one pattern: the pressed bitmap on down, the action plus the normal
	 * bitmap on up, and a reset when the finger moves outside the view's bounds or the gesture is
	 * cancelled. Returning false on those resets stops this handler from handling that event.
	 */
	private void setSpriteListener() {
		Cannel.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Local coordinates are tested against the view's own size. A move past an
					// edge disarms the press for good, and moving back inside does not re-arm it.
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return false;
				}
				return true;
			}
		});

		SureSprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});

		OnlySureSprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					OnlySureSprite.setImageBitmap(Sure_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_OnlySureSprite();
						OnlySureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						OnlySureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					OnlySureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});

		// The plus button increments via deal_ReduceSprite
		PlusSprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					PlusSprite.setImageBitmap(Plus_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_ReduceSprite();
						PlusSprite.setImageBitmap(Plus_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						PlusSprite.setImageBitmap(Plus_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					PlusSprite.setImageBitmap(Plus_bmp1);
					return false;
				}
				return true;
			}
		});

		// The reduce button decrements via deal_PlusSprite
		ReduceSprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ReduceSprite.setImageBitmap(Reduce_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_PlusSprite();
						ReduceSprite.setImageBitmap(Reduce_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						ReduceSprite.setImageBitmap(Reduce_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ReduceSprite.setImageBitmap(Reduce_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Runs the cancel callback if one is set, then dismisses without checking the count.
	 */
	public void deal_Cannel() {
		if (myOnCannelListener != null) {
			myOnCannelListener.onClick();
		}
		dismiss();
	}

	/**
	 * Dismisses only when check() accepts the count. On rejection, check has already reset the
	 * field and shown a toast, so the dialog stays open.
	 */
	public void deal_SureSprite() {
		boolean mark = check();
		if (mark) {
			if (myOnSureListener != null) {
				myOnSureListener.onClick();
			}
			dismiss();
		}
	}

	public void deal_OnlySureSprite() {
		boolean mark = check();
		if (mark) {
			if (myOnSureListener != null) {
				myOnSureListener.onClick();
			}
			dismiss();
		}
	}

	/**
	 * Lowers the count by one, to a minimum of 1. At 1 or below it shows a toast and writes the
	 * same value back. For example, "5" becomes "4" and the total becomes 4 × price. The setText
	 * also makes the watcher run again.
	 */
	public void deal_PlusSprite() {
		String num_num = myEditSprite.getText().toString();
		int number = Integer.valueOf(num_num);
		if (number <= 1) {
			MToast.makeText(getContext(), "购买数量不能小于1", 1111, 2).show();
		} else {
			number--;
		}
		// Writing the text triggers afterTextChanged, which recomputes the total as well.
		myEditSprite.setText(new StringBuilder(String.valueOf(number)).toString());

		setBuyTotalFree(number);
	}

	public void deal_ReduceSprite() {
		String num_num = myEditSprite.getText().toString();
		int number = Integer.valueOf(num_num);
		if (number >= 100) {
			MToast.makeText(getContext(), "购买数量不能大于100", 1111, 2).show();
		} else {
			number++;
		}
		myEditSprite.setText(new StringBuilder(String.valueOf(number)).toString());

		setBuyTotalFree(number);
	}

	/**
	 * Checks every edit as it happens. Text that is empty, rejected by check_09 or not positive is
	 * replaced with "1", and text above 100 with "100". The setText inside afterTextChanged runs
	 * the watcher again, but "1" and "100" both pass, so the nesting stops after one level.
	 */
	public void deal_EditSprite() {
		myEditSprite.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Reads the field instead of the editable argument; both hold the same text here.
				String kudou_num = myEditSprite.getText().toString();
				if (kudou_num.equals("")) {
					MToast.makeText(getContext(), "购买数量不能为空", 1111, 2)
							.show();

					myEditSprite.setText("1");
				} else {
					if (DataTobyte.check_09(kudou_num) == false) {
						MToast.makeText(getContext(), "购买数量只能由数字组成", 1111, 2)
								.show();
						myEditSprite.setText("1");
					} else {
						// A digit string too large for int, such as "99999999999", makes valueOf
						// throw. It is mapped to MAX_VALUE, so it takes the over-100 branch and is
						// replaced with "100".
						int num;
						try {
							num = Integer.valueOf(kudou_num);
						} catch (NumberFormatException e) {
							num = Integer.MAX_VALUE;
						}
						if (num <= 0) {
							MToast.makeText(getContext(), "购买数量需要大于1", 1111, 2)
									.show();
							myEditSprite.setText("1");
						} else if (num > 100) {
							MToast.makeText(getContext(), "购买数量不能大于100", 1111, 2)
									.show();

							myEditSprite.setText("100");
						} else {
							setBuyTotalFree(num);
						}
					}
				}
			}
		});
	}

	/**
	 * Returns true only for a whole number in 1..100. Any other value is corrected in place to "1"
	 * or "100" with a toast, and false is returned.
	 */
	public boolean check() {
		boolean mark = false;
		String kudou_num = myEditSprite.getText().toString();
		if (kudou_num.equals("")) {
			MToast.makeText(getContext(), "购买数量不能为空", 1111, 2).show();
			myEditSprite.setText("1");
		} else {
			if (DataTobyte.check_09(kudou_num) == false) {
				MToast.makeText(getContext(), "购买数量只能由数字组成", 1111, 2).show();
				myEditSprite.setText("1");
			} else {
				int num = Integer.valueOf(kudou_num);
				if (num <= 0) {
					MToast.makeText(getContext(), "购买数量需要大于1", 1111, 2).show();
					myEditSprite.setText("1");
				} else if (num > 100) {
					MToast.makeText(getContext(), "购买数量不能大于100", 1111, 2).show();
					myEditSprite.setText("100");
				} else {
					mark = true;
				}
			}
		}

		return mark;
	}

	/**
	 * Returns the typed count, or 0 when it is empty, rejected by check_09 or not positive. It has
	 * no upper bound check, and a non-positive value clears the field.
	 */
	public int getBuyNum() {
		int num = 0;
		String kudou_num = myEditSprite.getText().toString();
		if (kudou_num.equals("")) {
			MToast.makeText(getContext(), "购买数量不能为空", 1111, 2).show();
		} else {
			if (DataTobyte.check_09(kudou_num) == false) {
				MToast.makeText(getContext(), "购买数量只能由数字组成", 1111, 2).show();

			} else {
				int number = Integer.valueOf(kudou_num);
				if (number <= 0) {
					MToast.makeText(getContext(), "购买数量不能小于1", 1111, 2).show();
					// Clearing the field sets off the watcher, which then replaces the empty text
					// with "1".
					myEditSprite.setText("");
				} else {
					num = Integer.valueOf(kudou_num);
				}
			}
		}

		return num;
	}

	/**
	 * Total = product_price × num, followed by the currency sign. For example, price 9 and count 3
	 * give "27元". Before onCreate the label does not exist yet and the call does nothing.
	 */
	public void setBuyTotalFree(int num) {
		if (myTextAllFree != null) {
			String free = new StringBuilder(String.valueOf(product_price * num)).append("元")
					.toString();
			String hint = "<font color = #5f89bb>总价：</font>" + "<font color = #f36610>" + free + "</font>";
			myTextAllFree.setText(Html.fromHtml(hint));
		}
	}

	/**
	 * Wraps the text in orange HTML. Before creation it is only stored, and initView shows it
	 * later.
	 */
	public Num_Dialog setMessage(String text) {
		TextStr = "<font color = #f36610>" + text + "</font>";
		if (myTextSpriteName != null) {
			myTextSpriteName.setText(Html.fromHtml(TextStr));
		}
		return this;
	}

	/**
	 * Sets the unit price, shows the total for a count of 1 and resets the field to "1". Returns
	 * this for chaining.
	 */
	public Num_Dialog setPrice(int mode, int value) {
		// In mode 0 the prices 10 and 20 are reduced to 9 and 18
		if (mode == 0) {
			if (value == 10) {
				value = 9;
			} else if (value == 20) {
				value = 18;
			}
		}
		product_price = value;
		setBuyTotalFree(1);

		// After creation this setText also makes the watcher run, which recomputes the same total.
		if (myEditSprite != null) {
			myEditSprite.setText("1");
		}

		return this;
	}

	/**
	 * The text argument is not used; only the callback is kept.
	 */
	public Num_Dialog setPositiveButton(String text, OnNum_DialogListener myOnSureListener_) {
		myOnSureListener = myOnSureListener_;
		return this;
	}

	public Num_Dialog setNegativeButton(String text, OnNum_DialogListener myOnCannelListener_) {
		myOnCannelListener = myOnCannelListener_;
		return this;
	}

	public void clearListener() {
		myOnCannelListener = null;
		myOnSureListener = null;
	}

	/**
	 * Frame that paints the dialog's nine-patch backgrounds first and then lays its child views on
	 * top of them.
	 */
	class Contebt_bg extends FrameLayout {

		public Contebt_bg(Context context) {
			super(context);
		}

		/**
		 * Any exception while drawing is printed and swallowed, so that frame may be left partly
		 * drawn.
		 */
		@Override
		protected void dispatchDraw(Canvas canvas) {
			try {
				deal_Draw(canvas);
				super.dispatchDraw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Paints the outer and inner backgrounds into the rectangles set in initView. The bottom
	 * background is the strip view's own background, so it is not drawn here. The null checks let
	 * this skip backgrounds that recycle() has dropped.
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

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Shows the dialog only if at least one scale factor is nonzero. Otherwise every scaled size
	 * would be 0, and the call does nothing.
	 */
	@Override
	public void show() {
		if (myImageAdaptive != null) {
			if (ImageAdaptive.Widthff != 0 || ImageAdaptive.Heightff != 0) {
				super.show();
			}
		}
	}

	@Override
	public void dismiss() {

		super.dismiss();
	}

	/**
	 * Recycles every bitmap this dialog holds and drops the drawables, sprites, listeners and
	 * context. After this, deal_Draw paints no background because its null checks skip the dropped
	 * drawables.
	 */
	public void recycle() {
		if (in_bg_bmp != null && !in_bg_bmp.isRecycled()) {
			in_bg_bmp.recycle();
			in_bg_bmp = null;
		}
		in_bg = null;

		if (self_bg_bmp != null && !self_bg_bmp.isRecycled()) {
			self_bg_bmp.recycle();
			self_bg_bmp = null;
		}
		self_bg = null;

		if (bottom_bg_bmp != null && !bottom_bg_bmp.isRecycled()) {
			bottom_bg_bmp.recycle();
			bottom_bg_bmp = null;
		}
		bottom_bg = null;

		if (Cannel_bmp1 != null && !Cannel_bmp1.isRecycled()) {
			Cannel_bmp1.recycle();
			Cannel_bmp1 = null;
		}

		if (Cannel_bmp2 != null && !Cannel_bmp2.isRecycled()) {
			Cannel_bmp2.recycle();
			Cannel_bmp2 = null;
		}
		Cannel = null;

		if (Sure_bmp1 != null && !Sure_bmp1.isRecycled()) {
			Sure_bmp1.recycle();
			Sure_bmp1 = null;
		}

		if (Sure_bmp2 != null && !Sure_bmp2.isRecycled()) {
			Sure_bmp2.recycle();
			Sure_bmp2 = null;
		}
		SureSprite = null;
		OnlySureSprite = null;

		if (Edit_bg_bmp != null && !Edit_bg_bmp.isRecycled()) {
			Edit_bg_bmp.recycle();
			Edit_bg_bmp = null;
		}
		Edit_bg = null;

		if (Plus_bmp1 != null && !Plus_bmp1.isRecycled()) {
			Plus_bmp1.recycle();
			Plus_bmp1 = null;
		}

		if (Plus_bmp2 != null && !Plus_bmp2.isRecycled()) {
			Plus_bmp2.recycle();
			Plus_bmp2 = null;
		}
		PlusSprite = null;

		if (Reduce_bmp1 != null && !Reduce_bmp1.isRecycled()) {
			Reduce_bmp1.recycle();
			Reduce_bmp1 = null;
		}

		if (Reduce_bmp2 != null && !Reduce_bmp2.isRecycled()) {
			Reduce_bmp2.recycle();
			Reduce_bmp2 = null;
		}
		ReduceSprite = null;

		myOnSureListener = null;
		myOnCannelListener = null;
		// With the adapter gone, a later show() call does nothing because of its null check.
		myImageAdaptive = null;
		myContext = null;
	}

	@Override
	public void cancel() {

		super.cancel();
	}

	@Override
	public void takeKeyEvents(boolean get) {

		super.takeKeyEvents(get);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {

		return super.onPreparePanel(featureId, view, menu);
	}

}
