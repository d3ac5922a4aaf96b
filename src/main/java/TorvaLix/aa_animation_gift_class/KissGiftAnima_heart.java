/*
 * Animates a heart sprite with settings copied from a KissGiftAnima_heart_Object. It waits until
 * AnimaTimePer_1, then over AnimaTimePer_2 blends position, uniform scale, angle and
 * Transformation alpha from start to end values. Once interpolatedTime reaches AnimaTimePer_2_all,
 * it clears the sprite's animation and sets the sprite's alpha to 0. Per-frame values persist in
 * fields and are applied as scale, rotate, then translate about the centre pivot resolved in
 * initialize.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;


public class KissGiftAnima_heart extends Animation {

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
	 private int mPivotXType = ABSOLUTE;
	 private int mPivotYType = ABSOLUTE;
	 private float mPivotXValue = 0.0f;
	 private float mPivotYValue = 0.0f;
	       
     float AnimaTimePer_1=0.633f;
     float AnimaTimePer_2=0.3777f;
     float AnimaTimePer_2_all=1f;
		
		
		private float mPoint_1_X=410*ImageAdaptive.Widthff;
		private float mPoint_1_Y=208*ImageAdaptive.Heightff;
	   
		private float mPoint_2_X=397*ImageAdaptive.Widthff;
		private float mPoint_2_Y=203*ImageAdaptive.Heightff;
		
		private float mFrom_scale=203*ImageAdaptive.Heightff;
		private float mTo_scale=203*ImageAdaptive.Heightff;
		
		private float mFrom_alpha=203*ImageAdaptive.Heightff;
		private float mTo_alpha=203*ImageAdaptive.Heightff;

		private float mFrom_degrees=203*ImageAdaptive.Heightff;
		private float mTo_degrees=203*ImageAdaptive.Heightff;
			
		  Boolean AlphaMark=false;
		  
	    float dx=0;
		float dy=0;
		float sx=1;
		float sy=1;
		float degrees=0;
		float AlphaNum=0;
		
		
		Sprite mySprite;
		
	    float half_width;
		float half_height;
		 
	    /**
	     * Copies every setting from the object once, so later changes to that object do not reach
	     * this animation; the start values become the first frame's state.
	     */
	    public KissGiftAnima_heart (Sprite mSprite,KissGiftAnima_heart_Object myKissAnima_heart_Object_){
	    	 
	    	mFromXType = ABSOLUTE;
	       mToXType = ABSOLUTE;
	       mFromYType = ABSOLUTE;
	       mToYType = ABSOLUTE;
	    	
	  	       mPivotXValue = 0.5f;
	  	       mPivotXType = RELATIVE_TO_SELF;
	  	       mPivotYValue = 0.5f;
	  	       mPivotYType = RELATIVE_TO_SELF;
	    	
	    	 mySprite=mSprite;
	    		
			  half_width=(mSprite.getSelf_width()/2);
			  half_height=(mSprite.getSelf_height()/2);
	   
			  
			  mPoint_1_X=myKissAnima_heart_Object_.mPoint_1_X;
			  mPoint_1_Y=myKissAnima_heart_Object_.mPoint_1_Y;
		   
			  mPoint_2_X=myKissAnima_heart_Object_.mPoint_2_X;
			  mPoint_2_Y=myKissAnima_heart_Object_.mPoint_2_Y;
			
			  mFrom_scale=myKissAnima_heart_Object_.mFrom_scale;
			  mTo_scale=myKissAnima_heart_Object_.mTo_scale;
			
			  mFrom_alpha=myKissAnima_heart_Object_.mFrom_alpha;
			  mTo_alpha=myKissAnima_heart_Object_.mTo_alpha;

			  mFrom_degrees=myKissAnima_heart_Object_.mFrom_degrees;
			  mTo_degrees=myKissAnima_heart_Object_.mTo_degrees;
			  
			  AnimaTimePer_1=myKissAnima_heart_Object_.AnimaTimePer_1;
			  AnimaTimePer_2=myKissAnima_heart_Object_.AnimaTimePer_2;
			  AnimaTimePer_2_all=myKissAnima_heart_Object_.AnimaTimePer_2_all;

			  dx=mPoint_1_X;
			  dy=mPoint_1_Y;
			  
			  sx=mFrom_scale;
			  sy=mFrom_scale;
			  
			  degrees=mFrom_degrees;
			  AlphaNum=mFrom_alpha;
			  
				AlphaMark=false;
			  
	    }
	    
	    @Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			
			float perTime=0;
			// before AnimaTimePer_1 the start values set in the constructor are kept
			if(!(interpolatedTime<AnimaTimePer_1))
			{
			 if(interpolatedTime<AnimaTimePer_2_all)
			{
				
				 // With the default timing, interpolatedTime 0.82185 gives (0.82185-0.633)/0.3777
				 // = 0.5, halfway between each from and to value.
				 perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
				 
					 if(!AlphaMark)
					{
						AlphaMark=true;
						mySprite.setAlpha(255);
					}
				 
					 
				 dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime);
				 dy=(float) -getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime);
				 
				 
				 sx=mFrom_scale+(mTo_scale-mFrom_scale)*perTime;
				 // Only one scale pair exists, so scaling is uniform.
				 sy=sx;
				 
				 degrees=mFrom_degrees+(mTo_degrees-mFrom_degrees)*perTime;
				 AlphaNum=mFrom_alpha+(mTo_alpha-mFrom_alpha)*perTime;
				 
				 // Transformation alpha is a float multiplier, and this class sets it only in this
				 // phase.
				 t.setAlpha(AlphaNum);

			}
			else
			{
				// Reached once interpolatedTime is at least AnimaTimePer_2_all, for example the
				// frame at 1 with the defaults; the matrix below still uses the values from the
				// last in-range frame.
				mySprite.clearAnimation();
				
				mySprite.setAlpha(0);
				
			}
			}
			  
			// Same pivot fallback and scale-rotate-translate order as the head animation.
			if(mPivotX==0&&mPivotY==0)
			{
				t.getMatrix().postScale(sx, sy);
			}
			else{
				t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
			}
			
			if(mPivotX==0&&mPivotY==0)
			{
				t.getMatrix().postRotate(degrees);
			}
			else{
				t.getMatrix().postRotate(degrees, mPivotX, mPivotY);
			}
			
			
			t.getMatrix().postTranslate(dx-half_width, dy-half_height);
			
			
		}
	    
		   
	    /**
	     * Same linear blend as in the head animation.
	     */
	    public double getBezier_1_X(double PointX_0,double PointX_1,double Per)
		{
			
			 double Bezier_X=(PointX_0*(1-Per)+PointX_1*Per);
					
					return Bezier_X;
		}
	    
	    
	    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per)
		{
			
			 double  Bezier_Y=(PointY_0*(1-Per)+PointY_1*Per);
			
			return Bezier_Y;

		}
	    
	    
	    @Override
		public void initialize(int width, int height, int parentWidth,
	            int parentHeight) {
	        super.initialize(width, height, parentWidth, parentHeight);
	        // Resolves the 0.5 RELATIVE_TO_SELF pivots to the view's centre.
	        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	        
	    }
	  
}
