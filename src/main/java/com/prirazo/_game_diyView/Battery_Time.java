/*
 * Shows a small status badge that alternates between a battery-and-network view and a clock view,
 * flipping between them with a paired rotate-and-slide animation. The constructor loads and scales
 * the bitmaps, builds both child sprites, posts a delayed message 3015 to myBg_Operate_layer and
 * starts a repeating Timer that calls its sendBatteryHanlder. RefreshBatteryTime updates the clock
 * text, battery level or network icon. setBatteryAndTime, reached from a tap or from outside,
 * swaps the visible sprite and reposts message 3015. Recycle stops the message and timer and frees
 * the bitmaps, so the badge should not be drawn after it.
 */
package com.prirazo._game_diyView;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.animation.Rotate3dAnimation_A;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.prirazo._game.Bg_Operate_layer;
import com.prirazo.activity_wlt.GameHallActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Battery_Time extends TorvaLix_2 {
	
	/**
	 * set on ACTION_DOWN and cleared when the finger leaves the view or the gesture is cancelled;
	 * an ACTION_UP only acts on a tap while it is still true.
	 */
	boolean onTouch_decide=false;
	/**
	 * holds the mapped icon code from setNetType: 1 draws the first cell of the net strip, 2 the
	 * second, 3 the third; the initial -1 matches none of them.
	 */
	int NetType=-1;
	/**
	 * scales design units (a 75x27 badge) to screen pixels; deal_Battery_draw concatenates it so
	 * every coordinate there is unscaled.
	 */
	Matrix mMatrixScale = new Matrix(); 
	Timer myBatteryTimer;
	/**
	 * period of the repeating battery Timer: 60000 ms between runs.
	 */
	long DouDiZhu_Timer_sleep=60*1000;
	
	/**
	 * width_Battery is the fill area width in design units and width_Now is that width times the
	 * clamped level; Per holds the level and stays 1000 until setBattery_Time first runs, which
	 * keeps the fill from being drawn.
	 */
	float width_Battery;
	float width_Now;
	float height_Battery=13;
	float Per=1000;
    
	/**
	 * duration of each flip animation, 200 ms.
	 */
	long BatteryAndTimeAnima_Time=200;
	/**
	 * delay before message 3015 is delivered, 15000 ms, after construction and after every flip.
	 */
	long BatteryAndTimeChange_AlarmInterval=15*1000;
	String TimeStr="";
	Paint TimePaint=new Paint(); 
	int TimeStr_y=0;
	int TimeStr_x=0;
	  
	Drawable Battery_bg_dr;	
	Bitmap Battery_aa_bmp;
	Bitmap Battery_bb_bmp;
	Bitmap Battery_cc_bmp;
	Bitmap TYPE_WIFI_bmp;
	Bitmap TYPE_MOBILE_bmp;
	Bitmap NO_NET_bmp;	
	
	 BatterySprite myBatterySprite;
	 TimeSprite myTimeSprite;
	 Bg_Operate_layer myBg_Operate_layer;
	 SimpleDateFormat mDateFormat; 
	 Context myContext;
	 
	public Battery_Time(ImageAdaptive myImageAdaptive,Bg_Operate_layer myBg_Operate_layer_,Context myContext_){
		super(myContext_); 
		setLayout(this, 2, 719*ImageAdaptive.Widthff, 215*ImageAdaptive.Heightff, 75*ImageAdaptive.Widthff, 27*ImageAdaptive.Heightff);
		
		myContext=myContext_;
		myBg_Operate_layer=myBg_Operate_layer_;
		mDateFormat = new SimpleDateFormat("HH:mm");
		
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff); 
		
		Battery_bg_dr =myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_gameview_battery_bg.png");
		Battery_aa_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_battery_aa.png"));
		Battery_bb_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_battery_bb.png"));
		Battery_cc_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_battery_cc.png"));
		
		// the net strip holds three 27x20 cells side by side at x 0, 27 and 54; each is cut into
		// its own bitmap and scaled, then the strip itself is recycled because only the cut copies
		// are kept.
		Bitmap TYPE_MOBILE_bmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_battery_net.png");
		TYPE_WIFI_bmp=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(TYPE_MOBILE_bmpAll, 0, 0,27,20));
		TYPE_MOBILE_bmp=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(TYPE_MOBILE_bmpAll, 27, 0,27,20));
		NO_NET_bmp=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(TYPE_MOBILE_bmpAll, 54, 0,27,20));		
		if(TYPE_MOBILE_bmpAll!=null && !TYPE_MOBILE_bmpAll.isRecycled()){
			TYPE_MOBILE_bmpAll.recycle();
		}
		
		// the fill area is 19 design units wide; the height of 27 replaces the 13 set at the
		// field.
		width_Battery=19;
        height_Battery=27;
        
        // the starting icon comes from GameHallActivity.getNetType(), mapped through setNetType.
        setNetType(GameHallActivity.getNetType());
        
           myBatterySprite=new BatterySprite(myContext);
    	   myBatterySprite.setBackgroundDrawable(Battery_bg_dr); 
		   myBatterySprite.setLayout(1,0,0, 75*ImageAdaptive.Widthff,27*ImageAdaptive.Heightff);
		   myBatterySprite.setPadding(0, 0, 0, 0);
		   addView(myBatterySprite);
		   
		   // badge height in pixels; the clock text is 17 design units tall, scaled the same way.
		   int height_partent=(int)(27*ImageAdaptive.Heightff);
      	   int TimeTextHeight=(int)(17*ImageAdaptive.Heightff);
      	   myTimeSprite=new TimeSprite(myContext);
    	   myTimeSprite.setBackgroundDrawable(Battery_bg_dr);
		   myTimeSprite.setLayout(1,0,0, 75*ImageAdaptive.Widthff,height_partent);
		   myTimeSprite.setTextColor(Color.argb(255, 40, 130, 179));
		   myTimeSprite.setGravity(Gravity.CENTER); 
		   myTimeSprite.setPadding(0, 0, 0, 0); 
		   
		   TimePaint.setColor(Color.argb(255, 40, 130, 179)); 
		   TimePaint.setTextSize(TimeTextHeight);
		   TimePaint.setTextAlign(Paint.Align.CENTER);
	       Paint.FontMetrics fontMetrics = TimePaint.getFontMetrics(); 
	       float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top); 
	       float baseLine=fontMetrics.top - fontMetrics.ascent;
	       float y_off = (height_partent - fontTotalHeight) / 2;
	       TimeStr_y=(int)(y_off+baseLine);
	       // the drawn baseline is fixed at 20 scaled design units, replacing the centred value
	       // computed just above; x is half the badge width, which suits Paint.Align.CENTER.
	       TimeStr_y=(int)(20*ImageAdaptive.Heightff);
	       TimeStr_x=(int)(75*ImageAdaptive.Widthff/2);
	         
		   // a tap counts only if the finger goes down and up without leaving the view; returning
		   // false on cancel or on leaving the view gives up the gesture.
		   setOnTouchListener(new View.OnTouchListener() { 
	    	   public boolean onTouch(View v, MotionEvent event) { 
			   // ignore touches while a flip animation is running
			   if(myBatterySprite.getAnimation()!=null){
				  myLog.i("zddz", "--Battery_Time--setOnTouchListener--myBatterySprite.getAnimation()!=null-->>");
				   return false;
				}
				if(myTimeSprite.getAnimation()!=null){
					   myLog.i("zddz", "--Battery_Time--setOnTouchListener--myTimeSprite.getAnimation()!=null-->>");
					   return false;
				}
			   float xx=event.getX();
			   float yy=event.getY();
			    
	    		if(event.getAction()==MotionEvent.ACTION_DOWN){
					onTouch_decide=true; 
	    		} 
	    		else if(event.getAction()== MotionEvent.ACTION_UP ){
	    			if(onTouch_decide){
	    				deal_OnTouchListener();
	    			}
				}
				else if(event.getAction()== MotionEvent.ACTION_MOVE ){ 
					if(xx>=0 && xx<= v.getWidth() && yy>=0 && yy<= v.getHeight()){}
					else{
						onTouch_decide=false;
						return false;
					}
				}
				else if(event.getAction()== MotionEvent.ACTION_CANCEL ){
					onTouch_decide=false;
					return false;
				}
	    		return true;
	    	} 
		   });
	        
		    // removing before posting keeps at most one 3015 message from this class waiting.
		    myBg_Operate_layer.removeMessages(3015);
			Message mess=new Message();
			mess.what=3015;
			mess.arg1=3015;
	    	myBg_Operate_layer.sendMessageDelayed(mess, BatteryAndTimeChange_AlarmInterval);	
	    	start_Timer();
	}
	
	
	
	/**
	 * only the stored context changes; the two sprites keep the context they were built with.
	 */
	public void changeContext(Context myContext_){
		  myContext=myContext_;
	}
	
	/**
	 * clears any flip in progress before starting a new one, so the touch guard, which refuses
	 * taps while either sprite has an animation, is not left blocked; exceptions are logged and
	 * swallowed.
	 */
	public void reStartAnimat(){
		try{
			myBatterySprite.setAnimation(null);
			myTimeSprite.setAnimation(null);
			setBatteryAndTime();
		}
		catch(Exception e){
		   	e.printStackTrace();
		}
	}
	
	/**
	 * the task first runs after 50 ms, then every 60 s, on the Timer's own thread rather than the
	 * UI thread; each call makes a new Timer, so an earlier one keeps running unless purgeTimer
	 * ran first.
	 */
	public void start_Timer() {
		  myBatteryTimer=new Timer();
		  myBatteryTimer.schedule(new TimerTask() {
		  @Override
		  public void run(){
		   try {  
			   myBg_Operate_layer.sendBatteryHanlder();
		   } catch (Exception e) { 
			   e.printStackTrace();
		   } 
		  }
		  }, 50, DouDiZhu_Timer_sleep);
	}

	/**
	 * cancel stops future runs, purge drops the cancelled task, and nulling lets start_Timer build
	 * a fresh Timer; calling it again does nothing.
	 */
	public void purgeTimer() {
		 if(myBatteryTimer!=null)
		  {
		  myBatteryTimer.cancel();
		  myBatteryTimer.purge();
		  myBatteryTimer=null;
		  }
	}
	  
	/**
	 * Mark true sets the clock text as HH:mm and the battery level from
	 * GameHallActivity.getBattery(); Mark false only maps the NetType parameter, which shadows the
	 * field. Either way the battery sprite is redrawn.
	 */
	public void RefreshBatteryTime(boolean Mark,int NetType){
		myLog.e("zddz", "--Battery_Time--RefreshBatteryTime--Mark-->>"+Mark);  
		myLog.e("zddz", "--Battery_Time--RefreshBatteryTime--NetType-->>"+NetType);
        if(Mark){
        	String Time = mDateFormat.format(new Date()); 
        	myTimeSprite.setText_self(Time);
        	setBattery_Time(GameHallActivity.getBattery());
        	myBatterySprite.invalidate();
        }
        else{ 
        	setNetType(NetType);
        	myBatterySprite.invalidate();
        }
	}
	
	/**
	 * the level is clamped to 0..1 before use, e.g. 0.5 gives width_Now = 19 * 0.5 = 9.5, 1.3
	 * gives 19, and -0.2 gives 0, an empty fill.
	 */
	public void setBattery_Time(float level_){
		myLog.e("zz", "--Battery_Time--setBattery_Time--Battery-->>"+level_);
		if(level_<0){
			level_=0;
		}
		if(level_>1){
			level_=1;
		}
		width_Now=width_Battery*level_;
		Per=level_;
	}
	
	/**
	 * -1 maps to 3, 0 to 2, and 1 or any other value to 1.
	 */
	public void setNetType(int num){
		if(num==-1){
			NetType=3;
		}
		else if(num==0){
			NetType=2;
		}
		else if(num==1){
			NetType=1;
		}
		else{
			NetType=1; 
		}
	}
	
	public void deal_OnTouchListener(){ 
		setBatteryAndTime(); 
	}
	
	/**
	 * the direction depends on which sprites are children now: if only the time sprite is present
	 * it flips to the battery; if only the battery is present, or both are during a flip, or
	 * neither is, it flips to the time. Message 3015 is then reposted for another 15 s.
	 */
	public void setBatteryAndTime(){
		myBg_Operate_layer.removeMessages(3015);
		
		int NumAll=0;
		boolean mboolean=false;
		
		if(getContains(myBatterySprite)){
			NumAll=NumAll+1;
			mboolean=false;
		}
		if(getContains(myTimeSprite)){
			NumAll=NumAll+1;
			mboolean=true;
		}
		myLog.i("zddz", "--Battery_Time--setBatteryAndTime--NumAll-->>"+NumAll);
		myLog.i("zddz", "--Battery_Time--setBatteryAndTime--mboolean-->>"+mboolean);
		if(NumAll==1){ 
			if(mboolean){
				TimeToBattery();
			}
			else{
				BatteryToTime();
			}
		} 
		else{
			BatteryToTime(); 
		}
		Message mess=new Message();
		mess.what=3015;
		mess.arg1=3015;
        myBg_Operate_layer.sendMessageDelayed(mess, BatteryAndTimeChange_AlarmInterval);	
	}
	
	public void BatteryToTime(){
		// the outgoing sprite's set is built from 0 to 90 and slides up by half the height; the
		// incoming one goes from -90 to 0 while sliding up from half the height below. With
		// fill-after, both hold their final pose until the end listener cleans up.
		Rotate3dAnimation_A Rotate3dAnim_1= new Rotate3dAnimation_A(0,90,getWidth()/2,getHeight()/2,getHeight(),true);
		Animation TranslateAnim_1=new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, -getHeight()/2); 
		AnimationSet myAnimationSet_1=new AnimationSet(true); 
		myAnimationSet_1.addAnimation(Rotate3dAnim_1); 
        myAnimationSet_1.addAnimation(TranslateAnim_1);  
        myAnimationSet_1.setFillEnabled(true);
        myAnimationSet_1.setFillAfter(true);
        myAnimationSet_1.setFillBefore(true);
        myAnimationSet_1.setDuration(BatteryAndTimeAnima_Time); 
        
		Rotate3dAnimation_A Rotate3dAnim_2= new Rotate3dAnimation_A(-90,0,getWidth()/2,getHeight()/2,getHeight(),true);
		Animation TranslateAnim_2=new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, getHeight()/2,Animation.ABSOLUTE, 0.0f);
		
		AnimationSet myAnimationSet_2=new AnimationSet(true);
		myAnimationSet_2.addAnimation(Rotate3dAnim_2);
		myAnimationSet_2.addAnimation(TranslateAnim_2);
		myAnimationSet_2.setFillEnabled(true);
		myAnimationSet_2.setFillAfter(true);
		myAnimationSet_2.setFillBefore(true);
		myAnimationSet_2.setDuration(BatteryAndTimeAnima_Time);  
		// only the incoming set has a listener; both sets last 200 ms, so the outgoing one has
		// also finished when this fires.
		myAnimationSet_2.setAnimationListener(new Animation.AnimationListener(){

			public void onAnimationEnd(Animation animation){ 
				try{
					deal_setOnlyTimeSprite();
				}
				catch(Exception e){
			       	e.printStackTrace();
				}
				myLog.i("zddz", "--Battery_Time--BatteryToTime--onAnimationEnd->>");
			}

			public void onAnimationRepeat(Animation animation){
			}

			public void onAnimationStart(Animation animation){
			}});
		// both sprites must be visible and attached for the two halves of the flip to be drawn
		// together.
		myTimeSprite.setVisibility(View.VISIBLE); 
		myBatterySprite.setVisibility(View.VISIBLE);
	    if(!getContains(myTimeSprite)){
	           addView(myTimeSprite);
	     }
		myBatterySprite.startAnimation(myAnimationSet_1);
		myTimeSprite.startAnimation(myAnimationSet_2);
	}
	
	/**
	 * runs once the flip ends: hides and detaches the battery sprite and clears both animations,
	 * which lets the touch guard accept taps again.
	 */
	public void deal_setOnlyTimeSprite(){
		myBatterySprite.setVisibility(View.GONE);
		myBatterySprite.clearAnimation();
		myTimeSprite.clearAnimation();
	    if(!getContains(myTimeSprite)){
	           addView(myTimeSprite);
	     }
	    if(getContains(myBatterySprite)){
		       removeView(myBatterySprite); 
		     }
	}
	 
    /**
     * same flip as BatteryToTime with the roles swapped: the time sprite leaves and the battery
     * sprite enters.
     */
    public void TimeToBattery(){
			Rotate3dAnimation_A Rotate3dAnim_1= new Rotate3dAnimation_A(0,90,getWidth()/2,getHeight()/2,getHeight(),true);
			Animation TranslateAnim_1=new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, -getHeight()/2); 
			AnimationSet myAnimationSet_1=new AnimationSet(true); 
			myAnimationSet_1.addAnimation(Rotate3dAnim_1); 
	        myAnimationSet_1.addAnimation(TranslateAnim_1);  
	        myAnimationSet_1.setFillEnabled(true);
	        myAnimationSet_1.setFillAfter(true);
	        myAnimationSet_1.setFillBefore(true);
	        myAnimationSet_1.setDuration(BatteryAndTimeAnima_Time); 
	        
			Rotate3dAnimation_A Rotate3dAnim_2= new Rotate3dAnimation_A(-90,0,getWidth()/2,getHeight()/2,getHeight(),true);
			Animation TranslateAnim_2=new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,Animation.ABSOLUTE, getHeight()/2,Animation.ABSOLUTE, 0.0f);
			
			AnimationSet myAnimationSet_2=new AnimationSet(true);
			myAnimationSet_2.addAnimation(Rotate3dAnim_2);
			myAnimationSet_2.addAnimation(TranslateAnim_2);
			myAnimationSet_2.setFillEnabled(true);
			myAnimationSet_2.setFillAfter(true);
			myAnimationSet_2.setFillBefore(true);
			myAnimationSet_2.setDuration(BatteryAndTimeAnima_Time); 
			myAnimationSet_2.setAnimationListener(new Animation.AnimationListener(){
			public void onAnimationEnd(Animation animation){
				try{
					deal_setOnlyBatterySprite();
				}
				catch(Exception e){
			       	e.printStackTrace();
				}
				myLog.i("zddz", "--Battery_Time--TimeToBattery--onAnimationEnd->>");
			}

			public void onAnimationRepeat(Animation animation){
			}

			public void onAnimationStart(Animation animation){
			}});
			myTimeSprite.setVisibility(View.VISIBLE); 
			myBatterySprite.setVisibility(View.VISIBLE);
		    if(!getContains(myBatterySprite)){
		           addView(myBatterySprite); 
		     }
			myTimeSprite.startAnimation(myAnimationSet_1);
			myBatterySprite.startAnimation(myAnimationSet_2);
	}
	
	/**
	 * end-of-flip cleanup for TimeToBattery: hides and detaches the time sprite and clears both
	 * animations.
	 */
	public void deal_setOnlyBatterySprite(){
			myTimeSprite.setVisibility(View.GONE);
			myBatterySprite.clearAnimation();
			myTimeSprite.clearAnimation();
		    if(!getContains(myBatterySprite)){
		           addView(myBatterySprite);
		     }
		    if(getContains(myTimeSprite)){
  		       removeView(myTimeSprite);
  		     }
	}
		
	/**
	 * draws the background through super.draw, then the network icon and battery on top; drawing
	 * exceptions are logged instead of thrown.
	 */
	public class BatterySprite  extends Sprite{

		public BatterySprite(Context context){
			super(context);
		}
		
		 @Override
		 public void draw(Canvas canvas){ 
			 super.draw(canvas);
			try{
				deal_Battery_draw(canvas);
			}
			catch(Exception e){
		    	e.printStackTrace();
			}
		 }

	}
	
	public class TimeSprite  extends TextSprite{

		public TimeSprite(Context context){
			super(context);
		}
		
		public void setText_self(String text){
			setText(text);
		}
	}
	
	/**
	 * everything here is in design units after the scale: net icon at (7,5), battery fill shifted
	 * to x 46 and clipped to the right-anchored span width_Battery - width_Now .. width_Battery,
	 * so the fill grows leftward from the right. E.g. level 0.5 clips 9.5..19, i.e. 55.5..65 on
	 * the badge. Battery_cc_bmp is drawn at x 40 after the clip is restored.
	 */
	public void deal_Battery_draw(Canvas canvas){
		canvas.save();
		canvas.concat(mMatrixScale);
		 canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

		 
		  if(NetType==1){
			  canvas.drawBitmap(TYPE_WIFI_bmp, 7, 5, null);
		  }
		  else if(NetType==2){
			  canvas.drawBitmap(TYPE_MOBILE_bmp, 7, 5, null);
		  }
		  else if(NetType==3){
			  canvas.drawBitmap(NO_NET_bmp, 7, 5, null); 
		  }
		     
		     canvas.save();
		     canvas.translate(46, 0);
		     canvas.clipRect((width_Battery-width_Now), 0, width_Battery,height_Battery); 
			// a level of 0.15 or less uses Battery_bb_bmp; a higher level uses Battery_aa_bmp, and
			// the unset 1000 draws neither.
			if(Per<=0.15){
				canvas.drawBitmap(Battery_bb_bmp, 0, 7, null);
			}
			else if(Per!=1000){
				canvas.drawBitmap(Battery_aa_bmp, 0, 7, null);
			} 
			  canvas.restore(); 
		     canvas.drawBitmap(Battery_cc_bmp, 40, 7, null);
		     
		 canvas.restore();
	}
	  
	public void deal_Time_draw(Canvas canvas){
		myLog.i("zz", "--Battery_Time--deal_Time_draw--11--TimeStr-->>"+TimeStr);
		myLog.i("zz", "--Battery_Time--deal_Time_draw--11--TimeStr_x-->>"+TimeStr_x);
		myLog.i("zz", "--Battery_Time--deal_Time_draw--11--TimeStr_y-->>"+TimeStr_y);
        canvas.drawBitmap(NO_NET_bmp, 7, 5, null);
		canvas.drawText(TimeStr, TimeStr_x, TimeStr_y, TimePaint); 
	} 

	/**
	 * removes message 3015 and stops further timer runs before freeing bitmaps. Battery_bg_dr is
	 * the background of both sprites, so recycling its bitmap affects both; the cast expects a
	 * BitmapDrawable.
	 */
	public void Recycle(){
		myBg_Operate_layer.removeMessages(3015);
		purgeTimer(); 
        if(TYPE_MOBILE_bmp!=null && !TYPE_MOBILE_bmp.isRecycled()){
        	TYPE_MOBILE_bmp.recycle();
        	TYPE_MOBILE_bmp=null;
        }
        if(TYPE_WIFI_bmp!=null && !TYPE_WIFI_bmp.isRecycled()){
        	TYPE_WIFI_bmp.recycle();
        	TYPE_WIFI_bmp=null;
        }
        if(NO_NET_bmp!=null && !NO_NET_bmp.isRecycled()){
        	NO_NET_bmp.recycle();
        	NO_NET_bmp=null;
        }
		
		if(Battery_cc_bmp!=null && !Battery_cc_bmp.isRecycled()){
			Battery_cc_bmp.recycle();
			Battery_cc_bmp=null;
		}
		if(Battery_bb_bmp!=null && !Battery_bb_bmp.isRecycled()){
			Battery_bb_bmp.recycle();
			Battery_bb_bmp=null;
		}
		if(Battery_aa_bmp!=null && !Battery_aa_bmp.isRecycled()){
			Battery_aa_bmp.recycle();
			Battery_aa_bmp=null;
		}
		  
		if(Battery_bg_dr!=null){ 
			Battery_bg_dr.setCallback(null);
			Bitmap mBitmap=((BitmapDrawable)(Battery_bg_dr)).getBitmap();
			if(mBitmap!=null && !mBitmap.isRecycled()){
				mBitmap.recycle();
			}
			Battery_bg_dr=null;
		}
		   
       myTimeSprite=null;
	   myBatterySprite=null;
	   mDateFormat=null;
	   myBg_Operate_layer=null;
	   myContext=null;
	}
}
