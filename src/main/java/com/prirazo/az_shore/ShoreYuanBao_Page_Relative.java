/*
 * Shows one page of a paged exchange-product shop as a two-column grid holding at most two
 * products. The constructor takes a 1-based page number and the total page count, works out the
 * first product index and how many cells to show, and takes its shared bitmaps and inflater from
 * the ShoreActivity. The inner GridViewAdapter inflates and sizes each cell once, keeps its child
 * views in a Holder stored as the view's tag, and rebinds it on reuse. A press and release on a
 * cell's exchange button maps that cell back to a list index and passes it to the activity's
 * AddExchange_View_aa.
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
import android.text.method.ScrollingMovementMethod;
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

import java.util.ArrayList;

public class ShoreYuanBao_Page_Relative extends M_GridView{

	/**
	 * Static, so every page instance shares one list; each constructor points it at
	 * ShoreActivity.mExchangeProductList again.
	 */
	public static ArrayList<ExchangeProduct> mExchangeProductList = new ArrayList<ExchangeProduct>();
	/**
	 * One press flag for all exchange buttons on the page: set on ACTION_DOWN, cleared by moving
	 * off the button or by ACTION_CANCEL, and checked on ACTION_UP.
	 */
	boolean start_decide = false;

     /**
      * Base sizes multiplied by the ImageAdaptive scale factors, so the product picture follows
      * the same scaling as the rest of the layout.
      */
     float gift_pic_width = 101*ImageAdaptive.Widthff;
     float gift_pic_height = 102*ImageAdaptive.Heightff;
    
    float HorizontalSpacing = 13*ImageAdaptive.Widthff;
    float setVerticalSpacing = 18*ImageAdaptive.Heightff;
    
	/**
	 * startNum is the list index of this page's first product, and CurrentChildrenViewNum is the
	 * number of cells the adapter reports.
	 */
	int startNum = 0;
    int CurrentChildrenViewNum = 0;
    /**
     * Taken from the list size once in the constructor, so later changes to the list do not change
     * this page's range.
     */
    int AllChildrenNum = 0;
	Context myContext;
	ShoreActivity myShoreDialog;
	LayoutInflater myLayoutInflater;
	NinePatchDrawable gift_bg;//商品条目背景
	Bitmap idefault_bmp;
	Bitmap Buy_leftBmp1;//兑换按钮
	Bitmap Buy_leftBmp2;
	int currentView_num;
	int AllPagerNum;

     GridViewAdapter myGridViewAdapter;
  
     /**
      * Reads the dialog's inflater, background and button bitmaps once here, so they must already
      * be set on myShoreDialog_ when a page is built.
      */
     public ShoreYuanBao_Page_Relative(Context context, ShoreActivity myShoreDialog_, int currentView_num_, int AllPagerNum_) 
     {
        super(context);
        
		this.myContext = context;
		this.myShoreDialog = myShoreDialog_;
		mExchangeProductList = ShoreActivity.mExchangeProductList;
		this.myLayoutInflater = myShoreDialog_.myLayoutInflater;
		
		this.gift_bg = myShoreDialog_.gift_big_bg;
		this.idefault_bmp = myShoreDialog_.idefault_bmp;
		this.Buy_leftBmp1 = myShoreDialog_.ExchangeBmp1;
		this.Buy_leftBmp2 = myShoreDialog_.ExchangeBmp2;
		currentView_num = currentView_num_;
	 	this.AllPagerNum = AllPagerNum_;
	 	AllChildrenNum = mExchangeProductList.size();
		myLog.w("zz", "--ShoreYuanBao_Page_Relative--currentView_num-->>"+currentView_num);
		myLog.w("zz", "--ShoreYuanBao_Page_Relative--AllPagerNum-->>"+AllPagerNum);
    	// With 5 products on 3 pages: page 1 gives start 0 and 2 cells, page 2 gives start 2 and 2
    	// cells, and page 3 gives start 4 and, since 5 is odd, 1 cell. A single page takes this
    	// first branch, which caps the cell count at the list size.
    	if(currentView_num == 1)
    	{
    		CurrentChildrenViewNum = 2;
    		startNum = 0;
    		if(AllChildrenNum < 2)
        	{
        		CurrentChildrenViewNum = AllChildrenNum;
        	}
    	}
    	else if(currentView_num == AllPagerNum)
    	{
    		CurrentChildrenViewNum = 2;
    		startNum = (currentView_num_-1)*2;
    		// Only the parity of the whole list is checked, so every page before the last is taken
    		// to be full.
    		if(AllChildrenNum%2 != 0)
        	{
        		CurrentChildrenViewNum = 1;
        	}
    	}
    	else
    	{
    		CurrentChildrenViewNum = 2;
    		startNum = (currentView_num_-1)*2;
    	}

        // The adapter reads startNum and CurrentChildrenViewNum, so both must be set before this
        // point.
        myGridViewAdapter = new GridViewAdapter(context);
        this.setAdapter(myGridViewAdapter);
        this.setNumColumns(2);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        myGridViewAdapter.notifyDataSetChanged();
    }
    
	/**
	 * Rebinds the visible cells from the list's current contents; it does not recompute the page
	 * range.
	 */
	public void refresh_GiftData()
	{
		myGridViewAdapter.notifyDataSetChanged();
	}
	@Override
	public void refreshData()
	{
		myGridViewAdapter.notifyDataSetChanged();
	}
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
    /**
     * An index at or past the end gives an empty string instead of an exception.
     */
    public String getYuanBaoPrice(int num)
    {
    	if(num >= mExchangeProductList.size())
    	{
    		return "";
    	}
    	return mExchangeProductList.get(num).YuanBaoPrice;
    }
    /**
     * The cell position modulo 2 gives the column, and adding startNum turns it into a list index.
     * The result is clamped to at least 0 and at most size-1. For example, on page 2 (startNum 2),
     * cell 1 becomes index 3.
     */
    public void deal_exchange(int num)
    {
    	int PostionNum = num%2+startNum;
    	if(PostionNum <= 0)
    	{
    		PostionNum = 0;
    	}
    	if(PostionNum >= mExchangeProductList.size())
    	{
    		PostionNum = mExchangeProductList.size()-1;
    	}
    	
    	myShoreDialog.AddExchange_View_aa(PostionNum);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
    	return super.onTouchEvent(event);
    }    
 	/**
 	 * Exceptions thrown while drawing the children are caught and printed, so they do not
 	 * propagate out of the draw pass.
 	 */
 	@Override
	protected void dispatchDraw(Canvas canvas) {
		try 
		{
			super.dispatchDraw(canvas);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Drops the references to the adapter, dialog and inflater. After this call refreshData and
	 * getView would dereference null, so the page must not be refreshed or rebound.
	 */
	public void Recycle()
	{
		myLayoutInflater = null;
		myContext = null;
		myShoreDialog = null;
		myGridViewAdapter = null;
		
		gift_bg = null;
		Buy_leftBmp1 = null;
		Buy_leftBmp2 = null;
		this.destroyDrawingCache();
	}
    /**
     * Stored as the tag of the inflated root, so a reused view can be rebound without
     * findViewById. Position is rewritten on every bind so that the touch listener, created once,
     * acts on the current cell.
     */
    class Holder
    {
    	RelativeLayout gift_out = null;
    	RelativeLayout gift_bg = null;
    	
        ImageView gift_pic;//物品图片
        TextView gift_price;//价格
        TextView gift_brief;//简述
        ImageView gift_buy_left;//兑换按钮
        TextView gift_function;//功能作用
        public int Position = 0;
    }
    
    /**
     * getItem returns null. Cells read the product straight from mExchangeProductList by their
     * computed index.
     */
    public class GridViewAdapter extends BaseAdapter  
    {  
    	public GridViewAdapter(Context context) 
    	{
    		super();
    	}
    	
	    public void setSelectedItem(int selectedPosition) 
	    {
	    }

    	@Override  
    	public int getCount() 
    	{  
    		return CurrentChildrenViewNum;  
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
    	public View getView(final int position, View v, ViewGroup parent) 
    	{ 
    		myLog.i("zz", "--ShoreMember_Page_Relative--getView-->>");
    		
    		// On reuse only the data is rebound. Sizes, margins, text styles and the touch
    		// listener from the first inflation carry over.
    		if(v!=null)
    		{
    			Holder holder = (Holder)v.getTag();
    			
    			 // Same mapping as deal_exchange. For example, position 1 with startNum 4 on a
    			 // 5-item list gives 5, which is clamped to 4.
    			 int NumMark = position%2+startNum;
    		     if(NumMark <= 0)
    		     {
    		    	 NumMark = 0;
    		     }
    		     if(NumMark >= mExchangeProductList.size())
    		     {
    		    	 NumMark = mExchangeProductList.size()-1;
    		     }
    			holder.Position = position;
    			// The picture index divides by the cell count instead of 2. With two cells this is
    			// the same value, and with one cell it is always startNum.
    			Bitmap mBitmap = myShoreDialog.getYuanBaoPic(position%CurrentChildrenViewNum+startNum);
    			if(null != mBitmap)
    			{
    				holder.gift_pic.setImageBitmap(mBitmap);
    			}
    			else
    			{
    				holder.gift_pic.setImageBitmap(idefault_bmp);
    			}
    			holder.gift_price.setText(Html.fromHtml(mExchangeProductList.get(NumMark).YuanBaoPrice));
    			// Visibility is set in both branches because a reused view may have been hidden by
    			// an earlier bind.
    			if(mExchangeProductList.get(NumMark).Member_mark == true)
    			{
    				holder.gift_brief.setVisibility(TextView.VISIBLE);
            		holder.gift_brief.setText(Html.fromHtml(mExchangeProductList.get(NumMark).getValid()));
    			}
    			else
    			{
    				holder.gift_brief.setVisibility(TextView.GONE);
    			}
    			
    			holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
        		holder.gift_function.setText(mExchangeProductList.get(NumMark).getPrompt());

    		} 
    		else 
    		{  
    			// A new view is inflated, then each child is sized and styled in scaled pixels,
    			// then the product data is bound, and finally the touch listener is attached.
    			final Holder holder = new Holder();
                holder.gift_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_shore_yuanbao_item, null);
         	   
                holder.gift_bg = (RelativeLayout)holder.gift_out.findViewById(R.id.gift_bg);
                
                holder.gift_pic = (ImageView)holder.gift_out.findViewById(R.id.gift_pic);
                
                holder.gift_price = (TextView)holder.gift_out.findViewById(R.id.gift_price);
                holder.gift_brief = (TextView)holder.gift_out.findViewById(R.id.gift_brief);
                holder.gift_buy_left = (ImageView)holder.gift_out.findViewById(R.id.gift_buy_left);
                holder.gift_function = (TextView)holder.gift_out.findViewById(R.id.function);
                
            	// The root fills its grid cell in both directions.
            	AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT);
                holder.gift_out.setLayoutParams(params_bg);
            	        	
            	RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();
            	int bg_Marginleft = 0;
                int bg_Marginright = 0;
		        // At a scale of 1 the background box is 285 by 264 pixels, with an 8-pixel top
		        // margin.
		        params_gift_bg.width = (int)(285*ImageAdaptive.Widthff);
           	 	params_gift_bg.height = (int)(264*ImageAdaptive.Heightff);
           	 	params_gift_bg.setMargins((int)(bg_Marginleft*ImageAdaptive.Widthff), (int)(8*ImageAdaptive.Heightff), (int)(bg_Marginright*ImageAdaptive.Widthff), 0);
           	 	
           	 	holder.gift_bg.setLayoutParams(params_gift_bg);
            	
            	
            	RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
            	int pic_Marginleft = 10;
                int pic_Marginright = 10;
		        params_gift_pic.width = (int)gift_pic_width;
           	 	params_gift_pic.height = (int)gift_pic_height;
           	 	params_gift_pic.setMargins((int)(pic_Marginleft*ImageAdaptive.Widthff), (int)(9*ImageAdaptive.Heightff), (int)(pic_Marginright*ImageAdaptive.Widthff), 0);
           	 	holder.gift_pic.setLayoutParams(params_gift_pic);
     
        		holder.gift_bg.setBackgroundDrawable(gift_bg);
            	
            	RelativeLayout.LayoutParams params_gift_buy_left = (RelativeLayout.LayoutParams)holder.gift_buy_left.getLayoutParams();
            	int buyleft_Marginleft = 0;
                int buyleft_Marginright = 0;
        		int bug_buyleft_Margintop = 10;
                int bug_buyleft_Marginbuttom = 152;
           	 	params_gift_buy_left.setMargins((int)(buyleft_Marginleft*ImageAdaptive.Widthff), (int)(bug_buyleft_Margintop*ImageAdaptive.Heightff), (int)(buyleft_Marginright*ImageAdaptive.Widthff), (int)(bug_buyleft_Marginbuttom*ImageAdaptive.Heightff));
            	holder.gift_buy_left.setLayoutParams(params_gift_buy_left);
            	
            	RelativeLayout.LayoutParams params_gift_num = (RelativeLayout.LayoutParams)holder.gift_brief.getLayoutParams();
            	int numleft_Marginleft = 0;
                int gift_num_Marginright = 0;
        		int gift_num_Margintop = 0;
                int gift_num_Marginbuttom = 0;
           	 	params_gift_num.setMargins((int)(numleft_Marginleft*ImageAdaptive.Widthff), (int)(gift_num_Margintop*ImageAdaptive.Heightff), (int)(gift_num_Marginright*ImageAdaptive.Widthff), (int)(gift_num_Marginbuttom*ImageAdaptive.Heightff));
            	holder.gift_brief.setLayoutParams(params_gift_num);
            	holder.gift_brief.setTextColor(Color.argb(255, 255, 255, 255));
            	// The size is given in raw pixels scaled by Heightff, so the text follows the
            	// layout scaling rather than the user's font scale.
            	holder.gift_brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16*ImageAdaptive.Heightff);
            	holder.gift_brief.setMaxLines(1);
            	
            	RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams)holder.gift_price.getLayoutParams();
            	int gift_name_Marginleft = 0;
                int gift_name_Marginright = 0;
        		int gift_name_Margintop = 0;
                int gift_name_Marginbuttom = 4;
           	 	params_gift_name.setMargins((int)(gift_name_Marginleft*ImageAdaptive.Widthff), (int)(gift_name_Margintop*ImageAdaptive.Heightff), (int)(gift_name_Marginright*ImageAdaptive.Widthff), (int)(gift_name_Marginbuttom*ImageAdaptive.Heightff));
            	holder.gift_price.setLayoutParams(params_gift_name);
      	
            	holder.gift_price.setTextColor(Color.argb(255, 255, 255, 255));
            	holder.gift_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16*ImageAdaptive.Heightff);
            	holder.gift_price.setMaxLines(1);
            	
            	RelativeLayout.LayoutParams params_gift_function = (RelativeLayout.LayoutParams)holder.gift_function.getLayoutParams();
            	int gift_function_Marginleft = 10;
                int gift_function_Marginright = 8;
        		int gift_function_Margintop = 119;
                int gift_function_Marginbuttom = 10;
        		params_gift_function.setMargins((int)(gift_function_Marginleft*ImageAdaptive.Widthff), (int)(gift_function_Margintop*ImageAdaptive.Heightff), (int)(gift_function_Marginright*ImageAdaptive.Widthff), (int)(gift_function_Marginbuttom*ImageAdaptive.Heightff));
        		holder.gift_function.setLayoutParams(params_gift_function);

        		holder.gift_function.setTextColor(Color.argb(255, 243, 252, 255));
        		holder.gift_function.setPadding(0, 0, 0, 0);
               	holder.gift_function.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17*ImageAdaptive.Heightff);
               	// Lets the prompt text scroll inside its box when it is longer than the space it
               	// has.
               	holder.gift_function.setMovementMethod(ScrollingMovementMethod.getInstance());
             
            	
                holder.Position = position;
                // The tag must be set here, because the reuse branch casts getTag() to Holder.
                holder.gift_out.setTag(holder);
                
                 int NumMark = position%2+startNum;
     		     if(NumMark <= 0)
     		     {
     		    	 NumMark = 0;
     		     }
     		     if(NumMark >= mExchangeProductList.size())
     		     {
     		    	 NumMark = mExchangeProductList.size()-1;
     		     }
				holder.Position = position;
				
     			Bitmap mBitmap = myShoreDialog.getYuanBaoPic(position%CurrentChildrenViewNum+startNum);
     			if(null != mBitmap)
     			{
     				holder.gift_pic.setImageBitmap(mBitmap);
     			}
     			else
     			{
     				holder.gift_pic.setImageBitmap(idefault_bmp);
     			}
     			// This path goes through the range-guarded getYuanBaoPrice, while the reuse branch
     			// reads YuanBaoPrice directly; NumMark is already clamped in both.
     			holder.gift_price.setText(Html.fromHtml(getYuanBaoPrice(NumMark)));
     			
     			if(mExchangeProductList.get(NumMark).Member_mark == true)
     			{
             		holder.gift_brief.setText(Html.fromHtml(mExchangeProductList.get(NumMark).getValid()));
     			}
     			else
     			{
     				holder.gift_brief.setVisibility(TextView.GONE);
     			}		
     			holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
         		holder.gift_function.setText(mExchangeProductList.get(NumMark).getPrompt());

                
                // Created once per inflated view. Because it reads holder.Position, a recycled
                // view triggers the exchange for the cell it is currently bound to.
                holder.gift_buy_left.setOnTouchListener(new OnTouchListener() 
   			 	{
   					@Override
   					public boolean onTouch(View v, MotionEvent event) 
   					{
   						float xx = event.getX();
   						float yy = event.getY();
   						
   						if (event.getAction() == MotionEvent.ACTION_DOWN )
   						{
   							// Arms the exchange and shows the second button bitmap as the pressed
   							// look.
   							start_decide = true;
    		               	holder.gift_buy_left.setImageBitmap(Buy_leftBmp2);
    		            } 	
    		                                                                             
   						else if (event.getAction() == MotionEvent.ACTION_UP)
   						{
   							 // Fires only if the press was not cancelled. Position modulo 2 gives
   							 // the column, and deal_exchange then adds startNum.
   							 if(start_decide == true)
  							 {
   								int num = holder.Position%2;
    		            		deal_exchange(num);
    		            		myLog.i("zz", "--ShoreMember_Page_Relative--gift_buy_left--num->>"+num);
   							 }
   							// The normal button bitmap is restored on every release, whether or
   							// not an exchange fired.
   							holder.gift_buy_left.setImageBitmap(Buy_leftBmp1); 		
    		            }
   						
   						else if (event.getAction() == MotionEvent.ACTION_MOVE)
 		               	{
   							// Leaving the button area cancels the pending exchange
   							if(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
   							{

   							}
   							else 
   							{
   								// Moving off the button clears the shared flag, so the later
   								// release does nothing. Returning false leaves this move to the
   								// button's own handling.
   								start_decide = false;
    		               		holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
   								return false;
   							}
 		               	}
   						else if (event.getAction() == MotionEvent.ACTION_CANCEL)
 		               	{
   							// A cancel, for example when a parent takes over the gesture, disarms
   							// the exchange and restores the normal look.
   							start_decide = false;
    		            	holder.gift_buy_left.setImageBitmap(Buy_leftBmp1);
 		               	}
   						// Consuming ACTION_DOWN makes sure the following move and up events are
   						// delivered to this listener.
   						return true;
   					}
   			 	});

                 v = holder.gift_out;  
    		}  
    	  
      	return v;  
    	}  
      
    }
}
