/*
 * An ImageView that paints only the bitmap passed to setBitmap, placed at its left and top
 * padding, instead of its own drawable.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class slipImageView extends ImageView{

	Bitmap mBitmap;


	public slipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public slipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public slipImageView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is never called, so with no bitmap set the view draws nothing.
		if( mBitmap != null ) {
			canvas.drawBitmap(mBitmap, getPaddingLeft(), getPaddingTop(), null);

		}
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		// Requests a redraw so the new bitmap appears.
		invalidate();
	}
	
}
