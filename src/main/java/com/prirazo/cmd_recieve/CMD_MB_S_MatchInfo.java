/*
 * The constructor decodes a 12-byte block: a 2-byte hour, an 8-byte score and 2-byte times.
 * Callers must advance their own offset by 12.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

public class CMD_MB_S_MatchInfo {
	public int wMatchHour;
	public long lMatchScore;
	public int wMatchTimes;

	public CMD_MB_S_MatchInfo(byte[] pBytes, int offset)
	{
		wMatchHour = ByteTodata.TwoByteToInt(pBytes, offset);
		offset += 2;
		lMatchScore = ByteTodata.EightByteToLong(pBytes, offset);
		offset += 8;
		wMatchTimes = ByteTodata.TwoByteToInt(pBytes, offset);
		offset += 2;
	}
}
