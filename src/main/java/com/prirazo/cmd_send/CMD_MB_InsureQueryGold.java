/*
 * Builds a gold-query message under codes 503/103: the user ID, then a 66-byte password slot
 * written as given, without hashing. The payload is 70 bytes, 74 with codes, and 78 once framed.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_MB_InsureQueryGold {
	private final int SelfSize=1024;
	public byte[] sendData= new byte[SelfSize];
	public CMD_MB_InsureQueryGold() {
	}
	public byte[] getSendData(long dwUserID,String szPassWord){
		int nIndex = 0;
		DataTobyte.write4byte(sendData, dwUserID, nIndex);nIndex = nIndex+4;
		if(szPassWord!=null&&szPassWord.equals("")==false){
			DataTobyte.stringToWcharUnicodeBytes(sendData,szPassWord,nIndex);
		}
		nIndex = nIndex+66;
		byte[] data=new byte[SelfSize];
		int headerLength=CMD_Head.WriteToByte_Head_Cmd(data, 0, 503, 103);
		System.arraycopy(sendData, 0, data,headerLength, nIndex);
		byte[] trueData=CMD_Head.WriteToByte_Head_Info(data, headerLength+nIndex);
		return trueData;
	}
}
