/*
 * Plays a smoke gift animation by swapping bitmaps and alpha on three sprites as normalized time
 * advances, ignoring the Transformation. After a delay, the centre sprite steps through ten frames
 * and then turns transparent. The left and right sprites then step together through their ten
 * frames, and a final phase replays those side frames with its own counter. Each phase shows one
 * frame per call at most, spaced by a minimum time gap.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SmokeGiftAnima_smog extends Animation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private float mPivotX;
	private float mPivotY;
    private int mFromXType = Animation.ABSOLUTE;
    private int mToXType = Animation.ABSOLUTE;
    private int mFromYType = Animation.ABSOLUTE;
    private int mToYType = Animation.ABSOLUTE;
    private int mPivotXType = Animation.ABSOLUTE;
    private int mPivotYType = Animation.ABSOLUTE;
    private float mPivotXValue = 0.0f;
    private float mPivotYValue = 0.0f;
	
    final int Frame_Num_All=10;
	/**
	 * Nothing shows before 0.34375. The centre frames play until 0.552, the side frames until
	 * 0.7604, and the side replay after that. Frame_interval_bb is twice Frame_interval_aa, so the
	 * side sprites change about half as often.
	 */
	float AnimaTimePer_1=0.34375f;	
	float AnimaTimePer_2_all=0.552f;
	float AnimaTimePer_3_all=0.7604f;
	float Frame_interval_aa=0.010416f;
	float Frame_interval_bb=0.02083f;
	/**
	 * Starts outside 0–1, so the first centre frame shows on the first call past 0.34375.
	 */
	float Last_interpolatedTime=(float)2;
	float differ_interpolatedTime=0;	
	
	int BmpIndexNum_aa=0;
	int BmpIndexNum_bb=0;
	int BmpIndexNum_cc=0;
	/**
	 * One-shot flags: each makes its phase's first swap also set which sprites are visible.
	 */
	Boolean AlphaMark=false;
	Boolean AlphaMark_bb=false;
	Boolean AlphaMark_cc=false;
	
	float dx = 0.0f;
    float dy = 0.0f;
    float sx = 1.0f;
    float sy = 1.0f;
   
    Sprite mySprite;
    float half_width ;
    float half_height ;
    Bitmap[] AnimaBmp;
    
    Sprite mySprite_left;
    Bitmap[] AnimaBmp_left;
    
    Sprite mySprite_right;
    Bitmap[] AnimaBmp_right;
    
	/**
	 * Builds no frame lists. Each of the three arrays must hold at least 10 bitmaps, because the
	 * counters index 0 through 9.
	 */
	public SmokeGiftAnima_smog(Sprite mSprite,Bitmap[] AnimaBmp_,Sprite mySprite_left_,Bitmap[] AnimaBmp_left_,Sprite mySprite_right_,Bitmap[] AnimaBmp_right_) {
		
		sx = 1.0f;
        sy = 1.0f;
		
		mFromXType = Animation.ABSOLUTE;
        mToXType = Animation.ABSOLUTE;
        mFromYType = Animation.ABSOLUTE;
        mToYType = Animation.ABSOLUTE;
        
        mPivotXValue=0.5f;
        mPivotXType=Animation.RELATIVE_TO_SELF;
        
        mPivotYValue=0.5f;
        mPivotYType=Animation.RELATIVE_TO_SELF;
    	
		
		mySprite=mSprite;
		half_width=mySprite.getSelf_width()/2;
		half_height=mySprite.getSelf_height()/2;
		AnimaBmp=AnimaBmp_;
		
		
		mySprite_left=mySprite_left_;
		AnimaBmp_left=AnimaBmp_left_;
		
		mySprite_right=mySprite_right_;
		AnimaBmp_right=AnimaBmp_right_;
		
	}

	/**
	 * A swap needs the time gap from the previous swap in any phase, because Last_interpolatedTime
	 * is shared across phases.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		if(interpolatedTime<AnimaTimePer_1){//先不显示
			
		}else if(interpolatedTime<AnimaTimePer_2_all)
			{			
		differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		
			if (differ_interpolatedTime>=Frame_interval_aa&&BmpIndexNum_aa<10){
			Last_interpolatedTime=interpolatedTime;
			
			
			int num=BmpIndexNum_aa;
			mySprite.setImageBitmap(AnimaBmp[num]);
				
				
				
				BmpIndexNum_aa=BmpIndexNum_aa+1;
				if (BmpIndexNum_aa<0) BmpIndexNum_aa=0;
				
				// After the tenth centre frame, the sprite turns transparent. The 255 step below
				// runs only on the first swap, when the counter is 1, so it does not undo this.
				if(BmpIndexNum_aa==10){
					mySprite.setAlpha(0);
				}
				
				if(AlphaMark==false){
					AlphaMark=true;
					mySprite.setAlpha(255);
				}
			
			}
		}else if(interpolatedTime<AnimaTimePer_3_all){
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			
				// Both side sprites use the same index. The first swap hides the centre sprite and
				// shows the sides.
				if (differ_interpolatedTime>=Frame_interval_bb&&BmpIndexNum_bb<10){
				Last_interpolatedTime=interpolatedTime;
				
				
				int num=BmpIndexNum_bb;
				mySprite_left.setImageBitmap(AnimaBmp_left[num]);
				mySprite_right.setImageBitmap(AnimaBmp_right[num]);
				
				BmpIndexNum_bb=BmpIndexNum_bb+1;
				if (BmpIndexNum_bb<0) BmpIndexNum_bb=0;
					
					if(AlphaMark_bb==false){
						AlphaMark_bb=true;
						mySprite.setAlpha(0);
						
						mySprite_left.setAlpha(255);
						mySprite_right.setAlpha(255);
						
					}
					
					if(BmpIndexNum_bb==10){
						mySprite_left.setAlpha(0);
						mySprite_right.setAlpha(0);
					}
					
				}
			}else {
				// Replays side frames from index 0 with a separate counter and flag. This shows
				// the sides again even if phase three hid them after its tenth frame.
				differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
				
					if (differ_interpolatedTime>=Frame_interval_bb&&BmpIndexNum_cc<10){
						Last_interpolatedTime=interpolatedTime;
					
					
					int num=BmpIndexNum_cc;
					mySprite_left.setImageBitmap(AnimaBmp_left[num]);
					mySprite_right.setImageBitmap(AnimaBmp_right[num]);
					
					BmpIndexNum_cc=BmpIndexNum_cc+1;
					if (BmpIndexNum_cc<0) BmpIndexNum_cc=0;
					
					
					
					if(AlphaMark_cc==false){
						AlphaMark_cc=true;
						mySprite.setAlpha(0);
						
						mySprite_left.setAlpha(255);
						mySprite_right.setAlpha(255);
					}
					
					if(BmpIndexNum_cc==10){
						mySprite_left.setAlpha(0);
						mySprite_right.setAlpha(0);
					}
					
				}
			}
	}
	
	
    

    /**
     * Resolves the centre pivot to pixels; a view 200 high gives mPivotY = 100.
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }
}
