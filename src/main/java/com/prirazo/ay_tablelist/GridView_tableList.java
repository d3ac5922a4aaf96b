/*
 * Shows game tables as a three-column grid in which each cell draws a table image with its
 * one-based number and four seat portraits with nicknames, all read on each bind from the static
 * maps held by GameHallActivity. A seat is keyed as table index times ten plus chair number, and
 * it shows a player only when the mapped user exists, has a status other than US_NULL or US_FREE
 * and has a ChairID other than 0xffff. When scrolling settles, the visible range is handed to the
 * parent Table_Relative, which is asked for player data only if that range reaches past the last
 * one requested. Touching a seat portrait either passes the seated player's record to the parent
 * or, for an empty seat, asks to sit down or to enter a table password depending on the table's
 * lock status. The static scroll fields let deal_recover restore the earlier position, and Recycle
 * detaches the grid and drops its bitmap references.
 */
package com.prirazo.ay_tablelist;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.cmd_recieve.UserInfor;

public class GridView_tableList extends GridView{
	//构造与变量
	int VerticalSpacing_int=(int) (14*ImageAdaptive.Heightff);
	
	/**
	 * Start and count of the range last sent to the parent for player data. Both begin at zero, so
	 * the first settled scroll with any visible cells ends past zero and triggers a request.
	 */
	int startNum_true,visibleCount_true;
	/**
	 * Height the grid is expected to fill, 359 units scaled; the constructor may replace it with
	 * the caller's height.
	 */
	int SelfVisibleHeight_int=(int) (359*ImageAdaptive.Heightff);
	
	public GridView_tableList(Context context,Table_Relative myTable_Relative_,int height) {
		super(context);
		//设置初始高度
		if((Math.abs(height-SelfVisibleHeight_int)<=20)){
			myLog.i("zddz", "--GridView_tableList--deffer<=20--->>");
			SelfVisibleHeight_int=height;
		}else{
			myLog.i("zddz", "--GridView_tableList--deffer>20--->>");
		}
		
		// Reuses the parent's inflater, image helper and bitmaps instead of loading its own;
		// Recycle later drops these references.
		myTable_Relative=myTable_Relative_;
		myLayoutInflater=myTable_Relative_.myLayoutInflater;
		myImageAdaptive=myTable_Relative_.myImageAdaptive;
		head_bog=myTable_Relative_.head_bog;
		head_girl=myTable_Relative_.head_girl;
		head_default=myTable_Relative_.head_default;
		head_front=myTable_Relative_.head_front;
		Table_true=myTable_Relative_.Table_true;
		Table_false=myTable_Relative_.Table_false;
		TableNum_bmp=myTable_Relative_.TableNum_bmp;
		
		
    	// Clears the cache color hint, fading edge, background and selector so the grid draws over
    	// whatever lies behind it.
    	this.setCacheColorHint(Color.argb(0, 0, 0, 0));
    	this.setFadingEdgeLength(0);
    	this.setScrollingCacheEnabled(false);
    	this.setBackgroundColor(Color.alpha(0));
    	this.setBackgroundDrawable(null);
    	this.setSelector(R.drawable.view_bg_null);
    	//注册监听事件
    	this.setOnItemClickListener(null);
    	this.setOnItemSelectedListener(null);
    	this.setOnTouchListener(null);
    	
    	this.setOnScrollListener(onScrollListener);
    	
    	//基本适配——初始化显示
    	myTableList_Adapter=new TableList_Adapter(context);
    	this.setAdapter(myTableList_Adapter);
    	this.setVerticalSpacing(VerticalSpacing_int);
		setNumColumns(3);
    	this.setGravity(Gravity.CENTER_HORIZONTAL);
    	
    	this.myTableList_Adapter.notifyDataSetChanged();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	//视图恢复
	public static int startNum_now,visibleCount_now,fisrtView_y;
	@SuppressLint("NewApi")
	public void deal_recover(int startNum,int visibleNum){
		if (Build.VERSION.SDK_INT >= 11) {
        	setSelection(startNum);
        	smoothScrollToPositionFromTop(startNum, fisrtView_y-Height_top_int);
        } else {
        	setSelection(startNum);
        }
	}
	
	/**
	 * Only the idle state acts. onScroll records the latest first visible item and count, and once
	 * scrolling stops those stored values go to deal_TablePlayerInfor, so touch-scroll and fling
	 * frames send nothing.
	 */
	OnScrollListener onScrollListener=new OnScrollListener() {
		// Both stay zero until onScroll first reports, so an idle state before any onScroll call
		// passes position 0 with count 0.
		int firstVisibleItem,visibleItemCount;
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // 不滚动
            	myLog.i("zddz", "--GridView_tableList--onScrollListener--SCROLL_STATE_IDLE-->>");
            	deal_TablePlayerInfor(view,firstVisibleItem,visibleItemCount);
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 正在滚动
            	myLog.i("zddz", "--GridView_tableList--onScrollListener--SCROLL_STATE_TOUCH_SCROLL-->>");
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                // 手指抛动
            	myLog.i("zddz", "--GridView_tableList--onScrollListener--SCROLL_STATE_FLING-->>");
            	break;
			default:
				break;
            }
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem_,
				int visibleItemCount_, int totalItemCount_) {
			firstVisibleItem=firstVisibleItem_;
			visibleItemCount=visibleItemCount_;
		}
	};
	
	
	/**
	 * Records the range and the first cell's screen y into the static fields on every call. It
	 * asks the parent for player data only when the new range is not inside the last requested
	 * one.
	 */
	public void deal_TablePlayerInfor(AbsListView view,int startNum,int visibleCount){
		myLog.i("z", "--GridView_tableList--deal_TablePlayerInfor--滚屏请求startNum->>"+startNum);
		myLog.i("z", "--GridView_tableList--deal_TablePlayerInfor--滚屏请求visibleCount->>"+visibleCount);
		myLog.i("z", "--GridView_tableList--deal_TablePlayerInfor--view.getChildCount()->>"+view.getChildCount());
		//保存当前的下来值
		startNum_now=startNum;
		visibleCount_now=visibleCount;
		//保存首个单元格的坐标
		View v=view.getChildAt(0);
		if(v==null){
			myLog.i("z", "--GridView_tableList--deal_TablePlayerInfor--v==null->>");
			fisrtView_y=0;
		}else{
			myLog.i("z", "--GridView_tableList--deal_TablePlayerInfor--v!=null->>");
			int[] location_item =new int[2];
			// getLocationOnScreen gives absolute coordinates, so index 1 is the y from the screen
			// top, which deal_recover later offsets by Height_top_int.
			v.getLocationOnScreen(location_item);
			fisrtView_y=location_item[1];
		}
		
		int endNum=startNum+visibleCount;
		int endNum_true=startNum_true+visibleCount_true;
		//若原包含则不发送请求
		if((startNum_true>startNum)||(endNum_true<endNum)){
			// The saved range changes only when the parent exists, so a request skipped here is
			// tried again on the next idle scroll.
			if(myTable_Relative!=null){
				//保存上一次的数值
				startNum_true=startNum;visibleCount_true=visibleCount;
				myTable_Relative.deal_TablePlayerInfor(startNum, visibleCount);
			}
		}
	}
	/**
	 * The null check matters because Recycle clears the adapter field.
	 */
	public void NotifyDataSetChanged(){
		if(myTableList_Adapter!=null){
			myTableList_Adapter.notifyDataSetChanged();
		}
	}
	//布局适配
	public int Height_top_int=(int) (68*ImageAdaptive.Heightff);
	/**
	 * Chair numbers 0 to 3 by seat side. They form the last digit of the seat key built in
	 * getUserSex, getUserNick and deal_UserHead_Listinning.
	 */
	int ChairId_Top=0;		//靠上的椅子
	int ChairId_Right=1;		//靠右的椅子
	int ChairId_Bottom=2;		//靠下的椅子
	int ChairId_Left=3;		//靠左的椅子
	
	//本体——父视图
	Table_Relative myTable_Relative;
	
	//基本数据——外部传入
	static public int Table_Num;		//桌子数目
	TableList_Adapter myTableList_Adapter;	//本体适配
	
	
	
	/**
	 * Adapter with no backing list. getCount reads Table_Num, getItem yields null, and each cell's
	 * contents are looked up by position in getView_bb.
	 */
	public class TableList_Adapter extends BaseAdapter{
		private Context context;
		int mCount;
	    public TableList_Adapter(Context context) {
	        this.context = context;
	    }
	 
	    public void setSelectedItem(int i) {
	    }
	    @Override
	    public int getCount() {
	        return Table_Num;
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
	    	View view=convertView;
	    	Holder holder;
	    	if (view != null) {
	    		holder=(Holder) view.getTag();
	    		getView_bb(position,holder);
			}else{
				holder=new Holder();
				// Inflated with no parent, so the root's XML size does not apply; the
				// AbsListView.LayoutParams set below give the cell its size.
				holder.out_bg=(RelativeLayout) myLayoutInflater.inflate(R.layout.activity_hall_tablelist_item, null);
				holder.TableNum=(TableImage) holder.out_bg.findViewById(R.id.TableNum);
				holder.UserTopHead=(ImageView) holder.out_bg.findViewById(R.id.UserTopHead);
				holder.UserBottomHead=(ImageView) holder.out_bg.findViewById(R.id.UserBottomHead);
				holder.UserLeftHead=(ImageView) holder.out_bg.findViewById(R.id.UserLeftHead);
				holder.UserRightHead=(ImageView) holder.out_bg.findViewById(R.id.UserRightHead);
				
				holder.UserTopNick=(TextView) holder.out_bg.findViewById(R.id.UserTopNick);
				holder.UserBottomNick=(TextView) holder.out_bg.findViewById(R.id.UserBottomNick);
				holder.UserLeftNick=(TextView) holder.out_bg.findViewById(R.id.UserLeftNick);
				holder.UserRightNick=(TextView) holder.out_bg.findViewById(R.id.UserRightNick);
				
				//布局适配——holderView
				int height_out_bg;
				// Half of the visible height minus one row gap, so two rows fit the grid. With a
				// height factor of 1 this is (359 - 14) / 2 = 172.
				height_out_bg=(SelfVisibleHeight_int-VerticalSpacing_int)/2;
				AbsListView.LayoutParams params_bg= new AbsListView.LayoutParams((int)(189*ImageAdaptive.Widthff),height_out_bg);
				holder.out_bg.setLayoutParams(params_bg);
				// An alpha of 5 out of 255 gives a barely visible dark tint behind each cell.
				holder.out_bg.setBackgroundColor(Color.argb(5, 0, 0, 0));
				holder.out_bg.setPadding(0, 0,0,0);
				
				RelativeLayout.LayoutParams params_UserTopHead;
				holder.UserTopHead.setScaleType(ScaleType.FIT_XY);
				holder.UserTopHead.setPadding(0, 0, 0, 0);
				// Child params come from the inflated RelativeLayout, so they are cast and edited
				// in place, keeping their XML layout rules.
				params_UserTopHead=(RelativeLayout.LayoutParams) holder.UserTopHead.getLayoutParams();
				params_UserTopHead.width=(int)(45*ImageAdaptive.Widthff);
				params_UserTopHead.height=(int)(46*ImageAdaptive.Heightff);
				params_UserTopHead.setMargins(0, 0,0,0);
				holder.UserTopHead.setLayoutParams(params_UserTopHead);
				
				//桌子
				RelativeLayout.LayoutParams params_TableNum;
				holder.TableNum.setScaleType(ScaleType.FIT_XY);
				holder.TableNum.setPadding(0, 0, 0, 0);
				params_TableNum=(RelativeLayout.LayoutParams) holder.TableNum.getLayoutParams();
				params_TableNum.width=(int)(57*ImageAdaptive.Widthff);
				params_TableNum.height=(int)(59*ImageAdaptive.Heightff);
				params_TableNum.setMargins((int)(4*ImageAdaptive.Widthff), (int)(2*ImageAdaptive.Heightff), (int)(4*ImageAdaptive.Widthff),(int)(2*ImageAdaptive.Heightff));
				holder.TableNum.setLayoutParams(params_TableNum);
				// Passes the parent's TableNum_bmp array to the table image once, when the cell is
				// created.
				holder.TableNum.setNum_bmp(TableNum_bmp);
				
				RelativeLayout.LayoutParams params_UserBottomHead;
				holder.UserBottomHead.setScaleType(ScaleType.FIT_XY);
				holder.UserBottomHead.setPadding(0, 0, 0, 0);
				params_UserBottomHead=(RelativeLayout.LayoutParams) holder.UserBottomHead.getLayoutParams();
				params_UserBottomHead.width=(int)(45*ImageAdaptive.Widthff);
				params_UserBottomHead.height=(int)(46*ImageAdaptive.Heightff);
				params_UserBottomHead.setMargins(0, 0,0,0);
				holder.UserBottomHead.setLayoutParams(params_UserBottomHead);
				
				RelativeLayout.LayoutParams params_UserLeftHead;
				holder.UserLeftHead.setScaleType(ScaleType.FIT_XY);
				holder.UserLeftHead.setPadding(0, 0, 0, 0);
				params_UserLeftHead=(RelativeLayout.LayoutParams) holder.UserLeftHead.getLayoutParams();
				params_UserLeftHead.width=(int)(45*ImageAdaptive.Widthff);
				params_UserLeftHead.height=(int)(46*ImageAdaptive.Heightff);
				// Both side portraits get a top margin of 53 scaled units; the top and bottom
				// portraits get none.
				params_UserLeftHead.setMargins(0, (int)(53*ImageAdaptive.Heightff), 0,0);
				holder.UserLeftHead.setLayoutParams(params_UserLeftHead);
				
				RelativeLayout.LayoutParams params_UserRightHead;
				holder.UserRightHead.setScaleType(ScaleType.FIT_XY);
				holder.UserRightHead.setPadding(0, 0, 0, 0);
				params_UserRightHead=(RelativeLayout.LayoutParams) holder.UserRightHead.getLayoutParams();
				params_UserRightHead.width=(int)(45*ImageAdaptive.Widthff);
				params_UserRightHead.height=(int)(46*ImageAdaptive.Heightff);
				params_UserRightHead.setMargins(0, (int)(53*ImageAdaptive.Heightff), 0,0);
				holder.UserRightHead.setLayoutParams(params_UserRightHead);
				
				//四个角的文字
				RelativeLayout.LayoutParams params_UserTopNick, params_UserBottomNick, params_UserLeftNick,params_UserRightNick;
				// Text size is in pixels, since setTextSize is called with unit 0, which is
				// TypedValue.COMPLEX_UNIT_PX; nickname width is 60 scaled units.
				int Size_text_aa=(int) (15*ImageAdaptive.Heightff);
				int Width_text_aa=(int) (60*ImageAdaptive.Widthff);
				
				params_UserTopNick=(RelativeLayout.LayoutParams) holder.UserTopNick.getLayoutParams();
				params_UserTopNick.width=Width_text_aa;
				params_UserTopNick.height=LayoutParams.WRAP_CONTENT;
				params_UserTopNick.setMargins((int)(3*ImageAdaptive.Widthff), (int)(14*ImageAdaptive.Heightff), 0,0);
				holder.UserTopNick.setLayoutParams(params_UserTopNick);
				holder.UserTopNick.setPadding(0, 0, 0, 0);
				holder.UserTopNick.setTextColor(Color.argb(255, 255, 255, 255));
				holder.UserTopNick.setTextSize(0,Size_text_aa);
				holder.UserTopNick.setSingleLine(true);
				// Single line with an end ellipsis keeps long nicknames inside the fixed nickname
				// width.
				holder.UserTopNick.setEllipsize(TruncateAt.END);
				
				params_UserBottomNick=(RelativeLayout.LayoutParams) holder.UserBottomNick.getLayoutParams();
				params_UserBottomNick.width=Width_text_aa;
				params_UserBottomNick.height=LayoutParams.WRAP_CONTENT;
				params_UserBottomNick.setMargins(0, 0,0,0);
				holder.UserBottomNick.setLayoutParams(params_UserBottomNick);
				holder.UserBottomNick.setPadding(0, 0, 0, 0);
				holder.UserBottomNick.setTextColor(Color.argb(255, 255, 255, 255));
				holder.UserBottomNick.setTextSize(0,Size_text_aa);
				holder.UserBottomNick.setSingleLine(true);
				holder.UserBottomNick.setEllipsize(TruncateAt.END);
				holder.UserBottomNick.setGravity(Gravity.CENTER_HORIZONTAL);
				
				params_UserLeftNick=(RelativeLayout.LayoutParams) holder.UserLeftNick.getLayoutParams();
				params_UserLeftNick.width=Width_text_aa;
				params_UserLeftNick.height=LayoutParams.WRAP_CONTENT;
				params_UserLeftNick.setMargins(0, 0,0,0);
				holder.UserLeftNick.setLayoutParams(params_UserLeftNick);
				holder.UserLeftNick.setPadding(0, 0, 0, 0);
				holder.UserLeftNick.setTextColor(Color.argb(255, 255, 255, 255));
				holder.UserLeftNick.setTextSize(0,Size_text_aa);
				holder.UserLeftNick.setSingleLine(true);
				holder.UserLeftNick.setEllipsize(TruncateAt.END);
				// The left nickname is right-aligned and the bottom one centred; the top and right
				// ones keep the layout's gravity.
				holder.UserLeftNick.setGravity(Gravity.RIGHT);
				
				params_UserRightNick=(RelativeLayout.LayoutParams) holder.UserRightNick.getLayoutParams();
				params_UserRightNick.width=Width_text_aa;
				params_UserRightNick.height=LayoutParams.WRAP_CONTENT;
				params_UserRightNick.setMargins(0, 0,0, 0);
				holder.UserRightNick.setLayoutParams(params_UserRightNick);
				holder.UserRightNick.setPadding(0, 0, 0, 0);
				holder.UserRightNick.setTextColor(Color.argb(255, 255, 255, 255));
				holder.UserRightNick.setTextSize(0,Size_text_aa);
				holder.UserRightNick.setSingleLine(true);
				holder.UserRightNick.setEllipsize(TruncateAt.END);
				
				
				// The tag must be set before the view is returned so that a recycled convertView
				// can give its Holder back.
				holder.out_bg.setTag(holder);
				getView_bb(position,holder);
				view=holder.out_bg;
			}
	    	
	    	return view;
	    }
	}
	
	/**
	 * Fills one cell. Each portrait gets the boy, girl or default bitmap from getUserSex, each
	 * nickname comes from getUserNick, and the table bitmap comes from getTableStatus. New touch
	 * listeners for this position replace those from the cell's previous binding.
	 */
	public View getView_bb(int position,Holder holder) {
		//设置头像显示
		int Sex_Top=getUserSex(position,ChairId_Top);
		// Sex 0 selects head_bog and 1 selects head_girl. Any other value, including the 2
		// returned for an empty seat, selects head_default.
		if(Sex_Top==0){
			holder.UserTopHead.setImageBitmap(head_bog);
		}else if(Sex_Top==1){
			holder.UserTopHead.setImageBitmap(head_girl);
		}else{
			holder.UserTopHead.setImageBitmap(head_default);
		}
		
		int Sex_Right=getUserSex(position,ChairId_Right);
		if(Sex_Right==0){
			holder.UserRightHead.setImageBitmap(head_bog);
		}else if(Sex_Right==1){
			holder.UserRightHead.setImageBitmap(head_girl);
		}else{
			holder.UserRightHead.setImageBitmap(head_default);
		}
		
		int Sex_Bottom=getUserSex(position,ChairId_Bottom);
		if(Sex_Bottom==0){
			holder.UserBottomHead.setImageBitmap(head_bog);
		}else if(Sex_Bottom==1){
			holder.UserBottomHead.setImageBitmap(head_girl);
		}else{
			holder.UserBottomHead.setImageBitmap(head_default);
		}
		
		int Sex_Left=getUserSex(position,ChairId_Left);
		if(Sex_Left==0){
			holder.UserLeftHead.setImageBitmap(head_bog);
		}else if(Sex_Left==1){
			holder.UserLeftHead.setImageBitmap(head_girl);
		}else{
			holder.UserLeftHead.setImageBitmap(head_default);
		}
		//昵称
		holder.UserTopNick.setText(getUserNick(position,ChairId_Top));
		holder.UserRightNick.setText(getUserNick(position,ChairId_Right));
		holder.UserBottomNick.setText(getUserNick(position,ChairId_Bottom));
		holder.UserLeftNick.setText(getUserNick(position,ChairId_Left));
		
		// Status 0, including a table missing from TableInfor, shows Table_false; any other
		// PlayStatus shows Table_true.
		if(getTableStatus(position)==0){
			holder.TableNum.setImageBitmap(Table_false);
		}else{
			holder.TableNum.setImageBitmap(Table_true);
		}
		
		// One-based label, so position 0 shows 1. Positions stay below Table_Num because getCount
		// returns it, so the modulo leaves them unchanged.
		holder.TableNum.setTableNum((position%Table_Num+1));
		//listener-touch
		holder.UserTopHead.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				boolean mb = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
			    } else if (event.getAction() == MotionEvent.ACTION_UP) {
			    	if(onTouch_decide){
			    		//处理点击头像
						deal_UserHead_Listinning(position,ChairId_Top);
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			    	if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy<=v.getHeight())) {
			    		onTouch_decide = false;
			    		return mb;
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			    	onTouch_decide = false;
			    	return mb;
			    }
				return true;
			}
		});
		// Same tap logic as the top portrait, acting on the left chair.
		holder.UserLeftHead.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				boolean mb = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
			    } else if (event.getAction() == MotionEvent.ACTION_UP) {
			    	if(onTouch_decide){
			    		//处理点击头像
						deal_UserHead_Listinning(position,ChairId_Left);
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			    	if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy<=v.getHeight())) {
			    		onTouch_decide = false;
			    		return mb;
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			    	onTouch_decide = false;
			    	return mb;
			    }
				return true;
			}
		});
		holder.UserBottomHead.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				boolean mb = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
			    } else if (event.getAction() == MotionEvent.ACTION_UP) {
			    	if(onTouch_decide){
			    		//处理点击头像
						deal_UserHead_Listinning(position,ChairId_Bottom);
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			    	if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy<=v.getHeight())) {
			    		onTouch_decide = false;
			    		return mb;
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			    	onTouch_decide = false;
			    	return mb;
			    }
				return true;
			}
		});
		holder.UserRightHead.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				boolean mb = false;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
			    } else if (event.getAction() == MotionEvent.ACTION_UP) {
			    	if(onTouch_decide){
			    		//处理点击头像
						deal_UserHead_Listinning(position,ChairId_Right);
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			    	if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy<=v.getHeight())) {
			    		onTouch_decide = false;
			    		return mb;
			    	}
			    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			    	onTouch_decide = false;
			    	return mb;
			    }
				return true;
			}
		});
		return holder.out_bg;
	}
	
	//从管理器获取id，再到user  infor——Table Id即一般索引
	public int getUserSex(int mTable,int Chair){
		int TableId=mTable%Table_Num;
		int TableChairId=TableId*10+Chair%4;
		if(!GameHallActivity.TableAndUser.containsKey(TableChairId)){
			return 2;
		}
		long UserId=GameHallActivity.TableAndUser.get(TableChairId);
		if(!GameHallActivity.UserInfor.containsKey(UserId)){
			return 2;
		}else{
			int UserStatus=GameHallActivity.UserInfor.get(UserId).UserStatus;
			if(UserStatus==Constant.US_NULL||UserStatus==Constant.US_FREE){
				return 2;
			}
			if(GameHallActivity.UserInfor.get(UserId).ChairID==0xffff){
				return 2;
			}
		}
		
		//获得玩家性别
		return GameHallActivity.UserInfor.get(UserId).sex;
	}
	/**
	 * Same seat checks as getUserSex; an empty seat yields a single space as the nickname.
	 */
	public String getUserNick(int mTable,int Chair){
		int TableId=mTable%Table_Num;
		int TableChairId=TableId*10+Chair%4;
		if(!GameHallActivity.TableAndUser.containsKey(TableChairId)){
			return " ";
		}
		long UserId=GameHallActivity.TableAndUser.get(TableChairId);
		if(!GameHallActivity.UserInfor.containsKey(UserId)){
			return " ";
		}else{
			int UserStatus=GameHallActivity.UserInfor.get(UserId).UserStatus;
			if(UserStatus==Constant.US_NULL||UserStatus==Constant.US_FREE){
				return " ";
			}
			if(GameHallActivity.UserInfor.get(UserId).ChairID==0xffff){
				return " ";
			}
		}
		
		//获得玩家昵称
		return GameHallActivity.UserInfor.get(UserId).NickName;
	}
	
	public void getUserInfor(int mTable,int Chair){
	}
	
	//获取桌子状态
	public int getTableStatus(int Table_){
		// The table map is keyed by the full position, the same key the touch handler uses.
		int mTable=Table_;
		// A table missing from TableInfor reports status 0, the same as a table whose PlayStatus
		// is 0.
		if(!GameHallActivity.TableInfor.containsKey(mTable)){
			return 0;
		}
		return GameHallActivity.TableInfor.get(mTable).PlayStatus;
	}
	
	//触摸
	Boolean onTouch_decide=false;
	/**
	 * Handles a completed tap on a seat. A seat with a valid player passes that player's UserInfor
	 * to the parent's deal_Head_touch. Otherwise, if the table is in TableInfor, LockStatus 0
	 * sends UserSitReq for this table and chair, and any other value opens password entry through
	 * addWordEdit. Seat lookups use the modulo table index, while TableInfor is keyed by the raw
	 * position.
	 */
	public void deal_UserHead_Listinning(int mTable,int Chair){
		myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--mTable->>"+mTable);
		myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--Chair->>"+Chair);
		int TableId=mTable%Table_Num;
		int TableChairId=TableId*10+Chair%4;
		UserInfor myUserInfor_;
		//从管理器获取
		if(GameHallActivity.TableAndUser.containsKey(TableChairId)){
			long UserId=GameHallActivity.TableAndUser.get(TableChairId);
			if(!GameHallActivity.UserInfor.containsKey(UserId)){
				myUserInfor_=null;
			}else{		//获取玩家信息——显示玩家信息
				myUserInfor_=GameHallActivity.UserInfor.get(UserId);
				
				//状态对了再说
				int UserStatus=GameHallActivity.UserInfor.get(UserId).UserStatus;
				// A record whose status is US_NULL or US_FREE, or whose ChairID is 0xffff, is
				// treated as an empty seat, matching getUserSex and getUserNick.
				if(UserStatus==Constant.US_NULL||UserStatus==Constant.US_FREE){
					myUserInfor_=null;
				}
				
				if(GameHallActivity.UserInfor.get(UserId).ChairID==0xffff){
					myUserInfor_=null;
				}
			}
		}else{
			myUserInfor_=null;
		}
		
		//查看玩家信息——给予父界面
		if(myUserInfor_!=null){
			myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--请求玩家信息->>");
			myTable_Relative.deal_Head_touch(myUserInfor_);
		}else{	//执行桌子操作
			//未找到此桌子的信息
			if(!GameHallActivity.TableInfor.containsKey(mTable)){
				myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--不含有此桌子信息->>");
				return;
			}else{
				int LockStatus = GameHallActivity.TableInfor.get(mTable).LockStatus;
				myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning-LockStatus->>"+LockStatus);
				if(LockStatus==0){
					myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--请求坐下->>");
					myTable_Relative.UserSitReq(mTable,Chair);
				}else{
					myLog.i("zddz", "--GridView_tableList--deal_UserHead_Listinning--输入桌子密码->>");
					myTable_Relative.addWordEdit(mTable,Chair);
				}
			}
		}
	}
	public void deal_UserHead_Listinning________bb(int mTable,int Chair){
		
	}
	
	
	//Layout holder
	class Holder{
		RelativeLayout out_bg;
		TableImage TableNum;
		TextView UserTopNick,UserBottomNick,UserLeftNick,UserRightNick;
		ImageView UserTopHead,UserBottomHead,UserLeftHead,UserRightHead;
	}
	//桌子数据
	Bitmap Table_true;
	Bitmap Table_false;
	Bitmap[] TableNum_bmp;
	//头像
	Bitmap head_front;
	Bitmap head_bog;
	Bitmap head_girl;
	Bitmap head_default;
	LayoutInflater myLayoutInflater;
	ImageAdaptive myImageAdaptive;
	
	//回收操作
	public void Recycle(){
		if(myTable_Relative!=null){
			myTable_Relative.removeView(this);
		}
		//基本设置
		this.setAdapter(myTableList_Adapter);
		myTableList_Adapter=null;
		this.destroyDrawingCache();
		//自身变量
		TableNum_bmp=null;
		Table_true=null;							//桌子玩耍
		Table_false=null;						//桌子准备
		head_front=null;
		head_bog=null;
		head_girl=null;
		head_default=null;
		myImageAdaptive=null;
		myTable_Relative=null;
		myLayoutInflater=null;

	}
	
	//继承的头部
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	@SuppressLint("NewApi")
	public void test_do_0001(){
	}
}
