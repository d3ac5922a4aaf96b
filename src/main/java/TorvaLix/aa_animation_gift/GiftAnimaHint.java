/*
 * Moves a sprite's view in a straight line from a first to a second point over the whole
 * animation, both points scaled by ImageAdaptive's factors. Each frame, applyTransformation
 * interpolates both coordinates with the linear Bezier helpers and translates by the result. X
 * stays at 440 design units while Y goes from 61 to 70, and scale, rotation and alpha are left
 * unchanged.
 */
package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class GiftAnimaHint extends Animation {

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
    
    
    
    float AnimaTimePer_1=0.633f;
    float AnimaTimePer_2=0.3777f;
    float AnimaTimePer_2_all=1f;

    /**
     * Endpoints of the move; both share X, so only Y changes.
     */
    private float mPoint_1_X=440*ImageAdaptive.Widthff;
    private float mPoint_1_Y=61*ImageAdaptive.Heightff;
    private float mPoint_2_X=440*ImageAdaptive.Widthff;
    private float mPoint_2_Y=70*ImageAdaptive.Heightff;
    
    private float mFrom_scale=203*ImageAdaptive.Heightff;
    private float mTo_scale=203*ImageAdaptive.Heightff;
    private float mFrom_alpha=203*ImageAdaptive.Heightff;
    private float mTo_alpha=203*ImageAdaptive.Heightff;
    private float mFrom_degrees=203*ImageAdaptive.Heightff;
    private float mTo_degrees=203*ImageAdaptive.Heightff;
    
    
    //本类需要的参数
    Boolean AlphaMark=false;
    //图片中心点x
    float dx=0f;
    //图片中心点y
    float dy=0f;
    float half_width;
    float half_height;
    float sx=1f;
    float sy=1f;
    float degrees=0f;
    float AlphaNum=0f;
    
    Sprite mySprite;
		
    /**
     * Starts the working position at the first point; applyTransformation recomputes dx and dy
     * from the interpolated time on every frame.
     */
    public GiftAnimaHint(Sprite my_sprite) {

        mFromXType = ABSOLUTE;
        mToXType = ABSOLUTE;

        mFromYType = ABSOLUTE;
        mToYType = ABSOLUTE;
        
            mPivotXValue = 0.5f;
            mPivotXType = RELATIVE_TO_SELF;

            mPivotYValue = 0.5f;
            mPivotYType = RELATIVE_TO_SELF;
            
            
            
            
            mySprite=my_sprite;
            half_width=my_sprite.getSelf_width()/2;
            half_height=my_sprite.getSelf_height()/2;
            
            dx=mPoint_1_X;
            dy=mPoint_1_Y;
            
            sx=mFrom_scale;
            sy=mFrom_scale;
            degrees=mFrom_degrees;
            AlphaNum=mFrom_alpha;
            AlphaMark=false;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	// Example: at interpolated time 0.5, dx stays 440 and dy = (61 + 70) / 2 = 65.5, both
    	// times the scale factors. Unlike Anima_All, no half-size offset is subtracted.
    	dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, interpolatedTime);
    	dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, interpolatedTime);
        t.getMatrix().postTranslate(dx, dy);
        
        
    }
    

	
	/**
	 * Linear interpolation with Per as the interpolated time, so an interpolator that overshoots 1
	 * carries the view past the second point.
	 */
	public double getBezier_1_X(double PointX_0,double PointX_1, double Per)
	{
		double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
		return Bezier_X;
	}
	
	public double getBezier_1_Y(double PointY_0,double PointY_1, double Per)
	{
		double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
		return Bezier_Y;
	}

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Resolves the pivot to half the view's size in pixels.
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
