/*
 * Linear interpolator: output equals progress, so an animation using it runs at a constant rate.
 */
package TorvaLix.animation;

import android.view.animation.Interpolator;

/**
 * 不使用插值器
 */
public class NoInterpolator implements Interpolator {

	/**interpolate（）参数input的取值在0~1之间*/
	@Override
	public float getInterpolation(float input) {
		return input;
	}
}
