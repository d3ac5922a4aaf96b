/*
 * Animates a shadow sprite and then hands over to a crack sprite. For the first 0.05741 of the run
 * the shadow moves from (394,399) to (394,378) in Widthff/Heightff units while growing from half
 * to full size. On entering the second phase it scales itself to zero, makes the crack sprite
 * opaque and steps that sprite through the supplied bitmaps. After 0.1123 no branch runs, so the
 * zero scale from phase 2 keeps the shadow hidden.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ShouLeiGiftAnima_shadow extends  Animation{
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
	float AnimaTimePer_1=0.05741f;
	float AnimaTimePer_2_all=0.1123f;

	// 贝塞尔路径
	private float mPoint_1_X=394*ImageAdaptive.Widthff;  // 起点
	private float mPoint_1_Y=399*ImageAdaptive.Heightff;
	private float mPoint_2_X=394*ImageAdaptive.Widthff;  // 终点
	private float mPoint_2_Y=378*ImageAdaptive.Heightff;
	
	float half_width;
	float half_height;
	
	Bitmap[] mySprite_crack_bmp;
	Sprite mySprite;
	Sprite mySprite_crack;
	
	// 帧间隔
	float Frame_interval=0.011236f;
	
	public ShouLeiGiftAnima_shadow(Sprite mSprite,Sprite crackSprite,Bitmap[] crackBmps){
		
		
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
		
		mySprite_crack_bmp=crackBmps;
		mySprite_crack=crackSprite;
		
		dx=0;
		dy=0;
		sx=1;
		sy=1;
		
		AlphaMark=false;
		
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
	float sx=1;
	float sy=1;
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		if(interpolatedTime<AnimaTimePer_1){
			
		    // 对interpolatedTime进行等分
		    float perTime=interpolatedTime/AnimaTimePer_1;
		    dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
			dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
			
			// Scale grows linearly with perTime: 0.5 at the start, 0.75 halfway and 1 at the end
			// of the phase.
			sx=0.5f*perTime+0.5f;
			sy=0.5f*perTime+0.5f;
		}
		else if(interpolatedTime<AnimaTimePer_2_all){
			
			// AlphaMark makes the hide-and-show step run once; later phase-2 calls skip it and
			// leave the scale at zero.
			if(!AlphaMark){
				// 缩放到0隐藏自身，显示裂纹
				dx=0;
				dy=0;
				
				sx=0;
				sy=0;
				AlphaMark=true;
				mySprite_crack.setAlpha(255);
			}
			
			// 判断换图频率
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			// Phase 2 is 0.05489 wide, room for about five image changes at 0.011236 apart.
			// Last_interpolatedTime starting at 2 lets the first image appear on the first phase-2
			// call, and once the array is used up the last image stays.
			if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum<=mySprite_crack_bmp.length-1){
				Last_interpolatedTime=interpolatedTime;
				// 变幻bmp操作
				mySprite_crack.setImageBitmap(mySprite_crack_bmp[BmpIndexNum]);

				BmpIndexNum=BmpIndexNum+1;
			}
		}
		
		// 变换
		if(mPivotX==0.0f&&mPivotY==0.0f){
			t.getMatrix().postScale(sx, sy);
		}
		else{
			t.getMatrix().postScale(sx, sy, mPivotX,mPivotY);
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
    	// The pivot is the sprite's center (0.5 of each size), so the phase-1 growth spreads
    	// evenly about the middle.
    	mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    	mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
}
