/*
 * Gathers the program's shared numeric codes, limits, bit masks, paired message identifiers,
 * index-aligned arrays of text and sound names, and long display strings into one class of static
 * final fields, grouped under comment headers. The class has no methods and no state that changes
 * at run time. Primitive and String fields with constant initializers are compile-time constants
 * that Java copies into every class using them, so a changed value only takes effect in classes
 * recompiled afterwards. Array fields fix only the reference: their elements can still be written
 * by any caller, and such a write is seen everywhere.
 */
package TorvaLix.Image;

/**
 * 常量文件
 */
public class Constant {

	/**
	 * Zero is also the value of US_NULL, MS_NULL_STATUS, GAME_STATUS_FREE, CancelTrustee and other
	 * null or default codes in this class, so a bare 0 cannot be traced to one group by its value
	 * alone.
	 */
	public final static int HEART_MAIN				=	0;			//心跳值
	
	// 服务器列表索引
		public static final int LOCATION_GAME_ROOM = 1; // 房间索引
		/**
		 * The two locations are 1 and 2, so a location of 0 matches neither constant.
		 */
		public static final int LOCATION_PLAZA_ROOM = 2; // 大厅索引
		
		// 传输宏定义
		public static final int START_BGMUSIC = 1; // 开启游戏背景音乐
		/**
		 * The music commands 1 to 3 and the effect commands 100 and 101 do not overlap, so one
		 * switch over all five values has no clashing case labels; ADD_EFFECT (100) is numerically
		 * below START_EFFECT (101) although it is declared after it.
		 */
		public static final int PAUSE_BGMUSIC = 2; // 暂停游戏背景音乐
		public static final int STOP_BGMUSIC = 3; // 停止游戏背景音乐
		public static final int START_EFFECT = 101; // 开启游戏音效
		public static final int ADD_EFFECT = 100; // 添加游戏音效
		
		
		
		
		//闹钟类型
		public static final int ALARM_COUNT_TIME = 1 ;
		/**
		 * The alarm types are 1, 3 and 4 and skip 2, so a value of 2 matches none of them.
		 */
		public static final int ALARM_NO_GIVE_CARDS = 3 ;
		public static final int ALARM_LEAVE = 4 ;
		
		


		// 用户状态
		public static final int US_NULL = 0x00; // 没有状态
		/**
		 * User states run 0x00 to 0x07 as consecutive plain numbers, not bit flags, so a user
		 * holds exactly one at a time and tests must use equality; OR-ing two of them gives
		 * another state, e.g. US_FREE | US_SIT = 0x03, which is US_READY rather than a
		 * combination.
		 */
		public static final int US_FREE = 0x01; // 站立状态
		public static final int US_SIT = 0x02; // 坐下状态
		public static final int US_READY = 0x03; // 同意状态
		public static final int US_LOOKON = 0x04; // 旁观状态
		public static final int US_PLAY = 0x05; // 游戏状态
		public static final int US_OFFLINE = 0x06; // 断线状态
		public static final int US_TRUSTEE = 0x07; // 托管状态

		// 任务状态
		public static final int MS_NULL_STATUS = 0;               //无状态
		/**
		 * Task statuses form the consecutive run 0 to 4 across these lines; they are exclusive
		 * values, since OR-ing 1 and 2 would give 3, the value of MS_STOP_OUT.
		 */
		public static final int vMS_SIGNUPING = 1;               //报名中

		public static final int MS_FIRST_ROUND = 2;               //第一轮匹配中
		public static final int MS_STOP_OUT = 3;               //淘汰等待中
		public static final int MS_SECOND_ROUND = 4;               //第二轮匹配中

		// 比赛模式
		public static final int MATCH_NORMAL = 1;
		/**
		 * The match modes are 1 and 2; 0 matches neither mode.
		 */
		public static final int MATCH_REDUCE_SCORE = 2;

		// 取消报名原因
		public static final int DaLi_CancelBaoming_None = 0;
		/**
		 * Apart from None at 0, each cancel reason is a distinct power of two (1, 2, 4, 8, 16), so
		 * reasons can be combined with | and tested with &; for example 2 | 4 = 6 carries BySystem
		 * and ByNoRoom, and 6 & DaLi_CancelBaoming_ByUser is 0.
		 */
		public static final int DaLi_CancelBaoming_ByUser = 1;
		public static final int DaLi_CancelBaoming_BySystem = 2;
		public static final int DaLi_CancelBaoming_ByNoRoom = 4;
		public static final int DaLi_CancelBaoming_ByCenter = 8;
		public static final int DaLi_CancelBaoming_ByMatch = 16;

		// 比赛用户状态
		public static final int Dali_User_Stat_None = 0;
		/**
		 * The same power-of-two layout as the cancel reasons: 1, 2, 4 and 8 above None at 0. A
		 * value of 9 carries BaoMing and Matching. None can only be detected by comparing the
		 * whole value with 0, because x & 0 is 0 for every x.
		 */
		public static final int Dali_User_Stat_BaoMing = 1;
		public static final int Dali_User_Stat_NoneBaoMing = 2;
		public static final int Dali_User_Stat_GiveUp = 4;
		public static final int Dali_User_Stat_Matching = 8;

		//---常量---
		public static final int SMT_INFO									 =0x0001								;			//信息消息
		/**
		 * Every message-type flag here is a single bit, 0x0001 to 0x0020 in the low byte plus
		 * 0x1000 and 0x4000, so types combine with |: SMT_INFO | SMT_EJECT = 0x0003, and (0x0003 &
		 * SMT_GLOBAL) == 0 shows the broadcast bit is absent. A new flag needs a bit not yet
		 * taken, such as 0x0040 or 0x2000.
		 */
		public static final int SMT_EJECT									 =0x0002								;			//弹出消息
		public static final int SMT_GLOBAL								 =0x0004								;			//广播消息
		public static final int SMT_CLOSE_ROOM						 =0x1000;
		public static final int SMT_INTERMIT_LINE								=0x4000								;			//中断连接
		public static final int SMT_TABLE_ROLL						 =0x0008								;			//滚动消息
		public static final int SMT_TABLE_MIDDLE					 =0x0010							;				//中间消息
		public static final int SMT_TABLE_BOTTOM									=0x0020								;			//底部消息
		
		/**
		 * A two-valued switch, 0 and 1, separate from the user state US_TRUSTEE (0x07); a flag of
		 * 1 never equals US_TRUSTEE.
		 */
		public static final int CancelTrustee               =0;//取消托管
		public static final int StateTrustee                =1;//标志托管
		
		// 游戏状态
				public static final int GAME_STATUS_FREE = 0x00; // 等待开始
				/**
				 * The game statuses are 0x00, 0x64 (100) and 0x65 (101); the two non-free values
				 * sit together, leaving 1 to 99 unused by this group.
				 */
				public static final int GAME_STATUS_CALL = 0x64; // 叫分状态
				public static final int GAME_STATUS_PLAY = 0x65; // 游戏进行

		// 游戏中心类型
		public static final int GAME_CENRE_EDUCATE = 0;
		public static final int GAME_CENRE_GOLD = 0;
		public static final int GAME_CENRE_MATCH = 0;
		public static final int GAME_CENRE_SCORE = 0;

		public static final int KIND_LAND = 35; // 游戏类型
		/**
		 * 27 is exactly half of the 54 entries in CardData below.
		 */
		public static final int CARDS_MAX_COUNT = 27;
		
		
		//任务消息
		public static final int SUB_S_TASK_INFO                                 = 140           ;             //用户奖励
		/**
		 * The task codes 140 and 141 are adjacent; 141 also appears as Arg1_ReStsrt_KuDou further
		 * down, in a different set of constants.
		 */
		public static final int SUB_S_TASK_SUCCESS             = 141           ;             //完成任务

		//---用户主动离开
		public static final int SELF_CMD_RETURN              =       1110           ;             //用户离开按钮点击   

		
	//***********************************服务器命令结构**********************************
	

	
	// 开始模式
	public static final int BEHAVIOR_LOGON_NORMAL = 0x0000; 	// 正常模式
	/**
	 * Normal mode is 0 and immediate mode sets only bit 0x1000 (4096), so (value &
	 * BEHAVIOR_LOGON_IMMEDIATELY) != 0 picks out immediate mode and normal mode is the absence of
	 * that bit.
	 */
	public static final int BEHAVIOR_LOGON_IMMEDIATELY = 0x1000;	// 立即模式

	


	// 进程参数
	// 进入大厅显示线程参数
	public static final int Arg1_LandingDialog_Cannel = 2000; // 进入登陆界面关闭对话框
	/**
	 * Each Arg1_ constant in the 2000 band has a What_ twin with the same value, so the pair can
	 * be matched on either field; the values rise by one in declaration order, from
	 * LandingDialog_Cannel at 2000 to Shore_ProductExchange_Back at 2006.
	 */
	public static final int Arg1_Setting_Back = 2001; // 大厅设置界面的重新加载对话框
	public static final int Arg1_Inform_ReString = 2002; // 大厅楼顶部的重加载
	public static final int Arg1_Inform_ReGetPic = 2003; // 大厅楼兑换部分的重加载
	public static final int Arg1_Shore_Exchange_Back = 2004; // 商城兑换返回
	public static final int Arg1_Shore_Order_Back = 2005; // 商城订单返回
	public static final int Arg1_Shore_ProductExchange_Back = 2006; // 商城商品兑换返回
	/**
	 * This Arg1_ value has no What_ counterpart in this class and lies outside the 2000 band used
	 * by its neighbours.
	 */
	public static final int Arg1_TableList_Loading_Back = 8;
	public static final int Arg1_ReStsrt_KuDou = 141; // 获得数据重新开始
	public static final int What_LandingDialog_Cannel = 2000; // 进入登陆界面关闭对话框
	public static final int What_Setting_Back = 2001; // 大厅设置界面的重新加载对话框
	public static final int What_Inform_ReString = 2002; // 大厅楼顶部的重加载
	public static final int What_Inform_ReGetPic = 2003; // 大厅楼兑换部分的重加载
	public static final int What_Shore_Exchange_Back = 2004; // 商城兑换返回
	public static final int What_Shore_Order_Back = 2005; // 商城订单返回
	public static final int What_Shore_ProductExchange_Back = 2006; // 商城商品兑换返回
	/**
	 * Unlike the 2000-band pairs, the ReStsrt_KuDou twins differ: Arg1_ is 141 and What_ is 14, so
	 * each constant has to be compared against the field it belongs to.
	 */
	public static final int What_ReStsrt_KuDou = 14; // 获得数据重新开始

	//房异显示状态参数
	public static final int Arg1_SystemMessages = 3008;// 系统公告的循环显示
	/**
	 * In this block the Arg1_ and What_ constants are pairwise equal and, with the talk values
	 * below, use 3001 to 3018 without gaps: the alarms take 3001 to 3003, the talk texts 3004 to
	 * 3007, and the remaining display events 3008 to 3018.
	 */
	public static final int Arg1_Messages_Over = 3009; // 系统公告循环结束
	public static final int Arg1_GameOver_Anima = 3010;// 以前的游戏动画结束
	public static final int Arg1_TimerClock_Deal = 3011;// 计时器动画一直进行下去 
	public static final int Arg1_clear_CardTypeHint = 3012;// 清楚牌型提示
	public static final int Arg1_Battery_Time = 3013;// 电池时间  
	public static final int Arg1_NetType = 3014;// 网络状态的判断
	/**
	 * Battery_Time (3013) and BatteryTime_Change (3015) carry the same comment text but are
	 * different values, so each must be matched on its own number.
	 */
	public static final int Arg1_BatteryTime_Change = 3015;// 电池时间  
	public static final int Arg1_Over_ZhenAnima = 3016;// 一局结束震动效果   
	public static final int Arg1_TimerClock_LeaveHint = 3017;// 计时器离开提示   
	public static final int Arg1_ChuPai_Send = 3018;// 出牌监听 
	public static final int Arg1_Alarm_Top = 3001;// 闹钟顶部   
	/**
	 * Right is 3003 and Left is 3002, so in value order the three alarm positions are top, left
	 * and right, not their declaration order.
	 */
	public static final int Arg1_Alarm_Right = 3003;// 闹钟右边    
	public static final int Arg1_Alarm_Left = 3002;// 闹钟左边    
	/**
	 * This What_ block repeats each Arg1_ value above one for one; a new event in the 3000 band
	 * keeps the pattern only if both twins are added with the same number.
	 */
	public static final int What_SystemMessages = 3008;// 系统公告的循环显示
	public static final int What_Messages_Over = 3009; // 系统公告循环结束
	public static final int What_GameOver_Anima = 3010;// 以前的游戏动画结束
	public static final int What_TimerClock_Deal = 3011;// 计时器动画一直进行下去 
	public static final int What_clear_CardTypeHint = 3012;// 清楚牌型提示
	public static final int What_Battery_Time = 3013;// 电池时间  
	public static final int What_NetType = 3014;// 网络状态的判断
	public static final int What_BatteryTime_Change = 3015;// 电池时间  
	public static final int What_Over_ZhenAnima = 3016;// 一局结束震动效果   
	public static final int What_TimerClock_LeaveHint = 3017;// 计时器离开提示   
	public static final int What_ChuPai_Send = 3018;// 出牌监听 
	public static final int What_Alarm_Top = 3001;// 闹钟顶部   
	public static final int What_Alarm_Right = 3003;// 闹钟右边    
	public static final int What_Alarm_Left = 3002;// 闹钟左边    


	
	/**
	 * The four talk positions fill 3004 to 3007, the gap between the alarm values and
	 * SystemMessages at 3008; a new event in this band must avoid these numbers.
	 */
	public static final int Arg1_TalkText_Top = 3004;// 聊天内容  
	public static final int Arg1_TalkText_Left = 3005;// 聊天左边    
	public static final int Arg1_TalkText_Self = 3006;// 聊天自己  
	public static final int Arg1_TalkText_Right = 3007;// 聊天右边   
	public static final int What_TalkText_Top = 3004;// 聊天内容  
	public static final int What_TalkText_Left = 3005;// 聊天左边    
	public static final int What_TalkText_Self = 3006;// 聊天自己  
	public static final int What_TalkText_Right = 3007;// 聊天右边   
	
	
	/**
	 * In this group the Arg1_ and What_ values differ, e.g. Arg1_Clear_TalkLeft is 175 while
	 * What_Clear_TalkLeft is 25, so the twins cannot stand in for each other.
	 */
	public static final int Arg1_Clear_PlayerInfor = 131;// 清除玩家信息   
	public static final int Arg1_Clear_TalkLeft = 175;// 聊天左边  
	public static final int Arg1_Clear_TalkRight = 176;// 聊天右边 
	public static final int Arg1_Clear_TalkSelf = 177;// 聊天自己 
	public static final int Arg1_getPlayerInfort = 180;// 获取玩家信息 
	public static final int Arg1_OthersChuPai_deal = 178;// 其他玩家出牌处理   
	/**
	 * Each What_ value lines up with the Arg1_ constant in the same position above: 13 with 131,
	 * 25 with 175, 24 with 176, 23 with 177, 28 with 180 and 26 with 178. The player-info What_
	 * name is spelled getPlayerInfor, while its Arg1_ twin is getPlayerInfort.
	 */
	public static final int What_Clear_PlayerInfor = 13;// 清除玩家信息   
	public static final int What_Clear_TalkLeft = 25;// 聊天左边  
	public static final int What_Clear_TalkRight = 24;// 聊天右边 
	public static final int What_Clear_TalkSelf = 23;// 聊天自己 
	public static final int What_getPlayerInfor = 28;// 获取玩家信息 
	public static final int What_OthersChuPai_deal = 26;// 其他玩家出牌处理 
	
	
	public static final int Arg1_clear_text = 173; // 第一个线程的对话框的加载错误提示清除
	/**
	 * The same split as the group above: the Arg1_ value is 173 and the What_ value is 19.
	 */
	public static final int What_clear_text = 19; // 第一个线程的对话框的加载错误提示清除
	/**
	 * Declared long rather than int, so assigning it to an int field needs an explicit cast even
	 * though 100 fits.
	 */
	public static final long Table_Chair_Default = 100 ; //默认的桌子椅子ID 



	//网络状态
	public static final int NET_ERROR = 2; // 网络连接不正常

	// 帐号信息
	public static final  int PassWordMaxLength = 20; // 密码最大长度
	/**
	 * Passwords span 8 to 20 and accounts 4 to 16; each minimum is below its maximum, so a range
	 * built from either pair is never empty.
	 */
	public static final  int PassWordMinLength = 8; // 密码最小长度
	public static final  int AccountMinLength = 4; // 帐号最小长度
	public static final  int AccountMaxLength = 16; // 帐号最大长度

	// 命令码--------------------------------------------------------------------------独一无二的主命令码
	public static final int MDM_GR_MB_LOGON = 520; //登录模块
	/**
	 * The main codes 520, 530, 540, 550 and 107 are pairwise different. Sub codes repeat across
	 * groups: 101 is the value of SUB_GR_LOGON_MOBILE, SUB_GR_MB_SERVER_INFO,
	 * SUB_GR_MB_TABLE_STATUS and SUB_GR_MB_USER_COME, so a sub value alone cannot pick out one of
	 * them.
	 */
	public static final int MDM_GR_MB_INFO = 540;  //用户信息模块
	public static final int MDM_GR_MB_USER = 530; //桌子中用户相关的操作
	public static final int MDM_GR_MB_STATUS = 550; //状态相关的模块命令码
	public static final int MDM_GF_PROPERTY_GIFT = 107; //道具礼物模块



	public static final int SUB_GR_LOGON_MOBILE            = 101        ;             //手机登录
	/**
	 * The mobile logon subs here use 101, 102, 104, 106, 107 and 108; 103 is
	 * SUB_GR_MB_LOGON_ERROR, declared further down.
	 */
	public static final int SUB_GR_MB_LOGON_SUCCESS        = 102        ;             //登陆成功
	public static final int SUB_GR_MB_LOGON_FINISH         = 104        ;             //登陆完成
	public static final int SUB_GR_LOGON_MATCH_MOBILE      = 106        ;             //登录比赛

	public static final int SUB_GR_LOGON_READY_MOBILE      = 107        ;             //准备比赛
	public static final int SUB_GR_MB_LOCK_SERVER_INFO	   = 108        ;             //房间锁定信息

	// 大厅登录命令码
	public static final int	SUB_GR_MB_CONFIG_FINISH    					  = 102							;       //配置完成     
	/**
	 * These reuse 101 and 102 from the mobile logon subs above, so a single switch over sub codes
	 * would put them in the same case as those.
	 */
	public static final int SUB_GR_MB_SERVER_INFO				      = 101							;       //获取房间列表



	public final static int SUB_GR_MB_REQUEST_FAILURE		      =	106							;			//请求失败
	public final static int SUB_GR_MB_TABLE_STATUS					  =	101							;			//桌子状态
	/**
	 * SUB_GR_MB_TABLE_STATUS and SUB_GR_MB_USER_COME are both 101, so Java rejects them as two
	 * case labels of one switch; they have to be told apart in separate switches or by some other
	 * value. SUB_GR_MB_USER_STATUS at 102 likewise equals SUB_GR_MB_CONFIG_FINISH.
	 */
	public final static int SUB_GR_MB_USER_COME                       = 101;                                 //用户进来
	public final static int SUB_GR_MB_USER_STATUS                     = 102;                                 //用户状态改变
	/**
	 * Visitor conversion success and failure are 313 and 314, one apart.
	 */
	public final static int SUB_GR_MB_Visitor_To_SUCCESS    		  = 313;                  // 游客转成功
	public final static int SUB_GR_MB_Visitor_To_FAILURE    		  = 314;                  // 游客转失败

	public final static int SUB_GR_MB_USER_INFO_REQ					= 105							;	         //查询用户信息
	public final static int SUB_GR_MB_USER_CHAIR_REQ					= 107						;	
	public final static int SUB_GR_MB_UserInfoReq_V1020	  	= 111							; 	
	/**
	 * SUB_GR_MB_USER_SCORE is 103, the same value as SUB_GR_MB_LOGON_ERROR and ROOM_LIST_STAR, so
	 * the three need separate switches as well.
	 */
	public final static int SUB_GR_MB_USER_SCORE						 = 103							;		//用户成绩
	public final static int SUB_GR_MB_USER_SITDOWN						= 104						;			//用户坐下
	/**
	 * A small value of 2 under a GF name, apart from the GR_MB codes in the 100s around it.
	 */
	public final static int SUB_GF_USER_READY   						= 2                      ;       // 用户同意
	
	public final static int SUB_GR_MB_USER_LEFT_GAME					 = 109		                  ;			//用户离开
	public static final int SUB_GR_MB_USER_CHAIR_INFO_REQ		 = 110 						     ;             //请求椅子
	
	public static final int SUB_GR_MB_MoneyMessage	 		 = 606 						 	   ;                //金钱信息
	public static final int SUB_GR_MB_RoomEnterMsg	 		 = 459 						  ;                //进入房间信息
	public static final int SUB_GR_REGISTRATIONCANCEL	     = 457		 	;	
	public static final int SUB_GR_MB_UPDATE_COMMODITY	 	 = 363 						 	 ; 
	public static final int SUB_GR_MB_UPDATE_NOTIFY	  = 105							;       //更新提示
	/**
	 * 114 sits just above SUB_GR_MB_USER_RULE (112) and SUB_GR_MB_UserAccounts (113) declared
	 * below, which together fill 112 to 114.
	 */
	public static final int SUB_GR_MB_ROOM_MSG_FINISH				 =  114                     ;        //房间消息完成

	public static final int SUB_GR_MB_USER_RULE                = 112;                           //用户规则
	public static final int SUB_GR_MB_USER_MATCH_MSG          = 108;                           //用户比赛信息


	public static final int SUB_GR_MB_UserAccounts					 = 113		;	

	public static final int SUB_GR_MB_USER_InforMation	 	 = 351 						 	 ;             //比赛查询用户信息
	public static final int SUB_GR_MB_USER_COMMODITY	 	 = 604 						 	 ;             //用户商品信息

	public static final int SUB_GF_MB_BUY_PROPERTY_GIFT				 = 554 								 ;				     // 购买道具礼物
	public static final int SUB_GF_MB_PROPERTY_INFO	  = 551			;                //道具信息
	public static final int SUB_GF_MB_GIFT_INFO	      = 552			;                //礼物信息
	public static final int SUB_GF_USER_GIFT	          = 556			;                //用户礼物
	public static final int SUB_GF_MB_USER_MATCHCARD	  = 567			;                //比赛卡
	public static final int SUB_GF_MB_SEND_GIFT_OVER   = 565        ;
	/**
	 * The gift and property subs occupy 551 to 570 with no repeats among themselves;
	 * SUB_GF_MB_SEND_GIFT_START (570) is higher than SUB_GF_MB_SEND_GIFT_OVER (565) although it is
	 * declared after it.
	 */
	public static final int SUB_GF_MB_SEND_GIFT_START   = 570        ;
	public static final int SUB_GF_MB_REQUEST_GIFT	      = 564;
	public static final int SUB_GF_MB_GAME_GIFT_MSG	              = 557 ;                           // 游戏中的礼物消息
	public static final int MainGiftOver_int = 393939;
	
	/**
	 * The GR and GF property codes differ, 106 and 302; the GR value 106 is shared with
	 * SUB_GR_MB_REQUEST_FAILURE and SUB_GR_LOGON_MATCH_MOBILE.
	 */
	public final static int SUB_GR_MB_PROPERTY					  = 106							 ;      //道具
	
 	public final static int SUB_GF_MB_PROPERTY					 = 302				     ;
	public final static int SUB_GF_MB_KILL_USER					 = 702							 ;				//踢人

	public static final int SUB_GR_MB_LOGON_ERROR				 = 103						     ;				//登陆失败
	
	
	public static final int SUB_GR_MB_USER_MATCH_CARD					 = 127							 ;				//比赛排名
 	/**
 	 * The plain and V1010 match-rank codes are adjacent at 127 and 128, and
 	 * SUB_GR_MB_UserMessage_V1020 takes the next value, 129.
 	 */
 	public static final int SUB_GR_MB_USER_MATCH_CARD_V1010				 = 128							 ;				//比赛排名1010版本V

	public static final int SUB_GR_MB_UserMessage_V1020	 = 129								;			  // 用户消息

	//控制命令码 
	public static final int SUB_C_TIME_OUT                            =7                           ;             //超时
	/**
	 * The client-side timeout and trustee codes, 7 and 6, differ from the server-side
	 * SUB_S_TIME_OUT and SUB_S_STUSTEE_CONTROL, 121 and 120, so each direction has its own
	 * constant.
	 */
	public static final int SUB_C_STUSTEE_CONTROL                     =6                           ;             //托管
	

	//登录窗口状态
	public static final int LOGON_SUCCESS                                        = 100              ;            //登陆成功
	public static final int LOGON_FAILURE                                        = 101              ;            //登陆错误
	/**
	 * These window states reuse 100, 101 and 105, numbers that also appear among the sub codes, so
	 * they cannot be mixed with sub codes in one switch.
	 */
	public static final int LOGON_SUCCESS_VISITOR                       = 105        ;             //游客登录成功

	// 大厅-----------------------------------------------------------
	// 服务器列表命令码
	public static final int ROOM_LIST_MAIN = 502; // 服务器列表主命令码
	public static final int ROOM_LIST_SUB = 101; // 服务器列表子命令码
	public static final int ROOM_LIST_STAR = 103; // 服务器列表子命令码
	/**
	 * Under main code 502 the list subs are 101, 102 and 103; the finish code 102 lies numerically
	 * between the entry and star codes.
	 */
	public static final int ROOM_LIST_FINISH_SUB = 102; // 服务器列表完成子命令码

	// 登录模块
	public static final int LOGON_MAIN = 501; // 登陆主命令码
	public static final int SUB_MB_REGISTER_VISITOR = 5; // 游客注册
	public static final int SUB_MB_REGISTER_ACCOUNTS = 7; // 帐号注册
	public static final int SUB_MB_VISITOR_To_Player = 8; // 游客转正式玩家
	public static final int SUB_MB_UPDATE_NOTIFY = 200; // 更新提示
	/**
	 * The registration subs use 5, 7 and 8, and the update and notice subs 200 and 201; 201 is
	 * also SUB_MB_INSURE_RESULT_SAVE under the bank main code.
	 */
	public static final int SUB_MB_NOTICE = 201; // 公告

	// 用户服务
	public static final int MDM_MB_USER_SERVICE = 504;
	public static final int SUB_MB_CHECK_ACCOUNT = 101; // 检查帐号
	/**
	 * The check request and its result are 101 and 102 under main code 504.
	 */
	public static final int SUB_MB_CHECK_ACCOUNT_RESULT = 102; // 检查帐号结果
	
	// ----------------------------------------------------------------

	// 游戏框架命令码
	public static final int JQ_MDM_GR_SYSTEM = 10;
	/**
	 * The numbers 100 and 101 serve both as main codes (JQ_MDM_GF_GAME, JQ_MDM_GF_FRAME) and as
	 * sub codes (JQ_SUB_GF_OPTION, JQ_SUB_GR_MESSAGE, JQ_SUB_GF_GAME_SCENE), so a value read from
	 * a header only has meaning once it is known whether it is the main or the sub field.
	 */
	public static final int JQ_MDM_GF_GAME = 100;
	public static final int JQ_MDM_GF_FRAME = 101;
	public static final int JQ_SUB_GF_GAME_OPTION = 1;
	public static final int JQ_SUB_GF_OPTION = 100;
	public static final int JQ_SUB_GF_GAME_SCENE = 101;
	public static final int JQ_SUB_GF_GF_MESSAGE = 300;
	public static final int JQ_SUB_GR_MESSAGE = 100;

	/**
	 * The failure codes 3, 4 and 6 are declared apart, with FAIL_ConnectServer and
	 * FAIL_FirstRequestServer further down near the timer constants, but they form one set of
	 * distinct values.
	 */
	public static final int FAIL_GAME_ReConnect = 6; // 游戏重连失败
	
	
	//--------------------------------------------------------------------------背景音乐类型
	public static final float BGMUSIC_VOLUME   = 0.5f; //背景音乐原始音量


	
	
	//---------------------------------------------------------------------------方向菜单索引
	public static final int VIEW_MODE_PART                            =2                           ;             //位置视图
	/**
	 * ALL is 1 and PART is 2, the reverse of their declaration order.
	 */
	public static final int VIEW_MODE_ALL                             =1                           ;             //全部视图
	//服务器命令码
	public final static int     SUB_S_SENDCARD_FINISH               =101                  ;             //发牌完成
	public final static int     SUB_S_SHOW_REDTEN                   =102                  ;             //显示红桃十
	public final static int     SUB_S_JIA_BEI                       =103                  ;             //加倍
	/**
	 * The game server subs fill 100 to 107 and 120 to 126 with no repeats, plus
	 * SUB_S_SEND_ALL_CARD at 200; SUB_S_YL_SET at 124 is declared among the 100-band codes.
	 */
	public final static int     SUB_S_YL_SET                        =124                  ;             //游戏设置
	public final static int     SUB_S_GAME_START                    =104                  ;             //游戏开始
	public final static int     SUB_S_PASS_CARD                     =106                  ;             //放弃打牌
	public final static int     SUB_S_SEND_CARD                     =100                  ;             //发送扑克
	public final static int     SUB_S_SEND_ALL_CARD                 =200                  ;             //发送全部扑克
	public final static int       SUB_S_OUT_CARD                      =105                  ;             //出牌命令
	public final static int     SUB_S_GAME_END                      =107                  ;             //游戏结束
	public final static int     SUB_S_STUSTEE_CONTROL               =120                  ;             //托管
	public final static int     SUB_S_TIME_OUT                      =121                  ;             //超时
	public final static int     SUB_S_TALK                          =122                  ;             //聊天命令
	public final static int     SUB_S_MATCH_INFO                    =125                  ;             //比赛信息
	public final static int     SUB_S_ALERT                         =123                  ;             //警告
	public final static int     SUB_S_WOTING_CLOSE                  =126                  ;             //比赛结束
	
	//继续放后面
	public final static int     SUB_S_AUTO_START                    =20                   ;             //自动开始
	
	//客户端命令码
	public final static int     SUB_C_OUT_CARD                      =4                    ;             //用户出牌
	/**
	 * Together with SUB_C_STUSTEE_CONTROL (6) and SUB_C_TIME_OUT (7) declared earlier, the client
	 * codes use 4, 5, 6, 7, 8, 9, 10 and 12, each exactly once; 11 is not used by any of them.
	 */
	public final static int     SUB_C_PASS_CARD                     =5                    ;             //放弃出牌
	public final static int     SUB_C_NO_START                      =9                    ;             //用户不开始
	public final static int     SUB_C_YL_SET                        =12                   ;             //游戏设置
	public final static int     SUB_C_TALK                          =8                    ;             //聊天命令
	public final static int     SUB_C_ALERT                         =10                   ;             //警告
	
	//界面计时器 记录全局变量
	public final static int What_TimerClock							=5001;
	/**
	 * Equal twins at 5001, outside the 2000 and 3000 bands of the earlier Arg1_ and What_
	 * constants, so they cannot collide with those.
	 */
	public final static int Arg1_TimerClock							=5001;
	/**
	 * Declared long; when it meets int values in arithmetic, the int operands are promoted to
	 * long.
	 */
	public final static long CHUPAI_TIME								=400;
	public static final int	FAIL_ConnectServer         				= 4 ;	 //连接服务器失败
	public static final int	FAIL_FirstRequestServer    				= 3 ;	 //首次访问失败
		
	/**
	 * Byte arrays sized from this value hold exactly 2048 elements, so data longer than 2048 bytes
	 * does not fit in one such array.
	 */
	public final static int     byte_size                           =2048                 ;             //byte型数组的长度 
	
      /**
       * This value 1 is separate from SELF_CMD_RETURN (1110) above; the two are not
       * interchangeable.
       */
      public final static int  LANDGAME_SELF_RETURN          = 1          ;           //玩家自己主动下一局




     public final static long  ERROR_LONG  =       -1            ;//错误的long型数据
     /**
      * The two error markers differ: the long marker is -1, but the int marker is 0xffff, i.e.
      * 65535 and not -1, so an int holding -1 does not equal ERROR_INT. 65535 is also the largest
      * value an unsigned 16-bit field can hold.
      */
     public final static int  ERROR_INT  =       0xffff         ;//错误的Int型数据

      public final static int VisitorRoundLimit                          = 5           ;              //游客局数限制
      /**
       * MASK_COLOR keeps the high four bits of a card value and MASK_VALUE the low four, so each
       * CardData entry splits into two parts: 17 is 0x11, giving 17 & MASK_COLOR = 0x10 and 17 &
       * MASK_VALUE = 1; 45 is 0x2D, giving 0x20 and 13; 66 is 0x42, giving 0x40 and 2.
       */
      public final static int	MASK_COLOR						 =0xF0					;			//花色掩码
      public final static int	MASK_VALUE						 =0x0F					;			//数值掩码
     
    
   
    /**
     * Each gift has three constants: a byte _id, and long and int forms of the same mark. The id
     * equals the mark minus 9301 and is the mark's index in GiftData and GiftOnlyName; for example
     * lZhaDanMark_id 10 gives 9301 + 10 = 9311 = lZhaDanMark, and GiftData[10] is 9311.
     */
    static public final byte lZhaDanMark_id     =  10 ; //炸弹
    /**
     * The long and int forms hold the same number, so a mark can be compared with a field of
     * either type without a cast; a changed mark has to be changed in its long form, its int form
     * and GiftData together.
     */
    static public final long lZhaDanMark     =  9311  ; //炸弹
    static public final int lZhaDanMark_int     =  9311  ; //炸弹
    static public final byte lZhuanTouMark_id    = 9 ;
    static public final long lZhuanTouMark    = 9310  ;
    static public final int lZhuanTouMark_int =  9310   ;
    static public final byte lJiaoCheMark_id   = 7 ;
    static public final long lJiaoCheMark   = 9308   ;
    static public final int lJiaoCheMark_int   = 9308   ;
    static public final byte lShouLeiMark_id    = 11 ;
    static public final long lShouLeiMark    = 9312   ;
    static public final int lShouLeiMark_int    = 9312   ;
    static public final byte lBieShuMark_id    = 8 ;
    static public final long lBieShuMark     =  9309   ;
    static public final int lBieShuMark_int     =  9309   ;
    /**
     * Id 0 and mark 9301 head both lists: GiftData[0] is 9301 and GiftOnlyName[0] is its name.
     */
    static public final byte lFlowersMark_id    = 0 ;
    static public final long lFlowersMark    =  9301   ;
    static public final int lFlowersMark_int    =  9301   ;
    static public final byte lEggsMark_id      = 1 ;
    static public final long lEggsMark      = 9302 ;   //鸡蛋
    static public final int lEggsMark_int      = 9302 ;   //鸡蛋
    static public final byte lZhangShengMark_id   = 2 ;
    static public final long lZhangShengMark    = 9303    ;//掌声
    static public final int lZhangShengMark_int    = 9303    ;//掌声
    static public final byte lXiangWenMark_id    = 3 ;
    static public final long lXiangWenMark     = 9304  ; //香吻
    static public final int lXiangWenMark_int     = 9304  ; //香吻
    static public final byte lPiJiuMark_id    = 4 ;
    static public final long lPiJiuMark     =  9305 ; //啤酒
    static public final int lPiJiuMark_int     =  9305 ; //啤酒
    static public final byte lXiangYanMark_id     =  5 ;
    static public final long lXiangYanMark     =  9306 ; //香烟
    static public final int lXiangYanMark_int     =  9306 ; //香烟
    
    static public final byte lZuanJieMark_id    = 6 ;
    static public final long lZuanJieMark      = 9307 ; //钻戒
    static public final int lZuanJieMark_int      = 9307 ; //钻戒
    //增加礼物类型
    static public final byte lDaoDanMark_id    = 12 ;
    static public final long lDaoDanMark      = 9313 ; //导弹
    static public final int lDaoDanMark_int      = 9313 ; //导弹

   /**
    * Each kind mask is a single bit, from 0x4 (bit 2) to 0x80000000 (bit 31), thirty bits with
    * none repeated. They are long because 0x80000000 as an int literal is negative; as a long it
    * is 2147483648, so testing (kinds & MASK_KIND_GongCe) != 0 works on a 64-bit value.
    */
   public final static long MASK_KIND_XIN   = 0x4L               ;
   public final static long MASK_KIND_HUO     = 0x8L;
   public final static long MASK_KIND_RE  = 0x10L;
   public final static long MASK_KIND_BAO   = 0x20L         ;
   public final static long MASK_KIND_KU  = 0x40L   ;
   public final static long MASK_KIND_JIAN  = 0x80L   ;
   public final static long MASK_KIND_SAI           = 0x100L;
   public final static long MASK_KIND_JIANG  = 0x200L   ;
   public final static long MASK_KIND_JIN  = 0x400L  ;
   public final static long MASK_KIND_CE  = 0x800L                  ;
   public final static long MASK_KIND_HuoRe     = 0x1000L;
   /**
    * GeiLi (0x4000) is declared before ReMen (0x2000), but the array below lists ReMen first,
    * which keeps the array in ascending bit order.
    */
   public final static long MASK_KIND_GeiLi  = 0x4000L         ;
   public final static long MASK_KIND_ReMen  = 0x2000L          ;
   public final static long MASK_KIND_ZuiXin  = 0x8000L   ;
   public final static long MASK_KIND_MianFei  = 0x10000L   ;
   public final static long MASK_KIND_BiSai  = 0x20000L   ;
   public final static long MASK_KIND_XinShou  = 0x40000L   ;
   public final static long MASK_KIND_HaiXuan            = 0x80000L;
   public final static long MASK_KIND_FuSai  = 0x100000L   ;
   public final static long MASK_KIND_JinJi  = 0x200000L   ;
   public final static long MASK_KIND_JueSai  = 0x400000L   ;
   public final static long MASK_KIND_YuanBao  = 0x800000L  ;
   public final static long MASK_KIND_KuDou  = 0x1000000L   ;
   public final static long MASK_KIND_ZiGe  = 0x2000000L   ;
   public final static long MASK_KIND_DaJiang  = 0x4000000L   ;
   public final static long MASK_KIND_DuoJin  = 0x8000000L  ;
   public final static long MASK_KIND_QQ  = 0x10000000L   ;
   public final static long MASK_KIND_HuaFei  = 0x20000000L    ;
   public final static long MASK_KIND_CeShi  = 0x40000000L    ;
   public final static long MASK_KIND_GongCe  = 0x80000000L         ;
   /**
    * Element i equals 1L << (i + 2): element 0 is 0x4, element 11 is 0x2000 and element 29 is
    * 0x80000000. Walking it in order tests each bit of a kind value in turn; for kinds = 0x24 the
    * matching elements are 0 (0x4) and 3 (0x20).
    */
   public final static long[] MASK_KIND_ = {
	    MASK_KIND_XIN,MASK_KIND_HUO,MASK_KIND_RE,MASK_KIND_BAO,MASK_KIND_KU,MASK_KIND_JIAN,MASK_KIND_SAI,MASK_KIND_JIANG,MASK_KIND_JIN,MASK_KIND_CE,MASK_KIND_HuoRe,MASK_KIND_ReMen,
	    MASK_KIND_GeiLi,MASK_KIND_ZuiXin,MASK_KIND_MianFei,MASK_KIND_BiSai,MASK_KIND_XinShou,MASK_KIND_HaiXuan,MASK_KIND_FuSai,MASK_KIND_JinJi,MASK_KIND_JueSai,MASK_KIND_YuanBao,
	    MASK_KIND_KuDou,MASK_KIND_ZiGe,MASK_KIND_DaJiang,MASK_KIND_DuoJin,MASK_KIND_QQ,MASK_KIND_HuaFei,MASK_KIND_CeShi,MASK_KIND_GongCe };
	

	    /**
	     * The four membership marks are 9701 to 9704 but are declared out of order. In ascending
	     * order they are HongXin, ZiZuan, LanZuan and ChaoJi, the order of the titles
	     * Member_Str_1, _6, _11 and _16 and of the entries in MemberFunctions and Member_KuDou;
	     * ZiZuanMemberMark 9702 minus 9701 is 1, the second entry. They lie apart from the gift
	     * marks 9301 to 9313, so the two sets never compare equal.
	     */
	    static public final long LanZuanMemberMark =9703L ; //蓝钻会员
	    static public final long ZiZuanMemberMark =9702L ; //紫钻会员
	    static public final long HongXinMemberMark =9701L        ;	        //红心会员
	    static public final long ChaoJiMemberMark =9704L        ;           //超级会员
	    

	
	/**
	 * The thirteen gift marks 9301 to 9313 in ascending order, with GiftOnlyName holding the
	 * thirteen names at the same indexes, so the two arrays must grow or shrink together; a mark's
	 * index is mark - 9301, e.g. 9307 sits at index 6.
	 */
	static final public long[] GiftData={9301,9302,9303,9304,9305,9306,9307,9308,9309,9310,9311,9312,9313}        ;//
	static final public String[] GiftOnlyName={"鲜花","鸡蛋","掌声","香吻","啤酒","香烟","钻戒","轿车","别墅","砖头","炸弹","手雷","导弹"}        ;//
	public static final int paramInt1 = 6  ;
	public static final int paramInt2 = 0  ;
	public static final int paramInt3 = 6  ;

	// 扑克数据
	public static final int[] CardData = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 18, 19, 20, 21, 22, 23, 24, 25,
			26, 27, 28, 29, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58,
			59, 60, 61, 65, 66};
	/**
	 * The same 54 entries in the same order as CardData above: four runs of 13, namely 1 to 13, 17
	 * to 29, 33 to 45 and 49 to 61, then 65 and 66. In hexadecimal each run shares a high nibble
	 * (0x0_, 0x1_, 0x2_, 0x3_) with low nibbles 1 to D, and the last two are 0x41 and 0x42, so
	 * MASK_COLOR and MASK_VALUE split every entry and no entry has a low nibble of 0 or above 13.
	 */
	public static final int[] CardData_10 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 18, 19, 20, 21, 22, 23, 24,
			25, 26, 27, 28, 29, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 49, 50, 51, 52, 53, 54, 55, 56, 57,
			58, 59, 60, 61, 65, 66};

	// 音效名称
	public static final String[] MusicArray = {"Dan1", "Dan2", "Dan3", "Dan4", "Dan5", "Dan6", "Dan7", "Dan8", "Dan9",
			"Dan10", "Dan11", "Dan12", "Dan13", "Dan14", "Dan15", "Dui1", "Dui2", "Dui3", "Dui4", "Dui5", "Dui6",
			"Dui7", "Dui8", "Dui9", "Dui10", "Dui11", "Dui12", "Dui13", "ShunZi1", "ShunZi2", "ShunZi3", "LianDui1",
			"LianDui2", "LianDui3", "ZhaDan1", "ZhaDan2", "JiaTui", "ChunTui", "WangZha", "GameStart", "DaNi1", "DaNi2",
			"DaNi3", "BuYao1", "BuYao2", "BuYao3", "BuYao4", "BuYao5", "BaoJing1", "BaoJing2", "GameTimeCount",
			"GameWin", "GameLost", "GameEnd", "Talk1", "Talk2", "Talk3", "Talk4", "Talk5", "Talk6", "Talk_", "Talk8",
			"Talk9", "Talk10", "Talk11", "Talk12", "Talk13", "Talk14", "Talk15", "Talk16", "Talk17", "Talk18"};

	// 聊天内容及对应音效
	public static final String[] TalkMessage = {"大家好，很高兴见到各位！",
			"做人要厚道，打牌要露脸哦～",
			"快点吧！蜗牛都爬到姥姥家了。",
			"今天的靓妹好多哇，认识你们很高兴！",
			"怎么又断线了，网络太差了...！",
			"不要走，决战到天亮。",
			"和你合作真是太愉快了...",
			"强！真是强！不动声色，竟然还留了这么一手。",
			"我们交个朋友，能告诉我你的联系方式吗？",
			"今天运气真是差，四周都是短头发！",
			"痛快，痛快，来十斤牛肉，八碗好酒！",
			"快点，花儿都凋谢了！",
			"你的牌打得太好了！",
			"各位真不好意思，我要先离开一会！",
			"不要吵了，有什么好吵的，专心玩游戏吧！",
			"你是MM，还是GG!", "下次再玩吧，我要走了！",
			"再见了，我会想念大家的！"};
	/**
	 * MusicArray above holds 72 names: 15 Dan, 13 Dui, 22 hand-type and game-flow names, then the
	 * 18 talk names that this array repeats in the same order, including the seventh spelled
	 * "Talk_". Its 18 entries pair by index with the 18 TalkMessage lines: TalkMessage[0] goes
	 * with "Talk1" and TalkMessage[17] with "Talk18".
	 */
	public static final String[] TalkMessageSound = {"Talk1", "Talk2", "Talk3", "Talk4", "Talk5", "Talk6", "Talk_",
			"Talk8", "Talk9", "Talk10", "Talk11", "Talk12", "Talk13", "Talk14", "Talk15", "Talk16", "Talk17", "Talk18"};
	/**
	 * Nine short phrases that pair by index with the nine CutTalkSound names Talk101 to Talk109;
	 * those sound names do not appear in MusicArray.
	 */
	public static final String[] CutTalkMessage = {"我来", "不要", "炸他", "踹他",
			"加分", "单揪", "打对", "打龙", "双龙"};
	public static final String[] CutTalkSound = {"Talk101", "Talk102", "Talk103", "Talk104", "Talk105", "Talk106",
			"Talk107", "Talk108", "Talk109"};

	// 指挥提示文字及对应音效
	public static final String[] ZhiHuiSingleText = {"单A", "单2", "单3", "单4", "单5", "单6",
			"单7", "单8", "单9", "单10", "单J", "单Q", "单K", "小王",
			"大王"};
	/**
	 * The single-card texts and sounds have 15 entries each and pair by index; Dan1 to Dan15 are
	 * also the first 15 names of MusicArray, so ZhiHuiSingleSound[i] equals MusicArray[i] for
	 * every i.
	 */
	public static final String[] ZhiHuiSingleSound = {"Dan1", "Dan2", "Dan3", "Dan4", "Dan5", "Dan6", "Dan7", "Dan8",
			"Dan9", "Dan10", "Dan11", "Dan12", "Dan13", "Dan14", "Dan15"};
	public static final String[] ZhiHuiDoubleText = {"对A", "对2", "对3", "对4", "对5", "对6",
			"对7", "对8", "对9", "对10", "对J", "对Q", "对K", "小王",
			"大王"};
	/**
	 * The first 13 entries are Dui1 to Dui13, which are MusicArray indexes 15 to 27. The last two
	 * reuse Dan14 and Dan15 from the single list, matching the last two text entries, which are
	 * the same in both text lists.
	 */
	public static final String[] ZhiHuiDoubleSound = {"Dui1", "Dui2", "Dui3", "Dui4", "Dui5", "Dui6", "Dui7", "Dui8",
			"Dui9", "Dui10", "Dui11", "Dui12", "Dui13", "Dan14", "Dan15"};
	

	public static final String       Member_Str_1        				   =       "红心会员"                  ;
	/**
	 * Each membership has four strings: a title, a period line, a heading and a feature line, with
	 * titles at suffixes 1, 6, 11 and 16. The period lines contain font tags with colour
	 * attributes, so they show correctly only through a renderer that parses this markup; as plain
	 * text the tags appear literally.
	 */
	public static final String       Member_Str_2           =       "<font color = #0b6d7d>使用期限：</font><font color = #000000>一个月</font>"                  ;
	public static final String       Member_Str_3_a          =       "会员功能："                  ;
	/**
	 * The _b feature lines give the same features as MemberFunctions, but without line breaks and
	 * with other punctuation, so a wording change has to be made in both places.
	 */
	public static final String       Member_Str_3_b             =       "1、酷豆商城中兑换商品9.5折。2、优先进入人满房间。"                  ;
	public static final String       Member_Str_6                =       "紫钻会员"                  ;
	public static final String       Member_Str_7               =       "<font color = #0b6d7d>使用期限：</font><font color = #000000>一个月</font>"                  ;
	public static final String       Member_Str_8_a           =      "会员功能："                  ;
	public static final String       Member_Str_8_b             =       "1、酷豆商城中兑换商品9折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）"                  ;
	public static final String       Member_Str_11                =       "蓝钻会员"                  ;
	public static final String       Member_Str_12              =       "<font color = #0b6d7d>使用期限：</font><font color = #000000>三个月</font>"                  ;
	public static final String       Member_Str_13_a             =       "会员功能："                  ;
	public static final String       Member_Str_13_b                              =       "1、酷豆商城中兑换商品8.5折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）"                  ;
	public static final String       Member_Str_16               =       "超级会员"                  ;
	public static final String       Member_Str_17    =       "<font color = #0b6d7d>使用期限：</font><font color = #000000>一年</font>"                  ;
	public static final String       Member_Str_18_a           =       "会员功能："                  ;
	public static final String       Member_Str_18_b               =       "1、酷豆商城中兑换商品8.5折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）。"                  ;

	/**
	 * Four entries in the order of the titles above, using \n for line breaks rather than markup,
	 * unlike the Member_Str period lines.
	 */
	public static final String[] MemberFunctions = {
		"会员功能：\n1、酷豆商城中兑换商品9.5折。\n2、优先进入人满房间。",
		"会员功能：\n1、酷豆商城中兑换商品9折。\n2、优先进入人满房间。     \n3、游戏桌内踢人权限(可踢低级别)。",
		"会员功能：\n1、酷豆商城中兑换商品8.5折。\n2、优先进入人满房间。\n3、游戏桌内踢人权限(可踢低级别)。",
		"会员功能：\n1、酷豆商城中兑换商品8.5折。\n2、优先进入人满房间。\n3、游戏桌内踢人权限(可踢低级别)。"
	};
	
	/**
	 * Four grant texts in the same order as MemberFunctions. The amounts are written with a space
	 * every four digits, so Integer.parseInt on such a substring fails at the space; they are text
	 * for display.
	 */
	public static final String[] Member_KuDou            =       {
	    "赠送10 0000酷豆。",
	    "赠送20 0000酷豆。",
	    "赠送230 0000酷豆。",
	    "赠送2000 0000酷豆。"        
                                             };

	// 免责声明
	public static final String MianZe_Str_1 = "<font color = #000000>免责声明</font>";
	/**
	 * The disclaimer is split into seven strings: a title wrapped in font markup, three paragraphs
	 * in Chinese, then three in English; each paragraph opens with two full-width spaces as an
	 * indent.
	 */
	public static final String MianZe_Str_2 = "　　欢迎您光临星河游戏城，为确保本游戏的正常发展、规避意外风险、清晰责权利益，特制订本《免责声明条款》。在您进入游戏前，请仔细阅读本条款。 ";
	public static final String MianZe_Str_3 = "　　本“软件”由星河游戏城开发、非经星河游戏城或授权开发并正式发布的其他任何由本“软件”衍生的软件均属非法，下载、安装、使用此类软件，将可能导致不可预知的风险，由此产生的一切法律责任与纠纷一概与星河游戏城无关。 ";
	public static final String MianZe_Str_4 = "　　星河游戏城通过比赛直接发奖形式或奖品合成形式及其它形式发放的实物奖品全部由“星河游戏城”提供。与“谷歌股份有限公司”无任何关系。如因实物奖品引发的问题由“星河游戏城”全权负责。奖品全部由星河游戏城通过正规合法渠道采购。 ";
	public static final String MianZe_Str_5 = "　　Welcome to StarRiver，ensure avoid accident risk, clear responsibilities and interests, specially formulated \"Disclaimer clause\". When you enter the game, please read the terms carefully.";
	public static final String MianZe_Str_6 = "　　The \"software\" released by StarRiver, StarRiver without StarRiver or any other authorized development and the \"software\" derivative software is illegal, download, install, use the software, may lead to unpredictable risks, resulting in all legal responsibility and dispute that has nothing to do with StarRiver.";
	public static final String MianZe_Str_7 = "　　StarRiver through direct awards or prizes synthetic forms and other forms of payment in kind prizes are all provided by \"StarRiver\". No relationship with the \"Google Inc\". Physical prizes such as caused by \"StarRiver\" solely responsible for. The prize by StarRiverthrough formal legal channels to purchase.";

	// 玩法说明
	public static final String WanFa_Str_1 = "<font color = #E64c10>1.使用牌数</font><br>"
		+"<font color = #000000>四个人，打对家，使用两副完整的扑克。</font><br>"
		+"<font color = #E64c10>2.对家</font><br>"
		+"<font color = #000000>对门为一伙。</font><br>"
		+"<font color = #E64c10>3.牌型</font><br>"
		+"<font color = #000000>单，对，顺子（3到A，3张及以上连续的牌可成顺子），炸弹（3张或3张以上同点数牌均为炸弹）。</font><br>"
		+"<font color = #000000>顺子（3到A，3张及以上连续的牌可成顺子）双顺（例如33 44 55 66）三顺以上不能出（例如333 444 555，这样的牌不能出）最多为双顺子。</font><br>"
		+"<font color = #000000>俩王（大小王不可混在一起出）。</font><br>"
		+"<font color = #000000>腿（5、10、K各一张。有纯腿和假腿之分，一色的牌组成的腿算纯腿，混色的算假腿）例如：红桃5 10 K，就是纯腿，一张红桃5，黑桃10和K，就是假腿。</font><br>"
		+"<font color = #E64c10>4.牌的大小</font><br>"
		+"<font color = #000000>单管单，对管对，顺子管顺子。炸弹，俩王（2个同样的王）和腿可以管单、对、顺子。</font><br>"
		+"<font color = #000000>单张：大王，小王，2，A，K，Q，J，10，9，8，7，6，5，4，3。</font><br>"
		+"<font color = #000000>纯腿（红桃>方片>黑桃>草花）>俩大王>俩小王>假腿>8张炸>7张炸>...>3张炸。</font><br>"
		+"<font color = #E64c10>5.出牌规则</font><br>"
		+"<font color = #000000>第一局开始时，从4家手中各随机抽取一张牌比大小，大的玩家先出。</font><br>"
		+"<font color = #E64c10>6.胜负判定</font><br>"
		+"<font color = #000000>根据分数多少判断。5为5分，10为10分，K为10分，两副牌共200分，捡分多的一伙为胜方。一家出牌其他人管不上，则此家捡当轮出的所有的分，对门两家的分算到一起。另外，抓到一个人，抓人的一方+20分，被抓的一方-20分；抓两个人，则抓人的一方+40分，被抓的一方-40分。（例如：出完牌顺序为A B A B ，那么此局B伙要给A伙20分；又例如：出完牌顺序为 A A B B ，那么此局B伙要给A伙40分）。</font><br>"
		+"<font color = #000000>爆：一方捡满200分，抓对方两人，算爆，得440分。其中400分为200暴后，翻倍所得，40分为抓俩人所得。被爆一方负40分。只有捡200分抓俩人才算爆，只抓一个人不算。</font>";

	// 本地设置及图片缓存目录
	public static final String setting = "setting_wlt";
	/**
	 * A relative path with one separator; the directory it ends up in depends on the base path it
	 * is joined to.
	 */
	public static final String Pic_Cache_Net = "11_YK_WLT/PicCache";

	/**
	 * The bank results under main code 503 use subs 201, 202 and 203 for save, take and query,
	 * declared out of numeric order; 201 also equals SUB_MB_NOTICE under the logon main code 501.
	 */
	public static final int 				SUB_MB_INSURE_RESULT_QUERY 	= 	203		;			// 银行查询结果
	public static final int 				SUB_MB_INSURE_RESULT_SAVE 	= 	201		;			// 银行存储结果
	public static final int 				SUB_MB_INSURE_RESULT_TAKE 	= 	202		;			// 银行取回结果
	public static final int			 		MDM_MB_INSURE							= 	503							;			// 游戏银行功能
	
	public static final String UserSheetContent		=		"<font color = #E64c10>1.阅读特别提示</font><br>"
		+"<font color = #323232>1.1　本服务条款系由用户与星河游戏城就星河游戏城提供的服务所达成的协议。"
		+"星河游戏城同意按本服务条款及星河游戏城针对某项具体服务所制定的相关规定（简称星河游戏城相关规定）"
		+"为用户提供服务。</font><br>"
		+"<font color = #323232>星河游戏城针对某项具体服务所制定的相关规定"
		+"包括星河游戏软件使用许可条款、用户服务条款、游戏室服务条款、游戏作弊处罚规则及可能扩充的其他相应服务条款、"
		+"游戏规则、公告等。\u00a0</font><br>"
		+"<font color = #323232>1.2　请于注册成为星河游戏城所提供服务的用户前，详细阅读本服务条款所有内容，尤其是本服务条款中免除、限制星河游戏城责任或者限制用户权利的条款。本服务条款以“下划线”特别标识影响用户重大利益的事项。</font><br>"
		+"<font color = #323232>1.3　用户须同意本服务条款的全部内容，并按照页面上的提示完成全部的注册程序。用户选择同意本服务条款，表明用户自愿承诺接受本服务条款以及星河游戏城相关规定的约束。如发生纠纷，用户不得以未仔细阅读本服务条款为由实行抗辩。</font><br>"
		+"<font color = #E64c10>2.青少年上网特别提示</font><br>"
		+"<font color = #323232>2.1　未成年人应经其监护人陪同阅读本服务条款并表示同意，方可接受本服务条款。监护人应加强对未成年人的监督和保护，因其未谨慎履行监护责任而损害未成年人利益或者影响星河游戏城利益的，应由监护人承担责任。</font><br>"
		+"<font color = #323232>2.2　青少年用户应遵守全国青少年网络文明公约：要善于网上学习，不浏览不良信息；要诚实友好交流，不侮辱欺诈他人；要增强自护意识，不随意约会网友；要维护网络安全，不破坏网络秩序；要有益身心健康，不沉溺虚拟时空。</font><br>"
		+"<font color = #E64c10>3.星河游戏城的服务</font><br>"
		+"<font color = #323232>3.1　星河游戏城的服务由星河游戏城根据实际情况提供，包括但不限于线上游戏、电信增值服务等。在某些情况下，星河游戏城许可用户以其星河帐号登录或使用星河游戏城合作方运营的产品或服务。</font><br>"
		+"<font color = #323232>3.2　星河游戏城拥有向用户提供服务过程中所产生并存储于星河游戏城系统中的任何数据（包括但不限于帐号、酷豆、积分、级别等游戏数据）的所有权。用户依据本服务条款及星河游戏城相关规定享有其帐号的使用权，不得继承、赠与、转让或出租该帐号的使用权。</font><br>"
		+"<font color = #323232>3.3　用户可以通过星河游戏城的酷豆兑换等方式获得星河游戏城的服务。用户充值游戏会员至固定帐号后，未经星河游戏城明示同意不得将酷豆再转至其他帐号。</font><br>"
		+"<font color = #323232>3.4　星河游戏城仅提供相关的网络服务,除此之外与相关网络服务有关的上网设备(如电脑、调制解调器及其他互联网接入装置)及所需的费用（如为接入互联网而支付的电话费、上网费）均应由用户自行负担。</font><br>"
		+"<font color = #E64c10>4.用户帐号注册规则\u00a0</font><br>"
		+"<font color = #323232>4.1　用户承诺按照星河游戏城的要求提供准确、真实、完整的个人注册信息。\u00a0</font><br>"
		+"<font color = #323232>4.2　用户可以选择星河游戏城的保护服务以保障帐号安全。用户选择保护服务时应按照星河游戏城的要求填写帐号密码保护，星河游戏城以帐号密码保护作为判断帐号使用权归属的最终依据。</font><br>"
		+"<font color = #323232>4.3　星河游戏城认为必要时，有权要求用户提供国家相关机关的书面证明文件或公证机关的公证书以证明其身份证件的真实性，由此所产生之通讯费、邮寄费、交通费等一切费用均由用户自行承担。\u00a0</font><br>"
		+"<font color = #323232>4.4　个人资料发生变更，如用户迟延更新个人注册信息导致影响星河游戏城对该用户提供服务，则由此产生的全部责任均由用户承担。\u00a0</font><br>"
		+"<font color = #323232>4.5　帐号或昵称的注册须遵守公共秩序和善良风俗；不得有明确或者隐含非法、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的文字以及其他侵犯他人合法利益和人格尊严的文字。</font><br>"
		+"<font color = #E64c10>5.用户会员资格的规定\u00a0</font><br>"
		+"<font color = #323232>5.1　用户可以通过实物卡注册、网上支付、声讯充值、酷豆兑换等星河游戏城规定的方式取得会员资格，享受星河游戏城按照其规定提供的会员服务。\u00a0</font><br>"
		+"<font color = #323232>5.2　用户在注册或兑换会员资格时，用户应谨慎核对其注册或兑换会员资格的帐号。如非星河游戏城原因导致其帐号未获得会员资格，星河游戏城对由此可能导致的用户利益损失不承担任何责任。\u00a0</font><br>"
		+"<font color = #323232>5.3　为保障用户正常行使其基于会员资格享有的权利，用户需申请密码保护，并提供真实准确的个人身份证件号码。</font><br>"
		+"<font color = #323232>5.4　已注册或兑换的会员资格仅限于用户固定帐号使用，用户不得将其转到其他帐号上。</font><br>"
		+"<font color = #E64c10>6.用户帐号密码的安全性\u00a0</font><br>"
		+"<font color = #323232>6.1　用户应维持帐号密码的安全，妥善保管，谨防被盗或泄露，不应将帐号出借或者转让他人使用，并对任何人利用其帐号所进行的活动负完全的责任。本服务条款所指称之密码，除有特殊说明外，包括二级密码。</font><br>"
		+"<font color = #323232>6.2　星河游戏城关于用户帐号密码安全性的提示：\u00a0</font><br>"
		+"<font color = #323232>6.2.1　用户设置密码要复杂，同时便于记忆。</font><br>"
		+"<font color = #323232>6.2.2　用户在公共场所上网时不要选择记住密码功能服务。\u00a0</font><br>"
		+"<font color = #323232>6.2.3　用户可以定期更新密码，避免密码泄露。</font><br>"
		+"<font color = #323232>6.2.4　用户可以申请密码保护，在密码丢失或泄露时维护自己的权益。\u00a0</font><br>"
		+"<font color = #323232>6.3　因非星河游戏城原因导致帐号密码丢失或被盗以及造成其他损失，均由用户承担责任，星河游戏城概不负责。用户发现其帐号被他人非法使用，应立即通知星河游戏城，并根据星河游戏城的要求提交其拥有该帐号使用权的证明及其他材料。星河游戏城有权封存该帐号以保障用户的权利。</font><br>"
		+"<font color = #323232>6.4　用户可以更改帐号的密码，也可以申请新帐号，但不可以要求删除旧帐号。\u00a0</font><br>"
		+"<font color = #323232>6.5　用户向星河游戏城查询、修改或重置其帐号密码时，必须提供完全准确的个人注册信息（包括注册时间），否则星河游戏城有权本着为用户保密的原则不予告知</font><br>"
		+"<font color = #E64c10>7.用户权利</font><br>"
		+"<font color = #323232>7.1　一经帐号注册完成，用户即享有该帐号的使用权。\u00a0</font><br>"
		+"<font color = #323232>7.2　用户有权通过星河游戏城公布的客户服务部门的联系方式咨询相关问题。\u00a0</font><br>"
		+"<font color = #323232>7.3　用户有权参加星河游戏城组织的相关活动，并按照活动规则享有相关权益。\u00a0</font><br>"
		+"<font color = #323232>7.4　用户有权向星河游戏城提出合理化意见和建议，有权对星河游戏城的服务进行善意的监督。\u00a0</font><br>"
		+"<font color = #323232>7.5　拥有会员资格的用户享有会员权益。\u00a0</font><br>"
		+"<font color = #323232>7.6　星河游戏城在具体服务中明示的用户享有的其他权利。</font><br>"
		+"<font color = #E64c10>8.用户行为规则</font><br>"
		+"<font color = #323232>8.1　用户应遵守中华人民共和国相关法律、法规、规章以及其他规范性文件的要求；遵守与网络服务有关的网络协议、规定和程序；遵守本服务条款以及星河游戏城相关规定；不从事任何损害国家、星河游戏城以及其他用户的合法利益的行为。\u00a0</font><br>"
		+"<font color = #323232>8.2　用户以星河帐号登录或使用星河游戏城合作方运营的产品或服务时，应遵守星河游戏城合作方针对该具体服务所制定的服务条款、游戏规则、处罚规定、公告等规定，如星河游戏城合作方无前述规定，用户仍应遵守本服务条款和星河游戏城相关规定。\u00a0</font><br>"
		+"<font color = #323232>8.3　用户未经许可不得进入星河游戏城或其他用户计算机系统浏览、增加、删除、修改、复制数据信息，不得从事故意传播恶意程序或病毒以及任何可能对星河游戏城系统或其他用户计算机系统造成损害或者影响其稳定性的行为。\u00a0</font><br>"
		+"<font color = #323232>8.4　用户不得基于星河游戏城产品或服务从事制作、使用、传播“私服”、“外挂”等侵害星河游戏城合法权益的行为。</font><br>"
		+"<font color = #323232>8.5　未经星河游戏城书面同意，用户不得利用星河游戏城提供的服务进行调查、广告、销售等商业性活动。</font><br>"
		+"<font color = #323232>8.6　用户不得利用任何方式进行偷盗或买卖帐号、酷豆、级别以及积分等星河游戏城游戏数据的活动。除星河游戏城明示提供的虚拟财产转移服务外，用户不得利用任何方式直接或变相进行虚拟财产转移。</font><br>"
		+"<font color = #323232>8.7　用户独立承担其在接受星河游戏城服务过程中发布信息所可能产生的法律责任，不得发布任何虚假性、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的非法信息，不得发布违悖公序良俗的信息。\u00a0</font><br>"
		+"<font color = #323232>8.8　用户不得从事作弊等损害游戏公平性的行为。用户承诺接受星河游戏城对其游戏数据进行分析，当星河游戏城发现其数据异常时，星河游戏城可视其为作弊。\u00a0</font><br>"
		+"<font color = #323232>8.9　用户承诺在发现星河游戏城可能存在系统漏洞时，须及时告知星河游戏城，并不得从事任何利用系统漏洞的行为。</font><br>"
		+"<font color = #E64c10>9.用户违规处罚规则\u00a0</font><br>"
		+"<font color = #323232>9.1　用户承诺接受星河游戏城对其违规行为进行处理，并同意星河游戏城公布其违规的帐号。星河游戏城有权授权相关人员行使管理处罚权。</font><br>"
		+"<font color = #323232>9.2　用户违反本服务条款或星河游戏城相关规定，星河游戏城有权根据用户违规性质和情节、主观状态、危害后果，采取中断或终止部分服务、收回或扣除游戏数据、封闭帐号、终止服务等处罚措施，前述处罚措施可以并用。</font><br>"
		+"<font color = #323232>9.3　用户违反8.2的规定，星河游戏城合作方可能采取上述9.2规定的处罚措施，且虚拟财产可能被部分或全部没收；因星河游戏城合作方处罚用户而产生的纠纷，由用户与该合作方通过协商等方式解决，星河游戏城不承担任何责任。</font><br>"
		+"<font color = #323232>9.4　如用户因违规被星河游戏城或其合作方中任何一方处罚，可能影响用户登录或使用该合作方及星河游戏城提供的所有产品和服务，特别是当用户被处以封闭帐号、终止服务的处罚措施时，用户将无法登录或使用星河游戏城及其合作方提供的任何产品和服务，星河游戏城及其合作方对此不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0</font><br>"
		+"<font color = #323232>9.5　星河游戏城不负在处罚前通知用户的义务。星河游戏城对用户违规行为处罚后通知用户，但星河游戏城实施中断或终止部分服务、收回或扣除游戏数据的处罚措施不需要事前或事后通知。</font><br>"
		+"<font color = #323232>9.6　处罚期间游戏酷豆、会员资格等任何游戏数据或虚拟财产不得转移，用户自行承担其自动消耗等直接或间接的全部损失；如用户因违规被处以封闭帐号、终止服务的处罚措施，对于该用户帐号上附随的游戏数据、虚拟财产以及其他星河游戏城产品和服务等，星河游戏城不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0</font><br>"
		+"<font color = #323232>9.7　用户提供虚假的个人注册信息，星河游戏城有权采取封闭帐号或终止服务的措施，而对用户或第三方不承担退费、赔偿或者补偿等任何形式的责任。\u00a0</font><br>"
		+"<font color = #323232>9.8　用户帐号或昵称如违反上述4.5的规定，星河游戏城有权采取中断或终止部分服务、封闭帐号或终止服务的措施。\u00a0</font><br>"
		+"<font color = #323232>9.9　用户违反8.3、8.4的规定，星河游戏城有权采取终止服务的措施，移交国家相关机关处理，并追究其相应法律责任。\u00a0</font><br>"
		+"<font color = #323232>9.10　星河游戏城有权按照9.2的规定，处罚用户其他违规行为。\u00a0</font><br>"
		+"<font color = #323232>9.11　用户行为违反星河服务条款、星河游戏室服务条款或星河游戏作弊处罚规则等星河游戏城相关规定，根据相应规定予以处罚。用户同一行为违反数条规定，按照相应规定分别处罚，可各自执行。\u00a0</font><br>"
		+"<font color = #323232>9.12　会员初次违规受到处罚后，如自处罚公告之日起十五日内深刻认识到其错误，主动根据星河游戏城的要求提交保证书，并许可星河游戏城向广大用户公布其保证书，经星河用户服务中心研究可酌情予以减轻处罚。此规定不适用于两次及两次以上违规的会员。</font><br>"
		+"<font color = #E64c10>10.星河权利\u00a0</font><br>"
		+"<font color = #323232>10.1　星河游戏城的所有权和经营权归星河游戏城所有。星河游戏城提供的服务内容包括但不限于文字、软件、声音、图片、动画、录像、图表等。此所有内容均受著作权法、商标法以及其他有关财产权法律的保护。未经星河游戏城或者其他相关权利人授权，用户不得复制、使用、修改、摘编、翻译、发行这些内容或创造与该内容有关的派生产品。\u00a0</font><br>"
		+"<font color = #323232>10.2　星河游戏城有权制定其游戏产品的游戏规则；星河游戏城有权对用户进行管理，可以通过技术手段查处作弊以及其他违规行为。\u00a0</font><br>"
		+"<font color = #323232>10.3　用户承诺授权星河游戏城复制、使用、修改、摘编、翻译、发行其提供至星河游戏城系统的原创作品，并许可星河游戏城将其作品免费用于星河游戏城相关媒体,用户通过版权声明排除该授权除外。星河游戏城相关媒体包括但不限于星河游戏城所有网站（包括星河游戏城与其他网站合办的栏目）、刊物等。</font><br>"
		+"<font color = #323232>10.4　如用户注册后三个月内或者连续六个月没有进行帐号登录，星河游戏城有权收回和处分该帐号的使用权；对于该帐号上附随的游戏数据、虚拟财产以及其他星河产品和服务等，星河游戏城不承担返还、退费、赔偿或补偿等任何形式的责任。上述游戏数据、虚拟财产以及其他产品和服务包括但不限于游戏酷豆、游戏会员等。\u00a0</font><br>"
		+"<font color = #323232>10.5　用户承诺许可星河游戏城通过电子邮件或其他方式向其发送商业信息。\u00a0</font><br>"
		+"<font color = #323232>10.6　星河游戏城有权调整其服务的收费标准，并保留对提供给用户的免费服务项目收取相应费用的权利，如用户拒绝按收费标准交费，则星河游戏城不再提供相应的服务。</font><br>"
		+"<font color = #E64c10>11.用户个人信息数据的保护\u00a0</font><br>"
		+"<font color = #323232>11.1　星河游戏城承诺保护用户个人信息数据。星河游戏城不对外公开或者向第三方（11.2、11.3规定的情况除外）提供用户注册信息和用户存储于星河游戏城系统的非公开信息。</font><br>"
		+"<font color = #323232>11.2　有下列情形之一，星河游戏城可以对外或向第三方提供用户个人信息数据：\u00a0</font><br>"
		+"<font color = #323232>11.2.1　星河游戏城事先获得用户的授权；\u00a0\u00a0</font><br>"
		+"<font color = #323232>11.2.2　根据相关法律、法规、规章等规范性文件的要求；\u00a0</font><br>"
		+"<font color = #323232>11.2.3　按照相关政府主管部门、司法机关的要求；</font><br>"
		+"<font color = #323232>11.2.4　星河游戏城合作方同意承担与星河游戏城同等的保护用户个人信息数据的责任；\u00a0</font><br>"
		+"<font color = #323232>11.2.5　维护用户个人、星河游戏城的合法权益或社会公共利益的需要。\u00a0</font><br>"
		+"<font color = #323232>11.3　为维护星河游戏城合作方的正当利益，星河游戏城有权向该合作方提供用户个人信息数据，因此造成用户损害，用户可以向该合作方主张权利，星河游戏城不承担任何责任。</font><br>"
		+"<font color = #E64c10>12.服务风险和免责条款\u00a0</font><br>"
		+"<font color = #323232>12.1　星河游戏城提供的服务存在包括但不限于因不可抗力、政府管制、计算机病毒或黑客攻击、程序漏洞、系统不稳定、网络故障、通信线路问题等原因造成的服务中断或不能满足用户要求的风险，用户须独立承担前述风险。星河游戏城不保证所提供的服务一定能满足用户要求，星河游戏城对服务之及时性、安全性、准确性也不作明确或暗含的担保，并对由此可能导致的用户利益损失不承担任何责任。\u00a0</font><br>"
		+"<font color = #323232>12.2　星河游戏城“星河游戏城”运行中，可能与用户安装运行的某些软件程序相冲突，星河游戏城对由此可能导致的用户利益损失不承担任何责任。\u00a0</font><br>"
		+"<font color = #323232>12.3　星河游戏城对于用户使用其服务或无法使用所导致的计算机软、硬件的损害或发生资料的流失等任何直接、间接、衍生的损害不承担任何责任。\u00a0</font><br>"
		+"<font color = #323232>12.4　用户上载、传送、输入或者以其他方式提供至星河游戏城系统的作品或信息造成第三方合法权益的损害，由用户独立承担责任，星河游戏城不承担任何责任。\u00a0</font><br>"
		+"<font color = #323232>12.5　用户同意星河游戏城保留采取包括但不限于合并服务器等形式以达到服务器资源优化利用的权利，并对由此可能导致的用户利益损失不承担任何责任。</font><br>"
		+"<font color = #E64c10>13.广告信息和促销\u00a0</font><br>"
		+"<font color = #323232>用户通过星河游戏城的服务与广告商或商品服务提供者进行任何形式的商业往来，完全为用户与广告商或商品服务提供者之间的行为。除有关法律有明文规定要求星河游戏城承担责任以外，用户因前述行为而遭受的任何性质的损害，星河游戏城均不予负责。</font><br>"
		+"<font color = #E64c10>14.链接与搜索引擎服务\u00a0</font><br>"
		+"<font color = #323232>星河游戏城或第三人可提供与其他国际互联网上之网站或资源之链接。星河游戏城对存在或源于此类网站或资源之任何内容、广告、产品或其他资料不予保证或负责；如该链接所载的内容或搜索引擎所提供之链接的内容侵犯用户权利，星河游戏城声明与上述内容无关，不承担任何责任。</font><br>"
		+"<font color = #E64c10>15.服务的变更、中断或终止\u00a0</font><br>"
		+"<font color = #323232>用户原因导致服务中断、终止，星河游戏城不承担退费、补偿等责任；星河游戏城特别提请用户注意，用户承诺同意星河游戏城有权以事前或事后通知的方式变更、中断或终止部分或全部服务，因此造成用户或第三方损失的，星河游戏城不承担退费、赔偿或者补偿等任何形式的责任。</font><br>"
		+"<font color = #E64c10>16.服务条款的修改或补充</font><br>"
		+"<font color = #323232>星河游戏城保留随时修改或补充本服务条款的权利，修改或补充本服务条款时，星河游戏城将以公告的方式通知用户，而不另对用户进行个别通知。若用户不同意修改或补充的内容，可停止使用星河游戏城的服务，星河游戏城不承担返还、退费、赔偿或者补偿等任何形式的责任。若用户继续使用星河游戏城的服务，即视为用户已接受星河游戏城所修改或补充的内容</font><br>"
		+"<font color = #E64c10>17.用户纠纷处理机制\u00a0</font><br>"
		+"<font color = #323232>17.1　用户就帐号等游戏数据的使用权归属等存在争议，可以通过游戏网站“我的星河”或星河游戏城提供的其他方式请求星河游戏城客户服务人员处理。\u00a0</font><br>"
		+"<font color = #323232>17.2　用户承诺遵守星河游戏城处理此类事务的要求、流程，对自己的主张提供相应的材料予以证明。如用户不能提供充分材料证明其主张成立，因此致使其受到损害，则由用户独立承担全部责任。\u00a0</font><br>"
		+"<font color = #323232>17.3　用户证明其会员资格时，应根据星河游戏城的要求提供身份证件以及其他资料。如因用户无法证明其会员资格影响星河游戏城为其提供服务，则由该用户承担全部责任。\u00a0</font><br>"
		+"<font color = #323232>17.4　用户同意以星河游戏城系统所记载的数据作为处理用户之间或用户与星河游戏城之间纠纷的判断标准。\u00a0</font><br>"
		+"<font color = #323232>17.5　用户自行承担其因处理此类纠纷而产生之通讯费、邮寄费、交通费等一切费用。</font><br>"
		+"<font color = #E64c10>18.损害赔偿\u00a0</font><br>"
		+"<font color = #323232>用户若违反本服务条款或星河游戏城相关规定，导致星河游戏城、受雇人、受托人、代理人、其它相关履行辅助人或其他用户因此而受到损害（包括但不限于由法律诉讼、行政程序等所支出的诉讼费用、律师费用、实际遭受损失的费用等），用户应负担损害赔偿责任。</font><br>"
		+"<font color = #E64c10>19.法律管辖\u00a0</font><br>"
		+"<font color = #323232>19.1　本服务条款以及星河游戏城相关规定的订立、执行和解释及争议的解决均应适用中华人民共和国法律、行政法规和北京市的有关规定。\u00a0</font><br>"
		+"<font color = #323232>19.2　如双方就本服务条款以及星河游戏城相关规定的内容和执行发生争议，双方应尽量友好协商解决；协商不成时，双方均有权向星河游戏城所在地的人民法院提起诉讼。</font><br>"
		+"<font color = #E64c10>20.通知和送达\u00a0</font><br>"
		+"<font color = #323232>20.1　星河游戏城以通过星河网站、系统信息等发布公告为主要通知方式，自公告发布之日起即为送达。</font><br>"
		+"<font color = #323232>20.2　星河游戏城在个别情况下会通过登录提示、电子邮件、常规信件或电话等方式通知，但星河游戏城没有以此方式进行个别通知的义务。\u00a0</font><br>"
		+"<font color = #323232>20.3　用户承诺谨慎注意星河游戏城的通知，因用户原因没有及时看到通知而产生的损害，星河游戏城对此不承担任何责任。</font><br>"
		+"<font color = #E64c10>21.其他规定\u00a0</font><br>"
		+"<font color = #323232>21.1　星河游戏城相关规定与用户服务条款具有同等效力，共同构成双方对本服务之约定事项及其他有关事宜的完整协议，用户应一并遵守。\u00a0</font><br>"
		+"<font color = #323232>21.2　如本服务条款中的任何条款完全或部分无效，本服务条款的其余条款仍应有效且具有约束力，用户承诺努力使该条款所反映的双方意向具备效力。\u00a0</font><br>"
		+"<font color = #323232>21.3　本服务条款的最终解释权归星河游戏城所有。\u00a0</font><br>"
		+"<font color = #323232>21.4　本服务条款自2007年4月6日起生效。</font>";

	//服务器命令
	public static final int  	SUB_S_LAND_WAIT_MSG		=1981							;			//地主提示
}
