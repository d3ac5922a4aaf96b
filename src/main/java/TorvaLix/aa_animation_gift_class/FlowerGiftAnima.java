/*
 * Animates a sprite by sliding it from point 1 to point 2 in the first 0.1818 of the time, then
 * playing a fixed list of 16 frame steps, each of which sets a position and a bitmap.
 * applyTransformation keeps the next list index and the time of the last switch in fields. It
 * advances at most one step per call, once the time since the last switch reaches the next step's
 * gap. The only matrix change is a translate that centres the sprite on (dx, dy).
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class FlowerGiftAnima extends Animation
{

	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;

	private float mPivotX;
	private float mPivotY;
	
	
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;

	
	/**
	 * Set to the bitmap count in the constructor, then overwritten with the 0-based bitmap index
	 * of each step as it plays.
	 */
	int AnimaBmpNum = 0;

	
	/**
	 * Slide endpoints in design pixels scaled by ImageAdaptive; point 1 has a negative X, so the
	 * slide begins at a negative X.
	 */
	private float mPoint_1_X = -165 * ImageAdaptive.Widthff;
	private float mPoint_1_Y = 178 * ImageAdaptive.Heightff;
	
	private float mPoint_2_X = 420 * ImageAdaptive.Widthff;
	private float mPoint_2_Y = 178 * ImageAdaptive.Heightff;

	
	float AnimaTimePer_1 = 0.1818f;

	
	/**
	 * Steps played in order; Frame_Time_Per_index is the next one to apply and
	 * Last_interpolatedTime is when the previous one was applied.
	 */
	ArrayList<FlowerAnima_Object>  FrameAnimaList = new ArrayList<FlowerAnima_Object>();
	int Frame_Time_Per_index = 0;
	
	float Last_interpolatedTime = 0.0f;
	float differ_interpolatedTime = 0.0f;
	
	
	float dx = 0.0f;
	float dy = 0.0f;
	
	Sprite mySprite;
	float half_width;
	float half_height;
	
	
	Bitmap AnimaBmp[];
	
	
	
	/**
	 * One step: the target centre position, a bitmap index, and the minimum time fraction to wait
	 * after the previous switch. BmpIndex_ is 1-based and stored 0-based, so 8 maps to
	 * AnimaBmp[7].
	 */
	public class FlowerAnima_Object
	{
		float dx = 0.0f;
		float dy = 0.0f;
		float time = 0.0f;
		int myBmpIndex;
		
		public FlowerAnima_Object (float dx_ , float dy_ , int BmpIndex_, float time_)
		{
			dx = dx_;
			dy = dy_;
			myBmpIndex = BmpIndex_ - 1;
			time = time_;
		}
	}


	
	public FlowerGiftAnima (Sprite mSprite ,Bitmap AnimaBmp_[])
	{
		dx = 0;
		dy = 0;
	
		

		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		
		
		mySprite = mSprite;
		
		half_width = mSprite.getSelf_width() /2 ;
		half_height = mSprite.getSelf_height() /2;
		

		
		AnimaBmp = AnimaBmp_;
		AnimaBmpNum = AnimaBmp_.length;
		
		



		Frame_Time_Per_index = 0;
		// The entries use bitmap numbers 1 to 8, so AnimaBmp needs at least 8 bitmaps; steps 9 to
		// 16 alternate bitmaps 7 and 8 at 0.0390 each.
		FlowerAnima_Object Anima_Object_1 	= new FlowerAnima_Object(395*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff,  	2, 0.0519f);
		FlowerAnima_Object Anima_Object_2 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	3, 0.0389f);
		FlowerAnima_Object Anima_Object_3 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	1, 0.0129f);
		FlowerAnima_Object Anima_Object_4 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	4, 0.1948f);
		FlowerAnima_Object Anima_Object_5	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	5, 0.0259f);
		FlowerAnima_Object Anima_Object_6 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	6, 0.0389f);
		FlowerAnima_Object Anima_Object_7 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	7, 0.0519f);
		FlowerAnima_Object Anima_Object_8 	= new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	8, 0.0390f);  

		
		FlowerAnima_Object Anima_Object_9 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	7, 0.0390f);
		FlowerAnima_Object Anima_Object_10 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	8, 0.0390f);
		FlowerAnima_Object Anima_Object_11 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	7, 0.0390f);
		FlowerAnima_Object Anima_Object_12 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	8, 0.0390f);
		
		FlowerAnima_Object Anima_Object_13 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	7, 0.0390f);
		FlowerAnima_Object Anima_Object_14 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	8, 0.0390f);
		FlowerAnima_Object Anima_Object_15 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	7, 0.0390f);
		FlowerAnima_Object Anima_Object_16 = new FlowerAnima_Object(400*ImageAdaptive.Widthff, 	178*ImageAdaptive.Heightff, 	8, 0.0390f);
		
		FrameAnimaList.add(Anima_Object_1);
		FrameAnimaList.add(Anima_Object_2);
		FrameAnimaList.add(Anima_Object_3);
		FrameAnimaList.add(Anima_Object_4);
		FrameAnimaList.add(Anima_Object_5);
		
		FrameAnimaList.add(Anima_Object_6);	
		FrameAnimaList.add(Anima_Object_7);
		FrameAnimaList.add(Anima_Object_8);
		
		FrameAnimaList.add(Anima_Object_9);
		FrameAnimaList.add(Anima_Object_10);
		FrameAnimaList.add(Anima_Object_11);
		FrameAnimaList.add(Anima_Object_12);
		
		FrameAnimaList.add(Anima_Object_13);
		FrameAnimaList.add(Anima_Object_14);
		FrameAnimaList.add(Anima_Object_15);
		FrameAnimaList.add(Anima_Object_16);
		
		
	

	}
	
	
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		if( interpolatedTime < AnimaTimePer_1 )
		{
			float bezier1_perc;
			// For example, t = 0.0909 gives 0.5, so dx is (-165 + 420) / 2 = 127.5 design pixels,
			// scaled; Y stays at 178 because both points share it.
			bezier1_perc = interpolatedTime / AnimaTimePer_1 ;
			dx =  (float)getBezier_1_X( mPoint_1_X ,  mPoint_2_X ,  bezier1_perc);
			dy = -(float)getBezier_1_Y(-mPoint_1_Y , -mPoint_2_Y ,  bezier1_perc);
		}
		else
		{
				// Step through the frame list once each frame's time has elapsed
				differ_interpolatedTime =  Math.abs(interpolatedTime - Last_interpolatedTime);
				// Last_interpolatedTime starts at 0, so the first check after 0.1818 already has a
				// gap above 0.0519 and step 1 applies at once. Later steps wait for their own
				// gaps; those of steps 2 to 16 add up to 0.7143, so the last switch cannot come
				// before about 0.896. Past the end, the index check keeps the last pose.
				if( (Frame_Time_Per_index <= (FrameAnimaList.size() - 1)) && ( differ_interpolatedTime >= FrameAnimaList.get(Frame_Time_Per_index).time) )
				{
					// Measuring from the actual switch time means a late frame delays every later
					// step.
					Last_interpolatedTime = interpolatedTime;
					
					dx = FrameAnimaList.get(Frame_Time_Per_index).dx;
					dy = FrameAnimaList.get(Frame_Time_Per_index).dy;
					
					AnimaBmpNum = FrameAnimaList.get(Frame_Time_Per_index).myBmpIndex;
					mySprite.setImageBitmap(AnimaBmp[AnimaBmpNum]);
					Frame_Time_Per_index ++;
				}
				
		}
		
		

		
		// Translates by the half sizes taken in the constructor so that (dx, dy) is the sprite's
		// centre.
		t.getMatrix().postTranslate(dx - half_width, dy - half_height);
		
	}
	
	

	/**
	 * Straight-line interpolation: Per 0 gives the first point, Per 1 gives the second.
	 */
	public double getBezier_1_X(double PointX_0, double PointX_1, double Per)
	{
		double Bezier_X ;
		Bezier_X = (1-Per) * PointX_0 + Per * PointX_1;
		return Bezier_X;
		
	}
	
	
	public double getBezier_1_Y(double PointY_0, double PointY_1, double Per)
	{
		double Bezier_Y ;
		Bezier_Y = (1-Per) * PointY_0 + Per * PointY_1;
		return Bezier_Y;
	}
	
	
	public void initialize(int width, int height, int parentWidth, int parentHeight) 
	{
        super.initialize(width, height, parentWidth, parentHeight);


        // Resolves the pivot to half the view's width and height, as RELATIVE_TO_SELF with 0.5
        // gives.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
