package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirazo.AppRun;
import com.prirazo.db_wlt.DateDaseOpenHelper;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.music_wlt.BgMusicService;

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

	@Test
	public void phoneLoginOpensHall() {
		GameServer server = GameServer.start();
		if (server.account("phone01") == null) {
			server.addAccount("phone01", "pw5678").phone = "13800001234";
		}
		StartActivity start = loginPanel();
		AppRun.tap(start.ImageViewMobileLand);
		assertEquals(View.VISIBLE, start.AccountEditText_moble.getVisibility());
		start.AccountEditText_moble.setText("13800001234");
		start.PassWordEditText.setText("pw5678");
		server.clearRequests();
		AppRun.tap(start.StartLandImage);
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		assertTrue(server.requests().contains("501/3"));
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[phone01]"));
	}

	@Test
	public void emptyFieldsAreRefused() {
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("");
		start.PassWordEditText.setText("");
		GameServer.start().clearRequests();
		AppRun.tap(start.StartLandImage);
		AppRun.runFor(300);
		List<String> shown = toasts();
		assertTrue(shown.toString(), shown.contains("[帐号不能为空]"));
		assertTrue(shown.toString(), shown.contains("[密码不能为空]"));
		assertTrue(GameServer.start().requests().isEmpty());
		assertSame(start, AppRun.current.get());
	}

	@Test
	public void wrongPasswordShowsServersReason() {
		GameServer server = GameServer.start();
		if (server.account("tester02") == null) {
			server.addAccount("tester02", "right99");
		}
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("tester02");
		start.PassWordEditText.setText("wrong00");
		AppRun.tap(start.StartLandImage);
		AppRun.runUntil("the server's reason", () -> toasts().contains("[密码错误，请重新输入]"), 10000);
		AppRun.runFor(300);
		assertSame(start, AppRun.current.get());
		assertFalse(start.myLandLoadingDialog.isShowing());
	}

	/** The helpers below are used by the tests above. */
	static StartActivity loginPanel() {
		StartActivity start = (StartActivity) AppRun.launch();
		AppRun.tap(start.LandImage);
		AppRun.runUntil("the login panel", () -> start.LinearLayoutLandBg.getVisibility() == View.VISIBLE, 5000);
		return start;
	}

	static List<String> toasts() {
		List<String> out = new ArrayList<>();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			out.add(AppRun.texts(t.getView()));
		}
		return out;
	}
}
