/*
 * A full-screen Layer that acts as a modal dialog. It holds a panel with nine-patch backgrounds, a
 * centred scrolling hint text and a bottom bar with either a Cancel/Confirm pair or a lone Confirm
 * button. The drawables and button bitmaps are borrowed from Table_Relative at construction.
 * setDialog_layer_show picks the button set and attaches the layer to Table_Relative at a given
 * child index. A release on a button calls whichever listener has been registered, and all three
 * buttons share one onTouch_decide flag for whether the current press still counts. After Recycle
 * the views and images are null, so no other method can be used.
 */
package com.prirazo.ay_tablelist;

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

public class Dialog_TableList extends Layer {
	Contebt_bg myContebt_bg;
	
	/**
	 * Design-unit geometry scaled to pixels; with Widthff at 1.5 the panel is 780 px wide and
	 * starts at x = 210.
	 */
	int Content_x = (int)(140* ImageAdaptive.Widthff);
	int Content_y = (int)(122* ImageAdaptive.Heightff);
	int Content_width = (int)(520 *ImageAdaptive.Widthff);
	int Content_height = (int)(203 *ImageAdaptive.Heightff);

	//Table_Relative的引用
	Table_Relative myTable_Relative;
	//NinePatchDrawable对象
	NinePatchDrawable self_bg;
	NinePatchDrawable in_bg;
	NinePatchDrawable bottom_bg;
	//坐标图库的引用
	ImageAdaptive myImageAdaptive;
	//上下文的引用
	Context myContext;
	RelativeLayout TorvaLix_down;
	Sprite Cannel;
	Sprite SureSprite;
	Sprite OnlySureSprite;
	TextSprite myTextSprite;
	
	/**
	 * padding_left and padding_top inset the inner background and the children; in_bg_height is
	 * the height of the bottom button bar.
	 */
	int padding_left = (int)(18 *ImageAdaptive.Widthff);
	int padding_top = (int)(17 *ImageAdaptive.Heightff);
	int in_bg_height = (int)(55 *ImageAdaptive.Heightff);
	Rect mRect_self_bg =new Rect();
	Rect mRect_in_bg =new Rect();
	Rect mRect_bottom_bg =new Rect();
	
	
	Bitmap Cannel_bmp1,Cannel_bmp2,Sure_bmp1,Sure_bmp2;
	OnSureListener myOnSureListener;
	OnCannelListener myOnCannelListener;
	OnOnlySureListener myOnOnlySureListener;
	
	/**
	 * Shared by all three buttons: set on press, cleared when the finger leaves the button or the
	 * gesture is cancelled, and checked on release to decide whether to fire.
	 */
	Boolean onTouch_decide = false;
	public Dialog_TableList(Context context,ImageAdaptive myImageAdaptive_,Table_Relative myTable_Relative_) {
		super(context);
		
		setLayout(this, 1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		myTable_Relative = myTable_Relative_;
		
		// Only references are taken, so these drawables are the same objects Table_Relative holds.
		self_bg = myTable_Relative.Over_bg_dr;
		in_bg = myTable_Relative.MessageList_bg_dr;
		bottom_bg = myTable_Relative.LeaveDialog_down_bg_dr;
		
		Cannel_bmp1 = myTable_Relative.Cannel_bmp1;
		Cannel_bmp2 = myTable_Relative.Cannel_bmp2;
		Sure_bmp1 = myTable_Relative.Sure_bmp1;
		Sure_bmp2 = myTable_Relative.Sure_bmp2;
		
		mRect_self_bg.set(0, 0, Content_width, Content_height);
		// Inset by the padding on every side; at scale 1 this is (18,17)-(502,186).
		mRect_in_bg.set(padding_left+0, padding_top+0, Content_width-padding_left, Content_height-padding_top);
		// At scale 1 this is the 55-px strip (18,131)-(502,186), the same height as TorvaLix_down.
		mRect_bottom_bg.set(padding_left+0, Content_height-padding_top-in_bg_height, 
				Content_width-padding_left, Content_height-padding_top);
		//对话框内容的背景
		myContebt_bg = new Contebt_bg(myContext);
		// Gives the panel its size and places it at (Content_x, Content_y) inside this layer.
		AbsoluteLayout.LayoutParams params_bg = new AbsoluteLayout.LayoutParams(Content_width, Content_height, Content_x, Content_y);
		myContebt_bg.setLayoutParams(params_bg);
		addView(myContebt_bg);
        // Keeps the text and the bottom bar inside the inset area that in_bg paints.
        myContebt_bg.setPadding(padding_left,padding_top, padding_left, padding_top);
        
        //拦截点击，不传给下层
        this.setOnClickListener(new OnClickListener()
		{
			// Registering a listener makes the layer clickable, so taps on it are reported as
			// handled.
			public void onClick(View v)
			{
			}
		});
        
        // initView must run first because setSpriteListener attaches listeners to the sprites it
        // creates.
        initView();
        setSpriteListener();
	}
	
	/**
	 * Only the fields change; views already built by initView are not rebuilt with the new
	 * context.
	 */
	public void changeContext(Context myContext_)
	{
		myContext = myContext_;
		myImageAdaptive = myTable_Relative.myImageAdaptive;
	}
	
	public void initView()
	{
		//设置字体大小与颜色
		int TextColor = Color.argb(255, 0, 0, 0);
		int TextHeight = (int)(23 * ImageAdaptive.Heightff);
		//通知框中提示文字的TextSprite对象
		myTextSprite = new TextSprite(myContext);
		// A 482x114 design-unit text box aligned to the top of the panel and centred horizontally.
		RelativeLayout.LayoutParams params_aa = new RelativeLayout.LayoutParams(( int)(482*ImageAdaptive.Widthff),( int)(114*ImageAdaptive.Heightff));
		// -1 is the value RelativeLayout uses for TRUE.
		params_aa.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		myTextSprite.setLayoutParams(params_aa);
		myTextSprite.setTextColor(TextColor);
		myTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		myTextSprite.setPadding( (int) (10 * ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff),  (int)(10 * ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff));
		myTextSprite.setGravity(Gravity.CENTER);
		// Lets hint text longer than the fixed box height scroll inside it.
		myTextSprite.setMovementMethod(ScrollingMovementMethod.getInstance());
		myContebt_bg.addView(myTextSprite);

		TorvaLix_down = new RelativeLayout(myContext);
		// Full panel width and in_bg_height tall, pinned to the bottom of the padded panel.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  (int)in_bg_height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		TorvaLix_down.setLayoutParams(params);
		TorvaLix_down.setGravity(Gravity.CENTER_HORIZONTAL);
		TorvaLix_down.setBackgroundDrawable(bottom_bg);
		
		//取消按钮Sprite对象
		Cannel = new Sprite(myContext);
		RelativeLayout.LayoutParams params_22 = new RelativeLayout.LayoutParams((int)(101 * ImageAdaptive.Widthff),(int)(39 * ImageAdaptive.Heightff));
		params_22.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		Cannel.setLayoutParams(params_22);
		Cannel.setImageBitmap(Cannel_bmp1);
		// The id lets SureSprite be placed RIGHT_OF Cancel.
		Cannel.setId(111);

		//确定按钮Sprite对象
		SureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_33 = new RelativeLayout.LayoutParams((int)(101 * ImageAdaptive.Widthff),(int)(39 * ImageAdaptive.Heightff));
		params_33.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		params_33.addRule(RelativeLayout.RIGHT_OF, 111);
		// Leaves a 90-unit gap between Cancel and Confirm.
		params_33.leftMargin = (int)(90 * ImageAdaptive.Widthff);
		SureSprite.setLayoutParams(params_33);
		SureSprite.setImageBitmap(Sure_bmp1);
		
		// Centred in the bar; it is shown on its own when setDialog_layer_show gets mark false.
		OnlySureSprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_44 = new RelativeLayout.LayoutParams((int)(101 * ImageAdaptive.Widthff),(int)(39 * ImageAdaptive.Heightff));
		params_44.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		OnlySureSprite.setLayoutParams(params_44);
		OnlySureSprite.setImageBitmap(Sure_bmp1);
		
		//添加子控件
		myContebt_bg.addView(TorvaLix_down);
		//底部确定按钮与取消按钮
		TorvaLix_down.addView(Cannel);
		TorvaLix_down.addView(SureSprite);
		TorvaLix_down.addView(OnlySureSprite);
	}
	
	private void setSpriteListener()
	{
		//取消按钮的触摸监听器
    	Cannel.setOnTouchListener(new OnTouchListener() {
			
			// Press shows the pressed bitmap and arms the flag; leaving the button's bounds or a
			// cancel restores the normal bitmap and disarms it; release while armed calls
			// deal_Cannel, then restores the bitmap. Returning true on press keeps the rest of the
			// gesture coming to this listener.
			public boolean onTouch(View v, MotionEvent event) {
				Boolean Mark = false;
				float xx = event.getX();
	            float yy = event.getY();
	            if(event.getAction() == MotionEvent.ACTION_DOWN)
	            {
	            	onTouch_decide = true;
	            	Cannel.setImageBitmap(Cannel_bmp2);
	            }
	            else if (event.getAction() == MotionEvent.ACTION_UP)
	            {
	            	//事件结束后，回调监听器
	            	if(onTouch_decide)
	            	{
	            		deal_Cannel();
	            		Cannel.setImageBitmap(Cannel_bmp1);
	            	}
	            }
	            else if(event.getAction() == MotionEvent.ACTION_MOVE)
	            {
	       	    // Coordinates are local to the button, so inside means 0..width and 0..height,
	       	    // edges included.
	       	    if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight()) )
	       	    	{
	       	    	}
	       	    	else
	       	    	{
	       	    		//在区域之外
	       	    		onTouch_decide = false;
	       	    		Cannel.setImageBitmap(Cannel_bmp1);
	       	    		return Mark;
	       	    	}
	            }
	            else if (event.getAction() == MotionEvent.ACTION_CANCEL)
	            {
	            	onTouch_decide = false;
	            	Cannel.setImageBitmap(Cannel_bmp1);
	            	return Mark;
	            }
	            return true;
			}
			
		}
    );
    	
    	//确定按钮的触摸监听器
		SureSprite.setOnTouchListener(new OnTouchListener() {
				
			// Same press tracking as Cancel, but a release while armed calls deal_SureSprite.
			public boolean onTouch(View v, MotionEvent event) {
				Boolean Mark = false;
				float xx = event.getX();
			    float yy = event.getY();
			    if(event.getAction() == MotionEvent.ACTION_DOWN)
			    {
			      	onTouch_decide = true;
			       	SureSprite.setImageBitmap(Sure_bmp2);
			    }
			    else if (event.getAction() == MotionEvent.ACTION_UP)
			    {
			  		//事件结束后，回调监听器
		       	    if(onTouch_decide)
		       	    {
		       	      	deal_SureSprite();
		       	       	SureSprite.setImageBitmap(Sure_bmp1);
		       	    }
			    }
			    else if(event.getAction() == MotionEvent.ACTION_MOVE)
			    {
		       	    if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight()) )
		       	    {
		       	    }
		       	    else
		       	    {
		       	        //在区域之外
		       	    	onTouch_decide = false;
		       	    	SureSprite.setImageBitmap(Sure_bmp1);
		       	    	return Mark;
		       	    }
			    }
			    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
			    {
			    	onTouch_decide = false;
			       	SureSprite.setImageBitmap(Sure_bmp1);
			       	return Mark;
			    }
			    return true;
			}	
		});
		
		OnlySureSprite.setOnTouchListener(new OnTouchListener() {
			
			// Same press tracking again, but a release while armed calls deal_OnlySureSprite.
			public boolean onTouch(View v, MotionEvent event) {
				Boolean Mark = false;
				float xx = event.getX();
	            float yy = event.getY();
	            if(event.getAction() == MotionEvent.ACTION_DOWN)
	            {
	            	onTouch_decide = true;
	            	OnlySureSprite.setImageBitmap(Sure_bmp2);
	            }
	            else if (event.getAction() == MotionEvent.ACTION_UP)
	            {
	            	//事件结束后，回调监听器
	            	if(onTouch_decide)
	            	{
	            		deal_OnlySureSprite();
	            		OnlySureSprite.setImageBitmap(Sure_bmp1);
	            	}
	            }
	            else if(event.getAction() == MotionEvent.ACTION_MOVE)
	            {
	       	    if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight()) )
	       	    	{
	       	    	}
	       	    	else
	       	    	{
	       	    		//在区域之外
	       	    		onTouch_decide = false;
	       	    		OnlySureSprite.setImageBitmap(Sure_bmp1);
	       	    		return Mark;
	       	    	}
	            }
	            else if (event.getAction() == MotionEvent.ACTION_CANCEL)
	            {
	            	onTouch_decide = false;
	            	OnlySureSprite.setImageBitmap(Sure_bmp1);
	            	return Mark;
	            }
	            return true;
			}
			
		}
    );
		
	}
	
	/**
	 * mark true shows Cancel and Confirm, false shows the lone Confirm. The bar is emptied first
	 * because adding a view that already has a parent throws. The layer goes into the
	 * Table_Relative passed in, not the field, and index sets its place among that parent's
	 * children. The indexOfChild check keeps repeated calls from adding it twice.
	 */
	public void setDialog_layer_show(Table_Relative myTable_Relative,boolean mark,int index)
	{
		TorvaLix_down.removeAllViews();
		if(mark)
		{
			TorvaLix_down.addView(Cannel);
			TorvaLix_down.addView(SureSprite);
		}
		else
		{
			TorvaLix_down.addView(OnlySureSprite);
		}
		if(myTable_Relative.indexOfChild(Dialog_TableList.this) == -1)
			myTable_Relative.addView(Dialog_TableList.this,index);
	}
	
	public void deal_Cannel()
	{
		// With no listener registered the press does nothing beyond its bitmap change.
		if(myOnCannelListener != null)myOnCannelListener.onCannel();
	}
	
	public void deal_SureSprite()
	{
		if(myOnSureListener != null)myOnSureListener.onSure();
	}
	
	public void deal_OnlySureSprite()
	{
		if(myOnOnlySureListener != null)myOnOnlySureListener.onOnlySure();
	}
	
	public void setHintText(String text)
	{
		// Can be called before or after the layer is shown; the text box scrolls if the text
		// overflows.
		myTextSprite.setText(text);
	}
	
	interface OnCannelListener
	{
		public void onCannel();
	}
	
	interface OnSureListener
	{
		public void onSure();
	}
	
	interface OnOnlySureListener
	{
		public void onOnlySure();
	}
	
	public void setOnCannelListener(OnCannelListener myOnCannelListener_)
	{
		myOnCannelListener = myOnCannelListener_;
	}
	
	public void setOnSureListener(OnSureListener myOnSureListener_)
	{
		myOnSureListener = myOnSureListener_;
	}
	
	public void setOnOnlySureListener(OnOnlySureListener myOnOnlySureListener_)
	{
		myOnOnlySureListener = myOnOnlySureListener_;
	}
	
	/**
	 * After this, buttons still change bitmaps when pressed but call nothing.
	 */
	public void clearListener()
	{
		myOnCannelListener = null;
		myOnSureListener = null;
		myOnOnlySureListener = null;
	}
	
	/**
	 * Paints onto Contebt_bg's canvas before its children draw. bottom_bg is not drawn here; it
	 * serves as the background of TorvaLix_down.
	 */
	public void deal_Draw(Canvas canvas)
	{
		//绘制通知描述背景
		if(self_bg != null)
		{
			// Bounds are set right before each draw because the same drawable objects are held by
			// Table_Relative; self_bg is drawn first so in_bg covers its inset part.
			self_bg.setBounds(mRect_self_bg);
			self_bg.draw(canvas);
		}
		if(in_bg != null)
		{
			in_bg.setBounds(mRect_in_bg);
			in_bg.draw(canvas);
		}
	}
	
	/**
	 * Drops children and references only; the bitmaps are not recycled, and the layer itself stays
	 * in its parent.
	 */
	public void Recycle()
	{
		// 将所有的组件移除
		removeAllViews();
		//通知框中提示文字的TextSprite对象
		myTextSprite = null;
		//确定按钮图片资源对象
		Sure_bmp1 = null;
		Sure_bmp2 = null;
		//确定按钮Sprite对象
		SureSprite = null;
		OnlySureSprite = null;
		//取消按钮图片资源对象
		Cannel_bmp1=null;
		Cannel_bmp2=null;
		//取消按钮Sprite对象
		Cannel= null;
		bottom_bg = null;
		in_bg= null;
		self_bg = null;
		//内容背景对象的引用
		myContebt_bg= null;
		//Table_Relative的引用
		myTable_Relative= null;
		//坐标图库的引用
		myImageAdaptive= null;
		//上下文的引用
		myContext = null;
	}
	
	// 覆写onDraw方法。
	@Override
	protected void onDraw(Canvas canvas) {
		// 先调用父类的onDraw方法进行绘制。
		try
		{
			// Exceptions during drawing are printed and swallowed instead of ending the draw pass
			// with a crash.
			super.onDraw(canvas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// 覆写dispatchDraw方法。
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try
		{
			super.dispatchDraw(canvas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// 覆写draw方法。
	@Override
	public void draw(Canvas canvas) {
		try
		{
			super.draw(canvas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Delegates to the parent; since the layer is clickable, taps on its empty area are
		// consumed here.
		Boolean Mark = super.onTouchEvent(event);
		return(Mark);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = super.dispatchTouchEvent(ev);
		return(Mark);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Stays false if the parent throws, so touches still go to the children.
		Boolean Mark = false;
		// 先调用父类的onInterceptTouchEvent方法进行判读。
		try
		{
			Mark = super.onInterceptTouchEvent(ev);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return(Mark);
	}
	
	/**
	 * A RelativeLayout whose dispatchDraw paints the dialog backgrounds through deal_Draw before
	 * its children, so the text and buttons appear on top. One try covers both calls, so if
	 * deal_Draw throws, the children are skipped for that frame.
	 */
	class Contebt_bg extends RelativeLayout
	{
		public Contebt_bg(Context context) {
			super(context);
		}
		protected void dispatchDraw(Canvas canvas)
		{
			try
			{
				deal_Draw(canvas);
				super.dispatchDraw(canvas);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
	}
	
}
