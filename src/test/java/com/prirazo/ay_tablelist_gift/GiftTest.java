/*
 * Robolectric tests of gifts: giving one from the table list and from the game view, the animation
 * each gift id starts, and using an owned item on oneself. holding resets an account's gift counts
 * on the GameServer stub, with index g (0..12) standing for gift 9301 + g, the same index NAME and
 * ANIMA use. Table-list tests reuse Table_RelativeTest.enterRoom and head. Private screen fields
 * are reached by reflection through field. animations gathers the class names of running
 * animations in a view tree, and frames steps the main looper in 16 ms frames until a condition
 * holds.
 */
package com.prirazo.ay_tablelist_gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.prirazo.AppRun;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.ay_tablelist.Table_Relative;
import com.prirazo.ay_tablelist.Table_RelativeTest;
import com.prirazo.others.CMD_GR_MB_Commodity;

import TorvaLix.aa_animation_gift.MLayer_gift_anima;
import stubs.GameServer;

/** The gift jobs: giving a gift at the table list and in game, the gift animations, using an own item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GiftTest {
	/** Gifts 9301..9313 as the notices name them. */
	static final String[] NAME = { "鲜花", "鸡蛋", "掌声", "香吻", "啤酒", "香烟", "钻戒", "轿车", "别墅", "砖头", "炸弹", "手雷", "导弹" };
	/** The animation classes of gifts 9301..9313 begin with these names. */
	static final String[] ANIMA = { "Flower", "Egg", "GuZhang", "Kiss", "PiJiu", "Smoke", "ZuanShi", "Car", "House", "Brick", "Bomb",
			"ShouLei", "Missile" };

	@Test
	public void aGiftGivenAtTheTableListReachesThePlayer() {
		// Chair 1 of table 0 is the right-hand seat that head(tables, 0, 1) taps.
		GameServer.Account bot = GameServer.start().seatBot(0, 1);
		// The account holds 2 of gift index 0 (鲜花, id 9301) and nothing else, so the flower is the
		// first cell of the panel.
		GameServer.Account me = holding("gf_table01", 0, 2);
		// The bot's charm is read before giving, so the gain of exactly 1 can be checked.
		long charm = bot.charm;
		Table_RelativeTest.enterRoom("gf_table01");
		Table_Relative tables = GameHallActivity.myTable_Relative;

		AppRun.tap(Table_RelativeTest.head(tables, 0, 1));
		// The give button is a field of the user-info view, which is itself a field of the table
		// list.
		AppRun.tap(field(field(tables, "myUserInfor_Relative"), "GiveGift_Sprite"));
		TableGift_Bg_Relative panel = field(tables, "myTableGift_Bg_Relative");
		assertTrue(tables.indexOfChild(panel) >= 0);
		// The gift page fills in later, so the test waits until it has children.
		AppRun.runUntil("the gift panel", () -> panel.myGameGift_Page_Relative_1.getChildCount() > 0, 5000);
		View flower = panel.myGameGift_Page_Relative_1.getChildAt(0);
		assertTrue(AppRun.texts(flower), AppRun.texts(flower).contains("[鲜花][数量：2]"));

		AppRun.tap(flower.findViewById(R.id.gift_use));
		assertTrue(AppRun.texts(panel).contains(bot.nick));
		AppRun.tap(panel.SureSprite);
		AppRun.runUntil("the gift notice", () -> AppRun.toasts().contains("[" + me.nick + "送给" + bot.nick + "1个鲜花]"), 10000);

		// After the gift, the recorded request list holds the give request. The server's count
		// drops from 2 to 1, the bot's charm rises by one, and the client's own map for id 9301
		// reads 1. The panel is also removed from the table list.
		assertTrue(GameServer.start().requests().contains("107/556"));
		assertEquals(1, me.gifts[0]);
		assertEquals(charm + 1, bot.charm);
		assertEquals(Long.valueOf(1), CMD_GR_MB_Commodity.myGiftMap.get(9301L));
		assertEquals(-1, tables.indexOfChild(panel));
		List<String> running = animations(field(tables, "myMLayer_gift_anima"));
		assertTrue(running.toString(), running.contains("FlowerGiftAnima"));
	}

	@Test
	public void withNoItemsAtAllThereIsNothingToGive() {
		GameServer.start().seatBot(0, 1);
		// With every count at 0, the give button opens the hint dialog instead of the gift panel.
		holding("gf_none01", 0, 0);
		Table_RelativeTest.enterRoom("gf_none01");
		Table_Relative tables = GameHallActivity.myTable_Relative;
		AppRun.tap(Table_RelativeTest.head(tables, 0, 1));
		AppRun.tap(field(field(tables, "myUserInfor_Relative"), "GiveGift_Sprite"));
		View hint = field(tables, "myDialog_layer");
		assertTrue(tables.indexOfChild(hint) >= 0);
		assertTrue(AppRun.texts(hint).contains("[很抱歉，您还没有物品，请游戏结束后到商城中购买。]"));
		assertEquals(-1, tables.indexOfChild(field(tables, "myTableGift_Bg_Relative")));
	}

	@Test
	public void aGiftTheServerNoLongerHoldsIsRefused() {
		GameServer.start().seatBot(0, 1);
		GameServer.Account me = holding("gf_gone01", 1, 1);
		Table_RelativeTest.enterRoom("gf_gone01");
		Table_Relative tables = GameHallActivity.myTable_Relative;
		// the egg was used up elsewhere since the room was entered
		me.gifts[1] = 0;
		// The log is cleared so that the exact one-item list can be checked after the refusal.
		GameServer.start().clearRequests();

		AppRun.tap(Table_RelativeTest.head(tables, 0, 1));
		AppRun.tap(field(field(tables, "myUserInfor_Relative"), "GiveGift_Sprite"));
		TableGift_Bg_Relative panel = field(tables, "myTableGift_Bg_Relative");
		AppRun.runUntil("the gift panel", () -> panel.myGameGift_Page_Relative_1.getChildCount() > 0, 5000);
		View egg = panel.myGameGift_Page_Relative_1.getChildAt(0);
		assertTrue(AppRun.texts(egg), AppRun.texts(egg).contains("[鸡蛋][数量：1]"));
		AppRun.tap(egg.findViewById(R.id.gift_use));
		AppRun.tap(panel.SureSprite);
		AppRun.runUntil("the refusal", () -> AppRun.toasts().contains("[您没有此道具，请到商城购买]"), 10000);

		// Only the give request was sent, the count stays 0, and no gift animation started.
		assertEquals(Arrays.asList("107/556"), GameServer.start().requests());
		assertEquals(0, me.gifts[1]);
		assertFalse(((MLayer_gift_anima) field(tables, "myMLayer_gift_anima")).AnimaPlaying);
	}

	@Test
	public void aGiftGivenInGameReachesThePlayer() {
		// The account holds 3 of gift index 2 (掌声), the applause used below.
		GameServer.Account me = holding("gf_game01", 2, 3);
		Table_RelativeTest.enterRoom("gf_game01");
		AppRun.tap(field(GameHallActivity.myTable_Relative, "quickStartIamge"));
		AppRun.runUntil("the game view", () -> GameHallActivity.myGameView_TorvaLix != null, 10000);
		View game = GameHallActivity.myGameView_TorvaLix;
		Object heads = field(game, "myHead_Infor");
		AppRun.runUntil("the player on the right", () -> (long) field(heads, "UserID_Right") != 0, 5000);
		// (me.chair + 1) % 4 is the chair after the player's own, wrapping around; for example,
		// chair 3 gives chair 0.
		GameServer.Account right = GameServer.start().seatBot(me.table, (me.chair + 1) % 4);
		long charm = right.charm;

		AppRun.tap(field(heads, "HeadRight"));
		View infor = field(game, "myUserInfor_Layer");
		assertTrue(AppRun.texts(infor), AppRun.texts(infor).contains(right.nick));
		AppRun.tap(field(infor, "GiveGift_Sprite"));
		ViewGroup panel = field(game, "myGameGift_Bg_Relative");
		ViewGroup page = field(panel, "myGameGift_Page_Relative_1");
		AppRun.runUntil("the gift panel", () -> page.getChildCount() > 0, 5000);
		View applause = page.getChildAt(0);
		// The pattern accepts either an ASCII or a full-width colon after 数量.
		assertTrue(AppRun.texts(applause), AppRun.texts(applause).matches(".*\\[数量[:：]3\\].*"));
		AppRun.tap(applause.findViewById(R.id.gift_use));
		assertTrue(AppRun.texts(panel).contains(right.nick));
		AppRun.tap(field(panel, "SureSprite"));
		String text = me.nick + "送给" + right.nick + "1个掌声";
		// In game the notice is looked for in the game view's own text, not in a toast.
		AppRun.runUntil("the gift notice", () -> AppRun.texts(game).contains(text), 10000);

		// The server count falls from 3 to 2 and the receiver's charm rises by one.
		assertEquals(2, me.gifts[2]);
		assertEquals(charm + 1, right.charm);
		List<String> running = animations(field(game, "myMLayer_gift_anima"));
		assertTrue(running.toString(), running.contains("GuZhangGiftAnima_self"));
	}

	@Test
	public void eachGiftIdStartsItsOwnAnimation() {
		// Neither account needs items, because the server pushes the notices directly.
		GameServer.Account me = holding("gf_anima01", 0, 0);
		GameServer.Account giver = holding("gf_giver01", 0, 0);
		Table_RelativeTest.enterRoom("gf_anima01");
		MLayer_gift_anima layer = field(GameHallActivity.myTable_Relative, "myMLayer_gift_anima");

		notice(giver, me, 0);
		for (int g = 0; g < 13; g++) {
			final String own = ANIMA[g] + "GiftAnima";
			// Frames run until an animation of gift g's own class prefix has started.
			frames(layer, () -> animations(layer).stream().anyMatch(a -> a.startsWith(own)));
			for (String a : animations(layer)) {
				for (String other : ANIMA) {
					// This fails when any running animation belongs to another gift's prefix; when
					// other equals the gift's own prefix, the second clause is false.
					assertFalse(9301 + g + ": " + a, a.startsWith(other + "GiftAnima") && !a.startsWith(own));
				}
			}
			// Gift 12 is the last, so no further notice is pushed after it.
			if (g < 12) {
				// the next notice comes while this animation plays: it waits for its turn
				notice(giver, me, g + 1);
				// Still playing after the new notice means that notice waits its turn rather than
				// cutting the current animation short.
				assertTrue(layer.AnimaPlaying);
			}
		}
		// Once the last animation ends, the shared queue must be empty, so all 13 notices were
		// played.
		frames(layer, () -> !layer.AnimaPlaying);
		assertTrue(Table_Relative.mGiftAnimaList.isEmpty());
	}

	@Test
	public void anOwnItemIsUsedOnOneself() {
		// The account holds 2 of gift index 3 (香吻).
		GameServer.Account me = holding("gf_own01", 3, 2);
		GameHallActivity hall = (GameHallActivity) AppRun.login("gf_own01", "pass1234", true);
		AppRun.tap(hall.findViewById(R.id.headImage));
		Activity infor = AppRun.runUntil("the profile", () -> AppRun.current.get().getClass().getSimpleName().equals("UserInforActivity"), 10000);
		AppRun.tap(field(infor, "OwnGiftSprite"));
		Activity own = AppRun.runUntil("the own items", () -> AppRun.current.get().getClass().getSimpleName().equals("OwnGiftActivity"), 10000);
		ViewGroup page = field(own, "myShoreOwn_Page_Relative_1");
		AppRun.runUntil("the item page", () -> page != null && page.getChildCount() > 0, 10000);
		View kiss = page.getChildAt(0);
		assertTrue(AppRun.texts(kiss), AppRun.texts(kiss).contains("[数量：2]"));
		GameServer.start().clearRequests();

		// gift_buy_left is the cell's button that asks to use the item here.
		AppRun.tap(kiss.findViewById(R.id.gift_buy_left));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("您确定要向自己使用香吻礼品吗？"));
		AppRun.tap(field(ask, "SureSprite"));
		AppRun.runUntil("the use notice", () -> AppRun.toasts().contains("[" + me.nick + "使用了1个香吻]"), 10000);
		Dialog anima = field(own, "myGiftAnimaDialog");
		assertTrue(anima.isShowing());
		List<String> running = animations(anima.getWindow().getDecorView());
		assertTrue(running.toString(), running.contains("KissGiftAnima_body"));

		// Using the item sends only the give request, and the server count drops from 2 to 1. The
		// page later shows the new count of 1.
		assertEquals(Arrays.asList("107/556"), GameServer.start().requests());
		assertEquals(1, me.gifts[3]);
		AppRun.runUntil("the item count", () -> page.getChildCount() > 0 && AppRun.texts(page.getChildAt(0)).contains("[数量：1]"), 5000);
	}

	// ------------------------------------------------------------------ steps

	/** A 107/557 notice of gift g (0..12) from one player to another, and its toast. */
	static void notice(GameServer.Account from, GameServer.Account to, int g) {
		// The stub pushes the notice itself, so the client receives it without either player
		// acting.
		GameServer.start().pushGift(from.id, to.id, g);
		// For g = 0 the toast text is the giver's nick, 送给, the receiver's nick and 1个鲜花, shown
		// inside brackets by AppRun.toasts.
		String text = from.nick + "送给" + to.nick + "1个" + NAME[g];
		AppRun.runUntil("the notice " + text, () -> AppRun.toasts().contains("[" + text + "]"), 5000);
	}

	/** Lets the animations run frame by frame until the condition holds (at most 8 s of their time). */
	static void frames(View layer, java.util.function.BooleanSupplier condition) {
		// The condition is tested before each 16 ms step, so one that already holds costs no time;
		// after 500 steps (8000 ms) the loop fails and lists the running animations.
		for (int ms = 0; !condition.getAsBoolean(); ms += 16) {
			assertTrue("still waiting after 8 s: " + animations(layer), ms < 8000);
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
		}
	}

	/** The account (made when new) holding n of gift g (0..12) and none of the others. */
	static GameServer.Account holding(String name, int g, int n) {
		GameServer.Account a = GameServer.start().account(name);
		// An existing account is reused, so a name from an earlier test keeps its id and only its
		// counts are reset.
		if (a == null) {
			a = GameServer.start().addAccount(name, "pass1234");
		}
		// All counts are zeroed first, so only gift g is held.
		Arrays.fill(a.gifts, 0);
		a.gifts[g] = n;
		return a;
	}

	/** The names of the animations running on the view and its descendants, in drawing order. */
	static List<String> animations(View v) {
		List<String> out = new ArrayList<>();
		Animation a = v.getAnimation();
		// Only animations that have not ended count, so a finished animation that is still
		// attached is left out.
		if (a != null && !a.hasEnded()) {
			out.add(a.getClass().getSimpleName());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// Children are visited in index order after their parent, a depth-first walk.
			for (int i = 0; i < g.getChildCount(); i++) {
				out.addAll(animations(g.getChildAt(i)));
			}
		}
		return out;
	}

	/** A view or value that a screen keeps in a field of its own. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// The walk goes up the class chain, so fields declared in a superclass are found too.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				// The cast is unchecked, so a wrong type only fails where the caller assigns the
				// result.
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// Reached only when no class in the chain declares the name.
		throw new AssertionError("no field " + name + " in " + owner.getClass());
	}
}
