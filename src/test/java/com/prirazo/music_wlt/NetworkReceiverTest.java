package com.prirazo.music_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo.AppRun;
import com.prirazo._game_diyView.Battery_Time;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;

/**
 * The connectivity receiver that the manifest declares, and the hall's battery receiver, as the
 * in-game status bar shows them; the game is entered by a quick join from the hall's room row.
 * The host's canvas records what is drawn where (legacy graphics: there is no native graphics
 * runtime for Linux on Arm).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NetworkReceiverTest {

	/** The cells of wlt_gameview_battery_net.png: Wi-Fi, mobile, no network; drawn at (7,5). */
	static final String WIFI = "Bitmap at (0,0) with width 27 and height 20 at (7,5)";
	static final String MOBILE = "Bitmap at (27,0) with width 27 and height 20 at (7,5)";
	static final String NO_NET = "Bitmap at (54,0) with width 27 and height 20 at (7,5)";

	@Test
	public void connectivityChangeShowsInGameNetIcon() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("netplayer", "pass1234");
		View battery = enterGame(hall);
		assertTrue(drawn(battery).contains(MOBILE));
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The connection drops, and the system says so.
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppRun.runFor(100);
		assertTrue(drawn(battery).contains(NO_NET));

		// Wi-Fi comes up.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppRun.runFor(100);
		assertTrue(drawn(battery).contains(WIFI));
	}

	@Test
	public void batteryLevelFillsInGameBar() throws Exception {
		GameHallActivity hall = (GameHallActivity) AppRun.login("batplayer", "pass1234");
		// The system's sticky battery broadcast, 60 of 100, reaches the hall's receiver.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60).putExtra("scale", 100));
		AppRun.runFor(100);
		View battery = enterGame(hall);
		// The bar's level (1000 until the bar's timer has read one); the canvas does not clip.
		Field per = Battery_Time.class.getDeclaredField("Per");
		per.setAccessible(true);
		Battery_Time bar = (Battery_Time) battery.getParent();
		AppRun.runUntil("the battery level in game", () -> level(per, bar) != 1000, 5000);
		assertEquals(0.6f, level(per, bar), 1e-6);
		assertTrue(drawn(battery).contains("Bitmap at (46,7)"));
	}

	/** Sits down by a quick join from the first room row; the in-game battery sprite. */
	private static View enterGame(GameHallActivity hall) {
		AppRun.tap(find(hall.getWindow().getDecorView(), R.id.RelativeLayoutBg));
		AppRun.runUntil("the game view", () -> GameHallActivity.myGameView_TorvaLix != null
				&& GameHallActivity.myGameView_TorvaLix.getContext() == hall
				&& batterySprite(GameHallActivity.myGameView_TorvaLix) != null, 20000);
		return batterySprite(GameHallActivity.myGameView_TorvaLix);
	}

	private static View batterySprite(View v) {
		if (v instanceof Battery_Time.BatterySprite) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = batterySprite(((ViewGroup) v).getChildAt(i));
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static View find(View v, int id) {
		if (v.getId() == id && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static float level(Field per, Battery_Time bar) {
		try {
			return per.getFloat(bar);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** What the view draws, one line a drawing. */
	private static String drawn(View v) {
		Canvas c = new Canvas();
		v.draw(c);
		return shadowOf(c).getDescription();
	}
}
