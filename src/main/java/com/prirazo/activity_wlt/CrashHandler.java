/*
 * Process-wide crash logger: init installs the single instance as the default uncaught-exception
 * handler, and each uncaught throwable's stack trace is logged with its thread's name, then handed
 * on to whatever handler was installed before.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.myLog;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常处理：记下崩溃信息，再交给原来的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	private static CrashHandler INSTANCE = new CrashHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;//系统默认的处理器
	
	private CrashHandler()
	{
	}
	
	public static CrashHandler getInstance()
	{
		return INSTANCE;
	}
	
	public void init(Context context)
	{
		// A second init (the application created again in the same process) must not chain to itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			// Kept so the earlier handler still runs after the log; if there was none, logging is
			// all that happens.
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		myLog.e("CrashHandler", "--CrashHandler--uncaughtException--" + thread.getName() + "-->>" + sw);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
