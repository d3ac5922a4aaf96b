/*
 * Shows a full-screen notice board. onCreate builds scaled bitmaps and the layout, shows a
 * progress dialog and starts a background thread that posts an encrypted-credential form request
 * for the notice list. The response text returns through mHandler on the UI thread. It is parsed
 * with Gson into the static mNoticeList, each notice's picture URL is registered by position with
 * an ImageLoader, and a ListView_notice is placed in the centre panel. LoadImageTask instances,
 * de-duplicated by URL in the static taskCollection, fetch pictures through an external-storage
 * file cache or straight into memory, then refresh the list or the detail overlay that
 * AddContentView shows for one Notice. Lifecycle and focus changes start BgMusicService with a
 * music extra, and Recycle, run from onDestroy, stops tasks, closes HTTP and recycles every
 * bitmap.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prirazo.az_notice.ImageLoader;
import com.prirazo.az_notice.ListView_notice;
import com.prirazo.az_notice.Notice;
import com.prirazo.dialog.M_ProgressDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.diyView.M_RelativeLayout;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.DataTobyte;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * The abstract overrides at the end of the class are required by MActivity. BackLastActi_Able and
 * startActivity_mark are inherited from it and gate navigation and setup.
 */
public class InformActivity  extends  MActivity{
	/********************************常量*********************************/
	public  static  final  String url_inform = "http://www.gamehall.example/miniphone/index_wlt.aspx";//公告链接地址
	
	/**************************************静态成员*********************************************/
	public static  ArrayList<Notice>  mNoticeList = new ArrayList<Notice>();//公告内容
	/**
	 * Static, so it outlives one activity instance. A key is present from the moment a download
	 * starts until its onPostExecute removes it, which stops a second task for the same URL.
	 * Recycle stops and clears every entry.
	 */
	private static TreeMap<String, LoadImageTask> taskCollection = new TreeMap<String, LoadImageTask>();
	
	/***********************************成员变量************************************************/
	/*********************************系统变量************************/
	SharedPreferences sharedPreferences;
	/**
	 * Built in onCreate before initBitmap, which depends on it. It is nulled in Recycle, and
	 * getImageAdaptive hands out this same reference.
	 */
	public ImageAdaptive myImageAdaptive;
	LayoutInflater myLayoutInflater;
	
	/******************************广域网访问**************/
	HttpPost httpPost;
	/**
	 * Created on the request thread in deal_RequestServices, and aborted or shut down by
	 * recycleHttp on either thread. At most one client is meant to be live at a time.
	 */
	HttpClient httpClient;
	HttpResponse httpResponse;

	/*********************控件变量************/
	// 根布局
	RelativeLayout RelativeLayout_bg;
	
	   // 顶部
		 Drawable                              Drawable_bg,Drawable_top;
	     RelativeLayout                        RelativeLayout_top;
	     IamgeSelf                             titleImage;  
	
	    //返回按钮
		 IamgeSelf                             backImage;
		 /**
		  * Normal and pressed halves of the back-button sprite. The touch listener swaps between
		  * them.
		  */
		 public      Bitmap                    backImageBmp1,backImageBmp2;
		 Bitmap                                titleImageBmp;
		
		 //中间
		public     NinePatchDrawable           WebView_out_bg;
		 /**
		  * WebView_out is the container that receives the ListView_notice once the notice list
		  * arrives. RelativeLayout_centre is its padded, nine-patch framed parent.
		  */
		 RelativeLayout                        RelativeLayout_centre,WebView_out;
		 Bitmap                                WebView_out_bg_bmp;
		 ListView_notice                       myListView_notice;
		 public     NinePatchDrawable          item_bg_npd_bg,item_bg_npd_bg_down;
		 Bitmap                                item_bg_bmp,item_bg_bmp_down;//商品背景
		 public     Bitmap                     idefault_bmp,Content_idefault_bmp;//默认图片
		 ScrollView                            ScrollView_Content;
		 public     NinePatchDrawable          ScrollView_Content_bg;
		 Bitmap                                ScrollView_Content_bg_bmp;
		
		 //图片加载
		 ImageLoader myImageLoader;
		
		 /*******************请求结果处理*************************/
		 Handler  mHandler= new Handler(){
				@Override
				public void handleMessage(Message msg) {//此方法在ui线程运行    
					super.handleMessage(msg);
					try {
						// The switch works on arg1, not what. what is only used by Recycle to
						// purge pending messages. Any exception thrown while handling a message is
						// printed and swallowed, so one bad response cannot crash the UI thread.
						switch(msg.arg1){
						        case Constant.Arg1_Inform_ReString:
						        	myLog.d("bbb", "-InformActivity--initHandler--Arg1_Inform_ReString->>");
						        	// Result of the background request. The Bundle's "ReString"
						        	// value is null when the request failed or returned a non-200
						        	// status.
						        	deal_RequestService_back(msg);
						        	break;
						        case Constant.Arg1_Inform_ReGetPic:///重新加载图片
						        	myLog.d("bbb", "-InformActivity--initHandler--Arg1_Inform_ReGetPic->>");
						        	deal_ReGetPic(msg);
						        	break;
						        default:
						        	break;
						}//switch(msg.arg1){
					}catch(Exception e){e.printStackTrace();}
				}///public void handleMessage(Message msg) {//此方法在ui线程运行    
			};///mHandler= new Handler(){
		/*****************************************自定义控件变量*******************************************/
		 M_ProgressDialog                    myProgressDialog=null;
		 /**
		  * Fields for the notice detail overlay. They stay null until initContentView first
		  * inflates activity_inform_content, and that happens lazily from AddContentView,
		  * RemoveContentView or refresh_Content_pic. ContentNotice remembers which notice is
		  * displayed so a late image download can redraw it.
		  */
		 M_RelativeLayout                    Content_bg;
		 RelativeLayout                      Content_out,Content_top;
		 TextView                            ContentText,ContentTitleText;
		 ImageView                           ContentPic,ContentCloseImage;
		 Bitmap                              ContentCloseBmp1,ContentCloseBmp2;
		 Drawable                            Content_out_bg;
		 Notice                              ContentNotice;
		/***********************************方法************************************************/
	    @Override
		public void onCreate(Bundle savedInstanceState){
			// The order below matters. The window flags must be set before setContentView,
			// myImageAdaptive must exist before initBitmap, and initBitmap must fill the bitmap
			// fields before setView assigns them to views.
			super.onCreate(savedInstanceState);
			// When MActivity.startActivity_mark is set, all setup is skipped and no request is
			// sent.
			if(MActivity.startActivity_mark) return;
			 sharedPreferences = getSharedPreferences("setting_wlt", 0);
			 // The stored brightness is an int percentage, default 50, and it is converted to a
			 // 0–1 fraction. For example, 80 becomes 0.8f.
			 DataTobyte.setBrightness_1(InformActivity.this, sharedPreferences.getInt("LightNum",50)/100f);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏标志位
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置手机常亮标志位
	      
			myImageAdaptive = new ImageAdaptive(this.getApplicationContext());
			
			myLayoutInflater=(LayoutInflater)super.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			
			setContentView(R.layout.activity_inform);

			
			initBitmap();
			
			findView();

			setView();

			setListenning();
			
			// The dialog stays up until deal_RequestService_back dismisses it, or until
			// deal_RequestServices dismisses it on a non-200 status.
			progressDialog_show("正在请求数据...");
			try{
				// Any leftover HTTP objects are released first, so the new request starts with
				// fresh client state.
				recycleHttp();
				deal_RequestService_aa();
			}catch(Exception e){e.printStackTrace();};
		}//public void onCreate(Bundle savedInstanceState){
		
		
		/*************************************httpConnection*********************************************/
		public void recycleHttp(){
			try{
				// abort() interrupts a request still in flight. The connection manager shutdown
				// then releases its pooled connections. Both are nulled so a later call is a
				// no-op.
				if(httpPost!=null){httpPost.abort();httpPost=null;}
				if(httpClient!=null){
					httpClient.getConnectionManager().shutdown();
					httpClient=null;
				}
				httpResponse=null;
			}catch(Exception e){e.printStackTrace();}
		}//public void recycleHttp(){
		public Bitmap getBitmap_left(int num){
			// Looks up by int position rather than by URL, the same kind of index that
			// parseUserFromJson registers with add_bitmap_index_name. Returns null when nothing is
			// held for that position.
			Bitmap mBitmap = myImageLoader.getBitmapFromMemoryCache_bb(num);
			if(mBitmap==null)mBitmap = null;
			return mBitmap;
		}
		/***************************************M_progressDialogs******************************************/
		public void progressDialog_show(String text){
			// One dialog instance is reused until progressDialog_dismiss recycles it. Each call
			// only updates the message and shows it again.
			if(myProgressDialog==null)
			{
				myProgressDialog=new M_ProgressDialog(InformActivity.this);
			}
			
			myProgressDialog.setMessage(text);
			myProgressDialog.setTitle("");
			myProgressDialog.setIndeterminate(false);//设置进度条是否为不明确  
			// Cancelling with the back key only hides the dialog, because the listener is null.
			// The background request keeps running and its result is still handled.
			myProgressDialog.setCancelable(true);//设置进度条是否可以按退回键取消  
			myProgressDialog.setOnCancelListener(null);//设置取消监听事件  
			myProgressDialog.show(); 
		}//public void progressDialog_show(String text){
		public void progressDialog_dismiss(){
			if(myProgressDialog!=null){
				if(myProgressDialog.isShowing()) {
				   myProgressDialog.dismiss();
				}//if(myProgressDialog.isShowing()) {
				// recycle() and nulling mean the next progressDialog_show builds a brand-new
				// dialog.
				myProgressDialog.recycle();
				myProgressDialog = null;
			}
			}//public void progressDialog_dismiss(){
		/********************************************initBitmap****************************************/
		private void initBitmap(){
			
			//背景
			Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
			//顶部
			Drawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
			//中间背景
			WebView_out_bg_bmp = myImageAdaptive.getSystemBitmapBgId( getResources(), R.drawable.wlt_charge_help_bg);
			// The nine-patch wraps WebView_out_bg_bmp. That bitmap is kept in its own field so
			// Recycle can free it.
			WebView_out_bg     = myImageAdaptive.getNinePatchDrawable(WebView_out_bg_bmp);
			//返回按钮
			Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
			// The asset holds both button states side by side, each 69×49 in design units. The
			// normal state starts at x 0 and the pressed state at x 69.
			backImageBmp1  = myImageAdaptive.CutBmp_adaptive(backBmp, 0,0, 69,49);
			backImageBmp2  = myImageAdaptive.CutBmp_adaptive(backBmp, 69,0, 69,49);
			// The source sheet is recycled right after cutting. The two halves must therefore be
			// independent bitmaps, not views into the sheet.
			if(backBmp!=null&&!backBmp.isRecycled()){backBmp.recycle();}
			//内容详情部分
			Content_idefault_bmp  = myImageAdaptive.adaptive_Matrix_prefer( myImageAdaptive.getBitmapFromAssetsFile("wlt_inform_idefault_bb.png"));//默认图片
			idefault_bmp  = myImageAdaptive.adaptive_Matrix_prefer( myImageAdaptive.getBitmapFromAssetsFile("wlt_inform_pic_defult.png"));//默认图片
			titleImageBmp  = myImageAdaptive.adaptive_Matrix_prefer( myImageAdaptive.getBitmapFromAssetsFile("wlt_inform_title.png"));//内容title
			//商品背景
			item_bg_bmp       = myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_game_gift_bg);
			item_bg_npd_bg    = myImageAdaptive.getNinePatchDrawable(item_bg_bmp);
			item_bg_bmp_down  = myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_game_gift_bg_down);
			item_bg_npd_bg_down    = myImageAdaptive.getNinePatchDrawable(item_bg_bmp_down);
			Content_out_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_inform_content_bg.png");//公告背景
			Bitmap  UserSheet_close_all  = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet_close.png");//内容关闭按钮
			// Same pattern for the close button: a 78-wide sheet split into two 39×39 halves at x
			// 0 and x 39, after which the sheet is recycled.
			ContentCloseBmp1  = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,0,0,39,39);
			ContentCloseBmp2  = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,39,0,39,39);
			 if(UserSheet_close_all!=null&&!UserSheet_close_all.isRecycled()){
				 UserSheet_close_all.recycle();
			 }
			
			ScrollView_Content_bg_bmp  = myImageAdaptive.getSystemBitmapBgId( getResources(),R.drawable.wlt_register_usersheet_content_bg);//内容背景
			ScrollView_Content_bg        = myImageAdaptive.getNinePatchDrawable( ScrollView_Content_bg_bmp);
			
			// Adds up the byte size of every bitmap and drawable loaded above. The total is
			// subtracted from the heap budget given to the ImageLoader cache.
			int Bmp_size = 0;
			Bmp_size+=ImageLoader.getByteCount(Drawable_bg);
			Bmp_size+=ImageLoader.getByteCount(Drawable_top);
			Bmp_size+=ImageLoader.getByteCount(WebView_out_bg_bmp);
			Bmp_size+=ImageLoader.getByteCount(backImageBmp1);
			Bmp_size+=ImageLoader.getByteCount(backImageBmp2);
			Bmp_size+=ImageLoader.getByteCount(Content_idefault_bmp);
			Bmp_size+=ImageLoader.getByteCount(idefault_bmp);
			Bmp_size+=ImageLoader.getByteCount(titleImageBmp);
			Bmp_size+=ImageLoader.getByteCount(item_bg_bmp);
			Bmp_size+=ImageLoader.getByteCount(item_bg_bmp_down);
			Bmp_size+=ImageLoader.getByteCount(Content_out_bg);
			Bmp_size+=ImageLoader.getByteCount(ContentCloseBmp1);
			Bmp_size+=ImageLoader.getByteCount(ContentCloseBmp2);
			Bmp_size+=ImageLoader.getByteCount(ScrollView_Content_bg_bmp);
			myLog.e("zddz", "--InformActivity--initBitmap--Bmp_size-->>"+Bmp_size);
			
			// maxMemory is the heap limit in bytes. 17825792 equals 17 × 1024 × 1024, so heaps of
			// 17 MiB or less get a fixed 6 MiB cache.
			int maxMemory = (int)Runtime.getRuntime().maxMemory();
			// On larger heaps, the cache gets the heap minus the UI bitmaps minus 8 MiB of
			// headroom. For example, a 64 MiB heap with 3 MiB of UI bitmaps gives 64 − 3 − 8 = 53
			// MiB. Setup order matters: myImageLoader exists only after this point, so loading
			// must not start earlier.
			if(maxMemory<=17825792) myImageLoader = new ImageLoader(6*1024*1024);
			else  myImageLoader  = new ImageLoader(maxMemory-Bmp_size-8*1024*1024);
		}
		/********************************************* findView*************************************************/
		private void findView(){
			 RelativeLayout_bg    = (RelativeLayout)  findViewById(R.id.RelativeLayout_bg) ;
			        // 顶部
				 RelativeLayout_top     = (RelativeLayout)  findViewById(R.id.RelativeLayout_top) ;
				 titleImage             = (IamgeSelf)       findViewById(R.id.titleImage) ;
				 //返回按钮
				 backImage              = (IamgeSelf)       findViewById(R.id.backImage) ;

				//中间
				 RelativeLayout_centre  = (RelativeLayout)  findViewById(R.id.RelativeLayout_centre) ;
				 WebView_out            = (RelativeLayout)  findViewById(R.id.WebView_out) ;
				 
				 
		}//private void findView(){
		
		/*****************************************setView**************************************************/
		private void setView(){
			
			
			/******************RelativeLayout_bg*************************/
			FrameLayout.LayoutParams Params_RelativeLayout_bg = (FrameLayout.LayoutParams)RelativeLayout_bg.getLayoutParams();
            // The root is sized to the adapted target screen size. The cast assumes the layout's
            // root sits directly in the window's FrameLayout content view.
            Params_RelativeLayout_bg.width                    = ImageAdaptive.targetWidth;
            Params_RelativeLayout_bg.height                   = ImageAdaptive.targeHeight;
            RelativeLayout_bg.setLayoutParams(Params_RelativeLayout_bg);
            RelativeLayout_bg.setBackgroundDrawable(Drawable_bg);
            /******************** RelativeLayout_top ************************/
			 RelativeLayout.LayoutParams Params_RelativeLayout_top    = (RelativeLayout.LayoutParams)RelativeLayout_top.getLayoutParams();
			 Params_RelativeLayout_top.width                          = ImageAdaptive.targetWidth;
			 // Sizes in this method are design-unit values scaled by ImageAdaptive.Widthff or
			 // Heightff. For example, with Heightff 1.5 the 68-unit top bar becomes 102 px tall.
			 Params_RelativeLayout_top.height                         = (int)(ImageAdaptive.Heightff*68);
			 RelativeLayout_top.setLayoutParams(Params_RelativeLayout_top);
			 RelativeLayout_top.setBackgroundDrawable(Drawable_top);
			//title图片	
			RelativeLayout.LayoutParams Params_titleImage = (RelativeLayout.LayoutParams)titleImage.getLayoutParams();
			Params_titleImage.width = (int)(ImageAdaptive.Widthff*73);
			Params_titleImage.height = (int)(ImageAdaptive.Heightff*30);
			titleImage.setLayoutParams(Params_titleImage);
			titleImage.setScaleType(ScaleType.FIT_XY);
			titleImage.setPadding(0,0,0,0);
			titleImage.setImageBitmap(titleImageBmp);
		  //返回按钮
		    RelativeLayout.LayoutParams Params_backImage = (RelativeLayout.LayoutParams)backImage.getLayoutParams();
			Params_backImage.width                       = (int)(ImageAdaptive.Widthff*70);
			Params_backImage.height                      = (int)(ImageAdaptive.Heightff*49);
			backImage.setLayoutParams(Params_backImage);
			backImage.setScaleType(ScaleType.FIT_XY);
			backImage.setPadding(0,0,0,0);
			backImage.setImageBitmap(backImageBmp1);
		/*******************************中间***************************************/
			RelativeLayout.LayoutParams  Params_centre = (RelativeLayout.LayoutParams)RelativeLayout_centre.getLayoutParams();
			// The centre panel is 755×393 design units, 7 units below the top bar. Its padding
			// keeps the list inside the nine-patch frame's border.
			Params_centre.width  = (int)(ImageAdaptive.Widthff*755);
			Params_centre.height = (int)(ImageAdaptive.Heightff*393);
			Params_centre.setMargins(0, (int)(ImageAdaptive.Heightff*7), 0, 0);
			RelativeLayout_centre.setLayoutParams(Params_centre);
			RelativeLayout_centre.setBackgroundDrawable(WebView_out_bg);
			RelativeLayout_centre.setPadding((int)(ImageAdaptive.Widthff*29), (int)(ImageAdaptive.Heightff*25),
					(int)(ImageAdaptive.Widthff*29),(int)(ImageAdaptive.Heightff*20));
			/*************************************/
			RelativeLayout.LayoutParams Params_WebView_out = (RelativeLayout.LayoutParams)WebView_out.getLayoutParams();
			// WebView_out fills the padded centre panel, and its children are centred
			// horizontally. deal_RequestService_back repeats the gravity after swapping in the
			// list.
			Params_WebView_out.width = LayoutParams.MATCH_PARENT;
			Params_WebView_out.height = LayoutParams.MATCH_PARENT;
			WebView_out.setLayoutParams(Params_WebView_out);
			WebView_out.setGravity(Gravity.CENTER_HORIZONTAL);


		}//private void setView(){
		
		/*******************************************setListenning*****************************************/
		public void  setListenning(){
			// Press-state logic for the back button. ACTION_DOWN (0) shows the pressed image.
			// ACTION_MOVE (2) outside the view cancels the press. ACTION_UP (1) navigates only if
			// the press was never cancelled.
			backImage.setOnTouchListener(new OnTouchListener() {
				  public boolean onTouch(View v, MotionEvent event)
				  {
				      
					  float x = event.getX();
					    float y = event.getY();
					    boolean b = false;
					    // onTouch_decide is one field shared with the overlay close button's
					    // listener. A press on one control therefore resets the flag for the
					    // other.
					    if (event.getAction() == 0){
					      onTouch_decide = true;
					      backImage.setImageBitmap(backImageBmp2);
					    }else if (event.getAction() == 1)	{
					      if (!onTouch_decide) {
					      }
					      else
					      {
					        deal_backImage();
					        backImage.setImageBitmap(backImageBmp1);
					      } 
					    }else if (event.getAction() == 2)
					    {
					      // The empty statement after the if means "still inside the bounds: do
					      // nothing". Only a move outside the view's width and height clears the
					      // press.
					      if ((x >= 0.0F) && (x <= v.getWidth()) && (y >= 0.0F) && (y <= v.getHeight()));
					      else{
					        onTouch_decide = false;
					        backImage.setImageBitmap(backImageBmp1);
					        return b;
					      } 
					    }else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					      // A cancelled gesture, for example when a parent intercepts it, is
					      // treated like sliding off the button. The image is restored and no
					      // navigation happens.
					      onTouch_decide = false;
					      backImage.setImageBitmap(backImageBmp1);
					      return false;
					    }
					  // Returning true for DOWN keeps this view receiving the MOVE and UP events
					  // of the same gesture.
					  return  true;
				    }//public boolean onTouch(View v, MotionEvent event)
				});//backImage.setOnTouchListener(new OnTouchListener() {
		}//public void  setListenning(){
		private boolean onTouch_decide;///用于判断滑动的状态
		/******************************************deal_backImage*********************************************/
		public void deal_backImage(){
			// BackLastActi_Able acts as a one-shot latch. The first call clears it and proceeds,
			// and later calls return at once, so a repeated tap or a back key cannot launch
			// GameHallActivity twice.
			if(BackLastActi_Able) BackLastActi_Able = false;
			else return;
			
			GameHallActivity.View_mark=1;
			Intent intent= new Intent(this ,GameHallActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings back the existing GameHallActivity and removes
			// activities stacked above it. finish() then closes this screen too.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		}
		/************************************deal_RequestService_back************************************/
		private void deal_RequestService_back(Message msg){
			// The request thread has finished by the time this message arrives, so the HTTP
			// objects are released before the body is used.
			recycleHttp();
			String text = msg.getData().getString("ReString");
			if(text!=null) {
				
				String result= parseUserFromJson(text);
				
				// When parsing fails, the toast is shown but the list view is still rebuilt below.
				// It then shows whatever the static mNoticeList currently holds.
				if(result==null) MToast.makeText(this, "请求失败" , 1111, 2).show();
				
				// A new ListView_notice replaces any previous one, 694 design units wide with
				// wrap-content height.
				myListView_notice = new ListView_notice(InformActivity.this);
				myListView_notice.setLayoutParams(new RelativeLayout.LayoutParams((int)(ImageAdaptive.Widthff*694), LayoutParams.WRAP_CONTENT){});
				WebView_out.removeAllViews();
				WebView_out.addView(myListView_notice);
				WebView_out.setGravity(Gravity.CENTER_HORIZONTAL);
				
				// Picture downloads for the parsed notices start only after the list is on screen.
				// Each finished download refreshes this list.
				loadMoreImages();
				
			}else{
				MToast.makeText(this, "请求失败" , 1111, 2).show(); 
			}//if(text!=null) {
			// The dialog is dismissed on both success and failure paths.
			progressDialog_dismiss();
		}//private void deal_RequestService_back(){

		public String  parseUserFromJson(String jsonData){//--将gsonData--->Notice
			Type               listType;
			// A TypeToken is needed because Gson cannot see the LinkedList<Notice> element type
			// through erasure.
			listType           = new TypeToken<LinkedList<Notice>>() {}.getType();
	        Gson               gson;
	        gson               = new Gson();
	        LinkedList<Notice> myNotice = null;
	        // Malformed JSON throws JsonSyntaxException. It is caught here and leaves myNotice
	        // null, which makes the method return null.
	        try{myNotice = gson.fromJson(jsonData, listType);}catch(JsonSyntaxException e){e.printStackTrace();}
            if(myNotice!=null){
            	int ii=0;
            	// Both the static position→URL index and mNoticeList are emptied before refilling.
            	// Entry i of one therefore matches entry i of the other for the new response.
            	ImageLoader.clear_Bitmap_index_name();
            	mNoticeList.clear();
            	Iterator iterator = myNotice.iterator();//获取迭代器--遍历型器----Iterator
            	
            	while(iterator.hasNext()){ //判断是否存在下一个访问的元素
            		Notice     myNotice_bb    =  (Notice)  iterator.next();
            		mNoticeList.add(myNotice_bb);
            		String url = myNotice_bb.getPic();
            		// Registers each notice's picture URL under its list position, starting at 0.
            		// loadMoreImages later walks this index to start the downloads.
            		myImageLoader.add_bitmap_index_name(ii,url);
            		ii++;
            		 myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTittle()-->>"+myNotice_bb.getTitle());
            		 myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getTime()-->>"+myNotice_bb.getTime());
            		 myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContent()-->>"+myNotice_bb.getContent());
            		 myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentimg()-->>"+myNotice_bb.getContentimg());
            		 myLog.i("zz", "--InformActivity--parseUserFromJson--myNotice_bb.getContentext()-->>"+myNotice_bb.getContentext());
            	}//while(iterator.hasNext()) {
            	  
            	myLog.i("zz", "--InformActivity--parseUserFromJson--mNoticeList.size()-->>"+mNoticeList.size());
            	
            	// Success is signalled by an empty string, failure by null. Callers only test for
            	// null.
            	return "";
            }else  return null;
	       }//public String  parseUserFromJson(String jsonData){//--将gsonData--->Notice
		/****************************************deal_RequestService_aa*********************************************/
		   private void  deal_RequestService_aa(){//json数据哪里获得
				try{
					// The network call must not run on the UI thread. A plain thread runs it, and
					// the result returns through mHandler.
					Thread  thread = new Thread()  {
			            public void run() {
							try{   deal_RequestService_bb();
							} catch (Exception e) {e.printStackTrace();}
						}//public void run() {
			        };//Thread  thread = new Thread()  {
			        thread.start();
				}catch(Exception e){e.printStackTrace();}
			}//private void  deal_RequestService_aa(){
		   /*******************************deal_RequestService_bb************************************/
		   private String   deal_RequestService_bb(){
			   // If deal_RequestServices throws, this preset array keeps both slots null. The
			   // result stays null, and the handler shows the failure toast.
			   String[] mString=new String[2];
			    try {
					mString = deal_RequestServices();
				} catch (Exception e) {
					e.printStackTrace();
				}
			    String result=null;//接下来处理 返回值 result---过程--List=null
			    // mString[1] is "true" only on HTTP 200. On any other status the body is discarded
			    // and null is reported, even if a body was read.
			    if(mString[1]!=null) {
			    	 if(mString[0]!=null) result = mString[0];
			    	  else result = null;
			    }//if(mString[1]!=null) {
			    
			    // The message is delivered to mHandler on the UI thread. arg1 picks the branch,
			    // and the body travels in the Bundle under "ReString".
			    Message mess=new Message();
			    mess.what         = Constant.What_Inform_ReString;  
				mess.arg1         = Constant.Arg1_Inform_ReString;
				Bundle bundle = new Bundle();
				bundle.putString("ReString",result);
				mess.setData(bundle);
				mHandler.sendMessage(mess);
				 
			   return result;
		   }//private String   deal_RequestService_bb(){
		   private String[]   deal_RequestServices() throws Exception {

				/*******************************************************************************/
				SimpleDateFormat sDateFormat;
				String          date;
				
				// The timestamp format here has a dash between date and time. get_pid uses a
				// space.
				sDateFormat     = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");  
				date            = (String)sDateFormat.format(new Date());  
				/*******************************************************************************/
				String  UserId    = new StringBuilder(String.valueOf(UserInformation.userID)).toString(); 
				String  PassWord  = UserInformation.PassWordService; 
				myLog.i("zz","--getOutOrder--UserId-->>"+UserId);

				
				// The third credential field is the user id, a comma and the formatted current
				// time. Each of the three fields goes to ThreeDES.getThreeDESData with a different
				// first argument.
				String time    = new StringBuilder(String.valueOf(UserId)).append(",").append(date).toString();
				String UserId_deal=ThreeDES.getThreeDESData(1, 0, UserId);
				String PassWord_aa = PassWord;
				String PassWord_deal=ThreeDES.getThreeDESData(2, 0, PassWord_aa);
				String time_deal=ThreeDES.getThreeDESData(3, 0, time);

				
				/**********************************************************************************************/
				String[] ImeiNum  = DataTobyte.getImeiNum(this);
				// ImeiNum[0] is read as the machine id. When ImeiNum[1] is null, changeToMD5_16bit
				// is called on it, but its return value is not kept and MachineID is not sent
				// below.
				String MachineID = ImeiNum[0];
				 if((ImeiNum[1]==null)) {
					 DataTobyte.changeToMD5_16bit(MachineID);
				 }
				// pid joins the three encrypted fields with "-": user id, then password, then
				// time.
				String pid      = new StringBuilder(String.valueOf(UserId_deal))
				                         .append("-").append(PassWord_deal)
				                         .append("-").append(time_deal)
				                         .toString();
				  myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url_inform);
				/**********************************************************************************************/
				httpClient=new DefaultHttpClient();
				httpResponse  = null;
				// The POST goes to url_inform as a UTF-8 form with four fields: pid, requestid,
				// ver and kindid.
				httpPost = new HttpPost(url_inform);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("pid",pid));
				params.add(new BasicNameValuePair("requestid","101"));
				params.add(new BasicNameValuePair("ver","604"));//版本号
				params.add(new BasicNameValuePair("kindid","35"));
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				
				// This call blocks the background thread until the server responds. Network errors
				// propagate out to deal_RequestService_bb.
				httpResponse = httpClient.execute(httpPost);

				 /* 若状态码为200 ok */
				int num=httpResponse.getStatusLine().getStatusCode();
				myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>"+num);
				String[] result=new String[2];
				if(num==200){
					result[0]  = EntityUtils.toString(httpResponse.getEntity());
					result[1] = "true";
					myLog.i("zz", "--HttpGetPostMain--onClick--result-->>"+result[0]);
				}else{
					// This dismiss runs on the request thread, not the UI thread.
					progressDialog_dismiss();
					try{
						result[1] = null;
						result[0]  = EntityUtils.toString(httpResponse.getEntity());
					}catch(Exception e){e.printStackTrace();}
				}//if(num==200){
				
				return result;
			}//private String[]  deal_RequestServices() throws Exception {
		  /**
		   * Builds the same three encrypted fields as deal_RequestServices, but prefixes them with
		   * "pid=" as a query-style string, and stamps the time with a space between date and
		   * time.
		   */
		  public String  get_pid() throws Exception {

				/*******************************************************************************/
				SimpleDateFormat sDateFormat;
				String          date;
				
				sDateFormat     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				date            = (String)sDateFormat.format(new Date());  
				/*******************************************************************************/
				String  UserId    = new StringBuilder(String.valueOf(UserInformation.userID)).toString(); 
				String  PassWord  = UserInformation.PassWordService; 
				myLog.i("zz","--getOutOrder--UserId-->>"+UserId);

				
				String time    = new StringBuilder(String.valueOf(UserId)).append(",").append(date).toString();
				String UserId_deal=ThreeDES.getThreeDESData(1, 0, UserId);
				String PassWord_aa = PassWord;
				String PassWord_deal=ThreeDES.getThreeDESData(2, 0, PassWord_aa);
				String time_deal=ThreeDES.getThreeDESData(3, 0, time);

				
				/**********************************************************************************************/
				String url      = new StringBuilder(String.valueOf("pid="+UserId_deal))
				                         .append("-").append(PassWord_deal)
				                         .append("-").append(time_deal)
				                         .toString();
				  myLog.i("zz", "--HttpGetPostMain--onClick--url-->>"+url);
				/**********************************************************************************************/
				
				return url;
			}//public String  get_pid() throws Exception {
		  /*********************************************AddContentView*****************************************/
		  public void  AddContentView(Notice myNotice)
		  {
			 
			  // The notice is stored so refresh_Content_pic can redraw its picture when a download
			  // finishes later.
			  ContentNotice =myNotice;
			  if(Content_bg==null) initContentView();
			  // indexOfChild returns -1 when the overlay is not attached. The overlay is then
			  // added as the last child of the root, so it draws above everything else.
			  if(RelativeLayout_bg.indexOfChild(Content_bg)==-1) RelativeLayout_bg.addView(Content_bg);
			  setContentView(myNotice);
			  // The scroll resets so each notice opens at its top.
			  ScrollView_Content.scrollTo(0, 0);
		  }//public void  AddContentView(Notice myNotice)

		  /**************************************RemoveContentView*******************************************/
		  public boolean RemoveContentView()
		  {
			  // Returns true only when the overlay was attached and has now been removed. The
			  // overlay view itself is kept for reuse.
			  boolean mark =false;
			  if(Content_bg==null) initContentView();
			  if(RelativeLayout_bg.indexOfChild(Content_bg)==-1) mark = false;
			  else  
			  {
				  RelativeLayout_bg.removeView(Content_bg);
				  mark =true;
			  }
			  ScrollView_Content.scrollTo(0, 0);
			  return mark;
		  }
		  
		  /**************************************initContentView*******************************************/
		  public void initContentView()
		  {
			  // Inflated with a null parent, so the layout params are set by hand just below.
			  Content_bg = (M_RelativeLayout)myLayoutInflater.inflate(R.layout.activity_inform_content, null);
			
			  /********************布局-组件---****************************/
			  Content_out     = (RelativeLayout)Content_bg.findViewById(R.id.RelativeLayout_out);
			  Content_top     = (RelativeLayout)Content_bg.findViewById(R.id.RelativeLayout_top);
			  ContentTitleText  = (TextView)Content_bg.findViewById(R.id.titleImage);
			  ContentCloseImage = (ImageView)Content_bg.findViewById(R.id.closeImage);
			  ScrollView_Content  = (ScrollView)Content_bg.findViewById(R.id.content_in);
			  ContentPic     = (ImageView)Content_bg.findViewById(R.id.content_pic);
			  ContentText      = (TextView)Content_bg.findViewById(R.id.content_text);
			  
			  
			  RelativeLayout.LayoutParams  Params_Content_bg= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			  Content_bg.setLayoutParams(Params_Content_bg);
			  // Translucent black (alpha 100 of 255) dims the screen behind the detail panel.
			  Content_bg.setBackgroundColor(Color.argb(100, 0, 0, 0));
			  // The empty click listener makes the full-screen overlay consume touches, so taps
			  // cannot reach the notice list underneath.
			  Content_bg.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {}
					});//Content_bg.setOnClickListener(new OnClickListener(){

			  /******************************************Content_out***********************************************/
			  RelativeLayout.LayoutParams  Params_Content_out = (RelativeLayout.LayoutParams)Content_out.getLayoutParams();
			  // The panel is 757×393 design units, pushed 76 units down from the top.
			  Params_Content_out.width                        = (int)(ImageAdaptive.Widthff*757);
			  Params_Content_out.height                       = (int)(ImageAdaptive.Heightff*393);
			  Params_Content_out.setMargins(0,(int)(ImageAdaptive.Heightff*76), 0, 0);
			  Content_out.setLayoutParams(Params_Content_out);
			  Content_out.setBackgroundDrawable(Content_out_bg);
			  Content_out.setPadding(0, 0, 0, 0);
			  
			  /******************************************Content_top***********************************************/
			  RelativeLayout.LayoutParams  Params_Content_top = (RelativeLayout.LayoutParams)Content_top.getLayoutParams();
			  Params_Content_top.width                        = LayoutParams.MATCH_PARENT;
			  Params_Content_top.height                       = (int)(ImageAdaptive.Heightff*58);
			  Content_top.setLayoutParams(Params_Content_top);
			  Content_top.setPadding(0,0, 0, 0);
			  
			  /******************************************ContentTitleText***********************************************/
			  RelativeLayout.LayoutParams Params_ContentTitleImage = (RelativeLayout.LayoutParams)ContentTitleText.getLayoutParams();
			  Params_ContentTitleImage.width               = LayoutParams.WRAP_CONTENT;
			  Params_ContentTitleImage.height              = LayoutParams.WRAP_CONTENT;
			  Params_ContentTitleImage.setMargins(0,(int)(ImageAdaptive.Heightff*10), 0, 0);
			  ContentTitleText.setLayoutParams(Params_ContentTitleImage);
			  // Text sizes are given in raw pixels, scaled by Heightff. For example, 30 units at
			  // Heightff 1.5 gives 45 px.
			  ContentTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,30*ImageAdaptive.Heightff);
			  ContentTitleText.setTextColor(Color.argb(255,255,255,255));
			  ContentTitleText.setPadding(0,0,0,0);
			  // Long titles are cut to a single line ending in an ellipsis.
			  ContentTitleText.setMaxLines(1);
			  ContentTitleText.setEllipsize(TruncateAt.END);
			  
			  /******************************************ContentCloseImage***********************************************/
			  ContentCloseImage.setScaleType(ScaleType.FIT_XY);
			  RelativeLayout.LayoutParams Params_ContentCloseImage = (RelativeLayout.LayoutParams)ContentCloseImage.getLayoutParams();
			  Params_ContentCloseImage.width               = (int)(39*ImageAdaptive.Widthff);
			  Params_ContentCloseImage.height              = (int)(39*ImageAdaptive.Heightff);
			  Params_ContentCloseImage.setMargins(0, (int)(ImageAdaptive.Heightff*10),(int)(ImageAdaptive.Widthff*12), 0);
			  ContentCloseImage.setLayoutParams(Params_ContentCloseImage);
			  ContentCloseImage.setPadding(0,0,0,0);
			  ContentCloseImage.setImageBitmap(ContentCloseBmp1);
			  
			  /********************************************ScrollView_Content************************************/
			  RelativeLayout.LayoutParams Params_ScrollView_Content = (RelativeLayout.LayoutParams)ScrollView_Content.getLayoutParams();
			  Params_ScrollView_Content.width = (int)(ImageAdaptive.Widthff*732);
			  Params_ScrollView_Content.height = (int)(ImageAdaptive.Heightff*311);
			  Params_ScrollView_Content.setMargins(0, (int)(ImageAdaptive.Heightff*67), 0, 0);
			  ScrollView_Content.setLayoutParams(Params_ScrollView_Content);
			  ScrollView_Content.setBackgroundDrawable(ScrollView_Content_bg);
			  ScrollView_Content.setPadding(0, (int)(ImageAdaptive.Heightff*10),0,(int)(ImageAdaptive.Heightff*10));
			  
              /*********************************************ContentPic********************************/
			  LinearLayout.LayoutParams Params_ContentPic    = (LinearLayout.LayoutParams)ContentPic.getLayoutParams();
			  Params_ContentPic.width  = (int)(ImageAdaptive.Widthff*680);
			  Params_ContentPic.height = (int)(ImageAdaptive.Heightff*115);
			  Params_ContentPic.setMargins(0, 0, 0, 0);
			  ContentPic.setLayoutParams(Params_ContentPic);
			  ContentPic.setScaleType(ScaleType.FIT_XY);
			  ContentPic.setPadding(0, 0, 0, 0);
			  ContentPic.setImageBitmap(Content_idefault_bmp);
			  
			  
			  /***********************************ContentText***********************************************/
			  LinearLayout.LayoutParams Params_ContentText    = (LinearLayout.LayoutParams)ContentText.getLayoutParams();
			  Params_ContentText.width  = (int)(680*ImageAdaptive.Widthff);
			  Params_ContentText.height =LayoutParams.WRAP_CONTENT;
			  Params_ContentText.setMargins(0, 0, 0, 0);
			  ContentText.setLayoutParams(Params_ContentText);
			  ContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,25*ImageAdaptive.Heightff);
			  ContentText.setTextColor(Color.argb(255, 50, 50, 50));
			  ContentText.setPadding(0, 0, 0, 0);
			  
			  
			  // Same press logic as the back button, and it shares the onTouch_decide flag.
			  // Releasing inside the button closes the overlay through RemoveContentView.
			  ContentCloseImage.setOnTouchListener(new OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event){
				    	  float   x   =   event.getX(); 
	        		      float   y   =   event.getY();
		                  if (event.getAction() == MotionEvent.ACTION_DOWN)
		                  {   
		                	  onTouch_decide=true;
		                	  ContentCloseImage.setImageBitmap(ContentCloseBmp2);
					      }else  if (event.getAction() == MotionEvent.ACTION_UP)
					      {  
					    	 if(onTouch_decide)
					    	 {
					    		 RemoveContentView();
					    		 ContentCloseImage.setImageBitmap(ContentCloseBmp1);
					    	 }
		                  }else  if (event.getAction() == MotionEvent.ACTION_MOVE){  
		                	  if((x>=0)&&(x<=v.getWidth())&&(y>=0) &&(y<=v.getHeight()));
		                	  else
		                	  {
		                		 onTouch_decide=false;
			                	  ContentCloseImage.setImageBitmap(ContentCloseBmp1);
			                	  return false;
		                	  }//else {
		                  }else if (event.getAction() == MotionEvent.ACTION_CANCEL) { 
		                	  onTouch_decide=false;
		                	  ContentCloseImage.setImageBitmap(ContentCloseBmp1);
		                	  return false;
		                  }    
	                  return true;
		            }});
		  }//public void initContentView()
			/*********************************************setContentView***********************************/
	            public void setContentView(Notice myNotice)
	            {
	            	 // This overload takes a Notice, so it fills the overlay's views and leaves
	            	 // the activity's layout unchanged.
	            	 ContentTitleText.setText(myNotice.getTitle());
	            	 ContentText.setText(myNotice.getContentext());
	            	 
	            	 String Pic_url = myNotice.getContentimg();
                     // The detail picture is looked up by URL, unlike list pictures, which are
                     // registered by position.
                     Bitmap imageBitmap =myImageLoader.getBitmapFromMemoryCache(Pic_url);
                     
                     if(imageBitmap==null)/// 如果没有从缓存中返回图片
                     {
                    	    LinearLayout.LayoutParams Params_ContentPic    = (LinearLayout.LayoutParams)ContentPic.getLayoutParams();
                    	    Params_ContentPic.width  = (int)(ImageAdaptive.Widthff*680);
                    	    Params_ContentPic.height = (int)(ImageAdaptive.Heightff*115);
                    	    ContentPic.setLayoutParams(Params_ContentPic);
                    	    ContentPic.setImageBitmap(Content_idefault_bmp);
                    	    /////////////////////////////////////////////异步加载图片//////////////////////////////////////////////////////
                     	   if((Pic_url!=null)&&(!Pic_url.equals(""))&&(Pic_url.startsWith("http://")))
                     		   {
                     		   if (!taskCollection.containsKey(Pic_url)) 
                    			{
                    				// Mark 1 makes onPostExecute call only refresh_Content_pic,
                    				// which redraws the overlay if it is still shown.
                    				LoadImageTask task = new LoadImageTask(1);
                    				taskCollection.put(Pic_url, task);
                    				task.execute(Pic_url);
                    			}///if (!taskCollection.containsKey(Pic_url))
                     		   }//if((Pic_url!=null)&&(!Pic_url.equals(""))&&(Pic_url.startsWith("http://")))
                     }
                     else {
                    	 int Width_bmp = imageBitmap.getWidth();
     					 float Width_ff=1;
     					 // Wide images are shrunk to 680 design units, and the height keeps the
     					 // aspect ratio. For example, a 1360×400 bitmap gets Width_ff 0.5, so it
     					 // is laid out at 680×200 units times the screen factors. Narrower images
     					 // keep their own size.
     					 if(Width_bmp>680)  Width_ff = (float)(680.0f/(Width_bmp));
                    	    LinearLayout.LayoutParams Params_ContentPic    = (LinearLayout.LayoutParams)ContentPic.getLayoutParams();
                    	    Params_ContentPic.width  = (int)(imageBitmap.getWidth()*Width_ff*ImageAdaptive.Widthff); 
                    	    Params_ContentPic.height = (int)(imageBitmap.getHeight()*Width_ff*ImageAdaptive.Heightff);
                    	    ContentPic.setLayoutParams(Params_ContentPic);
                    	    ////////////////////////////////////////////显示本地加载图片//////////////////////////////////////////////////////
                      	    ContentPic.setImageBitmap(imageBitmap);	
                      	    ContentPic.setVisibility(View.VISIBLE);
                    	}
	            }//public void setContentView(Notice myNotice)
	            /**************************************refresh_Content_pic*************************************************/
	               private void  refresh_Content_pic()
	               {
	            	   // The overlay is built if needed, but the method returns without touching
	            	   // anything when the overlay is not attached.
	            	   if(Content_bg==null) initContentView();
	                  if(RelativeLayout_bg.indexOfChild(Content_bg)==-1) return;
	            	   
	            		 // ContentNotice is set by AddContentView. The overlay can only be
	            		 // attached through that method, so it is non-null whenever this line is
	            		 // reached.
	            		 String Pic_url = ContentNotice.getContentimg();
	                     Bitmap imageBitmap =myImageLoader.getBitmapFromMemoryCache(Pic_url);
	                     
	                     if(imageBitmap==null)/// 如果没有从缓存中返回图片
	                     {
	                    	    LinearLayout.LayoutParams Params_ContentPic    = (LinearLayout.LayoutParams)ContentPic.getLayoutParams();
	                    	    Params_ContentPic.width  = (int)(ImageAdaptive.Widthff*680);
	                    	    Params_ContentPic.height = (int)(ImageAdaptive.Heightff*115);
	                    	    ContentPic.setLayoutParams(Params_ContentPic);
	                    	    ContentPic.setImageBitmap(Content_idefault_bmp);
	                     
	                    	}
	                     else {
	                    	 int Width_bmp = imageBitmap.getWidth();
	     					 float Width_ff=1;
	     					 if(Width_bmp>680)  Width_ff = (float)(680.0f/(Width_bmp));
	                    	    LinearLayout.LayoutParams Params_ContentPic    = (LinearLayout.LayoutParams)ContentPic.getLayoutParams();
	                    	    Params_ContentPic.width  = (int)(imageBitmap.getWidth()*Width_ff*ImageAdaptive.Widthff); 
	                    	    Params_ContentPic.height = (int)(imageBitmap.getHeight()*Width_ff*ImageAdaptive.Heightff);
	                    	    ContentPic.setLayoutParams(Params_ContentPic);
	                    	    ////////////////////////////////////////////显示本地加载图片//////////////////////////////////////////////////////
	                      	    ContentPic.setImageBitmap(imageBitmap);	
	                      	    ContentPic.setVisibility(View.VISIBLE);
	                    	}
	                     
	            }
		/**************************************refresh**********************************************/
		private void refresh() {
			// Called on the UI thread from onPostExecute. It does nothing until
			// deal_RequestService_back has created the list.
			if(myListView_notice!=null) myListView_notice.refresh();
		}//private void refresh() {
		/**************************************loadMoreImages************************************************************/
		 public void loadMoreImages() { 
			// 跳过无效地址或已在加载的地址
			for(int i=0;i<ImageLoader.getBitmap_index_name_size();i++)
			{
				String imageUrl =ImageLoader.getNameByIndex(i);
				    if ((imageUrl!=null)&&(!imageUrl.equals("")) && (imageUrl.startsWith("http://"))
				    		&& (!taskCollection.containsKey(imageUrl)))
					{
							// Mark 0 makes the finished task refresh only the notice list.
							LoadImageTask task = new LoadImageTask(0);
							taskCollection.put(imageUrl, task);
							task.execute(imageUrl);
					}else{
						continue;
					}
			}//for(int i=0;i<ImageLoader.getBitmap_index_name_size();i++)
			
		}///public void loadMoreImages() {

		   /****************************************LoadImageTask*****************************************************/
			class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

				 /**
				  * Mark chooses the refresh target after loading: 0 means the list, 1 means the
				  * detail picture, any other value means both. run_mark is cleared by TryStop,
				  * called from Recycle.
				  */
				 boolean run_mark =false;
				 int     Mark=-1;
				 private String mImageUrl;//图片的URL地址
				 int columnWidth = 112;
			         public LoadImageTask(int mark_) {
			        	Mark = mark_;
			        	run_mark =true;
			         }//public LoadImageTask(int mark_) {
			         
			         /**
			          * Only prevents work that has not yet begun. A download already inside
			          * doInBackground runs to the end.
			          */
			         public void TryStop(){ run_mark =false;}
				/**
				 * 在后台开始下载图片
				 */
				@Override
				protected Bitmap doInBackground(String... params) {
					Bitmap imageBitmap =null;
					try{
						// Exceptions from loading are printed and turn into a null result.
						// onPostExecute still runs, so the URL is still removed from
						// taskCollection.
						if(run_mark) imageBitmap = deal_doInBackground(params);
		            
					}catch(Exception e){e.printStackTrace();};
					return imageBitmap;
				}//protected Bitmap doInBackground(String... params) {
				
				private Bitmap deal_doInBackground(String... params) {
					myLog.e("zz", "--InformActivity--AsyncTask--doInBackground-->>");
					mImageUrl = params[0];
					// A bitmap may already be cached by an earlier task for the same URL. In that
					// case no network or file access happens.
					Bitmap imageBitmap = myImageLoader.getBitmapFromMemoryCache(mImageUrl);
					if (imageBitmap == null) {//如果没有加载到本地缓存
						myLog.e("zz", "--InformActivity--AsyncTask--doInBackground--imageBitmap==null-->>");
						imageBitmap = loadImage(mImageUrl);
					}//if (imageBitmap == null) {
					myLog.e("zz", "--InformActivity--AsyncTask--doInBackground--imageBitmap!=null-->>");
					return imageBitmap;
				}//private Bitmap deal_doInBackground(String... params) {
				@Override
				protected void onPostExecute(Bitmap bitmap) {
					myLog.e("zz", "--InformActivity--AsyncTask--onPostExecute-->>");
					try{
						deal_onPostExecute(bitmap);
					}catch(Exception e){e.printStackTrace();};
				}//protected void onPostExecute(Bitmap bitmap) {
				
				private void deal_onPostExecute(Bitmap bitmap) {
					// Removing the URL even when bitmap is null lets a failed download be retried
					// on the next loadMoreImages or setContentView.
					taskCollection.remove(mImageUrl);
					if(Mark ==0) refresh();
					else if(Mark ==1) refresh_Content_pic();
					else {refresh();refresh_Content_pic();}
									      
				}//private void deal_onPostExecute(Bitmap bitmap) {
				private Bitmap loadImage(String imageUrl) {
					
						Bitmap mBitmap=null;
					
						// When external storage is mounted, images go through the file cache.
						// Otherwise they are decoded straight from the network into memory.
						if (hasSDCard()) {
						  try{
							  
							  myLog.i("zddz", "--InformActivity--loadImage--loadImage_toSd-->>");
							  mBitmap=loadImage_toSd(imageUrl);
							  
						  }catch(Exception e){e.printStackTrace();};
							
						} else {// 没有SD卡时直接加载到内存
							
							myLog.i("zddz", "--InformActivity--loadImage--loadImage_toApp-->>");
							mBitmap=loadImage_toApp(imageUrl);
					        
						}//if (hasSDCard()) {
						
					return mBitmap;
				}////private Bitmap loadImage(String imageUrl) {
				
				
				private Bitmap loadImage_toApp(String imageUrl) {
					InputStream stream = null;
					try {
						URL url = new URL(imageUrl);
						// url.getContent() opens the connection and returns the body as a stream.
						// Any failure here leaves stream null.
						stream = (InputStream) url.getContent();
						
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch(Exception e){e.printStackTrace();};
					/**********************************************************************/
					Options opt = new Options();
					// Decoded at full resolution in ARGB_8888, unlike the sampled decode on the
					// SD-card path.
					opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
					Bitmap image = BitmapFactory.decodeStream(stream,null,opt);
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					/**********************************************************************/
					if (image != null) {
						// Only successful decodes are cached under their URL.
						myImageLoader.addBitmapToMemoryCache(imageUrl, image);
					}
					return image;
					}////private Bitmap loadImage_toApp(String imageUrl) {
				
				
				private Bitmap loadImage_toSd(String imageUrl) throws Exception {
					File imageFile = new File(getImagePath(imageUrl));
					// An existing file counts as a cache hit. downloadImage deletes partial files
					// on error, so a file only exists after a complete write.
					if (!imageFile.exists()) {
						try{
							downloadImage(imageUrl);
						}catch(Exception e){e.printStackTrace();}
					}//if (!imageFile.exists()) {
					if (imageUrl != null) {
						// downloadImage has usually just cached the bitmap, so this check returns
						// it without decoding the file a second time.
						Bitmap bitmap = myImageLoader.getBitmapFromMemoryCache(imageUrl);
									if (bitmap != null) {
											return bitmap;
									}
									// A file present from an earlier run is decoded here with
									// columnWidth (112) as the target. A successful decode is then
									// cached under its URL.
									bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(),columnWidth);
									if (bitmap != null) {
										myImageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
										return bitmap;
									}
					}
				// Null when neither the cache nor the file yielded a bitmap, for example when the
				// download failed.
				return null;
				}////private Bitmap loadImage_toSd(String imageUrl) throws Exception {
				
				/***************************************** downloadImage ********************************************/
				/**
				 * 将图片下载到SD卡缓存起来。
				 * 
				 * @param imageUrl
				 *            图片的URL地址。
				 */
				private void downloadImage(String imageUrl) throws Exception {
					
					HttpURLConnection con = null;
					FileOutputStream fos = null;//--输出流
					BufferedOutputStream bos = null;//--缓冲输出流
					BufferedInputStream bis = null;//--缓冲输入流
					File imageFile = null;
					try {
						URL url = new URL(imageUrl);
						con = (HttpURLConnection) url.openConnection();
						// 5 s connect timeout and 15 s read timeout, so a stalled server cannot
						// block the task for long.
						con.setConnectTimeout(5 * 1000);//--连接时间
						con.setReadTimeout(15 * 1000);
						con.setDoInput(true);
						bis = new BufferedInputStream(con.getInputStream());///--从网络读取字节数据
						imageFile = new File(getImagePath(imageUrl));
						fos = new FileOutputStream(imageFile);//输出流--写入本地文件
						bos = new BufferedOutputStream(fos);///
						// Copies the body 1 KB at a time, flushing after every chunk.
						byte[] b = new byte[1024];
						int length;
						while ((length = bis.read(b)) != -1) {//读取字节数据
							bos.write(b, 0, length);
							bos.flush();
						}//while ((length = bis.read(b)) != -1) {
					} catch (Exception e) {
						e.printStackTrace();
						// On any failure the partial file is deleted, so loadImage_toSd will try
						// the download again next time instead of decoding a truncated file.
						if (imageFile != null) {
							imageFile.delete();
							imageFile = null;
						}
					} finally {
						// Streams are closed before the connection is released. Closing bos also
						// closes the FileOutputStream it wraps.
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

					// After a successful download the file is decoded at the sampled size and
					// cached. imageFile is null here if the download failed.
					if (imageFile != null) {
						Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(),columnWidth);
						if (bitmap != null) {
							myImageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
						}
					}

				}//private void downloadImage(String imageUrl) throws Exception {

				/***************************************** getImagePath ********************************************/
				/**
				 * 获取图片的本地存储路径。
				 * 
				 * @param imageUrl
				 *            图片的URL地址。
				 * @return 图片的本地存储路径。
				 */
				private String getImagePath(String imageUrl) {
					// The file name is everything after the last "/". For a URL ending in
					// "/pic01.png" it is "pic01.png", so URLs that share a final segment share one
					// cache file.
					int lastSlashIndex = imageUrl.lastIndexOf("/");
					String imageName = imageUrl.substring(lastSlashIndex + 1);
					// All pictures are cached in the 11_YK_WLT/PicCache directory on external
					// storage. mkdirs creates the missing parent directories on first use.
					String imageDir = Environment.getExternalStorageDirectory().getPath() + "/"+"11_YK_WLT/PicCache"+"/";
					File file = new File(imageDir);
					if (!file.exists()) {
						file.mkdirs();
					}
					String imagePath = imageDir + imageName;
							myLog.i("zddz", "--InformActivity--getImagePath--imagePath-->>"+imagePath);
					return imagePath;
				}//private String getImagePath(String imageUrl) {

			}///class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
			
			public void deal_ReGetPic(Message msg)
			{

				 
			}//public void deal_ReGetPic(Message msg)
			
			/**
			 * 判断手机是否有SD卡。
			 * 
			 * @return 有SD卡返回true，没有返回false。
			 */
			private boolean hasSDCard() {
				// True only when external storage is mounted read-write. A read-only mount makes
				// loadImage use the in-memory path.
				return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			}//private boolean hasSDCard() {
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean mark=true;
			// BACK is consumed on key down, so the default behaviour, finishing the activity,
			// never runs. The real handling happens in onKeyUp.
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: 
				      
				         break;
			default:
				mark = super.onKeyDown(keyCode, event);
				break;
			}
			return mark;
		}
		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			boolean mark = true;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Acts on release, matching the onKeyDown consumption above. All other keys fall
				// through to the superclass.
				deal_back();
				break;
			default:
				mark=super.onKeyUp(keyCode, event);
				break;
			}
			return mark;
		}
		/**
		 * The back key works in priority order: it first closes a progress dialog, then the detail
		 * overlay if one is shown, and only with neither present leaves for GameHallActivity.
		 */
		public void  deal_back(){
			try{
				 // Here the dialog is dismissed and dropped without recycle(), unlike in
				 // progressDialog_dismiss. The first back press closes it while the request
				 // carries on.
				 if(myProgressDialog!=null) {
					 if(myProgressDialog.isShowing())myProgressDialog.dismiss();
					 myProgressDialog =null;
				 }else if(RelativeLayout_bg.indexOfChild(Content_bg)==-1)
				 {
					 myLog.i("Activity", "--InformActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>"+true); 
					 myLog.i("Activity", "--InformActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
					 deal_backImage();
				 }else{
					  // The overlay is attached, so this back press only closes it.
					  RemoveContentView();
				 }
			}catch(Exception e){e.printStackTrace();}
		}
		/**
		 * Both touch overrides pass events to the superclass unchanged. onTouchEvent also logs the
		 * result.
		 */
		@Override  
		public boolean onTouchEvent(MotionEvent event) {  
           boolean mark = super.onTouchEvent(event);
           myLog.i("zz", "--InformActivity--onTouchEvent--mark->>"+mark);
		   return mark;  
		}
		@Override  
		public boolean dispatchTouchEvent(MotionEvent ev) {  
               boolean mark = super.dispatchTouchEvent(ev);
		   return mark;  
		}
		/*************************************onResume_deal*******************************************/
		public void	  onResume_deal(){
			// While the screen is locked, resuming only logs. Otherwise BgMusicService is started
			// with music extra 1.
			if(DataTobyte.getLockScreenStste(InformActivity.this)==true)
			{
				myLog.i("Activity", "--InformActivity--onResume--getLockScreenStste--true-->>");
			    
			}else
			{
				myLog.i("Activity", "--InformActivity--onResume--isTopActivity-true->>");
				Intent   myBgMusicService  = new Intent(InformActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music" , 1);//
			    	startService(myBgMusicService);
				myLog.i("Activity", "--InformActivity--onResume--getLockScreenStste--false-->>");
			}//if(DataTobyte.getLockScreenStste(InformActivity.this)==true)
		}
		/*************************************onPause_deal*******************************************/
		public void onPause_deal(){
			// Extra 2 is sent when another activity is now on top. It is sent again,
			// independently, when the screen is locked, so both conditions can send it twice.
			if(DataTobyte.isTopActivity(InformActivity.this)==true)
			{
				myLog.i("Activity", "--InformActivity--onPause--isTopActivity-true->>");
			}
			else
			{
				myLog.i("Activity", "--InformActivity--onPause--isTopActivity-false->>");
				Intent        myBgMusicService  = new Intent(InformActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music" , 2);
				startService(myBgMusicService);
			}//if(DataTobyte.isTopActivity(InformActivity.this))
			
			if(DataTobyte.getLockScreenStste(InformActivity.this)==true)
			{
				myLog.i("Activity", "--InformActivity--onPause--getLockScreenStste--true-->>");
				Intent        myBgMusicService  = new Intent(InformActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music" , 2);
				startService(myBgMusicService);
			}else
			{
				myLog.i("Activity", "--InformActivity--onPause--getLockScreenStste--false-->>");
			}//if(DataTobyte.getLockScreenStste(InformActivity.this))
		}
		/*****************************************onWindowFocusChanged******************************/
		public void onWindowFocusChanged(boolean hasFocus) {
			   super.onWindowFocusChanged(hasFocus);
			   // Gaining focus always sends extra 1. Losing focus sends extra 2 only while the
			   // screen is locked.
			   if(hasFocus==true)
				{
			           myLog.i("Activity", "--InformActivity--onWindowFocusChanged--true-->>");
					   Intent        myBgMusicService  = new Intent(InformActivity.this, BgMusicService.class);
					   myBgMusicService.putExtra("music" , 1);//
				       startService(myBgMusicService);
				}else
				{
					 myLog.i("Activity", "--InformActivity--onWindowFocusChanged--false-->>");
					 if(DataTobyte.getLockScreenStste(InformActivity.this)==true)
				     {
				     	myLog.i("Activity", "--InformActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				     	Intent    myBgMusicService  = new Intent(InformActivity.this, BgMusicService.class);
				     	myBgMusicService.putExtra("music" , 2);//
				     	startService(myBgMusicService);
				     }//if(DataTobyte.getLockScreenStste(InformActivity.this)==true)
				}//if(hasFocus==true)
		}//onWindowFocusChanged(boolean hasFocus)
		/*********************************************************************************************/
		protected void onStart() {
			 super.onStart(); 
			 myLog.i("Activity", "--InformActivity--onStart---->>");
	        }
		protected void onRestart() {
			 super.onRestart(); 
			 myLog.i("Activity", "--InformActivity--onRestart---->>");
	         }
		protected void onResume() {
			 super.onResume();
			myLog.i("Activity", "--InformActivity--onResume---->>");
			onResume_deal();
			 
		}
		protected void onPause() {
			 super.onPause(); 
			 myLog.i("Activity", "--InformActivity--onPause---->>");
			 onPause_deal();
	        }
		
		protected void onStop() {
			 super.onStop(); 
			 myLog.i("Activity", "--InformActivity--onStop---->>");
	        }
		protected void onDestroy() {
			 // Recycle runs before super.onDestroy, while the fields it frees are still set.
			 Recycle();
			 super.onDestroy(); 
			 myLog.i("Activity", "--InformActivity--onDestroy---->>");
	         
	       }
		public void Recycle(){
			    if(taskCollection!=null)
			    {
			    	// The keys are copied to an array first, so the map is not iterated while
			    	// TryStop is called on each task.
			    	Object[] useId_list = taskCollection.keySet().toArray();  
			    	if(useId_list!=null)
			    	{
			    		for(int i=0;i<useId_list.length;i++)
			    		{
			    			taskCollection.get( useId_list[i]).TryStop();
			    			 
			    		}
			    	}//if(useId_list!=null)
				    // Clearing the static map lets a later instance start downloads for the same
				    // URLs again.
				    taskCollection.clear();
			    }//if(taskCollection!=null)
				// Aborts a request that is still in flight.
				recycleHttp();
				if(mHandler!=null)
				{
					// Purges pending messages with what 111 and the two notice constants before
					// the handler is dropped.
					mHandler.removeMessages(111);
					mHandler.removeMessages(Constant.What_Inform_ReString);
					mHandler.removeMessages(Constant.What_Inform_ReGetPic);
					mHandler=null;
					
				}//if(mHandler!=null)
				
				sharedPreferences  = null;
				myImageAdaptive = null;
				myLayoutInflater =null;
				//背景
				if(Drawable_bg!=null)
				{
					// The callback is cleared before the bitmap is recycled. The cast requires
					// adaptiveDrawable_Matrix_prefer to have returned a BitmapDrawable, otherwise
					// a ClassCastException is thrown here.
					Drawable_bg.setCallback(null);
					((BitmapDrawable)Drawable_bg).getBitmap().recycle();
					Drawable_bg=null;
				}//if(Drawable_bg!=null)
				RelativeLayout_bg = null;
				//顶部
				if(Drawable_top!=null)
				{
					Drawable_top.setCallback(null);
					((BitmapDrawable)Drawable_top).getBitmap().recycle();
					Drawable_top=null;
				}//if(Drawable_top!=null)
				RelativeLayout_top= null;
				
				// Each bitmap is recycled at most once, guarded by null and isRecycled checks, and
				// the view reference is nulled with it.
				if(titleImageBmp!=null&&!titleImageBmp.isRecycled()) {titleImageBmp.recycle();titleImageBmp=null;}
				titleImage = null;
				//返回按钮
				if(backImageBmp1!=null&&!backImageBmp1.isRecycled()) {backImageBmp1.recycle();backImageBmp1=null;}
				if(backImageBmp2!=null&&!backImageBmp2.isRecycled()) {backImageBmp2.recycle();backImageBmp2=null;}
				backImage= null;
				
				if(WebView_out_bg_bmp!=null&&!WebView_out_bg_bmp.isRecycled()) {WebView_out_bg_bmp.recycle();WebView_out_bg_bmp=null;}
				WebView_out_bg           = null; 
				RelativeLayout_centre    = null;
				WebView_out              = null; 
				
				// The list's own recycle() runs before the bitmaps it was given, such as the
				// nine-patch item backgrounds, are freed below.
				if(myListView_notice!=null)
				{
					myListView_notice.recycle();
					myListView_notice=null;
				}
				if(item_bg_bmp!=null&&!item_bg_bmp.isRecycled()) {item_bg_bmp.recycle();item_bg_bmp=null;}
				item_bg_npd_bg         = null; 
				if(item_bg_bmp_down!=null&&!item_bg_bmp_down.isRecycled()) {item_bg_bmp_down.recycle();item_bg_bmp_down=null;}
				item_bg_npd_bg_down    = null;
				
				if(idefault_bmp!=null&&!idefault_bmp.isRecycled())    { idefault_bmp.recycle();idefault_bmp=null;}
				if( Content_idefault_bmp!=null&&!Content_idefault_bmp.isRecycled())    {  Content_idefault_bmp.recycle();Content_idefault_bmp=null;}
				
				if(ScrollView_Content_bg_bmp!=null&&!ScrollView_Content_bg_bmp.isRecycled())  {ScrollView_Content_bg_bmp.recycle();ScrollView_Content_bg_bmp=null;   }
				ScrollView_Content_bg =null;
				ScrollView_Content    =null;
				
				if(ContentCloseBmp1!=null&&!ContentCloseBmp1.isRecycled())  {ContentCloseBmp1.recycle();ContentCloseBmp1=null;}
				if(ContentCloseBmp2!=null&&!ContentCloseBmp2.isRecycled())  {ContentCloseBmp2.recycle();ContentCloseBmp2=null;}
				
				if(Content_out_bg!=null)
				               {
					               Content_out_bg.setCallback(null);
					               ((BitmapDrawable)Content_out_bg).getBitmap().recycle();
									Content_out_bg=null;
									}
				Content_out           = null;
				ContentNotice         = null;
				// mNoticeList is static, so it is emptied here rather than left for the next
				// instance.
				mNoticeList.clear();
				// The image cache is recycled last, after every task has been asked to stop.
				if(myImageLoader!=null){
					  myImageLoader.recycle();
					  myImageLoader=null;            
				  }
		}////public void Recycle(){
		/**
		 * These MActivity overrides do nothing or return 0. Of the group, only getImageAdaptive
		 * returns state, the field set in onCreate and nulled in Recycle.
		 */
		@Override
		public void sendGameMessage(Message msg) {}
		@Override
		public void interruptLandSocket() {}
		@Override
		public void getMemory() {}
		@Override
		public int getGiftAnimaId() {
			return 0;
		}
		@Override
		public void clearGiftAnimaList() {}
		@Override
		public ImageAdaptive getImageAdaptive() {
			return myImageAdaptive;
		}
		@Override
		public void sendGameMessage(Message mess, int DelayedTime) {}
}///public  class  InformActivity
