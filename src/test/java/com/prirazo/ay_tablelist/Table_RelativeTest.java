/*
 * Robolectric tests that drive the table list inside GameHallActivity after a real login through
 * AppRun. Each test calls enterRoom, which taps the first room row's arrow and waits until the
 * list is showing with its first cell laid out. The tests set up the GameServer stub before or
 * after entering: they seat bots, lock tables or clear the request log. They then tap head views
 * found through cell and head. Checks cover the requests the stub recorded, the seat it gave the
 * account, dialogs, toasts and the View_mark screen code. Locks on table 3 are undone in finally
 * blocks.
 */
package com.prirazo.ay_tablelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prirazo.AppRun;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;

import stubs.GameServer;

/** The table-list jobs (Table_Relative inside GameHallActivity), each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Table_RelativeTest {
	/**
	 * Both arrays are indexed by chair 0..3 in the order top, right, bottom, left, so HEAD[1] and
	 * NICK[1] are the right-hand seat's views.
	 */
	static final int[] HEAD = { R.id.UserTopHead, R.id.UserRightHead, R.id.UserBottomHead, R.id.UserLeftHead };
	static final int[] NICK = { R.id.UserTopNick, R.id.UserRightNick, R.id.UserBottomNick, R.id.UserLeftNick };

	@Test
	public void scrollingLoadsThePlayersInView() {
		// The bot sits at table 8 (0-based, so the ninth table), chair 1, before the room is
		// entered, so the server already holds it when the list loads.
		GameServer.Account far = GameServer.start().seatBot(8, 1);
		GameHallActivity hall = enterRoom("tl_load01");
		Table_Relative tables = GameHallActivity.myTable_Relative;
		// cell(tables, 8) must already be a grid child here, or findViewById would be called on
		// null.
		TextView nineRight = (TextView) cell(tables, 8).findViewById(NICK[1]);
		// A single space is the nick text of a seat whose player has not been loaded yet.
		assertEquals(" ", nineRight.getText().toString());
		// Clearing the log makes get(0) below the first request that the scroll caused, not one
		// sent while logging in or entering.
		GameServer.start().clearRequests();

		// a finger pushes the list up and lets go; when it stops, the lower tables are in view
		drag(hall, tables.myTableList, 0.95f, 0.05f);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		assertTrue(AppRun.texts(waiting.getWindow().getDecorView()).contains("[正在请求玩家信息...]"));
		// The waiting dialog closing is taken as the sign that the player reply was handled; the
		// wait gives up after 10000 ms.
		AppRun.runUntil("the players in view", () -> !waiting.isShowing(), 10000);

		assertEquals("530/111", GameServer.start().requests().get(0));
		// The 300 ms let the list settle before its position is read; a first visible position of
		// 3 or more means the drag moved it at least three rows.
		AppRun.runFor(300);
		assertTrue(tables.myTableList.getFirstVisiblePosition() >= 3);
		assertEquals(far.nick, ((TextView) cell(tables, 8).findViewById(NICK[1])).getText().toString());
	}

	@Test
	public void sittingAtAnEmptySeatOpensTheGame() {
		GameHallActivity hall = enterRoom("tl_sit01");
		// No bot is seated at table 4, so its top seat (chair 0) is empty.
		AppRun.tap(head(GameHallActivity.myTable_Relative, 4, 0));
		// Both conditions are polled together: View_mark 3 and a game view object mark the game
		// screen.
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
		assertTrue(GameServer.start().requests().contains("530/104"));
		GameServer.Account me = GameServer.start().account("tl_sit01");
		assertEquals(4, me.table);
		assertEquals(0, me.chair);
		// The table list's RelativeLayoutBg view is gone from the window once the game view has
		// replaced it.
		assertTrue(hall.getWindow().getDecorView().findViewById(R.id.RelativeLayoutBg) == null);
	}

	@Test
	public void sittingAtALockedTableAsksForItsPassword() {
		// The lock is set before entering, so tapping table 3 sees a locked table and opens the
		// password frame instead of sitting down.
		GameServer.start().lockTable(3, "8888");
		try {
			GameHallActivity hall = enterRoom("tl_lock01");
			Table_Relative tables = GameHallActivity.myTable_Relative;
			AppRun.tap(head(tables, 3, 0));
			PassEdit_Frame frame = tables.myPassEdit_Frame;
			assertTrue(tables.indexOfChild(frame) >= 0);

			// A wrong password is tried first, so the refusal path runs before the correct one.
			frame.WordEdit.setText("1234");
			AppRun.tap(frame.SureSprite);
			AppRun.runUntil("the refusal", () -> AppRun.dialog().contains("桌子密码错误，请重新输入"), 10000);
			Dialog refusal = ShadowDialog.getLatestDialog();
			assertTrue(AppRun.texts(refusal.getWindow().getDecorView()).contains("桌子密码错误，请重新输入"));
			assertTrue(GameServer.start().requests().contains("530/112"));
			refusal.dismiss();

			frame.WordEdit.setText("8888");
			AppRun.tap(frame.SureSprite);
			AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
			assertEquals(3, GameServer.start().account("tl_lock01").table);
		} finally {
			// Passing null unlocks table 3 even when an assertion failed, so the lock is not left
			// on the server for later use.
			GameServer.start().lockTable(3, null);
		}
	}

	@Test
	public void anEmptyTablePasswordIsRefused() {
		GameServer.start().lockTable(3, "8888");
		try {
			enterRoom("tl_lock02");
			Table_Relative tables = GameHallActivity.myTable_Relative;
			AppRun.tap(head(tables, 3, 0));
			// The log is cleared after the head tap, so the check below covers only what the OK
			// tap sends.
			GameServer.start().clearRequests();
			// WordEdit is never filled here, so the OK tap submits an empty password.
			AppRun.tap(tables.myPassEdit_Frame.SureSprite);
			AppRun.runFor(300);
			assertTrue(AppRun.toasts().contains("[密码不能为空，请输入密码]"));
			// No password request went out and View_mark is still 2, so the client refused the
			// empty input itself and stayed on the table list.
			assertFalse(GameServer.start().requests().contains("530/112"));
			assertEquals(2, GameHallActivity.View_mark);
		} finally {
			GameServer.start().lockTable(3, null);
		}
	}

	@Test
	public void quickJoinSeatsThePlayer() {
		enterRoom("tl_quick01");
		AppRun.tap(GameHallActivity.myTable_Relative.quickStartIamge);
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
		assertTrue(GameServer.start().requests().contains("530/107"));
		// The server picks the table in a quick join, so any seated table index (0 or more) is
		// accepted.
		assertTrue(GameServer.start().account("tl_quick01").table >= 0);
	}

	@Test
	public void tappingASeatedPlayerShowsThem() {
		// Chair 1 is the right-hand seat, the one head(tables, 0, 1) taps below.
		GameServer.Account bot = GameServer.start().seatBot(0, 1);
		enterRoom("tl_see01");
		Table_Relative tables = GameHallActivity.myTable_Relative;
		AppRun.tap(head(tables, 0, 1));
		UserInfor_Relative infor = tables.myUserInfor_Relative;
		assertTrue(tables.indexOfChild(infor) >= 0);
		// Runs of whitespace, including non-breaking spaces, collapse to one space, so the check
		// does not depend on how labels and values are spaced.
		String shown = AppRun.texts(infor).replaceAll("[\\s\u00a0]+", " ");
		assertTrue(shown, shown.contains("[昵称 " + bot.nick + "][积分 " + bot.score + "][酷豆 " + bot.kuDou + "]"));
	}

	@Test
	public void leavingTheRoomClosesItsConnection() {
		GameHallActivity hall = enterRoom("tl_leave01");
		Table_Relative tables = GameHallActivity.myTable_Relative;
		long me = GameServer.start().account("tl_leave01").id;
		// The room connection is confirmed first, so its closing at the end is a real change.
		assertTrue(GameServer.start().inRoom(me));

		AppRun.back(hall);
		Dialog_TableList ask = tables.myLeave_layer;
		assertTrue(tables.indexOfChild(ask) >= 0);
		assertTrue(AppRun.texts(ask).contains("[确认要离开游戏房间吗？]"));
		// Cancel must remove the dialog from the list again (index -1) without leaving the room.
		AppRun.tap(ask.Cannel);
		assertEquals(-1, tables.indexOfChild(ask));

		AppRun.tap(tables.backImage);
		assertTrue(tables.indexOfChild(ask) >= 0);
		AppRun.tap(ask.SureSprite);
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 5000);
		assertNotNull(hall.findViewById(R.id.roomtype_xinshou));
		// The connection is waited for separately because it may close after the hall is already
		// shown.
		AppRun.runUntil("the room connection closed", () -> !GameServer.start().inRoom(me), 5000);
	}

	// ------------------------------------------------------------------ steps

	/** Logs in and enters the first 新手场 room's table list through the row's arrow. */
	public static GameHallActivity enterRoom(String account) {
		// The password matches the one GiftTest.holding gives to the accounts it creates.
		GameHallActivity hall = (GameHallActivity) AppRun.login(account, "pass1234", true);
		AppRun.tap(hall.findViewById(R.id.RightFront));
		// All four conditions must hold. View_mark is 2, the table list exists, it is the view
		// with id RelativeLayoutBg, and its first cell is laid out, so cell and head work at once.
		AppRun.runUntil("the table list", () -> GameHallActivity.View_mark == 2 && GameHallActivity.myTable_Relative != null
				&& hall.findViewById(R.id.RelativeLayoutBg) == GameHallActivity.myTable_Relative && cell(GameHallActivity.myTable_Relative, 0) != null,
				10000);
		AppRun.runFor(300);
		return hall;
	}

	/** The grid cell that shows the table (0-based), or null when it is not in view. */
	public static View cell(Table_Relative tables, int table) {
		GridView_tableList grid = tables.myTableList;
		// Grid children cover only visible tables, so the child index is the table minus the first
		// visible position; for example, table 8 with first visible 3 is child 5.
		int i = table - grid.getFirstVisiblePosition();
		return i >= 0 && i < grid.getChildCount() ? grid.getChildAt(i) : null;
	}

	public static View head(Table_Relative tables, int table, int chair) {
		// Throws NullPointerException when the table is not in view, because cell then returns
		// null.
		return cell(tables, table).findViewById(HEAD[chair]);
	}

	/**
	 * A finger drags over the view at its horizontal middle, from one fraction of its height to
	 * another, slowly enough that the list stops where the finger lets go.
	 */
	static void drag(GameHallActivity hall, View v, float from, float to) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Touches go down the middle of the view's width, in window coordinates.
		float x = at[0] + v.getWidth() / 2f;
		long t0 = SystemClock.uptimeMillis(), t = t0;
		hall.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_DOWN, x, at[1] + v.getHeight() * from, 0));
		// There are twenty moves, each after 20 ms of idle time, so the finger travels for about
		// 400 ms; move 10 of a 0.95 to 0.05 drag is at 0.5 of the height.
		for (int i = 1; i <= 20; i++) {
			ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
			t = SystemClock.uptimeMillis();
			hall.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_MOVE, x, at[1] + v.getHeight() * (from + (to - from) * i / 20), 0));
		}
		// Holding still for 300 ms before the last move and the lift brings the release speed near
		// zero, so the list does not fling past where the finger stops.
		ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
		t = SystemClock.uptimeMillis();
		hall.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_MOVE, x, at[1] + v.getHeight() * to, 0));
		hall.dispatchTouchEvent(MotionEvent.obtain(t0, t, MotionEvent.ACTION_UP, x, at[1] + v.getHeight() * to, 0));
	}
}
