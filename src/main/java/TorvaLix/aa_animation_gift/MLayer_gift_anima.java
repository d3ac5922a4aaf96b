/*
 * Drives the gift effects drawn over a game screen. A gift event picks one of thirteen add
 * methods. Each add method loads its frames from the gift assets, builds sprites on this layer,
 * starts one fixed-length animation per driven sprite and hangs an end listener on a single lead
 * animation. That listener calls the gift's clear method, which removes its sprites and recycles
 * its bitmaps, then resets the static Anima_Mark and sends the 393939 message that also drops the
 * AnimaPlaying lock. When DataTobyte.isTopActivity reports false, an add method draws nothing and
 * only sends that message with the gift's duration, while pauseGiftAnima and clearAllAnima stop
 * whatever is running.
 */
package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_SmallSmog;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_roll_Object;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_heart_Object;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.prirazo.activity_wlt.MActivity;

import java.util.ArrayList;

import TorvaLix.aa_animation_gift_class.BombGiftAnima_BigSmog;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_SmallFire;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_person;
import TorvaLix.aa_animation_gift_class.BombGiftAnima_self;
import TorvaLix.aa_animation_gift_class.BrickGiftAnima_brick;
import TorvaLix.aa_animation_gift_class.BrickGiftAnima_cat;
import TorvaLix.aa_animation_gift_class.CarGiftAnima_car;
import TorvaLix.aa_animation_gift_class.CarGiftAnima_person;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_person;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_roll;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_shell;
import TorvaLix.aa_animation_gift_class.FlowerGiftAnima;
import TorvaLix.aa_animation_gift_class.GuZhangGiftAnima_self;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_person;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_self;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_big;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_centre;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_small;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_star;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_body;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_head;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_heart;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_kissMark;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_car;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_self;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_smog;
import TorvaLix.aa_animation_gift_class.PiJiuGiftAnima_pas;
import TorvaLix.aa_animation_gift_class.PiJiuGiftAnima_person;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_self;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_shadow;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_small_left;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_small_right;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_spark_left;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_spark_right;
import TorvaLix.aa_animation_gift_class.ShouLeiGiftAnima_top;
import TorvaLix.aa_animation_gift_class.SmokeGiftAnima_person;
import TorvaLix.aa_animation_gift_class.SmokeGiftAnima_smog;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_hand;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_self;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_smog;
import TorvaLix.animation.NoInterpolator;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import com.prirazo.others.DataTobyte;

/**
 * Full-screen layer that holds the sprites, bitmaps and state lists for each gift animation, plus
 * a scrollable row of labelled buttons.
 *
 * Layer that plays the kiss and car gift animations by stacking sprites, running one fixed-length
 * animation on each, and tearing them all down when the leading sprite's animation ends.
 *
 * 鸡蛋砸脸、鲜花动画
 *
 * Plays the bomb gift effect by stacking several sprites on this layer, animating them for 3083
 * ms, then removing them and releasing their bitmaps.
 *
 * Layer that plays the ShouLei gift animation. It builds its sprites and bitmaps fresh for each
 * run and removes and recycles them again when the run ends or is stopped.
 *
 * Layer that builds, plays and tears down the gift animations. Every sprite is created on demand,
 * and every bitmap is recycled by the matching clear method.
 *
 * Layer that plays the gift animations: the missile sequence and the house
 * sequence with its smoke and stars.
 */
public class MLayer_gift_anima extends Layer{
	/**
	 * Context every sprite is built with. The constructor and changeContext also cast it to
	 * MActivity, so it has to be an MActivity or the cast throws ClassCastException.
	 */
	Context myContext;
	MActivity myMActivity;
	/**
	 * Loads and scales every gift bitmap. Design sizes passed to setLayout are multiplied by
	 * ImageAdaptive's static Widthff and Heightff factors, so 271 * Widthff at a factor of 1.5
	 * gives a sprite 406.5 wide.
	 */
	ImageAdaptive myImageAdaptive;
	/**
	 * The setting_wlt preferences, read here for the GiftAnimaMark switch in deal_MainGiftUse_int
	 * and for the GiftAnimaNum counter that setGiftAnimaHint raises on each hint display.
	 */
	SharedPreferences sharedPreferences;
	
	/**
	 * Id of the gift now on screen, 9301 to 9313, or 0 when none. Being static, it is shared by
	 * every instance of this layer. Each add method sets it when it plays, each end listener and
	 * clear*_last method puts it back to 0, and pauseGiftAnima reads it to choose which gift to
	 * report as closed.
	 */
	static int Anima_Mark = 0;
	
	/*************************************************************/	
	
	public class BrickAnima_cat extends Sprite {
		/**
		 * Frame slot that only Test_Draw reads. The visible image is set through setFrameBitmap,
		 * which replaces the sprite's own image instead of this field.
		 */
		Bitmap myBitmap;
		/**
		 * Starts with no image; addBrickAnima then gives it the first cat frame through
		 * setFrameBitmap.
		 */
		public BrickAnima_cat(Context context) {
			super(context);
			this.setImageBitmap(null);
		}
		
		/**
		 * Replaces the sprite image directly; addBrickAnima uses it to show cat frame 0 before the
		 * animation starts.
		 */
		public void setFrameBitmap(Bitmap myBitmap_){
			this.setImageBitmap(myBitmap_);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
		
		/**
		 * Draws myBitmap at the sprite's top-left corner when it is set, and logs every call
		 * whether or not anything was drawn.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
				canvas.drawBitmap(myBitmap, 0, 0, null);
			myLog.i("zz", "--MLayer_9--BrickAnima_cat--Test_Draw-->>");
		}		
	}
	/*************************************************************/	
	BrickAnima_cat myBrickAnima_cat;
	/**
	 * Brick sprite, created hidden by addBrickAnima and driven by BrickGiftAnima_brick.
	 * clearBrickAnima removes it and sets it back to null, so each play builds a fresh one around
	 * the newly loaded bitmap.
	 */
	Sprite BrickAnima_body;
	Bitmap Brick_body_bmp;
	/**
	 * Four cat frames loaded from brick/ddz_gift_anima_brick_cat_aa_1 to _4. BrickGiftAnima_cat
	 * receives them together with the single Brick_cat_bmp_bb frame.
	 */
	Bitmap[] Brick_cat_bmp_aa;
	Bitmap Brick_cat_bmp_bb;
	/**
	 * Roll parameters for the egg sprites, three per play. clearEggAnima empties it, so by the
	 * time addEggAnima appends the next three the list starts again at index 0.
	 */
	ArrayList<EggGiftAnima_roll_Object> EggAnimaList = new ArrayList<EggGiftAnima_roll_Object>();

	
	/**
	 * Sprite that paints its own myBitmap on top of the normal sprite drawing. It is used for the
	 * diamond hand, which is created without an image of its own.
	 */
	public class M_Sprite extends Sprite {
		Bitmap myBitmap;
		public M_Sprite(Context context) {
			super(context);
			this.setImageBitmap(null);
		}

		/**
		 * Regular sprite content is drawn first, so anything Test_Draw paints lands on top of it.
		 */
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Test_Draw(canvas);
		}
		
		/**
		 * Draws at 0,0 without scaling. Nothing is drawn while myBitmap is null.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}
		
		
	}
	
	/**
	 * Sprite type used for the six small smoke puffs of the house gift. Its 0.6 scale matrix
	 * matches the 0.6 size factor addHouseAnima applies when it lays these sprites out.
	 */
	public class Sprite_Anima_Test extends Sprite {
		Bitmap myBitmap;
		/**
		 * Flag kept by setAlphaMark. True means the sprite is shown at alpha 250, false means
		 * alpha 0.
		 */
		Boolean msetAlphaMark = true;
		/**
		 * Scales about the origin and is used only by Test_Draw, so a 330 by 245 frame would draw
		 * at 198 by 147.
		 */
		Matrix matrix = new Matrix();
		public Sprite_Anima_Test(Context context) {
			super(context);
			matrix.setScale(0.6f, 0.6f, 0f, 0f);
		}
		
		public void setFrameBitmap(Bitmap myBitmap_){
			this.setImageBitmap(myBitmap_);
		}
		
		/**
		 * Stores the flag first and then maps it to alpha: true gives 250 and false gives 0.
		 */
		public void setAlphaMark(Boolean mBoolean){
			msetAlphaMark = mBoolean ;
			if(msetAlphaMark)
				this.setAlpha(250);
			else
				this.setAlpha(0);
		}
		
		/**
		 * Draws myBitmap through the 0.6 matrix when it is set. Nothing is drawn while it is null.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
				canvas.drawBitmap(myBitmap, matrix , null);
		}
	}
	
	/**
	 * Small smoke puff sprites for the house gift. The array is allocated once, with one slot per
	 * entry of HouseAnima_smog_PointF (six). clearHouseAnima only nulls the slots, so the array
	 * and its length carry over to later plays.
	 */
	Sprite_Anima_Test[] mySprite_Anima_Test;
	/**
	 * Nine person frames for the car gift, loaded from car/ddz_gift_car_person_1 to _9 into slots
	 * 0 to 8.
	 */
	Bitmap[] person_bmp;
		
	/*************************************************************/	
	
	Layer myMissileAnima_all;
	/**
	 * Loaded from missile/ddz_gift_missile_barrel_aa.png and used as the barrel sprite's first
	 * image. The eight animated barrel frames live in MissileAnima_barrel_bmp.
	 */
	Bitmap MissileAnima_all_bmp;
	Sprite MissileAnima_self;
	Sprite MissileAnima_bottom;
	Sprite MissileAnima_barrel;
	Sprite MissileAnima_person;
	Sprite MissileAnima_smog;
	
	Bitmap MissileAnima_self_bmp;
	Bitmap MissileAnima_bottom_bmp;
	/**
	 * Eight barrel frames, handed to MissileGiftAnima_car together with the barrel sprite.
	 */
	Bitmap[] MissileAnima_barrel_bmp;
	Bitmap[] MissileAnima_person_bmp;
	Bitmap[] MissileAnima_smog_bmp;
	
	/*************************************************************/	
	
	Sprite FlowerAnima;
	/**
	 * Eight flower frames. FlowerGiftAnima receives the whole array, and the sprite starts on
	 * frame 0.
	 */
	Bitmap[] FlowerAnima_bmp;
	
	/*************************************************************/	
	
	Sprite EggAnima_body;
	Bitmap[] EggAnima_person_bmp;
	/**
	 * Three egg roll frames cut from one strip. Roll sprite i starts on frame i.
	 */
	Bitmap[] EggAnima_roll_bmp;
	Bitmap EggAnima_yolk_bmp;
	Bitmap EggAnima_shell_bmp;
	Sprite EggAnima_person;
	/**
	 * Three roll sprites, paired by index with the three entries of EggAnimaList.
	 */
	Sprite[] EggAnima_roll_Sp;

	/*************************************************************/	

	Sprite KissAnima_body;
	/**
	 * Two body frames, cut side by side from kiss/ddz_gift_kiss_body.png at 249 by 254 each.
	 */
	Bitmap[] KissAnima_body_all_bmp;
	
	Bitmap KissAnima_body_bottom_bmp;//下身
	Bitmap KissAnima_head_bmp;//头部
	Sprite KissAnima_head;
	Bitmap KissAnima_KissMark_bmp;//亲吻标记
	Sprite KissAnima_KissMark;
	Bitmap KissAnima_heart_bmp;//心

	/**
	 * Six heart sprites, paired by index with the entries of KissAnimaList.
	 */
	Sprite[] KissAnima_heart;
	/**
	 * Motion parameters for the hearts. clearKissAnima empties the list inside addKissAnima just
	 * before the six new entries are added, so a play always starts with exactly six.
	 */
	ArrayList<KissGiftAnima_heart_Object> KissAnimaList = new ArrayList< KissGiftAnima_heart_Object>();
	/*************************************************************/	

	Sprite SmokeAnima_person;
	Sprite SmokeAnima_mouth;
	Sprite SmokeAnima_smog_mouth;
	Sprite SmokeAnima_smog_left;
	Sprite SmokeAnima_smog_right;
	Bitmap[] SmokeAnima_person_bmp;
	Bitmap[] SmokeAnima_mouth_bmp;
	Bitmap[] SmokeAnima_smog_mouth_bmp;
	Bitmap[] SmokeAnima_smog_left_bmp;
	/**
	 * Ten frames for the right-hand smoke sprite. They are recycled in clearSmokeAnima next to the
	 * left frames.
	 */
	Bitmap[] SmokeAnima_smog_right_bmp;

	/*************************************************************/	
	
	Sprite PiJiuAnima_person;
	/*啤酒*/
	Sprite PiJiuAnima_desk;
	Sprite PiJiuAnima_gas;
	Bitmap[] PiJiuAnima_person_bmp;
	Bitmap PiJiuAnima_desk_bmp;
	Bitmap PiJiuAnima_gas_bmp;

	/*************************************************************/	

	Sprite CarAnima_text;
	Bitmap CarAnima_text_bmp;
	Sprite CarAnima_person;
	Sprite CarAnima_star;
	Sprite CarAnima_car;


	/**
	 * Three star frames. The first is the star sprite's opening image, and CarGiftAnima_person
	 * receives the full array together with the star sprite.
	 */
	Bitmap[] CarAnima_star_bmp;
	Bitmap CarAnima_car_bmp;
	/*************************************************************/	

	
	Sprite GuZhangAnima_self;
	Bitmap[] GuZhangAnima_self_bmp;
	/*************************************************************/	
	
	Sprite ZuanShiAnima_head;
	Sprite ZuanShiAnima_self;
	
	/**
	 * Diamond hand sprite. Unlike its siblings it is given no image in addZuanShiAnima;
	 * ZuanShiGiftAnima_hand receives the fourteen hand frames together with it.
	 */
	M_Sprite ZuanShiAnima_hand;
	Sprite ZuanShiAnima_smog;
	/*钻石*/
	Sprite ZuanShiAnima_leg;
	Sprite ZuanShiAnima_neck;
	
	Bitmap ZuanShiAnima_head_bmp;
	Bitmap[] ZuanShiAnima_hand_bmp;
	Bitmap ZuanShiAnima_self_bmp;
	Bitmap ZuanShiAnima_leg_bmp;
	Bitmap[] ZuanShiAnima_smog_bmp;

	Bitmap ZuanShiAnima_neck_bmp;

	/*************************************************************/	

	
	Sprite HouseAnima_house;
	Sprite HouseAnima_person;
	/**
	 * Three mid-size house smoke sprites. addHouseAnima allocates a new array on every play, and
	 * slot i takes its flag from HouseAnima_person_Mark entry i + 3.
	 */
	Sprite[] HouseAnima_house_smog_contre;
	Sprite HouseAnima_house_smog_big;
	/**
	 * One star sprite per entry of HouseAnima_star_PointF. The array is rebuilt on every play.
	 */
	Sprite[] HouseAnima_star;
	
	Bitmap[] HouseAnima_star_bmp;
	Bitmap HouseAnima_house_aa_bmp;
	Bitmap HouseAnima_house_bb_bmp;
	Bitmap[] HouseAnima_person_bmp;
	Bitmap[] HouseAnima_person_bmp_bb;
	/**
	 * Four frames. In addHouseAnimaBitmap_22 these are the very same objects as the first four
	 * entries of HouseAnima_smog_bb_bmp.
	 */
	Bitmap[] HouseAnima_smog_aa_bmp;
	/**
	 * Twelve large smoke frames, loaded from house/ddz_gift_house_smog_bb_1 to _12.
	 */
	Bitmap[] HouseAnima_smog_bb_bmp;
	
	//直线烟雾参数
	ArrayList<PointF> HouseAnima_smog_PointF = new ArrayList<PointF>();
	
	//	人物状态
	ArrayList<PointF> HouseAnima_person_time_F = new ArrayList<PointF>();
	/**
	 * Eight points. Indices 0 to 5 go to the six small puffs, index 6 goes to all three centre
	 * puffs, and index 7 goes to the big smoke.
	 */
	ArrayList<PointF> HouseAnima_person_PointF = new ArrayList<PointF>();
	/**
	 * Six flags. Indices 0 to 5 go to the small puffs, and indices 3 to 5 are read again by the
	 * three centre puffs, so the list must keep at least six entries.
	 */
	ArrayList<Boolean> HouseAnima_person_Mark = new ArrayList<Boolean>();
	
	//	星星参数
	ArrayList<PointF> HouseAnima_star_PointF = new ArrayList<PointF>();
	/**
	 * Six start fractions, one per star, read by index in setHouseAnima.
	 */
	ArrayList<Float> HouseAnima_star_Time = new ArrayList<Float>();
	/*************************************************************/	

	
	Sprite BombAnima_self;
	Sprite BombAnima_shadow;
	Sprite BombAnima_person;
	Sprite BombAnima_fire;
	Sprite BombAnima_BigSmog;
	Sprite BombAnima_BigFire;
	/**
	 * Three small smoke sprites, paired by index with BombAnima_SmallSmogList.
	 */
	Sprite[] BombAnima_SmallSmog;
	
	Bitmap BombAnima_self_bmp;
	Bitmap BombAnima_shadow_bmp;
	Bitmap[] BombAnima_person_bmp;
	Bitmap[] BombAnima_fire_bmp;

	Bitmap BombAnima_BigSmog_bmp;
	Bitmap BombAnima_BigFire_bmp;
	Bitmap[] BombAnima_SmallSmog_bmp;
	
	/**
	 * Small smoke positions and scales for the bomb. addBombAnima clears it before adding three
	 * entries, and clearBombAnima clears it again at teardown.
	 */
	ArrayList<BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object> BombAnima_SmallSmogList  = new ArrayList< BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object>();
	/*************************************************************/	
	
	
	Sprite ShouLeiAnima_self;
	Sprite ShouLeiAnima_small_Left;
	Sprite ShouLeiAnima_small_Right;
	Sprite ShouLeiAnima_spark_Left;
	Sprite ShouLeiAnima_spark_Right;
	Sprite ShouLeiAnima_shadow_aa;
	Sprite ShouLeiAnima_shadow_bb;
	Sprite ShouLeiAnima_fire;
	Sprite ShouLeiAnima_smog;
	
	Bitmap ShouLeiAnima_self_bmp_aa;
	Bitmap ShouLeiAnima_self_bmp_bb;
	Bitmap[] ShouLeiAnima_smog_bmp;
	Bitmap[] ShouLeiAnima_spark_bmp;
	Bitmap ShouLeiAnima_shadow_bmp_aa;
	/**
	 * Two shadow frames, cut side by side from one strip at x 0 and 203, each 203 by 43.
	 */
	Bitmap[] ShouLeiAnima_shadow_bmp_bb;
	Bitmap ShouLeiAnima_fire_bmp;
	Bitmap ShouLeiAnima_lid_bmp;
	Bitmap ShouLeiAnima_small_bmp;
	
	/*************************************************************/	
	TextSprite Button_0;
	/**
	 * Buttons 1 to 13 replay individual gifts; Button_0 instead calls the activity's getMemory.
	 */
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

	/*************************************************************/	
	Sprite GiftAnimaHint;
	/**
	 * Hint image. It is loaded only when not already held and kept until clearGiftAnimaHint
	 * recycles it.
	 */
	Bitmap GiftAnimaHint_bmp;
	/*************************************************************/	
	
	public MLayer_gift_anima(Context context, ImageAdaptive myImageAdaptive_) {
		super(context);
		
		// The layer covers the whole target area, ImageAdaptive.targetWidth by targeHeight,
		// starting at the origin.
		setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		// The cast requires the context to be an MActivity. toMessage, the gift-id lookup and
		// ActivityMark all go through this reference.
		myMActivity = (MActivity) myContext ;
		sharedPreferences = context.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		
		//底板
		LinearLayout myLinearLayout = new LinearLayout(myContext);
		// A full-size empty LinearLayout is added first, so it lies beneath every sprite the gifts
		// add later.
		AbsoluteLayout.LayoutParams params11 = new AbsoluteLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targeHeight, 0, 0);
		myLinearLayout.setLayoutParams(params11);
		this.addView(myLinearLayout);
				
		// No gift is playing until deal_MainGiftUse_int sets this.
		AnimaPlaying = false;
	}
	
	
	
	/**
	 * Set true by deal_MainGiftUse_int when it starts a gift, and set false again by toMessage
	 * when a 393939 message goes out. While it is true, further gift events reaching
	 * deal_MainGiftUse_int are dropped rather than queued.
	 */
	public Boolean AnimaPlaying = false;
	Intent intent = null;
	Boolean onTouch_decide = false;
	boolean mark = false;

	/**
	 * Rebinds the context, the image scaler and the activity reference. Sprites already on screen
	 * keep the context they were built with, and sharedPreferences stays the one fetched in the
	 * constructor.
	 */
	public void changeContext(Context myContext_, ImageAdaptive myImageAdaptive_){
		myContext = myContext_;
		myImageAdaptive = myImageAdaptive_;
		myMActivity = (MActivity) myContext ;
	}

	
	/**
	 * The buttons are built before they are wired. setListenning dereferences Button_0 to
	 * Button_13 and would throw NullPointerException if they did not exist yet.
	 */
	public void setSeifListenning(){
		setButton();
		setListenning();

	}
	/*************************************************************/	


	public void setButton(){
		
		// Lays out a horizontal scroll strip 100 pixels tall at y = 380 * Heightff. It holds a row
		// 1600 wide containing fourteen labelled buttons.
		HorizontalScrollView myScrollView = new HorizontalScrollView(myContext);
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 100, 0,(int) (380 * ImageAdaptive.Heightff));
		myScrollView.setLayoutParams(params);
		myScrollView.setBackgroundColor(Color.argb(50, 100, 100, 100));
		// The null drawable replaces the tinted background set just above, so the scroll view ends
		// up with no background and only the inner row's blue tint shows.
		myScrollView.setBackgroundDrawable(null);
		addView(myScrollView);
		//底板
		LinearLayout myLinearLayout = new LinearLayout(myContext);
		FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(1600, 100);
		myLinearLayout.setLayoutParams(params11);
		myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout.setBackgroundColor(Color.argb(50, 0, 0, 255));
		myScrollView.addView(myLinearLayout);
		
		Button_0 = new TextSprite(myContext);
		// Each button is 100 by 100 with weight 51 and a right margin of 30 * Widthff, which is 45
		// pixels at a factor of 1.5.
		LinearLayout.LayoutParams params_0 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_0.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_0.setLayoutParams(params_0);
		Button_0.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_0.setText("test");
		myLinearLayout.addView(Button_0);
		
		Button_1 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_1.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_1.setLayoutParams(params_1);
		Button_1.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_1.setText("砖头");
		myLinearLayout.addView(Button_1);
		
		Button_2 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_2.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_2.setLayoutParams(params_2);
		Button_2.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_2.setText("轿车");
		myLinearLayout.addView(Button_2);
	
		Button_3 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_3 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_3.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_3.setLayoutParams(params_3);
		Button_3.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_3.setText("香吻");
		myLinearLayout.addView(Button_3);
		
		Button_4 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_4 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_4.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_4.setLayoutParams(params_4);
		Button_4.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_4.setText("鲜花");
		myLinearLayout.addView(Button_4);
		
		Button_5 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_5 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_5.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_5.setLayoutParams(params_5);
		Button_5.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_5.setText("鸡蛋");
		myLinearLayout.addView(Button_5);
		
		Button_6 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_6 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_6.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_6.setLayoutParams(params_6);
		Button_6.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_6.setText("炸弹");
		myLinearLayout.addView(Button_6);
		
		Button_7 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_7 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_7.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_7.setLayoutParams(params_7);
		Button_7.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_7.setText("手雷");
		myLinearLayout.addView(Button_7);
		
		Button_8 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_8 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_8.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_8.setLayoutParams(params_8);
		Button_8.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_8.setText("鼓掌");
		myLinearLayout.addView(Button_8);
		
		Button_9 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_9 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_9.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_9.setLayoutParams(params_8);
		Button_9.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_9.setText("啤酒");
		myLinearLayout.addView(Button_9);
		
		Button_10 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_10 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_10.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_10.setLayoutParams(params_8);
		Button_10.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_10.setText("钻石");
		myLinearLayout.addView(Button_10);
		
		Button_11 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_11 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_11.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_11.setLayoutParams(params_8);
		Button_11.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_11.setText("香烟");
		myLinearLayout.addView(Button_11);
		
		Button_12 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_12 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_12.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_12.setLayoutParams(params_8);
		Button_12.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_12.setText("导弹");
		myLinearLayout.addView(Button_12);
		
		Button_13 = new TextSprite(myContext);
		LinearLayout.LayoutParams params_13 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		params_13.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_13.setLayoutParams(params_8);
		Button_13.setBackgroundColor(Color.argb(150, 250, 0, 0));
		Button_13.setText("别墅");
		myLinearLayout.addView(Button_13);
		
	}
	
	

	
	/**
	 * Each click plays its gift by calling the add method directly, bypassing
	 * deal_MainGiftUse_int. AnimaPlaying and the GiftAnimaMark preference are therefore not
	 * consulted, and a running gift is cleared first only if it is the same kind, since each add
	 * method clears only its own sprites.
	 */
	private void setListenning(){
		
		//查看内存
		Button_0.setOnClickListener(new View.OnClickListener() {
            // Asks the hosting activity for its memory readout; nothing on this layer changes.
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

	/**
	 * Packs the command into a Message with what = 111, arg1 = the main command and arg2 = the
	 * gift id, and hands it to the activity. A main command of 393939 also clears AnimaPlaying
	 * first, which is how every gift ending releases the lock set in deal_MainGiftUse_int.
	 */
	private void toMessage(int maincommand,int subcommand){
		if(maincommand==393939){
			AnimaPlaying = false;
		}
		Message mess = new Message();
        mess.what = 111;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        myMActivity.sendGameMessage(mess);
	}
	
	/**
	 * Same as the two-argument form, but also passes time on to sendGameMessage. The add methods
	 * call it when the screen is not in front, with time equal to that gift's animation length,
	 * for example 3700 for the kiss.
	 */
	private void toMessage(int maincommand,int subcommand,int time){
		if(maincommand==393939){
			AnimaPlaying = false;
		}
		Message mess = new Message();
        mess.what = 111;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        myMActivity.sendGameMessage(mess,time);
	}
	/**
	 * Shows the blinking hint sprite and raises the stored GiftAnimaNum counter on each display.
	 * It returns at once when the activity reports ShoreActivity as its mark.
	 */
	public void setGiftAnimaHint(){
		if(myMActivity.ActivityMark.equals("ShoreActivity")){
			return;
		}
		// Starting from the default of 1, successive displays raise the stored value to 2, 3, 4
		// and 5. After that the num<5 test fails and no further hint appears.
		int num = sharedPreferences.getInt("GiftAnimaNum", 1);
		if(num<5){//最多显示5次
			// Skips both the count and the restart while a hint sprite exists and is still
			// animating, so several gifts during one hint use up only one display.
			if(GiftAnimaHint == null||GiftAnimaHint.getAnimation() == null){
				num+=1;
				// commit writes synchronously, so the raised count is stored before the hint
				// starts.
				sharedPreferences.edit().putInt("GiftAnimaNum",num).commit();
				if(GiftAnimaHint_bmp == null){
					// Loaded from the main assets rather than the gift folder, and only when no
					// hint bitmap is held.
					GiftAnimaHint_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_hint.png"));
				}
				if(GiftAnimaHint == null){
					GiftAnimaHint = new Sprite(myContext);
					// 132 by 29 design pixels, placed at the origin.
					GiftAnimaHint.setLayout(2,0,0,132*ImageAdaptive.Widthff,29*ImageAdaptive.Heightff);
					GiftAnimaHint.setPadding(1, 1, 1, 1);//设置边距
					GiftAnimaHint.setImageBitmap(GiftAnimaHint_bmp);
				}
				// A sprite can exist with its animation gone, so it is added only when it is not
				// already a child; this avoids adding it twice.
				if(!getContains(GiftAnimaHint)){
					addView(GiftAnimaHint);
				}

				Animation myGiftAnimaHint = new GiftAnimaHint(GiftAnimaHint);
				myGiftAnimaHint.setFillEnabled(true);
				myGiftAnimaHint.setFillAfter(true);
				myGiftAnimaHint.setFillBefore(true);
				// REVERSE combined with INFINITE repeats makes the hint run forward and back every
				// 700 ms until clearGiftAnimaHint clears the animation.
				myGiftAnimaHint.setRepeatMode(Animation.REVERSE);
				myGiftAnimaHint.setRepeatCount(Animation.INFINITE);
				myGiftAnimaHint.setDuration(700);
				GiftAnimaHint.startAnimation(myGiftAnimaHint);
				myLog.e("zz","--MLayer_gift_anima--setGiftAnimaHint--last-->>");
			}
		}
	}
	
	/**
	 * Stops the hint, removes it and recycles its bitmap. Nulling both means the next
	 * setGiftAnimaHint rebuilds them from the asset.
	 */
	protected void clearGiftAnimaHint(){
		if(GiftAnimaHint!=null){
			GiftAnimaHint.clearAnimation();
			if(getContains(GiftAnimaHint)){
				removeView(GiftAnimaHint);
			}
			// Dropping the sprite here makes the null test in setGiftAnimaHint pass next time, so
			// a new sprite is built.
			GiftAnimaHint = null;
		}
		if(GiftAnimaHint_bmp!=null&&(!GiftAnimaHint_bmp.isRecycled())){
			GiftAnimaHint_bmp.recycle();
			GiftAnimaHint_bmp= null;
		}
	}
	
	/**
	 * Entry point for a gift event. num only has to fall between 9301 and 9313 to trigger
	 * anything; the gift actually played is whatever myMActivity.getGiftAnimaId() returns.
	 */
	public void deal_MainGiftUse_int(int num) {
		// A true GiftAnimaMark preference makes this method ignore every gift. The check comes
		// before the range test, so nothing else is touched.
		if(sharedPreferences.getBoolean("GiftAnimaMark", false)){
			return;
		}
     	if(num>=9301&&num<=9313){
     		// Another gift holds the lock, so this request is dropped; it is not queued here.
     		if(AnimaPlaying){
     			myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--AnimaPlaying==true->>");
    			return;
     		}
    		// The id is fetched only after the lock check, so no lookup happens while a gift is
    		// already playing.
    		int Num_true = myMActivity.getGiftAnimaId();
    		
        	// An id of 0 means there is nothing to play. The lock is released and the method
        	// returns before anything is cleared.
        	if(Num_true == 0){
        		myLog.e("zz","--MLayer_gift_anima--deal_MainGiftUse_int--Num_true==0->>");
        		AnimaPlaying = false;
        		return ;
        	}else{
        		AnimaPlaying = true;
        	}
        	
			// Everything from an earlier gift is removed and Anima_Mark is reset before the new
			// one starts. The hint is then shown alongside the new gift.
			clearAllAnima();
			setGiftAnimaHint();
        	
        	// Each case calls exactly one add method, and that method sets Anima_Mark to the same
        	// id when it plays. An id with no case plays nothing.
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
   
	/**
	 * Stops any gift, for example when the screen pauses, and still reports the stopped gift as
	 * finished with its 393939 message.
	 */
	public void pauseGiftAnima(){
		// Anima_Mark is copied before clearing because clearAllAnima sets it to 0. Without the
		// copy, the switch would always see 0 and no end message would be sent.
		int Anima_Mark_temp = Anima_Mark;
		// With nothing playing, clearing is enough and no message goes out.
		if(Anima_Mark_temp == 0){
			clearAllAnima();
		}
		else{
			clearAllAnima();
			// Each clear*_last call clears again, which now finds everything already null. It then
			// resets Anima_Mark and sends 393939 with the gift id, which releases AnimaPlaying.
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
	
	/**
	 * Brick gift. It runs for 68*60+3 = 4083 ms, with BrickGiftAnima_cat as the lead animation
	 * whose end tears everything down.
	 */
	public void addBrickAnima(){
		// When the screen is not in front, no bitmaps are loaded; the message is sent with 60*68 =
		// 4080 as its time.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939,9310,60*68);
		}else{
		// The mark is set before clearing, so pauseGiftAnima can find this gift from here on.
		Anima_Mark = 9310;
		// Clearing first recycles the previous run's brick bitmaps before the new ones are loaded,
		// so the old set is released before the new one is read.
		clearBrickAnima();
		addBrickAnimaBitmap();
		// clearBrickAnima has just nulled the sprite, so this branch always builds a fresh one
		// around the new bitmap.
		if(BrickAnima_body==null){
			BrickAnima_body = new Sprite(myContext);
			BrickAnima_body.setLayout(BrickAnima_body,2,0,0,271*ImageAdaptive.Widthff,280*ImageAdaptive.Heightff);
			BrickAnima_body.setImageBitmap(Brick_body_bmp);
		}
		// Added at alpha 0, so nothing shows before its animation starts.
		BrickAnima_body.setAlpha(0);
		if(!getContains(BrickAnima_body)){
			addView(BrickAnima_body);
		}
		// The cat is added after the brick, so it draws above it.
		if(myBrickAnima_cat==null){
			myBrickAnima_cat = new BrickAnima_cat(myContext);
			myBrickAnima_cat.setLayout(2,0,0,224*ImageAdaptive.Widthff,241*ImageAdaptive.Heightff);
			myBrickAnima_cat.setFrameBitmap(Brick_cat_bmp_aa[0]);
		}
		if(!getContains(myBrickAnima_cat)){
			addView(myBrickAnima_cat);
		}
		
		setBrickAnima_cat();
		}
	}
	
	/**
	 * Loads the brick and cat images from the gift assets and passes each through
	 * adaptive_Matrix_prefer. Frame files are numbered from 1, so slot i-1 gets file i, and the
	 * four slots hold files 1 to 4.
	 */
	private void addBrickAnimaBitmap(){
		Brick_body_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("brick/ddz_gift_anima_brick.png"));
		Brick_cat_bmp_bb = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("brick/ddz_gift_anima_brick_cat_bb.png"));
		
		Brick_cat_bmp_aa = new Bitmap[4];
		for(int i=1;i<=Brick_cat_bmp_aa.length;i++){
			String path = "brick/ddz_gift_anima_brick_cat_aa_"+i+".png";
			Brick_cat_bmp_aa[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
	}
	
	/**
	 * Starts the cat and brick animations with the same 4083 ms length. Only the cat animation
	 * carries a listener, so its end clears both sprites.
	 */
	public void setBrickAnima_cat(){
		final BrickGiftAnima_cat myAnimation_cat = new BrickGiftAnima_cat(myBrickAnima_cat,Brick_cat_bmp_aa,Brick_cat_bmp_bb);
		myAnimation_cat.setFillEnabled(true);
		myAnimation_cat.setFillAfter(true);
		myAnimation_cat.setFillBefore(true);
		myAnimation_cat.setInterpolator(new NoInterpolator());
		// 68*60+3 = 4083 ms, three milliseconds longer than the 4080 sent when the screen is not
		// in front.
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
				// The listener is detached first, so no later end callback from this animation can
				// run the teardown and send the message a second time.
				myAnimation_cat.setAnimationListener(null);
				// Removes both sprites and recycles every brick bitmap, marks nothing as playing
				// and reports 9310 as finished, which also clears AnimaPlaying.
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
		
		// The brick starts first and the cat second. Both have the same duration.
		BrickAnima_body.startAnimation(myAnimation_brick);
		
		myBrickAnima_cat.startAnimation(myAnimation_cat);
	}
	
	/**
	 * Used by pauseGiftAnima. It does the same teardown as the natural end plus the reset and end
	 * message, so whoever waits on 9310 still learns it finished.
	 */
	protected void clearBrickAnima_last(){
		clearBrickAnima();
		Anima_Mark = 0;
		toMessage(393939,9310);
	}
	
	/**
	 * Each step checks for null and for membership before removing, so it can run when nothing was
	 * ever built. A second run does nothing because every field is already null.
	 */
	protected void clearBrickAnima(){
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
		// A bitmap is recycled only when present and not already recycled, then dropped, so later
		// calls skip it.
		if(Brick_body_bmp!=null&&(!Brick_body_bmp.isRecycled())){
			Brick_body_bmp.recycle();
			Brick_body_bmp= null;
		}
		if(Brick_cat_bmp_bb!=null&&(!Brick_cat_bmp_bb.isRecycled())){
			Brick_cat_bmp_bb.recycle();
			Brick_cat_bmp_bb= null;
		}
		// The array itself is kept; only its entries are recycled and nulled.
		if(Brick_cat_bmp_aa!=null){
			for(int i=0;i<Brick_cat_bmp_aa.length;i++){
				if(Brick_cat_bmp_aa[i]!=null&&(!Brick_cat_bmp_aa[i].isRecycled())){
					Brick_cat_bmp_aa[i].recycle();
					Brick_cat_bmp_aa[i]= null;
				}
			}
		}
	}	

	/**
	 * Kiss gift. It builds six hearts, a body, a head and a kiss mark, and runs all of them for
	 * 3700 ms with the body animation ending the run.
	 */
	public void addKissAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			// Not in front: the finish message is sent with the full 3700 ms, and the method
			// returns without loading anything.
			toMessage(393939, 9304, 3700);
			return;
		}
		Anima_Mark = 9304;
		clearKissAnima();
		addKissAnimaBitmap();

		// The heart array is created once and reused; clearKissAnima only nulls its six slots.
		if (KissAnima_heart == null) {
			KissAnima_heart = new Sprite[6];
		}
		for (int i = 0; i < KissAnima_heart.length; i++) {
			if (KissAnima_heart[i] == null) {
				KissAnima_heart[i] = new Sprite(myContext);
				KissAnima_heart[i].setLayout(KissAnima_heart[i],
						2, 0, 0, 196 * ImageAdaptive.Widthff,
						183 * ImageAdaptive.Heightff);
				KissAnima_heart[i].setImageBitmap(KissAnima_heart_bmp);
			}
			// Every heart starts invisible, whether it was just created or reused.
			KissAnima_heart[i].setAlpha(0);
			if (!getContains(KissAnima_heart[i])) {
				addView(KissAnima_heart[i]);
			}
		}
		// Six parameter sets, one per heart, in heart order. The coordinates are design pixels
		// scaled by Widthff and Heightff, while the trailing plain numbers are passed unscaled.
		KissGiftAnima_heart_Object Anima_Object_Self_1 = new KissGiftAnima_heart_Object(
				338 * ImageAdaptive.Widthff, 248 * ImageAdaptive.Heightff, 75 * ImageAdaptive.Widthff,
				81 * ImageAdaptive.Heightff, 0.1f, 1, 1, 0, -56, -10, 0.044f, 0.4222f, 0.4666f);

		KissGiftAnima_heart_Object Anima_Object_Self_2 = new KissGiftAnima_heart_Object(
				472 * ImageAdaptive.Widthff, 263 * ImageAdaptive.Heightff, 727 * ImageAdaptive.Widthff,
				178 * ImageAdaptive.Heightff, 0.08f, 1, 0.8f, 0, 56, 66, 0.111f, 0.511f, 0.622f);

		KissGiftAnima_heart_Object Anima_Object_Self_3 = new KissGiftAnima_heart_Object(
				402 * ImageAdaptive.Widthff, 311 * ImageAdaptive.Heightff, 41 * ImageAdaptive.Widthff,
				238 * ImageAdaptive.Heightff, 0.1f, 1, 0.85f, 0, -80, -100, 0.2f, 0.422f, 0.622f);

		KissGiftAnima_heart_Object Anima_Object_Self_4 = new KissGiftAnima_heart_Object(
				415 * ImageAdaptive.Widthff, 339 * ImageAdaptive.Heightff, 783 * ImageAdaptive.Widthff,
				276 * ImageAdaptive.Heightff, 0.1f, 1, 0.9f, 0, 60, 80, 0.055f, 0.366f, 0.422f);

		KissGiftAnima_heart_Object Anima_Object_Self_5 = new KissGiftAnima_heart_Object(
				472 * ImageAdaptive.Widthff, 239 * ImageAdaptive.Heightff, 622 * ImageAdaptive.Widthff,
				(float) (-58 * ImageAdaptive.Heightff), 0.1f, 1, 1, 0, 20, 20, 0.111f, 0.366f, 0.477f);

		KissGiftAnima_heart_Object Anima_Object_Self_6 = new KissGiftAnima_heart_Object(
				334 * ImageAdaptive.Widthff, 221 * ImageAdaptive.Heightff, 216 * ImageAdaptive.Widthff,
				-26 * ImageAdaptive.Heightff, 0.1f, 1, 1, 0, -30, -30, 0, 0.388f, 0.388f);

		// Order matters: heart i in setKissAnima takes entry i of this list.
		KissAnimaList.add(Anima_Object_Self_1);
		KissAnimaList.add(Anima_Object_Self_2);
		KissAnimaList.add(Anima_Object_Self_3);
		KissAnimaList.add(Anima_Object_Self_4);
		KissAnimaList.add(Anima_Object_Self_5);
		KissAnimaList.add(Anima_Object_Self_6);

		// The body is added after the hearts, so it draws above them. It starts on body frame 0
		// and is not hidden.
		if (KissAnima_body == null) {
			KissAnima_body = new Sprite(myContext);
			KissAnima_body.setLayout(KissAnima_body, 2, 0, 0,
					249 * ImageAdaptive.Widthff, 254 * ImageAdaptive.Heightff);
			KissAnima_body.setImageBitmap(KissAnima_body_all_bmp[0]);
		}
		if (!getContains(KissAnima_body)) {
			addView(KissAnima_body);
		}

		if (KissAnima_head == null) {
			KissAnima_head = new Sprite(myContext);
			KissAnima_head.setLayout(KissAnima_head, 2, 0, 0,
					518 * ImageAdaptive.Widthff, 469 * ImageAdaptive.Heightff);
			KissAnima_head.setImageBitmap(KissAnima_head_bmp);
		}
		// Head and kiss mark are added hidden, on top of the body.
		KissAnima_head.setAlpha(0);
		if (!getContains(KissAnima_head)) {
			addView(KissAnima_head);
		}
		if (KissAnima_KissMark == null) {
			KissAnima_KissMark = new Sprite(myContext);
			KissAnima_KissMark.setLayout(KissAnima_KissMark, 2, 0, 0,
					294 * ImageAdaptive.Widthff, 260 * ImageAdaptive.Heightff);
			KissAnima_KissMark.setImageBitmap(KissAnima_KissMark_bmp);
		}
		KissAnima_KissMark.setAlpha(0);
		if (!getContains(KissAnima_KissMark)) {
			addView(KissAnima_KissMark);
		}
		setKissAnima();
	}

	/**
	 * Loads four single images and splits the body sheet into two frames. The sheet is recycled
	 * once the frames are cut.
	 */
	private void addKissAnimaBitmap() {
		KissAnima_body_bottom_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body_bottom.png"));
		KissAnima_head_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body_head.png"));
		KissAnima_KissMark_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_kisss_mark.png"));
		KissAnima_heart_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_heart.png"));

		// The sheet is not scaled, so slicing uses its source pixel offsets; only the cut frames
		// go through adaptive_Matrix_prefer.
		Bitmap KissAnima_body_all = myImageAdaptive
				.getBitmapFromAssetsFile_gift("kiss/ddz_gift_kiss_body.png");
		KissAnima_body_all_bmp = new Bitmap[2];
		// Frame i starts at x = i * 249, so frames 0 and 1 come from x 0 and 249, and the sheet
		// must be at least 498 pixels wide. A narrower sheet makes createBitmap throw
		// IllegalArgumentException.
		for (int i = 0; i < KissAnima_body_all_bmp.length; i++) {
			KissAnima_body_all_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap
					.createBitmap(KissAnima_body_all, i * 249, 0, 249, 254));
		}
		// Recycling the sheet right away frees it, since only the cut frames are used afterwards.
		if (KissAnima_body_all != null && !KissAnima_body_all.isRecycled()) {
			KissAnima_body_all.recycle();
		}
	}

	/**
	 * Starts the body, head, kiss mark and heart animations, each 3700 ms. The body's listener is
	 * the only one and clears the whole gift.
	 */
	public void setKissAnima() {
		// The body animation receives both body frames, the lower-body image and the head sprite,
		// in addition to its own sprite.
		Animation myAnimation_body = new KissGiftAnima_body(KissAnima_body, KissAnima_body_all_bmp,
				KissAnima_body_bottom_bmp, KissAnima_head);

		myAnimation_body.setFillEnabled(true);
		myAnimation_body.setFillAfter(true);
		myAnimation_body.setFillBefore(true);
		myAnimation_body.setInterpolator(new NoInterpolator());
		myAnimation_body.setDuration(3700);
		myAnimation_body.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached before the teardown so no later end callback from this animation can
				// clear and report a second time.
				myAnimation_body.setAnimationListener(null);
				clearKissAnima();
				Anima_Mark = 0;
				toMessage(393939, 9304);
			}
		});
		KissAnima_body.startAnimation(myAnimation_body);

		Animation myAnimation_head = new KissGiftAnima_head(KissAnima_head);
		// The set is built with shareInterpolator true, so the set's NoInterpolator applies to the
		// head animation. The set also carries the fill flags and the 3700 ms duration.
		AnimationSet myAnimationSet_head = new AnimationSet(true);
		myAnimationSet_head.addAnimation(myAnimation_head);
		myAnimationSet_head.setFillEnabled(true);
		myAnimationSet_head.setFillAfter(true);
		myAnimationSet_head.setFillBefore(true);
		myAnimationSet_head.setInterpolator(new NoInterpolator());
		myAnimationSet_head.setDuration(3700);
		KissAnima_head.startAnimation(myAnimationSet_head);

		Animation myAnimation_KissMark = new KissGiftAnima_kissMark(KissAnima_KissMark);
		AnimationSet myAnimationSet_KissMark = new AnimationSet(true);
		myAnimationSet_KissMark.addAnimation(myAnimation_KissMark);
		myAnimationSet_KissMark.setFillEnabled(true);
		myAnimationSet_KissMark.setFillAfter(true);
		myAnimationSet_KissMark.setFillBefore(true);
		myAnimationSet_KissMark.setInterpolator(new NoInterpolator());
		myAnimationSet_KissMark.setDuration(3700);
		KissAnima_KissMark.startAnimation(myAnimationSet_KissMark);
		if (KissAnima_heart != null) {
			for (int i = 0; i < KissAnima_heart.length; i++) {
				// A heart without a matching list entry gets no animation. With six sprites and
				// six entries, every heart runs.
				if (KissAnima_heart[i] != null && i <= KissAnimaList.size() - 1) {
					Animation myAnimation_heart = new KissGiftAnima_heart(KissAnima_heart[i],
							KissAnimaList.get(i));
					AnimationSet myAnimationSet_heart = new AnimationSet(true);
					myAnimationSet_heart.addAnimation(myAnimation_heart);
					myAnimationSet_heart.setFillEnabled(true);
					myAnimationSet_heart.setFillAfter(true);
					myAnimationSet_heart.setFillBefore(true);
					myAnimationSet_heart.setDuration(3700);
					myAnimationSet_heart.setInterpolator(new NoInterpolator());
					KissAnima_heart[i].startAnimation(myAnimationSet_heart);
				}
			}
		}
	}

	/**
	 * Pause path: tears down like the natural end and still reports 9304 as finished.
	 */
	protected void clearKissAnima_last() {
		clearKissAnima();
		Anima_Mark = 0;
		toMessage(393939, 9304);
	}

	/**
	 * Car gift. Car, person, star and text sprites run for 2583 ms, and the end of the car
	 * animation clears them all.
	 */
	public void addCarAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9308, 2583);
			return;
		}
		// Here the mark is set after clearing and loading. clearCarAnima does not touch
		// Anima_Mark, so the result matches the other add methods.
		clearCarAnima();
		addCarAnimaBitmap();

		Anima_Mark = 9308;
		if (CarAnima_car == null) {
			CarAnima_car = new Sprite(myContext);
			CarAnima_car.setLayout(CarAnima_car, 2, 0, 0,
					506 * ImageAdaptive.Widthff, 190 * ImageAdaptive.Heightff);
			CarAnima_car.setImageBitmap(CarAnima_car_bmp);
		}
		CarAnima_car.setAlpha(0);
		if (!getContains(CarAnima_car)) {
			addView(CarAnima_car);
		}
		if (CarAnima_person == null) {
			CarAnima_person = new Sprite(myContext);
			CarAnima_person.setLayout(CarAnima_person, 2, 0, 0,
					226 * ImageAdaptive.Widthff, 236 * ImageAdaptive.Heightff);
			// Starts on person frame 0 of the nine loaded.
			CarAnima_person.setImageBitmap(person_bmp[0]);
		}
		CarAnima_person.setAlpha(0);
		if (!getContains(CarAnima_person)) {
			addView(CarAnima_person);
		}
		if (CarAnima_star == null) {
			CarAnima_star = new Sprite(myContext);
			// The star sprite is placed at 381, 105 design pixels with a size of 275 by 260,
			// unlike the person and car, which start at the origin.
			CarAnima_star.setLayout(CarAnima_star, 2, 381
					* ImageAdaptive.Widthff, 105 * ImageAdaptive.Heightff, 275 * ImageAdaptive.Widthff,
					260 * ImageAdaptive.Heightff);
			CarAnima_star.setImageBitmap(CarAnima_star_bmp[0]);
		}
		CarAnima_star.setAlpha(0);
		if (!getContains(CarAnima_star)) {
			addView(CarAnima_star);
		}
        if (CarAnima_text == null) {
            CarAnima_text = new Sprite(myContext);
            // The text sprite sits at 720, 111 design pixels with a size of 49 by 32. It is handed
            // to CarGiftAnima_car together with the car.
            CarAnima_text.setLayout(CarAnima_text, 2,  720*ImageAdaptive.Widthff, 111*ImageAdaptive.Heightff, 49*ImageAdaptive.Widthff, 32*ImageAdaptive.Heightff);
            CarAnima_text.setImageBitmap(CarAnima_text_bmp);
        }
        CarAnima_text.setAlpha(0);
        if (!getContains(CarAnima_text)) {
            addView(CarAnima_text);
        }



		// Every car sprite has been added hidden, so nothing is visible until the animations below
		// start.
		setCarAnima();
	}

	/**
	 * Loads nine person frames, the car image, the text image and three star frames, each through
	 * adaptive_Matrix_prefer. File numbers start at 1 and array slots at 0.
	 */
	private void addCarAnimaBitmap() {
		person_bmp = new Bitmap[9];
		for (int i = 1; i <= person_bmp.length; i++) {
			String path = "car/ddz_gift_car_person_" + i + ".png";
			person_bmp[i - 1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
					.getBitmapFromAssetsFile_gift(path));
		}

		CarAnima_car_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile_gift("car/ddz_gift_car_car.png"));
        CarAnima_text_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
                .getBitmapFromAssetsFile_gift("car/ddz_gift_car_text.png"));

		CarAnima_star_bmp = new Bitmap[3];
		for (int i = 1; i <= CarAnima_star_bmp.length; i++) {
			String path = "car/ddz_gift_car_star_" + i + ".png";
			CarAnima_star_bmp[i - 1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
					.getBitmapFromAssetsFile_gift(path));
		}

	}

	/**
	 * The person animation also receives the star sprite and the star frames. The car animation
	 * receives the text sprite, and its listener ends the gift.
	 */
	public void setCarAnima() {
		Animation myAnimation_person = new CarGiftAnima_person(CarAnima_person, person_bmp,
				CarAnima_star, CarAnima_star_bmp);
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		myAnimation_person.setDuration(2583);


		// Final so the anonymous listener can detach itself from this animation.
		final Animation myAnimation_car = new CarGiftAnima_car(CarAnima_car,CarAnima_text);
		myAnimation_car.setFillEnabled(true);
		myAnimation_car.setFillAfter(true);
		myAnimation_car.setInterpolator(new NoInterpolator());
		myAnimation_car.setFillBefore(true);
		myAnimation_car.setDuration(2583);
		myAnimation_car.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myAnimation_car.setAnimationListener(null);
				clearCarAnima();
				Anima_Mark = 0;
				toMessage(393939, 9308);
			}
		});

		// Person starts first, then car; both are 2583 ms.
		CarAnima_person.startAnimation(myAnimation_person);
		CarAnima_car.startAnimation(myAnimation_car);

	}

	/**
	 * Pause path for the car: same teardown as the natural end, plus the reset and the 9308 end
	 * message.
	 */
	protected void clearCarAnima_last() {
		clearCarAnima();
		Anima_Mark = 0;
		toMessage(393939, 9308);
	}

	/**
	 * Removes person, star, text and car, then recycles all car-gift bitmaps. The null checks make
	 * it do nothing when nothing was built.
	 */
	protected void clearCarAnima() {
		if (CarAnima_person != null) {
			CarAnima_person.clearAnimation();
			if (getContains(CarAnima_person)) {
				removeView(CarAnima_person);
			}
			CarAnima_person = null;
		}
		if (CarAnima_star != null) {
			CarAnima_star.clearAnimation();
			if (getContains(CarAnima_star)) {
				removeView(CarAnima_star);
			}
			CarAnima_star = null;
		}

        if (CarAnima_text != null) {
            CarAnima_text.clearAnimation();
            if (getContains(CarAnima_text)) {
                removeView(CarAnima_text);
            }
            CarAnima_text = null;
        }

		if (CarAnima_car != null) {
			CarAnima_car.clearAnimation();
			if (getContains(CarAnima_car)) {
				removeView(CarAnima_car);
			}
			CarAnima_car = null;
		}
		if (CarAnima_car_bmp != null && !CarAnima_car_bmp.isRecycled()) {
			CarAnima_car_bmp.recycle();
			CarAnima_car_bmp = null;
		}
        if (CarAnima_text_bmp != null && !CarAnima_text_bmp.isRecycled()) {
            CarAnima_text_bmp.recycle();
            CarAnima_text_bmp = null;
        }
		// Frame arrays are kept; only their entries are recycled and set to null.
		if (person_bmp != null) {
			for (int i = 0; i < person_bmp.length; i++) {
				if (person_bmp[i] != null && !person_bmp[i].isRecycled()) {
					person_bmp[i].recycle();
					person_bmp[i] = null;
				}
			}
		}
		if (CarAnima_star_bmp != null) {
			for (int i = 0; i < CarAnima_star_bmp.length; i++) {
				if (CarAnima_star_bmp[i] != null && !CarAnima_star_bmp[i].isRecycled()) {
					CarAnima_star_bmp[i].recycle();
					CarAnima_star_bmp[i] = null;
				}
			}
		}
	}
	
	/**
	 * 删除亲亲动画所用变量
	 */
	protected void clearKissAnima() {
		
		//------------身体动画-------------------
		if(KissAnima_body!=null){
			// Each sprite has its animation cleared before removal, then its field is nulled so
			// that addKissAnima builds a new one.
			KissAnima_body.clearAnimation();
			if(getContains(KissAnima_body)){
				removeView(KissAnima_body);
			}
			KissAnima_body = null;
		}
		
		//------------头部动画-------------------
		if(KissAnima_head!=null){
			KissAnima_head.clearAnimation();
			if(getContains(KissAnima_head)){
				removeView(KissAnima_head);
			}
			KissAnima_head = null;
		}
		
		//------------亲亲动作-------------------
		if(KissAnima_KissMark!=null){
			KissAnima_KissMark.clearAnimation();
			if(getContains(KissAnima_KissMark)){
				removeView(KissAnima_KissMark);
			}
			KissAnima_KissMark = null;
		}
		
		//------------亲吻效果-------------------
		if(KissAnima_heart!=null){
			for (int i = 0; i < KissAnima_heart.length; i++) {
				if(KissAnima_heart[i]!=null){
					
					KissAnima_heart[i].clearAnimation();
					if(getContains(KissAnima_heart[i])){
						removeView(KissAnima_heart[i]);
					}
					KissAnima_heart[i] = null;
				}
			}
		}
		// Emptied so that the next addKissAnima starts its six entries at index 0.
		KissAnimaList.clear();
		//-----------------资源----------------------------
		if(KissAnima_body_all_bmp!=null){
			// Both body frames are recycled one by one; the array object itself stays allocated.
			for (int i = 0; i < KissAnima_body_all_bmp.length; i++) {
				if(KissAnima_body_all_bmp[i]!=null && !KissAnima_body_all_bmp[i].isRecycled()){
					KissAnima_body_all_bmp[i].recycle();
					KissAnima_body_all_bmp[i] = null;
				}
			}
		}
		if(KissAnima_body_bottom_bmp!=null && !KissAnima_body_bottom_bmp.isRecycled()){
			KissAnima_body_bottom_bmp.recycle();
			KissAnima_body_bottom_bmp = null;
		}
		
		if(KissAnima_head_bmp!=null && !KissAnima_head_bmp.isRecycled()){
			KissAnima_head_bmp.recycle();
			KissAnima_head_bmp = null;
		}
		
		if(KissAnima_KissMark_bmp!=null && !KissAnima_KissMark_bmp.isRecycled()){
			KissAnima_KissMark_bmp.recycle();
			KissAnima_KissMark_bmp = null;
		}
		
		if(KissAnima_heart_bmp!=null && !KissAnima_heart_bmp.isRecycled()){
			KissAnima_heart_bmp.recycle();
			KissAnima_heart_bmp = null;
		}
	}
	
	// ---------------鲜花动画---------------------------------

	/**
	 * 送鲜花动画
	 */
	public void addFlowerAnima() {
			// Flower gift: one sprite cycling eight frames for 3200 ms.
			myLog.i("zz", "--MLayer_gift_anima--addFlowerAnima--00-->>");
			// Not in front: only the finish message goes out, carrying 3200 as its time.
			if(!DataTobyte.isTopActivity(myContext)){
				toMessage(393939, 9301, 3200);
			}else{
				Anima_Mark = 9301;
				// The previous flower sprite and frames are released before the new frames are
				// loaded.
				clearFlowerAnima();
				addFlowerAnimaBitmap(intent);
				
				// Always null after clearFlowerAnima, so a new sprite is built showing frame 0 of
				// the new set.
				if(FlowerAnima==null){
					FlowerAnima = new Sprite(myContext);
					FlowerAnima.setLayout(FlowerAnima, 2, 0, 0, 324*ImageAdaptive.Widthff, 296*ImageAdaptive.Heightff);
					FlowerAnima.setImageBitmap(FlowerAnima_bmp[0]);
				}
				if(!getContains(FlowerAnima)){
					addView(FlowerAnima);
				}
				setFlowerAnima();
			}
	}
	
	/**
	 * 送鲜花动画 资源加载
	 * @param mIntent
	 */
	public void addFlowerAnimaBitmap(Intent mIntent) {
		
		// Eight frames: files 1 to 8 go into slots 0 to 7.
		FlowerAnima_bmp = new Bitmap[8];
		
		for(int i=1; i<=FlowerAnima_bmp.length; i++){
			String path = "flower/ddz_gift_flower_self_"+i+".png";
			FlowerAnima_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
	}
	
	/**
	 * 送鲜花动画 动画步骤设置
	 */
	public void setFlowerAnima(){
		
		// 设置动画
		Animation myAnimation_Flower = new FlowerGiftAnima(FlowerAnima,FlowerAnima_bmp);
		// 动画结束后保留状态
		myAnimation_Flower.setFillEnabled(true);
		myAnimation_Flower.setFillAfter(true);
		myAnimation_Flower.setFillBefore(true);
		myAnimation_Flower.setInterpolator(new NoInterpolator());
		myAnimation_Flower.setDuration(3200);
		// 添加动画事件
		myAnimation_Flower.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached first, so no later end callback from this animation can repeat the
				// teardown or the 9301 message.
				myAnimation_Flower.setAnimationListener(null);
				clearFlowerAnima();
				Anima_Mark = 0;
				toMessage(393939, 9301);
				myLog.i("zz", "--MLayer_gift_anima--" +
						"setFlowerAnima--Over-->>");
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}});
		// 播放动画
		FlowerAnima.startAnimation(myAnimation_Flower);
	}
	
	/** 清理上一个鲜花动画状态*/
	protected void clearFlowerAnima_last() {
		// Pause path for the flower: same teardown as the natural end, plus the reset and the 9301
		// end message.
		clearFlowerAnima();
		Anima_Mark = 0;
		toMessage(393939, 9301);
	}
	
	/**
	 * Removes the flower sprite and recycles its eight frames. It does nothing when neither
	 * exists.
	 */
	protected void clearFlowerAnima() {
		
		if(FlowerAnima!=null){
			FlowerAnima.clearAnimation();
			if(getContains(FlowerAnima)){
				removeView(FlowerAnima);
			}
			FlowerAnima = null;
		}
		
		if(FlowerAnima_bmp!=null){
			for (int i = 0; i < FlowerAnima_bmp.length; i++) {
				if(FlowerAnima_bmp[i]!=null && !FlowerAnima_bmp[i].isRecycled()){
					FlowerAnima_bmp[i].recycle();
					FlowerAnima_bmp[i] = null;
				}
			}
		}
	
	}

	// -------------鸡蛋动画---------------------------------
	
	/**
	 * 鸡蛋砸脸动画
	 */
	public void addEggAnima() {
		// Like addBombAnima, this method tests for being in front directly, so the playing path
		// comes first and the off-screen message with 3400 ms sits in the else.
		if(DataTobyte.isTopActivity(myContext)){
			// The previous egg sprites, parameter list and bitmaps are released before the new
			// ones are loaded.
			clearEggAnima();
			
			addEggAnimaBitmap();
			
			Anima_Mark = 9302;
			//人物
			if(EggAnima_person==null){
				EggAnima_person = new Sprite(myContext);
				EggAnima_person.setLayout(EggAnima_person, 2, 0,0,316*ImageAdaptive.Widthff, 307*ImageAdaptive.Heightff);
				EggAnima_person.setImageBitmap(EggAnima_person_bmp[0]);
			}
			// The person goes in first, then the shell, then the three roll sprites, so the rolls
			// draw on top.
			if(!getContains(EggAnima_person))
			addView(EggAnima_person);
			
			//蛋壳
			if(EggAnima_body==null){
				EggAnima_body = new Sprite(myContext);
				EggAnima_body.setLayout(EggAnima_body, 2, 0,0,290*ImageAdaptive.Widthff, 341*ImageAdaptive.Heightff);
				EggAnima_body.setImageBitmap(EggAnima_shell_bmp);
			}
			if(!getContains(EggAnima_body))
			addView(EggAnima_body);
			// The shell starts hidden.
			EggAnima_body.setAlpha(0);
			
			// The array is created once; clearEggAnima only nulls its slots.
			if(EggAnima_roll_Sp==null)
				EggAnima_roll_Sp = new Sprite[3];
			// Roll sprite i starts on roll frame i and is hidden until its animation runs.
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				//蛋滚
				if(EggAnima_roll_Sp[i]==null){
					EggAnima_roll_Sp[i] = new Sprite(myContext);
					EggAnima_roll_Sp[i].setLayout(EggAnima_roll_Sp[i], 2, 0,0,89*ImageAdaptive.Widthff, 100*ImageAdaptive.Heightff);
					EggAnima_roll_Sp[i].setImageBitmap(EggAnima_roll_bmp[i]);
				}
				EggAnima_roll_Sp[i].setAlpha(0);
				if(!getContains(EggAnima_roll_Sp[i]))
				addView(EggAnima_roll_Sp[i]);
			}
			
			// 数据
			// 目标x 目标y 水平开始位置 垂直开始位置
			// 旋转方向 旋转度数 插值加速X 插值加速Y 透明起点
			//self 发起人
			//鸡蛋滚到头像处
			EggGiftAnima_roll_Object Anima_Object_Self_1 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					400* ImageAdaptive.Widthff, 70* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.1097f ,0.6463f);
			//鸡蛋滚到下巴处
			EggGiftAnima_roll_Object Anima_Object_Self_2 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					376* ImageAdaptive.Widthff, 147* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.1219f ,0.6585f);
			//鸡蛋滚到胸部
			EggGiftAnima_roll_Object Anima_Object_Self_3 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					466* ImageAdaptive.Widthff, 144* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.0975f ,0.6341f);
			
			// List order pairs entry i with roll sprite i in setEggAnima.
			EggAnimaList.add(Anima_Object_Self_1);
			EggAnimaList.add(Anima_Object_Self_2);
			EggAnimaList.add(Anima_Object_Self_3);
			
			// Every egg sprite is in place and the three parameter entries are listed, which
			// setEggAnima relies on.
			setEggAnima();
		}else{
			toMessage(393939, 9302, 3400);
		}
	}
	
	/**
	 * 鸡蛋砸脸资源加载
	 */
	private void addEggAnimaBitmap() {
		// Person frames come from six separate files, while the roll frames are cut from one
		// sheet.
		Bitmap EggAnima_roll_bmp_all;
		//人
		EggAnima_person_bmp = new Bitmap[6];
		for(int i=1; i<=EggAnima_person_bmp.length; i++){
			String path = "egg/ddz_gift_egg_person_"+i+".png";
			EggAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
		
		//蛋壳
		EggAnima_shell_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_shell.png")); 
		
		//蛋液
		EggAnima_yolk_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_yolk.png")); 
		
		//蛋滚
		EggAnima_roll_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_roll.png");
		EggAnima_roll_bmp = new Bitmap[3];
		// Frame i is cut at x = i * 89 and is 89 by 100, so frames 0, 1 and 2 start at 0, 89 and
		// 178, and the sheet must be at least 267 wide.
		for(int i=0; i<EggAnima_roll_bmp.length; i++){
			EggAnima_roll_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(EggAnima_roll_bmp_all, i*89, 0, 89, 100));
		}
		// The full roll sheet is recycled once the three frames are cut.
		if(EggAnima_roll_bmp_all!=null&&!EggAnima_roll_bmp_all.isRecycled()){
			EggAnima_roll_bmp_all.recycle();
		}
	
	}
	
	/**
	 * 鸡蛋动作
	 * 1、人物动作
	 * 2、蛋壳动作(蛋壳自然掉色)
	 * 3、蛋液动作(当第一份蛋滚到时)
	 * 4、蛋滚动作
	 */
	private void setEggAnima(){

		// 人物动作
		final Animation myAnimation_person = new EggGiftAnima_person(EggAnima_person,EggAnima_person_bmp);
		// 动画结束后保留状态
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		myAnimation_person.setDuration(3400);
		// 添加动画事件
		myAnimation_person.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				// The person animation is the lead: its end clears every egg sprite and bitmap,
				// resets the mark and reports 9302.
				myAnimation_person.setAnimationListener(null);
				clearEggAnima();
				Anima_Mark = 0;
				toMessage(393939, 9302);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}});
		// 播放动画
		EggAnima_person.startAnimation(myAnimation_person);

		//蛋壳
		Animation myAnimation_shell = new EggGiftAnima_shell(EggAnima_body,EggAnima_yolk_bmp);
		// 动画结束后保留状态
		myAnimation_shell.setFillEnabled(true);
		// The yolk bitmap reaches the screen only through the shell animation built above.
		myAnimation_shell.setFillAfter(true);
		myAnimation_shell.setFillBefore(true);
		myAnimation_shell.setDuration(3400);
		myAnimation_shell.setInterpolator(new NoInterpolator());
		// 播放动画
		EggAnima_body.startAnimation(myAnimation_shell);
		
		//蛋滚
		if(EggAnima_roll_Sp!=null){
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				// A slot that is empty or has no matching roll parameters is skipped. With three
				// sprites and three entries, all three roll.
				if(EggAnima_roll_Sp[i]==null || i>EggAnimaList.size()-1){
					continue;
				}
				final Animation myAnimation_roll = new EggGiftAnima_roll(EggAnima_roll_Sp[i],EggAnimaList.get(i));
				// 动画结束后保留状态
				myAnimation_roll.setFillEnabled(true);
				myAnimation_roll.setFillAfter(true);
				myAnimation_roll.setFillBefore(true);
				myAnimation_roll.setInterpolator(new NoInterpolator());
				myAnimation_roll.setDuration(3400);
				// 播放动画
				EggAnima_roll_Sp[i].startAnimation(myAnimation_roll);
			}
		}
	}
	
	/** 清理上一个鸡蛋动画状态*/
	protected void clearEggAnima_last() {
		// Pause path for the egg: same teardown as the natural end, plus the reset and the 9302
		// end message.
		clearEggAnima();
		Anima_Mark = 0;
		toMessage(393939, 9302);
	}
	
	/** 清理鸡蛋动画状态*/
	private void clearEggAnima() {
		
		// 人物
		if(EggAnima_person!=null){
			// Animation cleared before removal, and the field is nulled so addEggAnima builds a
			// new person sprite.
			EggAnima_person.clearAnimation();
			if(getContains(EggAnima_person)){
				removeView(EggAnima_person);
			}
			EggAnima_person = null;
		}
		
		//蛋壳
		if(EggAnima_body!=null){
			EggAnima_body.clearAnimation();
			if(getContains(EggAnima_body)){
				removeView(EggAnima_body);
			}
			EggAnima_body = null;
		}
		
		// 蛋滚
		if(EggAnima_roll_Sp!=null){
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				if(EggAnima_roll_Sp[i]!=null){
					EggAnima_roll_Sp[i].clearAnimation();
					if(getContains(EggAnima_roll_Sp[i])){
						removeView(EggAnima_roll_Sp[i]);
					}
					EggAnima_roll_Sp[i] = null;
				}
			}
		}
		// Emptied so that the next run's three entries start again at index 0.
		EggAnimaList.clear();

		//----------------资源------------------------------
		if(EggAnima_person_bmp!=null){
			// Six person frames recycled and nulled; the array object is kept.
			for (int i = 0; i < EggAnima_person_bmp.length; i++) {
				if(EggAnima_person_bmp[i]!=null && !EggAnima_person_bmp[i].isRecycled()){
					EggAnima_person_bmp[i].recycle();
					EggAnima_person_bmp[i] = null;
				}
			}
		}
		
		if(EggAnima_roll_bmp!=null){
			for (int i = 0; i < EggAnima_roll_bmp.length; i++) {
				if(EggAnima_roll_bmp[i]!=null && !EggAnima_roll_bmp[i].isRecycled()){
					EggAnima_roll_bmp[i].recycle();
					EggAnima_roll_bmp[i] = null;
				}
			}
		}

		if(EggAnima_shell_bmp!=null && !EggAnima_shell_bmp.isRecycled()){
			EggAnima_shell_bmp.recycle();
			EggAnima_shell_bmp = null;
		}
		
		if(EggAnima_yolk_bmp!=null && !EggAnima_yolk_bmp.isRecycled()){
			EggAnima_yolk_bmp.recycle();
			EggAnima_yolk_bmp = null;
		}
	}
	
	/**
	 * Bomb gift. Person, three small smoke puffs, shadow, bomb, small fire, big fire and big smoke
	 * all run for 3083 ms, and the end of the person animation clears them.
	 */
	public void addBombAnima() {
		if (DataTobyte.isTopActivity(myContext)) {
			// The mark is set before clearing, as in the brick gift.
			Anima_Mark = 9311;
			// Releases the previous bomb sprites, list entries and bitmaps before the new bitmaps
			// are loaded.
			clearBombAnima();
			addBombAnimaBitmap();
			if (BombAnima_person==null) {
				BombAnima_person = new Sprite(myContext);
				BombAnima_person.setLayout(BombAnima_person, 2, 0, 0, ImageAdaptive.Widthff*144, ImageAdaptive.Heightff*250);
				BombAnima_person.setImageBitmap(BombAnima_person_bmp[0]);
			}
			if (!getContains(BombAnima_person)) {
				addView(BombAnima_person);
			}
			BombAnima_person.setAlpha(0);
			
			
			// A no-argument BombGiftAnima_SmallSmog is created here to reach
			// getBombGiftAnima_SmallSmog_Object for the three parameter objects.
			BombGiftAnima_SmallSmog myBombGiftAnima_SmallSmog=new BombGiftAnima_SmallSmog();
			// Three positions in design pixels. The third puff gets 0.5 for both trailing values
			// where the first two get 1.
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_1=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*348, ImageAdaptive.Heightff*27, 1, 1);
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_2=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*403, ImageAdaptive.Heightff*94, 1, 1);
			BombGiftAnima_SmallSmog.BombGiftAnima_SmallSmog_Object Object_3=myBombGiftAnima_SmallSmog.getBombGiftAnima_SmallSmog_Object(ImageAdaptive.Widthff*344, ImageAdaptive.Heightff*223, 0.5f, 0.5f);
			// Cleared again here even though clearBombAnima has just emptied it, so the list holds
			// exactly these three entries.
			BombAnima_SmallSmogList.clear();
			BombAnima_SmallSmogList.add(Object_1);
			BombAnima_SmallSmogList.add(Object_2);
			BombAnima_SmallSmogList.add(Object_3);
			// The array is created once and reused; clearBombAnima only nulls its slots.
			if (BombAnima_SmallSmog==null) {
				BombAnima_SmallSmog=new Sprite[3];
			}
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				if (BombAnima_SmallSmog[i]==null) {
					BombAnima_SmallSmog[i] = new Sprite(myContext);
					BombAnima_SmallSmog[i].setLayout(BombAnima_SmallSmog[i], 2, 0, 0, ImageAdaptive.Widthff*34, ImageAdaptive.Heightff*81);
					BombAnima_SmallSmog[i].setImageBitmap(BombAnima_person_bmp[0]);
				}
				BombAnima_SmallSmog[i].setAlpha(0);
				if (!getContains(BombAnima_SmallSmog[i])) {
					addView(BombAnima_SmallSmog[i]);
				}
			}
			
			
			// Shadow and fire share the 48 by 61 size of the small fire frames.
			if (BombAnima_shadow==null) {
				BombAnima_shadow = new Sprite(myContext);
				BombAnima_shadow.setLayout(BombAnima_shadow, 2, 0, 0, ImageAdaptive.Widthff*48, ImageAdaptive.Heightff*61);
				BombAnima_shadow.setImageBitmap(BombAnima_shadow_bmp);
			}
			if (!getContains(BombAnima_shadow)) {
				addView(BombAnima_shadow);
			}
			BombAnima_shadow.setAlpha(0);
			
			if (BombAnima_self==null) {
				BombAnima_self = new Sprite(myContext);
				BombAnima_self.setLayout(BombAnima_self, 2, 0, 0, ImageAdaptive.Widthff*119, ImageAdaptive.Heightff*99);
				BombAnima_self.setImageBitmap(BombAnima_self_bmp);
			}
			if (!getContains(BombAnima_self)) {
				addView(BombAnima_self);
			}
			BombAnima_self.setAlpha(0);
			
			if (BombAnima_fire==null) {
				BombAnima_fire = new Sprite(myContext);
				BombAnima_fire.setLayout(BombAnima_fire, 2, 0, 0, ImageAdaptive.Widthff*48, ImageAdaptive.Heightff*61);
				BombAnima_fire.setImageBitmap(BombAnima_fire_bmp[0]);
			}
			if (!getContains(BombAnima_fire)) {
				addView(BombAnima_fire);
			}
			BombAnima_fire.setAlpha(0);
			
			// Big fire and big smoke are 800 wide, the largest sprites of this gift. They are
			// added last, so they draw over everything else.
			if (BombAnima_BigFire==null) {
				BombAnima_BigFire = new Sprite(myContext);
				BombAnima_BigFire.setLayout(BombAnima_BigFire, 2, 0, 0, ImageAdaptive.Widthff*800, ImageAdaptive.Heightff*618);
				BombAnima_BigFire.setImageBitmap(BombAnima_BigFire_bmp);
			}
			if (!getContains(BombAnima_BigFire)) {
				addView(BombAnima_BigFire);
			}
			BombAnima_BigFire.setAlpha(0);

			if (BombAnima_BigSmog==null) {
				BombAnima_BigSmog = new Sprite(myContext);
				BombAnima_BigSmog.setLayout(BombAnima_BigSmog, 2, 0, 0, ImageAdaptive.Widthff*800, ImageAdaptive.Heightff*692);
				BombAnima_BigSmog.setImageBitmap(BombAnima_BigSmog_bmp);
			}
			if (!getContains(BombAnima_BigSmog)) {
				addView(BombAnima_BigSmog);
			}
			BombAnima_BigSmog.setAlpha(0);
			
			setBombAnima();
		}else{
			// Not in front: skip the animation and only send its message
			toMessage(393939, 9311, 3083);
		}
	}
	
	/**
	 * Loads five person frames from files, cuts two 34 by 81 smoke frames and two 48 by 61 fire
	 * frames from their sheets, and loads four single images. Each sheet is recycled once it has
	 * been cut.
	 */
	private void addBombAnimaBitmap(){
		BombAnima_person_bmp=new Bitmap[5];
		String path;
		int i;
		for(i=1;i<=BombAnima_person_bmp.length;i++){
			path="bomb/ddz_gift_bomb_person_"+i+".png";
			BombAnima_person_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
		
		Bitmap BombAnima_SmallSmog_bmp_all=myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_small_smog.png");
		BombAnima_SmallSmog_bmp=new Bitmap[2];
		for(i=0;i<BombAnima_SmallSmog_bmp.length;i++){
			// Smoke frame i is cut at x = i * 34, that is 0 and 34, so the sheet must be at least
			// 68 wide.
			BombAnima_SmallSmog_bmp[i]=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(BombAnima_SmallSmog_bmp_all, i*34, 0, 34, 81));
		}
		if (BombAnima_SmallSmog_bmp_all != null && !BombAnima_SmallSmog_bmp_all.isRecycled()) {
			BombAnima_SmallSmog_bmp_all.recycle();
		}
		
		BombAnima_self_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_self.png"));
		BombAnima_shadow_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_shadow.png"));
		BombAnima_BigFire_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_bigfire.png"));
		BombAnima_BigSmog_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_big_smog.png"));

		
		Bitmap BombAnima_fire_bmp_all=myImageAdaptive.getBitmapFromAssetsFile_gift("bomb/ddz_gift_bomb_smallfire.png");
		BombAnima_fire_bmp=new Bitmap[2];
		for(i=0;i<BombAnima_fire_bmp.length;i++){
			// Fire frame i is cut at x = i * 48, that is 0 and 48, so the sheet must be at least
			// 96 wide.
			BombAnima_fire_bmp[i]=myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(BombAnima_fire_bmp_all, i*48, 0, 48, 61));
		}
		if (BombAnima_fire_bmp_all != null && !BombAnima_fire_bmp_all.isRecycled()) {
			BombAnima_fire_bmp_all.recycle();
		}

	}
	
	/**
	 * Starts every bomb animation at 3083 ms. Only the person animation carries the listener that
	 * ends the gift.
	 */
	private void setBombAnima() {
		final Animation myAnimation_person = new BombGiftAnima_person(BombAnima_person,BombAnima_person_bmp);
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		myAnimation_person.setDuration(3083L);
		myAnimation_person.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached first so the teardown and the 9311 message run once per play.
				myAnimation_person.setAnimationListener(null);
				clearBombAnima();
				Anima_Mark=0;
				toMessage(393939,9311);
			}
		});
		BombAnima_person.startAnimation(myAnimation_person);
		
		if (BombAnima_SmallSmog!=null) {
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				// A puff runs only when it has a parameter entry at the same index.
				if (BombAnima_SmallSmog[i]!=null&&i<=BombAnima_SmallSmogList.size()-1) {
					Animation myAnimation_SmallSmog = new BombGiftAnima_SmallSmog(BombAnima_SmallSmog[i],BombAnima_SmallSmog_bmp,BombAnima_SmallSmogList.get(i));
					myAnimation_SmallSmog.setFillEnabled(true);
					myAnimation_SmallSmog.setFillAfter(true);
					myAnimation_SmallSmog.setFillBefore(true);
					myAnimation_SmallSmog.setDuration(3083L);
					myAnimation_SmallSmog.setInterpolator(new NoInterpolator());
					BombAnima_SmallSmog[i].startAnimation(myAnimation_SmallSmog);
				}
			}
		}

		
		// The bomb animation also receives the shadow sprite, which starts no animation of its
		// own.
		Animation myAnimation_self = new BombGiftAnima_self(BombAnima_self,BombAnima_shadow);
		myAnimation_self.setFillEnabled(true);
		myAnimation_self.setFillAfter(true);
		myAnimation_self.setFillBefore(true);
		myAnimation_self.setDuration(3083L);
		myAnimation_self.setInterpolator(new NoInterpolator());
		BombAnima_self.startAnimation(myAnimation_self);
		
		Animation myAnimation_smallfire = new BombGiftAnima_SmallFire(BombAnima_fire,BombAnima_fire_bmp);
		myAnimation_smallfire.setFillEnabled(true);
		myAnimation_smallfire.setFillAfter(true);
		myAnimation_smallfire.setFillBefore(true);
		myAnimation_smallfire.setDuration(3083L);
		myAnimation_smallfire.setInterpolator(new NoInterpolator());
		BombAnima_fire.startAnimation(myAnimation_smallfire);
				
		// This is BombGiftAnima_BigSmog on the big smoke sprite, with the big fire sprite handed
		// in; the big fire sprite starts no animation of its own.
		Animation myAnimation_bigfire = new BombGiftAnima_BigSmog(BombAnima_BigSmog,BombAnima_BigFire);
		myAnimation_bigfire.setFillEnabled(true);
		myAnimation_bigfire.setFillAfter(true);
		myAnimation_bigfire.setFillBefore(true);
		myAnimation_bigfire.setDuration(3083L);
		myAnimation_bigfire.setInterpolator(new NoInterpolator());
		BombAnima_BigSmog.startAnimation(myAnimation_bigfire);
	}
	
	/**
	 * Pause path for the bomb: same teardown as the natural end, plus the reset and the 9311 end
	 * message.
	 */
	protected void clearBombAnima_last() {
		clearBombAnima();
		Anima_Mark=0;
		toMessage(393939,9311);
	}
	
	/**
	 * Removes every bomb sprite and recycles every bomb bitmap. The null checks let it run when
	 * nothing was built.
	 */
	private void clearBombAnima() {
		if (BombAnima_person!=null) {
			BombAnima_person.clearAnimation();
			if (getContains(BombAnima_person)) {
				removeView(BombAnima_person);
			}
			BombAnima_person=null;
		}
		
		if (BombAnima_SmallSmog!=null) {
			for(int i=0;i<BombAnima_SmallSmog.length;i++){
				if (BombAnima_SmallSmog[i]!=null) {
					BombAnima_SmallSmog[i].clearAnimation();
					if (getContains(BombAnima_SmallSmog[i])) {
						removeView(BombAnima_SmallSmog[i]);
					}
					BombAnima_SmallSmog[i]=null;
				}
			}
		}
		// Emptied so that the next addBombAnima pairs its three new entries with puffs 0 to 2.
		BombAnima_SmallSmogList.clear();
		
		if (BombAnima_self!=null) {
			BombAnima_self.clearAnimation();
			if (getContains(BombAnima_self)) {
				removeView(BombAnima_self);
			}
			BombAnima_self=null;
		}
		
		if (BombAnima_fire!=null) {
			BombAnima_fire.clearAnimation();
			if (getContains(BombAnima_fire)) {
				removeView(BombAnima_fire);
			}
			BombAnima_fire=null;
		}
		
		if (BombAnima_shadow!=null) {
			BombAnima_shadow.clearAnimation();
			if (getContains(BombAnima_shadow)) {
				removeView(BombAnima_shadow);
			}
			BombAnima_shadow=null;
		}
		
		if (BombAnima_BigFire!=null) {
			BombAnima_BigFire.clearAnimation();
			if (getContains(BombAnima_BigFire)) {
				removeView(BombAnima_BigFire);
			}
			BombAnima_BigFire=null;
		}

		if (BombAnima_BigSmog!=null) {
			BombAnima_BigSmog.clearAnimation();
			if (getContains(BombAnima_BigSmog)) {
				removeView(BombAnima_BigSmog);
			}
			BombAnima_BigSmog=null;
		}
		
		if (BombAnima_person_bmp!=null) {
			for (int i = 0; i < BombAnima_person_bmp.length; i++) {
				if (BombAnima_person_bmp[i] != null&&!BombAnima_person_bmp[i].isRecycled()) {
					BombAnima_person_bmp[i].recycle();
					BombAnima_person_bmp[i] = null;
				}
			}
		}
		
		if (BombAnima_SmallSmog_bmp!=null) {
			for (int i = 0; i < BombAnima_SmallSmog_bmp.length; i++) {
				if (BombAnima_SmallSmog_bmp[i] != null&&!BombAnima_SmallSmog_bmp[i].isRecycled()) {
					BombAnima_SmallSmog_bmp[i].recycle();
					BombAnima_SmallSmog_bmp[i] = null;
				}
			}
		}
		
		if (BombAnima_self_bmp != null && !BombAnima_self_bmp.isRecycled()) {
			BombAnima_self_bmp.recycle();
			 BombAnima_self_bmp = null;
		}
		
		if (BombAnima_shadow_bmp != null && !BombAnima_shadow_bmp.isRecycled()) {
			BombAnima_shadow_bmp.recycle();
			 BombAnima_shadow_bmp = null;
		}
		
		if (BombAnima_BigFire_bmp != null && !BombAnima_BigFire_bmp.isRecycled()) {
			BombAnima_BigFire_bmp.recycle();
			BombAnima_BigFire_bmp = null;
		}
		
		if (BombAnima_BigSmog_bmp != null && !BombAnima_BigSmog_bmp.isRecycled()) {
			BombAnima_BigSmog_bmp.recycle();
			BombAnima_BigSmog_bmp = null;
		}
		
		if (BombAnima_fire_bmp!=null) {
			for (int i = 0; i < BombAnima_fire_bmp.length; i++) {
				if (BombAnima_fire_bmp[i] != null&&!BombAnima_fire_bmp[i].isRecycled()) {
					BombAnima_fire_bmp[i].recycle();
					BombAnima_fire_bmp[i] = null;
				}
			}
		}
	}
	
	/**
	 * 初始礼物动画所需的图片，
	 */
	public void addShouLeiAnima(){	
		
		// The time sent, 3708, equals the 3214 + 494 ms that every ShouLei animation below runs
		// for.
		if (!DataTobyte.isTopActivity(myContext)) {//不在前台时，
			toMessage(393939, 9312, 3708);//暂停动画时间		
			return;
		}		
		Anima_Mark = 9312;//显示礼物标识，
				
		// Releases the previous ShouLei sprites and bitmaps before the new bitmaps are loaded.
		clearShouLeiAnima();
		
		addShouLeiAnimaBitmap();		
		// shadow_bb is added first, so it sits lowest. It is placed at 292, 366, starts on shadow
		// frame 0 and is hidden.
		if(ShouLeiAnima_shadow_bb==null){
			ShouLeiAnima_shadow_bb = new Sprite(myContext);
			ShouLeiAnima_shadow_bb.setLayout(ShouLeiAnima_shadow_bb,2,292*ImageAdaptive.Widthff,366*ImageAdaptive.Heightff,203*ImageAdaptive.Widthff,43*ImageAdaptive.Heightff);
			ShouLeiAnima_shadow_bb.setImageBitmap(ShouLeiAnima_shadow_bmp_bb[0]);
		}
		ShouLeiAnima_shadow_bb.setAlpha(0);
		if(!getContains(ShouLeiAnima_shadow_bb)){
			addView(ShouLeiAnima_shadow_bb);
		}
		
		// shadow_aa and the main sprite are not set to alpha 0, unlike the hidden sprites around
		// them.
		if(ShouLeiAnima_shadow_aa==null){
			ShouLeiAnima_shadow_aa = new Sprite(myContext);
			ShouLeiAnima_shadow_aa.setLayout(ShouLeiAnima_shadow_aa,2,0,0,81*ImageAdaptive.Widthff,27*ImageAdaptive.Heightff);
			ShouLeiAnima_shadow_aa.setImageBitmap(ShouLeiAnima_shadow_bmp_aa);
		}
		if(!getContains(ShouLeiAnima_shadow_aa)){
			addView(ShouLeiAnima_shadow_aa);
		}
		
		if(ShouLeiAnima_self==null){
			ShouLeiAnima_self = new Sprite(myContext);
			ShouLeiAnima_self.setLayout(ShouLeiAnima_self,2,0,0,144*ImageAdaptive.Widthff,237*ImageAdaptive.Heightff);
			ShouLeiAnima_self.setImageBitmap(ShouLeiAnima_self_bmp_aa);
		}
		if(!getContains(ShouLeiAnima_self)){
			addView(ShouLeiAnima_self);
		}
		
		// The smog sprite starts with the lid image; ShouLeiGiftAnima_top receives the sixteen
		// smog frames and the fire sprite with it.
		if(ShouLeiAnima_smog==null){
			ShouLeiAnima_smog = new Sprite(myContext);
			ShouLeiAnima_smog.setLayout(ShouLeiAnima_smog,2,0,0,95*ImageAdaptive.Widthff,134*ImageAdaptive.Heightff);
			ShouLeiAnima_smog.setImageBitmap(ShouLeiAnima_lid_bmp);
		}
		ShouLeiAnima_smog.setAlpha(0);
		if(!getContains(ShouLeiAnima_smog)){
			addView(ShouLeiAnima_smog);
		}
		
		// The fire sprite is placed at 366, 178 with a size of 64 by 56 and starts hidden.
		if(ShouLeiAnima_fire==null){
			ShouLeiAnima_fire = new Sprite(myContext);
			ShouLeiAnima_fire.setLayout(ShouLeiAnima_fire,2,366*ImageAdaptive.Widthff,178*ImageAdaptive.Heightff,64*ImageAdaptive.Widthff,56*ImageAdaptive.Heightff);
			ShouLeiAnima_fire.setImageBitmap(ShouLeiAnima_fire_bmp);
		}
		ShouLeiAnima_fire.setAlpha(0);
		if(!getContains(ShouLeiAnima_fire)){
			addView(ShouLeiAnima_fire);
		}
		
		// The left and right small sprites share one bitmap, and both spark sprites share the
		// spark frame array.
		if(ShouLeiAnima_small_Left==null){
			ShouLeiAnima_small_Left = new Sprite(myContext);
			ShouLeiAnima_small_Left.setLayout(ShouLeiAnima_small_Left,2,0,0,29*ImageAdaptive.Widthff,48*ImageAdaptive.Heightff);
			ShouLeiAnima_small_Left.setImageBitmap(ShouLeiAnima_small_bmp);
		}
		ShouLeiAnima_small_Left.setAlpha(0);
		if(!getContains(ShouLeiAnima_small_Left)){
			addView(ShouLeiAnima_small_Left);
		}
		
		if(ShouLeiAnima_spark_Left==null){
			ShouLeiAnima_spark_Left = new Sprite(myContext);
			ShouLeiAnima_spark_Left.setLayout(ShouLeiAnima_spark_Left,2,0,0,264*ImageAdaptive.Widthff,224*ImageAdaptive.Heightff);
			ShouLeiAnima_spark_Left.setImageBitmap(ShouLeiAnima_spark_bmp[0]);
		}
		ShouLeiAnima_spark_Left.setAlpha(0);
		if(!getContains(ShouLeiAnima_spark_Left)){
			addView(ShouLeiAnima_spark_Left);
		}
		
		if(ShouLeiAnima_small_Right==null){
			ShouLeiAnima_small_Right = new Sprite(myContext);
			ShouLeiAnima_small_Right.setLayout(ShouLeiAnima_small_Right,2,0,0,29*ImageAdaptive.Widthff,48*ImageAdaptive.Heightff);
			ShouLeiAnima_small_Right.setImageBitmap(ShouLeiAnima_small_bmp);
		}
		ShouLeiAnima_small_Right.setAlpha(0);
		if(!getContains(ShouLeiAnima_small_Right)){
			addView(ShouLeiAnima_small_Right);
		}
		
		if(ShouLeiAnima_spark_Right==null){
			ShouLeiAnima_spark_Right = new Sprite(myContext);
			ShouLeiAnima_spark_Right.setLayout(ShouLeiAnima_spark_Right,2,0,0,264*ImageAdaptive.Widthff,224*ImageAdaptive.Heightff);
			ShouLeiAnima_spark_Right.setImageBitmap(ShouLeiAnima_spark_bmp[0]);
		}
		ShouLeiAnima_spark_Right.setAlpha(0);
		if(!getContains(ShouLeiAnima_spark_Right)){
			addView(ShouLeiAnima_spark_Right);
		}
		
		// Every ShouLei sprite is now on this layer, which setShouLeiAnima needs before it starts
		// the animations.
		setShouLeiAnima();
	}
	
	/**
	 * 添加动画用的位图
	 */
	private void addShouLeiAnimaBitmap(){
		// Loads two main images, one shadow image, a lid, a fire and a small image singly. The bb
		// shadow and the smog are cut from sheets, and the sparks come from eight numbered files.
		ShouLeiAnima_self_bmp_aa = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_self_aa.png"));
		ShouLeiAnima_self_bmp_bb = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_self_bb.png"));
		ShouLeiAnima_shadow_bmp_aa = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_shadow_aa.png"));
		Bitmap ShouLeiAnima_shadow_bmp_bb_all = myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_shadow_bb.png");
		ShouLeiAnima_shadow_bmp_bb = new Bitmap[2];
		int i;
		// Shadow frame i is cut at x = i * 203 and is 203 by 43, giving frames at 0 and 203.
		for(i=0; i<ShouLeiAnima_shadow_bmp_bb.length; i++){
			ShouLeiAnima_shadow_bmp_bb[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(ShouLeiAnima_shadow_bmp_bb_all,i*203,0,203,43));	
		}
		if(ShouLeiAnima_shadow_bmp_bb_all!=null && !ShouLeiAnima_shadow_bmp_bb_all.isRecycled()){
			ShouLeiAnima_shadow_bmp_bb_all.recycle();		
		}
		
		ShouLeiAnima_lid_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_lid.png"));
		Bitmap ShouLeiAnima_smog_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_big_smog.png");
		ShouLeiAnima_smog_bmp = new Bitmap[16];
		for(i=0; i<ShouLeiAnima_smog_bmp.length; i++){
			// Smog frame i is cut at x = i * 60 and is 60 by 89. The last of sixteen starts at
			// 900, so the sheet must be at least 960 wide.
			ShouLeiAnima_smog_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(ShouLeiAnima_smog_bmp_all,i*60,0,60,89));	
		}
		if(ShouLeiAnima_smog_bmp_all!=null && !ShouLeiAnima_smog_bmp_all.isRecycled()){
			ShouLeiAnima_smog_bmp_all.recycle();		
		}
		
		ShouLeiAnima_fire_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_fire.png"));
		ShouLeiAnima_small_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("shoulei/ddz_gift_shoulei_small_self.png"));
		// Spark files are numbered 1 to 8 and go into slots 0 to 7.
		ShouLeiAnima_spark_bmp = new Bitmap[8];
		for(i=1; i<=ShouLeiAnima_spark_bmp.length; i++){
			String path = "shoulei/ddz_gift_shoulei_big_spark_"+i+".png";
			ShouLeiAnima_spark_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));	
		}
	}
	
	/**
	 * 设置礼物动画
	 */
	private void setShouLeiAnima(){
		// Only the self animation carries the end listener. All seven animations run 3214 + 494 =
		// 3708 ms.
		Animation myShouLeiAnima_self = new ShouLeiGiftAnima_self(ShouLeiAnima_self,ShouLeiAnima_self_bmp_aa,ShouLeiAnima_self_bmp_bb);
		myShouLeiAnima_self.setFillEnabled(true);
		myShouLeiAnima_self.setFillAfter(true);
		myShouLeiAnima_self.setFillBefore(true);
		myShouLeiAnima_self.setDuration(3214+494);
		myShouLeiAnima_self.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_self.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached first so the teardown and the 9312 message run once.
				myShouLeiAnima_self.setAnimationListener(null); 
				clearShouLeiAnima();
				Anima_Mark = 0;
				toMessage(393939, 9312);
			}
		});		
		
		// Runs on shadow_aa and receives shadow_bb with its frames; shadow_bb starts no animation
		// itself.
		Animation myShouLeiAnima_shadow = new ShouLeiGiftAnima_shadow(ShouLeiAnima_shadow_aa,ShouLeiAnima_shadow_bb,ShouLeiAnima_shadow_bmp_bb);
		myShouLeiAnima_shadow.setFillEnabled(true);
		myShouLeiAnima_shadow.setFillAfter(true);
		myShouLeiAnima_shadow.setFillBefore(true);
		myShouLeiAnima_shadow.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_shadow.setDuration(3214+494);
		
		// ShouLeiGiftAnima_top drives the smog sprite and receives the fire sprite, which starts
		// no animation itself.
		Animation myShouLeiAnima_smog = new ShouLeiGiftAnima_top(ShouLeiAnima_smog,ShouLeiAnima_smog_bmp,ShouLeiAnima_fire);
		myShouLeiAnima_smog.setFillEnabled(true);
		myShouLeiAnima_smog.setFillAfter(true);
		myShouLeiAnima_smog.setFillBefore(true);
		myShouLeiAnima_smog.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_smog.setDuration(3214+494);
		
		Animation myShouLeiAnima_small_left = new ShouLeiGiftAnima_small_left(ShouLeiAnima_small_Left);
		myShouLeiAnima_small_left.setFillEnabled(true);
		myShouLeiAnima_small_left.setFillAfter(true);
		myShouLeiAnima_small_left.setFillBefore(true);
		myShouLeiAnima_small_left.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_small_left.setDuration(3214+494);
		
		Animation myShouLeiAnima_spark_Left = new ShouLeiGiftAnima_spark_left(ShouLeiAnima_spark_Left,ShouLeiAnima_spark_bmp);
		myShouLeiAnima_spark_Left.setFillEnabled(true);
		myShouLeiAnima_spark_Left.setFillAfter(true);
		myShouLeiAnima_spark_Left.setFillBefore(true);
		myShouLeiAnima_spark_Left.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_spark_Left.setDuration(3214+494);
		
		Animation myShouLeiAnima_small_right = new ShouLeiGiftAnima_small_right(ShouLeiAnima_small_Right);
		myShouLeiAnima_small_right.setFillEnabled(true);
		myShouLeiAnima_small_right.setFillAfter(true);
		myShouLeiAnima_small_right.setFillBefore(true);
		myShouLeiAnima_small_right.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_small_right.setDuration(3214+494);
		
		Animation myShouLeiAnima_spark_Right = new ShouLeiGiftAnima_spark_right(ShouLeiAnima_spark_Right,ShouLeiAnima_spark_bmp);
		myShouLeiAnima_spark_Right.setFillEnabled(true);
		myShouLeiAnima_spark_Right.setFillAfter(true);
		myShouLeiAnima_spark_Right.setFillBefore(true);
		myShouLeiAnima_spark_Right.setInterpolator(new NoInterpolator()); 
		myShouLeiAnima_spark_Right.setDuration(3214+494);
		
		// Seven startAnimation calls cover the nine sprites. shadow_bb and fire are driven through
		// the shadow and top animations.
		ShouLeiAnima_smog.startAnimation(myShouLeiAnima_smog);
		ShouLeiAnima_self.startAnimation(myShouLeiAnima_self);
		ShouLeiAnima_small_Left.startAnimation(myShouLeiAnima_small_left);
		ShouLeiAnima_spark_Left.startAnimation(myShouLeiAnima_spark_Left);
		ShouLeiAnima_small_Right.startAnimation(myShouLeiAnima_small_right);
		ShouLeiAnima_spark_Right.startAnimation(myShouLeiAnima_spark_Right);
		ShouLeiAnima_shadow_aa.startAnimation(myShouLeiAnima_shadow);
	}
	
	/**
	 * 清除礼物动画
	 */
	protected void clearShouLeiAnima_last(){
		// Pause path for ShouLei: same teardown as the natural end, plus the reset and the 9312
		// end message.
		clearShouLeiAnima();
		Anima_Mark = 0;		
		toMessage(393939, 9312);
	}
	
	/**
	 * 清除礼物动画
	 */
	private void clearShouLeiAnima(){	
		// Each sprite has its animation cleared, is removed if still a child, and is nulled. The
		// null checks let this run when nothing was built.
		if(ShouLeiAnima_self!=null){
			ShouLeiAnima_self.clearAnimation();
			if(getContains(ShouLeiAnima_self)){
				removeView(ShouLeiAnima_self);			
			}
			ShouLeiAnima_self = null;
		}
		if(ShouLeiAnima_shadow_aa!=null){
			ShouLeiAnima_shadow_aa.clearAnimation();
			if(getContains(ShouLeiAnima_shadow_aa)){
				removeView(ShouLeiAnima_shadow_aa);			
			}
			ShouLeiAnima_shadow_aa = null;
		}
		if(ShouLeiAnima_shadow_bb!=null){
			ShouLeiAnima_shadow_bb.clearAnimation();
			if(getContains(ShouLeiAnima_shadow_bb)){
				removeView(ShouLeiAnima_shadow_bb);			
			}
			ShouLeiAnima_shadow_bb = null;
		}
		if(ShouLeiAnima_smog!=null){
			ShouLeiAnima_smog.clearAnimation();
			if(getContains(ShouLeiAnima_smog)){
				removeView(ShouLeiAnima_smog);			
			}
			ShouLeiAnima_smog = null;
		}
		if(ShouLeiAnima_fire!=null){
			ShouLeiAnima_fire.clearAnimation();
			if(getContains(ShouLeiAnima_fire)){
				removeView(ShouLeiAnima_fire);			
			}
			ShouLeiAnima_fire = null;
		}
		if(ShouLeiAnima_small_Left!=null){
			ShouLeiAnima_small_Left.clearAnimation();
			if(getContains(ShouLeiAnima_small_Left)){
				removeView(ShouLeiAnima_small_Left);			
			}
			ShouLeiAnima_small_Left = null;
		}
		if(ShouLeiAnima_spark_Left!=null){
			ShouLeiAnima_spark_Left.clearAnimation();
			if(getContains(ShouLeiAnima_spark_Left)){
				removeView(ShouLeiAnima_spark_Left);			
			}
			ShouLeiAnima_spark_Left = null;
		}
		if(ShouLeiAnima_small_Right!=null){
			ShouLeiAnima_small_Right.clearAnimation();
			if(getContains(ShouLeiAnima_small_Right)){
				removeView(ShouLeiAnima_small_Right);			
			}
			ShouLeiAnima_small_Right = null;
		}
		if(ShouLeiAnima_spark_Right!=null){
			ShouLeiAnima_spark_Right.clearAnimation();
			if(getContains(ShouLeiAnima_spark_Right)){
				removeView(ShouLeiAnima_spark_Right);			
			}
			ShouLeiAnima_spark_Right = null;
		}		
		if(ShouLeiAnima_self_bmp_aa!=null && !ShouLeiAnima_self_bmp_aa.isRecycled()){
			ShouLeiAnima_self_bmp_aa.recycle();
			ShouLeiAnima_self_bmp_aa = null;
		}
		if(ShouLeiAnima_self_bmp_bb!=null && !ShouLeiAnima_self_bmp_bb.isRecycled()){
			ShouLeiAnima_self_bmp_bb.recycle();
			ShouLeiAnima_self_bmp_bb = null;
		}
		if(ShouLeiAnima_shadow_bmp_aa!=null && !ShouLeiAnima_shadow_bmp_aa.isRecycled()){
			ShouLeiAnima_shadow_bmp_aa.recycle();
			ShouLeiAnima_shadow_bmp_aa = null;
		}
		// One counter is shared by the array loops below.
		int i;
		if(ShouLeiAnima_shadow_bmp_bb!=null){
			for(i=0; i<ShouLeiAnima_shadow_bmp_bb.length; i++){
				if(ShouLeiAnima_shadow_bmp_bb[i]!=null && !ShouLeiAnima_shadow_bmp_bb[i].isRecycled()){
					ShouLeiAnima_shadow_bmp_bb[i].recycle();
					ShouLeiAnima_shadow_bmp_bb[i] = null;
				}
			}
		}
		if(ShouLeiAnima_lid_bmp!=null && !ShouLeiAnima_lid_bmp.isRecycled()){
			ShouLeiAnima_lid_bmp.recycle();
			ShouLeiAnima_lid_bmp = null;
		}
		if(ShouLeiAnima_small_bmp!=null && !ShouLeiAnima_small_bmp.isRecycled()){
			ShouLeiAnima_small_bmp.recycle();
			ShouLeiAnima_small_bmp = null;
		}
		if(ShouLeiAnima_spark_bmp!=null){
			for(i=0; i<ShouLeiAnima_spark_bmp.length; i++){
				if(ShouLeiAnima_spark_bmp[i]!=null && !ShouLeiAnima_spark_bmp[i].isRecycled()){
					ShouLeiAnima_spark_bmp[i].recycle();
					ShouLeiAnima_spark_bmp[i] = null;
				}
			}
		}
		if(ShouLeiAnima_smog_bmp!=null){
			for(i=0; i<ShouLeiAnima_smog_bmp.length; i++){
				if(ShouLeiAnima_smog_bmp[i]!=null && !ShouLeiAnima_smog_bmp[i].isRecycled()){
					ShouLeiAnima_smog_bmp[i].recycle();
					ShouLeiAnima_smog_bmp[i] = null;
				}
			}
		}
		if(ShouLeiAnima_fire_bmp!=null && !ShouLeiAnima_fire_bmp.isRecycled()){
			ShouLeiAnima_fire_bmp.recycle();
			ShouLeiAnima_fire_bmp = null;
		}		
	}
	
	/*鼓掌*/
	public void addGuZhangAnima(){
		// GuZhang gift: one sprite over three frames for 2500 ms.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939,9303,2500);
		}
		else{
		// The mark is set before clearing, so pauseGiftAnima sees 9303 for the whole run.
		Anima_Mark = 9303;
		clearGuZhangAnima();
		addGuZhangAnimaBitmap();
		// Always null after clearGuZhangAnima, so the sprite is rebuilt on frame 0 of the freshly
		// loaded set.
		if(GuZhangAnima_self == null){
			GuZhangAnima_self = new Sprite(myContext);
			GuZhangAnima_self.setLayout(GuZhangAnima_self, 2, 0,0,ImageAdaptive.Widthff*259,ImageAdaptive.Heightff*329);
			GuZhangAnima_self.setImageBitmap(GuZhangAnima_self_bmp[0]);
		}
		GuZhangAnima_self.setAlpha(0);
		if(!getContains(GuZhangAnima_self)){
			addView(GuZhangAnima_self);
		}
		setGuZhangAnima();
		}
	}
	
	private void addGuZhangAnimaBitmap() {
		// Three frames: files 1 to 3 go into slots 0 to 2.
		GuZhangAnima_self_bmp = new Bitmap[3];
		String str;
		for(int i = 1 ; i <= GuZhangAnima_self_bmp.length ; i++){
			str = "guzhang/ddz_gift_guzhang_" + i + ".png";
			GuZhangAnima_self_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setGuZhangAnima(){
		// The single animation is also the lead: its end clears the sprite and frames and reports
		// 9303.
		final Animation myPuKeAnima_self = new GuZhangGiftAnima_self(GuZhangAnima_self, GuZhangAnima_self_bmp);
		myPuKeAnima_self.setFillEnabled(true);
		myPuKeAnima_self.setFillAfter(true);
		myPuKeAnima_self.setFillBefore(true);
		myPuKeAnima_self.setDuration(2500);// 持续时间
		myPuKeAnima_self.setInterpolator(new NoInterpolator());
		myPuKeAnima_self.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myPuKeAnima_self.setAnimationListener(null);
				clearGuZhangAnima();
				Anima_Mark = 0;
				toMessage(393939,9303);
			}
		
		});
		GuZhangAnima_self.startAnimation(myPuKeAnima_self);
	}
	
	/**
	 * Pause path for GuZhang: same teardown as the natural end, plus the reset and the 9303 end
	 * message.
	 */
	protected void clearGuZhangAnima_last(){
		clearGuZhangAnima();
		Anima_Mark = 0;
		toMessage(393939,9303);
	}

	/**
	 * Removes the sprite and recycles the three frames; nothing happens when neither exists.
	 */
	private void clearGuZhangAnima(){
		if(GuZhangAnima_self != null){
			GuZhangAnima_self.clearAnimation();
			if(getContains(GuZhangAnima_self)){
				removeView(GuZhangAnima_self);
			}
			GuZhangAnima_self = null;
		}
		if(GuZhangAnima_self_bmp != null){
			for(int i = 0 ; i < GuZhangAnima_self_bmp.length ; i++){
				if(GuZhangAnima_self_bmp[i] != null && !GuZhangAnima_self_bmp[i].isRecycled()){
					GuZhangAnima_self_bmp[i].recycle();
					GuZhangAnima_self_bmp[i] = null;
				}
			}
		}
	}
	
	/*啤酒*/
	public void addPiJiuAnima(){
		// PiJiu gift. Desk, person and gas sprites run for 3500 ms, and the gas animation, not the
		// person's, carries the end listener.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939,9305,3500);
		}
		else{
		// The mark is set before clearing, so pauseGiftAnima sees 9305 for the whole run.
		Anima_Mark = 9305;
		clearPiJiuAnima();
		addPiJiuAnimaBitmap();
		// Desk and person sit at fixed design positions and are not hidden; only the gas sprite
		// starts at alpha 0.
		if(PiJiuAnima_desk == null){
			PiJiuAnima_desk = new Sprite(myContext);
			PiJiuAnima_desk.setLayout(PiJiuAnima_desk, 2, 425 * ImageAdaptive.Widthff, 212 * ImageAdaptive.Heightff
					, 202 * ImageAdaptive.Widthff, 169 * ImageAdaptive.Heightff);
			PiJiuAnima_desk.setImageBitmap(PiJiuAnima_desk_bmp);
		}
		if(!getContains(PiJiuAnima_desk)){
			addView(PiJiuAnima_desk);
		}
		if(PiJiuAnima_person == null){
			PiJiuAnima_person = new Sprite(myContext);
			PiJiuAnima_person.setLayout(PiJiuAnima_person, 2, 220 * ImageAdaptive.Widthff, 70 * ImageAdaptive.Heightff
					, 250 * ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff);
			PiJiuAnima_person.setImageBitmap(PiJiuAnima_person_bmp[0]);
		}
		if(!getContains(PiJiuAnima_person)){
			addView(PiJiuAnima_person);
		}
		// The gas sprite is added last, above the person and the desk.
		if(PiJiuAnima_gas == null){
			PiJiuAnima_gas = new Sprite(myContext);
			PiJiuAnima_gas.setLayout(PiJiuAnima_gas, 2, 0, 0
					, 66 * ImageAdaptive.Widthff, 58 * ImageAdaptive.Heightff);
			PiJiuAnima_gas.setImageBitmap(PiJiuAnima_gas_bmp);
		}
		PiJiuAnima_gas.setAlpha(0);
		if(!getContains(PiJiuAnima_gas)){
			addView(PiJiuAnima_gas);
		}
		setPiJiuAnima();
		}
	}
	
	/**
	 * Loads the desk and gas images and thirteen person frames, each through
	 * adaptive_Matrix_prefer.
	 */
	private void addPiJiuAnimaBitmap(){
		PiJiuAnima_desk_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("pijiu/ddz_gift_pijiu_desk.png"));
		PiJiuAnima_gas_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("pijiu/ddz_gift_pijiu_pas.png"));
		PiJiuAnima_person_bmp = new Bitmap[13];
		String str;
		for(int i = 1 ; i <= PiJiuAnima_person_bmp.length ; i++){
			str = "pijiu/ddz_gift_pijiu_person_" + i + ".png";
			PiJiuAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setPiJiuAnima(){
		final Animation myPiJiuAnima_person = new PiJiuGiftAnima_person(PiJiuAnima_person, PiJiuAnima_person_bmp);
		myPiJiuAnima_person.setFillEnabled(true);
		myPiJiuAnima_person.setFillAfter(true);
		myPiJiuAnima_person.setFillBefore(true);
		myPiJiuAnima_person.setDuration(3500);
		myPiJiuAnima_person.setInterpolator(new NoInterpolator());
		
		// The desk gets no animation; it stays still until clearPiJiuAnima removes it.
		final Animation myPiJiuAnima_pas = new PiJiuGiftAnima_pas(PiJiuAnima_gas);
		myPiJiuAnima_pas.setFillEnabled(true);
		myPiJiuAnima_pas.setFillAfter(true);
		myPiJiuAnima_pas.setFillBefore(true);
		myPiJiuAnima_pas.setDuration(3500);
		myPiJiuAnima_pas.setInterpolator(new NoInterpolator());
		myPiJiuAnima_pas.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached first so the teardown and the 9305 message run once.
				myPiJiuAnima_pas.setAnimationListener(null);
				clearPiJiuAnima();
				Anima_Mark = 0;
				toMessage(393939,9305);
			}
		
		});
		// The person starts before the gas; both run 3500 ms.
		PiJiuAnima_person.startAnimation(myPiJiuAnima_person);
		PiJiuAnima_gas.startAnimation(myPiJiuAnima_pas);
	}
	
	
	/**
	 * Pause path for PiJiu: same teardown as the natural end, plus the reset and the 9305 end
	 * message.
	 */
	protected void clearPiJiuAnima_last(){
		clearPiJiuAnima();
		Anima_Mark = 0;
		toMessage(393939,9305);
	}
	
	/**
	 * Removes desk, person and gas, then recycles every PiJiu bitmap; the null checks let it run
	 * when nothing was built.
	 */
	private void clearPiJiuAnima(){
		if(PiJiuAnima_desk != null){
			PiJiuAnima_desk.clearAnimation();
			if(getContains(PiJiuAnima_desk)){
				removeView(PiJiuAnima_desk);
			}
			PiJiuAnima_desk = null;
		}
		if(PiJiuAnima_person != null){
			PiJiuAnima_person.clearAnimation();
			if(getContains(PiJiuAnima_person)){
				removeView(PiJiuAnima_person);
			}
			PiJiuAnima_person = null;
		}
		if(PiJiuAnima_gas != null){
			PiJiuAnima_gas.clearAnimation();
			if(getContains(PiJiuAnima_gas)){
				removeView(PiJiuAnima_gas);
			}
			PiJiuAnima_gas = null;
		}
		if(PiJiuAnima_desk_bmp != null && !PiJiuAnima_desk_bmp.isRecycled()){
			PiJiuAnima_desk_bmp.recycle();
			PiJiuAnima_desk_bmp = null;
		}
		if(PiJiuAnima_gas_bmp != null && !PiJiuAnima_gas_bmp.isRecycled()){
			PiJiuAnima_gas_bmp.recycle();
			PiJiuAnima_gas_bmp = null;
		}
		if(PiJiuAnima_person_bmp != null){
			for(int i = 0 ; i < PiJiuAnima_person_bmp.length ; i++){
				if(PiJiuAnima_person_bmp[i] != null && !PiJiuAnima_person_bmp[i].isRecycled()){
					PiJiuAnima_person_bmp[i].recycle();
					PiJiuAnima_person_bmp[i] = null;
				}
			}
		}
	}
	
	/*钻石*/
	public void addZuanShiAnima(){
		// ZuanShi gift. Leg, neck, head, hand, self and smog sprites run for 3416 ms, and the end
		// of the self animation clears them.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939,9307,3416);
		}
		else{
		Anima_Mark = 9307;
		clearZuanShiAnima();
		addZuanShiAnimaBitmap();
		// Leg, neck and head are shown at full alpha from the start, and the hand animation
		// receives all three.
		if(ZuanShiAnima_leg == null){
			ZuanShiAnima_leg = new Sprite(myContext);
			ZuanShiAnima_leg.setLayout(ZuanShiAnima_leg, 2, 362 * ImageAdaptive.Widthff, 318 * ImageAdaptive.Heightff
					, 76 * ImageAdaptive.Widthff, 65 * ImageAdaptive.Heightff);
			ZuanShiAnima_leg.setImageBitmap(ZuanShiAnima_leg_bmp);
		}
		ZuanShiAnima_leg.setAlpha(255);
		if(!getContains(ZuanShiAnima_leg)){
			addView(ZuanShiAnima_leg);
		}
		if(ZuanShiAnima_neck == null){
			ZuanShiAnima_neck = new Sprite(myContext);
			// This setLayout overload takes no sprite argument, unlike the one used for the leg.
			ZuanShiAnima_neck.setLayout(2, 380 * ImageAdaptive.Widthff, 246 * ImageAdaptive.Heightff
					, 39 * ImageAdaptive.Widthff, 18 * ImageAdaptive.Heightff);
			ZuanShiAnima_neck.setImageBitmap(ZuanShiAnima_neck_bmp);
		}
		ZuanShiAnima_neck.setAlpha(255);
		if(!getContains(ZuanShiAnima_neck)){
			addView(ZuanShiAnima_neck);
		}
		if(ZuanShiAnima_head == null){
			ZuanShiAnima_head = new Sprite(myContext);
			ZuanShiAnima_head.setLayout(2, 332 * ImageAdaptive.Widthff, 69 * ImageAdaptive.Heightff
					, 136 * ImageAdaptive.Widthff, 183 * ImageAdaptive.Heightff);
			ZuanShiAnima_head.setImageBitmap(ZuanShiAnima_head_bmp);
		}
		ZuanShiAnima_head.setAlpha(255);
		if(!getContains(ZuanShiAnima_head)){
			addView(ZuanShiAnima_head);
		}
		if(ZuanShiAnima_hand == null){
			// M_Sprite gives the hand its own drawing hook. It gets no image here; its frames go
			// to ZuanShiGiftAnima_hand.
			ZuanShiAnima_hand = new M_Sprite(myContext);
			ZuanShiAnima_hand.setLayout(2, 337 * ImageAdaptive.Widthff, 230 * ImageAdaptive.Heightff
					, 126 * ImageAdaptive.Widthff, 116 * ImageAdaptive.Heightff);
		}
		ZuanShiAnima_hand.setAlpha(255);
		if(!getContains(ZuanShiAnima_hand)){
			addView(ZuanShiAnima_hand);
		}
		if(ZuanShiAnima_self == null){
			ZuanShiAnima_self = new Sprite(myContext);
			ZuanShiAnima_self.setLayout(2, 282 * ImageAdaptive.Widthff, 71.5f * ImageAdaptive.Heightff
					, 226 * ImageAdaptive.Widthff, 287 * ImageAdaptive.Heightff);
			ZuanShiAnima_self.setImageBitmap(ZuanShiAnima_self_bmp);
		}
		// Self and smog start hidden; smog starts on smog frame 0.
		ZuanShiAnima_self.setAlpha(0);
		if(!getContains(ZuanShiAnima_self)){
			addView(ZuanShiAnima_self);
		}
		if(ZuanShiAnima_smog == null){
			ZuanShiAnima_smog = new Sprite(myContext);
			ZuanShiAnima_smog.setLayout(2, 192 * ImageAdaptive.Widthff, 18 * ImageAdaptive.Heightff
					, 416 * ImageAdaptive.Widthff, 416 * ImageAdaptive.Heightff);
			ZuanShiAnima_smog.setImageBitmap(ZuanShiAnima_smog_bmp[0]);
		}
		ZuanShiAnima_smog.setAlpha(0);
		if(!getContains(ZuanShiAnima_smog)){
			addView(ZuanShiAnima_smog);
		}
		setZuanShiAnima();
		}
	}
	
	/**
	 * Loads leg, neck, head and self images, fourteen hand frames and seven smog frames, each
	 * through adaptive_Matrix_prefer.
	 */
	private void addZuanShiAnimaBitmap(){
		ZuanShiAnima_leg_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_leg.png"));
		ZuanShiAnima_neck_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_neck.png"));
		ZuanShiAnima_head_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_head.png"));
		ZuanShiAnima_hand_bmp = new Bitmap[14];
		String str;
		for(int i = 1 ; i <= ZuanShiAnima_hand_bmp.length ; i++){
			str = "zuanshi/ddz_gift_zuanshi_hand_" + i + ".png";
			ZuanShiAnima_hand_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		ZuanShiAnima_self_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_self.png"));
		ZuanShiAnima_smog_bmp = new Bitmap[7];
		for(int i = 1 ; i <= ZuanShiAnima_smog_bmp.length ; i++){
			str = "zuanshi/ddz_gift_zuanshi_smog_" + i + ".png";
			ZuanShiAnima_smog_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setZuanShiAnima(){
		// The hand animation is given the head, neck and leg sprites in addition to its own
		// frames.
		final Animation myZuanShiGiftAnima_hand = new ZuanShiGiftAnima_hand(ZuanShiAnima_hand, ZuanShiAnima_hand_bmp
				, ZuanShiAnima_head, ZuanShiAnima_neck, ZuanShiAnima_leg);
		myZuanShiGiftAnima_hand.setFillEnabled(true);
		myZuanShiGiftAnima_hand.setFillAfter(true);
		myZuanShiGiftAnima_hand.setFillBefore(true);
		myZuanShiGiftAnima_hand.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_hand.setDuration(3416);
		
		final Animation myZuanShiGiftAnima_smog = new ZuanShiGiftAnima_smog(ZuanShiAnima_smog, ZuanShiAnima_smog_bmp);
		myZuanShiGiftAnima_smog.setFillEnabled(true);
		myZuanShiGiftAnima_smog.setFillAfter(true);
		myZuanShiGiftAnima_smog.setFillBefore(true);
		myZuanShiGiftAnima_smog.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_smog.setDuration(3416);
		
		final Animation myZuanShiGiftAnima_self = new ZuanShiGiftAnima_self(ZuanShiAnima_self);
		myZuanShiGiftAnima_self.setFillEnabled(true);
		myZuanShiGiftAnima_self.setFillAfter(true);
		myZuanShiGiftAnima_self.setFillBefore(true);
		myZuanShiGiftAnima_self.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_self.setDuration(3416);
		myZuanShiGiftAnima_self.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Detached first so the teardown and the 9307 message run once.
				myZuanShiGiftAnima_self.setAnimationListener(null);
				clearZuanShiAnima();
				Anima_Mark = 0;
				toMessage(393939,9307);
			}
		
		});
		
		// Hand, smog and self start in that order, all at 3416 ms. Leg, neck and head get no
		// animation of their own.
		ZuanShiAnima_hand.startAnimation(myZuanShiGiftAnima_hand);
		ZuanShiAnima_smog.startAnimation(myZuanShiGiftAnima_smog);
		ZuanShiAnima_self.startAnimation(myZuanShiGiftAnima_self);
		
	}
	
	/**
	 * Pause path for ZuanShi: same teardown as the natural end, plus the reset and the 9307 end
	 * message.
	 */
	protected void clearZuanShiAnima_last(){
		clearZuanShiAnima();
		Anima_Mark = 0;
		toMessage(393939,9307);
	}
	/**
	 * Removes all six sprites and recycles every ZuanShi bitmap; the null checks let it run when
	 * nothing was built.
	 */
	private void clearZuanShiAnima() {
		if (ZuanShiAnima_leg != null) {
			ZuanShiAnima_leg.clearAnimation();
			if (this.getContains(ZuanShiAnima_leg)) {
				this.removeView(ZuanShiAnima_leg);
			}
			ZuanShiAnima_leg = null;
		}
		if (ZuanShiAnima_neck != null) {
			ZuanShiAnima_neck.clearAnimation();
			if (this.getContains(ZuanShiAnima_neck)) {
				this.removeView(ZuanShiAnima_neck);
			}
			ZuanShiAnima_neck = null;
		}
		if (ZuanShiAnima_head != null) {
			ZuanShiAnima_head.clearAnimation();
			if (this.getContains(ZuanShiAnima_head)) {
				this.removeView(ZuanShiAnima_head);
			}
			ZuanShiAnima_head = null;
		}

		if (ZuanShiAnima_hand != null) {
			ZuanShiAnima_hand.clearAnimation();
			if (this.getContains(ZuanShiAnima_hand)) {
				this.removeView(ZuanShiAnima_hand);
			}
			ZuanShiAnima_hand = null;
		}
		if (ZuanShiAnima_self != null) {
			ZuanShiAnima_self.clearAnimation();
			if (this.getContains(ZuanShiAnima_self)) {
				this.removeView(ZuanShiAnima_self);
			}
			ZuanShiAnima_self = null;
		}
		if (ZuanShiAnima_smog != null) {
			ZuanShiAnima_smog.clearAnimation();
			if (this.getContains(ZuanShiAnima_smog)) {
				this.removeView(ZuanShiAnima_smog);
			}
			ZuanShiAnima_smog = null;
		}

		if (ZuanShiAnima_leg_bmp != null && !ZuanShiAnima_leg_bmp.isRecycled()) {
			ZuanShiAnima_leg_bmp.recycle();
			ZuanShiAnima_leg_bmp = null;
		}
		if (ZuanShiAnima_neck_bmp != null
				&& !ZuanShiAnima_neck_bmp.isRecycled()) {
			ZuanShiAnima_neck_bmp.recycle();
			ZuanShiAnima_neck_bmp = null;
		}
		if (ZuanShiAnima_head_bmp != null
				&& !ZuanShiAnima_head_bmp.isRecycled()) {
			ZuanShiAnima_head_bmp.recycle();
			ZuanShiAnima_head_bmp = null;
		}

		if (ZuanShiAnima_hand_bmp != null) {
			for (int i = 0; i < ZuanShiAnima_hand_bmp.length; i++) {
				if (ZuanShiAnima_hand_bmp[i] != null
						&& !ZuanShiAnima_hand_bmp[i].isRecycled()) {
					ZuanShiAnima_hand_bmp[i].recycle();
					ZuanShiAnima_hand_bmp[i] = null;
				}
			}
		}

		if (ZuanShiAnima_self_bmp != null
				&& !ZuanShiAnima_self_bmp.isRecycled()) {
			ZuanShiAnima_self_bmp.recycle();
			ZuanShiAnima_self_bmp = null;
		}
		if (ZuanShiAnima_smog_bmp != null) {
			for (int i = 0; i < ZuanShiAnima_smog_bmp.length; i++) {
				if (ZuanShiAnima_smog_bmp[i] != null
						&& !ZuanShiAnima_smog_bmp[i].isRecycled()) {
					ZuanShiAnima_smog_bmp[i].recycle();
					ZuanShiAnima_smog_bmp[i] = null;
				}
			}
		}
	}
	/**
	 * Smoke gift. Person, mouth, mouth-smoke, left-smoke and right-smoke sprites run for 4000 ms,
	 * and the smog animation on the mouth-smoke sprite ends the gift.
	 */
	public void addSmokeAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9306, 4000);
			return;
		}
		// The mark is set before clearing, so pauseGiftAnima sees 9306 for the whole run.
		Anima_Mark=9306;
		clearSmokeAnima();
		addSmokeAnimaBitmap();
				// Person and mouth share the same rectangle, 284, 68 at 300 by 292, so mouth
				// frames overlay the person exactly.
				if (SmokeAnima_person == null) {
					SmokeAnima_person = new Sprite(myContext);
					SmokeAnima_person.setLayout(
							2, 284
									* ImageAdaptive.Widthff, 68
									* ImageAdaptive.Heightff, 300
									* ImageAdaptive.Widthff, 292
									* ImageAdaptive.Heightff);
				SmokeAnima_person.setImageBitmap(SmokeAnima_person_bmp[0]);
				}
				// The person is the only smoke sprite shown at once (0xFF); the rest start at 0.
				SmokeAnima_person.setAlpha(0xFF);
				if (!this.getContains(SmokeAnima_person)) {
					this.addView(SmokeAnima_person);
				}
						if (SmokeAnima_mouth == null) {
							SmokeAnima_mouth = new Sprite(myContext);
							SmokeAnima_mouth.setLayout(
									2, 284
											* ImageAdaptive.Widthff, 68
											* ImageAdaptive.Heightff, 300
											* ImageAdaptive.Widthff, 292
											* ImageAdaptive.Heightff);
							SmokeAnima_mouth.setImageBitmap(SmokeAnima_mouth_bmp[0]);
						}
						SmokeAnima_mouth.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_mouth)) {
							this.addView(SmokeAnima_mouth);
						}
						if (SmokeAnima_smog_mouth == null) {
							SmokeAnima_smog_mouth = new Sprite(myContext);
							SmokeAnima_smog_mouth.setLayout(
									2, 63
											* ImageAdaptive.Widthff, 109
											* ImageAdaptive.Heightff, 304
											* ImageAdaptive.Widthff, 160
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_mouth.setImageBitmap(SmokeAnima_smog_mouth_bmp[0]);
						}
						SmokeAnima_smog_mouth.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_mouth)) {
							this.addView(SmokeAnima_smog_mouth);
						}
						// Left and right smoke have the same size and y position and differ only
						// in x, 225 against 380.
						if (SmokeAnima_smog_left == null) {
							SmokeAnima_smog_left = new Sprite(myContext);
							SmokeAnima_smog_left.setLayout(
									2, 225
											* ImageAdaptive.Widthff, 211
											* ImageAdaptive.Heightff, 158
											* ImageAdaptive.Widthff, 228
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_left.setImageBitmap(SmokeAnima_smog_left_bmp[0]);
						}
						SmokeAnima_smog_left.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_left)) {
							this.addView(SmokeAnima_smog_left);
						}
						if (SmokeAnima_smog_right == null) {
							SmokeAnima_smog_right = new Sprite(myContext);
							SmokeAnima_smog_right.setLayout(
									2, 380
											* ImageAdaptive.Widthff, 211
											* ImageAdaptive.Heightff, 158
											* ImageAdaptive.Widthff, 228
											* ImageAdaptive.Heightff);
							SmokeAnima_smog_right.setImageBitmap(SmokeAnima_smog_right_bmp[0]);
						}
						SmokeAnima_smog_right.setAlpha(0x00);
						if (!this.getContains(SmokeAnima_smog_right)) {
							this.addView(SmokeAnima_smog_right);
						}
		setSmokeAnima();
	}
	private void addSmokeAnimaBitmap(){
				// Nine slots: the loop fills slots 0 to 7 from person_aa_1 to _8, and slot 8 holds
				// person_bb.
				SmokeAnima_person_bmp =new Bitmap[9];
				
				// The bound is length - 1, that is 8, so the loop stops before slot 8, which the
				// next statement fills.
				for (int i=1; i<=SmokeAnima_person_bmp.length-1; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_person_aa_"+i+".png";
					SmokeAnima_person_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
							.getBitmapFromAssetsFile_gift(strImgPath));
				}
					SmokeAnima_person_bmp [8]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
							.getBitmapFromAssetsFile_gift("smoke/ddz_gift_smoke_person_bb.png"));
				// Five mouth frames and ten mouth-smoke frames, with files numbered from 1.
				SmokeAnima_mouth_bmp =new Bitmap[5];
				for (int i=1; i<=SmokeAnima_mouth_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_mouth_"+i+".png";
					SmokeAnima_mouth_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
				}
				SmokeAnima_smog_mouth_bmp =new Bitmap[10];
				for (int i=1; i<=SmokeAnima_smog_mouth_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_smog_mouth_"+i+".png";
					SmokeAnima_smog_mouth_bmp [i-1]= myImageAdaptive
						.adaptive_Matrix_prefer(myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
				}
				SmokeAnima_smog_left_bmp =new Bitmap[10];
				SmokeAnima_smog_right_bmp =new Bitmap[10];
				// One loop fills both arrays, so right frame i always matches left frame i.
				for (int i=1; i<=SmokeAnima_smog_left_bmp.length; i++) {
					String strImgPath ="smoke/ddz_gift_smoke_smog_left_"+i+".png";
					SmokeAnima_smog_left_bmp [i-1]= myImageAdaptive
								.adaptive_Matrix_prefer(
										myImageAdaptive
								.getBitmapFromAssetsFile_gift(strImgPath));
					// right-side smoke frames are derived from the left-side ones
					SmokeAnima_smog_right_bmp [i-1]= myImageAdaptive
					.TurnToBitmap(SmokeAnima_smog_left_bmp[i-1]);
				}
		
	}
	
	private void setSmokeAnima() {
		// The person animation also drives the mouth sprite with its five frames.
		Animation mySmokeAnima_person = new SmokeGiftAnima_person(
				SmokeAnima_person, SmokeAnima_person_bmp,
				SmokeAnima_mouth, SmokeAnima_mouth_bmp
				);
		mySmokeAnima_person.setFillEnabled(true);
		mySmokeAnima_person.setFillAfter(true);
		mySmokeAnima_person.setFillBefore(true);
		mySmokeAnima_person.setInterpolator(new NoInterpolator());
		mySmokeAnima_person.setDuration(4000);
		// Holds SmokeGiftAnima_smog, which receives the mouth-smoke, left and right sprites with
		// their frame arrays. The left and right sprites start no animation of their own.
		final Animation myZuanShiGiftAnima_smog = new SmokeGiftAnima_smog(
				SmokeAnima_smog_mouth, SmokeAnima_smog_mouth_bmp,
				SmokeAnima_smog_left, SmokeAnima_smog_left_bmp,
				SmokeAnima_smog_right, SmokeAnima_smog_right_bmp
				);
		myZuanShiGiftAnima_smog.setFillEnabled(true);
		myZuanShiGiftAnima_smog.setFillAfter(true);
		myZuanShiGiftAnima_smog.setFillBefore(true);
		myZuanShiGiftAnima_smog.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_smog.setDuration(4000);
		
		myZuanShiGiftAnima_smog.setAnimationListener(
				new Animation.AnimationListener() {

					@Override
					public void onAnimationEnd(Animation animation) {
						// Detached first so the teardown and the 9306 message run once.
						myZuanShiGiftAnima_smog.setAnimationListener(null);						
						clearSmokeAnima();
						Anima_Mark=0;
						toMessage(393939, 9306);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationStart(Animation animation) {

					}
				});
		
		// Two startAnimation calls cover all five sprites.
		SmokeAnima_person.startAnimation(mySmokeAnima_person);
		SmokeAnima_smog_mouth.startAnimation(myZuanShiGiftAnima_smog);
		
	}
	
	/**
	 * Pause path for the smoke gift: same teardown as the natural end, plus the reset and the 9306
	 * end message.
	 */
	protected void clearSmokeAnima_last() {
		clearSmokeAnima();
		Anima_Mark=0;
		toMessage(393939, 9306);
	}
	
	/**
	 * Removes the five smoke sprites and recycles all five frame arrays entry by entry; the null
	 * checks let it run when nothing was built.
	 */
	private void clearSmokeAnima() {
				if (SmokeAnima_person != null) {
					SmokeAnima_person.clearAnimation();
					if (this
							.getContains(SmokeAnima_person)) {
						this
								.removeView(SmokeAnima_person);
					}
					SmokeAnima_person = null;
				}
				if (SmokeAnima_mouth != null) {
					SmokeAnima_mouth.clearAnimation();
					if (this
							.getContains(SmokeAnima_mouth)) {
						this
								.removeView(SmokeAnima_mouth);
					}
					SmokeAnima_mouth = null;
				}
				if (SmokeAnima_smog_mouth != null) {
					SmokeAnima_smog_mouth.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_mouth)) {
						this
								.removeView(SmokeAnima_smog_mouth);
					}
					SmokeAnima_smog_mouth = null;
				}
				if (SmokeAnima_smog_left != null) {
					SmokeAnima_smog_left.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_left)) {
						this
								.removeView(SmokeAnima_smog_left);
					}
					SmokeAnima_smog_left = null;
				}
				if (SmokeAnima_smog_right != null) {
					SmokeAnima_smog_right.clearAnimation();
					if (this
							.getContains(SmokeAnima_smog_right)) {
						this
								.removeView(SmokeAnima_smog_right);
					}
					SmokeAnima_smog_right = null;
				}
				if (SmokeAnima_person_bmp != null){
					for (int i = 0; i < SmokeAnima_person_bmp.length; i++) {
						if (SmokeAnima_person_bmp[i] != null
								&& !SmokeAnima_person_bmp[i].isRecycled()) {
							SmokeAnima_person_bmp[i].recycle();
							SmokeAnima_person_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_mouth_bmp != null){
					for (int i = 0; i < SmokeAnima_mouth_bmp.length; i++) {
						if (SmokeAnima_mouth_bmp[i] != null
								&& !SmokeAnima_mouth_bmp[i].isRecycled()) {
							SmokeAnima_mouth_bmp[i].recycle();
							SmokeAnima_mouth_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_smog_mouth_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_mouth_bmp.length; i++) {
						if (SmokeAnima_smog_mouth_bmp[i] != null
								&& !SmokeAnima_smog_mouth_bmp[i].isRecycled()) {
							SmokeAnima_smog_mouth_bmp[i].recycle();
							SmokeAnima_smog_mouth_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_smog_left_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_left_bmp.length; i++) {
						if (SmokeAnima_smog_left_bmp[i] != null
								&& !SmokeAnima_smog_left_bmp[i].isRecycled()) {
							SmokeAnima_smog_left_bmp[i].recycle();
							SmokeAnima_smog_left_bmp[i] = null;
						}
					}
				}
				if (SmokeAnima_smog_right_bmp != null){
					for (int i = 0; i < SmokeAnima_smog_right_bmp.length; i++) {
						if (SmokeAnima_smog_right_bmp[i] != null
								&& !SmokeAnima_smog_right_bmp[i].isRecycled()) {
							SmokeAnima_smog_right_bmp[i].recycle();
							SmokeAnima_smog_right_bmp[i] = null;
						}
					}
				}
	}
	/**
	 * Missile gift. A nested Layer holding the person, bottom and barrel sprites is animated as a
	 * whole by MissileGiftAnima_car, while self and smog sit directly on this layer. All run for
	 * 3416 ms, and the animation on the nested layer ends the gift.
	 */
	public void addMissileAnima() {
		if (!DataTobyte.isTopActivity(myContext)) {
			toMessage(393939, 9313, 3416);
			return;
		}
		Anima_Mark=9313;
		// The previous missile sprites, nested layer and bitmaps are released before the new
		// bitmaps are loaded.
		clearMissileAnima();
		addMissileAnimaBitmap();
		
		// Self is added before the nested layer, so it draws beneath it.
		if (MissileAnima_self==null) {
			MissileAnima_self=new Sprite(myContext);
			MissileAnima_self.setLayout(
					2, 
					0.0F, 
					0.0F, 
					84 * ImageAdaptive.Widthff, 
					83 * ImageAdaptive.Heightff);
			MissileAnima_self.setImageBitmap(MissileAnima_self_bmp);
		}
		MissileAnima_self.setAlpha(0x00);
		if (!this
				.getContains(MissileAnima_self)) {
			this
					.addView(MissileAnima_self);
		}
		// Nested Layer of 320 by 240 design pixels. Its three sprites are its children, not
		// children of this layer.
		if (myMissileAnima_all==null) {
			myMissileAnima_all=new Layer(myContext);
			myMissileAnima_all.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
		}
		if (!this
				.getContains(myMissileAnima_all)) {
			this
					.addView(myMissileAnima_all);
		}
		// Person, bottom and barrel each fill the nested layer's full 320 by 240 and are stacked
		// in that order, with the barrel on top.
		if (MissileAnima_person==null) {
			MissileAnima_person=new Sprite(myContext);
			MissileAnima_person.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			MissileAnima_person.setImageBitmap(MissileAnima_person_bmp[0]);
		}
		if (!myMissileAnima_all
				.getContains(MissileAnima_person)) {
			myMissileAnima_all
					.addView(MissileAnima_person);
		}
		
		if (MissileAnima_bottom==null) {
			MissileAnima_bottom=new Sprite(myContext);
			MissileAnima_bottom.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			MissileAnima_bottom.setImageBitmap(MissileAnima_bottom_bmp);
		}
		if (!myMissileAnima_all
				.getContains(MissileAnima_bottom)) {
			myMissileAnima_all
					.addView(MissileAnima_bottom);
		}
		if (MissileAnima_barrel==null) {
			MissileAnima_barrel=new Sprite(myContext);
			MissileAnima_barrel.setLayout(
					2, 
					0.0F, 
					0.0F, 
					320 * ImageAdaptive.Widthff, 
					240* ImageAdaptive.Heightff);
			// The barrel starts on the barrel_aa image; its eight numbered frames go to
			// MissileGiftAnima_car.
			MissileAnima_barrel.setImageBitmap(MissileAnima_all_bmp);
		}
		if (!myMissileAnima_all
				.getContains(MissileAnima_barrel)) {
			myMissileAnima_all
					.addView(MissileAnima_barrel);
		}
		
		// Smog starts at x = -99 * Widthff, left of this layer's edge, and is 320 by 320 design
		// pixels.
		if (MissileAnima_smog==null) {
			MissileAnima_smog=new Sprite(myContext);
			MissileAnima_smog.setLayout(
					2, 
					-99  * ImageAdaptive.Widthff, 
					41  * ImageAdaptive.Heightff, 
					320 * ImageAdaptive.Widthff, 
					320 * ImageAdaptive.Heightff);
			MissileAnima_smog.setImageBitmap(MissileAnima_smog_bmp[0]);
		}
		MissileAnima_smog.setAlpha(0x00);
			if (!this
					.getContains(MissileAnima_smog)) {
				this
						.addView(MissileAnima_smog);
			}
		setMissileAnima();
	}
	
	//小火箭开始
	private void addMissileAnimaBitmap(){ 
	    //火箭动画
		String str="";
		// Loads the barrel_aa image, six person frames, the bottom image, eight barrel frames, the
		// self image and ten smog frames.
		MissileAnima_all_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_barrel_aa.png")); 
		MissileAnima_person_bmp=new Bitmap[6];
		for(int i=1;i<=MissileAnima_person_bmp.length;i++){
			str="missile/ddz_gift_missile_person_"+i+".png";
			MissileAnima_person_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		MissileAnima_bottom_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_bottom.png"));
		MissileAnima_barrel_bmp=new Bitmap[8];
		for(int i=1;i<=MissileAnima_barrel_bmp.length;i++){
			str="missile/ddz_gift_missile_barrel_"+i+".png";
			MissileAnima_barrel_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		MissileAnima_self_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_self.png"));
		MissileAnima_smog_bmp=new Bitmap[10];
		for(int i=1;i<=MissileAnima_smog_bmp.length;i++){
			str="missile/ddz_gift_missile_smog_"+i+".png";
			MissileAnima_smog_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	private void setMissileAnima(){
		// Runs on the nested layer and receives the person and barrel sprites with their frames;
		// the bottom sprite has no animation of its own.
		Animation myMissileAnima_car=new MissileGiftAnima_car(
				myMissileAnima_all, MissileAnima_person, MissileAnima_person_bmp, 
				MissileAnima_barrel, MissileAnima_barrel_bmp);
		myMissileAnima_car.setFillEnabled(true);
		myMissileAnima_car.setFillAfter(true);
		myMissileAnima_car.setFillBefore(true);
		myMissileAnima_car.setInterpolator(new NoInterpolator());
		myMissileAnima_car.setDuration(3416);
		myMissileAnima_car.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation arg0) {
				// Detached first so the teardown and the 9313 message run once.
				myMissileAnima_car.setAnimationListener(null);
				clearMissileAnima();
				Anima_Mark=0;
				toMessage(393939, 9313);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
		Animation myMissileAnima_self=new MissileGiftAnima_self(MissileAnima_self);
		myMissileAnima_self.setFillEnabled(true);
		myMissileAnima_self.setFillAfter(true);
		myMissileAnima_self.setFillBefore(true);
		myMissileAnima_self.setInterpolator(new NoInterpolator());
		myMissileAnima_self.setDuration(3416);
		
		Animation myMissileAnima_smog=new MissileGiftAnima_smog(MissileAnima_smog,MissileAnima_smog_bmp);
		myMissileAnima_smog.setFillEnabled(true);
		myMissileAnima_smog.setFillAfter(true);
		myMissileAnima_smog.setFillBefore(true);
		myMissileAnima_smog.setInterpolator(new NoInterpolator());
		myMissileAnima_smog.setDuration(3416);
		
		// Self and smog start first; the lead animation on the nested layer starts last.
		MissileAnima_self.startAnimation(myMissileAnima_self);
		MissileAnima_smog.startAnimation(myMissileAnima_smog);
		myMissileAnima_all.startAnimation(myMissileAnima_car);
		
	}
	/**
	 * Pause path for the missile: same teardown as the natural end, plus the reset and the 9313
	 * end message.
	 */
	protected void clearMissileAnima_last(){
		//小火箭数据清空
		clearMissileAnima();
		Anima_Mark=0;
		toMessage(393939, 9313);
	}
	private void clearMissileAnima(){
		//火箭动画
		if(MissileAnima_person!=null){
			// The three child sprites are removed from the nested layer before that layer is
			// removed and nulled. These steps dereference myMissileAnima_all, so this order has to
			// be kept.
			MissileAnima_person.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_person)){
				myMissileAnima_all.removeView(MissileAnima_person);
			}
			MissileAnima_person=null;
		}
		if(MissileAnima_bottom!=null){
			MissileAnima_bottom.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_bottom)){
				myMissileAnima_all.removeView(MissileAnima_bottom);
			}
			MissileAnima_bottom=null;
		}
		if(MissileAnima_barrel!=null){
			MissileAnima_barrel.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_barrel)){
				myMissileAnima_all.removeView(MissileAnima_barrel);
			}
			MissileAnima_barrel=null;
		}
		// The nested layer is detached from this layer only after its children are gone, and the
		// field is nulled so addMissileAnima builds a new one.
		if(myMissileAnima_all!=null){
			myMissileAnima_all.clearAnimation();
			if(getContains(myMissileAnima_all)){
				removeView(myMissileAnima_all);
			}
			myMissileAnima_all=null;
		}
		if(MissileAnima_self!=null){
			MissileAnima_self.clearAnimation();
			if(getContains(MissileAnima_self)){
				removeView(MissileAnima_self);
			}
			MissileAnima_self=null;
		}
		if(MissileAnima_smog!=null){
			MissileAnima_smog.clearAnimation();
			if(getContains(MissileAnima_smog)){
				removeView(MissileAnima_smog);
			}
			MissileAnima_smog=null;
		}
		if(MissileAnima_all_bmp!=null&&(!MissileAnima_all_bmp.isRecycled())){
			MissileAnima_all_bmp.recycle();
			MissileAnima_all_bmp=null;
		}
		if(MissileAnima_bottom_bmp!=null&&(!MissileAnima_bottom_bmp.isRecycled())){
			MissileAnima_bottom_bmp.recycle();
			MissileAnima_bottom_bmp=null;
		}
		if(MissileAnima_person_bmp!=null){
			for(int i=0;i<MissileAnima_person_bmp.length;i++){
				if(MissileAnima_person_bmp[i]!=null&&(!MissileAnima_person_bmp[i].isRecycled())){
					MissileAnima_person_bmp[i].recycle();
					MissileAnima_person_bmp[i]=null;
				}
			}
		}
		if(MissileAnima_barrel_bmp!=null){
			for(int i=0;i<MissileAnima_barrel_bmp.length;i++){
				if(MissileAnima_barrel_bmp[i]!=null&&(!MissileAnima_barrel_bmp[i].isRecycled())){
					MissileAnima_barrel_bmp[i].recycle();
					MissileAnima_barrel_bmp[i]=null;
				}
			}
		}
		if(MissileAnima_self_bmp!=null&&(!MissileAnima_self_bmp.isRecycled())){
			MissileAnima_self_bmp.recycle();
			MissileAnima_self_bmp=null;
		}
		if(MissileAnima_smog_bmp!=null){
			for(int i=0;i<MissileAnima_smog_bmp.length;i++){
				if(MissileAnima_smog_bmp[i]!=null&&(!MissileAnima_smog_bmp[i].isRecycled())){
					MissileAnima_smog_bmp[i].recycle();
					MissileAnima_smog_bmp[i]=null;
				}
			}
		}
	}
	
	
	
	/**
	 * House gift. The house, six small puffs, three centre puffs, a big smoke, a person and six
	 * stars all run for 4333 ms, with the person animation as the lead.
	 */
	public void addHouseAnima(){
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939, 9309, 4333);
			return;
		}
		// The mark is set before clearing, so pauseGiftAnima sees 9309 for the whole run.
		Anima_Mark=9309;
		clearHouseAnima();
		// This loader reads from the house gift folder. The house images and the star and smoke
		// frames are not run through adaptive_Matrix_prefer; the person frames are.
		addHouseAnimaBitmap_22();
		// Always null after clearHouseAnima, so the house is rebuilt around the freshly loaded
		// first image.
		if(HouseAnima_house==null){
			HouseAnima_house=new Sprite(myContext);
			HouseAnima_house.setLayout(2, 0, 0,545*ImageAdaptive.Widthff,360*ImageAdaptive.Heightff);
			HouseAnima_house.setImageBitmap(HouseAnima_house_aa_bmp);
		}
		if(!getContains(HouseAnima_house)){
			addView(HouseAnima_house);
		}
		// Flags for puffs 0 to 5; entries 3 to 5 are read again by the centre puffs.
		HouseAnima_person_Mark.clear();
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(false);
		HouseAnima_person_Mark.add(false);
		HouseAnima_person_Mark.add(true);
		
		// Eight points in design pixels: 0 to 5 for the small puffs, 6 for the centre puffs and 7
		// for the big smoke.
		HouseAnima_person_PointF.clear();
		HouseAnima_person_PointF.add(new PointF(587*ImageAdaptive.Widthff,219*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(404*ImageAdaptive.Widthff,341*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(150*ImageAdaptive.Widthff,270*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(223*ImageAdaptive.Widthff,113*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(470*ImageAdaptive.Widthff,56*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(393*ImageAdaptive.Widthff,201*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(338*ImageAdaptive.Widthff,98*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(495*ImageAdaptive.Widthff,260*ImageAdaptive.Heightff));
		
		// Six x/y pairs kept as PointF. setHouseAnima passes x and y as the two time values of
		// small puff i. All six share 0.4423 as y, while x rises by about 0.048 per puff, from
		// 0.1538 to 0.39423.
		HouseAnima_person_time_F.clear();
		HouseAnima_person_time_F.add(new PointF(0.1538f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.2019f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.25f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.298f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.34615f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.39423f,0.4423f));
		
		// Six top-left positions for the small puff sprites. The list length also sizes
		// mySprite_Anima_Test the first time it is allocated.
		HouseAnima_smog_PointF.clear();
		HouseAnima_smog_PointF.add(new PointF(525*ImageAdaptive.Widthff,196*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(341*ImageAdaptive.Widthff,308*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(84*ImageAdaptive.Widthff,238*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(145*ImageAdaptive.Widthff,77*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(393*ImageAdaptive.Widthff,18*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(324*ImageAdaptive.Widthff,167*ImageAdaptive.Heightff));
		if(mySprite_Anima_Test==null){
			mySprite_Anima_Test=new Sprite_Anima_Test[HouseAnima_smog_PointF.size()];
		}
		// List and array are both six long here, so index i is valid in both.
		for(int i=0;i<HouseAnima_smog_PointF.size();i++){
			if(mySprite_Anima_Test[i]==null){
				mySprite_Anima_Test[i]=new Sprite_Anima_Test(myContext);
				// Puffs are sized at 0.6 of a 330 by 245 smoke frame, 198 by 147 design pixels,
				// and start hidden.
				mySprite_Anima_Test[i].setLayout(2, HouseAnima_smog_PointF.get(i).x, HouseAnima_smog_PointF.get(i).y,330*ImageAdaptive.Widthff*0.6f,245*ImageAdaptive.Heightff*0.6f);
				mySprite_Anima_Test[i].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
				mySprite_Anima_Test[i].setAlpha(0);
			}
			if(!getContains(mySprite_Anima_Test[i])){
				addView(mySprite_Anima_Test[i]);
			}
		}
		// A new three-slot array every time, so all three centre puffs are built fresh on each
		// play.
		HouseAnima_house_smog_contre=new Sprite[3];
		if(HouseAnima_house_smog_contre[0]==null){
			HouseAnima_house_smog_contre[0]=new Sprite(myContext);
			HouseAnima_house_smog_contre[0].setLayout(2, 381*ImageAdaptive.Widthff, 185*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[0].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_contre[0].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[0])){
			addView(HouseAnima_house_smog_contre[0]);
		}
		if(HouseAnima_house_smog_contre[1]==null){
			HouseAnima_house_smog_contre[1]=new Sprite(myContext);
			HouseAnima_house_smog_contre[1].setLayout(2, 66*ImageAdaptive.Widthff, 180*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[1].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_contre[1].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[1])){
			addView(HouseAnima_house_smog_contre[1]);
		}
		if(HouseAnima_house_smog_contre[2]==null){
			HouseAnima_house_smog_contre[2]=new Sprite(myContext);
			HouseAnima_house_smog_contre[2].setLayout(2, 242*ImageAdaptive.Widthff, 14*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[2].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_contre[2].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[2])){
			addView(HouseAnima_house_smog_contre[2]);
		}
		// The big smoke is 616 by 439, the size of one bb smoke frame, but it starts on aa frame
		// 0.
		if(HouseAnima_house_smog_big==null){
			HouseAnima_house_smog_big=new Sprite(myContext);
			HouseAnima_house_smog_big.setLayout(2, 66*ImageAdaptive.Widthff, 5*ImageAdaptive.Heightff,616*ImageAdaptive.Widthff,439*ImageAdaptive.Heightff);
			HouseAnima_house_smog_big.setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_big.setAlpha(0);
		if(!getContains(HouseAnima_house_smog_big)){
			addView(HouseAnima_house_smog_big);
		}
		// The person is added after the smoke, so it draws over the puffs; the stars are added
		// after it and sit on top. It starts hidden at 69 by 83.
		if(HouseAnima_person==null){
			HouseAnima_person=new Sprite(myContext);
			HouseAnima_person.setLayout(2, 0,0,69*ImageAdaptive.Widthff,83*ImageAdaptive.Heightff);
			HouseAnima_person.setImageBitmap(HouseAnima_person_bmp[0]);
		}
		HouseAnima_person.setAlpha(0);
		if(!getContains(HouseAnima_person)){
			addView(HouseAnima_person);
		}
		
		// Six star positions; HouseAnima_star is sized from this list below.
		HouseAnima_star_PointF.clear();
		HouseAnima_star_PointF.add(new PointF(90*ImageAdaptive.Widthff,170*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(178*ImageAdaptive.Widthff,78*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(318*ImageAdaptive.Widthff,5*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(513*ImageAdaptive.Widthff,77*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(635*ImageAdaptive.Widthff,217*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(326*ImageAdaptive.Widthff,210*ImageAdaptive.Heightff));
		
		// Start fractions for stars 0 to 5, in pairs: 0.7, 0.72 and 0.74.
		HouseAnima_star_Time.clear();
		HouseAnima_star_Time.add(Float.valueOf(0.7f));
		HouseAnima_star_Time.add(Float.valueOf(0.7f));
		HouseAnima_star_Time.add(Float.valueOf(0.72f));
		HouseAnima_star_Time.add(Float.valueOf(0.72f));
		HouseAnima_star_Time.add(Float.valueOf(0.74f));
		HouseAnima_star_Time.add(Float.valueOf(0.74f));
		
		// Rebuilt on each play, so every star sprite is created fresh.
		HouseAnima_star=new Sprite[HouseAnima_star_PointF.size()];
		for(int i=0;i<HouseAnima_star.length;i++){
			if(HouseAnima_star[i]==null){
				HouseAnima_star[i]=new Sprite(myContext);
				HouseAnima_star[i].setLayout(2, HouseAnima_star_PointF.get(i).x, HouseAnima_star_PointF.get(i).y,62*ImageAdaptive.Widthff,86*ImageAdaptive.Heightff);
				HouseAnima_star[i].setImageBitmap(HouseAnima_star_bmp[0]);
			}
			HouseAnima_star[i].setAlpha(0);
			if(!getContains(HouseAnima_star[i])){
				addView(HouseAnima_star[i]);
			}
		}
		
		// Every house sprite and parameter list is in place, which setHouseAnima reads by index.
		setHouseAnima();
	}

	
	/**
	 * Loads the house bitmaps from the top-level assets through adaptive_Matrix. It slices the
	 * person, star and first smoke sheets, and reads twelve 616 by 439 regions of one bb sheet,
	 * calling getMemoryInfo22 after each read. addHouseAnima calls addHouseAnimaBitmap_22 instead.
	 */
	private void addHouseAnimaBitmap__________________(){   
		//房子动画图片处理
		HouseAnima_house_aa_bmp =  myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_aa.png"));
		HouseAnima_house_bb_bmp =  myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_bb.png"));		
							
		//人物
		Bitmap HouseAnima_person_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_person.png");
		HouseAnima_person_bmp = new Bitmap[5];
		// Person frame i is cut at x = i * 83 and is 83 by 93.
		for (int i = 0; i < HouseAnima_person_bmp.length; i++) {
			HouseAnima_person_bmp[i] = myImageAdaptive.adaptive_Matrix
									(Bitmap.createBitmap(HouseAnima_person_bmp_all, i*83, 0, 83, 93));
		}
		if (HouseAnima_person_bmp_all != null &&
				HouseAnima_person_bmp_all.isRecycled() == false) {
			HouseAnima_person_bmp_all.recycle();
		}
	
		//星星
		Bitmap HouseAnima_star_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_star.png");
		// Sixteen 62 by 86 star frames; the last starts at x = 930.
		HouseAnima_star_bmp = new Bitmap[16];
		for (int i = 0; i < HouseAnima_star_bmp.length; i++) {
			HouseAnima_star_bmp[i] = myImageAdaptive.adaptive_Matrix
					(Bitmap.createBitmap(HouseAnima_star_bmp_all, i*62, 0, 62, 86));
		}
		if (HouseAnima_star_bmp_all != null &&
				HouseAnima_star_bmp_all.isRecycled() == false) {
			HouseAnima_star_bmp_all.recycle();
		}
		
		//烟雾A
		Bitmap HouseAnima_smog_aa_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_smog_aa.png");
		// Four 330 by 245 smoke frames; the last starts at x = 990.
		HouseAnima_smog_aa_bmp = new Bitmap[4];
		for (int i = 0; i < HouseAnima_smog_aa_bmp.length; i++) {
			HouseAnima_smog_aa_bmp[i] = myImageAdaptive.adaptive_Matrix
									(Bitmap.createBitmap(HouseAnima_smog_aa_bmp_all, i*330, 0, 330, 245));
		}
		if (HouseAnima_smog_aa_bmp_all != null &&
				HouseAnima_smog_aa_bmp_all.isRecycled() == false) {
			HouseAnima_smog_aa_bmp_all.recycle();
		}
		
		//烟雾B
		HouseAnima_smog_bb_bmp = new Bitmap[12];
		for (int i = 0; i < HouseAnima_smog_bb_bmp.length; i++) {
			// Each call reads only the region at x = i * 616, so the twelve regions span 7392
			// pixels of the bb sheet.
			HouseAnima_smog_bb_bmp[i] = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_smog_bb.png",i*616, 0, 616, 439);
			ImageAdaptive.getMemoryInfo22();
		}
	}	
	
	/**
	 * Loader used by addHouseAnima.
	 */
	private void addHouseAnimaBitmap_22(){
		// The two house images are loaded without scaling.
		HouseAnima_house_aa_bmp =  myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_aa.png");
		HouseAnima_house_bb_bmp =  myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_bb.png");
				
		//人物
		HouseAnima_person_bmp = new Bitmap[5];
		HouseAnima_person_bmp_bb = new Bitmap[5];
		// Each person frame is scaled, then mirrored by TurnToBitmap into HouseAnima_person_bmp_bb
		// at the same index. Both arrays go to HouseGiftAnima_person.
		for (int i = 1; i <= HouseAnima_person_bmp.length; i++) {
			String path = "house/ddz_gift_house_person_"+i+".png";
      	    HouseAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
      	    HouseAnima_person_bmp_bb[i-1] = myImageAdaptive.TurnToBitmap(HouseAnima_person_bmp[i-1]);
		}
	
		//星星
		Bitmap HouseAnima_star_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_star.png");
		HouseAnima_star_bmp = new Bitmap[16];
		for (int i = 0; i < HouseAnima_star_bmp.length; i++) {
			// Star frames are cut at x = i * 62 and not rescaled. The last of sixteen starts at
			// 930, so the sheet must be at least 992 wide.
			HouseAnima_star_bmp[i] = Bitmap.createBitmap(HouseAnima_star_bmp_all, i*62, 0, 62, 86);
		}
		if (HouseAnima_star_bmp_all != null &&
				HouseAnima_star_bmp_all.isRecycled() == false) {
			HouseAnima_star_bmp_all.recycle();
		}
		
		//烟雾
		HouseAnima_smog_bb_bmp = new Bitmap[12];
		// Twelve bb smoke frames from numbered files, unscaled.
		for (int i = 1; i <= HouseAnima_smog_bb_bmp.length; i++) {
			String path = "house/ddz_gift_house_smog_bb_"+i+".png";
			HouseAnima_smog_bb_bmp[i-1] = myImageAdaptive.getBitmapFromAssetsFile_gift(path);
		}
		//烟雾A：与烟雾B的前几帧共用
		HouseAnima_smog_aa_bmp = new Bitmap[4];
		for (int i = 0; i < HouseAnima_smog_aa_bmp.length; i++) {
			// Because these slots hold the same objects, clearHouseAnima's aa loop also recycles
			// frames 0 to 3 of bb, and its bb loop then skips them through the isRecycled test.
			HouseAnima_smog_aa_bmp[i] = HouseAnima_smog_bb_bmp[i];
		}
	}

	/*****************************************************
	 * 动画设置
	 ****************************************************/
	private void setHouseAnima() {
		// HouseGiftAnima_self receives the house sprite, all small and centre puff sprites, both
		// smoke frame sets and the big smoke sprite, even though those sprites also get their own
		// animations below.
		final Animation myHouseAnima_house_self = new HouseGiftAnima_self(HouseAnima_house,                             
		mySprite_Anima_Test,HouseAnima_smog_aa_bmp,
		HouseAnima_house_smog_contre,HouseAnima_smog_bb_bmp,HouseAnima_house_smog_big);
		myHouseAnima_house_self.setFillEnabled(true);
		myHouseAnima_house_self.setFillAfter(true);
		myHouseAnima_house_self.setFillBefore(true);
		myHouseAnima_house_self.setInterpolator(new NoInterpolator());		
		myHouseAnima_house_self.setDuration(4333);
		
		// Typed as HouseGiftAnima_person and final, because the puff and big smoke animations are
		// handed this instance and the listener detaches itself from it.
		final HouseGiftAnima_person myHouseAnima_house_person = new HouseGiftAnima_person
		                                   (HouseAnima_person,HouseAnima_person_bmp,HouseAnima_person_bmp_bb);
		                  
		myHouseAnima_house_person.setFillEnabled(true);
		myHouseAnima_house_person.setFillAfter(true);
		myHouseAnima_house_person.setFillBefore(true);
		myHouseAnima_house_person.setInterpolator(new NoInterpolator());		
		myHouseAnima_house_person.setDuration(4333);
		
		myHouseAnima_house_person.setAnimationListener(
				new  Animation.AnimationListener () {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// Detached first so the teardown and the 9309 message run once.
					myHouseAnima_house_person.setAnimationListener(null);
					clearHouseAnima();
					Anima_Mark = 0;
					toMessage(393939, 9309);
				}
			  });

		// One animation per small puff, for i from 0 to 5. Times come from
		// HouseAnima_person_time_F, the target from HouseAnima_person_PointF and the flag from
		// HouseAnima_person_Mark, all at index i. Each also gets the person sprite and its
		// animation.
		Animation [] myHouseAnima_house_smog_small =null;
		if (mySprite_Anima_Test != null) {
			myHouseAnima_house_smog_small = new Animation[mySprite_Anima_Test.length];
			for (int i = 0; i < mySprite_Anima_Test.length; i++) {
				if (mySprite_Anima_Test[i] != null && i <= mySprite_Anima_Test.length-1) {
					myHouseAnima_house_smog_small[i] = new 
					HouseGiftAnima_smog_small(mySprite_Anima_Test[i],HouseAnima_smog_aa_bmp,
					HouseAnima_person_time_F.get(i).x,HouseAnima_person_time_F.get(i).y,
					HouseAnima_person_PointF.get(i).x,HouseAnima_person_PointF.get(i).y,
					HouseAnima_person,myHouseAnima_house_person,HouseAnima_person_Mark.get(i));
					myHouseAnima_house_smog_small[i].setFillEnabled(true);
					myHouseAnima_house_smog_small[i].setFillAfter(true);
					myHouseAnima_house_smog_small[i].setFillBefore(true);
					myHouseAnima_house_smog_small[i].setInterpolator(new NoInterpolator());
					myHouseAnima_house_smog_small[i].setDuration(4333);
				}
			}
		}
        		
		Animation [] myHouseAnima_house_smog_centre = null;
		if (HouseAnima_house_smog_contre != null) {
			myHouseAnima_house_smog_centre = new Animation[HouseAnima_house_smog_contre.length];
			for (int i = 0; i < HouseAnima_house_smog_contre.length; i++) {
				if (HouseAnima_house_smog_contre[i] != null && i <= HouseAnima_house_smog_contre.length-1) {
					// Centre puff i takes point 6 for all three and flag i + 3, so puffs 0, 1 and
					// 2 read the flags false, false and true.
					myHouseAnima_house_smog_centre[i] = new 
					HouseGiftAnima_smog_centre(HouseAnima_house_smog_contre[i],HouseAnima_smog_aa_bmp,
					HouseAnima_person_PointF.get(6).x,HouseAnima_person_PointF.get(6).y,HouseAnima_person,
					myHouseAnima_house_person,HouseAnima_person_Mark.get(i+3));
					myHouseAnima_house_smog_centre[i].setFillEnabled(true);
					myHouseAnima_house_smog_centre[i].setFillAfter(true);
					myHouseAnima_house_smog_centre[i].setFillBefore(true);
					myHouseAnima_house_smog_centre[i].setInterpolator(new NoInterpolator());
					myHouseAnima_house_smog_centre[i].setDuration(4333);
				}
			}
		}

		
		// The big smoke takes point 7, a fixed true flag, and the house sprite together with the
		// second house image.
		Animation  myHouseAnima_house_smog_big = new 
		HouseGiftAnima_smog_big(HouseAnima_house_smog_big, HouseAnima_smog_bb_bmp,
		HouseAnima_person_PointF.get(7).x,HouseAnima_person_PointF.get(7).y,HouseAnima_person,
		myHouseAnima_house_person,true,HouseAnima_house,HouseAnima_house_bb_bmp);
		myHouseAnima_house_smog_big.setFillEnabled(true);
		myHouseAnima_house_smog_big.setFillAfter(true);
		myHouseAnima_house_smog_big.setFillBefore(true);
		myHouseAnima_house_smog_big.setInterpolator(new NoInterpolator());
		myHouseAnima_house_smog_big.setDuration(4333);
		
				
		Animation [] myHouseAnima_star = null;		
		if (HouseAnima_star != null) {
			myHouseAnima_star = new Animation[HouseAnima_star.length];
			for (int i = 0; i < HouseAnima_star.length; i++) {
				if (HouseAnima_star[i] != null && i <= HouseAnima_star.length-1) {

					// Star i gets its start fraction from HouseAnima_star_Time at index i.
					myHouseAnima_star[i] = new 
					HouseGiftAnima_star(HouseAnima_star[i], HouseAnima_star_bmp,HouseAnima_star_Time.get(i));
					
					myHouseAnima_star[i].setFillEnabled(true);
					myHouseAnima_star[i].setFillAfter(true);
					myHouseAnima_star[i].setFillBefore(true);
					myHouseAnima_star[i].setInterpolator(new NoInterpolator());
					myHouseAnima_star[i].setDuration(4333);
				}
			}		
		}
		
		// Start order: house, small puffs, centre puffs, stars, person, big smoke. All run 4333
		// ms.
		HouseAnima_house.startAnimation(myHouseAnima_house_self);
		// Every slot was built in addHouseAnima, so no element is null when these loops run.
		if (mySprite_Anima_Test != null) {
			for (int i = 0; i < mySprite_Anima_Test.length; i++) {
				mySprite_Anima_Test[i].startAnimation(myHouseAnima_house_smog_small[i]);
			}
		}
		if (HouseAnima_house_smog_contre != null) {
			for (int i = 0; i < HouseAnima_house_smog_contre.length; i++) {
				HouseAnima_house_smog_contre[i].startAnimation(myHouseAnima_house_smog_centre[i]);
			}			
		}
		if (HouseAnima_star != null) {
			for (int i = 0; i < HouseAnima_star.length; i++) {
				HouseAnima_star[i].startAnimation(myHouseAnima_star[i]);
			}
		}
		HouseAnima_person.startAnimation(myHouseAnima_house_person);
		HouseAnima_house_smog_big.startAnimation(myHouseAnima_house_smog_big);
	}
	
	/*****************************************************
	 * 动画清除
	 ****************************************************/
	protected void clearHouseAnima_last(){
		// Pause path for the house: same teardown as the natural end, plus the reset and the 9309
		// end message.
		clearHouseAnima();
		Anima_Mark = 0;
		toMessage(393939, 9309);
	}
	
	/**
	 * Removes the house, puffs, stars, big smoke and person, then recycles every house bitmap. The
	 * sprite arrays stay in place with null slots.
	 */
	private void clearHouseAnima() {
		if (HouseAnima_house != null) {
			HouseAnima_house.clearAnimation();
	        if (getContains(HouseAnima_house)) {
	        	removeView(HouseAnima_house);
			}
	        HouseAnima_house = null;
		}
		
		if (mySprite_Anima_Test != null) {		
			//烟雾
			for (int i = 0; i < mySprite_Anima_Test.length; i++) {
				// Each puff has its animation cleared, is removed if still a child, and its slot
				// is nulled.
				if (mySprite_Anima_Test[i] != null) {
					mySprite_Anima_Test[i].clearAnimation();
			        if (getContains(mySprite_Anima_Test[i])) {
			        	removeView(mySprite_Anima_Test[i]);
					}
			        mySprite_Anima_Test[i] = null;
				}
			}
		}
		
		if (HouseAnima_house_smog_contre != null) {
			for (int i = 0; i < HouseAnima_house_smog_contre.length; i++) {
				if (HouseAnima_house_smog_contre[i] != null) {
					HouseAnima_house_smog_contre[i].clearAnimation();
			        if (getContains(HouseAnima_house_smog_contre[i])) {
			        	removeView(HouseAnima_house_smog_contre[i]);
					}
			        HouseAnima_house_smog_contre[i] = null;
				}		
			}
		}
		
		//星星
		if (HouseAnima_star != null) {
			for (int i = 0; i < HouseAnima_star.length; i++) {
				if (HouseAnima_star[i] != null) {
					HouseAnima_star[i].clearAnimation();
			        if (getContains(HouseAnima_star[i])) {
			        	removeView(HouseAnima_star[i]);
					}
			        HouseAnima_star[i] = null;
				}			
			}		
		}
		
		//烟雾
		if (HouseAnima_house_smog_big != null) {
			HouseAnima_house_smog_big.clearAnimation();
	        if (getContains(HouseAnima_house_smog_big)) {
	        	removeView(HouseAnima_house_smog_big);
			}
	        HouseAnima_house_smog_big = null;
		}
	
		//人
		if (HouseAnima_person != null) {
			HouseAnima_person.clearAnimation();
	        if (getContains(HouseAnima_person)) {
	        	removeView(HouseAnima_person);
			}
	        HouseAnima_person = null;
		}
		
		//房子
		if (HouseAnima_house_aa_bmp != null && 
				HouseAnima_house_aa_bmp.isRecycled() == false) {
			HouseAnima_house_aa_bmp.recycle();
			HouseAnima_house_aa_bmp = null;
		}
		if (HouseAnima_house_bb_bmp != null && 
				HouseAnima_house_bb_bmp.isRecycled() == false) {
			HouseAnima_house_bb_bmp.recycle();
			HouseAnima_house_bb_bmp = null;
		}
		
		//烟雾
		if (HouseAnima_smog_aa_bmp != null) {
			for (int i = 0; i < HouseAnima_smog_aa_bmp.length; i++) {
				if (HouseAnima_smog_aa_bmp[i] != null && 
						HouseAnima_smog_aa_bmp[i].isRecycled() == false) {
					HouseAnima_smog_aa_bmp[i].recycle();
					HouseAnima_smog_aa_bmp[i] = null;
				}			
			}
		}
		if (HouseAnima_smog_bb_bmp != null) {
			for (int i = 0; i < HouseAnima_smog_bb_bmp.length; i++) {
				if (HouseAnima_smog_bb_bmp[i] != null && 
						HouseAnima_smog_bb_bmp[i].isRecycled() == false) {
					HouseAnima_smog_bb_bmp[i].recycle();
					HouseAnima_smog_bb_bmp[i] = null;
				}			
			}
		}
		//人
		if (HouseAnima_person_bmp != null) {
			for (int i = 0; i < HouseAnima_person_bmp.length; i++) {
				if (HouseAnima_person_bmp[i] != null && 
						HouseAnima_person_bmp[i].isRecycled() == false) {
					HouseAnima_person_bmp[i].recycle();
					HouseAnima_person_bmp[i] = null;
				}			
			}
		}
		if (HouseAnima_person_bmp_bb != null) {
			for (int i = 0; i < HouseAnima_person_bmp_bb.length; i++) {
				if (HouseAnima_person_bmp_bb[i] != null && 
						HouseAnima_person_bmp_bb[i].isRecycled() == false) {
					HouseAnima_person_bmp_bb[i].recycle();
					HouseAnima_person_bmp_bb[i] = null;
				}			
			}
		}
		//星星
		if (HouseAnima_star_bmp != null) {
			for (int i = 0; i < HouseAnima_star_bmp.length; i++) {
				if (HouseAnima_star_bmp[i] != null && 
						HouseAnima_star_bmp[i].isRecycled() == false) {
					HouseAnima_star_bmp[i].recycle();
					HouseAnima_star_bmp[i] = null;
				}			
			}
		}
	}
	
	/**
	 * Tears down every gift and the hint and resets Anima_Mark without sending any end message, so
	 * AnimaPlaying is left as it was. pauseGiftAnima sends the message afterwards when a gift was
	 * marked.
	 */
	public void clearAllAnima() {	
		
		// Every clear method checks each field for null, so this runs whatever gift, if any, is on
		// screen.
		clearBrickAnima();
		clearCarAnima();
		clearKissAnima();
		clearFlowerAnima();
		clearEggAnima();
		clearBombAnima();
		clearShouLeiAnima();
		clearGuZhangAnima();
		clearPiJiuAnima();
		clearZuanShiAnima();
		clearSmokeAnima();
		clearMissileAnima();
		clearHouseAnima();
		// The hint is cleared too, so deal_MainGiftUse_int rebuilds it right after calling this.
		clearGiftAnimaHint();
		// Reset last, after every gift's sprites and bitmaps are gone.
		Anima_Mark = 0;
	}	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touches pass to the children as usual, so the replay buttons receive their clicks.
		return super.dispatchTouchEvent(event);
	}
}
