/*
 * Shows the user's owned gifts as up to four horizontal pages of four items each, with a row of
 * page-indicator dots and a back button. On creation it reuses the gift list, member list and
 * commodity held in static fields of GameHallActivity when all three are present. Otherwise it
 * shows a progress dialog and sends a request on a worker thread. Replies and connection failures
 * arrive as Messages on mHandler, keyed by arg1, which dismiss the dialog, show toasts, rebuild
 * the pages or start and close the gift animation. Using a gift goes through a confirmation
 * dialog, then a packet sent on another worker thread. Recycle releases bitmaps, views, the socket
 * and the handler when the activity is destroyed.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift.GiftAnimaDialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.az_owngift.ScrollLayout_Own;
import com.prirazo.az_owngift.ShoreOwn_Page_Relative;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.dialog.WaitGameAlertDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.CMD_GF_MB_PROPERTY_Message;
import com.prirazo.others.CMD_GF_MB_Request;
import com.prirazo.others.CMD_GF_MB_UserUseGift;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.CMD_GR_MB_GAME_GIFT_MSG;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Overrides hooks of MActivity (Recycle, getMemory, getImageAdaptive, getGiftAnimaId and others)
 * and relies on its inherited fields ActivityMark, startActivity_mark and BackLastActi_Able.
 */
public class OwnGiftActivity extends MActivity {

	/**
	 * Set on ACTION_DOWN on the back image and cleared when the finger leaves its bounds or the
	 * gesture is cancelled; ACTION_UP navigates back only while it is still true.
	 */
	Boolean onTouch_decide = false;
	/**
	 * After setMemberGiftOwn these two fields refer to the same list objects as the static
	 * GameHallActivity lists, so clearing either one empties both.
	 */
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	public CMD_GR_MB_Commodity myCommodity;
	
	GiftAnimaDialog myGiftAnimaDialog;
	
	
	/**
	 * Static, so its value outlives this activity; it is set from a gift message and handed to the
	 * animation dialog and to getGiftAnimaId.
	 */
	public static int gift_bmp_id=0;

	/**
	 * 1 after dealGift and 3 after deal_Own; an item-update message rebuilds the pages only when
	 * this is 3.
	 */
	int View_Mark = 0;
	
	GameHallActivity myGameHallActivity;
	Context myContext;
	public LayoutInflater myLayoutInflater;
	public SharedPreferences sharedPreferences;
	WaitGameAlertDialog myWaitGameAlertDialog;
	public ImageAdaptive myImageAdaptive;
  
	Socket_land mySocket_land;
	
	public MyHandler mHandler;

	RelativeLayout RelativeLayout_bg;
	Drawable myDrawable_bg;

	RelativeLayout RelativeLayout_top;
	Drawable myDrawable_top;

	RelativeLayout RelativeLayout_centre;

	IamgeSelf backImage;
	Bitmap backImageBmp1;
	Bitmap backImageBmp2;

	ImageView titleImage;
	Bitmap titleImageBmp;

	RelativeLayout Relative_Scroll_out;

	/**
	 * Field initializers run when the activity object is built, before onCreate, so they use
	 * whatever scale factors ImageAdaptive holds then; e.g. a Widthff of 1.5 gives 732 * 1.5 =
	 * 1098 px.
	 */
	float Relative_Scroll_out_width = ImageAdaptive.Widthff * 732;
	float Relative_Scroll_out_height = 385 * ImageAdaptive.Heightff;
	public NinePatchDrawable Relative_Scroll_out_bg;
	Bitmap myNinePatch_bg_bmp;

	/**
	 * Pager that holds the pages; its 355-unit height is 30 units less than the 385-unit outer
	 * frame.
	 */
	ScrollLayout_Own myScrollLayout_Shore;
	float ScrollLayout_width = ImageAdaptive.Widthff * 732;
	float ScrollLayout_height = 355 * ImageAdaptive.Heightff;

	Button GiftMemberOwn_null;

	int num=0;
	/**
	 * Four page views built with page numbers 1 to 4; deal_Own adds only as many as the gift count
	 * needs.
	 */
	ShoreOwn_Page_Relative myShoreOwn_Page_Relative_1;
	ShoreOwn_Page_Relative myShoreOwn_Page_Relative_2;
	ShoreOwn_Page_Relative myShoreOwn_Page_Relative_3;
	ShoreOwn_Page_Relative myShoreOwn_Page_Relative_4;
	/**
	 * Only child of the pager when the gift list is empty.
	 */
	TextView myShoreOwn_Page_null;

	/**
	 * Indicator dots, one per page; PointTrue marks the current page and PointFalse the others.
	 */
	IamgeSelf ImageView_Point_line;
	Bitmap Point_line_bg;
	Bitmap PointFalse;
	Bitmap PointTrue;
	IamgeSelf ImageView_one;
	IamgeSelf ImageView_two;
	IamgeSelf ImageView_three;
	IamgeSelf ImageView_four;

	public NinePatchDrawable gift_bg;
	Bitmap gift_bg_bmp;

	/**
	 * Thirteen gift icons and four member icons cut from strips in initBitmap; both arrays are
	 * public.
	 */
	public Bitmap[] gift_bmp;

	public Bitmap[] member_bmp;

	Bitmap myBitmapBitmap;

	/**
	 * Two frames of the use-button image, cut side by side from one sheet.
	 */
	public Bitmap UseBmp1;
	public Bitmap UseBmp2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup below runs only when the inherited startActivity_mark is false; when it is
		// true, onCreate does nothing beyond super and ActivityMark.
		super.onCreate(savedInstanceState);
		ActivityMark = "ShoreActivity";
		if(startActivity_mark){
			
		}else{
			sharedPreferences = getSharedPreferences("setting_wlt", MODE_PRIVATE);
			// The saved brightness is a percentage; the default 50 becomes 0.5f.
			DataTobyte.setBrightness_1(this,sharedPreferences.getInt("LightNum", 50) / 100.0f);
			// The window feature must be requested before setContentView, which comes a few lines
			// later.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
			// Created before initBitmap, which loads every image through it.
			if (myImageAdaptive == null) {
				myImageAdaptive = new ImageAdaptive(this.getApplicationContext());
			}
			mySocket_land = new Socket_land(OwnGiftActivity.this);
			myContext = OwnGiftActivity.this;
			myLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			setContentView(R.layout.activity_owngift);
			// Order matters: the handler must exist before any request can reply, bitmaps must be
			// loaded before setView reads their sizes, and findView must run after setContentView
			// and before setView.
			initHandler();
			initBitmap();
			findView();
			setView();
			setBackImageListener();
			// Cached data is used only when getGiftMemberOwn_Is_Full reports all three parts
			// present; otherwise the progress dialog is shown and the request is sent.
			if(!getGiftMemberOwn_Is_Full()){
				String mString = "正在向服务端请求数据...";
				ProgressBarShow(mString,1);
				requestMemberGiftOwn();
			}else{
				setMemberGiftOwn();
			}
			// Created after any page build; deal_MainGiftUse_int checks it for null, so an
			// animation message arriving earlier is ignored.
			myGiftAnimaDialog =new GiftAnimaDialog(OwnGiftActivity.this,myImageAdaptive);
		}
		
	}

	private String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}
	/**
	 * True only when both static lists are non-null and hold at least one item and the static
	 * commodity is non-null; any missing part makes it false.
	 */
	public boolean getGiftMemberOwn_Is_Full(){
		boolean GiftIsFull=false,MemberIsFull=false,OwnIsFull=false;
		if (GameHallActivity.mGiftInforList != null && GameHallActivity.mGiftInforList.size()>=1) {
			GiftIsFull = true;
		}
		if (GameHallActivity.mMemberInforList != null && GameHallActivity.mMemberInforList.size()>=1) {
			MemberIsFull = true;
		}
		if(GameHallActivity.myCommodity!=null){
			OwnIsFull = true;
		}
		if(GiftIsFull&&MemberIsFull&&OwnIsFull){
			return true;
		}else{
			return false;
		}
		
		
	}
	/**
	 * The retry button is removed first so it does not stay over the pages once data is present.
	 */
	public void setMemberGiftOwn() {
		if(Relative_Scroll_out.indexOfChild(GiftMemberOwn_null)!=-1){
			Relative_Scroll_out.removeView(GiftMemberOwn_null);
		}
		// 设置商城数据
		mGiftInforList = GameHallActivity.mGiftInforList;
		// The activity's fields are pointed at the shared static objects, not copies;
		// setSelfProperty is skipped when the commodity is null.
		mMemberInforList = GameHallActivity.mMemberInforList;
		myCommodity = GameHallActivity.myCommodity;
		if(myCommodity!=null){
			myCommodity.setSelfProperty();
		}

		// Each page is sized to the pager and receives its page number, 1 to 4.
		myShoreOwn_Page_Relative_1 = new ShoreOwn_Page_Relative(myContext,
				OwnGiftActivity.this, 1);
		myShoreOwn_Page_Relative_1
				.setLayoutParams(new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height){

				});

		myShoreOwn_Page_Relative_2 = new ShoreOwn_Page_Relative(myContext,
				OwnGiftActivity.this, 2);
		myShoreOwn_Page_Relative_2
				.setLayoutParams(new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height){

				});

		myShoreOwn_Page_Relative_3 = new ShoreOwn_Page_Relative(myContext,
				OwnGiftActivity.this, 3);
		myShoreOwn_Page_Relative_3
				.setLayoutParams(new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height){

				});

		myShoreOwn_Page_Relative_4 = new ShoreOwn_Page_Relative(myContext,
				OwnGiftActivity.this, 4);
		myShoreOwn_Page_Relative_4
				.setLayoutParams(new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height){

				});

		myShoreOwn_Page_null = new TextView(myContext);
		myShoreOwn_Page_null
				.setLayoutParams(new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height){

				});
		myShoreOwn_Page_null.setBackgroundColor(Color.argb(0, 0, 0, 0));
		myShoreOwn_Page_null.setTextColor(Color.argb(255, 50, 125, 168));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 25 design units scaled by Heightff,
		// in pixels.
		myShoreOwn_Page_null.setTextSize(0, 25 * ImageAdaptive.Heightff);
		myShoreOwn_Page_null.setGravity(Gravity.CENTER);
		myShoreOwn_Page_null.setText("您还没有物品");
		
		// One try block covers all four refreshes: an exception in page 2 skips pages 3 and 4, but
		// deal_Own still runs afterwards.
		try {
			myShoreOwn_Page_Relative_1.refresh_GiftData();
			myShoreOwn_Page_Relative_2.refresh_GiftData();
			myShoreOwn_Page_Relative_3.refresh_GiftData();
			myShoreOwn_Page_Relative_4.refresh_GiftData();	
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 100 is above 10, so deal_Own opens at the first page rather than the pager's current
		// one.
		deal_Own(100);
	}
	
	public void requestMemberGiftOwn() {
		// 请求道具信息
		CMD_GF_MB_Request myCMD_GF_MB_Request = new CMD_GF_MB_Request();
		// The packet is built on the calling thread with the current user id; only the send
		// happens on the worker thread.
		final byte[] sendData = myCMD_GF_MB_Request.setUseGiftInfor(UserInformation.userID);
		// The timeout count is reset, the request flag set and the socket cleared before each
		// request; sendData repeats the same three steps.
		Socket_land.Timeout_Num = 0;
		mySocket_land.AfterRequestServer = true;
		mySocket_land.clearSocket();
		// The request runs on a new thread so socket I/O stays off the UI thread; exceptions are
		// only printed, and the progress dialog stays until a handler message dismisses it.
		new Thread() {
			public void run() {
				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>" + this.getId());
				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>" + this.getName());
				try {
					mySocket_land.requestServer(sendData);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	
	/**
	 * Creates the dialog on first use and after each dismiss, because ProgressBarShowDismiss nulls
	 * it.
	 */
	public void ProgressBarShow(String str_ID,int intNum) {

		if (myWaitGameAlertDialog == null) {
			myWaitGameAlertDialog = new WaitGameAlertDialog(OwnGiftActivity.this);
		}

		myWaitGameAlertDialog.show(str_ID,intNum);
		return;
	}
	/**
	 * Dismisses only if showing, then recycles and nulls the dialog; any exception is printed and
	 * not rethrown.
	 */
	public void ProgressBarShowDismiss() {
		try {
			if(myWaitGameAlertDialog!=null){
				if (myWaitGameAlertDialog.isShowing()) {
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Copies mHandler to a local first, so if Recycle nulls the field between the check and the
	 * send there is no NullPointerException; after Recycle, messages are dropped.
	 */
	public void sendGameMessage(Message msg) {
		MyHandler handler = mHandler;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Packs a command pair into a Message with what = 111, the code Recycle removes from the
	 * queue.
	 */
	private void toMessage(int maincommand, int subcommand) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		sendGameMessage(mess);
	}

	private void initHandler() {
		mHandler = new MyHandler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Dispatch is on arg1, not on what; 393939 also carries a value in arg2.
				switch (msg.arg1) {
				
				// Each network-failure case first dismisses the progress dialog, so the user is
				// never left on the waiting dialog.
				case 1110:
					ProgressBarShowDismiss();
					
					break;
				case 11111:
					ProgressBarShowDismiss();
					myLog.e("zz", "----网络连接不上-->>>");
					DataTobyte.SetNetAlertDialog(OwnGiftActivity.this);
					break;
				case 22222:
					ProgressBarShowDismiss();
					myLog.e("zz","---与服务器连接超时-->>>");
					MToast.makeText(OwnGiftActivity.this,"与服务器连接超时", 0,3).show();
					
					break;
				case 22221:
					ProgressBarShowDismiss();
					myLog.e("zz", "--连接中断--->>");
					MToast.makeText(OwnGiftActivity.this,
							"与服务器连接中断，请重试", 0,3).show();
					break;
				case 565:
					myLog.e("zz","--ShoreActivity--initHandler--礼品发送完成->>");
					deal_SUB_GF_MB_SEND_GIFT_OVER();
					break;
				case 302:
					// 正在购买/使用--结果消息
					myLog.e("zz","--ShoreActivity--initHandler--购买/使用-结果消息->>");
					// Payload cases read the reply bytes from the "ReData" entry of the message
					// bundle.
					byte[] Redata = msg.getData().getByteArray("ReData");
					deal_SUB_GF_MB_PROPERTY(Redata);
					break;
				case 351:
					// 更新道具
					myLog.e("zz","--ShoreActivity--initHandler--更新道具->>");
					byte[] Redata_2 = msg.getData().getByteArray("ReData");
					deal_SUB_GR_MB_USER_InforMation(Redata_2);
					break;
					
				case 557:
					//道具请求成功消息
					myLog.e("zz","--ShoreActivity--initHandler--道具请求成功消息->>");
					byte[] Redata_3 = msg.getData().getByteArray("ReData");
					deal_SUB_GF_MB_GAME_GIFT_MSG(Redata_3);
					
					break;
				case 393939:
					myLog.e("zz","--ShoreActivity--initHandler--道具动画播放完毕->>");
					deal_MainGiftOver_int(msg.arg2);
					break;
				default:
					break;
				}
			}
		};
	}
	/**
	 * The shared flag is set before the data check; if data is still incomplete it is reset to
	 * false, shared lists are cleared, the pager emptied and the retry button shown; otherwise the
	 * pages are built.
	 */
	public void deal_SUB_GF_MB_SEND_GIFT_OVER() {
		GameHallActivity.SEND_GIFT_OVER = true;
		ProgressBarShowDismiss();
		mySocket_land.clearSocket();
		if(!getGiftMemberOwn_Is_Full()){
			GameHallActivity.SEND_GIFT_OVER = false;
			clearGiftMenber();
			if (myScrollLayout_Shore.getChildCount() > 0) {
				myScrollLayout_Shore.removeAllViews();
			}
			if(Relative_Scroll_out.indexOfChild(GiftMemberOwn_null)==-1){
				Relative_Scroll_out.addView(GiftMemberOwn_null);
			}
		}else{
			setMemberGiftOwn();
		}
	}
	/**
	 * Clears and shows the retry button in every case except when the send-over flag is set and
	 * the cached data is complete; then it changes nothing.
	 */
	public void deal_Send_Gift_Is_Over() {
		if(GameHallActivity.SEND_GIFT_OVER){
			if(!getGiftMemberOwn_Is_Full()){
				GameHallActivity.SEND_GIFT_OVER = false;
				clearGiftMenber();
				if (myScrollLayout_Shore.getChildCount() > 0) {
					myScrollLayout_Shore.removeAllViews();
				}
				if(Relative_Scroll_out.indexOfChild(GiftMemberOwn_null)==-1){
					Relative_Scroll_out.addView(GiftMemberOwn_null);
				}
			}
		}else{
			clearGiftMenber();
			if (myScrollLayout_Shore.getChildCount() > 0) {
				myScrollLayout_Shore.removeAllViews();
			}
			if(Relative_Scroll_out.indexOfChild(GiftMemberOwn_null)==-1){
				Relative_Scroll_out.addView(GiftMemberOwn_null);
			}
		}
	}
	/**
	 * Clears the shared static lists in place so other holders see them empty; when a static list
	 * is null, only this activity's field gets a new empty list.
	 */
	public void clearGiftMenber(){
		if(GameHallActivity.mGiftInforList!=null){
			GameHallActivity.mGiftInforList.clear();
		}else{
			mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
		}
		
		if(GameHallActivity.mMemberInforList!=null){
			GameHallActivity.mMemberInforList.clear();
		}else{
			mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
		}
	}
	/**
	 * Parses the reply starting at byte offset 8 and shows its text as a toast after closing the
	 * socket and dialog.
	 */
	public void deal_SUB_GF_MB_PROPERTY(byte[] data) {
		mySocket_land.clearSocket();
		ProgressBarShowDismiss();
		CMD_GF_MB_PROPERTY_Message myMessage = new CMD_GF_MB_PROPERTY_Message(data, 8);
		String myString = myMessage.szContent;
		MToast.makeText(OwnGiftActivity.this, myString, 0,3).show();
	}
	/**
	 * The payload is not parsed; the commodity is re-read from GameHallActivity, and the pages are
	 * rebuilt only when View_Mark is 3, with 0 to keep the current page.
	 */
	public void deal_SUB_GR_MB_USER_InforMation(byte[] data) {
		// 执行完道具使用命令后，更新道具数据
		myCommodity = GameHallActivity.myCommodity;
		if (View_Mark == 3) {
			deal_Own(0);
		}
	}
	/**
	 * cbGiftID must be a key of myGiftIdMap, because intValue() on a missing entry throws; the
	 * mapped value becomes gift_bmp_id and starts the animation.
	 */
	public void deal_SUB_GF_MB_GAME_GIFT_MSG(byte[] data) {
		CMD_GR_MB_GAME_GIFT_MSG myGIFT_MSG = new CMD_GR_MB_GAME_GIFT_MSG(data,8);
		mySocket_land.clearSocket();
		ProgressBarShowDismiss();
		MToast.makeText(OwnGiftActivity.this, myGIFT_MSG.szChatMessage, 0,3).show();
		gift_bmp_id = CMD_GR_MB_Commodity.myGiftIdMap.get(myGIFT_MSG.cbGiftID).intValue();
		deal_MainGiftUse_int(gift_bmp_id);
	}
	/**
	 * Reads the "SubGiftUse_int" extra, which needs a non-null extras bundle, logs whether a
	 * "FlowerAnima_bmp" bitmap came with the intent, and forwards the int and intent to
	 * deal_MainGiftUse_int_22.
	 */
	private class MyReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			myLog.i("zz","--ShoreActivity--MyReceiver-->>");
			int GiftAnimaMark = intent.getExtras().getInt("SubGiftUse_int");
			Bitmap fsdfsd = (Bitmap) intent.getParcelableExtra("FlowerAnima_bmp");
			myLog.i("zz", "--ShoreActivity--MyReceiver--progress->>" + GiftAnimaMark);
			if (fsdfsd != null) {
				myLog.i("zz", "--ShoreActivity--MyReceiver--22--!=null-->>");
			} else {
				myLog.i("zz", "--ShoreActivity--MyReceiver--22--==null-->>");
			}
			
			deal_MainGiftUse_int_22(GiftAnimaMark,intent);
			
		}
	}
	/**
	 * Does nothing if the animation dialog has not been created yet or was nulled by Recycle.
	 */
	public void deal_MainGiftUse_int(int num){
		if(myGiftAnimaDialog!=null){
			myGiftAnimaDialog.show_22(num);
		}
		
		
	}
	public void deal_MainGiftUse_int_22(int GiftAnimaMark,Intent intent){
		
		
		
	}
	/**
	 * The finished-animation id is ignored; the dialog is closed regardless.
	 */
	public void deal_MainGiftOver_int(int num){
		closeGiftAnima();
	}
	public void closeGiftAnima(){
		if(myGiftAnimaDialog!=null){
			if(myGiftAnimaDialog.isShowing()){
				myGiftAnimaDialog.closeGiftAnima();
			}
			
		}
		
	}
	/**
	 * Each sprite sheet is recycled right after its frames are cut, so it must not be used later
	 * in this method.
	 */
	private void initBitmap() {
		
		myDrawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		myDrawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");

		Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back sheet holds two 69x49 frames, normal at x 0 and pressed at x 70.
		backImageBmp1 = myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backImageBmp2 = myImageAdaptive.CutBmp_adaptive(backBmp, 70, 0, 69, 49);
		if(backBmp!=null&&!backBmp.isRecycled()){
			backBmp.recycle();
		}
		
		
		titleImageBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_owngift_title.png"));

		Bitmap PointAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_dot.png");
		// Dots are 12x12 frames at x 0 and x 12.
		PointFalse = myImageAdaptive.CutBmp_adaptive(PointAll, 0, 0, 12, 12);
		PointTrue = myImageAdaptive.CutBmp_adaptive(PointAll, 12, 0, 12, 12);
		if(PointAll!=null&&!PointAll.isRecycled()){
			PointAll.recycle();
		}
		
		
		Point_line_bg = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_dot_line.png"));
		
		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_game_gift_bg);
		gift_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);
		
		// Tile i starts at x = 112 * i, so tile 12 covers x 1344 to 1455 and the strip must be at
		// least 1456 px wide, or createBitmap throws IllegalArgumentException.
		gift_bmp = new Bitmap[13];
		Bitmap gift_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_gift_pic.png");
		for(int i=0;i<gift_bmp.length;i++){
			gift_bmp[i] =myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(gift_bmpAll,(112*i), 0, 112,112)); 
		}
		if(gift_bmpAll!=null&&!gift_bmpAll.isRecycled()){
			gift_bmpAll.recycle();
		}
		
		
		// Four 112-wide tiles, so this strip must be at least 448 px wide.
		member_bmp = new Bitmap[4];
		Bitmap member_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_member.png");
		for(int i=0;i<member_bmp.length;i++){
			member_bmp[i] =myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(member_bmpAll,(112*i), 0, 112,112)); 
		}
		if(member_bmpAll!=null&&!member_bmpAll.isRecycled()){
			member_bmpAll.recycle();
		}
		
		Bitmap UseBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_owngift_use.png");
		// Two 136x43 frames at x 0 and x 136.
		UseBmp1 = myImageAdaptive.CutBmp_adaptive(UseBmpAll, 0, 0, 136, 43);
		UseBmp2 = myImageAdaptive.CutBmp_adaptive(UseBmpAll, 136, 0, 136, 43);
		if(UseBmpAll!=null&&!UseBmpAll.isRecycled()){
			UseBmpAll.recycle();
		}
		
	
	}

	/**
	 * Casts must match the widget types in activity_owngift, and the call must follow
	 * setContentView or every lookup returns null.
	 */
	private void findView() {
		RelativeLayout_bg = (RelativeLayout) this.findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top = (RelativeLayout) this.findViewById(R.id.RelativeLayout_top);

		backImage = (IamgeSelf) this.findViewById(R.id.backImage);
		titleImage = (ImageView) this.findViewById(R.id.titleImage);
		Relative_Scroll_out = (RelativeLayout)this.findViewById(R.id. Relative_Scroll_out);
		myScrollLayout_Shore = (ScrollLayout_Own) this.findViewById(R.id.ScrollLayout_roomList);

		ImageView_Point_line = (IamgeSelf) this.findViewById(R.id.line);
		ImageView_one = (IamgeSelf) this.findViewById(R.id.slip_one);
		ImageView_two = (IamgeSelf) this.findViewById(R.id.slip_two);
		ImageView_three = (IamgeSelf) this.findViewById(R.id.slip_three);
		ImageView_four = (IamgeSelf) this.findViewById(R.id.slip_four);

	}

	private void setView() {
		FrameLayout.LayoutParams params_bg = (FrameLayout.LayoutParams) RelativeLayout_bg.getLayoutParams();
		// The background is 800x480 design units scaled by the screen factors.
		params_bg.width = (int) (800 * ImageAdaptive.Widthff);
		params_bg.height = (int) (480 * ImageAdaptive.Heightff);
		RelativeLayout_bg.setLayoutParams(params_bg);

		RelativeLayout.LayoutParams params_RelativeLayout_top = (RelativeLayout.LayoutParams) RelativeLayout_top.getLayoutParams();
		params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
		params_RelativeLayout_top.height = (int) (68 * ImageAdaptive.Heightff);
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);

		RelativeLayout_bg.setBackgroundDrawable(myDrawable_bg);
		RelativeLayout_top.setBackgroundDrawable(myDrawable_top);

		Relative_Scroll_out.setBackgroundDrawable(Relative_Scroll_out_bg);
		titleImage.setImageBitmap(titleImageBmp);

		RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
		// The back button takes the exact size of its scaled normal frame, so both frames fit
		// without stretching.
		params_back.width = backImageBmp1.getWidth();
		params_back.height = backImageBmp1.getHeight();
		backImage.setLayoutParams(params_back);
		backImage.setBitmap(backImageBmp1);

		RelativeLayout.LayoutParams params_Scroll_out = (RelativeLayout.LayoutParams) Relative_Scroll_out.getLayoutParams();
		params_Scroll_out.width = (int) Relative_Scroll_out_width;
		params_Scroll_out.height = ViewGroup.LayoutParams.MATCH_PARENT;
		// The outer frame fills the parent height, offset 17 design units from the top.
		params_Scroll_out.setMargins(0,(int) (17 * ImageAdaptive.Heightff),0,0);
		Relative_Scroll_out.setLayoutParams(params_Scroll_out);

		RelativeLayout.LayoutParams params_ScrollLayout = (RelativeLayout.LayoutParams) myScrollLayout_Shore.getLayoutParams();
		params_ScrollLayout.width = (int) ScrollLayout_width;
		params_ScrollLayout.height = (int) ScrollLayout_height;
		params_ScrollLayout.setMargins(0,(int) (0 * ImageAdaptive.Heightff),0,(int) (6 * ImageAdaptive.Heightff));
		myScrollLayout_Shore.setLayoutParams(params_ScrollLayout);
		// Passes this activity to the pager.
		myScrollLayout_Shore.setParentView(OwnGiftActivity.this);

		ImageView_Point_line.setImageBitmap(Point_line_bg);
		// Every dot starts unselected; setwhichScreen marks the current one later.
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);

		RelativeLayout.LayoutParams params_Point_line_bg = (RelativeLayout.LayoutParams) ImageView_Point_line.getLayoutParams();
		params_Point_line_bg.setMargins(0,(int) (4.5f * ImageAdaptive.Heightff),0,0);
		ImageView_Point_line.setLayoutParams(params_Point_line_bg);

		LinearLayout.LayoutParams params_one = (LinearLayout.LayoutParams) ImageView_one.getLayoutParams();
		params_one.width = PointFalse.getWidth();
		params_one.height = PointFalse.getHeight();
		// Each dot has 12 design units of space on each side.
		params_one.setMargins((int) (12 * ImageAdaptive.Widthff),	0, (int) (12 * ImageAdaptive.Widthff), 0);
		ImageView_one.setLayoutParams(params_one);

		LinearLayout.LayoutParams params_two = (LinearLayout.LayoutParams) ImageView_two.getLayoutParams();
		params_two.width = PointFalse.getWidth();
		params_two.height = PointFalse.getHeight();
		params_two.setMargins((int) (12 * ImageAdaptive.Widthff),	0, (int) (12 * ImageAdaptive.Widthff), 0);
		ImageView_two.setLayoutParams(params_two);

		LinearLayout.LayoutParams params_three = (LinearLayout.LayoutParams) ImageView_three.getLayoutParams();
		params_three.width = PointFalse.getWidth();
		params_three.height = PointFalse.getHeight();
		params_three.setMargins((int) (12 * ImageAdaptive.Widthff),	0, (int) (12 * ImageAdaptive.Widthff), 0);
		ImageView_three.setLayoutParams(params_three);
		
		LinearLayout.LayoutParams params_four = (LinearLayout.LayoutParams) ImageView_four.getLayoutParams();
		params_four.width = PointFalse.getWidth();
		params_four.height = PointFalse.getHeight();
		params_four.setMargins((int) (12 * ImageAdaptive.Widthff),	0, (int) (12 * ImageAdaptive.Widthff), 0);
		ImageView_four.setLayoutParams(params_four);

		
		String mString = "获得礼品道具数据失败，点此重新获取！";
		// The retry button is built here but added to Relative_Scroll_out only when data is
		// missing, and removed again in setMemberGiftOwn.
		GiftMemberOwn_null = new Button(myContext);
		RelativeLayout.LayoutParams Params_GiftMemberOwn_null =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, which turns the centering rule on.
		Params_GiftMemberOwn_null.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		GiftMemberOwn_null.setLayoutParams(Params_GiftMemberOwn_null);
		GiftMemberOwn_null.setTextColor(Color.argb(255, 255, 255, 255));
		GiftMemberOwn_null.setTextSize(0, 29*ImageAdaptive.Heightff);
		GiftMemberOwn_null.setText(mString);
		// A tap repeats what onCreate does when data is missing: show the dialog and send the
		// request again.
		GiftMemberOwn_null.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mString = "正在向服务端请求数据...";
				ProgressBarShow(mString,1);
				requestMemberGiftOwn();
			}
		});
	}

	/**
	 * Switches to mode 1: empties the pager, goes to page 0 and shows all four dots whatever the
	 * item count.
	 */
	public  void dealGift() {
		//礼品界面
		myScrollLayout_Shore.removeAllViews();
		myScrollLayout_Shore.setScroll_zero(0);
		View_Mark = 1;
		ImageView_one.setVisibility(View.VISIBLE);
		ImageView_two.setVisibility(View.VISIBLE);
		ImageView_three.setVisibility(View.VISIBLE);
		ImageView_four.setVisibility(View.VISIBLE);
		myScrollLayout_Shore.setfreshData();
	}

	/**
	 * num above 10 starts at the first page; otherwise the current page is kept if it still
	 * exists. With 6 gifts, two pages are added and dots one and two are shown; a last page index
	 * of 3 is over 1 and resets to 0. Above 16 gifts no page is added.
	 */
	public void deal_Own(int num) {
		int lastPageNum = 0;
		if (num > 10) {
			lastPageNum = 0;
		} else {
			lastPageNum = myScrollLayout_Shore.getCurScreen();
		}
		// myCommodity must be non-null here; it is refreshed before the static myGiftList size is
		// read.
		myCommodity.setSelfProperty();
		myScrollLayout_Shore.removeAllViews();
		myLog.i("zz", "--ShoreActivity--deal_OwnImageListener--GiftList.size>>"
				+ CMD_GR_MB_Commodity.myGiftList.size());
		if (CMD_GR_MB_Commodity.myGiftList.size() <= 0) {
			myScrollLayout_Shore.addView(myShoreOwn_Page_null);
			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			lastPageNum = 0;
		} else if (CMD_GR_MB_Commodity.myGiftList.size() <= 4) {
			// With one page the dots are hidden, since there is nothing to switch between.
			myShoreOwn_Page_Relative_1.setSelfOwn(1);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_1);

			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			lastPageNum = 0;
		} else if (CMD_GR_MB_Commodity.myGiftList.size() <= 8) {
			myShoreOwn_Page_Relative_1.setSelfOwn(1);
			myShoreOwn_Page_Relative_2.setSelfOwn(2);

			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_1);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_2);

			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			if (lastPageNum > 1) {
				lastPageNum = 0;
			}
		} else if (CMD_GR_MB_Commodity.myGiftList.size() <= 12) {
			myShoreOwn_Page_Relative_1.setSelfOwn(1);
			myShoreOwn_Page_Relative_2.setSelfOwn(2);
			myShoreOwn_Page_Relative_3.setSelfOwn(3);

			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_1);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_2);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_3);

			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.GONE);
			if (lastPageNum > 2) {
				lastPageNum = 0;
			}
		}else if (CMD_GR_MB_Commodity.myGiftList.size() <= 16) {
			myShoreOwn_Page_Relative_1.setSelfOwn(1);
			myShoreOwn_Page_Relative_2.setSelfOwn(2);
			myShoreOwn_Page_Relative_3.setSelfOwn(3);
			myShoreOwn_Page_Relative_4.setSelfOwn(4);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_1);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_2);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_3);
			myScrollLayout_Shore.addView(myShoreOwn_Page_Relative_4);

			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.VISIBLE);
			if (lastPageNum > 3) {
				lastPageNum = 0;
			}
		} else {
			lastPageNum = 0;
		}

		// Applies the chosen page, then marks the own-item mode so update messages can rebuild it.
		myScrollLayout_Shore.setScroll_zero(lastPageNum);
		View_Mark = 3;
		myScrollLayout_Shore.setfreshData();

	}

	 private void setBackImageListener() {
	 // Shows the pressed frame while the finger is down; returning false on leave or cancel stops
	 // handling the rest of that gesture.
	 backImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					backImage.setBitmap(backImageBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Navigates only if the finger never left the image, so a press dragged off
					// the button does nothing on release.
					if(onTouch_decide){
						deal_BackImageListener();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight())
						;
					else {
						onTouch_decide= false;
						backImage.setBitmap(backImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide= false;
					backImage.setBitmap(backImageBmp1);
					return false;
				}
				return true;
			}
		});

	}
	/**
	 * BackLastActi_Able is cleared before starting, so a second tap or the back key cannot launch
	 * the user-info screen twice; CLEAR_TOP lets an existing instance of that screen be reused.
	 */
	public  void deal_BackImageListener() {
		if(BackLastActi_Able){
			BackLastActi_Able = false;
			Intent intent = new Intent(OwnGiftActivity.this, UserInforActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		}
		
	}

	/**
	 * Indices 0, 1 and 2 mark the matching dot; any other value, including 3, a negative number or
	 * one above 3, marks the fourth.
	 */
	public void setwhichScreen(int mCurScreen) {
		if (mCurScreen == 0) {
			ImageView_one.setBitmap(PointTrue);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointFalse);
		} else if (mCurScreen == 1) {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointTrue);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointFalse);
		}else if (mCurScreen == 2) {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointTrue);
			ImageView_four.setBitmap(PointFalse);
		} else {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointTrue);
		}

	}

	/**
	 * Same index-to-dot mapping as setwhichScreen.
	 */
	public void setwhichScreen_slipMark(int destScreen) {
		if (destScreen == 0) {
			ImageView_one.setBitmap(PointTrue);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointFalse);
		} else if (destScreen == 1) {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointTrue);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointFalse);
			
		} else if (destScreen == 2) {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointTrue);
			ImageView_four.setBitmap(PointFalse);
		}  else {
			ImageView_one.setBitmap(PointFalse);
			ImageView_two.setBitmap(PointFalse);
			ImageView_three.setBitmap(PointFalse);
			ImageView_four.setBitmap(PointTrue);
		}
	}

	public void deal_use(final PropertyGiftInfo_MB myGiftInfor) {
		// The gift's dwImageRes1 must be a key of myGiftMap, because unboxing a missing entry
		// throws; a count of 0 or less shows a toast and stops.
		Long num = CMD_GR_MB_Commodity.myGiftMap.get(myGiftInfor.dwImageRes1);
		if (num<=0){
			MToast.makeText(this,
					"抱歉，您不拥有此道具，无法使用。", 0, 3).show();
			return;
		}
		 // The prompt is markup with colored spans, with the gift name in its own color.
		 String mString="<font color = #091930>您确定要向自己使用</font><font color = #f13e15>" + myGiftInfor.OnlyName + "</font><font color = #091930>礼品吗？</font>";
		 // Confirm calls deal_use_true; cancel only closes the dialog.
		 new WM_Dialog(this).setMessage(mString)
			.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
						deal_use_true(myGiftInfor);
				}
			}).setNegativeButton(
					"",
					new WM_Dialog.OnWM_DialogListener() {
						public void onClick() {

						}
					}).show();	
	}

	public void deal_use_true(PropertyGiftInfo_MB myGiftInfor) {
		CMD_GF_MB_UserUseGift myUserUseGift = new CMD_GF_MB_UserUseGift();

		String SelfIp = DataTobyte.getPsdnIp();
		myLog.i("zz", "--ShoreActivity--deal_use_true--SelfIp-->>" + SelfIp);
		// 发送用户ID，接收用户ID，都是用户自己的ID（自己向自己使用）
		myUserUseGift.cbSendLocation = 2;
		myUserUseGift.cbKind = myGiftInfor.cbKind;
		myUserUseGift.nSequenceID = myGiftInfor.nSequenceID;
		myUserUseGift.nPropertyID = myGiftInfor.nPropertyID;
		myUserUseGift.wUseCount = 1;
		myUserUseGift.dwSourceUserID =UserInformation.userID;
		myUserUseGift.dwTargetUserID = UserInformation.userID;
		// The client IP is read as a string and converted to the numeric form the packet carries.
		myUserUseGift.dwSendClientIP =DataTobyte.IPstringToIPlong(SelfIp);
		myUserUseGift.szAccount = UserInformation.Nick;

		final byte[] sendData = myUserUseGift.setUseGiftInfor(myUserUseGift);

		String myString = new String("正在向服务端发送使用请求...");
		// The dialog is shown on the UI thread before the send thread starts.
		ProgressBarShow(myString,1);
		new Thread() {
			public void run() {
				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>" + this.getId());
				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>" + this.getName());
				sendData(sendData);
			};
		}.start();
	}
	/**
	 * Re-creates the socket if Recycle has nulled it; only IOException is caught, so any other
	 * exception ends the worker thread.
	 */
	public void sendData(byte[] trueData){
		if(mySocket_land==null){
			mySocket_land = new Socket_land(
					OwnGiftActivity.this);
		}
		try {
			Socket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(trueData);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// Back is consumed on key down so the default finish never runs; the navigation happens on
		// key up instead.
		case KeyEvent.KEYCODE_BACK:
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			myLog.i("Activity", "--OwnGiftActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>" + true);
			myLog.i("Activity", "--OwnGiftActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>" + BackLastActi_Able);
			// Goes through the same guarded navigation as the back button.
			deal_BackImageListener();
			ret = true;
			break;	
		default:
			ret = super.onKeyUp(keyCode, event);
			break;
		}
		return ret;
	}
	/**
	 * Starts the music service with value 1 unless the screen is locked.
	 */
	public void onResume_deal(){
		if(DataTobyte.getLockScreenStste(this)){
			myLog.i("Activity", "--ShoreActivity--onResume--getLockScreenStste--true-->>");
		}else{
			myLog.i("Activity", "--ShoreActivity--onResume--isTopActivity-true->>");
			
			Intent myBgMusicService= new Intent(this,BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			
			myLog.i("Activity", "--ShoreActivity--onResume--getLockScreenStste--false-->>");
		}
	}
	/**
	 * Sends value 2 when this activity is no longer on top, and again when the screen is locked,
	 * so both conditions can send two intents.
	 */
	public void onPause_deal(){
		if (DataTobyte.isTopActivity(this)) {
			myLog.i("Activity", "--ShoreActivity--onPause--isTopActivity-true->>");
		} else {
			myLog.i("Activity", "--ShoreActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService= new Intent( this,BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}
		if(DataTobyte.getLockScreenStste(this)){
			myLog.i("Activity", "--ShoreActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService= new Intent( this,BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}else{
			myLog.i("Activity", "--ShoreActivity--onPause--getLockScreenStste--false-->>");
		}
	}
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Gaining focus always sends value 1; losing it sends 2 only when the screen is locked.
		if (hasFocus) {
			myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService= new Intent(this,BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--false-->>");
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService= new Intent( this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}

	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--ShoreActivity--onStart-->>");
	}

	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--ShoreActivity--onRestart-->>");
	}

	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--ShoreActivity--onResume-->>");
		onResume_deal();
	}

	protected void onPause() {
		super.onPause();
		myLog.i("Activity", "--ShoreActivity--onResume-->>");
		onPause_deal();
	}

	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--ShoreActivity--onStop-->>");
	}

	protected void onDestroy() {
		super.onDestroy();
		// Recycle runs after super.onDestroy.
		Recycle();
		myLog.i("Activity", "--ShoreActivity--onDestroy-->>");
	}
	@Override
	public void interruptLandSocket() {
		
	}
	@Override
	public void Recycle() {
		// Closes a running animation before dropping the dialog.
		if(myGiftAnimaDialog!=null){
			if(myGiftAnimaDialog.isShowing()){
				myGiftAnimaDialog.closeGiftAnima();
			}
			myGiftAnimaDialog =null;
		}
		if (myScrollLayout_Shore != null) {
			// Views are detached from the pager before it and each page release their own
			// resources.
			myScrollLayout_Shore.removeAllViews();
			myScrollLayout_Shore.Recycle();
			myScrollLayout_Shore = null;
		}
		if (myShoreOwn_Page_Relative_1 != null) {
			myShoreOwn_Page_Relative_1.Recycle();
			myShoreOwn_Page_Relative_1 = null;
		}
		if (myShoreOwn_Page_Relative_2 != null) {
			myShoreOwn_Page_Relative_2.Recycle();
			myShoreOwn_Page_Relative_2 = null;
		}
		if (myShoreOwn_Page_Relative_3 != null) {
			myShoreOwn_Page_Relative_3.Recycle();
			myShoreOwn_Page_Relative_3 = null;
		}
		if (myShoreOwn_Page_Relative_4 != null) {
			myShoreOwn_Page_Relative_4.Recycle();
			myShoreOwn_Page_Relative_4 = null;
		}
		
		if (myShoreOwn_Page_null != null) {
			myShoreOwn_Page_null =null;
		}
		if (GiftMemberOwn_null != null) {
			GiftMemberOwn_null =null;
		}

		
		
		// The socket is cleared before recycleSelf and then nulled, so a later sendData creates a
		// new one.
		if (mySocket_land != null) {
			mySocket_land.clearSocket();
			mySocket_land.recycleSelf();
			mySocket_land = null;
		}
		
		// getImageAdaptive returns null from here on.
		myImageAdaptive = null;

		sharedPreferences = null;
		myGameHallActivity = null;
		myContext = null;
		myLayoutInflater = null;

		mGiftInforList = null;
		mMemberInforList = null;
		myCommodity = null;


		// The background must be a BitmapDrawable or the cast throws; its callback is detached
		// before the bitmap is recycled and the view's background removed.
		if (RelativeLayout_bg != null) {
			((BitmapDrawable) RelativeLayout_bg.getBackground()).setCallback(null);
			((BitmapDrawable) RelativeLayout_bg.getBackground()).getBitmap().recycle();
			RelativeLayout_bg.setBackgroundDrawable(null);
			RelativeLayout_bg =null;
			myDrawable_bg  = null;
			RelativeLayout_bg = null;
		}
		if (RelativeLayout_top != null) {
			((BitmapDrawable) RelativeLayout_top.getBackground()).setCallback(null);
			((BitmapDrawable) RelativeLayout_top.getBackground()).getBitmap().recycle();
			RelativeLayout_top.setBackgroundDrawable(null);
			RelativeLayout_top  =null;
			myDrawable_top     = null;
			RelativeLayout_top  = null;
		}
		RelativeLayout_centre  = null;

		// Every bitmap is checked for null and for being already recycled, so calling Recycle
		// twice does not recycle anything twice.
		if(titleImageBmp!=null&&!titleImageBmp.isRecycled()) {
			titleImageBmp.recycle();
			titleImageBmp = null;
		}
		titleImage = null;

		if(backImageBmp1!=null&&!backImageBmp1.isRecycled()) {
			backImageBmp1.recycle();
			backImageBmp1 = null;
		}
		if(backImageBmp2!=null&&!backImageBmp2.isRecycled()) {
			backImageBmp2.recycle();
			backImageBmp2 = null;
		}
		backImage = null;

		Relative_Scroll_out =null;
		if(myNinePatch_bg_bmp!=null&&!myNinePatch_bg_bmp.isRecycled()) {
			myNinePatch_bg_bmp.recycle();
			myNinePatch_bg_bmp = null;
		}
		Relative_Scroll_out_bg = null;

		if(Point_line_bg!=null&&!Point_line_bg.isRecycled()) {
			Point_line_bg.recycle();
			Point_line_bg = null;
		}

		if(PointFalse!=null&&!PointFalse.isRecycled()) {
			PointFalse.recycle();
			PointFalse = null;
		}
		if(PointTrue!=null&&!PointTrue.isRecycled()) {
			PointTrue.recycle();
			PointTrue = null;
		}

		ImageView_one =null;
		ImageView_two =null;
		ImageView_three =null;
		ImageView_four =null;
		
		if(gift_bg_bmp!=null&&!gift_bg_bmp.isRecycled()) {
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}
		gift_bg = null;
		if(UseBmp1!=null&&!UseBmp1.isRecycled()) {
			UseBmp1.recycle();
			UseBmp1 = null;
		}
		if(UseBmp2!=null&&!UseBmp2.isRecycled()) {
			UseBmp2.recycle();
			UseBmp2 = null;
		}
		
		// Array slots are nulled one by one; the arrays themselves stay.
		if(member_bmp!=null){
			for(int i=0;i<member_bmp.length;i++){
				if(member_bmp[i]!=null&&!member_bmp[i].isRecycled()){
					member_bmp[i].recycle();
					member_bmp[i] = null;
				}
			}
		}
		
		if(gift_bmp!=null){
			for(int i=0;i<gift_bmp.length;i++){
				if(gift_bmp[i]!=null&&!gift_bmp[i].isRecycled()){
					gift_bmp[i].recycle();
					gift_bmp[i] = null;
				}
			}
		}

		// The dialog is dismissed before the handler goes, and what = 111 messages are removed so
		// queued commands do not run against released views.
		ProgressBarShowDismiss();
		if (mHandler != null) {
			mHandler.removeMessages(111);
			mHandler = null;
		}

	}
	@Override
	public void getMemory() {
		// Requests a garbage collection and then reports memory through ImageAdaptive.
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		
	}
	@Override
	public void clearGiftAnimaList() {
	
		
	}
	@Override
	public ImageAdaptive getImageAdaptive() {
		
		return myImageAdaptive;
	}
	@Override
	public int getGiftAnimaId() {
		
		// Returns the static id last set by a gift message, or 0 if none has arrived.
		return gift_bmp_id;
	}

}
