package com.prirazo.az_owngift;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.prirazo.activity_wlt.OwnGiftActivity;

/**
 * The own-items pager: a finger drag across its pages, as the user makes it, and the page numbers
 * its parent OwnGiftActivity hears.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollLayout_OwnTest {

	/**
	 * The pager's parent type, not launched (its own dots need the whole screen and the server); it
	 * keeps the page numbers the pager tells it.
	 */
	static class Parent extends OwnGiftActivity {
		List<Integer> whichScreen = new ArrayList<Integer>();
		List<Integer> slipMark = new ArrayList<Integer>();

		@Override
		public void setwhichScreen(int mCurScreen) {
			whichScreen.add(mCurScreen);
		}

		@Override
		public void setwhichScreen_slipMark(int destScreen) {
			slipMark.add(destScreen);
		}
	}

	static final int PAGE_WIDTH = 400;

	ScrollLayout_Own layout;
	Parent parent = new Parent();
	long downTime;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		layout = new ScrollLayout_Own(context, null);
		for (int i = 0; i < 3; i++) {
			// Pages that take the touch themselves, as the item grids do.
			View page = new View(context);
			page.setClickable(true);
			layout.addView(page);
		}
		layout.setParentView(parent);
		layout.measure(MeasureSpec.makeMeasureSpec(PAGE_WIDTH, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		layout.layout(0, 0, PAGE_WIDTH, 300);
		downTime = SystemClock.uptimeMillis();
	}

	void touch(int action, float x, long afterDown) {
		MotionEvent event = MotionEvent.obtain(downTime, downTime + afterDown, action, x, 150, 0);
		layout.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lets the snap animation run to its end. */
	void settle() {
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		layout.computeScroll();
	}

	@Test
	public void slowSwipePastHalfAPageLandsOnTheNextPage() {
		// 240 px to the left on a 400 px page, slowly: the position decides, not the speed.
		touch(MotionEvent.ACTION_DOWN, 350, 0);
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		touch(MotionEvent.ACTION_MOVE, 110, 600);
		touch(MotionEvent.ACTION_UP, 110, 900);

		assertEquals(1, layout.getCurScreen());
		assertEquals(Arrays.asList(1), parent.slipMark);
		assertEquals(Arrays.asList(1), parent.whichScreen);
		settle();
		assertEquals(PAGE_WIDTH, layout.getScrollX());
	}

	@Test
	public void slowSwipeUnderHalfAPageStaysOnThePage() {
		touch(MotionEvent.ACTION_DOWN, 350, 0);
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		touch(MotionEvent.ACTION_MOVE, 250, 600);
		touch(MotionEvent.ACTION_UP, 250, 900);

		assertEquals(0, layout.getCurScreen());
		assertEquals(Arrays.asList(), parent.slipMark);
		assertEquals(Arrays.asList(0), parent.whichScreen);
		settle();
		assertEquals(0, layout.getScrollX());
	}
}
