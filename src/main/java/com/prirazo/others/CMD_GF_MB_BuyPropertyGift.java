/*
 * Builds the request packet for buying a gift. The payload is six one-byte fields, two four-byte
 * IDs, a 64-byte order ID field and a 66-byte second field, filled in that order into sendData. It
 * is then copied after the command head into a 1024-byte body, and CMD_Head finishes the packet.
 * The order ID is regenerated on every call from the current time, the user ID and getRandom, and
 * is stored on this instance, while the other fields are read from the argument.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

import com.prirazo.cmd_send.CMD_Head;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * CMD_GF_MB_BuyPropertyGift 购买礼物，收礼物的命令码
 */

public class CMD_GF_MB_BuyPropertyGift
{
	public byte cbSendLocation;//发送位置
	public byte MemberOrder;//会员等级
	public byte cbKind;//玩家性别
	public byte nSequenceID;//商城序列ID
	public byte nPropertyID;//商品id
	public byte cbPachurseCount;//购买个数
	public long dwSendClientIp;//用户发送机器标识--IP
	public long dwSourceUserID;//用户UserId
	public String szOrderID="";//订单号--由时间、UserID及随机数生成
	public String szSecndPassWord;//二级密码
	/**
	 * 6 + 4 + 4 + 64 + 66 = 144 bytes, the payload alone without command or length.
	 */
	public static final int SelfSize=6+4+4+64+66;//本身不带命令码、长度
	public byte sendData[]=new byte[SelfSize];
	/**
	 * 设置sendData中的属性发送命令包
	 * @param myBuyPropertyGift 对象
	 * @return 
	 */
	public byte[] setPropertyGift(CMD_GF_MB_BuyPropertyGift myBuyPropertyGift)
	{
		/**
		 * szOrderID 是根据时间生成的，由这个时间函数来产生
		 */
		szOrderID=getOrderID(myBuyPropertyGift.dwSourceUserID);
		// Payload offsets are: bytes 0-5 for the single-byte fields, 6 for the IP, 10 for the user
		// ID, 14 for the order ID and 78 for the second string field.
		int nIndex=0;//起始数下标
		sendData[nIndex++]=myBuyPropertyGift.cbSendLocation;
		sendData[nIndex++]=myBuyPropertyGift.MemberOrder;
		sendData[nIndex++]=myBuyPropertyGift.cbKind;
		sendData[nIndex++]=myBuyPropertyGift.nSequenceID;
		sendData[nIndex++]=myBuyPropertyGift.nPropertyID;
		sendData[nIndex++]=myBuyPropertyGift.cbPachurseCount;
		DataTobyte.write4byte(sendData, myBuyPropertyGift.dwSendClientIp, nIndex);
		nIndex += 4;
		DataTobyte.write4byte(sendData, myBuyPropertyGift.dwSourceUserID, nIndex);
		nIndex += 4;
		// An empty order ID leaves those 64 bytes untouched, but the index still advances so later
		// offsets do not move.
		if(szOrderID!=null&&!szOrderID.equals(""))
		{
			DataTobyte.stringToWcharUnicodeBytes(sendData, szOrderID, nIndex);
		}
		nIndex += 64;
		szSecndPassWord="先占位";
		if(szSecndPassWord!=null&&!szSecndPassWord.equals(""))
		{
			DataTobyte.stringToWcharUnicodeBytes(sendData, szOrderID, nIndex);
		}
		// The second string field occupies 2 + 64 bytes, ending the payload at offset 144 =
		// SelfSize.
		nIndex += 2+64;
		{
			// 1024 bytes leaves room for the 4 head bytes plus the 144-byte payload.
			int dataSize=1024;
			byte sendBody[]=new byte[dataSize];
			// The payload is placed from offset 4, right after what WriteToByte_Head_Cmd writes at
			// offset 0.
			CMD_Head.WriteToByte_Head_Cmd(sendBody, 0, 107, 554);
			/**
			 * 在sendBody中的第四位开始往后赋值sendData值
			 */
			System.arraycopy(sendData, 0, sendBody, 4, sendData.length);
			/**
			 * 添加数据包头：命令码信息，长度信息，数据。
			 */
			byte realData[]=CMD_Head.WriteToByte_Head_Info(sendBody, 4+sendData.length);//长度=sendData长度+4
			{
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--cbSendLocation-->>" + cbSendLocation+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--MemberOrder-->>" + MemberOrder+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--cbKind-->>" + cbKind+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--nSequenceID-->>" + nSequenceID+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--nPropertyID-->>" + nPropertyID+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--cbPachurseCount-->>" + cbPachurseCount+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--dwSendClientID-->>" + dwSendClientIp+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--dwSourceUserID-->>" + dwSourceUserID+"");
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--szOrderID-->>" + szOrderID);
    			myLog.i("zz", "--CMD_GF_MB_BuyPropertyGift--szSecndPassWord-->>" + szSecndPassWord);
    		}
			return realData;
		}
		
		
	}
	/**
	 * @Description 
	 * 根据时间生成订单号，主要知识在于时间函数，毫秒不足三位时补0
	 * 
	 * @param UserId
	 * @return
	 */
	public String getOrderID(long UserId)
	{
		// The time is read once so the date part, the milliseconds and the value passed to
		// getRandom all agree.
		long time=System.currentTimeMillis();
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyyMMddHHmmss");
		String dateTemp=sDateFormat.format(new Date(time));
		// Milliseconds are padded to three digits: 7 becomes "007" and 45 becomes "045", so the
		// user ID always starts at a fixed position.
		long Millis= time%1000;
		String MillisStr;
		if(Millis>=100)
		{
			MillisStr=Millis+"";
		}else
		{
			if(Millis>=10)
			{
				MillisStr="0"+Millis;
			}else
			{
				MillisStr="00"+Millis;
			}
		}
		dateTemp=dateTemp+MillisStr;
		// For user 1234 at millisecond 7, the ID is "N", then 14 date digits, then "007", "1234",
		// "1" and the four characters from getRandom.
		String OrderID="N"+dateTemp +UserId+"1"+getRandom(time);
		return OrderID;
	}
	
	/**
	 * @Description
	 * 产生4位随机数
	 * 
	 * @param time
	 * @return
	 */
	public String getRandom(long time)
	{
		// The seed comes from a second clock read and lies in 0..9, so every divisor below is
		// under 10 and each part is one digit.
		int RandomSeed=(int)(System.currentTimeMillis()%10);
		int RandomInt_1=RandomSeed;
		String String_1;
		// Both zero checks avoid division by zero; seeds 0 and 1 both yield "0000", since time %
		// -1 and time % 1 are 0.
		if(RandomInt_1==0){
			String_1="0";
		}
		else{
		// Example: seed 5 gives time % 5 for the first digit and time % 4 for each of the others.
		String_1=(int)(time%RandomSeed)+"";
		}
		int RandomInt_2=(RandomSeed-1);
		String String_2;
		if(RandomInt_2==0){
			String_2="0";
		}
		else{
			String_2=(int)(time%(RandomInt_2))+"";
		}
		
		int RandomInt_3=(RandomSeed-1);
		String String_3;
		if(RandomInt_3==0){
			String_3="0";
		}
		else{
			String_3=(int)(time%(RandomInt_3))+"";
		}
		
		int RandomInt_4=(RandomSeed-1);
		String String_4;
		if(RandomInt_4==0){
			String_4="0";
		}
		else{
			String_4=(int)(time%(RandomInt_4))+"";
		}
		String myString=String_1+String_2+String_3+String_4;
		return myString;
		
	}
}
