/*
 * Moves a card along a straight line between two points while scaling each axis linearly between
 * two factors, both driven directly by interpolatedTime. Each frame scales about the origin and
 * then translates to the interpolated point. When TransformationMark is set, it also counts and
 * logs frames.
 */
package TorvaLix.aa_animation;

import TorvaLix.Image.myLog;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 出牌动画
 */
public class OutCardAnima extends Animation {
	
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	private float mPivotX;
	private float mPivotY;
	
	float half_width;
	float half_height;
	float AnimaTimePer_1 = 0.633f;
	float AnimaTimePer_2 = 0.3777f;
	float AnimaTimePer_2_all = 1f;
	
	private float mPoint_1_X;
	private float mPoint_1_Y;
	private float mPoint_2_X;
	private float mPoint_2_Y;
	
	private float mFrom_scale_X;
	private float mFrom_scale_Y;
	private float mTo_scale_X;
	private float mTo_scale_Y;
	
	Boolean AlphaMark=false;
	
	float dx = 0.0f;
	float dy = 0.0f;
	float sx =1;
	float sy =1;
	float degrees=0;
	float AlphaNum = 0;
	public boolean TransformationMark=false;
	public int TransformationNum=0;
	
	Sprite mySprite;
	
	
	/**
	 * Argument order is fromX, toX, fromY, toY, then fromScaleX, toScaleX, fromScaleY, toScaleY;
	 * swapping pairs changes the path or scale.
	 */
	public OutCardAnima(float fromXValue,float toXValue,float fromYValue,float toYValue,float from_scale_x,float to_scale_x,float from_scale_y, float to_scale_y){
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		mPivotXValue = 0.0f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 0.0f;
		mPivotYType = RELATIVE_TO_SELF;
		mPoint_1_X=fromXValue;
		mPoint_1_Y=fromYValue;
		mPoint_2_X=toXValue;
		mPoint_2_Y=toYValue;
		mFrom_scale_X=from_scale_x;
		mFrom_scale_Y=from_scale_y;
		mTo_scale_Y = to_scale_y;
		mTo_scale_X = to_scale_x;
		AlphaMark = false;
		TransformationNum=0;
	}
    
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		// Linear interpolation, e.g. fromX 100, toX 300 at t = 0.25 gives 150.
		dx = (float) getBezier_1_X((double)mPoint_1_X, (double)mPoint_2_X, (double)(interpolatedTime));
		// Negating both y ends and the result equals plain interpolation of y.
		dy = -(float) getBezier_1_Y((double)-mPoint_1_Y, (double)-mPoint_2_Y, (double)(interpolatedTime));
		
		// Each axis interpolates on its own, e.g. 1.0 to 0.5 at t = 0.5 gives 0.75.
		sx = mFrom_scale_X + ((mTo_scale_X - mFrom_scale_X) * interpolatedTime);
		sy = mFrom_scale_Y + ((mTo_scale_Y - mFrom_scale_Y) * interpolatedTime);
		
		// The scale comes first and has no pivot, so it works about the view's top-left and the
		// following translate is not scaled; reversing the order would scale the offset too.
		t.getMatrix().postScale(sx, sy);
			
		t.getMatrix().postTranslate(dx,dy);
		
		// Debug aid: TransformationNum counts frames only while the public flag is true.
		if (TransformationMark)
		{
			TransformationNum++;
			myLog.i("zzz", "--OutCardAnima--applyTransformation--interpolatedTime-->>"+interpolatedTime);
			myLog.i("zzz", "--OutCardAnima--applyTransformation--TransformationNum-->>"+TransformationNum);
		}
        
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
        // Pivot values of 0.0 resolve to 0, the top-left corner.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
