/*
 * Plays a two-phase keyframe flipbook on one sprite, with a star sprite animated alongside. Each
 * applyTransformation call measures the interpolated time since the last frame switch. Once that
 * reaches the phase's interval, it takes the next keyframe from FrameList_person_11 (before
 * AnimaTimePer_1) or FrameList_person_22 (after), swaps the bitmap and stores the position, scale
 * and rotation. The stored pose is rebuilt into the matrix on every call, so the sprite holds its
 * last pose between switches. The counters are set only in the constructor, so an instance walks
 * its lists once.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class CarGiftAnima_person extends Animation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private float mPivotX;
	private float mPivotY;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	
	/**
	 * Split point in interpolated time: calls below it use FrameList_person_11, calls at or above
	 * it use FrameList_person_22.
	 */
	float AnimaTimePer_1 = 0.41935f;//前面几帧时间
	/**
	 * Minimum gap between first-phase switches; after the first switch, the remaining 11 need at
	 * least 11 × 0.016129 ≈ 0.177, which fits inside the 0.41935 phase.
	 */
	float Frame_interval=0.016129f;
	float Frame_interval_2=0.013f;//后段帧间隔
	/**
	 * First-phase keyframes; each Bmp_Index selects the bitmap from AnimaBmp.
	 */
	ArrayList<Anima_Object_Self> FrameList_person_11=new ArrayList<CarGiftAnima_person.Anima_Object_Self>();
	/**
	 * Second-phase keyframes, which move and rotate the sprite; their index also picks the StarBmp
	 * frame.
	 */
	ArrayList<Anima_Object_Self> FrameList_person_22=new ArrayList<CarGiftAnima_person.Anima_Object_Self>();
	

	/**
	 * Set once the sprite has been made opaque, so setAlpha(255) runs only on the first switch;
	 * AlphaMark_star does the same for the star sprite.
	 */
	Boolean AlphaMark=false;
	Boolean AlphaMark_star=false;
	/**
	 * Time of the last switch, shared by both phases, so the second phase measures its first gap
	 * from the last first-phase switch.
	 */
	float Last_interpolatedTime=0.0f;
	float differ_interpolatedTime=0.0f;
	/**
	 * Next entry of FrameList_person_11; Frame_Time_Per_index_bb plays the same role for
	 * FrameList_person_22. Once an index passes its list's end, that phase makes no more switches.
	 */
	int Frame_Time_Per_index=0;
	int Frame_Time_Per_index_bb=0;
	float dx=0.0f;
	float dy=0.0f;
	float sx=1.0f;
	float sy=1.0f;
	float degrees=0.0f;
	int Bmp_index=0;
	Sprite mySprite;
	Bitmap[] AnimaBmp;
	/**
	 * Subtracted in the final translate so that (dx, dy) places the sprite's centre rather than
	 * its top-left corner.
	 */
	float half_width;
	float half_height;
	
	Sprite myStarSprite;
	Bitmap[] StarBmp;
	
	/**
	 * AnimaBmp needs entries up to index 8, the highest Bmp_Index used; StarBmp may be any length,
	 * and switches past its end hide the star.
	 */
	public CarGiftAnima_person (Sprite mSprite,Bitmap[] AnimaBmp_,Sprite myStarSprite_,Bitmap[] StarBmp_){
		this.mFromXType = ABSOLUTE;
		this.mToXType = ABSOLUTE;
		this.mFromYType = ABSOLUTE;
		this.mToYType = ABSOLUTE;
		// Pivot at half the view's own size, resolved in initialize to the view centre, so scale
		// and rotation act about the middle.
		mPivotXValue = 0.5f;
		mPivotXType =RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		this.mySprite=mSprite;
		this.AnimaBmp=AnimaBmp_;
		
		half_width=mSprite.getSelf_width()/2;
		half_height=mSprite.getSelf_height()/2;
		
		this.myStarSprite=myStarSprite_;
		this.StarBmp=StarBmp_;
		
		// Any interpolated time in 0..1 lies at least 1 away from 2.0, so the first call always
		// passes the gap test and shows keyframe 0 at once.
		Last_interpolatedTime=2.0f;
		differ_interpolatedTime=0.0f;
		Frame_Time_Per_index=0;
		Frame_Time_Per_index_bb=0;
		dx=0.0f;
		dy=0.0f;
		sx=1.0f;
		sy=1.0f;
		degrees=0.0f;
		Bmp_index=0;
		AlphaMark=false;
		AlphaMark_star=false;
		

		// Positions are design coordinates multiplied by the ImageAdaptive factors; the first
		// three entries drop the sprite from y 210 to 228 with a slight squash (sy 0.97), then
		// settle it at 225.
		Anima_Object_Self Anima_Object_Self_1=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 210*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 0);
		Anima_Object_Self Anima_Object_Self_2=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 228*ImageAdaptive.Heightff,1.0f,0.97f,0.0f, 0);
		Anima_Object_Self Anima_Object_Self_3=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 0);

		// From here the pose is fixed and only the bitmap steps through indices 1 to 7, some of
		// them held for two switches.
		Anima_Object_Self Anima_Object_Self_4=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 1);
		Anima_Object_Self Anima_Object_Self_5=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 1);
		Anima_Object_Self Anima_Object_Self_6=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 2);
		Anima_Object_Self Anima_Object_Self_7=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 3);
		Anima_Object_Self Anima_Object_Self_8=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 3);
		Anima_Object_Self Anima_Object_Self_9=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 4);
		Anima_Object_Self Anima_Object_Self_10=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 5);
		Anima_Object_Self Anima_Object_Self_11=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 6);
		Anima_Object_Self Anima_Object_Self_12=new CarGiftAnima_person.Anima_Object_Self(459*ImageAdaptive.Widthff, 225*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 7);
		
		FrameList_person_11.add(Anima_Object_Self_1);
		FrameList_person_11.add(Anima_Object_Self_2);
		FrameList_person_11.add(Anima_Object_Self_3);
		FrameList_person_11.add(Anima_Object_Self_4);
		FrameList_person_11.add(Anima_Object_Self_5);
		FrameList_person_11.add(Anima_Object_Self_6);
		FrameList_person_11.add(Anima_Object_Self_7);
		FrameList_person_11.add(Anima_Object_Self_8);
		FrameList_person_11.add(Anima_Object_Self_9);
		FrameList_person_11.add(Anima_Object_Self_10);
		FrameList_person_11.add(Anima_Object_Self_11);
		FrameList_person_11.add(Anima_Object_Self_12);
		

		// Second-phase path: the bitmap goes to 8 while the sprite climbs right and rotates from 0
		// to 111 degrees; the last entry keeps the angle and jumps x from 799 to 1799.
		Anima_Object_Self Anima_Object_Self_bb_1=new CarGiftAnima_person.Anima_Object_Self(559*ImageAdaptive.Widthff, 231*ImageAdaptive.Heightff,1.0f,1.0f,0.0f, 7);
		
		Anima_Object_Self Anima_Object_Self_bb_2=new CarGiftAnima_person.Anima_Object_Self(531*ImageAdaptive.Widthff, 233*ImageAdaptive.Heightff,1.0f,1.0f,22.0f, 8);
		Anima_Object_Self Anima_Object_Self_bb_3=new CarGiftAnima_person.Anima_Object_Self(604*ImageAdaptive.Widthff, 186*ImageAdaptive.Heightff,1.0f,1.0f,37.5f, 8);
		Anima_Object_Self Anima_Object_Self_bb_4=new CarGiftAnima_person.Anima_Object_Self(682*ImageAdaptive.Widthff, 138*ImageAdaptive.Heightff,1.0f,1.0f,85.3f, 8);
		Anima_Object_Self Anima_Object_Self_bb_5=new CarGiftAnima_person.Anima_Object_Self(799*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff,1.0f,1.0f,111.0f, 8);
		Anima_Object_Self Anima_Object_Self_bb_6=new CarGiftAnima_person.Anima_Object_Self(1799*ImageAdaptive.Widthff, 130*ImageAdaptive.Heightff,1.0f,1.0f,111.0f, 8);

		FrameList_person_22.add(Anima_Object_Self_bb_1);
		
		FrameList_person_22.add(Anima_Object_Self_bb_2);
		FrameList_person_22.add(Anima_Object_Self_bb_3);
		FrameList_person_22.add(Anima_Object_Self_bb_4);
		FrameList_person_22.add(Anima_Object_Self_bb_5);
		FrameList_person_22.add(Anima_Object_Self_bb_6);


	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		
		
		// The phase is chosen from the current time on each call, so a call past AnimaTimePer_1
		// moves to the second list even if the first was not finished.
		if(interpolatedTime<AnimaTimePer_1){
			
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			 
			 // Example: last switch at 0.100 and a call at 0.110 gives a gap of 0.010 < 0.016129,
			 // so the current frame stays; a call at 0.117 switches.
			 if(differ_interpolatedTime>=Frame_interval&&Frame_Time_Per_index<=FrameList_person_11.size()-1){
				 Last_interpolatedTime=interpolatedTime;
				 dx=FrameList_person_11.get(Frame_Time_Per_index).dx;
				 dy=FrameList_person_11.get(Frame_Time_Per_index).dy;
				 sx=FrameList_person_11.get(Frame_Time_Per_index).sx;
				 sy=FrameList_person_11.get(Frame_Time_Per_index).sy;
				 degrees=FrameList_person_11.get(Frame_Time_Per_index).degrees;
				 Bmp_index=FrameList_person_11.get(Frame_Time_Per_index).Bmp_Index;
				 mySprite.setImageBitmap(AnimaBmp[Bmp_index]);
				 
				 Frame_Time_Per_index++;
				 
				 if(!AlphaMark){
					 AlphaMark=true;
					 mySprite.setAlpha(255);
				 }
				 
			 }
			
			
			
			 
		}else{
			
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			 
			 // A shorter gap than the first phase: after the first switch, the other five entries
			 // need about 5 × 0.013 = 0.065.
			 if(differ_interpolatedTime>=Frame_interval_2&&Frame_Time_Per_index_bb<=FrameList_person_22.size()-1){
				 Last_interpolatedTime=interpolatedTime;
				 dx=FrameList_person_22.get(Frame_Time_Per_index_bb).dx;
				 dy=FrameList_person_22.get(Frame_Time_Per_index_bb).dy;
				 sx=FrameList_person_22.get(Frame_Time_Per_index_bb).sx;
				 sy=FrameList_person_22.get(Frame_Time_Per_index_bb).sy;
				 degrees=FrameList_person_22.get(Frame_Time_Per_index_bb).degrees;
				 // The bitmap is reset only when the index changes, so entries 2 to 6, all at
				 // index 8, keep the bitmap set by the first entry.
				 int Prev_Bmp_index=Bmp_index;
				 Bmp_index=FrameList_person_22.get(Frame_Time_Per_index_bb).Bmp_Index;
				 if(Bmp_index!=Prev_Bmp_index){
					 mySprite.setImageBitmap(AnimaBmp[Bmp_index]);
				 }
				

				// Switch k shows StarBmp[k]. With a 4-frame StarBmp, switches 0 to 3 show frames 0
				// to 3, and switches 4 and 5 hide the star.
				if (Frame_Time_Per_index_bb <= (StarBmp.length - 1)) {
					myStarSprite.setImageBitmap(StarBmp[Frame_Time_Per_index_bb]);
					if (!AlphaMark_star) {
						AlphaMark_star = true;
						myStarSprite.setAlpha(255);
					}
				} else {
					if (AlphaMark_star) {
						myStarSprite.setAlpha(0);
					}
				}

				Frame_Time_Per_index_bb++;

				// After the last second-phase entry, the main sprite is hidden and its animation
				// removed; the star sprite is left as it is.
				if (Frame_Time_Per_index_bb >= FrameList_person_22.size()) {
					mySprite.setAlpha(0);
					mySprite.clearAnimation();// 释放原来的动画
				}
				 
			 }
			
			
			 
		}
		
		
 
		
     // mPivotX and mPivotY stay 0 until initialize runs; in that case scale and rotate use the
     // origin, otherwise the view centre.
     if (mPivotX == 0f && mPivotY == 0f) {
    	 t.getMatrix().postScale(sx, sy);
      } else {
         t.getMatrix().postScale(sx, sy,  mPivotX, mPivotY);
      }
		
      if (mPivotX == 0f && mPivotY == 0f) {
    	  t.getMatrix().postRotate(degrees);
    	      } else {
    	  t.getMatrix().postRotate(degrees,  mPivotX, mPivotY);
    	      }
		

		// The translate comes after scale and rotate, so the finished pose is shifted as a whole
		// to (dx, dy) minus half the sprite size.
		t.getMatrix().postTranslate(dx-half_width, dy-half_height);
		
	}
	
	
	
	 /**
	  * Resolves the relative pivot against the view size; with 0.5 and a 200 by 100 view, the
	  * pivot becomes (100, 50).
	  */
	 @Override
	 public void initialize(int width, int height, int parentWidth, int parentHeight) {
	         super.initialize(width, height, parentWidth, parentHeight);
	         mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	         mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	     }
	 
	 
	 /**
	  * One keyframe: centre position, scale, rotation in degrees and bitmap index; the constructor
	  * leaves mPivotX at 0.
	  */
	 public class Anima_Object_Self{
			float dx=0.0f;
			float dy=0.0f;
			float sx=1.0f;
			float sy=1.0f;
			float mPivotX=0.0f;
			float degrees=0.0f;
			int Bmp_Index=0;
			
			public Anima_Object_Self(float dx_,float dy_,float sx_,float sy_,float degrees_,int inder_){
				dx=dx_;
				dy=dy_;
				sx=sx_;
				sy=sy_;
				degrees=degrees_;
				Bmp_Index=inder_;
			}
		}
}
