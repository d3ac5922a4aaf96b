/*
 * The constructor decodes three signed bytes in this order: the new-turn flag, the passing user
 * and the current user.
 */
package com.prirazo.cmd_recieve;

public class CMD_MB_S_PassCard {
	public int bNewTurn;
	public int wPassUser;
	public int wCurrentUser;
	
	public CMD_MB_S_PassCard(byte[] pBytes, int offset)
	{
		bNewTurn = pBytes[offset++];
		wPassUser = pBytes[offset++];
		wCurrentUser = pBytes[offset++];
	}
}
