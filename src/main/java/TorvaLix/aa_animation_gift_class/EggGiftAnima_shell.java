/*
 * Drives a sprite as an Android Animation in four time phases: it holds at point 1 tilted 20
 * degrees until 0.4024, moves straight to point 2 while shrinking and spinning until 0.53658,
 * pauses until 0.6219, then swaps the sprite's layout and bitmap once and moves from point 3 to
 * point 4. The pose values live in fields, so a phase that sets nothing keeps the last pose.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class EggGiftAnima_shell extends Animation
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
	 * Path points in design pixels, scaled by the ImageAdaptive factors; each one is a target for
	 * the sprite's centre.
	 */
	private float mPoint_1_X = 935 * ImageAdaptive.Widthff;
	private float mPoint_1_Y = 555 * ImageAdaptive.Heightff;
	
	private float mPoint_2_X = 420 * ImageAdaptive.Widthff;
	private float mPoint_2_Y = 123 * ImageAdaptive.Heightff;
	
	private float mPoint_3_X = 484 * ImageAdaptive.Widthff;
	private float mPoint_3_Y = 134 * ImageAdaptive.Heightff;
	
	private float mPoint_4_X = 484 * ImageAdaptive.Widthff;
	private float mPoint_4_Y = 262 * ImageAdaptive.Heightff;
	
	/**
	 * Cumulative phase ends as fractions of the duration; AnimaTimePer_2 and AnimaTimePer_4 are
	 * the lengths that normalize the two moving phases.
	 */
	float AnimaTimePer_1_all = 0.4024f;
	
	float AnimaTimePer_2 = 0.1341f;
	float AnimaTimePer_2_all = 0.53658f;
	
	float AnimaTimePer_3_all = 0.6219f;
	
	float AnimaTimePer_4 = 0.378f;
	float AnimaTimePer_4_all = 1.0f;
	
	
	
	/**
	 * One-shot flags so that the alpha change and the layout swap each run once; nothing resets
	 * them.
	 */
	Boolean ShapeMark = false;
	Boolean AlphaMark = false;
	
	float dx = 0.0f;
	float dy = 0.0f;
	float sx = 1.0f;  // 放大倍数
	float sy = 1.0f;
	float degrees = 0.0f;  // 旋转度数
	
	Sprite mySprite;
	float half_width;
	float half_height;
	
	
	Bitmap AnimaBmp;
	
	
	
	
	public EggGiftAnima_shell (Sprite mSprite ,Bitmap AnimaBmp_)
	{
		dx = mPoint_1_X;
		dy = mPoint_1_Y;
		sx = 1.0f;  // 放大倍数
		sy = 1.0f;
		degrees = 20.0f;  // 旋转度数
		
		AlphaMark = false;
		ShapeMark = false;
		

		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		
		
		mySprite = mSprite;
		
		// Subtracted in the final translate so that (dx, dy) is where the sprite's centre lands.
		half_width = mSprite.getSelf_width() /2 ;
		half_height = mSprite.getSelf_height() /2;
		

		
		AnimaBmp = AnimaBmp_;
	}
	
	
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		if( interpolatedTime < AnimaTimePer_1_all )
		{
			// Hold the starting pose
		}
		else
		{
			if( interpolatedTime < AnimaTimePer_2_all )
			{
				float bezier2_perc;
				// For example, t = 0.469 gives (0.469 - 0.4024) / 0.1341 ≈ 0.497, so the scale is
				// about 0.652 and the rotation about 2552.6 degrees.
				bezier2_perc = ((interpolatedTime - AnimaTimePer_1_all) / AnimaTimePer_2 ) ;
				
				dx =  (float)getBezier_1_X( mPoint_1_X ,  mPoint_2_X ,  bezier2_perc);
				dy = -(float)getBezier_1_Y(-mPoint_1_Y , -mPoint_2_Y ,  bezier2_perc);
				sx = 1.0f - 0.7f * bezier2_perc ;     // 放大倍数
				sy = 1.0f - 0.7f * bezier2_perc ;   
				degrees = 20.0f + 5400.0f * interpolatedTime;
				if(!AlphaMark)
				{
					AlphaMark = true;
					mySprite.setAlpha(255);
				}

			}
			else
			{
				if( interpolatedTime < AnimaTimePer_3_all )
				{
					// Pause between the two movements
				}
				else
				{

					if(!ShapeMark)
					{
						ShapeMark = true;
						// Runs once, on the first frame past 0.6219: it sets a new 130 by 154
						// layout and bitmap, matches the half sizes to them, and resets scale and
						// rotation.
						mySprite.setLayout( 2, 
				                0.0f, 0.0f, 
				                130*ImageAdaptive.Widthff, 154*ImageAdaptive.Heightff);
						mySprite.setImageBitmap(AnimaBmp);
						
						
			    		half_width = 65*ImageAdaptive.Widthff;
			    		half_height = 77*ImageAdaptive.Heightff;
			    		
						sx = 1.0f;
						sy = 1.0f;
						degrees = 0;
					}
					

					float bezier3_perc;
					// At t = 1 this is 0.3781 / 0.378, just over 1, so the move ends at point 4.
					bezier3_perc = ((interpolatedTime - AnimaTimePer_3_all) / AnimaTimePer_4 ) ; 
					
					dx =  (float)getBezier_1_X( mPoint_3_X ,  mPoint_4_X ,  bezier3_perc);
					dy = -(float)getBezier_1_Y(-mPoint_3_Y , -mPoint_4_Y ,  bezier3_perc);
				}
			}
		}
		
		// Scales, then rotates, about the pivot resolved in initialize; the translate is posted
		// last so it moves the finished shape.
		if( (mPivotX == 0.0f) && (mPivotY == 0.0f) )
		{
			t.getMatrix().postScale(sx, sy);
		}
		else
		{
			t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
		}
		
		
		if( (mPivotX == 0.0f) && (mPivotY == 0.0f) )
		{
			t.getMatrix().postRotate(degrees);
		}
		else
		{
			t.getMatrix().postRotate(degrees, mPivotX, mPivotY);
		}
		
		t.getMatrix().postTranslate(dx - half_width, dy - half_height);
		
	}

		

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


        // RELATIVE_TO_SELF with 0.5 resolves to half the view's width and height, which serves as
        // the scale and rotation pivot.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

}
