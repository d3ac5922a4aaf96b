/*
 * Exercises the help screen through the app's real start. Each test logs in through AppRun, taps
 * the hall's help button, then works the four tabs, the feedback form or the customer-service
 * call. The checks read the shown text, toasts, dialogs and the requests that WebServer recorded.
 * open and openForm give the tests their shared path in, and type feeds text one character at a
 * time so the form's length checks fire as they would while someone types.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prirazo.AppRun;

import stubs.WebServer;

/** The help screen's jobs, each from the program's start through the hall's help button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HelpActivityTest {

	@Test
	public void readTheFourTabs() {
		HelpActivity help = open("help01");
		assertTrue(AppRun.texts(help.WebView_out).startsWith("[1.使用牌数"));
		AppRun.tap(help.HuiYuanImage);
		assertTrue(AppRun.texts(help.WebView_out).startsWith("[红心会员][使用期限：一个月][会员功能：]"));
		AppRun.tap(help.MianZeImage);
		assertTrue(AppRun.texts(help.WebView_out).startsWith("[免责声明][　　欢迎您光临星河游戏"));
		AppRun.tap(help.YiJianImage);
		// The feedback tab puts its own layout into WebView_out as the first child instead of
		// loading text, so this check compares views, not strings.
		assertEquals(help.RelativeLayout_bg_yijian, help.WebView_out.getChildAt(0));
		assertEquals(View.VISIBLE, help.Start_yijian.getVisibility());
		assertEquals(View.VISIBLE, help.Start_KeFu.getVisibility());
		// Returning to the first tab shows its text is loaded again after the feedback layout
		// replaced it.
		AppRun.tap(help.WanFanImage);
		assertTrue(AppRun.texts(help.WebView_out).startsWith("[1.使用牌数"));
		AppRun.back(help);
		// Back from help must reach the hall; runUntil keeps the app running until the condition
		// holds or 10 seconds pass.
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	@Test
	public void sendFeedback() {
		HelpActivity help = openForm("help02");
		// These are 16 digits, typed one at a time: the 16th is refused with a toast and the first
		// 15 stay, as the next assert shows.
		type(help.PhoneEdit, "1380013800012345");
		assertTrue(AppRun.toasts().contains("手机号码的位数不对"));
		assertEquals("138001380001234", help.PhoneEdit.getText().toString());
		// The text grows to 51 characters: the 6 of the prefix plus 45 fillers. The field keeps
		// 50, which by its toast counts as 100 because each Chinese character counts as two.
		StringBuilder long_ = new StringBuilder("牌局很好玩，");
		while (long_.length() < 51) {
			long_.append('好');
		}
		type(help.EditContent, long_.toString());
		assertTrue(AppRun.toasts().contains("您输入的内容长度已超出100字符（汉字占两个字符）"));
		assertEquals(50, help.EditContent.getText().length());
		AppRun.tap(help.TiJiao);
		AppRun.runUntil("the answer", () -> AppRun.dialog().contains("反馈信息：您的意见已收到"), 10000);
		// The answer dialog repeats the phone number the field kept after trimming.
		assertTrue(AppRun.dialog().contains("我们会通过138001380001234与您联系。"));
		WebServer.Request sent = feedback();
		assertEquals("181", sent.params.get("requestid"));
		// The server gets the trimmed content the field holds, not the 51 characters typed.
		assertEquals(help.EditContent.getText().toString(), sent.params.get("txt"));
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		HelpActivity help = openForm("help03");
		// The count is taken before the tap, so any request the tap sent would raise it.
		int calls = WebServer.received().size();
		AppRun.tap(help.TiJiao);
		assertTrue(AppRun.toasts().contains("请输入意见内容"));
		// runFor gives any background sending time to happen before the count is compared.
		AppRun.runFor(500);
		assertEquals(calls, WebServer.received().size());
	}

	@Test
	public void callCustomerService() {
		HelpActivity help = open("help04");
		AppRun.tap(help.YiJianImage);
		AppRun.tap(help.Start_KeFu);
		assertTrue(AppRun.dialog().contains("您确定要致电我们的客服电话4001234567吗？"));
		AppRun.tapDialogOk();
		// the call goes to the phone's dialer, which this host does not have
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// getNextStartedActivity returns the intent the app asked to start, so the call can be
		// checked without placing it.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
	}

	/**
	 * Every test logs in with its own account and the same password, taps help and waits up to 10
	 * seconds for HelpActivity.
	 */
	private static HelpActivity open(String account) {
		GameHallActivity hall = (GameHallActivity) AppRun.login(account, "pass1234");
		AppRun.tap(hall.findViewById(R.id.help));
		return (HelpActivity) AppRun.runUntil("help", () -> AppRun.current.get() instanceof HelpActivity, 10000);
	}

	/** Help opened on the feedback tab with its form. */
	private static HelpActivity openForm(String account) {
		HelpActivity help = open(account);
		AppRun.tap(help.YiJianImage);
		// Start_yijian opens the form inside the feedback tab; the form's visibility is the
		// precondition the feedback tests rely on.
		AppRun.tap(help.Start_yijian);
		assertEquals(View.VISIBLE, help.RelativeLayout_out_yijian.getVisibility());
		return help;
	}

	/** Types the text one character at a time through the field's input connection, as a keyboard does. */
	private static void type(EditText field, String text) {
		// Focus first, so the input connection belongs to the field that has focus.
		field.requestFocus();
		android.view.inputmethod.InputConnection ic = field.onCreateInputConnection(new EditorInfo());
		for (int i = 0; i < text.length(); i++) {
			// Each character is committed separately, so the field judges the text as it grows and
			// refuses the character that crosses a limit.
			ic.commitText(text.substring(i, i + 1), 1);
		}
	}

	/** The feedback the web stand-in received last. */
	private static WebServer.Request feedback() {
		// The result stays null if no request went to that host; the loop overwrites last, so the
		// latest request wins.
		WebServer.Request last = null;
		for (WebServer.Request r : WebServer.received()) {
			if (r.host.equals("www.feedback.example")) {
				last = r;
			}
		}
		return last;
	}
}
