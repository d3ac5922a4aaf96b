package com.prirazo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import stubs.GameServer;
import stubs.WebServer;

/**
 * Runs the program the way Android joins it: the stand-in servers once, the manifest's launcher
 * activity, and then every activity and service that the code starts, in turn, while the main
 * looper and the socket threads run.
 */
public class AppRun {
	public static ActivityController<? extends Activity> current;
	static final Map<String, Service> services = new HashMap<>();
	/** The intents that the app sent to other apps, oldest first. */
	public static final List<Intent> outside = new ArrayList<>();
	static long shownAt;

	public static void startServers() {
		GameServer.start();
		try {
			WebServer.start();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * URL.getContent() hands the body over as its input stream, as Android does for any type; the
	 * JVM would decode images into AWT image sources. Set once for the JVM.
	 */
	static void streamUrlContent() {
		try {
			java.net.URLConnection.setContentHandlerFactory(type -> new java.net.ContentHandler() {
				public Object getContent(java.net.URLConnection c) throws java.io.IOException {
					return c.getInputStream();
				}
			});
		} catch (Error alreadySet) {
			// set by an earlier test in this JVM
		}
	}

	/** Whether this run's screen runs as on a device; see launch(boolean). */
	static boolean onADevice;

	/** Starts the stand-ins and the launcher activity, and runs until the login screen shows. */
	public static Activity launch() {
		return launch(false);
	}

	/**
	 * As launch(); with onADevice the screen runs as a device's does: animation frames come as the
	 * clock goes, instead of each animation running to its end at once while pushing the clock on
	 * (a loading dialog's turning image alone moved it 10 s, past the time-outs of the game view),
	 * so a test can also see an animation while it plays; and the windows are in touch mode, as
	 * once a finger has touched the screen (a list out of touch mode jumps back to its selected row
	 * when its data change).
	 */
	public static Activity launch(boolean onADevice) {
		if (onADevice || AppRun.onADevice) {
			org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(onADevice);
		}
		AppRun.onADevice = onADevice;
		startServers();
		services.clear();
		// A new process on a device: the app's one shared toast must not keep an earlier run's
		// application (whose task list says nothing of this one), so the next toast makes it anew.
		try {
			java.lang.reflect.Field toast = TorvaLix.Image.WToast.class.getDeclaredField("myWToast");
			toast.setAccessible(true);
			toast.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		outside.clear();
		// The host plays every sound the app hands its media player, as a device does.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(2000, 0);
			// A looping track starts over at its end, as a device plays it (the host's own end
			// event would start a second round of events at each end, doubling them every loop).
			info.events.clear();
			info.scheduleEventAtOffset(info.duration, (player, shadow) -> {
				if (player.isLooping()) {
					int offset = org.robolectric.util.ReflectionHelpers.getField(shadow, "startOffset");
					shadow.setCurrentPosition(offset - info.duration);
				} else {
					shadow.doStop();
					shadow.invokeCompletionListener();
				}
			});
			return info;
		});
		// The SD card is mounted, and it and the download cache have room, as on a device.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getDownloadCacheDirectory(), 262144, 131072, 131072);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 131072, 131072);
		streamUrlContent();
		Application app = RuntimeEnvironment.getApplication();
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return runUntil("the login screen", () -> current.get().getClass().getSimpleName().equals("StartActivity"), 20000);
	}

	/**
	 * From the start, logs in with an account that the stand-in login server holds (made here when
	 * new), as a person would on the login panel, and runs until the hall shows.
	 */
	public static Activity login(String account, String password) {
		return login(account, password, false);
	}

	/** As login(); onADevice as in launch(boolean). */
	public static Activity login(String account, String password, boolean onADevice) {
		if (GameServer.start().account(account) == null) {
			GameServer.start().addAccount(account, password);
		}
		Activity start = launch(onADevice);
		tap(start.findViewById(com.prirazo.activity_wlt.R.id.LandImage));
		runFor(600);
		((TextView) start.findViewById(com.prirazo.activity_wlt.R.id.accountEdit)).setText(account);
		((TextView) start.findViewById(com.prirazo.activity_wlt.R.id.passwordEdi11)).setText(password);
		tap(start.findViewById(com.prirazo.activity_wlt.R.id.accountLandstart));
		return runUntil("the hall", () -> current.get().getClass().getSimpleName().equals("GameHallActivity"), 20000);
	}

	/** Starts the activity that the intent names, as Android would, and makes it the current one. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			// Another app's screen (package installer, browser): it opens over this app's one.
			outside.add(intent);
			return current.get();
		}
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
			if (current != null && cls == current.get().getClass() && !current.get().isFinishing()
					&& info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
				// A singleTop/singleTask activity already on top gets the intent in onNewIntent.
				current.newIntent(intent);
				return current.get();
			}
			if (current != null && !current.get().isDestroyed()) {
				current.windowFocusChanged(false).pause().stop();
			}
			ActivityController<? extends Activity> previous = current;
			ShadowChoreographer.setPaused(false);
			ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup();
			// its first frame lays the window out before the window gets the focus
			for (int i = 0; i < 10 && next.get().getWindow().getDecorView().getViewRootImpl() == null; i++) {
				ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
			}
			current = next.windowFocusChanged(true);
			ShadowChoreographer.setPaused(onADevice);
			if (previous != null && previous.get().isFinishing() && !previous.get().isDestroyed()) {
				previous.destroy();
			}
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		shownAt = System.currentTimeMillis();
		// The host's task list: this app's activity is on top, as Android reports it.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = top.baseActivity = current.get().getComponentName();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		System.out.println("== screen: " + current.get().getClass().getSimpleName() + " " + texts(current.get().getWindow().getDecorView()));
		return current.get();
	}

	/**
	 * Runs the main looper (its clock in 10 ms steps) beside the real threads, starting each activity
	 * and service the code starts, until the condition holds; fails after the time-out (real ms).
	 */
	public static Activity runUntil(String what, BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		while (true) {
			ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
			Intent next = app.getNextStartedActivity();
			if (next != null) {
				start(next);
				continue;
			}
			Intent service = app.getNextStartedService();
			if (service != null) {
				startService(service);
				continue;
			}
			Intent stopped = app.getNextStoppedService();
			if (stopped != null) {
				stopService(stopped);
				continue;
			}
			if (condition.getAsBoolean()) {
				return current.get();
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what + " on " + current.get().getClass().getSimpleName()
						+ " " + texts(current.get().getWindow().getDecorView()));
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the program run for a while of its own clock (and as long in real time). */
	public static void runFor(long ms) {
		long end = System.currentTimeMillis() + ms;
		runUntil(ms + " ms", () -> System.currentTimeMillis() >= end, ms + 10000);
	}

	@SuppressWarnings("unchecked")
	static void startService(Intent intent) {
		String name = intent.getComponent().getClassName();
		try {
			Service s = services.get(name);
			if (s == null) {
				s = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
				services.put(name, s);
			}
			s.onStartCommand(intent, 0, services.size());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Stops the service that the intent names, as Android does on stopService. */
	static void stopService(Intent intent) {
		Service s = services.remove(intent.getComponent().getClassName());
		if (s != null) {
			s.onDestroy();
		}
	}

	/** The running service of that class, or null when none runs. */
	public static Service service(Class<? extends Service> cls) {
		return services.get(cls.getName());
	}

	/**
	 * A tap on the view: down and up at its centre, through the window as a finger would, no sooner
	 * than a person could after the screen showed (and, as on a device, not before the next frame
	 * has laid out what the last step changed).
	 */
	public static void tap(View v) {
		long wait = Math.max(shownAt + 1100 - System.currentTimeMillis(), onADevice ? 40 : 0);
		if (wait > 0) {
			runFor(wait);
		}
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		touch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		touch(v, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/** The Back key, pressed and let go through the window, no sooner than a person could. */
	public static void back(Activity a) {
		long wait = shownAt + 1100 - System.currentTimeMillis();
		if (wait > 0) {
			runFor(wait);
		}
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		runFor(100);
	}

	static void touch(View v, MotionEvent e) {
		Activity a = current.get();
		if (v.getRootView() == a.getWindow().getDecorView()) {
			a.dispatchTouchEvent(e);
		} else {
			v.getRootView().dispatchTouchEvent(e);
		}
	}

	/** The texts that the view tree shows. */
	public static String texts(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	/** The texts of every toast shown so far, oldest first. */
	public static String toasts() {
		StringBuilder out = new StringBuilder();
		for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			out.append(t.getView() == null ? "" : texts(t.getView()));
		}
		return out.toString();
	}

	/** The text of the toast shown last, else "". */
	public static String toast() {
		android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
		return t == null ? "" : texts(t.getView()).replaceAll("^\\[|\\]$", "");
	}

	/** The texts of the dialog shown last while it still shows, else "". */
	public static String dialog() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
	}

	/** A tap on the confirming button of the dialog shown last (the app's dialogs put it last). */
	public static void tapDialogOk() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		java.util.List<View> buttons = new java.util.ArrayList<>();
		buttons(d.getWindow().getDecorView(), buttons);
		tap(buttons.get(buttons.size() - 1));
	}

	static void buttons(View v, java.util.List<View> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TorvaLix.frame.Sprite || v.getClass() == android.widget.Button.class) {
			out.add(v);
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				buttons(g.getChildAt(i), out);
			}
		}
	}

	static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append('[').append(((TextView) v).getText()).append(']');
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
