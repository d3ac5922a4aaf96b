/*
 * A broadcast receiver that, on each broadcast, reads the active network and reports its type to
 * GameHallActivity.setNetType: the mobile or Wi-Fi type constant, or -1 when no network is active.
 * Any other network type, and a missing ConnectivityManager, is only logged, so the last recorded
 * type stays in place.
 */
package com.prirazo.music_wlt;

import TorvaLix.Image.myLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.prirazo.activity_wlt.GameHallActivity;

public class NetworkReceiver extends BroadcastReceiver
{

	/**
	 * Only delegates to the BroadcastReceiver implementation.
	 */
	@Override
	public IBinder peekService(Context myContext, Intent service)
	{
		return super.peekService(myContext, service);
	}

    @Override
    public void onReceive(Context context, Intent intent)
    {
		// Any exception while querying is caught and printed, so a failed check records nothing.
		try
		{
	        ConnectivityManager connectivityManager = (ConnectivityManager) context
	        .getSystemService(Context.CONNECTIVITY_SERVICE);

	        if(connectivityManager != null)
	        {
	        	NetworkInfo net = connectivityManager.getActiveNetworkInfo();
				if(net != null)
				{
					int NetType = net.getType();
		        	if (NetType == ConnectivityManager.TYPE_MOBILE)
		        	{
		        		myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--TYPE_MOBILE-->>"+NetType);
		        		RecordNetType(context,NetType);
		        	} else if (NetType == ConnectivityManager.TYPE_WIFI)
		        	{
		        		myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--TYPE_WIFI-->>"+NetType);
		        		RecordNetType(context,NetType);
		        	} else
		        	{
		        		myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--others-->>"+NetType);
		        	}
				}
				else
				{
					myLog.i("zddz","--BatteryReceiver--onReceive--NetworkInfo==null--无网络连接->>");
					// -1 marks that no connection is active.
					RecordNetType(context,-1);
				}
	        }
	        else
	        {
	        	myLog.i("zddz","--BatteryReceiver--onReceive--ConnectivityManager==null--->>");
	        }
		} catch (Exception e)
		{
			e.printStackTrace();
		}
    }
    
    public void RecordNetType(Context context,int num)
    {
    	GameHallActivity.setNetType(num);
    }
    
}
