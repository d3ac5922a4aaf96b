/*
 * Decodes one game-server room entry from a byte buffer and logs every field. The entry holds an
 * auto-sit flag, a kind byte, server id and port, online count, base score, user limit, a time
 * field and three fixed-width strings.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

public class GameRoom {

	/**
	 * Equals the bytes the constructor consumes: 22 for the numeric fields plus three 64-byte
	 * strings, 22 + 192 = 214.
	 */
	public static final int ROOM_SIZE = 214;

	public byte cbAutoSit;
	public byte wDifKindID;
	public  int wServerID;
	public  int wServerPort;
	public long dwOnLineCount;
	public long lBaseScore;
	public long dwMaxUserCount;
	public long lRoomTime;
	public String szServerAddr;
	public String szServerName;
	public String szServerType;
	
	/**
	 * Leaves all numbers zero and the strings null.
	 */
	public GameRoom(){}
	
	/**
	 * Reads from startIndex onward; the buffer must hold ROOM_SIZE bytes past it.
	 */
	public GameRoom(byte[] data, int startIndex) {
		cbAutoSit = data[startIndex++];
		wDifKindID = data[startIndex++];
		
		wServerID = ByteTodata.TwoByteToInt(data, startIndex);
		startIndex += 2;
		wServerPort = ByteTodata.TwoByteToInt(data, startIndex);
		startIndex += 2;
		dwOnLineCount = ByteTodata.FourByteToLong(data, startIndex);
		startIndex += 4;
		lBaseScore = ByteTodata.FourByteToLong(data,startIndex);
		startIndex += 4;
		dwMaxUserCount= ByteTodata.FourByteToLong(data,startIndex);
		startIndex += 4;
		
		// All four bytes of the field are decoded, as it takes four on the wire. The advance of 4 keeps
		// the strings aligned.
		lRoomTime = ByteTodata.FourByteToLong(data,startIndex);
		startIndex +=4;
		
		// Each string occupies a fixed 64-byte slot whatever its text length, so the offset
		// advances by 64 regardless.
		szServerAddr = ByteTodata.wcharUnicodeBytesToString(data,startIndex,64);
		startIndex += 64;
		
		szServerName = ByteTodata.wcharUnicodeBytesToString(data,startIndex,64);
		startIndex +=64;
		
		szServerType = ByteTodata.wcharUnicodeBytesToString(data,startIndex,64);
		startIndex +=64;
		
		myLog.i("z","---GameRoom----cbAutoSit--->>"+cbAutoSit);
		myLog.i("z","---GameRoom----wDifKindID--->>"+wDifKindID);
		myLog.i("z","---GameRoom----wServerID--->>"+wServerID);
		myLog.i("z","---GameRoom----wServerPort--->>"+wServerPort);
		myLog.i("z","---GameRoom----dwOnLineCount--->>"+dwOnLineCount);
		myLog.i("z","---GameRoom----lBaseScore--->>"+lBaseScore);
		myLog.i("z","---GameRoom----dwMaxUserCount--->>"+dwMaxUserCount);
		myLog.i("z","---GameRoom----lRoomTime--->>"+lRoomTime);
		
		myLog.i("z","---GameRoom----szServerAddr--->>"+szServerAddr);
		myLog.i("z","---GameRoom----szServerName--->>"+szServerName);
		myLog.i("z","---GameRoom----szServerType--->>"+szServerType);
		
		
	}

}
