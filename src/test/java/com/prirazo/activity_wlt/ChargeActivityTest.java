/*
 * Drives the recharge screens through real taps under Robolectric. openCharge registers an account
 * with GameServer, logs in through AppRun and opens ChargeActivity from the hall. Each test then
 * picks a pay channel, buys an item, and checks both the result shown and the order request that
 * WebServer recorded. ChargeActivity.ViewMark tells which level shows, 1 for the channels and 2
 * for the product list, and Back steps it down one level at a time. shown, views and collect walk
 * the view tree to find the rows a user could tap.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirazo.AppRun;

import TorvaLix.frame.EditSprite;
import TorvaLix.frame.Sprite;
import stubs.GameServer;
import stubs.WebServer;

/**
 * The recharge jobs (ChargeActivity, ChargeWebActivity), each from the program's start and the
 * hall's recharge button. Every pay channel's SDK stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ChargeActivityTest {

	@Test
	public void alipayEndsUnpaid() {
		ChargeActivity charge = openCharge("payer001");
		// The channel view is handed to buyFirst, which picks the first item with quantity 1.
		buyFirst(charge, charge.ZhiFuBaoIamge, 1);
		AlertDialog result = awaitAlert("支付失败。");
		assertEquals("提示", shadowOf(result).getTitle());
		WebServer.Request order = order("/mini/MiniPhone/Alipay/CreateAlipayOrder.Aspx");
		assertEquals("10", order.params.get("value"));
		assertEquals("0", order.params.get("mode"));
		// cardcount carries the quantity typed in the dialog; quantityIsChecked shows it becoming
		// 3.
		assertEquals("1", order.params.get("cardcount"));
	}

	@Test
	public void kuaiQianEndsUnpaid() {
		ChargeActivity charge = openCharge("payer002");
		buyFirst(charge, charge.KuaiQianIamge, 1);
		// the 99bill SDK returns to the recharge screen, whose onNewIntent shows the result
		AppRun.runUntil("the 99bill result", () -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().endsWith("支付结果：支付失败"), 10000);
		WebServer.Request order = order("/mini/99billmb/CreateOrder.Aspx");
		// The toast quotes the reply the order call got, so the message is tied to that order.
		assertEquals("订单号：" + order.reply + "，支付结果：支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("10", order.params.get("cardvalue"));
		// The result comes back to the same ChargeActivity instance rather than a new screen.
		assertTrue(AppRun.current.get() == charge);
	}

	@Test
	public void unionPayEndsUnpaid() {
		ChargeActivity charge = openCharge("payer003");
		buyFirst(charge, charge.YinLainIamge, 1);
		AlertDialog prompt = awaitAlert("完成购买需要安装银联支付控件，是否安装？");
		// The order is already on record while the install prompt shows; declining with the
		// negative button only closes the prompt.
		order("/mini/miniphone/chinapay/createorder.aspx");
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppRun.runFor(100);
		assertTrue(!prompt.isShowing());
	}

	@Test
	public void vbEndsUnpaidAndBackLeadsToHall() {
		ChargeActivity charge = openCharge("payer004");
		AppRun.tap(charge.VBIamge);
		// Tapping a channel moves ViewMark from 1 to 2, the product list.
		assertEquals(2, ChargeActivity.ViewMark);
		// the VB channel has no quantity: the order is made at once
		AppRun.tap(shown(charge.WebView_out, R.id.gift_use).get(0));
		AppRun.runUntil("the VB result", () -> "此手机不能使用短信支付，订单未支付。".equals(ShadowToast.getTextOfLatestToast()), 10000);
		WebServer.Request order = order("/mini/MiniPhone/VCard/CreateOrderEx.Aspx");
		assertEquals("5", order.params.get("value"));
		assertEquals("4", order.params.get("kindid"));
		// Back: from the product list to the channels, then to the hall
		AppRun.back(charge);
		// One Back returns ViewMark to 1 with the channel layout shown; a second leaves for the
		// hall.
		assertEquals(1, ChargeActivity.ViewMark);
		assertTrue(charge.RelativeLayout_type.isShown());
		AppRun.back(charge);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	@Test
	public void quantityIsChecked() {
		ChargeActivity charge = openCharge("payer005");
		AppRun.tap(charge.ZhiFuBaoIamge);
		AppRun.tap(shown(charge.WebView_out, R.id.gift_use).get(0));
		// The buy row opens myNum_Dialog, whose text field starts at 1.
		Dialog num = charge.myNum_Dialog;
		assertTrue(num.isShowing());
		EditSprite field = views(num.getWindow().getDecorView(), EditSprite.class).get(0);
		assertEquals("1", field.getText().toString());
		// Each setText runs the dialog's check at once: empty text is put back to 1, and anything
		// above 100 becomes 100.
		field.setText("");
		assertEquals("购买数量不能为空", AppRun.toast());
		assertEquals("1", field.getText().toString());
		field.setText("1a");
		assertEquals("购买数量只能由数字组成", AppRun.toast());
		field.setText("0");
		assertEquals("购买数量需要大于1", AppRun.toast());
		field.setText("101");
		assertEquals("购买数量不能大于100", AppRun.toast());
		assertEquals("100", field.getText().toString());
		// Past int range still yields the above-100 warning and 100 rather than an error.
		field.setText("99999999999"); // more digits than an int holds
		assertEquals("购买数量不能大于100", AppRun.toast());
		assertEquals("100", field.getText().toString());
		List<Sprite> buttons = views(num.getWindow().getDecorView(), Sprite.class);
		AppRun.tap(buttons.get(0)); // the plus button: no more than 100
		assertEquals("购买数量不能大于100", AppRun.toast());
		field.setText("3");
		// With quantity 3 the dialog's total reads 27.
		assertTrue(AppRun.texts(num.getWindow().getDecorView()).contains("总价：27元"));
		// The last Sprite in the dialog confirms: it closes the dialog and sends the order with
		// the typed quantity.
		AppRun.tap(buttons.get(buttons.size() - 1));
		assertTrue(!num.isShowing());
		awaitAlert("支付失败。");
		assertEquals("3", order("/mini/MiniPhone/Alipay/CreateAlipayOrder.Aspx").params.get("cardcount"));
	}

	@Test
	public void webRechargeLoadsItsUrl() throws Exception {
		ChargeActivity charge = openCharge("payer006");
		AppRun.tap(charge.WangyeIamge);
		ChargeWebActivity web = (ChargeWebActivity) AppRun.runUntil("the web recharge",
				() -> AppRun.current.get() instanceof ChargeWebActivity, 10000);
		String url = shadowOf(web.myWebView).getLastLoadedUrl();
		// Only the start and end of the URL are fixed, so whatever value pid carries is not
		// checked here.
		assertTrue(url, url.startsWith("http://www.charge.example/MiniPhone/index.aspx?pid="));
		assertTrue(url, url.endsWith("&ver=604&kindid=4&requestid=101"));
		assertTrue(web.myWebView.getSettings().getJavaScriptEnabled());
		// the page the WebView asks for is the recharge page of this account
		long id = GameServer.start().account("payer006").id;
		// The test fetches the same URL itself and expects the page to name this account's id,
		// linking the URL to the logged-in user.
		InputStream in = new URL(url).openStream();
		String page = new String(in.readAllBytes(), "UTF-8");
		in.close();
		assertTrue(page, page.contains("用户 " + id + " 的网页充值"));
		// Back leaves the web page for the channels
		AppRun.back(web);
		ChargeActivity again = (ChargeActivity) AppRun.runUntil("the channels",
				() -> AppRun.current.get() instanceof ChargeActivity, 10000);
		// Back from the web page lands on a ChargeActivity that shows the channel layout.
		assertTrue(again.RelativeLayout_type.isShown());
	}

	/** A new account logs in and taps the hall's recharge button: the channels show. */
	private static ChargeActivity openCharge(String name) {
		// Each test passes its own account name, and the account is made before logging in.
		GameServer.start().addAccount(name, "pass1234");
		GameHallActivity hall = (GameHallActivity) AppRun.login(name, "pass1234");
		AppRun.tap(hall.findViewById(R.id.charge));
		// Waits up to the 10000 limit for the hall to hand over to ChargeActivity.
		ChargeActivity charge = (ChargeActivity) AppRun.runUntil("the recharge screen",
				() -> AppRun.current.get() instanceof ChargeActivity, 10000);
		assertTrue(charge.RelativeLayout_type.isShown());
		return charge;
	}

	/** Chooses the channel, buys the first member item and confirms the quantity. */
	private static void buyFirst(ChargeActivity charge, View channel, int quantity) {
		AppRun.tap(channel);
		// After the channel tap the product list in WebView_out must show before its gift_use rows
		// can be found.
		assertTrue(charge.WebView_out.isShown());
		AppRun.tap(shown(charge.WebView_out, R.id.gift_use).get(0));
		Dialog num = charge.myNum_Dialog;
		assertTrue(num.isShowing());
		// The dialog names the chosen item, so the first row is expected to be the 红心会员 item.
		assertTrue(AppRun.texts(num.getWindow().getDecorView()).contains("红心会员"));
		// The quantity goes in as text, so it passes through the same field checks that
		// quantityIsChecked covers.
		views(num.getWindow().getDecorView(), EditSprite.class).get(0).setText("" + quantity);
		List<Sprite> buttons = views(num.getWindow().getDecorView(), Sprite.class);
		AppRun.tap(buttons.get(buttons.size() - 1));
	}

	/** Runs until an alert dialog shows this message. */
	private static AlertDialog awaitAlert(String message) {
		// Met only when the latest alert is showing and its message equals the text, so an earlier
		// alert with other text is not taken.
		AppRun.runUntil("the dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The last order-creation call on this path at the pay stand-in; it names the logged-in user. */
	private static WebServer.Request order(String path) {
		// Scans from the newest request back, so a repeated order on the path returns the latest;
		// it must be to pay.example with status 200, and no match fails the test.
		List<WebServer.Request> all = WebServer.received();
		for (int i = all.size() - 1; i >= 0; i--) {
			WebServer.Request r = all.get(i);
			if (r.host.equals("pay.example") && r.path.equals(path)) {
				assertEquals(200, r.status);
				return r;
			}
		}
		throw new AssertionError("no order at " + path);
	}

	/** The views with this id that show on the screen, in tree order. */
	private static List<View> shown(View root, int id) {
		List<View> out = new ArrayList<View>();
		for (View v : views(root, View.class)) {
			// getGlobalVisibleRect is false for a view wholly clipped off screen, so rows scrolled
			// out of sight are left out.
			if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
				out.add(v);
			}
		}
		return out;
	}

	private static <T> List<T> views(View root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		collect(root, type, out);
		return out;
	}

	private static <T> void collect(View v, Class<T> type, List<T> out) {
		// Any view that is not VISIBLE is skipped along with its whole subtree, so children of
		// hidden or gone parents never count.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		// Children are visited in index order, giving tree order for the result.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}
}
