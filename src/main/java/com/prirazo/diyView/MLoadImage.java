/*
 * An ImageView that draws an optional background bitmap and then an optional foreground bitmap at
 * the origin. Both are scaled by the ImageAdaptive width and height factors, with smoothing. The
 * setters only store bitmaps and do not request a redraw.
 */
package com.prirazo.diyView;

import TorvaLix.Image.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MLoadImage extends ImageView{

	Bitmap myBitmap;
	Bitmap myBitmap_bg;
	Matrix mMatrixScale = new Matrix();
	
	public MLoadImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();
	}
	
	public MLoadImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();
	}
	
	public MLoadImage(Context context) {
		super(context);
		initSelf();
	}

	public void initSelf(){
		// postScale multiplies onto the existing matrix, so each extra call compounds the scale.
		// Two calls with factor 1.5 give 2.25. The factors are read as they are when the view is
		// constructed.
		mMatrixScale.postScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
	}
	public void setBitmap_bg(Bitmap myBitmap_bg_){
		myBitmap_bg = myBitmap_bg_;
	}
	
	public void setBitmap_self(Bitmap myBitmap_bg_){
		myBitmap = myBitmap_bg_;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {

			deal_onDraw(canvas);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void deal_onDraw(Canvas canvas){

		canvas.save();
		// The scale is applied inside save/restore, so it affects only these bitmaps and not later
		// drawing.
		canvas.concat(mMatrixScale);
																	
		// This adds anti-aliasing and bitmap filtering, which smooths the scaled bitmaps.
		canvas.setDrawFilter(new PaintFlagsDrawFilter( 0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
	
		if (myBitmap_bg != null){
			canvas.drawBitmap(myBitmap_bg, (float)0, (float)0, null);
		}
		
		if (myBitmap != null){
			canvas.drawBitmap(myBitmap, (float)0, (float)0, null);
		}
		
		canvas.restore();		
	}
}
