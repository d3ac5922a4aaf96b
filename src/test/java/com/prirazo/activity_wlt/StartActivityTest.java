package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;

import com.prirazo.AppRun;

import stubs.GameServer;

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

	@Test
	public void accountLoginOpensHall() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("tester01", "pass1234");
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[tester01]"));
		assertTrue(GameServer.start().requests().contains("501/2"));
	}
}
