/*
 * Decodes a lock-server message in its constructor: two 2-byte numbers, then text that fills the
 * rest of the array. All three values are logged.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

//告诉客户端服务器房间号和锦标赛ID
public class CMD_GR_LockServerInfo {
	public int wLockKingID;
	public int wLockServerID;
	public String szDescribe = "";
	
	public CMD_GR_LockServerInfo(byte[] pBytes, int offset)
	{
		wLockKingID = ByteTodata.TwoByteToInt(pBytes, offset);
		offset += 2;
		wLockServerID = ByteTodata.TwoByteToInt(pBytes, offset);
		offset += 2;
		// The text runs from 4 bytes past the start offset to the array end and is trimmed; if
		// decoding throws, szDescribe keeps its empty default.
		try {
			szDescribe = ByteTodata.wcharUnicodeBytesToString(pBytes, offset, pBytes.length-offset).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		myLog.i("zz", "--CMD_GR_LockServerInfo--wLockKingID-->>" + wLockKingID);
		myLog.i("zz", "--CMD_GR_LockServerInfo--wLockServerID-->>" + wLockServerID);
		myLog.i("zz", "--CMD_GR_LockServerInfo--szDescribe-->>" + szDescribe);
	}
}
