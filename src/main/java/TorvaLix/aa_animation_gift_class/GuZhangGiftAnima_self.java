/*
 * Plays a three-stage gift animation on a sprite as an Android Animation, with the stage picked by
 * the interpolated time in applyTransformation. First a short flight eases position, rotation and
 * scale between two points. Then five fixed poses play once, and then four poses loop while
 * swapping the sprite's bitmap. Every stage writes the shared dx, dy, sx, sy and degrees fields,
 * which end as one rotate-scale-translate matrix, and initialize resolves the pivot used for that
 * matrix.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;

public class GuZhangGiftAnima_self extends Animation {
	Sprite mySprite;

	// 飞行线路函数的贝塞尔
	float AnimaTimePer_1 = 0.1f;

	// 图片帧动画
	float AnimaTimePer_2_All = 0.16667f;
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

	// 控制点
	private float mPoint_1_X = 531f * ImageAdaptive.Widthff;
	private float mPoint_1_Y = -134f * ImageAdaptive.Heightff;
	private float mPoint_2_X = 400f * ImageAdaptive.Widthff;
	private float mPoint_2_Y = 240f * ImageAdaptive.Heightff;

	/**
	 * Frames for the looping stage, indexed by each pose's BitmapIndex; the looping list reaches
	 * index 2, so at least three bitmaps are needed.
	 */
	Bitmap[] AnimaBmp;
	float last_sx = 1, last_sy = 1;

	public GuZhangGiftAnima_self(Sprite mSprite, Bitmap[] BitmapAnimaBmp) {
		sx = 1f;
		sy = 1f;
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;
		mPivotXValue = 0.5f;
		mPivotXType = RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = RELATIVE_TO_SELF;
		mySprite = mSprite;
		// Subtracted in the final translate so that dx and dy place the sprite's center rather
		// than its corner.
		half_width = mSprite.getSelf_width() / 2;
		half_height = mSprite.getSelf_height() / 2;
		AnimaBmp = BitmapAnimaBmp;
		last_sx = 1;
		last_sy = 1;

		GuZhangGiftAnima_self_Object Anima_Object_1 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 240f * ImageAdaptive.Heightff,
				1f, 0.973f, 0, 0);
		GuZhangGiftAnima_self_Object Anima_Object_2 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 249f * ImageAdaptive.Heightff,
				1f, 0.924f, 0, 0);
		GuZhangGiftAnima_self_Object Anima_Object_3 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 249f * ImageAdaptive.Heightff,
				1f, 0.924f, 0, 0);
		GuZhangGiftAnima_self_Object Anima_Object_4 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 233f * ImageAdaptive.Heightff,
				1f, 1.018f, 0, 0);
		GuZhangGiftAnima_self_Object Anima_Object_5 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 236f * ImageAdaptive.Heightff,
				1f, 1f, 0, 3);
		FrameAnimaList_aa.add(Anima_Object_1);
		FrameAnimaList_aa.add(Anima_Object_2);
		FrameAnimaList_aa.add(Anima_Object_3);
		FrameAnimaList_aa.add(Anima_Object_4);
		FrameAnimaList_aa.add(Anima_Object_5);

		GuZhangGiftAnima_self_Object Anima_Object_bb_1 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 236f * ImageAdaptive.Heightff,
				1f, 1f, 0, 1);
		GuZhangGiftAnima_self_Object Anima_Object_bb_2 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 236f * ImageAdaptive.Heightff,
				1f, 1f, 0, 2);
		GuZhangGiftAnima_self_Object Anima_Object_bb_3 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 236f * ImageAdaptive.Heightff,
				1f, 1f, 0, 1);
		GuZhangGiftAnima_self_Object Anima_Object_bb_4 = new GuZhangGiftAnima_self_Object(
				400f * ImageAdaptive.Widthff, 236f * ImageAdaptive.Heightff,
				1f, 1f, 0, 3);
		FrameAnimaList_bb.add(Anima_Object_bb_1);
		FrameAnimaList_bb.add(Anima_Object_bb_2);
		FrameAnimaList_bb.add(Anima_Object_bb_3);
		FrameAnimaList_bb.add(Anima_Object_bb_4);
	}

	/**
	 * One pose step: position, scale, rotation and the bitmap to show. The stored BitmapIndex is
	 * the given number minus one, clamped at 0, so 0 and 1 both pick the first bitmap and 3 picks
	 * the third, giving 0, 1, 0, 2 for the looping list.
	 */
	public class GuZhangGiftAnima_self_Object {
		float dx = 0;
		float dy = 0;
		float sx = 1;
		float sy = 1;
		float degrees = 0;
		int BitmapIndex = 0;

		public GuZhangGiftAnima_self_Object(float newDx, float newDy,
		                                    float newSx, float newSy, float newDegrees, int newBitmapIndex) {
			dx = newDx;
			dy = newDy;
			sx = newSx;
			sy = newSy;
			degrees = newDegrees;
			BitmapIndex = newBitmapIndex - 1;

			if (BitmapIndex < 0) {
				BitmapIndex = 0;
			}

		}
	}

	ArrayList<GuZhangGiftAnima_self_Object> FrameAnimaList_aa = new ArrayList<GuZhangGiftAnima_self_Object>();
	ArrayList<GuZhangGiftAnima_self_Object> FrameAnimaList_bb = new ArrayList<GuZhangGiftAnima_self_Object>();

	float Frame_interval_aa = 0.016666f;
	float Frame_interval_bb = 0.0333f;
	/**
	 * Starts at 2 so that for times up to 1 the first gap is at least 1, making the first pose
	 * step fire at once.
	 */
	float Last_interpolatedTime = 2;
	float differ_interpolatedTime = 0;

	int BmpIndexNum = 0;
	int BmpIndexNum_bb = 0;

	float dx = 0, dy = 0, sx = 1, sy = 1;
	float degrees = 0;

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {


		if (interpolatedTime < AnimaTimePer_1) {

			// perTime runs from 0 to 1 over the flight; at interpolatedTime 0.05 it is 0.5, giving
			// degrees 12.35, sx 0.75, sy 0.7365 and unscaled dx 465.5, and negating both Y points
			// and the result still gives (-134 + 240) / 2 = 53.
			float perTime = interpolatedTime / AnimaTimePer_1;
			dx = (float) getBezier_1_X(mPoint_1_X, mPoint_2_X, perTime);
			dy = -(float) getBezier_1_Y(-mPoint_1_Y, -mPoint_2_Y, perTime);
			degrees = 24.7f - 24.7f * perTime;
			sx = 0.5f + 0.5f * perTime;
			sy = 0.5f + 0.473f * perTime;

			if (!AlphaMark) {
				AlphaMark = true;
				mySprite.setAlpha(255);
			}

		} else if (interpolatedTime < AnimaTimePer_2_All) {


			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			// A step needs both the time gap and a pose left; after the fifth pose the index stays
			// at the list size, so the last pose holds until the looping stage.
			if (differ_interpolatedTime >= Frame_interval_aa
					&& BmpIndexNum <= FrameAnimaList_aa.size() - 1) {
				Last_interpolatedTime = interpolatedTime;
				dx = FrameAnimaList_aa.get(BmpIndexNum).dx;
				dy = FrameAnimaList_aa.get(BmpIndexNum).dy;
				sx = FrameAnimaList_aa.get(BmpIndexNum).sx;
				sy = FrameAnimaList_aa.get(BmpIndexNum).sy;
				degrees = FrameAnimaList_aa.get(BmpIndexNum).degrees;
				BmpIndexNum++;
			}


		} else {
			// 循环切换帧图片
			differ_interpolatedTime = Math.abs(interpolatedTime
					- Last_interpolatedTime);

			// Last_interpolatedTime carries over from the fixed-pose stage, so the first loop step
			// waits until 0.0333 has passed since the last fixed pose.
			if (differ_interpolatedTime >= Frame_interval_bb
					&& BmpIndexNum_bb <= FrameAnimaList_bb.size() - 1) {
				Last_interpolatedTime = interpolatedTime;
				dx = FrameAnimaList_bb.get(BmpIndexNum_bb).dx;
				dy = FrameAnimaList_bb.get(BmpIndexNum_bb).dy;
				sx = FrameAnimaList_bb.get(BmpIndexNum_bb).sx;
				sy = FrameAnimaList_bb.get(BmpIndexNum_bb).sy;
				degrees = FrameAnimaList_bb.get(BmpIndexNum_bb).degrees;
				int num = FrameAnimaList_bb.get(BmpIndexNum_bb).BitmapIndex;
				mySprite.setImageBitmap(AnimaBmp[num]);

				BmpIndexNum_bb++;
				if (BmpIndexNum_bb < 0) {

					BmpIndexNum_bb = 0;
				}

				if (BmpIndexNum_bb > FrameAnimaList_bb.size() - 1) {

					BmpIndexNum_bb = 0;
				}

			}

		}
		// Rotation turns round the origin only while the pivot is still (0, 0); once initialize
		// has run it turns round the sprite's center, as the scale does.
		if (mPivotX == 0.0f && mPivotY == 0.0f) {
			t.getMatrix().postRotate(degrees);
		} else {
			t.getMatrix().postRotate(degrees, mPivotX, mPivotY);
		}

		t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
		t.getMatrix().postTranslate(dx - half_width, dy - half_height);
	}

	// 一阶贝塞尔（线性插值）

	public double getBezier_1_X(double PointX_0, double PointX_1, double Per) {

		double Bezier_X = (1 - Per) * PointX_0 + Per * PointX_1;
		return Bezier_X;
	}

	public double getBezier_1_Y(double PointY_0, double PointY_1, double Per) {

		double Bezier_Y = (1 - Per) * PointY_0 + Per * PointY_1;
		return Bezier_Y;
	}

	Boolean AlphaMark = false;

	@Override
	public void initialize(int width, int height, int parentWidth,
	                       int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// RELATIVE_TO_SELF with 0.5 resolves to half the view's width and height.
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}

}
