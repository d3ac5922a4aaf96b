package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.diyView.M_FrameLayout;

/**
 * Login start screen. Every size and offset is a value from an 800x480 design multiplied by
 * ImageAdaptive.Widthff (horizontal) or ImageAdaptive.Heightff (vertical), so the layout scales
 * with the screen.
 */
public class StartActivity extends MActivity implements SetDismiss{
	M_FrameLayout FrameLayout_bg;
	RelativeLayout RelativeLayout_bottom;
	ImageView RegisterImage;
	ImageView VisitorImage;
	ImageView LandImage;
	TextView website;
	ImageView SoundImage;
	ImageView SetImage;
	
	
	LinearLayout LinearLand_11;
	LinearLayout LinearLayoutLandBg;
	ImageView ImageViewAccountLand;//帐号登录
	ImageView ImageViewMobileLand;//手机登录
	
	LinearLayout LinearLand_22;
	RelativeLayout AccountEdit_out;
	ImageView AccountLandLabel;
	ImageView SelectAccountImage;
	EditText AccountEditText_Account;
	EditText AccountEditText_moble;
	
	LinearLayout LinearLand_33;
	EditText PassWordEditText;
	ImageView PassWordLabel;
	LinearLayout LinearLand_44;
	ImageView RememberImage;//记住密码
	ImageView AutoLandImage;
	
	LinearLayout LinearLand_55;
	ImageView BackMainImage;
	ImageView StartLandImage;
	/**
	 * Static, so the open or closed state of the account list outlives a single instance of this
	 * screen.
	 */
	static Boolean SelectAccountMark=false;
	

	/**
	 * This is computed when the instance is created, so ImageAdaptive.Widthff must already be set
	 * by then. Later changes to the factor are not picked up here.
	 */
	int EditText_width=(int) (345*ImageAdaptive.Widthff);
	
	public SharedPreferences sharedPreferences;
	
	/************************************Bitmap***************************************/
	Bitmap LandBitmap1;//登录按钮
	Bitmap RegisterBitmap1;//注册按钮
	Bitmap VisitorBitmap1;//游客帐号按钮
	Bitmap SetBitmap1;//设置
	Bitmap SoundTrueBitmap1;//声音开
	Bitmap SoundFalseBitmap1;//声音关
	
	Bitmap AccountLandBmp1;//帐号登录
	Bitmap MobileLandBmp1;//手机登录
	
	Bitmap AccountLandLabelBmp;//帐号
	Bitmap PassWordLabelBmp;//密码
	Bitmap SelectAccountBmp1;//选择帐号
	Bitmap SelectAccountBmp2;//选择帐号2
	
	Bitmap	RememberBmp1;//记住密码
	Bitmap AutoLandBmp1;//自动登录
	
	Bitmap BackMainBmp1;//返回
	Bitmap StartLandBmp1;//登录
	/************************************Drawable***************************************/
	Drawable myDrawable_bg;
	Drawable DrawableLandBg;
	Drawable DrawableAccountEdit;
	
	/**
	 * 动态加载资源
	 **/
	private void findView(){
		FrameLayout_bg=(M_FrameLayout)findViewById(R.id.FrameLayout_bg);
		RelativeLayout_bottom=(RelativeLayout)findViewById(R.id.RelativeLayout_bottom);
		RegisterImage=(ImageView)findViewById(R.id.RegisterImage);
		VisitorImage=(ImageView)findViewById(R.id.VisitorImage);
		LandImage=(ImageView)findViewById(R.id.LandImage);
		website=(TextView)findViewById(R.id.website);
		SoundImage=(ImageView)findViewById(R.id.sound);
		SetImage=(ImageView)findViewById(R.id.setting);
		LinearLand_11=(LinearLayout)findViewById(R.id.Land_RelativeLayout_11);
		LinearLayoutLandBg=(LinearLayout)findViewById(R.id.LinearLayout_Land_bg);
		ImageViewAccountLand=(ImageView)findViewById(R.id.accountLand);
		ImageViewMobileLand=(ImageView)findViewById(R.id.mobileLand);
		LinearLand_22=(LinearLayout)findViewById(R.id.Land_RelativeLayout_22);
		AccountEdit_out=(RelativeLayout)findViewById(R.id.AccountEdit_out);
		AccountLandLabel=(ImageView)findViewById(R.id.accountText);
		SelectAccountImage=(ImageView)findViewById(R.id.selectAccount);
		AccountEditText_Account=(EditText)findViewById(R.id.accountEdit);
		AccountEditText_moble=(EditText)findViewById(R.id.accountEdit_moble);
		LinearLand_33=(LinearLayout)findViewById(R.id.Land_RelativeLayout_33);
		PassWordEditText=(EditText)findViewById(R.id.passwordEdi11);
		PassWordLabel=(ImageView)findViewById(R.id.passwordText);
		LinearLand_44=(LinearLayout)findViewById(R.id.Land_RelativeLayout_44);
		RememberImage=(ImageView)findViewById(R.id.remember);
		AutoLandImage=(ImageView)findViewById(R.id.autoLand);
		LinearLand_55=(LinearLayout)findViewById(R.id.Land_RelativeLayout_55);
		BackMainImage=(ImageView)findViewById(R.id.back);
		StartLandImage=(ImageView)findViewById(R.id.accountLandstart);
	}
	
	/**
	 * Needs findView to have run, every Bitmap and Drawable field to be loaded, and
	 * sharedPreferences to be assigned. If sharedPreferences is null, the read of MuteSoundPool
	 * below throws.
	 */
	private void setView(){
		//隐藏EditText
		AccountEditText_moble.setVisibility(View.GONE);
		//全局设置
			FrameLayout.LayoutParams params_bg=(FrameLayout.LayoutParams)FrameLayout_bg.getLayoutParams();
			params_bg.width=(int)(800*ImageAdaptive.Widthff);
			params_bg.height=(int)(480*ImageAdaptive.Heightff);
			FrameLayout_bg.setLayoutParams(params_bg);
			FrameLayout_bg.setBackgroundDrawable(myDrawable_bg);
			
			
		//底部
			FrameLayout.LayoutParams params1=(FrameLayout.LayoutParams)RelativeLayout_bottom.getLayoutParams();
			// Lifts the bottom bar 21 design units above the frame's bottom edge.
			int a[]={0,0,0,(int)((float)21*ImageAdaptive.Heightff)};
			params1.setMargins(a[0], a[1], a[2], a[3]);
			RelativeLayout_bottom.setLayoutParams(params1);
			
			RegisterImage.setImageBitmap(RegisterBitmap1);
			VisitorImage.setImageBitmap(VisitorBitmap1);
			
			android.widget.RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) VisitorImage.getLayoutParams();
			// Equal 73-unit margins on both sides keep the visitor button evenly spaced between
			// its neighbours in the bottom bar.
			int b[]={(int)((float)73*ImageAdaptive.Widthff),0,(int)((float)73*ImageAdaptive.Widthff),0};
			params2.setMargins(b[0], b[1], b[2], b[3]);
			VisitorImage.setLayoutParams(params2);
			
			LandImage.setImageBitmap(LandBitmap1);
			
			//Set
			FrameLayout.LayoutParams params_SetImage=(FrameLayout.LayoutParams)SetImage.getLayoutParams();
			// LEFT|TOP gravity makes the margins act as absolute offsets from the frame's top-left
			// corner. Settings sits at x 720 and sound at x 642 in design units.
			params_SetImage.gravity=Gravity.LEFT|Gravity.TOP;
			params_SetImage.leftMargin=(int)(720*ImageAdaptive.Widthff);
			params_SetImage.topMargin=(int)(13*ImageAdaptive.Heightff);
			SetImage.setLayoutParams(params_SetImage);
			SetImage.setImageBitmap(SetBitmap1);
			
			//声音Sound
			FrameLayout.LayoutParams params_SoundImage=(FrameLayout.LayoutParams)SoundImage.getLayoutParams();
			params_SoundImage.gravity=Gravity.LEFT|Gravity.TOP;
			params_SoundImage.leftMargin=(int)(642*ImageAdaptive.Widthff);
			params_SoundImage.topMargin=(int)(13*ImageAdaptive.Heightff);
			SoundImage.setLayoutParams(params_SoundImage);
			
			// When the key is absent this defaults to false, which shows SoundFalseBitmap1.
			if (sharedPreferences.getBoolean("MuteSoundPool", false)) {
				SoundImage.setImageBitmap(SoundTrueBitmap1);
			}
			else {
				SoundImage.setImageBitmap(SoundFalseBitmap1);
			}
			
			FrameLayout.LayoutParams Params_LandBg=(FrameLayout.LayoutParams)LinearLayoutLandBg.getLayoutParams();
			Params_LandBg.gravity=Gravity.LEFT|Gravity.TOP;
			Params_LandBg.leftMargin=(int)(76*ImageAdaptive.Widthff);
			Params_LandBg.topMargin=(int)(67*ImageAdaptive.Heightff);
			int parent_out_width=(int)(648*ImageAdaptive.Widthff);
			Params_LandBg.width=parent_out_width;
			
			Params_LandBg.height=(int)(378*ImageAdaptive.Heightff);
			LinearLayoutLandBg.setLayoutParams(Params_LandBg);
			LinearLayoutLandBg.setBackgroundDrawable(DrawableLandBg);
			
			//边框间距
			int parent_out_Padding=(int)(4*ImageAdaptive.Widthff);
			// Top padding scales with height and side padding with width. There is no bottom
			// padding.
			LinearLayoutLandBg.setPadding(parent_out_Padding,(int)(4*ImageAdaptive.Heightff),parent_out_Padding,0);
			//帐号登录
			int parent_width=parent_out_width-(parent_out_Padding*2);
			// The int cast truncates, so any odd pixel goes to son_bb_width and the two tabs
			// always add up to parent_width exactly.
			int son_aa_width=(int)((float)parent_width/2);
			int son_bb_width=parent_width-son_aa_width;
			
			//ImageViewAccountLand
			ImageViewAccountLand.setScaleType(ScaleType.FIT_XY);
			ImageViewAccountLand.setPadding(0, 0, 0, 0);
			LinearLayout.LayoutParams params_ImageViewAccountLand=(android.widget.LinearLayout.LayoutParams)ImageViewAccountLand.getLayoutParams();
			params_ImageViewAccountLand.width=son_aa_width;
			params_ImageViewAccountLand.height=(int)(77*ImageAdaptive.Heightff);
			int aaa[]={0,0,0,0};
			params_ImageViewAccountLand.setMargins(aaa[0], aaa[1], aaa[2], aaa[3]);
			ImageViewAccountLand.setLayoutParams(params_ImageViewAccountLand);
			ImageViewAccountLand.setImageBitmap(AccountLandBmp1);
			
			//ImageViewMobileLand
			ImageViewMobileLand.setScaleType(ScaleType.FIT_XY);
			ImageViewMobileLand.setPadding(0, 0, 0, 0);
			LinearLayout.LayoutParams params_ImageViewMobileLand=(android.widget.LinearLayout.LayoutParams)ImageViewMobileLand.getLayoutParams();
			params_ImageViewMobileLand.width=son_bb_width;
			params_ImageViewMobileLand.height=(int)(77*ImageAdaptive.Heightff);
			int bbb[]={0,0,0,0};
			params_ImageViewMobileLand.setMargins(bbb[0], bbb[1], bbb[2], bbb[3]);
			ImageViewMobileLand.setLayoutParams(params_ImageViewMobileLand);
			ImageViewMobileLand.setImageBitmap(MobileLandBmp1);
			
			
			LinearLayout.LayoutParams params24=(android.widget.LinearLayout.LayoutParams)AccountLandLabel.getLayoutParams();
			params24.width=(int)(64*ImageAdaptive.Widthff);
			params24.height=(int)(31*ImageAdaptive.Heightff);
			int s[]={0,0,(int)(8*ImageAdaptive.Widthff),0};
			params24.setMargins(s[0], s[1], s[2], s[3]);
			AccountLandLabel.setLayoutParams(params24);
			AccountLandLabel.setImageBitmap(AccountLandLabelBmp);
			
			//帐号输入框
			LinearLayout.LayoutParams params3=(android.widget.LinearLayout.LayoutParams)AccountEdit_out.getLayoutParams();
			params3.width=(int)(345*ImageAdaptive.Widthff);
			params3.height=(int)(58*ImageAdaptive.Heightff);
			AccountEdit_out.setLayoutParams(params3);
			
			//SelectAccountImage
			RelativeLayout.LayoutParams params_SelectAccountImage=(RelativeLayout.LayoutParams)SelectAccountImage.getLayoutParams();
			params_SelectAccountImage.width=(int)(39*ImageAdaptive.Widthff);
			params_SelectAccountImage.height=(int)(40*ImageAdaptive.Heightff);
			// The 8-unit right margin keeps the picker icon inside the field's right edge.
			params_SelectAccountImage.setMargins(0, 0,(int)(8*ImageAdaptive.Widthff), 0);
			SelectAccountImage.setLayoutParams(params_SelectAccountImage);
			SelectAccountImage.setScaleType(ScaleType.FIT_XY);
			SelectAccountImage.setPadding(0, 0, 0, 0);
			SelectAccountImage.setImageBitmap(SelectAccountBmp1);
			
			//帐号输入框[0]
			RelativeLayout.LayoutParams params_AccountEditText_Account=(RelativeLayout.LayoutParams)AccountEditText_Account.getLayoutParams();
			// Same value as the 345 design width given to the container AccountEdit_out, so the
			// field fills its row.
			params_AccountEditText_Account.width=EditText_width;
			params_AccountEditText_Account.height=(int)(58*ImageAdaptive.Heightff);
			AccountEditText_Account.setLayoutParams(params_AccountEditText_Account);
			AccountEditText_Account.setBackgroundDrawable(DrawableAccountEdit);
			// COMPLEX_UNIT_PX sets raw pixels and ignores the system font scale. The text height
			// follows Heightff, e.g. 22 px at a factor of 1.
			AccountEditText_Account.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
			AccountEditText_Account.setPadding((int)(10*ImageAdaptive.Widthff), 0, 0, 0);
			AccountEditText_Account.setGravity(Gravity.CENTER_VERTICAL);
			AccountEditText_Account.setHint("请输入帐号");
			AccountEditText_Account.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			//帐号输入框[1]
			RelativeLayout.LayoutParams params_AccountEditText_moble=(RelativeLayout.LayoutParams)AccountEditText_moble.getLayoutParams();
			params_AccountEditText_moble.width=(int)(345*ImageAdaptive.Widthff);
			params_AccountEditText_moble.height=(int)(58*ImageAdaptive.Heightff);
			AccountEditText_moble.setLayoutParams(params_AccountEditText_Account);
			AccountEditText_moble.setBackgroundDrawable(DrawableAccountEdit);
			AccountEditText_moble.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
			AccountEditText_moble.setPadding((int)(10*ImageAdaptive.Widthff), 0, 0, 0);
			AccountEditText_moble.setGravity(Gravity.CENTER_VERTICAL);
			AccountEditText_moble.setHint("请输入密保手机号码");
			// Number class input limits the keyboard to digits for the phone-number field.
			AccountEditText_moble.setInputType(InputType.TYPE_CLASS_NUMBER);
			
			//密码组
			int pp[]={0,0,0,0};
			// 17 units above and 12 below the account row separate it from the tabs and the
			// password row.
			LinearLand_22.setPadding(pp[0], (int)(17*ImageAdaptive.Heightff), pp[1], (int)(12*ImageAdaptive.Heightff));
			
			LinearLayout.LayoutParams params23=(android.widget.LinearLayout.LayoutParams)PassWordLabel.getLayoutParams();
			params23.width=(int)(64*ImageAdaptive.Widthff);
			params23.height=(int)(31*ImageAdaptive.Heightff);
			int z[]={0,0,(int)(12*ImageAdaptive.Widthff),0};
			params23.setMargins(z[0], z[1], z[2], z[3]);
			PassWordLabel.setLayoutParams(params23);
			PassWordLabel.setImageBitmap(PassWordLabelBmp);
			
			//password
			LinearLayout.LayoutParams params_PassWordEditText=(android.widget.LinearLayout.LayoutParams)PassWordEditText.getLayoutParams();
			params_PassWordEditText.width=(int)(345*ImageAdaptive.Widthff);
			params_PassWordEditText.height=(int)(58*ImageAdaptive.Heightff);
			PassWordEditText.setLayoutParams(params_PassWordEditText);
			PassWordEditText.setBackgroundDrawable(DrawableAccountEdit);
			PassWordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
			PassWordEditText.setPadding((int)(10*ImageAdaptive.Widthff), 0, 0, 0);
			PassWordEditText.setGravity(Gravity.CENTER_VERTICAL);
			// The text class combined with the password variation masks the typed characters.
			PassWordEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			PassWordEditText.setHint("请输入密码");
			//remember
			LinearLayout.LayoutParams params22=(android.widget.LinearLayout.LayoutParams)RememberImage.getLayoutParams();
			// The 54-unit right margin sets the gap between the remember and auto-login images.
			int rr[]={0,0,(int)(54*ImageAdaptive.Widthff),0};
			params22.setMargins(rr[0], rr[1], rr[2], rr[3]);
			params22.width=(int)(140*ImageAdaptive.Widthff);
			params22.height=(int)(44*ImageAdaptive.Heightff);
			RememberImage.setLayoutParams(params22);
			RememberImage.setImageBitmap(RememberBmp1);
			
			//自动登录
			LinearLayout.LayoutParams params_AutoLandImage=(android.widget.LinearLayout.LayoutParams)AutoLandImage.getLayoutParams();
			params_AutoLandImage.width=(int)(140*ImageAdaptive.Widthff);
			params_AutoLandImage.height=(int)(44*ImageAdaptive.Heightff);
			AutoLandImage.setLayoutParams(params_AutoLandImage);
			AutoLandImage.setImageBitmap(AutoLandBmp1);
			//面板
			LinearLand_44.setPadding(0,(int)(17*ImageAdaptive.Heightff),0,(int)(17*ImageAdaptive.Heightff));
			//返回
			LinearLayout.LayoutParams params21=(android.widget.LinearLayout.LayoutParams)BackMainImage.getLayoutParams();
			// The 112-unit right margin sets the gap between the back and login buttons.
			int r[]={0,0,(int)(112*ImageAdaptive.Widthff),0};
			params21.setMargins(r[0], r[1], r[2], r[3]);
			params21.width=(int)(155*ImageAdaptive.Widthff);
			params21.height=(int)(56*ImageAdaptive.Heightff);
			BackMainImage.setLayoutParams(params21);
			BackMainImage.setImageBitmap(BackMainBmp1);
			
			//登录
			LinearLayout.LayoutParams params_StartLandImage=(android.widget.LinearLayout.LayoutParams)StartLandImage.getLayoutParams();
			params_StartLandImage.width=(int)(155*ImageAdaptive.Widthff);
			params_StartLandImage.height=(int)(56*ImageAdaptive.Heightff);
			StartLandImage.setLayoutParams(params_StartLandImage);
			StartLandImage.setImageBitmap(StartLandBmp1);
			// Runs only after every view has been sized and given its image.
			setAccount_Land_or();
			// Restores the account-list state: when SelectAccountMark is set, the open icon is
			// shown and the list is displayed. Otherwise the closed icon is shown and
			// PopGameMessageDismiss is called.
			if(SelectAccountMark){
				SelectAccountImage.setImageBitmap(SelectAccountBmp2);
				showAccountList();
			}
			else{
				SelectAccountImage.setImageBitmap(SelectAccountBmp1);
				PopGameMessageDismiss();
			}
	}
	
}
