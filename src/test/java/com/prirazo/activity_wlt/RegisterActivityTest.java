/*
 * Exercises registration from the start screen and from a visitor's profile. The tests type into
 * the real fields and wait for the account and nick checks the screen makes against GameServer.
 * They then submit and check the hall, the GameServer account and the saved setting_wlt
 * preferences. Refusals are checked through press and toastShows, which step the main looper one
 * message at a time so a toast is read before a later message replaces it. The terms overlay, the
 * sex choice and the back paths are covered too.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.prirazo.AppRun;

import stubs.GameServer;

/** The registration screen's jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RegisterActivityTest {

	@Test
	public void registerFromStartScreen() {
		RegisterActivity reg = openFromStart();
		// The '#' is dropped as it is typed and a toast names the allowed characters.
		type(reg.accountEdit, "reg#user1");
		assertEquals("reguser1", reg.accountEdit.getText().toString());
		assertTrue(AppRun.toast().contains("帐号只能由数字,字母或下划线组成"));
		// typed amid the others, only the character that is not allowed goes
		reg.accountEdit.setSelection(3);
		reg.accountEdit.getText().replace(3, 3, "#");
		assertEquals("reguser1", reg.accountEdit.getText().toString());
		// Each field's check is awaited only after the next field has been tapped through type.
		type(reg.nickEdit, "注册玩家");
		AppRun.runUntil("the account check", () -> shows(reg.accountEdit_hint, reg.HintTrueBmp), 10000);
		// On success the hint text stays hidden and only the hint image changes.
		assertEquals(View.INVISIBLE, reg.accountText_hint.getVisibility());
		type(reg.setwordEdit, "abc12345");
		AppRun.runUntil("the nick check", () -> shows(reg.nickEdit_hint, reg.HintTrueBmp), 10000);
		type(reg.surewordEdit, "abc12345");
		// The password hint is set at once, with no wait, by the time the confirm field is tapped.
		assertTrue(shows(reg.setwordEdit_hint, reg.HintTrueBmp));
		// the checks' sockets close quietly after their answers
		AppRun.runFor(300);
		// The toast text is the failure message, so a failure shows what was toasted.
		assertFalse(AppRun.toast(), AppRun.toast().contains("与服务器连接中断"));
		AppRun.tap(reg.Register_button);
		// This gets 20 seconds, since registering is followed by entering the hall.
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall",
				() -> AppRun.current.get() instanceof GameHallActivity, 20000);
		assertTrue(AppRun.texts(hall.getWindow().getDecorView()).contains("[注册玩家]"));
		GameServer.Account a = GameServer.start().account("reguser1");
		assertEquals("注册玩家", a.nick);
		// The server stores the MD5 of the password; lowercasing makes the hex case irrelevant.
		assertEquals(GameServer.md5("abc12345"), a.pwd.toLowerCase());
		SharedPreferences prefs = hall.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		// After registering, the account and the plain password are kept in setting_wlt for later
		// logins.
		assertEquals("reguser1", prefs.getString("AccountAll", ""));
		assertEquals("abc12345", prefs.getString("Password", ""));
	}

	@Test
	public void takenNameShowsServersReason() {
		// The name is added first, so the screen's account check reports it as taken.
		GameServer.start().addAccount("takenname", "pass1234");
		RegisterActivity reg = openFromStart();
		type(reg.accountEdit, "takenname");
		type(reg.nickEdit, "另一个玩家");
		AppRun.runUntil("the account check", () -> shows(reg.accountEdit_hint, reg.HintFalseBmp), 10000);
		assertEquals(View.VISIBLE, reg.accountText_hint.getVisibility());
		assertEquals("该帐号已被注册", reg.accountText_hint.getText().toString());
		type(reg.setwordEdit, "qwe54321");
		type(reg.surewordEdit, "qwe54321");
		// press rather than tap leaves the looper to toastShows, which catches the refusal toast
		// before a later message refills the shared toast.
		press(reg.Register_button);
		toastShows("该帐号已被注册，请换一个帐号");
		// A new account's registration is recorded as 501/7; the visitor conversion below is
		// 501/8.
		assertTrue(GameServer.start().requests().contains("501/7"));
		assertSame(reg, AppRun.current.get());
	}

	@Test
	public void passwordsThatDifferAreRefused() {
		RegisterActivity reg = openFromStart();
		type(reg.accountEdit, "differ01");
		type(reg.nickEdit, "differnick");
		type(reg.setwordEdit, "abc12345");
		type(reg.surewordEdit, "abc12399");
		// Tapping the first password field moves focus off the confirm field, and then the
		// mismatch hint shows.
		AppRun.tap(reg.setwordEdit);
		assertEquals("两次输入的密码不一样，请从新输入", reg.surewordText_hint.getText().toString());
		assertTrue(shows(reg.surewordEdit_hint, reg.HintFalseBmp));
		// Clearing first means the check below sees only requests sent after the tap.
		GameServer.start().clearRequests();
		AppRun.tap(reg.Register_button);
		assertTrue(AppRun.toast().contains("两次输入的密码不一致，请重新输入"));
		AppRun.runFor(500);
		assertFalse(GameServer.start().requests().contains("501/7"));
	}

	@Test
	public void pickSex() {
		RegisterActivity reg = openFromStart();
		SharedPreferences prefs = reg.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		// The screen stores sex 0 on opening; the default of -1 tells a stored 0 from a missing
		// key.
		assertEquals(0, prefs.getInt("RegisterSex", -1));
		assertTrue(shows(reg.manImage, reg.manTrueBmp));
		AppRun.tap(reg.WomanImage);
		assertEquals(1, prefs.getInt("RegisterSex", -1));
		assertTrue(shows(reg.WomanImage, reg.WomanTrueBmp));
		assertTrue(shows(reg.manImage, reg.manFalseBmp));
		AppRun.tap(reg.manImage);
		assertEquals(0, prefs.getInt("RegisterSex", -1));
		assertTrue(shows(reg.manImage, reg.manTrueBmp));
	}

	@Test
	public void readTheTerms() {
		RegisterActivity reg = openFromStart();
		AppRun.tap(reg.UserSheet_button);
		// The terms overlay is added to FrameLayout_bg as a child, and closing it removes it while
		// the form layer myFrameLayout_bg_in stays.
		assertTrue(reg.FrameLayout_bg.indexOfChild(reg.UserSheet_bg_out) >= 0);
		assertTrue(reg.UserSheet_content.getText().toString().contains("1.阅读特别提示"));
		AppRun.tap(reg.UserSheet_close);
		assertEquals(-1, reg.FrameLayout_bg.indexOfChild(reg.UserSheet_bg_out));
		assertTrue(reg.FrameLayout_bg.indexOfChild(reg.myFrameLayout_bg_in) >= 0);
		AppRun.tap(reg.UserSheet_button);
		// Back with the terms open closes them instead of leaving the screen.
		AppRun.back(reg);
		assertEquals(-1, reg.FrameLayout_bg.indexOfChild(reg.UserSheet_bg_out));
		assertSame(reg, AppRun.current.get());
	}

	@Test
	public void backReturnsToStartScreen() {
		RegisterActivity reg = openFromStart();
		// Both the screen's back button and the device back return to the start screen.
		AppRun.tap(reg.back_button);
		AppRun.runUntil("the login screen", () -> AppRun.current.get() instanceof StartActivity, 10000);
		reg = openFromStart();
		AppRun.back(reg);
		AppRun.runUntil("the login screen", () -> AppRun.current.get() instanceof StartActivity, 10000);
	}

	@Test
	public void visitorBecomesAccountFromProfile() {
		StartActivity start = (StartActivity) AppRun.launch();
		AppRun.tap(start.VisitorImage);
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall",
				() -> AppRun.current.get() instanceof GameHallActivity, 20000);
		// The visitor's id is read on entering the hall, so the converted account can later be
		// shown to keep it.
		long visitorId = com.prirazo.others.UserInformation.userID;
		AppRun.tap(hall.findViewById(R.id.headImage));
		UserInforActivity infor = (UserInforActivity) AppRun.runUntil("the profile",
				() -> AppRun.current.get() instanceof UserInforActivity, 10000);
		AppRun.tap(infor.VisivorRegisterSprite);
		RegisterActivity reg = (RegisterActivity) AppRun.runUntil("the registration",
				() -> AppRun.current.get() instanceof RegisterActivity, 10000);
		GameServer.start().addAccount("visitortaken", "pass1234");
		type(reg.accountEdit, "visitortaken");
		type(reg.nickEdit, "转正玩家");
		type(reg.setwordEdit, "zxc13579");
		type(reg.surewordEdit, "zxc13579");
		press(reg.Register_button);
		toastShows("该帐号已被注册，请换一个帐号");
		assertTrue(GameServer.start().requests().contains("501/8"));
		assertSame(reg, AppRun.current.get());

		// Only the account field is retyped; type clears just its own field, so the nick and
		// passwords stay.
		type(reg.accountEdit, "visitorfull");
		AppRun.tap(reg.Register_button);
		hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		GameServer.Account a = GameServer.start().account("visitorfull");
		// Conversion keeps the visitor's id and clears the visitor flag instead of creating a new
		// account.
		assertEquals(visitorId, a.id);
		assertFalse(a.visitor);
		assertEquals("转正玩家", a.nick);
		SharedPreferences prefs = hall.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		// VisitorAccount becomes empty; the default "x" tells an empty value from a missing key.
		assertEquals("", prefs.getString("VisitorAccount", "x"));
		assertEquals("visitorfull", prefs.getString("AccountAll", ""));
		assertEquals("zxc13579", prefs.getString("Password", ""));
	}

	/** From the start, the start screen's register button. */
	private static RegisterActivity openFromStart() {
		StartActivity start = (StartActivity) AppRun.launch();
		AppRun.tap(start.RegisterImage);
		return (RegisterActivity) AppRun.runUntil("the registration",
				() -> AppRun.current.get() instanceof RegisterActivity, 10000);
	}

	/** Taps the field and types the text into it a key at a time, as a keyboard does. */
	private static void type(EditText edit, String text) {
		// The tap gives the field focus before clearing.
		AppRun.tap(edit);
		edit.getText().clear();
		for (char ch : text.toCharArray()) {
			// Each character replaces the selection, so it goes in at the cursor the way a key
			// press does.
			edit.getText().replace(edit.getSelectionStart(), edit.getSelectionEnd(), String.valueOf(ch));
		}
	}

	/**
	 * The check is identity on the bitmap object, and the view must also be visible.
	 */
	private static boolean shows(ImageView v, android.graphics.Bitmap b) {
		return v.getVisibility() == View.VISIBLE && v.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) v.getDrawable()).getBitmap() == b;
	}

	/** A tap as AppRun.tap makes it, but leaving the looper to toastShows. */
	private static void press(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Touches the view's centre in window coordinates: at (100, 200) with width 80 and height
		// 40, that is (140, 220).
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		AppRun.current.get().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down on the same spot, so the view takes it as a tap;
		// nothing here runs the looper.
		AppRun.current.get().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Runs the main looper a message at a time until a toast shows the text: the refusal's toast
	 * is the shared WToast, which the connection-closed message that follows may fill anew.
	 */
	private static void toastShows(String text) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 10000;
		// The toast is checked again after every single message, so a later message cannot refill
		// it unseen.
		while (!AppRun.toast().contains(text)) {
			// After 10 seconds it fails, giving the last toast and the server's requests.
			if (System.currentTimeMillis() > end) {
				fail("no toast " + text + "; last: " + AppRun.toast() + " " + GameServer.start().requests());
			}
			// When the looper is idle, the loop sleeps 5 ms so background threads can post their
			// answers.
			if (looper.isIdle()) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			} else {
				looper.runOneTask();
			}
		}
	}
}
