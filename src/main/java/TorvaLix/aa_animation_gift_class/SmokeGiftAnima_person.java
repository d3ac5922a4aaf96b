/*
 * Plays a timed gift animation by swapping bitmaps on two sprites as normalized time advances, not
 * by changing the Transformation it receives. applyTransformation divides the 0–1 time into four
 * phases. The first phase shows nothing, the next two step the body sprite through the aa and then
 * bb frame lists, and the last shows the mouth sprite and steps it through the cc list. Each list
 * is a sequence of SmokeGiftAnima_person_Object entries holding bitmap indices, and each phase
 * keeps its own read position.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class SmokeGiftAnima_person extends Animation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private float mPivotX;
	private float mPivotY;
    private int mFromXType = Animation.ABSOLUTE;
    private int mToXType = Animation.ABSOLUTE;
    private int mFromYType = Animation.ABSOLUTE;
    private int mToYType = Animation.ABSOLUTE;
    private int mPivotXType = Animation.ABSOLUTE;
    private int mPivotYType = Animation.ABSOLUTE;
    private float mPivotXValue = 0.0f;
    private float mPivotYValue = 0.0f;
	
	
	/**
	 * Phase boundaries as fractions of normalized time. Before 10/64 = 0.15625 nothing changes,
	 * the aa frames play until 0.30208, the bb frames until 0.4583, and the cc frames after that.
	 */
	float AnimaTimePer_1=10*(float)1/(float)64;	
	float AnimaTimePer_2_all=0.30208f;
	float AnimaTimePer_3_all=0.4583f;
	float Frame_interval=0.010416f;
	/**
	 * Entries are in playback order and each carries the bitmap index to show, so a bitmap can
	 * repeat: aa's first two entries both show AnimaBmp[1].
	 */
	ArrayList<SmokeGiftAnima_person_Object> FrameAnimaList_aa=new ArrayList<SmokeGiftAnima_person_Object>();  
	ArrayList<SmokeGiftAnima_person_Object> FrameAnimaList_bb=new ArrayList<SmokeGiftAnima_person_Object>();  
	ArrayList<SmokeGiftAnima_person_Object> FrameAnimaList_cc=new ArrayList<SmokeGiftAnima_person_Object>(); 
	/**
	 * Starts at 2, outside 0–1, so the first difference is at least 1 and the first aa frame shows
	 * on the first call past 0.15625.
	 */
	float Last_interpolatedTime=(float)2;
	float differ_interpolatedTime=0;	
	
	/**
	 * Read positions in the three lists; nothing in this class resets them, so once a list is used
	 * up its phase makes no further swaps.
	 */
	int BmpIndexNum_aa=0;
	int BmpIndexNum_bb=0;
	int BmpIndexNum_cc=0;
	Boolean AlphaMark=false;
	
	float dx = 0.0f;
    float dy = 0.0f;
    float sx = 1.0f;
    float sy = 1.0f;
   
    Sprite mySprite;
    float half_width ;
    float half_height ;
    Bitmap[] AnimaBmp;
    
    Sprite mySprite_mouth;
    Bitmap[] AnimaBmp_mouth;
    
	/**
	 * AnimaBmp needs at least 8 bitmaps, because the highest entry is bb's 8, which maps to index
	 * 7. AnimaBmp_mouth needs at least 5. mSprite's size is read here, so it must be set before
	 * construction.
	 */
	public SmokeGiftAnima_person(Sprite mSprite,Bitmap[] AnimaBmp_,Sprite mySprite_mouth_,Bitmap[] AnimaBmp_mouth_) {
		sx = 1.0f;
        sy = 1.0f;
		
		mFromXType = Animation.ABSOLUTE;
        mToXType = Animation.ABSOLUTE;
        mFromYType = Animation.ABSOLUTE;
        mToYType = Animation.ABSOLUTE;
        
        mPivotXValue=0.5f;
        mPivotXType=Animation.RELATIVE_TO_SELF;
        
        mPivotYValue=0.5f;
        mPivotYType=Animation.RELATIVE_TO_SELF;
    	
		
		mySprite=mSprite;
		half_width=mySprite.getSelf_width()/2;
		half_height=mySprite.getSelf_height()/2;
		AnimaBmp=AnimaBmp_;
		
		mySprite_mouth=mySprite_mouth_;
		AnimaBmp_mouth=AnimaBmp_mouth_;
		
		SmokeGiftAnima_person_Object Anima_Object_1=new SmokeGiftAnima_person_Object(2);
		SmokeGiftAnima_person_Object Anima_Object_2=new SmokeGiftAnima_person_Object(2);
		SmokeGiftAnima_person_Object Anima_Object_3=new SmokeGiftAnima_person_Object(3);
		SmokeGiftAnima_person_Object Anima_Object_4=new SmokeGiftAnima_person_Object(4);
		
		FrameAnimaList_aa.add(Anima_Object_1);
		FrameAnimaList_aa.add(Anima_Object_2);
		FrameAnimaList_aa.add(Anima_Object_3);
		FrameAnimaList_aa.add(Anima_Object_4);
		
		SmokeGiftAnima_person_Object Anima_Object_bb_1=new SmokeGiftAnima_person_Object(5);
		SmokeGiftAnima_person_Object Anima_Object_bb_2=new SmokeGiftAnima_person_Object(5);
		SmokeGiftAnima_person_Object Anima_Object_bb_3=new SmokeGiftAnima_person_Object(6);
		SmokeGiftAnima_person_Object Anima_Object_bb_4=new SmokeGiftAnima_person_Object(7);
		SmokeGiftAnima_person_Object Anima_Object_bb_5=new SmokeGiftAnima_person_Object(8);
		
		FrameAnimaList_bb.add(Anima_Object_bb_1);
		FrameAnimaList_bb.add(Anima_Object_bb_2);
		FrameAnimaList_bb.add(Anima_Object_bb_3);
		FrameAnimaList_bb.add(Anima_Object_bb_4);
		FrameAnimaList_bb.add(Anima_Object_bb_5);
		
		
		SmokeGiftAnima_person_Object Anima_Object_cc_1=new SmokeGiftAnima_person_Object(1);
		SmokeGiftAnima_person_Object Anima_Object_cc_2=new SmokeGiftAnima_person_Object(1);
		SmokeGiftAnima_person_Object Anima_Object_cc_3=new SmokeGiftAnima_person_Object(2);
		SmokeGiftAnima_person_Object Anima_Object_cc_4=new SmokeGiftAnima_person_Object(2);
		SmokeGiftAnima_person_Object Anima_Object_cc_5=new SmokeGiftAnima_person_Object(2);
		SmokeGiftAnima_person_Object Anima_Object_cc_6=new SmokeGiftAnima_person_Object(3);
		SmokeGiftAnima_person_Object Anima_Object_cc_7=new SmokeGiftAnima_person_Object(3);
		SmokeGiftAnima_person_Object Anima_Object_cc_8=new SmokeGiftAnima_person_Object(4);
		SmokeGiftAnima_person_Object Anima_Object_cc_9=new SmokeGiftAnima_person_Object(5);
		
		FrameAnimaList_cc.add(Anima_Object_cc_1);
		FrameAnimaList_cc.add(Anima_Object_cc_2);
		FrameAnimaList_cc.add(Anima_Object_cc_3);
		FrameAnimaList_cc.add(Anima_Object_cc_4);
		FrameAnimaList_cc.add(Anima_Object_cc_5);
		FrameAnimaList_cc.add(Anima_Object_cc_6);
		FrameAnimaList_cc.add(Anima_Object_cc_7);
		FrameAnimaList_cc.add(Anima_Object_cc_8);
		FrameAnimaList_cc.add(Anima_Object_cc_9);
		
	}

	/**
	 * Picks the phase from interpolatedTime and swaps at most one frame per call. A swap happens
	 * only when Frame_interval has passed since the last swap in any phase, because
	 * Last_interpolatedTime is shared. Example: last swap at 0.160, call at 0.168, difference
	 * 0.008 < 0.010416, no swap; a call at 0.171 swaps.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		if(interpolatedTime<AnimaTimePer_1){//先不显示
			
		}else if(interpolatedTime<AnimaTimePer_2_all)
			{			
		differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
		
		if (differ_interpolatedTime>=Frame_interval&&BmpIndexNum_aa<=FrameAnimaList_aa.size()-1){
		Last_interpolatedTime=interpolatedTime;

		
		int num=FrameAnimaList_aa.get(BmpIndexNum_aa).BitmapIndex;
		
		mySprite.setImageBitmap(AnimaBmp[num]);
		
		
		BmpIndexNum_aa=BmpIndexNum_aa+1;
		if (BmpIndexNum_aa<0) BmpIndexNum_aa=0;
		
		}
		}else if(interpolatedTime<AnimaTimePer_3_all){
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			
			if (differ_interpolatedTime>=Frame_interval&&BmpIndexNum_bb<=FrameAnimaList_bb.size()-1){
			Last_interpolatedTime=interpolatedTime;

			
			int num=FrameAnimaList_bb.get(BmpIndexNum_bb).BitmapIndex;
			
			mySprite.setImageBitmap(AnimaBmp[num]);
			
			
			BmpIndexNum_bb=BmpIndexNum_bb+1;
			if (BmpIndexNum_bb<0) BmpIndexNum_bb=0;
			
			}
			}else {
				differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
				
				if (differ_interpolatedTime>=Frame_interval&&BmpIndexNum_cc<=FrameAnimaList_cc.size()-1){
				
					// On the first mouth swap, the mouth sprite becomes opaque and the body is set
					// to the last bitmap of AnimaBmp, where it stays while only the mouth changes.
					if(AlphaMark==false) {
						AlphaMark=true;
						mySprite_mouth.setAlpha(255);
						
						mySprite.setImageBitmap(AnimaBmp[AnimaBmp.length-1]);
					}
					
					
					
				Last_interpolatedTime=interpolatedTime;

				
				int num=FrameAnimaList_cc.get(BmpIndexNum_cc).BitmapIndex;
				
				mySprite_mouth.setImageBitmap(AnimaBmp_mouth[num]);
				
				
				BmpIndexNum_cc=BmpIndexNum_cc+1;
				if (BmpIndexNum_cc<0) BmpIndexNum_cc=0;
				
				// After the ninth mouth entry, the animation is cleared from the body sprite,
				// which ends this run.
				if(BmpIndexNum_cc==FrameAnimaList_cc.size()){
					mySprite.clearAnimation();
				}
				
				}
		
		
			}
	}
	
	
    

    /**
     * Resolves the pivot to pixels. With RELATIVE_TO_SELF and 0.5, a view 200 wide gives mPivotX =
     * 100.
     */
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }
    
    /**
     * Turns the 1-based index passed in into a 0-based one, clamped at 0. For example, 2 becomes 1
     * and 0 stays 0.
     */
    public class SmokeGiftAnima_person_Object{
    	int BitmapIndex=0;
    	public SmokeGiftAnima_person_Object(int BitmapIndex_) {
    		BitmapIndex=BitmapIndex_-1;
    		if (BitmapIndex<0) BitmapIndex=0;
    	}
    }
}
