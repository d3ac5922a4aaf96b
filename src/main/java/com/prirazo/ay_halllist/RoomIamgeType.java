/*
 * An ImageView that also paints an optional bitmap, unscaled, at its top-left corner after the
 * normal image drawing. setBitmap stores the bitmap and requests a redraw, and refresh only
 * requests one.
 */
package com.prirazo.ay_halllist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoomIamgeType extends ImageView {
	Bitmap myBitmap;

	public RoomIamgeType(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();
	}

	public RoomIamgeType(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();
	}

	public RoomIamgeType(Context context) {
		super(context);
		initSelf();
	}

	public void initSelf() {

	}

	public void setBitmap(Bitmap bitmap_) {

		myBitmap = bitmap_;

		invalidate();
	}

	public void refresh() {
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (myBitmap != null) {
			canvas.drawBitmap(myBitmap, 0, 0, null);
		}
	}

}
