/*
 * A full-screen overlay that asks for a table password and sends it with a table and chair id when
 * the confirm button is released. The constructor takes its backgrounds and button bitmaps from
 * the Table_Relative passed in, builds a centred panel with a hint, a masked text field and the
 * button, and closes the overlay on any tap outside that panel. setPassEdit_Frame records the ids
 * and attaches the overlay; the confirm handler reads the field and calls UserSitReq_password. The
 * draw and touch overrides print exceptions instead of throwing them. Recycle must come last,
 * since it nulls the fields the other methods read.
 */
package com.prirazo.ay_tablelist;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.frame.EditSprite;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

@SuppressLint("ResourceAsColor")
public class PassEdit_Frame extends TorvaLix_2{
	
	Context myContext;

	ImageAdaptive myImageAdaptive;
	Table_Relative myTable_Relative;
	NinePatchDrawable All_bg_dr;
	NinePatchDrawable WordEdit_bg_dr;

	TorvaLix_2 Content_bg;   // Content有效区
	TextSprite HintText;
	Sprite SureSprite;
	EditSprite WordEdit;
	
	Bitmap SureBmp1;
	Bitmap SureBmp2;
	
	/**
	 * Set only by setPassEdit_Frame and sent with the password, so that call must come before a
	 * confirm press.
	 */
	int TableId;
	int ChairId;
	
	/**
	 * True from ACTION_DOWN on the button until the finger leaves it or the gesture is cancelled;
	 * ACTION_UP submits only while it is still true.
	 */
	Boolean onTouch_decide=false;

	public PassEdit_Frame(Context mContext, ImageAdaptive myImageAdaptive_,
			Table_Relative myTable_Relative_) {
		super(mContext);
		// The overlay spans the whole target screen size, so taps anywhere outside the content
		// panel reach the close listener below.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		this.setLayoutParams(params);
		myContext = mContext;
		myImageAdaptive = myImageAdaptive_;
		myTable_Relative = myTable_Relative_;

		All_bg_dr = myTable_Relative_.password_bg_bg_dr;
		WordEdit_bg_dr = myTable_Relative_.WordEdit_bg_dr;
		SureBmp1 = myTable_Relative_.WordEditSure_bmp1;
		SureBmp2 = myTable_Relative_.WordEditSure_bmp2;

		initView();
		setSpriteListener();
		
		// Tapping outside the dialog content closes it
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (myTable_Relative.indexOfChild(PassEdit_Frame.this) != -1) {
					myTable_Relative.removeView(PassEdit_Frame.this);
				}
			}
		});
	}

	private void initView() {
		Content_bg = new TorvaLix_2(myContext);

		FrameLayout.LayoutParams params_Content_bg = new FrameLayout.LayoutParams(
				(int) (464 * ImageAdaptive.Widthff),
				(int) (216 * ImageAdaptive.Heightff));
		params_Content_bg.gravity = Gravity.CENTER;
		Content_bg.setLayoutParams(params_Content_bg);
		Content_bg.setBackgroundDrawable(All_bg_dr);
		this.addView(Content_bg);
		
		// Swallows clicks so they don't reach the outer close listener
		Content_bg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		HintText = new TextSprite(myContext);
		FrameLayout.LayoutParams params_HintText = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params_HintText.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		params_HintText.topMargin = (int) (26 * ImageAdaptive.Heightff);
		HintText.setLayoutParams(params_HintText);
		HintText.setTextColor(Color.argb(255, 151, 182, 192));
		HintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (23 * ImageAdaptive.Heightff));
		HintText.setPadding(0, 0, 0, 0);
		HintText.setGravity(Gravity.CENTER_HORIZONTAL);
		HintText.setSingleLine();
		HintText.setEllipsize(TextUtils.TruncateAt.END);
		// A long hint is cut with an ellipsis at this width, which is narrower than the 464 panel.
		HintText.setMaxWidth((int) (440 * ImageAdaptive.Widthff));
		HintText.setText("本游戏桌已设置密码，请输入");
		Content_bg.addView(HintText);
		
		WordEdit = new EditSprite(myContext);
		FrameLayout.LayoutParams params_WordEdit = new FrameLayout.LayoutParams(
				(int) (406 * ImageAdaptive.Widthff), (int) (54 * ImageAdaptive.Heightff));
		params_WordEdit.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		params_WordEdit.topMargin = (int) (69 * ImageAdaptive.Heightff);
		WordEdit.setLayoutParams(params_WordEdit);
		WordEdit.setTextColor(Color.argb(255, 183, 183, 183));
		WordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (21 * ImageAdaptive.Heightff));
		WordEdit.setGravity(Gravity.CENTER_VERTICAL);
		WordEdit.setSingleLine();
		WordEdit.setHint("请输入游戏桌密码");
		WordEdit.setHintTextColor(Color.argb(255, 183, 183, 183));
		// The password variation masks the typed characters, and IME_ACTION_DONE below gives the
		// keyboard a Done key.
		WordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		WordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		WordEdit.setBackgroundDrawable(WordEdit_bg_dr);
		WordEdit.setPadding((int) (5 * ImageAdaptive.Widthff), 0, 0, 0);
		Content_bg.addView(WordEdit);
		
		
		WordEdit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				myLog.e("zddz", "--PassEdit_Frame--WordEdit--OnClickListener-->>");
				// Asks for the soft keyboard on each click, in case the field already has focus
				// and would not raise it by itself.
				showInputMethod(PassEdit_Frame.this.getContext(), WordEdit);
			}
		});

		SureSprite = new Sprite(myContext);
		FrameLayout.LayoutParams params_22 = new FrameLayout.LayoutParams(
				(int) (127 * ImageAdaptive.Widthff), 
				(int) (50 * ImageAdaptive.Heightff));
		params_22.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		params_22.topMargin = (int) (146 * ImageAdaptive.Heightff);
		SureSprite.setLayoutParams(params_22);
		SureSprite.setImageBitmap(SureBmp1);
		Content_bg.addView(SureSprite);
	}
	
	/**
	 * Static, so it needs only a context to reach the input method service and the view that is to
	 * receive the typed text.
	 */
	public static void showInputMethod(Context context, View view) {

		myLog.e("zddz", "--PassEdit_Frame--showInputMethod-->>");

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput (view, 0);
		
	}
	
	private void setSpriteListener() {
		SureSprite.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				float xx=event.getX();
				float yy=event.getY();
				
				// Swaps to the pressed bitmap and arms the submit for this gesture.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide=true;
					SureSprite.setImageBitmap(SureBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_SureSpriteListenning();
					}
					// The bitmap is restored whether or not the submit ran.
					SureSprite.setImageBitmap(SureBmp1);
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					
					// Moving outside the button cancels the press
					if (xx>=0 && xx<=v.getWidth() && yy>=0 && yy<=v.getHeight()) {
						
					}else {
						onTouch_decide=false;
						SureSprite.setImageBitmap(SureBmp1);
						return false;
					}
					
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide=false;
					SureSprite.setImageBitmap(SureBmp1);
					return false;
				}
				
				return true;
			}
		});
	}

	public void deal_SureSpriteListenning() {

		// An empty field shows a toast and sends nothing, so no request ever carries an empty
		// password.
		String pass = WordEdit.getEditableText().toString();
		if (pass != null && !pass.equals("")) {
			myTable_Relative.UserSitReq_password(TableId,ChairId, pass);
		} else {
			MToast.makeText(myContext, "密码不能为空，请输入密码", 11111, 1).show();
		}
	}
	
	/**
	 * Clears the field only when the table changes, so reopening the same table keeps what was
	 * typed. The overlay is added at the given child index only if it is not attached yet, which
	 * prevents a duplicate add. Focus is cleared each time, and the result is always true.
	 */
	public boolean setPassEdit_Frame(int TableId_, int ChairId_,int index) {
		if (TableId != TableId_) {
			WordEdit.setText("");
		}
		TableId=TableId_;
		ChairId=ChairId_;
		if (myTable_Relative.indexOfChild(this) == -1) {
			myTable_Relative.addView(this,index);
		}
		WordEdit.clearFocus();
		return true;
	}
	
	public void Recycle() {
		this.removeAllViews();
		SureBmp1=null;
		SureBmp2=null;
		SureSprite=null;
		WordEdit_bg_dr=null;
		WordEdit=null;
		HintText=null;
		All_bg_dr=null;
		Content_bg=null;
		myTable_Relative=null;
		myImageAdaptive=null;
		myContext=null;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		try{
			super.onDraw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try{
			super.dispatchDraw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try{
			super.draw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// If the superclass throws, the method returns false, meaning the event is reported as not
		// handled.
		Boolean Mark=false;
		try{
			Mark=super.onTouchEvent(event);
		}catch(Exception e){
			e.printStackTrace();
		}
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark=false;
		try{
			Mark=super.dispatchTouchEvent(ev);
		}catch(Exception e){
			e.printStackTrace();
		}
		return Mark;
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Boolean Mark=false;
		try{
			Mark=super.onInterceptTouchEvent(ev);
		}catch(Exception e){
			e.printStackTrace();
		}
		return Mark;
	}
	

}
