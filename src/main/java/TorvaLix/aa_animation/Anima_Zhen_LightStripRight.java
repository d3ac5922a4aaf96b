/*
 * Animates a light strip that holds at a small scale on its start point and then sweeps right in
 * two brief phases. Until 0.8382 of normalized time it stays at 0.24 scale on waypoint 1. Up to
 * 0.897 it grows to 0.70 and fades in toward waypoint 2. Up to 0.985 it shrinks back to 0.24 and
 * fades out toward waypoint 3, and after that the sprite's alpha is set to 0. Each frame ends with
 * a scale about the view centre resolved in initialize, then a translate centring a 45 by 8 scaled
 * strip on (dx, dy).
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Zhen_LightStripRight extends Animation{
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;

	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
		
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
		
	/**
	 * Half of a 45 by 8 scaled strip, used in the final translate so that (dx, dy) marks the
	 * strip's centre.
	 */
	float half_width	=ImageAdaptive.Widthff*45.0f/2.0f;
	float half_height	=ImageAdaptive.Heightff*8.0f/2.0f;
		
	private float mPivotX;
	private float mPivotY;
	
	private float mFromXDelta;
	private float mToXDelta;
		
	private float mFromYDelta;
	private float mToYDelta;
		
	/**
	 * 0.8382 + 0.05882 = 0.89702 and 0.897 + 0.08823 = 0.98523, so each phase's perTime reaches
	 * almost exactly 1 at its upper bound.
	 */
	float AnimaTimePer_1 	=0.8382f;
	float AnimaTimePer_2	=0.05882f;
	float AnimaTimePer_2_all=0.897f;
	float AnimaTimePer_3	=0.08823f;
	float  AnimaTimePer_3_all=0.985f;
	

	/**
	 * The x values 491, 550.65 and 625.6 scaled units rise, so the strip moves right, while y
	 * drifts up slightly from 45.5 to 43.35.
	 */
	private float mPoint_1_X=ImageAdaptive.Widthff*(491.0f);
	private float mPoint_1_Y=ImageAdaptive.Heightff*(45.5f);
	
	private float mPoint_2_X=ImageAdaptive.Widthff*(550.65f);
	private float mPoint_2_Y=ImageAdaptive.Heightff*(44.55f);
	
	private float mPoint_3_X=ImageAdaptive.Widthff*(625.6f);
	private float mPoint_3_Y=ImageAdaptive.Heightff*(43.35f);
	
	Sprite mySprite;
	
	Boolean AlphaMark=false;
	
	public boolean TransformationMark=false;
	public int TransformationNum=0;
	
	public Anima_Zhen_LightStripRight(Sprite mySprite_){
    	mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		
    	mPivotXValue=0.50f;
        mPivotXType = RELATIVE_TO_SELF;
    	mPivotYValue=0.50f;
        mPivotYType = RELATIVE_TO_SELF;
        
        mySprite=mySprite_;
        AlphaMark=false;
        TransformationNum=0;
    }
	
	float dx=0.0f;
	float dy=0.0f;
	
	float sx=1.0f;
	float sy=1.0f;
	
	float AlphaNum=0.f;
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
         
         // This branch sets no alpha on t; only scale 0.24 and the start position are set.
         if (interpolatedTime<AnimaTimePer_1){
        	 sx=0.240f;
             sy=sx;
        	 dx=mPoint_1_X;//起始点坐标
             dy=mPoint_1_Y;
         }else if(interpolatedTime<AnimaTimePer_2_all){
                     
        		 // Example at 0.8676: perTime = 0.0294 / 0.05882 ≈ 0.50, giving sx ≈ 0.24 + 0.23 =
        		 // 0.47 and alpha ≈ 0.5.
        		 float perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
        		 sx=(float) (0.240f+0.460f*perTime);
                 sy=sx;
                	 
            	 dx=(float) (getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime));
                 // Negating both inputs and the result equals interpolating mPoint_1_Y to
                 // mPoint_2_Y directly.
                 dy=-(float)(getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime));
                 
                 AlphaNum=1.0f*perTime;
                 t.setAlpha(AlphaNum);
                 
                 // AlphaMark limits mySprite.setAlpha(255) to the first fade-in frame.
                 if(!AlphaMark){
                		 AlphaMark=true;
                         mySprite.setAlpha(255);
                		 }
         }else if (interpolatedTime<AnimaTimePer_3_all){
        	 
                 float perTime=(interpolatedTime-AnimaTimePer_2_all)/AnimaTimePer_3;

                 // Starts at 0.70, where phase 2 ended, and returns to 0.24 when perTime reaches
                 // 1.
                 sx=(float) (0.700f-0.460f*perTime);
                 sy=sx;
                	 
            	 dx=(float) (getBezier_1_X(mPoint_2_X, mPoint_3_X,perTime));
                 dy=-(float)(getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y,perTime));
                 
                 AlphaNum=1.0f-1.0f*perTime;
                 t.setAlpha(AlphaNum);
        	 
         }else{
        	 // From 0.985 on, sx, sy, dx and dy keep their last phase-3 values, so the transform
        	 // below still applies them.
        	 mySprite.setAlpha(0);
         } 
         
         // Both pivots are zero only for a view of zero size, in which case scaling uses the
         // matrix origin.
         if (mPivotX == 0.0f && mPivotY == 0.0f) {
             t.getMatrix().postScale(sx, sy);
         } else {
             t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
         }
         
         t.getMatrix().postTranslate(dx-half_width, dy-half_height);
         
    }
	
	/**
	 * Linear interpolation: Per 0 gives PointX_0 and Per 1 gives PointX_1, with values in between
	 * blending both.
	 */
	public  double getBezier_1_X(double PointX_0,double PointX_1,double Per)
    {
          double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
          return Bezier_X;
    }
    public  double getBezier_1_Y(double PointY_0,double PointY_1,double Per)
    {
          double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
          return Bezier_Y;
    }

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The 0.5 RELATIVE_TO_SELF pivot resolves to half the view size, the centre used for
        // scaling.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}
