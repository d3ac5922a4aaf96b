/*
 * Reads one task description for a table. It returns the offset after the message, worked out from
 * the 6-byte header plus the declared text length.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

// 任务说明-单张牌桌
public class CMD_MB_S_GameTask {
	public byte cbTaskID;
	public byte cbTaskKind;
	public byte cbTaskAwardKind;
	public int nTaskAwardCount;
	public byte cbTaskDescLength;
	public String szTaskDesc = "";
	
	public int readByteArray(byte[] pByte, int offset)
	{
		cbTaskID = pByte[offset++];
		cbTaskKind = pByte[offset++];
		cbTaskAwardKind = pByte[offset++];
		nTaskAwardCount = ByteTodata.TwoByteToInt(pByte, offset);
		offset += 2;
		// This is a signed byte, so a length above 127 comes out negative.
		cbTaskDescLength = pByte[offset++];
		try {
			// The text is decoded from here to the array end, not limited by cbTaskDescLength; a
			// decoding failure leaves szTaskDesc empty.
			szTaskDesc = ByteTodata.wcharUnicodeBytesToString(pByte, offset, pByte.length-offset).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		offset += cbTaskDescLength;
		myLog.i("zz", "---CMD_MB_S_GameTask----szTaskDesc----->>>" + szTaskDesc);
		return offset;
	}
}
