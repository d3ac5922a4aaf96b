/*
 * Plays a one-shot smog frame sequence on a sprite late in a view animation. applyTransformation
 * waits until progress 0.548. From then on it swaps in the next bitmap whenever progress has moved
 * by at least one frame interval. The first swap makes the sprite opaque and changes the house
 * sprite's image, and when the flag is true it also places and starts the person animation. After
 * the last bitmap the sprite is hidden and its animation cleared; the Transformation is never
 * changed, so the view itself does not move or scale.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HouseGiftAnima_smog_big extends Animation {

private float mToXDelta,
mFromXDelta,
mFromYDelta,
mToYDelta,
mPivotX, mPivotY;

private int mFromXType = Animation.ABSOLUTE, mToXType = Animation.ABSOLUTE,mFromYType = Animation.ABSOLUTE, mToYType = Animation.ABSOLUTE, mPivotXType = Animation.ABSOLUTE,
mPivotYType = Animation.ABSOLUTE;

private float mPivotXValue = 0.0f;
private float mPivotYValue = 0.0f;

float half_width,half_height;

Sprite mySprite;
Bitmap []HouseAnima_smog_aa_bmp;
float person_x,person_y;Sprite myPersonSprite;Sprite HouseAnima_house;
Bitmap HouseAnima_house_bb_bmp;

HouseGiftAnima_person myHouseGiftAnima_person;Boolean mBoolean;

/**
 * Sets the pivot to the view's centre, half of its own width and height, which initialize resolves
 * to pixels.
 */
public HouseGiftAnima_smog_big(Sprite mSpriteBitmap, Bitmap[] HouseAnima_smog_aa_bmp_,float person_x_,float person_y_,Sprite myPersonSprite_,HouseGiftAnima_person myHouseGiftAnima_person_,Boolean mBoolean_,Sprite HouseAnima_house_,Bitmap HouseAnima_house_bb_bmp_) {
	
	mFromXType = Animation.ABSOLUTE;mToXType = Animation.ABSOLUTE;
	
	mFromYType = Animation.ABSOLUTE;mToYType = Animation.ABSOLUTE;
	
	mPivotXValue = 0.5f;mPivotXType = Animation.RELATIVE_TO_SELF;

	mPivotYValue = 0.5f;mPivotYType = Animation.RELATIVE_TO_SELF;
	
	mySprite=mSpriteBitmap;HouseAnima_smog_aa_bmp=HouseAnima_smog_aa_bmp_;
	person_x=person_x_;person_y=person_y_;
	myPersonSprite=myPersonSprite_;
	myHouseGiftAnima_person=myHouseGiftAnima_person_;mBoolean=mBoolean_;
	
	HouseAnima_house=HouseAnima_house_;
	
	HouseAnima_house_bb_bmp=HouseAnima_house_bb_bmp_;
	
}

float AnimaTimePer_1=0.548f;

float last_sx=1.0f,last_sy=1.0f;

float Frame_interval_bb=0.01923f;
Boolean AlphaMark=false;

/**
 * Starts at 2.0, outside the 0 to 1 progress range, so the first call past the start always counts
 * as a new frame: at 0.548 the gap is 1.452.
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
			
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);

			// The sprite is hidden one tick after the last bitmap was shown, or at the end.
			if((differ_interpolatedTime>=Frame_interval_bb||interpolatedTime>=1.0f)&&BmpIndexNum>0&&BmpIndexNum>=HouseAnima_smog_aa_bmp.length)
				{BmpIndexNum = 0; 
				mySprite.setAlpha(0); mySprite.clearAnimation();
				return;
				}

			// Frames need a progress step of at least 0.01923; after a frame at 0.548 the next
			// comes at 0.567 or later. An empty array fails this check and the one above, so
			// nothing is shown or hidden.
			if(differ_interpolatedTime>=Frame_interval_bb&&BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1) {
				
				Last_interpolatedTime=interpolatedTime;
				mySprite.setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				BmpIndexNum++;
				if (BmpIndexNum < 0) BmpIndexNum = 0;
				//需要执行一次
				if(!AlphaMark){
					AlphaMark=true;
					mySprite.setAlpha(255); 
					
					if(mBoolean){
						
					myHouseGiftAnima_person.setPersonXY(person_x, person_y);
					myHouseGiftAnima_person.setAnimaFrame(mBoolean);
					
					}
					
					HouseAnima_house.setImageBitmap(HouseAnima_house_bb_bmp);

				}
			}

		}
	
}

public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    
}


}
