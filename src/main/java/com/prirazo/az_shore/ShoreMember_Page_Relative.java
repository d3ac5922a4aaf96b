/*
 * Shows a two-column grid of up to two member offers taken from the host ShoreActivity's
 * mMemberInforList: mark 1 covers list entries 0 and 1, and mark 2 covers entries 2 and 3. The
 * constructor and refresh_GiftData set startNum and the cell count ChildrenViewNum from the list
 * size, and refreshData then asks the adapter to rebind its cells. GridViewAdapter inflates one
 * item layout per cell, sizes it with the ImageAdaptive scale factors and fills it from the entry
 * at position % 2 + startNum. A press and release on a cell's buy image calls deal_Buy, which
 * hands the matching entry to ShoreActivity.deal_buy. Recycle drops every reference this view took
 * from the host.
 */
package com.prirazo.az_shore;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.R;
import com.prirazo.activity_wlt.ShoreActivity;
import com.prirazo.others.PropertyGiftInfo_MB;

import java.util.ArrayList;

public class ShoreMember_Page_Relative extends M_GridView
{
	/**
	 * Reassigned to the host's list in the constructor and in refresh_GiftData, so this view reads
	 * the same list object the activity holds at those moments.
	 */
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	
	Context myContext;
	ShoreActivity myShoreDialog;
	LayoutInflater myLayoutInflater;
	
	GridViewAdapter myGridViewAdapter;
	
	NinePatchDrawable gift_bg;
	Bitmap Buy_leftBmp1;
	Bitmap Buy_leftBmp2;
	
	Bitmap[] member_bmp;

	/**
	 * One flag shared by every buy button in this grid: it is set on press, cleared when the
	 * finger leaves the button or the gesture is cancelled, and checked on release to decide
	 * whether to buy.
	 */
	boolean start_decide = false;
	
	int ViewType = 0;
	
	/**
	 * Holds 1 or 2 as passed to the constructor; any other mark leaves it 0, which leaves
	 * ChildrenViewNum at 0 and the grid empty.
	 */
	int ViewMark = 0;
	int ChildrenViewNum = 0;
	int startNum = 0;

	
	/**
	 * Design sizes in pixels multiplied by the ImageAdaptive width and height factors.
	 */
	float gift_pic_width = 101 * ImageAdaptive.Widthff;
	float gift_pic_height = 102 * ImageAdaptive.Heightff;
	
	float HorizontalSpacing = 13*ImageAdaptive.Widthff;
	float setVerticalSpacing = 18*ImageAdaptive.Heightff;
	
	public ShoreMember_Page_Relative(Context context, ShoreActivity myShoreDialog_, int mark) 
    {
		super(context);
		myContext = context;
		myShoreDialog = myShoreDialog_;
		mGiftInforList = myShoreDialog_.mMemberInforList;
		myLayoutInflater = myShoreDialog_.myLayoutInflater;
		gift_bg = myShoreDialog_.gift_big_bg;
		Buy_leftBmp1 = myShoreDialog_.BuyLongBmp1;
		Buy_leftBmp2 = myShoreDialog_.BuyLongBmp2;
		member_bmp = myShoreDialog_.member_bmp;
		
		
		// Example: with 3 entries, mark 1 shows 2 cells (entries 0 and 1) and mark 2 shows 1 cell
		// (entry 2); with 1 entry, mark 1 shows 1 cell and mark 2 shows none.
		if(mark == 1)
		{
			ViewMark = 1;
			
			ChildrenViewNum = 2;
			startNum = 0;
			
			if(mGiftInforList.size() < 2)
			{
				ChildrenViewNum = mGiftInforList.size();
			}
		}
		else if(mark == 2)
		{
			ViewMark = 2;
			
			ChildrenViewNum = 2;
			startNum = 2;
			
			if(mGiftInforList.size() < 3)
			{
				ChildrenViewNum = 0;
			}
			else if(mGiftInforList.size() < 4)
			{
				ChildrenViewNum = mGiftInforList.size() - 2;
			}
		}
		
		// The adapter is created only after ChildrenViewNum and startNum are set, so its first
		// getCount already sees the page's count.
		myGridViewAdapter = new GridViewAdapter(context);
		setAdapter(myGridViewAdapter);
		setNumColumns(2);
		setGravity(Gravity.CENTER_HORIZONTAL);
		myGridViewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Recomputes the cell count with the same rules as the constructor after the host list
	 * changes; it does not notify the adapter, so call refreshData afterwards for the grid to
	 * rebind.
	 */
	public void refresh_GiftData()
	{
		mGiftInforList = myShoreDialog.mMemberInforList;
		
		if(ViewMark == 1)
		{
			ChildrenViewNum = 2;
			startNum = 0;
			
			if(mGiftInforList.size() < 2)
			{
				ChildrenViewNum = mGiftInforList.size();
			}
		}
		else if(ViewMark == 2)
		{
			ChildrenViewNum = 2;
			startNum = 2;
			
			if(mGiftInforList.size() < 3)
			{
				ChildrenViewNum = 0;
			}
			else if(mGiftInforList.size() < 4)
			{
				ChildrenViewNum = mGiftInforList.size() - 2;
			}
		}
	}
	
	@Override
	public void refreshData()
    {
    	myGridViewAdapter.notifyDataSetChanged();
    }
	
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();
	}
	
	/**
	 * Clamps the index into 0..3 before reading member_bmp, so an entry whose myBitmapIndex is 7
	 * shows picture 3 and one with -1 shows picture 0.
	 */
	public Bitmap getImageBitmap(int index)
    {
       	if(index <= 0)
    	{
    		index = 0;
    	}
    	
    	if(index >= 4)
    	{
    		index = 3;
    	}
    	
        return member_bmp[index];
    } 
	
	/**
	 * Maps a cell number to a list entry the same way getView does: num 1 on the mark-2 page gives
	 * 1 % 2 + 2 = 3. For non-negative num the result is already in 0..3, so the clamps only change
	 * negative input.
	 */
	public void deal_Buy(int num)
    {
		int PostionNum = num % 2 + startNum;
    	
    	if(PostionNum <= 0)
    	{
    		PostionNum = 0;
    	}
    	
    	if(PostionNum > 4)
    	{
    		PostionNum = 3;
    	}
    	
    	// Relies on ChildrenViewNum having hidden any cell whose entry is missing; List.get throws
    	// IndexOutOfBoundsException otherwise.
    	PropertyGiftInfo_MB myGiftInfor = mGiftInforList.get(PostionNum);
    	myShoreDialog.deal_buy(myGiftInfor);
    }
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean result = super.onTouchEvent(event);
		return result;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// Exceptions thrown while drawing child cells are caught and printed so they do not
		// propagate out of the draw pass.
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Releases the references to the host, list, adapter and bitmaps; the bitmaps are the host's
	 * objects and are not recycled here. After this call getView and deal_Buy would hit null
	 * fields, so the view must no longer be shown or touched.
	 */
	public void Recycle()
    {
		mGiftInforList = null;
		myLayoutInflater = null;
		myContext = null;	
		myShoreDialog = null;
		
		myGridViewAdapter = null;
		
		member_bmp = null;
		gift_bg = null;
		Buy_leftBmp1 = null;
		Buy_leftBmp2 = null;
		
		this.destroyDrawingCache();
    }
	
	public class GridViewAdapter extends BaseAdapter
	{
		public void setSelectedItem(int i)
		{
			
		}
		
		public GridViewAdapter(Context context)
		{
			
		}
		
		@Override
		public int getCount()
		{
			// Zero makes the grid empty; the value comes from the page rules in the constructor or
			// refresh_GiftData.
			return ChildrenViewNum;
		}

		@Override
		public Object getItem(int position)
		{
			// No item objects are exposed, so callers must map a position to an entry themselves,
			// as getView and deal_Buy do.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, final ViewGroup parent)
		{
			myLog.i("zz", "--ShoreMember_Page_Relative--getView-->>");
			
			// A recycled cell keeps its inflated layout, sizes and touch listener, so only the
			// data and Position are rebound here; updating Position keeps the existing listener
			// buying the entry now shown.
			if (convertView != null)
			{
				Holder holder = (Holder) convertView.getTag();
				
				int NumMark = position % 2 + startNum;
				
		    	if(NumMark <= 0)
		    	{
		    		NumMark = 0;
		    	}
		    	
		    	if(NumMark >= 4)
		    	{
		    		NumMark = 3;
		    	}
		    	
				holder.Position = position;
				
				holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
				holder.gift_price.setText(Html.fromHtml(mGiftInforList.get(NumMark).myPrice));
				holder.gift_brief.setText(Html.fromHtml("有效期 "+mGiftInforList.get(NumMark).myHaveDate));
				holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
				
				// MemberFunctions is indexed by entry index rather than by cell position, so it
				// must cover indices up to 3.
				holder.gift_function.setText(Constant.MemberFunctions[NumMark]);
				holder.gift_give_kudou.setText("赠送"+mGiftInforList.get(NumMark).lToKuDou+"酷豆。");
			} 
			else 
			{
				Holder holder = new Holder();
				
				// Inflated without a parent, so the grid-cell layout params are set explicitly
				// just below.
				holder.gift_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_shore_member_item, null);
				holder.gift_bg = (RelativeLayout) holder.gift_out.findViewById(R.id.gift_bg);	
				holder.gift_pic = (ImageView)holder.gift_out.findViewById(R.id.gift_pic);
				holder.gift_price = (TextView)holder.gift_out.findViewById(R.id.gift_price);
				holder.gift_brief = (TextView)holder.gift_out.findViewById(R.id.gift_brief);
				holder.gift_buy_left = (ImageView)holder.gift_out.findViewById(R.id.gift_buy_left);
				
				holder.gift_function = (TextView)holder.gift_out.findViewById(R.id.function);
				holder.gift_give_kudou = (TextView)holder.gift_out.findViewById(R.id.give_kudou);
				
				// The cell fills its grid slot; the inner sizes are design pixels times the
				// ImageAdaptive factors, for example the background is 285 by 264 before scaling.
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
				holder.gift_out.setLayoutParams(params_bg);			
				 
				RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();
				params_gift_bg.width = (int)(285 * ImageAdaptive.Widthff);
				params_gift_bg.height = (int)(264 * ImageAdaptive.Heightff);
				params_gift_bg.setMargins((int)(0*ImageAdaptive.Widthff), (int)(8*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), 0);
				holder.gift_bg.setLayoutParams(params_gift_bg);
				
				RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
				params_gift_pic.width = (int)(gift_pic_width);
				params_gift_pic.height = (int)(gift_pic_height);
				params_gift_pic.setMargins((int)(10*ImageAdaptive.Widthff), (int)(9*ImageAdaptive.Heightff), (int)(10*ImageAdaptive.Widthff), 0);
				holder.gift_pic.setLayoutParams(params_gift_pic);
				
				holder.gift_bg.setBackgroundDrawable(gift_bg);

				
				RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams)holder.gift_price.getLayoutParams();
				params_gift_name.setMargins((int)(0*ImageAdaptive.Widthff), (int)(14*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(4*ImageAdaptive.Heightff));
				holder.gift_price.setLayoutParams(params_gift_name);
				holder.gift_price.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16*ImageAdaptive.Heightff);
				holder.gift_price.setMaxLines(1);
				
				RelativeLayout.LayoutParams params_gift_num = (RelativeLayout.LayoutParams)holder.gift_brief.getLayoutParams();
				params_gift_num.setMargins((int)(0*ImageAdaptive.Widthff), (int)(0*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(10*ImageAdaptive.Heightff));
				holder.gift_brief.setLayoutParams(params_gift_num);
				holder.gift_brief.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16*ImageAdaptive.Heightff);
				holder.gift_brief.setMaxLines(1);
				
				
				RelativeLayout.LayoutParams params_gift_buy_left = (RelativeLayout.LayoutParams)holder.gift_buy_left.getLayoutParams();
				params_gift_buy_left.setMargins((int)(0*ImageAdaptive.Widthff), (int)(0*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(10*ImageAdaptive.Heightff));
				holder.gift_buy_left.setLayoutParams(params_gift_buy_left);
				

				RelativeLayout.LayoutParams params_gift_function = (RelativeLayout.LayoutParams)holder.gift_function.getLayoutParams();
				params_gift_function.setMargins((int)(10*ImageAdaptive.Widthff), (int)(119*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(0*ImageAdaptive.Heightff));
				holder.gift_function.setLayoutParams(params_gift_function);
				holder.gift_function.setTextColor(Color.argb(255, 243, 252, 255));
				holder.gift_function.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18*ImageAdaptive.Heightff);

				
				RelativeLayout.LayoutParams params_gift_give_kudou = (RelativeLayout.LayoutParams)holder.gift_give_kudou.getLayoutParams();
				params_gift_give_kudou.setMargins((int)(10*ImageAdaptive.Widthff), (int)(0*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), (int)(10*ImageAdaptive.Heightff));
				holder.gift_give_kudou.setLayoutParams(params_gift_give_kudou);
				holder.gift_give_kudou.setTextColor(Color.argb(255, 128, 207, 235));
				holder.gift_give_kudou.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18*ImageAdaptive.Heightff);
				
				

				holder.Position = position;
				// The tag lets the recycled-view branch fetch these views again without calling
				// findViewById.
				holder.gift_out.setTag(holder);
				
				
				// Same position-to-entry mapping as the recycled branch and deal_Buy: position 0
				// on the mark-1 page reads entry 0.
				int NumMark = position % 2 + startNum;
				
		    	if(NumMark <= 0)
		    	{
		    		NumMark = 0;
		    	}
		    	
		    	if(NumMark >= 4)
		    	{
		    		NumMark = 3;
		    	}
		    	
				holder.Position = position;
				
				holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
				holder.gift_price.setText(Html.fromHtml(mGiftInforList.get(NumMark).myPrice));
		    	holder.gift_brief.setText(Html.fromHtml("有效期 "+mGiftInforList.get(NumMark).myHaveDate));
				holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
				

				holder.gift_function.setText(Constant.MemberFunctions[NumMark]);
				holder.gift_give_kudou.setText("赠送"+mGiftInforList.get(NumMark).lToKuDou+"酷豆。");
	
				
				// The listener is attached once per inflated cell and reads holder.Position when
				// the gesture ends, not the position captured at creation.
				holder.gift_buy_left.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						float xx = event.getX();
						float yy = event.getY();
						
						if (event.getAction() == MotionEvent.ACTION_DOWN)
						{
							// Shows the pressed image while the finger is down; every other ending
							// of the gesture restores Buy_leftBmp1.
							start_decide = true;
							
							holder.gift_buy_left.setImageBitmap(Buy_leftBmp2);
						}
						else if (event.getAction() == MotionEvent.ACTION_UP) 
						{
							if(start_decide == true)
							{
								// Position % 4 is reduced again to % 2 inside deal_Buy, so
								// position 1 on the mark-2 page buys entry 3.
								int num =  holder.Position % 4;
								
								deal_Buy(num);
								myLog.i("zz", "--ShoreMember_Page_Relative--gift_buy_left--num->>"+num);
							}
							
							
							holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
						}
						else if (event.getAction() == MotionEvent.ACTION_MOVE) 
						{
							// Moving outside the button's bounds cancels the pending buy and
							// restores the normal image, so a later release does not buy.
							if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
							{
								
				            }
							else
							{
								start_decide = false;
								holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
								return false;
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
						{
							start_decide = false;
							holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
						}

						return true;
					}
				});
				
				convertView = holder.gift_out;
			}
			
			return convertView;
		}
	}
	
	/**
	 * Views of one grid cell, stored as the cell's tag; Position is the adapter position this cell
	 * was last bound to.
	 */
	class Holder 
	{
		RelativeLayout gift_out = null;	
		RelativeLayout gift_bg = null;	
		
		ImageView gift_pic;
		TextView gift_price;	
		TextView gift_brief;
		
		ImageView gift_buy_left;
		
		TextView gift_function;
		TextView gift_give_kudou;
		
		public int Position = 0;
	}
}
