package android.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo.AppRun;

/**
 * The code's own test screens, each started by an explicit Intent in the running program (the
 * manifest declares them; no screen of the game opens them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TestScreensTest {

	@Test
	public void bitmapTestScreenLoadsOnEachTapArea() {
		AppRun.launch();
		Test_aa screen = (Test_aa) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), Test_aa.class));
		View content = screen.getWindow().getDecorView().findViewById(android.R.id.content);
		Test_Inner_3 inner = (Test_Inner_3) ((ViewGroup) content).getChildAt(0);
		assertTrue(inner.isShown());
		View[] areas = { inner.mySprite, inner.mySprite_2, inner.mySprite_3, inner.mySprite_4 };
		for (View area : areas) {
			assertTrue(area.isShown());
			assertEquals(100, area.getWidth());
			assertEquals(100, area.getHeight());
		}

		// First area: 50 whole copies of the background.
		AppRun.tap(inner.mySprite);
		assertLoaded(inner.mBitmap, 800, 480);
		// Second: 50 copies cut to 700x400, each whole one recycled.
		AppRun.tap(inner.mySprite_2);
		assertLoaded(inner.mBitmap_bb, 700, 400);
		assertTrue(inner.mBitmap[49].isRecycled());
		// Third: 50 regions of 700x400 read straight from the asset.
		AppRun.tap(inner.mySprite_3);
		assertLoaded(inner.mBitmap, 700, 400);
		// Fourth: 50 drawables.
		AppRun.tap(inner.mySprite_4);
		for (int i = 0; i < 50; i++) {
			assertNotNull(inner.mDrawable[i]);
		}
	}

	@Test
	public void userInfoSkeletonShowsItsThreeDialogs() {
		AppRun.launch();
		Sub_MActivity screen = (Sub_MActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), Sub_MActivity.class));
		AppRun.runFor(300);
		assertSame(screen, AppRun.current.get());
		assertNotNull(screen.findViewById(com.prirazo.activity_wlt.R.id.RelativeLayout_top));
		// Three dialogs stacked on it: the quit question, an empty 提示, an empty 反馈信息：.
		List<String> shown = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && on(d, screen)) {
				shown.add(AppRun.texts(d.getWindow().getDecorView()));
			}
		}
		assertEquals(Arrays.asList("[确定退出游戏？]", "[提示][确定][取消]", "[反馈信息：][确定]"), shown);
		// Back does nothing here.
		AppRun.back(screen);
		AppRun.runFor(300);
		assertFalse(screen.isFinishing());
	}

	private static boolean on(Dialog d, Activity screen) {
		Context c = d.getContext();
		while (c instanceof ContextWrapper && c != screen) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c == screen;
	}

	private static void assertLoaded(Bitmap[] bitmaps, int width, int height) {
		for (Bitmap b : bitmaps) {
			assertNotNull(b);
			assertEquals(width, b.getWidth());
			assertEquals(height, b.getHeight());
		}
	}
}
