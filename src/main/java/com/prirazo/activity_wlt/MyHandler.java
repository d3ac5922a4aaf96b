package com.prirazo.activity_wlt;

import android.os.Handler;
import android.os.Looper;

/**
 * 各界面共用的 Handler，运行在主线程。
 * LoadingActivity is no MActivity, so this is a class of its own; every use subclasses it to
 * override handleMessage.
 */
public class MyHandler extends Handler
{
	public MyHandler()
	{
		super(Looper.getMainLooper());
	}
}
