/*
 * Exercises the game hall from a fresh login under Robolectric. Each test logs in an account
 * through AppRun, taps the hall's views, and waits on the static state GameHallActivity keeps:
 * View_mark (1 hall, 2 table list, 3 game, as these tests use it), RoomType and the current room.
 * GameServer's requests() log, with entries such as 520/101, shows which calls went out. Setting
 * an account's token there makes the session stale. roomRow, showPage and swipe work the room
 * pager, and field reads private members by reflection.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.prirazo.AppRun;
import com.prirazo.diyView.ScrollLayout;

import stubs.GameServer;

/** The hall's jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameHallActivityTest {

	@Test
	public void browseRoomsByTabsAndSwipe() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall01", "pass1234");
		ScrollLayout pages = hall.findViewById(R.id.ScrollLayout_roomList);
		assertEquals(0, pages.getCurScreen());
		// The 高手 tab scrolls the pager to page 1 and sets RoomType 2; here RoomType is always the
		// page plus one.
		AppRun.tap(hall.findViewById(R.id.roomtype_gaoshou));
		showPage(pages, 1);
		assertEquals(2, GameHallActivity.RoomType);
		// A drag of -400, leftwards, moves on to page 2; +400 later comes back to page 1.
		swipe(hall, pages, -400);
		showPage(pages, 2);
		assertEquals(3, GameHallActivity.RoomType);
		ListView kuDou = (ListView) pages.getChildAt(2);
		View row = kuDou.getChildAt(0);
		assertEquals("[酷豆场    ]", AppRun.texts(row));
		// a few players online of 200 shows the lowest level
		assertSame(hall.myHall_Frame.starText4, row.findViewById(R.id.PeoplePer).getBackground());
		swipe(hall, pages, 400);
		showPage(pages, 1);
		assertEquals(2, GameHallActivity.RoomType);
	}

	@Test
	public void roomArrowOpensTableList() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall02", "pass1234");
		// The arrow opens the table list rather than a seat; the wait also needs myTable_Relative
		// built, which then is the content root's first child.
		AppRun.tap(roomRow(hall, 0).findViewById(R.id.RightFront));
		AppRun.runUntil("the table list", () -> GameHallActivity.View_mark == 2 && GameHallActivity.myTable_Relative != null, 10000);
		assertTrue(GameServer.start().requests().contains("520/101"));
		assertSame(GameHallActivity.myTable_Relative, ((ViewGroup) hall.findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void roomRowSitsStraightIntoGame() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall03", "pass1234");
		// Tapping the row's body instead seats the player at once, going straight to View_mark 3
		// and the game view.
		AppRun.tap(roomRow(hall, 0).findViewById(R.id.RelativeLayoutBg));
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
		assertSame(GameHallActivity.myGameView_TorvaLix, ((ViewGroup) hall.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(GameServer.start().requests().contains("101/1"));
	}

	@Test
	public void roomLoginRefusedShowsItsText() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall04", "pass1234");
		// the account has logged in again elsewhere, so this session's token is stale
		GameServer.start().account("hall04").token = "elsewhere";
		// With the stale token the room login is refused: the toast shows, View_mark stays 1 and
		// the hall frame remains.
		AppRun.tap(roomRow(hall, 0).findViewById(R.id.RightFront));
		AppRun.runUntil("the refusal", () -> AppRun.toasts().contains("房间登录验证失败，请重新登录"), 10000);
		assertEquals(1, GameHallActivity.View_mark);
		assertNotNull(hall.myHall_Frame);
	}

	@Test
	public void lockedRoomIsResumed() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall09", "pass1234");
		GameServer.Account me = GameServer.start().account("hall09");
		AppRun.tap(roomRow(hall, 0).findViewById(R.id.RelativeLayoutBg));
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
		// Ready sits in the private myHead_Infor object, so field is applied twice; the test then
		// waits for the server to put the player's status at 5.
		AppRun.tap((View) field(field(GameHallActivity.myGameView_TorvaLix, "myHead_Infor"), "Ready"));
		AppRun.runUntil("the hand", () -> me.status == 5, 10000);
		// the link breaks during the hand: the player is held in that room
		GameServer.start().dropConnection(me.id, true);
		// The break brings the hall back with a dialog about the lost link, which is dismissed
		// before any tab is tapped.
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1 && AppRun.dialog().contains("连接中断"), 10000);
		AppRun.tapDialogOk();
		AppRun.tap(hall.findViewById(R.id.roomtype_gaoshou));
		showPage(hall.findViewById(R.id.ScrollLayout_roomList), 1);
		// Picking a room on the 高手 page raises the lock prompt naming the 新手场 room the player is
		// held in; confirming enters that room, the first of mGameRoomXinShouList, and the
		// server's lockPort is then 0.
		AppRun.tap(roomRow(hall, 0).findViewById(R.id.RelativeLayoutBg));
		AppRun.runUntil("the lock", () -> AppRun.dialog().contains("是否自动进入本房间"), 10000);
		assertTrue(AppRun.dialog().contains("您已经进入【新手场>新手场】"));
		AppRun.tapDialogOk();
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null, 10000);
		assertSame(GameHallActivity.mGameRoomXinShouList.get(0), GameHallActivity.myGameRoom);
		assertEquals(0, me.lockPort);
	}

	@Test
	public void hallButtonsOpenTheirScreens() {
		Activity hall = AppRun.login("hall05", "pass1234");
		// buttons and screens pair up by index.
		int[] buttons = { R.id.inform, R.id.charge, R.id.shore, R.id.help, R.id.headImage };
		Class<?>[] screens = { InformActivity.class, ChargeActivity.class, ShoreActivity.class, HelpActivity.class,
				UserInforActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			Class<?> screen = screens[i];
			AppRun.tap(hall.findViewById(buttons[i]));
			Activity shown = AppRun.runUntil(screen.getSimpleName(), () -> screen.isInstance(AppRun.current.get()), 10000);
			// Each screen finishes the hall, so after Back the loop waits for a new
			// GameHallActivity and taps on that one next.
			assertTrue(hall.isFinishing());
			AppRun.back(shown);
			hall = AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
		}
	}

	@Test
	public void safeBoxOpensForAMember() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall06", "pass1234");
		AppRun.tap(hall.findViewById(R.id.saveImage));
		AppRun.runUntil("the safe box", () -> AppRun.current.get() instanceof SaveBoxActivity, 10000);
		// 503/103 in the log shows the safe box was asked for before it opened.
		assertTrue(GameServer.start().requests().contains("503/103"));
	}

	@Test
	public void safeBoxRefusedShowsTheReason() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("hall07", "pass1234");
		// the account has logged in again elsewhere, so this session's token is stale
		GameServer.start().account("hall07").token = "elsewhere";
		AppRun.tap(hall.findViewById(R.id.saveImage));
		AppRun.runUntil("the refusal", () -> AppRun.dialog().contains("身份验证失败，请重新登录"), 10000);
		// Runs 300 more so that a late switch of screen would show up; the hall must still be
		// current.
		AppRun.runFor(300);
		assertSame(hall, AppRun.current.get());
	}

	@Test
	public void safeBoxOffersAVisitorRegistration() {
		Activity start = AppRun.launch();
		AppRun.tap(start.findViewById(R.id.VisitorImage));
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		// Clearing the visitor login's requests leaves only what the safe-box tap sends for the
		// final check.
		GameServer.start().clearRequests();
		AppRun.tap(hall.findViewById(R.id.saveImage));
		// The registration prompt is checked straight after the tap with no wait, and OK leads to
		// RegisterActivity with SelfComeMark 3 without any safe-box request.
		assertTrue(AppRun.dialog().contains("请转为正式帐号"));
		AppRun.tapDialogOk();
		Activity register = AppRun.runUntil("registration", () -> AppRun.current.get() instanceof RegisterActivity, 10000);
		assertEquals(3, register.getIntent().getIntExtra("SelfComeMark", 0));
		assertTrue(!GameServer.start().requests().contains("503/103"));
	}

	@Test
	public void logOutByBackImageAndBackKey() {
		Activity hall = AppRun.login("hall08", "pass1234");
		AppRun.tap(hall.findViewById(R.id.backLand));
		Activity start = AppRun.runUntil("the login screen", () -> AppRun.current.get() instanceof StartActivity, 10000);
		// Logging out through the back image reaches StartActivity without the AutoLand extra set.
		assertTrue(!start.getIntent().getBooleanExtra("AutoLand", false));
		GameHallActivity hall2 = (GameHallActivity) AppRun.login("hall08", "pass1234");
		AppRun.tap(hall2.findViewById(R.id.setting));
		assertTrue(hall2.myHall_Frame.getSetIsTop());
		// The first Back only closes the settings panel that R.id.setting opened and keeps the
		// hall; the second logs out like the back image.
		AppRun.back(hall2);
		assertTrue(!hall2.myHall_Frame.getSetIsTop());
		assertSame(hall2, AppRun.current.get());
		AppRun.back(hall2);
		start = AppRun.runUntil("the login screen", () -> AppRun.current.get() instanceof StartActivity, 10000);
		assertTrue(!start.getIntent().getBooleanExtra("AutoLand", false));
	}

	/** A field of the object, as the code holds it. */
	static Object field(Object o, String name) {
		try {
			// getDeclaredField sees only fields declared by the object's own runtime class, not
			// inherited ones; any reflection failure becomes an AssertionError carrying the cause.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Row i of the first room list, once laid out. */
	static View roomRow(GameHallActivity hall, int i) {
		ScrollLayout pages = hall.findViewById(R.id.ScrollLayout_roomList);
		// Uses the list on the pager's current page, so after a tab change call it once showPage
		// has settled; rows exist only after layout, hence the wait of up to 5000.
		ListView list = (ListView) pages.getChildAt(pages.getCurScreen());
		AppRun.runUntil("the room rows", () -> list.getChildCount() > i, 5000);
		return list.getChildAt(i);
	}

	/** Lets frames be drawn, as the screen does, until the pages have come to rest on the page. */
	static void showPage(ScrollLayout pages, int page) {
		View root = pages.getRootView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		android.widget.Scroller slide = (android.widget.Scroller) field(pages, "mScroller");
		AppRun.runUntil("page " + page, () -> {
			// Drawing the root gives the pager its computeScroll calls, which advance the
			// Scroller; each poll draws one frame into a scratch bitmap the size of the root.
			root.draw(new Canvas(screen));
			return slide.isFinished();
		}, 8000);
		// At rest scrollX is a whole number of page widths: page 2 of 800-pixel pages sits at
		// 1600.
		assertEquals(page * pages.getWidth(), pages.getScrollX());
		assertEquals(page, pages.getCurScreen());
	}

	/** A finger drag across the middle of the view, dx pixels to the right (negative: left). */
	static void swipe(Activity a, View v, float dx) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Starting dx/2 before the centre and ending dx/2 past it keeps the drag centred: with dx
		// -400 it runs from centre + 200 to centre - 200.
		float x = at[0] + v.getWidth() / 2f - dx / 2, y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves 30 ms apart, each a tenth of dx further on, then the up at 330 ms, spread the
		// drag evenly over time.
		for (int i = 1; i <= 10; i++) {
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
		}
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x + dx, y, 0));
	}
}
