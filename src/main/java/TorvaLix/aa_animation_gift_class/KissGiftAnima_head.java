/*
 * Drives a head sprite along a timed path made of phases. Android's animation framework calls
 * initialize to resolve a centre pivot, then calls applyTransformation on each frame. Each frame
 * picks the phase that contains interpolatedTime and turns it into a local fraction. It blends the
 * position between two of five fixed points and ramps scale and rotation, then writes scale,
 * rotate and translate into the Transformation matrix. Those values, and the AlphaMark flag, live
 * in fields shared across frames.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;


public class KissGiftAnima_head extends Animation {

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

	    /**
	     * Phase bounds in interpolatedTime: AnimaTimePer_1 ends a still hold, each *_all value is
	     * the cumulative end of the next phase, and the plain value just above it is that phase's
	     * length, the divisor that turns elapsed time into a 0-to-1 fraction.
	     */
	    float AnimaTimePer_1=0.411f;
	   
	    float AnimaTimePer_2=0.144f;
	    float AnimaTimePer_2_all=0.555f;
	   
	    float AnimaTimePer_3=0.0777f;
	    float AnimaTimePer_3_all=0.633f;
	   
	    float AnimaTimePer_4=0.0667f;
	    float AnimaTimePer_4_all=0.7f;
	   
	    float AnimaTimePer_5=0.1f;
	    float AnimaTimePer_5_all=0.8f;
	   
	    float AnimaTimePer_6_all=1f;
	
		/**
		 * Waypoints, multiplied by the ImageAdaptive factors; point 5 equals point 1, so the path
		 * ends where the hold began.
		 */
		private float mPoint_1_X=400*ImageAdaptive.Widthff;
		private float mPoint_1_Y=225*ImageAdaptive.Heightff;
	   
		private float mPoint_2_X=390*ImageAdaptive.Widthff;
		private float mPoint_2_Y=103*ImageAdaptive.Heightff;
		
		private float mPoint_3_X=423*ImageAdaptive.Widthff;
		private float mPoint_3_Y=95*ImageAdaptive.Heightff;
		
		private float mPoint_4_X=400*ImageAdaptive.Widthff;
		private float mPoint_4_Y=89*ImageAdaptive.Heightff;
		
		private float mPoint_5_X=400*ImageAdaptive.Widthff;
		private float mPoint_5_Y=225*ImageAdaptive.Heightff;
	    
		  Boolean AlphaMark=false;
		  
	    /**
	     * Current offset, scale and angle are kept in fields, so a frame at interpolatedTime 0.8
	     * or more, which matches no phase, reuses the previous frame's values.
	     */
	    float dx=0;
		float dy=0;
		float sx=1;
		float sy=1;
		float degrees=0;
		
		Sprite mySprite;
		
	    float half_width;
		float half_height;
		 
	    public KissGiftAnima_head (Sprite mSprite){
	    	 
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
				degrees=0;
				
				myLog.i("zz","--KissAnima_head--applyTransformation--11--dx-->>"+dx);
				myLog.i("zz","--KissAnima_head--applyTransformation--11--sx-->>"+sx);
				
			}
			else
			 if(interpolatedTime<AnimaTimePer_2_all)
			{
				
				 // For example, interpolatedTime 0.483 gives (0.483-0.411)/0.144 = 0.5, so sx
				 // becomes 0.7 and degrees -1.5.
				 perTime=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
				 
				 dx=(float) getBezier_1_X(mPoint_1_X, mPoint_2_X,perTime);
				 // Negating both inputs and the result cancels out, so dy is a plain linear blend
				 // of the two Y values.
				 dy=(float) -getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y,perTime);
				 
				 sx=0.5f+0.4f*perTime;
				 sy=0.5f+0.4f*perTime;
				 degrees=(-3)*perTime;
				 
				 // AlphaMark is never reset, so a reused instance does not call setAlpha again.
				 if(!AlphaMark)
					{
						AlphaMark=true;
						mySprite.setAlpha(255);
					
					}
				 
				 myLog.i("zz","--KissAnima_head--applyTransformation--22--perTime-->>"+perTime);
				 myLog.i("zz","--KissAnima_head--applyTransformation--22--dx-->>"+dx);
				 myLog.i("zz","--KissAnima_head--applyTransformation--22--sx-->>"+sx);
				
			}
			else
			if(interpolatedTime<AnimaTimePer_3_all)
			{
				
				 perTime=(interpolatedTime-AnimaTimePer_2_all)/AnimaTimePer_3;
				 
				 dx=(float) getBezier_1_X(mPoint_2_X, mPoint_3_X,perTime);
				 dy=(float) -getBezier_1_Y(-mPoint_2_Y, -mPoint_3_Y,perTime);
				 
				 sx=0.9f+0.1f*perTime;
				 sy=0.9f+0.1f*perTime;
				 degrees=-3+18f*perTime;
				 
			}
			else
			if(interpolatedTime<AnimaTimePer_4_all)
			{
				
				 perTime=(interpolatedTime-AnimaTimePer_3_all)/AnimaTimePer_4;
				 
				 dx=(float) getBezier_1_X(mPoint_3_X, mPoint_4_X,perTime);
				 dy=(float) -getBezier_1_Y(-mPoint_3_Y, -mPoint_4_Y,perTime);
				 
				 sx=1-0.05f*perTime;
				 sy=1-0.05f*perTime;
				 degrees=15-12f*perTime;
			}
			else
			if(interpolatedTime<AnimaTimePer_5_all)
			{
				
				 perTime=(interpolatedTime-AnimaTimePer_4_all)/AnimaTimePer_5;
				 
				 dx=(float) getBezier_1_X(mPoint_4_X, mPoint_5_X,perTime);
				 dy=(float) -getBezier_1_Y(-mPoint_4_Y, -mPoint_5_Y,perTime);
				 
				 sx=0.95f-0.45f*perTime;
				 sy=0.95f-0.45f*perTime;
				 degrees=3-3f*perTime;
				 
			}
			
			// Pivots stay 0 until initialize runs, or when the view has zero size; scaling and
			// rotation then happen about the origin instead of the centre.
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
			
			
			// Applied after scale and rotate, so it is not itself scaled; subtracting half the
			// sprite's own size makes (dx, dy) mark its middle rather than its top-left corner.
			t.getMatrix().postTranslate(dx-half_width, dy-half_height);
			
			
		}
	    
	    
	    /**
	     * Linear blend: Per 0 returns PointX_0, Per 1 returns PointX_1, and values outside 0..1
	     * extrapolate along the same line.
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
	        // RELATIVE_TO_SELF with 0.5 resolves to half the view's width and height, its centre;
	        // the framework calls this before applyTransformation.
	        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
	        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	        
	    }
	  
}
