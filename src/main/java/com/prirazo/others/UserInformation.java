/*
 * Holds the current user's profile, balances, match cards and room star thresholds as static
 * fields shared across the app. These are filled by parsers that each read a fixed-layout server
 * byte array from a given offset. The two login parsers compare the incoming id with the stored
 * userID before overwriting it. On a change they clear GameHallActivity's gift and member
 * collections and null the cached commodity, match card and insure result, so data cached for the
 * previous account is dropped. BytesToUserMatchCard applies only when its id matches userID, while
 * BytesToCMD_GR_MB_MoneyMessage replaces userID and Nick unconditionally.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.SaveBoxActivity;
import com.prirazo.activity_wlt.UserInforActivity;

public class UserInformation {
	/**
	 * Compared with each login packet's id to decide whether per-user caches are cleared; it is 0
	 * until the first parse.
	 */
	public static long userID;
	public static byte sex;
	/**
	 * getIsMember and PropertyGiftInfo_MB.getMemberPrice both treat 1, 2, 3 and 8 as member tiers.
	 */
	public static byte MemberOrder; // 会员等级 0,1,2,3,8
	public static long Experience; // 用户经验
	/**
	 * Stored after integer division by 100 in both login parsers.
	 */
	public static long lKuDianCo; // 酷点
	public static long lKuDouCo; // 酷豆
	public static String Nick = ""; // 昵称
	public static String Account_true;// 真实账号
	public static String ResultMsg = "";
	public static String PassWordService;

	public static boolean VisitorMark = false; // 游客标记
	
	/**
	 * Reached only through the accessors below; both visitor parsers set it to Account_true.
	 */
	private static String Account_Local = "";//store local account
	//使用自动登陆
	public final static boolean autoLand = false;
	public static String password;
	/**
	 * @return the account_Local
	 */
	public static String getAccount_Local() {
		return Account_Local;
	}

	/**
	 * @param account_Local
	 *            the account_Local to set
	 */
	public static void setAccount_Local(String account_Local) {
		Account_Local = account_Local;
	}

	public static void BytesToProperty(byte[] mybyte_From, int mybyte_From_inIndex) {
		//比较之前的的ID所处用户是否为同一个 
		long  userID_temp;
		
		// Layout: 4-byte id, sex and member-order bytes, 4-byte experience, two 8-byte balances,
		// 64 bytes of nickname and 66 bytes of service password, 156 bytes in all. The id goes
		// into a temporary so the stored userID can still be compared below.
		userID_temp = (long) ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4;
		
		UserInformation.sex = mybyte_From[mybyte_From_inIndex++];
		UserInformation.MemberOrder = mybyte_From[mybyte_From_inIndex++];
		UserInformation.Experience = (long) ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4;
		UserInformation.lKuDianCo = (long) ByteTodata.EightByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 8;
		UserInformation.lKuDouCo = (long) ByteTodata.EightByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 8;
		UserInformation.Nick = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		UserInformation.PassWordService	= ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 66 ).trim();
		mybyte_From_inIndex += 66;
		
		// Integer division, so 12345 becomes 123.
		UserInformation.lKuDianCo = UserInformation.lKuDianCo / 100;
		
		// This comparison has to come before the assignment below; assigning userID first would
		// make the ids always equal and no cache would be cleared.
		if ( UserInformation.userID != userID_temp)
		{
			GameHallActivity.mGiftInforList.clear(); // 清空礼物信息
			GameHallActivity.mMemberInforList.clear(); // 清空会员信息
			GameHallActivity.mGiftMemberMap.clear(); // 清空礼物会员信息
			//清空本地物品信息
			if ( GameHallActivity.myCommodity != null )
				GameHallActivity.myCommodity = null; 
			//清空本地比赛卡
			UserInforActivity.myUserMatchCard  = null;  
			//清空本地的存取金额
			SaveBoxActivity.myCMD_MB_InsureResult = null;
			
		}
		
		userID = userID_temp;
		
		myLog.i("bbb", "--UserInformation--BytesToProperty--userID---->>" + userID );
		myLog.i("bbb", "--UserInformation--BytesToProperty--sex---->>" + sex );
		myLog.i("bbb", "--UserInformation--BytesToProperty--MemberOrder---->>" + MemberOrder );
		myLog.i("bbb", "--UserInformation--BytesToProperty--Experience---->>" + Experience );
		myLog.i("bbb", "--UserInformation--BytesToProperty--nickname---->>" + Nick );
	}
	public static void BytesToVisitorProperty(byte[] mybyte_From, int mybyte_From_inIndex) {
		//新用户登陆 清空上个用户保存的信息保存的信息
		
		//比较之前的的ID所处用户是否为同一个 
		long  userID_temp;
		
		// Same layout as BytesToProperty, with a 64-byte account field after the nickname, 220
		// bytes in all.
		userID_temp = (long) ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4;
		
		UserInformation.sex = mybyte_From[mybyte_From_inIndex++];
		UserInformation.MemberOrder = mybyte_From[mybyte_From_inIndex++];
		UserInformation.Experience = (long) ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4;
		UserInformation.lKuDianCo = (long) ByteTodata.EightByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 8;
		UserInformation.lKuDouCo = (long) ByteTodata.EightByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 8;
		UserInformation.Nick = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		UserInformation.Account_true = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		UserInformation.PassWordService	= ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 66 ).trim();
		mybyte_From_inIndex += 66;
		UserInformation.lKuDianCo = UserInformation.lKuDianCo / 100;
		
		// Makes getAccount_Local return the parsed account.
		setAccount_Local( UserInformation.Account_true ); 
		
		if ( UserInformation.userID != userID_temp )
		{
			GameHallActivity.mGiftInforList.clear(); // 清空礼物信息
			GameHallActivity.mMemberInforList.clear(); // 清空会员信息
			GameHallActivity.mGiftMemberMap.clear(); // 清空礼物会员信息
			//清空本地物品信息
			if ( GameHallActivity.myCommodity != null )
				GameHallActivity.myCommodity = null; 
			//清空本地比赛卡
			UserInforActivity.myUserMatchCard  = null;  
			//清空本地的存取金额
			SaveBoxActivity.myCMD_MB_InsureResult = null;
			
		}
		
		userID = userID_temp;
		
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--userID-->>" + userID );
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--sex->>" + sex );
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--MemberOrder-->>" + MemberOrder );
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--Experience-->>" + Experience );
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--nickname-->>" + Nick );
		myLog.i("bbb", "--UserInformation--BytesToVisitorProperty--VisitorAccount_true-->>" + UserInformation.Account_true );
		
	}
	
	public static void BytesToVisitorToSuccess(byte[] mybyte_From, int mybyte_From_inIndex) {

		
		// Carries no user id, so userID and the per-user caches stay as they are. Layout: one sex
		// byte, 64-byte account, 64-byte nickname, 66-byte service password, and a result message
		// filling the rest of the array.
		UserInformation.sex = mybyte_From[mybyte_From_inIndex++];
			
		UserInformation.Account_true = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		UserInformation.Nick = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		UserInformation.PassWordService	= ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 66 ).trim();
		mybyte_From_inIndex += 66;
		
		UserInformation.ResultMsg = ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, ( mybyte_From.length - mybyte_From_inIndex ) ).trim();
		setAccount_Local( UserInformation.Account_true ); 
		
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--sex-->>" + sex );
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--VisitorAccount_true-->>" + Account_true );
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--account-->>" + Nick );
		myLog.i("bbb", "--UserInformation--BytesToVisitorToSuccess--ResultMsg-->>" + ResultMsg );
		
	}

	//赋值比赛卡 
	public static long GameScore;//积分
	public static long MatchCard;//比赛卡
	public static long GoldCard;//黄金卡
	public static long PlatinaCard;//铂金卡
	public static long DiamondCard;//钻石卡
	public static void BytesToUserMatchCard(byte[] mybyte_From, int mybyte_From_in) {
		
		// Six 4-byte values: user id, 酷豆 balance, then diamond, platinum, gold and match card
		// counts. All are parsed before the id check but stored only when the id equals userID;
		// otherwise the only effect is a log line.
		long users_ID=0;
		users_ID+=ByteTodata.FourByteToLong(mybyte_From, mybyte_From_in);
		mybyte_From_in+=4;
		long use_lKuDouCo = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_in );
		mybyte_From_in += 4 ;
		long use_DiamondCard = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_in );
		mybyte_From_in += 4 ;
		long use_PlatinaCard = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_in );
		mybyte_From_in += 4 ;
		long use_GoldCard = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_in );
		mybyte_From_in += 4 ;
		long use_MatchCard = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_in );
		mybyte_From_in += 4 ;
		if( users_ID == userID  ){
			userID = users_ID;
			// This balance comes from a 4-byte field, while the login layouts carry it in 8 bytes.
			UserInformation.lKuDouCo = use_lKuDouCo;
			UserInformation.DiamondCard = use_DiamondCard;
			UserInformation.PlatinaCard = use_PlatinaCard;
			UserInformation.GoldCard = use_GoldCard;
			UserInformation.MatchCard = use_MatchCard;
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--dwUserID-->>"+users_ID);
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--lGameGold-->>"+use_lKuDouCo);
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--lDiamondCard-->>"+use_DiamondCard);
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--lPlatinaCard-->>"+use_PlatinaCard);
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--lGoldCard-->>"+use_GoldCard);
			myLog.i("zz", "--CMD_GR_MB_UserMatchCard--lMatchCard-->>"+use_MatchCard);
		}else{
			myLog.i("zz", "--UserInformation--BytesToUserMatchCard--用户id不对-->>");
		}
	}
	
	//金币信息
	public static long YuanBaoNum;
	public static void BytesToCMD_GR_MB_MoneyMessage(byte[] mybyte_From, int mybyte_From_inIndex) {
		
		long users_ID;
		
		// Layout: 4-byte id, 4-byte YuanBaoNum, 64-byte nickname. YuanBaoNum is set at once, and
		// userID and Nick are replaced after the read without the cache clearing the login parsers
		// perform.
		users_ID = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4 ;
		YuanBaoNum = ByteTodata.FourByteToLong( mybyte_From, mybyte_From_inIndex );
		mybyte_From_inIndex += 4 ;
		
		String Nick_temp= ByteTodata.wcharUnicodeBytesToString( mybyte_From, mybyte_From_inIndex, 64 ).trim();
		mybyte_From_inIndex += 64;
		myLog.i("zz", "--UserInformation--BytesToCMD_GR_MB_MoneyMessage--dwUserID-->>"+users_ID );
		myLog.i("zz", "--UserInformation--BytesToCMD_GR_MB_MoneyMessage--Nick_temp-->>"+Nick_temp );
		
		userID = users_ID;
		Nick = Nick_temp;
		
		
	}
	public static boolean getIsMember() 
	{
		// Exactly the tiers that getMemberPrice discounts; 0 and any other value count as
		// non-member.
		if ((MemberOrder == 1) || (MemberOrder == 2)|| (MemberOrder == 3) || (MemberOrder == 8)) // 会员
			return true;
		else
			return false;
	}
	//显示的星级
	public static int one_num = 80;
	/**
	 * These thresholds keep their defaults until BytesToRoomStar runs, which always leaves them in
	 * descending order from one_num to four_num.
	 */
	public static int two_num = 50;
	public static int three_num = 10;
	public static int four_num = 0;
	
	public static void BytesToRoomStar(byte[] mybyte_From, int mybyte_From_inIndex) {
		int diaolei =0;
		int[] num_temp = new int[4];
		// Four 2-byte values go into num_temp, with diaolei as the write position.
		num_temp[diaolei++] = (int) ByteTodata.TwoByteToInt(mybyte_From, mybyte_From_inIndex);
		mybyte_From_inIndex += 2;
		num_temp[diaolei++] = (int) ByteTodata.TwoByteToInt(mybyte_From, mybyte_From_inIndex);
		mybyte_From_inIndex += 2;
		num_temp[diaolei++] = (int) ByteTodata.TwoByteToInt(mybyte_From, mybyte_From_inIndex);
		mybyte_From_inIndex += 2;
		num_temp[diaolei++] = (int) ByteTodata.TwoByteToInt(mybyte_From, mybyte_From_inIndex);
		mybyte_From_inIndex += 2;
		// Exchange sort into ascending order; swapping equal values with >= does not change the
		// result. For example, 10, 80, 0, 50 sorts to 0, 10, 50, 80.
		for( int i=0; i<4 ; i++)
		{
			for(int j=i+1; j<4; j++)
			{
				if( num_temp[i] >= num_temp[j]){
					int temp = num_temp[i];
					num_temp[i] = num_temp[j];
					num_temp[j] = temp;
				}
			}
		}
		// The largest value goes to one_num and the smallest to four_num, so 0, 10, 50, 80 yields
		// 80, 50, 10, 0, matching the defaults.
		one_num = num_temp[3];
		two_num = num_temp[2];
		three_num = num_temp[1];
		four_num = num_temp[0];
		
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--one_num-->>" + one_num );
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--two_num-->>" + two_num );
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--three_num-->>" + three_num );
		myLog.i("bbb", "--UserInformation--BytesToRoomStar--four_num-->>" + four_num );
	}
}
