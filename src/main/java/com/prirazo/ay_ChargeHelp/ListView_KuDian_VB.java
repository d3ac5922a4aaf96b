/*
 * Shows the charge packages as a one-column scrolling grid of five rows, each with an icon, an
 * HTML description and a buy button, and passes a completed button press to the owning
 * ChargeActivity. The constructor takes the inflater, bitmaps and nine-patch background from that
 * activity and installs the inner adapter, whose getView inflates and sizes a row once and
 * afterwards only rebinds it. Each row's text, price and name come from three parallel static
 * arrays indexed by the same row number. A touch listener on each buy button uses the grid-wide
 * start_decide flag to decide whether a release counts as a purchase, and deal_Buy turns the row
 * number into a price and name for ChargeActivity.deal_buy_type. Recycle drops the references
 * taken in the constructor.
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

public class ListView_KuDian_VB extends GridView {
	// ---------------声明一些管理器----------------------------//
	LayoutInflater myLayoutInflater;
	/**
	 * Owning activity, and also the target of purchases; the constructor copies its image and
	 * inflater fields, so they must be set before this view is built.
	 */
	ChargeActivity myChargeActivity;
	GridViewAdapter myGridViewAdapter;
	
	
	// ---------------声明一些布尔变量----------------------//
	boolean start_decide = false;
	
	// ---------------声明一些整形变量----------------------//
	int ViewMark = 0;
	/******************************************** 商品参数 *********************************************************/
	float gift_pic_width = (92) * ImageAdaptive.Widthff;
	/**
	 * These sizes are computed once, in the field initializers, from ImageAdaptive's factors as
	 * they stand at construction; with a height factor of 1.5 the icon is 92 × 1.5 = 138 pixels
	 * tall after the int cast in getView.
	 */
	float gift_pic_height = (92) * ImageAdaptive.Heightff;
	float HorizontalSpacing = (13) * ImageAdaptive.Widthff;
	float setVerticalSpacing = (18) * ImageAdaptive.Heightff;
	public static final int KuDian_Mark = 1;
	/**
	 * Row descriptions, rendered through Html.fromHtml; the array length is the row count reported
	 * by getCount and the modulus used to map positions and clamp indexes.
	 */
	public static final String[] KuDian_infor = {
			"<font color = #4ff17>3  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color = #ffefa9>价格:5元</font><br><font color = #ffffff>功能说明:获取3酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
			"<font color = #4ff17>7  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color = #ffefa9>价格:10元</font><br><font color = #ffffff>功能说明:获取7酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
			"<font color = #4ff17>10  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color = #ffefa9>价格:15元</font><br><font color = #ffffff>功能说明:获取10酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
			"<font color = #4ff17>14  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color = #ffefa9>价格:20元</font><br><font color = #ffffff>功能说明:获取14酷点，可开通会员服务或在商城中兑换相应礼品道具</font>",
			"<font color = #4ff17>21  酷点</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color = #ffefa9>价格:30元</font><br><font color = #ffffff>功能说明:获取21酷点，可开通会员服务或在商城中兑换相应礼品道具</font>"
	};	
	// 对应金额
	public static final int[] KuDian_price = {5,10,15,20,30};
	/**
	 * Index i of KuDian_infor, KuDian_price and KuDian_name describes the same package, so the
	 * three arrays must keep the same length and order; deal_Buy reads price and name with an
	 * index bounded only by KuDian_infor's length.
	 */
	public static final String[] KuDian_name = {"4酷点", "8酷点", "12酷点", "16酷点" ,"24酷点"};
	// ---------------声明一些图片对象----------------------//
	Bitmap[] KuDian_bmp ;
	NinePatchDrawable Menber_bg;
	Bitmap BuyBmp1, BuyBmp2;
	
	/********************* 构造函数 ****************************************/
	public ListView_KuDian_VB(ChargeActivity mChargeActivity) {
		super(mChargeActivity);
		myChargeActivity = mChargeActivity;
		
		// The inflater and images are shared with the activity, not created here.
		myLayoutInflater = myChargeActivity.myLayoutInflater;
		KuDian_bmp = myChargeActivity.KuDianBmp;//商品图片
		Menber_bg = myChargeActivity.gift_bg ;//背景框九宫格
		BuyBmp1 = myChargeActivity.BuyBmp1;//正常样式
		BuyBmp2 = myChargeActivity.BuyBmp2;//选中样式
		
		//设置GridView适配器
		myGridViewAdapter = new GridViewAdapter(mChargeActivity);
	    this.setAdapter(myGridViewAdapter);
	    // A single column makes the grid act as a vertical list of full-width rows.
	    this.setNumColumns(1);			// 每行列数
	    this.setGravity(Gravity.CENTER_HORIZONTAL);
	    // A transparent cache colour hint keeps the rows' own background visible while scrolling
	    // instead of a solid fill.
	    this.setCacheColorHint(Color.argb(0, 0, 0, 0));
	    this.setFadingEdgeLength(0);
	    this.setScrollingCacheEnabled(false);
	}
	// 载入XML进行一些相关初始化函数
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}
	// 对应图片
	public Bitmap getImageBitmap(int position) {
		return KuDian_bmp[KuDian_Mark];
	}
	// 对应内容
	public String getMember_infor(int group) {
		// Clamps an out-of-range group to the first or last entry, so -3 yields entry 0 and 9
		// yields entry 4.
		if (group <= 0) group = 0 ;
		if (group >= KuDian_infor.length) group = KuDian_infor.length - 1 ;
		return KuDian_infor[group];
	}
	/*************************************************************************
	 * 购买处理
	 ************************************************************************/
	public void deal_Buy(int group){
		// Wraps group into the array range, so a group of 7 gives 7 % 5 = 2, a price of 15 and the
		// name at index 2.
		int Mark = group%KuDian_infor.length ;
		int mGold = KuDian_price[Mark];
		// The activity is called only while it is still attached, since Recycle sets it to null.
		if (myChargeActivity != null) {
			myChargeActivity.deal_buy_type(1, mGold, KuDian_name[Mark]);
		}
	}
	//触屏事件
	public boolean onTouchEvent(MotionEvent e) {
		return super.onTouchEvent(e);
	}
	// dispatchDraw方法
	protected void dispatchDraw(Canvas canvas) {
		// Exceptions thrown while drawing children are printed and swallowed, so a failed frame
		// does not propagate out of the draw pass.
		try {
			super.dispatchDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// onDraw方法
	protected void onDraw(Canvas canvas) {
		// 重画背景
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/******************** 删除不用的内存对象 ****************************************/
	public void Recycle() {
		// ---------------清空一些图片对象----------------------//
		KuDian_bmp = null;
		// Only the references are cleared; this view does not recycle or free the bitmaps or the
		// drawable itself.
		BuyBmp1 = null ;
		BuyBmp2 = null ;
		Menber_bg = null ;
		// ---------------清空一些管理器对象----------------------//
		myGridViewAdapter = null;
		myLayoutInflater = null ;
		// ---------------清空一些父对象----------------------//
		myChargeActivity = null;
		
		// ---------------清空View缓存--------------------//
		this.destroyDrawingCache();
	}
	/*******************************************************************************************
	 * 内部类 -- 列表项控件缓存
	 * *******/
	class Holder{
		/**
		 * Views of one row, found once when the row is inflated and stored as the row's tag so
		 * that reuse skips findViewById.
		 */
		RelativeLayout gift_out = null;
		ChargeRelative_dr gift_bg = null;
		ImageView gift_pic, gift_buy;
		TextView gift_name;
		/**
		 * Row index the row currently shows; the buy button's listener reads it at release time,
		 * so every rebind must update it.
		 */
		public int Position = 0;
	}
	/*******************************************************************************************
	 * 内部类 -- GridView用到的适配器
	 * *******/
	public class GridViewAdapter extends BaseAdapter {
		public GridViewAdapter(Context c) {
			
		} 
		public void setSelectedItem(int selectedIndex) {
			
		}
		
		public int getCount() {
			return KuDian_infor.length;
		}

		public Object getItem(int position) {
			// No item object is exposed; callers get null, and the id is just the position.
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Follows the holder pattern: a null convertView gets a freshly inflated and sized row
		 * with a touch listener, while a reused one keeps its layout and listener and only has its
		 * content and Position replaced.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
			if (convertView != null) {
				// The tag was set when the row was built in the branch below, so every recycled
				// row carries a Holder.
				Holder holder = (Holder) convertView.getTag();
				// Position modulo the row count; with five rows this is the position itself.
				int NumMark = position % KuDian_infor.length;
				if (NumMark <= 0) NumMark = 0 ;
				holder.Position = NumMark ;
				holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));
				holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));
				// Resets the button to its normal image in case the recycled row was left pressed.
				holder.gift_buy.setImageBitmap(BuyBmp1);
			} else {
				Holder holder = new Holder();
				// Inflated without a parent, so the grid's AbsListView.LayoutParams are set
				// explicitly below.
				holder.gift_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_charge_member_item,null);
				holder.gift_bg = (ChargeRelative_dr)holder.gift_out.findViewById(R.id.gift_bg);
				holder.gift_pic = (ImageView)holder.gift_out.findViewById(R.id.gift_pic);
				holder.gift_name = (TextView)holder.gift_out.findViewById(R.id.gift_name);
				holder.gift_buy = (ImageView)holder.gift_out.findViewById(R.id.gift_use);
				
				
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams( LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
				holder.gift_out.setLayoutParams(params_bg);
			
				//设置九宫格
				RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams)holder.gift_bg.getLayoutParams();
				params_gift_bg.width = LayoutParams.FILL_PARENT;
				params_gift_bg.height = LayoutParams.WRAP_CONTENT;
				params_gift_bg.setMargins((int) (0*ImageAdaptive.Widthff), (int) (8*ImageAdaptive.Heightff), (int) (0*ImageAdaptive.Widthff), 0);
				holder.gift_bg.setLayoutParams(params_gift_bg);
				holder.gift_bg.setPadding(0,0, 0, 0);
				holder.gift_bg.setMinimumHeight((int) (116*ImageAdaptive.Heightff));//设置最小高度	
				//设置图标
				RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams)holder.gift_pic.getLayoutParams();
				params_gift_pic.width = (int)gift_pic_width;
				params_gift_pic.height = (int)gift_pic_height; 
				params_gift_pic.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params_gift_pic.setMargins((int) (10*ImageAdaptive.Widthff), (int) (9*ImageAdaptive.Heightff), (int) (10*ImageAdaptive.Widthff), (int) (14*ImageAdaptive.Heightff));
				holder.gift_pic.setLayoutParams(params_gift_pic);
				//设置名称
				RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams)holder.gift_name.getLayoutParams();
				params_gift_name.setMargins((int) (0*ImageAdaptive.Widthff), (int) (9*ImageAdaptive.Heightff), (int) (0*ImageAdaptive.Widthff), (int) (14*ImageAdaptive.Heightff));
				params_gift_name.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				holder.gift_name.setLayoutParams(params_gift_name);
				holder.gift_name.setLineSpacing((float)(ImageAdaptive.Heightff * 3), 1);
				holder.gift_name.setTextColor(Color.argb(255, 255, 255, 255));
				// The text size is given in raw pixels from the height factor, so it follows the
				// same scaling as the layout rather than the user's font size setting.
				holder.gift_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(ImageAdaptive.Heightff * 17));
				//设置购买按钮
				RelativeLayout.LayoutParams params_gift_buy = (RelativeLayout.LayoutParams)holder.gift_buy.getLayoutParams();
				params_gift_buy.width = (int) (115 * ImageAdaptive.Widthff);
				params_gift_buy.height = (int) (47 * ImageAdaptive.Heightff);
				params_gift_buy.setMargins((int) (10*ImageAdaptive.Widthff), (int) (9*ImageAdaptive.Heightff), (int) (10*ImageAdaptive.Widthff), (int) (14*ImageAdaptive.Heightff));
				holder.gift_buy.setLayoutParams(params_gift_buy);
				
				// Clears any layout-defined background before the nine-patch is handed to the
				// row's setBg.
				holder.gift_bg.setBackgroundDrawable(null);
				holder.gift_bg.setBg(Menber_bg);

				convertView = holder.gift_out;
				// The tag must be set here so that this row can come back as convertView.
				convertView.setTag(holder);
				int NumMark = position % KuDian_infor.length;
				if (NumMark <= 0) NumMark = 0 ;
				holder.Position = NumMark ;
				holder.gift_pic.setImageBitmap(getImageBitmap(NumMark));
				holder.gift_name.setText(Html.fromHtml(getMember_infor(NumMark)));
				holder.gift_buy.setImageBitmap(BuyBmp1);
				
				// The listener is attached once per inflated row and captures this holder, so
				// after reuse it acts on whatever Position the last rebind stored.
				holder.gift_buy.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN){
							// The flag is a single field of the grid, shared by every row's
							// button.
							start_decide = true ;
							holder.gift_buy.setImageBitmap(BuyBmp2);
						} else if (event.getAction() == MotionEvent.ACTION_UP){
							// A release counts as a purchase only if neither a move outside the
							// button nor a cancel has cleared the flag since the press.
							if (start_decide){
								int num = holder.Position % KuDian_infor.length ;
								deal_Buy(num);
							}
							holder.gift_buy.setImageBitmap(BuyBmp1);
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// 手指移出按钮范围时取消购买
							if ((xx >= 0) && (xx <= v.getWidth()) && (yy >= 0) && (yy <= v.getHeight())) {
								
							} else {
								// A finger at x = -3, or beyond the width or height, disarms the
								// press; returning false leaves the event unconsumed, and the
								// pressed image stays until release or cancel.
								start_decide = false ;
								return false;
							}
							
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							// A cancelled gesture disarms the press and restores the normal image
							// without buying.
							start_decide = false ;
							holder.gift_buy.setImageBitmap(BuyBmp1);
						}
						return true;
					}
				});
				
				// The row has not been laid out yet at this point, so the logged heights and top
				// reflect its state at inflation.
				myLog.i("zddz", "--ListView_KuDian_VB--holder.Position-->>"+holder.Position);
				myLog.i("zddz", "--ListView_KuDian_VB--holder.gift_bg.getHeight()-->>"+holder.gift_bg.getHeight());
				myLog.i("zddz", "--ListView_KuDian_VB--holder.gift_pic.getHeight()-->>"+ holder.gift_pic.getHeight());
				myLog.i("zddz", "--ListView_KuDian_VB--holder.gift_pic.getTop()-->>"+ holder.gift_pic.getTop());
			}
			return convertView;
		}
	}
}
