/*
 * Animates a kiss-mark sprite in two phases driven by Android's animation framework. Until
 * AnimaTimePer_1 it holds at point 1, at half size and tilted 29 degrees. From then on it moves
 * linearly toward point 2 while growing, straightening and fading through the Transformation
 * alpha. The first moving frame also sets the sprite's alpha to 255 once. Values persist in fields
 * and are applied as scale, rotate, then translate about the centre pivot resolved in initialize.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;


public class KissGiftAnima_kissMark extends Animation {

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
		 
	    public KissGiftAnima_kissMark (Sprite mSprite){
	    	
		  dx=0;
		  dy=0;
		  
		  sx=1;
		  sy=1;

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
	   
			   dx=0;
			   dy=0;
			  sx=1;
			  sy=1;
			  
			  degrees=0;

				AlphaMark=false;
			  
	    }
	    
	    @Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			
			float perTime=0;
			if(interpolatedTime<AnimaTimePer_1)
			{
				
				 dx=mPoint_1_X;
				 
				 dy=mPoint_1_Y;
				 
				 sx=0.5f;
				 
				 sy=0.5f;
				 
				 degrees=29;
				 
				 // AlphaNum is set here but is not passed to t in this phase.
				 AlphaNum=1;
				
			}
			else
			{
				
				 // No upper bound is checked; interpolatedTime 0.82185 gives perTime 0.5, so sx is
				 // 1.25, degrees 14.5 and AlphaNum 0.575.
				 perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
				 
					 if(!AlphaMark)
					{
						AlphaMark=true;
						mySprite.setAlpha(255);
					}
				 
					 
				 dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime);
				 dy=(float) -getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime);
				 
				 sx=0.5f+1.5f*perTime;
				 sy=0.5f+1.5f*perTime;
				 
				 // The angle falls from 29 to 0, and the alpha multiplier from 1 to 0.15, as
				 // perTime goes from 0 to 1.
				 degrees=29*(1-perTime);
				 
				 AlphaNum=1-0.85f*perTime;
				 
				 t.setAlpha(AlphaNum);

			}
			  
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
			
			
			// Subtracts half the sprite's own size so that (dx, dy) marks its middle.
			t.getMatrix().postTranslate(dx-half_width, dy-half_height);
			
			
		}
	    
	    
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
	        // The pivot resolves to the view's centre from RELATIVE_TO_SELF 0.5.
	        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	        
	    }
	  
}
