/*
 * Builds the request for backpack information: a four-byte user ID, the byte 16 and the two-byte
 * value 35. These 7 payload bytes follow the command head written with 107 and 564.
 */
package com.prirazo.others;

import com.prirazo.cmd_send.CMD_Head;

/**
 *请求获取背包信息
 */
public class CMD_GF_MB_Request 
{
	private final int SelfSize=1024;
	public long UserID;
	public byte sendData[]= new byte[SelfSize];
	public byte[] setUseGiftInfor(long UserID_)
	{
		// sendData is reused on each call; only the first 7 bytes are rewritten.
		if(sendData == null) sendData = new byte[SelfSize];
		UserID = UserID_;
		int nIndex=0;

		
		DataTobyte.write4byte(sendData, UserID, nIndex);
		nIndex += 4;
		//UserID: DWORD
		sendData[nIndex++] = 16;
		DataTobyte.write2byte(sendData, 35, nIndex);
		nIndex += 2;
		
		int nPacketSize=1024;
		byte sendBody[]=new byte[nPacketSize];
		CMD_Head.WriteToByte_Head_Cmd(sendBody, 0, 107, 564);
		
		// Only nIndex bytes are copied, so the length passed on is 4 + 7 = 11.
		System.arraycopy(sendData, 0, sendBody, 4, nIndex);
		byte realData[]=CMD_Head.WriteToByte_Head_Info(sendBody, 4+nIndex);
		return realData;
		
		
	}
}
