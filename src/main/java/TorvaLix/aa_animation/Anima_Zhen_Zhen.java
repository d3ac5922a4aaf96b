/*
 * Drives a pop-in scale and bounce of a sprite in three phases picked by interpolatedTime, with
 * each phase computing a uniform scale and an anchor point (dx, dy) that are applied to the
 * Transformation matrix. The two points and offsets are design coordinates multiplied by
 * ImageAdaptive.Widthff or Heightff. initialize must run before applyTransformation so the pivot
 * is resolved. The sprite is made opaque only once the grow phase starts.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Zhen_Zhen extends Animation {
	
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
	
	/**
	 * Half-size offsets subtracted in the final translate, so the point (dx, dy) ends up shifted
	 * by 72 by 66.5 scaled design units.
	 */
	float half_width=72.0f * ImageAdaptive.Widthff;
	float half_height=66.5f * ImageAdaptive.Heightff;
	/**
	 * Phase lengths as fractions of the run; each _all value is the running total, e.g. 0.3382 +
	 * 0.0735 = 0.4117 and 0.4117 + 0.0588 = 0.4705.
	 */
	float AnimaTimePer_1 = 0.3382f;
	float AnimaTimePer_2 = 0.0735f;
	float AnimaTimePer_2_all = 0.4117f;
	float AnimaTimePer_3 = 0.0588f;
	float AnimaTimePer_3_all = 0.4705f;
	
	/**
	 * Both points share x = 564, so only y moves, between 85 and 71.4.
	 */
	private float mPoint_1_X = 564.0f * ImageAdaptive.Widthff;
	private float mPoint_1_Y = 85.0f * ImageAdaptive.Heightff;
	private float mPoint_2_X = 564.0f * ImageAdaptive.Widthff;
	private float mPoint_2_Y = 71.4f * ImageAdaptive.Heightff;
	
	Boolean AlphaMark=false;
	Boolean AlphaMark_bb=false;
	
	/**
	 * Starting anchor, replaced by point 1 on the first frame of phase one.
	 */
	float dx = 491.0f * ImageAdaptive.Widthff;
	float dy = 21.3f * ImageAdaptive.Heightff;
	float sx =1;
	float sy =1;
	float AlphaNum = 0;
	public boolean TransformationMark=false;
	public int TransformationNum=0;
    
	Sprite mySprite;
	
	
	public Anima_Zhen_Zhen(Sprite mySprite_){
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		// With RELATIVE_TO_SELF and 0.5, initialize resolves the pivot to the view's centre.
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
        
		
			// Phase one holds the sprite at 8% scale on point 1; the flag makes the anchor
			// assignment happen once.
			if (interpolatedTime < AnimaTimePer_1) {
				if (!AlphaMark_bb) {
					AlphaMark_bb = true;

					dx = mPoint_1_X;
					dy = mPoint_1_Y;
				}
				sx = 0.08f;
				sy = sx;

				if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
					t.getMatrix().postScale(sx, sy);
				} else {
					t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
				}

			} else if (interpolatedTime < AnimaTimePer_2_all) {

				// Maps this phase to 0..1, e.g. t = 0.375 gives (0.375 - 0.3382) / 0.0735 ≈ 0.50
				// and scale ≈ 0.08 + 1.22 × 0.50 ≈ 0.69.
				float TimePer = (float) ((interpolatedTime - AnimaTimePer_1) / (AnimaTimePer_2));

				sx = 0.08f + 1.22f * TimePer;
				sy = sx;

				dx = (float) getBezier_1_X((double) mPoint_1_X, (double) mPoint_2_X, (double) TimePer);
				// Negating both inputs and the result gives the same value as interpolating y
				// directly.
				dy = -(float) getBezier_1_Y((double) -mPoint_1_Y, (double) -mPoint_2_Y, (double) TimePer);

				if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
					t.getMatrix().postScale(sx, sy);
				} else {
					t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
				}

				// Alpha is pushed to the sprite once, on the first grow frame, not every frame.
				if (!AlphaMark) {
					AlphaMark = true;
					mySprite.setAlpha(255);
				}
			} else if (interpolatedTime < AnimaTimePer_3_all) {
				float TimePer = (float) ((interpolatedTime - AnimaTimePer_2_all) / (AnimaTimePer_3));

				// Shrinks from the 1.3 reached at the end of phase two back to 1.0 while the
				// anchor returns to point 1; t = 0.4411 gives TimePer 0.5 and scale 1.15.
				sx = 1.3f - 0.3f * TimePer;
				sy = sx;

				dx = (float) getBezier_1_X((double) mPoint_2_X, (double) mPoint_1_X, (double) TimePer);
				dy = -(float) getBezier_1_Y((double) -mPoint_2_Y, (double) -mPoint_1_Y, (double) TimePer);

				if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
					t.getMatrix().postScale(sx, sy);
				} else {
					t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
				}
			}

		// Runs in every phase after any scale, so the offset itself is not scaled; past 0.4705 no
		// scale is posted and the last dx, dy are reused.
		t.getMatrix().postTranslate(dx - half_width, dy-half_height);
		
        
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
        // resolveSize turns the relative pivot into pixels, e.g. 0.5 × a width of 200 gives 100.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
