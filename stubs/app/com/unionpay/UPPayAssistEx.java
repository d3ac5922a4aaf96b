package com.unionpay;

import TorvaLix.Image.myLog;

import android.content.Context;

/**
 * Stand-in for the UnionPay (银联) payment plugin helper UPPayAssistEx. The UnionPay pay plugin
 * can't be had here: startPay answers that it is not installed (-1), so the caller offers to
 * install it, and installUPPayPlugin installs nothing. No payment is ever made.
 */
public class UPPayAssistEx {
	private static final int PLUGIN_NOT_INSTALLED = -1;

	public static int startPay(Context context, String spId, String sysProvider, String orderInfo,
			String mode) {
		myLog.i("zz", "--UPPayAssistEx--startPay--tn-->>" + orderInfo + "--mode-->>" + mode);
		return PLUGIN_NOT_INSTALLED;
	}

	public static boolean installUPPayPlugin(Context context) {
		myLog.i("zz", "--UPPayAssistEx--installUPPayPlugin-->>nothing to install");
		return false;
	}
}
