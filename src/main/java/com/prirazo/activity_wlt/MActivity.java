/*
 * Abstract base activity that holds back input for the first second after creation, sends the user
 * back to the loading screen when the shared screen dimensions have been lost, and silences
 * background music and sound effects when the app leaves the front or the screen is locked.
 * onCreate stamps time_first and resets the latch. getAbleDealEvent then gates both
 * dispatchTouchEvent and onKeyUp until the delay has passed. onStop hands off to onPause_deal,
 * which reads the static MApplication.myMSoundPool. Every startActivity call made through a
 * subclass passes through the override, which sets FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.DataTobyte;

import java.util.List;

public abstract class MActivity extends Activity {
	
	/**
	 * Static, so all instances share it. A non-GameHallActivity onCreate resets it to false, and
	 * it becomes true only when onCreate redirects to the loading activity.
	 */
	public static boolean startActivity_mark=false;
	
	/**
	 * time_first is stamped in onCreate. AbleDealEventDiffer is the input delay in milliseconds.
	 */
	long time_first=0,AbleDealEventDiffer=1000;
	/**
	 * Latch: once true, getAbleDealEvent stops checking the clock and admits every event until the
	 * next onCreate resets it.
	 */
	boolean AbleDealEventMark=false;
	
	public final boolean initBitmapMark=true;
	public final boolean initDrawableMark=true;
	
	public final boolean BackLastActivity = true;
	public boolean BackLastActi_Able = true;

	public String ActivityMark="";
	
	// Events are ignored until AbleDealEventDiffer ms have passed since onCreate
	private boolean getAbleDealEvent(){
		boolean AnimationMark = true;
		if(!AbleDealEventMark){
			long time_now = System.currentTimeMillis();
			// Example: the activity is created at 10000 ms. A touch at 10600 gives a gap of 600,
			// which is not above 1000, so the result is false. A touch at 11200 gives 1200, which
			// sets the latch and returns true. Math.abs makes a backward clock jump count as a
			// positive gap.
			long time_differ = Math.abs(time_now-time_first);
    		myLog.e("zddz", "--MActivity--getAbleDealEvent--time_now-->>"+time_now);
    		myLog.e("zddz", "--MActivity--getAbleDealEvent--time_first-->>"+time_first);
			if(time_differ>AbleDealEventDiffer){
	    		AbleDealEventMark = true;
			}else{
				AnimationMark = false;
			}
		}
		return AnimationMark;
	}
	
	/**
	 * Hides the soft keyboard for the focused view's window and returns whether it was hidden.
	 * With no focused view, getCurrentFocus() returns null, and the NullPointerException that
	 * follows is caught, so the result is false.
	 */
	public boolean hideSoftInputFromWindow_aa(){
		boolean hideMark=false;
		myLog.i("zz", "--MActivity--hideSoftInputFromWindow_aa--hideSoftInputFromWindow--first-->>"+hideMark);
		try {
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			boolean isOpen=imm.isActive();
			myLog.i("zz", "--MActivity--hideSoftInputFromWindow_aa--输入法的状态--first-->>"+isOpen);
			hideMark=((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			myLog.i("zz", "--MActivity--etCurrentFocus().getWindowToken()-->>"+this.getCurrentFocus().getWindowToken());
		} catch (Exception e) {
			myLog.i("zz", "--MActivity--hideSoftInputFromWindow_aa--hideSoftInputFromWindow--Exception-->>"+e);
			e.printStackTrace();
		}
		myLog.i("zz", "--MActivity--hideSoftInputFromWindow_aa--hideSoftInputFromWindow--last-->>"+hideMark);
		return hideMark;
	}
	
	/**
	 * Hooks that each concrete activity must implement; this class does not call them itself.
	 */
	public abstract ImageAdaptive getImageAdaptive();
	public abstract void Recycle();
	public abstract void getMemory();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reset on every creation, so the one-second input gate starts again from this moment.
		BackLastActi_Able=true;
		AbleDealEventMark=false;
		time_first = System.currentTimeMillis();
		// GameHallActivity skips the lost-screen-data check entirely.
		if(!this.getLocalClassName().equals("GameHallActivity")){
    		myLog.e("Activity", "--MActivity--ImageAdaptive.Widthff-->>"+ImageAdaptive.Widthff);
    		myLog.e("Activity", "--MActivity--ImageAdaptive.Heightff-->>"+ImageAdaptive.Heightff);
    		startActivity_mark=false;
    		// Screen data was cleared: restart from the loading activity
    		if(ImageAdaptive.Widthff==0&&ImageAdaptive.Heightff==0 ){
    			try {
    				startActivity_mark=true;
    				myLog.e("Activity", "--Activity重新加载了--原始数据已被清除--退出程序--ii-->>");
    				// Builds a launcher-style intent aimed at LoadingActivity by explicit
    				// component, then finishes this activity so it does not stay behind. The call
    				// goes through this class's startActivity override, which sets the flags to
    				// CLEAR_TOP again.
    				Intent intent = new Intent(Intent.ACTION_MAIN);      
    				intent.addCategory(Intent.CATEGORY_LAUNCHER);      
    				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
    				//实式，找到包，找到類
    				ComponentName cn = new ComponentName("com.prirazo.activity_wlt", "com.prirazo.activity_wlt.LoadingActivity");
				    intent.setComponent(cn);  
				    startActivity(intent); 
    				finish();
        			System.gc();
        			myLog.e("Activity", "--Activity重新加载了--原始数据已被清除--退出程序--last-->>");
				} catch (Exception e) {
					e.printStackTrace();
				}
    		}
		}
	}

	@Override
    protected void onStop() {
    	super.onStop();
		// Exceptions from the audio checks are swallowed so that they cannot break the stop
		// callback.
		try {
			onPause_deal();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	private void onPause_deal() {
		// When another app is in front, the music service receives the extra music=2 and all
		// pooled sounds are stopped.
		if(DataTobyte.isTopActivity(this)){
			myLog.i("Activity", "--MActivity--onStop--isTopActivity-true->>");
		}else{
			myLog.i("Activity", "--MActivity--onStop--isTopActivity-false->>");
    		Intent myBgMusicService = new Intent(this, BgMusicService.class);
    		myBgMusicService.putExtra("music", 2);
        	startService(myBgMusicService);
        	
        	if(MApplication.myMSoundPool!=null){
        		MApplication.myMSoundPool.stopSoundPool_All();
        	}
		}
		// The same stop runs when the screen is locked, whatever the result of the foreground
		// check above.
		if(DataTobyte.getLockScreenStste(this)){//锁屏
			myLog.i("Activity", "--MActivity--onStop--getLockScreenStste--true-->>");
    		Intent myBgMusicService = new Intent(this, BgMusicService.class);
    		myBgMusicService.putExtra("music", 2);
        	startService(myBgMusicService);
        	
        	if(MApplication.myMSoundPool!=null){
        		MApplication.myMSoundPool.stopSoundPool_All();
        	}
		}else{
			myLog.i("Activity", "--MActivity--onStop--getLockScreenStste--false-->>");
		}
	}

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
	@Override  
    public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ok=false;
		// While the start-up gate is closed, the event is dropped and false is returned. An
		// exception from the view tree is also reported as unhandled (false).
		if(getAbleDealEvent()){
			try {
				ok=super.dispatchTouchEvent(ev);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return ok;  
    } 
	@Override  
    public boolean onTouchEvent(MotionEvent ev) {
		boolean ok=false;
		// Swallows exceptions from the default handling and reports false instead.
		try {
			ok=super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return ok;
    } 
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    myLog.i("Activity", "--MActivity--"+"onConfigurationChanged转屏-->>");
	    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
	    	int orientation = this.getResources().getConfiguration().orientation;
	    }
	}
	/**
	 * setFlags replaces the intent's flags rather than adding to them, so CLEAR_TOP becomes the
	 * only flag on every intent started through this activity.
	 */
	@Override  
	public void startActivity(Intent intent) {
		//接着调用父类的startActivity  
		//FLAG_ACTIVITY_CLEAR_TOP--意思是要启动的activity在同一个task栈里存在，比如A->B->C->D，A要启动B的话，
		//不用finish掉B、C、D，而只要清除掉C、D，然后B就跑到了栈顶；
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
	    super.startActivity(intent);  
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount,KeyEvent event) {
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isExit_mark=false;
		// Key releases inside the start-up window are reported as unhandled and reach neither the
		// menu hook nor the default handling.
		if(!getAbleDealEvent()){
			isExit_mark=false;
		}else{
			switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				try {
					// deal_KEYCODE_MENU is empty here, so the menu key does nothing extra unless a
					// subclass overrides it. The default onKeyUp still runs afterwards.
					deal_KEYCODE_MENU(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			isExit_mark=super.onKeyUp(keyCode, event);
		}
		return isExit_mark;
	}
	public void deal_KEYCODE_MENU(Activity mActivity){
		
	}
	
	
	//方案一
    public static boolean isTopActivity_22(Context mContext) 
    {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = mContext.getPackageName();
        // Only the single most recent task is requested. An empty list yields false. Otherwise the
        // result is true when that task's top activity belongs to this app's package.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (tasksInfo.size() > 0) 
        {
            if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) 
            {
                //应用程序位于堆栈的顶层
                return true;
            }
        }
        return false;
    }
    //方案二
    public static boolean isTopActivity_33(Context mContext, String PackageName__) {
    	myLog.i("zddz", "--StartActivity--isTopActivity_33--PackageName__-->>"+PackageName__);
    	
    	ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    	List<ActivityManager.RunningAppProcessInfo> runningList = activityManager.getRunningAppProcesses();
        for (int i = 0; i < runningList.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = runningList.get(i);
            String mProcessName = info.processName;
            String[] pkgList = info.pkgList;
            for (int j = 0; j < pkgList.length; j++) {
            	myLog.i("zddz", "--StartActivity--isTopActivity_33--runningList--"+mProcessName+"--"+i+"-pkgList["+j+"]-->>"+pkgList[j]);
                if (pkgList[j].equals(PackageName__)) {
                }
            }
        }
        return false;
    }
    public static boolean isTopActivity_44(String cmdName,
			Context context) {
		myLog.i("zddz", "--StartActivity--isTopActivity_44---first-->>");
        ActivityManager myActivityManager = (ActivityManager) context .getSystemService(Context.ACTIVITY_SERVICE); 
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = myActivityManager.getRunningTasks(Integer.MAX_VALUE); 
        if (runningTaskInfos != null) { 
        	for(int i=0;i<runningTaskInfos.size();i++){
        		ActivityManager.RunningTaskInfo myRunningTaskInfo=runningTaskInfos.get(i);
        		ComponentName myComponentName = myRunningTaskInfo.baseActivity;  
                String name = myComponentName.getClassName();
        		myLog.i("zddz", "--StartActivity--isTopActivity_44--"+i+"--ClassName-->>"+name);
        	}
        } 
        return false; 
	}
    //方案四
    public void isTopActivity_55(String cmdName,
			Context context){
		// Requests a garbage collection and then calls ImageAdaptive.getMemoryInfo22. Both
		// parameters are ignored.
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	public abstract int getGiftAnimaId();
	public abstract void clearGiftAnimaList();
	public abstract void sendGameMessage(Message message);
	public abstract void sendGameMessage(Message message,int Time);
	public abstract void interruptLandSocket();
}
