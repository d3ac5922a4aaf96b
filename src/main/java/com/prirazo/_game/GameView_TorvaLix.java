/*
 * Runs the in-game table screen of a four-seat, two-team card game. It builds stacked drawing
 * layers and turns server packets (scene restore, deal, play, pass, chat, game end, player status)
 * into updates on those layers. It also turns the local player's taps, clock expiries and
 * auto-play into byte packets sent through GameHallActivity.sendDataToServer. GameTimeNode gates
 * whether local actions are accepted, GameStatus separates waiting from playing, and the last-play
 * fields feed both play checks and hints. Absolute chair numbers are mapped to Self, Right, Top
 * and Left seats when a scene-init packet arrives, and every later packet relies on that mapping.
 */
package com.prirazo._game;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift.MLayer_gift_anima;
import TorvaLix.frame.TorvaLix_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.prirazo._game_diyView.GameLogic;
import com.prirazo._game_diyView.TimerClock;
import com.prirazo._game_diyView.Touch_bg_layer;
import com.prirazo._game_gift.GameGift_Bg_Relative;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.MApplication;
import com.prirazo.activity_wlt.R;
import com.prirazo.activity_wlt.UserInforActivity;
import com.prirazo.cmd_recieve.CMD_MB_S_GameEnd;
import com.prirazo.cmd_recieve.CMD_MB_S_GameTask;
import com.prirazo.cmd_recieve.CMD_MB_S_MatchInfo;
import com.prirazo.cmd_recieve.CMD_MB_S_OutCard;
import com.prirazo.cmd_recieve.CMD_MB_S_PassCard;
import com.prirazo.cmd_recieve.CMD_MB_S_SceneFree;
import com.prirazo.cmd_recieve.CMD_MB_S_ScenePlay;
import com.prirazo.cmd_recieve.CMD_MB_S_SendCard;
import com.prirazo.cmd_recieve.CMD_MB_S_TaskFinish;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.cmd_send.CMD_GF_MB_KillUser;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.GetUserInfor;
import com.prirazo.music_wlt.MSoundPool;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.CMD_GR_MB_GAME_GIFT_MSG;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * @Description:TorvaLix
 */

public class GameView_TorvaLix extends TorvaLix_2 {

	/* <-------------状态区|Status start-------------> */
	
	/** 房间费*/
	public static long RoomFlee;
	
	/** 房间费提示标记*/
	public static boolean RoomFleeMark=false;
	
	/** 上一个界面标记*/
	public static int Last_View_mark=-1;
	
	/** 排序方式*/
	public static int SortCardsMark = 1;
	/**
	 * Key under which SortCards and readSortCardsMark keep the sort mode in the activity's
	 * SharedPreferences; the stored value alternates between 1 and 2.
	 */
	public final static String GameSortCardsMark="GameSortCardsMark";

	/** 是否需要添加快捷聊天层*/
	public static boolean CutTalkAnimaMark=false;
	
	/** 超时次数*/
	public static int TimeOutNum = 0;
	
	/** 是否已发送报警*/
	public static Boolean AlertMark = false;
	
	/** 礼物动画列表*/
	public static ArrayList<CMD_GR_MB_GAME_GIFT_MSG> mGiftAnimaList = new ArrayList<CMD_GR_MB_GAME_GIFT_MSG>();
	/**
	 * Cleared and dropped together with mGiftAnimaList in Recycle; the constructor gives each new
	 * view fresh lists because both fields are static.
	 */
	public static ArrayList<Integer> mGiftAnimaList_22 = new ArrayList<Integer>();
	/* <-------------状态区|Status end-------------> */
	
	/* <-------------变量区|Variable start-------------> */
	/**1--空闲,等待准备
	 * 2--轮到自己出牌
	 * 3--游戏结束
	 * 100--等待事件操作过程*/
	public int GameTimeNode = -1;
	
	/**0--游戏上一局已经结束,玩家未点立即开始,或自动开始请求未响应
	 * 2--游戏进行中
	 * */
	public int GameStatus=0;
	
	/**
	 * True when the local player leads a fresh round. ChuPai_deal then tells getUpCardsData not to
	 * compare against the last play, TrusteeChuPai plays a card instead of passing, and
	 * TiShiChuPai takes the lead-hint path. It is set from the deal, play and pass packets.
	 */
	Boolean SelfChuPaiMust = false;
	
	/**是否末轮出牌
	 * 0--新一轮
	 * 1--不是新一轮
	 * */
	public int GameNewTurn = 0;
	
	/**每轮聊天次数*/
	int MessageShowNum=0,ZhiHuiShowNum=0;
	
	/** 已经出完牌者*/
	public int wWinCount=0;
	/**
	 * Chairs in finishing order, indexed by rank minus one, with wWinCount giving how many slots
	 * are filled. It starts with -2 markers here, but every reset below replaces it with a
	 * zero-filled array, and the scene-restore packet replaces it with the server's list.
	 */
	public int[] wWindUserList={-2,-2,-2,-2};
	
	
	/**当前出牌玩家*/
	int CurrentUser = -1;
	/**上次出牌数据*/
	int[] lastPassCard=null;
	/**上次出牌数量*/
	int lastPassCardNum=0;
	/**上次出牌玩家*/
	int lastPassCardUser=-11;
	/**上次出牌类型*/
	int lastPassCardType=-1;
	
	/**炸弹计数器*/
	int[] wHitCounts =new int[1];
	/**翻倍标记*/
	int[] wDouble=new int[1];
	
	Boolean onTouch_decide=true;
    /* <-------------变量区|Variable end-------------> */
	
    /* <-------------核心区|Logic start-------------> */
    /** 消息处理器*/
	private static Handler mHandler;
	/**
	 * The constructor calls this, so the no-argument Handler binds to the Looper of the thread
	 * building the view, and handleMessage runs there. Layers post to it through sendMessage and
	 * sendMessageDelayed to move work onto that thread or to delay it. Because mHandler is static,
	 * each new view replaces the handler every wrapper posts to.
	 */
	private void  initHandler(){
		mHandler = new Handler(){
			
	    	@Override  
	        public void handleMessage(Message msg) {  
	            // 接收消息并且去更新UI线程上的控件内容  
	    		myLog.v("zddz", "--GameView_TorvaLix--mHandler--getPriority-->>"+Thread.currentThread().getPriority());
				try{
					super.handleMessage(msg);  
					myLog.test("zddz", "--GameView_TorvaLix--mHandler--getPriority-->>"+Thread.currentThread().getPriority()); 
					myLog.test("Thread", "--GameView_TorvaLix--mHandler--msg.arg1--->"+msg.arg1); 
					// Dispatch uses arg1, not what. Codes 3001-3009 are in the outer switch and
					// 3010-3018 in the nested one under default; any other code passes through
					// both and does nothing. Targets are null-checked because Recycle clears these
					// fields while messages may still be queued.
					switch (msg.arg1) {
						
						case 3001:
							if(myBg_Operate_layer!=null)
								myBg_Operate_layer.setAlarm_Top_Anima();
							break;
						case 3002:
							if(myBg_Operate_layer!=null)
								myBg_Operate_layer.setAlarm_Left_Anima();
			            	break;
						case 3003:
							if(myBg_Operate_layer!=null)
								myBg_Operate_layer.setAlarm_Right_Anima();
							break;
							
						case 3004:
							if(myHead_Infor!=null)
								myHead_Infor.RemoveTalk_Text_Top();
							break;
						case 3005:
							if(myHead_Infor!=null)
								myHead_Infor.RemoveTalk_Text_Left();
							break;
						case 3006:
							if(myHead_Infor!=null)
								myHead_Infor.RemoveTalk_Text_Self();
							break;
						case 3007:
							if(myHead_Infor!=null)
								myHead_Infor.RemoveTalk_Text_Right();
							break;
						case 3008:
							if(myGive_Card_Self!=null)
								myGive_Card_Self.setSystemMessages_second();
							break;
						case 3009:
							if(myGive_Card_Self!=null)
								myGive_Card_Self.deal_SystemMessages_Over();
							break;
						default:
						switch (msg.arg1)
							{
								case 3010:
								if(myGameOverLayout!=null)
									myGameOverLayout.dealOverAnima();
								break;
								// arg2 carries the clock code that deal_TimerClock switches on;
								// only 3 and 4 act there, other values just log.
								case 3011:
									if(GameView_TorvaLix.this!=null)
										deal_TimerClock(msg.arg2);
								break;
								case 3012:
									if(myHead_Infor!=null)
										myHead_Infor.removeCardTypeHint();
								break;
								case 3013:
									if(myBg_Operate_layer!=null)
										myBg_Operate_layer.RefreshBatteryTime(true,0);
								break;
								case 3014:
									if(myBg_Operate_layer!=null)
										myBg_Operate_layer.RefreshBatteryTime(false,msg.arg2);
								break;
								case 3015:
									if(myBg_Operate_layer!=null)
										myBg_Operate_layer.setBatteryAndTime();
								break;
								case 3016:
									if(myGameOverLayout!=null)
										myGameOverLayout.deal_ZhenAppear();
								break;
								case 3017:
									setTimerClockLeaveHint();
								break;
								// Posted by ChuPai_deal 500 ms after the throw animation starts;
								// the message's Bundle carries the finished play packet under the
								// key ChuPaiData.
								case 3018:
									ChuPai_deal_sendData(msg);
								break;
							}
						break;
					}
				}catch(Exception e){
		     		// Any exception from a layer is printed and swallowed, so one failing UI step
		     		// never escapes handleMessage.
		     		e.printStackTrace();
		     	}
	        }
	    }; 
	  
    }
	
	/**
	 * These four wrappers forward to the static handler and do nothing once Recycle has set it to
	 * null; in that state hasMessages reports false.
	 */
	public void sendMessage(Message msg) {
		if(mHandler!=null)
			mHandler.sendMessage(msg);
	}
	
	public void sendMessageDelayed(Message msg, long delayMillis) {
		if(mHandler!=null)
			mHandler.sendMessageDelayed(msg, delayMillis);
	}
	
	public void removeMessages(int what) {
		if(mHandler!=null)
			mHandler.removeMessages(what);
	}
	
	public boolean hasMessages(int what) {
		if(mHandler!=null)
			return mHandler.hasMessages(what);
		else
			return false;
	}

    
	Context myContext;

	/**
	 * Outgoing packets, preferences, image scaling and the return to the previous screen all go
	 * through this activity. Recycle nulls it, and after that none of those calls can be made.
	 */
	GameHallActivity myGameHallActivity;
	public ImageAdaptive myImageAdaptive;
	public LayoutInflater myLayoutInflater;
	private MSoundPool myMSoundPool;
	SharedPreferences sharedPreferences;
	
	
	/**
	 * The six layers below are added as children in addContent and stay for the view's life. The
	 * overlay layers further down are also created there but are added only while showing, so each
	 * time their position among the children is taken from indexOfChild of a layer that stays.
	 */
	Bg_Operate_layer myBg_Operate_layer;
	Hold_Card_Partner myHold_Card_Partner;
	Hold_Card_Self myHold_Card_Self;
	Give_Card_Self myGive_Card_Self;
	GameOverLayout myGameOverLayout;
	Head_Infor myHead_Infor;
	
	Touch_bg_layer myTouch_bg_layer;
	
	Dialog_layer myLeave_layer;
	
	/**动画层*/
	Anima_Layer myAnima_Layer;
	/** 礼物动画层*/
	MLayer_gift_anima myMLayer_gift_anima;
	
	/** 对话框*/
	Dialog_layer myDialog_layer;
	
	/** 道具层*/
	GameGift_Bg_Relative myGameGift_Bg_Relative;
	
	/** 动画层上一层 用户信息层*/
	UserInfor_Layer myUserInfor_Layer;
	
	/** 设置层*/
	Setting_Layer mySetting_Layer;
	
	/** 聊天层*/
	Message_Layer myMessage_Layer;
	
	/** 指挥层*/
	ZhiHui_layer myZhiHui_layer;
	
	/** 游戏逻辑*/
	GameLogic myGameLogic;
	
	/**构造函数
	 * @param context*/
	public GameView_TorvaLix(Context context) {
		// The order matters. Static state is reset first because it outlives earlier views, then
		// the handler is built, then the fields taken from the activity. Only after that do
		// readSortCardsMark and addContent run, since they need sharedPreferences and
		// myImageAdaptive.
		super(context);
		SortCardsMark = 1;
		TimeOutNum = 0;
		RoomFleeMark = false;
		AlertMark = false;
		mGiftAnimaList=new ArrayList<CMD_GR_MB_GAME_GIFT_MSG>();
		mGiftAnimaList_22=new ArrayList<Integer>();
		// Zeroes the static timeout counter that deal_TimerClock uses to switch auto-play on after
		// three counted timeouts.
		dealTrusteeEventNum(false);
		initHandler();
		myMSoundPool = MApplication.myMSoundPool;
		
		this.myContext = context;
	    // The cast throws ClassCastException for any context that is not a GameHallActivity, so
	    // this view can only be created from that activity.
	    myGameHallActivity = (GameHallActivity) this.myContext;
	    sharedPreferences = myGameHallActivity.sharedPreferences;
	    myImageAdaptive = myGameHallActivity.myImageAdaptive;
	    myLayoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    readSortCardsMark();
	    
	    // Sound level comes from the preference key SoundPool, 50 when unset, and is pushed into
	    // MSoundPool before any sound plays.
	    int num=myGameHallActivity.sharedPreferences.getInt("SoundPool", 50);
	    MSoundPool.setSound_per(num);
	    
		addContent();
	}

	/**
	 * Child order is drawing order: later addView calls draw on top. initBitmap runs before any
	 * layer is built, so the shared bitmaps already exist when each layer is constructed with a
	 * reference to this view.
	 */
	private void addContent() {
		myGameLogic = new GameLogic();
		initBitmap();
		myBg_Operate_layer=new Bg_Operate_layer(myContext, myImageAdaptive, this);
		addView(myBg_Operate_layer);
		
		myHold_Card_Partner=new Hold_Card_Partner(myContext, myImageAdaptive, this);
		addView(myHold_Card_Partner);
		
		myHold_Card_Self=new Hold_Card_Self(myContext, myImageAdaptive, this);
		addView(myHold_Card_Self);
		
		myGive_Card_Self=new Give_Card_Self(myContext, myImageAdaptive, this);
		addView(myGive_Card_Self);
		
		// Built here but not added; deal_GameOver_true inserts it just below myHead_Infor when a
		// hand ends, and deal_Close removes it.
		myGameOverLayout=new GameOverLayout(myContext, myImageAdaptive, this);
		
		myHead_Infor=new Head_Infor(myContext, myImageAdaptive, this);
		addView(myHead_Infor);
		
		// One full-screen touch catcher is reused by every popup. It is inserted at the popup's
		// current index, which pushes the popup up one place and leaves the catcher directly
		// beneath it, and its listener closes the popup on a tap outside it.
		myTouch_bg_layer=new Touch_bg_layer(myContext);
		
		myZhiHui_layer= new ZhiHui_layer(myContext, myImageAdaptive, this);
		
		myMessage_Layer= new Message_Layer(myContext, myImageAdaptive, this);
		
		mySetting_Layer = new Setting_Layer(myContext, myImageAdaptive, this);
		
		myUserInfor_Layer = new UserInfor_Layer(myContext, myImageAdaptive, this);
		
		myGameGift_Bg_Relative = new GameGift_Bg_Relative(myContext, myImageAdaptive, this);
		
		myDialog_layer = new Dialog_layer(myContext, myImageAdaptive, this);
		
		// Popups are inserted at this layer's index, so they draw under it and under the gift
		// layer added after it.
		myAnima_Layer = new Anima_Layer(myContext, myImageAdaptive, this);
		addView(myAnima_Layer);
		
		myMLayer_gift_anima=new MLayer_gift_anima(myContext, myImageAdaptive);
		addView(myMLayer_gift_anima);
		
		// A second Dialog_layer used only for the leave confirmation, kept apart from
		// myDialog_layer so deal_KeyEvent can close it before any other popup.
		myLeave_layer= new Dialog_layer(myContext, myImageAdaptive, this);
	}
	
	public void changeContext(GameHallActivity myGameHallActivity){
	}
	
	/**读取上次排序标记*/
	public void readSortCardsMark() {
		try {
			// Restores the stored sort mode, 1 by default. On failure the value set in the
			// constructor stays.
			SortCardsMark=sharedPreferences.getInt(GameSortCardsMark, 1);
		}catch (Exception e) {
			e.printStackTrace();
		}
		myLog.i("zddzz", "--GameView_TorvaLix--readSortCardsMark--currentTimeMillis-->>"+System.currentTimeMillis());
		myLog.i("zddzz", "--GameView_TorvaLix--readSortCardsMark--SortCardsMark-->>"+SortCardsMark);
	}
	
	/**卡牌组*/
	public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	
	/** 正面1空 */
	public Bitmap Card_front;
	
	/** 反面*/
	public Bitmap CardBack_only;
	
	/** 关闭按钮*/
	public Bitmap closeBmp1;
	public Bitmap closeBmp2;
	
	/** 取消按钮*/
	public Bitmap Cannel_bmp1;
	public Bitmap Cannel_bmp2;
	
	/** 确定按钮*/
	public Bitmap Sure_bmp1;
	public Bitmap Sure_bmp2;
	
	/** 用户状态背景框*/
	public Bitmap user_bg_bmp;
	public NinePatchDrawable user_bg_dr;
	
	/** 掉线*/
	public Bitmap OffLine_word=null;
	/** 托管*/
	public Bitmap Trustee_word;
	
	/**离开对话框底部*/
	public Bitmap LeaveDialog_down_bmp;
	public NinePatchDrawable LeaveDialog_down_bg_dr;
	
	/**结束窗*/
	public Bitmap Over_bmp;
	public NinePatchDrawable Over_bg_dr;
	
	/**消息列表背景底板*/
	public Bitmap MessageList_bmp;
	public NinePatchDrawable MessageList_bg_dr;
	/**消息列表分割线*/
	Drawable MessageListDrawableDivider;
	
	/**系统消息背景底板*/
	public Bitmap SystemMessages_bmp;
	NinePatchDrawable SystemMessages_bg_dr;
	
	/**
	 * Cuts every card face out of one sprite sheet into CardBitmap, keyed by the codes in
	 * Constant.CardData. Each tile is 80 by 105 pixels: the low nibble of the code gives the
	 * 1-based column and the high nibble the row. For code 0x23, x = (3-1)*80 = 160 and y = 2*105
	 * = 210.
	 */
	private void initBitmap() {
		Bitmap Card_all_=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_cards.png");
		for ( int i = 0; i < Constant.CardData.length; i++)
		{
			int data = 0;
			// Codes 78 and 79 are lowered by 13 only to find their tile: 78 becomes 65 = 0x41,
			// tile (0, 420), and 79 becomes 66 = 0x42, tile (80, 420). The map key stays the
			// original code.
			if(Constant.CardData[i]==78||Constant.CardData[i]==79){
				data = Constant.CardData[i]-13;
			}else{
				data = Constant.CardData[i];
			}
			int x2 = data & 0x0F;
			int y2 = (data & 0xF0) >> 4;
			Bitmap bitmap2=Bitmap.createBitmap(Card_all_, (x2-1) * 80, y2 * 105, 80, 105);
			CardBitmap.put(Constant.CardData[i],myImageAdaptive.adaptive_Matrix_prefer(bitmap2) );
		}
		// The blank front is the tile at (240, 420), in the same sheet row that codes 78 and 79
		// use.
		Card_front=myImageAdaptive.CutBmp_prefer(Card_all_, 240,420,80,105);
		// The sheet is recycled once every tile has been cut, so nothing may read Card_all_ after
		// this point.
		if(Card_all_ != null && !Card_all_.isRecycled()) {
			Card_all_.recycle();
			Card_all_=null;
		}
		
		// Two 43x43 button states sit side by side in this sheet: closeBmp1 takes the left one and
		// closeBmp2 the right one. The cancel and sure sheets below use the same layout with
		// 107x42 tiles.
		Bitmap Over_bmp_all=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_close.png");
		closeBmp1=myImageAdaptive.CutBmp_prefer(Over_bmp_all, 0,0,43,43);
		closeBmp2=myImageAdaptive.CutBmp_prefer(Over_bmp_all, 43,0,43,43);
		if(Over_bmp_all != null && !Over_bmp_all.isRecycled()) {
			Over_bmp_all.recycle();
			Over_bmp_all=null;
		}
		
		// Each nine-patch keeps its source bitmap in a field so Recycle can free it; the drawable
		// fields themselves are only nulled there.
		Over_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_over_bg);
		Over_bg_dr=myImageAdaptive.getNinePatchDrawable(Over_bmp);
		
		
		MessageList_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_talk_dr);
		MessageList_bg_dr=myImageAdaptive.getNinePatchDrawable(MessageList_bmp);
		
		
		MessageListDrawableDivider=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_gameview_talk_line.png");
		
		
		SystemMessages_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_message_bg);
		SystemMessages_bg_dr=myImageAdaptive.getNinePatchDrawable(SystemMessages_bmp);
		
		
		LeaveDialog_down_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_leave_dialog_down_bg);
		LeaveDialog_down_bg_dr=myImageAdaptive.getNinePatchDrawable(LeaveDialog_down_bmp);
		
		
		Bitmap Cannel_bmp_2=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_cannel.png");
		Cannel_bmp1=myImageAdaptive.CutBmp_prefer(Cannel_bmp_2, 0, 0, 107, 42);
		Cannel_bmp2=myImageAdaptive.CutBmp_prefer(Cannel_bmp_2, 107, 0, 107, 42);
		if(Cannel_bmp_2 != null && !Cannel_bmp_2.isRecycled()) {
			Cannel_bmp_2.recycle();
			Cannel_bmp_2=null;
		}
		
		Bitmap Sure_bmp_2=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_sure.png");
		Sure_bmp1=myImageAdaptive.CutBmp_prefer(Sure_bmp_2, 0, 0, 107, 42);
		Sure_bmp2=myImageAdaptive.CutBmp_prefer(Sure_bmp_2, 107, 0, 107, 42);
		if(Sure_bmp_2 != null && !Sure_bmp_2.isRecycled()) {
			Sure_bmp_2.recycle();
			Sure_bmp_2=null;
		}
		
		user_bg_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_user_bg_cc);
		user_bg_dr=myImageAdaptive.getNinePatchDrawable(user_bg_bmp);
	}
	
	/**
	 * 按牌型播放音效
	 * @param cardData_,cardType,
	 * Mark==0表示新的一轮
	 */
	public void playSound_CardType(int[] cardData_,int cardType,int Mark){
		// The Mark argument comes from deal_ChuPai: 0 when the hand's first play is made or a
		// player plays again right after their own play, 1 otherwise.
		myMSoundPool.playSound_CardType(cardData_, cardType, Mark);
	}
	
	/**
	 * 播放音效
	 * @param CardStyle
	 * */
	public void playSoundPool(String CardStyle){
		myMSoundPool.playSoundPool(CardStyle);
	}
	
	/**
	 * 停止声音
	 *  */
	public void MuteSoundPool() {
		myMSoundPool.MuteSoundPool();
	}

	/**游戏场景初始化-准备
	 * @param Command_Data*/
	public void InitGameView_free(byte[] Command_Data){
		// Restores the table while waiting for the next hand. It clears scores, rankings and pass
		// badges, starts the ready countdown and maps chairs to screen seats, then asks the server
		// for the other three players and redraws their heads. The payload is read from offset 8,
		// the offset every packet handler in this class uses.
		myLog.i("bbb", "--GameView_TorvaLix--InitGameView_free-->>");
		CMD_MB_S_SceneFree myMB_S_SceneFree=new CMD_MB_S_SceneFree(Command_Data,8);
		UserInforActivity.UserInfor=true;
		
		/** 房间费*/
		RoomFlee=myMB_S_SceneFree.lRoomFlee;
		myLog.i("bbb", "--GameView_TorvaLix--InitGameView_free--RoomFlee-->>"+RoomFlee);
		if(GameHallActivity.myRoomInfo!=null){
			myLog.i("bbb", "--GameView_TorvaLix--InitGameView_free--GameKind-->>"+GameHallActivity.myRoomInfo.GameKind);
			myLog.i("bbb", "--GameView_TorvaLix--InitGameView_free--GAME_GENRE_SCORE-->>1");
			// Bit 0 of the room's GameKind marks rooms that charge RoomFlee. Only those rooms show
			// the fee hint, and the same bit picks the stronger leave warning in deal_leave.
			if((GameHallActivity.myRoomInfo.GameKind&1)!=0){
				myHead_Infor.addRoomFleeHint(RoomFlee);
				RoomFleeMark = true;
			}
		}
		CutTalkAnimaMark=true;
		myHead_Infor.setTrusteeAble(false);
		myHead_Infor.setTalkAble(false);
		myHead_Infor.setZhiHui_Able(false);
		myHold_Card_Self.TouchEventAble = false;
		GameTimeNode = 1;
		GameStatus = 0;
		MessageShowNum=0;
		ZhiHuiShowNum=0;
		
		myBg_Operate_layer.setSelfScore(0);
		myBg_Operate_layer.setPartnerScore(0);
		myBg_Operate_layer.setDeskScore(0);
		
		/** 排名 初始化 游戏前清除*/
		myHead_Infor.RemoveRanking_Self();
		myHead_Infor.RemoveRanking_Right();
		myHead_Infor.RemoveRanking_Top();
		myHead_Infor.RemoveRanking_Left();
		
		myHead_Infor.RemoveReadyBuChu_Top();
		myHead_Infor.RemoveReadyBuChu_Left();
		myHead_Infor.RemoveReadyBuChu_Right();
		
		/** 已经出完牌者*/
		wWinCount=0;
		wWindUserList=new int[4];
		
		myHead_Infor.removeChangeTableHint();
		
		// Last argument 4 is the code passed for the ready-wait clock; the local play clock uses 3
		// and the other seats use 1, and deal_TimerClock acts on 3 and 4.
		myHead_Infor.AddTimerClock(TimerClock.XY_Self_Centre, 20, 4);
		myHead_Infor.addLeaveReadyChange_Sprite();
		
		myBg_Operate_layer.setRemainderCardNum_Left(0);
		myBg_Operate_layer.setRemainderCardNum_Right(0);
		
		// Needs the local user already present in GamePlayerList; a missing entry makes get return
		// null and the next line throws.
		UserInfor PlayerNow=GameHallActivity.GamePlayerList.get(UserInformation.userID);
		
		myHead_Infor.UserID_Self=PlayerNow.userID;
		myHead_Infor.SetHead_Self(PlayerNow.sex);
		
		int TableID=PlayerNow.TableID;
		int ChairID_now=PlayerNow.ChairID;
		// Screen seats follow chair order from the local chair: Right = (own+1)%4, Top =
		// (own+2)%4, Left = (own+3)%4. Own chair 2 gives Right 3, Top 0 and Left 1. Top always has
		// the same chair parity as the local player, which deal_GameOver_true relies on when
		// reading team scores.
		myLog.i("bbb","--GameView_TorvaLix--initSceneData_free--本玩家椅子号->>"+ChairID_now);
		//ChairID
		if(ChairID_now==0){
			//0,1,2,3
			myHead_Infor.ChairId_Self=0;
			myHead_Infor.ChairId_Right=1;
			myHead_Infor.ChairId_Top=2;
			myHead_Infor.ChairId_Left=3;
		}else if(ChairID_now==1){
			//1,2,3,0
			myHead_Infor.ChairId_Self=1;
			myHead_Infor.ChairId_Right=2;
			myHead_Infor.ChairId_Top=3;
			myHead_Infor.ChairId_Left=0;
		}else if(ChairID_now==2){
			//2,3,0,1
			myHead_Infor.ChairId_Self=2;
			myHead_Infor.ChairId_Right=3;
			myHead_Infor.ChairId_Top=0;
			myHead_Infor.ChairId_Left=1;
		}else if(ChairID_now==3){
			//3,0,1,2
			myHead_Infor.ChairId_Self=3;
			myHead_Infor.ChairId_Right=0;
			myHead_Infor.ChairId_Top=1;
			myHead_Infor.ChairId_Left=2;
			
		}else{
			myLog.i("bbb","--GameView_TorvaLix--InitGameView_free--座位号不对->>"+ChairID_now);
		}
		// Must run after the seat mapping, because getInforUses skips ChairId_Self and
		// UpdatePlayerData places players by these seat fields.
		getInforUses();
		UpdatePlayerData();
	}
	
	/**游戏场景初始化-游戏中
	 * @param Command_Data*/
	public void Init_GameView_playing(byte[] Command_Data){
		// Rebuilds a hand already in progress: seat mapping, then scores, both visible hands, the
		// last play on the table, whose turn it is and the ranking so far. The seat fields must be
		// set before the packet's per-chair arrays are read, since CardNum is indexed by chair.
		myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing-->>");
		
		UserInforActivity.UserInfor=true;
		CutTalkAnimaMark=true;
		myHead_Infor.deal_addQuickTalkLayer_anima();
		myHead_Infor.setTrusteeAble(true);
		myHead_Infor.setTalkAble(true);
		myHead_Infor.setZhiHui_Able(true);
		myHold_Card_Self.TouchEventAble=true;
		MessageShowNum=0;
		ZhiHuiShowNum=0;
		
		TimeOutNum = 0;
		GameStatus = 2;
		
		myHead_Infor.removeChangeTableHint();
		
		UserInfor PlayerNow=GameHallActivity.GamePlayerList.get(UserInformation.userID);
		
		myHead_Infor.UserID_Self=PlayerNow.userID;
		myHead_Infor.SetHead_Self(PlayerNow.sex);
		
		int TableID_now=PlayerNow.TableID;
		int ChairID_now=PlayerNow.ChairID;
		
		if(ChairID_now==0){
			//0,1,2,3
			myHead_Infor.ChairId_Self=0;
			myHead_Infor.ChairId_Right=1;
			myHead_Infor.ChairId_Top=2;
			myHead_Infor.ChairId_Left=3;
		}else if(ChairID_now==1){
			//1,2,3,0
			myHead_Infor.ChairId_Self=1;
			myHead_Infor.ChairId_Right=2;
			myHead_Infor.ChairId_Top=3;
			myHead_Infor.ChairId_Left=0;
		}else if(ChairID_now==2){
			//2,3,0,1
			myHead_Infor.ChairId_Self=2;
			myHead_Infor.ChairId_Right=3;
			myHead_Infor.ChairId_Top=0;
			myHead_Infor.ChairId_Left=1;
		}else if(ChairID_now==3){
			//3,0,1,2
			myHead_Infor.ChairId_Self=3;
			myHead_Infor.ChairId_Right=0;
			myHead_Infor.ChairId_Top=1;
			myHead_Infor.ChairId_Left=2;
		}else{
			myLog.i("bbb","--GameView_TorvaLix--Init_GameView_playing--座位号不对->>"+ChairID_now);
		}
		getInforUses();
		
		CMD_MB_S_ScenePlay myPlay_data=new CMD_MB_S_ScenePlay(Command_Data,8);
		/** 房间费*/
		RoomFlee=myPlay_data.lRoomFlee;
		CurrentUser=myPlay_data.wCurrentUser;
		lastPassCardUser=myPlay_data.wLastOutUser;
		lastPassCard=myPlay_data.cbTurnCardData;
		lastPassCardNum=myPlay_data.cbTurnCardCount;
		lastPassCardType=myPlay_data.cbTurnCardType;
		int[] CardNum=myPlay_data.cbCardCount;
		
		myBg_Operate_layer.setTask(myPlay_data.nTaskAwardCount,myPlay_data.szTaskString,myPlay_data.bTaskId);
		
		myBg_Operate_layer.setSelfScore((int) myPlay_data.lGameScore[0]);
		myBg_Operate_layer.setPartnerScore((int)myPlay_data.lGameScore[1]);
		myBg_Operate_layer.setDeskScore((int)myPlay_data.lGameScore[2]);
		
		myBg_Operate_layer.setRemainderCardNum_Left(CardNum[myHead_Infor.ChairId_Left]);
		myBg_Operate_layer.setRemainderCardNum_Right(CardNum[myHead_Infor.ChairId_Right]);
		
		// cbCardData[0] is the local hand and cbCardData[1] the partner's, each paired with its
		// own chair's count; the Left and Right seats receive only counts.
		myHold_Card_Self.SetBitmap_first(myPlay_data.cbCardData[0],CardNum[myHead_Infor.ChairId_Self]);
		myGive_Card_Self.setCardData_Time(myPlay_data.cbCardData[0], CardNum[myHead_Infor.ChairId_Self]);
		
		myHold_Card_Partner.SetBitmap_first(myPlay_data.cbCardData[1],CardNum[myHead_Infor.ChairId_Top]);
		myGive_Card_Self.setCardData_Time_Partner(myPlay_data.cbCardData[1], CardNum[myHead_Infor.ChairId_Top]);
		
		//报警 start
		if(CardNum[myHead_Infor.ChairId_Left]<=2)
			myBg_Operate_layer.addAlarm_Left();
		// Any other seat holding two cards or fewer gets its low-card alarm back. deal_ChuPai
		// applies the same two-card threshold when it raises the partner's alarm live.
		if(CardNum[myHead_Infor.ChairId_Right]<=2)
			myBg_Operate_layer.addAlarm_Right();
		if(CardNum[myHead_Infor.ChairId_Top]<=2)
			myBg_Operate_layer.addAlarm_Top();
		//end
		
		int[] cardData = new int[lastPassCardNum];  
		// Copies only the counted cards of the last play, so an empty table (count 0) gives an
		// empty array before the seat checks below run.
		System.arraycopy(lastPassCard, 0, cardData, 0, lastPassCardNum);
		if(lastPassCardUser==myHead_Infor.ChairId_Self){
			myGive_Card_Self.addSelfCardSprite_No_Anima(cardData);
		}else if(lastPassCardUser==myHead_Infor.ChairId_Right){
			myBg_Operate_layer.ChuPai_Right(cardData,cardData.length);
		}else if(lastPassCardUser==myHead_Infor.ChairId_Top){
			myGive_Card_Self.addPartnerCardSprite_No_Anima(cardData);
		}else if(lastPassCardUser==myHead_Infor.ChairId_Left){
			myBg_Operate_layer.ChuPai_Left(cardData,cardData.length);
		}else{
			myLog.i("bbb","--GameView_TorvaLix--Init_GameView_playing--上家的出牌处理--椅子号不对->>"+lastPassCardUser);
		}
		
		if(CurrentUser==myHead_Infor.ChairId_Self){
			myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--wCurrentUser==ChairId_Self-->>");
			GameTimeNode=2;
			// An empty last play means the local player leads, so the lead buttons (false) are
			// shown; otherwise the follow buttons (true) appear.
			if(lastPassCardNum==0){
				SelfChuPaiMust=true;
			}else{
				SelfChuPaiMust=false;
			}
			myHead_Infor.RemoveReadyBuChu_Self();
			myGive_Card_Self.clearSelfCardSprite();
			myHead_Infor.RemoveTimerClock();
			myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			
			// The bomb and double counters go back to 0 for each local turn; they are handed to
			// SearchOutCard as one-element arrays, so it can update them.
			wHitCounts[0]=0;
			wDouble[0]=0;
			
			if(SelfChuPaiMust){
				myHead_Infor.addCardsOperate_Sprite(false);
			}else{
				myHead_Infor.addCardsOperate_Sprite(true);
			}
		}else if(CurrentUser==myHead_Infor.ChairId_Right){
			myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--wCurrentUser==ChairId_Right-->>");
			//已经开始
			GameTimeNode=100;
			myHead_Infor.RemoveReadyBuChu_Right();
			myBg_Operate_layer.clearChuPai_Right();
			//外 start
			if(myBg_Operate_layer.getAlarm_Right()){
				// When the side seat's alarm is showing, the clock uses the _out position for that
				// seat; the same choice is made in deal_ChuPai and deal_BuChu.
				myHead_Infor.AddTimerClock(TimerClock.XY_Right_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Right, 20, 1);
			}
			//外 end
		}else if(CurrentUser==myHead_Infor.ChairId_Top){
			myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--wCurrentUser==ChairId_Top-->>");
			//已经开始
			GameTimeNode=100;
			myHead_Infor.RemoveReadyBuChu_Top();
			myGive_Card_Self.clearPartnerCardSprite();
			myHead_Infor.AddTimerClock(TimerClock.XY_Top, 20, 1);
		}else if(CurrentUser==myHead_Infor.ChairId_Left){
			myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--wCurrentUser==ChairId_Left-->>");
			//已经开始
			GameTimeNode=100;
			myHead_Infor.RemoveReadyBuChu_Left();
			myBg_Operate_layer.clearChuPai_Left();
			//外 start
			if(myBg_Operate_layer.getAlarm_Left()){
				myHead_Infor.AddTimerClock(TimerClock.XY_Left_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Left, 20, 1);
			}
			//外 end
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--当前玩家的处理--椅子号不对->>"+CurrentUser);
		}
		myHead_Infor.RemoveRanking_Self();
		myHead_Infor.RemoveRanking_Right();
		myHead_Infor.RemoveRanking_Top();
		myHead_Infor.RemoveRanking_Left();
		// Finishers are redrawn from the server list, and entry i gets rank i+1. A list of chair 1
		// then chair 3 with wWinCount 2 shows rank 1 on chair 1's seat and rank 2 on chair 3's.
		wWinCount=myPlay_data.wWinCount;
		wWindUserList=myPlay_data.wWindUserList;
		for (int i=0;i<wWinCount;i++) {
			if(wWindUserList[i]==myHead_Infor.ChairId_Self){
				myHead_Infor.addRanking_Self(i+1);
			}else if(wWindUserList[i]==myHead_Infor.ChairId_Right){
				myHead_Infor.addRanking_Right(i+1);
			}else if(wWindUserList[i]==myHead_Infor.ChairId_Top){
				myHead_Infor.addRanking_Top(i+1);
			}else if(wWindUserList[i]==myHead_Infor.ChairId_Left){
				myHead_Infor.addRanking_Left(i+1);
			}else{
				myLog.i("bbb","--GameView_TorvaLix--ReInitGameView_playing--当前玩家的处理--椅子号不对->>");
			}
		}
		
		myLog.i("bbb", "--GameView_TorvaLix--Init_GameView_playing--接收完成-->>");
	}
	
	/**处理用户进入
	 * @param myPlayer*/
	public void deal_player_come(UserInfor myPlayer){
		// Refreshes every seat from the player list first, then applies this player's status
		// badges and, before a hand, their arrival sprite.
		myLog.i("bbb", "--GameView_TorvaLix--deal_player_come--->>");
		UpdatePlayerData();
		deal_Status(myPlayer);
		StartUserInforAppear(myPlayer);
	}
	
	/**处理用户状态改变
	 * @param myPlayer*/
	public void deal_player_status(UserInfor myPlayer){
		myLog.i("bbb", "--GameView_TorvaLix--deal_player_status--->>");
		// US_NULL and US_FREE mean the user left the table; any other status refreshes seats and
		// badges through the normal path.
		if(myPlayer.UserStatus==Constant.US_NULL||myPlayer.UserStatus==Constant.US_FREE){
			myLog.i("bbb", "--GameView_TorvaLix--deal_player_status--离桌处理->>");
			deal_Status_null_free(myPlayer);
		}else{
			UpdatePlayerData();
			deal_Status(myPlayer);
		}
		StartUserInforAppear(myPlayer);
	}
	
	/**服务器更新用户积分
	 * @param Command_Data*/
	public void deal_UserScore(byte[] Command_Data){
		// Only the local user's score is kept. Hall GoldType 8 reads Score and every other type
		// reads Gold; types 1 and 2 also copy Gold into lKuDouCo.
		myLog.i("bbb", "--GameView_TorvaLix--deal_UserScore--用户积分-->>");
		UserInfor PlayerHead=new UserInfor();
		PlayerHead.BytesToUserScore(Command_Data,8);
		long TargetId=PlayerHead.userID;
		long Score=PlayerHead.Gold;
		if(TargetId==UserInformation.userID){
			UserInformation.GameScore=Score;
			if(GameHallActivity.GoldType==1){
				UserInformation.GameScore=PlayerHead.Gold;
				UserInformation.lKuDouCo=PlayerHead.Gold;
			}else if(GameHallActivity.GoldType==2){
				UserInformation.GameScore=PlayerHead.Gold;
				UserInformation.lKuDouCo=PlayerHead.Gold;
			}else if(GameHallActivity.GoldType==4){
				UserInformation.GameScore=PlayerHead.Gold;
			}else if(GameHallActivity.GoldType==8){
				UserInformation.GameScore=PlayerHead.Score;
			}else{
				UserInformation.GameScore=PlayerHead.Gold;
			}
		}
	}

	
	/**离开处理
	 * @param myPlayer*/
	public void deal_Status_null_free(UserInfor myPlayer){
		// Before a hand (GameStatus 0), a leaving player's seat is emptied: the head is reset, the
		// id set to 0, sex set to -1 and the entry dropped from GamePlayerList. During a hand
		// (GameStatus 2), the seat is kept and only the offline badge shows, so that seat's cards
		// and counts stay in place. The local player is never cleared here.
		long TargetID=myPlayer.userID;
		if(TargetID!=UserInformation.userID){
			if(TargetID==myHead_Infor.UserID_Left){
				if(GameStatus==0){
					myHead_Infor.SetHead_Left((byte) 0xff);
					myGive_Card_Self.removeUserAppear_Left();
					myHead_Infor.UserID_Left=0;
					myHead_Infor.Sex_Left=-1;
					myHead_Infor.RemoveReadyBuChu_Left();
					if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
						GameHallActivity.GamePlayerList.remove(TargetID);
					}
				}else if(GameStatus==2){
					myHead_Infor.addOffLine_Left();
				}
			}else if(TargetID==myHead_Infor.UserID_Self){
				myLog.i("bbb","--GameView_TorvaLix--deal_Status_null_free--离桌处理,本玩家->>");
			}else if(TargetID==myHead_Infor.UserID_Right){
				if(GameStatus==0){
					myHead_Infor.SetHead_Right((byte) 0xff);
					myGive_Card_Self.removeUserAppear_Right();
					myHead_Infor.UserID_Right=0;
					myHead_Infor.Sex_Right=-1;
					myHead_Infor.RemoveReadyBuChu_Right();
					if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
						GameHallActivity.GamePlayerList.remove(TargetID);
					}
				}else if(GameStatus==2){
					myHead_Infor.addOffLine_Right();
				}
			}else if(TargetID==myHead_Infor.UserID_Top){
				if(GameStatus==0){
					myHead_Infor.SetHead_Top((byte) 0xff);
					myGive_Card_Self.removeUserAppear_Top();
					myHead_Infor.UserID_Top=0;
					myHead_Infor.Sex_Top=-1;
					myHead_Infor.RemoveReadyBuChu_Top();
					if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
						GameHallActivity.GamePlayerList.remove(TargetID);
					}
				}else if(GameStatus==2){
					//addOffLine_Top
					myHead_Infor.addOffLine_Top();
				}
			}else{
				myLog.i("bbb","--GameView_TorvaLix--deal_Status_null_free--离桌处理-userID不对>>");
			}
		}
	}
	
	/** 
	 * 处理
	 * @param myPlayer*/
	public void deal_Status(UserInfor myPlayer){
		// Acts only on other players at the local table, whose table id comes from the local
		// player's GamePlayerList entry. Ready badges are held back while it is the local turn or
		// a hand is running. The offline case empties the seat before a hand and shows a badge
		// during one, as deal_Status_null_free does.
		UserInfor myPlayer_In=myPlayer;
		int TableID_in=GameHallActivity.GamePlayerList.get(UserInformation.userID).TableID;
		
		long TargetID=myPlayer_In.userID;
		int ChairID_now=myPlayer_In.ChairID;
		int TableID_now=myPlayer_In.TableID;	
		int UserStatus_now=myPlayer_In.UserStatus;
		if(TableID_in==TableID_now&&TargetID!=UserInformation.userID){
			if(UserStatus_now==Constant.US_READY){
				if(ChairID_now==myHead_Infor.ChairId_Left){
					if(GameTimeNode != 2&&GameStatus != 2){
						myHead_Infor.addReady_Left();
					}
				}else if(ChairID_now==myHead_Infor.ChairId_Self){
				}else if(ChairID_now==myHead_Infor.ChairId_Right){
					if(GameTimeNode != 2&&GameStatus != 2)
						myHead_Infor.addReady_Right();
				}else if(ChairID_now==myHead_Infor.ChairId_Top){
					if(GameTimeNode != 2&&GameStatus != 2)
						myHead_Infor.addReady_Top();
				}
			}else if(UserStatus_now==Constant.US_OFFLINE){
				if(ChairID_now==myHead_Infor.ChairId_Left){
					//addOffLine_Left
					if(GameStatus==0){
						myHead_Infor.SetHead_Left((byte) 0xff);
						myGive_Card_Self.removeUserAppear_Left();
						if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
							GameHallActivity.GamePlayerList.remove(TargetID);
						}
					}else if(GameStatus==2){
						myHead_Infor.addOffLine_Left();
					}
					
				}else if(ChairID_now==myHead_Infor.ChairId_Self){
					
				}else if(ChairID_now==myHead_Infor.ChairId_Right){
					if(GameStatus==0){
						myHead_Infor.SetHead_Right((byte) 0xff);
						myGive_Card_Self.removeUserAppear_Right();
						if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
							GameHallActivity.GamePlayerList.remove(TargetID);
						}
					}else if(GameStatus==2){
						myHead_Infor.addOffLine_Right();
					}
				}else if(ChairID_now==myHead_Infor.ChairId_Top){
					//addOffLine_Top
					if(GameStatus==0){
						myHead_Infor.SetHead_Top((byte) 0xff);
						myGive_Card_Self.removeUserAppear_Top();
						if(GameHallActivity.GamePlayerList.containsKey(TargetID)){
							GameHallActivity.GamePlayerList.remove(TargetID);
						}
					}else if(GameStatus==2){
						myHead_Infor.addOffLine_Top();
					}
				}
			}else if(UserStatus_now==Constant.US_TRUSTEE){
				if(ChairID_now==myHead_Infor.ChairId_Left){
					//addTrustee_Left
					myHead_Infor.addTrustee_Left();
				}else if(ChairID_now==myHead_Infor.ChairId_Self){
					
				}else if(ChairID_now==myHead_Infor.ChairId_Right){
					myHead_Infor.addTrustee_Right();
				}else if(ChairID_now==myHead_Infor.ChairId_Top){
					myHead_Infor.addTrustee_Top();
				}
			}else if(UserStatus_now==Constant.US_PLAY){
				// Playing status clears the seat's arrival sprite and any offline or trustee
				// badge.
				if(ChairID_now==myHead_Infor.ChairId_Left){
					myGive_Card_Self.removeUserAppear_Left();
					myHead_Infor.RemoveOffLineTrustee_Left();
				}else if(ChairID_now==myHead_Infor.ChairId_Self){
					
				}else if(ChairID_now==myHead_Infor.ChairId_Right){
					myGive_Card_Self.removeUserAppear_Right();
					myHead_Infor.RemoveOffLineTrustee_Right();
				}else if(ChairID_now==myHead_Infor.ChairId_Top){
					myGive_Card_Self.removeUserAppear_Top();
					myHead_Infor.RemoveOffLineTrustee_Top();
				}
			}
		}
	}
	
	/**用户信息更新*/
	public void UpdatePlayerData(){
		// Walks every GamePlayerList entry and writes id, head, nickname and, outside play, the
		// ready badge onto the seat whose chair matches. The local seat takes only the local
		// user's entry.
		Object[] useId_list= GameHallActivity.GamePlayerList.keySet().toArray();
		myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--useId_list.length->>"+useId_list.length);
		for(int i=0;i<useId_list.length;i++){
			
			long userID=GameHallActivity.GamePlayerList.get(useId_list[i]).userID;
			int ChairId=GameHallActivity.GamePlayerList.get(useId_list[i]).ChairID;
			int TableID=GameHallActivity.GamePlayerList.get(useId_list[i]).TableID;
			String mNick=GameHallActivity.GamePlayerList.get(useId_list[i]).NickName;
			byte sex=GameHallActivity.GamePlayerList.get(useId_list[i]).sex;
			byte UserStatus=GameHallActivity.GamePlayerList.get(useId_list[i]).UserStatus;
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--userID->>"+userID );
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--nick->>"+mNick);
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--TableID->>"+TableID);
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--ChairID->>"+ChairId);
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--sex->>"+sex);
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--UserStatus->>"+UserStatus);
			myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--GameTimeNode->>"+GameTimeNode);
			
			
			if(ChairId==myHead_Infor.ChairId_Self){
				if(userID!=UserInformation.userID)
					break;
				myHead_Infor.SetHead_Self(sex);
				myHead_Infor.Nick_Self=mNick;	
			}else if(ChairId==myHead_Infor.ChairId_Right){
				myHead_Infor.UserID_Right=userID;
				myHead_Infor.SetHead_Right(sex);
				myHead_Infor.Nick_Right=mNick;
				if(UserStatus==Constant.US_READY){
					if(GameTimeNode!=2&&GameStatus!=2){
						//addReady_Right
						myHead_Infor.addReady_Right();
					}
				}
			}else if(ChairId==myHead_Infor.ChairId_Top){
				myHead_Infor.UserID_Top=userID;
				myHead_Infor.SetHead_Top(sex);
				myHead_Infor.Nick_Top=mNick;
				if(UserStatus==Constant.US_READY){
					if(GameTimeNode!=2&&GameStatus!=2){
						//addReady_Top
						myHead_Infor.addReady_Top();
					}
				}
			}else if(ChairId==myHead_Infor.ChairId_Left){
				myHead_Infor.UserID_Left=userID;
				myHead_Infor.SetHead_Left(sex);
				myHead_Infor.Nick_Left=mNick;
				if(UserStatus==Constant.US_READY){
					if(GameTimeNode!=2&&GameStatus!=2){
						//addReady_Left
						myHead_Infor.addReady_Left();
					}
				}
			}else{
				myLog.i("bbb", "--GameView_TorvaLix--UpdatePlayerData--座位号不对->>"+ChairId);
			}
		}
	}
	
	/**进入完成之后才能请求
	 * */
	public void getInforUses(){
		// Sends one request for each chair 0 to 3 except the local one, three in all, each for the
		// local table.
		UserInfor PlayerNow=GameHallActivity.GamePlayerList.get(UserInformation.userID);
		int TableID=PlayerNow.TableID;
		
		for(int i=0;i<4;i++){
			if(i!=myHead_Infor.ChairId_Self){
				getUserInfor(TableID, i);
			}
		}
		
	}
	
	
	/** 获取用户信息*/
	public void getUserInfor(int tableID,int chairID){
		myLog.i("bbb", "--GameView_TorvaLix--getUserInfor--请求用户信息->>");
		GetUserInfor mygetUserInfor=new GetUserInfor(tableID,chairID);
		// Eight-byte buffer: a 4-byte command header at offset 0, then the GetUserInfor fields
		// from offset 4. WriteToByteArray returns the next free offset, which
		// WriteToByte_Head_Info takes as its length argument before returning the array that is
		// sent.
		byte[] sendData=new byte[8];
		
		CMD_Head.WriteToByte_Head_Cmd(sendData, 0, 530, 110);
		int start=4;
		
		start=mygetUserInfor.WriteToByteArray(sendData, start);
		
		sendData=CMD_Head.WriteToByte_Head_Info(sendData, start);
		
		myGameHallActivity.sendDataToServer(sendData, "--GameView_TorvaLix--getUserInfor->>");
	}
	
	/** 用户出现*/
	public void StartUserInforAppear(UserInfor myPlayer){
		// Only before a hand. The seat codes 4, 1 and 2 for Right, Top and Left match the codes
		// deal_Alarm_Text uses for those seats.
		if(GameStatus==0){
			//setUserAppear
			int ChairID=myPlayer.ChairID;
			long UserId=myPlayer.userID;
			if(ChairID==myHead_Infor.ChairId_Self){
				
			}else if(ChairID==myHead_Infor.ChairId_Right){
				myGive_Card_Self.setUserAppear(UserId,4);
			}else if(ChairID==myHead_Infor.ChairId_Top){
				myGive_Card_Self.setUserAppear(UserId,1);
			}else if(ChairID==myHead_Infor.ChairId_Left){
				myGive_Card_Self.setUserAppear(UserId,2);
			}else{
				myLog.i("bbb", "--GameView_TorvaLix--deal_player_come--座位号不对->>"+ChairID);
			}	
		}
	}
	
	/**处理游戏开始加倍
	 * @param Command_Data*/
	public void deal_JiaBei(byte[] Command_Data){
		// Starts a new hand from the deal packet. It resets per-hand state, clears the table and
		// badges, loads both visible hands and starts the clock on the chair the server names to
		// play first. lastPassCardUser goes back to -11 so the hand's first play counts as a new
		// round in deal_ChuPai.
		myLog.i("bbb", "--GameView_TorvaLix--deal_JiaBei--游戏开始-->>");
		
		CMD_MB_S_SendCard JiaBeiBegin_data=new CMD_MB_S_SendCard(Command_Data,8);
		
		/** 没有上一次出牌的家*/
		lastPassCardUser=-11;
		
		RoomFleeMark=true;
		myHead_Infor.removeRoomFleeHint();
		getInforUses();
		
		setleaveText("强退很不划算，会增加逃跑率，您确定要强退么？");
		
		myHead_Infor.removeChangeTableHint();
		
		myHold_Card_Self.TouchEventAble = true;
		myHead_Infor.setZhiHui_Able(true);
		myHead_Infor.setTrusteeAble(true);
		myHead_Infor.setTalkAble(true);
		TimeOutNum = 0;
		// Re-arms the one-time low-card alarm in sendAlarm_deal for the new hand.
		AlertMark = false;
		GameStatus = 2;
		MessageShowNum=0;
		ZhiHuiShowNum=0;
		GameNewTurn=0;
		myBg_Operate_layer.setDeskScore(0);
		myBg_Operate_layer.setSelfScore(0);
		myBg_Operate_layer.setPartnerScore(0);
		
		myGive_Card_Self.removeUserAppear_Top();
		myGive_Card_Self.removeUserAppear_Left();
		myGive_Card_Self.removeUserAppear_Right();
		myHead_Infor.RemoveOffLineTrustee_Left();
		myHead_Infor.RemoveOffLineTrustee_Right();
		myHead_Infor.RemoveOffLineTrustee_Top();
		
		/** 排名  游戏开始清除*/
		myHead_Infor.RemoveRanking_Self();
		myHead_Infor.RemoveRanking_Right();
		myHead_Infor.RemoveRanking_Top();
		myHead_Infor.RemoveRanking_Left();
		
		
		myHead_Infor.RemoveReadyBuChu_Top();
		myHead_Infor.RemoveReadyBuChu_Left();
		myHead_Infor.RemoveReadyBuChu_Right();
		
		/** 已经出完牌者*/
		wWinCount=0;
		wWindUserList=new int[4];
		
		
		myGive_Card_Self.clearSelfCardSprite();
		myGive_Card_Self.clearPartnerCardSprite();
		myBg_Operate_layer.clearChuPai_Left();
		myBg_Operate_layer.clearChuPai_Right();
		
		myHold_Card_Self.setNewStart();
		myHold_Card_Partner.setNewStart();
		playSoundPool("GameStart");
		
		int wCurrentUser=JiaBeiBegin_data.wCurrentUser;
		CurrentUser = wCurrentUser;
		if(CurrentUser==myHead_Infor.ChairId_Self){
			GameTimeNode =2;
		}else{
			GameTimeNode =100;
		}
		// CARD
		myHold_Card_Self.SetBitmap_first(JiaBeiBegin_data.cbCardData[0],JiaBeiBegin_data.cbCardData[0].length);
		myGive_Card_Self.setCardData_Time(JiaBeiBegin_data.cbCardData[0], JiaBeiBegin_data.cbCardData[0].length);
		
		myHold_Card_Partner.SetBitmap_first(JiaBeiBegin_data.cbCardData[1],JiaBeiBegin_data.cbCardData[1].length);
		myGive_Card_Self.setCardData_Time_Partner(JiaBeiBegin_data.cbCardData[1], JiaBeiBegin_data.cbCardData[1].length);
		
		
		// Each hidden side seat starts at 27 cards, and deal_ChuPai subtracts every play they make
		// from that count.
		myBg_Operate_layer.setRemainderCardNum_Left(27);
		myBg_Operate_layer.setRemainderCardNum_Right(27);
		
		
		myHead_Infor.RemoveReadyBuChu_Self();
		myHead_Infor.RemoveReadyBuChu_Right();
		myHead_Infor.RemoveReadyBuChu_Top();
		myHead_Infor.RemoveReadyBuChu_Left();
		// The first player must lead, so SelfChuPaiMust is set and the lead buttons shown; the
		// re-select/play state follows whether any cards are already raised.
		if(wCurrentUser==myHead_Infor.ChairId_Self){
			SelfChuPaiMust=true;
			wHitCounts[0]=0;
			wDouble[0]=0;
			myHead_Infor.addCardsOperate_Sprite(false);
			if(myHold_Card_Self.getUp_state()){
				myHead_Infor.setChongXuan_ChuPai_state(true);
			}else{
				myHead_Infor.setChongXuan_ChuPai_state(false);
			}
			myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
		}else if(wCurrentUser==myHead_Infor.ChairId_Right){
			myHead_Infor.AddTimerClock(TimerClock.XY_Right, 20, 1);
		}else if(wCurrentUser==myHead_Infor.ChairId_Top){
			myHead_Infor.AddTimerClock(TimerClock.XY_Top, 20, 1);
		}else if(wCurrentUser==myHead_Infor.ChairId_Left){
			myHead_Infor.AddTimerClock(TimerClock.XY_Left, 20, 1);
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_JiaBei--游戏开始--椅子号不对->>");
		}
		// One-shot: the quick-talk layer is added on the first deal after a free-scene init has
		// set CutTalkAnimaMark.
		if(CutTalkAnimaMark){
			CutTalkAnimaMark=false;
			myHead_Infor.addQuickTalkLayer();
		}
	}
	
	/**处理出牌
	 * @param Command_Data*/
	public void deal_ChuPai(byte[] Command_Data){
		// Applies a play from any seat. It records the play as the last play, adds its points to
		// the desk score and draws it for the seat that played. It then updates rankings, clears
		// the table when the server gives the lead back to the same player, and sets up the next
		// player's turn.
		myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai-->>");
		CMD_MB_S_OutCard OutCard_data=new CMD_MB_S_OutCard(Command_Data,8);
		int wOutCardUser=OutCard_data.wOutCardUser;
		int bCardCount=OutCard_data.bCardCount;	
		int wCurrentUser=OutCard_data.wCurrentUser;
		int cbTurnCardType=OutCard_data.cbTurnCardType;
		int[] bCardData=OutCard_data.bCardData;
		// Trims the packet's card array to bCardCount, so lastPassCard holds exactly the cards
		// played.
		int[] bCardData_temp=new int[bCardCount];  
	    System.arraycopy(bCardData,0,bCardData_temp,0,bCardCount);  
		int[] CardData=bCardData_temp;
		
		CurrentUser=wCurrentUser;
		lastPassCard=CardData;
		lastPassCardNum=bCardCount;
		lastPassCardType=cbTurnCardType;
		
		int ScoreNum_deal=0;
		//桌面分处理
		for (int i=0;i<lastPassCardNum;i++) {
			// Desk points: each card whose GetCardValue is 5 adds 5, each 10 or 13 adds 10, and
			// any other card adds nothing. A play of values 5, 10, 13 and 7 raises the desk score
			// by 25.
			int CardValue_temp = myGameLogic.GetCardValue(lastPassCard[i]);
			if(CardValue_temp==5){
				ScoreNum_deal+=5;
			}else if(CardValue_temp==10||CardValue_temp==13){
				ScoreNum_deal+=10;
			}
		}
		myBg_Operate_layer.setDeskScore(myBg_Operate_layer.Desk_score_num+ScoreNum_deal);
		
		// The local throw is already drawn by ChuPai_deal, so only the finished-hand check runs
		// here. Reaching zero cards gives the next rank, turns auto-play off and locks the trustee
		// and talk buttons.
		if(wOutCardUser==myHead_Infor.ChairId_Self){
			//若出完牌 start
			if(myHold_Card_Self.Receive_card_size<=0){
				myHead_Infor.addRanking_Self(++wWinCount);
				// Pre-increment makes ranks 1-based, and the bound check keeps the write inside
				// the four-slot list.
				if((wWinCount-1)<4&&wWinCount>=0){
					wWindUserList[wWinCount-1]=myHead_Infor.ChairId_Self;
				}
				CannelTrustee_deal();
				myHead_Infor.setTrusteeAble(false);	
		        myHead_Infor.setTalkAble(false);
			}
			//若出完牌 end
		}else if(wOutCardUser==myHead_Infor.ChairId_Right){
				//上次是否首出
			if(lastPassCardUser==-11){
				// -11 means no earlier play this hand, so the first play always counts as a new
				// round (0). After that, a player playing right after their own earlier play means
				// everyone else passed, which is also 0; anything else is 1.
				playSound_CardType(lastPassCard,cbTurnCardType,0);
			}else{
				//新一轮0,否则为1
				playSound_CardType(lastPassCard,cbTurnCardType,(lastPassCardUser==wOutCardUser)?0:1);
			}
			myBg_Operate_layer.ChuPai_Right(CardData,CardData.length);
			// Hidden side seats' counts are tracked only here, by subtracting each play from the
			// 27 set at the deal.
			myBg_Operate_layer.ChangeRemainderCardNum_Right(-lastPassCardNum);
			//若出完牌 
			if(myBg_Operate_layer.getRemainCardsNumRight()<=0){
				myHead_Infor.addRanking_Right(++wWinCount);
				if((wWinCount-1)<4&&wWinCount>=0){
					wWindUserList[wWinCount-1]=myHead_Infor.ChairId_Right;
				}
			}
		}else if(wOutCardUser==myHead_Infor.ChairId_Top){
			//上次是否首出
			if(lastPassCardUser==-11){
				playSound_CardType(lastPassCard,cbTurnCardType,0);
			}else{
				//新一轮0,否则为1
				playSound_CardType(lastPassCard,cbTurnCardType,(lastPassCardUser==wOutCardUser)?0:1);
			}
			
			ZhiHuiShowNum=0;
			// Partner cards fly from their places in the visible partner hand; getChuPaiPointF
			// fills one position per card before the sprite is added.
			PointF[] CardTempPosition=new PointF[CardData.length];
			myHold_Card_Partner.getChuPaiPointF(CardData, CardTempPosition);
			myGive_Card_Self.addPartnerCardSprite(CardData,CardTempPosition);
			//动画 start
			myHold_Card_Partner.ChuPaiDongHua();
			//重绘 start
			myHold_Card_Partner.canRefresh();
			myHold_Card_Partner.drawRefreshSelf();
			//重绘 end
			//动画 end
			//若出完牌 start
			if(myHold_Card_Partner.Receive_card_size<=0){
				// The partner alarm is added once, when the count first drops to 1 or 2, and
				// deal_Alarm_Text(1, ...) shows the line at the Top seat. It is removed when the
				// count reaches zero.
				myBg_Operate_layer.removeAlarm_Top();
			}else if(myHold_Card_Partner.Receive_card_size<=2&&!myBg_Operate_layer.getAlarm_Top()){
				myBg_Operate_layer.addAlarm_Top();
				deal_Alarm_Text(1,myHold_Card_Partner.Receive_card_size);
			}
			if(myHold_Card_Partner.Receive_card_size<=0){
				myHead_Infor.addRanking_Top(++wWinCount);
				if((wWinCount-1)<4&&wWinCount>=0){
					wWindUserList[wWinCount-1]=myHead_Infor.ChairId_Top;
				}
			}
			//若出完牌 end
		}else if(wOutCardUser==myHead_Infor.ChairId_Left){
			//上次是否首出
			if(lastPassCardUser==-11){
				playSound_CardType(lastPassCard,cbTurnCardType,0);
			}else{
				//新一轮0,否则为1
				playSound_CardType(lastPassCard,cbTurnCardType,(lastPassCardUser==wOutCardUser)?0:1);
			}
			myBg_Operate_layer.ChuPai_Left(CardData,CardData.length);
			
			myBg_Operate_layer.ChangeRemainderCardNum_Left(-lastPassCardNum);
			//若出完牌 
			if(myBg_Operate_layer.getRemainCardsNumLeft()<=0){
				myHead_Infor.addRanking_Left(++wWinCount);
				if((wWinCount-1)<4&&wWinCount>=0){
					wWindUserList[wWinCount-1]=myHead_Infor.ChairId_Left;
				}
			}
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--上家的出牌处理--椅子号不对->>"+wOutCardUser);
		}
		// When the server names the player who just played as the next player, the round is over:
		// all four table areas are cleared and GameNewTurn returns to 0.
		if(wOutCardUser==wCurrentUser){
			GameNewTurn=0;
			myGive_Card_Self.clearSelfCardSprite();
			myGive_Card_Self.clearPartnerCardSprite();
			myBg_Operate_layer.clearChuPai_Left();
			myBg_Operate_layer.clearChuPai_Right();
		}
		if(wCurrentUser==myHead_Infor.ChairId_Self){
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--wCurrentUser==ChairId_Self-->>");
			//组件处理 start
			myHead_Infor.RemoveReadyBuChu_Self();
			myGive_Card_Self.clearSelfCardSprite();
			//组件处理 end
			if(wOutCardUser==wCurrentUser){
				SelfChuPaiMust =true;
				myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			}else{
				SelfChuPaiMust =false;
				myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			}
			GameTimeNode =2;
			// With auto-play on, TrusteeDealEvent plays at once because GameTimeNode was just set
			// to 2, and the method returns before the action buttons are shown.
			if(myHead_Infor.getTrustee_Self()){
				TrusteeDealEvent();
				return;
			}else{
				wHitCounts[0]=0;
				wDouble[0]=0;
				if(wOutCardUser==wCurrentUser){
					myHead_Infor.addCardsOperate_Sprite(false);
				}else{
					myHead_Infor.addCardsOperate_Sprite(true);			
				}
				myHold_Card_Self.clearChuPaiDongHua();
				myHead_Infor.setChongXuan_ChuPai_state(myHold_Card_Self.getUp_state());
			}
		}else if(wCurrentUser==myHead_Infor.ChairId_Right){
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--wCurrentUser==ChairId_Right-->>");
			//组件处理 start
			myHead_Infor.RemoveCardsOperate_Sprite();
			myHead_Infor.RemoveReadyBuChu_Right();
			myBg_Operate_layer.clearChuPai_Right();
			//组件处理 end
			//外 start
			if(myBg_Operate_layer.getAlarm_Right()){
				myHead_Infor.AddTimerClock(TimerClock.XY_Right_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Right, 20, 1);
			}
			//外 end
		}else if(wCurrentUser==myHead_Infor.ChairId_Top){
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--wCurrentUser==ChairId_Top-->>");
			//组件处理 start
			myHead_Infor.RemoveCardsOperate_Sprite();
			myHead_Infor.RemoveReadyBuChu_Top();
			myGive_Card_Self.clearPartnerCardSprite();
			//组件处理 end
			myHead_Infor.AddTimerClock(TimerClock.XY_Top, 20, 1);
		}else if(wCurrentUser==myHead_Infor.ChairId_Left){
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--wCurrentUser==ChairId_Left-->>");
			//组件处理 start
			myHead_Infor.RemoveCardsOperate_Sprite();
			myHead_Infor.RemoveReadyBuChu_Left();
			myBg_Operate_layer.clearChuPai_Left();
			//组件处理 end
			//外 start
			if(myBg_Operate_layer.getAlarm_Left()){
				myHead_Infor.AddTimerClock(TimerClock.XY_Left_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Left, 20, 1);
			}
			//外 end
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_ChuPai--当前玩家的处理--椅子号不对->>");
		}
		// Stored last, so the sound choice above could still compare against the player who played
		// before.
		lastPassCardUser=wOutCardUser;
	}
	
	/**处理不出
	 * @param Command_Data*/
	public void deal_BuChu(byte[] Command_Data){
		// Applies a pass. When bNewTurn is 1 the round ends: the table is cleared and the desk
		// points move to a team total. The passing seat then gets a pass voice and badge, and the
		// next player's turn is set up as in deal_ChuPai.
		myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu-->>");
		CMD_MB_S_PassCard Pass_data=new CMD_MB_S_PassCard(Command_Data,8);
		
		int bNewTurn=Pass_data.bNewTurn;
		int wPassUser=Pass_data.wPassUser;
		int wCurrentUser=Pass_data.wCurrentUser;
		
		CurrentUser=wCurrentUser;
		//新一轮处理
		if(bNewTurn==1){
			myGive_Card_Self.clearSelfCardSprite();
			myGive_Card_Self.clearPartnerCardSprite();
			myBg_Operate_layer.clearChuPai_Left();
			myBg_Operate_layer.clearChuPai_Right();
			
			// The player now on lead won the round. If that is the local player or the partner,
			// desk points join Self_score_num; otherwise they join Partner_score_num. With Self at
			// 30 and desk at 25, a partner lead shows Self 55 and desk 0.
			if(wCurrentUser==myHead_Infor.ChairId_Self||wCurrentUser==myHead_Infor.ChairId_Top){
				int tatol_num=myBg_Operate_layer.Self_score_num+myBg_Operate_layer.Desk_score_num;
				myBg_Operate_layer.setSelfScore(tatol_num);
				myBg_Operate_layer.setDeskScore(0);
			}else{
				int tatol_num=myBg_Operate_layer.Partner_score_num+myBg_Operate_layer.Desk_score_num;
				myBg_Operate_layer.setPartnerScore(tatol_num);
				myBg_Operate_layer.setDeskScore(0);
			}
		}
		if(bNewTurn==1){
			GameNewTurn=0;
		}else{
			GameNewTurn=1;
		}
		if(wPassUser!=myHead_Infor.ChairId_Self){
			if(wPassUser==myHead_Infor.ChairId_Right){
				//我右边不出
				String[] sound={"BuYao1","BuYao2","BuYao3","BuYao4","BuYao5"};
				int num=(int) (System.currentTimeMillis() % 4);
				playSoundPool(sound[num]);
				myHead_Infor.RemoveReadyBuChu_Right();
				myBg_Operate_layer.clearChuPai_Right();
				myHead_Infor.RemoveTimerClock();
				myHead_Infor.addBuChu_Right();
			}else if(wPassUser==myHead_Infor.ChairId_Top){
				ZhiHuiShowNum=0;
				//我上边不出
				String[] sound={"BuYao1","BuYao2","BuYao3","BuYao4","BuYao5"};
				int num=(int) (System.currentTimeMillis() % 4);
				playSoundPool(sound[num]);
				myHead_Infor.RemoveReadyBuChu_Top();
				myGive_Card_Self.clearPartnerCardSprite();
				myHead_Infor.RemoveTimerClock();
				myHead_Infor.addBuChu_Top();
			}else if(wPassUser==myHead_Infor.ChairId_Left){
				//我左边不出
				String[] sound={"BuYao1","BuYao2","BuYao3","BuYao4","BuYao5"};
				int num=(int) (System.currentTimeMillis() % 4);
				playSoundPool(sound[num]);
				myHead_Infor.RemoveReadyBuChu_Left();
				myBg_Operate_layer.clearChuPai_Left();
				myHead_Infor.RemoveTimerClock();
				myHead_Infor.addBuChu_Left();
			}else{
				myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--wPassUser的处理--椅子号不对->>"+wPassUser);
			}
		}
		
		
		
		if(wCurrentUser==myHead_Infor.ChairId_Self){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--wCurrentUser==ChairId_Self-->>");
			//组件处理 start
			myHead_Infor.RemoveReadyBuChu_Self();
			myGive_Card_Self.clearSelfCardSprite();
			//组件处理 end
			//轮到我开始
			if(bNewTurn==1){
				myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			}else if(lastPassCard==null&&lastPassCardNum==0){
				myLog.i("bbb", "--GameView_TorvaLix--deal_UserQiPai-首次出牌为地主->>");
				myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			}else{
				
				myHead_Infor.AddTimerClock(TimerClock.XY_Self_Left, 20, 3);
			}
			wHitCounts[0]=0;
			wDouble[0]=0;
			// A new round means the local player must lead and gets the lead buttons; otherwise
			// they follow and get the buttons that allow passing.
			if(bNewTurn==1){
				SelfChuPaiMust =true;
				myHead_Infor.addCardsOperate_Sprite(false);
			}else{
				SelfChuPaiMust =false;
				//不出逻辑
				myHead_Infor.addCardsOperate_Sprite(true);
			}
			GameTimeNode =2;
			if(myHead_Infor.getTrustee_Self()){
				TrusteeDealEvent();
			}else{
				myHold_Card_Self.clearChuPaiDongHua();
				myHead_Infor.setChongXuan_ChuPai_state(myHold_Card_Self.getUp_state());
			}
		}else if(wCurrentUser==myHead_Infor.ChairId_Right){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--wCurrentUser==ChairId_Right-->>");
			//组件处理 start
			myHead_Infor.RemoveReadyBuChu_Right();
			myBg_Operate_layer.clearChuPai_Right();
			//组件处理 end
			//外 start
			if(myBg_Operate_layer.getAlarm_Right()){
				myHead_Infor.AddTimerClock(TimerClock.XY_Right_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Right, 20, 1);
			}
			//外 end
		}else if(wCurrentUser==myHead_Infor.ChairId_Top){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--wCurrentUser==ChairId_Top-->>");
			//组件处理 start
			myHead_Infor.RemoveReadyBuChu_Top();
			myGive_Card_Self.clearPartnerCardSprite();
			//组件处理 end
			myHead_Infor.AddTimerClock(TimerClock.XY_Top, 20, 1);
		}else if(wCurrentUser==myHead_Infor.ChairId_Left){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--wCurrentUser==ChairId_Left-->>");
			//组件处理 start
			myHead_Infor.RemoveReadyBuChu_Left();
			myBg_Operate_layer.clearChuPai_Left();
			//组件处理 end
			//外 start
			if(myBg_Operate_layer.getAlarm_Left()){
				myHead_Infor.AddTimerClock(TimerClock.XY_Left_out, 20, 1);
			}else{
				myHead_Infor.AddTimerClock(TimerClock.XY_Left, 20, 1);
			}
			//外 end
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_BuChu--当前玩家的处理--椅子号不对->>"+wCurrentUser);
		}
	}
	
	/**处理对话
	 * @param Command_Data*/
	public void deal_Talk(byte[] Command_Data){
		myLog.i("bbb", "--GameView_TorvaLix--deal_Talk-->>");
		// The payload holds a two-byte chair at offset 8 and one code byte at offset 10. Codes 1-9
		// pick short voice lines, 11-25 single commands, 31-45 double commands and 100 and up free
		// chat. Each range is rebased to 0 and wrapped by its table length, so code 103 shows
		// TalkMessage[3]. The byte is read signed, so only codes 1 to 127 pass the > 0 test.
		int Index = ByteTodata.TwoByteToInt(Command_Data, 8);
		int IndexTalk =Command_Data[8+2];
		myLog.i("bbb", "--GameView_TorvaLix--deal_Talk--indexTalk->>"+IndexTalk);
		if(Index!=myHead_Infor.ChairId_Self){
			String TalkString="";
			
			if(IndexTalk>0){
				if(IndexTalk<=9){
					IndexTalk=Math.abs(IndexTalk-1);
					IndexTalk=IndexTalk%Constant.CutTalkMessage.length;
					playSoundPool(Constant.CutTalkSound[IndexTalk]);
					TalkString=Constant.CutTalkMessage[IndexTalk];
				}else if(IndexTalk>=11&&IndexTalk<=25){
					IndexTalk=Math.abs(IndexTalk-11);
					IndexTalk=IndexTalk%Constant.ZhiHuiSingleText.length;
					playSoundPool(Constant.ZhiHuiSingleSound[IndexTalk]);
					TalkString=Constant.ZhiHuiSingleText[IndexTalk];
				}else if(IndexTalk>=31&&IndexTalk<=45){
					IndexTalk=Math.abs(IndexTalk-31);
					IndexTalk=IndexTalk%Constant.ZhiHuiDoubleText.length;
					playSoundPool(Constant.ZhiHuiDoubleSound[IndexTalk]);
					TalkString=Constant.ZhiHuiDoubleText[IndexTalk];
				}else if(IndexTalk>=100){
					IndexTalk=Math.abs(IndexTalk-100);
					IndexTalk=IndexTalk%Constant.TalkMessage.length;
					playSoundPool(Constant.TalkMessageSound[IndexTalk]);
					TalkString=Constant.TalkMessage[IndexTalk];
				}
				
				if(Index!=myHead_Infor.ChairId_Self){
					if(Index==myHead_Infor.ChairId_Right){
						myHead_Infor.addTalk_Text_Right(TalkString);
					}else if(Index==myHead_Infor.ChairId_Top){
						myHead_Infor.addTalk_Text_Top(TalkString);
					}else if(Index==myHead_Infor.ChairId_Left){
						myHead_Infor.addTalk_Text_Left(TalkString);
					}else{
						myLog.i("bbb", "--GameView_TorvaLix--deal_Talk游戏对话--椅子号不对--chairId->>"+Index);
					}
				}
			}
			
		}
	}
	
	/**处理报警
	 * @param Command_Data*/
	public void deal_BaoJing(byte[] Command_Data){
		myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing-->>");
	}
	
	/** 报警提示文字
	 * @param Index,number*/
	public void deal_Alarm_Text(int Index,int number){
		// Only counts 1 and 2 produce a line and a sound; any other count returns at once. Index 1
		// is Top, 2 Left and 4 Right, while 3 (the local seat) only logs.
		String TalkString="";
		if(number==1){
			TalkString="我就剩一张牌了...";
			playSoundPool("BaoJing1");
		}else if(number==2){
			TalkString="我就剩两张牌了...";
			playSoundPool("BaoJing2");
		}else{
			return;
		}
		if(Index==1){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing--ChairId_Top->>");
			myHead_Infor.addTalk_Text_Top(TalkString);
		}else if(Index==2){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing--ChairId_Left->>");
			myHead_Infor.addTalk_Text_Left(TalkString);
		}else if(Index==3){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing--ChairId_Self->>");
		}else if(Index==4){
			myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing--ChairId_Right->>");
			myHead_Infor.addTalk_Text_Right(TalkString);
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_BaoJing--椅子号不对->>");
		}
	}
	
	/**处理比赛信息
	 * @param Command_Data*/
	public void deal_Match_info(byte[] Command_Data){
		myLog.i("bbb", "--GameView_TorvaLix--deal_Match_info-->>");
		// Shows a one-hour window starting at wMatchHour and, until ten games are played, how many
		// are left. With wMatchTimes 7 the note says 3 more; at 10 or above only the score line
		// appears.
		CMD_MB_S_MatchInfo myMatch_MatchInfo=new CMD_MB_S_MatchInfo(Command_Data,8);
		
		int StartTime=(int) myMatch_MatchInfo.wMatchHour;
		int EndTime=StartTime+1;
		String Text_Str="";
		if((10-myMatch_MatchInfo.wMatchTimes)<=0){
			Text_Str="您在"+myMatch_MatchInfo.wMatchHour+"点至"+EndTime+"点的比赛成绩累计为:"+myMatch_MatchInfo.lMatchScore;
		}else{
			Text_Str="您在"+myMatch_MatchInfo.wMatchHour+"点至"+EndTime+"点的比赛成绩累计为:"
			+myMatch_MatchInfo.lMatchScore+"\n您再游戏"+(10-myMatch_MatchInfo.wMatchTimes)+"局就可以参加比赛排名了";
		}
		setSystemMessages(Text_Str);
	}
	
	/**处理任务
	 * @param Command_Data*/
	public void deal_task(byte[] Command_Data){
		myLog.i("bbb", "--GameView_TorvaLix--deal_task-->>");
		CMD_MB_S_GameTask myalign_task=new CMD_MB_S_GameTask();
		myalign_task.readByteArray(Command_Data,8);
		myBg_Operate_layer.setTask(myalign_task.nTaskAwardCount, myalign_task.szTaskDesc,myalign_task.cbTaskID);
	}
	
	/**处理任务完成
	 * @param Command_Data*/
	public void deal_TaskFinish(byte[] Command_Data){
		myLog.i("bbb", "--deal_TaskFinish--deal_TaskFinish-->>");
		CMD_MB_S_TaskFinish myalign_task=new CMD_MB_S_TaskFinish();
		myalign_task.readByteArray(Command_Data,8);
		
		// The reward text and animation appear only for the local chair; a finish reported for any
		// other chair only logs.
		int ChairId=myalign_task.nChairID;
		if(ChairId==myHead_Infor.ChairId_Self){	
			String Text_Str="";
			Text_Str="获得了"+myalign_task.nTaskAwardCount+"元宝奖励";
			setSystemMessages(Text_Str);
			myAnima_Layer.addTaskAnima(myalign_task.nTaskAwardCount);
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--deal_TaskFinish--座位号码不对--->>");
		}
	}
	
	/**处理游戏结束
	 * @param Command_Data*/
	public void deal_GameOver(byte[] Command_Data){
		// mStatic becomes 2 only after deal_GameOver_true returns normally, so the finally block
		// logs exactly when it threw. The exception is printed and never rethrown.
		int mStatic=1;
		try {
			deal_GameOver_true(Command_Data);
			mStatic=2;
		} catch (Exception e) {
			myLog.test_GameOver("zddz", "--GameView_TorvaLix--deal_GameOver-->>"+e);
			e.printStackTrace();
		}finally {
			if(mStatic!=2){
				try {
					myLog.test_GameOver("zddz", "--GameView_TorvaLix--deal_GameOver--num!=2-->>");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**处理游戏结束
	 * @param Command_Data*/
	public void deal_GameOver_true(byte[] Command_Data){
		myLog.i("bbb", "--GameView_TorvaLix--deal_GameOver-->>");
		// Ends the hand: final team scores, badges, clocks and popups removed, auto-play cancelled
		// and input locked, then the result panel shown and every side seat's leftover cards laid
		// out.
		CMD_MB_S_GameEnd myCMD_MB_S_GameEnd=new CMD_MB_S_GameEnd(Command_Data, 8);
		
		// Teams are chairs of equal parity, so the local team's score is at ChairId_Self % 2 and
		// the other team's at the opposite index. For chair 3, the local team reads lTeamScore[1]
		// and the other team lTeamScore[0].
		myBg_Operate_layer.setSelfScore((int) myCMD_MB_S_GameEnd.lTeamScore[myHead_Infor.ChairId_Self % 2]);
		myBg_Operate_layer.setPartnerScore((int) myCMD_MB_S_GameEnd.lTeamScore[((myHead_Infor.ChairId_Self + 1) % 2)]);
		myBg_Operate_layer.setDeskScore(0);
		
		setleaveText("强退很不划算，会增加逃跑率，您确定要强退么？");
		
		// Node 3 lets TimerDealEvent(1) send the player away if the post-game ready clock runs
		// out.
		GameTimeNode=3;
		TimeOutNum = 0;
		GameStatus = 0;
		MessageShowNum=0;
		ZhiHuiShowNum=0;
		//结束 处理
		myHead_Infor.RemoveOffLineTrustee_Left();
		myHead_Infor.RemoveOffLineTrustee_Right();
		myHead_Infor.RemoveOffLineTrustee_Top();
		
		myBg_Operate_layer.removeAlarm_Top();
		myBg_Operate_layer.removeAlarm_Left();
		myBg_Operate_layer.removeAlarm_Right();
		
		myHead_Infor.RemoveReadyBuChu_Top();
		myHead_Infor.RemoveReadyBuChu_Left();
		myHead_Infor.RemoveReadyBuChu_Self();
		myHead_Infor.RemoveReadyBuChu_Right();
		
		myHead_Infor.RemoveTimerClock();
		myHead_Infor.RemoveCardsOperate_Sprite();
		CannelTrustee_deal();
		myHead_Infor.setTrusteeAble(false);
        myHead_Infor.setTalkAble(false);
        myHold_Card_Self.clearFrontLayer();
        myHold_Card_Self.TouchEventAble=false;
        myHead_Infor.setZhiHui_Able(false);
		myHead_Infor.deal_InOutSprite_To_in_only();
		
		if(getContains(myUserInfor_Layer))
			removeView(myUserInfor_Layer);
		if(getContains(myTouch_bg_layer))
			removeView(myTouch_bg_layer);
		if(getContains(myMessage_Layer))
			removeView(myMessage_Layer);
		if(getContains(mySetting_Layer))
			removeView(mySetting_Layer);
		if(getContains(myZhiHui_layer))
	        removeView(myZhiHui_layer);
		
		
		//结束
		myGameOverLayout.setAppear(myCMD_MB_S_GameEnd,myHead_Infor);
		
		// Inserting at myHead_Infor's index places the result panel just under the head layer.
		int index_bb=indexOfChild(myHead_Infor);
		if(!getContains(myGameOverLayout))
			addView(myGameOverLayout,index_bb);
		
		
		
		if(myCMD_MB_S_GameEnd.bDaBao==1){
			myAnima_Layer.addZhenAnima();
		}
		
		myHead_Infor.AddTimerClock(TimerClock.XY_Self_Centre_Bottom, 20, 4);
		addLeaveReadyChange_Sprite_Bottom();
		myGive_Card_Self.clearSelfCardSprite();
		myGive_Card_Self.clearPartnerCardSprite();
		
		setRemainerCardsVisible(myCMD_MB_S_GameEnd.bCardCount,myCMD_MB_S_GameEnd.bCardData);
	}
	
	/**
	 * CardData holds all four chairs' leftover cards back to back in chair order; CardCount gives
	 * each length, and each chair's slice starts at the sum of the counts before it. With counts
	 * {3, 0, 5, 2}, chair 2 reads entries 3 to 7 and chair 3 reads 8 to 9. Only the Left and Right
	 * seats are drawn from it.
	 */
	public void setRemainerCardsVisible(int[] CardCount,int[] CardData) {
		int[] LeaveCardData_0=new int[CardCount[0]];
		int[] LeaveCardData_1=new int[CardCount[1]];
		int[] LeaveCardData_2=new int[CardCount[2]];
		int[] LeaveCardData_3=new int[CardCount[3]];
		
		for (int i = 0; i < LeaveCardData_0.length; i++)
		{
			LeaveCardData_0[i]=CardData[i];
		}
		for (int i = 0; i < LeaveCardData_1.length; i++)
		{
			LeaveCardData_1[i]=CardData[CardCount[0]+i];
		}
		for (int i = 0; i < LeaveCardData_2.length; i++)
		{
			LeaveCardData_2[i]=CardData[CardCount[0]+CardCount[1]+i];
		}
		for (int i = 0; i < LeaveCardData_3.length; i++)
		{
			LeaveCardData_3[i]=CardData[CardCount[0]+CardCount[1]+CardCount[2]+i];
		}
		if(myHead_Infor.ChairId_Left==0){
			myBg_Operate_layer.ChuPai_Left(LeaveCardData_0,LeaveCardData_0.length);
		}else if(myHead_Infor.ChairId_Left==1){
			myBg_Operate_layer.ChuPai_Left(LeaveCardData_1,LeaveCardData_1.length);
		}else if(myHead_Infor.ChairId_Left==2){
			myBg_Operate_layer.ChuPai_Left(LeaveCardData_2,LeaveCardData_2.length);
		}else if(myHead_Infor.ChairId_Left==3){
			myBg_Operate_layer.ChuPai_Left(LeaveCardData_3,LeaveCardData_3.length);
		}
		if(myHead_Infor.ChairId_Right==0){
			myBg_Operate_layer.ChuPai_Right(LeaveCardData_0,LeaveCardData_0.length);
		}else if(myHead_Infor.ChairId_Right==1){
			myBg_Operate_layer.ChuPai_Right(LeaveCardData_1,LeaveCardData_1.length);
		}else if(myHead_Infor.ChairId_Right==2){
			myBg_Operate_layer.ChuPai_Right(LeaveCardData_2,LeaveCardData_2.length);
		}else if(myHead_Infor.ChairId_Right==3){
			myBg_Operate_layer.ChuPai_Right(LeaveCardData_3,LeaveCardData_3.length);
		}
		
		myLog.i("zz","--GameView_TorvaLix--setRemainerCardsVisible--last->>");
	}
	
	
	

	/**点击离开处理*/
	public void Leave_deal(){
		deal_leave();
	}
	
	/**处理换桌*/
	public  void ChangeTable_deal(){
		// Refused during a hand. Otherwise the table is wiped to a waiting state, the other three
		// heads are emptied and a header-only 4-byte request is sent. GameTimeNode 100 keeps the
		// clock and auto-play handlers idle until the server answers.
		myLog.i("bbb","--GameView_TorvaLix--ChangeTable_deal处理换桌-->>");
		if(GameStatus!=2)
			GameStatus = 0;
		else
			return;
		GameTimeNode=100;
		//一般处理
		String Text_Str="正在进行换桌处理，请稍候...";
		myHead_Infor.addChangeTableHint(Text_Str);
		myHead_Infor.RemoveLeaveReadyChange_Sprite();
		
		myHead_Infor.RemoveReadyBuChu_Top();
		myHead_Infor.RemoveReadyBuChu_Left();
		myHead_Infor.RemoveReadyBuChu_Self();
		myHead_Infor.RemoveReadyBuChu_Right();
		
		myGive_Card_Self.removeUserAppear_Top();
		myGive_Card_Self.removeUserAppear_Left();
		myGive_Card_Self.removeUserAppear_Right();
		//处理
		myHead_Infor.RemoveTimerClock();
		myGive_Card_Self.clearSelfCardSprite();
		myGive_Card_Self.clearPartnerCardSprite();
		myBg_Operate_layer.clearChuPai_Left();
		myBg_Operate_layer.clearChuPai_Right();
		
		
		myHold_Card_Self.setOverClear();
		myHold_Card_Partner.setOverClear();
		
		
		myBg_Operate_layer.setRemainderCardNum_Left(0);
		myBg_Operate_layer.setRemainderCardNum_Right(0);
		myBg_Operate_layer.setDeskScore(0);
		myBg_Operate_layer.setSelfScore(0);
		myBg_Operate_layer.setPartnerScore(0);
		myHead_Infor.SetHead_Top((byte) 0xff);
		myHead_Infor.SetHead_Left((byte) 0xff);
		myHead_Infor.SetHead_Right((byte) 0xff);
		//处理 
		myHead_Infor.RemoveRanking_Self();
		myHead_Infor.RemoveRanking_Right();
		myHead_Infor.RemoveRanking_Top();
		myHead_Infor.RemoveRanking_Left();
		
		/** 已经出完牌者*/
		wWinCount=0;
		wWindUserList=new int[4];
		//关闭 游戏结算框
		if(getContains(myGameOverLayout)){
			myGameOverLayout.deal_Close();
		}
		
		
		myAnima_Layer.clearZhenAnima();
		myBg_Operate_layer.cleakTask();
		
		
		byte[] sendData=new byte[4];
		CMD_Head.WriteToByte_Head_Cmd(sendData, 0, 530, 107);
		sendData=CMD_Head.WriteToByte_Head_Info(sendData, 4);
		myGameHallActivity.sendDataToServer(sendData,"--GameView_TorvaLix--ChangeTable->>");
	}
	
	/**点击开始处理
	 * @return */
	public int Start_deal(){
		// Clears the previous hand, shows the local ready badge and sends a header-only 4-byte
		// packet. It always returns 0. GameTimeNode 100 stops TimerDealEvent(1) from sending the
		// player away meanwhile.
		myLog.i("bbb","--GameView_TorvaLix--Start_deal-->>");
		GameTimeNode=100;
		
		myBg_Operate_layer.setDeskScore(0);
		myBg_Operate_layer.setSelfScore(0);
		myBg_Operate_layer.setPartnerScore(0);
		
		myHead_Infor.RemoveOffLineTrustee_Left();
		myHead_Infor.RemoveOffLineTrustee_Right();
		myHead_Infor.RemoveOffLineTrustee_Top();
		
		/** 排名  */
		myHead_Infor.RemoveRanking_Self();
		myHead_Infor.RemoveRanking_Right();
		myHead_Infor.RemoveRanking_Top();
		myHead_Infor.RemoveRanking_Left();
		/** 已经出完牌者*/
		wWinCount=0;
		wWindUserList=new int[4];
		
		myHead_Infor.RemoveTimerClock();
		myHead_Infor.RemoveCardsOperate_Sprite();
		myHead_Infor.RemoveLeaveReadyChange_Sprite();
		
		myGive_Card_Self.clearSelfCardSprite();
		myGive_Card_Self.clearPartnerCardSprite();
		myBg_Operate_layer.clearChuPai_Left();
		myBg_Operate_layer.clearChuPai_Right();
		
		
		myHold_Card_Self.setOverClear();
		myHold_Card_Partner.setOverClear();
		
		
		myBg_Operate_layer.setRemainderCardNum_Left(0);
		myBg_Operate_layer.setRemainderCardNum_Right(0);
		myBg_Operate_layer.setDeskScore(0);
		myBg_Operate_layer.setSelfScore(0);
		myBg_Operate_layer.setPartnerScore(0);
		myHead_Infor.SetHead_Top((byte) 0xff);
		myHead_Infor.SetHead_Left((byte) 0xff);
		myHead_Infor.SetHead_Right((byte) 0xff);
		
		myHead_Infor.addReady_Self();
		
		myBg_Operate_layer.cleakTask();
		//关闭 游戏结算框
		myAnima_Layer.clearZhenAnima();
		if(getContains(myGameOverLayout)){
			myGameOverLayout.deal_Close();
		}
		byte[] sendData=new byte[4];
		CMD_Head.WriteToByte_Head_Cmd(sendData, 0, 101, 2);
		sendData=CMD_Head.WriteToByte_Head_Info(sendData, 4);
		myGameHallActivity.sendDataToServer(sendData,"--GameView_TorvaLix--AutoStart_deal->>");
		return 0;
	}
	
	/**托管出牌
	 * */
	public void TrusteeChuPai(){	
		// Auto-play for the local turn. When following, it plays only when the local hand and the
		// last play are both a single card; getCardXY_ByCardData returning -1, 0 or -2 means that
		// card cannot go, so it passes, as it does in every other follow case. When leading, it
		// plays the card at the end of the Receive_card array. Each play packet is 6 bytes:
		// header, count 1 and the card.
		myLog.i("bbb", "--GameView_TorvaLix--TrusteeChuPai托管出牌-->>");
		myLog.test("bbb", "--GameView_TorvaLix--TrusteeChuPai托管出牌--first-->>");
		if(!SelfChuPaiMust){
			if(myHold_Card_Self.Receive_card_size==1&&lastPassCardNum==1){
				myLog.i("bbb", "--GameView_TorvaLix--TrusteeChuPai--智能托管--最后一张牌->>");
				int[] select_card={myHold_Card_Self.Receive_card[myHold_Card_Self.Receive_card.length-1]};
				PointF[] CardTempPosition=new PointF[1];
				myHold_Card_Self.clearChuPaiDongHua();
				
				int select_num=myHold_Card_Self.getCardXY_ByCardData(select_card, CardTempPosition,null, 0, lastPassCardType,true);
				
				if(select_num==-1||select_num==0||select_num==-2){		
					BuChuPai_deal();
				}else{
					int select_num_=1;
					int[] selectData_=select_card;
					myGive_Card_Self.addSelfCardSprite(select_card,CardTempPosition);
					
					myHold_Card_Self.ChuPaiDongHua();
					
					myHold_Card_Self.canRefresh();
					myHold_Card_Self.drawRefreshSelf();
					myHead_Infor.RemoveTimerClock();
					myHead_Infor.RemoveCardsOperate_Sprite();
					
					MessageShowNum=0;ZhiHuiShowNum=0;
					/** 发送出牌数据*/
					byte[] senData=new byte[6];
					CMD_Head.WriteToByte_Head_Cmd(senData, 0, 100, 4);
					int Start=4;
					senData[Start++]=(byte) select_num_;
					for(int i=0;i<select_num_;i++){
						senData[i+Start]=(byte) selectData_[i];
					}
					senData=CMD_Head.WriteToByte_Head_Info(senData, senData.length);
					myGameHallActivity.sendDataToServer(senData,"--GameView_TorvaLix--ChuPai->>");
				}
			}else{
				BuChuPai_deal();
			}
		}else{
			if(myHold_Card_Self.Receive_card_size>=1){
				int[] select_card={myHold_Card_Self.Receive_card[myHold_Card_Self.Receive_card.length-1]};
				PointF[] CardTempPosition=new PointF[1];
				myHold_Card_Self.clearChuPaiDongHua();
				myHold_Card_Self.getCardXY_ByCardData(select_card, CardTempPosition,null, 0, lastPassCardType,true);
				
				int select_num=1;
				int[] selectData_=select_card;
				
				myGive_Card_Self.addSelfCardSprite(select_card,CardTempPosition);
				myHold_Card_Self.ChuPaiDongHua();
				myHold_Card_Self.canRefresh();
				myHold_Card_Self.drawRefreshSelf();
				myHead_Infor.RemoveTimerClock();
				myHead_Infor.RemoveCardsOperate_Sprite();
				/** 发送出牌数据*/
				byte[] senData=new byte[6];
				CMD_Head.WriteToByte_Head_Cmd(senData, 0, 100, 4);
				int Start=4;
				senData[Start++]=(byte) select_num;
				for(int i=0;i<select_num;i++){
					senData[i+Start]=(byte) selectData_[i];
				}
				senData=CMD_Head.WriteToByte_Head_Info(senData, senData.length);
				// This send passes an extra true flag, as BuChuPai_deal does; the manual play path
				// in ChuPai_deal_sendData does not.
				myGameHallActivity.sendDataToServer(senData,"--GameView_TorvaLix--TrusteeChuPai->>", Boolean.valueOf(true));
				
				//报警
				sendAlarm_deal(myHold_Card_Self.Receive_card_size);
				myLog.test("bbb", "--GameView_TorvaLix--TrusteeChuPai托管出牌--last-->>");
			}else{
				myLog.i("bbb", "--GameView_TorvaLix--TrusteeChuPai--非得我出--Receive_card_size<1->>");
			}
		}
	}
	
	/**不出处理
	 * @param null*/
	public void BuChuPai_deal(){
		myLog.i("bbb", "--GameView_TorvaLix--BuChuPai-->>");
		// Acts only during the local turn. Switching GameTimeNode to 100 at once means a second
		// tap, or a clock firing afterwards, is ignored. Raised cards are dropped by ChongXuan,
		// and a header-only 4-byte pass packet is sent.
		if(GameTimeNode != 2){
			myLog.i("bbb", "--GameView_TorvaLix--BuChuPai--GameTimeNode!=2->>"+GameTimeNode);
		}else{	
			String[] sound={"BuYao1","BuYao2","BuYao3","BuYao4","BuYao5"};
			int num=(int) (System.currentTimeMillis() % 4);
			playSoundPool(sound[num]);
			GameTimeNode=100;
			//UI start
			myHead_Infor.RemoveTimerClock();
			myHead_Infor.RemoveCardsOperate_Sprite();
			myGive_Card_Self.clearSelfCardSprite();
			myHead_Infor.addBuChu_Self();
			//UI end
			//start重选
			myHold_Card_Self.ChongXuan();
			//end 重选
			//发送数据显示处理开始
			MessageShowNum=0;ZhiHuiShowNum=0;
			byte[] senData=new byte[4];
			CMD_Head.WriteToByte_Head_Cmd(senData, 0, 100, 5);
			senData=CMD_Head.WriteToByte_Head_Info(senData, 4);
			//消息发送
			myGameHallActivity.sendDataToServer(senData,"--GameView_TorvaLix--BuChuPai->>", Boolean.valueOf(true));
		}
	}
	
	/**出牌处理
	 * @param null
	 * @return */
	public boolean ChuPai_deal_____bb(){
		// Same checks as ChuPai_deal, but the play packet and the low-card alarm go out at once
		// instead of through the 500 ms handler delay.
		myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal-->>");
		if(GameTimeNode != 2){
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--GameTimeNode!=2->>"+GameTimeNode);
			return false;
		}
		// 27 slots, the same count each side seat holds at the deal.
		int[] select_card=new int[27]; 
		PointF[] CardTempPosition=new PointF[27];
		int cbCardType[] = new int[1];
		int select_num=-2;
		if(SelfChuPaiMust){
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--不需要比较-->>");
			select_num=myHold_Card_Self.getUpCardsData(select_card, CardTempPosition,lastPassCard,lastPassCardNum,lastPassCardType,cbCardType,true);
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--需要比较-->>");
			select_num=myHold_Card_Self.getUpCardsData(select_card, CardTempPosition,lastPassCard,lastPassCardNum, lastPassCardType,cbCardType,false);
		}
		if(select_num==-1){
			String Text_Str="牌型错误";
			addCardTypeHint(Text_Str);
			return false;
		}else if(select_num==0){
			String Text_Str="没有选中牌";
			addCardTypeHint(Text_Str);
			return false;
		}else if(select_num==-2){
			String Text_Str="不能压制玩家牌型";
			addCardTypeHint(Text_Str);
			return false;
		}else{
			GameTimeNode=100;
			myHead_Infor.RemoveTimerClock();
			myHead_Infor.RemoveCardsOperate_Sprite();
			wHitCounts[0]=0;
			wDouble[0]=0;
			TimeOutNum = 0;
			int[] selectData_=new int[select_num];  
			PointF[] CardTempPosition_=new PointF[select_num];
			System.arraycopy(select_card,0,selectData_,0,select_num);  
			System.arraycopy(CardTempPosition,0,CardTempPosition_,0,select_num);
			myGive_Card_Self.addSelfCardSprite(selectData_,CardTempPosition_);
			//动画 start
			myHold_Card_Self.ChuPaiDongHua();
			//重绘 start
			myHold_Card_Self.canRefresh();
			myHold_Card_Self.drawRefreshSelf();
			//重绘 end
			//动画 end
			//发送数据显示处理开始
			MessageShowNum=0;ZhiHuiShowNum=0;
			byte[] senData=new byte[select_num+5];
			CMD_Head.WriteToByte_Head_Cmd(senData, 0, 100, 4);
			int Start=4;
			senData[Start++]=(byte) select_num;
			for(int i=0;i<select_num;i++){
				senData[i+Start]=(byte) selectData_[i];
			}
			senData=CMD_Head.WriteToByte_Head_Info(senData, senData.length);
			//消息发送
			myGameHallActivity.sendDataToServer(senData,"--GameView_TorvaLix--ChuPai->>");
			//报警
			sendAlarm_deal(myHold_Card_Self.Receive_card_size);
			return true;
		}
	}
	
	/**出牌处理
	 * @param null
	 * @return */
	public boolean ChuPai_deal(){
		// Plays the raised cards. On success it locks input (GameTimeNode 100), resets the
		// counters and starts the throw animation. The packet is posted through the handler with
		// code 3018 and sent 500 ms later by ChuPai_deal_sendData, which also checks the alarm. It
		// returns false with a hint when the selection is refused or it is not the local turn.
		myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal-->>");
		if(GameTimeNode != 2){
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--GameTimeNode!=2->>"+GameTimeNode);
			return false;
		}
		try{
			// Drops any queued message whose what is 3011, the arg1 code the handler routes to
			// deal_TimerClock. A clock expiry already queued under that what therefore cannot
			// auto-play after this tap.
			mHandler.removeMessages(3011);
		}catch (Exception e) {
			e.printStackTrace();
		}
		int[] select_card=new int[27]; 
		PointF[] CardTempPosition=new PointF[27];
		int cbCardType[] = new int[1];
		int select_num=-2;
		if(SelfChuPaiMust){
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--不需要比较-->>");
			select_num=myHold_Card_Self.getUpCardsData(select_card, CardTempPosition,lastPassCard,lastPassCardNum,lastPassCardType,cbCardType,true);
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--ChuPai_deal--需要比较-->>");
			select_num=myHold_Card_Self.getUpCardsData(select_card, CardTempPosition,lastPassCard,lastPassCardNum, lastPassCardType,cbCardType,false);
		}
		// getUpCardsData signals refusal through its return value: -1 bad combination, 0 nothing
		// raised, -2 does not beat the last play. A positive value is the number of raised cards
		// copied into select_card and CardTempPosition.
		if(select_num==-1){
			String Text_Str="牌型错误";
			addCardTypeHint(Text_Str);
			return false;
		}else if(select_num==0){
			String Text_Str="没有选中牌";
			addCardTypeHint(Text_Str);
			return false;
		}else if(select_num==-2){
			String Text_Str="不能压制玩家牌型";
			addCardTypeHint(Text_Str);
			return false;
		}else{
			GameTimeNode=100;
			myHead_Infor.RemoveTimerClock();
			myHead_Infor.RemoveCardsOperate_Sprite();
			wHitCounts[0]=0;
			wDouble[0]=0;
			TimeOutNum = 0;
			MessageShowNum=0;ZhiHuiShowNum=0;
			
			
			int[] selectData_=new int[select_num];  
			PointF[] CardTempPosition_=new PointF[select_num];
			System.arraycopy(select_card,0,selectData_,0,select_num);  
			System.arraycopy(CardTempPosition,0,CardTempPosition_,0,select_num);
			/** 发送出牌数据*/
			byte[] senData=new byte[select_num+5];
			// Packet length is select_num + 5: 4 header bytes, one count byte and one byte per
			// card, so three cards give 8 bytes.
			CMD_Head.WriteToByte_Head_Cmd(senData, 0, 100, 4);
			int Start=4;
			senData[Start++]=(byte) select_num;
			for(int i=0;i<select_num;i++){
				senData[i+Start]=(byte) selectData_[i];
			}
			senData=CMD_Head.WriteToByte_Head_Info(senData, senData.length);
			//动画 start
			myGive_Card_Self.addSelfCardSprite(selectData_,CardTempPosition_);
			myHold_Card_Self.ChuPaiDongHua();
			//重绘 start
			myHold_Card_Self.canRefresh();
			myHold_Card_Self.drawRefreshSelf();
			//重绘 end
			//动画 end
			
			//延时发送 start
			Message mess = new Message();    
			// what mirrors arg1 so that removeMessages(3018) in Recycle can cancel a pending send.
			mess.what = 3018; 
			mess.arg1 = 3018; 
			Bundle bundle=new Bundle();
			bundle.putByteArray("ChuPaiData", senData);
			mess.setData(bundle);
			sendMessageDelayed(mess, 500);
			//延时发送 end
			return true;
		}
	}
	
	/**出牌处理发送数据|延时处理
	 * @param mess*/
	public void  ChuPai_deal_sendData(Message mess){
		// The alarm check reads Receive_card_size when this delayed send runs, not when the play
		// was tapped.
		byte[] Redata= mess.getData().getByteArray("ChuPaiData");
		myGameHallActivity.sendDataToServer(Redata,"--GameView_TorvaLix--ChuPai->>");
		//报警
		sendAlarm_deal(myHold_Card_Self.Receive_card_size);
	}
	
	/**
	 * 报警
	 * @param number_*/
	public void sendAlarm_deal(int number_) {
		// Fires only when 1 or 2 cards are left, and only once per hand: AlertMark is reset when
		// the cards are dealt.
		if(number_<=2&&number_>0&&AlertMark==false){
			AlertMark = true;
			int number=number_;
			// Header at bytes 0-3, own chair as two bytes at 4-5 and the remaining count as two
			// bytes at 6-7.
			byte[] sendData_1=new byte[9];
			int start=0;
			
			CMD_Head.WriteToByte_Head_Cmd(sendData_1, start, 100, 10);
			start+=4;
			
			
			DataTobyte.write2byte(sendData_1, myHead_Infor.ChairId_Self, start);
			start+=2;
			
			DataTobyte.write2byte(sendData_1, number, start);
			start+=2;
			
			
			sendData_1=CMD_Head.WriteToByte_Head_Info(sendData_1, sendData_1.length);
			
			myGameHallActivity.sendDataToServer(sendData_1,"--GameView_TorvaLix--ChuPai_deal--报警->>");
		}
	}
	
	/**
	 * 托管操作
	 * @param */
	public void StateTrustee_deal(){
		// Turns auto-play on. If it is already the local turn (GameTimeNode 2), TrusteeDealEvent
		// plays at once; raised cards are dropped and the hand is marked as auto-played.
		myLog.i("bbb", "--GameView_TorvaLix--StateTrustee_deal命令声明托管-->>");
		myHead_Infor.addTrustee_Self();
		TrusteeDealEvent();
		ChongXuan();
		myHold_Card_Self.setSelfTrustee(true);
	}
	
	/**
	 * 取消托管
	 * @param*/
	public void CannelTrustee_deal(){
		// Also zeroes the timeout counter, so three newly counted timeouts are needed before
		// deal_TimerClock turns auto-play on again.
		myLog.i("bbb", "--GameView_TorvaLix--CannalTrustee_deal取消托管-->>");
		myHead_Infor.RemoveTrustee_Self();
		dealTrusteeEventNum(false);
		ChongXuan();
		myHold_Card_Self.setSelfTrustee(false);
	}
	
	/**
	 * 对话操作
	 * @param num
	 * 发送普通对话聊天 */
	public void Talk_deal(int num){
		myLog.i("bbb", "--GameView_TorvaLix--Talk_deal-->>");
		// Free chat: the code sent is num + 100, and deal_Talk on the receiving side subtracts 100
		// again. Negative num is ignored. MessageShowNum counts toward the two-per-round limit
		// checked in setMessage_Layer_show and is reset by each local play or pass.
		if(num>=0){
			if(getContains(myMessage_Layer))
				removeView(myMessage_Layer);
			if(getContains(myTouch_bg_layer))
				removeView(myTouch_bg_layer);
			MessageShowNum++;
			playSoundPool(Constant.TalkMessageSound[num%Constant.TalkMessageSound.length]);
			String mString=Constant.TalkMessage[num%Constant.TalkMessage.length];
			myHead_Infor.addTalk_Text_Self(mString);
			byte[] sendData_1=new byte[5];
			int start=0;
			CMD_Head.WriteToByte_Head_Cmd(sendData_1, start, 100, 8);
			start+=4;
			sendData_1[start++]=(byte) (num+100);
			sendData_1=CMD_Head.WriteToByte_Head_Info(sendData_1, sendData_1.length);
			deal_sendData(sendData_1, "--GameView_TorvaLix--SendMessage->>");
		}
	}
	
	/**
	 * 指挥操作
	 * @param Index
	 * @param Mark 
	 * 发送指挥聊天 */
	public void ZhiHui_deal(int Index,boolean Mark){
		// Command chat from a 1-based Index: Mark true sends Index + 30 and uses the double table,
		// false sends Index + 10 and the single table. Index 2 with Mark true sends 32, which
		// deal_Talk maps back to entry 1. Allowed only during a hand, under the two-per-round
		// ZhiHuiShowNum limit shared with SendCutMessage_deal.
		myLog.i("bbb", "--GameView_TorvaLix--ZhiHui_deal--num->>"+Index);
		myLog.i("bbb", "--GameView_TorvaLix--ZhiHui_deal--Mark->>"+Mark);
		if(GameStatus == 2){
			if(ZhiHuiShowNum>=2){
				String Text_Str="抱歉，每轮出牌您最多只能进行2次快捷聊天！";
				setSystemMessages(Text_Str);
			}else{
				if(Index>=1){
					if(getContains(myZhiHui_layer))
						removeView(myZhiHui_layer);
					if(getContains(myTouch_bg_layer))
						removeView(myTouch_bg_layer);
					ZhiHuiShowNum++;
					int ZhiHuiId=Index-1;
					int Card_Mark;
					if(Mark){
						Card_Mark = Index+30;
						playSoundPool(Constant.ZhiHuiDoubleSound[ZhiHuiId%Constant.ZhiHuiDoubleSound.length]);
						String mString_temp=Constant.ZhiHuiDoubleText[ZhiHuiId%Constant.ZhiHuiDoubleText.length];
						myHead_Infor.addTalk_Text_Self(mString_temp);
					}else{
						Card_Mark = Index+10;
						playSoundPool(Constant.ZhiHuiSingleSound[ZhiHuiId%Constant.ZhiHuiSingleSound.length]);
						String mString=Constant.ZhiHuiSingleText[ZhiHuiId%Constant.ZhiHuiSingleText.length];  
						myHead_Infor.addTalk_Text_Self(mString);
					}	
					byte[] sendData_1=new byte[5];
					int start=0;
					CMD_Head.WriteToByte_Head_Cmd(sendData_1, start, 100, 8);
					start+=4;
					sendData_1[start++]=(byte) Card_Mark;
					sendData_1=CMD_Head.WriteToByte_Head_Info(sendData_1, sendData_1.length);
					deal_sendData(sendData_1, "--GameView_TorvaLix--SendMessage->>");
				}  
			}
		}
	}
	
	/**
	 * 语音聊天操作
	 * @param num_
	 * 1 - 9 发送语音聊天 */
	public void SendCutMessage_deal(int num_){
		// Accepts 1 to 9. The table entry is num_ - 1 while the code sent stays num_, and
		// deal_Talk subtracts 1 again, so num_ 4 shows entry 3 and sends 4.
		myLog.i("bbb", "--GameView_TorvaLix--SendMessage_deal--GameStatus->>"+GameStatus);
		if(GameStatus == 2){
			if(ZhiHuiShowNum>=2){
				String Text_Str="抱歉，每轮出牌您最多只能进行2次语音聊天！";
				setSystemMessages(Text_Str);
			}else{
				int num=num_-1;
				if(num>=0&&num<=8){
					ZhiHuiShowNum++;
					playSoundPool(Constant.CutTalkSound[num%Constant.CutTalkSound.length]);
					String mString=Constant.CutTalkMessage[num%Constant.CutTalkMessage.length];
					myHead_Infor.addTalk_Text_Self(mString);
					num=num+1;
					byte[] sendData_1=new byte[5];
					int start=0;
					CMD_Head.WriteToByte_Head_Cmd(sendData_1, start, 100, 8);
					start+=4;
					sendData_1[start++]=(byte) num;
					sendData_1=CMD_Head.WriteToByte_Head_Info(sendData_1, sendData_1.length);
					deal_sendData(sendData_1, "--GameView_TorvaLix--SendMessage->>");
				}
			}
		}
	}
	
	/**
	 * SUB_GR_MB_USER_InforMation道具消息|530
	 * @param 
	 */
	public void deal_SUB_GR_MB_USER_InforMation() {
		// Refreshes the local gift inventory and the open gift panel after the server reports a
		// change.
		myLog.i("bbb", "--GameView_TorvaLix--530用户信息--更新道具351-->>");
		if(GameHallActivity.myCommodity!=null)
			GameHallActivity.myCommodity.setSelfGift();
		if(myGameGift_Bg_Relative!=null)
			myGameGift_Bg_Relative.refresh_GiftData();
	}
	
	/**
	 * SUB_GF_MB_GAME_GIFT_MSG道具消息|107
	 * @param Command_Data
	 */
	public void deal_SUB_GF_MB_GAME_GIFT_MSG(byte[] Command_Data) {
		// Every gift message is shown as text, but only those the local user sent or received are
		// queued and animated. The gift layer later reports back through deal_MainGiftPlayOver.
		myLog.i("bbb", "--GameView_TorvaLix--107道具消息--道具请求成功消息557-->>");
		CMD_GR_MB_GAME_GIFT_MSG myGIFT_MSG=new CMD_GR_MB_GAME_GIFT_MSG(Command_Data, 8);
		setSystemMessages(myGIFT_MSG.szChatMessage);
		myLog.i("zddz", "--GameView_TorvaLix--107道具消息--道具请求成功消息557--myGIFT_MSG.dwSendUserID->>"+myGIFT_MSG.dwSendUserID);
		myLog.i("zddz", "--GameView_TorvaLix--107道具消息--道具请求成功消息557--myGIFT_MSG.dwRevcUserID->>"+myGIFT_MSG.dwRevcUserID);
		myLog.i("zddz", "--GameView_TorvaLix--107道具消息--道具请求成功消息557--UserInformation.userID->>"+UserInformation.userID);
		if(myGIFT_MSG.dwSendUserID==UserInformation.userID ||  myGIFT_MSG.dwRevcUserID==UserInformation.userID){
			mGiftAnimaList.add(myGIFT_MSG);
			int gift_bmp_id=myGIFT_MSG.gift_bmp_id;
			if(myMLayer_gift_anima!=null)
				myMLayer_gift_anima.deal_MainGiftUse_int(gift_bmp_id);
		}
	}
	
	/**
	 * deal_MainGiftPlayOver道具消息|动画播放完毕
	 * @param gift_bmp_id*/
	public void deal_MainGiftPlayOver(int gift_bmp_id){
		// Plays the gift at the head of mGiftAnimaList, or stops and clears the gift layer when
		// the list is empty.
		myLog.i("bbb", "--GameView_TorvaLix--107道具消息--动画比方完毕557-->>");
		if(mGiftAnimaList.size()<=0){
			if(myMLayer_gift_anima!=null){
				myMLayer_gift_anima.AnimaPlaying=false;
				myMLayer_gift_anima.clearAllAnima();
			}
		}else{
			int gift_bmp_id2=mGiftAnimaList.get(0).gift_bmp_id;
			if(myMLayer_gift_anima!=null)
				myMLayer_gift_anima.deal_MainGiftUse_int(gift_bmp_id2);
		}
	}
	
	/**
	 * 发送使用礼品
	 * @param sendData
	 */
	public void deal_DaoJuUse(byte[] sendData) {
		myGameHallActivity.sendDataToServer(sendData,"--GameView_TorvaLix--发送使用礼品->>");
	}
	
	/**发送数据
	 * @param sendData
	 * @param mString*/
	public void deal_sendData(byte[] sendData,String mString) {
		myGameHallActivity.sendDataToServer(sendData,mString);
	}
	
	/**点击背景重选
	 * @param null*/
	public void  deal_BgTouch(){
		ChongXuan();
	}
	
	/**
	 * 重选
	 * @param null
	 * */
	public void ChongXuan(){
		myHold_Card_Self.ChongXuan();
		myHead_Infor.setChongXuan_ChuPai_state(false);
	}
	
	public void set_ChongXuan_ChuPai_State(Boolean mBoolean) {
		if(mBoolean){
			myHead_Infor.setChongXuan_ChuPai_state(true);
		}else{
			myHead_Infor.setChongXuan_ChuPai_state(false);
		}
	}
	
	/**排序权
	 * @param null*/
	public void SortCards(){
		// Toggles the sort mode between 1 and 2, reading the stored value and committing the new
		// one. If preferences fail, the finally block still flips the in-memory mode, so the hand
		// is always re-sorted the other way. Stored 1 becomes stored 2 with mode 2; if getInt
		// throws while the mode is 1, the mode becomes 2 without being stored.
		int last_mark=SortCardsMark;
		try {
			int num=sharedPreferences.getInt(GameSortCardsMark, 1);
			if(num==1){
				sharedPreferences.edit().putInt(GameSortCardsMark, 2).commit();
				SortCardsMark=2;
			}else{
				sharedPreferences.edit().putInt(GameSortCardsMark, 1).commit();
				SortCardsMark=1;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(SortCardsMark==last_mark){
				if(SortCardsMark==1){
					SortCardsMark=2;
				}else{
					SortCardsMark=1;
				}
			}
			myHold_Card_Self.SortCards(SortCardsMark);
			myHold_Card_Partner.SortCards(SortCardsMark);
		}
		myLog.i("zddzz", "--GameView_TorvaLix--SortCards--currentTimeMillis-->>"+System.currentTimeMillis());
		myLog.i("zddzz", "--GameView_TorvaLix--SortCards--SortCardsMark-->>"+SortCardsMark);
	}
	
	/**搜索处理 chongxuan*/
	public void  TiShiChuPai(){
		// Hint. When leading, cards are raised through TiShiChuPai_lastOne. When following, a
		// sorted copy of the hand is searched for a play that beats the last one, and if none
		// exists the hint passes for the player via BuChuPai_deal. The live wHitCounts and wDouble
		// arrays go to the search, and lastPassCard is sorted in place.
		myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--按钮处理->>");
		if(myHold_Card_Self.Receive_card_size<=0){
			myLog.i("bbb", "--GameView_TorvaLix--TiShiChuPai--mySelf_Player_Hold_Card.Receive_card_size<=0->>");
			return;
		}else if(SelfChuPaiMust){
			myHold_Card_Self.TiShiChuPai_lastOne();
			set_ChongXuan_ChuPai_State(true);
			return;
		}else{
			int[] CardNow=new int[myHold_Card_Self.Receive_card_size];  
			System.arraycopy(myHold_Card_Self.Receive_card,0,CardNow,0,CardNow.length);  
			int[] CardSelf=new int[myHold_Card_Self.Receive_card_size];  
			System.arraycopy(myHold_Card_Self.Receive_card,0,CardSelf,0,CardSelf.length);
			
			myGameLogic.SortCardList(CardSelf, CardSelf.length, 0);
			myGameLogic.SortCardList(lastPassCard, lastPassCardNum, 0);
			GameLogic.tagOutCardResult OutCardResult=myGameLogic.GETtagOutCardResult();
			myGameLogic.SearchOutCard(CardSelf,CardSelf.length,lastPassCard,lastPassCardNum,lastPassCardType,OutCardResult,wHitCounts,wDouble,true);
			
			if(OutCardResult.cbCardCount<=0){
				BuChuPai_deal();
			}else{
				int[] Data = new int[OutCardResult.cbCardCount];
				System.arraycopy(OutCardResult.cbResultCard,0,Data,0,OutCardResult.cbCardCount);  
				myGameLogic.SortCardList(Data, Data.length, 0);
				Boolean lastCardTypeMark=(lastPassCardType==4||lastPassCardType==6)?true:false;
				int cbCardType=myGameLogic.GetCardType(Data, Data.length,lastCardTypeMark);
				myHold_Card_Self.TiShiChuPai(OutCardResult.cbResultCard,OutCardResult.cbCardCount,cbCardType);
				set_ChongXuan_ChuPai_State(true);
			}
		}
	}
	
	/**是否有可以出的牌
	 * @param null*/
	public Boolean getTiShiText_ChuPai(){
		// Runs the same search as TiShiChuPai, but passes fresh one-element copies of the
		// counters, so asking whether a play exists leaves wHitCounts and wDouble unchanged. When
		// leading it reports true as long as cards remain.
		if(myHold_Card_Self.Receive_card_size<=0){
			return false;
		}else if(SelfChuPaiMust){
			return true;
		}else{
			int[] CardSelf=new int[myHold_Card_Self.Receive_card_size];  
			System.arraycopy(myHold_Card_Self.Receive_card,0,CardSelf,0,CardSelf.length);
			myGameLogic.SortCardList(CardSelf, CardSelf.length, 0);
			myGameLogic.SortCardList(lastPassCard, lastPassCardNum, 0);
			GameLogic.tagOutCardResult OutCardResult=myGameLogic.GETtagOutCardResult();
			
			int wHitCounts_temp=wHitCounts[0];
			int wDouble_temp=wDouble[0];
			
			int[] wHitCounts_2={wHitCounts_temp};
			int[] wDouble_2={wDouble_temp};
			
			myGameLogic.SearchOutCard(CardSelf,CardSelf.length,lastPassCard,
					lastPassCardNum,lastPassCardType,OutCardResult,wHitCounts_2,
					wDouble_2,true);
			if(OutCardResult.cbCardCount<=0){
				return false;
			}else{
				return true;
			}
		}
	}
	
	public void addLeaveReadyChange_Sprite_Top(){
		myHead_Infor.addLeaveReadyChange_Sprite();
	}
	
	public void addLeaveReadyChange_Sprite_Bottom(){
		myHead_Infor.addLeaveReadyChange_Sprite_Bottom();
	}
	
	/**游戏结束关闭*/
	public void deal_OverClose(){
		// Re-adds the leave/ready/change buttons and repositions the clock, each only if present,
		// clears the end-of-hand animation, then closes the result panel.
		if(myHead_Infor.getLeaveReadyChange_Sprite_Is_In()){
			myHead_Infor.addLeaveReadyChange_Sprite();
		}
		if(myHead_Infor.getTimerClock_Is_In()){
			myHead_Infor.setTimerClock_XY_Centre_Bottom();
		}
		
		myAnima_Layer.clearZhenAnima();
		
		myGameOverLayout.deal_Close();
	}
	
	/**托管事件处理 */
	public void TrusteeDealEvent(){
		// Acts only at node 2: it plays through TrusteeChuPai and then sets node 100 so the turn
		// is not taken twice. Nodes 1, 3 and 100 do nothing.
		myLog.i("bbb", "--GameView_TorvaLix--TrusteeDealEven->>");
		if(GameTimeNode==1){
			
		}else if(GameTimeNode==2){
			TrusteeChuPai();
			GameTimeNode =100;
		}else if(GameTimeNode==3){
			
		}else if(GameTimeNode==100){
			myLog.i("bbb", "--GameView_TorvaLix--TrusteeDealEvent--等待事件操作过程->>");
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--TrusteeDealEvent--事件点不对->>");
		}
	}
	
	/**事件处理 */
	public void TimerDealEvent(int mainCmd){
		// mainCmd 1 sends the player back to the previous screen only while waiting to get ready
		// (node 1 or 3). mainCmd 2 auto-plays the current turn whatever the node.
		myLog.i("bbb", "--GameView_TorvaLix--TrusteeDealEven->>");
		if(mainCmd==1){
			if(GameTimeNode==1||GameTimeNode==3){
				GameTimeNode =100;
				deal_TimerClock_leave("由于您长时间没有准备，已被请离该桌！");
			}
		}else if(mainCmd==2){
			TrusteeChuPai();
			GameTimeNode =100;
		}else if(mainCmd==100){
			myLog.i("bbb", "--GameView_TorvaLix--TimerDealEvent--等待事件操作过程->>");
		}else{
			myLog.i("bbb", "--GameView_TorvaLix--TimerDealEvent--事件点不对->>");
		}
	}
	
	/**
	 * Reached from handler code 3011 with the clock code in arg2. Code 3 auto-plays once and
	 * counts a timeout; once the count reaches 3, auto-play is switched on unless it already is.
	 * Code 4 counts and then applies the ready-timeout rule. Starting from 0, the third counted
	 * timeout is the one that calls StateTrustee_deal.
	 */
	public void deal_TimerClock(int mainCmd){
		myLog.e("zddz", "--GameView_TorvaLix--deal_TimerClock--first--num-->>"+mainCmd);
		myLog.test("zddz", "--GameView_TorvaLix--deal_TimerClock--first--num-->>"+mainCmd);
		switch (mainCmd) {
		case 3:
			TimerDealEvent(2);
			dealTrusteeEventNum(true);
			if(TrusteeEventNum>=3){
				if(!myHead_Infor.getTrustee_Self())
					StateTrustee_deal();
				else
					return;
			}
			break;
		case 4:
			dealTrusteeEventNum(true);
			TimerDealEvent(1);
			break;
		}
		myLog.test("zddz", "--GameView_TorvaLix--deal_TimerClock--last--num-->>"+mainCmd);
	}
	
	/**
	 * Static and capped at 3, so it outlives the view; the constructor and CannelTrustee_deal
	 * reset it to 0.
	 */
	private static int TrusteeEventNum = 0;
	public void  dealTrusteeEventNum(boolean mark) {
		if(mark){
			if(TrusteeEventNum<3)
				TrusteeEventNum++;
		}else{
			TrusteeEventNum=0;
		}
	}

	
	/**
	 * 离开游戏界面,返回上一界面
	 * @param string
	 */
	public void deal_TimerClock_leave(String string) {
		// Hands control back to the activity with the screen recorded in Last_View_mark and an
		// optional message; the leave dialog passes null.
		if(myGameHallActivity!=null){
			myGameHallActivity.deal_GameView_To_LastView(Last_View_mark, string);
			myLog.e("zddz", "--GameView_TorvaLix--deal_TimerClock_leave--last-->>");
		}
	}
	
	public void setTimerClockLeaveHint() {
		MToast.makeText(getContext(), "倒计时结束后不准备将会离开座位。", 11111, 1).show();
	}
	
	public void setSystemMessages(String Text_Str) {
		if(myGive_Card_Self!=null)
			myGive_Card_Self.setSystemMessages(Text_Str);
	}

	public void addCardTypeHint(String string) {
		if(myHead_Infor!=null)
			myHead_Infor.addCardTypeHint(string);
	}
	
	/**
	 * Acts as a toggle: a call while the panel is showing closes it. The panel is placed at the
	 * animation layer's index. setUserInfor_Layer reports whether it was shown, and only then is
	 * the touch catcher put under it so an outside tap closes both.
	 */
	public void addUserInfor_Layer(int mark,long UserId) {
		myLog.i("zddz", "--GameView_TorvaLix--addUserInfor_Layer--mark-->>"+mark);
		myLog.i("zddz", "--GameView_TorvaLix--addUserInfor_Layer--UserId-->>"+UserId);
		if(getContains(myUserInfor_Layer))
			removeView(myUserInfor_Layer);
		else{
			int index=indexOfChild(myAnima_Layer);
			boolean mboolean=false;
			if(index!=-1){
				mboolean=myUserInfor_Layer.setUserInfor_Layer(this,UserId,mark,index);
			}
			if(mboolean){
				int index_bb=indexOfChild(myUserInfor_Layer);
				if(index_bb!=-1){
					myTouch_bg_layer.setOnTouchUpListener(new Touch_bg_layer.OnTouchUpListener() {
						@Override
						public void OnTouchUp() {
							if(getContains(myUserInfor_Layer))
								removeView(myUserInfor_Layer);
							if(getContains(myTouch_bg_layer))
								removeView(myTouch_bg_layer);
						}
					});
					addView(myTouch_bg_layer,index_bb);
				}
			}
		}
	}
	
	public void deal_GiveGift(UserInfor RecieveGiftUserInfor){
		if(getContains(myUserInfor_Layer))
			removeView(myUserInfor_Layer);
		if(getContains(myTouch_bg_layer))
			removeView(myTouch_bg_layer);
		// With an empty gift list, a one-button dialog with a do-nothing OK is shown. Otherwise
		// the gift panel opens below the animation layer, with the touch catcher under it and its
		// listener cleared.
		if(CMD_GR_MB_Commodity.myGiftList.size()<=0){
			myDialog_layer.clearListener();
			String text_Str="很抱歉，您还没有物品，请游戏结束后到商城中购买。";
			myDialog_layer.setHintText(text_Str);
			
			myDialog_layer.setOnOnlySureListener(new Dialog_layer.OnOnlySureListener() {
				@Override
				public void onOnlySure() {
					
				}
			});
			
			int index_bb=indexOfChild(myAnima_Layer);
			if(index_bb!=-1)
				myDialog_layer.setDialog_layer_show(this,false,index_bb);
			
		}else{
			int index_aa=indexOfChild(myAnima_Layer);
			if(index_aa!=-1)
				myGameGift_Bg_Relative.addSelfView(RecieveGiftUserInfor,this,index_aa);
			
			int index=indexOfChild(myGameGift_Bg_Relative);
			if(index!=-1){
				myTouch_bg_layer.setOnTouchUpListener(null);
				addView(myTouch_bg_layer,index);
			}
		}
	}
	
	public void removeGameGift() {
		if(getContains(myGameGift_Bg_Relative))
			removeView(myGameGift_Bg_Relative);
		if(getContains(myTouch_bg_layer))
			removeView(myTouch_bg_layer);
	}
	
	public void deal_TiRen(UserInfor myUserInfor){
		if(getContains(myUserInfor_Layer))
			removeView(myUserInfor_Layer);
		if(getContains(myTouch_bg_layer))
			removeView(myTouch_bg_layer);
		// Kicking is refused during a hand, when the local member order is below 2, and when the
		// target's order is equal or higher; each refusal shows a one-button dialog. Only the last
		// case asks for confirmation, and the kill packet is sent from its OK handler.
		if(GameStatus == 2){
			myDialog_layer.clearListener();
			String text_Str="游戏已开始，无法执行此操作";
			myDialog_layer.setHintText(text_Str);
			
			myDialog_layer.setOnOnlySureListener(new Dialog_layer.OnOnlySureListener() {
				@Override
				public void onOnlySure() {
					
				}
			});
			
			int index=indexOfChild(myAnima_Layer);
			if(index!=-1)
				myDialog_layer.setDialog_layer_show(this,false,index);
		}else{
			myLog.i("zddz", "--GameView_TorvaLix--deal_TiRen--UserInformation.MemberOrder-->>"+UserInformation.MemberOrder);
			myLog.i("zddz", "--GameView_TorvaLix--deal_TiRen--myUserInfor.MemberOrder-->>"+myUserInfor.MemberOrder);
			if(UserInformation.MemberOrder<2){
				myDialog_layer.clearListener();
				String text_Str="紫钻以上会员才享有踢人特权";
				myDialog_layer.setHintText(text_Str);
				
				myDialog_layer.setOnOnlySureListener(new Dialog_layer.OnOnlySureListener() {
					@Override
					public void onOnlySure() {
						
					}
				});
				
				int index=indexOfChild(myAnima_Layer);
				if(index!=-1)
					myDialog_layer.setDialog_layer_show(this,false,index);
			}else if(UserInformation.MemberOrder<=myUserInfor.MemberOrder){
				myDialog_layer.clearListener();
				String text_Str="踢不动，对方的会员等级和您相等或更高";
				myDialog_layer.setHintText(text_Str);
				
				myDialog_layer.setOnOnlySureListener(new Dialog_layer.OnOnlySureListener() {
					@Override
					public void onOnlySure() {
						
					}
				});
				
				int index=indexOfChild(myAnima_Layer);
				if(index!=-1)
					myDialog_layer.setDialog_layer_show(this,false,index);
			}else{
				myDialog_layer.clearListener();
				String text_Str="您是否决定将玩家"+myUserInfor.NickName+"踢出该桌";
				myDialog_layer.setHintText(text_Str);
				
				myDialog_layer.setOnCannelListener(new Dialog_layer.OnCannelListener() {
					@Override
					public void onCannel() {
						
					}
				});
				
				myDialog_layer.setOnSureListener(new Dialog_layer.OnSureListener() {
					@Override
					public void onSure() {
						CMD_GF_MB_KillUser myKillUser=new CMD_GF_MB_KillUser();
						byte[] data=myKillUser.getSendData(myUserInfor.userID, myUserInfor.ChairID);
						deal_sendData(data, "--GameView_TorvaLix--deal_TiRen->>");
					}
				});
				
				int index=indexOfChild(myAnima_Layer);
				if(index!=-1)
					myDialog_layer.setDialog_layer_show(this,true,index);
			}
		}
	}
	
	public void setMessage_Layer_show() {
		myLog.i("zddz", "--GameView_TorvaLix--setMessage_Layer_show--GameStatus->>"+GameStatus);
		// The chat panel opens only during a hand and while fewer than two messages were sent this
		// round. Removing both views first means the touch catcher is re-inserted directly under
		// the newly placed panel.
		if(GameStatus == 2){
			if(MessageShowNum>=2){
				String Text_Str="抱歉，每轮出牌您最多只能进行2次聊天！！！";
				setSystemMessages(Text_Str);
			}else{
				if(getContains(myMessage_Layer))
					removeView(myMessage_Layer);
				if(getContains(myTouch_bg_layer))
					removeView(myTouch_bg_layer);
				if(!getContains(myMessage_Layer)){
					int index=indexOfChild(myAnima_Layer);
					if(index!=-1)
						addView(myMessage_Layer,index);
				}
				int index_bb=indexOfChild(myMessage_Layer);
				if(index_bb!=-1){
					myTouch_bg_layer.setOnTouchUpListener(new Touch_bg_layer.OnTouchUpListener() {
						@Override
						public void OnTouchUp() {
							if(getContains(myMessage_Layer))
								removeView(myMessage_Layer);
							if(getContains(myTouch_bg_layer))
								removeView(myTouch_bg_layer);
						}
					});
					addView(myTouch_bg_layer,index_bb);
				}
			}
		}
	}
	 
	/**
	 * Unlike chat, settings open in any game state; removing first puts the panel back under the
	 * animation layer with the catcher beneath it.
	 */
	public void setSetting_Layer_show() {
		myLog.i("zddz", "--GameView_TorvaLix--setSetting_Layer_show-->>");
		if(getContains(mySetting_Layer))
			removeView(mySetting_Layer);
		if(getContains(myTouch_bg_layer))
			removeView(myTouch_bg_layer);
		
		if(!getContains(mySetting_Layer)){
			int index=indexOfChild(myAnima_Layer);
			if(index!=-1)
			addView(mySetting_Layer,index);
		}
		
		int index_bb=indexOfChild(mySetting_Layer);
		if(index_bb!=-1){
			myTouch_bg_layer.setOnTouchUpListener(new Touch_bg_layer.OnTouchUpListener() {
				@Override
				public void OnTouchUp() {
					if(getContains(mySetting_Layer))
						removeView(mySetting_Layer);
					if(getContains(myTouch_bg_layer))
						removeView(myTouch_bg_layer);
				}
			});
			addView(myTouch_bg_layer,index_bb);
		}
	}
	
	/**
	 * Shares ZhiHuiShowNum with the command and voice senders, so two sends of either kind keep
	 * this panel closed for the rest of the round.
	 */
	public void setZhiHui_layer_show() {
		myLog.i("zddz", "--GameView_TorvaLix--setZhiHui_layer_show--GameStatus->>"+GameStatus);
		if(GameStatus == 2){
			if(ZhiHuiShowNum>=2){
				String Text_Str="抱歉，每轮出牌您最多只能进行2次语音聊天。";
				setSystemMessages(Text_Str);
			}else{
				if(getContains(myZhiHui_layer))
					removeView(myZhiHui_layer);
				if(getContains(myTouch_bg_layer))
					removeView(myTouch_bg_layer);
				
				if(!getContains(myZhiHui_layer)){
					int index=indexOfChild(myAnima_Layer);
					if(index!=-1)
					addView(myZhiHui_layer,index);
				}	
				
				int index_bb=indexOfChild(myZhiHui_layer);
				if(index_bb!=-1){
					myTouch_bg_layer.setOnTouchUpListener(new Touch_bg_layer.OnTouchUpListener() {
						@Override
						public void OnTouchUp() {
							if(getContains(myZhiHui_layer))
								removeView(myZhiHui_layer);
							if(getContains(myTouch_bg_layer))
								removeView(myTouch_bg_layer);
						}
					});
					addView(myTouch_bg_layer,index_bb);
				}
			}
		}
	}
	
	/**
	 * Back key. If the leave dialog is open, it closes that. Otherwise it removes the touch
	 * catcher and the first open popup in a fixed order. With no popup open, it asks myHead_Infor
	 * to retract its slide-out sprite and shows the leave dialog only when that returns false.
	 */
	public void deal_KeyEvent(){
		if(getContains(myLeave_layer))
			removeView(myLeave_layer);
		else{
			if(getContains(myTouch_bg_layer))
				removeView(myTouch_bg_layer);
			if(getContains(myZhiHui_layer))
				removeView(myZhiHui_layer);
			else if(getContains(myMessage_Layer))
				removeView(myMessage_Layer);
			else if(getContains(mySetting_Layer))
				removeView(mySetting_Layer);
			else if(getContains(myUserInfor_Layer))
				removeView(myUserInfor_Layer);
			else if(getContains(myGameGift_Bg_Relative))
				removeView(myGameGift_Bg_Relative);
			else if(getContains(myDialog_layer))
				removeView(myDialog_layer);
			else{
				if(!myHead_Infor.deal_InOutSprite_To_in_only())
					deal_leave();
			}	
		}
	}
	
	/**
	 * Toggles the leave dialog. Its text depends on whether a hand is running and, during a hand,
	 * on the room's fee bit. It is placed one index above the gift animation layer, so it draws
	 * over every layer added in addContent.
	 */
	public void deal_leave(){
		if(getContains(myLeave_layer))
			removeView(myLeave_layer);
		else{	
			String text_Str="";
			myLeave_layer.clearListener();
			if(GameStatus == 2){
				if((GameHallActivity.myRoomInfo.GameKind&1)!=0){
					text_Str="强退很不划算，会增加逃跑率并且扣除一定数量的酷豆，您确定要强退么？";
				}else{
					text_Str="强退很不划算，会增加逃跑率，您确定要强退么？";
				}
			}else{
				text_Str="您确定要离开游戏吗？";
			}
			myLeave_layer.setHintText(text_Str);
			
			myLeave_layer.setOnCannelListener(new Dialog_layer.OnCannelListener() {
				@Override
				public void onCannel() {
					
				}
			});
			myLeave_layer.setOnSureListener(new Dialog_layer.OnSureListener() {
				@Override
				public void onSure() {
					deal_TimerClock_leave(null);
				}
			});
			
			int index=indexOfChild(myMLayer_gift_anima);
			if(index!=-1)
				myLeave_layer.setDialog_layer_show(this,true,index+1);
			
		}
	}
	
	public void setleaveText(String text) {
		if(getContains(myLeave_layer)){
			myLeave_layer.setHintText(text);
		}else{
			myLeave_layer.setHintText(text);
		}
	}
	
	/**暂停所有动画*/
	public void pauseAllAnima(){
		if(myMLayer_gift_anima!=null)
			myMLayer_gift_anima.pauseGiftAnima();
		if(myAnima_Layer!=null)
			myAnima_Layer.pauseAnima();
		if(myBg_Operate_layer!=null)
			myBg_Operate_layer.reStartAnimat();
	}
	
	/**清除所有动画*/
	public void clearAllAnima(){
		// Stops the gift layer and drops every queued gift message.
		if(myMLayer_gift_anima!=null){
			myMLayer_gift_anima.AnimaPlaying=false;
			myMLayer_gift_anima.clearAllAnima();
		}
		mGiftAnimaList.clear();
	}
	
	public void ShowMessage_Centre(String messageContent) { 
		setSystemMessages(messageContent);
	}

	public void setRestart() {
	}

	
	public void initPopupWindow() {
		
	}
	
	public void Recycle() {
		myLog.e("Memory", "--GameView_TorvaLix--Recycle--first-->>");
		// Tears the view down for good. Queued handler work is cancelled before any layer is
		// released, so no posted message runs against a layer about to be nulled; then every layer
		// and bitmap this view owns is recycled and the references dropped. Only the null-checking
		// wrappers and handler cases cope with this state, so no other method here should run
		// afterwards.
		System.gc();
		ImageAdaptive.getMemoryInfo22();
		//添加handler处理
		if(mHandler!=null){
			mHandler.removeMessages(3011);
			mHandler.removeMessages(3001);
			mHandler.removeMessages(3002);
			mHandler.removeMessages(3003);
			mHandler.removeMessages(3004);
			mHandler.removeMessages(3005);
			mHandler.removeMessages(3006);
			mHandler.removeMessages(3007);
			mHandler.removeMessages(3008);
			mHandler.removeMessages(3009);
			mHandler.removeMessages(3010);
			mHandler.removeMessages(3012);
			mHandler.removeMessages(3013);
			mHandler.removeMessages(3014);
			mHandler.removeMessages(3015);
			mHandler.removeMessages(3016);
			mHandler.removeMessages(3017);
			mHandler.removeMessages(3018);
		}
		if(myMLayer_gift_anima!=null){
			myMLayer_gift_anima.AnimaPlaying=false;
			myMLayer_gift_anima.clearAllAnima();
			myMLayer_gift_anima=null;
		}
		if(myLeave_layer != null) {
			myLeave_layer.Recycle();
			myLeave_layer = null;
		}
		if(myAnima_Layer != null) {
			myAnima_Layer.Recycle();
			myAnima_Layer = null;
		}
		if(myDialog_layer != null) {
			myDialog_layer.Recycle();
			myDialog_layer = null;
		}
		if(myGameGift_Bg_Relative != null) {
			myGameGift_Bg_Relative.Recycle();
			myGameGift_Bg_Relative = null;
		}
		if(myUserInfor_Layer != null) {
			myUserInfor_Layer.Recycle();
			myUserInfor_Layer = null;
		}
		if(mySetting_Layer != null) {
			mySetting_Layer.Recycle();
			mySetting_Layer = null;
		}
		if(myMessage_Layer != null) {
			myMessage_Layer.Recycle();
			myMessage_Layer = null;
		}
		if(myZhiHui_layer != null) {
			myZhiHui_layer.Recycle();
			myZhiHui_layer = null;
		}
		if(myTouch_bg_layer != null) {
			myTouch_bg_layer.Recycle();
			myTouch_bg_layer = null;
		}
		if(myHead_Infor != null) {
			myHead_Infor.Recycle();
			myHead_Infor = null;
		}
		if(myGameOverLayout != null) {
			myGameOverLayout.Recycle();
			myGameOverLayout = null;
		}
		if(myGive_Card_Self != null) {
			myGive_Card_Self.Recycle();
			myGive_Card_Self = null;
		}
		if(myHold_Card_Self != null) {
			myHold_Card_Self.Recycle();
			myHold_Card_Self = null;
		}
		if(myHold_Card_Partner != null) {
			myHold_Card_Partner.Recycle();
			myHold_Card_Partner = null;
		}
		if(myBg_Operate_layer != null) {
			myBg_Operate_layer.Recycle();
			myBg_Operate_layer = null;
		}
		if(mGiftAnimaList != null) {
			mGiftAnimaList.clear();
			mGiftAnimaList = null;
		}
		if(mGiftAnimaList_22 != null) {
			mGiftAnimaList_22.clear();
			mGiftAnimaList_22 = null;
		}
		if(closeBmp1 != null && !closeBmp1.isRecycled()) {
			closeBmp1.recycle();//关闭按钮
			closeBmp1 = null;
		}
		if(closeBmp2 != null && !closeBmp2.isRecycled()) {
			closeBmp2.recycle();//关闭按钮
			closeBmp2 = null;
		}
		if(OffLine_word != null && !OffLine_word.isRecycled()) {
			OffLine_word.recycle();//掉线状态图
			OffLine_word = null;
		}
		if(Trustee_word != null && !Trustee_word.isRecycled()) {
			Trustee_word.recycle();//托管状态图
			Trustee_word = null;
		}
		if(Card_front != null && !Card_front.isRecycled()) {
			Card_front.recycle();//牌
			Card_front = null;
		}
		if(CardBack_only != null && !CardBack_only.isRecycled()) {
			CardBack_only.recycle();//牌背
			CardBack_only = null;
		}
		if(CardBitmap != null) {
			// Card faces are recycled one by one before the map is cleared, since clearing alone
			// would leave their pixel memory to the garbage collector.
			for (Bitmap cardBmp : CardBitmap.values()) {
				if(cardBmp != null &&!cardBmp.isRecycled()) {
					cardBmp.recycle();//牌组
				}
			}
			CardBitmap.clear();//卡牌组
			CardBitmap = null;
		}
		if(MessageListDrawableDivider != null) {
			MessageListDrawableDivider.setCallback(null);
			// The divider is cast to BitmapDrawable to reach its bitmap, which requires
			// adaptiveDrawable_Matrix_prefer to have returned one.
			Bitmap mBitmap=((BitmapDrawable) MessageListDrawableDivider).getBitmap();
			if(mBitmap != null &&!mBitmap.isRecycled())
				mBitmap.recycle();
			MessageListDrawableDivider = null;
		}
		if(Over_bmp != null && !Over_bmp.isRecycled()) {
			Over_bmp.recycle();//结束底板
			Over_bmp = null;
		}
		Over_bg_dr = null;
		
		if(MessageList_bmp != null && !MessageList_bmp.isRecycled()) {
			MessageList_bmp.recycle();//消息列表底板
			MessageList_bmp = null;
		}

		MessageList_bg_dr = null;
		
		if(SystemMessages_bmp != null && !SystemMessages_bmp.isRecycled()) {
			SystemMessages_bmp.recycle();//系统消息底板
			SystemMessages_bmp = null;
		}
		SystemMessages_bg_dr = null;
		
		if(LeaveDialog_down_bmp != null && !LeaveDialog_down_bmp.isRecycled()) {
			LeaveDialog_down_bmp.recycle();//离开底板
			LeaveDialog_down_bmp = null;
		}
		LeaveDialog_down_bg_dr = null;
		
		if(user_bg_bmp != null && !user_bg_bmp.isRecycled()) {
			user_bg_bmp.recycle();//用户信息底板
			user_bg_bmp = null;
		}
		user_bg_dr = null;
		
		if(Cannel_bmp1 != null && !Cannel_bmp1.isRecycled()) {
			Cannel_bmp1.recycle();//取消按钮
			Cannel_bmp1 = null;
		}
		if(Cannel_bmp2 != null && !Cannel_bmp2.isRecycled()) {
			Cannel_bmp2.recycle();//取消按钮
			Cannel_bmp2 = null;
		}
		
		if(Sure_bmp1 != null && !Sure_bmp1.isRecycled()) {
			Sure_bmp1.recycle();//确定按钮
			Sure_bmp1 = null;
		}
		if(Sure_bmp2 != null && !Sure_bmp2.isRecycled()) {
			Sure_bmp2.recycle();//确定按钮
			Sure_bmp2 = null;
		}

		//添加handler处理
		if(mHandler!=null){
			mHandler.removeMessages(3011);
			mHandler.removeMessages(3001);
			mHandler.removeMessages(3002);
			mHandler.removeMessages(3003);
			mHandler.removeMessages(3004);
			mHandler.removeMessages(3005);
			mHandler.removeMessages(3006);
			mHandler.removeMessages(3007);
			mHandler.removeMessages(3008);
			mHandler.removeMessages(3009);
			mHandler.removeMessages(3010);
			mHandler.removeMessages(3012);
			mHandler.removeMessages(3013);
			mHandler.removeMessages(3014);
			mHandler.removeMessages(3015);
			mHandler.removeMessages(3016);
			mHandler.removeMessages(3017);
			mHandler.removeMessages(3018);
			mHandler.removeMessages(5001);
			mHandler=null;
		}
		myMSoundPool = null;
		myGameLogic = null;      
		myGameHallActivity = null;
	    myImageAdaptive = null;
	    myLayoutInflater = null;
	    myContext = null;
		
	}
}
