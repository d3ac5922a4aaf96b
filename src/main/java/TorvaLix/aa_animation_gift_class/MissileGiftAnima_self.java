/*
 * Flies a sprite horizontally from right to left several times within one Android Animation. It
 * holds the sprite at its start point, then, after about 39 percent of the run, makes it visible
 * and sweeps it along a straight line three times. applyTransformation picks the phase from
 * interpolatedTime and translates so that dx and dy are the sprite's centre. The position is kept
 * in fields, so the waiting phase reuses the last computed position, which starts at point 1.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MissileGiftAnima_self  extends Animation {
	private  int mFromXType = ABSOLUTE;
    private  int mToXType = ABSOLUTE;

    private  int mFromYType = ABSOLUTE;
    private  int mToYType = ABSOLUTE;

    private  float mFromXDelta;
    private  float mToXDelta;
    private  float mFromYDelta;
    private  float mToYDelta;

    private  int mPivotXType = ABSOLUTE;
    private  int mPivotYType = ABSOLUTE;
    private  float mPivotXValue = 0.0f;
    private  float mPivotYValue = 0.0f;

    private  float mPivotX;
    private  float mPivotY;
    
    /**
     * Flight endpoints scaled by ImageAdaptive; equal Y values keep every flight level.
     */
    private float mPoint_1_X=472*ImageAdaptive.Widthff;
    private float mPoint_1_Y=200*ImageAdaptive.Heightff;
    private float mPoint_2_X=31*ImageAdaptive.Widthff;
    private float mPoint_2_Y=200*ImageAdaptive.Heightff;
    
    /**
     * Phase boundaries: the _all values are cumulative ends, the others are the divisors that
     * normalize each flight.
     */
    float AnimaTimePer_1=0.39024f;
    float AnimaTimePer_2=0.085366f;
    float AnimaTimePer_2_all=0.52439f;
    
    float AnimaTimePer_3=0.085366f;
    float AnimaTimePer_3_all=0.6586f;
    
    float AnimaTimePer_4=0.085366f;
	
    Sprite mySprite;
    float half_width;
    float half_height;
   
    Boolean AlphaMark_text=false;
    Boolean AlphaMark=false;
   
    float Last_interpolatedTime=0.0f;
    float differ_interpolatedTime=0.0f;
    
    int BmpIndexNum_aa=0;
    int BmpIndexNum_bb=0;
    int BmpIndexNum_cc=0;
    int BmpIndexNum_dd=0;
    
    float dx=0.0f;
	float dy=0.0f;
	float kx=0.0f;
	float ky=0.0f;
	 
    public MissileGiftAnima_self(Sprite mSprite) {
        super();
        // Start at point 1, which the waiting phase keeps applying.
        dx=472*ImageAdaptive.Widthff;
		dy=200*ImageAdaptive.Heightff;

        mFromXType = ABSOLUTE;
        mToXType = ABSOLUTE;
        mFromYType = ABSOLUTE;
        mToYType = ABSOLUTE;
            
        mPivotXValue = 0.0f;
        mPivotXType = RELATIVE_TO_SELF;
        mPivotYValue = 1.0f;
        mPivotYType = RELATIVE_TO_SELF;
            
           mySprite=mSprite;
           
           half_width=mySprite.getSelf_width()/2;
           half_height=mySprite.getSelf_height()/2;
           
           // 2.0 puts the first time difference outside [0,1]; this animation never reads these
           // timing fields.
           Last_interpolatedTime=2.0f;
           
           differ_interpolatedTime=0.0f;
           
           AlphaMark=false;
           AlphaMark_text=false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

    	  float per_show;
          
    	  if(interpolatedTime < AnimaTimePer_1)
    	  {
    		  // stays at the start position until the first flight
    	  }
          else if(interpolatedTime < AnimaTimePer_2_all)
    	  {
    		  // Full alpha is set once, on the first call in the first flight; later calls skip
    		  // it.
    		  if(!AlphaMark)
	    	  {
    			AlphaMark=true;
	    		mySprite.setAlpha(255);
	    	  }
	    	    
    		   // The phase is 0.13415 long but divides by 0.085366, so per_show climbs to about
    		   // 1.57 and dx passes point 2, reaching about 472 − 1.57 × 441 ≈ −221 in scaled
    		   // units.
    		   per_show=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
		   		
	    	    dx=(float)getBezier_1_X(mPoint_1_X,mPoint_2_X ,(double)per_show);
	   		    dy=  -(float)(getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y ,(double)per_show));
    	  }
    	  else if (interpolatedTime < AnimaTimePer_3_all) 
    	  {
    		       // Each flight restarts from point 1 because per_show is measured from this
    		       // phase's own start.
    		       per_show=(interpolatedTime-AnimaTimePer_2_all)/AnimaTimePer_3;
		    	   dx=(float)getBezier_1_X(mPoint_1_X,mPoint_2_X ,(double)per_show);
		   		   dy=  -(float)(getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y ,(double)per_show));
    	  }
    	  
    	  else
    	  {
    		       // The last phase runs from 0.6586 to 1.0, so per_show reaches about 4 and dx
    		       // about 472 − 4 × 441 = −1292 in scaled units.
    		       per_show=(interpolatedTime-AnimaTimePer_3_all)/AnimaTimePer_4;
		    	   dx=(float)getBezier_1_X(mPoint_1_X,mPoint_2_X ,(double)per_show);
		   		   dy=  -(float)(getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y ,(double)per_show));
    	  }
      
      // Only a translation is applied; the resolved pivot plays no part here.
      t.getMatrix().postTranslate(dx-half_width, dy-half_height);
    }
    /**
     * Linear interpolation; Per beyond 1, as in the flights, extrapolates past PointX_1.
     */
    public double getBezier_1_X(double PointX_0,double PointX_1,double Per)
    {
    	 double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
    	 return Bezier_X;
    }
    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per)
    {
    	 double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
    	 return Bezier_Y;
    }
    

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }
    
}
