package com.prirazo.az_owngift;

import android.content.Context;
import android.util.AttributeSet;

import com.prirazo.activity_wlt.OwnGiftActivity;
import com.prirazo.diyView.ScrollLayout;

/**
 * The horizontal pager of ScrollLayout, telling its own parent, OwnGiftActivity, the page that a drag is
 * heading to (setwhichScreen_slipMark) and the page it lands on (setwhichScreen).
 */
public class ScrollLayout_Own extends ScrollLayout {

	OwnGiftActivity myParent;

	public ScrollLayout_Own(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentView(OwnGiftActivity parent) {
		myParent = parent;
	}

	/** Jumps to page num at once, with no animation, and tells the parent. */
	public void setScroll_zero(int num) {
		jumpToScreen(num);
		onScreen(num);
	}

	/** Lays the pages out again after they were swapped. */
	public void setfreshData() {
		requestLayout();
		invalidate();
	}

	public void Recycle() {
		myParent = null;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	@Override
	protected void onScreen(int whichScreen) {
		if (myParent != null) {
			myParent.setwhichScreen(whichScreen);
		}
	}

	@Override
	protected void onSlipScreen(int whichScreen) {
		if (myParent != null) {
			myParent.setwhichScreen_slipMark(whichScreen);
		}
	}
}
