/*
 * Parses a received gift message from Buf at start: four two-byte little-endian fields, followed
 * by text read as two-byte characters up to a zero pair or the end of Buf. wMessageLength is read
 * but does not limit the text.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

public class CMD_GF_MB_PROPERTY_Message
{
	public int wMessageResult;          //消息结果
	public int wMessageMode;            //提示消息模式（1-信息框提示+系统信息模式,2-只系统信息模式。3-信息框提示）
	public int wMessageType;            //送的礼物类型(1-漂字，2-气泡，3-漂字跟气泡)
	public int wMessageLength;          //内容长度
	public String szContent;  //消息内容（first [Sour_Name] second [ACTION_NAME] [PROPERTY_NAME] thrid [TargetName]）
	
	public CMD_GF_MB_PROPERTY_Message(byte []Buf, int start)
	{
		// Set first so that a decoding failure leaves an empty string rather than null.
		szContent="";
		int index=start;
		wMessageResult=ByteTodata.TwoByteToInt(Buf, index);
		index=index+2;
		wMessageMode=ByteTodata.TwoByteToInt(Buf, index);
		index=index+2;
		wMessageType=ByteTodata.TwoByteToInt(Buf, index);
		index=index+2;
		wMessageLength=ByteTodata.TwoByteToInt(Buf, index);
		index=index+2;
		
		// The text runs from offset start+8 to the end of the buffer.
		try {
			/**
			 * index 长度 buf.length-index
			 */
			szContent=ByteTodata.wcharUnicodeBytesToString(Buf, index, Buf.length-index);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		{
			myLog.i("zz", "--消息命令码--道具消息10--106--szContent->>" + szContent);
			
		}
		
	}

}
