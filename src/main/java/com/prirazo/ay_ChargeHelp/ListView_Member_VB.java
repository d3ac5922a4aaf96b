/*
 * Shows five fixed membership offers as a single-column scrolling grid inside a ChargeActivity,
 * and hands a tapped offer's price and tier name back to that activity. The constructor borrows
 * the activity's inflater, bitmaps and background, then binds GridViewAdapter. The adapter builds
 * or reuses one row per offer, using the parallel tables Member_infor, Member_price and
 * Member_name, all indexed 0 to 4. Each row's buy image tracks a press with the shared
 * start_decide flag and calls deal_Use on release. Recycle drops the borrowed references at
 * teardown.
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

import com.prirazo.activity_wlt.ChargeActivity;
import com.prirazo.activity_wlt.R;

public class ListView_Member_VB extends GridView {
	/**
	 * HTML markup for each offer's row text: tier name, price, validity period, feature
	 * description and bonus amount. Html.fromHtml renders it in getView, so the font tags set the
	 * colours.
	 */
	public static final String[] Member_infor = {
			"<font color = #4ff17>"+ "红心会员"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"优惠价："+5+"元"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"有效期："+15+"天"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ "<br>"
			+ "<font color = #ffffff>"+"功能说明："+
			            "会员期限内免费修改个性头像，"+"道具商城中兑换商品9.5折，高峰期优先进入游戏房间。"+"</font>"+"<br>"+
			          "<font color = #9ffcff>"+"赠送"+30000+"酷豆"+"</font>",  //  红心会员  5元 15天   30000酷豆
			
			"<font color = #4ff17>"+ "红心会员"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"优惠价："+10+"元"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"有效期："+30+"天"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ "<br>"
			+ "<font color = #ffffff>"+"功能说明："+
			            "会员期限内免费修改个性头像，"+"道具商城中兑换商品9.5折，高峰期优先进入游戏房间。"+"</font>"+"<br>"+
			          "<font color = #9ffcff>"+"赠送"+70000+"酷豆"+"</font>",  //  红心会员  10元 30天   70000酷豆
			
			"<font color = #4ff17>"+ "红心会员"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"价格："+15+"元"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"有效期："+45+"天"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ "<br>"
			+ "<font color = #ffffff>"+"功能说明："+
			            "会员期限内免费修改个性头像，"+"道具商城中兑换商品9.5折，高峰期优先进入游戏房间。"+"</font>"+"<br>"+
			          "<font color = #9ffcff>"+"赠送"+100000+"酷豆"+"</font>",  //  红心会员  15元 45天   100000酷豆
			
			"<font color = #4ff17>"+ "紫钻会员"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"价格："+20+"元"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"有效期："+30+"天"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ "<br>"
			+ "<font color = #ffffff>"+"功能说明："+
			            "会员期限内免费修改个性头像，"+"道具商城中兑换商品9折，高峰期优先进入游戏房间。"+"</font>"+"<br>"+
			          "<font color = #9ffcff>"+"赠送"+140000+"酷豆"+"</font>",  //  紫钻会员  20元 30天   140000酷豆
			
			"<font color = #4ff17>"+ "紫钻会员"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"价格："+30+"元"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<font color = #ffefa9>"+"有效期："+45+"天"+"</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
			+ "<br>"
			+ "<font color = #ffffff>"+"功能说明："+
			            "会员期限内免费修改个性头像，"+"道具商城中兑换商品9折，高峰期优先进入游戏房间。"+"</font>"+"<br>"+
			          "<font color = #9ffcff>"+"赠送"+210000+"酷豆"+"</font>",  //  紫钻会员  30元 45天   210000酷豆
	};
	 
	/**
	 * Prices in the same order as Member_infor, and they must match the prices written there.
	 * deal_Use sends the entry at the tapped index to the activity.
	 */
	public static final int[] Member_price = {5,10,15,20,30};
	/**
	 * Tier names in the same index order as Member_price; the first three entries share one tier
	 * and the last two share the other.
	 */
	public static final String[] Member_name = {"红心会员","红心会员","红心会员",
		                                        "紫钻会员","紫钻会员"};
	/**
	 * Press state shared by every row's touch listener: set on ACTION_DOWN and cleared by a move
	 * outside the button or by a cancel. Only an ACTION_UP while it is true triggers a purchase.
	 */
	boolean start_decide = false;
	
	public static final int Member_Mark = 0;
	/**
	 * Kind of list shown; Member_Mark is the only value defined here.
	 */
	int ViewMark = Member_Mark;
	
	 GridViewAdapter myGridViewAdapter;
	 ChargeActivity myChargeActivity;
	 
	 LayoutInflater myLayoutInflater;
	 Bitmap[] Member_bmp ;
	 NinePatchDrawable Menber_bg;
	 Bitmap BuyBmp1;
	 Bitmap BuyBmp2;
	 
	 /**
	  * Size in pixels of the row icon: the 92-unit base scaled by ImageAdaptive factors. For
	  * example, a width factor of 1.5 gives (int)138.0 = 138 px.
	  */
	 float gift_pic_width = ImageAdaptive.Widthff * 92.0f; 
	 float gift_pic_height = ImageAdaptive.Heightff *  92.0f;
	 /**
	  * Spacing values scaled the same way as the icon size.
	  */
	 float HorizontalSpacing = 13.0f * ImageAdaptive.Widthff;  //  水平间距
	 float setVerticalSpacing = 18.0f *  ImageAdaptive.Heightff;  //  垂直间距
	 
	
	/**
	 * All bitmaps and the inflater come from the activity's fields, so the activity must load them
	 * before building this view. One column makes the grid behave as a vertical list. The cache
	 * colour hint is fully transparent, and the fading edge and scrolling cache are turned off.
	 */
	public ListView_Member_VB(ChargeActivity mChargeActivity) {
		super(mChargeActivity);  
		
		myChargeActivity = mChargeActivity;
		myLayoutInflater = myChargeActivity.myLayoutInflater;
		Member_bmp = myChargeActivity.MemberBmp;
		Menber_bg = myChargeActivity.gift_bg;
		BuyBmp1 = myChargeActivity.BuyBmp1;
		BuyBmp2 = myChargeActivity.BuyBmp2;
		myGridViewAdapter = new GridViewAdapter(myChargeActivity);
		setAdapter(myGridViewAdapter);  //  对控件绑定适配器
        setNumColumns(1);  //  设置列数
        setGravity(Gravity.CENTER_HORIZONTAL);  // 设置对齐方式
        setCacheColorHint(Color.argb(0, 0, 0, 0));
        setFadingEdgeLength(0);
        setScrollingCacheEnabled(false);
	}
    
	protected void onFinishInflate() {
		super.onFinishInflate();
	};
	
	/**
	 * Chooses the row icon: the mark is clamped to 0..4, then marks 0 to 2 map to Member_bmp[0]
	 * and marks 3 and 4 to Member_bmp[1]. For example, mark 3 gives index 1 and mark -2 gives
	 * index 0, so the activity's MemberBmp needs at least two entries.
	 */
	public Bitmap getImageBitmap(int BitmapMark_) {
		  int BitmapMark = BitmapMark_;
		  if (BitmapMark <= 0) {
			  BitmapMark =  0;
		  }
		  
		  if (BitmapMark >= 5) { 
			  BitmapMark =  4;
		  }
		  if (BitmapMark <= 2) {
			  BitmapMark = 0;
		  }else {
			  BitmapMark = 1;
		  }
		  return Member_bmp[BitmapMark]; 
	}
	
	/**
	 * Clamps the mark to 0..4 before indexing, so out-of-range rows repeat the first or last
	 * offer's text.
	 */
	public String getMember_infor(int infor_mark) {
		int infor = infor_mark;
		if (infor <= 0) {
			infor = 0;
		}
		
		if (infor >= 5) {
			infor = 4;
		}

		return Member_infor[infor];
	}
 
 	/**
 	 * Per-row view references, stored as the row root's tag so a recycled view skips findViewById.
 	 * Position is rewritten on every bind, so the touch listener, which captured this holder when
 	 * the row was created, always buys the offer the row currently shows.
 	 */
 	class Holder {
 		RelativeLayout gift_out = null;
 		ChargeRelative_dr gift_bg = null;
 		ImageView gift_pic;
 		TextView gift_name;
 		ImageView gift_buy;
 		public int Position = 0;
 	}
  
 
	public class GridViewAdapter extends BaseAdapter {
    	 public GridViewAdapter(Context context) {
    		super();
    	}
    	 
    	 public void setSelectedItem(int selectedItem){
 			
 		} 
 
    	 //  获取渲染的长度
    	 public int getCount() { 
    		 // Fixed at five rows, one per entry in the offer tables.
    		 return 5;
    	 }
     
    	 public Object getItem(int position) {
    		 return null;
    	 }
 
    	 public long getItemId(int position) {
    		 return position;
    	 }
    	
 		 public View getView(int position, View convertView, ViewGroup parent) {

 			  // Reduces the position to 0..4. Positions are never negative here, so the <= 0 check
 			  // only turns 0 into 0.
 			  int NumMark = position;
			  NumMark = NumMark % 5;
			  if (NumMark <= 0) {
				  NumMark = 0;
			  }
    		  myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
    		  // A recycled view already has its sizes and touch listener; only the content and the
    		  // released-button image are refreshed.
    		  if (convertView != null) {
    			  
    			   Holder holder = (Holder) convertView.getTag();
    			   holder.Position  = NumMark;
    			   holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));
    			   holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));
    			   holder.gift_buy.setImageBitmap(BuyBmp1);
    		  }else {
    			  
    			   final Holder holder = new Holder();
    		
    			   // Inflated with a null parent, so params are set in code below. The root gets
    			   // AbsListView params because the grid, not a RelativeLayout, will be its
    			   // parent.
    			   holder.gift_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_charge_member_item, null);
    			   holder.gift_bg = (ChargeRelative_dr)holder.gift_out.findViewById(R.id.gift_bg);
    			   holder.gift_pic = (ImageView)holder.gift_out.findViewById(R.id.gift_pic);
    			   holder.gift_name = (TextView)holder.gift_out.findViewById(R.id.gift_name);
    			   holder.gift_buy = (ImageView)holder.gift_out.findViewById(R.id.gift_use);
    			   
    			   AbsListView.LayoutParams  params_bg = new AbsListView.LayoutParams
    					   (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    			  
    			   holder.gift_out.setLayoutParams(params_bg);   //  对根布局设置参数
    			    
    			   RelativeLayout.LayoutParams params_gift_bg 
    			   = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();
    			   params_gift_bg.width = LayoutParams.MATCH_PARENT; 
    			   params_gift_bg.height = LayoutParams.WRAP_CONTENT;
    			   // Every size and margin is a base value times the width or height factor, so
    			   // rows scale with the screen. Text size is set in raw pixels for the same
    			   // reason.
    			   params_gift_bg.setMargins((int)(0.0f * ImageAdaptive.Widthff),(int)(8.0f * ImageAdaptive.Heightff),
    					   (int)(0.0f * ImageAdaptive.Widthff), 0);
    			   holder.gift_bg.setLayoutParams(params_gift_bg); 
    			   holder.gift_bg.setMinimumHeight((int)(116.0f * ImageAdaptive.Heightff)); 
    			  
    			   RelativeLayout.LayoutParams params_gift_pic 
    			   = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
    			   params_gift_pic.width = (int)gift_pic_width; 
    			   params_gift_pic.height = (int)gift_pic_height;
    			   params_gift_pic.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
    			   params_gift_pic.setMargins((int)(10.0f * ImageAdaptive.Widthff),(int)(9.0f * ImageAdaptive.Heightff),
    					   (int)(10.0f * ImageAdaptive.Widthff), (int)(14.0f * ImageAdaptive.Heightff));
    			   holder.gift_pic.setLayoutParams(params_gift_pic); 
    			   
    			   RelativeLayout.LayoutParams params_gift_name 
    			   = (RelativeLayout.LayoutParams)holder.gift_name.getLayoutParams();
    			   params_gift_name.setMargins((int)(0.0f * ImageAdaptive.Widthff),(int)(9.0f * ImageAdaptive.Heightff),
    					   (int)(0.0f * ImageAdaptive.Widthff), (int)(14.0f * ImageAdaptive.Heightff));
    			   params_gift_name.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
    			   holder.gift_name.setLayoutParams(params_gift_name); 
    			   holder.gift_name.setLineSpacing(3.0f * ImageAdaptive.Heightff, 1.0f);
    			   holder.gift_name.setTextColor(Color.argb(255,255,255,255));
    			   holder.gift_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,17.0f * ImageAdaptive.Heightff);
    		       
    			   RelativeLayout.LayoutParams params_gift_buy 
    			   = (RelativeLayout.LayoutParams)holder.gift_buy.getLayoutParams();
    			   params_gift_buy.width = (int)(115.0f * ImageAdaptive.Widthff); 
    			   params_gift_buy.height = (int)(47.0f * ImageAdaptive.Heightff);
    			   params_gift_buy.setMargins((int)(10.0f * ImageAdaptive.Widthff),(int)(9.0f * ImageAdaptive.Heightff),
    					   (int)(10.0f * ImageAdaptive.Widthff), (int)(14.0f * ImageAdaptive.Heightff));
    			   holder.gift_buy.setLayoutParams(params_gift_buy); 
    			   
    			   // Clears the inflated background before handing the shared nine-patch to the
    			   // custom container's setBg.
    			   holder.gift_bg.setBackgroundDrawable(null);
    			   holder.gift_bg.setBg(Menber_bg);  
    				 
    			   holder.gift_out.setTag(holder);
    			   holder.Position  = NumMark;
    			   holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));
    			   holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));
    			   holder.gift_buy.setImageBitmap(BuyBmp1);
    		
    			   
    			   // Swaps in the pressed image on down and the normal image on release or cancel.
    			   // Returning false on a move outside the view bounds clears the flag, so lifting
    			   // the finger there buys nothing.
    			   holder.gift_buy.setOnTouchListener(new OnTouchListener() {
    					@Override
    					public boolean onTouch(View v, MotionEvent event) {
    						//   获取到当前的X与Y的坐标点
    						float xx = event.getX();
    						float yy = event.getY();
    						//  判断事件处理是否是在我们绘制的Button的范围内
    						if (event.getAction() == MotionEvent.ACTION_DOWN) {
    							 //  就可以将点击操作设置为ture
    							start_decide = true;
    							holder.gift_buy.setImageBitmap(BuyBmp2);
    						}
    						else if(event.getAction() == MotionEvent.ACTION_UP) {
    							if(start_decide) {
    								// Holder.Position is already in 0..4; deal_Use applies % 5
    								// again before indexing.
    								int num = holder.Position % 5;
    								deal_Use(num);
    								holder.gift_buy.setImageBitmap(BuyBmp1);
    							} 
    							holder.gift_buy.setImageBitmap(BuyBmp1);
    						}
    						//  判断点击事件落点在我们的范围以外
    						else if(event.getAction() == MotionEvent.ACTION_MOVE) {
    							 // Bounds are the view's own coordinates, from 0 to getWidth() and
    							 // 0 to getHeight(), inclusive at both ends.
    							 if ((!((xx>= 0) && (xx<= v.getWidth()) && (yy>= 0) && (yy<= v.getHeight())))) {
    								start_decide = false;
    								return false;
    							}
    						}
    						//  点击事件被取消
    						else if(event.getAction() == MotionEvent.ACTION_CANCEL) { 
    							start_decide = false;
    							holder.gift_buy.setImageBitmap(BuyBmp1);
    						}
    						return true;
    					} 
    				});
    			   // The inflated root becomes the row view, and its tag carries the holder for
    			   // later reuse.
    			   convertView = holder.gift_out;
    		   }
    		   return convertView; 
    	 }	
	}
    
    /**
     * Looks up price and tier name for the offer and passes them to the activity with 0 as the
     * purchase type. For example, position 3 gives price 20 and the second tier name. Nothing
     * happens once Recycle has cleared the activity reference.
     */
    public void deal_Use(int position) {
		int index = position % 5;
		int price = Member_price[index];
		if (myChargeActivity != null) {
		   myChargeActivity.deal_buy_type(0,price,Member_name[index]);
		}  
	}
	
 	public boolean onTouchEvent(MotionEvent event) {
 		return super.onTouchEvent(event);
 	}
 	
	/**
	 * Exceptions thrown while drawing children are printed rather than propagated, so that frame's
	 * drawing stops but the view stays up.
	 */
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
	
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
	
	/**
	 * Releases the borrowed bitmaps, background, inflater, adapter and activity, then destroys the
	 * drawing cache. getView reads these fields, so call it only once the list will no longer be
	 * drawn or bound.
	 */
	public void Recycle() {
		Member_bmp = null;
		BuyBmp1 = null;
		BuyBmp2 = null;
		Menber_bg = null; 
		myGridViewAdapter = null;
		myLayoutInflater = null;
		myChargeActivity = null;
		destroyDrawingCache();
	}
	
}
