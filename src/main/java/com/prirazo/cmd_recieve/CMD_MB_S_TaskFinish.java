/*
 * readByteArray decodes a 10-byte task-finished message: a 2-byte chair, a task byte, a 2-byte
 * award count, a win flag and 4-byte times. It returns offset + 10.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

// 任务完成-单张牌桌
public class CMD_MB_S_TaskFinish {
	public int nChairID;
	public byte cbTaskID;
	public int nTaskAwardCount;
	public byte bIsWinTask;
	public long lTaskAccoTimes;
	
	public int readByteArray(byte[] pByte, int offset)
	{
		nChairID = ByteTodata.TwoByteToInt(pByte, offset);
		offset += 2;
		cbTaskID = pByte[offset++];
		nTaskAwardCount = ByteTodata.TwoByteToInt(pByte, offset);
		offset += 2;
		bIsWinTask = pByte[offset++];
		lTaskAccoTimes = ByteTodata.FourByteToLong(pByte, offset);
		offset += 4;
		
		return offset;
	}
}
