/*
 * Drops a sprite from above onto a spot, squashes and bounces it through five landing poses, and
 * places and resizes a second shadow sprite under it, as an Android view Animation.
 * applyTransformation splits interpolated time into four phases: a still wait, a straight drop
 * computed by linear interpolation, a landing phase stepped by elapsed time through FrameList, and
 * an end that makes both sprites transparent and clears their animations. Every phase finishes by
 * scaling about the view's bottom centre and translating so that dx and dy give the centre
 * position. Flags and the pose cursor are set only in the constructor, and initialize must resolve
 * the pivot first.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class BombGiftAnima_self extends Animation {
	  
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
	  
	  /**
	   * Start and end of the drop: straight down at x 434, from y -49 to y 274 in unscaled units.
	   */
	  private float mPoint_1_X = 434*ImageAdaptive.Widthff;
	  private float mPoint_1_Y = -49*ImageAdaptive.Heightff;
	  private float mPoint_2_X = 434*ImageAdaptive.Widthff;
	  private float mPoint_2_Y = 274*ImageAdaptive.Heightff;
	  
	  /**
	   * Phase bounds in interpolated time: wait until 0.2434, drop over 0.0675 to 0.3108, landing
	   * poses until 0.6081, then hide.
	   */
	  float AnimaTimePer_1 = 0.2434f; //总时间的0.2434 
	  float AnimaTimePer_2 = 0.0675f;
	  float AnimaTimePer_2_all = 0.3108f;
	  float AnimaTimePer_3_all = 0.6081f;
	  /**
	   * Minimum gap between landing poses. The first pose shows on the first landing callback and
	   * the other four follow at least 0.01351 apart, about 0.054 in all, well inside the
	   * 0.2973-long landing phase.
	   */
	  float Frame_interval = 0.01351f;
	  Boolean AlphaMark = false;
	  Boolean AlphashadowMark = false;
	  
	  float Last_interpolatedTime = 0f;
	  float differ_interpolatedTime=0f;
	  
	  /**
	   * Landing poses: a 0.93 y-squash at y 279, then y 257, 265, 273 and 281 at full scale; x
	   * stays at 434 throughout.
	   */
	  ArrayList<BombGiftAnima_self_Object> FrameList = new ArrayList<BombGiftAnima_self_Object>();
	  int Frame_Time_Per_index = 0;
	  
	  float dx = 0f;
	  float dy = 0f;
	  float sx = 1f;
	  float sy = 1f;
	  Sprite mySprite;
	  Sprite mySprite_shadow;
	  /**
	   * Shadow layouts: set 1 is used when the drop nears its end, set 2 at the second landing
	   * pose, and x_3/y_3 with set 1's size at the fifth pose.
	   */
	  float mySprite_shadow_x_1 = 393*ImageAdaptive.Widthff;
	  float mySprite_shadow_y_1 = 299*ImageAdaptive.Heightff;
	  float mySprite_shadow_width_1 = 96*ImageAdaptive.Widthff;
	  float mySprite_shadow_height_1 = 38*ImageAdaptive.Heightff;
	  float mySprite_shadow_x_2 = 388*ImageAdaptive.Widthff;
	  float mySprite_shadow_y_2 = 305*ImageAdaptive.Heightff;
	  float mySprite_shadow_width_2 = 67*ImageAdaptive.Widthff;
	  float mySprite_shadow_height_2 = 26*ImageAdaptive.Heightff;
	  float mySprite_shadow_x_3 = 373*ImageAdaptive.Widthff;
	  float mySprite_shadow_y_3 = 299*ImageAdaptive.Heightff;
	  float half_width;
	  float half_height;
	  public BombGiftAnima_self(Sprite mSprite ,Sprite mSprite_shadow){
			mFromXType = ABSOLUTE;
			mToXType = ABSOLUTE;
			mFromYType = ABSOLUTE;
			mToYType = ABSOLUTE;
			
			mPivotXValue = 0.5f;
			mPivotXType = RELATIVE_TO_SELF;
			mPivotYValue = 1f;
			mPivotYType = RELATIVE_TO_SELF;
			
			mySprite = mSprite;
			mySprite_shadow = mSprite_shadow;
			
			half_width = mSprite.getSelf_width()/2;//图片的宽与高之半
			half_height = mSprite.getSelf_height()/2;
			
			// A value of 2 lies outside 0–1, so the first landing callback always passes the
			// interval check and applies pose 0 at once.
			Last_interpolatedTime = 2f;
			differ_interpolatedTime=0f;
			Frame_Time_Per_index = 0;
			
			// The starting position equals the drop's start point, so the sprite sits there
			// unmoved through the wait phase.
			dx = 434*ImageAdaptive.Widthff;
			dy = -49*ImageAdaptive.Heightff;
			AlphaMark = false;
			AlphashadowMark = false;
			BombGiftAnima_self_Object Anima_Object_Self_1 =new BombGiftAnima_self_Object(434*ImageAdaptive.Widthff,279*ImageAdaptive.Heightff,1.0f,0.93f);
			
			BombGiftAnima_self_Object Anima_Object_Self_2 = new BombGiftAnima_self_Object(434*ImageAdaptive.Widthff,257*ImageAdaptive.Heightff,1f,1f);
			BombGiftAnima_self_Object Anima_Object_Self_3 = new BombGiftAnima_self_Object(434*ImageAdaptive.Widthff,265*ImageAdaptive.Heightff,1f,1f);
			BombGiftAnima_self_Object Anima_Object_Self_4 = new BombGiftAnima_self_Object(434*ImageAdaptive.Widthff,273*ImageAdaptive.Heightff,1f,1f);
			BombGiftAnima_self_Object Anima_Object_Self_5  = new BombGiftAnima_self_Object(434*ImageAdaptive.Widthff,281*ImageAdaptive.Heightff,1f,1f);
			FrameList.add(Anima_Object_Self_1);
			FrameList.add(Anima_Object_Self_2);
			FrameList.add(Anima_Object_Self_3);
			FrameList.add(Anima_Object_Self_4);
			FrameList.add(Anima_Object_Self_5);
			
	  } 
	  
	  @Override
	  protected void applyTransformation(float interpolatedTime, Transformation t) {
			//4个参数：x方向的缩放比例，Y方向的缩放比例；圆心X，圆心Y(移动还是依赖差值)
			//先缩放，后偏移的
		  
		  if(interpolatedTime < AnimaTimePer_1){
			  //什么都不干
			  
		  } else if(interpolatedTime <= AnimaTimePer_2_all){//一个自带的0-1之间的差值器，这个方法也就0-1之间会分好多段的进行回调
			  // Progress through the drop is 0 at 0.2434 and reaches about 0.9985 at 0.3108. For
			  // example, 0.27715 gives 0.5.
			  float perTime = (interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
			  dx = (float)getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime);
			  // Negating both points and the result gives the same y as plain linear
			  // interpolation. At perTime 0.5 the value is midway between -49 and 274, which is
			  // 112.5 unscaled.
			  dy = -(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);
			  if(!AlphaMark){
				  AlphaMark = true;
				  mySprite.setAlpha(255);
			  }
			  // The shadow is placed and shown once, when the drop is 90% done, or when landing
			  // starts if no callback fell in that window.
			  if(perTime>=0.9 && AlphashadowMark==false ){
				  mySprite_shadow.setLayout(2,mySprite_shadow_x_1, mySprite_shadow_y_1, mySprite_shadow_width_1, mySprite_shadow_height_1);

						//这里的alphashaodwMark 这个为阴影相关的 
					if(!AlphashadowMark){
						AlphashadowMark = true;
						mySprite_shadow.setAlpha(255);//阴影显示			
					}
				}
		  } else if(interpolatedTime <= AnimaTimePer_3_all){
			  if(!AlphashadowMark){
				  AlphashadowMark = true;
				  mySprite_shadow.setLayout(2,mySprite_shadow_x_1, mySprite_shadow_y_1, mySprite_shadow_width_1, mySprite_shadow_height_1);
				  mySprite_shadow.setAlpha(255);//阴影显示
			  }
			  differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);				  // 0.3108~0.6081
			  // A pose is applied only after the interval has passed and while poses remain. After
			  // the fifth pose, dx, dy, sx and sy keep its values for the rest of the phase.
			  if(differ_interpolatedTime >= Frame_interval && Frame_Time_Per_index <= FrameList.size()-1 ){
				  Last_interpolatedTime = interpolatedTime;
				  dx = FrameList.get(Frame_Time_Per_index).dx;
				  dy = FrameList.get(Frame_Time_Per_index).dy;
				  sx = FrameList.get(Frame_Time_Per_index).sx;
				  sy = FrameList.get(Frame_Time_Per_index).sy;
				 
				  //阴影只在第二帧和第五帧变化
				  if(Frame_Time_Per_index==1){//第二帧
					  // The shadow takes set 2 while the sprite is at its smallest y, 257.
					  mySprite_shadow.setLayout(2,mySprite_shadow_x_2, mySprite_shadow_y_2, mySprite_shadow_width_2, mySprite_shadow_height_2);
				  } else if(Frame_Time_Per_index==4){
					  //第五帧
					  mySprite_shadow.setLayout(2,mySprite_shadow_x_3, mySprite_shadow_y_3, mySprite_shadow_width_1, mySprite_shadow_height_1);
				  }
				  
				  Frame_Time_Per_index++;
			  }
		  } else {
			 // After 0.6081 both sprites have their animations cleared and are made transparent,
			 // but the matrix below is still applied on this callback.
			 mySprite.clearAnimation();
			 mySprite.setAlpha(0);//或者GONE
			 
			 mySprite_shadow.clearAnimation();
			 mySprite_shadow.setAlpha(0);//或者GONE
		  }
		  
		  t.getMatrix().postScale(sx,sy,mPivotX,mPivotY);
		  // Subtracting half the size makes dx and dy the centre. For example, a 60×40 sprite at
		  // pose (434, 279) is shifted by (404, 259), unscaled.
		  t.getMatrix().postTranslate((dx-half_width),(dy-half_height));
	  } 
	  /**
	   * First-order Bézier, which is linear interpolation: Per 0 returns the first point and Per 1
	   * the second. Per is not clamped, so values outside 0–1 extrapolate.
	   */
	  public double getBezier_1_X(double PointX_0,double PointX_1,double Per){
		  double Bezier_X = (1-Per)*PointX_0+Per*PointX_1;
		 return Bezier_X;
	  }
	  public double getBezier_1_Y(double PointY_0,double PointY_1,double Per){
		  double Bezier_Y = (1-Per)*PointY_0+Per*PointY_1;
		 return Bezier_Y;
	  }
	  
	  @Override
	  public void initialize(int width, int height, int parentWidth, int parentHeight) {
	    super.initialize(width, height, parentWidth, parentHeight);
	    // The pivot resolves to half the width and the full height, the bottom centre, so the 0.93
	    // squash keeps the bottom edge in place.
	    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	  }
	  
	  /**
	   * One landing pose: the target centre position and the scale.
	   */
	  public class BombGiftAnima_self_Object{
		  float dx = 0f;
		  float dy = 0f;
		  float sx = 1f;
		  float sy = 1f;
		  public BombGiftAnima_self_Object(float dx_,float dy_,float sx_,float sy_){
			  dx = dx_;
			  dy = dy_;
			  sx = sx_;
			  sy = sy_;
		  }
	  }
	  
}
