/*
 * Builds the kick message: a 4-byte user ID and a 2-byte chair after codes 101/205, wrapped by
 * CMD_Head.WriteToByte_Head_Info. The 6 payload bytes plus the 4 code bytes make 10, so the
 * returned array is 14 bytes.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_GF_MB_KillUser {
	private final int SelfSize=1024;
	public byte[] sendData= new byte[SelfSize];
	public CMD_GF_MB_KillUser() {
	}
	public byte[] getSendData(long dwUserID,int chairId){
		int nIndex = 0;
		DataTobyte.write4byte(sendData, dwUserID, nIndex);nIndex = nIndex+4;
		DataTobyte.write2byte(sendData, chairId, nIndex);nIndex = nIndex+2;
		byte[] data=new byte[SelfSize];
		int headerLength=CMD_Head.WriteToByte_Head_Cmd(data, 0, 101, 205);
		System.arraycopy(sendData, 0, data,headerLength, nIndex);
		byte[] trueData=CMD_Head.WriteToByte_Head_Info(data, headerLength+nIndex);
		return trueData;
	}
}
