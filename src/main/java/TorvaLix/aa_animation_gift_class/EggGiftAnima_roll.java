/*
 * Moves one sprite in a straight line between two points while fading it, with timing copied from
 * an EggGiftAnima_roll_Object. Until AnimaTimePer_1, the sprite waits at point 1. From then until
 * AnimaTimePer_2_all, its centre and transformation alpha follow the fraction (time −
 * AnimaTimePer_1) / AnimaTimePer_2. After that, the animation is cleared and the sprite hidden.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class EggGiftAnima_roll extends Animation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private float mPivotX;
	private float mPivotY;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	
	public float mPoint_1_X=0f;
	public float mPoint_1_Y=0f;
	public float mPoint_2_X=0f;
	public float mPoint_2_Y=0f;
	public float mFrom_alpha=0f;
	public float mTo_alpha=0f;
	public float AnimaTimePer_1 =0f;
	 public float AnimaTimePer_2=0f;
	 public float AnimaTimePer_2_all=1f;
	
	 Boolean AlphaMark=false;
	 float dx=0.0f;
	 float dy=0.0f;
	 float AlphaNum=0.0f;
	 
	 Sprite mySprite;
	 float half_width;
	 float half_height;

	public EggGiftAnima_roll(Sprite mSprite,EggGiftAnima_roll_Object myEggAnima_roll_Object){
		this.mFromXType = ABSOLUTE;
		this.mToXType = ABSOLUTE;
		this.mFromYType = ABSOLUTE;
		this.mToYType = ABSOLUTE;
		mPivotXValue = 0.5f;
		mPivotXType =RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		
		this.mySprite=mSprite;
		half_width=mSprite.getSelf_width()/2;
		half_height=mSprite.getSelf_height()/2;
		
		this.mPoint_1_X=myEggAnima_roll_Object.mPoint_1_X;
		this.mPoint_1_Y=myEggAnima_roll_Object.mPoint_1_Y;
		this.mPoint_2_X=myEggAnima_roll_Object.mPoint_2_X;
		this.mPoint_2_Y=myEggAnima_roll_Object.mPoint_2_Y;
		this.mFrom_alpha=myEggAnima_roll_Object.mFrom_alpha;
		this.mTo_alpha=myEggAnima_roll_Object.mTo_alpha;
		this.AnimaTimePer_1=myEggAnima_roll_Object.AnimaTimePer_1;
		this.AnimaTimePer_2=myEggAnima_roll_Object.AnimaTimePer_2;
		this.AnimaTimePer_2_all=myEggAnima_roll_Object.AnimaTimePer_2_all;
		
		
		// Point 1 is the resting position during the waiting phase.
		dx=mPoint_1_X;
		dy=mPoint_1_Y;
		AlphaMark=false;
		
	}
	
	// 在起止点之间线性移动并渐变透明度，结束后隐藏
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
			   
			   // The empty first branch still reaches the translate below, holding the sprite at
			   // its current dx, dy.
			   if(interpolatedTime<AnimaTimePer_1){
				   
			   }else if(interpolatedTime<AnimaTimePer_2_all){
				   //变化阶段
				   float perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
				   // Makes the sprite opaque once on entering the moving phase; the fade itself
				   // goes through the transformation alpha.
				   if(!AlphaMark){
					   AlphaMark=true;
					   mySprite.setAlpha(255);
				   }
				   
				   // Example: AnimaTimePer_1 0.2, AnimaTimePer_2 0.5 and time 0.45 give fraction
				   // 0.5, the midpoint. The fraction reaches 1 at the phase end only when
				   // AnimaTimePer_2 equals AnimaTimePer_2_all minus AnimaTimePer_1.
				   dx=(float)getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
				   // Negating both inputs and the result gives the same value as interpolating y
				   // directly.
				   dy=-(float)getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
				   
				   // Transformation alpha runs from 0 to 1, so mFrom_alpha and mTo_alpha are read
				   // on that scale, not the 0 to 255 sprite scale.
				   AlphaNum=mFrom_alpha+(mTo_alpha-mFrom_alpha)*perTime;
				   t.setAlpha(AlphaNum);
			   }else{
				   // dx and dy keep their last values, so the translate below still applies while
				   // the sprite is hidden.
				   mySprite.clearAnimation();
				   mySprite.setAlpha(0);
			   }
			   
			  
			    t.getMatrix().postTranslate(dx-half_width, dy-half_height);
			   }
	
	
			   /**
			    * First-order Bezier, that is, linear interpolation: Per 0 gives PointX_0 and Per 1
			    * gives PointX_1; Per 0.25 between 100 and 200 gives 125, and Per outside 0..1
			    * extrapolates.
			    */
			   public double getBezier_1_X(double PointX_0, double PointX_1,
			    double Per) {
			   double Bezier_X = 0.0f;
			   Bezier_X = (1.0f - Per) * PointX_0 + (Per) * PointX_1;
			   return Bezier_X;
			   }
			  
			   /**
			    * Same formula as the x version, applied to y.
			    */
			   public double getBezier_1_Y(double PointY_0, double PointY_1,
			    double Per) {
			   double Bezier_Y = 0.0f;
			   Bezier_Y = (1.0f - Per) * PointY_0 + (Per) * PointY_1;
			   return Bezier_Y;
			   }
	 
	 @Override
	 public void initialize(int width, int height, int parentWidth, int parentHeight) {
	         super.initialize(width, height, parentWidth, parentHeight);
	         mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	         mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	     }
	
	
}
