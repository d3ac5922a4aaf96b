/*
 * Holds one player's record and fills it from several incoming byte layouts, each parser reading
 * fields in fixed order from a start offset. BytesToUserCome reads the full record.
 * BytesToUserStatus, BytesToUserScore and BytesToUserAccounts overwrite only their own subset and
 * leave every other field as it was. TableChairId packs TableID and ChairID into one int, and it
 * is rebuilt by refreshTableChairId and by the two parsers that read both values.
 */
package com.prirazo.cmd_recieve;

import com.prirazo.others.ByteTodata;

public class UserInfor {
	public long userID;
	public int headIndex;
	public byte sex=0;
	public int MemberOrder;
	public int TableID;
	public int ChairID;
	public byte UserStatus;
	public long Gold;
	public long Score;
	public long WinCount;
	public long LostCount;
	public long DrawCount;
	public long FleeCount;
	public long Experience;
	public String NickName="";
	/**
	 * Stays -1 until a table and chair have been read; for example TableID 3 and ChairID 2 give
	 * 32.
	 */
	public int TableChairId=-1;
	public UserInfor() {
	}
	/**
	 * Copies every field from the argument except TableChairId, which keeps its old value; call
	 * refreshTableChairId afterwards to rebuild it from the copied TableID and ChairID.
	 */
	public void CopySelf(UserInfor mUserInfor_){
		userID=mUserInfor_.userID;
		headIndex=mUserInfor_.headIndex;
		sex=mUserInfor_.sex;
		MemberOrder=mUserInfor_.MemberOrder;
		TableID=mUserInfor_.TableID;
		ChairID=mUserInfor_.ChairID;
		UserStatus=mUserInfor_.UserStatus;
		Gold=mUserInfor_.Gold;
		Score=mUserInfor_.Score;
		WinCount=mUserInfor_.WinCount;
		LostCount=mUserInfor_.LostCount;
		DrawCount=mUserInfor_.DrawCount;
		FleeCount=mUserInfor_.FleeCount;
		Experience=mUserInfor_.Experience;
		NickName=mUserInfor_.NickName;
	}
	/**
	 * Sets only ID, head and sex and resets UserStatus to 0; every other field keeps its previous
	 * value.
	 */
	public void initUser_US_NULL(long userID_,int headIndex_,byte sex_){
		userID=userID_;
		headIndex=headIndex_;
		sex=sex_;
		UserStatus=0;
	}
	public void refreshTableChairId(){
		TableChairId=TableID*10+ChairID;
	}
	
	public void BytesToUserCome(byte[] data,int start){
		int readNum=start;
		userID=ByteTodata.FourByteToLong(data,readNum);
		readNum=readNum+4;
		// The modulo keeps the index in 0..14 for non-negative values, so 17 becomes 2.
		headIndex=ByteTodata.TwoByteToInt(data, readNum)%15;
		readNum=readNum+2;
		sex=data[readNum];readNum=readNum+1;
		MemberOrder=data[readNum];readNum=readNum+1;
		TableID=ByteTodata.TwoByteToInt(data, readNum);readNum=readNum+2;
		ChairID=ByteTodata.TwoByteToInt(data, readNum);readNum=readNum+2;
		UserStatus=data[readNum];readNum=readNum+1;
		Gold=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		Score=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		WinCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		LostCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		DrawCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		FleeCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		Experience=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		// nickname starts 4 bytes further on
		NickName=ByteTodata.wcharUnicodeBytesToString(data, readNum+4,data.length-readNum-4);
		// trim also strips NUL characters at either end, since they fall below space.
		NickName=NickName.trim();
		TableChairId=TableID*10+ChairID;
	}
	/**
	 * Reads 9 bytes: the 4-byte ID, 2-byte table, 2-byte chair and 1-byte status. It then rebuilds
	 * TableChairId, while the counters and nickname are left as they were.
	 */
	public void BytesToUserStatus(byte[] data,int start){
		int readNum=start;
		userID=ByteTodata.FourByteToLong(data, readNum);readNum=readNum+4;
		TableID=ByteTodata.TwoByteToInt(data, readNum);readNum=readNum+2;
		ChairID=ByteTodata.TwoByteToInt(data, readNum);readNum=readNum+2;
		UserStatus=data[readNum];readNum=readNum+1;
		TableChairId=TableID*10+ChairID;
	}
	/**
	 * Reads 60 bytes, the 4-byte ID and seven 8-byte counters; table, chair, status and nickname
	 * are untouched.
	 */
	public void BytesToUserScore(byte[] data,int start){
		int readNum=start;
		userID=ByteTodata.FourByteToLong(data,readNum);readNum=readNum+4;
		Gold=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		Score=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		WinCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		LostCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		DrawCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		FleeCount=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		Experience=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
	}
	/**
	 * Reads the ID, Gold and Score (20 bytes), then treats the rest of the array as the nickname.
	 */
	public void BytesToUserAccounts(byte[] data,int start){
		int readNum=start;
		userID=ByteTodata.FourByteToLong(data,readNum);readNum=readNum+4;
		Gold=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		Score=ByteTodata.EightByteToLong(data,readNum);readNum=readNum+8;
		NickName=ByteTodata.wcharUnicodeBytesToString(data, readNum,data.length-readNum);
		NickName=NickName.trim();
	}
}
