package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.others.UserInformation;

/**
 * Start screen activity. It holds the cut button frames and drawables for the start and login
 * panels, and it can log in automatically with saved credentials.
 */
public class StartActivity extends MActivity implements SetDismiss
{
	public ImageAdaptive myImageAdaptive;
	
	public SharedPreferences sharedPreferences;

	int land_type;

	/**
	 * Most bitmaps come in numbered frames cut side by side from one asset sheet. Frame 1 is at
	 * x=0 and frame 2 at the next slot, except for the Remember and AutoLand pairs.
	 */
	Bitmap SetBitmap1;
	Bitmap SetBitmap2;
	Bitmap SoundTrueBitmap1;
	Bitmap SoundTrueBitmap2;
	Bitmap SoundFalseBitmap1;
	Bitmap SoundFalseBitmap2;
	Bitmap AccountLandBmp1;
	Bitmap AccountLandBmp2;
	Bitmap AccountLandBmp3;
	Bitmap AccountLandLabelBmp;
	Bitmap PassWordLabelBmp;
	Bitmap MobileLandBmp1;
	Bitmap MobileLandBmp2;
	Bitmap MobileLandBmp3;
	Bitmap MobileLandLabelBmp;
	Bitmap SelectAccountBmp1;
	Bitmap SelectAccountBmp2;
	Bitmap RememberBmp1;
	Bitmap RememberBmp2;
	Bitmap AutoLandBmp1;
	Bitmap AutoLandBmp2;

	
	Bitmap BackMainBmp1;
	Bitmap BackMainBmp2;
	Bitmap StartLandBmp1;
	Bitmap StartLandBmp2;
	
	Drawable DrawableAccountEdit;
	
	LandLoadingDialog myLandLoadingDialog;
	
	
	/**
	 * Offers the upgrade. Only the positive button acts; the negative listener does nothing.
	 */
	public void UpgradeGame()
	{
		new WM_Dialog(this)
		.setMessage("游戏版本已升级，无法进行游戏，将要进行升级？")
		.setPositiveButton("", new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{
				Intent intent =new Intent(StartActivity.this,
						UpdateAppActivity.class);
				// CLEAR_TOP, together with finish() below, keeps this activity from being returned
				// to with Back after the upgrade screen opens.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				StartActivity.this.startActivity(intent);
				StartActivity.this.finish();
				System.gc();
			}
		}).setNegativeButton("", new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{

			}
		}).show();
	}
	
	
	/**
	 * Auto-login runs only when every gate passes: the launching intent has extras, its AutoLand
	 * extra is true, the automaticLand preference is exactly 1, and both the saved account and the
	 * saved password are non-empty. If any gate fails, the method returns without showing the
	 * loading dialog.
	 */
	private void deal_AutomaticLand()
	{
		Bundle b=this.getIntent().getExtras();
		if(b!=null)
		{
			boolean AutoLand=b.getBoolean("AutoLand", false);
			if(AutoLand)
			{
				int automaticLandMark=sharedPreferences.getInt("automaticLand", 0);
				myLog.e("zddz","--StartActivity--deal_AutomaticLand--automaticLandMark-->>"+automaticLandMark);
				if(automaticLandMark==1)
				{
					String Account_Str=sharedPreferences.getString("AccountAll", "");
					String Password_Str=sharedPreferences.getString("Password", "");
					
					myLog.e("zddz","--StartActivity--deal_AutomaticLand--Account_Str-->>"+Account_Str);
					// Only whether a password exists is logged. A non-empty password is written as
					// asterisks.
					myLog.e("zddz","--StartActivity--deal_AutomaticLand--Password_Str-->>"+(Password_Str.equals("")?"":"******"));

					// This local shadows the field land_type, so the field is not updated here. A
					// missing preference defaults to type 2.
					int land_type=sharedPreferences.getInt("accountType", 2);// 记住登录类型
					if(Account_Str.equals("")==false&&Password_Str.equals("")==false)
					{
						// The login panel is shown and the password is stored before the dialog
						// and the thread start, so both are set by the time startLand runs.
						setLinearLayoutLandShow_NoAnima();
						UserInformation.password=Password_Str;
						if (land_type == 1)
						{

						}
						else if (land_type == 2)
						{
							UserInformation.setAccount_Local(Account_Str);
							UserInformation.Account_true=Account_Str;
						}
						else if (land_type == 3)
						{
							UserInformation.setAccount_Local(Password_Str);
							UserInformation.Account_true=Password_Str;
						}
						// The loading dialog is shown on the calling thread before the login
						// thread starts.
						myLandLoadingDialog.show();
						
						// startLand runs off the calling thread. Account_Str and Password_Str are
						// captured as effectively final locals.
						Thread myThread=new Thread()
						{
							@Override
							public void run()
							{
								myLog.e("Thread","--StartActivity--启动thread---id--->>"+this.getId());
								myLog.e("Thread","--StartActivity--启动thread--name-->>"+this.getName());
								
								startLand(Account_Str, Password_Str);
							}
						};
						myThread.start();
						
					}
				}
			}
		}
	}
	
	Bitmap RegisterBitmap1;
	Bitmap RegisterBitmap2;
	Bitmap LandBitmap1;
	Bitmap LandBitmap2;
	Bitmap VisitorBitmap1;// 游客登录
	Bitmap VisitorBitmap2;
	Drawable DrawableLandBg;
	Drawable myDrawable_bg;
	/**
	 * Every button sheet holds its frames in a single row. Each frame is cut by x offset with a
	 * fixed width and height, then the sheet is recycled. Example: the 166x66 frames sit at x=0
	 * and x=166, so the sheet spans 332 pixels before adaptation.
	 */
	private void initBitmap()
	{
		myDrawable_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_bg.png");
		
		
		Bitmap RegisterBitmap=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_register.png");
		RegisterBitmap1=myImageAdaptive.CutBmp_adaptive(RegisterBitmap,0, 0, 166, 66);
		RegisterBitmap2=myImageAdaptive.CutBmp_adaptive(RegisterBitmap,166, 0, 166, 66);
		// The null check skips recycling when the asset failed to load. After this point, only the
		// cut frames are used.
		if (RegisterBitmap != null&&RegisterBitmap.isRecycled()==false) 
		{
			RegisterBitmap.recycle();
		}
		
		Bitmap LandBitmap=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_accounlLand.png");
		LandBitmap1=myImageAdaptive.CutBmp_adaptive(LandBitmap,0, 0, 166, 66);
		LandBitmap2=myImageAdaptive.CutBmp_adaptive(LandBitmap,166, 0, 166, 66);
		if (LandBitmap != null&&LandBitmap.isRecycled()==false) 
		{
			LandBitmap.recycle();
		}
		
		Bitmap VisitorBitmap=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_visitor.png");
		VisitorBitmap1=myImageAdaptive.CutBmp_adaptive(VisitorBitmap,0, 0, 166, 66);
		VisitorBitmap2=myImageAdaptive.CutBmp_adaptive(VisitorBitmap,166, 0, 166, 66);
		if (VisitorBitmap != null&&VisitorBitmap.isRecycled()==false) 
		{
			VisitorBitmap.recycle();
		}

		// The set and sound icons are 65x71 frames at x=0 and x=65.
		Bitmap SetBitmapAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_set.png");
		SetBitmap1=myImageAdaptive.CutBmp_adaptive(SetBitmapAll,0, 0, 65, 71);
		SetBitmap2=myImageAdaptive.CutBmp_adaptive(SetBitmapAll,65, 0, 65, 71);
		if (SetBitmapAll != null&&SetBitmapAll.isRecycled()==false) 
		{
			SetBitmapAll.recycle();
		}
		
		Bitmap SoundTrueBitmapAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_sound_yes.png");
		SoundTrueBitmap1=myImageAdaptive.CutBmp_adaptive(SoundTrueBitmapAll,0, 0, 65, 71);
		SoundTrueBitmap2=myImageAdaptive.CutBmp_adaptive(SoundTrueBitmapAll,65, 0, 65, 71);
		if (SoundTrueBitmapAll != null&&SoundTrueBitmapAll.isRecycled()==false) 
		{
			SoundTrueBitmapAll.recycle();
		}

		Bitmap SoundFalseBitmapAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_sound_no.png");
		SoundFalseBitmap1=myImageAdaptive.CutBmp_adaptive(SoundFalseBitmapAll,0, 0, 65, 71);
		SoundFalseBitmap2=myImageAdaptive.CutBmp_adaptive(SoundFalseBitmapAll,65, 0, 65, 71);
		if (SoundFalseBitmapAll != null&&SoundFalseBitmapAll.isRecycled()==false) 
		{
			SoundFalseBitmapAll.recycle();
		}

		DrawableLandBg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_land_bg.png");
		
		
		Bitmap AccountLandBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_view.png");
		// The account view has three 320x77 frames at x=0, 320 and 640, so the sheet must be at
		// least 960 wide.
		AccountLandBmp1=myImageAdaptive.CutBmp_adaptive(AccountLandBmp,0, 0, 320, 77);
		AccountLandBmp2=myImageAdaptive.CutBmp_adaptive(AccountLandBmp,320, 0, 320, 77);
		AccountLandBmp3=myImageAdaptive.CutBmp_adaptive(AccountLandBmp,640, 0, 320, 77);
		if (AccountLandBmp != null&&AccountLandBmp.isRecycled()==false) 
		{
			AccountLandBmp.recycle();
		}
		
		Bitmap MobileLandBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_mobile_view.png");
		MobileLandBmp1=myImageAdaptive.CutBmp_adaptive(MobileLandBmp,0, 0, 320, 77);
		MobileLandBmp2=myImageAdaptive.CutBmp_adaptive(MobileLandBmp,320, 0, 320, 77);
		MobileLandBmp3=myImageAdaptive.CutBmp_adaptive(MobileLandBmp,640, 0, 320, 77);
		if (MobileLandBmp != null&&MobileLandBmp.isRecycled()==false) 
		{
			MobileLandBmp.recycle();
		}
		
		// One sheet holds both labels: the account label at x=0 and the mobile label at x=64, each
		// 64x31.
		Bitmap AccountLandLabel=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_mobile.png");
		AccountLandLabelBmp=myImageAdaptive.CutBmp_adaptive(AccountLandLabel,0, 0, 64, 31);
		MobileLandLabelBmp=myImageAdaptive.CutBmp_adaptive(AccountLandLabel,64, 0, 64, 31);
		if (AccountLandLabel != null&&AccountLandLabel.isRecycled()==false) 
		{
			AccountLandLabel.recycle();
		}

		
		DrawableAccountEdit=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_land_account_edit.png");
		// This label is adapted from a whole asset with no cutting. Nothing else in this method
		// keeps or recycles the loaded bitmap.
		PassWordLabelBmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_password_label.png"));
		
		Bitmap SelectAccountBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_select.png");
		SelectAccountBmp1=myImageAdaptive.CutBmp_adaptive(SelectAccountBmp,0, 0, 39, 40);
		SelectAccountBmp2=myImageAdaptive.CutBmp_adaptive(SelectAccountBmp,39, 0, 39, 40);
		if (SelectAccountBmp != null&&SelectAccountBmp.isRecycled()==false) 
		{
			SelectAccountBmp.recycle();
		}
		
		
		Bitmap RememberBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_remember.png");
		// The order is reversed here: the frame at x=0 goes into RememberBmp2 and the frame at
		// x=140 into RememberBmp1. Code that picks a frame by its number depends on this mapping.
		RememberBmp2=myImageAdaptive.CutBmp_adaptive(RememberBmpAll,0, 0, 140, 44);
		RememberBmp1=myImageAdaptive.CutBmp_adaptive(RememberBmpAll,140, 0, 140, 44);
		if (RememberBmpAll != null&&RememberBmpAll.isRecycled()==false) 
		{
			RememberBmpAll.recycle();
		}
		
		Bitmap AutoLandBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_autoland.png");
		// Same reversed mapping as Remember: the x=0 frame is AutoLandBmp2 and the x=140 frame is
		// AutoLandBmp1.
		AutoLandBmp2=myImageAdaptive.CutBmp_adaptive(AutoLandBmpAll,0, 0, 140, 44);
		AutoLandBmp1=myImageAdaptive.CutBmp_adaptive(AutoLandBmpAll,140, 0, 140, 44);
		if (AutoLandBmpAll != null&&AutoLandBmpAll.isRecycled()==false) 
		{
			AutoLandBmpAll.recycle();
		}
		
		
		Bitmap BackMainBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_back_main.png");
		// The back and start buttons use 155x56 frames at x=0 and x=155.
		BackMainBmp1=myImageAdaptive.CutBmp_adaptive(BackMainBmp,0, 0, 155, 56);
		BackMainBmp2=myImageAdaptive.CutBmp_adaptive(BackMainBmp,155, 0, 155, 56);
		if (BackMainBmp != null&&BackMainBmp.isRecycled()==false) 
		{
			BackMainBmp.recycle();
		}
		
		Bitmap StartLandBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_start.png");
		StartLandBmp1=myImageAdaptive.CutBmp_adaptive(StartLandBmp,0, 0, 155, 56);
		StartLandBmp2=myImageAdaptive.CutBmp_adaptive(StartLandBmp,155, 0, 155, 56);
		if (StartLandBmp != null&&StartLandBmp.isRecycled()==false) 
		{
			StartLandBmp.recycle();
		}
		
		

	}
	
	// Loads each sprite region directly from assets instead of cutting a shared sheet
	private void initBitmap_bb()
	{
		// Each region call passes the asset name again, so a two-frame button names its file twice
		// and the account view names its file three times.
		myDrawable_bg=myImageAdaptive.getDrawableFromAssetsFile_test("wlt_start_bg.png");
		
		Bitmap RegisterBitmap=null;
		// These offsets and sizes are the same as in initBitmap, so both loaders fill the same
		// fields with the same regions.
		RegisterBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_register.png",0, 0, 166, 66);
		RegisterBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_register.png",166, 0, 166, 66);
		if (RegisterBitmap != null&&RegisterBitmap.isRecycled()==false) 
		{
			RegisterBitmap.recycle();
		}
		
		Bitmap LandBitmap=null;
		LandBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_accounlLand.png",0, 0, 166, 66);
		LandBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_accounlLand.png",166, 0, 166, 66);
		if (LandBitmap != null&&LandBitmap.isRecycled()==false) 
		{
			LandBitmap.recycle();
		}
		
		Bitmap VisitorBitmap=null;
		VisitorBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_visitor.png",0, 0, 166, 66);
		VisitorBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_visitor.png",166, 0, 166, 66);
		if (VisitorBitmap != null&&VisitorBitmap.isRecycled()==false) 
		{
			VisitorBitmap.recycle();
		}

		Bitmap SetBitmapAll=null;
		SetBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_set.png",0, 0, 65, 71);
		SetBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_set.png",65, 0, 65, 71);
		if (SetBitmapAll != null&&SetBitmapAll.isRecycled()==false) 
		{
			SetBitmapAll.recycle();
		}
		
		Bitmap SoundTrueBitmapAll=null;
		SoundTrueBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_sound_yes.png",0, 0, 65, 71);
		SoundTrueBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_sound_yes.png",65, 0, 65, 71);
		if (SoundTrueBitmapAll != null&&SoundTrueBitmapAll.isRecycled()==false) 
		{
			SoundTrueBitmapAll.recycle();
		}

		Bitmap SoundFalseBitmapAll=null;
		SoundFalseBitmap1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_sound_no.png",0, 0, 65, 71);
		SoundFalseBitmap2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_sound_no.png",65, 0, 65, 71);
		if (SoundFalseBitmapAll != null&&SoundFalseBitmapAll.isRecycled()==false) 
		{
			SoundFalseBitmapAll.recycle();
		}

		DrawableLandBg=myImageAdaptive.getDrawableFromAssetsFile_test("wlt_start_land_bg.png");
		
		
		Bitmap AccountLandBmp=null;
		AccountLandBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_view.png",0, 0, 320, 77);
		AccountLandBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_view.png",320, 0, 320, 77);
		AccountLandBmp3=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_view.png",640, 0, 320, 77);
		if (AccountLandBmp != null&&AccountLandBmp.isRecycled()==false) 
		{
			AccountLandBmp.recycle();
		}
		
		Bitmap MobileLandBmp=null;
		MobileLandBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_mobile_view.png",0, 0, 320, 77);
		MobileLandBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_mobile_view.png",320, 0, 320, 77);
		MobileLandBmp3=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_mobile_view.png",640, 0, 320, 77);
		if (MobileLandBmp != null&&MobileLandBmp.isRecycled()==false) 
		{
			MobileLandBmp.recycle();
		}
		
		Bitmap AccountLandLabel=null;
		 AccountLandLabelBmp=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_mobile.png",0, 0, 64, 31);
		 MobileLandLabelBmp=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_mobile.png",64, 0, 64, 31);
		 if (AccountLandLabel != null&&AccountLandLabel.isRecycled()==false) 
		{
			 AccountLandLabel.recycle();
		}

		
		DrawableAccountEdit=myImageAdaptive.getDrawableFromAssetsFile_test("wlt_start_land_account_edit.png");
		PassWordLabelBmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_password_label.png"));
		
		Bitmap SelectAccountBmp=null;
		SelectAccountBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_select.png",0, 0, 39, 40);
		SelectAccountBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_select.png",39, 0, 39, 40);
		if (SelectAccountBmp != null&&SelectAccountBmp.isRecycled()==false) 
		{
			SelectAccountBmp.recycle();
		}
		
		
		Bitmap RememberBmpAll=null;
		// The reversed mapping from initBitmap is kept: the x=0 region is RememberBmp2.
		RememberBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_remember.png",0, 0, 140, 44);
		RememberBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_remember.png",140, 0, 140, 44);
		if (RememberBmpAll != null&&RememberBmpAll.isRecycled()==false) 
		{
			RememberBmpAll.recycle();
		}
		
		Bitmap AutoLandBmpAll=null;
		// The x=0 region is AutoLandBmp2, matching initBitmap.
		AutoLandBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_autoland.png",0, 0, 140, 44);
		AutoLandBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_autoland.png",140, 0, 140, 44);
		if (AutoLandBmpAll != null&&AutoLandBmpAll.isRecycled()==false) 
		{
			AutoLandBmpAll.recycle();
		}
		
		
		Bitmap BackMainBmp=null;
		BackMainBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_back_main.png",0, 0, 155, 56);
		BackMainBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_back_main.png",155, 0, 155, 56);
		if (BackMainBmp != null&&BackMainBmp.isRecycled()==false) 
		{
			BackMainBmp.recycle();
		}
		
		Bitmap StartLandBmp=null;
		StartLandBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_start.png",0, 0, 155, 56);
		StartLandBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_start.png",155, 0, 155, 56);
		if (StartLandBmp != null&&StartLandBmp.isRecycled()==false) 
		{
			StartLandBmp.recycle();
		}
		
	
	}
}
