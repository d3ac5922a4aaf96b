/*
 * Checks the profile screens: what UserInforActivity shows and refreshes, how OwnGiftActivity
 * lists owned gifts from the cache or by asking the server, and how a visitor reaches registration
 * from the profile. Values are set on a GameServer.Account before the login or before a refresh,
 * so what the screens show must come from the server's answers. openProfile reaches the profile
 * from the hall's headImage. runUntil then waits for each screen to become current before its
 * fields are read.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.prirazo.AppRun;

import stubs.GameServer;

/** The profile screen's jobs (UserInforActivity and OwnGiftActivity), each from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class UserInforActivityTest {

	@Test
	public void viewAndRefreshProfile() {
		// These values are set before the login so the server answers with them.
		GameServer.Account a = account("profile01");
		a.member = 1;
		a.kuDou = 12345;
		a.kuDian = 6700;
		a.yuanBao = 88;
		a.charm = 5;
		a.score = 321;
		a.games = 8;
		a.wins = 3;
		a.flees = 1;
		AppRun.login("profile01", "pass1234");
		UserInforActivity infor = openProfile();
		AppRun.runUntil("the profile", () -> "12345".contentEquals(infor.KuDou_text.getText()), 10000);
		// kuDian 6700 shows as 67, a hundredth.
		assertEquals("67", infor.KuDian_text.getText().toString());
		assertEquals("88", infor.YuanBao_text.getText().toString());
		assertEquals("5", infor.MeiLi_text.getText().toString());
		assertEquals("321", infor.JiFen_text.getText().toString());
		assertEquals("8", infor.GameCount_text.getText().toString());
		// 3 wins in 8 games give 37.5%, and 1 flee in 8 gives 12.5%.
		assertEquals("37.5%", infor.WinCount_text.getText().toString());
		assertEquals("12.5%", infor.FleeCount_text.getText().toString());
		assertEquals("profile01", infor.Nick_text.getText().toString());
		// With member 1 the sprite shows the red bitmap, and the visitor registration sprite stays
		// gone.
		assertEquals(View.VISIBLE, infor.MemberSprite.getVisibility());
		assertSame(infor.MemberSpriteBmp_red, ((BitmapDrawable) infor.MemberSprite.getDrawable()).getBitmap());
		assertEquals(View.GONE, infor.VisivorRegisterSprite.getVisibility());
		// the screen closing its own connection is no lost connection
		AppRun.runFor(500);
		assertFalse(AppRun.toast().contains("与服务器连接中断"));

		a.kuDou = 20000;
		a.games = 10;
		// After a refresh, 3 wins in 10 games give 30%. 107/568 is logged twice, once on opening
		// and once on the refresh.
		AppRun.tap(infor.RefreshSprite);
		AppRun.runUntil("the refreshed profile", () -> "20000".contentEquals(infor.KuDou_text.getText()), 10000);
		assertEquals("30%", infor.WinCount_text.getText().toString());
		assertEquals(2, Collections.frequency(GameServer.start().requests(), "107/568"));

		AppRun.back(infor);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	@Test
	public void ownItems() {
		GameServer.Account a = account("items01");
		// gifts[0] = 3 and gifts[6] = 1 give two rows, each with its count and its charm line.
		a.gifts[0] = 3;
		a.gifts[6] = 1;
		AppRun.login("items01", "pass1234");
		UserInforActivity infor = openProfile();
		GameServer.start().clearRequests();
		OwnGiftActivity own = openOwnItems(infor);
		// the login's gift lists and goods are in the cache: no request
		assertEquals("[数量：3][增加 1 点魅力][数量：1][增加 20 点魅力]", AppRun.texts(own.myScrollLayout_Shore));
		assertFalse(GameServer.start().requests().contains("107/564"));
		AppRun.back(own);
		infor = (UserInforActivity) AppRun.runUntil("the profile",
				() -> AppRun.current.get() instanceof UserInforActivity, 10000);

		// Without the goods (the stand-in's login always sends them) the screen asks for the lists.
		GameHallActivity.myCommodity = null;
		// The count is raised to 4, so the list can only show 4 once it has asked with 107/564.
		a.gifts[0] = 4;
		own = openOwnItems(infor);
		AppRun.runUntil("the items", () -> GameServer.start().requests().contains("107/564")
				&& AppRun.texts(AppRun.current.get().getWindow().getDecorView()).contains("[数量：4]"), 10000);
		// With gifts owned, GiftMemberOwn_null is not a child of Relative_Scroll_out.
		assertEquals(-1, own.Relative_Scroll_out.indexOfChild(own.GiftMemberOwn_null));
	}

	@Test
	public void visitorOpensRegistrationFromProfile() {
		StartActivity start = (StartActivity) AppRun.launch();
		AppRun.tap(start.VisitorImage);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 20000);
		UserInforActivity infor = openProfile();
		assertEquals(View.VISIBLE, infor.VisivorRegisterSprite.getVisibility());
		AppRun.tap(infor.VisivorRegisterSprite);
		RegisterActivity reg = (RegisterActivity) AppRun.runUntil("the registration",
				() -> AppRun.current.get() instanceof RegisterActivity, 10000);
		// Registration opened from the profile sets SelfComeMark to 2, and back_button returns to
		// the profile.
		assertEquals(2, RegisterActivity.SelfComeMark);
		AppRun.tap(reg.back_button);
		infor = (UserInforActivity) AppRun.runUntil("the profile",
				() -> AppRun.current.get() instanceof UserInforActivity, 10000);
		AppRun.back(infor);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	/** An account of the stand-in login server, made here when new. */
	private static GameServer.Account account(String name) {
		GameServer server = GameServer.start();
		// An existing account is reused unchanged, so a test's settings overwrite what an earlier
		// test left.
		return server.account(name) != null ? server.account(name) : server.addAccount(name, "pass1234");
	}

	/** From the hall, its head button. */
	private static UserInforActivity openProfile() {
		// headImage is looked up on whichever activity is current, which must be the hall.
		AppRun.tap(AppRun.current.get().findViewById(R.id.headImage));
		return (UserInforActivity) AppRun.runUntil("the profile",
				() -> AppRun.current.get() instanceof UserInforActivity, 10000);
	}

	private static OwnGiftActivity openOwnItems(UserInforActivity infor) {
		AppRun.tap(infor.OwnGiftSprite);
		return (OwnGiftActivity) AppRun.runUntil("own items", () -> AppRun.current.get() instanceof OwnGiftActivity, 10000);
	}
}
