/*
 * Animates a house gift sprite on Android: it slides the sprite into place, gives it a short
 * squash-and-stretch, then pins it where it landed. Alongside this, the public ddd method walks
 * the same timeline further and swaps smoke bitmaps onto other sprites stage by stage. Both
 * methods compare interpolatedTime against ascending thresholds and share the position, scale,
 * frame counters and Last_interpolatedTime. A step fires only when time has moved a fixed interval
 * since the previous step. Because the counters are never reset, one instance serves a single run.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift.MLayer_gift_anima;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

/**
 * Android calls initialize before the first applyTransformation, and that call resolves the scale
 * pivot used in the squash phase.
 */
public class HouseGiftAnima_self extends Animation {
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;

	// Pivot points are stored using the raw X value type and Y value type
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	/**
	 * With the types chosen in the constructor, initialize turns these into half the view's width
	 * and its full height, which is the bottom centre.
	 */
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	private float mPivotX;
	private float mPivotY;

	
	/**
	 * This threshold and those below are fractions of the whole timeline. They must stay
	 * ascending, because the methods test them in else-if chains where the first threshold above
	 * the current time wins.
	 */
	float AnimaTimePer_1 = 0.05769f *1;//逐帧动画时间之外，单独Move动画时间
	
	
	/**
	 * Phase ends: the scale steps run up to 0.1538. After that, each window is about 0.048 wide up
	 * to 0.4904 and about 0.058 wide up to 0.7788.
	 */
	float AnimaTimePer_2_All = 0.1538f *1;
	float AnimaTimePer_3_All = 0.2019f *1;
	float AnimaTimePer_4_All = 0.25f *1;
	float AnimaTimePer_5_All = 0.298f *1;
	float AnimaTimePer_6_All = 0.34615f *1;
	float AnimaTimePer_7_All = 0.39423f *1;
	float AnimaTimePer_8_All = 0.4423f *1;

	float AnimaTimePer_9_All = 0.49038f *1;
	float AnimaTimePer_10_All = 0.548f *1;
	float AnimaTimePer_11_All = 0.60577f *1;
	float AnimaTimePer_12_All = 0.66346f *1;
	float AnimaTimePer_13_All = 0.72115f *1;

	float AnimaTimePer_14_All = 0.7788f *1;


	float AnimaTimePer_16_All = 0.8269f *1;
	

	/**
	 * The slide keeps x at 397 scaled units while y runs from -191 to 227. Each value is
	 * multiplied by ImageAdaptive's width or height factor.
	 */
	private float mPoint_1_X = 397*ImageAdaptive.Widthff;
	private float mPoint_1_Y = -191*ImageAdaptive.Heightff;

	private float mPoint_2_X = 397*ImageAdaptive.Widthff;
	private float mPoint_2_Y = 227*ImageAdaptive.Heightff;

	float last_sx = 1.0f;
	float last_sy = 1.0f;
	
	/**
	 * This is the minimum advance in interpolatedTime between two scale steps. The squash phase is
	 * about 0.096 wide, so it has room for all six list entries.
	 */
	float Frame_interval = 0.0096f;
	
	/**
	 * This is the minimum advance between smoke bitmap swaps. A 0.048-wide stage therefore fits
	 * roughly four swaps, counting the one made on entry.
	 */
	float Frame_interval_bb = 0.013f;
	
	/**
	 * BmpIndexNum_11 consumes these scale steps in order. Once the list is exhausted, the last
	 * entry (1, 1) stays in sx and sy.
	 */
	ArrayList<HouseGiftAnima_self_Object> FrameAnimaList = new ArrayList<HouseGiftAnima_self_Object>();
	
	/**
	 * The flag flips on the first swap of a stage, so that the stage's one-time setup runs once.
	 * Each stage tests for the value the stage before it left behind.
	 */
	Boolean AlphaMark = false;
	
	/**
	 * Starting at 2, outside the 0..1 range, guarantees that the first interval check passes on
	 * the first call that reaches it.
	 */
	float Last_interpolatedTime = 2.f;
	float differ_interpolatedTime = 0.f;
	
	/**
	 * This indexes FrameAnimaList and only moves forward.
	 */
	int BmpIndexNum_11 = 0;
	
	/**
	 * This indexes HouseAnima_smog_aa_bmp. Stages 3 to 10 share it, so the smoke sequence
	 * continues across stages instead of restarting.
	 */
	int BmpIndexNum = 0;
	
	/**
	 * This indexes HouseAnima_smog_bb_bmp for stages 11 to 13.
	 */
	int BmpIndexNum_33 = 0;
	
	/**
	 * These hold the current position and scale between calls. The squash phase updates them only
	 * on calls that take a step and reuses the stored values otherwise.
	 */
	float dx = 0;
	float dy = 0;
	float sx = 1;
	float sy = 1;
	
	Sprite mySprite;
	
	/**
	 * ddd writes to indices 0 to 5, so this array needs at least six entries.
	 */
	MLayer_gift_anima.Sprite_Anima_Test[] mySprite_Anima_Test;
	
	Bitmap[] HouseAnima_smog_aa_bmp;
	
	/**
	 * ddd uses indices 0 to 2.
	 */
	Sprite[] HouseAnima_house_smog_bb;
	Bitmap[] HouseAnima_smog_bb_bmp;
	/**
	 * This sprite shows frames from HouseAnima_smog_bb_bmp from stage 11 onward.
	 */
	Sprite HouseAnima_house_smog_big;
	
	/**
	 * These are subtracted from the target point, so that (dx, dy) marks the sprite's centre
	 * rather than its top-left offset.
	 */
	float half_width;
	float half_height;
	
	/**
	 * Stores the sprites and frame arrays that ddd drives and builds the scale list. The sprite's
	 * size is read once here, so it must already be known.
	 */
	public HouseGiftAnima_self(Sprite mSprite,MLayer_gift_anima.Sprite_Anima_Test[] mySprite_Anima_Test_,
			Bitmap[] HouseAnima_smog_aa_bmp_,
			Sprite[] HouseAnima_house_smog_bb_,
			Bitmap[] HouseAnima_smog_bb_bmp_,
			Sprite HouseAnima_house_smog_big_
			){
		
		sx=1;
		sy=1;
		
		// Starts at the first slide point, so the stored position matches the opening frame.
		dx = (float)397*ImageAdaptive.Widthff;
		dy = (float)-191*ImageAdaptive.Heightff;
		
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;

		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 1.0f;
		mPivotYType = RELATIVE_TO_SELF;
		
		mySprite = mSprite;
		
		half_width = mSprite.getSelf_width()/2;
		half_height = mSprite.getSelf_height()/2;
		
		mySprite_Anima_Test = mySprite_Anima_Test_;
		HouseAnima_smog_aa_bmp = HouseAnima_smog_aa_bmp_;
		HouseAnima_house_smog_bb = HouseAnima_house_smog_bb_;
		HouseAnima_smog_bb_bmp = HouseAnima_smog_bb_bmp_;
		HouseAnima_house_smog_big = HouseAnima_house_smog_big_;

		last_sx = 1;
		last_sy = 1;
		
		// The six steps keep horizontal scale at 1. Vertical scale dips to 0.96 and 0.933,
		// overshoots to 1.028, and settles at 1.
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_1 = new HouseGiftAnima_self_Object(1,1);
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_2 = new HouseGiftAnima_self_Object(1,0.96f);
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_3 = new HouseGiftAnima_self_Object(1,0.933f);
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_4 = new HouseGiftAnima_self_Object(1,0.933f);
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_5 = new HouseGiftAnima_self_Object(1,1.028f);
		HouseGiftAnima_self_Object ShouLeiGiftAnima_self_Object_6 = new HouseGiftAnima_self_Object(1,1f);

		
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_1);
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_2);
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_3);
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_4);
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_5);
		FrameAnimaList.add(ShouLeiGiftAnima_self_Object_6);
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Slide phase: the first 0.05769 of the timeline is stretched to 0..1, so the whole line
		// is covered within it.
		if(interpolatedTime < AnimaTimePer_1)
		{
			//逐帧动画时间之外，单独Move动画时间
			interpolatedTime = (float)interpolatedTime/AnimaTimePer_1;
			
			// The y call negates both ends and the result, which cancels out, so dy is plain
			// interpolation. At time 0.0288 the fraction is 0.5, and dy = -(95.5 - 113.5) = 18
			// scaled units, the midpoint of -191 and 227.
			dx = (float)getBezier_1_X(
					mPoint_1_X,
					mPoint_2_X,
					interpolatedTime);
		
			//注意 屏幕竖直 与数字竖直相反
			dy = -(float)getBezier_1_Y(
					-mPoint_1_Y,
					-mPoint_2_Y,
					interpolatedTime);
			
			t.getMatrix().postTranslate(dx-half_width,dy-half_height);

		}else
		{

			// Squash phase, which lasts until 0.1538.
			if(interpolatedTime < AnimaTimePer_2_All)
			{

				// The difference is measured from the time of the last step, not the last call. A
				// step therefore fires only once time has advanced at least 0.0096 since the
				// previous one.
				differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
				if(differ_interpolatedTime>= Frame_interval)
				{
					// The loop always breaks after one pass, so it acts as an if. It takes at most
					// one entry per qualifying call and nothing once the index passes the end.
					while( BmpIndexNum_11 <= FrameAnimaList.size()-1 )
					{

						Last_interpolatedTime = interpolatedTime;
						
						sx = FrameAnimaList.get(BmpIndexNum_11).sx;
						sy = FrameAnimaList.get(BmpIndexNum_11).sy;
						
						BmpIndexNum_11++;
						
						dx = mPoint_2_X;
						dy = mPoint_2_Y;

						break;
					}
				}

				// Scaling comes before translating, so the squash happens around the bottom-centre
				// pivot in the sprite's own frame and the sprite's base stays put.
				t.getMatrix().postScale(sx, sy,mPivotX,mPivotY);
				
				t.getMatrix().postTranslate(dx-half_width,dy-half_height);
				
			}else
			{		
				// After the squash, the matrix is left unchanged. The sprite's animation is
				// cleared, and setXY receives the same final offset the translate used, so the
				// sprite stays where it landed.
				sx=1;
				sy=1;
				mySprite.clearAnimation();
				mySprite.setXY(2, dx-half_width, dy-half_height);
			}
		}
	}
	
	// Steps the smoke frame sequence stage by stage
	public void ddd(float interpolatedTime, Transformation t){
		
		// Repeats the slide and squash bookkeeping without touching any matrix. Since
		// BmpIndexNum_11 and Last_interpolatedTime are shared with applyTransformation, whichever
		// method runs first for a given time takes the step.
		if(interpolatedTime < AnimaTimePer_1)
		{
			//逐帧动画时间之外，单独Move动画时间
			interpolatedTime = (float)interpolatedTime/AnimaTimePer_1;
			
			dx = (float)getBezier_1_X(
					mPoint_1_X,
					mPoint_2_X,
					interpolatedTime);
		
			//注意 屏幕竖直 与数字竖直相反
			dy = -(float)getBezier_1_Y(
					-mPoint_1_Y,
					-mPoint_2_Y,
					interpolatedTime);
			
		}else if(interpolatedTime < AnimaTimePer_2_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval)
			{
				while( BmpIndexNum_11 <= FrameAnimaList.size()-1 )
				{

					Last_interpolatedTime = interpolatedTime;
					
					sx = FrameAnimaList.get(BmpIndexNum_11).sx;
					sy = FrameAnimaList.get(BmpIndexNum_11).sy;
					
					BmpIndexNum_11++;
					
					dx = mPoint_2_X;
					dy = mPoint_2_Y;

					break;
				}
			}
			
		}else if(interpolatedTime < AnimaTimePer_3_All)
		{
			// Stages 3 to 8 each add one more puff sprite, all showing the same frame: stage 3
			// draws on index 0, stage 4 on indices 0 and 1, and so on up to stage 8 on indices 0
			// to 5.
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				// The index wraps to 0 at the array end, so the bound check in the condition never
				// blocks and the puffs loop over the frames.
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				// On the first swap of stage 3, AlphaMark is still false (its default) and is
				// flipped. The alpha mark of the newly added sprite is turned on. Each later stage
				// does the same for its own new sprite, expecting the opposite value.
				if(AlphaMark==false){
					AlphaMark = true;
					mySprite_Anima_Test[0].setAlphaMark(true);
				}
				
				dx = mPoint_2_X;
				dy = mPoint_2_Y;
				
				sx = 1;
				sy = 1;
			}

		}else if(interpolatedTime < AnimaTimePer_4_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[1].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				if(AlphaMark == true){
					AlphaMark = false;
					mySprite_Anima_Test[1].setAlphaMark(true);
				}
			}
		}else if(interpolatedTime < AnimaTimePer_5_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[1].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[2].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				if(AlphaMark == false){
					AlphaMark = true;
					mySprite_Anima_Test[2].setAlphaMark(true);
				}
			}
		}else if(interpolatedTime < AnimaTimePer_6_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[1].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[2].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[3].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				if(AlphaMark == true){
					AlphaMark = false;
					mySprite_Anima_Test[3].setAlphaMark(true);
				}
			}
		}else if(interpolatedTime < AnimaTimePer_7_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[1].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[2].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[3].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[4].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				if(AlphaMark == false){
					AlphaMark = true;
					mySprite_Anima_Test[4].setAlphaMark(true);
				}
			}
		}else if(interpolatedTime < AnimaTimePer_8_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				mySprite_Anima_Test[0].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[1].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[2].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[3].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[4].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				mySprite_Anima_Test[5].setFrameBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
				
				if(AlphaMark == true){
					AlphaMark = false;
					mySprite_Anima_Test[5].setAlphaMark(true);
				}
			}
			
			// This logs on every call that falls in stage 8, not only on swaps.
			myLog.i("zz","--HouseGiftAnima_self--AnimaTimePer_8_All->>");
		}
		else if(interpolatedTime < AnimaTimePer_9_All)
		{
			// Stages 9 and 10 move the smoke frames onto the three HouseAnima_house_smog_bb
			// sprites.
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				// Stage 8 leaves AlphaMark false, so this block runs on the first swap of stage 9.
				// It makes the three sprites fully opaque and clears the alpha mark on all six
				// puffs.
				if(AlphaMark == false)
				{
					AlphaMark = true;
					HouseAnima_house_smog_bb[0].setAlpha(255);
					HouseAnima_house_smog_bb[1].setAlpha(255);
					HouseAnima_house_smog_bb[2].setAlpha(255);
					
					mySprite_Anima_Test[0].setAlphaMark(false);
					mySprite_Anima_Test[1].setAlphaMark(false);
					mySprite_Anima_Test[2].setAlphaMark(false);
					mySprite_Anima_Test[3].setAlphaMark(false);
					mySprite_Anima_Test[4].setAlphaMark(false);
					mySprite_Anima_Test[5].setAlphaMark(false);
				}
				
				HouseAnima_house_smog_bb[0].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				HouseAnima_house_smog_bb[1].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				HouseAnima_house_smog_bb[2].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
			}		
		}
		else if(interpolatedTime < AnimaTimePer_10_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb &&  BmpIndexNum<=HouseAnima_smog_aa_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				HouseAnima_house_smog_bb[0].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				HouseAnima_house_smog_bb[1].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				HouseAnima_house_smog_bb[2].setImageBitmap(HouseAnima_smog_aa_bmp[BmpIndexNum]);
				
				BmpIndexNum++;
				if(BmpIndexNum<0)BmpIndexNum = 0;
				if(BmpIndexNum>=HouseAnima_smog_aa_bmp.length)BmpIndexNum = 0;
			}
		}
		else if(interpolatedTime < AnimaTimePer_11_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			// Stages 11 to 13 switch to the big sprite and the second frame set, which has its own
			// index starting at 0.
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum_33<=HouseAnima_smog_bb_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
				
				// This runs once, after stage 9 has left AlphaMark true. It shows the big sprite
				// and makes the three smaller sprites fully transparent.
				if(AlphaMark == true)
				{
					AlphaMark = false;
					
					HouseAnima_house_smog_big.setAlpha(255);	
					
					HouseAnima_house_smog_bb[0].setAlpha(0);
					HouseAnima_house_smog_bb[1].setAlpha(0);
					HouseAnima_house_smog_bb[2].setAlpha(0);
					
				}
						
				
				HouseAnima_house_smog_big.setImageBitmap(HouseAnima_smog_bb_bmp[BmpIndexNum_33]);		
							
				BmpIndexNum_33++;
				if(BmpIndexNum_33<0)BmpIndexNum_33 = 0;
				if(BmpIndexNum_33>=HouseAnima_smog_bb_bmp.length)BmpIndexNum_33 = 0;

			}	
		}
		else if(interpolatedTime < AnimaTimePer_12_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum_33<=HouseAnima_smog_bb_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
							
				HouseAnima_house_smog_big.setImageBitmap(HouseAnima_smog_bb_bmp[BmpIndexNum_33]);		
							
				BmpIndexNum_33++;
				if(BmpIndexNum_33<0)BmpIndexNum_33 = 0;
				if(BmpIndexNum_33>=HouseAnima_smog_bb_bmp.length)BmpIndexNum_33 = 0;

			}	
		}
		else if(interpolatedTime < AnimaTimePer_13_All)
		{
			differ_interpolatedTime = Math.abs(interpolatedTime-Last_interpolatedTime);
			if(differ_interpolatedTime>= Frame_interval_bb && BmpIndexNum_33<=HouseAnima_smog_bb_bmp.length-1)
			{
				Last_interpolatedTime = interpolatedTime;
					
				
				HouseAnima_house_smog_big.setImageBitmap(HouseAnima_smog_bb_bmp[BmpIndexNum_33]);		
							
				BmpIndexNum_33++;
				if(BmpIndexNum_33<0)BmpIndexNum_33 = 0;
				if(BmpIndexNum_33>=HouseAnima_smog_bb_bmp.length)BmpIndexNum_33 = 0;

			}	
		}
		else if(interpolatedTime < AnimaTimePer_14_All)
		{
			
			// Stage 14 only sets the flag. For times past 0.7788, ddd changes nothing.
			if(AlphaMark==false)
			{
				AlphaMark = true;
			}
		}
	}
	
	//贝塞尔曲线
	public double getBezier_1_X(
			double PointX_0,
			double PointX_1,
			double Per){

		// Straight-line blend: Per 0 gives PointX_0 and Per 1 gives PointX_1. For example, 0 to 10
		// at Per 0.3 gives 3.
		double Bezier_X = (1-Per)*PointX_0 + Per*PointX_1;
		return Bezier_X;
	}	
	//贝塞尔曲线
	public double getBezier_1_Y(
			double PointY_0,
			double PointY_1,
			double Per){

		// Uses the same formula on y, so values of Per outside 0..1 extrapolate past the end
		// points.
		double Bezier_Y = (1-Per)*PointY_0 + Per*PointY_1;
		
		return Bezier_Y;
	}
	
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		// RELATIVE_TO_SELF multiplies the value by the view's own size. For example, a 100 by 80
		// view gives a pivot of (50, 80).
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);

	}
	
	/**
	 * Holds one scale step, whose factors are copied into sx and sy in order.
	 */
	public class HouseGiftAnima_self_Object{
		float sx = 1;
		float sy = 1;
		
		public HouseGiftAnima_self_Object(float sx_,float sy_){
			sx = sx_;
			sy = sy_;
		}
	}
	
}
