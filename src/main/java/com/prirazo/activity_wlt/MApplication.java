/*
 * Application object that installs a crash handler at start-up and holds, in a static field, the
 * sound pool that activities share. On a configuration change it repeats the audio-silencing check
 * from MActivity.onStop: when the app is not in front or the screen is locked, it sends the music
 * service music=2 and stops every pooled sound. changeMetrics is a static helper that makes a 240
 * dpi screen report 160 dpi metrics.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.music_wlt.MSoundPool;
import com.prirazo.others.DataTobyte;

public class MApplication extends Application{
	
	private static final boolean DebugFlag=false;
	/**
	 * Static and possibly null; every use in these files checks for null first.
	 */
	public static MSoundPool myMSoundPool;
	public ImageAdaptive myImageAdaptive;
	public int ActivityWHOver=1;
	
	/** 线性堆大小 */
    private static final int CWJ_HEAP_SIZE = 24 * 1024 * 1024;
    /** 堆内存利用率 */
    private static final float TARGET_HEAP_UTILIZATION = 0.75f;
    
	@Override
    public void onCreate() {
        super.onCreate();
        myLog.i("Activity", "---MApplication----onCreate----->>>");
        // The handler is registered with the application context during application creation.
        CrashHandler crashHandler = CrashHandler.getInstance(); 
        // 注册crashHandler 
        crashHandler.init(getApplicationContext());
    }
	public void dddd(){
	}
	@Override  
    public void onTerminate() {
		myLog.e("Activity", "---MApplication----onTerminate-->>>");
        super.onTerminate();  
    }
	@Override  
    public void onConfigurationChanged(Configuration newConfig) {
		myLog.e("Activity", "---MApplication----onConfigurationChanged-->>>");
        super.onConfigurationChanged(newConfig);
        try {
			onPause_deal();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	private void onPause_deal() {
		if(DataTobyte.isTopActivity(this)){
			myLog.i("Activity", "--MApplication--onConfigurationChanged--isTopActivity-true->>");
		}else{
			myLog.i("Activity", "--MApplication--onConfigurationChanged--isTopActivity-false->>");
    		Intent myBgMusicService = new Intent(this, BgMusicService.class);
    		myBgMusicService.putExtra("music", 2);
        	startService(myBgMusicService);
        	if(myMSoundPool!=null){
        		myMSoundPool.stopSoundPool_All();
        	}
		}
		
		if(DataTobyte.getLockScreenStste(this)){//锁屏
			myLog.i("Activity", "--MApplication--onConfigurationChanged--getLockScreenStste--true-->>");
    		Intent myBgMusicService = new Intent(this, BgMusicService.class);
    		myBgMusicService.putExtra("music", 2);
        	startService(myBgMusicService);
        	if(myMSoundPool!=null){
        		myMSoundPool.stopSoundPool_All();
        	}
		}else{
			myLog.i("Activity", "--MApplication--onConfigurationChanged--getLockScreenStste--false-->>");
		}
	}
	@Override  
    public void onLowMemory() {
		myLog.e("Activity", "---MApplication----onLowMemory-->>>");
        super.onLowMemory();  
    }
	public void recycle(){
	}
	
	/**
	 * 240 dpi 时把显示参数改为 160 dpi
	 */
	public static void changeMetrics(Context context){
		DisplayMetrics curMetrics = context.getResources().getDisplayMetrics();
		// Only exactly 240 dpi is rewritten. Example: a 480x800 screen at 240 dpi has density 1.5.
		// Afterwards its density is 1 and densityDpi is 160, while the size stays 480x800, so one
		// dp maps to one pixel.
		if(curMetrics.densityDpi == 240){
			DisplayMetrics metrics =  new DisplayMetrics();
			   metrics.scaledDensity = 1f;   
			   metrics.density = 1f;   
			   metrics.densityDpi = 160;   
			   metrics.xdpi = 160;   
			   metrics.ydpi = 160;  
			   metrics.heightPixels = curMetrics.heightPixels;
			   metrics.widthPixels = curMetrics.widthPixels;
			   
			   // setTo copies the values into the Resources' own metrics object, so later lookups
			   // through these resources see the change.
			   context.getResources().getDisplayMetrics().setTo(metrics);
		}
	}

}
