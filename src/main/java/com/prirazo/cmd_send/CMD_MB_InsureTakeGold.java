/*
 * Builds a withdrawal message with the same layout as the deposit one, under codes 503/102. Here
 * the password is first passed through changeToMD5 and then written into its 66-byte slot; the
 * framed result is 86 bytes.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_MB_InsureTakeGold {
	private final int SelfSize=1024;
	public byte[] sendData= new byte[SelfSize];
	public CMD_MB_InsureTakeGold() {
	}
	public byte[] getSendData(long dwUserID,long kudouNum,String szPassWord){
		int nIndex = 0;
		DataTobyte.write4byte(sendData, dwUserID, nIndex);nIndex = nIndex+4;
		DataTobyte.write8byte(sendData, kudouNum, nIndex);nIndex = nIndex+8;
		if(szPassWord!=null&&szPassWord.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(szPassWord);
			DataTobyte.stringToWcharUnicodeBytes(sendData,MD5Str,nIndex);
		}
		// The slot is reserved even when no password is given, so the length stays fixed.
		nIndex = nIndex+66;
		byte[] data=new byte[SelfSize];
		int headerLength=CMD_Head.WriteToByte_Head_Cmd(data, 0, 503, 102);
		System.arraycopy(sendData, 0, data,headerLength, nIndex);
		byte[] trueData=CMD_Head.WriteToByte_Head_Info(data, headerLength+nIndex);
		return trueData;
	}
}
