package com.qmoney.ui;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.content.Intent;

import com.qmoney.third.OrderInfo;
import com.qmoney.third.PayRequest;

/**
 * Stand-in for the 99bill (快钱) mobile payment SDK class PayService. The sign sources are built
 * from the order's fields. pay() makes no payment: it returns to the calling activity the way the
 * SDK does (an intent to the callback package/class with the extras orderId and payResult), with
 * payResult "2" (支付失败, failed), so the caller's own failure handling runs.
 */
public class PayService {

	public static String generateOrderSignSrc(OrderInfo orderInfo) {
		return "orderId=" + orderInfo.getOrderId()
				+ "&amt=" + orderInfo.getAmt()
				+ "&merchantName=" + orderInfo.getMerchantName()
				+ "&productName=" + orderInfo.getProductName()
				+ "&unitPrice=" + orderInfo.getUnitPrice()
				+ "&total=" + orderInfo.getTotal()
				+ "&merchantOrderTime=" + orderInfo.getMerchantOrderTime();
	}

	public static String generateCardQuerySignSrc(String campListId, String merchantId,
			String partnerUserId) {
		return "campListId=" + campListId + "&merchantId=" + merchantId
				+ "&partnerUserId=" + partnerUserId;
	}

	public static void pay(PayRequest request) {
		OrderInfo orderInfo = request.orderInfo;
		myLog.i("zz", "--PayService--pay--orderId-->>" + orderInfo.getOrderId());
		Intent intent = new Intent();
		intent.setClassName(request.callbackPackageName, request.callbackClassName);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(request.context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("orderId", orderInfo.getOrderId());
		intent.putExtra("payResult", "2");
		request.context.startActivity(intent);
	}
}
