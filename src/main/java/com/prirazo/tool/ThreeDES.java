/*
 * Encrypts text to upper-case hex, or decrypts such hex back to text, with Triple DES under one of
 * three fixed keys picked by slot; byteToHex and hexToByte convert between the cipher's bytes and
 * that hex form.
 */
package com.prirazo.tool;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加解密，结果用十六进制（大写），可直接放进 URL。
 * Slots 1, 2 and 3 each have their own 24-byte key (1 user id, 2 password, 3 user id and time).
 */
public class ThreeDES
{
	private static final String Algorithm = "DESede";
	private static final String Transformation = "DESede/ECB/PKCS5Padding";
	
	private static final String[] Keys = {
		"prz1UserIdKey#wlt2014a24",
		"prz2PassWordKey#wlt14b24",
		"prz3TimeStampKey#wlt4c24"
	};
	
	/**
	 * @param slot 密钥号 1..3
	 * @param mode 0 加密（明文 -> 十六进制），1 解密（十六进制 -> 明文）
	 * @param data
	 */
	public static String getThreeDESData(int slot, int mode, String data) throws Exception
	{
		// Slot 1 picks Keys[0]; a slot outside 1..3 throws ArrayIndexOutOfBoundsException.
		SecretKeySpec key = new SecretKeySpec(Keys[slot-1].getBytes("UTF-8"), Algorithm);
		Cipher cipher = Cipher.getInstance(Transformation);
		// Any mode other than 0 decrypts.
		if (mode == 0) {
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return byteToHex(cipher.doFinal(data.getBytes("UTF-8")));
		}
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(hexToByte(data)), "UTF-8");
	}
	
	private static String byteToHex(byte[] b)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
		}
		return sb.toString().toUpperCase();
	}
	
	private static byte[] hexToByte(String s)
	{
		// An odd-length string loses its last digit; a non-hex pair throws NumberFormatException.
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2*i, 2*i+2), 16);
		}
		return b;
	}
}
