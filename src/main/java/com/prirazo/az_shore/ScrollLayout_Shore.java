/*
 * ViewPager subclass where setScroll_zero jumps to a page and setfreshData forces a redraw;
 * Recycle and setParentView have empty bodies.
 */
package com.prirazo.az_shore;

import android.content.Context;
import android.util.AttributeSet;

import android.support.v4.view.ViewPager;

import com.prirazo.activity_wlt.ShoreActivity;

public class ScrollLayout_Shore extends ViewPager
{

	public ScrollLayout_Shore(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ScrollLayout_Shore(Context context) 
	{
		super(context);
	}
	
	public void setfreshData()
	{
		invalidate();
	}
	
	public void Recycle()
	{
		
	}
	
	public void setParentView(ShoreActivity v_GameTable_select)
	{
	}
	
	public void setScroll_zero(int num)
	{
		// Passing false skips the smooth-scroll animation, so the page changes at once.
		setCurrentItem(num, false);
	}
}
