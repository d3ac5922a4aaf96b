/*
 * Drives the login screen under Robolectric, each test starting from a fresh launch. Each test
 * taps views through AppRun, lets the app run with runFor or runUntil, and then checks several
 * things: views, toasts, the setting_wlt preferences, the account table, and the requests that
 * GameServer logged. Tests add an account only when GameServer lacks it. They clear the request
 * log just before the step they check, so the checks hold whatever earlier tests left behind. The
 * static helpers loginPanel and waitedFor are also called from UpdateAppActivityTest.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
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
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
		// The launch result is cast to StartActivity. LandImage must be visible and carry a
		// drawable before it is tapped.
		StartActivity start = (StartActivity) AppRun.launch();
		assertEquals(View.VISIBLE, start.LandImage.getVisibility());
		assertNotNull(start.LandImage.getDrawable());
		AppRun.tap(start.LandImage);
		// The panel only appears once the app has run after the tap, and runUntil is given up to
		// 5000 ms for LinearLayoutLandBg to become visible.
		AppRun.runUntil("the login panel", () -> start.LinearLayoutLandBg.getVisibility() == View.VISIBLE, 5000);
		assertEquals(View.VISIBLE, start.StartLandImage.getVisibility());
		assertEquals(View.VISIBLE, start.PassWordEditText.getVisibility());
	}

	@Test
	public void accountLoginOpensHall() {
		// The nick must appear bracketed among the hall's texts, and the account login must have
		// logged 501/2.
		GameHallActivity hall = (GameHallActivity) AppRun.login("tester01", "pass1234");
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[tester01]"));
		assertTrue(GameServer.start().requests().contains("501/2"));
	}

	@Test
	public void phoneLoginOpensHall() {
		// loginByPhone clears the log right before its tap, so the 501/3 found here comes from
		// this phone login.
		GameHallActivity hall = loginByPhone("phone01", "pw5678", "13800001234", false);
		assertTrue(GameServer.start().requests().contains("501/3"));
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[phone01]"));
	}

	@Test
	public void emptyFieldsAreRefused() {
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("");
		start.PassWordEditText.setText("");
		// The log is cleared first, so any request at all would have come from this tap on empty
		// fields.
		GameServer.start().clearRequests();
		AppRun.tap(start.StartLandImage);
		// One tap must raise both toasts within 300 ms, which shows the screen checks the account
		// and the password each time.
		AppRun.runFor(300);
		List<String> shown = toasts();
		assertTrue(shown.toString(), shown.contains("[帐号不能为空]"));
		assertTrue(shown.toString(), shown.contains("[密码不能为空]"));
		// Nothing is sent to the server and the start screen stays current.
		assertTrue(GameServer.start().requests().isEmpty());
		assertSame(start, AppRun.current.get());
	}

	@Test
	public void wrongPasswordShowsServersReason() {
		GameServer server = GameServer.start();
		// The account exists with password right99, so the login fails only because of the typed
		// wrong00.
		if (server.account("tester02") == null) {
			server.addAccount("tester02", "right99");
		}
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("tester02");
		start.PassWordEditText.setText("wrong00");
		AppRun.tap(start.StartLandImage);
		// The toast text comes back from the server, so up to 10000 ms are allowed for the round
		// trip.
		AppRun.runUntil("the server's reason", () -> toasts().contains("[密码错误，请重新输入]"), 10000);
		// After 300 ms more, the start screen is still current and its loading dialog has been
		// closed.
		AppRun.runFor(300);
		assertSame(start, AppRun.current.get());
		assertFalse(start.myLandLoadingDialog.isShowing());
	}

	@Test
	public void savedAccountPickerFillsFieldsAndClears() {
		// A remembered login stores saved01 in the account table and the preferences; loginPanel
		// then launches the start screen anew.
		loginRemembering("saved01", "pw1111", false);
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("");
		start.PassWordEditText.setText("");
		// The fields are emptied first, so only the picked row can fill them.
		View row = openAccountList(start);
		TextView name = (TextView) row.findViewById(R.id.TextView_account);
		assertEquals("saved01", name.getText().toString());
		// Tapping the name fills both fields, the password included, and closes PopAccounts.
		AppRun.tap(name);
		assertEquals("saved01", start.AccountEditText_Account.getText().toString());
		assertEquals("pw1111", start.PassWordEditText.getText().toString());
		assertFalse(start.PopAccounts.isShowing());

		row = openAccountList(start);
		// On a second opening, tapping ImageView_cannel reveals ImageView_clear. Its width must be
		// above 0 before a tap can land on it.
		AppRun.tap(row.findViewById(R.id.ImageView_cannel));
		View clear = row.findViewById(R.id.ImageView_clear);
		AppRun.runUntil("the clear button", () -> clear.getVisibility() == View.VISIBLE && clear.getWidth() > 0, 5000);
		// Clear removes every saved01 row from the table, empties the account field and leaves
		// AccountAll empty.
		AppRun.tap(clear);
		assertEquals(0, savedAccounts("saved01"));
		assertEquals("", start.AccountEditText_Account.getText().toString());
		assertEquals("", prefs().getString("AccountAll", ""));
	}

	@Test
	public void autoLoginOnTheNextStart() {
		// Choosing auto-login sets automaticLand and RememberPassword both to 1.
		loginRemembering("auto01", "pw2222", true);
		assertEquals(1, prefs().getInt("automaticLand", 0));
		assertEquals(1, prefs().getInt("RememberPassword", 0));
		GameServer.start().clearRequests();
		// The log is cleared before the relaunch and nothing is tapped, so the 501/2 found after
		// it proves the new start logged in by itself.
		GameHallActivity hall = startAgainToTheHall();
		assertTrue(GameServer.start().requests().contains("501/2"));
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[auto01]"));
	}

	@Test
	public void phoneAutoLoginOnTheNextStart() {
		loginByPhone("phone02", "pw3333", "13800005678", true);
		// AccountAll_Land keeps the phone number, not the account name.
		assertEquals("13800005678", prefs().getString("AccountAll_Land", ""));
		GameServer.start().clearRequests();
		GameHallActivity hall = startAgainToTheHall();
		// subList(0, 1) checks that the new start's first request is 501/3.
		assertEquals("[501/3]", GameServer.start().requests().subList(0, 1).toString());
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[phone02]"));
	}

	@Test
	public void visitorLoginFirstTimeAndLater() {
		GameServer server = GameServer.start();
		StartActivity start = (StartActivity) AppRun.launch();
		// The log is cleared after the launch, so its first entry is the visitor's request.
		server.clearRequests();
		AppRun.tap(start.VisitorImage);
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		// The first visitor login sends 501/5 first, then saves a name starting with guest and a
		// password of 32 lowercase hex digits.
		assertEquals("[501/5]", server.requests().subList(0, 1).toString());
		String visitor = prefs().getString("VisitorAccount", "");
		assertTrue(visitor, visitor.startsWith("guest"));
		assertTrue(prefs().getString("VisitorPassword", "").matches("[0-9a-f]{32}"));
		// The nick is read from the server's record for the saved name, so the hall must show the
		// server's nick.
		String nick = server.account(visitor).nick;
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[" + nick + "]"));

		// On the second visit VisitorAccount is already saved: the first request becomes 501/2 and
		// the same nick shows.
		start = (StartActivity) AppRun.launch();
		server.clearRequests();
		AppRun.tap(start.VisitorImage);
		hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		assertEquals("[501/2]", server.requests().subList(0, 1).toString());
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[" + nick + "]"));
	}

	@Test
	public void cancelALoginInProgress() {
		GameServer server = GameServer.start();
		if (server.account("tester03") == null) {
			server.addAccount("tester03", "pw3333");
		}
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText("tester03");
		start.PassWordEditText.setText("pw3333");
		// The stand-in answers under its own lock: holding it keeps the login in progress.
		synchronized (server) {
			// While the lock is held, tapping start opens myLandLoadingDialog and the login cannot
			// complete.
			AppRun.tap(start.StartLandImage);
			Dialog loading = start.myLandLoadingDialog;
			View cancel = loading.findViewById(R.id.ImageView_cannel);
			AppRun.runUntil("the loading dialog", () -> loading.isShowing() && cancel.getWidth() > 0, 5000);
			// Cancel is tapped only after waitedFor sees a thread blocked on the server, so it
			// falls while the answer is pending.
			AppRun.runUntil("the connection", () -> waitedFor(server), 5000);
			AppRun.tap(cancel);
			// Cancel closes the dialog at once, while the lock is still held.
			assertFalse(loading.isShowing());
		}
		// Leaving the synchronized block lets the held answer through. 1500 ms later the start
		// screen must still be current and not finishing, so a late answer opens nothing.
		AppRun.runFor(1500);
		assertSame(start, AppRun.current.get());
		assertFalse(start.isFinishing());
	}

	@Test
	public void soundToggleMutesAndRestoresTheMusic() {
		List<MediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created is recorded, so playing can pick the one the music service
		// started.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		StartActivity start = (StartActivity) AppRun.launch();
		MediaPlayer music = playing(players);
		// The first tap mutes: MuteSoundPool turns true, the icon becomes SoundFalseBitmap1 and
		// the left volume drops to 0. The second tap restores 0.5 and SoundTrueBitmap1.
		AppRun.tap(start.SoundImage);
		AppRun.runFor(100);
		assertTrue(prefs().getBoolean("MuteSoundPool", false));
		assertSame(start.SoundFalseBitmap1, ((BitmapDrawable) start.SoundImage.getDrawable()).getBitmap());
		assertEquals(0f, shadowOf(music).getLeftVolume(), 0.001f);
		AppRun.tap(start.SoundImage);
		AppRun.runFor(100);
		assertFalse(prefs().getBoolean("MuteSoundPool", true));
		assertSame(start.SoundTrueBitmap1, ((BitmapDrawable) start.SoundImage.getDrawable()).getBitmap());
		assertEquals(0.5f, shadowOf(music).getLeftVolume(), 0.001f);
	}

	@Test
	public void settingsPanelKeepsItsChoices() {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		StartActivity start = (StartActivity) AppRun.launch();
		MediaPlayer music = playing(players);
		AppRun.tap(start.SetImage);
		// SetImage puts mySettng into FrameLayout_bg.
		assertSame(start.FrameLayout_bg, start.mySettng.getParent());

		// Dragging from 80% to 20% of the bar must save a MediaPlayer value between 0 and 50. The
		// player's left volume is that value over 100, so 30 gives 0.3.
		drag(start.mySettng.findViewById(R.id.SeekBarYinYue), 0.8f, 0.2f);
		int volume = prefs().getInt("MediaPlayer", 50);
		assertTrue("" + volume, volume > 0 && volume < 50);
		assertEquals(volume / 100f, shadowOf(music).getLeftVolume(), 0.01f);

		// Dragging from 50% to 90% saves LightNum above 50, and the window's screenBrightness
		// becomes LightNum over 100.
		drag(start.mySettng.findViewById(R.id.SeekBarLight), 0.5f, 0.9f);
		int light = prefs().getInt("LightNum", 50);
		assertTrue("" + light, light > 50);
		assertEquals(light / 100f, start.getWindow().getAttributes().screenBrightness, 0.01f);

		// Dragging from 50% to 10% lowers SoundPool below the 50 read as default.
		drag(start.mySettng.findViewById(R.id.SeekBarYinXiao), 0.5f, 0.1f);
		assertTrue(prefs().getInt("SoundPool", 50) < 50);

		// AnimaImage turns GiftAnimaMark on, and SilenceImage mutes the music as SoundImage does.
		AppRun.tap(start.mySettng.findViewById(R.id.AnimaImage));
		assertTrue(prefs().getBoolean("GiftAnimaMark", false));
		AppRun.tap(start.mySettng.findViewById(R.id.SilenceImage));
		AppRun.runFor(100);
		assertTrue(prefs().getBoolean("MuteSoundPool", false));
		assertEquals(0f, shadowOf(music).getLeftVolume(), 0.001f);

		// Back with the panel open only removes the panel: no quit dialog shows, and SoundImage
		// reflects the mute chosen inside it.
		AppRun.back(start);
		assertNull(start.mySettng.getParent());
		assertFalse(ShadowDialog.getLatestDialog() instanceof WM_Dialog);
		assertSame(start.SoundFalseBitmap1, ((BitmapDrawable) start.SoundImage.getDrawable()).getBitmap());
	}

	@Test
	public void quitStopsTheMusicAndFinishes() {
		StartActivity start = (StartActivity) AppRun.launch();
		// Back on the bare start screen brings up a WM_Dialog that asks about quitting.
		AppRun.back(start);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof WM_Dialog);
		assertTrue(ask.isShowing());
		assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("[确定退出游戏？]"));
		// The view with id 111 and the OK button share a parent; OK is that parent's child at
		// index 1.
		View no = ask.findViewById(111);
		View ok = ((ViewGroup) no.getParent()).getChildAt(1);
		// Tapping OK stops BgMusicService, finishes the activity, and leaves ShadowProcess
		// recording that this process was killed.
		assertNotNull(AppRun.service(BgMusicService.class));
		AppRun.tap(ok);
		AppRun.runFor(100);
		assertNull(AppRun.service(BgMusicService.class));
		assertTrue(start.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/** The helpers below are used by the tests above. */
	/** From the start, logs in with remember (or auto-login) on, and runs until the hall shows. */
	static void loginRemembering(String account, String password, boolean auto) {
		// The account is added only when absent; an existing one is used with the password it
		// already has.
		if (GameServer.start().account(account) == null) {
			GameServer.start().addAccount(account, password);
		}
		StartActivity start = loginPanel();
		start.AccountEditText_Account.setText(account);
		start.PassWordEditText.setText(password);
		// With auto on, only AutoLandImage is tapped, and autoLoginOnTheNextStart shows that this
		// also sets RememberPassword.
		AppRun.tap(auto ? start.AutoLandImage : start.RememberImage);
		AppRun.tap(start.StartLandImage);
		// Up to 20000 ms are allowed for the login to reach GameHallActivity.
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
	}

	/** From the start, logs in on the phone tab (with auto-login when asked), and runs until the hall shows. */
	static GameHallActivity loginByPhone(String account, String password, String phone, boolean auto) {
		GameServer server = GameServer.start();
		if (server.account(account) == null) {
			// The phone number is set only when the account is new here.
			server.addAccount(account, password).phone = phone;
		}
		StartActivity start = loginPanel();
		// ImageViewMobileLand switches to the phone tab, whose AccountEditText_moble must be
		// visible before the number is typed.
		AppRun.tap(start.ImageViewMobileLand);
		assertEquals(View.VISIBLE, start.AccountEditText_moble.getVisibility());
		start.AccountEditText_moble.setText(phone);
		start.PassWordEditText.setText(password);
		if (auto) {
			AppRun.tap(start.AutoLandImage);
		}
		// The log is cleared right before the tap, so callers can check this login's requests.
		server.clearRequests();
		AppRun.tap(start.StartLandImage);
		return (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
	}

	/** A new start from the launcher that the saved login takes to the hall by itself. */
	static GameHallActivity startAgainToTheHall() {
		Application app = RuntimeEnvironment.getApplication();
		// Starts with the package's launch intent, as the launcher would. Nothing is tapped
		// afterwards, so only the saved auto-login can reach the hall.
		AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
	}

	/** Whether a thread waits for the object's lock, as a stand-in's thread does once a client has connected. */
	static boolean waitedFor(Object lock) {
		// Builds the lock name in the form ThreadInfo.getLockName reports it: the class name, '@',
		// then the identity hash in hex.
		String name = lock.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(lock));
		// dumpAllThreads(false, false) leaves out monitor and synchronizer details; getLockName
		// still names the lock a thread is blocked on.
		for (ThreadInfo t : ManagementFactory.getThreadMXBean().dumpAllThreads(false, false)) {
			// BLOCKED means a thread is waiting to enter a synchronized block on this very object.
			if (t.getThreadState() == Thread.State.BLOCKED && name.equals(t.getLockName())) {
				return true;
			}
		}
		return false;
	}

	/** Opens the saved-account list and returns its first row. */
	static View openAccountList(StartActivity start) {
		AppRun.tap(start.SelectAccountImage);
		ListView list = start.myAccountsRelativeLayout.myAccountListView;
		// The popup must show first, then 300 ms lets the list lay out. The first row is returned
		// only once it has a width, so a tap can land on it.
		AppRun.runUntil("the account list", () -> start.PopAccounts.isShowing(), 5000);
		AppRun.runFor(300);
		AppRun.runUntil("a row", () -> list.getChildCount() > 0 && list.getChildAt(0).getWidth() > 0, 5000);
		return list.getChildAt(0);
	}

	static int savedAccounts(String name) {
		SQLiteDatabase db = new DateDaseOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		// Counts the account rows whose usename matches. The cursor is closed by
		// try-with-resources, while the database stays open.
		try (Cursor c = db.rawQuery("select personid from account where usename=?", new String[] { name })) {
			return c.getCount();
		}
	}

	static SharedPreferences prefs() {
		// The setting_wlt file is where the tests read back every saved choice.
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
	}

	/** The background music: the media player that the music service started. */
	static MediaPlayer playing(List<MediaPlayer> players) {
		for (MediaPlayer p : players) {
			// The first player in STARTED state is taken. With none, an AssertionError reports how
			// many players were created.
			if (shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED) {
				return p;
			}
		}
		throw new AssertionError("no music playing among " + players.size());
	}

	/** A finger put down at one place of the view and lifted at another (fractions of its width). */
	static void drag(View v, float from, float to) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Touches run along the view's vertical middle in window coordinates. With a width of 400,
		// a drag from 0.8 to 0.2 goes down at +320, moves through +200 to +80, and lifts at +80.
		float y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		Activity a = AppRun.current.get();
		// All four events share down time t and are spaced 100 ms apart. They go through the
		// activity's dispatchTouchEvent, so the view receives them as a real drag.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() * from, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, at[0] + v.getWidth() * (from + to) / 2, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, at[0] + v.getWidth() * to, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, at[0] + v.getWidth() * to, y, 0));
		// 100 ms lets the seek bar's listeners save and apply the value.
		AppRun.runFor(100);
	}

	static StartActivity loginPanel() {
		// Same path as launcherReachesLoginPanel, without its checks.
		StartActivity start = (StartActivity) AppRun.launch();
		AppRun.tap(start.LandImage);
		AppRun.runUntil("the login panel", () -> start.LinearLayoutLandBg.getVisibility() == View.VISIBLE, 5000);
		return start;
	}

	static List<String> toasts() {
		List<String> out = new ArrayList<>();
		// Each toast shown so far is turned into its bracketed texts, in the order shown.
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			out.add(AppRun.texts(t.getView()));
		}
		return out;
	}
}
