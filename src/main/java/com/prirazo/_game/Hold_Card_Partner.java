/*
 * Shows one player's hand as an overlapping row of card bitmaps inside a fixed-size view, and
 * animates played cards collapsing out of the row. Card ids arrive through SetBitmap_first or
 * setCardData_Time____ and are sorted by GameLogic. They are turned into GiveCard objects whose x
 * positions come from a spacing clamped between a minimum and a maximum. getChuPaiPointF marks the
 * cards being played and reports their screen x; ChuPaiDongHua then drops them from the id array
 * and installs a ChuPaiing callback that onDraw_True advances each frame until it finishes and
 * rebuilds the row. The row's horizontal offset lives in the static LogicSelf_X, which the setXX
 * overrides write and onDraw_True applies through a canvas translate.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.prirazo._game_diyView.GameLogic;

import java.util.ArrayList;
import java.util.TreeMap;

public class Hold_Card_Partner extends Sprite {
	/**
	 * Maps a card id to its face bitmap; the constructor replaces this map with the game view's
	 * own map, so the bitmaps are shared with that view.
	 */
	public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	/**
	 * Holds one GiveCard per entry of Receive_card, in the same sorted order. Index i refers to
	 * Receive_card[i] only until the next rebuild or compaction.
	 */
	ArrayList<GiveCard> Card_Each = new ArrayList<GiveCard>();
	/**
	 * Each loader replaces this with an exact-length array, so the first 27 slots only cover use
	 * before any load.
	 */
	public int Receive_card[] = new int[27];
	public int Receive_card_size;
	int Card_width=(int) (62 * ImageAdaptive.Widthff);
	int Card_height=(int) (80 * ImageAdaptive.Heightff);;
	int Self_width=(int) (606  * ImageAdaptive.Widthff);
	int Self_xx=(int) (86 * ImageAdaptive.Widthff);
	float Card_Up_Y = 0 * ImageAdaptive.Heightff;
	float Card_Down_Y = 19 * ImageAdaptive.Heightff;
	/**
	 * Step between the left edges of neighbouring cards. Each card shows only this much before the
	 * next card covers it, and the last card shows its full width.
	 */
	float Card_Space_X = 21 * ImageAdaptive.Widthff;
	float Card_Space_target;
	float Card_Space_X_Cut;
	float Card_Space_X_Cut_last;
	float per;
	/**
	 * Set in the constructor so that 27 cards, which have 26 gaps, still fit. At a scale of 1 it
	 * is (606-62)/26 = 20.
	 */
	int Card_Space_X_MIN;
	int Card_Space_X_MAX = (int) (40 * ImageAdaptive.Widthff);
	float Cards_SpaceWidth = 0;
	/**
	 * True while the play animation runs. It is a Boolean field that shares its name with the
	 * ChuPaiing interface declared further down.
	 */
	Boolean ChuPaiing = false;
	ChuPaiing myChuPaiing;
	float standardWidth;
	protected Boolean drawSelfRefresh_mark = false;
	private Boolean SelfTrusteeMark = false;
	GameLogic myGameLogic;
	Boolean TouchEvent = false;
	int Num_Last_ACTION_MOVE = -10;
	int Num_ACTION_DOWN;
	int Direction_Last_ACTION_MOVE;
	ArrayList<Integer> Touch_state = new ArrayList<Integer>();
	public Boolean CardsUpState = false;
	static Rect mRect = new Rect();
	static Paint paint = new Paint();
	Bitmap Card_front;
	GameView_TorvaLix myGameView_TorvaLix;
	/**
	 * Static, so every instance shares this offset of the card row inside the view; it is the
	 * translate that onDraw_True applies.
	 */
	static float LogicSelf_X;
	static float LogicSelf_Width;

	static {
		mRect.set(0, 0, 100000, 100);
		paint.setColor(Color.argb(100, 0, 255, 0));
	}

	/**
	 * Places the view at a left margin of Self_xx with width Self_width and height Card_height,
	 * and passes the same rectangle to setLogicLayout with mark 1.
	 */
	public Hold_Card_Partner(Context context,ImageAdaptive myImageAdaptive_,
			GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
	
		FrameLayout.LayoutParams params_CardsLayChangBuKe = new FrameLayout.LayoutParams(
				Self_width, Card_height, Gravity.LEFT | Gravity.TOP);
		params_CardsLayChangBuKe.leftMargin = Self_xx;
		params_CardsLayChangBuKe.topMargin = 0;
		setLayoutParams(params_CardsLayChangBuKe);
		setLogicLayout(1, Self_xx, 0,
				Self_width, Card_height);
		LogicSelf_X=0;
		LogicSelf_Width=Self_width;
		myGameView_TorvaLix = myGameView_TorvaLix_;
		myGameLogic = new GameLogic();
		CardBitmap = myGameView_TorvaLix.CardBitmap;
		Card_front = myGameView_TorvaLix_.Card_front;

		// Spacing is always recomputed from this fixed width, not from the width that the layout
		// calls later change.
		standardWidth=(float)Self_width;
		Card_Space_X_MIN=(Self_width-Card_width)/26;
	}
	/**
	 * Copies the first Receive_card_length ids, sorts them, rebuilds the cards, lays them out and
	 * returns the count; mReceive_card must hold at least that many entries.
	 */
	public int SetBitmap_first(int[] mReceive_card, int Receive_card_length) {
		Receive_card = new int[Receive_card_length];
		for (int i = 0; i < Receive_card_length; i++) {
			Receive_card[i] = mReceive_card[i];
		}
		Receive_card_size=Receive_card_length;
		int mark;
		// The global sort mode is used only when it is 1 or 2; any other value falls back to mode
		// 1.
		if(GameView_TorvaLix.SortCardsMark==1||GameView_TorvaLix.SortCardsMark==2){
			mark=GameView_TorvaLix.SortCardsMark;
		}else{
			mark=1;
		}
		myGameLogic.SortCardList(Receive_card,Receive_card_size,
				mark);
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			GiveCard myCard = new GiveCard(Card_front,CardBitmap.get(Receive_card[i]),Receive_card[i]);
			Card_Each.add(myCard);
		}
		change_width();
		return Receive_card_length;
	}
	/**
	 * Does the same as SetBitmap_first, except that it always sorts with mode 1 and returns
	 * nothing.
	 */
	public void setCardData_Time____(int[] CardData, int Num) {
		myLog.i("zz", "--Hold_Card_Partner--setCardData_Time--size-->>" + Num);
		Receive_card = new int[Num];
		for (int i = 0; i < Num; i++) {
			Receive_card[i] = CardData[i];
		}
		Receive_card_size=Num;
		myGameLogic
				.SortCardList(Receive_card,Receive_card_size,
						1);
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			int cardId = Receive_card[i];
			Card_Each.add(new GiveCard(Card_front,CardBitmap.get(cardId),cardId));
		}
		change_width();
	}
	/**
	 * An empty hand returns without redrawing. A single card is centred using its own width.
	 * Otherwise the spacing is (Self_width - Card_width)/(n-1) in integer division, clamped to
	 * MIN..MAX. For example, at scale 1, 13 cards give 544/12 = 45, clamped to 40, so the row is
	 * 12*40+62 = 542 wide and sits at (606-542)/2 = 32.
	 */
	public void change_width() {
		if (Card_Each.size() == 0)
			return;

		if(Card_Each.size()== 1){
			Cards_SpaceWidth=Card_width;
			Card_Space_X=Card_width;
			setXX(this,getLayoutMark(),  (Self_width - Card_width) / 2f);
		}else{
			int CardNum = Card_Each.size();
			int Card_Space_temp = (Self_width - Card_width) / (CardNum - 1);
			if (Card_Space_temp >= Card_Space_X_MAX)// 难道不能<=?
				Card_Space_temp = Card_Space_X_MAX;
			if (Card_Space_temp < Card_Space_X_MIN)// 难道不能<=?
				Card_Space_temp = Card_Space_X_MIN;
			Card_Space_X=Card_Space_temp;
			Cards_SpaceWidth=(Card_Each.size()-1)*Card_Space_X+Card_width;
			setXX(this, getLayoutMark(), (Self_width - Cards_SpaceWidth) / 2f);
		}
		for (int i = 0; i < Card_Each.size(); i++) {
			GiveCard myCard = Card_Each.get(i);
			myCard.y = Card_Down_Y;
			// Positions are relative to the row start; the row itself is shifted by LogicSelf_X.
			// Here the last card's selfWidth is also set to the spacing.
			myCard.x = Card_Space_X * i;
			myCard.selfWidth = Card_Space_X;
		}
		drawRefresh();
	}
	/**
	 * Cancels any running animation and re-sorts with mode 1, or with mode 2 for any other Mark
	 * value. It then rebuilds the cards at a fresh spacing and re-centres the row against
	 * standardWidth.
	 */
	public void SortCards(int Mark) {
		myLog.i("ababab", "--Hold_Card_Partner--SortCards--Mark->>" + Mark);
		if (Receive_card_size <= 0)
			return;
		ChuPaiing = false;
		myChuPaiing=null;
		clearCardBmpRelation();
		if (Mark == 1) {
			myGameLogic
					.SortCardList(Receive_card,Receive_card_size,
							1);
		} else {
			myGameLogic
					.SortCardList(Receive_card,Receive_card_size,
							2);
		}
		
		// With one card the float division by zero gives Infinity, which the int cast turns into
		// Integer.MAX_VALUE and the MAX clamp then brings back to 40 at scale 1.
		Card_Space_X = (int) ((standardWidth - Card_width) / (Receive_card_size - 1));
		if (Card_Space_X > Card_Space_X_MAX)
			Card_Space_X = Card_Space_X_MAX;
		if (Card_Space_X < Card_Space_X_MIN)// 难道不能<=?
			Card_Space_X = Card_Space_X_MIN;
		if (Card_Each.size() > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		for (int i = 0; i < Receive_card_size; i++) {
			GiveCard myCard = new GiveCard(Card_front,CardBitmap.get(Receive_card[i]),Receive_card[i]);
			myCard.y = Card_Down_Y;
			myCard.x = Card_Space_X * i;
			if (i == Receive_card.length - 1)
				myCard.selfWidth = Card_width;
			else
				myCard.selfWidth = Card_Space_X;
			Card_Each.add(myCard);
		}
		float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;
		setWidtH(this,getLayoutMark(), (int)Cards_SpaceWidth);
		setXX(this, getLayoutMark(), (standardWidth - Cards_SpaceWidth) / 2f);
		// When the reported x is negative, the width is recomputed from Receive_card_size instead
		// of the array length and the row is re-centred on that width.
		if(getSelf_x()<0){
			setWidtH(this,getLayoutMark(), (int)(Card_Space_X*(Receive_card_size-1)+Card_width));
			setXX(this, getLayoutMark(), (standardWidth - getSelf_width()) / 2f);
		}
		drawRefresh();
	}
	/**
	 * Given the ids to play, marks the matching cards and writes their screen x into mPointFs.
	 * CardData_ is overwritten with those ids in hand order, and mPointFs needs a slot for every
	 * marked card. Any unfinished animation is first snapped to its end state.
	 */
	public void getChuPaiPointF(int[] CardData_,PointF mPointFs[]) {
		if (mPointFs == null || CardData_==null)
			return;
		if (ChuPaiing == true||Receive_card_size!=Card_Each.size()) {// 说明点的出牌可能没有点完
			clearChuPaiDongHua(); // 那么就处理了，不出牌了
		}
		if (Card_Each.size() <= 0)
			return;
		ArrayList<Integer> Card_Each_Num_=new ArrayList<Integer>();
		Card_Each_Num_.clear();
		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).Up_state_mark = 0;
			Card_Each_Num_.add(Card_Each.get(i).id);
		}
		Boolean WolfLegMark = false;
		// 将点击的牌在地址数组上寻找，并标记
		myGameLogic.SortCardList(CardData_,CardData_.length, 0);
		int CardType = myGameLogic.GetCardType(CardData_, CardData_.length, false);
		// For types 7, 8, 9 and 10 each id is matched to its first occurrence in the hand; for
		// every other type it is matched to its last occurrence.
		if (CardType == 7 || CardType == 10|| CardType == 8 || CardType == 9)
			WolfLegMark = true;
		try {

			if (WolfLegMark == true) {
				for (int i = 0; i < CardData_.length; i++) {
					int num = Card_Each_Num_.indexOf(CardData_[i]);
					// Adding 1000 to a matched entry hides it from later lookups, so duplicate ids
					// pick different cards. For hand [5,5,9] and play [5,5], lastIndexOf first
					// takes index 1, stores 1005 there, then takes index 0.
					Card_Each_Num_.set(num, CardData_[i] + 1000);
					Card_Each.get(num).Up_state_mark = 1;
				}
			} else {
				myGameLogic.SortCardList(CardData_,CardData_.length, 0);
				for (int i = 0; i < CardData_.length; i++) {
					int num = Card_Each_Num_.lastIndexOf(CardData_[i]);
					Card_Each_Num_
							.set(num, CardData_[i] + 1000);
					Card_Each.get(num).Up_state_mark = 1;
				}
			}
			int iii = 0;
			for (int i = 0; i < Card_Each.size(); i++) {
				GiveCard mGiveCard = Card_Each.get(i);
				if (mGiveCard.Up_state_mark == 1) {
					// Screen x is the card's row offset plus the shared row offset plus the view's
					// left margin.
					float xx = mGiveCard.x + LogicSelf_X + Self_xx;
					mPointFs[iii] = new PointF(xx, 0);
					CardData_[iii] = mGiveCard.id;
					iii++;
				}
			}
			return;

		} catch (Exception e1) {
			e1.printStackTrace();

		}
		return;
	}
	/**
	 * Marks cards like getChuPaiPointF, but writes each point at the same index as its id in
	 * CardData_ rather than in hand order. The type check runs on a sorted copy, so in the type
	 * 7–10 branch CardData_ keeps the caller's order.
	 */
	public void getChuPaiPointF_bb(int[] CardData_,PointF mPointFs[]) {
		if (mPointFs == null || CardData_==null)
			return;
		if (ChuPaiing == true||Receive_card_size!=Card_Each.size()) {// 说明点的出牌可能没有点完
			clearChuPaiDongHua(); // 那么就处理了，不出牌了
		}
		if (Card_Each.size() <= 0)
			return;
		ArrayList<Integer> Card_Each_Num_=new ArrayList<Integer>();
		Card_Each_Num_.clear();
		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).Up_state_mark = 0;
			Card_Each_Num_.add(Card_Each.get(i).id);
		}
		Boolean WolfLegMark = false;// 将点击的牌在地址数组上寻找，并标记
		int CardData_temp[]=new int[CardData_.length];
		System.arraycopy(CardData_, 0, CardData_temp, 0,CardData_.length);
		myGameLogic.SortCardList(CardData_temp,CardData_temp.length, 0);
		int CardType = myGameLogic.GetCardType(CardData_temp, CardData_temp.length, false);
		if (CardType == 7 || CardType == 10|| CardType == 8 || CardType == 9)
			WolfLegMark = true;
		try {

			if (WolfLegMark == true) {
				for (int i = 0; i < CardData_.length; i++) {
					int num = Card_Each_Num_.indexOf(CardData_[i]);
					Card_Each_Num_.set(num, CardData_[i] + 1000);
					Card_Each.get(num).Up_state_mark = 1;
					float xx = Card_Each.get(num).x + LogicSelf_X + Self_xx;
					mPointFs[i] = new PointF(xx, 0);
				}
			} else {
				// In this branch the caller's array is sorted in place, so points follow that
				// sorted order.
				myGameLogic.SortCardList(CardData_,CardData_.length, 0);
				for (int i = 0; i < CardData_.length; i++) {
					int num = Card_Each_Num_.lastIndexOf(CardData_[i]);
					Card_Each_Num_.set(num, CardData_[i] + 1000);
					Card_Each.get(num).Up_state_mark = 1;
					float xx = Card_Each.get(num).x + LogicSelf_X + Self_xx;
					mPointFs[i] = new PointF(xx, 0);
				}
			}
			return;

		} catch (Exception e1) {
			e1.printStackTrace();

		}
		return;
	}
	/**
	 * Needs the Up_state_mark flags set by getChuPaiPointF, with Card_Each still aligned to
	 * Receive_card. Marked ids are zeroed and the rest compacted, so 0 cannot serve as a card id.
	 */
	public void ChuPaiDongHua() {
		if (Receive_card_size <= 0)
			return;
		myLog.i("zz", "--Hold_Card_Partner--ChuPaiDongHua--Card_Each.size()->>"
				+ Card_Each.size());
		myLog.i("zz",
				"--Hold_Card_Partner--ChuPaiDongHua--Receive_card.length->>"
						+ Receive_card.length);
		myLog.i("zz",
				"--Hold_Card_Partner--ChuPaiDongHua--Receive_card_size->>"
						+ Receive_card_size);
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark == 1) {
				Receive_card[i] = 0;
				myLog.i("zz",
						"--Hold_Card_Partner--ChuPaiDongHua--Receive_card[i]=0->>");
			}
		}
		int Receive_card22[] = new int[Receive_card.length];
		int num = 0;
		for (int i = 0; i < Receive_card.length; i++) {
			if (Receive_card[i] != 0) {
				Receive_card22[num] = Receive_card[i];
				num++;
			}
		}
		myLog.i("zz", "--Hold_Card_Partner--ChuPaiDongHua--last--num->>" + num);
		// When every card was played, the hand is emptied and no animation starts.
		if (num <= 0) {
			Receive_card = null;
			Receive_card_size = 0;
			Card_Each.clear();
			return;
		}
		Receive_card = new int[num];
		System.arraycopy(Receive_card22, 0, Receive_card, 0, num);
		Receive_card_size=Receive_card.length;
		// Played cards stay in the list, flagged so drawSelf skips them while their slots shrink.
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark == 1)
				Card_Each.get(i).ChuPai=true;
		}
		// Only the upper bound is applied here. With one card left, the Infinity from the division
		// clamps to MAX.
		Card_Space_target = (int) ((standardWidth - Card_width) / (Receive_card_size - 1));
		if (Card_Space_target >= Card_Space_X_MAX)
			Card_Space_target = Card_Space_X_MAX;

		// The animation runs over 200 ms from the current spacing to the target; per goes from 0
		// to 1.
		startTime = System.currentTimeMillis();
		TimeDuration = 200;
		startPiont = Card_Space_X;
		distancePionts = Card_Space_target - startPiont;
		Card_Space_X_Cut=Card_Space_X;
		Card_Space_X_Cut_last=Card_Space_X;
		ChuPaiing = true;
		setChuPaiing(new ChuPaiing() {
			@Override
			public void ChuPaiAnimation() { // 循环执行此绘图函数,动态是由此函数控制
				long nowTime = System
						.currentTimeMillis();
				long bewtten = nowTime - startTime;
				// A long divided by a float yields a float, so 50 ms elapsed gives per = 0.25.
				per = (float) (bewtten / TimeDuration);
				if (per >= 1) {
					per = 1;
				}
				// Kept cards widen linearly toward the target while played cards shrink to
				// nothing. With a start of 30, a target of 40 and per at 0.25, the spacing is 32.5
				// and a played card's slot is 22.5.
				Card_Space_X=startPiont+per*distancePionts;
				Card_Space_X_Cut=Card_Space_X_Cut_last*(1-per);
				float Cards_SpaceWidth=0;
				myLog.i("zzzz","--Self_Player_Hold_Card--ChuPaiing--System.currentTimeMillis()--11-->>"+System.currentTimeMillis());
				// Each card starts where the previous one's visible slot ends, and the slot widths
				// are summed so the row can be re-centred.
				for (int i = 0; i < Card_Each.size(); i++) {
					if(i==0){
						if(Card_Each.get(i).ChuPai==true){
							Card_Each.get(i).x = 0;
							Card_Each.get(i).selfWidth = Card_Space_X_Cut;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}else{
							Card_Each.get(i).x = 0;
							Card_Each.get(i).selfWidth = Card_Space_X;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}
					}else if(i==Card_Each.size()-1){
						if(Card_Each.get(i).ChuPai==true){
							Card_Each.get(i).x = Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							// A played last card shrinks from full card width by the target
							// spacing times per.
							Card_Each.get(i).selfWidth = Card_width-Card_Space_target*per;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}else{
							Card_Each.get(i).x = Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							Card_Each.get(i).selfWidth = Card_width;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}
					}else{
						if(Card_Each.get(i).ChuPai==true){
							Card_Each.get(i).x = Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							Card_Each.get(i).selfWidth = Card_Space_X_Cut;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}else{
							Card_Each.get(i).x = Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							Card_Each.get(i).selfWidth = Card_Space_X;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}
					}
				}
				myLog.i("zzzz","--Hold_Card_Partner--ChuPaiing--System.currentTimeMillis()--22-->>"+System.currentTimeMillis());
				setXX(Hold_Card_Partner.this, getLayoutMark(),  (standardWidth - Cards_SpaceWidth) / 2f);
				myLog.i("zzzz","--Hold_Card_Partner--ChuPaiing--System.currentTimeMillis()--33-->>"+System.currentTimeMillis());
			}
			@Override
			public void OverChuPaiAnimation() {
				ChuPaiing = false;
				myChuPaiing=null;
				clearCardBmpRelation();
				if (Card_Each.size() > 0) {
					for (int i = 0; i < Card_Each.size(); i++) {
						Card_Each.get(i).recycleRelation();
					}
					Card_Each.clear();
				}
				if(GameView_TorvaLix.SortCardsMark!=2){
					myGameLogic
					.SortCardList(Receive_card,Receive_card_size,
							1);
				}else{
					myGameLogic
					.SortCardList(Receive_card,Receive_card_size,
							2);
				}
				
				for (int i = 0; i < Receive_card.length; i++) {
					GiveCard myCard = new GiveCard(Card_front,CardBitmap.get(Receive_card[i]),Receive_card[i]);
					myCard.y = Card_Down_Y;
					myCard.x = Card_Space_X * i;
					if (i == Receive_card.length - 1)
						myCard.selfWidth = Card_width;
					else
						myCard.selfWidth = Card_Space_X;
					Card_Each.add(myCard);
				}
				
				float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;
				setWidtH(Hold_Card_Partner.this,getLayoutMark(), (int)Cards_SpaceWidth);
				setXX(Hold_Card_Partner.this, getLayoutMark(), (standardWidth - Cards_SpaceWidth) / 2f);
				if(getSelf_x()<0){
					setWidtH(Hold_Card_Partner.this,getLayoutMark(), (int)(Card_Space_X*(Receive_card_size-1)+Card_width));
					setXX(Hold_Card_Partner.this, getLayoutMark(), (standardWidth - getSelf_width()) / 2f);
				}
			}
		});
	}
	/**
	 * Drops each card's bitmap references and empties the list; Receive_card is left as it is.
	 */
	public void clearCardBmpRelation() {
		if (Card_Each != null) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
	}
	/**
	 * Does nothing unless an animation is pending. Otherwise it jumps to the final layout without
	 * re-sorting. Both clamp bounds are inclusive here, which gives the same result as a strict
	 * check.
	 */
	public void clearChuPaiDongHua() {
		if (myChuPaiing == null&&ChuPaiing==false)
			return;
		ChuPaiing = false;
		myChuPaiing=null;
		Card_Space_X = (int) ((standardWidth - Card_width) / (Receive_card_size - 1));
		if (Card_Space_X >= Card_Space_X_MAX)
			Card_Space_X = Card_Space_X_MAX;
		if (Card_Space_X <= Card_Space_X_MIN)
			Card_Space_X = Card_Space_X_MIN;
		if (Card_Each.size() > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}

		// Receive_card was already compacted by ChuPaiDongHua, so the rebuilt row leaves out the
		// played cards.
		for (int i = 0; i < Receive_card.length; i++) {
			GiveCard myCard = new GiveCard(Card_front,CardBitmap.get(Receive_card[i]),Receive_card[i]);
			myCard.y = Card_Down_Y;
			myCard.x = Card_Space_X * i;
			if (i == Receive_card.length - 1)
				myCard.selfWidth = Card_width;
			else
				myCard.selfWidth = Card_Space_X;
			Card_Each.add(myCard);
		}
		float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;
		setWidtH(this,getLayoutMark(), Cards_SpaceWidth);
		setXX(this, getLayoutMark(), (standardWidth - Cards_SpaceWidth) / 2f);
		if(getSelf_x()<0){
			setWidtH(this,getLayoutMark(), Card_Space_X*(Receive_card_size-1)+Card_width);
			setXX(this, getLayoutMark(), (standardWidth - getSelf_width()) / 2f);
		}
	}
	float startPiont;
	float distancePionts;
	long startTime;
	/**
	 * Stored as a float so that the elapsed-time division gives a fraction rather than a truncated
	 * whole number.
	 */
	float TimeDuration;// 运动过程用时
	public void setChuPaiing(ChuPaiing mChuPaiing) {
		myChuPaiing = mChuPaiing;
	}
	/**
	 * ChuPaiAnimation is called once per drawn frame while the flag is set; OverChuPaiAnimation is
	 * called when per reaches exactly 1.
	 */
	public interface ChuPaiing {
		/**
		 * 出牌过程动画
		 */
		public abstract void ChuPaiAnimation();
		public abstract void OverChuPaiAnimation();
	}
	/**
	 * Catches every exception so a drawing error does not propagate out of onDraw.
	 */
	@Override
	public void onDraw(Canvas myCanvas) {
		try {
			onDraw_True(myCanvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Cards are drawn before the animation step runs, so each frame shows the positions computed
	 * on the previous frame. The invalidate call keeps frames coming until the callback is
	 * cleared.
	 */
	public void onDraw_True(Canvas myCanvas) {
		myCanvas.save();
		myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		myCanvas.translate(LogicSelf_X, 0);
		drawSelfRefresh_mark = false;
		drawCards(myCanvas);
		if (ChuPaiing == true) {
			if(myChuPaiing!=null)
				myChuPaiing.ChuPaiAnimation();
			drawRefresh();
			// Exact equality works because per is clamped to exactly 1 once 200 ms have passed.
			if (per == 1 && myChuPaiing != null) {
				myChuPaiing.OverChuPaiAnimation();
			}
		}
		myCanvas.restore();
	}
	public void drawCards(Canvas myCanvas) {
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i) != null) {
				Card_Each.get(i).drawSelf(myCanvas);
			}
		}
	}
	/**
	 * Turning this on also discards any recorded touch state.
	 */
	public void setSelfTrustee(boolean mark) {
		if (mark) {
			SelfTrusteeMark = true;
			try {
				Touch_state.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			SelfTrusteeMark = false;
		}
	}
	public void clearFrontLayer() {
		Touch_state.clear();
		invalidate();
	}
	/**
	 * Resets to an empty hand with a fresh 20-slot array and restores the full logical width.
	 */
	public void setOverClear() {
		ChuPaiing = false;
		myChuPaiing=null;
		if (Card_Each.size() > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		Receive_card = new int[20];
		Receive_card_size = 0;
		setWidtH(this,getLayoutMark(), Self_width);
	}
	/**
	 * Does the same reset as setOverClear and also clears the trustee flag.
	 */
	public void setNewStart() {
		ChuPaiing = false;
		myChuPaiing=null;
		if (Card_Each.size() > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		Receive_card = new int[20];
		Receive_card_size = 0;
		setWidtH(this,getLayoutMark(), Self_width);
		SelfTrusteeMark = false;
	}

	public void canRefresh() {
		drawSelfRefresh_mark = true;
	}
	public void drawRefresh() {
		invalidate();
	}
	public void drawRefreshSelf() {
		invalidate();
	}
	/**
	 * These overrides only store into the shared static fields and always return true. The View
	 * and Mark arguments are ignored, and the row is moved by the canvas translate in onDraw_True.
	 */
	@Override
	public Boolean setXX(View mView, int Mark,float x) {
		LogicSelf_X=x;
		return true;
	}
	@Override
	public Boolean setWidtH(View mView, int Mark,float mWidth) {
		LogicSelf_Width=mWidth;
		return true;
	}
	@Override
	public Boolean setXX(int Mark,float x) {
		LogicSelf_X=x;
		return true;
	}
	@Override
	public Boolean setWidtH(int Mark,float mWidth) {
		LogicSelf_Width=mWidth;
		return true;
	}
	/**
	 * Drawing state for one card: id, face bitmap, x offset within the row, and the visible slot
	 * width used for layout.
	 */
	public class GiveCard {
		public int Touch_state_mark = 0;
		public int id; // 图片id
		Bitmap card_Image;
		public float x;
		public float y;
		public float selfWidth;//指的是图片不重叠的有效宽度
		public int Up_state_mark = 0;
		public Boolean ChuPai=false;
		Paint mPaint = new Paint();
		float Card_Up_Y = 0 * ImageAdaptive.Heightff;
		float Card_Down_Y = 0 * ImageAdaptive.Heightff;
		Rect src_Rect = new Rect();
		RectF dst_Rect_top = new RectF();
		Bitmap Card_front;
		public GiveCard(Bitmap Card_front_,Bitmap card_Image,int id) {
			this.Card_front=Card_front_;
			this.card_Image=card_Image;
			this.id=id;
			// The source rectangle takes Card_front's size, so each face bitmap is expected to
			// have those same dimensions. The destination is always Card_width by Card_height at
			// the top.
			src_Rect.set(0, 0, Card_front.getWidth(), Card_front.getHeight());
			dst_Rect_top.set(0, 0, Card_width, Card_height);
			mPaint.setAntiAlias(true);
		}
		public void drawSelf(Canvas canvas) {
			// Played cards are hidden; the rest are shifted by x only.
			if(ChuPai==false){
				canvas.save();
				canvas.translate(x, 0);
				canvas.drawBitmap(card_Image, src_Rect, dst_Rect_top,mPaint);
				canvas.restore();
			}
		}
		/**
		 * Only clears references, since the bitmaps come from the shared map.
		 */
		public void recycleRelation() {
			if (card_Image != null) {
				card_Image = null;
			}
			if(Card_front!=null){
				Card_front=null;
			}
		}
	}
	/**
	 * Clears all references, so this must be the last call; most methods throw afterwards.
	 */
	public void Recycle(){
		CardBitmap=null;
		Card_Each=null;
		Receive_card=null;
		myGameLogic=null;
		Touch_state=null;
		Card_front=null;
		myGameView_TorvaLix=null;
	}
	
}
