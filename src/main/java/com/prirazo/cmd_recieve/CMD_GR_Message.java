/*
 * Parses a system message made of two 2-byte header fields plus text, and returns the next offset
 * for the caller.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

// 系统消息
public class CMD_GR_Message  {
	public int MessageType = 0;
	public int MessageLength = 0;
	public String MessageContent = "";
	
    public int readByteArray(byte[] pByte, int offset)
    {
    	MessageType = ByteTodata.TwoByteToInt(pByte, offset);
    	offset += 2;
    	MessageLength = ByteTodata.TwoByteToInt(pByte, offset);
    	offset += 2;
    	try {
    		MessageContent = ByteTodata.wcharUnicodeBytesToString(pByte, offset, pByte.length-offset).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	// The returned offset is offset + 4 + MessageLength, while MessageContent above is decoded
    	// from every byte after the header.
    	offset += MessageLength;
    	
    	return offset;
    }
}
