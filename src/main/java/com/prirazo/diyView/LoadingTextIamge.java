/*
 * An ImageView that shows a growing left portion of a bitmap, stepping through four widths and
 * wrapping back to the first. setBitmap fixes the clip height and the four widths, scaled by the
 * ImageAdaptive factors. Each refresh call from the caller advances to the next width and redraws.
 */
package com.prirazo.diyView;

import TorvaLix.Image.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingTextIamge extends ImageView{
	
	//高度为固定28
	float HeightSelf;
	float Width_aa;
	float Width_bb;
	float Width_cc;
	float Width_dd;
	float Width_temp;
	
	int num_mark = 0;
	Bitmap myBitmap;
	
	public LoadingTextIamge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public LoadingTextIamge(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LoadingTextIamge(Context context) {
		super(context);
	}

	public void setBitmap(Bitmap myBitmap_){
		myBitmap = myBitmap_;
		
		HeightSelf = 28*ImageAdaptive.Heightff;
		// The widths step by 7 units before scaling. With Widthff 1.5 they become 135, 145.5, 156
		// and 166.5 pixels.
		Width_aa = 90*ImageAdaptive.Widthff;
		Width_bb = 97*ImageAdaptive.Widthff;
		Width_cc = 104*ImageAdaptive.Widthff;
		Width_dd = 111*ImageAdaptive.Widthff;
		Width_temp = Width_aa;
		num_mark = 0;
		invalidate();
	}
	
	public void refresh(){
		
		num_mark++;
		// The index stays in 0..3. After step 3, the next refresh returns to the narrowest width.
		if (num_mark < 0){ num_mark = 0;}
		if (num_mark >= 4){ num_mark = 0;}
		
		if (num_mark == 0){
			Width_temp = Width_aa;
		}else if (num_mark == 1){
			Width_temp = Width_bb;
		}else if (num_mark == 2){
			Width_temp = Width_cc;
		}else if (num_mark == 3){
			Width_temp = Width_dd;
		}
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			onDraw_true(canvas);
		} catch (Exception e) {
		e.printStackTrace();
		}
	}
	
	protected void onDraw_true(Canvas canvas) {
		
		if (myBitmap != null){
			
			canvas.save();
			// Only the top-left region of Width_temp by HeightSelf is shown.
			canvas.clipRect(0, 0, Width_temp, HeightSelf);

			canvas.drawBitmap(myBitmap, 0, 0, null);
			canvas.restore();
			
		}
	}
	
	public void recycle(){
		myBitmap = null;		
	}
}
