/*
 * Decodes a 61-byte user-profile record: user id, member level, three currency amounts, five game
 * counters, charm and score. The constructor derives win and flee percentages and copies the
 * currencies and member level into UserInformation. The no-argument constructor leaves every field
 * at its default, with both rate strings null.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

import java.text.DecimalFormat;

//会员相关
//用户资料
public class CMD_GR_MB_UserMessage_V1020 {

	public long dwUserID;			//用户 I D
	public byte cbMemberOrder;		//会员等级
	public long IMoneyCount;
	public long IGameGold;
	public long IKuDianGold;
	//////////////////////////////////////////////////////////////
	public long lGameCount;		//游戏局数
	private long lWinCount;		//胜利局数
	private long lLostCount;		//失败局数
	public long lDrawCount;		//和局局数
	private long lFleeCount;		//逃跑局数
	public long lWitchery;		//魅力
	public long lScore;		//积分
	
	public String lWinCount_rate;		//胜率
	public String lFleeCount_rate;		//逃率
	/**
	 * At most two decimals and no trailing zeros.
	 */
	DecimalFormat df = new DecimalFormat("#.##"); 
	///
	public CMD_GR_MB_UserMessage_V1020() {	
	}
	
	public CMD_GR_MB_UserMessage_V1020(byte[] bytes,int startIndex) {		
	
		dwUserID = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;		
		
		cbMemberOrder = bytes[startIndex++];
		
		IMoneyCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		
		IGameGold = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		
		IKuDianGold = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		
		lGameCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lWinCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lLostCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lDrawCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lFleeCount = ByteTodata.FourByteToLong(bytes,startIndex);
		startIndex += 4;
		lWitchery = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		lScore = ByteTodata.EightByteToLong(bytes,startIndex);
		startIndex += 8;
		
		// Integer division by 100, so 12345 becomes 123; the logged value is already divided.
		IKuDianGold = IKuDianGold/100;
		// With no games played, both rates are the bare string "0" without a percent sign, which
		// also avoids dividing by zero.
		if (lGameCount == 0) {
			lWinCount_rate = "0";
			lFleeCount_rate = "0";
		}
		else {
			// Float division: 7 wins of 9 games gives 77.7778, shown as "77.78%".
			lWinCount_rate = df.format((float)(lWinCount)/lGameCount*100)+"%";
			lFleeCount_rate = df.format((float)(lFleeCount)/lGameCount*100)+"%";
		}
		
		// IGameGold goes into UserInformation.lKuDouCo and IMoneyCount into YuanBaoNum, the same
		// shared fields CMD_GR_MB_Commodity also writes.
		UserInformation.lKuDouCo = IGameGold;
		UserInformation.MemberOrder = cbMemberOrder;
		UserInformation.YuanBaoNum = IMoneyCount;
		myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--dwUserID-->>"+dwUserID);
        myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--cbMemberOrder-->>"+cbMemberOrder);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--IMoneyCard-->>"+IMoneyCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--IGameGold-->>"+IGameGold);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--IKuDianGold-->>"+IKuDianGold);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lWitchery-->>"+lWitchery);

    	///////////////////////////////////////////////////////////////
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lGameCount-->>"+lGameCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lWinCount-->>"+lWinCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lLostCount-->>"+lLostCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lDrawCount-->>"+lDrawCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lFleeCount-->>"+lFleeCount);
    	myLog.i("zzzz","--CMD_GR_MB_UserMatchCard_V1010--lScore-->>"+lScore);

		}

}
