/*
 * An activity built on MActivity that, unless startActivity_mark is already set, loads saved
 * display settings, makes its window fullscreen and keeps the screen on, creates an image adapter
 * and a socket helper, inflates the user-info layout and shows a series of dialogs. Lifecycle
 * callbacks log through myLog with ActivityMark. Depending on window focus, whether it is the top
 * activity and the lock-screen state, they also start BgMusicService with a "music" extra of 1 or
 * 2. A back press is consumed on key down and acted on once on key up, guarded by
 * BackLastActi_Able. Messages passed to sendGameMessage go to a Handler created during onCreate.
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.net.Socket_land;
import com.prirazo.others.CMD_GR_MB_UserMessage_V1020;
import com.prirazo.others.DataTobyte;

public class Sub_MActivity extends MActivity{
	/*************************************** 公用对象 ******************************************/
	public SharedPreferences sharedPreferences;// SharedPreferences对象
	/*************************************** 公用对象 ******************************************/

	/******************************* 用户信息 **************************************/
	public static CMD_GR_MB_UserMessage_V1020 myUserMatchCard = null;
	public static boolean UserInfor = false;

	/************************************************************************/
	/***************************** 其他成员 *****************************/
	/***************************** 界面对象 *****************************/
	public Drawable Drawable_bg, Drawable_top;
	RelativeLayout RelativeLayout_top;
	/***************************** 界面对象 *****************************/
	/***************************** 位图对象 *****************************/
	Bitmap titleImageBmp, backBmpTrue, backBmpFalse,
	YuanBao_Label_Bmp, JiFen_Label_Bmp, GameCount_Label_Bmp, WinCount_Label_Bmp, FleeCount_Label_Bmp, KuDou_Label_Bmp, KuDian_Label_Bmp, MeiLi_Label_Bmp, Nick_Label_Bmp,
			OwnGiftBmp_true, OwnGiftBmp_false, VisivorRegisterBmp_true,VisivorRegisterBmp_false,RefreshBmp_true,RefreshBmp_false;
	Bitmap MemberSpriteBmp_super, MemberSpriteBmp_red,MemberSpriteBmp_blue,MemberSpriteBmp_purple;
	Bitmap HeadSpriteBmp_boy, HeadSpriteBmp_girl;

	Bitmap myNinePatch_Nick_bg_bmp;
	public NinePatchDrawable Drawable_Nick_bg;
	
	Drawable Nick_bottom_line_dr;
	/***************************** 位图对象 *****************************/

	/***************************** 元素对象 *****************************/
	Sprite Nick_Label, YuanBao_Label, JiFen_Label, GameCount_Label, WinCount_Label, FleeCount_Label,
			KuDou_Label, KuDian_Label, MeiLi_Label,  NickBgSprite,
			HeadSprite, OwnGiftSprite, MemberSprite, VisivorRegisterSprite,RefreshSprite,Nick_bottom_line;
	TextSprite Nick_text, YuanBao_text, JiFen_text, GameCount_text, WinCount_text, FleeCount_text, KuDou_text, KuDian_text, MeiLi_text;
	/***************************** 元素对象 *****************************/
	ImageView backImage, titleImage;

	
	com.prirazo.dialog.LoadingDialog myWaitGameAlertDialog;
	//---------网络--
	Socket_land mySocket_land;
	//---------资源--
	public ImageAdaptive myImageAdaptive;
	
	public Handler mHandler;
	//*****************引擎******************
	TorvaLix_2 TorvaLix_bg;
	
	Boolean onTouch_decide = false;
	/***************************** 其他成员 *****************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		ActivityMark = getClass().getName();
		// Every log line in this class prints this fixed value, even when a subclass is running.
		ActivityMark = "Sub_MActivity";
		// When the inherited startActivity_mark is true, nothing below runs: there is no content
		// view and no handler, so mHandler stays null and sendGameMessage drops messages.
		// Otherwise the brightness comes from the stored LightNum percentage divided by 100; the
		// default of 50 gives 0.5.
		if(!startActivity_mark){
			// -------------初始化SharedPreferences对象和参数-----------------
			sharedPreferences = this.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
			//设置屏幕亮度
			DataTobyte.setBrightness_1(this, ((float) sharedPreferences.getInt("LightNum", 50)) / 100);
			
			// Android requires requestWindowFeature before content is added, which is why the
			// window setup comes before setContentView below.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Keeps an adapter that already exists instead of creating a second one.
			if(null == myImageAdaptive){
				myImageAdaptive = new ImageAdaptive(getApplicationContext());
			}
			mySocket_land = new Socket_land(this);
			
			setContentView(R.layout.activity_userinfor);
			// The handler is created before the dialogs and views are set up, so anything they
			// trigger can already send messages through sendGameMessage.
			initHandler();
			initBitmap();
			findView();
			setView();
		}
	}
	
	/**
	 * Creates the loading dialog only when none exists and reuses it on later calls, until
	 * ProgressBarShowDismiss clears it.
	 */
	public void ProgressBarShow(String mString, int mark) {
		if (null == myWaitGameAlertDialog) {
			myWaitGameAlertDialog = new com.prirazo.dialog.LoadingDialog(this);
		}
		myWaitGameAlertDialog.show(mString, mark);
	}

	
	/**
	 * Dismisses the dialog only while it is showing, then recycles it and sets it to null, so the
	 * next ProgressBarShow builds a fresh one. Any exception is printed and ignored.
	 */
	public void ProgressBarShowDismiss(){
		try {
			if(null != myWaitGameAlertDialog){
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

	private void initHandler() {
		// A Handler built without a Looper binds to the thread that calls initHandler, which is
		// the main thread here because onCreate calls it.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.arg1) {
				default:
					break;
				}
			}
		};
	}
	

	/**
	 * Shows three dialogs in a row during onCreate: a WM_Dialog with a message and two buttons,
	 * then an AlertDialog with confirm and cancel buttons, then an AlertDialog with a single
	 * button.
	 */
	private void initBitmap() {
		
		new WM_Dialog(this)
		.setMessage("确定退出游戏？")
		.setPositiveButton("", new WM_Dialog.OnWM_DialogListener() {
			
			@Override
			public void onClick() {
				
			}
		}).setNegativeButton("", new WM_Dialog.OnWM_DialogListener() {
			
			@Override
			public void onClick() {
				
			}
		}).show();
		
		
		/**************************************************************************/
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialoginterface, int i) {

			}
		})
		.show();

		/**************************************************************************/

		AlertDialog.Builder tDialog = new AlertDialog.Builder(this);
		tDialog.setTitle("反馈信息：");// 弹框标题
		tDialog.setMessage("");// 提示内容
		// With a null listener, the button only closes the dialog.
		tDialog.setPositiveButton("确定", null);
		tDialog.show();
		/**************************************************************************/
		}


	private void findView() {
	
	}

	private void setView() {
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		// Consuming BACK on key down keeps the default handling from finishing the activity; the
		// real handling happens in onKeyUp.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 监听到按键时立即返回
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			myLog.i("Activity", "--" + ActivityMark + "--onKeyUp--KEYCODE_BACK--" + "BackLastActivity-->>" + true);
			myLog.i("Activity", "--" + ActivityMark + "--onKeyUp--KEYCODE_BACK--" + "BackLastActi_Able-->>" + BackLastActi_Able);
			
			// The flag is cleared before the call, so repeated back presses reach
			// deal_KEYCODE_BACK only once until something sets the flag true again. The key is
			// consumed either way.
			if(BackLastActi_Able){
				BackLastActi_Able = false;
				deal_KEYCODE_BACK();
			}
			
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}


	public void deal_KEYCODE_BACK(){
		
	}
	
	
	
	/**
	 * While the screen is locked, this only logs. Otherwise it starts BgMusicService with a music
	 * extra of 1.
	 */
	public void onResume_deal(){

		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity", "--" + ActivityMark + "--onResume--getLockScreenStste--" + true + "-->>");
		} else {
			myLog.i("Activity", "--" + ActivityMark + "--onResume--isTopActivity-" + true + "->>");
			
			Intent myBgMusicService = new Intent(this, com.prirazo.music_wlt.BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			
			
			myLog.i("Activity", "--" + ActivityMark + "--onResume--getLockScreenStste--" + false + "-->>");
		}
	}
	
	/**
	 * The two checks are independent. Not being the top activity sends music 2, and a locked
	 * screen also sends music 2, so when both hold the service receives two start requests.
	 */
	public void onPause_deal(){
		if (DataTobyte.isTopActivity(this)) {
			myLog.i("Activity", "--" + ActivityMark + "--onPause--isTopActivity-" + true + "->>");
		} else {
			myLog.i("Activity", "--" + ActivityMark + "--onPause--isTopActivity-" + false + "->>");
			
			Intent myBgMusicService = new Intent(this, com.prirazo.music_wlt.BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
			
		}
		
		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity", "--" + ActivityMark + "--onPause--getLockScreenStste--" + true + "-->>");
			Intent myBgMusicService = new Intent(this, com.prirazo.music_wlt.BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--" + ActivityMark + "--onPause--getLockScreenStste--" + false + "-->>");
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Gaining focus always sends music 1, even when the screen is locked. Losing focus sends
		// music 2 only when the screen is locked.
		if (hasFocus) {
			myLog.i("Activity", "--" + ActivityMark + "--onWindowFocusChanged--" + hasFocus + "-->>");
			Intent myBgMusicService = new Intent(this, com.prirazo.music_wlt.BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--" + ActivityMark + "--onWindowFocusChanged--" + hasFocus + "-->>");
			if (DataTobyte.getLockScreenStste(this)) {
				myLog.i("Activity", "--" + ActivityMark + "--onWindowFocusChanged--getLockScreenStste--" + true + "-->>");
				Intent myBgMusicService = new Intent(this, com.prirazo.music_wlt.BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--" + ActivityMark + "--onStart-->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--" + ActivityMark + "--onRestart-->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--" + ActivityMark + "--onResume-->>");
		onResume_deal();
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("Activity", "--" + ActivityMark + "--onPause-->>");
		onPause_deal();
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--" + ActivityMark + "--onStop-->>");
	}

	@Override
	protected void onDestroy() {
		// Recycle runs after super.onDestroy; subclasses can override it to free their resources.
		super.onDestroy();
		Recycle();
		myLog.i("Activity", "--" + ActivityMark + "--onDestroy-->>");
	}

	@Override
	public void Recycle() {
		myLog.i("Activity", "--" + ActivityMark + "--Recycle-->>");
	}

	@Override
	public void sendGameMessage(Message msg) {
		// Copying the field into a local makes the null check and the send use the same reference.
		Handler handler = mHandler;
		if(null != handler)
		handler.sendMessage(msg);
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
	}

	@Override
	public void interruptLandSocket() {
	}

	/**
	 * System.gc only asks the runtime to collect garbage; the static memory report runs right
	 * after that request.
	 */
	@Override
	public void getMemory() {
		// 调用垃圾回收
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		// Returns null when setup was skipped because startActivity_mark was already set and no
		// adapter had been created.
		return myImageAdaptive;
	}

}
