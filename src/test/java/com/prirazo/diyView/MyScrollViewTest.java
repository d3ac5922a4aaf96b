/*
 * Two tests check that MyScrollView scrolls under a drag only while setScrollView_Mark leaves
 * scrolling on. setUp measures and lays out a 400 by 300 view by hand around one 2000 px tall
 * child, so there is room to scroll. dragUp sends one down event and four moves 50 px apart, 50 ms
 * apart, then the up event at 300 ms.
 */
package com.prirazo.diyView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * The register form's scroll view: a finger drag scrolls it, unless setScrollView_Mark(false)
 * (the terms sheet is up) switched scrolling off.
 */
@RunWith(RobolectricTestRunner.class)
public class MyScrollViewTest {

	MyScrollView scrollView;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		scrollView = new MyScrollView(context, null);
		View form = new View(context);
		// The minimum height makes the child taller than the 300 px view, leaving room to scroll.
		form.setMinimumHeight(2000);
		scrollView.addView(form);
		scrollView.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		scrollView.layout(0, 0, 400, 300);
	}

	/** Drags the finger 200 px up. */
	void dragUp() {
		long downTime = SystemClock.uptimeMillis();
		// From 250 to 50 the finger moves 200 px up in 50 px steps.
		float[] ys = { 250, 200, 150, 100, 50 };
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(downTime, downTime + i * 50, action, 200, ys[i], 0);
			scrollView.dispatchTouchEvent(event);
			event.recycle();
		}
		MotionEvent up = MotionEvent.obtain(downTime, downTime + 300, MotionEvent.ACTION_UP, 200, 50, 0);
		scrollView.dispatchTouchEvent(up);
		up.recycle();
	}

	@Test
	public void dragScrollsWhileTheSwitchIsOn() {
		dragUp();
		assertTrue(scrollView.getScrollY() > 0);
	}

	@Test
	public void dragDoesNotScrollWithTheSwitchOff() {
		scrollView.setScrollView_Mark(false);
		dragUp();
		// With scrolling off, the same drag leaves the offset at 0.
		assertEquals(0, scrollView.getScrollY());
	}
}
