/*
 * One static key links the two methods, so init has to succeed before sign returns a signature,
 * and a later init replaces the key for every caller. init reads the whole stream into memory
 * before decoding it.
 */
package com.solsarix.tools;

import TorvaLix.Image.myLog;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 快钱商户签名：init 读入 PEM（PKCS#8）私钥，sign 用 SHA1withRSA 签名，Base64 输出。
 * Without a key (the merchant key file is not shipped) sign returns "".
 */
public class RSATool
{
	private static PrivateKey privateKey;
	
	public static void init(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		int len;
		while ((len = in.read(b)) != -1) {
			out.write(b, 0, len);
		}
		in.close();
		// Removes every -----...----- marker and all whitespace, leaving only the Base64 body.
		String pem = out.toString("US-ASCII")
				.replaceAll("-----[A-Z ]+-----", "")
				.replaceAll("\\s", "");
		try {
			privateKey = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(pem, Base64.DEFAULT)));
		} catch (Exception e) {
			// Any decoding or key error comes out as IOException and leaves an earlier key in
			// place.
			throw new IOException("bad private key: " + e);
		}
	}
	
	public static String sign(String src)
	{
		if (privateKey == null) {
			myLog.e("zz", "--RSATool--sign--no private key-->>");
			return "";
		}
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(privateKey);
			signature.update(src.getBytes("UTF-8"));
			// NO_WRAP keeps the signature on a single line.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
