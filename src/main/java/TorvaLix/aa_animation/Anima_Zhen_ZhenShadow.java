/*
 * Animates a shadow sprite at a fixed anchor through four phases of interpolatedTime: hidden wait,
 * quick grow, settle, then fade with a slight shrink. Each frame posts the phase's uniform scale
 * about the resolved pivot, then translates to (dx, dy). At the end it hides the sprite and clears
 * its animation. Sprite alpha is raised to 255 once, when growth begins.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Zhen_ZhenShadow extends Animation {
	
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	
	private float mPivotX;
	private float mPivotY;
	
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	
	float half_width;
	float half_height;
	/**
	 * Phase lengths and running totals, e.g. 0.5294 + 0.20588 ≈ 0.73529 and 0.73529 + 0.23529 ≈
	 * 0.97.
	 */
	float AnimaTimePer_1 = 0.45588f;
	float AnimaTimePer_2 = 0.0735f;
	float AnimaTimePer_2_all = 0.5294f;
	float AnimaTimePer_3 = 0.20588f;
	float AnimaTimePer_3_all = 0.73529f;
	float AnimaTimePer_4 = 0.23529f;
	float AnimaTimePer_4_all = 0.97f;
	
	Boolean AlphaMark=false;
	Boolean AlphaMark_bb=false;
	
	/**
	 * Fixed anchor, scaled by ImageAdaptive factors; no phase changes it.
	 */
	float dx = 494.0f * ImageAdaptive.Widthff;
	float dy = 28.5f * ImageAdaptive.Heightff;
	float sx =1;
	float sy =1;
	float AlphaNum = 0;
	public boolean TransformationMark=false;
	public int TransformationNum=0;
    
	Sprite mySprite;
	
	
	public Anima_Zhen_ZhenShadow(Sprite mySprite_){
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		mySprite = mySprite_;
		AlphaMark = false;
		TransformationNum=0;
	}
    
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
        
		// In phase one no scale is posted, so only the translation applies.
		if (interpolatedTime < AnimaTimePer_1) {
			if(!AlphaMark_bb){
				AlphaMark_bb=true;
			}

		} else if (interpolatedTime < AnimaTimePer_2_all) {
			
			float TimePer = (float) ((interpolatedTime - AnimaTimePer_1) / (AnimaTimePer_2));
			
			// Scale rises from 0.71 to 0.71 + 0.664 = 1.374, the value phase three starts from.
			sx = 0.71f + 0.664f * TimePer;
			sy = sx;
			
			if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
				t.getMatrix().postScale(sx, sy);
			} else {
				t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
			}
			
			// The flag limits setAlpha(255) to the first frame of this phase.
			if(!AlphaMark){
				AlphaMark=true;
				mySprite.setAlpha(255);
			}
		} else if (interpolatedTime < AnimaTimePer_3_all) {
			float TimePer = (float) ((interpolatedTime - AnimaTimePer_2_all) / (AnimaTimePer_3));
			
			// Eases from 1.374 down to 1.374 - 0.124 = 1.25, matching phase four's start.
			sx = 1.374f - 0.124f * TimePer;
			sy = sx;
			
			if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
				t.getMatrix().postScale(sx, sy);
			} else {
				t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
			}
		} else if (interpolatedTime < AnimaTimePer_4_all) {
			// E.g. t = 0.85 gives TimePer ≈ (0.85 - 0.73529) / 0.23529 ≈ 0.49, scale ≈ 1.199 and
			// alpha ≈ 0.51.
			float TimePer = (float) ((interpolatedTime - AnimaTimePer_3_all) / (AnimaTimePer_4));
			
			sx = 1.250f - 0.104f * TimePer;
			sy = sx;
			
			AlphaNum = 1 - 1 * TimePer;
			// Fade goes through the Transformation alpha, separate from the sprite's own alpha.
			t.setAlpha(AlphaNum);
			
			if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
				t.getMatrix().postScale(sx, sy);
			} else {
				t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
			}
		} else {
			// From 0.97 on, the sprite is made transparent and its animation is cleared.
			mySprite.setAlpha(0);
			mySprite.clearAnimation();
		}

		// Applied after the scale, so the anchor offset is not scaled.
		t.getMatrix().postTranslate(dx, dy);
        
    }
        
    public double getBezier_1_X(double PointX_0,double PointX_1, double Per){
		double Bezier_X;
		Bezier_X = (1 - Per) * PointX_0 + Per * PointX_1;
		return Bezier_X;
	}
	
	public double getBezier_1_Y(double PointY_0,double PointY_1, double Per){
		double Bezier_Y;
		Bezier_Y = (1 - Per) * PointY_0 + Per * PointY_1;
		return Bezier_Y;
	}
	
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
