/*
 * Shows a gift-use panel over the table view: a full-screen layer whose background tap closes it,
 * holding an inner box that first lists the player's gifts in up to four swipeable pages with page
 * dots, then a confirm screen for the chosen gift. The constructor runs initBitmap, findView,
 * setView, SetListenning and setMemberGiftOwn in that order, because each step uses bitmaps or
 * views made by the ones before it. addSelfView stores the recipient and attaches the panel,
 * addSureGiveGift_bg swaps in the confirm screen, and the Sure button builds a use-gift command
 * and passes its bytes to the owning Table_Relative. Gift data comes from static lists on
 * GameHallActivity and CMD_GR_MB_Commodity, and deal_Own rebuilds the pages from
 * CMD_GR_MB_Commodity.myOnlyGiftList. Recycle frees the bitmaps and drops the references, so the
 * panel cannot be reused after it.
 */
package com.prirazo.ay_tablelist_gift;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.ay_tablelist.Table_Relative;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.diyView.M_RelativeLayout;
import com.prirazo.others.CMD_GF_MB_UserUseGift;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;

/**
 * Full-screen overlay; the gift list and the confirm screen are swapped in and out of the inner
 * Content_bg_Relative box.
 */
public class TableGift_Bg_Relative extends M_RelativeLayout {

	/**
	 * Set to 3 at the end of deal_Own; refresh_GiftData rebuilds only when it is 3, so a refresh
	 * before the first build does nothing.
	 */
	int View_Mark = 0;
	/**
	 * setMemberGiftOwn replaces both lists with the GameHallActivity lists, so after that the
	 * fields point at those shared list objects.
	 */
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	RelativeLayout RelativeLayout_bg_gift;

	/**
	 * Box position and size in design units scaled by the screen factors; for example, with
	 * Widthff 1.5 the width 580 becomes 870 pixels.
	 */
	int Self_x = (int) (110 * ImageAdaptive.Widthff);
	int Self_y = (int) (64 * ImageAdaptive.Heightff);
	int Self_width = (int) (580 * ImageAdaptive.Widthff);
	int Self_height = (int) (353 * ImageAdaptive.Heightff);

	Context myContext;
	public CMD_GR_MB_Commodity myCommodity;
	ImageAdaptive myImageAdaptive;
	Table_Relative myTable_Relative;
	LayoutInflater myLayoutInflater;

	/**
	 * Holds exactly one page at a time: RelativeLayout_bg_gift (the list) or SureGiveGift_bg (the
	 * confirm screen).
	 */
	RelativeLayout_dr Content_bg_Relative;

	TableGift_ScrollLayout myScrollLayout;
	TableGift_Page_Relative myGameGift_Page_Relative_1;
	TableGift_Page_Relative myGameGift_Page_Relative_2;
	TableGift_Page_Relative myGameGift_Page_Relative_3;
	TableGift_Page_Relative myGameGift_Page_Relative_4;
	TextView myShoreOwn_Page_null;

	public NinePatchDrawable gift_bg;
	Bitmap gift_bg_bmp;
	Bitmap UseBmp1, UseBmp2;
	Bitmap[] gift_bmp;

	/**
	 * Four page-indicator dots, one per possible gift page.
	 */
	IamgeSelf ImageView_one, ImageView_two, ImageView_three, ImageView_four;
	Bitmap PointFalse, PointTrue;
	Sprite Cannel, BackSprite, SureSprite, SelectGift;
	TorvaLix_2 SureGiveGift_bg;
	Bitmap Cannel_bmp1, Cannel_bmp2, Sure_bmp1, Sure_bmp2;
	Bitmap Back_bmp1, Back_bmp2;
	TextSprite HintGiftText;
	NinePatchDrawable self_bg, in_bg, bottom_bg;

	// 保存玩家选择的礼物，和要赠送的礼物用户
	PropertyGiftInfo_MB myGiftInfor_use;
	/**
	 * Set by addSelfView; it must be set before addSureGiveGift_bg or deal_SureSprite read its
	 * NickName and userID.
	 */
	UserInfor RecieveGiftUserInfor;

	public TableGift_Bg_Relative(Context context, ImageAdaptive myImageAdaptive_, Table_Relative myTable_Relative_) {
		super(context);
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		myTable_Relative = myTable_Relative_;
		myLayoutInflater = myTable_Relative_.myLayoutInflater;
		// The layer fills the whole target area, so a tap anywhere outside the inner box reaches
		// the dismiss listener below.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageAdaptive.targetWidth,
				ImageAdaptive.targeHeight);
		this.setLayoutParams(params);

		Content_bg_Relative = new RelativeLayout_dr(context);
		LayoutParams params_Content_bg_Relative = new LayoutParams(Self_width, Self_height);
		params_Content_bg_Relative.leftMargin = Self_x;
		params_Content_bg_Relative.topMargin = Self_y;
		Content_bg_Relative.setLayoutParams(params_Content_bg_Relative);
		this.addView(Content_bg_Relative);

		self_bg = myTable_Relative_.Over_bg_dr;
		in_bg = myTable_Relative_.MessageList_bg_dr;
		bottom_bg = myTable_Relative_.LeaveDialog_down_bg_dr;

		Cannel_bmp1 = myTable_Relative_.Cannel_bmp1;
		Cannel_bmp2 = myTable_Relative_.Cannel_bmp2;
		Sure_bmp1 = myTable_Relative_.Sure_bmp1;
		Sure_bmp2 = myTable_Relative_.Sure_bmp2;

		// Inner rectangles are inset 18 design units on each side; with factors of 1 the inner
		// background spans (18,18)-(562,335) and the 48-unit bottom strip spans y 287 to 335 (353
		// - 18 - 48 = 287).
		int padding_left = (int) (18 * ImageAdaptive.Widthff);
		int padding_top = (int) (18 * ImageAdaptive.Heightff);
		int in_bg_height = (int) (48 * ImageAdaptive.Heightff);

		mRect_self_bg.set(0, 0, Self_width, Self_height);
		mRect_in_bg.set(padding_left + 0, padding_top + 0, Self_width - padding_left, Self_height - padding_top);
		mRect_bottom_bg.set(padding_left + 0, Self_height - padding_top - in_bg_height, Self_width - padding_left,
				Self_height - padding_top);

		// A tap on the layer outside the inner box closes the panel; the indexOfChild check skips
		// removal when the panel is not attached to the table view.
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (myTable_Relative.indexOfChild(TableGift_Bg_Relative.this) != -1) {
					myTable_Relative.removeView(TableGift_Bg_Relative.this);
				}
			}
		});

		// Swallows clicks so they don't reach the outer dismiss listener
		Content_bg_Relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Order matters: setView needs PointFalse and the button bitmaps from initBitmap and the
		// views from findView, SetListenning needs the sprites created in setView, and
		// setMemberGiftOwn needs the scroll layout and dots.
		initBitmap();
		findView();
		setView();
		SetListenning();
		setMemberGiftOwn();
	}

	/**
	 * Re-points the context and inflater and forwards the new context to each existing page; views
	 * already inflated are kept, not rebuilt.
	 */
	public void changeContext(Context myContext_) {
		myContext = myContext_;
		myImageAdaptive = myTable_Relative.myImageAdaptive;
		myLayoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (myGameGift_Page_Relative_1 != null) {
			myGameGift_Page_Relative_1.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_2 != null) {
			myGameGift_Page_Relative_2.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_3 != null) {
			myGameGift_Page_Relative_3.changeContext(myContext_);
		}
		if (myGameGift_Page_Relative_4 != null) {
			myGameGift_Page_Relative_4.changeContext(myContext_);
		}
	}

	/**
	 * Each sprite sheet is cut into frames and the sheet is then recycled; only the cut frames are
	 * kept.
	 */
	public void initBitmap() {
		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_game_gift_bg);
		gift_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);

		Bitmap UseBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_game_gift_use.png.png");
		// The sheet holds two 118x37 frames side by side: normal at x 0 and the second at x 118.
		UseBmp1 = myImageAdaptive.CutBmp_prefer(UseBmpAll, 0, 0, 118, 37);
		UseBmp2 = myImageAdaptive.CutBmp_prefer(UseBmpAll, 118, 0, 118, 37);
		if (UseBmpAll != null && !UseBmpAll.isRecycled()) {
			UseBmpAll.recycle();
		}
		
		// Thirteen tiles, matching the 0..12 clamp in getImageBitmap.
		gift_bmp = new Bitmap[13];
		Bitmap gift_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_gift_pic.png");
		// Tile i is the 112x112 square at x = i * 112 (tile 12 starts at 1344), so the sheet must
		// be at least 1456 pixels wide or Bitmap.createBitmap throws IllegalArgumentException.
		for (int i = 0; i<gift_bmp.length; i++) {
			gift_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(gift_bmpAll, i * 112, 0, 112, 112));
		}
		if (gift_bmpAll != null && !gift_bmpAll.isRecycled()) {
			gift_bmpAll.recycle();
		}

		Bitmap PointAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_game_gift_point.png");
		// The left 8x8 frame marks the current page and the right one marks the others.
		PointTrue = myImageAdaptive.CutBmp_prefer(PointAll, 0, 0, 8, 8);
		PointFalse = myImageAdaptive.CutBmp_prefer(PointAll, 8, 0, 8, 8);
		if (PointAll != null && !PointAll.isRecycled()) {
			PointAll.recycle();
		}
		
		Bitmap Back_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_back.png");
		Back_bmp1 = myImageAdaptive.CutBmp_prefer(Back_bmp1All, 0, 0, 107, 42);
		Back_bmp2 = myImageAdaptive.CutBmp_prefer(Back_bmp1All, 107, 0, 107, 42);
		if (Back_bmp1All != null && !Back_bmp1All.isRecycled()) {
			Back_bmp1All.recycle();
		}
	}

	/**
	 * The layout is inflated with a null parent, so its root layout params are not applied;
	 * setView assigns MATCH_PARENT itself.
	 */
	private void findView() {
		RelativeLayout_bg_gift = (RelativeLayout) myLayoutInflater.inflate(R.layout.table_gift_bg, null);
		// The layout's view with this id must be a TableGift_ScrollLayout, or the cast fails.
		myScrollLayout = (TableGift_ScrollLayout) RelativeLayout_bg_gift.findViewById(R.id.ScrollLayout_roomList);
		ImageView_one = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_one);
		ImageView_two = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_two);
		ImageView_three = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_three);
		ImageView_four = (IamgeSelf) RelativeLayout_bg_gift.findViewById(R.id.slip_four);
	}

	/**
	 * The scroll area size, reused for every gift page and for the empty-list text view so each
	 * fills one screen.
	 */
	float myScrollLayout_width = (540 * ImageAdaptive.Widthff);
	float myScrollLayout_height = (250 * ImageAdaptive.Heightff);

	private void setView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout_bg_gift.setLayoutParams(params);
		Content_bg_Relative.addView(RelativeLayout_bg_gift);

		LayoutParams params_ScrollLayout = (LayoutParams) myScrollLayout.getLayoutParams();
		params_ScrollLayout.width = (int) myScrollLayout_width;
		params_ScrollLayout.height = (int) myScrollLayout_height;
		// 22 design units above the scroll area and 3 below it, with widths from the 540x250
		// design size.
		params_ScrollLayout.setMargins(0, (int) (22 * ImageAdaptive.Heightff), 0, (int) (3 * ImageAdaptive.Heightff));
		myScrollLayout.setLayoutParams(params_ScrollLayout);
		myScrollLayout.setParentView(this);

		// All dots start as inactive and are sized to the dot bitmap; the 9-unit margins around
		// the second dot and right of the third space the four dots 9 units apart.
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		LinearLayout.LayoutParams params_one = (android.widget.LinearLayout.LayoutParams) ImageView_one
				.getLayoutParams();
		params_one.width = PointFalse.getWidth();
		params_one.height = PointFalse.getHeight();
		ImageView_one.setLayoutParams(params_one);
		LinearLayout.LayoutParams params_two = (android.widget.LinearLayout.LayoutParams) ImageView_two
				.getLayoutParams();
		params_two.width = PointFalse.getWidth();
		params_two.height = PointFalse.getHeight();
		params_two.setMargins((int) (9 * ImageAdaptive.Widthff), 0, (int) (9 * ImageAdaptive.Widthff), 0);
		ImageView_two.setLayoutParams(params_two);
		LinearLayout.LayoutParams params_three = (android.widget.LinearLayout.LayoutParams) ImageView_three
				.getLayoutParams();
		params_three.width = PointFalse.getWidth();
		params_three.height = PointFalse.getHeight();
		params_three.setMargins(0, 0, (int) (9 * ImageAdaptive.Widthff), 0);
		ImageView_three.setLayoutParams(params_three);
		LinearLayout.LayoutParams params_four = (android.widget.LinearLayout.LayoutParams) ImageView_four
				.getLayoutParams();
		params_four.width = PointFalse.getWidth();
		params_four.height = PointFalse.getHeight();
		ImageView_four.setLayoutParams(params_four);

		// The close button sits centred at design y 293 on the list page, the same row as Back and
		// Sure on the confirm screen.
		Cannel = new Sprite(myContext);
		RelativeLayout.LayoutParams param_Cannel = new RelativeLayout.LayoutParams((int) (107 * ImageAdaptive.Widthff),
				(int) (42 * ImageAdaptive.Heightff));
		param_Cannel.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param_Cannel.topMargin = (int) (293 * ImageAdaptive.Heightff);
		Cannel.setLayoutParams(param_Cannel);
		RelativeLayout_bg_gift.addView(Cannel);
		Cannel.setImageBitmap(Cannel_bmp1);

		// The confirm screen is built here but not attached; addSureGiveGift_bg puts it into the
		// inner box.
		SureGiveGift_bg = new TorvaLix_2(myContext);
		RelativeLayout.LayoutParams params_SureGiveGift_bg = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		SureGiveGift_bg.setLayoutParams(params_SureGiveGift_bg);
		
		SelectGift = new Sprite(myContext);
		FrameLayout.LayoutParams params_SelectGift = new FrameLayout.LayoutParams((int) (132 * ImageAdaptive.Widthff),
				(int) (132 * ImageAdaptive.Heightff), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		params_SelectGift.topMargin = (int) (44 * ImageAdaptive.Heightff);
		SelectGift.setLayoutParams(params_SelectGift);
		SureGiveGift_bg.addView(SelectGift);

		HintGiftText = new TextSprite(myContext);
		FrameLayout.LayoutParams params_HintGiftText = new FrameLayout.LayoutParams((int) (540 * ImageAdaptive.Widthff),
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		params_HintGiftText.topMargin = (int)(196 * ImageAdaptive.Heightff);
		HintGiftText.setLayoutParams(params_HintGiftText);
		SureGiveGift_bg.addView(HintGiftText);
		HintGiftText.setTextSize(0, 28 * ImageAdaptive.Heightff);
		HintGiftText.setPadding(0, 0, 0, 0);
		HintGiftText.setGravity(Gravity.CENTER);
		HintGiftText.setLineSpacing(1f, 1f);
		// This text is replaced in addSureGiveGift_bg before the confirm screen is ever attached.
		HintGiftText.setText("bduisauasguigasgibioasgiogasigfcfbsio\nhcfioashfasoh");

		BackSprite = new Sprite(myContext);
		// Back at design x 149 and Sure at x 324, each 107 wide, which leaves a 68-unit gap
		// between them (324 - 256).
		BackSprite.setLayout(1, (int) (149 * ImageAdaptive.Widthff), (int) (293 * ImageAdaptive.Heightff),
				(int) (107 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		BackSprite.setImageBitmap(Back_bmp1);
		SureGiveGift_bg.addView(BackSprite);

		SureSprite = new Sprite(myContext);
		SureSprite.setLayout(1, (int) (324 * ImageAdaptive.Widthff), (int) (293 * ImageAdaptive.Heightff),
				(int) (107 * ImageAdaptive.Widthff), (int) (42 * ImageAdaptive.Heightff));
		SureSprite.setImageBitmap(Sure_bmp1);
		SureGiveGift_bg.addView(SureSprite);
	}

	/**
	 * All three buttons share one press pattern: show the pressed frame on down and act on up only
	 * if the finger never left the button.
	 */
	private void SetListenning() {

		// onTouch_decide is one field shared by all three buttons; each down sets it, so it tracks
		// the latest press.
		Cannel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					Cannel.setImageBitmap(Cannel_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Moving outside the view's own bounds cancels the press; returning false
					// there stops this listener from consuming the event.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						Cannel.setImageBitmap(Cannel_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return false;
				}
				return true;
			}
		});

		BackSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					BackSprite.setImageBitmap(Back_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_BackSprite();
						BackSprite.setImageBitmap(Back_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						BackSprite.setImageBitmap(Back_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					BackSprite.setImageBitmap(Back_bmp1);
					return false;
				}
				return true;
			}
		});

		SureSprite.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					SureSprite.setImageBitmap(Sure_bmp2);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {

					} else {
						onTouch_decide = false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});
	}
	/**
	 * Set on ACTION_DOWN and cleared when the finger leaves the button or the gesture is
	 * cancelled; ACTION_UP acts only while it is still true.
	 */
	boolean onTouch_decide = false;
	/**
	 * Filled once in the constructor and read by RelativeLayout_dr.deal_Draw to place the three
	 * backgrounds.
	 */
	Rect mRect_self_bg = new Rect();
	Rect mRect_in_bg = new Rect();
	Rect mRect_bottom_bg = new Rect();

	/**
	 * Same as tapping outside: detaches the panel if it is a child of the table view.
	 */
	public void deal_Cannel() {
		if (myTable_Relative.indexOfChild(TableGift_Bg_Relative.this) != -1) {
			myTable_Relative.removeView(TableGift_Bg_Relative.this);
		}
	}

	/**
	 * Returns from the confirm screen to the gift list; the selected gift and recipient are kept.
	 */
	public void deal_BackSprite() {
		Content_bg_Relative.removeAllViews();
		Content_bg_Relative.addView(RelativeLayout_bg_gift);
	}

	/**
	 * Sends the use command for the stored gift and recipient, then closes the panel; when no gift
	 * is stored, deal_use_true only logs and the panel still closes.
	 */
	public void deal_SureSprite() {
		deal_use_true(myGiftInfor_use, RecieveGiftUserInfor);
		if (myTable_Relative.indexOfChild(TableGift_Bg_Relative.this) != -1) {
			myTable_Relative.removeView(TableGift_Bg_Relative.this);
		}
	}

	/**
	 * Stores the recipient, resets the inner box to the gift list and inserts the panel at the
	 * given child index; repeated calls while attached do not add it twice.
	 */
	public void addSelfView(UserInfor RecieveGiftUserInfor_, ViewGroup ParentView, int index) {
		RecieveGiftUserInfor = RecieveGiftUserInfor_;
		Content_bg_Relative.removeAllViews();
		Content_bg_Relative.addView(RelativeLayout_bg_gift);

		if (ParentView.indexOfChild(TableGift_Bg_Relative.this) == -1) {
			ParentView.addView(TableGift_Bg_Relative.this, index);
		}
	}

	/**
	 * Takes the shared gift lists and commodity from GameHallActivity, creates pages numbered 1 to
	 * 4 plus the empty-list view, refreshes each page and builds the scroll content.
	 */
	public void setMemberGiftOwn() {
		mGiftInforList = GameHallActivity.mGiftInforList;
		mMemberInforList = GameHallActivity.mMemberInforList;
		myCommodity = GameHallActivity.myCommodity;
		if (myCommodity != null) {
			myCommodity.setSelfGift();
		}
		myGameGift_Page_Relative_1 = new TableGift_Page_Relative(myContext, this, 1);
		myGameGift_Page_Relative_1.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height) {
		});
		myGameGift_Page_Relative_2 = new TableGift_Page_Relative(myContext, this, 2);
		myGameGift_Page_Relative_2.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height) {
		});
		myGameGift_Page_Relative_3 = new TableGift_Page_Relative(myContext, this, 3);
		myGameGift_Page_Relative_3.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height) {
		});
		myGameGift_Page_Relative_4 = new TableGift_Page_Relative(myContext, this, 4);
		myGameGift_Page_Relative_4.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height) {
		});

		myShoreOwn_Page_null = new TextView(myContext);
		myShoreOwn_Page_null.setLayoutParams(new ViewGroup.LayoutParams((int) myScrollLayout_width,
				(int) myScrollLayout_height) {
		});
		myShoreOwn_Page_null.setBackgroundColor(Color.argb(0, 0, 0, 0));
		myShoreOwn_Page_null.setTextColor(Color.argb(255, 50, 125, 168));
		myShoreOwn_Page_null.setTextSize(0, 25 * ImageAdaptive.Heightff);
		myShoreOwn_Page_null.setGravity(Gravity.CENTER);
		myShoreOwn_Page_null.setText("您还没有物品");

		// All four refreshes share one try block, so an exception from one page skips the
		// refreshes of the pages after it.
		try {
			myGameGift_Page_Relative_1.refresh_GiftData();
			myGameGift_Page_Relative_2.refresh_GiftData();
			myGameGift_Page_Relative_3.refresh_GiftData();
			myGameGift_Page_Relative_4.refresh_GiftData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any value over 10 makes deal_Own start on the first page.
		deal_Own(100);
	}

	/**
	 * Rebuilds the pages from the size of myOnlyGiftList at 4 gifts per page: 0 shows the empty
	 * text, 1-4 one page with dots hidden, 5-8 two, 9-12 three, 13-16 four, and more than 16 adds
	 * no page. With num at most 10 the current page is kept if still in range; for example, size 7
	 * gives two pages, so a current page of 2 resets to 0.
	 */
	public void deal_Own(int num) {

		int lastPageNum = 0;
		if (num > 10) {
			lastPageNum = 0;
		} else {
			lastPageNum = myScrollLayout.getCurScreen();
		}

		// myCommodity may still be null here, as in setMemberGiftOwn.
		if (myCommodity != null) {
			myCommodity.setSelfGift();
		}
		// Pages are cleared before re-adding because a view with a parent cannot be added again
		// without first being removed.
		myScrollLayout.removeAllViews();

		myLog.i("zz", "--ShoreActivity--deal_OwnImageListener--myOnlyGiftList.size>>"
				+ CMD_GR_MB_Commodity.myOnlyGiftList.size());
		if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 0) {
			myScrollLayout.addView(myShoreOwn_Page_null);
			lastPageNum = 0;
			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);

		} else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 4) {
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			lastPageNum = 0;
			ImageView_one.setVisibility(View.GONE);
			ImageView_two.setVisibility(View.GONE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);

		} else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 8) {
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			if (lastPageNum > 1) {
				lastPageNum = 0;
			}
			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.GONE);
			ImageView_four.setVisibility(View.GONE);

		} else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 12) {
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myGameGift_Page_Relative_3.setSelfOwn(3);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			myScrollLayout.addView(myGameGift_Page_Relative_3);
			if (lastPageNum > 2) {
				lastPageNum = 0;
			}
			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.GONE);

		} else if (CMD_GR_MB_Commodity.myOnlyGiftList.size() <= 16) {
			myGameGift_Page_Relative_1.setSelfOwn(1);
			myGameGift_Page_Relative_2.setSelfOwn(2);
			myGameGift_Page_Relative_3.setSelfOwn(3);
			myGameGift_Page_Relative_4.setSelfOwn(4);
			myScrollLayout.addView(myGameGift_Page_Relative_1);
			myScrollLayout.addView(myGameGift_Page_Relative_2);
			myScrollLayout.addView(myGameGift_Page_Relative_3);
			myScrollLayout.addView(myGameGift_Page_Relative_4);
			if (lastPageNum > 3) {
				lastPageNum = 0;
			}
			ImageView_one.setVisibility(View.VISIBLE);
			ImageView_two.setVisibility(View.VISIBLE);
			ImageView_three.setVisibility(View.VISIBLE);
			ImageView_four.setVisibility(View.VISIBLE);
		} else {
			lastPageNum = 0;
		}
		myScrollLayout.setScroll_zero(lastPageNum);
		// Marks the list as built so later refresh_GiftData calls rebuild it.
		View_Mark = 3;

		myScrollLayout.setfreshData();
	}

	/**
	 * Works only after deal_Own has run; deal_Own(0) keeps the current page, then each page
	 * reloads its own data and the scroll layout is refreshed again.
	 */
	public void refresh_GiftData() {
		myLog.i("zddz", "--GameGift_Bg_Relative--refresh_GiftData--lXiangYanMark-num>>"
				+ String.valueOf(CMD_GR_MB_Commodity.myGiftMap.get(Long.valueOf(9306L))));

		// Re-read on each refresh so that a changed GameHallActivity.myCommodity is picked up.
		myCommodity = GameHallActivity.myCommodity;

		if (View_Mark == 3) {
			deal_Own(0);

			if (myGameGift_Page_Relative_1 != null) {
				myGameGift_Page_Relative_1.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_2 != null) {
				myGameGift_Page_Relative_2.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_3 != null) {
				myGameGift_Page_Relative_3.refresh_GiftData();
			}
			if (myGameGift_Page_Relative_4 != null) {
				myGameGift_Page_Relative_4.refresh_GiftData();
			}
			myScrollLayout.setfreshData();
		}
	}

	/**
	 * Clears all four dots, then highlights dot 0-3; any other index is logged and leaves every
	 * dot inactive.
	 */
	public void setwhichScreen(int num) {
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		if (num == 0) {
			ImageView_one.setBitmap(PointTrue);
		} else if (num == 1) {
			ImageView_two.setBitmap(PointTrue);
		} else if (num == 2) {
			ImageView_three.setBitmap(PointTrue);
		} else if (num == 3) {
			ImageView_four.setBitmap(PointTrue);
		} else {
			myLog.i("zz", "--GameGift_Bg_Relative--setwhichScreen--num不对->>");
		}
	}

	/**
	 * Same dot update as setwhichScreen: clear all four, highlight index 0-3, log anything else.
	 */
	public void setwhichScreen_slipMark(int num) {
		ImageView_one.setBitmap(PointFalse);
		ImageView_two.setBitmap(PointFalse);
		ImageView_three.setBitmap(PointFalse);
		ImageView_four.setBitmap(PointFalse);
		if (num == 0) {
			ImageView_one.setBitmap(PointTrue);
		} else if (num == 1) {
			ImageView_two.setBitmap(PointTrue);
		} else if (num == 2) {
			ImageView_three.setBitmap(PointTrue);
		} else if (num == 3) {
			ImageView_four.setBitmap(PointTrue);
		} else {
			myLog.i("zz", "--GameGift_Bg_Relative--setwhichScreen_slipMark--num不对->>");
		}
	}

	/**
	 * Shows the confirm screen for the chosen gift: the tile image comes from the clamped bitmap
	 * index and the prompt is HTML with the recipient's nickname escaped by TextUtils.htmlEncode
	 * and the gift's OnlyName inserted as is. addSelfView must have set the recipient first.
	 */
	public void addSureGiveGift_bg(PropertyGiftInfo_MB myGiftInfor) {
		myGiftInfor_use = myGiftInfor;
		SelectGift.setImageBitmap(getImageBitmap(myGiftInfor_use.myBitmapIndex));

		String text_Str ="<font color = #1b75a6>你确定要向玩家  </font><font color = #007411>" +TextUtils.htmlEncode(RecieveGiftUserInfor.NickName)
				+"</font><br><font color = #1b75a6>使用</font><font color = #007411>" +myGiftInfor_use.OnlyName
				+"</font><font color = #1b75a6>礼品么？</font>";
		HintGiftText.setText(Html.fromHtml(text_Str));
		
		myGiftInfor_use = myGiftInfor;
		// Swapping the inner box's only child replaces the gift list with the confirm screen;
		// deal_BackSprite swaps it back.
		Content_bg_Relative.removeAllViews();
		Content_bg_Relative.addView(SureGiveGift_bg);
	}

	/**
	 * Clamps the index into the 13-tile range: -3 gives 0, 20 gives 12, 5 stays 5.
	 */
	public Bitmap getImageBitmap(int index) {
		if(index <= 0){
			index =0;
		}
		if(index >= 13){
			index =12;
		}
		return gift_bmp[index];
	}

	/**
	 * Builds a use-gift command for one unit of the gift, from the current user
	 * (UserInformation.userID) to the recipient, with this device's IP converted to a number, and
	 * hands the serialized bytes to the table view. A null gift is logged and nothing is sent.
	 */
	public void deal_use_true(PropertyGiftInfo_MB myGiftInfor, UserInfor RecieveGiftUserInfor) {
		if (myGiftInfor == null) {
			myLog.e("bbb", "--GameGift_Bg_Relative--deal_use_true--myGiftInfor==null-->>");
		} else {
			CMD_GF_MB_UserUseGift myUserUseGift = new CMD_GF_MB_UserUseGift();
			String SelfIp = DataTobyte.getPsdnIp();
			myUserUseGift.cbSendLocation = 1;
			myUserUseGift.cbKind = myGiftInfor.cbKind;
			myUserUseGift.nSequenceID = myGiftInfor.nSequenceID;
			myUserUseGift.nPropertyID = myGiftInfor.nPropertyID;
			myUserUseGift.wUseCount = 1;
			myUserUseGift.dwSourceUserID = UserInformation.userID;
			myUserUseGift.dwTargetUserID = RecieveGiftUserInfor.userID;
			myUserUseGift.dwSendClientIP = DataTobyte.IPstringToIPlong(SelfIp);
			myUserUseGift.szAccount = RecieveGiftUserInfor.NickName;

			byte[] sendData = myUserUseGift.setUseGiftInfor(myUserUseGift);
			myTable_Relative.deal_DaoJuUse(sendData);
		}
	}

	/**
	 * Frees the bitmaps this panel cut itself and drops view and context references; the button
	 * bitmaps and backgrounds taken from the table view are only dropped, since the same objects
	 * are still held by Table_Relative's fields.
	 */
	public void Recycle() {
		removeAllViews();
		self_bg = null;
		in_bg = null;
		bottom_bg = null;

		Cannel_bmp1 = null;
		Cannel_bmp2 = null;
		Sure_bmp1 = null;
		Sure_bmp2 = null;

		// gift_bg was built from gift_bg_bmp, so the drawable is dropped together with its bitmap.
		if (gift_bg_bmp != null && !gift_bg_bmp.isRecycled()) {
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}
		gift_bg = null;
		if (UseBmp1 != null && !UseBmp1.isRecycled()) {
			UseBmp1.recycle();
			UseBmp1 = null;
		}
		if (UseBmp2 != null && !UseBmp2.isRecycled()) {
			UseBmp2.recycle();
			UseBmp2 = null;
		}
		if (gift_bmp != null) {
			for (int i = 0; i < gift_bmp.length; i++) {
				if (gift_bmp[i] != null && !gift_bmp[i].isRecycled()) {
					gift_bmp[i].recycle();
					gift_bmp[i] = null;
				}
			}
		}
		if (myScrollLayout != null) {
			myScrollLayout.removeAllViews();
			myScrollLayout = null;
		}
		if (myGameGift_Page_Relative_1 != null) {
			myGameGift_Page_Relative_1.Recycle();
			myGameGift_Page_Relative_1 = null;
		}
		if (myGameGift_Page_Relative_2 != null) {
			myGameGift_Page_Relative_2.Recycle();
			myGameGift_Page_Relative_2 = null;
		}
		if (myGameGift_Page_Relative_3 != null) {
			myGameGift_Page_Relative_3.Recycle();
			myGameGift_Page_Relative_3 = null;
		}
		if (myGameGift_Page_Relative_4 != null) {
			myGameGift_Page_Relative_4.Recycle();
			myGameGift_Page_Relative_4 = null;
		}
		if (PointFalse != null && !PointFalse.isRecycled()) {
			PointFalse.recycle();
			PointFalse = null;
		}
		if (PointTrue != null && !PointTrue.isRecycled()) {
			PointTrue.recycle();
			PointTrue = null;
		}
		ImageView_one = null;
		ImageView_two = null;
		ImageView_three = null;
		ImageView_four = null;
		
		if (Back_bmp1 != null && !Back_bmp1.isRecycled()) {
			Back_bmp1.recycle();
			Back_bmp1 = null;
		}
		if (Back_bmp2 != null && !Back_bmp2.isRecycled()) {
			Back_bmp2.recycle();
			Back_bmp2 = null;
		}
		BackSprite = null;
		Content_bg_Relative = null;
		RelativeLayout_bg_gift = null;
		myShoreOwn_Page_null = null;
		myContext = null;
		myImageAdaptive = null;
		myTable_Relative = null;
		myLayoutInflater = null;
		myLog.i("Recycle", "---GameGift_Bg_Relative---BitmapRecycle-->>");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A failure while drawing, such as drawing an already-recycled bitmap, is printed instead
		// of propagating out of the draw pass.
		try {
			super.onDraw(canvas);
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
	 * Draws the three nine-patch backgrounds before its children so they appear behind the gift
	 * list or confirm screen.
	 */
	class RelativeLayout_dr extends RelativeLayout {
		public RelativeLayout_dr(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			try {
				deal_Draw(canvas);
				super.dispatchDraw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Drawn back to front: the outer frame, then the inner area, then the bottom strip on top;
		 * the null checks skip backgrounds cleared by Recycle.
		 */
		public void deal_Draw(Canvas canvas) {
			if (self_bg != null) {
				self_bg.setBounds(mRect_self_bg);
				self_bg.draw(canvas);
			}
			if (in_bg != null) {
				in_bg.setBounds(mRect_in_bg);
				in_bg.draw(canvas);
			}
			if (bottom_bg != null) {
				bottom_bg.setBounds(mRect_bottom_bg);
				bottom_bg.draw(canvas);
			}
		}
	}
}
