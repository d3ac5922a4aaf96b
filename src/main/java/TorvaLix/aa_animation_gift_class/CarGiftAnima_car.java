/*
 * Animates a car sprite through four time phases and, at the end, steps a second text sprite
 * through a series of layouts. Before 0.3387 nothing changes and the car stays at its start point.
 * From there to 0.4677 it moves linearly to point 2 and is made opaque once. Until 0.5806 it steps
 * through FrameList, applying a skew from each entry, and after that the text sprite is made
 * opaque and relaid out from FrameList_text. Every call skews the car about a bottom-left pivot
 * and translates it so (dx, dy) becomes its centre, and all progress lives in fields, so an
 * instance covers one run.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class CarGiftAnima_car extends Animation {
	/****************************************************
	 * 必须自己制定的数值
	 ****************************************************/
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
	
	private int   mPivotXType = ABSOLUTE;
	private int   mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	/**
	 * Start and end of the phase-2 move; point 1 matches the initial dx and dy, so the car sits
	 * there during phase 1.
	 */
	private float mPoint_1_X = -256 * ImageAdaptive.Widthff;
	private float mPoint_1_Y = 250 * ImageAdaptive.Heightff;
	private float mPoint_2_X = 385 * ImageAdaptive.Widthff;;
	private float mPoint_2_Y = 250 * ImageAdaptive.Heightff;;
		
	//各阶段时间占比
	float AnimaTimePer_1 = (float) (0.3387);
	float AnimaTimePer_2 = (float) (0.1290);
	/**
	 * Equals AnimaTimePer_1 + AnimaTimePer_2 (0.3387 + 0.1290).
	 */
	float AnimaTimePer_2_all = (float) (0.4677);
	/**
	 * End of the skew steps; the text phase runs from here to 1.
	 */
	float AnimaTimePer_3_all = (float) (0.5806);
	
	//每帧间隔
	float Frame_interval = (float) (0.016129);
	
	/**
	 * Car sprite; its half extents are read once in the constructor.
	 */
	Sprite mySprite;
	float half_width;
	float half_height;
	
	/**
	 * Text sprite; touched only in the last phase, for alpha and layout.
	 */
	Sprite myTextSprite;
	/******************************************************************
	 * 自身
	 ******************************************************************/
	ArrayList<CarAnima_car_Object> FrameList = new ArrayList<CarAnima_car_Object>();
	/******************************************************************
	 * 文字
	 ******************************************************************/
	ArrayList<CarAnima_car_Object> FrameList_text = new ArrayList<CarAnima_car_Object>();
	/**
	 * Each flag makes setAlpha(255) go out once for its sprite.
	 */
	Boolean AlphaMark_text = false;
	Boolean AlphaMark = false;
	float Last_interpolatedTime = 0f;
	float differ_interpolatedTime = 0.0f;
	
	/**
	 * Both indices only grow, over the six car entries and the five text entries.
	 */
	int Frame_Time_Per_index_bb = 0;//自身
	int Frame_Time_Per_index = 0;//文字
	/****************************************************
	 * 平移、斜切、拉伸
	 ****************************************************/
	float dx = 0;
	float dy = 0;
	/**
	 * Skew stays 0 until the car steps begin and keeps the last entry's value (0) afterwards.
	 */
	float kx = 0;
	float ky = 0;
	
	float dx_text = 1;
	float dy_text = 1;
	
	/**
	 * Text entries store width and height in sx/sy, and these are passed as the last two setLayout
	 * arguments.
	 */
	float sx_text = 1;
	float sy_text = 1;
	/****************************************************
	 * 构造、参数封装、初始化
	 ****************************************************/
	public CarGiftAnima_car(Sprite mSprite,Sprite mSprite_2) {
		dx = -256f * ImageAdaptive.Widthff;
		dy = 250f * ImageAdaptive.Heightff;
		
		mFromXType = 0;
		mToXType = 0;
		mFromYType = 0;
		mToYType = 0;
		
		// Pivot (0, 1) relative to self is the bottom-left corner, e.g. (0, 100) for a 200×100
		// view.
		mPivotXValue = 0.0f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 1.0f;
		mPivotYType = RELATIVE_TO_SELF;
		
		mySprite = mSprite;
		// Computed once, so later size changes of the sprite are not reflected in the centring.
		half_width = mSprite.getSelf_width() / 2;
		half_height = mSprite.getSelf_height() / 2;
		
		myTextSprite = mSprite_2;
		// Starting at 2 makes |t − 2| ≥ 1 for any t in 0..1, so the first car step fires at once.
		Last_interpolatedTime = 2f;
		
		differ_interpolatedTime = 0.0f;
		Frame_Time_Per_index_bb = 0;
		Frame_Time_Per_index = 0;
		
		AlphaMark = false;
		AlphaMark_text = false;
		/****************************************************
		* 自身
		****************************************************/
		CarAnima_car_Object Anima_Object_Self_1 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, 0.0f , 0.0f ,1f , 1f);
		// Every car entry keeps the same position and only the skew varies (0, −0.105, −0.347, 0,
		// 0.0947, 0 times Per_W_H), ending unskewed; their sx/sy are never read.
		CarAnima_car_Object Anima_Object_Self_2 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, -0.105f * ImageAdaptive.Per_W_H, 0.0f,1f ,1f);	
		CarAnima_car_Object Anima_Object_Self_3 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, -0.347f * ImageAdaptive.Per_W_H, 0.0f ,1f ,1f);
		CarAnima_car_Object Anima_Object_Self_4 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, 0.0f , 0.0f ,1f , 1f);
		CarAnima_car_Object Anima_Object_Self_5 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, 0.0947f * ImageAdaptive.Per_W_H, 0.0f ,1f ,1f);
		CarAnima_car_Object Anima_Object_Self_6 = new CarAnima_car_Object(385 * ImageAdaptive.Widthff, 250 * ImageAdaptive.Heightff, 0.0f , 0.0f ,1f , 1f);
		
		FrameList.add(Anima_Object_Self_1);
		FrameList.add(Anima_Object_Self_2);
		FrameList.add(Anima_Object_Self_3);
		FrameList.add(Anima_Object_Self_4);
		FrameList.add(Anima_Object_Self_5);
		FrameList.add(Anima_Object_Self_6);
		/****************************************************
		 * 文字
		 ****************************************************/
		CarAnima_car_Object Anima_Object_text_1 = new CarAnima_car_Object(720 * ImageAdaptive.Widthff, 111 * ImageAdaptive.Heightff, 0.0f , 0.0f , 49 * ImageAdaptive.Widthff , 32 * ImageAdaptive.Heightff);
		CarAnima_car_Object Anima_Object_text_2 = new CarAnima_car_Object(657 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff, 0.0f , 0.0f , 118 * ImageAdaptive.Widthff , 77 * ImageAdaptive.Heightff);
		CarAnima_car_Object Anima_Object_text_3 = new CarAnima_car_Object(594 * ImageAdaptive.Widthff, 69 * ImageAdaptive.Heightff, 0.0f , 0.0f , 186 * ImageAdaptive.Widthff , 122 * ImageAdaptive.Heightff);
		CarAnima_car_Object Anima_Object_text_4 = new CarAnima_car_Object(614 * ImageAdaptive.Widthff, 74 * ImageAdaptive.Heightff, 0.0f , 0.0f , 167 * ImageAdaptive.Widthff , 109 * ImageAdaptive.Heightff);
		CarAnima_car_Object Anima_Object_text_5 = new CarAnima_car_Object(635 * ImageAdaptive.Widthff, 79 * ImageAdaptive.Heightff, 0.0f , 0.0f , 148 * ImageAdaptive.Widthff , 97 * ImageAdaptive.Heightff);
		FrameList_text.add(Anima_Object_text_1);
		FrameList_text.add(Anima_Object_text_2);
		FrameList_text.add(Anima_Object_text_3);
		FrameList_text.add(Anima_Object_text_4);
		FrameList_text.add(Anima_Object_text_5);		
	}
    /****************************************************
	 * 动画初始化
	 ****************************************************/
	public void initialize(int width, int height, int parentWidth,int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
    /****************************************************
	 * 动画核心程序，根据时间设置相对应的平移、斜切及文字布局
	 ****************************************************/
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Phase 1 does nothing here, but the matrix below still places the car at its initial dx
		// and dy.
		if(interpolatedTime < AnimaTimePer_1) {
			
		}else if(interpolatedTime < AnimaTimePer_2_all){
			// At 0.4032, perTime = (0.4032 − 0.3387) / 0.129 = 0.5, so dx is midway between −256
			// and 385, i.e. 64.5 (scaled).
			float perTime = (interpolatedTime - AnimaTimePer_1) / AnimaTimePer_2; 
            dx = (float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
            dy = -(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
            if(!AlphaMark){
            	AlphaMark = true;
            	mySprite.setAlpha(255);
            }
            
		}else if(interpolatedTime < AnimaTimePer_3_all){
			// Six entries need five further gaps of 0.016129 (≈ 0.081), which fits within the
			// 0.1129-long phase.
			differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
			if(differ_interpolatedTime >= Frame_interval && Frame_Time_Per_index_bb <= FrameList.size() - 1){
				Last_interpolatedTime = interpolatedTime;
				//改变自身位置
				dx = FrameList.get(Frame_Time_Per_index_bb).dx;
				dy = FrameList.get(Frame_Time_Per_index_bb).dy;
				kx = FrameList.get(Frame_Time_Per_index_bb).kx;
				ky = FrameList.get(Frame_Time_Per_index_bb).ky;
				Frame_Time_Per_index_bb = Frame_Time_Per_index_bb + 1;
			}
		}else{
			// The shared last time means the first text step waits Frame_interval after the last
			// car step, and the text becomes opaque only when that first step fires.
			differ_interpolatedTime = Math.abs(interpolatedTime - Last_interpolatedTime);
			if(differ_interpolatedTime >= Frame_interval && Frame_Time_Per_index <= FrameList_text.size() - 1){
				if(!AlphaMark_text){
					AlphaMark_text = true;
					myTextSprite.setAlpha(255);
				}
				Last_interpolatedTime = interpolatedTime;
				//改变文字位置和大小
				dx_text = FrameList_text.get(Frame_Time_Per_index).dx;
				dy_text = FrameList_text.get(Frame_Time_Per_index).dy;
				sx_text = FrameList_text.get(Frame_Time_Per_index).sx;
				sy_text = FrameList_text.get(Frame_Time_Per_index).sy;
				myTextSprite.setLayout(2, dx_text, dy_text, sx_text, sy_text);
				Frame_Time_Per_index = Frame_Time_Per_index + 1;
			}
		}
		// The skew is applied about the pivot before the translate, and half extents are
		// subtracted so (dx, dy) is the car's centre.
		t.getMatrix().postSkew(kx, ky, mPivotX, mPivotY);
		t.getMatrix().postTranslate(dx - half_width, dy - half_height);
	}
	//两点贝塞尔曲线
	public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
		// Linear interpolation: Per 0 gives the first point and 1 the second.
		double Bezier_X = (1-Per)*PointX_0 + Per*PointX_1;
		return Bezier_X;
	}
	public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
		double Bezier_Y = (1-Per)*PointY_0 + Per*PointY_1;
		return Bezier_Y;
	}
	
	/**
	 * One step for either list; the car steps read dx, dy, kx and ky, and the text steps read dx,
	 * dy, sx and sy.
	 */
	public class CarAnima_car_Object{
		float dx = 0;
	    float dy = 0;
	    float kx = 0;
	    float ky = 0;
	    float sx = 1;
	    float sy = 1;
	    public CarAnima_car_Object(float dx_,float dy_,float kx_,float ky_,float sx_,float sy_){
	    	dx = dx_ ;dy = dy_;kx = kx_;ky = ky_;sx = sx_;sy = sy_;
	    }
	    
	}
}
