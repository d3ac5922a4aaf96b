/*
 * Shows the local player's hand as one overlapping strip of cards. It lets the player raise cards
 * by tapping or dragging, and checks the raised set through GameLogic. It animates played cards
 * away and can raise hinted cards or pick straights and paired straights out of a hand.
 * Receive_card holds the sorted card ids, and Card_Each holds one Card per id in the same order,
 * so an index means the same card in both. Card_Space_X is the horizontal step between cards, and
 * the static LogicSelf_X and LogicSelf_Width are the strip's offset and width, used for drawing
 * and for hit testing. Fill the hand with SetBitmap_first or setCardData_Time____ first; touches
 * and hints then set each card's Up_state_mark, which getUpCardsData and ChuPaiDongHua read.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.prirazo._game_diyView.GameLogic;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 自己手牌View
 * 
 */
public class Hold_Card_Self extends Sprite{
	
	static Paint paint=new Paint();
	static Rect mRect=new Rect();
	static{
		// Shared by every instance: the static block sets a translucent green colour and a
		// rectangle 100 tall and very wide.
		mRect.set(0, 0, 100000, 100);
		paint.setColor(Color.argb(100, 0, 255, 0));
	}
	
	
	/**
	 * Maps a card id to its face bitmap; the constructor replaces this empty map with the game
	 * view's map.
	 */
	public TreeMap<Integer, Bitmap> CardBitmap=new TreeMap<Integer, Bitmap>(); // 存放卡牌图片
	/**
	 * Rebuilt from Receive_card after every change, so index i here matches Receive_card[i]; touch
	 * indices and the x positions both index into this list.
	 */
	ArrayList< Card> Card_Each=new ArrayList<Card>();//手牌数组
	/**
	 * Replaced by an array of exactly the hand size whenever the hand is set; 27 is only the
	 * starting capacity.
	 */
	public int []Receive_card=new int[27];//存放自己的手牌
	public int Receive_card_size;//自己手牌数量
	
	int Card_width= (int)(80*ImageAdaptive.Widthff);//手牌的宽
	float Card_height= 105 * ImageAdaptive.Heightff;//手牌的高度
	
	float Card_Up_Y=0*ImageAdaptive.Heightff;//手牌弹起Y值
	float Card_Down_Y=20*ImageAdaptive.Heightff;//手牌水平Y值
	float Card_Space_X=37*ImageAdaptive.Widthff;//手牌X坐标间距
	int Card_Space_X_MAX=(int)(54*ImageAdaptive.Widthff);//左右手牌距离最大值
	/**
	 * Set in the constructor to (targetWidth - Card_width) / 26, the step at which 27 cards with
	 * 26 gaps exactly fill the target width, e.g. (1280 - 80) / 26 = 46 with unit scale factors.
	 */
	int Card_Space_X_MIN;//左右手牌距离最小值
	float Cards_SpaceWidth=0;//自己手牌间隔的总宽度
	/**
	 * Static, so every instance shares them; the overridden setXX and setWidtH write these values
	 * instead of moving the view, onDraw shifts the canvas by LogicSelf_X, and the touch handlers
	 * subtract it.
	 */
	static float LogicSelf_X;
	static float LogicSelf_Width;
	/**
	 * True while the play animation runs; onDraw advances the animation only while it is set.
	 */
	Boolean ChuPaiing=false;
	float standardWidth=ImageAdaptive.targetWidth;//标准宽度-手牌变换宽度的参照物

	
	Bitmap Card_front;//手牌背后的背景图
	GameLogic myGameLogic;
	GameView_TorvaLix myGameView_TorvaLix;
	Matrix mMatrixScale=new Matrix();
	
	protected Boolean drawSelfRefresh_mark=false;  
	public Hold_Card_Self(Context context,ImageAdaptive myImageAdaptive_,GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
		
		// The view spans the full target width and is 140 scaled units tall, placed 312 scaled
		// units from the top.
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, (int) (140*ImageAdaptive.Heightff),Gravity.LEFT|Gravity.TOP);
		params.leftMargin=0;
		params.topMargin=(int) (312*ImageAdaptive.Heightff);
		setLayoutParams(params);
		setLogicLayout(1,2*ImageAdaptive.Widthff,312*ImageAdaptive.Heightff,ImageAdaptive.targetWidth,(int) (140*ImageAdaptive.Heightff));
		
		LogicSelf_X=2*ImageAdaptive.Widthff;
		LogicSelf_Width=ImageAdaptive.targetWidth;
		
		myGameView_TorvaLix=myGameView_TorvaLix_;
		myGameLogic=new GameLogic();
		CardBitmap=myGameView_TorvaLix.CardBitmap;
		Card_front=myGameView_TorvaLix_.Card_front;
		// Computed here rather than at the field because it needs Card_width, which is initialised
		// before the constructor body runs.
		Card_Space_X_MIN=(ImageAdaptive.targetWidth-Card_width)/26;
		
		
		// Registers the touch listener once; its callbacks stay inactive until TouchEventAble is
		// set by setNewStart.
		SelfonTouchEvent();
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
	}
	
	/**初始手牌设置-用其中的triggle_cardNum*/
	public int SetBitmap_first(int []Receive_card_,int triggle_cardNum) {
		// Only the first triggle_cardNum entries are copied, so the source array must hold at
		// least that many ids.
		Receive_card=new int[ triggle_cardNum];
		for (int i = 0; i <  triggle_cardNum; i++) {
			Receive_card[i]=Receive_card_[i];
		}
		Receive_card_size=triggle_cardNum;
		
		myLog.i("zddzz", "--Hold_Card_Self--SetBitmap_first--currentTimeMillis-->>"+System.currentTimeMillis());
		myLog.i("zddzz", "--Hold_Card_Self--SetBitmap_first--SortCardsMark-->>"+GameView_TorvaLix.SortCardsMark);
		int mark;
		// Only sort modes 1 and 2 are accepted from the game view; any other SortCardsMark falls
		// back to mode 1.
		if ( GameView_TorvaLix.SortCardsMark==1||GameView_TorvaLix.SortCardsMark==2) {
			mark=GameView_TorvaLix.SortCardsMark;
		}else{
			mark=1;
		}
		myGameLogic.SortCardList(Receive_card,Receive_card_size,mark);//排列手牌
		
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			// The face bitmap comes from the shared id map; the Card keeps a reference to it, not
			// a copy.
			Card myCard=new Card(Card_front, CardBitmap.get(Receive_card[i]), Receive_card[i]);
			Card_Each.add(myCard);
		}
		// Lays the new cards out and requests a redraw; it must run after Card_Each is rebuilt,
		// because it positions the cards in that list.
		change_width();
		
		return triggle_cardNum;
	}
	
	/**动画设置手牌-用其中的size*/
	public void setCardData_Time____(int []CardData,int size) {
		
		myLog.i("zz", "--Self_Player_Hold_Card--setCardData_Time--size-->>"+size);
		
		// Same rebuild as SetBitmap_first, but this path always sorts with mode 1, whatever
		// SortCardsMark holds.
		Receive_card=new int[ size];
		for (int i = 0; i < Receive_card.length; i++) {
			Receive_card[i]=CardData[i];
		}
		Receive_card_size=size;
		myGameLogic.SortCardList(Receive_card,Receive_card_size,1);//排列手牌
		
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			int mId=Receive_card[i];
			Card mCard=new Card(Card_front, CardBitmap.get(mId), mId);
			Card_Each.add(mCard);
		}
		change_width();
		
	}
	
	/**添加手牌时刷新手牌间距*/
	public void change_width() {
		// With no cards it returns without resetting positions or requesting a redraw.
		if (Card_Each.size()==0) {
			return;
		}else if (Card_Each.size()==1) {
			Cards_SpaceWidth=Card_width;
			Card_Space_X=Card_width;
			// A lone card is centred: its left edge sits at (targetWidth - Card_width) / 2.
			setXX(this, getLayoutMark(), (ImageAdaptive.targetWidth-Card_width)/2.0f);
		}else{
			int CardNum=Card_Each.size();
			
			// Integer division spreads the spare width over the n-1 gaps, then the result is
			// clamped to [MIN, MAX]; e.g. 17 cards at unit scale give 1200 / 16 = 75, clamped to
			// 54, a total width of 54*16 + 80 = 944 and an offset of (1280 - 944) / 2 = 168.
			int Card_Space_temp=(ImageAdaptive.targetWidth-Card_width)/(CardNum-1);//手牌间距
			if (Card_Space_temp>=Card_Space_X_MAX) {
				Card_Space_temp=Card_Space_X_MAX;
			}
			if (Card_Space_temp<Card_Space_X_MIN) {
				Card_Space_temp=Card_Space_X_MIN;
			}
			Card_Space_X=Card_Space_temp;
			Cards_SpaceWidth=Card_Space_X*(Card_Each.size()-1)+Card_width;
			setXX(this, getLayoutMark(), (ImageAdaptive.targetWidth-Cards_SpaceWidth)/2);
		}
		
		for (int i = 0; i<Card_Each.size(); i++) {
			Card myCard= Card_Each.get(i);
			myCard.y=Card_Down_Y;
			myCard.x=Card_Space_X*i;
			// Here every card, including the last, gets the step as its slot width; SortCards and
			// the animation paths give the last card the full Card_width.
			myCard.selfWidth=Card_Space_X;
		}
		
		
		drawRefresh();
	}
	
	/**排列手牌*/
	public void SortCards(int Mark) {
		myLog.i("ababab", "--Self_Player_Hold_Card--SortCards--Mark->>"+Mark);
		// The guard also keeps the spacing division below from running with an empty hand.
		if (Receive_card_size<=0) {
			return;
		}
		// Resets any running animation, raised-state flag and button state first, because the
		// cards are about to be rebuilt from scratch.
		ChuPaiing=false;
		CardsUpState=false;
		myGameView_TorvaLix.set_ChongXuan_ChuPai_State(false);
		myChuPaiing=null;
		clearCardBmpRelation();
		
		if (Mark==1) {
			myGameLogic.SortCardList(Receive_card,Receive_card_size,1);//排列手牌
		}else{
			myGameLogic.SortCardList(Receive_card,Receive_card_size,2);//排列手牌
		}
		
		// Uses float division, so a single card gives an infinite quotient; the int cast turns
		// that into Integer.MAX_VALUE, which the MAX clamp then brings back to Card_Space_X_MAX.
		Card_Space_X=(int) ((standardWidth-Card_width)/(Receive_card_size-1));
		if (Card_Space_X>Card_Space_X_MAX) {
			Card_Space_X=Card_Space_X_MAX;
		}
		
		if (Card_Space_X<Card_Space_X_MIN) {
			Card_Space_X=Card_Space_X_MIN;
		}
		
		if (Card_Each.size()>0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		for (int i = 0; i < Receive_card_size; i++) {
			Card myCard=new Card(Card_front, CardBitmap.get(Receive_card[i]), Receive_card[i]);
			myCard.y=Card_Down_Y;
			myCard.x=Card_Space_X*i;
			
			// The last card is fully visible, so its slot width is the whole card rather than the
			// overlap step.
			if (i==Receive_card.length-1) {
				myCard.selfWidth=Card_width;
			}else{
				myCard.selfWidth=Card_Space_X;
			}
			Card_Each.add(myCard);
		}
		// This local variable shadows the field of the same name; only the strip width and offset
		// receive it.
		float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;
		
		setWidtH(this, getLayoutMark(), (int)Cards_SpaceWidth);
		setXX(this, getLayoutMark(), (standardWidth-Cards_SpaceWidth)/2);
		// When centring would push the strip left of zero, the width is set again and the strip is
		// re-centred on the width read back from getSelf_width.
		if (getSelf_x()<0) {
			setWidtH(this, getLayoutMark(), (int)(Card_Space_X*(Receive_card_size-1)+Card_width));
			setXX(this, getLayoutMark(), (standardWidth-getSelf_width())/2);
		}
		
		
		
		drawRefresh();
	}
	
	/**根据出牌数据匹配手牌并弹起*/
	public int getCardXY_ByCardData(int []cardData1,PointF[]mPointF_ ,int []cbTurnCardData,int cbTurnCardCount,int RPCardType, Boolean mBoolean) {
		// At most one card is raised here: the rightmost card whose id equals cardData1[0]. The
		// return is 0 when cardData1 is null, when no card matches, or when the check passes; it
		// is -1 for an invalid type and -2 when the card does not beat the previous play.
		if (cardData1==null) {
			myLog.i("bbb", "--Self_Player_Hold_Card--getCardXY_ByCardData--cardData_==null->>");
			return 0;
		}
		int select_card_num=0;
		
		for (int i = 0; i < Card_Each.size(); i++) {
			Card card_temp=Card_Each.get(i);
			// Every card is lowered first, so the matched card ends up as the only raised one.
			card_temp.Up_state_mark=0;
		}
		Card temp_card;
		for (int i = Card_Each.size()-1; i>=0; i--) {
			temp_card= Card_Each.get(i);
			if (temp_card.id==cardData1[0]) {
				temp_card.Up_state_mark=1;
				
				// The reported point is the card's on-screen left edge: strip offset plus i steps.
				mPointF_[select_card_num]=new PointF(LogicSelf_X+Card_Space_X*i, getSelf_y());
				select_card_num++;
				break;
			}
		}
		if (select_card_num<=0) {
			myLog.i("bbb", "--Self_Player_Hold_Card--getCardXY_ByCardData--select_card_num<=0->>");
			return 0;
		}
		// Sorts the caller's array in place with mode 0 before the type check.
		myGameLogic.SortCardList(cardData1, select_card_num, 0);
		Boolean lastCardTypeMark;
		// RPCardType 4 or 6 sets the flag that is passed to both GetCardType and CompareCard.
		if (RPCardType==4||RPCardType==6) {
			lastCardTypeMark=true;
		}else{
			lastCardTypeMark=false;
		}
		int CardType=myGameLogic.GetCardType(cardData1,select_card_num,lastCardTypeMark);
		if (CardType==0) {
			return -1;
		}else{
			// && binds tighter than ||, so the comparison is skipped when there is no previous
			// play (null data and a count of 0), or whenever mBoolean is true.
			if (cbTurnCardData==null&&cbTurnCardCount==0||mBoolean) {
				myLog.i("bbb", "--Self_Player_Hold_Card--getUpCardsData--不需要比较-->>");
			}else{
				myLog.i("bbb", "--Self_Player_Hold_Card--getUpCardsData--需要比较-->>");
				if (!myGameLogic.CompareCard(cardData1,cbTurnCardData, select_card_num, cbTurnCardCount,lastCardTypeMark)) {
					return -2;
				}
			}
			// mBoolean also chooses the sound variant passed to the game view: 0 when true, 1 when
			// false.
			myGameView_TorvaLix.playSound_CardType(cardData1, CardType, mBoolean?0:1);
		}
		
		myLog.i("bbb", "--Self_Player_Hold_Card--getCardXY_ByCardData--last->>");
		return 0;
	}
	
	/**
	 * Collects the raised cards from left to right into cardData and mPointF_, so both arrays must
	 * be at least as long as the hand. It returns the count, -1 if GameLogic finds no valid type,
	 * or -2 if the set does not beat cbTurnCardData. On success it stores the type in
	 * cbTurnCardType[0].
	 */
	public int getUpCardsData(int []cardData,PointF[]mPointF_ ,int []cbTurnCardData,int cbTurnCardCount,int RPCardType,int []cbTurnCardType,  Boolean mBoolean) {
		int select_card_num=0;
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark==1) {
				cardData[select_card_num]=Card_Each.get(i).id;
				mPointF_[select_card_num]=new PointF(LogicSelf_X+Card_Space_X*i, getSelf_y());
				select_card_num++;
			}
		}
		if (select_card_num<=0) {
			select_card_num=0;
		}else{
			// The ids are sorted in the caller's array, but the points stay in hand order, so
			// after this step cardData[k] and mPointF_[k] may refer to different cards.
			myGameLogic.SortCardList(cardData, select_card_num, 0);
			Boolean lastCardTypeMark;
			if (RPCardType==4||RPCardType==6) {
				lastCardTypeMark=true;
			}else{
				lastCardTypeMark=false;
			}
			int CardType=myGameLogic.GetCardType(cardData,select_card_num,lastCardTypeMark);
			if (CardType==0) {
				select_card_num=-1;
			}else{
				cbTurnCardType[0]=CardType;
				myLog.i("aba", "--Self_Player_Hold_Card--getUpCardsData--lastCardNum->>"+cbTurnCardCount);
				// Same skip rule as in getCardXY_ByCardData: no previous play, or mBoolean set.
				if (cbTurnCardData==null&&cbTurnCardCount==0||mBoolean) {
					myLog.i("bbb", "--Self_Player_Hold_Card--getUpCardsData--不需要比较-->>");
				}else{
					myLog.i("bbb", "--Self_Player_Hold_Card--getUpCardsData--需要比较-->>");
					if (!myGameLogic.CompareCard(cardData,cbTurnCardData, select_card_num, cbTurnCardCount,lastCardTypeMark)) {
						return -2;
					}
				}
				myGameView_TorvaLix.playSound_CardType(cardData, CardType, mBoolean?0:1);
			}
		}
		return select_card_num;
	}
	
	/**
	 * Same collection of raised cards as getUpCardsData, with no sort, type check, comparison or
	 * sound; it returns only the count.
	 */
	public int getUpCardsData_bb(int []cardData,PointF[]mPointF_ ,int []cbTurnCardData,int cbTurnCardCount,int RPCardType,int []cbTurnCardType,  Boolean mBoolean) {
		int select_card_num=0;
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark==1) {
				cardData[select_card_num]=Card_Each.get(i).id;
				mPointF_[select_card_num]=new PointF(LogicSelf_X+Card_Space_X*i, getSelf_y());
				select_card_num++;
			}
		}
		if (select_card_num<=0) {
			select_card_num=0;
		}
		return select_card_num;
	}

	Boolean TouchEvent=false;
	int Direction_Last_ACTION_MOVE;
	int Num_ACTION_DOWN;//按下时的手牌序号
	int Num_Last_ACTION_MOVE=-10;
	/**
	 * After a press it holds exactly two indices, low then high, of the dragged range; drawCards
	 * overlays the cards in that range and the release toggles them.
	 */
	ArrayList<Integer> Touch_state=new ArrayList<Integer>();//滑动选择的起止序号
	Boolean TouchEventAble=false;
	ChuPaiing myChuPaiing;
	float startPiont;
	/**
	 * Animation progress from 0 to 1; onDraw ends the animation when it reaches exactly 1, which
	 * the clamp in ChuPaiAnimation ensures once TimeDuration has passed.
	 */
	float per;
	float distancePionts;
	float TimeDuration;
	long startTime;
	float Card_Space_target;
	public Boolean CardsUpState=false;//手牌弹起状态-是否有弹起的牌
	/**
	 * The slot width of each played card, shrinking from the old step to zero during the
	 * animation.
	 */
	float Card_Space_X_Cut;//牌间距剪掉
	float Card_Space_X_Cut_last;
	//出牌动画
	public void ChuPaiDongHua() {
		if (Receive_card_size<=0) {
			return;
		}
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Card_Each.size()->>"+Card_Each.size());
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Receive_card.length->>"+Receive_card.length);
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Receive_card_size->>"+Receive_card_size);

		// Zeroes the ids of raised cards by index, which relies on Card_Each and Receive_card
		// being in the same order; an id of 0 then counts as an empty slot.
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark==1) {
				Receive_card[i]=0;
			}
		}
		int []Receive_card22=new int[Receive_card.length];
		int num=0;
		for (int i = 0; i < Receive_card.length; i++) {
			if (Receive_card[i]==0) {
				continue;
			}
			Receive_card22[num]=Receive_card[i];
			num++;
		}
		// If every card was played, the hand is cleared at once and no animation is installed.
		if (num<=0) {
			Receive_card=null;
			Receive_card_size=0;
			Card_Each.clear();
			return;
		}else{
			Receive_card=new int[num];
			System.arraycopy(Receive_card22, 0, Receive_card, 0, num);
			Receive_card_size=Receive_card.length;
			for (int i = 0; i < Card_Each.size(); i++) {
				if (Card_Each.get(i).Up_state_mark==1) {
					// Played cards stay in the list while the animation runs, but drawSelf and
					// drawSelfFront skip them.
					Card_Each.get(i).ChuPai=true;
				}
			}
		}

		
		// The target step for the remaining cards; unlike the other layouts, only the upper limit
		// is applied here.
		Card_Space_target=(int) ((standardWidth-Card_width)/(Receive_card_size-1));
			if (Card_Space_target>=Card_Space_X_MAX) {
				Card_Space_target=Card_Space_X_MAX;
			}
			
		startTime=System.currentTimeMillis();  
		TimeDuration=200;//  变形动画的持续周期  
		startPiont=Card_Space_X;
		// The step moves linearly from startPiont by distancePionts; e.g. at per 0.5 with a start
		// of 54 and a target of 60, Card_Space_X is 57 and a played card's width is 54 * 0.5 = 27.
		distancePionts=Card_Space_target-startPiont;
		Card_Space_X_Cut=Card_Space_X;
		Card_Space_X_Cut_last=Card_Space_X;
		ChuPaiing=true;
		setChuPaiing(new ChuPaiing() {
			
			@Override
			public void OverChuPaiAnimation() {
				// Runs from onDraw once per reaches 1. It clears the animation state, re-sorts the
				// remaining ids and rebuilds the cards at rest with the final step.
				ChuPaiing=false;
				myChuPaiing=null;
				clearCardBmpRelation();
				
				if (Card_Each.size()>0) {
					for (int i = 0; i < Card_Each.size(); i++) {
						Card_Each.get(i).recycleRelation();
					}
					Card_Each.clear();
				}
				// Any SortCardsMark other than 2 sorts with mode 1, as SetBitmap_first does.
				if (GameView_TorvaLix.SortCardsMark!=2) {
					myGameLogic.SortCardList(Receive_card,Receive_card_size,1);//排列手牌
				}else{
					myGameLogic.SortCardList(Receive_card,Receive_card_size,2);//排列手牌
				}
				
				for (int i = 0; i < Receive_card.length; i++) {
					Card myCard=new Card(Card_front, CardBitmap.get(Receive_card[i]), Receive_card[i]);
					myCard.y=Card_Down_Y;
					myCard.x=Card_Space_X*i;
					if (i==Receive_card.length-1) {
						myCard.selfWidth=Card_width;
					}else{
						myCard.selfWidth=Card_Space_X;
					}
					Card_Each.add(myCard);
				}
				float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;
				
				// Hold_Card_Self.this is needed because inside the anonymous class a bare this
				// would refer to the ChuPaiing instance.
				setWidtH(Hold_Card_Self.this, getLayoutMark(), (int)Cards_SpaceWidth);
				setXX(Hold_Card_Self.this, getLayoutMark(), (standardWidth-Cards_SpaceWidth)/2);
				if (getSelf_x()<0) {
					setWidtH(Hold_Card_Self.this, getLayoutMark(), (int)(Card_Space_X*(Receive_card_size-1)+Card_width));
					setXX(Hold_Card_Self.this, getLayoutMark(), (standardWidth-getSelf_width())/2);
				}
			}
			
			@Override
			public void ChuPaiAnimation() {
				long nowTime=System.currentTimeMillis();
				long bewtten=nowTime-startTime;
				per=bewtten/TimeDuration;
				if (per>=1) {
					per=1;
				}
				
				// Each frame recomputes the step and the played-card width from the elapsed time,
				// not from the previous frame, so the final layout is the same however many frames
				// are drawn.
				Card_Space_X=startPiont+per*distancePionts;
				Card_Space_X_Cut=Card_Space_X_Cut_last*(1-per);
				
				float Cards_SpaceWidth=0;
				
				myLog.i("zzzz", "--Self_Player_Hold_Card--ChuPaiing--System.currentTimeMillis()--11-->>"+System.currentTimeMillis());
				for (int i = 0; i < Card_Each.size(); i++) {
					// Each card is placed at the previous card's x plus its slot width, so as the
					// played slots shrink the cards to their right slide left.
					if (i==0) {
						if (Card_Each.get(i).ChuPai) {
							Card_Each.get(i).x=0;
							Card_Each.get(i).selfWidth=Card_Space_X_Cut;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}else{
							Card_Each.get(i).x=0;
							Card_Each.get(i).selfWidth=Card_Space_X;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}
						continue;
					}
					
					if (i==Card_Each.size()-1) {
						if (Card_Each.get(i).ChuPai) {
							Card_Each.get(i).x=Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							// A played last card narrows from Card_width by the target step times
							// per instead of following the cut width.
							Card_Each.get(i).selfWidth=Card_width-Card_Space_target*per;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}else{
							Card_Each.get(i).x=Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
							Card_Each.get(i).selfWidth=Card_width;
							Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
						}
						continue;
					}
					
					if (Card_Each.get(i).ChuPai) {
						Card_Each.get(i).x=Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
						Card_Each.get(i).selfWidth=Card_Space_X_Cut;
						Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
					}else{
						Card_Each.get(i).x=Card_Each.get(i-1).x+Card_Each.get(i-1).selfWidth;
						Card_Each.get(i).selfWidth=Card_Space_X;
						Cards_SpaceWidth+=Card_Each.get(i).selfWidth;
					}
					
				}
				myLog.i("zzzz", "--Self_Player_Hold_Card--ChuPaiing--System.currentTimeMillis()--22-->>"+System.currentTimeMillis());
				// The strip is re-centred every frame on the summed slot widths, so the hand stays
				// centred while it shrinks.
				setXX(Hold_Card_Self.this, getLayoutMark(), (standardWidth-Cards_SpaceWidth)/2);
				
				myLog.i("zzzz", "--Self_Player_Hold_Card--ChuPaiing--System.currentTimeMillis()--33-->>"+System.currentTimeMillis());
			}
		});
	}
	
	/**
	 * Drops each card's face-bitmap reference and empties the list; the bitmaps themselves stay in
	 * the shared map.
	 */
	public void clearCardBmpRelation() {
		if (Card_Each!=null) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
	}
	
	/**
	 * Cuts a running or pending play animation short and lays out the current Receive_card at rest
	 * at once, with the step clamped to both limits. It does nothing when no animation is active.
	 */
	public void clearChuPaiDongHua() {
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Card_Each.size()->>"+Card_Each.size());
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Receive_card.length->>"+Receive_card.length);
		myLog.i("zz", "--Self_Player_Hold_Card--ChuPaiDongHua--Receive_card_size->>"+Receive_card_size);
		if (myChuPaiing!=null||ChuPaiing) {
			ChuPaiing=false;
			myChuPaiing=null;
			
			
			
			// With one card left this division is infinite and the cast gives Integer.MAX_VALUE,
			// which the MAX clamp brings back to Card_Space_X_MAX.
			Card_Space_X=(int) ((standardWidth-Card_width)/(Receive_card_size-1));
			
			if (Card_Space_X>=Card_Space_X_MAX) {
				Card_Space_X=Card_Space_X_MAX;
			}
			if (Card_Space_X<=Card_Space_X_MIN) {
				Card_Space_X=Card_Space_X_MIN;
			}
			if (Card_Each.size()>0) {
				for (int i = 0; i < Card_Each.size(); i++) {
					Card_Each.get(i).recycleRelation();
				}
				Card_Each.clear();
			}
			
			for (int i = 0; i < Receive_card.length; i++) {
				Card myCard=new Card(Card_front, CardBitmap.get(Receive_card[i]), Receive_card[i]);
				myCard.y=Card_Down_Y;
				myCard.x=Card_Space_X*i;//牌间距
				if (i==Receive_card.length-1) {
					myCard.selfWidth=Card_width;
				}else{
					myCard.selfWidth=Card_Space_X;
				}
				Card_Each.add(myCard);
			}
			float Cards_SpaceWidth=Card_Space_X*(Receive_card.length-1)+Card_width;//总宽度
			// This override stores the width in the static LogicSelf_Width, which the press hit
			// test reads.
			setWidtH(this, getLayoutMark(), Cards_SpaceWidth);
			setXX(this, getLayoutMark(), (standardWidth-Cards_SpaceWidth)/2);
			if (getSelf_x()<0) {
				setWidtH(this, getLayoutMark(), Card_Space_X*(Receive_card_size-1)+Card_width);
				setXX(this, getLayoutMark(), (standardWidth-getSelf_width())/2);
			}
		}
		
	}
	
	
	
	public void setChuPaiing(ChuPaiing mChuPaiing) {
		myChuPaiing=mChuPaiing;
	}
	

	/**
	 * Callback pair for the play animation: onDraw calls ChuPaiAnimation on every frame and
	 * OverChuPaiAnimation once progress reaches 1.
	 */
	public interface ChuPaiing{
		public void ChuPaiAnimation();
		public void OverChuPaiAnimation();
	}
	
	/**重选按钮重置掉手牌弹起状态*/
	public void ChongXuan() {
		// Acts only while touch input is enabled; it lowers and unmarks the first
		// Receive_card_size cards, so Card_Each must hold at least that many.
		if (TouchEventAble&&Receive_card_size>=0) {
			drawSelfRefresh_mark=true;
			for (int i = 0; i < Receive_card_size; i++) {
				Card_Each.get(i).Touch_state_mark=0;
				Card_Each.get(i).Up_state_mark=0;
			}
			
			CardsUpState=false;
			drawRefresh();
		}
	}
	/**提示出牌-弹起最后一张手牌*/
	public int TiShiChuPai_lastOne() {
		// An empty hand returns 0 straight away; with one or more cards it goes on to raise the
		// card holding the last id.
		int ReCount=Card_Each.size();
		if (ReCount==1) {
		}else if (ReCount!=0) {
		}else{
			return 0;
		}
		int lastOne=Receive_card[Receive_card_size-1];
		for (int i = 0; i < Receive_card.length; i++) {
			if (Card_Each.get(i).id==lastOne) {
				Card_Each.get(i).Up_state_mark=1;
				// After the first match lastOne is replaced, so a later card with the same id is
				// lowered instead of raised.
				lastOne=10000;
			}else{
				Card_Each.get(i).Up_state_mark=0;
			}
		}
		RefreshSelf();
		return 0;
	}
	
	/**
	 * Raises the hinted cards. It returns early only when cardData is null and num is not
	 * positive. Any running animation is settled first, so the indices match a layout at rest.
	 */
	public void TiShiChuPai_bb(int []cardData,int num,int CardType) {
		if (cardData==null&&num<=0) {
			myLog.i("bbb", "--Self_Player_Hold_Card--TishiChuPai--cardData==null&&num<=0-->>");
			return;
		}
		clearChuPaiDongHua();
		ArrayList<Integer> cardId=new ArrayList<Integer>();
		for (int i = 0; i < num; i++) {
			cardId.add(cardData[i]);
		}
		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).Up_state_mark=0;
		}
		if (CardType==10||CardType==8||CardType==9) {
			if (cardId!=null&&cardId.size()!=0) {
				for (int i = 0; i < Card_Each.size(); i++) {
					if (cardId.contains(Card_Each.get(i).id)) {
						Card_Each.get(i).Up_state_mark=1;
						// The Integer cast makes remove delete by value, not by index, so each
						// hinted id raises at most one card even when the hand holds duplicates.
						cardId.remove((Integer)Card_Each.get(i).id);
					}
				}
			}
		}else if (CardType==7) {
			if (cardId!=null&&cardId.size()!=0) {
				for (int i = 0; i < Card_Each.size(); i++) {
					if (cardId.contains(Card_Each.get(i).id)) {
						Card_Each.get(i).Up_state_mark=1;
						cardId.remove((Integer)Card_Each.get(i).id);
					}
				}
			}
		}else{
			if (cardId!=null&&cardId.size()!=0) {
				// For types other than 7, 8, 9 and 10 the scan runs right to left, so when ids
				// repeat it is the rightmost copies that are raised.
				for (int i = Card_Each.size()-1; i>=0; i--) {
					if (cardId.contains(Card_Each.get(i).id)) {
						Card_Each.get(i).Up_state_mark=1;
						cardId.remove((Integer)Card_Each.get(i).id);
					}
				}
			}
		}
		RefreshSelf();
	}
	
	/**
	 * Same as TiShiChuPai_bb, except that for CardType 7 it first tries to raise three adjacent
	 * cards that match the sorted hint.
	 */
	public void TiShiChuPai(int []cardData,int num,int CardType) {
		if (cardData==null&&num<=0) {
			myLog.i("bbb", "--Self_Player_Hold_Card--TishiChuPai--cardData==null&&num<=0-->>");
			return;
		}
		clearChuPaiDongHua();
		ArrayList<Integer> cardId=new ArrayList<Integer>();
		for (int i = 0; i < num; i++) {
			cardId.add(cardData[i]);
		}
		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).Up_state_mark=0;
		}
		if (CardType==10||CardType==8||CardType==9) {
			if (cardId!=null&&cardId.size()!=0) {
				for (int i = 0; i < Card_Each.size(); i++) {
					if (cardId.contains(Card_Each.get(i).id)) {
						Card_Each.get(i).Up_state_mark=1;
						cardId.remove((Integer)Card_Each.get(i).id);
					}
				}
			}
		}else if (CardType==7) {
			if (cardId!=null&&cardId.size()!=0) {
				// Sorts and then swaps the caller's entries 0 and 2 in place, which needs num to
				// be at least 3.
				myGameLogic.SortCardList(cardData, num, 0);
				int temp=cardData[0];
				cardData[0]=cardData[2];
				cardData[2]=temp;
				String ParentStr="";
				// Encodes each id as two digits so that a substring offset divided by 2 gives a
				// card index; this only works while ids stay below 100.
				for (int i = 0; i < Card_Each.size(); i++) {
					if (Card_Each.get(i).id<10) {
						ParentStr+="0"+Card_Each.get(i).id;
					}else{
						ParentStr+=Card_Each.get(i).id;
					}
				}
				String SelfStr="";
				for (int i = 0; i < num; i++) {
					if (cardData[i]<10) {
						SelfStr+="0"+cardData[i];
					}else{
						SelfStr+=cardData[i];
					}
					
				}
				int index=-1;
				Boolean mark=false;
				// e.g. a hand with ids 3,14,15,16,40 encodes to 0314151640 and a hint of 14,15,16
				// to 141516; indexOf gives 2, which maps to card index 1.
				if (ParentStr.contains(SelfStr)) {
					index=ParentStr.indexOf(SelfStr);
				}
				if (index!=-1) {
					index=index/2;
					// The run is used only when at least one card lies to its right and the card
					// at index holds cardData[0]; otherwise the code falls back to matching ids
					// one by one.
					if (index+2<Card_Each.size()-1) {
						if (Card_Each.get(index).id==cardData[0]) {
							Card_Each.get(index).Up_state_mark=1;
							Card_Each.get(index+1).Up_state_mark=1;
							Card_Each.get(index+2).Up_state_mark=1;
							mark=true;
						}else{
							mark=false;
						}
					}else{
						mark=false;
					}
				}else{
					mark=false;
				}
				if (!mark) {
					for (int i = 0; i < Card_Each.size(); i++) {
						if (cardId.contains(Card_Each.get(i).id)) {
							Card_Each.get(i).Up_state_mark=1;
							cardId.remove((Integer)Card_Each.get(i).id);
						}
					}
				}
				
			}
		}else{
			if (cardId!=null&&cardId.size()!=0) {
				for (int i = Card_Each.size()-1; i>=0; i--) {
					if (cardId.contains(Card_Each.get(i).id)) {
						Card_Each.get(i).Up_state_mark=1;
						cardId.remove((Integer)Card_Each.get(i).id);
					}
				}
			}
		}
		RefreshSelf();
	}
	
	
	public boolean getUp_state(){
		return CardsUpState;
	}
	
	@Override
	public void onDraw(android.graphics.Canvas myCanvas) {
		try {
			onDraw_True(myCanvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onDraw_True(android.graphics.Canvas myCanvas)
	{
		myCanvas.save();
		myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |  Paint.FILTER_BITMAP_FLAG));
		// Card x values are relative to the strip, so the canvas is shifted by the strip offset
		// before any card is drawn.
		myCanvas.translate(LogicSelf_X, 0); 
		drawSelfRefresh_mark=false;
		drawCards(myCanvas);

		// The animation step runs after this frame's cards are drawn, and drawRefresh schedules
		// the next frame. The frame shown is therefore one step behind, and the animation only
		// advances while frames are being drawn.
		if (ChuPaiing) {
			if (myChuPaiing!=null) {
				myChuPaiing.ChuPaiAnimation();
			}
			drawRefresh();
			if (per==1) {
				if (myChuPaiing!=null) {
					myChuPaiing.OverChuPaiAnimation();
				}
			}
			
		}
		myCanvas.restore();
	
	}
	
	/**
	 * Each overlay is drawn right after its own card, so the next card covers it just as it covers
	 * the face.
	 */
	public void drawCards(Canvas myCanvas){
		
		for (int i = 0; i < Card_Each.size(); i++)
		{
			if (Card_Each.get(i)!=null) {
				Card_Each.get(i).drawSelf(myCanvas);//手牌
			}
			if (Touch_state.size()>=2) 
			{
				// The Card_front overlay marks every card inside the dragged range while a press
				// is active.
				if (i >= Touch_state.get(0).intValue()&& i <= Touch_state.get(1).intValue())//判断手牌被选择后的点在哪个手牌范围内
				{
					Card_Each.get(i).drawSelfFront(myCanvas);
				}
			}

			// In trustee mode every card gets the overlay.
			if (SelfTrusteeMark) {
				Card_Each.get(i).drawSelfFront(myCanvas);
			}
		}
	}
	
	/**托管时手牌绘制*/
	private Boolean SelfTrusteeMark=false;
	/**
	 * Turning trustee mode on also clears any drag range; while it is on, the touch listener
	 * returns early.
	 */
	public void setSelfTrustee(boolean mark) {
		
		if (mark) {
			SelfTrusteeMark=true;
			try{
				Touch_state.clear();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			SelfTrusteeMark=false;
		}
	}
	
	
	/**
	 * 手牌前面框层
	 */
	public void clearFrontLayer() {
		Touch_state.clear();
		invalidate();
	}
	
	
	
	public void SelfonTouchEvent() {
		this.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Boolean mark=false;
				myLog.i("zz", "--Hold_Card_Self---dealTouchEvent-->>");
				// Presses are ignored, and false is returned, when the hand is empty, in trustee
				// mode, or before setNewStart has enabled touch. Under Android's touch rules, a
				// view that does not consume ACTION_DOWN receives no further events for that
				// gesture.
				if (Card_Each.size()<=0) {
					myLog.i("zz", "--Hold_Card_Self---Card_Each.size()<=0->>");
					return mark;
				}
				if (SelfTrusteeMark) {
					myLog.i("zz", "--Hold_Card_Self---SelfTrusteeMark-true->>");
					return mark;
				}
				if (!TouchEventAble) {
					myLog.i("zz", "--Hold_Card_Self---TouchEventAble-false->>");
					return mark;
				}
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					myLog.i("z", "--Hold_Card_Self---dealTouchEvent--ACTION_DOWN-->>");
					mark=dealTouchEvent_DOWN(event);
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					myLog.i("z", "--Hold_Card_Self---dealTouchEvent--ACTION_UP-->>");
					dealTouchEvent_UP();
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					myLog.i("z", "--Hold_Card_Self---dealTouchEvent--ACTION_MOVE-->>");
					dealTouchEvent_MOVE(event);
				}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					myLog.i("z", "--Hold_Card_Self---dealTouchEvent--ACTION_CANCEL-->>");
					try{
						Touch_state.clear();
					}catch (Exception e) {
						e.printStackTrace();
					}
					invalidate();
				}else {
					myLog.i("z", "--Hold_Card_Self---dealTouchEvent--others-->>");
					
				}
				
				return mark;
			}
		});
	}
	
	private boolean dealTouchEvent_DOWN(MotionEvent event) {
		boolean mark=false;
		float x = event.getX();
		float y = event.getY();
		// The press must fall inside the strip horizontally and inside the view height vertically.
		if (x <LogicSelf_X|| x >LogicSelf_X+LogicSelf_Width 
			|| y < 0 || y > 0 +getSelf_height()) {
			mark=false;
			myLog.i("z", "--Hold_Card_Self--dealTouchEvent--ACTION_DOWN--false--11-->>");
			return mark;
		}
		x=x-LogicSelf_X;
		// The card index is floor of the distance into the strip divided by the step, clamped to
		// the valid range. e.g. with a step of 54 and an offset of 168, x = 300 gives 132 / 54 =
		// 2. Touches on the wide right part of the last card clamp to that card.
		Num_ACTION_DOWN=(int) (x/Card_Space_X);
		if (Num_ACTION_DOWN>Receive_card_size-1) {
			Num_ACTION_DOWN=Receive_card_size-1;
		}
		if (Num_ACTION_DOWN<0) {
			Num_ACTION_DOWN=0;
		}
		
		y=y-0;
		float select_card_Y=Card_Down_Y+0;//手牌默认Y值
		// The vertical hit test uses the card's top as it is now, raised or resting, and the card
		// height.
		if (Card_Each.get(Num_ACTION_DOWN).Up_state_mark==1) {
			select_card_Y=Card_Up_Y+0;//手牌弹起时的Y值
			
		}
		
		 if (y < select_card_Y|| y > select_card_Y+Card_height) {//判定Y是否和牌的弹起状态数值一致
			mark=false;
			myLog.i("z", "--Hold_Card_Self--dealTouchEvent--ACTION_DOWN--false--22-->>");
			return mark;
		}
		 
		Card_Each.get(Num_ACTION_DOWN).Touch_state_mark=1;
		Num_Last_ACTION_MOVE=Num_ACTION_DOWN;
		Direction_Last_ACTION_MOVE=2;
		// Starts a one-card range [n, n], so a plain tap toggles that single card on release.
		Touch_state.add(Num_ACTION_DOWN);
		Touch_state.add(Num_ACTION_DOWN);
		mark=true;
		drawRefresh();
		
		return mark;
	}
	
	/**
	 * Keeps the range ordered low to high, whichever direction the finger moves from the pressed
	 * card.
	 */
	private void dealTouchEvent_MOVE(MotionEvent event) {
		float x = event.getX();
		x=x-LogicSelf_X;
		int num=(int) (x/Card_Space_X);
		if (num>Receive_card_size-1) {
			num=Receive_card_size-1;
		}
		if (num<0) {
			num=0;
		}
		int between=num-Num_ACTION_DOWN;
		if (between==0) {
			Touch_state.clear();
			Touch_state.add(num);
			Touch_state.add(num);
		}else if (between>0) {
			Touch_state.clear();
			Touch_state.add(Num_ACTION_DOWN);
			Touch_state.add(num);
		}else{
			Touch_state.clear();
			Touch_state.add(num);
			Touch_state.add(Num_ACTION_DOWN);
		}
		drawRefresh();
	}
	
	private Boolean dealTouchEvent_UP()
	{
		boolean mark=false;
		// Fewer than two entries means the press was rejected or cleared; nothing is toggled and
		// true is returned.
		if (Touch_state.size()>1) 
		{
			int []myCard_select_num=new int [Math.abs(Touch_state.get(1)-Touch_state.get(0))+1];
			int []myCard_select_id=new int [Math.abs(Touch_state.get(1)-Touch_state.get(0))+1];
			boolean All_Up_State=false;
			// The range is inclusive at both ends; each card in it is flipped between raised and
			// lowered.
			for(int i=Touch_state.get(0),j=0;i<Touch_state.get(1)+1;i++,j++)
			{
				myCard_select_num[j]=i;
				Card Card_temp=Card_Each.get(i);
				myCard_select_id[j] = Card_temp.id;
				if (Card_temp.Up_state_mark==1) {
					All_Up_State=true;
				}
			}
			if (!All_Up_State) {
				{
					for (int i = 0; i < myCard_select_num.length; i++) {
						Card_Each.get(myCard_select_num[i]).Up_state_mark=Card_Each.get(myCard_select_num[i]).Up_state_mark==1?0:1;
					}
				}
				
			}else{
				for (int i = 0; i < myCard_select_num.length; i++) {
					Card_Each.get(myCard_select_num[i]).Up_state_mark=Card_Each.get(myCard_select_num[i]).Up_state_mark==1?0:1;
				}
			}
			// After toggling, the raised-state flag and the game view's buttons are set from
			// whether any card is still raised.
			for (int i = 0; i <Card_Each.size(); i++) {
				if (Card_Each.get(i).Up_state_mark==1) {
					CardsUpState=true;
					myGameView_TorvaLix.set_ChongXuan_ChuPai_State(true);
					
					Touch_state.clear();
					drawRefresh();
					return mark;
				}
			}
			CardsUpState=false;
			myGameView_TorvaLix.set_ChongXuan_ChuPai_State(false);
		}else{
			Touch_state.clear();
			mark=true;
			return mark;
		}
		Touch_state.clear();
		drawRefresh();
		return mark;
	}
	

	/**
	 * Lowers and unmarks the first Receive_card_size cards and returns 1; the raised-state flag
	 * and the buttons are left as they are.
	 */
	public int Reselect() {//重新选择 将弹起手牌重置掉
		if (Receive_card_size>=0) {
			for (int i = 0; i < Receive_card_size; i++) {
				Card_Each.get(i).Touch_state_mark=0;
				Card_Each.get(i).Up_state_mark=0;
			}
			return 1;
		}
		return 0;
	}
	
	
	
	/**
	 * Takes parallel card_num1 and card_id1 arrays and returns the card_num entries of the first
	 * run of five or more consecutive logic values, counted from the low end, or null. Values 15
	 * to 17 are dropped first. Zero marks a discarded entry, so logic values must be nonzero.
	 */
	public int[]Filter_DanLian(int []card_num1,int []card_id1){//过滤单连
		
		if (card_num1==null) {
			return null;
		}
		if (card_num1.length<5) {
			return null;
		}
		int []card_num=new int[card_num1.length];
		int []card_id=new int[card_num1.length];
		int []card_id_Logic=new int[card_num1.length];
		System.arraycopy(card_num1, 0, card_num, 0, card_num1.length);
		System.arraycopy(card_id1, 0, card_id, 0, card_id.length);
		
		for (int i = 0; i < card_id.length; i++) {
			card_id_Logic[i]=myGameLogic.GetCardLogicValue(card_id[i]);
			myLog.i("bb", i+"----card_id_Logic[i]--->>"+card_id_Logic[i]);
		}
		//去掉逻辑值15~17的牌
		int num_abandon1=0;//抛弃个数
		for (int i = 0; i < card_id.length; i++) {
			if (card_id_Logic[i]<15||card_id_Logic[i]>17) {
				continue;
			}
			card_id_Logic[i]=0;
			num_abandon1++;
		}
		int []card_id_Logic_1=new int[card_id.length-num_abandon1];
		int []card_num_1=new int[card_id.length-num_abandon1];
		for (int i = 0,j=0; i < card_id.length; i++) {
			if (card_id_Logic[i]==0) {
				continue;
			}
			card_id_Logic_1[j]=card_id_Logic[i];
			card_num_1[j]=card_num[i];
			myLog.i("bb", j+"----card_id_Logic_1[j]--->>"+card_id_Logic_1[j]);
			j++;
		}
		
		if (card_id_Logic_1.length<5) {
			return null;
		}
		
		
		int num_abandon=0;//抛弃个数
		// Zeroes the earlier of two equal neighbours, which removes duplicates only if equal
		// values sit next to each other in the input.
		for (int i = 0; i < card_id_Logic_1.length-1; i++) {
			if (card_id_Logic_1[i]==card_id_Logic_1[i+1]) {
				card_id_Logic_1[i]=0;
				num_abandon++;
			}
		}
		
		int []card_id_Logic_2=new int[card_id_Logic_1.length-num_abandon];
		int []card_num_2=new int[card_id_Logic_1.length-num_abandon];
		// Copies in reverse, so input sorted from high to low becomes ascending here.
		for (int i = card_id_Logic_1.length-1,j=0; i >=0; i--) {
			if (card_id_Logic_1[i]==0) {
				continue;
			}
			card_id_Logic_2[j]=card_id_Logic_1[i];
			card_num_2[j]=card_num_1[i];
			myLog.i("bb", j+"----card_id_Logic_2[j]--->>"+card_id_Logic_2[j]);
			j++;
		}
		
		if (card_id_Logic_2.length<5) {
			return null;
		}
		
		int brakNum=0;
		int Continuous_Num = 0;
		// A break in a run shorter than five zeroes everything before it and restarts the count.
		// e.g. 3,9,10,11,12,13,14 drops 3 and returns the six entries 9 to 14. brakNum is the last
		// index of the kept run.
		for (int i = 0; i < card_id_Logic_2.length; i++) {
			if (i==0) {
				Continuous_Num++;
				continue;
			}
			
			if (card_id_Logic_2[i]==card_id_Logic_2[i-1]+1) {
				Continuous_Num++;
				brakNum=i;
			}else{
				if (Continuous_Num>=5) {
					brakNum=i-1;
					break;
				}else{
					for (int ii = 0; ii < i; ii++) {
						card_id_Logic_2[ii]=0;
					}
					Continuous_Num=0;
					Continuous_Num++;
				}
			}
		}
		myLog.i("bb", "---Continuous_Num-->>"+Continuous_Num);
		if (Continuous_Num<5) {
			return null;
		}
		
		int []card_id_Logic_3=new int[Continuous_Num];
		int []card_num_3=new int[Continuous_Num];
		for (int i = 0,j=0; i <=brakNum; i++) {
			if (card_id_Logic_2[i]!=0) {
				card_id_Logic_3[j]=card_id_Logic_2[i];
				card_num_3[j]=card_num_2[i];
				myLog.i("bb", j+"---card_id_Logic_3[j]-->>"+card_id_Logic_3[j]);
				j++;
			}
		}
		
		return card_num_3;
	}
	
	
	
	
	/**
	 * Like Filter_DanLian, but for pairs: it keeps only values that appear as adjacent equal
	 * pairs, then looks for three or more consecutive pair values. It returns two card_num entries
	 * per rung, or null.
	 */
	public int[] Filter_ShuangLian(int []card_num1,int []card_id1){//过滤双连
		
		if (card_num1==null) {
			return null;
		}
		if (card_num1.length<6) {
			return null;
		}
 		int []card_num=new int[card_num1.length];
		int []card_id=new int[card_num1.length];
		int []card_id_Logic=new int[card_num1.length];
		System.arraycopy(card_num1, 0, card_num, 0, card_num1.length);
		System.arraycopy(card_id1, 0, card_id, 0, card_id.length);
		
		for (int i = 0; i < card_id.length; i++) {
			card_id_Logic[i]=myGameLogic.GetCardLogicValue(card_id[i]);
			System.out.println("bb"+i+"----card_id_Logic[i]--->>"+card_id_Logic[i]);
		}
		//去掉逻辑值15~17的牌
		int num_abandon1=0;//抛弃个数
		for (int i = 0; i < card_id.length; i++) {
			if (card_id_Logic[i]<15||card_id_Logic[i]>17) {
				continue;
			}
			card_id_Logic[i]=0;
			num_abandon1++;
		}
		int []card_id_Logic_1=new int[card_id.length-num_abandon1];
		int []card_num_1=new int[card_id.length-num_abandon1];
		for (int i = 0,j=0; i < card_id.length; i++) {
			if (card_id_Logic[i]==0) {
				continue;
			}
			card_id_Logic_1[j]=card_id_Logic[i];
			card_num_1[j]=card_num[i];
			System.out.println("bb"+j+"----card_id_Logic_1[j]--->>"+card_id_Logic_1[j]);
			j++;
		}
		
		if (card_id_Logic_1.length<6) {
			return null;
		}
		
		
		int num_abandon2=0;//抛弃个数双
		int []card_Filter_1=new int[card_id_Logic_1.length];
		// Scans pairwise: two equal neighbours are both kept and the scan moves on by 2; an
		// unmatched value is dropped and the scan moves on by 1. e.g. 9,9,9,8,8 keeps 9,9 and 8,8.
		for (int i = 0; i < card_id_Logic_1.length;) {
			if (i==card_id_Logic_1.length-1) {
				num_abandon2++;
				card_Filter_1[i]=0;
				break;
			}
			if (card_id_Logic_1[i]==card_id_Logic_1[i+1]) {
				card_Filter_1[i]=1;
				card_Filter_1[i+1]=1;
				i=i+2;
			}else{
				num_abandon2++;
				card_Filter_1[i]=0;
				i=i+1;
			}
			
		}
		
		
		System.out.println("bb"+"---num_abandon2--->>"+num_abandon2);
		int []card_id_Logic_2=new int[card_id_Logic_1.length-num_abandon2];
		int []card_num_2=new int[card_id_Logic_1.length-num_abandon2];
		for (int i = 0,j=0; i < card_id_Logic_1.length; i++) {
			if (card_Filter_1[i]==1) {
				card_id_Logic_2[j]=card_id_Logic_1[i];
				card_num_2[j]=card_num_1[i];
				System.out.println("bb"+j+"----card_id_Logic_2[j]--->>"+card_id_Logic_2[j]);
				j++;
			}
		}
		
		if (card_id_Logic_2.length<6) {
			return null;
		}
		// A kept count that is odd or below six cannot form three pairs, so the method returns
		// null.
		if (card_id_Logic_2.length%2!=0) {
			return null;
		}
		
		int []card_id_Logic_3=new int[card_id_Logic_2.length];
		int []card_num_3=new int[card_id_Logic_2.length];
		for (int i = card_id_Logic_2.length-1,j=0; i >=0; i--) {
			card_id_Logic_3[j]=card_id_Logic_2[i];
			card_num_3[j]=card_num_2[i];
			System.out.println("bb"+j+"----card_id_Logic_3[j]--->>"+card_id_Logic_3[j]);
			j++;
		}
		
		int []card_id_Logic_4=new int[card_id_Logic_2.length/2];
		int []card_num_4=new int[card_id_Logic_2.length/2];
		// Takes every second entry of the reversed list, giving one value per pair.
		for (int i = 0,j=0; i<card_id_Logic_4.length; j=j+2) {
			card_id_Logic_4[i]=card_id_Logic_3[j];
			card_num_4[i]=card_num_3[j];
			System.out.println("bb"+"---card_id_Logic_4[j]--->>"+card_id_Logic_4[i]);
			i++;
		}
		
		
		int brakNum=0;
		int Continuous_Num = 0;
		for (int i = 0; i < card_id_Logic_4.length; i++) {
			if (i==0) {
				Continuous_Num++;
				continue;
			}
			
			if (card_id_Logic_4[i]==card_id_Logic_4[i-1]+1) {
				Continuous_Num++;
				brakNum=i;
			}else{
				if (Continuous_Num>=3) {
					brakNum=i-1;
					break;
				}else{
					for (int ii = 0; ii < i; ii++) {
						card_id_Logic_4[ii]=0;
					}
					Continuous_Num=0;
					Continuous_Num++;
				}
			}
		}
		System.out.println("bb"+"---Continuous_Num-->>"+Continuous_Num);
		System.out.println("bb"+"---brakNum-->>"+brakNum);
		if (Continuous_Num<3) {
			return null;
		}
		
		int []card_id_Logic_5=new int[Continuous_Num];
		int []card_num_5=new int[Continuous_Num];
		for (int i = 0,j=0; i <=brakNum; i++) {
			if (card_id_Logic_4[i]!=0) {
				card_id_Logic_5[j]=card_id_Logic_4[i];
				card_num_5[j]=card_num_4[i];
				System.out.println("bb"+j+"---card_id_Logic_5[j]-->>"+card_id_Logic_5[j]);
				j++;
			}
		}
		
		
		// Each kept number is written twice: the number itself, then the number minus one.
		int []cbCardsA=new int[card_num_5.length*2];
		for (int i = 0,k = 0; i < card_num_5.length; i++) {
			cbCardsA[k++]=card_num_5[i];
			cbCardsA[k++]=card_num_5[i]-1;
		}
		return cbCardsA;
	}
	
	/**
	 * Clears the hand and any animation and disables touch; setNewStart does the same but enables
	 * touch and leaves trustee mode.
	 */
	public void setOverClear() {
		ChuPaiing=false;
		myChuPaiing=null;
		if (Card_Each.size()>0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		Receive_card=new int[20];//存放自己的手牌
		Receive_card_size=0;
		setWidtH(this, getLayoutMark(), ImageAdaptive.targetWidth);
		TouchEventAble=false;
	}
	
	/**开始设置可移动*/
	public void setNewStart() {
		ChuPaiing=false;
		myChuPaiing=null;
		if (Card_Each.size()>0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
		Receive_card=new int[20];//存放自己的手牌
		Receive_card_size=0;
		setWidtH(this, getLayoutMark(), ImageAdaptive.targetWidth);
		TouchEventAble=true;
		SelfTrusteeMark=false;
	}
	
	/**
	 * Only sets the flag; unlike drawRefresh, it does not request a redraw.
	 */
	public void canRefresh() {
		drawSelfRefresh_mark=true;
	}
	
	public void drawRefresh() {
		invalidate();
	}
	
	public void drawRefreshSelf() {
		invalidate();
	}
	
	
	/**
	 * Draw and hit-test state for one card. x is its left edge within the strip and selfWidth its
	 * slot width. Up_state_mark 1 means raised, and ChuPai set means it has been played and is
	 * hidden.
	 */
	public class Card  {
		public int Touch_state_mark=0;
		public int Up_state_mark=0;
		public float x;
		public float y;
		public float selfWidth;
		public Boolean ChuPai=false;
		
		/**
		 * Drawing uses these inner offsets, not the outer fields of the same names, which set
		 * Card.y and the touch hit test.
		 */
		float Card_Up_Y=0*ImageAdaptive.Heightff;//手牌弹起Y值
		float Card_Down_Y=16*ImageAdaptive.Heightff;//手牌水平Y值
		
		public int id;
		Bitmap Card_front;
		Bitmap card_Image;
		Rect src_Rect=new Rect();
		RectF dst_Rect_top=new RectF();
		RectF dst_Rect_bottom=new RectF();
		Paint mPaint=new Paint();
		
		RectF myScaleRectF;
		public Card(Bitmap Card_front_,Bitmap card_Image,int id) {
			Card_front=Card_front_;
			this.card_Image=card_Image;
			this.id=id;
			// The source rectangle is sized from Card_front, so each face bitmap is assumed to
			// have the same size, and Card_front must be non-null.
			this.src_Rect.set(0, 0, Card_front.getWidth(), Card_front.getHeight());
			dst_Rect_top.set(0, 0,Card_front.getWidth()*ImageAdaptive.Widthff, Card_front.getHeight()*ImageAdaptive.Heightff);
			dst_Rect_bottom.set(0, Card_Down_Y,Card_front.getWidth()*ImageAdaptive.Widthff,  Card_Down_Y+Card_front.getHeight()*ImageAdaptive.Heightff);
			mPaint.setAntiAlias(true);
		}
		
		/**手牌*/
		public void drawSelf(Canvas canvas) {
			if (ChuPai) {
				return;
			}
			canvas.save();
			// Only x is applied; the vertical position comes from the raised state choosing
			// between the top and bottom rectangles, not from the y field.
			canvas.translate(x, 0); 
			if (Up_state_mark==1) {
				canvas.drawBitmap(card_Image,src_Rect,dst_Rect_top, mPaint);
			}else{
				canvas.drawBitmap(card_Image,src_Rect,dst_Rect_bottom, mPaint);
			}
			
			canvas.restore();
		}
		
		/**点击移动时选择的手牌背景:用于选择自己牌时作为背景*/
		public void drawSelfFront(Canvas canvas) {
			if (ChuPai) {
				return;
			}
			canvas.save();
			canvas.translate(x, 0); 
			if (Up_state_mark==1) {
				canvas.drawBitmap(Card_front,src_Rect,dst_Rect_top, mPaint);
			}else{
				canvas.drawBitmap(Card_front,src_Rect,dst_Rect_bottom, mPaint);
			}
			canvas.restore();
		}
		
		/**
		 * Used only by drawScaleRectFSelf, which divides x by it.
		 */
		float widthScale=0.56989247f;
		public void setScale(float width_,float height_) {
			// Builds a rectangle at the card's x and y with the given size; no draw method in this
			// class reads it.
			myScaleRectF=new RectF(x, y, x+width_, y+height_);
		}
		
		public void clearScale() {
			myScaleRectF=null;
		}
		
		public void drawScaleRectFSelf(Canvas canvas) {
			if (ChuPai) {
				return;
			}
			
			canvas.drawBitmap(card_Image,x/widthScale, y, null);
		}
		
		public void drawSelf22(Canvas canvas) {
			if (ChuPai) {
				return;
			}
			canvas.drawBitmap(card_Image, x, Card_Up_Y, null);
		}
		
		/**
		 * Card_front is the same bitmap every Card received from the view, so recycling it here
		 * affects all cards that share it.
		 */
		public void recycleSelf() {
			if (card_Image!=null&&!card_Image.isRecycled()) {
				card_Image.recycle();
				card_Image=null;
			}
			if (Card_front!=null&&!Card_front.isRecycled()) {
				Card_front.recycle();
				Card_front=null;
			}
		}
		
		/**
		 * Drops only this card's reference to its face bitmap; the bitmap stays in the shared
		 * CardBitmap map.
		 */
		public void recycleRelation() {
			if (card_Image!=null) {
				card_Image=null;
			}
		}
	}
	
	/**
	 * The view and mark arguments are ignored; the offset is stored in the static field that
	 * onDraw and the touch handlers use.
	 */
	@Override
	public Boolean setXX(View mView, int Mark, float x) {
		LogicSelf_X=x;
		return true;
	}

	@Override
	public Boolean setWidtH(View mView, int Mark, float mWidth) {
		LogicSelf_Width=mWidth;
		return true;
	}

	@Override
	public Boolean setXX(int Mark, float x) {
		LogicSelf_X=x;
		return true;
	}

	@Override
	public Boolean setWidtH(int Mark, float mWidth) {
		LogicSelf_Width=mWidth;
		return true;
	}
	
	/**
	 * Must be the last call on this object, since almost every other method dereferences the
	 * fields nulled here.
	 */
	public void Recycle() {
		CardBitmap=null;
		Card_Each=null;
		
		Receive_card=null;
		myGameLogic=null;
		Touch_state=null;
		Card_front=null;
		myGameView_TorvaLix=null;
	}
}
