/*
 * Shows one page of the player's owned gifts as a two-column grid, where each cell has a picture,
 * a name, an owned count and a use button. A page number picks a slice of the static list
 * CMD_GR_MB_Commodity.myOnlyGiftList: four cells for pages 1–3, and whatever is left after index
 * 12 for page 4. Owned counts come from CMD_GR_MB_Commodity.myGiftMap, keyed by each gift's
 * dwImageRes1. Bitmaps, the nine-patch background and the inflater are borrowed from the owning
 * TableGift_Bg_Relative, which also receives the chosen gift when a use button is released. After
 * the shared lists change, call setSelfOwn or refresh_GiftData so the adapter redraws.
 */
package com.prirazo.ay_tablelist_gift;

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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.PropertyGiftInfo_MB;

import java.util.ArrayList;

public class TableGift_Page_Relative extends GridView{
	/**
	 * Page number 1–4 as last passed to setSelfOwn; refresh_GiftData recomputes the slice from it.
	 */
	int ViewMark = 0;
	/**
	 * Number of cells the adapter reports through getCount.
	 */
	int ChildrenViewNum = 0;
	/**
	 * Index in the gift list of this page's first cell: 0, 4, 8 or 12.
	 */
	int startNum = 0;
	Context myContext;
	LayoutInflater myLayoutInflater;
	
	TableGift_Bg_Relative myGameGift_Bg_Relative;
	
	public  CMD_GR_MB_Commodity myCommodity;
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	
	public int OwnGiftNumAll;//拥有的道具总数
	
	/**
	 * Indexed by a gift's myBitmapIndex through getImageBitmap, which clamps the index to 0–12.
	 */
	Bitmap gift_bmp[];
	NinePatchDrawable gift_bg;
	/**
	 * Normal and pressed images of the use button.
	 */
	Bitmap UseBmp1,UseBmp2;
	/**
	 * One pressed flag shared by every cell's use button; ACTION_DOWN sets it and ACTION_UP fires
	 * deal_Use only if it is still set.
	 */
	boolean start_decide = false;
	
	/**
	 * The owner must be assigned before setSelfOwn runs, because setSelfOwn reads the owner's
	 * commodity.
	 */
	public TableGift_Page_Relative(Context context,TableGift_Bg_Relative mGameGift_Bg_Relative,int mark) {
		super(context);
		myContext = context;
		
		myGameGift_Bg_Relative = mGameGift_Bg_Relative;
		
		myLayoutInflater = myGameGift_Bg_Relative.myLayoutInflater;
		
		gift_bmp = myGameGift_Bg_Relative.gift_bmp;
		gift_bg  = myGameGift_Bg_Relative.gift_bg;
		UseBmp1  = myGameGift_Bg_Relative.UseBmp1;
		UseBmp2  = myGameGift_Bg_Relative.UseBmp2;
		
		mGiftInforList = GameHallActivity.mGiftInforList ; 
		myCommodity = GameHallActivity.myCommodity;
		
		// setSelfOwn then reloads the list and commodity from the owner and CMD_GR_MB_Commodity.
		// It runs before the adapter exists, so its null check on the adapter matters here.
		setSelfOwn(mark);
		
		myGridViewAdapter = new GridViewAdapter(context);  
		this.setAdapter(myGridViewAdapter);  
		this.setNumColumns(2);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
	}
	/**
	 * Only later inflations use the new inflater; cells already built keep their views.
	 */
	public void changeContext(Context context){
		myContext = context;
		myLayoutInflater = (LayoutInflater)
				myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * 按页码设置显示的道具范围
	 */
	public void setSelfOwn(int mark){
		myCommodity = myGameGift_Bg_Relative.myCommodity;
		
		mGiftInforList = CMD_GR_MB_Commodity.myOnlyGiftList;
	    OwnGiftNumAll = mGiftInforList.size();
		
		if(mark == 1){
			ViewMark = 1;
			ChildrenViewNum = 4;
			startNum = 0;
			
			if(OwnGiftNumAll<4)
				ChildrenViewNum = OwnGiftNumAll;
			
		}else if(mark == 2){
			ViewMark = 2;
			ChildrenViewNum = 4;
			startNum = 4;
			
			if(OwnGiftNumAll<8)
				ChildrenViewNum = OwnGiftNumAll-startNum;
			
		}else if(mark == 3){
			ViewMark = 3;
			ChildrenViewNum = 4;
			startNum = 8;
			
			if(OwnGiftNumAll<12)
				ChildrenViewNum = OwnGiftNumAll-startNum;
			
		}else if(mark == 4){
			ViewMark = 4;
			ChildrenViewNum = 1;
			startNum = 12;
			
			ChildrenViewNum = OwnGiftNumAll-startNum;
		}
		if(myGridViewAdapter!=null){
			myGridViewAdapter.notifyDataSetChanged();
		}
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ViewMark->>"+ViewMark);
		myLog.i("zz", "--ShoreOwn_Page_Relative--setSelfOwn--ChildrenViewNum->>"+ChildrenViewNum);
	}
	/**
	 * 刷新
	 */
	public void refresh_GiftData(){
		myCommodity = myGameGift_Bg_Relative.myCommodity;
		
		mGiftInforList = CMD_GR_MB_Commodity.myOnlyGiftList;
	    OwnGiftNumAll = mGiftInforList.size();
	    
		if(ViewMark == 1){
			ChildrenViewNum = 4;
			startNum = 0;
			
			if(OwnGiftNumAll<4)
				ChildrenViewNum = OwnGiftNumAll;
			
		}else if(ViewMark == 2){
			ChildrenViewNum = 4;
			startNum = 4;
			
			if(OwnGiftNumAll<8)
				ChildrenViewNum = OwnGiftNumAll-startNum;
			
		}else if(ViewMark == 3){
			ChildrenViewNum = 4;
			startNum = 8;
			
			if(OwnGiftNumAll<12)
				ChildrenViewNum = OwnGiftNumAll-startNum;
			
		}else if(ViewMark == 4){
			ChildrenViewNum = 1;
			startNum = 12;
			
			ChildrenViewNum = OwnGiftNumAll-startNum;
		}
		if(myGridViewAdapter!=null){
			myGridViewAdapter.notifyDataSetChanged();
		}
	}
	
    /**
     * Sizes in design pixels, scaled by the ImageAdaptive width and height factors. Field
     * initialisers run before the constructor body, so getView always sees them set.
     */
    float gift_pic_width = 91*ImageAdaptive.Widthff,gift_pic_height = 91*ImageAdaptive.Heightff;
	float HorizontalSpacing = 13*ImageAdaptive.Widthff, setVerticalSpacing = 18*ImageAdaptive.Heightff;
	
	/**
	 * Stored as the cell's tag. Position is rewritten on every bind, so the touch listener,
	 * attached once per cell, reads whichever gift the cell shows now.
	 */
	class Holder {
		RelativeLayout gift_out = null;

		RelativeLayout gift_bg = null;
		
		ImageView gift_pic, gift_use;
		
		TextView gift_name,gift_num;
		
		public int Position = 0;// 道具在数据列表中的位置
	}
	
	GridViewAdapter myGridViewAdapter; 
	// 适配器
	public class GridViewAdapter extends BaseAdapter {
		public GridViewAdapter(Context context) {
		}
		
		public void setSelectedItem(int selectedItem) {
        }
		@Override
		public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {  
        	myLog.i("bbb", "--GameGift_Page_Relative--getView-->>");
            if (convertView == null) {  
            	Holder holder = new Holder();
            	
            	holder.gift_out = (RelativeLayout)myLayoutInflater.inflate(R.layout.game_gift_item,null);
            	
            	holder.gift_bg = (RelativeLayout) holder.gift_out.findViewById(R.id.gift_bg);
            	holder.gift_pic = (ImageView) holder.gift_out.findViewById(R.id.gift_pic);
            	
            	holder.gift_name = (TextView) holder.gift_out.findViewById(R.id.gift_name);
            	holder.gift_num = (TextView) holder.gift_out.findViewById(R.id.gift_num);
            	
            	holder.gift_use = (ImageView) holder.gift_out.findViewById(R.id.gift_use);
            	
            	// The root fills its grid slot, and the inner views get fixed scaled sizes and
            	// margins below.
            	LayoutParams params_bg = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        		holder.gift_out.setLayoutParams(params_bg);
				
            	//道具底层
            	RelativeLayout.LayoutParams gift_bg_params = (RelativeLayout.LayoutParams) holder.gift_bg.getLayoutParams();
            	gift_bg_params.width  = (int) (260*ImageAdaptive.Widthff);
            	gift_bg_params.height = (int) (117*ImageAdaptive.Heightff);
            	gift_bg_params.setMargins((int) (0*ImageAdaptive.Widthff), (int) (8*ImageAdaptive.Heightff), (int) (0*ImageAdaptive.Widthff), 0);
            	holder.gift_bg.setLayoutParams(gift_bg_params);
            	
            	//道具图片
            	RelativeLayout.LayoutParams gift_pic_params = (RelativeLayout.LayoutParams) holder.gift_pic.getLayoutParams();
            	gift_pic_params.width  = (int) gift_pic_width;
            	gift_pic_params.height = (int) gift_pic_height;
            	gift_pic_params.setMargins((int) (10*ImageAdaptive.Widthff), (int) (8*ImageAdaptive.Heightff), (int) (10*ImageAdaptive.Widthff), 0);
            	holder.gift_pic.setLayoutParams(gift_pic_params);
            	
            	//道具名称
            	RelativeLayout.LayoutParams gift_name_params = (RelativeLayout.LayoutParams) holder.gift_name.getLayoutParams();
            	gift_name_params.setMargins((int) (0*ImageAdaptive.Widthff), (int) (5*ImageAdaptive.Heightff), (int) (0*ImageAdaptive.Widthff), (int) (2*ImageAdaptive.Heightff));
            	holder.gift_name.setLayoutParams(gift_name_params);
            	holder.gift_name.setTextColor(Color.argb(255,255,255,255));
            	holder.gift_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17*ImageAdaptive.Heightff);
            	
            	//道具数量
            	RelativeLayout.LayoutParams gift_num_params = (RelativeLayout.LayoutParams) holder.gift_num.getLayoutParams();
            	gift_num_params.setMargins((int) (0*ImageAdaptive.Widthff), (int) (0*ImageAdaptive.Heightff), (int) (0*ImageAdaptive.Widthff), (int) (4*ImageAdaptive.Heightff));
            	holder.gift_num.setLayoutParams(gift_num_params);
            	holder.gift_num.setTextColor(Color.argb(255,255,255,255));
            	holder.gift_num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 17*ImageAdaptive.Heightff);
            	
            	//使用按钮
            	RelativeLayout.LayoutParams gift_use_params = (RelativeLayout.LayoutParams) holder.gift_use.getLayoutParams();
            	gift_use_params.width  = (int) (118*ImageAdaptive.Widthff);
            	gift_use_params.height = (int) (37*ImageAdaptive.Heightff);
            	gift_use_params.setMargins(0, 0, 0, 0);
            	holder.gift_use.setLayoutParams(gift_use_params);
            	
            	holder.gift_bg.setBackgroundDrawable(gift_bg);
            	holder.gift_out.setTag(holder);  
                
                // Grid position plus page offset. For example, position 2 on page 3 is 2%4+8 = 10.
                // The result is clamped to 0–12.
                int NumMark = (position%4) + startNum;
        		
                if(NumMark<=0) NumMark = 0;
                if(NumMark>=13) NumMark = 12;
                
        		holder.Position = NumMark;
        		holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
        		holder.gift_name.setText(Html.fromHtml(mGiftInforList.get(NumMark).szProName));
        		
        		// HTML text where the owned count is shown bold in the #C9FF00 colour after the
        		// label.
        		String mString = "数量："+
        				"<font color = "+"#C9FF00>"+"<b>"+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1)+"</b>"+"</font>";
        		
        		holder.gift_num.setText(Html.fromHtml(mString));
        		// Resets the button to the unpressed image in case the cell was reused.
        		holder.gift_use.setImageBitmap(UseBmp1);
        		
        		// The listener works out the click by hand: down shows the pressed image, up uses
        		// the gift, moving outside the button cancels, and cancel restores the image.
        		holder.gift_use.setOnTouchListener(new OnTouchListener() {
    				@Override
    				public boolean onTouch(View v, MotionEvent event) {
    					float xx = event.getX();
    					float yy = event.getY();
    					if (event.getAction() == MotionEvent.ACTION_DOWN) 
    					{
    						start_decide = true;
    						holder.gift_use.setImageBitmap(UseBmp2);
    					}
    					else if(event.getAction() == MotionEvent.ACTION_UP) 
    					{
    						if (start_decide)
    						{
    							// Position is already 0–12, so %13 leaves it unchanged; deal_Use
    							// clamps it again.
    							int num = holder.Position%13;
    							
    							deal_Use(num);
    							
    							holder.gift_use.setImageBitmap(UseBmp1);
    							
    							myLog.i("zz", "--GameGift_Page_Relative--gift_use--startNum-->>"+startNum);
    						}
    						// The normal image is restored on every release, whether or not the
    						// click counted.
    						holder.gift_use.setImageBitmap(UseBmp1);
    					} else if(event.getAction() == MotionEvent.ACTION_MOVE) 
    					{
    						// 手指移出按钮范围则取消本次点击
    						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
    								&& yy <= v.getHeight()) {

    						} else 
    						{
    							start_decide = false;
    							// Returning false once the finger leaves the button hands the
    							// event back, and the cleared flag stops the later ACTION_UP from
    							// using the gift.
    							return false;
    						}
    					} else if(event.getAction() == MotionEvent.ACTION_CANCEL)
    					{
    						start_decide = false;
    						holder.gift_use.setImageBitmap(UseBmp1);
    					}

    					return true;
    				}
    			});
        		convertView = holder.gift_out;
            }  
            else {  
            	
            	// Only the data changes here; sizes and the listener were set when the cell was
            	// created.
            	Holder holder = (Holder) convertView.getTag();
                
                int NumMark = (position%4) + startNum;
        		
                if(NumMark<=0) NumMark = 0;
                if(NumMark>=13) NumMark = 12;
                
        		holder.Position = NumMark;
        		
        		holder.gift_pic.setImageBitmap(getImageBitmap(mGiftInforList.get(NumMark).myBitmapIndex));
        		holder.gift_name.setText(Html.fromHtml(mGiftInforList.get(NumMark).szProName));
        		
        		String mString = "数量："+
        				"<font color = "+"#C9FF00>"+"<b>"+getHaveNum_gift(mGiftInforList.get(NumMark).dwImageRes1)+"</b>"+"</font>";
        		
        		holder.gift_num.setText(Html.fromHtml(mString));
        		holder.gift_use.setImageBitmap(UseBmp1);
        		
        		myLog.i("zz", "--GameGift_Page_Relative--"+holder.gift_name.getText()+"----->>"+holder.gift_num.getText());
            }  
            
            return convertView;  
        }  
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	/**
	 * Clamps the index to 0–12 before reading gift_bmp, so out-of-range indices show the first or
	 * last bitmap.
	 */
	public Bitmap getImageBitmap(int mark){
		if(mark <=0 ) mark=0;
		if(mark >= 13) mark=12;
		
		Bitmap bmp = gift_bmp[mark];
		return bmp;
	}
	
	/**
	 * 得到道具个数通过道具id
	 */
	public long getHaveNum_gift(long id)
	{
		if(CMD_GR_MB_Commodity.myGiftMap.containsKey(id))
			return CMD_GR_MB_Commodity.myGiftMap.get(id);
		else
			return 0L;
	}
	
	/**
	 * 使用道具
	 */
	public void deal_Use(int num){
		if(num<=0) num = 0;
		if(num >= 13) num = 12;
		
		long OwnNum = getHaveNum_gift(mGiftInforList.get(num).dwImageRes1);
		
		if(OwnNum <= 0)
		{
			MToast.makeText(myContext,"您没有此道具，请到商城购买", Toast.LENGTH_LONG,1).show();
			return;
		}
		PropertyGiftInfo_MB myGiftInfor = mGiftInforList.get(num);
		Long numdd = CMD_GR_MB_Commodity.myGiftMap.get(myGiftInfor.dwImageRes1);
		if(numdd <= 0)
		{
			MToast.makeText(myContext,"抱歉，您不拥有此道具，无法使用。", Toast.LENGTH_LONG,1).show();
		}
		
		myGameGift_Bg_Relative.addSureGiveGift_bg(myGiftInfor);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	/**
	 * Any exception thrown while drawing children is printed, not thrown, so one bad frame does
	 * not end the draw pass.
	 */
	protected void dispatchDraw(Canvas paramCanvas) {
		try {
			super.dispatchDraw(paramCanvas);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		try
		{
			super.onDraw(canvas);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Drops the shared bitmaps, inflater, context and owner, and detaches the adapter. Call it
	 * only when this page is discarded, since the setters and getView depend on these references.
	 */
	public void Recycle(){
		gift_bmp=null;
		UseBmp1=null;
		UseBmp2=null;
		gift_bg=null;
		
		myGridViewAdapter = null;
		
		myLayoutInflater = null;
		
		myContext = null;
		myGameGift_Bg_Relative = null;
		
		this.setAdapter(myGridViewAdapter);
		
		myGridViewAdapter = null;
		
		this.destroyDrawingCache();
	}
	
}
