package com.alipay.android.appDemo4;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the Alipay (支付宝) mobile secure-pay SDK helper BaseHelper. The real SDK can't be
 * had here. The recharge screen uses these for its log lines, its info dialogs and its "正在支付"
 * progress on every pay channel, so they are real dialogs.
 */
public class BaseHelper {

	public static void log(String tag, String info) {
		myLog.i(tag, info);
	}

	public static void showDialog(Activity context, String strTitle, String strText, int icon) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(context);
		tDialog.setIcon(icon);
		tDialog.setTitle(strTitle);
		tDialog.setMessage(strText);
		tDialog.setPositiveButton("确定", null);
		tDialog.show();
	}

	public static ProgressDialog showProgress(Context context, CharSequence title,
			CharSequence message, boolean indeterminate, boolean cancelable) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
