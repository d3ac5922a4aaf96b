/*
 * Shapes animation progress as a rise and fall that peaks at 0.25 when progress is 0.5, e.g. 0.25
 * gives 0.0625 and 1 gives 0.
 */
package TorvaLix.animation;

import android.view.animation.Interpolator;

/**
 * 自定义插值器
 */
public class MyInterceptor implements Interpolator {

	/**interpolate（）参数input的取值在0~1之间 当input<=0.5时，执行平方运算 否则执行（1-input)的平方*/
	@Override
	public float getInterpolation(float input) {
		float end = (float) 0.5;
		float result;
		if (input <= end) {
			result = input * input;
		} else {
			result = (1.0f - input) * (1.0f - input);
		}
		return result;
	}
}
