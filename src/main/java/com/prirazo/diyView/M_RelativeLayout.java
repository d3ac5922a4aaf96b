/*
 * RelativeLayout that only passes each of the three standard constructors through, so it can be
 * inflated from layout XML or built directly in code.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with no added behaviour.
 */
public class M_RelativeLayout extends RelativeLayout {

	public M_RelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public M_RelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public M_RelativeLayout(Context context) {
		super(context);
	}

}
