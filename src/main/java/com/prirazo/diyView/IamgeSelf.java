/*
 * An ImageView that, after its normal drawing, paints a held bitmap at its top-left corner. Both
 * setBitmap methods swap the bitmap and request a redraw. Recycle only drops the reference. The
 * boolean passed with the bitmap is just stored and returned by getMark.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IamgeSelf extends ImageView{

	Bitmap myBitmap;
	boolean Mark = false;
	
	public IamgeSelf(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();
	}
	
	public IamgeSelf(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();
	}
	
	public IamgeSelf(Context context) {
		super(context);
		initSelf();
	}
	
	public void initSelf(){
		
	}

	public void setBitmap(Bitmap myBitmap_){
		myBitmap = myBitmap_;
		invalidate();
	}
	
	public void setBitmap(Bitmap myBitmap_,boolean mark_){
		Mark = mark_;
		myBitmap = myBitmap_;
		invalidate();
	}
	
	public boolean getMark(){
		return Mark;
	}
	
	public void refresh(){
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			if (myBitmap != null){
				// The bitmap is drawn unscaled at (0,0) with no paint. Any exception here is
				// printed rather than thrown, so the draw pass carries on.
				canvas.drawBitmap(myBitmap, 0, 0, null);
			}
		} catch (Exception e) {
		e.printStackTrace();
		}
	}
	
	public void Recycle(){
			
			// This clears the field only, without invalidating, so the last drawn frame stays
			// until the next redraw.
			myBitmap = null;		
	}
}
