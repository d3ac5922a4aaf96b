/*
 * Runs a full-screen charge screen: the player picks a payment channel, then a member or KuDian
 * product list, then buys through one of several payment SDKs. Touch listeners call deal_*
 * methods, which swap the children of RelativeLayout_centre and WebView_out and set the static
 * ViewMark and PayType. A buy request enters deal_buy_type, which picks the channel by PayType,
 * asks for a quantity where needed, and posts an encrypted order request on a worker thread. The
 * reply comes back to mHandler by message code, and the handler starts the SDK payment on the main
 * thread. The httpClient/httpPost/httpResponse fields, the single mProgress dialog and the
 * onTouch_decide press flag are shared by every flow.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.Image.myToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.solsarix.tools.RSATool;
import com.alipay.android.appDemo4.BaseHelper;
import com.alipay.android.appDemo4.MobileSecurePayHelper;
import com.alipay.android.appDemo4.MobileSecurePayer;
import com.alipay.android.appDemo4.ResultChecker;
import com.prirazo.ay_ChargeHelp.ListView_KuDian;
import com.prirazo.ay_ChargeHelp.ListView_KuDian_VB;
import com.prirazo.ay_ChargeHelp.ListView_Member;
import com.prirazo.ay_ChargeHelp.ListView_Member_VB;
import com.prirazo.ay_ChargeHelp.Num_Dialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.diyView.Sprite_Charge;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;
import com.prirazo.tool.ThreeDES;
import com.qmoney.third.OrderInfo;
import com.qmoney.third.PayRequest;
import com.qmoney.tools.FusionField;
import com.qmoney.ui.PayService;
import com.unionpay.UPPayAssistEx;
import com.vsofo.vpaysmszf.IPayResultCallback;
import com.vsofo.vpaysmszf.SDKAPI;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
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
import org.apache.http.util.EntityUtils;

/**
 * Builds on MActivity, whose startActivity_mark and BackLastActi_Able fields are read here and
 * whose hooks (Recycle, getImageAdaptive, sendGameMessage and others) are overridden near the end.
 */
public class ChargeActivity extends MActivity {
	/**
	 * Releases the objects left by the previous order request. abort stops any POST still in
	 * flight, shutting the connection manager frees the client's connections, and all three fields
	 * become null so the next getOutOrder_post* call builds fresh ones. It is called at the start
	 * of every order thread, at each handler step, after the plugin result and from Recycle. Any
	 * exception is printed and swallowed, so cleanup never breaks the flow that called it.
	 */
	public void recycleHttp() {
		try {
			if (httpPost != null) {
				httpPost.abort();
				httpPost = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			httpResponse = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Log tag for the raw ZhiFuBao result string in handler case 1, passed to both Log.e and
	 * BaseHelper.log.
	 */
	static String TAG = "AppDemo4";
	/**
	 * The one "正在支付" progress dialog. Each flow calls closeProgress before showing a new one, so
	 * only the latest dialog stays referenced and a later closeProgress can dismiss it.
	 */
	private ProgressDialog mProgress = null;
	public LayoutInflater myLayoutInflater;
	public ImageAdaptive myImageAdaptive;
	/**
	 * Result codes of UPPayAssistEx.startPay that deal_buy_YinLian_send_data checks; either one
	 * leads to the prompt to install the plugin.
	 */
	public static final int PLUGIN_NOT_INSTALLED = -1;
	public static final int PLUGIN_NEED_UPGRADE = 2;
	/**
	 * Set by the getOutOrder_post* methods on a worker thread and cleared by recycleHttp. They are
	 * fields so that recycleHttp can abort a request from another step.
	 */
	HttpClient httpClient;
	HttpPost httpPost;
	HttpResponse httpResponse;
	/**
	 * List size in design units (730 by 300) multiplied by the static ImageAdaptive ratios. These
	 * initializers run when the activity object is built, before onCreate creates myImageAdaptive,
	 * so they use whatever ratios are current at that moment. For example, with Widthff 1.5 the
	 * width becomes 1095 after the int cast.
	 */
	float ListView_Member_width = 730 * ImageAdaptive.Widthff;
	float ListView_Member_height = 300 * ImageAdaptive.Heightff;
	/**
	 * Static, so a value set before this activity starts picks the first panel in onCreate. The
	 * back handlers and the two tab listeners also read it.
	 */
	public static int ViewMark = 0;// 当前显示1：主充值 ；2：会员；3：酷点
	/**
	 * Static. The channel tiles set it, deal_buy_type dispatches on it, and deal_MemberImage and
	 * deal_KuDianImage use it to choose between the VB and non-VB lists.
	 */
	public static int PayType = 0;// 支付方式 0：无状态,1:网页支付,2:支付宝支付,3.快钱支付 4为VB支付,5为银联支付
	IamgeSelf backImage, titleImage;
	IamgeSelf MemberImage, KuDianImage;
	RelativeLayout RelativeLayout_bg, RelativeLayout_top;
	Drawable Drawable_top, Drawable_bg;
	RelativeLayout RelativeLayout_centre, RelativeLayout_type;
	/**
	 * One flag shared by every button listener. ACTION_DOWN arms it, a move outside the view or a
	 * cancel disarms it, and ACTION_UP runs the button's action only while it is still armed.
	 */
	private boolean onTouch_decide;
	/**
	 * Container that holds one product list at a time; each panel switch calls removeAllViews on
	 * it and then adds the list it needs.
	 */
	RelativeLayout WebView_out;
	/**
	 * Nine-patch backgrounds built from the bitmaps beside them. The bitmaps are kept as fields so
	 * that Recycle can free them.
	 */
	public NinePatchDrawable WebView_out_bg;
	Bitmap WebView_out_bg_bmp;
	public NinePatchDrawable PayType_out_bg;
	Bitmap PayType_out_bg_bmp;
	public NinePatchDrawable gift_bg;
	Bitmap gift_bg_bmp;
	/**
	 * In each numbered pair, 1 is the normal image and 2 the pressed or selected one. setView
	 * shows the 1 images first.
	 */
	Bitmap button_before_Bmp, backImageBmp1, backImageBmp2,
			titleImageBmp, MemberBmp1, MemberBmp2, KuDianBmp1, KuDianBmp2;
	public Bitmap BuyBmp1, BuyBmp2;
	/**
	 * Four 112 by 112 tiles each, cut from one sheet in initBitmap.
	 */
	public Bitmap[] MemberBmp, KuDianBmp;
	/**
	 * The six channel tiles on the RelativeLayout_type panel. Each is given the shared
	 * button_before_Bmp plus its own icon in setchargeTypeProperty.
	 */
	Sprite_Charge KuaiQianIamge, ZhiFuBaoIamge, WangyeIamge, YinLainIamge, VBIamge,
			OthersIamge;
	Bitmap KuaiQianBmp1, ZhiFuBaoBmp1, WangyeBmp1, YinLainBmp1, VBBmp1, OthersBmp1;
	ListView_Member myListView_Member;
	ListView_KuDian myListView_KuDian;
	Num_Dialog myNum_Dialog;
	/**
	 * Passed as the last argument to UPPayAssistEx.startPay.
	 */
	private static final String mMode_YinLian = "00";
	/**
	 * Keeps the message handled by deal_VB_send_data_change; its values are copied into finals
	 * straight away for the dialog listener.
	 */
	Message msg_VB_change = null;
	SharedPreferences sharedPreferences;

	/**
	 * Main-thread handler that receives results from the worker threads and from
	 * MobileSecurePayer. Code 1 comes from msp.pay in deal_buy_ZhiFuBao_send_data_true; 111, 222
	 * and 444 come from the order threads; 333 and 33311 come from deal_buy_VB. Any exception in a
	 * case is caught and printed, so a malformed reply only logs.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				myLog.e("zddz", "--ChargeActivity--handleMessage--msg.what-->>" + msg.what);
				switch (msg.what) {
				case 1: {
					// 支付宝支付结果
					String strRet = (String) msg.obj;
					Log.e(TAG, strRet);
					closeProgress();
					BaseHelper.log(TAG, strRet);
					try {
						// Pulls the status out of "resultStatus={...};memo=". For
						// "resultStatus={9000};memo={}", the start is 0 plus the length of
						// "resultStatus={" (14), the end is 18, and the substring is "9000". A
						// missing marker makes substring throw, and the catch shows the raw string
						// instead.
						String tradeStatus = "resultStatus={";
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};memo=");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);
						ResultChecker resultChecker = new ResultChecker(strRet);
						resultChecker.checkSign();
						// Only status 9000 counts as success here; it also raises the static
						// UserInforActivity.UserInfor flag. Any other status shows the failure
						// dialog.
						if (tradeStatus.equals("9000")) {
							BaseHelper.showDialog(ChargeActivity.this, "提示", "支付成功。",
									R.drawable.infoicon);
							UserInforActivity.UserInfor = true;
						} else {
							BaseHelper.showDialog(ChargeActivity.this, "提示", "支付失败。",
									R.drawable.infoicon);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						BaseHelper.showDialog(ChargeActivity.this, "提示", strRet,
								R.drawable.infoicon);
					}
					break;
				}
				case 111:
					deal_buy_ZhiFuBao_send_data(msg);
					break;
				case 222:
					deal_buy_KuaiQian_send_data(msg);
					break;
				case 333:
					deal_VB_send_data(msg);
					break;
				case 444:
					deal_buy_YinLian_send_data(msg);
					break;
				case 33311:
					deal_VB_send_data_change(msg);
					break;
				default:
					break;
				}
				// Runs after every case, including unknown codes, which only fall through to this
				// call.
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When MActivity's startActivity_mark is set, the whole setup is skipped and the activity
		// keeps no views or bitmaps of its own.
		if (!startActivity_mark) {
			myLog.i("Activity", "--ChargeActivity--onCreate---->>");
			myLayoutInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// 获取设置的亮度
			sharedPreferences = getSharedPreferences("setting_wlt",
					Context.MODE_PRIVATE);

			// Brightness is stored in "setting_wlt" as 0 to 100 under LightNum; the default 50
			// becomes 0.5 after dividing by 100f.
			DataTobyte.setBrightness_1(this,
					sharedPreferences.getInt("LightNum", 50) / 100f);
			
			// Window features must be requested before setContentView, or Android throws, so this
			// call stays ahead of the layout.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			//去掉状态栏
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设为全屏、常亮
			// The order matters. initBitmap builds the bitmaps that setView and
			// setchargeTypeProperty assign, findView must fill the view fields before setView
			// reads their layout params, and setView inflates the channel tiles that setListenning
			// attaches listeners to.
			myImageAdaptive = new ImageAdaptive(getApplicationContext());
			setContentView(R.layout.activity_charge);
			initBitmap();
			findView();
			setView();
			setListenning();
			myNum_Dialog = new Num_Dialog(this);
			// Chooses the first panel from the static ViewMark. For 2 and 3 only the non-VB lists
			// can appear here, because the VB lists are built only in deal_VBIamge.
			if (ViewMark == 1) {
				myLog.i("bbb", "--ChargeActivity--onCreate--渠道选择-->>");
				RelativeLayout_centre.removeAllViews();
				RelativeLayout_centre.addView(RelativeLayout_type);
			} else if (ViewMark == 2) {
				myLog.i("bbb", "--ChargeActivity--onCreate--会员充值-->>");
				RelativeLayout_centre.removeAllViews();
				RelativeLayout_centre.addView(WebView_out);
				RelativeLayout_centre.addView(MemberImage);
				RelativeLayout_centre.addView(KuDianImage);

				WebView_out.removeAllViews();
				WebView_out.addView(myListView_Member);
			} else if (ViewMark == 3) {
				myLog.i("bbb", "--ChargeActivity--onCreate--酷点直充-->>");
				RelativeLayout_centre.removeAllViews();
				RelativeLayout_centre.addView(WebView_out);
				RelativeLayout_centre.addView(MemberImage);
				RelativeLayout_centre.addView(KuDianImage);

				WebView_out.removeAllViews();
				WebView_out.addView(myListView_KuDian);
			} else {
				// Any other value leaves RelativeLayout_centre with the children it was inflated
				// with from the layout.
				myLog.i("bbb", "--ChargeActivity--onCreate--ViewMark不对-->>");
			}
			// Loads the key that RSATool.sign needs in the KuaiQian flow, so it has to run before
			// any purchase reaches deal_buy_KuaiQian_send_data.
			initData_KuaiQian();
		}
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return myImageAdaptive;
	}

	/**
	 * Loads every image and scales it to the screen. Sprite sheets are cut into halves or tiles,
	 * and each full sheet is recycled once its pieces exist, since only the pieces are kept. Every
	 * bitmap made here is freed again in Recycle.
	 */
	private void initBitmap() {
		Drawable_bg = myImageAdaptive
				.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		Drawable_top = myImageAdaptive
				.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
		WebView_out_bg_bmp = myImageAdaptive.getSystemBitmapBgId(this.getResources(),
				R.drawable.wlt_charge_shore_bg);
		WebView_out_bg = myImageAdaptive.getNinePatchDrawable(WebView_out_bg_bmp);

		PayType_out_bg_bmp = myImageAdaptive.getSystemBitmapBgId(this.getResources(),
				R.drawable.wlt_charge_help_bg);
		PayType_out_bg = myImageAdaptive.getNinePatchDrawable(PayType_out_bg_bmp);

		gift_bg_bmp = myImageAdaptive.getSystemBitmapBgId(this.getResources(),
				R.drawable.wlt_charge_gift_bg);
		gift_bg = myImageAdaptive.getNinePatchDrawable(gift_bg_bmp);

		Bitmap backBmp = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_hall_back.png");
		// The back sheet holds two 69 by 49 frames side by side: x 0 is the normal image and x 69
		// the pressed one that the back listener shows on ACTION_DOWN.
		backImageBmp1 = myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 69, 49);
		backImageBmp2 = myImageAdaptive
				.CutBmp_adaptive(backBmp, 69, 0, 69, 49);
		// The sheet is no longer needed after cutting. The null and isRecycled checks keep the
		// call from failing on a missing or already freed bitmap.
		if (backBmp != null && !backBmp.isRecycled()) {
			backBmp.recycle();
		}

		titleImageBmp = myImageAdaptive
				.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_charge_title.png"));
		Bitmap GongLueImageBmpAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_member.png");
		// Member tab sheet: normal at x 0 and selected at x 160, each 160 by 50. The KuDian sheet
		// below uses the same layout.
		MemberBmp1 = myImageAdaptive.CutBmp_adaptive(GongLueImageBmpAll, 0, 0, 160, 50);
		MemberBmp2 = myImageAdaptive.CutBmp_adaptive(GongLueImageBmpAll, 160, 0, 160, 50);
		if (GongLueImageBmpAll != null && !GongLueImageBmpAll.isRecycled()) {
			GongLueImageBmpAll.recycle();
		}

		Bitmap HuiYuanImageBmpAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_kudian.png");
		KuDianBmp1 = myImageAdaptive.CutBmp_adaptive(HuiYuanImageBmpAll, 0, 0, 160, 50);
		KuDianBmp2 = myImageAdaptive.CutBmp_adaptive(HuiYuanImageBmpAll, 160, 0, 160, 50);
		if (HuiYuanImageBmpAll != null && !HuiYuanImageBmpAll.isRecycled()) {
			HuiYuanImageBmpAll.recycle();
		}

		ZhiFuBaoBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_zhifubao.png"));

		KuaiQianBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_kuaiqian.png"));

		YinLainBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_yinlian.png"));

		VBBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_vb.png"));

		WangyeBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_wangye.png"));

		OthersBmp1 = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_others.png"));

		button_before_Bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_botton_before.png"));

		// 图片切割
		MemberBmp = new Bitmap[4];
		Bitmap member_bmpAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_member_pic.png");
		// Tile i starts at x = i * 112; for i = 3 that is x 336, so the sheet must be at least 448
		// pixels wide or Bitmap.createBitmap throws IllegalArgumentException.
		for (int i = 0; i < MemberBmp.length; i++) {
			MemberBmp[i] = myImageAdaptive.adaptive_Matrix_prefer(
					Bitmap.createBitmap(member_bmpAll, i * 112, 0, 112, 112));
		}
		if (member_bmpAll != null && !member_bmpAll.isRecycled()) {
			member_bmpAll.recycle();
		}

		Bitmap BuyLongBmpAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_buy.png");
		// Buy button sheet with two 115 by 47 halves at x 0 and x 115.
		BuyBmp1 = myImageAdaptive.CutBmp_prefer(BuyLongBmpAll, 0, 0, 115, 47);
		BuyBmp2 = myImageAdaptive.CutBmp_prefer(BuyLongBmpAll, 115, 0, 115, 47);
		if (BuyLongBmpAll != null && !BuyLongBmpAll.isRecycled()) {
			BuyLongBmpAll.recycle();
		}

		KuDianBmp = new Bitmap[4];
		Bitmap KuDianBmpAll = myImageAdaptive
				.getBitmapFromAssetsFile("wlt_charge_kudian_pic.png");
		// Same four-tile cut as MemberBmp, applied to the KuDian sheet.
		for (int i = 0; i < KuDianBmp.length; i++) {
			KuDianBmp[i] = myImageAdaptive.adaptive_Matrix_prefer(
					Bitmap.createBitmap(KuDianBmpAll, i * 112, 0, 112, 112));
		}
		if (KuDianBmpAll != null && !KuDianBmpAll.isRecycled()) {
			KuDianBmpAll.recycle();
		}
	}

	/**
	 * The GongLue and HuiYuan ids are the member and KuDian tab buttons.
	 */
	private void findView() {
		RelativeLayout_bg = (RelativeLayout) findViewById(R.id.RelativeLayout_bg);
		RelativeLayout_top = (RelativeLayout) findViewById(R.id.RelativeLayout_top);
		titleImage = (IamgeSelf) findViewById(R.id.titleImage);
		backImage = (IamgeSelf) findViewById(R.id.backImage);
		RelativeLayout_centre = (RelativeLayout) findViewById(R.id.RelativeLayout_centre);
		WebView_out = (RelativeLayout) findViewById(R.id.WebView_out);

		MemberImage = (IamgeSelf) findViewById(R.id.GongLue);
		KuDianImage = (IamgeSelf) findViewById(R.id.HuiYuan);
	}

	/**
	 * Sizes each view in design units multiplied by ImageAdaptive.Widthff and Heightff. For
	 * example, the product container is 760 by 337 with a 58 top margin, and at Heightff 2.0 that
	 * margin becomes 116 pixels. The casts to FrameLayout and RelativeLayout LayoutParams depend
	 * on each view's parent in the layout; a different parent type throws ClassCastException.
	 */
	private void setView() {
		FrameLayout.LayoutParams params_RelativeLayout_bg = (FrameLayout.LayoutParams) RelativeLayout_bg
				.getLayoutParams();
		params_RelativeLayout_bg.width = ImageAdaptive.targetWidth;
		params_RelativeLayout_bg.height = ImageAdaptive.targeHeight;
		RelativeLayout_bg.setLayoutParams(params_RelativeLayout_bg);

		LayoutParams params_RelativeLayout_top = (LayoutParams) RelativeLayout_top
				.getLayoutParams();
		params_RelativeLayout_top.width = ImageAdaptive.targetWidth;
		params_RelativeLayout_top.height = (int) (68 * ImageAdaptive.Heightff);
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);

		LayoutParams params_WebView_out = (LayoutParams) WebView_out
				.getLayoutParams();
		params_WebView_out.width = (int) (760 * ImageAdaptive.Widthff);
		params_WebView_out.height = (int) (337 * ImageAdaptive.Heightff);
		params_WebView_out.setMargins(0,
				(int) (58 * ImageAdaptive.Heightff), 0, 0);
		WebView_out.setLayoutParams(params_WebView_out);
		WebView_out.setPadding(0, 0, 0, 0);

		LayoutParams params_titleImage = (LayoutParams) titleImage
				.getLayoutParams();
		params_titleImage.width = (int) (78 * ImageAdaptive.Widthff);
		params_titleImage.height = (int) (40 * ImageAdaptive.Heightff);
		titleImage.setLayoutParams(params_titleImage);

		LayoutParams params_backImage = (LayoutParams) backImage
				.getLayoutParams();
		params_backImage.width = (int) (72 * ImageAdaptive.Widthff);
		params_backImage.height = (int) (64 * ImageAdaptive.Heightff);
		backImage.setLayoutParams(params_backImage);

		LayoutParams params_GongLueImage = (LayoutParams) MemberImage
				.getLayoutParams();
		// Member tab: 160 by 50 with left margin 50 and right margin 23. The KuDian tab below has
		// no left margin and an 18 right margin.
		params_GongLueImage.width = (int) (160 * ImageAdaptive.Widthff);
		params_GongLueImage.height = (int) (50 * ImageAdaptive.Heightff);
		params_GongLueImage.setMargins(
				(int) (50 * ImageAdaptive.Widthff),
				(int) (11 * ImageAdaptive.Heightff),
				(int) (23 * ImageAdaptive.Widthff), 0);
		MemberImage.setLayoutParams(params_GongLueImage);

		LayoutParams params_HuiYuanImage = (LayoutParams) KuDianImage
				.getLayoutParams();
		params_HuiYuanImage.width = (int) (160 * ImageAdaptive.Widthff);
		params_HuiYuanImage.height = (int) (50 * ImageAdaptive.Heightff);
		params_HuiYuanImage.setMargins(0,
				(int) (11 * ImageAdaptive.Heightff),
				(int) (18 * ImageAdaptive.Widthff), 0);
		KuDianImage.setLayoutParams(params_HuiYuanImage);

		RelativeLayout_bg.setBackgroundDrawable(Drawable_bg);
		RelativeLayout_top.setBackgroundDrawable(Drawable_top);
		WebView_out.setBackgroundDrawable(WebView_out_bg);
		titleImage.setImageBitmap(titleImageBmp);
		backImage.setImageBitmap(backImageBmp1);
		MemberImage.setImageBitmap(MemberBmp1);
		KuDianImage.setImageBitmap(KuDianBmp1);

		// Both calls need the bitmaps from initBitmap and must run before setListenning, which
		// uses the tiles and lists they create.
		setchargeTypeProperty();
		setchargeMemberProperty();

	}// end setView

	/**
	 * Inflates the channel panel and places six 205 by 136 tiles in a three-by-two grid: columns
	 * at x 41, 276 and 511, rows at y 45 and 205. At scale 1.0 the right column spans 511 to 716
	 * inside the 760-wide panel. The panel is inflated with no parent, so it gets new LayoutParams
	 * here that centre it once it is added to RelativeLayout_centre.
	 */
	public void setchargeTypeProperty() {
		RelativeLayout_type = (RelativeLayout) myLayoutInflater.inflate(
				R.layout.activity_charge_type, null);
		ZhiFuBaoIamge = (Sprite_Charge) RelativeLayout_type
				.findViewById(R.id.ZhiFuBao);
		KuaiQianIamge = (Sprite_Charge) RelativeLayout_type
				.findViewById(R.id.KuaiQian);
		YinLainIamge = (Sprite_Charge) RelativeLayout_type
				.findViewById(R.id.YinLian);
		VBIamge = (Sprite_Charge) RelativeLayout_type.findViewById(R.id.VB);
		WangyeIamge = (Sprite_Charge) RelativeLayout_type
				.findViewById(R.id.WangYe);
		OthersIamge = (Sprite_Charge) RelativeLayout_type
				.findViewById(R.id.Others);

		LayoutParams params_RelativeLayout_type = new LayoutParams(
				(int) (760 * ImageAdaptive.Widthff),
				(int) (380 * ImageAdaptive.Heightff));
		params_RelativeLayout_type.addRule(RelativeLayout.CENTER_IN_PARENT,
				RelativeLayout.TRUE);
		RelativeLayout_type.setLayoutParams(params_RelativeLayout_type);
		RelativeLayout_type.setBackgroundDrawable(PayType_out_bg);

		LayoutParams params_ZhiFuBaoIamge = (LayoutParams) ZhiFuBaoIamge
				.getLayoutParams();
		params_ZhiFuBaoIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_ZhiFuBaoIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_ZhiFuBaoIamge.setMargins(
				(int) (41 * ImageAdaptive.Widthff),
				(int) (45 * ImageAdaptive.Heightff), 0, 0);
		ZhiFuBaoIamge.setLayoutParams(params_ZhiFuBaoIamge);

		LayoutParams params_KuaiQianIamge = (LayoutParams) KuaiQianIamge
				.getLayoutParams();
		params_KuaiQianIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_KuaiQianIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_KuaiQianIamge.setMargins(
				(int) (276 * ImageAdaptive.Widthff),
				(int) (45 * ImageAdaptive.Heightff), 0, 0);
		KuaiQianIamge.setLayoutParams(params_KuaiQianIamge);

		LayoutParams params_YinLainIamge = (LayoutParams) YinLainIamge
				.getLayoutParams();
		params_YinLainIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_YinLainIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_YinLainIamge.setMargins(
				(int) (511 * ImageAdaptive.Widthff),
				(int) (45 * ImageAdaptive.Heightff), 0, 0);
		YinLainIamge.setLayoutParams(params_YinLainIamge);

		LayoutParams params_VBIamge = (LayoutParams) VBIamge
				.getLayoutParams();
		params_VBIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_VBIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_VBIamge.setMargins(
				(int) (41 * ImageAdaptive.Widthff),
				(int) (205 * ImageAdaptive.Heightff), 0, 0);
		VBIamge.setLayoutParams(params_VBIamge);

		LayoutParams params_WangyeIamge = (LayoutParams) WangyeIamge
				.getLayoutParams();
		params_WangyeIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_WangyeIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_WangyeIamge.setMargins(
				(int) (276 * ImageAdaptive.Widthff),
				(int) (205 * ImageAdaptive.Heightff), 0, 0);
		WangyeIamge.setLayoutParams(params_WangyeIamge);

		LayoutParams params_OthersIamge = (LayoutParams) OthersIamge
				.getLayoutParams();
		params_OthersIamge.width = (int) (205 * ImageAdaptive.Widthff);
		params_OthersIamge.height = (int) (136 * ImageAdaptive.Heightff);
		params_OthersIamge.setMargins(
				(int) (511 * ImageAdaptive.Widthff),
				(int) (205 * ImageAdaptive.Heightff), 0, 0);
		OthersIamge.setLayoutParams(params_OthersIamge);

		// Every tile shares the single button_before_Bmp, so Recycle frees it only once, guarded
		// by isRecycled.
		ZhiFuBaoIamge.addBitmap(button_before_Bmp, ZhiFuBaoBmp1);
		KuaiQianIamge.addBitmap(button_before_Bmp, KuaiQianBmp1);
		YinLainIamge.addBitmap(button_before_Bmp, YinLainBmp1);
		VBIamge.addBitmap(button_before_Bmp, VBBmp1);
		WangyeIamge.addBitmap(button_before_Bmp, WangyeBmp1);
		OthersIamge.addBitmap(button_before_Bmp, OthersBmp1);
	}

	/**
	 * Builds the two non-VB lists once. Panel switches only attach and detach them from
	 * WebView_out and never rebuild them. The empty braces make anonymous subclasses that behave
	 * like plain RelativeLayout.LayoutParams.
	 */
	public void setchargeMemberProperty() {
		myListView_Member = new ListView_Member(this);
		myListView_Member.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) ListView_Member_width, (int) ListView_Member_height) {
		});// 730 300
		myListView_KuDian = new ListView_KuDian(this);
		myListView_KuDian.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) ListView_Member_width, (int) ListView_Member_height) {
		});
	}

	/**
	 * Every listener here acts as a press-and-release button. ACTION_DOWN shows the pressed image
	 * and arms onTouch_decide, and returns true so the view keeps getting the gesture. A move
	 * outside the view or a cancel restores the image, disarms the flag and returns false.
	 * ACTION_UP runs the action only while the flag is still armed.
	 */
	public void setListenning() {
		backImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					backImage.setImageBitmap(backImageBmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_backImage_true();
						backImage.setImageBitmap(backImageBmp1);
					}
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Bounds test in view coordinates. On a 72-wide back button, a move to x = 80
					// disarms the flag, so lifting the finger there does nothing.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						backImage.setImageBitmap(backImageBmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					backImage.setImageBitmap(backImageBmp1);
					return false;
				}
				return true;
			}
		});
		// The ZhiFuBao tile leads to deal_ZhiFuBaoIamge. The next four listeners do the same for
		// KuaiQian, YinLian, VB and Wangye, changing only the tile and the action.
		ZhiFuBaoIamge.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					ZhiFuBaoIamge.setBitmap_bottom_Visible(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_ZhiFuBaoIamge();
					}
					ZhiFuBaoIamge.setBitmap_bottom_Visible(false);
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						ZhiFuBaoIamge.setBitmap_bottom_Visible(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					ZhiFuBaoIamge.setBitmap_bottom_Visible(false);
					return false;
				}
				return true;
			}
		});
		KuaiQianIamge.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					KuaiQianIamge.setBitmap_bottom_Visible(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_KuaiQianIamge();
					}
					KuaiQianIamge.setBitmap_bottom_Visible(false);
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						KuaiQianIamge.setBitmap_bottom_Visible(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					KuaiQianIamge.setBitmap_bottom_Visible(false);
					return false;
				}
				return true;
			}
		});
		YinLainIamge.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					YinLainIamge.setBitmap_bottom_Visible(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_YiLianIamge();
					}
					YinLainIamge.setBitmap_bottom_Visible(false);
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						YinLainIamge.setBitmap_bottom_Visible(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					YinLainIamge.setBitmap_bottom_Visible(false);
					return false;
				}
				return true;
			}
		});
		VBIamge.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					VBIamge.setBitmap_bottom_Visible(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_VBIamge();
					}
					VBIamge.setBitmap_bottom_Visible(false);
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						VBIamge.setBitmap_bottom_Visible(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					VBIamge.setBitmap_bottom_Visible(false);
					return false;
				}
				return true;
			}
		});
		WangyeIamge.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					WangyeIamge.setBitmap_bottom_Visible(true);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_WangyeIamge();
					}
					WangyeIamge.setBitmap_bottom_Visible(false);
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0
							&& yy <= v.getHeight()) {
						return true;
					} else {
						onTouch_decide = false;
						WangyeIamge.setBitmap_bottom_Visible(false);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					WangyeIamge.setBitmap_bottom_Visible(false);
					return false;
				}
				return true;
			}
		});
		MemberImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The member tab ignores touches while its own panel is showing (ViewMark 2). It
				// returns false, so the event is not consumed.
				if (ViewMark != 2) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						MemberImage.setImageBitmap(MemberBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						// On release the image stays MemberBmp2, because deal_MemberImage marks
						// the member tab as the selected one.
						if (onTouch_decide) {
							deal_MemberImage();
						}
						return true;
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
							return true;
						} else {
							onTouch_decide = false;
							MemberImage.setImageBitmap(MemberBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						MemberImage.setImageBitmap(MemberBmp1);
						return false;
					}
					return true;
				}
				return false;
			}
		});
		KuDianImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same as the member tab, but idle while the KuDian panel (ViewMark 3) is showing.
				if (ViewMark != 3) {
					float xx = event.getX();
					float yy = event.getY();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onTouch_decide = true;
						KuDianImage.setImageBitmap(KuDianBmp2);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						if (onTouch_decide) {
							deal_KuDianImage();
						}
						return true;
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (xx >= 0 && xx <= v.getWidth() && yy >= 0
								&& yy <= v.getHeight()) {
							return true;
						} else {
							onTouch_decide = false;
							KuDianImage.setImageBitmap(KuDianBmp1);
							return false;
						}
					} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
						onTouch_decide = false;
						KuDianImage.setImageBitmap(KuDianBmp1);
						return false;
					}
					return true;
				}
				return false;
			}
		});
	}// setListenning

	/**
	 * Handles the on-screen back button. From the channel panel, or from any unexpected ViewMark,
	 * it returns to GameHallActivity with View_mark 1 and FLAG_ACTIVITY_CLEAR_TOP, then finishes
	 * this activity. From a product panel (2 or 3) it only steps back to the channel panel. Unlike
	 * deal_backImage, it does not check BackLastActi_Able.
	 */
	public void deal_backImage_true() {
		if (ViewMark == 1) {
			GameHallActivity.View_mark = 1;
			Intent intent = new Intent(ChargeActivity.this, GameHallActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		} else if (ViewMark == 2 || ViewMark == 3) {
			ViewMark = 1;
			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(RelativeLayout_type);
		} else {
			myLog.i("bbb", "--ChargeActivity--deal_backImage--ViewMark不对-->>");
			GameHallActivity.View_mark = 1;
			Intent intent = new Intent(ChargeActivity.this, GameHallActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		}
	}

	/**
	 * Hardware back path, called from onKeyUp. BackLastActi_Able is cleared before
	 * GameHallActivity starts, so a second back key that arrives before finish completes cannot
	 * start it again.
	 */
	public void deal_backImage() {
		if (ViewMark == 1) {
			if (BackLastActi_Able) {
				BackLastActi_Able = false;
				GameHallActivity.View_mark = 1;
				Intent intent = new Intent(ChargeActivity.this, GameHallActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
			}
		} else if (ViewMark == 2 || ViewMark == 3) {
			ViewMark = 1;
			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(RelativeLayout_type);
		} else {
			myLog.i("bbb", "--ChargeActivity--deal_backImage--ViewMark不对-->>");
			if (BackLastActi_Able) {
				BackLastActi_Able = false;
				GameHallActivity.View_mark = 1;
				Intent intent = new Intent(ChargeActivity.this, GameHallActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
			}
		}
	}

	/**
	 * Web payment leaves this screen: PayType 1 is stored in the static field, ChargeWebActivity
	 * is started and this activity finishes.
	 */
	public void deal_WangyeIamge() {
		PayType = 1;
		Intent intent = new Intent(ChargeActivity.this, ChargeWebActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		System.gc();
	}

	/**
	 * Picks the channel and opens the member panel with the member tab selected. WebView_out is
	 * added before the tabs, so in the RelativeLayout the tabs draw on top of it.
	 */
	public void deal_ZhiFuBaoIamge() {
		PayType = 2;
		ViewMark = 2;
		MemberImage.setImageBitmap(MemberBmp2);
		KuDianImage.setImageBitmap(KuDianBmp1);

		RelativeLayout_centre.removeAllViews();
		RelativeLayout_centre.addView(WebView_out);
		RelativeLayout_centre.addView(MemberImage);
		RelativeLayout_centre.addView(KuDianImage);

		WebView_out.removeAllViews();
		WebView_out.addView(myListView_Member);
	}

	/**
	 * Same panel setup as deal_ZhiFuBaoIamge, with PayType 5.
	 */
	public void deal_YiLianIamge() {
		PayType = 5;
		ViewMark = 2;
		MemberImage.setImageBitmap(MemberBmp2);
		KuDianImage.setImageBitmap(KuDianBmp1);

		RelativeLayout_centre.removeAllViews();
		RelativeLayout_centre.addView(WebView_out);
		RelativeLayout_centre.addView(MemberImage);
		RelativeLayout_centre.addView(KuDianImage);

		WebView_out.removeAllViews();
		WebView_out.addView(myListView_Member);
	}

	/**
	 * Same panel setup as deal_ZhiFuBaoIamge, with PayType 3.
	 */
	public void deal_KuaiQianIamge() {
		PayType = 3;
		ViewMark = 2;
		MemberImage.setImageBitmap(MemberBmp2);
		KuDianImage.setImageBitmap(KuDianBmp1);

		RelativeLayout_centre.removeAllViews();
		RelativeLayout_centre.addView(WebView_out);
		RelativeLayout_centre.addView(MemberImage);
		RelativeLayout_centre.addView(KuDianImage);

		WebView_out.removeAllViews();
		WebView_out.addView(myListView_Member);
	}

	/**
	 * Built on first use in deal_VBIamge and null before that. The tab handlers read them only
	 * when PayType is 4, which deal_VBIamge sets at the same time.
	 */
	ListView_Member_VB myListView_Member_VB;
	ListView_KuDian_VB myListView_KuDian_VB;

	/**
	 * Creates the VB lists if needed, sets PayType 4 and shows the VB member list in WebView_out.
	 */
	public void deal_VBIamge() {
		if (myListView_Member_VB == null) {
			myListView_Member_VB = new ListView_Member_VB(this);
			myListView_Member_VB.setLayoutParams(new RelativeLayout.LayoutParams(
					(int) ListView_Member_width, (int) ListView_Member_height) {
			});// 730 300
		}

		if (myListView_KuDian_VB == null) {
			myListView_KuDian_VB = new ListView_KuDian_VB(this);
			myListView_KuDian_VB.setLayoutParams(new RelativeLayout.LayoutParams(
					(int) ListView_Member_width, (int) ListView_Member_height) {
			});
		}
		PayType = 4;
		ViewMark = 2;
		MemberImage.setImageBitmap(MemberBmp2);
		KuDianImage.setImageBitmap(KuDianBmp1);

		RelativeLayout_centre.removeAllViews();
		RelativeLayout_centre.addView(WebView_out);
		RelativeLayout_centre.addView(MemberImage);
		RelativeLayout_centre.addView(KuDianImage);

		WebView_out.removeAllViews();
		WebView_out.addView(myListView_Member_VB);
	}

	/**
	 * Both branches set up the same panel; only the list differs, VB when PayType is 4 and non-VB
	 * otherwise.
	 */
	public void deal_MemberImage() {
		if (PayType == 4) {
			ViewMark = 2;
			MemberImage.setImageBitmap(MemberBmp2);
			KuDianImage.setImageBitmap(KuDianBmp1);

			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(WebView_out);
			RelativeLayout_centre.addView(MemberImage);
			RelativeLayout_centre.addView(KuDianImage);
			WebView_out.removeAllViews();
			WebView_out.addView(myListView_Member_VB);
		} else {
			ViewMark = 2;
			MemberImage.setImageBitmap(MemberBmp2);
			KuDianImage.setImageBitmap(KuDianBmp1);

			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(WebView_out);
			RelativeLayout_centre.addView(MemberImage);
			RelativeLayout_centre.addView(KuDianImage);
			WebView_out.removeAllViews();
			WebView_out.addView(myListView_Member);
		}

	}

	/**
	 * Mirror of deal_MemberImage for ViewMark 3: the KuDian tab is shown selected and the matching
	 * KuDian list is attached.
	 */
	public void deal_KuDianImage() {
		if (PayType == 4) {
			ViewMark = 3;
			MemberImage.setImageBitmap(MemberBmp1);
			KuDianImage.setImageBitmap(KuDianBmp2);

			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(WebView_out);
			RelativeLayout_centre.addView(MemberImage);
			RelativeLayout_centre.addView(KuDianImage);

			WebView_out.removeAllViews();
			WebView_out.addView(myListView_KuDian_VB);
		} else {
			ViewMark = 3;
			MemberImage.setImageBitmap(MemberBmp1);
			KuDianImage.setImageBitmap(KuDianBmp2);

			RelativeLayout_centre.removeAllViews();
			RelativeLayout_centre.addView(WebView_out);
			RelativeLayout_centre.addView(MemberImage);
			RelativeLayout_centre.addView(KuDianImage);

			WebView_out.removeAllViews();
			WebView_out.addView(myListView_KuDian);
		}

	}

	/**
	 * Returns to the channel panel; deal_buy_type uses it when PayType names no purchasable
	 * channel.
	 */
	public void setChargeType() {
		ViewMark = 1;
		RelativeLayout_centre.removeAllViews();
		RelativeLayout_centre.addView(RelativeLayout_type);
	}

	/**
	 * Public entry for a purchase of value in the given mode, dispatched on PayType: 2 ZhiFuBao, 3
	 * KuaiQian, 4 VB, 5 YinLian. For 3 and 4 the device must report SDK_INT 7 or higher; a device
	 * at level 4 only sees the notice dialog. PayType 0, 1 or any other value resets to the
	 * channel panel, shows a toast and closes any progress dialog.
	 */
	public void deal_buy_type(int mode, int value, String name) {
		myLog.i("zddz", "--ChargeActivity--deal_buy_type--mode-->>" + mode);
		myLog.i("zddz", "--ChargeActivity--deal_buy_type--value-->>" + value);
		myLog.i("zddz", "--ChargeActivity--deal_buy_type--name-->>" + name);
		if (PayType == 2) {
			deal_buy_ZhiFuBao_first(mode, value, name);
		} else if (PayType == 3) {
			int VERSION = Build.VERSION.SDK_INT;
			if (VERSION < 7) {
				new AlertDialog.Builder(this)
						.setTitle("提示")
						.setMessage("此支付只支持2.1及2.1以上的Android系统，请选择其他支付方式。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();
			} else {
				deal_buy_KuaiQian_first(mode, value, name);
			}
		} else if (PayType == 4) {
			int VERSION = Build.VERSION.SDK_INT;
			if (VERSION < 7) {
				new AlertDialog.Builder(this)
						.setTitle("提示")
						.setMessage("此支付只支持2.1及2.1以上的Android系统，请选择其他支付方式。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
									}
								}).show();
			} else {
				deal_buy_VB(mode, value);
			}
		} else if(PayType == 5){
			deal_buy_YinLian_first(mode, value, name);
		} else {
			setChargeType();
			myToast.makeText(this, "支付方式选择有误，请重新选择!", Toast.LENGTH_LONG,
					2).show();
			closeProgress();
		}

	}
	
	/**
	 * 点击需要在myNum_Dialog中处理
	 */
	private void deal_buy_YinLian_first(final int mode, final int value,
			final String name) {
		if (myNum_Dialog == null) {
			myNum_Dialog = new Num_Dialog(this);
		}
		if (!myNum_Dialog.isShowing()) {
			myNum_Dialog
					.setMessage(name)
					.setPrice(mode, value)
					.setPositiveButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
									int num = myNum_Dialog.getBuyNum();
									deal_buy_YinLian_getOutOrder(mode,
											value, name, num);
								}
							})
					.setNegativeButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
								}
							}).show();
		}

	}
	
	/**
	 * 开启新线程并进行http请求获取订单号
	 */
	private void deal_buy_YinLian_getOutOrder(final int mode, final int value,
			final String name, final int BuyNum) {
		closeProgress();
		mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String url_ = "http://pay.example/mini/miniphone/chinapay/createorder.aspx";
					String ResultString = getOutOrder_post_KuaiQian(mode, value, BuyNum,
							url_);
					myLog.i("zz",
							"--ChargeActivity--deal_buy_YinLian_getOutOrder--ResultString-->>"
									+ ResultString);
					Message mess = new Message();
					mess.what = 444;
					mess.arg1 = mode;
					mess.arg2 = value;
					Bundle bundle = new Bundle();
					bundle.putString("ReString", ResultString);
					bundle.putString("ReName", name);
					bundle.putInt("mode", mode);
					bundle.putInt("value", value);
					bundle.putInt("BuyNum", BuyNum);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				} catch (ClientProtocolException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_YinLian_getOutOrder--HttpGetPostMain--ClientProtocolException-->>" + e);
				} catch (IOException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_YinLian_getOutOrder--HttpGetPostMain--IOException-->>" + e);
				} catch (Exception e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_YinLian_getOutOrder--HttpGetPostMain--Exception-->>" + e);
				}
			}
		}.start();
	}
	
	/**
	 * 根据订单号发起银联支付
	 */
	private void deal_buy_YinLian_send_data(Message msg) {
		recycleHttp();
		String OutOrderNumber = msg.getData().getString("ReString");
		String productNameStr = msg.getData().getString("ReName");
		int type_mode = msg.getData().getInt("mode");
		int price_value = msg.getData().getInt("value");
		int BuyNum = msg.getData().getInt("BuyNum");
		myLog.e("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--OutOrderNumber-->>"
						+ OutOrderNumber);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--productNameStr-->>"
						+ productNameStr);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--type_mode-->>"
						+ type_mode);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--price_value-->>"
						+ price_value);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--BuyNum-->>"
						+ BuyNum);
		if (type_mode == 0) {
			if (price_value == 10) {
				price_value = 9;
			} else if (price_value == 20) {
				price_value = 18;
			}
		}
		// 输出折扣后的值
		myLog.i("zz",
				"--ChargeActivity--deal_buy_YinLian_send_data--price_value-->>"
						+ price_value);

		// An empty reply is what getOutOrder_post_KuaiQian returns for a non-200 status, so it is
		// reported as a failed order.
		if (OutOrderNumber.equals("")) {
			closeProgress();
			BaseHelper.showDialog(ChargeActivity.this, "提示", "订单生成失败",
					R.drawable.infoicon);
		} else {
			// When the start succeeds, the progress dialog stays open until onActivityResult
			// closes it. Either plugin code closes it at once and offers the install.
			int ret = UPPayAssistEx.startPay(this, null, null, OutOrderNumber, mMode_YinLian);
			if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
				recycleHttp();
				closeProgress();
				myLog.e("zz", " plugin not found or need upgrade!!!");
				// 显示提示安装
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("提示");
				builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
				// The "确定" label sits on the negative button and runs installUPPayPlugin; "取消" on
				// the positive button only dismisses the dialog.
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
								UPPayAssistEx.installUPPayPlugin(ChargeActivity.this);
								
								dialog.dismiss();
							}
						});
				builder.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
			myLog.e("zz", ""+ ret);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		recycleHttp();
		closeProgress();
		if (data == null) {
			return;
		}
		String msg = "";

		String str = data.getExtras().getString("pay_result");
		// “success” - 支付成功
		// “fail” - 支付失败
		// “cancel” - 取消支付
		if (str.equalsIgnoreCase("success")) {
			msg = "支付成功！";
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(msg);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Same quantity dialog as the YinLian flow; the positive button continues with
	 * deal_buy_ZhiFuBao and the chosen count.
	 */
	public void deal_buy_ZhiFuBao_first(final int mode, final int value,
			final String name) {
		if (myNum_Dialog == null) {
			myNum_Dialog = new Num_Dialog(this);
		}
		if (!myNum_Dialog.isShowing()) {
			myNum_Dialog
					.setMessage(name)
					.setPrice(mode, value)
					.setPositiveButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
									int num = myNum_Dialog.getBuyNum();
									deal_buy_ZhiFuBao(mode, value, num);
								}
							})
					.setNegativeButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
								}
							}).show();
		}

	}

	/**
	 * Shows the progress dialog, then checks with MobileSecurePayHelper.detectMobile_sp before any
	 * order is requested. When that check fails, the dialog closes and nothing further happens
	 * here.
	 */
	public void deal_buy_ZhiFuBao(final int mode, final int value, final int buy_num) {
		closeProgress();
		mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(this);
		boolean isMobile_spExist = mspHelper.detectMobile_sp();
		if (!isMobile_spExist) {
			closeProgress();
		} else {
			deal_buy_ZhiFuBao_getOutOrder(mode, value, buy_num);
		}
	}

	/**
	 * Worker thread for the ZhiFuBao order. It posts code 111 with only ReString; arg1 is not set,
	 * so it reads as 0 in the handler.
	 */
	private void deal_buy_ZhiFuBao_getOutOrder(final int mode, final int value, final int buy_num) {
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String url_ = "http://pay.example/mini/MiniPhone/Alipay/CreateAlipayOrder.Aspx";
					String ResultString = getOutOrder_post(mode, value, buy_num,
							url_);
					myLog.i("zz",
							"--ChargeActivity--deal_buy_ZhiFuBao_getOutOrder--ResultString-->>"
									+ ResultString);
					Message mess = new Message();
					mess.what = 111;
					Bundle bundle = new Bundle();
					bundle.putString("ReString", ResultString);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				} catch (ClientProtocolException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_ZhiFuBao_getOutOrder--HttpGetPostMain--ClientProtocolException-->>"
									+ e);
				} catch (IOException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_ZhiFuBao_getOutOrder--HttpGetPostMain--IOException-->>"
									+ e);
				} catch (Exception e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_ZhiFuBao_getOutOrder--HttpGetPostMain--Exception-->>"
									+ e);
				}
			}
		}.start();
	}

	/**
	 * Sends the form POST that creates an order and returns the response body. pid is three
	 * ThreeDES.getThreeDESData results, selectors 1, 2 and 3, for the user ID, the service
	 * password and "userID,yyyy-MM-dd-HH:mm:ss", joined by "-". phoneinfo is the phone number when
	 * known, otherwise the changeToMD5_16bit value of the machine ID. It throws on network errors
	 * and returns "" for any status other than 200.
	 */
	private String getOutOrder_post(int mode, int value, int buy_num,
			String url) throws Exception {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new Date());
		String UserId = "" + UserInformation.userID;
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;

		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);

		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		// getImeiNum must return at least two entries: index 0 is the machine ID and index 1 the
		// phone number, which may be null.
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		String MachineID = ImeiNum[0];
		String PhoneNum = ImeiNum[1];
		String phoneinfo;
		if (PhoneNum != null) {
			phoneinfo = PhoneNum;
		} else {
			phoneinfo = DataTobyte.changeToMD5_16bit(MachineID);
		}
		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url);
		httpClient = new DefaultHttpClient();

		httpResponse = null;
		httpPost = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pid", pid));
		params.add(new BasicNameValuePair("kindid", "35"));
		params.add(new BasicNameValuePair("value", value + ""));
		params.add(new BasicNameValuePair("mode", mode + ""));
		params.add(new BasicNameValuePair("phoneinfo", phoneinfo));
		params.add(new BasicNameValuePair("cardcount", buy_num + ""));
		myLog.i("zz", "--HttpGetPostMain--onClick--pid-->>" + pid);
		myLog.i("zz", "--HttpGetPostMain--onClick--kindid-->>" + "35");
		// The log shows the total value * buy_num, while the request sends value and cardcount
		// separately; value 10 with buy_num 3 logs 30.
		myLog.i("zz", "--HttpGetPostMain--onClick--value-->>" + (value * buy_num));
		myLog.i("zz", "--HttpGetPostMain--onClick--mode-->>" + mode);
		myLog.i("zz", "--HttpGetPostMain--onClick--phoneinfo-->>" + phoneinfo);
		myLog.i("zz", "--HttpGetPostMain--onClick--cardcount-->>" + buy_num);

		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		httpResponse = new DefaultHttpClient().execute(httpPost);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);
		String result;
		if (num == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result);
		} else {
			// Non-200 path: the progress dialog is closed, and the body is read and discarded so
			// the connection is consumed. The "" return then makes the handler report a failed
			// order.
			closeProgress();
			try {
				EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}
			result = "";
		}
		return result;
	}

	/**
	 * 数据准备
	 * 
	 * @param msg
	 */
	private void deal_buy_ZhiFuBao_send_data(Message msg) {
		recycleHttp();
		String OutOrder = msg.getData().getString("ReString");
		if (OutOrder.equals("")) {
			closeProgress();
			BaseHelper.showDialog(ChargeActivity.this, "提示", "订单生成失败",
					R.drawable.infoicon);
		} else {
			int arg1 = msg.arg1;
			myLog.e("zz", "--ChargeActivity--deal_buy_ZhiFuBao_send_data--OutOrder-->>"
					+ OutOrder);
			MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(
					ChargeActivity.this);
			boolean isMobile_spExist = mspHelper.detectMobile_sp();
			if (!isMobile_spExist) {

			} else if (!checkInfo()) {
				BaseHelper.showDialog(
						ChargeActivity.this,
						"提示",
						"缺少partner或者seller，请在src/com/alipay/android/appDemo4/PartnerConfig.java中增加。",
						R.drawable.infoicon);
			} else {
				try {
					deal_buy_ZhiFuBao_send_data_true(OutOrder);
				} catch (Exception e) {
					e.printStackTrace();
					myLog.e("zz", "--ChargeActivity--deal_buy_ZhiFuBao_send_data--Exception-->>"
							+ e);
					closeProgress();
					myToast.makeText(ChargeActivity.this, R.string.remote_call_failed,
							Toast.LENGTH_SHORT, 2).show();
				}
			}

		}

	}

	/**
	 * The reply is URL-decoded. The text between <content> tags becomes the order string, and the
	 * text between <sign> tags is URL-encoded again and appended in quotes, followed by the sign
	 * type. A decoded "<content>a=1</content><sign>xy+z</sign>" gives
	 * a=1&sign="xy%2Bz"&sign_type="RSA".
	 */
	private void deal_buy_ZhiFuBao_send_data_true(String OutOrder) {
		myLog.i("zz", "--ChargeActivity--deal_buy_ZhiFuBao_send_data_true--服务端传来的OutOrder->>"
				+ OutOrder);
		String OutOrder_decode = URLDecoder.decode(OutOrder);
		myLog.i("zz",
				"--ChargeActivity--deal_buy_ZhiFuBao_send_data_true--OutOrder_decode->>"
						+ OutOrder_decode);
		String orderInfo = get_orderInfo(OutOrder_decode);
		String strsign = get_strsign(OutOrder_decode);
		strsign = URLEncoder.encode(strsign);

		String info = orderInfo + "&sign=" + "\"" + strsign + "\"" + "&"
				+ getSignType();
		myLog.i("zz", "--ChargeActivity--deal_buy_ZhiFuBao_send_data_true--组装好参数info->>"
				+ info);
		MobileSecurePayer msp = new MobileSecurePayer();
		// msp.pay gets mHandler and code 1, so the payment result arrives as handler case 1, which
		// closes the progress dialog. On success the dialog is shown again until that message
		// comes.
		boolean bRet = msp.pay(info, mHandler, 1, this);
		if (bRet) {
			// 隐藏等待
			closeProgress();
			mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		}
		myLog.i("zz", "--ChargeActivity--deal_buy_ZhiFuBao_send_data_true--last-last-last-->>");
	}

	/**
	 * The start is the index of "<content>" plus its length (9). For "<content>x</content>" the
	 * start is 9, the end 10 and the result "x". A missing closing tag gives -1, and substring
	 * throws StringIndexOutOfBoundsException, which the caller turns into the remote_call_failed
	 * toast.
	 */
	public String get_orderInfo(String mString) {
		String Start_Str = "<content>";
		int Start_index = mString.indexOf(Start_Str) + Start_Str.length();
		int End_index = mString.indexOf("</content>");
		String orderInfo = mString.substring(Start_index, End_index);
		myLog.i("zz", "--ChargeActivity--get_orderInfo--orderInfo->>"
				+ orderInfo);
		return orderInfo;
	}

	/**
	 * Same extraction with "<sign>" (length 6); "<sign>ab</sign>" yields "ab".
	 */
	public String get_strsign(String mString) {
		String Start_Str = "<sign>";
		int Start_index = mString.indexOf(Start_Str) + Start_Str.length();
		int End_index = mString.indexOf("</sign>");
		String strsign = mString.substring(Start_index, End_index);
		myLog.i("zz", "--ChargeActivity--get_strsign--orderInfo->>"
				+ strsign);
		return strsign;
	}

	/**
	 * Dismisses and forgets the current progress dialog. It is called from both worker threads and
	 * the main thread, and any exception from dismiss is printed and swallowed.
	 */
	void closeProgress() {
		try {
			if (mProgress != null) {

				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when either the partner or seller value is null or empty; the caller then
	 * shows the configuration notice instead of paying.
	 */
	private boolean checkInfo() {
		String partner = "PARTNER_ID_PLACEHOLDER";
		String seller = "seller@shop.example";
		if (partner == null || partner.length() <= 0 || seller == null
				|| seller.length() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * 签名方式参数
	 */
	String getSignType() {
		String getSignType = "sign_type=\"RSA\"";
		return getSignType;
	}

	/**
	 * 点击需要在myNum_Dialog中处理
	 */
	public void deal_buy_KuaiQian_first(final int mode, final int value,
			final String name) {
		if (myNum_Dialog == null) {
			myNum_Dialog = new Num_Dialog(this);
		}
		if (!myNum_Dialog.isShowing()) {
			myNum_Dialog
					.setMessage(name)
					.setPrice(mode, value)
					.setPositiveButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
									int num = myNum_Dialog.getBuyNum();
									deal_buy_KuaiQian_getOutOrder(mode,
											value, name, num);
								}
							})
					.setNegativeButton("",
							new Num_Dialog.OnNum_DialogListener() {
								@Override
								public void onClick() {
								}
							}).show();
		}

	}

	/**
	 * 开启新线程并进行http请求获取订单号
	 */
	private void deal_buy_KuaiQian_getOutOrder(final int mode, final int value,
			final String name, final int BuyNum) {
		closeProgress();
		mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String url_ = "http://pay.example/mini/99billmb/CreateOrder.Aspx";
					String ResultString = getOutOrder_post_KuaiQian(mode, value, BuyNum,
							url_);
					myLog.i("zz",
							"--ChargeActivity--deal_buy_KuaiQian_getOutOrder--ResultString-->>"
									+ ResultString);
					Message mess = new Message();
					mess.what = 222;
					mess.arg1 = mode;
					mess.arg2 = value;
					Bundle bundle = new Bundle();
					bundle.putString("ReString", ResultString);
					bundle.putString("ReName", name);
					bundle.putInt("mode", mode);
					bundle.putInt("value", value);
					bundle.putInt("BuyNum", BuyNum);
					mess.setData(bundle);
					mHandler.sendMessage(mess);
				} catch (ClientProtocolException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_KuaiQian_getOutOrder--HttpGetPostMain--ClientProtocolException-->>"
									+ e);
				} catch (IOException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_KuaiQian_getOutOrder--HttpGetPostMain--IOException-->>"
									+ e);
				} catch (Exception e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_KuaiQian_getOutOrder--HttpGetPostMain--Exception-->>"
									+ e);
				}
			}
		}.start();
	}

	/**
	 * Same request as getOutOrder_post, except the price goes in a "cardvalue" field. The YinLian
	 * flow uses it too.
	 */
	private String getOutOrder_post_KuaiQian(int mode, int value, int buy_num,
			String url) throws Exception {
		// 获取时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new Date());

		String UserId = "" + UserInformation.userID;
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;
		// 加密
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);

		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String[] ImeiNum = DataTobyte.getImeiNum(this);
		String MachineID = ImeiNum[0];
		String PhoneNum = ImeiNum[1];
		String phoneinfo;
		if (PhoneNum != null) {
			phoneinfo = PhoneNum;
		} else {
			phoneinfo = DataTobyte.changeToMD5_16bit(MachineID);
		}

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url);
		httpClient = new DefaultHttpClient();

		httpResponse = null;
		httpPost = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pid", pid));
		params.add(new BasicNameValuePair("kindid", "35"));
		params.add(new BasicNameValuePair("cardvalue", value + ""));
		params.add(new BasicNameValuePair("mode", mode + ""));
		params.add(new BasicNameValuePair("phoneinfo", phoneinfo));
		params.add(new BasicNameValuePair("cardcount", buy_num + ""));

		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		httpResponse = new DefaultHttpClient().execute(httpPost);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);
		String result;
		if (num == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result);
		} else {
			closeProgress();
			try {
				EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}
			result = "";
		}
		return result;
	}

	/**
	 * 根据订单号发起快钱支付
	 */
	private void deal_buy_KuaiQian_send_data(Message msg) {
		recycleHttp();
		String OutOrderNumber = msg.getData().getString("ReString");
		String productNameStr = msg.getData().getString("ReName");
		int type_mode = msg.getData().getInt("mode");
		int price_value = msg.getData().getInt("value");
		int BuyNum = msg.getData().getInt("BuyNum");
		myLog.e("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--OutOrderNumber-->>"
						+ OutOrderNumber);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--productNameStr-->>"
						+ productNameStr);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--type_mode-->>"
						+ type_mode);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--price_value-->>"
						+ price_value);
		myLog.e("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--BuyNum-->>"
						+ BuyNum);
		// Discount for mode 0 only: 10 becomes 9 and 20 becomes 18, and any other value is
		// unchanged. With mode 0, value 20 and BuyNum 3, the unit price is "1800" and the amount
		// and total are "5400".
		if (type_mode == 0) {
			if (price_value == 10) {
				price_value = 9;
			} else if (price_value == 20) {
				price_value = 18;
			}
		}
		// 输出折扣后的值
		myLog.i("zz",
				"--ChargeActivity--deal_buy_KuaiQian_send_data--price_value-->>"
						+ price_value);

		if (OutOrderNumber.equals("")) {
			closeProgress();
			BaseHelper.showDialog(ChargeActivity.this, "提示", "订单生成失败",
					R.drawable.infoicon);
		} else {

			OrderInfo orderInfo = new OrderInfo();
			// 商户的订单号
			orderInfo.setOrderId(OutOrderNumber);
			// 订单金额，计价单位为分
			orderInfo.setAmt(String.valueOf(price_value * 100 * BuyNum));
			// 商家名称
			orderInfo.setMerchantName("示例游戏中心");
			// 商品名称
			orderInfo.setProductName(productNameStr);
			// 单价，以分为单位
			orderInfo.setUnitPrice(String.valueOf(price_value * 100));
			// 总价
			orderInfo.setTotal(String.valueOf(price_value * 100 * BuyNum));

			// 商户提交时间
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String date = format.format(new Date());
			orderInfo.setMerchantOrderTime(date);
			// 订单签名数据
			String orderSign = RSATool.sign(PayService
					.generateOrderSignSrc(orderInfo));
			orderInfo.setOrderSign(orderSign);

			String partnerUserId = "MERCHANT_ID_PLACEHOLDER";
			final String callbackPackageName = this.getPackageName();
			final String callbackClassName = this.getClass().getName();
			final String campListId = "CAMP_LIST_ID_PLACEHOLDER";

			// 生成卡签名数据
			String querySign = RSATool.sign(PayService.generateCardQuerySignSrc(
					campListId, "MERCHANT_ID_PLACEHOLDER", partnerUserId));
			orderInfo.setQuerySign(querySign);

			// The order is also stored in the static FusionField.orderInfo before PayRequest is
			// built.
			FusionField.orderInfo = orderInfo;

			// Names this activity's package and class as the callback target; onNewIntent reads
			// the orderId and payResult extras.
			PayRequest request = new PayRequest(this, ChargeActivity.class, null,
					callbackPackageName, callbackClassName, campListId,
					"MERCHANT_ID_PLACEHOLDER", partnerUserId, "", "", null,
					"",
					"https://mobile.99bill.com:443/payment", orderInfo);
			try {
				PayService.pay(request);
			} catch (Exception e) {
				closeProgress();
				myToast.makeText(this, R.string.remote_call_failed,
						Toast.LENGTH_SHORT, 2)
						.show();
				e.printStackTrace();
			}
			// Runs whether pay returned or threw, so the progress dialog does not stay open after
			// the SDK takes over.
			closeProgress();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String orderId = intent.getStringExtra("orderId");
		// 支付结果 0-交易取消 1-支付成功 2-支付失败
		String payResult = intent.getStringExtra("payResult");
		myLog.e("zz", "--ChargeActivity--onNewIntent--orderId-->>" + orderId);
		myLog.e("zz", "--ChargeActivity--onNewIntent--payResult-->>" + payResult);
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(payResult)) {
		} else {
			int payResultCode = Integer.parseInt(payResult);
			String payResultStr = "";
			switch (payResultCode) {
			case 0:
				payResultStr = "交易取消";
				break;
			case 1:
				payResultStr = "支付成功";
				UserInforActivity.UserInfor = true;
				break;
			case 2:
				payResultStr = "支付失败";
				break;
			default:
				break;
			}
			Toast.makeText(this, "订单号：" + orderId + "，支付结果：" + payResultStr,
					Toast.LENGTH_SHORT).show();

		}
		super.onNewIntent(intent);
	}

	/**
	 * Opens the key file from assets and passes the stream to RSATool.init. If the asset cannot be
	 * opened, the IOException is only printed and init is not called.
	 */
	private void initData_KuaiQian() {
		try {
			RSATool.init(ChargeActivity.this.getAssets().open(
					"81231007375002490.pem"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * VB order on a worker thread, always for one item. The reply is split on "|" (escaped,
	 * because split takes a regex). With two or more parts whose first part is not "0", the first
	 * part is a notice and the second the order number, sent as code 33311 for confirmation. Any
	 * other reply, such as "0|ABC" or "", is sent whole as code 333.
	 */
	public void deal_buy_VB(final int mode, final int value) {
		closeProgress();
		mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		new Thread() {
			public void run() {
				try {
					recycleHttp();
					String url_ = "http://pay.example/mini/MiniPhone/VCard/CreateOrderEx.Aspx";
					String ResultString = getOutOrder_post_VB(mode, value, 1, url_);
					myLog.i("zz",
							"--ChargeActivity--deal_buy_VB--ResultString-->>"
									+ ResultString);
					boolean Mark = false;
					if (ResultString != null) {
						String[] Result = ResultString.split("\\|");
						if (Result != null && Result.length >= 2) {
							if (Result[0].equals("0")) {
								Mark = false;
							} else {
								Mark = true;
								myLog.i("zz",
										"--ChargeActivity--deal_buy_VB--Result[0]-->>"
												+ Result[0]);
								myLog.i("zz",
										"--ChargeActivity--deal_buy_VB--Result[1]-->>"
												+ Result[1]);
								Message mess = new Message();
								mess.what = 33311;
								Bundle bundle = new Bundle();
								bundle.putString("text", Result[0]);
								bundle.putString("ReString", Result[1]);
								bundle.putInt("mode", mode);
								bundle.putInt("value", value);
								bundle.putInt("BuyNum", 1);
								mess.setData(bundle);
								mHandler.sendMessage(mess);
							}
						}
					}
					if (!Mark) {
						// 正常生成
						Message mess = new Message();
						mess.what = 333;
						Bundle bundle = new Bundle();
						bundle.putString("ReString", ResultString);
						bundle.putInt("mode", mode);
						bundle.putInt("value", value);
						bundle.putInt("BuyNum", 1);
						mess.setData(bundle);
						mHandler.sendMessage(mess);
					}

				} catch (ClientProtocolException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_VB--HttpGetPostMain--ClientProtocolException-->>"
									+ e);
				} catch (IOException e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_VB--HttpGetPostMain--IOException-->>"
									+ e);
				} catch (Exception e) {
					closeProgress();
					e.printStackTrace();
					myLog.e("zz",
							"--ChargeActivity--deal_buy_VB--HttpGetPostMain--Exception-->>"
									+ e);
				}
			}
		}.start();
	}

	/**
	 * Same pid and phoneinfo as the other order posts, but the form holds value, pid, mode, kindid
	 * 4 and phoneinfo, with no count field.
	 */
	private String getOutOrder_post_VB(int mode, int value, int buy_num,
			String url) throws Exception {
		// 获取时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd-HH:mm:ss");
		String date = sDateFormat.format(new Date());

		String UserId = "" + UserInformation.userID;
		String PassWord = UserInformation.PassWordService;
		myLog.i("zz", "--getOutOrder--UserId-->>" + UserId);
		String time = UserId + "," + date;
		// 加密
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);

		String time_deal = ThreeDES.getThreeDESData(3, 0, time);

		String[] ImeiNum = DataTobyte.getImeiNum(this);
		String MachineID = ImeiNum[0];
		String PhoneNum = ImeiNum[1];
		String phoneinfo;
		if (PhoneNum != null) {
			phoneinfo = PhoneNum;
		} else {
			phoneinfo = DataTobyte.changeToMD5_16bit(MachineID);
		}

		String pid = UserId_deal + "-" + PassWord_deal + "-" + time_deal;
		myLog.i("zz", "--HttpGetPostMain--onClick--url-->>" + url);
		httpClient = new DefaultHttpClient();

		httpResponse = null;
		httpPost = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("value", value + ""));
		// 用户ID，由用户ID和密码做3DES加密后产生
		params.add(new BasicNameValuePair("pid", pid));
		params.add(new BasicNameValuePair("mode", mode + ""));
		params.add(new BasicNameValuePair("kindid", "4"));
		params.add(new BasicNameValuePair("phoneinfo", phoneinfo));

		httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		httpResponse = new DefaultHttpClient().execute(httpPost);
		int num = httpResponse.getStatusLine().getStatusCode();
		myLog.i("zz", "--HttpGetPostMain--onClick--getStatusCode-->>" + num);
		String result;
		if (num == 200) {
			result = EntityUtils.toString(httpResponse.getEntity());
			myLog.i("zz", "--HttpGetPostMain--onClick--result-->>" + result);
		} else {
			closeProgress();
			try {
				EntityUtils.toString(httpResponse.getEntity());
			} catch (Exception e) {
				e.printStackTrace();
			}
			result = "";
		}
		return result;
	}

	// 变更订单
	private void deal_VB_send_data_change(Message msg) {
		closeProgress();
		String text_str = msg.getData().getString("text");
		msg_VB_change = msg;
		final String OutOrderNumber = msg_VB_change.getData().getString("ReString");
		final int type_mode = msg_VB_change.getData().getInt("mode");
		final int price_value = msg_VB_change.getData().getInt("value");
		final int BuyNum = msg_VB_change.getData().getInt("BuyNum");
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data_change--text_str-->>"
						+ text_str);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data_change--OutOrderNumber-->>"
						+ OutOrderNumber);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data_change--type_mode-->>"
						+ type_mode);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data_change--price_value-->>"
						+ price_value);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data_change--BuyNum-->>"
						+ BuyNum);
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(text_str)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						deal_VB_send_data_change_bb(OutOrderNumber, type_mode,
								price_value);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						closeProgress();
					}
				}).show();
	}

	/**
	 * Called from the dialog click, already on the main thread, so it shows the progress dialog
	 * again and calls deal_VB_send_data directly instead of sending the code-333 message through
	 * mHandler.
	 */
	private void deal_VB_send_data_change_bb(String OutOrderNumber,
			int type_mode, int price_value) {
		mProgress = BaseHelper.showProgress(this, null, "正在支付", false, true);
		Message mess = new Message();
		mess.what = 333;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", OutOrderNumber);
		bundle.putInt("mode", type_mode);
		bundle.putInt("value", price_value);
		bundle.putInt("BuyNum", 1);
		mess.setData(bundle);
		deal_VB_send_data(mess);
	}

	/**
	 * 回调，获得OutOrderNumber
	 * 
	 * @param msg
	 */
	private void deal_VB_send_data(Message msg) {
		recycleHttp();
		String OutOrderNumber = msg.getData().getString("ReString");
		int type_mode = msg.getData().getInt("mode");
		final int price_value = msg.getData().getInt("value");
		final int BuyNum = msg.getData().getInt("BuyNum");
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data--OutOrderNumber-->>"
						+ OutOrderNumber);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data--type_mode-->>"
						+ type_mode);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data--price_value-->>"
						+ price_value);
		myLog.e("zz",
				"--ChargeActivity--deal_VB_send_data--BuyNum-->>"
						+ BuyNum);
		SDKAPI.startPay(this, OutOrderNumber, "示例游戏中心",
				new IPayResultCallback() {

					@Override
					public void onPayResult(int i, String s, String s1) {
						myLog.v("zddz",
								"--ChargeActivity--deal_VB_send_data--onPayResult--状态说明-->>"
										+ i);
						myLog.v("zddz",
								"--ChargeActivity--deal_VB_send_data--onPayResult--表示内容说明-->>"
										+ s);
						myLog.v("zddz",
								"--ChargeActivity--deal_VB_send_data--onPayResult--表示商户唯一 订单-->>"
										+ s1);

						// Codes 100 and 103 show fixed texts; 101, 102 and 104 show the SDK's
						// message s. Any other code is only logged.
						if (100 == i) {
							myLog.v("1--传入状态说明:", "100短信成功等待扣费中 ");
							Log.v("2--说明数据是:", s);
							Log.v("3--商户唯一订单号:", s1);
							Toast.makeText(
									ChargeActivity.this,
									"支付请求已提交，请返回账户查询余额。",
									Toast.LENGTH_LONG).show();
						} else if (101 == i) {
							Log.v("1--传入状态数据是i:", "是101代表该手机不能支付 ");
							Log.v("2--说明数据是:", s);
							Log.v("3--商户唯一订单号:", s1);
							Toast.makeText(ChargeActivity.this, s, Toast.LENGTH_LONG)
									.show();
						} else if (102 == i) {
							Log.v("1--传入状态数据是i:", "是102代表该手动模式 ");
							Log.v("2--说明数据是:", s);
							Log.v("3--商户唯一订单号:", s1);
							Toast.makeText(ChargeActivity.this, s, Toast.LENGTH_LONG)
									.show();
						} else if (103 == i) {
							Log.v("1--传入状态数据是i:",
									"是103需要用户去短信箱子收短信 回复确认 或 移动限制了 ");
							Log.v("2--说明数据是:", s);
							Log.v("3--商户唯一订单号:", s1);
							Toast.makeText(ChargeActivity.this,
									"请到收件箱接收短信，并回复确认支付。", Toast.LENGTH_LONG)
									.show();
						} else if (104 == i) {
							Log.v("1--传入状态数据是i:", "104数据异常了 ");
							Log.v("2--说明数据是:", s);
							Log.v("3--商户唯一订单号:", s1);
							Toast.makeText(ChargeActivity.this, s, Toast.LENGTH_LONG)
									.show();
						}
					}
				});
		closeProgress();
	}

	/**
	 * Turns a dialog cancel into a back-key press with a null KeyEvent. If mcontext is a
	 * ChargeActivity, onKeyDown only arms onKey_decide, so nothing navigates until a later key-up.
	 */
	public static class AlixOnCancelListener implements
			DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	/**
	 * Pairs key-down with key-up, so a key-up without a matching key-down in this activity (for
	 * example from a key pressed on the previous screen) is consumed and ignored.
	 */
	private boolean onKey_decide = false;// 判断有没有按下按键

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		onKey_decide = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKey_decide) {
			onKey_decide = false;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				myLog.i("Activity",
						"--ChargeActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
				myLog.i("Activity",
						"--ChargeActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"
								+ BackLastActi_Able);
				deal_backImage();
				break;
			default:
				return super.onKeyUp(keyCode, event);
			}
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean mark = super.onTouchEvent(event);
		myLog.i("zz", "--HelpActivity--onTouchEvent--mark->>" + mark);
		return mark;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean mark = super.dispatchTouchEvent(ev);
		return mark;
	}

	/**
	 * Unless getLockScreenStste reports true, it sends BgMusicService an intent with music extra
	 * 1.
	 */
	public void onResume_deal() {
		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity",
					"--HelpActivity--onResume--getLockScreenStste--true-->>");
		} else {
			myLog.i("Activity", "--HelpActivity--onResume--isTopActivity-true->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);

			myLog.i("Activity",
					"--HelpActivity--onResume--getLockScreenStste--false-->>");
		}
	}

	/**
	 * Sends music extra 2 when this activity is not on top, and sends it again when
	 * getLockScreenStste is true; both can happen in one call, giving the service two intents.
	 */
	public void onPause_deal() {
		if (DataTobyte.isTopActivity(this)) {
			myLog.i("Activity", "--HelpActivity--onPause--isTopActivity-true->>");
		} else {
			myLog.i("Activity", "--HelpActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}

		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity", "--HelpActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--HelpActivity--onPause--getLockScreenStste--false-->>");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--false-->>");
			if (DataTobyte.getLockScreenStste(this)) {
				myLog.i("Activity", "--HelpActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService = new Intent(this, BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--ChargeActivity--onStart---->>");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--ChargeActivity--onRestart---->>");
	}

	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--ChargeActivity--onResume---->>");
		// Runs after super.onResume, so the music intent goes out once the activity is resumed.
		onResume_deal();
	}

	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("Activity", "--ChargeActivity--onPause---->>");
		onPause_deal();
	}

	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--ChargeActivity--onStop---->>");
	}

	@Override
	protected void onDestroy() {
		Recycle();
		super.onDestroy();
		myLog.i("Activity", "--ChargeActivity--onDestroy---->>");
	}

	@Override
	public void Recycle() {
		recycleHttp();
		myLayoutInflater = null;
		// message的回收
		mHandler.removeMessages(111);
		mHandler.removeMessages(222);
		mHandler.removeMessages(333);
		mHandler.removeMessages(33311);
		mHandler.removeMessages(1);
		//控件回收
		sharedPreferences = null;
		myImageAdaptive = null;

		if (myNum_Dialog != null) {
			myNum_Dialog.recycle();
			myNum_Dialog = null;
		}
		if (myListView_Member != null) {
			myListView_Member.Recycle();
			myListView_Member = null;
		}
		if (myListView_KuDian != null) {
			myListView_KuDian.Recycle();
			myListView_KuDian = null;
		}

		if (myListView_Member_VB != null) {
			myListView_Member_VB.Recycle();
			myListView_Member_VB = null;
		}
		if (myListView_KuDian_VB != null) {
			myListView_KuDian_VB.Recycle();
			myListView_KuDian_VB = null;
		}

		if (Drawable_bg != null) {
			// The callback is cleared before the bitmap is recycled. The cast assumes
			// adaptiveDrawable_Matrix_prefer returned a BitmapDrawable; any other type throws
			// ClassCastException.
			Drawable_bg.setCallback(null);
			((BitmapDrawable) Drawable_bg).getBitmap().recycle();
			Drawable_bg = null;
		}
		RelativeLayout_bg = null;

		if (Drawable_top != null) {
			Drawable_top.setCallback(null);
			((BitmapDrawable) Drawable_top).getBitmap().recycle();
			Drawable_top = null;
		}
		RelativeLayout_top = null;

		if (titleImageBmp != null && !titleImageBmp.isRecycled()) {
			titleImageBmp.recycle();
			titleImageBmp = null;
		}
		titleImage = null;

		if (backImageBmp1 != null && !backImageBmp1.isRecycled()) {
			backImageBmp1.recycle();
			backImageBmp1 = null;
		}
		if (backImageBmp2 != null && !backImageBmp2.isRecycled()) {
			backImageBmp2.recycle();
			backImageBmp2 = null;
		}
		backImage = null;

		if (MemberBmp1 != null && !MemberBmp1.isRecycled()) {
			MemberBmp1.recycle();
			MemberBmp1 = null;
		}
		if (MemberBmp2 != null && !MemberBmp2.isRecycled()) {
			MemberBmp2.recycle();
			MemberBmp2 = null;
		}
		MemberImage = null;

		if (KuDianBmp1 != null && !KuDianBmp1.isRecycled()) {
			KuDianBmp1.recycle();
			KuDianBmp1 = null;
		}
		if (KuDianBmp2 != null && !KuDianBmp2.isRecycled()) {
			KuDianBmp2.recycle();
			KuDianBmp2 = null;
		}
		KuDianImage = null;

		if (WebView_out_bg_bmp != null && !WebView_out_bg_bmp.isRecycled()) {
			WebView_out_bg_bmp.recycle();
			WebView_out_bg_bmp = null;
		}
		WebView_out_bg = null;
		if (PayType_out_bg_bmp != null && !PayType_out_bg_bmp.isRecycled()) {
			PayType_out_bg_bmp.recycle();
			PayType_out_bg_bmp = null;
		}
		PayType_out_bg = null;
		if (gift_bg_bmp != null && !gift_bg_bmp.isRecycled()) {
			gift_bg_bmp.recycle();
			gift_bg_bmp = null;
		}
		gift_bg = null;

		RelativeLayout_centre = null;
		WebView_out = null;

		if (button_before_Bmp != null && !button_before_Bmp.isRecycled()) {
			button_before_Bmp.recycle();
			button_before_Bmp = null;
		}

		if (KuaiQianBmp1 != null && !KuaiQianBmp1.isRecycled()) {
			KuaiQianBmp1.recycle();
			KuaiQianBmp1 = null;
		}
		KuaiQianIamge = null;

		if (ZhiFuBaoBmp1 != null && !ZhiFuBaoBmp1.isRecycled()) {
			ZhiFuBaoBmp1.recycle();
			ZhiFuBaoBmp1 = null;
		}
		ZhiFuBaoIamge = null;

		if (WangyeBmp1 != null && !WangyeBmp1.isRecycled()) {
			WangyeBmp1.recycle();
			WangyeBmp1 = null;
		}
		WangyeIamge = null;

		if (BuyBmp1 != null && !BuyBmp1.isRecycled()) {
			BuyBmp1.recycle();
			BuyBmp1 = null;
		}
		if (BuyBmp2 != null && !BuyBmp2.isRecycled()) {
			BuyBmp2.recycle();
			BuyBmp2 = null;
		}
		// Frees each of the four tiles, skipping any that are already null or recycled, then drops
		// the array.
		if (MemberBmp != null) {
			for (int i = 0; i < MemberBmp.length; i++) {
				if (MemberBmp[i] != null && !MemberBmp[i].isRecycled()) {
					MemberBmp[i].recycle();
					MemberBmp[i] = null;
				}
			}
			MemberBmp = null;
		}
		if (KuDianBmp != null) {
			for (int i = 0; i < KuDianBmp.length; i++) {
				if (KuDianBmp[i] != null && !KuDianBmp[i].isRecycled()) {
					KuDianBmp[i].recycle();
					KuDianBmp[i] = null;
				}
			}
			KuDianBmp = null;
		}

	}

	/**
	 * MActivity hooks this screen does not need; they are left empty.
	 */
	@Override
	public void sendGameMessage(Message msg) {
	}

	@Override
	public void interruptLandSocket() {

	}

	@Override
	public void getMemory() {
	}

	/**
	 * This screen has no gift animation, so it reports id 0.
	 */
	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void clearGiftAnimaList() {
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
	}

}//end class
