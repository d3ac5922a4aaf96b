/*
 * Reports whether the device's active network is available by querying the system connectivity
 * service; a missing active network yields false.
 */
package com.prirazo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnected {
    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not connected.
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null) {
            // The result is the active network's own availability flag.
            return network.isAvailable();
        }
        return false;
    }
}
