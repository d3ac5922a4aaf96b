/*
 * RelativeLayout that paints the nine-patch given through setBg under its children; until setBg is
 * called it draws like a plain RelativeLayout.
 */
package com.prirazo.ay_ChargeHelp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 先绘制九宫格背景再绘制子控件. The nine-patch given to setBg is stretched over the whole layout,
 * behind the children.
 */
public class ChargeRelative_dr extends RelativeLayout {

	NinePatchDrawable bg_dr;

	public ChargeRelative_dr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBg(NinePatchDrawable bg_dr_) {
		bg_dr = bg_dr_;
		// Redraws at once so the new background shows without waiting for another change.
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			deal_onDraw(canvas);
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bounds are set again on every draw so the background follows any change in the layout's
	 * size.
	 */
	protected void deal_onDraw(Canvas canvas) {
		if (bg_dr != null) {
			bg_dr.setBounds(0, 0, getWidth(), getHeight());
			bg_dr.draw(canvas);
		}
	}

}
