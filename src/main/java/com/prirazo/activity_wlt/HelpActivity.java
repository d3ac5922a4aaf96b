/*
 * Shows a full-screen help screen with four tabs (game rules, membership tiers, a feedback form
 * and a disclaimer) that share one content area, and sends feedback text to a web server. onCreate
 * loads and slices the button bitmaps, looks up the views, sizes them by the ImageAdaptive scale
 * factors, wires the touch listeners and then opens the rules tab. Each tab method clears the
 * content area and inserts either the reused ScrollView of TextViews or the inflated feedback
 * layout. Submitting feedback runs an HTTP POST on a worker thread; the result comes back through
 * the static handler to recieveNetData, and the client and request are kept in fields under the
 * activity's lock so recycleHttp can abort them. Back navigation, lifecycle callbacks and
 * background-music service intents come last, and onDestroy releases every bitmap through Recycle.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirazo.dialog.MM_ProgressDialog;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.dialog.WM_Dialog.OnWM_DialogListener;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.diyView.YiJianEdit;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;
import com.prirazo.tool.ThreeDES;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Relies on two flags inherited from MActivity: startActivity_mark decides whether onCreate builds
 * anything, and BackLastActi_Able guards against leaving twice in deal_backImage.
 */
public class HelpActivity extends MActivity
{
	public ImageAdaptive myImageAdaptive;// 改变图片大小相关变量
	LayoutInflater myLayoutInflater;
	/**
	 * Static, so it outlives any one instance. Recycle nulls it, and toMessage checks for null, so
	 * a network result that arrives after destruction is dropped instead of delivered.
	 */
	static MyHandler mHandler;
	SharedPreferences sharedPreferences;// 运存相关参数
	/**
	 * One flag shared by all eight touch listeners. It is set on ACTION_DOWN and cleared when the
	 * finger leaves the view or the gesture is cancelled. ACTION_UP only triggers the button's
	 * action while it is still true, so a press that slides off and is released elsewhere does
	 * nothing.
	 */
	private boolean onTouch_decide;// 判定屏幕触摸动作符号
	/**
	 * These field initializers run when the instance is constructed, before onCreate creates
	 * myImageAdaptive, so they use whatever the static Heightff holds at that moment. For example,
	 * with Heightff 1.5 the sizes are 39 px and 33 px.
	 */
	float TextSize_one = 26 * ImageAdaptive.Heightff;// 游戏里图的标题的字体
	float TextSize_four = 22 * ImageAdaptive.Heightff;// 游戏规则说明的字体
	/**
	 * Being static, the value survives across instances. Each tab listener compares against it and
	 * ignores touches on the tab already shown. onCreate resets it to 0 by calling WanFanImage().
	 */
	private static int View_mark = 0;// 0代表玩法界面;1代表会员界面;2代表意见界面;3代表免责界面。
	/**
	 * Stays null until progressDialog_show first runs, and progressDialog_dismiss sets it back to
	 * null. A non-null value therefore means a dialog is still pending, and onKeyUp uses that to
	 * decide whether Back closes the dialog or leaves the screen.
	 */
	MM_ProgressDialog myProgressDialog = null;
	/**
	 * httpClient, httpPost and httpResponse are assigned by the worker thread inside a lock on
	 * this activity and cleared by the synchronized recycleHttp, so both sides use the same
	 * monitor.
	 */
	HttpClient httpClient;
	HttpPost httpPost;
	HttpResponse httpResponse;

	Drawable Drawable_bg;
	Drawable Drawable_top;
	Drawable Drawable_centre_bg;
	RelativeLayout RelativeLayout_bg;
	RelativeLayout RelativeLayout_top;
	RelativeLayout RelativeLayout_centre;
	RelativeLayout WebView_out;
	/**
	 * Nine-patch built in initBitmap from WebView_out_bg_bmp and used as the background of
	 * myScrollView in setTextTotal. Recycle frees the backing bitmap and only nulls this
	 * reference.
	 */
	public NinePatchDrawable WebView_out_bg;
	Bitmap WebView_out_bg_bmp;
	IamgeSelf titleImage;
	Bitmap titleImageBmp;
	IamgeSelf backImage;
	Bitmap backImageBmp1;
	Bitmap backImageBmp2;
	/**
	 * Each tab uses three frames from one sprite sheet. Going by how the listeners use them, Bmp1
	 * is shown when idle, Bmp3 while pressed and Bmp2 when the tab is the selected one.
	 */
	IamgeSelf WanFanImage;
	Bitmap WanFanImageBmp1;
	Bitmap WanFanImageBmp2;
	Bitmap WanFanImageBmp3;
	IamgeSelf HuiYuanImage;
	Bitmap HuiYuanImageBmp1;
	Bitmap HuiYuanImageBmp2;
	Bitmap HuiYuanImageBmp3;
	IamgeSelf YiJianImage;
	Bitmap YiJianImageBmp1;
	Bitmap YiJianImageBmp2;
	Bitmap YiJianImageBmp3;
	IamgeSelf MianZeImage;
	Bitmap MianZeImageBmp1;
	Bitmap MianZeImageBmp2;
	Bitmap MianZeImageBmp3;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		myLog.i("zzz", "--HelpActivity--onCreate--time--00-->>" + System.currentTimeMillis());
		// When the inherited startActivity_mark is set, the whole setup is skipped, and every view
		// and bitmap field stays null for this instance.
		if (!startActivity_mark)
		{
			sharedPreferences = this.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);// 运存相关参数
    		// The stored LightNum is a percentage and is scaled to 0..1. For example, the default
    		// 50 becomes 0.5f.
    		DataTobyte.setBrightness_1(this, sharedPreferences.getInt("LightNum", 50) / 100f);//调节屏幕亮度，1为最亮，0最暗
			
			// requestWindowFeature has to run before setContentView below; Android throws if
			// window features are requested after the content has been added.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Created before initBitmap because every bitmap load and slice goes through this
			// instance.
			myImageAdaptive = new ImageAdaptive(this.getApplicationContext());
			myLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			setContentView(R.layout.activity_help);

			// The order matters. initBitmap must fill the bitmap fields before setView assigns
			// them to views. findView must run after setContentView and before setView, because
			// setView reads the looked-up views. setView calls setYiJian, which needs
			// myLayoutInflater.
			initHandler();
			initBitmap();
			findView();
			setView();
			setListenning();

			// Opens the rules tab. This needs myScrollView from findView and its layout params
			// from setTextTotal, and it also resets the static View_mark to 0.
			WanFanImage();
			myLog.i("zzz", "--HelpActivity--onCreate--time--11-->>" + System.currentTimeMillis());
		}
	}

	@Override
	public void getMemory()
	{
	}

	/**
	 * Frees everything onCreate allocated: any pending HTTP request first, then the handler, then
	 * each bitmap and drawable. Every bitmap is checked with isRecycled before recycle so repeated
	 * calls do not fail. After this runs, every view-related field is null and the tab methods can
	 * no longer be used.
	 */
	@Override
	public void Recycle()
	{
		recycleHttp();
		sharedPreferences = null;

		myImageAdaptive = null;
		myLayoutInflater = null;

		// Removing what 111 discards any result toMessage has queued but not yet delivered, so
		// recieveNetData will not run on a destroyed screen.
		if (mHandler != null)
		{
			mHandler.removeMessages(111);
			mHandler = null;
		}
		// The cast requires the adaptive loader to have produced a BitmapDrawable; anything else
		// would throw ClassCastException here. setCallback(null) detaches the drawable from the
		// view before its bitmap is recycled.
		if (Drawable_bg != null)
		{
			Drawable_bg.setCallback(null);
			((BitmapDrawable) Drawable_bg).getBitmap().recycle();
			Drawable_bg = null;
		}
		RelativeLayout_bg = null;

		if (Drawable_top != null)
		{
			Drawable_top.setCallback(null);
			((BitmapDrawable) Drawable_top).getBitmap().recycle();
			Drawable_top = null;
		}
		RelativeLayout_top = null;
		if (titleImageBmp != null && !titleImageBmp.isRecycled())
		{
			titleImageBmp.recycle();
			titleImageBmp = null;
		}
		titleImage = null;
		if (backImageBmp1 != null && !backImageBmp1.isRecycled())
		{
			backImageBmp1.recycle();
			backImageBmp1 = null;
		}
		if (backImageBmp2 != null && !backImageBmp2.isRecycled())
		{
			backImageBmp2.recycle();
			backImageBmp2 = null;
		}
		backImage = null;
		if (HuiYuanImageBmp1 != null && !HuiYuanImageBmp1.isRecycled())
		{
			HuiYuanImageBmp1.recycle();
			HuiYuanImageBmp1 = null;
		}
		if (HuiYuanImageBmp2 != null && !HuiYuanImageBmp2.isRecycled())
		{
			HuiYuanImageBmp2.recycle();
			HuiYuanImageBmp2 = null;
		}
		if (HuiYuanImageBmp3 != null && !HuiYuanImageBmp3.isRecycled())
		{
			HuiYuanImageBmp3.recycle();
			HuiYuanImageBmp3 = null;
		}
		HuiYuanImage = null;
		if (WanFanImageBmp1 != null && !WanFanImageBmp1.isRecycled())
		{
			WanFanImageBmp1.recycle();
			WanFanImageBmp1 = null;
		}
		if (WanFanImageBmp2 != null && !WanFanImageBmp2.isRecycled())
		{
			WanFanImageBmp2.recycle();
			WanFanImageBmp2 = null;
		}
		if (WanFanImageBmp3 != null && !WanFanImageBmp3.isRecycled())
		{
			WanFanImageBmp3.recycle();
			WanFanImageBmp3 = null;
		}
		WanFanImage = null;
		if (YiJianImageBmp1 != null && !YiJianImageBmp1.isRecycled())
		{
			YiJianImageBmp1.recycle();
			YiJianImageBmp1 = null;
		}
		if (YiJianImageBmp2 != null && !YiJianImageBmp2.isRecycled())
		{
			YiJianImageBmp2.recycle();
			YiJianImageBmp2 = null;
		}
		if (YiJianImageBmp3 != null && !YiJianImageBmp3.isRecycled())
		{
			YiJianImageBmp3.recycle();
			YiJianImageBmp3 = null;
		}
		YiJianImage = null;
		if (MianZeImageBmp1 != null && !MianZeImageBmp1.isRecycled())
		{
			MianZeImageBmp1.recycle();
			MianZeImageBmp1 = null;
		}
		if (MianZeImageBmp2 != null && !MianZeImageBmp2.isRecycled())
		{
			MianZeImageBmp2.recycle();
			MianZeImageBmp2 = null;
		}
		if (MianZeImageBmp3 != null && !MianZeImageBmp3.isRecycled())
		{
			MianZeImageBmp3.recycle();
			MianZeImageBmp3 = null;
		}
		MianZeImage = null;
		// WebView_out_bg_bmp and gift_bg_bmp come from two separate decodes of the same resource
		// in initBitmap, so each is recycled on its own.
		if (WebView_out_bg_bmp != null && !WebView_out_bg_bmp.isRecycled())
		{
			WebView_out_bg_bmp.recycle();
			WebView_out_bg_bmp = null;
		}
		WebView_out_bg = null;

		if (Drawable_centre_bg != null)
		{
			Drawable_centre_bg.setCallback(null);
			((BitmapDrawable) Drawable_centre_bg).getBitmap().recycle();
			Drawable_centre_bg = null;
		}
		RelativeLayout_centre = null;
		WebView_out = null;
		if (gift_bg_bmp != null && !gift_bg_bmp.isRecycled())
		{
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}
		// The nine-patch wraps gift_bg_bmp, which was recycled just above, so here it is only
		// detached and dereferenced.
		if (RelativeLayout_bg_yijian_bg != null)
		{
			RelativeLayout_bg_yijian_bg.setCallback(null);
			RelativeLayout_bg_yijian_bg = null;
		}
		if (Tijiao_bmp1 != null && !Tijiao_bmp1.isRecycled())
		{
			Tijiao_bmp1.recycle();
			Tijiao_bmp1 = null;
		}
		if (Tijiao_bmp2 != null && !Tijiao_bmp2.isRecycled())
		{
			Tijiao_bmp2.recycle();
			Tijiao_bmp2 = null;
		}
		if (Cannel_yijian_bmp1 != null && !Cannel_yijian_bmp1.isRecycled())
		{
			Cannel_yijian_bmp1.recycle();
			Cannel_yijian_bmp1 = null;
		}
		if (Cannel_yijian_bmp2 != null && !Cannel_yijian_bmp2.isRecycled())
		{
			Cannel_yijian_bmp2.recycle();
			Cannel_yijian_bmp2 = null;
		}
		if (LineBmp != null && !LineBmp.isRecycled())
		{
			LineBmp.recycle();
			LineBmp = null;
		}
		if (PhoneEdit_bg != null)
		{
			PhoneEdit_bg.setCallback(null);
			((BitmapDrawable) PhoneEdit_bg).getBitmap().recycle();
			PhoneEdit_bg = null;
		}

		RelativeLayout_bg_yijian = null;
		RelativeLayout_out_yijian = null;
		EditContent_out_yijian = null;
		EditContent = null;
		TiJiao = null;
		PhoneEdit = null;
		if (Start_yijian_bmp1 != null && !Start_yijian_bmp1.isRecycled())
		{
			Start_yijian_bmp1.recycle();
			Start_yijian_bmp1 = null;
		}
		if (Start_yijian_bmp2 != null && !Start_yijian_bmp2.isRecycled())
		{
			Start_yijian_bmp2.recycle();
			Start_yijian_bmp2 = null;
		}
		Start_yijian = null;

		if (Start_KeFu_bmp1 != null && !Start_KeFu_bmp1.isRecycled())
		{
			Start_KeFu_bmp1.recycle();
			Start_KeFu_bmp1 = null;
		}
		if (Start_KeFu_bmp2 != null && !Start_KeFu_bmp2.isRecycled())
		{
			Start_KeFu_bmp2.recycle();
			Start_KeFu_bmp2 = null;
		}
		Start_KeFu = null;
		if (KeFu_QQ_bmp != null && !KeFu_QQ_bmp.isRecycled())
		{
			KeFu_QQ_bmp.recycle();
			KeFu_QQ_bmp = null;
		}
		KeFu_QQ = null;
		// LineDrawable is the shared background of the divider TextViews 5, 10 and 15 on the
		// membership tab, so its one bitmap is recycled once here.
		if (LineDrawable != null)
		{
			LineDrawable.setCallback(null);
			((BitmapDrawable) LineDrawable).getBitmap().recycle();
			LineDrawable = null;
		}
		// The TextViews live inside the detached myScrollView. Dropping every reference, plus
		// myScrollView itself, lets the whole inflated tree be collected.
		myTextView1 = null;
		myTextView2 = null;
		myTextView3_a = null;
		myTextView3_b = null;
		myTextView4_a = null;
		myTextView4_b = null;
		myTextView5 = null;
		myTextView6 = null;
		myTextView7 = null;
		myTextView8_a = null;
		myTextView8_b = null;
		myTextView9_a = null;
		myTextView9_b = null;
		myTextView10 = null;
		myTextView11 = null;
		myTextView12 = null;
		myTextView13_a = null;
		myTextView13_b = null;
		myTextView14_a = null;
		myTextView14_b = null;
		myTextView15 = null;
		myTextView16 = null;
		myTextView17 = null;
		myTextView18_a = null;
		myTextView18_b = null;
		myTextView19_a = null;
		myTextView19_b = null;
		myScrollView = null;

	}

	/**
	 * Synchronized on the activity, the same monitor deal_YiJian_send_true_post uses when it
	 * stores its client and request, so the fields are never half-assigned while being cleared.
	 * abort() interrupts a request in flight; the worker then falls into its catch blocks and
	 * reports no_200. Any exception here is only printed.
	 */
	public synchronized void recycleHttp()
	{
		try
		{
			if (httpPost != null)
			{
				httpPost.abort();
				httpPost = null;
			}
			if (httpClient != null)
			{
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reuses the existing dialog if one is pending, otherwise makes a new one. It is
	 * indeterminate-off and not cancelable, with no cancel listener, so it closes only through
	 * progressDialog_dismiss or onKeyUp.
	 */
	public void progressDialog_show(String text)
	{
		if (myProgressDialog == null)
		{
			myProgressDialog = new MM_ProgressDialog(this);// 有界面的进度条
		}
		myProgressDialog.setMessage(text);
		myProgressDialog.setTitle("");
		myProgressDialog.setIndeterminate(false);
		myProgressDialog.setCancelable(false);
		myProgressDialog.setOnCancelListener(null);
		myProgressDialog.show();
	}

	/**
	 * Resetting to null lets the next progressDialog_show build a fresh dialog, and it tells
	 * onKeyUp that no dialog is pending.
	 */
	public void progressDialog_dismiss()
	{
		if (myProgressDialog != null)
		{
			if (myProgressDialog.isShowing())
			{
				myProgressDialog.dismiss();
			}
			myProgressDialog = null;
		}
	}

	/**
	 * Only messages with arg1 10, which toMessage produces, are handled; all others fall through.
	 * The request is released before the reply is shown. If reading the bundle throws, an empty
	 * string is passed on.
	 */
	private void initHandler()
	{
		// 异步通信的Handler
		mHandler = new MyHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.arg1)
				{
				case 10:
					myLog.d("bbb", "-GameHallActivity--initHandler--10->>");
					recycleHttp();
					String mString = "";
					try
					{
						mString = msg.getData().getString("ReString");
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					recieveNetData(mString);
					break;
				}
			}
		};
	}

	/**
	 * Loads every image the screen uses. Multi-state buttons come from one horizontal sprite
	 * sheet, which is sliced into equal frames and then recycled, so only the frames stay in
	 * memory. The frame rectangles are in unscaled sheet pixels; the CutBmp helpers apply the
	 * scaling.
	 */
	private void initBitmap()
	{
		Drawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		Drawable_top = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		LineDrawable = myImageAdaptive.adaptiveDrawable_Matrix("wlt_help_yijian_line.png", ImageAdaptive.Widthff, 1);
		WebView_out_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_register_usersheet_content_bg);
		WebView_out_bg = myImageAdaptive.getNinePatchDrawable(WebView_out_bg_bmp);
		Drawable_centre_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_savebox_bottom_bg.png");

		Bitmap backBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back sheet holds two 69×49 frames side by side, at x 0 and x 69: idle, then pressed.
		backImageBmp1 = myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backImageBmp2 = myImageAdaptive.CutBmp_adaptive(backBmp, 69, 0, 69, 49);
		if (backBmp != null && !backBmp.isRecycled())
		{
			backBmp.recycle();
		}
		titleImageBmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_help_title.png"));

		Bitmap WanFanImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_wanfa.png");
		// Three 161×63 frames at x 0, 161 and 322, so the sheet is 483 px wide. The same layout is
		// used for all four tab sheets below.
		WanFanImageBmp1 = myImageAdaptive.CutBmp_prefer(WanFanImageBmpAll, 0, 0, 161, 63);
		WanFanImageBmp2 = myImageAdaptive.CutBmp_prefer(WanFanImageBmpAll, 161, 0, 161, 63);
		WanFanImageBmp3 = myImageAdaptive.CutBmp_prefer(WanFanImageBmpAll, 322, 0, 161, 63);
		if (WanFanImageBmpAll != null && !WanFanImageBmpAll.isRecycled())
		{
			WanFanImageBmpAll.recycle();
		}

		Bitmap HuiYuanImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_huiyuan.png");
		HuiYuanImageBmp1 = myImageAdaptive.CutBmp_prefer(HuiYuanImageBmpAll, 0, 0, 161, 63);
		HuiYuanImageBmp2 = myImageAdaptive.CutBmp_prefer(HuiYuanImageBmpAll, 161, 0, 161, 63);
		HuiYuanImageBmp3 = myImageAdaptive.CutBmp_prefer(HuiYuanImageBmpAll, 322, 0, 161, 63);
		if (HuiYuanImageBmpAll != null && !HuiYuanImageBmpAll.isRecycled())
		{
			HuiYuanImageBmpAll.recycle();
		}

		Bitmap YiJianImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_kefu.png");
		YiJianImageBmp1 = myImageAdaptive.CutBmp_prefer(YiJianImageBmpAll, 0, 0, 161, 63);
		YiJianImageBmp2 = myImageAdaptive.CutBmp_prefer(YiJianImageBmpAll, 161, 0, 161, 63);
		YiJianImageBmp3 = myImageAdaptive.CutBmp_prefer(YiJianImageBmpAll, 322, 0, 161, 63);
		if (YiJianImageBmpAll != null && !YiJianImageBmpAll.isRecycled())
		{
			YiJianImageBmpAll.recycle();
		}

		Bitmap MianZeImageBmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_mianze.png");
		MianZeImageBmp1 = myImageAdaptive.CutBmp_prefer(MianZeImageBmpAll, 0, 0, 161, 63);
		MianZeImageBmp2 = myImageAdaptive.CutBmp_prefer(MianZeImageBmpAll, 161, 0, 161, 63);
		MianZeImageBmp3 = myImageAdaptive.CutBmp_prefer(MianZeImageBmpAll, 322, 0, 161, 63);
		if (MianZeImageBmpAll != null && !MianZeImageBmpAll.isRecycled())
		{
			MianZeImageBmpAll.recycle();
		}

		// Decodes the same nine-patch resource a second time, so the feedback box owns a separate
		// bitmap that Recycle frees independently.
		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(getResources(), R.drawable.wlt_register_usersheet_content_bg);
		RelativeLayout_bg_yijian_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);

		Bitmap Tijiao_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_yijian_tijiao.png");
		// The submit and cancel sheets each hold two 107×42 frames, idle and pressed.
		Tijiao_bmp1 = myImageAdaptive.CutBmp_prefer(Tijiao_bmpAll, 0, 0, 107, 42);
		Tijiao_bmp2 = myImageAdaptive.CutBmp_prefer(Tijiao_bmpAll, 107, 0, 107, 42);
		if (Tijiao_bmpAll != null && !Tijiao_bmpAll.isRecycled())
		{
			Tijiao_bmpAll.recycle();
		}

		Bitmap Cannel_yijian_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_yijian_cannel.png");
		Cannel_yijian_bmp1 = myImageAdaptive.CutBmp_prefer(Cannel_yijian_bmpAll, 0, 0, 107, 42);
		Cannel_yijian_bmp2 = myImageAdaptive.CutBmp_prefer(Cannel_yijian_bmpAll, 107, 0, 107, 42);
		if (Cannel_yijian_bmpAll != null && !Cannel_yijian_bmpAll.isRecycled())
		{
			Cannel_yijian_bmpAll.recycle();
		}

		Bitmap Start_yijian_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_start_yijian.png");
		// The two large feedback-panel buttons use 440×107 frames, matching the widths and heights
		// setYiJian gives them.
		Start_yijian_bmp1 = myImageAdaptive.CutBmp_prefer(Start_yijian_bmpAll, 0, 0, 440, 107);
		Start_yijian_bmp2 = myImageAdaptive.CutBmp_prefer(Start_yijian_bmpAll, 440, 0, 440, 107);
		if (Start_yijian_bmpAll != null && !Start_yijian_bmpAll.isRecycled())
		{
			Start_yijian_bmpAll.recycle();
		}

		Bitmap Start_KeFu_bmpAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_help_start_kefu.png");
		Start_KeFu_bmp1 = myImageAdaptive.CutBmp_prefer(Start_KeFu_bmpAll, 0, 0, 440, 107);
		Start_KeFu_bmp2 = myImageAdaptive.CutBmp_prefer(Start_KeFu_bmpAll, 440, 0, 440, 107);
		if (Start_KeFu_bmpAll != null && !Start_KeFu_bmpAll.isRecycled())
		{
			Start_KeFu_bmpAll.recycle();
		}

		KeFu_QQ_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_help_start_kefu_qq.png"));
		// When Heightff is non-zero, the ruling line is scaled by Widthff horizontally and not
		// stretched vertically; otherwise the one-argument overload is used on the unscaled image.
		if (ImageAdaptive.Heightff != 0)
		{
			LineBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_help_yijian_line.png"), ImageAdaptive.Widthff, 1);
		} else
		{
			LineBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_help_yijian_line.png"));
		}
		PhoneEdit_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_help_yijian_phone_bg.png");
	}

	/**
	 * myScrollView is inflated with a null parent, so it stays detached until a tab method adds it
	 * to WebView_out. All the numbered TextViews belong to that one tree and are reused by the
	 * rules, membership and disclaimer tabs.
	 */
	private void findView()
	{
		RelativeLayout_bg = (RelativeLayout) findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		titleImage = (IamgeSelf) findViewById(R.id.titleImage);
		backImage = (IamgeSelf) findViewById(R.id.backImage);
		RelativeLayout_centre = (RelativeLayout) findViewById(R.id.RelativeLayout_centre);
		WebView_out = (RelativeLayout) findViewById(R.id.WebView_out);
		HuiYuanImage = (IamgeSelf) findViewById(R.id.HuiYuan);
		WanFanImage = (IamgeSelf) findViewById(R.id.WanFan);
		YiJianImage = (IamgeSelf) findViewById(R.id.YiJian);
		MianZeImage = (IamgeSelf) findViewById(R.id.MianZe);

		myScrollView = (ScrollView) myLayoutInflater.inflate(R.layout.activity_help_member, null);
		myText_out = (LinearLayout) myScrollView.findViewById(R.id.myText_out);
		myTextView1 = (TextView) myScrollView.findViewById(R.id.myTextView1);
		myTextView2 = (TextView) myScrollView.findViewById(R.id.myTextView2);
		myTextView3_a = (TextView) myScrollView.findViewById(R.id.myTextView3_a);
		myTextView3_b = (TextView) myScrollView.findViewById(R.id.myTextView3_b);
		myTextView4_a = (TextView) myScrollView.findViewById(R.id.myTextView4_a);
		myTextView4_b = (TextView) myScrollView.findViewById(R.id.myTextView4_b);
		myTextView5 = (TextView) myScrollView.findViewById(R.id.myTextView5);
		myTextView6 = (TextView) myScrollView.findViewById(R.id.myTextView6);
		myTextView7 = (TextView) myScrollView.findViewById(R.id.myTextView7);
		myTextView8_a = (TextView) myScrollView.findViewById(R.id.myTextView8_a);
		myTextView8_b = (TextView) myScrollView.findViewById(R.id.myTextView8_b);
		myTextView9_a = (TextView) myScrollView.findViewById(R.id.myTextView9_a);
		myTextView9_b = (TextView) myScrollView.findViewById(R.id.myTextView9_b);
		myTextView10 = (TextView) myScrollView.findViewById(R.id.myTextView10);
		myTextView11 = (TextView) myScrollView.findViewById(R.id.myTextView11);
		myTextView12 = (TextView) myScrollView.findViewById(R.id.myTextView12);
		myTextView13_a = (TextView) myScrollView.findViewById(R.id.myTextView13_a);
		myTextView13_b = (TextView) myScrollView.findViewById(R.id.myTextView13_b);
		myTextView14_a = (TextView) myScrollView.findViewById(R.id.myTextView14_a);
		myTextView14_b = (TextView) myScrollView.findViewById(R.id.myTextView14_b);
		myTextView15 = (TextView) myScrollView.findViewById(R.id.myTextView15);
		myTextView16 = (TextView) myScrollView.findViewById(R.id.myTextView16);
		myTextView17 = (TextView) myScrollView.findViewById(R.id.myTextView17);
		myTextView18_a = (TextView) myScrollView.findViewById(R.id.myTextView18_a);
		myTextView18_b = (TextView) myScrollView.findViewById(R.id.myTextView18_b);
		myTextView19_a = (TextView) myScrollView.findViewById(R.id.myTextView19_a);
		myTextView19_b = (TextView) myScrollView.findViewById(R.id.myTextView19_b);
	}

	/**
	 * Every listener here follows the same press pattern: DOWN shows the pressed frame and arms
	 * onTouch_decide; MOVE outside the view's bounds disarms it and restores the idle frame;
	 * CANCEL does the same; UP runs the action only if still armed. Returning true keeps the
	 * gesture coming to the view.
	 */
	public void setListenning()
	{
		/*
		 * 回退
		 */
		backImage.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					backImage.setImageBitmap(backImageBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// A release inside the view leaves the screen. The idle frame is restored
					// afterwards, even though finish() has already been requested.
					if (onTouch_decide)
					{
						deal_backImage();
						backImage.setImageBitmap(backImageBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// The bounds test is inclusive on both edges. Any point outside, such as a
					// negative x, disarms the press.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						backImage.setImageBitmap(backImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					backImage.setImageBitmap(backImageBmp1);
					return false;
				}
				return true;
			}
		});
		/*
		 * 玩法
		 */
		WanFanImage.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Touches on the tab already shown are refused. Returning false keeps its selected
				// Bmp2 frame from being replaced by the pressed frame.
				if (View_mark == 0)
				{
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					WanFanImage.setImageBitmap(WanFanImageBmp3);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// WanFanImage() repaints all four tabs, which replaces the pressed frame. If
					// the press was disarmed, MOVE or CANCEL has already restored the idle frame.
					if (onTouch_decide)
					{
						WanFanImage();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						WanFanImage.setImageBitmap(WanFanImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					WanFanImage.setImageBitmap(WanFanImageBmp1);
					return false;
				}
				return true;
			}
		});

		/*
		 * 会员
		 */
		HuiYuanImage.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Same refusal for the membership tab when View_mark is 1; the feedback and
				// disclaimer listeners below check for 2 and 3.
				if (View_mark == 1)
				{
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					HuiYuanImage.setImageBitmap(HuiYuanImageBmp3);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						HuiYuanImage();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);
					return false;
				}
				return true;
			}
		});

		/*
		 * 意见
		 */
		YiJianImage.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (View_mark == 2)
				{
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					YiJianImage.setImageBitmap(YiJianImageBmp3);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						YiJianImage();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						YiJianImage.setImageBitmap(YiJianImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					YiJianImage.setImageBitmap(YiJianImageBmp1);
					return false;
				}
				return true;
			}
		});
		/*
		 * 免责
		 */
		MianZeImage.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (View_mark == 3)
				{
					return false;
				}
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					MianZeImage.setImageBitmap(MianZeImageBmp3);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						MianZeImage();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						MianZeImage.setImageBitmap(MianZeImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					MianZeImage.setImageBitmap(MianZeImageBmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * BackLastActi_Able is cleared before navigating, so a second Back key or button release
	 * arriving before finish takes effect cannot start GameHallActivity twice.
	 */
	public void deal_backImage()
	{
		if (BackLastActi_Able)
		{
			BackLastActi_Able = false;
			// Sets a static field on GameHallActivity before starting it, so that activity can
			// read the value when it comes forward.
			GameHallActivity.View_mark = 1;
		    Intent intent =new Intent(HelpActivity.this,GameHallActivity.class);   
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing GameHallActivity in the task and removes
            // the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
			finish();
			System.gc();
		}
	}

	/**
	 * Shows the rules tab: sets View_mark, paints this tab as selected and the others idle, then
	 * fills myTextView1 with the whole rules text and hides every other TextView.
	 */
	public void WanFanImage()
	{
		View_mark = 0;
		HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);
		WanFanImage.setImageBitmap(WanFanImageBmp2);
		YiJianImage.setImageBitmap(YiJianImageBmp1);
		MianZeImage.setImageBitmap(MianZeImageBmp1);
		// The same child views are re-added on each tab switch. A view that still has a parent
		// makes addView throw IllegalStateException, so the area is always cleared first.
		WebView_out.removeAllViews();
		myScrollView.scrollTo(0, 0);
		try
		{
			setText_default_property();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Colors come from the font tags inside the HTML spans, so the plain text color left on
		// myTextView1 by another tab does not show on the rule text.
		myTextView1.setText(Html
				.fromHtml("<font color = #E64c10>1.使用牌数</font><br><font color = #000000>四个人，打对家，使用两副完整的扑克。</font><br><font color = #E64c10>2.对家</font><br><font color = #000000>对门为一伙。</font><br><font color = #E64c10>3.牌型</font><br><font color = #000000>单，对，顺子（3到A，3张及以上连续的牌可成顺子），炸弹（3张或3张以上同点数牌均为炸弹）。</font><br><font color = #000000>顺子（3到A，3张及以上连续的牌可成顺子）双顺（例如33 44 55 66）三顺以上不能出（例如333 444 555，这样的牌不能出）最多为双顺子。</font><br><font color = #000000>俩王（大小王不可混在一起出）。</font><br><font color = #000000>腿（5、10、K各一张。有纯腿和假腿之分，一色的牌组成的腿算纯腿，混色的算假腿）例如：红桃5 10 K，就是纯腿，一张红桃5，黑桃10和K，就是假腿。</font><br><font color = #E64c10>4.牌的大小</font><br><font color = #000000>单管单，对管对，顺子管顺子。炸弹，俩王（2个同样的王）和腿可以管单、对、顺子。</font><br><font color = #000000>单张：大王，小王，2，A，K，Q，J，10，9，8，7，6，5，4，3。</font><br><font color = #000000>纯腿（红桃>方片>黑桃>草花）>俩大王>俩小王>假腿>8张炸>7张炸>...>3张炸。</font><br><font color = #E64c10>5.出牌规则</font><br><font color = #000000>第一局开始时，从4家手中各随机抽取一张牌比大小，大的玩家先出。</font><br><font color = #E64c10>6.胜负判定</font><br><font color = #000000>根据分数多少判断。5为5分，10为10分，K为10分，两副牌共200分，捡分多的一伙为胜方。一家出牌其他人管不上，则此家捡当轮出的所有的分，对门两家的分算到一起。另外，抓到一个人，抓人的一方+20分，被抓的一方-20分；抓两个人，则抓人的一方+40分，被抓的一方-40分。（例如：出完牌顺序为A B A B ，那么此局B伙要给A伙20分；又例如：出完牌顺序为 A A B B ，那么此局B伙要给A伙40分）。</font><br><font color = #000000>爆：一方捡满200分，抓对方两人，算爆，得440分。其中400分为200暴后，翻倍所得，40分为抓俩人所得。被爆一方负40分。只有捡200分抓俩人才算爆，只抓一个人不算。</font>"));
		// Adds 5 px of extra line spacing at scale 1, scaled by Heightff, with the multiplier left
		// at 1.
		myTextView1.setLineSpacing(5 * ImageAdaptive.Heightff, 1);
		myTextView1.setPadding(0, 0, 0, 0);
		myTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView1.setVisibility(View.VISIBLE);

		myTextView2.setVisibility(View.GONE);
		myTextView3_a.setVisibility(View.GONE);
		myTextView3_b.setVisibility(View.GONE);
		myTextView4_a.setVisibility(View.GONE);
		myTextView4_b.setVisibility(View.GONE);
		myTextView5.setVisibility(View.GONE);
		myTextView6.setVisibility(View.GONE);
		myTextView7.setVisibility(View.GONE);
		myTextView8_a.setVisibility(View.GONE);
		myTextView8_b.setVisibility(View.GONE);
		myTextView9_a.setVisibility(View.GONE);
		myTextView9_b.setVisibility(View.GONE);
		myTextView10.setVisibility(View.GONE);
		myTextView11.setVisibility(View.GONE);
		myTextView12.setVisibility(View.GONE);
		myTextView13_a.setVisibility(View.GONE);
		myTextView13_b.setVisibility(View.GONE);
		myTextView14_a.setVisibility(View.GONE);
		myTextView14_b.setVisibility(View.GONE);
		myTextView15.setVisibility(View.GONE);
		myTextView16.setVisibility(View.GONE);
		myTextView17.setVisibility(View.GONE);
		myTextView18_a.setVisibility(View.GONE);
		myTextView18_b.setVisibility(View.GONE);
		myTextView19_a.setVisibility(View.GONE);
		myTextView19_b.setVisibility(View.GONE);

		// Resetting the scroll offset before re-adding means the previous tab's scroll position
		// does not carry over.
		myScrollView.scrollTo(0, 0);
		WebView_out.addView(myScrollView);

	}

	/**
	 * Shows the membership tab as four blocks. Each block is a tier name, a term line, and a label
	 * plus feature text. 1/2/3_a/3_b, 6/7/8_a/8_b, 11/12/13_a/13_b and 16/17/18_a/18_b form the
	 * blocks, with 5, 10 and 15 as dividers between them.
	 */
	public void HuiYuanImage()
	{
		View_mark = 1;
		HuiYuanImage.setImageBitmap(HuiYuanImageBmp2);
		WanFanImage.setImageBitmap(WanFanImageBmp1);
		YiJianImage.setImageBitmap(YiJianImageBmp1);
		MianZeImage.setImageBitmap(MianZeImageBmp1);
		WebView_out.removeAllViews();
		myScrollView.scrollTo(0, 0);
		try
		{
			setText_default_property();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		myTextView1.setText("红心会员");
		myTextView2.setText(Html.fromHtml("<font color = #0b6d7d>使用期限：</font><font color = #000000>一个月</font>"));
		myTextView3_a.setText(Html.fromHtml("会员功能："));
		myTextView3_b.setText(Html.fromHtml("1、酷豆商城中兑换商品9.5折。2、优先进入人满房间。"));

		// The divider is an empty TextView with a 1 px text size at scale 1 and LineDrawable as
		// its background, so its height stays close to the line image. setText_default_property
		// clears that background on the next tab switch.
		myTextView5.setText("");
		myTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1 * ImageAdaptive.Heightff);
		myTextView5.setBackgroundDrawable(LineDrawable);

		myTextView6.setText("紫钻会员");
		myTextView7.setText(Html.fromHtml("<font color = #0b6d7d>使用期限：</font><font color = #000000>一个月</font>"));
		myTextView8_a.setText(Html.fromHtml("会员功能："));
		myTextView8_b.setText(Html.fromHtml("1、酷豆商城中兑换商品9折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）"));

		myTextView10.setText("");
		myTextView10.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1 * ImageAdaptive.Heightff);
		myTextView10.setBackgroundDrawable(LineDrawable);

		myTextView11.setText("蓝钻会员");
		myTextView12.setText(Html.fromHtml("<font color = #0b6d7d>使用期限：</font><font color = #000000>三个月</font>"));
		myTextView13_a.setText(Html.fromHtml("会员功能："));
		myTextView13_b.setText(Html.fromHtml("1、酷豆商城中兑换商品8.5折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）"));

		myTextView15.setText("");
		myTextView15.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1 * ImageAdaptive.Heightff);
		myTextView15.setBackgroundDrawable(LineDrawable);

		myTextView16.setText("超级会员");
		myTextView17.setText(Html.fromHtml("<font color = #0b6d7d>使用期限：</font><font color = #000000>一年</font>"));
		myTextView18_a.setText(Html.fromHtml("会员功能："));
		myTextView18_b.setText(Html.fromHtml("1、酷豆商城中兑换商品8.5折。2、优先进入人满房间。3、游戏桌内踢人权限（可踢低级别）。"));

		// Tier names use red, labels blue and feature text black. The term lines get their colors
		// from their HTML font tags, which override the pale color set on the view.
		int red_color = Color.argb(0xff, 0xe6, 0x4c, 0x10);
		int blue_color = Color.argb(0xff, 0x0b, 0x6d, 0x7d);
		int black_color = Color.argb(0xff, 0x00, 0x00, 0x00);
		myTextView1.setTextColor(red_color);
		myTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		// Blocks are spaced with padding: 5 px under each tier name, 20 px above later tier names
		// and 20 px under each feature text, all scaled by Heightff. The last block has no bottom
		// padding.
		myTextView1.setPadding(0, 0, 0, (int) (5 * ImageAdaptive.Heightff));

		myTextView2.setTextColor(Color.argb(0xff, 0xcd, 0xec, 0xf0));
		myTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView3_a.setTextColor(blue_color);
		myTextView3_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView3_b.setTextColor(black_color);
		myTextView3_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView3_b.setPadding(0, 0, 0, (int) (20 * ImageAdaptive.Heightff));

		myTextView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView6.setTextColor(red_color);
		myTextView6.setPadding(0, (int) (20 * ImageAdaptive.Heightff), 0, (int) (5 * ImageAdaptive.Heightff));

		myTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView7.setTextColor(Color.argb(0xff, 0xcd, 0xec, 0xf0));

		myTextView8_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView8_a.setTextColor(blue_color);
		myTextView8_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView8_b.setTextColor(black_color);
		myTextView8_b.setPadding(0, 0, 0, (int) (20 * ImageAdaptive.Heightff));

		myTextView11.setTextColor(red_color);
		myTextView11.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView11.setPadding(0, (int) (20 * ImageAdaptive.Heightff), 0, (int) (5 * ImageAdaptive.Heightff));

		myTextView12.setTextColor(Color.argb(0xff, 0xcd, 0xec, 0xf0));
		myTextView12.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView13_a.setTextColor(blue_color);
		myTextView13_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView13_b.setTextColor(black_color);
		myTextView13_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView13_b.setPadding(0, 0, 0, (int) (20 * ImageAdaptive.Heightff));

		myTextView16.setTextColor(red_color);
		myTextView16.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView16.setPadding(0, (int) (20 * ImageAdaptive.Heightff), 0, (int) (5 * ImageAdaptive.Heightff));

		myTextView17.setTextColor(Color.argb(0xff, 0xcd, 0xec, 0xf0));
		myTextView17.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView18_a.setTextColor(blue_color);
		myTextView18_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);
		myTextView18_b.setTextColor(black_color);
		myTextView18_b.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView1.setVisibility(View.VISIBLE);
		myTextView2.setVisibility(View.VISIBLE);
		myTextView3_a.setVisibility(View.VISIBLE);
		myTextView3_b.setVisibility(View.VISIBLE);
		// The _4, _9, _14 and _19 rows are not used by this tab and are hidden, so they take no
		// space.
		myTextView4_a.setVisibility(View.GONE);
		myTextView4_b.setVisibility(View.GONE);
		myTextView5.setVisibility(View.VISIBLE);
		myTextView6.setVisibility(View.VISIBLE);
		myTextView7.setVisibility(View.VISIBLE);
		myTextView8_a.setVisibility(View.VISIBLE);
		myTextView8_b.setVisibility(View.VISIBLE);
		myTextView9_a.setVisibility(View.GONE);
		myTextView9_b.setVisibility(View.GONE);
		myTextView10.setVisibility(View.VISIBLE);
		myTextView11.setVisibility(View.VISIBLE);
		myTextView12.setVisibility(View.VISIBLE);
		myTextView13_a.setVisibility(View.VISIBLE);
		myTextView13_b.setVisibility(View.VISIBLE);
		myTextView14_a.setVisibility(View.GONE);
		myTextView14_b.setVisibility(View.GONE);
		myTextView15.setVisibility(View.VISIBLE);
		myTextView16.setVisibility(View.VISIBLE);
		myTextView17.setVisibility(View.VISIBLE);
		myTextView18_a.setVisibility(View.VISIBLE);
		myTextView18_b.setVisibility(View.VISIBLE);
		myTextView19_a.setVisibility(View.GONE);
		myTextView19_b.setVisibility(View.GONE);

		myScrollView.scrollTo(0, 0);
		WebView_out.addView(myScrollView);
	}

	/**
	 * Shows the feedback tab by inserting the layout inflated once in setYiJian. Because that
	 * layout is kept, text typed in the form and which sub-panel is visible both survive switching
	 * to another tab and back. The shared TextViews are not shown here, so no reset is needed.
	 */
	public void YiJianImage()
	{
		View_mark = 2;
		HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);
		WanFanImage.setImageBitmap(WanFanImageBmp1);
		YiJianImage.setImageBitmap(YiJianImageBmp2);
		MianZeImage.setImageBitmap(MianZeImageBmp1);
		WebView_out.removeAllViews();
		WebView_out.addView(RelativeLayout_bg_yijian);
	}

	/**
	 * Shows the disclaimer tab: a centered heading in myTextView1, three Chinese paragraphs in 2,
	 * 3_a and 4_a, and three English paragraphs in 5, 6 and 7. All are forced to black; everything
	 * else is hidden.
	 */
	public void MianZeImage()
	{
		View_mark = 3;
		HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);
		WanFanImage.setImageBitmap(WanFanImageBmp1);
		YiJianImage.setImageBitmap(YiJianImageBmp1);
		MianZeImage.setImageBitmap(MianZeImageBmp2);
		WebView_out.removeAllViews();
		myScrollView.scrollTo(0, 0);
		try
		{
			setText_default_property();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// The cast requires myTextView1's parent to be a LinearLayout. The centered gravity set
		// here lasts until setText_default_property sets it back to LEFT on the next tab.
		LinearLayout.LayoutParams Params_myTextView1 = (LinearLayout.LayoutParams) myTextView1.getLayoutParams();
		Params_myTextView1.gravity = Gravity.CENTER_HORIZONTAL;
		myTextView1.setLayoutParams(Params_myTextView1);
		myTextView1.setPadding(0, 0, 0, (int) (10 * ImageAdaptive.Heightff));
		myTextView1.setText(Html.fromHtml("<font color = #000000>免责声明</font>"));

		myTextView2.setText("　　欢迎您光临星河游戏，为确保本游戏的正常发展、规避意外风险、清晰责权利益，特制订本《免责声明条款》。在您进入游戏前，请仔细阅读本条款。 ");

		myTextView3_a.setText("　　本“软件”由星河游戏开发、非经星河游戏或授权开发并正式发布的其他任何由本“软件”衍生的软件均属非法，下载、安装、使用此类软件，将可能导致不可预知的风险，由此产生的一切法律责任与纠纷一概与星河游戏无关。 ");

		myTextView4_a.setText("　　星河游戏通过比赛直接发奖形式或奖品合成形式及其它形式发放的实物奖品全部由“星河游戏”提供。与“谷歌股份有限公司”无任何关系。如因实物奖品引发的问题由“星河游戏”全权负责。奖品全部由星河游戏通过正规合法渠道采购。 ");
		// The 30 px bottom padding at scale 1 separates the Chinese paragraphs from the English
		// ones that follow.
		myTextView4_a.setPadding(0, 0, 0, (int) (30 * ImageAdaptive.Heightff));

		myTextView5.setText("　　Welcome to StarRiver，ensure avoid accident risk, clear responsibilities and interests, specially formulated \"Disclaimer clause\". When you enter the game, please read the terms carefully.");
		myTextView6.setText("　　The \"software\" released by StarRiver, StarRiver without StarRiver or any other authorized development and the \"software\" derivative software is illegal, download, install, use the software, may lead to unpredictable risks, resulting in all legal responsibility and dispute that has nothing to do with StarRiver.");
		myTextView7.setText("　　StarRiver through direct awards or prizes synthetic forms and other forms of payment in kind prizes are all provided by \"StarRiver\". No relationship with the \"Google Inc\". Physical prizes such as caused by \"StarRiver\" solely responsible for. The prize by StarRiverthrough formal legal channels to purchase.");
		int Color_vaule = Color.argb(0xff, 0x00, 0x00, 0x00);
		myTextView1.setTextColor(Color_vaule);
		myTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_one);
		myTextView2.setTextColor(Color_vaule);
		myTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView3_a.setTextColor(Color_vaule);
		myTextView3_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView4_a.setTextColor(Color_vaule);
		myTextView4_a.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView5.setTextColor(Color_vaule);
		myTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView6.setTextColor(Color_vaule);
		myTextView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView7.setTextColor(Color_vaule);
		myTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize_four);

		myTextView1.setVisibility(View.VISIBLE);
		myTextView2.setVisibility(View.VISIBLE);
		myTextView3_a.setVisibility(View.VISIBLE);
		myTextView3_b.setVisibility(View.GONE);
		myTextView4_a.setVisibility(View.VISIBLE);
		myTextView4_b.setVisibility(View.GONE);
		myTextView5.setVisibility(View.VISIBLE);
		myTextView6.setVisibility(View.VISIBLE);
		myTextView7.setVisibility(View.VISIBLE);
		myTextView8_a.setVisibility(View.GONE);
		myTextView8_b.setVisibility(View.GONE);
		myTextView9_a.setVisibility(View.GONE);
		myTextView9_b.setVisibility(View.GONE);
		myTextView10.setVisibility(View.GONE);
		myTextView11.setVisibility(View.GONE);
		myTextView12.setVisibility(View.GONE);
		myTextView13_a.setVisibility(View.GONE);
		myTextView13_b.setVisibility(View.GONE);
		myTextView14_a.setVisibility(View.GONE);
		myTextView14_b.setVisibility(View.GONE);
		myTextView15.setVisibility(View.GONE);
		myTextView16.setVisibility(View.GONE);
		myTextView17.setVisibility(View.GONE);
		myTextView18_a.setVisibility(View.GONE);
		myTextView18_b.setVisibility(View.GONE);
		myTextView19_a.setVisibility(View.GONE);
		myTextView19_b.setVisibility(View.GONE);

		myScrollView.scrollTo(0, 0);
		WebView_out.addView(myScrollView);
		// Scrolling again after the view is attached makes sure the disclaimer opens at its top.
		myScrollView.scrollTo(0, 0);
	}

	/**
	 * Applies the pixel sizes of a fixed design layout, scaled per axis: widths by Widthff and
	 * heights by Heightff. At the end it builds the feedback panel and sets up the shared
	 * ScrollView.
	 */
	private void setView()
	{
		FrameLayout.LayoutParams params_RelativeLayout_bg = (FrameLayout.LayoutParams) RelativeLayout_bg.getLayoutParams();
		params_RelativeLayout_bg.width = ImageAdaptive.targetWidth;
		params_RelativeLayout_bg.height = ImageAdaptive.targeHeight;
		RelativeLayout_bg.setLayoutParams(params_RelativeLayout_bg);

		RelativeLayout.LayoutParams params_RelativeLayout_top = (RelativeLayout.LayoutParams) RelativeLayout_top.getLayoutParams();
		params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
		// The top bar is 68 design pixels tall. For example, with Heightff 1.5 it becomes 102 px,
		// and the int cast truncates any fraction.
		params_RelativeLayout_top.height = (int) (68 * ImageAdaptive.Heightff);
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);

		RelativeLayout.LayoutParams params_titleImage = (RelativeLayout.LayoutParams) titleImage.getLayoutParams();
		params_titleImage.width = (int) (78 * ImageAdaptive.Widthff);
		params_titleImage.height = (int) (40 * ImageAdaptive.Heightff);
		titleImage.setLayoutParams(params_titleImage);

		RelativeLayout.LayoutParams params_backImage = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
		params_backImage.width = (int) (72 * ImageAdaptive.Widthff);
		params_backImage.height = (int) (64 * ImageAdaptive.Heightff);
		backImage.setLayoutParams(params_backImage);

		// The central panel and the content area are both 660 design pixels wide, and the four tab
		// widths below are derived from this same value.
		int parent_width = (int) (660 * ImageAdaptive.Widthff);
		RelativeLayout.LayoutParams params_RelativeLayout_centre = (RelativeLayout.LayoutParams) RelativeLayout_centre.getLayoutParams();
		params_RelativeLayout_centre.width = parent_width;
		params_RelativeLayout_centre.height = (int) (366 * ImageAdaptive.Heightff);
		params_RelativeLayout_centre.setMargins(0, (int) (17 * ImageAdaptive.Heightff), 0, 0);
		RelativeLayout_centre.setLayoutParams(params_RelativeLayout_centre);
		RelativeLayout_centre.setPadding(0, 0, 0, 0);
		RelativeLayout_centre.setBackgroundDrawable(Drawable_centre_bg);

		RelativeLayout.LayoutParams params_WebView_out = (RelativeLayout.LayoutParams) WebView_out.getLayoutParams();
		params_WebView_out.width = (int) (660 * ImageAdaptive.Widthff);
		params_WebView_out.height = (int) (295 * ImageAdaptive.Heightff);
		params_WebView_out.setMargins(0, (int) (71 * ImageAdaptive.Heightff), 0, 0);
		WebView_out.setLayoutParams(params_WebView_out);
		WebView_out.setPadding(0, 0, 0, 0);

		// 四个标签平分宽度，余数像素从右侧开始逐个分配
		int left = (int) (7 * ImageAdaptive.Widthff);
		// Worked example with Widthff 1: left is 7, so the space is 660 − 14 = 646. Dividing by 4
		// gives 161 with remainder 2, so the tabs are 161, 161, 162 and 162, which add up exactly
		// to 646.
		int parent_width_space = parent_width - left - left;
		int son_width = (int) (parent_width_space / 4);
		int son_width_differ = parent_width_space % 4;

		int son_aa_width = 0;
		int son_bb_width = 0;
		int son_cc_width = 0;
		int son_dd_width = 0;

		if (son_width_differ == 0)
		{
			son_aa_width = son_bb_width = son_cc_width = son_dd_width = son_width;
		} else if (son_width_differ == 3)
		{
			son_aa_width = son_width;
			son_bb_width = son_cc_width = son_dd_width = son_width + 1;
		} else if (son_width_differ == 2)
		{
			son_aa_width = son_bb_width = son_width;
			son_cc_width = son_dd_width = son_width + 1;
		} else if (son_width_differ == 1)
		{
			son_aa_width = son_bb_width = son_cc_width = son_width;
			son_dd_width = son_width + 1;
		} else
		{
			// Java's % keeps the sign of the dividend, so a remainder outside 0..3 happens only
			// when the space is negative. In that case every tab falls back to the scaled 161.
			son_aa_width = son_bb_width = son_cc_width = son_dd_width = (int) (161 * ImageAdaptive.Widthff);
		}
		RelativeLayout.LayoutParams params_WanFanImage = (RelativeLayout.LayoutParams) WanFanImage.getLayoutParams();
		params_WanFanImage.width = son_aa_width;
		params_WanFanImage.height = (int) (63 * ImageAdaptive.Heightff);
		// Only the first tab gets the left inset; the other three have zero left margin.
		params_WanFanImage.setMargins(left, (int) (7 * ImageAdaptive.Heightff), 0, 0);
		WanFanImage.setLayoutParams(params_WanFanImage);
		WanFanImage.setPadding(0, 0, 0, 0);
		// FIT_XY stretches each 161-wide frame to its computed width, which can differ by a pixel
		// between tabs.
		WanFanImage.setScaleType(ScaleType.FIT_XY);

		RelativeLayout.LayoutParams params_HuiYuanImage = (RelativeLayout.LayoutParams) HuiYuanImage.getLayoutParams();
		params_HuiYuanImage.width = son_bb_width;
		params_HuiYuanImage.height = (int) (63 * ImageAdaptive.Heightff);
		params_HuiYuanImage.setMargins(0, (int) (7 * ImageAdaptive.Heightff), 0, 0);
		HuiYuanImage.setLayoutParams(params_HuiYuanImage);
		HuiYuanImage.setPadding(0, 0, 0, 0);
		HuiYuanImage.setScaleType(ScaleType.FIT_XY);

		RelativeLayout.LayoutParams params_YiJianImage = (RelativeLayout.LayoutParams) YiJianImage.getLayoutParams();
		params_YiJianImage.width = son_cc_width;
		params_YiJianImage.height = (int) (63 * ImageAdaptive.Heightff);
		params_YiJianImage.setMargins(0, (int) (7 * ImageAdaptive.Heightff), 0, 0);
		YiJianImage.setLayoutParams(params_YiJianImage);
		YiJianImage.setPadding(0, 0, 0, 0);
		YiJianImage.setScaleType(ScaleType.FIT_XY);

		RelativeLayout.LayoutParams params_MianZeImage = (RelativeLayout.LayoutParams) MianZeImage.getLayoutParams();
		params_MianZeImage.width = son_dd_width;
		params_MianZeImage.height = (int) (63 * ImageAdaptive.Heightff);
		params_MianZeImage.setMargins(0, (int) (7 * ImageAdaptive.Heightff), 0, 0);
		MianZeImage.setLayoutParams(params_MianZeImage);
		MianZeImage.setPadding(0, 0, 0, 0);
		MianZeImage.setScaleType(ScaleType.FIT_XY);

		RelativeLayout_bg.setBackgroundDrawable(Drawable_bg);// 背景图片
		RelativeLayout_top.setBackgroundDrawable(Drawable_top);// 顶栏背景图片
		titleImage.setImageBitmap(titleImageBmp);// 标题图片
		backImage.setImageBitmap(backImageBmp1);// 返回图片

		HuiYuanImage.setImageBitmap(HuiYuanImageBmp1);// 会员图片
		WanFanImage.setImageBitmap(WanFanImageBmp1);// 玩法图片
		YiJianImage.setImageBitmap(YiJianImageBmp1);// 意见图片
		MianZeImage.setImageBitmap(MianZeImageBmp1);// 免责图片

		setYiJian();
		setTextTotal();

	}

	/**
	 * Gives the detached ScrollView RelativeLayout params, because its parent will be the
	 * RelativeLayout WebView_out. It fills that area minus side and bottom margins, uses the
	 * nine-patch frame as its background, and pads its content inside the frame.
	 */
	public void setTextTotal()
	{
		RelativeLayout.LayoutParams params_Text_parentView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params_Text_parentView.setMargins((int) (ImageAdaptive.Heightff * 17), (int) (0 * ImageAdaptive.Heightff), (int) (ImageAdaptive.Heightff * 17),
				(int) (15 * ImageAdaptive.Heightff));
		myScrollView.setLayoutParams(params_Text_parentView);
		myScrollView.setBackgroundDrawable(WebView_out_bg);
		myScrollView.setPadding((int) (ImageAdaptive.Widthff * 24), (int) (ImageAdaptive.Heightff * 21), (int) (ImageAdaptive.Widthff * 24), (int) (ImageAdaptive.Heightff * 21));
	}

	/**
	 * 意见
	 */
	RelativeLayout RelativeLayout_bg_yijian;
	/**
	 * RelativeLayout_in_yijian holds the two large entry buttons, and RelativeLayout_out_yijian
	 * holds the text form. deal_Start_yijian and deal_Cannel_yijian switch which one is visible.
	 */
	RelativeLayout RelativeLayout_in_yijian;
	RelativeLayout RelativeLayout_out_yijian;
	RelativeLayout EditContent_out_yijian;
	YiJianEdit EditContent;
	EditText PhoneEdit;
	// bitmap
	Bitmap Start_yijian_bmp1;
	Bitmap Start_yijian_bmp2;
	Bitmap Start_KeFu_bmp1;
	Bitmap Start_KeFu_bmp2;
	Bitmap KeFu_QQ_bmp;

	Bitmap Tijiao_bmp1;
	Bitmap Tijiao_bmp2;
	Bitmap Cannel_yijian_bmp1;
	Bitmap Cannel_yijian_bmp2;
	Bitmap LineBmp;
	Bitmap gift_bg_bmp;
	/**
	 * Nine-patch over gift_bg_bmp, used as the frame of the feedback text box.
	 */
	public NinePatchDrawable RelativeLayout_bg_yijian_bg;
	Drawable PhoneEdit_bg;
	// Control
	IamgeSelf Start_yijian;
	IamgeSelf Start_KeFu;
	IamgeSelf KeFu_QQ;

	IamgeSelf TiJiao;
	IamgeSelf Cannel_yijian;

	Drawable LineDrawable;
	/**
	 * A fixed pool of TextViews from activity_help_member. Each content tab decides which to show,
	 * what text they carry and how they are styled.
	 */
	TextView myTextView1;
	TextView myTextView2;
	TextView myTextView3_a;
	TextView myTextView3_b;
	TextView myTextView4_a;
	TextView myTextView4_b;
	TextView myTextView5;
	TextView myTextView6;
	TextView myTextView7;
	TextView myTextView8_a;
	TextView myTextView8_b;
	TextView myTextView9_a;
	TextView myTextView9_b;
	TextView myTextView10;
	TextView myTextView11;
	TextView myTextView12;
	TextView myTextView13_a;
	TextView myTextView13_b;
	TextView myTextView14_a;
	TextView myTextView14_b;
	TextView myTextView15;
	TextView myTextView16;
	TextView myTextView17;
	TextView myTextView18_a;
	TextView myTextView18_b;
	TextView myTextView19_a;
	TextView myTextView19_b;
	LinearLayout myText_out;
	ScrollView myScrollView;

	/**
	 * Inflates the feedback layout once, with a null parent, and keeps it for the life of the
	 * activity. It sizes every child, starts on the entry-button panel, and installs the two
	 * length-limiting text watchers and the button listeners.
	 */
	public void setYiJian()
	{
		RelativeLayout_bg_yijian = (RelativeLayout) myLayoutInflater.inflate(R.layout.activity_help_yijian, null);
		RelativeLayout_in_yijian = (RelativeLayout) RelativeLayout_bg_yijian.findViewById(R.id.RelativeLayout_in);
		Start_yijian = (IamgeSelf) RelativeLayout_bg_yijian.findViewById(R.id.start_yijian);// 建议
		Start_KeFu = (IamgeSelf) RelativeLayout_bg_yijian.findViewById(R.id.start_KeFu);// 客服
		KeFu_QQ = (IamgeSelf) RelativeLayout_bg_yijian.findViewById(R.id.KeFu_QQ);// QQ提示

		RelativeLayout_out_yijian = (RelativeLayout) RelativeLayout_bg_yijian.findViewById(R.id.RelativeLayout_out);
		EditContent_out_yijian = (RelativeLayout) RelativeLayout_bg_yijian.findViewById(R.id.EditContent_out);
		EditContent = (YiJianEdit) RelativeLayout_bg_yijian.findViewById(R.id.EditContent);
		PhoneEdit = (EditText) RelativeLayout_bg_yijian.findViewById(R.id.PhoneEdit);
		TiJiao = (IamgeSelf) RelativeLayout_bg_yijian.findViewById(R.id.TiJiao);
		Cannel_yijian = (IamgeSelf) RelativeLayout_bg_yijian.findViewById(R.id.Cannel);

		RelativeLayout.LayoutParams params_bg_yijian = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params_bg_yijian.setMargins(0, 0, 0, 0);
		RelativeLayout_bg_yijian.setLayoutParams(params_bg_yijian);
		// The outer container has no background of its own; the framed look comes from
		// EditContent_out_yijian and PhoneEdit.
		RelativeLayout_bg_yijian.setBackgroundDrawable(null);

		RelativeLayout.LayoutParams params_RelativeLayout_in_yijian = (RelativeLayout.LayoutParams) RelativeLayout_in_yijian.getLayoutParams();
		params_RelativeLayout_in_yijian.width = RelativeLayout.LayoutParams.FILL_PARENT;
		params_RelativeLayout_in_yijian.height = RelativeLayout.LayoutParams.FILL_PARENT;
		RelativeLayout_in_yijian.setLayoutParams(params_RelativeLayout_in_yijian);
		// The panel opens on the two entry buttons; the form panel is hidden further down.
		RelativeLayout_in_yijian.setVisibility(View.VISIBLE);// in显示

		RelativeLayout.LayoutParams params_Start_yijian = (RelativeLayout.LayoutParams) Start_yijian.getLayoutParams();
		params_Start_yijian.width = (int) (440 * ImageAdaptive.Widthff);
		params_Start_yijian.height = (int) (107 * ImageAdaptive.Heightff);
		params_Start_yijian.setMargins(0, (int) (25 * ImageAdaptive.Heightff), 0, (int) (9 * ImageAdaptive.Heightff));
		// The second setMargins replaces the first, so the button ends up with a 22 px top margin
		// and a 9 px bottom margin at scale 1.
		params_Start_yijian.setMargins(0, (int) (22 * ImageAdaptive.Heightff), 0, (int) (9 * ImageAdaptive.Heightff));
		Start_yijian.setLayoutParams(params_Start_yijian);
		Start_yijian.setScaleType(ScaleType.FIT_XY);
		Start_yijian.setImageBitmap(Start_yijian_bmp1);

		RelativeLayout.LayoutParams params_Start_KeFu = (RelativeLayout.LayoutParams) Start_KeFu.getLayoutParams();
		params_Start_KeFu.width = (int) (440 * ImageAdaptive.Widthff);
		params_Start_KeFu.height = (int) (107 * ImageAdaptive.Heightff);
		params_Start_KeFu.setMargins(0, 0, 0, (int) (8 * ImageAdaptive.Heightff));
		Start_KeFu.setLayoutParams(params_Start_KeFu);
		Start_KeFu.setScaleType(ScaleType.FIT_XY);
		Start_KeFu.setImageBitmap(Start_KeFu_bmp1);

		RelativeLayout.LayoutParams params_KeFu_QQ = (RelativeLayout.LayoutParams) KeFu_QQ.getLayoutParams();
		params_KeFu_QQ.width = (int) (182 * ImageAdaptive.Widthff);
		params_KeFu_QQ.height = (int) (17 * ImageAdaptive.Heightff);
		params_KeFu_QQ.setMargins(0, 0, 0, 0);
		KeFu_QQ.setLayoutParams(params_KeFu_QQ);
		KeFu_QQ.setScaleType(ScaleType.FIT_XY);
		KeFu_QQ.setImageBitmap(KeFu_QQ_bmp);

		// Unlike the tab listeners, these buttons restore their idle frame on every UP, whether or
		// not the press was still armed.
		Start_yijian.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Start_yijian.setImageBitmap(Start_yijian_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Start_yijian();
					}
					Start_yijian.setImageBitmap(Start_yijian_bmp1);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						Start_yijian.setImageBitmap(Start_yijian_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Start_yijian.setImageBitmap(Start_yijian_bmp1);
					return false;
				}
				return true;
			}
		});
		Start_KeFu.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Start_KeFu.setImageBitmap(Start_KeFu_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Start_KeFu();
					}
					Start_KeFu.setImageBitmap(Start_KeFu_bmp1);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						Start_KeFu.setImageBitmap(Start_KeFu_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Start_KeFu.setImageBitmap(Start_KeFu_bmp1);
					return false;
				}
				return true;
			}
		});

		RelativeLayout.LayoutParams params_RelativeLayout_top_yijian = (RelativeLayout.LayoutParams) RelativeLayout_out_yijian.getLayoutParams();
		params_RelativeLayout_top_yijian.width = RelativeLayout.LayoutParams.FILL_PARENT;
		params_RelativeLayout_top_yijian.height = RelativeLayout.LayoutParams.FILL_PARENT;
		RelativeLayout_out_yijian.setLayoutParams(params_RelativeLayout_top_yijian);
		// The form starts hidden and appears only after the feedback entry button is pressed.
		RelativeLayout_out_yijian.setVisibility(View.GONE);// out不显示

		RelativeLayout.LayoutParams params_EditContent_out = (RelativeLayout.LayoutParams) EditContent_out_yijian.getLayoutParams();
		params_EditContent_out.width = (int) (626 * ImageAdaptive.Widthff);
		params_EditContent_out.height = (int) (229 * ImageAdaptive.Heightff);
		params_EditContent_out.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff), (int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff));
		EditContent_out_yijian.setLayoutParams(params_EditContent_out);
		// The box is 626×229 design pixels. The 20 px side padding leaves exactly 586 for content,
		// and EditContent takes 572 of that.
		EditContent_out_yijian.setBackgroundDrawable(RelativeLayout_bg_yijian_bg);
		EditContent_out_yijian.setPadding((int) (20 * ImageAdaptive.Widthff), (int) (10 * ImageAdaptive.Heightff), (int) (20 * ImageAdaptive.Widthff), 0);

		RelativeLayout.LayoutParams params_EditContent = (RelativeLayout.LayoutParams) EditContent.getLayoutParams();
		params_EditContent.width = (int) (572 * ImageAdaptive.Widthff);
		params_EditContent.height = RelativeLayout.LayoutParams.FILL_PARENT;
		params_EditContent.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff), (int) (0 * ImageAdaptive.Widthff), (int) (0 * ImageAdaptive.Heightff));
		EditContent.setLayoutParams(params_EditContent);
		EditContent.setBackgroundDrawable(null);
		EditContent.setPadding(0, 0, 0, 0);
		EditContent.setGravity(Gravity.LEFT | Gravity.TOP);
		EditContent.setTextColor(Color.argb(0xff, 0xff, 0xff, 0xff));
		EditContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * ImageAdaptive.Heightff);
		EditContent.setHint("请点击此处填写您对我们的建议(100个字符长度)");
		EditContent.setHintTextColor(Color.argb(0xff, 0x11, 0x41, 0x4d));
		// This black text color replaces the white one set a few lines above, so typed text
		// appears black.
		EditContent.setTextColor(Color.argb(0xff, 0x00, 0x00, 0x00));
		EditContent.setLineSpacing(1, 1);
		EditContent.setLineSpace(LineBmp, 20 * ImageAdaptive.Heightff);

		RelativeLayout.LayoutParams params_PhoneEdit = (RelativeLayout.LayoutParams) PhoneEdit.getLayoutParams();
		params_PhoneEdit.width = (int) (389 * ImageAdaptive.Widthff);
		params_PhoneEdit.height = (int) (41 * ImageAdaptive.Heightff);
		params_PhoneEdit.setMargins((int) (18 * ImageAdaptive.Widthff), (int) (6 * ImageAdaptive.Heightff), (int) (8 * ImageAdaptive.Widthff), 0);
		PhoneEdit.setLayoutParams(params_PhoneEdit);
		PhoneEdit.setBackgroundDrawable(PhoneEdit_bg);
		PhoneEdit.setPadding((int) (6 * ImageAdaptive.Widthff), 0, 0, 0);
		PhoneEdit.setHint("手机号码(选填,数字组成)");
		PhoneEdit.setHintTextColor(Color.argb(0xff, 0x00, 0x00, 0x00));
		PhoneEdit.setTextColor(Color.argb(0xff, 0x00, 0x00, 0x00));
		PhoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * ImageAdaptive.Heightff);

		RelativeLayout.LayoutParams params_TiJiao = (RelativeLayout.LayoutParams) TiJiao.getLayoutParams();
		params_TiJiao.width = (int) (107 * ImageAdaptive.Widthff);
		params_TiJiao.height = (int) (42 * ImageAdaptive.Heightff);
		params_TiJiao.setMargins(0, (int) (8 * ImageAdaptive.Heightff), (int) (12 * ImageAdaptive.Widthff), 0);
		TiJiao.setLayoutParams(params_TiJiao);
		TiJiao.setScaleType(ScaleType.FIT_XY);
		TiJiao.setImageBitmap(Tijiao_bmp1);

		RelativeLayout.LayoutParams params_Cannel = (RelativeLayout.LayoutParams) Cannel_yijian.getLayoutParams();
		params_Cannel.width = (int) (107 * ImageAdaptive.Widthff);
		params_Cannel.height = (int) (42 * ImageAdaptive.Heightff);
		params_Cannel.setMargins(0, (int) (8 * ImageAdaptive.Heightff), 0, 0);
		Cannel_yijian.setLayoutParams(params_Cannel);
		Cannel_yijian.setScaleType(ScaleType.FIT_XY);
		Cannel_yijian.setImageBitmap(Cannel_yijian_bmp1);

		// Limits the phone field to a weighted length of 15, where characters DataTobyte.isChinese
		// accepts count 2 and all others count 1. For example, 15 digits are accepted, while a
		// 16th character pushes the count to 16 and is removed.
		PhoneEdit.addTextChangedListener(new TextWatcher()
		{
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void afterTextChanged(Editable editable)
			{
				// The cursor position is read before counting, because the character to remove is
				// the one just before it, normally the one just typed.
				int nSelStart = PhoneEdit.getSelectionStart();
				int nSelEnd = PhoneEdit.getSelectionEnd();
				int num = 0;

				String Account = editable.toString();
				for (int i = 0; i < Account.length(); i++)
				{
					if (DataTobyte.isChinese(Account.charAt(i)))
					{
						num += 2;
					} else
					{
						num += 1;
					}
					if (num > 15)
					{
						// Deleting changes the text, which runs this watcher again. It recounts
						// and keeps trimming one character before the cursor until the weighted
						// length fits, so a paste that is too long is cut down step by step.
						// setTextKeepState rewrites the text while keeping the cursor.
						editable.delete(nSelStart - 1, nSelEnd);
						PhoneEdit.setTextKeepState(PhoneEdit.getEditableText());
						MToast.makeText(HelpActivity.this, "手机号码的位数不对", 0, 2).show();
						break;
					}
				}
			}
		});
		// Same scheme for the feedback text, with a limit of 100. For example, 50 Chinese
		// characters count 100 and are accepted, while a 51st makes 102 and is removed with the
		// warning toast.
		EditContent.addTextChangedListener(new TextWatcher()
		{
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			public void afterTextChanged(Editable editable)
			{
				int nSelStart = EditContent.getSelectionStart();
				int nSelEnd = EditContent.getSelectionEnd();
				int num = 0;

				String Account = editable.toString();
				for (int i = 0; i < Account.length(); i++)
				{
					if (DataTobyte.isChinese(Account.charAt(i)))
					{
						num += 2;
					} else
					{
						num += 1;
					}
					if (num > 100)
					{
						editable.delete(nSelStart - 1, nSelEnd);
						EditContent.setTextKeepState(EditContent.getEditableText());
						MToast.makeText(HelpActivity.this, "您输入的内容长度已超出100字符（汉字占两个字符）", 0, 2).show();
						break;
					}
				}
			}
		});
		// Releasing the submit button while still armed starts the upload through
		// deal_YiJian_send().
		TiJiao.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					TiJiao.setImageBitmap(Tijiao_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_YiJian_send();
					}
					TiJiao.setImageBitmap(Tijiao_bmp1);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						TiJiao.setImageBitmap(Tijiao_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					TiJiao.setImageBitmap(Tijiao_bmp1);
					return false;
				}
				return true;
			}
		});
		// The cancel button hides the form and goes back to the entry buttons; typed text is kept.
		Cannel_yijian.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					Cannel_yijian.setImageBitmap(Cannel_yijian_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (onTouch_decide)
					{
						deal_Cannel_yijian();
					}
					Cannel_yijian.setImageBitmap(Cannel_yijian_bmp1);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{
					} else
					{
						onTouch_decide = false;
						Cannel_yijian.setImageBitmap(Cannel_yijian_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					Cannel_yijian.setImageBitmap(Cannel_yijian_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Switches from the entry buttons to the feedback form inside the same container.
	 */
	private void deal_Start_yijian()
	{
		RelativeLayout_in_yijian.setVisibility(View.GONE);
		RelativeLayout_out_yijian.setVisibility(View.VISIBLE);
	}

	/**
	 * Asks for confirmation before dialing. On confirm it starts ACTION_CALL, which dials directly
	 * and so needs the CALL_PHONE permission. The negative button does nothing beyond closing the
	 * dialog.
	 */
	private void deal_Start_KeFu()
	{
		new WM_Dialog(this).setMessage("您确定要致电我们的客服电话4001234567吗？")
				.setPositiveButton("", new OnWM_DialogListener()
				{
					public void onClick()
					{
						Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:4001234567"));
						startActivity(phoneIntent);
					}
				}).setNegativeButton("", new OnWM_DialogListener()
				{
					public void onClick()
					{
					}
				}).show();
	}

	/**
	 * Only visibility changes, so EditContent and PhoneEdit keep their text for the next time the
	 * form opens.
	 */
	private void deal_Cannel_yijian()
	{
		RelativeLayout_in_yijian.setVisibility(View.VISIBLE);
		RelativeLayout_out_yijian.setVisibility(View.GONE);
	}

	/**
	 * Shows the progress dialog, checks that feedback text was entered (the phone number may be
	 * empty), builds the encoded pid, and hands everything to the threaded overload. On empty text
	 * the dialog is dismissed at once and focus moves to the text box.
	 */
	public void deal_YiJian_send()
	{
		progressDialog_show("正在向服务端提交您的意见...");
		String Content = EditContent.getEditableText().toString();
		String Phone = PhoneEdit.getEditableText().toString();

		if (Content == null || Content.equals(""))
		{
			MToast.makeText(HelpActivity.this, "请输入意见内容", 5000, 2).show();
			EditContent.requestFocus();
			progressDialog_dismiss();
			return;
		}
		if (Content == null || Content.equals(""))
		{
			MToast.makeText(HelpActivity.this, "请输入意见内容", 5000, 2).show();
			EditContent.requestFocus();
			progressDialog_dismiss();
			return;
		}
		String url = "";
		String pid = "";
		// If encoding fails, pid stays an empty string and the request is still sent.
		try
		{
			pid = get_pid();
		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
		url = "http://www.feedback.example/MiniPhone/index.aspx";
		myLog.i("zz", "--HelpActivity--deal_YiJian--11-->>" + url);
		// Replaces every ASCII space in the URL with a full-width comma before it is used.
		url = url.replaceAll(" ", "，");
		myLog.i("zz", "--HelpActivity--deal_YiJian--22-->>" + url);
		// Arguments map in order to the form fields ver, kindid, requestid, pid, phoneinfo and txt
		// of deal_YiJian_send_true_post: the three fixed values first, then the pid, the phone
		// text and the feedback text.
		deal_YiJian_send(url, "604", "4", "181", pid, Phone, Content);

	}

	/**
	 * Runs the POST off the UI thread. Parameters are final so the anonymous Thread can capture
	 * them. Every failure path sends the same no_200 sentinel, so users see one failure message
	 * whether the status was not 200 or an exception was thrown.
	 */
	public void deal_YiJian_send(final String url, final String Value_1, final String Value_2, final String Value_3,
			final String Value_4, final String Value_5, final String Value_6)
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					// Aborts and clears any earlier request before the new client is stored, so at
					// most one request is tracked in the fields.
					HelpActivity.this.recycleHttp();
					String ResultString = deal_YiJian_send_true_post(url, Value_1, Value_2, Value_3, Value_4, Value_5, Value_6);
					myLog.i("zz", "--HelpActivity--deal_YiJian_send--ResultString-->>" + ResultString);
					toMessage(ResultString);
				} catch (ClientProtocolException e)
				{
					toMessage("no_200");
					e.printStackTrace();
					myLog.e("zz", "--HelpActivity--deal_YiJian_send--HttpGetPostMain--ClientProtocolException-->>" + e);
				} catch (IOException e)
				{
					toMessage("no_200");
					e.printStackTrace();
					myLog.e("zz", "--HelpActivity--deal_YiJian_send--HttpGetPostMain--IOException-->>" + e);
				} catch (Exception e)
				{
					toMessage("no_200");
					e.printStackTrace();
					myLog.e("zz", "--HelpActivity--deal_YiJian_send--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}

	/**
	 * Packs the result string into a message with what 111, which Recycle removes from the queue,
	 * and arg1 10, which the handler's switch matches. With no handler, the result is discarded.
	 */
	public void toMessage(String mString)
	{
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = 10;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", mString);
		mess.setData(bundle);
		if (mHandler != null)
		{
			mHandler.sendMessage(mess);
		}
	}

	/**
	 * Builds a new client and POST for each call and publishes them under the activity's lock so
	 * recycleHttp can abort them from another thread. It sends the six values as a UTF-8
	 * url-encoded form and returns the response body on status 200, or the no_200 sentinel for any
	 * other status. Network errors propagate to the caller.
	 */
	public String deal_YiJian_send_true_post(String url, String ver, String kindid, String requestid, String pid, String phoneinfo, String txt) throws Exception
	{
		myLog.i("zz", "--HelpActivity--deal_YiJian_send_true--url-->>" + url);
		/* 创建请求 */
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);
		synchronized (this)
		{
			httpClient = client;
			httpResponse = null;
			httpPost = post;
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ver", ver));
		params.add(new BasicNameValuePair("kindid", kindid));
		params.add(new BasicNameValuePair("requestid", requestid));
		params.add(new BasicNameValuePair("pid", pid));
		params.add(new BasicNameValuePair("phoneinfo", phoneinfo));
		params.add(new BasicNameValuePair("txt", txt));
		// UTF-8 encoding keeps Chinese feedback text intact in the form body.
		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int num = response.getStatusLine().getStatusCode();
		myLog.i("zz", "--HelpActivity--HttpGetPostMain--onClick--getStatusCode-->>" + num);
		String result = "";
		if (num == 200)
		{
			result = EntityUtils.toString(response.getEntity());
			myLog.i("zz", "--HelpActivity--HttpGetPostMain--onClick--result-->>" + result);
		} else
		{
			result = "no_200";
		}
		return result;
	}

	/**
	 * Shows the server's reply text as-is, or a fixed failure message when the sentinel arrives,
	 * and then closes the progress dialog. A body that happens to equal no_200 is shown as a
	 * failure too.
	 */
	public void recieveNetData(String text)
	{
		String s1 = text;
		if (text.equals("no_200"))
		{
			s1 = "您的意见未提交成功，请重新尝试。";
		}
		new WM_Dialog(HelpActivity.this).setMessage("反馈信息：" + s1).setPositiveButton("", new OnWM_DialogListener()
		{
			public void onClick()
			{
			}
		}).show();

		progressDialog_dismiss();
	}

	/**
	 * Builds the pid as three ThreeDES results joined by hyphens: the user id, the service
	 * password, and the user id followed by a comma and the current local time in yyyy-MM-dd
	 * HH:mm:ss form. For example, user 42 encodes 42 on its own and 42,<time> as the third part.
	 */
	public String get_pid() throws Exception
	{
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());

		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId;
		time = time + "," + date;

		String UserId_0 = UserId;
		// Each part uses a different first argument (1, 2 or 3) with 0 as the second, and any
		// exception from the helper propagates to deal_YiJian_send, which then sends an empty pid.
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId_0);
		myLog.i("zz", "--getOutOrder--UserId_deal-->>" + UserId_deal);

		String PassWord_0 = PassWord;
		String PassWord_aa = PassWord_0;

		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String url = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
		return url;
	}

	/**
	 * Returns the shared TextViews to a neutral state before a tab fills them: no backgrounds,
	 * zero padding and left gravity on myTextView1. Text, color, size and visibility are not reset
	 * here, so each tab must set those itself.
	 */
	public void setText_default_property() throws Exception
	{
		myTextView1.setBackgroundDrawable(null);
		myTextView2.setBackgroundDrawable(null);
		myTextView3_a.setBackgroundDrawable(null);
		myTextView3_b.setBackgroundDrawable(null);
		myTextView4_a.setBackgroundDrawable(null);
		myTextView4_b.setBackgroundDrawable(null);
		myTextView5.setBackgroundDrawable(null);
		myTextView6.setBackgroundDrawable(null);

		myTextView7.setBackgroundDrawable(null);

		myTextView8_a.setBackgroundDrawable(null);

		myTextView8_b.setBackgroundDrawable(null);
		myTextView9_a.setBackgroundDrawable(null);
		myTextView9_b.setBackgroundDrawable(null);
		myTextView10.setBackgroundDrawable(null);
		myTextView11.setBackgroundDrawable(null);
		myTextView12.setBackgroundDrawable(null);
		myTextView13_a.setBackgroundDrawable(null);
		myTextView13_b.setBackgroundDrawable(null);
		myTextView14_a.setBackgroundDrawable(null);
		myTextView14_b.setBackgroundDrawable(null);
		myTextView15.setBackgroundDrawable(null);

		myTextView16.setBackgroundDrawable(null);

		myTextView17.setBackgroundDrawable(null);

		myTextView18_a.setBackgroundDrawable(null);
		myTextView18_b.setBackgroundDrawable(null);
		myTextView19_a.setBackgroundDrawable(null);
		myTextView19_b.setBackgroundDrawable(null);

		myTextView1.setPadding(0, 0, 0, 0);
		myTextView2.setPadding(0, 0, 0, 0);
		myTextView3_a.setPadding(0, 0, 0, 0);
		myTextView3_b.setPadding(0, 0, 0, 0);
		myTextView4_a.setPadding(0, 0, 0, 0);
		myTextView4_b.setPadding(0, 0, 0, 0);
		myTextView5.setPadding(0, 0, 0, 0);
		myTextView6.setPadding(0, 0, 0, 0);

		myTextView7.setPadding(0, 0, 0, 0);

		myTextView8_a.setPadding(0, 0, 0, 0);

		myTextView8_b.setPadding(0, 0, 0, 0);
		myTextView9_a.setPadding(0, 0, 0, 0);
		myTextView9_b.setPadding(0, 0, 0, 0);
		myTextView10.setPadding(0, 0, 0, 0);
		myTextView11.setPadding(0, 0, 0, 0);
		myTextView12.setPadding(0, 0, 0, 0);
		myTextView13_a.setPadding(0, 0, 0, 0);
		myTextView13_b.setPadding(0, 0, 0, 0);
		myTextView14_a.setPadding(0, 0, 0, 0);
		myTextView14_b.setPadding(0, 0, 0, 0);
		myTextView15.setPadding(0, 0, 0, 0);

		myTextView16.setPadding(0, 0, 0, 0);

		myTextView17.setPadding(0, 0, 0, 0);

		myTextView18_a.setPadding(0, 0, 0, 0);
		myTextView18_b.setPadding(0, 0, 0, 0);
		myTextView19_a.setPadding(0, 0, 0, 0);
		myTextView19_b.setPadding(0, 0, 0, 0);

		// This undoes the CENTER_HORIZONTAL gravity the disclaimer tab applies. The cast depends
		// on myTextView1's parent being a LinearLayout.
		LinearLayout.LayoutParams Params_myTextView1 = (LinearLayout.LayoutParams) myTextView1.getLayoutParams();
		Params_myTextView1.gravity = Gravity.LEFT;
		myTextView1.setLayoutParams(Params_myTextView1);
	}

	/**
	 * Always returns 0; interruptLandSocket, clearGiftAnimaList and both sendGameMessage overloads
	 * below have empty bodies, so calls to them have no effect on this screen.
	 */
	public int getGiftAnimaId()
	{
		return 0;
	}

	public void interruptLandSocket()
	{
	}

	public void clearGiftAnimaList()
	{
	}

	/**
	 * Returns null once Recycle has run.
	 */
	public ImageAdaptive getImageAdaptive()
	{
		return myImageAdaptive;
	}

	public void sendGameMessage(Message msg)
	{
	}

	public void sendGameMessage(Message mess, int DelayedTime)
	{
	}

	/**
	 * Back is consumed on key down so the default handling does not finish the activity; the real
	 * Back action happens in onKeyUp. Other keys go to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:

			// With a dialog pending, Back only closes it. The worker thread is not stopped, and
			// its result still arrives later through recieveNetData.
			if (myProgressDialog != null)
			{
				try
				{
					if (myProgressDialog != null)
					{
						if (myProgressDialog.isShowing())
						{
							myProgressDialog.dismiss();
						}
						myProgressDialog = null;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			} else
			{
				myLog.i("Activity", "--HelpActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
				myLog.i("Activity", "--HelpActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>" + BackLastActi_Able);
				// With no dialog pending, Back behaves like the on-screen back button, including
				// its BackLastActi_Able guard.
				deal_backImage();
			}
			break;
		default:
			return super.onKeyUp(keyCode, event);
		}
		return true;
	}

	/**
	 * Both touch overrides return the superclass result unchanged.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean mark = super.onTouchEvent(event);
		return mark;
	}

	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		boolean mark = super.dispatchTouchEvent(ev);

		return mark;
	}

	/**
	 * Starts BgMusicService with music extra 1 only when DataTobyte reports the screen is not
	 * locked; otherwise it only logs.
	 */
	public void onResume_deal()
	{
		if (DataTobyte.getLockScreenStste(HelpActivity.this))
		{
			myLog.i("Activity", "--HelpActivity--onResume--getLockScreenStste--true-->>");
		} else
		{
			myLog.i("Activity", "--HelpActivity--onResume--isTopActivity-true->>");
			Intent myBgMusicService = new Intent(HelpActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			myLog.i("Activity", "--HelpActivity--onResume--getLockScreenStste--false-->>");
		}
	}

	/**
	 * The two checks are independent. When the activity is no longer on top and the screen is also
	 * locked, BgMusicService receives the music 2 intent twice.
	 */
	public void onPause_deal()
	{
		if (DataTobyte.isTopActivity(HelpActivity.this))
		{
			myLog.i("Activity", "--HelpActivity--onPause--isTopActivity-true->>");
		} else
		{
			myLog.i("Activity", "--HelpActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService = new Intent(HelpActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}
		if (DataTobyte.getLockScreenStste(HelpActivity.this))
		{
			myLog.i("Activity", "--HelpActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService = new Intent(HelpActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		} else
		{
			myLog.i("Activity", "--HelpActivity--onPause--getLockScreenStste--false-->>");
		}
	}

	/**
	 * Gaining focus always sends music 1. Losing focus sends music 2 only while the screen is
	 * locked, so a dialog taking focus over an unlocked screen sends nothing.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{
			myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService = new Intent(HelpActivity.this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		} else
		{
			myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--false-->>");
			if (DataTobyte.getLockScreenStste(HelpActivity.this))
			{
				myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService = new Intent(HelpActivity.this, BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}

	/**
	 * onStart, onRestart and onStop only log around the superclass calls.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		myLog.i("Activity", "--HelpActivity--onStart---->>");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		myLog.i("Activity", "--HelpActivity--onRestart---->>");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		myLog.i("Activity", "--HelpActivity--onResume---->>");
		onResume_deal();
		myLog.i("zzz", "--HelpActivity--onResume--time--11-->>" + System.currentTimeMillis());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		myLog.i("Activity", "--HelpActivity--onPause---->>");
		onPause_deal();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		myLog.i("Activity", "--HelpActivity--onStop---->>");
	}

	/**
	 * The progress dialog is dismissed before the window goes away, and Recycle frees the bitmaps
	 * and aborts any request before the superclass tears the activity down.
	 */
	@Override
	protected void onDestroy()
	{
		progressDialog_dismiss();
		Recycle();
		super.onDestroy();
		myLog.i("Activity", "--HelpActivity--onDestroy---->>");
	}

}
