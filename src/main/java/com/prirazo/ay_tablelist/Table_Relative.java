/*
 * Builds the table-list screen as a custom RelativeLayout. Once inflated, it cuts its button,
 * table, head and digit images from asset sheets, sizes its children by the screen scale factors,
 * and creates a grid of tables plus overlay panels that are attached only when needed. A vertical
 * slip bar turns a touch height into a block of six table numbers, scrolls the grid there and asks
 * the server for the players in that block. Server events come in through the public deal_
 * methods, which refresh the grid or queue gift animations, and every outgoing request goes to the
 * hosting GameHallActivity. The context must be that activity, and Recycle must be the last call
 * because it frees the bitmaps and clears the fields the other methods use.
 */
package com.prirazo.ay_tablelist;

import static TorvaLix.Image.ImageAdaptive.Heightff;
import static TorvaLix.Image.ImageAdaptive.Widthff;
import static TorvaLix.Image.ImageAdaptive.targeHeight;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift.MLayer_gift_anima;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo._game.GameView_TorvaLix;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.ay_tablelist_gift.TableGift_Bg_Relative;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.cmd_send.CMD_GR_MB_UserInfoReq_V1020;
import com.prirazo.cmd_send.CMD_GR_MB_UserRule;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.UserSitReq;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.CMD_GR_MB_GAME_GIFT_MSG;
import com.prirazo.others.UserInformation;

import java.util.ArrayList;

public class Table_Relative extends RelativeLayout
{	
	/**
	 * Total table count shared by every instance. initBitmap reads it once to draw the slip-bar
	 * digits, so it must be set before the layout is inflated; the slip bar reads it on every
	 * touch to clamp table ranges.
	 */
	public static int Table_Num = 0;
	
	Context mContext;
	GameHallActivity myGameHallActivity;
	public LayoutInflater myLayoutInflater;
	public ImageAdaptive myImageAdaptive;
	
	Table_Relative FrameLayoutBg;
	
	RelativeLayout RelativeLayout_top;    //top部分
	/**
	 * Top bar height: 68 design pixels scaled by the height factor. setView also uses it to work
	 * out the grid height.
	 */
	public int Height_top_int = (int)(68*Heightff);
	TextView RoomName;
	IamgeSelf backImage;
	IamgeSelf quickStartIamge;
	
	RelativeLayout tablelist_out;
	
	public Table_Relative(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initSelf(context);
	}

	public Table_Relative(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initSelf(context);
	}

	public Table_Relative(Context context)
	{
		super(context);
		initSelf(context);
	}
	
	private void initSelf(Context context)
	{
		mContext = context;
		// Any context that is not a GameHallActivity makes this cast throw a ClassCastException
		// during construction.
		myGameHallActivity = (GameHallActivity)context;
		myImageAdaptive = ((GameHallActivity)context).myImageAdaptive;
		myLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected void onFinishInflate()
	{
		// The order matters here: bitmaps must exist before setView assigns them, and the views
		// must be found before setView and the listeners dereference them.
		initBitmap();
		findView();
		setView();
		setListenning();
		
		setSlipBarListenning();
	}

	public Drawable Drawable_bg;
	public Drawable Drawable_top;
	Bitmap backBmpFalse;
	Bitmap backBmpTrue;
	Bitmap quickStartBmpFalse;
	Bitmap quickStartBmpTrue;
	Bitmap Table_true;
	Bitmap Table_false;
	Bitmap head_bog;
	Bitmap head_girl;
	Bitmap head_default;
	Bitmap head_front;
	Bitmap[] TableNum_bmp;
	/**
	 * Loads each asset sheet, cuts it into same-sized frames by pixel offset, and recycles the
	 * sheet once the frames are cut. Frames go into fields so Recycle can free them later.
	 */
	private void initBitmap()
	{
		Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		Drawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		
		Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back button sheet holds two 69-pixel-wide frames side by side: the normal frame at x
		// 0 and the pressed frame at x 69.
		backBmpFalse = myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backBmpTrue = myImageAdaptive.CutBmp_adaptive(backBmp, 69, 0, 69, 49);
		if(backBmp!=null&&!backBmp.isRecycled())
		{
			backBmp.recycle();
		}
		
		Bitmap quickStartBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_tablelist_quickstart.png");
		quickStartBmpFalse = myImageAdaptive.CutBmp_adaptive(quickStartBmp, 0, 0, 138, 53);
		quickStartBmpTrue = myImageAdaptive.CutBmp_adaptive(quickStartBmp, 138, 0, 138, 53);
		if(quickStartBmp!=null&&!quickStartBmp.isRecycled())
		{
			quickStartBmp.recycle();
		}
		
		/** 桌子    57*59  **/
		Bitmap Table_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_tablelist_table.png");
		Table_true = myImageAdaptive.CutBmp_adaptive(Table_Bmp, 0, 0, 57, 59);
		Table_false = myImageAdaptive.CutBmp_adaptive(Table_Bmp, 57, 0, 57, 59);
		if(Table_Bmp!=null&&!Table_Bmp.isRecycled())
		{
			Table_Bmp.recycle();
		}
		
		/** 头像    45*46  **/
		Bitmap head_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_tablelist_head.png");
		head_bog = myImageAdaptive.CutBmp_adaptive(head_Bmp, 0, 0, 45, 46);
		head_girl = myImageAdaptive.CutBmp_adaptive(head_Bmp, 45, 0, 45, 46);
		head_default = myImageAdaptive.CutBmp_adaptive(head_Bmp, 90, 0, 45, 46);
		head_front = myImageAdaptive.CutBmp_adaptive(head_Bmp, 135, 0, 45, 46);
		if(head_Bmp!=null&&!head_Bmp.isRecycled())
		{
			head_Bmp.recycle();
		}
		
		/** 桌号   13*17  **/
		TableNum_bmp = new Bitmap[10];
		Bitmap TableNum_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_tablelist_tablenum.png");
		for(int i=0;i<TableNum_bmp.length;i++)
		{
			// Digit i is cut at x = i*13 from a strip of ten digits, so digit 3 covers x 39 to 51.
			TableNum_bmp[i] = myImageAdaptive.adaptive_Matrix(Bitmap.createBitmap(TableNum_bmpAll, i*13, 0, 13, 17));
		}
		if(TableNum_bmpAll!=null&&!TableNum_bmpAll.isRecycled())
		{
			TableNum_bmpAll.recycle();
		}
		
		
		SlipBar_bg1 = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_tablelist_slip_bg_bb.png");
		
		SlipBar_bg2 = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_tablelist_slip_bg.png");
		
		/** 滑块数字    10*17  **/
		Bitmap[] SlipBar_Num = new Bitmap[10];
		Bitmap SlipBar_Num_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_tablelist_slip_num.png");
		for(int i=0;i<TableNum_bmp.length;i++)
		{
			// Slip-bar digits are 10 pixels wide, so digit i starts at x = i*10. The loop bound
			// borrows the other array's length; both arrays hold ten entries.
			SlipBar_Num[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(SlipBar_Num_bmpAll, i*10, 0, 10, 17));
		}
		if(SlipBar_Num_bmpAll!=null&&!SlipBar_Num_bmpAll.isRecycled())
		{
			SlipBar_Num_bmpAll.recycle();
		}
		
		// A 30x17 canvas fits up to three 10-pixel digits. The digits are centred: a single digit
		// goes at x 10, two digits at x 5 and 15, three at x 0, 10 and 20.
		Bitmap SlipBar_Num_bmp = Bitmap.createBitmap(30, 17, Bitmap.Config.ARGB_8888);
		Canvas myCanvas = new Canvas(SlipBar_Num_bmp);
		int Num_ge;
		int Num_shi;
		int Num_bai;
		int number_bb = Table_Num;
		// Counts below zero or of four digits or more are drawn as 0, which keeps the digit count
		// between one and three and every index inside the ten-entry digit array.
		if(number_bb<0)
		{
			number_bb = 0;
		}
		if(number_bb>=1000)
		{
			number_bb = 0;
		}
		int Table_Num_length = String.valueOf(number_bb).length();
		// The digit count picks the layout. For 57 tables: two digits, the tens digit 5 goes at x
		// 5 and the ones digit 7 at x 15.
		if(Table_Num_length==1)
		{
			Num_ge = number_bb;
			myCanvas.drawBitmap(SlipBar_Num[Num_ge], 10, 0, null);
		}else if(Table_Num_length==2)
		{
			Num_ge = number_bb%10;
			Num_shi = number_bb/10;
			myCanvas.drawBitmap(SlipBar_Num[Num_shi], 5, 0, null);
			myCanvas.drawBitmap(SlipBar_Num[Num_ge], 15, 0, null);
		}else if(Table_Num_length==3)
		{
			Num_ge = number_bb%10;
			Num_shi = number_bb/10%10;
			Num_bai = number_bb/100;
			myCanvas.drawBitmap(SlipBar_Num[Num_ge], 20, 0, null);
			myCanvas.drawBitmap(SlipBar_Num[Num_shi], 10, 0, null);
			myCanvas.drawBitmap(SlipBar_Num[Num_bai], 0, 0, null);
		}
		// The composed count image is shown at the bottom of the slip bar by setView.
		SlipBarNum_last_bmp = SlipBar_Num_bmp;
		
		
		
		user_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_tablelist_userinfor_bg);
		// The nine-patch drawable wraps a bitmap that stays in its own field so Recycle can free
		// the pixels.
		user_bg_dr = myImageAdaptive.getNinePatchDrawable(user_bg_bmp);
		
		Bitmap GiveGift_bmp1All = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_gameview_give_gift.png");
		GiveGift_bmp1 = myImageAdaptive.CutBmp_prefer(GiveGift_bmp1All, 0, 0,
				101, 39);
		GiveGift_bmp2 = myImageAdaptive.CutBmp_prefer(GiveGift_bmp1All, 101, 0,
				101, 39);
		if (GiveGift_bmp1All != null && !GiveGift_bmp1All.isRecycled())
		{
			GiveGift_bmp1All.recycle();
		}
		
		Over_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_gameview_over_bg);
		Over_bg_dr = myImageAdaptive.getNinePatchDrawable(Over_bmp);
		
		
		MessageList_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_gameview_talk_dr);
		MessageList_bg_dr = myImageAdaptive.getNinePatchDrawable(MessageList_bmp);
		
		LeaveDialog_down_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_leave_dialog_down_bg);
		LeaveDialog_down_bg_dr = myImageAdaptive.getNinePatchDrawable(LeaveDialog_down_bmp);

		Bitmap Cannel_bmp2All = myImageAdaptive
		.getBitmapFromAssetsFile("wlt_gameview_cannel.png");
		Cannel_bmp1 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0,
				107, 42);
		Cannel_bmp2 = myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 107, 0,
				107, 42);
		if (Cannel_bmp2All != null && !Cannel_bmp2All.isRecycled())
		{
			Cannel_bmp2All.recycle();
		}
		
		Bitmap Sure_bmp2All = myImageAdaptive
		.getBitmapFromAssetsFile("wlt_gameview_sure.png");
		Sure_bmp1 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0,
				107, 42);
		Sure_bmp2 = myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 107, 0,
				107, 42);
		if (Sure_bmp2All != null && !Sure_bmp2All.isRecycled())
		{
			Sure_bmp2All.recycle();
		}
		

		password_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_tablelist_password_bg);
		password_bg_bg_dr = myImageAdaptive.getNinePatchDrawable(password_bg_bmp);
	
		WordEdit_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(),
				R.drawable.wlt_tablelist_password_edit_bg);
		WordEdit_bg_dr = myImageAdaptive.getNinePatchDrawable(WordEdit_bg_bmp);

		Bitmap WordEditSure_bmp2All = myImageAdaptive
		.getBitmapFromAssetsFile("wlt_tablelist_password_sure.png");
		WordEditSure_bmp1 = myImageAdaptive.CutBmp_prefer(WordEditSure_bmp2All, 0, 0,
				127, 50);
		WordEditSure_bmp2 = myImageAdaptive.CutBmp_prefer(WordEditSure_bmp2All, 127, 0,
				127, 50);
		if (WordEditSure_bmp2All != null && !WordEditSure_bmp2All.isRecycled())
		{
			WordEditSure_bmp2All.recycle();
		}
		
	}

	private void findView()
	{
		// findViewById also checks this view itself, so this lookup can return this very layout
		// when it carries that id. Either way the result must be a Table_Relative for the cast.
		FrameLayoutBg = (Table_Relative) findViewById(R.id.RelativeLayoutBg);
		
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);  
		backImage = (IamgeSelf) findViewById(R.id.backImage);
		RoomName = (TextView)findViewById(R.id.titleImage);
		quickStartIamge = (IamgeSelf) findViewById(R.id.quickStart);
		
		tablelist_out = (RelativeLayout) findViewById(R.id.tablelist_out);
		SlipBar = (LinearLayout) findViewById(R.id.SlipBar);
		RangeLinear = (LinearLayout) findViewById(R.id.RangeLinear);
		RangeText = (TextView)findViewById(R.id.VisibleTableHint);
		RangeView = (TableRangeImage) findViewById(R.id.VisibleTableNum);
		
	}

	private void setView()
	{
		/** 背景部分  **/
		FrameLayout.LayoutParams params_bg = new FrameLayout.LayoutParams(
				(int)(800*Widthff), (int)(480*Heightff));
		// Both sizes repeat what the constructor above already set: the 800x480 design size scaled
		// to the screen. FrameLayout params mean the parent is expected to be a FrameLayout.
		params_bg.width = (int)(800*Widthff);
		params_bg.height = (int)(480*Heightff);
		FrameLayoutBg.setLayoutParams(params_bg);
		FrameLayoutBg.setBackgroundDrawable(Drawable_bg);
		
		
		/** top部分  **/
		RelativeLayout.LayoutParams params_RelativeLayout_top = 
			(RelativeLayout.LayoutParams) RelativeLayout_top.getLayoutParams();
		// The top bar spans the full target width at the scaled top height.
		params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
		params_RelativeLayout_top.height = Height_top_int;
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top);
		
		RelativeLayout.LayoutParams params_RoomName = 
			(RelativeLayout.LayoutParams) RoomName.getLayoutParams();
		params_RoomName.width = LayoutParams.WRAP_CONTENT;
		params_RoomName.height = LayoutParams.WRAP_CONTENT;
		params_RoomName.setMargins(0, 0, 0, 0);
		RoomName.setLayoutParams(params_RoomName);
		RoomName.setPadding(0, 0, 0, 0);
		RoomName.setTextColor(Color.argb(255, 255, 255, 255));
		RoomName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(31*Heightff));
		RoomName.setSingleLine(true);
		// Concatenating with an empty string turns a null server name into the text "null" instead
		// of failing.
		RoomName.setText(""+GameHallActivity.myGameRoom.szServerName);
		
		RelativeLayout.LayoutParams params_tablelist_out = 
			(RelativeLayout.LayoutParams) tablelist_out.getLayoutParams();
		tablelist_out.setLayoutParams(params_tablelist_out);
		
		

		RelativeLayout.LayoutParams params_RangeLinear_bg = 
			(RelativeLayout.LayoutParams) RangeLinear.getLayoutParams();
		params_RangeLinear_bg.width = LayoutParams.WRAP_CONTENT;
		params_RangeLinear_bg.height = LayoutParams.WRAP_CONTENT;
		RangeLinear.setLayoutParams(params_RangeLinear_bg);
		RangeLinear.setBackgroundResource(R.drawable.wlt_tablelist_range_bg);
		// The range popup stays hidden until the slip bar is pressed.
		RangeLinear.setVisibility(View.GONE);
		
		LinearLayout.LayoutParams params_RangeText = 
			(LinearLayout.LayoutParams) RangeText.getLayoutParams();
		params_RangeText.width = LayoutParams.WRAP_CONTENT;
		params_RangeText.height = LayoutParams.WRAP_CONTENT;
		params_RangeText.setMargins(0, 0, 0, 0);
		RangeText.setLayoutParams(params_RangeText);
		RangeText.setPadding(0, (int)(3*Heightff), 0, 0);
		RangeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(22*Heightff));
		RangeText.setLineSpacing(9*Heightff, 1);
		RangeText.setGravity(Gravity.CENTER);
		
		RangeText.setMinHeight((int)(113*Heightff));
		RangeText.setMinWidth((int)(113*Widthff));
		
		
		RelativeLayout.LayoutParams params_backImage = 
			(RelativeLayout.LayoutParams) backImage.getLayoutParams();
		params_backImage.width = (int)(70*Widthff);
		params_backImage.height = (int)(49*Heightff);
		backImage.setLayoutParams(params_backImage);
		backImage.setImageBitmap(backBmpFalse);
		
		int Height_bottom_int = (int)(53*Heightff);
		RelativeLayout.LayoutParams params_quickStartIamge = 
			(RelativeLayout.LayoutParams) quickStartIamge.getLayoutParams();
		params_quickStartIamge.width = (int)(138*Widthff);
		params_quickStartIamge.height = Height_bottom_int;
		quickStartIamge.setLayoutParams(params_quickStartIamge);
		quickStartIamge.setImageBitmap(quickStartBmpFalse);
		
		// The body height is what is left of the 397-pixel bar after its 20-pixel head, both
		// scaled by the height factor.
		SlipBar_body = SlipBar_height - SlipBar_head;
		RelativeLayout.LayoutParams params_SlipBar = 
			(RelativeLayout.LayoutParams) SlipBar.getLayoutParams();
		params_SlipBar.width = (int)(30*Widthff);
		params_SlipBar.height = SlipBar_height;
		params_SlipBar.setMargins(0, (int)(6*Heightff), (int)(8*Widthff), 0);
		SlipBar.setLayoutParams(params_SlipBar);
		SlipBar.setBackgroundDrawable(SlipBar_bg1);
		
		/** 滑块上的数字 **/
		LinearLayout.LayoutParams params_SlipBarNum_last = 
		new LinearLayout.LayoutParams
		((int)(30*Widthff), (int)(17*Heightff))
		{
		};
		// Placed 359 scaled pixels down, so the 17-pixel-high count sits near the bottom of the
		// 397-pixel bar.
		params_SlipBarNum_last.topMargin = (int)(359*Heightff);
		params_SlipBarNum_last.gravity = Gravity.CENTER_HORIZONTAL;
		SlipBarNum_last = new Sprite(mContext);
		SlipBarNum_last.setLayoutParams(params_SlipBarNum_last);
		if(SlipBarNum_last!=null)
		{
			SlipBarNum_last.setImageBitmap(SlipBarNum_last_bmp);
			SlipBar.addView(SlipBarNum_last);
		}
		
		
		
		/** 列表部分   **/
		int Height_centre_int = 
			(targeHeight-Height_top_int+Height_bottom_int);
		// The grid is given a height derived from the target screen height and the top and bottom
		// bar heights.
		myTableList = new GridView_tableList(mContext,this,Height_centre_int);
		RelativeLayout.LayoutParams Params_myTableList = new RelativeLayout.LayoutParams(
				(int)(711*Widthff), 
				LayoutParams.WRAP_CONTENT);
		Params_myTableList.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		myTableList.setLayoutParams(Params_myTableList);
		// Index 0 puts the grid first among tablelist_out's children, so it is drawn beneath any
		// sibling.
		tablelist_out.addView(myTableList,0);
		
		
		// The overlay panels are created here but not attached. The deal_ methods add and remove
		// them on demand, passing the gift layer's child index.
		myUserInfor_Relative = 
			new UserInfor_Relative(mContext,myImageAdaptive,this);
		
		myDialog_layer = new Dialog_TableList(mContext,myImageAdaptive,this);
		
		myTableGift_Bg_Relative = new TableGift_Bg_Relative(mContext,myImageAdaptive,this);
		
		myPassEdit_Frame = new PassEdit_Frame(mContext,myImageAdaptive,this);
		
		myMLayer_gift_anima = new MLayer_gift_anima(mContext,myImageAdaptive);
		// The gift animation layer is the only overlay attached up front. Its child index serves
		// as the reference position when the other panels are shown.
		addView(myMLayer_gift_anima);
		
		// A second Dialog_TableList is kept for the leave prompt, so its listeners never overwrite
		// those of the no-gift dialog.
		myLeave_layer = new Dialog_TableList(mContext,myImageAdaptive,this);
	}

	public void setListenning()
	{
		// Press-state button handling: a press shows the pressed frame, and a release fires the
		// action only if the finger never left the view. Leaving the bounds or a cancel restores
		// the normal frame and drops the gesture.
		backImage.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					backImage.setImageBitmap(backBmpTrue);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_backImageListenning();
						backImage.setImageBitmap(backBmpFalse);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight())
					{

					} else
					{
						onTouch_decide = false;
						backImage.setImageBitmap(backBmpFalse);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					backImage.setImageBitmap(backBmpFalse);
					return false;
				}
				// Returning true from the down event is what makes the view keep receiving the
				// move and up events of the gesture.
				return true;
			}
		});
		
		quickStartIamge.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					quickStartIamge.setImageBitmap(quickStartBmpTrue);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_quickStartIamgeListenning();
						quickStartIamge.setImageBitmap(quickStartBmpFalse);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight())
					{

					} else
					{
						onTouch_decide = false;
						quickStartIamge.setImageBitmap(quickStartBmpFalse);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					quickStartIamge.setImageBitmap(quickStartBmpFalse);
					return false;
				}
				return true;
			}
		});
	}
	
	/** 返回  **/
	Boolean onTouch_decide = false;
	public void deal_backImageListenning()
	{
		deal_leave();
	}
	
	/** 快速加入  **/
	public void deal_quickStartIamgeListenning()
	{
		// Builds a four-byte header with the command values 530 and 107. The result of
		// WriteToByte_Head_Info replaces the array before it is sent. The loading dialog is shown
		// before sending so it covers the wait for the reply.
		byte[] UserSitReq = new byte[4];
		CMD_Head.WriteToByte_Head_Cmd(UserSitReq, 0, 530, 107);
		UserSitReq = CMD_Head.WriteToByte_Head_Info(UserSitReq, 4);
		
		myGameHallActivity.TableLoadingDialogShow("正在向服务器请求快速加入，请稍候...", 1);
		deal_SendData(UserSitReq, "--Table_Relative--quickStart-->");
	}
	
	/** 滑块  **/
	Drawable SlipBar_bg1;
	/**
	 * Normal and pressed slip-bar backgrounds: bg1 at rest, bg2 while touched.
	 */
	Drawable SlipBar_bg2;
	LinearLayout SlipBar;
	int SlipBar_body;    //滑块的主部分高度
	int SlipBar_height = (int)(397*Heightff);    //滑块的高度
	int SlipBar_head = (int)(20*Heightff);    //滑块的头部高度
	/**
	 * start_num and end_num hold the 1-based table block last chosen by a down or move event. Up
	 * and cancel send that block, not the final touch position.
	 */
	int start_num = 0;   // 桌子的起始号
	int end_num;   // 桌子的结束号
	Bitmap SlipBarNum_last_bmp;
	Sprite SlipBarNum_last;
	public void setSlipBarListenning()
	{
		// A press shows the range popup, moves update it, and a release or cancel scrolls the grid
		// and requests players for the last block.
		SlipBar.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					
					RangeLinear.setVisibility(View.VISIBLE);
					SlipBar.setBackgroundDrawable(SlipBar_bg2);
					// Maps the touch height to a table index. With 100 tables, a 397-pixel bar and
					// y 200: 200/397*100 = 50.37, cast to 50. Then 50/6 = 8, so the block is
					// tables 49 to 54.
					int numAll = (int) ((yy / SlipBar_height) * Table_Num);
					if (numAll < 0)
					{
						numAll = 0;
					}
					if (numAll > Table_Num)
					{
						numAll = Table_Num;
					}
					int num_six = numAll / 6;
					start_num = num_six * 6 + 1;
					end_num = (num_six + 1) * 6;
					// Near the end the block is pulled back to the last six tables. With 100
					// tables and y 396: the index is 99, 99/6 = 16, end would be 102, so end
					// becomes 100 and start 95.
					if (end_num > Table_Num)
					{
						end_num = Table_Num;
						start_num = Table_Num - 5;
					}
					setTableVisibleNum(start_num, end_num);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					deal_SlipBarListenning(start_num, end_num);
					
					RangeLinear.setVisibility(View.GONE);
					SlipBar.setBackgroundDrawable(SlipBar_bg1);
					
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The same mapping as on press, run again on every move, so the popup follows
					// the finger.
					int numAll = (int) ((yy / SlipBar_height) * Table_Num);
					if (numAll < 0)
					{
						numAll = 0;
					}
					if (numAll > Table_Num)
					{
						numAll = Table_Num;
					}
					int num_six = numAll / 6;
					start_num = num_six * 6 + 1;
					end_num = (num_six + 1) * 6;
					if (end_num > Table_Num)
					{
						end_num = Table_Num;
						start_num = Table_Num - 5;
					}
					setTableVisibleNum(start_num, end_num);
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					// A cancel does the same scroll and request as a release, but returns false.
					onTouch_decide = false;
					
					deal_SlipBarListenning(start_num, end_num);
					SlipBar.setBackgroundDrawable(SlipBar_bg1);
					RangeLinear.setVisibility(View.GONE);
					
					return false;
				}
				return true;
			}
		});
	}
	
	LinearLayout RangeLinear;
	TextView RangeText;
	TableRangeImage RangeView;
	public void setTableVisibleNum(int startNum,int endNum)
	{
		// Two lines of HTML: a grey label, then the start and end numbers in yellow-green joined
		// by a grey dash. Html.fromHtml turns it into styled text.
		String text = "<font color = #d4d4d4>显示范围</font><br>"
			+"<font color = #c5e01b>"+startNum+"</font>"
			+"<font color = #d4d4d4>&nbsp;--&nbsp;</font>"
			+"<font color = #c5e01b>"+endNum+"</font>";
		RangeText.setText(Html.fromHtml(text));
	}
	
	GridView_tableList myTableList;
	public void deal_SlipBarListenning(int startNum,int endNum)
	{
		// Turns the 1-based start table into a 0-based grid position. If the block reached the
		// last table, the position is Table_Num-5 so that exactly the last six show. Example:
		// start 95 and end 100 of 100 tables gives 95-1 = 94; start 49 gives 48. Out-of-range
		// results are clamped to 0..Table_Num.
		int num = startNum;
		if(endNum>=Table_Num)
		{
			num = Table_Num-5;
		}
		num = num-1;
		if(num<0)
		{
			num = 0;
		}
		if(num>Table_Num)
		{
			num = Table_Num;
		}
		myTableList.setSelection(num);
		// Scrolls first, then asks for six tables' players starting at the same 0-based position.
		deal_TablePlayerInfor(num, 6);
	}
	
	/** 请求指定范围内的玩家信息  **/
	public void deal_TablePlayerInfor(int startNum,int visibleNum)
	{
		try 
		{
			// The activity discards the other players' data, keeping only the local user, before
			// the new range is requested, so stale players are not shown alongside new ones. The
			// reply path ends in deal_TablePlayerInfor_Finish, which dismisses the dialog shown
			// here.
			myGameHallActivity.SaveSelfClearOthers();
			CMD_GR_MB_UserInfoReq_V1020 myUserInfoReq_V1020 = new CMD_GR_MB_UserInfoReq_V1020();
			byte[] data = myUserInfoReq_V1020.getSendData(0xffffL, startNum, visibleNum);
			
			deal_SendData(data, "--Table_Relative--请求指定范围内的玩家信息--startNum->"
					+startNum+"--visibleNum-->>"+visibleNum);
			
			String text = "正在请求玩家信息...";
			myGameHallActivity.TableLoadingDialogShow(text, 1);
		} catch (Exception e) 
		{
			// A failure is only printed. If it happens before the dialog line, no loading dialog
			// appears.
			e.printStackTrace();
		}
	}
	
	public void deal_recover(int startNum,int visibleNum)
	{
		// Hands the range to the grid, and does nothing once Recycle has cleared the grid.
		if(myTableList!=null)
		{
			myTableList.deal_recover(startNum, visibleNum);
		}
	}
	
	public void deal_TablePlayerInfor__________bb(int startNum,int visibleNum)
	{
	}
	public void deal_TablePlayerInfor_Finish()
	{
		// Closes the loading dialog opened by the player-range, quick-start and sit requests.
		myGameHallActivity.TableLoadingDialogDismiss();
	}
	
	/** 用户游戏状态改变  **/
	public void deal_player_status()
	{
		// Player status, player arrival and table status all trigger the same full grid refresh.
		NotifyDataSetChanged();
	}
	
	/** 用户进入  **/
	public void deal_player_come()
	{
		NotifyDataSetChanged();
	}
	
	/** 桌子状态改变  **/
	public void deal_table_status()
	{
		NotifyDataSetChanged();
	}
	public void NotifyDataSetChanged()
	{
		// After Recycle nulls the grid, this check makes every refresh a no-op.
		if(myTableList!=null)
		{
			myTableList.NotifyDataSetChanged();
		}
	}
	
	
	/** 显示用户信息  **/
	UserInfor_Relative myUserInfor_Relative = null;
	/**
	 * Opens the user-info panel for a touched head and passes the gift layer's current child
	 * index. A null user is only logged.
	 */
	public void deal_Head_touch(UserInfor myUserInfor_)
	{
		if(myUserInfor_!=null)
		{
			myLog.i("zddz", "--Table_Relative--deal_Head_touch--myUserInfor_!=null->>");
			
			int index = indexOfChild(myMLayer_gift_anima);
			myUserInfor_Relative.setUserInfor(this,myUserInfor_, index);
		}else 
		{
			myLog.i("zddz", "--Table_Relative--deal_Head_touch--myUserInfor_==null->>");
		}
	}
	
	/** 送礼品  **/
	TableGift_Bg_Relative myTableGift_Bg_Relative = null;
	public void deal_GiveGift(final UserInfor RecieveGiftUserInfor)
	{
		// Closes the user-info panel first, since the gift flow starts from it.
		if(indexOfChild(myUserInfor_Relative)!=-1)
		{
			removeView(myUserInfor_Relative);
		}
		
		// With no owned gifts, a one-button dialog is shown whose confirm action removes it.
		// clearListener runs first so listeners from an earlier use of the same dialog cannot
		// fire.
		if(CMD_GR_MB_Commodity.myGiftList.size()<=0)
		{
			myDialog_layer.clearListener();
			String text_Str = "很抱歉，您还没有物品，请游戏结束后到商城中购买。";
			myDialog_layer.setHintText(text_Str);
			myDialog_layer.setOnOnlySureListener(new Dialog_TableList.OnOnlySureListener() {
				@Override
				public void onOnlySure() {
					if(indexOfChild(myDialog_layer)!=-1)
					{
						removeView(myDialog_layer);
					}
				}
			});
			int index = indexOfChild(myMLayer_gift_anima);
			myDialog_layer.setDialog_layer_show(this,false, index);
		}else 
		{
			int index = indexOfChild(myMLayer_gift_anima);
			myTableGift_Bg_Relative.addSelfView(RecieveGiftUserInfor, this, index);
		}
	}
	
	/** 有密码输入界面  **/
	PassEdit_Frame myPassEdit_Frame = null;
	/**
	 * Opens the password panel for the chosen table position and chair, which later leads to
	 * UserSitReq_password.
	 */
	public void addWordEdit(int position,int chairId)
	{
		int index = indexOfChild(myMLayer_gift_anima);
		myPassEdit_Frame.setPassEdit_Frame(position, chairId, index);
	}
	
	/** 请求游戏座位  **/
	public void UserSitReq(int position,int chairId)
	{
		/** 坐下请求  **/
		UserSitReq myUserSitReq = new UserSitReq();
		// The plain sit request: the encoded position and chair are sent, then a loading dialog
		// waits for the reply.
		byte[] data = myUserSitReq.getSendData(position, chairId);
		
		deal_SendData(data, "--Table_Relative--请求游戏座位UserSitReq-->");
		
		String text = "正在进入游戏...";
		myGameHallActivity.TableLoadingDialogShow(text, 1);
	}
	/** 请求游戏座位：携带密码  **/
	public void UserSitReq_password(int position,int chairId,String PassWord)
	{
		/** 坐下请求  **/
		CMD_GR_MB_UserRule myUserRule = new CMD_GR_MB_UserRule();
		// Same as UserSitReq, but sends the rule command with a flag byte of 1 and the typed
		// password.
		byte[] data = myUserRule.getSendData(position, chairId, (byte) 1, PassWord);
		
		deal_SendData(data, "--Table_Relative--请求游戏座位_携带密码的UserSitReq_password-->");
		
		String text = "正在进入游戏...";
		myGameHallActivity.TableLoadingDialogShow(text, 1);
		
	}
	
	/** 更新道具  **/
	public void deal_SUB_GR_MB_USER_InforMation()
	{
		// Rebuilds the local gift data first, then refreshes the gift panel from it; both steps
		// are skipped when their objects are null.
		myLog.i("bbb", "--GameView_TorvaLix--530用户信息--更新道具351-->>");
		
		if(GameHallActivity.myCommodity!=null)
		{
			GameHallActivity.myCommodity.setSelfGift();
		}
		
		if(myTableGift_Bg_Relative!=null)
		{
			myTableGift_Bg_Relative.refresh_GiftData();
		}
	}
	
	
	MLayer_gift_anima myMLayer_gift_anima = null;
	/** 显示道具消息   **/
	public static ArrayList<CMD_GR_MB_GAME_GIFT_MSG> mGiftAnimaList = new ArrayList<CMD_GR_MB_GAME_GIFT_MSG>();
	/**
	 * Static queues are shared by every instance and outlive one screen. Recycle clears both.
	 */
	public static ArrayList<Integer> mGiftAnimaList_22 = new ArrayList<Integer>();
	public void deal_SUB_GF_MB_GAME_GIFT_MSG(byte[] data)
	{	
		myLog.i("bbb", "--Table_Relative--107道具消息--道具请求成功消息557-->>");
		
		// The gift message is parsed from offset 8 of the received packet. Its text is always
		// shown as a toast.
		CMD_GR_MB_GAME_GIFT_MSG myGIFT_MSG = new CMD_GR_MB_GAME_GIFT_MSG(data, 8);   //礼品广播消息
		
		MToast.makeText(myGameHallActivity, myGIFT_MSG.szChatMessage, 1, 1).show();
		
		
		myLog.i("zddz", "--Table_Relative--107道具消息--道具请求成功消息557--myGIFT_MSG.dwSendUserID->>"+myGIFT_MSG.dwSendUserID);
		myLog.i("zddz", "--Table_Relative--107道具消息--道具请求成功消息557--myGIFT_MSG.dwRevcUserID->>"+myGIFT_MSG.dwRevcUserID);
		myLog.i("zddz", "--Table_Relative--107道具消息--道具请求成功消息557--UserInformation.userID->>"+UserInformation.userID);
		
		// Only gifts the local user sent or received are queued and animated. Gifts between other
		// players produce just the toast.
		if(myGIFT_MSG.dwSendUserID==UserInformation.userID
				||myGIFT_MSG.dwRevcUserID==UserInformation.userID)
		{
			mGiftAnimaList.add(myGIFT_MSG);
			int gift_bmp_id = myGIFT_MSG.gift_bmp_id;
			if(myMLayer_gift_anima!=null)
			{
				myMLayer_gift_anima.deal_MainGiftUse_int(gift_bmp_id);
			}
		}
	}
	public void deal_MainGiftPlayOver(int num)
	{
		// Called when one animation finishes. An empty queue stops the layer and clears its
		// animations; otherwise the entry at the head of the queue is played.
		myLog.i("bbb", "--Table_Relative--107道具消息--动画比方完毕557-->>");
		
		if(mGiftAnimaList.size()<=0)
		{
			if(myMLayer_gift_anima!=null)
			{
				myMLayer_gift_anima.AnimaPlaying = false;
				myMLayer_gift_anima.clearAllAnima();
			}
		}else 
		{
			int gift_bmp_id = mGiftAnimaList.get(0).gift_bmp_id;
			if(myMLayer_gift_anima!=null)
			{
				myMLayer_gift_anima.deal_MainGiftUse_int(gift_bmp_id);
			}
		}
	}
	public void pauseAllAnima()
	{
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.pauseGiftAnima();
		}
	}
	
	public void deal_DaoJuUse(byte[] sendData)
	{
		// Sends an already-built gift-use packet straight to the activity, without a loading
		// dialog.
		myGameHallActivity.sendDataToServer(sendData, "--Table_Relative--发送使用礼品->>");
	}
	
	/** 发送数据  **/
	public void deal_SendData(byte[] sendData,String mString)
	{
		// Every request from this screen goes through the activity's sendDataToServer, with a log
		// tag describing it.
		myGameHallActivity.sendDataToServer(sendData, mString);
	}
	
	/** 返回按钮  **/
	public void deal_KeyEvent()
	{
		// Back closes the topmost open overlay in a fixed priority order: user info, no-gift
		// dialog, gift panel, password panel. Only when none is attached does it go to the leave
		// prompt.
		if(indexOfChild(myUserInfor_Relative)!=-1)
		{
			removeView(myUserInfor_Relative);
		}else if(indexOfChild(myDialog_layer)!=-1)
		{
			removeView(myDialog_layer);
		}else if(indexOfChild(myTableGift_Bg_Relative)!=-1)
		{
			removeView(myTableGift_Bg_Relative);
		}else if(indexOfChild(myPassEdit_Frame)!=-1)
		{
			removeView(myPassEdit_Frame);
		}else if(indexOfChild(myDialog_layer)!=-1)
		{
			removeView(myDialog_layer);
		}else 
		{
			deal_leave();
		}
	}
	
	/**
	 * These bitmaps and nine-patches are loaded by initBitmap. The public ones are read by the
	 * panels created in setView.
	 */
	NinePatchDrawable user_bg_dr;
	Bitmap user_bg_bmp;
	Bitmap GiveGift_bmp1;
	Bitmap GiveGift_bmp2;
	public Bitmap Over_bmp;
	public NinePatchDrawable Over_bg_dr;
	public Bitmap MessageList_bmp;
	public NinePatchDrawable MessageList_bg_dr;
	public Bitmap Cannel_bmp1;
	public Bitmap Cannel_bmp2;
	public Bitmap Sure_bmp1;
	public Bitmap Sure_bmp2;
	public Bitmap LeaveDialog_down_bmp;
	public NinePatchDrawable LeaveDialog_down_bg_dr;
	
	public Bitmap password_bg_bmp;
	public NinePatchDrawable password_bg_bg_dr;
	public Bitmap WordEdit_bg_bmp;
	public NinePatchDrawable WordEdit_bg_dr;
	
	public Bitmap WordEditSure_bmp1;
	public Bitmap WordEditSure_bmp2;
	

	/** 离开界面  **/
	Dialog_TableList myLeave_layer = null;
	/**
	 * Toggles the leave prompt: an open prompt is removed, otherwise it is filled with fresh
	 * cancel and confirm listeners and shown. Confirm hands control back to the game hall through
	 * the activity.
	 */
	public void deal_leave()
	{
		if(indexOfChild(myLeave_layer)!=-1)
		{
			removeView(myLeave_layer);
		}else 
		{
			myLeave_layer.clearListener();
			String text_Str = "确认要离开游戏房间吗？";
			myLeave_layer.setHintText(text_Str);
			myLeave_layer.setOnCannelListener(new Dialog_TableList.OnCannelListener() {
				@Override
				public void onCannel() {
					if(indexOfChild(myLeave_layer)!=-1)
					{
						removeView(myLeave_layer);
					}
				}
			});
			myLeave_layer.setOnSureListener(new Dialog_TableList.OnSureListener() {
				@Override
				public void onSure() {
					myLog.e("zddz", "--Table_Relative--myLeave_layer--onSure-->>");
					myGameHallActivity.TableList_To_GameHall();
				}
			});
			int index = indexOfChild(myMLayer_gift_anima);
			// The prompt goes one above the gift layer's index. If the gift layer is not a child,
			// for example after Recycle, nothing is shown.
			if(index!=-1)
			{
				myLeave_layer.setDialog_layer_show(this,true, index+1);
			}
		}
	}
	
	/** 没有道具界面   **/
	Dialog_TableList myDialog_layer = null;
	
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}
	
	public void Recycle()
	{
		myLog.e("Memory", "--Table_Relative--Recycle--first-->>");
		// Children are detached first, so no view tries to draw a bitmap after it is recycled
		// below.
		removeAllViews();
		
		System.gc();
		ImageAdaptive.getMemoryInfo22();
		
		// Each overlay frees its own resources before its reference is dropped.
		if(myLeave_layer!=null)
		{
			myLeave_layer.Recycle();
			myLeave_layer = null;
		}
		
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.AnimaPlaying = false;
			myMLayer_gift_anima.clearAllAnima();
			myMLayer_gift_anima = null;
		}
		// The static gift queues are cleared here because they would otherwise carry entries into
		// the next instance.
		mGiftAnimaList.clear();
		mGiftAnimaList_22.clear();
		
		if(myPassEdit_Frame!=null)
		{
			myPassEdit_Frame.Recycle();
			myPassEdit_Frame = null;
		}
		
		if(myTableGift_Bg_Relative!=null)
		{
			myTableGift_Bg_Relative.Recycle();
			myTableGift_Bg_Relative = null;
		}
		
		if(myDialog_layer!=null)
		{
			myDialog_layer.Recycle();
			myDialog_layer = null;
		}
		
		if(myUserInfor_Relative!=null)
		{
			myUserInfor_Relative.Recycle();
			myUserInfor_Relative = null;
		}
		
		
		
		// Every bitmap is freed under a null and isRecycled guard and then nulled, so a second
		// call skips it.
		if(GiveGift_bmp1!=null&&!GiveGift_bmp1.isRecycled())
		{
			GiveGift_bmp1.recycle();
			GiveGift_bmp1 =null;
		}
		if(GiveGift_bmp2!=null&&!GiveGift_bmp2.isRecycled())
		{
			GiveGift_bmp2.recycle();
			GiveGift_bmp2 = null;
		}
		/** 用户信息背景  **/
		if(user_bg_bmp!=null&&!user_bg_bmp.isRecycled())
		{
			user_bg_bmp.recycle();
			user_bg_bmp = null;
		}
		user_bg_dr = null;
		
		/** 输入密码框  **/
		if(WordEditSure_bmp1!=null&&!WordEditSure_bmp1.isRecycled())
		{
			WordEditSure_bmp1.recycle();
			WordEditSure_bmp1 = null;
		}
		
		if(WordEditSure_bmp2!=null&&!WordEditSure_bmp2.isRecycled())
		{
			WordEditSure_bmp2.recycle();
			WordEditSure_bmp2 = null;
		}
		
		if(WordEdit_bg_bmp!=null&&!WordEdit_bg_bmp.isRecycled())
		{
			WordEdit_bg_bmp.recycle();
			WordEdit_bg_bmp = null;
		}
		WordEdit_bg_dr = null;
		
		if(password_bg_bmp!=null&&!password_bg_bmp.isRecycled())
		{
			password_bg_bmp.recycle();
			password_bg_bmp = null;
		}
		password_bg_bg_dr = null;
		
		/** 是否背景  **/
		if(Sure_bmp1!=null&&!Sure_bmp1.isRecycled())
		{
			Sure_bmp1.recycle();
			Sure_bmp1 = null;
		}
		if(Sure_bmp2!=null&&!Sure_bmp2.isRecycled())
		{
			Sure_bmp2.recycle();
			Sure_bmp2 = null;
		}
		if(Cannel_bmp1!=null&&!Cannel_bmp1.isRecycled())
		{
			Cannel_bmp1.recycle();
			Cannel_bmp1 = null;
		}
		if(Cannel_bmp2!=null&&!Cannel_bmp2.isRecycled())
		{
			Cannel_bmp2.recycle();
			Cannel_bmp2 = null;
		}
		if(LeaveDialog_down_bmp!=null&&!LeaveDialog_down_bmp.isRecycled())
		{
			LeaveDialog_down_bmp.recycle();
			LeaveDialog_down_bmp = null;
		}
		LeaveDialog_down_bg_dr = null;
		
		/** 聊天背景  **/
		if(MessageList_bmp!=null&&!MessageList_bmp.isRecycled())
		{
			MessageList_bmp.recycle();
			MessageList_bmp = null;
		}
		MessageList_bg_dr = null;
		
		if(Over_bmp!=null&&!Over_bmp.isRecycled())
		{
			Over_bmp.recycle();
			Over_bmp = null;
		}
		Over_bg_dr = null;
		
		
		
		if(Table_true!=null&&!Table_true.isRecycled())
		{
			Table_true.recycle();
			Table_true = null;
		}
		if(Table_false!=null&&!Table_false.isRecycled())
		{
			Table_false.recycle();
			Table_false = null;
		}
		
		if(head_front!=null&&!head_front.isRecycled())
		{
			head_front.recycle();
			head_front = null;
		}
		if(head_bog!=null&&!head_bog.isRecycled())
		{
			head_bog.recycle();
			head_bog = null;
		}
		if(head_girl!=null&&!head_girl.isRecycled())
		{
			head_girl.recycle();
			head_girl = null;
		}
		if(head_default!=null&&!head_default.isRecycled())
		{
			head_default.recycle();
			head_default = null;
		}
		
		if(TableNum_bmp!=null)
			{
			for(int i=0;i<TableNum_bmp.length;i++)
			{
				if(TableNum_bmp[i]!=null&&!TableNum_bmp[i].isRecycled())
				{
					TableNum_bmp[i].recycle();
					TableNum_bmp[i] = null;
				}
			}
			TableNum_bmp = null;
		}
		if(myTableList!=null)
		{
			myTableList.Recycle();
			myTableList = null;
		}
		tablelist_out = null;
		
		if(RangeView!=null)
		{
			RangeView.Recycle();
			RangeView = null;
		}
		RangeText = null;
		RangeLinear = null;
		if(SlipBarNum_last_bmp!=null&&!SlipBarNum_last_bmp.isRecycled())
		{
			SlipBarNum_last_bmp.recycle();
			SlipBarNum_last_bmp = null;
		}
		SlipBarNum_last = null;
		if(SlipBar_bg1!=null)
		{
			// The callback is detached before the backing bitmap is recycled. The cast assumes the
			// loader returned a BitmapDrawable and throws ClassCastException otherwise.
			SlipBar_bg1.setCallback(null);
			((BitmapDrawable)SlipBar_bg1).getBitmap().recycle();
			SlipBar_bg1 = null;
		}
		if(SlipBar_bg2!=null)
		{
			SlipBar_bg2.setCallback(null);
			((BitmapDrawable)SlipBar_bg2).getBitmap().recycle();
			SlipBar_bg2 = null;
		}
		if(SlipBar!=null)
		{
			// Clears the slip bar's background so it no longer refers to a drawable whose bitmap
			// was just recycled.
			SlipBar.setBackgroundDrawable(null);
		}
		SlipBar = null;
		
		if(quickStartBmpFalse!=null&&!quickStartBmpFalse.isRecycled())
		{
			quickStartBmpFalse.recycle();
			quickStartBmpFalse = null;
		}
		if(quickStartBmpTrue!=null&&!quickStartBmpTrue.isRecycled())
		{
			quickStartBmpTrue.recycle();
			quickStartBmpTrue = null;
		}
		quickStartIamge = null;
		
		
		if(backBmpFalse!=null&&!backBmpFalse.isRecycled())
		{
			backBmpFalse.recycle();
			backBmpFalse = null;
		}
		if(backBmpTrue!=null&&!backBmpTrue.isRecycled())
		{
			backBmpTrue.recycle();
			backBmpTrue = null;
		}
		backImage = null;
		
		
		if(Drawable_top!=null)
		{
			Drawable_top.setCallback(null);
			((BitmapDrawable)Drawable_top).getBitmap().recycle();
			Drawable_top = null;
		}
		RoomName = null;
		RelativeLayout_top = null;
		
		
		if(Drawable_bg!=null)
		{
			Drawable_bg.setCallback(null);
			((BitmapDrawable)Drawable_bg).getBitmap().recycle();
			Drawable_bg = null;
		}
		FrameLayoutBg = null;
		
		// Clearing the context, adaptor and activity means any later call that touches views,
		// images or the activity throws a NullPointerException. Recycle must be the last call made
		// on this view.
		mContext = null;
		myImageAdaptive = null;
		myGameHallActivity = null;
		myLayoutInflater = null;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Exceptions thrown while drawing, such as from a recycled bitmap, are printed and
		// swallowed, so a failed frame is skipped instead of crashing the app.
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
	@Override
	public void draw(Canvas canvas) {
		try{
			super.draw(canvas);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// If touch handling throws, the exception is printed and false is returned, meaning the
		// event counts as not handled.
		Boolean Mark = false;
		try{
			Mark = super.onTouchEvent(event);
		}catch(Exception e)
		{
			e.printStackTrace();
			return Mark;
		}
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A dispatch failure returns false, so the gesture is treated as not consumed by this view
		// tree.
		Boolean Mark = false;
		try{
			Mark = super.dispatchTouchEvent(ev);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// An intercept failure returns false, which leaves the events going to the children.
		Boolean Mark = false;
		try{
			Mark = super.onInterceptTouchEvent(ev);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return Mark;
	}
	
	
	public void test_do_0001()
	{
		// Delegates to the grid and does nothing after Recycle.
		if(myTableList!=null)
		{
			myTableList.test_do_0001();
		}
	}
}
