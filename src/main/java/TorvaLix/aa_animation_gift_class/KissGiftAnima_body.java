/*
 * Drives a body sprite through three phases of one view animation by building a scale and a
 * translation on each call. Up to progress 0.411 it steps through four fixed frame records, each
 * giving a target point and a bitmap index. It then switches once to a wider bottom image, moves
 * it by linear interpolation while growing from half to full size, holds, and later moves it back
 * while shrinking. Every call ends by scaling about the bottom image's centre, then translating by
 * (dx, dy) less half the sprite's size.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class KissGiftAnima_body extends Animation {
private float mToXDelta,
                mFromXDelta,
			mFromYDelta, 
				mToYDelta,
			mPivotX, 
				mPivotY,
			mPivotX_bottom, 
				mPivotY_bottom;

private int    mFromXType = Animation.ABSOLUTE, 
			mToXType = Animation.ABSOLUTE,
			mFromYType = Animation.ABSOLUTE, 
			mToYType = Animation.ABSOLUTE, 
			mPivotXType = Animation.ABSOLUTE,
			mPivotYType = Animation.ABSOLUTE;

private float  mPivotXValue = 0.0f,
			mPivotYValue = 0.0f;

private float  mPoint_1_X=400*ImageAdaptive.Widthff,
				mPoint_1_Y=319*ImageAdaptive.Heightff,
				mPoint_2_X=400*ImageAdaptive.Widthff,
				mPoint_2_Y=273*ImageAdaptive.Heightff;

/**
 * Field initializers, including the empty FrameList, run before this body, so the records can be
 * added here, and Last_interpolatedTime ends at 2.0 rather than 0.0.
 */
public KissGiftAnima_body(Sprite mSprite,Bitmap[] mbodyAll_,	Bitmap mBodyBottom_,Sprite mSpriteHead_) {
	dx=0.0f;dy=0.0f;
	mFromXType = Animation.ABSOLUTE;mToXType = Animation.ABSOLUTE;
	
	mFromYType = Animation.ABSOLUTE;mToYType = Animation.ABSOLUTE;
	
	mPivotXValue = 0.5f;mPivotXType = Animation.RELATIVE_TO_SELF;

	mPivotYValue = 0.5f;mPivotYType = Animation.RELATIVE_TO_SELF;
	
	myBodyAll=mbodyAll_;
	myBodyBottom=mBodyBottom_;
	mySprite=mSprite;
	half_width=mSprite.getSelf_width()/2;
	half_height=mSprite.getSelf_height()/2;
	mySpriteHead=mSpriteHead_;
	
	Last_interpolatedTime=2.0f;
	differ_interpolatedTime=0.0f;
	Frame_Time_Per_index_bb=0;
	dx=0.0f;dy=0.0f;
	ShapeMark=false;
	
	
	KissAnima_body_Object  Anima_Object_Self_1 
	= new KissAnima_body_Object(ImageAdaptive.Widthff*420.0f,
								ImageAdaptive.Heightff*239.0f,0);	
	KissAnima_body_Object  Anima_Object_Self_2 
		= new KissAnima_body_Object(ImageAdaptive.Widthff*420.0f,
									ImageAdaptive.Heightff*239.0f,1);	
	KissAnima_body_Object  Anima_Object_Self_3 
	= new KissAnima_body_Object(ImageAdaptive.Widthff*420.0f, 
								ImageAdaptive.Heightff*239.0f,0);	
	KissAnima_body_Object  Anima_Object_Self_4 
		= new KissAnima_body_Object(ImageAdaptive.Widthff*420.0f, 
									ImageAdaptive.Heightff*239.0f,1);
	
	
	FrameList.add(Anima_Object_Self_1);
	FrameList.add(Anima_Object_Self_2);
	FrameList.add(Anima_Object_Self_3);
	FrameList.add(Anima_Object_Self_4);
	
}

/**
 * AnimaTimePer_1 and the *_all values bound the phases in progress: 0.411 ends frame stepping,
 * 0.522 ends the move in, 0.7 ends the hold and 0.8 ends the move out.
 */
float AnimaTimePer_1=0.411f,AnimaTimePer_2=0.1222f,
		     AnimaTimePer_2_all=0.522f,
		     AnimaTimePer_3=0.1667f,
		    AnimaTimePer_3_all=0.7f,
		    AnimaTimePer_4=0.111f,
		    AnimaTimePer_4_all=0.8f;
float Frame_interval=0.0888f;
ArrayList<KissAnima_body_Object> FrameList= new ArrayList<KissAnima_body_Object>();
Sprite mySprite,mySpriteHead;Bitmap[] myBodyAll;
Bitmap myBodyBottom;
Boolean ShapeMark=false;

float Last_interpolatedTime=0.0f;
float differ_interpolatedTime=0.0f;
int Frame_Time_Per_index_bb=0;
float dx=0.0f,dy=0.0f;
int Bmp_index=0;
float sx = 1.0f;float sy = 1.0f;
float half_width,half_height;


protected void applyTransformation(float interpolatedTime, Transformation t) {
	
    if (interpolatedTime < AnimaTimePer_1) {
		
    	//动画1
    	differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
    	// With a 0.0888 step and a 2.0 start, records are used at the first calls at or after 0,
    	// 0.0888, 0.1776 and 0.2664. After the fourth the index is 4, and the last image holds
    	// until 0.411.
    	if(differ_interpolatedTime>=Frame_interval&&Frame_Time_Per_index_bb<=FrameList.size()-1){
    		
    		Last_interpolatedTime=interpolatedTime;
    		
    		dx=FrameList.get(Frame_Time_Per_index_bb).dx;
    		dy=FrameList.get(Frame_Time_Per_index_bb).dy;

    		Bmp_index=FrameList.get(Frame_Time_Per_index_bb).BmpIndex;
    		mySprite.setImageBitmap(myBodyAll[Bmp_index]);
    		
    		Frame_Time_Per_index_bb++;
    	}
		} else {
			
			if(interpolatedTime<AnimaTimePer_2_all){
				
				// Switch once to the bottom body image and its size
				if(!ShapeMark){
					ShapeMark=true;
					// The half sizes must match the new 776 by 185 layout, or the final
					// translation would stop centring the sprite on (dx, dy).
					mySprite.setLayout(2, 0.0f, 0.0f, ImageAdaptive.Widthff*776.0f, ImageAdaptive.Heightff*185.0f);
					mySprite.setImageBitmap(myBodyBottom);
					half_width=388.0f*ImageAdaptive.Widthff;half_height=92.5f*ImageAdaptive.Heightff;
					
				}

				// E.g. progress 0.47 gives perTime 0.532 and scale 0.766. Both x points are equal,
				// so only y moves, from 319 to 273 scaled units.
				float perTime =(interpolatedTime-AnimaTimePer_1)/(AnimaTimePer_2_all-AnimaTimePer_1);
				dx=(float)getBezier_1_X(mPoint_1_X,mPoint_2_X,perTime);
				dy=-(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);
				sx=0.5f+0.5f*perTime;sy=0.5f+0.5f*perTime;
				
			}else if(interpolatedTime<AnimaTimePer_3_all){
				
				
				
			}else if(interpolatedTime<AnimaTimePer_4_all){
				
				// E.g. progress 0.75 gives perTime 0.5 and scale 0.75.
				float perTime =(interpolatedTime-AnimaTimePer_3_all)/(AnimaTimePer_4_all-AnimaTimePer_3_all);
				dx=(float)getBezier_1_X(mPoint_2_X,mPoint_1_X,perTime);
				dy=-(float)getBezier_1_Y(-mPoint_2_Y,-mPoint_1_Y,perTime);
				sx=1.0f-0.5f*perTime;sy=1.0f-0.5f*perTime;
				
				
			}
			
		}

	// Between 0.522 and 0.7, and after 0.8, nothing is updated, so those calls repeat the last
	// scale and offset. Scaling comes before translating so that the offset itself is not scaled.
	t.getMatrix().postScale(sx, sy,mPivotX_bottom,mPivotY_bottom);
	t.getMatrix().postTranslate(dx-half_width, dy-half_height);
 
}

// Linear interpolation between two coordinates
public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
	
	// With points 319 and 273 and Per 0.25, this gives 0.75*319 + 0.25*273 = 307.5.
	double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
	
	return Bezier_X;
	
}

public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
	
	// Callers pass negated points and negate the result, which gives the same value as
	// interpolating the positive points directly.
	double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
	
	return Bezier_Y;
	
}



public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	// Because the pivot type is relative to self, the parent size is not used. The pivot is half
	// the scaled bottom size, 388 by 92.5 when both factors are 1.
	mPivotX_bottom = resolveSize(mPivotXType, mPivotXValue, (int)(776*ImageAdaptive.Widthff), ImageAdaptive.targetWidth);
	mPivotY_bottom = resolveSize(mPivotYType, mPivotYValue, (int)(185*ImageAdaptive.Heightff),ImageAdaptive.targeHeight);
	
}


/**
 * Holds one step of the first phase: the point the sprite's centre moves to and which body bitmap
 * to show.
 */
public class KissAnima_body_Object{
    
	
    float dx=0.0f,dy=0.0f;
    int BmpIndex=0;
    
    public KissAnima_body_Object(float dx_,float dy_,int BmpIndex_) {
    	dx=dx_;dy=dy_;
    	BmpIndex=BmpIndex_;
	}



}

}
