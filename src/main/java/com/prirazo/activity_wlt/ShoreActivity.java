/*
 * Runs the shop screen. Three tabs share one ScrollLayout_Shore pager: four gift pages and two
 * member pages built from GameHallActivity's shared lists, and a product list priced in YuanBao
 * that is fetched over HTTP, with an order-history view reached from it. View_Mark records the tab
 * showing (1 gifts, 2 members, 3 products, 4 orders); each switch swaps the pager adapter, redraws
 * the tab images and resets the dot indicator. Buying and using gifts go through Socket_land on
 * worker threads, and the HTTP requests also run on worker threads and post their results as
 * Messages to mHandler, which dispatches on arg1. Recycle releases bitmaps, download tasks,
 * connections and the handler when the activity is destroyed.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.frame.EditSprite;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prirazo.az_notice.ImageLoader;
import com.prirazo.az_shore.ExchangeOrder;
import com.prirazo.az_shore.ExchangeProduct;
import com.prirazo.az_shore.ExchangeResult;
import com.prirazo.az_shore.ImageLoader_shore;
import com.prirazo.az_shore.M_GridView;
import com.prirazo.az_shore.PagerAdapterShore;
import com.prirazo.az_shore.PagerAdapterShore_null;
import com.prirazo.az_shore.ScrollLayout_Shore;
import com.prirazo.az_shore.ShoreGift_Page_Relative;
import com.prirazo.az_shore.ShoreMember_Page_Relative;
import com.prirazo.az_shore.ShoreOrder_Page_Relative;
import com.prirazo.az_shore.ShoreYuanBao_Page_Relative;
import com.prirazo.az_shore.Slip_Linear;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.dialog.WaitGameAlertDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.CMD_GF_MB_BuyPropertyGift;
import com.prirazo.others.CMD_GF_MB_PROPERTY_Message;
import com.prirazo.others.CMD_GF_MB_Request;
import com.prirazo.others.CMD_GF_MB_UserUseGift;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.CMD_GR_MB_GAME_GIFT_MSG;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;
import com.prirazo.tool.ThreeDES;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ShoreActivity extends MActivity {
	public LayoutInflater myLayoutInflater;
	Drawable myDrawable_bg;
	Drawable myDrawable_top;
	ImageView titleImage;
	Bitmap titleImageBmp;
	IamgeSelf backImage;
	Bitmap backImageBmp1;
	Bitmap backImageBmp2;
	RelativeLayout RelativeLayout_bg;
	RelativeLayout RelativeLayout_top;
	RelativeLayout Relative_Scroll_out;
	public Drawable Relative_Scroll_out_bg;
	ImageView KuDouImage;
	Bitmap KuDouImageBmp1;
	Bitmap KuDouImageBmp2;
	Bitmap KuDouImageBmp3;
	ImageView KuDianImage;
	Bitmap KuDianImageBmp1;
	Bitmap KuDianImageBmp2;
	Bitmap KuDianImageBmp3;
	ImageView YuanBaoImage;
	Bitmap YuanBaoImageBmp1;
	Bitmap YuanBaoImageBmp2;
	Bitmap YuanBaoImageBmp3;
	ImageView OrderImage;
	Bitmap OrderImageBmp1;
	Bitmap OrderImageBmp2;
	Bitmap ReturnYuanBaoBmp1;
	Bitmap ReturnYuanBaoBmp2;
	Bitmap PointTrue;
	Bitmap PointFalse;
	Slip_Linear slip_bg;
	public Bitmap idefault_bmp;
	public Bitmap[] member_bmp;
	public ImageAdaptive myImageAdaptive;
	ImageLoader_shore myImageLoader_shore;
	Socket_land mySocket_land;
	Context myContext;
	ScrollLayout_Shore myScrollLayout_Shore;
	public NinePatchDrawable gift_bg;
	Bitmap gift_bg_bmp;
	public NinePatchDrawable gift_big_bg;
	Bitmap gift_bg_big_bmp;
	public Bitmap BuyLongBmp1;
	public Bitmap BuyLongBmp2;
	public Bitmap ExchangeBmp1;
	public Bitmap ExchangeBmp2;
	public Bitmap[] gift_bmp;
	//-----------------礼物---------------------------------
	public ArrayList<PropertyGiftInfo_MB> mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
	/**
	 * Both lists start empty, but setMemberGiftOwn points them at GameHallActivity's own list
	 * objects. After that, clearing the lists under either name empties both.
	 */
	public ArrayList<PropertyGiftInfo_MB> mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
	public CMD_GR_MB_Commodity myCommodity;
	//--------------------------------------------
	public SharedPreferences sharedPreferences;
	WaitGameAlertDialog myWaitGameAlertDialog ;
	/**
	 * Tab currently drawn: 0 before any tab, 1 gifts (dealGift), 2 members (dealMember), 3
	 * exchange products, 4 orders. The touch listeners read it to ignore taps on the tab already
	 * shown. The order button and the exchange form buttons also change behaviour by this value.
	 */
	int View_Mark = 0;
	/**
	 * These sizes come from an 800x480 design scaled by ImageAdaptive's static factors. At
	 * Heightff 1.5 the outer box is 398 × 1.5 = 597 px high. They are field initialisers, so they
	 * read the factors when the activity object is constructed, before onCreate runs.
	 */
	float Relative_Scroll_out_height = 398f * ImageAdaptive.Heightff;
	/**
	 * Width and height given to every gift, member, product and order page as its layout params.
	 * At Widthff 1.0 a page is 740 px wide and 294 px high.
	 */
	float ScrollLayout_width = 740f * ImageAdaptive.Widthff;
	float ScrollLayout_height = 294f * ImageAdaptive.Heightff;
	ShoreGift_Page_Relative myShoreGift_Page_Relative_1;
	ShoreGift_Page_Relative myShoreGift_Page_Relative_2;
	ShoreGift_Page_Relative myShoreGift_Page_Relative_3;
	ShoreGift_Page_Relative myShoreGift_Page_Relative_4;
	ShoreMember_Page_Relative myShoreMember_Page_Relative_1;
	ShoreMember_Page_Relative myShoreMember_Page_Relative_2;
	TextView myShoreOwn_Page_null;
	PagerAdapterShore PagerAdapte_Gift;
	PagerAdapterShore PagerAdapte_Member;
	PagerAdapterShore PagerAdapte_YuanBao;
	PagerAdapterShore PagerAdapte_Order;
	private List<M_GridView> myListGift = new ArrayList<M_GridView>();
	private List<M_GridView> myListMember = new ArrayList<M_GridView>();
	private List<M_GridView> myListYuanBao_View = new ArrayList<M_GridView>();
	private List<M_GridView> myListOrder_View = new ArrayList<M_GridView>();
	/**
	 * Field read only by the empty-order branches below. No shown code assigns it, so there it is
	 * still 0; the other methods declare a local or a parameter with the same name.
	 */
	int num = 0;
	/**
	 * Static, so product and order data outlive a single activity instance. Recycle clears both
	 * lists, so the next visit fetches them again on first use of the product tab or the order
	 * button.
	 */
	public static ArrayList<ExchangeProduct> mExchangeProductList = new ArrayList<ExchangeProduct>();
	public static ArrayList<ExchangeOrder> mExchangeOrderList = new ArrayList<ExchangeOrder>();
	/**
	 * Running download tasks keyed by image URL, static and shared across instances. An entry
	 * exists from the task's start until onPostExecute removes it, and loadMoreImages checks it so
	 * one URL is not downloaded twice at the same time.
	 */
	private static TreeMap<String, LoadImageTask> taskCollection = new TreeMap<String, LoadImageTask>();
	public NinePatchDrawable Exchange_bg_dr;
	Bitmap Exchange_bg_bmp;
	// --------------------ExchangeProduct-------------------
	int ExchangeProduct_index;
	Sprite name_label;
	Bitmap name_label_bmp;
	Sprite price_label;
	Bitmap price_label_bmp;
	Sprite account_label;
	Bitmap account_label_bmp;
	Sprite password_label;
	Bitmap password_label_bmp;
	Sprite ErJiword_label;
	Bitmap ErJiword_label_bmp;
	Sprite phone_label;
	Bitmap phone_label_bmp;
	TextSprite name;
	TextSprite price;
	TextSprite account;
	EditSprite password;
	EditSprite ErJiword;
	EditSprite phone;
	Drawable Edit_bg;
	Sprite Back_Parent;
	Bitmap Back_Parent_bmp1;
	Bitmap Back_Parent_bmp2;
	Sprite Exchange_Now;
	Bitmap Exchange_Now_bmp1;
	Bitmap Exchange_Now_bmp2;	
	TorvaLix_2 Exchange_bg;
	ExchangeResult myExchangeResult;
	Button GiftMemberOwn_null;
	/**
	 * The HTTP objects for the request in flight are held in fields so recycleHttp can abort them.
	 * A worker thread sets them inside deal_RequestServices or deal_Exchange_To_Service_post;
	 * recycleHttp drops them before each new request and again when the handler receives the
	 * result.
	 */
	HttpResponse httpResponse;
	HttpPost httpPost;
	DefaultHttpClient httpClient;
	// 标记事件是否生效--->当本 Activity 被 触摸的时候设置为true，表示真的有效
	Boolean onTouch_decide = false;

	// 按 msg.arg1 分发服务端和网络请求返回的消息
	public MyHandler mHandler = new MyHandler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// arg1 selects the action. The socket cases read the raw reply bytes stored under
			// "ReData" in the message data. The HTTP cases pass the whole message on, and the
			// receiving method reads the String stored under the key its sender used.
			switch (msg.arg1) {
			case 302: {
				myLog.e("zz", "--ShoreActivity--initHandler--购买/使用-结果消息->>");
				byte[] Redata = msg.getData().getByteArray("ReData");
				ShoreActivity.this.deal_SUB_GF_MB_PROPERTY(Redata);
				break;
			}
			case 351: {
				myLog.e("zz", "--ShoreActivity--initHandler--更新道具->>");
				byte[] Redata_2 = msg.getData().getByteArray("ReData");
				ShoreActivity.this.deal_SUB_GR_MB_USER_InforMation(Redata_2);
				break;
			}
			case 557: {
				myLog.e("zz", "--ShoreActivity--initHandler--道具请求成功消息->>");
				byte[] Redata_3 = msg.getData().getByteArray("ReData");
				ShoreActivity.this.deal_SUB_GF_MB_GAME_GIFT_MSG(Redata_3);
				break;
			}
			// 565 carries no payload. Its method marks the transfer finished on GameHallActivity
			// and re-checks whether the shared gift, member and commodity data are all present.
			case 565:
				myLog.e("zz", "--ShoreActivity--initHandler--礼品发送完成->>");
				ShoreActivity.this.deal_SUB_GF_MB_SEND_GIFT_OVER();
				break;
			// 1110 and the three connection-error codes below each dismiss the waiting dialog
			// before anything else, so the dialog does not stay up after these failures.
			case 1110:
				ShoreActivity.this.ProgressBarShowDismiss();
				break;
			// The three Arg1_Shore_* cases are the replies posted by this class's HTTP worker
			// threads. Each carries a String that is null whenever the request threw or returned a
			// status other than 200.
			case Constant.Arg1_Shore_Exchange_Back:
				myLog.e("zz", "--ShoreActivity--initHandler--商城，获取兑换礼品列表的返回--2004->>");
				ShoreActivity.this.RequestService_exchange_back(msg);
				break;
			case Constant.Arg1_Shore_Order_Back:
				myLog.e("zz", "--ShoreActivity--initHandler--商城，获取兑换记录列表，最近的10条--2005->>");
				ShoreActivity.this.RequestService_order_back(msg);
				break;
			case Constant.Arg1_Shore_ProductExchange_Back:
				myLog.e("zz", "--ShoreActivity--initHandler--商城，商品兑换的返回--2006->>");
				ShoreActivity.this.deal_Exchange_To_Service_post_back(msg);
				break;
			// Connection failure: the dialog is closed and DataTobyte shows its network alert for
			// this activity, instead of a toast like the two cases below.
			case 11111:
				ShoreActivity.this.ProgressBarShowDismiss();
				myLog.e("zz", "----网络连接不上-->>>");
				DataTobyte.SetNetAlertDialog(ShoreActivity.this);
				break;
			case 22221:
				ShoreActivity.this.ProgressBarShowDismiss();
				myLog.e("zz", "--连接中断--->>");
				MToast.makeText(ShoreActivity.this, "与服务器连接中断，请重试", Toast.LENGTH_SHORT, 3).show();
				break;
			case 22222:
				ShoreActivity.this.ProgressBarShowDismiss();
				myLog.e("zz", "---与服务器连接超时-->>>");
				MToast.makeText(ShoreActivity.this, "与服务器连接超时", Toast.LENGTH_SHORT, 3).show();
				break;
			// 393939 is logged only; no state changes.
			case 393939:
				myLog.e("zz", "--ShoreActivity--initHandler--道具动画播放完毕->>");
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("zzz", "--ShoreActivity--onCreate--time--00-->>"+System.currentTimeMillis());
		ActivityMark = "ShoreActivity";
		// startActivity_mark is inherited. When it is set, creation ends right after the
		// superclass call: no layout is set and no views or bitmaps are created.
		if(startActivity_mark){
			return;
		}
		//---------------------------------------------
		sharedPreferences = this.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		int mLightValue = sharedPreferences.getInt("LightNum", 50);
		float Light_value = mLightValue / 100f;
		DataTobyte.setBrightness_1(this, Light_value);
		//---------------------------------------------
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features such as the no-title request above must be set before setContentView.
		// That is why this whole window block comes ahead of the layout call.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		//下面这句是保持屏幕常亮，不锁屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//---------------------------------------------
		if (myImageAdaptive == null) {
			// The scaler is built from the application context rather than this activity, and only
			// when no instance is already held.
			myImageAdaptive = new ImageAdaptive(getApplicationContext());
		}
		mySocket_land = new Socket_land(this);
		// myContext must be set before initBitmap runs, because initBitmap reads drawable
		// resources through myContext.getResources().
		myContext = ShoreActivity.this;
		myLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		//---------------------------------------------
		setContentView(R.layout.activity_shore);  // 本界面的布局
		// The order of these calls matters. initBitmap creates PointFalse and PointTrue, which
		// findView hands to slip_bg. setView sizes the found views using the loaded bitmaps. The
		// listener setters then attach to those views.
		initBitmap();   // 初始化图片
		findView();    // 查找本界面的View
		setView();     // 设置本界面View的位置等属性
		setBackImageListener();  // 设置返回键监听
		setGiftImageListener();   // 设置 游戏道具 = 酷豆  的类型选择监听
		setMemberImageListener();   // 设置 游戏道具 = 酷点  的类型选择监听
		setYuanBaoImageListener();  // 设置 游戏道具 = 元宝 的类型选择监听
		setOrderImageListener();  // 设置 我的订单 的点击监听
		//---------------------------------------------
		myLog.i("zzz", "--ShoreActivity--onCreate--time--11-->>"+System.currentTimeMillis());
		//下面的 boolean  标记用户礼物是否 获取全部失败跟正确
		myLog.i("zzz", "--ShoreActivity--onCreate--getGiftMemberOwn_Is_Full()-->>"+getGiftMemberOwn_Is_Full());
		// If any of the three shared sources is missing, the data is requested over the socket
		// behind a waiting dialog, and the 565 reply later decides what to show. Otherwise the
		// pages are built at once from what GameHallActivity already holds.
		if(!getGiftMemberOwn_Is_Full()){
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, 1);
			requestMemberGiftOwn();
		}else{
			setMemberGiftOwn();
		}
		myLog.i("zzz", "--ShoreActivity--onCreate--time--22-->>"+System.currentTimeMillis());
	}
	
	/**
	 * Aborts any pending POST and shuts down the client's connection manager, so the next request
	 * starts with a new DefaultHttpClient. Errors are printed and swallowed because this also runs
	 * during Recycle and from the reply handlers.
	 */
	public void recycleHttp() {
		try {
			if (httpPost != null) {
				httpPost.abort();
				httpPost = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only when GameHallActivity holds at least one gift entry, at least one member entry and
	 * a non-null myCommodity. For example, 4 gifts, 0 members and a commodity gives false, and a
	 * null list counts as missing.
	 */
	public boolean getGiftMemberOwn_Is_Full(){
		//----------用户的所有 礼物/会员/持有物品 都全部读取成功标记------------------
			boolean GiftIsFull = false;
			if ((GameHallActivity.mGiftInforList != null)&&(GameHallActivity.mGiftInforList.size() >= 1)) {
				GiftIsFull = true;
			}
			boolean MemberIsFull = false;
			if ((GameHallActivity.mMemberInforList != null)&&(GameHallActivity.mMemberInforList.size() >= 1)) {
				MemberIsFull = true;
			}
			boolean OwnIsFull = false;
			if (GameHallActivity.myCommodity != null) {
				OwnIsFull = true;
			}
			myLog.i("zzz", "--ShoreActivity--getGiftMemberOwn_Is_Full--GiftIsFull-->>"+GiftIsFull);
			myLog.i("zzz", "--ShoreActivity--getGiftMemberOwn_Is_Full--MemberIsFull-->>"+MemberIsFull);
			myLog.i("zzz", "--ShoreActivity--getGiftMemberOwn_Is_Full--OwnIsFull-->>"+OwnIsFull);
			if((!GiftIsFull)||(!MemberIsFull)||(!OwnIsFull)){
				return false;
			}else{
				return true;
			}
	}
	
	/**
	 * Rebuilds the gift and member pages from GameHallActivity's data, then shows the gift tab
	 * through dealGift. The retry button is removed first so it does not sit over the rebuilt
	 * pages after a successful reload.
	 */
	public void setMemberGiftOwn(){
		//-- 先检查 GiftMemberOwn_null  是否存在父控件里，如果存在则删除掉这个 View---
		if(Relative_Scroll_out.indexOfChild(GiftMemberOwn_null) != -1){
			Relative_Scroll_out.removeView(GiftMemberOwn_null);
		}
		mGiftInforList = GameHallActivity.mGiftInforList;
		mMemberInforList = GameHallActivity.mMemberInforList;
		myCommodity = GameHallActivity.myCommodity;	
		// setSelfProperty is called on the shared commodity before any page is created, so pages
		// that read owned-item data see it prepared.
		if(myCommodity != null){
			myCommodity.setSelfProperty();
		}
		// Each page receives this activity and its 1-based page number: gift pages 1 to 4, member
		// pages 1 to 2. These counts match the dot totals of 4 and 2 set in dealGift and
		// dealMember.
		myShoreGift_Page_Relative_1 = new ShoreGift_Page_Relative(myContext, this, 1); // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_1 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreGift_Page_Relative_1.setLayoutParams(myLayoutParams_1);
		myShoreGift_Page_Relative_2 = new ShoreGift_Page_Relative(myContext, this, 2); // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_2 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreGift_Page_Relative_2.setLayoutParams(myLayoutParams_2);
		myShoreGift_Page_Relative_3 = new ShoreGift_Page_Relative(myContext, this, 3); // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_3 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreGift_Page_Relative_3.setLayoutParams(myLayoutParams_3);
		myShoreGift_Page_Relative_4 = new ShoreGift_Page_Relative(myContext, this, 4);  // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_4 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreGift_Page_Relative_4.setLayoutParams(myLayoutParams_4);
		// The lists are cleared before adding, so repeated reloads keep exactly four gift pages
		// and two member pages. A new adapter is then built around the same list object.
		myListGift.clear();
		myListGift.add(myShoreGift_Page_Relative_1);
		myListGift.add(myShoreGift_Page_Relative_2);
		myListGift.add(myShoreGift_Page_Relative_3);
		myListGift.add(myShoreGift_Page_Relative_4);
		PagerAdapte_Gift = new PagerAdapterShore(myListGift);
		
		//----------------设置 会员分页-----------------------------------
		myShoreMember_Page_Relative_1 = new ShoreMember_Page_Relative(myContext, this, 1); // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_5 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreMember_Page_Relative_1.setLayoutParams(myLayoutParams_5);
		myShoreMember_Page_Relative_2 = new ShoreMember_Page_Relative(myContext, this, 2); // 数据实际上是在里面设置的
		ViewGroup.LayoutParams myLayoutParams_6 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreMember_Page_Relative_2.setLayoutParams(myLayoutParams_6);
		myListMember.clear();
		myListMember.add(myShoreMember_Page_Relative_1);
		myListMember.add(myShoreMember_Page_Relative_2);
		PagerAdapte_Member = new PagerAdapterShore(myListMember);
		//-----------------------设置 持有物品 ------------------------------
		myShoreOwn_Page_null = new TextView(myContext); 
		ViewGroup.LayoutParams myLayoutParams_7 = new ViewGroup.LayoutParams((int) ScrollLayout_width,
				(int) ScrollLayout_height) {};
		myShoreOwn_Page_null.setLayoutParams(myLayoutParams_7);
		myShoreOwn_Page_null.setBackgroundColor(Color.argb(0, 0, 0, 0));
		myShoreOwn_Page_null.setTextColor(Color.argb(255, 50, 125, 168));
		myShoreOwn_Page_null.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
		myShoreOwn_Page_null.setGravity(Gravity.CENTER);
		myShoreOwn_Page_null.setText("您还没有物品");
		// Refresh errors are printed and ignored, so the gift tab is still shown through dealGift
		// even if one page fails to fill.
		try {
			//----------尝试动手加载data（之前已经加载好，放静态变量里了）并设置到界面上----------
			myShoreGift_Page_Relative_1.refresh_GiftData();
			myShoreGift_Page_Relative_2.refresh_GiftData();
			myShoreGift_Page_Relative_3.refresh_GiftData();
			myShoreGift_Page_Relative_4.refresh_GiftData();
			//---------------------------会员-----------
			myShoreMember_Page_Relative_1.refresh_GiftData();
			myShoreMember_Page_Relative_2.refresh_GiftData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dealGift();
	}
	
	/**
	 * Sends the gift, member and owned-items request over the socket. The packet is built on the
	 * calling thread and the socket state is reset there. The blocking requestServer call runs on
	 * a new thread, so this method returns at once; callers show the waiting dialog before calling
	 * it.
	 */
	public void requestMemberGiftOwn(){
		CMD_GF_MB_Request myCMD_GF_MB_Request = new CMD_GF_MB_Request();
		final byte[] sendData = myCMD_GF_MB_Request.setUseGiftInfor(UserInformation.userID);
		// Timeout_Num is static on Socket_land and is zeroed before each request, together with
		// AfterRequestServer and clearSocket. startBuy performs the same reset before its send.
		Socket_land.Timeout_Num = 0;
		mySocket_land.AfterRequestServer = true;
		mySocket_land.clearSocket();
		new Thread(){
			public void run(){
				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>"+this.getId());
				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>"+this.getName());
				try {
					mySocket_land.requestServer(sendData);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	 /**
     * 显示进度对话框
     */
	 public void ProgressBarShow(String mString, int mark) {
			// The dialog is created once and reused while it exists. ProgressBarShowDismiss nulls
			// it, so the next call after a dismissal builds a fresh one. mark is passed straight
			// through to WaitGameAlertDialog.show.
			if(myWaitGameAlertDialog == null){
				myWaitGameAlertDialog = new WaitGameAlertDialog(this);
			}
			myWaitGameAlertDialog.show(mString, mark);
		}
	 

	 //---------------------------------------------------------------
	    /**
	     * 关闭进度对话框
	     */
	    public void ProgressBarShowDismiss(){
	    	// When a dialog exists, it is dismissed only if showing, but it is always recycled and
	    	// dropped. This is reached from handler cases and also from HTTP worker threads on
	    	// non-200 replies; any exception is printed and ignored.
	    	try{
	    	   if(myWaitGameAlertDialog != null){
	    		   if(myWaitGameAlertDialog.isShowing()){
	    			   myWaitGameAlertDialog.dismiss();
	    		   }
	    		   myWaitGameAlertDialog.recycle();
	    		   myWaitGameAlertDialog = null;
	    	    }
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    
	/**
	 * Posts to mHandler. After Recycle the handler is null and the message is silently dropped.
	 */
	public void sendGameMessage(Message msg) {
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Wraps a main and sub command in a message with what 111. Recycle removes any such message
	 * still queued.
	 */
	private void toMessage(int maincommand, int subcommand) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		sendGameMessage(mess);
	}
	
	/**
	 * Loads every fixed bitmap the screen uses from assets or resources and cuts sprite sheets
	 * into state images. Each tab sheet yields three 215×63 images at x = 0, 215 and 430. The
	 * listeners use image 1 as normal, image 2 as the active tab and image 3 while pressed.
	 */
	public void initBitmap() {
		myDrawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		myDrawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back sheet holds two 69×49 images side by side. The second starts at x 70, one pixel
		// past the first one's width.
		backImageBmp1 = myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backImageBmp2 = myImageAdaptive.CutBmp_adaptive(backBmp, 70, 0, 69, 49);
		// Each source sheet is recycled right after slicing, because only its slices are kept in
		// fields and counted in the cache budget below.
		if (backBmp != null && !backBmp.isRecycled()) {
			backBmp.recycle();
		}
		titleImageBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_title.png"));
		Relative_Scroll_out_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_shore_content_bg.png");
		idefault_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_pic_loading.png"));
		//-----------    酷豆  -- 小/中/大 图片（标签）--------------------------------
		Bitmap GiftImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_kudou.png");  //   中 图标
		KuDouImageBmp1 = myImageAdaptive.CutBmp_prefer(GiftImageBmpAll, 0, 0,  215, 63);
		KuDouImageBmp2 = myImageAdaptive.CutBmp_prefer(GiftImageBmpAll, 215, 0,  215, 63);
		KuDouImageBmp3 = myImageAdaptive.CutBmp_prefer(GiftImageBmpAll, 430, 0,  215, 63);
		if (GiftImageBmpAll != null && !GiftImageBmpAll.isRecycled()) {
			GiftImageBmpAll.recycle();
		}
		//--------酷点 -- 小/中/大 图片（标签）--------------------------------
		Bitmap MemberImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_kudian.png");   // 中  图标
		KuDianImageBmp1 = myImageAdaptive.CutBmp_prefer(MemberImageBmpAll, 0, 0,  215, 63);
		KuDianImageBmp2 = myImageAdaptive.CutBmp_prefer(MemberImageBmpAll, 215, 0,  215, 63);
		KuDianImageBmp3 = myImageAdaptive.CutBmp_prefer(MemberImageBmpAll, 430, 0,  215, 63);
		if (MemberImageBmpAll != null && !MemberImageBmpAll.isRecycled()) {
			MemberImageBmpAll.recycle();
		}
		//-----------  元宝兑换  --  小/中/大 图片（标签）--------------------------------
		Bitmap OwnImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_yuanbao.png");  // 中 图标
		YuanBaoImageBmp1 = myImageAdaptive.CutBmp_prefer(OwnImageBmpAll, 0, 0,  215, 63);
		YuanBaoImageBmp2 = myImageAdaptive.CutBmp_prefer(OwnImageBmpAll, 215, 0,  215, 63);
		YuanBaoImageBmp3 = myImageAdaptive.CutBmp_prefer(OwnImageBmpAll, 430, 0,  215, 63);
		if (OwnImageBmpAll != null && !OwnImageBmpAll.isRecycled()) {
			OwnImageBmpAll.recycle();
		}
		//-----------  我的订单  --------------------------------
		Bitmap OrderImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_order.png");  // 中 图标
		// The order and return sheets hold two 85×23 images each. In setOrderImageListener image 1
		// is shown normally and image 2 while pressed.
		OrderImageBmp1 = myImageAdaptive.CutBmp_prefer(OrderImageBmpAll, 0, 0,  85, 23);
		OrderImageBmp2 = myImageAdaptive.CutBmp_prefer(OrderImageBmpAll, 85, 0,  85, 23);
		if (OrderImageBmpAll != null && !OrderImageBmpAll.isRecycled()) {
			OrderImageBmpAll.recycle();
		}
		//-----------  返回兑换  --------------------------------
		Bitmap ReturnYuanBaoBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_return_yuanbao.png");  // 中 图标
		ReturnYuanBaoBmp1 = myImageAdaptive.CutBmp_prefer(ReturnYuanBaoBmpAll, 0, 0,  85, 23);
		ReturnYuanBaoBmp2 = myImageAdaptive.CutBmp_prefer(ReturnYuanBaoBmpAll, 85, 0,  85, 23);
		if (ReturnYuanBaoBmpAll != null && !ReturnYuanBaoBmpAll.isRecycled()) {
			ReturnYuanBaoBmpAll.recycle();
		}
		//---------圆点图片-------------------------------
		Bitmap PointAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_piont.png");
		// Two 9×9 dots: PointTrue is cut from x 0 and PointFalse from x 9. findView later gives
		// both to slip_bg as the page indicator.
		PointTrue = myImageAdaptive.CutBmp_adaptive(PointAll, 0, 0, 9, 9);
		PointFalse = myImageAdaptive.CutBmp_adaptive(PointAll, 9, 0, 9, 9);
		if (PointAll != null && !PointAll.isRecycled()) {
			PointAll.recycle();
		}
		//-------------------------------------------------------
		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(
				myContext.getResources(), R.drawable.wlt_game_gift_bg);
		// gift_bg and gift_big_bg come from two separate decodes of the same resource. Each bitmap
		// is recycled on its own in Recycle.
		gift_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);
		gift_bg_big_bmp = myImageAdaptive.getSystemBitmapBgId(
				myContext.getResources(), R.drawable.wlt_game_gift_bg);
		gift_big_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_big_bmp);
		//--------------------------------------
		Exchange_bg_bmp = myImageAdaptive.getSystemBitmapBgId(
				myContext.getResources(), R.drawable.wlt_register_usersheet_content_bg);
		Exchange_bg_dr = myImageAdaptive.getNinePatchDrawable(Exchange_bg_bmp);
		
		//------------礼物 列表------------------------------------------------------------------
		gift_bmp = new Bitmap[13];
		// The gift sheet is a strip of 112-pixel squares, and slot i is cut at x = i × 112. The 13
		// slots span x 0 to 1456, with slot 12 starting at 1344. The member strip below uses the
		// same cell size for 4 slots.
		Bitmap gift_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_gift_pic.png");
		for (int i = 0; i < gift_bmp.length; i++) {
			gift_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(gift_bmpAll, i * 112, 0, 112, 112));
		}
		if (gift_bmpAll != null && !gift_bmpAll.isRecycled()) {
			gift_bmpAll.recycle();
		}
		member_bmp = new Bitmap[4];
		Bitmap member_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_member.png");
		for (int i = 0; i < member_bmp.length; i++) {
			member_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(member_bmpAll, i * 112, 0, 112, 112));
		}
		if (member_bmpAll != null && !member_bmpAll.isRecycled()) {
			member_bmpAll.recycle();
		}
		//-----------提示对话框...-开始购买/兑换-图标-------------------------------
		Bitmap BuyLongBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_buy.png");   // 中 图标
		// The buy and exchange images are 129×40 pairs: the first is cut at x 0 and the second at
		// x 129.
		BuyLongBmp1 = myImageAdaptive.CutBmp_adaptive(BuyLongBmpAll, 0, 0,  129, 40);
		BuyLongBmp2 = myImageAdaptive.CutBmp_adaptive(BuyLongBmpAll, 129, 0,  129, 40);
		if (BuyLongBmpAll != null && !BuyLongBmpAll.isRecycled()) {
			BuyLongBmpAll.recycle();
		}
		//----------兑换图片标签--------------------------------------
		Bitmap ExchangeBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange.png");   // 中 图标
		ExchangeBmp1 = myImageAdaptive.CutBmp_adaptive(ExchangeBmpAll, 0, 0,  129, 40);
		ExchangeBmp2 = myImageAdaptive.CutBmp_adaptive(ExchangeBmpAll, 129, 0,  129, 40);
		if (ExchangeBmpAll != null && !ExchangeBmpAll.isRecycled()) {
			ExchangeBmpAll.recycle();
		}
		// The exchange form labels are single scaled images. The two 148×46 button sheets that
		// follow each split into a normal half and a pressed half.
		name_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_name.png"));
		price_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_price.png"));
		account_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_account.png"));
		password_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_pwd.png"));
		ErJiword_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_erjipwd.png"));
		phone_label_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_phone.png"));
		Edit_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_shore_edit_bg.png");
		Bitmap Exchange_Now_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_now.png");
		Exchange_Now_bmp1 = myImageAdaptive.CutBmp_adaptive(Exchange_Now_bmpAll, 0, 0,  148, 46);
		Exchange_Now_bmp2 = myImageAdaptive.CutBmp_adaptive(Exchange_Now_bmpAll, 148, 0,  148, 46);
		if (Exchange_Now_bmpAll != null && !Exchange_Now_bmpAll.isRecycled()) {
			Exchange_Now_bmpAll.recycle();
		}
		Bitmap Back_Parent_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_shore_exchange_back.png");
		Back_Parent_bmp1 = myImageAdaptive.CutBmp_adaptive(Back_Parent_bmpAll, 0, 0,  148, 46);
		Back_Parent_bmp2 = myImageAdaptive.CutBmp_adaptive(Back_Parent_bmpAll, 148, 0,  148, 46);
		if (Back_Parent_bmpAll != null && !Back_Parent_bmpAll.isRecycled()) {
			Back_Parent_bmpAll.recycle();
		}
		
		
		//-------统计本界面图片占用的内存，剩余部分给网络图片缓存-----------------------------------
		int Bmp_size = 0;
		// The byte counts of the screen's fixed images are summed so the network image cache can
		// be sized from the memory that remains.
		Bmp_size += ImageLoader.getByteCount(myDrawable_bg);
		Bmp_size += ImageLoader.getByteCount(myDrawable_top);
		Bmp_size += ImageLoader.getByteCount(backImageBmp1);
		Bmp_size += ImageLoader.getByteCount(backImageBmp2);
		Bmp_size += ImageLoader.getByteCount(titleImageBmp);
		Bmp_size += ImageLoader.getByteCount(Relative_Scroll_out_bg);
		Bmp_size += ImageLoader.getByteCount(idefault_bmp);
		Bmp_size += ImageLoader.getByteCount(KuDouImageBmp1);
		Bmp_size += ImageLoader.getByteCount(KuDouImageBmp2);
		Bmp_size += ImageLoader.getByteCount(KuDouImageBmp3);
		Bmp_size += ImageLoader.getByteCount(KuDianImageBmp1);
		Bmp_size += ImageLoader.getByteCount(KuDianImageBmp2);
		Bmp_size += ImageLoader.getByteCount(KuDianImageBmp3);
		Bmp_size += ImageLoader.getByteCount(YuanBaoImageBmp1);
		Bmp_size += ImageLoader.getByteCount(YuanBaoImageBmp2);
		Bmp_size += ImageLoader.getByteCount(YuanBaoImageBmp3);
		Bmp_size += ImageLoader.getByteCount(OrderImageBmp1);
		Bmp_size += ImageLoader.getByteCount(OrderImageBmp2);
		Bmp_size += ImageLoader.getByteCount(PointTrue);
		Bmp_size += ImageLoader.getByteCount(PointFalse);
		Bmp_size += ImageLoader.getByteCount(gift_bg_bmp);
		Bmp_size += ImageLoader.getByteCount(gift_bg_big_bmp);
		Bmp_size += ImageLoader.getByteCount(Exchange_bg_bmp);
		for (int i = 0; i < gift_bmp.length; i++) {
			Bmp_size += ImageLoader.getByteCount(gift_bmp[i]);
		}
		for (int i = 0; i < member_bmp.length; i++) {
			Bmp_size += ImageLoader.getByteCount(member_bmp[i]);
		}
		Bmp_size += ImageLoader.getByteCount(BuyLongBmp1);
		Bmp_size += ImageLoader.getByteCount(BuyLongBmp2);
		Bmp_size += ImageLoader.getByteCount(ExchangeBmp1);
		Bmp_size += ImageLoader.getByteCount(ExchangeBmp2);
		//-----------------
		Bmp_size += ImageLoader.getByteCount(name_label_bmp);
		Bmp_size += ImageLoader.getByteCount(price_label_bmp);
		Bmp_size += ImageLoader.getByteCount(account_label_bmp);
		Bmp_size += ImageLoader.getByteCount(password_label_bmp);
		Bmp_size += ImageLoader.getByteCount(ErJiword_label_bmp);
		Bmp_size += ImageLoader.getByteCount(phone_label_bmp);
		Bmp_size += ImageLoader.getByteCount(Edit_bg);
		Bmp_size += ImageLoader.getByteCount(Exchange_Now_bmp1);
		Bmp_size += ImageLoader.getByteCount(Exchange_Now_bmp2);
		Bmp_size += ImageLoader.getByteCount(Back_Parent_bmp1);
		Bmp_size += ImageLoader.getByteCount(Back_Parent_bmp2);
		myLog.e("zddz", "--ShoreActivity--initBitmap--Bmp_size-->>"+Bmp_size);
		// The runtime's heap limit, cast to int.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// At or below 17 MB the image cache gets a fixed 6 MB. Above that it gets maxMemory minus
		// these bitmaps minus 8 MB; for example, a 64 MB heap and 5 MB of bitmaps gives a 51 MB
		// cache.
		if(maxMemory <= 1024 * 1024 * 17){
			myImageLoader_shore = new ImageLoader_shore(1024 * 1024 * 6);
		}else{
			myImageLoader_shore = new ImageLoader_shore(maxMemory - Bmp_size - 1024 * 1024 * 8);
		}
	}
	
	/**
	 * Binds layout views to fields. slip_bg receives the dot images here, which is why initBitmap
	 * must run before this.
	 */
	private void findView() {
		RelativeLayout_bg = (RelativeLayout) findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		backImage = (IamgeSelf) findViewById(R.id.backImage);
		titleImage = (ImageView) findViewById(R.id.titleImage);
		//----------------------------------------------------------------
		Relative_Scroll_out = (RelativeLayout)findViewById(R.id.Relative_Scroll_out);
		myScrollLayout_Shore = (ScrollLayout_Shore) findViewById(R.id.ScrollLayout_roomList);
		KuDouImage = (ImageView) findViewById(R.id.GiftImage);
		KuDianImage = (ImageView) findViewById(R.id.MemberImage);
		YuanBaoImage = (ImageView) findViewById(R.id.OwnImage);
		KuDou_KuDianNum = (TextView) findViewById(R.id.kudou_num);
		// 我的订单--
		OrderImage = (ImageView) findViewById(R.id.Order);
		slip_bg = (Slip_Linear) findViewById(R.id.slip_bg);
		slip_bg.setPoint(PointFalse, PointTrue);
	}
	/**
	 * Count label under the tabs. It shows the KuDou count on tab 1, the KuDian count on tab 2 and
	 * the YuanBao count on tabs 3 and 4.
	 */
	TextView KuDou_KuDianNum;

	/**
	 * Sizes and places the views from an 800×480 design: every dimension is a design value times
	 * ImageAdaptive.Widthff or Heightff, and the root itself is 800 by 480 scaled. It also wires
	 * the pager's page callback to the dot indicator and builds the retry button, which stays
	 * detached until loading fails.
	 */
	private void setView() {
		//----------------------------RelativeLayout_bg--------------------------
				FrameLayout.LayoutParams params_bg = (FrameLayout.LayoutParams) RelativeLayout_bg.getLayoutParams();
				params_bg.width = (int)(800f * ImageAdaptive.Widthff);
				params_bg.height = (int)(480f * ImageAdaptive.Heightff);
				RelativeLayout_bg.setLayoutParams(params_bg);
				RelativeLayout_bg.setBackgroundDrawable(myDrawable_bg);
		//----------------------------RelativeLayout_top--------------------------
				RelativeLayout.LayoutParams params_RelativeLayout_top = (RelativeLayout.LayoutParams) RelativeLayout_top.getLayoutParams();
				params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
				params_RelativeLayout_top.height = (int)(68f * ImageAdaptive.Heightff);
				RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
				RelativeLayout_top.setBackgroundDrawable(myDrawable_top);
		//----------------------------返回 按钮--------------------------------------
				titleImage.setImageBitmap(titleImageBmp);
				RelativeLayout.LayoutParams params_back = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
				params_back.width = backImageBmp1.getWidth();
				params_back.height = backImageBmp1.getHeight();
				backImage.setLayoutParams(params_back);
				backImage.setBitmap(backImageBmp1);
		//--------------------------- 包含  ScrollLayout  的父布局边框 ------------------------------------
				int Relative_Scroll_out_width = (int)(660f * ImageAdaptive.Widthff);
				RelativeLayout.LayoutParams params_Scroll_out = (RelativeLayout.LayoutParams) Relative_Scroll_out.getLayoutParams();
				params_Scroll_out.width = Relative_Scroll_out_width;
				params_Scroll_out.height = (int)Relative_Scroll_out_height;
				params_Scroll_out.setMargins(0, (int)(6f * ImageAdaptive.Heightff), 0, 0);
				Relative_Scroll_out.setLayoutParams(params_Scroll_out);
				Relative_Scroll_out.setBackgroundDrawable(Relative_Scroll_out_bg);
		//-------------------------ScrollLayout_roomList-----------------------------------
				RelativeLayout.LayoutParams params_ScrollLayout = (RelativeLayout.LayoutParams) myScrollLayout_Shore.getLayoutParams();
				params_ScrollLayout.width = (int) (630f * ImageAdaptive.Widthff);
				params_ScrollLayout.height = (int) (290f * ImageAdaptive.Heightff);
				params_ScrollLayout.setMargins(0, (int) (100f * ImageAdaptive.Heightff), 0, 0);
				myScrollLayout_Shore.setLayoutParams(params_ScrollLayout);
				myScrollLayout_Shore.setParentView(this);
				// Swipes move the dot indicator through setwhichScreen. The scroll and state
				// callbacks are left empty.
				myScrollLayout_Shore.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrollStateChanged(int state) {
					}
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}
					public void onPageSelected(int position) {
						setwhichScreen(position);
					}
				});
				// The three tab images share the outer box width minus a left and a right inset.
				// With both factors at 1.0: 660 − 7 − 7 = 646, width_one is 215, and the third tab
				// takes the remainder of 216, so the row fills the width exactly.
				int left = (int)(7f * ImageAdaptive.Widthff);
				int width_parent = Relative_Scroll_out_width - left - left;
				int width_one = width_parent/3;
				int width_three = width_parent - width_one - width_one;
				RelativeLayout.LayoutParams params_GiftImage = (RelativeLayout.LayoutParams) KuDouImage.getLayoutParams();
				params_GiftImage.width = width_one;
				params_GiftImage.height = (int)(63f * ImageAdaptive.Heightff);
				params_GiftImage.setMargins(left, (int)(7f * ImageAdaptive.Heightff), 0, 0);
				KuDouImage.setLayoutParams(params_GiftImage);
				KuDouImage.setScaleType(ImageView.ScaleType.FIT_XY);  // 完全的拉伸，让图片刚好能够充满控件
				KuDouImage.setPadding(0, 0, 0, 0); // 填充都为0
				//----------------------------------------------------
				RelativeLayout.LayoutParams params_MemberImage = (RelativeLayout.LayoutParams) KuDianImage.getLayoutParams();
				params_MemberImage.width = width_one;
				params_MemberImage.height = (int)(63f * ImageAdaptive.Heightff);
				params_MemberImage.setMargins(0, (int)(7f * ImageAdaptive.Heightff), 0, 0);
				KuDianImage.setLayoutParams(params_MemberImage);
				KuDianImage.setScaleType(ImageView.ScaleType.FIT_XY);  // 完全的拉伸，让图片刚好能够充满控件
				KuDianImage.setPadding(0, 0, 0, 0); // 填充都为0
				//------------------------------------------------------
				RelativeLayout.LayoutParams params_YuanBaoImage = (RelativeLayout.LayoutParams) YuanBaoImage.getLayoutParams();
				params_YuanBaoImage.width = width_three;
				params_YuanBaoImage.height = (int)(63f * ImageAdaptive.Heightff);
				params_YuanBaoImage.setMargins(0, (int)(7f * ImageAdaptive.Heightff), 0, 0);
				YuanBaoImage.setLayoutParams(params_YuanBaoImage);
				YuanBaoImage.setScaleType(ImageView.ScaleType.FIT_XY);  // 完全的拉伸，让图片刚好能够充满控件
				YuanBaoImage.setPadding(0, 0, 0, 0); // 填充都为0
				//--------------------订单-----------------------------------------------
				RelativeLayout.LayoutParams params_OrderImage = (RelativeLayout.LayoutParams) OrderImage.getLayoutParams();
				params_OrderImage.width = (int) (85 * ImageAdaptive.Widthff);
				params_OrderImage.height = (int) (23f * ImageAdaptive.Heightff);
				params_OrderImage.setMargins((int)(538f * ImageAdaptive.Widthff), (int)(74f * ImageAdaptive.Heightff), 0, 0);
				OrderImage.setLayoutParams(params_OrderImage);
				OrderImage.setScaleType(ImageView.ScaleType.FIT_XY);  // 完全的拉伸，让图片刚好能够充满控件
				OrderImage.setPadding(0, 0, 0, 0); // 填充都为0
				// The order button starts hidden. The product and order views show it, while
				// dealGift and dealMember hide it again.
				OrderImage.setVisibility(View.GONE);
				//------- 元宝  数量  ---------
				RelativeLayout.LayoutParams params_KuDou_KuDianNum = (RelativeLayout.LayoutParams) KuDou_KuDianNum.getLayoutParams();
				params_KuDou_KuDianNum.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params_KuDou_KuDianNum.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params_KuDou_KuDianNum.setMargins((int)(34f * ImageAdaptive.Widthff), (int)(69f * ImageAdaptive.Heightff), 0, 0);
				KuDou_KuDianNum.setLayoutParams(params_KuDou_KuDianNum);
				KuDou_KuDianNum.setTextColor(Color.argb(255, 193, 187, 138));
				KuDou_KuDianNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f*ImageAdaptive.Heightff);
				KuDou_KuDianNum.setMaxLines(1); // 设置只有一行显示
				//-----------小点图片--------------------------------
				RelativeLayout.LayoutParams params_slip_bg = (RelativeLayout.LayoutParams) slip_bg.getLayoutParams();
				params_slip_bg.width = RelativeLayout.LayoutParams.FILL_PARENT;
				params_slip_bg.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params_slip_bg.setMargins(0, (int)(375f * ImageAdaptive.Heightff), 0, 0);
				slip_bg.setLayoutParams(params_slip_bg);
				//=========================================================
				String mString = "获得礼品道具数据失败，点此重新获取！";
				GiftMemberOwn_null = new Button(myContext);
				RelativeLayout.LayoutParams Params_GiftMemberOwn_null = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				Params_GiftMemberOwn_null.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				GiftMemberOwn_null.setLayoutParams(Params_GiftMemberOwn_null);
				GiftMemberOwn_null.setTextColor(Color.argb(255, 255, 255, 255));
				GiftMemberOwn_null.setTextSize(TypedValue.COMPLEX_UNIT_PX, 29f*ImageAdaptive.Heightff);
				GiftMemberOwn_null.setText(mString);
				// Tapping retry repeats the onCreate path: the waiting dialog, then the socket
				// request.
				GiftMemberOwn_null.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String mString = "正在向服务端请求数据...";
						ProgressBarShow(mString, 1);
						requestMemberGiftOwn();
					}
				});
	}
	
	/**
	 * Handles the end of a gift data transfer. It marks the transfer finished on GameHallActivity,
	 * dismisses the dialog, clears the socket and re-checks the shared data. Incomplete data
	 * resets the flag, empties the shared lists, clears the pager and shows the retry button;
	 * complete data builds all pages.
	 */
	public void deal_SUB_GF_MB_SEND_GIFT_OVER(){
		//-------礼物发送是否成功-----------
		GameHallActivity.SEND_GIFT_OVER = true;
		//------关闭进度对话框,  重置--------------------
		ProgressBarShowDismiss();
		mySocket_land.clearSocket();
		if(!getGiftMemberOwn_Is_Full()){
			GameHallActivity.SEND_GIFT_OVER = false;
			clearGiftMenber();
			//----------先检查 myScrollLayout_Shore  -是不是有子 View，如果有就全部移除掉-------	
			if(myScrollLayout_Shore.getChildCount() > 0){
				myScrollLayout_Shore.removeAllViews();
			}
			//--------- 然后检查 父布局里是否添加了 GiftMemberOwn_null  ，如果没有的话就添加----
			if (Relative_Scroll_out.indexOfChild(GiftMemberOwn_null) == -1) {
				Relative_Scroll_out.addView(GiftMemberOwn_null);
			}
		}else{
			//----------- 刷新 界面 --------------------
			setMemberGiftOwn();
		}
	}
	
	/**
	 * Three outcomes. Flag set with incomplete data clears everything and shows retry. Flag set
	 * with complete data changes nothing. Flag not set clears and shows retry whatever the data
	 * holds.
	 */
	public void deal_Send_Gift_Is_Over_(){
		if(GameHallActivity.SEND_GIFT_OVER){
			if(!getGiftMemberOwn_Is_Full()){
				GameHallActivity.SEND_GIFT_OVER = false;
				clearGiftMenber();
				//----------先检查 myScrollLayout_Shore  -是不是有子 View，如果有就全部移除掉-------	
				if(myScrollLayout_Shore.getChildCount() > 0){
					myScrollLayout_Shore.removeAllViews();
				}
				//--------- 然后检查 父布局里是否添加了 GiftMemberOwn_null  ，如果没有的话就添加----
				if (Relative_Scroll_out.indexOfChild(GiftMemberOwn_null) == -1) {
					Relative_Scroll_out.addView(GiftMemberOwn_null);
				}
			}
		}else{
			clearGiftMenber();
			//----------先检查 myScrollLayout_Shore  -是不是有子 View，如果有就全部移除掉-------	
			if(myScrollLayout_Shore.getChildCount() > 0){
				myScrollLayout_Shore.removeAllViews();
			}
			//--------- 然后检查 父布局里是否添加了 GiftMemberOwn_null  ，如果没有的话就添加----
			if (Relative_Scroll_out.indexOfChild(GiftMemberOwn_null) == -1) {
				Relative_Scroll_out.addView(GiftMemberOwn_null);
			}
		}
	}
	
	/**
	 * Clears GameHallActivity's lists in place, which also empties this activity's lists once
	 * setMemberGiftOwn has made them the same objects. Where a shared list is null, only this
	 * activity's field gets a fresh empty list.
	 */
	public void clearGiftMenber(){
		//--------清空礼物/会员列表---------------------------------------------------
		if(GameHallActivity.mGiftInforList != null){
			GameHallActivity.mGiftInforList.clear();
		}else{
			mGiftInforList = new ArrayList<PropertyGiftInfo_MB>();
		}
		if(GameHallActivity.mMemberInforList != null){
			GameHallActivity.mMemberInforList.clear();
		}else{
			mMemberInforList = new ArrayList<PropertyGiftInfo_MB>();
		}
	}
	
	//---购买/使用 结果消息 ---------------------------------------
	public void deal_SUB_GF_MB_PROPERTY(byte[] data){
		// The socket and dialog are reset first. The reply is then parsed from byte offset 8 and
		// its szContent text is shown as a toast.
		mySocket_land.clearSocket();
		ProgressBarShowDismiss(); 
		CMD_GF_MB_PROPERTY_Message myMessage = new CMD_GF_MB_PROPERTY_Message(data, 0+8);
		String myString = myMessage.szContent;
		MToast.makeText(this, myString, Toast.LENGTH_SHORT, 3).show();
	}
	
	public void deal_SUB_GR_MB_USER_InforMation(byte[] data) {
		// The byte data is not read; counts come from UserInformation. The label changes only on
		// tabs 1 and 2, since tabs 3 and 4 show the YuanBao count instead.
		myCommodity = GameHallActivity.myCommodity;
		if(View_Mark == 1){
			KuDou_KuDianNum.setText("酷豆数量：" + UserInformation.lKuDouCo);
		}else if(View_Mark == 2){
			KuDou_KuDianNum.setText("酷点数量：" + UserInformation.lKuDianCo);
		}
	}
	
	//--------------礼品赠送消息（成功的数据）--------------
	public void deal_SUB_GF_MB_GAME_GIFT_MSG(byte[] data){
		//---------解析礼品消息-----------
		CMD_GR_MB_GAME_GIFT_MSG myGIFT_MSG = new CMD_GR_MB_GAME_GIFT_MSG(data, 0+8);
		//------关闭进度对话框,  重置--------------------
		mySocket_land.clearSocket();
		ProgressBarShowDismiss();
		MToast.makeText(this, myGIFT_MSG.szChatMessage, Toast.LENGTH_SHORT, 3).show();
		// The gift id in the message is mapped through CMD_GR_MB_Commodity.myGiftIdMap into the
		// static gift_bmp_id, which getGiftAnimaId returns.
		gift_bmp_id = CMD_GR_MB_Commodity.myGiftIdMap.get(myGIFT_MSG.cbGiftID);
		deal_MainGiftUse_int(gift_bmp_id);
	}
	public void deal_MainGiftUse_int(int num){
	}
	public void deal_MainGiftOver_int(int num){
		closeGiftAnima();
	}
	/**
	 * Static, so the last mapped gift id is shared by all instances of this screen.
	 */
	public static int gift_bmp_id = 0;
	public void closeGiftAnima(){
	}

	//-----------我的订单-------------------------------------------------------------------
	private String RequestServiceOrder_aa() {
		// Runs on the worker thread started by deal_OrderImageListener. An exception leaves both
		// array slots null, so result stays null and the handler reports failure. A non-200 reply
		// also yields null, because slot 1 is null then.
		String url = "http://www.gameshop.example/MiniPhone/index_wlt.aspx";
		String mString[] = new String[2];
		try {
			recycleHttp();
			mString = deal_RequestServices(url, "103", "35");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = null; // 这个是请求完成之后返回的结果字符串。
		if(mString[1] != null){
			if(mString[0] != null){
				result = mString[0];
			}
		}
		// The result reaches the UI through mHandler with arg1 Arg1_Shore_Order_Back, under the
		// bundle key OrderBack. If Recycle has already nulled the handler, the message is dropped.
		Message mess = new Message();
		mess.what = Constant.What_Shore_Order_Back;
		mess.arg1 = Constant.Arg1_Shore_Order_Back;
		Bundle bundle = new Bundle();
		bundle.putString("OrderBack", result);
		mess.setData(bundle);
		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
		return result;
	}

	/**
	 * Builds a "pid=" token from three ThreeDES calls, made with 1, 2 and 3 for the user id, the
	 * server password and the user id joined to the current time. The results are joined by
	 * dashes. Its date pattern puts a space before the time, where deal_RequestServices uses a
	 * dash.
	 */
	public String get_pid() throws Exception{
		//-----TOKEN构造------------------------------------------------------------------------------------
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new java.util.Date()); 
		String UserId = UserInformation.userID + "";  // 当前登录用户的ID
		String PassWord = UserInformation.PassWordService;  // 当前登录用户的密码
		myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
		String time = UserId + "," + date ;
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);
		String url = "pid=" + UserId_deal + "-" + PassWord_deal + "-" + time_deal;  // 上传的TOKEN
		//--------------------------------------------------------------------------------
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url);
		return url;
	}
	
	//------------礼品订单请求 之后 处理 服务器返回的结果-------------------------
			public void RequestService_order_back(Message msg){
				recycleHttp();
				String text = msg.getData().getString("OrderBack");
				myLog.i("zz", "--ShoreActivity--RequestService_order_back--text-->>"+text);
				if(text != null){
					String result = parseOrderFromJson(text);
					if(result == null){  // 没有数据
						OrderImage.setImageBitmap(OrderImageBmp1);
						OrderImage.setVisibility(View.VISIBLE);
						MToast.makeText(this, "请求失败", 1111, 2).show();
					}
				}else{
					OrderImage.setImageBitmap(OrderImageBmp1);
					OrderImage.setVisibility(View.VISIBLE);
					MToast.makeText(this, "请求失败", 1111, 2).show();
				}
				ProgressBarShowDismiss();
			}
	
	/**
	 * Replaces the static order list with the parsed entries, calling refreshData on each, and
	 * builds the order view. Returns "" for success and null when Gson yields no list; malformed
	 * JSON is caught here and empty input also gives null.
	 */
	public String parseOrderFromJson(String jsonData) {
		myLog.i("zz", "--ShoreActivity--parseOrderFromJson--jsonData-->>"+jsonData);
		// The list is cleared before parsing, so a failed parse leaves it empty and the next tap
		// on the order button fetches again.
		mExchangeOrderList.clear();
		Type listType = new TypeToken<LinkedList<ExchangeOrder>>() {}.getType();
		Gson gson = new Gson();
		LinkedList<ExchangeOrder> myExchangeOrder = null;
		try {
			myExchangeOrder = gson.fromJson(jsonData, listType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (myExchangeOrder != null) {
			Iterator<ExchangeOrder> iterator = myExchangeOrder.iterator();
			ExchangeOrder myExchangeOrder_bb = null;
            while (iterator.hasNext()) {
            	myExchangeOrder_bb = iterator.next();
            	myExchangeOrder_bb.refreshData();
            	mExchangeOrderList.add(myExchangeOrder_bb);
            }
            myLog.i("zz", "--ShoreActivity--parseOrderFromJson--mExchangeOrderList.size()-->>"+mExchangeOrderList.size());
            deal_OrderData_View_first();
            return "";
		} else {
			return null;
		}
	}

	/**
	 * Builds one order page per two orders, rounding up: 5 orders give 5/2 + 1 = 3 pages, 4 give
	 * 2. New pages are appended to myListOrder_View, and the adapter is created only once around
	 * that list. With no orders, a single text page is shown through PagerAdapterShore_null with a
	 * dot count of 0. Both branches set View_Mark to 4 and turn the order button into the return
	 * image.
	 */
	private void deal_OrderData_View_first() {
		int ProductNum = mExchangeOrderList.size();
		if (ProductNum > 0){
			int OrderData_num;
			if(mExchangeOrderList.size()%2 == 0){  // 偶数个
				OrderData_num = mExchangeOrderList.size()/2;
			}else{
				OrderData_num = mExchangeOrderList.size()/2 + 1;
			}
			for (int i = 0; i < OrderData_num; i++) {
				ShoreOrder_Page_Relative myShoreOrder_Page_Relative = new ShoreOrder_Page_Relative(
						myContext, this, i+1, OrderData_num);
				ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams((int) ScrollLayout_width,
						(int) ScrollLayout_height);
				myShoreOrder_Page_Relative.setLayoutParams(myLayoutParams);
				myListOrder_View.add(myShoreOrder_Page_Relative);
			}
			//-------------------------------------
			int num = 0;
			// Existing pager children are removed before the adapter is swapped, so pages from the
			// previous tab do not stay attached.
			myScrollLayout_Shore.removeAllViews();
			if(PagerAdapte_Order == null){
				PagerAdapte_Order = new PagerAdapterShore(myListOrder_View);
			}
			myScrollLayout_Shore.setAdapter(PagerAdapte_Order);
			myScrollLayout_Shore.setScroll_zero(num);
			KuDouImage.setImageBitmap(KuDouImageBmp1);
			KuDianImage.setImageBitmap(KuDianImageBmp1);
			YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
			OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
			OrderImage.setVisibility(View.VISIBLE);
			slip_bg.setVisibility(View.VISIBLE);
			RemoveExchange_View();
			KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
			View_Mark = 4;
			slip_bg.setChild_AllNum(OrderData_num);
			setwhichScreen(num);
			myScrollLayout_Shore.setfreshData();
		} else {
			// In this empty branch num is the field, which is still 0.
			TextView myTextView = new TextView(this);
			myTextView = new TextView(myContext);
			ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			myTextView.setLayoutParams(myLayoutParams);
			myTextView.setBackgroundColor(Color.argb(0, 0, 0, 0));
			myTextView.setTextColor(Color.argb(255, 50, 125, 168));
			myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
			myTextView.setGravity(Gravity.CENTER);
			myTextView.setText("您还没有订单。");
			//-------------------------------------
			myScrollLayout_Shore.removeAllViews();
			List<View> myList_View = new ArrayList<View>();
			myList_View.add(myTextView);
			PagerAdapterShore_null myPagerAdapterShore_null = new PagerAdapterShore_null(myList_View);
			myScrollLayout_Shore.setAdapter(myPagerAdapterShore_null);
			myScrollLayout_Shore.setScroll_zero(num);
			myScrollLayout_Shore.setfreshData();
			KuDouImage.setImageBitmap(KuDouImageBmp1);
			KuDianImage.setImageBitmap(KuDianImageBmp1);
			YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
			OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
			OrderImage.setVisibility(View.VISIBLE);
			slip_bg.setVisibility(View.VISIBLE);
			RemoveExchange_View();
			KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
			View_Mark = 4;
			slip_bg.setChild_AllNum(0);
			myScrollLayout_Shore.setfreshData();
		}
	}
	
	//------------兑换商品列表请求之后 处理 服务器返回的结果-------------------------
		private void RequestService_exchange_back(Message msg){
			// HTTP objects are released before parsing. A null reply or failed parse resets the
			// product tab image, hides the order button and shows a toast. On success the product
			// images start downloading. The dialog is dismissed either way.
			recycleHttp();
			String text = msg.getData().getString("ExchangeBack");
			if(text != null){
				String result = parseExchangeProductFromJson(text);
				if(result == null){  // 没有数据
					YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
					OrderImage.setVisibility(View.INVISIBLE);
					MToast.makeText(this, "请求失败", 1111, 2).show();
				}else{
					loadMoreImages();
				}
			}else{
				YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
				OrderImage.setVisibility(View.INVISIBLE);
				MToast.makeText(this, "请求失败", 1111, 2).show();
			}
			ProgressBarShowDismiss();
		}

		/**
		 * Rebuilds the static product list and the loader's index-to-URL table together, skipping
		 * productid 369. The index ii counts only kept products, so table index i matches list
		 * position i; ids 366, 369 and 500 give the list [366, 500] with their URLs at 0 and 1.
		 */
		public String parseExchangeProductFromJson(String jsonData) {
			mExchangeProductList.clear();
			ImageLoader_shore.clear_Bitmap_index_name();
			Type listType = new TypeToken<LinkedList<ExchangeProduct>>() {}.getType();
			Gson gson = new Gson();
			LinkedList<ExchangeProduct> myExchangeProduct = null;
			try {
				myExchangeProduct = gson.fromJson(jsonData, listType);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			if (myExchangeProduct != null) {
				ExchangeProduct mymyExchangeProduct_bb = null;
				Iterator<ExchangeProduct> iterator = myExchangeProduct.iterator();
				String url;
				int ii = 0;
				while (iterator.hasNext()) {
					mymyExchangeProduct_bb = iterator.next();
					if(mymyExchangeProduct_bb.getProductid() != 369){
						mymyExchangeProduct_bb.refreshData();
						mExchangeProductList.add(mymyExchangeProduct_bb);
						//--记录图片的URL，之后再加载网络图片----
						url = mymyExchangeProduct_bb.getPic();
						ImageLoader_shore.add_bitmap_index_name(ii, url);
						ii++;
						myLog.e("zz", "===========================================================================================");
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--productid-->>"+mymyExchangeProduct_bb.getProductid());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--url-->>"+url);
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--Productname-->>"+mymyExchangeProduct_bb.getProductname());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--prompt-->>"+mymyExchangeProduct_bb.getPrompt());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--producttype-->>"+mymyExchangeProduct_bb.getProducttype());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--pic-->>"+mymyExchangeProduct_bb.getPic());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--valid-->>"+mymyExchangeProduct_bb.getValid());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--surplus-->>"+mymyExchangeProduct_bb.getSurplus());
						myLog.i("zz", "--ShoreActivity--parseUserFromJson--yuanbao-->>"+mymyExchangeProduct_bb.getYuanbao());
					}
				}
				myLog.e("zz", "--ShoreActivity--parseUserFromJson--mymyExchangeProduct_bb.size()-->>"+mExchangeProductList.size());
				// Called before returning "", so a successful parse switches to the product view
				// at once.
				deal_YuanBaoData_View_first();
				return "";
			} else {
				return null;
			}
		}

		/**
		 * Uses the same page rule as the order view: ceil(count / 2) pages appended to
		 * myListYuanBao_View, with the adapter made once. It sets View_Mark to 3 and shows the
		 * order button in its normal image. When the list is empty, nothing on screen changes.
		 */
		private void deal_YuanBaoData_View_first() {
			int ProductNum = mExchangeProductList.size();
			if (ProductNum > 0) {
				int YuanBaoData_num;
				if(mExchangeProductList.size()%2 == 0){  // 偶数个
					YuanBaoData_num = mExchangeProductList.size()/2;
				}else{
					YuanBaoData_num = mExchangeProductList.size()/2 + 1;
				}
				for (int i = 0; i < YuanBaoData_num; i++) {
					ShoreYuanBao_Page_Relative myShoreYuanBao_Page_Relative = new ShoreYuanBao_Page_Relative(
							myContext, this, i+1, YuanBaoData_num);
					ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams((int) ScrollLayout_width,
							(int) ScrollLayout_height);
					myShoreYuanBao_Page_Relative.setLayoutParams(myLayoutParams);
					myListYuanBao_View.add(myShoreYuanBao_Page_Relative);
				}
				//-------------------------------------
				int num = 0;
				myScrollLayout_Shore.removeAllViews();
				if(PagerAdapte_YuanBao == null){
					PagerAdapte_YuanBao = new PagerAdapterShore(myListYuanBao_View);
				}
				myScrollLayout_Shore.setAdapter(PagerAdapte_YuanBao);
				myScrollLayout_Shore.setScroll_zero(num);
				KuDouImage.setImageBitmap(KuDouImageBmp1);
				KuDianImage.setImageBitmap(KuDianImageBmp1);
				YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
				OrderImage.setImageBitmap(OrderImageBmp1);
				OrderImage.setVisibility(View.VISIBLE);
				slip_bg.setVisibility(View.VISIBLE);
				RemoveExchange_View();
				KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
				View_Mark = 3;
				slip_bg.setChild_AllNum(YuanBaoData_num);
				setwhichScreen(num);
				myScrollLayout_Shore.setfreshData();
			}
		}

		/**
		 * Starts the product-list request on a new thread. The reply arrives through mHandler.
		 */
		private void RequestService_exchange_list_aa() {
			new Thread(){
				@Override
				public void run(){
					RequestService_exchange_list_bb();
				}
			}.start();
		}

		/**
		 * Worker-side request with requestid "101". As in RequestServiceOrder_aa, the result is
		 * null unless the reply had status 200, and it is posted under ExchangeBack.
		 */
		private String RequestService_exchange_list_bb() {
			String url = "http://www.gameshop.example/MiniPhone/index_wlt.aspx";
			String mString[] = new String[2];
			try {
				recycleHttp();
				mString = deal_RequestServices(url, "101", "35");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String result = null; // 这个是请求完成之后返回的结果字符串。
			if(mString[1] != null){
				if(mString[0] != null){
					result = mString[0];
				}
			}
			Message mess = new Message();
			mess.what = Constant.What_Shore_Exchange_Back;
			mess.arg1 = Constant.Arg1_Shore_Exchange_Back;
			Bundle bundle = new Bundle();
			bundle.putString("ExchangeBack", result);
			mess.setData(bundle);
			if (mHandler != null) {
				mHandler.sendMessage(mess);
			}
			return result;
		}

		/**
		 * Synchronous POST shared by the list requests. The client and request go into fields so
		 * recycleHttp can abort them. It form-encodes pid, requestid, ver and kindid as UTF-8 and
		 * turns off expect-continue. Returns two slots: the body in [0] and "true" in [1] for
		 * status 200; otherwise [1] is null and [0] holds the body if it could be read. Network
		 * exceptions reach the caller.
		 */
		private String[] deal_RequestServices(String url_, 
				String requestid_, String kindid_) throws Exception{
			//-----TOKEN构造-------------------------------------------------------------------
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date()); 
					String UserId = UserInformation.userID + "";  // 当前登录用户的ID
					String PassWord = UserInformation.PassWordService;  // 当前登录用户的密码
					myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
					// The third token part is the user id, a comma, then the date formatted with
					// dashes, including one between date and time.
					String time = UserId + "," + date ;
					String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
					String PassWord_aa = PassWord;
					String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
					String time_deal = ThreeDES.getThreeDESData(3, 0, time);
					// ---下面是得到手机的IMEI码的相关程序-----------------------------------------------
					String[] ImeiNum = DataTobyte.getImeiNum(this);
					String MachineID = ImeiNum[0];
					if(ImeiNum[1] == null)
					{
						MachineID = DataTobyte.changeToMD5_16bit(MachineID);
					}
					String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
					myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url_);
							//构建httpclient对象
					httpClient = new DefaultHttpClient();
			        httpResponse=null;
					//构建一个http的post请求
					httpPost = new HttpPost(url_);
					///----创建NameValuePair集合-----------------------
		            List<NameValuePair> params = new ArrayList<NameValuePair>();  
		            //----添加请求参数到参数集----------------------
		            params.add(new BasicNameValuePair("pid", pid));
		            params.add(new BasicNameValuePair("requestid", requestid_));
		            params.add(new BasicNameValuePair("ver", "604"));
		            params.add(new BasicNameValuePair("kindid", kindid_));
		            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		            //设置请求参数
		            HttpParams httpParams = httpPost.getParams(); 
		            // Expect-continue is switched off on the request's params, and those params
		            // are also set on the client.
		            httpParams.setParameter("http.protocol.expect-continue", false);
		            httpClient.setParams(httpParams);
		            //客户端发送请求，并且接受响应
		            httpResponse=httpClient.execute(httpPost);
		            //虽然此处仍然是获取响应码，但是此处仅仅作为判定是否获取到数据
		            int num=httpResponse.getStatusLine().getStatusCode();
		            myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>"+num);
		            String[] result = new String[2];
		            if(num==200){
		            	//获取响应内容
		            	String content = EntityUtils.toString(httpResponse.getEntity());
						result[0] = content;
						result[1] = "true";
				    	myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
		            }else{
		            	// This dismissal runs on the worker thread that called the method.
		            	ProgressBarShowDismiss();
		            	try {
		            		result[1] = null;
		            		result[0] = EntityUtils.toString(httpResponse.getEntity());
						} catch (Exception e) {
							e.printStackTrace();
						}
		            }
		            return result;
		}
		
		/**
		 * Returns the picture for the product at a list index, clamping an index past the end to
		 * the last item; with 5 products, 7 becomes 4. Products 366, 367 and 368 use bundled
		 * member images 0 to 2. Others come from the download cache by index and stay null until
		 * their download finishes, after which refresh redraws the pages.
		 */
		public Bitmap getYuanBaoPic(int num){
			myLog.w("zz", "--ShoreActivity--getYuanBaoPic--num-->>"+num);
			if(num >= mExchangeProductList.size()){
				num = mExchangeProductList.size()-1;
			}
			ExchangeProduct myProduct = mExchangeProductList.get(num);
			int productid = myProduct.getProductid();	
			myLog.w("zz", "--ShoreActivity--getYuanBaoPic--productid-->>"+productid);
			Bitmap mBitmap = null;
			if(productid == 366){
				mBitmap = member_bmp[0];
			}else if(productid == 367){
				mBitmap = member_bmp[1];
			}else if(productid == 368){
				mBitmap = member_bmp[2];
			}else{
				mBitmap = myImageLoader_shore.getBitmapFromMemoryCache_bb(num);
			}
			return mBitmap;
		}
		
		/**
		 * Tells the product pager its pages changed, so newly cached images are drawn. Before that
		 * adapter exists this does nothing.
		 */
		private void refresh() {
			if (PagerAdapte_YuanBao != null) {
				PagerAdapte_YuanBao.notifyDataSetChanged();
			}
		}
		
		
		public void loadMoreImages() {
			for (int i = 0; i < ImageLoader_shore.getBitmap_index_name_size(); i++) {
				String url = ImageLoader_shore.getNameByIndex(i);
				if ((url != null) && !(url.equals(""))
						&& (url.startsWith("http://"))) {
					if (!taskCollection.containsKey(url)) {
						LoadImageTask task = new LoadImageTask();
						taskCollection.put(url, task);
						task.execute(url);
					} else {
						continue;
					}
				} else {
					continue;
				}
			}
		}
		
		/**
		 * True only when the external storage state equals MEDIA_MOUNTED. loadImage uses it to
		 * choose between the file cache and in-memory decoding.
		 */
		private boolean hasSDCard() {
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				return true;
			}
			return false;
		}
		
		/**
		 * The listeners below share one touch pattern. While the tab is not current, DOWN sets
		 * onTouch_decide and shows the pressed image, and UP acts only if it is still set. A MOVE
		 * outside the view or a CANCEL clears it, restores the normal image and returns false.
		 * Touches on the current tab return false and do nothing. onTouch_decide is a single field
		 * shared by all buttons.
		 */
		private void setGiftImageListener(){
			KuDouImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if (View_Mark != 1) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							KuDouImage.setImageBitmap(KuDouImageBmp3);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								dealGift();
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// event coordinates are local to the view, so 0..width by 0..height
							// counts as inside. Leaving that box cancels the press.
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								KuDouImage.setImageBitmap(KuDouImageBmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							KuDouImage.setImageBitmap(KuDouImageBmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
		}

	/**
	 * Shows the gift tab: four pages, a dot count of 4, page 0, the KuDou count and View_Mark 1.
	 * The order button and any open exchange form are hidden. This is also the last step of
	 * setMemberGiftOwn.
	 */
	public void dealGift() {
		//----------先检查 myScrollLayout_Shore  -是不是有子 View，如果有就全部移除掉-------	
		myScrollLayout_Shore.removeAllViews();
		if(PagerAdapte_Gift == null){
			PagerAdapte_Gift = new PagerAdapterShore(myListGift);
		}
		myScrollLayout_Shore.setAdapter(PagerAdapte_Gift);
		myScrollLayout_Shore.setScroll_zero(0);
		KuDouImage.setImageBitmap(KuDouImageBmp2);
		KuDianImage.setImageBitmap(KuDianImageBmp1);
		YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
		OrderImage.setImageBitmap(OrderImageBmp1);
		OrderImage.setVisibility(View.GONE);
		slip_bg.setVisibility(View.VISIBLE);
		RemoveExchange_View();
		KuDou_KuDianNum.setText("酷豆数量：" + UserInformation.lKuDouCo);
		View_Mark = 1;
		slip_bg.setChild_AllNum(4);
		setwhichScreen(0);
		myScrollLayout_Shore.setfreshData();
	}
		
		/**
		 * Member tab button with the same pattern; a completed press calls dealMember(0).
		 */
		private void setMemberImageListener(){
			KuDianImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if (View_Mark != 2) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							KuDianImage.setImageBitmap(KuDianImageBmp3);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								dealMember(0);
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								KuDianImage.setImageBitmap(KuDianImageBmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							KuDianImage.setImageBitmap(KuDianImageBmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
		}

	/**
	 * Shows the member tab at page num, clamped so anything above 1 becomes 1, because there are
	 * two member pages and two dots.
	 */
	public void dealMember(int num) {
		if(num > 1){
			num = 1;
		}
		//----------先检查 myScrollLayout_Shore  -是不是有子 View，如果有就全部移除掉-------	
		myScrollLayout_Shore.removeAllViews();
		if(PagerAdapte_Member == null){
			PagerAdapte_Member = new PagerAdapterShore(myListMember);
		}
		myScrollLayout_Shore.setAdapter(PagerAdapte_Member);
		myScrollLayout_Shore.setScroll_zero(num);
		KuDouImage.setImageBitmap(KuDouImageBmp1);
		KuDianImage.setImageBitmap(KuDianImageBmp2);
		YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
		OrderImage.setVisibility(View.GONE);
		slip_bg.setVisibility(View.VISIBLE);
		RemoveExchange_View();
		KuDou_KuDianNum.setText("酷点数量：" + UserInformation.lKuDianCo);
		View_Mark = 2;
		slip_bg.setChild_AllNum(2);
		setwhichScreen(num);
		myScrollLayout_Shore.setfreshData();
	}
		
		/**
		 * Product tab button. It is inactive on both tab 3 and tab 4, where the order button
		 * handles moving between products and orders.
		 */
		private void setYuanBaoImageListener(){
			YuanBaoImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if (View_Mark != 3 && View_Mark != 4) {
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							YuanBaoImage.setImageBitmap(YuanBaoImageBmp3);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								deal_YuanBaoImage();
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							YuanBaoImage.setImageBitmap(YuanBaoImageBmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
		}

	/**
	 * The first visit, with an empty static list, fetches the products behind a waiting dialog.
	 * Later visits rebuild the view from the stored list without a request.
	 */
	public void deal_YuanBaoImage() {
		//---先检查 本地存储的 ExchangeProduct 有没有
		if(mExchangeProductList.size() <= 0){
			String mString = "正在向服务端请求数据...";
			ProgressBarShow(mString, 1);
			RequestService_exchange_list_aa();  // 第一次 获取元宝 列表信息的时候会获取一次 元宝 对应的 图片的URL
		}else{
			deal_YuanBaoData_View();
		}
	}
		
		/**
		 * Resizes myListYuanBao_View to ceil(count / 2) pages before showing it; 6 products with 1
		 * existing page adds 2 pages. Surplus pages are removed by index and each one's Recycle is
		 * called: a difference of −2 removes index 1, then index 0.
		 */
		private void deal_YuanBaoData_View() {
			int YuanBaoData_num;
			if(mExchangeProductList.size()%2 == 0){  // 偶数个
				YuanBaoData_num = mExchangeProductList.size()/2;
			}else{
				YuanBaoData_num = mExchangeProductList.size()/2 + 1;
			}
			//------------------3种情况【一样多，大于，小于】---------------------
			int YuanBaoView_num = myListYuanBao_View.size();
			int differ_num = YuanBaoData_num - YuanBaoView_num;
			myLog.i("zz", "--ShoreActivity--deal_YuanBaoData_View--differ_num-->>"+differ_num);
			if(differ_num > 0){  // 需要在 View 的基础上加 differ  个  View
				for(int i = 0; i < differ_num; i++){
					ShoreYuanBao_Page_Relative myShoreYuanBao_Page_Relative = 
							new ShoreYuanBao_Page_Relative(myContext, this, i+1, YuanBaoData_num);
					ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams((int) ScrollLayout_width,
							(int) ScrollLayout_height);
					myShoreYuanBao_Page_Relative.setLayoutParams(myLayoutParams);
					myListYuanBao_View.add(myShoreYuanBao_Page_Relative);
				}
			}else if(differ_num < 0){  // 需要减去  -differ 个  View
				int index;
				ShoreYuanBao_Page_Relative myShoreYuanBao_Page_Relative;
				for(int i = 0; i < -differ_num; i++){
					index = -differ_num-1-i;
					myShoreYuanBao_Page_Relative = 
							(ShoreYuanBao_Page_Relative)myListYuanBao_View.get(index);
					myListYuanBao_View.remove(index);
					myShoreYuanBao_Page_Relative.Recycle();  // 将这个 View 中的图片和 数据释放
				}
			}
			//-------------------------------------
			int num = 0;
			myScrollLayout_Shore.removeAllViews();
			if(PagerAdapte_YuanBao == null){
				PagerAdapte_YuanBao = new PagerAdapterShore(myListYuanBao_View);
			}
			myScrollLayout_Shore.setAdapter(PagerAdapte_YuanBao);
			myScrollLayout_Shore.setScroll_zero(num);
			KuDouImage.setImageBitmap(KuDouImageBmp1);
			KuDianImage.setImageBitmap(KuDianImageBmp1);
			YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
			OrderImage.setImageBitmap(OrderImageBmp1);
			OrderImage.setVisibility(View.VISIBLE);
			slip_bg.setVisibility(View.VISIBLE);
			RemoveExchange_View();
			KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
			View_Mark = 3;
			slip_bg.setChild_AllNum(YuanBaoData_num);
			setwhichScreen(num);
			myScrollLayout_Shore.setfreshData();
		}
		
		/**
		 * Back button. Unlike the tabs it responds on every tab, and a completed press calls
		 * deal_BackImageListener.
		 */
		private void setBackImageListener(){
			backImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						backImage.setBitmap(backImageBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide) {
							deal_BackImageListener();
						}
					} else if ((event.getAction() == MotionEvent.ACTION_MOVE)
							&& (!((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v
									.getHeight())))) {
						onTouch_decide = false;
						backImage.setBitmap(backImageBmp1);
						return consumed;
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						backImage.setBitmap(backImageBmp1);
						return consumed;
					}
					return true;
				}
			});
		}
		
		/**
		 * BackLastActi_Able is an inherited one-shot guard, cleared before navigating, so a second
		 * back from the button or the key does not open GameHallActivity twice.
		 * GameHallActivity.View_mark is set to 1 first, the hall is reopened with CLEAR_TOP, and
		 * this activity finishes.
		 */
		public void deal_BackImageListener() {
			if(BackLastActi_Able){
				BackLastActi_Able = false;
				GameHallActivity.View_mark = 1;
				Intent intent = new Intent(ShoreActivity.this, GameHallActivity.class);  // activity中得到new的intent
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 注意本行的FLAG设置
				startActivity(intent);
				finish();
				System.gc();
			}
		}
		
		/**
		 * The order button has two roles. On tab 3 it opens the order list. On tab 4 it shows the
		 * return image and goes back to the product list through deal_YuanBaoImage. On other tabs
		 * it ignores touches.
		 */
		private void setOrderImageListener(){
			OrderImage.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if(View_Mark == 3){
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							OrderImage.setImageBitmap(OrderImageBmp2);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								deal_OrderImageListener();
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								OrderImage.setImageBitmap(OrderImageBmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							OrderImage.setImageBitmap(OrderImageBmp1);
							return consumed;
						}
						consumed = true;
					}else if (View_Mark == 4){
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							OrderImage.setImageBitmap(ReturnYuanBaoBmp2);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								deal_YuanBaoImage();
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
		}

		/**
		 * Orders are fetched only when the static list is empty, with the request running on a new
		 * thread behind a waiting dialog. Otherwise the stored orders are shown again.
		 */
		private void deal_OrderImageListener() {
			if(mExchangeOrderList.size() <= 0){
				String mString = "正在向服务端请求数据...";
				ProgressBarShow(mString, 1);
				new Thread(){
					@Override
					public void run(){
						RequestServiceOrder_aa();
					}
				}.start();
			}else{
				deal_OrderData_View();
			}
		}
		
		/**
		 * Redisplays the orders from memory. With no orders it shows the same single text page as
		 * the empty branch of deal_OrderData_View_first.
		 */
		private void deal_OrderData_View() {
			int ProductNum = mExchangeOrderList.size();
			if (ProductNum <= 0){
				TextView myTextView = new TextView(this);
				myTextView = new TextView(myContext);
				ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				myTextView.setLayoutParams(myLayoutParams);
				myTextView.setBackgroundColor(Color.argb(0, 0, 0, 0));
				myTextView.setTextColor(Color.argb(255, 50, 125, 168));
				myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f*ImageAdaptive.Heightff);
				myTextView.setGravity(Gravity.CENTER);
				myTextView.setText("您还没有订单。");
				//-------------------------------------
				myScrollLayout_Shore.removeAllViews();
				List<View> myList_View = new ArrayList<View>();
				myList_View.add(myTextView);
				PagerAdapterShore_null myPagerAdapterShore_null = new PagerAdapterShore_null(myList_View);
				myScrollLayout_Shore.setAdapter(myPagerAdapterShore_null);
				myScrollLayout_Shore.setScroll_zero(num);
				myScrollLayout_Shore.setfreshData();
				KuDouImage.setImageBitmap(KuDouImageBmp1);
				KuDianImage.setImageBitmap(KuDianImageBmp1);
				YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
				OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
				OrderImage.setVisibility(View.VISIBLE);
				slip_bg.setVisibility(View.VISIBLE);
				RemoveExchange_View();
				KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
				View_Mark = 4;
				slip_bg.setChild_AllNum(0);
				myScrollLayout_Shore.setfreshData();
			}else{
				int OrderData_num;
				if(mExchangeOrderList.size()%2 == 0){  // 偶数个
					OrderData_num = mExchangeOrderList.size()/2;
				}else{
					OrderData_num = mExchangeOrderList.size()/2 + 1;
				}
				//------------------3种情况【一样多，大于，小于】---------------------
				int YuanBaoView_num = myListOrder_View.size();
				int differ_num = OrderData_num - YuanBaoView_num;
				if(differ_num > 0){  // 需要在 View 的基础上加 differ  个  View
					for(int i = 0; i < differ_num; i++){
						ShoreOrder_Page_Relative myShoreOrder_Page_Relative = 
								new ShoreOrder_Page_Relative(myContext, this, i+1, YuanBaoView_num);
						ViewGroup.LayoutParams myLayoutParams = new ViewGroup.LayoutParams((int) ScrollLayout_width,
								(int) ScrollLayout_height);
						myShoreOrder_Page_Relative.setLayoutParams(myLayoutParams);
						myListOrder_View.add(myShoreOrder_Page_Relative);
					}
				}else if(differ_num < 0){  // 需要减去  -differ 个  View
					int index;
					ShoreOrder_Page_Relative myShoreOrder_Page_Relative;
					for(int i = 0; i < -differ_num; i++){
						index = -differ_num-1-i;
						myShoreOrder_Page_Relative = 
								(ShoreOrder_Page_Relative)myListOrder_View.get(index);
						myListOrder_View.remove(index);
						myShoreOrder_Page_Relative.Recycle();  // 将这个 View 中的图片和 数据释放
					}
				}
				//-------------------------------------
				int num = 0;
				myScrollLayout_Shore.removeAllViews();
				if(PagerAdapte_Order == null){
					PagerAdapte_Order = new PagerAdapterShore(myListOrder_View);
				}
				myScrollLayout_Shore.setAdapter(PagerAdapte_Order);
				myScrollLayout_Shore.setScroll_zero(num);
				KuDouImage.setImageBitmap(KuDouImageBmp1);
				KuDianImage.setImageBitmap(KuDianImageBmp1);
				YuanBaoImage.setImageBitmap(YuanBaoImageBmp2);
				OrderImage.setImageBitmap(ReturnYuanBaoBmp1);
				OrderImage.setVisibility(View.VISIBLE);
				RemoveExchange_View();
				KuDou_KuDianNum.setText("元宝数量：" + UserInformation.YuanBaoNum);
				View_Mark = 4;
				slip_bg.setChild_AllNum(YuanBaoView_num);
				setwhichScreen(num);
				myScrollLayout_Shore.setfreshData();
			}
		}
		////---------------------------商品兑换---------------------------------------------------------------
		public void RemoveExchange_View(){
			if (Exchange_bg != null) {
				Exchange_bg.setVisibility(View.GONE);
			}
		}
		
		/**
		 * Opens the exchange form for the product at the given index. Visitors get a dialog whose
		 * confirm button finishes this activity and opens registration with SelfComeMark 4. Users
		 * whose YuanBaoNum is below the price get a notice. In both cases no form is shown.
		 * Otherwise the index is stored, the form is built once, shown with the dots hidden, and
		 * filled with colored HTML for name and stock, price and account.
		 */
		public void AddExchange_View_aa(int ExchangeProduct_index_true) {
			ExchangeProduct myExchangeProduct = mExchangeProductList.get(ExchangeProduct_index_true);
			//-----先判断是否是游客身份--------------------------------------
			if(UserInformation.VisitorMark){
				new WM_Dialog(this).setMessage("您还是游客身份，只有正式帐号才能兑换。点击确定完善帐号信息。")
				.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
						Intent intent = new Intent(ShoreActivity.this, RegisterActivity.class);  // activity中得到new的intent
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 注意本行的FLAG设置
						Bundle extras = new Bundle();
						extras.putInt("SelfComeMark", 4); // 商城Activity
						intent.putExtras(extras);
						startActivity(intent);
						finish();
						System.gc();
					}
				})
				.setNegativeButton("", new WM_Dialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
					}
				})
				.show();
				return;
			}
			if(myExchangeProduct.getYuanbao() > UserInformation.YuanBaoNum){
				new WM_Dialog(this).setMessage("您的元宝不足，无法兑换。")
				.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
					@Override
					public void onClick() {
					}
				})
				.show();
				return;
			}
			ExchangeProduct_index = ExchangeProduct_index_true;
			if(Exchange_bg == null){
				AddExchange_View_bb();
			}
			Exchange_bg.setVisibility(View.VISIBLE);
			slip_bg.setVisibility(View.GONE);
			// The form is added to the parent only the first time; later calls just change its
			// visibility.
			if (Relative_Scroll_out.indexOfChild(Exchange_bg) == -1) {
				Relative_Scroll_out.addView(Exchange_bg);
			}
			String Product = "<font color = #0B6D7D>" + myExchangeProduct.getProductname() + "（库存</font>"
					+ "<font color = #E64C10>" + myExchangeProduct.getSurplus() + "</font>"
					+ "<font color = #0B6D7D>件）</font>";
			String Price = "<font color = #E64C10>" + myExchangeProduct.getYuanbao() + "</font>"
					+ "<font color = #0B6D7D>元宝</font>";
			String Name = "<font color = #0B6D7D>" + UserInformation.getAccount_Local() + "</font>";
			name.setText(Html.fromHtml(Product));
			price.setText(Html.fromHtml(Price));
			account.setText(Html.fromHtml(Name));
		}
		
		/**
		 * Builds the exchange form once: a panel 626 design units wide, centered in the 660-wide
		 * box at (660 − 626) / 2 = 17 from the left. Labels, text fields, three inputs and two
		 * buttons sit at fixed design coordinates scaled by the factors.
		 */
		public void AddExchange_View_bb(){
			//--------------------- 价格 页面 ---------------------------------
			int width_aa = (int) (660f * ImageAdaptive.Widthff);
			int width_bb = (int) (626f * ImageAdaptive.Widthff);
			int xx = (width_aa - width_bb) / 2;
			Exchange_bg = new TorvaLix_2(this); 
			RelativeLayout.LayoutParams Params_bg = new RelativeLayout.LayoutParams(width_bb, (int) (310f * ImageAdaptive.Heightff));
			Params_bg.leftMargin = xx;
			Params_bg.topMargin = (int) (70f * ImageAdaptive.Heightff);
			Exchange_bg.setLayoutParams(Params_bg);
			Exchange_bg.setBackgroundDrawable(Exchange_bg_dr);
			// An empty click listener makes the panel clickable, so taps on it are consumed
			// instead of reaching the pages underneath.
			Exchange_bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			//---------------------- 名称 -------------------------
			name_label = new Sprite(this);
			name_label.setLayout(1, (int) (127f * ImageAdaptive.Widthff), (int) (16f * ImageAdaptive.Heightff),
					(int) (100f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			name_label.setImageBitmap(name_label_bmp);
			Exchange_bg.addView(name_label);
			//---------------------- 价格 ------------------
			price_label = new Sprite(this);
			price_label.setLayout(1, (int) (127f * ImageAdaptive.Widthff), (int) (51f * ImageAdaptive.Heightff),
					(int) (100f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			price_label.setImageBitmap(price_label_bmp);
			Exchange_bg.addView(price_label);
			//---------------------- 账号 -----------------------------------
			account_label = new Sprite(this);
			account_label.setLayout(1, (int) (127f * ImageAdaptive.Widthff), (int) (88f * ImageAdaptive.Heightff),
					(int) (100f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			account_label.setImageBitmap(account_label_bmp);
			Exchange_bg.addView(account_label);
			//---------------------- 密码 -----------------------------------------
			password_label = new Sprite(this);
			password_label.setLayout(1, (int) (127f * ImageAdaptive.Widthff), (int) (127f * ImageAdaptive.Heightff),
					(int) (100f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			password_label.setImageBitmap(password_label_bmp);
			Exchange_bg.addView(password_label);
			//---------------------- 二级密保 -----------------------------------------
			password_label = new Sprite(this);
			password_label.setLayout(1, (int) (127f * ImageAdaptive.Widthff), (int) (172f * ImageAdaptive.Heightff),
					(int) (100f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			password_label.setImageBitmap(ErJiword_label_bmp);
			Exchange_bg.addView(password_label);
			//---------------------- 手机号 -----------------------------------------
			phone_label = new Sprite(this);
			phone_label.setLayout(1, (int) (83f * ImageAdaptive.Widthff), (int) (216f * ImageAdaptive.Heightff),
					(int) (143f * ImageAdaptive.Widthff), (int) (21f * ImageAdaptive.Heightff));
			phone_label.setImageBitmap(phone_label_bmp);
			Exchange_bg.addView(phone_label);
			//---------------------- 名称 文字 ---------------------
			name = new TextSprite(this);
			name.setLayout(1, (int) (253f * ImageAdaptive.Widthff), (int) (16f * ImageAdaptive.Heightff), 
					-2.0F, -2.0F);
			Exchange_bg.addView(name);
			//---------------------
			price = new TextSprite(this);
			price.setLayout(1, (int) (253f * ImageAdaptive.Widthff), (int) (51f * ImageAdaptive.Heightff), 
					-2.0F, -2.0F);
			Exchange_bg.addView(price);
			//=====账号====
			account = new TextSprite(this);
			account.setLayout(1, (int) (253f * ImageAdaptive.Widthff), (int) (88f * ImageAdaptive.Heightff), 
					-2.0F, -2.0F);
			Exchange_bg.addView(account);
			//-------------密码-------------------------
			password = new EditSprite(this);
			password.setLayout(1, (int) (246f * ImageAdaptive.Widthff), (int) (119f * ImageAdaptive.Heightff), 
					(int) (269f * ImageAdaptive.Widthff), (int) (38f * ImageAdaptive.Heightff));
			password.setBackgroundDrawable(Edit_bg);
			Exchange_bg.addView(password);
			///-------------二级密保-------------------------
			ErJiword = new EditSprite(this);
			ErJiword.setLayout(1, (int) (246f * ImageAdaptive.Widthff), (int) (163f * ImageAdaptive.Heightff), 
					(int) (269f * ImageAdaptive.Widthff), (int) (38f * ImageAdaptive.Heightff));
			ErJiword.setBackgroundDrawable(Edit_bg);
			Exchange_bg.addView(ErJiword);
			///-------------手机号-------
			phone = new EditSprite(this);
			phone.setLayout(1, (int) (246f * ImageAdaptive.Widthff), (int) (207f * ImageAdaptive.Heightff), 
					(int) (269f * ImageAdaptive.Widthff), (int) (38f * ImageAdaptive.Heightff));
			phone.setBackgroundDrawable(Edit_bg);
			Exchange_bg.addView(phone);
			//------------------------------------------------------
			Back_Parent = new Sprite(this);
			Back_Parent.setLayout(1, (int) (114f * ImageAdaptive.Widthff), (int) (255f * ImageAdaptive.Heightff),
					(int) (148f * ImageAdaptive.Widthff), (int) (46f * ImageAdaptive.Heightff));
			Back_Parent.setImageBitmap(Back_Parent_bmp1);
			Exchange_bg.addView(Back_Parent);
			//----------立即兑换------------------
			Exchange_Now = new Sprite(this);
			Exchange_Now.setLayout(1, (int) (354f * ImageAdaptive.Widthff), (int) (255f * ImageAdaptive.Heightff),
					(int) (148f * ImageAdaptive.Widthff), (int) (46f * ImageAdaptive.Heightff));
			Exchange_Now.setImageBitmap(Exchange_Now_bmp1);
			Exchange_bg.addView(Exchange_Now);
			//--------------------------------------------------------------------------
			int Text_Height = (int) (17f * ImageAdaptive.Heightff);
			name.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			price.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			account.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			int Edit_Pad_left = (int) (6f * ImageAdaptive.Widthff);
			password.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			password.setPadding(Edit_Pad_left, 0, 0, 0);
			password.setGravity(Gravity.CENTER_VERTICAL);
			password.setTextColor(Color.argb(255, 230, 76, 16));
			password.setHint("请输密码");
			// Both secret fields use password-style text input. The phone field below accepts
			// digits only.
			password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			//---------二级密保
			ErJiword.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			ErJiword.setPadding(Edit_Pad_left, 0, 0, 0);
			ErJiword.setGravity(Gravity.CENTER_VERTICAL);
			ErJiword.setTextColor(Color.argb(255, 230, 76, 16));
			ErJiword.setHint("请输二级密保");
			ErJiword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			//----------手机号
			phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, Text_Height);
			phone.setPadding(Edit_Pad_left, 0, 0, 0);
			phone.setGravity(Gravity.CENTER_VERTICAL);
			phone.setInputType(InputType.TYPE_CLASS_NUMBER);
			phone.setTextColor(Color.argb(255, 230, 76, 16));
			phone.setHint("请输手机号码");
			//------------------------------------------------
			Back_Parent.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if(View_Mark != 4){
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							Back_Parent.setImageBitmap(Back_Parent_bmp2);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								Exchange_bg.setVisibility(View.GONE);
								slip_bg.setVisibility(View.VISIBLE);
								Back_Parent.setImageBitmap(Back_Parent_bmp1);
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								Back_Parent.setImageBitmap(Back_Parent_bmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							Back_Parent.setImageBitmap(Back_Parent_bmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
			Exchange_Now.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					boolean consumed = false;
					if(View_Mark != 4){
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							onTouch_decide = true;
							Exchange_Now.setImageBitmap(Exchange_Now_bmp2);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							if (onTouch_decide) {
								deal_Exchange_Do();
								Exchange_Now.setImageBitmap(Exchange_Now_bmp1);
							}
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if ((xx >= 0 && xx <= v.getWidth()) && (yy >= 0 && yy <= v.getHeight())) {
							} else {
								onTouch_decide = false;
								Exchange_Now.setImageBitmap(Exchange_Now_bmp1);
								return consumed;
							}
						} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							onTouch_decide = false;
							Exchange_Now.setImageBitmap(Exchange_Now_bmp1);
							return consumed;
						}
						consumed = true;
					}
					return consumed;
				}
			});
		}

	 /**
	  * Checks the password, the second password and the phone in that order, showing a toast and
	  * focusing the first empty field. Only producttype 0 and 1 are accepted, sent as request
	  * "105" and "106" respectively. The field values are captured as finals for the worker
	  * thread, which posts its result to mHandler.
	  */
	 public void deal_Exchange_Do(){
		 //-----------------------开始兑换------------------------------------------
		 final String pwd_str = password.getText().toString();  // 密码
		 if(pwd_str.equals("")){
			 MToast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT, 2).show();
			 password.requestFocus();
			 return;
		 }
		 final String twopwd_str = ErJiword.getText().toString();  // 二级密码
		 if(twopwd_str.equals("")){
			 MToast.makeText(this, "二级密码不能为空", Toast.LENGTH_SHORT, 2).show();
			 ErJiword.requestFocus();
			 return;
		 }
		 final String phone_str = phone.getText().toString();  // 手机号码
		 if(phone_str.equals("")){
			 MToast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT, 2).show();
			 phone.requestFocus();
			 return;
		 }
		 final ExchangeProduct myExchangeProduct = mExchangeProductList.get(ExchangeProduct_index);
		 if((myExchangeProduct.getProducttype() != 0) && (myExchangeProduct.getProducttype() != 1)){
			 MToast.makeText(this, "请求兑换失败", Toast.LENGTH_SHORT, 2).show();
			 return;
		 }
		 ProgressBarShow("正在向服务端发送兑换请求...", 1);
		 //-----------------------------------------------------------------
		 new Thread() {
				@Override
				public void run() {
					if (myExchangeProduct.getProducttype() == 0) {  // 类型 0，105 命令
						deal_Exchange_To_Service_bb("105", 
								myExchangeProduct.getProductid() + "", 
								UserInformation.getAccount_Local(), pwd_str, twopwd_str, phone_str);
					}else if(myExchangeProduct.getProducttype() == 1){  // 类型 1，106 命令
						deal_Exchange_To_Service_bb("106", 
								myExchangeProduct.getProductid() + "", 
								UserInformation.getAccount_Local(), pwd_str, twopwd_str, phone_str);
					}
				}
			}.start();
		}
		 
		 /**
		  * Worker-side wrapper around the exchange POST. The result is null unless the status was
		  * 200, and it is posted under ProductExchangeBack.
		  */
		 private String deal_Exchange_To_Service_bb(String type, String selValue_
		 , String loginname_, String pwd_, String TwoPassword_, String txtMobile_) {
				String url = "http://www.gameshop.example/MiniPhone/index_wlt.aspx";
				String mString[] = new String[2];
				try {
					recycleHttp();
					mString = deal_Exchange_To_Service_post(url, type
							, selValue_, loginname_, pwd_, TwoPassword_, txtMobile_, "35");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String result = null; // 这个是请求完成之后返回的结果字符串。
				if(mString[1] != null){
					if(mString[0] != null){
						result = mString[0];
					}
				}
				Message mess = new Message();
				mess.what = Constant.What_Shore_ProductExchange_Back;
				mess.arg1 = Constant.Arg1_Shore_ProductExchange_Back;
				Bundle bundle = new Bundle();
				bundle.putString("ProductExchangeBack", result);
				mess.setData(bundle);
				if (mHandler != null) {
					mHandler.sendMessage(mess);
				}
				return result;
			}

		/**
		 * Exchange POST. Both passwords go through DataTobyte.changeToMD5, and pid is built as in
		 * deal_RequestServices. Every value passes through URLEncoder.encode before going into a
		 * UrlEncodedFormEntity, which encodes it again. The body is read before the status check
		 * and returned in [0] either way; [1] is "true" only for status 200.
		 */
		private String[] deal_Exchange_To_Service_post(String url_, String requestid_
				, String selValue_, String loginname_, String pwd_
				, String TwoPassword_, String txtMobile_ ,String kindid_) throws Exception{
			//-----TOKEN构造-------------------------------------------------------------------
					String pwd_bb = DataTobyte.changeToMD5(pwd_);   // 登录密码MD5加密
					String TwoPassword_bb = DataTobyte.changeToMD5(TwoPassword_);  // 二级密码MD5加密
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
					String date = sDateFormat.format(new java.util.Date()); 
					String UserId = UserInformation.userID + "";  // 当前登录用户的ID
					String PassWord = UserInformation.PassWordService;  // 当前登录用户的密码
					myLog.i("zz", "--getOutOrder--UserId-->>"+UserId);
					String time = UserId + "," + date ;
					String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
					String PassWord_aa = PassWord;
					String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
					String time_deal = ThreeDES.getThreeDESData(3, 0, time);
					String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
					myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url_);
							//构建httpclient对象
					httpClient = new DefaultHttpClient();
			        httpResponse=null;
					//构建一个http的post请求
					httpPost = new HttpPost(url_);
					///----创建NameValuePair集合-----------------------
		            List<NameValuePair> params = new ArrayList<NameValuePair>();  
		            //----添加请求参数到参数集----------------------
		            params.add(new BasicNameValuePair("pid", URLEncoder.encode(pid)));
		            params.add(new BasicNameValuePair("requestid", URLEncoder.encode(requestid_)));
		            params.add(new BasicNameValuePair("ver", URLEncoder.encode("604")));
		            params.add(new BasicNameValuePair("kindid", URLEncoder.encode(kindid_)));
		            params.add(new BasicNameValuePair("selValue", URLEncoder.encode(selValue_)));
		            params.add(new BasicNameValuePair("loginname", URLEncoder.encode(loginname_)));
		            params.add(new BasicNameValuePair("pwd", URLEncoder.encode(pwd_bb)));
		            params.add(new BasicNameValuePair("TwoPassword", URLEncoder.encode(TwoPassword_bb)));
		            params.add(new BasicNameValuePair("txtMobile", URLEncoder.encode(txtMobile_)));
		            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		            //设置请求参数
		            HttpParams httpParams = httpPost.getParams(); 
		            httpParams.setParameter("http.protocol.expect-continue", false);
		            httpClient.setParams(httpParams);
		            //客户端发送请求，并且接受响应
		            httpResponse=httpClient.execute(httpPost);
		            //虽然此处仍然是获取响应码，但是此处仅仅作为判定是否获取到数据
		            int num=httpResponse.getStatusLine().getStatusCode();
		            myLog.i("zddz", "--HttpGetPostMain--onClick--getStatusCode-->>"+num);
		            String content = EntityUtils.toString(httpResponse.getEntity());
					myLog.i("zddz", "--HttpGetPostMain--onClick--httpResponse.getEntity()-->>"+content);
		            String[] result = new String[2];
		            if(num==200){
		            	//获取响应内容
		            	result[0] = content;
		            	result[1] = "true";
				    	myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
		            }else{
		            	ProgressBarShowDismiss();
		            	try {
		            		result[0] = content;
		            		result[1] = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
		            }
		            return result;
		}
		
		//------------商品兑换之后 处理 服务器返回的结果-------------------------
		private void deal_Exchange_To_Service_post_back(Message msg){
			recycleHttp();
			String text = msg.getData().getString("ProductExchangeBack");
			myLog.i("zddz", "--ShoreActivity--deal_Exchange_To_Service_post_back--text-->>"+text);
			if(text != null){
				parseExchangeResultFromJson(text);
			}else{
				MToast.makeText(this, "请求失败", 1111, 2).show();
			}
			ProgressBarShowDismiss();
		}

		/**
		 * Uses only the first element of the returned JSON array. ResultMark 1 is success:
		 * UserInforActivity.UserInfor is set, the product's stock and the user's YuanBaoNum are
		 * taken from the reply, the form closes, and the count label is rewritten on tabs 3 and 4.
		 * Any other mark shows the reply's text. An empty or unparseable reply shows a retry
		 * message.
		 */
		public void parseExchangeResultFromJson(String jsonData) {
			myLog.i("zz", "--ShoreActivity--parseExchangeResultFromJson--jsonData-->>"+jsonData);
			Type listType = new TypeToken<LinkedList<ExchangeResult>>() {}.getType();
			Gson gson = new Gson();
			LinkedList<ExchangeResult> myExchangeOrder = null;
			try {
				myExchangeOrder = gson.fromJson(jsonData, listType);
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
			if (myExchangeOrder != null) {
				Iterator<ExchangeResult> iterator = myExchangeOrder.iterator();
				myExchangeResult = null;
				int ii = 0;
	            while (iterator.hasNext()) {
	            	ExchangeResult myExchangeResult_bb = iterator.next();
	            	if(ii == 0){
		            	myExchangeResult = myExchangeResult_bb;
		            	myExchangeResult.refreshData();
	            	}
	            	ii++;
	            }
	            if(myExchangeResult == null){
	            	MToast.makeText(this, "请求失败,请重新再试...", 1, 2).show();
	            	return;
	            }
	            if(myExchangeResult.getResultMark() == 1){
	            	UserInforActivity.UserInfor = true;
	            	MToast.makeText(this, myExchangeResult.getText(), 1, 2).show();
	            	mExchangeProductList.get(ExchangeProduct_index).setSurplus(myExchangeResult.getSurplus());
	            	Exchange_bg.setVisibility(View.GONE);
	            	slip_bg.setVisibility(View.VISIBLE);
	            	Back_Parent.setImageBitmap(Back_Parent_bmp1);
	            	UserInformation.YuanBaoNum = myExchangeResult.getYuanBaoNum();
	            	if(View_Mark == 3){
	            		KuDou_KuDianNum.setText("元宝兑换：" + UserInformation.YuanBaoNum);
	            	}else if(View_Mark == 4){
		            	KuDou_KuDianNum.setText("元宝兑换：" + UserInformation.YuanBaoNum);
	            	}return;
	            }else{
	            	MToast.makeText(this, myExchangeResult.getText(), 1, 2).show();
	            	return;
	            }
	        }else {
	        	MToast.makeText(this, "请求失败,请重新再试...", 1, 2).show();
        		return;
			}
			
		}

		/**
		 * Moves the dot indicator to the given page. setwhichScreen_slipMark below does the same.
		 */
		public void setwhichScreen(int mCurScreen) {
			slip_bg.setCurrentChild_Num(mCurScreen);
		}
		
		public void setwhichScreen_slipMark(int destScreen) {
			slip_bg.setCurrentChild_Num(destScreen);
		}

		public void setMianScreen(int Mark){
		}

		//---------------礼品--购买-使用---------------
		public void deal_buy(final PropertyGiftInfo_MB myGiftInfor) {
			byte cbPaymentMode = myGiftInfor.cbPaymentMode;
			final long lNeedPrice = myGiftInfor.getMemberPrice();
			String BuyPriceStr = myGiftInfor.myBuyPriceStr;
			boolean IsMember = UserInformation.getIsMember();
			String NameStr = myGiftInfor.szProName;
			myLog.i("zz", "--ShoreActivity--deal_buy--cbPaymentMode-->>"+cbPaymentMode);
			myLog.i("zz", "--ShoreActivity--deal_buy--lNeedPrice---->>"+lNeedPrice);
			myLog.i("zz", "--ShoreActivity--deal_buy--BuyPriceStr--->>"+BuyPriceStr);
			myLog.i("zz", "--ShoreActivity--deal_buy--IsMember--->>"+IsMember);
			myLog.i("zz", "--ShoreActivity--deal_buy--NameStr--->>"+NameStr);
			GameHallActivity.mGiftInforList.size();
			GameHallActivity.mMemberInforList.size();
			GameHallActivity.mGiftMemberMap.size();
			//判断酷豆和酷点金额是否足够
			if(cbPaymentMode == 1){
				if(lNeedPrice > UserInformation.lKuDianCo){
					MToast.makeText(this, "您的酷点不足，无法购买。", Toast.LENGTH_SHORT, 3).show();
					return;
				}
			}else if(cbPaymentMode == 2){
				if(lNeedPrice > UserInformation.lKuDouCo){
					MToast.makeText(this, "您的酷豆不足，无法购买。", Toast.LENGTH_SHORT, 3).show();
					return;
				}
			}
			String mString;
			if(IsMember){
				mString = "<font color = #091930>您确定用会员价</font>"
					+ "<font color = #f13e15>" + BuyPriceStr + "</font>"
					+ "<font color = #091930>购买</font>"
					+ "<font color = #f13e15>" + NameStr + "</font>"
					+ "<font color = #091930>么？</font>";
			}else{
				mString = "<font color = #091930>您确定花费</font>"
					+ "<font color = #f13e15>" + BuyPriceStr + "</font>"
					+ "<font color = #091930>购买</font>"
					+ "<font color = #f13e15>" + NameStr + "</font>"
					+ "<font color = #091930>么？</font>";
			}
			new WM_Dialog(this).setMessage(mString)
			.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					deal_buy_true(myGiftInfor);
				}
			})
			.setNegativeButton("", new WM_Dialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
				}
			})
			.show();
		}
		
		/**
		 * Fills the buy packet for one item with this user's id and MemberOrder and the local IP
		 * converted by IPstringToIPlong. The packet is serialised on the UI thread and sent from a
		 * new thread after the waiting dialog is shown.
		 */
		public void deal_buy_true(PropertyGiftInfo_MB myGiftInfor) {
			//-----------------------CMD_GF_MB_BuyPropertyGift 发送的数据包---------------------------------------
            CMD_GF_MB_BuyPropertyGift myBuyPropertyGift = new CMD_GF_MB_BuyPropertyGift();
    		String SelfIp = DataTobyte.getPsdnIp();
    		myLog.i("zz", "--ShoreActivity--deal_buy_true--SelfIp-->>"+SelfIp);
    		myBuyPropertyGift.cbSendLocation = 2;
    		myBuyPropertyGift.MemberOrder = UserInformation.MemberOrder;
    		myBuyPropertyGift.cbKind = myGiftInfor.cbKind;
    		myBuyPropertyGift.nSequenceID = myGiftInfor.nSequenceID;
    		myBuyPropertyGift.nPropertyID = myGiftInfor.nPropertyID;
    		myBuyPropertyGift.cbPachurseCount = 1;
    		myBuyPropertyGift.dwSendClientIp = DataTobyte.IPstringToIPlong(SelfIp);
    		myBuyPropertyGift.dwSourceUserID = UserInformation.userID;
    		final byte[] sendData = myBuyPropertyGift.setPropertyGift(myBuyPropertyGift);
    		//--开启独立子线程运用 socket 向服务器端请求数据，限制时间----并显示进度条（等待对话框）-------
    		String myString = new String("正在向服务端发送购买请求...");
    		ProgressBarShow(myString, 1);
    		new Thread(){
    			public void run(){
    				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>"+this.getId());
    				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>"+this.getName());
    				startBuy(sendData);
    			}
    		}.start();
		}
		
		/**
		 * Runs on a worker thread. It recreates the socket if Recycle has nulled it, resets the
		 * same state as requestMemberGiftOwn, and sends. Only IOException is caught.
		 */
		public void startBuy(byte[] trueData){
			if(mySocket_land == null){
				mySocket_land = new Socket_land(this);
			}
			try {
				Socket_land.Timeout_Num = 0;
				mySocket_land.AfterRequestServer = true;
				mySocket_land.clearSocket();
				mySocket_land.requestServer(trueData);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		//-----礼品--使用-------------
		public void deal_use(final PropertyGiftInfo_MB myGiftInfor) {
			// Ownership is looked up in CMD_GR_MB_Commodity.myGiftMap by the gift's dwImageRes1. A
			// count of zero or less refuses with a toast; otherwise a confirmation dialog leads to
			// deal_use_true.
			Long num = CMD_GR_MB_Commodity.myGiftMap.get(myGiftInfor.dwImageRes1);
			if(num <= 0){
				MToast.makeText(this, "抱歉，您不拥有此道具，无法使用。", Toast.LENGTH_SHORT, 3).show();
				return;
			}
			String mString = "您确定要使用此道具么？";
			new WM_Dialog(this).setMessage(mString)
			.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
					deal_use_true(myGiftInfor);
				}
			})
			.setNegativeButton("", new WM_Dialog.OnWM_DialogListener() {
				@Override
				public void onClick() {
				}
			})
			.show();
		}
		
		/**
		 * Builds a use packet for one item, with this user as both source and target and the nick
		 * as the account. It is sent through startBuy in the same way as a purchase.
		 */
		public void deal_use_true(PropertyGiftInfo_MB myGiftInfor) {
			//-----------------------CMD_GF_MB_UserUseGift 发送的数据包---------------------------------------
            CMD_GF_MB_UserUseGift myUserUseGift = new CMD_GF_MB_UserUseGift();
    		String SelfIp = DataTobyte.getPsdnIp();
    		myLog.i("zz", "--ShoreActivity--deal_use_true--SelfIp-->>"+SelfIp);
    		myUserUseGift.cbSendLocation = 2;
    		myUserUseGift.cbKind = myGiftInfor.cbKind;
    		myUserUseGift.nSequenceID = myGiftInfor.nSequenceID;
    		myUserUseGift.nPropertyID = myGiftInfor.nPropertyID;
    		myUserUseGift.wUseCount = 1;
    		myUserUseGift.dwSourceUserID = UserInformation.userID;
    		myUserUseGift.dwTargetUserID = UserInformation.userID;
    		myUserUseGift.dwSendClientIP = DataTobyte.IPstringToIPlong(SelfIp);
    		myUserUseGift.szAccount = UserInformation.Nick;
    		final byte[] sendData = myUserUseGift.setUseGiftInfor(myUserUseGift);
    		//--开启独立子线程运用 socket 向服务器端请求数据，限制时间----并显示进度条（等待对话框）-------
    		String myString = new String("正在向服务端发送使用请求...");
    		ProgressBarShow(myString, 1);
    		new Thread(){
    			public void run(){
    				myLog.e("Thread", "--ShoreActivity--启动thread---id--->>"+this.getId());
    				myLog.e("Thread", "--ShoreActivity--启动thread--name-->>"+this.getName());
    				startBuy(sendData);
    			}
    		}.start();
		}
    		
		/**
		 * Back is swallowed on key down and only sets onKey_decide. Other keys go to the
		 * superclass.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			onKey_decide = true;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				break;
			default:
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		
		boolean onKey_decide = false;
		@Override   // 系统中的回退键 KeyEvent.KEYCODE_BACK
		public boolean onKeyUp(int keyCode, KeyEvent event) {  
			// Acts only when the matching key down was seen here, so releasing a key pressed
			// before this activity had focus does nothing. Back then follows the same path as the
			// on-screen back button.
			if (onKey_decide) {
				onKey_decide = false;
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:   // 系统中的回退键 KeyEvent.KEYCODE_BACK
					myLog.i("Activity", "--ShoreActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
					myLog.i("Activity", "--ShoreActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
					deal_BackImageListener();
					break;
				default:
					return super.onKeyUp(keyCode, event);
				}
			}
			return true;
		}
		
		/**
		 * Starts BgMusicService with music 1 unless the screen is locked.
		 */
		public void onResume_deal(){
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--ShoreActivity--onResume--getLockScreenStste--true-->>");
			}else{
				myLog.i("Activity", "--ShoreActivity--onResume--isTopActivity-true->>");
				Intent myBgMusicService = new Intent(this,BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
				myLog.i("Activity", "--ShoreActivity--onResume--getLockScreenStste--false-->>");
			}
		}
		/**
		 * Sends music 2 when this activity is no longer on top, and again when the screen is
		 * locked, so both conditions together send it twice.
		 */
		public void onPause_deal(){
			if(DataTobyte.isTopActivity(this)){
				myLog.i("Activity", "--ShoreActivity--onPause--isTopActivity-true->>");
			}else{
				myLog.i("Activity", "--ShoreActivity--onPause--isTopActivity-false->>");
				Intent myBgMusicService = new Intent(this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
			if(DataTobyte.getLockScreenStste(this)){
				myLog.i("Activity", "--ShoreActivity--onPause--getLockScreenStste--true-->>");
				Intent myBgMusicService = new Intent(this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}else{
				myLog.i("Activity", "--ShoreActivity--onPause--getLockScreenStste--false-->>");
			}
		}
	      @Override
	      public void onWindowFocusChanged(boolean hasFocus) {
	          super.onWindowFocusChanged(hasFocus);
	          // Gaining focus always sends music 1. Losing focus sends music 2 only while the
	          // screen is locked.
	          if(hasFocus){
	              myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--true-->>");
	              Intent myBgMusicService = new Intent(this,BgMusicService.class);
	              myBgMusicService.putExtra("music", 1);
	              startService(myBgMusicService);
	          }else{
	              myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--false-->>");
	              if(DataTobyte.getLockScreenStste(this)){
	            	  myLog.i("Activity", "--ShoreActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
	            	  Intent myBgMusicService = new Intent(this,BgMusicService.class);
	            	  myBgMusicService.putExtra("music", 2);
	            	  startService(myBgMusicService);
	              }
	          }
	      }
	
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--ShoreActivity--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--ShoreActivity--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--ShoreActivity--onResume-->>");
		onResume_deal();
		myLog.i("zzz", "--ShoreActivity--onResume--time--11-->>"+System.currentTimeMillis());
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("Activity", "--ShoreActivity--onResume-->>");
		onPause_deal();
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--ShoreActivity--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		// Resources are released before the superclass teardown runs.
		Recycle();
		super.onDestroy();
		myLog.i("Activity", "--ShoreActivity--onDestroy-->>");
	}
	
	@Override
	public void interruptLandSocket(){
		
	}
	
	public void getMemory(){
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}

	@Override
	public void Recycle() {
		//----------下载图片线程池---------------------------------------
		if(taskCollection != null){
			// The task keys are copied to an array and TryStop is called on each task. The static
			// map is then cleared, so even tasks that finish later are not tracked.
			Object[] useId_list = taskCollection.keySet().toArray();
			if(useId_list != null)
			{
				for(int i = 0;i < useId_list.length; i++){
					LoadImageTask mLoadImageTask = taskCollection.get(useId_list[i]);
					mLoadImageTask.TryStop();
				}
			}
			taskCollection.clear();
		}
		//----------------
		recycleHttp();
		// Queued messages are removed and the handler is nulled, so results that worker threads
		// post later are dropped by their mHandler null checks.
		if (mHandler != null) {
			mHandler.removeMessages(111);
			mHandler.removeMessages(Constant.What_Inform_ReString);
			mHandler.removeMessages(Constant.What_Inform_ReGetPic);
			mHandler.removeMessages(Constant.What_Shore_Order_Back);
			mHandler.removeMessages(Constant.What_Shore_Exchange_Back);
			mHandler.removeMessages(Constant.What_Shore_ProductExchange_Back);
			mHandler = null;
		}
		myImageAdaptive = null;
		// startBuy recreates the socket if it is called after this point.
		if(mySocket_land != null){
			mySocket_land.clearSocket();
			mySocket_land.recycleSelf();
			mySocket_land = null;
		}
		sharedPreferences = null;
		myContext = null;
		myLayoutInflater = null;
		//----------- 尽量的回收 等待对话框（没有关掉） ----------------------------
		ProgressBarShowDismiss();
		//---------------礼物/会员数据-------------------------
		mGiftInforList = null;
		mMemberInforList = null;
		myCommodity = null;
		// Background drawables are unhooked from their views and their bitmaps are recycled after
		// a cast to BitmapDrawable.
		if(myDrawable_bg !=null){
			myDrawable_bg.setCallback(null);
			((BitmapDrawable) myDrawable_bg).getBitmap().recycle();
			myDrawable_bg = null;
		}
		RelativeLayout_bg = null;
		if(myDrawable_top !=null){
			myDrawable_top.setCallback(null);
			((BitmapDrawable) myDrawable_top).getBitmap().recycle();
			myDrawable_top = null;
		}
		RelativeLayout_bg = null;
		//---------标题---------------------------------------------
		if(titleImageBmp != null && !titleImageBmp.isRecycled()){
			titleImageBmp.recycle();
			titleImageBmp = null;
		}
		titleImage = null;
		//-----------返回的图标--------------------------
		if(backImageBmp1 != null && !backImageBmp1.isRecycled()){
			backImageBmp1.recycle();
			backImageBmp1 = null;
		}
		if(backImageBmp2 != null && !backImageBmp2.isRecycled()){
			backImageBmp2.recycle();
			backImageBmp2 = null;
		}
		backImage = null;
		//-----------------------------------------------
		if(Relative_Scroll_out_bg !=null){
			Relative_Scroll_out_bg.setCallback(null);
			((BitmapDrawable) Relative_Scroll_out_bg).getBitmap().recycle();
			Relative_Scroll_out_bg = null;
		}
		Relative_Scroll_out = null;
		//--------------酷豆---------------------------------
		if(KuDouImageBmp1 != null && !KuDouImageBmp1.isRecycled()){
			KuDouImageBmp1.recycle();
			KuDouImageBmp1 = null;
		}
		if(KuDouImageBmp2 != null && !KuDouImageBmp2.isRecycled()){
			KuDouImageBmp2.recycle();
			KuDouImageBmp2 = null;
		}
		if(KuDouImageBmp3 != null && !KuDouImageBmp3.isRecycled()){
			KuDouImageBmp3.recycle();
			KuDouImageBmp3 = null;
		}
		KuDouImage = null;
		//----------------酷点-------------------------------
		if(KuDianImageBmp1 != null && !KuDianImageBmp1.isRecycled()){
			KuDianImageBmp1.recycle();
			KuDianImageBmp1 = null;
		}
		if(KuDianImageBmp2 != null && !KuDianImageBmp2.isRecycled()){
			KuDianImageBmp2.recycle();
			KuDianImageBmp2 = null;
		}
		if(KuDianImageBmp3 != null && !KuDianImageBmp3.isRecycled()){
			KuDianImageBmp3.recycle();
			KuDianImageBmp3 = null;
		}
		KuDianImage = null;
		//---------------------元宝----------------------------------------
		if(YuanBaoImageBmp1 != null && !YuanBaoImageBmp1.isRecycled()){
			YuanBaoImageBmp1.recycle();
			YuanBaoImageBmp1 = null;
		}
		if(YuanBaoImageBmp2 != null && !YuanBaoImageBmp2.isRecycled()){
			YuanBaoImageBmp2.recycle();
			YuanBaoImageBmp2 = null;
		}
		if(YuanBaoImageBmp3 != null && !YuanBaoImageBmp3.isRecycled()){
			YuanBaoImageBmp3.recycle();
			YuanBaoImageBmp3 = null;
		}
		YuanBaoImage = null;
		//-----------订单---------------------------------
		if(OrderImageBmp1 != null && !OrderImageBmp1.isRecycled()){
			OrderImageBmp1.recycle();
			OrderImageBmp1 = null;
		}
		if(OrderImageBmp2 != null && !OrderImageBmp2.isRecycled()){
			OrderImageBmp2.recycle();
			OrderImageBmp2 = null;
		}
		//--------------
		if(myScrollLayout_Shore != null){
			myScrollLayout_Shore.removeAllViews();
			myScrollLayout_Shore.Recycle();
			myScrollLayout_Shore = null;
		}
		//-----------视图----------------------------------------
		if(myShoreGift_Page_Relative_1 != null){
			myShoreGift_Page_Relative_1.Recycle();
			myShoreGift_Page_Relative_1 = null;
		}
		if(myShoreGift_Page_Relative_2 != null){
			myShoreGift_Page_Relative_2.Recycle();
			myShoreGift_Page_Relative_2 = null;
		}
		if(myShoreGift_Page_Relative_3 != null){
			myShoreGift_Page_Relative_3.Recycle();
			myShoreGift_Page_Relative_3 = null;
		}
		if(myShoreGift_Page_Relative_4 != null){
			myShoreGift_Page_Relative_4.Recycle();
			myShoreGift_Page_Relative_4 = null;
		}
		if(myShoreMember_Page_Relative_1 != null){
			myShoreMember_Page_Relative_1.Recycle();
			myShoreMember_Page_Relative_1 = null;
		}
		if(myShoreMember_Page_Relative_2 != null){
			myShoreMember_Page_Relative_2.Recycle();
			myShoreMember_Page_Relative_2 = null;
		}
		PagerAdapte_Gift = null;
		if(myListGift != null){
			myListGift.clear();
			myListGift = null;
		}
		PagerAdapte_Member = null;
		if(myListMember != null){
			myListMember.clear();
			myListMember = null;
		}
		if(myListYuanBao_View != null){
			myListYuanBao_View.clear();
		}
		// The static product and order lists are cleared here, so the next visit to the shop
		// fetches both again.
		if(mExchangeProductList != null){
			mExchangeProductList.clear();
		}
		PagerAdapte_YuanBao = null;
		if(myImageLoader_shore != null){
			myImageLoader_shore.recycle();
			myImageLoader_shore = null;
		}
		//----------------------------------------------------------
		if(mExchangeOrderList != null){
			mExchangeOrderList.clear();
		}
		if(myListOrder_View != null){
			myListOrder_View.clear();
		}
		PagerAdapte_Order = null;
		//------------点 图片----------------------------------
		if(PointFalse != null && !PointFalse.isRecycled()){
			PointFalse.recycle();
			PointFalse = null;
		}
		if(PointTrue != null && !PointTrue.isRecycled()){
			PointTrue.recycle();
			PointTrue = null;
		}
		if(slip_bg != null){
			slip_bg.recycle();
			slip_bg = null;
		}
		//-------------背景图片--------------------------------
		if(gift_bg_bmp != null && !gift_bg_bmp.isRecycled()){
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}
		gift_bg = null;
		if(gift_bg_big_bmp != null && !gift_bg_big_bmp.isRecycled()){
			gift_bg_big_bmp.recycle();
			gift_bg_big_bmp = null;
		}
		gift_big_bg = null;
		//------------------按钮-- 购买---------------------
		if(BuyLongBmp1 != null && !BuyLongBmp1.isRecycled()){
			BuyLongBmp1.recycle();
			BuyLongBmp1 = null;
		}
		if(BuyLongBmp2 != null && !BuyLongBmp2.isRecycled()){
			BuyLongBmp2.recycle();
			BuyLongBmp2 = null;
		}
		//----------兑换---------------------	
		if(ExchangeBmp1 != null && !ExchangeBmp1.isRecycled()){
			ExchangeBmp1.recycle();
			ExchangeBmp1 = null;
		}
		if(ExchangeBmp2 != null && !ExchangeBmp2.isRecycled()){
			ExchangeBmp2.recycle();
			ExchangeBmp2 = null;
		}
		//--------- 默认 图片--------------------
		if(idefault_bmp != null && !idefault_bmp.isRecycled()){
			idefault_bmp.recycle();
			idefault_bmp = null;
		}
		//----------------------- 会员 图片--------------------------------
		if(member_bmp != null){
			for(int i = 0; i < member_bmp.length; i++){
				if(member_bmp[i] != null && !member_bmp[i].isRecycled()){
					member_bmp[i].recycle();
					member_bmp[i] = null;
				}
			}
		}
		//--------------------礼品-- 图片--------------------------------------
		if(gift_bmp != null){
			for(int i = 0; i < gift_bmp.length; i++){
				if(gift_bmp[i] != null && !gift_bmp[i].isRecycled()){
					gift_bmp[i].recycle();
					gift_bmp[i] = null;
				}
			}
		}
		//---------------------------------------
		if(Exchange_bg_bmp != null && !Exchange_bg_bmp.isRecycled()){
			Exchange_bg_bmp.recycle();
			Exchange_bg_bmp = null;
		}
		Exchange_bg_dr = null;
		//----------------------------
		if(name_label_bmp != null && !name_label_bmp.isRecycled()){
			name_label_bmp.recycle();
			name_label_bmp = null;
		}
		if(price_label_bmp != null && !price_label_bmp.isRecycled()){
			price_label_bmp.recycle();
			price_label_bmp = null;
		}
		if(account_label_bmp != null && !account_label_bmp.isRecycled()){
			account_label_bmp.recycle();
			account_label_bmp = null;
		}
		if(password_label_bmp != null && !password_label_bmp.isRecycled()){
			password_label_bmp.recycle();
			password_label_bmp = null;
		}
		if(ErJiword_label_bmp != null && !ErJiword_label_bmp.isRecycled()){
			ErJiword_label_bmp.recycle();
			ErJiword_label_bmp = null;
		}
		if(phone_label_bmp != null && !phone_label_bmp.isRecycled()){
			phone_label_bmp.recycle();
			phone_label_bmp = null;
		}
		phone_label = null;
		ErJiword_label = null;
		password_label = null;
		account_label = null;
		price_label = null;
		name_label = null;
		Exchange_bg = null;
		//------------------
		if(Exchange_Now_bmp1 != null && !Exchange_Now_bmp1.isRecycled()){
			Exchange_Now_bmp1.recycle();
			Exchange_Now_bmp1 = null;
		}
		if(Exchange_Now_bmp2 != null && !Exchange_Now_bmp2.isRecycled()){
			Exchange_Now_bmp2.recycle();
			Exchange_Now_bmp2 = null;
		}
		Exchange_Now = null;
		//-----------------------------
		if(Back_Parent_bmp1 != null && !Back_Parent_bmp1.isRecycled()){
			Back_Parent_bmp1.recycle();
			Back_Parent_bmp1 = null;
		}
		if(Back_Parent_bmp2 != null && !Back_Parent_bmp2.isRecycled()){
			Back_Parent_bmp2.recycle();
			Back_Parent_bmp2 = null;
		}
		Back_Parent = null;
		if(Edit_bg !=null){
			Edit_bg.setCallback(null);
			((BitmapDrawable) Edit_bg).getBitmap().recycle();
			Edit_bg = null;
		}
		name = null;
		price = null;
		account = null;
		password = null;
		ErJiword = null;
		phone = null;
	}

	//----------------------------------------------------------------------------------
	class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Downloads one product image per task into myImageLoader_shore's cache. run_mark is set
		 * in the constructor and cleared by TryStop from Recycle; a stopped task skips its
		 * background work and its UI step.
		 */
		private ImageView mImageView;
		private String mImageUrl;
		boolean run_mark = false;
		/**
		 * Target width passed to ImageLoader.decodeSampledBitmapFromResource when a cached file is
		 * decoded.
		 */
		int columnWidth = 102;

		public LoadImageTask() {
			run_mark = true;
		}

		public void TryStop() {
			run_mark = false;
		}
		
		@Override
		protected Bitmap doInBackground(String... params) {
			myLog.e("zzz", "--InformActivity--AsyncTask--doInBackground-->>");
			Bitmap imageBitmap = null;
			// Checks the memory cache first and downloads only on a miss. Any exception leaves the
			// result null.
			try {
				if (run_mark) {
					mImageUrl = params[0];
					imageBitmap = myImageLoader_shore
							.getBitmapFromMemoryCache(mImageUrl);
					if (imageBitmap == null) {
						imageBitmap = loadImage(mImageUrl);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return imageBitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			myLog.e("zzz", "--InformActivity--AsyncTask--onPostExecute-->>");
			// Removes the URL from taskCollection so it can be fetched again later, then redraws
			// the product pages. A stopped task leaves both alone.
			try {
				if (run_mark) {
					taskCollection.remove(mImageUrl);
					refresh();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
		private Bitmap loadImage(String imageUrl) {
			myLog.e("zzz", "--InformActivity--AsyncTask--loadImage-->>");
			// Uses a file on external storage when it is mounted; otherwise it decodes straight
			// from the network into memory.
			Bitmap mBitmap = null;
			if (hasSDCard()) {
				try {
					mBitmap = loadImage_toSd(imageUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				mBitmap = loadImage_toApp(imageUrl);
			}
			return mBitmap;
		}
		
		private Bitmap loadImage_toApp(String imageUrl) {
			// Decodes the stream from URL.getContent at ARGB_8888 and caches a non-null result
			// under its URL. If opening fails, the stream stays null.
			InputStream i = null;
			try {
				URL m = new URL(imageUrl);
				i = (InputStream) m.getContent();
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888; // 默认值ARGB_8888
			Bitmap image = BitmapFactory.decodeStream(i, null, opt);
			if (i != null) {
				try {
					i.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (image != null) {
				myImageLoader_shore.addBitmapToMemoryCache(imageUrl, image);
			}
			return image;
		}
		
		private Bitmap loadImage_toSd(String imageUrl) throws Exception{
			// Downloads only when the file is absent. downloadImage already caches the decoded
			// image, so the cache check that follows returns it after a successful download;
			// otherwise the existing file is decoded and cached here.
			File imageFile = new File(getImagePath(imageUrl));
			if (!imageFile.exists()) {
				downloadImage(imageUrl);
			}
			if (imageUrl != null) {
				Bitmap bitmap = myImageLoader_shore.getBitmapFromMemoryCache(imageUrl);
				if (bitmap != null) {
					return bitmap;
				}
				bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(),
						columnWidth);
				if (bitmap != null) {
					myImageLoader_shore.addBitmapToMemoryCache(imageUrl, bitmap);
					return bitmap;
				}
			}
			return null;
		}
		
		private void downloadImage(String imageUrl) {
			// Copies the response to the cache file in 1 KB chunks, with a 5 s connect timeout and
			// a 15 s read timeout. On any exception the partial file is deleted and imageFile set
			// to null, which skips the decode at the end. Streams and the connection are closed in
			// finally.
			HttpURLConnection con = null;
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;
			File imageFile = null;
			try {
				URL url = new URL(imageUrl);  // 1,创建URL对象
				con = (HttpURLConnection) url.openConnection();
				con.setConnectTimeout(5 * 1000);
				con.setReadTimeout(15 * 1000);
				con.setDoInput(true);
				InputStream myInputStream = con.getInputStream();
				bis = new BufferedInputStream(myInputStream);
				imageFile = new File(getImagePath(imageUrl));
				FileOutputStream fos = new FileOutputStream(imageFile);
				bos = new BufferedOutputStream(fos);
				byte[] b = new byte[1024];
				int length;
				while ((length = bis.read(b)) != -1) {
					bos.write(b, 0, length);
					bos.flush();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (imageFile != null) {
					imageFile.delete();
					imageFile = null;
				}
			} finally {
				try {
					if (bis != null) {
						bis.close();
					}
					if (bos != null) {
						bos.close();
					}
					if (con != null) {
						con.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (imageFile != null) {
				Bitmap bitmap = null;
				bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(),
						columnWidth);
				if (bitmap != null) {
					myImageLoader_shore.addBitmapToMemoryCache(imageUrl, bitmap);
				}
			}
		}
		
		private String getImagePath(String imageUrl) {
			// The file name is the URL's last path segment, so ".../a/p1.png" becomes "p1.png".
			// URLs ending in the same name therefore share one file under 11_YK_WLT/PicCache on
			// external storage, and the directory is created when missing.
			int lastSlashIndex = imageUrl.lastIndexOf("/");
			String imageName = imageUrl.substring(lastSlashIndex + 1);
			String imageDir = Environment.getExternalStorageDirectory()
					.getPath() + "/" + "11_YK_WLT/PicCache" + "/";
			File file = new File(imageDir); // 图片文件所在的目录
			if (!file.exists()) {
				file.mkdirs();
			}
			String imagePath = imageDir + imageName;
			return imagePath;
		}
	}

	/**
	 * Left empty here: the delay form posts nothing.
	 */
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		
	}
	
	/**
	 * Returns the static gift id last set by deal_SUB_GF_MB_GAME_GIFT_MSG, or 0 before any gift
	 * message.
	 */
	@Override
	public int getGiftAnimaId() {
		return gift_bmp_id;
	}

	@Override
	public void clearGiftAnimaList() {
		
	}
	
	/**
	 * Returns null after Recycle has run.
	 */
	@Override
	public ImageAdaptive getImageAdaptive(){
		return myImageAdaptive;
	}
}
