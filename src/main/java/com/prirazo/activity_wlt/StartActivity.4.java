package com.prirazo.activity_wlt;

import TorvaLix.Image.myLog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.net.Socket_land;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.UserInformation;

public class StartActivity extends MActivity implements SetDismiss {

	//============================================用户数据================================================================
	public static String			StrAccount				= "";
	public static String			StrPassWord				= "";
	public static String			StrAccountMobile		= "";
	public static String			StrPassWordMobile		= "";
	//============================================精灵数据================================================================
	Bitmap							AutoLandBmp1;
	Bitmap							AutoLandBmp2;
	Bitmap							RememberBmp1;
	Bitmap							RememberBmp2;
	Bitmap							MobileLandBmp1;
	Bitmap							MobileLandBmp2;
	Bitmap							AccountLandBmp1;
	Bitmap							AccountLandBmp2;
	Bitmap							AccountLandLabelBmp;
	Bitmap							MobileLandLabelBmp;
	//============================================接口数据================================================================
	ImageView						ImageViewAccountLand;
	ImageView						ImageViewMobileLand;
	ImageView						AutoLandImage;
	ImageView						RememberImage;
	ImageView						AccountLandLabel;
	//============================================活动桥梁================================================================
	Socket_land						mySocket_land;
	EditText						AccountEditText_Account;
	EditText						AccountEditText_moble;
	EditText						PassWordEditText;
	public SharedPreferences		sharedPreferences;
	SQLiteDatabase					database;
	int								land_type;

	private void setAccount_Land_or() {//==========================================================切换登录方式据保存判断A
		int automaticLand_Land = sharedPreferences.getInt("automaticLand_Land", 3);
		myLog.i("zddz", "--StartActivity--setAccount_Land_or--automaticLand_Land-->>" + automaticLand_Land);
		if (automaticLand_Land == 3) {//---没有登录过
			String AccountAll = sharedPreferences.getString("AccountAll", "");
			String Password = sharedPreferences.getString("Password", "");
			myLog.i("zz", "--StartActivity--setView--AccountAll-->>" + AccountAll);
			myLog.i("zz", "--StartActivity--setView--Password-->>" + "***");

			if (getAcountIsMobile(AccountAll)) {
				StrAccount = "";
				StrPassWord = "";
				StrAccountMobile = AccountAll;
				StrPassWordMobile = Password;
			} else {
				StrAccount = AccountAll;
				StrPassWord = Password;
				StrAccountMobile = "";
				StrPassWordMobile = "";
			}
			land_type = sharedPreferences.getInt("accountType", 2);

			if (land_type != 1) {
				if (land_type == 2) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp2);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp1);
					AccountLandLabel.setImageBitmap(AccountLandLabelBmp);
					AccountEditText_Account.setHint("请输入帐号");
					AccountEditText_Account.setText(StrAccount);
					PassWordEditText.setText(StrPassWord);
				} else if (land_type == 3) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp1);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp2);
					AccountLandLabel.setImageBitmap(MobileLandLabelBmp);
					AccountEditText_moble.setHint("请输入密保手机号码");
					AccountEditText_moble.setText(StrAccountMobile);
					PassWordEditText.setText(StrPassWordMobile);
				}
			}

			if (sharedPreferences.getInt("RememberPassword", 0) == 0) {
				RememberImage.setImageBitmap(RememberBmp1);
			} else {
				RememberImage.setImageBitmap(RememberBmp2);
			}
			if (sharedPreferences.getInt("automaticLand", 0) == 0) {
				AutoLandImage.setImageBitmap(AutoLandBmp1);
			} else {
				AutoLandImage.setImageBitmap(AutoLandBmp2);
			}

		} else if (automaticLand_Land == 0) {

			//-------------------------------------------------------------------------------------------------------------------转移数据
			int accountType_Land = sharedPreferences.getInt("accountType_Land", 2);
			String Account_Land = sharedPreferences.getString("AccountAll_Land", "");
			String Password_Land = sharedPreferences.getString("Password_Land", "");
			int RememberPassword_Land = sharedPreferences.getInt("RememberPassword_Land", 0);

			sharedPreferences.edit().putInt("accountType", accountType_Land).commit();
			sharedPreferences.edit().putString("AccountAll", Account_Land).commit();
			sharedPreferences.edit().putString("Password", Password_Land).commit();
			sharedPreferences.edit().putInt("RememberPassword", RememberPassword_Land).commit();
			sharedPreferences.edit().putInt("automaticLand", automaticLand_Land).commit();
			//-------------------------------------------------------------------------------------------------------------------
			String AccountAll = sharedPreferences.getString("AccountAll", "");
			String Password = sharedPreferences.getString("Password", "");
			myLog.i("zz", "--StartActivity--setView--AccountAll-->>" + AccountAll);
			myLog.i("zz", "--StartActivity--setView--Password-->>" + "***");

			if (getAcountIsMobile(AccountAll)) {
				StrAccount = "";
				StrPassWord = "";
				StrAccountMobile = AccountAll;
				StrPassWordMobile = Password;
			} else {
				StrAccount = AccountAll;
				StrPassWord = Password;
				StrAccountMobile = "";
				StrPassWordMobile = "";
			}
			land_type = sharedPreferences.getInt("accountType", 2);

			if (land_type != 1) {
				if (land_type == 2) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp2);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp1);
					AccountLandLabel.setImageBitmap(AccountLandLabelBmp);
					AccountEditText_Account.setHint("请输入帐号");
					AccountEditText_Account.setText(StrAccount);
					PassWordEditText.setText(StrPassWord);
				} else if (land_type == 3) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp1);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp2);
					AccountLandLabel.setImageBitmap(MobileLandLabelBmp);
					AccountEditText_moble.setHint("请输入密保手机号码");
					AccountEditText_moble.setText(StrAccountMobile);
					PassWordEditText.setText(StrPassWordMobile);
				}
			}

			if (sharedPreferences.getInt("RememberPassword", 0) == 0) {
				RememberImage.setImageBitmap(RememberBmp1);
			} else {
				RememberImage.setImageBitmap(RememberBmp2);
			}
			if (sharedPreferences.getInt("automaticLand", 0) == 0) {
				AutoLandImage.setImageBitmap(AutoLandBmp1);
			} else {
				AutoLandImage.setImageBitmap(AutoLandBmp2);
			}

		} else if (automaticLand_Land == 1) {
			//-------------------------------------------------------------------------------------------------------------------转移数据
			int accountType_Land = sharedPreferences.getInt("accountType_Land", 2);
			String Account_Land = sharedPreferences.getString("AccountAll_Land", "");
			String Password_Land = sharedPreferences.getString("Password_Land", "");
			int RememberPassword_Land = sharedPreferences.getInt("RememberPassword_Land", 0);

			sharedPreferences.edit().putInt("accountType", accountType_Land).commit();
			sharedPreferences.edit().putString("AccountAll", Account_Land).commit();
			sharedPreferences.edit().putString("Password", Password_Land).commit();
			sharedPreferences.edit().putInt("RememberPassword", RememberPassword_Land).commit();
			sharedPreferences.edit().putInt("automaticLand", automaticLand_Land).commit();
			//-------------------------------------------------------------------------------------------------------------------
			String AccountAll = sharedPreferences.getString("AccountAll", "");
			String Password = sharedPreferences.getString("Password", "");
			myLog.i("zz", "--StartActivity--setView--AccountAll-->>" + AccountAll);
			myLog.i("zz", "--StartActivity--setView--Password-->>" + "***");

			if (getAcountIsMobile(AccountAll)) {
				StrAccount = "";
				StrPassWord = "";
				StrAccountMobile = AccountAll;
				StrPassWordMobile = Password;
			} else {
				StrAccount = AccountAll;
				StrPassWord = Password;
				StrAccountMobile = "";
				StrPassWordMobile = "";
			}
			land_type = sharedPreferences.getInt("accountType", 2);

			if (land_type != 1) {
				if (land_type == 2) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp2);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp1);
					AccountLandLabel.setImageBitmap(AccountLandLabelBmp);
					AccountEditText_Account.setHint("请输入帐号");
					AccountEditText_Account.setText(StrAccount);
					PassWordEditText.setText(StrPassWord);
				} else if (land_type == 3) {
					ImageViewAccountLand.setImageBitmap(AccountLandBmp1);
					ImageViewMobileLand.setImageBitmap(MobileLandBmp2);
					AccountLandLabel.setImageBitmap(MobileLandLabelBmp);
					AccountEditText_moble.setHint("请输入密保手机号码");
					AccountEditText_moble.setText(StrAccountMobile);
					PassWordEditText.setText(StrPassWordMobile);
				}
			}

			if (sharedPreferences.getInt("RememberPassword", 0) == 0) {
				RememberImage.setImageBitmap(RememberBmp1);
			} else {
				RememberImage.setImageBitmap(RememberBmp2);
			}
			if (sharedPreferences.getInt("automaticLand", 0) == 0) {
				AutoLandImage.setImageBitmap(AutoLandBmp1);
			} else {
				AutoLandImage.setImageBitmap(AutoLandBmp2);
			}

		}
	}

	protected void TestData() {
	}

	public static int getSize(byte[] data) {// 获取长度
		return ByteTodata.TwoByteToInt(data, 0);
	}

	public boolean getAcountIsMobile(String account) {//===================================================查询数据库是否有这个账号

		boolean mark = false;
		Cursor cursor = database.rawQuery("select personid as _id,password from account where usename=? and type=?", new String[] { account, "2" });
		if (cursor != null) {
			myLog.e("z", "--StartActivity--account--cursor!=null->>");
			if (cursor.getCount() > 0) {
				mark = false;
				myLog.e("z", "--StartActivity--account--cursor.getCount()>0->>");
			} else {
				mark = true;
			}
		} else {
			mark = true;
			myLog.e("z", "--StartActivity--account--cursor==null->>");
		}
		if (cursor != null) {
			cursor.close();
		}
		return mark;
	}

	protected void Deal_Land_SUCCESS() {//=================================================================登陆跳转
		saveAccountData();
		mySocket_land.interruptSocket();
		GameHallActivity.View_mark = 1;
		Intent intent = new Intent(StartActivity.this, GameHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final Boolean mark = false;
		intent.putExtra("automaticLand", mark);
		startActivity(intent);
		Deal_Finish();

	}

	public void deal_LOGON_SUCCESS_VISITOR() {

		sharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		sharedPreferences.edit().putString("VisitorAccount", UserInformation.Account_true).commit();

	}

	protected void Deal_Visitor_SUCCESS() {//==================================================================游客登陆
		if (mySocket_land != null) {
			mySocket_land.interruptSocket();
		}
		Intent intent = new Intent(this, GameHallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final Boolean mark = false;
		intent.putExtra("automaticLand", mark);
		startActivity(intent);
		Deal_Finish();
	}

	private void saveAccountData() {//=======================================================================保存数据方法
		land_type = sharedPreferences.getInt("accountType", 2);// 2 是 ---登陆方式 = 帐号方式
		if (land_type == 2) {// 账号方式
			int RememberPasswordMark = sharedPreferences.getInt("RememberPassword", 0);
			if (RememberPasswordMark == 1) {// 1 是 ----记住密码 了
				SetRememberPassword();
				String AccountAll = AccountEditText_Account.getText().toString();
				String Password = PassWordEditText.getText().toString();
				sharedPreferences.edit().putString("AccountAll", AccountAll).commit();
				sharedPreferences.edit().putString("Password", Password).commit();
			} else if (RememberPasswordMark == 0) { // 0 是没有记住密码
				SetNoRememberPassword();
				String AccountAll = AccountEditText_Account.getText().toString();
				String Password = PassWordEditText.getText().toString();
				sharedPreferences.edit().putString("AccountAll", AccountAll).commit();
				sharedPreferences.edit().putString("Password", "").commit();
			}
		} else { // 密保方式
			int RememberPasswordMark = sharedPreferences.getInt("RememberPassword", 0);
			if (RememberPasswordMark == 1) {// 1 是 ----记住密码 了
				SetRememberPassword();
				String AccountAll = AccountEditText_moble.getText().toString();
				String Password = PassWordEditText.getText().toString();
				sharedPreferences.edit().putString("AccountAll", AccountAll).commit();
				sharedPreferences.edit().putString("Password", Password).commit();
			} else if (RememberPasswordMark == 0) { // 0 是没有记住密码
				SetNoRememberPassword();
				String AccountAll = AccountEditText_moble.getText().toString();
				String Password = PassWordEditText.getText().toString();
				sharedPreferences.edit().putString("AccountAll", AccountAll).commit();
				sharedPreferences.edit().putString("Password", "").commit();
			}
		}

		//-----------------------------------------------------------------------------------------------------------------------保存最后一次的数据
		int accountType_Land = sharedPreferences.getInt("accountType", 2);
		String Account_Land = AccountEditText_Account.getText().toString();
		String Password_Land = PassWordEditText.getText().toString();
		int RememberPassword_Land = sharedPreferences.getInt("RememberPassword", 0);
		int automaticLand_Land = sharedPreferences.getInt("automaticLand", 0);

		if (sharedPreferences.getInt("RememberPassword", 0) == 1) {
			sharedPreferences.edit().putInt("accountType_Land", accountType_Land).commit();
			sharedPreferences.edit().putString("AccountAll_Land", Account_Land).commit();
			sharedPreferences.edit().putString("Password_Land", Password_Land).commit();
			sharedPreferences.edit().putInt("RememberPassword_Land", RememberPassword_Land).commit();
			sharedPreferences.edit().putInt("automaticLand_Land", automaticLand_Land).commit();

		} else {
			sharedPreferences.edit().putInt("accountType_Land", accountType_Land).commit();
			sharedPreferences.edit().putString("AccountAll_Land", Account_Land).commit();
			sharedPreferences.edit().putString("Password_Land", "").commit();
			sharedPreferences.edit().putInt("RememberPassword_Land", RememberPassword_Land).commit();
			sharedPreferences.edit().putInt("automaticLand_Land", automaticLand_Land).commit();

		}

	}

	public void SetRememberPassword() {//=========================================================设置记住密码
		UpdateAallAccount();
		myLog.e("z", "--StartActivity--SetRememberPassword--1->>");
		int autoLandMark = sharedPreferences.getInt("automaticLand", 0);// 0为没有--------------自动登录
		int RememberPasswordMark = sharedPreferences.getInt("RememberPassword", 0);// 0为没有------记住密码
		myLog.e("z", "--StartActivity--SetRememberPassword--2--land_type-->>" + land_type);
		myLog.e("z", "--StartActivity--SetRememberPassword--2--autoLandMark-->>" + autoLandMark);
		myLog.e("z", "--StartActivity--SetRememberPassword--2--RememberPasswordMark-->>" + RememberPasswordMark);
		Cursor cursor = null;
		if (land_type == 2) {// 2为帐号登陆方式
			String account = AccountEditText_Account.getText().toString();// 获得帐号文本
			String password = PassWordEditText.getText().toString();// 获得密码文本
			if (account == null || account.equals("") || password == null || password.equals("")) {// 帐号和密码为空则不操作
				return;
			}

			cursor = database.rawQuery("select personid as _id,password from account where usename=? and type=?", new String[] { account, "2" });
			if (cursor != null) {
				myLog.e("z", "--StartActivity--account--cursor!=null->>");
				if (cursor.getCount() > 0) {

					ContentValues values = new ContentValues();
					values.put("type", 2);
					values.put("usename", account);
					values.put("password", password);
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.update("account", values, "usename==?", new String[] { account });

					myLog.e("z", "--StartActivity--account--cursor.getCount()>0->>");
				} else {
					ContentValues values = new ContentValues();
					values.put("type", 2);
					values.put("usename", account);
					values.put("password", password);
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					long id = database.insert("account", null, values);
					if (id == -1) {
						myLog.e("z", "--StartActivity--SetRememberPassword--insert--失败-->>");
					} else {
						myLog.e("z", "--StartActivity--SetRememberPassword--insert--成功-->>");
					}
				}
			} else {
				myLog.e("z", "--StartActivity--account--cursor==null->>");
			}

		} else if (land_type == 3) {// 3为密保手机登陆方式
			String phoneNum = AccountEditText_moble.getText().toString();// 获得手机号文本
			String password = PassWordEditText.getText().toString();// 获得密码文本
			if (phoneNum == null || phoneNum.equals("") || password == null || password.equals("")) {// phoneNum和密码为空则不操作
				return;
			}
			cursor = database.rawQuery("select personid as _id,password from account where usename=? and type=?", new String[] { phoneNum, "3" });
			if (cursor != null) {
				myLog.e("z", "--StartActivity--phoneNum--cursor!=null->>");
				if (cursor.getCount() > 0) {

					ContentValues values = new ContentValues();
					values.put("type", 3);
					values.put("usename", phoneNum);
					values.put("password", password);
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.update("account", values, "usename==?", new String[] { phoneNum });

					myLog.e("z", "--StartActivity--phoneNum--cursor.getCount()>0->>");
				} else {
					ContentValues values = new ContentValues();
					values.put("type", 3);
					values.put("usename", phoneNum);
					values.put("password", password);
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.insert("account", null, values);
				}
			} else {
				myLog.e("z", "--StartActivity--phoneNum--cursor==null->>");
			}

		}
		if (cursor != null) {
			cursor.close();
		}
		myLog.e("z", "--StartActivity--SetRememberPassword--last-->>");
	}

	public void SetNoRememberPassword() {//=========================================================设置没有记住密码
		UpdateAallAccount();
		int autoLandMark = sharedPreferences.getInt("automaticLand", 0);// 0为没有--------------自动登录
		int RememberPasswordMark = sharedPreferences.getInt("RememberPassword", 0);// 0为没有------记住密码
		sharedPreferences.edit().putString("Password", "").commit();
		sharedPreferences.edit().putString("Password_Land", "").commit();
		Cursor cursor = null;
		if (land_type == 2) {// 2为帐号登陆方式
			String account = AccountEditText_Account.getText().toString();// 获得帐号文本
			String password = PassWordEditText.getText().toString();// 获得密码文本
			if (account == null || account.equals("")) {// 帐号为空则不操作
				return;
			}

			cursor = database.rawQuery("select personid as _id,password from account where usename=? and type=?", new String[] { account, "2" });
			if (cursor != null) {
				myLog.e("z", "--StartActivity--account--cursor!=null->>");
				if (cursor.getCount() > 0) {

					ContentValues values = new ContentValues();
					values.put("type", 2);
					values.put("usename", account);
					values.put("password", "");
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.update("account", values, "usename==?", new String[] { account });

					myLog.e("z", "--StartActivity--account--cursor.getCount()>0->>");
				} else {
					ContentValues values = new ContentValues();
					values.put("type", 2);
					values.put("usename", account);
					values.put("password", "");
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.insert("account", null, values);
				}
			} else {
				myLog.e("z", "--StartActivity--account--cursor==null->>");
			}

		} else if (land_type == 3) {// 3为密保手机登陆方式
			String phoneNum = AccountEditText_moble.getText().toString();// 获得手机号文本
			cursor = database.rawQuery("select personid as _id,password from account where usename=? and type=?", new String[] { phoneNum, "3" });
			if (cursor != null) {
				myLog.e("z", "--StartActivity--phoneNum--cursor!=null->>");
				if (cursor.getCount() > 0) {

					ContentValues values = new ContentValues();
					values.put("type", 3);
					values.put("usename", phoneNum);
					values.put("password", "");
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.update("account", values, "usename==?", new String[] { phoneNum });

					myLog.e("z", "--StartActivity--phoneNum--cursor.getCount()>0->>");
				} else {
					ContentValues values = new ContentValues();
					values.put("type", 3);
					values.put("usename", phoneNum);
					values.put("password", "");
					values.put("remember", RememberPasswordMark);
					values.put("autoland", autoLandMark);
					database.insert("account", null, values);
				}
			} else {
				myLog.e("z", "--StartActivity--phoneNum--cursor==null->>");
			}

		}
		if (cursor != null) {
			cursor.close();
		}
	}

	public void UpdateAallAccount() {// 更新所有自动登录条目方法
		String account = AccountEditText_Account.getText().toString();// 获得帐号文本
		ContentValues values_aa = new ContentValues();
		values_aa.put("autoland", 0);
		database.update("account", values_aa, "usename!=?", new String[] { account });
		database.update("account", values_aa, null, null);
	}

}
