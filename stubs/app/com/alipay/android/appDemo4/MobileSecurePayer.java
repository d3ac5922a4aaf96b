package com.alipay.android.appDemo4;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the Alipay (支付宝) mobile secure-pay SDK class MobileSecurePayer. No payment is
 * ever made: pay() accepts the order and posts to the caller's handler, with the caller's
 * message id, the result string the real service hands back, here always resultStatus 4000
 * (failed, unpaid), so the caller's own failure handling runs.
 */
public class MobileSecurePayer {

	public boolean pay(String strOrderInfo, Handler callback, int myWhat, Activity activity) {
		myLog.i("AppDemo4", "--MobileSecurePayer--pay--strOrderInfo-->>" + strOrderInfo);
		String strRet = "resultStatus={4000};memo={支付未完成，订单未付款};result={}";
		Message msg = Message.obtain(callback, myWhat, strRet);
		callback.sendMessage(msg);
		return true;
	}
}
