/*
 * An ImageView that, after drawing its own image, overlays up to two extra bitmaps at fixed
 * offsets scaled by the ImageAdaptive width and height factors. The bitmaps come from
 * setBitmap_bg, a null one is skipped, and an exception thrown while overlaying is printed rather
 * than passed on.
 */
package com.prirazo.ay_halllist;

import TorvaLix.Image.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class UserIamge extends ImageView {
	//昵称位图对象
	Bitmap nick_bmp;
	//昵称位图的坐标
	float nick_bmp_x = ImageAdaptive.Widthff * 0;
	/**
	 * Offsets are in design units times the scale factor; with Heightff at 1.5 the first bitmap
	 * sits 15 px down and the second 55.5 px down.
	 */
	float nick_bmp_y = ImageAdaptive.Heightff * 10;
	//kudou位图对象
	Bitmap kudou_bmp;
	//kudou位图的坐标
	float kudou_bmp_x = ImageAdaptive.Widthff * 0;
	float kudou_bmp_y = ImageAdaptive.Heightff * 37;

	public UserIamge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSelf();
	}

	public UserIamge(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSelf();
	}

	public UserIamge(Context context) {
		super(context);
		initSelf();
	}
	
	public void initSelf()
	{
		
	}
	
	/**
	 * Only stores the references and does not invalidate the view, so the new bitmaps show on the
	 * next draw pass.
	 */
	public void setBitmap_bg(Bitmap nick_bmp_,Bitmap kudou_bmp_)
	{
		nick_bmp = nick_bmp_;
		kudou_bmp = kudou_bmp_;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try
		{
			if(nick_bmp != null)
			{
				canvas.drawBitmap(nick_bmp, nick_bmp_x, nick_bmp_y, null);
			}
			if(kudou_bmp != null)
			{
				canvas.drawBitmap(kudou_bmp, kudou_bmp_x, kudou_bmp_y, null);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
