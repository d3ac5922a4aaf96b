/*
 * A full-screen loading dialog that shows a message and an endlessly rotating icon loaded from
 * assets. show(String,int) stores the message for onCreate to use on first display, updates the
 * text in place while showing, and otherwise shows the dialog and restarts the animation. The back
 * key is withheld from the normal dialog handling and instead sends a message to the owning
 * MActivity, and touch events are not passed to the default handling. recycle() stops the
 * animation and releases the bitmap and view references.
 */
package com.prirazo.dialog;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;

public class WaitGameAlertDialog extends AlertDialog 
{
	Context myContext;
	ImageView myImageView;
	Bitmap loadPic;
	LinearLayout myLinearLayout01;
	TextView myTextView;
	
	//加载图标旋转动画
	Animation myAnimaOne_1;
	
	String mWaitingString;
	int startView;
	
	
	public WaitGameAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		myContext=context;
	}

	public WaitGameAlertDialog(Context context, int theme) {
		super(context, theme);
		myContext=context;
	}

	public WaitGameAlertDialog(Context context) {
		super(context);
		myContext=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String TAG="bbb";
		myLog.i(TAG, "------WaitGameAlertDialog---onCreate--->>");
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.dialog_loading);
		
		myTextView=(TextView) findViewById(R.id.textView1);
		myImageView=(ImageView)findViewById(R.id.myProgressBar2);
		
		myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20*ImageAdaptive.Heightff);
		
		// A message passed to show(String,int) before the first show is used here; otherwise a
		// default loading text is shown.
		if(mWaitingString!=null)
		{
			myTextView.setText(mWaitingString);
		}else
		{
			myTextView.setText("正在加载数据...");
		}
		
		
		ImageAdaptive myImageAdaptive=new ImageAdaptive(myContext.getApplicationContext());
		loadPic=myImageAdaptive.getBitmapFromAssetsFile("wlt_loading_pic_aa.png");
		
		
		LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) myImageView.getLayoutParams();
		// The icon side is forced to an odd pixel count: Widthff 2.0 gives 98, which becomes 99,
		// while Widthff 1.0 gives 49, which stays.
		int width=(int)(49*ImageAdaptive.Widthff);
		if(width%2==0)
		{
			width=width+1;
		}
		Params.width=width;
		Params.height=width;
		myImageView.setLayoutParams(Params);
		myImageView.setImageBitmap(loadPic);
		
		
		
		// Pivot type 0 is an absolute pivot at width/2 on both axes (49 for a 99-pixel icon), so
		// the icon turns about its centre; 3600 degrees over 15000 ms is ten turns at 240 degrees
		// per second.
		myAnimaOne_1 = new RotateAnimation(0.0f,3600,0,width/2,0,width/2);
		myAnimaOne_1.setFillEnabled(true);// 使其可以控制
		myAnimaOne_1.setFillBefore(true);// 动画执行前是否保留执行前的状态
		myAnimaOne_1.setFillAfter(true);// 动画执行后是否保留执行后的状态，就是不恢复到初始值
		myAnimaOne_1.setRepeatCount(Animation.INFINITE);//重复次数，-1表示一直转动
		// Repeat mode 1 is Animation.RESTART, so each cycle starts again from 0 degrees rather
		// than reversing.
		myAnimaOne_1.setRepeatMode(1);
		myAnimaOne_1.setDuration(15000);// 设置时长
		myAnimaOne_1.setInterpolator(new NoInterpolator());
		
		myImageView.startAnimation(myAnimaOne_1);
	}
	
	
	public void show(String mString,int startView_) 
	{
		// Stored before show() so that onCreate, which runs during the first show, can read the
		// message.
		mWaitingString=mString;
		startView=startView_;
		if(isShowing())
		{
			if(myTextView!=null)
			{
				myTextView.setText(mString);
				myTextView.invalidate();
			}
		}else
		{
			// The first show() runs onCreate, which already starts the animation; later shows
			// restart it here because it may have been cleared.
			show();
			
			if(myImageView!=null&&myAnimaOne_1!=null)
			{
				myImageView.startAnimation(myAnimaOne_1);
			}
			if(myTextView!=null)
				myTextView.setText(mString);
		}
		
	}
	
	@Override
	public void show() 
	{
		super.show();
	}
	
	private void deal_KEYCODE_BACK()
	{
		
		// The message is sent through the context, which therefore must be an MActivity; otherwise
		// the cast throws, and onKeyUp catches and prints that.
		Message mess=new Message();
		
		mess.what=111;
		mess.arg1=1110;
		mess.arg2=1;
		((MActivity)myContext).sendGameMessage(mess);	
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean mark=true;
		try
		{
			// Any exception raised while dispatching is printed and the key is reported as not
			// handled.
			mark=super.dispatchKeyEvent(event);
		}catch(Exception e)
		{
			e.printStackTrace();
			mark=false;
		}
		return mark;
				
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark = true;
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
		{
			myLog.i("aaa", "-------KEYCODE_BACK----->>");
			// Back on key down is reported as not handled and is not passed to the superclass, so
			// the press is acted on only on key up.
			mark=false;
		}break;
		default:
			mark=super.onKeyDown(keyCode, event);
		}
		return mark;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean mark = true;
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
		{
			try
			{
				// Back on key up sends the game message and returns true without calling the
				// superclass, so the dialog is not cancelled by the back key here.
				deal_KEYCODE_BACK();
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			mark=true;
		}break;
		default:
			mark=super.onKeyUp(keyCode, event);
		}
		return mark;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch events are never consumed and never passed to the superclass, so a touch outside
		// the dialog does not reach the default touch handling.
		boolean mark=false;
		return mark;
	}
	
	public void recycle() 
	{
		// After this, show(String,int) skips the text and animation updates because of its null
		// checks.
		if(myImageView!=null)
		{
			myImageView.clearAnimation();
			if(myLinearLayout01!=null&&myLinearLayout01.indexOfChild(myImageView)!=-1)
				myLinearLayout01.removeView(myImageView);
			myImageView=null;
		}
		
		if(loadPic!=null&&!loadPic.isRecycled())
		{
			loadPic.recycle();
			loadPic=null;
		}
		
		myContext=null;
		myLinearLayout01=null;
		myTextView=null;
	}
	
	
}
