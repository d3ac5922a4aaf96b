/*
 * Drives a gift animation for a layer in timed phases of one Android Animation run. The layer
 * slides in from the right along a straight line while skewing, then straightens. It then steps
 * the person sprite through a 14-entry frame list and plays three rounds of eight barrel frames.
 * applyTransformation picks the phase from interpolatedTime and keeps position, skew and frame
 * counters in fields between calls, so each call continues from the previous one. initialize
 * resolves the skew pivot, and the framework calls it before applying the animation. The nested
 * class turns 1-based bitmap numbers into array indices.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class MissileGiftAnima_car  extends Animation {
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
     * Start and end of the slide-in, scaled by the ImageAdaptive factors; both Y values are equal,
     * so the slide is horizontal.
     */
    private float mPoint_1_X=904*ImageAdaptive.Widthff;
    private float mPoint_1_Y=233*ImageAdaptive.Heightff;
    private float mPoint_2_X=563*ImageAdaptive.Widthff;
    private float mPoint_2_Y=233*ImageAdaptive.Heightff;
    
    /**
     * Phase boundaries as fractions of interpolatedTime: the _all values are cumulative ends,
     * while AnimaTimePer_1 and AnimaTimePer_2 are the lengths used to normalize the first two
     * phases.
     */
    float AnimaTimePer_1=0.134146f;
    float AnimaTimePer_2=0.03658f;
    float AnimaTimePer_2_all=0.1703f;
    float AnimaTimePer_3_all=0.36585f;
    float AnimaTimePer_4_all=0.5f;
    float AnimaTimePer_5_all=0.634146f;
    
    float rad=0.017453292f;
    
    /**
     * Minimum step of interpolatedTime between two frame swaps, shared by every frame-stepping
     * phase.
     */
    float Frame_interval=0.012195f;
    
    /**
     * Frames per barrel round; the barrel bitmap array is indexed directly by the round counter,
     * so it needs at least this many entries.
     */
    final int Frame_bb_all = 8;
	
    /**
     * Person frame order, filled in the constructor and indexed by BmpIndexNum_aa.
     */
    ArrayList<MissileGiftAnima_car_Object> FrameAnimaList_aa=new ArrayList<MissileGiftAnima_car_Object>();
    
    Layer mySprite;
    /**
     * Half the layer size, subtracted in the final translate so dx and dy place the layer's centre
     * rather than its corner.
     */
    float half_width;
    float half_height;
    
    Sprite MissileAnima_person;
    Bitmap[] MissileAnima_person_bmp;
    
    Sprite MissileAnima_barrel;
    Bitmap[] MissileAnima_barrel_bmp;
   
    Boolean AlphaMark_text=false;
    Boolean AlphaMark=false;
   
    /**
     * Time of the last frame swap, shared by all four frame phases, so the first swap of a new
     * phase also waits Frame_interval from the previous phase's last swap.
     */
    float Last_interpolatedTime=0.0f;
    float differ_interpolatedTime=0.0f;
    
    /**
     * One counter per frame phase; each only grows, so once a phase has shown all its frames it
     * stops swapping even if called again.
     */
    int BmpIndexNum_aa=0;
    int BmpIndexNum_bb=0;
    int BmpIndexNum_cc=0;
    int BmpIndexNum_dd=0;
    
    /**
     * Current translation and skew, kept between calls: a phase that does not assign them reuses
     * the values from the last call.
     */
    float dx=0.0f;
	float dy=0.0f;
	float kx=0.0f;
	float ky=0.0f;
    
    public MissileGiftAnima_car(Layer mSprite,Sprite MissileAnima_person_,Bitmap[] MissileAnima_person_bmp_,Sprite MissileAnima_barrel_,Bitmap[] MissileAnima_barrel_bmp_) {
        super();
        // Matches mPoint_1, so a phase that leaves dx and dy untouched falls back to the slide-in
        // start.
        dx=904*ImageAdaptive.Widthff;
		dy=233*ImageAdaptive.Heightff;

        mFromXType = ABSOLUTE;
        mToXType = ABSOLUTE;
        mFromYType = ABSOLUTE;
        mToYType = ABSOLUTE;

            mPivotXValue = 0.0f;
            // In initialize the pivot resolves to the view's left edge (0 × width) and bottom edge
            // (1 × height), the corner the skew leans around.
            mPivotXType = RELATIVE_TO_SELF;
            mPivotYValue = 1.0f;
            mPivotYType = RELATIVE_TO_SELF;
            
           mySprite=mSprite;
           // Size is read once here, so later size changes of the layer do not change the centring
           // offset.
           half_width=mSprite.getSelf_width()/2.0f;
           half_height=mSprite.getSelf_height()/2.0f;
           
           MissileAnima_person=MissileAnima_person_;
           MissileAnima_person_bmp=MissileAnima_person_bmp_;
           
           MissileAnima_barrel=MissileAnima_barrel_;
           MissileAnima_barrel_bmp=MissileAnima_barrel_bmp_;
           
           // interpolatedTime normally stays in [0,1], so starting at 2.0 makes the first
           // difference at least 1 and lets the first frame swap happen on the first call of a
           // frame phase.
           Last_interpolatedTime=2.0f;
           
           differ_interpolatedTime=0.0f;
           
           AlphaMark=false;
           AlphaMark_text=false;
           
        // frame sequence of the person sprite, given as 1-based bitmap numbers
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_1=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_2=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_3=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_4=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_5=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_6=new MissileGiftAnima_car_Object(1);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_7=new MissileGiftAnima_car_Object(2);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_8=new MissileGiftAnima_car_Object(3);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_9=new MissileGiftAnima_car_Object(3);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_10=new MissileGiftAnima_car_Object(3);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_11=new MissileGiftAnima_car_Object(4);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_12=new MissileGiftAnima_car_Object(5);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_13=new MissileGiftAnima_car_Object(5);
  	    MissileGiftAnima_car_Object Anima_Object_Self_aa_14=new MissileGiftAnima_car_Object(6);
	    	
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_1);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_2);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_3);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_4);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_5);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_6);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_7);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_8);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_9);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_10);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_11);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_12);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_13);
  	    FrameAnimaList_aa.add(Anima_Object_Self_aa_14);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	  
    	  float per_show;
    	  
    	  // drive in from the right while skewing forward
    	  if(interpolatedTime<AnimaTimePer_1)
    	  {
    		  
	    	  if(!AlphaMark)
	    	  {
	    		  AlphaMark=true;
	    	  }
	   		    
	   		     // Example: at interpolatedTime 0.067073, per_show is 0.5, dx is halfway at 733.5
	   		     // × Widthff, and kx is 0.0367.
	   		     per_show=(interpolatedTime)/AnimaTimePer_1;
	   		     dx=(float)getBezier_1_X(mPoint_1_X,mPoint_2_X,(double)per_show);
	   		     // Negating both endpoints and the result gives back the plain interpolation
	   		     // between the two Y values, here constant at 233 × Heightff.
	   		     dy=  -(float)(getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,(double)per_show));
    		  
	   		 kx=0.0734f*per_show;
	   		 ky=0.0f;
    	  }
    	  
    	  // stop and straighten up
    	  else if (interpolatedTime < AnimaTimePer_2_all) 
    	  {
		   		    // This phase spans 0.134146 to 0.1703, so per_show tops out near 0.988 and kx
		   		    // near 0.00085; the next phase sets kx to 0.
		   		    per_show=(interpolatedTime-AnimaTimePer_1)/AnimaTimePer_2;
		   		    
		   		// Position is pinned to point 2 here and not assigned again, so the later phases
		   		// inherit it through the fields.
		   		dx=mPoint_2_X;
		   		dy=   mPoint_2_Y;
		   		kx=(1.0f-per_show)*0.0734f;
		   		ky=0.0f;
    	  }
    	  
    	  // play the person frames
    	  else if (interpolatedTime < AnimaTimePer_3_all) 
    	  {
    		  kx=0.0f;
		    
		    	// A swap needs at least Frame_interval since the last swap and a remaining entry;
		    	// this phase lasts 0.19555, room for up to 16 swaps, enough for the 14 entries if
		    	// calls come often enough.
		    	differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		    	
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_aa<=FrameAnimaList_aa.size()-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		           	
		  			MissileGiftAnima_car_Object Anima_Object_Self_dd= FrameAnimaList_aa.get(BmpIndexNum_aa);
		           	
		           	// Already 0-based, so values 0 to 5 here; the person bitmap array needs at
		           	// least six entries.
		           	int BitmapIndex=Anima_Object_Self_dd.BitmapIndex;
		           	
		           	MissileAnima_person.setImageBitmap(MissileAnima_person_bmp[BitmapIndex]);
		           
		           	// Advancing after the swap shows each list entry once; after the 14th the
		           	// bound check stops further swaps.
		           	BmpIndexNum_aa++;
		  			
			        if(BmpIndexNum_aa<0)
			  		{
			  			BmpIndexNum_aa=0;
			  		}
		  		}
    	  }
    	  
    	  // first barrel shot
    	  else if (interpolatedTime < AnimaTimePer_4_all) 
    	  {
		  		differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		// Same throttle as the person phase, but bounded by Frame_bb_all and indexing the
		  		// barrel bitmaps directly with the counter, 0 through 7.
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_bb<=Frame_bb_all-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		  			
		           	MissileAnima_barrel.setImageBitmap(MissileAnima_barrel_bmp[BmpIndexNum_bb]);
		       
		           	BmpIndexNum_bb++;
	
			        if(BmpIndexNum_bb<0)
			  		{
			  			BmpIndexNum_bb=0;
			  		}
		  		}
    	  }
    	  
    	  // second barrel shot
          else if(interpolatedTime < AnimaTimePer_5_all)
          {
        	  // Second round replays barrel frames 0 to 7 with its own counter, so it starts from
        	  // the first frame again.
        	  differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_cc<=Frame_bb_all-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		  			
		  			MissileAnima_barrel.setImageBitmap(MissileAnima_barrel_bmp[BmpIndexNum_cc]);
		       
		           	BmpIndexNum_cc++;
	
			        if(BmpIndexNum_cc<0)
			  		{
			  			BmpIndexNum_cc=0;
			  		}
		  		}
          }
          
    	  // third barrel shot
          else 
          {
        	  // Runs from 0.634146 to the end, including interpolatedTime 1.0, for the third
        	  // replay.
        	  differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_dd<=Frame_bb_all-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		  			
		  			MissileAnima_barrel.setImageBitmap(MissileAnima_barrel_bmp[BmpIndexNum_dd]);
		        
		           	BmpIndexNum_dd++;
	
			        if(BmpIndexNum_dd<0)
			  		{
			  			BmpIndexNum_dd=0;
			  		}
		  		}
          }
      
      // Each point's x shifts by kx times its vertical distance from the pivot row, so the bottom
      // edge stays put while higher points lean; the skew comes before the translation, so it does
      // not move the target position.
      t.getMatrix().postSkew(kx, ky, mPivotX, mPivotY);
      
      // Post-concatenated onto the matrix in t after the skew.
      t.getMatrix().postTranslate(dx-half_width, dy-half_height);
    }
    /**
     * First-order Bezier, i.e. linear interpolation: Per 0 returns PointX_0, Per 1 returns
     * PointX_1, and values outside [0,1] extrapolate along the same line.
     */
    public double getBezier_1_X(double PointX_0,double PointX_1,double Per)
    {
    	 double Bezier_X=(1-Per)*PointX_0+Per*PointX_1;
    	 return Bezier_X;
    }
    /**
     * Same formula as getBezier_1_X, used for the Y axis.
     */
    public double getBezier_1_Y(double PointY_0,double PointY_1,double Per)
    {
    	 double Bezier_Y=(1-Per)*PointY_0+Per*PointY_1;
    	 return Bezier_Y;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The framework passes the view and parent sizes here before the animation runs; until
        // then mPivotX and mPivotY stay 0, which would put the skew pivot at the top-left corner.
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }
    
    /**
     * One frame-list entry; the outer class reads only BitmapIndex, and the other fields start as
     * identity values (no offset, no skew, scale 1).
     */
    public class MissileGiftAnima_car_Object   {
   	    
   	    int BitmapIndex;
   	    float dx;
   		float dy;
   		float kx;
   		float ky;
   		float sx;
   		float sy;
		public MissileGiftAnima_car_Object(int BitmapIndex_)
		{
		   dy=0;
		   dx=0;
		   kx=0;
		   ky=0;
		   sx=1;
		   sy=1;
			
		   // Converts the 1-based number to an array index and clamps 0 or negative input to 0, so
		   // both 1 and 0 map to index 0.
		   BitmapIndex=BitmapIndex_-1;
		   
		   if(BitmapIndex<0)
	       {
	    	 BitmapIndex=0;
	       }
		    
		}
   	 
    }
}
