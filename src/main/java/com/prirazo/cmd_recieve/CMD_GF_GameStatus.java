/*
 * Decodes a two-byte game status message into public fields and logs both values.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

/*
 * 游戏状态
 */
public class CMD_GF_GameStatus {
	public int nGameStatus;
	public int nAllowLookon;
	
	public int readByteArray(byte[] pByte, int offset)
	{
		// Each value is one signed byte widened to int, so 0xFF reads as -1, and the method
		// returns offset + 2.
		nGameStatus = pByte[offset++];
		nAllowLookon = pByte[offset++];
		myLog.i("z", "--CMD_GF_GameStatus--nGameStatus-->>" + nGameStatus);
		myLog.i("z", "--CMD_GF_GameStatus--nAllowLookon-->>" + nAllowLookon);
		return offset;
	}
}
