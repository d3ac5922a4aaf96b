/*
 * Draws a game overlay layer with three parts: a system-message strip, info boxes for the top,
 * left and right players, and the cards just played by the local player and by the preceding
 * player. Incoming message text is wrapped into lines and queued in GameText. Lines are shown one
 * at a time: each shown line posts message 3008 to the game view, and the fade-out posts 3009.
 * While either message is pending, new text only waits in the queue. Each card method first clears
 * the previous set, then lays the new cards out centred on screen and animates them in from the
 * given points. Card bitmaps come from a map shared with the game view, so Recycle must be the
 * last call.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation.OutCardAnima;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.prirazo._game_diyView.TextSprite_dr;
import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.others.DataTobyte;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Every child view is positioned in absolute layout units that are scaled by ImageAdaptive.Widthff
 * and Heightff, so the 562, 32, 17 and similar constants are base-size pixels.
 */
public class Give_Card_Self extends Layer {
	Boolean onTouch_decide = false;

	Context myContext;

	ImageAdaptive myImageAdaptive;
	GameView_TorvaLix myGameView_TorvaLix;
	
	/**
	 * The constructor replaces this empty map with the game view's own map, keyed by card id.
	 * Lookups here therefore see the same bitmaps as the game view, and a missing id yields a null
	 * bitmap.
	 */
	public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();//所有卡牌bitmap集合
	
	/**
	 * ------牌局信息背景--
	 */
	NinePatchDrawable TextParent_bg_dr;//牌局信息背景
	
	/**
	 * FIFO of wrapped lines still waiting to be shown. Index 0 is the next line, and each display
	 * step removes it before showing it.
	 */
	ArrayList<String> GameText = new ArrayList<String>();
	TorvaLix_2 TextParent;
	/**
	 * The line currently visible in the strip. Whether it is a child of TextParent tells the other
	 * methods whether the strip is showing.
	 */
	TextSprite Text_true;
	/**
	 * Holds the previous line while a new one scrolls in. Its resting x of width_TextParent - 1
	 * places it just past the strip's right edge.
	 */
	TextSprite Text_false;

	int width_TextParent = (int) (562 * ImageAdaptive.Widthff);
	int height_TextParent = (int) (32 * ImageAdaptive.Heightff);
	int Padding_left = (int) (8 * ImageAdaptive.Widthff);
	int width_Text_true = 0;
	int width_TextContent = 0;
	
	int height_Text_false = 0;
	
	/**
	 * The visible time for a line is appear + show, so with these values the next 3008 fires 300 +
	 * 3000 = 3300 ms after a line starts.
	 */
	long anima_appear_interval = 300;
	long anima_disappear_interval = 300;
	long anima_continue_interval = 300;
	long text_show_interval = 3000;

	/**
	 * ----用户信息相关---
	 */
	NinePatchDrawable user_bg_dr;//用户信息背景
	TextSprite_dr Infor_Top;
	TextSprite_dr Infor_Left;
	TextSprite_dr Infor_Right;
	int user_Padding_left = (int) (11 * ImageAdaptive.Widthff);
	//在构造中依据房间类型初始化
	boolean KuDouMark = false;//联享：false    /酷斗：true


	/**
	 * ----自己牌相关---
	 */
	int[] SelfPassData;
	float Card_Space_X = 17 * ImageAdaptive.Widthff;
	float Card_width = 49 * ImageAdaptive.Widthff;
	float Card_height = 62 * ImageAdaptive.Heightff;
	/**
	 * Filled by setCardData_Time but never added as views in this class; card ids are the keys.
	 */
	TreeMap<Integer, CardSprite> HoldCardSpirit = new TreeMap<Integer, CardSprite>();
	/**
	 * The sprites currently added for the local player's played cards. clearSelfCardSprite removes
	 * them before each new set.
	 */
	CardSprite[] OutCardSpirit;
	
	float SelfCard_Up_Y = 249 * ImageAdaptive.Heightff;

	float Card_width_per;
	float Card_height_per;

	/**
	 * ----前一家牌相关---
	 */
	int[] PartnerPassData;
	float PartnerCard_Space_X = 17 * ImageAdaptive.Widthff;
	float PartnerCard_width = 49 * ImageAdaptive.Widthff;
	float PartnerCard_height = 62 * ImageAdaptive.Heightff;
	TreeMap<Integer, CardSprite> PartnerHoldCardSprite = new TreeMap<Integer, CardSprite>();
	CardSprite[] PartnerOutCardSprite;
	
	float PartnerCard_Up_Y = 90 * ImageAdaptive.Heightff;

	float PartnerCard_width_per;
	float PartnerCard_height_per;

	public Give_Card_Self(Context mContext, ImageAdaptive myImageAdaptive_,
			GameView_TorvaLix myGameView_TorvaLix_) {
		super(mContext);
		myContext = mContext;
		// The layer spans the full target width and 480 scaled units of height. The sprites below
		// are placed inside it.
		setLayout(this, 1, 0, 0, ImageAdaptive.targetWidth,
				(int) (480 * ImageAdaptive.Heightff));

		myImageAdaptive = myImageAdaptive_;
		myGameView_TorvaLix = myGameView_TorvaLix_;
		
		// The map, message background and user background are borrowed from the game view rather
		// than created here, so this layer owns none of them.
		CardBitmap = myGameView_TorvaLix.CardBitmap;
		TextParent_bg_dr = myGameView_TorvaLix.SystemMessages_bg_dr;
		user_bg_dr = myGameView_TorvaLix.user_bg_dr;
		
		// -------------------------------------------------------------------------
		// ----自己牌-----------
		Card_width_per = 1.6326531F;
		Card_height_per = 1.6935484F;

		// -------------------------------------------------------------------------
		// ----前一家牌-----------
		PartnerCard_width_per = 1.6326531F;
		PartnerCard_height_per = 1.2903225F;

		// 牌局信息
		width_Text_true = width_TextParent - Padding_left * 2;
		// The 4 matches the 2 + 2 horizontal padding later set on Text_true. With Widthff = 1: 562
		// - 2*8 = 546 for the text view, and 546 - 4 = 542 px is the width used to wrap lines.
		width_TextContent = width_Text_true - 4;
		height_Text_false = height_TextParent + 1;
		TextParent = new TorvaLix_2(mContext);
		TextParent.setLayout(
				2,
				(int) (119 * ImageAdaptive.Widthff),
				(int) (47 * ImageAdaptive.Heightff),
				width_TextParent,
				height_TextParent);
		TextParent.setBackgroundDrawable(TextParent_bg_dr);
		
		int TextColor = Color.argb(255, 255, 216, 128);
		int TextHeight = (int) (20 * ImageAdaptive.Heightff);
		
		Text_true = new TextSprite(mContext);
		Text_true.setLayout(1, Padding_left, 0,
				width_Text_true, height_TextParent);
		Text_true.setTextColor(TextColor);
		Text_true.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		Text_true.setPadding(2, 0, 2, 0);
		Text_true.setGravity(Gravity.CENTER);
		
		Text_false = new TextSprite(mContext);
		// x = width_TextParent - 1 parks this view just right of the visible text, for example 561
		// when Widthff = 1. The continue animation translates it back over Text_true's position.
		Text_false.setLayout(1, width_TextParent - 1, 0,
				width_Text_true, height_TextParent);
		Text_false.setTextColor(TextColor);
		Text_false.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		Text_false.setPadding(2, 0, 2, 0);
		Text_false.setGravity(Gravity.CENTER);
		
		
		int TextHeight_bb = (int) (14 * ImageAdaptive.Heightff);
		int user_Padding_top = (int) (5 * ImageAdaptive.Widthff);
		int user_Padding_bottom = (int) (5 * ImageAdaptive.Widthff);
		float LineSpacing = 2 * ImageAdaptive.Heightff;
		
		// 头像上面信息
		Infor_Top = new TextSprite_dr(mContext, user_bg_dr, 1);
		Infor_Top.setLayout(
				2, (int) (77 * ImageAdaptive.Widthff),
				(int) (41 * ImageAdaptive.Heightff), -2, -2);
		Infor_Top.setPadding(user_Padding_left, user_Padding_top, user_Padding_left, user_Padding_bottom);
		Infor_Top.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight_bb);
		Infor_Top.setLineSpacing(LineSpacing, 1.0f);
		
		// 左边玩家
		Infor_Left = new TextSprite_dr(mContext, user_bg_dr, 1);
		Infor_Left.setLayout(
				2, (int) (52 * ImageAdaptive.Widthff),
				(int) (166 * ImageAdaptive.Heightff), -2, -2);
		Infor_Left.setPadding(user_Padding_left, user_Padding_top, user_Padding_left, user_Padding_bottom);
		Infor_Left.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight_bb);
		Infor_Left.setLineSpacing(LineSpacing, 1.0f);
		
		// 右边玩家
		Infor_Right = new TextSprite_dr(mContext, user_bg_dr, 1);
		Infor_Right.setLayout(
				2, (int) (591 * ImageAdaptive.Widthff),
				(int) (166 * ImageAdaptive.Heightff), -2, -2);
		Infor_Right.setPadding(user_Padding_left, user_Padding_top, user_Padding_left, user_Padding_bottom);
		Infor_Right.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight_bb);
		Infor_Right.setLineSpacing(LineSpacing, 1.0f);
		
		// The room type picks which info layout is used. Bit 0 of GameKind set, or no room info at
		// all, selects the layout that also shows Gold.
		if(GameHallActivity.myRoomInfo!=null)
		{
			if((GameHallActivity. myRoomInfo.GameKind&1)!=0)
			{
				KuDouMark = true;
			}
			else
			{
				KuDouMark = false;
			}
		}
		else
		{
			KuDouMark = true;
		}

	}

	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -----总环境--相关---------------------------------------------------------------
	public void changeContext(Context myContext_) {
		myContext = myContext_;
		myImageAdaptive = myGameView_TorvaLix.myImageAdaptive;
	}
	

	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -----玩家信息--相关---------------------------------------------------------------

	/**
	 * 显示用户信息
	 */
	public void setUserAppear(long UserId, int Mark) {
		// Players missing from GamePlayerList are skipped silently, leaving any earlier box
		// unchanged.
		if (GameHallActivity.GamePlayerList.containsKey(UserId)) {
			if (KuDouMark) {
				setUserAppear_kudou(UserId, Mark);
			} else {
				setUserAppear_lianxi(UserId, Mark);
			}
		}
	}

	/**
	 * 酷斗 显示用户信息
	 */
	public void setUserAppear_kudou(long UserId, int Mark) {
		if (GameHallActivity.GamePlayerList.containsKey(UserId)) {
			
			UserInfor myUserInfor = GameHallActivity.GamePlayerList.get(UserId);
			String NickName = myUserInfor.NickName;
			long Gold = myUserInfor.Gold;
			long Score = myUserInfor.Score;

			// An empty nickname shows nothing and leaves the previous contents of that seat's box
			// in place.
			if (!NickName.equals("")) {
				
				// The nickname is HTML-encoded so characters such as < or & in a name display as
				// text instead of breaking the markup. Score and Gold are numbers and need no
				// encoding.
				String test_str = "<font color = #fde29e>" + TextUtils.htmlEncode(NickName)
						+ "</font>"
						+ "<br>"
						+ "<font color = #b3e1f9>"
						+ "积分"
						+ "</font>"
						+ "<font color = #fde29e>"
						+ Score
						+ "</font>"
						+ "<br>"
						+ "<font color = #b3e1f9>"
						+ "酷豆"
						+ "</font>"
						+ "<font color = #fde29e>"
						+ Gold + "</font>";
				
				// Mark picks the seat: 1 is top, 2 is left, 4 is right; any other value does
				// nothing. The top and left boxes have fixed positions, and getContains keeps each
				// box from being added twice.
				if (Mark == 1) {
					Infor_Top.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Top)) {
						addView(Infor_Top);
					}
				} else if (Mark == 2) {
					Infor_Left.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Left)) {
						addView(Infor_Left);
					}
				} else if (Mark == 4) {
					// 处理屏幕右边位置
					String aa_width = NickName;
					String bb_width = "积分" + Score;
					String cc_width = "酷豆" + Gold;

					// Each visible line is measured as plain text with the right box's paint,
					// without the markup, so the widths match what is drawn.
					int aa_width_aa = DataTobyte.getWidth(aa_width,
							Infor_Right.getPaint());
					int bb_width_bb = DataTobyte.getWidth(bb_width,
							Infor_Right.getPaint());
					int cc_width_cc = DataTobyte.getWidth(cc_width,
							Infor_Right.getPaint());

					
					int width_last = 0;
					if (aa_width_aa >= bb_width_bb) {
						width_last = aa_width_aa;
					} else {
						width_last = bb_width_bb;
					}

					if (width_last < cc_width_cc) {
						width_last = cc_width_cc;
					}

					// The right box must end near the screen's right edge, so its left x is
					// derived from its widest line. For example, with targetWidth 800, widest 100
					// and padding 11: 800 - 100 - 22 - 52 - 2 = 624.
					int xx = ImageAdaptive.targetWidth - width_last
							- user_Padding_left * 2
							- 52 - 2;
					
					Infor_Right.setXX(2, xx);
					Infor_Right.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Right)) {
						addView(Infor_Right);
					}
				}
			}// if (!NickName.equals("")) {
		}// if (GameHallActivity.GamePlayerList.containsKey(UserId)) {
	}

	/**
	 * 联享 显示用户信息
	 */
	public void setUserAppear_lianxi(long UserId, int Mark) {
		if (GameHallActivity.GamePlayerList.containsKey(UserId)) {
			UserInfor myUserInfor = GameHallActivity.GamePlayerList.get(UserId);
			String NickName = myUserInfor.NickName;
			long Gold = myUserInfor.Gold;//	联享版，只显示分，无酷斗
			long Score = myUserInfor.Score;
			// Same flow as the other layout, but with two lines (name and score); Gold is read and
			// not shown.
			if (!NickName.equals("")) {
				String test_str = "<font color = #fde29e>" + TextUtils.htmlEncode(NickName)
						+ "</font>"
						+ "<br>"
						+ "<font color = #b3e1f9>"
						+ "积分"
						+ "</font>"
						+ "<font color = #fde29e>"
						+ Score
						+ "</font>";
						
				if (Mark == 1) {
					Infor_Top.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Top)) {
						addView(Infor_Top);
					}
				} else if (Mark == 2) {
					Infor_Left.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Left)) {
						addView(Infor_Left);
					}
				} else if (Mark == 4) {
					// 处理屏幕右边位置
					String aa_width = NickName;
					String bb_width = "积分" + Score;
					int aa_width_aa = DataTobyte.getWidth(aa_width,
							Infor_Right.getPaint());
					int bb_width_bb = DataTobyte.getWidth(bb_width,
							Infor_Right.getPaint());

					int width_last = 0;
					if (aa_width_aa >= bb_width_bb) {
						width_last = aa_width_aa;
					} else {
						width_last = bb_width_bb;
					}

					// Same right-edge placement using two lines and a scaled 55 margin. For
					// example, 800 - 120 - 22 - 55 = 603 when Widthff = 1.
					int xx = ImageAdaptive.targetWidth - width_last
							- user_Padding_left * 2
							- (int) (55 * ImageAdaptive.Widthff);
					Infor_Right.setXX(2, xx);
					Infor_Right.setText(Html.fromHtml(test_str));
					if (!getContains(Infor_Right)) {
						addView(Infor_Right);
					}
				}
			}// if (!NickName.equals("")) {
		}// if (GameHallActivity.GamePlayerList.containsKey(UserId)) {
	}

	/**
	 * 删除用户离开
	 */
	public void removeUserAppear_Top() {
		// Removing a box that is not attached is a no-op, so these may be called for seats that
		// were never shown.
		if (getContains(Infor_Top)) {
			removeView(Infor_Top);
		}
	}
	public void removeUserAppear_Left() {
		if (getContains(Infor_Left)) {
			removeView(Infor_Left);
		}
	}
	public void removeUserAppear_Right() {
		if (getContains(Infor_Right)) {
			removeView(Infor_Right);
		}
	}

	// -------------------------------------------------------------------------
	// --系统消息---------------------------------------------------------------
	public void setSystemMessages(String mString_) {
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages-->>");
		// The text is set on a throwaway TextView and read back as a plain string before it is
		// wrapped.
		TextView myTextView = new TextView(myContext);
		myTextView.setText(mString_);
		String mString = myTextView.getText().toString();
		// Splits the string into lines that fit width_TextContent when drawn with Text_true's
		// paint. All lines are queued behind any still waiting.
		ArrayList<String> text = DataTobyte.getLineString(mString,
				width_TextContent, Text_true.getPaint());
		int Size_old = GameText.size();

		for (int i = 0; i < text.size(); i++) {
			GameText.add(text.get(i));
		}

		// Both branches act the same way: a line is shown at once only when no 3008 or 3009 is
		// pending. Otherwise the running cycle will pick up the queued lines.
		if (Size_old <= 0) {
			boolean mark_aa = myGameView_TorvaLix.hasMessages(3008);
			boolean mark_bb = myGameView_TorvaLix.hasMessages(3009);
			if (mark_aa || mark_bb) {
				
			}else {
				String Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			} 
		} else {
			boolean mark_aa = myGameView_TorvaLix.hasMessages(3008);
			boolean mark_bb = myGameView_TorvaLix.hasMessages(3009);
			if (mark_aa || mark_bb) {
				
			}else {
				String Sting_true = GameText.get(0);
				GameText.remove(0);
				addSystemMessages_anima_appear(Sting_true);
			} 
		}
		
	}
	
	/**
	 * 消息3008到时：显示下一行，或无剩余文本时隐藏
	 */
	public void setSystemMessages_second() {
		myLog.i("zddz", "--Give_Card_Self---setSystemMessages_second-->>");
		// When the queue is empty, the strip fades out. Otherwise the next line either fades the
		// strip back in, if it is hidden, or scrolls over the visible line.
		if (GameText.size()<=0) {
			addSystemMessages_anima_disappear();
		} else {
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			if(Sting_true!=null){
				// Text_true is missing from TextParent once the fade-out has finished and its end
				// callback has cleared the strip.
				if(TextParent.indexOfChild(Text_true)==-1){
					addSystemMessages_anima_appear(Sting_true);
				}else{
					addSystemMessages_anima_continue(Sting_true);
				}
			}
		}
	}
	/**
	 * 切换过程中
	 * 如果已有其它文本显示，切换
	 */
	public void deal_SystemMessages_Over(){
		// Cancelling both pending messages before showing the next line stops the old timers from
		// advancing or hiding the strip early. Nothing happens when the queue is empty.
		int Size_old = GameText.size();
		if (Size_old>0) {
			myGameView_TorvaLix.removeMessages(3008);
			myGameView_TorvaLix.removeMessages(3009);
			String Sting_true = GameText.get(0);
			GameText.remove(0);
			addSystemMessages_anima_appear(Sting_true);
		}
	}

	/**
	 * 将信息提示添加
	 * 
	 * @param mString
	 */
	public void addSystemMessages_anima_appear(String mString) {
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_appear-->>");
		// The strip is rebuilt from scratch, which discards any in-progress scroll or fade and any
		// leftover previous line.
		TextParent.clearAnimation();
		TextParent.removeAllViews();
		Text_true.clearAnimation();
		Text_true.setText(mString);
		// Text_false is added first so that Text_true, added later, is the top child.
		TextParent.addView(Text_false);
		TextParent.addView(Text_true);

		// Fades from 0.1 to full opacity over anima_appear_interval. FillAfter is false, so the
		// strip's normal opacity applies after the animation.
		Animation AlphaAnim = new AlphaAnimation(0.1f, 1);
		AlphaAnim.setFillEnabled(true);
		AlphaAnim.setFillAfter(false);
		AlphaAnim.setFillBefore(true);
		AlphaAnim.setInterpolator(new NoInterpolator());
		AlphaAnim.setDuration(anima_appear_interval);

		if (getContains(TextParent) == false) {
			addView(TextParent);
		}
		TextParent.startAnimation(AlphaAnim);
		try {

			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;

			// The 3008 message is queued on the game view's handler. It fires after the fade-in
			// plus the display time, 300 + 3000 = 3300 ms with the defaults.
			myGameView_TorvaLix.sendMessageDelayed(mess, anima_appear_interval
					+ text_show_interval);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将信息提示添加
	 * 
	 * @param mString
	 */
	public void addSystemMessages_anima_continue(String mString) {
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_continue--mString->>"+mString);
		Text_true.clearAnimation();
		// The outgoing line is copied into Text_false before Text_true takes the new text, so both
		// can be drawn during the swap.
		Text_false.setText(Text_true.getText());
		Text_true.setText(mString);

		// Text_true slides up from one strip-height below its place to its final position over
		// anima_continue_interval.
		Animation TranslateAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, height_TextParent - 0, TranslateAnimation.ABSOLUTE, 0.0f);
		TranslateAnim.setFillEnabled(true);
		TranslateAnim.setFillAfter(false);
		TranslateAnim.setFillBefore(true);
		TranslateAnim.setInterpolator(new NoInterpolator());
		TranslateAnim.setDuration(anima_continue_interval);
		// Text_false has a constant x shift of -(width_TextParent - 1) + Padding_left, which moves
		// it from its parked x onto Text_true's x. With Widthff = 1: 561 - 553 = 8. Its y goes
		// from 0 to -height_TextParent, so the old line moves up out of the strip. With FillAfter
		// false, it returns to its parked position afterwards.
		Animation TranslateAnim_2 = new TranslateAnimation(TranslateAnimation.ABSOLUTE, -(width_TextParent - 1) + Padding_left, TranslateAnimation.ABSOLUTE, -(width_TextParent - 1) + Padding_left, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0 - height_TextParent);
		TranslateAnim_2.setFillEnabled(true);
		TranslateAnim_2.setFillAfter(false);
		TranslateAnim_2.setFillBefore(true);
		TranslateAnim_2.setInterpolator(new NoInterpolator());
		TranslateAnim_2.setDuration(anima_continue_interval);

		Text_true.startAnimation(TranslateAnim);
		Text_false.startAnimation(TranslateAnim_2);

		try {

			Message mess = new Message();
			mess.what = 3008;
			mess.arg1 = 3008;

			// The next 3008 uses the appear interval plus the display time. This equals the
			// scroll's own duration only while both intervals are 300.
			myGameView_TorvaLix.sendMessageDelayed(mess, anima_appear_interval
					+ text_show_interval);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将信息提示去掉
	 */
	public void addSystemMessages_anima_disappear() {
		myLog.i("zddz", "--Give_Card_Self---addSystemMessages_anima_disappear-->>");
		// A fade-out runs only when a line is currently showing, so repeated calls on a hidden
		// strip do nothing.
		if (TextParent.indexOfChild(Text_true) != -1) {
			
			TextParent.clearAnimation();
			Text_true.clearAnimation();

			// FillAfter true keeps the strip at zero opacity after the fade until the end callback
			// detaches it, so it does not flash back to full opacity.
			Animation AlphaAnim = new AlphaAnimation(1, 0);
			AlphaAnim.setFillEnabled(true);
			AlphaAnim.setFillAfter(true);
			AlphaAnim.setFillBefore(true);
			AlphaAnim.setInterpolator(new NoInterpolator());
			AlphaAnim.setDuration(anima_disappear_interval);
			AlphaAnim.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					try {
						// Detaching TextParent and emptying it is what makes Text_true's
						// indexOfChild return -1, which sends the next line through the appear
						// path.
						if (getContains(TextParent) == true) {
							removeView(TextParent);
						}
						TextParent.removeAllViews();
					} catch (Exception e) {
						e.printStackTrace();
					}
					myLog.i("zzaa", "--Head_Infor--addJiaBeiAnima--onAnimationEnd->>");
				}
			});
			TextParent.startAnimation(AlphaAnim);

			try {
				Message mess = new Message();
				// 3009 is pending for 500 ms beyond the fade. During that time setSystemMessages
				// only queues new lines.
				mess.what = 3009;
				mess.arg1 = 3009;
				myGameView_TorvaLix.sendMessageDelayed(mess,
						anima_disappear_interval + 500);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -----自己-牌-相关---------------------------------------------------------------

	/**
	 * 层开局卡牌显示函数
	 */
	public void setCardData_Time(int[] CardData, int size) {

		// If size exceeds the array length, nothing happens and the old map is kept. Otherwise the
		// map is rebuilt from the first size ids, with every sprite at x 0.
		if (size <= CardData.length) {
			HoldCardSpirit.clear();
			for (int i = 0; i < size; i++) {

				int cardId = CardData[i];

				CardSprite mCardSpirit = new CardSprite(myContext,CardBitmap.get(cardId),0,SelfCard_Up_Y);

				// Keys are card ids, so a repeated id keeps only the last sprite made for it.
				HoldCardSpirit.put(Integer.valueOf(cardId), mCardSpirit);
			}
		}
	}

	public void addSelfCardSprite(int[] data, PointF[] mPointF) {
		// The previous cards are removed before validation, so a null or empty call still clears
		// the player's cards from the layer.
		clearSelfCardSprite();//移除动画

		if (data == null || mPointF == null) {
			myLog.i("bbb", "--Self_Player_Give_Card--addSelfCardSpirit--(data==null||mPointF==null)->>");
			return;
		}

		if (data.length <= 0) {
			return;
		}
		// An animation needs one start point per card. When the counts differ, the cards are
		// placed without animation.
		if(data.length==mPointF.length){
			
		}
		else{
			addSelfCardSprite_No_Anima(data);
			return;
		}
		
		// The card ids are copied so later changes to the caller's array do not affect
		// SelfPassData.
		SelfPassData = new int[data.length];
		System.arraycopy(data, 0, SelfPassData, 0,SelfPassData.length);
		
		int num = data.length;
		// The cards overlap by Card_Space_X and are centred as a group. For example, with Widthff
		// = 1, targetWidth 800 and 3 cards: w = 2*17 + 49 = 83, xx = 358.5, and the cards sit at
		// 358.5, 375.5 and 392.5.
		float w = (num - 1) * Card_Space_X + Card_width;
		float xx = (ImageAdaptive.targetWidth - w) / 2.0f;

		OutCardSpirit = new CardSprite[data.length];
		OutCardAnima[] myOutCardAnima = new OutCardAnima[data.length];
		for (int i = 0; i < OutCardSpirit.length; i++) {
			OutCardSpirit[i] = new CardSprite(myContext, CardBitmap.get(data[i]), xx + Card_Space_X * i, SelfCard_Up_Y);
			// Each move starts at the gap between mPointF[i] and the card's final slot and ends at
			// 0. The size factors start at Card_width_per and Card_height_per and end at 1, over
			// 300 ms.
			myOutCardAnima[i] = new OutCardAnima(mPointF[i].x - (xx + Card_Space_X * i), 0,mPointF[i].y - SelfCard_Up_Y, 0,Card_width_per, 1, Card_height_per, 1);
			myOutCardAnima[i].setFillEnabled(true);
			myOutCardAnima[i].setFillAfter(true);
			myOutCardAnima[i].setFillBefore(true);
			myOutCardAnima[i].setInterpolator(new NoInterpolator());
			myOutCardAnima[i].setDuration(300);

			if (getContains(OutCardSpirit[i]) == false) {
				addView(OutCardSpirit[i]);
			}
		}

		// The animations start only after every sprite is attached, so all cards in the set start
		// their animations in the same pass.
		for (int i = 0; i < OutCardSpirit.length; i++) {
			OutCardSpirit[i].startAnimation(myOutCardAnima[i]);
		}
		
	}
	public void addSelfCardSprite_bb(int[] data_bb, PointF[] mPointF_bb) {
		clearSelfCardSprite();
		if (data_bb==null || mPointF_bb==null) {
			myLog.i("bbb", "--Self_Player_Give_Card--addSelfCardSpirit--(data==null||mPointF==null)->>");
			return;
		}
		if (data_bb.length <= 0) {
			return;//没处理
		}
		if (data_bb.length != mPointF_bb.length) {
			addSelfCardSprite_No_Anima(data_bb);
			return;
		}
		//不足六张时补足六张 0 1 2 3 4 5 
		int[] data=null;
		PointF[] mPointF=null;
		
		int length_bb=data_bb.length;
		// Sets shorter than six are padded with copies of the first card. For example, 4 cards get
		// 2 extras whose start points are the bottom-left corner (0, targeHeight). Sets of six or
		// more are used as given.
		int differ=6-length_bb;
		if(differ>0){
			 data = new int[6];
			System.arraycopy(data_bb, 0, data, 0, length_bb);
			 mPointF = new PointF[6];
			System.arraycopy(mPointF_bb, 0, mPointF, 0, length_bb);
			for (int i = 0; i < differ; i++) {
				data[length_bb+i]=data_bb[0];
				mPointF[length_bb+i]=new PointF(0, ImageAdaptive.targeHeight);
			}
		}
		else{
			data=data_bb;
			mPointF=mPointF_bb;
		}

		SelfPassData = new int[data.length];
		System.arraycopy(data, 0, SelfPassData, 0,SelfPassData.length);
		
		int num = data.length;
		float w = (num - 1) * Card_Space_X + Card_width;
		float xx = (ImageAdaptive.targetWidth - w) / 2.0f;

		OutCardSpirit = new CardSprite[data.length];
		OutCardAnima[] myOutCardAnima = new OutCardAnima[data.length];
		for (int i = 0; i < OutCardSpirit.length; i++) {
			OutCardSpirit[i] = new CardSprite(myContext, CardBitmap.get(data[i]), xx + Card_Space_X * i, SelfCard_Up_Y);
			myOutCardAnima[i] = new OutCardAnima(mPointF[i].x - (xx + Card_Space_X * i), 0,mPointF[i].y - SelfCard_Up_Y, 0,Card_width_per, 1, Card_height_per, 1);
			myOutCardAnima[i].setFillEnabled(true);
			myOutCardAnima[i].setFillAfter(true);
			myOutCardAnima[i].setFillBefore(true);
			myOutCardAnima[i].setInterpolator(new NoInterpolator());
			myOutCardAnima[i].setDuration(300);

			if (getContains(OutCardSpirit[i]) == false) {
				addView(OutCardSpirit[i]);
			}
		}

		for (int i = 0; i < OutCardSpirit.length; i++) {
			OutCardSpirit[i].startAnimation(myOutCardAnima[i]);
		}
		
	}
	
	
	public void addSelfCardSprite_No_Anima(int[] data) {
		clearSelfCardSprite();
		if (data == null) {
			return;
		}
		if (data.length <= 0) {
			return;
		}

		SelfPassData = new int[data.length];
		System.arraycopy(data, 0, SelfPassData, 0,SelfPassData.length);
		
		int num = data.length;
		float w = (num - 1) * Card_Space_X + Card_width;
		float xx = (ImageAdaptive.targetWidth - w) / 2.0f;

		OutCardSpirit = new CardSprite[data.length];
		for (int i = 0; i < data.length; i++) {
			OutCardSpirit[i] = new CardSprite(myContext, CardBitmap.get(data[i]), xx + Card_Space_X * i, SelfCard_Up_Y);
			// Without an animation, the size is set directly to the resting card size.
			OutCardSpirit[i].setWidtH(2, Card_width);
			OutCardSpirit[i].setHeigtH(2, Card_height);
			// Inserting at index i places these cards under any view added later, in card order.
			addView(OutCardSpirit[i], i);
		}
		invalidate();

		
	}

	public void clearSelfCardSprite() {

		if (OutCardSpirit != null) {
			for (int i = 0; i < OutCardSpirit.length; i++) {
				if (getContains(OutCardSpirit[i]) == true) {
					removeView(OutCardSpirit[i]);
					// The animation is cleared and the bitmap reference dropped from the sprite.
					// The bitmap itself stays in the shared CardBitmap map.
					OutCardSpirit[i].clearAnimation();
					OutCardSpirit[i].setImageBitmap(null);
					OutCardSpirit[i] = null;
				}
			}
			OutCardSpirit = null;
		}
		if (SelfPassData != null) {
			SelfPassData = null;
		}
	}

	
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// -----前一家-相关---------------------------------------------------------------

	/**
	 * 层开局卡牌显示函数
	 */
	public void setCardData_Time_Partner(int[] CardData, int size) {

		// Same rule as setCardData_Time: when size exceeds the array length, the partner map is
		// left as it was.
		if (size <= CardData.length) {
			PartnerHoldCardSprite.clear();
			for (int i = 0; i < size; i++) {
				int cardId = CardData[i];
				CardSprite mCardSpirit = new CardSprite(myContext, CardBitmap.get(cardId), 0,
						PartnerCard_Up_Y);
				PartnerHoldCardSprite.put(Integer.valueOf(cardId), mCardSpirit);

			}
		}
	}

	public void addPartnerCardSprite(int[] data, PointF[] mPointF) {
		clearPartnerCardSprite();
		if (data == null || mPointF == null) {
			myLog.i("bbb", "--Self_Player_Give_Card--addSelfCardSpirit--(data==null||mPointF==null)->>");
			return;
		}
		if (data.length <= 0) {
			return;
		}
		// Unlike the local-player version, extra points are allowed and ignored; only fewer points
		// than cards falls back to the non-animated layout.
		if (data.length <= mPointF.length) {

		} else {
			addPartnerCardSprite_No_Anima(data);
			return;
		}

		PartnerPassData = new int[data.length];
		System.arraycopy(data, 0, PartnerPassData, 0, PartnerPassData.length);

		int num = data.length;
		float w = (num - 1) * PartnerCard_Space_X + PartnerCard_width;
		float xx = (ImageAdaptive.targetWidth - w) / 2.0f;

		PartnerOutCardSprite = new CardSprite[data.length];
		OutCardAnima[] myOutCardAnima = new OutCardAnima[data.length];
		for (int i = 0; i < PartnerOutCardSprite.length; i++) {
			PartnerOutCardSprite[i] = new CardSprite(myContext, CardBitmap.get(data[i]), xx + PartnerCard_Space_X * i, PartnerCard_Up_Y);
			// Same start-to-slot offsets as the local cards, measured from PartnerCard_Up_Y, but
			// with the partner's height start factor.
			myOutCardAnima[i] = new OutCardAnima(mPointF[i].x - (xx + PartnerCard_Space_X * i), 0,mPointF[i].y - PartnerCard_Up_Y,0, PartnerCard_width_per, 1, PartnerCard_height_per, 1);
			myOutCardAnima[i].setFillEnabled(true);
			myOutCardAnima[i].setFillAfter(true);
			myOutCardAnima[i].setFillBefore(true);
			myOutCardAnima[i].setInterpolator(new NoInterpolator());
			myOutCardAnima[i].setDuration(300);

			if (getContains(PartnerOutCardSprite[i]) == false) {
				addView(PartnerOutCardSprite[i]);
			}
		}

		for (int i = 0; i < PartnerOutCardSprite.length; i++) {
			PartnerOutCardSprite[i].startAnimation(myOutCardAnima[i]);
		}

	}
	
	
	public void addPartnerCardSprite_No_Anima(int[] data) {
		clearPartnerCardSprite();
		if (data == null) {
			return;
		}
		if (data.length <= 0) {
			return;
		}

		PartnerPassData = new int[data.length];
		System.arraycopy(data, 0, PartnerPassData, 0, PartnerPassData.length);

		int num = data.length;
		float w = (num - 1) * PartnerCard_Space_X + PartnerCard_width;
		float xx = (ImageAdaptive.targetWidth - w) / 2.0f;

		PartnerOutCardSprite = new CardSprite[data.length];
		for (int i = 0; i < data.length; i++) {
			PartnerOutCardSprite[i] = new CardSprite(myContext, CardBitmap.get(data[i]), xx + PartnerCard_Space_X * i,
					PartnerCard_Up_Y);
			PartnerOutCardSprite[i].setWidtH(2, PartnerCard_width);
			PartnerOutCardSprite[i].setHeigtH(2, PartnerCard_height);
			addView(PartnerOutCardSprite[i], i);
		}
		invalidate();
		
	}

	public void clearPartnerCardSprite() {

		if (PartnerOutCardSprite != null) {
			for (int i = 0; i < PartnerOutCardSprite.length; i++) {
				if (getContains(PartnerOutCardSprite[i]) == true) {
					removeView(PartnerOutCardSprite[i]);
					PartnerOutCardSprite[i].clearAnimation();
					PartnerOutCardSprite[i].setImageBitmap(null);
					PartnerOutCardSprite[i] = null;
				}
			}
			PartnerOutCardSprite = null;
		}
		if (PartnerPassData != null) {
			PartnerPassData = null;
		}
	}

	
	// -------------------------------------------------------------------------
	// -------------------------------------------------------------------------
	// --游戏回收-----------------------------------------------------------------
	public void Recycle() {
		
		TextParent_bg_dr = null;//牌局信息背景
		
		Text_true = null;
		Text_false = null;
		TextParent = null;
		
		user_bg_dr = null;//用户信息背景
		Infor_Top = null;
		Infor_Left = null;
		Infor_Right = null;
		
		// These references are dropped without removing any attached views.
		HoldCardSpirit = null;
		OutCardSpirit = null;

		PartnerHoldCardSprite = null;
		PartnerOutCardSprite = null;
		
		// Empties the map shared with myGameView_TorvaLix, not a private copy. Every field is
		// nulled here, so any later call into this layer throws; call this last.
		CardBitmap.clear();
		CardBitmap = null;
		
		myContext = null;
		myImageAdaptive = null;
		myGameView_TorvaLix = null;
	}

	/**
	 * As an inner class, it reads the outer Card_width and Card_height, so every card, partner
	 * cards included, is first laid out at the local card size.
	 */
	public class CardSprite extends Sprite {
		public CardSprite(Context context, Bitmap bigCard, float xx,
				float yy) {
			super(context);
			setPadding(1, 1, 1, 1);
			// The position is given in absolute layer units with a 1 px padding on every side
			// around the bitmap.
			setLayout(this, 2, xx, yy,
					Card_width, Card_height);
			setImageBitmap(bigCard);
		}

		
		/**
		 * When set to true, each redraw of this card is logged. It is false by default and no
		 * shown code changes it.
		 */
		public boolean onDraw_Mark = false;
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if(onDraw_Mark){
				myLog.i("zz", "--Self_Player_Give_Card--CardSpirit--onDraw-->>");
			}
			
		}

	}

}
