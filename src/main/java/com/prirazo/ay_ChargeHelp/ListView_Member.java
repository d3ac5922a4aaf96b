/*
 * Shows four membership tiers in a one-column GridView, each row with a picture, an HTML
 * description and a buy button. The constructor takes the shared bitmaps, the nine-patch
 * background and the inflater from the ChargeActivity, then attaches the inner adapter. getView
 * inflates and sizes a row once, scaling every dimension by the ImageAdaptive factors, and on
 * recycled rows only rebinds image, text and tier index. A press then release on the buy button
 * calls deal_Use, which passes that tier's price and name to ChargeActivity.deal_buy_type.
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
import com.prirazo.others.CMD_GR_MB_Commodity;

public class ListView_Member extends GridView {

	public static final int Member_Mark = 0;
	// 信息展示专用
	public static final String[] Member_infor = {
			"<font color = #4ff17" + ">红心会员</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">优惠价：9元</font>"
					+ "<font color = #ffd4ce" + ">(9折)</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">有效期：一个月</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<br>"
					+ "<font color = #ffffff" + ">功能说明：会员期内免费修改个性头像，道具商城中兑换商品9.5折，高峰期优先进入游戏房间。</font>" + "<br>"
					+ "<font color = #9ffcff>赠送100000酷豆</font>",
			"<font color = #4ff17" + ">紫钻会员</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">优惠价：18元</font>"
					+ "<font color = #ffd4ce" + ">(9折)</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">有效期：一个月</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<br>"
					+ "<font color = #ffffff" + ">功能说明：会员期限内免费修改个性头像，道具商城中兑换商品9折，高峰期优先进入游戏房间。</font>" + "<br>"
					+ "<font color = #9ffcff>赠送200000酷豆</font>",
			"<font color = #4ff17" + ">蓝钻会员</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">价格：200元</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">有效期：三个月</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<br>"
					+ "<font color = #ffffff" + ">功能说明：会员期限内免费修改个性头像，道具商城中兑换商品8.5折，高峰期优先进入游戏房间。</font>" + "<br>"
					+ "<font color = #9ffcff>赠送2300000酷豆</font>",
			"<font color = #4ff17" + ">超级会员</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">价格：500元</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
					+ "<font color = #ffefa9" + ">有效期：一个月</font>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "<br>"
					+ "<font color = #ffffff" + ">功能说明：会员期限免费修改个性头像，道具商城中兑换商品8.5折，高峰期优先进入游戏房间。</font>" + "<br>"
					+ "<font color = #9ffcff>赠送5880000酷豆</font>", };
	// 价格设置
	public static final int[] Member_price = { 10, 20, 200, 500 };
	// 名字设置
	public static final String[] Member_name = { "红心会员", "紫钻会员", "蓝钻会员", "超级会员" };
	// 购买按钮是否处于按下状态
	boolean start_decide = false;
	// 标记父亲对象
	ChargeActivity myChargeActivity;
	// 图片对象数组
	Bitmap[] Member_bmp;
	int ViewMark = 0;
	// 布局底色图片
	NinePatchDrawable Menber_bg;
	// 包含控件集合对象
	GridViewAdapter myGridViewAdapter;
	// 用来解析布局文件需要的元素
	LayoutInflater mLayoutInflater;
	// 道具的长宽设置
	float gift_pic_width = 92 * ImageAdaptive.Widthff;
	float gift_pic_height = 92 * ImageAdaptive.Heightff;
	// 道具间距
	float HorizontalSpacing = 13 * ImageAdaptive.Widthff;
	float setVerticalSpacing = 18 * ImageAdaptive.Heightff;
	// 购买用的按钮两个
	Bitmap BuyBmp1;
	Bitmap BuyBmp2;

	// 构造函数
	public ListView_Member(ChargeActivity _myActivity) {
		super(_myActivity);
		// 初始设置各种元件
		myChargeActivity = _myActivity;
		// These references are copied once, so the activity's fields must already be filled before
		// this view is built, and later reassignments on the activity are not seen here.
		mLayoutInflater = myChargeActivity.myLayoutInflater;
		Member_bmp = myChargeActivity.MemberBmp;
		Menber_bg = myChargeActivity.gift_bg;
		BuyBmp1 = myChargeActivity.BuyBmp1;
		BuyBmp2 = myChargeActivity.BuyBmp2;
		myGridViewAdapter = new GridViewAdapter(_myActivity);
		this.setAdapter(myGridViewAdapter);
		// A single column makes the grid behave as a vertical list of full-width rows.
		this.setNumColumns(1);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		// A fully transparent cache hint avoids a solid colour flashing behind rows while
		// scrolling.
		this.setCacheColorHint(Color.argb(0, 0, 0, 0));
		this.setFadingEdgeLength(0);
		this.setScrollingCacheEnabled(false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	// 根据索引返回图片对象
	public Bitmap getImageBitmap(int mID) {
		// Clamps the index into 0..3, so -2 gives entry 0 and 7 gives entry 3; Member_bmp needs at
		// least four bitmaps and must not have been cleared by Recycle.
		if (mID <= 0) {
			mID = 0;
		}
		if (mID >= 4) {
			mID = 3;
		}
		return Member_bmp[mID];
	}

	// 根据索引返回道具信息
	public String getMember_infor(int index) {
		if (index <= 0) {
			index = 0;
		}
		// Clamps against the array length, so any index of 4 or more returns the last tier's text.
		if (index >= Member_infor.length) {
			index = Member_infor.length - 1;
		}
		return Member_infor[index];
	}

	// 根据索引返回道具拥有数量
	public long getHaveNum_gift(long index) {
		// Returns 0 when the map has no entry for the index.
		long tempHaveNum = 0;
		if (CMD_GR_MB_Commodity.myGiftMap.containsKey(index)) {
			tempHaveNum = CMD_GR_MB_Commodity.myGiftMap.get(index);
		}
		return tempHaveNum;
	}

	// 处理使用
	public void deal_Use(int ID) {
		int is_Extend = 0;
		// The remainder maps any non-negative ID onto the four tiers, e.g. ID 6 gives 2, price 200
		// and the third name; a negative ID gives a negative remainder and would index outside the
		// arrays.
		int tempK = ID % 4;
		int tempPirce = Member_price[tempK];
		if (myChargeActivity != null) {
			myChargeActivity.deal_buy_type(is_Extend, tempPirce, Member_name[tempK]);
		}
	}

	// 触摸事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Exceptions thrown while drawing children are caught and printed, so a failed draw does not
	 * propagate out of the draw pass.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			super.dispatchDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same guard as dispatchDraw, applied to this view's own drawing.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 回收方法
	public void Recycle() {
		// Drops the references to the activity, bitmaps and adapter; after this, getView and
		// getImageBitmap would meet null fields, so call it only once the view is no longer shown.
		Member_bmp = null;
		BuyBmp1 = null;
		BuyBmp2 = null;
		Menber_bg = null;
		myGridViewAdapter = null;
		mLayoutInflater = null;
		myChargeActivity = null;
		this.destroyDrawingCache();
	}

	// 集合条目容器内部类
	class Holder {
		RelativeLayout gift_out = null;
		ChargeRelative_dr gift_bg = null;
		ImageView gift_pic;
		TextView gift_name;
		/**
		 * Tier index that the buy button's touch listener reads when the button is released.
		 */
		public int Position = 0;
		ImageView gift_buy;
	}

	/**
	 * The adapter has no data list: getItem returns null, and every row is built from the outer
	 * class's arrays by position.
	 */
	public class GridViewAdapter extends BaseAdapter {

		public GridViewAdapter(Context context) {
		}

		public void setSelectedItem(int selection) {
		}

		@Override
		public int getCount() {
			// Fixed at four rows, matching the four entries in Member_infor, Member_price,
			// Member_name and the bitmap array.
			return 4;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
			if (null != convertView) {
				// A recycled row already carries its holder and its touch listener, so only the
				// content and holder.Position are refreshed; the listener reads Position and
				// therefore buys the tier now shown.
				Holder holder = (Holder) convertView.getTag();
				{
					// With four rows the position is already 0..3, so the modulo and the lower
					// clamp change nothing for valid positions.
					int tempK = position % 4;
					if (tempK <= 0) {
						tempK = 0;
					}
					holder.Position = tempK;
					holder.gift_pic.setImageBitmap(getImageBitmap(tempK));
					holder.gift_name.setText(Html.fromHtml(getMember_infor(tempK)));
					holder.gift_buy.setImageBitmap(BuyBmp1);
				}
			} else {
				Holder holder = new Holder();
				// The row is inflated without a parent, so its AbsListView layout params are set
				// explicitly below.
				holder.gift_out = (RelativeLayout) mLayoutInflater.inflate(R.layout.activity_charge_member_item, null);
				holder.gift_bg = (ChargeRelative_dr) holder.gift_out.findViewById(R.id.gift_bg);
				holder.gift_pic = (ImageView) holder.gift_out.findViewById(R.id.gift_pic);
				holder.gift_name = (TextView) holder.gift_out.findViewById(R.id.gift_name);
				holder.gift_buy = (ImageView) holder.gift_out.findViewById(R.id.gift_use);

				AbsListView.LayoutParams myAbsListViewLayoutParams = new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				holder.gift_out.setLayoutParams(myAbsListViewLayoutParams);
				{
					RelativeLayout.LayoutParams myLayoutParams = (RelativeLayout.LayoutParams) holder.gift_bg
							.getLayoutParams();
					myLayoutParams.width = LayoutParams.MATCH_PARENT;
					myLayoutParams.height = LayoutParams.WRAP_CONTENT;
					// Margins are design pixels scaled by the screen factors, e.g. a top margin of
					// 8 becomes 8 * Heightff.
					myLayoutParams.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (8 * ImageAdaptive.Heightff),
							(int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff));
					holder.gift_bg.setLayoutParams(myLayoutParams);
					holder.gift_bg.setMinimumHeight((int) (116 * ImageAdaptive.Heightff));
				}

				{
					RelativeLayout.LayoutParams myLayoutParams = (RelativeLayout.LayoutParams) holder.gift_pic
							.getLayoutParams();
					myLayoutParams.width = (int) gift_pic_width;
					myLayoutParams.height = (int) gift_pic_height;
					myLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					myLayoutParams.setMargins((int) (10 * ImageAdaptive.Widthff),
							(int) (9 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff),
							(int) (14 * ImageAdaptive.Heightff));
					holder.gift_pic.setLayoutParams(myLayoutParams);
				}

				{
					RelativeLayout.LayoutParams myLayoutParams = (RelativeLayout.LayoutParams) holder.gift_name
							.getLayoutParams();
					myLayoutParams.setMargins((int) (0 * ImageAdaptive.Widthff),
							(int) (9 * ImageAdaptive.Heightff), (int) (0 * ImageAdaptive.Widthff),
							(int) (14 * ImageAdaptive.Heightff));
					myLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					holder.gift_name.setLayoutParams(myLayoutParams);
					holder.gift_name.setLineSpacing(3 * ImageAdaptive.Heightff, 1.0f);
					holder.gift_name.setTextColor(Color.argb(255, 255, 255, 255));
					// The size is given in raw pixels, so it scales with Heightff rather than with
					// the user's font setting.
					holder.gift_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (17 * ImageAdaptive.Heightff));
				}

				{
					RelativeLayout.LayoutParams myLayoutParams = (RelativeLayout.LayoutParams) holder.gift_buy
							.getLayoutParams();
					myLayoutParams.width = (int) (115 * ImageAdaptive.Widthff);
					myLayoutParams.height = (int) (47 * ImageAdaptive.Heightff);
					myLayoutParams.setMargins((int) (10 * ImageAdaptive.Widthff),
							(int) (8 * ImageAdaptive.Heightff), (int) (10 * ImageAdaptive.Widthff),
							(int) (8 * ImageAdaptive.Heightff));
					holder.gift_buy.setLayoutParams(myLayoutParams);
				}

				// The view's own background is cleared and the nine-patch is handed to
				// ChargeRelative_dr.setBg instead.
				holder.gift_bg.setBackgroundDrawable(null);
				holder.gift_bg.setBg(Menber_bg);
				// The holder is stored on the row so the recycled branch above can find it.
				holder.gift_out.setTag(holder);
				{
					int tempK = position % 4;
					if (tempK <= 0) {
						tempK = 0;
					}
					holder.Position = tempK;
					holder.gift_pic.setImageBitmap(getImageBitmap(tempK));
					holder.gift_name.setText(Html.fromHtml(getMember_infor(tempK)));
					holder.gift_buy.setImageBitmap(BuyBmp1);
					// The listener is attached only once per new row and keeps using the same
					// holder when the row is recycled.
					holder.gift_buy.setOnTouchListener(new OnTouchListener() {
						boolean btnTouchFlag = false;

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							float x = event.getX();
							float y = event.getY();
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								// 开始判断
								start_decide = true;
								holder.gift_buy.setImageBitmap(BuyBmp2);
							} else if (event.getAction() == MotionEvent.ACTION_UP) {
								if (start_decide == true) {
									// Reads holder.Position instead of the captured position,
									// because a recycled row may now show a different tier.
									int tempK = (holder.Position) % 4;
									deal_Use(tempK);
									holder.gift_buy.setImageBitmap(BuyBmp1);
								}
								holder.gift_buy.setImageBitmap(BuyBmp1);
							} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
								// Leaving the button's bounds during a move cancels the pending
								// buy; btnTouchFlag is never set, so this returns false.
								if ((x < 0) || (x > v.getWidth()) || (y < 0) || (y > v.getHeight())) {
									start_decide = false;
									return btnTouchFlag;
								}
							} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								// A cancelled gesture drops the pending buy and restores the
								// normal button image.
								start_decide = false;
								holder.gift_buy.setImageBitmap(BuyBmp1);
							}
							// Returning true keeps the rest of the gesture coming to this
							// listener, which the release check depends on.
							return true;
						}
					});
				}
				convertView = holder.gift_out;
			}
			return convertView;
		}
	}

}
