/*
 * Runs a frame-by-frame bitmap animation on one sprite, driven by the Android animation clock. The
 * constructor builds three lists of 0-based indices into the supplied bitmap array. On each call,
 * applyTransformation picks a list by the interpolated time and swaps the sprite's bitmap once
 * enough time has passed since that list's last swap. Each list keeps its own cursor and its own
 * last-swap time, and a cursor only moves forward, so each list ends on its last frame. During the
 * third list the head sprite is repositioned, and from time 0.65853 on, the main, head, neck and
 * leg sprites are set transparent.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift.MLayer_gift_anima;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class ZuanShiGiftAnima_hand extends Animation {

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
	 * Minimum interpolated-time gap between two swaps while list aa plays. Its 41 entries need at
	 * least 40 × 0.0096603 ≈ 0.386 after the first swap, which fits below the 0.478 bound when
	 * calls are frequent.
	 */
	float Frame_interval=0.0096603f;

	float Frame_interval_cc=0.0096603f;

	/**
	 * Gap for list bb: its 3 entries need at least 2 × 0.009 = 0.018 after the first, inside the
	 * window from 0.549 to 0.65853.
	 */
	float Frame_interval_bb=0.009f;

	/**
	 * Phase bounds on interpolated time: aa plays below 0.478, cc from 0.478 to below 0.549, bb
	 * from 0.549 to below 0.65853, and at or above 0.65853 the sprites are hidden.
	 */
	float AnimaTimePer_cc_all= 0.478f;
	float AnimaTimePer_2_all= 0.65853f;
	float AnimaTimePer_1= 0.549f;

	/**
	 * Frame lists, filled once by addBitmapIndex and read in order. Indices are not checked
	 * against AnimaBmp, and the largest one used is 13, so AnimaBmp must hold at least 14 bitmaps.
	 */
	ArrayList<ZuanShiGiftAnima_hand_Object> FrameAnimaList_aa=new ArrayList<ZuanShiGiftAnima_hand_Object>();
	ArrayList<ZuanShiGiftAnima_hand_Object> FrameAnimaList_bb=new ArrayList<ZuanShiGiftAnima_hand_Object>();
	ArrayList<ZuanShiGiftAnima_hand_Object> FrameAnimaList_cc=new ArrayList<ZuanShiGiftAnima_hand_Object>();

	/**
	 * Last swap time for aa, bb (_2) and cc (_3). Each starts at 2, so for any time up to 1 the
	 * first call of a phase differs by at least 1 and shows that phase's first frame at once.
	 */
	float Last_interpolatedTime=2f;
	float Last_interpolatedTime_2=2f;
	float Last_interpolatedTime_3=2f;
	float differ_interpolatedTime=0f;

	/**
	 * Cursors into aa, bb and cc. Each counts the entries already shown and stops advancing at the
	 * list size.
	 */
	int BmpIndexNum_aa=0;
	int BmpIndexNum_bb=0;
	int BmpIndexNum_cc=0;
	float dx=0f;
	float dy=0f;

	float sx=1.0f;
	float sy=1.0f;
	/**
	 * Sprite whose bitmap is swapped; it is also hidden and has its animation cleared in the last
	 * phase.
	 */
	MLayer_gift_anima.M_Sprite mySprite;
	float half_width;
	float half_height;
	Bitmap[] AnimaBmp;
	Sprite mySprite_head;
	Sprite mySprite_neck;
	Sprite mySprite_leg;
	
	/**
	 * Stores the sprites and bitmap array and builds the frame lists. The pivot type and values
	 * set here resolve to the bottom centre of the view when initialize runs.
	 */
	public ZuanShiGiftAnima_hand(MLayer_gift_anima.M_Sprite mSprite,Bitmap[] AnimaBitmap_1,Sprite mySprite_head_1,Sprite mySprite_neck_1,Sprite mySprite_leg_1) {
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
		mySprite_head=mySprite_head_1;
		mySprite_neck=mySprite_neck_1;
		mySprite_leg=mySprite_leg_1;

		addBitmapIndex();
	}
	/**
	 * Builds the lists from 1-based frame tags. aa gets 41 entries in which a tag repeated two or
	 * three times holds that bitmap across several swaps, bb gets tags 12, 13, 14 and cc gets 11,
	 * 11, 1, 2. Entries are appended without clearing, so a second call would lengthen every list.
	 */
	public void addBitmapIndex()
	{

		ZuanShiGiftAnima_hand_Object Anima_Object_1=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_2=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_3=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_4=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_5=new ZuanShiGiftAnima_hand_Object(3);
		ZuanShiGiftAnima_hand_Object Anima_Object_6=new ZuanShiGiftAnima_hand_Object(3);
		ZuanShiGiftAnima_hand_Object Anima_Object_7=new ZuanShiGiftAnima_hand_Object(3);
		ZuanShiGiftAnima_hand_Object Anima_Object_8=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_9=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_10=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_11=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_12=new ZuanShiGiftAnima_hand_Object(4);
		ZuanShiGiftAnima_hand_Object Anima_Object_13=new ZuanShiGiftAnima_hand_Object(4);
		ZuanShiGiftAnima_hand_Object Anima_Object_14=new ZuanShiGiftAnima_hand_Object(4);
		ZuanShiGiftAnima_hand_Object Anima_Object_15=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_16=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_17=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_18=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_19=new ZuanShiGiftAnima_hand_Object(5);
		ZuanShiGiftAnima_hand_Object Anima_Object_20=new ZuanShiGiftAnima_hand_Object(5);
		ZuanShiGiftAnima_hand_Object Anima_Object_21=new ZuanShiGiftAnima_hand_Object(5);
		ZuanShiGiftAnima_hand_Object Anima_Object_22=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_23=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_24=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_25=new ZuanShiGiftAnima_hand_Object(2);
		ZuanShiGiftAnima_hand_Object Anima_Object_26=new ZuanShiGiftAnima_hand_Object(6);
		ZuanShiGiftAnima_hand_Object Anima_Object_27=new ZuanShiGiftAnima_hand_Object(6);
		ZuanShiGiftAnima_hand_Object Anima_Object_28=new ZuanShiGiftAnima_hand_Object(6);
		ZuanShiGiftAnima_hand_Object Anima_Object_29=new ZuanShiGiftAnima_hand_Object(7);
		ZuanShiGiftAnima_hand_Object Anima_Object_30=new ZuanShiGiftAnima_hand_Object(7);
		ZuanShiGiftAnima_hand_Object Anima_Object_31=new ZuanShiGiftAnima_hand_Object(7);
		ZuanShiGiftAnima_hand_Object Anima_Object_32=new ZuanShiGiftAnima_hand_Object(8);
		ZuanShiGiftAnima_hand_Object Anima_Object_33=new ZuanShiGiftAnima_hand_Object(8);

		ZuanShiGiftAnima_hand_Object Anima_Object_34=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_35=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_36=new ZuanShiGiftAnima_hand_Object(9);
		ZuanShiGiftAnima_hand_Object Anima_Object_37=new ZuanShiGiftAnima_hand_Object(9);
		ZuanShiGiftAnima_hand_Object Anima_Object_38=new ZuanShiGiftAnima_hand_Object(9);
		ZuanShiGiftAnima_hand_Object Anima_Object_39=new ZuanShiGiftAnima_hand_Object(10);
		ZuanShiGiftAnima_hand_Object Anima_Object_40=new ZuanShiGiftAnima_hand_Object(10);
		ZuanShiGiftAnima_hand_Object Anima_Object_41=new ZuanShiGiftAnima_hand_Object(10);

		ZuanShiGiftAnima_hand_Object Anima_Object_42=new ZuanShiGiftAnima_hand_Object(11);
		ZuanShiGiftAnima_hand_Object Anima_Object_43=new ZuanShiGiftAnima_hand_Object(11);
		ZuanShiGiftAnima_hand_Object Anima_Object_44=new ZuanShiGiftAnima_hand_Object(1);
		ZuanShiGiftAnima_hand_Object Anima_Object_45=new ZuanShiGiftAnima_hand_Object(2);
		new ZuanShiGiftAnima_hand_Object(2);
		new ZuanShiGiftAnima_hand_Object(2);
		new ZuanShiGiftAnima_hand_Object(2);
		new ZuanShiGiftAnima_hand_Object(2);
		new ZuanShiGiftAnima_hand_Object(12);
		new ZuanShiGiftAnima_hand_Object(13);
		new ZuanShiGiftAnima_hand_Object(14);

		ZuanShiGiftAnima_hand_Object Anima_Object_bb_1=new ZuanShiGiftAnima_hand_Object(12);
		ZuanShiGiftAnima_hand_Object Anima_Object_bb_2=new ZuanShiGiftAnima_hand_Object(13);
		ZuanShiGiftAnima_hand_Object Anima_Object_bb_3=new ZuanShiGiftAnima_hand_Object(14);

		// List order is play order: aa gets Anima_Object_1 to 41, bb the three bb objects, and cc
		// Anima_Object_42 to 45.
		FrameAnimaList_aa.add(Anima_Object_1);
		FrameAnimaList_aa.add(Anima_Object_2);
		FrameAnimaList_aa.add(Anima_Object_3);
		FrameAnimaList_aa.add(Anima_Object_4);
		FrameAnimaList_aa.add(Anima_Object_5);
		FrameAnimaList_aa.add(Anima_Object_6);
		FrameAnimaList_aa.add(Anima_Object_7);
		FrameAnimaList_aa.add(Anima_Object_8);
		FrameAnimaList_aa.add(Anima_Object_9);
		FrameAnimaList_aa.add(Anima_Object_10);
		FrameAnimaList_aa.add(Anima_Object_11);
		FrameAnimaList_aa.add(Anima_Object_12);
		FrameAnimaList_aa.add(Anima_Object_13);
		FrameAnimaList_aa.add(Anima_Object_14);
		FrameAnimaList_aa.add(Anima_Object_15);
		FrameAnimaList_aa.add(Anima_Object_16);
		FrameAnimaList_aa.add(Anima_Object_17);
		FrameAnimaList_aa.add(Anima_Object_18);
		FrameAnimaList_aa.add(Anima_Object_19);
		FrameAnimaList_aa.add(Anima_Object_20);
		FrameAnimaList_aa.add(Anima_Object_21);
		FrameAnimaList_aa.add(Anima_Object_22);
		FrameAnimaList_aa.add(Anima_Object_23);
		FrameAnimaList_aa.add(Anima_Object_24);
		FrameAnimaList_aa.add(Anima_Object_25);
		FrameAnimaList_aa.add(Anima_Object_26);
		FrameAnimaList_aa.add(Anima_Object_27);
		FrameAnimaList_aa.add(Anima_Object_28);
		FrameAnimaList_aa.add(Anima_Object_29);
		FrameAnimaList_aa.add(Anima_Object_30);
		FrameAnimaList_aa.add(Anima_Object_31);
		FrameAnimaList_aa.add(Anima_Object_32);
		FrameAnimaList_aa.add(Anima_Object_33);
		FrameAnimaList_aa.add(Anima_Object_34);
		FrameAnimaList_aa.add(Anima_Object_35);
		FrameAnimaList_aa.add(Anima_Object_36);
		FrameAnimaList_aa.add(Anima_Object_37);
		FrameAnimaList_aa.add(Anima_Object_38);
		FrameAnimaList_aa.add(Anima_Object_39);
		FrameAnimaList_aa.add(Anima_Object_40);
		FrameAnimaList_aa.add(Anima_Object_41);

		FrameAnimaList_bb.add(Anima_Object_bb_1);
		FrameAnimaList_bb.add(Anima_Object_bb_2);
		FrameAnimaList_bb.add(Anima_Object_bb_3);

		FrameAnimaList_cc.add(Anima_Object_42);
		FrameAnimaList_cc.add(Anima_Object_43);
		FrameAnimaList_cc.add(Anima_Object_44);
		FrameAnimaList_cc.add(Anima_Object_45);
	}

	/**
	 * Called with the interpolated time for each frame of the animation. Nothing is written to t;
	 * the visible effect comes only from bitmap swaps, the head position and alpha changes on the
	 * sprites.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		// three frame sequences (aa, cc, bb) are played one after another, then all sprites are hidden
		int index_tag=-1;
		if(interpolatedTime<AnimaTimePer_cc_all)
		{

			// Gap since the last aa swap; abs keeps it positive against the starting value 2.
			differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>=Frame_interval)
			{
				// Once the cursor reaches the list size no swap happens, and the last bitmap stays
				// shown until the phase ends.
				if(BmpIndexNum_aa<=FrameAnimaList_aa.size()-1)
				{
					// The swap time is recorded only when a frame is shown, so calls that come too
					// soon add up toward the next interval.
					Last_interpolatedTime=interpolatedTime;
					index_tag=FrameAnimaList_aa.get(BmpIndexNum_aa).BitmapIndex;
					mySprite.setImageBitmap(AnimaBmp[index_tag]);
					BmpIndexNum_aa=BmpIndexNum_aa+1;
					if(BmpIndexNum_aa<0)
					{
						BmpIndexNum_aa=0;
					}

				}
			}

		}
		else
		{
			// Reached only at or above 0.478, so this is the cc window up to 0.549; its entries
			// show indices 10, 10, 0, 1.
			if(interpolatedTime<AnimaTimePer_1)
			{

				// Uses its own last-swap time, so the first call in this window swaps immediately
				// instead of waiting on the aa timing.
				differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime_3);
				if(differ_interpolatedTime>=Frame_interval_cc)
				{
					if(BmpIndexNum_cc<=FrameAnimaList_cc.size()-1)
					{
						Last_interpolatedTime_3=interpolatedTime;
						index_tag=FrameAnimaList_cc.get(BmpIndexNum_cc).BitmapIndex;
						mySprite.setImageBitmap(AnimaBmp[index_tag]);
						BmpIndexNum_cc=BmpIndexNum_cc+1;
						if(BmpIndexNum_cc<0)
						{
							BmpIndexNum_cc=0;
						}						
					}
				}
			}
			else
			{
				// The bb window, from 0.549 to below 0.65853, showing indices 11, 12, 13.
				if(interpolatedTime<AnimaTimePer_2_all)
				{

					differ_interpolatedTime=Math.abs(interpolatedTime-Last_interpolatedTime_2);
					if(differ_interpolatedTime>=Frame_interval_bb)
					{
						if(BmpIndexNum_bb<=FrameAnimaList_bb.size()-1)
						{
							Last_interpolatedTime_2=interpolatedTime;
							index_tag=FrameAnimaList_bb.get(BmpIndexNum_bb).BitmapIndex;
							mySprite.setImageBitmap(AnimaBmp[index_tag]);
							BmpIndexNum_bb=BmpIndexNum_bb+1;
							if(BmpIndexNum_bb<0)
							{
								BmpIndexNum_bb=0;
							}
							
							// The cursor has just moved past the shown entry. At 1, index 11 was
							// shown and the head gets setYY(2, 74 × ImageAdaptive.Heightff); at 2,
							// index 12 was shown and it gets 75 × Heightff. The third bb frame
							// leaves the head as it is.
							if(BmpIndexNum_bb==1)
							{
								mySprite_head.setYY(2, 74*ImageAdaptive.Heightff);
							}
							else
							{
								if(BmpIndexNum_bb==2)
								{
									mySprite_head.setYY(2, 75*ImageAdaptive.Heightff);
								}
							}
						}
					}
				}
				else
				{

					// Runs on every call at or above 0.65853, so the four sprites are set to alpha
					// 0 repeatedly; clearAnimation is called on mySprite only.
					mySprite.setAlpha(0);
					mySprite.clearAnimation();
					mySprite_head.setAlpha(0);
					mySprite_neck.setAlpha(0);
					mySprite_leg.setAlpha(0);
				}
			}
		}
		
		
	}

	/**
	 * Resolves the pivot with the RELATIVE_TO_SELF values 0.5 and 1.0, giving half the view width
	 * and the full view height.
	 */
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

	public class ZuanShiGiftAnima_hand_Object
	{
		int BitmapIndex=0;
		// frame numbers are 1-based; stored as a 0-based array index
		public ZuanShiGiftAnima_hand_Object(int IndexTag)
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
