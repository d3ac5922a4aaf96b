/*
 * Moves, scales and fades a Sprite along a fixed path in stages, keyed to the animation's elapsed
 * fraction. applyTransformation picks a stage from interpolatedTime. It linearly interpolates
 * position, scale and alpha into the dx, dy, sx, sy and AlphaNum fields, then writes them into the
 * Transformation. These fields persist between frames, so a stage that sets nothing reuses the
 * last values. initialize resolves the scaling pivot to the view's middle.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PiJiuGiftAnima_pas extends Animation {

	private float mFromXDelta;
	private float mToXDelta;
	private float mFromYDelta;
	private float mToYDelta;

	// 中轴点
	private float mPivotX;
	private float mPivotY;
	private int mFromXType = ABSOLUTE;
	private int mToXType = ABSOLUTE;
	private int mFromYType = ABSOLUTE;
	private int mToYType = ABSOLUTE;
	// 保存中轴点x坐标信息的type
	private int mPivotXType = ABSOLUTE;
	// 保存中轴点y坐标信息的type
	private int mPivotYType = ABSOLUTE;
	// 保存中轴点x坐标相对于自己或者父控件的
	private float mPivotXValue = 0.0f;
	// 保存中轴点y坐标相对于自己或者父控件的
	private float mPivotYValue = 0.0f;

	//宽没高的一半
	float half_width;
	float half_height;

	/**
	 * Stage ends are cumulative sums: 0.6667 + 0.1190 = 0.7857 and 0.7857 + 0.0833 = 0.8690, so
	 * the *_all values must stay in step with the stage lengths.
	 */
	float AnimaTimePer_1 = 0.6667f;		//第一段运动时间
	float AnimaTimePer_2 = 0.1190f;    //第二段运动时间
	float AnimaTimePer_2_all = 0.7857f;//第二段运动完成,整个动作完成的百分比
	float AnimaTimePer_3 = 0.0833f;    //第三段运动时间
	float AnimaTimePer_3_all = 0.8690f;//第三段运动完成,整个动作完成的百分比

	//贝塞尔点 - 第一个点为中值装载的起始点,不用重复加在这里
	private float mPoint_1_X = 338* ImageAdaptive.Widthff;
	private float mPoint_1_Y = 217* ImageAdaptive.Heightff;
	private float mPoint_2_X = 311* ImageAdaptive.Widthff;
	private float mPoint_2_Y = 242* ImageAdaptive.Heightff;

	private float mPoint_3_X = 311* ImageAdaptive.Widthff;
	private float mPoint_3_Y = 242* ImageAdaptive.Heightff;
	private float mPoint_4_X = 287* ImageAdaptive.Widthff;
	private float mPoint_4_Y = 257* ImageAdaptive.Heightff;

	/**
	 * Ensures the full-opacity call on the sprite happens only once; it is set false only at
	 * construction, so that is once per instance.
	 */
	Boolean AlphaMark = false;

	Sprite mySprite;

	public PiJiuGiftAnima_pas(Sprite mSprite){
		mFromXType = ABSOLUTE;
		mToXType = ABSOLUTE;
		mFromYType = ABSOLUTE;
		mToYType = ABSOLUTE;

		mPivotXValue = 0.5f;
		mPivotXType = Animation.RELATIVE_TO_SELF;
		mPivotYValue = 0.5f;
		mPivotYType = Animation.RELATIVE_TO_SELF;

		mySprite = mSprite;
		half_width = mSprite.getSelf_width()/2;
		half_height = mSprite.getSelf_height()/2;

		AlphaMark = false;

		// The starting state is the first path point at 0.4 scale, which the first stage holds
		// unchanged.
		dx = 338* ImageAdaptive.Widthff;
		dy = 217* ImageAdaptive.Heightff;

		sx = 0.4f;
		sy = 0.4f;
	}

	float dx = 0;
	float dy = 0;
	float sx = 1,sy = 1;
	float AlphaNum = 1.0f;
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		// Before 0.6667 nothing is updated, so the constructor's position, scale and alpha apply.
		if (interpolatedTime < this.AnimaTimePer_1){
			//point_1 
		}else if (interpolatedTime < this.AnimaTimePer_2_all){
			if (AlphaMark == false){
				AlphaMark = true;
				mySprite.setAlpha(0xff);
			}

			// Maps the stage to 0..1; at 0.7262, perTime = 0.0595 / 0.1190 = 0.5, giving scale 0.6
			// and x halfway from 338 to 311, which is 324.5 design pixels.
			float perTime = (float)((interpolatedTime-this.AnimaTimePer_1)/this.AnimaTimePer_2);
			dx = (float)getBezier_1_X(mPoint_1_X,mPoint_2_X,perTime);
			// Negating both endpoints and the result cancels out, leaving a plain interpolation of
			// y.
			dy = -(float)getBezier_1_Y(-mPoint_1_Y,-mPoint_2_Y,perTime);
			sx = 0.4f + 0.4f*perTime;
			sy = 0.4f + 0.4f*perTime;
			AlphaNum = 1.0f;
		}else if(interpolatedTime < this.AnimaTimePer_3_all){
			//第三阶段
			float perTime = (float)((interpolatedTime-this.AnimaTimePer_2_all)/this.AnimaTimePer_3);
			dx = (float)getBezier_1_X(mPoint_3_X,mPoint_4_X,perTime);
			dy = -(float)getBezier_1_Y(-mPoint_3_Y,-mPoint_4_Y,perTime);
			sx = 0.8f + 0.2f*perTime;
			sy = 0.8f + 0.2f*perTime;

			// Fades from 1.0 to 0.5; at perTime 0.5, alpha is 0.75 and scale is 0.9.
			AlphaNum = 1.0f - 0.5f*perTime;
		}else{
			//第四阶段
			mySprite.setAlpha(0x00);
		}

		// After 0.8690 the sprite's alpha is zeroed, and the last values of the third stage stay
		// in place.
		t.setAlpha(AlphaNum);

		// A pivot of 0,0, as from a zero-size view, makes the scale act about the origin.
		if ((mPivotX == 0.0f) && (mPivotY == 0.0f)) {
			t.getMatrix().postScale(sx, sy);
		} else {
			t.getMatrix().postScale(sx, sy, mPivotX, mPivotY);
		}
		// Subtracting half the sprite's size makes dx, dy name where the sprite's middle lands
		// rather than its top-left corner.
		t.getMatrix().postTranslate(dx - half_width,dy - half_height);
	}

	/**
	 * First-order Bezier, that is, linear interpolation: Per 0 gives PointX_0 and Per 1 gives
	 * PointX_1; the stages keep Per within [0,1).
	 */
	public double getBezier_1_X (double PointX_0,double PointX_1,double Per){
		double Bezier_X = 0;

		Bezier_X = (1 - Per)*PointX_0 + Per*PointX_1;

		return Bezier_X;
	}

	public double getBezier_1_Y (double PointY_0,double PointY_1,double Per){
		double Bezier_Y = 0;

		Bezier_Y = (1 - Per)*PointY_0 + Per*PointY_1;

		return Bezier_Y;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// RELATIVE_TO_SELF with 0.5 resolves to half the view's width and half its height.
		mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
		mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
	}
}
