package com.prirazo.music_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo.AppRun;
import com.prirazo.activity_wlt.MApplication;
import com.prirazo.activity_wlt.R;
import com.prirazo.activity_wlt.StartActivity;

/**
 * The background music service as the screens drive it: each music code through the service's
 * MediaPlayer, and the application's configuration-change hook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BgMusicServiceTest {

	@Test
	public void screensDriveTheMusicUntilQuit() {
		StartActivity start = (StartActivity) AppRun.launch();
		// The start screen's focus hook sent music=1: the background track loops at the stored 10%.
		MediaPlayer player = service().mpMediaPlayer;
		ShadowMediaPlayer shadow = shadowOf(player);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		assertEquals(R.raw.ddz_sound_background, shadow.getSourceResId());
		assertEquals(0.1f, shadow.getLeftVolume(), 1e-6);

		// The screen locks and the window loses focus: music=2 pauses.
		KeyguardManager keyguard = (KeyguardManager) start.getSystemService(Context.KEYGUARD_SERVICE);
		shadowOf(keyguard).setinRestrictedInputMode(true);
		AppRun.current.windowFocusChanged(false);
		AppRun.runFor(100);
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());

		// Unlocked, the window has focus again: music=1 resumes the same player.
		shadowOf(keyguard).setinRestrictedInputMode(false);
		AppRun.current.windowFocusChanged(true);
		AppRun.runFor(100);
		assertSame(player, service().mpMediaPlayer);
		assertTrue(player.isPlaying());

		// Settings: the music slider dragged to its end sends music=4 with 100.
		AppRun.tap(start.findViewById(R.id.setting));
		AppRun.runFor(300);
		drag(start, start.findViewById(R.id.SeekBarYinYue));
		AppRun.runFor(100);
		assertEquals(1f, shadow.getLeftVolume(), 1e-6);

		// The mute toggle sends music=5 with 0, then with the stored 100.
		View silence = start.findViewById(R.id.SilenceImage);
		AppRun.tap(silence);
		AppRun.runFor(100);
		assertEquals(0f, shadow.getLeftVolume(), 1e-6);
		assertTrue(player.isPlaying());
		AppRun.tap(silence);
		AppRun.runFor(100);
		assertEquals(1f, shadow.getLeftVolume(), 1e-6);

		// Back closes the settings, Back again asks, and OK quits: the service stops and the
		// player is stopped and released.
		AppRun.back(start);
		AppRun.runFor(300);
		AppRun.back(start);
		AppRun.runUntil("the quit dialog", () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定退出游戏？"), 3000);
		AppRun.tap(sureButton(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		AppRun.runUntil("the music service to stop", () -> AppRun.service(BgMusicService.class) == null, 3000);
		assertTrue(start.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
	}

	@Test
	public void stopAndTalkCodesThatNoScreenSends() {
		Activity start = AppRun.launch();
		BgMusicService service = service();
		MediaPlayer player = service.mpMediaPlayer;
		// music=3 stops and releases the playing track.
		start.startService(new Intent(start, BgMusicService.class).putExtra("music", 3));
		AppRun.runFor(100);
		assertNull(service.mpMediaPlayer);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// music=100 preloads talk1-18.
		start.startService(new Intent(start, BgMusicService.class).putExtra("music", 100));
		AppRun.runFor(100);
		assertEquals(18, BgMusicService.TalkList.size());
		assertEquals(Integer.valueOf(R.raw.talk7), BgMusicService.TalkList.get("talk7"));
		assertEquals(Integer.valueOf(R.raw.talk18), BgMusicService.TalkList.get("talk18"));
	}

	@Test
	public void configurationChangeInBackgroundPausesMusic() {
		AppRun.launch();
		MediaPlayer player = service().mpMediaPlayer;
		MApplication app = (MApplication) RuntimeEnvironment.getApplication();
		Configuration turned = new Configuration(app.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_PORTRAIT;

		// With the app in front, a configuration change leaves the music on.
		app.onConfigurationChanged(turned);
		AppRun.runFor(100);
		assertTrue(player.isPlaying());

		// With another app's task in front (the host's task list), it pauses the music.
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = other.baseActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
		app.onConfigurationChanged(turned);
		AppRun.runFor(100);
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
	}

	private static BgMusicService service() {
		BgMusicService s = (BgMusicService) AppRun.service(BgMusicService.class);
		assertNotNull("the music service runs", s);
		return s;
	}

	/** A finger drags the slider from its middle past its right end. */
	private static void drag(Activity a, View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float y = at[1] + v.getHeight() / 2f;
		float from = at[0] + v.getWidth() / 2f, to = at[0] + v.getWidth() + 20;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
	}

	/** WM_Dialog's OK: the button to the right of its cancel button (id 111). */
	private static View sureButton(View root) {
		View cancel = root.findViewById(111);
		ViewGroup bar = (ViewGroup) cancel.getParent();
		return bar.getChildAt(bar.indexOfChild(cancel) == 0 ? 1 : 0);
	}
}
