/*
 * Drives a sprite through four phases chosen by interpolatedTime. First it slides the sprite
 * straight from (400,-142) to (400,273) in Widthff/Heightff units. Next it steps through a fixed
 * table of per-frame scale pairs held in FrameAnimaList, then resets to scale 1, and finally
 * switches the sprite to the second bitmap passed in. Position and scale are kept in fields, so
 * each call builds on what earlier calls left. initialize must run before drawing so the
 * bottom-center pivot is resolved from the view size.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class ShouLeiGiftAnima_self extends  Animation{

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
	float AnimaTimePer_1=0.067415f;
	float AnimaTimePer_2_All=0.4494f;
	float AnimaTimePer_3_All=0.46067f;
	float AnimaTimePer_4_All=1.0f;

	// 贝塞尔路径
	private float mPoint_1_X=400*ImageAdaptive.Widthff;  // 起点
	private float mPoint_1_Y=-142*ImageAdaptive.Heightff;
	private float mPoint_2_X=400*ImageAdaptive.Widthff;  // 终点
	private float mPoint_2_Y=273*ImageAdaptive.Heightff;
	
	Bitmap AnimaBmp_1;
	Bitmap AnimaBmp_2;
	
	
	// 上一个sx,sy
	float last_sx=1;
	float last_sy=1;
	
	float half_width;
	float half_height;
	
	Sprite mySprite;
	
	// 帧间隔
	float Frame_interval=0.011236f;
	
	public ShouLeiGiftAnima_self(Sprite mSprite,Bitmap bmp1,Bitmap bmp2){
		
		sx=1;
		sy=1;
		
		mFromXType=Animation.ABSOLUTE;   
		mToXType=Animation.ABSOLUTE;
		mFromYType=Animation.ABSOLUTE;
		mToYType=Animation.ABSOLUTE;
		mPivotXValue=0.5f;
		mPivotXType=Animation.RELATIVE_TO_SELF;
		mPivotYValue=1.0f;
		mPivotYType=Animation.RELATIVE_TO_SELF;
	
		mySprite=mSprite;
		half_width=mSprite.getSelf_width()/2;
		half_height=mSprite.getSelf_height()/2;
		
		AnimaBmp_1=bmp1;
		AnimaBmp_2=bmp2;
		
		last_sx=1;
		last_sy=1;
		
		// Table of 30 (sx, sy) pairs read in order during phase 2. FrameAnimaList is declared
		// further down, but Java runs field initializers before the constructor body, so the list
		// already exists when these are added.
		ShouLeiGiftAnima_self_Object Anima_Object_1=new ShouLeiGiftAnima_self_Object(1f,0.93f);		
		ShouLeiGiftAnima_self_Object Anima_Object_2=new ShouLeiGiftAnima_self_Object(1f,0.9f);
		ShouLeiGiftAnima_self_Object Anima_Object_3=new ShouLeiGiftAnima_self_Object(1f,0.95f);
		ShouLeiGiftAnima_self_Object Anima_Object_4=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_5=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_6=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_7=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_8=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_9=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_10=new ShouLeiGiftAnima_self_Object(1f,1f);
		ShouLeiGiftAnima_self_Object Anima_Object_11=new ShouLeiGiftAnima_self_Object(1f,0.98f);		
		ShouLeiGiftAnima_self_Object Anima_Object_12=new ShouLeiGiftAnima_self_Object(1.06f,0.96f);
		ShouLeiGiftAnima_self_Object Anima_Object_13=new ShouLeiGiftAnima_self_Object(1f,0.99f);
		ShouLeiGiftAnima_self_Object Anima_Object_14=new ShouLeiGiftAnima_self_Object(1f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_15=new ShouLeiGiftAnima_self_Object(1.022f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_16=new ShouLeiGiftAnima_self_Object(1.022f,0.97f);
		ShouLeiGiftAnima_self_Object Anima_Object_17=new ShouLeiGiftAnima_self_Object(1f,0.98f);		
		ShouLeiGiftAnima_self_Object Anima_Object_18=new ShouLeiGiftAnima_self_Object(1.06f,0.96f);
		ShouLeiGiftAnima_self_Object Anima_Object_19=new ShouLeiGiftAnima_self_Object(1f,0.99f);
		ShouLeiGiftAnima_self_Object Anima_Object_20=new ShouLeiGiftAnima_self_Object(1f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_21=new ShouLeiGiftAnima_self_Object(1.022f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_22=new ShouLeiGiftAnima_self_Object(1.022f,0.97f);
		ShouLeiGiftAnima_self_Object Anima_Object_23=new ShouLeiGiftAnima_self_Object(1f,0.98f);		
		ShouLeiGiftAnima_self_Object Anima_Object_24=new ShouLeiGiftAnima_self_Object(1.06f,0.96f);
		ShouLeiGiftAnima_self_Object Anima_Object_25=new ShouLeiGiftAnima_self_Object(1f,0.99f);
		ShouLeiGiftAnima_self_Object Anima_Object_26=new ShouLeiGiftAnima_self_Object(1f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_27=new ShouLeiGiftAnima_self_Object(1.022f,0.98f);
		ShouLeiGiftAnima_self_Object Anima_Object_28=new ShouLeiGiftAnima_self_Object(1.022f,0.97f);
		ShouLeiGiftAnima_self_Object Anima_Object_29=new ShouLeiGiftAnima_self_Object(1.087f,0.946f);	
		ShouLeiGiftAnima_self_Object Anima_Object_30=new ShouLeiGiftAnima_self_Object(1.109f,0.933f);
		
		FrameAnimaList.add(Anima_Object_1);
		FrameAnimaList.add(Anima_Object_2);
		FrameAnimaList.add(Anima_Object_3);
		FrameAnimaList.add(Anima_Object_4);
		FrameAnimaList.add(Anima_Object_5);
		FrameAnimaList.add(Anima_Object_6);
		FrameAnimaList.add(Anima_Object_7);
		FrameAnimaList.add(Anima_Object_8);
		FrameAnimaList.add(Anima_Object_9);
		FrameAnimaList.add(Anima_Object_10);
		FrameAnimaList.add(Anima_Object_11);
		FrameAnimaList.add(Anima_Object_12);
		FrameAnimaList.add(Anima_Object_13);
		FrameAnimaList.add(Anima_Object_14);
		FrameAnimaList.add(Anima_Object_15);
		FrameAnimaList.add(Anima_Object_16);
		FrameAnimaList.add(Anima_Object_17);
		FrameAnimaList.add(Anima_Object_18);
		FrameAnimaList.add(Anima_Object_19);
		FrameAnimaList.add(Anima_Object_20);
		FrameAnimaList.add(Anima_Object_21);
		FrameAnimaList.add(Anima_Object_22);
		FrameAnimaList.add(Anima_Object_23);
		FrameAnimaList.add(Anima_Object_24);
		FrameAnimaList.add(Anima_Object_25);
		FrameAnimaList.add(Anima_Object_26);
		FrameAnimaList.add(Anima_Object_27);
		FrameAnimaList.add(Anima_Object_28);
		FrameAnimaList.add(Anima_Object_29);
		FrameAnimaList.add(Anima_Object_30);
		
	}
	
	// 动画时间
	float Last_interpolatedTime=2;
	float differ_interpolatedTime=0;
	
	// 帧动画数组
	ArrayList<ShouLeiGiftAnima_self_Object> FrameAnimaList=new ArrayList<ShouLeiGiftAnima_self_Object>();
	
	// 帧动画索引
	int BmpIndexNum=0;
	
	
	// 变换操作
	float dx=0;
	float dy=0;
	float sx=1;
	float sy=1;
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		// Phase 1: perTime rescales 0..0.067415 to 0..1. For example, interpolatedTime 0.0337
		// gives perTime of about 0.5, putting dy near 65.5 Heightff units, halfway between -142
		// and 273.
		if(interpolatedTime<AnimaTimePer_1){
			
		    // 对interpolatedTime进行等分
		    float perTime=interpolatedTime/AnimaTimePer_1;
		    dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
			// Negating both inputs and the result cancels out, so this is a plain linear blend of
			// the two y values.
			dy=-(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
		}
		else if(interpolatedTime<AnimaTimePer_2_All){
			
			// 判断换帧频率
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			// Advance only when enough time has passed since the last step and entries remain. A
			// call that lands too soon leaves sx, sy, dx and dy at their previous values and
			// re-applies them.
			if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum<=FrameAnimaList.size()-1){
				Last_interpolatedTime=interpolatedTime;
				
				
				// 取当前帧缩放
				
				sx=FrameAnimaList.get(BmpIndexNum).sx;
				sy=FrameAnimaList.get(BmpIndexNum).sy;
				
				BmpIndexNum=BmpIndexNum+1;
				
				// 位置移到终点
				dx=mPoint_2_X;
				dy=mPoint_2_Y;
			}
			
		}
		else if(interpolatedTime<AnimaTimePer_3_All){
			// last_sx and last_sy are 1 and nothing in this class changes them, so this phase
			// undoes the table's squash.
			sx=last_sx;
			sy=last_sy;
		}
		else{
			sx=1f;
			sy=1f;
			
			// 变幻bmp操作
		
			mySprite.setImageBitmap(AnimaBmp_2);
		}
		
		
		// 变换
		t.getMatrix().postScale(sx, sy, mPivotX,mPivotY);
				
		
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
    	// With RELATIVE_TO_SELF, resolveSize multiplies the value by the view's own size, so a
    	// 100x80 view gives the pivot (50, 80).
    	mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    	mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
	
	
	public class ShouLeiGiftAnima_self_Object{
		
		float sx=1f;
		float sy=1f;
		
		public ShouLeiGiftAnima_self_Object(float newSx,float newSy){
			this.sx=newSx;
			this.sy=newSy;
		}
	}	
}
