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

public class RegisterActivity extends MActivity {
	
	static Boolean Landing = false;
	private boolean onTouch_decide;
	boolean onKey_decide = false;
	LayoutInflater myLayoutInflater;
	public ImageAdaptive myImageAdaptive;
	DateDaseOpenHelper dbOpenHelper;
	SQLiteDatabase database;
	SharedPreferences sharedPreferences;
	Drawable Drawable_bg,Drawable_top_bg;
	Drawable UserSheet_bg_dr;
	NinePatchDrawable UserSheet_content_bg_dr;
	Drawable Editbmp_bg;
	int SexMark = 0;
	int land_type;
	static int SelfComeMark = -1;
	LandLoadingDialog myLandLoadingDialog;
	Socket_land mySocket_land,mySocketAccount,mySocketNick;
	
	FrameLayout FrameLayout_bg,myFrameLayout_bg_in;
	RelativeLayout RelativeLayout_top;
	MyScrollView ScrollView_out;
	ImageView title_Image,back_button;
	ImageView account_label_Image,setword_label_Image,sureword_label_Image,nick_label_Image,sex_label_Image;
	M_Edit accountEdit,setwordEdit,surewordEdit,nickEdit;
	ImageView accountEdit_hint,setwordEdit_hint,surewordEdit_hint,nickEdit_hint;
	TextView accountText_hint,setwordText_hint,surewordText_hint,nickText_hint;
	ImageView manImage,WomanImage;
	ImageView Register_button,UserSheet_button;
	FrameLayout UserSheet_bg,UserSheet_bg_out;
	ImageView UserSheet_title,UserSheet_close;
	ScrollView UserSheet_content_out;
	TextView UserSheet_content;
	
	final int AccountMaxLength = 20,AccountMinLength = 4;
	final int PassWordMaxLength = 20,PassWordMinLength = 8;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(startActivity_mark){
			return;
		}
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			SelfComeMark = bundle.getInt("SelfComeMark", -1);
		}else if(SelfComeMark == -1){
			return;
		}
		sharedPreferences = getSharedPreferences("setting_wlt", Activity.MODE_PRIVATE);
		int mBrightness = sharedPreferences.getInt("LightNum", 50);
		float brightness = ((float)mBrightness)/100.f;
		DataTobyte.setBrightness_1(RegisterActivity.this, brightness);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		myImageAdaptive = new ImageAdaptive(getApplicationContext());
		myLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_register); 
		myLandLoadingDialog = new LandLoadingDialog(RegisterActivity.this, 0, 2);
		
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
	private void initHandler(){
		mHandler = new MyHandler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle bundle = msg.getData();
				String ReString = "";
				int SelfSocket_Mark = -1;//用于标示是哪个网络被中断
				switch (msg.arg1) {
				case 100://登陆成功
					Landing = true;
					myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
					Deal_LOGON_SUCCESS();
					if (!LOGON_SUCCESS_VISITOR_mark) {
						//渠道信息-----
						YuYingDataHelper.sendYuYingData(RegisterActivity.this, 4);
					}
					Landing = false;
					break;
				
				case 101://登陆失败
					interruptSocket_land();
					myLandLoadingDialog.dismiss();
					myLog.e("qwqwq", "-----LOGON_FAILURE----->>>");
					ReString = bundle.getString("ReString");
					WToast.makeText(RegisterActivity.this, ReString, 5000).show();
					break;
				case 102://单条检测 结果
					myLog.i("bbb", "--RegisterActivity--单条检测结果-->>");
					byte[] Redata = bundle.getByteArray("ReData");
					deal_AccountNickCheckResult(Redata);
					break;

				case 11111://网络 中断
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
				case 200://升级游戏
					interruptSocket_land();
					myLandLoadingDialog.dismiss();
					WToast.makeText(RegisterActivity.this, "升级游戏", 5000).show();
					UpgradeGame();
					myLog.e("qwqwq", "--registerActivity---SUB_MB_UPDATE_NOTIFY---升级游戏-->>>");
					break;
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
	protected void deal_SUB_GR_MB_Visitor_To_SUCCESS(final byte[] data) {
		UserInformation.BytesToVisitorToSuccess(data, 8);//用户数据解析 530-313-成功
		WToast.makeText(RegisterActivity.this, UserInformation.ResultMsg, 1, 2).show();
		
		//将游客记录设置为空
		sharedPreferences.edit().putString("VisitorAccount", "").commit();
		sharedPreferences.edit().putString("VisitorPassword", "").commit();
		sharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		
		saveAccountData();
		//关闭连接
		mySocket_land.clearSocket();
		
		Intent myIntent = new Intent(RegisterActivity.this, GameHallActivity.class);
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
		String ResultMsg = "游客转为正式玩家失败,请再次尝试";
		try {
			ResultMsg = ByteTodata.wcharUnicodeBytesToString(data, 8, data.length-8).trim();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		WToast.makeText(RegisterActivity.this, ResultMsg, 1).show();

		mySocket_land.clearSocket();
		myLandLoadingDialog.dismiss();
	}
	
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
		database = dbOpenHelper.getWritableDatabase();
		ContentValues values;
		String account = UserInformation.Account_true;
		String accountid = UserInformation.userID + "";
		String password = setwordEdit.getText().toString();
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
		cursor.close(); database.close(); database = null; dbOpenHelper = null;
	}
	
	/**
	 * > 游戏升级
	 */
	private void UpgradeGame(){
		WM_Dialog myUpwardlyDialog = new WM_Dialog(RegisterActivity.this);
		myUpwardlyDialog.setMessage("游戏版本已升级，无法进行游戏，将要进行升级？").setPositiveButton("", new OnWM_DialogListener() {
			@Override
			public void onClick() {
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
	private void initBitmap(){
		Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		Drawable_top_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		Editbmp_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_register_edit_bg.png");
		
		title_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_title.png");
		
		Bitmap back_Bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		back_Bmp1 = myImageAdaptive.CutBmp_prefer(back_Bmp, 0, 0, 69, 49);
		back_Bmp2 = myImageAdaptive.CutBmp_prefer(back_Bmp, 69, 0, 69, 49);
		if(back_Bmp != null && !back_Bmp.isRecycled())back_Bmp.recycle();
		
		account_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_account.png");
		setword_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_set_password.png");
		sureword_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_sure_password.png");
		nick_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_nick.png");
		sex_label_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_sex.png");
		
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
		
		Bitmap HintBmp_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_hint_right_or.png");//35x35
		HintTrueBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 0, 0, 35, 35);
		HintFalseBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 35, 0, 35, 35);
		HintChechBmp = myImageAdaptive.CutBmp_prefer(HintBmp_all, 70, 0, 35, 35);
		if(HintBmp_all != null && !HintBmp_all.isRecycled())HintBmp_all.recycle();
		
	}
	
	

}
