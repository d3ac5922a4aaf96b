/*
 * Tests the forced upgrade: a login, registration or room request answered with the upgrade
 * prompt, then UpdateAppActivity downloading and installing, or failing. Raising GameServer's
 * minimum version to 605 makes those requests answer with the prompt. Its OK leads to
 * UpdateAppActivity, which fetches the package from WebServer into Eku8Data on external storage,
 * shows progress in myTextView and offers install through an AlertDialog. Failures are staged by
 * stopping WebServer, by a socket that cuts a download short, by a full or removed SD card, and by
 * no network. The @After step sets the minimum version back to 0 and restarts the servers.
 */
package com.prirazo.activity_wlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo.AppRun;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.z_data_statistics_wlt.YuYingDataHelper;

import stubs.GameServer;
import stubs.WebServer;

/** The update jobs: the forced-upgrade prompt, the download and install, cancel, and their failures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class UpdateAppActivityTest {

	@After
	public void currentVersionAgain() {
		// Tests here raise the minimum version and some stop WebServer. Undoing both after each
		// test keeps later logins clear of the prompt.
		GameServer.start().setMinVersion(0);
		AppRun.startServers();
	}

	@Test
	public void loginServerForcesTheUpgrade() {
		WM_Dialog ask = upgradePrompt();
		// The prompt follows the 501/2 login request.
		assertTrue(GameServer.start().requests().contains("501/2"));
		tapOk(ask);
		AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
	}

	@Test
	public void downloadSavesTheNewVersionAndInstallsIt() {
		UpdateAppActivity update = openUpdate();
		AlertDialog install = alert("安装新版的游戏");
		assertEquals("100%", update.myTextView.getText().toString());
		// The package is saved as a non-empty Eku8Data/game35_800x480.apk under external storage,
		// and the text reads 100% once the install alert shows.
		File saved = new File(Environment.getExternalStorageDirectory(), "Eku8Data/game35_800x480.apk");
		assertTrue(saved.toString(), saved.isFile() && saved.length() > 0);
		WebServer.Request get = null;
		// Keeps the last request for /phone/download.aspx; its host and verison parameter are
		// checked.
		for (WebServer.Request r : WebServer.received()) {
			if (r.path.equals("/phone/download.aspx")) {
				get = r;
			}
		}
		assertEquals("www.game-update.example", get.host);
		assertEquals("604", get.params.get("verison"));

		// Events are cleared first, so only what the install tap records is checked.
		YuYingDataHelper.Events.clear();
		AppRun.tap(install.getButton(DialogInterface.BUTTON_POSITIVE));
		AppRun.runFor(300);
		// The last intent sent outside the app views the saved file's URI as a package archive,
		// and YuYingDataHelper has recorded [5,1.1].
		Intent view = AppRun.outside.get(AppRun.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(saved), view.getData());
		assertEquals("application/vnd.android.package-archive", view.getType());
		assertEquals("[5,1.1]", YuYingDataHelper.Events.toString());
	}

	@Test
	public void cancelStopsTheDownload() {
		UpdateAppActivity update;
		// The web stand-in answers under its own lock: holding it keeps the download going.
		synchronized (WebServer.class) {
			update = openUpdate();
			// The back press comes only once WebServer's thread is blocked on the class lock, so
			// the download is in progress.
			AppRun.runUntil("the connection", () -> StartActivityTest.waitedFor(WebServer.class), 5000);
			// Back shows a confirm alert. Its negative button keeps the screen and the download
			// going; myButton brings up the same alert, and its positive button returns to
			// StartActivity.
			AppRun.back(update);
			AlertDialog ask = alert("您正在更新游戏中");
			AppRun.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
			assertFalse(ask.isShowing());
			assertFalse(update.isFinishing());
			AppRun.tap(update.myButton);
			ask = alert("您正在更新游戏中");
			AppRun.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
			AppRun.runUntil("the start screen", () -> AppRun.current.get() instanceof StartActivity, 10000);
		}
		// After the lock is released and one second has passed, StartActivity is still current and
		// no partial package is left on storage.
		AppRun.runFor(1000);
		assertTrue(AppRun.current.get() instanceof StartActivity);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Eku8Data/game35_800x480.apk").exists());
	}

	@Test
	public void downloadErrorOffersRetryOrHome() throws Exception {
		WM_Dialog ask = upgradePrompt();
		// WebServer is stopped before OK, so the first download fails and the error alert offers a
		// retry and a way home.
		WebServer.stop();
		tapOk(ask);
		UpdateAppActivity update = (UpdateAppActivity) AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
		AlertDialog error = alert("下载出错");
		String shown = AppRun.texts(error.getWindow().getDecorView());
		assertTrue(shown, shown.contains("[重新下载]") && shown.contains("[返回主页]"));
		// The connection breaks a tenth of the way in, by a reset or by an early end: the error shows again.
		for (boolean reset : new boolean[] { true, false }) {
			try (ServerSocket web = new ServerSocket()) {
				web.bind(new InetSocketAddress("127.0.0.1", 80));
				CountDownLatch shownTenth = new CountDownLatch(1);
				new Thread(() -> cutOff(web, shownTenth, reset)).start();
				AppRun.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
				// 100 of the 1000 announced bytes show as 10%. Only then does the latch let cutOff
				// close the socket, and the error alert must come back.
				AppRun.runUntil("10%", () -> update.myTextView.getText().toString().equals("10%"), 10000);
				shownTenth.countDown();
				error = alert("下载出错");
			}
		}
		// With the servers restarted, a last retry reaches 100% and the install alert.
		AppRun.startServers();
		AppRun.tap(error.getButton(DialogInterface.BUTTON_POSITIVE));
		alert("安装新版的游戏");
		assertEquals("100%", update.myTextView.getText().toString());
	}

	@Test
	public void littleRoomOnTheSdCardSavesNothing() {
		WM_Dialog ask = upgradePrompt();
		// External storage now reports 262144 blocks with 0 free and 0 available.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 0, 0);
		tapOk(ask);
		UpdateAppActivity update = (UpdateAppActivity) AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
		// The package is still requested from WebServer. Yet 500 ms later myTextView still shows
		// the message the assertion spells out, with no percentage, and no file exists.
		AppRun.runUntil("the package asked for", () -> WebServer.received().stream().anyMatch(r -> r.path.endsWith(".apk")), 10000);
		AppRun.runFor(500);
		assertEquals("正在获取游戏新版下载资源...", update.myTextView.getText().toString());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Eku8Data/game35_800x480.apk").exists());
	}

	/** Answers one download with 100 of its 1000 bytes and, once they show, resets or ends the connection. */
	static void cutOff(ServerSocket web, CountDownLatch shownTenth, boolean reset) {
		// Takes one connection only; try closes the socket at the end.
		try (Socket s = web.accept()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			// Reads the request's header lines up to the blank line that ends them; the loop body
			// is empty.
			for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
			}
			// Announces 1000 bytes but sends 100 zero bytes, a tenth, and flushes them so the
			// client can show 10%.
			s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".getBytes("UTF-8"));
			s.getOutputStream().write(new byte[100]);
			s.getOutputStream().flush();
			// Waits until the test has seen 10% on screen.
			shownTenth.await();
			// Linger on with timeout 0 makes close send a reset; linger off closes normally, which
			// ends the stream 900 bytes short.
			s.setSoLinger(reset, 0);
		} catch (Exception e) {
			// Any socket error is only printed.
			e.printStackTrace();
		}
	}

	@Test
	public void registrationForcesTheUpgrade() {
		GameServer server = GameServer.start();
		StartActivity start = (StartActivity) AppRun.launch();
		// The minimum version is raised after the launch, so only the registration meets it. After
		// the clear, the log holds exactly 501/7.
		server.setMinVersion(605);
		AppRun.tap(start.RegisterImage);
		RegisterActivity register = (RegisterActivity) AppRun.runUntil("the register screen", () -> AppRun.current.get() instanceof RegisterActivity, 10000);
		register.accountEdit.setText("newuser01");
		register.setwordEdit.setText("abc12345");
		register.surewordEdit.setText("abc12345");
		register.nickEdit.setText("newnick01");
		server.clearRequests();
		AppRun.tap(register.Register_button);
		WM_Dialog ask = prompt("游戏版本已升级，无法进行游戏，将要进行升级？");
		assertEquals("[501/7]", server.requests().toString());
		tapOk(ask);
		AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
	}

	@Test
	public void roomServerForcesTheUpgrade() {
		GameHallActivity hall = (GameHallActivity) AppRun.login("tester01", "pass1234");
		GameServer server = GameServer.start();
		server.setMinVersion(605);
		server.clearRequests();
		// In the hall, RightFront sends exactly 520/101 before the prompt shows.
		AppRun.tap(hall.findViewById(R.id.RightFront));
		WM_Dialog ask = prompt("游戏版本已升级，无法进行游戏，将要进行升级？");
		assertEquals("[520/101]", server.requests().toString());
		tapOk(ask);
		AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
	}

	@Test
	public void noSdCardOffersTheBrowserDownload() {
		WM_Dialog ask = upgradePrompt();
		Activity first = AppRun.current.get();
		// With the SD card removed, OK leads back to a new StartActivity rather than the first.
		// That screen prompts, and its OK opens the browser address the assertion spells out.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		tapOk(ask);
		AppRun.runUntil("the start screen again", () -> AppRun.current.get() instanceof StartActivity && AppRun.current.get() != first, 10000);
		tapOk(prompt("SD卡为不可用状态，尝试其他方式更新游戏"));
		AppRun.runFor(300);
		Intent view = AppRun.outside.get(AppRun.outside.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.download.example/phone/download.aspx?sys=Anrd&wid=800&hgt=480&kindid=35&verison=604",
				view.getDataString());
	}

	@Test
	public void noNetworkShowsTheNetworkAlert() {
		WM_Dialog ask = upgradePrompt();
		Activity first = AppRun.current.get();
		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, OK again returns to a new StartActivity, which shows the
		// network prompt.
		shadowOf(net).setActiveNetworkInfo(null);
		tapOk(ask);
		AppRun.runUntil("the start screen again", () -> AppRun.current.get() instanceof StartActivity && AppRun.current.get() != first, 10000);
		prompt("网络连接不上，请检查您的网络设置后重试");
	}

	/** From the start, logs in while the login server wants a newer version, until its prompt shows. */
	static WM_Dialog upgradePrompt() {
		GameServer server = GameServer.start();
		// 605 is set before the login, and the log is cleared so callers can check the login's
		// request.
		server.setMinVersion(605);
		server.clearRequests();
		StartActivity start = StartActivityTest.loginPanel();
		start.AccountEditText_Account.setText("tester01");
		start.PassWordEditText.setText("pass1234");
		AppRun.tap(start.StartLandImage);
		return prompt("游戏版本已升级，无法进行游戏，将要进行升级？");
	}

	/** Runs until the program's own dialog shows the message, and returns it. */
	static WM_Dialog prompt(String message) {
		AppRun.runUntil("the dialog " + message, () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// The latest dialog must be the app's WM_Dialog and showing. The brackets make the
			// message match one whole text.
			return d instanceof WM_Dialog && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains("[" + message + "]");
		}, 10000);
		return (WM_Dialog) ShadowDialog.getLatestDialog();
	}

	/** From the start, through the upgrade prompt, to the update screen. */
	static UpdateAppActivity openUpdate() {
		tapOk(upgradePrompt());
		return (UpdateAppActivity) AppRun.runUntil("the update screen", () -> AppRun.current.get() instanceof UpdateAppActivity, 10000);
	}

	static void tapOk(Dialog ask) {
		// As in quitStopsTheMusicAndFinishes, OK is the child at index 1 of the parent of the view
		// with id 111.
		View cancel = ask.findViewById(111);
		AppRun.tap(((ViewGroup) cancel.getParent()).getChildAt(1));
	}

	static AlertDialog alert(String title) {
		AppRun.runUntil("the dialog " + title, () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// The latest AlertDialog is null until one is made, and here the title may match part
			// of a text.
			return d != null && d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(title);
		}, 10000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
