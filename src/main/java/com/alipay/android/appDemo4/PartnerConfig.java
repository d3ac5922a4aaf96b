/*
 * Static constants for Alipay payment: partner ID placeholder, seller account, callback URL,
 * Alipay RSA public key and the plugin apk file name.
 */
package com.alipay.android.appDemo4;

/**
 * All members are compile-time constants, so referencing classes inline their values.
 */
public class PartnerConfig {

	// 合作身份者ID，以2088开头由16位纯数字组成的字符串
	public static final String PARTNER = "YOUR_PARTNER_ID";

	// 商户收款账号
	public static final String SELLER = "seller@shop.example";

	/**支付宝钱包支付成功之后，支付宝钱包app自动跳转回调的商户定义的http协议网址*/
	public static final String PassBack_url = "http://203.0.113.10/mini/zhifubao/alipay_notify.aspx";
	
	// RSA的公钥
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCEUdRmSQ8LhbUC8sZmTXzZRb6I6+vs8Lh7XzdkP2IdLuaAtWBq9zMT/VB8vZL248txug++SWDyK4rzut0bB2vaom7FAD01TT9kbCZ7gL4LL2WflSjCKXLavie5Z/v1eiDzw+kj/jiRnl/9CCBBDIuwat2j/CgnnGs83cKNw/RSoQIDAQAB";

	// 支付宝钱包的插件名
	public static final String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";

}
