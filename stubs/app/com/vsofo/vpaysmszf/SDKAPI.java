package com.vsofo.vpaysmszf;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the VSOFO SMS payment SDK entry SDKAPI. No SMS is sent and nothing is paid:
 * startPay answers on the UI thread, through the caller's callback, with code 101 (this phone
 * can't pay), so the caller's own failure handling runs.
 */
public class SDKAPI {
	private static final int PAY_RESULT_CANNOT_PAY = 101;

	public static void startPay(Activity activity, final String merchantOrderId,
			String merchantName, final IPayResultCallback callback) {
		myLog.i("zz", "--SDKAPI--startPay--merchantOrderId-->>" + merchantOrderId + "--merchantName-->>" + merchantName);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onPayResult(PAY_RESULT_CANNOT_PAY, "此手机不能使用短信支付，订单未支付。", merchantOrderId);
			}
		});
	}
}
