/*
 * Plays smoke frames on a sprite in three rounds within one Android Animation, one round per phase
 * after an idle start. It works by swapping bitmaps and alpha and does not move the sprite. Each
 * round steps its own counter from 0 through mySprite_bmp, throttled by a shared last-swap time,
 * and stops at the length of the frame list. The sprite becomes visible on the first swap of the
 * first round and is hidden near the end of the third. applyTransformation never changes t, so the
 * pivot resolved in initialize and the interpolation helpers play no part in the result.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class MissileGiftAnima_smog  extends Animation {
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
     * Phase ends as fractions of interpolatedTime; the third round runs from 0.7317 to the end.
     */
    float AnimaTimePer_1=0.4634f;
    float AnimaTimePer_2_all=0.59756f;
    float AnimaTimePer_3_all=0.7317f;
    
    /**
     * Minimum gap in interpolatedTime between two swaps; each round lasts about 0.134, room for up
     * to 11 swaps.
     */
    float Frame_interval=0.012195f;
    
    int Frame_all=10;
	
    /**
     * Only its size, 10, is read: it bounds each round's counter, while the bitmap is chosen by
     * the counter itself, so mySprite_bmp needs at least ten entries.
     */
    ArrayList<MissileGiftAnima_smog_Object> FrameAnimaList_aa=new ArrayList<MissileGiftAnima_smog_Object>();
    
   
    Sprite mySprite;
    float half_width;
    float half_height;
    
    
    Bitmap[] mySprite_bmp;
    
   
    Boolean AlphaMark_text=false;
    Boolean AlphaMark=false;
   
    /**
     * Shared by all three rounds, so a round's first swap waits Frame_interval from the previous
     * round's last swap.
     */
    float Last_interpolatedTime=0.0f;
    float differ_interpolatedTime=0.0f;
    
    int BmpIndexNum_aa=0;
    int BmpIndexNum_bb=0;
    int BmpIndexNum_cc=0;
    
    float dx=0.0f;
	float dy=0.0f;
	float kx=0.0f;
	float ky=0.0f;
    
    public MissileGiftAnima_smog(Sprite mSprite,Bitmap[] MissileAnima_barrel_bmp_) {
        super();
      
        this.mFromXType = ABSOLUTE;
        this.mToXType = ABSOLUTE;
        this.mFromYType = ABSOLUTE;
        this.mToYType = ABSOLUTE;

            this.mPivotXValue = 0.0f;
            this.mPivotXType = RELATIVE_TO_SELF;
            this.mPivotYValue = 1.0f;
            this.mPivotYType = RELATIVE_TO_SELF;
            
            this.mySprite=mSprite;
           this. half_width=mSprite.getSelf_width()/2;
           this.half_height=mSprite.getSelf_height()/2;
           
           this.mySprite_bmp=MissileAnima_barrel_bmp_;
           // 2.0 lies more than Frame_interval from any interpolatedTime in [0,1], so the first
           // round's first swap happens on its first call.
           this.Last_interpolatedTime=2.0f;
           
           this.differ_interpolatedTime=0.0f;
           
           this.AlphaMark=false;
           this.AlphaMark_text=false;
           
           
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_1=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_2=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_3=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_4=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_5=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_6=new MissileGiftAnima_smog_Object(1);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_7=new MissileGiftAnima_smog_Object(2);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_8=new MissileGiftAnima_smog_Object(3);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_9=new MissileGiftAnima_smog_Object(3);
  	    MissileGiftAnima_smog_Object Anima_Object_Self_aa_10=new MissileGiftAnima_smog_Object(3);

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
  	    
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
    	  
    	  if(interpolatedTime < AnimaTimePer_1)
    	  {
    		  // no smoke before the first shot
    	  }
    	  
    	  else if(interpolatedTime < AnimaTimePer_2_all)
    	  {
    		  
    		  differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		// Swaps only when enough time has passed and frames remain; after the tenth swap
		  		// the counter is 10 and the round goes idle.
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_aa<=FrameAnimaList_aa.size()-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		           	
		           	mySprite.setImageBitmap(mySprite_bmp[BmpIndexNum_aa]);
		           
		           	BmpIndexNum_aa++;
		  			
			        if(BmpIndexNum_aa<0)
			  		{
			  			BmpIndexNum_aa=0;
			  		}
			        
			        // Full alpha is set once, right after the first frame's bitmap is assigned.
			        if(!AlphaMark)
			  	    {
			  	    		mySprite.setAlpha(255);
			  	    		AlphaMark=true;
			  	    }
		  		}
    	  }
    	  
    	  else if (interpolatedTime < AnimaTimePer_3_all) 
    	  {
		    	differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_bb<=FrameAnimaList_aa.size()-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		           	
		           	// Second round restarts at bitmap 0 with its own counter.
		           	mySprite.setImageBitmap(mySprite_bmp[BmpIndexNum_bb]);
		           
		           	BmpIndexNum_bb++;
		  			
			        if(BmpIndexNum_bb<0)
			  		{
			  			BmpIndexNum_bb=0;
			  		}
		  		}
    	  }
    	  
    	  else
    	  {
    		  differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		  		// The third round also covers interpolatedTime 1.0, so its last swaps can land on
		  		// the final call.
		  		if(differ_interpolatedTime>=Frame_interval&&BmpIndexNum_cc<=FrameAnimaList_aa.size()-1)
		  		{
		  			
		  			Last_interpolatedTime=interpolatedTime;
		           	
		           	mySprite.setImageBitmap(mySprite_bmp[BmpIndexNum_cc]);
		           
		           	BmpIndexNum_cc++;
		  			
			        if(BmpIndexNum_cc<0)
			  		{
			  			BmpIndexNum_cc=0;
			  		}
			        
			        // hide the smoke once the last round reaches its final frame
			        if(BmpIndexNum_cc>=FrameAnimaList_aa.size()-1)
			        {
			        	// Trace: after index 8 is shown the counter becomes 9, which meets size −
			        	// 1, so alpha drops to 0 there; the next swap sets index 9 while the
			        	// sprite is still hidden.
			        	mySprite.setAlpha(0);
			        }
		  		}
    	  }
    }
    /**
     * Linear interpolation: Per 0 gives PointX_0, Per 1 gives PointX_1, other values extrapolate.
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
        // Resolves the pivot from the sizes the framework passes in; the pivot fields are not read
        // elsewhere in this class.
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }
    
    /**
     * Converts a 1-based bitmap number to a 0-based index, clamping anything below 1 to 0.
     */
    public class MissileGiftAnima_smog_Object   {
   	    int BitmapIndex;
		public MissileGiftAnima_smog_Object(int BitmapIndex_)
		{
		   BitmapIndex=BitmapIndex_-1;
		   
		   if(BitmapIndex<0)
	       {
	    	 BitmapIndex=0;
	       }
		    
		 }
    }
}
