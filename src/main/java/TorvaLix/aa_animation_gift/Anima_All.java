/*
 * Drives a sprite's view through a timed gift effect. It first waits, then grows from 0.1 to 0.5
 * scale while sliding and spinning from a first point to a second, then holds there. Last, it
 * slides to a third point while growing to full size, straightening and fading out.
 * applyTransformation picks the stage from the interpolated time and updates the scale, angle and
 * position fields, which keep their values between frames. Each frame then scales and rotates
 * about the pivot resolved in initialize, and translates by the current point less half the
 * sprite's reported size. After the last stage it hides the sprite and clears the animation.
 */
package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_All extends Animation {
	
	private float mFromXDelta;
    private float mToXDelta;
    private float mFromYDelta;
    private float mToYDelta;

    private int mFromXType = ABSOLUTE;
    private int mToXType = ABSOLUTE;
    private int mFromYType = ABSOLUTE;
    private int mToYType = ABSOLUTE;
    
    /**
     * Progress within the current moving stage: 0 at its start and about 1 at its end; the growth
     * and fade stages share this field.
     */
    float perTime;  //每个时间段的比率
    /**
     * Path points in design coordinates, multiplied by ImageAdaptive's width and height factors;
     * the sprite moves from point 1 to 2, then from 2 to 3.
     */
    private float mPoint_1_X=812*ImageAdaptive.Widthff;
    private float mPoint_1_Y=265*ImageAdaptive.Heightff;
    private float mPoint_2_X=620*ImageAdaptive.Widthff;
    private float mPoint_2_Y=199*ImageAdaptive.Heightff;
    private float mPoint_3_X=-99*ImageAdaptive.Widthff;
    private float mPoint_3_Y=9*ImageAdaptive.Heightff;
    
    /**
     * Stage boundaries as fractions of the animation: wait until 0.489795, move for 0.0918 to end
     * near 0.5816, hold until 0.6122, then fade for 0.0816 to end near 0.69387.
     */
    private float time_1_per=0.489795f;
    private float time_2_per=0.0918f;
    private float time_2_per_all_aa=0.5816f;
    private float time_2_per_all=0.6122f;
    private float time_3_per=0.0816f;
    private float time_3_per_all=0.69387f;
    private float mPivotX;
    private float mPivotY;

    private int mPivotXType = ABSOLUTE;
    private int mPivotYType = ABSOLUTE;
    private float mPivotXValue = 0.0f;
    private float mPivotYValue = 0.0f;
    
    
    //本类需要的参数
    Boolean VISIBLE_mark=false;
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
    Sprite mSprite;
    
    /**
     * Starts at the first point at 0.1 scale with no rotation; the pivot is half the view's own
     * size, turned into pixels in initialize.
     */
    public Anima_All(Sprite myImgSp_)
    {
   
            mPivotXValue = 0.5f;
            mPivotXType = RELATIVE_TO_SELF;

            mPivotYValue = 0.5f;
            mPivotYType = RELATIVE_TO_SELF;
        

        mFromXType = ABSOLUTE;
        mToXType = ABSOLUTE;

        mFromYType = ABSOLUTE;
        mToYType = ABSOLUTE;
        
        
        mSprite=myImgSp_;
        VISIBLE_mark=false;
        half_width=mSprite.getSelf_width()/2;
        half_height=mSprite.getSelf_height()/2;
        sx=0.1f;
        sy=0.1f;
        dx=mPoint_1_X;
        dy=mPoint_1_Y;
        degrees=0;
    }
    
    

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Stages are tested in time order, so each branch only sees times past the previous
        // boundary; during the wait no field changes and the constructor's starting values are
        // drawn.
        if (interpolatedTime < time_1_per) {
        	//第一阶段保持初始状态
        } 
        else if (interpolatedTime < time_2_per_all_aa) {
        	//计算当前比率
        	perTime=(interpolatedTime-time_1_per)/time_2_per;
        	// This stage ends at 0.5816, just past 0.489795 + 0.0918, so perTime can slightly
        	// exceed 1; such frames keep the previous values.
        	if(perTime>1)  //预防超过时间
        	{
        	}
        	else{
        		sx=(float) (0.1f+0.4f*perTime);
                sy=(float) (0.1f+0.4f*perTime);
                
            	dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
            	// Negating both endpoints and then the result gives the same value as
            	// interpolating Y directly.
            	dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
            	
            	// Turns 3535 degrees over the stage and ends at -65, the angle the next stage holds.
            	degrees = perTime*3535;
            	//第一次进入此阶段时让图片可见
            	if(!VISIBLE_mark)
            	{
                	mSprite.setAlpha(255);
                	VISIBLE_mark=true;
            	}
        	}
        	
        }
        else if (interpolatedTime < time_2_per_all)
        {
        		// Holds the exact end values of the move, replacing whatever the last moving frame
        		// left.
        		dx=mPoint_2_X;
            	dy=mPoint_2_Y;
            	sx=0.5f;
            	sy=0.5f;
            	degrees = -65;
        }
        else if (interpolatedTime < time_3_per_all)
        {
        	//计算当前比率
        	perTime=(interpolatedTime-time_2_per_all)/time_3_per;
        	// Alpha falls linearly from 1 to 0; e.g. at time 0.6530, perTime = (0.6530 - 0.6122) /
        	// 0.0816 = 0.5, so alpha is 0.5, scale 0.75 and the angle -32.5.
        	AlphaNum=(float) (1.0f-1.0f*perTime);
        	
        	
        	// The stage end 0.69387 sits just past 0.6122 + 0.0816, so perTime can slightly exceed
        	// 1; such frames are drawn fully transparent.
        	if(perTime>1)  //预防超过时间
        	{
        		t.setAlpha(0f);
        	}
        	else{
        		
                dx=(float) getBezier_1_X(mPoint_2_X, mPoint_3_X, perTime);
            	dy=-(float) getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y, perTime);
            	sx=(float) ( 0.5f+0.5f*perTime);
            	sy=(float) (0.5f+0.5f*perTime);
            	degrees = -65f+65*perTime;
            	t.setAlpha(AlphaNum);
        	}
        }
        else{
        	// From 0.69387 on the sprite is hidden and its animation cleared; the matrix below
        	// still uses the last fade values.
        	mSprite.setAlpha(0);
        	mSprite.clearAnimation();
        }
        
        
        // The pivot stays 0 until initialize runs or when the view has zero size, and then scaling
        // and rotation use the origin. Scale and rotate come before the translate, so turning
        // doesn't swing the sprite away from (dx, dy).
        if (mPivotX == 0.0f && mPivotY == 0.0f) {
            t.getMatrix().postScale(sx, sy);
        } else {
            t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
        }
        //rotate
        if (mPivotX == 0.0f && mPivotY == 0.0f) {
            //利用它旋转
            t.getMatrix().postRotate(degrees);
        } else {
            //利用它旋转
            t.getMatrix().postRotate(degrees, mPivotX, mPivotY);
        }
        
        //移动到指定点要先缩小
        t.getMatrix().postTranslate(dx-half_width, dy-half_height);
        
	}
	

	
	/**
	 * First-order Bezier, i.e. linear interpolation: Per 0 gives the start, 1 the end, 0.5 the
	 * midpoint; Per is not clamped, so values past 1 extrapolate beyond the end.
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
        super.initialize(width, height, parentWidth, parentHeight);
        // Turns the relative pivot of 0.5 into pixels, e.g. 50 for a 100-pixel-wide view.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
