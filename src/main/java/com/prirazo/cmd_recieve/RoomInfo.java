/*
 * BytesToProperty fills room info from 9 bytes: the kind, an anti-cheat byte, the room type, the
 * table count and the chairs per table.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

//游戏房间信息
public class RoomInfo {
	/**
	 * The four genre values are distinct powers of two, so they can be combined or tested as bit
	 * flags.
	 */
	public static final int GAME_GENRE_SCORE = 0x0001; // 点值类型
	public static final int GAME_GENRE_GOLD = 0x0002; // 金币类型
	public static final int GAME_GENRE_MATCH = 0x0004; // 比赛类型
	public static final int GAME_GENRE_EDUCATE = 0x0008; // 练习类型
	
	public int wKindID;
	public byte AvoidCheat;
	public int GameKind; //房间类型
	public int TableCount;//游戏桌数
	public int ChairCount;//每桌椅子人数
	
	public void BytesToProperty(byte[] bBytes, int offset) {
		wKindID = ByteTodata.TwoByteToInt(bBytes, offset);
		offset += 2;
		AvoidCheat = bBytes[offset++];
		GameKind = ByteTodata.TwoByteToInt(bBytes, offset);
		offset += 2;
		TableCount = ByteTodata.TwoByteToInt(bBytes, offset);
		offset += 2;
		// Any exception while reading ChairCount is caught, which leaves the earlier fields set
		// and ChairCount at its previous value.
		try {
			ChairCount = ByteTodata.TwoByteToInt(bBytes, offset);
			offset += 2;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
