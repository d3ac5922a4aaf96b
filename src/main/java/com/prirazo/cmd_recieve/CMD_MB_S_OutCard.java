/*
 * Decodes an out-card message: a 4-byte header followed by up to 27 card bytes.
 */
package com.prirazo.cmd_recieve;

/*****************************
出牌
*****************************/
public class CMD_MB_S_OutCard {
	public int		bCardCount;
	public int		wOutCardUser;
	public int		cbTurnCardType;
	public int		wCurrentUser;
	public int[]	bCardData = new int[27];

	public CMD_MB_S_OutCard(byte[] pBytes, int offset)
	{	
		// Clamps the count to 0..27: byte 30 gives 27 and byte -3 gives 0, so the loop cannot
		// overrun bCardData.
		bCardCount = Math.max(0, Math.min(pBytes[offset++], bCardData.length));
		wCurrentUser = pBytes[offset++];
		wOutCardUser = pBytes[offset++];
		cbTurnCardType = pBytes[offset++];
		
		// The loop also stops at the array end, leaving the remaining entries zero.
		for(int i = 0; i < bCardCount && offset < pBytes.length; i++)
		bCardData[i] = pBytes[offset++];
	}
}
