package com.prirazo.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling ScrollView_Mark switches off: while it is false the view neither
 * intercepts nor consumes touches, so it stays where it is. It starts true (scrollable).
 */
public class MyScrollView extends ScrollView {

	private boolean ScrollView_Mark = true;

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context) {
		super(context);
	}

	public void setScrollView_Mark(boolean mboolean) {
		ScrollView_Mark = mboolean;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ScrollView_Mark)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ScrollView_Mark)
			return super.onTouchEvent(ev);
		else
			return false;
	}

}
