/*
 * Draws two timed overlay effects on a full-screen layer: a task banner whose text image has a
 * number from 0 to 999 painted into it, and a lightning effect built from six sprites. Each add
 * method first clears its own effect and loads and scales its bitmaps through myImageAdaptive. It
 * then builds transparent sprites sized by ImageAdaptive's scale factors, adds them to the layer
 * and starts one custom Animation per sprite. One animation per effect has an end listener that
 * calls the matching clear method, which stops the animations, removes the sprites and recycles
 * the bitmaps. pauseAnima and Recycle run both clear methods, and Recycle also drops the context,
 * adapter and game view references.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation.Anima_Tast_Light;
import TorvaLix.aa_animation.Anima_Tast_Text;
import TorvaLix.aa_animation.Anima_Zhen_LightCircle;
import TorvaLix.aa_animation.Anima_Zhen_LightStripLeft;
import TorvaLix.aa_animation.Anima_Zhen_LightStripRight;
import TorvaLix.aa_animation.Anima_Zhen_Lightning;
import TorvaLix.aa_animation.Anima_Zhen_Zhen;
import TorvaLix.aa_animation.Anima_Zhen_ZhenShadow;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

public class Anima_Layer extends Layer
{
	//////////////////////////////////////////////////////////////////////////
	// 全局变量
	Context myContext;
	/**
	 * Loads assets and scales bitmaps for both effects; changeContext replaces it with the game
	 * view's current adapter.
	 */
	ImageAdaptive myImageAdaptive;
	/**
	 * Game view that owns this layer; only changeContext reads it, to fetch that view's
	 * myImageAdaptive.
	 */
	GameView_TorvaLix myGameView_TorvaLix;

	Boolean onTouch_decide;
	
	// 图片
	Sprite TaskAnima_Light;
	/**
	 * Loaded on each addTaskAnima call and recycled by clearTaskAnima; it must exist before the
	 * light sprite is built, because setImageBitmap reads it then.
	 */
	Bitmap TaskAnima_Light_bmp;
	Sprite TaskAnima_Text;
	/**
	 * Mutable copy of the task text image with the task number drawn onto it by
	 * addTaskAnimaBitmap.
	 */
	Bitmap TaskAnima_Text_bmp;
	
	////////////////////////////////////////////////////////////////////////////////
	Sprite ZhenAnima_LightCircle;										//闪电动画 -> 光圈
	Bitmap ZhenAnima_LightCircle_bmp;
	
	Sprite ZhenAnima_ZhenShadow;											//闪电动画 -> 阵影
	Bitmap ZhenAnima_ZhenShadow_bmp;
		
	Sprite ZhenAnima_Lightning;												//闪电动画 -> 闪电
	/**
	 * The two lightning frames go to the lightning animation rather than onto the sprite;
	 * clearZhenAnima casts both to BitmapDrawable to free them.
	 */
	Drawable ZhenAnima_Lightning_bmp_aa;
	Drawable ZhenAnima_Lightning_bmp_bb;
	
	Sprite ZhenAnima_Zhen;														//闪电动画 -> 阵
	Bitmap ZhenAnima_Zhen_bmp;
	
	Sprite ZhenAnima_LightStripLeft;										//闪电动画 -> 左-光带	
	Bitmap ZhenAnima_LightStripLeft_bmp;
	
	Sprite ZhenAnima_LightStripRight;								//闪电动画 -> 右-光带
	Bitmap ZhenAnima_LightStripRight_bmp;	
	////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////
	public Anima_Layer(Context context, ImageAdaptive ImageAdaptive_, GameView_TorvaLix GameView_TorvaLix_)
	{
		super(context);
		
		///////////////////////////////////////////////////////////////////////////////
		// 全局变量
		onTouch_decide = false;
		
		// Every sprite and bitmap starts null; the clear methods test these fields to decide what
		// to tear down, and the add methods test them to decide whether to build a sprite.
		TaskAnima_Light = null;
		TaskAnima_Light_bmp = null;
		TaskAnima_Text = null;
		TaskAnima_Text_bmp = null;

		ZhenAnima_LightCircle = null;
		ZhenAnima_LightCircle_bmp = null;
		
		ZhenAnima_ZhenShadow = null;
		ZhenAnima_ZhenShadow_bmp = null;
		
		ZhenAnima_Lightning =  null;
		ZhenAnima_Lightning_bmp_aa = null;
		ZhenAnima_Lightning_bmp_bb = null;
		
		ZhenAnima_Zhen =  null;
		ZhenAnima_Zhen_bmp = null;		
		
		ZhenAnima_LightStripLeft =  null;	//左
		ZhenAnima_LightStripLeft_bmp = null;
		
		ZhenAnima_LightStripRight =  null;//右
		ZhenAnima_LightStripRight_bmp = null;
		
		
		//////////////////////////////////////////////////////////////////////////////
		setLayout(this, 1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		
		///////////////////////////////////////////////////////////////////////////////
		// 全局变量
		myContext = context;
		// The context and adapter must be set before any add method runs, since sprites are built
		// from myContext and bitmaps are loaded through myImageAdaptive.
		myImageAdaptive = ImageAdaptive_;
		myGameView_TorvaLix = GameView_TorvaLix_;
		
		// initBitmap, initView and setSpriteListener have empty bodies, so construction loads no
		// images; every bitmap is loaded on demand by an add method.
		initBitmap();
		initView();
		setSpriteListener();
	}

	/**
	 * Swaps in a new context and re-reads the adapter from the game view, so sprites and bitmaps
	 * created afterwards use the new ones.
	 */
	public void changeContext(Context context)
	{
		//////////////////////////////////////////////////////////////////////////////
		// 全局变量
		myContext = context;
		
		// This needs myGameView_TorvaLix, which Recycle sets to null.
		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;
	}
	

	public void initBitmap()
	{	
	}
	
	public void initView()
	{
	}
	
	// 添加按键监听
	private void setSpriteListener()
	{
	}
	//////////////////////////////////////////////////////////////////////////
	// 任务动画
	public void addTaskAnima(int Num)
	{
		// Rejects numbers outside 0 to 999, because addTaskAnimaBitmap lays out at most three
		// digits and indexes its ten-entry digit array with each one.
		if (Num< 0 || Num >= 1000)
			return;

		// 清空
		clearTaskAnima();
		
		// 添加图片
		addTaskAnimaBitmap(Num);
		
		// 添加[光]
		if(TaskAnima_Light == null)
		{
			// clearTaskAnima has just nulled both sprites, so each call builds new sprites bound
			// to the bitmaps loaded a moment ago.
			TaskAnima_Light = new Sprite(myContext);
			// Size is the asset's design size times the scale factors; for example, 200 by 222 at
			// factors of 1.5 gives 300 by 333.
			TaskAnima_Light.setLayout(2, 0, 0, 
					200 * ImageAdaptive.Widthff, 
					222 * ImageAdaptive.Heightff);
			
			TaskAnima_Light.setImageBitmap(TaskAnima_Light_bmp);
		}		
		// Sprites join the layer fully transparent, which leaves what is seen to the animations
		// that setTaskAnima starts.
		TaskAnima_Light.setAlpha(0);
		// getContains keeps the same view from being added to the layer twice.
		if(!getContains(TaskAnima_Light))
			addView(TaskAnima_Light);
					
		
		// 添加[文本]
		if(TaskAnima_Text == null)
		{
			TaskAnima_Text = new Sprite(myContext);
			TaskAnima_Text.setLayout(2, 0, 0, 
					492 * ImageAdaptive.Widthff,
					137 * ImageAdaptive.Heightff);
			
			TaskAnima_Text.setImageBitmap(TaskAnima_Text_bmp);
		}		
		TaskAnima_Text.setAlpha(0);
		if(!getContains(TaskAnima_Text))
			addView(TaskAnima_Text);			
		
		// 动画
		setTaskAnima();
	}
	
	// 任务动画 -> 图片
	private void addTaskAnimaBitmap(int Num)
	{
		// 加载图片
		TaskAnima_Light_bmp =  myImageAdaptive.
				adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_tast_light.png"));
		
		// The decoded text image is copied to a mutable ARGB_8888 bitmap because a Canvas can only
		// draw into a mutable bitmap; the scaled original is recycled once the copy exists.
		final Bitmap TaskAnima_Text_bmp_bb =  myImageAdaptive.
				adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_tast_text.png"));
		TaskAnima_Text_bmp = TaskAnima_Text_bmp_bb.copy(Bitmap.Config.ARGB_8888, true);
		final Canvas TaskAnima_Text_Canvas = new Canvas(TaskAnima_Text_bmp);
		TaskAnima_Text_bmp_bb.recycle();
		
		// The digit sheet holds ten 18 by 22 pixel glyphs side by side; digit i is cut at x = i *
		// 18 from the unscaled sheet and then scaled, so digit 4 spans x 72 to 89.
		Bitmap[] Number = new Bitmap[10];
		final Bitmap NumberAll = myImageAdaptive.
				getBitmapFromAssetsFile("wlt_gameview_tast_num.png");
		for (int i=0;i< Number.length;i++)
			Number[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(NumberAll, i*18, 0, 18, 22));
		// The sheet is recycled once all ten glyphs have been cut from it.
		if((NumberAll != null)&&(!NumberAll.isRecycled()))
			NumberAll.recycle();
		
		
		// Digits are drawn at fixed x positions with y 45. With one digit, Num 7 is drawn at x
		// 370. With two digits, Num 42 puts shi 4 at x 361 and ge 2 at x 380.
		if (Num < 10)			
			TaskAnima_Text_Canvas.drawBitmap(Number[Num], 
					370, 
					45, 
					null);
		else if (Num < 100)	
		{
			final int ge = Num % 10;
			final int shi = Num / 10;
			TaskAnima_Text_Canvas.drawBitmap(Number[shi], 
					361, 
					45, 
					null);
			TaskAnima_Text_Canvas.drawBitmap(Number[ge], 
					361 + 19, 
					45, 
					null);	
		}
		else if (Num < 1000)	
		{
			// With three digits, Num 305 puts bai 3 at x 351, shi 0 at x 370 and ge 5 at x 388;
			// bai is 1 to 9 because addTaskAnima keeps Num below 1000.
			final int ge = Num % 10;
			final int shi = (Num / 10) % 10;
			final int bai = Num / 100;
			TaskAnima_Text_Canvas.drawBitmap(Number[bai], 
					361 - 10, 
					45, 
					null);
			TaskAnima_Text_Canvas.drawBitmap(Number[shi], 
					361 + 9, 
					45, 
					null);	
			TaskAnima_Text_Canvas.drawBitmap(Number[ge], 
					361 + 27, 
					45, 
					null);	
		}
		// The canvas has already painted the needed glyphs into the text bitmap, so all ten scaled
		// glyphs are recycled here.
		for (int i=0;i< Number.length;i++)
		{
			if((Number[i] != null)&&(!Number[i].isRecycled()))
			{
				Number[i].recycle();
				Number[i] = null;
			}
		}
		Number = null;
	}
	
	// 任务动画 -> 配置 
	public void setTaskAnima()
	{
		///////////////////////////////////////////////////////////////////////////////
		// 白色光
		final Animation Anima1 = new Anima_Tast_Light(TaskAnima_Light);
		// Filling before and after holds the start transformation until the animation runs and the
		// end transformation after it finishes, so the sprites don't snap back to their unanimated
		// state.
		Anima1.setFillEnabled(true);
		Anima1.setFillAfter(true);
		Anima1.setFillBefore(true);
		Anima1.setInterpolator(new NoInterpolator());
		// Both task animations last 125 * 13 = 1625 ms, so they end together, and the text
		// animation's listener can tear down both sprites.
		Anima1.setDuration(125 * 13);

		///////////////////////////////////////////////////////////////////////////////
		// 文本
		final Animation Anima2 =  new Anima_Tast_Text(TaskAnima_Text);
		Anima2.setFillEnabled(true);
		Anima2.setFillAfter(true);
		Anima2.setFillBefore(true);
		Anima2.setInterpolator(new NoInterpolator());
		Anima2.setDuration(125 * 13);		   
		Anima2.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation a)
			{
			}

		public void onAnimationEnd(Animation a)
			{
				// The listener detaches itself before clearTaskAnima runs, so this animation makes
				// no further calls into the layer once its sprites and bitmaps are gone.
				Anima2.setAnimationListener(null);
				
				clearTaskAnima();
			}

			public void onAnimationRepeat(Animation a)
			{
			}
		});
		
		///////////////////////////////////////////////////////////////////////////////
		// 开始动画
		TaskAnima_Light.startAnimation(Anima1);
		// setTaskAnima needs both sprites to be non-null, as addTaskAnima leaves them just before
		// calling it.
		TaskAnima_Text.startAnimation(Anima2);	
	}

	// 任务动画 -> 清空
	public void clearTaskAnima()
	{		
		// 清空
		if (TaskAnima_Light!=null)
		{
			// Each animation is cleared before its sprite is removed, and the field is then nulled
			// so the next addTaskAnima builds a fresh sprite.
			TaskAnima_Light.clearAnimation();
			if(getContains(TaskAnima_Light))
				removeView(TaskAnima_Light);
			TaskAnima_Light = null;
		}	
		if (TaskAnima_Text!=null)
		{
			TaskAnima_Text.clearAnimation();
			if(getContains(TaskAnima_Text))
				removeView(TaskAnima_Text);
			TaskAnima_Text = null;
		}	
		
		if (TaskAnima_Light_bmp != null)
		{
			// Recycling frees the pixel memory right away; the field is nulled only when recycle
			// runs here.
			if (!TaskAnima_Light_bmp.isRecycled())  
			{  
				TaskAnima_Light_bmp.recycle();
				TaskAnima_Light_bmp=null;
			}  
		}		
		
		if (TaskAnima_Text_bmp != null)
		{
			if (!TaskAnima_Text_bmp.isRecycled())  
			{  
				TaskAnima_Text_bmp.recycle();
				TaskAnima_Text_bmp=null;
			}  
		}
	}	
	
	//////////////////////////////////////////////////////////////////////////
	// 闪电动画
	public void addZhenAnima()
	{
		// 清空
		clearZhenAnima();
		
		// 添加图片
		addZhenAnimaBitmap();
		
		///////////////////////////////////////////////////////////////////////////
		// 光圈
		if(ZhenAnima_LightCircle == null)
		{
			// As with the task effect, clearZhenAnima has just nulled every sprite, so each call
			// builds six new ones from the bitmaps loaded just above.
			ZhenAnima_LightCircle = new Sprite(myContext);
			ZhenAnima_LightCircle.setLayout(2, 0, 0, 
					200 * ImageAdaptive.Widthff, 
					128 * ImageAdaptive.Heightff);
			
			ZhenAnima_LightCircle.setImageBitmap(ZhenAnima_LightCircle_bmp);
		}
		
		ZhenAnima_LightCircle.setAlpha(0);
		if(!getContains(ZhenAnima_LightCircle))
			addView(ZhenAnima_LightCircle);
		
		///////////////////////////////////////////////////////////////////////////
		// 阵影
		if(ZhenAnima_ZhenShadow == null)
		{
			ZhenAnima_ZhenShadow = new Sprite(myContext);
			ZhenAnima_ZhenShadow.setLayout(2, 0, 0, 
					140 * ImageAdaptive.Widthff, 
					103 * ImageAdaptive.Heightff);
			ZhenAnima_ZhenShadow.setImageBitmap(ZhenAnima_ZhenShadow_bmp);
		}
		
		ZhenAnima_ZhenShadow.setAlpha(0);
		if(!getContains(ZhenAnima_ZhenShadow))
			addView(ZhenAnima_ZhenShadow);
	
		///////////////////////////////////////////////////////////////////////////
		// 阵
		if(ZhenAnima_Zhen == null)
		{
			ZhenAnima_Zhen = new Sprite(myContext);
			ZhenAnima_Zhen.setLayout(2, 0, 0, 
					144 * ImageAdaptive.Widthff, 
					133 * ImageAdaptive.Heightff);
			
			ZhenAnima_Zhen.setImageBitmap(ZhenAnima_Zhen_bmp);
		}
		
		ZhenAnima_Zhen.setAlpha(0);
		if(!getContains(ZhenAnima_Zhen))
			addView(ZhenAnima_Zhen);
		///////////////////////////////////////////////////////////////////////////
		// 闪电
		if(ZhenAnima_Lightning == null)
		{
			// The lightning sprite gets no image here, because Anima_Zhen_Lightning receives both
			// lightning drawables in setZhenAnima.
			ZhenAnima_Lightning = new Sprite(myContext);
			ZhenAnima_Lightning.setLayout(2, 0, 0, 
					116 * ImageAdaptive.Widthff, 
					133 * ImageAdaptive.Heightff);
		}
		
		ZhenAnima_Lightning.setAlpha(0);
		if(!getContains(ZhenAnima_Lightning))
			addView(ZhenAnima_Lightning);
		
		///////////////////////////////////////////////////////////////////////////
		// 右-光带
		if(ZhenAnima_LightStripRight == null)
		{
			ZhenAnima_LightStripRight = new Sprite(myContext);
			ZhenAnima_LightStripRight.setLayout(2, 0, 0, 
					45 * ImageAdaptive.Widthff, 
					8 * ImageAdaptive.Heightff);
			
			ZhenAnima_LightStripRight.setImageBitmap(ZhenAnima_LightStripRight_bmp);
		}
		
		ZhenAnima_LightStripRight.setAlpha(0);
		if(!getContains(ZhenAnima_LightStripRight))
			addView(ZhenAnima_LightStripRight);
		
		// 左-光带
		if(ZhenAnima_LightStripLeft == null)
		{
			ZhenAnima_LightStripLeft = new Sprite(myContext);
			ZhenAnima_LightStripLeft.setLayout(2, 0, 0, 
					45 * ImageAdaptive.Widthff, 
					8 * ImageAdaptive.Heightff);

			ZhenAnima_LightStripLeft.setImageBitmap(ZhenAnima_LightStripLeft_bmp);
		}		
		ZhenAnima_LightStripLeft.setAlpha(0);
		if(!getContains(ZhenAnima_LightStripLeft))
			addView(ZhenAnima_LightStripLeft);
		// 动画
		setZhenAnima();
	}

	// 闪电动画 -> 加载图片
	private void addZhenAnimaBitmap()
	{	
		//////////////////////////////////////////////////////////////////////////////
		// 加载图片
		//////////////////////////////////////////////////////////////////////////////
		ZhenAnima_LightCircle_bmp =  myImageAdaptive.
				adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhen_light_circle.png"));
		ZhenAnima_ZhenShadow_bmp =  myImageAdaptive.
				adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhen_zhen_shadow.png"));
		ZhenAnima_Zhen_bmp =  myImageAdaptive.
				adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhen_zhen.png"));
		
		// 闪电
		ZhenAnima_Lightning_bmp_aa = myImageAdaptive.
				adaptiveDrawable_Matrix_prefer("wlt_gameview_zhen_lightning_aa.png");
		// The left strip is made by TurnToBitmap, and the right strip is made from the left bitmap
		// by adaptive_Matrix_prefer, so the left one must be loaded first.
		ZhenAnima_Lightning_bmp_bb = myImageAdaptive.
				adaptiveDrawable_Matrix_prefer("wlt_gameview_zhen_lightning_bb.png");

		// 左-光带
		ZhenAnima_LightStripLeft_bmp =  myImageAdaptive.TurnToBitmap(myImageAdaptive.
				getBitmapFromAssetsFile("wlt_gameview_zhen_light_strip.png"));
		

		// 右-光带
		ZhenAnima_LightStripRight_bmp =  myImageAdaptive.adaptive_Matrix_prefer(ZhenAnima_LightStripLeft_bmp);
	}

	// 闪电动画 -> 配置 
	public void setZhenAnima()
	{
		///////////////////////////////////////////////////////////////////////////////
		// 闪电
		final Animation ZhenAnima_LightningClear = new Anima_Zhen_Lightning(ZhenAnima_Lightning, ZhenAnima_Lightning_bmp_aa, ZhenAnima_Lightning_bmp_bb);
		ZhenAnima_LightningClear.setFillEnabled(true);
		ZhenAnima_LightningClear.setFillAfter(true);
		ZhenAnima_LightningClear.setFillBefore(true);
		ZhenAnima_LightningClear.setInterpolator(new NoInterpolator());
		// All six lightning-effect animations run for 2833 ms and are started in the same call.
		ZhenAnima_LightningClear.setDuration(2833);
		
		///////////////////////////////////////////////////////////////////////////////
		// 光圈
		final Animation ZhenAnima_LightCircleClear = new Anima_Zhen_LightCircle(ZhenAnima_LightCircle);
		ZhenAnima_LightCircleClear.setFillEnabled(true);
		ZhenAnima_LightCircleClear.setFillAfter(true);
		ZhenAnima_LightCircleClear.setFillBefore(true);
		ZhenAnima_LightCircleClear.setInterpolator(new NoInterpolator());
		ZhenAnima_LightCircleClear.setDuration(2833);
		
		///////////////////////////////////////////////////////////////////////////////
		// 阵影
		final Animation ZhenAnima_ZhenShadowClear = new Anima_Zhen_ZhenShadow(ZhenAnima_ZhenShadow);
		ZhenAnima_ZhenShadowClear.setFillEnabled(true);
		ZhenAnima_ZhenShadowClear.setFillAfter(true);
		ZhenAnima_ZhenShadowClear.setFillBefore(true);
		ZhenAnima_ZhenShadowClear.setInterpolator(new NoInterpolator());
		ZhenAnima_ZhenShadowClear.setDuration(2833);
		
		///////////////////////////////////////////////////////////////////////////////
		// 阵
		final Animation ZhenAnima_ZhenClear = new Anima_Zhen_Zhen(ZhenAnima_Zhen);
		ZhenAnima_ZhenClear.setFillEnabled(true);
		ZhenAnima_ZhenClear.setFillAfter(true);
		ZhenAnima_ZhenClear.setFillBefore(true);
		ZhenAnima_ZhenClear.setInterpolator(new NoInterpolator());
		ZhenAnima_ZhenClear.setDuration(2833);
	
		///////////////////////////////////////////////////////////////////////////////
		// 右-光带
		final Animation ZhenAnima_LightStripRightClear = new Anima_Zhen_LightStripRight(ZhenAnima_LightStripRight);
		ZhenAnima_LightStripRightClear.setFillEnabled(true);
		ZhenAnima_LightStripRightClear.setFillAfter(true);
		ZhenAnima_LightStripRightClear.setFillBefore(true);
		ZhenAnima_LightStripRightClear.setInterpolator(new NoInterpolator());
		ZhenAnima_LightStripRightClear.setDuration(2833);
					
		///////////////////////////////////////////////////////////////////////////////
		// 左-光带
		final Animation ZhenAnima_LightStripLeftCleak = new Anima_Zhen_LightStripLeft(ZhenAnima_LightStripLeft); 
		ZhenAnima_LightStripLeftCleak.setFillEnabled(true);
		ZhenAnima_LightStripLeftCleak.setFillAfter(true);
		ZhenAnima_LightStripLeftCleak.setFillBefore(true);
		ZhenAnima_LightStripLeftCleak.setInterpolator(new NoInterpolator());
		ZhenAnima_LightStripLeftCleak.setDuration(2833); 
		// Only the left light strip's animation has an end listener; because all six share one
		// duration, its end tears down the whole effect through clearZhenAnima.
		ZhenAnima_LightStripLeftCleak.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation a)
			{
			}

		public void onAnimationEnd(Animation a)
			{
				// The listener removes itself first so this animation object stops calling back
				// once clearZhenAnima has recycled everything.
				ZhenAnima_LightStripLeftCleak.setAnimationListener(null);
				clearZhenAnima();
			}

			public void onAnimationRepeat(Animation a)
			{
			}
		});
    	
		///////////////////////////////////////////////////////////////////////////////
		// 开始动画
		ZhenAnima_Lightning.startAnimation(ZhenAnima_LightningClear);
		ZhenAnima_LightCircle.startAnimation(ZhenAnima_LightCircleClear);
		ZhenAnima_ZhenShadow.startAnimation(ZhenAnima_ZhenShadowClear);
		ZhenAnima_Zhen.startAnimation(ZhenAnima_ZhenClear);
		ZhenAnima_LightStripLeft.startAnimation(ZhenAnima_LightStripLeftCleak);
		ZhenAnima_LightStripRight.startAnimation(ZhenAnima_LightStripRightClear);
	}

	// 闪电动画 -> 清空
	public void clearZhenAnima()
	{
		// Logs every teardown, including the ones that addZhenAnima, pauseAnima and Recycle
		// trigger.
		myLog.e("zddz", "--Anima_Layer--clearZhenAnima-->>");
		
		// 光圈
		if (ZhenAnima_LightCircle!=null)
		{
			// Same order for each sprite: stop its animation, remove it from the layer if present,
			// then null the field so addZhenAnima rebuilds it.
			ZhenAnima_LightCircle.clearAnimation();
			if(getContains(ZhenAnima_LightCircle))
				removeView(ZhenAnima_LightCircle);
			ZhenAnima_LightCircle = null;
		}	
		
		// 阵影
		if (ZhenAnima_ZhenShadow!=null)
		{
			ZhenAnima_ZhenShadow.clearAnimation();
			if(getContains(ZhenAnima_ZhenShadow))
				removeView(ZhenAnima_ZhenShadow);
			ZhenAnima_ZhenShadow = null;
		}	

		// 阵
		if (ZhenAnima_Zhen!=null)
		{
			ZhenAnima_Zhen.clearAnimation();
			if(getContains(ZhenAnima_Zhen))
				removeView(ZhenAnima_Zhen);
			ZhenAnima_Zhen = null;
		}	

		// 闪电
		if (ZhenAnima_Lightning!=null)
		{
			ZhenAnima_Lightning.clearAnimation();
			if(getContains(ZhenAnima_Lightning))
				removeView(ZhenAnima_Lightning);
			ZhenAnima_Lightning = null;
		}

		// 右-光带
		if (ZhenAnima_LightStripRight!=null)
		{
			ZhenAnima_LightStripRight.clearAnimation();
			if(getContains(ZhenAnima_LightStripRight))
				removeView(ZhenAnima_LightStripRight);
			ZhenAnima_LightStripRight = null;
		}

		// 左-光带
		if (ZhenAnima_LightStripLeft!=null)
		{
			ZhenAnima_LightStripLeft.clearAnimation();
			if(getContains(ZhenAnima_LightStripLeft))
				removeView(ZhenAnima_LightStripLeft);
			ZhenAnima_LightStripLeft = null;
		}
		
		// Five plain bitmaps are recycled here; the two lightning frames follow separately because
		// they are held as Drawables.
		if (ZhenAnima_LightCircle_bmp != null)
		{
			if (!ZhenAnima_LightCircle_bmp.isRecycled())  
			{  
				ZhenAnima_LightCircle_bmp.recycle();
				ZhenAnima_LightCircle_bmp=null;
			}  
		}	
		
		if (ZhenAnima_ZhenShadow_bmp != null)
		{
			if (!ZhenAnima_ZhenShadow_bmp.isRecycled())  
			{  
				ZhenAnima_ZhenShadow_bmp.recycle();
				ZhenAnima_ZhenShadow_bmp=null;
			}  
		}	
		
		if (ZhenAnima_Zhen_bmp != null)
		{
			if (!ZhenAnima_Zhen_bmp.isRecycled())  
			{  
				ZhenAnima_Zhen_bmp.recycle();
				ZhenAnima_Zhen_bmp=null;
			}  
		}	
		
		if (ZhenAnima_LightStripRight_bmp != null)
		{
			if (!ZhenAnima_LightStripRight_bmp.isRecycled())  
			{  
				ZhenAnima_LightStripRight_bmp.recycle();
				ZhenAnima_LightStripRight_bmp=null;
			}  
		}	
		
		if (ZhenAnima_LightStripLeft_bmp != null)
		{
			if (!ZhenAnima_LightStripLeft_bmp.isRecycled())  
			{  
				ZhenAnima_LightStripLeft_bmp.recycle();
				ZhenAnima_LightStripLeft_bmp=null;
			}  
		}	
		
		// 闪电
		if(ZhenAnima_Lightning_bmp_aa  != null)
		{
			// setCallback(null) detaches the drawable from any view that holds it as a callback
			// before its bitmap is recycled; the cast needs adaptiveDrawable_Matrix_prefer to have
			// returned a BitmapDrawable, and otherwise throws ClassCastException.
			ZhenAnima_Lightning_bmp_aa.setCallback(null);
			Bitmap mBitmap = ((BitmapDrawable)ZhenAnima_Lightning_bmp_aa).getBitmap();
			if (mBitmap != null && !mBitmap.isRecycled())  
			{  
				mBitmap.recycle();
			}   
			ZhenAnima_Lightning_bmp_aa = null;
		}
		
		if(ZhenAnima_Lightning_bmp_bb != null)
		{
			ZhenAnima_Lightning_bmp_bb.setCallback(null);
			Bitmap mBitmap = ((BitmapDrawable) ZhenAnima_Lightning_bmp_bb).getBitmap();
			if (mBitmap != null && !mBitmap.isRecycled())  
			{  
				mBitmap.recycle();
			}   
			ZhenAnima_Lightning_bmp_bb = null;
		}	
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	public void pauseAnima()
	{
		// Both effects are torn down rather than frozen; any exception is printed and swallowed,
		// although one thrown from clearTaskAnima skips clearZhenAnima.
		try {
			clearTaskAnima();
			clearZhenAnima();
			
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		} 
	}
	
	/**
	 * Clears the lightning effect before the task effect, the reverse of pauseAnima, with no
	 * exception handling.
	 */
	public void Recycle()
	{
		//////////////////////////////////////////////////////////////////////////////////
		clearZhenAnima();
		clearTaskAnima();
		
		//////////////////////////////////////////////////////////////////////////////////
		//////////////////////////////////////////////////////////////////////////////////
		myContext = null;
		// With myImageAdaptive null, the add methods can no longer load bitmaps, so this layer
		// must not start another effect after Recycle.
		myImageAdaptive = null;
		myGameView_TorvaLix = null;		
	}
}
