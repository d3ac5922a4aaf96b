/*
 * FrameLayout that only passes each of the three standard constructors through, so it can be
 * inflated from layout XML or built in code.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout with no added behaviour.
 */
public class M_FrameLayout extends FrameLayout {

	public M_FrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public M_FrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public M_FrameLayout(Context context) {
		super(context);
	}

}
