/*
 * Animation that pops a Sprite in by scaling, holds it, then moves it vertically while fading it
 * out. applyTransformation picks a phase from interpolatedTime. It scales from 0.2 to 1.2 until
 * 0.1282, settles back to 1.0 until 0.17948, and holds until 0.7179. It then moves dy from
 * mPoint_1_Y to mPoint_2_Y until 0.7692, and on to mPoint_3_Y while the alpha fades to 0. Scale,
 * dx and dy are fields carried between frames, so later phases reuse the values earlier ones left.
 * Every frame ends with a translation by (dx, dy).
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Tast_Text extends Animation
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
    private float mPivotX;
    private float mPivotY;
    
    
    
    // Time行
    float AnimaTimePer_1 = 0.1282f;
    float AnimaTimePer_2 = 0.05128f;
    float AnimaTimePer_2_all = 0.17948f;
    float AnimaTimePer_3 = 0.53846f;
    float AnimaTimePer_3_all = 0.7179f;
    
	float AnimaTimePer_4 = 0.05128f;
    float AnimaTimePer_4_all = 0.7692f;
    float AnimaTimePer_5 = 0.2307f;
    float AnimaTimePer_5_all = 1f;
    
    
    // 贝塞尔点位
    private float mPoint_1_X = 154f * ImageAdaptive.Widthff;
    private float mPoint_1_Y = 113.5f * ImageAdaptive.Heightff;
    private float mPoint_2_Y = 116.5f * ImageAdaptive.Heightff;
    private float mPoint_3_Y = 83.5f * ImageAdaptive.Heightff;
    
    
    
    // 自定义行
    Boolean AlphaMark = false;
    
    /**
     * Persists across frames. The hold phases reuse the 1.0 left by the settle phase.
     */
    float sx = 1;
    float sy = 1;
   
	
    float AlphaNum = 0;

    // 中间变量
    float dx;
	float dy;
	
    
    
    // 自定义参数
    public boolean TransformationMark = false;
    public int TransformationNum = 0;
    
    
    // 成员类
    Sprite mySprite;
	
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// 构造函数
	public Anima_Tast_Text(Sprite _mySprite)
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
		// Linear interpolation between the two points, with Per as the weight of PointX_1.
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
        if (interpolatedTime < AnimaTimePer_1)
        {
	        
			// For example, 0.0641 gives ALLPer 0.5, so the scale is 0.7. It reaches 1.2 at the end
			// of the phase.
			float ALLPer = interpolatedTime/AnimaTimePer_1;
	        sx = 0.2f + 1f*ALLPer;
	        sy = sx;
	        
	        dx = mPoint_1_X;
			dy = mPoint_1_Y;
	        
	        // Scales about the origin while initialize has not yet resolved a pivot, and about the
	        // view's centre otherwise.
	        if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
	        {
	        	t.getMatrix().postScale(sx, sy);
	        }
	        else
	        {
	        	t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
	        }
	        
		    // AlphaMark makes the sprite's setAlpha(255) call happen once.
		    if(!AlphaMark)
		    {
		    	AlphaMark = true;
		    	mySprite.setAlpha(255);
		    }
        }
        else if(interpolatedTime < AnimaTimePer_2_all)
        {
			// The scale falls from 1.2 to 1.0. For example, 0.15384 gives ALLPer 0.5, so the scale
			// is 1.1.
			float ALLPer = (interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
	        sx = 1.2f - 0.2f*ALLPer;
	        
	        sy = sx;
	        
	        if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
	        {
	        	t.getMatrix().postScale(sx, sy);
	        }
	        else
	        {
	        	t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
	        }
	        
        }
        else if(interpolatedTime < AnimaTimePer_3_all)
        {
        	// Hold phase: the last scale, dx and dy are reapplied unchanged.
        	if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
	        {
	        	t.getMatrix().postScale(sx, sy);
	        }
	        else
	        {
	        	t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
	        }
	        
        }
        else if(interpolatedTime < AnimaTimePer_4_all)
        {
			// Negating both ends and the result matches a straight interpolation from mPoint_1_Y
			// to mPoint_2_Y. With Heightff 1, halfway gives 115.
			float ALLPer = (interpolatedTime-AnimaTimePer_3_all)/AnimaTimePer_4;
	        
			// 贝塞尔曲线
			dy = (float) (-getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,(double)ALLPer));
	        
	        if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
	        {
	        	t.getMatrix().postScale(sx, sy);
	        }
	        else
	        {
	        	t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
	        }
	        
        }
        else
        {
			// For example, 0.8845 gives ALLPer ≈ 0.5, so dy is about 100 and the alpha about 0.5.
			float ALLPer = (interpolatedTime-AnimaTimePer_4_all)/AnimaTimePer_5;
	        
	        
			// 贝塞尔曲线
			dy = (float) (-getBezier_1_Y(-mPoint_2_Y,-mPoint_3_Y,(double)ALLPer));
	        
		    AlphaNum = 1 - 1f*ALLPer;
		    t.setAlpha(AlphaNum); 

		    if((mPivotX == 0.0f)&&(mPivotY == 0.0f))
	        {
	        	t.getMatrix().postScale(sx, sy);
	        }
	        else
	        {
	        	t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
	        }
	         
        }
        
        
        ///////////////////////////////////////////////////////////////////////////////////////
        // 设置公共Matrix of TransLate
        t.getMatrix().postTranslate(dx, dy); //这里可以是屏幕坐标,X轴直曲均可
    }
		
	
	
	@Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
	        // Resolves the 0.5 RELATIVE_TO_SELF pivot to half the view's width and height.
	        super.initialize(width, height, parentWidth, parentHeight);
	        
	        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
