/*
 * Drives the registration screen. onCreate loads and scales the bitmaps, positions every view and
 * wires the touch, focus and text listeners. When the account or nick field loses focus, a
 * background thread sends a check packet on its own Socket_land. The register button sends either
 * a normal or a visitor registration packet on a third socket. Replies come back as Messages
 * through sendGameMessage into mHandler, where arg1 picks the outcome, so the views change only
 * inside the handler. The "setting_wlt" preferences hold the shared state (chosen sex, last
 * checked account and nick with their status, saved credentials), and Recycle, run from onDestroy,
 * releases the sockets, the dialog and the loaded bitmaps.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.WToast;
import TorvaLix.Image.myLog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.prirazo.db_wlt.DateDaseOpenHelper;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.dialog.WM_Dialog.OnWM_DialogListener;
import com.prirazo.diyView.M_Edit;
import com.prirazo.diyView.MyScrollView;
import com.prirazo.net.Socket_land;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;
import com.prirazo.z_data_statistics_wlt.YuYingDataHelper;

import TorvaLix.animation.NoInterpolator;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;
import com.prirazo.cmd_recieve.RegisterCheckAccountResult;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.RegisterAccountsData;
import com.prirazo.cmd_send.RegisterAccountsVisitor;
import com.prirazo.cmd_send.RegisterCheckAccount;
import com.prirazo.music_wlt.BgMusicService;
import java.io.IOException;

/**
 * The registration screen. Every child is placed by absolute offsets in a FrameLayout, scaled from
 * design units by ImageAdaptive factors.
 *
 * Registration screen; the part here builds the terms-of-service overlay that sits on top of the
 * screen and closes from its own button.
 *
 * Registration screen: account and nick entry with server-side availability checks, sex selection,
 * a user-agreement sheet, and a back button whose target depends on SelfComeMark.
 *
 * Registration screen: checks account, password and nickname on the client, then sends either a
 * normal or a visitor registration packet from a background thread.
 */
public class RegisterActivity extends MActivity {
	
	/**
	 * Static, so it is shared by every instance. The success branch of the handler sets it true
	 * while Deal_LOGON_SUCCESS and the channel report run, then sets it back to false.
	 */
	static Boolean Landing = false;
	// true while a press on the close button is still inside its bounds
	private boolean onTouch_decide;
	/**
	 * Set by onKeyDown for any key. onKeyUp acts, and calls super, only while this is true, so a
	 * key-up whose key-down did not reach this activity is consumed and ignored.
	 */
	boolean onKey_decide = false;
	/**
	 * Used only by initUserSheetView, to inflate the agreement overlay layout without a parent.
	 */
	LayoutInflater myLayoutInflater;
	/**
	 * Loads asset bitmaps, cuts sprite sheets into frames and builds the scaled background
	 * drawables. getImageAdaptive returns it, and Recycle nulls it.
	 */
	public ImageAdaptive myImageAdaptive;
	/**
	 * Both database fields are set only inside saveAccountData, which closes and nulls them before
	 * it returns. Recycle closes them again only if they are still set.
	 */
	DateDaseOpenHelper dbOpenHelper;
	SQLiteDatabase database;
	/**
	 * Holds the "setting_wlt" preferences. It is read for brightness and sex, used as the cache of
	 * the last account and nick checks, and written with the credentials after a successful
	 * registration.
	 */
	SharedPreferences sharedPreferences;
	Drawable Drawable_bg,Drawable_top_bg;
	Drawable UserSheet_bg_dr;
	NinePatchDrawable UserSheet_content_bg_dr;
	Drawable Editbmp_bg;
	// 性别标记
	int SexMark = 0;
	int land_type;
	/**
	 * Static, so the value survives when the activity is created again without extras. The value
	 * -1 means no origin was ever given. The value decides where the back action goes and whether
	 * deal_Register sends a normal packet (-1 or 1) or a visitor packet (any other value).
	 */
	static int SelfComeMark = -1;
	/**
	 * Modal loading dialog. deal_Register shows it before sending, and the handler dismisses it on
	 * failure, on network errors of the registration socket and on arg1 2000.
	 */
	LandLoadingDialog myLandLoadingDialog;
	/**
	 * mySocket_land carries the registration packets and never gets a SelfSocket_Mark here.
	 * mySocketAccount is tagged 1 and mySocketNick is tagged 2, so the handler can tell which
	 * connection reported a network error.
	 */
	Socket_land mySocket_land,mySocketAccount,mySocketNick;
	
	/**
	 * FrameLayout_bg is the root that holds either myFrameLayout_bg_in (the form) or the agreement
	 * overlay. addUserSheetView and removeUserSheetView swap the two.
	 */
	FrameLayout FrameLayout_bg,myFrameLayout_bg_in;
	RelativeLayout RelativeLayout_top;
	MyScrollView ScrollView_out;
	ImageView title_Image,back_button;
	ImageView account_label_Image,setword_label_Image,sureword_label_Image,nick_label_Image,sex_label_Image;
	// 账号输入框
	M_Edit accountEdit,setwordEdit,surewordEdit,nickEdit;
	/** * 密码输入提示 */
	ImageView accountEdit_hint,setwordEdit_hint,surewordEdit_hint,nickEdit_hint;
	TextView accountText_hint,setwordText_hint,surewordText_hint,nickText_hint;
	/**
	 * The two sex buttons. Their images always show the selection stored under the "RegisterSex"
	 * preference: 0 selects the man image and 1 selects the woman image.
	 */
	ImageView manImage,WomanImage;
	/** * 控件 */
	ImageView Register_button,UserSheet_button;
	/**
	 * UserSheet_bg_out is the full-screen dimmed layer added over the form. UserSheet_bg is the
	 * agreement panel inside it.
	 */
	FrameLayout UserSheet_bg,UserSheet_bg_out;
	ImageView UserSheet_title,UserSheet_close;
	ScrollView UserSheet_content_out;
	TextView UserSheet_content;
	
	final int AccountMaxLength = 20,AccountMinLength = 4;
	final int PassWordMaxLength = 20,PassWordMinLength = 8;
	
	/**
	 * Setup has to follow this order. The window features are requested before setContentView,
	 * initHandler runs before any socket can post, initBitmap runs before setView assigns its
	 * bitmaps, and the overlay is built last because it is only attached later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When startActivity_mark is already set, creation stops right after super, so no layout,
		// handler or bitmaps exist for this instance.
		if(startActivity_mark){
			return;
		}
		// Extras win and overwrite the static SelfComeMark, with -1 when the key is absent.
		// Without extras, setup continues only if an earlier instance already stored a mark.
		// Otherwise it returns before any view is set.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			SelfComeMark = bundle.getInt("SelfComeMark", -1);
		}else if(SelfComeMark == -1){
			return;
		}
		sharedPreferences = getSharedPreferences("setting_wlt", Activity.MODE_PRIVATE);
		// The stored LightNum is a percentage with a default of 50. For example, 50 becomes 0.5f
		// and 80 becomes 0.8f before it is passed to setBrightness_1.
		int mBrightness = sharedPreferences.getInt("LightNum", 50);
		float brightness = ((float)mBrightness)/100.f;
		DataTobyte.setBrightness_1(RegisterActivity.this, brightness);
		// Android requires requestWindowFeature before content is added, so this call has to stay
		// ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		myImageAdaptive = new ImageAdaptive(getApplicationContext());
		myLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_register); 
		// The dialog is built once here and reused for every registration attempt. Recycle
		// dismisses it if showing, recycles it and nulls it.
		myLandLoadingDialog = new LandLoadingDialog(RegisterActivity.this, 0, 2);
		
		// mHandler must exist before the first background send, because every socket reply reaches
		// the UI only through sendGameMessage and this handler.
		initHandler();
		initBitmap();
		
		findView();
		setView();
		setBackListener();
		setManListener();
		setWomanListener();
		setAccountEditListener();//账号输入框监听
		setPassWordEditListener();//密码输入框监听
		setPetNameEditListener();//昵称输入框监听
		setRegisterListener();
		setUserSheeListener();
		initUserSheetView();
	}
	
	/**
	 * > 获取Handler，传递消息
	 */
	public MyHandler mHandler;
	/**
	 * Builds mHandler. Each case reads what it needs from the message Bundle: "ReString" for
	 * failure text, "ReData" for raw reply bytes, and "SelfSocket_Mark" to tell which connection
	 * failed.
	 */
	private void initHandler(){
		mHandler = new MyHandler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle bundle = msg.getData();
				String ReString = "";
				// Stays -1 unless a network case reads it. Marks 1 and 2 come from the account and
				// nick check sockets. Any other mark is treated as the registration connection.
				int SelfSocket_Mark = -1;//用于标示是哪个网络被中断
				// The outcome is keyed on arg1. A value with no matching case is ignored.
				switch (msg.arg1) {
				case 100://登陆成功
					Landing = true;
					myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
					Deal_LOGON_SUCCESS();
					// LOGON_SUCCESS_VISITOR_mark is set only after the visitor-conversion success
					// case has run and already reported with 3. A later login success therefore
					// skips the report with 4 in that case.
					if (!LOGON_SUCCESS_VISITOR_mark) {
						//渠道信息-----
						YuYingDataHelper.sendYuYingData(RegisterActivity.this, 4);
					}
					Landing = false;
					break;
				
				case 101://登陆失败
					// On login failure the registration socket is interrupted, the dialog is
					// closed and the server's text from "ReString" is shown for 5000, leaving the
					// form as it was for another attempt.
					interruptSocket_land();
					myLandLoadingDialog.dismiss();
					myLog.e("qwqwq", "-----LOGON_FAILURE----->>>");
					ReString = bundle.getString("ReString");
					WToast.makeText(RegisterActivity.this, ReString, 5000).show();
					break;
				case 102://单条检测 结果
					myLog.i("bbb", "--RegisterActivity--单条检测结果-->>");
					// The same case serves both field checks. deal_AccountNickCheckResult reads
					// the mode byte of the reply to decide whether the account or the nick views
					// change.
					byte[] Redata = bundle.getByteArray("ReData");
					deal_AccountNickCheckResult(Redata);
					break;

				case 11111://网络 中断
					// The three network cases share one rule. Marks 1 and 2 only reset the
					// matching field's check state and leave the loading dialog alone. Any other
					// mark comes from registration, so the dialog is dismissed and an alert or
					// toast is shown.
					SelfSocket_Mark = bundle.getInt("SelfSocket_Mark");
					if (SelfSocket_Mark == 1 || SelfSocket_Mark == 2) {
						deal_AccountNickCheckNetWrong(11111, SelfSocket_Mark);
					}else{
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----网络连接不上----->>>");
						DataTobyte.SetNetAlertDialog(RegisterActivity.this);
					}
					break;
				case 22221://与服务器连接中断，请重试
					SelfSocket_Mark = bundle.getInt("SelfSocket_Mark");
					if (SelfSocket_Mark == 1 || SelfSocket_Mark == 2) {
						deal_AccountNickCheckNetWrong(22221, SelfSocket_Mark);
					}else{
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
						WToast.makeText(RegisterActivity.this, "与服务器连接中断，请重试", 5000).show();
					}
					break;
				case 22222://与服务器连接超时
					SelfSocket_Mark = bundle.getInt("SelfSocket_Mark");
					if (SelfSocket_Mark == 1 || SelfSocket_Mark == 2) {
						deal_AccountNickCheckNetWrong(22222, SelfSocket_Mark);
					}else{
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----与服务器连接超时----->>>");
						WToast.makeText(RegisterActivity.this, "与服务器连接超时", 5000).show();
					}
					
					break;
				// The connection is interrupted and the dialog closed before UpgradeGame asks the
				// user, so nothing is still pending behind the confirmation dialog.
				case 200://升级游戏
					interruptSocket_land();
					myLandLoadingDialog.dismiss();
					WToast.makeText(RegisterActivity.this, "升级游戏", 5000).show();
					UpgradeGame();
					myLog.e("qwqwq", "--registerActivity---SUB_MB_UPDATE_NOTIFY---升级游戏-->>>");
					break;
				// The visitor success path ends by setting LOGON_SUCCESS_VISITOR_mark and sending
				// the channel report with 3. deal_SUB_GR_MB_Visitor_To_SUCCESS has already started
				// GameHallActivity and called finish by then.
				case 313://530--用户信息--游客变为正式玩家-成功
					String ReData = "--VisivorRegisterActivity---用户信息530--游客变为正式玩家-成功313-->>";
					myLog.e("bbb", ReData);
					byte[] ReData_byte = bundle.getByteArray("ReData");
					deal_SUB_GR_MB_Visitor_To_SUCCESS(ReData_byte);
					
					LOGON_SUCCESS_VISITOR_mark = true;
					//渠道信息------
					YuYingDataHelper.sendYuYingData(RegisterActivity.this, 3);
					break;
				case 314://530--用户信息--游客变为正式玩家-失败
					String ReData1 = "--VisivorRegisterActivity---用户信息530--游客变为正式玩家-失败314-->>";
					myLog.e("bbb", ReData1);
					byte[] ReData1_byte = bundle.getByteArray("ReData");
					deal_SUB_GR_MB_Visitor_To_FAILURE(ReData1_byte);
					break;
					
				// Only closes the loading dialog. No other state changes.
				case 2000:
					myLandLoadingDialog.dismiss();
					break;
				}	
				
			}
			
		};
	}
	

	
	
	/**
	 * > 游客转为正式玩家，成功
	 * @param data
	 */
	boolean LOGON_SUCCESS_VISITOR_mark = false;
	/**
	 * Parses the reply from offset 8, the offset every received packet in this class is read from.
	 * It then shows UserInformation.ResultMsg and clears the stored visitor login so it is not
	 * offered again. Saving the new credentials, closing the socket and opening the hall follow in
	 * that order.
	 */
	protected void deal_SUB_GR_MB_Visitor_To_SUCCESS(final byte[] data) {
		UserInformation.BytesToVisitorToSuccess(data, 8);//用户数据解析 530-313-成功
		WToast.makeText(RegisterActivity.this, UserInformation.ResultMsg, 1, 2).show();
		
		//将游客记录设置为空
		sharedPreferences.edit().putString("VisitorAccount", "").commit();
		sharedPreferences.edit().putString("VisitorPassword", "").commit();
		sharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		
		// saveAccountData reads UserInformation.Account_true, set by deal_Register, and the
		// password still typed in setwordEdit. It therefore has to run before finish tears the
		// screen down.
		saveAccountData();
		//关闭连接
		mySocket_land.clearSocket();
		
		Intent myIntent = new Intent(RegisterActivity.this, GameHallActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing GameHallActivity
		// instead of stacking a second hall.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
		finish();
		System.gc();
	}
	
	/**
	 * > 游客转为正式玩家，失败
	 * @param data
	 */
	protected void deal_SUB_GR_MB_Visitor_To_FAILURE(final byte[] data) {
		// Default text used when decoding fails. The read of data.length sits inside the try, so a
		// null array also ends in the catch and keeps this message.
		String ResultMsg = "游客转为正式玩家失败,请再次尝试";
		try {
			// Decodes everything after the 8-byte offset. A 40-byte reply passes 32 bytes to the
			// decoder, and surrounding whitespace is trimmed.
			ResultMsg = ByteTodata.wcharUnicodeBytesToString(data, 8, data.length-8).trim();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		WToast.makeText(RegisterActivity.this, ResultMsg, 1).show();

		// After a failed conversion, only the registration socket is cleared and the dialog
		// dismissed. The user stays on the form with the entered values.
		mySocket_land.clearSocket();
		myLandLoadingDialog.dismiss();
	}
	
	/**
	 * Saves credentials, then sets GameHallActivity.View_mark to 1 before starting the hall, so
	 * the hall reads the new value when it starts.
	 */
	private void Deal_LOGON_SUCCESS(){
		saveAccountData();
		GameHallActivity.View_mark = 1;
		Intent intent_right = new Intent(RegisterActivity.this, GameHallActivity.class);
		intent_right.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent_right);
		finish();
		System.gc();
		
	}
	
	private void saveAccountData() {
		/*
		 * > 数据库创建
		 */
		dbOpenHelper = new DateDaseOpenHelper(RegisterActivity.this);
		// Opens the account database on the calling thread. Every use shown here comes from the
		// handler, after a successful reply.
		database = dbOpenHelper.getWritableDatabase();
		ContentValues values;
		String account = UserInformation.Account_true;
		String accountid = UserInformation.userID + "";
		String password = setwordEdit.getText().toString();
		// Each preference is written through its own edit().commit(), a synchronous write, both
		// under its plain key and under its "_Land" twin. Remember-password is set to 1 and
		// automatic login to 0 for both.
		sharedPreferences.edit().putInt("accountType", 2).commit();
		sharedPreferences.edit().putInt("accountType_Land", 2).commit();
		
		sharedPreferences.edit().putString("AccountAll", account).commit();
		sharedPreferences.edit().putString("AccountAll_Land", account).commit();
		sharedPreferences.edit().putString("Password", password).commit();
		sharedPreferences.edit().putString("Password_Land", password).commit();
		sharedPreferences.edit().putInt("RememberPassword", 1).commit();//1:记住密码
		sharedPreferences.edit().putInt("RememberPassword_Land", 1).commit();//1:记住密码
		sharedPreferences.edit().putInt("automaticLand", 0).commit();//自动登陆 : 0，默认不自动登录 1:自动登录
		sharedPreferences.edit().putInt("automaticLand_Land", 0).commit();//自动登陆 : 0，默认不自动登录 1:自动登录
		// The lookup only tests whether a row for this usename exists. If none exists, a new row
		// is inserted with type 2, remember 1 and autoland 0. Otherwise the same values overwrite
		// the existing row, so registering the same account twice leaves one row.
		Cursor cursor = database.rawQuery("select personid as _id,password from account where usename=?", new String[]{account});
		if(cursor != null){
			myLog.e("z", "--RegisterActivity--account--cursor!=null->>");
		if(cursor.getCount() <= 0){
			values = new ContentValues();
			values.put("type", 2); 
			values.put("usename",account);
			values.put("password",password);
			values.put("remember",1); 
			values.put("autoland",0); 
			database.insert("account", null, values);//插入数据库
		}else{
			values = new ContentValues();
			values.put("type", 2); 
			values.put("usename",account);
			values.put("password",password);
			values.put("remember",1); 
			values.put("autoland",0); 
			database.update("account", values, "usename==?", new String[]{account});//更新该账号的数据
			myLog.e("z", "--RegisterActivity--account--cursor.getCount()>0->>");
		} 
		}else{
			myLog.e("z", "--RegisterActivity--account--cursor==null->>");
		}
		// Closing and nulling here means Recycle finds nothing open for these two fields after a
		// normal save.
		cursor.close(); database.close(); database = null; dbOpenHelper = null;
	}
	
	/**
	 * > 游戏升级
	 */
	private void UpgradeGame(){
		// Both buttons get an empty label. The positive button replaces this screen with
		// UpdateAppActivity. The negative button does nothing, so the user stays here with the
		// registration socket already interrupted.
		WM_Dialog myUpwardlyDialog = new WM_Dialog(RegisterActivity.this);
		myUpwardlyDialog.setMessage("游戏版本已升级，无法进行游戏，将要进行升级？").setPositiveButton("", new OnWM_DialogListener() {
			@Override
			public void onClick() {
				// CLEAR_TOP then finish, so the registration screen does not remain behind the
				// update screen.
				Intent intent_change = new Intent(RegisterActivity.this, UpdateAppActivity.class);
				intent_change.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent_change);
				finish();
				System.gc();
			}
		}).setNegativeButton("", new OnWM_DialogListener() {
			@Override
			public void onClick() {
				
			}
		}).show();
	}
	
	/**
	 * ------------------------------------[关于Bitmap]------------------------------------
	 */
	Bitmap title_Bmp,back_Bmp1,back_Bmp2,
			manTrueBmp,manFalseBmp,WomanTrueBmp,WomanFalseBmp,
			account_label_bmp,setword_label_bmp,sureword_label_bmp,nick_label_bmp,sex_label_bmp,
			Register_buttonBmp1,Register_buttonBmp2,UserSheet_buttonBmp1,UserSheet_buttonBmp2,
			UserSheet_close_bmp1,UserSheet_close_bmp2,UserSheet_content_bmp,UserSheet_title_bmp,
			HintTrueBmp,HintFalseBmp,HintChechBmp;
	/**
	 * Loads every bitmap the form uses. Each sprite sheet holds its states side by side. After the
	 * frames are cut, each sheet is recycled unless it is null or already recycled, so later code
	 * must use only the cut fields.
	 */
	private void initBitmap(){
		Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		Drawable_top_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		Editbmp_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_register_edit_bg.png");
		
		title_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_title.png");
		
		Bitmap back_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back sheet is 138 design pixels wide. The first 69x49 frame is the idle image and
		// the frame starting at x 69 is the pressed image.
		back_Bmp1 = myImageAdaptive.CutBmp_prefer(back_Bmp, 0, 0, 69, 49);
		back_Bmp2 = myImageAdaptive.CutBmp_prefer(back_Bmp, 69, 0, 69, 49);
		if(back_Bmp != null && !back_Bmp.isRecycled())back_Bmp.recycle();
		
		account_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_account.png");
		setword_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_set_password.png");
		sureword_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_sure_password.png");
		nick_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_nick.png");
		sex_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_sex.png");
		
		// In both sex sheets the left 72x34 frame is the unselected state and the frame from x 72
		// is the selected state.
		Bitmap manBmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_man_sex_all.png");//72x34
		manFalseBmp = myImageAdaptive.CutBmp_prefer(manBmp_all, 0, 0, 72, 34);//非选择
		manTrueBmp = myImageAdaptive.CutBmp_prefer(manBmp_all, 72, 0, 72, 34);//选择
		if(manBmp_all != null && !manBmp_all.isRecycled())manBmp_all.recycle();
		
		Bitmap WomanBmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_woman_sex_all.png");
		WomanFalseBmp = myImageAdaptive.CutBmp_prefer(WomanBmp_all, 0, 0, 72, 34);//非选择
		WomanTrueBmp = myImageAdaptive.CutBmp_prefer(WomanBmp_all, 72, 0, 72, 34);//选择
		if(WomanBmp_all != null && !WomanBmp_all.isRecycled())WomanBmp_all.recycle();
		
		Bitmap register_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_register.png");
		Register_buttonBmp1 = myImageAdaptive.CutBmp_prefer(register_bmp_all, 0, 0, 158, 63);
		Register_buttonBmp2 = myImageAdaptive.CutBmp_prefer(register_bmp_all, 158, 0, 158, 63);
		if(register_bmp_all != null && !register_bmp_all.isRecycled())register_bmp_all.recycle();
		
		Bitmap UserSheet_bmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet.png");
		UserSheet_buttonBmp1 = myImageAdaptive.CutBmp_prefer(UserSheet_bmp_all, 0, 0, 112, 35);
		UserSheet_buttonBmp2 = myImageAdaptive.CutBmp_prefer(UserSheet_bmp_all, 112, 0, 112, 35);
		if(UserSheet_bmp_all != null && !UserSheet_bmp_all.isRecycled())UserSheet_bmp_all.recycle();
		
		// Three 35x35 hint frames side by side. x 0 is the pass mark, x 35 is the fail mark, and x
		// 70 is the spinner image rotated during a server check.
		Bitmap HintBmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_hint_right_or.png");//35x35
		HintTrueBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 0, 0, 35, 35);
		HintFalseBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 35, 0, 35, 35);
		HintChechBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 70, 0, 35, 35);
		if(HintBmp_all != null && !HintBmp_all.isRecycled())HintBmp_all.recycle();
		
	}
	
	


	/**
	 * Binds the fields to the views of activity_register. All later setup in setView and the
	 * listener methods assumes each lookup found its view.
	 */
	@SuppressWarnings("deprecation")
	private void findView() {
		ScrollView_out = (MyScrollView) findViewById(R.id.myScrollView);
		FrameLayout_bg = (FrameLayout) findViewById(R.id.FrameLayout_bg);
		myFrameLayout_bg_in = (FrameLayout) findViewById(R.id.FrameLayout_bg_in);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		back_button = (ImageView) findViewById(R.id.backImage);
		title_Image = (ImageView) findViewById(R.id.titleImage);
		account_label_Image = (ImageView) findViewById(R.id.accountLabel);
		setword_label_Image = (ImageView) findViewById(R.id.passwordLabel);
		sureword_label_Image = (ImageView) findViewById(R.id.sureWordLabel);
		nick_label_Image = (ImageView) findViewById(R.id.nickLabel);
		sex_label_Image = (ImageView) findViewById(R.id.sexLabel);
		manImage = (ImageView) findViewById(R.id.man);
		WomanImage = (ImageView) findViewById(R.id.woman);
		accountEdit = (M_Edit) findViewById(R.id.accountEdit);
		setwordEdit = (M_Edit) findViewById(R.id.passwordEdit);
		surewordEdit = (M_Edit) findViewById(R.id.sureWordEdit);
		nickEdit = (M_Edit) findViewById(R.id.nickEdit);
		UserSheet_button = (ImageView) findViewById(R.id.UserSheetImage);
		Register_button = (ImageView) findViewById(R.id.RegisterImage);
		accountEdit_hint = (ImageView) findViewById(R.id.accountEdit_hint);
		setwordEdit_hint = (ImageView) findViewById(R.id.setwordEdit_hint);
		surewordEdit_hint = (ImageView) findViewById(R.id.surewordEdit_hint);
		nickEdit_hint = (ImageView) findViewById(R.id.nickEdit_hint);
		accountText_hint = (TextView) findViewById(R.id.accountText_hint);
		setwordText_hint = (TextView) findViewById(R.id.setwordText_hint);
		surewordText_hint = (TextView) findViewById(R.id.surewordTextt_hint);
		nickText_hint = (TextView) findViewById(R.id.nickText_hint);
	}

	/**
	 * Places each view by absolute design coordinates multiplied by ImageAdaptive.Widthff or
	 * Heightff. For example, with Widthff 1.5 the account field's left edge of 241 becomes 361
	 * pixels and its width of 434 becomes 651.
	 */
	@SuppressWarnings("deprecation")
	private void setView() {
		// Both root frames are sized to the full target area. The inner frame has no background of
		// its own, so the background drawable on FrameLayout_bg shows through it.
		ImageAdaptive.setFrameLayout(FrameLayout_bg, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		FrameLayout_bg.setBackgroundDrawable(Drawable_bg);

		ImageAdaptive.setFrameLayout(myFrameLayout_bg_in, 0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		myFrameLayout_bg_in.setBackgroundDrawable(null);

		RelativeLayout_top.setPadding(0, 0, 0, 0);
		FrameLayout.LayoutParams params_top = ((FrameLayout.LayoutParams) RelativeLayout_top
				.getLayoutParams());
		params_top.width = ImageAdaptive.targetWidth;
		// The top bar is the full target width and 69 design units high, and the back button and
		// title image fit inside it.
		params_top.height = (int) (69 * ImageAdaptive.Heightff);
		RelativeLayout_top.setLayoutParams(params_top);

		ImageAdaptive.setImageView_null(title_Image);
		RelativeLayout.LayoutParams params_title = ((RelativeLayout.LayoutParams) title_Image
				.getLayoutParams());
		params_title.width = (int) (145 * ImageAdaptive.Widthff);
		params_title.height = (int) (30 * ImageAdaptive.Heightff);
		title_Image.setLayoutParams(params_title);

		ImageAdaptive.setImageView_null(back_button);
		RelativeLayout.LayoutParams params_back = ((RelativeLayout.LayoutParams) back_button
				.getLayoutParams());
		params_back.width = (int) (69 * ImageAdaptive.Widthff);
		params_back.height = (int) (49 * ImageAdaptive.Heightff);
		back_button.setLayoutParams(params_back);

		ImageAdaptive.setImageView_null(account_label_Image);
		// Every label shares x 124 and size 103x26. Only y differs: 94 for account, 167 for nick,
		// 236 for the password and 305 for its confirmation, matching the order of the input
		// fields below.
		ImageAdaptive.setFrameLayout(account_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (94 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(nick_label_Image);
		ImageAdaptive.setFrameLayout(nick_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (167 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(setword_label_Image);
		ImageAdaptive.setFrameLayout(setword_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (236 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(sureword_label_Image);
		ImageAdaptive.setFrameLayout(sureword_label_Image,
				(int) (124 * ImageAdaptive.Widthff),
				(int) (305 * ImageAdaptive.Heightff),
				(int) (103 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));

		ImageAdaptive.setImageView_null(sex_label_Image);
		ImageAdaptive.setFrameLayout(sex_label_Image,
				(int) (172 * ImageAdaptive.Widthff),
				(int) (369 * ImageAdaptive.Heightff),
				(int) (55 * ImageAdaptive.Widthff),
				(int) (26 * ImageAdaptive.Heightff));

		ImageAdaptive.setImageView_null(manImage);
		ImageAdaptive.setFrameLayout(manImage,
				(int) (243 * ImageAdaptive.Widthff),
				(int) (364 * ImageAdaptive.Heightff),
				(int) (72 * ImageAdaptive.Widthff),
				(int) (34 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(WomanImage);
		ImageAdaptive.setFrameLayout(WomanImage,
				(int) (404 * ImageAdaptive.Widthff),
				(int) (364 * ImageAdaptive.Heightff),
				(int) (72 * ImageAdaptive.Widthff),
				(int) (34 * ImageAdaptive.Heightff));

		// All four fields share one Drawable instance as background. Recycle recycles that bitmap
		// once through Editbmp_bg.
		accountEdit.setBackgroundDrawable(Editbmp_bg);
		setwordEdit.setBackgroundDrawable(Editbmp_bg);
		surewordEdit.setBackgroundDrawable(Editbmp_bg);
		nickEdit.setBackgroundDrawable(Editbmp_bg);

		// The fields sit at x 241 with size 434x50. Their tops are at 82, 152, 222 and 293, so
		// account, nick, password and confirmation run top to bottom.
		ImageAdaptive.setFrameLayout(accountEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (82 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		// Text size is given in raw pixels scaled by Heightff, so a Heightff of 1.5 turns the
		// 22-unit text into 33 px.
		accountEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		accountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		accountEdit.setTextColor(Color.argb(255, 50, 50, 50));
		accountEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(nickEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (152 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		nickEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		nickEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		nickEdit.setTextColor(Color.argb(255, 50, 50, 50));
		nickEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(setwordEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (222 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		setwordEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		setwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		setwordEdit.setTextColor(Color.argb(255, 50, 50, 50));
		setwordEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setFrameLayout(surewordEdit,
				(int) (241 * ImageAdaptive.Widthff),
				(int) (293 * ImageAdaptive.Heightff),
				(int) (434 * ImageAdaptive.Widthff),
				(int) (50 * ImageAdaptive.Heightff));
		surewordEdit.setPadding((int) (12 * ImageAdaptive.Widthff), 0, 0, 0);
		surewordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * ImageAdaptive.Heightff);
		surewordEdit.setTextColor(Color.argb(255, 50, 50, 50));
		surewordEdit.setGravity(Gravity.CENTER_VERTICAL);

		ImageAdaptive.setImageView_null(UserSheet_button);
		ImageAdaptive.setFrameLayout(UserSheet_button,
				(int) (248 * ImageAdaptive.Widthff),
				(int) (426 * ImageAdaptive.Heightff),
				(int) (112 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));

		ImageAdaptive.setImageView_null(Register_button);
		ImageAdaptive.setFrameLayout(Register_button,
				(int) (377 * ImageAdaptive.Widthff),
				(int) (410 * ImageAdaptive.Heightff),
				(int) (158 * ImageAdaptive.Widthff),
				(int) (63 * ImageAdaptive.Heightff));

		// 右边成功标示
		ImageAdaptive.setImageView_null(accountEdit_hint);
		// The account icon uses equal_W_H_ff for both sides, which keeps it square, and is centred
		// on y 109. With Heightff 1 and equal_W_H_ff 1 its top is 109 - 17.5, cast to 91. The
		// other three icons are scaled by Widthff and Heightff separately and placed by their top
		// edge.
		ImageAdaptive.setFrameLayout(accountEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (109 * ImageAdaptive.Heightff - 35
						* ImageAdaptive.equal_W_H_ff / 2),
				(int) (ImageAdaptive.equal_W_H_ff * 35),
				(int) (35 * ImageAdaptive.equal_W_H_ff));
		ImageAdaptive.setImageView_null(nickEdit_hint);
		ImageAdaptive.setFrameLayout(nickEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (161 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(setwordEdit_hint);
		ImageAdaptive.setFrameLayout(setwordEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (231 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));
		ImageAdaptive.setImageView_null(surewordEdit_hint);
		ImageAdaptive.setFrameLayout(surewordEdit_hint,
				(int) (680 * ImageAdaptive.Widthff),
				(int) (302 * ImageAdaptive.Heightff),
				(int) (35 * ImageAdaptive.Widthff),
				(int) (35 * ImageAdaptive.Heightff));

		// The -2 passed for width and height equals ViewGroup.LayoutParams.WRAP_CONTENT, so each
		// message line sizes to its text under its field at x 250.
		ImageAdaptive.setFrameLayout(accountText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (125 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(nickText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (196 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(setwordText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (266 * ImageAdaptive.Heightff), -2, -2);
		ImageAdaptive.setFrameLayout(surewordText_hint,
				(int) (250 * ImageAdaptive.Widthff),
				(int) (337 * ImageAdaptive.Heightff), -2, -2);

		accountText_hint.setPadding(0, 0, 0, 0);
		setwordText_hint.setPadding(0, 0, 0, 0);
		surewordText_hint.setPadding(0, 0, 0, 0);
		nickText_hint.setPadding(0, 0, 0, 0);

		accountText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		accountText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		setwordText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		setwordText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		surewordText_hint
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		surewordText_hint.setTextColor(Color.argb(255, 255, 255, 255));
		nickText_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ImageAdaptive.Heightff);
		nickText_hint.setTextColor(Color.argb(255, 255, 255, 255));

		// All status icons start hidden. They appear only when a focus-loss check or a server
		// reply sets an image and makes them visible.
		accountEdit_hint.setVisibility(View.INVISIBLE);
		setwordEdit_hint.setVisibility(View.INVISIBLE);
		surewordEdit_hint.setVisibility(View.INVISIBLE);
		nickEdit_hint.setVisibility(View.INVISIBLE);

		accountEdit_hint.setImageBitmap(HintTrueBmp);
		setwordEdit_hint.setImageBitmap(HintTrueBmp);
		surewordEdit_hint.setImageBitmap(HintTrueBmp);
		nickEdit_hint.setImageBitmap(HintTrueBmp);

		FrameLayout_bg.setBackgroundDrawable(Drawable_bg);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top_bg);
		back_button.setImageBitmap(back_Bmp1);
		title_Image.setImageBitmap(title_Bmp);
		account_label_Image.setImageBitmap(account_label_bmp);
		setword_label_Image.setImageBitmap(setword_label_bmp);
		sureword_label_Image.setImageBitmap(sureword_label_bmp);
		nick_label_Image.setImageBitmap(nick_label_bmp);
		sex_label_Image.setImageBitmap(sex_label_bmp);
		UserSheet_button.setImageBitmap(UserSheet_buttonBmp1);
		Register_button.setImageBitmap(Register_buttonBmp1);

		// The message lines start hidden with placeholder text. Each check method sets its own
		// text before making a line visible.
		accountText_hint.setVisibility(View.INVISIBLE);
		setwordText_hint.setVisibility(View.INVISIBLE);
		surewordText_hint.setVisibility(View.INVISIBLE);
		nickText_hint.setVisibility(View.INVISIBLE);

		accountText_hint.setText("您填写的帐号格式不正确");
		setwordText_hint.setText("您填写的帐号格式不正确");
		surewordText_hint.setText("您填写的帐号格式不正确");
		nickText_hint.setText("您填写的帐号格式不正确");
		// The hint texts describe the limits the listeners enforce: 4 to 20 characters for the
		// account and nick, 8 to 20 for the password.
		accountEdit.setHint("帐号,4-20位数字,字母或下划线组合");
		nickEdit.setHint("昵称,4-20位数字、字母、汉字或下划线组合");
		surewordEdit.setHint("请再输入一次密码");
		setwordEdit.setHint("密码,8-20位数字,字母或下划线组合");

		accountEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		nickEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		surewordEdit.setHintTextColor(Color.argb(255, 189, 190, 195));
		setwordEdit.setHintTextColor(Color.argb(255, 189, 190, 195));

		// Next moves focus through account, nick and password. The confirmation field gets Done,
		// which its OnEditorActionListener turns into deal_surewordCheck.
		accountEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		nickEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		setwordEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		surewordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// The text-password variation masks both password fields.
		setwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		surewordEdit.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		// 初始化性别标志
		SexMark = sharedPreferences.getInt("RegisterSex", 0);
		// The stored sex is re-written unchanged and shown. A value other than 0 or 1 leaves both
		// sex images without a bitmap.
		if (SexMark == 0) {
			sharedPreferences.edit().putInt("RegisterSex", 0).commit();
			manImage.setImageBitmap(manTrueBmp);
			WomanImage.setImageBitmap(WomanFalseBmp);
		} else if (SexMark == 1) {
			sharedPreferences.edit().putInt("RegisterSex", 1).commit();
			manImage.setImageBitmap(manFalseBmp);
			WomanImage.setImageBitmap(WomanTrueBmp);
		}
	}
	
	// Builds the user agreement overlay: layout, images, sizes, text and close button handling.
	private void initUserSheetView()
	{
		// Inflated with no parent, so the overlay stays detached until addUserSheetView adds it to
		// FrameLayout_bg.
		UserSheet_bg_out = (FrameLayout) myLayoutInflater.inflate(R.layout.activity_register_usersheet, null);
		UserSheet_bg = (FrameLayout) UserSheet_bg_out.findViewById(R.id.Frame_UserSheet_bg);
		UserSheet_title = (ImageView) UserSheet_bg.findViewById(R.id.UserSheet_title);	
		UserSheet_close = (ImageView) UserSheet_bg.findViewById(R.id.UserSheet_close);
		UserSheet_content = (TextView) UserSheet_bg.findViewById(R.id.UserSheet_content);
		UserSheet_content_out = (ScrollView) UserSheet_bg.findViewById(R.id.UserSheet_content_out);
		
		// The panel background is a scaled drawable from assets. The content background below is a
		// nine-patch built from a drawable resource, so it can stretch to the scroll area.
		UserSheet_bg_dr = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_register_usersheet_bg.png");
		UserSheet_title_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet_title.png");
		Bitmap UserSheet_close_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet_close.png");
		UserSheet_close_bmp1 = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,0,0,39,39);
		UserSheet_close_bmp2 = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,39,0,39,39);
		if(UserSheet_close_all!=null&&!UserSheet_close_all.isRecycled())
			UserSheet_close_all.recycle();
		
		UserSheet_content_bmp = 
			myImageAdaptive.getSystemBitmapBgId(this.getResources(), R.drawable.wlt_register_usersheet_content_bg);
		UserSheet_content_bg_dr = myImageAdaptive.getNinePatchDrawable(UserSheet_content_bmp);
		
		ImageAdaptive.setFrameLayout(UserSheet_bg_out, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);	
		// Alpha 125 out of 255 darkens the form behind the overlay to roughly half brightness.
		UserSheet_bg_out.setBackgroundColor(Color.argb(125, 0, 0, 0));
		
		// In design units the panel is 686x377 at (57, 77). The title, the close button and the
		// scrolling content are placed relative to the panel.
		ImageAdaptive.setFrameLayout(UserSheet_bg, 57*ImageAdaptive.Widthff, 77*ImageAdaptive.Heightff, 
				686*ImageAdaptive.Widthff, 377*ImageAdaptive.Heightff);						
		UserSheet_bg.setBackgroundDrawable(UserSheet_bg_dr);
		
		ImageAdaptive.setImageView_null(UserSheet_title);
		ImageAdaptive.setFrameLayout(UserSheet_title, 270*ImageAdaptive.Widthff, 17*ImageAdaptive.Heightff, 
				145*ImageAdaptive.Widthff, 25*ImageAdaptive.Heightff);							
		UserSheet_title.setImageBitmap(UserSheet_title_bmp);
		
		ImageAdaptive.setImageView_null(UserSheet_close);
		ImageAdaptive.setFrameLayout(UserSheet_close, 632*ImageAdaptive.Widthff, 10*ImageAdaptive.Heightff, 
				39*ImageAdaptive.Widthff, 39*ImageAdaptive.Heightff);							
		UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
		
		// The content scroll area fills most of the panel below the title bar. Its padding keeps
		// the text off the nine-patch border: 28 left, 35 right, 22 top and bottom.
		ImageAdaptive.setFrameLayout(UserSheet_content_out, 12*ImageAdaptive.Widthff, 67*ImageAdaptive.Heightff, 
				662*ImageAdaptive.Widthff, 294*ImageAdaptive.Heightff);						
		UserSheet_content_out.setBackgroundDrawable(UserSheet_content_bg_dr);
		UserSheet_content_out.setPadding((int)(28*ImageAdaptive.Widthff), (int)(22*ImageAdaptive.Heightff),
				(int)(35*ImageAdaptive.Widthff), (int)(22*ImageAdaptive.Heightff));
		
		// The agreement is written as HTML. Each section heading uses one font colour and each
		// body paragraph another, with <br> between paragraphs, and Html.fromHtml turns it into
		// styled text for the TextView.
		String strtest = "<font color = #E64c10>1.阅读特别提示</font><br>" +
				"<font color = #323232>" +
				"1.1　本服务条款系由用户与蓝海游戏中心就蓝海游戏中心提供的服务所达成的协议。蓝海游戏中心同意按本服务条款及蓝海游戏中心针对某项具体服务所制定的相关规定（简称蓝海游戏中心相关规定）为用户提供服务。" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心针对某项具体服务所制定的相关规定包括蓝海游戏软件使用许可条款、用户服务条款、游戏室服务条款、游戏作弊处罚规则及可能扩充的其他相应服务条款、游戏规则、公告等。\u00a0" +
				"</font><br><font color = #323232>" +
				"1.2　请于注册成为蓝海游戏中心所提供服务的用户前，详细阅读本服务条款所有内容，尤其是本服务条款中免除、限制蓝海游戏中心责任或者限制用户权利的条款。本服务条款以“下划线”特别标识影响用户重大利益的事项。" +
				"</font><br><font color = #323232>" +
				"1.3　用户须同意本服务条款的全部内容，并按照页面上的提示完成全部的注册程序。用户选择同意本服务条款，表明用户自愿承诺接受本服务条款以及蓝海游戏中心相关规定的约束。如发生纠纷，用户不得以未仔细阅读本服务条款为由实行抗辩。" +
				"</font><br><font color = #E64c10>" +
				"2.青少年上网特别提示" +
				"</font><br><font color = #323232>" +
				"2.1　未成年人应经其监护人陪同阅读本服务条款并表示同意，方可接受本服务条款。监护人应加强对未成年人的监督和保护，因其未谨慎履行监护责任而损害未成年人利益或者影响蓝海游戏中心利益的，应由监护人承担责任。" +
				"</font><br><font color = #323232>" +
				"2.2　青少年用户应遵守全国青少年网络文明公约：要善于网上学习，不浏览不良信息；要诚实友好交流，不侮辱欺诈他人；要增强自护意识，不随意约会网友；要维护网络安全，不破坏网络秩序；要有益身心健康，不沉溺虚拟时空。" +
				"</font><br><font color = #E64c10>" +
				"3.蓝海游戏中心的服务" +
				"</font><br><font color = #323232>" +
				"3.1　蓝海游戏中心的服务由蓝海游戏中心根据实际情况提供，包括但不限于线上游戏、电信增值服务等。在某些情况下，蓝海游戏中心许可用户以其蓝海帐号登录或使用蓝海游戏中心合作方运营的产品或服务。" +
				"</font><br><font color = #323232>" +
				"3.2　蓝海游戏中心拥有向用户提供服务过程中所产生并存储于蓝海游戏中心系统中的任何数据（包括但不限于帐号、酷豆、积分、级别等游戏数据）的所有权。用户依据本服务条款及蓝海游戏中心相关规定享有其帐号的使用权，不得继承、赠与、转让或出租该帐号的使用权。" +
				"</font><br><font color = #323232>" +
				"3.3　用户可以通过蓝海游戏中心的酷豆兑换等方式获得蓝海游戏中心的服务。用户充值游戏会员至固定帐号后，未经蓝海游戏中心明示同意不得将酷豆再转至其他帐号。" +
				"</font><br><font color = #323232>" +
				"3.4　蓝海游戏中心仅提供相关的网络服务,除此之外与相关网络服务有关的上网设备(如电脑、调制解调器及其他互联网接入装置)及所需的费用（如为接入互联网而支付的电话费、上网费）均应由用户自行负担。" +
				"</font><br><font color = #E64c10>" +
				"4.用户帐号注册规则\u00a0" +
				"</font><br><font color = #323232>" +
				"4.1　用户承诺按照蓝海游戏中心的要求提供准确、真实、完整的个人注册信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.2　用户可以选择蓝海游戏中心的保护服务以保障帐号安全。用户选择保护服务时应按照蓝海游戏中心的要求填写帐号密码保护，蓝海游戏中心以帐号密码保护作为判断帐号使用权归属的最终依据。" +
				"</font><br><font color = #323232>" +
				"4.3　蓝海游戏中心认为必要时，有权要求用户提供国家相关机关的书面证明文件或公证机关的公证书以证明其身份证件的真实性，由此所产生之通讯费、邮寄费、交通费等一切费用均由用户自行承担。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.4　个人资料发生变更，如用户迟延更新个人注册信息导致影响蓝海游戏中心对该用户提供服务，则由此产生的全部责任均由用户承担。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.5　帐号或昵称的注册须遵守公共秩序和善良风俗；不得有明确或者隐含非法、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的文字以及其他侵犯他人合法利益和人格尊严的文字。" +
				"</font><br><font color = #E64c10>" +
				"5.用户会员资格的规定\u00a0" +
				"</font><br><font color = #323232>" +
				"5.1　用户可以通过实物卡注册、网上支付、声讯充值、酷豆兑换等蓝海游戏中心规定的方式取得会员资格，享受蓝海游戏中心按照其规定提供的会员服务。\u00a0" +
				"</font><br><font color = #323232>" +
				"5.2　用户在注册或兑换会员资格时，用户应谨慎核对其注册或兑换会员资格的帐号。如非蓝海游戏中心原因导致其帐号未获得会员资格，蓝海游戏中心对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"5.3　为保障用户正常行使其基于会员资格享有的权利，用户需申请密码保护，并提供真实准确的个人身份证件号码。" +
				"</font><br><font color = #323232>" +
				"5.4　已注册或兑换的会员资格仅限于用户固定帐号使用，用户不得将其转到其他帐号上。" +
				"</font><br><font color = #E64c10>" +
				"6.用户帐号密码的安全性\u00a0" +
				"</font><br><font color = #323232>" +
				"6.1　用户应维持帐号密码的安全，妥善保管，谨防被盗或泄露，不应将帐号出借或者转让他人使用，并对任何人利用其帐号所进行的活动负完全的责任。本服务条款所指称之密码，除有特殊说明外，包括二级密码。" +
				"</font><br><font color = #323232>" +
				"6.2　蓝海游戏中心关于用户帐号密码安全性的提示：\u00a0" +
				"</font><br><font color = #323232>" +
				"6.2.1　用户设置密码要复杂，同时便于记忆。" +
				"</font><br><font color = #323232>" +
				"6.2.2　用户在公共场所上网时不要选择记住密码功能服务。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.2.3　用户可以定期更新密码，避免密码泄露。" +
				"</font><br><font color = #323232>" +
				"6.2.4　用户可以申请密码保护，在密码丢失或泄露时维护自己的权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.3　因非蓝海游戏中心原因导致帐号密码丢失或被盗以及造成其他损失，均由用户承担责任，蓝海游戏中心概不负责。用户发现其帐号被他人非法使用，应立即通知蓝海游戏中心，并根据蓝海游戏中心的要求提交其拥有该帐号使用权的证明及其他材料。蓝海游戏中心有权封存该帐号以保障用户的权利。" +
				"</font><br><font color = #323232>" +
				"6.4　用户可以更改帐号的密码，也可以申请新帐号，但不可以要求删除旧帐号。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.5　用户向蓝海游戏中心查询、修改或重置其帐号密码时，必须提供完全准确的个人注册信息（包括注册时间），否则蓝海游戏中心有权本着为用户保密的原则不予告知" +
				"</font><br><font color = #E64c10>" +
				"7.用户权利" +
				"</font><br><font color = #323232>" +
				"7.1　一经帐号注册完成，用户即享有该帐号的使用权。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.2　用户有权通过蓝海游戏中心公布的客户服务部门的联系方式咨询相关问题。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.3　用户有权参加蓝海游戏中心组织的相关活动，并按照活动规则享有相关权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.4　用户有权向蓝海游戏中心提出合理化意见和建议，有权对蓝海游戏中心的服务进行善意的监督。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.5　拥有会员资格的用户享有会员权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.6　蓝海游戏中心在具体服务中明示的用户享有的其他权利。" +
				"</font><br><font color = #E64c10>" +
				"8.用户行为规则" +
				"</font><br><font color = #323232>" +
				"8.1　用户应遵守中华人民共和国相关法律、法规、规章以及其他规范性文件的要求；遵守与网络服务有关的网络协议、规定和程序；遵守本服务条款以及蓝海游戏中心相关规定；不从事任何损害国家、蓝海游戏中心以及其他用户的合法利益的行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.2　用户以蓝海帐号登录或使用蓝海游戏中心合作方运营的产品或服务时，应遵守蓝海游戏中心合作方针对该具体服务所制定的服务条款、游戏规则、处罚规定、公告等规定，如蓝海游戏中心合作方无前述规定，用户仍应遵守本服务条款和蓝海游戏中心相关规定。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.3　用户未经许可不得进入蓝海游戏中心或其他用户计算机系统浏览、增加、删除、修改、复制数据信息，不得从事故意传播恶意程序或病毒以及任何可能对蓝海游戏中心系统或其他用户计算机系统造成损害或者影响其稳定性的行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.4　用户不得基于蓝海游戏中心产品或服务从事制作、使用、传播“私服”、“外挂”等侵害蓝海游戏中心合法权益的行为。" +
				"</font><br><font color = #323232>" +
				"8.5　未经蓝海游戏中心书面同意，用户不得利用蓝海游戏中心提供的服务进行调查、广告、销售等商业性活动。" +
				"</font><br><font color = #323232>" +
				"8.6　用户不得利用任何方式进行偷盗或买卖帐号、酷豆、级别以及积分等蓝海游戏中心游戏数据的活动。除蓝海游戏中心明示提供的虚拟财产转移服务外，用户不得利用任何方式直接或变相进行虚拟财产转移。" +
				"</font><br><font color = #323232>" +
				"8.7　用户独立承担其在接受蓝海游戏中心服务过程中发布信息所可能产生的法律责任，不得发布任何虚假性、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的非法信息，不得发布违悖公序良俗的信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.8　用户不得从事作弊等损害游戏公平性的行为。用户承诺接受蓝海游戏中心对其游戏数据进行分析，当蓝海游戏中心发现其数据异常时，蓝海游戏中心可视其为作弊。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.9　用户承诺在发现蓝海游戏中心可能存在系统漏洞时，须及时告知蓝海游戏中心，并不得从事任何利用系统漏洞的行为。" +
				"</font><br><font color = #E64c10>" +
				"9.用户违规处罚规则\u00a0" +
				"</font><br><font color = #323232>" +
				"9.1　用户承诺接受蓝海游戏中心对其违规行为进行处理，并同意蓝海游戏中心公布其违规的帐号。蓝海游戏中心有权授权相关人员行使管理处罚权。" +
				"</font><br><font color = #323232>" +
				"9.2　用户违反本服务条款或蓝海游戏中心相关规定，蓝海游戏中心有权根据用户违规性质和情节、主观状态、危害后果，采取中断或终止部分服务、收回或扣除游戏数据、封闭帐号、终止服务等处罚措施，前述处罚措施可以并用。" +
				"</font><br><font color = #323232>" +
				"9.3　用户违反8.2的规定，蓝海游戏中心合作方可能采取上述9.2规定的处罚措施，且虚拟财产可能被部分或全部没收；因蓝海游戏中心合作方处罚用户而产生的纠纷，由用户与该合作方通过协商等方式解决，蓝海游戏中心不承担任何责任。" +
				"</font><br><font color = #323232>" +
				"9.4　如用户因违规被蓝海游戏中心或其合作方中任何一方处罚，可能影响用户登录或使用该合作方及蓝海游戏中心提供的所有产品和服务，特别是当用户被处以封闭帐号、终止服务的处罚措施时，用户将无法登录或使用蓝海游戏中心及其合作方提供的任何产品和服务，蓝海游戏中心及其合作方对此不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.5　蓝海游戏中心不负在处罚前通知用户的义务。蓝海游戏中心对用户违规行为处罚后通知用户，但蓝海游戏中心实施中断或终止部分服务、收回或扣除游戏数据的处罚措施不需要事前或事后通知。" +
				"</font><br><font color = #323232>" +
				"9.6　处罚期间游戏酷豆、会员资格等任何游戏数据或虚拟财产不得转移，用户自行承担其自动消耗等直接或间接的全部损失；如用户因违规被处以封闭帐号、终止服务的处罚措施，对于该用户帐号上附随的游戏数据、虚拟财产以及其他蓝海游戏中心产品和服务等，蓝海游戏中心不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.7　用户提供虚假的个人注册信息，蓝海游戏中心有权采取封闭帐号或终止服务的措施，而对用户或第三方不承担退费、赔偿或者补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.8　用户帐号或昵称如违反上述4.5的规定，蓝海游戏中心有权采取中断或终止部分服务、封闭帐号或终止服务的措施。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.9　用户违反8.3、8.4的规定，蓝海游戏中心有权采取终止服务的措施，移交国家相关机关处理，并追究其相应法律责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.10　蓝海游戏中心有权按照9.2的规定，处罚用户其他违规行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.11　用户行为违反蓝海服务条款、蓝海游戏室服务条款或蓝海游戏作弊处罚规则等蓝海游戏中心相关规定，根据相应规定予以处罚。用户同一行为违反数条规定，按照相应规定分别处罚，可各自执行。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.12　会员初次违规受到处罚后，如自处罚公告之日起十五日内深刻认识到其错误，主动根据蓝海游戏中心的要求提交保证书，并许可蓝海游戏中心向广大用户公布其保证书，经蓝海用户服务中心研究可酌情予以减轻处罚。此规定不适用于两次及两次以上违规的会员。" +
				"</font><br><font color = #E64c10>" +
				"10.蓝海权利\u00a0" +
				"</font><br><font color = #323232>" +
				"10.1　蓝海游戏中心的所有权和经营权归蓝海游戏中心所有。蓝海游戏中心提供的服务内容包括但不限于文字、软件、声音、图片、动画、录像、图表等。此所有内容均受著作权法、商标法以及其他有关财产权法律的保护。未经蓝海游戏中心或者其他相关权利人授权，用户不得复制、使用、修改、摘编、翻译、发行这些内容或创造与该内容有关的派生产品。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.2　蓝海游戏中心有权制定其游戏产品的游戏规则；蓝海游戏中心有权对用户进行管理，可以通过技术手段查处作弊以及其他违规行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.3　用户承诺授权蓝海游戏中心复制、使用、修改、摘编、翻译、发行其提供至蓝海游戏中心系统的原创作品，并许可蓝海游戏中心将其作品免费用于蓝海游戏中心相关媒体,用户通过版权声明排除该授权除外。蓝海游戏中心相关媒体包括但不限于蓝海游戏中心所有网站（包括蓝海游戏中心与其他网站合办的栏目）、刊物等。" +
				"</font><br><font color = #323232>" +
				"10.4　如用户注册后三个月内或者连续六个月没有进行帐号登录，蓝海游戏中心有权收回和处分该帐号的使用权；对于该帐号上附随的游戏数据、虚拟财产以及其他蓝海产品和服务等，蓝海游戏中心不承担返还、退费、赔偿或补偿等任何形式的责任。上述游戏数据、虚拟财产以及其他产品和服务包括但不限于游戏酷豆、游戏会员等。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.5　用户承诺许可蓝海游戏中心通过电子邮件或其他方式向其发送商业信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.6　蓝海游戏中心有权调整其服务的收费标准，并保留对提供给用户的免费服务项目收取相应费用的权利，如用户拒绝按收费标准交费，则蓝海游戏中心不再提供相应的服务。" +
				"</font><br><font color = #E64c10>" +
				"11.用户个人信息数据的保护\u00a0" +
				"</font><br><font color = #323232>" +
				"11.1　蓝海游戏中心承诺保护用户个人信息数据。蓝海游戏中心不对外公开或者向第三方（11.2、11.3规定的情况除外）提供用户注册信息和用户存储于蓝海游戏中心系统的非公开信息。" +
				"</font><br><font color = #323232>" +
				"11.2　有下列情形之一，蓝海游戏中心可以对外或向第三方提供用户个人信息数据：\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.1　蓝海游戏中心事先获得用户的授权；\u00a0\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.2　根据相关法律、法规、规章等规范性文件的要求；\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.3　按照相关政府主管部门、司法机关的要求；" +
				"</font><br><font color = #323232>" +
				"11.2.4　蓝海游戏中心合作方同意承担与蓝海游戏中心同等的保护用户个人信息数据的责任；\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.5　维护用户个人、蓝海游戏中心的合法权益或社会公共利益的需要。\u00a0" +
				"</font><br><font color = #323232>" +
				"11.3　为维护蓝海游戏中心合作方的正当利益，蓝海游戏中心有权向该合作方提供用户个人信息数据，因此造成用户损害，用户可以向该合作方主张权利，蓝海游戏中心不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"12.服务风险和免责条款\u00a0" +
				"</font><br><font color = #323232>" +
				"12.1　蓝海游戏中心提供的服务存在包括但不限于因不可抗力、政府管制、计算机病毒或黑客攻击、程序漏洞、系统不稳定、网络故障、通信线路问题等原因造成的服务中断或不能满足用户要求的风险，用户须独立承担前述风险。蓝海游戏中心不保证所提供的服务一定能满足用户要求，蓝海游戏中心对服务之及时性、安全性、准确性也不作明确或暗含的担保，并对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.2　蓝海游戏中心“蓝海游戏中心”运行中，可能与用户安装运行的某些软件程序相冲突，蓝海游戏中心对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.3　蓝海游戏中心对于用户使用其服务或无法使用所导致的计算机软、硬件的损害或发生资料的流失等任何直接、间接、衍生的损害不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.4　用户上载、传送、输入或者以其他方式提供至蓝海游戏中心系统的作品或信息造成第三方合法权益的损害，由用户独立承担责任，蓝海游戏中心不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.5　用户同意蓝海游戏中心保留采取包括但不限于合并服务器等形式以达到服务器资源优化利用的权利，并对由此可能导致的用户利益损失不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"13.广告信息和促销\u00a0" +
				"</font><br><font color = #323232>" +
				"用户通过蓝海游戏中心的服务与广告商或商品服务提供者进行任何形式的商业往来，完全为用户与广告商或商品服务提供者之间的行为。除有关法律有明文规定要求蓝海游戏中心承担责任以外，用户因前述行为而遭受的任何性质的损害，蓝海游戏中心均不予负责。" +
				"</font><br><font color = #E64c10>" +
				"14.链接与搜索引擎服务\u00a0" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心或第三人可提供与其他国际互联网上之网站或资源之链接。蓝海游戏中心对存在或源于此类网站或资源之任何内容、广告、产品或其他资料不予保证或负责；如该链接所载的内容或搜索引擎所提供之链接的内容侵犯用户权利，蓝海游戏中心声明与上述内容无关，不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"15.服务的变更、中断或终止\u00a0" +
				"</font><br><font color = #323232>" +
				"用户原因导致服务中断、终止，蓝海游戏中心不承担退费、补偿等责任；蓝海游戏中心特别提请用户注意，用户承诺同意蓝海游戏中心有权以事前或事后通知的方式变更、中断或终止部分或全部服务，因此造成用户或第三方损失的，蓝海游戏中心不承担退费、赔偿或者补偿等任何形式的责任。" +
				"</font><br><font color = #E64c10>" +
				"16.服务条款的修改或补充" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心保留随时修改或补充本服务条款的权利，修改或补充本服务条款时，蓝海游戏中心将以公告的方式通知用户，而不另对用户进行个别通知。若用户不同意修改或补充的内容，可停止使用蓝海游戏中心的服务，蓝海游戏中心不承担返还、退费、赔偿或者补偿等任何形式的责任。若用户继续使用蓝海游戏中心的服务，即视为用户已接受蓝海游戏中心所修改或补充的内容" +
				"</font><br><font color = #E64c10>" +
				"17.用户纠纷处理机制\u00a0" +
				"</font><br><font color = #323232>" +
				"17.1　用户就帐号等游戏数据的使用权归属等存在争议，可以通过游戏网站“我的蓝海”或蓝海游戏中心提供的其他方式请求蓝海游戏中心客户服务人员处理。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.2　用户承诺遵守蓝海游戏中心处理此类事务的要求、流程，对自己的主张提供相应的材料予以证明。如用户不能提供充分材料证明其主张成立，因此致使其受到损害，则由用户独立承担全部责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.3　用户证明其会员资格时，应根据蓝海游戏中心的要求提供身份证件以及其他资料。如因用户无法证明其会员资格影响蓝海游戏中心为其提供服务，则由该用户承担全部责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.4　用户同意以蓝海游戏中心系统所记载的数据作为处理用户之间或用户与蓝海游戏中心之间纠纷的判断标准。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.5　用户自行承担其因处理此类纠纷而产生之通讯费、邮寄费、交通费等一切费用。" +
				"</font><br><font color = #E64c10>" +
				"18.损害赔偿\u00a0" +
				"</font><br><font color = #323232>" +
				"用户若违反本服务条款或蓝海游戏中心相关规定，导致蓝海游戏中心、受雇人、受托人、代理人、其它相关履行辅助人或其他用户因此而受到损害（包括但不限于由法律诉讼、行政程序等所支出的诉讼费用、律师费用、实际遭受损失的费用等），用户应负担损害赔偿责任。" +
				"</font><br><font color = #E64c10>" +
				"19.法律管辖\u00a0" +
				"</font><br><font color = #323232>" +
				"19.1　本服务条款以及蓝海游戏中心相关规定的订立、执行和解释及争议的解决均应适用中华人民共和国法律、行政法规和北京市的有关规定。\u00a0" +
				"</font><br><font color = #323232>" +
				"19.2　如双方就本服务条款以及蓝海游戏中心相关规定的内容和执行发生争议，双方应尽量友好协商解决；协商不成时，双方均有权向蓝海游戏中心所在地的人民法院提起诉讼。" +
				"</font><br><font color = #E64c10>" +
				"20.通知和送达\u00a0" +
				"</font><br><font color = #323232>" +
				"20.1　蓝海游戏中心以通过蓝海网站、系统信息等发布公告为主要通知方式，自公告发布之日起即为送达。" +
				"</font><br><font color = #323232>" +
				"20.2　蓝海游戏中心在个别情况下会通过登录提示、电子邮件、常规信件或电话等方式通知，但蓝海游戏中心没有以此方式进行个别通知的义务。\u00a0" +
				"</font><br><font color = #323232>" +
				"20.3　用户承诺谨慎注意蓝海游戏中心的通知，因用户原因没有及时看到通知而产生的损害，蓝海游戏中心对此不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"21.其他规定\u00a0" +
				"</font><br><font color = #323232>" +
				"21.1　蓝海游戏中心相关规定与用户服务条款具有同等效力，共同构成双方对本服务之约定事项及其他有关事宜的完整协议，用户应一并遵守。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.2　如本服务条款中的任何条款完全或部分无效，本服务条款的其余条款仍应有效且具有约束力，用户承诺努力使该条款所反映的双方意向具备效力。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.3　本服务条款的最终解释权归蓝海游戏中心所有。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.4　本服务条款自2007年4月6日起生效。</font>";
		
		Spanned spannedres =Html.fromHtml(strtest);
		UserSheet_content.setText(spannedres);
		// The agreement text is sized in raw pixels scaled by Heightff, like the form text.
		UserSheet_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,19*ImageAdaptive.Heightff);
		
		// swallow clicks so they do not reach the views below the overlay
		UserSheet_bg_out.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
			}
		});
		
		// The close button uses the same press pattern as the other image buttons. Down shows the
		// pressed frame, moving out of bounds cancels, and up closes the overlay only if the press
		// was not cancelled.
		UserSheet_close.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning false on a cancelled move or an ACTION_CANCEL reports the event as not
				// consumed. Every other path reports it consumed so the view keeps receiving the
				// gesture.
				boolean realret = false;
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					UserSheet_close.setImageBitmap(UserSheet_close_bmp2);					
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// onTouch_decide is one field shared by every button on this screen, so its
					// value comes from the most recent ACTION_DOWN on any of them.
					if(onTouch_decide)
					{
						removeUserSheetView();						
						UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The bounds test uses the view's own coordinates. A finger at x -1 or beyond
					// getWidth() counts as outside and cancels the press.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{

					}
					else
					{
						// finger left the button: cancel the press
						onTouch_decide = false;
						UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
						return realret;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
					return realret;
				}
				realret = true;
				return realret;
			}
		});
	}

    private void addUserSheetView() {

        // Passes false to ScrollView_out.setScrollView_Mark while the overlay is shown.
        // removeUserSheetView passes true again.
        ScrollView_out.setScrollView_Mark(false);
        // Both scroll positions are reset, so each opening shows the start of the agreement
        // whatever was scrolled before.
        UserSheet_content_out.scrollTo(0, 0);
        UserSheet_content.scrollTo(0, 0);
        // The index checks make the swap idempotent. Opening twice does not add the overlay twice,
        // and the form frame is removed only if present.
        if (FrameLayout_bg.indexOfChild(UserSheet_bg_out) == -1) {
            FrameLayout_bg.addView(UserSheet_bg_out);
        }
        if (FrameLayout_bg.indexOfChild(myFrameLayout_bg_in) != -1) {
            FrameLayout_bg.removeView(myFrameLayout_bg_in);
        }
    }

    /**
     * Reverses addUserSheetView: restores the outer scroll flag, detaches the overlay and puts the
     * form frame back. It is guarded the same way, so calling it with the overlay closed changes
     * nothing.
     */
    private void removeUserSheetView() {

        ScrollView_out.setScrollView_Mark(true);
        if (FrameLayout_bg.indexOfChild(UserSheet_bg_out) != -1) {
            FrameLayout_bg.removeView(UserSheet_bg_out);
        }
        if (FrameLayout_bg.indexOfChild(myFrameLayout_bg_in) == -1) {
            FrameLayout_bg.addView(myFrameLayout_bg_in);
        }
    }

    /**
     * Back button touch handling. The image shows back_Bmp2 while pressed and back_Bmp1 otherwise.
     * Lifting the finger with the press still valid runs deal_BackListener.
     */
    private void setBackListener() {
        back_button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;
                    back_button.setImageBitmap(back_Bmp2);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        deal_BackListener();
                        back_button.setImageBitmap(back_Bmp1);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        back_button.setImageBitmap(back_Bmp1);
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    back_button.setImageBitmap(back_Bmp1);
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * BackLastActi_Able lets only one back navigation run. It is cleared on first use and never
     * set again here, so a touch and a back key together leave once. Marks -1 and 1 go to
     * StartActivity, 2 to UserInforActivity, 3 to GameHallActivity, 4 to ShoreActivity. Any other
     * mark clears the flag without leaving.
     */
    public void deal_BackListener() {
        if (BackLastActi_Able == true) {
            BackLastActi_Able = false;

            if (SelfComeMark == -1) {
                Intent intent = new Intent(this,
                        StartActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 1) {
                myLog.i("zddz", "--RegisterActivity--deal_BackListener--1-从开始界面，过来的-->>");
                Intent intent = new Intent(this,
                        StartActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 2) {
                Intent intent = new Intent(this,
                        UserInforActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 3) {
                // View_mark is set before the hall starts, as in Deal_LOGON_SUCCESS, so the hall
                // opens on the same view in both paths.
                GameHallActivity.View_mark = 1;
                Intent intent = new Intent(this,
                        GameHallActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 4) {
                Intent intent = new Intent(this,
                        ShoreActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            }
        }
    }


    /**
     * Man button. It only records the press on down and shows no pressed image. On up it reads
     * "RegisterSex" from the preferences, not the SexMark field, and flips it.
     */
    private void setManListener() {
        manImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        // The woman listener runs the same code, so tapping either image toggles
                        // the selection. With "RegisterSex" 0, a tap on either stores 1 and shows
                        // the woman image selected, and the next tap returns to 0.
                        SexMark = sharedPreferences.getInt("RegisterSex", 0);
                        if (SexMark == 0) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 1)
                                    .commit();
                            manImage.setImageBitmap(manFalseBmp);
                            WomanImage.setImageBitmap(WomanTrueBmp);
                        } else if (SexMark == 1) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 0)
                                    .commit();
                            manImage.setImageBitmap(manTrueBmp);
                            WomanImage.setImageBitmap(WomanFalseBmp);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * Woman button, identical to setManListener. The selection flips from the stored preference,
     * not according to which image was tapped.
     */
    private void setWomanListener() {
        WomanImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        SexMark = sharedPreferences.getInt("RegisterSex", 0);
                        if (SexMark == 0) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 1)
                                    .commit();
                            manImage.setImageBitmap(manFalseBmp);
                            WomanImage.setImageBitmap(WomanTrueBmp);
                        } else if (SexMark == 1) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 0)
                                    .commit();
                            manImage.setImageBitmap(manTrueBmp);
                            WomanImage.setImageBitmap(WomanFalseBmp);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    return false;
                }

                return true;
            }
        });
    }


    /**
     * Account field listeners. Losing focus starts the length check and the server check. Each
     * edit is filtered to letters, digits and underscore with at most 20 counted characters.
     */
    private void setAccountEditListener() {

        // Only the loss of focus matters. Gaining focus is logged and ignored.
        accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                myLog.i("bbb", "--RegisterActivity--accountEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
                if (hasFocus == false) {
                    deal_AccountCheck();
                }
            }
        });
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every character of the text is re-examined after each change. A disallowed one
                // deletes the character just before the cursor. Because deleting inside
                // afterTextChanged fires this watcher again, the loop re-runs on the shortened
                // text.
                int nSrcLen = 0;
                int nSelStart = accountEdit.getSelectionStart();
                int nSelEnd = accountEdit.getSelectionEnd();

                String Account = editable.toString();
                for (int i = 0; i < Account.length(); i++) {
                    if (DataTobyte.check_AZaz09_("" + Account.charAt(i))) {
                        nSrcLen++;
                    } else {
                        try {
                            WToast.makeText(RegisterActivity.this, "帐号只能由数字,字母或下划线组成", 0).show();
                            // For example, typing "#" after "ab" leaves the cursor at 3, so
                            // delete(2, 3) removes the "#". A cursor at 0 is clamped so delete
                            // never starts below 0.
                            int start2 = nSelStart - 1;
                            if (start2 < 0)
                                start2 = 0;
                            editable.delete(start2, nSelEnd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The count reaches 21 only on the 21st allowed character. The character
                    // before the cursor is then removed and the method returns, so at most 20
                    // remain.
                    if (nSrcLen > 20) {
                        //长度超出限制
                        editable.delete(nSelStart - 1, nSelEnd);
                        accountEdit.setTextKeepState(accountEdit.getEditableText());
                        WToast.makeText(RegisterActivity.this, R.string.AccountOverlength, 0)
                                .show();
                        return;
                    }
                }
            }
        });

    }

    /**
     * Hides the old message, then decides from the trimmed-free text. Empty clears the icon. Fewer
     * than 4 characters shows a local error and keeps focus. Otherwise the server is asked unless
     * the same text was already sent.
     */
    private void deal_AccountCheck() {

        accountText_hint.setText("");
        accountText_hint.setVisibility(View.INVISIBLE);
        final String mString = accountEdit.getText().toString();
        if (mString.equals("")) {
            accountEdit_hint.setVisibility(View.INVISIBLE);
        } else if (mString.length() < 4) {
            accountText_hint.setText(R.string.AccountOverShort);
            accountText_hint.setVisibility(View.VISIBLE);
            accountEdit_hint.setImageBitmap(HintFalseBmp);
            accountEdit_hint.setVisibility(View.VISIBLE);
            // requestFocus_self puts the caret back in this field, so the user corrects it before
            // moving on.
            accountEdit.requestFocus_self();
        } else {

            // The cache holds the last account sent and its status: 2 while waiting, 1 passed, 0
            // rejected, 3 after a network error (also the default). The same text with any status
            // but 3 sends nothing and leaves the icon as it was, so leaving focus twice on "abcd"
            // sends one request.
            String String_temp = sharedPreferences.getString("RegisterAcount", "");
            int mark = sharedPreferences.getInt("RegisterAcountCheck", 3);
            if (String_temp.equals(mString) && mark != 3) {

            } else {
                // The status is set to 2 and the text stored before the thread starts. Another
                // focus loss while the reply is pending then finds a match and does not send a
                // second request.
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 2)
                        .commit();
                sharedPreferences.edit()
                        .putString("RegisterAcount", mString)
                        .commit();
                accountEdit_hint.setImageBitmap(HintChechBmp);
                // The spinner image is set and rotated on the UI thread. Only the network send
                // runs on the new thread.
                addAccountCheckLoadAnima();
                new Thread() {
                    @Override
                    public void run() {
                        deal_AccountCheck_send(mString);

                    }
                }.start();

            }

        }
    }

    /**
     * Runs on the background thread. It writes the command head at offset 0, advances 4 bytes,
     * appends the check body in mode 1 (account), and finishes the head with the written length
     * before sending.
     */
    private void deal_AccountCheck_send(String mString) {
        byte[] sendData = new byte[1024];
        int start = 0;
        CMD_Head.WriteToByte_Head_Cmd(sendData, start, 504, 101);
        start += 4;

        // Mode byte 1 marks an account check. The nick check sends 0, and the reply's cbCheckMode
        // carries the same value, which routes the result.
        RegisterCheckAccount myCheckAccount = new RegisterCheckAccount((byte) 1, mString);
        start = myCheckAccount.WriteToByteArray(sendData, start);
        sendData = CMD_Head.WriteToByte_Head_Info(sendData, start);


        // The account socket is created once and tagged 1. Later checks reuse it after
        // clearSocket, and its network errors reach the handler with SelfSocket_Mark 1.
        if (mySocketAccount == null) {
            mySocketAccount = new Socket_land(this);
            mySocketAccount.setSelfSocket_Mark(1);
        }
        try {
            // Timeout_Num is reset through the class name here. The other send methods reset the
            // same field through an instance.
            Socket_land.Timeout_Num = 0;
            mySocketAccount.AfterRequestServer = true;
            mySocketAccount.clearSocket();
            mySocketAccount.requestServer(sendData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the check reply from offset 8. cbCheckMode 1 updates the account views and cache key,
     * 0 updates the nick ones, and any other mode changes nothing. In both handled modes the
     * matching socket is cleared and the spinner stopped before the icon changes.
     */
    private void deal_AccountNickCheckResult(byte[] data) {

        RegisterCheckAccountResult myResult = new RegisterCheckAccountResult(data, 8);
        if (myResult.cbCheckMode == 1) {

            //验证帐号结果
            if (mySocketAccount != null) {
                mySocketAccount.clearSocket();
            }
            // lResultCode 0 is the only pass. Any other code shows the server's szDescribe under
            // the field and stores status 0, so the same text is not re-sent until it changes.
            if (myResult.lResultCode == 0) {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-帐号检测-通过->>");
                removeAccountCheckLoadAnima();
                // No visibility call is needed here. addAccountCheckLoadAnima already made the
                // icon visible when the check started.
                accountEdit_hint.setImageBitmap(HintTrueBmp);
                accountText_hint.setVisibility(View.INVISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 1)
                        .commit();
            } else {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-帐号检测-未通过->>");
                removeAccountCheckLoadAnima();
                accountEdit_hint.setImageBitmap(HintFalseBmp);
                accountText_hint.setText(myResult.szDescribe);
                accountText_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 0)
                        .commit();
            }
        } else if (myResult.cbCheckMode == 0) {
            //Check Nick
            if (mySocketNick != null) {
                mySocketNick.clearSocket();
            }
            if (myResult.lResultCode == 0) {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-昵称检测-通过->>");
                // The nick branch sets the icon visible explicitly and, on failure, shows
                // szDescribe under the field. It stores status 1 or 0 under "RegisterNickCheck".
                removeNickCheckLoadAnima();
                nickEdit_hint.setImageBitmap(HintTrueBmp);
                nickEdit_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterNickCheck", 1)
                        .commit();
            } else {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-昵称检测--未通过->>");
                removeNickCheckLoadAnima();
                nickEdit_hint.setImageBitmap(HintFalseBmp);
                nickEdit_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText(myResult.szDescribe);
                nickText_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterNickCheck", 0)
                        .commit();

            }
        }
    }


    /**
     * Handles a network error on one check socket. Status 3 is stored, so the next focus loss
     * re-sends even for unchanged text. 11111 only hides the icon. 22222 and 22221 also show a
     * timeout or disconnect message under the field.
     */
    private void deal_AccountNickCheckNetWrong(int net_int, int SelfSocket_Mark) {
        if (SelfSocket_Mark == 1) {
            if (mySocketAccount != null) {
                mySocketAccount.clearSocket();
            }
            // Writing 3 here is what lets deal_AccountCheck retry. Without it the pending status 2
            // would block every later request for the same text.
            sharedPreferences.edit()
                    .putInt("RegisterAcountCheck", 3)
                    .commit();
            if (net_int == 11111) {
                removeAccountCheckLoadAnima();
                accountEdit_hint.setVisibility(View.INVISIBLE);

            } else if (net_int == 22222) {
                removeAccountCheckLoadAnima();
                accountEdit_hint.setVisibility(View.INVISIBLE);
                accountText_hint.setVisibility(View.VISIBLE);
                accountText_hint.setText("与服务器连接超时");
            } else if (net_int == 22221) {
                removeAccountCheckLoadAnima();
                accountEdit_hint.setVisibility(View.INVISIBLE);
                accountText_hint.setVisibility(View.VISIBLE);
                accountText_hint.setText("与服务器连接中断");
            }
        } else if (SelfSocket_Mark == 2) {
            if (mySocketNick != null) {
                mySocketNick.clearSocket();
            }
            sharedPreferences.edit()
                    .putInt("RegisterNickCheck", 3)
                    .commit();
            if (net_int == 11111) {
                removeNickCheckLoadAnima();
                nickEdit_hint.setVisibility(View.INVISIBLE);

            } else if (net_int == 22222) {
                removeNickCheckLoadAnima();
                nickEdit_hint.setVisibility(View.INVISIBLE);
                nickText_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText("与服务器连接超时");
            } else if (net_int == 22221) {
                removeNickCheckLoadAnima();
                nickEdit_hint.setVisibility(View.INVISIBLE);
                nickText_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText("与服务器连接中断");
            }

        }

    }


    /**
     * Spins the account icon about its centre, one full turn each 1000 ms, with infinite RESTART
     * repeats until removeAccountCheckLoadAnima clears it. The pivot uses the icon's current pixel
     * size, so the icon must already be laid out to turn about its middle.
     */
    public void addAccountCheckLoadAnima() {
        accountEdit_hint.setVisibility(View.VISIBLE);
        Animation myAnimaOne_1 = new RotateAnimation(0f, 360f,
                Animation.ABSOLUTE, accountEdit_hint.getWidth() / 2,
                Animation.ABSOLUTE, accountEdit_hint.getHeight() / 2);
        // With fill-after enabled the icon keeps the transformed state between repeats and does
        // not jump back to its resting frame.
        myAnimaOne_1.setFillEnabled(true);
        myAnimaOne_1.setFillAfter(true);//这个很关键，用于保存动画完成后的位置 不回到原位。。。
        myAnimaOne_1.setRepeatCount(Animation.INFINITE);
        myAnimaOne_1.setRepeatMode(Animation.RESTART);
        myAnimaOne_1.setDuration(1000);
        myAnimaOne_1.setInterpolator(new NoInterpolator());
        accountEdit_hint.startAnimation(myAnimaOne_1);
    }

    /**
     * Stops the spinner. Each result and error path calls this before setting the pass, fail or
     * hidden state.
     */
    public void removeAccountCheckLoadAnima() {
        accountEdit_hint.clearAnimation();
    }

	/**
	 * Nick field listeners. Losing focus runs deal_NickCheck. Each edit weighs letters, digits and
	 * underscore as 1 and Chinese characters as 2, with a total limit of 20.
	 */
	private void setPetNameEditListener() {
		/** * 昵称输入框失去焦点时检查昵称 */
		nickEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--nickEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_NickCheck();
				}
			}
		});

		/** * 昵称输入框监听事件 */
		nickEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// The weighted count is rebuilt over the whole text after each edit. For example, ten
			// Chinese characters weigh 20 and pass, and an eleventh brings the total to 22, so it
			// is deleted.
			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = nickEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = nickEdit.getSelectionEnd();
				// 获取文本
				String Account = editable.toString();
				// 昵称字节数
				int num = 0;
				// The cursor is read again for each character, because an earlier delete inside
				// this loop changes it.
				for (int i = 0; i < Account.length(); i++) {
					// 当前光标的位置
					nSelStart = nickEdit.getSelectionStart();
					// 当前光标的位置
					nSelEnd = nickEdit.getSelectionEnd();
					// 字母、数字或下划线计 1 字节
					if (DataTobyte.check_AZaz09_("" + Account.charAt(i)))
					{
						num++;
					} else if (DataTobyte.isChinese(Account.charAt(i)))
					// 汉字计 2 字节
					{

						num += 2;
					} else {
						try {
							WToast.makeText(RegisterActivity.this, "昵称只能由汉字,数字,字母或下划线组成", Toast.LENGTH_SHORT).show();
							// A disallowed character removes the one before the cursor, clamped at
							// 0, and shows the allowed-character message.
							int start_temp = nSelStart - 1;
							if (start_temp < 0) {
								start_temp = 0;
							}
							editable.delete(start_temp, nSelEnd);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// On exceeding 20 the character before the cursor is removed and the loop
					// breaks. The watcher fires again on the shorter text.
					if (num > 20) {
						// 如果当前字节总数大于20，则删除当前所输入的汉字或字母
						editable.delete(nSelStart - 1, nSelEnd);
						nickEdit.setTextKeepState(nickEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, "超长了，请输入4-20位汉字,字母,数字或下划线", Toast.LENGTH_SHORT).show();
						break;
					}
				}
			}

		});
	}

	/** * 检查昵称长度，并把昵称发送到服务器校验 */
	private void deal_NickCheck() {

		// The minimum length counts characters, not weight. "ab" fails, but four Chinese
		// characters pass with a weight of 8.
		final String mString = nickEdit.getText().toString();
		// 隐藏输入提示
		nickText_hint.setVisibility(View.INVISIBLE);

		if (mString.equals("")) {
			nickEdit_hint.setVisibility(View.INVISIBLE);

		} else if (mString.length() < 4) {// 小于4时显示
			nickText_hint.setText(R.string.PetNameOverShort);
			// 显示输入提示
			nickText_hint.setVisibility(View.VISIBLE);
			// 笑脸显示黑脸
			nickEdit_hint.setImageBitmap(HintFalseBmp);
			nickEdit_hint.setVisibility(View.VISIBLE);
			nickEdit.requestFocus_self();

		} else {
			
			String String_temp =sharedPreferences.getString("RegisterNick", "");
			int mark = sharedPreferences.getInt("RegisterNickCheck", 3);
			// The same cache rule as the account check, written as its negation. A request is sent
			// only when the text changed or the last status was 3 after a network error.
			if(!String_temp.equals(mString)||mark==3){
				
				sharedPreferences.edit().putInt("RegisterNickCheck", 2).commit();
				sharedPreferences.edit().putString("RegisterNick", mString).commit();
			
				nickEdit_hint.setImageBitmap(HintChechBmp);

				addNickCheckLoadAnima();

				new Thread() {
					public void run() {

						deal_NickCheck_send(mString);
					}
				}.start();
			
			}
			

		}
	}

	/***
	 * 处理昵称检查数据的发送
	 *
	 * @param mString 要检查的昵称
	 */
	private void deal_NickCheck_send(String mString) {

		// Builds and sends the nick check on the background thread. The layout matches the account
		// check except for mode byte 0, and it uses the separate nick socket tagged 2.
		byte[] sendData = new byte[1024];
		// 记录写到第几个字节
		int WriteToByteLenth = 0;
		// 写请求包
		CMD_Head.WriteToByte_Head_Cmd(sendData, WriteToByteLenth, 504, 101);
		WriteToByteLenth += 4;
		RegisterCheckAccount myCheckAccount = new RegisterCheckAccount((byte) 0, mString);
		// 写昵称检查数据包
		WriteToByteLenth = myCheckAccount.WriteToByteArray(sendData, WriteToByteLenth);
		// 计算最大长度，并返回写完包头之后的数据
		sendData = CMD_Head.WriteToByte_Head_Info(sendData, WriteToByteLenth);

		if (mySocketNick == null) {
			mySocketNick = new Socket_land(RegisterActivity.this);
			mySocketNick.setSelfSocket_Mark(2);
		}

		try {
			mySocketNick.Timeout_Num = 0;
			mySocketNick.AfterRequestServer = true;
			mySocketNick.clearSocket();
			mySocketNick.requestServer(sendData);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * 添加昵称检查加载动画
	 */

	public void addNickCheckLoadAnima() {
		// 显示昵称加载框
		nickEdit_hint.setVisibility(View.VISIBLE);
		// Same spinner as the account icon, applied to the nick icon. It runs until
		// removeNickCheckLoadAnima.
		Animation myAnimaOne_1 = new RotateAnimation(0, 360, RotateAnimation.ABSOLUTE, (nickEdit_hint.getWidth()) / 2,
				RotateAnimation.ABSOLUTE, (nickEdit_hint.getHeight()) / 2);
		myAnimaOne_1.setFillEnabled(true);
		myAnimaOne_1.setFillAfter(true);
		myAnimaOne_1.setRepeatCount(Animation.INFINITE);
		myAnimaOne_1.setRepeatMode(RotateAnimation.RESTART);
		myAnimaOne_1.setDuration(1000);
		myAnimaOne_1.setInterpolator(new NoInterpolator());
		nickEdit_hint.startAnimation(myAnimaOne_1);

	}

	/**
	 *
	 * 移除昵称检查加载动画
	 */

	public void removeNickCheckLoadAnima() {
		nickEdit_hint.clearAnimation();// 清除动画
	}

	/**
	 * Password and confirmation listeners. Both filter input to letters, digits and underscore
	 * with a 20-character limit, and run their checks on focus loss. The confirmation also checks
	 * when the keyboard's Done is pressed.
	 */
	private void setPassWordEditListener() {

		/** * 密码输入框失去焦点时检查密码 */
		setwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--setwordEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_setwordCheck();
				}
			}
		});
		/** * 密码输入框监听事件 */
		setwordEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// The whole text is tested at once, not per character. If the test fails, the
			// character before the cursor is removed. For example, "abc!" with the cursor at 4
			// calls delete(3, 4).
			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = setwordEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = setwordEdit.getSelectionEnd();

				myLog.i("bbb", "----nSelStart----->>>" + nSelStart);
				myLog.i("bbb", "----nSelEnd----->>>" + nSelEnd);
				String mString = editable.toString();

				if (!DataTobyte.check_AZaz09_(mString)) {
					// 只允许字母、数字或下划线
					if (nSelStart != 0) {
						// With the cursor at 0 nothing is deleted and no message is shown, since
						// there is no character before the cursor.
						editable.delete(nSelStart - 1, nSelEnd);
						setwordEdit.setTextKeepState(setwordEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, R.string.PassWordContentRestrict, Toast.LENGTH_SHORT)
								.show();
					}

				} else if (mString.length() > 20) {// 密码位数是否超过20位
					// A 21st character removes the character before the cursor and shows the
					// too-long message.
					editable.delete(nSelStart - 1, nSelEnd);
					setwordEdit.setTextKeepState(setwordEdit.getEditableText());
					WToast.makeText(RegisterActivity.this, R.string.PassWordOverlength, Toast.LENGTH_SHORT).show();
				}

			}
		});

		/** * 确认密码输入框失去焦点时检查 */
		surewordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// Checks the confirmation when its field loses focus.
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--surewordEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_surewordCheck();
				}
			}
		});
		surewordEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// The same filter as the password field, applied to the confirmation.
			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = surewordEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = surewordEdit.getSelectionEnd();

				myLog.i("bbb", "----nSelStart----->>>" + nSelStart);
				myLog.i("bbb", "----nSelEnd----->>>" + nSelEnd);
				String mString = editable.toString();

				if (!DataTobyte.check_AZaz09_(mString)) {
					// 只允许字母、数字或下划线
					if (nSelStart != 0) {
						editable.delete(nSelStart - 1, nSelEnd);
						surewordEdit.setTextKeepState(surewordEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, R.string.PassWordContentRestrict, Toast.LENGTH_SHORT)
								.show();
					}

				} else if (mString.length() > 20) {// 密码位数是否超过20位
					editable.delete(nSelStart - 1, nSelEnd);
					surewordEdit.setTextKeepState(surewordEdit.getEditableText());
					WToast.makeText(RegisterActivity.this, R.string.PassWordOverlength, Toast.LENGTH_SHORT).show();
				}

			}
		});
		/** 软键盘完成键按下时检查确认密码 */
		surewordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// 6 is the value of EditorInfo.IME_ACTION_DONE. Returning false leaves the event
				// unconsumed, so the framework's default Done handling still runs after the check.
				if (actionId == 6) {

					try {
						deal_surewordCheck();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return false;
			}

		});
	}

	/**
	 * Only the first failing rule is reported, in this order: empty (hide everything), shorter
	 * than 8, too simple per checkSimple, characters outside letters, digits and underscore. Any
	 * failure keeps focus in the field. If all pass, the pass icon shows.
	 */
	private void deal_setwordCheck() {

		String passWord = setwordEdit.getEditableText().toString();

		if (passWord.equals("")) {
			setwordEdit_hint.setVisibility(View.INVISIBLE);
			setwordText_hint.setVisibility(View.INVISIBLE);
		} else if (setwordEdit.getEditableText().length() < 8) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText(R.string.PassWordOverShort);
			setwordEdit.requestFocus_self();
		} else if (!DataTobyte.checkSimple(passWord)) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText("登录密码过于简单、易泄露");
			setwordEdit.requestFocus_self();
		} else if (!DataTobyte.check_AZaz09_(passWord)) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText(R.string.PassWordContentRestrict);
			setwordEdit.requestFocus_self();
		} else {
			setwordEdit_hint.setImageBitmap(HintTrueBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * After the length check, the character-set check runs only when the simplicity check passes.
	 * The match against the first password is tested only when both pass.
	 */
	private void deal_surewordCheck() {

		// Checks length, simplicity, character set and finally equality with setwordEdit.
		String SureWord = surewordEdit.getEditableText().toString();

		if (SureWord.equals("")) {
			surewordEdit_hint.setVisibility(View.INVISIBLE);
			surewordText_hint.setVisibility(View.INVISIBLE);
		} else if (surewordEdit.getEditableText().length() < 8) {
			surewordEdit_hint.setImageBitmap(HintFalseBmp);
			surewordEdit_hint.setVisibility(View.VISIBLE);
			surewordText_hint.setVisibility(View.VISIBLE);
			surewordText_hint.setText(R.string.PassWordOverShort);
			surewordEdit.requestFocus_self();
		} else {

			if (!DataTobyte.checkSimple(SureWord)) {
				surewordEdit_hint.setImageBitmap(HintFalseBmp);
				surewordEdit_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setText("登录密码过于简单、易泄露");
				surewordEdit.requestFocus_self();
			}

			else if (!DataTobyte.check_AZaz09_(SureWord)) {
				surewordEdit_hint.setImageBitmap(HintFalseBmp);
				surewordEdit_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setText(R.string.PassWordContentRestrict);
				surewordEdit.requestFocus_self();
			} else {
				// 原先密码
				String passWord = setwordEdit.getEditableText().toString();

				// Equality is tested against the current password text. Changing the first
				// password later does not re-run this check until the confirmation loses focus
				// again.
				if (!SureWord.equals(passWord)) {
					surewordEdit_hint.setImageBitmap(HintFalseBmp);
					surewordEdit_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setText("两次输入的密码不一样，请从新输入");
					surewordEdit.requestFocus_self();
				} else {
					surewordEdit_hint.setImageBitmap(HintTrueBmp);
					surewordEdit_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setVisibility(View.INVISIBLE);
				}
			}

		}

	}

	/**
	 * 和服务器断开链接
	 */
	private void interruptSocket_land() {
		// Does nothing when no registration has created the socket yet.
		if (mySocket_land != null)
			mySocket_land.interruptSocket();
	}



	/**
	 * Register button. On release, with the press still valid, it runs deal_Register and then
	 * restores the idle image.
	 */
	private void setRegisterListener() {
		Register_button.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				float xx = event.getX();
				float yy = event.getY();

				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;

					Register_button.setImageBitmap(Register_buttonBmp2);
				} else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

					if (onTouch_decide == true) {

						deal_Register();

						Register_button.setImageBitmap(Register_buttonBmp1);
					}
				} else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {

					// The empty statement after the if makes an in-bounds move do nothing. Only an
					// out-of-bounds move cancels the press.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight());
					else {
						// 手指移出按钮范围，取消本次点击
						onTouch_decide = false;
						Register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				} else if (event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Register_button.setImageBitmap(Register_buttonBmp1);
					return false;
				}

				return true;
			}
		});
	}

	/**
	 * Repeats the checks at submit time and stops at the first failure with a toast and refocus.
	 * The order is: account length, both password lengths, nick length, password characters,
	 * equality, then account/nick/password distinctness. Only after all pass does it show the
	 * dialog and start a send thread.
	 */
	protected void deal_Register() {
		// The visitor mark is cleared at every attempt, including attempts that later send the
		// visitor packet.
		UserInformation.VisitorMark = false;
		String account = accountEdit.getEditableText().toString();
		if (account.length() < 4) {
			WToast.makeText(this, R.string.AccountOverShort, 5000).show();

			accountEdit.requestFocus_self();
		} else if (setwordEdit.getEditableText().length() < 8) {
			WToast.makeText(this, R.string.PassWordOverShort, 5000).show();

			setwordEdit.requestFocus_self();
		} else if (surewordEdit.getEditableText().length() < 8) {
			WToast.makeText(this, R.string.PassWordOverShort, 5000).show();
			surewordEdit.requestFocus_self();
		} else {
			final String nickName = nickEdit.getEditableText().toString();
			// Like the field check, this counts characters, not the weighted length used while
			// typing.
			if (nickName.length() < 4) {
				WToast.makeText(RegisterActivity.this, R.string.PetNameOverShort, 5000).show();
				nickEdit.requestFocus_self();
			} else {
				// 原先密码
				String passWord = setwordEdit.getEditableText().toString();

				if (!DataTobyte.check_AZaz09_(passWord)) {
					WToast.makeText(this, R.string.PassWordContentRestrict, 5000).show();
					setwordEdit.requestFocus_self();
				} else {
					// 再次输入密码
					String SureWord = surewordEdit.getEditableText().toString();
					// On a mismatch, focus goes to the first password field, not the confirmation.
					if (!SureWord.equals(passWord)) {
						WToast.makeText(this, "两次输入的密码不一致，请重新输入", 5000).show();
						setwordEdit.requestFocus_self();
					} else if (checkAccount_Nick_PassWord_same() == 0)

					{
						// The sex byte is the stored "RegisterSex" value, 0 or 1 as set by the sex
						// buttons. It is read fresh from the preferences here.
						SexMark = sharedPreferences.getInt("RegisterSex", 1);
						final byte sex = (byte) SexMark;
						// The two strings returned are sent as machineID and mobilePhone, in that
						// order, in both registration packets.
						String[] ImeiNum = DataTobyte.getImeiNum(this);
						final String EditText_account = account;
						final String EditText_passWord = passWord;

						myLandLoadingDialog.show();
						myLog.i("bbb", "----EditText_account---->>>" + EditText_account);
						myLog.i("bbb", "----EditText_nickName---->>>" + nickName);
						myLog.i("bbb", "----sex---->>>" + sex);
						myLog.i("bbb", "----ImeiNum[0]---->>>" + ImeiNum[0]);
						myLog.i("bbb", "----ImeiNum[1]---->>>" + ImeiNum[1]);
						// 保存账号密码，供注册成功后登录使用

						UserInformation.password = EditText_passWord;
						// The account and password are stored in UserInformation before the send.
						// saveAccountData later reads Account_true when the success reply arrives.
						UserInformation.Account_true = EditText_account;
						// Origins -1 and 1 send a normal registration. Every other origin sends
						// the visitor conversion packet.
						if (SelfComeMark == -1 || SelfComeMark == 1) {
							// 开启线程发送注册数据
							new Thread() {
								public void run() {

									sendDataToServer(EditText_account, nickName, EditText_passWord, sex, ImeiNum[0], ImeiNum[1]);
								}

							}.start();

						} else {
							// 开启线程发送游客注册数据
							new Thread() {
								public void run() {

									sendDataToServer_visitor(EditText_account, nickName, EditText_passWord, sex, ImeiNum[0], ImeiNum[1]);

								}

							}.start();

						}

					}
				}

			}
		}

	}

	/** 发送注册数据到服务器 **/
	protected void sendDataToServer(String Acount, String PetName, String PassWord, byte gender, String machineID, String mobilePhone) {

		// Runs on the background thread. It records the local account, then writes the command
		// head, the registration body and the finished head into a fresh 1024-byte buffer before
		// sending.
		UserInformation.setAccount_Local(Acount);
		// 记录写到几个字节
		int WriteToByteLenth = 0;
		byte[] sendData = new byte[1024];
		// 写请求包
		CMD_Head.WriteToByte_Head_Cmd(sendData, WriteToByteLenth, 501, 7);
		WriteToByteLenth += 4;
		// The device's SDK level is sent as part of the registration body.
		int VERSION = Build.VERSION.SDK_INT;
		// 写注册数据包
		RegisterAccountsData myRegisterAccountsData = new RegisterAccountsData(35, DataTobyte.getProcesVersion(), (byte) 16, PassWord, gender, Acount, PetName, machineID, mobilePhone, VERSION);

		// The body writer returns the next free offset, which WriteToByte_Head_Info uses as the
		// packet length when it completes the head.
		WriteToByteLenth = myRegisterAccountsData.WriteToByteArray_new(sendData, WriteToByteLenth, true);
		// 计算最大长度，并返回写完包头之后的数据
		sendData = CMD_Head.WriteToByte_Head_Info(sendData, WriteToByteLenth);

		myLog.e("bbb", "--registerActivity--sendDataToServer--VERSION--->>" + VERSION);
		// 申请连接
		if (mySocket_land == null) {
			// The registration socket is created on first use and reused afterwards. It gets no
			// SelfSocket_Mark, so the handler treats its network errors as registration errors.
			mySocket_land = new Socket_land(this);
		}

		// Resetting the timeout count and clearing the socket before each request means a retry
		// starts a new exchange and does not continue the failed one.
		try {
			mySocket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();

			mySocket_land.requestServer(sendData);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Lets shared code obtain this screen's ImageAdaptive. After Recycle it returns null.
	 */
	@Override
	public ImageAdaptive getImageAdaptive() {return myImageAdaptive;}
	
	/**
	 * Visitor conversion packet. It differs from sendDataToServer in the command values and body,
	 * and it carries UserInformation.userID of the current visitor. It also does not set the local
	 * account.
	 */
	protected void sendDataToServer_visitor(String Acount,String PetName,String PassWord,byte gender,String machineID,String mobilePhone)
	{
		byte[] sendData=new byte[1024]; 
		int i=0;
		CMD_Head.WriteToByte_Head_Cmd(sendData, i, 501, 8);     
		i+=4;

		// The body writer returns the next free offset, used as the packet length when the head is
		// completed.
		RegisterAccountsVisitor myRegisterAccountsData=new RegisterAccountsVisitor(UserInformation.userID, gender, machineID,Acount,PetName,PassWord);
		i=myRegisterAccountsData.WriteToByteArray(sendData, i);
		sendData=CMD_Head.WriteToByte_Head_Info(sendData, i);

		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--UserInformation.userID-->>"+UserInformation.userID);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--gender-->>"+gender);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--machineID-->>"+machineID);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--Acount-->>"+Acount);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--PetName-->>"+PetName);
		myLog.i("zz", "--VisivorRegisterActivity--sendDataToServer--PassWord-->>******");
		
		
		if(mySocket_land==null)
			mySocket_land=new Socket_land(this);
		try 
		{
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
	 * Returns 0 when account, nick and password all differ. Otherwise it returns the first clash
	 * found: 1 for account equal to nick, 2 for account equal to password, 3 for nick equal to
	 * password. For example, account "abcd1234" with password "abcd1234" returns 2, toasts and
	 * focuses the password field.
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
	
	/**
	 * Agreement button. On release, with the press still valid, it opens the overlay through
	 * addUserSheetView.
	 */
	private void setUserSheeListener()
	{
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
	 * Back is consumed on key-down so the action waits for onKeyUp. Other keys go to super.
	 * onKey_decide is set for every key so the matching key-up is processed.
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

	/**
	 * Back closes the overlay when it is showing and otherwise runs deal_BackListener. Other keys
	 * go to super only when onKey_decide was set.
	 */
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
					// indexOfChild returns -1 when the overlay is not attached, which is the state
					// where back leaves the screen.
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
	 * On resume, the music service is started with extra "music" 1 unless the screen is locked, in
	 * which case only a log line is written.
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
	 * Sends "music" 2 when this is not the top activity, and again when the screen is locked. Both
	 * conditions can hold, so the service may receive 2 twice in one pause.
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
	 * Gaining focus always sends "music" 1. Losing it sends 2 only while the screen is locked.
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
		// Recycle runs after super.onDestroy, so views and bitmaps are released after the
		// framework has handled the destroy.
		Recycle();
		myLog.i("Activity", "--RegisterActivity--onDestroy-->>");
	}
	
	/**
	 * Entry point for Messages posted to this screen. The handler is copied to a local and
	 * null-checked, so after Recycle has nulled mHandler any late message is dropped.
	 */
	@Override
	public void sendGameMessage(Message mess) 
	{
		MyHandler handler=mHandler;
		if(handler!=null)
			handler.sendMessage(mess);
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
	 * Releases everything this screen owns, in order: the three sockets, the loading dialog,
	 * pending handler messages, the database, then every bitmap and drawable. The view fields are
	 * nulled as it goes. Each recycle checks for null and already-recycled first.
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
		
		// The dialog is dismissed before recycle so it is not left showing over a destroyed
		// activity.
		if(myLandLoadingDialog!=null)
		{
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
		// Nulling mHandler makes sendGameMessage drop any reply that arrives after destruction.
		if(mHandler!=null)
		{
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
		
		// setCallback(null) detaches the drawable from its view before its bitmap is recycled. The
		// cast requires these drawables to be BitmapDrawable instances.
		if(Drawable_bg!=null)
		{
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

		// The content nine-patch is only nulled. Its source bitmap UserSheet_content_bmp is
		// recycled here instead.
		if(UserSheet_content_bmp!=null&&UserSheet_content_bmp.isRecycled()==false)
		{
			UserSheet_content_bmp.recycle();
			UserSheet_content_bmp=null;
		}	
		UserSheet_content_bg_dr=null;
		UserSheet_content=null;
		UserSheet_content_out=null;
		
		myLayoutInflater=null;
		
		// Preferences and the ImageAdaptive are nulled last, since earlier parts of Recycle do not
		// use them.
		sharedPreferences=null;
		
		myImageAdaptive=null;
	}
}
