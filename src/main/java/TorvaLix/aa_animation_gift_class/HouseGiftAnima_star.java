/*
 * Cycles a star frame sequence on a sprite from a start progress given to the constructor until
 * the animation ends. Each call at least 0.0096 of progress after the previous swap shows the next
 * bitmap, wrapping to the first after the last. The first swap makes the sprite opaque. The sprite
 * is never hidden here, and the Transformation is left unchanged.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HouseGiftAnima_star extends Animation {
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
Bitmap []mySprite_bmp;
float person_x,person_y;
Boolean mBoolean;
public HouseGiftAnima_star(Sprite mSpriteBitmap, Bitmap[] HouseAnima_smog_aa_bmp_,float time_) {
	
	mFromXType = Animation.ABSOLUTE;mToXType = Animation.ABSOLUTE;
	
	mFromYType = Animation.ABSOLUTE;mToYType = Animation.ABSOLUTE;
	
	mPivotXValue = 0.5f;mPivotXType = Animation.RELATIVE_TO_SELF;

	mPivotYValue = 0.5f;mPivotYType = Animation.RELATIVE_TO_SELF;

	mySprite=mSpriteBitmap;
	mySprite_bmp=HouseAnima_smog_aa_bmp_;
	
	// Replaces the 0.548 default; calls before this progress leave the sprite as it is.
	AnimaTimePer_1=time_;

}

float AnimaTimePer_1=0.548f;

float last_sx=1.0f,last_sy=1.0f;

float Frame_interval=0.0096f;
Boolean AlphaMark=false;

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

			// The 0.0096 step is half the smog classes' 0.01923, so stars change about twice as
			// often. Because of the 2.0 start, the first call past the start always shows frame 0.
			// An empty array never passes the index check, so nothing is shown.
			if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum<=mySprite_bmp.length-1) {
				
				Last_interpolatedTime=interpolatedTime;
				mySprite.setImageBitmap(mySprite_bmp[BmpIndexNum]);
				BmpIndexNum++;
				if (BmpIndexNum < 0) BmpIndexNum = 0;
				if (BmpIndexNum >= mySprite_bmp.length)
					BmpIndexNum = 0;
				
				//需要执行一次
				if(!AlphaMark){
					AlphaMark=true;
					mySprite.setAlpha(255); 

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
