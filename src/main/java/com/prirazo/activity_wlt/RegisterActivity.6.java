package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.WToast;
import TorvaLix.Image.myLog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.RegisterAccountsVisitor;
import com.prirazo.db_wlt.DateDaseOpenHelper;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.diyView.M_Edit;
import com.prirazo.diyView.MyScrollView;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.io.IOException;

public class RegisterActivity extends MActivity
{
	LayoutInflater myLayoutInflater;
	public MyHandler mHandler;
	SharedPreferences sharedPreferences;
	Socket_land mySocket_land;
	
	Socket_land mySocketAccount,mySocketNick;
	
	SQLiteDatabase database;
	DateDaseOpenHelper dbOpenHelper;
	public ImageAdaptive myImageAdaptive;
	@Override
	public ImageAdaptive getImageAdaptive() {return myImageAdaptive;}
	
	private boolean onTouch_decide;
	boolean onKey_decide;
	
	MyScrollView ScrollView_out;
	FrameLayout FrameLayout_bg,myFrameLayout_bg_in;
	RelativeLayout RelativeLayout_top;
	Drawable Drawable_bg,Drawable_top_bg;
	Bitmap back_Bmp1,back_Bmp2;
	ImageView back_button;
	Bitmap title_Bmp;
	ImageView title_Image;
	ImageView account_label_Image,setword_label_Image,sureword_label_Image,nick_label_Image,sex_label_Image;
	Bitmap account_label_bmp,setword_label_bmp,sureword_label_bmp,nick_label_bmp,sex_label_bmp;
	Drawable Editbmp_bg;		
	M_Edit  accountEdit,setwordEdit,surewordEdit,nickEdit;
	Bitmap manTrueBmp,manFalseBmp,WomanTrueBmp,WomanFalseBmp;
	ImageView manImage,WomanImage;
	Bitmap UserSheet_buttonBmp1,UserSheet_buttonBmp2;
	ImageView UserSheet_button;
	Bitmap Register_buttonBmp1,Register_buttonBmp2;
	ImageView Register_button;	
	Bitmap HintTrueBmp,HintFalseBmp,HintChechBmp;
	ImageView accountEdit_hint,setwordEdit_hint,surewordEdit_hint,nickEdit_hint;
	TextView accountText_hint,setwordText_hint,surewordText_hint,nickText_hint;
	
	Drawable UserSheet_bg_dr;	
	FrameLayout UserSheet_bg_out,UserSheet_bg;
	Bitmap UserSheet_title_bmp;
	ImageView UserSheet_title;
	Bitmap UserSheet_close_bmp1,UserSheet_close_bmp2;
	ImageView UserSheet_close;
	Bitmap UserSheet_content_bmp;
	NinePatchDrawable UserSheet_content_bg_dr;
	TextView UserSheet_content;
	ScrollView UserSheet_content_out;
	LandLoadingDialog myLandLoadingDialog;
	
	/**
	 * Builds one register request in a fixed 1024-byte buffer and sends it on the shared land
	 * socket. The header fills the first 4 bytes, so the body starts at offset 4. The encoded body
	 * has to fit in the rest of the buffer.
	 */
	protected void sendDataToServer_visitor(String Acount,String PetName,String PassWord,byte gender,String machineID,String mobilePhone)
	{
		byte[] sendData=new byte[1024]; 
		int i=0;
		CMD_Head.WriteToByte_Head_Cmd(sendData, i, 501, 8);     
		i+=4;

		// WriteToByteArray returns the next free offset. So after this line i is the total length:
		// the 4 header bytes plus the body.
		RegisterAccountsVisitor myRegisterAccountsData=new RegisterAccountsVisitor(UserInformation.userID, gender, machineID,Acount,PetName,PassWord);
		i=myRegisterAccountsData.WriteToByteArray(sendData, i);
		// The header info is filled in once the length is known, and the returned array replaces
		// sendData. Send that returned array, not the old reference.
		sendData=CMD_Head.WriteToByte_Head_Info(sendData, i);

		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--UserInformation.userID-->>"+UserInformation.userID);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--gender-->>"+gender);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--machineID-->>"+machineID);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--Acount-->>"+Acount);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--PetName-->>"+PetName);
		// Only asterisks are logged for the password, never its value.
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--PassWord-->>******");
		
		
		// The socket is created on first use and reused on later sends until Recycle releases it.
		if(mySocket_land==null)
			mySocket_land=new Socket_land(this);
		try 
		{
			// Timeout_Num is static, so this resets the timeout count for every Socket_land, not
			// just this one. The old socket state is cleared before the new request goes out.
			Socket_land.Timeout_Num=0;
			mySocket_land.AfterRequestServer=true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(sendData);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	
	}
	
	
	/**
	 * Returns 0 when account, nick and password all differ. Otherwise it returns 1 (account equals
	 * nick), 2 (account equals password) or 3 (nick equals password). Only the first match is
	 * reported: one toast, and focus moves to that field. The compare is exact and case-sensitive.
	 * Two empty fields count as equal, so a blank account and a blank nick return 1. The password
	 * read here is the first entry, not the confirm field.
	 */
	public int checkAccount_Nick_PassWord_same()
	{
		int out=0;
		String Account=accountEdit.getText().toString();
		String Nick=nickEdit.getText().toString();
		String PassWord=setwordEdit.getText().toString();
		if(Account.equals(Nick))
		{
			WToast.makeText(this, "帐号与昵称不能相同", 0).show();
			nickEdit.requestFocus_self();
			out=1;
		}
		else if(Account.equals(PassWord))
		{
			WToast.makeText(this, "帐号与密码不能相同", 0).show();
			setwordEdit.requestFocus_self();
			out=2;
		}
		else if(Nick.equals(PassWord))
		{
			WToast.makeText(this, "昵称与密码不能相同", 0).show();
			setwordEdit.requestFocus_self();
			out=3;
		}
		
		return out;
	}
	
	private void setUserSheeListener()
	{
		// The pressed image shows from DOWN until release. The sheet opens on UP only if the
		// finger never left the button.
		UserSheet_button.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) 
				{
					onTouch_decide=true;
					UserSheet_button.setImageBitmap(UserSheet_buttonBmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					if(onTouch_decide==true)
					{
						addUserSheetView();
						UserSheet_button.setImageBitmap(UserSheet_buttonBmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					// Dragging outside the view bounds cancels the press. Returning false stops
					// this gesture from counting as a tap.
					if (xx >= 0 && xx <= v.getWidth()
							&& yy >= 0 && yy <= v.getHeight())
					{ }
					else 
					{
						onTouch_decide=false;
						UserSheet_button.setImageBitmap(UserSheet_buttonBmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{
					onTouch_decide=false;
					UserSheet_button.setImageBitmap(UserSheet_buttonBmp1);
					return false;
				}
				return true;
			}
		});
	}
	
	

	/**
	 * Every key down sets onKey_decide. onKeyUp then acts only on keys whose down reached this
	 * activity. Back is consumed here so the default finish does not run on key down.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		onKey_decide=true;
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
			break;

			default:
				return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		if(onKey_decide)
		{
			onKey_decide=false;
			switch (keyCode) 
			{
				case KeyEvent.KEYCODE_BACK:
				{
					// indexOfChild returns -1 when the user sheet is not attached. In that case
					// back leaves the screen. Otherwise back only closes the sheet.
					if(FrameLayout_bg.indexOfChild(UserSheet_bg_out)==-1)
					{
						myLog.i("Activity", "--RegisterActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
						myLog.i("Activity", "--RegisterActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
						deal_BackListener();
					}
					else
						removeUserSheetView();
				}
				break;
			
				default:
					return super.onKeyUp(keyCode, event);
			}
		}
		return true;
	}	
	
	/**
	 * Music 1 is requested on resume unless the screen is locked.
	 */
	public void onResume_deal() 
	{
		if(DataTobyte.getLockScreenStste(this))
		{
			myLog.i("Activity", "--RegisterActivity--onResume--getLockScreenStste--true-->>");
		}
		else
		{
			myLog.i("Activity", "--RegisterActivity--onResume--isTopActivity-true->>");
			Intent myBgMusicService=new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);

			myLog.i("Activity", "--RegisterActivity--onResume--getLockScreenStste--false-->>");
		}
	}
	/**
	 * The two checks are independent. When the activity is not on top and the screen is locked,
	 * music 2 is requested twice.
	 */
	public void onPause_deal() 
	{
		if(DataTobyte.isTopActivity(this))
		{
			myLog.i("Activity", "--RegisterActivity--onPause--isTopActivity-true->>");
		}
		else
		{
			myLog.i("Activity", "--RegisterActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService=new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}
		if(DataTobyte.getLockScreenStste(this))
		{
			myLog.i("Activity", "--RegisterActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService=new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}
		else
		{
			myLog.i("Activity", "--RegisterActivity--onPause--getLockScreenStste--false-->>");
		}
	}
	/**
	 * Gaining focus always requests music 1. Losing focus requests music 2 only while the screen
	 * is locked, so a dialog over this screen keeps the music going.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{  
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			myLog.i("Activity", "--RegisterActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService=new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		}
		else
		{
			myLog.i("Activity", "--RegisterActivity--onWindowFocusChanged--false-->>");
			if(DataTobyte.getLockScreenStste(this))
			{
				myLog.i("Activity", "--RegisterActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService=new Intent(this, BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		myLog.i("Activity", "--RegisterActivity--onStart-->>");
	}
	@Override
	protected void onRestart()
	{
		super.onRestart();
		myLog.i("Activity", "--RegisterActivity--onRestart-->>");
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		myLog.i("Activity", "--RegisterActivity--onResume-->>");
		onResume_deal();
		
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		myLog.i("Activity", "--RegisterActivity--onResume-->>");
		onPause_deal();
		
	}
	@Override
	protected void onStop() 
	{
		super.onStop();
		myLog.i("Activity", "--RegisterActivity--onStop-->>");
	}
	
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Recycle runs after super.onDestroy. The views must not draw again, because their bitmaps
		// are recycled below.
		Recycle();
		myLog.i("Activity", "--RegisterActivity--onDestroy-->>");
	}
	
	/**
	 * After Recycle sets mHandler to null, messages sent here are silently dropped.
	 */
	@Override
	public void sendGameMessage(Message mess) 
	{
		if(mHandler!=null)
			mHandler.sendMessage(mess);
	}
	
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) 
	{
		
	}
	
	@Override
	public void interruptLandSocket() 
	{
		
	}

	
	@Override
	public void getMemory() 
	{
		
	}
	@Override
	public int getGiftAnimaId() {return 0;}
	@Override
	public void clearGiftAnimaList() {}

	/**
	 * Every release is null-checked, so fields that were never loaded are skipped. Sockets and the
	 * loading dialog are released first, before the handler and database. This means no network
	 * callback finds them half torn down.
	 */
	@Override
	public void Recycle()
	{
		if(mySocket_land!=null)
		{
			mySocket_land.recycleSelf();
			mySocket_land=null;
		}
		
		if(mySocketAccount!=null)
		{
			mySocketAccount.recycleSelf();
			mySocketAccount=null;
		}
		if(mySocketNick!=null)
		{
			mySocketNick.recycleSelf();
			mySocketNick=null;
		}
		
		if(myLandLoadingDialog!=null)
		{
			// A dialog still on screen is dismissed before it is recycled.
			if(myLandLoadingDialog.isShowing())
				myLandLoadingDialog.dismiss();
			myLandLoadingDialog.recycle();
			myLandLoadingDialog=null;
		}
		if(mySocket_land!=null)
		{
			mySocket_land.recycleSelf();
			mySocket_land.interruptSocket();
			mySocket_land=null;
		}
		if(mHandler!=null)
		{
			// Only queued message 111 is removed. Other messages already queued still reach the
			// handler.
			mHandler.removeMessages(111);
			mHandler=null;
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
		ScrollView_out=null;
		
		if(Drawable_bg!=null)
		{
			// setCallback(null) detaches the drawable from its view before the bitmap is recycled.
			// The cast assumes this drawable is a BitmapDrawable; any other type throws
			// ClassCastException.
			Drawable_bg.setCallback(null);		
			Bitmap mBitmap=((BitmapDrawable)Drawable_bg).getBitmap();
			if(mBitmap!=null&&mBitmap.isRecycled()==false)
				mBitmap.recycle();
			Drawable_bg=null;
		}	
		FrameLayout_bg=null;myFrameLayout_bg_in=null;
		if(Drawable_top_bg!=null)
		{
			Drawable_top_bg.setCallback(null);		
			Bitmap mBitmap=((BitmapDrawable)Drawable_top_bg).getBitmap();
			if(mBitmap!=null&&mBitmap.isRecycled()==false)
				mBitmap.recycle();
			Drawable_top_bg=null;
		}
		RelativeLayout_top=null;
		if(back_Bmp1!=null&&back_Bmp1.isRecycled()==false)
		{
			back_Bmp1.recycle();
			back_Bmp1=null;
		}	
		if(back_Bmp2!=null&&back_Bmp2.isRecycled()==false)
		{
			back_Bmp2.recycle();
			back_Bmp2=null;
		}	
		back_button=null;
		if(title_Bmp!=null&&title_Bmp.isRecycled()==false)
		{
			title_Bmp.recycle();
			title_Bmp=null;
		}	
		title_Image=null;
		if(account_label_bmp!=null&&account_label_bmp.isRecycled()==false)
		{
			account_label_bmp.recycle();
			account_label_bmp=null;
		}	
		if(setword_label_bmp!=null&&setword_label_bmp.isRecycled()==false)
		{
			setword_label_bmp.recycle();
			setword_label_bmp=null;
		}	
		if(sureword_label_bmp!=null&&sureword_label_bmp.isRecycled()==false)
		{
			sureword_label_bmp.recycle();
			sureword_label_bmp=null;
		}	
		if(nick_label_bmp!=null&&nick_label_bmp.isRecycled()==false)
		{
			nick_label_bmp.recycle();
			nick_label_bmp=null;
		}	
		if(sex_label_bmp!=null&&sex_label_bmp.isRecycled()==false)
		{
			sex_label_bmp.recycle();
			sex_label_bmp=null;
		}
		account_label_Image=null;setword_label_Image=null;sureword_label_Image=null;nick_label_Image=null;sex_label_Image=null;
		if(Editbmp_bg!=null)
		{
			Editbmp_bg.setCallback(null);		
			Bitmap mBitmap=((BitmapDrawable)Editbmp_bg).getBitmap();
			if(mBitmap!=null&&mBitmap.isRecycled()==false)
				mBitmap.recycle();
			Editbmp_bg=null;
		}
		accountEdit=null;
		setwordEdit=null;
		surewordEdit=null;
		nickEdit=null;
		if(manTrueBmp!=null&&manTrueBmp.isRecycled()==false)
		{
			manTrueBmp.recycle();
			manTrueBmp=null;
		}	
		if(manFalseBmp!=null&&manFalseBmp.isRecycled()==false)
		{
			manFalseBmp.recycle();
			manFalseBmp=null;
		}	
		manImage=null;
		if(WomanTrueBmp!=null&&WomanTrueBmp.isRecycled()==false)
		{
			WomanTrueBmp.recycle();
			WomanTrueBmp=null;
		}	
		if(WomanFalseBmp!=null&&WomanFalseBmp.isRecycled()==false)
		{
			WomanFalseBmp.recycle();
			WomanFalseBmp=null;
		}	
		WomanImage=null;
		if(UserSheet_buttonBmp1!=null&&UserSheet_buttonBmp1.isRecycled()==false)
		{
			UserSheet_buttonBmp1.recycle();
			UserSheet_buttonBmp1=null;
		}	
		if(UserSheet_buttonBmp2!=null&&UserSheet_buttonBmp2.isRecycled()==false)
		{
			UserSheet_buttonBmp2.recycle();
			UserSheet_buttonBmp2=null;
		}	
		UserSheet_button=null;

		if(Register_buttonBmp1!=null&&Register_buttonBmp1.isRecycled()==false)
		{
			Register_buttonBmp1.recycle();
			Register_buttonBmp1=null;
		}	
		if(Register_buttonBmp2!=null&&Register_buttonBmp2.isRecycled()==false)
		{
			Register_buttonBmp2.recycle();
			Register_buttonBmp2=null;
		}	
		Register_button=null;

		if(HintTrueBmp!=null&&HintTrueBmp.isRecycled()==false)
		{
			HintTrueBmp.recycle();
			HintTrueBmp=null;
		}	
		if(HintFalseBmp!=null&&HintFalseBmp.isRecycled()==false)
		{
			HintFalseBmp.recycle();
			HintFalseBmp=null;
		}	
		if(HintChechBmp!=null&&HintChechBmp.isRecycled()==false)
		{
			HintChechBmp.recycle();
			HintChechBmp=null;
		}	
		accountEdit_hint=null;setwordEdit_hint=null;surewordEdit_hint=null;nickEdit_hint=null;
		accountText_hint=null;setwordText_hint=null;surewordText_hint=null;nickText_hint=null;
		if(UserSheet_bg_dr!=null)
		{
			UserSheet_bg_dr.setCallback(null);		
			Bitmap mBitmap=((BitmapDrawable)UserSheet_bg_dr).getBitmap();
			if(mBitmap!=null&&mBitmap.isRecycled()==false)
				mBitmap.recycle();
			UserSheet_bg_dr=null;
		}
		UserSheet_bg_out=null;UserSheet_bg=null;
		if(UserSheet_title_bmp!=null&&UserSheet_title_bmp.isRecycled()==false)
		{
			UserSheet_title_bmp.recycle();
			UserSheet_title_bmp=null;
		}	
		UserSheet_title=null;
		if(UserSheet_close_bmp1!=null&&UserSheet_close_bmp1.isRecycled()==false)
		{
			UserSheet_close_bmp1.recycle();
			UserSheet_close_bmp1=null;
		}	
		if(UserSheet_close_bmp2!=null&&UserSheet_close_bmp2.isRecycled()==false)
		{
			UserSheet_close_bmp2.recycle();
			UserSheet_close_bmp2=null;
		}	
		UserSheet_close=null;

		if(UserSheet_content_bmp!=null&&UserSheet_content_bmp.isRecycled()==false)
		{
			UserSheet_content_bmp.recycle();
			UserSheet_content_bmp=null;
		}	
		// The nine-patch drawable is only dereferenced. Its bitmap is not recycled here.
		UserSheet_content_bg_dr=null;
		UserSheet_content=null;
		UserSheet_content_out=null;
		
		myLayoutInflater=null;
		
		sharedPreferences=null;
		
		myImageAdaptive=null;
	}
	
}
