/*
 * Loops a smog frame sequence on a sprite between two progress points given to the constructor.
 * Once the second point is reached, every call hides the sprite and clears its animation. Frames
 * advance by at least 0.01923 of progress each and wrap after the last bitmap. The first frame
 * makes the sprite opaque and always positions the person animation, passing the flag to it
 * unchanged.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HouseGiftAnima_smog_small extends Animation {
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

public HouseGiftAnima_smog_small(Sprite mSpriteBitmap, Bitmap[] HouseAnima_smog_aa_bmp_,float time_aa,float time_bb,float person_x_,float person_y_,Sprite myPersonSprite_,HouseGiftAnima_person myHouseGiftAnima_person_,Boolean mBoolean_) {
	
	mFromXType = Animation.ABSOLUTE;mToXType = Animation.ABSOLUTE;
	
	mFromYType = Animation.ABSOLUTE;mToYType = Animation.ABSOLUTE;
	
	mPivotXValue = 0.5f;mPivotXType = Animation.RELATIVE_TO_SELF;

	mPivotYValue = 0.5f;mPivotYType = Animation.RELATIVE_TO_SELF;

	mySprite=mSpriteBitmap;
	HouseAnima_smog_aa_bmp=HouseAnima_smog_aa_bmp_;
	person_x=person_x_;person_y=person_y_;
	myPersonSprite=myPersonSprite_;
	myHouseGiftAnima_person=myHouseGiftAnima_person_;
	
	// These replace the default window of 0.05769 to 0.1538. If time_bb is not greater than
	// time_aa, no frame is shown and the sprite is hidden from time_aa on.
	AnimaTimePer_1=time_aa;
	
	AnimaTimePer_2_All=time_bb;

	mBoolean=mBoolean_;
	
}

float AnimaTimePer_1=0.05769f;

float AnimaTimePer_2_All=0.1538f;

float last_sx=1.0f,last_sy=1.0f;

float Frame_interval_bb=0.01923f;
Boolean AlphaMark=false;

/**
 * The 2.0 start guarantees that the first call inside the window shows frame 0; at 0.06 the gap is
 * 1.94.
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

			// With the default window, frames can start at or after 0.0577, 0.0769, 0.0961, 0.1154
			// and 0.1346. A sixth would need 0.15384, past 0.1538, so at most five show before the
			// sprite is hidden.
			if(differ_interpolatedTime>=Frame_interval_bb&&BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1) {
				
				Last_interpolatedTime=interpolatedTime;
				mySprite.setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				BmpIndexNum++;
				if (BmpIndexNum < 0) BmpIndexNum = 0;
				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length)
					BmpIndexNum = 0;
				//需要执行一次
				if(!AlphaMark){
					AlphaMark=true;
					mySprite.setAlpha(255); 
					
					myHouseGiftAnima_person.setPersonXY(person_x, person_y);
					
					myHouseGiftAnima_person.setAnimaFrame(mBoolean);
					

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
