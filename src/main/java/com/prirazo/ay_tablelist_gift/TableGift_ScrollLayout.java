package com.prirazo.ay_tablelist_gift;

import android.content.Context;
import android.util.AttributeSet;

import com.prirazo.diyView.ScrollLayout;

/**
 * The horizontal pager of ScrollLayout, telling its own parent, TableGift_Bg_Relative, the page that a drag is
 * heading to (setwhichScreen_slipMark) and the page it lands on (setwhichScreen).
 */
public class TableGift_ScrollLayout extends ScrollLayout {

	TableGift_Bg_Relative myParent;

	public TableGift_ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParentView(TableGift_Bg_Relative parent) {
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
