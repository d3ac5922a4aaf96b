/*
 * Decodes an account check result: a mode byte, a 4-byte result code and a fixed 64-byte text
 * field, 69 bytes in total. It then logs them.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

//校验结果
public class RegisterCheckAccountResult {
	public byte cbCheckMode;
	public long lResultCode;
	public String szDescribe;
	
	/**
	 * The no-argument constructor leaves szDescribe null, unlike the parsing constructor.
	 */
	public RegisterCheckAccountResult() {}
	
	public RegisterCheckAccountResult(byte[] pBytes, int offset)
	{
		cbCheckMode = pBytes[offset++];
		lResultCode = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		// Unlike the other messages, the text has a fixed 64-byte width and is not trimmed.
		szDescribe = ByteTodata.wcharUnicodeBytesToString(pBytes, offset, 64);
		offset += 64;
		myLog.i("bbb", "----RegisterCheckAccountResult--cbCheckMode-->>" + cbCheckMode);
		myLog.i("bbb", "----RegisterCheckAccountResult--lResultCode-->>" + lResultCode);
		myLog.i("bbb", "----RegisterCheckAccountResult--szDescribe-->>" + szDescribe);
	}
}
