package com.qmoney.tools;

import com.qmoney.third.OrderInfo;

/**
 * Stand-in for the 99bill (快钱) mobile payment SDK class FusionField: the SDK-wide hand-off of
 * the current order.
 */
public class FusionField {
	public static OrderInfo orderInfo;
}
