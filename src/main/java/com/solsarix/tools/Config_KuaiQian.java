/*
 * Static constants for 99bill payments: merchant and member ID placeholders, the certificate file
 * name in assets, and the payment endpoint.
 */
package com.solsarix.tools;

public class Config_KuaiQian {
	 /** 快钱提供的商户号 */
	public static final String MERCHANTID = "YOUR_MERCHANT_ID";
	
	// 会员号
	public static final String MEMBERCODE="YOUR_MEMBER_CODE";
	
	 
	 /** 商家证书，存放在assets目录下 */
	 public static final String PRIVATE_KEY_PATH = 
	     "81231007375002490.pem"; 
	 /** 支付提交地址 */
	 public static final String URL_TEST_SERVER = "https://mobile.99bill.com:443/payment"; // 提交支付
	 
}
