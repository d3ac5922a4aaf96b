package com.prirazo.activity_wlt;

import TorvaLix.Image.myLog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.dialog.Set_LinearLayout;
import com.prirazo.diyView.M_FrameLayout;
import com.prirazo.music_wlt.BgMusicService;

/**
 * Start screen. Wires the touch and click listeners for the login, register,
 * remember, auto-login, sound and settings controls, switches between account
 * and mobile login modes, and manages the settings panel and the sound toggle.
 */
public class StartActivity extends MActivity implements SetDismiss
{

	/** 标识符, 选择帐号下拉框是否显示. */
	static Boolean SelectAccountMark = false;//标识符

	/** 登录方式. */
	int land_type;//登录方式
	/**
	 * These strings are static, so the values typed in each login mode survive mode switches and
	 * new instances of this activity in the same process.
	 */
	public static String StrAccount = "";
	public static String StrPassWord = "";
	public static String StrAccountMobile = "";
	public static String StrPassWordMobile = "";

	/** 登录(注册)选择页布局背景. */
	LinearLayout LinearLayoutLandBg
			;//登录(注册)选择页布局背景

	/** 最底层M_FrameLayout. */
	M_FrameLayout FrameLayout_bg
			;//最底层M_FrameLayout

	/** 显示"注册"图片按钮. */
	ImageView RegisterImage
			;//显示"注册"图片按钮

	/** 显示"游客模式"图片按钮. */
	ImageView VisitorImage;//显示"游客模式"图片按钮

	/** 显示"登录"图片按钮. */
	ImageView LandImage;//显示"登录"图片按钮

	/** 显示"帐号登陆"图片. */
	ImageView AccountLandLabel
			;//显示"帐号登陆"图片

	/** 显示"帐号"按钮. */
	ImageView ImageViewAccountLand
			;//显示"帐号"按钮

	/** 显示"手机"按钮. */
	ImageView ImageViewMobileLand
			;//显示"手机"按钮

	/** 输入"手机号码""帐号"文本框. */
	EditText AccountEditText_moble
			,
			AccountEditText_Account;//输入"手机号码""帐号"文本框

	/** 显示"选择密保账号"按钮. */
	ImageView SelectAccountImage
			;//显示"选择密保账号"按钮

	/** 输入"密码"文本框. */
	EditText PassWordEditText
			;//输入"密码"文本框

	/** 显示"记住密码"图片按钮. */
	ImageView RememberImage
			;//显示"记住密码"图片按钮

	/** 显示"自动登录"图片按钮. */
	ImageView AutoLandImage
			;//显示"自动登录"图片按钮

	/** 显示"设置"图片按钮. */
	ImageView SetImage;//显示"设置"图片按钮

	/** "音效"开 图片按钮. */
	Bitmap SoundTrueBitmap1
			,SoundTrueBitmap2;//"音效"开 图片按钮

	/** "音效" 图片按钮. */
	ImageView SoundImage;

	/** "音效"关 图片按钮. */
	Bitmap SoundFalseBitmap1
			,SoundFalseBitmap2;//"音效"关 图片按钮

	/** 设置选项页面. */
	Set_LinearLayout mySettng;//设置选项页面

	/** 帐号选择下拉框PopupWindow. */
	PopupWindow PopAccounts
			;//帐号选择下拉框PopupWindow

	/** "注册"按钮图片.(慢慢存取) */
	Bitmap RegisterBitmap1,RegisterBitmap2
			;//"注册"按钮图片.(慢慢存取)
	/** "登录"按钮图片.(慢慢存取) */
	Bitmap LandBitmap1,LandBitmap2
			;//"登录"按钮图片.(慢慢存取)

	/** "选择密保账号"按钮图片.(慢慢存取) */
	Bitmap SelectAccountBmp1
			;//"选择密保账号"按钮图片.(慢慢存取)

	/** "帐号登陆"图片.(慢慢存取) */
	Bitmap AccountLandLabelBmp
			;//"帐号登陆"图片.(慢慢存取)

	/** "手机登陆"图片.(慢慢存取) */
	Bitmap MobileLandLabelBmp
			;//"手机登陆"图片.(慢慢存取)

	/** "设置"按钮图片.(慢慢存取) */
	Bitmap SetBitmap1, SetBitmap2
			;//"设置"按钮图片.(慢慢存取)

	/** "记住密码"按钮图片.(慢慢存取) */
	Bitmap RememberBmp1,RememberBmp2
			;//"记住密码"按钮图片.(慢慢存取)

	/** "自动登录"按钮图片.(慢慢存取) */
	Bitmap AutoLandBmp1,AutoLandBmp2
			;//"自动登录"按钮图片.(慢慢存取)

	/** 帐号登录选项图.(慢慢存取) */
	Bitmap AccountLandBmp1,AccountLandBmp2,AccountLandBmp3
			;//帐号登录选项图.(慢慢存取)

	/** 手机登录选项图.(慢慢存取) */
	Bitmap MobileLandBmp1,MobileLandBmp2,MobileLandBmp3
			;//手机登录选项图.(慢慢存取)

	/** 用来保存一些简单的配置. */
	public SharedPreferences sharedPreferences;

	/** 按键锁. */
	Boolean onTouch_decide = false;//按键锁

	private void setRegisterListener()
	{
		RegisterImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// onTouch_decide is one flag shared by every button on this screen. DOWN sets
					// it, moving outside the bounds clears it, and UP acts only while it is still
					// set, so dragging off a button cancels the press.
					onTouch_decide = true;
					RegisterImage
							.setImageBitmap(RegisterBitmap2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Register();
						RegisterImage
								.setImageBitmap(RegisterBitmap1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The hit area here is the size of RegisterBitmap1, not of the view, measured
					// from the view's top-left corner.
					if (xx >= 0
							&& xx <= RegisterBitmap1
							.getWidth()
							&& yy >= 0
							&& yy <= RegisterBitmap1
							.getHeight())
					{//在按钮范围之内
					}
					else
					{//在按钮范围之外
						onTouch_decide = false;
						RegisterImage
								.setImageBitmap(RegisterBitmap1);
						return false;
					}
				}
				return true;
			}
		});
	}

	private void deal_Register()
	{
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle mBundle = new Bundle();
		mBundle.putInt("SelfComeMark", 1);//标识从本页跳出活动
		intent.putExtras(mBundle);
		startActivity(intent);
		// This screen finishes after starting registration, so Back from there does not return to
		// it.
		finish();
		System.gc();
	}



	private void setAccountEditListener()
	{
		AccountEditText_Account.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						myLog.e("zzz","--StartActivity--setOnTouchListener--调用键盘land_type->>" + land_type);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0
							&& xx <= v.getWidth()
							&& yy >= 0
							&& yy <= v.getHeight())
					{//在按钮范围之内
					}
					else
					{//在按钮范围之外
						onTouch_decide = false;

					}
				}
				// Returning false lets the EditText handle every event itself, so focus and the
				// soft keyboard work as usual; this listener only logs.
				return false;
			}
		});
	}

	private void setAccountLandListener()
	{
		ImageViewAccountLand
				.setOnTouchListener(new View.OnTouchListener() {
					int mark = 0;

					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN)
						{
							onTouch_decide = true;
							// accountType is 2 for account login and 3 for mobile login, and 2
							// when unset. The pressed image shows only if account mode is not
							// already the saved one. mark keeps that value for the MOVE and CANCEL
							// branches of the same gesture.
							mark = sharedPreferences
									.getInt("accountType", 2);
							if (mark != 2)
							{
								ImageViewAccountLand
										.setImageBitmap(AccountLandBmp3);
							}

						}
						else if (event.getAction() == MotionEvent.ACTION_UP)
						{
							if (onTouch_decide)
							{
								deal_AccountLandListener();
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_MOVE)
						{
							if (xx >= 0
									&& xx <= v.getWidth()
									&& yy >= 0
									&& yy <= v.getHeight())
							{//在按钮范围之内
							}
							else
							{//在按钮范围之外
								onTouch_decide = false;
								if (mark != 2)
								{
									ImageViewAccountLand
											.setImageBitmap(AccountLandBmp1);
								}
								return false;
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL)
						{
							onTouch_decide = false;
							if (mark != 2)
							{
								ImageViewAccountLand
										.setImageBitmap(AccountLandBmp1);
							}
							return false;
						}
						return true;
					}
				});
	}

	public void deal_AccountLandListener()
	{
		// Only when switching in from another mode are the current field values stored as the
		// mobile-mode strings, so deal_MobileLandListener can put them back later.
		if (land_type == 2)
		{
			// commit() writes synchronously, so the next DOWN on either mode button already reads
			// the new accountType.
			sharedPreferences.edit().putInt("accountType", 2).commit();
			land_type = 2;

		}
		else
		{
			StrAccountMobile = AccountEditText_Account
					.getEditableText().toString();
			StrPassWordMobile = PassWordEditText
					.getEditableText().toString();
			sharedPreferences.edit().putInt("accountType", 2).commit();
			land_type = 2;
		}

		ImageViewAccountLand
				.setImageBitmap(AccountLandBmp2);
		ImageViewMobileLand
				.setImageBitmap(MobileLandBmp1);
		AccountLandLabel
				.setImageBitmap(AccountLandLabelBmp);
		AccountEditText_Account.setHint("请输入帐号");
		AccountEditText_Account
				.setText(StrAccount);
		PassWordEditText.setText(StrPassWord);
		AccountEditText_Account.setVisibility(View.VISIBLE);
		AccountEditText_moble.setVisibility(View.GONE);
		AccountEditText_Account.setHint("请输入帐号");
		// Switching mode closes the account drop-down and resets its button and SelectAccountMark
		// together, so the three stay in step.
		if (PopAccounts.isShowing())
		{
			SelectAccountImage
					.setImageBitmap(SelectAccountBmp1);//"选择帐号"按钮
			SelectAccountMark = false;
			PopAccounts.dismiss();
		}
	}



	private void setMobileLandListener()
	{
		ImageViewMobileLand
				.setOnTouchListener(new View.OnTouchListener() {
					int mark = 0;

					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						float xx = event.getX();
						float yy = event.getY();
						if (event.getAction() == MotionEvent.ACTION_DOWN)
						{
							onTouch_decide = true;
							// Same rule as the account button, with 3 marking mobile mode as
							// already selected.
							mark = sharedPreferences
									.getInt("accountType", 2);
							if (mark != 3)
							{
								ImageViewMobileLand
										.setImageBitmap(MobileLandBmp3);
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_UP)
						{
							if (onTouch_decide)
							{
								deal_MobileLandListener();
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_MOVE)
						{
							if (xx >= 0
									&& xx <= v.getWidth()
									&& yy >= 0
									&& yy <= v.getHeight())
							{//在按钮范围之内
							}
							else
							{//在按钮范围之外
								onTouch_decide = false;
								if (mark != 3)
								{
									ImageViewMobileLand
											.setImageBitmap(MobileLandBmp1);
								}
								return false;
							}
						}
						else if (event.getAction() == MotionEvent.ACTION_CANCEL)
						{
							onTouch_decide = false;
							if (mark != 3)
							{
								ImageViewMobileLand
										.setImageBitmap(MobileLandBmp1);
							}
							return false;
						}
						return true;
					}
				});
	}

	public void deal_MobileLandListener()
	{
		// Mirrors deal_AccountLandListener with accountType 3. Leaving account mode stores the
		// fields as StrAccount and StrPassWord.
		if (land_type == 3)
		{
			sharedPreferences.edit().putInt("accountType", 3).commit();
			land_type = 3;
		}
		else
		{
			StrAccount = AccountEditText_Account
					.getEditableText().toString();
			StrPassWord = PassWordEditText
					.getEditableText().toString();
			sharedPreferences.edit().putInt("accountType", 3).commit();
			land_type = 3;
		}

		ImageViewAccountLand
				.setImageBitmap(AccountLandBmp1);
		ImageViewMobileLand
				.setImageBitmap(MobileLandBmp2);
		AccountLandLabel
				.setImageBitmap(MobileLandLabelBmp);
		AccountEditText_Account.setHint("请输入密保手机号码");//请输入密保手机号码
		AccountEditText_Account
				.setText(StrAccountMobile);
		PassWordEditText.setText(StrPassWordMobile);
		AccountEditText_Account.setVisibility(View.GONE);
		AccountEditText_moble.setVisibility(View.VISIBLE);
		AccountEditText_moble.setHint("请输入密保手机号码");
		if (PopAccounts.isShowing())
		{
			SelectAccountImage
					.setImageBitmap(SelectAccountBmp1);//"选择帐号"按钮
			SelectAccountMark = false;
			PopAccounts.dismiss();
		}
	}




	private void setRememberListener()
	{
		RememberImage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						if (sharedPreferences.getInt(
								"RememberPassword", 0) == 0)
						{
							sharedPreferences.edit()
									.putInt("RememberPassword", 1)
									.commit();
							RememberImage
									.setImageBitmap(RememberBmp2);
						}
						else
						{
							sharedPreferences.edit()
									.putInt("RememberPassword", 0)
									.commit();
							RememberImage
									.setImageBitmap(RememberBmp1);
							// Turning remember-password off also clears auto-login, so auto-login
							// never stays on without a remembered password.
							sharedPreferences.edit()
									.putInt("automaticLand", 0)
									.commit();
							AutoLandImage
									.setImageBitmap(AutoLandBmp1);
						}
					}
				});
	}

	private void setAutoLandListener()
	{
		AutoLandImage
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						if (sharedPreferences.getInt(
								"automaticLand", 0) == 0)
						{
							sharedPreferences.edit()
									.putInt("automaticLand", 1)
									.commit();
							AutoLandImage
									.setImageBitmap(AutoLandBmp2);
							// Turning auto-login on also forces remember-password on, so
							// automaticLand 1 is always stored together with RememberPassword 1.
							sharedPreferences.edit()
									.putInt("RememberPassword", 1)
									.commit();
							RememberImage
									.setImageBitmap(RememberBmp2);
						}
						else
						{
							sharedPreferences.edit()
									.putInt("automaticLand", 0)
									.commit();
							AutoLandImage
									.setImageBitmap(AutoLandBmp1);
						}
					}
				});
	}

	private void setLandListener()
	{
		LandImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					LandImage.setImageBitmap(LandBitmap2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						TestData();
						setLinearLayoutLandShow();
						LandImage.setImageBitmap(LandBitmap1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0
							&& xx <= v.getWidth()
							&& yy >= 0
							&& yy <= v.getHeight())
					{//在按钮范围之内
					}
					else
					{//在按钮范围之外
						onTouch_decide = false;
						LandImage.setImageBitmap(LandBitmap1);
						return false;
					}
				}
				return true;
			}
		});
	}

	private void SetImageListener()
	{
		SetImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					SetImage.setImageBitmap(SetBitmap2);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						addSetting();//开启设置选项页面
						SetImage.setImageBitmap(SetBitmap1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0
							&& xx <= v.getWidth()
							&& yy >= 0
							&& yy <= v.getHeight())
					{//在按钮范围之内
					}
					else
					{//在按钮范围之外
						onTouch_decide = false;
						SetImage.setImageBitmap(SetBitmap1);
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					SetImage.setImageBitmap(SetBitmap1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * 开启设置选项页面
	 */
	private void addSetting()
	{
		// addView throws for a view that already has a parent, so the panel is added only while
		// detached, and repeated taps add nothing.
		if (FrameLayout_bg.indexOfChild(mySettng) == -1)
		{
			FrameLayout_bg.addView(mySettng);
		}
		/* 添加静音状态监听 */
		mySettng.setSilenceListener();
	}

	@Override
	public void removeSetting()
	{
		// Removing only when attached makes repeated calls harmless. The sound icon is then
		// refreshed because the panel may have changed the mute setting.
		if (FrameLayout_bg.indexOfChild(mySettng) != -1)
		{
			FrameLayout_bg.removeView(mySettng);
		}
		/* 重置音量状态图片 */
		SoundImageListener();
	}

	/**
	 * True exactly while the settings panel is attached to FrameLayout_bg.
	 */
	public boolean getSettingIsTop()
	{
		boolean result = false;
		if (FrameLayout_bg.indexOfChild(mySettng) != -1)
		{
			result = true;
		}
		else
		{
			result = false;
		}
		return result;
	}


	/**
	 * 设置音效图片
	 */
	private void SoundImageListener()
	{
		// MuteSoundPool false, the default, means sound on. For each state Bitmap1 is the idle
		// image and Bitmap2 the pressed one.
		if (sharedPreferences.getBoolean("MuteSoundPool", false))
		{
			SoundImage.setImageBitmap(SoundFalseBitmap1);
		}
		else
		{
			SoundImage.setImageBitmap(SoundTrueBitmap1);
		}
		// setOnTouchListener replaces any earlier listener, so calling this again from
		// removeSetting does not stack listeners.
		SoundImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					if (sharedPreferences.getBoolean("MuteSoundPool", false))
					{
						SoundImage
								.setImageBitmap(SoundFalseBitmap2);
					}
					else
					{
						SoundImage
								.setImageBitmap(SoundTrueBitmap2);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_silenceImageButton();//静音键处理函数
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0
							&& xx <= v.getWidth()
							&& yy >= 0
							&& yy <= v.getHeight())
					{//在按钮范围之内
					}
					else
					{//在按钮范围之外
						onTouch_decide = false;
						if (sharedPreferences
								.getBoolean("MuteSoundPool", false))
						{
							SoundImage
									.setImageBitmap(SoundFalseBitmap1);
						}
						else
						{
							SoundImage
									.setImageBitmap(SoundTrueBitmap1);
						}
						return false;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					if (sharedPreferences.getBoolean(
							"MuteSoundPool", false))
					{
						SoundImage
								.setImageBitmap(SoundFalseBitmap1);
					}
					else
					{
						SoundImage
								.setImageBitmap(SoundTrueBitmap1);
					}
					return false;
				}
				return true;
			}
		});
	}




	protected void deal_silenceImageButton()
	{
		// Toggles MuteSoundPool and sends BgMusicService a volume. Unmuting sends the stored
		// MediaPlayer volume, 50 when none is stored, and muting sends 0.
		if (sharedPreferences.getBoolean("MuteSoundPool", false))
		{
			sharedPreferences.edit()
					.putBoolean("MuteSoundPool", false).commit();
			SoundImage
					.setImageBitmap(SoundTrueBitmap1);

			Intent myBgMusicService = new Intent(this,
					BgMusicService.class);
			myBgMusicService
					.putExtra(
							"music",
							5);
			int musicvol = sharedPreferences.getInt(
					"MediaPlayer", 50);
			myBgMusicService.putExtra("musicVolume",
					musicvol);
			startService(myBgMusicService);
		}
		else
		{
			sharedPreferences.edit()
					.putBoolean("MuteSoundPool", true).commit();
			SoundImage
					.setImageBitmap(SoundFalseBitmap1);

			Intent myBgMusicService = new Intent(this,
					BgMusicService.class);
			myBgMusicService
					.putExtra(
							"music",
							5);
			myBgMusicService.putExtra("musicVolume", 0);
			startService(myBgMusicService);
		}
		// The sound pool is muted after the preference and service update, and a failure here is
		// only printed, so the new mute state stays saved.
		try
		{
			MApplication app = (MApplication) getApplicationContext();
			MApplication.myMSoundPool.MuteSoundPool();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	public void setLinearLayoutLandShow_NoAnima()
	{
		// Shows the login panel at once and hides the start-screen buttons.
		LinearLayoutLandBg.setVisibility(View.VISIBLE);
		RegisterImage.setVisibility(View.INVISIBLE);
		VisitorImage.setVisibility(View.INVISIBLE);
		LandImage.setVisibility(View.INVISIBLE);
		SoundImage.setVisibility(View.INVISIBLE);
		SetImage.setVisibility(View.INVISIBLE);
		// land_type 2 fills the account field and 3 the mobile field from the static strings. Any
		// other value, including 1, leaves the fields as they are.
		if (land_type != 1)
		{
			if (land_type == 2)
			{
				AccountEditText_Account.setText(StrAccount);
				PassWordEditText.setText(StrPassWord);
				AccountEditText_Account
						.setVisibility(View.VISIBLE);
				AccountEditText_moble.setVisibility(View.GONE);
			}
			else if (land_type == 3)
			{
				AccountEditText_moble.setText(StrAccountMobile);
				PassWordEditText.setText(StrPassWordMobile);
				AccountEditText_moble
						.setVisibility(View.VISIBLE);
				AccountEditText_Account.setVisibility(View.GONE);
			}
		}

	}

}
