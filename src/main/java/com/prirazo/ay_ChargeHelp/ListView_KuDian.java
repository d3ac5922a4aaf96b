/*
 * Shows four fixed point packages (10, 20, 200 and 2000) as a one-column grid, each row built from
 * an inflated layout and scaled by the ImageAdaptive width and height factors. The nested adapter
 * fills each row with a bitmap and an HTML description taken from parallel arrays by row index.
 * The row's buy button swaps images while pressed and, on release, goes through deal_Buy to
 * ChargeActivity.deal_buy_type with the package's price and name. Bitmaps, the background and the
 * inflater are borrowed from ChargeActivity at construction, and Recycle drops those references.
 */
package com.prirazo.ay_ChargeHelp;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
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

import com.prirazo.activity_wlt.ChargeActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.others.CMD_GR_MB_Commodity;

public class ListView_KuDian extends GridView
{

	/**
	 * Shared by every row's buy button: ACTION_DOWN sets it, while moving off the button or
	 * ACTION_CANCEL clears it, and ACTION_UP buys only while it is still set.
	 */
	boolean start_decide = false;
	int ViewMark = 0;
	/**
	 * Parallel to KuDian_price and KuDian_name: index i describes the same package in all three,
	 * and getCount uses KuDian_price.length, so the arrays must keep the same length and order.
	 */
	public static final String[] KuDian_infor ={
		 "<font color = #4ff17>10  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
		+"<font color = #ffefa9>价格:10元</font>"
		+"<br><font color = #ffffff>功能说明:获取10酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
		 "<font color = #4ff17>20  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
		+"<font color = #ffefa9>价格:20元</font>"
		+"<br><font color = #ffffff>功能说明:获取20酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
		 "<font color = #4ff17>200  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
		+"<font color = #ffefa9>价格:200元</font>"
		+"<br><font color = #ffffff>功能说明:获取200酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
		 "<font color = #4ff17>2000  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
		+"<font color = #ffefa9>价格:2000元</font>"
		+"<br><font color = #ffffff>功能说明:获取2000酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
	};
	
	public static final int[] KuDian_price = {10, 20, 200, 2000};	

	/**
	 * Passed as the first argument of deal_buy_type to mark a purchase as coming from this list.
	 */
	public static final int KuDian_Mark = 1;	
	public static final String[] KuDian_name={
		"10酷点","20酷点","200酷点","2000酷点"
	};
	

	/**
	 * Picture size in pixels: 91 design units multiplied by the screen scale factors, applied to
	 * each new row in getView.
	 */
	float gift_pic_width = ImageAdaptive.Widthff*91;
	float gift_pic_height = ImageAdaptive.Heightff*91;
	float HorizontalSpacing = ImageAdaptive.Widthff*13;
	float setVerticalSpacing =ImageAdaptive.Heightff*18;
	
	ChargeActivity myChargeActivity;	
	LayoutInflater myLayoutInflater;
	
	Bitmap[] KuDian_bmp;
	NinePatchDrawable Menber_bg;	
	Bitmap BuyBmp1,BuyBmp2;
	GridViewAdapter myGridViewAdapter;
		
	/**
	 * Copies the inflater, bitmaps and nine-patch from the activity, so the activity must have
	 * loaded them before this view is built; a KuDian_bmp with fewer than four entries would fail
	 * later in getImageBitmap.
	 */
	public ListView_KuDian(ChargeActivity myChargeActivity_)
	{
		super(myChargeActivity_);
		this.myChargeActivity = myChargeActivity_;
		myLayoutInflater =  myChargeActivity.myLayoutInflater;
		KuDian_bmp = myChargeActivity.KuDianBmp;
		Menber_bg =  myChargeActivity.gift_bg;
		BuyBmp1 = myChargeActivity.BuyBmp1;
		BuyBmp2 = myChargeActivity.BuyBmp2;
		myGridViewAdapter = new GridViewAdapter(myChargeActivity);
		this.setAdapter(myGridViewAdapter);
		this.setNumColumns(1);	
		this.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
		this.setCacheColorHint(Color.argb(0, 0, 0, 0));
		this.setFadingEdgeLength(0);
		this.setScrollingCacheEnabled(false);
		
	}
		
	public class GridViewAdapter extends BaseAdapter 
	{	
		public void setSelectedItem(int selection) {	
		}
		public GridViewAdapter(Context context)
		{
			
		}
		@Override
		public int getCount() 
		{
			return KuDian_price.length;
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
		public View getView(final int position, View convertView, ViewGroup parent) 
		{				
			myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
			
			// A new row is inflated, sized and given its touch listener only once; a recycled row
			// only has its picture, text and button image rebound.
			if (convertView == null) 
			{				
				final Holder holder = new Holder();
		
				// Inflated without a parent, so the row's AbsListView layout params are set
				// explicitly just below.
				holder.gift_out = (RelativeLayout)myLayoutInflater.inflate(R.layout.activity_charge_member_item, null);		
				holder.gift_bg = (ChargeRelative_dr)holder.gift_out.findViewById(R.id.gift_bg);
				holder.gift_pic = (ImageView)holder.gift_out.findViewById(R.id.gift_pic);
				holder.gift_name = (TextView)holder.gift_out.findViewById(R.id.gift_name);				
				holder.gift_buy = (ImageView)holder.gift_out.findViewById(R.id.gift_use);
				
				
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT, 
					AbsListView.LayoutParams.FILL_PARENT
				);						
				holder.gift_out.setLayoutParams(params_bg);
				
				// These casts rely on the picture, name, button and background views sitting
				// directly inside a RelativeLayout in the item layout.
				RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();			
				params_gift_bg.width = RelativeLayout.LayoutParams.FILL_PARENT;
				params_gift_bg.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params_gift_bg.setMargins(( int )(0*ImageAdaptive.Widthff), ( int )(8*ImageAdaptive.Heightff), ( int )(0*ImageAdaptive.Widthff), 0);
				holder.gift_bg.setLayoutParams (params_gift_bg);
				holder.gift_bg.setMinimumHeight(( int )(116*ImageAdaptive.Heightff));
				
				RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
				params_gift_pic.width = ( int )gift_pic_width; ;
				params_gift_pic.height =  ( int )gift_pic_height;  
				params_gift_pic.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);	
				params_gift_pic.setMargins((int)(10*ImageAdaptive.Widthff), (int)(9*ImageAdaptive.Heightff), (int)(10*ImageAdaptive.Widthff), (int)(14*ImageAdaptive.Heightff));
				holder.gift_pic.setLayoutParams(params_gift_pic);
						
				RelativeLayout.LayoutParams params_gift_buy = (RelativeLayout.LayoutParams)holder.gift_buy.getLayoutParams();			
				params_gift_buy.width = (int)(115*ImageAdaptive.Widthff);
				params_gift_buy.height = (int)(47*ImageAdaptive.Heightff);
				params_gift_buy.setMargins((int)(10*ImageAdaptive.Widthff), (int)(8*ImageAdaptive.Heightff), (int)(10*ImageAdaptive.Widthff), (int)(14*ImageAdaptive.Heightff));
				holder.gift_buy.setLayoutParams(params_gift_buy);
				
				RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams)holder.gift_name.getLayoutParams();		
				
				params_gift_name.setMargins(( int )(0*ImageAdaptive.Widthff), ( int )(8*ImageAdaptive.Heightff), ( int )(0*ImageAdaptive.Widthff), ( int )(4*ImageAdaptive.Heightff));
				params_gift_name.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				holder.gift_name.setLayoutParams (params_gift_name);
				holder.gift_name.setLineSpacing( 3 * ImageAdaptive.Heightff, 1.0f ); 
				holder.gift_name.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_name.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ( float )(17 * ImageAdaptive.Heightff));
			
							
				// Clears the ordinary background and hands the shared nine-patch to the custom
				// view's setBg.
				holder.gift_bg.setBackgroundDrawable(null);
				holder.gift_bg.setBg(Menber_bg);
			
				// The holder is stored as the tag so the reuse branch can get the child views back
				// without findViewById.
				holder.gift_out.setTag(holder);
				
				
				
				int NumMark;
				// Because getCount equals KuDian_price.length, positions are 0 to 3 and stay
				// unchanged here, e.g. position 2 gives NumMark 2, the 200-point row; the clamp
				// only affects negative values.
				NumMark = position % KuDian_price.length;
				 
				if (NumMark <= 0)
				{
					NumMark = 0;
				}
				// The listener is created once per view, so it reads the index from the holder;
				// after a recycled view is rebound it buys the row it now shows.
				holder.Position = NumMark;
					
			
				holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));	
				holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));				
				holder.gift_buy.setImageBitmap(BuyBmp1);
				
				// Pressed image while touching; buy only when released inside the button
				holder.gift_buy.setOnTouchListener(new OnTouchListener() 
				{							
					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						float xx = event.getX();
						float yy = event.getY();
						
						if (event.getAction() == MotionEvent.ACTION_DOWN) 
						{					
							start_decide = true;
							holder.gift_buy.setImageBitmap(BuyBmp2);						
						}
						else  if (event.getAction() == MotionEvent.ACTION_UP) 
						{							
							// Example: press, stay on the button and release: start_decide is
							// still true, so deal_Buy(holder.Position) runs; press, drag out and
							// release: no purchase, and only the button image is reset.
							if(start_decide)
							{
								int num = holder.Position  % KuDian_price.length;
								deal_Buy(num);							
							}
							
							holder.gift_buy.setImageBitmap(BuyBmp1);
						}
						else if(event.getAction() == MotionEvent.ACTION_MOVE)
						{
							// Coordinates are relative to the button, so anything outside 0 to
							// width or 0 to height means the finger has left it.
							if(!((xx >= 0 && xx <= v.getWidth()) 
									&& (yy >= 0 && yy <= v.getHeight())))
							{							
								start_decide = false;
								return false;
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
						{
							start_decide = false;
							holder.gift_buy.setImageBitmap(BuyBmp1);
						}
						
						return true;
					}
				});
				
				convertView = holder.gift_out;
			}
			
			else 
			{
				// Rebinding is enough here because the listener attached at creation reads
				// holder.Position, which is updated just below.
				final Holder holder = (Holder) convertView.getTag();
									
				int NumMark;
				NumMark = position % KuDian_price.length;
											
				if (NumMark <= 0)
				{
					NumMark = 0;
				}
				holder.Position = NumMark;
				
				holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));	
				holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));
				holder.gift_buy.setImageBitmap(BuyBmp1);
				
			}
			
			return convertView;
		}	
	}
	
	/**
	 * Clamps the index to 0 to 3 before indexing, e.g. -1 gives 0 and 7 gives 3, so out-of-range
	 * ids show the first or last package.
	 */
	public Bitmap getImageBitmap(int id)
	{
		int ID = id ; 
		
		if( ID <= 0)
		{
			ID = 0;
		}
		if( ID >= KuDian_price.length)
		{
			ID = KuDian_price.length - 1;
		}
		return KuDian_bmp[ID];
	}
	
	/**
	 * Applies the same clamping as getImageBitmap to the HTML descriptions, so a picture and its
	 * text always come from the same index.
	 */
	public String getMember_infor(int id)
	{
			int ID = id ; 
			
			if( ID <= 0)
			{
				ID = 0;
			}
			if( ID >= KuDian_price.length)
			{
				ID = KuDian_price.length - 1;
			}
			return KuDian_infor[ID];
	}	
	/**
	 * Looks the id up in the shared CMD_GR_MB_Commodity.myGiftMap and returns 0 when the key is
	 * absent.
	 */
	public long getHaveNum_gift(long id)
	{
		return 	(long) (CMD_GR_MB_Commodity.myGiftMap.containsKey(id) ? CMD_GR_MB_Commodity.myGiftMap.get(id) : 0);
	}
	
	/**
	 * Wraps num with modulo, so num 2 charges price 200 with the name at index 2. The purchase is
	 * skipped when the activity reference is null, as it is after Recycle.
	 */
	public void deal_Buy(int num)
	{
		int price = KuDian_price[num % KuDian_price.length];
		
		
		if(myChargeActivity != null)
		{		
			myChargeActivity.deal_buy_type(KuDian_Mark,price,KuDian_name[num % KuDian_price.length]);
		}
	}
	
	
	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
	}
	 @Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		return super.onTouchEvent(event);
	 } 
	 
	 /**
	  * Exceptions thrown while drawing the children are printed and swallowed, so the frame is
	  * skipped instead of the app crashing; onDraw below does the same.
	  */
	 @Override
	 protected void dispatchDraw(Canvas canvas) 
	 {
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
	 protected void onDraw(Canvas canvas) 
	 {
		 try
		 {
			 super.onDraw(canvas);
		 }
		 catch (Exception e) 
		 {
			e.printStackTrace();
		}
	 }
				
	/**
	 * Per-row view references plus the package index now shown, so one touch listener can serve
	 * whichever row its view is rebound to.
	 */
	class Holder
	{			
		RelativeLayout gift_out = null;
		ImageView gift_pic;
		TextView gift_name;
		ChargeRelative_dr gift_bg = null;
		ImageView gift_buy;
		public int Position = 0;
	}
	
	/**
	 * Drops every reference to the activity's bitmaps, drawables and inflater so this view no
	 * longer keeps them alive. Call it only once the list will not lay out rows again, since
	 * getView needs the inflater and bitmaps.
	 */
	public void Recycle()
	{
		KuDian_bmp = null;
		BuyBmp1 =null;
		BuyBmp2 =null;
		Menber_bg = null;
		myGridViewAdapter = null;
		myLayoutInflater = null;
		myChargeActivity = null;
		destroyDrawingCache();
	}
}
