/*
 * A translucent panel with a red sprite and a single-line text sprite given the same layout
 * arguments, added after it so the text sits on top. The text sprite's background is a nine-patch
 * built from a drawable resource through ImageAdaptive. A tap on the text sprite logs its measured
 * height under the tag "zddz". The touch listener uses the press, leave and cancel flag logic: the
 * log line is written only when the release comes from a gesture that stayed inside the text
 * sprite.
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.prirazo.activity_wlt.R;

public class Test_Inner_2 extends TorvaLix_2
{
	Context  myContext;
	/**
	 * Set on ACTION_DOWN and cleared on leaving the bounds or on cancel. A release logs only while
	 * it is true.
	 */
	boolean  onTouch_decide=true;
	
	Sprite mySprite;
		
	TextSprite  myTextSprite;
	
	/**背景sprite的背景图片*/
	Bitmap                 TorvaLix_down_bmp;			
	/**背景sprite的背景Drawable*/
	NinePatchDrawable    TorvaLix_down_bg_dr; 
	
	
	ImageAdaptive myImageAdaptive;

	public Test_Inner_2(Context context,ImageAdaptive  myImageAdaptive_)
	{
		super(context);
		this.myContext=context;
		this.myImageAdaptive=myImageAdaptive_;
		
		setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		setBackgroundColor(Color.argb(175, 255, 255, 255));
		
		
		mySprite=new Sprite(context);
		mySprite.setLayout(1, 100, 100, 500, 300);
		addView(mySprite);
		mySprite.setBackgroundColor(Color.RED);
		
		
		myTextSprite=new TextSprite(context);
		// Same layout arguments as mySprite, so the text sprite covers the red sprite exactly.
		myTextSprite.setLayout(1, 100, 100, 500, 300);
		// 设置text的大小
		myTextSprite.setTextSize(0,30);
		// 设置text单行显示
		myTextSprite.setSingleLine(true);
		myTextSprite.setPadding(0, 0, 0, 0);
		addView(myTextSprite);
		myTextSprite.setText("cnsduihf9jfp[asn你好啊");
		
		
		// 加载背景图
		TorvaLix_down_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_userinfor_in_bg);
		// After the nine-patch is set as background, padding is zeroed again. Setting a background
		// drawable that carries padding replaces the view's padding, so the earlier setPadding
		// call would no longer apply.
		TorvaLix_down_bg_dr=myImageAdaptive.getNinePatchDrawable(TorvaLix_down_bmp);
		// 设置sprite背景
		myTextSprite.setBackgroundDrawable(TorvaLix_down_bg_dr);
		
		// 设置本控件四周的内边距
		myTextSprite.setPadding(0, 0, 0, 0);
		
				
		/**监听*/
		myTextSprite.setOnTouchListener( new View.OnTouchListener()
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
		        	// 如果是弹起操作  则输出文字高度
					if( onTouch_decide )
					{
						deal_AlertDialog_22();						
						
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
					// Inclusive bounds in view-local coordinates. A move just past the width or
					// height disarms the tap.
					if((xx>=0)&&(xx<=v.getWidth())&&(yy>=0)&&(yy<=v.getHeight()))
					{
						// do nothing!
						// doing nothing 这里是什么都不干！
					}
					else
					{
						// 如果不在按钮内
						onTouch_decide=false;
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					return false;
				}
				
				// Consuming ACTION_DOWN here keeps the rest of the gesture coming to this
				// listener.
				return true;
				
			}
		});
		
	}

	protected void deal_AlertDialog_22()
	{
		// getHeight() gives the laid-out height. It reads 0 if called before layout has run.
		myLog.i("zddz", "--Test_Inner_2--myTextSprite.getHeight()-->>"+myTextSprite.getHeight());
	}

}
