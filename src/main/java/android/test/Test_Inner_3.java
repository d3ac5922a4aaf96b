/*
 * A translucent test panel with four square touch buttons in a row. Each button loads the same
 * asset fifty times and logs memory after every load. The first keeps the full bitmap. The second
 * crops each one to 700×400 and recycles the full image. The third uses ImageAdaptive's
 * five-argument load with the same crop numbers. The fourth loads a Drawable. Results go into
 * fixed 50-slot arrays, so a new run replaces the references from the previous one. All four
 * listeners share one onTouch_decide flag, and any press re-arms it. A test runs only on a release
 * from a gesture that stayed inside its button.
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class Test_Inner_3 extends TorvaLix_2
{
	Context  myContext;
	/**
	 * One flag for all four buttons. The ACTION_DOWN starting each gesture overwrites the initial
	 * true.
	 */
	boolean  onTouch_decide=true;
	
	Sprite mySprite;
	Sprite mySprite_2;
	Sprite mySprite_3;
	Sprite mySprite_4;
	
	ImageAdaptive myImageAdaptive;
	
	/**
	 * The loops run to the array length, so changing 50 changes how many loads a test does. The
	 * first three tests write into mBitmap, so each run drops the previous run's references. After
	 * test two, every slot holds a recycled bitmap until test one or three overwrites it.
	 */
	Bitmap[]                   mBitmap = new Bitmap[50];
	/**
	 * Filled only by the second test. The crops stay referenced until that test runs again.
	 */
	Bitmap[]                   mBitmap_bb = new Bitmap[50];
	/**
	 * Filled only by the fourth test, one Drawable per slot.
	 */
	Drawable[]                 mDrawable = new Drawable[50];

	public Test_Inner_3(Context context,ImageAdaptive  myImageAdaptive_)
	{
		super(context);
		this.myContext=context;
		this.myImageAdaptive=myImageAdaptive_;
		
		setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		setBackgroundColor(Color.argb(175, 255, 255, 255));
		
		
		mySprite=new Sprite(context);
		// The four buttons differ only in the second layout argument: 100, 250, 400, 550.
		mySprite.setLayout(1, 100, 100, 100, 100);
		addView(mySprite);
		mySprite.setBackgroundColor(Color.argb(75, 0, 255, 0));
		
		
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
					
					// Pressed buttons turn red, alpha 75. Every exit path below restores green.
					mySprite.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则进行加载测试
					if( onTouch_decide )
					{
						// The test runs synchronously on the touch thread. The button turns green
						// again only after all fifty loads finish.
						deal_mySprite();						
						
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
					// Inclusive, view-local bounds. Leaving a 100-wide button at x = 101 cancels
					// the pending test.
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
						// Returning false reports the move as not consumed. The flag stays false
						// for the rest of this gesture.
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
				
				// Returning true claims ACTION_DOWN so the MOVE and UP events of the gesture
				// arrive here.
				return true;
				
			}
		});
		
		
		mySprite_2=new Sprite(context);
		mySprite_2.setLayout(1, 250, 100, 100, 100);
		addView(mySprite_2);
		mySprite_2.setBackgroundColor(Color.argb(75, 0, 255, 0));
		
		
		/**监听*/
		mySprite_2.setOnTouchListener( new View.OnTouchListener()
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
					
					mySprite_2.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则进行加载测试
					if( onTouch_decide )
					{
						// Crop-and-recycle test. Compare its memory log with the first button's.
						deal_mySprite_2();						
						
						mySprite_2.setBackgroundColor(Color.argb(75, 0, 255, 0));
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
						
						mySprite_2.setBackgroundColor(Color.argb(75, 0, 255, 0));
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					
					mySprite_2.setBackgroundColor(Color.argb(75, 0, 255, 0));
					return false;
				}
				
				return true;
				
			}
		});
		
		

		mySprite_3=new Sprite(context);
		mySprite_3.setLayout(1, 400, 100, 100, 100);
		addView(mySprite_3);
		mySprite_3.setBackgroundColor(Color.argb(75, 0, 255, 0));
		
		
		/**监听*/
		mySprite_3.setOnTouchListener( new View.OnTouchListener()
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
					
					mySprite_3.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则进行加载测试
					if( onTouch_decide )
					{
						// Runs the five-argument load, the variant with the crop numbers passed
						// in.
						deal_mySprite_3();						
						
						mySprite_3.setBackgroundColor(Color.argb(75, 0, 255, 0));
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
						
						mySprite_3.setBackgroundColor(Color.argb(75, 0, 255, 0));
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					
					mySprite_3.setBackgroundColor(Color.argb(75, 0, 255, 0));
					return false;
				}
				
				return true;
				
			}
		});
		
		
		
		mySprite_4=new Sprite(context);
		mySprite_4.setLayout(1, 550, 100, 100, 100);
		addView(mySprite_4);
		mySprite_4.setBackgroundColor(Color.argb(75, 0, 255, 0));
		
		
		/**监听*/
		mySprite_4.setOnTouchListener( new View.OnTouchListener()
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
					
					mySprite_4.setBackgroundColor(Color.argb(75, 255, 0, 0));
		        }
				
				// 如果是弹起操作
		        else if (event.getAction() == MotionEvent.ACTION_UP)
				{
		        	// 如果是弹起操作  则进行加载测试
					if( onTouch_decide )
					{
						// Runs the Drawable test, which fills mDrawable instead of mBitmap.
						deal_mySprite_4();						
						
						mySprite_4.setBackgroundColor(Color.argb(75, 0, 255, 0));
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
						
						mySprite_4.setBackgroundColor(Color.argb(75, 0, 255, 0));
						return false;
					}
				}
				// 如果是退出操作
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					
					mySprite_4.setBackgroundColor(Color.argb(75, 0, 255, 0));
					return false;
				}
				
				return true;
				
			}
		});
		
	
	}
	
	

	public void deal_mySprite()
	{		
		for(int i=0;i<mBitmap.length;i++)
		{
			/**原始图*/
			mBitmap[i]=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_background.png");
			// Memory is read inside the loop, so the log shows a reading after each of the fifty
			// loads.
			ImageAdaptive.getMemoryInfo22();
		}
	}
	
	
	public void deal_mySprite_2()
	{		
		for(int i=0;i<mBitmap.length;i++)
		{
			/**原始图*/
			mBitmap[i]=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_background.png");
			/**裁剪图*/
			mBitmap_bb[i]=myImageAdaptive.createBitmap(mBitmap[i], 0, 0, 700, 400);
			// The crop is taken before recycling because a recycled bitmap's pixels can no longer
			// be read. This order must be kept.
			mBitmap[i].recycle();
			// Read after the recycle, so each entry shows memory with the crop held and the full
			// image released.
			ImageAdaptive.getMemoryInfo22();
		}
	}
	
	public void deal_mySprite_3()
	{		
		// Passes 0, 0, 700, 400, the same numbers as the crop in deal_mySprite_2, so the two
		// memory logs can be compared.
		for(int i=0;i<mBitmap.length;i++)
		{
			/**裁剪图*/
			mBitmap[i]=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_background.png", 0,0,700,400);
			ImageAdaptive.getMemoryInfo22();
		}
	}
	

	public void deal_mySprite_4()
	{		
		// Bounded by mDrawable's length of 50, the same count as the bitmap tests.
		for(int i=0;i<mDrawable.length;i++)
		{
			/**原始图*/
			mDrawable[i]=myImageAdaptive.getDrawableFromAssetsFile_test("wlt_background.png");
			// One reading per Drawable load, matching the other three tests for comparison.
			ImageAdaptive.getMemoryInfo22();
		}
	}

}
