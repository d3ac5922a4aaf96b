package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TextSprite;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prirazo.db_wlt.DateDaseOpenHelper;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.dialog.Set_LinearLayout;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.diyView.M_FrameLayout;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends MActivity implements SetDismiss
{
	
	public SharedPreferences sharedPreferences;
	public LayoutInflater myLayoutInflater;
	public ImageAdaptive myImageAdaptive;
	public MyHandler mHandler;
	TextSprite Button_0;
	M_FrameLayout FrameLayout_bg;
	Drawable myDrawable_bg;//背景图的drawable
	RelativeLayout RelativeLayout_bottom;
	
	Bitmap RegisterBitmap1;
	Bitmap RegisterBitmap2;//图片资源
	ImageView RegisterImage;//图片
	
	Bitmap VisitorBitmap1;
	Bitmap VisitorBitmap2;//图片资源
	ImageView VisitorImage;//图片
	
	Bitmap LandBitmap1;
	Bitmap LandBitmap2;//图片资源
	ImageView LandImage;//图片
	
	TextView website;
	
	Bitmap SetBitmap1;
	Bitmap SetBitmap2;//图片资源
	ImageView SetImage;//图片
	
	Bitmap SoundTrueBitmap1;
	Bitmap SoundTrueBitmap2;//图片资源
	Bitmap SoundFalseBitmap1;
	Bitmap SoundFalseBitmap2;//图片资源
	ImageView SoundImage;//图片
	
	Set_LinearLayout mySettng;
	
	LandLoadingDialog myLandLoadingDialog;
	
	Socket_land mySocket_land;
	
	LinearLayout LinearLayoutLandBg;
	LinearLayout LinearLand_11;
	
	//下拉账号列表用
	static Boolean SelectAccountMark=false;//用于两个selectaccount的事件处理区分用 
	public static List<Integer> checkPosition = new ArrayList<Integer>();  //存放的是选中的项的position
	Drawable DrawableLandBg;
	Bitmap AccountLandBmp1;
	Bitmap AccountLandBmp2; 
	Bitmap AccountLandBmp3; 
	Bitmap MobileLandBmp1; 
	Bitmap MobileLandBmp2; 
	Bitmap MobileLandBmp3; 
	ImageView ImageViewAccountLand;
	ImageView ImageViewMobileLand;
	Bitmap AccountLandLabelBmp;
	Bitmap MobileLandLabelBmp;
	
	Bitmap SelectAccountBmp1;
	Bitmap SelectAccountBmp2;
	ImageView SelectAccountImage;
	
	ImageView AccountLandLabel;
	
	LinearLayout LinearLand_22;
	
	RelativeLayout AccountEdit_out;
	Drawable DrawableAccountEdit;
	EditText AccountEditText_Account;
	EditText PassWordEditText;
	ImageView PassWordLabel;
	Bitmap PassWordLabelBmp;
	
	LinearLayout LinearLand_33;
	
	Bitmap RememberBmp1;
	Bitmap RememberBmp2;
	Bitmap AutoLandBmp1;
	Bitmap AutoLandBmp2;
	ImageView RememberImage;
	ImageView AutoLandImage;
	
	LinearLayout LinearLand_44;
	
	Bitmap BackMainBmp1;
	Bitmap BackMainBmp2;
	Bitmap StartLandBmp1;
	Bitmap StartLandBmp2;
	ImageView BackMainImage;
	ImageView StartLandImage;
	
	LinearLayout LinearLand_55;
	
	PopupWindow PopAccounts;
	
	AccountsRelativeLayout myAccountsRelativeLayout;
	
	DateDaseOpenHelper dbOpenHelper;
	SQLiteDatabase database;
	
	Boolean SelectAccountUse=true;
	
	boolean onKey_decide=false;
	/**
	 * onKeyUp acts only while onKey_decide is true and clears it at once, so each arming handles
	 * one key-up. While it is false, Mark stays true, so the key is reported as consumed and super
	 * never sees it.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean Mark=true;
		if(onKey_decide)
		{
			onKey_decide=false;
			myLog.e("zddz", "--StartActivity--onKeyUp--first-->>");
			switch(keyCode)
			{
				case KeyEvent.KEYCODE_MENU:
					deal_KEYCODE_MENU();
					break;
				case KeyEvent.KEYCODE_BACK:
					// Back closes things in order: the soft keyboard first, then an open settings
					// panel, and only then asks whether to quit.
					if(!hideSoftInputFromWindow_aa())
					{
						if(getSettingIsTop())
						{
							removeSetting();
						}
						else
						{
							//系统提示对话框
					    	 final WM_Dialog HintMassage=new WM_Dialog(StartActivity.this);
					    	 HintMassage
					    	 .setMessage("确定退出游戏？")
					    	 .setPositiveButton("",new WM_Dialog.OnWM_DialogListener() 
					 		 {
									
									@Override
									public void onClick() 
									{
										// The music service is stopped before finish() so the
										// background music does not keep playing after the app
										// closes.
										Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
										myBgMusicService.putExtra("music", 1);
										stopService(myBgMusicService);
										
										DataTobyte.RecoverBrightness(StartActivity.this);
										finish();
										DataTobyte.finish_App(StartActivity.this);
										System.gc();//快速内存回收
									}
							 })
					    	.setNegativeButton("",new WM_Dialog.OnWM_DialogListener() 
							 {
									
									@Override
									public void onClick() 
									{
									}
							 })
					    	 
					    	 .show();
						}
					}
					// 返回键在这里已处理完，不交给父类
					return Mark;
			}
			// Only keys other than Menu and Back reach here; Menu falls through after its handler
			// runs.
			Mark= super.onKeyUp(keyCode, event);
			 myLog.e("zddz", "--StartActivity--onKeyUp--Mark-->>"+Mark);
		}
		return Mark;
	}
	
	public void deal_KEYCODE_MENU()
	{
	}
	 @Override
		public boolean onTouchEvent(MotionEvent event)
		{
			boolean  mark = super.onTouchEvent(event);
			myLog.i("zz", "--StartActivity--onTouchEvent--mark->>"+mark);
			return mark;
		}
	 /**
	  * DOWN and MOVE are forwarded by hand to myAccountsRelativeLayout while the account popup is
	  * showing, and then also go to super. UP is never forwarded; instead it closes the popup.
	  */
	 @Override
	    public boolean dispatchTouchEvent(MotionEvent ev)
	    {
		 if(ev.getAction()==MotionEvent.ACTION_UP)
		 {
			 myLog.i("zz", "--StartActivity--dispatchTouchEvent--ACTION_UP->>");
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				// Closing the popup on UP clears the selection and resets the arrow image.
				// SelectAccountUse stays false for the rest of this dispatch, so any handler
				// reached through super below sees it false.
				checkPosition.clear();
				PopAccounts.dismiss();
				SelectAccountImage.setImageBitmap(SelectAccountBmp1);
				SelectAccountMark=false;
				SelectAccountUse=false;
			 }
			 else
			 {
				 SelectAccountUse=true;
			 }
		 }
		 else if(ev.getAction()==MotionEvent.ACTION_DOWN)
		 {
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				 myAccountsRelativeLayout.dispatchTouchEvent(ev);
			 }
			 else
			 {
				 SelectAccountUse=true;
			 }
		 }
		 else if(ev.getAction()==MotionEvent.ACTION_MOVE)
		 {
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				 myAccountsRelativeLayout.dispatchTouchEvent(ev);
			 }
		 }

	     boolean mark=super.dispatchTouchEvent(ev);
	     myLog.i("zz", "--StartActivity--dispatchTouchEvent--mark->>"+mark);
	        return mark;
	    }
	 //---------------------------------------------------------active life--------------------------------------------------------------//
		
	   public void onResume_deal()
	   {
		   //获取是不是锁屏状态
			if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				myLog.i("Activity", "--StartActivity--onResume--getLockScreenStste--true-->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onResume--isTopActivity-true->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
				myLog.i("Activity", "--StartActivity--onResume--getLockScreenStste--false-->>");
			}
	   }
	   /**
	    * The two checks below are independent. When the activity is covered and the screen is also
	    * locked, the pause request (extra 2) is sent twice.
	    */
	   public void onPause_deal()
	   {
		   //判断是否被弹框遮盖
		   if(DataTobyte.isTopActivity(StartActivity.this))
			{
				myLog.i("Activity", "--StartActivity--onPause--isTopActivity-true->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onPause--isTopActivity-false->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
			
			
		   //获取是不是锁屏状态
			if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				myLog.i("Activity", "--StartActivity--onPause--getLockScreenStste--true-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onPause--getLockScreenStste--false-->>");
			}
	   }
	  
	 /**
	  * Gaining focus always sends the play request. Losing focus pauses only when locked, so a
	  * dialog taking focus leaves the music playing.
	  */
	 @Override
	 	public void onWindowFocusChanged(boolean hasFocus) 
	  {
	  	super.onWindowFocusChanged(hasFocus);
	  	if(hasFocus)
	 	{
	 		myLog.i("Activity", "--StartActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
	 	}
	 	else
	 	{
	 		myLog.i("Activity", "--StartActivity--onWindowFocusChanged--false-->>");
	 		if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				myLog.i("Activity", "--StartActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
	 	}
	  }
	 	/**
	 	 * This is the same lock check as getLockScreenStste, done through KeyguardManager. It
	 	 * starts the music only on an unlocked screen.
	 	 */
	 	protected void onCreateStead() 
	 	{
		 	myLog.i("Activity", "--StartActivity--onCreateStead--->>");
			//拿到主线程的Id
			Log.i("z", "--StartActivity----Thread().getId---->"+Thread.currentThread().getId());
			Log.i("z", "--StartActivity----Thread().getName-->"+Thread.currentThread().getName());
			//KeyguardManager.inKeyguardRestrictedInputMode()方法可以获取你的屏幕是否处于锁屏状态
			KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
			if(keyguardManager.inKeyguardRestrictedInputMode())
			{
				myLog.i("Activity", "--StartActivity--onCreateStead--true-->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onCreateStead--false-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
			}
	 	}
	@Override
	protected void onStart() 
	{
		super.onStart();
		myLog.i("Activity", "--StartActivity--onStart---->>");
	}
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		myLog.i("Activity", "--StartActivity--onRestart---->>");
	}
	@Override
    protected void onResume() 
    {
        super.onResume();
        myLog.i("Activity", "--StartActivity--onResume---->>");
        onResume_deal();
    }
    @Override
    protected void onPause() 
    {
    	super.onPause();
    	myLog.i("Activity", "--StartActivity--onPause---->>");
    	onPause_deal();
    }
    @Override
    protected void onStop() 
    {
    	super.onStop();
    	myLog.i("Activity", "--StartActivity--onStop---->>");
    }
    
    
	 /**
	  * super.onDestroy() runs before Recycle(), so the lifecycle teardown is finished before the
	  * bitmaps are freed.
	  */
	 @Override
	    protected void onDestroy() 
    {
		 super.onDestroy();
		 Recycle();
    	 myLog.i("Activity", "--StartActivity--onDestroy---->>");
    }
	 //---------------------------------------------------------active life--------------------------------------------------------------//
	 @Override
	 public void Recycle()
	{
		 // Recycle nulls the fields it frees, so sendGameMessage and getImageAdaptive return
		 // nothing useful afterwards.
		 myImageAdaptive=null;
		 sharedPreferences=null;
		 myLayoutInflater=null;
		 if(mySocket_land!=null)
		 {
			 // The socket is recycled and then interrupted so its running request ends quickly.
			 mySocket_land.recycleSelf();
			 mySocket_land.interruptSocket();//打断请求注册任务，让他快速结束
			 mySocket_land=null;
		 }
		 if(mHandler!=null){
			 // Only message 111 is removed here. After mHandler is nulled, later sendGameMessage
			 // calls are dropped silently.
			 mHandler.removeMessages(111);
			 mHandler=null;
		 }
		 if(mySettng!=null)
		 {
			 mySettng.recycle();
			 mySettng=null;
		 }
		 // This assumes the background is a BitmapDrawable; any other drawable throws
		 // ClassCastException. The callback is cleared and the bitmap recycled before the view
		 // lets go of it.
		 if(FrameLayout_bg!=null)
		{
			((BitmapDrawable)FrameLayout_bg.getBackground()).setCallback(null);
			((BitmapDrawable)FrameLayout_bg.getBackground()).getBitmap().recycle();
			FrameLayout_bg.setBackgroundDrawable(null);
			FrameLayout_bg=null;
			myDrawable_bg=null;
		}	
		RelativeLayout_bottom=null;
		// Each bitmap below is recycled and nulled only if it is non-null and not yet recycled.
		// One that was already recycled keeps its reference.
		if(RegisterBitmap1!=null&&!RegisterBitmap1.isRecycled())
		{
			RegisterBitmap1.recycle();
			RegisterBitmap1=null;
		}
		if(RegisterBitmap2!=null&&!RegisterBitmap2.isRecycled())
		{
			RegisterBitmap2.recycle();
			RegisterBitmap2=null;
		}
		RegisterImage=null;
		
		
		if(VisitorBitmap1!=null&&!VisitorBitmap1.isRecycled())
		{
			VisitorBitmap1.recycle();
			VisitorBitmap1=null;
		}
		if(VisitorBitmap2!=null&&!VisitorBitmap2.isRecycled())
		{
			VisitorBitmap2.recycle();
			VisitorBitmap2=null;
		}
		VisitorImage=null;
		
		if(LandBitmap1!=null&&!LandBitmap1.isRecycled())
		{
			LandBitmap1.recycle();
			LandBitmap1=null;
		}
		if(LandBitmap2!=null&&!LandBitmap2.isRecycled())
		{
			LandBitmap2.recycle();
			LandBitmap2=null;
		}
		LandImage=null;
		
		website=null;
		
		if(SetBitmap1!=null&&!SetBitmap1.isRecycled())
		{
			SetBitmap1.recycle();
			SetBitmap1=null;
		}
		if(SetBitmap2!=null&&!SetBitmap2.isRecycled())
		{
			SetBitmap2.recycle();
			SetBitmap2=null;
		}
		SetImage=null;
		
		if(SoundTrueBitmap1!=null&&!SoundTrueBitmap1.isRecycled())
		{
			SoundTrueBitmap1.recycle();
			SoundTrueBitmap1=null;
		}
		if(SoundTrueBitmap2!=null&&!SoundTrueBitmap2.isRecycled())
		{
			SoundTrueBitmap2.recycle();
			SoundTrueBitmap2=null;
		}
		
		if(SoundFalseBitmap1!=null&&!SoundFalseBitmap1.isRecycled())
		{
			SoundFalseBitmap1.recycle();
			SoundFalseBitmap1=null;
		}
		if(SoundFalseBitmap2!=null&&!SoundFalseBitmap2.isRecycled())
		{
			SoundFalseBitmap2.recycle();
			SoundFalseBitmap2=null;
		}
		SoundImage=null;
		
		if(myLandLoadingDialog!=null){
			myLandLoadingDialog.dismiss();
			myLandLoadingDialog.recycle();
			myLandLoadingDialog=null;
		}
		
		if(dbOpenHelper!=null)
		{
			dbOpenHelper.close();
			dbOpenHelper=null;
		}
		if(database!=null)
		{
			database.close();
			database=null;
		}
		
		// The popup is dismissed before its content layout recycles its bitmaps, so the list is
		// not drawn from recycled bitmaps.
		if(PopAccounts!=null)
		{
			PopAccounts.dismiss();
			PopAccounts=null;
		}
		if(myAccountsRelativeLayout!=null)
		{
			myAccountsRelativeLayout.Recycle();
			myAccountsRelativeLayout=null;
		}
		
		
		if(LinearLayoutLandBg!=null)
		{
			((BitmapDrawable)LinearLayoutLandBg.getBackground()).setCallback(null);
			((BitmapDrawable)LinearLayoutLandBg.getBackground()).getBitmap().recycle();
			LinearLayoutLandBg.setBackgroundDrawable(null);
			LinearLayoutLandBg=null;
			DrawableLandBg=null;
		}	
		LinearLand_11=null;
		
		if(AccountLandBmp1!=null&&!AccountLandBmp1.isRecycled())
		{
			AccountLandBmp1.recycle();
			AccountLandBmp1=null;
		}
		if(AccountLandBmp2!=null&&!AccountLandBmp2.isRecycled())
		{
			AccountLandBmp2.recycle();
			AccountLandBmp2=null;
		}
		if(AccountLandBmp3!=null&&!AccountLandBmp3.isRecycled())
		{
			AccountLandBmp3.recycle();
			AccountLandBmp3=null;
		}
		if(MobileLandBmp1!=null&&!MobileLandBmp1.isRecycled())
		{
			MobileLandBmp1.recycle();
			MobileLandBmp1=null;
		}
		if(MobileLandBmp2!=null&&!MobileLandBmp2.isRecycled())
		{
			MobileLandBmp2.recycle();
			MobileLandBmp2=null;
		}
		if(MobileLandBmp3!=null&&!MobileLandBmp3.isRecycled())
		{
			MobileLandBmp3.recycle();
			MobileLandBmp3=null;
		}
		ImageViewAccountLand=null;
		ImageViewMobileLand=null;
		if(AccountLandLabelBmp!=null&&!AccountLandLabelBmp.isRecycled())
		{
			AccountLandLabelBmp.recycle();
			AccountLandLabelBmp=null;
		}
		if(MobileLandLabelBmp!=null&&!MobileLandLabelBmp.isRecycled())
		{
			MobileLandLabelBmp.recycle();
			MobileLandLabelBmp=null;
		}
		if(SelectAccountBmp1!=null&&!SelectAccountBmp1.isRecycled())
		{
			SelectAccountBmp1.recycle();
			SelectAccountBmp1=null;
		}
		if(SelectAccountBmp2!=null&&!SelectAccountBmp2.isRecycled())
		{
			SelectAccountBmp2.recycle();
			SelectAccountBmp2=null;
		}
		SelectAccountImage=null;
		AccountLandLabel=null;
		
		LinearLand_22=null;
		
		AccountEdit_out=null;
		
		// This bitmap is recycled while still set as the EditText backgrounds; they drop it only
		// in the steps below. No drawing may happen in between.
		if(DrawableAccountEdit!=null)
		{
			DrawableAccountEdit.setCallback(null);
			((BitmapDrawable)DrawableAccountEdit).getBitmap().recycle();
			DrawableAccountEdit=null;
		}
		if(AccountEditText_Account!=null)
		{
			AccountEditText_Account.setBackgroundDrawable(null);
			AccountEditText_Account=null;
		}	
		if(PassWordEditText!=null){
			PassWordEditText.setBackgroundDrawable(null);
			PassWordEditText=null;
			DrawableAccountEdit=null;
		}	
		
		if(PassWordLabelBmp!=null&&!PassWordLabelBmp.isRecycled())
		{
			PassWordLabelBmp.recycle();
			PassWordLabelBmp=null;
		}
		
		PassWordLabel=null;
		
		LinearLand_33=null;
		
		if(RememberBmp1!=null&&!RememberBmp1.isRecycled())
		{
			RememberBmp1.recycle();
			RememberBmp1=null;
		}
		if(RememberBmp2!=null&&!RememberBmp2.isRecycled())
		{
			RememberBmp2.recycle();
			RememberBmp2=null;
		}
		if(AutoLandBmp1!=null&&!AutoLandBmp1.isRecycled())
		{
			AutoLandBmp1.recycle();
			AutoLandBmp1=null;
		}
		if(AutoLandBmp2!=null&&!AutoLandBmp2.isRecycled())
		{
			AutoLandBmp2.recycle();
			AutoLandBmp2=null;
		}
		RememberImage=null;
		AutoLandImage=null;
		
		LinearLand_44=null;
		
		if(BackMainBmp1!=null&&!BackMainBmp1.isRecycled())
		{
			BackMainBmp1.recycle();
			BackMainBmp1=null;
		}
		if(BackMainBmp2!=null&&!BackMainBmp2.isRecycled())
		{
			BackMainBmp2.recycle();
			BackMainBmp2=null;
		}
		if(StartLandBmp1!=null&&!StartLandBmp1.isRecycled())
		{
			StartLandBmp1.recycle();
			StartLandBmp1=null;
		}
		if(StartLandBmp2!=null&&!StartLandBmp2.isRecycled())
		{
			StartLandBmp2.recycle();
			StartLandBmp2=null;
		}
		BackMainImage=null;
		StartLandImage=null;
		
		LinearLand_55=null;
		
		Button_0=null;
		myLog.e("zz", "--StartActivity--RecycleSelf--last-->>");
	}
	 
	@Override
	public void sendGameMessage(Message msg)
	{
		// Messages sent after Recycle() are discarded, because mHandler is null by then.
		if(mHandler!=null)
		{
			mHandler.sendMessage(msg);
		}
	}
	@Override
	public void getMemory()
	{
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	@Override
	public int getGiftAnimaId()
	{
		return 0;
	}
	@Override
	public void clearGiftAnimaList()
	{
	}
	@Override
	public ImageAdaptive getImageAdaptive()
	{
		return myImageAdaptive;
	}
	/**
	 * The delayed variant ignores both the message and the delay.
	 */
	@Override
	public void sendGameMessage(Message mess, int DelayedTime)
	{
	}
	 
		/**
		 * This is the content of the account drop-down popup. Touches reach it from
		 * StartActivity.dispatchTouchEvent while the popup is showing.
		 */
		public class AccountsRelativeLayout extends RelativeLayout
		{

			Context myContext;
			ImageAdaptive myImageAdaptive;
			LayoutInflater myLayoutInflater;
			Bitmap clearBmp1;
			Bitmap clearBmp2;
			Bitmap cannelBmp;
			ListView myAccountListView;
			int mycount;
			Cursor mycursor;
			Account_Adapter myAccount_Adapter;
			Drawable DrawableDivider;
			Boolean onTouch_decide=false;
			
			public AccountsRelativeLayout(Context context, AttributeSet attrs,
					int defStyle) 
			{
				super(context, attrs, defStyle);
				initSelf(context);
			}

			public AccountsRelativeLayout(Context context, AttributeSet attrs)
			{
				super(context, attrs);
				initSelf(context);
			}

			public AccountsRelativeLayout(Context context) 
			{
				super(context);
				initSelf(context);
			}

			/**
			 * The context must be a StartActivity, or the casts throw. Its myImageAdaptive and
			 * myLayoutInflater are copied at construction, so they must be set before this layout
			 * is built.
			 */
			public void initSelf(Context context)
			{
				myContext=context;
				myImageAdaptive=((StartActivity)context).myImageAdaptive;
				myLayoutInflater=((StartActivity)context).myLayoutInflater;
				initBitmap();
				findView();
				setBackgroundDrawable(null);
				setOnClickListener
				(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							// A click here closes the popup the same way an ACTION_UP does in
							// StartActivity.dispatchTouchEvent.
							if(PopAccounts!=null&&PopAccounts.isShowing())
							{
								checkPosition.clear();
								PopAccounts.dismiss();
								SelectAccountImage.setImageBitmap(SelectAccountBmp1);
								SelectAccountMark=false;
								SelectAccountUse=false;
							}
							else
							{
								 SelectAccountUse=true;
							}
						}
					}
				);
			}
			/**
			 * The cursor is closed first so the adapter's data is released before the drawables it
			 * may render are recycled.
			 */
			public void Recycle()
			{
				if(mycursor!=null)
				{
					mycursor.close();
					mycursor=null;
				}
				
				if(DrawableDivider!=null)
				{
					DrawableDivider.setCallback(null);
					((BitmapDrawable)DrawableDivider).getBitmap().recycle();
					DrawableDivider=null;
				}
				
				if(myAccountListView!=null)
				{
					myAccountListView.setDivider(null);
					myAccountListView=null;
				}
				
				if(clearBmp1!=null&&!clearBmp1.isRecycled())
				{
					clearBmp1.recycle();
					clearBmp1=null;
				}
				if(clearBmp2!=null&&!clearBmp2.isRecycled())
				{
					clearBmp2.recycle();
					clearBmp2=null;
				}
				
				if(cannelBmp!=null&&!cannelBmp.isRecycled())
				{
					cannelBmp.recycle();
					cannelBmp=null;
				}
			}
		}
}
