/*
 * A FrameLayout container that places itself in a FrameLayout or AbsoluteLayout parent with the
 * same Mark-based API as EditSprite, and also offers setXY and a direct-child check. setLayout
 * creates params of the parent type that Mark picks and records x, y, width and height in the
 * Self_* fields. The single-value setters and setXY cast the existing params to their Mark's type,
 * so the matching setLayout call must come first. Drawing and touch interception are wrapped so
 * that exceptions are printed rather than thrown.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

/**
 * Self_x to Self_height keep the unrounded setter values; RefreshSelf and postRefreshSelf redraw
 * over Self_width by Self_height.
 */
public class TorvaLix_2 extends FrameLayout {

	/** 自身坐标 */	
	private float	Self_x					;
	private float	Self_y					;
	private float	Self_width				;
	private float	Self_height				;
	
	private int		LayoutMark				= -1 			;	//版面参数(Mark -1:未指定版面 Mark 1:FrameLayout.LayoutParams	Mark 2:AbsoluteLayout.LayoutParams)
	
	
	
	public TorvaLix_2(Context context) {
		super(context);
		setDefaultsetting();
	}
	public TorvaLix_2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}
	public TorvaLix_2(Context context, AttributeSet attrs, int defStyle) {
		 super(context, attrs, defStyle);
		 setDefaultsetting(); 
	}

	/**
	 * 初始化设置
	 */
	public void setDefaultsetting() {
		// Clears the background and sets zero padding, so children start at the container's own
		// edge.
		this.setBackgroundDrawable(null);
		this.setPadding(0,0,0,0);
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
		// Mark 1 positions the view with margins in top-left anchored FrameLayout params; Mark 2
		// puts x and y straight into AbsoluteLayout params. Any other Mark throws, and the int
		// casts truncate, e.g. 7.8 becomes 7.
		if (1 == Mark) {
			LayoutMark = 1;
            this.Self_x				= x;
            this.Self_y				= y;
            this.Self_width			= mWidth;
            this.Self_height		= mHeigth;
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
		
		// Always true here, because the other Mark values throw first.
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
		// Same checks and results as the four-value setLayout.
		if (1 == Mark) {
			LayoutMark = 1;
            this.Self_x			= x;
            this.Self_y			= y;
            this.Self_width		= mWidth;
            this.Self_height	= mHeigth;
            // Inside a FrameLayout subclass, the plain name LayoutParams means the inherited
            // FrameLayout.LayoutParams.
            LayoutParams mParams = new LayoutParams((int)mWidth, (int)mHeigth,Gravity.LEFT|Gravity.TOP);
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
		// An unknown Mark returns false without changing anything; the cast needs params of the
		// type Mark names.
		if(1 == Mark) {
			this.Self_x			= x;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.leftMargin = (int) x;
			// Handing the params back through setLayoutParams is what triggers a new layout;
			// editing the field alone would not.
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
	 * 设置X坐标
	 * @param x x坐标
	 */
	public Boolean setXX(int Mark,float x) {
		Boolean Mark_ = false;
		// Same as the View overload of setXX.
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
		// Moves the view vertically through the top margin (Mark 1) or the params y (Mark 2); any
		// other Mark returns false.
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
	 * 设置XY坐标
	 * @param x x坐标
	 * @param y y坐标
	 */
	public Boolean setXY(int Mark,float x,float y)	{
		// Changes both axes with a single setLayoutParams call, so one layout request is made
		// instead of the two that setXX followed by setYY would make.
		Boolean Mark_ = false;
		if(1 == Mark) {
			this.Self_x = x;
			this.Self_y = y;
			android.widget.FrameLayout.LayoutParams mParams = (android.widget.FrameLayout.LayoutParams) this.getLayoutParams();
			mParams.leftMargin = (int) x;
			mParams.topMargin = (int) y;
			this.setLayoutParams(mParams);
			Mark_ = true;
		} else if(2 == Mark) {
			this.Self_x = x;
			this.Self_y = y;
			android.widget.AbsoluteLayout.LayoutParams mParams	= 
					(android.widget.AbsoluteLayout.LayoutParams) this.getLayoutParams();
			mParams.x = (int) x;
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
	 * 重写部分视图组方法
	 */	
	@Override
	protected void onDraw(Canvas canvas) {
		// An exception while drawing is printed and swallowed instead of being thrown.
		try {super.onDraw(canvas);}  
		catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn here, so an exception from one child ends this pass and the children
		// after it are not drawn in that frame.
		try {super.dispatchDraw(canvas);} 
		catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Guards the whole draw pass in the same way.
		try {super.draw(canvas);} 
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns FrameLayout's own touch handling result unchanged.
		Boolean Mark = super.onTouchEvent(event);
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = super.dispatchTouchEvent(ev);
		return Mark;
	}
	
	/**
	 * 拦截触摸事件
	 * @return 结果
	 */
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		// If the parent's interception check throws, the error is printed and false is returned,
		// so the event still goes on to the children.
		Boolean Mark = false;
		try { Mark = super.onInterceptTouchEvent(ev);}		
		catch (Exception e) {e.printStackTrace();}
        return Mark;
    }
	
	
	// ======== refresh and Post to UI thread
	// ========

	/**
	 * 方法说明：获取某个控件是否在ViewGroup控件里面 参数：View 返回值：Boolean 异常：无
	 * 
	 * @param mView View
	 * @return Boolean
	 */
	public Boolean		getContains(View mView){
		// indexOfChild looks only at direct children, so a view nested deeper inside a child gives
		// false.
		Boolean Mark = false;
		if(-1 == super.indexOfChild(mView)){
			Mark = false;
		} else {
			Mark = true;
		}
		return Mark;
	}
	
	
	/**
	 * Redraws from the top-left over the stored Self_width by Self_height, which is a zero-sized
	 * area until a size has been set.
	 */
	public	void	RefreshSelf(){
		invalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
	}
	
	/**
	 * Covers the same area as RefreshSelf, but queues the redraw on the UI thread so other threads
	 * can call it.
	 */
	public	void	postRefreshSelf(){
		postInvalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
	}
	
	/**
	 * Pass-through overrides that keep FrameLayout's default invalidation and posting.
	 */
	@Override
	public void invalidate() {					super.invalidate();					}
	@Override
	public void invalidate(int l, int t, int r, int b) {
				super.invalidate(l, t, r, b);		}
	@Override
	public void invalidate(Rect dirty) {		super.invalidate(dirty);			}
	@Override
	public void postInvalidate() {				super.postInvalidate();				}
	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
				super.postInvalidate(left, top, right, bottom);						}
	@Override
	public void postInvalidateDelayed(long delayMilliseconds) {
				super.postInvalidateDelayed(delayMilliseconds);						}
	@Override
	public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right,int bottom) {
				super.postInvalidateDelayed(delayMilliseconds, left, top, right,bottom);}
	
	
}
