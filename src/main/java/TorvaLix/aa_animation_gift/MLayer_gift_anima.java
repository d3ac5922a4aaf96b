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

/**
 * Full-screen layer that holds the sprites, bitmaps and state lists for each gift animation, plus
 * a scrollable row of labelled buttons.
 */
public class MLayer_gift_anima extends Layer{
	Context myContext;
	MActivity myMActivity;
	ImageAdaptive myImageAdaptive;
	SharedPreferences sharedPreferences;
	
	/**
	 * Static, so one value is shared by every instance of this layer.
	 */
	static int Anima_Mark = 0;
	
	/*************************************************************/	
	
	public class BrickAnima_cat extends Sprite {
		Bitmap myBitmap;
		public BrickAnima_cat(Context context) {
			super(context);
			// Starts with no image until setFrameBitmap supplies a frame.
			this.setImageBitmap(null);
		}
		
		public void setFrameBitmap(Bitmap myBitmap_){
			this.setImageBitmap(myBitmap_);
		}

		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}
		
		/**
		 * Paints nothing while myBitmap is null, but still logs on every call.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
				canvas.drawBitmap(myBitmap, 0, 0, null);
			myLog.i("zz", "--MLayer_9--BrickAnima_cat--Test_Draw-->>");
		}		
	}
	/*************************************************************/	
	BrickAnima_cat myBrickAnima_cat;
	Sprite BrickAnima_body;
	Bitmap Brick_body_bmp;
	Bitmap[] Brick_cat_bmp_aa;
	Bitmap Brick_cat_bmp_bb;
	/**
	 * Starts empty, like the other animation lists in this class.
	 */
	ArrayList<EggGiftAnima_roll_Object> EggAnimaList = new ArrayList<EggGiftAnima_roll_Object>();

	
	public class M_Sprite extends Sprite {
		Bitmap myBitmap;
		public M_Sprite(Context context) {
			super(context);
			this.setImageBitmap(null);
		}

		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Runs after super.onDraw, so myBitmap is painted over the sprite's own image at 0,0.
			Test_Draw(canvas);
		}
		
		/**
		 * Does nothing while myBitmap is null.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}
		
		
	}
	
	public class Sprite_Anima_Test extends Sprite {
		Bitmap myBitmap;
		Boolean msetAlphaMark = true;
		Matrix matrix = new Matrix();
		public Sprite_Anima_Test(Context context) {
			super(context);
			// Scales by 0.6 about the top-left corner, so Test_Draw paints a 200x100 bitmap as
			// 120x60 at the origin.
			matrix.setScale(0.6f, 0.6f, 0f, 0f);
		}
		
		/**
		 * This sets the sprite's own image, not myBitmap, so it does not change what Test_Draw
		 * paints.
		 */
		public void setFrameBitmap(Bitmap myBitmap_){
			this.setImageBitmap(myBitmap_);
		}
		
		public void setAlphaMark(Boolean mBoolean){
			// Passing a null Boolean throws a NullPointerException when it is unboxed. Visible
			// uses 250, which is near opaque but not full 255; hidden uses 0.
			msetAlphaMark = mBoolean ;
			if(msetAlphaMark)
				this.setAlpha(250);
			else
				this.setAlpha(0);
		}
		
		/**
		 * Does nothing while myBitmap is null.
		 */
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null)
				canvas.drawBitmap(myBitmap, matrix , null);
		}
	}
	
	Sprite_Anima_Test[] mySprite_Anima_Test;
	Bitmap[] person_bmp;
		
	/*************************************************************/	
	
	Layer myMissileAnima_all;
	Bitmap MissileAnima_all_bmp;
	Sprite MissileAnima_self;
	Sprite MissileAnima_bottom;
	Sprite MissileAnima_barrel;
	Sprite MissileAnima_person;
	Sprite MissileAnima_smog;
	
	Bitmap MissileAnima_self_bmp;
	Bitmap MissileAnima_bottom_bmp;
	Bitmap[] MissileAnima_barrel_bmp;
	Bitmap[] MissileAnima_person_bmp;
	Bitmap[] MissileAnima_smog_bmp;
	
	/*************************************************************/	
	
	Sprite FlowerAnima;
	Bitmap[] FlowerAnima_bmp;
	
	/*************************************************************/	
	
	Sprite EggAnima_body;
	Bitmap[] EggAnima_person_bmp;
	Bitmap[] EggAnima_roll_bmp;
	Bitmap EggAnima_yolk_bmp;
	Bitmap EggAnima_shell_bmp;
	Sprite EggAnima_person;
	Sprite[] EggAnima_roll_Sp;

	/*************************************************************/	

	Sprite KissAnima_body;
	Bitmap[] KissAnima_body_all_bmp;
	
	Bitmap KissAnima_body_bottom_bmp;//下身
	Bitmap KissAnima_head_bmp;//头部
	Sprite KissAnima_head;
	Bitmap KissAnima_KissMark_bmp;//亲吻标记
	Sprite KissAnima_KissMark;
	Bitmap KissAnima_heart_bmp;//心

	Sprite[] KissAnima_heart;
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
	Bitmap[] SmokeAnima_smog_right_bmp;

	/*************************************************************/	
	
	Sprite PiJiuAnima_person;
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


	Bitmap[] CarAnima_star_bmp;
	Bitmap CarAnima_car_bmp;
	/*************************************************************/	

	
	Sprite GuZhangAnima_self;
	Bitmap[] GuZhangAnima_self_bmp;
	/*************************************************************/	
	
	Sprite ZuanShiAnima_head;
	Sprite ZuanShiAnima_self;
	
	M_Sprite ZuanShiAnima_hand;
	Sprite ZuanShiAnima_smog;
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
	Sprite[] HouseAnima_house_smog_contre;
	Sprite HouseAnima_house_smog_big;
	Sprite[] HouseAnima_star;
	
	Bitmap[] HouseAnima_star_bmp;
	Bitmap HouseAnima_house_aa_bmp;
	Bitmap HouseAnima_house_bb_bmp;
	Bitmap[] HouseAnima_person_bmp;
	Bitmap[] HouseAnima_person_bmp_bb;
	Bitmap[] HouseAnima_smog_aa_bmp;
	Bitmap[] HouseAnima_smog_bb_bmp;
	
	//直线烟雾参数
	ArrayList<PointF> HouseAnima_smog_PointF = new ArrayList<PointF>();
	
	//	人物状态
	ArrayList<PointF> HouseAnima_person_time_F = new ArrayList<PointF>();
	ArrayList<PointF> HouseAnima_person_PointF = new ArrayList<PointF>();
	ArrayList<Boolean> HouseAnima_person_Mark = new ArrayList<Boolean>();
	
	//	星星参数
	ArrayList<PointF> HouseAnima_star_PointF = new ArrayList<PointF>();
	ArrayList<Float> HouseAnima_star_Time = new ArrayList<Float>();
	/*************************************************************/	

	
	Sprite BombAnima_self;
	Sprite BombAnima_shadow;
	Sprite BombAnima_person;
	Sprite BombAnima_fire;
	Sprite BombAnima_BigSmog;
	Sprite BombAnima_BigFire;
	Sprite[] BombAnima_SmallSmog;
	
	Bitmap BombAnima_self_bmp;
	Bitmap BombAnima_shadow_bmp;
	Bitmap[] BombAnima_person_bmp;
	Bitmap[] BombAnima_fire_bmp;

	Bitmap BombAnima_BigSmog_bmp;
	Bitmap BombAnima_BigFire_bmp;
	Bitmap[] BombAnima_SmallSmog_bmp;
	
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
	Bitmap[] ShouLeiAnima_shadow_bmp_bb;
	Bitmap ShouLeiAnima_fire_bmp;
	Bitmap ShouLeiAnima_lid_bmp;
	Bitmap ShouLeiAnima_small_bmp;
	
	/*************************************************************/	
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

	/*************************************************************/	
	Sprite GiftAnimaHint;
	Bitmap GiftAnimaHint_bmp;
	/*************************************************************/	
	
	public MLayer_gift_anima(Context context, ImageAdaptive myImageAdaptive_) {
		super(context);
		
		// Covers the whole target area from the origin.
		setLayout(1, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myContext = context;
		myImageAdaptive = myImageAdaptive_;
		// The cast means the context passed in must be an MActivity, or construction fails with a
		// ClassCastException.
		myMActivity = (MActivity) myContext ;
		// Reads the private preferences file "setting_wlt".
		sharedPreferences = context.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		
		//底板
		LinearLayout myLinearLayout = new LinearLayout(myContext);
		// The base panel fills the full target size at the origin, so the layer always has a
		// full-size child.
		AbsoluteLayout.LayoutParams params11 = new AbsoluteLayout.LayoutParams(ImageAdaptive.targetWidth, ImageAdaptive.targeHeight, 0, 0);
		myLinearLayout.setLayoutParams(params11);
		this.addView(myLinearLayout);
				
		// Starts with no animation marked as playing.
		AnimaPlaying = false;
	}
	
	
	
	public Boolean AnimaPlaying = false;
	Intent intent = null;
	Boolean onTouch_decide = false;
	boolean mark = false;

	public void changeContext(Context myContext_, ImageAdaptive myImageAdaptive_){
		myContext = myContext_;
		myImageAdaptive = myImageAdaptive_;
		// The same MActivity cast applies to the new context. Views already added to this layer
		// are not rebuilt here, so they keep the context they were created with.
		myMActivity = (MActivity) myContext ;
	}

	
	public void setSeifListenning(){
		// setButton runs first so the buttons exist by the time setListenning is called.
		setButton();
		setListenning();

	}
	/*************************************************************/	


	public void setButton(){
		
		HorizontalScrollView myScrollView = new HorizontalScrollView(myContext);
		// Fixed 100 px tall strip. Its top is 380 scaled by Heightff, e.g. Heightff 1.5 gives y =
		// 570.
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 100, 0,(int) (380 * ImageAdaptive.Heightff));
		myScrollView.setLayoutParams(params);
		myScrollView.setBackgroundColor(Color.argb(50, 100, 100, 100));
		myScrollView.setBackgroundDrawable(null);
		addView(myScrollView);
		//底板
		LinearLayout myLinearLayout = new LinearLayout(myContext);
		// The row is a fixed 1600 px wide, so the scroll view lets it slide sideways when it is
		// wider than the visible strip.
		FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(1600, 100);
		myLinearLayout.setLayoutParams(params11);
		myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		myLinearLayout.setBackgroundColor(Color.argb(50, 0, 0, 255));
		// A HorizontalScrollView takes only one direct child, so the buttons go into this row, not
		// into the scroll view.
		myScrollView.addView(myLinearLayout);
		
		Button_0 = new TextSprite(myContext);
		// Every button has the same weight, so any spare row width is split evenly on top of the
		// 100 px base.
		LinearLayout.LayoutParams params_0 = new LinearLayout.LayoutParams(100, 100, 51.0f);
		// The margin scales with Widthff and the cast truncates, e.g. 30 * 1.33 = 39.9 gives 39
		// px.
		params_0.rightMargin = (int) (30 * ImageAdaptive.Widthff);
		Button_0.setLayoutParams(params_0);
		// Alpha 150 out of 255 makes the red background partly see-through.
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
	
	

}
