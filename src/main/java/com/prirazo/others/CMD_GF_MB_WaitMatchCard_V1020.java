/*
 * Builds the wait-for-match request: a four-byte user ID followed by a two-byte kind value. The 6
 * payload bytes are placed after the command head written with 107 and 568. The KindID field is
 * not set; only the KindID_ argument is written.
 */
package com.prirazo.others;

import com.prirazo.cmd_send.CMD_Head;

public class CMD_GF_MB_WaitMatchCard_V1020 
{
	private final int SelfSize=1024;
	public long UserID;
	public long KindID;
	public byte sendData[]= new byte[SelfSize];
	public byte[] setUseGiftInfor(long UserID_,int KindID_)
	{
		if(sendData == null) sendData = new byte[SelfSize];
		UserID = UserID_;
		int nIndex=0;

		
		DataTobyte.write4byte(sendData, UserID, nIndex);
		nIndex += 4;
		//UserID: DWORD
		DataTobyte.write2byte(sendData, KindID_, nIndex);
		nIndex += 2;
		
		int nPacketSize=1024;
		byte sendBody[]=new byte[nPacketSize];
		CMD_Head.WriteToByte_Head_Cmd(sendBody, 0, 107, 568);
		
		// Copying nIndex = 6 bytes gives a length of 10 with the head.
		System.arraycopy(sendData, 0, sendBody, 4, nIndex);
		byte realData[]=CMD_Head.WriteToByte_Head_Info(sendBody, 4+nIndex);
		return realData;
		
		
	}

}
