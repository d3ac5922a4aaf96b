/*
 * Drives the game screen end to end under Robolectric: each test creates or reuses a GameServer
 * account, logs in through AppRun, sits at a table by the hall's room row or the table list, and
 * acts only through touch events sent to the current activity, then checks the view's fields, what
 * GameServer recorded, preferences, toasts, dialogs and sounds. GameServer.start() and
 * GameHallActivity's statics are shared by every step of a test, and freshProcess resets both
 * after it. Calls keep an order: setStarter before ready, clearRequests before the action whose
 * requests are checked, and sprites before the effects they must see. The AssetSoundPool shadow
 * keys each asset sound by file and offset so that single sounds can be told apart.
 */
package com.prirazo._game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirazo.AppRun;
import com.prirazo._game_diyView.GameLogic;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.MApplication;
import com.prirazo.activity_wlt.R;
import com.prirazo.ay_halllist.ListView_roomList;
import com.prirazo.others.UserInformation;

import stubs.GameServer;

/**
 * The in-game jobs (GameView_TorvaLix and its layers), each from the program's start: log in, sit
 * down from the hall's room row (or the table list), get ready, and play against the stand-in's
 * players, acting on the view's sprites through the window as a finger does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = GameViewTest.AssetSoundPool.class)
public class GameViewTest {
	/**
	 * The one password given to every account that account() creates and that the sit helpers log
	 * in with.
	 */
	static final String PWD = "pass1234";
	/**
	 * A GameLogic of the test's own, used to work out the expected sort order, rank comparisons
	 * and hint strength independently of what the view shows.
	 */
	final GameLogic logic = new GameLogic();

	/**
	 * Runs after every test, pass or fail, so a starter chair or a game view left by one test does
	 * not carry into the next.
	 */
	@After
	public void freshProcess() {
		// Each test starts the program anew; a device would start a new process with it.
		GameServer.start().setStarter(-1);
		GameHallActivity.RecycleStaticTrue();
	}

	// ------------------------------------------------------------------ ready, deal, change table

	@Test
	public void readyDealsOwnAndPartnerCards() {
		// The starter is chosen only after sitting, since chair() needs the chair the server gave
		// this account, and before ready, since the deal follows the ready tap.
		GameView_TorvaLix gv = sitFromHall("game_ready");
		// this player leads, so no other has played yet
		GameServer.start().setStarter(chair("game_ready"));
		// Before the ready tap the Ready sprite hangs in the head layer; the later assertion
		// checks that ChangeTable is gone once the hand runs.
		assertTrue(contains(gv.myHead_Infor, gv.myHead_Infor.Ready));
		// Clearing first means the "101/2" check below can only be satisfied by the ready tap
		// itself.
		GameServer.start().clearRequests();
		ready(gv);
		assertTrue(GameServer.start().requests().contains("101/2"));
		// the own 27 cards and the partner's, as the stand-in dealt them
		assertEquals(sorted(GameServer.start().hand(UserInformation.userID)), sorted(ids(gv.myHold_Card_Self)));
		// Receive_card may hold more slots than are in use, so only its first Receive_card_size
		// entries count as the partner's hand.
		int[] partner = java.util.Arrays.copyOf(gv.myHold_Card_Partner.Receive_card, gv.myHold_Card_Partner.Receive_card_size);
		assertEquals(sorted(GameServer.start().hand(gv.myHead_Infor.UserID_Top)), sorted(partner));
		assertEquals(27, partner.length);
		// no table change while the hand runs
		assertFalse(contains(gv.myHead_Infor, gv.myHead_Infor.ChangeTable));
		// GameStatus 2 is the value ready() also waits on for a running hand.
		assertEquals(2, gv.GameStatus);
		// Both opponents still show 27 cards because this player leads and nobody has played.
		assertEquals(27, gv.myBg_Operate_layer.getRemainCardsNumLeft());
		assertEquals(27, gv.myBg_Operate_layer.getRemainCardsNumRight());
	}

	@Test
	public void readyClockRunsOutAndPutsPlayerOffTheTable() {
		// No ready tap here: the test waits out the countdown, first for the warning toast and
		// then for the hall (View_mark 1).
		GameView_TorvaLix gv = sitFromHall("game_idle");
		GameServer.start().clearRequests();
		AppRun.runUntil("the warning", () -> toastShows("倒计时结束后不准备将会离开座位。"), 20000);
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 10000);
		assertTrue(dialogShows("由于您长时间没有准备，已被请离该桌！"));
		// The "530/109" request is the one the leave tests wait on as the stand-up; "101/2", sent
		// by the ready tap, must never appear.
		assertTrue(GameServer.start().requests().contains("530/109"));
		assertFalse(GameServer.start().requests().contains("101/2"));
		// Leaving the table also clears the hall's static reference to the game view.
		assertNull(GameHallActivity.myGameView_TorvaLix);
	}

	@Test
	public void changeTableSeatsAtAnotherTable() {
		GameView_TorvaLix gv = sitFromHall("game_change");
		// The lambdas below read me.table while they poll, so they see the server move this
		// account; table keeps the number from before the tap.
		GameServer.Account me = GameServer.start().account("game_change");
		int table = me.table;
		tap(gv.myHead_Infor.ChangeTable);
		// The move counts only when the server's record and the hall's
		// GameHallActivity.GamePlayerList agree on the new table.
		AppRun.runUntil("the new table", () -> me.table >= 0 && me.table != table
				&& GameHallActivity.GamePlayerList.get(UserInformation.userID).TableID == me.table, 10000);
		assertTrue(GameServer.start().requests().contains("530/107"));
		// the new table's scene: ready again, with the new table's players
		AppRun.runUntil("the new table's players", () -> contains(gv.myHead_Infor, gv.myHead_Infor.Ready)
				&& atTable(gv.myHead_Infor.UserID_Right, me.table) && atTable(gv.myHead_Infor.UserID_Top, me.table)
				&& atTable(gv.myHead_Infor.UserID_Left, me.table), 10000);
		// The same GameView_TorvaLix object is reused for the new table and shows GameTimeNode 1,
		// the value gameView waits for after a first sit-down.
		assertEquals(gv, GameHallActivity.myGameView_TorvaLix);
		assertEquals(1, gv.GameTimeNode);
	}

	// ------------------------------------------------------------------ cards

	@Test
	public void selectReselectAndSortCards() {
		GameView_TorvaLix gv = sitFromHall("game_select");
		GameServer.start().setStarter(chair("game_select"));
		ready(gv);
		waitOwnTurn(gv);
		Hold_Card_Self h = gv.myHold_Card_Self;
		// A drag from card 0 to card 2 raises each card it passes over, giving three raised cards.
		drag(h, 0, 2);
		assertEquals(3, raised(h).size());
		tap(gv.myHead_Infor.ChongXuan);
		assertEquals(0, raised(h).size());
		// A down and up on the same card raises just that card.
		drag(h, 5, 5);
		assertEquals(1, raised(h).size());
		// a tap on the table's background drops the selection too
		tapAt(400, 200);
		assertEquals(0, raised(h).size());

		// The order before the first PaiXunTalk tap; the second tap must bring it back exactly.
		int[] before = ids(h);
		// sorting lowers raised cards, and the hand no longer counts as raised
		drag(h, 0, 2);
		tap(gv.myHead_Infor.PaiXunTalk);
		assertEquals(0, raised(h).size());
		assertFalse(h.getUp_state());
		Context app = AppRun.current.get().getApplicationContext();
		// The first tap stores 2 under GameSortCardsMark in the "setting_wlt" preferences, and the
		// hand must then match GameLogic.SortCardList in mode 2 applied to the earlier order.
		assertEquals(2, app.getSharedPreferences("setting_wlt", 0).getInt(GameView_TorvaLix.GameSortCardsMark, 0));
		int[] legsFirst = before.clone();
		logic.SortCardList(legsFirst, legsFirst.length, 2);
		assertArrayEquals(legsFirst, ids(h));
		tap(gv.myHead_Infor.PaiXunTalk);
		// The second tap stores 1 and restores the original order.
		assertEquals(1, app.getSharedPreferences("setting_wlt", 0).getInt(GameView_TorvaLix.GameSortCardsMark, 0));
		assertArrayEquals(before, ids(h));
	}

	@Test
	public void playSendsCardsToTheDeskAndCountsPoints() {
		GameView_TorvaLix gv = sitFromHall("game_play");
		GameServer.start().setStarter(chair("game_play"));
		ready(gv);
		waitOwnTurn(gv);
		assertTrue(gv.SelfChuPaiMust);
		Hold_Card_Self h = gv.myHold_Card_Self;
		// a 5, 10 or K when the hand has one, else the first card
		int at = 0;
		for (int i = 0; i < h.Card_Each.size(); i++)
			if (points(h.Card_Each.get(i).id) > 0) {
				at = i;
				break;
			}
		int card = h.Card_Each.get(at).id;
		// Cleared just before the play so that received(100, 4).get(0) is this play and nothing
		// earlier.
		GameServer.start().clearRequests();
		drag(h, at, at);
		tap(gv.myHead_Infor.ChuPai);
		assertEquals(26, h.Receive_card_size);
		assertEquals(1, gv.myGive_Card_Self.OutCardSpirit.length);
		assertTrue(contains(gv.myGive_Card_Self, gv.myGive_Card_Self.OutCardSpirit[0]));
		AppRun.runUntil("the play at the stand-in", () -> !GameServer.start().received(100, 4).isEmpty(), 5000);
		// The payload is the count of cards followed by their ids: one card, then its id as a
		// byte.
		assertArrayEquals(new byte[] { 1, (byte) card }, GameServer.start().received(100, 4).get(0));
		// the stand-in holds the same 26 cards as the hand shows
		assertEquals(sorted(GameServer.start().hand(UserInformation.userID)),
				sorted(java.util.Arrays.copyOf(h.Receive_card, h.Receive_card_size)));
		// the three others pass: the round and its points go to the own team
		AppRun.runUntil("the next round", () -> gv.GameTimeNode == 2, 5000);
		// Once the turn comes back (GameTimeNode 2) the round has closed: its points move to
		// Self_score_num and the desk count is back to 0.
		assertEquals(points(card), gv.myBg_Operate_layer.Self_score_num);
		assertEquals(0, gv.myBg_Operate_layer.Desk_score_num);
	}

	@Test
	public void playThatItsRulesRefuse() {
		GameView_TorvaLix gv = sitFromHall("game_refuse");
		// Starting from the next chair, (chair + 1) % 4, puts a single on the desk before this
		// player's turn, so SelfChuPaiMust is false.
		GameServer.start().setStarter((chair("game_refuse") + 1) % 4);
		ready(gv);
		waitOwnTurn(gv);
		assertFalse(gv.SelfChuPaiMust);
		GameServer.start().clearRequests();
		Hold_Card_Self h = gv.myHold_Card_Self;
		// two cards of different ranks that are no pair
		int a = 0, b = 1;
		// b moves right until its logic value differs from card 0's, so cards 0 and b are two
		// ranks that cannot form a pair.
		while (logic.GetCardLogicValue(h.Card_Each.get(b).id) == logic.GetCardLogicValue(h.Card_Each.get(a).id))
			b++;
		drag(h, a, a);
		drag(h, b, b);
		tap(gv.myHead_Infor.ChuPai);
		assertEquals("牌型错误", gv.myHead_Infor.CardTypeHint.getText().toString());
		tap(gv.myHead_Infor.ChongXuan);
		// a pair does not answer the single on the desk (27 cards hold a pair of some rank)
		int p = 0;
		// Finds the first neighbours of equal logic value below 16; it relies on equal values
		// lying next to each other in the hand.
		while (logic.GetCardLogicValue(h.Card_Each.get(p).id) >= 16
				|| logic.GetCardLogicValue(h.Card_Each.get(p + 1).id) != logic.GetCardLogicValue(h.Card_Each.get(p).id))
			p++;
		assertEquals(1, gv.lastPassCardNum);
		drag(h, p, p + 1);
		assertEquals(2, raised(h).size());
		tap(gv.myHead_Infor.ChuPai);
		assertEquals("不能压制玩家牌型", gv.myHead_Infor.CardTypeHint.getText().toString());
		// After both refusals, 700 ms later the hand still holds 27 cards, the turn is still its
		// own and nothing reached GameServer.
		AppRun.runFor(700);
		assertEquals(27, h.Receive_card_size);
		assertEquals(2, gv.GameTimeNode);
		assertTrue(GameServer.start().received(100, 4).isEmpty());
	}

	@Test
	public void passOnOwnTurn() {
		GameView_TorvaLix gv = sitFromHall("game_pass");
		// Another chair leads, so BuChu is allowed: the turn does not have to start a round.
		GameServer.start().setStarter((chair("game_pass") + 1) % 4);
		ready(gv);
		waitOwnTurn(gv);
		assertFalse(gv.SelfChuPaiMust);
		GameServer.start().clearRequests();
		tap(gv.myHead_Infor.BuChu);
		// The pass goes out as the "100/5" request and leaves the hand at 27 on both sides.
		AppRun.runUntil("the pass at the stand-in", () -> GameServer.start().requests().contains("100/5"), 5000);
		assertEquals(27, gv.myHold_Card_Self.Receive_card_size);
		// the round goes back to the player on the right, who leads again, and then to this one
		AppRun.runUntil("the next turn", () -> gv.GameTimeNode == 2, 5000);
		assertEquals(27, GameServer.start().hand(UserInformation.userID).size());
	}

	@Test
	public void hintRaisesAPlayThatBeatsTheDesk() {
		GameView_TorvaLix gv = sitFromHall("game_hint");
		GameServer.start().setStarter((chair("game_hint") + 1) % 4);
		ready(gv);
		waitOwnTurn(gv);
		Hold_Card_Self h = gv.myHold_Card_Self;
		assertEquals(0, raised(h).size());
		tap(gv.myHead_Infor.TiShi);
		List<Integer> up = raised(h);
		assertFalse(up.isEmpty());
		int[] play = toArray(up);
		// The raised cards must beat gv.lastPassCard by the test's own GameLogic.CompareCard, not
		// just by the view's say-so.
		assertTrue(logic.CompareCard(play, gv.lastPassCard, play.length, gv.lastPassCardNum, false));
		GameServer.start().clearRequests();
		tap(gv.myHead_Infor.ChuPai);
		AppRun.runUntil("the play at the stand-in", () -> !GameServer.start().received(100, 4).isEmpty(), 5000);
		// Byte 0 of the play payload is the card count, so it must equal the number of cards the
		// hint raised.
		assertEquals(play.length, GameServer.start().received(100, 4).get(0)[0]);
	}

	@Test
	public void trusteePlaysOnItsOwnUntilCancelled() {
		GameView_TorvaLix gv = sitFromHall("game_trustee");
		GameServer.start().setStarter(chair("game_trustee"));
		ready(gv);
		waitOwnTurn(gv);
		GameServer.start().clearRequests();
		// TrusteeSprite is reached through the left menu, which openLeftMenu opens only when
		// needed.
		openLeftMenu(gv);
		tap(gv.myHead_Infor.TrusteeSprite);
		assertTrue(gv.myHead_Infor.getTrustee_Self());
		assertTrue(contains(gv.myHead_Infor, gv.myHead_Infor.CannelTrustee));
		// it leads on its own, round after round
		AppRun.runUntil("three plays", () -> GameServer.start().received(100, 4).size() >= 3, 10000);
		// After three automatic plays the test cancels; from the next own turn on, one idle second
		// must add no play and leave the turn waiting.
		tap(gv.myHead_Infor.CannelTrustee);
		assertFalse(gv.myHead_Infor.getTrustee_Self());
		AppRun.runUntil("the own turn", () -> gv.GameTimeNode == 2, 5000);
		int plays = GameServer.start().received(100, 4).size();
		AppRun.runFor(1000);
		assertEquals(plays, GameServer.start().received(100, 4).size());
		assertEquals(2, gv.GameTimeNode);
	}

	// ------------------------------------------------------------------ a whole hand

	@Test
	public void wholeHandEndsOnTheResultPanel() {
		GameView_TorvaLix gv = sitFromHall("game_hand");
		// No starter is set here, so whichever chair GameServer picks by default leads; playHand
		// copes with leading or following.
		ready(gv);
		GameServer.start().clearRequests();
		playHand(gv);
		GameOverLayout over = gv.myGameOverLayout;
		assertTrue(gv.getContains(over));
		// the own team went out first and second
		assertEquals(20, over.lGameScore_Self);
		assertEquals(20, over.lGameScore_Top);
		assertEquals(-20, over.lGameScore_Left);
		assertEquals(-20, over.lGameScore_Right);
		String shown = AppRun.texts(over);
		assertTrue(shown, shown.contains("[game_hand]"));
		assertTrue(shown, shown.contains("[" + gv.myHead_Infor.Nick_Top + "]"));
		// the alarm went out once, at two cards left
		List<byte[]> alarms = GameServer.start().received(100, 10);
		assertEquals(1, alarms.size());
		assertEquals(2, alarms.get(0)[2]);
		tap(over.CloseSprite);
		assertFalse(gv.getContains(over));
		assertTrue(contains(gv.myHead_Infor, gv.myHead_Infor.Ready));
		// the next hand at the same table, with its own alarm
		ready(gv);
		playHand(gv);
		// Requests are not cleared between the hands, so a second alarm brings the total to 2.
		assertEquals(2, GameServer.start().received(100, 10).size());
	}

	@Test
	public void playEffectsFlyCardsAndPlayTheirSounds() {
		GameView_TorvaLix gv = sitFromHall("game_effects");
		GameServer.start().setStarter(chair("game_effects"));
		ready(gv);
		waitOwnTurn(gv);
		Hold_Card_Self h = gv.myHold_Card_Self;
		// Clearing the played list means only sounds from the play below are checked.
		ShadowSoundPool pool = soundPool();
		pool.clearPlayed();
		int card = h.Card_Each.get(0).id;
		drag(h, 0, 0);
		tap(gv.myHead_Infor.ChuPai);
		assertTrue(gv.myGive_Card_Self.OutCardSpirit[0].getAnimation() instanceof TorvaLix.aa_animation.OutCardAnima);
		// A single plays "Dan" plus rankSound(card), and the pair sound "Dui" plus the rank must
		// not play.
		assertTrue(played(pool, "Dan" + rankSound(card)));
		assertFalse(played(pool, "Dui" + (card & 0x0F)));
		// the hand ends with the own team first and second: the result shows the Zhen effect
		List<View> shown = sprites(gv.myAnima_Layer);
		playHand(gv);
		AppRun.runUntil("the Zhen effect", () -> played(shown, TorvaLix.aa_animation.Anima_Zhen_Zhen.class)
				&& played(shown, TorvaLix.aa_animation.Anima_Zhen_Lightning.class), 5000);
	}

	@Test
	public void handShowsItsTaskAndMatchInfo() {
		GameView_TorvaLix gv = sitFromHall("game_task");
		ready(gv);
		// The task line is checked right after the deal, and the reward line is checked in the
		// system messages at the end.
		assertEquals("任务：赢得本局，奖励10元宝\n奖励10元宝", gv.myBg_Operate_layer.TaskTextSprite.getText().toString());
		List<View> shown = sprites(gv.myAnima_Layer);
		playHand(gv);
		AppRun.runUntil("the task's effect", () -> played(shown, TorvaLix.aa_animation.Anima_Tast_Text.class)
				&& played(shown, TorvaLix.aa_animation.Anima_Tast_Light.class), 5000);
		List<String> lines = systemLines(gv);
		assertTrue(lines.toString(), lines.contains("获得了10元宝奖励"));
		assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.contains("的比赛成绩累计为:")));
	}

	// ------------------------------------------------------------------ chat, voice, commands

	@Test
	public void chatPhraseGoesOutAtMostTwicePerRound() {
		GameView_TorvaLix gv = sitFromHall("game_chat");
		GameServer.start().setStarter((chair("game_chat") + 1) % 4);
		ready(gv);
		waitOwnTurn(gv);
		ShadowSoundPool pool = soundPool();
		GameServer.start().clearRequests();
		// Two rounds of menu, TalkSprite and the phrase list; the list is waited on until it has
		// more than two rows, so rows 0 and 1 exist before the tap.
		for (int n = 0; n < 2; n++) {
			openLeftMenu(gv);
			tap(gv.myHead_Infor.TalkSprite);
			assertTrue(gv.getContains(gv.myMessage_Layer));
			AppRun.runUntil("the phrases", () -> gv.myMessage_Layer.ListView_Message.getChildCount() > 2, 5000);
			tap(rowOf(gv.myMessage_Layer.ListView_Message, n));
			assertFalse(gv.getContains(gv.myMessage_Layer));
		}
		AppRun.runUntil("two phrases at the stand-in", () -> GameServer.start().received(100, 8).size() == 2, 5000);
		// Row 0 goes out as code 100 and row 1 as 101, in byte 0 of each (100, 8) payload.
		assertEquals(100, GameServer.start().received(100, 8).get(0)[0]);
		assertEquals(101, GameServer.start().received(100, 8).get(1)[0]);
		// The bubble shows the last phrase sent, TalkMessage[1], and both talk sounds were played.
		assertEquals(TorvaLix.Image.Constant.TalkMessage[1], gv.myHead_Infor.TalkText_Self.getText().toString());
		assertTrue(pool.wasResourcePlayed(R.raw.talk1));
		assertTrue(pool.wasResourcePlayed(R.raw.talk2));
		openLeftMenu(gv);
		tap(gv.myHead_Infor.TalkSprite);
		// A third attempt in the same round does not open the layer; the refusal appears only as a
		// system line.
		assertFalse(gv.getContains(gv.myMessage_Layer));
		assertTrue(systemLines(gv).contains("抱歉，每轮出牌您最多只能进行2次聊天！！！"));
	}

	@Test
	public void quickVoiceLineAndCardCommand() {
		GameView_TorvaLix gv = sitFromHall("game_voice");
		GameServer.start().setStarter((chair("game_voice") + 1) % 4);
		ready(gv);
		waitOwnTurn(gv);
		GameServer.start().clearRequests();
		tap(gv.myHead_Infor.ZhaTaTalk);
		assertEquals("炸他", gv.myHead_Infor.TalkText_Self.getText().toString());
		tap(gv.myHead_Infor.ZhiHuiTalk);
		ZhiHui_layer z = gv.myZhiHui_layer;
		assertTrue(gv.getContains(z));
		// DoubleSelection followed by Card_Joker_K sends the ZhiHui command and closes the layer.
		tap(z.DoubleSelection);
		tap(z.Card_Joker_K);
		assertFalse(gv.getContains(z));
		AppRun.runUntil("both at the stand-in", () -> GameServer.start().received(100, 8).size() == 2, 5000);
		// The voice line and the command both travel as (100, 8), with byte 0 being 3 and 43 in
		// the order they were tapped.
		assertEquals(3, GameServer.start().received(100, 8).get(0)[0]);
		assertEquals(43, GameServer.start().received(100, 8).get(1)[0]);
		// the two share one limit per round
		tap(gv.myHead_Infor.WoLaiTalk);
		AppRun.runFor(300);
		assertEquals(2, GameServer.start().received(100, 8).size());
		assertTrue(systemLines(gv).contains("抱歉，每轮出牌您最多只能进行2次语音聊天！"));
	}

	// ------------------------------------------------------------------ players, settings, leaving

	@Test
	public void kickAPlayerOffTheTable() {
		// Member level 8 is set on the account before login, so the sit-down and the kick check
		// both see it.
		GameServer.Account me = account("game_kick");
		me.member = 8;
		GameView_TorvaLix gv = sitFromHall("game_kick");
		// The test waits until a right-hand player is seated, since an empty seat has UserID_Right
		// 0.
		AppRun.runUntil("the right player", () -> gv.myHead_Infor.UserID_Right != 0, 5000);
		long right = gv.myHead_Infor.UserID_Right;
		tap(gv.myHead_Infor.HeadRight);
		assertTrue(gv.getContains(gv.myUserInfor_Layer));
		tap(gv.myUserInfor_Layer.TiRen_Sprite);
		assertTrue(gv.getContains(gv.myDialog_layer));
		// The dialog names the nick that GameHallActivity.GamePlayerList holds for that user id.
		String nick = GameHallActivity.GamePlayerList.get(gv.myHead_Infor.UserID_Right).NickName;
		assertEquals("您是否决定将玩家" + nick + "踢出该桌", gv.myDialog_layer.myTextSprite.getText().toString());
		GameServer.start().clearRequests();
		tap(gv.myDialog_layer.SureSprite);
		AppRun.runUntil("the kick at the stand-in", () -> !GameServer.start().received(101, 205).isEmpty(), 5000);
		GameServer.Account bot = GameServer.start().accountById(right);
		assertEquals(-1, bot.table);
		// The hall either drops the kicked player or sets its TableID to 0xFFFF; both count as an
		// empty seat.
		AppRun.runUntil("the seat to empty", () -> !GameHallActivity.GamePlayerList.containsKey(right)
				|| GameHallActivity.GamePlayerList.get(right).TableID == 0xFFFF, 5000);
	}

	@Test
	public void kickRefusedBelowTheMemberLevel() {
		// The account keeps its default member level, so TiRen only shows a one-button refusal and
		// nothing reaches (101, 205).
		GameView_TorvaLix gv = sitFromHall("game_nokick");
		AppRun.runUntil("the top player", () -> gv.myHead_Infor.UserID_Top != 0, 5000);
		tap(gv.myHead_Infor.HeadTop);
		tap(gv.myUserInfor_Layer.TiRen_Sprite);
		assertEquals("紫钻以上会员才享有踢人特权", gv.myDialog_layer.myTextSprite.getText().toString());
		tap(gv.myDialog_layer.OnlySureSprite);
		assertFalse(gv.getContains(gv.myDialog_layer));
		assertTrue(GameServer.start().received(101, 205).isEmpty());
	}

	@Test
	public void inGameSettings() {
		GameView_TorvaLix gv = sitFromHall("game_settings");
		openLeftMenu(gv);
		tap(gv.myHead_Infor.SettingSprite);
		assertTrue(gv.getContains(gv.mySetting_Layer));
		// The slider's window position is needed because tapAt takes window coordinates.
		View effects = gv.mySetting_Layer.set_Out.findViewById(R.id.SeekBarYinXiao);
		int[] at = new int[2];
		effects.getLocationInWindow(at);
		// the effect volume slider, all the way down
		tapAt(at[0] + 1, at[1] + effects.getHeight() / 2f);
		// a tap beside the panel closes it
		tapAt(20, 460);
		assertFalse(gv.getContains(gv.mySetting_Layer));
		// The default of -1 makes a missing "SoundPool" key fail instead of passing as 0.
		assertEquals(0, AppRun.current.get().getSharedPreferences("setting_wlt", 0).getInt("SoundPool", -1));
	}

	@Test
	public void leaveFromTheMenuReturnsToTheHall() {
		GameView_TorvaLix gv = sitFromHall("game_leave");
		openLeftMenu(gv);
		tap(gv.myHead_Infor.LeaveSprite);
		assertTrue(gv.getContains(gv.myLeave_layer));
		assertEquals("您确定要离开游戏吗？", gv.myLeave_layer.myTextSprite.getText().toString());
		GameServer.start().clearRequests();
		tap(gv.myLeave_layer.SureSprite);
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 5000);
		AppRun.runUntil("the stand-up at the stand-in", () -> GameServer.start().requests().contains("530/109"), 5000);
		// The server's account record must show no table, not just the hall's screen.
		assertEquals(-1, GameServer.start().account("game_leave").table);
	}

	@Test
	public void backDuringAHandLeavesToTheTableList() {
		// Seated from the table list, so that leaving goes back there (View_mark 2) instead of to
		// the hall.
		GameView_TorvaLix gv = sitFromTableList("game_back");
		ready(gv);
		Activity hall = AppRun.current.get();
		// A back press during a running hand opens myLeave_layer with a different warning than the
		// menu's leave.
		AppRun.back(hall);
		assertTrue(gv.getContains(gv.myLeave_layer));
		String text = gv.myLeave_layer.myTextSprite.getText().toString();
		assertTrue(text, text.startsWith("强退很不划算"));
		GameServer.start().clearRequests();
		tap(gv.myLeave_layer.SureSprite);
		AppRun.runUntil("the table list", () -> GameHallActivity.View_mark == 2, 5000);
		// Both requests are needed: the "530/109" stand-up and "530/111".
		AppRun.runUntil("the stand-up at the stand-in", () -> GameServer.start().requests().containsAll(List.of("530/109", "530/111")), 5000);
	}

	// ------------------------------------------------------------------ what the server pushes

	@Test
	public void systemMessagesShowOrSendBackToTheHall() {
		GameView_TorvaLix gv = sitFromHall("game_notice");
		ready(gv);
		// Type 0x10 ends up as a line of the system message bar, and type 1 as a toast.
		GameServer.start().sendSystemMessage(UserInformation.userID, 0x10, "比赛即将开始");
		AppRun.runUntil("the centre message", () -> systemLines(gv).contains("比赛即将开始"), 5000);
		GameServer.start().sendSystemMessage(UserInformation.userID, 1, "今晚十点停机维护");
		AppRun.runUntil("the toast", () -> toastShows("今晚十点停机维护"), 5000);
		// A server message of type 2 is only a toast and the game view stays (View_mark 3); type
		// 0x1000 sends the player back to the hall with a dialog.
		GameServer.start().sendServerMessage(UserInformation.userID, 2, "欢迎来到新手场");
		AppRun.runUntil("the toast", () -> toastShows("欢迎来到新手场"), 5000);
		assertEquals(3, GameHallActivity.View_mark);
		GameServer.start().sendServerMessage(UserInformation.userID, 0x1000, "房间已关闭");
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 5000);
		assertTrue(dialogShows("房间已关闭"));
		assertNull(GameHallActivity.myGameView_TorvaLix);
	}

	@Test
	public void kickNoticeSendsBackToTheHall() {
		sitFromHall("game_kicked");
		GameServer.start().kickOut(UserInformation.userID, "您被紫钻会员请出了游戏桌");
		AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 5000);
		assertTrue(dialogShows("您被紫钻会员请出了游戏桌"));
	}

	@Test
	public void droppedConnectionSendsBackToTheHall() {
		// a connection that the server resets, then one that it closes, each ends the same way
		for (boolean reset : new boolean[] { true, false }) {
			sitFromHall(reset ? "game_drop" : "game_end");
			GameServer.start().dropConnection(UserInformation.userID, reset);
			AppRun.runUntil("the hall", () -> GameHallActivity.View_mark == 1, 10000);
			assertTrue(dialogShows("您与服务端连接中断，现已返回游戏大厅"));
			assertNull(GameHallActivity.myGameView_TorvaLix);
		}
	}

	@Test
	public void batteryAndNetworkIcons() {
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// Sent sticky and before the view exists, so the battery receiver gets level 45 of 100
		// when it registers and Per becomes 0.45.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100));
		GameView_TorvaLix gv = sitFromHall("game_battery");
		Object battery = gv.myBg_Operate_layer.myBattery_Time;
		AppRun.runUntil("the battery level", () -> Math.abs((float) ReflectionHelpers.getField(battery, "Per") - 0.45f) < 0.001f, 5000);
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives NetType 3; a connected mobile network then gives NetType 2.
		shadowOf(cm).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
		AppRun.runUntil("the no-network icon", () -> (int) ReflectionHelpers.getField(battery, "NetType") == 3, 5000);
		shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
				android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
				android.net.NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
		AppRun.runUntil("the mobile icon", () -> (int) ReflectionHelpers.getField(battery, "NetType") == 2, 5000);
	}

	// ------------------------------------------------------------------ helpers

	private static GameServer.Account account(String name) {
		// Reuses an account that a previous call or test created, and adds one with PWD otherwise.
		GameServer.Account a = GameServer.start().account(name);
		return a != null ? a : GameServer.start().addAccount(name, PWD);
	}

	private static boolean atTable(long userId, int table) {
		// An unknown user id counts as not at the table instead of failing.
		GameServer.Account a = GameServer.start().accountById(userId);
		return a != null && a.table == table;
	}

	private static int chair(String name) {
		return GameServer.start().account(name).chair;
	}

	/** Logs in and quick-joins from the first room row of the hall; runs until the game view shows. */
	private GameView_TorvaLix sitFromHall(String name) {
		// Makes sure the account exists before login.
		account(name);
		GameHallActivity hall = (GameHallActivity) AppRun.login(name, PWD);
		// Only a room list lying inside the window and holding rows is taken, and its first row's
		// tap quick-joins a table.
		ListView_roomList list = visibleRoomList(hall.getWindow().getDecorView());
		assertNotNull("a room list on screen", list);
		tap(list.getChildAt(0));
		return gameView(hall);
	}

	/** Logs in, enters the first room's table list by the row's arrow, and joins at once there. */
	private GameView_TorvaLix sitFromTableList(String name) {
		account(name);
		GameHallActivity hall = (GameHallActivity) AppRun.login(name, PWD);
		ListView_roomList list = visibleRoomList(hall.getWindow().getDecorView());
		// The row's RightFront arrow opens the table list instead of joining.
		tap(list.getChildAt(0).findViewById(R.id.RightFront));
		AppRun.runUntil("the table list", () -> GameHallActivity.View_mark == 2 && GameHallActivity.myTable_Relative != null
				&& GameHallActivity.myTable_Relative.isShown(), 10000);
		// 300 ms lets the shown table list settle before quickStart is tapped.
		AppRun.runFor(300);
		tap(hall.findViewById(R.id.quickStart));
		return gameView(hall);
	}

	private static GameView_TorvaLix gameView(GameHallActivity hall) {
		// Requires View_mark 3 and a game view built on this login's hall activity, shown and at
		// GameTimeNode 1, so a view left from an earlier login cannot satisfy it.
		AppRun.runUntil("the game view", () -> GameHallActivity.View_mark == 3 && GameHallActivity.myGameView_TorvaLix != null
				&& GameHallActivity.myGameView_TorvaLix.getContext() == hall && GameHallActivity.myGameView_TorvaLix.isShown()
				&& GameHallActivity.myGameView_TorvaLix.GameTimeNode == 1, 20000);
		return GameHallActivity.myGameView_TorvaLix;
	}

	/** A tap on the sprite once it is laid out and shown. */
	private static void tap(View v) {
		// Waits until the view is shown and has a width, so the tap lands on laid-out pixels.
		AppRun.runUntil("the view to show", () -> v.isShown() && v.getWidth() > 0, 5000);
		AppRun.tap(v);
	}

	/** Every sprite the layer adds from now on (the layer's effects remove theirs when done). */
	private static List<View> sprites(ViewGroup layer) {
		List<View> added = new ArrayList<>();
		// A ViewGroup keeps one hierarchy listener, so this replaces any listener set before;
		// removals are ignored so the list keeps sprites the layer has already dropped.
		layer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				added.add(child);
			}

			public void onChildViewRemoved(View parent, View child) {
			}
		});
		return added;
	}

	/** Whether one of the sprites ran an effect of that kind. */
	private static boolean played(List<View> sprites, Class<? extends android.view.animation.Animation> effect) {
		// Relies on Robolectric's shadow keeping every animation started on a view, so an effect
		// that has already ended still counts.
		for (View v : sprites)
			for (android.view.animation.Animation a : shadowOf(v).getAnimations())
				if (effect.isInstance(a))
					return true;
		return false;
	}

	private static void ready(GameView_TorvaLix gv) {
		tap(gv.myHead_Infor.Ready);
		// The hand is dealt once GameStatus is 2 and all 27 own cards are in the hand.
		AppRun.runUntil("the deal", () -> gv.GameStatus == 2 && gv.myHold_Card_Self.Receive_card_size == 27, 10000);
	}

	private static void waitOwnTurn(GameView_TorvaLix gv) {
		AppRun.runUntil("the own turn", () -> gv.GameTimeNode == 2, 10000);
	}

	/** Plays the own cards until the result panel shows: leads the cards of one rank, follows with the hint. */
	private void playHand(GameView_TorvaLix gv) {
		Hold_Card_Self h = gv.myHold_Card_Self;
		// Each pass waits for the own turn or the result panel and returns as soon as the panel is
		// on the view.
		while (true) {
			AppRun.runUntil("the own turn or the result", () -> gv.GameTimeNode == 2 || gv.getContains(gv.myGameOverLayout), 20000);
			if (gv.getContains(gv.myGameOverLayout))
				return;
			if (gv.SelfChuPaiMust) {
				// last ends at the final card of the run that shares card 0's logic value, so the
				// lead is every card of that rank.
				int last = 0;
				int v = logic.GetCardLogicValue(h.Card_Each.get(0).id);
				while (last + 1 < h.Card_Each.size() && logic.GetCardLogicValue(h.Card_Each.get(last + 1).id) == v)
					last++;
				// near the end one card at a time, so the hand passes through two cards left
				if (h.Receive_card_size - (last + 1) < 3)
					last = 0;
				drag(h, 0, last);
				tap(gv.myHead_Infor.ChuPai);
			} else {
				tap(gv.myHead_Infor.TiShi);
				// The hint may already have ended the turn, for instance when nothing beats the
				// desk, so ChuPai is tapped only if the turn is still open.
				if (gv.GameTimeNode == 2)
					tap(gv.myHead_Infor.ChuPai);
			}
			// Waiting for GameTimeNode to leave 2 keeps the next pass from seeing the same turn
			// again.
			AppRun.runUntil("the play to leave", () -> gv.GameTimeNode != 2, 5000);
		}
	}

	/** A finger down on card `from` of the own hand, moved to card `to`, and lifted. */
	private static void drag(Hold_Card_Self h, int from, int to) {
		int[] at = new int[2];
		h.getLocationInWindow(at);
		// The touch point is halfway down a lowered card and in the middle of each card's visible
		// strip: with a Card_Space_X of 20, card 2 sits at LogicSelf_X + 40 + 10 from the view's
		// left.
		float y = at[1] + h.Card_Down_Y + h.Card_height / 2;
		float x0 = at[0] + Hold_Card_Self.LogicSelf_X + h.Card_Space_X * from + h.Card_Space_X / 2;
		float x1 = at[0] + Hold_Card_Self.LogicSelf_X + h.Card_Space_X * to + h.Card_Space_X / 2;
		long t = android.os.SystemClock.uptimeMillis();
		Activity a = AppRun.current.get();
		// Sent through the activity, so the events reach whichever view is on top at that point,
		// as a finger's would.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y, 0));
		// Running the main looper makes the handlers finish before the caller asserts.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	/** A finger tap at a point of the window. */
	private static void tapAt(float x, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		Activity a = AppRun.current.get();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}

	private static void openLeftMenu(GameView_TorvaLix gv) {
		// The menu button is tapped only while InOut_mark is set, so a menu already in the other
		// state is not toggled back; 300 ms lets the change run.
		if (gv.myHead_Infor.InOut_mark) {
			tap(gv.myHead_Infor.InOutSprite);
			AppRun.runFor(300);
		}
	}

	private static List<Integer> raised(Hold_Card_Self h) {
		List<Integer> up = new ArrayList<>();
		for (Hold_Card_Self.Card c : h.Card_Each)
			if (c.Up_state_mark == 1)
				up.add(c.id);
		return up;
	}

	/**
	 * Card ids in the order the hand shows them, which the sort checks depend on.
	 */
	private static int[] ids(Hold_Card_Self h) {
		int[] ids = new int[h.Card_Each.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = h.Card_Each.get(i).id;
		return ids;
	}

	private static String sorted(List<Integer> cards) {
		return sorted(toArray(cards));
	}

	private static String sorted(int[] cards) {
		// The copy is sorted, so the caller's array keeps its order; the string form lets
		// assertEquals print both hands.
		int[] c = cards.clone();
		java.util.Arrays.sort(c);
		return java.util.Arrays.toString(c);
	}

	private static int[] toArray(List<Integer> l) {
		return l.stream().mapToInt(Integer::intValue).toArray();
	}

	private static void assertArrayEquals(int[] a, int[] b) {
		// Compares the string forms, so a failure prints both arrays.
		assertEquals(java.util.Arrays.toString(a), java.util.Arrays.toString(b));
	}

	private static void assertArrayEquals(byte[] a, byte[] b) {
		assertEquals(java.util.Arrays.toString(a), java.util.Arrays.toString(b));
	}

	private static int points(int card) {
		// Rank is the low nibble, and anything from 0x40 up scores 0. Example: 0x15 gives 5, 0x1D
		// (rank 13) gives 10, 0x17 gives 0.
		int r = card & 0x0F;
		return card >= 0x40 ? 0 : r == 5 ? 5 : r == 10 || r == 13 ? 10 : 0;
	}

	/** The number in the sound name of a single card: its rank, 14 and 15 for the jokers. */
	private static int rankSound(int card) {
		// Example: 0x41 gives 1 + 13 = 14, and 0x3D gives 13.
		return (card & 0xF0) == 0x40 ? (card & 0x0F) + 13 : card & 0x0F;
	}

	private static View rowOf(ViewGroup list, int n) {
		// Counts only the rows the list has laid out, so callers wait for enough children first.
		return list.getChildAt(n);
	}

	/** Lines of the game view's system message bar: the one shown and those waiting. */
	private static List<String> systemLines(GameView_TorvaLix gv) {
		// A copy of the waiting lines, with the shown line added at the end.
		List<String> lines = new ArrayList<>(gv.myGive_Card_Self.GameText);
		lines.add(gv.myGive_Card_Self.Text_true.getText().toString());
		return lines;
	}

	private static boolean contains(ViewGroup parent, View child) {
		// A null child, for a sprite not created yet, counts as absent.
		return child != null && child.getParent() == parent;
	}

	private static boolean toastShows(String text) {
		// Scans every toast shown since the application started, not only the latest, and skips
		// toasts that have no view.
		for (Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts())
			if (t.getView() != null && AppRun.texts(t.getView()).contains(text))
				return true;
		return false;
	}

	private static boolean dialogShows(String text) {
		// Only the most recent dialog is checked, and it must still be showing.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(text);
	}

	private static ShadowSoundPool soundPool() {
		// Reads the platform SoundPool that MApplication.myMSoundPool holds; its shadow is an
		// AssetSoundPool because of the class's @Config.
		SoundPool p = ReflectionHelpers.getField(MApplication.myMSoundPool, "mySoundPool");
		return Shadow.extract(p);
	}

	private static boolean played(ShadowSoundPool pool, String sound) {
		try {
			// opened as the app opens its sounds
			return pool.wasPathPlayed(AssetSoundPool.where(AppRun.current.get().getAssets().openFd("sound/" + sound + ".ogg")));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * The host's SoundPool loads a sound from an asset's file descriptor as nothing (every such
	 * sound gets the same id 0); a device gives each its own. Here each gets its own id, known by
	 * the file and offset it is read from.
	 */
	@org.robolectric.annotation.Implements(SoundPool.class)
	public static class AssetSoundPool extends ShadowSoundPool {
		@org.robolectric.annotation.Implementation
		protected int load(android.content.res.AssetFileDescriptor afd, int priority) {
			// Passes the key to the path-based load of ShadowSoundPool, which records it so that
			// wasPathPlayed can find it later.
			return load(where(afd), priority);
		}

		static String where(android.content.res.AssetFileDescriptor afd) {
			// The file behind the descriptor comes from Robolectric's shadow field origFile;
			// adding the offset tells apart sounds that share one file.
			java.io.File f = ReflectionHelpers.getField(Shadow.extract(afd.getParcelFileDescriptor()), "origFile");
			return f + "#" + afd.getStartOffset();
		}
	}

	private static ListView_roomList visibleRoomList(View v) {
		// Depth-first search; a room list counts only if its left edge lies within the 800-pixel
		// window, 800dp at mdpi, and it has rows.
		if (v instanceof ListView_roomList) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			return at[0] >= 0 && at[0] < 800 && ((ListView_roomList) v).getChildCount() > 0 ? (ListView_roomList) v : null;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView_roomList l = visibleRoomList(((ViewGroup) v).getChildAt(i));
				if (l != null)
					return l;
			}
		}
		// Neither a room list nor a group, or no match below it.
		return null;
	}
}
