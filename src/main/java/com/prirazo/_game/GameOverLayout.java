/*
 * Shows the end-of-round result panel for a four-seat game as a full-screen layer over the game
 * view. The constructor loads the long-lived images once and builds the fixed sprites. setAppear
 * then fills in each round: names, win/lose/draw badges and score images per seat, a sound, and a
 * looping frame animation driven by delayed messages 3010 sent through the game view. A round can
 * also schedule message 3016, after which deal_ZhenAppear shows an extra badge. deal_Close removes
 * the layer and frees the per-round bitmaps, while Recycle frees the long-lived ones and nulls
 * every field, so it must be the last call on the object.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prirazo._game_diyView.Sprite_dr;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.cmd_recieve.CMD_MB_S_GameEnd;

/**
 * All round data lives in fields that setAppear overwrites, and the images shared across rounds
 * are held until Recycle.
 */
public class GameOverLayout extends Layer {
	
	/**
	 * Normal and pressed images of the close button, taken from the game view's fields; Recycle
	 * only drops these references and does not recycle them.
	 */
	Bitmap closeBmp1,closeBmp2;
	NinePatchDrawable DrawableBg_dr;
	/**
	 * True only between a press on the close button and a release with the finger still inside it;
	 * ACTION_UP closes the panel only while this is set.
	 */
	Boolean onTouch_decide=false;
	Context myContext;
	

	/**
	 * Order matters here. initBitmap must run before initView, because initView uses
	 * Drawable_in_dr and ZhenBmp. setSpriteListener must follow initView, since it attaches to
	 * CloseSprite.
	 */
	public GameOverLayout(Context context,ImageAdaptive myImageAdaptive_,GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
		// Sized to the full target width and height from the origin, so the panel covers the whole
		// design-size screen and its click listener catches taps anywhere on it.
		setLayout(1, 0,0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myContext=context;
		myImageAdaptive=myImageAdaptive_;
		myGameView_TorvaLix=myGameView_TorvaLix_;
		DrawableBg_dr=myGameView_TorvaLix_.Over_bg_dr;
		closeBmp1=myGameView_TorvaLix_.closeBmp1;
		closeBmp2=myGameView_TorvaLix_.closeBmp2;
		initBitmap();
		initView();
		setSpriteListener();
		setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//消费点击事件，不做处理
			}
		});
	}
	
	/**
	 * Only the stored context and image adapter change. Sprites built in initView keep the context
	 * they were created with, while the next addOverAnima uses myContext for its frame resources.
	 */
	public void changeContext(Context myContext_){
		myContext=myContext_;
		myImageAdaptive=myGameView_TorvaLix.myImageAdaptive;
	}

	//image
	ImageAdaptive myImageAdaptive;	
	Bitmap  Drawable_in_bmp;
	NinePatchDrawable  Drawable_in_dr;
	/**
	 * Eleven glyphs are cut from one strip: indexes 0 to 9 are the digits, and index 10 is the
	 * sign that getScoreNumBitmap draws before them.
	 */
	Bitmap NumSymbol_Win[]=new Bitmap[11];//数字图像数组
	Bitmap NumSymbol_Fail[]=new Bitmap[11];
	Bitmap win,fail,draw,DrawNumZero,ZhenBmp;
	Drawable OverAnima[];//结束动画
	/**
	 * Index of the frame currently shown by OverAnimaSprite; startOverAnima and dealOverAnima wrap
	 * it back to 0 once it reaches the frame count.
	 */
	int OverAnimaMark=0;
	/**
	 * Delay in milliseconds before the next frame, indexed like OverAnima; addOverAnima replaces
	 * both arrays together so their lengths match.
	 */
	long OverAnima_interval[];//记录每帧位图播放时间
	/**
	 * Scaled once at field initialization from design coordinates; only the first layout in
	 * initView uses these, and addOverAnima replaces that layout per result.
	 */
	float OverAnimaSprite_x=140*ImageAdaptive.Widthff;
	float OverAnimaSprite_y=0*ImageAdaptive.Heightff;
	float OverAnimaSprite_width=240*ImageAdaptive.Widthff;
	float OverAnimaSprite_height=130*ImageAdaptive.Heightff;
	
	public void initBitmap(){
		Drawable_in_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_gameview_over_in_bg);
		Drawable_in_dr=myImageAdaptive.getNinePatchDrawable(Drawable_in_bmp);
		//数字载入
		Bitmap NumSymbol_WinAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_num_win.png");
		// Each glyph is an 18 by 24 pixel slice starting at x = i*18, so digit 7 comes from x 126
		// and the sign from x 180, and the strip must be at least 198 pixels wide. The source
		// strip is recycled only after every slice has been cut from it.
		for(int i=0;i<NumSymbol_Win.length;i++){
			NumSymbol_Win[i] = myImageAdaptive.adaptive_Matrix_prefer(
					Bitmap.createBitmap(NumSymbol_WinAll, i*18, 0, 18, 24));
		}
		if(NumSymbol_WinAll!=null&&!NumSymbol_WinAll.isRecycled()){
			NumSymbol_WinAll.recycle();
		}
		
		Bitmap NumSymbol_FailAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_num_fail.png");
		// Same slicing as the win strip; the bound uses NumSymbol_Win.length, which equals the
		// fail array's length of 11.
		for(int i=0;i<NumSymbol_Win.length;i++){
			NumSymbol_Fail[i] = myImageAdaptive.adaptive_Matrix_prefer(
					Bitmap.createBitmap(NumSymbol_FailAll, i*18, 0, 18, 24));
		}
		if(NumSymbol_FailAll!=null&&!NumSymbol_FailAll.isRecycled()){
			NumSymbol_FailAll.recycle();
		}
		//成功失败平
		win=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_win.png"));
		fail=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_fail.png"));
		draw=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_draw.png"));
		DrawNumZero=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_over_num_draw.png"));

		ZhenBmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_zhen_zhen.png"));
		
	}
	//layer
	Sprite CloseSprite;
	Sprite In_bg,Zhenprite;
	TextSprite Nick_Self,Nick_Top,Nick_Left,Nick_Right;
	Sprite OverAnimaSprite;
	Sprite_dr Out_bg;
	Sprite ResultSymbol_Self,ResultSymbol_Top,ResultSymbol_Left,ResultSymbol_Right;
	Sprite ResultNum_Self,ResultNum_Top,ResultNum_Left,ResultNum_Right;
	
	/**
	 * Every position and size is a design value multiplied by the static width or height factor,
	 * for example the close button's 43 by 43 box at 662, 37. Result rows sit 37 units apart (y
	 * 151, 188, 225, 262) in the order self, top, left, right, and the nickname rows sit just
	 * above them at the same spacing.
	 */
	public void initView(){
		Out_bg=new Sprite_dr(myContext,DrawableBg_dr);
		Out_bg.setLayout(2, 110*ImageAdaptive.Widthff, 46*ImageAdaptive.Heightff, 
				580*ImageAdaptive.Widthff, 343*ImageAdaptive.Heightff);
		addView(Out_bg);
		
		In_bg=new Sprite(myContext);
		In_bg.setLayout(2, 139*ImageAdaptive.Widthff, 136*ImageAdaptive.Heightff, 
				523*ImageAdaptive.Widthff, 176*ImageAdaptive.Heightff);
		addView(In_bg);
		In_bg.setBackgroundDrawable(Drawable_in_dr);
		
		ResultSymbol_Self=new Sprite(myContext);
		ResultSymbol_Self.setLayout(2, 454*ImageAdaptive.Widthff, 151*ImageAdaptive.Heightff, 
				54*ImageAdaptive.Widthff, 28*ImageAdaptive.Heightff);
		addView(ResultSymbol_Self);
		
		ResultSymbol_Top=new Sprite(myContext);
		ResultSymbol_Top.setLayout(2, 454*ImageAdaptive.Widthff, 188*ImageAdaptive.Heightff, 
				54*ImageAdaptive.Widthff, 28*ImageAdaptive.Heightff);
		addView(ResultSymbol_Top);
		
		ResultSymbol_Left=new Sprite(myContext);
		ResultSymbol_Left.setLayout(2, 454*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff, 
				54*ImageAdaptive.Widthff, 28*ImageAdaptive.Heightff);
		addView(ResultSymbol_Left);
		
		ResultSymbol_Right=new Sprite(myContext);
		ResultSymbol_Right.setLayout(2, 454*ImageAdaptive.Widthff, 262*ImageAdaptive.Heightff, 
				54*ImageAdaptive.Widthff, 28*ImageAdaptive.Heightff);
		addView(ResultSymbol_Right);
		
		
		ResultNum_Self=new Sprite(myContext);
		// Score images start as wrap-content; setAppear sets an explicit size once the round's
		// score bitmap is known.
		ResultNum_Self.setLayout(2, 560*ImageAdaptive.Widthff, 151*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(ResultNum_Self);
		
		ResultNum_Top=new Sprite(myContext);
		ResultNum_Top.setLayout(2, 560*ImageAdaptive.Widthff, 192*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(ResultNum_Top);
		
		ResultNum_Left=new Sprite(myContext);
		ResultNum_Left.setLayout(2, 560*ImageAdaptive.Widthff, 229*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(ResultNum_Left);
		
		ResultNum_Right=new Sprite(myContext);
		ResultNum_Right.setLayout(2, 560*ImageAdaptive.Widthff, 266*ImageAdaptive.Heightff, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(ResultNum_Right);
		
		
		CloseSprite=new Sprite(myContext);
		CloseSprite.setLayout(2, 662*ImageAdaptive.Widthff, 37*ImageAdaptive.Heightff, 
				43*ImageAdaptive.Widthff, 43*ImageAdaptive.Heightff);
		addView(CloseSprite);
		CloseSprite.setImageBitmap(closeBmp1);
		
		// Zhenprite is built but not added here. deal_ZhenAppear adds it, and setAppear removes it
		// again at the start of the next round.
		Zhenprite=new Sprite(myContext);
		Zhenprite.setLayout(2, 492*ImageAdaptive.Widthff, 18.5f*ImageAdaptive.Heightff, 
				144*ImageAdaptive.Widthff, 133*ImageAdaptive.Heightff);
		Zhenprite.setImageBitmap(ZhenBmp);
		
		OverAnimaSprite=new Sprite(myContext);
		
		// Text height is 25 design units converted to pixels and passed as a raw pixel size, so it
		// follows the layer's scale and not the system font scale.
		int height_text=(int)(25*ImageAdaptive.Heightff);
		int Color_int=Color.argb(255, 176, 219, 223);
		Nick_Self=new TextSprite(myContext);
		Nick_Self.setLayout(2, 175f*ImageAdaptive.Widthff, 145f*ImageAdaptive.Heightff, 
				260f*ImageAdaptive.Widthff, ViewGroup.LayoutParams.WRAP_CONTENT);
		Nick_Self.setGravity(Gravity.LEFT|Gravity.TOP);
		Nick_Self.setTextSize(TypedValue.COMPLEX_UNIT_PX,height_text);
		Nick_Self.setTextColor(Color_int);
		Nick_Self.setSingleLine();
		// Single line with an end ellipsis keeps long nicknames inside the 260-unit column, which
		// ends at 435, left of the result badges at x 454.
		Nick_Self.setEllipsize(TextUtils.TruncateAt.END);
		addView(Nick_Self);
		
		Nick_Top=new TextSprite(myContext);
		Nick_Top.setLayout(2, 175f*ImageAdaptive.Widthff, 183f*ImageAdaptive.Heightff, 
				260f*ImageAdaptive.Widthff, ViewGroup.LayoutParams.WRAP_CONTENT);
		Nick_Top.setGravity(Gravity.LEFT|Gravity.TOP);
		Nick_Top.setTextSize(TypedValue.COMPLEX_UNIT_PX,height_text);
		Nick_Top.setTextColor(Color_int);
		Nick_Top.setSingleLine();
		Nick_Top.setEllipsize(TextUtils.TruncateAt.END);
		addView(Nick_Top);
		
		Nick_Left=new TextSprite(myContext);
		Nick_Left.setLayout(2, 175f*ImageAdaptive.Widthff, 219f*ImageAdaptive.Heightff, 
				260f*ImageAdaptive.Widthff, ViewGroup.LayoutParams.WRAP_CONTENT);
		Nick_Left.setGravity(Gravity.LEFT|Gravity.TOP);
		Nick_Left.setTextSize(TypedValue.COMPLEX_UNIT_PX,height_text);
		Nick_Left.setTextColor(Color_int);
		Nick_Left.setSingleLine();
		Nick_Left.setEllipsize(TextUtils.TruncateAt.END);
		addView(Nick_Left);
		
		Nick_Right=new TextSprite(myContext);
		Nick_Right.setLayout(2, 175f*ImageAdaptive.Widthff, 256f*ImageAdaptive.Heightff, 
				260f*ImageAdaptive.Widthff, ViewGroup.LayoutParams.WRAP_CONTENT);
		Nick_Right.setGravity(Gravity.LEFT|Gravity.TOP);
		Nick_Right.setTextSize(TypedValue.COMPLEX_UNIT_PX,height_text);
		Nick_Right.setTextColor(Color_int);
		Nick_Right.setSingleLine();
		Nick_Right.setEllipsize(TextUtils.TruncateAt.END);
		addView(Nick_Right);
		

		OverAnimaSprite=new Sprite(myContext);
		OverAnimaSprite.setLayout(OverAnimaSprite, 2, 
				OverAnimaSprite_x,OverAnimaSprite_y, OverAnimaSprite_width,OverAnimaSprite_height);
		addView(OverAnimaSprite);
	}
	//GameEngine
	GameView_TorvaLix myGameView_TorvaLix;

	
	//listener
	private void setSpriteListener(){
		// Press, drag-out cancel and release are handled by hand. ACTION_DOWN arms onTouch_decide
		// and shows the pressed image. A move outside the view's 0..width and 0..height bounds, or
		// a cancel, disarms it and restores the normal image. ACTION_UP closes the panel only when
		// it is still armed.
		CloseSprite.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide=true;
					CloseSprite.setImageBitmap(closeBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						// The pressed image stays in place here; setAppear restores the normal
						// image when the panel is shown again.
						ToParent_Close();
					}else {
						CloseSprite.setImageBitmap(closeBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					//触点移出按钮范围则取消本次点击
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide=false;
						CloseSprite.setImageBitmap(closeBmp1);
						// Returning false for the outside move and for the cancel reports those
						// events as unhandled.
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide=false;
					CloseSprite.setImageBitmap(closeBmp1);
					return false;
				}
				// ACTION_DOWN returning true is what lets this listener receive the later MOVE and
				// UP events of the same gesture.
				return true;
			}
		});
	}
	
	//交互
	public void ToParent_Close(){
		// Closing goes through the game view's deal_OverClose. deal_Close below is the local
		// teardown that removes this layer and frees the round's bitmaps.
		myGameView_TorvaLix.deal_OverClose();
	}
	
	/**
	 * Only the per-round bitmaps are freed here; the shared images stay loaded for a later
	 * setAppear, and Recycle releases those.
	 */
	public void deal_Close(){
		//关闭自己
		myGameView_TorvaLix.removeView(this);
		//释放资源
		recycleNewBitmap();
	}
	
	//逻辑
	int cbRoomType;		//房间类型
	/**
	 * Chair numbers come from the header info, and -1 means not yet set. When the own chair is
	 * outside 0..3, setAppear logs it and leaves the four per-seat scores unchanged.
	 */
	int ChairId_Self=-1;			//我的椅子号
	int ChairId_Top=-1;
	int ChairId_Left=-1;
	int ChairId_Right=-1;
	String Nick_Str_Self="";
	String Nick_Str_Top="";
	String Nick_Str_Left="";
	String Nick_Str_Right="";
	
	String myMateDestScore="";//本队团队积分
	long lGameTax;		//游戏税收
	String GameTax="";
	/**
	 * Indexed by team 0 or 1, which setAppear picks as ChairId_Self % 2.
	 */
	long lTeamScore[];//团队积分
	/**
	 * Indexed by chair number 0 to 3; setAppear copies its four entries into the per-seat fields
	 * below.
	 */
	long lGameScore[];//游戏积分
	long lGameScore_Left=0;//游戏积分
	long lGameScore_Right=0;//游戏积分
	long lGameScore_Top=0;//游戏积分
	long lGameScore_Self=0;//游戏积分
	CMD_MB_S_GameEnd myCMD_MB_S_GameEnd;
	
	Bitmap lGameScore_bmp_Left;//游戏积分图像
	Bitmap lGameScore_bmp_Right;//游戏积分图像
	Bitmap lGameScore_bmp_Self;//游戏积分图像
	Bitmap lGameScore_bmp_Top;//游戏积分图像
	
	/**
	 * Does nothing for a null end message. Otherwise it clears the previous round's extra badge
	 * and animation, copies the round data, and resolves nicknames. It then rotates the four
	 * scores to this player's view and picks the sound, animation, badge and score image for each
	 * seat.
	 */
	public void setAppear(CMD_MB_S_GameEnd myCMD_MB_S_GameEnd_,Head_Infor myHead_Infor_){
		myLog.i("bbb", "--GameOverLayout--setAppear--11-->>");
		if(myCMD_MB_S_GameEnd_!=null){
			// Removing both first means the extra badge shows only if this round schedules message
			// 3016, and the animation sprite is laid out fresh by addOverAnima.
			if(getContains(Zhenprite)){
				removeView(Zhenprite);
			}
			if(getContains(OverAnimaSprite)){
				removeView(OverAnimaSprite);
			}
			CloseSprite.setImageBitmap(closeBmp1);
			myCMD_MB_S_GameEnd=myCMD_MB_S_GameEnd_;
			cbRoomType=myCMD_MB_S_GameEnd.cbRoomType;		//房间类型
			lGameTax=myCMD_MB_S_GameEnd.lGameTax;		//游戏税收
			lTeamScore=myCMD_MB_S_GameEnd.lTeamScore;//团队积分
			lGameScore=myCMD_MB_S_GameEnd.lGameScore;//游戏积分
			// Only room type 3 builds a message, stating the tax taken this round; types 1 and 2
			// leave GameTax as it was.
			if(cbRoomType==1){
				
			}else if(cbRoomType==2){
				
			}else if(cbRoomType==3){
				GameTax="本盘游戏结束，您消耗了"+lGameTax+"酷豆";
			}
			ChairId_Self=myHead_Infor_.ChairId_Self;
			ChairId_Top=myHead_Infor_.ChairId_Top;
			ChairId_Left=myHead_Infor_.ChairId_Left;
			ChairId_Right=myHead_Infor_.ChairId_Right;
			
			Nick_Str_Self=myHead_Infor_.Nick_Self;
			Nick_Str_Top=myHead_Infor_.Nick_Top;
			Nick_Str_Left=myHead_Infor_.Nick_Left;
			Nick_Str_Right=myHead_Infor_.Nick_Right;
			
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Self--1-->>"+Nick_Str_Self);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Top--1-->>"+Nick_Str_Top);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Left--1-->>"+Nick_Str_Left);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Right--1-->>"+Nick_Str_Right);
			
			// endsWith("") holds for any non-null string. So each of these three nicknames is
			// replaced by the hall player-list name whenever that list holds the seat's user ID;
			// the own nickname is never looked up.
			if(Nick_Str_Top.endsWith("")){
				if(GameHallActivity.GamePlayerList.containsKey(myHead_Infor_.UserID_Top)){
					Nick_Str_Top=GameHallActivity.GamePlayerList.get(myHead_Infor_.UserID_Top).NickName;
				}
			}
			if(Nick_Str_Left.endsWith("")){
				if(GameHallActivity.GamePlayerList.containsKey(myHead_Infor_.UserID_Left)){
					Nick_Str_Left=GameHallActivity.GamePlayerList.get(myHead_Infor_.UserID_Left).NickName;
				}
			}
			if(Nick_Str_Right.endsWith("")){
				if(GameHallActivity.GamePlayerList.containsKey(myHead_Infor_.UserID_Right)){
					Nick_Str_Right=GameHallActivity.GamePlayerList.get(myHead_Infor_.UserID_Right).NickName;
				}
			}
			
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Self--22-->>"+Nick_Str_Self);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Top--22-->>"+Nick_Str_Top);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Left--22-->>"+Nick_Str_Left);
			myLog.i("zddz", "--GameOverLayout--Nick_Str_Right--22-->>"+Nick_Str_Right);
			
			
			
			//积分						
			if(ChairId_Self==0){
				// Entry (ChairId_Self + k) % 4 goes to self, right, top and left for k = 0, 1, 2,
				// 3. For chair 2 that gives self 2, right 3, top 0 and left 1.
				lGameScore_Self=lGameScore[0];//自己
				lGameScore_Right=lGameScore[1];//下家
				lGameScore_Top=lGameScore[2];//对家
				lGameScore_Left=lGameScore[3];//上家
			}else if(ChairId_Self==1){
				lGameScore_Self=lGameScore[1];//自己
				lGameScore_Right=lGameScore[2];//下家
				lGameScore_Top=lGameScore[3];//对家
				lGameScore_Left=lGameScore[0];//上家
			}else if(ChairId_Self==2){
				lGameScore_Self=lGameScore[2];//自己
				lGameScore_Right=lGameScore[3];//下家
				lGameScore_Top=lGameScore[0];//对家
				lGameScore_Left=lGameScore[1];//上家
			}else if(ChairId_Self==3){
				lGameScore_Self=lGameScore[3];//自己
				lGameScore_Right=lGameScore[0];//下家
				lGameScore_Top=lGameScore[1];//对家
				lGameScore_Left=lGameScore[2];//上家
			}else{
				myLog.i("", "--GameOverLayout--玩家椅子号不对--ChairId_Self->>"+ChairId_Self);
			}
			myLog.i("zddz", "--GameOverLayout--lGameScore_Self-->>"+lGameScore_Self);
			myLog.i("zddz", "--GameOverLayout--lGameScore_Right-->>"+lGameScore_Right);
			myLog.i("zddz", "--GameOverLayout--lGameScore_Top--->>"+lGameScore_Top);
			myLog.i("zddz", "--GameOverLayout--lGameScore_Left-->>"+lGameScore_Left);
			long lGameScore_Boss=lGameScore_Self+lGameScore_Top;
			long lGameScore_Gest=lGameScore_Left+lGameScore_Left;
			// This player's own score alone chooses the sound and the animation: positive is win
			// (mark 1), negative is lose (2), zero is draw (3).
			if(lGameScore_Self>0){
				myGameView_TorvaLix.playSoundPool("GameWin");
				addOverAnima(1);
			}else if(lGameScore_Self<0){
				myGameView_TorvaLix.playSoundPool("GameLost");
				addOverAnima(2);
			}else{
				myGameView_TorvaLix.playSoundPool("GameEnd");
				addOverAnima(3);
			}
			// Chairs 0 and 2 share team entry 0, and chairs 1 and 3 share entry 1, so chair 3
			// shows lTeamScore[1].
			myMateDestScore=""+lTeamScore[ChairId_Self%2];
			// When bDaBao is 1, message 3016 is posted to the game view with a 1375 ms delay;
			// deal_ZhenAppear removes any pending 3016 and adds the extra badge.
			if(myCMD_MB_S_GameEnd_.bDaBao==1){
				Message mess=new Message();
				mess.what=3016;
				mess.arg1=3016;
				myGameView_TorvaLix.sendMessageDelayed(mess, 1375);
			}
			Nick_Self.setText(Nick_Str_Self);
			Nick_Top.setText(Nick_Str_Top);
			Nick_Left.setText(Nick_Str_Left);
			Nick_Right.setText(Nick_Str_Right);
			// Each seat follows the same three-way choice. Positive uses the win badge and win
			// digits, negative uses the fail ones, and zero uses the draw badge and a zero image.
			if(lGameScore_Self>0){
				ResultSymbol_Self.setImageBitmap(win);
				lGameScore_bmp_Self=getScoreNumBitmap(lGameScore_Self, NumSymbol_Win);
				ResultNum_Self.setImageBitmap(lGameScore_bmp_Self);
			}else if(lGameScore_Self<0){
				ResultSymbol_Self.setImageBitmap(fail);
				lGameScore_bmp_Self=getScoreNumBitmap(lGameScore_Self, NumSymbol_Fail);
				ResultNum_Self.setImageBitmap(lGameScore_bmp_Self);
			}else{
				ResultSymbol_Self.setImageBitmap(draw);
				// A mutable copy is taken instead of using DrawNumZero itself, because
				// recycleNewBitmap recycles every per-seat score bitmap and would otherwise
				// destroy the shared zero image.
				lGameScore_bmp_Self = DrawNumZero.copy(Bitmap.Config.ARGB_8888, true);
				ResultNum_Self.setImageBitmap(lGameScore_bmp_Self);
			}
			if(lGameScore_Top>0){
				ResultSymbol_Top.setImageBitmap(win);
				lGameScore_bmp_Top=getScoreNumBitmap(lGameScore_Top, NumSymbol_Win);
				ResultNum_Top.setImageBitmap(lGameScore_bmp_Top);
			}else if(lGameScore_Top<0){
				ResultSymbol_Top.setImageBitmap(fail);
				lGameScore_bmp_Top=getScoreNumBitmap(lGameScore_Top, NumSymbol_Fail);
				ResultNum_Top.setImageBitmap(lGameScore_bmp_Top);
			}else{
				ResultSymbol_Top.setImageBitmap(draw);
				lGameScore_bmp_Top = DrawNumZero.copy(Bitmap.Config.ARGB_8888, true);
				ResultNum_Top.setImageBitmap(lGameScore_bmp_Top);
			}
			if(lGameScore_Left>0){
				ResultSymbol_Left.setImageBitmap(win);
				lGameScore_bmp_Left=getScoreNumBitmap(lGameScore_Left, NumSymbol_Win);
				ResultNum_Left.setImageBitmap(lGameScore_bmp_Left);
			}else if(lGameScore_Left<0){
				ResultSymbol_Left.setImageBitmap(fail);
				lGameScore_bmp_Left=getScoreNumBitmap(lGameScore_Left, NumSymbol_Fail);
				ResultNum_Left.setImageBitmap(lGameScore_bmp_Left);
			}else{
				ResultSymbol_Left.setImageBitmap(draw);
				lGameScore_bmp_Left = DrawNumZero.copy(Bitmap.Config.ARGB_8888, true);
				ResultNum_Left.setImageBitmap(lGameScore_bmp_Left);
			}
			if(lGameScore_Right>0){
				ResultSymbol_Right.setImageBitmap(win);
				lGameScore_bmp_Right=getScoreNumBitmap(lGameScore_Right, NumSymbol_Win);
				ResultNum_Right.setImageBitmap(lGameScore_bmp_Right);
			}else if(lGameScore_Right<0){
				ResultSymbol_Right.setImageBitmap(fail);
				lGameScore_bmp_Right=getScoreNumBitmap(lGameScore_Right, NumSymbol_Fail);
				ResultNum_Right.setImageBitmap(lGameScore_bmp_Right);
			}else{
				ResultSymbol_Right.setImageBitmap(draw);
				lGameScore_bmp_Right = DrawNumZero.copy(Bitmap.Config.ARGB_8888, true);
				ResultNum_Right.setImageBitmap(lGameScore_bmp_Right);
			}
			
			// Score image widths depend on digit count, so each number sprite is resized after its
			// bitmap is set. All four bitmaps are non-null here because every branch above assigns
			// one.
			ResultNum_Self.setSize(2, 
					lGameScore_bmp_Self.getWidth()*ImageAdaptive.Widthff,lGameScore_bmp_Self.getHeight()*ImageAdaptive.Heightff);
			ResultNum_Top.setSize(2, 
					lGameScore_bmp_Top.getWidth()*ImageAdaptive.Widthff, lGameScore_bmp_Top.getHeight()*ImageAdaptive.Heightff);
			ResultNum_Left.setSize(2, 
					lGameScore_bmp_Left.getWidth()*ImageAdaptive.Widthff, lGameScore_bmp_Left.getHeight()*ImageAdaptive.Heightff);
			ResultNum_Right.setSize(2, 
					lGameScore_bmp_Right.getWidth()*ImageAdaptive.Widthff, lGameScore_bmp_Right.getHeight()*ImageAdaptive.Heightff);
				
			myLog.i("bbb", "--GameOverLayout--setAppear--last-->>");
		}
	}
	
	
	/**
	 * Stops the animation messages first. Then it recycles the four composed score bitmaps and
	 * nulls them, so a second call skips them. OverAnima frames are not touched here; Recycle
	 * frees them.
	 */
	public void recycleNewBitmap(){
		closeOverAnima();
		if(lGameScore_bmp_Self!=null&&!lGameScore_bmp_Self.isRecycled()){
			lGameScore_bmp_Self.recycle();
			lGameScore_bmp_Self=null;
		}
		if(lGameScore_bmp_Top!=null&&!lGameScore_bmp_Top.isRecycled()){
			lGameScore_bmp_Top.recycle();
			lGameScore_bmp_Top=null;
		}
		if(lGameScore_bmp_Left!=null&&!lGameScore_bmp_Left.isRecycled()){
			lGameScore_bmp_Left.recycle();
			lGameScore_bmp_Left=null;
		}
		if(lGameScore_bmp_Right!=null&&!lGameScore_bmp_Right.isRecycled()){
			lGameScore_bmp_Right.recycle();
			lGameScore_bmp_Right=null;
		}
	}
	
	/**
	 * Marks 1, 2 and 3 select the win, lose and draw strips. Each branch places the sprite and
	 * sets per-frame delays. It then cuts the strip into equal frames (win 4 of 320 by 125, lose 5
	 * of 273 by 117, draw 2 of 384 by 117), shows frame 0 and schedules the next. Any other mark
	 * only logs and leaves the sprite unchanged.
	 */
	public void addOverAnima(int Mark){
		OverAnimaMark=0;
		if(Mark==1){
			OverAnimaSprite.setLayout(2, 
					122.5f*ImageAdaptive.Widthff,9f*ImageAdaptive.Heightff, 320f*ImageAdaptive.Widthff,125*ImageAdaptive.Heightff);
			if(!getContains(OverAnimaSprite)){
				addView(OverAnimaSprite);
			}
			OverAnima_interval=new long[4];
			OverAnima_interval[0]=166;
			OverAnima_interval[1]=125;
			OverAnima_interval[2]=208;
			OverAnima_interval[3]=166;
			OverAnima=new Drawable[4];
			Bitmap OverAnimaBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_game_over_anima_win.png");
			// Frame i starts at x = i*320, so the four win frames need a strip at least 1280
			// pixels wide; the strip is recycled only after all frames are cut from it.
			for(int i=0;i<OverAnima.length;i++){
				OverAnima[i] = new BitmapDrawable(
						myContext.getResources(),Bitmap.createBitmap(OverAnimaBmpAll, i*320, 0, 320,125));
			}
			if(OverAnimaBmpAll!=null&&!OverAnimaBmpAll.isRecycled()){
				OverAnimaBmpAll.recycle();
			}
			OverAnimaSprite.setBackgroundDrawable(OverAnima[0]);
			startOverAnima();
		}else if(Mark==2){
			OverAnimaSprite.setLayout(2, 
					151.5f*ImageAdaptive.Widthff,8.5f*ImageAdaptive.Heightff, 273f*ImageAdaptive.Widthff,117*ImageAdaptive.Heightff);
			if(!getContains(OverAnimaSprite)){
				addView(OverAnimaSprite);
			}
			OverAnima_interval=new long[5];
			OverAnima_interval[0]=125;
			OverAnima_interval[1]=125;
			OverAnima_interval[2]=125;
			OverAnima_interval[3]=125;
			OverAnima_interval[4]=125;
			OverAnima=new Drawable[5];
			Bitmap OverAnimaBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_game_over_anima_fail.png");
			for(int i=0;i<OverAnima.length;i++){
				OverAnima[i] = new BitmapDrawable(
						myContext.getResources(),Bitmap.createBitmap(OverAnimaBmpAll, i*273, 0, 273,117));
			}
			if(OverAnimaBmpAll!=null&&!OverAnimaBmpAll.isRecycled()){
				OverAnimaBmpAll.recycle();
			}
			OverAnimaSprite.setBackgroundDrawable(OverAnima[0]);
			startOverAnima();
		}else if(Mark==3){
			OverAnimaSprite.setLayout(2, 
					132f*ImageAdaptive.Widthff,8.5f*ImageAdaptive.Heightff, 384f*ImageAdaptive.Widthff,117*ImageAdaptive.Heightff);
			if(!getContains(OverAnimaSprite)){
				addView(OverAnimaSprite);
			}
			OverAnima_interval=new long[2];
			OverAnima_interval[0]=166;
			OverAnima_interval[1]=375;
			OverAnima=new Drawable[2];
			Bitmap OverAnimaBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_game_over_anima_draw.png");
			for(int i=0;i<OverAnima.length;i++){
				OverAnima[i] = new BitmapDrawable(
						myContext.getResources(),Bitmap.createBitmap(OverAnimaBmpAll, i*384, 0, 384,117));
			}
			if(OverAnimaBmpAll!=null&&!OverAnimaBmpAll.isRecycled()){
				OverAnimaBmpAll.recycle();
			}
			OverAnimaSprite.setBackgroundDrawable(OverAnima[0]);
			startOverAnima();
		}else{
			myLog.i("zz", "--GameOver_Layer--addOverAnima--Mark不对->>");
		}
		// Reset after scheduling; startOverAnima has already taken the first delay from entry 0,
		// so this keeps the counter on the frame now on screen.
		OverAnimaMark=0;
	}
	
	/**
	 * Posts message 3010 to the game view after the delay of the frame now on screen. The index is
	 * clamped back to 0 when it falls outside OverAnima, so the interval lookup stays in range.
	 */
	public void startOverAnima(){
		Message mess=new Message();
		mess.what=3010;
		mess.arg1=3010;
		if(OverAnimaMark<0){
			OverAnimaMark=0;
		}
		if(OverAnimaMark>=OverAnima.length){
			OverAnimaMark=0;
		}
		myGameView_TorvaLix.sendMessageDelayed(mess, OverAnima_interval[OverAnimaMark]);
	}
	
	/**
	 * Advances one frame and reschedules through startOverAnima, so frames loop until the messages
	 * are removed. If the layer is no longer a child of the game view, pending 3010 messages are
	 * dropped and the loop ends. Example with the draw strip: index 1 advances to 2, wraps to 0,
	 * and frame 0 shows for 166 ms.
	 */
	public void dealOverAnima(){
		if(!myGameView_TorvaLix.getContains(this)){
			myGameView_TorvaLix.removeMessages(3010);
			return;
		}
		OverAnimaMark++;
		if(OverAnimaMark<=0){
			OverAnimaMark=0;
		}
		if(OverAnimaMark>=OverAnima.length){
			OverAnimaMark=0;
		}
		OverAnimaSprite.setBackgroundDrawable(OverAnima[OverAnimaMark]);
		startOverAnima();
	}
	
	/**
	 * Only cancels pending frame messages; the frames and the sprite stay as they are.
	 */
	public void closeOverAnima(){
		myGameView_TorvaLix.removeMessages(3010);
	}
	
	/**
	 * Removing pending 3016 first means an early call is not followed by a second delivery, and
	 * the contains check keeps the badge from being added twice.
	 */
	public void deal_ZhenAppear(){
		//删除消息
		myGameView_TorvaLix.removeMessages(3016);
		if(!getContains(Zhenprite)){
			addView(Zhenprite);
		}
	}
	
	
	/**
	 * Builds one image of the sign glyph followed by the digits of the absolute value. For -250
	 * the text is "250" and Num_Length is 4, so the width is 3*width_num + width_sign. The sign is
	 * drawn at 0 and digit i at width_sign + i*width_num, with the height of digit 0. The caller
	 * owns the new bitmap.
	 */
	public Bitmap getScoreNumBitmap(long num,Bitmap[] NumBmp){
		if(num<0){
			num=-num;
		}
		int width_sign=NumBmp[10].getWidth();//符号宽度
		int width_num=NumBmp[0].getWidth();//数字宽度
		int Num_Length=(String.valueOf(num)).length()+1;
		Bitmap num_bg = Bitmap.createBitmap((Num_Length-1)*width_num+width_sign, NumBmp[0].getHeight(), 
				Bitmap.Config.ARGB_8888);
		Canvas num_bg_canvas=new Canvas(num_bg);
		num_bg_canvas.drawBitmap(NumBmp[10], 0, 0, null);
		for(int i=0;i<Num_Length-1;i++){
			num_bg_canvas.drawBitmap(NumBmp[code_num((""+num).codePointAt(i))], (int)(width_num*i)+width_sign, 0, null);
		}
		return num_bg;
	}
	
	/**
	 * Maps a character code '0' to '9' to its glyph index 0 to 9, and the code 10 maps to itself.
	 */
	public int code_num(int index){
		switch (index) {
		case '0':
			index= 0;
			break;
		case '1':
			index= 1;
			break;
		case '2':
			index= 2;
			break;
		case '3':
			index= 3;
			break;
		case '4':
			index= 4;
			break;
		case '5':
			index= 5;
			break;
		case '6':
			index= 6;
			break;
		case '7':
			index= 7;
			break;
		case '8':
			index= 8;
			break;
		case '9':
			index= 9;
			break;
		case 10:
			index= 10;
			break;
		default:
			index= (Integer) null;
			break;
		}
		return index;
	}
	

	
	//回收
	public void Recycle(){
		// Final teardown: cancels pending 3016, recycles every image this layer loaded, and nulls
		// all sprite, context, adapter and game view references. Any later call that touches these
		// fields would fail.
		myGameView_TorvaLix.removeMessages(3016);
		// These came from the game view, so only the references are dropped and the bitmaps stay
		// valid for their owner.
		DrawableBg_dr=null;
		closeBmp1=null;closeBmp2=null;
		if(Drawable_in_bmp!=null&&!Drawable_in_bmp.isRecycled()){
			Drawable_in_bmp.recycle();
			Drawable_in_bmp=null;
		}

		Drawable_in_dr=null;
		if(ZhenBmp!=null&&!ZhenBmp.isRecycled()){
			ZhenBmp.recycle();
			ZhenBmp=null;
		}
		Zhenprite=null;
		if(win!=null&&!win.isRecycled()){
			win.recycle();
			win=null;
		}
		if(fail!=null&&!fail.isRecycled()){
			fail.recycle();
			fail=null;
		}
		if(draw!=null&&!draw.isRecycled()){
			draw.recycle();
			draw=null;
		}
		if(DrawNumZero!=null&&!DrawNumZero.isRecycled()){
			DrawNumZero.recycle();
			DrawNumZero=null;
		}
		//数字
		if(NumSymbol_Win!=null){
			for(int i = 0;i < NumSymbol_Win.length;i++){
				if(NumSymbol_Win[i] != null && !NumSymbol_Win[i].isRecycled()){
					NumSymbol_Win[i].recycle();
					NumSymbol_Win[i] = null;
				}
			}
			NumSymbol_Win=null;
		}
		if(NumSymbol_Fail!=null){
			for(int i = 0;i < NumSymbol_Fail.length;i++){
				if(NumSymbol_Fail[i] != null && !NumSymbol_Fail[i].isRecycled()){
					NumSymbol_Fail[i].recycle();
					NumSymbol_Fail[i] = null;
				}
			}
			NumSymbol_Fail=null;
		}
		//最下层背景
		Out_bg=null;In_bg=null;CloseSprite=null;
		ResultSymbol_Self=null;
		ResultSymbol_Top=null;
		ResultSymbol_Left=null;
		ResultSymbol_Right=null;
		
		ResultNum_Self=null;
		ResultNum_Top=null;
		ResultNum_Left=null;
		ResultNum_Right=null;
		
		Nick_Self=null;
		Nick_Top=null;
		Nick_Left=null;
		Nick_Right=null;
		//删除结束动画,图片
		if(OverAnima!=null){
			// Each frame's callback is cleared and its backing bitmap recycled; the cast holds
			// because addOverAnima stores only BitmapDrawable frames.
			for(int i=0;i<OverAnima.length;i++){
				if(OverAnima[i]!=null){
					OverAnima[i].setCallback(null);
					Bitmap mBitmap = ((BitmapDrawable)OverAnima[i]).getBitmap();
			        if (mBitmap != null && !mBitmap.isRecycled()) {
			        	mBitmap.recycle();
			        }
					OverAnima[i]=null;
				}
			}
			OverAnima=null;
		}
		
		OverAnimaSprite=null;

		myContext = null;
		myImageAdaptive = null;
		myGameView_TorvaLix=null;
	}
}
