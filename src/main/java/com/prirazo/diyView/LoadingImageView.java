/*
 * An ImageView that reveals its bitmap from left to right while an Anima_Loading animation runs.
 * It acts as that animation's progress callback, turning each interpolated time into a visible
 * width. setImageBitmap must be called before drawing, because onDraw reads the stored bitmap.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingImageView extends ImageView implements Anima_Loading.Anima_Per{

	 Bitmap mBitmap;
	 int width;
	 int height;
	float width_now;
	
	public LoadingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public LoadingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LoadingImageView(Context context) {
		super(context);
	}
	
	@Override
	 protected void onFinishInflate() {
			
	  super.onFinishInflate();
	 }
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		mBitmap = bm;
		width = mBitmap.getWidth();
		height = mBitmap.getHeight();
		// Each new bitmap starts fully hidden until progress arrives.
		width_now = 0;
	}


	@Override
	public void on_per(float interpolatedTime) {
		// Example: a 300-pixel-wide bitmap at time 0.4 shows its left 120 pixels.
		width_now = width *interpolatedTime;
		invalidate();
	}
	
	@Override 
	protected void onDraw(Canvas canvas) {
			 
		// super.onDraw is not called, so only this clipped bitmap appears.
		canvas.save();
			canvas.clipRect(0, 0, width_now, mBitmap.getHeight());
			canvas.drawBitmap(mBitmap, 0, 0, null);
		canvas.restore();
		
	 }


}
