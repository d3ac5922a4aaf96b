/*
 * Shows one page of an exchange-order list as a two-column grid of order cards, with two orders
 * per page. The constructor works out which slice of the shared order list this page covers, and
 * the inner adapter turns each grid position into a list index and fills a card with that order's
 * product name, price, status, transaction number, submission time and phone. The card views are
 * created once and then reused through a holder kept in the view's tag.
 */
package com.prirazo.az_shore;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.R;
import com.prirazo.activity_wlt.ShoreActivity;

import java.util.ArrayList;

public class ShoreOrder_Page_Relative extends M_GridView{
	ShoreActivity myShoreDialog =null;
	Context myContext=null;
	GridViewAdapter myGridViewAdapter=null;
	LayoutInflater myLayoutInflater=null;
	NinePatchDrawable gift_bg=null;
	/**
	 * Static and reassigned in every constructor to ShoreActivity.mExchangeOrderList, so all pages
	 * read the same list object; refresh_GiftData or refreshData redraws the cards from it.
	 */
	public static ArrayList<ExchangeOrder> mOrderList = new ArrayList<ExchangeOrder> ();
	int AllPagerNum = 0;
	int currentView_num = 0;
	float gift_pic_width =101*ImageAdaptive.Widthff;   
	float gift_pic_height=102*ImageAdaptive.Heightff; 
	
	float HorizontalSpacing=13*ImageAdaptive.Widthff;
	float setVerticalSpacing=18*ImageAdaptive.Heightff;
	
	/**
	 * Index in mOrderList of this page's first order; always (page number - 1) * 2.
	 */
	int startNum = 0;
	/**
	 * Number of cards on this page, returned by getCount: 2, or fewer on the first or last page.
	 */
	int CurrentChildrenViewNum = 0;
	int AllChildrenNum = 0;
	/**
	 * Page numbers start at 1; currentView_num_ picks the slice of the list and AllPagerNum_ tells
	 * whether this is the last page.
	 */
	public ShoreOrder_Page_Relative(Context context,ShoreActivity myShoreDialog_,int currentView_num_,int AllPagerNum_) {
		super(context);
		myContext = context;
		myShoreDialog = myShoreDialog_;
		mOrderList = ShoreActivity.mExchangeOrderList;
		myLayoutInflater =myShoreDialog_.myLayoutInflater;
		gift_bg = myShoreDialog_.gift_big_bg;
		
		currentView_num = currentView_num_;
		AllPagerNum = AllPagerNum_;
		AllChildrenNum = mOrderList.size();
		// When there is only one page it is treated as the first page, so the count is capped by
		// the list size rather than by odd or even.
		if(currentView_num == 1){//表示这是第一页
			CurrentChildrenViewNum =2;
			startNum = 0;
			if(AllChildrenNum <2)
				CurrentChildrenViewNum = AllChildrenNum;
		}else if(currentView_num ==AllPagerNum){//表示这是最后一页
			// For example, 5 orders on 3 pages gives page 3 startNum 4 and one card, since 5 is
			// odd; with 6 orders it shows indices 4 and 5.
			CurrentChildrenViewNum =2;
			startNum = (currentView_num_-1)*2;
			if(AllChildrenNum%2!=0)
				CurrentChildrenViewNum = 1;
		}else{//表示这不是第一页,也不是最后一页
			CurrentChildrenViewNum =2;
			startNum = (currentView_num_-1)*2;
		}
		
		// The layout is fixed at two columns to match the two orders per page, so position % 2 in
		// getView is also the column.
		myGridViewAdapter =  new GridViewAdapter(context);
		setAdapter(myGridViewAdapter);
		setNumColumns(2);
		setGravity(Gravity.CENTER_HORIZONTAL);
		myGridViewAdapter.notifyDataSetChanged();
		
	}
	
	
	/**
	 * 刷新数据
	 */
	public void refresh_GiftData()
	{
		myGridViewAdapter.notifyDataSetChanged();
	}
	
    /**
     * Same as refresh_GiftData: makes the grid call getView again for every card.
     */
    @Override
	public void refreshData() {
	    myGridViewAdapter.notifyDataSetChanged();
	}

	
	

	protected void onFinishInflate() {
		super.onFinishInflate();	
	}
	
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event); 
    }
    
    /**
     * Exceptions thrown while drawing the children are caught and printed, so the grid skips that
     * frame instead of passing the error on.
     */
    protected void dispatchDraw(Canvas canvas) {

        try {
            super.dispatchDraw(canvas);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
	
	/**
	 * Clears the inflater, adapter, background and context references; call it last, because
	 * getView and the refresh methods use these fields.
	 */
	public void Recycle()
	{
		myLayoutInflater = null;
		myContext = null;
		myShoreDialog = null;
		myGridViewAdapter = null;
		gift_bg = null;
		
		destroyDrawingCache();//注销缓存
	}
	
	
	public class GridViewAdapter extends BaseAdapter {  
		
		public GridViewAdapter(Context context) {
		}
		
		public void setSelectedItem(int selectedItem) {
	    }
	    @Override  
        public int getCount() {  
            return CurrentChildrenViewNum;
        }  
 
        public Object getItem(int position) {  
            return null;  
        }  
 
        public long getItemId(int position) {
            return position;  
        }  
 
        /**
         * Both branches map the position to an order the same way; only the creation branch
         * inflates and styles a new card.
         */
        public View getView(int position, View convertView, ViewGroup parent) {  
			myLog.i("zz", "--ShoreOrder_Page_Relative--getView-->>");
			Holder holder = null;
			// A reused card already carries its holder and styling in the tag, so only the six
			// texts are set again.
			if(convertView!=null)
			{
				holder = (Holder) convertView.getTag();
				// 把列位置映射到订单列表下标,并限制在列表范围内
				int NumMark = position%2+startNum;
				// For example, on page 2 (startNum 2) position 1 maps to index 3; if the list held
				// only 3 orders, the upper bound would bring it down to 2.
				if(NumMark <=0)
				{
					NumMark = 0;
				}
				if(NumMark >= mOrderList.size())
				{
					NumMark = mOrderList.size()-1;
				}
				holder.Position = NumMark;
				
				
				
				// Each field is passed through Html.fromHtml, so any HTML markup in the order
				// strings is rendered instead of shown as text.
				holder.name.setText(Html.fromHtml(mOrderList.get(NumMark).getProductname()));
				holder.price.setText(Html.fromHtml(mOrderList.get(NumMark).getPriceStr()));
				holder.state.setText(Html.fromHtml(mOrderList.get(NumMark).getStatus()));
				holder.order_id.setText(Html.fromHtml(mOrderList.get(NumMark).getTransactionsno()));
				holder.time.setText(Html.fromHtml(mOrderList.get(NumMark).getSubmissiontime()));
				holder.phone.setText(Html.fromHtml(mOrderList.get(NumMark).getPhone()));
				return convertView;
			}
			else
			{
				holder = new Holder();
				// Inflated with no parent, so the grid's AbsListView.LayoutParams set below decide
				// the card size.
				holder.order_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_shore_order_item, null);
				holder.name = (TextView) holder.order_out.findViewById(R.id.name);
				holder.price = (TextView) holder.order_out.findViewById(R.id.price);
				holder.state = (TextView) holder.order_out.findViewById(R.id.state);
				holder.order_id = (TextView) holder.order_out.findViewById(R.id.order_id);
				holder.time = (TextView) holder.order_out.findViewById(R.id.time);
				holder.phone = (TextView) holder.order_out.findViewById(R.id.phone);
				
				// The card is 285 by 264 base units, scaled by the ImageAdaptive width and height
				// factors like every other size here.
				AbsListView.LayoutParams params_order_out = new AbsListView.LayoutParams((int) (285*ImageAdaptive.Widthff),(int) (264*ImageAdaptive.Heightff));
				holder.order_out.setLayoutParams(params_order_out);
				holder.order_out.setBackgroundDrawable(gift_bg);
				
				// One text size for all six fields: 20 base units times the height factor, given
				// in raw pixels through COMPLEX_UNIT_PX.
				int Size_text_aa =(int) (20*ImageAdaptive.Heightff);

				// Each label gets a left margin of 12 scaled units; the name sits 14 units from
				// the top and every following field 9 units below the one before.
				RelativeLayout.LayoutParams params_name = (RelativeLayout.LayoutParams) holder.name.getLayoutParams();
				params_name.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(14 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.name.setLayoutParams(params_name);
				holder.name.setTextColor(Color.argb(255, 255, 255, 255));
				holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				holder.name.setMaxLines(1);
				
				RelativeLayout.LayoutParams params_price = (RelativeLayout.LayoutParams) holder.price.getLayoutParams();
				params_price.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(9 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.price.setLayoutParams(params_price);
				holder.price.setTextColor(Color.argb(255, 255, 255, 255));
				holder.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				holder.price.setMaxLines(1);
				
				RelativeLayout.LayoutParams params_state = (RelativeLayout.LayoutParams) holder.state.getLayoutParams();
				params_state.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(9 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.state.setLayoutParams(params_state);
				holder.state.setTextColor(Color.argb(255, 255, 255, 255));
				holder.state.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				holder.state.setMaxLines(1);
				
				RelativeLayout.LayoutParams params_order_id = (RelativeLayout.LayoutParams) holder.order_id.getLayoutParams();
				params_order_id.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(9 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.order_id.setLayoutParams(params_order_id);
				holder.order_id.setTextColor(Color.argb(255, 255, 255, 255));
				holder.order_id.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				// The transaction number is the only field allowed two lines; all the others are
				// limited to one.
				holder.order_id.setMaxLines(2);
				
				RelativeLayout.LayoutParams params_time = (RelativeLayout.LayoutParams) holder.time.getLayoutParams();
				params_time.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(9 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.time.setLayoutParams(params_time);
				holder.time.setTextColor(Color.argb(255, 255, 255, 255));
				holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				holder.time.setMaxLines(1);
				
				RelativeLayout.LayoutParams params_phone = (RelativeLayout.LayoutParams) holder.phone.getLayoutParams();
				params_phone.setMargins((int)(12 * ImageAdaptive.Widthff), (int)(9 * ImageAdaptive.Heightff),
						(int)(0 * ImageAdaptive.Widthff), (int)(0* ImageAdaptive.Heightff));
				holder.phone.setLayoutParams(params_phone);
				holder.phone.setTextColor(Color.argb(255, 255, 255, 255));
				holder.phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, Size_text_aa);
				holder.phone.setMaxLines(1);
				
				// This value is replaced a few lines down by the mapped list index, so Position
				// ends up holding the order index and not the grid position.
				holder.Position = position;
				// The holder goes in the tag so that the reuse branch can take it back out and
				// skip inflating and styling again.
				holder.order_out.setTag(holder);
				int NumMark = position%2+startNum;
				if(NumMark <=0)
				{
					NumMark = 0;
				}
				if(NumMark >= mOrderList.size())
				{
					NumMark = mOrderList.size()-1;
				}
				holder.Position = NumMark;
				
				holder.name.setText(Html.fromHtml(mOrderList.get(NumMark).getProductname()));
			    holder.price.setText(Html.fromHtml(mOrderList.get(NumMark).getPriceStr()));
			    holder.state.setText(Html.fromHtml(mOrderList.get(NumMark).getStatus()));
			    holder.order_id.setText(Html.fromHtml(mOrderList.get(NumMark).getTransactionsno()));
			    holder.time.setText(Html.fromHtml(mOrderList.get(NumMark).getSubmissiontime()));
			    holder.phone.setText(Html.fromHtml(mOrderList.get(NumMark).getPhone()));
				return holder.order_out;
			}
        }  
    }
	
	/**
	 * Keeps the card root and its six text views, so that reusing a card needs no findViewById
	 * lookups.
	 */
	class Holder{
		RelativeLayout order_out = null;
		TextView name = null;
		TextView price = null;
		TextView state = null;
		TextView order_id = null;
		TextView time = null;
		TextView phone = null;
		int Position = 0;
	}
}
