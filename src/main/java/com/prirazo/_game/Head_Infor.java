/*
 * Builds and runs the overlay drawn over a four-seat card table: seat avatars with ranking,
 * ready/pass and offline badges, chat bubbles, a quick-phrase bar, a slide-out left menu, the
 * pass/reselect/hint/play row, the leave/change/ready row and a TimerClock. The constructor loads
 * the bitmaps, then creates the sprites, then attaches touch listeners, and each step reads fields
 * the one before filled. Taps become calls on GameView_TorvaLix, and timed follow-ups are posted
 * to that same object as delayed Messages with what codes such as 3004 to 3007 and 3012. Elements
 * are shown and hidden by adding and removing children, with getContains guarding most adds and
 * removes. Recycle frees the bitmaps and nulls the fields, and the object is unusable after it.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.prirazo._game_diyView.TextSprite_dr;
import com.prirazo._game_diyView.TimerClock;
import com.prirazo.activity_wlt.R;

/**
 * 游戏界面的头信息
 */
public class Head_Infor extends TorvaLix_2 {

	Context myContext;
	/**
	 * Source of every bitmap and nine-patch loaded in initBitmap; Recycle sets it to null with the
	 * other references.
	 */
	public ImageAdaptive myImageAdaptive;
	/**
	 * Receives every button action and also serves as the Handler for the delayed removal
	 * messages; the Message calls on it (sendMessage, sendMessageDelayed, removeMessages) follow
	 * android.os.Handler.
	 */
	GameView_TorvaLix myGameView_TorvaLix;
	
	/**
	 * 当前触摸是否仍算作点击*/
	Boolean onTouch_decide = true;
	/**
	 * TextView的左内边距*/
	float CardTypeHint_PaddingLeft = 5.0f * ImageAdaptive.Widthff;
	/**
	 * TextView的上内边距*/
	float CardTypeHint_PaddingTop = 3.0f * ImageAdaptive.Widthff;
	/**
	 * ChangeHintText的左右内边距*/
	float WaitJiaBeiText_PaddingLeft = 15.0f * ImageAdaptive.Widthff;
	/**
	 * ChangeHintText的上下内边距*/
	float WaitJiaBeiText_PaddingTop = 15.0f * ImageAdaptive.Widthff;
	/**
	 * TextView的行距*/
	float LineSpacing = 4.0f * ImageAdaptive.Heightff;
	/**
	 * 换桌提示宽度 */
	int width_ChangeHint = (int)(500.0f * ImageAdaptive.Widthff);
	/**
	 * 换桌提示上边距 */
	int top_ChangeHint = (int)(124.0f * ImageAdaptive.Heightff);
	
	NinePatchDrawable ChangeHint_bg_dr;                                                  //9patch的背景图片
	Bitmap ChangeHint_bmp;
	/**
	 * Table-change hint text; addChangeTableHint sets its text and inserts it at child index 0,
	 * below the other overlays.
	 */
	TextSprite ChangeHintText;                                                           //换桌提示

	/**
	 * Card-type hint; addCardTypeHint shows it and queues message 3012, removeCardTypeHint cancels
	 * that message and detaches it.
	 */
	TextSprite CardTypeHint;                                                             //牌型提示
	/**
	 * Room fee line, built from HTML by addRoomFleeHint and centred horizontally 318 scaled pixels
	 * from the top.
	 */
	TextSprite RoomFleeHint;							//房间提示
	
	/**
	 * Frame _0 is the normal look, _1 the pressed look and _2 the look set whenever
	 * BuChu_state_mark is false; the same numbering holds for ChongXuan and ChuPai.
	 */
	Bitmap BuChu_bmp_0,BuChu_bmp_1,BuChu_bmp_2;
	Sprite BuChu;                                                                            //不出   
	Bitmap ChongXuan_bmp_0,ChongXuan_bmp_1,ChongXuan_bmp_2;
	Sprite ChongXuan;                                                                    //重选
	Bitmap TiShi_bmp_0,TiShi_bmp_1;
	Sprite TiShi;                                                                                  //提示
	Bitmap ChuPai_bmp_0,ChuPai_bmp_1,ChuPai_bmp_2;
	Sprite ChuPai;                                                                       //出牌
	/**
	 * While one of these marks is false, its button's listener returns false for every event, so
	 * the button takes no action; addCardsOperate_Sprite and setChongXuan_ChuPai_state set them
	 * together with the matching image.
	 */
	private boolean BuChu_state_mark = true;
	private boolean ChongXuan_state_mark = true;
	private boolean TiShi_state_mark = true;
	private boolean ChuPai_state_mark = true;
	
	Bitmap TiShiText_bmp;
	/**
	 * Hint text image, shown by addTiShiText and removed with the action row in
	 * RemoveCardsOperate_Sprite.
	 */
	Sprite TiShiText;                                                                    //提示的文字
	Bitmap ChangeTable_bmp_0,ChangeTable_bmp_1;
	Sprite ChangeTable;                                                                  //换桌
	Bitmap Ready_bmp_0,Ready_bmp_1;
	Sprite Ready;                                                                        //准备
	Bitmap Leave_bmp_0,Leave_bmp_1;
	Sprite Leave;                                                                        //离开
	/**
	 * The leave/change/ready row sits at one of two heights: addLeaveReadyChange_Sprite uses the
	 * top value, addLeaveReadyChange_Sprite_Bottom the lower one; at Heightff 1 these are 259 and
	 * 321.
	 */
	int Change_yy_top = (int)(259.0f * ImageAdaptive.Heightff);
	int Change_yy_bottom = (int)(321.0f * ImageAdaptive.Heightff);

	/**
	 * Both images come from one strip, so each seat's ReadyText sprite shows either the ready text
	 * or the pass text, and showing one replaces the other.
	 */
	Bitmap ReadyText_bmp,BuChuText_bmp;
	Sprite ReadyTextTop;                                                            //顶部的准备文本
	Sprite ReadyTextLeft;                                                       //左部的准备文本
	Sprite ReadyTextSelf;                                                       //Self的准备文本
	Sprite ReadyTextRight;                                                          //右部的准备文本
	Bitmap CannelTrustee_bmp1,CannelTrustee_bmp2;
	/**
	 * Shown by addTrustee_Self, removed by RemoveTrustee_Self; its presence is what
	 * getTrustee_Self reports.
	 */
	Sprite CannelTrustee;                                                            //托管的取消托管
	Sprite HeadTop,HeadLeft,HeadSelf;                                //头像
	/**
	 * A HeadRightView instead of a plain Sprite, so the right avatar is drawn mirrored left to
	 * right.
	 */
	HeadRightView HeadRight;
	Bitmap Head_boy,Head_girl,Head_default;
	Bitmap Trustee_bmp;
	/**
	 * The top seat uses OffLine_top_bmp; the left and right seats share OffLine_bottom_bmp.
	 */
	Sprite OffLineTrusteeTop,OffLineTrusteeLeft,OffLineTrusteeRight;   //离线后的托管显示
	Bitmap OffLine_top_bmp,OffLine_bottom_bmp;			                       //离线的bitmap
	
	/**
	 * Three place badges; addRanking_* picks Ranking[num - 1] after clamping num to 1..3.
	 */
	Bitmap Ranking[] = new Bitmap[3];//排名
	Sprite RankingTop,RankingLeft,RankingSelf,RankingRight;	//排名
	
	/**
	 * Passed to addUserInfor_Layer when an avatar is tapped, with seat codes 1 top, 2 left, 3 self
	 * and 4 right.
	 */
	public long UserID_Top,UserID_Left,UserID_Self,UserID_Right;
	/**
	 * Sex_* stays -1 until the matching SetHead_* stores the byte it receives.
	 */
	int ChairId_Top = -1,Sex_Top = -1; 
	public String Nick_Top = "";                                     //座位号，性别，昵称  
	int ChairId_Left = -1,Sex_Left = -1; 
	public String Nick_Left = "";                                   //座位号，性别，昵称 
	int ChairId_Self = -1,Sex_Self = -1; 
	public String Nick_Self = "";                                   //座位号，性别，昵称 
	int ChairId_Right = -1,Sex_Right = -1; 
	public String Nick_Right = "";                                  //座位号，性别，昵称 
	
	/**
	 * For each quick-phrase button, bmp1 is normal, bmp2 pressed and bmp3 the look set while
	 * ZhiHui_Able is false.
	 */
	Bitmap WoLaiTalk_bmp1,WoLaiTalk_bmp2,WoLaiTalk_bmp3;
	Sprite WoLaiTalk;
	Bitmap BuYaoTalk_bmp1,BuYaoTalk_bmp2,BuYaoTalk_bmp3;
	Sprite BuYaoTalk;
	Bitmap ZhaTaTalk_bmp1,ZhaTaTalk_bmp2,ZhaTaTalk_bmp3;
	Sprite ZhaTaTalk;
	Bitmap ChuaiTaTalk_bmp1,ChuaiTaTalk_bmp2,ChuaiTaTalk_bmp3;
	Sprite ChuaiTaTalk;
	Bitmap JiaFenTalk_bmp1,JiaFenTalk_bmp2,JiaFenTalk_bmp3;
	Sprite JiaFenTalk;
	Bitmap DanJiuTalk_bmp1,DanJiuTalk_bmp2,DanJiuTalk_bmp3;
	Sprite DanJiuTalk;
	Bitmap DaDuiTalk_bmp1,DaDuiTalk_bmp2,DaDuiTalk_bmp3;
	Sprite DaDuiTalk;
	Bitmap DaLongTalk_bmp1,DaLongTalk_bmp2,DaLongTalk_bmp3;
	Sprite DaLongTalk;
	Bitmap ShuangLongTalk_bmp1,ShuangLongTalk_bmp2,ShuangLongTalk_bmp3;
	Sprite ShuangLongTalk;	
	Bitmap ZhiHuiTalk_bmp1,ZhiHuiTalk_bmp2,ZhiHuiTalk_bmp3;
	Sprite ZhiHuiTalk;
	Bitmap PaiXunTalk_bmp1,PaiXunTalk_bmp2,PaiXunTalk_bmp3;
	Sprite PaiXunTalk;
	/**
	 * Holds the eleven quick-phrase buttons; it is not attached in initView but by
	 * deal_addQuickTalkLayer_anima.
	 */
	Layer QuickTalkLayer;
	/**
	 * Resting y of the quick bar; addQuickTalkLayer treats a y more than 2 px below this as
	 * displaced and replays the slide-in.
	 */
	int QuickTalkLayer_up = (int)(429.0f * ImageAdaptive.Heightff);
	int QuickTalkLayer_height = (int)(51 * ImageAdaptive.Heightff);
	/**
	 * Base width of each of the nine left quick buttons; initView widens some by one pixel so
	 * together they end exactly at ZhiHuiTalk_x.
	 */
	int WoLaiTalk_width = (int)(72 * ImageAdaptive.Widthff);
	/**
	 * Left edge of the two wider buttons; everything from here to ImageAdaptive.targetWidth is
	 * split between ZhiHuiTalk and PaiXunTalk.
	 */
	int ZhiHuiTalk_x = (int)(648.0f * ImageAdaptive.Widthff);

	/**
	 * Gates all eleven quick-bar listeners; setZhiHui_Able also swaps their images between normal
	 * and bmp3 frames.
	 */
	boolean ZhiHui_Able = false;
	/**
	 * TalkAble gates only TalkSprite's listener and TrusteeAble only TrusteeSprite's; each has a
	 * setter that also swaps the image.
	 */
	boolean TalkAble = false;
	boolean TrusteeAble = false;
	
	/**
	 * Slide-out left menu; it starts at x = -InOut_XX so only its toggle shows, and
	 * deal_InOutSprite moves it between that x and 0.
	 */
	Layer myLeftButtonLayer;
	Bitmap LeftButtonLayerbg_bmp;
	NinePatchDrawable LeftButtonLayerbg_bg;
	Sprite LeftButtonLayerbg_Sprite;
	Bitmap Talk_bmp1,Talk_bmp2,Talk_bmp3;
	Sprite TalkSprite;
	Bitmap Trustee_bmp1,Trustee_bmp2,Trustee_bmp3;
	Sprite TrusteeSprite;
	Bitmap Setting_bmp1,Setting_bmp2;
	Sprite SettingSprite;
	Bitmap Leave_bmp1,Leave_bmp2;
	Sprite LeaveSprite;
	
	/**
	 * ToOut frames show while the menu is tucked (InOut_mark true), ToIn frames while it is open.
	 */
	Bitmap ToIn_bmp1,ToIn_bmp2;
	Bitmap ToOut_bmp1,ToOut_bmp2;
	Sprite InOutSprite;
	/**
	 * True while the menu layer sits at -InOut_XX; the toggle listener and the deal_InOutSprite
	 * family read and set it.
	 */
	boolean InOut_mark = true;
	/**
	 * InOut_XX is how far the menu hides to the left (62 × Widthff); InOut_YY is its fixed y.
	 */
	int InOut_XX = (int)(62.0f * ImageAdaptive.Widthff);
	int InOut_YY = (int)(85.0f * ImageAdaptive.Heightff);
	
	Bitmap talk_bgt_bmp,talk_bg_bottom_bmp;
	/**
	 * talk_bg_dr backs the top seat's bubble, talk_bottom_bg_dr the left, self and right bubbles.
	 */
	NinePatchDrawable talk_bg_dr,talk_bottom_bg_dr;
	TextSprite_dr TalkText_Left,TalkText_Right,TalkText_Self,TalkText_Top;
	/**
	 * 聊天显示Handel发送时间*/
	long Talk_Text_Interval = 2500;
	
	/**
	 * Sets the overlay to cover the whole target area, stores the collaborators, builds the clock,
	 * then runs the three init steps in an order that matters: sprites read the bitmaps and
	 * listeners read the sprites, so reordering would hand null to setImageBitmap or
	 * setOnTouchListener.
	 */
	public Head_Infor(Context context , ImageAdaptive ImageAdaptive_,GameView_TorvaLix GameView_TorvaLix_){
		super(context);
		setLayout(this,1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myContext = context;
		myImageAdaptive = ImageAdaptive_;
		myGameView_TorvaLix = GameView_TorvaLix_;
		// Created before the bitmaps; AddTimerClock, RemoveTimerClock and
		// ReCallHandler_TimerClock_Action all use this one instance instead of making new ones.
		myTimerClock = new TimerClock(context, myImageAdaptive, this);
		
		setSelfInfor();
		initBitmap();
		initView();
		// Must run after initView, since every listener is attached to a sprite created there.
		setSpriteListener();
	}
	
	private void setSelfInfor(){
	}
	/**
	 * Loads each asset once, cuts the frames the sprites use into fields, and recycles the source
	 * strips right away so only the frames stay in memory; Recycle frees those frames later.
	 */
	private void initBitmap(){
		
		// Each quick-phrase strip holds three 72 × 51 frames side by side, cut at x 0, 72 and 144.
		Bitmap WoLaiTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_wolai.png");
		WoLaiTalk_bmp1 = myImageAdaptive.CutBmp_prefer(WoLaiTalk_bmp1All, 0, 0, 72, 51);
		WoLaiTalk_bmp2 = myImageAdaptive.CutBmp_prefer(WoLaiTalk_bmp1All, 72, 0, 72, 51);
		WoLaiTalk_bmp3 = myImageAdaptive.CutBmp_prefer(WoLaiTalk_bmp1All, 144, 0, 72, 51);
		// The null and isRecycled checks keep recycle from running on a strip that failed to load
		// or is already freed; the same guard follows every strip below.
		if(WoLaiTalk_bmp1All != null && !WoLaiTalk_bmp1All.isRecycled()){
			WoLaiTalk_bmp1All.recycle();
		}
		Bitmap BuYaoTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_buyao.png");
		BuYaoTalk_bmp1 = myImageAdaptive.CutBmp_prefer(BuYaoTalk_bmp1All, 0, 0, 72, 51);
		BuYaoTalk_bmp2 = myImageAdaptive.CutBmp_prefer(BuYaoTalk_bmp1All, 72, 0, 72, 51);
		BuYaoTalk_bmp3 = myImageAdaptive.CutBmp_prefer(BuYaoTalk_bmp1All, 144, 0, 72, 51);
		if(BuYaoTalk_bmp1All != null && !BuYaoTalk_bmp1All.isRecycled()){
			BuYaoTalk_bmp1All.recycle();
		}
		Bitmap ZhaTaTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_zhata.png");
		ZhaTaTalk_bmp1 = myImageAdaptive.CutBmp_prefer(ZhaTaTalk_bmp1All, 0, 0, 72, 51);
		ZhaTaTalk_bmp2 = myImageAdaptive.CutBmp_prefer(ZhaTaTalk_bmp1All, 72, 0, 72, 51);
		ZhaTaTalk_bmp3 = myImageAdaptive.CutBmp_prefer(ZhaTaTalk_bmp1All, 144, 0, 72, 51);
		if(ZhaTaTalk_bmp1All != null && !ZhaTaTalk_bmp1All.isRecycled()){
			ZhaTaTalk_bmp1All.recycle();
		}
		Bitmap ChuaiTaTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_chuaita.png");
		ChuaiTaTalk_bmp1 = myImageAdaptive.CutBmp_prefer(ChuaiTaTalk_bmp1All, 0, 0, 72, 51);
		ChuaiTaTalk_bmp2 = myImageAdaptive.CutBmp_prefer(ChuaiTaTalk_bmp1All, 72, 0, 72, 51);
		ChuaiTaTalk_bmp3 = myImageAdaptive.CutBmp_prefer(ChuaiTaTalk_bmp1All, 144, 0, 72, 51);
		if(ChuaiTaTalk_bmp1All != null && !ChuaiTaTalk_bmp1All.isRecycled()){
			ChuaiTaTalk_bmp1All.recycle();
		}
		Bitmap JiaFenTalk_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_jiafen.png");
		JiaFenTalk_bmp1 = myImageAdaptive.CutBmp_prefer(JiaFenTalk_bmp2All, 0, 0, 72, 51);
		JiaFenTalk_bmp2 = myImageAdaptive.CutBmp_prefer(JiaFenTalk_bmp2All, 72, 0, 72, 51);
		JiaFenTalk_bmp3 = myImageAdaptive.CutBmp_prefer(JiaFenTalk_bmp2All, 144, 0, 72, 51);
		if(JiaFenTalk_bmp2All != null && !JiaFenTalk_bmp2All.isRecycled()){
			JiaFenTalk_bmp2All.recycle();
		}
		Bitmap DanJiuTalk_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_danjiu.png");
		DanJiuTalk_bmp1 = myImageAdaptive.CutBmp_prefer(DanJiuTalk_bmp2All, 0, 0, 72, 51);
		DanJiuTalk_bmp2 = myImageAdaptive.CutBmp_prefer(DanJiuTalk_bmp2All, 72, 0, 72, 51);
		DanJiuTalk_bmp3 = myImageAdaptive.CutBmp_prefer(DanJiuTalk_bmp2All, 144, 0, 72, 51);
		if(DanJiuTalk_bmp2All != null && !DanJiuTalk_bmp2All.isRecycled()){
			DanJiuTalk_bmp2All.recycle();
		}
		Bitmap DaDuiTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_dadui.png");
		DaDuiTalk_bmp1 = myImageAdaptive.CutBmp_prefer(DaDuiTalk_bmp1All, 0, 0, 72, 51);
		DaDuiTalk_bmp2 = myImageAdaptive.CutBmp_prefer(DaDuiTalk_bmp1All, 72, 0, 72, 51);
		DaDuiTalk_bmp3 = myImageAdaptive.CutBmp_prefer(DaDuiTalk_bmp1All, 144, 0, 72, 51);
		if(DaDuiTalk_bmp1All != null && !DaDuiTalk_bmp1All.isRecycled()){
			DaDuiTalk_bmp1All.recycle();
		}
		Bitmap DaLongTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_dalong.png");
		DaLongTalk_bmp1 = myImageAdaptive.CutBmp_prefer(DaLongTalk_bmp1All, 0, 0, 72, 51);
		DaLongTalk_bmp2 = myImageAdaptive.CutBmp_prefer(DaLongTalk_bmp1All, 72, 0, 72, 51);
		DaLongTalk_bmp3 = myImageAdaptive.CutBmp_prefer(DaLongTalk_bmp1All, 144, 0, 72, 51);
		if(DaLongTalk_bmp1All != null && !DaLongTalk_bmp1All.isRecycled()){
			DaLongTalk_bmp1All.recycle();
		}
		Bitmap ShuangLongTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_shuanglong.png");
		ShuangLongTalk_bmp1 = myImageAdaptive.CutBmp_prefer(ShuangLongTalk_bmp1All, 0, 0, 72, 51);
		ShuangLongTalk_bmp2 = myImageAdaptive.CutBmp_prefer(ShuangLongTalk_bmp1All, 72, 0, 72, 51);
		ShuangLongTalk_bmp3 = myImageAdaptive.CutBmp_prefer(ShuangLongTalk_bmp1All, 144, 0, 72, 51);
		if(ShuangLongTalk_bmp1All != null && !ShuangLongTalk_bmp1All.isRecycled()){
			ShuangLongTalk_bmp1All.recycle();
		}
		
		// The last two quick buttons use wider strips of 76 × 51 frames, cut at x 0, 76 and 152.
		Bitmap ZhiHuiTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_zhihui.png");
		ZhiHuiTalk_bmp1 = myImageAdaptive.CutBmp_prefer(ZhiHuiTalk_bmp1All, 0, 0, 76, 51);
		ZhiHuiTalk_bmp2 = myImageAdaptive.CutBmp_prefer(ZhiHuiTalk_bmp1All, 76, 0, 76, 51);
		ZhiHuiTalk_bmp3 = myImageAdaptive.CutBmp_prefer(ZhiHuiTalk_bmp1All, 152, 0, 76, 51);
		if(ZhiHuiTalk_bmp1All != null && !ZhiHuiTalk_bmp1All.isRecycled()){
			ZhiHuiTalk_bmp1All.recycle();
		}
		Bitmap PaiXunTalk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_quick_paixu.png");
		PaiXunTalk_bmp1 = myImageAdaptive.CutBmp_prefer(PaiXunTalk_bmp1All, 0, 0, 76, 51);
		PaiXunTalk_bmp2 = myImageAdaptive.CutBmp_prefer(PaiXunTalk_bmp1All, 76, 0, 76, 51);
		PaiXunTalk_bmp3 = myImageAdaptive.CutBmp_prefer(PaiXunTalk_bmp1All, 152, 0, 76, 51);
		if(PaiXunTalk_bmp1All != null && !PaiXunTalk_bmp1All.isRecycled()){
			PaiXunTalk_bmp1All.recycle();
		}
		
		// One strip holds the three avatar faces, 41 × 49 each: boy at x 0, girl at 41, default at
		// 82.
		Bitmap Head_All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_head.png");
		Head_boy = myImageAdaptive.CutBmp_prefer(Head_All,0,0,41,49);
		Head_girl = myImageAdaptive.CutBmp_prefer(Head_All,41,0,41,49);
		Head_default = myImageAdaptive.CutBmp_prefer(Head_All,82,0,41,49);
		if(Head_All != null && !Head_All.isRecycled()){
			Head_All.recycle();
		}
		
		// The menu background is loaded from resources and wrapped as a nine-patch so it can
		// stretch to the layer's height.
		LeftButtonLayerbg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_left_nemu_bg);
		LeftButtonLayerbg_bg = myImageAdaptive.getNinePatchDrawable(LeftButtonLayerbg_bmp);
		
		// Menu icons are 35 × 51; talk and trustee have three frames, including the one shown
		// while disabled, setting and leave only two.
		Bitmap Talk_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_talk.png");
		Talk_bmp1= myImageAdaptive.CutBmp_prefer(Talk_bmp1All, 0, 0, 35, 51);
		Talk_bmp2= myImageAdaptive.CutBmp_prefer(Talk_bmp1All, 35, 0, 35, 51);
		Talk_bmp3= myImageAdaptive.CutBmp_prefer(Talk_bmp1All, 70, 0, 35, 51);
		if(Talk_bmp1All != null && !Talk_bmp1All.isRecycled()){
			Talk_bmp1All.recycle();
		}
		Bitmap Trustee_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_trustee.png");
		Trustee_bmp1= myImageAdaptive.CutBmp_prefer(Trustee_bmp1All, 0, 0, 35, 51);
		Trustee_bmp2= myImageAdaptive.CutBmp_prefer(Trustee_bmp1All, 35, 0, 35, 51);
		Trustee_bmp3= myImageAdaptive.CutBmp_prefer(Trustee_bmp1All, 70, 0, 35, 51);
		if(Trustee_bmp1All != null && !Trustee_bmp1All.isRecycled()){
			Trustee_bmp1All.recycle();
		}
		Bitmap Setting_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_set.png");
		Setting_bmp1= myImageAdaptive.CutBmp_prefer(Setting_bmp1All, 0, 0, 35, 51);
		Setting_bmp2= myImageAdaptive.CutBmp_prefer(Setting_bmp1All, 35, 0, 35, 51);
		if(Setting_bmp1All != null && !Setting_bmp1All.isRecycled()){
			Setting_bmp1All.recycle();
		}
		Bitmap Leave_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_leave.png");
		Leave_bmp1 = myImageAdaptive.CutBmp_prefer(Leave_bmp1All, 0, 0, 35, 51);
		Leave_bmp2 = myImageAdaptive.CutBmp_prefer(Leave_bmp1All, 35, 0, 35, 51);
		if(Leave_bmp1All != null && !Leave_bmp1All.isRecycled()){
			Leave_bmp1All.recycle();
		}
		// The toggle arrows are 33 × 48 with normal and pressed frames only.
		Bitmap ToIn_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_to_in.png");
		ToIn_bmp1 = myImageAdaptive.CutBmp_prefer(ToIn_bmp1All, 0, 0, 33, 48);
		ToIn_bmp2 = myImageAdaptive.CutBmp_prefer(ToIn_bmp1All, 33, 0, 33, 48);
		if(ToIn_bmp1All != null && !ToIn_bmp1All.isRecycled()){
			ToIn_bmp1All.recycle();
		}
		Bitmap ToOut_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_left_nemu_to_out.png");
		ToOut_bmp1 = myImageAdaptive.CutBmp_prefer(ToOut_bmp1All, 0, 0, 33, 48);
		ToOut_bmp2 = myImageAdaptive.CutBmp_prefer(ToOut_bmp1All, 33, 0, 33, 48);
		if(ToOut_bmp1All != null && !ToOut_bmp1All.isRecycled()){
			ToOut_bmp1All.recycle();
		}
		// Action buttons are 117 × 49; pass, reselect and play have a third frame for their
		// disabled look, while hint, change, ready and leave have two.
		Bitmap BuChu_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_pass.png");
		BuChu_bmp_0 = myImageAdaptive.CutBmp_prefer(BuChu_bmp, 0, 0, 117, 49);
		BuChu_bmp_1 = myImageAdaptive.CutBmp_prefer(BuChu_bmp, 117, 0, 117, 49);
		BuChu_bmp_2 = myImageAdaptive.CutBmp_prefer(BuChu_bmp, 234, 0, 117, 49);
		if(BuChu_bmp != null && !BuChu_bmp.isRecycled()){
			BuChu_bmp.recycle();
		}
		Bitmap ChongXuan_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_chongxuan.png");
		ChongXuan_bmp_0 = myImageAdaptive.CutBmp_prefer(ChongXuan_bmp, 0, 0, 117, 49);
		ChongXuan_bmp_1 = myImageAdaptive.CutBmp_prefer(ChongXuan_bmp, 117, 0, 117, 49);
		ChongXuan_bmp_2 = myImageAdaptive.CutBmp_prefer(ChongXuan_bmp, 234, 0, 117, 49);
		if(ChongXuan_bmp != null && !ChongXuan_bmp.isRecycled()){
			ChongXuan_bmp.recycle();
		}
		Bitmap TiShi_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_tishi.png");
		TiShi_bmp_0 = myImageAdaptive.CutBmp_prefer(TiShi_bmp, 0, 0, 117, 49);
		TiShi_bmp_1 = myImageAdaptive.CutBmp_prefer(TiShi_bmp, 117, 0, 117, 49);
		if(TiShi_bmp != null && !TiShi_bmp.isRecycled()){
			TiShi_bmp.recycle();
		}
		Bitmap ChuPai_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_chupai.png");
		ChuPai_bmp_0 = myImageAdaptive.CutBmp_prefer(ChuPai_bmp, 0, 0, 117, 49);
		ChuPai_bmp_1 = myImageAdaptive.CutBmp_prefer(ChuPai_bmp, 117, 0, 117, 49);
		ChuPai_bmp_2 = myImageAdaptive.CutBmp_prefer(ChuPai_bmp, 234, 0, 117, 49);
		if(ChuPai_bmp != null && !ChuPai_bmp.isRecycled()){
			ChuPai_bmp.recycle();
		}
		Bitmap ChangeTable_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_change.png");
		ChangeTable_bmp_0 = myImageAdaptive.CutBmp_prefer(ChangeTable_bmp, 0, 0, 117, 49);
		ChangeTable_bmp_1 = myImageAdaptive.CutBmp_prefer(ChangeTable_bmp, 117, 0, 117, 49);
		if(ChangeTable_bmp != null && !ChangeTable_bmp.isRecycled()){
			ChangeTable_bmp.recycle();
		}
		Bitmap Ready_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_ready.png");
		Ready_bmp_0 = myImageAdaptive.CutBmp_prefer(Ready_bmp, 0, 0, 117, 49);
		Ready_bmp_1 = myImageAdaptive.CutBmp_prefer(Ready_bmp, 117, 0, 117, 49);
		if(Ready_bmp != null && !Ready_bmp.isRecycled()){
			Ready_bmp.recycle();
		}
		Bitmap Leave_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_leave.png");
		Leave_bmp_0 = myImageAdaptive.CutBmp_prefer(Leave_bmp, 0, 0, 117, 49);
		Leave_bmp_1 = myImageAdaptive.CutBmp_prefer(Leave_bmp, 117, 0, 117, 49);
		if(Leave_bmp != null && !Leave_bmp.isRecycled()){
			Leave_bmp.recycle();
		}

		TiShiText_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_tishi_text.png");

		// The first 64 × 33 cell is the ready text, the second the pass text.
		Bitmap BuChuText_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_ready_text.png");
		ReadyText_bmp = myImageAdaptive.CutBmp_prefer(BuChuText_bmpAll, 0, 0, 64, 33);
		BuChuText_bmp = myImageAdaptive.CutBmp_prefer(BuChuText_bmpAll, 64, 0, 64, 33);
		if(BuChuText_bmpAll != null && !BuChuText_bmpAll.isRecycled()){
			BuChuText_bmpAll.recycle();
		}
		
		// Only the cells at x 98, 147 and 196 are loaded as places 1 to 3; the two 49-wide cells
		// before them are not used.
		Bitmap rankingAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_ranking.png");
		Ranking[0] = myImageAdaptive.CutBmp_prefer(rankingAll, 98, 0, 49, 27);
		Ranking[1] = myImageAdaptive.CutBmp_prefer(rankingAll, 147, 0, 49, 27);
		Ranking[2] = myImageAdaptive.CutBmp_prefer(rankingAll, 196, 0, 49, 27);
		if(rankingAll != null && !rankingAll.isRecycled()){
			rankingAll.recycle();
		}
		
		OffLine_top_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_offline_top.png");
		OffLine_bottom_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_offline_bottom.png");
		
		// Cancel-trustee button frames are 137 × 49, normal and pressed.
		Bitmap CannelTrustee_bmp2All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_canneltrustee.png");
		CannelTrustee_bmp1 = myImageAdaptive.CutBmp_prefer(CannelTrustee_bmp2All, 0, 0, 137, 49);
		CannelTrustee_bmp2 = myImageAdaptive.CutBmp_prefer(CannelTrustee_bmp2All, 137, 0, 137, 49);
		if(CannelTrustee_bmp2All != null && !CannelTrustee_bmp2All.isRecycled()){
			CannelTrustee_bmp2All.recycle();
		}
		
		// Bubble backgrounds are nine-patches so they can grow with the text inside them.
		talk_bgt_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_talk_bg_top);
		talk_bg_dr = myImageAdaptive.getNinePatchDrawable(talk_bgt_bmp);
		talk_bg_bottom_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_talk_bg_bottom);
		talk_bottom_bg_dr = myImageAdaptive.getNinePatchDrawable(talk_bg_bottom_bmp);
	}

	/**
	 * Creates every sprite with its scaled position, but attaches only the four avatars and the
	 * left menu; all other elements wait for their add* methods.
	 */
	private void initView(){
		
		// Wraps its content and is centred horizontally, so the fee line stays centred whatever
		// number is inserted.
		RoomFleeHint = new TextSprite(myContext);
		FrameLayout.LayoutParams params_RoomFleeHint = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
		params_RoomFleeHint.topMargin = (int)(318.0f * ImageAdaptive.Heightff);
		RoomFleeHint.setLayoutParams(params_RoomFleeHint);
		RoomFleeHint.setText("");
		RoomFleeHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22.0f * ImageAdaptive.Heightff);
		RoomFleeHint.setGravity(Gravity.CENTER);
		
		
		// Fixed width of 500 scaled pixels with centred gravity, so longer hints wrap onto more
		// lines inside the background.
		ChangeHintText = new TextSprite(myContext);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				width_ChangeHint, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.TOP);
		params.topMargin = top_ChangeHint;
		ChangeHintText.setLayoutParams(params);
		ChangeHintText.setBackgroundResource(R.drawable.shaixuan02_02);
		ChangeHintText.setText("");
		ChangeHintText.setTextColor(Color.argb(255, 185, 243, 241));
		ChangeHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19.0f * ImageAdaptive.Heightff);
		ChangeHintText.setLineSpacing(LineSpacing, 1.0f);
		ChangeHintText.setGravity(Gravity.CENTER);
		ChangeHintText.setPadding((int)WaitJiaBeiText_PaddingLeft, (int)WaitJiaBeiText_PaddingTop, 
				(int)WaitJiaBeiText_PaddingLeft, (int)WaitJiaBeiText_PaddingTop);
		

		// Anchored to the bottom, 70 scaled pixels up, so the hint's lower edge stays put as its
		// text changes.
		CardTypeHint = new TextSprite(myContext);
		FrameLayout.LayoutParams param_CardTypeHint = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		param_CardTypeHint.bottomMargin = (int)(70.0f * ImageAdaptive.Heightff);
		CardTypeHint.setLayoutParams(param_CardTypeHint);
		CardTypeHint.setBackgroundResource(R.drawable.toast_bg);
		CardTypeHint.setText("");
		CardTypeHint.setTextColor(Color.argb(255, 185, 243, 241));
		CardTypeHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19.0f * ImageAdaptive.Heightff);
		CardTypeHint.setLineSpacing(LineSpacing, 1.0f);
		CardTypeHint.setGravity(Gravity.CENTER);
		CardTypeHint.setPadding((int)CardTypeHint_PaddingLeft, (int)CardTypeHint_PaddingTop, 
				(int)CardTypeHint_PaddingLeft, (int)CardTypeHint_PaddingTop);
		
		// The avatars are attached here and no method in this class removes them; they start on
		// the default face until a SetHead_* call.
		HeadTop = new Sprite(myContext);
		HeadTop.setLayout(1,30 * ImageAdaptive.Widthff,5 * ImageAdaptive.Heightff,41 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		addView(HeadTop);
		HeadTop.setImageBitmap(Head_default);
		
		HeadLeft = new Sprite(myContext);
		HeadLeft.setLayout(1,5 * ImageAdaptive.Widthff,120 * ImageAdaptive.Heightff,41 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		addView(HeadLeft);
		HeadLeft.setImageBitmap(Head_default);
		
		HeadSelf = new Sprite(myContext);
		HeadSelf.setLayout(1,30 * ImageAdaptive.Widthff,254 * ImageAdaptive.Heightff,41 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		addView(HeadSelf);
		HeadSelf.setImageBitmap(Head_default);
		
		HeadRight = new HeadRightView(myContext);
		// The view is sized with the scaled width, while width_self below keeps the unscaled 41
		// used in onDraw.
		int width_HeadRight = (int)(41 * ImageAdaptive.Widthff);
		HeadRight.setLayout(1,753 * ImageAdaptive.Widthff,120 * ImageAdaptive.Heightff,width_HeadRight,49 * ImageAdaptive.Heightff);
		HeadRight.setWidth(width_HeadRight);
		// width_self ends at 41 because onDraw's matrix multiplies x by -Widthff: drawing at -41
		// lands on screen at 41 × Widthff, the view's right edge, e.g. 61.5 px for Widthff 1.5
		// against a view 61 px wide.
		HeadRight.setWidth(41);
		addView(HeadRight);
		HeadRight.setImageBitmap(Head_default);
		
		
		// All nine left buttons start at the base width before any leftover pixels are shared out.
		int[] width_aa = new int[9];//9个快捷聊天按钮的宽度
		width_aa[0] = WoLaiTalk_width;
		width_aa[1] = WoLaiTalk_width;
		width_aa[2] = WoLaiTalk_width;
		width_aa[3] = WoLaiTalk_width;
		width_aa[4] = WoLaiTalk_width;
		width_aa[5] = WoLaiTalk_width;
		width_aa[6] = WoLaiTalk_width;
		width_aa[7] = WoLaiTalk_width;
		width_aa[8] = WoLaiTalk_width;
		// Leftover pixels between nine base widths and ZhiHuiTalk_x go one each to the first
		// buttons. At Widthff 1.333: ZhiHuiTalk_x = 863, base width = 95, 863 % 95 = 8, 8 % 9 = 8,
		// so eight buttons become 96 and 8 × 96 + 95 = 863.
		int num_aa = ZhiHuiTalk_x % WoLaiTalk_width % 9;
		for(int i = 0; i < num_aa;i ++){
			width_aa[i] ++;
		}
		
		// Running left edge; each button starts where the previous one ended, so there are no gaps
		// or overlaps.
		int xx_aa = 0;
		WoLaiTalk = new Sprite(myContext);
		WoLaiTalk.setLayout(2, xx_aa, 0, width_aa[0], QuickTalkLayer_height);
		WoLaiTalk.setImageBitmap(WoLaiTalk_bmp1);
		xx_aa += width_aa[0];
		BuYaoTalk = new Sprite(myContext);
		BuYaoTalk.setLayout(2, xx_aa, 0, width_aa[1], QuickTalkLayer_height);
		BuYaoTalk.setImageBitmap(BuYaoTalk_bmp1);
		xx_aa += width_aa[1];
		ZhaTaTalk = new Sprite(myContext);
		ZhaTaTalk.setLayout(2, xx_aa, 0, width_aa[2], QuickTalkLayer_height);
		ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp1);
		xx_aa += width_aa[2];
		ChuaiTaTalk = new Sprite(myContext);
		ChuaiTaTalk.setLayout(2, xx_aa, 0, width_aa[3], QuickTalkLayer_height);
		ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp1);
		xx_aa += width_aa[3];
		JiaFenTalk = new Sprite(myContext);
		JiaFenTalk.setLayout(2, xx_aa, 0, width_aa[4], QuickTalkLayer_height);
		JiaFenTalk.setImageBitmap(JiaFenTalk_bmp1);
		xx_aa += width_aa[4];
		DanJiuTalk = new Sprite(myContext);
		DanJiuTalk.setLayout(2, xx_aa, 0, width_aa[5], QuickTalkLayer_height);
		DanJiuTalk.setImageBitmap(DanJiuTalk_bmp1);
		xx_aa += width_aa[5];
		DaDuiTalk = new Sprite(myContext);
		DaDuiTalk.setLayout(2, xx_aa, 0, width_aa[6], QuickTalkLayer_height);
		DaDuiTalk.setImageBitmap(DaDuiTalk_bmp1);
		xx_aa += width_aa[6];
		DaLongTalk = new Sprite(myContext);
		DaLongTalk.setLayout(2, xx_aa, 0, width_aa[7], QuickTalkLayer_height);
		DaLongTalk.setImageBitmap(DaLongTalk_bmp1);
		xx_aa += width_aa[7];
		ShuangLongTalk = new Sprite(myContext);
		ShuangLongTalk.setLayout(2, xx_aa, 0, width_aa[8], QuickTalkLayer_height);
		ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp1);

		
		
		// The space right of ZhiHuiTalk_x is halved, and an odd pixel goes to PaiXunTalk; e.g. 153
		// px gives 76 for ZhiHuiTalk and 77 for PaiXunTalk.
		int width_bb = ImageAdaptive.targetWidth - ZhiHuiTalk_x;
		int width_cc = width_bb / 2;
		int num_bb = width_bb % 2;
		
		ZhiHuiTalk = new Sprite(myContext);
		ZhiHuiTalk.setLayout(2,ZhiHuiTalk_x, 0, width_cc, QuickTalkLayer_height);
		ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp1);
		PaiXunTalk = new Sprite(myContext);
		PaiXunTalk.setLayout(2,ZhiHuiTalk_x+width_cc, 0, width_cc + num_bb, QuickTalkLayer_height);
		PaiXunTalk.setImageBitmap(PaiXunTalk_bmp1);
		
		// The layer spans the full target width at QuickTalkLayer_up; its children use coordinates
		// relative to it.
		QuickTalkLayer = new Layer(myContext);
		QuickTalkLayer.setLayout(1, 0, QuickTalkLayer_up, ImageAdaptive.targetWidth, QuickTalkLayer_height);		
		QuickTalkLayer.addView(WoLaiTalk);
		QuickTalkLayer.addView(BuYaoTalk);
		QuickTalkLayer.addView(ZhaTaTalk);
		QuickTalkLayer.addView(ChuaiTaTalk);
		QuickTalkLayer.addView(JiaFenTalk);
		QuickTalkLayer.addView(DanJiuTalk);
		QuickTalkLayer.addView(DaDuiTalk);
		QuickTalkLayer.addView(DaLongTalk);
		QuickTalkLayer.addView(ShuangLongTalk);
		QuickTalkLayer.addView(ZhiHuiTalk);
		QuickTalkLayer.addView(PaiXunTalk);
		
		
		// The layer is 94 scaled pixels wide and starts at -InOut_XX, so only the part beyond 62
		// shows until the toggle opens it.
		myLeftButtonLayer = new Layer(myContext);
		myLeftButtonLayer.setLayout(1, -InOut_XX, InOut_YY, 94 * ImageAdaptive.Widthff, 279 * ImageAdaptive.Heightff);
		LeftButtonLayerbg_Sprite = new Sprite(myContext);
		// The background spans exactly InOut_XX, the strip that lies off screen while the menu is
		// tucked.
		LeftButtonLayerbg_Sprite.setLayout(1, 0, 0, InOut_XX, 279 * ImageAdaptive.Heightff);
		LeftButtonLayerbg_Sprite.setBackgroundDrawable(LeftButtonLayerbg_bg);
		TalkSprite = new Sprite(myContext);
		// The four icons sit at x 13 with tops 64 scaled pixels apart: 20, 84, 148 and 212.
		TalkSprite.setLayout(2, 13 * ImageAdaptive.Widthff, 20 * ImageAdaptive.Heightff, 35 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		TalkSprite.setImageBitmap(Talk_bmp1);
		TrusteeSprite = new Sprite(myContext);
		TrusteeSprite.setLayout(2, 13 * ImageAdaptive.Widthff, 84 * ImageAdaptive.Heightff, 35 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		TrusteeSprite.setImageBitmap(Trustee_bmp1);
		SettingSprite = new Sprite(myContext);
		SettingSprite.setLayout(2, 13 * ImageAdaptive.Widthff, 148 * ImageAdaptive.Heightff, 35 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		SettingSprite.setImageBitmap(Setting_bmp1);
		LeaveSprite = new Sprite(myContext);
		LeaveSprite.setLayout(2, 13 * ImageAdaptive.Widthff, 212 * ImageAdaptive.Heightff, 35 * ImageAdaptive.Widthff, 51 * ImageAdaptive.Heightff);
		LeaveSprite.setImageBitmap(Leave_bmp1);
		InOutSprite = new Sprite(myContext);
		// At x 60 with width 33, the toggle stays visible when the layer sits at -62: at Widthff 1
		// it covers screen x -2 to 31.
		InOutSprite.setLayout(2, 60 * ImageAdaptive.Widthff, 116 * ImageAdaptive.Heightff, 33 * ImageAdaptive.Widthff, 48 * ImageAdaptive.Heightff);
		// Starts on the ToOut frame to match InOut_mark being true at startup.
		InOutSprite.setImageBitmap(ToOut_bmp1);
		myLeftButtonLayer.addView(LeftButtonLayerbg_Sprite);
		myLeftButtonLayer.addView(TalkSprite);
		myLeftButtonLayer.addView(TrusteeSprite);
		myLeftButtonLayer.addView(SettingSprite);
		myLeftButtonLayer.addView(LeaveSprite);
		myLeftButtonLayer.addView(InOutSprite);
		
		// Added after the avatars, so it draws above them; the add* methods use its index to place
		// badges and bubbles under it.
		addView(myLeftButtonLayer);
		
		 // These three are created detached and positioned at Change_yy_top;
		 // addLeaveReadyChange_Sprite and its Bottom variant attach them.
		 Leave = new Sprite(myContext);
		 Leave.setLayout(1,180 * ImageAdaptive.Widthff,Change_yy_top,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 Leave.setImageBitmap(Leave_bmp_0);
		 ChangeTable = new Sprite(myContext);
		 ChangeTable.setLayout(1,375 * ImageAdaptive.Widthff,Change_yy_top,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 ChangeTable.setImageBitmap(ChangeTable_bmp_0);
		 Ready = new Sprite(myContext);
		 Ready.setLayout(1,521 * ImageAdaptive.Widthff,Change_yy_top,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 Ready.setImageBitmap(Ready_bmp_0);

		 // The pass, reselect, hint and play buttons are attached by addCardsOperate_Sprite and
		 // detached by RemoveCardsOperate_Sprite.
		 BuChu = new Sprite(myContext);
		 BuChu.setLayout(1,153 * ImageAdaptive.Widthff,259 * ImageAdaptive.Heightff,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 BuChu.setImageBitmap(BuChu_bmp_0);   
		 ChongXuan = new Sprite(myContext);
		 ChongXuan.setLayout(1,295 * ImageAdaptive.Widthff,259 * ImageAdaptive.Heightff,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 ChongXuan.setImageBitmap(ChongXuan_bmp_0);
		 TiShi = new Sprite(myContext);
		 TiShi.setLayout(1,437 * ImageAdaptive.Widthff,259 * ImageAdaptive.Heightff,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 TiShi.setImageBitmap(TiShi_bmp_0);
		 ChuPai = new Sprite(myContext);
		 ChuPai.setLayout(1,600 * ImageAdaptive.Widthff,259 * ImageAdaptive.Heightff,117 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 ChuPai.setImageBitmap(ChuPai_bmp_0);

		 TiShiText = new Sprite(myContext);
		 TiShiText.setLayout(1,301 * ImageAdaptive.Widthff,360 * ImageAdaptive.Heightff,206 * ImageAdaptive.Widthff,37 * ImageAdaptive.Heightff);
		 TiShiText.setImageBitmap(TiShiText_bmp);                                                                 //提示的文字

		 // Initial positions only; addReady_* and addBuChu_* move the left, right and top sprites
		 // with setXY, while ReadyTextSelf keeps this spot.
		 ReadyTextLeft = new Sprite(myContext);
		 ReadyTextLeft.setLayout(1,55 * ImageAdaptive.Widthff,164 * ImageAdaptive.Heightff,64 * ImageAdaptive.Widthff,33 * ImageAdaptive.Heightff);
		 ReadyTextSelf = new Sprite(myContext);         
		 ReadyTextSelf.setLayout(1,90 * ImageAdaptive.Widthff,266 * ImageAdaptive.Heightff,64 * ImageAdaptive.Widthff,33 * ImageAdaptive.Heightff);
		 ReadyTextRight = new Sprite(myContext);
		 ReadyTextRight.setLayout(1,681 * ImageAdaptive.Widthff,164 * ImageAdaptive.Heightff,64 * ImageAdaptive.Widthff,33 * ImageAdaptive.Heightff);
		 ReadyTextTop = new Sprite(myContext);
		 ReadyTextTop.setLayout(1,368 * ImageAdaptive.Widthff,87 * ImageAdaptive.Heightff,64 * ImageAdaptive.Widthff,33 * ImageAdaptive.Heightff);
		 // Offline markers and ranking badges are created here and attached by the addOffLine_*
		 // and addRanking_* methods.
		 OffLineTrusteeTop = new Sprite(myContext);
		 OffLineTrusteeTop.setLayout(1,17 * ImageAdaptive.Widthff,46 * ImageAdaptive.Heightff,62 * ImageAdaptive.Widthff,41 * ImageAdaptive.Heightff);
		 OffLineTrusteeTop.setImageBitmap(OffLine_top_bmp);
		 RankingTop = new Sprite(myContext);
		 RankingTop.setLayout(1,26 * ImageAdaptive.Widthff,28 * ImageAdaptive.Heightff,49 * ImageAdaptive.Widthff,27 * ImageAdaptive.Heightff);
		 OffLineTrusteeLeft = new Sprite(myContext);
		 OffLineTrusteeLeft.setLayout(1,9 * ImageAdaptive.Widthff,89 * ImageAdaptive.Heightff,62 * ImageAdaptive.Widthff,41 * ImageAdaptive.Heightff);
		 OffLineTrusteeLeft.setImageBitmap(OffLine_bottom_bmp);
		 RankingLeft = new Sprite(myContext);
		 RankingLeft.setLayout(1,1 * ImageAdaptive.Widthff,143 * ImageAdaptive.Heightff,49 * ImageAdaptive.Widthff,27 * ImageAdaptive.Heightff);
		 OffLineTrusteeRight = new Sprite(myContext);
		 OffLineTrusteeRight.setLayout(1,735 * ImageAdaptive.Widthff,89 * ImageAdaptive.Heightff,62 * ImageAdaptive.Widthff,41 * ImageAdaptive.Heightff);
		 OffLineTrusteeRight.setImageBitmap(OffLine_bottom_bmp);
		 RankingRight = new Sprite(myContext);
		 RankingRight.setLayout(1,750 * ImageAdaptive.Widthff,143 * ImageAdaptive.Heightff,49 * ImageAdaptive.Widthff,27 * ImageAdaptive.Heightff);
		 RankingSelf = new Sprite(myContext);
		 RankingSelf.setLayout(1,26 * ImageAdaptive.Widthff,285 * ImageAdaptive.Heightff,49 * ImageAdaptive.Widthff,27 * ImageAdaptive.Heightff);
		 CannelTrustee = new Sprite(myContext);
		 CannelTrustee.setLayout(1,332 * ImageAdaptive.Widthff,350 * ImageAdaptive.Heightff,137 * ImageAdaptive.Widthff,49 * ImageAdaptive.Heightff);
		 CannelTrustee.setImageBitmap(CannelTrustee_bmp1);

		
		// One text colour and scaled text size shared by the four chat bubbles.
		int TextColor = Color.argb(255, 255, 216, 128);//字体颜色
		int TextHeight = (int)(20.0f * ImageAdaptive.Heightff);
		
		TalkText_Top = new TextSprite_dr(myContext,talk_bg_dr,1);//说话显示
     	// The last two arguments are -2, the value of LayoutParams.WRAP_CONTENT; unlike the other
     	// bubbles, this one is placed from the top-left.
     	TalkText_Top.setLayout(1,77 * ImageAdaptive.Widthff,43 * ImageAdaptive.Heightff,-2,-2);
     	TalkText_Top.setTextColor(TextColor);
     	TalkText_Top.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
     	TalkText_Top.setPadding(
     			(int)(18 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff), 
     			(int)(12 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff));
     	Matrix matrix_TalkText_Top = new Matrix();
     	matrix_TalkText_Top.setScale(-1f,1f);
     	
     	TalkText_Left = new TextSprite_dr(myContext,talk_bottom_bg_dr,1);//说话显示
     	// Gravity LEFT|BOTTOM with a bottom margin fixes the bubble's lower edge, so extra lines
     	// of text extend it upward.
     	FrameLayout.LayoutParams params_TalkText_Left = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.LEFT|Gravity.BOTTOM);
     	params_TalkText_Left.leftMargin = (int)(55 * ImageAdaptive.Widthff);
     	params_TalkText_Left.bottomMargin = (int)(316 * ImageAdaptive.Heightff);
     	TalkText_Left.setLayoutParams(params_TalkText_Left);
     	TalkText_Left.setTextColor(TextColor);
     	TalkText_Left.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
     	TalkText_Left.setPadding(
     			(int)(18 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff), 
     			(int)(12 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff));
     	// Caps the bubble at 300 scaled pixels wide so long messages wrap instead of crossing the
     	// table.
     	TalkText_Left.setMaxWidth((int)(300 * ImageAdaptive.Widthff));
	
     	TalkText_Self = new TextSprite_dr(myContext,talk_bottom_bg_dr,1);//说话显示
     	FrameLayout.LayoutParams param_TalkText_Self = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.LEFT|Gravity.BOTTOM);
     	param_TalkText_Self.leftMargin = (int)(77 * ImageAdaptive.Widthff);
     	param_TalkText_Self.bottomMargin = (int)(224 * ImageAdaptive.Heightff);
     	TalkText_Self.setLayoutParams(param_TalkText_Self);
     	TalkText_Self.setTextColor(TextColor);
     	TalkText_Self.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
     	TalkText_Self.setPadding(
     			(int)(18 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff), 
     			(int)(12 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff));
     	TalkText_Self.setMaxWidth((int)(300 * ImageAdaptive.Widthff));

     	// Anchored to the right edge, so the bubble grows leftward, and its padding is the left
     	// bubbles' padding mirrored (12 left, 18 right).
     	TalkText_Right = new TextSprite_dr(myContext,talk_bottom_bg_dr,3);//说话显示
     	FrameLayout.LayoutParams param_TalkText_Right = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.BOTTOM);
     	param_TalkText_Right.rightMargin = (int)(58 * ImageAdaptive.Widthff);
     	param_TalkText_Right.bottomMargin = (int)(316 * ImageAdaptive.Heightff);
     	TalkText_Right.setLayoutParams(param_TalkText_Right);
     	TalkText_Right.setTextColor(TextColor);
     	TalkText_Right.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
     	TalkText_Right.setPadding(
     			(int)(12 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff), 
     			(int)(18 * ImageAdaptive.Widthff), (int)(10 * ImageAdaptive.Heightff));
     	TalkText_Right.setMaxWidth((int)(300 * ImageAdaptive.Widthff));
		
	}
	
	/**
	 * Every listener follows the same tap protocol using the shared onTouch_decide flag: DOWN sets
	 * it and shows the pressed frame, leaving the view on MOVE or CANCEL clears it and restores
	 * the frame, and UP acts only if the flag is still set.
	 */
	private void setSpriteListener(){	
		// Quick phrase 1: on a completed tap it calls SendCutMessage_deal(1); the next eight
		// buttons send 2 to 9 in the same way.
		WoLaiTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false while the bar is disabled leaves the event unconsumed, and a
				// view that does not consume ACTION_DOWN gets no further events from that gesture.
				if(!ZhiHui_Able){
					return false;
				}
				// Coordinates are local to the button, so the inside test below is a plain
				// comparison against 0 and the view's width and height.
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					WoLaiTalk.setImageBitmap(WoLaiTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					// The normal frame is restored only inside this branch; when the flag is
					// already false, MOVE or CANCEL has restored it.
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(1);
						WoLaiTalk.setImageBitmap(WoLaiTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// E.g. for a 72 px wide button, a finger at x 80 fails the test, which clears
					// the flag and turns the gesture into a non-tap.
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						WoLaiTalk.setImageBitmap(WoLaiTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					WoLaiTalk.setImageBitmap(WoLaiTalk_bmp1);
					return false;
				}
				// Consuming each handled event keeps the rest of the gesture coming to this view.
				return true;
			}
		});
		// Quick phrase 2, same protocol, sending code 2.
		BuYaoTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					BuYaoTalk.setImageBitmap(BuYaoTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(2);
						BuYaoTalk.setImageBitmap(BuYaoTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						BuYaoTalk.setImageBitmap(BuYaoTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					BuYaoTalk.setImageBitmap(BuYaoTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 3, same protocol, sending code 3.
		ZhaTaTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(3);
						ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 4, same protocol, sending code 4.
		ChuaiTaTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(4);
						ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 5, same protocol, sending code 5.
		JiaFenTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					JiaFenTalk.setImageBitmap(JiaFenTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(5);
						JiaFenTalk.setImageBitmap(JiaFenTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						JiaFenTalk.setImageBitmap(JiaFenTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					JiaFenTalk.setImageBitmap(JiaFenTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 6, same protocol, sending code 6.
		DanJiuTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					DanJiuTalk.setImageBitmap(DanJiuTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(6);
						DanJiuTalk.setImageBitmap(DanJiuTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						DanJiuTalk.setImageBitmap(DanJiuTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					DanJiuTalk.setImageBitmap(DanJiuTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 7, same protocol, sending code 7.
		DaDuiTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					DaDuiTalk.setImageBitmap(DaDuiTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(7);
						DaDuiTalk.setImageBitmap(DaDuiTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						DaDuiTalk.setImageBitmap(DaDuiTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					DaDuiTalk.setImageBitmap(DaDuiTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 8, same protocol, sending code 8.
		DaLongTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					DaLongTalk.setImageBitmap(DaLongTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(8);
						DaLongTalk.setImageBitmap(DaLongTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						DaLongTalk.setImageBitmap(DaLongTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					DaLongTalk.setImageBitmap(DaLongTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Quick phrase 9, the last of the nine numbered phrases, sending code 9.
		ShuangLongTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SendCutMessage_deal(9);
						ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		
		// Same protocol and gate as the phrase buttons, but a tap opens the game view's ZhiHui
		// layer instead of sending a code.
		ZhiHuiTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.setZhiHui_layer_show();
						ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Same protocol and gate; a tap asks the game view to sort the cards.
		PaiXunTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!ZhiHui_Able){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					PaiXunTalk.setImageBitmap(PaiXunTalk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.SortCards();
						PaiXunTalk.setImageBitmap(PaiXunTalk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						PaiXunTalk.setImageBitmap(PaiXunTalk_bmp1);
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					PaiXunTalk.setImageBitmap(PaiXunTalk_bmp1);
					return false;
				}
				return true;
			}
		});
		
		// The toggle has no enable gate; its pressed and normal frames depend on InOut_mark, and
		// on UP deal_InOutSprite sets the new frame itself.
		InOutSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				myLog.i("zddz","--Head_Infor--setOnTouchListener--onTouch-->>");
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					if(InOut_mark){
						InOutSprite.setImageBitmap(ToOut_bmp2);
					}else{
						InOutSprite.setImageBitmap(ToIn_bmp2);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_InOutSprite();
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					// Unlike the phrase buttons, the inside test here is left to
					// ImageAdaptive.deal_move; when it returns false the tap is abandoned.
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						if(InOut_mark){
							InOutSprite.setImageBitmap(ToOut_bmp1);
						}else{
							InOutSprite.setImageBitmap(ToIn_bmp1);
						}
						return false;

					}
					
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					if(InOut_mark){
						InOutSprite.setImageBitmap(ToOut_bmp1);
					}else{
						InOutSprite.setImageBitmap(ToIn_bmp1);
					}
					return false;
				}
				return true;
			}
		});
		
		// Gated by TalkAble; a tap opens the message layer through deal_TalkSprite, which also
		// tucks the menu.
		TalkSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!TalkAble){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					TalkSprite.setImageBitmap(Talk_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_TalkSprite();
						TalkSprite.setImageBitmap(Talk_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						TalkSprite.setImageBitmap(Talk_bmp1);
						return false;
					}
					
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					TalkSprite.setImageBitmap(Talk_bmp1);
					return false;
				}
				return true;
			}
		});
		// Gated by TrusteeAble. On a tap the frame is not reset here; setTrusteeAble,
		// addTrustee_Self and RemoveTrustee_Self are the methods that set it again.
		TrusteeSprite.setOnTouchListener(new View.OnTouchListener() {//托管按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!TrusteeAble){
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					TrusteeSprite.setImageBitmap(Trustee_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						// Starts trustee mode in the game view, then tucks the menu
						// unconditionally through deal_InOutSprite_To_in.
						myGameView_TorvaLix.StateTrustee_deal();
						deal_InOutSprite_To_in();
					}else{
						TrusteeSprite.setImageBitmap(Trustee_bmp1);
					}
					
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						TrusteeSprite.setImageBitmap(Trustee_bmp1);
						return false;
					}
					
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					TrusteeSprite.setImageBitmap(Trustee_bmp1);
					return false;
				}
				return true;
			}
		});
		// No enable gate; a tap opens the settings layer and tucks the menu.
		SettingSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					SettingSprite.setImageBitmap(Setting_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_SettingSprite();
						SettingSprite.setImageBitmap(Setting_bmp1);
					}
					
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(
							xx >= 0.0f && xx <= v.getWidth() &&
							yy >= 0.0f && yy <= v.getHeight()){
					}else{
						onTouch_decide = false; 
						SettingSprite.setImageBitmap(Setting_bmp1);
						return false;
					}
					
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					SettingSprite.setImageBitmap(Setting_bmp1);
					return false;
				}
				return true;
			}
		});
		// No enable gate; a tap calls deal_leave on the game view and tucks the menu.
		LeaveSprite.setOnTouchListener(new View.OnTouchListener() {//游戏中退出按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					LeaveSprite.setImageBitmap(Leave_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						deal_LeaveSprite();
						LeaveSprite.setImageBitmap(Leave_bmp1);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						LeaveSprite.setImageBitmap(Leave_bmp1);
						return false;
					}	
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					LeaveSprite.setImageBitmap(Leave_bmp1);
					return false;
				}
				return true;
			}
		});
		// A tap first calls dealTrusteeEventNum(false), then ChangeTable_deal; Ready, Leave, pass
		// and play make the same call first, reselect and hint do not.
		ChangeTable.setOnTouchListener(new View.OnTouchListener() {//换桌按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					ChangeTable.setImageBitmap(ChangeTable_bmp_1);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.dealTrusteeEventNum(false);
						myGameView_TorvaLix.ChangeTable_deal();
						ChangeTable.setImageBitmap(ChangeTable_bmp_0);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						ChangeTable.setImageBitmap(ChangeTable_bmp_0);
						return false;
					}	
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					ChangeTable.setImageBitmap(ChangeTable_bmp_0);
					return false;
				}
				return true;
			}
		});
		
		// Same shape as the change-table button, ending in Start_deal.
		Ready.setOnTouchListener(new View.OnTouchListener() {//准备按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					Ready.setImageBitmap(Ready_bmp_1);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.dealTrusteeEventNum(false);
						myGameView_TorvaLix.Start_deal();
						Ready.setImageBitmap(Ready_bmp_0);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						Ready.setImageBitmap(Ready_bmp_0);
						return false;
					}	
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					Ready.setImageBitmap(Ready_bmp_0);
					return false;
				}
				return true;
			}
		});
		// Same shape as the change-table button, ending in Leave_deal.
		Leave.setOnTouchListener(new View.OnTouchListener() {//离开按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					Leave.setImageBitmap(Leave_bmp_1);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.dealTrusteeEventNum(false);
						myGameView_TorvaLix.Leave_deal();
						Leave.setImageBitmap(Leave_bmp_0);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						Leave.setImageBitmap(Leave_bmp_0);
						return false;
					}	
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					Leave.setImageBitmap(Leave_bmp_0);
					return false;
				}
				return true;
			}
		});
		// The whole protocol runs only while BuChu_state_mark is true; otherwise every event
		// returns false unconsumed.
		BuChu.setOnTouchListener(new View.OnTouchListener() {//不出按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(BuChu_state_mark){
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true; 
						BuChu.setImageBitmap(BuChu_bmp_1);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							myGameView_TorvaLix.dealTrusteeEventNum(false);
							myGameView_TorvaLix.BuChuPai_deal();
							BuChu.setImageBitmap(BuChu_bmp_0);
						}
					}
					else if(event.getAction() == MotionEvent.ACTION_MOVE){
						if(ImageAdaptive.deal_move(v, event)){
						}else{
							onTouch_decide = false; 
							BuChu.setImageBitmap(BuChu_bmp_0);
							return false;
						}	
					}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false; 
						BuChu.setImageBitmap(BuChu_bmp_0);
						return false;
					}
					return true;
				}
				return false;
			}
		});

		// Gated by ChongXuan_state_mark; a tap calls ChongXuan on the game view without touching
		// the trustee counter.
		ChongXuan.setOnTouchListener(new View.OnTouchListener() {//重选按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(ChongXuan_state_mark){
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true; 
						ChongXuan.setImageBitmap(ChongXuan_bmp_1);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							myGameView_TorvaLix.ChongXuan();
							ChongXuan.setImageBitmap(ChongXuan_bmp_0);
						}
					}
					else if(event.getAction() == MotionEvent.ACTION_MOVE){
						if(ImageAdaptive.deal_move(v, event)){
						}else{
							onTouch_decide = false; 
							ChongXuan.setImageBitmap(ChongXuan_bmp_0);
							return false;
						}	
					}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false; 
						ChongXuan.setImageBitmap(ChongXuan_bmp_0);
						return false;
					}
					return true;
				}
				return false;
			}
		});
		// Gated by TiShi_state_mark; a tap asks the game view for a suggested play.
		TiShi.setOnTouchListener(new View.OnTouchListener() {//提示按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(TiShi_state_mark){
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true; 
						TiShi.setImageBitmap(TiShi_bmp_1);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							myGameView_TorvaLix.TiShiChuPai();
							TiShi.setImageBitmap(TiShi_bmp_0);
						}
					}
					else if(event.getAction() == MotionEvent.ACTION_MOVE){
						if(ImageAdaptive.deal_move(v, event)){
						}else{
							onTouch_decide = false; 
							TiShi.setImageBitmap(TiShi_bmp_0);
							return false;
						}	
					}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false; 
						TiShi.setImageBitmap(TiShi_bmp_0);
						return false;
					}
					return true;
				}
				return false;
			}
		});
		// Gated by ChuPai_state_mark; on UP the result of ChuPai_deal decides the frame.
		ChuPai.setOnTouchListener(new View.OnTouchListener() {//出牌按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(ChuPai_state_mark){
					if(event.getAction() == MotionEvent.ACTION_DOWN){
						onTouch_decide = true; 
						ChuPai.setImageBitmap(ChuPai_bmp_1);
					}
					else if(event.getAction() == MotionEvent.ACTION_UP){
						if(onTouch_decide){
							myGameView_TorvaLix.dealTrusteeEventNum(false);
							// When ChuPai_deal returns true the pressed frame is left in place;
							// only a false result, or an abandoned tap, restores the normal frame.
							boolean mark = myGameView_TorvaLix.ChuPai_deal();
							if(!mark){
								ChuPai.setImageBitmap(ChuPai_bmp_0);
							}
						}else{
							ChuPai.setImageBitmap(ChuPai_bmp_0);
						}
					}
					else if(event.getAction() == MotionEvent.ACTION_MOVE){
						if(ImageAdaptive.deal_move(v, event)){
						}else{
							onTouch_decide = false; 
							ChuPai.setImageBitmap(ChuPai_bmp_0);
							return false;
						}	
					}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false; 
						ChuPai.setImageBitmap(ChuPai_bmp_0);
						return false;
					}
					return true;
				}
				return false;
			}
		});
		// No gate; on UP the normal frame is restored whether or not the tap counted, and only a
		// counted tap calls CannelTrustee_deal.
		CannelTrustee.setOnTouchListener(new View.OnTouchListener() {//取消托管按钮
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
					CannelTrustee.setImageBitmap(CannelTrustee_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.CannelTrustee_deal();
					}
					CannelTrustee.setImageBitmap(CannelTrustee_bmp1);
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						CannelTrustee.setImageBitmap(CannelTrustee_bmp1);
						return false;
					}	
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					CannelTrustee.setImageBitmap(CannelTrustee_bmp1);
					return false;
				}
				return true;
			}
		});
		
		// Avatars have no pressed frame; a tap opens the user-info layer with seat code 1 and
		// UserID_Top.
		HeadTop.setOnTouchListener(new View.OnTouchListener() {//玩家头像
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.addUserInfor_Layer(1,UserID_Top);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					return false;
				}
				return true;
			}
		});
		// Left avatar: seat code 2 with UserID_Left.
		HeadLeft.setOnTouchListener(new View.OnTouchListener() {//玩家头像
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.addUserInfor_Layer(2,UserID_Left);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					return false;
				}
				return true;
			}
		});
		// Own avatar: seat code 3 with UserID_Self.
		HeadSelf.setOnTouchListener(new View.OnTouchListener() {//玩家头像
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.addUserInfor_Layer(3,UserID_Self);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					return false;
				}
				return true;
			}
		});
		// Right avatar: seat code 4 with UserID_Right.
		HeadRight.setOnTouchListener(new View.OnTouchListener() {//玩家头像
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true; 
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						myGameView_TorvaLix.addUserInfor_Layer(4,UserID_Right);
					}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE){
					if(ImageAdaptive.deal_move(v, event)){
					}else{
						onTouch_decide = false; 
						return false;
					}
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false; 
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * Toggles the menu by its current x rather than by InOut_mark: far from 0 means tucked, so it
	 * opens, otherwise it tucks.
	 */
	public void deal_InOutSprite(){
		// Tucked, x is -62 × Widthff, so |x| ≥ 15 × Widthff holds and the menu opens; open at x 0,
		// the test fails and it tucks.
		if(Math.abs(myLeftButtonLayer.getSelf_x()) >= 15 * ImageAdaptive.Widthff){

			InOut_mark = false;
			InOutSprite.setImageBitmap(ToIn_bmp1);
			// The layer is moved to its final x first; the animation then starts offset by
			// -InOut_XX, so it is drawn where it was and slides right into place.
			myLeftButtonLayer.setXY(1, 0, InOut_YY);
			   Animation TranslateAnim=new TranslateAnimation(Animation.ABSOLUTE, -InOut_XX,   
                       Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);  
			   TranslateAnim.setFillEnabled(true);//使fillBefore设置生效
			   TranslateAnim.setFillAfter(false);//动画结束后不保持最后一帧
			   TranslateAnim.setFillBefore(true);//动画开始前应用第一帧
			   TranslateAnim.setInterpolator(new NoInterpolator());//设置动画速率
			   // 200 ms linear slide; fillBefore keeps the first frame applied so the layer is not
			   // drawn for a frame at its new position before sliding.
			   TranslateAnim.setDuration(200);
			   myLeftButtonLayer.startAnimation(TranslateAnim);
			
		}else{
			
			InOut_mark = true;
			InOutSprite.setImageBitmap(ToOut_bmp1);
			myLeftButtonLayer.setXY(1, -InOut_XX, InOut_YY);
			   // Tucking moves the layer to -InOut_XX and starts drawing it +InOut_XX to the
			   // right, i.e. at its open spot, sliding it left over 200 ms.
			   Animation TranslateAnim=new TranslateAnimation(Animation.ABSOLUTE, InOut_XX,   
                       Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);  
			   TranslateAnim.setFillEnabled(true);//使fillBefore设置生效
			   TranslateAnim.setFillAfter(false);//动画结束后不保持最后一帧
			   TranslateAnim.setFillBefore(true);//动画开始前应用第一帧
			   TranslateAnim.setInterpolator(new NoInterpolator());//设置动画速率
			   TranslateAnim.setDuration(200);
			   myLeftButtonLayer.startAnimation(TranslateAnim);
		}
	}

	/**
	 * Always tucks, without checking x; when the menu is already tucked it still plays the slide
	 * from x 0 to -InOut_XX.
	 */
	public void deal_InOutSprite_To_in(){
		
		InOut_mark = true;
		InOutSprite.setImageBitmap(ToOut_bmp1);
		myLeftButtonLayer.setXY(1, -InOut_XX, InOut_YY);
		   Animation TranslateAnim=new TranslateAnimation(Animation.ABSOLUTE, InOut_XX,   
                   Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);  
		   TranslateAnim.setFillEnabled(true);//使fillBefore设置生效
		   TranslateAnim.setFillAfter(false);//动画结束后不保持最后一帧
		   TranslateAnim.setFillBefore(true);//动画开始前应用第一帧
		   TranslateAnim.setInterpolator(new NoInterpolator());//设置动画速率
		   TranslateAnim.setDuration(200);
		   myLeftButtonLayer.startAnimation(TranslateAnim);
	}
	/**
	 * Tucks only an open menu and reports it: false, with nothing changed, when the layer is
	 * already at least 15 scaled pixels left of 0; true after starting the slide.
	 */
	public boolean deal_InOutSprite_To_in_only(){
		if(Math.abs(myLeftButtonLayer.getSelf_x()) >= 15 * ImageAdaptive.Widthff){
			return false;
		}else{
			InOut_mark = true;
			InOutSprite.setImageBitmap(ToOut_bmp1);
			myLeftButtonLayer.setXY(1, -InOut_XX, InOut_YY);
			   Animation TranslateAnim=new TranslateAnimation(Animation.ABSOLUTE, InOut_XX,   
	                   Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);  
			   TranslateAnim.setFillEnabled(true);//使fillBefore设置生效
			   TranslateAnim.setFillAfter(false);//动画结束后不保持最后一帧
			   TranslateAnim.setFillBefore(true);//动画开始前应用第一帧
			   TranslateAnim.setInterpolator(new NoInterpolator());//设置动画速率
			   TranslateAnim.setDuration(200);
			   myLeftButtonLayer.startAnimation(TranslateAnim);
			   return true;
		}

	}
	
	/**
	 * Each menu action tucks the menu after handing the action to the game view.
	 */
	private void deal_TalkSprite(){
		myGameView_TorvaLix.setMessage_Layer_show();
		deal_InOutSprite_To_in();
	}
	
	private void deal_SettingSprite(){
		myGameView_TorvaLix.setSetting_Layer_show();
		deal_InOutSprite_To_in();
	}
	
	private void deal_LeaveSprite(){
		myGameView_TorvaLix.deal_leave();
		deal_InOutSprite_To_in();
	}
	
	
	/**
	 * Plays the slide-in when the bar is missing, or when it is attached but lower than
	 * QuickTalkLayer_up + 2; e.g. at Heightff 1 a y of 500 replays it, 430 does not.
	 */
	public void addQuickTalkLayer(){
		if(getContains(QuickTalkLayer)){
			if(QuickTalkLayer.getSelf_y() > QuickTalkLayer_up + 2){
				deal_addQuickTalkLayer_anima();
			}
		}else{
			deal_addQuickTalkLayer_anima();
		}

	}
	
	/**
	 * Resets the bar to its resting layout, attaches it if needed, then slides it up.
	 */
	public void deal_addQuickTalkLayer_anima(){
		if(getContains(QuickTalkLayer)){
			
			QuickTalkLayer.setLayout(1, 0, QuickTalkLayer_up, ImageAdaptive.targetWidth, QuickTalkLayer_height);
		}else{
			QuickTalkLayer.setLayout(1, 0, QuickTalkLayer_up, ImageAdaptive.targetWidth, QuickTalkLayer_height);		
			addView(QuickTalkLayer);
		}
		   // Starts QuickTalkLayer_height + 5 px below its place (56 at Heightff 1) and moves up
		   // to 0 offset over 300 ms.
		   Animation TranslateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0,   
               Animation.ABSOLUTE, 0, Animation.ABSOLUTE, QuickTalkLayer_height + 5, Animation.ABSOLUTE, 0);  
		   TranslateAnim.setFillEnabled(true);//使fillBefore设置生效
		   TranslateAnim.setFillAfter(false);//动画结束后不保持最后一帧
		   TranslateAnim.setFillBefore(true);//动画开始前应用第一帧
		   TranslateAnim.setInterpolator(new NoInterpolator());//设置动画速率
		   TranslateAnim.setDuration(300);
		   QuickTalkLayer.startAnimation(TranslateAnim);
	}
	
	
	/**
	 * Replaces the hint text each call, but attaches the sprite only once, at index 0.
	 */
	public void addChangeTableHint(String text){
		
		ChangeHintText.setText(text);
		if(!getContains(ChangeHintText)){
			addView(ChangeHintText,0);
		}	
	}
	public void removeChangeTableHint(){
		
		if(getContains(ChangeHintText)){
			removeView(ChangeHintText);
		}
	}
	
	/**
	 * Builds one HTML line: the fee sentence, then Num in a highlight colour, then the currency
	 * word; e.g. Num 200 puts 200 between the two phrases.
	 */
	public void addRoomFleeHint(long Num){
		
		 String 本场每局收取服务费 = "<font color = #afd7ef>本场每局收取服务费</font>";
		 String highlight = "<font color = #fff368>" + Num + "</font>";
		 String 酷豆 = "<font color = #afd7ef> 酷豆 </font>";
		 String text_Str = 本场每局收取服务费 + highlight + 酷豆;
		 
		 // Html.fromHtml turns the font tags into colour spans on the text.
		 RoomFleeHint.setText(Html.fromHtml(text_Str));
		 if(!getContains(RoomFleeHint)){
			 addView(RoomFleeHint);
		 }

	}
	public void removeRoomFleeHint(){
		
		if(getContains(RoomFleeHint)){
			removeView(RoomFleeHint);
		}
	}
	/**
	 * Cancels any queued 3012 first, so a new hint restarts the 2500 ms delay instead of an older
	 * message arriving early.
	 */
	public void addCardTypeHint(String mString){
		
		 myGameView_TorvaLix.removeMessages(3012);
		 CardTypeHint.setText(mString);
		 if(!getContains(CardTypeHint)){
			 addView(CardTypeHint,0);
		 }
		 Message mess = new Message();
		 mess.what = 3012;
		 mess.arg1 = 3012;
		 // Checked here and in removeCardTypeHint because Recycle sets the game view reference to
		 // null.
		 if(myGameView_TorvaLix != null){
			 myGameView_TorvaLix.sendMessageDelayed(mess, 2500);
		 }

	}
	public void removeCardTypeHint(){
		if(myGameView_TorvaLix != null){
			myGameView_TorvaLix.removeMessages(3012);
		}
		if(getContains(CardTypeHint)){
			removeView(CardTypeHint);
		}
	}
	
	/**
	 * true enables pass and hint; false enables hint only. Reselect and play always start disabled
	 * until setChongXuan_ChuPai_state enables them.
	 */
	public void addCardsOperate_Sprite(Boolean mBoolean){
		if(mBoolean){
			 BuChu.setImageBitmap(BuChu_bmp_0);
			 ChongXuan.setImageBitmap(ChongXuan_bmp_2);
			 TiShi.setImageBitmap(TiShi_bmp_0);
			 ChuPai.setImageBitmap(ChuPai_bmp_2);
			 BuChu_state_mark = true;
			 ChongXuan_state_mark = false;
			 TiShi_state_mark = true;
			 ChuPai_state_mark = false;
			 // When the game view answers false, the hint text is shown under the buttons; the
			 // answer also decides later whether setChongXuan_ChuPai_state enables play.
			 boolean mark = myGameView_TorvaLix.getTiShiText_ChuPai();
			 myLog.i("zz", "--Bg_Operate_layer--addCardsOperate_Sprite--mark-->>"+mark);
			 if(!mark){
				 addTiShiText();
			 }
			 
		}else{
			 BuChu.setImageBitmap(BuChu_bmp_2);
			 ChongXuan.setImageBitmap(ChongXuan_bmp_2);
			 TiShi.setImageBitmap(TiShi_bmp_0);
			 ChuPai.setImageBitmap(ChuPai_bmp_2);
			 BuChu_state_mark = false;
			 ChongXuan_state_mark = false;
			 TiShi_state_mark = true;
			 ChuPai_state_mark = false;
			 boolean mark = myGameView_TorvaLix.getTiShiText_ChuPai();
			 if(!mark){
				 addTiShiText();
			 }
		}
		// The state marks above are set before attaching, so a button never accepts a tap with a
		// mismatched image.
		if(!getContains(BuChu)){
			addView(BuChu,0);
		}
		if(!getContains(ChongXuan)){
			addView(ChongXuan,0);
		}
		if(!getContains(TiShi)){
			addView(TiShi,0);
		}
		if(!getContains(ChuPai)){
			addView(ChuPai,0);
		}

	}
	
	/**
	 * Index 0 places the text below other overlays; a repeat call does nothing.
	 */
	public void addTiShiText(){
		
		if(!getContains(TiShiText)){
			addView(TiShiText,0);
		}
	}
	/**
	 * Detaches the four action buttons and the hint text; each is checked first, so calling it
	 * with nothing shown is harmless.
	 */
	public void RemoveCardsOperate_Sprite(){
		
		if(getContains(BuChu)){
			removeView(BuChu);
		}
		if(getContains(ChongXuan)){
			removeView(ChongXuan);
		}
		if(getContains(TiShi)){
			removeView(TiShi);
		}
		if(getContains(ChuPai)){
			removeView(ChuPai);
		}
		if(getContains(TiShiText)){			
			removeView(TiShiText);
		}
	}
	
	
	
	/**
	 * true enables reselect, and play too unless the hint text is on screen; false disables both.
	 */
	public void setChongXuan_ChuPai_state(Boolean mBoolean){

		if(mBoolean){
			if(getContains(TiShiText)){
				ChongXuan.setImageBitmap(ChongXuan_bmp_0);
				ChongXuan_state_mark = true;
			}else{
				 ChongXuan.setImageBitmap(ChongXuan_bmp_0);
				 ChongXuan_state_mark = true;
				 ChuPai.setImageBitmap(ChuPai_bmp_0);
				 ChuPai_state_mark = true;
			}

		}else{
			 ChongXuan.setImageBitmap(ChongXuan_bmp_2);
			 ChongXuan_state_mark = false;
			 ChuPai.setImageBitmap(ChuPai_bmp_2);
			 ChuPai_state_mark = false;
		}
	}
	
	
	/**
	 * True if any of the three row buttons is attached, not only all three.
	 */
	public boolean getLeaveReadyChange_Sprite_Is_In(){
		int num = 0;
		if(getContains(ChangeTable)){
			num += 1;
		}
		if(getContains(Ready)){
			num += 1;
		}
		if(getContains(Leave)){
			num += 1;
		}
		return num > 0;
	}
	/**
	 * Resets frames to normal before attaching, so a row shown again never keeps a pressed frame
	 * from an earlier gesture.
	 */
	public void addLeaveReadyChange_Sprite(){
		ChangeTable.setYY(1, Change_yy_top);
		Ready.setYY(1, Change_yy_top);                 
		Leave.setYY(1, Change_yy_top);
		ChangeTable.setImageBitmap(ChangeTable_bmp_0);
		Ready.setImageBitmap(Ready_bmp_0);
		Leave.setImageBitmap(Leave_bmp_0);
		if(!getContains(ChangeTable)){
			addView(ChangeTable,0);
		}
		if(!getContains(Ready)){
			addView(Ready,0);
		}
		if(!getContains(Leave)){
			addView(Leave,0);
		}
	}
	
	/**
	 * Same as addLeaveReadyChange_Sprite but at Change_yy_bottom.
	 */
	public void addLeaveReadyChange_Sprite_Bottom(){
		ChangeTable.setYY(1, Change_yy_bottom);
		Ready.setYY(1, Change_yy_bottom);                 
		Leave.setYY(1, Change_yy_bottom);	
		ChangeTable.setImageBitmap(ChangeTable_bmp_0);
		Ready.setImageBitmap(Ready_bmp_0);
		Leave.setImageBitmap(Leave_bmp_0);
		if(!getContains(ChangeTable)){
			addView(ChangeTable,0);
		}
		if(!getContains(Ready)){
			addView(Ready,0);
		}
		if(!getContains(Leave)){
			addView(Leave,0);
		}
	}
	
	/**
	 * Detaches each of the three row buttons that is present.
	 */
	public void RemoveLeaveReadyChange_Sprite(){
		if(getContains(ChangeTable)){
			removeView(ChangeTable);
		}
		if(getContains(Ready)){
			removeView(Ready);
		}
		if(getContains(Leave)){
			removeView(Leave);
		}
	}
	
	
	
	/**
	 * Single clock instance created in the constructor and reused; Recycle nulls it, after which
	 * these clock methods cannot be used.
	 */
	TimerClock myTimerClock;
	/**
	 * An attached clock is stopped and detached before being reconfigured, so a restart never
	 * leaves the old alarm running; it is then re-added at index 0 and refreshed.
	 */
	public void AddTimerClock(int poisition,int num,int GameMark){
		myLog.i("bbb","--Head_Infor--AddTimerClock->>");
		if(getContains(myTimerClock)){
			myTimerClock.stop_Alarm();
			removeView(myTimerClock);
		}
		myTimerClock.setAddTimerClock(poisition,num,GameMark);
		addView(myTimerClock,0);
		myTimerClock.RefreshSelf();
	}
	/**
	 * Moves the clock to its own Self_centre_x and Self_centre_y and redraws.
	 */
	public void setTimerClock_XY_Centre_Bottom(){
		myTimerClock.setXY(1, myTimerClock.Self_centre_x, myTimerClock.Self_centre_y);
		myTimerClock.invalidate();
	}
	/**
	 * Stops the alarm even when the clock is not attached, then detaches it if present.
	 */
	public void RemoveTimerClock(){
		myLog.i("bbb","--Head_Infor--RemoveTimerClock->>");
		myTimerClock.stop_Alarm();
		if(getContains(myTimerClock)){
			removeView(myTimerClock);
		}
	}
	public boolean getTimerClock_Is_In(){
		return getContains(myTimerClock);
		
	}

	public void playSoundPool(String string) {					
		myGameView_TorvaLix.playSoundPool(string);
	}
	
	/**
	 * Posts message 3017 right away unless the game view's GameStatus equals 2.
	 */
	public void addLeaveHint(){
		
	      myLog.e("zddz","--Head_Infor--addLeaveHint--GameStatus-->>" + myGameView_TorvaLix.GameStatus);
	      if(myGameView_TorvaLix.GameStatus != 2){
	          Message mess = new Message();
	          mess.what = 3017;
	          mess.arg1 = 3017;
				myGameView_TorvaLix.sendMessage(mess);
	      }

	}
	/**
	 * For num 1, 3 or 4 the alarm stops first; any other value, e.g. 2, leaves it running. In
	 * every case num is forwarded as arg2 of message 3011.
	 */
	public void ReCallHandler_TimerClock_Action(int num) {	
		myLog.e("zddz","--Head_Infor--ReCallHandler_TimerClock_Action--first--num-->>" + num);
		myLog.test("zddz","--Head_Infor--ReCallHandler_TimerClock_Action--first--num-->>" + num);
		switch(num){
		case 1:
			myTimerClock.stop_Alarm();
			break;
		case 3:
			myTimerClock.stop_Alarm();
			break;
		case 4:
			myTimerClock.stop_Alarm();
			break;
		}
		 Message mess = new Message();
			mess.what = 3011;
			mess.arg1 = 3011;
			mess.arg2 = num;
			myGameView_TorvaLix.sendMessage(mess);
		myLog.e("zddz","--Head_Infor--ReCallHandler_TimerClock_Action--last--num-->>" + num);
		myLog.test("zddz","--Head_Infor--ReCallHandler_TimerClock_Action--last--num-->>" + num);
	}

	/**
	 * Stores the flag and sets all eleven quick buttons to normal frames when true or to bmp3
	 * frames when false, so images and gating stay in step.
	 */
	public void setZhiHui_Able(boolean mark) {
		ZhiHui_Able = mark;
		if(ZhiHui_Able){

			WoLaiTalk.setImageBitmap(WoLaiTalk_bmp1);
			BuYaoTalk.setImageBitmap(BuYaoTalk_bmp1);
			ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp1);
			ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp1);
			JiaFenTalk.setImageBitmap(JiaFenTalk_bmp1);
			DanJiuTalk.setImageBitmap(DanJiuTalk_bmp1);
			DaDuiTalk.setImageBitmap(DaDuiTalk_bmp1);
			DaLongTalk.setImageBitmap(DaLongTalk_bmp1);
			ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp1);
			ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp1);
			PaiXunTalk.setImageBitmap(PaiXunTalk_bmp1);

		}else{

			WoLaiTalk.setImageBitmap(WoLaiTalk_bmp3);
			BuYaoTalk.setImageBitmap(BuYaoTalk_bmp3);
			ZhaTaTalk.setImageBitmap(ZhaTaTalk_bmp3);
			ChuaiTaTalk.setImageBitmap(ChuaiTaTalk_bmp3);
			JiaFenTalk.setImageBitmap(JiaFenTalk_bmp3);
			DanJiuTalk.setImageBitmap(DanJiuTalk_bmp3);
			DaDuiTalk.setImageBitmap(DaDuiTalk_bmp3);
			DaLongTalk.setImageBitmap(DaLongTalk_bmp3);
			ShuangLongTalk.setImageBitmap(ShuangLongTalk_bmp3);
			ZhiHuiTalk.setImageBitmap(ZhiHuiTalk_bmp3);
			PaiXunTalk.setImageBitmap(PaiXunTalk_bmp3);
		}
	}
	/**
	 * Stores the flag and shows Trustee_bmp1 when enabled, Trustee_bmp3 when not.
	 */
	public void setTrusteeAble(boolean mark) {
		TrusteeAble = mark;
		if(TrusteeAble){
			TrusteeSprite.setImageBitmap(Trustee_bmp1);
		}else{
			TrusteeSprite.setImageBitmap(Trustee_bmp3);
		}
	}
	
	/**
	 * Stores the flag and shows Talk_bmp1 when enabled, Talk_bmp3 when not.
	 */
	public void setTalkAble(boolean mark) {
		TalkAble = mark;
		if(TalkAble){
			TalkSprite.setImageBitmap(Talk_bmp1);
		}else{
			TalkSprite.setImageBitmap(Talk_bmp3);
		}
	}

	
	/**
	 * -1 shows the default face, 0 the boy face, and any other value the girl face, e.g. 1 or 5.
	 */
	public void SetHead_Top(byte sex) {
	    Sex_Top = sex;
	    if(sex == -1){     
	    	HeadTop.setImageBitmap(Head_default);
	     }else if(Sex_Top == 0){              
	    	 HeadTop.setImageBitmap(Head_boy);
	     }else{
	    	 HeadTop.setImageBitmap(Head_girl);
	     }
	}
	/**
	 * Inserted at the left menu's index, so the marker draws just under the menu; if the menu is
	 * not a child, indexOfChild gives -1 and ViewGroup.addView appends it last.
	 */
	public void addOffLine_Top(){
		if(!getContains(OffLineTrusteeTop)){
			int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
			addView(OffLineTrusteeTop,index_myLeftButtonLayer);
		}
	}
	public void addTrustee_Top(){
		
	}
	public void RemoveOffLineTrustee_Top(){
		if(getContains(OffLineTrusteeTop)){
			removeView(OffLineTrusteeTop);
		}
	}
	
	/**
	 * Does nothing when the badge is already attached. num is clamped, e.g. 0 becomes 1 and 7
	 * becomes 3, and the offline marker is removed before the badge is added.
	 */
	public void addRanking_Top(int num){
		if(!getContains(RankingTop)){
			if(num < 1){num = 1;}
			if(num > 3){
				num = 3;
			}

			RankingTop.setImageBitmap(Ranking[num - 1]);
			// The insert position is one past HeadRight's index, or 4 when HeadRight is not a
			// child.
			int index = indexOfChild(HeadRight);
			if(index == -1){
				index = 4;
			}else{
				index = index + 1;
			}
			RemoveOffLineTrustee_Top();
			addView(RankingTop,index);
		}
		
	}
	public void RemoveRanking_Top(){
		if(getContains(RankingTop)){
			removeView(RankingTop);
		}
	}
	/**
	 * The top seat's ready text and pass text share one sprite at different spots; at scale 1
	 * ready goes to (19, 56) and pass to (368, 87).
	 */
	int ReadyTop_x = (int)(19.0f * ImageAdaptive.Widthff);
	int ReadyTop_y = (int)(56.0f * ImageAdaptive.Heightff);
	/**
	 * Moves the shared sprite and swaps in the ready image; if it already showed pass, it now
	 * shows ready.
	 */
	public void addReady_Top(){
		
			ReadyTextTop.setXY(1,ReadyTop_x, ReadyTop_y);
			ReadyTextTop.setImageBitmap(ReadyText_bmp);
			if(!getContains(ReadyTextTop)){
				addView(ReadyTextTop,0);
			}

	}
	int BuChuTop_x = (int)(368.0f * ImageAdaptive.Widthff);
	int BuChuTop_y = (int)(87.0f * ImageAdaptive.Heightff);
	/**
	 * Moves the shared sprite to the table centre and swaps in the pass image.
	 */
	public void addBuChu_Top(){
		
			ReadyTextTop.setXY(1,BuChuTop_x, BuChuTop_y);
			ReadyTextTop.setImageBitmap(BuChuText_bmp);
			if(!getContains(ReadyTextTop)){
				addView(ReadyTextTop,0);
			}

	}
	/**
	 * Removes whichever of ready or pass the top seat is showing.
	 */
	public void RemoveReadyBuChu_Top(){
		
		if(getContains(ReadyTextTop)){
			removeView(ReadyTextTop);
		}

	}
	/**
     * 说话信息的增加
     */
    public void addTalk_Text_Top(String mString){

    	// Cancels any queued 3004 before setting the text, so only one is pending for this bubble
    	// and it is timed from the latest message, 2500 ms later.
    	myGameView_TorvaLix.removeMessages(3004);
    	TalkText_Top.setText(mString);
    	if(!getContains(TalkText_Top)){
    		// Inserted at the left menu's index, so the bubble draws under the menu.
    		int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
    		addView(TalkText_Top,index_myLeftButtonLayer);
    	}
    	Message mess = new Message();
		mess.what = 3004;
		mess.arg1 = 3004;
    	myGameView_TorvaLix.sendMessageDelayed(mess, Talk_Text_Interval);
    }
    
    /**
     * 说话信息的移除
     */
    public void RemoveTalk_Text_Top(){
    	// Safe to call when the bubble is not shown; nothing changes then.
    	if(getContains(TalkText_Top)){
    		removeView(TalkText_Top);
    	}
    }

	
	/**
	 * Same mapping as SetHead_Top: -1 default, 0 boy, other values girl.
	 */
	public void SetHead_Self(byte sex) {
	    Sex_Self = sex;
	    if(sex == -1){     
	    	HeadSelf.setImageBitmap(Head_default);
	     }else if(Sex_Self == 0){              
	    	 HeadSelf.setImageBitmap(Head_boy);
	     }else{
	    	 HeadSelf.setImageBitmap(Head_girl);
	     }
	}
	
	
	/**
	 * Like addRanking_Top, but the offline marker is not removed, and the position is again taken
	 * from HeadRight's index.
	 */
	public void addRanking_Self(int num){
		if(!getContains(RankingSelf)){
			if(num < 1){num = 1;}
			if(num > 3){
				num = 3;
			}
			RankingSelf.setImageBitmap(Ranking[num - 1]);

			
			int index = indexOfChild(HeadRight);
			if(index == -1){
				index = 4;
			}else{
				index = index + 1;
			}
			addView(RankingSelf,index);
			
		}
		
	}
	public void RemoveRanking_Self(){
		if(getContains(RankingSelf)){
			removeView(RankingSelf);
		}
	}
	/**
	 * The own seat's sprite is not moved; ready and pass share its single spot, so calling one
	 * after the other swaps the image.
	 */
	public void addReady_Self(){
		
		ReadyTextSelf.setImageBitmap(ReadyText_bmp);
		if(!getContains(ReadyTextSelf)){
			addView(ReadyTextSelf,0);
		}

	}
	public void addBuChu_Self(){
		
		ReadyTextSelf.setImageBitmap(BuChuText_bmp);
		if(!getContains(ReadyTextSelf)){
			addView(ReadyTextSelf,0);
		}
	}
	/**
	 * Removes whichever of ready or pass the own seat is showing.
	 */
	public void RemoveReadyBuChu_Self(){
		
		if(getContains(ReadyTextSelf)){
			removeView(ReadyTextSelf);
		}

	}	
	/**
	 * Turns trustee on visually: disables the menu's trustee button and attaches the
	 * cancel-trustee button, which getTrustee_Self then reports.
	 */
	public void addTrustee_Self(){

		TrusteeAble = false;
		TrusteeSprite.setImageBitmap(Trustee_bmp3);
		if(!getContains(CannelTrustee)){
			addView(CannelTrustee);
		}
	}
	/**
	 * Reverse of addTrustee_Self: re-enables the trustee button and detaches the cancel button.
	 */
	public void RemoveTrustee_Self(){

		TrusteeAble = true;
		TrusteeSprite.setImageBitmap(Trustee_bmp1);
		if(getContains(CannelTrustee)){
			removeView(CannelTrustee);
		}
	}
	public boolean getTrustee_Self(){

		return getContains(CannelTrustee);
	}
	/**
     * 说话信息的增加
     */
    public void addTalk_Text_Self(String mString){

    	// Same scheme as the top bubble with message 3006 for the own seat.
    	myGameView_TorvaLix.removeMessages(3006);
    	TalkText_Self.setText(mString);
    	if(!getContains(TalkText_Self)){
    		int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
    		addView(TalkText_Self,index_myLeftButtonLayer);
    	}
    	Message mess = new Message();
		mess.what = 3006;
		mess.arg1 = 3006;
    	myGameView_TorvaLix.sendMessageDelayed(mess, Talk_Text_Interval);
    }
    
    /**
     * 说话信息的移除
     */
    public void RemoveTalk_Text_Self(){
    	if(getContains(TalkText_Self)){
    		removeView(TalkText_Self);
    	}
    }
		
	/**
	 * Same mapping as the other SetHead methods: -1 default, 0 boy, other values girl.
	 */
	public void SetHead_Left(byte sex) {
       Sex_Left = sex;
       if(sex == -1){      
    	   HeadLeft.setImageBitmap(Head_default);
        }else if(Sex_Left == 0){               	 
        	HeadLeft.setImageBitmap(Head_boy);
        }else{
        	HeadLeft.setImageBitmap(Head_girl);
        }
	}
	/**
	 * Placed just under the left menu, the same way as the top seat's marker.
	 */
	public void addOffLine_Left(){
		if(!getContains(OffLineTrusteeLeft)){
			int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
			addView(OffLineTrusteeLeft,index_myLeftButtonLayer);
		}
	}
	public void addTrustee_Left(){
		
	}
	public void RemoveOffLineTrustee_Left(){
		if(getContains(OffLineTrusteeLeft)){
			removeView(OffLineTrusteeLeft);
		}
	}
	/**
	 * Same clamping as addRanking_Top, but placed above HeadLeft. When RankingLeft is already a
	 * child, nothing changes.
	 */
	public void addRanking_Left(int num){
		if(getContains(RankingLeft)){return;}
		if(num < 1){num = 1;}
		if(num > 3){
			num = 3;
		}
		RankingLeft.setImageBitmap(Ranking[num - 1]);
		// The insert position is one past HeadLeft, or 4 when HeadLeft is not a child.
		int index = indexOfChild(HeadLeft);
		if(index == -1){
			index = 4;
		}else{
			index = index + 1;
		}
		RemoveOffLineTrustee_Left();
		addView(RankingLeft,index);
		
	}
	public void RemoveRanking_Left(){
		if(getContains(RankingLeft)){
			removeView(RankingLeft);
		}
	}
	/**
	 * Left seat spots at scale 1: ready at (50, 126), pass at (55, 164), both on the one sprite.
	 */
	int ReadyLeft_x = (int)(50.0f * ImageAdaptive.Widthff);
	int ReadyLeft_y = (int)(126.0f * ImageAdaptive.Heightff);
	public void addReady_Left(){
		
		ReadyTextLeft.setXY(1,ReadyLeft_x, ReadyLeft_y);
		ReadyTextLeft.setImageBitmap(ReadyText_bmp);
		if(!getContains(ReadyTextLeft)){
			addView(ReadyTextLeft,0);
		}

	}
	int BuChuLeft_x = (int)(55.0f * ImageAdaptive.Widthff);
	int BuChuLeft_y = (int)(164.0f * ImageAdaptive.Heightff);
	public void addBuChu_Left(){
		
		ReadyTextLeft.setXY(1,BuChuLeft_x, BuChuLeft_y);
		ReadyTextLeft.setImageBitmap(BuChuText_bmp);
		if(!getContains(ReadyTextLeft)){
			addView(ReadyTextLeft,0);
		}
	}
	/**
	 * Removes whichever of ready or pass the left seat is showing.
	 */
	public void RemoveReadyBuChu_Left(){
		
		if(getContains(ReadyTextLeft)){
			removeView(ReadyTextLeft);
		}

	}


	/**
     * 说话信息的增加
     */
    public void addTalk_Text_Left(String mString){

    	// Same scheme as the top bubble with message 3005 for the left seat.
    	myGameView_TorvaLix.removeMessages(3005);
    	TalkText_Left.setText(mString);
    	if(!getContains(TalkText_Left)){
    		int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
    		addView(TalkText_Left,index_myLeftButtonLayer);
    	}
    	Message mess = new Message();
		mess.what = 3005;
		mess.arg1 = 3005;
    	myGameView_TorvaLix.sendMessageDelayed(mess, Talk_Text_Interval);
    }
    
    /**
     * 说话信息的移除
     */
    public void RemoveTalk_Text_Left(){
    	if(getContains(TalkText_Left)){
    		removeView(TalkText_Left);
    	}
    }


	/**
	 * Same mapping as the other SetHead methods; HeadRightView draws the chosen face mirrored.
	 */
	public void SetHead_Right(byte sex) {
		Sex_Right = sex;
	    if(sex == -1){      
	    	HeadRight.setImageBitmap(Head_default);
	     }else if(Sex_Right == 0){               	 
	        	HeadRight.setImageBitmap(Head_boy);
	     }else{
	        	HeadRight.setImageBitmap(Head_girl);
	     }
	}
	/**
	 * Placed just under the left menu, like the other offline markers.
	 */
	public void addOffLine_Right(){
		if(!getContains(OffLineTrusteeRight)){
			int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
			addView(OffLineTrusteeRight,index_myLeftButtonLayer);
		}
	}
	public void addTrustee_Right(){
		
	}
	public void RemoveOffLineTrustee_Right(){
		if(getContains(OffLineTrusteeRight)){
			removeView(OffLineTrusteeRight);
		}
	}
	/**
	 * Same clamping as addRanking_Top, placed above HeadRight. When RankingRight is already a
	 * child, nothing changes.
	 */
	public void addRanking_Right(int num){
		if(getContains(RankingRight)){return;}
		if(num < 1){num = 1;}
		if(num > 3){
			num = 3;
		}
		RankingRight.setImageBitmap(Ranking[num - 1]);
		
		// The insert position is one past HeadRight, or 4 when HeadRight is not a child.
		int index = indexOfChild(HeadRight);
		if(index == -1){
			index = 4;
		}else{
			index = index + 1;
		}
		RemoveOffLineTrustee_Right();
		addView(RankingRight,index);
		
	}
	public void RemoveRanking_Right(){
		if(getContains(RankingRight)){
			removeView(RankingRight);
		}
	}
	/**
	 * Right seat spots at scale 1: ready at (686, 126), pass at (681, 164), both on the one
	 * sprite.
	 */
	int ReadyRight_x = (int)(686.0f * ImageAdaptive.Widthff);
	int ReadyRight_y = (int)(126.0f * ImageAdaptive.Heightff);
	public void addReady_Right(){
		
		ReadyTextRight.setXY(1,ReadyRight_x, ReadyRight_y);
		ReadyTextRight.setImageBitmap(ReadyText_bmp);
		if(!getContains(ReadyTextRight)){
			addView(ReadyTextRight,0);
		}
	}
	int BuChuRight_x = (int)(681.0f * ImageAdaptive.Widthff);
	int BuChuRight_y = (int)(164.0f * ImageAdaptive.Heightff);
	public void addBuChu_Right(){
		
		ReadyTextRight.setXY(1, BuChuRight_x, BuChuRight_y);
		ReadyTextRight.setImageBitmap(BuChuText_bmp);
		if(!getContains(ReadyTextRight)){
			addView(ReadyTextRight,0);
		}
	}
	/**
	 * Removes whichever of ready or pass the right seat is showing.
	 */
	public void RemoveReadyBuChu_Right(){
		
		if(getContains(ReadyTextRight)){
			removeView(ReadyTextRight);
		}

	}
	
	/**
     * 说话信息的增加
     */
    public void addTalk_Text_Right(String mString){

    	// Same scheme as the top bubble with message 3007 for the right seat.
    	myGameView_TorvaLix.removeMessages(3007);
    	TalkText_Right.setText(mString);
    	if(!getContains(TalkText_Right)){
    		int index_myLeftButtonLayer = indexOfChild(myLeftButtonLayer);
    		addView(TalkText_Right,index_myLeftButtonLayer);
    	}
    	Message mess = new Message();
		mess.what = 3007;
		mess.arg1 = 3007;
    	myGameView_TorvaLix.sendMessageDelayed(mess, Talk_Text_Interval);
    }
	
    /**
     * 说话信息的移除
     */
    public void RemoveTalk_Text_Right(){
    	// Safe to call when the bubble is not shown; nothing changes then.
    	if(getContains(TalkText_Right)){
    		removeView(TalkText_Right);
    	}
    }
	
	/**
	 * Recycles the bitmaps and clears the fields. A recycled Bitmap cannot be drawn, so this must
	 * run only once the sprites no longer draw. No other method here may be called afterwards,
	 * because the sprites, the layers and myGameView_TorvaLix are then null.
	 */
	public void Recycle(){
		
		CardTypeHint = null;
		if(ChangeHint_bmp != null && !ChangeHint_bmp.isRecycled()){
			ChangeHint_bmp.recycle();
			ChangeHint_bmp = null;
		}
		ChangeHint_bg_dr = null;
		ChangeHintText = null;
		
		// The clock frees its own resources first; nulling it afterwards makes a second Recycle
		// skip it.
		if(myTimerClock != null){
			myTimerClock.Recycle();
			myTimerClock = null;	
		}
		
		// Each bitmap is recycled only if present and not yet freed, then nulled, so a repeated
		// call passes over it.
		if(BuChu_bmp_0 != null && !BuChu_bmp_0.isRecycled()){
			BuChu_bmp_0.recycle();
			BuChu_bmp_0 = null;
		}
		if(BuChu_bmp_1 != null && !BuChu_bmp_1.isRecycled()){
			BuChu_bmp_1.recycle();
			BuChu_bmp_1 = null;
		}
		if(BuChu_bmp_2 != null && !BuChu_bmp_2.isRecycled()){
			BuChu_bmp_2.recycle();
			BuChu_bmp_2 = null;
		}
		BuChu = null;
		if(ChongXuan_bmp_0 != null && !ChongXuan_bmp_0.isRecycled()){
			ChongXuan_bmp_0.recycle();
			ChongXuan_bmp_0 = null;
		}
		if(ChongXuan_bmp_1 != null && !ChongXuan_bmp_1.isRecycled()){
			ChongXuan_bmp_1.recycle();
			ChongXuan_bmp_1 = null;
		}
		if(ChongXuan_bmp_2 != null && !ChongXuan_bmp_2.isRecycled()){
			ChongXuan_bmp_2.recycle();
			ChongXuan_bmp_2 = null;
		}
		ChongXuan = null;
		if(TiShi_bmp_0 != null && !TiShi_bmp_0.isRecycled()){
			TiShi_bmp_0.recycle();
			TiShi_bmp_0 = null;
		}
		if(TiShi_bmp_1 != null && !TiShi_bmp_1.isRecycled()){
			TiShi_bmp_1.recycle();
			TiShi_bmp_1 = null;
		}
		TiShi = null;
		if(ChuPai_bmp_0 != null && !ChuPai_bmp_0.isRecycled()){
			ChuPai_bmp_0.recycle();
			ChuPai_bmp_0 = null;
		}
		if(ChuPai_bmp_1 != null && !ChuPai_bmp_1.isRecycled()){
			ChuPai_bmp_1.recycle();
			ChuPai_bmp_1 = null;
		}
		if(ChuPai_bmp_2 != null && !ChuPai_bmp_2.isRecycled()){
			ChuPai_bmp_2.recycle();
			ChuPai_bmp_2 = null;
		}
		ChuPai = null;

		if(TiShiText_bmp != null && !TiShiText_bmp.isRecycled()){
			TiShiText_bmp.recycle();
			TiShiText_bmp = null;
		}
		TiShiText = null;

		if(ChangeTable_bmp_0 != null && !ChangeTable_bmp_0.isRecycled()){
			ChangeTable_bmp_0.recycle();
			ChangeTable_bmp_0 = null;
		}
		if(ChangeTable_bmp_1 != null && !ChangeTable_bmp_1.isRecycled()){
			ChangeTable_bmp_1.recycle();
			ChangeTable_bmp_1 = null;
		}
		ChangeTable = null;
		if(Ready_bmp_0 != null && !Ready_bmp_0.isRecycled()){
			Ready_bmp_0.recycle();
			Ready_bmp_0 = null;
		}
		if(Ready_bmp_1 != null && !Ready_bmp_1.isRecycled()){
			Ready_bmp_1.recycle();
			Ready_bmp_1 = null;
		}
		Ready = null;

		if(Leave_bmp_0 != null && !Leave_bmp_0.isRecycled()){
			Leave_bmp_0.recycle();
			Leave_bmp_0 = null;
		}
		if(Leave_bmp_1 != null && !Leave_bmp_1.isRecycled()){
			Leave_bmp_1.recycle();
			Leave_bmp_1 = null;
		}
		Leave = null;
		
		if(ReadyText_bmp != null && !ReadyText_bmp.isRecycled()){
			ReadyText_bmp.recycle();
			ReadyText_bmp = null;
		}
		if(BuChuText_bmp != null && !BuChuText_bmp.isRecycled()){
			BuChuText_bmp.recycle();
			BuChuText_bmp = null;
		}
		ReadyTextTop = null;
		ReadyTextLeft = null;
		ReadyTextRight = null;
		ReadyTextSelf = null;
		
		if(Trustee_bmp != null && !Trustee_bmp.isRecycled()){
			Trustee_bmp.recycle();
			Trustee_bmp = null;
		}
		if(Head_boy != null && !Head_boy.isRecycled()){
			Head_boy.recycle();
			Head_boy = null;
		}
		if(Head_girl != null && !Head_girl.isRecycled()){
			Head_girl.recycle();
			Head_girl = null;
		}
		if(Head_default != null && !Head_default.isRecycled()){
			Head_default.recycle();
			Head_default = null;
		}
		
		// Each badge is freed and nulled, then the array itself is dropped, so addRanking_* cannot
		// be used afterwards.
		if(Ranking != null){
			for(int i = 0; i < Ranking.length;i++){
				if(Ranking[i] != null && !Ranking[i].isRecycled()){
					Ranking[i].recycle();
					Ranking[i] = null;
				}
			}
			Ranking = null;
		}
	
		if(OffLine_bottom_bmp != null && !OffLine_bottom_bmp.isRecycled()){
			OffLine_bottom_bmp.recycle();
			OffLine_bottom_bmp = null;
		}
		if(OffLine_top_bmp != null && !OffLine_top_bmp.isRecycled()){
			OffLine_top_bmp.recycle();
			OffLine_top_bmp = null;
		}
		if(CannelTrustee_bmp1 != null && !CannelTrustee_bmp1.isRecycled()){
			CannelTrustee_bmp1.recycle();
			CannelTrustee_bmp1 = null;
		}
		if(CannelTrustee_bmp2 != null && !CannelTrustee_bmp2.isRecycled()){
			CannelTrustee_bmp2.recycle();
			CannelTrustee_bmp2 = null;
		}
		// The sprites are only dereferenced here; they are not removed from the view tree by this
		// method.
		CannelTrustee = null;
		RankingSelf = null;
		HeadSelf = null;
		HeadRight = null;
		OffLineTrusteeRight = null;
		RankingRight = null;
		RankingLeft = null;
		OffLineTrusteeLeft = null;
		HeadLeft = null;
		HeadTop = null;
		OffLineTrusteeTop = null;
		RankingTop = null;
		
		
		// Quick-bar frames are freed per button, three frames each, then the button reference is
		// dropped.
		if(WoLaiTalk_bmp1 != null && !WoLaiTalk_bmp1.isRecycled()){
			WoLaiTalk_bmp1.recycle();
			WoLaiTalk_bmp1 = null;
		}
		if(WoLaiTalk_bmp2 != null && !WoLaiTalk_bmp2.isRecycled()){
			WoLaiTalk_bmp2.recycle();
			WoLaiTalk_bmp2 = null;
		}
		if(WoLaiTalk_bmp3 != null && !WoLaiTalk_bmp3.isRecycled()){
			WoLaiTalk_bmp3.recycle();
			WoLaiTalk_bmp3 = null;
		}
		WoLaiTalk = null;
		
		if(BuYaoTalk_bmp1 != null && !BuYaoTalk_bmp1.isRecycled()){
			BuYaoTalk_bmp1.recycle();
			BuYaoTalk_bmp1 = null;
		}
		if(BuYaoTalk_bmp2 != null && !BuYaoTalk_bmp2.isRecycled()){
			BuYaoTalk_bmp2.recycle();
			BuYaoTalk_bmp2 = null;
		}
		if(BuYaoTalk_bmp3 != null && !BuYaoTalk_bmp3.isRecycled()){
			BuYaoTalk_bmp3.recycle();
			BuYaoTalk_bmp3 = null;
		}
		BuYaoTalk = null;
		
		if(ZhaTaTalk_bmp1 != null && !ZhaTaTalk_bmp1.isRecycled()){
			ZhaTaTalk_bmp1.recycle();
			ZhaTaTalk_bmp1 = null;
		}
		if(ZhaTaTalk_bmp2 != null && !ZhaTaTalk_bmp2.isRecycled()){
			ZhaTaTalk_bmp2.recycle();
			ZhaTaTalk_bmp2 = null;
		}
		if(ZhaTaTalk_bmp3 != null && !ZhaTaTalk_bmp3.isRecycled()){
			ZhaTaTalk_bmp3.recycle();
			ZhaTaTalk_bmp3 = null;
		}
		ZhaTaTalk = null;
		
		if(ChuaiTaTalk_bmp1 != null && !ChuaiTaTalk_bmp1.isRecycled()){
			ChuaiTaTalk_bmp1.recycle();
			ChuaiTaTalk_bmp1 = null;
		}
		if(ChuaiTaTalk_bmp2 != null && !ChuaiTaTalk_bmp2.isRecycled()){
			ChuaiTaTalk_bmp2.recycle();
			ChuaiTaTalk_bmp2 = null;
		}
		if(ChuaiTaTalk_bmp3 != null && !ChuaiTaTalk_bmp3.isRecycled()){
			ChuaiTaTalk_bmp3.recycle();
			ChuaiTaTalk_bmp3 = null;
		}
		ChuaiTaTalk = null;
		
		if(JiaFenTalk_bmp1 != null && !JiaFenTalk_bmp1.isRecycled()){
			JiaFenTalk_bmp1.recycle();
			JiaFenTalk_bmp1 = null;
		}
		if(JiaFenTalk_bmp2 != null && !JiaFenTalk_bmp2.isRecycled()){
			JiaFenTalk_bmp2.recycle();
			JiaFenTalk_bmp2 = null;
		}
		if(JiaFenTalk_bmp3 != null && !JiaFenTalk_bmp3.isRecycled()){
			JiaFenTalk_bmp3.recycle();
			JiaFenTalk_bmp3 = null;
		}
		JiaFenTalk = null;
		
		if(DanJiuTalk_bmp1 != null && !DanJiuTalk_bmp1.isRecycled()){
			DanJiuTalk_bmp1.recycle();
			DanJiuTalk_bmp1 = null;
		}
		if(DanJiuTalk_bmp2 != null && !DanJiuTalk_bmp2.isRecycled()){
			DanJiuTalk_bmp2.recycle();
			DanJiuTalk_bmp2 = null;
		}
		if(DanJiuTalk_bmp3 != null && !DanJiuTalk_bmp3.isRecycled()){
			DanJiuTalk_bmp3.recycle();
			DanJiuTalk_bmp3 = null;
		}
		DanJiuTalk = null;
		
		if(DaDuiTalk_bmp1 != null && !DaDuiTalk_bmp1.isRecycled()){
			DaDuiTalk_bmp1.recycle();
			DaDuiTalk_bmp1 = null;
		}
		if(DaDuiTalk_bmp2 != null && !DaDuiTalk_bmp2.isRecycled()){
			DaDuiTalk_bmp2.recycle();
			DaDuiTalk_bmp2 = null;
		}
		if(DaDuiTalk_bmp3 != null && !DaDuiTalk_bmp3.isRecycled()){
			DaDuiTalk_bmp3.recycle();
			DaDuiTalk_bmp3 = null;
		}
		DaDuiTalk = null;
		
		if(DaLongTalk_bmp1 != null && !DaLongTalk_bmp1.isRecycled()){
			DaLongTalk_bmp1.recycle();
			DaLongTalk_bmp1 = null;
		}
		if(DaLongTalk_bmp2 != null && !DaLongTalk_bmp2.isRecycled()){
			DaLongTalk_bmp2.recycle();
			DaLongTalk_bmp2 = null;
		}
		if(DaLongTalk_bmp3 != null && !DaLongTalk_bmp3.isRecycled()){
			DaLongTalk_bmp3.recycle();
			DaLongTalk_bmp3 = null;
		}
		DaLongTalk = null;
		
		if(ShuangLongTalk_bmp1 != null && !ShuangLongTalk_bmp1.isRecycled()){
			ShuangLongTalk_bmp1.recycle();
			ShuangLongTalk_bmp1 = null;
		}
		if(ShuangLongTalk_bmp2 != null && !ShuangLongTalk_bmp2.isRecycled()){
			ShuangLongTalk_bmp2.recycle();
			ShuangLongTalk_bmp2 = null;
		}
		if(ShuangLongTalk_bmp3 != null && !ShuangLongTalk_bmp3.isRecycled()){
			ShuangLongTalk_bmp3.recycle();
			ShuangLongTalk_bmp3 = null;
		}
		ShuangLongTalk = null;
		
		if(ZhiHuiTalk_bmp1 != null && !ZhiHuiTalk_bmp1.isRecycled()){
			ZhiHuiTalk_bmp1.recycle();
			ZhiHuiTalk_bmp1 = null;
		}
		if(ZhiHuiTalk_bmp2 != null && !ZhiHuiTalk_bmp2.isRecycled()){
			ZhiHuiTalk_bmp2.recycle();
			ZhiHuiTalk_bmp2 = null;
		}
		if(ZhiHuiTalk_bmp3 != null && !ZhiHuiTalk_bmp3.isRecycled()){
			ZhiHuiTalk_bmp3.recycle();
			ZhiHuiTalk_bmp3 = null;
		}
		ZhiHuiTalk = null;
		
		if(PaiXunTalk_bmp1 != null && !PaiXunTalk_bmp1.isRecycled()){
			PaiXunTalk_bmp1.recycle();
			PaiXunTalk_bmp1 = null;
		}
		if(PaiXunTalk_bmp2 != null && !PaiXunTalk_bmp2.isRecycled()){
			PaiXunTalk_bmp2.recycle();
			PaiXunTalk_bmp2 = null;
		}
		if(PaiXunTalk_bmp3 != null && !PaiXunTalk_bmp3.isRecycled()){
			PaiXunTalk_bmp3.recycle();
			PaiXunTalk_bmp3 = null;
		}
		PaiXunTalk = null;
		
		// The bar's buttons were nulled above; this drops the layer that held them.
		QuickTalkLayer = null;
		
		
		// The menu layer is dropped before its background bitmap is recycled and its icons are
		// freed.
		myLeftButtonLayer = null;
		if(LeftButtonLayerbg_bmp != null && !LeftButtonLayerbg_bmp.isRecycled()){
			LeftButtonLayerbg_bmp.recycle();
			LeftButtonLayerbg_bmp = null;
		}
		LeftButtonLayerbg_bg = null;
		LeftButtonLayerbg_Sprite = null;

		if(Talk_bmp1 != null && !Talk_bmp1.isRecycled()){
			Talk_bmp1.recycle();
			Talk_bmp1 = null;
		}
		if(Talk_bmp2 != null && !Talk_bmp2.isRecycled()){
			Talk_bmp2.recycle();
			Talk_bmp2 = null;
		}
		if(Talk_bmp3 != null && !Talk_bmp3.isRecycled()){
			Talk_bmp3.recycle();
			Talk_bmp3 = null;
		}
		TalkSprite = null;

		if(Trustee_bmp1 != null && !Trustee_bmp1.isRecycled()){
			Trustee_bmp1.recycle();
			Trustee_bmp1 = null;
		}
		if(Trustee_bmp2 != null && !Trustee_bmp2.isRecycled()){
			Trustee_bmp2.recycle();
			Trustee_bmp2 = null;
		}
		if(Trustee_bmp3 != null && !Trustee_bmp3.isRecycled()){
			Trustee_bmp3.recycle();
			Trustee_bmp3 = null;
		}
		TrusteeSprite = null;

		if(Setting_bmp1 != null && !Setting_bmp1.isRecycled()){
			Setting_bmp1.recycle();
			Setting_bmp1 = null;
		}
		if(Setting_bmp2 != null && !Setting_bmp2.isRecycled()){
			Setting_bmp2.recycle();
			Setting_bmp2 = null;
		}
		SettingSprite = null;

		if(Leave_bmp1 != null && !Leave_bmp1.isRecycled()){
			Leave_bmp1.recycle();
			Leave_bmp1 = null;
		}
		if(Leave_bmp2 != null && !Leave_bmp2.isRecycled()){
			Leave_bmp2.recycle();
			Leave_bmp2 = null;
		}
		LeaveSprite = null;

		if(ToIn_bmp1 != null && !ToIn_bmp1.isRecycled()){
			ToIn_bmp1.recycle();
			ToIn_bmp1 = null;
		}
		if(ToIn_bmp2 != null && !ToIn_bmp2.isRecycled()){
			ToIn_bmp2.recycle();
			ToIn_bmp2 = null;
		}
		if(ToOut_bmp1 != null && !ToOut_bmp1.isRecycled()){
			ToOut_bmp1.recycle();
			ToOut_bmp1 = null;
		}
		if(ToOut_bmp2 != null && !ToOut_bmp2.isRecycled()){
			ToOut_bmp2.recycle();
			ToOut_bmp2 = null;
		}
		InOutSprite = null;

		if(talk_bgt_bmp != null && !talk_bgt_bmp.isRecycled()){
			talk_bgt_bmp.recycle();
			talk_bgt_bmp = null;
		}
		talk_bg_dr = null;
		if(talk_bg_bottom_bmp != null && !talk_bg_bottom_bmp.isRecycled()){
			talk_bg_bottom_bmp.recycle();
			talk_bg_bottom_bmp = null;
		}
		talk_bottom_bg_dr = null;
		TalkText_Top = null;
		TalkText_Left = null;
		TalkText_Self = null;
		TalkText_Right = null;
		
		//清除资源
        myImageAdaptive = null;
        // With the game view reference gone, any later add or remove of a hint or bubble would
        // fail on the null reference.
        myGameView_TorvaLix = null;
        myContext = null;
	}
	
	
	/**
	 * Avatar sprite that draws its bitmap mirrored horizontally and scaled by the adaptive
	 * factors, instead of using the base Sprite's image handling.
	 */
	public class HeadRightView extends Sprite{
		/**
		 * Last non-null bitmap passed to setImageBitmap; onDraw paints it.
		 */
		Bitmap myBitmap;
		/**
		 * Flips x and applies the adaptive scale in one matrix: x is multiplied by -Widthff and y
		 * by Heightff.
		 */
		Matrix mMatrixScale = new Matrix();
		/**
		 * Offset in unscaled pixels used in onDraw to bring the mirrored image back into the view.
		 */
		int width_self; 
		public HeadRightView(Context context) {
			super(context);
			mMatrixScale.postScale(-ImageAdaptive.Widthff,ImageAdaptive.Heightff);
		}

		@Override
		public void setImageBitmap(Bitmap TextBmp_) {
			if(TextBmp_ != null){
				myBitmap = TextBmp_;
				invalidate();
			}
		}
		
		public void setWidth(int num){
			width_self = num;
		}		
		@Override
		public void onDraw(Canvas canvas){		
			super.onDraw(canvas);
			canvas.save();
			canvas.concat(mMatrixScale);
			// Turns on anti-aliasing and bitmap filtering for the draw, smoothing the scaled
			// image.
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			if (myBitmap != null) {
				// Drawn at x = -width_self in mirrored space; after the matrix the image runs
				// leftward from width_self × Widthff, e.g. from 61.5 px for width_self 41 and
				// Widthff 1.5.
				canvas.drawBitmap(myBitmap, -width_self,0, null);
			}
			// Restores the canvas saved above so the mirror matrix ends with this draw.
			canvas.restore();
		}
	}
}
