/*
 * Builds the use-gift packet: four one-byte fields, a two-byte use count, the source, target and
 * client IP four-byte fields, and a 64-byte account field. The 82-byte payload is placed after the
 * command head written with 107 and 556. Most fields are read from the argument, but szAccount is
 * read from this instance.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

import com.prirazo.cmd_send.CMD_Head;

public class CMD_GF_MB_UserUseGift {
	private final int SelfSize=1024;
	public int wUseCount;// 使用数量
	public byte cbSendLocation;// 发送位置
	public byte nPropertyID;// 道具/实物ID
	public byte cbKind;
	public byte nSequenceID;
	public long dwSourceUserID;// 使用者ID
	public long dwTargetUserID;// 接收者 id
	public long dwSendClientIP;// 客户端机器标识――32位IP
	public String szAccount;// 接收者账号
	public byte sendData[]= new byte[SelfSize];
	
	public byte[] setUseGiftInfor(CMD_GF_MB_UserUseGift myUserUseGift)
	{
		if(sendData == null) sendData = new byte[SelfSize];
		int nIndex=0;
		sendData[nIndex++] = myUserUseGift.cbSendLocation;
		sendData[nIndex++] = myUserUseGift.cbKind;
		sendData[nIndex++] = myUserUseGift.nSequenceID;
		sendData[nIndex++] = myUserUseGift.nPropertyID;
		
		DataTobyte.write2byte(sendData, myUserUseGift.wUseCount, nIndex);
		nIndex += 2;
		
		DataTobyte.write4byte(sendData, myUserUseGift.dwSourceUserID, nIndex);
		nIndex += 4;
		
		DataTobyte.write4byte(sendData, myUserUseGift.dwTargetUserID, nIndex);
		nIndex += 4;
		
		DataTobyte.write4byte(sendData, myUserUseGift.dwSendClientIP, nIndex);
		nIndex += 4;
		
		// An empty or null account leaves those 64 bytes as they were from any earlier call, while
		// the index still advances past them.
		if(szAccount != null && !szAccount.equals(""))
		{
			DataTobyte.stringToWcharUnicodeBytes(sendData, szAccount, nIndex);
		}
		nIndex += 64;
		
		int nPacketSize=1024;
		byte sendBody[]=new byte[nPacketSize];
		CMD_Head.WriteToByte_Head_Cmd(sendBody, 0, 107, 556);
		
		// nIndex is 82 here, so the length passed to WriteToByte_Head_Info is 86.
		System.arraycopy(sendData, 0, sendBody, 4, nIndex);
		byte realData[]=CMD_Head.WriteToByte_Head_Info(sendBody, 4+nIndex);
		myLog.i("zz", "--CMD_GF_MB_UserUseGift--nIndex->>" + nIndex);
		return realData;
		
	}

}
