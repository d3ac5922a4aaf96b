/*
 * Frames outgoing messages. WriteToByte_Head_Cmd must run first to prefix the two command codes,
 * and then WriteToByte_Head_Info wraps the filled buffer.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class CMD_Head {
	/**
	 * The output is size+4 bytes: the total length, a ForwardCheck byte over the first size bytes,
	 * the constant 2, then the data; a size of 10 gives 14.
	 */
	public static byte[] WriteToByte_Head_Info(byte[] data,int size){
		byte[] sendData= new byte[size+4];
		int start=0;
		DataTobyte.write2byte(sendData, size+4, start);
		start = start + 2;
		sendData[start]=DataTobyte.ForwardCheck(data, size);
		start = start + 1;
		sendData[start]=2;
		start = start + 1;
		System.arraycopy(data, 0, sendData,start, size);
		return sendData;
	}
	/**
	 * Writes MDM then SUB as 2-byte values and returns start+4, the offset where the payload goes.
	 */
	public static int WriteToByte_Head_Cmd(byte[] data,int start,int MDM,int SUB){
		int nIndex=start;
		DataTobyte.write2byte(data, MDM, nIndex);nIndex = nIndex+2;
		DataTobyte.write2byte(data, SUB, nIndex);nIndex = nIndex+2;
		return nIndex;
	}
	
}
