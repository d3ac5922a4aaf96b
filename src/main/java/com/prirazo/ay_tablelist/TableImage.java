/*
 * An ImageView that draws a table number from 0 to 999 on top of its image, using one bitmap per
 * digit. setNum_bmp supplies the digit bitmaps, setTableNum clamps the number and splits it into
 * digits, and onDraw draws the base image and then the digits. Both setters must run before the
 * view is drawn. Any exception while drawing the digits is printed and not thrown.
 */
package com.prirazo.ay_tablelist;

import TorvaLix.Image.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TableImage extends ImageView{
	
	int TableNum=0;
	int Ge_Num;   // 0~9
	int Shi_Num;
	int Bai_Num;
	Bitmap[] Num_bmp;
	
	/**
	 * All digits share this scaled top offset; the x offsets differ for two-digit and three-digit
	 * layouts.
	 */
	int yy=(int) (19 * ImageAdaptive.Heightff);
	
	int two_shi_x=(int) (16 * ImageAdaptive.Widthff);
	int two_ge_x=(int) (30 * ImageAdaptive.Widthff);
	
	int three_bai_x=(int) (9 * ImageAdaptive.Widthff);
	int three_shi_x=(int) (23 * ImageAdaptive.Widthff);
	int three_ge_x=(int) (36 * ImageAdaptive.Widthff);
	
	public TableImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TableImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TableImage(Context context) {
		super(context);
	}
	
	public void setNum_bmp(Bitmap[] Num_bmp_) {
		Num_bmp=Num_bmp_;
	}
	
	/**
	 * Values below 0 become 0 and values above 999 become 999. For example, 347 gives Bai 3, Shi 4
	 * and Ge 7. The array must hold bitmaps at indexes 0 to 9.
	 */
	public void setTableNum(int num) {
	    TableNum=num;
	    if (TableNum<0) {
	    	TableNum=0;
		}
	    if (TableNum>999) {
	    	TableNum=999;
		}
	    Ge_Num=TableNum%10;
	    Shi_Num=TableNum/10%10;
	    Bai_Num=TableNum/100;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		try{
			deal_Draw(canvas);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	protected void deal_Draw(Canvas canvas){
		if (TableNum>=100) {
			canvas.drawBitmap(Num_bmp[Bai_Num], three_bai_x, yy, null);
			canvas.drawBitmap(Num_bmp[Shi_Num], three_shi_x, yy, null);
			canvas.drawBitmap(Num_bmp[Ge_Num], three_ge_x, yy, null);
		}else {
			// Numbers under 100 always show two digits, so 5 is drawn as 0 then 5.
			canvas.drawBitmap(Num_bmp[Shi_Num], two_shi_x, yy, null);
			canvas.drawBitmap(Num_bmp[Ge_Num], two_ge_x, yy, null);
		}
	}
	
	

}
