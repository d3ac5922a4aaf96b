/*
 * ViewPager subclass that forwards both constructors to the parent, adding no behavior of its own.
 */
package syrolin.support.v4.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class M_ViewPager extends ViewPager {

	/**
	 * This two-argument form is the one layout inflation calls.
	 */
	public M_ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public M_ViewPager(Context context) {
		super(context);
	}

}
