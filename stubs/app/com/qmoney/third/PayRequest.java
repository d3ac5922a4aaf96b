package com.qmoney.third;

import android.content.Context;

/**
 * Stand-in for the 99bill (快钱) mobile payment SDK class PayRequest: what the merchant hands to
 * PayService.pay. The stand-in keeps only what it reads: the calling context, where the SDK
 * returns its result (callback package and class) and the order.
 */
public class PayRequest {
	public Context context;
	public String callbackPackageName;
	public String callbackClassName;
	public OrderInfo orderInfo;

	public PayRequest(Context context, Class<?> callbackClass, String other1,
			String callbackPackageName, String callbackClassName, String campListId,
			String merchantId, String partnerUserId, String other2, String other3,
			String other4, String other5, String serverUrl, OrderInfo orderInfo) {
		this.context = context;
		this.callbackPackageName = callbackPackageName;
		this.callbackClassName = callbackClassName;
		this.orderInfo = orderInfo;
	}
}
