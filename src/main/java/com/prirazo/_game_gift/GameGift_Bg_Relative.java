/*
 * Builds the in-game gift panel: a scaled frame that draws three nine-patch backgrounds and shows
 * one of two content views, a paged list of the player's gifts or a confirmation panel for using
 * one gift on another player. The constructor loads and slices bitmaps, inflates the pager layout,
 * sizes its views, wires the button touch handlers and fills the pages from the static gift data
 * held by GameHallActivity and CMD_GR_MB_Commodity. deal_Own rebuilds the pager from the size of
 * CMD_GR_MB_Commodity.myOnlyGiftList, one page per four gifts up to four pages, and four dot
 * images mark the current page through setwhichScreen. addSelfView stores the recipient and shows
 * the pager; addSureGiveGift_bg switches to the confirmation panel, whose Sure button serialises a
 * use-gift command for the game view and closes the panel. Recycle releases this view's own
 * bitmaps and child pages and nulls its references.
 */
package com.prirazo._game_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo._game.GameView_TorvaLix;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.others.CMD_GF_MB_UserUseGift;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;

public class GameGift_Bg_Relative extends RelativeLayout
{
	Context myContext;
	ImageAdaptive myImageAdaptive;
	GameView_TorvaLix myGameView_TorvaLix;
	LayoutInflater myLayoutInflater;
	public NinePatchDrawable gift_bg;
	/**
	 * self_bg, in_bg and bottom_bg are taken from the game view in the constructor and drawn by
	 * deal_Draw; Recycle sets them to null without recycling them.
	 */
	NinePatchDrawable self_bg;
	NinePatchDrawable in_bg;
	NinePatchDrawable bottom_bg;
	RelativeLayout RelativeLayout_bg_gift;

	Bitmap gift_bg_bmp;
	/**
	 * Thirteen gift icons, each sliced as a 112-pixel square from one sheet; getImageBitmap clamps
	 * indexes into this range.
	 */
	Bitmap[] gift_bmp;

	/**
	 * deal_Own puts between zero and four of these pages into the scroll layout; setMemberGiftOwn
	 * creates them once and deal_Own reuses the same instances on each rebuild.
	 */
	GameGift_ScrollLayout myScrollLayout;
	GameGift_Page_Relative myGameGift_Page_Relative_1;
	GameGift_Page_Relative myGameGift_Page_Relative_2;
	GameGift_Page_Relative myGameGift_Page_Relative_3;
	GameGift_Page_Relative myGameGift_Page_Relative_4;
	/**
	 * Shown instead of gift pages when the gift list is empty.
	 */
	TextView myShoreOwn_Page_null;
	/**
	 * deal_Own sets this to 3; refresh_GiftData does nothing until it holds 3.
	 */
	int View_Mark = 0;
	
	/**
	 * Active and inactive page dot, each an 8 by 8 source-pixel tile from one sheet.
	 */
	Bitmap PointTrue;
	Bitmap PointFalse;
	IamgeSelf ImageView_one;
	IamgeSelf ImageView_two;
	IamgeSelf ImageView_three;
	IamgeSelf ImageView_four;
	
	Bitmap Cannel_bmp1, Cannel_bmp2;
	Bitmap Sure_bmp1, Sure_bmp2;
	Sprite Cannel;
	Sprite BackSprite;
	Bitmap Back_bmp1, Back_bmp2;
	Sprite SureSprite;
	TorvaLix_2 SureGiveGift_bg;
	Sprite SelectGift;
	TextSprite HintGiftText;

	Bitmap UseBmp1, UseBmp2;

	/**
	 * These start as empty lists, but setMemberGiftOwn replaces them with references to
	 * GameHallActivity's static lists.
	 */
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	public CMD_GR_MB_Commodity myCommodity;
	/**
	 * Set by addSelfView; read when the confirmation text is built and when the use command is
	 * sent.
	 */
	UserInfor RecieveGiftUserInfor;
	/**
	 * Gift chosen for the confirmation panel; deal_SureSprite sends it.
	 */
	PropertyGiftInfo_MB myGiftInfor_use;

	/**
	 * Frame position and size in design pixels scaled to the screen; with both factors at 1.0 the
	 * panel is 580 by 353 at offset (110, 45).
	 */
	int Self_x = (int) (110 * ImageAdaptive.Widthff);
	int Self_y = (int) (45 * ImageAdaptive.Heightff);
	int Self_width = (int) (580 * ImageAdaptive.Widthff);
	int Self_height = (int) (353 * ImageAdaptive.Heightff);
	/**
	 * A single press flag for all three buttons: set on ACTION_DOWN, cleared when the finger
	 * leaves the button or the gesture is cancelled, and checked on ACTION_UP.
	 */
	boolean onTouch_decide = false;
	/**
	 * Background rectangles are computed once in the constructor and reused by each deal_Draw.
	 */
	Rect mRect_self_bg = new Rect();
	Rect mRect_in_bg = new Rect();
	Rect mRect_bottom_bg = new Rect();



	/**
	 * The game view passed in must already be set up, because its inflater, nine-patches and
	 * button bitmaps are read here before any child view exists.
	 */
	public GameGift_Bg_Relative(Context context, ImageAdaptive myImageAdaptive_, GameView_TorvaLix myGameView_TorvaLix_)
	{
		super(context);
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		myGameView_TorvaLix = myGameView_TorvaLix_;
		myLayoutInflater = myGameView_TorvaLix_.myLayoutInflater;
		// FrameLayout params with left and top margins place the panel at Self_x, Self_y inside
		// its parent.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Self_width, Self_height,
				Gravity.LEFT | Gravity.TOP);
		params.leftMargin = Self_x;
		params.topMargin = Self_y;
		setLayoutParams(params);

		
		self_bg = myGameView_TorvaLix.Over_bg_dr;
		in_bg = myGameView_TorvaLix.MessageList_bg_dr;
		bottom_bg = myGameView_TorvaLix.LeaveDialog_down_bg_dr;

		
		Cannel_bmp1 = myGameView_TorvaLix.Cannel_bmp1;
		Cannel_bmp2 = myGameView_TorvaLix.Cannel_bmp2;
		Sure_bmp1 = myGameView_TorvaLix.Sure_bmp1;
		Sure_bmp2 = myGameView_TorvaLix.Sure_bmp2;
		
		// Worked example at scale 1.0: in_bg spans (18, 18) to (562, 335), and bottom_bg is the
		// 48-pixel strip from y 287 to 335, sharing in_bg's left, right and bottom edges.
		int padding_left = (int) (18 * ImageAdaptive.Widthff);
		int padding_top = (int) (18 * ImageAdaptive.Heightff);
		int in_bg_height = (int) (48 * ImageAdaptive.Heightff);
		mRect_self_bg.set(0, 0, Self_width, Self_height);
		mRect_in_bg.set(padding_left + 0, padding_top + 0, Self_width - padding_left, Self_height - padding_top);
		mRect_bottom_bg.set(padding_left + 0, Self_height - padding_top - in_bg_height, Self_width - padding_left,
				Self_height - padding_top);

		// Swallows clicks so they do not reach views underneath
		this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});


		
		// Order matters: setView reads PointFalse and the button bitmaps loaded by initBitmap and
		// the views found by findView, and setMemberGiftOwn needs myScrollLayout.
		// myScrollLayout_width and height are field initialisers, so they are set before this body
		// runs even though they are declared further down.
		initBitmap();
		findView();
		setView();
		SetListenning();

		// This ends in deal_Own, which sets View_Mark to 3 and so enables refresh_GiftData.
		setMemberGiftOwn();
	}


	/**
	 * Installs a new context and a fresh inflater from it, takes the scaler from the game view and
	 * passes the context to each page that exists; bitmaps, sprites and views built earlier keep
	 * the old context.
	 */
	public void changeContext(Context myContext_)
	{
		myContext = myContext_;
		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;
		myLayoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (myGameGift_Page_Relative_1 != null)
		{
			myGameGift_Page_Relative_1.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_2 != null)
		{
			myGameGift_Page_Relative_2.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_3 != null)
		{
			myGameGift_Page_Relative_3.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_4 != null)
		{
			myGameGift_Page_Relative_4.changeContext(myContext_);
		}

	}

	/**
	 * Each sheet is loaded, cut into the pieces this view keeps and then recycled, so every piece
	 * has to be cut before the sheet's recycle call.
	 */
	public void initBitmap()
	{
		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_game_gift_bg);
		gift_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);

		Bitmap UseBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_game_gift_use.png.png");
		UseBmp1 = myImageAdaptive.CutBmp_prefer(UseBmpAll, 0, 0, 118, 37);
		UseBmp2 = myImageAdaptive.CutBmp_prefer(UseBmpAll, 118, 0, 118, 37);
		if (UseBmpAll != null && !UseBmpAll.isRecycled())
		{
			UseBmpAll.recycle();
		}

		// Icon i starts at x = i * 112, so the last of the 13 starts at x 1344;
		// Bitmap.createBitmap throws if the sheet is narrower than 1456 pixels.
		gift_bmp = new Bitmap[13];
		Bitmap gift_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_gift_pic.png");
		for (int i = 0; i < gift_bmp.length; i++)
		{
			gift_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(gift_bmpAll, i * 112, 0, 112, 112));
		}
		if (gift_bmpAll != null && !gift_bmpAll.isRecycled())
		{
			gift_bmpAll.recycle();
		}

		Bitmap PointAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_game_gift_point.png");
		PointTrue = myImageAdaptive.CutBmp_prefer(PointAll, 0, 0, 8, 8);
		PointFalse = myImageAdaptive.CutBmp_prefer(PointAll, 8, 0, 8, 8);
		if (PointAll != null && !PointAll.isRecycled())
		{
			PointAll.recycle();
		}

		// Normal and pressed Back states, each 107 by 42 source pixels, the same design size
		// BackSprite gets in setView.
		Bitmap Back_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_back.png");
		Back_bmp1 = myImageAdaptive.CutBmp_prefer(Back_bmp1All, 0, 0, 107, 42);
		Back_bmp2 = myImageAdaptive.CutBmp_prefer(Back_bmp1All, 107, 0, 107, 42);
		if (Back_bmp1All != null && !Back_bmp1All.isRecycled())
		{
			Back_bmp1All.recycle();
		}


	}

	/**
	 * Inflates the pager layout without a parent; setView attaches it and replaces its layout
	 * params.
	 */
	private void findView()
	{

		RelativeLayout_bg_gift = (RelativeLayout) myLayoutInflater.inflate(R.layout.game_gift_bg, null);
		myScrollLayout = (GameGift_ScrollLayout) RelativeLayout_bg_gift.findViewById(R.id.ScrollLayout_roomList);
		ImageView_one = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_one);
		ImageView_two = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_two);
		ImageView_three = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_three);
		ImageView_four = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_four);

	}



	private void setView()
	{

		// The inflated tree fills the frame and stays as the content until addSureGiveGift_bg
		// swaps it out.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		RelativeLayout_bg_gift.setLayoutParams(params);
		addView(RelativeLayout_bg_gift);

		RelativeLayout.LayoutParams params_ScrollLayout = (RelativeLayout.LayoutParams) myScrollLayout.getLayoutParams();
		params_ScrollLayout.width = (int) myScrollLayout_width;
		params_ScrollLayout.height = (int) myScrollLayout_height;
		// At scale 1.0 the pager is 540 by 250 with a 22-pixel top gap; setMemberGiftOwn gives
		// each page this same size.
		params_ScrollLayout.setMargins(0, (int) (22 * ImageAdaptive.Heightff), 0, (int) (3 * ImageAdaptive.Heightff));
		myScrollLayout.setLayoutParams(params_ScrollLayout);
		myScrollLayout.setParentView(this);

		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		// Each dot is sized to the PointFalse bitmap; the 9-pixel margins on both sides of the
		// second dot and to the right of the third space the four dots evenly.
		LinearLayout.LayoutParams params_one = (LinearLayout.LayoutParams) ImageView_one.getLayoutParams();
		params_one.width = PointFalse.getWidth();
		params_one.height = PointFalse.getHeight();
		ImageView_one.setLayoutParams(params_one);
		LinearLayout.LayoutParams params_two = (LinearLayout.LayoutParams) ImageView_two.getLayoutParams();
		params_two.width = PointFalse.getWidth();
		params_two.height = PointFalse.getHeight();
		params_two.setMargins((int) (9 * ImageAdaptive.Widthff), 0, (int) (9 * ImageAdaptive.Widthff), 0);
		ImageView_two.setLayoutParams(params_two);
		LinearLayout.LayoutParams params_three = (LinearLayout.LayoutParams) ImageView_three.getLayoutParams();
		params_three.width = PointFalse.getWidth();
		params_three.height = PointFalse.getHeight();
		params_three.setMargins(0, 0, (int) (9 * ImageAdaptive.Widthff), 0);
		ImageView_three.setLayoutParams(params_three);
		LinearLayout.LayoutParams params_four = (LinearLayout.LayoutParams) ImageView_four.getLayoutParams();
		params_four.width = PointFalse.getWidth();
		params_four.height = PointFalse.getHeight();
		ImageView_four.setLayoutParams(params_four);

		// Cancel button on the pager screen, centred horizontally at design y 293.
		Cannel = new Sprite(myContext);
		RelativeLayout.LayoutParams param_Cannel = new RelativeLayout.LayoutParams((int) (107 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		param_Cannel.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
		param_Cannel.topMargin = (int) (293 * ImageAdaptive.Heightff);
		Cannel.setLayoutParams(param_Cannel);
		RelativeLayout_bg_gift.addView(Cannel);
		Cannel.setImageBitmap(Cannel_bmp1);
		
		// The confirmation panel is built here but attached only by addSureGiveGift_bg, which also
		// replaces the hint text set below.
		SureGiveGift_bg = new TorvaLix_2(myContext);
		RelativeLayout.LayoutParams params_SureGiveGift_bg = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		SureGiveGift_bg.setLayoutParams(params_SureGiveGift_bg);
		SelectGift = new Sprite(myContext);
		FrameLayout.LayoutParams params_SelectGift = new FrameLayout.LayoutParams(
				(int) (132 * ImageAdaptive.Widthff), (int) (132 * ImageAdaptive.Heightff), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		params_SelectGift.topMargin = (int) (44 * ImageAdaptive.Heightff);
		SelectGift.setLayoutParams(params_SelectGift);
		SureGiveGift_bg.addView(SelectGift);
		HintGiftText = new TextSprite(myContext);
		FrameLayout.LayoutParams params_HintGiftText = new FrameLayout.LayoutParams((int) (540 * ImageAdaptive.Widthff), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
				| Gravity.CENTER_HORIZONTAL);
		params_HintGiftText.topMargin = (int) (196 * ImageAdaptive.Heightff);
		HintGiftText.setLayoutParams(params_HintGiftText);
		SureGiveGift_bg.addView(HintGiftText);
		// The size is given in raw pixels times the height factor, so the text scales with the
		// panel and not with the system font setting.
		HintGiftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * ImageAdaptive.Heightff);
		HintGiftText.setPadding(0, 0, 0, 0);
		HintGiftText.setGravity(Gravity.CENTER);
		HintGiftText.setLineSpacing(1, 1.0f);
		HintGiftText.setText("bduisauasguigasgibioasgiogasigfcfbsio\nhcfioashfasoh");

		BackSprite = new Sprite(myContext);
		// Back and Sure share y 293 and a 107 by 42 size; at x 149 and 324 they leave a 68-pixel
		// gap at scale 1.0.
		BackSprite.setLayout(1, (int) (149 * ImageAdaptive.Widthff),(int) (293 * ImageAdaptive.Heightff),(int) (107 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		BackSprite.setImageBitmap(Back_bmp1);
		SureGiveGift_bg.addView(BackSprite);
		
		SureSprite = new Sprite(myContext);
		SureSprite.setLayout(1, (int) (324 * ImageAdaptive.Widthff),(int) (293 * ImageAdaptive.Heightff),(int) (107 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		SureSprite.setImageBitmap(Sure_bmp1);
		SureGiveGift_bg.addView(SureSprite);


		
		
	}



	/**
	 * The three buttons share one press pattern. DOWN shows the pressed bitmap and arms
	 * onTouch_decide, UP runs the action only if it is still armed, and moving outside the view's
	 * bounds or a cancel restores the normal bitmap and disarms. Returning true on DOWN keeps the
	 * rest of the gesture coming to the listener.
	 */
	private void SetListenning()
	{

		Cannel.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				boolean bin = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide == true)
					{
						// The action runs before the bitmap is reset; deal_Cannel asks the game
						// view to remove the panel.
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Finger left the button: cancel the press
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()))
					{
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						// Because onTouch_decide is now false, the later UP of this gesture does
						// nothing.
						return bin;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return bin;
				}
				return true;
			}
		});

		


		BackSprite.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				boolean bin = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					BackSprite.setImageBitmap(Back_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide == true)
					{
						// Returning to the pager keeps the chosen gift and the recipient.
						deal_BackSprite();
						BackSprite.setImageBitmap(Back_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()))
					{
						onTouch_decide = false;
						BackSprite.setImageBitmap(Back_bmp1);
						return bin;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					BackSprite.setImageBitmap(Back_bmp1);
					return bin;
				}
				return true;
			}
		});


		SureSprite.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				boolean bin = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide == true)
					{
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()))
					{
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return bin;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return bin;
				}
				return true;
			}
		});

	}
	
	public void deal_Cannel()
	{
		myGameView_TorvaLix.removeGameGift();
	}

	

	/**
	 * Makes the pager the only child again, the same swap that addSelfView makes.
	 */
	public void deal_BackSprite()
	{
		removeAllViews();
		addView(RelativeLayout_bg_gift);
	}

	/**
	 * Sends the command for the stored gift and recipient, then removes the panel; if the gift is
	 * null deal_use_true only logs, and the panel closes anyway.
	 */
	public void deal_SureSprite()
	{
		deal_use_true(myGiftInfor_use, RecieveGiftUserInfor);

		myGameView_TorvaLix.removeGameGift();

	}

	/**
	 * Stores the recipient, resets the content to the pager and adds this view to the game view at
	 * index unless getContains reports it is already there. The parameter shadows the field, so
	 * the game view given here, not the one from the constructor, is checked and added to.
	 */
	public void addSelfView(UserInfor RecieveGiftUserInfor_, GameView_TorvaLix myGameView_TorvaLix, int index)
	{

		RecieveGiftUserInfor = RecieveGiftUserInfor_;
		removeAllViews();
		addView(RelativeLayout_bg_gift);
 
		if (!myGameView_TorvaLix.getContains(this))
		{
			myGameView_TorvaLix.addView(this, index);
		}

	}

	public void setMemberGiftOwn()
	{

		// These statics are read here; from now on the fields refer to the same lists and
		// commodity object.
		mGiftInforList = GameHallActivity.mGiftInforList;
		mMemberInforList = GameHallActivity.mMemberInforList;
		myCommodity = GameHallActivity.myCommodity;

		// While GameHallActivity.myCommodity is null, setSelfGift is skipped and the pages read
		// CMD_GR_MB_Commodity's static data as it stands.
		if (myCommodity != null)
		{
			myCommodity.setSelfGift();
		}
		// Pages are numbered 1 to 4, the same numbers they get through setSelfOwn in deal_Own.
		myGameGift_Page_Relative_1 = new GameGift_Page_Relative(myContext, this, 1);
		myGameGift_Page_Relative_1.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height));
		myGameGift_Page_Relative_2 = new GameGift_Page_Relative(myContext, this, 2);
		myGameGift_Page_Relative_2.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height));
		myGameGift_Page_Relative_3 = new GameGift_Page_Relative(myContext, this, 3);
		myGameGift_Page_Relative_3.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height));
		myGameGift_Page_Relative_4 = new GameGift_Page_Relative(myContext, this, 4);
		myGameGift_Page_Relative_4.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height));

		myShoreOwn_Page_null = new TextView(myContext);
		myShoreOwn_Page_null.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height));
		// A transparent background lets the frame's nine-patches show behind the centred message.
		myShoreOwn_Page_null.setBackgroundColor(Color.argb(0, 0, 0, 0));
		myShoreOwn_Page_null.setTextColor(Color.argb(255, 50, 125, 168));
		myShoreOwn_Page_null.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		myShoreOwn_Page_null.setGravity(Gravity.CENTER);
		myShoreOwn_Page_null.setText("您还没有物品");

		// An exception in one page's refresh skips the pages after it, but it is caught, so
		// deal_Own still runs.
		try
		{
			myGameGift_Page_Relative_1.refresh_GiftData();
			myGameGift_Page_Relative_2.refresh_GiftData();
			myGameGift_Page_Relative_3.refresh_GiftData();
			myGameGift_Page_Relative_4.refresh_GiftData();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// 100 is above 10, so the pager starts on page 0.
		deal_Own(100);
	}

	// num > 10 resets to the first page, otherwise the current page is kept if still valid
	public void deal_Own(int num)
	{
		int lastPageNum;
		// Example: refresh_GiftData passes 0, so the current screen is read and kept;
		// setMemberGiftOwn passes 100, which forces page 0.
		if (num > 10)
		{
			lastPageNum = 0;
		}
		else
		{
			lastPageNum = myScrollLayout.getCurScreen();
		}

		// myCommodity may still be null here, as in setMemberGiftOwn.
		if (myCommodity != null)
		{
			myCommodity.setSelfGift();
		}
		// All pages are removed and re-added on each call, so the page count follows the current
		// list size.
		myScrollLayout.removeAllViews();
		myLog.i("zz", "--ShoreActivity--deal_OwnImageListener--myOnlyGiftList.size>>" + CMD_GR_MB_Commodity.myOnlyGiftList.size());
		// Example: 7 gifts fall in the 5-to-8 branch, which gives two pages and two visible dots;
		// if the current screen was 2, that page no longer exists and lastPageNum becomes 0.
		if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 0)
		{

			myScrollLayout.addView(myShoreOwn_Page_null);
			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			lastPageNum = 0;
		}
		else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() > 0 && CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 4)
		{
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			lastPageNum = 0;
		}
		else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() > 4 && CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 8)
		{
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);
			if (lastPageNum > 1)
			{
				lastPageNum = 0;
			}
		}
		else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() > 8 && CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 12)
		{
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myGameGift_Page_Relative_3.setSelfOwn(3);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			myScrollLayout.addView(myGameGift_Page_Relative_3);

			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.GONE);
			if (lastPageNum > 2)
			{
				lastPageNum = 0;
			}
		}
		else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() > 12 && CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 16)
		{
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myGameGift_Page_Relative_3.setSelfOwn(3);
			myGameGift_Page_Relative_4.setSelfOwn(4);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			myScrollLayout.addView(myGameGift_Page_Relative_3);
			myScrollLayout.addView(myGameGift_Page_Relative_4);
			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.VISIBLE);
			if (lastPageNum > 3)
			{
				lastPageNum = 0;
			}
		}
		else
		{
			lastPageNum = 0;

		}
		// Scrolls to the chosen page and sets View_Mark, which lets refresh_GiftData run.
		myScrollLayout.setScroll_zero(lastPageNum);
		View_Mark = 3;
		myScrollLayout.setfreshData();
	}


	/**
	 * Reloads the commodity from GameHallActivity, rebuilds the pager on the current page,
	 * refreshes each page's contents and then has the scroll layout refresh.
	 */
	public void refresh_GiftData()
	{
		myLog.i("zddz", "--GameGift_Bg_Relative--refresh_GiftData--lXiangYanMark-num>>" + CMD_GR_MB_Commodity.myGiftMap.get(Long.valueOf(9306)));

		myCommodity = GameHallActivity.myCommodity;
		// View_Mark holds 3 only after deal_Own has completed, so calls before that do nothing.
		if (View_Mark == 3)
		{
			deal_Own(0);
			if (myGameGift_Page_Relative_1 != null)
			{
				myGameGift_Page_Relative_1.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_2 != null)
			{
				myGameGift_Page_Relative_2.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_3 != null)
			{
				myGameGift_Page_Relative_3.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_4 != null)
			{
				myGameGift_Page_Relative_4.refresh_GiftData();
			}
			myScrollLayout.setfreshData();
		}
	}


	/**
	 * Dims all four dots, then lights the one for page num (0 to 3); any other value leaves every
	 * dot dim and only logs.
	 */
	public void setwhichScreen(int num)
	{
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		if (num == 0)
		{
			ImageView_one.setBitmap(PointTrue);
		}
		else if (num == 1)
		{
			ImageView_two.setBitmap(PointTrue);
		}
		else if (num == 2)
		{
			ImageView_three.setBitmap(PointTrue);
		}
		else if (num == 3)
		{
			ImageView_four.setBitmap(PointTrue);
		}
		else
		{
			myLog.i("zz", "--GameGift_Bg_Relative--setwhichScreen--num不对->>");
		}
	}

	/**
	 * Same dot update as setwhichScreen, with a different log message for values outside 0 to 3.
	 */
	public void setwhichScreen_slipMark(int num)
	{
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		if (num == 0)
		{
			ImageView_one.setBitmap(PointTrue);
		}
		else if (num == 1)
		{
			ImageView_two.setBitmap(PointTrue);
		}
		else if (num == 2)
		{
			ImageView_three.setBitmap(PointTrue);
		}
		else if (num == 3)
		{
			ImageView_four.setBitmap(PointTrue);
		}
		else
		{
			myLog.i("zz", "--GameGift_Bg_Relative--setwhichScreen_slipMark--num不对->>");
		}

	}

	/**
	 * Pager size in design pixels scaled to the screen; as field initialisers these are set before
	 * the constructor body, which uses them.
	 */
	float myScrollLayout_width=540*ImageAdaptive.Widthff;
	float myScrollLayout_height=250*ImageAdaptive.Heightff;
	
	/**
	 * Switches the frame to the confirmation panel for one gift; addSelfView must have set the
	 * recipient first, because its nickname is read here.
	 */
	public void addSureGiveGift_bg(PropertyGiftInfo_MB myGiftInfor)
	{		
		myGiftInfor_use = myGiftInfor;
		// A myBitmapIndex outside 0 to 12 is clamped by getImageBitmap.
		SelectGift.setImageBitmap(this.getImageBitmap(myGiftInfor_use.myBitmapIndex));
		// The nickname goes through TextUtils.htmlEncode, so markup characters in it show as text;
		// Html.fromHtml then renders the two colours and the line break.
		String text_Str = "<font color = #1b75a6>你确定要向玩家  </font><font color = #007411>"+ TextUtils.htmlEncode(RecieveGiftUserInfor.NickName)
				+ "</font><br><font color = #1b75a6>使用</font><font color = #007411>"
				+ myGiftInfor_use.OnlyName + "</font><font color = #1b75a6>礼品么？</font>";
		HintGiftText.setText(Html.fromHtml(text_Str));
		
		
		myGiftInfor_use = myGiftInfor;
		// The pager is detached but still held in RelativeLayout_bg_gift, so deal_BackSprite can
		// put the same instance back.
		this.removeAllViews();
		this.addView(SureGiveGift_bg);
		
	}

	/**
	 * Clamps index into 0 to 12, so -3 returns icon 0 and 20 returns icon 12; after Recycle the
	 * entries are null.
	 */
	public Bitmap getImageBitmap(int index)
	{
		if (index <= 0)
		{
			index = 0;
		}
		if (index >= 13)
		{
			index = 12;
		}
		return gift_bmp[index];

	}
	
	
	/**
	 * Builds one use-gift command and passes its bytes to the game view's deal_DaoJuUse; with a
	 * null gift it only logs.
	 */
	public void deal_use_true(PropertyGiftInfo_MB myGiftInfor, UserInfor RecieveGiftUserInfor)
	{
		if (myGiftInfor == null)
		{
			myLog.e("bbb", "--GameGift_Bg_Relative--deal_use_true--myGiftInfor==null-->>");
		}
		else
		{
			CMD_GF_MB_UserUseGift myUserUseGift = new CMD_GF_MB_UserUseGift();
			String SelfIp = DataTobyte.getPsdnIp();
			// Each call asks for a use count of 1, and kind, sequence and property IDs are copied
			// from the gift so the command names that item.
			myUserUseGift.cbSendLocation = 1;
			myUserUseGift.cbKind = myGiftInfor.cbKind;
			myUserUseGift.nSequenceID = myGiftInfor.nSequenceID;
			myUserUseGift.nPropertyID = myGiftInfor.nPropertyID;
			myUserUseGift.wUseCount = 1;
			// The source is the logged-in user from UserInformation; the target ID and account
			// name come from the recipient.
			myUserUseGift.dwSourceUserID = UserInformation.userID;
			myUserUseGift.dwTargetUserID = RecieveGiftUserInfor.userID;

			// The local IP string from DataTobyte is converted to its numeric form for the
			// command.
			myUserUseGift.dwSendClientIP = DataTobyte.IPstringToIPlong(SelfIp);
			myUserUseGift.szAccount = RecieveGiftUserInfor.NickName;
			byte[] sendData = myUserUseGift.setUseGiftInfor(myUserUseGift);

			myGameView_TorvaLix.deal_DaoJuUse(sendData);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		try
		{
			super.onDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Backgrounds are drawn before super.dispatchDraw so the children appear on top; an exception
	 * in either is printed and the rest of that pass is skipped.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		try
		{
			deal_Draw(canvas);
			super.dispatchDraw(canvas);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Draws the outer frame, then the inner panel, then the bottom strip, each into its
	 * precomputed rectangle; each is null-checked because Recycle clears them.
	 */
	public void deal_Draw(Canvas canvas)
	{
		if (self_bg != null)
		{
			self_bg.setBounds(mRect_self_bg);
			self_bg.draw(canvas);
		}
		if (in_bg != null)
		{
			in_bg.setBounds(mRect_in_bg);
			in_bg.draw(canvas);
		}
		if (bottom_bg != null)
		{
			bottom_bg.setBounds(mRect_bottom_bg);
			bottom_bg.draw(canvas);
		}
	}




	/**
	 * Bitmaps this view loaded or sliced are recycled, while the nine-patches and the Cancel and
	 * Sure bitmaps taken from the game view are only set to null. Views, pages and the context are
	 * dropped too, and afterwards drawing still works because deal_Draw null-checks its drawables.
	 */
	public void Recycle()
	{


		self_bg = null;
		in_bg = null;
		bottom_bg = null;

		if (gift_bg_bmp != null && !gift_bg_bmp.isRecycled())
		{
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}

		gift_bg = null;



		if (UseBmp1 != null && !UseBmp1.isRecycled())
		{
			UseBmp1.recycle();
			UseBmp1 = null;
		}

		if (UseBmp2 != null && !UseBmp2.isRecycled())
		{
			UseBmp2.recycle();
			UseBmp2 = null;
		}



		if (gift_bmp != null)
		{
			for (int i = 0; i < gift_bmp.length; i++)
			{
				if (gift_bmp[i] != null && !gift_bmp[i].isRecycled())
				{
					gift_bmp[i].recycle();

					gift_bmp[i] = null;
				}
			}
		}



		// The pager's children are removed before the pages themselves are recycled.
		if (myScrollLayout != null)
		{
			myScrollLayout.removeAllViews();
			myScrollLayout = null;
		}

		if (myGameGift_Page_Relative_1 != null)
		{
			myGameGift_Page_Relative_1.Recycle();
			myGameGift_Page_Relative_1 = null;
		}

		if (myGameGift_Page_Relative_2 != null)
		{
			myGameGift_Page_Relative_2.Recycle();
			myGameGift_Page_Relative_2 = null;
		}
		if (myGameGift_Page_Relative_3 != null)
		{
			myGameGift_Page_Relative_3.Recycle();
			myGameGift_Page_Relative_3 = null;
		}
		if (myGameGift_Page_Relative_4 != null)
		{
			myGameGift_Page_Relative_4.Recycle();
			myGameGift_Page_Relative_4 = null;
		}


		if (PointFalse != null && !PointFalse.isRecycled())
		{
			PointFalse.recycle();
			PointFalse = null;
		}

		if (PointTrue != null && !PointTrue.isRecycled())
		{
			PointTrue.recycle();
			PointTrue = null;
		}

		ImageView_one = null;
		ImageView_two = null;
		ImageView_three = null;
		ImageView_four = null;
		
		Cannel = null;
		Cannel_bmp1 = null;
		Cannel_bmp2 = null;
		SureGiveGift_bg = null;
		SelectGift = null;
		HintGiftText = null;
		SureSprite = null;
		Sure_bmp1 = null;
		Sure_bmp2 = null;
		
		// The Back bitmaps were sliced in initBitmap, so unlike the Cancel and Sure bitmaps they
		// are recycled.
		if (Back_bmp1 != null && !Back_bmp1.isRecycled())
		{
			Back_bmp1.recycle();
			Back_bmp1 = null;
		}

		if (Back_bmp2 != null && !Back_bmp2.isRecycled())
		{
			Back_bmp2.recycle();
			Back_bmp2 = null;
		}
		BackSprite = null;


		myContext = null;
		myImageAdaptive = null;
		myGameView_TorvaLix = null;
		myLayoutInflater = null;

		myLog.i("Recycle", "---GameGift_Bg_Relative---BitmapRecycle-->>");
	}

}
