/*
 * Plays a staged frame animation on a sprite, moving it between stored spots and switching between
 * a smog frame set and a second frame set. applyTransformation picks a stage from the interpolated
 * time. A wait comes first, then five stages that each show the next bitmap once 0.01923 of the
 * duration has passed since the last step. On their first step the later four stages move the
 * sprite to a stored point and choose a frame set. Position lives in dx and dy and is applied as a
 * plain translation.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class HouseGiftAnima_person extends Animation {
	Sprite mySprite;

	// 图片帧动画
	float AnimaTimePer_0 = 0.1538f;
	
	float AnimaTimePer_1 = 0.49f;
	float AnimaTimePer_2_All =  0.6057f;
	float AnimaTimePer_3_All = 0.66346f;
	float AnimaTimePer_4_All = 0.72f;
	float AnimaTimePer_5_All = 0.8269f;
	
	/**
	 * Spots scaled by ImageAdaptive; entries 0 to 3 are taken in order by the stages after the
	 * first smog run.
	 */
	ArrayList<PointF> HouseAnima_person_PointF = new ArrayList<PointF>();
	private float mPivotX;
	private float mPivotY;
	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	private int mPivotXType = ABSOLUTE;
	private int mPivotYType = ABSOLUTE;
	private float mPivotXValue = 0.0f;
	private float mPivotYValue = 0.0f;
	float half_width;
	float half_height;
	/**
	 * Array being played; setAnimaFrame points it at one of the two arrays below, and the
	 * constructor starts it on the smog set.
	 */
	Bitmap[] HouseAnima_person_bmp;
	Bitmap[] HouseAnima_person_bmp_bb;
	Bitmap[] HouseAnima_smog_aa_bmp;
	float last_sx = 1, last_sy = 1;

	public HouseGiftAnima_person(Sprite mSpriteBitmap,
	                             Bitmap[] smogAaBmp, Bitmap[] personBmpBb) {
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		mySprite = mSpriteBitmap;
		HouseAnima_smog_aa_bmp = smogAaBmp;
		HouseAnima_person_bmp_bb = personBmpBb;
		HouseAnima_person_bmp = smogAaBmp;
		// Start spot, held through the wait and the first smog stage unless setPersonXY changes
		// it; later stage entries overwrite it.
		dx = 587f * ImageAdaptive.Widthff;
		dy = 219f * ImageAdaptive.Heightff;
		HouseAnima_person_PointF.clear();
		HouseAnima_person_PointF.add(new PointF(205f * ImageAdaptive.Widthff,
				246f * ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(242f * ImageAdaptive.Widthff,
				127f * ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(479f * ImageAdaptive.Widthff,
				99f * ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(418f * ImageAdaptive.Widthff,
				317f * ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(418f * ImageAdaptive.Widthff,
				317f * ImageAdaptive.Heightff));
	}
	

	/**
	 * true selects the smog frames and false the second set; BmpIndexNum is left as is, so
	 * playback continues from the current index.
	 */
	public void setAnimaFrame(Boolean mBoolean) {
		if (mBoolean) {
			HouseAnima_person_bmp = HouseAnima_smog_aa_bmp;
		} else {
			HouseAnima_person_bmp = HouseAnima_person_bmp_bb;
		}
	}

	public void setPersonXY(float newDx, float newDy) {
		dx = newDx;
		dy = newDy;
	}

	float Frame_interval_bb = 0.01923f;

	/**
	 * AlphaMark flips at each stage entry (true after the first stage, false after the second, and
	 * so on), so each entry block runs once; this relies on each stage taking at least one step
	 * before the next begins.
	 */
	Boolean AlphaMark = false;
	Boolean CountMark = false;

	/**
	 * Starting at 2 makes the first gap at least 1, so the first step after the wait fires at
	 * once.
	 */
	float Last_interpolatedTime = 2;
	float differ_interpolatedTime = 0;

	int BmpIndexNum = 0;
	

	float dx = 0, dy = 0, sx = 1, sy = 1;
	

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		// Nothing changes here, so the sprite keeps its earlier bitmap and alpha at the start
		// spot.
		if (interpolatedTime < AnimaTimePer_0) {
			// 开始前的等待阶段，不切换帧
		} else if (interpolatedTime < AnimaTimePer_1) {

			// 烟雾运动
			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			if (differ_interpolatedTime >= Frame_interval_bb
					&& BmpIndexNum <= HouseAnima_smog_aa_bmp.length - 1) {
				Last_interpolatedTime = interpolatedTime;
				mySprite.setImageBitmap((HouseAnima_person_bmp[BmpIndexNum]));

				BmpIndexNum++;
				if (BmpIndexNum < 0) {

					BmpIndexNum = 0;
				}

				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length) {

					BmpIndexNum = 0;
				}
				// Alpha goes to 255 with the first frame shown after the wait.
				if (!AlphaMark) {
					AlphaMark = true;
					mySprite.setAlpha(255);
				}
			}

		} else if (interpolatedTime < AnimaTimePer_2_All) {
			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			if (differ_interpolatedTime >= Frame_interval_bb
					&& BmpIndexNum <= HouseAnima_smog_aa_bmp.length - 1) {
				Last_interpolatedTime = interpolatedTime;
				// First step of this stage: move to point 0 and switch to the second frame set.
				if (AlphaMark) {
					AlphaMark = false;
					dx = HouseAnima_person_PointF.get(0).x;
					dy = HouseAnima_person_PointF.get(0).y;
					setAnimaFrame(false);
				}
				mySprite.setImageBitmap((HouseAnima_person_bmp[BmpIndexNum]));

				BmpIndexNum++;
				if (BmpIndexNum < 0) {

					BmpIndexNum = 0;

				}
				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length) {

					BmpIndexNum = 0;
				}
			}

		} else if (interpolatedTime < AnimaTimePer_3_All) {
			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			if (differ_interpolatedTime >= Frame_interval_bb
					&& BmpIndexNum <= HouseAnima_smog_aa_bmp.length - 1) {
				Last_interpolatedTime = interpolatedTime;

				if (!AlphaMark) {
					AlphaMark = true;
					dx = HouseAnima_person_PointF.get(1).x;
					dy = HouseAnima_person_PointF.get(1).y;
					setAnimaFrame(false);
				}

				mySprite.setImageBitmap((HouseAnima_person_bmp[BmpIndexNum]));

				BmpIndexNum++;
				if (BmpIndexNum < 0) {

					BmpIndexNum = 0;
				}
				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length) {

					BmpIndexNum = 0;
				}
			}

		} else if (interpolatedTime < AnimaTimePer_4_All) {

			// 烟雾运动
			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			if (differ_interpolatedTime >= Frame_interval_bb
					&& BmpIndexNum <= HouseAnima_smog_aa_bmp.length - 1) {
				Last_interpolatedTime = interpolatedTime;
				if (AlphaMark) {
					AlphaMark = false;
					dx = HouseAnima_person_PointF.get(2).x;
					dy = HouseAnima_person_PointF.get(2).y;
					setAnimaFrame(true);
				}
				mySprite.setImageBitmap((HouseAnima_person_bmp[BmpIndexNum]));

				BmpIndexNum++;
				if (BmpIndexNum < 0) {

					BmpIndexNum = 0;
				}

				if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length) {

					BmpIndexNum = 0;
				}
			}

		} else {
			// 烟雾运动
			if (!CountMark) {
				// Covers every time from 0.72 on: plays to the end of the smog frames once, then
				// CountMark stops all further steps and the last frame stays shown.
				differ_interpolatedTime = Math.abs(interpolatedTime
						- Last_interpolatedTime);

				if (differ_interpolatedTime >= Frame_interval_bb
						&& BmpIndexNum <= HouseAnima_smog_aa_bmp.length - 1) {
					Last_interpolatedTime = interpolatedTime;
					if (!AlphaMark) {
						AlphaMark = true;
						dx = HouseAnima_person_PointF.get(3).x;
						dy = HouseAnima_person_PointF.get(3).y;
						setAnimaFrame(true);
					}

					mySprite.setImageBitmap((HouseAnima_person_bmp[BmpIndexNum]));

					BmpIndexNum++;
					if (BmpIndexNum < 0) {

						BmpIndexNum = 0;
					}

					if (BmpIndexNum >= HouseAnima_smog_aa_bmp.length) {

						CountMark = true;

					}
				}
			}

		}

		// No half-size offset is subtracted, so dx and dy shift the view's top-left corner.
		t.getMatrix().postTranslate(dx, dy);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}
