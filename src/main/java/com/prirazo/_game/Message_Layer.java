/*
 * Shows a fixed list of canned chat phrases in a scaled panel and passes the chosen phrase's index
 * to the game view. The constructor sizes the panel and an inner ListView from the ImageAdaptive
 * scale factors. It takes the backgrounds, divider and close bitmaps from the GameView_TorvaLix it
 * is given. Message_Adapter builds one single-line TextView per row. Each row's touch listener
 * follows press, drag-out and cancel through the shared onTouch_decide flag, and a release still
 * inside the row calls setSendText, which hands the index to Talk_deal.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirazo._game_diyView.Layer_dr;

public  class Message_Layer extends Layer {
	
	/**
	 * Row texts for the adapter, each prefixed with its 1-based number; getCount returns this
	 * length, so the list shows exactly these 18 entries.
	 */
	public final static String[] DfMsg = {
		  "1-大家好，很高兴见到各位！"	,
		  "2-做人要厚道，打牌要露脸哦～"	,
		  "3-快点吧！蜗牛都爬到姥姥家了。"	,
		  "4-今天的靓妹好多哇，认识你们很高兴！"	,
		  "5-怎么又断线了，网络太差了...！"	,
		  "6-不要走，决战到天亮。"	,
		  "7-和你合作真是太愉快了..."	,
		  "8-强！真是强！不动声色，竟然还留了这么一手。"	,
		  "9-我们交个朋友，能告诉我你的联系方式吗？"	,
		  "10-今天运气真是差，四周都是短头发！"	,
		  "11-痛快，痛快，来十斤牛肉，八碗好酒！"	,
		  "12-快点，花儿都凋谢了！"	,
		  "13-你的牌打得太好了！"	,
		  "14-各位真不好意思，我要先离开一会！"	,
		  "15-不要吵了，有什么好吵的，专心玩游戏吧！"	,
		  "16-你是MM，还是GG!"	,
		  "17-下次再玩吧，我要走了！"	,
		  "18-再见了，我会想念大家的！"		,
	};
	
	/**
	 * The same phrases in the same order without the number prefix, so index i names the same
	 * phrase in both arrays.
	 */
	public final static String[] DfMsg_bb = {
		  "大家好，很高兴见到各位！"	,
		  "做人要厚道，打牌要露脸哦～"	,
		  "快点吧！蜗牛都爬到姥姥家了。"	,
		  "今天的靓妹好多哇，认识你们很高兴！"	,
		  "怎么又断线了，网络太差了...！"	,
		  "不要走，决战到天亮。"	,
		  "和你合作真是太愉快了..."	,
		  "强！真是强！不动声色，竟然还留了这么一手。"	,
		  "我们交个朋友，能告诉我你的联系方式吗？"	,
		  "今天运气真是差，四周都是短头发！"	,
		  "痛快，痛快，来十斤牛肉，八碗好酒！"	,
		  "快点，花儿都凋谢了！"	,
		  "你的牌打得太好了！"	,
		  "各位真不好意思，我要先离开一会！"	,
		  "不要吵了，有什么好吵的，专心玩游戏吧！"	,
		  "你是MM，还是GG!"	,
		  "下次再玩吧，我要走了！"	,
		  "再见了，我会想念大家的！"		,
	};
	
	
	ImageAdaptive myImageAdaptive;  
	
	/**此页的容器图片*/
	NinePatchDrawable ListView_Out_bg_dr;
	/**列表背景图片*/
	NinePatchDrawable myListview_bg_dr;
	
	 Drawable DrawableDivider ;
	 
	/**关闭按钮 精灵*/	
	Sprite closeSprite;
	
	/**关闭按钮 图片*/	
	Bitmap closeBmp1,closeBmp2;	
	/**列表容器*/
	Layer_dr ListView_Out;
	/**最大列表控件*/
	ListViewMessage ListView_Message;
	/**最大列表的adapter*/
	Message_Adapter myMessage_Adapter;
	
	Context myContext; 
	
	GameView_TorvaLix myGameView_TorvaLix;
	
    /**
     * Shared by every row's listener: set on press, cleared when a move leaves the row or the
     * gesture is cancelled, and checked on release to decide whether to send.
     */
    Boolean  onTouch_decide= false;
	
	/**最大列表项的位置  */ 
	static int mListView_Message_Position =-1;

	public Message_Layer(Context context, ImageAdaptive myImageAdaptive_, GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
		
		// Panel size scales a 594x352 design by the width and height factors; for example, with
		// Widthff 2.0 the width is (int) 1188.0 = 1188.
		int Self_width = (int) (594*ImageAdaptive.Widthff);
		int Self_height = (int) (352*ImageAdaptive.Heightff);
 
		setLayout(Message_Layer.this, 1, 110*ImageAdaptive.Widthff, 47*ImageAdaptive.Heightff, Self_width, Self_height);//总
		 
		myContext =context;
		myImageAdaptive = myImageAdaptive_;
		myGameView_TorvaLix=myGameView_TorvaLix_;
		
		ListView_Out_bg_dr = myGameView_TorvaLix.Over_bg_dr;
		myListview_bg_dr=myGameView_TorvaLix.MessageList_bg_dr;
		DrawableDivider=myGameView_TorvaLix.MessageListDrawableDivider;
		closeBmp1 = myGameView_TorvaLix.closeBmp1;
		closeBmp2 = myGameView_TorvaLix.closeBmp2;
 
		int ListView_Out_Top = (int) (9*ImageAdaptive.Heightff);
		int ListView_Out_width = (int) (579*ImageAdaptive.Widthff); 
		// The outer container starts 9 scaled units down and fills the rest of the panel height,
		// so its bottom lines up with the panel's bottom.
		int ListView_Out_height = (int) (Self_height-ListView_Out_Top);
		 
		ListView_Out = new Layer_dr(myContext,ListView_Out_bg_dr);
		ListView_Out.setLayout( 2,     0,  ListView_Out_Top,   ListView_Out_width,		ListView_Out_height	);
		addView(ListView_Out);
		
		 
  	 
		int ListView_Message_Left = (int) (17*ImageAdaptive.Widthff);
		int ListView_Message_Top = (int) (15*ImageAdaptive.Heightff);
		// The bottom margin equals the top one, and the left margin is also used on the right, so
		// the list is centred in the container; at scale 1 the width is 579 - 17 - 17 = 545.
		int ListView_Message_Bottom = (int) (ListView_Message_Top);
		int ListView_Message_Width = (int) (ListView_Out_width-ListView_Message_Left-ListView_Message_Left);
		int ListView_Message_height = (int) (ListView_Out_height-ListView_Message_Top-ListView_Message_Bottom);
 
		
		  

		ListView_Message = new ListViewMessage(myContext,  myListview_bg_dr);

		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ListView_Message_Width, ListView_Message_height, ListView_Message_Left, ListView_Message_Top);  
		ListView_Message.setLayoutParams(params);
		
		// A transparent cache hint and no own background let the nine-patch drawn by
		// ListViewMessage show through, including while scrolling.
		ListView_Message.setCacheColorHint(Color.TRANSPARENT);
		ListView_Message.setBackgroundDrawable(null);
		//关闭渐变 
		ListView_Message.setFadingEdgeLength(0);
		//禁用滚动缓存 
	    ListView_Message.setScrollingCacheEnabled(false);

	    // The divider height is a fixed 2 pixels and is not scaled like the other sizes.
	    ListView_Message.setDividerHeight(2);

	    ListView_Message.setDivider(DrawableDivider);
	    
	    ListView_Out.addView(ListView_Message);
		
		myMessage_Adapter =	new Message_Adapter();
		ListView_Message.setAdapter(myMessage_Adapter);

		// The empty listener makes the container clickable, so taps on it are consumed here and do
		// not reach views beneath it.
		ListView_Out.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		 
	}
	
	/**
	 * New rows build their TextView from myContext. This fails after Recycle, because
	 * myGameView_TorvaLix is then null.
	 */
	public void changeContext(Context myContext_){
		this.myContext =myContext_;
		myImageAdaptive=myGameView_TorvaLix.myImageAdaptive;
		
	}
	
	protected void setSendText(int Info_) { 
		// The index is 0-based into DfMsg; the game view decides what to do with it.
		myGameView_TorvaLix.Talk_deal(Info_);
	}
	 
	
	/**
	 * ListView_Message itself is kept and only its drawing cache is destroyed; all other
	 * drawables, the adapter, the context and the game view are dropped.
	 */
	public void Recycle(){
		ListView_Out_bg_dr=null; 
		
		ListView_Out = null;
		
		closeSprite = null;
		
		closeBmp1 = null;
		closeBmp2 = null;
		
		if (ListView_Message != null) {
			ListView_Message.destroyDrawingCache(); 
			myMessage_Adapter = null;
		}
		
		DrawableDivider = null;
		myListview_bg_dr = null;
		
		myMessage_Adapter =null;
		
		myGameView_TorvaLix=null;
		 
		myImageAdaptive = null;
		
		myContext=null;
	}
	
	//以下是聊天的数据容器
	public class Message_Adapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Positions passed to getView are therefore always below DfMsg.length, so the modulo
			// there leaves them unchanged.
			return DfMsg.length;
		}

		@Override
		public Object getItem(int position) {

			// Rows are identified by position alone; no item object is exposed.
			return null;
		}

		@Override
		public long getItemId(int position) { 
			return position;
		}
 
		@Override
		public View getView(final int position, View convertView, ViewGroup parent){
 			// A recycled row keeps the listener from its creation, so only the colour, the stored
 			// position and the text are refreshed, and the listener reads the current position
 			// from the holder.
 			if (convertView != null) {
 				
 				Holder holder = (Holder) convertView.getTag();    
 				// The colour is reset because the row may have been recycled while it still showed
 				// the pressed colour.
 				holder.mTextView.setTextColor(Color.argb(250, 0, 0, 0));
 				
 				//设置位置和文字
 				holder.Position = (position%(DfMsg.length));
 				holder.mTextView.setText(DfMsg[position%(DfMsg.length)]);
			}else{
				Holder holder = new Holder();
				holder.mTextView=new TextView(myContext);
				 //设置每一个textview的宽度和高度  
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT
						);
				holder.mTextView.setLayoutParams(params);
				
				holder.mTextView.setPadding((int)(20*ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff),(int)(15*ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff));
				
				holder.mTextView.setSingleLine();//设置单行显示
				holder.mTextView.setEllipsize(TextUtils.TruncateAt.END);//结尾显示省略号
				
				holder.mTextView.setTextColor(Color.argb(250, 0, 0, 0));
				 
				// The size is given in raw pixels (23 times the height factor), so it follows the
				// screen scale and not the user's font setting.
				holder.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23*ImageAdaptive.Heightff);
				 
				//将个体控件设置到标签中
				holder.mTextView.setTag(holder);
				
				//设置位置和文字
				holder.Position = (position%(DfMsg.length));
				holder.mTextView.setText(DfMsg[position%(DfMsg.length)]);
				
				
				// Hand-made tap detection: highlight on down, send on up only if the finger never
				// left the row, and return true so the row keeps getting the gesture.
				holder.mTextView.setOnTouchListener(new OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						boolean result = false;
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide=true;
							holder.mTextView.setTextColor(Color.argb(255, 0, 126, 126));
							
						}else if (event.getAction() == MotionEvent.ACTION_UP) {
							if(onTouch_decide){
								myLog.e("aaa", "--holder.mTextView.setOnClickListener->>"+holder.Position);
								// The modulo repeats the bound kept in getView; for example,
								// holder.Position 4 sends index 4, the fifth phrase.
								mListView_Message_Position = holder.Position%(DfMsg.length);
								setSendText(mListView_Message_Position);
								 
							}
							holder.mTextView.setTextColor(Color.argb(250, 0, 0, 0));
						}else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// Bounds are in the row's own coordinates, from 0 to its width and 0
							// to its height inclusive.
							if (xx >= 0&& xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {//还在区域内
								
							}else{
								onTouch_decide=false;
								holder.mTextView.setTextColor(Color.argb(250, 0, 0, 0));
								// Only this move is reported as unhandled; the cleared flag is
								// what stops the send on release.
								return result;
							}
							
						}else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide=false;
							holder.mTextView.setTextColor(Color.argb(250, 0, 0, 0));
							myLog.i("zz", "--AccountsRelativeLayout--ImageView_clear--ACTION_CANCEL->>");
							
						}
						return true;
					}
				});
				convertView=holder.mTextView;
			}
 			
			return convertView;
		}
	}
	
	/**最大列表类，先绘制背景图片再绘制列表项*/
	class ListViewMessage extends ListView {

		NinePatchDrawable bg_dr;
		
		public ListViewMessage(Context context, NinePatchDrawable bg_dr_) {
			super(context);
			 bg_dr=bg_dr_;
			 
		}
		
		 
		/**绘制组件
		 * 
		 * @param canvas
		 */
		@Override
		protected void dispatchDraw(Canvas canvas) {
			// The background is drawn before the rows so they appear on top; an exception is
			// printed and the rest of that frame's drawing is skipped.
			try {
				deal_onDraw(canvas);
				super.dispatchDraw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		protected void deal_onDraw(Canvas canvas) {
			if (bg_dr != null) {

				// The bounds are reset on every draw so the nine-patch stretches to the list's
				// current size.
				bg_dr.setBounds(0, 0, getWidth(),getHeight());

				bg_dr.draw(canvas);

			}
		}
		
		public void recycle_bg_dr() {
			 bg_dr=null;
		}

	}
	
	/**列表控件视图持有者*/
	class Holder {
		public TextView mTextView;
		 
		public int Position = 0;
	}

}
