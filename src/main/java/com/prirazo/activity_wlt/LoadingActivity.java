/*
 * A landscape, full-screen splash screen that opens StartActivity once two events have both
 * happened: sound effects finish loading on a background thread, and the logo animation chain
 * finishes. Before that it saves the system auto-brightness state and brightness value to the
 * "setting_wlt" preferences and applies the stored LightNum. How views are scaled depends on the
 * app-wide counter ActivityWHOver: when it reaches 2, screen size is measured and layout waits for
 * the first pre-draw pass; otherwise views are built at once. Every handler message uses what 111
 * and is routed by arg1. onDestroy clears the handler and recycles the bitmaps.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.prirazo.diyView.Anima_Loading;
import com.prirazo.diyView.Anima_Loading.Anima_EndListener;
import com.prirazo.diyView.LoadingImageView;
import com.prirazo.diyView.LoadingTextIamge;
import com.prirazo.music_wlt.MSoundPool;
import com.prirazo.others.DataTobyte;
import com.prirazo.z_data_statistics_wlt.YuYingDataHelper;

public class LoadingActivity extends Activity
{
	/**
	 * Makes the pre-draw listener do its work only once; that listener is never removed, so
	 * without this flag every frame would rebuild the views.
	 */
	Boolean hasMeasured=false;
	ImageAdaptive myImageAdaptive;
	RelativeLayout LinearLayout_bg;
	/**
	 * Screen size in pixels with the larger side stored as width; later corrected by the measured
	 * layout size.
	 */
	int width_bg,height_bg;
	int statusBarHeight;//状态栏高度
	
	ImageView ImageView_logo;
	Drawable Drawable_logo;
	
	LoadingImageView ImageView_logo_text;
	Bitmap Bitmap_logo_text;
	
	LoadingTextIamge ImageView_loadingText;
	Bitmap Bitmap_loadingText;
	
	private Animation animation;

	private Anima_Loading myAnima_Loading;
	
	MyHandler mHandler;
	
	SharedPreferences sharedPreferences;
	
	/**
	 * Set to 1 when the sound-loaded message is handled; InitView is set to 1 when the
	 * animation-finished message is handled. Both change only on the main thread through mHandler.
	 */
	int AddSoundPool=0;
	int InitView=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		YuYingDataHelper.init(); 
		YuYingDataHelper.sendYuYingData(this, 1);
		
		//强制为水平
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    
		// Must be assigned before getSystemScreenLuminance, which does nothing while
		// sharedPreferences is null.
		sharedPreferences=getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		getSystemScreenLuminance();
		myLog.i("zz", "--StartActivity--onCreate--LightNum-->>"+sharedPreferences.getInt("LightNum", 50));
		// LightNum is a percentage, default 50, so a stored 50 is applied as 0.5f.
		DataTobyte.setBrightness_1(this,sharedPreferences.getInt("LightNum", 50)/100.0f);
			
		//设置为全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//常显
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    
		
		//设置界面
		setContentView(R.layout.activity_loading);
		
		// The handler is created before the loader thread starts, so the thread finds it when it
		// posts its result.
		initHandler();
		
		Thread thread = new Thread()
		{ 
			public void run() 
			{ 
				// Builds the shared static MApplication.myMSoundPool off the main thread, then
				// posts arg1 121212 back to the handler.
				MApplication.myMSoundPool=new MSoundPool(getApplication());
		
				MApplication.myMSoundPool.addSoundPool_effects();
				
				Message mess=new Message();
				mess.what=111;
				mess.arg1=121212;
				// Uses a local copy so the null check and the send see the same reference, because
				// Recycle on the main thread can null the field in the meantime.
				MyHandler handler=mHandler;
				if(handler!=null)
					handler.sendMessage(mess);
			}               
		}; 
		thread.start(); 

		LinearLayout_bg=(RelativeLayout) findViewById(R.id.LinearLayout_bg);
		LinearLayout_bg.setBackgroundColor(Color.argb(255, 255, 255, 255));
		
		ImageView_logo=(ImageView) findViewById(R.id.logo);
		ImageView_logo_text=(LoadingImageView) findViewById(R.id.logotext);
		ImageView_loadingText=(LoadingTextIamge) findViewById(R.id.loadingTextMark);
		
		// Must come after the findViewById calls, because this can call onCreate_22 directly, and
		// onCreate_22 uses those views.
		getActivityWH_22();
		
		//回收静态
		try{
			// Any exception from GameHallActivity.RecycleStaticTrue is printed and ignored, so the
			// splash screen still continues.
			GameHallActivity.RecycleStaticTrue();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
	}
	
	/**
	 * Saves whether auto brightness is on as "ScreenLuminance", and the current system brightness
	 * as "ScreenLuminance_value". Each write uses commit, which is synchronous.
	 */
	public void getSystemScreenLuminance()
	{
		if(sharedPreferences!=null)
		{
			myLog.i("zzzz", "--LoadingActivity--亮度自动调节--00->>");
			if(DataTobyte.isAutoBrightness(getContentResolver()))
			{
				sharedPreferences.edit().putBoolean("ScreenLuminance", true).commit();
				myLog.i("zzzz", "--LoadingActivity--亮度自动调节--开启状态-->>");
			}
			else
			{
				sharedPreferences.edit().putBoolean("ScreenLuminance", false).commit();
				myLog.i("zzzz", "--LoadingActivity--亮度自动调节--关闭状态-->>");
			}
			
			myLog.i("zzzz", "--LoadingActivity--亮度自动调节--last->>");
			int value=getScreenBrightness(this);
			if(value==0){
				sharedPreferences.edit().putInt("ScreenLuminance_value", 0).commit();
			}else{
				sharedPreferences.edit().putInt("ScreenLuminance_value", value).commit();
			}
		}
	}
	
	/**
	 * Returns the SCREEN_BRIGHTNESS setting, or 0 when the setting is not found, so a result of 0
	 * does not tell whether the setting exists.
	 */
	public static int getScreenBrightness(Activity activity)
	{
	    int nowBrightnessValue = 0;
	    ContentResolver resolver = activity.getContentResolver();
	    try {
	        nowBrightnessValue = android.provider.Settings.System.getInt(
	                resolver, Settings.System.SCREEN_BRIGHTNESS);
	    } catch (Settings.SettingNotFoundException e) 
	    {
	    }
	    return nowBrightnessValue;
	}
	
	/**
	 * Expects myImageAdaptive to be set already. Places views by multiplying design-space sizes by
	 * the Widthff and Heightff scale factors; with Heightff 1.5, the logo's top margin of 116
	 * becomes 174 px. Then links the animations: background fades in, logo text reveals, loading
	 * text appears.
	 */
	public void onCreate_22()
	{
		//背景
		Drawable_logo=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_loading_logo.png");
		ImageView_logo.setBackgroundDrawable(Drawable_logo);
		
		// Averages the two scale factors so the logo text scales evenly; Widthff 1.2 and Heightff
		// 1.0 give 1.1.
		float ff=(myImageAdaptive.Widthff+myImageAdaptive.Heightff)/2.0f;
		//文字（逐步显示背景）
		Bitmap_logo_text=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_loading_text.png"), ff, ff);
		//加载中
		Bitmap_loadingText=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_loading_text_buttom.png"));
		
		LayoutParams params=(LayoutParams) ImageView_logo.getLayoutParams();
		params.topMargin=(int) (116.0f*myImageAdaptive.Heightff);
		params.width=(int) (502.0f*myImageAdaptive.Widthff);
		params.height=(int) (147.0f*myImageAdaptive.Heightff);
		ImageView_logo.setLayoutParams(params);
		
		LayoutParams params22=(LayoutParams) ImageView_logo_text.getLayoutParams();
		params22.topMargin=(int) (250.0f*myImageAdaptive.Heightff);
		ImageView_logo_text.setLayoutParams(params22);
		ImageView_logo_text.setImageBitmap(Bitmap_logo_text);
		
		LayoutParams params2=(LayoutParams) ImageView_loadingText.getLayoutParams();
		params2.width=(int) (111.0f*myImageAdaptive.Widthff);
		params2.height=(int) (28.0f*myImageAdaptive.Heightff);
		params2.setMargins(0, 0, (int) (50.0f*myImageAdaptive.Widthff), (int) (36.0f*myImageAdaptive.Heightff));
		ImageView_loadingText.setLayoutParams(params2);
		
		// Both text views stay hidden until the animation chain reveals them.
		ImageView_loadingText.setVisibility(View.INVISIBLE);
		ImageView_logo_text.setVisibility(View.INVISIBLE);
		
		myAnima_Loading=new Anima_Loading(ImageView_logo_text);

		myAnima_Loading.setInterpolator(new NoInterpolator());
		myAnima_Loading.setFillEnabled(true);
		myAnima_Loading.setFillAfter(true);
		myAnima_Loading.setFillBefore(true);
		myAnima_Loading.setDuration(1000);
		myAnima_Loading.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		
		myAnima_Loading.setAnima_EndListener(new Anima_EndListener() {
			
			@Override
			public void on_do(Animation animation) {
				myLog.i("ababab", "--myAnima_Loading--onAnimationEnd>>");
				ImageView_loadingText.setVisibility(View.VISIBLE);
				ImageView_loadingText.setBitmap(Bitmap_loadingText);
				
				// arg1 11111 starts the repeating refresh of the loading text; arg1 212121 reports
				// that the view animation is finished.
				Message mess55=new Message();
				mess55.what=111;
				mess55.arg1=11111;
				if(mHandler!=null)
					mHandler.sendMessage(mess55);
				
				Message mess=new Message();
				mess.what=111;
				mess.arg1=212121;
				if(mHandler!=null)
					mHandler.sendMessage(mess);
			}
		});			

		// This 500 ms fade of the background from alpha 0 to 1 comes first; its end starts the
		// 1000 ms Anima_Loading on the logo text.
		animation =new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(500);
		animation.setFillAfter(true);
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				ImageView_logo_text.setVisibility(View.VISIBLE);
				ImageView_logo_text.startAnimation(myAnima_Loading);
			}
		});
		LinearLayout_bg.setAnimation(animation);
	}
	
	/**
	 * Increments MApplication.ActivityWHOver on every call. Only when the new value is exactly 2
	 * does it measure the display and wait for the first pre-draw pass before laying out.
	 */
	public void getActivityWH_22()
	{
		((MApplication) getApplication()).ActivityWHOver++;
		myLog.i("bb", "-----ActivityWHOver-------->>>"+((MApplication) getApplication()).ActivityWHOver);
		if(((MApplication) getApplication()).ActivityWHOver==2)
		{
			//获取屏幕宽高
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			width_bg = dm.widthPixels;
			height_bg = dm.heightPixels;
			// Swaps the values so width is the longer side; 1080x1920 becomes 1920x1080.
			if(width_bg<=height_bg)
			{
				int mm=width_bg;
				width_bg=height_bg;
				height_bg=mm;
			}
			
			myImageAdaptive=new ImageAdaptive(getApplicationContext(), width_bg, height_bg);
			
			Rect rect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			// The top of the visible window frame is taken as the status bar height; here it is
			// only logged.
			statusBarHeight = rect.top;
			myLog.i("ImageAdaptive", "----statusBarHeight-aa---->>"+statusBarHeight);
			
			myLog.i("ImageAdaptive", "----width--aa--->>"+width_bg);
			myLog.i("ImageAdaptive", "----height-aa---->>"+height_bg);
			
			ViewTreeObserver vto = LinearLayout_bg.getViewTreeObserver();
			// Returns true so drawing goes ahead; hasMeasured limits the work to the first pass.
			vto.addOnPreDrawListener(new OnPreDrawListener()
			{
				@Override
				public boolean onPreDraw() 
				{
					if (!hasMeasured) 
					{
						hasMeasured = true;
						
						//获取到重绘后的控件宽高
						int width=LinearLayout_bg.getMeasuredWidth();
						int height=LinearLayout_bg.getMeasuredHeight();
						if(width<=height)
						{
							int mm=width;
							width=height;
							height=mm;
						}
						myLog.i("ImageAdaptive", "--StartActivity--PreDrawListener--width--bb->>"+width);
						myLog.i("ImageAdaptive", "--StartActivity--PreDrawListener----height--bb->>"+height);
						
						//按控件实际尺寸与屏幕尺寸的差值修正宽高
						int differ=0;
						// Lowers each screen value by its absolute difference from the measured
						// value. A screen width of 1920 measured as 1800 gives 1800; measured as
						// 2000 it gives 1840. A height of 1080 measured as 1020 gives 1020.
						if (width!=width_bg) 
						{
							width_bg=width_bg-Math.abs(width-width_bg);
						}
						if (height!=height_bg) 
						{
							differ=Math.abs(height-height_bg);
						}
						
						// The height correction is skipped when height_bg is 0.
						if(height_bg!=0)
							height_bg=height_bg-differ;  
						
						myLog.i("ImageAdaptive", "----width--cc--->>"+width_bg);
						myLog.i("ImageAdaptive", "----height-cc---->>"+height_bg);
						
						if(myImageAdaptive!=null)
							myImageAdaptive.changeProperty(width_bg, height_bg);
						
						//获得控件宽高后执行
						onCreate_22();
					}
					return true;
				}
			});
		}
		else
		{
			// Any other counter value uses the default ImageAdaptive and lays out at once, without
			// waiting for measurement.
			myImageAdaptive=new ImageAdaptive(getApplicationContext());
			
			onCreate_22();
		}
	}
	
	/**
	 * Routes by arg1 only. Every message uses what 111, so removeMessages(111) in Recycle cancels
	 * all pending work.
	 */
	private void initHandler()
	{
		mHandler = new MyHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.arg1)
				{
					case 11111:
							refreshLoadingTextIamge();
						break;
					case 121212:
							deal_AddSoundPool();
						break;
					case 212121:
							deal_InitView();
						break;
					
					default:
						break;
				}
			}
		};
	}
	
	/**
	 * Reposts itself every 300 ms, so the loading text keeps refreshing until Recycle removes the
	 * messages and nulls mHandler.
	 */
	public void refreshLoadingTextIamge()
	{
		if(ImageView_loadingText!=null)
			ImageView_loadingText.refresh();
		
		Message mess=new Message();
		mess.what=111;
		mess.arg1=11111;
		if(mHandler!=null)
			mHandler.sendMessageDelayed(mess, 300);
	}
	
	/**
	 * Records that sounds are loaded. StartActivity opens here if the view animation already
	 * finished; otherwise deal_InitView opens it later.
	 */
	public void deal_AddSoundPool()
	{
		myLog.i("zz", "--LoadingActivity--deal_AddSoundPool-->>");
		if(InitView==1)
		{
			myLog.i("zz", "--LoadingActivity--deal_AddSoundPool---InitView==1->>");
			AddSoundPool=1;
			enterStsrtActivity();
		}
		else
		{
			myLog.i("zz", "--LoadingActivity--deal_AddSoundPool---InitView!=1->>");
			AddSoundPool=1;
		}
	}
	
	/**
	 * Mirror of deal_AddSoundPool: whichever of the two messages arrives second calls
	 * enterStsrtActivity. Both run on the main thread, so they never run at the same time.
	 */
	public void deal_InitView()
	{
		myLog.i("zz", "--LoadingActivity--deal_InitView-->>");
		if(AddSoundPool==1)
		{
			myLog.i("zz", "--LoadingActivity--deal_InitView--AddSoundPool==1-->>");
			InitView=1;
			enterStsrtActivity();
		}
		else
		{
			myLog.i("zz", "--LoadingActivity--deal_InitView--AddSoundPool!=1-->>");
			InitView=1;
		}
	}
	
	public void enterStsrtActivity()
	{
		myLog.i("ababab", "--LoadingActivity--enterStsrtActivity-->>");

		// Opens StartActivity with CLEAR_TOP and AutoLand=true, then finishes, which leads to
		// onDestroy and Recycle.
		Intent intent_rex1=new Intent(LoadingActivity.this,StartActivity.class);
		intent_rex1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		//添加携带数据
		Bundle bundle=new Bundle();
		bundle.putBoolean("AutoLand", true);
		intent_rex1.putExtras(bundle);
		
		startActivity(intent_rex1);
		finish();
		System.gc();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE)
		{
			int ii=this.getResources().getConfiguration().orientation;
		}
	}
	

//////////////////////////////////////////////////////////////////////////////////////	      物理按键
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) 
    {		
    	    // Returns true for every key without calling super. Each key is consumed here and
    	    // normal dispatch does not go on to the views or to onKeyDown/onKeyUp.
    	    return true;
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {   
      switch (keyCode) 
      {
		// Back is consumed so the splash screen cannot be left this way.
		case KeyEvent.KEYCODE_BACK://返回键，无作用
			return true;
	   default:
		    return super.onKeyDown(keyCode, event);
      }
    }
    
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {  
    	switch (keyCode) 
	      {
		    case KeyEvent.KEYCODE_BACK://返回键，无作用
		    	  return true;
		    default:
			      return super.onKeyUp(keyCode, event);
	      }
    }	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	
	@Override
	protected void onRestart() 
	{
		super.onRestart();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Recycle();
	}
	
	/**
	 * Removing the 111 messages stops the refresh loop and any launch still queued. A null
	 * mHandler turns later sends into no-ops, because each send checks for null first.
	 */
	public void Recycle() 
	{
		if(mHandler!=null)
		{
			mHandler.removeMessages(111);
			mHandler=null;
		}
		
		animation=null;
		
		myImageAdaptive=null;
		
		sharedPreferences=null;
		
		if(Drawable_logo!=null)
		{
			Drawable_logo.setCallback(null);
			((BitmapDrawable)Drawable_logo).getBitmap().recycle();
			Drawable_logo=null;
		}
		ImageView_logo=null;
		
		// A bitmap is recycled only when it has not been recycled already.
		if(Bitmap_logo_text!=null && !Bitmap_logo_text.isRecycled())
		{
			Bitmap_logo_text.recycle();
			Bitmap_logo_text=null;
		}
		ImageView_logo_text=null;
		
		if(Bitmap_loadingText!=null && !Bitmap_loadingText.isRecycled())
		{
			Bitmap_loadingText.recycle();
			Bitmap_loadingText=null;
		}
		if(ImageView_loadingText!=null)
		{
			ImageView_loadingText.recycle();
			ImageView_loadingText=null;
		}
	}
}
