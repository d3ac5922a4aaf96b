/*
 * The constructor decodes a deal message: a 4-byte lDoubleStint, four per-seat bCanDouble bytes,
 * the current user and two rows of 27 card bytes, 63 bytes in all.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

// 发送扑克
public class CMD_MB_S_SendCard {
	public long lDoubleStint;
	public byte[] bCanDouble = new byte[4];
	public byte wCurrentUser;
	public int[][] cbCardData = new int[2][27];
	
	public CMD_MB_S_SendCard(byte[] pBytes, int offset)
	{
		lDoubleStint = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		
		for (int i = 0; i < bCanDouble.length; i++)
		{
			bCanDouble[i] = pBytes[offset++];
		}
		
		wCurrentUser = pBytes[offset++];
		
		// Cards fill row 0 and then row 1, and a buffer shorter than 63 bytes from offset throws.
		for (int i = 0; i < cbCardData.length; i++)
		{
			for (int j = 0; j < cbCardData[i].length; j++) {
				cbCardData[i][j] = pBytes[offset++];
			}
		}
	}
}
