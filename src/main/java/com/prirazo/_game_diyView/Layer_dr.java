/*
 * Layer that stretches an optional nine-patch over its whole size before its children are drawn,
 * so the children appear on top of it.
 */
package com.prirazo._game_diyView;

import TorvaLix.frame.Layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Layer that paints a nine-patch over its own bounds before its children.
 */
public class Layer_dr extends Layer {
	NinePatchDrawable bg_dr;

	public Layer_dr(Context context, NinePatchDrawable bg_dr_) {
		super(context);
		bg_dr = bg_dr_;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Any drawing failure is printed and swallowed here rather than thrown out of the draw
		// pass.
		try {
			if (bg_dr != null) {
				bg_dr.setBounds(0, 0, getWidth(), getHeight());
				bg_dr.draw(canvas);
			}
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
