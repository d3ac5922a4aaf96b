/*
 * Shows one page of up to four gifts, in two columns, from the gift list held by a ShoreActivity.
 * The constructor's mark (1 to 4) picks the page: startNum is the list offset of its first gift
 * and ChildrenViewNum is how many gifts it shows. The adapter inflates and sizes each item once,
 * scaling design pixels by the ImageAdaptive factors, and binds image, price and description from
 * the list. A touch listener on each buy button swaps pressed and normal bitmaps; on release it
 * passes the gift to the activity through deal_Buy. Recycle clears every shared reference, so the
 * view is not usable afterwards.
 */
package com.prirazo.az_shore;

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

public class ShoreGift_Page_Relative extends M_GridView
{
    //成员变量------------------------------------------------------
    public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
    ShoreActivity myShoreDialog;
    /**
     * One flag for every buy button in this grid: set on press, cleared when the finger leaves the
     * button or the gesture is cancelled, and checked on release.
     */
    boolean start_decide=false;
    LayoutInflater myLayoutInflater;
    /**
     * Page number 1 to 4; any other mark leaves it 0, so ChildrenViewNum stays 0 and the grid is
     * empty.
     */
    int ViewMark=0;
    int ChildrenViewNum=0;
    int startNum=0;
    GridViewAdapter myGridViewAdapter;
    Bitmap[] gift_bmp;
    NinePatchDrawable gift_bg;
    Bitmap BuyBmp1;
    Bitmap BuyBmp2;
    /**
     * Design sizes in pixels, scaled by the ImageAdaptive width and height factors; applied to
     * each gift image in getView.
     */
    float gift_pic_width = 101f*ImageAdaptive.Widthff;
    float gift_pic_height = 102f*ImageAdaptive.Heightff;
    float HorizontalSpacing = 13f*ImageAdaptive.Widthff;
    float setVerticalSpacing = 18f*ImageAdaptive.Heightff;
	//实现代码------------------------------------------------------
    public ShoreGift_Page_Relative(Context context,ShoreActivity myShoreDialog_,int mark)
    {
        super(context);
        
        myShoreDialog = myShoreDialog_;
        myLayoutInflater = (LayoutInflater) myShoreDialog_.myLayoutInflater;
        mGiftInforList = myShoreDialog_.mGiftInforList;
        gift_bmp = myShoreDialog_.gift_bmp;
        gift_bg = myShoreDialog_.gift_bg;
        BuyBmp1 =  myShoreDialog_.BuyLongBmp1;
        BuyBmp2 = myShoreDialog_.BuyLongBmp2;
        
    	// Example with 6 gifts: page 1 shows 4 (indices 0-3); page 2 shows 6-4 = 2 (indices 4, 5);
    	// pages 3 and 4 show none. Page 4 never shows more than one gift, index 12.
    	if(mark==1)
		{
    		ViewMark=1;
    		ChildrenViewNum=4;
    		startNum = 0;
    		if(mGiftInforList.size()<4)
			{
				ChildrenViewNum=mGiftInforList.size();
			}
		}
		else if(mark==2)
		{
			ViewMark=2;
			ChildrenViewNum=4;
    		startNum = 4;
    		if(mGiftInforList.size()<5)
			{
				ChildrenViewNum=0;
			}
    		else if(mGiftInforList.size()<8)
			{
				ChildrenViewNum=mGiftInforList.size()-4;
			}
		}
		else if(mark==3)
		{
			ViewMark=3;
			ChildrenViewNum=4;
    		startNum = 8;
    		if(mGiftInforList.size()<9)
			{
				ChildrenViewNum=0;
			}
    		else if(mGiftInforList.size()<12)
			{
				ChildrenViewNum=mGiftInforList.size()-8;
			}
		}
		else if(mark==4)
		{
			ViewMark=4;
			ChildrenViewNum=1;
    		startNum = 12;
    		if(mGiftInforList.size()<13)
			{
				ChildrenViewNum=0;
			}
		}
        
    	// The adapter is attached only after the counts are set, because getCount returns
    	// ChildrenViewNum. With two columns, four gifts fill two rows.
    	myGridViewAdapter = new GridViewAdapter(context);
        setAdapter(myGridViewAdapter);
        setNumColumns(2);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        buildDrawingCache(true);
    }
    
    /**
     * Reads the activity's list again, since the activity may have replaced it, and recomputes the
     * counts with the same table as the constructor, keyed on ViewMark. If the list is null, the
     * field becomes null and the adapter is not notified.
     */
    public void refresh_GiftData()
    {
    	mGiftInforList = myShoreDialog.mGiftInforList;
    	if(mGiftInforList!=null)
    	{
    		{
    			if(ViewMark==1)
    			{
    				ChildrenViewNum=4;
    	    		startNum = 0;
    	    		if(mGiftInforList.size()<4)
    				{
    					ChildrenViewNum=mGiftInforList.size();
    				}
    			}
    			else if(ViewMark==2)
    			{
    				ChildrenViewNum=4;
    	    		startNum = 4;
    	    		if(mGiftInforList.size()<5)
    				{
    					ChildrenViewNum=0;
    				}
    	    		else if(mGiftInforList.size()<8)
    				{
    					ChildrenViewNum=mGiftInforList.size()-4;
    				}
    			}
    			else if(ViewMark==3)
    			{
    				ChildrenViewNum=4;
    	    		startNum = 8;
    	    		if(mGiftInforList.size()<9)
    				{
    					ChildrenViewNum=0;
    				}
    	    		else if(mGiftInforList.size()<12)
    				{
    					ChildrenViewNum=mGiftInforList.size()-8;
    				}
    			}
    			else if(ViewMark==4)
    			{
    				ChildrenViewNum=1;
    	    		startNum = 12;
    	    		if(mGiftInforList.size()<13)
    				{
    					ChildrenViewNum=0;
    				}
    			}
    			
    			myGridViewAdapter.notifyDataSetChanged();
    		}
    	}
    }

    @Override
    public void refreshData() 
    {
        // Only redraws the items; it neither rereads the list nor recomputes ChildrenViewNum,
        // unlike refresh_GiftData.
        myGridViewAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
       
    }

    /**
     * Caches an item's child views and is stored as the tag of the item root. Position is the
     * adapter position last bound, and the buy listener reads it on release.
     */
    class Holder
    {
        RelativeLayout gift_out=null;
        RelativeLayout gift_bg=null;
        ImageView gift_pic;
        TextView gift_price;
        TextView gift_brief;
        ImageView gift_buy;
        public int Position=0;
    }

    /**
     * Clamps the index to 0..12 (for example -3 becomes 0 and 20 becomes 12), so gift_bmp needs at
     * least 13 entries.
     */
    public Bitmap getImageBitmap(int index)
    {
    	if(index<=0)
    	{
    		index=0;
    	}
    	if(index>=13)
    	{
    		index=12;
    	}
    	return gift_bmp[index];
    }

    public class GridViewAdapter extends BaseAdapter 
    {
        
        public GridViewAdapter(Context context) 
        {

        }

        public void setSelectedItem(int i) 
        {

        }

        @Override
        public int getCount() 
        {
            return ChildrenViewNum;
        }

        @Override
        public Object getItem(int position) 
        {

            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {//convertView表示正在被更新的那一项
            myLog.i("bbb","--GameGift_Page_Relative--getView-->>");
            // For a recycled item, the holder is reused and only the data is rebound; the listener
            // set when it was created stays, and it reads the Position updated here.
            if(convertView != null)
            {
                Holder holder = (Holder)convertView.getTag();
                // Since position is below ChildrenViewNum (at most 4), position%4 is the position
                // itself; example: page 2 (startNum 4), position 1 gives 1 + 4 = 5. The clamp
                // keeps the result in 0..12.
                int NumMark = position%4+startNum;
                if(NumMark<=0)
                {
                	NumMark=0;
                }
                if(NumMark>=13)
                {
                	NumMark=12;
                }
                holder.Position = position;
                holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
                // myPrice and myMeiLi are parsed as HTML, so markup in them is rendered, not shown
                // as text.
                holder.gift_price.setText(Html.fromHtml(mGiftInforList.get(NumMark).myPrice));
                holder.gift_brief.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
                holder.gift_buy.setImageBitmap(BuyBmp1);
            }
            else
            {
                Holder holder = new Holder();
                
                // Inflated without a parent, so the root has no GridView layout params; the params
                // set just below supply the AbsListView ones the grid needs.
                holder.gift_out =(RelativeLayout)myLayoutInflater.inflate(R.layout.activity_shore_gift_item, null);
                holder.gift_bg=(RelativeLayout) holder.gift_out.findViewById(R.id.gift_bg);
                holder.gift_pic=(ImageView) holder.gift_out.findViewById(R.id.gift_pic);
                holder.gift_price=(TextView) holder.gift_out.findViewById(R.id.gift_name);
                holder.gift_brief=(TextView) holder.gift_out.findViewById(R.id.gift_num);
                holder.gift_buy=(ImageView) holder.gift_out.findViewById(R.id.gift_use);
                
                //整体背景布局
                LayoutParams params_bg  = new AbsListView.LayoutParams( 
											LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                holder.gift_out.setLayoutParams(params_bg);
                
                RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();
                params_gift_bg.width = (int) (285f*ImageAdaptive.Widthff);
                params_gift_bg.height = (int) (128f*ImageAdaptive.Heightff);
                params_gift_bg.setMargins((int)(0f*ImageAdaptive.Widthff),(int)(8f*ImageAdaptive.Heightff), (int)(0f*ImageAdaptive.Widthff),(int) 0f);
                holder.gift_bg.setLayoutParams(params_gift_bg);
                
                RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
                params_gift_pic.width = (int) gift_pic_width;
                params_gift_pic.height = (int) gift_pic_height;
                params_gift_pic.setMargins((int)(10f*ImageAdaptive.Widthff),(int)(9f*ImageAdaptive.Heightff), (int)(10f*ImageAdaptive.Widthff), 0);
                holder.gift_pic.setLayoutParams(params_gift_pic);
                
                
                RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams)holder.gift_price.getLayoutParams();
                params_gift_name.setMargins((int)(0f*ImageAdaptive.Widthff), (int)(14f*ImageAdaptive.Heightff), (int)(0f*ImageAdaptive.Widthff), (int)(4f*ImageAdaptive.Heightff));
                holder.gift_price.setLayoutParams(params_gift_name);
                holder.gift_price.setTextColor(Color.argb(255,255, 255, 255));
                // The size is in raw pixels scaled by the height factor, so text grows with the
                // screen height, not with the user's font setting.
                holder.gift_price.setTextSize(TypedValue.COMPLEX_UNIT_PX,16f*ImageAdaptive.Heightff);
                holder.gift_price.setMaxLines(1);
                
                RelativeLayout.LayoutParams params_gift_num = (RelativeLayout.LayoutParams)holder.gift_brief.getLayoutParams();
                params_gift_num.setMargins((int)(0f*ImageAdaptive.Widthff), (int)(0f*ImageAdaptive.Heightff), (int)(0f*ImageAdaptive.Widthff), (int)(10f*ImageAdaptive.Heightff));
                holder.gift_brief.setLayoutParams(params_gift_num);
                holder.gift_brief.setTextColor(Color.argb(255,255, 255, 255));
                holder.gift_brief.setTextSize(TypedValue.COMPLEX_UNIT_PX,16f*ImageAdaptive.Heightff);
                holder.gift_brief.setMaxLines(1);
                
                
                // Every item gets the same NinePatchDrawable object taken from the activity.
                holder.gift_bg.setBackgroundDrawable(gift_bg);
                holder.gift_out.setTag(holder);
                
                int NumMark = position%4+startNum;
                if(NumMark<=0)
                {
                	NumMark=0;
                }
                if(NumMark>=13)
                {
                	NumMark=12;
                }
                holder.Position = position;
                holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
                holder.gift_price.setText(Html.fromHtml(mGiftInforList.get(NumMark).myPrice));
                holder.gift_brief.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
                holder.gift_buy.setImageBitmap(BuyBmp1);
                holder.gift_buy.setOnTouchListener(new OnTouchListener() 
                {

                	
                	public boolean onTouch(View v, MotionEvent event) 
                	{
                		float xx = event.getX(); 
                		float yy = event.getY(); 
                		// Press shows the pressed bitmap and arms start_decide; release buys only
                		// if the gesture was not cancelled or dragged off, and always restores the
                		// normal bitmap.
                		if(event.getAction() == MotionEvent.ACTION_DOWN)
                		{//判断手势按下动作
                			start_decide = true;

                			holder.gift_buy.setImageBitmap(BuyBmp2);
                		} 
                		else if(event.getAction() == MotionEvent.ACTION_UP) 
                		{//判断手势释放动作
                			if(start_decide)
                			{
                				// The %4 here and the %4+startNum in deal_Buy give the list index;
                				// example: position 3 on page 3 gives 3, then 3 + 8 = 11.
                				int num = holder.Position % 4;
                				deal_Buy(num);
                			}
                			holder.gift_buy.setImageBitmap(BuyBmp1);
                		} 
                		else if(event.getAction() == MotionEvent.ACTION_MOVE)
                		{
                			// Any move outside the button's bounds disarms the buy and returns
                			// false; moves inside fall through and return true.
                			if((xx>=0)&&(xx<=v.getWidth())&&
                					(yy>=0)&&(yy<=v.getHeight()))
                			{}
                			else
                			{
                				start_decide = false;

                				holder.gift_buy.setImageBitmap(BuyBmp1);
                				return false;
                			}
                		} 
                		else if(event.getAction() == MotionEvent.ACTION_CANCEL) 
                		{
                			start_decide = false;
                			holder.gift_buy.setImageBitmap(BuyBmp1);
                		}
                		// Returning true consumes the press, so this listener keeps getting the
                		// later move and release events.
                		return true;
                	}
                });
                convertView = holder.gift_out;

            }
            return convertView;
        }

    }
    
    public void deal_Buy(int num)
    {
    	// Same index rule as getView. num must map to an existing gift, because list.get throws
    	// when the index is not below the list size.
    	int PostionNum = num%4+startNum;
        if(PostionNum<=0)
        {
        	PostionNum=0;
        }
        if(PostionNum>=13)
        {
        	PostionNum=12;
        }
    	PropertyGiftInfo_MB myGiftInfor = mGiftInforList.get(PostionNum);
    	myShoreDialog.deal_buy(myGiftInfor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // An exception while drawing children is printed and swallowed, so a bad item cannot crash
        // the frame, though that frame may be drawn partly.
        try
        {
            super.dispatchDraw(canvas);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        try
        {
            super.onDraw(canvas);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Drops the references to the activity, bitmaps, drawable and adapter and frees the drawing
     * cache. A later refreshData, refresh_GiftData or adapter callback would reach these null
     * fields, so call this only when the view is discarded.
     */
    public void Recycle() 
    {
    	myLayoutInflater=null;
    	myShoreDialog = null;
    	mGiftInforList = null;
    	gift_bmp=null;
    	BuyBmp1=null;
    	BuyBmp2=null;
    	gift_bg=null;
    	myGridViewAdapter=null;
        destroyDrawingCache();
    }

}
