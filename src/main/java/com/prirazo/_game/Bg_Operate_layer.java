/*
 * Builds the in-game overlay layer: it loads asset images and cuts two strips into ten digit
 * images and four alarm frames, then stacks the background, status bar, task window, score texts,
 * remaining-card counters and, on demand, the played-card sprites and alarm icons. A tap on the
 * background is passed to the game view's deal_BgTouch only when the finger goes down and up
 * without leaving the background. Alarm icons animate through delayed messages 3001, 3002 and 3003
 * posted to the game view, each step posting the next one after AlarmInterval milliseconds until
 * the matching remove method clears the queue. Remaining-card changes decide when the side alarms
 * start and stop. Recycle must come last, since it recycles the bitmaps and nulls the sprite
 * fields the other methods use.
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
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.prirazo._game_diyView.Battery_Time;
import com.prirazo._game_diyView.GameLogic;

import java.util.TreeMap;

/**
 * 游戏界面操作层：背景点击、任务、分数、打出的牌、剩余手牌数量和报警图标
 * */
public class Bg_Operate_layer extends Layer{

	/**
	 * Set on ACTION_DOWN and cleared when the finger leaves the background or the gesture is
	 * cancelled; ACTION_UP fires deal_BgTouch only while it is still true, so a press that wanders
	 * off and comes back does not count as a tap.
	 */
	boolean onTouch_decide = false;
	
	GameLogic myGameLogic;
	/**
	 * Owner view that receives background taps and whose message queue drives the battery and
	 * alarm updates; once Recycle nulls it, the message wrappers below do nothing.
	 */
	GameView_TorvaLix myGameView_TorvaLix;
	Context myContext;
	
	ImageAdaptive myImageAdaptive ;
	
	
	Battery_Time myBattery_Time;		//状态栏电池和时间
	
	
	Sprite bg_Sprite;					//背景
	Bitmap bg_Sprite_Bmp;
	
	
	Sprite TaskSprite;					//任务窗口
	TextSprite TaskTextSprite;
	Bitmap TaskBgBmp;
	String TaskDesc;
	String TaskAward;
	
	
	Sprite Desk_score_Sprite;			//数字金币
	TextSprite Desk_scoreText;
	/**
	 * Holds the last value given to setDeskScore, kept next to its text sprite; the self and
	 * partner fields below work the same way.
	 */
	int Desk_score_num;
	TextSprite Self_scoreText;
	int Self_score_num;
	TextSprite Partner_scoreText;
	int Partner_score_num;
	Bitmap Desk_score;
	
	
	CardSpirit_Left myCardSpirit_Left;		//打出的牌（左、右）
	CardSpirit_Right myCardSpirit_Right;
	
	
	RemainderCard_Left myRemainderCard_Left;			//剩余手牌数量提醒（左、右）
	RemainderCard_Left myRemainderCard_Right;
	/**
	 * Ten digit images for 0 to 9, cut from one strip in initBitmap; both remaining-card counters
	 * get this same array and index it by decimal digit.
	 */
	Bitmap RemainderCardNumBmp[] = new Bitmap[10];
	Bitmap RemainderCardBgBmp;
	
	
	Sprite Alarm_Top;					//报警图标（上、左、右）
	Sprite Alarm_Left;
	Sprite Alarm_Right;
	/**
	 * Four alarm frames cut from one strip; the three alarm sprites cycle through them.
	 */
	Drawable Alarm_Pic[] = new Drawable[4];
	/**
	 * Delay in milliseconds between alarm frames, used for every 3001, 3002 and 3003 message.
	 */
	int AlarmInterval = 120;
	/**
	 * Index of the frame each alarm shows next; it wraps back to 0 once it runs past the last
	 * frame.
	 */
	int Alarm_Top_Num = 0;
	int Alarm_Left_Num = 0;
	int Alarm_Right_Num = 0;
	
	
	public Bg_Operate_layer(Context context,ImageAdaptive myImageAdaptive_,GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
		// The layer covers the full target size; the child positions below are design coordinates
		// multiplied by ImageAdaptive.Widthff and Heightff.
		setLayout(this,1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		myGameView_TorvaLix = myGameView_TorvaLix_;
		// The logic object is read from the game view, so the game view must already hold it when
		// this layer is built.
		myGameLogic = myGameView_TorvaLix.myGameLogic;
		
		// Bitmaps are loaded before initView hands them to sprites, and the listener is attached
		// last because it needs bg_Sprite.
		initBitmap();
		initView();
		setSpriteListener();
	}
	
	private void initBitmap(){
		
		bg_Sprite_Bmp = myImageAdaptive.getBitmapFromAssetsFile ("wlt_gameview_bg.png");
		
		
		//得到剩余手牌数量数字图片
		Bitmap NumberAll = myImageAdaptive.getBitmapFromAssetsFile ("wlt_gameview_card_num.png");
		for (int i = 0; i < RemainderCardNumBmp.length; i++) {
			// Digit i is an 11x16 slice starting at x = i*11, so digit 9 spans x 99 to 110 and the
			// strip must be at least 110 pixels wide; each slice is then rescaled by
			// adaptive_Matrix_prefer.
			RemainderCardNumBmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(NumberAll, i*11, 0, 11, 16));
		}
		// The slices are separate bitmaps from createBitmap, so the source strip can be recycled
		// once all ten are cut.
		if(NumberAll!= null && NumberAll.isRecycled()== false){
			NumberAll.recycle();
		}
		
		//得到剩余手牌数量背景图片
		RemainderCardBgBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_card_num_bg.png");
		
		//得到任务窗口图片
		TaskBgBmp = myImageAdaptive.getBitmapFromAssetsFile ("wlt_gameview_task.png");
		
		//得到桌子数字金币背景图片
		Desk_score = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_desk_score.png");
		
		//得到报警图片组
		Bitmap Alarm_PicAll = myImageAdaptive.getBitmapFromAssetsFile ("wlt_gameview_alarm_pic.png");
		for (int i = 0; i < Alarm_Pic.length; i++) {
			// Frame i is a 70x44 slice at x = i*70, so four frames need a strip at least 280
			// pixels wide; each slice is wrapped in a BitmapDrawable so it can serve as a sprite
			// background.
			Alarm_Pic[i] = new BitmapDrawable(myContext.getResources(),Bitmap.createBitmap(Alarm_PicAll, i*70 , 0 , 70 , 44));
		}
		if(Alarm_PicAll!= null && Alarm_PicAll.isRecycled()== false){
			Alarm_PicAll.recycle();
		}
		
	}
	
	private void initView(){
		
		//状态栏电池和时间
		myBattery_Time = new Battery_Time(myImageAdaptive,this,myContext);
		// Added first, but the background is then inserted at index 0, so the battery and time
		// view ends up above it.
		addView(myBattery_Time);
		
		//背景
		bg_Sprite = new Sprite(myContext);
		bg_Sprite.setLayout(2, 0, 0,ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		bg_Sprite.setImageBitmap(bg_Sprite_Bmp);
		// Index 0 puts the background beneath every other child, including those added before it.
		addView(bg_Sprite,0);
		
		//任务窗口
		TaskSprite = new Sprite(myContext);
		TaskSprite.setLayout(2, 280*ImageAdaptive.Widthff, 106*ImageAdaptive.Heightff,240*ImageAdaptive.Widthff, 108*ImageAdaptive.Heightff);
		TaskSprite.setImageBitmap(TaskBgBmp);
		addView(TaskSprite);
		
		
		TaskTextSprite = new TextSprite(myContext);
		// The text sprite takes the same bounds as the task window, so its text lies over the
		// window image.
		TaskTextSprite.setLayout(2, 280*ImageAdaptive.Widthff, 106*ImageAdaptive.Heightff,240*ImageAdaptive.Widthff, 108*ImageAdaptive.Heightff);
		addView(TaskTextSprite);
		
		TaskTextSprite.setTextColor(Color.argb((int)255, (int)26, (int)179, (int)236));
		// Size is given in raw pixels scaled by Heightff, so text grows with the layout and not
		// with the device font scale.
		TaskTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f*ImageAdaptive.Heightff);
		TaskTextSprite.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);//TOP,CENTER_HORIZONTAL
		// The 32 scaled pixels of top padding push the first line of text down inside the window.
		TaskTextSprite.setPadding(0, (int)(32f*ImageAdaptive.Heightff), 0, 0);
		TaskTextSprite.setLineSpacing((5f*ImageAdaptive.Heightff), 1f);//设置行 间距
		
		//数字金币
		Desk_score_Sprite = new Sprite(myContext);
		Desk_score_Sprite.setLayout(2, 696*ImageAdaptive.Widthff, 4*ImageAdaptive.Heightff,100*ImageAdaptive.Widthff, 77*ImageAdaptive.Heightff);
		Desk_score_Sprite.setImageBitmap(Desk_score);
		addView(Desk_score_Sprite);
		
		Desk_scoreText = new TextSprite(myContext);
		// The three score texts share x and width and stack at design y 9, 33 and 56 over the coin
		// image, each one line tall.
		Desk_scoreText.setLayout(2, 740*ImageAdaptive.Widthff, 9*ImageAdaptive.Heightff,50*ImageAdaptive.Widthff, -2);
		addView(Desk_scoreText);
		Desk_scoreText.setTextColor(Color.argb((int)255, (int)255, (int)216, (int)128));
		Desk_scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f*ImageAdaptive.Heightff);
		Desk_scoreText.setGravity(Gravity.CENTER_HORIZONTAL);
		Desk_scoreText.setPadding(0, 0, 0, 0);
		Desk_scoreText.setLines(1);
		
		Self_scoreText = new TextSprite(myContext);
		Self_scoreText.setLayout(2, 740*ImageAdaptive.Widthff, 33*ImageAdaptive.Heightff,50*ImageAdaptive.Widthff, -2);
		addView(Self_scoreText);
		Self_scoreText.setTextColor(Color.argb((int)255, (int)255, (int)216, (int)128));
		Self_scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f*ImageAdaptive.Heightff);
		Self_scoreText.setGravity(Gravity.CENTER_HORIZONTAL);
		Self_scoreText.setPadding(0, 0, 0, 0);
		Self_scoreText.setLines(1);
		
		Partner_scoreText = new TextSprite(myContext);
		Partner_scoreText.setLayout(2, 740*ImageAdaptive.Widthff, 56*ImageAdaptive.Heightff,50*ImageAdaptive.Widthff, -2);
		addView(Partner_scoreText);
		Partner_scoreText.setTextColor(Color.argb((int)255, (int)255, (int)216, (int)128));
		Partner_scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f*ImageAdaptive.Heightff);
		Partner_scoreText.setGravity(Gravity.CENTER_HORIZONTAL);
		Partner_scoreText.setPadding(0, 0, 0, 0);
		Partner_scoreText.setLines(1);
		
		//左打出牌的位置
		myCardSpirit_Left = new CardSpirit_Left(myContext,myGameView_TorvaLix.CardBitmap);
		//右打出牌的位置 
		myCardSpirit_Right = new CardSpirit_Right(myContext,myGameView_TorvaLix.CardBitmap);
		
		//左剩余手牌数量显示
		myRemainderCard_Left = new RemainderCard_Left(myContext,RemainderCardNumBmp,RemainderCardBgBmp);
		// The counter sizes itself in its constructor; setXY only places it, at design x 9 on the
		// left and x 756 on the right.
		myRemainderCard_Left.setXY(2, 9*ImageAdaptive.Widthff, 171*ImageAdaptive.Heightff);
		addView(myRemainderCard_Left);
		
		//右剩余手牌数量显示
		myRemainderCard_Right = new RemainderCard_Left(myContext,RemainderCardNumBmp,RemainderCardBgBmp);
		myRemainderCard_Right.setXY(2, 756*ImageAdaptive.Widthff, 171*ImageAdaptive.Heightff);
		addView(myRemainderCard_Right);
		
		
		
		//alarm
		//上
		Alarm_Top = new Sprite(myContext);
		Alarm_Top.setLayout(2, 70f*ImageAdaptive.Widthff,10f*ImageAdaptive.Heightff, 70f*ImageAdaptive.Widthff, 40f*ImageAdaptive.Heightff);
		Alarm_Top.setBackgroundDrawable(Alarm_Pic[0]);
		//左
		Alarm_Left = new Sprite(myContext);
		Alarm_Left.setLayout(2, 45f*ImageAdaptive.Widthff,125f*ImageAdaptive.Heightff, 70f*ImageAdaptive.Widthff, 40f*ImageAdaptive.Heightff);
		Alarm_Left.setBackgroundDrawable(Alarm_Pic[0]);
		//右
		Alarm_Right = new Sprite(myContext);
		Alarm_Right.setLayout(2, 684f*ImageAdaptive.Widthff,125f*ImageAdaptive.Heightff, 70f*ImageAdaptive.Widthff, 40f*ImageAdaptive.Heightff);
		Alarm_Right.setBackgroundDrawable(Alarm_Pic[0]);
		
	}
	
	
	private void setSpriteListener(){
		bg_Sprite.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean flag = false;
				// Returning true for ACTION_DOWN claims the gesture so the later MOVE, UP and
				// CANCEL events reach this listener; every other action returns false.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					onTouch_decide = true;
					flag = true;
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					if(onTouch_decide){
						// The flag is not reset here, but the next ACTION_DOWN sets it again
						// before the next tap can fire.
						myGameView_TorvaLix.deal_BgTouch();
					}
				}else if(event.getAction() == MotionEvent.ACTION_MOVE){
					 // getInner tests the touch point against the background sprite; once the
					 // finger leaves, the tap is dropped even if the finger returns before
					 // lifting.
					 if(bg_Sprite.getInner(event.getX(),event.getY()) == false){
						onTouch_decide = false;
					 }
				}else if(event.getAction() == MotionEvent.ACTION_CANCEL){
					onTouch_decide = false;
				}
				return flag;
			}
		});
	}
	
	
	
	
	
	/**
	 * The four wrappers let child views post to the game view's handler; after Recycle nulls the
	 * game view, sends and removals do nothing and hasMessages returns false.
	 */
	public void sendMessage(Message msg){
		if(myGameView_TorvaLix != null){
			myGameView_TorvaLix.sendMessage(msg);
		}
	}
	public void sendMessageDelayed(Message msg,long delayMillis){
		if(myGameView_TorvaLix != null){
			myGameView_TorvaLix.sendMessageDelayed(msg,delayMillis);
		}
	}
	public void removeMessages(int what){
		if(myGameView_TorvaLix != null){
			myGameView_TorvaLix.removeMessages(what);
		}
	}
	public boolean hasMessages(int what){
		if(myGameView_TorvaLix != null){
			return myGameView_TorvaLix.hasMessages(what);
		}
		return false;
	}
	
	
	
	/**
	 * Posts code 3013 in both what and arg1 right away; it calls the game view directly, so the
	 * game view must still be set.
	 */
	public void sendBatteryHanlder(){
		Message mess = new Message();
		mess.what = 3013;
		mess.arg1 = 3013;
		myGameView_TorvaLix.sendMessage(mess);
	}
	
	//状态栏时间start
	//刷新电池时间
	public void RefreshBatteryTime(boolean Mark,int NetType){
		myLog.e("zz", "--Bg_Operate_layer--RefreshBatteryTime--Mark-->>"+Mark);
		if(myBattery_Time != null){
			myBattery_Time.RefreshBatteryTime(Mark, NetType);
		}
	}
	//设置电池时间
	public void setBatteryAndTime(){
		if(myBattery_Time != null){
			myBattery_Time.setBatteryAndTime();
		}
	}
	//恢复动画
	public void reStartAnimat(){
		if(myBattery_Time != null){
			myBattery_Time.reStartAnimat();
		}
	}
	//状态栏时间end
	
	
	
	
	//任务显示 Start
	//任务显示
	public void setTask(int TaskAwardCount_,String TaskDesc_,int mTaskId_){
		myLog.i("zz", "--Bg_Operate_layer--drawTask--mTaskId_->>"+mTaskId_);
		// A zero or negative award leaves the previous text as it was; with award 5 and
		// description D the window shows D on one line and 奖励5元宝 on the next.
		if(TaskAwardCount_ > 0){
			//任务描述
			TaskDesc = TaskDesc_;
			//任务奖励
			TaskAward = "奖励"+TaskAwardCount_+"元宝";
			TaskTextSprite.setText(new StringBuilder(String.valueOf(TaskDesc)).append("\n").append(TaskAward).toString());	
		}
	}
	//清除任务信息
	public void cleakTask(){
		TaskTextSprite.setText("");	
	}
	//任务显示 End
	
	
	//更改桌子数字金币
	public void setDeskScore(int Score_){
		Desk_score_num = Score_;
		Desk_scoreText.setText(new StringBuilder().append(Score_).toString());	
	}
	public void setSelfScore(int Score_){
		Self_score_num = Score_;
		Self_scoreText.setText(new StringBuilder().append(Score_).toString());	
	}
	public void setPartnerScore(int Score_){
		Partner_score_num = Score_;
		Partner_scoreText.setText(new StringBuilder().append(Score_).toString());	
	}
	
	
	
    //左
	public void ChuPai_Left(int[] cardData, int num){
		if(num > 0){
			if(getContains(myCardSpirit_Left)){
				removeView(myCardSpirit_Left);
				myCardSpirit_Left.clearCardData();
				
				myCardSpirit_Left.setCardData(cardData, num);
				addView(myCardSpirit_Left);
			}else{
				myCardSpirit_Left.setCardData(cardData, num);
				addView(myCardSpirit_Left);
			}
			
			
		}
	}
	
	/**
	 * Removes the sprite and forgets its data only when it is shown; the drawn bitmap is kept and
	 * is overwritten by the next setCardData.
	 */
	public void clearChuPai_Left(){
		if(getContains(myCardSpirit_Left)){
			removeView(myCardSpirit_Left);
    		myCardSpirit_Left.clearCardData();
		}
	}
	
	//更改剩余手牌数量
	public void ChangeRemainderCardNum_Left(int num){
		myRemainderCard_Left.ChangeRemainderCardNum(num);
		
		int number = myRemainderCard_Left.getRemainCardsNum();
		myLog.i("zddz", "--Bg_Operate_layer--ChangeRemainderCardNum_Left--number-->>"+number);
		
		//清除手牌数量
		if(number <= 0){
			removeAlarm_Left();
		}
		//剩两张及以下时报警，提醒玩家
		else if(number <= 2 && getContains(Alarm_Left) == false){
			addAlarm_Left();
			myGameView_TorvaLix.deal_Alarm_Text(2, number);
		}
		
	}
	//更改剩余手牌数量
	public void setRemainderCardNum_Left(int num){
		myRemainderCard_Left.setRemainderCardNum(num);
	}
	//得到左剩余手牌
	public int getRemainCardsNumLeft(){
		// Reads the counter's clamped value, so the result always lies in 0..27.
		return myRemainderCard_Left.getRemainCardsNum();
	}
	
	
	
	//右
	public void ChuPai_Right(int[] cardData, int num){
		myLog.i("bbb", "--Bg_Operate_layer--ChuPai_Right-->>");
		if(num > 0){
			if(getContains(myCardSpirit_Right)){
				removeView(myCardSpirit_Right);
				myCardSpirit_Right.clearCardData();
				
				myCardSpirit_Right.setCardData(cardData, num);
				addView(myCardSpirit_Right);
			}else{
				myCardSpirit_Right.setCardData(cardData, num);
				addView(myCardSpirit_Right);
			}
			
		}
	}

	public void clearChuPai_Right(){
		if(getContains(myCardSpirit_Right)){
			removeView(myCardSpirit_Right);
    		myCardSpirit_Right.clearCardData();
		}
	}
	
	//更改剩余手牌数量
	public void ChangeRemainderCardNum_Right(int num){
		myLog.i("zddz", "--Bg_Operate_layer--ChangeRemainderCardNum_Right--num-->>"+num);
		myRemainderCard_Right.ChangeRemainderCardNum(num);
		
		int number = myRemainderCard_Right.getRemainCardsNum();
		myLog.i("zddz", "--Bg_Operate_layer--ChangeRemainderCardNum_Right--number-->>"+number);
		
		//清除手牌数量
		if(number <= 0){
			removeAlarm_Right();
		}
		//剩两张及以下时报警，提醒玩家
		else if(number <= 2 && getContains(Alarm_Right) == false){
			addAlarm_Right();
			myGameView_TorvaLix.deal_Alarm_Text(4, number);
		}
		
	}
	//更改剩余手牌数量
	public void setRemainderCardNum_Right(int num){
		myLog.i("zddz", "--Bg_Operate_layer--setRemainderCardNum_Right--num-->>"+num);
		myRemainderCard_Right.setRemainderCardNum(num);
	}
	//得到右剩余手牌
	public int getRemainCardsNumRight(){
		return myRemainderCard_Right.getRemainCardsNum();
	}
	
	
	
	
	
	//Alarm
	//上
	public void addAlarm_Top(){
		myGameView_TorvaLix.removeMessages(3001);
		if(getContains(Alarm_Top) == false){
			addView(Alarm_Top);
		}

		Message mess = new Message();
		mess.what = 3001;
		mess.arg1 = 3001;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);
	}
	/**
	 * One animation step: wrap the index if it is out of range, show that frame, advance, and post
	 * the next 3001. With four frames and 120 ms the order is 0, 1, 2, 3, 0 and so on, one frame
	 * every 120 ms.
	 */
	public void setAlarm_Top_Anima(){
		if(Alarm_Top_Num < Alarm_Pic.length && Alarm_Top_Num >=0){
			
		}else{
			Alarm_Top_Num = 0;
		}
		try{
			Alarm_Top.setBackgroundDrawable(Alarm_Pic[Alarm_Top_Num]);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Alarm_Top_Num ++;
		Message mess = new Message();
		mess.what = 3001;
		mess.arg1 = 3001;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);

	}
	/**
	 * Clears any queued 3001 message and then takes the icon off the layer if present.
	 */
	public void removeAlarm_Top(){
		myGameView_TorvaLix.removeMessages(3001);
		if(getContains(Alarm_Top) == true){
			removeView(Alarm_Top);
		}
	}
	/**
	 * True while the top alarm icon is on the layer.
	 */
	public boolean getAlarm_Top(){
		return getContains(Alarm_Top);
	}
	//左
	public void addAlarm_Left(){
		myGameView_TorvaLix.removeMessages(3002);
		if(getContains(Alarm_Left) == false){
			addView(Alarm_Left);
		}
		
		Message mess = new Message();
		mess.what = 3002;
		mess.arg1 = 3002;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);
	}
	/**
	 * Same stepping as setAlarm_Top_Anima, posting 3002.
	 */
	public void setAlarm_Left_Anima(){
		if(Alarm_Left_Num < Alarm_Pic.length && Alarm_Left_Num >=0){
			
		}else{
			Alarm_Left_Num = 0;
		}
		try{
			Alarm_Left.setBackgroundDrawable(Alarm_Pic[Alarm_Left_Num]);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Alarm_Left_Num ++;
		Message mess = new Message();
		mess.what = 3002;
		mess.arg1 = 3002;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);
	}
	public void removeAlarm_Left(){
		myGameView_TorvaLix.removeMessages(3002);
		if(getContains(Alarm_Left) == true){
			removeView(Alarm_Left);
		}
	}
	public boolean getAlarm_Left(){
		return getContains(Alarm_Left);
	}
	//右
	public void addAlarm_Right(){
		myGameView_TorvaLix.removeMessages(3003);
		if(getContains(Alarm_Right) == false){
			addView(Alarm_Right);
		}
		
		Message mess = new Message();
		mess.what = 3003;
		mess.arg1 = 3003;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);
	}
	/**
	 * Same stepping as setAlarm_Top_Anima, posting 3003.
	 */
	public void setAlarm_Right_Anima(){
		if(Alarm_Right_Num < Alarm_Pic.length && Alarm_Right_Num >=0){
			
		}else{
			Alarm_Right_Num = 0;
		}
		try{
			Alarm_Right.setBackgroundDrawable(Alarm_Pic[Alarm_Right_Num]);
		}catch (Exception e) {
			e.printStackTrace();
		}
		Alarm_Right_Num ++;
		Message mess = new Message();
		mess.what = 3003;
		mess.arg1 = 3003;
		myGameView_TorvaLix.sendMessageDelayed(mess, AlarmInterval);
	}
	public void removeAlarm_Right(){
		myGameView_TorvaLix.removeMessages(3003);
		if(getContains(Alarm_Right) == true){
			removeView(Alarm_Right);
		}
	}
	public boolean getAlarm_Right(){
		return getContains(Alarm_Right);
	}
	
	
	//释放资源
	public void Recycle(){
		
		if(myBattery_Time != null){
			myBattery_Time.Recycle();
			myBattery_Time = null;
		}
		
		if(bg_Sprite_Bmp != null && bg_Sprite_Bmp.isRecycled() == false){
			bg_Sprite_Bmp.recycle();
			bg_Sprite_Bmp = null;
		}
		bg_Sprite = null;
		
		if(RemainderCardBgBmp != null && RemainderCardBgBmp.isRecycled() == false){
			RemainderCardBgBmp.recycle();
			RemainderCardBgBmp = null;
		}
		// The digit images are recycled and their array entries nulled here; the counters hold
		// this same array, so their Recycle below only drops references.
		if(RemainderCardNumBmp != null){
			for (int i = 0; i < RemainderCardNumBmp.length; i++) {
				if(RemainderCardNumBmp[i] != null && RemainderCardNumBmp[i].isRecycled() == false){
					RemainderCardNumBmp[i].recycle();
					RemainderCardNumBmp[i] = null;
				}
			}
			RemainderCardNumBmp = null;
		}
		
		if(TaskBgBmp != null && TaskBgBmp.isRecycled() == false){
			TaskBgBmp.recycle();
			TaskBgBmp = null;
		}
		TaskSprite = null;
		TaskTextSprite = null;
		
		if(Desk_score != null && Desk_score.isRecycled() == false){
			Desk_score.recycle();
			Desk_score = null;
		}
		Desk_score_Sprite = null;
		Desk_scoreText = null;
		
		Self_scoreText = null;
		Partner_scoreText = null;
		
		// clearBitmap recycles only each sprite's own canvas bitmap; the card image map came from
		// the game view and is only dereferenced.
		if(myCardSpirit_Left != null){
			myCardSpirit_Left.clearBitmap();
			myCardSpirit_Left = null;
		}
		if(myCardSpirit_Right != null){
			myCardSpirit_Right.clearBitmap();
			myCardSpirit_Right = null;
		}
		
		if(myRemainderCard_Left != null){
			myRemainderCard_Left.Recycle();
			myRemainderCard_Left = null;
		}
		if(myRemainderCard_Right != null){
			myRemainderCard_Right.Recycle();
			myRemainderCard_Right = null;
		}
		
		// Each frame's callback is detached before its bitmap is recycled; the cast holds because
		// initBitmap built every entry as a BitmapDrawable.
		if(Alarm_Pic != null){
			for (int i = 0; i < Alarm_Pic.length; i++) {
				if(Alarm_Pic[i] != null){
					Alarm_Pic[i].setCallback(null);
					Bitmap mBitmap = ((BitmapDrawable)(Alarm_Pic[i])).getBitmap();
					if(mBitmap != null && mBitmap.isRecycled() == false){
						mBitmap.recycle();
					}
					Alarm_Pic[i] = null;
				}
			}
			Alarm_Pic = null;
		}
		Alarm_Top = null;
		Alarm_Left = null;
		Alarm_Right = null;
		
		
		
		myGameLogic = null;
		myGameView_TorvaLix = null;
		myImageAdaptive = null;
		myContext = null;
		
	}
	
	
	
	//绘制打出去的牌 左
	public class CardSpirit_Left extends Sprite{

		/**
		 * Every card is drawn from src_Rect, the full size of card 1's bitmap, into dst_Rect_top,
		 * one card at drawing size, and canvas translation moves it into its slot.
		 */
		Rect src_Rect  = new Rect();
		Rect dst_Rect_top = new Rect();
	    Paint mPaint = new Paint();
	    
	    /**
	     * Cards per row; index 16 and later go on a second row.
	     */
	    int LineMax = 16;
	    
	    /**
	     * Scale caps: when both screen scales exceed them, the card sizes used for drawing are
	     * computed at these caps instead of the real scale.
	     */
	    float width_per = 1.63f;
	    float height_per = 1.69f;
		
	    
	    int Card_Space_X ;
	    int Card_Space_Y ;
	    
	    int Card_width ;
	    int Card_height ;
	    
		int CardData[];
		int CardDataNum;
	    public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	    
	    Bitmap Canvas_bmp;
	    Canvas myCanvas;
		
		public CardSpirit_Left(Context myContext,TreeMap<Integer, Bitmap> CardBitmapSmall_) {
			super(myContext);
			
			int width ;
			int height ;
			
			
			// Capped branch: the bitmap uses capped sizes while the layout uses real ones. With
			// both scales at 2, drawing uses spacing 27, card width 79, giving 15*27+79 = 484, and
			// height 104+49 = 153; the layout is 15*34+98 = 608 by 124+58 = 182, and FIT_XY
			// stretches the bitmap to fill it. Otherwise the two sizes match.
			if((ImageAdaptive.Widthff > width_per && ImageAdaptive.Heightff > height_per)){
				Card_Space_X = (int)(17f*width_per);
				Card_Space_Y = (int)(29f*height_per);
				Card_width = (int)(49f*width_per);
				Card_height = (int)(62f*height_per);

				int Card_Space_X_now = (int)(17f*ImageAdaptive.Widthff);
				int Card_Space_Y_now = (int)(29f*ImageAdaptive.Heightff);

				int Card_width_now = (int)(49f*ImageAdaptive.Widthff);
				int Card_height_now = (int)(62f*ImageAdaptive.Heightff);
				
				width = (LineMax-1)*Card_Space_X_now+Card_width_now;
				height = Card_height_now+Card_Space_Y_now;
				setLayout(2, 55f*ImageAdaptive.Widthff, 164f*ImageAdaptive.Heightff, width , height );
			}else{
				Card_Space_X = (int)(17f*ImageAdaptive.Widthff);
				Card_Space_Y = (int)(29f*ImageAdaptive.Heightff);
				Card_width = (int)(49f*ImageAdaptive.Widthff);
				Card_height = (int)(62f*ImageAdaptive.Heightff);

				int Card_Space_X_now = Card_Space_X;
				int Card_Space_Y_now = Card_Space_Y;

				int Card_width_now = Card_width;
				int Card_height_now = Card_height;
				
				width = (LineMax-1)*Card_Space_X_now+Card_width_now;
				height = Card_height_now+Card_Space_Y_now;
				setLayout(2, 55f*ImageAdaptive.Widthff, 164f*ImageAdaptive.Heightff, width , height );
			}
			
			// The backing bitmap takes the drawing sizes, which under the capped branch are
			// smaller than the layout.
			width = (LineMax-1)*Card_Space_X+Card_width;
			height = Card_height+Card_Space_Y;
			
			CardBitmap = CardBitmapSmall_;
			
			Canvas_bmp = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			myCanvas = new Canvas(Canvas_bmp);
			setImageBitmap(Canvas_bmp);
			
			this.setBackgroundDrawable(null);
			this.setScaleType(ImageView.ScaleType.FIT_XY);
			this.setPadding(0, 0, 0, 0);
			
			// Placeholder; setCardData replaces it with an array of exactly num entries.
			CardData = new int[27];
			
			// Requires the map to hold key 1; every card is drawn with this source rectangle, so
			// all card bitmaps are treated as that size.
			src_Rect.set(0, 0, CardBitmap.get(Integer.valueOf(1)).getWidth(), CardBitmap.get(Integer.valueOf(1)).getHeight());
			dst_Rect_top.set(0, 0, Card_width, Card_height);
			
			mPaint.setAntiAlias(true);
		}
		
		/**
		 * Null data or a non-positive count returns without redrawing, so the old image stays.
		 * Otherwise the first num values are copied, which needs cardData_ to hold at least num
		 * entries, and the bitmap is wiped and redrawn.
		 */
		public void setCardData(int[] cardData_,int num){
			
			if(cardData_ == null || num <= 0){
				return;
			}
			
			CardDataNum = num;
			CardData = new int[num];
			System.arraycopy(cardData_, 0, CardData, 0,num);
			
			// CLEAR mode sets every pixel to transparent, so no card from the previous play
			// remains.
			myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			myCanvas.save();
			
			myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			
			// Card i goes at x = i*Card_Space_X on the first row, or at x = (i-16)*Card_Space_X
			// and y = Card_Space_Y on the second; at scale 1, card 17 lands at x 17, y 29. Values
			// missing from the map are skipped but keep their slot, leaving a gap.
			for (int i = 0; i < CardDataNum; i++) {
				if(CardBitmap.containsKey(CardData[i])){
					if(i >= LineMax){
						myCanvas.save();
						myCanvas.translate((i-LineMax)*Card_Space_X, Card_Space_Y);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}else{
						myCanvas.save();
						myCanvas.translate(i*Card_Space_X, 0);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}
				}
			}
			
			myCanvas.restore();
		}

		
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			
		}

		/**
		 * Forgets the data but leaves the drawn bitmap; callers take the sprite off the layer
		 * along with it.
		 */
		public void clearCardData(){
			CardData = null;
			CardDataNum = 0;
		}

        /**
         * Recycles the backing bitmap after dropping the shared map reference; the sprite cannot
         * draw again afterwards.
         */
        public void clearBitmap(){
        	CardBitmap = null;
        	
			if(Canvas_bmp != null && Canvas_bmp.isRecycled() == false){
				Canvas_bmp.recycle();
				Canvas_bmp = null;
			}
        	
	        myCanvas = null;        
	    }
	}
	
	
	//绘制打出去的牌 左（按屏幕比例直接计算尺寸）
	public class CardSpirit_Left___test__bb extends Sprite{

		Rect src_Rect  = new Rect();
		Rect dst_Rect_top = new Rect();
	    Paint mPaint = new Paint();
	    
	    int LineMax = 16;
	    
	    /**
	     * These sizes come from the current scale in field initializers, which run before the
	     * constructor body, so the bitmap and the layout share one size with no cap.
	     */
	    int Card_Space_X = (int)(17f*ImageAdaptive.Widthff);
	    int Card_Space_Y = (int)(29f*ImageAdaptive.Heightff);
	    
	    int Card_width = (int)(49f*ImageAdaptive.Widthff);
	    int Card_height = (int)(62f*ImageAdaptive.Heightff);
	    
		int CardData[];
		int CardDataNum;
	    public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	    
	    Bitmap Canvas_bmp;
	    Canvas myCanvas;
		
		public CardSpirit_Left___test__bb(Context myContext,TreeMap<Integer, Bitmap> CardBitmapSmall_) {
			super(myContext);
			
			// At scale 1 this gives 15*17+49 = 304 by 62+29 = 91.
			int width = (LineMax-1)*Card_Space_X+Card_width;
			int height = Card_height+Card_Space_Y;
			
			setLayout(2, 55f*ImageAdaptive.Widthff, 164f*ImageAdaptive.Heightff, width , height );
			
			CardBitmap = CardBitmapSmall_;
			
			Canvas_bmp = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			myCanvas = new Canvas(Canvas_bmp);
			setImageBitmap(Canvas_bmp);
			
			CardData = new int[27];
			
			src_Rect.set(0, 0, CardBitmap.get(Integer.valueOf(1)).getWidth(), CardBitmap.get(Integer.valueOf(1)).getHeight());
			dst_Rect_top.set(0, 0, Card_width, Card_height);
			
			mPaint.setAntiAlias(true);
		}
		
		public void setCardData(int[] cardData_,int num){
			
			if(cardData_ == null || num <= 0){
				return;
			}
			
			CardDataNum = num;
			CardData = new int[num];
			System.arraycopy(cardData_, 0, CardData, 0,num);
			
			myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			myCanvas.save();
			
			myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			
			// Same two-row placement as CardSpirit_Left, with no right alignment.
			for (int i = 0; i < num; i++) {
				if(CardBitmap.containsKey(CardData[i])){
					if(i >= LineMax){
						myCanvas.save();
						myCanvas.translate((i-LineMax)*Card_Space_X, Card_Space_Y);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}else{
						myCanvas.save();
						myCanvas.translate(i*Card_Space_X, 0);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}
				}
			}
			
			myCanvas.restore();
		}


		public void clearCardData(){
			CardData = null;
			CardDataNum = 0;
		}

        public void clearBitmap(){
        	CardBitmap = null;
        	
			if(Canvas_bmp != null && Canvas_bmp.isRecycled() == false){
				Canvas_bmp.recycle();
				Canvas_bmp = null;
			}
        	
	        myCanvas = null;        
	    }
	}
	
    
	//绘制打出去的牌 右
	public class CardSpirit_Right extends Sprite{

		Rect src_Rect  = new Rect();
		Rect dst_Rect_top = new Rect();
	    Paint mPaint = new Paint();
	    
	    int LineMax = 16;
	    float width_per = 1.63f;
	    float height_per = 1.69f;
	    
	    int Card_Space_X ;
	    int Card_Space_Y ;
	    
	    int Card_width ;
	    int Card_height ;
	    
		int CardData[];
		int CardDataNum = 0;
	    public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	    
	    Bitmap Canvas_bmp;
	    Canvas myCanvas;
	    /**
	     * Bitmap width kept as a field because setCardData needs it for right alignment.
	     */
	    int width;
	    
		public CardSpirit_Right(Context myContext,TreeMap<Integer, Bitmap> CardBitmapSmall_) {
			super(myContext);
			
			int height ;
			
			if((ImageAdaptive.Widthff > width_per && ImageAdaptive.Heightff > height_per)){
				Card_Space_X = (int)(17f*width_per);
				Card_Space_Y = (int)(29f*height_per);
				Card_width = (int)(49f*width_per);
				Card_height = (int)(62f*height_per);

				int Card_Space_X_now = (int)(17f*ImageAdaptive.Widthff);
				int Card_Space_Y_now = (int)(29f*ImageAdaptive.Heightff);

				int Card_width_now = (int)(49f*ImageAdaptive.Widthff);
				int Card_height_now = (int)(62f*ImageAdaptive.Heightff);
				
				width = (LineMax-1)*Card_Space_X_now+Card_width_now;
				height = Card_height_now+Card_Space_Y_now;
				
				// The right edge is pinned at design x 745: the left coordinate is that edge minus
				// the layout width.
				setLayout(this,2, 745f*ImageAdaptive.Widthff-width, 164f*ImageAdaptive.Heightff, width , height );
			}else{
				Card_Space_X = (int)(17f*ImageAdaptive.Widthff);
				Card_Space_Y = (int)(29f*ImageAdaptive.Heightff);
				Card_width = (int)(49f*ImageAdaptive.Widthff);
				Card_height = (int)(62f*ImageAdaptive.Heightff);

				int Card_Space_X_now = Card_Space_X;
				int Card_Space_Y_now = Card_Space_Y;

				int Card_width_now = Card_width;
				int Card_height_now = Card_height;
				
				width = (LineMax-1)*Card_Space_X_now+Card_width_now;
				height = Card_height_now+Card_Space_Y_now;

				setLayout(this,2, 745f*ImageAdaptive.Widthff-width, 164f*ImageAdaptive.Heightff, width , height );
			}
			
			// Reassigned to the drawing width, so the alignment math in setCardData works in
			// bitmap pixels even when the layout is larger.
			width = (LineMax-1)*Card_Space_X+Card_width;
			height = Card_height+Card_Space_Y;
			
			CardBitmap = CardBitmapSmall_;
			
			Canvas_bmp = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			myCanvas = new Canvas(Canvas_bmp);
			setImageBitmap(Canvas_bmp);
			
			CardData = new int[27];
			
			src_Rect.set(0, 0, CardBitmap.get(Integer.valueOf(1)).getWidth(), CardBitmap.get(Integer.valueOf(1)).getHeight());
			dst_Rect_top.set(0, 0, Card_width, Card_height);
			
			mPaint.setAntiAlias(true);
		}
		
		public void setCardData(int[] cardData_,int num){
			
			if(cardData_ == null || num <= 0){
				return;
			}
			
			CardDataNum = num;
			CardData = new int[num];
			System.arraycopy(cardData_, 0, CardData, 0,num);
			
			myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			myCanvas.save();
			
			myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			
			
			//一行以内时右对齐
			int before_Space_X = 0;
			// With one row or less, cards shift right so the last one ends at the bitmap edge. At
			// scale 1 the width is 304 and 5 cards span 4*17+49 = 117, so the offset is 187; a
			// full 16-card row gives 0. With a second row, neither row is shifted.
			if(CardDataNum <= LineMax){
				before_Space_X = width-(Card_Space_X*(CardDataNum-1)+Card_width);
			}
			
			for (int i = 0; i < CardDataNum; i++) {
				if(CardBitmap.containsKey(CardData[i])){
					if(i >= LineMax){
						myCanvas.save();
						myCanvas.translate((i-LineMax)*Card_Space_X, Card_Space_Y);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}else{
						myCanvas.save();
						myCanvas.translate(i*Card_Space_X+before_Space_X, 0);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}
				}
			}
			
			myCanvas.restore();
		}

		public void clearCardData(){
			CardData = null;
			CardDataNum = 0;
		}
		
        public void clearBitmap(){
        	CardBitmap = null;
        	
			if(Canvas_bmp != null && Canvas_bmp.isRecycled() == false){
				Canvas_bmp.recycle();
				Canvas_bmp = null;
			}
        	
	        myCanvas = null;        
	    }
	}
	
	//绘制打出去的牌 右（按屏幕比例直接计算尺寸）
	public class CardSpirit_Right___test__bb extends Sprite{

		Rect src_Rect  = new Rect();
		Rect dst_Rect_top = new Rect();
	    Paint mPaint = new Paint();
	    
	    int LineMax = 16;
	    
	    int Card_Space_X = (int)(17f*ImageAdaptive.Widthff);
	    int Card_Space_Y = (int)(29f*ImageAdaptive.Heightff);
	    
	    int Card_width = (int)(49f*ImageAdaptive.Widthff);
	    int Card_height = (int)(62f*ImageAdaptive.Heightff);
	    
		int CardData[];
		int CardDataNum = 0;
	    public TreeMap<Integer, Bitmap> CardBitmap = new TreeMap<Integer, Bitmap>();
	    
	    /**
	     * Initialized after the size fields above it, in declaration order, so it sees their
	     * values.
	     */
	    int width = (LineMax-1)*Card_Space_X+Card_width;
	    Bitmap Canvas_bmp;
	    Canvas myCanvas;
	    
		public CardSpirit_Right___test__bb(Context myContext,TreeMap<Integer, Bitmap> CardBitmapSmall_) {
			super(myContext);
			int height = Card_height+Card_Space_Y;
			
			setLayout(this,2, 745f*ImageAdaptive.Widthff-width, 164f*ImageAdaptive.Heightff, width , height );
			
			CardBitmap = CardBitmapSmall_;
			
			Canvas_bmp = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			myCanvas = new Canvas(Canvas_bmp);
			setImageBitmap(Canvas_bmp);
			
			
			CardData = new int[27];
			
			src_Rect.set(0, 0, CardBitmap.get(Integer.valueOf(1)).getWidth(), CardBitmap.get(Integer.valueOf(1)).getHeight());
			dst_Rect_top.set(0, 0, Card_width, Card_height);
			
			mPaint.setAntiAlias(true);
		}
		
		public void setCardData(int cardData[],int num){
			
			if(cardData == null || num <= 0){
				return;
			}
			
			CardDataNum = num;
			CardData = new int[num];
			System.arraycopy(cardData, 0, CardData, 0,num);
			
			myCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			myCanvas.save();
			
			myCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			
			//一行以内时右对齐
			int before_Space_X = 0;
			// Same right alignment as CardSpirit_Right, computed from num directly.
			if(num <= LineMax){
				before_Space_X = width-(Card_Space_X*(num-1)+Card_width);
			}
			
			for (int i = 0; i < num; i++) {
				if(CardBitmap.containsKey(CardData[i])){
					if(i >= LineMax){
						myCanvas.save();
						myCanvas.translate((i-LineMax)*Card_Space_X, Card_Space_Y);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}else{
						myCanvas.save();
						myCanvas.translate(i*Card_Space_X+before_Space_X, 0);
						myCanvas.drawBitmap(CardBitmap.get(Integer.valueOf(CardData[i])), src_Rect, dst_Rect_top, mPaint);
						myCanvas.restore();
					}
				}
			}
			
			myCanvas.restore();
		}

		public void clearCardData(){
			CardData = null;
			CardDataNum = 0;
		}
		
        public void clearBitmap(){
        	CardBitmap = null;
        	
			if(Canvas_bmp != null && Canvas_bmp.isRecycled() == false){
				Canvas_bmp.recycle();
				Canvas_bmp = null;
			}
        	
	        myCanvas = null;        
	    }
	}
	
	
	
    
    //剩余手牌数绘制
	public class RemainderCard_Left extends Sprite{

		Rect src_Rect_Card  = new Rect();
		Rect dst_Rect_Card = new Rect();
		
		Rect src_Rect_Num  = new Rect();
		Rect dst_Rect_Shi  = new Rect();
		Rect dst_Rect_Ge  = new Rect();
		
	    Bitmap Card_bmp;
	    
	    /**
	     * Current count, kept within 0..27 by both setters.
	     */
	    int Number;

	    
	    /**
	     * Tens and units digits of Number, used as indexes into NumberBmp.
	     */
	    int Num_shi;
	    int Num_ge;
	    
	    
		Paint mPaint = new Paint();
		

		Bitmap NumberBmp[] = new Bitmap[10];
		
		/**
		 * The card icon is 12x15 design pixels and each digit 11x16; the sprite is one icon plus
		 * two digits wide.
		 */
		int Card_width = (int)(12f*ImageAdaptive.Widthff);
		int Card_height = (int)(15f*ImageAdaptive.Heightff);
				
		int Num_width = (int)(11f*ImageAdaptive.Widthff);
		int Num_height = (int)(16f*ImageAdaptive.Heightff);

		public RemainderCard_Left(Context context, Bitmap[] mNumberBmp_,Bitmap Card_bmp_) {
			super(context);
			// Placed at 0,0 here; the layer moves it with setXY after construction.
			setLayout(2, 0, 0, Num_width*2+Card_width, Num_height);
			NumberBmp = mNumberBmp_;
			
			Card_bmp = Card_bmp_;

			src_Rect_Card.set(0, 0, Card_bmp.getWidth(), Card_bmp.getHeight());
			dst_Rect_Card.set(0, 0, Card_width, Card_height);
			
			// The digit source size comes from digit 0; all ten slices are cut to the same size.
			src_Rect_Num.set(0, 0, mNumberBmp_[0].getWidth(), mNumberBmp_[0].getHeight());

			dst_Rect_Shi.set(0, 0, Num_width, Num_height);
			dst_Rect_Ge.set(0, 0, Num_width, Num_height);

			mPaint.setAntiAlias(true);
		}
		//设置剩余牌数量
		public void setRemainderCardNum(int num){

			// Clamped to 0..27, so the tens digit is 0, 1 or 2; 13 gives tens 1 and units 3, while
			// 7 is drawn as 0 and 7, with a leading zero.
			Number = num;
			if(Number > 27)
			{
				Number = 27;
			}
			if (Number < 0) {
				Number = 0;
			}
			
			Num_shi = (Number%100)/10;
			Num_ge = (Number%100)%10;
			// invalidate schedules onDraw so the new digits appear.
			invalidate();
		}
		//更改剩余牌数量
		public void ChangeRemainderCardNum(int num){

			// Adds a signed change and clamps; from 3, adding -5 gives -2, stored as 0, and 25
			// plus 5 is stored as 27.
			Number = Number + num;
			if (Number <= 0) {
				Number = 0;
			}
			if(Number > 27)
			{
				Number = 27;
			}
			
			
			Num_shi = (Number%100)/10;
			Num_ge = (Number%100)%10;
			invalidate();
		}
		//得到剩余牌数量
		public int getRemainCardsNum(){
			return Number;
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.save();
			
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		    canvas.drawBitmap(Card_bmp, src_Rect_Card, dst_Rect_Card, mPaint);
		    
		    canvas.save();
		    canvas.translate(Card_width, 0);
		    canvas.drawBitmap(NumberBmp[Num_shi], src_Rect_Num, dst_Rect_Shi, mPaint);
		    canvas.restore();
		    
		    canvas.save();
		    canvas.translate(Card_width+Num_width, 0);
		    canvas.drawBitmap(NumberBmp[Num_ge], src_Rect_Num, dst_Rect_Ge, mPaint);
		    canvas.restore();
			
			canvas.restore();
		}
		
		
        /**
         * Only drops references: the digit bitmaps belong to the layer's shared array, which the
         * layer recycles itself.
         */
        public void Recycle(){
        	if(NumberBmp != null){
    			for (int i = 0; i < NumberBmp.length; i++) {
    				NumberBmp[i] = null;
    			}
    			NumberBmp = null;
        	}
		}
		
	}
	
}
