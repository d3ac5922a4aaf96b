package com.prirazo._game_diyView;

import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Sprite over a nine-patch background stretched to its own bounds.
 */
public class Sprite_dr extends Sprite {
	NinePatchDrawable bg_dr;

	public Sprite_dr(Context context, NinePatchDrawable bg_dr_) {
		super(context);
		bg_dr = bg_dr_;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// The background is drawn before super, so the image stays on top.
			if (bg_dr != null) {
				bg_dr.setBounds(0, 0, getWidth(), getHeight());
				bg_dr.draw(canvas);
			}
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
