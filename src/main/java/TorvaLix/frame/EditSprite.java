/*
 * An EditText that places itself in a FrameLayout or AbsoluteLayout parent and can scroll its text
 * sideways like a marquee. setLayout builds layout params of the parent type that Mark picks (1 or
 * 2) from x, y, width and height, and records those values in the Self_* fields and LayoutMark.
 * The single-value setters cast the existing params to the type their own Mark names, so setLayout
 * with the same Mark must run first. startScroll measures the text, then run reposts itself every
 * 5 ms until one full text width has scrolled, then rewinds and notifies the listener.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Implements Runnable so the view can post itself as the scroll step; startScroll clears any
 * pending step before posting a new one.
 */
public class EditSprite extends EditText implements Runnable {

	/** 自身坐标 */	
	private float	Self_x					;
	private float	Self_y					;
	/**
	 * Self_width and Self_height keep the unrounded values given to the setters; RefreshSelf and
	 * postRefreshSelf use them as the redraw area.
	 */
	private float	Self_width				;
	private float	Self_height				;
	
	private int		LayoutMark				= -1 			;	//版面参数(Mark -1:未指定版面 Mark 1:FrameLayout.LayoutParams	Mark 2:AbsoluteLayout.LayoutParams)
	
	/**文字设置*/	
	private boolean isStop = false;//是否停止滚动
	/**
	 * Set to true after getTextWidth runs, but both start methods clear it first, so the width is
	 * measured again on every start.
	 */
	private boolean isMeasure = false;
	private int currentScrollX;// 当前滚动的位置
	private int textWidth;// 文字的长度
	/**
	 * Called by run at the end of each full scroll cycle; may be null, which run checks.
	 */
	private	OnScrollEndListener	mOnScrollEndListener;
	
	
	
	
	public EditSprite(Context context) {
		super(context);
		setDefaultsetting();
	}
	public EditSprite(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}
	public EditSprite(Context context, AttributeSet attrs, int defStyle) {
		 super(context, attrs, defStyle);
		 setDefaultsetting(); 
	}

	/**
	 * 初始化设置
	 */
	public void setDefaultsetting() {
		// Removes EditText's default background, so only the text is drawn.
		this.setBackgroundDrawable(null);
	}
	
	
	/**
	 * Layout标记 
	 * @return LayoutMark 
	 */
	public	int					getLayoutMark()			{	return LayoutMark;			}
	/**
	 * X坐标
	 * @return
	 */
	public	float				getSelf_x()				{	return Self_x;				}
	/**
	 * Y坐标
	 * @return
	 */
	public	float				getSelf_y()				{	return Self_y;				}
	/**
	 * 宽度
	 * @return
	 */
	public	float				getSelf_width()			{	return Self_width;			}
	/**
	 * 高度
	 * @return
	 */
	public	float				getSelf_height()		{	return Self_height;			}
	
	/**
	 * 初始化Layout
	 * @param Mark Mark 1: LayoutParams
	 * Mark 2: AbsoluteLayout.LayoutParams
	 * @throws NullPointerException 错误：Mark == 1或Mark == 2
	 */
	public	Boolean			setLayout			(int Mark,float x,float y,float mWidth,float mHeigth)	{
		Boolean Mark_ = false;
		// Mark 1 builds top-left anchored FrameLayout params and places the view with margins;
		// Mark 2 builds AbsoluteLayout params that carry x and y directly. The int casts truncate,
		// e.g. x = 10.9 gives a 10 px offset while Self_x keeps 10.9.
		if (1 == Mark) {
			LayoutMark = 1;
            this.Self_x			= x;
            this.Self_y			= y;
            this.Self_width		= mWidth;
            this.Self_height	= mHeigth;
            android.widget.FrameLayout.LayoutParams mParams = new android.widget.FrameLayout.LayoutParams((int)mWidth, (int)mHeigth,Gravity.LEFT|Gravity.TOP);
            mParams.leftMargin = (int) x;
            mParams.topMargin  = (int) y;
            this.setLayoutParams(mParams);
            Mark_ = true;
		} else if (2 == Mark) {
			LayoutMark = 2;
            this.Self_x				= x;
            this.Self_y				= y;
            this.Self_width			= mWidth;
            this.Self_height		= mHeigth;
            android.widget.AbsoluteLayout.LayoutParams mParams = 
                	new android.widget.AbsoluteLayout.LayoutParams((int)mWidth, (int)mHeigth,(int)x,(int)y);
            this.setLayoutParams(mParams);
            Mark_ = true;
		}else {
			//没给指定的版面参数 Mark不在允许参数范围内
			throw new NullPointerException("Mark == 1或Mark == 2"); 
		}
		
		// Always true here, because every Mark other than 1 or 2 throws before this point.
		return Mark_;
	}
	
	/**
	 * 初始化Layout
	 * @param Mark Mark 1: LayoutParams
	 * Mark 2: AbsoluteLayout.LayoutParams
	 * @throws NullPointerException 错误：Mark == 1或Mark == 2
	 */
	public	Boolean setLayout		(View mView,int Mark,float x,float y,float mWidth,float mHeigth) {
		Boolean Mark_ = false;
		// Behaves like the four-value setLayout, including the NullPointerException for a Mark
		// other than 1 or 2.
		if (1 == Mark) {
			LayoutMark = 1;
            this.Self_x			= x;
            this.Self_y			= y;
            this.Self_width		= mWidth;
            this.Self_height	= mHeigth;
            FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams((int)mWidth, (int)mHeigth,Gravity.LEFT|Gravity.TOP);
            mParams.leftMargin = (int) x;
            mParams.topMargin  = (int) y;
            this.setLayoutParams(mParams);
            Mark_ = true;
		} else if (2 == Mark) {
			LayoutMark = 2;
            this.Self_x				= x;
            this.Self_y				= y;
            this.Self_width			= mWidth;
            this.Self_height		= mHeigth;
            AbsoluteLayout.LayoutParams mParams = 
                	new AbsoluteLayout.LayoutParams((int)mWidth, (int)mHeigth,(int)x,(int)y);
            this.setLayoutParams(mParams);
            Mark_ = true;
		}else {
			//没给指定的版面参数 Mark不在允许参数范围内
			throw new NullPointerException("Mark == 1或Mark == 2"); 
		}
		
		return Mark_;
	}

	/**
	 * 设置X坐标
	 * @param x x坐标
	 */
	public Boolean setXX(View mView, int Mark,float x) {
		Boolean Mark_ = false;
		// Unlike setLayout, an unknown Mark does not throw here; nothing changes and false is
		// returned. The cast below needs the current params to be of the type Mark names.
		if(1 == Mark) {
			this.Self_x			= x;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.leftMargin = (int) x;
			// setLayoutParams is what asks the parent for a new layout; changing the margin field
			// alone would not move the view.
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_x			= x;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			// AbsoluteLayout places a child by its params x field, not by a margin.
			mParams.x = (int) x;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	/**
	 * 设置X坐标
	 * @param x x坐标
	 */
	public Boolean setXX(int Mark,float x) {
		Boolean Mark_ = false;
		// Same as the View overload: Mark must match the params type installed by setLayout, and
		// an unknown Mark returns false.
		if(1 == Mark) {
			this.Self_x			= x;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.leftMargin = (int) x;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_x			= x;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.x = (int) x;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	/**
	 * 设置Y坐标
	 * @param y y坐标
	 */
	public Boolean setYY(View mView, int Mark,float y) {
		Boolean Mark_ = false;
		// Moves the view vertically: the top margin under Mark 1, the params y under Mark 2, and
		// false for any other Mark.
		if(1 == Mark) {
			this.Self_y			= y;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.topMargin = (int) y;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_y			= y;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.y = (int) y;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	/**
	 * 设置Y坐标
	 * @param y y坐标
	 */
	public Boolean setYY(int Mark,float y) {
		Boolean Mark_ = false;
		// Same as the View overload of setYY.
		if(1 == Mark) {
			this.Self_y			= y;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.topMargin = (int) y;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_y			= y;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.y = (int) y;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	
	/**
	 * 设置宽度
	 * @param mWidth width数值
	 */
	public Boolean setWidtH(View mView, int Mark,float mWidth) {
		Boolean Mark_ = false;
		// Also updates Self_width, which sets the width of the area RefreshSelf redraws.
		if(1 == Mark) {
			this.Self_width			= mWidth;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.width = (int) mWidth;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_width			= mWidth;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.width = (int) mWidth;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	/**
	 * 设置宽度
	 * @param mWidth width数值
	 */
	public Boolean setWidtH(int Mark,float mWidth) {
		Boolean Mark_ = false;
		// Same as the View overload of setWidtH.
		if(1 == Mark) {
			this.Self_width			= mWidth;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.width = (int) mWidth;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_width			= mWidth;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.width = (int) mWidth;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	
	/**
	 * 设置高度
	 * @param mHeigth Heigth数值
	 */
	public Boolean setHeigtH(View mView, int Mark,float mHeigth) {
		Boolean Mark_ = false;
		// Also updates Self_height, which sets the height of the area RefreshSelf redraws.
		if(1 == Mark) {
			this.Self_height			= mHeigth;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.height = (int) mHeigth;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_height			= mHeigth;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.height = (int) mHeigth;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	/**
	 * 设置高度
	 * @param mHeigth Heigth数值
	 */
	public Boolean setHeigtH(int Mark,float mHeigth) {
		Boolean Mark_ = false;
		// Same as the View overload of setHeigtH.
		if(1 == Mark) {
			this.Self_height			= mHeigth;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.height = (int) mHeigth;
			this.setLayoutParams(mParams);
			Mark_ = true;;
		} else if(2 == Mark) {
			this.Self_height			= mHeigth;
			android.widget.AbsoluteLayout.LayoutParams mParams = (android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.height = (int) mHeigth;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else {
			Mark_ = false;
		}
		return Mark_;
	}
	
	/**
	 * 滚动结束监听器
	 */
	public interface OnScrollEndListener{
		/**
		 * The returned boolean is not used by run.
		 */
		public boolean onScrollEnd();
	}
	/**
	 * 方法说明：公共方法，添加滚动结束监听器
	 */
	public void setOnScrollEndListener(OnScrollEndListener mOnScrollEndListener_){
		this.mOnScrollEndListener = mOnScrollEndListener_;
	}
	/**
	 * 文字滚动
	 */	
	@Override
	public void run() {
		// Each pass moves 2 px, and the 5 ms repost below gives a nominal 400 px per second, e.g.
		// text 200 px wide takes about 100 passes.
		currentScrollX += 2;// 滚动速度
		scrollTo(currentScrollX, 0);
		// The step is taken before this check, so a pass that finds isStop set still moves once
		// more but does not repost.
		if (isStop) {
			return;
		}
		// A cycle ends when the scroll offset reaches the measured width: the text jumps back to
		// 0, the listener runs, and nothing is reposted, so each start gives one pass. With empty
		// text the width is 0, so the first pass ends at once.
		if (getScrollX() >= textWidth) {
			scrollTo(0, 0);
			currentScrollX = 0;
			if (mOnScrollEndListener != null) {
				mOnScrollEndListener.onScrollEnd();
			}
		} else {
			postDelayed(this, 5);// 同样是滚动速度
		}
	}
	/**
	 * 方法说明：获取文字的长度
	 */
	private void getTextWidth() {
		// Uses the view's own paint, so the width matches the current text size; text changed
		// after a start is not measured again until the next start.
		Paint paint = this.getPaint();
		String str = this.getText().toString();
		// measureText gives a float pixel width, truncated here, e.g. 123.7 becomes 123.
		textWidth = (int) paint.measureText(str);
	}
	/** 
	 * 启动滚动
	 */
	public void startScroll() {
		// Cleared first, so the check below always succeeds and the text is measured on every
		// call.
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		// 设置跑马灯效果
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		// Resetting the position and clearing isStop lets a new start begin from the left even
		// during a running scroll.
		currentScrollX = 0;
		isStop = false;
		// Drops a step that is still pending, so two loops never advance the position together at
		// double speed.
		removeCallbacks(this);
		post(this);
	}
	/**
	 * 方法说明：停止滚动
	 */
	public void stopScroll() {
		// Leaves the text at its current offset; only a new start or the end of a cycle returns it
		// to 0.
		removeCallbacks(this);
		isStop = true;
		isMeasure = false;
	}
	/** 
	 * 方法说明：先检测文字的长度，然后从头开始滚动
	 */
	public void startFor0() {
		// Delegates to startScroll at the end, which measures the text again, resets the position
		// and posts the first step.
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		// 设置跑马灯效果
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		currentScrollX = 0;
		startScroll();
	}
	
	
	/**
	 * 重写部分视图方法
	 */	
	@Override
	protected void onDraw(Canvas canvas) {
		// An exception while drawing is printed and swallowed, so that frame is left incomplete
		// and the app does not crash.
		try {super.onDraw(canvas);}  
		catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Same guard as onDraw.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {super.dispatchDraw(canvas);} 
		catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Same guard around the whole draw pass, which includes the background and onDraw.
	 */
	@Override
	public void draw(Canvas canvas) {
		try {super.draw(canvas);} 
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns EditText's own touch handling result unchanged.
		Boolean Mark = super.onTouchEvent(event);
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = super.dispatchTouchEvent(ev);
		return Mark;
	}
	
	/**
	 * 获取触摸坐标是否在控件上
	 * @param Self_x x坐标
	 * @param Self_y y坐标
	 * @return Boolean
	 */
	public Boolean	getInner(final float Self_x,final float Self_y){
		// Coordinates are in the view's own space, with edges inclusive: with width 100 and height
		// 40, (100, 40) is inside and (100.5, 0) is outside.
		Boolean Mark = false;
		if(Self_x >= 0 && Self_x <= getWidth()) {
			if(Self_y >= 0 && Self_y <= getHeight()) Mark = true;
		}
		return Mark;
	}
	
	// ======== refresh and Post to UI thread
	// ========
	
	
	/**
	 * 刷新自身ui
	 */
	public void	RefreshSelf(){
		// Redraws from the top-left corner over the stored Self_width by Self_height, not the
		// measured size; both are 0 until a setter has run, which gives a zero-sized area.
		invalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
	}
	
	/**
	 * Pass-through overrides that keep the default invalidation.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
	}
	
	@Override
	public void invalidate(int l, int t, int r, int b) {
		super.invalidate(l, t, r, b);
	}
	
	/**
	 * 间接刷新自身ui
	 */
	public void postRefreshSelf(){
		// Covers the same area as RefreshSelf, but queues the redraw on the UI thread, so other
		// threads can call it.
		postInvalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
	}
	
	@Override
	public void postInvalidate() {
		// A zero delay queues the invalidate for the next UI-thread pass.
		postInvalidateDelayed(0L);
	}
	
	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		postInvalidateDelayed(0L, left, top, right, bottom);
	}
	
}
