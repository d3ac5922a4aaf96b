/*
 * Shows a scrolling list of notices, one row per entry in a list shared with the hosting
 * InformActivity; the constructor casts its Context to that activity and copies from it the list,
 * a default bitmap and two nine-patch backgrounds. For each row the adapter takes the left image
 * from the activity, and the title, labelled time and content from the Notice. A touch listener on
 * each row's background image swaps between the two backgrounds to show a pressed state, and on
 * release passes that row's notice to the activity's AddContentView. refresh() re-reads the shared
 * list and redraws, and recycle() drops the held references.
 */
package com.prirazo.az_notice;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.activity_wlt.InformActivity;
import com.prirazo.activity_wlt.R;

import java.util.ArrayList;

public class ListView_notice extends ListView{
	
	LayoutInflater myLayoutInflater;
	ImageAdaptive myImageAdaptive;
	Context context;
	InformActivity myInformActivity;
	
	/**
	 * initSelf points this static field at InformActivity.mNoticeList, so both share one list
	 * object until the activity assigns a new list; refresh re-reads the field to pick that up.
	 */
	public static ArrayList<Notice> mNoticeList = new ArrayList<Notice>();
	
	ListAdapter myListAdapter;
	
	
	
	Bitmap idefault_bmp;
	/**
	 * Normal row background; item_bg_npd_bg_2 is the pressed one, shown from ACTION_DOWN until the
	 * touch ends, is cancelled or leaves the row.
	 */
	public NinePatchDrawable item_bg_npd_bg_1;
	public NinePatchDrawable item_bg_npd_bg_2;
	
	
	/**
	 * Stored as the tag of each row's root layout; position is rewritten on every bind, so the
	 * touch listener made once per row always opens the notice that row currently shows.
	 */
	class Holder{
		
		public RelativeLayout myRelativeLayout_bg;
	
		public ImageView Image_bg;
		
		public ImageView Image_left;
		
		public TextView title;
		public TextView time;
		public TextView content;
		
		public int position;
	}
	public ListView_notice(Context context) {
		super(context);
		initSelf(context);
	}
	public ListView_notice (Context context, AttributeSet attrs) {
		super (context, attrs) ;
		initSelf(context);
	}
	public ListView_notice (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle); 
		initSelf(context);
	}

	/**
	 * Called by all three constructors; the context must be an InformActivity or the cast throws,
	 * and the activity's fields are copied before initData installs the adapter that uses them.
	 */
	public void initSelf(Context context){
		
		setCacheColorHint(Color.argb(0,0,0,0));
 		setFadingEdgeLength(0);
		setScrollingCacheEnabled(false);
		setPadding((int)(0*ImageAdaptive.Widthff),0,(int)(0*ImageAdaptive.Widthff),0);
		
		setDivider(null);
		setBackgroundDrawable(null);

		
		this.context=context;
		myInformActivity=(InformActivity)context;
		myImageAdaptive=myInformActivity.myImageAdaptive;
		myLayoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mNoticeList=InformActivity.mNoticeList;
		
		idefault_bmp=myInformActivity.idefault_bmp;
		item_bg_npd_bg_1=myInformActivity.item_bg_npd_bg;
		item_bg_npd_bg_2=myInformActivity.item_bg_npd_bg_down;
		
		initData();
	
	}
	
	/**
	 * Item click and select listeners are cleared; rows react to touches through their own
	 * listener on Image_bg instead.
	 */
	public void initData(){
		
		setBackgroundColor(Color.alpha(0));
		
		myListAdapter=new ListAdapter(context);
		setAdapter(myListAdapter);
		setOnItemClickListener(null);
		setOnItemSelectedListener(null);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		
	}

	
	/**
	 * Counts and fetches straight from mNoticeList, so any change to that list shows only after
	 * notifyDataSetChanged; each item's id is its position.
	 */
	private class ListAdapter extends BaseAdapter{

		public ListAdapter(Context context){}
		
		@Override
		public int getCount(){
			
			return mNoticeList.size();	
		}

		public Object getItem(int position){
			
			return mNoticeList.get(position);	
		}

		public long getItemId(int position){
			return position;
			
		}

		/**
		 * A recycled convertView only gets new data; a new row is inflated, sized, styled and
		 * given its touch listener once, then bound the same way.
		 */
		public View getView(final int position, View convertView, ViewGroup parent){

			if(convertView != null){
				
				Holder holder = (Holder)convertView.getTag();
				holder.position=position;
				
				// Clamps the index into the list, e.g. with 3 notices position 5 reads index 2 and
				// position -1 reads index 0.
				int numm=position;
				if(position>=mNoticeList.size()){
					numm=mNoticeList.size()-1;
				}
				if(position<0){
					numm=0;
				}
				
				// Falls back to idefault_bmp when the activity returns no bitmap for this index.
				Bitmap mBitmap=myInformActivity.getBitmap_left(numm);
				if(mBitmap!=null){
					holder.Image_left.setImageBitmap(mBitmap);
				}else{
					holder.Image_left.setImageBitmap(idefault_bmp);
				}
				
				String title=mNoticeList.get(numm).getTitle();
				holder.title.setText(title);
	
				// A fixed label is put in front of the notice's time text.
				String time="活动时间："+mNoticeList.get(numm).getTime();
				holder.time.setText(time);
				
				String content=mNoticeList.get(numm).getContent();
				holder.content.setText(content);
				
			}else{
	
				Holder holder = new Holder();
				

				// Inflated with no parent, so the row's AbsListView layout params are set by hand
				// just below.
				holder.myRelativeLayout_bg=(RelativeLayout)myLayoutInflater.inflate(R.layout.activity_inform_item,null);

				holder.Image_bg=(ImageView)holder.myRelativeLayout_bg.findViewById(R.id.Image_bg);
				holder.Image_left=(ImageView)holder.myRelativeLayout_bg.findViewById(R.id.Image_left);


				holder.title=(TextView)holder.myRelativeLayout_bg.findViewById(R.id.title);
				holder.time=(TextView)holder.myRelativeLayout_bg.findViewById(R.id.time);
				holder.content=(TextView)holder.myRelativeLayout_bg.findViewById(R.id.content);

				holder.myRelativeLayout_bg.setOnClickListener(null);
				holder.myRelativeLayout_bg.setBackgroundDrawable(null);
				
				// Sizes are design units times the scale factors, e.g. Widthff 1.5 gives a row
				// width of 694 × 1.5 = 1041 px; the row height of 155 is the 143 of Image_bg plus
				// 6 of padding above and below.
				LayoutParams params = new AbsListView.LayoutParams((int)(694*ImageAdaptive.Widthff),(int)(155*ImageAdaptive.Heightff));
				holder.myRelativeLayout_bg.setLayoutParams(params);
				holder.myRelativeLayout_bg.setPadding((int)(0 * ImageAdaptive.Widthff),(int)(6 * ImageAdaptive.Heightff),(int)(0 * ImageAdaptive.Widthff),(int)(6 * ImageAdaptive.Heightff));
				
				RelativeLayout.LayoutParams params_Image_bg =(RelativeLayout.LayoutParams)holder.Image_bg.getLayoutParams();
				params_Image_bg.width=(int)(694*ImageAdaptive.Widthff);
				params_Image_bg.height=(int)(143*ImageAdaptive.Heightff);
				params_Image_bg.setMargins(0,0,0,0);
				holder.Image_bg.setLayoutParams(params_Image_bg);
				holder.Image_bg.setBackgroundDrawable(item_bg_npd_bg_1);
	
				RelativeLayout.LayoutParams params_Image_left =(RelativeLayout.LayoutParams)holder.Image_left.getLayoutParams();
				params_Image_left.width=(int)(113*ImageAdaptive.Widthff);
				params_Image_left.height=(int)(112*ImageAdaptive.Heightff);
				params_Image_left.setMargins((int)(13*ImageAdaptive.Widthff),(int)(10*ImageAdaptive.Heightff),0,0);
				holder.Image_left.setLayoutParams(params_Image_left);

				RelativeLayout.LayoutParams params_title =(RelativeLayout.LayoutParams)holder.title.getLayoutParams();
				params_title.width=LayoutParams.WRAP_CONTENT;
				params_title.height=LayoutParams.WRAP_CONTENT;
				params_title.setMargins((int)(12*ImageAdaptive.Widthff),(int)(9*ImageAdaptive.Heightff),(int)(12*ImageAdaptive.Widthff),0);
				holder.title.setLayoutParams(params_title);
				// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text size is raw pixels scaled by
				// Heightff.
				holder.title.setTextSize(0,23*ImageAdaptive.Heightff);
				holder.title.setTextColor(Color.argb(255,195,240,255));
				holder.title.setPadding(0,0,0,0);
				holder.title.setMaxLines(1);
				holder.title.setEllipsize(TextUtils.TruncateAt.END);
				
				RelativeLayout.LayoutParams params_time =(RelativeLayout.LayoutParams)holder.time.getLayoutParams();
				params_time.width=LayoutParams.WRAP_CONTENT;
				params_time.height=LayoutParams.WRAP_CONTENT;
				params_time.setMargins((int)(12*ImageAdaptive.Widthff),(int)(4*ImageAdaptive.Heightff),(int)(12*ImageAdaptive.Widthff),0);
				holder.time.setLayoutParams(params_time);
				holder.time.setTextSize(0,20*ImageAdaptive.Heightff);
				holder.time.setTextColor(Color.argb(255,255,255,255));
				holder.time.setPadding(0,0,0,0);
				holder.time.setMaxLines(1);
				holder.time.setEllipsize(TextUtils.TruncateAt.END);

				RelativeLayout.LayoutParams params_content =(RelativeLayout.LayoutParams)holder.content.getLayoutParams();
				params_content.width=LayoutParams.WRAP_CONTENT;
				params_content.height=LayoutParams.WRAP_CONTENT;
				params_content.setMargins((int)(12*ImageAdaptive.Widthff),(int)(4*ImageAdaptive.Heightff),(int)(12*ImageAdaptive.Widthff),0);
				holder.content.setLayoutParams(params_content);
				holder.content.setTextSize(0,20*ImageAdaptive.Heightff);
				holder.content.setTextColor(Color.argb(255,195,240,255));
				holder.content.setPadding(0,0,0,0);
				holder.content.setMaxLines(2);
				holder.content.setEllipsize(TextUtils.TruncateAt.END);

				holder.myRelativeLayout_bg.setTag(holder);
				holder.position=position;
				
				
				
				int numm=position;
				if(position>=mNoticeList.size()){
					numm=mNoticeList.size()-1;
				}
				if(position<0){
					numm=0;
				}
				
				Bitmap mBitmap=myInformActivity.getBitmap_left(numm);
				if(mBitmap!=null){
					myLog.i("zz", "--ListView_notice--getView--mBitmap!=null-->>");
					holder.Image_left.setImageBitmap(mBitmap);
				}else{
					myLog.i("zz", "--ListView_notice--getView--mBitmap==null-->>");
					holder.Image_left.setImageBitmap(idefault_bmp);
				}
				
				String title=mNoticeList.get(numm).getTitle();
				holder.title.setText(title);
	
				String time="活动时间："+mNoticeList.get(numm).getTime();
				holder.time.setText(time);
				
				String content=mNoticeList.get(numm).getContent();
				holder.content.setText(content);
				
				
				// Returning true keeps this view receiving the gesture; ACTION_UP opens the notice
				// only if no ACTION_MOVE outside the view or ACTION_CANCEL cleared onTouch_decide
				// first.
				holder.Image_bg.setOnTouchListener(new OnTouchListener(){
					
		    		@Override
		    		public boolean onTouch(View view, MotionEvent mun) {
		    		
		    			float xx=mun.getX();
		   				float yy=mun.getY();
		    
		    			switch (mun.getAction()){
		    				
		    				case MotionEvent.ACTION_DOWN:{

		    					onTouch_decide=true;
		    					
		    			    	holder.Image_bg.setBackgroundDrawable(item_bg_npd_bg_2);
		    					break;
		    				}
		    				case MotionEvent.ACTION_UP:{
		    					
		    					if(onTouch_decide){
		    						// Uses holder.position rather than the captured position,
		    						// because the row may since have been rebound to another
		    						// notice.
		    						deal_WebView_Content(holder.position);
		    					}
		    					
		    					holder.Image_bg.setBackgroundDrawable(item_bg_npd_bg_1);
		    					
		    					break;
		    				}
		    				case MotionEvent.ACTION_MOVE:{
		    					
		    					// finger left the item: cancel the pressed state and the click
		    					if(!(xx>=0 && xx<=view.getWidth() && yy>=0&& yy<=view.getHeight())){
	
		    						holder.Image_bg.setBackgroundDrawable(item_bg_npd_bg_1);
		    						onTouch_decide=false;
		    						return false;
		    					}
		    					
		    					break;
		    				}
		    				case MotionEvent.ACTION_CANCEL:{

		    					holder.Image_bg.setBackgroundDrawable(item_bg_npd_bg_1);
		    					onTouch_decide=false;
		    					
		    					return false;
		    				}
		    		    }
		    		    return true;
		    			}
		    		});

				
				convertView = holder.myRelativeLayout_bg;
			}
			return convertView;
		}
		
	}
	
	public void getBitmap_left(int num){
		
	}
	
	/**
	 * One flag on the list shared by every row's touch listener; each ACTION_DOWN sets it back to
	 * true.
	 */
	Boolean onTouch_decide=true;
	
	/**
	 * A drag whose y lies above or below the list is consumed here without reaching ListView, so
	 * it does not scroll the list.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		float x=ev.getX();
		float y=ev.getY();
		
	
		if (ev.getAction() == MotionEvent.ACTION_MOVE && (y<0 || y>this.getHeight()) ) {
			
			return true;
		}else{
			Boolean Mark=super.onTouchEvent(ev);

			return Mark; 
		}
	}

	/**
	 * For the same out-of-bounds drag the list intercepts the gesture; the framework then sends
	 * ACTION_CANCEL to the touched child, whose listener restores the normal background and clears
	 * onTouch_decide.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		float x=ev.getX();
		float y=ev.getY();

		
		if(ev.getAction() == MotionEvent.ACTION_MOVE && (y<0 || y>this.getHeight())){
			
			return true;
		}else{
			
			Boolean Mark=super.onInterceptTouchEvent(ev);

			return Mark;
		}
	}

	/**
	 * Only delegates to ListView; the x and y values are not used.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		float x=ev.getX();
		float y=ev.getY();

		Boolean Mark=super.dispatchTouchEvent(ev);
		
		return Mark;
	}

	
	/**
	 * Clamps the index as getView does, then gives that Notice to the activity to show.
	 */
	public void deal_WebView_Content(int num_){
		
		int numm=num_;
		if(num_>=mNoticeList.size()){
			numm=mNoticeList.size()-1;
		}
		if(num_<0){
			numm=0;
		}
		
		myInformActivity.AddContentView(mNoticeList.get(numm));
	}
	
	
	/**
	 * Does nothing once recycle has nulled myListAdapter.
	 */
	public void refresh(){
	
		if(myListAdapter!=null){
		
			myLog.e("zz", "--ListView_notice--refresh--true->>");
			
			mNoticeList=InformActivity.mNoticeList;
			myListAdapter.notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Drops references to the activity, inflater and drawables; after this refresh has no effect.
	 */
	public void recycle(){

		context=null;

		myInformActivity=null;
		
		myImageAdaptive=null;
		
		myLayoutInflater=null;

		destroyDrawingCache();
		
		myListAdapter=null;

		idefault_bmp=null;
		item_bg_npd_bg_1=null;
		item_bg_npd_bg_2=null;
		
		myLog.e("Recycle", "--ListView_notice--recycle-->>");
	}
	
	
	
	/**
	 * These three overrides only call through to ListView and add no behavior.
	 */
	@Override
	public void computeScroll() {
		
		super.computeScroll();
	
		
	}
	@Override
	public void scrollTo(int x, int y) {

		super.scrollTo(x, y);
	
	}
	@Override
	public void scrollBy(int x, int y) {

		super.scrollBy(x, y);
	
	}
	
	
	
	
}
