/*
 * Decodes a user's currency, membership and gift-count record from a byte buffer and publishes it
 * into shared static state. The constructor reads fixed-width fields in wire order, copies member
 * level and currencies into UserInformation, rebuilds myGiftMap from gift id to count, refills
 * myGiftIdMap and renders the expiry text. setSelfData does the same from another decoded
 * instance, then calls setSelfProperty. setSelfProperty and setSelfGift turn the shared counts and
 * member level into gift lists, so they need myGiftMap filled first. Every instance writes the
 * same static maps and lists, so the last record decoded wins.
 */
package com.prirazo.others;

import TorvaLix.Image.Constant;
import TorvaLix.Image.myLog;

import com.prirazo.activity_wlt.GameHallActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

public class CMD_GR_MB_Commodity {
	/* 用户礼物信息*/
	public long dwUserID;		 //用户 I D
	public long lKuDianCo;		 //用户酷点

	public long lKuDouCo;		 //用户酷豆
	public byte cbEnableSecnd;
	public byte cbMemberOrder;	//会员等级
	/**
	 * Seconds since the epoch, compared with currentTimeMillis()/1000 and added to a fixed base
	 * moment to render MemberDateLeft.
	 */
	public long dwMemberTime;		//会员到期时间戳

	public long lFlowersCount;			//鲜花数量
	public long lEggsCount;	 //臭鸡蛋数量
	public long lZhangShengCount;   //掌声数量
	public long lXiangWenCount;

	public long lPiJiuCount;
	public long lXiangYanCount;	 //香烟数量
	public long lZuanJieCount;   //钻戒数量
	public long lJiaoCheCount;	 //轿车数量
	public long lBieShuCount;	 //鄙视数量
	public long lZhuanTouCount;	 //砖头数量
	public long lZhaDanCount;	 //炸弹数量
	public long lShouLeiCount;	 //手雷数量
	public long lDaoDanCount;	 //导弹数量
	
	/*
	礼物编号:
	9301	鲜花 flowers
	9302	臭鸡蛋 eggs
	9303	掌声 zhangSheng
	9304	香吻 xiangWen

	9305	啤酒 piJiu
	9306	香烟 xiangYan
	9307	钻戒 zuanJie
	9308	轿车 jiaoChe
	9309	鄙视 bieShu
	9310	砖头 zhuanTou
	9311	炸弹 zhaDan
	9312	手雷 shouLei
	9313	导弹 daoDan

	会员礼物编号 (按会员等级 1, 2, 3, 8):
	9701, 9702, 9703, 9704
*/
	public static TreeMap<Long, Long> myGiftMap = new TreeMap<Long, Long>();
	/**
	 * Maps the one-byte gift index 0 to 12 carried in gift messages onto gift ids 9301 to 9313;
	 * empty until setGiftId_BmpIdMap first runs.
	 */
	public static TreeMap<Byte, Integer> myGiftIdMap = new TreeMap<Byte, Integer>();
	/**
	 * Member-level gift, if any, first, then each gift whose count is above zero; rebuilt from
	 * scratch by setSelfProperty and setSelfGift.
	 */
	public static ArrayList<PropertyGiftInfo_MB> myGiftList = new ArrayList<PropertyGiftInfo_MB>();
	/**
	 * The same owned gifts as myGiftList, without the member-level entry.
	 */
	public static ArrayList<PropertyGiftInfo_MB> myOnlyGiftList = new ArrayList<PropertyGiftInfo_MB>();
	public static int MemberOrder = 0;
	/**
	 * Expiry label and date separated by a <br> break, ending in the hour; empty until a record is
	 * decoded.
	 */
	public static String MemberDateLeft = "";
	
	/**
	 * Reads 78 bytes from startIndex: a 4-byte user id, two 8-byte currencies, two single bytes, a
	 * 4-byte expiry and thirteen 4-byte gift counts in id order 9301 to 9313. The buffer must hold
	 * all of them.
	 */
	@SuppressWarnings("deprecation")
	public CMD_GR_MB_Commodity(byte[] bytes,int startIndex) {
		//礼物
		dwUserID = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lKuDianCo = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		lKuDouCo = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		cbEnableSecnd = bytes[startIndex++];
		cbMemberOrder = bytes[startIndex++];
		dwMemberTime = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lFlowersCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lEggsCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lZhangShengCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lXiangWenCount = ByteTodata.FourByteToLong(bytes,startIndex);
		
		startIndex += 4;
		lPiJiuCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lXiangYanCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lZuanJieCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lJiaoCheCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lBieShuCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lZhuanTouCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lZhaDanCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lShouLeiCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lDaoDanCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		
		//数据赋值
		UserInformation.MemberOrder = cbMemberOrder;
		// Integer division by 100 before publishing, so 12345 becomes 123; the field keeps the raw
		// value.
		UserInformation.lKuDianCo = lKuDianCo/100;
		UserInformation.lKuDouCo = lKuDouCo;
		// Clearing first keeps the map at exactly the thirteen ids below, whatever an earlier
		// record left.
		myGiftMap.clear();
		myGiftMap.put(9301L, lFlowersCount);
		myGiftMap.put(9302L, lEggsCount);
		myGiftMap.put(9303L, lZhangShengCount);
		myGiftMap.put(9304L, lXiangWenCount);
		
		myGiftMap.put(9305L, lPiJiuCount);
		myGiftMap.put(9306L, lXiangYanCount);
		myGiftMap.put(9307L, lZuanJieCount);
		myGiftMap.put(9308L, lJiaoCheCount);
		myGiftMap.put(9309L, lBieShuCount);
		myGiftMap.put(9310L, lZhuanTouCount);
		myGiftMap.put(9311L, lZhaDanCount);
		myGiftMap.put(9312L, lShouLeiCount);
		myGiftMap.put(9313L, lDaoDanCount);
	
		//礼物编号 《-》bmp编号
		setGiftId_BmpIdMap();
		int days = (int) ((dwMemberTime-System.currentTimeMillis()/1000)/(24*3600));
			
			// The base is hour 8 of the epoch day in the device's default zone; setSeconds is
			// lenient, so adding the whole expiry in seconds rolls over into minutes, hours, days,
			// months and years.
			Date MatchStartTime = new Date(70, 0, 1, 8, 0, 0);	
			// The sum is cast to int, so the expiry must fit in a signed 32-bit value.
			int s = (int) (MatchStartTime.getSeconds() + dwMemberTime);
			MatchStartTime.setSeconds(s);
			// Only the hour is formatted; the deprecated getters count years from 1900 and months
			// from 0, hence the +1900 and +1.
			SimpleDateFormat mDateFormat=new SimpleDateFormat("HH");   
			String HH_mm=mDateFormat.format(MatchStartTime);
			int Year = MatchStartTime.getYear()+1900;
			int Month = MatchStartTime.getMonth()+1;
			int Date = MatchStartTime.getDate();
			MemberDateLeft = "到期时间："+"<br>"+Year+"年"+Month+"月"+Date+"日"+HH_mm+"时";
			Object[] useId_list = myGiftMap.keySet().toArray();
			for (int i = 0; i < useId_list.length; i++) {
				myLog.i("zz",i+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap-->"+useId_list[i]);
				myLog.i("zz",i+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap--num-->"+myGiftMap.get(useId_list[i]));
			}
	}

	/**
	 * Copies every field from c instead of parsing bytes, republishes the same shared state as the
	 * constructor, then rebuilds the gift lists. That rebuild must come after myGiftMap and
	 * UserInformation.MemberOrder are refreshed, because setSelfProperty reads both.
	 */
	@SuppressWarnings("deprecation")
	public void setSelfData(CMD_GR_MB_Commodity c) {
		//礼物
		dwUserID = c.dwUserID;
		lKuDianCo = c.lKuDianCo;
		lKuDouCo = c.lKuDouCo;
		cbEnableSecnd = c.cbEnableSecnd;
		cbMemberOrder = c.cbMemberOrder;
		dwMemberTime = c.dwMemberTime;
		
		lFlowersCount = c.lFlowersCount;
		lEggsCount = c.lEggsCount;
		lZhangShengCount = c.lZhangShengCount;
		lXiangWenCount = c.lXiangWenCount;
		
		lPiJiuCount = c.lPiJiuCount;
		lXiangYanCount = c.lXiangYanCount;
		lZuanJieCount = c.lZuanJieCount;
		lJiaoCheCount = c.lJiaoCheCount;
		lBieShuCount = c.lBieShuCount;
		lZhuanTouCount = c.lZhuanTouCount;
		lZhaDanCount = c.lZhaDanCount;
		lShouLeiCount = c.lShouLeiCount;
		lDaoDanCount = c.lDaoDanCount;
		//数据更新
		UserInformation.MemberOrder = cbMemberOrder;
		UserInformation.lKuDianCo = lKuDianCo/100;
		UserInformation.lKuDouCo = lKuDouCo;
		myGiftMap.clear();
		myGiftMap.put(9301L, lFlowersCount);
		myGiftMap.put(9302L, lEggsCount);
		myGiftMap.put(9303L, lZhangShengCount);
		myGiftMap.put(9304L, lXiangWenCount);
		
		myGiftMap.put(9305L, lPiJiuCount);
		myGiftMap.put(9306L, lXiangYanCount);
		myGiftMap.put(9307L, lZuanJieCount);
		myGiftMap.put(9308L, lJiaoCheCount);
		myGiftMap.put(9309L, lBieShuCount);
		myGiftMap.put(9310L, lZhuanTouCount);
		myGiftMap.put(9311L, lZhaDanCount);
		myGiftMap.put(9312L, lShouLeiCount);
		myGiftMap.put(9313L, lDaoDanCount);
	
		//礼物编号 《-》bmp编号
		setGiftId_BmpIdMap();
		Object[] useId_list = myGiftMap.keySet().toArray();
		for (int i = 0; i < useId_list.length; i++) {
			myLog.i("zz",i+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap-->"+useId_list[i]);
			myLog.i("zz",i+"--CMD_GR_MB_Commodity--CMD_GR_MB_Commodity--myGiftMap--num-->"+myGiftMap.get(useId_list[i]));
		}
		
		int days = (int) ((dwMemberTime-System.currentTimeMillis()/1000)/(24*3600));
			
			Date MatchStartTime = new Date(70, 0, 1, 8, 0, 0);	
			int s = (int) (MatchStartTime.getSeconds() + dwMemberTime);
			MatchStartTime.setSeconds(s);
			SimpleDateFormat mDateFormat=new SimpleDateFormat("HH");   
			String HH_mm=mDateFormat.format(MatchStartTime);
			int Year = MatchStartTime.getYear()+1900;
			int Month = MatchStartTime.getMonth()+1;
			int Date = MatchStartTime.getDate();
			MemberDateLeft = "到期时间："+"<br>"+Year+"年"+Month+"月"+Date+"日"+HH_mm+"时";
			setSelfProperty();
	}

	/**
	 * Levels 1, 2, 3 and 8 add member gift 9701, 9702, 9703 or 9704 from
	 * GameHallActivity.mGiftMemberMap first; any other level adds none. Example: at level 2 with
	 * only 9301 above zero and 9301 in Constant.GiftData, myGiftList holds the 9702 entry then the
	 * 9301 entry, and myOnlyGiftList just the 9301 entry.
	 */
	public void setSelfProperty() {
		MemberOrder = UserInformation.MemberOrder;
		//更新myGiftList 
		myOnlyGiftList.clear();
		myGiftList.clear();
		if (MemberOrder == 1) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9701L));
		} else if (MemberOrder == 2) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9702L));
		} else if (MemberOrder == 3) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9703L));
		} else if (MemberOrder == 8) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9704L));
		} 
			
		// Each id in Constant.GiftData must be a key of myGiftMap: a missing key yields null, and
		// comparing null with zero throws NullPointerException on unboxing.
		for (int i = 0; i < Constant.GiftData.length; i++) {
			//普通
				if((myGiftMap.get(Constant.GiftData[i])>0))
				{
					myGiftList.add(GameHallActivity.mGiftMemberMap.get(Constant.GiftData[i]));
					myOnlyGiftList.add(GameHallActivity.mGiftMemberMap.get(Constant.GiftData[i]));
				}								
		}
		
	}

	/**
	 * Builds both lists exactly as setSelfProperty does, with the same precondition on myGiftMap.
	 */
	public void setSelfGift() {
		MemberOrder = UserInformation.MemberOrder;
		//更新myGiftList 
		myOnlyGiftList.clear();
		myGiftList.clear();
		if (MemberOrder == 1) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9701L));
		} else if (MemberOrder == 2) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9702L));
		} else if (MemberOrder == 3) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9703L));
		} else if (MemberOrder == 8) {
			myGiftList.add(GameHallActivity.mGiftMemberMap.get(9704L));
		} 
			
		for (int i = 0; i < Constant.GiftData.length; i++) {
			//普通
				if((myGiftMap.get(Constant.GiftData[i])>0))
				{
					myGiftList.add(GameHallActivity.mGiftMemberMap.get(Constant.GiftData[i]));
					myOnlyGiftList.add(GameHallActivity.mGiftMemberMap.get(Constant.GiftData[i]));
				}								
		}
		
	}
	
	/**
	 * Index n maps to gift id 9301 + n, so index 0 is 9301 and index 12 is 9313;
	 * CMD_GR_MB_GAME_GIFT_MSG looks up its one-byte gift index here.
	 */
	public static void setGiftId_BmpIdMap() {
		myGiftIdMap.clear();
		myGiftIdMap.put((byte)0, 9301);
		myGiftIdMap.put((byte)1, 9302);
		myGiftIdMap.put((byte)2, 9303);
		myGiftIdMap.put((byte)3, 9304);
		
		myGiftIdMap.put((byte)4, 9305);
		myGiftIdMap.put((byte)5, 9306);
		myGiftIdMap.put((byte)6, 9307);
		myGiftIdMap.put((byte)7, 9308);
		myGiftIdMap.put((byte)8, 9309);
		myGiftIdMap.put((byte)9, 9310);
		myGiftIdMap.put((byte)10, 9311);
		myGiftIdMap.put((byte)11, 9312);
		myGiftIdMap.put((byte)12, 9313);
	}

}
