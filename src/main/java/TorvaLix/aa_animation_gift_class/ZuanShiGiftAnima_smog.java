/*
 * Plays a short bitmap sequence on one sprite once interpolated time reaches 0.65853, using the
 * same swap-on-interval scheme as the hand animation. Each call made at least 0.0109 after the
 * last swap shows the next of eight list entries, holding frame indices 0 to 6 with the last one
 * shown twice. The sprite is made opaque on the first swap and made transparent, with its
 * animation cleared, on the eighth. The Transformation is never changed.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class ZuanShiGiftAnima_smog extends Animation {

	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;

	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;

	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;

	private float mPivotX;
	private float mPivotY;


	/**
	 * The seven swaps after the first need at least 7 × 0.0109 = 0.0763, so the sequence ends at
	 * about 0.735 at the earliest.
	 */
	float Frame_interval=0.0109f;
	
	float Frame_interval_bb=0.0109f;

	float AnimaTimePer_1= 0.65853f;

	ArrayList<ZuanShiGiftAnima_smog_Object> FrameAnimaList_aa=new ArrayList<ZuanShiGiftAnima_smog_Object>();
	
	/**
	 * Starts at 2, so for any time up to 1 the first call at or after 0.65853 differs by at least
	 * 1 and swaps at once.
	 */
	float Last_interpolatedTime=2f;
	float differ_interpolatedTime=0f;
	
	int BmpIndexNum_aa=0;
	int BmpIndexNum_bb=0;
	Boolean AlphaMark=false;
	float dx=0f;
	float dy=0f;
	
	float sx=1.0f;
	float sy=1.0f;
	Sprite mySprite;
	float half_width;
	float half_height;
	Bitmap[] AnimaBmp;	
	
	/**
	 * Tags 1 to 7, then 7 again, fill the list with AnimaBmp indices 0 to 6, so AnimaBmp must hold
	 * at least 7 bitmaps.
	 */
	public ZuanShiGiftAnima_smog(Sprite mSprite,Bitmap[] AnimaBitmap_1) {
		sx=1.0f;
		sy=1.0f;

		mFromXType=Animation.ABSOLUTE;
		mToXType=Animation.ABSOLUTE;
		mFromYType=Animation.ABSOLUTE;
		mToYType=Animation.ABSOLUTE;
		mPivotXValue=0.5f;
		mPivotXType=Animation.RELATIVE_TO_SELF;
		mPivotYValue=1.0f;
		mPivotYType=Animation.RELATIVE_TO_SELF;

		mySprite = mSprite;
		half_width=mySprite.getSelf_width()/2;
		half_height=mySprite.getSelf_height()/2;

		AnimaBmp=AnimaBitmap_1;
		
		ZuanShiGiftAnima_smog_Object Anima_Object_1=new ZuanShiGiftAnima_smog_Object(1);
		ZuanShiGiftAnima_smog_Object Anima_Object_2=new ZuanShiGiftAnima_smog_Object(2);
		ZuanShiGiftAnima_smog_Object Anima_Object_3=new ZuanShiGiftAnima_smog_Object(3);
		ZuanShiGiftAnima_smog_Object Anima_Object_4=new ZuanShiGiftAnima_smog_Object(4);
		ZuanShiGiftAnima_smog_Object Anima_Object_5=new ZuanShiGiftAnima_smog_Object(5);
		ZuanShiGiftAnima_smog_Object Anima_Object_6=new ZuanShiGiftAnima_smog_Object(6);
		ZuanShiGiftAnima_smog_Object Anima_Object_7=new ZuanShiGiftAnima_smog_Object(7);
		ZuanShiGiftAnima_smog_Object Anima_Object_8=new ZuanShiGiftAnima_smog_Object(7);
		
		FrameAnimaList_aa.add(Anima_Object_1);
		FrameAnimaList_aa.add(Anima_Object_2);
		FrameAnimaList_aa.add(Anima_Object_3);
		FrameAnimaList_aa.add(Anima_Object_4);
		FrameAnimaList_aa.add(Anima_Object_5);
		FrameAnimaList_aa.add(Anima_Object_6);
		FrameAnimaList_aa.add(Anima_Object_7);	
		FrameAnimaList_aa.add(Anima_Object_8);				
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		// plays the smoke frames once, then hides the sprite after the last one
		if(!(interpolatedTime<AnimaTimePer_1))
		{

			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>=Frame_interval)
			{
				// Stops at the list size; later calls keep the last bitmap and change nothing.
				if(BmpIndexNum_aa<=FrameAnimaList_aa.size()-1)
				{
					// The time is recorded only on a swap, so calls that come too soon count
					// toward the next interval.
					Last_interpolatedTime=interpolatedTime;
					int index_tag=FrameAnimaList_aa.get(BmpIndexNum_aa).BitmapIndex;
					mySprite.setImageBitmap(AnimaBmp[index_tag]);
					BmpIndexNum_aa=BmpIndexNum_aa+1;
					if(BmpIndexNum_aa<0)
					{
						BmpIndexNum_aa=0;
					}
					// 8 equals the list size, so this runs right after the last entry is shown.
					// AlphaMark is already true by then, so the opaque step below does not undo
					// the hiding.
					if(BmpIndexNum_aa==8)
					{
						mySprite.setAlpha(0);
						mySprite.clearAnimation();
					}
					// True only on the first swap, when the cursor has just become 1.
					if(!(AlphaMark))
					{
						AlphaMark=true;
						mySprite.setAlpha(255);
					}	
					
				}
			}
		}
		
	}

	/**
	 * Resolves the pivot to half the view width and the full view height; the smoke itself only
	 * swaps bitmaps.
	 */
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

	public class ZuanShiGiftAnima_smog_Object
	{
		int BitmapIndex=0;
		// frame numbers are 1-based; stored as a 0-based array index
		public ZuanShiGiftAnima_smog_Object(int IndexTag)
		{
			BitmapIndex=IndexTag-1;
			// A tag of 0 or below is clamped to index 0, so no entry holds a negative index.
			if(BitmapIndex<0)
			{
				BitmapIndex=0;
			}
		}
	}

}
