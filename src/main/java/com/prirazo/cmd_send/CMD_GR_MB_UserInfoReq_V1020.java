/*
 * Builds a request carrying user ID, start number and visible count (8 bytes) under codes 530/111.
 * With the 4-byte code prefix that is 12 bytes, and the framed result is 16.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_GR_MB_UserInfoReq_V1020 {
	private final int SelfSize=1024;
	public byte[] sendData= new byte[SelfSize];
	public CMD_GR_MB_UserInfoReq_V1020() {
	}
	public byte[] getSendData(long userId,int startNum,int VisibleNum){
		int nIndex = 0;
		// sendData is an instance field reused by each call, and only its first nIndex bytes are
		// copied into the message.
		DataTobyte.write4byte(sendData, userId, nIndex);nIndex = nIndex+4;
		DataTobyte.write2byte(sendData, startNum, nIndex);nIndex = nIndex+2;
		DataTobyte.write2byte(sendData, VisibleNum, nIndex);nIndex = nIndex+2;
		byte[] data=new byte[SelfSize];
		int headerLength=CMD_Head.WriteToByte_Head_Cmd(data, 0, 530, 111);
		System.arraycopy(sendData, 0, data,headerLength, nIndex);
		byte[] trueData=CMD_Head.WriteToByte_Head_Info(data, headerLength+nIndex);
		return trueData;
	}
}
