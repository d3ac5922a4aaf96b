package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirazo.AppRun;
import com.prirazo.az_shore.ImageLoader_shore;

import TorvaLix.frame.EditSprite;
import TorvaLix.frame.Sprite;
import stubs.GameServer;
import stubs.WebServer;

/** The shop's jobs (ShoreActivity), each from the program's start and the hall's shop button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShoreActivityTest {

	@Test
	public void buyGiftAndMemberItem() {
		GameServer.Account a = account("shopper1", 0);
		ShoreActivity shop = openShop("shopper1");
		assertTrue(AppRun.texts(shop.KuDou_KuDianNum).contains("酷豆数量：10000"));
		// the gift tab shows first: buy the first gift (鲜花, 100 酷豆) and confirm
		AppRun.tap(shown(shop.getWindow().getDecorView(), R.id.gift_use).get(0));
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("鲜花"));
		tapLast(confirm);
		AppRun.runUntil("the bought gift", () -> toasted("购买成功，您获得了1个鲜花"), 10000);
		assertTrue(AppRun.texts(shop.KuDou_KuDianNum).contains("酷豆数量：9900"));
		assertTrue(GameServer.start().requests().contains("107/554"));
		assertEquals(1, a.gifts[0]);
		// the member tab: a member card is paid in 酷点, which this account has none of
		AppRun.tap(shop.KuDianImage);
		AppRun.runFor(100);
		assertTrue(AppRun.texts(shop.KuDou_KuDianNum).contains("酷点数量：0"));
		AppRun.tap(shown(shop.getWindow().getDecorView(), R.id.gift_buy_left).get(0));
		assertTrue(toasted("您的酷点不足，无法购买。"));
		assertEquals(0, a.member);
		back(shop);
	}

	@Test
	public void exchangeYuanBao() {
		GameServer.Account a = account("shopper2", 1000);
		ShoreActivity shop = yuanBaoPage("shopper2");
		assertTrue(AppRun.texts(shop.KuDou_KuDianNum).contains("元宝数量：1000"));
		int stock = ShoreActivity.mExchangeProductList.get(0).getSurplus();
		exchangeFirst(shop);
		// 366 (红心会员, 300 元宝) is exchanged at the web shop: its 元宝 and the stock go down
		assertTrue(toasted("兑换成功，扣除300元宝，订单号："));
		assertTrue(AppRun.texts(shop.KuDou_KuDianNum).contains("元宝兑换：700"));
		assertEquals(700, WebServer.getYuanBao((int) a.id));
		assertEquals(stock - 1, ShoreActivity.mExchangeProductList.get(0).getSurplus());
		WebServer.Request r = last("106");
		assertEquals("366", r.params.get("selValue"));
		assertEquals("13800138000", r.params.get("txtMobile"));
		back(shop);
	}

	@Test
	public void exchangeRefusedForTooLittleYuanBao() {
		account("shopper3", 100);
		ShoreActivity shop = yuanBaoPage("shopper3");
		int calls = WebServer.received().size();
		AppRun.tap(shown(shop.getWindow().getDecorView(), R.id.gift_buy_left).get(0));
		Dialog refusal = ShadowDialog.getLatestDialog();
		assertTrue(refusal.isShowing());
		assertTrue(AppRun.texts(refusal.getWindow().getDecorView()).contains("您的元宝不足，无法兑换。"));
		tapLast(refusal);
		assertTrue(!refusal.isShowing() && shop.Exchange_bg == null);
		assertEquals(calls, WebServer.received().size());
		back(shop);
	}

	@Test
	public void exchangeOrders() {
		account("shopper4", 1000);
		ShoreActivity shop = yuanBaoPage("shopper4");
		exchangeFirst(shop);
		AppRun.tap(shop.OrderImage);
		AppRun.runUntil("the orders", () -> shop.View_Mark == 4 && AppRun.texts(shop.getWindow().getDecorView()).contains("红心会员"), 10000);
		String shown = AppRun.texts(shop.getWindow().getDecorView());
		assertTrue(shown, shown.contains("300元宝"));
		assertTrue(shown, shown.contains("13800138000"));
		assertEquals("www.gameshop.example", last("103").host);
		back(shop);
	}

	/** A new account on the stand-in servers with this many 元宝. */
	private static GameServer.Account account(String name, long yuanBao) {
		GameServer.Account a = GameServer.start().addAccount(name, "pass1234");
		a.yuanBao = yuanBao;
		return a;
	}

	/** Logs in and taps the hall's shop button. */
	private static ShoreActivity openShop(String name) {
		GameHallActivity hall = (GameHallActivity) AppRun.login(name, "pass1234");
		AppRun.tap(hall.findViewById(R.id.shore));
		return (ShoreActivity) AppRun.runUntil("the shop", () -> AppRun.current.get() instanceof ShoreActivity
				&& ((ShoreActivity) AppRun.current.get()).View_Mark == 1, 10000);
	}

	/** Opens the shop and its 元宝 tab, which loads the products from the web shop. */
	private static ShoreActivity yuanBaoPage(String name) {
		ShoreActivity shop = openShop(name);
		AppRun.tap(shop.YuanBaoImage);
		AppRun.runUntil("the 元宝 products", () -> shop.View_Mark == 3, 10000);
		assertTrue(AppRun.texts(shop.getWindow().getDecorView()).contains("[30天红心会员，每日领取酷豆]"));
		assertEquals("www.gameshop.example", last("101").host);
		// every product's picture reaches the loader's cache, so no download is still on its way
		AppRun.runUntil("the pictures", () -> {
			for (int i = 0; i < ImageLoader_shore.getBitmap_index_name_size(); i++) {
				if (shop.myImageLoader_shore.getBitmapFromMemoryCache_bb(i) == null) {
					return false;
				}
			}
			return true;
		}, 10000);
		return shop;
	}

	/** Exchanges the first product, filling the form as a person would. */
	private static void exchangeFirst(ShoreActivity shop) {
		AppRun.tap(shown(shop.getWindow().getDecorView(), R.id.gift_buy_left).get(0));
		assertEquals(View.VISIBLE, shop.Exchange_bg.getVisibility());
		AppRun.tap(shop.Exchange_Now);
		assertEquals("密码不能为空", AppRun.toast());
		List<View> fields = new ArrayList<View>();
		collect(shop.Exchange_bg, EditSprite.class, fields);
		((EditSprite) fields.get(0)).setText("pass1234");
		((EditSprite) fields.get(1)).setText("pass1234");
		((EditSprite) fields.get(2)).setText("13800138000");
		AppRun.tap(shop.Exchange_Now);
		AppRun.runUntil("the exchange result", () -> shop.Exchange_bg.getVisibility() != View.VISIBLE, 10000);
	}

	private static WebServer.Request last(String requestid) {
		List<WebServer.Request> all = WebServer.received();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (requestid.equals(all.get(i).params.get("requestid"))) {
				return all.get(i);
			}
		}
		throw new AssertionError("no request " + requestid);
	}

	/** Back, pressed and let go, returns to the hall. */
	private static void back(ShoreActivity shop) {
		AppRun.back(shop);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	/** Whether a toast whose text starts so has shown. */
	private static boolean toasted(String text) {
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			if (text(t).startsWith(text)) {
				return true;
			}
		}
		return false;
	}

	private static String text(Toast t) {
		return AppRun.texts(t.getView()).replaceAll("^\\[|\\]$", "");
	}

	/** Taps the last button of a dialog: its confirm. */
	private static void tapLast(Dialog d) {
		List<View> buttons = new ArrayList<View>();
		collect(d.getWindow().getDecorView(), Sprite.class, buttons);
		AppRun.tap(buttons.get(buttons.size() - 1));
	}

	/** The views with this id that show on the screen, in tree order. */
	private static List<View> shown(View root, int id) {
		List<View> all = new ArrayList<View>();
		collect(root, View.class, all);
		List<View> out = new ArrayList<View>();
		for (View v : all) {
			if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
				out.add(v);
			}
		}
		return out;
	}

	private static void collect(View v, Class<?> type, List<View> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (type.isInstance(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}
}
