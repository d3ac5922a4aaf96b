/*
 * Shows the player's profile screen: avatar, membership badge, nickname and eight stat values,
 * placed on an 800 by 480 design grid scaled by ImageAdaptive factors, with back, refresh, gift
 * and visitor-register buttons. onCreate loads and cuts the bitmaps, builds the sprites and
 * attaches the touch listeners. If the static myUserMatchCard is null or UserInfor is set, it also
 * shows a loading dialog and sends a request through Socket_land on a background thread. Messages
 * handed to sendGameMessage reach mHandler, whose arg1 picks either a repaint from myUserMatchCard
 * or a network-failure path that drops the socket and closes the dialog. Recycle, run from
 * onDestroy, frees the loaded bitmaps and nulls the views, handler and socket.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirazo.dialog.LoadingDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.CMD_GF_MB_WaitMatchCard_V1020;
import com.prirazo.others.CMD_GR_MB_UserMessage_V1020;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.io.IOException;

/**
 * Activity for the profile screen, built on MActivity. It fills in MActivity's hooks such as
 * Recycle, getImageAdaptive and sendGameMessage, and uses the inherited fields startActivity_mark,
 * BackLastActi_Able and ActivityMark.
 */
public class UserInforActivity extends MActivity{
	
	/**
	 * Created by the first ProgressBarShow and set back to null by ProgressBarShowDismiss, so each
	 * request after a dismiss gets a fresh dialog.
	 */
	LoadingDialog myWaitGameAlertDialog;       //等待服务端数据对话框
	
	/**
	 * Built in initHandler. sendGameMessage forwards to it and drops messages once Recycle has set
	 * it to null.
	 */
	public MyHandler mHandler;
	
	public SharedPreferences sharedPreferences;
	
	public ImageAdaptive myImageAdaptive;            //图像自适应------>>>>
	/**
	 * Recreated by requestUserInfor when null. deal_USER_MATCH_CARD, break_net and Recycle each
	 * close it and set it to null.
	 */
	Socket_land mySocket_land;                     //landsocket
	
	/**
	 * Static, so the flag outlives this activity. onCreate re-requests when it is true, and a
	 * successful reply in deal_USER_MATCH_CARD resets it to false.
	 */
	public static boolean UserInfor = false;          //为true时进入本界面需重新请求个人信息
	/**
	 * Static profile data read by setUserInfor. While it is null, the stat texts stay unset and
	 * onCreate always sends a request.
	 */
	public static CMD_GR_MB_UserMessage_V1020 myUserMatchCard = null;                   //个人信息的参数
		
	/**
	 * One press flag shared by all four touch listeners. ACTION_DOWN on any button sets it,
	 * dragging outside or a cancel clears it, and ACTION_UP acts only while it is still true.
	 */
	Boolean onTouch_decide = false;              //控制逻辑的开关
	
	
	TorvaLix_2 TorvaLix_bg;                                  //背景总容器
	/**
	 * Background and top-bar drawables. Recycle casts both to BitmapDrawable to free their
	 * bitmaps.
	 */
	public Drawable Drawable_bg;
	public Drawable Drawable_top;
	
	RelativeLayout RelativeLayout_top;
	
	ImageView titleImage;                    //顶部栏
	Bitmap titleImageBmp;                  
	
	ImageView backImage;                     //返回
	/**
	 * Normal and pressed halves of the back-button strip, cut in initBitmap. The touch listener
	 * swaps between them.
	 */
	Bitmap backBmpFalse;
	Bitmap backBmpTrue;
	
	Bitmap myNinePatch_Nick_bg_bmp;
	/**
	 * Stretchable panel drawable built from myNinePatch_Nick_bg_bmp. It has no bitmap of its own
	 * to free in Recycle.
	 */
	public NinePatchDrawable Drawable_Nick_bg;
	Sprite NickBgSprite;                                       //背景框

	
	/**
	 * Normal and pressed frames for the refresh button, swapped by its touch listener.
	 */
	Bitmap RefreshBmp_false;
	Bitmap RefreshBmp_true;
	Sprite RefreshSprite;                                       //   刷新
	
	/**
	 * Normal and pressed frames for the gift button, swapped by its touch listener.
	 */
	Bitmap OwnGiftBmp_false;
	Bitmap OwnGiftBmp_true;
	Sprite OwnGiftSprite;                                       //   礼品
	
	/**
	 * Normal and pressed frames for the visitor-register button, swapped by its touch listener.
	 */
	Bitmap VisivorRegisterBmp_false;
	Bitmap VisivorRegisterBmp_true;
	Sprite VisivorRegisterSprite;                              //游客注册
	
	/**
	 * Chosen in setView by UserInformation.sex: 0 picks the boy image, and any other value picks
	 * the girl image.
	 */
	Bitmap HeadSpriteBmp_boy;
	Bitmap HeadSpriteBmp_girl;
	Sprite HeadSprite;                                             //头像
	
	Sprite MemberSprite;
	/**
	 * Badge images picked in setUserInfor by cbMemberOrder: 1 red, 2 purple, 3 blue, 8 super.
	 */
	Bitmap MemberSpriteBmp_red;
	Bitmap MemberSpriteBmp_blue;
	Bitmap MemberSpriteBmp_purple;
	Bitmap MemberSpriteBmp_super;                           //会员
	
	Sprite Nick_bottom_line;
	Drawable Nick_bottom_line_dr;
	
	Sprite Nick_Label;
	Bitmap Nick_Label_Bmp;                                     //昵称
	/**
	 * Each Label sprite shows a fixed image. Each matching text sprite gets its value in
	 * setUserInfor, except Nick_text, which setView fills from UserInformation.
	 */
	TextSprite Nick_text;
	
	Sprite KuDou_Label;
	Bitmap KuDou_Label_Bmp;                                    //酷豆
	TextSprite KuDou_text;
	
	Sprite KuDian_Label;
	Bitmap KuDian_Label_Bmp;                                    //酷点
	TextSprite KuDian_text;

	Sprite YuanBao_Label;
	Bitmap YuanBao_Label_Bmp;                                   //元宝
	TextSprite YuanBao_text;

	Sprite MeiLi_Label;
	Bitmap MeiLi_Label_Bmp;                                     //魅力值
	TextSprite MeiLi_text;

	Sprite JiFen_Label;
	Bitmap JiFen_Label_Bmp;                                     //积分
	TextSprite JiFen_text;

	Sprite GameCount_Label;
	Bitmap GameCount_Label_Bmp;                                 //游戏局数
	TextSprite GameCount_text;

	Sprite WinCount_Label;
	Bitmap WinCount_Label_Bmp;                                  //胜利局数
	TextSprite WinCount_text;

	Sprite FleeCount_Label;
	Bitmap FleeCount_Label_Bmp;                                 //逃跑局数
	TextSprite FleeCount_text;
	
	
	/**
	 * The whole setup runs only when the inherited startActivity_mark is false. Order matters
	 * here. requestWindowFeature must come before setContentView. initBitmap runs before setView
	 * uses the bitmaps. findView must run before setView reads the layout views. The listeners are
	 * attached after setView because the sprites they target are created there. Swapping any pair
	 * leaves a null field at the point of use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the startActivity_mark check, so it is assigned even when the rest of
		// onCreate is skipped.
		ActivityMark = "UserInforActivity";
		
		if(!startActivity_mark){
			
			sharedPreferences = getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
			
			// The stored brightness is a percent with a default of 50, so the default gives 0.5f
			// and a stored 80 gives 0.8f.
			int LightNum = sharedPreferences.getInt("LightNum", 50);
			DataTobyte.setBrightness_1(this,(float)LightNum/100);
			
			requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //防止游戏时睡眠
			
			// Built only if still null. Every load in initBitmap goes through it, so it must exist
			// before initBitmap runs.
			if(myImageAdaptive == null){
				myImageAdaptive = new ImageAdaptive(getApplicationContext());
			}
			
			// A socket is made up front, though requestUserInfor also creates one if an earlier
			// reply or failure has nulled it.
			mySocket_land = new Socket_land(this);

			setContentView(R.layout.activity_userinfor);

			initHandler();            //初始化句柄
			
			initBitmap();             //初始化图片信息
			
			findView();               //初始化控件
			
			setView();                //设置view
			
			setbackListenning();
			setRefreshListenning();
			setOwnGiftSpriteListenning();
			setVisivorRegisterSpriteListenning();
			
			// Requests when no profile data is cached yet or the static UserInfor flag asks for a
			// reload. Otherwise setView has already painted the cached myUserMatchCard and no
			// network call is made. The dialog opened here is closed by the handler on a reply or
			// on a network-failure code.
			if((myUserMatchCard == null)||UserInfor){
				String mString = "正在向服务端请求数据...";
				ProgressBarShow(mString,1);
				requestUserInfor();
			}
			
		}
	}
	
	/**
	 * Builds the request bytes on the calling thread from UserInformation.userID and the fixed
	 * value 35, resets the socket state, then hands the send to a new thread, because Android does
	 * not allow network I/O on the main thread. No result comes back from here; outcomes arrive
	 * later as Messages through sendGameMessage.
	 */
	private void requestUserInfor(){
		CMD_GF_MB_WaitMatchCard_V1020 myCMD_GF_MB_WaitMatchCard = new CMD_GF_MB_WaitMatchCard_V1020();
		final byte[] sendData = myCMD_GF_MB_WaitMatchCard.setUseGiftInfor(UserInformation.userID, 35);
		// deal_USER_MATCH_CARD and break_net null the socket, so a refresh after an earlier reply
		// has to build a new one.
		if(mySocket_land == null){mySocket_land = new Socket_land(this);}
		// Timeout_Num is a static on Socket_land, so this reset applies to every instance, not
		// just mySocket_land.
		Socket_land.Timeout_Num = 0;
		mySocket_land.AfterRequestServer = true;
		// Runs before the thread starts, so the worker always sends on a socket that was just
		// cleared.
		mySocket_land.clearSocket();                 //请求服务器之前确保断开网络-------->>>
		// sendData is final so the anonymous thread can capture it.
		new Thread(){
			@Override
			public void run() {
				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>"+this.getId());
				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>"+this.getName());
				// Failures are only printed. This thread does not close the loading dialog; that
				// is left to the messages that later reach mHandler.
				try{
					mySocket_land.requestServer(sendData);
				}catch(IOException e){
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	
	/**
	 * Reuses one LoadingDialog while it exists. mark is passed unchanged to LoadingDialog.show.
	 */
	public void ProgressBarShow(String mString,int mark){
		if(myWaitGameAlertDialog == null){
			myWaitGameAlertDialog = new LoadingDialog(this);
		}
		myWaitGameAlertDialog.show(mString,mark);
	}
	
	/**
	 * Does nothing when no dialog exists. Otherwise it dismisses the dialog only if it is showing,
	 * then recycles and drops it so the next ProgressBarShow creates a new one. Any exception from
	 * the dialog is printed and swallowed.
	 */
	public void ProgressBarShowDismiss(){
		try{
			if(myWaitGameAlertDialog != null){
				if(myWaitGameAlertDialog.isShowing()){
					myWaitGameAlertDialog.dismiss();
				}
				myWaitGameAlertDialog.recycle();
				myWaitGameAlertDialog = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Dispatches on msg.arg1, not msg.what. Code 128 applies the profile reply. Codes 11111, 1110,
	 * 22221 and 22222 are failure codes: each closes the socket first and then closes the loading
	 * dialog. They differ only in what the user sees: a network alert dialog, nothing, a
	 * disconnect toast, or a timeout toast. Any other arg1 is ignored.
	 */
	private void initHandler(){
		mHandler = new MyHandler(){
            @Override
            public void handleMessage(Message msg) {
	             super.handleMessage(msg);
	             switch(msg.arg1){
	             case 128:                      //个人信息
	            	 myLog.e("zz", "--ShoreActivity--initHandler--个人信息更新，塞卡信息->>");
            		 deal_USER_MATCH_CARD();
	            	 break;
	             case 11111:                                                   //网络连接不上
	            	 break_net();
	            	 ProgressBarShowDismiss();
	            	 myLog.e("zz", "----网络连接不上-->>>");
	            	 DataTobyte.SetNetAlertDialog(UserInforActivity.this);
	            	 break;
	            	 
	             case 1110:                                              //网络中断
	            	 break_net();
	            	 ProgressBarShowDismiss();
	            	 break;
	            	 
	             case 22221:                                              //网络中断
	            	 break_net();
	            	 ProgressBarShowDismiss();
	            	 myLog.e("zz", "--连接中断--->>");
	            	 MToast.makeText(UserInforActivity.this, "与服务器连接中断，请重试", 0, 3).show();
	            	 break;
	            	 
	             case 22222:                                              //网络超时
	            	 break_net();
	            	 ProgressBarShowDismiss();
	            	 myLog.e("zz", "---与服务器连接超时-->>>");
	            	 MToast.makeText(UserInforActivity.this, "与服务器连接超时", 0, 3).show();
	            	 break;
	             }
            }
		};
	}
	
	/**
	 * Handles a successful profile reply. It closes and nulls the socket so the next request
	 * starts with a new one, then repaints from the static myUserMatchCard. It clears UserInfor so
	 * re-entering the screen uses the cached data, and finally closes the loading dialog.
	 */
	public void deal_USER_MATCH_CARD(){                   //请求个人信息回包
		
		if(mySocket_land != null){mySocket_land.clearSocket();mySocket_land = null;}
		
		setUserInfor();
		
		UserInfor = false;
		
		ProgressBarShowDismiss();
	}
	
	/**
	 * Loads every image once per onCreate. Button images come as two-state strips, cut into a
	 * normal left half and a pressed right half. The other images are scaled whole with
	 * adaptive_Matrix_prefer. Everything loaded here is released in Recycle.
	 */
	private void initBitmap(){
		Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		
		Drawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		
		titleImageBmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_title.png"));
		
		// The source bitmap stays in a field so Recycle can free it. Drawable_Nick_bg, built from
		// it, stretches over the large panel in setView.
		myNinePatch_Nick_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_userinfor_nick_bg);   //寻找xx.9.png
		Drawable_Nick_bg = myImageAdaptive.getNinePatchDrawable(myNinePatch_Nick_bg_bmp);         //拉伸图拉伸
		
		Nick_bottom_line_dr = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_userinfor_nick_line.png");
		
		Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back strip is two 69 by 49 frames side by side: x 0 to 69 is the normal frame and x
		// 69 to 138 is the pressed one.
		backBmpFalse = myImageAdaptive.CutBmp_adaptive(backBmp, 0,0,69, 49);
		backBmpTrue = myImageAdaptive.CutBmp_adaptive(backBmp, 69,0,69, 49);
		// The whole strip is recycled after both cuts, so both CutBmp_adaptive calls must stay
		// above this line.
		if(backBmp != null && !backBmp.isRecycled()){backBmp.recycle();backBmp = null;}
		
		HeadSpriteBmp_boy = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_head_boy.png"));
		HeadSpriteBmp_girl = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_head_girl.png"));
		
		MemberSpriteBmp_red = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_hongxin.png"));
		MemberSpriteBmp_blue = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_lanzuan.png"));
		MemberSpriteBmp_purple = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_zizuan.png"));
		MemberSpriteBmp_super = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_super.png"));
		
		Bitmap RefreshBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_refresh.png");
		// Refresh, gift and register strips use 169-wide frames: x 0 to 169 is normal and 169 to
		// 338 is pressed. The gift frames are 53 high and the others 52.
		RefreshBmp_false = myImageAdaptive.CutBmp_adaptive(RefreshBmp, 0,0,169, 52);
		RefreshBmp_true = myImageAdaptive.CutBmp_adaptive(RefreshBmp, 169,0,169, 52);
		if(RefreshBmp != null && !RefreshBmp.isRecycled()){RefreshBmp.recycle();RefreshBmp = null;}
		
		Bitmap OwnGiftBmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_owngift.png");
		OwnGiftBmp_false = myImageAdaptive.CutBmp_adaptive(OwnGiftBmp_all, 0,0,169, 53);
		OwnGiftBmp_true = myImageAdaptive.CutBmp_adaptive(OwnGiftBmp_all, 169,0,169, 53);
		if(OwnGiftBmp_all != null && !OwnGiftBmp_all.isRecycled()){OwnGiftBmp_all.recycle();OwnGiftBmp_all = null;}
		
		Bitmap VisivorRegisterBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_visitor_register.png");
		VisivorRegisterBmp_false = myImageAdaptive.CutBmp_adaptive(VisivorRegisterBmpAll, 0,0,169, 52);
		VisivorRegisterBmp_true = myImageAdaptive.CutBmp_adaptive(VisivorRegisterBmpAll, 169,0,169, 52);
		if(VisivorRegisterBmpAll != null && !VisivorRegisterBmpAll.isRecycled()){VisivorRegisterBmpAll.recycle();VisivorRegisterBmpAll = null;}
		
		Nick_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_nick.png"));
		KuDou_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_kudou.png"));
		KuDian_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_kudian.png"));
		YuanBao_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_yuanbao.png"));
		MeiLi_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_meili.png"));
		JiFen_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_jifen.png"));
		GameCount_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_gamecount.png"));
		WinCount_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_wincount.png"));
		FleeCount_Label_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_userinfor_fleecount.png"));
	}
	
	/**
	 * Takes the layout's views. The back button is cast to IamgeSelf and stored as an ImageView.
	 */
	private void findView(){
		TorvaLix_bg = (TorvaLix_2) findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		backImage = (IamgeSelf) findViewById(R.id.backImage);
		titleImage  = (ImageView) findViewById(R.id.titleImage);
	}
	
	
	/**
	 * Sizes and places every view on an 800 by 480 design grid: each x or width is multiplied by
	 * ImageAdaptive.Widthff, and each y or height by Heightff. For example, with both factors at
	 * 1.5 the background becomes 1200 by 720 pixels and the head sprite at (91, 80) lands at
	 * (136.5, 120). Sprites are added to TorvaLix_bg in drawing order, so the panel comes before
	 * the labels and texts that sit on it.
	 */
	@SuppressWarnings("deprecation")
	private void setView(){
		                                                                    //背景大框自适应
		FrameLayout.LayoutParams params_bg = (FrameLayout.LayoutParams) TorvaLix_bg.getLayoutParams();
		// Truncated to int: 800 times a Widthff of 1.333 gives 1066.
		params_bg.width = (int)(800*ImageAdaptive.Widthff);
		params_bg.height = (int)(480*ImageAdaptive.Heightff);
		TorvaLix_bg.setLayoutParams(params_bg);
		TorvaLix_bg.setBackgroundDrawable(Drawable_bg);
		
		// RelativeLayout_top
		FrameLayout.LayoutParams params_RelativeLayout_top = new FrameLayout.LayoutParams(
				ImageAdaptive.targetWidth, (int)(68 * ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		// The top bar spans ImageAdaptive.targetWidth directly, not a scaled design width, at a
		// scaled height of 68.
		params_RelativeLayout_top.leftMargin = 0;
		params_RelativeLayout_top.topMargin  = 0;
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top);

		RelativeLayout.LayoutParams params_titleImage = (RelativeLayout.LayoutParams)titleImage.getLayoutParams();                                  //通用头
		params_titleImage.width = (int)(116*ImageAdaptive.Widthff);
		params_titleImage.height = (int)(30*ImageAdaptive.Heightff);
		titleImage.setLayoutParams(params_titleImage);
		titleImage.setImageBitmap(titleImageBmp);
		
		RelativeLayout.LayoutParams params_backImage = (RelativeLayout.LayoutParams)backImage.getLayoutParams();
		params_backImage.width = (int)(70*ImageAdaptive.Widthff);
		params_backImage.height = (int)(49*ImageAdaptive.Heightff);
		backImage.setLayoutParams(params_backImage);
		// Starts on the normal frame; the touch listener switches to backBmpTrue while pressed.
		backImage.setImageBitmap(backBmpFalse);
		
		
		HeadSprite = new Sprite(this);                               //头像
		HeadSprite.setLayout(1, 91*ImageAdaptive.Widthff, 80*ImageAdaptive.Heightff, 120*ImageAdaptive.Widthff, 156*ImageAdaptive.Heightff);
		TorvaLix_bg.addView(HeadSprite); 
		
		MemberSprite = new Sprite(this);                                                                    //会员卡
		MemberSprite.setLayout(1, 189*ImageAdaptive.Widthff, 208*ImageAdaptive.Heightff, 45*ImageAdaptive.Widthff, 37*ImageAdaptive.Heightff);
		TorvaLix_bg.addView(MemberSprite);
		
		RefreshSprite = new Sprite(this);                                                                    //刷新
		// The three buttons share x 76 and width 168, stacked at y 263, 334 and 405. Each starts
		// on its normal frame.
		RefreshSprite.setLayout(1, 76*ImageAdaptive.Widthff, 263*ImageAdaptive.Heightff, 168*ImageAdaptive.Widthff, 52*ImageAdaptive.Heightff);
		RefreshSprite.setImageBitmap(RefreshBmp_false);
		TorvaLix_bg.addView(RefreshSprite);
		
		OwnGiftSprite = new Sprite(this);                                                                    //礼品
		OwnGiftSprite.setLayout(1, 76*ImageAdaptive.Widthff, 334*ImageAdaptive.Heightff, 168*ImageAdaptive.Widthff, 53*ImageAdaptive.Heightff);
		OwnGiftSprite.setImageBitmap(OwnGiftBmp_false);
		TorvaLix_bg.addView(OwnGiftSprite);
		
		VisivorRegisterSprite = new Sprite(this);                                                                    //游客注册
		VisivorRegisterSprite.setLayout(1, 76*ImageAdaptive.Widthff, 405*ImageAdaptive.Heightff, 168*ImageAdaptive.Widthff, 52*ImageAdaptive.Heightff);
		VisivorRegisterSprite.setImageBitmap(VisivorRegisterBmp_false);
		TorvaLix_bg.addView(VisivorRegisterSprite);
		
		NickBgSprite = new Sprite(this);                                                    //背景框
		// The panel covers x 315 to 759 and y 90 to 467 in design units, and every label and value
		// below falls inside it.
		NickBgSprite.setLayout(1, 315*ImageAdaptive.Widthff, 90*ImageAdaptive.Heightff, 444*ImageAdaptive.Widthff, 377*ImageAdaptive.Heightff);
		NickBgSprite.setBackgroundDrawable(Drawable_Nick_bg);
		TorvaLix_bg.addView(NickBgSprite);  
		
		// 昵称下方线
		Nick_bottom_line = new Sprite(this);
		Nick_bottom_line.setLayout(1, 345*ImageAdaptive.Widthff, 149*ImageAdaptive.Heightff, 288*ImageAdaptive.Widthff, 3*ImageAdaptive.Heightff);
		Nick_bottom_line.setBackgroundDrawable(Nick_bottom_line_dr);
		Nick_bottom_line.setScaleType(ImageView.ScaleType.FIT_XY);   //设置图片充满这个控件，控件大小改变，图片避免失真
		TorvaLix_bg.addView(Nick_bottom_line);
		
		  
		Nick_Label = new Sprite(this);
		Nick_Label.setLayout(1, 354*ImageAdaptive.Widthff, 109*ImageAdaptive.Heightff, 64*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		Nick_Label.setImageBitmap(Nick_Label_Bmp);
		TorvaLix_bg.addView(Nick_Label);
		
		KuDou_Label = new Sprite(this);
		// Stat rows step about 33 design units (170, 203, 236, 269, 301), then a larger gap before
		// the game-count rows at 356, 390 and 422.
		KuDou_Label.setLayout(1, 354*ImageAdaptive.Widthff, 170*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		KuDou_Label.setImageBitmap(KuDou_Label_Bmp);
		TorvaLix_bg.addView(KuDou_Label);
		
		KuDian_Label = new Sprite(this);
		KuDian_Label.setLayout(1, 354*ImageAdaptive.Widthff, 203*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		KuDian_Label.setImageBitmap(KuDian_Label_Bmp);
		TorvaLix_bg.addView(KuDian_Label);
		
		YuanBao_Label = new Sprite(this);
		YuanBao_Label.setLayout(1, 354*ImageAdaptive.Widthff, 236*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		YuanBao_Label.setImageBitmap(YuanBao_Label_Bmp);
		TorvaLix_bg.addView(YuanBao_Label);
		
		MeiLi_Label = new Sprite(this);
		MeiLi_Label.setLayout(1, 354*ImageAdaptive.Widthff, 269*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		MeiLi_Label.setImageBitmap(MeiLi_Label_Bmp);
		TorvaLix_bg.addView(MeiLi_Label);
		
		JiFen_Label = new Sprite(this);
		JiFen_Label.setLayout(1, 354*ImageAdaptive.Widthff, 301*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		JiFen_Label.setImageBitmap(JiFen_Label_Bmp);
		TorvaLix_bg.addView(JiFen_Label);
		
		GameCount_Label = new Sprite(this);
		GameCount_Label.setLayout(1, 354*ImageAdaptive.Widthff, 356*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		GameCount_Label.setImageBitmap(GameCount_Label_Bmp);
		TorvaLix_bg.addView(GameCount_Label);
		
		WinCount_Label = new Sprite(this);
		WinCount_Label.setLayout(1, 354*ImageAdaptive.Widthff, 390*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		WinCount_Label.setImageBitmap(WinCount_Label_Bmp);
		TorvaLix_bg.addView(WinCount_Label);
		
		FleeCount_Label = new Sprite(this);
		FleeCount_Label.setLayout(1, 354*ImageAdaptive.Widthff, 422*ImageAdaptive.Heightff, 90*ImageAdaptive.Widthff, 24*ImageAdaptive.Heightff);
		FleeCount_Label.setImageBitmap(FleeCount_Label_Bmp);
		TorvaLix_bg.addView(FleeCount_Label);
		
		Nick_text = new TextSprite(this);
		// The nickname starts at x 433, left of the stat values at 462, and uses its own light
		// grey colour.
		Nick_text.setLayout(1,  433*ImageAdaptive.Widthff, 104*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Nick_text.setPadding(0, 0, 0, 0);
		Nick_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		Nick_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22*ImageAdaptive.Heightff);
		Nick_text.setTextColor(Color.argb(255, 227, 227, 227));
		TorvaLix_bg.addView(Nick_text); 
		
		// Truncated once and reused for all eight stat texts, while the nickname passes the
		// unrounded float. With a Heightff of 1.25, the stats get 27 px and the nickname 27.5 px.
		int TextSize_bb = (int)(22*ImageAdaptive.Heightff);
		KuDou_text = new TextSprite(this);
		// Each value sits a few design units above its label, here 166 against 170, and sizes to
		// its text with WRAP_CONTENT.
		KuDou_text.setLayout(1,  462*ImageAdaptive.Widthff, 166*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		KuDou_text.setPadding(0, 0, 0, 0);
		KuDou_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		KuDou_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(KuDou_text); 
		
		KuDian_text = new TextSprite(this);
		KuDian_text.setLayout(1,  462*ImageAdaptive.Widthff, 199*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		KuDian_text.setPadding(0, 0, 0, 0);
		KuDian_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		KuDian_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(KuDian_text); 
		
		YuanBao_text = new TextSprite(this);
		YuanBao_text.setLayout(1,  462*ImageAdaptive.Widthff, 232*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		YuanBao_text.setPadding(0, 0, 0, 0);
		YuanBao_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		YuanBao_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(YuanBao_text); 
		
		MeiLi_text = new TextSprite(this);
		MeiLi_text.setLayout(1,  462*ImageAdaptive.Widthff, 265*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		MeiLi_text.setPadding(0, 0, 0, 0);
		MeiLi_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		MeiLi_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(MeiLi_text); 
		
		JiFen_text = new TextSprite(this);
		JiFen_text.setLayout(1,  462*ImageAdaptive.Widthff, 298*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		JiFen_text.setPadding(0, 0, 0, 0);
		JiFen_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		JiFen_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(JiFen_text); 
		
		GameCount_text = new TextSprite(this);
		GameCount_text.setLayout(1,  462*ImageAdaptive.Widthff, 353*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		GameCount_text.setPadding(0, 0, 0, 0);
		GameCount_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		GameCount_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(GameCount_text); 
		
		WinCount_text = new TextSprite(this);
		WinCount_text.setLayout(1,  462*ImageAdaptive.Widthff, 386*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WinCount_text.setPadding(0, 0, 0, 0);
		WinCount_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		WinCount_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(WinCount_text); 
		
		FleeCount_text = new TextSprite(this);
		FleeCount_text.setLayout(1,  462*ImageAdaptive.Widthff, 420*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		FleeCount_text.setPadding(0, 0, 0, 0);
		FleeCount_text.setGravity(Gravity.LEFT  | Gravity.TOP);
		FleeCount_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_bb);
		TorvaLix_bg.addView(FleeCount_text);
		
		// One gold colour for the eight stat values, applied after all of them are created.
		int textColor_bb = Color.argb(255, 255, 210, 103);
		KuDou_text.setTextColor(textColor_bb);
		KuDian_text.setTextColor(textColor_bb);
		YuanBao_text.setTextColor(textColor_bb);
		MeiLi_text.setTextColor(textColor_bb);
		JiFen_text.setTextColor(textColor_bb);
		GameCount_text.setTextColor(textColor_bb);
		WinCount_text.setTextColor(textColor_bb);
		FleeCount_text.setTextColor(textColor_bb);
		
		
		if(UserInformation.sex == 0){                //头像
			HeadSprite.setImageBitmap(HeadSpriteBmp_boy);
		}
		else{
			HeadSprite.setImageBitmap(HeadSpriteBmp_girl);
		}
		Nick_text.setText(UserInformation.Nick);
		
		// Paints the cached myUserMatchCard at once. While it is still null this does nothing, and
		// the values wait for the reply.
		setUserInfor();
		
		// The register button appears only for visitor accounts. GONE also removes it from layout,
		// so it takes no touches.
		if(UserInformation.VisitorMark){
			VisivorRegisterSprite.setVisibility(View.VISIBLE);
		}else{
			VisivorRegisterSprite.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Does nothing while myUserMatchCard is null. Otherwise the badge is chosen by cbMemberOrder:
	 * 1 red, 2 purple, 3 blue, 8 super, and any other order, including 0, hides it. Each stat is
	 * turned into text by string concatenation, so an IGameGold of 1500 shows as 1500.
	 */
	public void setUserInfor(){
		if(myUserMatchCard != null){
			// Shown first so the branch below only has to hide it for unknown orders.
			MemberSprite.setVisibility(View.VISIBLE);
			
			if(myUserMatchCard.cbMemberOrder == 1){                   //会员
				MemberSprite.setImageBitmap(MemberSpriteBmp_red);
			}else if(myUserMatchCard.cbMemberOrder == 2){
				MemberSprite.setImageBitmap(MemberSpriteBmp_purple);
			}else if(myUserMatchCard.cbMemberOrder == 3){
				MemberSprite.setImageBitmap(MemberSpriteBmp_blue);
			}else if(myUserMatchCard.cbMemberOrder == 8){
				MemberSprite.setImageBitmap(MemberSpriteBmp_super);
			}else{
				MemberSprite.setVisibility(View.GONE);
			}
			
			KuDou_text.setText(""+myUserMatchCard.IGameGold);
			KuDian_text.setText(""+myUserMatchCard.IKuDianGold);
			YuanBao_text.setText(""+myUserMatchCard.IMoneyCount);
			MeiLi_text.setText(""+myUserMatchCard.lWitchery);
			JiFen_text.setText(""+myUserMatchCard.lScore);
			GameCount_text.setText(""+myUserMatchCard.lGameCount);
			WinCount_text.setText(""+myUserMatchCard.lWinCount_rate);
			FleeCount_text.setText(""+myUserMatchCard.lFleeCount_rate);
		}
	}
	
	
	
	
	/**
	 * Press logic reused by the gift, register and refresh listeners. DOWN sets the shared
	 * onTouch_decide and shows the pressed frame. A MOVE outside the view's box, or a CANCEL,
	 * clears the flag, restores the normal frame and returns false. UP runs the action only if the
	 * flag survived. For a 70-wide button, a move to x 75 or x -2 cancels the tap.
	 */
	public void setbackListenning(){                //返回监听
		backImage.setOnTouchListener(new View.OnTouchListener() {    
    		@Override    
	        public boolean onTouch(View v, MotionEvent event) {  
    			boolean consumed = false;
    			float xx = event.getX();
    			float yy = event.getY();
		        if(event.getAction() == MotionEvent.ACTION_DOWN){   
		        	onTouch_decide = true;
		        	backImage.setImageBitmap(backBmpTrue);
		        }
		        else if(event.getAction() == MotionEvent.ACTION_UP){ 
		        	// The action runs before the frame is reset. deal_backImage may already have
		        	// finished the activity by then.
		        	if(onTouch_decide){deal_backImage();backImage.setImageBitmap(backBmpFalse);}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_MOVE){  
		        	// getX and getY are relative to the view, so the bounds are 0 to getWidth and
		        	// 0 to getHeight.
		        	if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
		        		onTouch_decide = false; backImage.setImageBitmap(backBmpFalse);return consumed;
		        	}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false; backImage.setImageBitmap(backBmpFalse);return consumed;
				}
		        return true; 
	        }   
        });
	}
	
	/**
	 * Returns to GameHallActivity with View_mark 1, but only while the inherited BackLastActi_Able
	 * is true. Clearing the flag before starting means a second tap or back key before finish
	 * takes effect starts nothing; nothing here sets it true again.
	 */
	public void deal_backImage(){                 //返回按键
		if(BackLastActi_Able){GameHallActivity.View_mark = 1;BackLastActi_Able = false;Intent intent = new Intent(UserInforActivity.this,GameHallActivity.class);startActivity(intent);finish();System.gc();}
	}
	
	
	/**
	 * Same press pattern as the back button, using the register frames and the register jump as
	 * the action.
	 */
	public void setVisivorRegisterSpriteListenning(){                //游客注册
		VisivorRegisterSprite.setOnTouchListener(new View.OnTouchListener() {    
    		@Override    
	        public boolean onTouch(View v, MotionEvent event) {  
    			boolean consumed = false;
    			float xx = event.getX();
    			float yy = event.getY();
		        if(event.getAction() == MotionEvent.ACTION_DOWN){   
		        	onTouch_decide = true;
		        	VisivorRegisterSprite.setImageBitmap(VisivorRegisterBmp_true);
		        }
		        else if(event.getAction() == MotionEvent.ACTION_UP){ 
		        	if(onTouch_decide){deal_VisivorRegisterSpriteListenning();VisivorRegisterSprite.setImageBitmap(VisivorRegisterBmp_false);}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_MOVE){  
		        	if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
		        		onTouch_decide = false; VisivorRegisterSprite.setImageBitmap(VisivorRegisterBmp_false);return consumed;
		        	}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false; VisivorRegisterSprite.setImageBitmap(VisivorRegisterBmp_false);return consumed;
				}
		        return true; 
	        }   
        });
	}
	/**
	 * Opens RegisterActivity with SelfComeMark 2 and finishes this screen, so this screen is no
	 * longer on the back stack.
	 */
	private void deal_VisivorRegisterSpriteListenning(){                 //跳转到注册界面
		Intent intent = new Intent(UserInforActivity.this,RegisterActivity.class);
		Bundle bundle = new Bundle(); 
		bundle.putInt("SelfComeMark", 2);     //标记,2代表从UserInforActivity跳转过来
		intent.putExtras(bundle);  
		startActivity(intent);
		finish();
		System.gc();
	}
	
	/**
	 * Same press pattern, driving the gift jump.
	 */
	public void setOwnGiftSpriteListenning(){                //礼品触控监听
		OwnGiftSprite.setOnTouchListener(new View.OnTouchListener() {    
    		@Override    
	        public boolean onTouch(View v, MotionEvent event) {  
    			boolean consumed = false;
    			float xx = event.getX();
    			float yy = event.getY();
		        if(event.getAction() == MotionEvent.ACTION_DOWN){   
		        	onTouch_decide = true;
		        	OwnGiftSprite.setImageBitmap(OwnGiftBmp_true);
		        }
		        else if(event.getAction() == MotionEvent.ACTION_UP){ 
		        	if(onTouch_decide){deal_OwnGiftSpriteListenning();OwnGiftSprite.setImageBitmap(OwnGiftBmp_false);}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_MOVE){  
		        	if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
		        		onTouch_decide = false; OwnGiftSprite.setImageBitmap(OwnGiftBmp_false);return consumed;
		        	}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false; OwnGiftSprite.setImageBitmap(OwnGiftBmp_false);return consumed;
				}
		        return true; 
	        }   
        });
	}
	/**
	 * Starts OwnGiftActivity without extras and finishes this screen.
	 */
	private void deal_OwnGiftSpriteListenning(){                 //跳转到礼品界面
		Intent intent = new Intent(UserInforActivity.this,OwnGiftActivity.class);
		startActivity(intent);
		finish();
		System.gc();
	}
	
	/**
	 * Same press pattern; the action re-requests the profile.
	 */
	public void setRefreshListenning(){                //刷新触控监听
		RefreshSprite.setOnTouchListener(new View.OnTouchListener() {    
    		@Override    
	        public boolean onTouch(View v, MotionEvent event) {  
    			boolean consumed = false;
    			float xx = event.getX();
    			float yy = event.getY();
		        if(event.getAction() == MotionEvent.ACTION_DOWN){   
		        	onTouch_decide = true;
		        	RefreshSprite.setImageBitmap(RefreshBmp_true);
		        }
		        else if(event.getAction() == MotionEvent.ACTION_UP){ 
		        	if(onTouch_decide){deal_Refresh();RefreshSprite.setImageBitmap(RefreshBmp_false);}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_MOVE){  
		        	if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
		        		onTouch_decide = false; RefreshSprite.setImageBitmap(RefreshBmp_false);return consumed;
		        	}
		        }
		        else if(event.getAction() == MotionEvent.ACTION_CANCEL){
		        	onTouch_decide = false; RefreshSprite.setImageBitmap(RefreshBmp_false);return consumed;
				}
		        return true; 
	        }   
        });
	}
	/**
	 * Runs the same dialog and request as onCreate, whatever the cached data or the UserInfor
	 * flag. Each tap starts another request thread and reuses the one dialog while it is open.
	 */
	public void deal_Refresh(){                 //重新请求个人信息
		String mString = "正在向服务端请求数据...";
		ProgressBarShow(mString,1);
		requestUserInfor();
	}
	
	
	/**
	 * Closes and drops the socket; a later requestUserInfor builds a new one.
	 */
	public void break_net(){
		if(mySocket_land != null){mySocket_land.clearSocket();mySocket_land = null;}
	}
	
	
	/**
	 * Back key down is consumed and does nothing, so the default finish never runs. The back
	 * action fires on key up instead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean consumed;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
		    	consumed = true;
				break;
			default:
		        consumed = super.onKeyDown(keyCode, event);
				break;
		}
		return consumed;
	}
	
	
	
	/**
	 * Back key up goes through deal_backImage, the same path as the on-screen back button, so it
	 * is also gated by BackLastActi_Able. Other keys fall through to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) { 
		boolean consumed;
		switch(keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				myLog.i("Activity", "--UserInforActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
				myLog.i("Activity", "--UserInforActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
		    	deal_backImage();
		    	consumed = true;
				break;
			default:
		        consumed = super.onKeyUp(keyCode, event);
				break;
		}
		return consumed;
	}
	
	
	
	/**
	 * Starts BgMusicService with music value 1 when DataTobyte.getLockScreenStste reports the
	 * screen unlocked; when locked it only logs.
	 */
	public void onResume_deal(){
		
		if(DataTobyte.getLockScreenStste(this)){                                   //锁屏
			myLog.i("Activity", "--UserInforActivity--onResume--getLockScreenStste--true-->>");
		}else{
			myLog.i("Activity", "--UserInforActivity--onResume--isTopActivity-true->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);myBgMusicService.putExtra("music", 1);startService(myBgMusicService);
			myLog.i("Activity", "--UserInforActivity--onResume--getLockScreenStste--false-->>");
		}
	}
	
	/**
	 * Sends music value 2 when this app is not the top activity, and again when the screen is
	 * locked. When both hold, the service is started twice with 2.
	 */
	public void onPause_deal(){
        if (DataTobyte.isTopActivity(this)) {
			myLog.i("Activity", "--UserInforActivity--onPause--isTopActivity-true->>");
		} else {
			myLog.i("Activity", "--UserInforActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);myBgMusicService.putExtra("music", 2);startService(myBgMusicService);
		}
		if(DataTobyte.getLockScreenStste(this)){                                   //锁屏
			myLog.i("Activity", "--UserInforActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);myBgMusicService.putExtra("music", 2);startService(myBgMusicService);
		}else{
			myLog.i("Activity", "--UserInforActivity--onPause--getLockScreenStste--false-->>");
		}
	}
	
	/**
	 * Gaining focus always sends music value 1, even on a locked screen. Losing focus sends 2 only
	 * when the screen is locked.
	 */
	@Override  
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
        	myLog.i("Activity", "--UserInforActivity--onWindowFocusChanged--true-->>");
        	Intent myBgMusicService = new Intent(this, BgMusicService.class);myBgMusicService.putExtra("music", 1);startService(myBgMusicService);
        }else{
        	myLog.i("Activity", "--UserInforActivity--onWindowFocusChanged--false-->>");
        	if(DataTobyte.getLockScreenStste(this)){                                   //锁屏
    			myLog.i("Activity", "--UserInforActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
    			Intent myBgMusicService = new Intent(this, BgMusicService.class);myBgMusicService.putExtra("music", 2);startService(myBgMusicService);
    		}
        }
     }
	
	
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--UserInforActivity--onStart-->>");
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--UserInforActivity--onRestart-->>");
	}
	
	/**
	 * onResume_deal runs after super.onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--UserInforActivity--onResume-->>");
		onResume_deal();
	}
	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("Activity", "--UserInforActivity--onResume-->>");
		onPause_deal();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--UserInforActivity--onStop-->>");
	}
	
	
	/**
	 * Recycle runs after super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Recycle();
		myLog.i("Activity", "--UserInforActivity--onDestroy-->>");
	}

	/**
	 * Releases what initBitmap and setView made. The three Drawable fields are cast to
	 * BitmapDrawable to reach their bitmaps, so adaptiveDrawable_Matrix_prefer must return that
	 * type or this throws ClassCastException. Bitmaps are recycled only if non-null and not yet
	 * recycled, then each field is nulled; text sprites own no bitmaps and are just dropped.
	 * Afterwards getImageAdaptive returns null and sendGameMessage drops messages.
	 */
	@Override
	public void Recycle() {
		myLog.i("Activity", "--UserInforActivity--Recycle-->>");
		// Removes only queued messages whose what is 111. Other queued messages stay in the queue
		// after the field is nulled.
		if(mHandler != null){mHandler.removeMessages(111);mHandler = null;}
		if(Drawable_bg != null){Drawable_bg.setCallback(null); ((BitmapDrawable)Drawable_bg).getBitmap().recycle();Drawable_bg = null;}
		TorvaLix_bg = null;
		
		if(Drawable_top != null){Drawable_top.setCallback(null); ((BitmapDrawable)Drawable_top).getBitmap().recycle(); Drawable_top = null;}
		RelativeLayout_top = null;
		
		if(titleImageBmp != null && !titleImageBmp.isRecycled()){titleImageBmp.recycle();titleImageBmp = null;}
		titleImage = null;
		
		if(backBmpFalse != null && !backBmpFalse.isRecycled()){backBmpFalse.recycle();backBmpFalse = null;}
		if(backBmpTrue != null && !backBmpTrue.isRecycled()){backBmpTrue.recycle();backBmpTrue = null;}
		backImage = null;
		
		if(HeadSpriteBmp_boy != null && !HeadSpriteBmp_boy.isRecycled()){HeadSpriteBmp_boy.recycle();HeadSpriteBmp_boy = null;}
		if(HeadSpriteBmp_girl != null && !HeadSpriteBmp_girl.isRecycled()){HeadSpriteBmp_girl.recycle();HeadSpriteBmp_girl = null;}
		HeadSprite = null;
		
		if(MemberSpriteBmp_red != null && !MemberSpriteBmp_red.isRecycled()){MemberSpriteBmp_red.recycle();MemberSpriteBmp_red = null;}
		if(MemberSpriteBmp_blue != null && !MemberSpriteBmp_blue.isRecycled()){MemberSpriteBmp_blue.recycle();MemberSpriteBmp_blue = null;}
		if(MemberSpriteBmp_purple != null && !MemberSpriteBmp_purple.isRecycled()){MemberSpriteBmp_purple.recycle();MemberSpriteBmp_purple = null;}
		if(MemberSpriteBmp_super != null && !MemberSpriteBmp_super.isRecycled()){MemberSpriteBmp_super.recycle();MemberSpriteBmp_super = null;}
		MemberSprite = null;
		
		if(RefreshBmp_false != null && !RefreshBmp_false.isRecycled()){RefreshBmp_false.recycle();RefreshBmp_false = null;}
		if(RefreshBmp_true != null && !RefreshBmp_true.isRecycled()){RefreshBmp_true.recycle();RefreshBmp_true = null;}
		RefreshSprite = null;
		
		if(OwnGiftBmp_false != null && !OwnGiftBmp_false.isRecycled()){OwnGiftBmp_false.recycle();OwnGiftBmp_false = null;}
		if(OwnGiftBmp_true != null && !OwnGiftBmp_true.isRecycled()){OwnGiftBmp_true.recycle();OwnGiftBmp_true = null;}
		OwnGiftSprite = null;
		
		if(VisivorRegisterBmp_false != null && !VisivorRegisterBmp_false.isRecycled()){VisivorRegisterBmp_false.recycle();VisivorRegisterBmp_false = null;}
		if(VisivorRegisterBmp_true != null && !VisivorRegisterBmp_true.isRecycled()){VisivorRegisterBmp_true.recycle();VisivorRegisterBmp_true = null;}
		VisivorRegisterSprite = null;
		
		if(myNinePatch_Nick_bg_bmp != null && !myNinePatch_Nick_bg_bmp.isRecycled()){myNinePatch_Nick_bg_bmp.recycle();myNinePatch_Nick_bg_bmp = null;}
		// The nine-patch drawable is just dropped; its bitmap was freed through
		// myNinePatch_Nick_bg_bmp above.
		Drawable_Nick_bg = null;
		NickBgSprite = null;   
		
		if(Nick_bottom_line_dr != null){Nick_bottom_line_dr.setCallback(null); ((BitmapDrawable)Nick_bottom_line_dr).getBitmap().recycle(); Nick_bottom_line_dr = null;}
		Nick_bottom_line = null;
		
		if(Nick_Label_Bmp != null && !Nick_Label_Bmp.isRecycled()){Nick_Label_Bmp.recycle();Nick_Label_Bmp = null;}
		Nick_Label = null;
		Nick_text = null;
		
		if(KuDou_Label_Bmp != null && !KuDou_Label_Bmp.isRecycled()){KuDou_Label_Bmp.recycle();KuDou_Label_Bmp = null;}
		KuDou_Label = null;
		KuDou_text = null;
		
		if(KuDian_Label_Bmp != null && !KuDian_Label_Bmp.isRecycled()){KuDian_Label_Bmp.recycle();KuDian_Label_Bmp = null;}
		KuDian_Label = null;
		KuDian_text = null;
		
		if(YuanBao_Label_Bmp != null && !YuanBao_Label_Bmp.isRecycled()){YuanBao_Label_Bmp.recycle();YuanBao_Label_Bmp = null;}
		YuanBao_Label = null;
		YuanBao_text = null;
		
		if(MeiLi_Label_Bmp != null && !MeiLi_Label_Bmp.isRecycled()){MeiLi_Label_Bmp.recycle();MeiLi_Label_Bmp = null;}
		MeiLi_Label = null;
		MeiLi_text = null;
		
		if(JiFen_Label_Bmp != null && !JiFen_Label_Bmp.isRecycled()){JiFen_Label_Bmp.recycle();JiFen_Label_Bmp = null;}
		JiFen_Label = null;
		JiFen_text = null;
		
		if(GameCount_Label_Bmp != null && !GameCount_Label_Bmp.isRecycled()){GameCount_Label_Bmp.recycle();GameCount_Label_Bmp = null;}
		GameCount_Label = null;
		GameCount_text = null;
		
		if(WinCount_Label_Bmp != null && !WinCount_Label_Bmp.isRecycled()){WinCount_Label_Bmp.recycle();WinCount_Label_Bmp = null;}
		WinCount_Label = null;
		WinCount_text = null;
		
		if(FleeCount_Label_Bmp != null && !FleeCount_Label_Bmp.isRecycled()){FleeCount_Label_Bmp.recycle();FleeCount_Label_Bmp = null;}
		FleeCount_Label = null;
		FleeCount_text = null;
		
		sharedPreferences = null;
		myImageAdaptive = null;
		
		// Closes the socket, calls recycleSelf, and drops it. This is skipped when a reply or
		// failure has already nulled it.
		if(mySocket_land != null){mySocket_land.clearSocket();mySocket_land.recycleSelf();mySocket_land = null;}
	}

	/**
	 * Returns null once Recycle has run.
	 */
	@Override
	public ImageAdaptive getImageAdaptive() {
		return myImageAdaptive;
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {
		
	}

	@Override
	public void interruptLandSocket() {
		
	}

	/**
	 * Copies mHandler into a local before the null check, so a Recycle that nulls the field in
	 * between cannot cause a NullPointerException here. Messages sent after Recycle are dropped.
	 */
	@Override
	public void sendGameMessage(Message msg) {
		MyHandler handler = mHandler;
		if(handler != null){
			handler.sendMessage(msg);
		}
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		
	}

	/**
	 * Requests a garbage collection, then calls ImageAdaptive.getMemoryInfo22.
	 */
	@Override
	public void getMemory() {
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	
}
