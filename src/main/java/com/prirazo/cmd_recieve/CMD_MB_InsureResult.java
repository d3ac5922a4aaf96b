/*
 * Decodes a bank operation result: user ID, result code, two gold amounts and text. setnsureResult
 * also copies the game gold into the static UserInformation.lKuDouCo, so calling it changes shared
 * state.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;
import com.prirazo.others.UserInformation;

// 银行操作结果
public class CMD_MB_InsureResult {
	public long dwUserID;
	public byte cbResultCode;
	public long lGameGold;
	public long lInsureGold;
	public String szDescribe = "";
	
	public void setnsureResult(byte[] pBytes, int offset)
	{
		dwUserID = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		cbResultCode = pBytes[offset++];
		lGameGold = ByteTodata.EightByteToLong(pBytes, offset);
		offset += 8;
		lInsureGold = ByteTodata.EightByteToLong(pBytes, offset);
		offset += 8;
		// The text starts 21 bytes past the initial offset (4+1+8+8) and runs to the array end.
		// This call has no try, so an exception here leaves lKuDouCo unchanged.
		szDescribe = ByteTodata.wcharUnicodeBytesToString(pBytes, offset, pBytes.length-offset).trim();
		UserInformation.lKuDouCo = lGameGold;
		myLog.i("bbb", "----RegisterCheckAccountResult--dwUserID-->>" + dwUserID);
		myLog.i("bbb", "----RegisterCheckAccountResult--cbResultCode-->>" + cbResultCode);
		myLog.i("bbb", "----RegisterCheckAccountResult--lGameGold-->>" + lGameGold);
		myLog.i("bbb", "----RegisterCheckAccountResult--lInsureGold-->>" + lInsureGold);
		myLog.i("bbb", "----RegisterCheckAccountResult--szDescribe-->>" + szDescribe);
	}
}
