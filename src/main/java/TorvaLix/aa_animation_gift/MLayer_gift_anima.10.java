package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_person;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_self;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_big;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_centre;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_smog_small;
import TorvaLix.aa_animation_gift_class.HouseGiftAnima_star;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.animation.Animation;

import java.util.ArrayList;

public class MLayer_gift_anima extends Layer {

	ImageAdaptive myImageAdaptive;
	/**
	 * Shared by every instance because it is static. Both house-animation end paths and
	 * clearAllAnima set it back to 0.
	 */
	static int Anima_Mark = 0;

	//房子动画-----------------------------------------------------------------------		
	Bitmap [] HouseAnima_person_bmp;
	Bitmap [] HouseAnima_person_bmp_bb;
	Bitmap [] HouseAnima_smog_aa_bmp;
	Bitmap [] HouseAnima_smog_bb_bmp;
	Bitmap [] HouseAnima_star_bmp;	
	Bitmap HouseAnima_house_aa_bmp;
	Bitmap HouseAnima_house_bb_bmp;
	Sprite [] HouseAnima_star;	
	Sprite HouseAnima_person;
	Sprite [] HouseAnima_house_smog_contre;
	Sprite_Anima_Test [] mySprite_Anima_Test;
	Sprite HouseAnima_house_smog_big;
	Sprite HouseAnima_house; 
	ArrayList<PointF> HouseAnima_person_time_F = new ArrayList<PointF>();
	ArrayList<PointF> HouseAnima_person_PointF = new ArrayList<PointF>();
	ArrayList<Boolean> HouseAnima_person_Mark = new ArrayList<Boolean>();
	ArrayList<Float> HouseAnima_star_Time = new ArrayList<Float>();

	
	/**
	 * Slices sprite sheets into equal-width frames along the top row. The person sheet must be at
	 * least 5*83 = 415 px wide, the star sheet 16*62 = 992 px, and the smog A sheet 4*330 = 1320
	 * px. Each sheet is recycled only after all of its frames have been cut.
	 */
	private void addHouseAnimaBitmap__________________(){   
		//房子动画图片处理
		HouseAnima_house_aa_bmp =  myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_aa.png"));
		HouseAnima_house_bb_bmp =  myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_bb.png"));		
							
		//人物
		Bitmap HouseAnima_person_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_person.png");
		HouseAnima_person_bmp = new Bitmap[5];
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
			// Frame i is read from x = i*616 of one asset, so the sheet must be at least 12*616 =
			// 7392 px wide.
			HouseAnima_smog_bb_bmp[i] = myImageAdaptive.getBitmapFromAssetsFile("ddz_gift_house_smog_bb.png",i*616, 0, 616, 439);
			ImageAdaptive.getMemoryInfo22();
		}
	}	
	
	/**
	 * Loads person and smog frames from numbered files (_1 to _5, _1 to _12), so the file number
	 * is the array index plus one. Star frames are still cut from a single sheet.
	 */
	private void addHouseAnimaBitmap_22(){
		HouseAnima_house_aa_bmp =  myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_aa.png");
		HouseAnima_house_bb_bmp =  myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_bb.png");
				
		//人物
		HouseAnima_person_bmp = new Bitmap[5];
		HouseAnima_person_bmp_bb = new Bitmap[5];
		for (int i = 1; i <= HouseAnima_person_bmp.length; i++) {
			String path = "house/ddz_gift_house_person_"+i+".png";
      	    HouseAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
      	    // Each person frame gets a second variant from TurnToBitmap. HouseGiftAnima_person
      	    // receives both arrays.
      	    HouseAnima_person_bmp_bb[i-1] = myImageAdaptive.TurnToBitmap(HouseAnima_person_bmp[i-1]);
		}
	
		//星星
		Bitmap HouseAnima_star_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("house/ddz_gift_house_star.png");
		HouseAnima_star_bmp = new Bitmap[16];
		for (int i = 0; i < HouseAnima_star_bmp.length; i++) {
			HouseAnima_star_bmp[i] = Bitmap.createBitmap(HouseAnima_star_bmp_all, i*62, 0, 62, 86);
		}
		if (HouseAnima_star_bmp_all != null &&
				HouseAnima_star_bmp_all.isRecycled() == false) {
			HouseAnima_star_bmp_all.recycle();
		}
		
		//烟雾
		HouseAnima_smog_bb_bmp = new Bitmap[12];
		for (int i = 1; i <= HouseAnima_smog_bb_bmp.length; i++) {
			String path = "house/ddz_gift_house_smog_bb_"+i+".png";
			HouseAnima_smog_bb_bmp[i-1] = myImageAdaptive.getBitmapFromAssetsFile_gift(path);
		}
		//烟雾A：与烟雾B的前几帧共用
		HouseAnima_smog_aa_bmp = new Bitmap[4];
		for (int i = 0; i < HouseAnima_smog_aa_bmp.length; i++) {
			// Smog A holds the same Bitmap objects as the first four smog B frames, not copies.
			// Recycling one also recycles the other.
			HouseAnima_smog_aa_bmp[i] = HouseAnima_smog_bb_bmp[i];
		}
	}

	/*****************************************************
	 * 动画设置
	 ****************************************************/
	private void setHouseAnima() {
		// Every animation below uses the same 4333 ms duration, NoInterpolator and fill
		// before/after. Because of this they run in step, and each holds its first and last frame
		// outside its run time.
		final Animation myHouseAnima_house_self = new HouseGiftAnima_self(HouseAnima_house,                             
		mySprite_Anima_Test,HouseAnima_smog_aa_bmp,
		HouseAnima_house_smog_contre,HouseAnima_smog_bb_bmp,HouseAnima_house_smog_big);
		myHouseAnima_house_self.setFillEnabled(true);
		myHouseAnima_house_self.setFillAfter(true);
		myHouseAnima_house_self.setFillBefore(true);
		myHouseAnima_house_self.setInterpolator(new NoInterpolator());		
		// HouseAnima_house, HouseAnima_person and HouseAnima_house_smog_big must be non-null
		// before this method runs. They are used without checks.
		myHouseAnima_house_self.setDuration(4333);
		
		final HouseGiftAnima_person myHouseAnima_house_person = new HouseGiftAnima_person
		                                   (HouseAnima_person,HouseAnima_person_bmp,HouseAnima_person_bmp_bb);
		                  
		myHouseAnima_house_person.setFillEnabled(true);
		myHouseAnima_house_person.setFillAfter(true);
		myHouseAnima_house_person.setFillBefore(true);
		myHouseAnima_house_person.setInterpolator(new NoInterpolator());		
		myHouseAnima_house_person.setDuration(4333);
		
		// Only the person animation ends the whole effect. Its end tears down every house sprite
		// and bitmap, even though the other animations share the same duration.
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
					// The listener detaches itself first so that it runs the cleanup only once.
					myHouseAnima_house_person.setAnimationListener(null);
					clearHouseAnima();
					Anima_Mark = 0;
					toMessage(393939, 9309);
				}
			  });

		Animation [] myHouseAnima_house_smog_small =null;
		if (mySprite_Anima_Test != null) {
			myHouseAnima_house_smog_small = new Animation[mySprite_Anima_Test.length];
			for (int i = 0; i < mySprite_Anima_Test.length; i++) {
				// Small smog i reads HouseAnima_person_time_F, HouseAnima_person_PointF and
				// HouseAnima_person_Mark at index i. Those lists must hold at least as many
				// entries as mySprite_Anima_Test.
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
					// Centre smog uses point 6 and mark i+3, and the big smog uses point 7.
					// HouseAnima_person_PointF therefore needs at least 8 entries. For example,
					// with 2 centre sprites, HouseAnima_person_Mark needs at least 5 entries.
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

					// Star i takes its time from HouseAnima_star_Time at index i, so that list
					// must be at least as long as HouseAnima_star.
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
		
		// The start loops below do not check elements for null. Every sprite in these arrays must
		// be non-null here, or startAnimation throws.
		HouseAnima_house.startAnimation(myHouseAnima_house_self);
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
		clearHouseAnima();
		Anima_Mark = 0;
		toMessage(393939, 9309);
	}
	
	/**
	 * Stops each sprite, removes it only if this layer still contains it, and sets the field to
	 * null. A second call therefore skips the sprites.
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
			// The reference is cleared only when this call recycles the bitmap. A bitmap that was
			// already recycled stays referenced but is skipped.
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
		// Its first four entries may be the same objects as smog A, which were just recycled. The
		// isRecycled check skips them, so no bitmap is recycled twice.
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
	 * Clears every gift type and resets the mark. Unlike clearHouseAnima_last, it sends no
	 * message.
	 */
	public void clearAllAnima() {	
		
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
		clearGiftAnimaHint();
		Anima_Mark = 0;
	}	
	
	/******************************************
	 * 砖头动画
	 ****************************************** */
	public class BrickAnima_cat extends Sprite {		
		Bitmap myBitmap;

		public BrickAnima_cat(Context context) {
			super(context);
			setImageBitmap(null);
		}

		public void setFrameBitmap(Bitmap bmp) {
			setImageBitmap(bmp);
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}

		/**
		 * Draws myBitmap at the view origin and logs each call.
		 */
		public void Test_Draw(Canvas canvas) {
			if (myBitmap != null) {
				canvas.drawBitmap(myBitmap, 0, 0, null);
			}
			myLog.i("zz", "--MLayer_9--BrickAnima_cat--Test_Draw-->>");
		}
	}
	
	/**
	 * 继承Sprite，绘制时额外画出myBitmap
	 */
	public class M_Sprite extends Sprite{
		/**
		 * 当前要绘制的位图
		 */
		Bitmap  myBitmap;
		/**
		 * @param context 上下文引用
		 */
		public M_Sprite(Context context) {
			super(context);
			setImageBitmap(null);
		}
		/**
		 * Draws the Sprite's own content first, then myBitmap on top at the origin.
		 */
		@Override
		public void onDraw(Canvas canvas) {

			//先动后绘制
			super.onDraw(canvas);
			Test_Draw(canvas);
		}
	
		public void Test_Draw(Canvas canvas){
			if(myBitmap != null){
				canvas.drawBitmap(myBitmap, 0, 0, null);			
			}
		}
	}
	
	public class Sprite_Anima_Test extends Sprite{
		Bitmap  myBitmap;
		Boolean msetAlphaMark = true;
		/**
		 * Scales by 0.6 about the top-left corner, so a 330x245 frame is drawn at 198x147.
		 */
		Matrix matrix = new Matrix();
		public Sprite_Anima_Test(Context context) {
			super(context);
			matrix.setScale(0.6f, 0.6f, 0, 0);
		}
		public void setFrameBitmap(Bitmap bmp){
			setImageBitmap(bmp);
		}
		public void setAlphaMark(Boolean alphaMark){
			msetAlphaMark  = alphaMark;
			if (msetAlphaMark) {
				// 250 leaves the sprite almost fully opaque, and 0 hides it completely.
				setAlpha(250);
			}else {
				setAlpha(0);
			}
		}
		public void Test_Draw(Canvas canvas){
			if(myBitmap != null){
				canvas.drawBitmap(myBitmap, matrix, null);
			}
		}
	}	
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
}
