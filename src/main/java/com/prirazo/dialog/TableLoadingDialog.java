/*
 * Full-screen, transparent loading dialog that behaves like LoadingDialog but spins more slowly
 * and tags its back-key Message differently. The first show runs onCreate, which lays out the text
 * and a square, odd-sized image and starts an endless rotation. Later calls to show(String,int)
 * either replace the text or re-show the dialog and restart the rotation. On release, back sends a
 * Message to the owning MActivity instead of cancelling, and recycle tears down the animation, the
 * bitmap and the references.
 */
package com.prirazo.dialog;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;

public class TableLoadingDialog extends Dialog {
	/**
	 * Cast to MActivity when back is released, so any other context makes that send fail; the
	 * failure is caught in onKeyUp.
	 */
	Context myContext;
	Animation myAnimaOne_1;
	ImageView myImageView;
	String mWaitingString;
	int startView;
	LinearLayout myLinearLayout01;
	TextView myTextView;
	Bitmap loadPic;

	public TableLoadingDialog(Context context, boolean cancelable,DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		myContext=context;
	}
	
	public TableLoadingDialog(Context context, int theme) {
		super(context, theme);
		myContext=context;
	}
	
	public TableLoadingDialog(Context context){
		super(context,R.style.Dialog_Fullscreen);
		myContext=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉对话框标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		//--透明背景
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.dialog_loading);
		myTextView = (TextView) findViewById(R.id.textView1);
		myImageView = (ImageView) findViewById(R.id.myProgressBar2);		
		// Size unit 0 means raw pixels: 20 times the shared height factor.
		myTextView.setTextSize(0, 20* ImageAdaptive.Heightff);
		// mWaitingString is still null unless show(String,int) ran first, and then the default
		// text is shown.
		if (mWaitingString != null) {
			myTextView.setText(mWaitingString);
		}else{
			myTextView.setText("正在加载数据...");
		}
		
		ImageAdaptive myImageAdaptive = new ImageAdaptive(myContext.getApplicationContext());
    	loadPic = myImageAdaptive.getBitmapFromAssetsFile("wlt_loading_pic_aa.png");	
		LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) myImageView.getLayoutParams();
		// An even result is bumped by one, for example 98 becomes 99, so the pivot width/2 (49) is
		// a whole pixel at the centre of the square.
		int width = (int)(49* ImageAdaptive.Widthff);
		if(width%2==0){
		width+=1;	
		}
		Params.width = width;
		Params.height =width;
		myImageView.setLayoutParams(Params);
		myImageView.setImageBitmap(loadPic);
       
		// Ten full turns in each 10000 ms cycle is one turn per second; an end angle that is a
		// multiple of 360 lets each restart blend in.
		myAnimaOne_1 = new RotateAnimation(0f,
				3600f,
				Animation.ABSOLUTE,
				width/2, Animation.ABSOLUTE,
				width/2);
		myAnimaOne_1.setFillEnabled(true);
		myAnimaOne_1.setFillBefore(true);
		myAnimaOne_1.setFillAfter(true);
		myAnimaOne_1.setRepeatCount(Animation.INFINITE);
		myAnimaOne_1.setRepeatMode(Animation.RESTART);
		myAnimaOne_1.setDuration(10000);
		myAnimaOne_1.setInterpolator(new NoInterpolator());
		myImageView.startAnimation(myAnimaOne_1);
	}
	public void initAnima() {
	}
	/**
	 * The text must be stored before show(), because the first show() calls onCreate, which reads
	 * it; startView_ is kept but not read here.
	 */
	public void show(String mString,int startView_) {
		mWaitingString=mString;
		startView=startView_;
		//--如果正在显示，则直接更新文字
		if(this.isShowing()){
			if(myTextView!=null){
				myTextView.setText(mString);
				myTextView.invalidate();
				}
		}
		//--如果未显示，则显示
		else{ 
			show();
			// A repeated show restarts the rotation, because onCreate ran only the first time.
			if(myImageView!=null&&myAnimaOne_1!=null){
				myImageView.startAnimation(myAnimaOne_1);
				}
				if(myTextView!=null){myTextView.setText(mString);}
		}
		
	}

	@Override
	public void show() {
		super.show();
	}
	private void deal_KEYCODE_BACK(){
		// Delivered through MActivity.sendGameMessage; arg2 is 8 here, where LoadingDialog sends
		// 1.
		Message mess=new Message();
        mess.what=111;     
        mess.arg1=1110;
        mess.arg2=8;
        ((MActivity)myContext).sendGameMessage(mess);
		myLog.e("bbb","--LoadingDialog--deal_KEYCODE_BACK-->>");
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * Wraps the default dispatch so that an exception is printed and the event counts as not
	 * handled.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		try {
			ret = super.dispatchKeyEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  ret;
	}
	/**
	 * BACK gets false without the super call, so Dialog never tracks the press or cancels on it,
	 * and the release is handled only in onKeyUp.
	 */
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret=true;
		switch (keyCode) {
		/*         返回键          */
		case KeyEvent.KEYCODE_BACK:
				ret = false;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
		public  boolean onKeyUp(int keyCode, KeyEvent event) {
			boolean ret=false;
	 		switch (keyCode) {
			/*         返回键          */
			case KeyEvent.KEYCODE_BACK:
				// The cast or a context cleared by recycle can throw; the exception is caught so
				// the release is still consumed.
				try {
					deal_KEYCODE_BACK();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ret=true;
				break;
			default:
				ret = super.onKeyUp(keyCode, event);
				break;
			}
			return ret;
		}
	/**
	 * Skipping super means no touch is consumed and a touch outside cannot cancel the dialog.
	 */
	public boolean onTouchEvent(MotionEvent event) {
			return false;
		}

		/**
		 * Each reference is null-checked before use, so calling this twice does nothing harmful.
		 */
		public void recycle(){
			if(myImageView!=null){
               myImageView.clearAnimation();
	           if(myLinearLayout01!=null){
	        	   if(myLinearLayout01.indexOfChild(myImageView)!=-1){  
	        		myLinearLayout01.removeView(myImageView);	     
	        		}
	           }
	           myImageView=null;		
				}
			
			
			// The bitmap is recycled only if it was not already, after clearAnimation has stopped
			// the spin.
			if (loadPic!= null) {
				if (!loadPic.isRecycled()) {
					loadPic.recycle();
					loadPic = null;
					}
				}
			myContext=null;
			myLinearLayout01=null;
			myTextView=null;
		}
	}
