package com.alipay.android.appDemo4;

import TorvaLix.Image.myLog;

import android.content.Context;

/**
 * Stand-in for the Alipay (支付宝) mobile secure-pay SDK class MobileSecurePayHelper, which checks
 * that the secure-pay plugin (PartnerConfig.ALIPAY_PLUGIN_NAME) is installed. The stand-in
 * plugin is always there; the payment itself never goes through (see MobileSecurePayer).
 */
public class MobileSecurePayHelper {
	Context mContext;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	public boolean detectMobile_sp() {
		myLog.i("AppDemo4", "--MobileSecurePayHelper--detectMobile_sp--" + PartnerConfig.ALIPAY_PLUGIN_NAME + "-->>true");
		return true;
	}
}
