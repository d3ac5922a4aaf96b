/*
 * A full-screen, untitled dialog whose whole content is one Sprite view showing a bitmap loaded
 * from assets through ImageAdaptive, which closes when the user taps it. The constructor only
 * stores the context and image helper. onCreate sets up the window, creates the view, attaches the
 * touch listener and loads the bitmap. The listener sets a flag on press and clears it when the
 * finger leaves the view or the gesture is cancelled. A release with the flag still set calls
 * dismiss(). The remaining overrides only pass through to Dialog.
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;

public class TestDialog extends Dialog 
{
	Context  mContext;
	/**
	 * Boxed flag starting false. Every gesture sets it again on ACTION_DOWN, so a release
	 * dismisses only when that press stayed inside the view.
	 */
	Boolean  onTouch_decide = false;
	MActivity  myMActivity;
	ImageAdaptive  myImageAdaptive;
	
	Sprite  SpriteBg;
	/**背景sprite的背景图*/
	Bitmap  SpriteBg_bmp;
	Bitmap  SpriteBg_bmp_1;
	Bitmap  SpriteBg_bmp_2;
	Bitmap  SpriteBg_bmp_3;
	Bitmap  SpriteBg_bmp_4;
	/**背景sprite的背景图*/
	Drawable  SpriteBg_dr;
	
	public TestDialog(Context context,ImageAdaptive  myImageAdaptive_)
	{
		// 创建Dialog并设置样式主题
		super(context, R.style.Dialog_Fullscreen);
		this.mContext = context;
		myImageAdaptive=myImageAdaptive_;
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// 无标题全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above has to run before setContentView, or the framework throws, so
		// window setup comes before the content view is created.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        // set window background 设置布局透明度  用于弹出相对于父界面透明的Dialog
		Drawable d = new ColorDrawable(0);
        // Color 0 has alpha 0, so the window background is fully transparent and only the sprite's
        // own drawing shows.
        getWindow().setBackgroundDrawable(d);
      	
		SpriteBg  = new Sprite(mContext);
		setContentView(SpriteBg);
        
		SpriteBg.setOnTouchListener(new View.OnTouchListener()
		{			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float  xx=event.getX();
				float  yy=event.getY();
				
				// 如果是按下操作
				if (event.getAction() == MotionEvent.ACTION_DOWN)
		        {
					onTouch_decide=true;
		        }				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则触发关闭dialog
					if( onTouch_decide )
					{
						dismiss();
					}
					else
					{
						// do nothing!
						// doing nothing 这里是什么都不干！
					}
				}				
				// 如果是移动操作
		        else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Coordinates are relative to the view and the edges count as inside. With
					// width 200, x = 200 stays armed while x = 201 or x = -1 disarms.
					if((xx>=0)&&(xx<=v.getWidth())&&(yy>=0)&&(yy<=v.getHeight()))
					{
						// do nothing!
						// doing nothing 这里是什么都不干！
					}
					else
					{
						// 如果不在按钮内
						onTouch_decide=false;
						// Once the flag is cleared it stays false until the next ACTION_DOWN, so
						// sliding back inside and releasing does not dismiss.
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					return false;
				}
				
				// Returning true for ACTION_DOWN claims the gesture, so the MOVE and UP events
				// that follow reach this listener.
				return true;
				
			}
		});
		
		// 设置每一层背景
		SpriteBg_bmp    =  myImageAdaptive.getBitmapFromAssetsFile("wlt_background.png");
		// Each field receives its own load of the same asset. Only SpriteBg_bmp is put on the view
		// at the end.
		SpriteBg_bmp_1  =  myImageAdaptive.getBitmapFromAssetsFile("wlt_background.png");
		SpriteBg_bmp_2  =  myImageAdaptive.getBitmapFromAssetsFile("wlt_background.png");
		SpriteBg_bmp_3  =  myImageAdaptive.getBitmapFromAssetsFile("wlt_background.png");
		SpriteBg_bmp_4  =  myImageAdaptive.getBitmapFromAssetsFile("wlt_background.png");
		SpriteBg.setImageBitmap(SpriteBg_bmp);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}


	@Override
	public void show()
	{
		super.show();
	}


	/**
	 * dismiss() is the method the touch listener calls on release. It and the other overrides here
	 * add nothing beyond the Dialog behaviour.
	 */
	@Override
	public void dismiss()
	{
		super.dismiss();
	}


	@Override
	public void cancel()
	{
		super.cancel();
	}


	@Override
	public void takeKeyEvents(boolean get)
	{
		super.takeKeyEvents(get);
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		return super.dispatchKeyEvent(event);		
	}



	@Override
	protected void onStop()
	{
		super.onStop();
	}


	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu)
	{
		return super.onPreparePanel(featureId, view, menu);
	}
	

}
