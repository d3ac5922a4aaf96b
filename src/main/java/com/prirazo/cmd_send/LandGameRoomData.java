/*
 * Holds room-login fields and writes them into a caller-supplied buffer at a given position,
 * returning the position after the last byte written. The fields go in fixed order: kind, plaza
 * version, the one-byte field, behavior flags, page table count, user ID, then two 66-byte string
 * slots. The password is written raw, while the machine ID is passed through changeToMD5 first.
 */
package com.prirazo.cmd_send;

import TorvaLix.Image.myLog;

import com.prirazo.others.DataTobyte;

public class LandGameRoomData {
	public  int     KindID;
	public  long    PlazaVersion;
	public  byte    DwviceYype;
	public  int   	BehaviorFlags;
	public  int   	PageTableCount;
	public  long	UserID;
	public  String  Password;
	public  String  MachineID;
	 public LandGameRoomData(int KindID_,long PlazaVersion_,byte DwviceYype_,int BehaviorFlags_,int PageTableCount_
				,long UserID_,String Password_,String MachineID_) {
			KindID=KindID_;
			PlazaVersion=PlazaVersion_;
			DwviceYype=DwviceYype_;
		    BehaviorFlags=BehaviorFlags_;
		    PageTableCount=PageTableCount_;
		    UserID=UserID_;
		    Password=Password_;
		    MachineID=MachineID_;
	 }
	/**
	 * The caller's buffer must have room for 147 bytes from pos, and the method returns pos+147.
	 */
	public int WriteToByteArray(byte[] data,int pos){
		int nIndex=pos;
		DataTobyte.write2byte(data, KindID, nIndex);nIndex=nIndex+2;
		DataTobyte.write4byte(data, PlazaVersion, nIndex);nIndex=nIndex+4;
		data[nIndex]=DwviceYype;nIndex = nIndex + 1;
		DataTobyte.write2byte(data, BehaviorFlags, nIndex);nIndex=nIndex+2;
		DataTobyte.write2byte(data, PageTableCount, nIndex);nIndex=nIndex+2;
		DataTobyte.write4byte(data, UserID, nIndex);nIndex=nIndex+4;
		if(Password!=null&&Password.equals("")==false){
			DataTobyte.stringToWcharUnicodeBytes(data,Password,nIndex);
			myLog.i("bbb", "-----Password----->>>set");
		}
		// Each slot is skipped even when empty, so the block is always 15 fixed bytes plus 66 plus
		// 66.
		nIndex=nIndex+66;
		if(MachineID!=null&&MachineID.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(MachineID);
			DataTobyte.stringToWcharUnicodeBytes(data,MD5Str,nIndex);
		}
		nIndex=nIndex+66;
		return nIndex;
	} 
}
