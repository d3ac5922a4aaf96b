/*
 * Runs the card game's lobby and swaps three screens in one activity: the room hall, a table list
 * and the game view. The variable View_mark records which screen is showing, and the two-argument
 * setContentView overloads set it. LandGameRoom_first logs into a room over a shared static
 * Socket_game on a worker thread. Every server reply then arrives on mHandler, keyed by main
 * command in arg1 and sub command in arg2. The deal_ methods parse each payload into the static
 * player, seat and table maps and pass the result to whichever view exists. RecycleStatic and
 * RecycleStaticTrue put that shared static state back to its starting values.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirazo._game.GameView_TorvaLix;
import com.prirazo.ay_halllist.Hall_Frame;
import com.prirazo.ay_tablelist.GridView_tableList;
import com.prirazo.ay_tablelist.Table_Relative;
import com.prirazo.cmd_recieve.CMD_GF_GameStatus;
import com.prirazo.cmd_recieve.CMD_GR_LockServerInfo;
import com.prirazo.cmd_recieve.CMD_GR_MB_ReguestFailure;
import com.prirazo.cmd_recieve.CMD_GR_Message;
import com.prirazo.cmd_recieve.RoomInfo;
import com.prirazo.cmd_recieve.TableInfor;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.cmd_send.CMD_GR_MB_UserInfoReq_V1020;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.CMD_MB_InsureQueryGold;
import com.prirazo.cmd_send.LandGameRoomData;
import com.prirazo.dialog.LoadingDialog;
import com.prirazo.dialog.TableLoadingDialog;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.dialog.WM_Dialog.OnWM_DialogListener;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_game;
import com.prirazo.net.Socket_land;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.CMD_GF_MB_PROPERTY_Message;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.GameRoom;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;
import java.util.TreeMap;

public class GameHallActivity extends MActivity
{
	/**
	 * Root of the hall screen. setContentView_GameHall sets it, and switching to the table list or
	 * the game view nulls it. deal_KeyEvent_GameHall reads it to decide whether back closes the
	 * settings panel.
	 */
	Hall_Frame myHall_Frame;
	/**
	 * Kept static across switches and across activity instances, so setContentView_TableList and
	 * ResumeTableViewData can re-attach the same view instead of inflating a new one.
	 */
	public static Table_Relative myTable_Relative;
	/**
	 * Created only by setContentView_GameView and released by FinishGameView or Recycle. Most game
	 * handlers forward to it only when it is non-null and otherwise drop the packet.
	 */
	public static GameView_TorvaLix myGameView_TorvaLix;
	/**
	 * Holds the last payload that several handlers pulled out of a message before passing it on.
	 */
	byte[] Redata;

	/**
	 * Registered on the application object in RegisterReceiver_Battery, so onDestroy must
	 * unregister it from that same object.
	 */
	public BroadcastReceiver batteryLevelReceiver;

	Fragment gggfff;

	TableLoadingDialog myTableLoadingDialog;

	
	
	/**
	 * Room lists for the three room kinds, filled outside this class. deal_searchRoom checks them
	 * in this order.
	 */
	public static ArrayList<GameRoom> mGameRoomXinShouList = new ArrayList<GameRoom>();
	public static ArrayList<GameRoom> mGameRoomGaoShouList = new ArrayList<GameRoom>();
	public static ArrayList<GameRoom> mGameRoomKuDouList = new ArrayList<GameRoom>();
	
	public static boolean SEND_GIFT_OVER = false;
	

	
	/**
	 * Players relevant to the user's own table, keyed by user ID. LandGameRoom always seeds it
	 * with the user's own entry, and several status handlers call get on that entry without
	 * checking it is there.
	 */
	public static TreeMap<Long, UserInfor> GamePlayerList = new TreeMap<Long, UserInfor>();
	/**
	 * Table state keyed by table ID. Each reset re-seeds it with 12 empty entries for IDs 0 to 11.
	 */
	public static TreeMap<Integer, TableInfor> TableInfor = new TreeMap<Integer, TableInfor>();
	/**
	 * Room users shown in the table list, keyed by user ID. The user's own record also appears
	 * here.
	 */
	public static TreeMap<Long, UserInfor> UserInfor = new TreeMap<Long, UserInfor>();
	/**
	 * Seat key (TableChairId) to user ID. It is kept in step with UserAndTable below, so each user
	 * holds at most one seat entry.
	 */
	public static TreeMap<Integer, Long> TableAndUser = new TreeMap<Integer, Long>();
	/**
	 * Reverse of TableAndUser. The old seat is looked up here so it can be removed when a user
	 * moves.
	 */
	public static TreeMap<Long, Integer> UserAndTable = new TreeMap<Long, Integer>();
	
	
	

	/**
	 * Screen marker: 0 for none, 1 for hall, 2 for table list and 3 for game view. It holds 100 to
	 * 103 while a placeholder TextView is shown between switches.
	 */
	public static int View_mark = 0;
	/**
	 * Set by LandGameRoom_first from its mark argument. While true, user-enter and user-status
	 * packets go to the game-view handlers whatever View_mark says.
	 */
	public static boolean BehaviorFlags = false;  //是否是坐下游戏，前者是进入房间，后者是坐下游戏
	/**
	 * Set to 2 when a user-enter packet shows the user already seated and to 1 when a status
	 * packet moves the user to sitting. The hall resets it to 0. deal_SUB_GR_MB_LOGON_FINISH skips
	 * the table refresh when it is 2.
	 */
	public static int UserComeMark = 0;
	
	public static RoomInfo myRoomInfo = null;
	LandGameRoomData myLandGameRoomData;

	public static int RoomType = -1; 	//选择房间的类型，1为新手场，2为高手场，3为酷豆场
	public static int GoldType = -1; 	//房间游戏的类型
	/**
	 * Filled from the game-option packet. deal_JQ_SUB_GF_GAME_SCENE chooses between free and
	 * playing set-up when it is 0 or 102.
	 */
	public static int GameStatus = -1;

	public static GameRoom myGameRoom = null;

	public static boolean PaiXuGiftInfoMark = false;
	
	/**
	 * Set when a frame packet with sub command 702 arrives. The next system message is then
	 * handled by deal_KillUser and the flag is cleared.
	 */
	public static boolean KillUserMark = false;

	public static boolean requestServerSecondAble = false;

	public static int Loading_Mark = 0;  //为0时显示因该显示loading，为10时显示其它

	/**
	 * Battery charge as a fraction from 0 to 1, or -1 when unknown.
	 */
	public static float level = -1;
	/**
	 * Starts at -2 before any check. RegisterReceiver_Battery stores -1 for no active network,
	 * otherwise the ConnectivityManager type.
	 */
	public static int NetType = -2;
	
	public SharedPreferences sharedPreferences;

	public ImageAdaptive myImageAdaptive;
	/**
	 * The only channel for socket replies and local control messages. Recycle nulls it, after
	 * which sendGameMessage and interruptLandSocket do nothing.
	 */
	public MyHandler mHandler;

	/**
	 * Set to false when the game scene arrives with a game status that has no set-up path.
	 */
	public boolean HeartDown_Recome;
	
	public static ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public static ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	public static CMD_GR_MB_Commodity myCommodity = null;
	public static TreeMap<Long, PropertyGiftInfo_MB> mGiftMemberMap = new TreeMap<Long, PropertyGiftInfo_MB>();

	/**
	 * One game socket shared by every instance of this activity. LandGameRoom or setINSURE_QUERY
	 * creates it on demand, and Finish_Socket_game tears it down.
	 */
	private static Socket_game mySocket_game;

	@Override
	protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// If ImageAdaptive was never measured, this sends the user to LoadingActivity and sets
		// startActivity_mark, so the else branch below is skipped.
		OverToLoadingActivity();
		ActivityMark = "GameHallActivity";
		
		if(startActivity_mark) 
		{
			
		}else
		{
			onCreate();
			
			//获取亮度值
			sharedPreferences = getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
			// Brightness is stored as a percentage, default 50, and divided by 100. For example,
			// 50 becomes 0.5f.
			int num = sharedPreferences.getInt("LightNum",50);
			DataTobyte.setBrightness_1(this, num/100f);
			myLog.d("zz", "--StartActivity--onCreate--LightNum-->>" + sharedPreferences.getInt("VisitorRoundNum", 0));
			
			// requestWindowFeature must come before any content is set, which is why it runs
			// before setContentView_GameHall further down.
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			
			RegisterReceiver_Battery();
			

			
			if(myImageAdaptive == null)
			{
				myImageAdaptive = new ImageAdaptive(getApplicationContext());
			}
			
			initHandler();
			
			// PaiXuGiftInfo has an empty body. setGiftId_BmpIdMap fills the static gift map only
			// while it is empty.
			PaiXuGiftInfo();
			setGiftId_BmpIdMap();
			
			
			Log.i("bbb", "--GameHallActivity--onCreate--View_mark-->>" + View_mark);
			// View_mark is static and survives a re-created activity. A value of 1 rebuilds the
			// hall, 0 repeats the restart check, and 2 or 3 are left to onResume_deal, which
			// re-attaches the retained table or game view.
			if(View_mark == 1)
			{
				setContentView_GameHall();
			}else if(View_mark == 0)
			{
				OverToLoadingActivity();
			}
		}
	}
	/**
	 * Both static screen dimensions being zero is taken as a sign that the process's static state
	 * was lost. The code then launches LoadingActivity by explicit component with CLEAR_TOP,
	 * finishes this activity and wipes the statics. startActivity_mark and BackLastActi_Able are
	 * reset first so the caller can tell which path ran.
	 */
	public void OverToLoadingActivity()
	{
		startActivity_mark = false;
		BackLastActi_Able = true;
		if(ImageAdaptive.Widthff == 0 && ImageAdaptive.Heightff == 0)
		{
			try
			{
				startActivity_mark = true;
				myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--退出程序--ii-->>");
				
				Intent intent = new Intent(Intent.ACTION_MAIN);
		        intent.addCategory(Intent.CATEGORY_LAUNCHER);
		        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        
		        final ComponentName cn = new ComponentName("com.prirazo.activity_wlt", "com.prirazo.activity_wlt.LoadingActivity");
		        intent.setComponent(cn);
				startActivity(intent);  
				finish();
				
				RecycleStatic();
				
				System.gc();
				myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--退出程序--last-->>");
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Listens for sticky battery broadcasts and converts each to a fraction. It also checks the
	 * network type once, at registration time rather than on each broadcast. Exceptions in either
	 * part are printed and swallowed.
	 */
	public void RegisterReceiver_Battery()
	{
		//获取电池电量信息
        batteryLevelReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) 
			{
				try {
					int rawlevel = intent.getIntExtra("level", -1);
					int scale = intent.getIntExtra("scale", -1);
					myLog.d("zz", "--GameHallActivity--Battery_Time--rawlevel-->>" + rawlevel);
					myLog.d("zz", "--GameHallActivity--Battery_Time--scale-->>" + scale);
					float level_bb = -1;
					if (rawlevel >= 0 && scale > 0) 
					{
						// This equals rawlevel divided by scale. For example, 45 out of 100 gives
						// 45 * 100 / 100 / 100 = 0.45. When scale is 0 or the level is negative,
						// the value stays -1.
						level_bb = rawlevel * 100f / scale / 100f;
					}
					setBattery(level_bb);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			};
		//监听电池电量广播
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ((MApplication)GameHallActivity.this.getApplication()).registerReceiver(batteryLevelReceiver, batteryLevelFilter);
        
        
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager)GameHallActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connectivityManager != null)
			{
				
				NetworkInfo net = connectivityManager.getActiveNetworkInfo();
				if(net != null)
				{
					// This local shadows the static field. Only mobile and Wi-Fi types are
					// recorded, so any other type leaves the previous static value unchanged.
					int NetType = net.getType();      
					if(NetType == ConnectivityManager.TYPE_MOBILE)  
					{  
						myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--TYPE_MOBILE-->>" + NetType);
						
						RecordNetType(NetType);
					}else if(NetType == ConnectivityManager.TYPE_WIFI)  
					{  
						myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--TYPE_WIFI-->>" + NetType);
						RecordNetType(NetType);
					}else
					{
						myLog.i("zddz", "--BatteryReceiver--onReceive--NetType--others-->>" + NetType);
					}
				}else
				{
					myLog.i("zddz", "--BatteryReceiver--onReceive--NetworkInfo==null--无网络连接->>");
					// No active network is recorded as -1.
					RecordNetType(-1);
				}
			}else
			{
				myLog.i("zddz", "--BatteryReceiver--onReceive--ConnectivityManager==null--->>");
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void RecordNetType(int num)
	{
		setNetType(num);
	}

	/**
	 * The static synchronized accessors lock on the class object, so the battery level and network
	 * type are read and written under one lock whichever thread calls them.
	 */
	public static synchronized float getBattery() 
	{
		return level;
	}    

	public static synchronized void setBattery(float Num) 
	{
		level = Num;
		
	}

	public static synchronized int getNetType() 
	{
		return NetType;
	}    

	/**
	 * Besides storing the value, this tells the game view of the change with what and arg1 set to
	 * 3014 and the new type in arg2, but only when a game view exists.
	 */
	public static synchronized void setNetType(int num) 
	{
		NetType = num;
		myLog.e("zddz", "--GameHallActivity--setNetType--NetType-->>" + NetType);
		if(myGameView_TorvaLix != null)
		{
			Message mess = new Message();
			mess.what = 3014;
			mess.arg1 = 3014;
			mess.arg2 = num;
			myGameView_TorvaLix.sendMessage(mess);
		}
	}

    
	/**
	 * BackLastActi_Able lets this run once, so repeated back presses start StartActivity only one
	 * time. The activity then finishes and frees its instance state through Recycle.
	 */
	public void deal_back()
    {
    	if(BackLastActi_Able)
    	{
    		BackLastActi_Able = false;
			Intent intent = new Intent(GameHallActivity.this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
    		Recycle();
    	}
    }
	/**
	 * Like the other *_show navigators below, this starts the target with CLEAR_TOP, finishes this
	 * activity and calls Recycle. The socket and game view are therefore released before the next
	 * screen runs.
	 */
	public void Inform_show()
    {
		Intent intent = new Intent(GameHallActivity.this, InformActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		System.gc();
		Recycle();
    }
	public void SettingDialog_show()
    {
		
    }
	public void Charge_show()
    {
		Intent intent = new Intent(GameHallActivity.this, ChargeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The charge, shop and help navigators all set this static to 1 before starting their
		// activity.
		ChargeActivity.ViewMark = 1;
		startActivity(intent);
		finish();
		System.gc();
		Recycle();
    }
	public void Shore_show()
    {
		myLog.d("zzz", "--GameHallActivity--Shore_show--time--00-->>" + System.currentTimeMillis());
		Intent intent = new Intent(GameHallActivity.this, ShoreActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ChargeActivity.ViewMark = 1;
		startActivity(intent);
		finish();
		Recycle();
		System.gc();
		myLog.d("zzz", "--GameHallActivity--Shore_show--time--11-->>" + System.currentTimeMillis());
    }
	public void Help_show()
    {
		
		myLog.d("zzz", "--GameHallActivity--Help_show--time--00-->>" + System.currentTimeMillis());
		Intent intent = new Intent(GameHallActivity.this, HelpActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ChargeActivity.ViewMark = 1;
		startActivity(intent);
		finish();
		System.gc();
		Recycle();
		myLog.d("zzz", "--GameHallActivity--Help_show--time--11-->>" + System.currentTimeMillis());
    }
	/**
	 * Visitor accounts get a dialog whose positive button opens RegisterActivity with SelfComeMark
	 * 3. Other accounts query the safe box over the network, and the reply comes back as main 503,
	 * sub 203.
	 */
	public void SaveBox_show()
    {
		if(UserInformation.VisitorMark)
		{
			new WM_Dialog(GameHallActivity.this).setMessage("请转为正式帐号并登录示例游戏平台官网www.portal.example设置二级密码后使用保险箱功能。点击确定完善帐号信息。")
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
					Intent intent = new Intent(GameHallActivity.this, RegisterActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle extras = new Bundle();
					extras.putInt("SelfComeMark", 3);
					intent.putExtras(extras);
					startActivity(intent);
					finish();
					System.gc();
				}
			}).setNegativeButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
					
				}
			}).show();
		}else
		{
			setINSURE_QUERY(); 
		}
    }

	public void UserInfor_show()
    {
		Intent intent = new Intent(GameHallActivity.this, UserInforActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		System.gc();
		Recycle();
    }


	/**
	 * Builds the query packet from the user ID and service password on the UI thread and shows the
	 * progress dialog. A worker thread then reuses or creates the static socket, routes it to
	 * mHandler and connects to the land server's address and port, since connecting must not block
	 * the UI thread.
	 */
	private void setINSURE_QUERY() 
    {	
		
		CMD_MB_InsureQueryGold myCMD_MB_InsureQueryGold = new CMD_MB_InsureQueryGold();
		final byte[] sendData = myCMD_MB_InsureQueryGold.getSendData(UserInformation.userID,UserInformation.PassWordService);
		ProgressBarShow("正在确认保险箱信息，请稍候...", 1);
        new Thread()
		{
			
			public void run() 
			{
				if(mySocket_game != null)
				{
					mySocket_game.setHandler(mHandler);
				}else
				{
					mySocket_game = new Socket_game(GameHallActivity.this);
					mySocket_game.setHandler(mHandler);
				}
				try
				{
					int PORT = Socket_land.getPORT();
					// The second-request flag is turned off before the old connection is
					// interrupted and turned back on only after the new request is sent.
					// LandGameRoom uses the same order.
					mySocket_game.setGameSecondRequestServer_False();
					mySocket_game.interruptSocket();
					Socket_game.AfterRequestServer = true;
					mySocket_game.requestServer(sendData, Socket_land.CONN_IP , PORT, true);
					mySocket_game.setGameSecondRequestServer_True();
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			};
		}.start();
    }
    
	/**
	 * @function：游戏视图返回到游戏大厅
	 */
	public void GameView_To_GameHall()
	{
		// Sends main 530, sub 109 (logged as stand up). The length passed is 4, so only the 4-byte
		// command head written at offset 0 is packed from the 1024-byte buffer.
		byte[] data = new byte[1024];
		CMD_Head.WriteToByte_Head_Cmd(data, 0, 530, 109);
		byte[] trueData = CMD_Head.WriteToByte_Head_Info(data, 4);
		sendDataToServer(trueData,"--GameHallActivity--530-109--用户起立-->>");
		
		// The socket is kept but detached: no handler and no receive loop. distributeHandler later
		// finishes it when the user's free status arrives while the handler is null.
		if(mySocket_game != null)
		{
			mySocket_game.setHandler(null);
			mySocket_game.setReceiveThread_run_false();
		}else
		{
			Finish_Socket_game();
		}
		
		// Drops queued messages whose what is 111, such as the one interruptLandSocket posts, so
		// they cannot act on the screen being left.
		mHandler.removeMessages(111);
		FinishGameView();
		setContentView_GameHall();
	}
	/**
	 * Leaving the table list closes the game socket outright, unlike leaving the game view, which
	 * first sends stand up.
	 */
	public void TableList_To_GameHall()
	{
		myLog.e("zddz", "--GameHallActivity--TableListTo_GameHall--11-->>");
		Finish_Socket_game();
		mHandler.removeMessages(111);
		FinishTableList();
		setContentView_GameHall();
	}
	/**
	 * @function：游戏视图返回到桌子列表
	 */
	public void GameView_To_TableList____b()
	{
		byte[] data = new byte[1024];
		CMD_Head.WriteToByte_Head_Cmd(data, 0, 530, 109);
		byte[] trueData = CMD_Head.WriteToByte_Head_Info(data, 4);
		sendDataToServer(trueData,"--GameHallActivity--530-109--用户起立-->>");
		
		CMD_GR_MB_UserInfoReq_V1020 myUserInfoReq = new CMD_GR_MB_UserInfoReq_V1020();
		byte[] data_22 = myUserInfoReq.getSendData(UserInformation.userID, 0, 6);
		sendDataToServer(data_22,"--Table_Relative--请求Self玩家信息--startNum->0--visibleNum-->>6");
		
		mHandler.removeMessages(111);
		FinishGameView();
		setContentView_TableList();
		if(myTable_Relative != null)
		{
			myTable_Relative.deal_TablePlayerInfor(0, 6);
		}
		
	}
	/**
	 * Restores the table-list range last shown by GridView_tableList, clipped to the table count.
	 * For example, with Table_Num 20, startNum_now 16 and visibleCount_now 6, the end 22 exceeds
	 * 20, so the count becomes 4. A start of 0, a count of zero or less, or a count not below
	 * Table_Num falls back to start 0 and count 6.
	 */
	public void GameView_To_TableList()
	{
		int startNum_last = GridView_tableList.startNum_now;
		int visibleCount_last = GridView_tableList.visibleCount_now;
		
		if(GridView_tableList.startNum_now > 0 && GridView_tableList.visibleCount_now < GridView_tableList.Table_Num)
		{
	    	if(GridView_tableList.visibleCount_now <= 0)
	    	{
	    		startNum_last = 0;
	    		visibleCount_last = 6;
			}else if(GridView_tableList.startNum_now + GridView_tableList.visibleCount_now > GridView_tableList.Table_Num)
	    	{
	    		visibleCount_last = GridView_tableList.Table_Num - GridView_tableList.startNum_now;
	    	}
	    }else
	    {
	    	startNum_last = 0;
			visibleCount_last = 6;
	    }
		
		
		byte[] data = new byte[1024];
		CMD_Head.WriteToByte_Head_Cmd(data, 0, 530, 109);
		byte[] trueData = CMD_Head.WriteToByte_Head_Info(data, 4);
		sendDataToServer(trueData,"--GameHallActivity--530-109--用户起立-->>");
		
		CMD_GR_MB_UserInfoReq_V1020 myUserInfoReq = new CMD_GR_MB_UserInfoReq_V1020();
		// Asks the server for the players in the restored range before switching views. Its
		// replies arrive later through mHandler.
		byte[] data_22 = myUserInfoReq.getSendData(UserInformation.userID, startNum_last, visibleCount_last);
		sendDataToServer(data_22,"--Table_Relative--请求Self玩家信息--startNum->" + startNum_last + "--visibleNum-->>" + visibleCount_last);
		
		mHandler.removeMessages(111);
		FinishGameView();
		// The view switch happens after both packets are sent. The table view is then told the
		// same range to request and to restore its scroll.
		setContentView_TableList();
		if(myTable_Relative != null)
		{
			myTable_Relative.deal_TablePlayerInfor(startNum_last, visibleCount_last);
			
			myTable_Relative.deal_recover(startNum_last, visibleCount_last);
		}
	}

	
	/**
	 * The overload sets View_mark to 1, and the line after does so explicitly. UserComeMark goes
	 * back to 0 for the next room entry.
	 */
	public void setContentView_GameHall()
	{
		setContentView(R.layout.activity_hall_roomlist, 1);
		myHall_Frame = (Hall_Frame)findViewById(R.id.FrameLayoutBg);
		View_mark = 1;
		UserComeMark = 0;
		
		deal_VisitorRoundLimit();
	}
	/**
	 * Reuses the retained table view. A view that still has a parent cannot be added elsewhere, so
	 * it is detached from its old FrameLayout first. If View_mark is already 2, nothing changes.
	 */
	public void setContentView_TableList()
	{
		myHall_Frame = null;
		if(myTable_Relative == null)
		{
			setContentView(R.layout.activity_hall_tablelist, 2);
			myTable_Relative = (Table_Relative)findViewById(R.id.RelativeLayoutBg);
			View_mark = 2;
		}else
		{
			if(View_mark != 2)
			{
				((FrameLayout)myTable_Relative.getParent()).removeAllViews();
				setContentView(myTable_Relative, 2);
			}
		}
	}
	/**
	 * Stores the previous View_mark in GameView_TorvaLix.Last_View_mark before changing it. A
	 * translucent black TextView (marked 100) shows first, then a new game view (marked 3). This
	 * always creates a new view, so callers check for an existing one first.
	 */
	public void setContentView_GameView()
	{
		myLog.e("zddz", "--GameHallActivity--setContentView_GameView--View_mark-->>" + View_mark);
		myHall_Frame = null;
		GameView_TorvaLix.Last_View_mark = View_mark;
		
		TextView mTextView = new TextView(this);
		mTextView.setBackgroundColor(Color.argb(199, 0, 0, 0));
		setContentView(mTextView, 100);
		myGameView_TorvaLix = new GameView_TorvaLix(this);
		setContentView(myGameView_TorvaLix, 3);
		View_mark = 3;
	}
	/**
	 * The placeholder (mark 101) replaces the game view on screen before the view is recycled.
	 */
	public void FinishGameView()
	{
		TextView myTextView = new TextView(this);
		myTextView.setBackgroundColor(Color.argb(199, 0, 0, 0));
		setContentView(myTextView, 101);
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.Recycle();
			myGameView_TorvaLix = null;
		}
	}
	/**
	 * Same as FinishGameView but for the table list, with placeholder mark 102.
	 */
	public void FinishTableList()
	{
		TextView myTextView = new TextView(this);
		myTextView.setBackgroundColor(Color.argb(199, 0, 0, 0));
		setContentView(myTextView, 102);
		
		if(myTable_Relative != null)
		{
			myTable_Relative.Recycle();
			myTable_Relative = null;
		}
	}
	/**
	 * Does nothing without a socket. Otherwise it interrupts, recycles, clears the receive-loop
	 * flag and drops the static, so the next login creates a fresh socket.
	 */
	public void Finish_Socket_game()
	{
		if(mySocket_game != null)
		{
			mySocket_game.interruptSocket();
			mySocket_game.recycle();
			mySocket_game.ReceiveThread_mark = false;
			mySocket_game = null;
		}
	}
	/**
	 * Mark 2 and 102, which is the placeholder left by FinishTableList, go back to the table list.
	 * Mark 1 and any other value go to the hall. The optional dialog is created after the switch
	 * so it appears over the new content.
	 */
	public void deal_GameView_To_LastView(int Mark,String text)
	{
		myLog.e("zddz", "--GameHallActivity--deal_GameView_To_LastView--Mark--11->>" + Mark);
		if(Mark == 1)
		{
			GameView_To_GameHall();
		}else if(Mark == 2)
		{
			GameView_To_TableList();
		}else if(Mark == 102)
		{
			GameView_To_TableList();
		}else
		{
			GameView_To_GameHall();
		}
		if(text != null)
		{
			new WM_Dialog(this).setMessage(text)
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick()
				{
				}
			}).show();
		}
		myLog.e("zddz", "--GameHallActivity--deal_GameView_To_LastView--Mark--22->>" + Mark);
	}
	/**
	 * Resets the table map to 12 fresh entries and empties the user and seat maps. If the user's
	 * own UserInfor entry existed, it is put back afterward.
	 */
	public void SaveSelfClearOthers()
	{
		if(GameHallActivity.UserInfor.containsKey(UserInformation.userID))
		{
			UserInfor myUserInfor_self = GameHallActivity.UserInfor.get(UserInformation.userID);
			TableInfor.clear();
			for(int i = 0;i < 12;i ++)
			{
				TableInfor mTableInfor_ = new TableInfor();
				TableInfor.put(i, mTableInfor_);
			}
			UserInfor.clear();
			TableAndUser.clear();
			UserAndTable.clear();
			UserInfor.put(UserInformation.userID, myUserInfor_self);
		}else
		{
			TableInfor.clear();
			for(int i = 0;i < 12;i ++)
			{
				TableInfor mTableInfor_ = new TableInfor();
				TableInfor.put(i, mTableInfor_);
			}
			UserInfor.clear();
			TableAndUser.clear();
			UserAndTable.clear();
		}
	}
	private void deal_VisitorRoundLimit()
	{
	}
	public void PaiXuGiftInfo()
	{
	}
	
	public void setGiftId_BmpIdMap()
	{
		if(CMD_GR_MB_Commodity.myGiftIdMap.size() <= 0)
		{
			CMD_GR_MB_Commodity.setGiftId_BmpIdMap();
		}
	}
	/**
	 * Returns true only when the gift list and the member list each hold at least one entry and
	 * the commodity is set. For example, 3 gifts, 0 members and a commodity give false.
	 */
	public static boolean getGiftMemberOwn_Is_Full()
	{
		boolean GiftIsFull = false;
		if(mGiftInforList != null && mGiftInforList.size() >= 1)
		{
			GiftIsFull = true;
		}
		boolean MemberIsFull = false;
		if(mMemberInforList != null && mMemberInforList.size() >= 1)
		{
			MemberIsFull = true;
		}
		boolean OwnIsFull = false;
		if(myCommodity != null)
		{
			OwnIsFull = true;
		}
		if(!GiftIsFull || !MemberIsFull || !OwnIsFull)
		{
			return false;
		}else
		{
			return true;
		}
	}
	
	
	private void deal_AutomaticLand()
	{
		if(!UserInformation.VisitorMark)
	    {
			Bundle extras = this.getIntent().getExtras();
	    	if(extras != null)
	    	{
	    		Boolean Mark = extras.getBoolean("automaticLand", false);
		    	if(Mark)
		    	{
		    	}
	    	}
	    }
	}
	
	/**
	 * Creates one LoadingDialog on first use and reuses it afterward, so repeated calls just
	 * update the text and the mark.
	 */
	public void ProgressBarShow(String mString,int mark)
	{
		if(myWaitGameAlertDialog == null)
		{
			myWaitGameAlertDialog = new LoadingDialog(this);
		}
		myWaitGameAlertDialog.show(mString,mark);
	}
	/**
	 * Dismiss keeps the dialog for reuse. ProgressBarRecycle also recycles and nulls it. Both
	 * print and swallow any exception.
	 */
	public void ProgressBarDismiss()
	{
		try
		{
			if(myWaitGameAlertDialog != null && myWaitGameAlertDialog.isShowing())
			{
				myWaitGameAlertDialog.dismiss();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Declared here but used by the methods above. Java resolves fields regardless of their
	 * position in the class.
	 */
	LoadingDialog myWaitGameAlertDialog;
	public void ProgressBarRecycle()
	{
		try
		{
			if(myWaitGameAlertDialog != null)
			{
				if(myWaitGameAlertDialog.isShowing())
				{
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Second loading dialog, used by the table list, with the same lazy create, dismiss and
	 * recycle pattern as the progress dialog.
	 */
	public void TableLoadingDialogShow(String mString,int mark)
	{
		if(myTableLoadingDialog == null)
		{
			myTableLoadingDialog = new TableLoadingDialog(this);
		}
		myTableLoadingDialog.show(mString,mark);
	}
	public void TableLoadingDialogDismiss()
	{
		try
		{
			if(myTableLoadingDialog != null && myTableLoadingDialog.isShowing())
			{
				myTableLoadingDialog.dismiss();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void TableLoadingDialogRecycle()
	{
		try
		{
			if(myTableLoadingDialog != null)
			{
				if(myTableLoadingDialog.isShowing())
				{
					myTableLoadingDialog.dismiss();
				}
				myTableLoadingDialog.recycle();
				myTableLoadingDialog = null;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void initHandler() 
	{
		// Dispatches on arg1 as the main command and arg2 as the sub command. Packets carry their
		// bytes in the data bundle under ReData. Codes 1110 and 393939 are posted from inside the
		// app; for 393939, arg2 is the gift number passed on.
		mHandler = new MyHandler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				myLog.d("Thread", "--GameHallActivity--mHandler--Thread().getId--->" + Thread.currentThread().getId());
				myLog.d("Thread", "--GameHallActivity--mHandler--Thread().getName->" + Thread.currentThread().getName());
				switch(msg.arg1)
				{
					case 10://系统消息
					{
						myLog.d("bbb", "-GameHallActivity--10系统消息-->>");
						JQ_MDM_GR_SYSTEM(msg);
						break;
					}
					case 101://框架命令码
					{
						myLog.d("bbb", "--GameHallActivity--101框架命令码-->>");
						JQ_MDM_GF_FRAME(msg);
						break;
					}
					case 520://房间登录
					{
						myLog.d("bbb", "--GameHallActivity--520房间登录-->>");
						MDM_GR_MB_LOGON(msg);
						
						break;
					}
					case 530://用户信息
					{
						myLog.d("bbb", "--GameHallActivity--530用户信息-->>");
						deal_MDM_GR_MB_USER(msg);
						break;
					}
					case 540://配置信息
					{
						myLog.d("bbb", "--GameHallActivity--540配置信息-->>");
						MDM_GR_MB_INFO(msg);
						break;
					}
					case 550://状态信息
					{
						myLog.d("bbb", "--GameHallActivity--550状态信息-->>");
						MDM_GR_MB_STATUS(msg);
						break;
					}
					case 107://道具消息
					{
						myLog.d("bbb", "--GameHallActivity--107道具消息-->>");
						MDM_GF_PROPERTY_GIFT(msg);
						break;
					}
					case 100://游戏命令码
					{
						myLog.d("bbb", "-GameHallActivity--100游戏命令码-->>");
						JQ_MDM_GF_GAME(msg);
						break;
					}
					case 503://保险箱
					{
						myLog.d("bbb", "--GameHallActivity--503保险箱-->>");
						deal_MDM_MB_INSURE(msg);
						break;
					}
					
					case 1110://自定义命令
					{
						myLog.d("bbb", "--GameHallActivity--1110自定义命令->>");
						deal_self_return(msg);
						break;
					}
					case 393939://道具动画播放完毕
					{
						myLog.d("bbb", "--GameHallActivity--1393939道具动画播放完毕-->>");
						deal_MainGiftOver_int(msg.arg2);
						break;
					}
					default:
						break;
				}
			};
		};
	}
	
	
	/**
	 * Set to 0 before each handler and to 1 after it. A value still 0 after the catch means the
	 * handler threw, and a line is written to the log.
	 */
	int deal_self_return_mark = 0;
	protected void deal_self_return(Message msg) 
	{
		// arg2 values 4 and 6 are both handled by deal_FAIL_ConnectServer. Values not listed are
		// ignored.
		switch(msg.arg2)
		{
			case 1:
			{
				myLog.d("bbb", "--deal_self_return--LANDGAME_SELF_RETURN--登录游戏时，按返回键的处理->>");
				deal_LANDGAME_SELF_RETURN();
				break;
			}
			case 2: 
			{
				myLog.d("bbb", "--deal_self_return--Constant.NET_ERROR--网络未连接问题返回->>");
				try
				{
					deal_self_return_mark = 0;
					deal_NET_ERROR();
					deal_self_return_mark = 1;
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				if(deal_self_return_mark != 1)
				{
					myLog.write("网络中断返回fail", "--deal_self_return--NET_ERROR->>");
				}
				break;
			}
			case 3: 
			{
				myLog.d("bbb", "--deal_self_return--Constant.FAIL_FirstRequestServer--第一次请求服务器，失败->>");
				try
				{
					deal_self_return_mark = 0;
					deal_FAIL_FirstRequestServer();
					deal_self_return_mark = 1;
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				if(deal_self_return_mark != 1)
				{
					myLog.write("网络中断返回fail", "--deal_self_return--FAIL_FirstRequestServer->>");
				}
				break;
			}
			case 4:
			{
				myLog.d("bbb", "--deal_self_return--Constant.FAIL_ConnectServer--与服务端连接断开，返回房间->>");
				try
				{
					deal_self_return_mark = 0;
					deal_FAIL_ConnectServer();
					deal_self_return_mark = 1;
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				if(deal_self_return_mark != 1)
				{
					myLog.write("网络中断返回fail", "--deal_self_return--FAIL_ConnectServer->>");
				}
				break;
			}
			case 6:
			{
				myLog.d("bbb", "--deal_self_return--Constant.FAIL_GAME_ReConnect--游戏中重新连接服务器,失败->>");
				try
				{
					deal_self_return_mark = 0;
					deal_FAIL_ConnectServer();
					deal_self_return_mark = 1;
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				if(deal_self_return_mark != 1)
				{
					myLog.write("网络中断返回fail", "--deal_self_return--FAIL_ConnectServer->>");
				}
				break;
			}
			case 8:
			{
				myLog.d("bbb", "--deal_self_return--Arg1_TableList_Loading_Back--桌子列表，loading中的返回键监听->>");
				deal_TableList_Loading_Back();
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Both dialogs are always dismissed and Loading_Mark reset. The socket is closed only when
	 * neither the table list nor the game view exists, which means back was pressed during login
	 * from the hall.
	 */
	public void deal_LANDGAME_SELF_RETURN() 
	{
		if(myGameView_TorvaLix != null)
		{
			ProgressBarDismiss();
			TableLoadingDialogDismiss();
			Loading_Mark = 0;
		}
		if(myTable_Relative!= null)
		{
			ProgressBarDismiss();
			TableLoadingDialogDismiss();
			Loading_Mark = 0;
		}
		if(myGameView_TorvaLix == null && myTable_Relative == null)
		{
			Finish_Socket_game();
			ProgressBarDismiss();
			TableLoadingDialogDismiss();
			Loading_Mark = 0;
		}
	}
	public void deal_TableList_Loading_Back()
	{
		TableLoadingDialogDismiss();
	}
	/**
	 * Dialogs are dismissed before the network alert so they do not cover it.
	 */
	public void deal_NET_ERROR()
	{
		try
		{
			ProgressBarDismiss();
			TableLoadingDialogDismiss();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		DataTobyte.SetNetAlertDialog(this);
	}
	/**
	 * Tears down the socket and any table or game view, returns to the hall unless already there,
	 * then toasts that room login failed.
	 */
	public void deal_FAIL_FirstRequestServer()
	{
		Finish_Socket_game();
		if(myGameView_TorvaLix != null)
		{
			FinishGameView();
		}
		if(myTable_Relative != null)
		{
			FinishTableList();
		}
		ProgressBarDismiss();
		TableLoadingDialogDismiss();
		if(View_mark != 1)
		{
			setContentView_GameHall();
		}
		MToast.makeText(this, "登录游戏房间失败，请重试...", 1, 2).show();
	}
	/**
	 * Same teardown as deal_FAIL_FirstRequestServer, but ends with a dialog saying the connection
	 * to the server was lost.
	 */
	public void deal_FAIL_ConnectServer()
	{
		Finish_Socket_game();
		if(myGameView_TorvaLix != null)
		{
			FinishGameView();
		}
		if(myTable_Relative != null)
		{
			FinishTableList();
		}
		ProgressBarDismiss();
		TableLoadingDialogDismiss();
		
		if(View_mark != 1)
		{
			setContentView_GameHall();
		}
		new WM_Dialog(this).setMessage("您与服务端连接中断，现已返回游戏大厅")
		.setPositiveButton("", new OnWM_DialogListener()
		{
			public void onClick() 
			{
				
			}
		}).show();
	}
	
	public void deal_MDM_MB_INSURE(Message msg) 
	{
		switch(msg.arg2)
		{
			case 203://保险箱查询结果
			{
				myLog.d("bbb", "--SUB_MB_INSURE_RESULT_QUERY--保险箱503--更新203-->>");
				Redata = msg.getData().getByteArray("ReData");
				deal_SUB_MB_INSURE_RESULT_QUERY(Redata);
				break;
			}
			default:
				break;
		}
		
	}
	/**
	 * Does not parse data itself. It reads SaveBoxActivity.myCMD_MB_InsureResult, filled
	 * elsewhere. Result code 0 opens SaveBoxActivity; otherwise a dialog shows that result's
	 * description, or fallback text when the result is null. The socket is closed first in both
	 * cases.
	 */
	public void deal_SUB_MB_INSURE_RESULT_QUERY(byte[] data) 
	{
		Finish_Socket_game();
		
		boolean Mark = false;
		if(SaveBoxActivity.myCMD_MB_InsureResult != null)
		{
			if(SaveBoxActivity.myCMD_MB_InsureResult.cbResultCode == 0)
			{
				Mark = true;
			}
		}
		if(!Mark)
		{
			new WM_Dialog(GameHallActivity.this).setMessage(SaveBoxActivity.myCMD_MB_InsureResult != null ? SaveBoxActivity.myCMD_MB_InsureResult.szDescribe : "向服务端请求数据失败")
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
				}
			}).show();
		}else
		{
			Intent intent = new Intent(GameHallActivity.this, SaveBoxActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
			Recycle();
		}
		ProgressBarDismiss();
		TableLoadingDialogDismiss();
	}
	
	/**
	 * Room-login sub commands: 103 error, 104 finish, 108 locked to another room, 105 upgrade
	 * notice.
	 */
	private void MDM_GR_MB_LOGON(Message msg) 
	{
		switch(msg.arg2)
		{
			case 103://登录失败
			{
				myLog.d("bbb", "--Constant.SUB_GR_MB_LOGON_ERROR--登录失败-103-->>");
				Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_LOGON_ERROR(Redata);
				break;
			}
			case 104://登录结束
			{
				myLog.d("bbb", "--GameHallActivity--520 房间登录--登录结束-104-->>");
				
				Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_LOGON_FINISH(Redata);
				break;
			}
			case 108://锁房
			{
				myLog.d("bbb", "--GameHallActivity--520 房间登录--锁房108-->>");
				Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_LOCK_SERVER_INFO(Redata);
				break;
			}
			case 105://升级提示
			{
				myLog.d("bbb", "--Constant.SUB_GR_MB_UPDATE_NOTIFY--升级提示-105-->>");
				UpgradeGame();
				break;
			}
			default:
				break;
		}
	}
	/**
	 * Closes the socket and loading state first. The positive button then opens UpdateAppActivity,
	 * and the negative button only closes the dialog.
	 */
	private void UpgradeGame()
	{
		Finish_Socket_game();
		ProgressBarDismiss();
		Loading_Mark = 0;
		
		new WM_Dialog(GameHallActivity.this).setMessage("游戏版本已升级，无法进行游戏，将要进行升级？")
		.setPositiveButton("", new OnWM_DialogListener()
		{
			public void onClick() 
			{
				Intent intent = new Intent(GameHallActivity.this, UpdateAppActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
			}
		}).setNegativeButton("", new OnWM_DialogListener()
		{
			public void onClick() 
			{
				
			}
		}).show();
	}
	/**
	 * Like every parser in this class, reading starts at offset 8 of the received buffer. The
	 * error code is the 8-byte long there, and the text is the wide-character string from offset
	 * 16 to the end. If either read throws, the code stays 0 or the text becomes a default
	 * message.
	 */
	private void deal_SUB_GR_MB_LOGON_ERROR(byte[] data)
	{
		long ErrorCode = 0;
		try 
		{
			 ErrorCode = ByteTodata.EightByteToLong(data,8);
		} catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		String myString;
		try 
		{
			myString = ByteTodata.wcharUnicodeBytesToString(data, 16, data.length - 16);
		} catch (Exception e) 
		{
			e.printStackTrace();
			myString = "登录房间失败";
		}
		
		// Loading_Mark 10 marks that loading is over. The socket is closed before the current
		// screen decides where to go.
		Loading_Mark = 10;
		ProgressBarDismiss();
		Finish_Socket_game();
		if(View_mark == 1)
		{
			if(myGameView_TorvaLix != null)
			{
				FinishGameView();
			}
			if(myTable_Relative != null)
			{
				FinishTableList();
			}
			setContentView_GameHall();
		}else if(View_mark == 2)
		{
			if(myTable_Relative != null)
			{
				// From the table list, code 1301 returns to the hall. Any other code offers a
				// retry that logs into myGameRoom again with table-list entry flags.
				if(ErrorCode == 1301)
				{
					if(myTable_Relative != null)
					{
						FinishTableList();
					}
					setContentView_GameHall();
				}else
				{
					new WM_Dialog(this).setMessage("向服务端请求数据失败，点击确定重新尝试")
					.setPositiveButton("", new OnWM_DialogListener()
					{
						public void onClick() 
						{
							if(myGameRoom!=null)
							{
								LandGameRoom_first(myGameRoom, DataTobyte.getBehaviorFlags(false), false);
							}
						}
					}).setNegativeButton("", new OnWM_DialogListener()
					{
						public void onClick() 
						{
							
						}
					}).show();
				}
			}
		}else if(View_mark == 3)
		{
			if(myGameView_TorvaLix != null)
			{
				FinishGameView();
			}
			setContentView_GameHall();
		}
		
		// Code 1301 shows its text in a dialog that needs confirming. Other codes show only a
		// toast.
		if(ErrorCode == 1301)
		{
			new WM_Dialog(this).setMessage(myString)
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
					
				}
			}).show();
		}else
		{
			
			MToast.makeText(this, myString, 1, 2).show();
		}
	}
	/**
	 * Table-list entry (BehaviorFlags false) switches to the table list. Unless a user-enter
	 * packet already found the user seated (UserComeMark 2), the table list is refreshed; a null
	 * table view throws inside the try and is swallowed. The progress dialog is dismissed only for
	 * table-list entry. For sit-down entry it stays up until the game scene set-up dismisses it.
	 */
	private void deal_SUB_GR_MB_LOGON_FINISH(byte[] data)
	{
		myLog.i("bbb", "--GameHallActivity--520房间登录--登录结束104--BehaviorFlags-->>" + BehaviorFlags);
		myLog.i("bbb", "--GameHallActivity--520房间登录--登录结束104--UserComeMark-->>" + UserComeMark);
		if(!BehaviorFlags)
		{
			setContentView_TableList();
		}
		
		if(UserComeMark != 2)
		{
			try 
			{
				myTable_Relative.NotifyDataSetChanged();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			if(!BehaviorFlags)
			{
				ProgressBarDismiss();
			}
		}
	}
	private void deal_SUB_GR_MB_LOCK_SERVER_INFO(byte[] data) 
	{
		ProgressBarDismiss();
		// wLockServerID is matched against each room's wServerPort. With no match, the user is
		// told to contact support. With a match, the room kind 1, 2 or 3 chooses the label in the
		// prompt.
		CMD_GR_LockServerInfo myLockServerInfo = new CMD_GR_LockServerInfo(data, 8);
		int wLockKingID = myLockServerInfo.wLockKingID;
		int wLockServerID = myLockServerInfo.wLockServerID;
		final GameRoom mGameRoom = deal_searchRoom(wLockServerID);
		if(mGameRoom == null)
		{
			new WM_Dialog(GameHallActivity.this).setMessage("您已经进入其他游戏房间，为了能及时继续游戏，请联系游戏客服帮您解除锁定")
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
				}
			}).show();
		}else
		{
			String name;
			if(mGameRoom.wDifKindID == 1)
			{
				name = myLockServerInfo.szDescribe + "您已经进入【新手场>" + mGameRoom.szServerName + "】,是否自动进入本房间？";
			}else if(mGameRoom.wDifKindID == 2)
			{
				name = myLockServerInfo.szDescribe + "您已经进入【高手场>" + mGameRoom.szServerName + "】,是否自动进入本房间？";
			}else if(mGameRoom.wDifKindID == 3)
			{
				name = myLockServerInfo.szDescribe + "您已经进入【酷豆场>" + mGameRoom.szServerName + "】,是否自动进入本房间？";
			}else
			{
				name = myLockServerInfo.szDescribe + "您已经进入【" + mGameRoom.szServerName + "】,是否自动进入本房间？";
			}
			new WM_Dialog(GameHallActivity.this).setMessage(name)
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
					// Confirming re-enters the locked room with the current BehaviorFlags.
					deal_LockRoom(mGameRoom);
				}
			}).setNegativeButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
				}
			}).show();
		}
	}
	/**
	 * Linear search through the three room lists in order. The first room whose port equals the ID
	 * wins, and null means none matched.
	 */
	public GameRoom deal_searchRoom(int wLockServerID) 
	{
		for(int i = 0;i < mGameRoomXinShouList.size();i ++)
		{
			GameRoom myGameRoom = mGameRoomXinShouList.get(i);
			if(myGameRoom.wServerPort == wLockServerID)
			{
				return myGameRoom;
			}
		}
		for(int i = 0;i < mGameRoomGaoShouList.size();i ++)
		{
			GameRoom myGameRoom = mGameRoomGaoShouList.get(i);
			if(myGameRoom.wServerPort == wLockServerID)
			{
				return myGameRoom;
			}
		}
		for(int i = 0;i < mGameRoomKuDouList.size();i ++)
		{
			GameRoom myGameRoom = mGameRoomKuDouList.get(i);
			if(myGameRoom.wServerPort == wLockServerID)
			{
				return myGameRoom;
			}
		}
		return null;
	}
	public void deal_LockRoom(GameRoom myGameRoom_)
	{
		RoomType = myGameRoom_.wDifKindID;
		ProgressBarShow("正在登录游戏房间，请稍候...", 1);
		LandGameRoom_first(myGameRoom_, DataTobyte.getBehaviorFlags(BehaviorFlags), BehaviorFlags);
	}
	
	/**
	 * User sub commands: 101 enter, 102 status, 103 score, 106 request failure, 113 account info,
	 * 114 end of a player-range reply, 351 item update.
	 */
	private void deal_MDM_GR_MB_USER(Message msg)
	{
		switch(msg.arg2)
		{
			case 101://用户进入
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入-101--View_mark->>" + View_mark);
				byte[] Redata1 = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_USER_COME(Redata1);
				break;
			}
			
			case 102://用户状态
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--用户状态-102--View_mark->>" + View_mark);
				byte[] Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_USER_STATUS(Redata);
				break;
			}
			
			case 103://用户分数
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--用户分数-103--View_mark->>" + View_mark);
				byte[] Redata2 = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_USER_SCORE(Redata2);
				break;
			}
			case 106://请求失败
			{
				byte[] Redata_101 = msg.getData().getByteArray("ReData");
				deal_SSUB_GR_MB_REQUEST_FAILURE(Redata_101);
				break;
			}
			case 113://用户信息
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--用户信息113->>");
				byte[] Redata_1 = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_UserAccounts(Redata_1);
				break;
			}
			
			case 114://玩家信息请求结束
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--114请求指定范围内的玩家信息--结束-服务端返回->>");
				byte[] Redata_3 = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_ROOM_MSG_FINISH(Redata_3);
				break;
			}
			
			case 351://更新道具
			{
				myLog.d("bbb", "--GameHallActivity--530用户信息--更新道具351->>");
				byte[] Redata_2 = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_USER_InforMation(Redata_2);
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Sit-down entry or View_mark 3 goes to the game-view handler. Every other mark, including the
	 * hall and the placeholders, uses the table-list handler.
	 */
	private void deal_SUB_GR_MB_USER_COME(byte[] data)
	{
		if(BehaviorFlags)
		{
			deal_SUB_GR_MB_USER_COME_GameView(data);
		}else if(View_mark == 2)
		{
			deal_SUB_GR_MB_USER_COME_TableList(data);
		}else if(View_mark == 3)
		{
			deal_SUB_GR_MB_USER_COME_GameView(data);
		}else
		{
			deal_SUB_GR_MB_USER_COME_TableList(data);
		}
		
	}
	/**
	 * Parses a user-enter record. When it is the user with both table and chair IDs different from
	 * 65535, the game option is sent, UserComeMark becomes 2 and GamePlayerList is reset to the
	 * user alone. Other records update the room maps. For example, if user 42 moved from seat key
	 * 7 to 9, TableAndUser gains 9 to 42 and loses 7, and UserAndTable maps 42 to 9.
	 */
	private void deal_SUB_GR_MB_USER_COME_TableList(byte[] data)
	{
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--deal_SUB_GR_MB_USER_COME_TableList-->>");
		UserInfor mUserInfor_ = new UserInfor();
		mUserInfor_.BytesToUserCome(data, 8);
		long userID = mUserInfor_.userID;
		int ChairID = mUserInfor_.ChairID;
		int TableID = mUserInfor_.TableID;
		int UserStatus = mUserInfor_.UserStatus;
		String NickName_ = mUserInfor_.NickName;
		
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--userID->>" + userID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--NickName_->>" + NickName_);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--ChairID->>" + ChairID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--TableID->>" + TableID);
		
		
		// The game-option packet is main 101, sub 1, with one data byte 0 after the 4-byte head, 5
		// bytes in all.
		if(TableID != 65535 && ChairID != 65535 && userID == UserInformation.userID)
		{
			//坐在游戏座位上，--坐下游戏
			//定义变量
			byte[] Game_option = new byte[5];
			
			//复制头文件
			CMD_Head.WriteToByte_Head_Cmd(Game_option, 0, 101, 1);
			
			//数据区域
			Game_option[4] = 0;

			//封包数据
			Game_option = CMD_Head.WriteToByte_Head_Info(Game_option,Game_option.length);
			sendDataToServer(Game_option,"--GameHallActivity--用户进入--发送游戏选项->>");

			//已坐在游戏座位上，--坐下游戏
			UserComeMark = 2;

			// Cleared before the put, so the freshly parsed record replaces any earlier one for
			// the user and drops every other player.
			GamePlayerList.clear();
			GamePlayerList.put(userID, mUserInfor_);
		}else
		{
			if(userID == UserInformation.userID)
			{
				if (GamePlayerList.containsKey(userID)) 
				{
					GamePlayerList.get(userID).BytesToUserCome(data, 8);
				} else 
				{
					GamePlayerList.put(userID, mUserInfor_);
				}
			}else if(UserStatus != Constant.US_LOOKON)
			{
				if (UserInfor.containsKey(mUserInfor_.userID)) 
				{
					UserInfor.get(mUserInfor_.userID).BytesToUserCome(data, 8);
					TableAndUser.put(mUserInfor_.TableChairId, mUserInfor_.userID);
					if (UserAndTable.containsKey(mUserInfor_.userID)) 
					{
						int TableChairTd = UserAndTable.get(mUserInfor_.userID);
						if (TableChairTd != mUserInfor_.TableChairId) 
						{
							if (TableAndUser.containsKey(TableChairTd)) 
							{
								TableAndUser.remove(TableChairTd);
							}
						}
					}
					UserAndTable.put(mUserInfor_.userID,mUserInfor_.TableChairId);
				} else 
				{
					UserInfor.put(mUserInfor_.userID, mUserInfor_);
					TableAndUser.put(mUserInfor_.TableChairId, mUserInfor_.userID);
					if (UserAndTable.containsKey(mUserInfor_.userID)) 
					{
						int TableChairTd = UserAndTable.get(mUserInfor_.userID);
						if (TableChairTd != mUserInfor_.TableChairId) 
						{
							if (TableAndUser.containsKey(TableChairTd)) 
							{
								TableAndUser.remove(TableChairTd);
							}
						}
					}
					UserAndTable.put(mUserInfor_.userID,mUserInfor_.TableChairId);
				}

				if(myTable_Relative != null)
				{
					myTable_Relative.deal_player_come();
				}
			}
		}
	}
 	/**
 	 * Game-view version of user enter. Another player is stored only when not looking on and
 	 * seated at the user's own table. This reads the user's own entry without a containsKey check,
 	 * relying on LandGameRoom having seeded it. Every stored record is passed to the game view.
 	 */
 	private void deal_SUB_GR_MB_USER_COME_GameView(byte[] data)
	{
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--deal_SUB_GR_MB_USER_COME_GameView-->>");
 	   UserInfor mUserInfor_ = new UserInfor();
 	   mUserInfor_.BytesToUserCome(data, 8);
       	long userID = mUserInfor_.userID;
       	int ChairID = mUserInfor_.ChairID;
       	int TableID = mUserInfor_.TableID;
       	int UserStatus = mUserInfor_.UserStatus;
       	String NickName_ = mUserInfor_.NickName;
       	
       	myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--userID->>" + userID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--NickName_->>" + NickName_);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--ChairID->>" + ChairID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--TableID->>" + TableID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--Gold->>" + mUserInfor_.Gold);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户进入101--Score->>" + mUserInfor_.Score);

        if(TableID != 65535 && ChairID != 65535 && userID == UserInformation.userID)
        {
            //坐在游戏座位上，--坐下游戏
          	//定义变量
        	byte[] Game_option = new byte[5];
          	
          	//复制头文件
          	CMD_Head.WriteToByte_Head_Cmd(Game_option, 0, 101, 1);
          	
          	//数据区域
          	Game_option[4] = 0;

          	//封包数据
          	Game_option = CMD_Head.WriteToByte_Head_Info(Game_option,Game_option.length);
          	sendDataToServer(Game_option,"--GameHallActivity--用户进入--发送游戏选项->>");

          	//已坐在游戏座位上，--坐下游戏
          	UserComeMark = 2;
          	
          GamePlayerList.clear();
          GamePlayerList.put(userID, mUserInfor_);
        	
  	   	}
	   	else
	   	{
	   		if(userID == UserInformation.userID)
	   		{
	   			if (GamePlayerList.containsKey(userID)) 
				{
					GamePlayerList.get(userID).BytesToUserCome(data, 8);
				} else 
				{
					GamePlayerList.put(userID, mUserInfor_);
				}
	   		}else
	   		{
	   			if(UserStatus == Constant.US_LOOKON)
	   			{
	   				return;
	   			}
	   			UserInfor myUserInfor_bb = GameHallActivity.GamePlayerList.get(UserInformation.userID);
	   			int SelfTableId = myUserInfor_bb.TableID;
	   			if(SelfTableId != TableID)
	   			{
	   				return;
	   			}
	   			
	   			if (GamePlayerList.containsKey(userID)) 
				{
					GamePlayerList.get(userID).BytesToUserCome(data, 8);
				} else 
				{
					GamePlayerList.put(userID, mUserInfor_);
				}
	   		}
	   		
			if(myGameView_TorvaLix != null)
			{
				myGameView_TorvaLix.deal_player_come(mUserInfor_);
			}
					   	
	   	}

   	}
	
	/**
	 * Routes status packets by the same rule as deal_SUB_GR_MB_USER_COME.
	 */
	private void deal_SUB_GR_MB_USER_STATUS(byte[] data)
	{
		if(BehaviorFlags)
		{
			deal_SUB_GR_MB_USER_STATUS_GameView(data);
		}else if(View_mark == 2)
		{
			deal_SUB_GR_MB_USER_STATUS_TableList(data);
		}else if(View_mark == 3)
		{
			deal_SUB_GR_MB_USER_STATUS_GameView(data);
		}else
		{
			deal_SUB_GR_MB_USER_STATUS_TableList(data);
		}
		
	}
	/**
	 * For the user, a change from null or free to sit sends the game option and sets UserComeMark
	 * to 1. GamePlayerList is then rebuilt from a copy of the old entry with the new status
	 * applied, and the method returns before the room maps are touched. Any other status of the
	 * user is applied in place and then also goes through the room-map update below.
	 */
	private void deal_SUB_GR_MB_USER_STATUS_TableList(byte[] data)
	{
		myLog.d("bbb", "-1-GameHallActivity--用户状态--deal_SUB_GR_MB_USER_STATUS_TableList-->>");
		UserInfor mUserInfor_ = new UserInfor();
		mUserInfor_.BytesToUserStatus(data, 8);
		long userID = mUserInfor_.userID;
		int ChairID_now = mUserInfor_.ChairID;
		int TableID_now = mUserInfor_.TableID;
		int UserStatus = mUserInfor_.UserStatus;
		
		myLog.d("bbb", "-1-GameHallActivity--用户状态--userID-->>" + userID);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--ChairID_now-->>" + ChairID_now);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--TableID_now-->>" + TableID_now);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--UserStatus_now-->>" + UserStatus);
		if (userID == UserInformation.userID) 
		{
			int old_UserStatus = GamePlayerList.get(userID).UserStatus;
			myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--old_UserStatus-->>" + old_UserStatus);
			myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--new_UserStatus-->>" + UserStatus);
			
			myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--ChairID_now-->>" + ChairID_now);
			myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--TableID_now-->>" + TableID_now);
			// Both conditions are needed: the new status must be sit and the old one null or free,
			// so a repeated sit status does not send the option again.
			if (UserStatus == Constant.US_SIT && (old_UserStatus == Constant.US_NULL || old_UserStatus == Constant.US_FREE)) 
			{
				// //坐在游戏座位上
				byte[] Game_option = new byte[5];
				CMD_Head.WriteToByte_Head_Cmd(Game_option, 0, 101, 1);
				Game_option[4] = 0;
				Game_option = CMD_Head.WriteToByte_Head_Info(Game_option,	Game_option.length);
				sendDataToServer( Game_option,"--GameHallActivity--530用户信息--用户状态102--发送游戏选项-->>");
				//游戏默认置1，直接进入游戏
				UserComeMark = 1;				
				UserInfor UserInfor_temp = new UserInfor();
				UserInfor_temp.CopySelf(GamePlayerList.get(userID));
				UserInfor_temp.BytesToUserStatus(data, 8);
				GamePlayerList.clear();
				GamePlayerList.put(UserInformation.userID, UserInfor_temp);
				return;
			} else
			{
				GamePlayerList.get(userID).BytesToUserStatus(data, 8);
			}
		}
		if(UserStatus != Constant.US_LOOKON)
		{
			// A null or free status means the user left their seat. The user entry and both seat
			// entries are removed so the table view no longer draws them.
			if(mUserInfor_.UserStatus == Constant.US_NULL || mUserInfor_.UserStatus == Constant.US_FREE)
			{
				if (UserInfor.containsKey(mUserInfor_.userID)) 
				{
					UserInfor.remove(mUserInfor_.userID);
				}
				if (UserAndTable.containsKey(mUserInfor_.userID)) 
				{
					int TableChairTd = UserAndTable.get(mUserInfor_.userID);
					if (TableAndUser.containsKey(TableChairTd)) 
					{
						TableAndUser.remove(TableChairTd);
					}
					UserAndTable.remove(mUserInfor_.userID);
				}
			}else
			{
				if (UserInfor.containsKey(mUserInfor_.userID)) 
				{
					UserInfor.get(mUserInfor_.userID).BytesToUserStatus(data, 8);
					TableAndUser.put(mUserInfor_.TableChairId, mUserInfor_.userID);
					if (UserAndTable.containsKey(mUserInfor_.userID)) 
					{
						int TableChairTd = UserAndTable.get(mUserInfor_.userID);
						if (TableChairTd != mUserInfor_.TableChairId) 
						{
							if (TableAndUser.containsKey(TableChairTd)) 
							{
								TableAndUser.remove(TableChairTd);
							}
						}
					}
					UserAndTable.put(mUserInfor_.userID,mUserInfor_.TableChairId);
				} else 
				{
					UserInfor.put(mUserInfor_.userID, mUserInfor_);
					TableAndUser.put(mUserInfor_.TableChairId, mUserInfor_.userID);
					if (UserAndTable.containsKey(mUserInfor_.userID)) 
					{
						int TableChairTd = UserAndTable.get(mUserInfor_.userID);
						if (TableChairTd != mUserInfor_.TableChairId) 
						{
							if (TableAndUser.containsKey(TableChairTd)) 
							{
								TableAndUser.remove(TableChairTd);
							}
						}
					}
					UserAndTable.put(mUserInfor_.userID,mUserInfor_.TableChairId);
				}
			}

			if(myTable_Relative != null)
			{
				myTable_Relative.deal_player_status();
			}
		}
	}

	/**
	 * Game-view version of user status. The user's own transition to sit is handled as in the
	 * table-list version. For another player, an existing entry is updated. A new entry is added,
	 * and the game view asked to fetch its info, only when the player is seated at the user's
	 * table. Unless an early return is taken, the parsed status is then passed to the game view.
	 */
	private void deal_SUB_GR_MB_USER_STATUS_GameView(byte[] data)
	{
		myLog.d("bbb", "-1-GameHallActivity--用户状态--deal_SUB_GR_MB_USER_STATUS_GameView-->>");
	   	UserInfor mUserInfor_ = new UserInfor();
        mUserInfor_.BytesToUserStatus(data, 8);
	   	long userID = mUserInfor_.userID;
       	int ChairID_now = mUserInfor_.ChairID;
       	int TableID_now = mUserInfor_.TableID;
       	int UserStatus = mUserInfor_.UserStatus;
		
       	myLog.d("bbb", "-1-GameHallActivity--用户状态--userID-->>" + userID);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--ChairID_now-->>" + ChairID_now);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--TableID_now-->>" + TableID_now);
		myLog.d("bbb", "-1-GameHallActivity--用户状态--UserStatus_now-->>" + UserStatus);
       if(userID == UserInformation.userID)
       {
       		int old_UserStatus = GamePlayerList.get(userID).UserStatus;
      		myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--old_UserStatus-->>" + old_UserStatus);
      		myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--new_UserStatus-->>" + UserStatus);
      		
    		myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--ChairID_now-->>" + ChairID_now);
    		myLog.d("bbb", "--GameHallActivity--用户状态--SelfId--TableID_now-->>" + TableID_now);
       		
       		if(UserStatus == Constant.US_SIT && (old_UserStatus == Constant.US_NULL || old_UserStatus == Constant.US_FREE)) 
       		{
       			////坐在游戏座位上
 			   //定义变量
            	byte[] Game_option = new byte[5];
             	
             	//复制头文件
             	CMD_Head.WriteToByte_Head_Cmd(Game_option, 0, 101, 1);
             	
             	//数据区域
             	Game_option[4] = 0;

             	//封包数据
             	Game_option = CMD_Head.WriteToByte_Head_Info(Game_option,Game_option.length);
             	sendDataToServer(Game_option,"--GameHallActivity--530用户信息--用户状态102--发送游戏选项-->>");

             	//游戏默认置1，直接进入游戏
             	UserComeMark = 1;
             	
             	UserInfor UserInfor_temp = new UserInfor();
             	UserInfor_temp.CopySelf(GamePlayerList.get(userID));
             	UserInfor_temp.BytesToUserStatus(data, 8);
             	GamePlayerList.clear();
             	GamePlayerList.put(UserInformation.userID, UserInfor_temp);
             	
 			   	return;
       		}else
       		{
       			GamePlayerList.get(userID).BytesToUserStatus(data, 8);
       		}
       }else
       {
    	   if(UserStatus == Constant.US_LOOKON)
    	   {
    		   return;
    	   }
    	   
    	   // The user's own table ID is needed to filter other players. Without the user's entry
    	   // there is nothing to compare, so the packet is dropped.
    	   if(!GamePlayerList.containsKey(UserInformation.userID))
    	   {
    		   myLog.d("bbb", "--GameHallActivity--用户状态--非本玩家--用户列表不含有本玩家，无法获取桌子号码-->>");
    		   return;
    	   }else
    	   {
    		   int SelfTableId = GamePlayerList.get(UserInformation.userID).TableID;
    		   myLog.d("bbb", "--GameHallActivity--用户状态--非本玩家->>");
    		   if (GamePlayerList.containsKey(userID)) 
    		   {
					
    			   myLog.d("bbb", "--GameHallActivity--用户状态--非本玩家--用户列表含有-->>");
					if(UserStatus == Constant.US_NULL || UserStatus == Constant.US_FREE)
					{
						myLog.d("bbb", "--GameHallActivity--用户状态--UserStatus--离桌->>");
						GamePlayerList.get(userID).BytesToUserStatus(data, 8);
					}else
					{
						myLog.d("bbb", "--GameHallActivity--用户状态--还在桌上->>");
						GamePlayerList.get(userID).BytesToUserStatus(data, 8);
					}

				} else 
				{
					myLog.d("bbb", "--GameHallActivity--用户状态--非本玩家--用户列表不含有-->>");
					if(UserStatus == Constant.US_NULL || UserStatus == Constant.US_FREE)
					{
						myLog.d("bbb", "--GameHallActivity--用户状态----UserStatus--离桌->>");
						if(SelfTableId != TableID_now)
						{
							myLog.d("bbb", "--GameHallActivity--用户状态----UserStatus--离桌--非本桌玩家-->>");
						}
			    		return;
					}else
					{
						myLog.d("bbb", "--GameHallActivity--用户状态--还在桌上->>");
						if(SelfTableId != TableID_now)
						{
							myLog.d("bbb", "--GameHallActivity--用户状态--还在桌上---非本桌玩家->>");
							return;
						}
						GamePlayerList.put(userID, mUserInfor_);
						if(myGameView_TorvaLix != null)
						{
							myGameView_TorvaLix.getUserInfor(TableID_now, ChairID_now);
						}
					}

				}
    	   }
       }
       if(myGameView_TorvaLix != null)
	   {
		   myGameView_TorvaLix.deal_player_status(mUserInfor_);
	   }
   	}
	
	/**
	 * Scores matter only in the game view. The hall and table list ignore them.
	 */
	private void deal_SUB_GR_MB_USER_SCORE(byte[] data)
	{
		if(View_mark == 1 || View_mark == 2)
		{
			
		}else if(View_mark == 3)
		{
			deal_SUB_GR_MB_USER_SCORE_GameView(data);
		}
	}
	/**
	 * Only players already in GamePlayerList get their score updated and forwarded. Others are
	 * logged and dropped.
	 */
	private void deal_SUB_GR_MB_USER_SCORE_GameView(byte[] data)
	{
		myLog.i("bbb", "--GameHallActivity--deal_SUB_GR_MB_USER_SCORE_GameView--530用户信息--用户分数-103->>");
		UserInfor mUserInfor_ = new UserInfor();
		mUserInfor_.BytesToUserScore(data, 8);
		long UserID = mUserInfor_.userID;
		if (GamePlayerList.containsKey(UserID)) 
		{
			myLog.i("bbb", "--GameHallActivity--deal_SUB_GR_MB_USER_SCORE_GameView--用户积分--含有->>");
			GamePlayerList.get(UserID).BytesToUserScore(data, 8);
			

			if (myGameView_TorvaLix != null) 
			{
				myGameView_TorvaLix.deal_UserScore(data);
			}
		} else 
		{
			myLog.i("bbb", "--GameHallActivity--deal_SUB_GR_MB_USER_SCORE_GameView--用户积分--不含有->>");
		}
	}
	
	/**
	 * Ignored during sit-down entry and while the game view shows. Otherwise it is handled as
	 * table-list account info.
	 */
	private void deal_SUB_GR_MB_UserAccounts(byte[] data)
	{
		if(BehaviorFlags)
		{
			
		}else
		{
			if(View_mark == 2)
			{
				deal_SUB_GR_MB_UserAccounts_TableList(data);
			}else if(View_mark != 3)
		   	{
				deal_SUB_GR_MB_UserAccounts_TableList(data);
			}
		}
	}
	/**
	 * Updates only users already known and rewrites both seat entries from the stored
	 * TableChairId. When the record is the user's own, it is copied into GamePlayerList too. The
	 * table view is refreshed either way.
	 */
	private void deal_SUB_GR_MB_UserAccounts_TableList(byte[] data)
	{
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户信息113--deal_SUB_GR_MB_UserAccounts_TableList-->>");
		UserInfor mUserInfor_ = new UserInfor();
		mUserInfor_.BytesToUserAccounts(data, 8);
		long userID = mUserInfor_.userID;
		String NickName_ = mUserInfor_.NickName;
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户信息113--userID->>" + userID);
		myLog.d("bbb", "--GameHallActivity--530用户信息--用户信息113--NickName_->>" + NickName_);
		
		
		if (UserInfor.containsKey(mUserInfor_.userID)) 
		{
			UserInfor.get(mUserInfor_.userID).BytesToUserAccounts(data, 8);
			TableAndUser.put(UserInfor.get(mUserInfor_.userID).TableChairId,
					mUserInfor_.userID);
			UserAndTable.put(mUserInfor_.userID,
					UserInfor.get(mUserInfor_.userID).TableChairId);
			//同步本人信息
			if(UserInformation.userID == mUserInfor_.userID)
			{
				GamePlayerList.get(UserInformation.userID).CopySelf(UserInfor.get(mUserInfor_.userID));
			}
		}

		if(myTable_Relative != null)
		{
			myTable_Relative.deal_player_come();
		}
	}

	/**
	 * When neither the table list nor the game view exists, the view mark drops back to the hall
	 * and the socket closes. The server's description is then shown in a dialog.
	 */
	private void deal_SSUB_GR_MB_REQUEST_FAILURE(byte[] data)
	{
		CMD_GR_MB_ReguestFailure myReguestFailure = new CMD_GR_MB_ReguestFailure();
		myReguestFailure.setData(data, 8);
		ProgressBarDismiss();
		if(myTable_Relative == null && myGameView_TorvaLix == null)
		{
			View_mark = 1;
			Finish_Socket_game();
		}
		if(myTable_Relative != null)
		{
			TableLoadingDialogDismiss();
		}
		new WM_Dialog(GameHallActivity.this).setMessage(myReguestFailure.szDescribe)
		.setPositiveButton("", new OnWM_DialogListener()
		{
			public void onClick() 
			{
			}
		}).show();
	}
	private void deal_SUB_GR_MB_ROOM_MSG_FINISH(byte[] data)
	{
		if(myTable_Relative != null)
		{
			myTable_Relative.deal_TablePlayerInfor_Finish();
		}
	}
	private void deal_SUB_GR_MB_USER_InforMation(byte[] data)
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_SUB_GR_MB_USER_InforMation();
		}else if(myTable_Relative != null)
		{
			myTable_Relative.deal_SUB_GR_MB_USER_InforMation();
		}
	}
	private void MDM_GR_MB_INFO(Message msg)
	{
		switch(msg.arg2)
		{
			case 101://房间配置
			{
				myLog.d("bbb", "--GameHallActivity--540配置信息--房间配置-101->>");
				byte[] Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_SERVER_INFO(Redata);
				break;
			}
			case 102://配置完成
			{
				myLog.d("bbb", "--GameHallActivity--540配置信息--配置完成-102->>");
				deal_SUB_GR_MB_CONFIG_FINISH(msg);
				break;
			}
			default:
				break;
		}
	}
	/**
	 * Reuses a single RoomInfo object. The table count is copied into both static Table_Num
	 * fields, which GameView_To_TableList uses to clip its range.
	 */
	private void deal_SUB_GR_MB_SERVER_INFO(byte[] data)
	{
		if(myRoomInfo == null)
		{
			myRoomInfo = new RoomInfo();
		}
		myRoomInfo.BytesToProperty(data, 8);
		Table_Relative.Table_Num = myRoomInfo.TableCount;
		GridView_tableList.Table_Num = myRoomInfo.TableCount;
		GoldType = myRoomInfo.GameKind;
	}
	/**
	 * Only logs the anti-cheat mode. myRoomInfo must already have been set by a preceding
	 * room-configuration packet (sub command 101).
	 */
	private void deal_SUB_GR_MB_CONFIG_FINISH(Message msg)
	{
		if(myRoomInfo.AvoidCheat == 0)
		{
			myLog.d("bbb", "-GameHallActivity--540配置信息--102配置完成--练习房间->");
		}else if(myRoomInfo.AvoidCheat == 1)
		{
			myLog.d("bbb", "-GameHallActivity--540配置信息--102配置完成--防作弊房间--暂时没有->");
		}else
		{
			myLog.d("bbb", "-GameHallActivity--540配置信息--102配置完成--myRoomInfo.AvoidCheat值不对->" + myRoomInfo.AvoidCheat);
		}
	}
	
	private void MDM_GR_MB_STATUS(Message msg)
	{
		switch(msg.arg2)
		{
			case 101://桌子状态
			{
				myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态-->>");
				byte[] Redata = msg.getData().getByteArray("ReData");
				deal_SUB_GR_MB_TABLE_STATUS(Redata);
				break;
			}
			default:
				break;
		}
	}
	/**
	 * The hall ignores table status. The table list stores it, and the game view parses it only
	 * for logging.
	 */
	private void deal_SUB_GR_MB_TABLE_STATUS(byte[] data)
	{
		if(View_mark == 1)
		{
			
		}else if(View_mark == 2)
		{
			deal_SUB_GR_MB_TABLE_STATUS_View_table(data);
		}else if(View_mark == 3)
		{
			deal_SUB_GR_MB_TABLE_STATUS_View_game(data);
		}

		
	}
	/**
	 * Updates the stored entry in place when the table is known, otherwise inserts the parsed one.
	 * The table view is then asked to redraw.
	 */
	private void deal_SUB_GR_MB_TABLE_STATUS_View_table(byte[] data)
	{
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--table->>");
		TableInfor mTableInfor = new TableInfor();
		mTableInfor.setTableInfor(data, 8);
		int i = mTableInfor.TableId;
		
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--table--TableId->>" + mTableInfor.TableId);
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--table--LockStatus->>" + mTableInfor.LockStatus);
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--table--PlayStatus->>" + mTableInfor.PlayStatus);
		
		
		if(TableInfor.containsKey(mTableInfor.TableId))
		{
			TableInfor.get(mTableInfor.TableId).setTableInfor(data, 8);
		}else
		{
			TableInfor.put(mTableInfor.TableId, mTableInfor);
		}
		
		if(myTable_Relative != null)
		{
			myTable_Relative.deal_player_status();
		}
	}
	private void deal_SUB_GR_MB_TABLE_STATUS_View_game(byte[] data)
	{
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--game->>");
		TableInfor mTableInfor = new TableInfor();
		mTableInfor.setTableInfor(data, 8);
		int i = mTableInfor.TableId;
		
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--game--TableId->>" + mTableInfor.TableId);
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--game--LockStatus->>" + mTableInfor.LockStatus);
		myLog.d("bbb", "-GameHallActivity--550状态信息--101桌子状态--game--PlayStatus->>" + mTableInfor.PlayStatus);
	}
	
	
	
	/**
	 * 
	 * @param msg
	 * 游戏大厅中的道具消息
	 */
	private void MDM_GF_PROPERTY_GIFT(Message msg)
	{
		switch(msg.arg2)
		{
			case 302://动态消息
			{
				myLog.d("bbb", "-GameHallActivity--//107道具消息--动态消息-302-->>");
				byte[] Redata2 = msg.getData().getByteArray("ReData");
				deal_SUB_GF_MB_PROPERTY(Redata2);
				break;
			}
			case 557://道具请求成功消息
			{
				myLog.d("bbb", "-GameHallActivity--//107道具消息--道具请求成功消息-557-->>");
				byte[] Redata3 = msg.getData().getByteArray("ReData");
				deal_SUB_GF_MB_GAME_GIFT_MSG(Redata3);
				break;
			}
			case 565://发送礼物完成消息
			{
				myLog.d("bbb", "-GameHallActivity--//107道具消息--发送礼物完成-565-->>");
				deal_SUB_GF_MB_SEND_GIFT_OVER();
				break;
			}
			default:
				break;
		}
	}
	/**
	 * 1.显示动态消息内容
	 */
	public void deal_SUB_GF_MB_PROPERTY(byte[] data)
	{
		CMD_GF_MB_PROPERTY_Message myMessage = new CMD_GF_MB_PROPERTY_Message(data, 8);
		String myString = myMessage.szContent;
		MToast.makeText(GameHallActivity.this, myString, 1, 1).show();
	}
	/**
	 * 把礼物消息交给当前视图处理
	 */
	public void deal_SUB_GF_MB_GAME_GIFT_MSG(byte[] data)
	{
		// The game view takes priority. The table list receives the gift message only when no game
		// view exists.
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_SUB_GF_MB_GAME_GIFT_MSG(data);
		}else if(myTable_Relative != null)
		{
			myTable_Relative.deal_SUB_GF_MB_GAME_GIFT_MSG(data);
		}
	}
	public void deal_SUB_GF_MB_SEND_GIFT_OVER()
	{
	}
	/**
	 * Reports that a gift animation finished, preferring the game view over the table list.
	 */
	public void deal_MainGiftOver_int(int num)
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_MainGiftPlayOver(num);
		}else if(myTable_Relative != null)
		{
			myTable_Relative.deal_MainGiftPlayOver(num);
		}
	}

	/**
	 * The system main command has one handled sub command, 100, which is parsed by
	 * JQ_SUB_GR_MESSAGE.
	 */
	private void JQ_MDM_GR_SYSTEM(Message msg)
	{
		switch(msg.arg2)
		{
			case 100://系统消息
			{
				byte[] Redata = msg.getData().getByteArray("ReData");
				JQ_SUB_GR_MESSAGE(Redata);
				break;
			}
			default:
				break;
		}
	}
	/**
	 * Acts only when the message type has bit 0x1000 or 0x4000 set. It then closes the socket and
	 * any table or game view, returns to the hall and always shows the message text.
	 */
	public void deal_KillUser(CMD_GR_Message myCMD_GR_Message)
	{
		int MessageType = myCMD_GR_Message.MessageType;
		String MessageContent = myCMD_GR_Message.MessageContent;
		if((MessageType & 0x1000) != 0 || (MessageType & 0x4000) != 0)
		{
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--关闭房间//中断连接-->>");
			Finish_Socket_game();
			if(myGameView_TorvaLix != null)
			{
				FinishGameView();
			}
			if(myTable_Relative != null)
			{
				FinishTableList();
			}
			if(View_mark != 1)
			{
				setContentView_GameHall();
			}
			Loading_Mark = 10;
			ProgressBarDismiss();
			
			new WM_Dialog(this).setMessage(MessageContent)
			.setPositiveButton("", new OnWM_DialogListener()
			{
				public void onClick() 
				{
					
				}
			}).show();
		}
	}
	/**
	 * Reached from main 10, sub 100 and from main 101, sub 300. After a 702 notice, the message
	 * goes to deal_KillUser instead. Otherwise bits 0x1000 or 0x4000 tear everything down. The low
	 * bits 1, 2, 4 and 8 each toast on their own, so type 3 toasts twice. Bits 0x10 and 0x20 show
	 * the text centred in the game view, or as a toast when no game view exists. For example, type
	 * 0x11 gives one toast plus one centred message.
	 */
	private void JQ_SUB_GR_MESSAGE(byte[] data)
	{
		myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息-->>");
		CMD_GR_Message myCMD_GR_Message = new CMD_GR_Message();
		myCMD_GR_Message.readByteArray(data, 8);
		if(KillUserMark)
		{
			KillUserMark = false;
			deal_KillUser(myCMD_GR_Message);
		}else
		{
			int MessageType = myCMD_GR_Message.MessageType;
			String MessageContent = myCMD_GR_Message.MessageContent;
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--MessageType-->>" + MessageType);
			myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--MessageContent-->>" + MessageContent);
			if((MessageType&0x1000) != 0 || (MessageType&0x4000) != 0 )
			{
				myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--关闭房间//中断连接-->>");
				Finish_Socket_game();
				if(myGameView_TorvaLix != null)
				{
					FinishGameView();
				}
				if(myTable_Relative != null)
				{
					FinishTableList();
				}
				if(View_mark != 1)
				{
					setContentView_GameHall();
				}
				Loading_Mark = 10;
				ProgressBarDismiss();
				
				// An empty or null text falls back to the standard connection-lost message, so the
				// dialog is never blank.
				if(MessageContent != null && !MessageContent.equals(""))
				{
					new WM_Dialog(this).setMessage(MessageContent)
					.setPositiveButton("", new OnWM_DialogListener()
					{
						public void onClick() 
						{
							
						}
					}).show();
				}else
				{
					new WM_Dialog(this).setMessage("您与服务端连接中断，现已返回游戏大厅")
					.setPositiveButton("", new OnWM_DialogListener()
					{
						public void onClick() 
						{
							
						}
					}).show();
				}
			}else
			{
				if( (MessageType&1) != 0)
				{
					myLog.d("bbb", "-GameHallActivity--10--10消息类型-100系统信息--101框架命令码-300游戏消息--信息消息-->>");
					
					MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					
				}
				if( (MessageType&2) != 0)
				{
					myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--弹出消息-->>");

					MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					
				}
				if( (MessageType&4) != 0)
				{
					myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--全局消息-->>");
					
					MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					
				}
				if( (MessageType&8)!=0 )
				{
					myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--混动消息-->>");

					MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					
				}
				if( (MessageType&0x10)!=0 )
				{
					myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--中悬消息-->>");
					if(myGameView_TorvaLix != null)
					{
						myGameView_TorvaLix.ShowMessage_Centre(MessageContent);
					}else
					{
						MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					}
					
				}
				if( (MessageType&0x20)!=0 )
				{
					myLog.d("bbb", "-GameHallActivity--10消息类型-100系统信息--101框架命令码-300游戏消息--下悬消息-->>");
					
					if(myGameView_TorvaLix != null)
					{
						myGameView_TorvaLix.ShowMessage_Centre(MessageContent);
					}else
					{
						MToast.makeText(GameHallActivity.this, MessageContent, 1, 1).show();
					}
				}
			}
		}
	}
	/**
	 * Frame sub commands: 100 game option, 101 game scene, 300 message, 702 the user being
	 * removed.
	 */
	private void JQ_MDM_GF_FRAME(Message msg)
	{
		switch(msg.arg2)
		{
			case 100://游戏选项
			{
				myLog.d("bbb", "-GameHallActivity--101框架命令码--100游戏选项-->>");
				byte[] Redata1 = msg.getData().getByteArray("ReData");
				deal_JQ_SUB_GF_OPTION(Redata1);
				break;
			}
			case 101://游戏场景
			{
				myLog.d("bbb", "-GameHallActivity--101框架命令码--101游戏场景-->>");
				byte[] Redata2 = msg.getData().getByteArray("ReData");
				deal_JQ_SUB_GF_GAME_SCENE(Redata2);
				break;
			}
			case 300://游戏消息
			{
				myLog.d("bbb", "-GameHallActivity--101框架命令码--300游戏消息-->>");
				byte[] Redata3 = msg.getData().getByteArray("ReData");
				JQ_SUB_GR_MESSAGE(Redata3);
				break;
			}
			case 702:	//发送消息 断开用户连接--被踢玩家得到消息
			{
				myLog.d("bbb", "-GameHallActivity--101框架命令码--702发送消息 断开用户连接--被踢玩家得到消息--暂时不处理->>");
				byte[] Redata4 = msg.getData().getByteArray("ReData");
				deal_SUB_GF_MB_KILL_USER(Redata4);
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * Only raises the flag. The following system message decides whether the room is closed.
	 */
	private void deal_SUB_GF_MB_KILL_USER(byte[] data)
	{
		KillUserMark = true;
	}
	
	
	
	
	
	/**
	 * Must arrive before the game scene, because deal_JQ_SUB_GF_GAME_SCENE chooses its set-up from
	 * the GameStatus stored here.
	 */
	private void deal_JQ_SUB_GF_OPTION(byte[] data) 
	{
		CMD_GF_GameStatus myCMD_GF_GameStatus = new CMD_GF_GameStatus();
		myCMD_GF_GameStatus.readByteArray(data, 8);
		GameStatus = myCMD_GF_GameStatus.nGameStatus;
	}
	/**
	 * View_mark becomes 3 before any view exists. Status 0 builds the free-state view, 102 the
	 * playing-state view. Other values create no view and only clear HeartDown_Recome.
	 */
	private void deal_JQ_SUB_GF_GAME_SCENE(byte[] data) 
	{
		myLog.d("bbb", "--GameHallActivity--setContentView_gameview--GameStatus-->>" + GameStatus);
		
		View_mark = 3;
		if(GameStatus == -1)
		{
			HeartDown_Recome = false;
			
		}else if(GameStatus == 0)
		{
			Init_GameView_free(data);
		}else if(GameStatus == 102)
		{
			Init_GameView_playing(data);
		}else
		{
			HeartDown_Recome = false;
			
		}
	}
	/**
	 * The table list is freed first, so only one screen holds resources. A new game view is built
	 * when none exists. An existing one is re-initialised and restarted. Either way both loading
	 * dialogs close.
	 */
	private void Init_GameView_free(byte[] data) 
	{
		myLog.d("bbb", "--GameHallActivity--Init_GameView_free-->>");
		if(myTable_Relative != null)
		{
			FinishTableList();
		}
		requestServerSecondAble = true;
		if(myGameView_TorvaLix == null)
		{
			myLog.d("bbb", "--GameHallActivity--Init_GameView_free--myGameView_TorvaLix==null-->>");
			setContentView_GameView();
			myGameView_TorvaLix.initPopupWindow();
			myGameView_TorvaLix.InitGameView_free(data);
		}else
		{
			myLog.d("bbb", "--GameHallActivity--Init_GameView_free--myGameView_TorvaLix!=null-->>");
			myGameView_TorvaLix.initPopupWindow();
			myGameView_TorvaLix.InitGameView_free(data);
			myGameView_TorvaLix.setRestart();
		}

		Loading_Mark = 10;
		ProgressBarDismiss();
		TableLoadingDialogDismiss();
	}
	/**
	 * Same flow as Init_GameView_free for a game already in progress, without the restart call on
	 * an existing view.
	 */
	private void Init_GameView_playing(byte[] data) 
	{
		myLog.d("bbb", "--GameHallActivity--Init_GameView_playing-->>");
		if(myTable_Relative != null)
		{
			FinishTableList();
		}
		requestServerSecondAble = true;
		if(myGameView_TorvaLix == null)
		{
			myLog.d("bbb", "--GameHallActivity--Init_GameView_playing--myGameView_TorvaLix==null-->>");
			setContentView_GameView();
			myGameView_TorvaLix.initPopupWindow();
			myGameView_TorvaLix.Init_GameView_playing(data);
		}else
		{
			myLog.d("bbb", "--GameHallActivity--Init_GameView_playing--myGameView_TorvaLix!=null-->>");
			myGameView_TorvaLix.initPopupWindow();
			myGameView_TorvaLix.Init_GameView_playing(data);
		}

		Loading_Mark = 10;
		ProgressBarDismiss();
		TableLoadingDialogDismiss();
	}
	

	
	
	
	
	
	/**
	 * Game sub commands. Those with a handler are forwarded to the game view. The rest are only
	 * logged.
	 */
	private void JQ_MDM_GF_GAME(Message msg)
	{
		switch(msg.arg2)
		{
			case 100:	//发牌命令
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--100发牌命令-->>>");
				
				break;
			}
			
			case 105:	//用户出牌
			{

				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--105用户出牌-->>>");
				deal_ChuPai(Redata);
				break;
			}
			
			case 106:	//放弃出牌
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--106放弃出牌-->>>");
				deal_BuChu(Redata);
				break;
			}
			
			case 104:	//游戏开始
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--104游戏开始-->>>");
				break;
			}
			
			case 103:	//用户加倍
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--103用户加倍-发送牌数据-->>>" + Redata.length);
				deal_JiaoBei(Redata);
				break;
			}

			case 107:	//游戏结束
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--107游戏结束-->>>");
				deal_GameOver(Redata);
				break;
			}
			
			
			
			case 122:	//对话消息
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--122对话消息-->>>");
				deal_Talk(Redata);
				break;
			}
			
			case 123:	//报警消息
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity---100游戏场景--=123;//报警消息-->>>");
				deal_BaoJing(Redata);
				break;
			}
			case 120:	//托管命令
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--120托管命令-->>>");
				break;
			}
			case 124:	//语聊设置
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--124语聊设置-->>>");
				break;
			}
			case 121:	//超时托管
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--121超时托管-->>>");
				break;
			}
			case 125:	//比赛成绩
			{
				Redata = msg.getData().getByteArray("ReData");
				myLog.d("bbb", "-GameHallActivity--100游戏场景--125比赛成绩-->>>");
				deal_Match_info(Redata);
				break;
			}
			case 126:
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--=126我听关闭-->>>");
				break;
			}
			case 200:	//全部扑克
			{
				myLog.d("bbb", "-GameHallActivity---100游戏场景--200全部扑克-->>>");
				break;
			}
			case 140:	//任务信息
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--140任务信息-->>>");
				Redata = msg.getData().getByteArray("ReData");
				deal_task(Redata);
				break;
			}
			case 141:	//任务完成
			{
				myLog.d("bbb", "-GameHallActivity--100游戏场景--141任务完成-->>>");
				Redata = msg.getData().getByteArray("ReData");
				deal_TaskFinish(Redata);
				break;
			}
			default:
				break;
		}
	}
	/**
	 * Each of these forwarders passes the raw payload to the game view when it exists and drops it
	 * otherwise, for example after the user has left for the hall.
	 */
	private void deal_JiaoBei(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_JiaBei(data);
		}
	}
	private void deal_ChuPai(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_ChuPai(data);
		}
	}
	private void deal_BuChu(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_BuChu(data);
		}
	}
	private void deal_GameOver(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_GameOver(data);
		}
	}
	private void deal_Talk(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_Talk(data);
		}
	}
	private void deal_BaoJing(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_BaoJing(data);
		}
	}
	private void deal_Match_info(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_Match_info(data);
		}
	}
	private void deal_task(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_task(data);
		}
	}
	private void deal_TaskFinish(byte[] data) 
	{
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.deal_TaskFinish(data);
		}
	}
	
	
	
	
	
	
	
	/**
	 * Silently drops the packet when no socket exists. The two-argument form passes false as the
	 * socket's flag.
	 */
	public void sendDataToServer(byte[] data,String mString)
	{
		if(mySocket_game != null)
		{
			mySocket_game.sendDataToServer(data, mString,false);
		}
	}
	public void sendDataToServer(byte[] data,String mString,Boolean mBoolean)
	{
		if(mySocket_game != null)
		{
			mySocket_game.sendDataToServer(data, mString,mBoolean);
		}
	}

	/**
	 * Looks at user-status packets (530 and 102) before normal dispatch. When the user's own
	 * status is free or null and the socket has been detached with a null handler, as
	 * GameView_To_GameHall leaves it, the socket is finished. Parse errors are printed and
	 * ignored.
	 */
	public void distributeHandler(Message msg)
	{
		try
		{
			if(msg.arg1 == 530 && msg.arg2 == 102)
			{
				byte[] data = msg.getData().getByteArray("ReData");
				UserInfor mUserInfor_ = new UserInfor();
				mUserInfor_.BytesToUserStatus(data, 8);
				long userID = mUserInfor_.userID;
				int UserStatus = mUserInfor_.UserStatus;
				
				if(userID == UserInformation.userID && (UserStatus == Constant.US_FREE || UserStatus == Constant.US_NULL)
						&& mySocket_game != null && mySocket_game.getHandler() == null)
				{
					Finish_Socket_game();
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

	/**
	 * RoomType, myGameRoom and BehaviorFlags are set on the UI thread before the worker starts.
	 * The worker then reads the room's address and port from the static myGameRoom.
	 */
	public void LandGameRoom_first(GameRoom gameRoom,final int behaviorFlags,final boolean mark)
	{
		ProgressBarShow("正在登录游戏房间...", 1);
		RoomType = gameRoom.wDifKindID;
		myGameRoom = gameRoom;
		BehaviorFlags = mark;
		new Thread()
		{
			public void run() 
			{
				LandGameRoom(myGameRoom.szServerAddr,myGameRoom.wServerPort,behaviorFlags,mark,mHandler);
			};
		}.start();
	}
	/**
	 * Runs on the worker thread. It clears the kill flag, re-seeds the tables and room maps, and
	 * leaves GamePlayerList holding only a fresh entry for the user in null status. Those are the
	 * entries the user-enter and user-status handlers later look up.
	 */
	public void LandGameRoom(String mCONN_IP,int mCONN_PORT,int behaviorFlags,boolean mark,Handler myHandler_)
	{
		KillUserMark = false;
		
		TableInfor.clear();
		for(int i = 0;i < 12;i ++)
		{
			TableInfor mTableInfor_ = new TableInfor();
			TableInfor.put(i, mTableInfor_);
		}
		SaveSelfClearOthers();
		GamePlayerList.clear();
		UserInfor myUserInfor = new UserInfor();
		myUserInfor.initUser_US_NULL(UserInformation.userID, 0, UserInformation.sex);
		GamePlayerList.put(UserInformation.userID, myUserInfor);
		
		int num;
		// mark true (sit-down entry) sends -1 and table-list entry sends 6. The value goes into
		// LandGameRoomData.
		if(mark)
		{
			num = -1;
		}else
		{
			num = 6;
		}
		
		byte[] sendData = new byte[1024];
		int start = 0;
		CMD_Head.WriteToByte_Head_Cmd(sendData, start, 520, 101);
		start += 4;

		String[] ImeiNum = DataTobyte.getImeiNum(this);
		myLandGameRoomData = new LandGameRoomData(35, 
				DataTobyte.getProcesVersion(), (byte)16, behaviorFlags, num,
				UserInformation.userID, UserInformation.PassWordService,ImeiNum[0]);
		
		// The body goes after the 4-byte head. WriteToByteArray returns the end offset, which
		// becomes the packet length given to WriteToByte_Head_Info.
		start = myLandGameRoomData.WriteToByteArray(sendData, start);
		sendData = CMD_Head.WriteToByte_Head_Info(sendData, start);
		myLog.d("bbb", "--GameHallActivity--LandGameRoom---behaviorFlags-->>" + behaviorFlags);
		myLog.d("bbb", "--GameHallActivity--LandGameRoom---num-->>" + num);
		// Reuses or creates the static socket and points it at the given handler, then connects to
		// the room's address and port with the same flag order as setINSURE_QUERY.
		if(mySocket_game != null)
		{
			mySocket_game.setHandler(myHandler_);
		}else
		{
			mySocket_game = new Socket_game(this);
			mySocket_game.setHandler(myHandler_);
		}
		
		try
		{
			mySocket_game.setGameSecondRequestServer_False();
			mySocket_game.interruptSocket();
			Socket_game.AfterRequestServer = true;
			mySocket_game.requestServer(sendData, mCONN_IP , mCONN_PORT, false);
			mySocket_game.setGameSecondRequestServer_True();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public int getBehaviorFlags()
	{
		return 2;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		myLog.d("Activity", "--GameHallActivity--onConfigurationChanged转屛-->>");
		if(getResources().getConfiguration().orientation != 2)
		{
			int orientation = getResources().getConfiguration().orientation;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) 
	{
        final boolean mark = super.dispatchTouchEvent(ev);
		return mark;
	}
	/**
	 * Gaining focus starts the background music service with extra 1 and restores every sound.
	 * Losing focus while the screen is locked sends extra 2 and stops all sounds.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			myLog.d("Activity", "--GameHallActivity--onWindowFocusChanged--true-->>");
			
			Intent myBgMusicService = new Intent(GameHallActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			
			if(MApplication.myMSoundPool != null)
			{
				MApplication.myMSoundPool.RecoverSoundPool_All();
			}
		}else
		{
			myLog.d("Activity", "--GameHallActivity--onWindowFocusChanged--false-->>");
			
			if(DataTobyte.getLockScreenStste(GameHallActivity.this))
			{
				myLog.d("Activity", "--GameHallActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService = new Intent(GameHallActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
				
				if(MApplication.myMSoundPool != null)
				{
					MApplication.myMSoundPool.stopSoundPool_All();
				}
			}
			
		}
	}
	/**
	 * Consuming back and menu here keeps the default back action (finishing the activity) from
	 * running. All handling happens in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        switch (keyCode) 
        {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU: 
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
	}
	/**
	 * Back goes to whichever screen View_mark names, as long as its view exists. Anything else is
	 * treated as the hall.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				if(View_mark == 3 && myGameView_TorvaLix != null)
				{
					myGameView_TorvaLix.deal_KeyEvent();
				}else if(View_mark == 2 && myTable_Relative != null)
				{
					myTable_Relative.deal_KeyEvent();
				}else
				{
					deal_KeyEvent_GameHall();
				}
				break;
			case KeyEvent.KEYCODE_MENU:
				deal_KeyUp_KEYCODE_MENU();
				break;
			default:
				
				return super.onKeyUp(keyCode, event);
		}
		return true;
	}
	/**
	 * In the hall, back first closes the settings panel if it is on top. Only when it is not does
	 * back leave through deal_back.
	 */
	public void deal_KeyEvent_GameHall()
	{
		boolean Mark = false;
		if(myHall_Frame != null)
		{
			if(myHall_Frame.getSetIsTop())
			{
				Mark = true;
			}else
			{
				Mark = false;
			}
		}
		if(Mark)
		{
			myHall_Frame.removeSetting();
		}else
		{
			deal_back();
		}
	}
	/**
	 * The menu key acts only on the table list. In the game view it does nothing.
	 */
	public void deal_KeyUp_KEYCODE_MENU()
	{
		if(View_mark == 3 && myGameView_TorvaLix != null)
		{
			
		}else if(View_mark == 2 && myTable_Relative != null)
		{
			myTable_Relative.test_do_0001();
		}
	}
	

	
	
	/**
	 * Called from onCreate(Bundle) after super.onCreate. It only logs.
	 */
	protected void onCreate() 
	{
		myLog.d("Activity", "--GameHallActivity--onCreate--super.onCreate之后-->>");
	}
	
	protected void onStart()
    {
    	myLog.d("Activity", "--GameHallActivity--onStart-->>");
    	super.onStart();
    }
    protected void onRestart()
    {
    	myLog.d("Activity", "--GameHallActivity--onRestart-->>");
    	super.onRestart();
    }
    protected void onResume()
    {
    	myLog.d("Activity", "--GameHallActivity--onResume-->>");
    	super.onResume();
    	onResume_deal();
    }
    /**
     * Nothing happens while the screen is locked. When this activity is on top, the music service
     * gets extra 1. After that, a retained table list or game view is re-attached according to
     * View_mark.
     */
    private void onResume_deal()
    {
    	if(DataTobyte.getLockScreenStste(GameHallActivity.this))
		{
			myLog.d("Activity", "--GameHallActivity--onResume--getLockScreenStste--true-->>");
		}else
		{
			if(DataTobyte.isTopActivity(GameHallActivity.this))
			{
				myLog.d("Activity", "--GameHallActivity--onResume--isTopActivity-true->>");
				Intent myBgMusicService = new Intent(GameHallActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
				if(MApplication.myMSoundPool != null)
				{
					MApplication.myMSoundPool.stopSoundPool_All();
				}
			}else
			{
				myLog.d("Activity", "--GameHallActivity--onResume--isTopActivity-false->>");
			}
			if(View_mark != 1)
			{
				if(View_mark == 2)
				{
					ResumeTableViewData();
				}else if(View_mark == 3)
				{
					ResumeGameViewData();
				}
			}
		}
    }
    /**
     * The static view may still hang from the previous window, so it is detached from its old
     * parent before being set again. The static socket is then pointed at this activity instance
     * and sounds are restored.
     */
    private void ResumeTableViewData()
    {
    	if(myTable_Relative != null)
    	{
    		((FrameLayout)myTable_Relative.getParent()).removeAllViews();
    		setContentView(myTable_Relative, 2);
    		if(myTable_Relative != null)
    		{
    			myTable_Relative.pauseAllAnima();
    		}
    	}
    	if(mySocket_game != null)
    	{
    		mySocket_game.ReSetContext(GameHallActivity.this);
    	}
    	if(MApplication.myMSoundPool != null)
		{
			MApplication.myMSoundPool.RecoverSoundPool_All();
		}
    	
    }
    /**
     * Same as ResumeTableViewData for the game view, which also gets its context switched to this
     * instance.
     */
    private void ResumeGameViewData()
    {
    	if(myGameView_TorvaLix != null)
    	{
    		((FrameLayout)myGameView_TorvaLix.getParent()).removeAllViews();
    		setContentView(myGameView_TorvaLix, 3);
    		
    		myGameView_TorvaLix.changeContext(GameHallActivity.this);
    		
    		if(myGameView_TorvaLix != null)
    		{
    			myGameView_TorvaLix.pauseAllAnima();
    		}
    	}
    	if(mySocket_game != null)
    	{
    		mySocket_game.ReSetContext(GameHallActivity.this);
    	}
    	if(MApplication.myMSoundPool != null)
		{
			MApplication.myMSoundPool.RecoverSoundPool_All();
		}
    }
    protected void onPause()
    {
    	myLog.d("Activity", "--GameHallActivity--onPause-->>");
    	super.onPause();
    	onPause_deal();
    }
    /**
     * Sends extra 2 to the music service and stops all sounds when another activity is on top, and
     * again when the screen is locked. Both cases may trigger on the same pause.
     */
    private void onPause_deal()
    {
    	if(DataTobyte.isTopActivity(GameHallActivity.this))
		{
			myLog.d("Activity", "--GameHallActivity--onPause--isTopActivity-true->>");
		}else
		{
			myLog.d("Activity", "--GameHallActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService = new Intent(GameHallActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
			if(MApplication.myMSoundPool != null)
			{
				MApplication.myMSoundPool.stopSoundPool_All();
			}
		}
		
    	if(DataTobyte.getLockScreenStste(GameHallActivity.this))
		{
			myLog.d("Activity", "--LandRoomListActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService = new Intent(GameHallActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
			if(MApplication.myMSoundPool != null)
			{
				MApplication.myMSoundPool.stopSoundPool_All();
			}
		}else
		{
			myLog.d("Activity", "--GameHallActivity--onPause--getLockScreenStste--false-->>");
		}
    }
    protected void onStop()
    {
    	myLog.d("Activity", "--GameHallActivity--onStop-->>");
    	super.onStop();
    }
    /**
     * Unregisters from the application object where the receiver was registered. Android throws if
     * it was never registered, and the catch absorbs that. Static maps and views are left intact
     * for the next instance.
     */
    protected void onDestroy()
    {
    	myLog.d("Activity", "--GameHallActivity--onDestroy--first-->>");
    	
    	try
    	{
    		((MApplication)GameHallActivity.this.getApplication()).unregisterReceiver(batteryLevelReceiver);
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	
    	ProgressBarRecycle();
    	TableLoadingDialogRecycle();
    	
    	myLog.d("Activity", "--GameHallActivity--onDestroy--last->>");
		super.onDestroy();
    }
    /**
     * Instance cleanup before leaving this screen. It frees the dialogs, the handler, the socket
     * and the game view. The table-list view and the static maps stay.
     */
    @Override
	public void Recycle()
    {
    	ProgressBarRecycle();
    	TableLoadingDialogRecycle();
    	
    	myGameRoom = null;
    	myRoomInfo = null;
    	sharedPreferences = null;

		myImageAdaptive = null;
		if(mHandler != null)
		{
			mHandler.removeMessages(111);
			mHandler = null;
		}

		Finish_Socket_game();
    	if(myGameView_TorvaLix != null)
    	{
    		TextView myTextView = new TextView(this);
    		setContentView(myTextView, 103);
    		myGameView_TorvaLix.Recycle();
    		myGameView_TorvaLix = null;
		}
    }
    /**
     * Resets the static lists, maps, flags and markers to their declared starting values. Before
     * recycling each attached view, it swaps in a blank placeholder (mark 103) so a recycled view
     * is never on screen.
     */
    public void RecycleStatic()
    {
		myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--RecycleStatic--first-->>");
		if(myGameView_TorvaLix != null)
		{
			TextView myTextView = new TextView(this);
			setContentView(myTextView, 103);
			myGameView_TorvaLix.Recycle();
			myGameView_TorvaLix = null;
		}
		if(myTable_Relative != null)
		{
			TextView myTextView = new TextView(this);
			setContentView(myTextView, 103);
			myTable_Relative.Recycle();
			myTable_Relative = null;
		}

		if(mySocket_game != null)
		{
			mySocket_game.interruptSocket();
			mySocket_game.recycle();
			mySocket_game.ReceiveThread_mark = false;
			mySocket_game = null;
		}

		mGameRoomXinShouList.clear();
		mGameRoomGaoShouList.clear();
		mGameRoomKuDouList.clear();
		mGiftInforList.clear();
		mMemberInforList.clear();
		myCommodity = null;
		mGiftMemberMap.clear();
		
		GamePlayerList.clear();
		TableInfor.clear();
		UserInfor.clear();
		TableAndUser.clear();
		UserAndTable.clear();
		View_mark = 0;
		BehaviorFlags = false;
		UserComeMark = 0;
		myRoomInfo = null;
		RoomType = -1;
		GoldType = -1;
		GameStatus = -1;
		myGameRoom = null;
		PaiXuGiftInfoMark = false;
		KillUserMark = false;
		requestServerSecondAble = false;
		Loading_Mark = 0;
		level = -1;
		myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--RecycleStatic--last-->>");
	}
	/**
	 * Static form of RecycleStatic for callers without an instance. With no window to use, it
	 * recycles the views without setting any placeholder.
	 */
	public static void RecycleStaticTrue()
    {
		myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--RecycleStatic--first-->>");
		if(myGameView_TorvaLix != null)
		{
			myGameView_TorvaLix.Recycle();
			myGameView_TorvaLix = null;
		}
		if(myTable_Relative != null)
		{
			myTable_Relative.Recycle();
			myTable_Relative = null;
		}
		
		if(mySocket_game != null)
		{
			mySocket_game.interruptSocket();
			mySocket_game.recycle();
			mySocket_game.ReceiveThread_mark = false;
			mySocket_game = null;
		}

		mGameRoomXinShouList.clear();
		mGameRoomGaoShouList.clear();
		mGameRoomKuDouList.clear();
		mGiftInforList.clear();
		mMemberInforList.clear();
		myCommodity = null;
		mGiftMemberMap.clear();
		GamePlayerList.clear();
		TableInfor.clear();
		UserInfor.clear();
		TableAndUser.clear();
		UserAndTable.clear();
		View_mark = 0;
		BehaviorFlags = false;
		UserComeMark = 0;
		myRoomInfo = null;
		RoomType = -1;
		GoldType = -1;
		GameStatus = -1;
		myGameRoom = null;
		PaiXuGiftInfoMark = false;
		KillUserMark = false;
		requestServerSecondAble = false;
		Loading_Mark = 0;
		level = -1;
		myLog.e("Activity", "--GameHallActivity重新加载了--原始数据已被清除--RecycleStatic--last-->>");
	}
	@Override
	public void sendGameMessage(Message mess) 
	{
		// Copies the field into a local first, so a Recycle that nulls mHandler between the check
		// and the send cannot cause a NullPointerException.
		MyHandler handler = mHandler;
		if(handler != null)
		{
			handler.sendMessage(mess);
		}
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) 
	{
		MyHandler handler = mHandler;
		if(handler != null)
		{
			handler.sendMessageDelayed(mess, DelayedTime);
		}
	}
	@Override
	public void interruptLandSocket() 
	{
		// what 111 is what the view switches cancel with removeMessages. arg1 1110 with arg2 1
		// routes to deal_LANDGAME_SELF_RETURN.
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = 1110;
		mess.arg2 = 1;
		if(mHandler != null)
		{
			mHandler.sendMessage(mess);
		}
	}
	@Override
	public void getMemory() 
	{
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	/**
	 * Removes and returns the first queued gift bitmap ID, from the game view's queue when a game
	 * view exists, otherwise from the table list's queue. It returns 0 when the queue is empty.
	 * For example, a queue of 5 and 8 returns 5 and leaves 8.
	 */
	@Override
	public int getGiftAnimaId()
	{
		int num;
		if(myGameView_TorvaLix != null)
		{
			num = GameView_TorvaLix.mGiftAnimaList.size();
			if(num <= 0)
			{
				return 0;
			}else
			{
				int ii = GameView_TorvaLix.mGiftAnimaList.get(0).gift_bmp_id;
				myLog.e("zz", "--GameHallActivity--getGiftAnimaId--mGiftAnimaList.size()->>" + num);
				GameView_TorvaLix.mGiftAnimaList.remove(0);
				return ii;
			}
		}else if(Table_Relative.mGiftAnimaList != null)
		{
			num = Table_Relative.mGiftAnimaList.size();
			if(num <= 0)
			{
				return 0;
			}else
			{
				int ii = Table_Relative.mGiftAnimaList.get(0).gift_bmp_id;
				myLog.e("zz", "--Table_Relative--getGiftAnimaId--mGiftAnimaList.size()->>" + num);
				Table_Relative.mGiftAnimaList.remove(0);
				return ii;
			}
		}
		return 0;
	}
	@Override
	public void clearGiftAnimaList() 
	{
		if(GameView_TorvaLix.mGiftAnimaList != null)
		{
			GameView_TorvaLix.mGiftAnimaList.clear();
		}else if(Table_Relative.mGiftAnimaList != null)
		{
			Table_Relative.mGiftAnimaList.clear();
		}
	}
	@Override
	public ImageAdaptive getImageAdaptive()
	{
		return myImageAdaptive;
	}
	/**
	 * The one-argument overloads set the window content directly. The two-argument forms record
	 * the screen marker in View_mark first, which is how most View_mark changes happen.
	 */
	@Override
	public void setContentView(int layoutResID) {
		getWindow().setContentView(layoutResID);
	}
	@Override
	public void setContentView(View view) {
		getWindow().setContentView(view);
	}
	public void setContentView(int layoutResID,int Mark_) {
		View_mark = Mark_;
		setContentView(layoutResID);
	}
	public void setContentView(View view,int Mark_) {
		View_mark = Mark_;
		setContentView(view);
	}
}
