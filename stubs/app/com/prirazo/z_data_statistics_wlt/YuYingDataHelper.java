package com.prirazo.z_data_statistics_wlt;

import TorvaLix.Image.myLog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the operations-statistics (运营/channel) reporter, a service this code doesn't name.
 * It records each event in memory and logs it; it sends nothing anywhere.
 * Events: 1 launch, 3 account login, 4 visitor login / new account, 5 update downloaded (with version).
 */
public class YuYingDataHelper
{
	/** every event reported so far, as "event" or "event,version" */
	public static final List<String> Events = new ArrayList<String>();
	
	public static void init()
	{
		myLog.i("YuYing", "--YuYingDataHelper--init-->>");
	}
	
	public static void sendYuYingData(Context context, int event)
	{
		Events.add("" + event);
		myLog.i("YuYing", "--YuYingDataHelper--sendYuYingData--event-->>" + event);
	}
	
	public static void sendYuYingData(Context context, int event, String version)
	{
		Events.add(event + "," + version);
		myLog.i("YuYing", "--YuYingDataHelper--sendYuYingData--event-->>" + event + "--version-->>" + version);
	}
}
