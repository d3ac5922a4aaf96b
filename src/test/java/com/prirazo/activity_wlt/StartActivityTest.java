package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;

import com.prirazo.AppRun;

/** The login screen's jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartActivityTest {

	@Test
	public void launcherReachesLoginPanel() {
		StartActivity start = (StartActivity) AppRun.launch();
		assertEquals(View.VISIBLE, start.LandImage.getVisibility());
		assertNotNull(start.LandImage.getDrawable());
		AppRun.tap(start.LandImage);
		AppRun.runUntil("the login panel", () -> start.LinearLayoutLandBg.getVisibility() == View.VISIBLE, 5000);
		assertEquals(View.VISIBLE, start.StartLandImage.getVisibility());
		assertEquals(View.VISIBLE, start.PassWordEditText.getVisibility());
	}
}
