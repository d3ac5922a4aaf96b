/*
 * A translucent panel the size of the target screen, holding two square touch buttons for manual
 * checks. The first button shows two WM_Dialog messages and then measures memory; the second only
 * measures memory. Each button turns translucent red on press. It turns translucent green again on
 * release, on leaving its bounds, or on cancel. Its action runs only on a release whose gesture
 * never left the button. Both listeners read and write the single onTouch_decide field, and any
 * ACTION_DOWN re-arms it. A memory check is System.gc() followed by
 * ImageAdaptive.getMemoryInfo22().
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.prirazo.dialog.WM_Dialog;

public class Test_Inner_1 extends TorvaLix_2
{
	Context  myContext;
	/**
	 * Shared by both buttons. The initial true is overwritten by the ACTION_DOWN that starts every
	 * gesture.
	 */
	boolean  onTouch_decide=true;
	
	Sprite mySprite;
	Sprite mySprite_bb;
	
	ImageAdaptive myImageAdaptive;
	AlertDialog.Builder  myBuilder;

	public Test_Inner_1(Context context,ImageAdaptive  myImageAdaptive_)
	{
		super(context);
		this.myContext=context;
		this.myImageAdaptive=myImageAdaptive_;
		
		// Spans from 0, 0 across ImageAdaptive.targetWidth by targeHeight. The background alpha is
		// 175 of 255, about 69% opaque white.
		setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		setBackgroundColor(Color.argb(175, 255, 255, 255));
		
		
		mySprite=new Sprite(context);
		mySprite.setLayout(1, 100, 100, 100, 100);
		// Alpha 75 of 255 is about 29% opaque. Green is the idle colour the listener restores
		// after each gesture.
		mySprite.setBackgroundColor(Color.argb(75, 0, 255, 0));
		addView(mySprite);
		
		/**监听*/
		mySprite.setOnTouchListener( new View.OnTouchListener()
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
					
					// Red marks the pressed state until release, leaving the bounds, or cancel.
					mySprite.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则弹出对话框
					if( onTouch_decide )
					{
						// The action runs before the tint is reset, so the button stays red while
						// the dialogs are being built.
						deal_AlertDialog_22();						
						
						mySprite.setBackgroundColor(Color.argb(75, 0, 255, 0));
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
					// Bounds are inclusive and relative to the view. On a 100-wide button, x = 100
					// counts as inside and x = 100.5 as outside.
					if((xx>=0)&&(xx<=v.getWidth())&&(yy>=0)&&(yy<=v.getHeight()))
					{
						// do nothing!
						// doing nothing 这里是什么都不干！
					}
					else
					{
						// 如果不在按钮内
						onTouch_decide=false;
						
						mySprite.setBackgroundColor(Color.argb(75, 0, 255, 0));
						// The tint is reset here because the release that follows skips the action
						// branch and leaves the colour alone.
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					
					mySprite.setBackgroundColor(Color.argb(75, 0, 255, 0));
					return false;
				}
				
				return true;
				
			}
		});
		
		
		
		mySprite_bb=new Sprite(context);
		// Differs from the first button only in the second layout argument, 300 instead of 100.
		mySprite_bb.setLayout(1, 300, 100, 100, 100);
		mySprite_bb.setBackgroundColor(Color.argb(75, 0, 255, 0));
		addView(mySprite_bb);
		
		/**监听*/
		mySprite_bb.setOnTouchListener( new View.OnTouchListener()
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
					
					mySprite_bb.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则进行内存回收检测
					if( onTouch_decide )
					{
						deal_Sprite_bbOnTouchListener();
						
						mySprite_bb.setBackgroundColor(Color.argb(75, 0, 255, 0));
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
					if((xx>=0)&&(xx<=v.getWidth())&&(yy>=0)&&(yy<=v.getHeight()))
					{
						// do nothing!
						// doing nothing 这里是什么都不干！
					}
					else
					{
						// 如果不在按钮内
						onTouch_decide=false;
						
						mySprite_bb.setBackgroundColor(Color.argb(75, 0, 255, 0));
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					
					mySprite_bb.setBackgroundColor(Color.argb(75, 0, 255, 0));
					return false;
				}
				
				return true;
				
			}
		});
	
	}
	
	
	public void deal_AlertDialog()
	{
	   		
	}
	

	public void deal_AlertDialog_22()
	{
		// Two dialogs are built and shown one right after the other. The first has a positive
		// button; the second has both positive and negative. Every button has an empty label and a
		// listener with an empty body.
		new WM_Dialog(myContext)
		.setMessage("------------>>")
		.setPositiveButton("",  new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{
			}
		})
		.show();

		new WM_Dialog(myContext)
		.setMessage("游戏版本已升级，无法进行游戏，将要进行升级？")
		.setPositiveButton("",  new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{
			}
		})
		.setNegativeButton("",  new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{
			}
		})
		.show();
		
		// 内存回收检测
		System.gc(); 
		// System.gc() only requests a collection. The memory reading that follows reflects
		// whatever the runtime chose to free.
		ImageAdaptive.getMemoryInfo22();
	}
	
	
	/**
	 * The same memory check as the end of deal_AlertDialog_22, without showing any dialog.
	 */
	public void deal_Sprite_bbOnTouchListener()
	{
		// 内存回收检测
		System.gc(); 
		ImageAdaptive.getMemoryInfo22();
	}

}
