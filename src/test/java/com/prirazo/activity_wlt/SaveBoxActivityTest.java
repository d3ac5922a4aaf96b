/*
 * Exercises the safe box from login through the hall's safe-box button. Before opening, open sets
 * how much the GameServer account keeps in the box. The tests then fill the withdraw (T_) and
 * deposit (S_) pages and check the shown balances, the toasts and the server's account. Refusals
 * are checked by clearing the server's request log and confirming the withdraw (503/102) or
 * deposit (503/101) requests never appear.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import com.prirazo.AppRun;

import stubs.GameServer;

/** The safe box's jobs, each from the program's start through the hall's safe-box button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SaveBoxActivityTest {

	@Test
	public void viewShowsBothBalances() {
		SaveBoxActivity box = open("box01", 2500);
		assertEquals("2500", box.T_SavaBox_kudou_Text.getText().toString());
		// The accounts carry 10000 酷豆; the deposit test's 10000 − 4000 = 6000 follows from this
		// too.
		assertEquals("10000", box.T_Carry_kudou_Text.getText().toString());
		// The withdraw and deposit pages both hold the balances as soon as the box opens.
		assertEquals("2500", box.S_SavaBox_kudou_Text.getText().toString());
		assertEquals("10000", box.S_Carry_kudou_Text.getText().toString());
	}

	@Test
	public void withdraw() {
		SaveBoxActivity box = open("box02", 2500);
		AppRun.tap(box.TakeSprite);
		// setText fills the fields directly; no input check is involved.
		box.T_Take_num_Edit.setText("1000");
		box.T_ErJiPassWord_Edit.setText("pass1234");
		AppRun.tap(box.T_DoTake_Sprite);
		AppRun.runUntil("the answer", () -> AppRun.toasts().contains("成功取出1000酷豆"), 10000);
		// 2500 − 1000 leaves 1500 in the box, and 10000 + 1000 gives 11000 carried; the server's
		// bank agrees below.
		assertEquals("1500", box.T_SavaBox_kudou_Text.getText().toString());
		assertEquals("11000", box.T_Carry_kudou_Text.getText().toString());
		assertEquals(1500, GameServer.start().account("box02").bank);
	}

	@Test
	public void deposit() {
		SaveBoxActivity box = open("box03", 0);
		// A deposit asks for no second password, unlike a withdrawal.
		AppRun.tap(box.SaveSprite);
		box.S_Save_num_Edit.setText("4000");
		AppRun.tap(box.S_DoSave_Sprite);
		AppRun.runUntil("the answer", () -> AppRun.toasts().contains("成功存入4000酷豆"), 10000);
		assertEquals("4000", box.S_SavaBox_kudou_Text.getText().toString());
		assertEquals("6000", box.S_Carry_kudou_Text.getText().toString());
		assertEquals(6000, GameServer.start().account("box03").kuDou);
		AppRun.back(box);
		GameHallActivity hall = (GameHallActivity) AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
		// The hall shows the carried 酷豆 that changed in the box once back.
		assertEquals("6000", ((android.widget.TextView) hall.findViewById(R.id.kudou_text)).getText().toString());
	}

	@Test
	public void wrongSecondPasswordIsRefused() {
		SaveBoxActivity box = open("box04", 2500);
		AppRun.tap(box.TakeSprite);
		box.T_Take_num_Edit.setText("1000");
		box.T_ErJiPassWord_Edit.setText("wrong999");
		AppRun.tap(box.T_DoTake_Sprite);
		AppRun.runUntil("the refusal", () -> AppRun.toasts().contains("二级密码错误"), 10000);
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence of the refusal.
		assertEquals("the refusal shows once", 1, AppRun.toasts().split("二级密码错误", -1).length - 1);
		assertEquals("2500", box.T_SavaBox_kudou_Text.getText().toString());
		assertEquals(2500, GameServer.start().account("box04").bank);
	}

	@Test
	public void emptyAmountIsNotSent() {
		SaveBoxActivity box = open("box05", 2500);
		AppRun.tap(box.TakeSprite);
		box.T_ErJiPassWord_Edit.setText("pass1234");
		// Clearing first means the check below sees only what the tap sent.
		GameServer.start().clearRequests();
		AppRun.tap(box.T_DoTake_Sprite);
		assertTrue(AppRun.toasts().contains("取出的酷豆数量不能为空"));
		AppRun.runFor(500);
		assertFalse(GameServer.start().requests().contains("503/102"));
	}

	@Test
	public void amountTooLongForANumberIsNotSent() {
		SaveBoxActivity box = open("box06", 2500);
		GameServer.start().clearRequests();
		AppRun.tap(box.TakeSprite);
		// Twenty nines exceed the range of a long, and such an amount is refused with the "must be
		// above zero" toast instead of being sent.
		box.T_Take_num_Edit.setText("99999999999999999999");
		box.T_ErJiPassWord_Edit.setText("pass1234");
		AppRun.tap(box.T_DoTake_Sprite);
		assertTrue(AppRun.toasts().contains("取出的酷豆数量需要大于零"));
		AppRun.tap(box.SaveSprite);
		box.S_Save_num_Edit.setText("99999999999999999999");
		AppRun.tap(box.S_DoSave_Sprite);
		assertTrue(AppRun.toasts().contains("存入的酷豆数量需要大于零"));
		AppRun.runFor(500);
		assertFalse(GameServer.start().requests().contains("503/102"));
		assertFalse(GameServer.start().requests().contains("503/101"));
	}

	/** Logs in with `kept` 酷豆 in the safe box and opens it from the hall. */
	private static SaveBoxActivity open(String account, long kept) {
		GameHallActivity hall = (GameHallActivity) AppRun.login(account, "pass1234");
		// The bank is set on the server after login and before the box opens, so the box shows
		// this value.
		GameServer.start().account(account).bank = kept;
		AppRun.tap(hall.findViewById(R.id.saveImage));
		return (SaveBoxActivity) AppRun.runUntil("the safe box", () -> AppRun.current.get() instanceof SaveBoxActivity, 10000);
	}
}
