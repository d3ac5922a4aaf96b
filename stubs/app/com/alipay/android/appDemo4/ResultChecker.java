package com.alipay.android.appDemo4;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import android.util.Base64;

/**
 * Stand-in for the Alipay (支付宝) mobile secure-pay SDK class ResultChecker. checkSign() verifies
 * the signed part of a pay result (the text in result={...}: the order content, then
 * &sign_type="RSA"&sign="...") with Alipay's public key from PartnerConfig.
 */
public class ResultChecker {
	static final int RESULT_INVALID_PARAM = 0;
	static final int RESULT_CHECK_SIGN_FAILED = 1;
	static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	String mContent;

	public ResultChecker(String content) {
		mContent = content;
	}

	public int checkSign() {
		try {
			int start = mContent.indexOf("result={");
			int end = mContent.lastIndexOf("}");
			if (start < 0 || end < start + 8) {
				return RESULT_INVALID_PARAM;
			}
			String result = mContent.substring(start + 8, end);
			int signTypeIndex = result.indexOf("&sign_type=");
			int signIndex = result.indexOf("&sign=\"");
			if (signTypeIndex < 0 || signIndex < 0) {
				return RESULT_INVALID_PARAM;
			}
			String signContent = result.substring(0, signTypeIndex);
			String sign = result.substring(signIndex + 7, result.indexOf("\"", signIndex + 7));
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
					Base64.decode(PartnerConfig.RSA_ALIPAY_PUBLIC, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(key);
			signature.update(signContent.getBytes("utf-8"));
			if (signature.verify(Base64.decode(sign, Base64.DEFAULT))) {
				return RESULT_CHECK_SIGN_SUCCEED;
			}
			return RESULT_CHECK_SIGN_FAILED;
		} catch (Exception e) {
			e.printStackTrace();
			return RESULT_CHECK_SIGN_FAILED;
		}
	}
}
