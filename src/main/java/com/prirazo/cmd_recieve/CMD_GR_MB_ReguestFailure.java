/*
 * Holds a failure reply. Construct it empty, then call setData to fill an 8-byte error code and
 * the text that follows it.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

public class CMD_GR_MB_ReguestFailure {
	public long ErrorCode;
	public String szDescribe = "";
	
	public CMD_GR_MB_ReguestFailure() {
	}
	
	public void setData(byte[] pBytes, int offset)
	{
		ErrorCode = ByteTodata.EightByteToLong(pBytes, offset);
		offset += 8;
		// The text takes every byte after the code; on a decoding exception szDescribe stays empty
		// and the log still runs.
		try {
			szDescribe = ByteTodata.wcharUnicodeBytesToString(pBytes, offset, pBytes.length-offset).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.i("bbb", "----CMD_GR_MB_ReguestFailure--ErrorCode-->>" + ErrorCode);
		myLog.i("bbb", "----CMD_GR_MB_ReguestFailure--szDescribe-->>" + szDescribe);
	}
	
}
