/*
 * A horizontal row of page-indicator dots made of IamgeSelf children. setPoint supplies the off
 * and on bitmaps. setChild_AllNum grows or shrinks the row to the page count, and
 * setCurrentChild_Num lights exactly one dot and dims the rest. recycle frees every child and
 * drops both bitmaps.
 */
package com.prirazo.az_shore;

import TorvaLix.Image.ImageAdaptive;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prirazo.diyView.IamgeSelf;

public class Slip_Linear extends LinearLayout{
	
	/**
	 * Holds the last count above 1 passed to setChild_AllNum.
	 */
	private int Child_Real_Num = 0;
	Bitmap PointFalse;
	Bitmap PointTrue;

	public Slip_Linear(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	public Slip_Linear(Context context) 
	{
		super(context);	
	}
	public void setPoint(Bitmap PointFalse_, Bitmap PointTrue_)
	{
		PointFalse = PointFalse_;
		PointTrue = PointTrue_;
	}
	/**
	 * Needs setPoint first, because new dots are sized from PointFalse. A count of 0 or 1 removes
	 * every dot. Otherwise dots are added, or removed from the end, until the child count equals
	 * num; for example, going from 5 dots to 3 recycles the children at index 4 and 3.
	 */
	public void setChild_AllNum(int num)
	{
		if(num <= 1)
		{
			this.removeAllViews();
			return;
		}
		Child_Real_Num = num;
		int ChildCount = this.getChildCount();
		int differ = ChildCount-Child_Real_Num;
		if(differ < 0)//轮转创建
		{		
			for(int i = 0; i < -differ; i++)
			{
				IamgeSelf myIamgeSelf = new IamgeSelf(this.getContext());
				LinearLayout.LayoutParams params_myIamgeSelf = new LinearLayout.LayoutParams(PointFalse.getWidth(), PointFalse.getHeight()); 
				params_myIamgeSelf.setMargins((int)(5*ImageAdaptive.Widthff), 0, 0, 0);
				myIamgeSelf.setLayoutParams(params_myIamgeSelf);
				myIamgeSelf.setVisibility(View.VISIBLE);
				myIamgeSelf.setBitmap(PointFalse, false);
				this.addView(myIamgeSelf);
			}
		}
		else//轮转回收
		{
			for(int i = 0; i < differ; i++)
			{
				IamgeSelf myIamgeSelf = (IamgeSelf)this.getChildAt(ChildCount-1-i);
				myIamgeSelf.Recycle();
				this.removeView(myIamgeSelf);
			}
		}
		// Every dot is added with a left margin of 5 units, so the first one is reset to no margin
		// and the row does not start with a gap.
		IamgeSelf IamgeSelf_one = (IamgeSelf)this.getChildAt(0);
		LinearLayout.LayoutParams params_IamgeSelf_one = new LinearLayout.LayoutParams(PointFalse.getWidth(), PointFalse.getHeight()); 
		params_IamgeSelf_one.setMargins(0, 0, 0, 0);
		IamgeSelf_one.setLayoutParams(params_IamgeSelf_one);
		this.invalidate();
	}
	/**
	 * Clamps num to at least 0 and at most the last child, so 5 with three dots selects index 2.
	 * Only dots whose mark differs from the wanted state get a new bitmap and a refresh.
	 */
	public void setCurrentChild_Num(int num)
	{
		if(num <= 0)
		{
			num = 0;
		}
		int ChildCount = this.getChildCount();
		if(ChildCount>0)
		{
			if(num >= ChildCount)
			{
				num = ChildCount - 1;
			}
			for(int i = 0; i < ChildCount; i++)
			{
				if(i == num)
				{
					IamgeSelf myIamgeSelf = (IamgeSelf)this.getChildAt(i);
					if(myIamgeSelf.getMark() == false)
					{
						myIamgeSelf.setBitmap(PointTrue, true);
						myIamgeSelf.refresh();
					}
					
				}
				else
				{
					IamgeSelf myIamgeSelf = (IamgeSelf)this.getChildAt(i);
					if(myIamgeSelf.getMark() == true)
					{
						myIamgeSelf.setBitmap(PointFalse, false);
						myIamgeSelf.refresh();
					}
				}
			}
		}
		
	}
	/**
	 * Calls Recycle on every dot before removing them, so setPoint must be called again before the
	 * row is rebuilt.
	 */
	public void recycle()
	{
		int ChildCount = this.getChildCount();
		for(int i = 0; i < ChildCount; i++)
		{
			IamgeSelf myIamgeSelf = (IamgeSelf)this.getChildAt(i);
			myIamgeSelf.Recycle();
		}
		this.removeAllViews();
		PointFalse = null;
		PointTrue = null;
	}
}
