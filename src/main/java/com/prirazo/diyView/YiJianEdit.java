/*
 * An EditText that draws a line bitmap under its text rows, like ruled paper. setLineSpace stores
 * the bitmap and derives the row pitch from the text size via DataTobyte.getFontHeight. onDraw
 * paints the lines first and then lets EditText draw the text over them.
 */
package com.prirazo.diyView;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.prirazo.others.DataTobyte;

public class YiJianEdit extends EditText{

	Bitmap LineBmp;
	Paint mPaint = new Paint();
	float LineSpacing = 0;
	int TextHeight = 0;
	float HeightTemp = 0*ImageAdaptive.Heightff;
	
	public YiJianEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public YiJianEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public YiJianEdit(Context context) {
		super(context);
	}	
	
	public void initSelf(){
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.argb(100, 0, 0, 255));

	}
	
	public void setLineSpace(Bitmap mBitmap,float LineSpacing_){
		
		LineBmp = mBitmap;
		// The row pitch is the font height minus 3 scaled units, truncated to int. A font height
		// of 40 with Heightff 1 gives 37.
		TextHeight = (int)(DataTobyte.getFontHeight(this.getTextSize())-3*ImageAdaptive.Heightff);
		myLog.i("zz", "--YiJianEdit--TextHeight--1->>"+TextHeight);
		myLog.i("zz", "--YiJianEdit--TextHeight--2->>"+TextHeight);
		LineSpacing = LineSpacing_;
		myLog.i("zz", "--YiJianEdit--LineSpacing-->>"+LineSpacing);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Exceptions from the line pass are printed and skipped, so the text is still drawn.
		try {
			deal_onDraw(canvas);
		} catch (Exception e) {
		e.printStackTrace();
		}
		
		// This is called after the lines so the text lands on top of them.
		super.onDraw(canvas);
	}
	
	protected void deal_onDraw(Canvas canvas) {

		// Draw the ruling line under each of the first five text rows
		for (int i = 1; i < 6; i++) {
			// With a pitch of 37, the lines sit at y = 37, 74, 111, 148 and 185. HeightTemp is 0,
			// so no offset applies.
			float YY = TextHeight * i- HeightTemp ;
			
			canvas.drawBitmap(LineBmp, 0, YY, null);
		}
	
			
	}
	
	public void recycle(){
		LineBmp = null;
		
	}
}
