/*
 * Loops a smog frame sequence on a sprite only while progress is between 0.4423 and 0.548. Inside
 * that window, each call at least 0.01923 past the last frame shows the next bitmap, wrapping back
 * to the first after the last. The first frame also makes the sprite opaque and, if the flag is
 * true, positions and starts the person animation. From 0.548 on, every call hides the sprite and
 * clears its animation.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HouseGiftAnima_smog_centre extends Animation {
private float mToXDelta, mFromXDelta;
private float mFromYDelta, mToYDelta;

private float mPivotX, mPivotY;

private int mFromXType = Animation.ABSOLUTE, 
mToXType = Animation.ABSOLUTE,
mFromYType = Animation.ABSOLUTE, 
mToYType = Animation.ABSOLUTE, 
mPivotXType = Animation.ABSOLUTE,
mPivotYType = Animation.ABSOLUTE;

private float mPivotXValue = 0.0f;
private float mPivotYValue = 0.0f;

float half_width,half_height;

Sprite mySprite;
Bitmap []HouseAnima_smog_aa_bmp;
float person_x,person_y;Sprite myPersonSprite;
HouseGiftAnima_person myHouseGiftAnima_person;Boolean mBoolean;
public HouseGiftAnima_smog_centre(Sprite mSpriteBitmap, Bitmap[] HouseAnima_smog_aa_bmp_,float person_x_,float person_y_,Sprite myPersonSprite_,HouseGiftAnima_person myHouseGiftAnima_person_,Boolean mBoolean_) {
	
	mFromXType = Animation.ABSOLUTE;mToXType = Animation.ABSOLUTE;
	
	mFromYType = Animation.ABSOLUTE;mToYType = Animation.ABSOLUTE;
	
	mPivotXValue = 0.5f;mPivotXType = Animation.RELATIVE_TO_SELF;

	mPivotYValue = 0.5f;mPivotYType = Animation.RELATIVE_TO_SELF;

	mySprite=mSpriteBitmap;
	HouseAnima_smog_aa_bmp=HouseAnima_smog_aa_bmp_;
	person_x=person_x_;person_y=person_y_;
	myPersonSprite=myPersonSprite_;
	myHouseGiftAnima_person=myHouseGiftAnima_person_;
	mBoolean=mBoolean_;
	
}

float AnimaTimePer_1=0.4423f;

float AnimaTimePer_2_All=0.548f;

float last_sx=1.0f,last_sy=1.0f;

float Frame_interval_bb=0.01923f;
Boolean AlphaMark=false;

/**
 * The 2.0 start makes the first call inside the window show frame 0 at once, since its gap to any
 * progress value is at least 1.
 */
float Last_interpolatedTime=2.0f;
float differ_interpolatedTime=0.0f;
int BmpIndexNum=0;
float dx = 0.0f, dy = 0.0f;
float sx = 1.0f;
float sy = 1.0f;

protected void applyTransformation(float interpolatedTime, Transformation t) {
	
    if (interpolatedTime < AnimaTimePer_1) {

		} else {

			if(interpolatedTime<AnimaTimePer_2_All){
				
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);

			if(differ_interpolatedTime>=Frame_interval_bb&&BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1) {
				
				Last_interpolatedTime=interpolatedTime;
				mySprite.setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				BmpIndexNum++;
				if (BmpIndexNum < 0) BmpIndexNum = 0;
				// Wrapping keeps the sequence looping. The window is 0.1057 of progress and each
				// frame needs 0.01923, so frames can start no later than 0.4423 plus 5 steps,
				// 0.5385. That allows at most six frame swaps, so a longer array is never shown in
				// full.
				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length)
					BmpIndexNum = 0;
				
				//需要执行一次
				if(!AlphaMark){
					AlphaMark=true;
					mySprite.setAlpha(255); 
					
					if(mBoolean){
						
					myHouseGiftAnima_person.setPersonXY(person_x, person_y);
					myHouseGiftAnima_person.setAnimaFrame(mBoolean);
					
					}
					

				}
			}
			
			}else{
				
				mySprite.setAlpha(0); mySprite.clearAnimation();
			}
			
		}
	
}

public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    
}


}
