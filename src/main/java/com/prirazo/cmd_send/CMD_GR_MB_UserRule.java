/*
 * Builds a seat-rule message under codes 530/112: a 2-byte position, a 2-byte chair, a one-byte
 * password flag and a 66-byte password slot written unhashed.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_GR_MB_UserRule {        //用户规则
		private final int SelfSize=1024;
		public byte[] sendData= new byte[SelfSize];
		public CMD_GR_MB_UserRule() {
		}
		public byte[] getSendData(int position,int chairId,byte IsPassWord,String PassWord){
			int nIndex = 0;
			DataTobyte.write2byte(sendData, position, nIndex);nIndex = nIndex+2;
			DataTobyte.write2byte(sendData, chairId, nIndex);nIndex = nIndex+2;
			sendData[nIndex]=IsPassWord;nIndex = nIndex+1;
			if(PassWord!=null&&PassWord.equals("")==false){
				DataTobyte.stringToWcharUnicodeBytes(sendData,PassWord,nIndex);
			}
			// The 66-byte slot is skipped whether or not a password was written, keeping the
			// payload at 71 bytes; the framed output is 79 bytes.
			nIndex = nIndex+66;
			byte[] data=new byte[SelfSize];
			int headerLength=CMD_Head.WriteToByte_Head_Cmd(data, 0, 530, 112);
			System.arraycopy(sendData, 0, data,headerLength, nIndex);
			byte[] trueData=CMD_Head.WriteToByte_Head_Info(data, headerLength+nIndex);
			return trueData;
		}
	}
