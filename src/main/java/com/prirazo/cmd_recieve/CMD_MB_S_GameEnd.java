/*
 * Decodes a game-end message in the constructor into fixed-size arrays. The array lengths decide
 * how many values are read, so the message occupies 198 bytes from offset.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

public class CMD_MB_S_GameEnd {
	public int cbRoomType;
	public long lGameTax;
	public long[] lTeamScore = new long[2];
	public long[] lFinalScore = new long[2];
	public int bDaBao;
	public long[] lGameScore = new long[4];
	public long[] lHaveGold = new long[4];
	public int[] bCardCount = new int[4];
	public int[] bCardData = new int[108];
	
	public CMD_MB_S_GameEnd(byte[] pBytes, int offset)
	{	
		cbRoomType = pBytes[offset++];
		// The tax is read from 4 bytes, although the field is a long.
		lGameTax = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		
		for (int i = 0; i < lTeamScore.length; i++)
		{
			lTeamScore[i] = ByteTodata.EightByteToLong(pBytes, offset);
			offset += 8;
		}
		
		for (int i = 0; i < lFinalScore.length; i++)
		{
			lFinalScore[i] = ByteTodata.EightByteToLong(pBytes, offset);
			offset += 8;
		}

		bDaBao = pBytes[offset++];
		
		for (int i = 0; i < lGameScore.length; i++)
		{
			lGameScore[i] = ByteTodata.EightByteToLong(pBytes, offset);
			offset += 8;
		}
		
		// Unlike lGameScore, each lHaveGold entry takes 4 bytes, not 8.
		for (int i = 0; i < lHaveGold.length; i++)
		{
			lHaveGold[i] = ByteTodata.FourByteToLong(pBytes, offset);
			offset += 4;
		}
		
		for (int i = 0; i < bCardCount.length; i++)
		{
			bCardCount[i] = pBytes[offset++];
		}
		
		// All 108 card bytes are read, and a shorter buffer makes the constructor throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < bCardData.length; i++)
		{
			bCardData[i] = pBytes[offset++];
		}
	}
}
