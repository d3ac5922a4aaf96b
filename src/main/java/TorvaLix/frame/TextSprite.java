/*
 * A TextView that places itself in a FrameLayout or AbsoluteLayout parent, chosen by a numeric
 * mark, and can scroll its text sideways on a single line. setLayout records position and size in
 * the Self_ fields and builds layout params of the chosen type. The one-value setters then cast
 * the current params to that same type and change one field, so the view needs matching params
 * first. startScroll measures the text and posts the view itself as a Runnable, which moves two
 * pixels per step until the text has scrolled past, then resets and calls the listener. The draw
 * methods catch and print exceptions instead of throwing them.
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
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextSprite extends TextView implements Runnable {
	private float Self_x, Self_y;// 控件相对于父控件的坐标
	private float Self_width, Self_height;// 控件宽度和高度
	/**
	 * Stays -1 until setLayout succeeds. Only setLayout writes it; the one-value setters take
	 * their own Mark argument and never compare it with this field.
	 */
	private int LayoutMark = -1;
	/*	
	 * 1-->FrameLayout
	 * 2-->AbsoluteLayout
	 */

	private int currentScrollX;// 当前滚动的位置  
	private boolean isStop = false;
	private boolean isMeasure = false;
	private int textWidth; // 文本的宽度  
	private OnScrollEndListener mOnScrollEndListener;

	public TextSprite(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultsetting();
	}

	public TextSprite(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultsetting();
	}

	public TextSprite(Context context) {
		super(context);
		setDefaultsetting();
	}

	/**
	 * Each constructor calls this, so every instance starts with no background drawable and zero
	 * padding.
	 */
	public void setDefaultsetting() {
		setBackgroundDrawable(null);
		setPadding(0, 0, 0, 0);
	}

	public int getLayoutMark() {
		return LayoutMark;
	}

	public float getSelf_x() {
		return this.Self_x;
	}

	public float getSelf_y() {
		return this.Self_y;
	}

	public float getSelf_width() {
		return this.Self_width;
	}

	public float getSelf_height() {
		return this.Self_height;
	}

	/**
	 * Mark 1 builds FrameLayout params with top-left gravity and puts x and y into the margins;
	 * mark 2 builds AbsoluteLayout params holding x and y directly. The int casts truncate toward
	 * zero, so x = 10.7 becomes 10 pixels. Any other Mark throws NullPointerException before any
	 * field changes.
	 */
	public Boolean setLayout(int Mark, float x, float y, float width, float height) {
		if (1 == Mark) {
			LayoutMark = 1;
			this.Self_x = x;
			this.Self_y = y;
			this.Self_width = width;
			this.Self_height = height;

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height, Gravity.TOP | Gravity.LEFT);
			params.leftMargin = (int) this.Self_x;
			params.topMargin = (int) this.Self_y;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			LayoutMark = 2;
			this.Self_x = x;
			this.Self_y = y;
			this.Self_width = width;
			this.Self_height = height;

			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int) width, (int) height, (int) x, (int) y);
			setLayoutParams(params);
			return true;
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
	}

	/**
	 * Behaves the same as the overload without a View, case for case, including the exception on a
	 * Mark other than 1 or 2.
	 */
	public Boolean setLayout(View mView, int Mark, float x, float y, float width, float height) {
		if (1 == Mark) {
			LayoutMark = 1;
			this.Self_x = x;
			this.Self_y = y;
			this.Self_width = width;
			this.Self_height = height;

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height, Gravity.TOP | Gravity.LEFT);
			params.leftMargin = (int) this.Self_x;
			params.topMargin = (int) this.Self_y;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			LayoutMark = 2;
			this.Self_x = x;
			this.Self_y = y;
			this.Self_width = width;
			this.Self_height = height;

			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int) width, (int) height, (int) x, (int) y);
			setLayoutParams(params);
			return true;
		} else {
			throw new NullPointerException("Mark == 1或Mark == 2");
		}
	}

	/**
	 * Casts the params the view already holds to the type that Mark selects. Params of the other
	 * type cause a ClassCastException, and having no params yet causes a NullPointerException.
	 * Mark 1 writes leftMargin and mark 2 writes params.x. Handing the same object back to
	 * setLayoutParams is what makes the change take effect on the next layout. Any other Mark
	 * returns false and changes nothing.
	 */
	public Boolean setXX(View mView, int Mark, float x) {
		if (1 == Mark) {
			this.Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	public Boolean setXX(int Mark, float x) {
		if (1 == Mark) {
			this.Self_x = x;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.leftMargin = (int) x;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_x = x;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.x = (int) x;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same pattern as setXX: mark 1 writes topMargin, mark 2 writes params.y, and any other Mark
	 * returns false.
	 */
	public Boolean setYY(View mView, int Mark, float y) {
		if (1 == Mark) {
			this.Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = (int) y;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = (int) y;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	public Boolean setYY(int Mark, float y) {
		if (1 == Mark) {
			this.Self_y = y;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.topMargin = (int) y;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_y = y;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.y = (int) y;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same cast rules as setXX; both marks write params.width, truncated to int.
	 */
	public Boolean setWidtH(View mView, int Mark, float mWidth) {
		if (1 == Mark) {
			this.Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	public Boolean setWidtH(int Mark, float mWidth) {
		if (1 == Mark) {
			this.Self_width = mWidth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_width = mWidth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.width = (int) mWidth;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same cast rules as setXX; both marks write params.height, truncated to int.
	 */
	public Boolean setHeigtH(View mView, int Mark, float mHeigth) {
		if (1 == Mark) {
			this.Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	public Boolean setHeigtH(int Mark, float mHeigth) {
		if (1 == Mark) {
			this.Self_height = mHeigth;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		} else if (2 == Mark) {
			this.Self_height = mHeigth;
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) getLayoutParams();
			params.height = (int) mHeigth;
			setLayoutParams(params);
			return true;
		} else {
			return false;
		}
	}

	/** DESCRIBE 设置滚动结束监听
	 * @param mOnScrollEndListener_
	 */
	public void setOnScrollEndListener(OnScrollEndListener mOnScrollEndListener_) {
		this.mOnScrollEndListener = mOnScrollEndListener_;
	}
	/**
	 * Each step adds 2 to the offset and scrolls before checking isStop. Once getScrollX reaches
	 * textWidth, the view snaps back to 0, calls the listener once and stops reposting; otherwise
	 * it reposts itself after 5 ms. For text 200 px wide that is 100 steps, so one pass takes at
	 * least 500 ms. The listener's boolean result is ignored.
	 */
	@Override
	public void run() {

		currentScrollX += 2;// 滚动速度  
		scrollTo(currentScrollX, 0);
		if (isStop) {
			return;
		}
		if (getScrollX() >= textWidth) {
			scrollTo(0, 0);
			currentScrollX = 0;
			if (mOnScrollEndListener != null) {
				mOnScrollEndListener.onScrollEnd();
			}
		} else {
			postDelayed(this, 5);
		}

	}

	/* 获取文本的长度
	 */
	private void getTextWidth() {
		// Measures the whole text with the current paint. If the text or text size changes later,
		// textWidth keeps the old value until startScroll runs again.
		Paint paint = this.getPaint();
		String str = this.getText().toString();
		textWidth = (int) paint.measureText(str);
	}

	/**
	 * isMeasure is set false and then tested at once, so the text is measured on every call.
	 * removeCallbacks before post leaves at most one pending step, so calling this twice does not
	 * double the speed.
	 */
	public void startScroll() {
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		currentScrollX = 0;
		isStop = false;
		removeCallbacks(this);
		post(this);
	}

	/**
	 * Removing the callback drops any queued step, and isStop makes a step that still runs return
	 * right after its scroll.
	 */
	public void stopScroll() {
		removeCallbacks(this);
		isStop = true;
		isMeasure = false;
	}

	/**
	 * Repeats the setup that startScroll does and then calls it, so it ends in the same state as
	 * startScroll.
	 */
	public void startFor0() {
		isMeasure = false;
		if (!isMeasure) {
			getTextWidth();
			isMeasure = true;
		}
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setSingleLine();
		currentScrollX = 0;
		startScroll();
	}
	/**
	 * Called on the view's thread from run, at most once per pass.
	 */
	public interface OnScrollEndListener {
		public boolean onScrollEnd();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// An exception thrown while drawing is printed and swallowed, so the frame may be drawn
		// only in part but the app keeps running.
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Boolean Mark = super.onTouchEvent(event);
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = super.dispatchTouchEvent(ev);
			
		return Mark;
	}
	/**
	 * Coordinates are in the view's own frame, and both edges count as inside. For example, with a
	 * width of 100, x = 100 is inside and x = 100.5 is not. The parameters hide the fields of the
	 * same name, and the bounds come from getWidth and getHeight, not from Self_width and
	 * Self_height.
	 */
	public Boolean getInner(float Self_x, float Self_y) {//判断触碰点是否在控件范围之内
		if (Self_x >= 0 && Self_x <= getWidth() && Self_y >= 0 && Self_y <= getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The rectangle comes from the stored Self_width and Self_height, not from the measured size;
	 * both are 0 until a layout or size setter has run.
	 */
	public void RefreshSelf() {
		invalidate(0, 0, (int) (getSelf_width()), (int) getSelf_height());
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}

	@Override
	public void invalidate(int l, int t, int r, int b) {
		super.invalidate(l, t, r, b);
	}

	public void postRefreshSelf() {
		postInvalidate(0, 0, (int) (getSelf_width()), (int) getSelf_height());
	}

	/**
	 * postInvalidateDelayed(0) queues the redraw on the view's thread, so this can be called from
	 * any thread.
	 */
	@Override
	public void postInvalidate() {
		postInvalidateDelayed(0);
	}

	@Override
	public void postInvalidate(int left, int top, int right, int bottom) {
		postInvalidateDelayed(0, left, top, right, bottom);
	}
}
