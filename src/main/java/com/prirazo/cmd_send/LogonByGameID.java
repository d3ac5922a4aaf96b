/*
 * Holds logon fields and writes them into a caller's buffer through WriteToByteArray22___ or
 * WriteToByteArray_new. Both write the same layout, except that the latter appends one byte set to
 * 1. The first constructor fills lGameID and the second fills accounts. Password and machine ID
 * are hashed with changeToMD5 before writing, while the phone number goes in as given.
 */
package com.prirazo.cmd_send;

import TorvaLix.Image.myLog;

import com.prirazo.others.DataTobyte;

public class LogonByGameID {
		public int  	nModuleID;
		public long  	lPlazaVersion;
		public byte     cbDwviceYype;
		public long     lGameID;
		public int		szSyeVersion;
		public byte	bIsSendProperty;
		public String accounts;
		private static final String String = null;
		public String szPassWord;
		public String   szMachineID;
		public String   szMobilePhone;
	    public LogonByGameID(int nModuleID_,long lPlazaVersion_,byte cbDwviceYype_,long lGameID_
	    		,String szPassWord_,String  szMachineID_,String   szMobilePhone_,int szSyeVersion_) {
	    	nModuleID=nModuleID_;
	    	lPlazaVersion=lPlazaVersion_;
	    	cbDwviceYype=cbDwviceYype_;
	    	lGameID=lGameID_;
	    	szPassWord=szPassWord_;
	    	szMachineID=szMachineID_;
	    	szMobilePhone=szMobilePhone_;
	    	szSyeVersion=szSyeVersion_;
	    }
	    public LogonByGameID(int nModuleID_,long lPlazaVersion_,byte cbDwviceYype_,String accounts_
	    		,String szPassWord_,String  szMachineID_,String   szMobilePhone_,int szSyeVersion_) {
	    	nModuleID=nModuleID_;
	    	lPlazaVersion=lPlazaVersion_;
	    	cbDwviceYype=cbDwviceYype_;
	    	accounts=accounts_;
	    	szPassWord=szPassWord_;
	    	szMachineID=szMachineID_;
	    	szMobilePhone=szMobilePhone_;
	    	szSyeVersion=szSyeVersion_;
	    }
	/**
	 * num picks how the account is encoded: 1 writes accounts parsed as a number into 4 bytes, and
	 * any other value writes it as a string into a 64-byte slot. The layout is module, version,
	 * plaza version and device byte (9 bytes), then the account, then 66, 66 and 24-byte slots.
	 * That totals 169 bytes for num 1 and 229 otherwise, and the return value is pos plus that
	 * total.
	 */
	public int WriteToByteArray22___(int num,byte[] data,int pos){
		int nIndex=pos;
		DataTobyte.write2byte(data, nModuleID, nIndex);nIndex=nIndex+2;
		DataTobyte.write2byte(data, szSyeVersion, nIndex);nIndex=nIndex+2;
		DataTobyte.write4byte(data, lPlazaVersion, nIndex);nIndex=nIndex+4;
		data[nIndex]=cbDwviceYype;nIndex = nIndex + 1;
		myLog.i("zz","--LogonByGameID--WriteToByteArray22--num---->>"+num);
		if(num==1){
			if(accounts!=null&&accounts.equals("")==false){
				// Long.parseLong throws NumberFormatException when accounts is not a decimal
				// number, so num 1 needs a numeric account.
				long userid=Long.parseLong(accounts);
				DataTobyte.write4byte(data, userid, nIndex);
			}
			nIndex=nIndex+4;
		}else{
			if(accounts!=null&&accounts.equals("")==false){
				DataTobyte.stringToWcharUnicodeBytes(data,accounts,nIndex);
			}
			nIndex = nIndex + 32 * 2;
		}
		if(szPassWord!=null&&szPassWord.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(szPassWord);
			DataTobyte.stringToWcharUnicodeBytes(data,MD5Str,nIndex);
		
			myLog.i("qq12", "----MD5Str--szPassWord-->>set");
		}
		// Each string slot is skipped whether or not it was written, so later offsets stay fixed.
		nIndex = nIndex + 33 * 2;
		if(szMachineID!=null&&szMachineID.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(szMachineID);
			myLog.i("qq12", "----MD5Str---->>"+MD5Str);
			DataTobyte.stringToWcharUnicodeBytes(data,MD5Str,nIndex);
		}
		nIndex = nIndex + 33 * 2;
		if(szMobilePhone!=null&&szMobilePhone.equals("")==false){
		DataTobyte.stringToWcharUnicodeBytes(data,szMobilePhone,nIndex);
		}
		// The phone slot holds 12 two-byte units, 24 bytes.
		nIndex = nIndex + 12 * 2;
		return nIndex;
	}
	/**
	 * Follows the same layout as WriteToByteArray22___ and adds a trailing byte, so it returns pos
	 * plus 170 for num 1 and pos plus 230 otherwise.
	 */
	public int WriteToByteArray_new(int num,byte[] data,int pos,boolean ret){
		int nIndex=pos;
		DataTobyte.write2byte(data, nModuleID, nIndex);nIndex=nIndex+2;
		DataTobyte.write2byte(data, szSyeVersion, nIndex);nIndex=nIndex+2;
		DataTobyte.write4byte(data, lPlazaVersion, nIndex);nIndex=nIndex+4;
		data[nIndex]=cbDwviceYype;nIndex = nIndex + 1;
		myLog.i("zz","--LogonByGameID--WriteToByteArray22--num---->>"+num);
		if(num==1){
			if(accounts!=null&&accounts.equals("")==false){
				long userid=Long.parseLong(accounts);
				DataTobyte.write4byte(data, userid, nIndex);
			}
			nIndex=nIndex+4;
		}else{
			if(accounts!=null&&accounts.equals("")==false){
				DataTobyte.stringToWcharUnicodeBytes(data,accounts,nIndex);
			}
			nIndex = nIndex + 32 * 2;
		}
		if(szPassWord!=null&&szPassWord.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(szPassWord);
			DataTobyte.stringToWcharUnicodeBytes(data,MD5Str,nIndex);
		
			myLog.i("qq12", "----MD5Str--szPassWord-->>set");
		}
		nIndex = nIndex + 33 * 2;
		if(szMachineID!=null&&szMachineID.equals("")==false){
			String MD5Str=DataTobyte.changeToMD5(szMachineID);
			myLog.i("qq12", "----MD5Str---->>"+MD5Str);
			DataTobyte.stringToWcharUnicodeBytes(data,MD5Str,nIndex);
		}
		nIndex = nIndex + 33 * 2;
		if(szMobilePhone!=null&&szMobilePhone.equals("")==false){
		DataTobyte.stringToWcharUnicodeBytes(data,szMobilePhone,nIndex);
		}
		nIndex = nIndex + 12 * 2;
		// The closing byte is always 1 and comes after the 24-byte phone slot.
		data[nIndex]=(byte) 1;nIndex = nIndex + 1;
		return nIndex;
	}	
}
