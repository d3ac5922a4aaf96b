/*
 * Builds and drives the game hall screen. Once inflated from XML, the frame loads and scales its
 * button and background images, sizes its child views, wires press-and-release handlers on each
 * button, and hosts three room lists in a paging ScrollLayout. The three room-type tabs, the row
 * of page dots and a sliding highlight behind the tabs are kept in step through setwhichScreen,
 * setwhichScreen_slipMark and the two setRoomType_bg methods. The chosen type is stored in the
 * static GameHallActivity.RoomType as 1 to 3, against page indexes 0 to 2. Every button except
 * Settings hands its action to GameHallActivity; the Settings panel is added to and removed from
 * FrameLayoutBg here. All touch handlers share one press flag, and onDetachedFromWindow releases
 * the bitmaps and references through Recycle.
 */
package com.prirazo.ay_halllist;

import static TorvaLix.Image.ImageAdaptive.Heightff;
import static TorvaLix.Image.ImageAdaptive.Widthff;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TorvaLix_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.dialog.Set_LinearLayout;
import com.prirazo.diyView.ScrollLayout;
import com.prirazo.diyView.slipImageView;
import com.prirazo.others.UserInformation;

/**
 * Through SetDismiss it gives the settings panel a way back to this frame (see removeSetting). Its
 * children are looked up by id in onFinishInflate, so the frame needs a layout that contains all
 * of those ids.
 */
public class Hall_Frame extends TorvaLix_2 implements SetDismiss {
	/**
	 * Full-screen background. Recycle casts it to BitmapDrawable to free its bitmap, so the loader
	 * has to return that type.
	 */
	public Drawable Drawable_bg;
	Bitmap nick_bmp;
	Bitmap kudou_bmp;
	NinePatchDrawable Nick_content_bg_dr;
	NinePatchDrawable kudou_content_bg_dr;
	Bitmap Nick_content_bmp;
	Bitmap kudou_content_bmp;
	/**
	 * Four 50×17 frames cut side by side from one sheet. They are public, so code outside this
	 * class can read them, and Recycle frees them.
	 */
	public Drawable starText1,starText2,starText3,starText4;
	Bitmap UserIamge_bmp;
	UserIamge  myUserIamge;// 个人头像
	public Drawable RoomList_bg;
	public Drawable RoomList_bg_2;
	/**
	 * Looked up by id in findView and cast to this class. setView gives it the background
	 * drawable, and the settings panel is added to and removed from it.
	 */
	Hall_Frame FrameLayoutBg;
	RelativeLayout RelativeLayout_bg;
	RelativeLayout RelativeLayout_top;
	public Drawable Drawable_top;
	/**
	 * Each button keeps a pair of bitmaps. The False bitmap (left frame of its sheet) is shown at
	 * rest and the True bitmap (right frame) while the button is pressed or selected.
	 */
	public Bitmap backBmpTrue,backBmpFalse;
	ImageView backImage;
	
	Bitmap InformBmpTrue,InformBmpFalse;
	ImageView InformImage;
	
	Bitmap SettingBmpTrue,SettingBmpFalse;
	ImageView SettingImage;
	
	Bitmap ChargeBmpTrue,ChargeBmpFalse;
	ImageView ChargeImage;
	
	Bitmap ShoreBmpTrue,ShoreBmpFalse;
	ImageView ShoreImage;
	
	Bitmap HelpBmpTrue,HelpBmpFalse;
	ImageView HelpImage;
	
	Bitmap HeadImage_boy,HeadImage_girl;
	ImageView HeadImage;
	
	
	TextView NickText;
	TextView KuDouText;
	
	ImageView SaveImage;
	Bitmap SaveImage_bmp1;
	Bitmap SaveImage_bmp2;
	
	
	
	RelativeLayout Relative_RoomType;
	RelativeLayout Relative_slipMark;
	ImageView Room_Mark_Bg;
	Bitmap Room_Mark_Bg_Bmp;
	
	RoomIamgeType room_kudouImage;
	public Bitmap room_kudouBmpTrue,room_kudouBmpFalse;

	
	ImageView room_cutImage_1;
	RoomIamgeType room_xinshouImage;
	public Bitmap  room_xinshouBmpTrue,room_xinshouBmpFalse;

	
	ImageView	room_cutImage_2;
	RoomIamgeType room_gaoshouImage;
	public Bitmap  room_gaoshouBmpTrue,room_gaoshouBmpFalse;

	
	/**
	 * One divider bitmap, shared by both room_cutImage views.
	 */
	Bitmap roomtype_cutBmp; 
	
	/**
	 * Pager holding the three room lists. The order in which they are added fixes each list's page
	 * index: 0 xinshou, 1 gaoshou, 2 kudou.
	 */
	ScrollLayout myScrollLayout;
	ListView_roomList mGameRoomKuDouList;
	ListView_roomList mGameXinShouList;
	ListView_roomList mGameRoomGaoshouList;
	ImageView slipMark_bg;
	Bitmap slipMark_bg_bmp;
	RelativeLayout	slipImageParentView;
	slipImageView slipMark_kudou;
	slipImageView slipMark_xinshou;
	slipImageView slipMark_gaoshou;
	Bitmap slipMarkBmpTrue;
	Bitmap slipMarkBmpFalse;
		
	/**
	 * Single press flag shared by every touch handler below. It is set on ACTION_DOWN, cleared
	 * when the finger leaves the view or the gesture is cancelled, and read on ACTION_UP to decide
	 * whether the button's action runs.
	 */
	Boolean onTouch_decide=false;
	
	GameHallActivity myGameHallActivity;
	ImageAdaptive myImageAdaptive;
	Context mContext;
	LayoutInflater myLayoutInflater;
	Set_LinearLayout  mySettng;
	/**
	 * Left x of each tab's highlight position, in pixels. findView fills them with absolute
	 * positions, setRoomType_bg_first rewrites them relative to the chosen tab, and
	 * setRoomType_bg_Anima uses them as translation targets.
	 */
	int first_Room_x=0;
	int One_Room_x=0;
	int Two_Room_x=0;
	int Three_Room_x=0;
	/**
	 * Gap on each side of a tab divider: 16 design pixels scaled by Widthff. It is used as the
	 * dividers' horizontal padding and, twice over, in the tab position sums in findView.
	 */
	final int Room_Mark_Space=(int) (16*Widthff);
	
	/**
	 * Start and target of the highlight's slide. They begin unequal (0 and 1).
	 * setRoomType_bg_first sets both to the chosen tab, and each animation moves the start to the
	 * target, so the next slide begins where the last one ended.
	 */
	int RoomTypeAnima_first_x=0;
	int RoomTypeAnima_last_x=1;
	
	/**
	 * Room-type icons and the two-frame right-side image. They are cut in initBitmap and are
	 * public for use outside this class.
	 */
	public Bitmap RoomType_xinshou,RoomType_gaoshou,RoomType_kudou;
	public Bitmap RoomRight_bmp1,RoomRight_bmp2;

	/**
	 * Shows the list for the stored room type. The values 1, 2 and 3 are passed to the
	 * ScrollLayout as they are. Any other value, for example 0 before a type is picked, is first
	 * reset to 1 in GameHallActivity.RoomType. It is called at the end of onFinishInflate, after
	 * the three lists exist.
	 */
	public void selectRoomType()
	{
		
		int roomType=GameHallActivity.RoomType;
		if(roomType==3)
		{
			myScrollLayout.setRelative_roomList(Hall_Frame.this,roomType);
		}
		else
		if(roomType==2)
		{
			myScrollLayout.setRelative_roomList(Hall_Frame.this,roomType);
		}
		else
		if(roomType==1)
		{
			myScrollLayout.setRelative_roomList(Hall_Frame.this,roomType);
		}
		else
		{
			GameHallActivity.RoomType=1;
			myScrollLayout.setRelative_roomList(Hall_Frame.this,1);
		}
	}
	
	/**
	 * Resets the stored type to 1 and calls the ScrollLayout overload that takes no type.
	 */
	public void selectRoomType_bb()
	{
		GameHallActivity.RoomType=1;
		myScrollLayout.setRelative_roomList(Hall_Frame.this);
	}
	
	public Hall_Frame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * The one- and two-argument constructors run initSelf. onFinishInflate depends on it for
	 * myImageAdaptive and myLayoutInflater.
	 */
	public Hall_Frame(Context context) {
		super(context);
		initSelf(context);
	}
	public Hall_Frame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf(context);
	}
	
	
	/**
	 * Caches the context and the helpers the frame takes from it. The context must be a
	 * GameHallActivity: it is cast directly, and the ImageAdaptive used for every image load is
	 * read from that activity.
	 */
	private void initSelf(Context context)
	{
		mContext=context;
		myGameHallActivity=(GameHallActivity) context;
		myImageAdaptive=((GameHallActivity) context).myImageAdaptive;
		myLayoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}
	
	
	/**
	 * 当View中所有的子控件均被映射成xml后触发
	 */
	@Override
	protected void onFinishInflate()
	{
		// The order of these steps matters. initBitmap runs before setView, which hands those
		// bitmaps to the views. findView runs before setView and the listener setup, which both
		// use the found views. The lists are added before selectRoomType asks the ScrollLayout for
		// a page.
		super.onFinishInflate();
		
		initBitmap();
		findView();
		setView();
		// Inflates the settings panel without a parent, so addSetting can attach it to
		// FrameLayoutBg later. set_SetParent hands it this frame as its SetDismiss.
		mySettng=(Set_LinearLayout) myLayoutInflater.inflate(R.layout.dialog_set, null);
		mySettng.set_SetParent(this);
		setRoom_kudouImagetListener();
		setRoom_matchImagetListener();
		setRoom_hourImagetListener();
		setBackListener();
		setInformListener();
		setSettingListener();
		setChargeListener();
		setShoreListener();
		setHelpBmpListener();
		setSaveImageListener();
		setHeadImageListener();
		
		// The third argument (1, 2 or 3) matches the RoomType values. Each list is sized to the
		// full target width and height.
		mGameXinShouList=new ListView_roomList(this,mContext,1);
		mGameXinShouList.setLayoutParams(new ViewGroup.LayoutParams(ImageAdaptive.targetWidth,ImageAdaptive.targeHeight){});
	
	
		mGameRoomGaoshouList=new ListView_roomList(this,mContext,2);
		mGameRoomGaoshouList.setLayoutParams(new ViewGroup.LayoutParams(ImageAdaptive.targetWidth,ImageAdaptive.targeHeight){});
		
		mGameRoomKuDouList=new ListView_roomList(this,mContext,3);
		mGameRoomKuDouList.setLayoutParams(new ViewGroup.LayoutParams(ImageAdaptive.targetWidth,ImageAdaptive.targeHeight){});
		
		// Adding in this order gives page indexes 0, 1 and 2, which setwhichScreen maps to
		// RoomType 1, 2 and 3. Reordering these calls would break that mapping.
		myScrollLayout.addView(mGameXinShouList);
		myScrollLayout.addView(mGameRoomGaoshouList);
		myScrollLayout.addView(mGameRoomKuDouList);
		selectRoomType();
	}
	
	/***
	 * 初始化图片
	 */
	private void initBitmap() 
	{
		// Background drawables for the whole frame and for the top bar, loaded and scaled by
		// ImageAdaptive.
		Drawable_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		
		Drawable_top=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		// Each button sheet holds two frames side by side. For the room tabs each frame is 117×38
		// design pixels: x 0 is the idle frame and x 117 the selected one. Both cuts are taken
		// before the sheet is recycled, because a recycled bitmap can no longer be read.
		Bitmap  room_matchBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_match.png");
		room_kudouBmpFalse=myImageAdaptive.CutBmp_adaptive(room_matchBmp, 0, 0, 117, 38);
		room_kudouBmpTrue=myImageAdaptive.CutBmp_adaptive(room_matchBmp, 117, 0, 117, 38);
		// Frees the full sheet once both frames are cut. The same check, recycle and null steps
		// follow each sheet below.
		if(room_matchBmp!=null&&!room_matchBmp.isRecycled())
		{
			room_matchBmp.recycle();
			room_matchBmp=null;
		}
		Bitmap room_hourBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_hour.png");
		room_xinshouBmpFalse=myImageAdaptive.CutBmp_adaptive(room_hourBmp, 0, 0, 117, 38);
		room_xinshouBmpTrue=myImageAdaptive.CutBmp_adaptive(room_hourBmp, 117, 0, 117, 38);
		if(room_hourBmp!=null&&!room_hourBmp.isRecycled())
		{
			room_hourBmp.recycle();
			room_hourBmp=null;
		}
		Bitmap  room_kudouBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_kudou.png");
		room_gaoshouBmpFalse=myImageAdaptive.CutBmp_adaptive(room_kudouBmp, 0, 0, 117, 38);
		room_gaoshouBmpTrue=myImageAdaptive.CutBmp_adaptive(room_kudouBmp, 117, 0, 117, 38);
		if(room_kudouBmp!=null&&!room_kudouBmp.isRecycled())
		{
			room_kudouBmp.recycle();
			room_kudouBmp=null;
		}
		// Single-frame images are scaled whole with adaptive_Matrix; the two head images use
		// adaptive_Matrix_prefer instead.
		Room_Mark_Bg_Bmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_bg.png"));
		roomtype_cutBmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_cut.png"));
		UserIamge_bmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomlist_user_infor.png"));
		HeadImage_boy=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_head_boy.png"));
		HeadImage_girl=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_head_girl.png"));
		
		Bitmap nick_kudou_Bmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_nick_kudou.png");
		// Nick and kudou labels: two 30×15 frames, at x 0 and x 30.
		nick_bmp=myImageAdaptive.CutBmp_adaptive(nick_kudou_Bmp, 0, 0, 30, 15);
		kudou_bmp=myImageAdaptive.CutBmp_adaptive(nick_kudou_Bmp, 30, 0, 30, 15);
		if(nick_kudou_Bmp!=null&&!nick_kudou_Bmp.isRecycled())
		{
			nick_kudou_Bmp.recycle();
			nick_kudou_Bmp=null;
		}
		// The nick and kudou backgrounds come from the same drawable resource through two separate
		// calls, giving each TextView its own nine-patch. Recycle frees both bitmaps.
		Nick_content_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_hall_nick_bg);
		Nick_content_bg_dr=myImageAdaptive.getNinePatchDrawable(Nick_content_bmp);
		kudou_content_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_hall_nick_bg);
		kudou_content_bg_dr=myImageAdaptive.getNinePatchDrawable(kudou_content_bmp);
		slipMark_bg_bmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_dot_line.png"));
		Bitmap  slipMarkBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomtype_dot.png");
		// Page dots: 12×12 frames, with x 0 for an unselected dot and x 12 for the current page.
		slipMarkBmpFalse=myImageAdaptive.CutBmp_adaptive(slipMarkBmp, 0, 0, 12, 12);
		slipMarkBmpTrue=myImageAdaptive.CutBmp_adaptive(slipMarkBmp, 12, 0, 12, 12);
		if(slipMarkBmp!=null&&!slipMarkBmp.isRecycled())
		{
			slipMarkBmp.recycle();
			slipMarkBmp=null;
		}
		
		Bitmap backBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The top bar buttons (back, inform, setting, charge, shore, help) all use 69×49 frames:
		// idle at x 0, pressed at x 69.
		backBmpFalse=myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backBmpTrue=myImageAdaptive.CutBmp_adaptive(backBmp, 69, 0, 69, 49);
		if(backBmp!=null&&!backBmp.isRecycled())
		{
			backBmp.recycle();
			backBmp=null;
		}
		
		Bitmap InformBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_inform.png");
		InformBmpFalse=myImageAdaptive.CutBmp_adaptive(InformBmp, 0, 0, 69, 49);
		InformBmpTrue=myImageAdaptive.CutBmp_adaptive(InformBmp, 69, 0, 69, 49);
		if(InformBmp!=null&&!InformBmp.isRecycled())
		{
			InformBmp.recycle();
			InformBmp=null;
		}
		
		Bitmap SettingBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_setting.png");
		SettingBmpFalse=myImageAdaptive.CutBmp_adaptive(SettingBmp, 0, 0, 69, 49);
		SettingBmpTrue=myImageAdaptive.CutBmp_adaptive(SettingBmp, 69, 0, 69, 49);
		if(SettingBmp!=null&&!SettingBmp.isRecycled())
		{
			SettingBmp.recycle();
			SettingBmp=null;
		}
		
		Bitmap ChargeBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_charge.png");
		ChargeBmpFalse=myImageAdaptive.CutBmp_adaptive(ChargeBmp, 0, 0, 69, 49);
		ChargeBmpTrue=myImageAdaptive.CutBmp_adaptive(ChargeBmp, 69, 0, 69, 49);
		if(ChargeBmp!=null&&!ChargeBmp.isRecycled())
		{
			ChargeBmp.recycle();
			ChargeBmp=null;
		}
		
		Bitmap ShoreBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_shore.png");
		ShoreBmpFalse=myImageAdaptive.CutBmp_adaptive(ShoreBmp, 0, 0, 69, 49);
		ShoreBmpTrue=myImageAdaptive.CutBmp_adaptive(ShoreBmp, 69, 0, 69, 49);
		if(ShoreBmp!=null&&!ShoreBmp.isRecycled())
		{
			ShoreBmp.recycle();
			ShoreBmp=null;
		}
		
		Bitmap HelpBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_help.png");
		HelpBmpFalse=myImageAdaptive.CutBmp_adaptive(HelpBmp, 0, 0, 69, 49);
		HelpBmpTrue=myImageAdaptive.CutBmp_adaptive(HelpBmp, 69, 0, 69, 49);
		if(HelpBmp!=null&&!HelpBmp.isRecycled())
		{
			HelpBmp.recycle();
			HelpBmp=null;
		}
		Bitmap SaveImage_bmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_save.png");
		// Save button frames are 83×28. bmp1 is shown at rest and bmp2 while pressed.
		SaveImage_bmp1=myImageAdaptive.CutBmp_adaptive(SaveImage_bmpAll, 0, 0, 83, 28);
		SaveImage_bmp2=myImageAdaptive.CutBmp_adaptive(SaveImage_bmpAll, 83, 0, 83, 28);
		if(SaveImage_bmpAll!=null&&!SaveImage_bmpAll.isRecycled())
		{
			SaveImage_bmpAll.recycle();
			SaveImage_bmpAll=null;
		}
		
		Bitmap  starTextBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomlist_starText.png");
		// Four 50-wide frames, at x 0, 50, 100 and 150, go to starText1 through starText4. Each is
		// wrapped as a drawable before the sheet is freed.
		starText4=myImageAdaptive.BitmapToDrawable(myImageAdaptive.CutBmp_adaptive(starTextBmp, 150, 0, 50, 17));
		starText3=myImageAdaptive.BitmapToDrawable(myImageAdaptive.CutBmp_adaptive(starTextBmp, 100, 0, 50, 17));
		starText2=myImageAdaptive.BitmapToDrawable(myImageAdaptive.CutBmp_adaptive(starTextBmp, 50, 0, 50, 17));
		starText1=myImageAdaptive.BitmapToDrawable(myImageAdaptive.CutBmp_adaptive(starTextBmp, 0, 0, 50, 17));
		if(starTextBmp!=null&&!starTextBmp.isRecycled())
		{
			starTextBmp.recycle();
			starTextBmp=null;
		}
		
		
		// Two room list backgrounds, kept as drawables and released in Recycle.
		RoomList_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_roomlist_bg.png");
		RoomList_bg_2=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_roomlist_bg_bb.png");
		//设置房间类型
		Bitmap RoomTypeAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomlist_roomtype.png");
		// Room-type icons are three 47×46 frames, at x 0, 47 and 94.
		RoomType_xinshou=	myImageAdaptive.CutBmp_adaptive(RoomTypeAll, 0, 0, 47, 46);
		RoomType_gaoshou=	myImageAdaptive.CutBmp_adaptive(RoomTypeAll, 47, 0, 47, 46);
		RoomType_kudou=	myImageAdaptive.CutBmp_adaptive(RoomTypeAll, 94, 0, 47, 46);
		if(RoomTypeAll!=null&&!RoomTypeAll.isRecycled())
		{
			RoomTypeAll.recycle();
			RoomTypeAll=null;
		}
		Bitmap RoomRightIntoBmp_all=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_roomlist_right.png");
		// Two 60×60 frames, at x 0 and x 60.
		RoomRight_bmp1=myImageAdaptive.CutBmp_adaptive(RoomRightIntoBmp_all, 0, 0, 60, 60);
		RoomRight_bmp2=myImageAdaptive.CutBmp_adaptive(RoomRightIntoBmp_all, 60, 0, 60, 60);
		if(RoomRightIntoBmp_all!=null&&!RoomRightIntoBmp_all.isRecycled())
		{
			RoomRightIntoBmp_all.recycle();
			RoomRightIntoBmp_all=null;
		}
		
	}

	
	/***
	 * 找到所有控件
	 */
	private void findView() 
	{
		FrameLayoutBg=(Hall_Frame) findViewById(R.id.FrameLayoutBg);
		RelativeLayout_bg=(RelativeLayout) findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top=(RelativeLayout) findViewById(R.id.RelativeLayout_top);
		// The top bar first gets a height of 69 scaled pixels and a bottom margin of 5. setView
		// later overwrites the height with 68 and the width with targetWidth on the same params
		// object, so the margin stays.
		RelativeLayout.LayoutParams  Params_RelativeLayout_top=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (69*Heightff));
		Params_RelativeLayout_top.setMargins(0, 0, 0, (int)(5*Heightff));
		RelativeLayout_top.setLayoutParams(Params_RelativeLayout_top);
		
		Relative_RoomType=(RelativeLayout) findViewById(R.id.Relative_RoomType);
		Relative_slipMark=(RelativeLayout) findViewById(R.id.Relative_slipMark);
		
		
		
		//设置房间背景
		myScrollLayout=(ScrollLayout) findViewById(R.id.ScrollLayout_roomList);
		// The pager is resized in place: 800 design pixels wide scaled by Widthff, wrap-content
		// height, and 5 and 3 scaled pixels of margin above and below. The cast requires the
		// pager's parent in the layout to be a RelativeLayout.
		RelativeLayout.LayoutParams  Params_ScrollLayout=(RelativeLayout.LayoutParams) myScrollLayout.getLayoutParams();
		Params_ScrollLayout.width=(int) (800*Widthff);
		Params_ScrollLayout.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		Params_ScrollLayout.setMargins(0, (int)(5*Heightff), 0, (int)(3*Heightff));
		myScrollLayout.setLayoutParams(Params_ScrollLayout);
		
		Room_Mark_Bg=(ImageView) findViewById(R.id.cursor);
		
		room_kudouImage=(RoomIamgeType) findViewById(R.id.roomtype_kudou);
		room_cutImage_1=(ImageView) findViewById(R.id.roomtype_cut_1);
		// Each divider gets Room_Mark_Space on both sides. That is why the gap appears twice in
		// the tab position sums at the end of findView.
		room_cutImage_1.setPadding(Room_Mark_Space, 0, Room_Mark_Space, 0);
		
		room_xinshouImage=(RoomIamgeType) findViewById(R.id.roomtype_xinshou);		
		room_cutImage_2=(ImageView) findViewById(R.id.roomtype_cut_2);
		room_cutImage_2.setPadding(Room_Mark_Space, 0, Room_Mark_Space, 0);
		
		room_gaoshouImage=(RoomIamgeType) findViewById(R.id.roomtype_gaoshou);
		
		
		// All three tabs get the same 117×38 design size. This matches the frame size cut in
		// initBitmap and the highlight size set in setRoomType_bg_first.
		RelativeLayout.LayoutParams  Params_room=(RelativeLayout.LayoutParams) room_kudouImage.getLayoutParams();
		Params_room.width=(int) (117*Widthff);
		Params_room.height=(int) (38*Heightff);
		room_kudouImage.setLayoutParams(Params_room);
		
		
		RelativeLayout.LayoutParams  Params_hour=(RelativeLayout.LayoutParams) room_xinshouImage.getLayoutParams();
		Params_hour.width=(int) (117*Widthff);
		Params_hour.height=(int) (38*Heightff);
		room_xinshouImage.setLayoutParams(Params_hour);
		
		RelativeLayout.LayoutParams  Params_kudou=(RelativeLayout.LayoutParams) room_gaoshouImage.getLayoutParams();
		Params_kudou.width=(int) (117*Widthff);
		Params_kudou.height=(int) (38*Heightff);	
		room_gaoshouImage.setLayoutParams(Params_kudou);
		
		slipMark_bg=(ImageView) findViewById(R.id.slipMark_line);
		slipMark_kudou=(slipImageView) findViewById(R.id.slipMark_kudou);
		slipMark_gaoshou=(slipImageView) findViewById(R.id.slipMark_gaoshou);
		// Only the middle dot gets horizontal padding, 14 scaled pixels on each side.
		slipMark_gaoshou.setPadding((int) (14*Widthff), (int) (0*Widthff), (int) (14*Widthff), (int) (0*Widthff));
		slipMark_xinshou=(slipImageView) findViewById(R.id.slipMark_xinshou);
		
		slipImageParentView=(RelativeLayout) findViewById(R.id.Relative_slipMark);	
		// Vertical spacing of the dot row: 20 scaled pixels above and 32 below.
		RelativeLayout.LayoutParams  Params_slipParent=(RelativeLayout.LayoutParams) slipImageParentView.getLayoutParams();
		Params_slipParent.topMargin= (int) (20*Heightff);
		Params_slipParent.bottomMargin= (int) (32*Heightff);
		slipImageParentView.setLayoutParams(Params_slipParent);
		
		backImage=(ImageView) findViewById(R.id.backLand);
		backImage.setPadding((int)(0*Widthff), (int)(0*Widthff), (int)(0*Widthff), (int)(0*Widthff));
		
		
		InformImage=(ImageView) findViewById(R.id.inform);
		SettingImage=(ImageView) findViewById(R.id.setting);
		ChargeImage=(ImageView) findViewById(R.id.charge);
		ShoreImage=(ImageView) findViewById(R.id.shore);
		HelpImage=(ImageView) findViewById(R.id.help);
		myUserIamge=(UserIamge) findViewById(R.id.userImage);
		HeadImage=(ImageView) findViewById(R.id.headImage);
		
		NickText=(TextView) findViewById(R.id.nick_text);
		KuDouText=(TextView) findViewById(R.id.kudou_text);
		
		
		SaveImage=(ImageView) findViewById(R.id.saveImage);
		
		// Tab left edges. The middle tab is centred on targetWidth, and each outer tab sits
		// 117*Widthff + 2*Room_Mark_Space + 2*Widthff to either side. Example with targetWidth 800
		// and Widthff 1: One is 400 - 175.5 - 32 - 2 = 190.5, truncated to 190. Two is 400 - 58.5
		// = 341. Three is 400 + 58.5 + 32 + 2 = 492. first_Room_x gets the same value as
		// One_Room_x.
		first_Room_x=(int) (ImageAdaptive.targetWidth/2-1.5*117*Widthff-Room_Mark_Space*2-Widthff*2);
		One_Room_x=(int) (ImageAdaptive.targetWidth/2-1.5*117*Widthff-Room_Mark_Space*2-Widthff*2);
		Two_Room_x=(int) (ImageAdaptive.targetWidth/2-0.5*117*Widthff);
		Three_Room_x=(int) (ImageAdaptive.targetWidth/2+0.5*117*Widthff+Room_Mark_Space*2+Widthff*2);
	}
	

	/***
	 * 设置所有控件的大小，图片等
	 */
	private void setView() 
	{
	
		// The content area is fixed at an 800×480 design size scaled by the two factors. The cast
		// requires RelativeLayout_bg's parent to be a FrameLayout.
		FrameLayout.LayoutParams  params_bg=(FrameLayout.LayoutParams) RelativeLayout_bg.getLayoutParams();
		params_bg.width=(int) (800*Widthff);
		params_bg.height=(int) (480*Heightff);
		RelativeLayout_bg.setLayoutParams(params_bg);
		FrameLayoutBg.setBackgroundDrawable(Drawable_bg);
		
		RelativeLayout.LayoutParams  params_RelativeLayout_top=(RelativeLayout.LayoutParams) RelativeLayout_top.getLayoutParams();
		params_RelativeLayout_top.width=ImageAdaptive.targetWidth;
		params_RelativeLayout_top.height=(int) (68*Heightff);
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top);
		
		
		
		// The highlight is sized and placed later by setRoomType_bg_first and moved by
		// setRoomType_bg_Anima.
		Room_Mark_Bg.setImageBitmap(Room_Mark_Bg_Bmp);
		
		// Tabs and dots start idle. setRoomType_bg_first or setwhichScreen later marks the chosen
		// one.
		room_kudouImage.setBitmap(room_kudouBmpFalse);
		room_xinshouImage.setBitmap(room_xinshouBmpFalse);
		room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
		
		room_cutImage_1.setImageBitmap(roomtype_cutBmp);
		room_cutImage_2.setImageBitmap(roomtype_cutBmp);
		
		slipMark_bg.setImageBitmap(slipMark_bg_bmp);
		slipMark_kudou.setImageBitmap(slipMarkBmpFalse);
		slipMark_xinshou.setImageBitmap(slipMarkBmpFalse);
		slipMark_gaoshou.setImageBitmap(slipMarkBmpFalse);
		
		backImage.setImageBitmap(backBmpFalse);
		
		InformImage.setImageBitmap(InformBmpFalse);
		SettingImage.setImageBitmap(SettingBmpFalse);
		ChargeImage.setImageBitmap(ChargeBmpFalse);
		ShoreImage.setImageBitmap(ShoreBmpFalse);
		HelpImage.setImageBitmap(HelpBmpFalse);
		
		// Head image: 50×56 scaled pixels, 5 scaled pixels from the left, and stretched with
		// FIT_XY to fill that box.
		RelativeLayout.LayoutParams  Params_HeadImage=(RelativeLayout.LayoutParams) HeadImage.getLayoutParams();
		Params_HeadImage.width=(int) (50*Widthff);
		Params_HeadImage.height=(int) (56*Heightff);
		Params_HeadImage.setMargins( (int)(5*Widthff), (int)(0*Heightff), (int)(0*Widthff), (int)(0*Heightff));
		HeadImage.setLayoutParams(Params_HeadImage);
		HeadImage.setScaleType(ImageView.ScaleType.FIT_XY);
		HeadImage.setPadding(0,0,0,0);
		// sex 0 selects the boy image; any other value, not only 1, selects the girl image.
		if(UserInformation.sex==0)
		{
			HeadImage.setImageBitmap(HeadImage_boy);
		}
		else
		{
			HeadImage.setImageBitmap(HeadImage_girl);
		}
			
		
		// User info strip: 30×69 scaled pixels, 68 scaled pixels from the left. It receives the
		// nick and kudou label frames.
		RelativeLayout.LayoutParams  Params_UserIamge=(RelativeLayout.LayoutParams) myUserIamge.getLayoutParams();
		Params_UserIamge.width=(int) (30*Widthff);
		Params_UserIamge.height=(int) (69*Heightff);
		Params_UserIamge.setMargins( (int)(68*Widthff), 0, 0, 0);
		myUserIamge.setLayoutParams(Params_UserIamge);
		myUserIamge.setBitmap_bg(nick_bmp,kudou_bmp);
		
		
		// Nick and kudou text share one style. Each has a nine-patch background, wrap-content size
		// and a left margin of 61, with a top margin of 7 for nick and 33 for kudou. Each also
		// gets 39 pixels of left padding. The text size of 16*Heightff is given in raw pixels, so
		// it follows the layout scale rather than the user's font scale.
		NickText.setBackgroundDrawable(Nick_content_bg_dr);
		RelativeLayout.LayoutParams  Params_NickText=(RelativeLayout.LayoutParams) NickText.getLayoutParams();
		Params_NickText.width=ViewGroup.LayoutParams.WRAP_CONTENT;
		Params_NickText.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		Params_NickText.setMargins( (int)(61*Widthff), (int)(7*Heightff), 0, 0);
		NickText.setLayoutParams(Params_NickText);
		NickText.setPadding( (int)(39*Widthff), 0, (int)(3*Widthff), (int)(1*Heightff));
		 NickText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (16*Heightff));
		 
		 KuDouText.setBackgroundDrawable(kudou_content_bg_dr);
			RelativeLayout.LayoutParams  Params_KuDouText=(RelativeLayout.LayoutParams) KuDouText.getLayoutParams();
			Params_KuDouText.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			Params_KuDouText.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			Params_KuDouText.setMargins( (int)(61*Widthff), (int)(33*Heightff), 0, 0);
			KuDouText.setLayoutParams(Params_KuDouText);
			KuDouText.setPadding( (int)(39*Widthff), 0, (int)(3*Widthff), (int)(1*Heightff));
			KuDouText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (16*Heightff));
			
			String Nick=UserInformation.Nick;
			// The count becomes text through string concatenation. refreshUserData repeats these
			// two assignments to update the views later.
			String KuDou=UserInformation.lKuDouCo+"";
			if(NickText!=null)
			{
				NickText.setText(Nick);
			}
			if(KuDouText!=null)
			{
				KuDouText.setText(KuDou);
			}
			
			
			
			RelativeLayout.LayoutParams  Params_SaveImage=(RelativeLayout.LayoutParams) SaveImage.getLayoutParams();
			Params_SaveImage.width=ViewGroup.LayoutParams.WRAP_CONTENT;
			Params_SaveImage.height=ViewGroup.LayoutParams.WRAP_CONTENT;
			// Save button: left margin 5 and bottom margin 12, in scaled pixels, showing the idle
			// frame first.
			Params_SaveImage.setMargins( (int)(5*Widthff), 0,0,(int)(12*Heightff));
			SaveImage.setLayoutParams(Params_SaveImage);
			SaveImage.setScaleType(ImageView.ScaleType.FIT_XY);
			SaveImage.setImageBitmap(SaveImage_bmp1);
	}
	

	
	/**
	 * just can use on click 
	 * 该方法只能在imagebutton中调用
	 */
	public void setwhichScreen(int which)
	{
		// Called from the tab touch handlers on release. The highlight slide runs first, while
		// RoomTypeAnima_first_x still holds the old position. Then the page index is mapped to
		// RoomType (0→1, 1→2, 2→3), and the chosen tab and dot show their selected frames while
		// the other two go idle. For any other index the stored type and the images stay as they
		// are.
		setRoomType_bg_Anima(which);
		if(which == 0)
		{
			GameHallActivity.RoomType=1;
			room_xinshouImage.setBitmap(room_xinshouBmpTrue);
			room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
			room_kudouImage.setBitmap(room_kudouBmpFalse);
			slipMark_xinshou.setBitmap(slipMarkBmpTrue);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
			
		}
		else if (which == 1)
		{
			GameHallActivity.RoomType=2;
			room_xinshouImage.setBitmap(room_xinshouBmpFalse);
			room_gaoshouImage.setBitmap(room_gaoshouBmpTrue);
			room_kudouImage.setBitmap(room_kudouBmpFalse);
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpTrue);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		else if (which == 2)
		{
			GameHallActivity.RoomType=3;
			room_xinshouImage.setBitmap(room_xinshouBmpFalse);
			room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
			room_kudouImage.setBitmap(room_kudouBmpTrue);
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpTrue);
		}
	}
	
	/**
	 * 变换原点
	 * @param screen
	 */
	public void setwhichScreen_slipMark(int screen)
	{
		// Changes only the dots, leaving the tabs, the highlight and RoomType untouched. It uses
		// the same index mapping as setwhichScreen.
		if(screen == 0)
		{
			slipMark_xinshou.setBitmap(slipMarkBmpTrue);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		else if (screen == 1)
		{
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpTrue);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		else if (screen == 2)
		{
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpTrue);
		}
	}
	/**
	 * 设置房间类型背景的位置，程序刚进来首先进行的设置
	 * @param which
	 */
	public void setRoomType_bg_first(int which)
	{
		// Places the highlight without animation, working from the absolute positions set in
		// findView. It subtracts the chosen tab's x from all three positions, so they become
		// offsets from the highlight's resting place. It then puts the highlight there through
		// leftMargin and sets both animation ends to 0. Example with the findView numbers and
		// which 1: tenp_x is 341, the offsets become -151, 0 and 151, and leftMargin is 341. An
		// index outside 0..2 is treated as 0.
		int tenp_x=0;
		if(which == 0)
		{
			tenp_x=One_Room_x;
			One_Room_x=One_Room_x-tenp_x;
			Two_Room_x=Two_Room_x-tenp_x;
			Three_Room_x=Three_Room_x-tenp_x;
			RoomTypeAnima_first_x=One_Room_x;
			RoomTypeAnima_last_x=One_Room_x;
			
			room_xinshouImage.setBitmap(room_xinshouBmpTrue);
			room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
			room_kudouImage.setBitmap(room_kudouBmpFalse);
			slipMark_xinshou.setBitmap(slipMarkBmpTrue);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		else if (which == 1)
		{
			tenp_x=Two_Room_x;
			One_Room_x=One_Room_x-tenp_x;
			Two_Room_x=Two_Room_x-tenp_x;
			Three_Room_x=Three_Room_x-tenp_x;
			RoomTypeAnima_first_x=Two_Room_x;
			RoomTypeAnima_last_x=Two_Room_x;
			room_xinshouImage.setBitmap(room_xinshouBmpFalse);
			room_gaoshouImage.setBitmap(room_gaoshouBmpTrue);
			room_kudouImage.setBitmap(room_kudouBmpFalse);
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpTrue);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		else if (which == 2)
		{
			tenp_x=Three_Room_x;
			One_Room_x=One_Room_x-tenp_x;
			Two_Room_x=Two_Room_x-tenp_x;
			Three_Room_x=Three_Room_x-tenp_x;
			RoomTypeAnima_first_x=Three_Room_x;
			RoomTypeAnima_last_x=Three_Room_x;
			room_xinshouImage.setBitmap(room_xinshouBmpFalse);
			room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
			room_kudouImage.setBitmap(room_kudouBmpTrue);
			slipMark_xinshou.setBitmap(slipMarkBmpFalse);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpTrue);
		}
		else
		{
			tenp_x=One_Room_x;
			One_Room_x=One_Room_x-tenp_x;
			Two_Room_x=Two_Room_x-tenp_x;
			Three_Room_x=Three_Room_x-tenp_x;
			RoomTypeAnima_first_x=One_Room_x;
			RoomTypeAnima_last_x=One_Room_x;
			room_xinshouImage.setBitmap(room_xinshouBmpTrue);
			room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
			room_kudouImage.setBitmap(room_kudouBmpFalse);
			slipMark_xinshou.setBitmap(slipMarkBmpTrue);
			slipMark_gaoshou.setBitmap(slipMarkBmpFalse);
			slipMark_kudou.setBitmap(slipMarkBmpFalse);
		}
		
		
		// The highlight matches a tab's size (117×38 design pixels), and its left margin is the
		// absolute x of the chosen tab.
		RelativeLayout.LayoutParams		Params = (RelativeLayout.LayoutParams) Room_Mark_Bg.getLayoutParams();
		Params.width=(int) (117*Widthff);
		Params.height=(int) (38*Heightff);
		Params.leftMargin=tenp_x;
		Room_Mark_Bg.setLayoutParams(Params);
	}
	
	/**
	 * 设置房间类型背景的位置，动画
	 * @param which
	 */
	public void setRoomType_bg_Anima(int which)
	{
		
		// Slides the highlight sideways with a TranslateAnimation between offsets from its layout
		// position. Example after setRoomType_bg_first(1): first is 0, and choosing index 2 sets
		// last to 151 and animates 0→151 over 250 ms. fillAfter keeps the view drawn at the end
		// offset, while its layout margin stays unchanged. If the target equals the current
		// position, no animation starts. An index outside 0..2 keeps the previous target.
		if(which == 0)
		{
			RoomTypeAnima_last_x=One_Room_x;
		}
		else if (which == 1)
		{
			RoomTypeAnima_last_x=Two_Room_x;
		}
		else if (which == 2)
		{
			RoomTypeAnima_last_x=Three_Room_x;
		}
		if(RoomTypeAnima_last_x!=RoomTypeAnima_first_x)
		{
			Animation animation = new TranslateAnimation(RoomTypeAnima_first_x, RoomTypeAnima_last_x, 0, 0);
			// The start is moved to the target immediately, so the next call slides from here.
			RoomTypeAnima_first_x=RoomTypeAnima_last_x;
			animation.setFillAfter(true);
			animation.setDuration(250);
			Room_Mark_Bg.startAnimation(animation);
		}
	}
	
	
	/**
	 * Touch handler for the xinshou tab, page 0. The gaoshou and kudou handlers below follow the
	 * same steps for pages 1 and 2.
	 */
	private void setRoom_hourImagetListener()
	{
		room_xinshouImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				// On press, the shared flag is armed. If page 0 is already showing, returning
				// false from ACTION_DOWN tells Android to send the rest of the gesture elsewhere,
				// so a release does nothing. Otherwise the tab shows its selected frame.
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					if(myScrollLayout.getCurScreen()==0)
					{
						result=false;
						
						return result;
					}
					else
					{
						room_xinshouImage.setBitmap(room_xinshouBmpTrue);
						result=true;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					// The release acts only if the finger stayed on the tab. It asks the pager for
					// page 0, and setwhichScreen(0) then sets RoomType, the tab and dot images,
					// and the highlight slide.
					if(onTouch_decide)
					{
						myScrollLayout.setPager(0);
						setwhichScreen(0);
							
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					// Move coordinates are relative to the view, so staying inside means 0..width
					// and 0..height. Leaving disarms the flag and restores the idle frame, so the
					// later release does nothing.
					if( (xx>=0&&xx<=room_xinshouImage.getWidth())&&(yy>=0&&yy<=room_xinshouImage.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						room_xinshouImage.setBitmap(room_xinshouBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					// Cancel, sent for example when a parent takes over the gesture, disarms the
					// flag and restores the idle frame.
					onTouch_decide=false;
					room_xinshouImage.setBitmap(room_xinshouBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	/***
	 * 设置好手事件
	 */
	private void setRoom_kudouImagetListener()
	{
		// Handles the gaoshou tab and page 1, with the same steps as the xinshou handler.
		room_gaoshouImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					if(myScrollLayout.getCurScreen()==1)
					{
						result=false;
						return result;
					}
					else
					{
						room_gaoshouImage.setBitmap(room_gaoshouBmpTrue);
						result=true;
					}
					
					
					
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myScrollLayout.setPager(1);
						setwhichScreen(1);
						
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=room_gaoshouImage.getWidth())&&(yy>=0&&yy<=room_gaoshouImage.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					room_gaoshouImage.setBitmap(room_gaoshouBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	
	
	
	
	/***
	 * 设置匹配房间事件
	 */
	private void setRoom_matchImagetListener()
	{
		// Handles the kudou tab and page 2, with the same steps as the xinshou handler.
		room_kudouImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					if(myScrollLayout.getCurScreen()==2)
					{
						result=false;
						return result;
					}
					else
					{
						room_kudouImage.setBitmap(room_kudouBmpTrue);
						result=true;
					}
					
					
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myScrollLayout.setPager(2);
						setwhichScreen(2);
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=room_kudouImage.getWidth())&&(yy>=0&&yy<=room_kudouImage.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						room_kudouImage.setBitmap(room_kudouBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					room_kudouImage.setBitmap(room_kudouBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	/**
	 * 返回监听
	 */
	private void setBackListener()
	{
		// Back button. A release that stayed inside hands the action to
		// GameHallActivity.deal_back. The inform, charge, shore and help buttons use the same
		// press, move and cancel pattern, each calling its own GameHallActivity method.
		backImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					backImage.setImageBitmap(backBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{						
						myGameHallActivity.deal_back();
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					// Here the inside test uses the idle bitmap's size rather than the view's
					// size; the other buttons use v.getWidth and v.getHeight.
					if( (xx>=0&&xx<=backBmpFalse.getWidth())&&(yy>=0&&yy<=backBmpFalse.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						backImage.setImageBitmap(backBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					backImage.setImageBitmap(backBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	/**
	 * Inform button. A release inside calls GameHallActivity.Inform_show.
	 */
	private void setInformListener()
	{
		InformImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					InformImage.setImageBitmap(InformBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.Inform_show();
						
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						InformImage.setImageBitmap(InformBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					InformImage.setImageBitmap(InformBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	/**
	 * Settings button. Unlike the buttons backed by the activity, it opens a panel inside this
	 * frame, and on release it switches straight back to its idle frame.
	 */
	private void setSettingListener()
	{
		SettingImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					SettingImage.setImageBitmap(SettingBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						
						addSetting();
						SettingImage.setImageBitmap(SettingBmpFalse);
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						SettingImage.setImageBitmap(SettingBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					SettingImage.setImageBitmap(SettingBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}

	/**
	 * Attaches the settings panel to FrameLayoutBg only if it is not already a child. Adding a
	 * view that already has a parent throws IllegalStateException.
	 */
	private void addSetting()
	{
		if(FrameLayoutBg.indexOfChild(mySettng)==-1)
		{
			FrameLayoutBg.addView(mySettng);
		}
	}
	
	/**
	 * SetDismiss callback. It removes the panel only if it is attached, so a second call does
	 * nothing.
	 */
	@Override
	public void removeSetting()
	{
		if(FrameLayoutBg.indexOfChild(mySettng)!=-1)
		{
			FrameLayoutBg.removeView(mySettng);
		}
	}
	
	/**
	 * True while the settings panel is attached to FrameLayoutBg.
	 */
	public boolean getSetIsTop()
	{
		return  (FrameLayoutBg.indexOfChild(mySettng)!=-1);
	}
	
	/**
	 * Charge button. A release inside calls GameHallActivity.Charge_show.
	 */
	private void setChargeListener()
	{
		ChargeImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					ChargeImage.setImageBitmap(ChargeBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.Charge_show();
						
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						ChargeImage.setImageBitmap(ChargeBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					ChargeImage.setImageBitmap(ChargeBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	/**
	 * Shore button. A release inside calls GameHallActivity.Shore_show.
	 */
	private void setShoreListener()
	{
		ShoreImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					ShoreImage.setImageBitmap(ShoreBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.Shore_show();
						
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						ShoreImage.setImageBitmap(ShoreBmpFalse);
						result=false;
						return result;
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					ShoreImage.setImageBitmap(ShoreBmpFalse);
					result=false;
					return result;
				}
				
				return result;
			}
		});
	}
	
	/**
	 * Help button. A release inside calls GameHallActivity.Help_show.
	 */
	private void setHelpBmpListener()
	{
		HelpImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					HelpImage.setImageBitmap(HelpBmpTrue);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.Help_show();
						
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						HelpImage.setImageBitmap(HelpBmpFalse);
						result=false;
						return result;
					}					
				}	
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					HelpImage.setImageBitmap(HelpBmpFalse);
					result=false;
					return result;
				}
				return result;
			}
		});
	}
	
	/**
	 * 保存安全箱事件
	 */
	private void setSaveImageListener()
	{
		// Save button. It shows SaveImage_bmp2 while pressed. A release inside calls
		// GameHallActivity.SaveBox_show and returns to SaveImage_bmp1.
		SaveImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					SaveImage.setImageBitmap(SaveImage_bmp2);
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.SaveBox_show();
						SaveImage.setImageBitmap(SaveImage_bmp1);
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;
						
					}
					else
					{
						onTouch_decide=false;
						SaveImage.setImageBitmap(SaveImage_bmp1);
						result=false;
						return result;
					}	
				}
				else
				if(event.getAction()==MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide=false;
					SaveImage.setImageBitmap(SaveImage_bmp1);
					result=false;
					return result;
				}
		
				return result;
			}
		});
	}
	
	/**
	 * HEADimage事件
	 */
	private void setHeadImageListener()
	{
		// Head image. It has no pressed frame and no ACTION_CANCEL branch, and a release inside
		// calls GameHallActivity.UserInfor_show.
		HeadImage.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result=true;
				float xx=event.getX();
				float yy=event.getY();
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					onTouch_decide=true;
					result=true;
				}
				else
				if(event.getAction()==MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						myGameHallActivity.UserInfor_show();					
					}
				}
				else
				if(event.getAction()==MotionEvent.ACTION_MOVE)
				{
					if( (xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))
					{
						result=true;					
					}
					else
					{
						onTouch_decide=false;
						result=false;
						return result;
					}	
				}	
				return result;
			}
		});
	}
	
	/**
	 * Rereads the nick and kudou count from UserInformation and writes them to the two TextViews.
	 * The null checks skip a view that has not been found yet.
	 */
	public void refreshUserData()
	{
		String Nick=UserInformation.Nick;
		String KuDou=UserInformation.lKuDouCo+"";
		if(NickText!=null)
		{
			NickText.setText(Nick);
		}
		if(KuDouText!=null)
		{
			KuDouText.setText(KuDou);
		}
	}
	
	/**
	 * Drawing exceptions from the superclass are printed and swallowed, so a failure while drawing
	 * this frame does not leave the draw pass. dispatchDraw and drawChild below do the same.
	 */
	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * If the child's draw throws, this returns false instead of the superclass result.
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result=false;
		try {
			result= super.drawChild(canvas, child, drawingTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
    @Override
    public void onFinishTemporaryDetach(){
        super.onFinishTemporaryDetach();
        
        
    }

    @Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
    }
    
    /**
     * Leaving the window releases, through Recycle, the bitmaps and view references that
     * onFinishInflate built.
     */
    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        this.Recycle();
    }
    
    @Override
    protected void onAttachedToWindow(){
 
        super.onAttachedToWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState(){
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state){
        super.onRestoreInstanceState(state);
        
    }
	
	/**
	 * Releases what onFinishInflate built. The pager is emptied first, which detaches the three
	 * lists, and then their drawing caches are dropped. After that each bitmap or drawable is
	 * recycled and its field set to null. Resources are checked for null before release, so a
	 * second call skips what is already gone.
	 */
	public void Recycle()
	{
		if(myScrollLayout!=null)
		{
			myScrollLayout.removeAllViews();
			myScrollLayout=null;
		}
		
		if(mGameRoomKuDouList!=null)
		{
			// Drops any cached drawing of the list before the reference is cleared.
			mGameRoomKuDouList.destroyDrawingCache();
			mGameRoomKuDouList=null;
		}
		if(mGameXinShouList!=null)
		{
			mGameXinShouList.destroyDrawingCache();
			mGameXinShouList=null;
		}
		if(mGameRoomGaoshouList!=null)
		{
			mGameRoomGaoshouList.destroyDrawingCache();
			mGameRoomGaoshouList=null;
		}
		if(Drawable_bg!=null)
		{
			// setCallback(null) unhooks the drawable from its view before its bitmap is recycled.
			// The cast requires the loader to have returned a BitmapDrawable.
			Drawable_bg.setCallback(null);

			((BitmapDrawable)Drawable_bg).getBitmap().recycle();
			Drawable_bg=null;
		}
		
		RelativeLayout_bg=null;
		
		FrameLayoutBg=null;
		
		if(Drawable_top!=null)
		{
			Drawable_top.setCallback(null);

			((BitmapDrawable)Drawable_top).getBitmap().recycle();
			Drawable_top=null;
		}
		
		RelativeLayout_top=null;
		
		if(Drawable_top!=null)
		{
			Drawable_top.setCallback(null);

			((BitmapDrawable)Drawable_top).getBitmap().recycle();
			Drawable_top=null;
		}
		RelativeLayout_top=null;
		Relative_RoomType=null;
		Relative_slipMark=null;
		
		// Each bitmap is recycled only if it is not already recycled, and its field is then
		// cleared.
		if(Room_Mark_Bg_Bmp!=null&&!Room_Mark_Bg_Bmp.isRecycled())
		{
			Room_Mark_Bg_Bmp.recycle();
			Room_Mark_Bg_Bmp=null;

		}
		Room_Mark_Bg=null;
		
		if(room_kudouBmpTrue!=null&&!room_kudouBmpTrue.isRecycled())
		{
			room_kudouBmpTrue.recycle();
			room_kudouBmpTrue=null;
		}
		if(room_kudouBmpFalse!=null&&!room_kudouBmpFalse.isRecycled())
		{
			room_kudouBmpFalse.recycle();
			room_kudouBmpFalse=null;
		}
		room_kudouImage=null;
		
		if(room_xinshouBmpTrue!=null&&!room_xinshouBmpTrue.isRecycled())
		{
			room_xinshouBmpTrue.recycle();
			room_xinshouBmpTrue=null;
		}
		if(room_xinshouBmpFalse!=null&&!room_xinshouBmpFalse.isRecycled())
		{
			room_xinshouBmpFalse.recycle();
			room_xinshouBmpFalse=null;
		}
		room_xinshouImage=null;
		
		if(room_gaoshouBmpTrue!=null&&!room_gaoshouBmpTrue.isRecycled())
		{
			room_gaoshouBmpTrue.recycle();
			room_gaoshouBmpTrue=null;
		}
		if(room_gaoshouBmpFalse!=null&&!room_gaoshouBmpFalse.isRecycled())
		{
			room_gaoshouBmpFalse.recycle();
			room_gaoshouBmpFalse=null;
		}
		room_gaoshouImage=null;
		
		if(roomtype_cutBmp!=null&&!roomtype_cutBmp.isRecycled())
		{
			roomtype_cutBmp.recycle();
			roomtype_cutBmp=null;
		}
		room_cutImage_1=null;
		room_cutImage_2=null;
		
		
		if(slipMarkBmpTrue!=null&&!slipMarkBmpTrue.isRecycled())
		{
			slipMarkBmpTrue.recycle();
			slipMarkBmpTrue=null;
		}
		
		if(slipMarkBmpFalse!=null&&!slipMarkBmpFalse.isRecycled())
		{
			slipMarkBmpFalse.recycle();
			slipMarkBmpFalse=null;
		}

		slipMark_kudou=null;
		slipMark_xinshou=null;
		slipMark_gaoshou=null;
		if(backBmpFalse!=null&&!backBmpFalse.isRecycled())
		{
			backBmpFalse.recycle();
			backBmpFalse=null;
		}
		if(backBmpTrue!=null&&!backBmpTrue.isRecycled())
		{
			backBmpTrue.recycle();
			backBmpTrue=null;
		}
		backImage=null;
		if(InformBmpFalse!=null&&!InformBmpFalse.isRecycled())
		{
			InformBmpFalse.recycle();
			InformBmpFalse=null;
		}
		if(InformBmpTrue!=null&&!InformBmpTrue.isRecycled())
		{
			InformBmpTrue.recycle();
			InformBmpTrue=null;
		}
		InformImage=null;
		if(SettingBmpFalse!=null&&!SettingBmpFalse.isRecycled())
		{
			SettingBmpFalse.recycle();
			SettingBmpFalse=null;
		}
		if(SettingBmpTrue!=null&&!SettingBmpTrue.isRecycled())
		{
			SettingBmpTrue.recycle();
			SettingBmpTrue=null;
		}
		SettingImage=null;
		if(ChargeBmpFalse!=null&&!ChargeBmpFalse.isRecycled())
		{
			ChargeBmpFalse.recycle();
			ChargeBmpFalse=null;
		}
		if(ChargeBmpTrue!=null&&!ChargeBmpTrue.isRecycled())
		{
			ChargeBmpTrue.recycle();
			ChargeBmpTrue=null;
		}
		ChargeImage=null;
		if(ShoreBmpFalse!=null&&!ShoreBmpFalse.isRecycled())
		{
			ShoreBmpFalse.recycle();
			ShoreBmpFalse=null;
		}
		if(ShoreBmpTrue!=null&&!ShoreBmpTrue.isRecycled())
		{
			ShoreBmpTrue.recycle();
			ShoreBmpTrue=null;
		}
		ShoreImage=null;
		if(HelpBmpTrue!=null&&!HelpBmpTrue.isRecycled())
		{
			HelpBmpTrue.recycle();
			HelpBmpTrue=null;
		}
		if(HelpBmpFalse!=null&&!HelpBmpFalse.isRecycled())
		{
			HelpBmpFalse.recycle();
			HelpBmpFalse=null;
		}
		HelpImage=null;
		
		if(UserIamge_bmp!=null&&!UserIamge_bmp.isRecycled())
		{
			UserIamge_bmp.recycle();
			UserIamge_bmp=null;
		}
		myUserIamge=null;
		// The remaining bitmaps go through recycleBmp, and each field is nulled right after.
		recycleBmp(HeadImage_boy); HeadImage_boy=null;
		recycleBmp(HeadImage_girl); HeadImage_girl=null;
		recycleBmp(nick_bmp); nick_bmp=null;
		recycleBmp(kudou_bmp); kudou_bmp=null;
		recycleBmp(SaveImage_bmp1); SaveImage_bmp1=null;
		recycleBmp(SaveImage_bmp2); SaveImage_bmp2=null;
		recycleBmp(RoomRight_bmp1); RoomRight_bmp1=null;
		recycleBmp(RoomRight_bmp2); RoomRight_bmp2=null;
		recycleBmp(slipMark_bg_bmp); slipMark_bg_bmp=null;
		recycleBmp(Nick_content_bmp); Nick_content_bmp=null;
		recycleBmp(kudou_content_bmp); kudou_content_bmp=null;
		
		myLayoutInflater=null;
		if(RoomList_bg!=null)
		{
			RoomList_bg.setCallback(null);
			((BitmapDrawable)RoomList_bg).getBitmap().recycle();
			RoomList_bg=null;
		}
		if(RoomList_bg_2!=null)
		{
			RoomList_bg_2.setCallback(null);
			// This background gets an extra isRecycled check on its bitmap before recycling.
			Bitmap temp=((BitmapDrawable)RoomList_bg_2).getBitmap();
			if(temp!=null&&!temp.isRecycled())
			{
				temp.recycle();
			}
			RoomList_bg_2=null;
			temp=null;
		}
		if(starText1!=null)
		{
			starText1.setCallback(null);
			((BitmapDrawable)starText1).getBitmap().recycle();
			starText1=null;
		}
		if(starText2!=null)
		{
			starText2.setCallback(null);
			((BitmapDrawable)starText2).getBitmap().recycle();
			starText2=null;
		}
		if(starText3!=null)
		{
			starText3.setCallback(null);
			((BitmapDrawable)starText3).getBitmap().recycle();
			starText3=null;
		}
		if(starText4!=null)
		{
			starText4.setCallback(null);
			((BitmapDrawable)starText4).getBitmap().recycle();
			starText4=null;
		}
		if(RoomType_kudou!=null&&!RoomType_kudou.isRecycled())
		{
			RoomType_kudou.recycle();
			RoomType_kudou=null;
		}
		if(RoomType_xinshou!=null&&!RoomType_xinshou.isRecycled())
		{
			RoomType_xinshou.recycle();
			RoomType_xinshou=null;
		}
		if(RoomType_gaoshou!=null&&!RoomType_gaoshou.isRecycled())
		{
			RoomType_gaoshou.recycle();
			RoomType_gaoshou=null;
		}
		
		// The settings panel gets its own recycle call before the reference is dropped.
		if(mySettng!=null)
		{
			mySettng.recycle();
			mySettng=null;
		}
		// The context, ImageAdaptive and activity references are dropped last. Nothing after this
		// point can use them.
		mContext=null;
		myImageAdaptive=null;
		myGameHallActivity=null;
		myLog.e("zz", "--Hall_Frame--Recycle-last-->>");
	}

	/**
	 * Recycles a bitmap unless it is null or already recycled. The caller clears its own field.
	 */
	private void recycleBmp(Bitmap bmp)
	{
		if(bmp!=null&&!bmp.isRecycled())
		{
			bmp.recycle();
		}
	}

	
	
}
