/*
 * Scales one sprite about its bottom centre. It holds at half size until time 0.65853, grows to
 * 1.2 over the next 0.04878 while making the sprite opaque once, shrinks back to 1.0 over 0.02439,
 * and stays at 1.0 after that.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ZuanShiGiftAnima_self extends Animation {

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
	 * AnimaTimePer_2 and AnimaTimePer_3 are the lengths of the grow and shrink windows, so
	 * per_time runs from 0 to 1 inside each window: 0.65853 + 0.04878 ≈ 0.7073 and 0.7073 +
	 * 0.02439 ≈ 0.7317.
	 */
	float AnimaTimePer_1=0.65853f;
	float AnimaTimePer_2=0.04878f;
	float AnimaTimePer_2_All=0.7073f;
	float AnimaTimePer_3=0.02439f;
	float AnimaTimePer_3_All=0.7317f;

	float Last_interpolatedTime=2f;
	float differ_interpolatedTime=0f;
	Boolean AlphaMark=false;

	float sx=1.0f;
	float sy=1.0f;
	Sprite mySprite;
	
	float half_width;
	float half_height;
	
	public ZuanShiGiftAnima_self(Sprite mSprite) {

		mFromXType=Animation.ABSOLUTE;
		mToXType=Animation.ABSOLUTE;
		mFromYType=Animation.ABSOLUTE;
		mToYType=Animation.ABSOLUTE;
		mPivotXValue=0.5f;
		mPivotXType=Animation.RELATIVE_TO_SELF;
		mPivotYValue=1.0f;
		mPivotYType=Animation.RELATIVE_TO_SELF;

		// Starting scale, applied unchanged on every call before 0.65853.
		sx=0.5f;
		sy=0.5f;

		mySprite=mSprite;

		half_width=mySprite.getSelf_width()/2;
		half_height=mySprite.getSelf_height()/2;


	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		// grow from 0.5 to 1.2, then settle back to 1.0
		if(!(interpolatedTime<AnimaTimePer_1))
		{
			if(interpolatedTime<AnimaTimePer_2_All)
			{
				// Example: at 0.6829, per_time ≈ 0.02437 / 0.04878 ≈ 0.5, so the scale is about
				// 0.5 + 0.35 = 0.85.
				float per_time = (interpolatedTime - AnimaTimePer_1) / (AnimaTimePer_2);
				sx = per_time * 0.7f + 0.5f;
				sy = per_time * 0.7f + 0.5f;

				// AlphaMark makes setAlpha(255) run only on the first call inside the growth
				// window.
				if (!(AlphaMark)) {
					AlphaMark = true;
					mySprite.setAlpha(255);
				}
			}
			else
			{
				if(interpolatedTime<AnimaTimePer_3_All)
				{
					// Example: halfway, at about 0.7195, per_time is 0.5 and the scale is 1.2 −
					// 0.1 = 1.1.
					float per_time=(interpolatedTime-AnimaTimePer_2_All)/(AnimaTimePer_3);
					sx=1.2f-per_time*0.2f;
					sy=1.2f-per_time*0.2f;					
				}
				else
				{
					sx=1.0f;
					sy=1.0f;					
				}
			}
		}		
		// Scales about the bottom-centre pivot resolved in initialize, which the animation
		// framework runs before applying transformations.
		t.getMatrix().postScale(sx, sy,mPivotX,mPivotY);		

	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}
