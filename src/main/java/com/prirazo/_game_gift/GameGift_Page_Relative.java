/*
 * Shows one page of the owned-gift list as a two-column grid of up to four cards, each with a
 * picture, a count, a text line and a use button. The page number passed in picks a window of the
 * shared static list CMD_GR_MB_Commodity.myOnlyGiftList: indices 0–3, 4–7, 8–11, or 12 onward. The
 * size of that window becomes the adapter's item count. Bitmaps, the nine-patch background and the
 * inflater are borrowed from the GameGift_Bg_Relative parent. Releasing a card's use button hands
 * the chosen gift back to that parent through addSureGiveGift_bg, and refresh_GiftData re-reads
 * the list so the grid rebinds the same page.
 */
package com.prirazo._game_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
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

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.PropertyGiftInfo_MB;

import java.util.ArrayList;

public class GameGift_Page_Relative extends GridView{
	Context myContext;
	LayoutInflater myLayoutInflater;
	GameGift_Bg_Relative myGameGift_Bg_Relative;
	
	/**
	 * Size of the owned-gift list at the last setSelfOwn or refresh_GiftData call; the page's item
	 * count is derived from it.
	 */
	public int OwnGiftNumAll;
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	public CMD_GR_MB_Commodity myCommodity;
	
	/**
	 * One press flag shared by every card's use button on this page: set on down, cleared on
	 * cancel or when the finger leaves the button, and checked on up.
	 */
	boolean start_decide = false;
	
	/**
	 * Page number stored by setSelfOwn so that refresh_GiftData can recompute the same window; a
	 * mark outside 1–4 leaves it at its previous value.
	 */
	int ViewMark = 0;
	int ChildrenViewNum = 0;
	
	/**
	 * Index in the gift list of this page's first card; getView adds position % 4 to it.
	 */
	int startNum = 0;
	/**
	 * Design sizes in pixels scaled by the ImageAdaptive factors; with a width factor of 1.5, 91
	 * becomes 136.5 and is truncated to 136 when applied.
	 */
	float gift_pic_width = ImageAdaptive.Widthff * 91;
	float gift_pic_height = ImageAdaptive.Heightff * 91;
	float HorizontalSpacing = 13 * ImageAdaptive.Widthff;
	
	float setVerticalSpacing = 18 * ImageAdaptive.Heightff;
	
	Bitmap[] gift_bmp;
	NinePatchDrawable gift_bg;
	Bitmap UseBmp1,UseBmp2;
	
	public GameGift_Page_Relative(Context context,GameGift_Bg_Relative myGameGift_Bg_Relative_,int mark) {
		super(context);
		myContext = context;
		
		myGameGift_Bg_Relative = myGameGift_Bg_Relative_;
		myLayoutInflater = myGameGift_Bg_Relative.myLayoutInflater;
		gift_bmp = myGameGift_Bg_Relative.gift_bmp;
		gift_bg = myGameGift_Bg_Relative.gift_bg;
		UseBmp1 = myGameGift_Bg_Relative.UseBmp1;
		UseBmp2 = myGameGift_Bg_Relative.UseBmp2;
		
		// Both values are replaced at once by setSelfOwn, which reads the list from
		// CMD_GR_MB_Commodity.myOnlyGiftList and the commodity from the parent.
		mGiftInforList = GameHallActivity.mGiftInforList;
		myCommodity = GameHallActivity.myCommodity;
		// Runs before the adapter exists, so its notifyDataSetChanged call is skipped here, and
		// the count it sets is what the new adapter first reports.
		setSelfOwn(mark);
		
		myGridViewAdapter = new GridViewAdapter(context);
		setAdapter(myGridViewAdapter);
		// Two columns, so a full page of four cards lays out as two rows.
		setNumColumns(2);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}
	
	/**
	 * Swaps the context used for toasts and fetches a new inflater from it; only cards inflated
	 * afterwards use the new inflater.
	 */
	public void changeContext(Context myContext_){
		myContext = myContext_;
		myLayoutInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelfOwn(int mark){
		myCommodity = myGameGift_Bg_Relative.myCommodity;
		mGiftInforList = CMD_GR_MB_Commodity.myOnlyGiftList;
		OwnGiftNumAll = mGiftInforList.size();
		
		// Worked example with 6 owned gifts: mark 1 gives startNum 0 and 4 cards, and mark 2 gives
		// startNum 4 and 6 - 4 = 2 cards, showing indices 4 and 5.
		if(mark == 1){
			ViewMark = 1;
			ChildrenViewNum = 4;
			startNum = 0;
			if(OwnGiftNumAll < 4){
				ChildrenViewNum = OwnGiftNumAll;
			}
		}else if(mark == 2){
			ViewMark = 2;
			ChildrenViewNum = 4;
			startNum = 4;
			if(OwnGiftNumAll < 8){
				ChildrenViewNum = OwnGiftNumAll - startNum;
			}
		}else if(mark == 3){
			ViewMark = 3;
			ChildrenViewNum = 4;
			startNum = 8;
			if(OwnGiftNumAll < 12){
				ChildrenViewNum = OwnGiftNumAll - startNum;
			}
		}else if(mark == 4){
			ViewMark = 4;
			// The last page takes every gift from index 12 on; the 1 set here is overwritten by
			// the next line.
			ChildrenViewNum = 1;
			startNum = 12;
			ChildrenViewNum = OwnGiftNumAll - startNum;
		}
		
		// The adapter is null during construction and after Recycle; otherwise the grid is told to
		// call getCount and getView again.
		if(myGridViewAdapter != null){
			myGridViewAdapter.notifyDataSetChanged();
		}
		
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ViewMark->>" + ViewMark);
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ChildrenViewNum->>" + ChildrenViewNum);
	}
	
	/**
	 * Uses the same window rules as setSelfOwn but is keyed by the stored ViewMark, for use after
	 * the owned list or its counts change.
	 */
	public void refresh_GiftData(){
		myCommodity = myGameGift_Bg_Relative.myCommodity;
		mGiftInforList = CMD_GR_MB_Commodity.myOnlyGiftList;
		OwnGiftNumAll = mGiftInforList.size();
		
		if(ViewMark == 1){
			ChildrenViewNum = 4;
			startNum = 0;
			if(OwnGiftNumAll < 4){
				ChildrenViewNum = OwnGiftNumAll;
			}
		}else if(ViewMark == 2){
			ChildrenViewNum = 4;
			startNum = 4;
			if(OwnGiftNumAll < 8){
				ChildrenViewNum = OwnGiftNumAll - startNum;
			}
		}else if(ViewMark == 3){
			ChildrenViewNum = 4;
			startNum = 8;
			if(OwnGiftNumAll < 12){
				ChildrenViewNum = OwnGiftNumAll - startNum;
			}
		}else if(ViewMark == 4){
			ChildrenViewNum = 1;
			startNum = 12;
			ChildrenViewNum = OwnGiftNumAll - startNum;
		}
		
		if(myGridViewAdapter != null){
			myGridViewAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onFinishInflate() {
		
		super.onFinishInflate();
	}
	
	/**
	 * Clamps the index into 0..12 before reading, so gift_bmp is expected to hold at least 13
	 * bitmaps; an index of -3 reads entry 0 and an index of 20 reads entry 12.
	 */
	public Bitmap getImageBitmap(int index) {
		if(index <= 0){
			index = 0;
		}
		if(index >= 13){
			index = 12;
		}
		return gift_bmp[index];
	}
	
	/**
	 * Owned quantity for a gift, looked up in the static myGiftMap by its dwImageRes1 key (boxed
	 * to Long); a missing key counts as 0.
	 */
	public long getHaveNum_gift(long mark ){
		long num = 0;
		if(CMD_GR_MB_Commodity.myGiftMap.containsKey(mark)){
			num = CMD_GR_MB_Commodity.myGiftMap.get(mark);
		}else{
			num = 0;
		}
		return num;
	}
	
	/**
	 * Called from a card's use button with that card's list index, which is clamped to 0..12. With
	 * no owned units it shows a toast saying the item is not owned and must be bought in the shop.
	 * Otherwise it passes the gift entry to the parent's addSureGiveGift_bg.
	 */
	public void deal_Use(int num){
		int PostionNum = num;
		if(PostionNum <= 0){
			PostionNum = 0;
		}
		if(PostionNum >= 13){
			PostionNum = 12;
		}
		long OwnNum = getHaveNum_gift(mGiftInforList.get(PostionNum).dwImageRes1);
		if(OwnNum <= 0){
			MToast.makeText(myContext, "您没有此道具，请到商城购买", 1, 1).show();
		}else{
			PropertyGiftInfo_MB myGiftInfor = mGiftInforList.get(PostionNum);
			Long numdd = CMD_GR_MB_Commodity.myGiftMap.get(myGiftInfor.dwImageRes1);
			if(numdd <= 0){
				MToast.makeText(myContext, "抱歉，您不拥有此道具，无法使用。", 1, 1).show();
			}
			
			myGameGift_Bg_Relative.addSureGiveGift_bg(myGiftInfor);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = super.onTouchEvent(event);
		return flag;
	}
	
	/**
	 * Exceptions thrown while drawing children are printed and swallowed, so a failing draw does
	 * not propagate out of the grid's draw pass.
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
	 * Applies the same catch-and-print guard to the grid's own drawing.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Drops the references borrowed from the parent and the adapter field, then frees the drawing
	 * cache. The grid still holds its adapter, whose getView would use the now-null inflater for
	 * new cards.
	 */
	public void Recycle(){
		gift_bmp = null;
		UseBmp1 = null;
		UseBmp2 = null;
		gift_bg = null;
		myGridViewAdapter = null;
		myLayoutInflater = null;
		myContext = null;
		myGameGift_Bg_Relative = null;
		destroyDrawingCache();
	}
	
	/**
	 * View holder stored as the tag of each inflated card so that reused cards skip the
	 * findViewById lookups; Position is the list index the card currently shows.
	 */
	class Holder{
		RelativeLayout gift_out = null;
		RelativeLayout gift_bg = null;
		
		ImageView gift_pic;
		TextView gift_name;
		TextView gift_num;
		ImageView gift_use;

		public int Position = 0;
	}
	
	GridViewAdapter myGridViewAdapter;
	public class GridViewAdapter extends BaseAdapter{

		public GridViewAdapter(Context context){
		}
		
		public void setSelectedItem(int i){
		}
		
		@Override
		public int getCount() {
			// The item count is the page window computed by setSelfOwn or refresh_GiftData, not
			// the list size.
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
			final Holder holder;
			// A new card is inflated, each child is sized from design pixels, and the holder and
			// touch listener are attached; the else branch below only rebinds data.
			if(convertView == null){
				holder = new Holder();
				
				holder.gift_out = (RelativeLayout) myLayoutInflater.inflate(R.layout.game_gift_item, null);
				holder.gift_bg = (RelativeLayout) holder.gift_out.findViewById(R.id.gift_bg);
				
				holder.gift_pic = (ImageView) holder.gift_out.findViewById(R.id.gift_pic);
				holder.gift_name = (TextView) holder.gift_out.findViewById(R.id.gift_name);
				holder.gift_num = (TextView) holder.gift_out.findViewById(R.id.gift_num);
				holder.gift_use = (ImageView) holder.gift_out.findViewById(R.id.gift_use);
				
				@SuppressWarnings("deprecation")
				AbsListView.LayoutParams params_bg = new AbsListView.LayoutParams(
		        		AbsListView.LayoutParams.FILL_PARENT,
		        		AbsListView.LayoutParams.FILL_PARENT); 
				// FILL_PARENT lets the card fill its grid cell; the children's RelativeLayout
				// params come from the inflated layout and are adjusted in place.
				holder.gift_out.setLayoutParams(params_bg);
				
				RelativeLayout.LayoutParams params_gift_bg = (RelativeLayout.LayoutParams) holder.gift_bg.getLayoutParams();
				params_gift_bg.width = (int) (260 * ImageAdaptive.Widthff );
				params_gift_bg.height = (int) (117 * ImageAdaptive.Heightff );
				params_gift_bg.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (8 * ImageAdaptive.Heightff),
						(int) (0 * ImageAdaptive.Widthff), (int)(0 * ImageAdaptive.Heightff));
				holder.gift_bg.setLayoutParams(params_gift_bg);

				RelativeLayout.LayoutParams params_gift_pic = (RelativeLayout.LayoutParams) holder.gift_pic.getLayoutParams();
				params_gift_pic.width = (int) gift_pic_width;
				params_gift_pic.height = (int) gift_pic_height;
				params_gift_pic.setMargins((int) (10 * ImageAdaptive.Widthff), (int) (8 * ImageAdaptive.Heightff),
						(int) (10 * ImageAdaptive.Widthff), (int)(0 * ImageAdaptive.Heightff));
				holder.gift_pic.setLayoutParams(params_gift_pic);
				
				RelativeLayout.LayoutParams params_gift_name = (RelativeLayout.LayoutParams) holder.gift_name.getLayoutParams();
				params_gift_name.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (5 * ImageAdaptive.Heightff),
						(int) (0 * ImageAdaptive.Widthff), (int)(2 * ImageAdaptive.Heightff));
				holder.gift_name.setLayoutParams(params_gift_name);
				holder.gift_name.setTextColor(Color.argb(255, 255, 255, 255));
				// COMPLEX_UNIT_PX makes the scaled value a raw pixel size rather than sp.
				holder.gift_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * ImageAdaptive.Heightff);
				
				RelativeLayout.LayoutParams params_gift_num = (RelativeLayout.LayoutParams) holder.gift_num.getLayoutParams();
				params_gift_num.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff),
						(int) (0 * ImageAdaptive.Widthff), (int)(4 * ImageAdaptive.Heightff));
				holder.gift_num.setLayoutParams(params_gift_num);
				holder.gift_num.setTextColor(Color.argb(255, 255, 255, 255));
				holder.gift_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17 * ImageAdaptive.Heightff);

				RelativeLayout.LayoutParams params_gift_use = (RelativeLayout.LayoutParams) holder.gift_use.getLayoutParams();
				params_gift_use.width = (int) (118 * ImageAdaptive.Widthff );
				params_gift_use.height = (int) (37 * ImageAdaptive.Heightff );
				params_gift_use.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff),
						(int) (0 * ImageAdaptive.Widthff), (int)(0 * ImageAdaptive.Heightff));
				holder.gift_use.setLayoutParams(params_gift_use);
				
				// All cards share the single nine-patch drawable borrowed from the parent.
				holder.gift_bg.setBackgroundDrawable(gift_bg);
				
				holder.gift_out.setTag(holder);
				
				int NumMark = 0;
				// Example: on page 2, position 1 gives 1 % 4 + 4 = 5, and the result is then
				// clamped to 0..12.
				NumMark = position % 4;
				NumMark = NumMark + startNum;
				if(NumMark <= 0){
					NumMark = 0;
				}
				if(NumMark>=13){
					NumMark = 12;
				}
				holder.Position = NumMark;
				
				holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
				// The count label, with the number from myGiftMap in bold colour, goes into
				// gift_name, and the entry's myMeiLi HTML goes into gift_num.
				String mString ="数量："+"<font color = #C9FF00><b>"+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1)+"</b></font>";
				holder.gift_num.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
				holder.gift_name.setText(Html.fromHtml(mString));
				holder.gift_use.setImageBitmap(UseBmp1);
				
				// The listener is created once per inflated card but reads holder.Position at
				// release time, so after reuse it acts on the item the card was last bound to.
				holder.gift_use.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						float xx = event.getX();
						float yy = event.getY();
						// The action codes are MotionEvent's ACTION_DOWN 0, ACTION_UP 1,
						// ACTION_MOVE 2 and ACTION_CANCEL 3; down shows the pressed bitmap
						// UseBmp2.
						if(event.getAction()==0){
							start_decide = true;
							holder.gift_use.setImageBitmap(UseBmp2);
						}else if ( event.getAction()== 1) {
							if(start_decide){
								int num = holder.Position; 
								// Position is already within 0..12, so % 13 leaves it unchanged
								// before deal_Use clamps it again.
								num = num % 13;
								deal_Use(num);
								holder.gift_use.setImageBitmap(UseBmp1);
								myLog.i("zz", "--GameGift_Page_Relative--gift_use--startNum-->>" + startNum);
							}
							holder.gift_use.setImageBitmap(UseBmp1);
						} else if (event.getAction()== 2) {
							// leaving the button while pressed cancels the pending use
							if((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())){
							}else {
								start_decide = false;
								return false;
							}
						} else if (event.getAction() == 3) {
							// A cancel, such as when a parent view takes over the gesture, resets
							// the flag and the bitmap without using the gift.
							start_decide = false;
							holder.gift_use.setImageBitmap(UseBmp1);
						}
						return true;
					}
				});
				
			}else{
				
				// On a reused card the holder comes from the tag set at inflation, and only the
				// index, image and texts are refreshed.
				holder = (Holder) convertView.getTag();
				
				int NumMark = 0;
				NumMark = position%4;
				NumMark = NumMark + startNum;
				if(NumMark <= 0){
					NumMark = 0;
				}
				if(NumMark>=13){
					NumMark = 12;
				}
				holder.Position = NumMark;
				
				holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
				String mString ="数量:"+"<font color = #C9FF00><b>"+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1)+"</b></font>";
				holder.gift_num.setText(Html.fromHtml(mGiftInforList.get(NumMark).myMeiLi));
				holder.gift_name.setText(Html.fromHtml(mString));
				holder.gift_use.setImageBitmap(UseBmp1);
				myLog.i("zz", "--GameGift_Page_Relative--" + holder.gift_name.getText() + "----->>" + holder.gift_num.getText());
			}
			
			// Returns the root card view, which carries the holder tag used on reuse.
			return holder.gift_out;
		}
	}

}
