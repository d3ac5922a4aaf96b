/*
 * Abstract GridView that takes touches only while ScrollView_Mark is true. While the flag is
 * false, interception and its own touch handling both return false, so the grid neither steals nor
 * consumes events and they go to other views. Subclasses supply refreshData.
 */
package com.prirazo.az_shore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public abstract class  M_GridView   extends GridView   {


	/**
	 * Starts false, so a new grid ignores touches until setScrollView_Mark(true) is called.
	 */
	private boolean ScrollView_Mark=false;
	public M_GridView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	public M_GridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public M_GridView(Context context) 
	{
		super(context);
	}
	
	public abstract void refreshData();
	
	public void setScrollView_Mark(boolean mboolean)
	{
		ScrollView_Mark = mboolean;
	}
	public boolean getScrollView_Mark()
	{
		return ScrollView_Mark;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) 
	{
		if(ScrollView_Mark)
			return super.onInterceptTouchEvent(ev);
		else
			return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) 
	{
		if(ScrollView_Mark)
			return super.onTouchEvent(ev);
		else
			return false;
	}

}
