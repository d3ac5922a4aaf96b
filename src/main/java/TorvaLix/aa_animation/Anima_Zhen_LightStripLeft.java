/*
 * Animates a thin strip of light that waits at its start point for most of the animation and then
 * sweeps left in two short phases. Until 0.8676 of normalized time it holds at 0.30 scale on
 * waypoint 1. It then grows to full size while fading in toward waypoint 2, and afterwards shrinks
 * back to 0.30 while fading out toward waypoint 3. Every branch's scale and position feed one
 * shared step at the end: a scale about the view centre, then a translate offset by half the
 * strip's 45 by 8 scaled size.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Zhen_LightStripLeft extends Animation{
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;

	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
		
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
		
	/**
	 * Half of a 45 by 8 scaled strip, that is 22.5 by 4; subtracting it in the final translate
	 * centres a strip of that size on (dx, dy).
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
	 * The phases are 0.8676 to 0.9264 (width 0.05882) and 0.9264 to 1.0 (width 0.0735); 0.9264 +
	 * 0.0735 = 0.9999, so perTime only just reaches 1.
	 */
	float AnimaTimePer_1 	=0.8676f;
	float AnimaTimePer_2	=0.05882f;
	float AnimaTimePer_2_all=0.9264f;
	float AnimaTimePer_3	=(0.147f/2.00f);
	float  AnimaTimePer_3_all=1.0f;
	
	/**
	 * The x values 667.4, 584.65 and 479.6 scaled units decrease, so the strip moves left, while y
	 * drops slightly from 121.85 to 120.
	 */
	private float mPoint_1_X=ImageAdaptive.Widthff*(222.6f+444.8f);
	private float mPoint_1_Y=ImageAdaptive.Heightff*(121.85f);
	
	private float mPoint_2_X=ImageAdaptive.Widthff*(222.6f+362.05f);
	private float mPoint_2_Y=ImageAdaptive.Heightff*(121.2f);
	
	private float mPoint_3_X=ImageAdaptive.Widthff*(222.6f+257.0f);
	private float mPoint_3_Y=ImageAdaptive.Heightff*(120.0f);
	
	
	Sprite mySprite;
	
	Boolean AlphaMark=false;
	
	public boolean TransformationMark=false;
	public int TransformationNum=0;
	
	public Anima_Zhen_LightStripLeft(Sprite mySprite_){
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
         
         // The wait phase calls no setAlpha, so the transformation's alpha is left as it was
         // passed in; only the scale and position are fixed here.
         if (interpolatedTime<AnimaTimePer_1){
        	 sx=0.30f;
             sy=sx;
        	 dx=mPoint_1_X;//起始点坐标
             dy=mPoint_1_Y;
         }else if(interpolatedTime<AnimaTimePer_2_all){
                     
        		 // Example at 0.8970: perTime = 0.0294 / 0.05882 ≈ 0.50, giving sx ≈ 0.65 and
        		 // alpha ≈ 0.5.
        		 float perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
        		 sx=(float) (0.30f+0.70f*perTime);
                 sy=sx;
                	 
            	 dx=(float) (getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime));
                 // Negating both inputs and the result equals interpolating mPoint_1_Y to
                 // mPoint_2_Y directly.
                 dy=-(float)(getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime));
                 
                 AlphaNum=1.0f*perTime;
                 t.setAlpha(AlphaNum);
                 
                 // AlphaMark lets mySprite.setAlpha(255) run once, on the first frame of the
                 // fade-in.
                 if(!AlphaMark){
                		 AlphaMark=true;
                         mySprite.setAlpha(255);
                		 }
         }else if (interpolatedTime<AnimaTimePer_3_all){
        	 
                 float perTime=(interpolatedTime-AnimaTimePer_2_all)/AnimaTimePer_3;

                 // Scale mirrors phase 2, going from 1.0 back down to 0.30 as perTime goes from 0
                 // to 1.
                 sx=(float) (1.0f-0.70f*perTime);
                 sy=sx;
                	 
            	 dx=(float) (getBezier_1_X(mPoint_2_X, mPoint_3_X,perTime));
                 dy=-(float)(getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y,perTime));
                 
                 AlphaNum=1.0f-1.0f*perTime;
                 t.setAlpha(AlphaNum);
        	 
         }else{
        	 // Reached only when interpolatedTime is at least 1.0; sx, sy, dx and dy keep their
        	 // last phase-3 values for the transform below.
        	 mySprite.setAlpha(0);
         } 
         
         // A zero pivot means the view resolved to zero size in initialize; scaling then uses the
         // matrix origin.
         if (mPivotX == 0.0f && mPivotY == 0.0f) {
             t.getMatrix().postScale(sx, sy);
         } else {
             t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
         }
         
         // Applied after the scale, so the strip is scaled about its centre and then moved as a
         // whole.
         t.getMatrix().postTranslate(dx-half_width, dy-half_height);
         
    }
	
	/**
	 * Linear interpolation between the two values: Per 0 gives PointX_0 and Per 1 gives PointX_1.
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
        // RELATIVE_TO_SELF with 0.5 resolves to half the view's width and height, the centre used
        // by postScale.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}
