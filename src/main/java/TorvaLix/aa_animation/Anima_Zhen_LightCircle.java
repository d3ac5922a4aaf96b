/*
 * Animates a sprite's view as a circle that moves straight down in three timed phases of the
 * normalized animation time. Before 0.279 it only parks at the first waypoint. Up to 0.338 it
 * grows from 0.164 to full size while moving to the second waypoint. Up to about 0.53 it grows
 * further and fades out while moving to the third. After that the sprite is hidden and its
 * animation cleared. Each frame scales about the view centre resolved in initialize, then
 * translates so that a point offset by half_width and half_height from the view's corner sits on
 * (dx, dy).
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Zhen_LightCircle extends Animation{
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;

	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
		
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
		
	/**
	 * The final translate puts the view's top-left at (dx - half_width, dy - half_height), so the
	 * point 100 by 64 scaled units in from that corner lands on (dx, dy).
	 */
	float half_width=ImageAdaptive.Widthff*100.0f;
	float half_height=ImageAdaptive.Heightff*64.0f;
		
	private float mPivotX;
	private float mPivotY;
	
	private float mFromXDelta;
	private float mToXDelta;
		
	private float mFromYDelta;
	private float mToYDelta;
		

	/**
	 * All three waypoints share x = 564 scaled units while y steps from 85 to 101.2 to 117, so the
	 * path is a vertical drop.
	 */
	private float mPoint_1_X 	=ImageAdaptive.Widthff*(864.0f-300.0f);
	private float mPoint_1_Y 		=ImageAdaptive.Heightff*(85.0f);
	
	private float mPoint_2_X		=ImageAdaptive.Widthff*(864.0f-300.0f);
	private float mPoint_2_Y		=ImageAdaptive.Heightff*(101.2f);
	
	private float mPoint_3_X	=ImageAdaptive.Widthff*(864.0f-300.0f);
	private float mPoint_3_Y	=ImageAdaptive.Heightff*(117.0f);
	
	/**
	 * 0.279 + 0.05882 = 0.33782 and 0.338 + 0.19117 = 0.52917 only roughly match the *_all bounds,
	 * so perTime peaks slightly above 1: about 1.003 in phase 2 and 1.001 in phase 3.
	 */
	float AnimaTimePer_1 	=0.279f;
	float AnimaTimePer_2	=0.05882f;
	float AnimaTimePer_2_all=0.338f;
	float AnimaTimePer_3	=0.19117f;
	float  AnimaTimePer_3_all=0.5294f;
	
	Sprite mySprite;
	
	/**
	 * AlphaMark lets setAlpha(255) run on the first phase-2 frame only; AlphaMark_bb lets the
	 * start position be copied on the first phase-1 frame only.
	 */
	Boolean AlphaMark				=false;
	Boolean AlphaMark_bb			=false;
	
	public Anima_Zhen_LightCircle(Sprite mySprite_){
    	mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		
    	// The 0.5 RELATIVE_TO_SELF pivot is resolved in initialize to the view's centre, which is
    	// the point postScale scales about.
    	mPivotXValue=0.50f;
        mPivotXType = RELATIVE_TO_SELF;
    	mPivotYValue=0.50f;
        mPivotYType = RELATIVE_TO_SELF;
        
        mySprite=mySprite_;
        AlphaMark=false;
        TransformationNum=0;
    }
	
	float dx=ImageAdaptive.Widthff*(864.0f-401.0f);
	float dy=ImageAdaptive.Heightff*(33.0f);
	
	float sx=1.0f;
	float sy=1.0f;
	
	float AlphaNum=0.f;
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
         
         // Phase 1 sets no scale or alpha; the first call copies waypoint 1 into dx and dy for the
         // translate at the end.
         if (interpolatedTime<AnimaTimePer_1){
        	 if(!AlphaMark_bb){
        		 AlphaMark_bb=true;
        		 dx=mPoint_1_X;//起始点坐标
                 dy=mPoint_1_Y;
        		 }
         }else if(interpolatedTime<AnimaTimePer_2_all){
                     
        		 // Example at interpolatedTime 0.3085: perTime = 0.0295 / 0.05882 ≈ 0.50, so sx ≈
        		 // 0.164 + 0.836 * 0.50 ≈ 0.58 and y sits about halfway between 85 and 101.2
        		 // scaled units.
        		 float perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
        		 
        		 sx=(float) (0.164f+0.836f*perTime);
                 sy=sx;
                 
            	 dx=(float) (getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime));
                 // Negating both inputs and then the result gives the same value as interpolating
                 // mPoint_1_Y to mPoint_2_Y directly.
                 dy=-(float)(getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime));
                 
                 // Both pivots are 0 only when the view resolved to zero width and height; scaling
                 // then uses the matrix origin.
                 if (mPivotX == 0.0f && mPivotY == 0.0f) {
                	 
                     t.getMatrix().postScale(sx, sy);
                 } else {
                     t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
                 }
                 
                 if(!AlphaMark){
                		 AlphaMark=true;
                         mySprite.setAlpha(255);
                		 }
        	     
         }else if (interpolatedTime<AnimaTimePer_3_all){
        	 
                 // Example at 0.4336: perTime = 0.0956 / 0.19117 ≈ 0.50, so sx ≈ 1.467 and alpha ≈
                 // 0.5.
                 float perTime=(interpolatedTime-AnimaTimePer_2_all)/AnimaTimePer_3;

                 sx=(float) (1.0f+0.934f*perTime);
                 sy=sx;
                	 
            	 dx=(float) (getBezier_1_X(mPoint_2_X, mPoint_3_X,perTime));
                 dy=-(float)(getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y,perTime));
                 
                 AlphaNum=1.0f-1.0f*perTime;
                 t.setAlpha(AlphaNum);
                                  
                 if (mPivotX == 0.0f && mPivotY == 0.0f) {
                     t.getMatrix().postScale(sx, sy);
                 } else {
                     t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
                 }
        	 
         }else{
        	 // No scale is applied here, so the final translate reuses the last dx and dy.
        	 mySprite.setAlpha(0);
        	 this.mySprite.clearAnimation();
         } 
         // Translating after scaling keeps the scale centred on the pivot and then moves the
         // scaled view as a whole.
         t.getMatrix().postTranslate(dx-half_width, dy-half_height);
         
    }
	
	public boolean TransformationMark=false;
	public int TransformationNum=0;
	
	/**
	 * Linear interpolation: Per 0 returns the first value and Per 1 the second, so the slight
	 * overshoot of perTime extrapolates a little past the end point.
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
        // With RELATIVE_TO_SELF and 0.5, resolveSize gives half the view size; for example, a view
        // 200 px wide gives mPivotX = 100.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
}
