package com.prirazo.activity_wlt;

import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.LogonByGameID;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class StartActivity  extends MActivity implements SetDismiss{
	ImageView StartLandImage,LandImage,RegisterImage,VisitorImage,SoundImage,SetImage,BackMainImage,SelectAccountImage;
	Bitmap StartLandBmp1,StartLandBmp2,RegisterBitmap1,VisitorBitmap1,VisitorBitmap2,BackMainBmp1,BackMainBmp2,SelectAccountBmp1,SelectAccountBmp2;
	EditText AccountEditText_Account , AccountEditText_moble , PassWordEditText ;
	LinearLayout LinearLayoutLandBg ;
	AccountsRelativeLayout myAccountsRelativeLayout;
	LandLoadingDialog myLandLoadingDialog;
	Socket_land mySocket_land ;
	public SharedPreferences sharedPreferences ;
	static Boolean SelectAccountMark = false ;
	public static String StrAccount = "", StrPassWord = "", StrAccountMobile = "", StrPassWordMobile = "";
	public static List<Integer> checkPosition = new ArrayList<>();
	Boolean onTouch_decide=false , SelectAccountUse = true;
	
	public void setLinearLayoutLandShow(){
		
		ScaleAnimation scale=new ScaleAnimation(0.56989247f,1.0f,0.55932206f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		Animation alphaAnim = new AlphaAnimation(0f, 1f);
		TranslateAnimation trans = new TranslateAnimation( Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 400,
															Animation.ABSOLUTE, -150, Animation.ABSOLUTE, -150 );
		AnimationSet msetViewAnim = new AnimationSet( true );
		
		msetViewAnim.addAnimation( alphaAnim );
		// Filling before and after holds the alpha at 0 before the 400 ms fade and at 1 after it.
		msetViewAnim.setFillEnabled( true );
		msetViewAnim.setFillAfter( true );
		msetViewAnim.setFillBefore( true );
		msetViewAnim.setDuration( 400 );
		
		LinearLayoutLandBg.setAnimationCacheEnabled( true );
		LinearLayoutLandBg.setAlwaysDrawnWithCacheEnabled( true );
		LinearLayoutLandBg.setAnimation( msetViewAnim );
		LinearLayoutLandBg.setVisibility(View.VISIBLE);
		RegisterImage.setVisibility(View.INVISIBLE);
		VisitorImage.setVisibility(View.INVISIBLE);
		LandImage.setVisibility(View.INVISIBLE);
		SoundImage.setVisibility(View.INVISIBLE);
		SetImage.setVisibility( View.INVISIBLE );
		
		// Type 2 shows the account field and type 3 the mobile field, each with its own saved
		// credentials. Other values leave both fields unchanged.
		if( land_type == 2 ){
			AccountEditText_Account.setText( StrAccount );
			PassWordEditText.setText( StrPassWord );
			AccountEditText_Account.setVisibility(View.VISIBLE);
			AccountEditText_moble.setVisibility( View.GONE );
		}
		else if( land_type == 3 ){
			AccountEditText_moble.setText( StrAccountMobile );
			PassWordEditText.setText( StrPassWordMobile );
			AccountEditText_moble.setVisibility( View.VISIBLE );
			AccountEditText_Account.setVisibility(View.GONE);
		}
	}
	
	int land_type;
		
	public void setBackMainListener(){
		// The press is armed on DOWN and fires on UP only if still armed. Moving outside the view
		// disarms it and returns false. onTouch_decide is shared by every button listener here.
		BackMainImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					BackMainImage.setImageBitmap(BackMainBmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						myLog.i("zz", "--LinearLayout_Land--BackMainImage--ACTION_UP->>");
						setLinearLayoutLandDismiss();
						BackMainImage.setImageBitmap(BackMainBmp1);
					}
				}
				else if (event.getAction()==MotionEvent.ACTION_MOVE ) {
					if(xx>=0&&xx<=BackMainImage.getWidth()&&yy>=0&&yy<=BackMainImage.getHeight()){
					}
					else {
						onTouch_decide = false;
						BackMainImage.setImageBitmap(BackMainBmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					BackMainImage.setImageBitmap(BackMainBmp1);
				}
				return true;
			}
		});
	}
	
	public void setLinearLayoutLandDismiss(){
		LinearLayoutLandBg.clearAnimation();
		LinearLayoutLandBg.setVisibility(View.INVISIBLE);
		RegisterImage.setVisibility(View.VISIBLE);
		VisitorImage.setVisibility(View.VISIBLE);
		LandImage.setVisibility(View.VISIBLE);
		SoundImage.setVisibility(View.VISIBLE);
		SetImage.setVisibility( View.VISIBLE );
	}
	
	private void setVisitorListener(){
		VisitorImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					VisitorImage.setImageBitmap(VisitorBitmap2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						VisitorLand();
						VisitorImage.setImageBitmap(VisitorBitmap1);
					}
				}
				else if (event.getAction()==MotionEvent.ACTION_MOVE ) {
					if(xx>=0&&xx<=RegisterBitmap1.getWidth()&&yy>=0&&yy<=RegisterBitmap1.getHeight()){
					}
					else {
						onTouch_decide = false;
						VisitorImage.setImageBitmap(VisitorBitmap1);
						return false;
					}
				}
				return true;
			}
		});
	}
	
	public void setSelectAccountListener(){
		SelectAccountImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While SelectAccountUse is false, events are not consumed.
				if( SelectAccountUse ){
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						myLog.i("zz", "--LinearLayout_Land--setSelectAccountListener--ACTION_UP->>");
						// SelectAccountMark is static, so the open or closed state of the list
						// outlives this instance. checkPosition is emptied whenever the list is
						// toggled.
						if( SelectAccountMark ){
							SelectAccountMark = false;
							SelectAccountImage.setImageBitmap(SelectAccountBmp1);
							checkPosition.clear();
							
							PopGameMessageDismiss();
							
						}
						else{
							SelectAccountMark = true;
							SelectAccountImage.setImageBitmap(SelectAccountBmp2);
							checkPosition.clear();
							
							showAccountList();
						}
					}
				}
				else if (event.getAction()==MotionEvent.ACTION_MOVE ) {
					if(xx>=0&&xx<=SelectAccountImage.getWidth()&&yy>=0&&yy<=SelectAccountImage.getHeight()){
					}
					else {
						onTouch_decide = false;
						return false;
					}
				}
				return true;
				}
				return false;
			}
		});
	}
	
	public void showAccountList(){
		myAccountsRelativeLayout.setCursorAdapter();
		PopGameMessageShow();
	}
	
	private void setStartLandListener(){
		StartLandImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					StartLandImage.setImageBitmap(StartLandBmp2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						myLog.i("zz", "--LinearLayout_Land--StartLandImage--ACTION_UP->>");
						deal_Land();
						StartLandImage.setImageBitmap(StartLandBmp1);
					}
				}
				else if (event.getAction()==MotionEvent.ACTION_MOVE ) {
					if(xx>=0&&xx<=v.getWidth()&&yy>=0&&yy<=v.getHeight()){
					}
					else {
						onTouch_decide = false;
						StartLandImage.setImageBitmap(StartLandBmp1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					StartLandImage.setImageBitmap( StartLandBmp1 );
				}
				
				return true;
			}
		});
	}
	
	
	
	private void deal_Land(){
		UserInformation.VisitorMark = false;
		boolean land_enabled = true;
		// Each empty field shows its own toast. The password check always runs, so two toasts can
		// appear. With a land_type other than 2 or 3, only the password is checked and the thread
		// sends nothing.
		if( land_type == 2 ){
			if( AccountEditText_Account.getText().toString().equals( "" ) ){
				land_enabled = false;
				MToast.makeText(this, "帐号不能为空", 0, 2).show();
			}
		}
		else if( land_type == 3 ){
			if( AccountEditText_moble.getText().toString().equals( "" ) ){
				land_enabled = false;
				MToast.makeText(this, "手机号码不能为空", 0, 2).show();
			}
		}
		if( PassWordEditText.getText().toString().equals( "" ) ){
			land_enabled = false;
			MToast.makeText(this, "密码不能为空", 0, 2).show();
			PassWordEditText.requestFocus();
		} 
		
		if( land_enabled ){
			final String passWord = PassWordEditText.getText().toString() ;
			UserInformation.password = passWord;
			if( land_type == 2 ){
				UserInformation.setAccount_Local( AccountEditText_Account.getText().toString() );
				UserInformation.Account_true = AccountEditText_Account.getText().toString() ;
			}
			else if( land_type == 3 ){
				UserInformation.setAccount_Local( AccountEditText_moble.getText().toString() );
				UserInformation.Account_true = AccountEditText_moble.getText().toString() ;
			}
			myLandLoadingDialog.show();
			// The request runs off the main thread because Android does not allow network I/O on
			// the UI thread. The loading dialog is shown first so it covers the wait.
			final Thread myThread = (new Thread() {
				public void run() {
					
					myLog.e("Thread", "--LandActivity--启动thread---id--->>"+this.getId());
					myLog.e("Thread", "--LandActivity--启动thread--name-->>"+this.getName());
					
					if( land_type == 2 ){
						startLand( AccountEditText_Account.getText().toString(), passWord);
					}
					else if( land_type == 3 ){
						startLand( AccountEditText_moble.getText().toString(), passWord);
					}
					
				} });  
			myThread.start(); 
			
			
		}
	}
	private void deal_Land_2__(){
	}
	private void startLand(String account,String passWord){
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		int VERSION = Build.VERSION.SDK_INT;
		Boolean flag = false;
		// The flag is true only when the account differs from the stored local account.
		if(account.equals(UserInformation.getAccount_Local())){
			flag = false;
		}else{
			flag = true;
		}
		LogonByGameID myLogonByGameID = new LogonByGameID(35,
				DataTobyte.getProcesVersion(), (byte) 16, account, passWord,
				ImeiNum[0], ImeiNum[1], VERSION);
		myLog.i("land_game", "--land_game---ImeiNum[0]-------->>"+ImeiNum[0]);
		myLog.i("land_game", "--land_game---ImeiNum[1]-------->>"+ImeiNum[1]);
		myLog.i("land_game", "--land_game---VERSION-------->>"+VERSION);
		// A stored type of 2 or 3 is sent as is; any other value, the missing key included, falls
		// back to 2 by default, and any other stored number is sent as 1.
		int AccountType = sharedPreferences.getInt("accountType", 2);
		int LandType = 1;
		if(AccountType==2){
			LandType=2;
		} else if(AccountType==3){
			LandType=3;
		}
		myLog.i("land_game", "--land_game----LandType---->>"+LandType);
		byte[] byteBuffer = new byte[1024];
		CMD_Head.WriteToByte_Head_Cmd(byteBuffer, 0, 501, LandType);
		// The payload starts right after the 4-byte head. The value returned by the writer is
		// handed on as the size for WriteToByte_Head_Info.
		int Alloccate = 4;
		int sart = Alloccate ;
		// The flag is only passed through when this returns true; otherwise true is always sent.
		if(GameHallActivity.getGiftMemberOwn_Is_Full()){
			Alloccate = myLogonByGameID.WriteToByteArray_new(LandType, byteBuffer, sart,flag);
		}else{
			Alloccate = myLogonByGameID.WriteToByteArray_new(LandType, byteBuffer, sart, true);
		}
		// The returned array is the one sent, so the result must be reassigned.
		byteBuffer = CMD_Head.WriteToByte_Head_Info(byteBuffer, Alloccate);
		if(mySocket_land==null){
			mySocket_land = new Socket_land(this);
		}
		try {
			// The static timeout counter is reset and the request flag set before the socket is
			// cleared and the request written. The order is the same in all three login paths.
			Socket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(byteBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void startVisitorLand(String account,String passWord){
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		int VERSION = Build.VERSION.SDK_INT;
		Boolean flag = false;
		if(account.equals(UserInformation.getAccount_Local())){
			flag = false;
		}else{
			flag = true;
		}
		// The flag above must be computed before this call replaces the stored local account,
		// otherwise the comparison would always match.
		UserInformation.setAccount_Local( account );
		LogonByGameID myLogonByGameID = new LogonByGameID(35,
				DataTobyte.getProcesVersion(), (byte) 16, account, passWord,
				ImeiNum[0], ImeiNum[1], VERSION);
		UserInformation.VisitorMark = true;
		UserInformation.password = passWord;
		myLog.i("land_game", "--land_game---ImeiNum[0]-------->>"+ImeiNum[0]);
		myLog.i("land_game", "--land_game---ImeiNum[1]-------->>"+ImeiNum[1]);
		myLog.i("land_game", "--land_game---VERSION-------->>"+VERSION);
		
		byte[] byteBuffer = new byte[1024];
		CMD_Head.WriteToByte_Head_Cmd(byteBuffer, 0, 501, 2);
		int Alloccate = 4;
		int sart = Alloccate ;
		if(GameHallActivity.getGiftMemberOwn_Is_Full()){
			Alloccate = myLogonByGameID.WriteToByteArray_new(2, byteBuffer, sart,flag);
		}else{
			Alloccate = myLogonByGameID.WriteToByteArray_new(2, byteBuffer, sart, true);
		}
		byteBuffer = CMD_Head.WriteToByte_Head_Info(byteBuffer, Alloccate);
		if(mySocket_land==null){
			mySocket_land = new Socket_land(this);
		}
		try {
			Socket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(byteBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void VisitorLand(){
		UserInformation.VisitorMark = true;
		final String VisitorAccount_temp;
		final String VisitorPassword_temp;
		VisitorAccount_temp = sharedPreferences.getString("VisitorAccount", "");
		VisitorPassword_temp = sharedPreferences.getString("VisitorPassword", "");
		// If either stored value is empty, a new visitor account is registered instead of logging
		// in.
		if(VisitorAccount_temp.equals("")||VisitorPassword_temp.equals("")){
			VisitorLand_First_aa();
			return;
		}
		myLandLoadingDialog.show();
		final Thread myThread = (new Thread() {
			public void run() {
				myLog.e("Thread", "--LandActivity--启动thread---id--->>"+this.getId());
				myLog.e("Thread", "--LandActivity--启动thread--name-->>"+this.getName());
				startVisitorLand(VisitorAccount_temp, VisitorPassword_temp);
			} });  
		myThread.start(); 
	}
	
	public void VisitorLand_First_aa(){
		myLandLoadingDialog.show();
		final Thread myThread = (new Thread() {
			public void run() {
				myLog.e("Thread", "--LandActivity--启动thread---id--->>"+this.getId());
				myLog.e("Thread", "--LandActivity--启动thread--name-->>"+this.getName());
				VisitorLand_First();
			} });  
		myThread.start(); 
	}
	
	
	
	public void VisitorLand_First(){
		
		// k is the current time modulo 100000000, so 0 to 99999999. It is appended as decimal text
		// after the full millisecond count.
		long k = System.currentTimeMillis()%100000000;
		String szMachineID_x = DataTobyte.getImeiNum(this)[0];
		// the new visitor account is the machine id plus the current time; the password is generated at random
		String account = szMachineID_x+System.currentTimeMillis()+k;
		String password = newVisitorPassword();
		
		UserInformation.setAccount_Local( account );
		UserInformation.password = password;
		
		// Only the password is stored here. VisitorLand reuses stored credentials only when both
		// "VisitorAccount" and "VisitorPassword" are non-empty.
		sharedPreferences.edit().putString("VisitorPassword", UserInformation.password).commit();
		
		myLog.i("bbb", "--StartActivity--VisitorLand--szMachineID_x->>"+szMachineID_x);
		myLog.i("bbb", "--StartActivity--VisitorLand--account->>"+account);
		
		// Field layout: 4-byte head, 2 bytes of 35, 2 bytes of SDK level, 4 bytes of process
		// version and 1 type byte, which reaches offset 13. Three fixed 66-byte fields start at
		// 13, 79 and 145. The gender byte sits at 211, so 212 is the length passed to
		// WriteToByte_Head_Info.
		byte[] byTempBuffer = new byte[1024];
		int sart = 0 ;
		
		// The last head value is 5 for this first visitor request, while startVisitorLand sends 2
		// for a returning visitor.
		CMD_Head.WriteToByte_Head_Cmd( byTempBuffer , sart, 501, 5 );
		sart += 4;

		DataTobyte.write2byte( byTempBuffer, 35, sart );
		sart += 2 ;
		
		DataTobyte.write2byte( byTempBuffer, Build.VERSION.SDK_INT, sart);
		sart += 2 ;
		
		DataTobyte.write4byte( byTempBuffer, DataTobyte.getProcesVersion(), sart);
		sart += 4 ;
		
		int AppType = 16;
		byTempBuffer[sart++] = (byte)AppType;

		// With no machine id this field is left as the zero bytes of the new array. The offset
		// still advances by 66 so the later fields keep their positions.
		if ( szMachineID_x != null&&!szMachineID_x.equals("") ) {
			String MachineID_x_MD5 = DataTobyte.changeToMD5(szMachineID_x);
			myLog.i("bbb", "--StartActivity--VisitorLand--MD5szMachineID_x->>"+MachineID_x_MD5);
			DataTobyte.stringToWcharUnicodeBytes( byTempBuffer, MachineID_x_MD5, sart);
		}
		sart += 66 ;

		String UserAccount_MD5 = DataTobyte.changeToMD5(account);
		DataTobyte.stringToWcharUnicodeBytes( byTempBuffer, UserAccount_MD5, sart);
		sart += 66 ;

		String PassWord_MD5 = DataTobyte.changeToMD5(password);
		DataTobyte.stringToWcharUnicodeBytes( byTempBuffer, PassWord_MD5, sart);
		sart += 66 ;
		
		int GenderType = 1 ;
		byTempBuffer[sart++] = (byte)GenderType;
		
		byTempBuffer = CMD_Head.WriteToByte_Head_Info(byTempBuffer, sart);
		
		
		if(mySocket_land==null){
			mySocket_land = new Socket_land(this);
		}
		try {
			Socket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(byTempBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Builds a 32-character lowercase hex password from 16 SecureRandom bytes. Each byte yields
	 * its high nibble, then its low one. The mask after the shift is needed because the byte is
	 * signed: 0xFF is -1, -1 >> 4 stays -1, and & 0xf turns it into 15, so 'f' is appended.
	 */
	private static String newVisitorPassword(){
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16));
			sb.append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
	
	public void Deal_Finish(){
		this.finish();
		System.gc();
	}
	
	public void interruptSocket_(){
		
	}
	
	
	@Override
	public void interruptLandSocket() {
		if(mySocket_land!=null){
			mySocket_land.interruptSocket();
			myLog.e("bbb", "--StartActivity----interruptLandSocket--->>");
		}
		// The timer is purged before the dialog is dismissed, and each step runs only for the
		// objects that exist.
		if(myLandLoadingDialog!=null){
			myLandLoadingDialog.purgeTimer();
			myLandLoadingDialog.dismiss();
		}
	}
	
	
	boolean onKey_decide = false;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are consumed here, so neither one reaches the default handling.
		onKey_decide = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	
	
}
