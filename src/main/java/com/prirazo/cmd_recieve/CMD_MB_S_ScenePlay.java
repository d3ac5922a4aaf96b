/*
 * Decodes an in-play scene message in one constructor pass: scores, the last and current players,
 * hand cards, turn cards, per-seat states and a task description. Each array length fixes how many
 * bytes are read, so changing any field size shifts every later field. The numeric data fills the
 * first 132 bytes after offset, and the rest of the array is the task text.
 */
package com.prirazo.cmd_recieve;

import TorvaLix.Image.myLog;

import com.prirazo.others.ByteTodata;

// 游戏状态 -单张牌桌
public class CMD_MB_S_ScenePlay {
	public long lBaseScore;
	public long lRoomTime;
	public long lRoomFlee;
	public long[] lGameScore = new long[3];
	public int wLastOutUser;
	public int wCurrentUser;
	public int[][] cbCardData = new int[2][27];
	public int[] cbCardCount = new int[4];
	public int cbTurnCardCount;
	public int[] cbTurnCardData = new int[27];
	public int cbTurnCardType;
	public int[] bStusteeState = new int[4];
	public int wWinCount;
	public int[] wWindUserList = new int[4];
	public int[] cbStart = new int[4];
	
	public int bTaskId;
	public int bTaskKind;
	public int bTaskAwardKind;
	public int nTaskAwardCount;
	public int cbTaskDescLength;
	public String szTaskString = "";
	
	public CMD_MB_S_ScenePlay(byte[] pBytes, int offset)
	{
		myLog.first("bbbzz", "--CMD_MB_S_ScenePlay--data.length-->>>" + pBytes.length);
		lBaseScore = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		lRoomTime = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		lRoomFlee = ByteTodata.FourByteToLong(pBytes, offset);
		offset += 4;
		for (int i = 0; i < lGameScore.length; i++)
		{
			// Each lGameScore entry takes 4 bytes, so the three leading values plus the scores
			// span 24 bytes.
			lGameScore[i] = ByteTodata.FourByteToLong(pBytes, offset);
			offset += 4;
		}
		
		wLastOutUser = pBytes[offset++];
		wCurrentUser = pBytes[offset++];
		// Reads two rows of 27 card bytes, row 0 first, 54 bytes in total, while cbCardCount below
		// holds four counts.
		for (int i = 0; i < cbCardData.length; i++)
		{
			for (int j = 0; j < cbCardData[i].length; j++) {
				cbCardData[i][j] = pBytes[offset++];
			}
			
		}
		for (int i = 0; i < cbCardCount.length; i++)
		{
			cbCardCount[i] = pBytes[offset++];
		}
		// The turn card count is read on its own, but all 27 cbTurnCardData slots are consumed
		// whatever the count.
		cbTurnCardCount = pBytes[offset++];
		for (int i = 0; i < cbTurnCardData.length; i++)
		{
			cbTurnCardData[i] = pBytes[offset++];
		}
		cbTurnCardType = pBytes[offset++];
		
		for (int i = 0; i < bStusteeState.length; i++) {
			bStusteeState[i] = pBytes[offset++];
		}
		
		wWinCount = pBytes[offset++];
		for (int i = 0; i< wWindUserList.length; i++) {
			wWindUserList[i] = pBytes[offset++];
		}
		for (int i = 0; i< cbStart.length; i++) {
			cbStart[i] = pBytes[offset++];
		}
		
		bTaskId = pBytes[offset++];
		bTaskKind = pBytes[offset++];
		bTaskAwardKind = pBytes[offset++];
		nTaskAwardCount = ByteTodata.TwoByteToInt(pBytes, offset);
		offset += 2;
		// After this byte the offset is 132 past the start, and the text below runs to the array
		// end regardless of this length.
		cbTaskDescLength = pBytes[offset++];
		
		try {
			// If decoding throws, szTaskString stays empty and the constructor still finishes.
			szTaskString = ByteTodata.wcharUnicodeBytesToString(pBytes, offset, pBytes.length-offset).trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.i("bbb", "--CMD_MB_S_ScenePlay--szTaskString-->>" + szTaskString);

		myLog.i("bbb", "--CMD_MB_S_ScenePlay--lBaseScore-->>" + lBaseScore);
		myLog.i("bbb", "--CMD_MB_S_ScenePlay--cbTurnCardCount-->>" + cbTurnCardCount);
	}
}
