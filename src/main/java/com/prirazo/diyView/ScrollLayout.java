package com.prirazo.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.prirazo.ay_halllist.Hall_Frame;

/**
 * 横向分页容器：页面用 addView 加入，每页占满整个控件，第 i 页放在 x = i*宽度。
 * A horizontal drag follows the finger; on release it snaps to the nearest page (past half a page,
 * or a fling, goes on to the next one). The parent hears the page a drag is heading to through
 * setwhichScreen_slipMark and the page it lands on through setwhichScreen (onSlipScreen and
 * onScreen, which the other paging layouts point at their own parents).
 */
public class ScrollLayout extends ViewGroup {

	private static final int TOUCH_STATE_REST = 0;
	private static final int TOUCH_STATE_SCROLLING = 1;
	/** px/s: a release faster than this goes to the neighbouring page */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	protected VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	private int mSlipScreen = 0;
	private int mTouchState = TOUCH_STATE_REST;
	private int mTouchSlop;
	private float mLastMotionX;
	private float mLastMotionY;

	Hall_Frame myParent;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getCurScreen() {
		return mCurScreen;
	}

	/**
	 * Shows the list of roomType (1..3) at once: screen = RoomType - 1. This is the first display
	 * of the hall, so the parent places its tab highlight and dots from here.
	 */
	public void setRelative_roomList(Hall_Frame parent, int roomType) {
		myParent = parent;
		jumpToScreen(roomType - 1);
		myParent.setRoomType_bg_first(mCurScreen);
	}

	public void setRelative_roomList(Hall_Frame parent) {
		setRelative_roomList(parent, 1);
	}

	/**
	 * Jumps to page num at once, with no animation. The children may not be laid out yet, so
	 * onLayout applies the position again.
	 */
	protected void jumpToScreen(int num) {
		mScroller.forceFinished(true);
		mCurScreen = num;
		scrollTo(num * getWidth(), 0);
	}

	/** Slides to a page picked by a tab; the tab's listener updates the tabs itself. */
	public void setPager(int whichScreen) {
		scrollToScreen(whichScreen);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
			childLeft += childWidth;
		}
		// 不在拖动或滑动中时，回到当前页的位置
		if (mTouchState == TOUCH_STATE_REST && mScroller.isFinished()) {
			scrollTo(mCurScreen * (r - l), 0);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	public void snapToDestination() {
		int screenWidth = getWidth();
		int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}

	public void snapToScreen(int whichScreen) {
		scrollToScreen(whichScreen);
		onScreen(mCurScreen);
	}

	/** The parent hears the page the layout lands on. */
	protected void onScreen(int whichScreen) {
		if (myParent != null) {
			myParent.setwhichScreen(whichScreen);
		}
	}

	/** The parent hears the page a drag is heading to. */
	protected void onSlipScreen(int whichScreen) {
		if (myParent != null) {
			myParent.setwhichScreen_slipMark(whichScreen);
		}
	}

	private void scrollToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			invalidate();
		}
		mCurScreen = whichScreen;
	}

	/** Moves the dot to the page the drag is heading to, once per change. */
	private void deal_slipMark() {
		int screenWidth = getWidth();
		if (screenWidth <= 0) {
			return;
		}
		int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		destScreen = Math.max(0, Math.min(destScreen, getChildCount() - 1));
		if (destScreen != mSlipScreen) {
			mSlipScreen = destScreen;
			onSlipScreen(destScreen);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_MOVE && mTouchState != TOUCH_STATE_REST) {
			return true;
		}
		float x = ev.getX();
		float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = x;
			mLastMotionY = y;
			mSlipScreen = mCurScreen;
			mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			// 只接管横向拖动，点击和列表的竖向滚动留给页面
			float xDiff = Math.abs(x - mLastMotionX);
			float yDiff = Math.abs(y - mLastMotionY);
			if (xDiff > mTouchSlop && xDiff > yDiff) {
				mTouchState = TOUCH_STATE_SCROLLING;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return mTouchState != TOUCH_STATE_REST;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			mSlipScreen = mCurScreen;
			mTouchState = TOUCH_STATE_SCROLLING;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			mTouchState = TOUCH_STATE_SCROLLING;
			scrollBy(deltaX, 0);
			deal_slipMark();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				snapToDestination();
			}
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mTouchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}
}
