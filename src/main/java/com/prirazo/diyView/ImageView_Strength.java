/*
 * A strength meter drawn from one bitmap: first the whole image dimmed, then an opaque copy
 * clipped to a width proportional to the current level. setStrength rounds the input fraction up
 * to one of six equal steps and redraws. initSelf must supply the bitmap first, because onDraw
 * uses it unchecked.
 */
package com.prirazo.diyView;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageView_Strength extends ImageView {

	Context myContext;
	Bitmap StrengthBmp;
	Paint mPaint;
	float width;
	float height;
	/**
	 * One sixth: the step size that levels are rounded up to.
	 */
	float StandardPer;
	float NowPer;
	//认为per在0~1之间
	
	public ImageView_Strength(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		myContext = context;
	}
	
	public ImageView_Strength(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
	}
	
	public ImageView_Strength(Context context) {
		super(context);
		myContext = context;
	}

	public void initSelf(Bitmap StrengthBmp_){
		StrengthBmp = StrengthBmp_ ;
		width = StrengthBmp.getWidth();
		height = StrengthBmp.getHeight();
		mPaint = new Paint();
		// Alpha 100 out of 255 makes the first full-width pass a dim backdrop.
		mPaint.setAlpha(100);
		StandardPer = (float)(1.0f/6.0f);
	}
	
	public void setStrength(float per){
		
		myLog.i("zz", "--ImageView_Strength--setStrength--per->>"+per);
		// Input is rounded up to a multiple of 1/6. For example, 0.2 falls in (1/6, 2/6] and
		// becomes 2/6. Zero or below becomes 0. Values above the last step match no branch and
		// leave the level unchanged.
		if (per <=0) { NowPer = StandardPer * 0; invalidate();}		
		else if (0 < per &&per<=StandardPer*1){ NowPer = StandardPer * 1;  invalidate();}
		else if (StandardPer*1 < per &&per<=StandardPer*2){NowPer = StandardPer * 2;  invalidate();}
		else if (StandardPer*2 < per &&per<=StandardPer*3){NowPer = StandardPer * 3;  invalidate();}
		else if (StandardPer*3 < per &&per<=StandardPer*4){NowPer = StandardPer * 4;  invalidate();}
		else if (StandardPer*4 < per &&per<=StandardPer*5){NowPer = StandardPer * 5;  invalidate();}
		else if (StandardPer*5 < per &&per<=StandardPer*6){NowPer = StandardPer * 6;  invalidate();}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.drawBitmap(StrengthBmp, (float)0, (float)0, mPaint);
		
		canvas.save();
			// The clip width is the bitmap width times the level. A 120-pixel bitmap at level 3/6
			// shows the bright copy over its left 60 pixels.
			canvas.clipRect(0, 0, width*NowPer, height);
			canvas.drawBitmap(StrengthBmp, (float)0, (float)0, null);
		canvas.restore();

		
	}
	
	public void recycle(){
		myContext = null;
		StrengthBmp = null;
		mPaint = null;
		
	}
}
