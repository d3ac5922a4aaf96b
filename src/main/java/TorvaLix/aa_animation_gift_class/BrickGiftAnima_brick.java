/*
 * Animates a small sprite as an Android view Animation: it waits, flies to a point while growing
 * and spinning, holds there, then is thrown toward negative x while growing and unspinning, and is
 * finally made transparent. applyTransformation chooses dx, dy, sx, sy and degrees according to
 * the phase of interpolated time. The two moving phases are computed by linear interpolation
 * between fixed points. The matrix is then scaled and rotated about the view centre and translated
 * so that dx and dy give the centre, which requires initialize to resolve the centre pivot before
 * the first callback.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BrickGiftAnima_brick extends Animation {
	  
	  private float mFromXDelta;
	  private float mToXDelta;
	  private float mFromYDelta;
	  private float mToYDelta;
	  private float mPivotX;
	  private float mPivotY;
	  float perTime;
	  private int mFromXType=ABSOLUTE;
	  private int mToXType=ABSOLUTE;
	  private int mFromYType=ABSOLUTE;
	  private int mToYType=ABSOLUTE;
	  
	  /**
	   * Path points in unscaled units: start (812, 265), hold (620, 199) and end (-99, 9).
	   */
	  private float mPoint_1_X =812*ImageAdaptive.Widthff;
	  private float mPoint_1_Y =265*ImageAdaptive.Heightff;
	  private float mPoint_2_X =620*ImageAdaptive.Widthff;
	  private float mPoint_2_Y =199*ImageAdaptive.Heightff;
	  private float mPoint_3_X = -99*ImageAdaptive.Widthff;
	  private float mPoint_3_Y = 9*ImageAdaptive.Heightff;
	  
	  /**
	   * Phase bounds: wait until 0.4898, fly over 0.0918 to 0.5816, hold until 0.6122, throw over
	   * 0.0816 to 0.69387, then hide.
	   */
	  private float time_1_per = 0.489795f;//总时间的0.4898 飞到小人
	  private float time_2_per = 0.0918f;
	  private float time_2_per_all_aa = 0.5816f;
	  private float time_2_per_all = 0.6122f;//总时间的0.6122 停顿在小人手上
	  
	  private float time_3_per = 0.0816f;//砸到地上
	  private float time_3_per_all = 0.69387f;//总时间的0.6122+砸到地上
	  
	  private int mPivotXType=ABSOLUTE;
	  private int mPivotYType=ABSOLUTE;
	  private float mPivotXValue=0.0f;
	  private float mPivotYValue=0.0f;
	  
	  Boolean VISIBLE_mark = false;
	  
	  float dx = 0f;
	  float dy = 0f;
	  float sx = 1f;
	  float sy = 1f;
	  float degrees = 0f;
	  Sprite mSprite;
	  float half_width;
	  float half_height;
	  
	 
		  
	  public BrickGiftAnima_brick(Sprite mSprite_ ) {
		  
			mPivotXValue = 0.5f;
			mPivotXType = RELATIVE_TO_SELF;
			mPivotYValue = 0.5f;
			mPivotYType = RELATIVE_TO_SELF;
			
			mFromXType = ABSOLUTE;
			mToXType = ABSOLUTE;
			mFromYType = ABSOLUTE;
			mToYType = ABSOLUTE;
			
			mSprite = mSprite_;
			VISIBLE_mark =false;
			half_width = mSprite.getSelf_width()/2;
			half_height = mSprite.getSelf_height()/2;
			
			
			// Initial state, kept through the wait phase: 10% size at the start point, unrotated.
			sx = 0.1f;
			sy = 0.1f;
			dx = mPoint_1_X;
			dy = mPoint_1_Y;
			degrees = 0;
	  } 
	  
	  @Override
	  protected void applyTransformation(float interpolatedTime, Transformation t) {
			//4个参数：x方向的缩放比例，Y方向的缩放比例；圆心X，圆心Y(移动还是依赖差值)
			//先缩放，后偏移的
		  
		  if(interpolatedTime < time_1_per){		  
			  //还没开始，保持初始状态
			  
		  } else if(interpolatedTime < time_2_per_all_aa){		  
			  // Fly progress. For example, t 0.535695 gives 0.5, which means scale 0.3 and x
			  // midway between the points, 716 unscaled.
			  perTime = (interpolatedTime-time_1_per)/time_2_per;
			  
			  // Near the phase end perTime can slightly exceed 1 (0.5816 gives about 1.00005);
			  // those callbacks keep the previous values instead of overshooting.
			  if(!(perTime > 1.0f)){
			  
			  sx = 0.1f+0.4f*perTime;
			  sy = 0.1f+0.4f*perTime;
			  
			  dx = (float)getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime);
			  dy = -(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);
			  
			  // Turns 3535° over the phase and ends at -65°, the angle the hold phase keeps.
			  degrees = 3535f*perTime;
			  if(!VISIBLE_mark){
				  mSprite.setAlpha(255);
				  VISIBLE_mark = true;
			  }
			  }
		  } else if(interpolatedTime < time_2_per_all){		  
			  // The hold pose matches where the fly phase ends: point 2, half size, -65°.
			  dx = mPoint_2_X;
			  dy = mPoint_2_Y;
			  sx = 0.5f;
			  sy = 0.5f;
			  degrees =  -65;
		  } else if(interpolatedTime < time_3_per_all){		  
			  // Throw progress. At 0.69387 it would be about 1.0009, which the guard below filters
			  // out.
			  perTime= (interpolatedTime-time_2_per_all)/time_3_per;
			  
			  if(!(perTime > 1.0f)){
			  
			  dx = (float)getBezier_1_X(mPoint_2_X, mPoint_3_X,perTime);
			  dy = -(float)getBezier_1_Y(-mPoint_2_Y,-mPoint_3_Y,perTime);
			  sx = 0.5f+0.5f*perTime;
			  sy = 0.5f+0.5f*perTime;
			  // Uses phase progress: starts at -65° and turns to 0° at the end of the throw.
			  degrees = -65+(65 * perTime);
			  }
		  } else {
			  // Hidden and detached after 0.69387, but the last throw values still drive this
			  // callback's matrix.
			  mSprite.setAlpha(0);
			  mSprite.clearAnimation();
		  }
		  
		  // When both pivots are zero, as for a zero-size view or before initialize, the
		  // pivot-free overloads are used. They scale and rotate about the origin, the same as a
		  // (0,0) pivot.
		  if(mPivotX == 0.0f && mPivotY == 0.0f){
			  t.getMatrix().postScale(sx,sy);
		  }else{
			  t.getMatrix().postScale(sx,sy,mPivotX,mPivotY);
		  }
			
		  if(mPivotX == 0.0f && mPivotY == 0.0f){
			  t.getMatrix().postRotate(degrees);
		  }else{
			  t.getMatrix().postRotate(degrees,mPivotX,mPivotY);
		  }
		  
		  // Scaling and rotation are about the centre pivot; subtracting half the size then makes
		  // dx and dy place the centre.
		  t.getMatrix().postTranslate((dx-half_width),(dy-half_height));
	  } 
	  /**
	   * Linear interpolation between two values. Per is not clamped, so the callers skip Per above
	   * 1.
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
	    // Both pivots resolve to half the view size, the centre, so the spin and growth stay
	    // centred.
	    mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	    mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	  }
	  
}
