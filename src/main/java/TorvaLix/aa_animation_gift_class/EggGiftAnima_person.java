/*
 * Flips one sprite through bitmaps at a fixed centre position in three time phases. Before
 * AnimaTimePer_1, it steps through the first seven entries of FrameAnimaList, one per
 * Frame_interval_aa of interpolated time. Until AnimaTimePer_2_all, it shows AnimaBmp[3] on every
 * call. After that, it continues the same list index through the remaining entries at the shorter
 * Frame_interval_bb. The matrix gets only a translate that centres the sprite on (dx, dy).
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class EggGiftAnima_person extends Animation {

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
	  * Starts as the array length, then is reused to hold the bitmap index currently shown.
	  */
	 int AnimaBmpNum=0;
	 float AnimaTimePer_1=0.5243f;
	 float AnimaTimePer_2_all=0.6219f;
	 float Frame_interval_aa=0.07317f;
	 float Frame_interval_bb=0.04878f;
	 /**
	  * Bitmap index sequence: entries 0 to 6 feed the first phase and 7 to 14 the last; AnimaBmp
	  * needs at least six bitmaps, since index 5 is the highest used.
	  */
	 ArrayList<Integer> FrameAnimaList=new ArrayList<Integer>();
	 int Frame_Time_Per_index=0;
	 int Frame_Time_Per_index_aa_all=7;
	 int Frame_Time_Per_index_bb=3;
	 /**
	  * A start value of 2.0 lets the first call pass the gap test for any interpolated time in
	  * 0..1.
	  */
	 float Last_interpolatedTime=2.0f;
	 float differ_interpolatedTime=0.0f;
	 float dx=0.0f;
	 float dy=0.0f;
	 
	 Sprite mySprite;
	 Bitmap[] AnimaBmp;
	 float half_width;
	 float half_height;

	public EggGiftAnima_person(Sprite mSprite,Bitmap[] AnimaBmp_){
		 dx=400*ImageAdaptive.Widthff;
		 dy=172*ImageAdaptive.Heightff;
		this.mFromXType = ABSOLUTE;
		this.mToXType = ABSOLUTE;
		this.mFromYType = ABSOLUTE;
		this.mToYType = ABSOLUTE;
		mPivotXValue = 0.5f;
		mPivotXType =RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		
		 this.mySprite=mSprite;
		half_width=mSprite.getSelf_width()/2;
		half_height=mSprite.getSelf_height()/2;
		
		this.AnimaBmp=AnimaBmp_;
		AnimaBmpNum=AnimaBmp_.length;
		
		Frame_Time_Per_index=0;
		//下面为需要循环的
		FrameAnimaList.add(0);
		FrameAnimaList.add(1);
		FrameAnimaList.add(2);
		FrameAnimaList.add(1);
		FrameAnimaList.add(0);
		FrameAnimaList.add(1);
		FrameAnimaList.add(2);
		
		FrameAnimaList.add(4);
		FrameAnimaList.add(5);
		
		FrameAnimaList.add(4);
		FrameAnimaList.add(5);
		FrameAnimaList.add(4);
		FrameAnimaList.add(5);
		FrameAnimaList.add(4);
		FrameAnimaList.add(5);
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		 if(interpolatedTime<AnimaTimePer_1){
			 //循环的动画
			 differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			 // Seven switches need six gaps of 0.07317, about 0.439, which fits before 0.5243.
			 if(Frame_Time_Per_index<=Frame_Time_Per_index_aa_all-1&&differ_interpolatedTime>=Frame_interval_aa){
				 Last_interpolatedTime=interpolatedTime;
				 AnimaBmpNum=FrameAnimaList.get(Frame_Time_Per_index);
				 mySprite.setImageBitmap(AnimaBmp[AnimaBmpNum]);
				 
				 Frame_Time_Per_index++;
			 }
		 }else if(interpolatedTime<AnimaTimePer_2_all){
			 //非循环的动画
			 mySprite.setImageBitmap(AnimaBmp[Frame_Time_Per_index_bb]);
			
		 }else{
			 //循环的动画
			 differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			 // Frame_Time_Per_index is not reset, so this phase resumes where the first stopped.
			 // The gap is measured from the last first-phase switch, which lies at least 0.0976
			 // before 0.6219, so the first call here switches at once.
			 if(Frame_Time_Per_index<=FrameAnimaList.size()-1&&differ_interpolatedTime>=Frame_interval_bb){
				 Last_interpolatedTime=interpolatedTime;
				 AnimaBmpNum=FrameAnimaList.get(Frame_Time_Per_index);
				 mySprite.setImageBitmap(AnimaBmp[AnimaBmpNum]);
				 
				 Frame_Time_Per_index++;
			 }
		 }
		 // Pivot values are resolved in initialize but not used here; only the centring translate
		 // is applied.
		 t.getMatrix().postTranslate(dx-half_width, dy-half_height);
	}
	
	 @Override
	 public void initialize(int width, int height, int parentWidth, int parentHeight) {
	         super.initialize(width, height, parentWidth, parentHeight);
	         mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	         mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	     }
	
}
