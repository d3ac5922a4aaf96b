/*
 * Moves a small sprite, held at a fixed -30 degree tilt about its center, in a straight line from
 * (381,174) to (308,109) in Widthff/Heightff units. It waits until 0.46067 of the run, turns
 * opaque and moves over the next 0.04384, then holds at the end until 0.5169. After that it calls
 * clearAnimation on the sprite and sets alpha 0. Position and tilt start in the constructor, so
 * during the wait the transform still places the sprite at its start point.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ShouLeiGiftAnima_small_left extends  Animation{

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
	float AnimaTimePer_1=0.46067f;
	float AnimaTimePer_2=0.04384f;
	float AnimaTimePer_2_All=0.50451f;
	float AnimaTimePer_3_All=0.5169f;

	// 贝塞尔路径
	private float mPoint_1_X=381*ImageAdaptive.Widthff;  // 起点
	private float mPoint_1_Y=174*ImageAdaptive.Heightff;
	private float mPoint_2_X=308*ImageAdaptive.Widthff;  // 终点
	private float mPoint_2_Y=109*ImageAdaptive.Heightff;
	
	float half_width;
	float half_height;
	
	Sprite mySprite;
	
	public ShouLeiGiftAnima_small_left(Sprite mSprite){
		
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
		degrees=-30;
		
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
		
		// Nothing changes here: dx, dy and degrees keep their constructor values, and the sprite's
		// alpha is left as it was.
		if(interpolatedTime<AnimaTimePer_1){
			
			
		}
		else if(interpolatedTime<AnimaTimePer_2_All){
			
		    // 对interpolatedTime进行等分
		    float perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
		    // The phase is 0.04384 wide and is divided by 0.04384, so perTime reaches 1
		    // as the hold phase pins the end point.
		    dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
			// Example: interpolatedTime 0.48259 gives perTime 0.5, so dx is 344.5 and dy is 141.5
			// in Widthff/Heightff units, halfway along the line.
			dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
			
			// 首次进入时显示
			if(!AlphaMark){
				AlphaMark=true;
				mySprite.setAlpha(255);
			}

		}
		else if(interpolatedTime<AnimaTimePer_3_All){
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
			// Rotates about the resolved center; the later translate then puts that center at (dx,
			// dy) from the sprite's layout position.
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
