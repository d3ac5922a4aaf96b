/*
 * Moves a small sprite after it waits until 0.4943 of the run. It then turns opaque and travels in
 * a straight line from (415,191) to (488,104) in Widthff/Heightff units while its tilt about its
 * center turns from 30 to 45 degrees. It holds at the end point until 0.55056, then calls
 * clearAnimation on the sprite and sets alpha 0. Position and the 30 degree tilt are set in the
 * constructor and carry over between calls.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ShouLeiGiftAnima_small_right extends  Animation{

	// 位移参数
	private int mFromXType=0;   
	private int mToXType=0;
	private int mFromYType=0;
	private int mToYType=0;
	private int mPivotXType=0;
	private int mPivotYType=0;
	private float mPivotXValue=0.0f;
	private float mPivotYValue=0.0f;

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private float mPivotX;
	private float mPivotY;
	
	
	// 动画整体节点比例
	float AnimaTimePer_1=0.4943f;
	float AnimaTimePer_2=0.056179f;
	float AnimaTimePer_2_All=0.5393f;
	float AnimaTimePer_3_All=0.55056f;

	// 贝塞尔路径
	private float mPoint_1_X=415*ImageAdaptive.Widthff;  // 起点
	private float mPoint_1_Y=191*ImageAdaptive.Heightff;
	private float mPoint_2_X=488*ImageAdaptive.Widthff;  // 终点
	private float mPoint_2_Y=104*ImageAdaptive.Heightff;
	
	float half_width;
	float half_height;
	
	Sprite mySprite;
	
	public ShouLeiGiftAnima_small_right(Sprite mSprite){
		
		mFromXType=Animation.ABSOLUTE;   
		mToXType=Animation.ABSOLUTE;
		mFromYType=Animation.ABSOLUTE;
		mToYType=Animation.ABSOLUTE;
		mPivotXValue=0.5f;
		mPivotXType=Animation.RELATIVE_TO_SELF;
		mPivotYValue=0.5f;
		mPivotYType=Animation.RELATIVE_TO_SELF;
		
		mySprite=mSprite;
		half_width=mSprite.getSelf_width()/2;
		half_height=mSprite.getSelf_height()/2;
		
		AlphaMark=false;
		dx=mPoint_1_X;
		dy=mPoint_1_Y;
		// Overrides the field's -30, so the sprite starts tilted the other way, at 30 degrees.
		degrees=30;
		
	}
	
	// 动画时间
	float Last_interpolatedTime=2;
	float differ_interpolatedTime=0;
	
	// 动画图片索引
	int BmpIndexNum=0;
	
	// alpha变换标记
	Boolean AlphaMark=false;
	
	// 变换操作
	float dx=0;
	float dy=0;
	float degrees=-30;
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		if(interpolatedTime<AnimaTimePer_1){
			
			
		}
		else if(interpolatedTime<AnimaTimePer_2_All){
			
		    // 对interpolatedTime进行等分
		    float perTime=(interpolatedTime-AnimaTimePer_1)/(AnimaTimePer_2_All-AnimaTimePer_1);
		    // perTime runs from 0 to 1 across phase 2, so the sprite reaches the end point
		    // before the hold phase pins it there.
		    dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
			dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
			// At perTime 1 this gives 45 degrees, and that angle is kept through the later
			// phases.
			degrees=30+15*perTime;
			
			// 首次进入时显示
			if(!AlphaMark){
				AlphaMark=true;
				mySprite.setAlpha(255);
			}

		}
		else if(interpolatedTime<AnimaTimePer_3_All){
			// Pinning the end point covers the case where no phase-2 call landed at perTime 1;
			// degrees keeps the last value phase 2 set.
			dx=mPoint_2_X;
			dy=mPoint_2_Y;
		}
		else{
			// 结束动画并隐藏
			mySprite.clearAnimation();
			mySprite.setAlpha(0);
			
		}
		
		// 变换
		if(mPivotX==0.0f&&mPivotY==0.0f){
			t.getMatrix().postRotate(degrees);
		}
		else{
			t.getMatrix().postRotate(degrees,mPivotX,mPivotY);
		}
				
		// 位移
		t.getMatrix().postTranslate(dx-half_width, dy-half_height);
	}
	
	
	// 获取贝塞尔曲线1 x值
	public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
		
		double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
		return Bezier_X;
	}
	
	// 获取贝塞尔曲线1 y值
	public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
				
		double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
		return Bezier_Y;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
    	mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    	mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
}
