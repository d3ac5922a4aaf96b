/*
 * Shows one page of up to four owned items from the static gift list in CMD_GR_MB_Commodity as a
 * two-column grid, and passes a press of an item's use button to the owning activity. The
 * constructor copies the inflater, background and bitmaps from the activity. setSelfOwn then fixes
 * the page's start index and item count, which the adapter reads in getCount and getView.
 * refresh_GiftData redoes that sizing for the stored page after the list changes. Each cell maps
 * grid position p to list index p%4 plus the page start.
 */
package com.prirazo.az_owngift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.annotation.SuppressLint;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.OwnGiftActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.PropertyGiftInfo_MB;

import java.util.ArrayList;

public class ShoreOwn_Page_Relative extends GridView {
	
	Context myContext;
	LayoutInflater myLayoutInflater;
	
	
	/**
	 * Owning activity: source of the inflater, background and bitmaps, and receiver of deal_use
	 * calls for pressed items.
	 */
	OwnGiftActivity myShoreDialog;
	

	NinePatchDrawable gift_bg;
	
	GridViewAdapter myGridViewAdapter;

	/**
	 * setSelfOwn and refresh_GiftData both point this at the static list itself, so this field and
	 * CMD_GR_MB_Commodity.myGiftList refer to one object after either call.
	 */
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList=new ArrayList<PropertyGiftInfo_MB>();
	
	public  CMD_GR_MB_Commodity myCommodity;
	
	
	/**
	 * One press flag shared by every cell's use button. ACTION_DOWN sets it; leaving the button or
	 * a cancel clears it. ACTION_UP acts only while it is still set.
	 */
	boolean start_decide=false;
	
	int ViewType=0;
	
	/**
	 * Page number 1 to 4 stored by setSelfOwn; refresh_GiftData keys on it. Any other value leaves
	 * startNum and ChildrenViewNum unchanged.
	 */
	int ViewMark=0;
	
	/**
	 * Item count returned by getCount, so it sets how many cells the grid asks for.
	 */
	int ChildrenViewNum=0;
	
	/**
	 * List index of this page's first item: 0, 4, 8 or 12.
	 */
	int startNum=0;
	public int OwnGiftNumAll;
	
	

	/**
	 * Design-pixel sizes scaled by the ImageAdaptive factors; the two picture sizes are applied to
	 * each cell's image in getView.
	 */
	float gift_pic_width=112*ImageAdaptive.Widthff;
	float gift_pic_height=112*ImageAdaptive.Heightff;
	
	float HorizontalSpacing=13*ImageAdaptive.Widthff;
	float setVerticalSpacing=18*ImageAdaptive.Heightff;
	
	
	/**
	 * Normal and pressed images of the use button; getView shows the second only while a press is
	 * held.
	 */
	Bitmap Buy_rightBmp1;
	Bitmap Buy_rightBmp2;
	

	/**
	 * Bitmap tables indexed by an item's myBitmapIndex, through the clamping getters below.
	 */
	Bitmap member_bmp[];
	Bitmap gift_bmp[];
	

	
	/**
	 * mark picks the page. The fields from the activity are set first. setSelfOwn then runs while
	 * myGridViewAdapter is still null, so its notify is skipped, and the new adapter reads the
	 * count set there.
	 */
	public  ShoreOwn_Page_Relative(Context context,OwnGiftActivity myShoreDialog_ ,int mark) {
		super(context);


		myContext=context;
		myShoreDialog=myShoreDialog_;

	
		//Layout
		myLayoutInflater=myShoreDialog_.myLayoutInflater;

		//bg
	    gift_bg=myShoreDialog_.gift_bg;
		
		Buy_rightBmp1=myShoreDialog_.UseBmp1;
		Buy_rightBmp2=myShoreDialog_.UseBmp2;
		
		//导入位图
		
		member_bmp=myShoreDialog_.member_bmp;
		gift_bmp=myShoreDialog_.gift_bmp;
		

		
		setSelfOwn(mark);
		
		myGridViewAdapter=new GridViewAdapter(context);
		this.setAdapter(myGridViewAdapter);
	
		
		// Two columns, so a full page of four items forms a 2 by 2 grid.
		this.setNumColumns(2);


		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		
	
		myGridViewAdapter.notifyDataSetChanged();
	}
	
	//mark selects which page of four items this view shows
	public void setSelfOwn(int mark)
	{
		
		
		// Rereads the shared list on each call, so the count follows its current size.
		myCommodity=myShoreDialog.myCommodity;
		mGiftInforList=CMD_GR_MB_Commodity.myGiftList;
		
		OwnGiftNumAll=mGiftInforList.size();
		
		
		if(mark==1)
		{
			ViewMark=1;
			
			ChildrenViewNum=4;
			
			startNum=0;
			
			// Example: with 3 items in the list, page 1 shows 3 cells, at indices 0 to 2.
			if(OwnGiftNumAll<4)
			{
				ChildrenViewNum=OwnGiftNumAll;
				
			}
		}
		else if(mark==2)
		{
			ViewMark=2;
			
			ChildrenViewNum=4;
			
			startNum=4;
			
			// Example: with 6 items, the count is 6-4=2, showing list indices 4 and 5; with
			// exactly 4 items it is 0.
			if(OwnGiftNumAll<8)
			{
				ChildrenViewNum=OwnGiftNumAll-startNum;
				
			
			}
		}
		else if(mark==3)
		{
			ViewMark=3;
			
			ChildrenViewNum=4;
			
			startNum=8;
			
			if(OwnGiftNumAll<12)
			{
				ChildrenViewNum=OwnGiftNumAll-startNum;
			}
		}
		else if(mark==4)
		{
			ViewMark=4;
			
			ChildrenViewNum=1;
			
			startNum=12;
			
			
			// Page 4 has no cap of four. getView still maps position p to p%4+12, so with 18 items
			// (count 6) positions 0 and 4 show the same item.
			ChildrenViewNum=OwnGiftNumAll-startNum;
		}
		
		
		// Null on the call made from the constructor; on later calls this redraws the grid with
		// the new count.
		if(myGridViewAdapter!=null)
		{
			myGridViewAdapter.notifyDataSetChanged();
			
		}
		
		
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ViewMark->>"+ViewMark);
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ChildrenViewNum->>"+ChildrenViewNum);
	}
	
	//刷新数据
	public void refresh_GiftData()
	{
		myCommodity=myShoreDialog.myCommodity;
		mGiftInforList=CMD_GR_MB_Commodity.myGiftList;
		
		OwnGiftNumAll=mGiftInforList.size();
		
	
		// Same mapping as setSelfOwn, but keyed on the stored ViewMark, so the page keeps its
		// place while its count follows the list size.
		if(ViewMark==1)
		{
			
			ChildrenViewNum=4;
			
			startNum=0;
			
			if(OwnGiftNumAll<4)
			{
				ChildrenViewNum=OwnGiftNumAll;
				
			}
		}
		else if(ViewMark==2)
		{
		
			ChildrenViewNum=4;
			
			startNum=4;
			
			if(OwnGiftNumAll<8)
			{
				ChildrenViewNum=OwnGiftNumAll-startNum;
				
			
			}
		}
		else if(ViewMark==3)
		{
		
			ChildrenViewNum=4;
			
			startNum=8;
			
			if(OwnGiftNumAll<12)
			{
				ChildrenViewNum=OwnGiftNumAll-startNum;
			}
		}
		else if(ViewMark==4)
		{
	
			ChildrenViewNum=1;
			
			startNum=12;
			
			
			ChildrenViewNum=OwnGiftNumAll-startNum;
		}
		
		
		if(myGridViewAdapter!=null)
		{
			myGridViewAdapter.notifyDataSetChanged();
			
		}
		
	}
	
	

	
	
	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
		
		
	}
	

	//获得拥有礼物数量
	public long getHaveNum_gift(long mark)
	{
		if (CMD_GR_MB_Commodity.myGiftMap.containsKey(mark)==true)
		{
			return CMD_GR_MB_Commodity.myGiftMap.get(mark);	
		}
		else {
			return 0;
		}

	}
	/**
	 * Child views of one inflated cell, stored as the root's tag so a recycled cell skips
	 * findViewById. Position is the grid position last bound and is read by the touch listener.
	 */
	class Holder
	{
		RelativeLayout gift_out=null;
		RelativeLayout gift_bg=null;
		ImageView gift_pic;
		ImageView gift_use;
		TextView gift_num;
		TextView gift_meili;
		

		
		TextView Member_date;
		
		public int Position=0;
		
	}
	
	
	/**
	 * Clamps the index to 0..12 before indexing gift_bmp; for example 20 gives 12 and -3 gives 0.
	 */
	public Bitmap getImageBitmap_gift(int dwImageRes2)
	{
		if(dwImageRes2<=0)
		{
			dwImageRes2=0;
		}
		if(dwImageRes2>=13)
		{
			dwImageRes2=12;
		}
		
		return gift_bmp[dwImageRes2];
	}
	
	/**
	 * Clamps the index to 0..3 before indexing member_bmp; for example 7 gives 3.
	 */
	public Bitmap getImageBitmap_member(int dwImageRes2)
	{
		if(dwImageRes2<=0)
		{
			dwImageRes2=0;
		}
		if(dwImageRes2>=4)
		{
			dwImageRes2=3;
		}
		
		return member_bmp[dwImageRes2];
		
	}
	
	//num is the item's position within the page
	public void deal_Use(int num)
	{
		int PostionNum=num%4+startNum;
		
		
		if(PostionNum<=0)
		{
			PostionNum=0;
		}
		
		if(PostionNum>=13)
		{
			PostionNum=13;
		}
		
		PropertyGiftInfo_MB myGiftInfor=mGiftInforList.get(PostionNum);
		
		myShoreDialog.deal_use(myGiftInfor);
	
		

	}
	
	/**
	 * Reads the outer view's fields directly. getItem returns null, so item data reaches cells
	 * only through getView.
	 */
	public class GridViewAdapter extends BaseAdapter {

		public GridViewAdapter(Context context) {

		

		}
		
		public void setSelectedItem(int selection) {
		

		}
		
		@Override
		public int getCount() {

			// Set by setSelfOwn or refresh_GiftData; changes take effect at the next
			// notifyDataSetChanged.
			return ChildrenViewNum;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			myLog.i("zz", "--ShoreMember_Page_Relative--getView--position->>"+position);	
			
			// A new cell is inflated, sized, styled, then bound. A recycled cell in the else
			// branch is only rebound.
			if(convertView==null){
				
				Holder holder=new Holder();
				
				holder.gift_out=(RelativeLayout) myLayoutInflater.inflate(R.layout.activity_owngift_item,null);
				
				holder.gift_bg=(RelativeLayout) holder.gift_out.findViewById(R.id.gift_bg);
				holder.gift_pic=(ImageView) holder.gift_out.findViewById(R.id.gift_pic);
				
				holder.gift_num=(TextView) holder.gift_out.findViewById(R.id.gift_num);
				holder.gift_meili=(TextView) holder.gift_out.findViewById(R.id.gift_meili);
				
				
				holder.gift_use=(ImageView) holder.gift_out.findViewById(R.id.gift_buy_left);
				
				holder.Member_date=(TextView) holder.gift_out.findViewById(R.id.Member_date);
				
	
				//gift_out
				LayoutParams params_bg = new AbsListView.LayoutParams(GridView.LayoutParams.FILL_PARENT,GridView.LayoutParams.FILL_PARENT);
				holder.gift_out.setLayoutParams(params_bg);

				//gift_bg
				RelativeLayout.LayoutParams params_gift_bg= (RelativeLayout.LayoutParams) holder.gift_bg.getLayoutParams();
				
				// The background panel is 330 by 160 design pixels, scaled to the screen.
				params_gift_bg.width=(int) (330*ImageAdaptive.Widthff);
				params_gift_bg.height=(int) (160*ImageAdaptive.Heightff);
				
				params_gift_bg.setMargins((int)(0*ImageAdaptive.Widthff), (int)(18*ImageAdaptive.Heightff), (int)(0*ImageAdaptive.Widthff), 0);	
				holder.gift_bg.setLayoutParams(params_gift_bg);
				
				//gift_pic
				RelativeLayout.LayoutParams params_gift_pic=(RelativeLayout.LayoutParams) holder.gift_pic.getLayoutParams();
				
				params_gift_pic.width=(int)gift_pic_width;	
				params_gift_pic.height=(int)gift_pic_height;	
				
				params_gift_pic.setMargins((int)(19*ImageAdaptive.Widthff),(int)(21*ImageAdaptive.Heightff),(int)(34*ImageAdaptive.Widthff),0);				
				
				holder.gift_pic.setLayoutParams(params_gift_pic);
				
				//gift_buy_left
				RelativeLayout.LayoutParams params_gift_buy_left=(RelativeLayout.LayoutParams) holder.gift_use.getLayoutParams();
				params_gift_buy_left.setMargins((int)(0*ImageAdaptive.Widthff),(int)(0*ImageAdaptive.Heightff),(int)(7*ImageAdaptive.Widthff),(int)(24*ImageAdaptive.Heightff));
				holder.gift_use.setLayoutParams(params_gift_buy_left);
				
				//gift_meili
				RelativeLayout.LayoutParams params_gift_num=(RelativeLayout.LayoutParams) holder.gift_meili.getLayoutParams();
				
				params_gift_num.setMargins((int)(0*ImageAdaptive.Widthff),(int)(0*ImageAdaptive.Heightff),(int)(0*ImageAdaptive.Widthff),(int)(12*ImageAdaptive.Heightff));
				
				holder.gift_meili.setLayoutParams(params_gift_num);
				
				holder.gift_meili.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_meili.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19*ImageAdaptive.Heightff);

				//gift_num
				RelativeLayout.LayoutParams params_gift_name=(RelativeLayout.LayoutParams) holder.gift_num.getLayoutParams();
				params_gift_name.setMargins((int)(0*ImageAdaptive.Widthff),(int)(8*ImageAdaptive.Heightff),(int)(0*ImageAdaptive.Widthff),(int)(4*ImageAdaptive.Heightff));
			
				holder.gift_num.setLayoutParams(params_gift_name);		
				
				holder.gift_num.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19*ImageAdaptive.Heightff);
				
				//Member_date
				holder.Member_date.setTextColor(Color.argb(255, 255, 255, 255));
				holder.Member_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19*ImageAdaptive.Heightff);
				// Hidden by default; the binding below shows it only for member entries.
				holder.Member_date.setVisibility(View.GONE);
				
				//bg
				holder.gift_bg.setBackgroundDrawable(gift_bg);
				
			
				
				holder.gift_out.setTag(holder);
				
				//-----------------------------------------------------------------------
	
				
				int NumMark=position%4+startNum;
				
				
				if(NumMark<=0)
				{
					NumMark=0;
				}
				
				if(NumMark>=14)
				{
					NumMark=13;
				}
				
				myLog.i("zz", "--ShoreMember_Page_Relative--getView--NumMark->>"+NumMark);	
	
				holder.Position=position;
				
				// mySelf_Mark 1 marks a member entry, which shows its picture and the date text
				// only. 2 marks a gift entry; any other value leaves the views as they were
				// inflated.
				if(mGiftInforList.get(NumMark).mySelf_Mark==1)
				{
					holder.gift_pic.setImageBitmap(getImageBitmap_member(mGiftInforList.get(NumMark).myBitmapIndex));

					holder.gift_use.setVisibility(View.GONE);
					holder.gift_meili.setVisibility(View.GONE);
					holder.gift_num.setVisibility(View.GONE);
					
					holder.Member_date.setVisibility(View.VISIBLE);
					
					holder.Member_date.setText(Html.fromHtml(CMD_GR_MB_Commodity.MemberDateLeft));

					
				}
				else if(mGiftInforList.get(NumMark).mySelf_Mark==2)
				{	
					holder.gift_pic.setImageBitmap(getImageBitmap_gift(mGiftInforList.get(NumMark).myBitmapIndex));
					
					
					// The held count comes from the map, keyed by the entry's dwImageRes1, and is
					// put after a fixed label.
					String mString="数量："+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1);
					
					holder.gift_num.setText(Html.fromHtml(mString));
					
					holder.gift_meili.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
					
					holder.gift_use.setImageBitmap(Buy_rightBmp1);
					
					holder.Member_date.setVisibility(View.GONE);
					
					holder.gift_use.setVisibility(View.VISIBLE);
					holder.gift_num.setVisibility(View.VISIBLE);
					holder.gift_meili.setVisibility(View.VISIBLE);
					
					//put_button
					holder.gift_use.setOnTouchListener(new OnTouchListener() {
						
						@Override
						public boolean onTouch(View arg0, MotionEvent event) {
							//event
							float xx = event.getX();
							float yy = event.getY();
						
							if(event.getAction() == MotionEvent.ACTION_DOWN)
							{
								start_decide=true;
								// Shows the pressed image while the finger is down.
								holder.gift_use.setImageBitmap(Buy_rightBmp2);
							}
							else if(event.getAction() == MotionEvent.ACTION_UP)
							{
								
								// Acts only if no move out of bounds and no cancel cleared the
								// flag since ACTION_DOWN.
								if(start_decide==true)
								{
									// Position%4 gives the slot in the page; deal_Use adds
									// startNum to reach the list index.
									int num=holder.Position%4;
									
									deal_Use(num);
									
									myLog.i("zz", "--ShoreOwn_Page_Relative--礼品购买--num->>"+num);
								}
								
								holder.gift_use.setImageBitmap(Buy_rightBmp1);
							}
							else if(event.getAction() == MotionEvent.ACTION_MOVE)
							{
								
								// The finger has left the button's bounds, so the press is
								// dropped. Returning false leaves this event unconsumed by the
								// listener.
								if (!(xx >= 0 && xx <= arg0.getWidth() && yy >= 0 && yy <= arg0.getHeight()))
								{
							
									start_decide=false;
									
									holder.gift_use.setImageBitmap(Buy_rightBmp1);
							
									return false;
								}
							}
							else if(event.getAction() == MotionEvent.ACTION_CANCEL)
							{
								
								start_decide=false;
							
								holder.gift_use.setImageBitmap(Buy_rightBmp1);
							}
							
							// Consuming ACTION_DOWN here is what makes the later MOVE and UP
							// events of the gesture reach this listener.
							return true;
						}
					});
				}
				
				return holder.gift_out;
			}
			else{

				// Recycled cell: its holder comes from the tag set when it was inflated, and all
				// content below is rebound for the new position.
				Holder holder=(Holder) convertView.getTag();
				

				int NumMark=position%4+startNum;
				
				
				if(NumMark<=0)
				{
					NumMark=0;
				}
				
				if(NumMark>=14)
				{
					NumMark=13;
				}
				
				myLog.i("zz", "--ShoreMember_Page_Relative--getView--NumMark->>"+NumMark);	
	
				// Updated so the listener, which reads it at release time, acts on the item now
				// shown.
				holder.Position=position;
				
				if(mGiftInforList.get(NumMark).mySelf_Mark==1)
				{
					holder.gift_pic.setImageBitmap(getImageBitmap_member(mGiftInforList.get(NumMark).myBitmapIndex));

					holder.gift_use.setVisibility(View.GONE);
					holder.gift_meili.setVisibility(View.GONE);
					holder.gift_num.setVisibility(View.GONE);
					
					holder.Member_date.setVisibility(View.VISIBLE);
					
					holder.Member_date.setText(Html.fromHtml(CMD_GR_MB_Commodity.MemberDateLeft));
					
					
				}
				else if(mGiftInforList.get(NumMark).mySelf_Mark==2)
				{	
					holder.gift_pic.setImageBitmap(getImageBitmap_gift(mGiftInforList.get(NumMark).myBitmapIndex));
					
					
					String mString="数量："+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1);
					
					holder.gift_num.setText(Html.fromHtml(mString));
					
					holder.gift_meili.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
					
					holder.gift_use.setImageBitmap(Buy_rightBmp1);
					
					holder.Member_date.setVisibility(View.GONE);
					
					holder.gift_use.setVisibility(View.VISIBLE);
					holder.gift_num.setVisibility(View.VISIBLE);
					holder.gift_meili.setVisibility(View.VISIBLE);
					//put_button
					holder.gift_use.setOnTouchListener(new OnTouchListener() {
						
						@Override
						public boolean onTouch(View arg0, MotionEvent event) {
							//event
							float xx = event.getX();
							float yy = event.getY();
						
							if(event.getAction() == MotionEvent.ACTION_DOWN)
							{
								start_decide=true;
								holder.gift_use.setImageBitmap(Buy_rightBmp2);
							}
							else if(event.getAction() == MotionEvent.ACTION_UP)
							{
								
								if(start_decide==true)
								{
									int num=holder.Position%4;
									
									deal_Use(num);
								}
								
								holder.gift_use.setImageBitmap(Buy_rightBmp1);
							}
							else if(event.getAction() == MotionEvent.ACTION_MOVE)
							{
								
								if (!(xx >= 0 && xx <= arg0.getWidth() && yy >= 0 && yy <= arg0.getHeight()))
								{
							
									start_decide=false;
									
									holder.gift_use.setImageBitmap(Buy_rightBmp1);
							
									return false;
								}
							}
							else if(event.getAction() == MotionEvent.ACTION_CANCEL)
							{
								
								start_decide=false;
							
								holder.gift_use.setImageBitmap(Buy_rightBmp1);
							}
							
							return true;
						}
					});
				}
				
				return holder.gift_out;
			}

		}
	}
	
	
	
	/**
	 * Passes touches to GridView's own handling, which scrolls the grid and selects items.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return super.onTouchEvent(event);
	}


	@Override
	protected void dispatchDraw(Canvas canvas) {
		// A failure while drawing the children is caught and printed instead of thrown out of the
		// draw pass.
		try{
			super.dispatchDraw(canvas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

	
	@Override
	protected void onDraw(Canvas canvas) {
		// Same catch-and-print guard for drawing the grid itself.
		try{
			super.onDraw(canvas);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	


	
	/**
	 * Drops the references to the list, activity, inflater, adapter and bitmaps. After this, any
	 * call that reads these fields, such as setSelfOwn, getView or deal_Use, fails on null.
	 */
	public void Recycle()
	{

		
		mGiftInforList=null;

		myCommodity=null;
		myLayoutInflater=null;
		myContext=null;
		myShoreDialog=null;
		myGridViewAdapter=null;

		member_bmp=null;
		gift_bmp=null;
		gift_bg=null;
		Buy_rightBmp1=null;
		Buy_rightBmp2=null;
		
		
		
	}
	
}
