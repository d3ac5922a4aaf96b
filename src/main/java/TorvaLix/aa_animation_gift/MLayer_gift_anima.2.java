package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift_class.BrickGiftAnima_brick;
import TorvaLix.aa_animation_gift_class.BrickGiftAnima_cat;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.others.DataTobyte;

// Layer that plays the gift animations.
public class MLayer_gift_anima extends Layer{
	Context myContext;
	MActivity myMActivity;
	ImageAdaptive myImageAdaptive;
	
	public Boolean AnimaPlaying = false;
	
	/**
	 * These buttons call the add methods directly, so neither the AnimaPlaying guard nor the
	 * GiftAnimaMark switch applies to them.
	 */
	private void setListenning(){
		
		//查看内存
		Button_0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	((MActivity) myContext).getMemory();
            }
        });
		//回放【砖头】
		Button_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addBrickAnima();
            }
        });
		//回放【轿车】
		Button_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addCarAnima();
            }
        });
		//回放【香吻】
		Button_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addKissAnima();
            }
        });
		//回放【鲜花】
		Button_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addFlowerAnima();
            }
        });
		//回放【鸡蛋】
		Button_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addEggAnima();
            }
        });
		//回放【炸弹】
		Button_6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addBombAnima();
            }
        });
		//回放【手雷】
		Button_7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addShouLeiAnima();
            }
        });
		//回放【鼓掌】
		Button_8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addGuZhangAnima();
            }
        });
		//回放【啤酒】
		Button_9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addPiJiuAnima();
            }
        });
		//回放【钻石】
		Button_10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addZuanShiAnima();
            }
        });
		//回放【香烟】
		Button_11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addSmokeAnima();
            }
        });
		//回放【导弹】
		Button_12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addMissileAnima();
            }
        });
		//回放【别墅】
		Button_13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	addHouseAnima();
            }
        });
	}

	private void toMessage(int maincommand,int subcommand){
		// A maincommand of 393939 is what every brick ending sends, and it clears AnimaPlaying
		// before posting, which lets deal_MainGiftUse_int accept the next gift.
		if(maincommand==393939){
			AnimaPlaying = false;
		}
		Message mess = new Message();
        mess.what = 111;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        myMActivity.sendGameMessage(mess);
	}
	
	private void toMessage(int maincommand,int subcommand,int time){
		if(maincommand==393939){
			AnimaPlaying = false;
		}
		Message mess = new Message();
        mess.what = 111;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        // Same as the two-argument form, but the message is posted after time milliseconds.
        myMActivity.sendGameMessage(mess,time);
	}

	///-----------------动画使用 说明 帮助------------------//////
	SharedPreferences sharedPreferences;//SharedPreferences对象
	Sprite GiftAnimaHint;
	Bitmap GiftAnimaHint_bmp;
	public void setGiftAnimaHint(){
		// No hint is shown in ShoreActivity.
		if(myMActivity.ActivityMark.equals("ShoreActivity")){
			return;
		}
		// An unset count reads as 1. Each showing stores count+1, so the hint starts only while
		// the stored count is 1 to 4.
		int num = sharedPreferences.getInt("GiftAnimaNum", 1);
		if(num<5){//最多显示5次
			// The hint is counted and restarted only if it is not already animating, so repeated
			// gifts during one showing cost one count.
			if(GiftAnimaHint == null||GiftAnimaHint.getAnimation() == null){
				num+=1;
				// commit() writes synchronously, so the new count is on disk before the hint
				// appears.
				sharedPreferences.edit().putInt("GiftAnimaNum",num).commit();
				if(GiftAnimaHint_bmp == null){
					GiftAnimaHint_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_hint.png"));
				}
				if(GiftAnimaHint == null){
					GiftAnimaHint = new Sprite(myContext);
					GiftAnimaHint.setLayout(2,0,0,132*ImageAdaptive.Widthff,29*ImageAdaptive.Heightff);
					GiftAnimaHint.setPadding(1, 1, 1, 1);//设置边距
					GiftAnimaHint.setImageBitmap(GiftAnimaHint_bmp);
				}
				if(!getContains(GiftAnimaHint)){
					addView(GiftAnimaHint);
				}

				Animation myGiftAnimaHint = new GiftAnimaHint(GiftAnimaHint);
				myGiftAnimaHint.setFillEnabled(true);
				myGiftAnimaHint.setFillAfter(true);
				myGiftAnimaHint.setFillBefore(true);
				// The hint plays forward and back in 700 ms passes with no end, until
				// clearGiftAnimaHint stops it.
				myGiftAnimaHint.setRepeatMode(Animation.REVERSE);
				myGiftAnimaHint.setRepeatCount(Animation.INFINITE);
				myGiftAnimaHint.setDuration(700);
				GiftAnimaHint.startAnimation(myGiftAnimaHint);
				myLog.e("zz","--MLayer_gift_anima--setGiftAnimaHint--last-->>");
			}
		}
	}
	
	protected void clearGiftAnimaHint(){
		if(GiftAnimaHint!=null){
			// The animation is stopped before the view is removed. The bitmap is nulled only when
			// it is recycled here, and a null bitmap is reloaded by the next setGiftAnimaHint.
			GiftAnimaHint.clearAnimation();
			if(getContains(GiftAnimaHint)){
				removeView(GiftAnimaHint);
			}
			GiftAnimaHint = null;
		}
		if(GiftAnimaHint_bmp!=null&&(!GiftAnimaHint_bmp.isRecycled())){
			GiftAnimaHint_bmp.recycle();
			GiftAnimaHint_bmp= null;
		}
	}
	
	/////////////////////////砖头/////////////////////////////////
	
	/////////////////////////cat/////////////////////////////////
	public class BrickAnima_cat extends Sprite{
		
		Bitmap myBitmap;
		
		public BrickAnima_cat(Context context) {
			super(context);
			setImageBitmap(null);
		}

		public void setFrameBitmap(Bitmap myBitmap_){
			setImageBitmap(myBitmap_);
		}
		
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
		
		public void Test_Draw(Canvas canvas) {
			if(myBitmap!=null){
				canvas.drawBitmap(myBitmap, 0, 0, null);
			}
			myLog.i("zz","--MLayer_9--BrickAnima_cat--Test_Draw-->>");
		}
	}
	/////////////////////////cat/////////////////////////////////
	
	static int Anima_Mark = 0;
	
	public void deal_MainGiftUse_int(int num) {
		// A stored GiftAnimaMark of true turns off every gift animation, including the range and
		// playing checks below.
		if(sharedPreferences.getBoolean("GiftAnimaMark", false)){
			return;
		}
     	if(num>=9301&&num<=9313){
     		// Only one gift animation plays at a time, and requests arriving meanwhile are dropped
     		// rather than queued.
     		if(AnimaPlaying){
     			myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--AnimaPlaying==true->>");
    			return;
     		}
    		// The range check uses num, but the animation played is chosen from getGiftAnimaId(),
    		// and 0 from it means there is nothing to play.
    		int Num_true = myMActivity.getGiftAnimaId();
    		
        	if(Num_true == 0){
        		myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--Num_true==0->>");
        		AnimaPlaying = false;
        		return ;
        	}else{
        		// AnimaPlaying is set before clearAllAnima and the start call, so a re-entrant
        		// call during setup is already rejected.
        		AnimaPlaying = true;
        	}
        	
			clearAllAnima();
			setGiftAnimaHint();
        	
        	switch (Num_true) {
    		case 9301://1.鲜花
    			myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用鲜花礼品->>");
    			
    			addFlowerAnima();
    		
    			break;
			case 9302://2.鸡蛋
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用鸡蛋礼品->>");
				
				addEggAnima();
				
				break;
			case 9303://3.掌声
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用掌声礼品->>");
				
				addGuZhangAnima();
				
				break;
			case 9304://4.香吻
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用香吻礼品->>");
				
				addKissAnima();
				
				break;
			case 9305://5.啤酒
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用啤酒礼品->>");
				
				addPiJiuAnima();
				
				break;
			case 9306://6.香烟
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用香烟礼品->>");
				
				addSmokeAnima();
				
				break;
			case 9307://7.钻戒
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用钻戒礼品->>");
				
				addZuanShiAnima();
				
				break;
			case 9308://8.轿车
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用轿车礼品->>");
				
				addCarAnima();
				
				break;
			case 9309://9.别墅
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用别墅礼品->>");
				
				addHouseAnima();
				
				break;
			case 9310://10.砖头
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用砖头礼品->>");
				
				addBrickAnima();
				
				break;
			case 9311://11.炸弹
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用炸弹礼品->>");
				
				addBombAnima();
				
				break;
			case 9312://12.手雷
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用手雷礼品->>");
				
				addShouLeiAnima();
				
				break;
			case 9313://13.导弹
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--准备完成-使用导弹礼品->>");
				
				addMissileAnima();
				
				break;
			default:
				break;
      	}
		}
     	}
   
	public void pauseGiftAnima(){
		// The mark is copied before clearAllAnima so that the switch works on the value it had on
		// entry. Each _last call resets Anima_Mark to 0 and sends the end message, which also
		// releases AnimaPlaying.
		int Anima_Mark_temp = Anima_Mark;
		if(Anima_Mark_temp == 0){
			clearAllAnima();
		}
		else{
			clearAllAnima();
			switch (Anima_Mark_temp) {
			case 9301:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-鲜花礼品->>");
				
				clearFlowerAnima_last();
				
				break;
			case 9302:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭鸡-蛋礼品->>");
				
				clearEggAnima_last();
				
				break;
			case 9303:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-掌声礼品->>");
				
				clearGuZhangAnima_last();
				
				break;
			case 9304:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-香吻礼品->>");
				
				clearKissAnima_last();
				
				break;
			case 9305:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-啤酒礼品->>");
				
				clearPiJiuAnima_last();
				
				break;
			case 9306:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-香烟礼品->>");
				
				clearSmokeAnima_last();
				
				break;
			case 9307:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-钻戒礼品->>");
				
				clearZuanShiAnima_last();
				
				break;
			case 9308:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-轿车礼品->>");
				
				clearCarAnima_last();
				
				break;
			case 9309:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-别墅礼品->>");
				
				clearHouseAnima_last();
				
				break;
			case 9310:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-砖头礼品->>");
				
				clearBrickAnima_last();
				
				break;
			case 9311:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-炸弹礼品->>");
				
				clearBombAnima_last();
				
				break;
			case 9312:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-手雷礼品->>");
				
				clearShouLeiAnima_last();
				
				break;
			case 9313:
				myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--关闭-导弹礼品->>");
				
				clearMissileAnima_last();
				
				break;
			default:
				break;
			}
		}	
	}
	
	Bitmap Brick_body_bmp;
	Bitmap Brick_cat_bmp_bb;
	Bitmap[] Brick_cat_bmp_aa;
	Sprite BrickAnima_body;
	BrickAnima_cat myBrickAnima_cat;
	
	public void addBrickAnima(){
		if(!DataTobyte.isTopActivity(myContext)){
			// When this activity is not on top nothing is drawn, but the end message is still
			// posted after 60*68 = 4080 ms, about as long as the animation (68*60+3 = 4083 ms), so
			// AnimaPlaying is released on the same schedule.
			toMessage(393939,9310,60*68);
		}else{
		Anima_Mark = 9310;
		// Clearing first recycles the previous bitmaps and nulls both sprites, so the null checks
		// below always build fresh sprites around the freshly loaded bitmaps.
		clearBrickAnima();
		addBrickAnimaBitmap();
		if(BrickAnima_body==null){
			BrickAnima_body = new Sprite(myContext);
			BrickAnima_body.setLayout(BrickAnima_body,2,0,0,271*ImageAdaptive.Widthff,280*ImageAdaptive.Heightff);
			BrickAnima_body.setImageBitmap(Brick_body_bmp);
		}
		// The body starts fully transparent until its animation changes it.
		BrickAnima_body.setAlpha(0);
		if(!getContains(BrickAnima_body)){
			addView(BrickAnima_body);
		}
		if(myBrickAnima_cat==null){
			myBrickAnima_cat = new BrickAnima_cat(myContext);
			myBrickAnima_cat.setLayout(2,0,0,224*ImageAdaptive.Widthff,241*ImageAdaptive.Heightff);
			// Frame 0 is shown until the cat animation supplies other frames.
			myBrickAnima_cat.setFrameBitmap(Brick_cat_bmp_aa[0]);
		}
		if(!getContains(myBrickAnima_cat)){
			addView(myBrickAnima_cat);
		}
		
		setBrickAnima_cat();
		}
	}
	
	private void addBrickAnimaBitmap(){
		Brick_body_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("brick/ddz_gift_anima_brick.png"));
		Brick_cat_bmp_bb = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("brick/ddz_gift_anima_brick_cat_bb.png"));
		
		Brick_cat_bmp_aa = new Bitmap[4];
		// Asset files are numbered 1 to 4 and are stored at indices 0 to 3.
		for(int i=1;i<=Brick_cat_bmp_aa.length;i++){
			String path = "brick/ddz_gift_anima_brick_cat_aa_"+i+".png";
			Brick_cat_bmp_aa[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
	}
	
	public void setBrickAnima_cat(){
		final BrickGiftAnima_cat myAnimation_cat = new BrickGiftAnima_cat(myBrickAnima_cat,Brick_cat_bmp_aa,Brick_cat_bmp_bb);
		myAnimation_cat.setFillEnabled(true);
		myAnimation_cat.setFillAfter(true);
		myAnimation_cat.setFillBefore(true);
		myAnimation_cat.setInterpolator(new NoInterpolator());
		myAnimation_cat.setDuration(68*60+3);
		myAnimation_cat.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Only the cat animation has a listener. Its end removes both sprites, recycles
				// all brick bitmaps, resets the mark and sends the end message. The listener is
				// detached first so that this runs only once.
				myAnimation_cat.setAnimationListener(null);
				clearBrickAnima();
				Anima_Mark = 0;
				toMessage(393939,9310);
			}
		});
		
		BrickGiftAnima_brick myAnimation_brick = new BrickGiftAnima_brick(BrickAnima_body);
		myAnimation_brick.setFillEnabled(true);
		myAnimation_brick.setFillAfter(true);
		myAnimation_brick.setFillBefore(true);
		myAnimation_brick.setInterpolator(new NoInterpolator());
		myAnimation_brick.setDuration(68*60+3);
		
		BrickAnima_body.startAnimation(myAnimation_brick);
		
		myBrickAnima_cat.startAnimation(myAnimation_cat);
	}
	
	protected void clearBrickAnima_last(){
		clearBrickAnima();
		Anima_Mark = 0;
		toMessage(393939,9310);
	}
	
	protected void clearBrickAnima(){
		// Each sprite has its animation cleared before it is removed and nulled. Each bitmap is
		// nulled only when it is recycled here.
		if(BrickAnima_body!=null){
			BrickAnima_body.clearAnimation();
			if(getContains(BrickAnima_body)){
				removeView(BrickAnima_body);
			}
			BrickAnima_body = null;
		}
		if(myBrickAnima_cat!=null){
			myBrickAnima_cat.clearAnimation();
			if(getContains(myBrickAnima_cat)){
				removeView(myBrickAnima_cat);
			}
			myBrickAnima_cat = null;
		}
		if(Brick_body_bmp!=null&&(!Brick_body_bmp.isRecycled())){
			Brick_body_bmp.recycle();
			Brick_body_bmp= null;
		}
		if(Brick_cat_bmp_bb!=null&&(!Brick_cat_bmp_bb.isRecycled())){
			Brick_cat_bmp_bb.recycle();
			Brick_cat_bmp_bb= null;
		}
		// The array itself is kept and only its elements are recycled and nulled.
		// addBrickAnimaBitmap replaces the whole array anyway.
		if(Brick_cat_bmp_aa!=null){
			for(int i=0;i<Brick_cat_bmp_aa.length;i++){
				if(Brick_cat_bmp_aa[i]!=null&&(!Brick_cat_bmp_aa[i].isRecycled())){
					Brick_cat_bmp_aa[i].recycle();
					Brick_cat_bmp_aa[i]= null;
				}
			}
		}
	}	
	
	///////////////////////////////////TEST//////////////////////////////////////////////
	TextSprite Button_0;
	TextSprite Button_1;
	TextSprite Button_2;
	TextSprite Button_3;
	TextSprite Button_4;
	TextSprite Button_5;
	TextSprite Button_6;
	TextSprite Button_7;
	TextSprite Button_8;
	TextSprite Button_9;
	TextSprite Button_10;
	TextSprite Button_11;
	TextSprite Button_12;
	TextSprite Button_13;
	
}
