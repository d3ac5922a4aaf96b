/*
 * Decodes an idle-scene message in the constructor: three 4-byte values, four per-seat status
 * bytes and an auto-start byte, 17 bytes in all. It then logs them.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

// 空闲状态
public class CMD_MB_S_SceneFree {
	public long lBaseScore;
	public long lRoomTime;
	public long lRoomFlee;
	public byte[] bStusteeStat = new byte[4];
	public byte bAutoStart;
	
	public CMD_MB_S_SceneFree(byte[] pBytes, int offset)
	{
		lBaseScore = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		lRoomTime = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		lRoomFlee = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		// The array length, 4, sets how many status bytes are consumed. The log lines below index
		// 0 to 3 directly, so resizing the array means changing them too.
		for (int i = 0; i < bStusteeStat.length; i++)
		{
			bStusteeStat[i] = pBytes[offset++];
		}
		
		bAutoStart = pBytes[offset++];
		
		myLog.i("bbb", "--CMD_MB_S_SceneFree--lBaseScore-->>" + lBaseScore);
		myLog.i("bbb", "--CMD_MB_S_SceneFree--lRoomTime-->>" + lRoomTime);
		myLog.i("bbb", "--CMD_MB_S_SceneFree--bStusteeStat[0]-->>" + bStusteeStat[0]);
		myLog.i("bbb", "--CMD_MB_S_SceneFree--bStusteeStat[1]-->>" + bStusteeStat[1]);
		myLog.i("bbb", "--CMD_MB_S_SceneFree--bStusteeStat[2]-->>" + bStusteeStat[2]);
		myLog.i("bbb", "--CMD_MB_S_SceneFree--bStusteeStat[3]-->>" + bStusteeStat[3]);

		myLog.i("bbb", "--CMD_MB_S_SceneFree--bAutoStart-->>" + bAutoStart);
	}
}
