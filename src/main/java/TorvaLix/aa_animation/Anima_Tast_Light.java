/*
 * Animation for a Sprite that holds it at a fixed offset, then spins it while it becomes visible
 * and fades, and at the end hides it. applyTransformation picks a phase from interpolatedTime.
 * Before 0.17948 it only translates by (dx, dy). Until 0.641 it sets the sprite's alpha to 255
 * once. Until 0.76923 it fades the transformation alpha in a straight line, and after that it sets
 * the sprite's alpha to 0 and clears its animation. From 0.17948 on, every frame rotates by
 * 360*interpolatedTime degrees about the pivot, then translates. initialize resolves the pivot to
 * the view's centre.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Tast_Light extends Animation
{
    // 成员域
	// Translate
	private int mFromXType = ABSOLUTE;
    private int mToXType = ABSOLUTE;
    private int mFromYType = ABSOLUTE;
    private int mToYType = ABSOLUTE;
    private float mFromXDelta;
    private float mToXDelta;
    private float mFromYDelta;
    private float mToYDelta;
    // Scale
    private int mPivotXType = ABSOLUTE;
    private int mPivotYType = ABSOLUTE;
    private float mPivotXValue = 0.0f;
    private float mPivotYValue = 0.0f;
    /**
     * Pixel pivot written by initialize. While both values are 0, the rotation uses the origin
     * overload instead.
     */
    private float mPivotX;
    private float mPivotY;
    
    
    // Time行
    float AnimaTimePer_1 = 0.17948f;
    float AnimaTimePer_2 = 0.4615f;
    float AnimaTimePer_2_all = 0.641f;
    float AnimaTimePer_3 = 0.1282f;
    float AnimaTimePer_3_all = 0.76923f;
    
    
    
    // 自定义行
    Boolean AlphaMark = false;
    Boolean AlphaMark_bb = false;
    
    // 中间变量
    float dx = 223.3f*ImageAdaptive.Widthff; //这里可以是屏幕坐标,X轴
	float dy = 42f*ImageAdaptive.Heightff; //这里可以是屏幕坐标,Y轴
	float AlphaNum = 0;
    float degrees = 0f;
    
    
    // 自定义参数
    public boolean TransformationMark = false;
    public int TransformationNum = 0;
    
    
    // 成员类
    Sprite mySprite;
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// 构造函数
	public Anima_Tast_Light(Sprite _mySprite)
	{
		////////////////////////////////////////////////
		/* 常规成员变量: 默认自动,平移参考相对于父标签margin,旋转缩放参考自己中心点 */
		
		// Translate控制参数
		mFromXType = 0;
		mToXType = 0;
		mFromYType = 0;
		mToYType = 0; // 均为自动
		
		// Scale控制参数
		mPivotXValue = 0.5f;
		// Half of the view's own width and height, turned into pixels in initialize.
		mPivotXType = Animation.RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = Animation.RELATIVE_TO_SELF;
		
		////////////////////////////////////////////////
		// 自定义add
		
		// 精灵成员类
		mySprite = _mySprite;
	    
	    // Alpha初始化赋值
		AlphaMark = false;
	    
		// 自定义复位变量
		TransformationNum = 0;
	}
	
	

	//getBezier_1_X(double PointX_0,double PointX_1,double Per)：
	public double getBezier_1_X(double PointX_0, double PointX_1, double Per)
	{
		double Bezier_X;
		// Linear interpolation: Per 0 gives PointX_0, Per 1 gives PointX_1, and 0.5 gives the
		// midpoint.
		Bezier_X = (1-Per)*(PointX_0) + Per*(PointX_1);
		
		return Bezier_X;
	}
	
	public double getBezier_1_Y(double PointY_0, double PointY_1, double Per)
	{
		double Bezier_Y;
		Bezier_Y = (1-Per)*(PointY_0) + Per*(PointY_1);
		
		return Bezier_Y;
	}
	
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
    {
        // The first phase only shifts the sprite, with no rotation.
        if (interpolatedTime < AnimaTimePer_1)
        {
    		t.getMatrix().postTranslate(dx, dy); //这里可以是屏幕坐标
        }
        else
        {
        	if(interpolatedTime < AnimaTimePer_2_all)
        	{
        		// AlphaMark makes the call to setAlpha(255) happen once, even though this branch
        		// runs on many frames.
        		if(!AlphaMark)
        		{
        			AlphaMark = true;
        			mySprite.setAlpha(255);
        		}
        	}
        	else if(interpolatedTime < AnimaTimePer_3_all)
        	{
        		// 渐隐
        		float ALLPer = (interpolatedTime - AnimaTimePer_2_all)/AnimaTimePer_3;
        		// ALLPer runs from 0 to 1 across the fade. For example, 0.7051 gives 0.0641 /
        		// 0.1282 = 0.5, so the alpha is 0.5.
        		AlphaNum = 1 - 1f*ALLPer;
        		t.setAlpha(AlphaNum);
        	}
        	else
        	{
        		// Past 0.76923 the sprite itself is made invisible and its animation is removed.
        		mySprite.setAlpha(0);
        		mySprite.clearAnimation();
        	}
        	
			/////////////////////////////////////////////////////////////////////////////
    		// 角速度
    	    degrees = 0f + 360f* interpolatedTime;
    		
    		// 旋转缩放的中点
    		// if 0
    		if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
    		{
    	        // The rotation comes before the translation, so the sprite spins in place and is
    	        // then shifted by (dx, dy).
    	        t.getMatrix().postRotate(degrees);
    		}
    		else // if not 0
    		{
    	        t.getMatrix().postRotate(degrees, mPivotX, mPivotY);
    		}
    		t.getMatrix().postTranslate(dx, dy); //这里可以是屏幕坐标
        }
    }
		
	
	
	@Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
	        // resolveSize with RELATIVE_TO_SELF and 0.5 gives half the view's size. For example, a
	        // 100 x 40 view pivots at (50, 20).
	        super.initialize(width, height, parentWidth, parentHeight);
	        
	        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
