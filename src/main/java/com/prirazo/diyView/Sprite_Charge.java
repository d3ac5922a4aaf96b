/*
 * A Sprite that draws a bottom bitmap and, when enabled, a top bitmap over it at the origin. Both
 * are scaled by the ImageAdaptive factors, with smoothing. addBitmap sets both bitmaps and the
 * scale together. setBitmap_bottom_Visible switches only whether the top bitmap is drawn. Both
 * methods trigger a redraw.
 */
package com.prirazo.diyView;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

public class Sprite_Charge extends Sprite{

	Bitmap myBitmap_top;
	Bitmap myBitmap_bottom;
	Matrix mMatrixScale = new Matrix();
	
	/**
	 * This is off by default, so the top bitmap stays hidden until it is enabled.
	 */
	boolean Bitmap_top_mark = false;
	
	public Sprite_Charge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();
	}
	
	public Sprite_Charge(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();
	}
	
	public Sprite_Charge(Context context) {
		// Unlike the other constructors, this one skips initSelf, whose body is empty.
		super(context);
	}

	public void initSelf(){
		
	}
	
	public void addBitmap(Bitmap myBitmap_top_,Bitmap myBitmap_bottom_){
		
		// Scale is set afresh on each call: a second addBitmap with Widthff 1.5 stays 1.5.
		mMatrixScale.setScale(ImageAdaptive.Widthff, ImageAdaptive.Heightff);
		
		myBitmap_top = myBitmap_top_ ;
		myBitmap_bottom  = myBitmap_bottom_;
		invalidate();
	}
	
	public void setBitmap_bottom_Visible( boolean mark ){//设置上层图片是否显示
		
		Bitmap_top_mark = mark;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();
		// The scale is concatenated inside save/restore, so it is undone before any later drawing.
		canvas.concat(mMatrixScale);
		
		canvas.setDrawFilter(new PaintFlagsDrawFilter( 0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
		
		// The bottom layer is drawn first so that the top layer, when shown, covers it.
		if (myBitmap_bottom != null){
			canvas.drawBitmap(myBitmap_bottom,(float)0, (float)0, null);
		}
		
		if (Bitmap_top_mark){
			if (myBitmap_top != null){
				canvas.drawBitmap(myBitmap_top,(float)0, (float)0, null);
			}
		}
		
		canvas.restore();
	}
}
