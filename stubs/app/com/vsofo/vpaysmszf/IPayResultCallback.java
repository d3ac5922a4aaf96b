package com.vsofo.vpaysmszf;

/**
 * Stand-in for the VSOFO SMS payment SDK callback IPayResultCallback: the pay result code, its
 * text and the merchant's order id.
 */
public interface IPayResultCallback {
	void onPayResult(int code, String message, String merchantOrderId);
}
