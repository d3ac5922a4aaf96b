package syrolin.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's ViewPager (support-v4) with one added method, setScroll_zero_w.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPager(Context context) {
		super(context);
	}

	/**
	 * Goes to page num at once, with no smooth scroll.
	 */
	public void setScroll_zero_w(int num) {
		setCurrentItem(num, false);
	}

}
