/*
 * A TextView that, when detached from its window, detaches its bitmap background's callback,
 * recycles the bitmap and clears the background, so the bitmap memory is freed with the view.
 */
package com.prirazo.diyView;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class myToastText extends TextView
{
	
	public myToastText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public myToastText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public myToastText(Context context) {
		super(context);
	}
	
	@Override
	protected void onDetachedFromWindow() 
	{
		super.onDetachedFromWindow();
		
		/** 释放背景图片，防止内存泄露 */
		myLog.e("Memory","--myToastText--onDetachedFromWindow--first-->>");
		// A missing or non-bitmap background makes the cast or call throw; the catch only prints
		// the trace and leaves the background as it was.
		try {
			
			((BitmapDrawable)this.getBackground()).setCallback(null);
			((BitmapDrawable)this.getBackground()).getBitmap().recycle();
			this.setBackgroundDrawable(null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		myLog.e("Memory","--myToastText--onDetachedFromWindow--last-->>");
	}
}
