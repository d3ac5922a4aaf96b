/*
 * Holds one table's state. setTableInfor reads a 2-byte table ID and two status bytes, four bytes
 * in total, and setTableId overrides the ID.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

//桌子信息
public class TableInfor {
	public int TableId = 0; //桌号
	public byte LockStatus = 0; //是否锁桌
	public byte PlayStatus = 0; //游戏状态
	/**
	 * The chair IDs start at -1, and setTableInfor never writes them.
	 */
	public long Chair0_id = -1; //玩家id
	public long Chair1_id = -1; //玩家id
	public long Chair2_id = -1; //玩家id
	public long Chair3_id = -1; //玩家id
	
	public void setTableInfor(byte[] bBytes, int offset) {
		TableId = ByteTodata.TwoByteToInt(bBytes, offset);
		offset += 2;
		LockStatus = bBytes[offset++];
		PlayStatus = bBytes[offset++];
	}
	
	public void setTableId(int num)
	{
		TableId = num;
	}
	
}
