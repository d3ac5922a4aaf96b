/*
 * Exercises the notice screen from login through the hall's notice button. One test waits for the
 * notice list, checks the request that fetched it and the row pictures, then opens and closes two
 * notice details. The other stops WebServer to check the failure toast. Requests are found with
 * find, which searches only the calls recorded after a count taken beforehand.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.prirazo.AppRun;

import stubs.WebServer;

/** The notices' jobs, each from the program's start through the hall's notice button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class InformActivityTest {

	@Test
	public void readNoticesAndTheirDetail() {
		// The count is taken before opening, so find looks only at requests this screen made.
		int calls = WebServer.received().size();
		InformActivity inform = open("notice01");
		// The list field is null until the notices arrive, so the condition tests it first and
		// then waits for three rows.
		AppRun.runUntil("the notices", () -> inform.myListView_notice != null && inform.myListView_notice.getChildCount() == 3, 10000);
		assertTrue(AppRun.texts(inform.myListView_notice).startsWith("[新手礼包][活动时间：长期有效][注册即送酷豆礼包][元宝兑换开放]"));
		// The notice list is fetched with a POST that carries requestid 101 and kindid 35.
		WebServer.Request asked = find(calls, "www.gamehall.example", "/miniphone/index_wlt.aspx");
		assertEquals("POST", asked.method);
		assertEquals("101", asked.params.get("requestid"));
		assertEquals("35", asked.params.get("kindid"));
		// the list pictures come from the notices' addresses
		View row = inform.myListView_notice.getChildAt(0);
		ImageView picture = row.findViewById(R.id.Image_left);
		// The row starts with the activity's idefault_bmp bitmap; a different bitmap means the
		// downloaded picture replaced it.
		AppRun.runUntil("the pictures", () -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != inform.idefault_bmp, 10000);
		// find throws unless the row's small picture was requested after the counted calls.
		find(calls, "www.gamehall.example", "/pic/notice1_s.png");

		// Tapping a row's background opens the detail layer Content_bg over the list.
		AppRun.tap(row.findViewById(R.id.Image_bg));
		assertTrue(AppRun.texts(inform.Content_bg).startsWith("[新手礼包][新注册的正式帐号登录即可领取新手礼包"));
		AppRun.runUntil("the detail picture", () -> ((BitmapDrawable) inform.ContentPic.getDrawable()).getBitmap() != inform.Content_idefault_bmp, 10000);
		AppRun.tap(inform.ContentCloseImage);
		// Closing removes Content_bg from RelativeLayout_bg, so indexOfChild gives -1.
		assertEquals(-1, inform.RelativeLayout_bg.indexOfChild(inform.Content_bg));

		AppRun.tap(inform.myListView_notice.getChildAt(1).findViewById(R.id.Image_bg));
		assertTrue(AppRun.texts(inform.Content_bg).startsWith("[元宝兑换开放][在商城的元宝页面"));
		// The first back closes only the detail; the second back leaves for the hall.
		AppRun.back(inform);
		assertEquals(-1, inform.RelativeLayout_bg.indexOfChild(inform.Content_bg));
		AppRun.back(inform);
		AppRun.runUntil("the hall", () -> AppRun.current.get() instanceof GameHallActivity, 10000);
	}

	@Test
	public void failedRequestShowsFailure() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("notice02", "pass1234");
		// With WebServer stopped the notice request fails; finally restarts the servers so later
		// tests find them running.
		WebServer.stop();
		try {
			AppRun.tap(hall.findViewById(R.id.inform));
			InformActivity inform = (InformActivity) AppRun.runUntil("the notices", () -> AppRun.current.get() instanceof InformActivity, 10000);
			AppRun.runUntil("the failure", () -> AppRun.toasts().contains("请求失败"), 10000);
			// After a failed request no list is ever built.
			assertEquals(null, inform.myListView_notice);
		} finally {
			AppRun.startServers();
		}
	}

	private static InformActivity open(String account) {
		GameHallActivity hall = (GameHallActivity) AppRun.login(account, "pass1234");
		AppRun.tap(hall.findViewById(R.id.inform));
		return (InformActivity) AppRun.runUntil("the notices", () -> AppRun.current.get() instanceof InformActivity, 10000);
	}

	/** The call to that host and path that the web stand-in received after its first `from` calls. */
	private static WebServer.Request find(int from, String host, String path) {
		// subList skips the first `from` calls; the path is compared without case, and no match
		// throws instead of returning null.
		java.util.List<WebServer.Request> all = WebServer.received();
		for (WebServer.Request r : all.subList(from, all.size())) {
			if (r.host.equals(host) && r.path.equalsIgnoreCase(path)) {
				return r;
			}
		}
		throw new AssertionError("no call to " + host + path);
	}
}
