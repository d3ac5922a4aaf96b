package com.prirazo.activity_wlt;

import TorvaLix.Image.Constant;
import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.WToast;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TextSprite;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.prirazo.db_wlt.DateDaseOpenHelper;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.dialog.SetDismiss;
import com.prirazo.dialog.Set_LinearLayout;
import com.prirazo.dialog.WM_Dialog;
import com.prirazo.diyView.M_FrameLayout;
import com.prirazo.music_wlt.SoundEngine;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import com.prirazo.z_data_statistics_wlt.YuYingDataHelper;
import java.util.ArrayList;
import java.util.List;

public class StartActivity extends MActivity implements SetDismiss
{
	static Boolean SelectAccountMark = false;
	public static String StrAccountMobile = "";
	public static String StrPassWordMobile = "";
	EditText AccountEditText_Account;
	EditText AccountEditText_moble;
	Bitmap AccountLandBmp1;
	Bitmap AccountLandBmp2;
	Bitmap AccountLandBmp3;
	ImageView AccountLandLabel;
	Bitmap AccountLandLabelBmp;
	ImageView AutoLandImage;
	ImageView BackMainImage;
	Drawable DrawableAccountEdit;
	Drawable DrawableLandBg;
	ImageView ImageViewAccountLand;
	ImageView ImageViewMobileLand;
	Bitmap LandBitmap1;
	Bitmap LandBitmap2;
	ImageView LandImage;
	LinearLayout LinearLand_11;
	LinearLayout LinearLand_22;
	LinearLayout LinearLand_33;
	LinearLayout LinearLand_44;
	LinearLayout LinearLand_55;
	LinearLayout LinearLayoutLandBg;
	Bitmap MobileLandBmp1;
	Bitmap MobileLandBmp2;
	Bitmap MobileLandBmp3;
	Bitmap MobileLandLabelBmp;
	EditText PassWordEditText;
	ImageView PassWordLabel;
	Bitmap PassWordLabelBmp;
	Bitmap RegisterBitmap1;
	Bitmap RegisterBitmap2;
	ImageView RegisterImage;
	RelativeLayout RelativeLayout_bottom;
	Bitmap RememberBmp1;
	Bitmap RememberBmp2;
	ImageView RememberImage;
	Bitmap SelectAccountBmp1;
	Bitmap SelectAccountBmp2;
	ImageView SelectAccountImage;
	Bitmap SetBitmap1;
	Bitmap SetBitmap2;
	ImageView SetImage;
	Bitmap SoundFalseBitmap1;
	Bitmap SoundFalseBitmap2;
	ImageView SoundImage;
	Bitmap SoundTrueBitmap1;
	Bitmap SoundTrueBitmap2;
	Bitmap StartLandBmp1;
	Bitmap StartLandBmp2;
	ImageView StartLandImage;
	Bitmap VisitorBitmap1;
	Bitmap VisitorBitmap2;
	ImageView VisitorImage;
	int land_type;
	public MyHandler mHandler;
	Drawable myDrawable_bg;
	public ImageAdaptive myImageAdaptive;
	public LayoutInflater myLayoutInflater;
	TextView website;
	Boolean onTouch_decide = false;
	Boolean SelectAccountUse = true;
	Boolean hasMeasured = false;
	boolean LOGON_SUCCESS_VISITOR_mark = false;

	Bitmap BackMainBmp1;
	Bitmap BackMainBmp2;
	public static String StrAccount = "";
	public static String StrPassWord = "";

	//-----------------------------账号列表变量-----------------------------------------------
	RelativeLayout AccountEdit_out;
	/**
	 * Field initializers run when the activity object is built, before onCreate makes an
	 * ImageAdaptive, so they use whatever scale factors are set at that time.
	 */
	int EditText_width = (int) (345 * ImageAdaptive.Widthff);
	/**
	 * This list is static, so it is shared by every instance of this activity.
	 */
	public static List<Integer> checkPosition = new ArrayList<Integer>();// 建立一个集合存放这些条目的EditText的checkBox的状态
	AccountsRelativeLayout myAccountsRelativeLayout;
	PopupWindow PopAccounts;

	Set_LinearLayout mySettng;

	public SharedPreferences sharedPreferences;

	SQLiteDatabase database;
	DateDaseOpenHelper dbOpenHelper;

	LandLoadingDialog myLandLoadingDialog;

	Socket_land mySocket_land;

	// ------------------------onCreate
	int statusBarHeight;
	int width_bg;
	int height_bg;
	M_FrameLayout FrameLayout_bg;
	TextSprite Button_0;
	TextSprite Button_1;
	String test_str_data = "008";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When the flag inherited from MActivity is set, onCreate stops right after super.onCreate
		// and none of the setup below runs for this instance.
		if (startActivity_mark)
		{
			return;
		}
		onCreateStead();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		sharedPreferences = getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		// Brightness is stored as 0..100 and passed on as a fraction; the default 50 gives 0.5.
		int LightNum = sharedPreferences.getInt("LightNum", 50);
		myLog.i("zz", "--StartActivity--onCreate--LightNum-->>" + LightNum);
		DataTobyte.setBrightness_1(this, (((float) LightNum) / 100));
		// 去掉标题栏与状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 在加载页面时保持屏幕不暗不关闭
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		myLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setContentView(R.layout.activity_start);
		initHandler();
		mySocket_land = new Socket_land(this);

		findView();

		// getActivityWH_22 reads FrameLayout_bg in its measuring branch, so the views must be
		// found before this call.
		getActivityWH_22();
	}

	/**
	 * This is the rest of setup. It runs either straight from getActivityWH_22 or on the first
	 * pre-draw, so anything it creates can still be null before then.
	 */
	public void onCreate_true()
	{
		initData();
		initBitmap();
		PopGameMessageInit();

		setView();

		// The handler cases dismiss this dialog, so messages must not arrive before this line has
		// run.
		myLandLoadingDialog = new LandLoadingDialog(this, 0, 1);
		mySettng = (Set_LinearLayout) myLayoutInflater.inflate(R.layout.dialog_set, null);
		mySettng.set_SetParent(this);

		SetImageListener();
		SoundImageListener();
		setLandListener();
		setRegisterListener();
		setVisitorListener();
		setAccountLandListener();
		setMobileLandListener();
		setAccountEditListener();
		setRememberListener();
		setAutoLandListener();
		setBackMainListener();
		setStartLandListener();
		setSelectAccountListener();
		LinearLayoutLandBg.setVisibility(View.INVISIBLE);
		deal_UpdateApp();
		deal_AutomaticLand();
		myLog.i("zddz", "--StartActivity--onCreate_true--this.getClass().getName()-->>" + this.getClass().getName());
		myLog.i("zddz",
				"--StartActivity--onCreate_true--this.getLocalClassName()-->>" + this.getLocalClassName());
		myLog.i("zddz", "--StartActivity--onCreate_true--this.getPackageName()-->>" + this.getPackageName());
	}

	/**
	 * Only the top running task is fetched. The result is true when its top activity belongs to
	 * this package, and false when the list is empty.
	 */
	public static boolean isTopActivity_22(Context mContext)
	{
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// 判断是否启动应用
		String packageName = mContext.getPackageName(); // 获取包名
		List<RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);

		if (tasksInfo.size() > 0 && packageName.equals(tasksInfo.get(0).topActivity.getPackageName()))
		{
			return true;
		}
		return false;
	}

	public static boolean isTopActivity_33(Context mContext, String PackageName__)
	{
		myLog.i("zddz", "--StartActivity--isTopActivity_33--PackageName__-->>" + PackageName__);
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runningList_1 = activityManager.getRunningAppProcesses();

		for (int i = 0; i < runningList_1.size(); i++)
		{
			RunningAppProcessInfo appProcessInfo = runningList_1.get(i);
			String mProcessName = appProcessInfo.processName;
			String[] pkgList = appProcessInfo.pkgList;

			for (int j = 0; j < pkgList.length; j++)
			{
				myLog.i("zddz", "--StartActivity--isTopActivity_33--runningList--" + mProcessName
						+ "--" + i + "-pkgList[" + j + "]-->>" + pkgList[j]);
				if (pkgList[j].equals(PackageName__))
				{

				}
			}
		}
		return false;
	}

	public static boolean isTopActivity_44(String cmdName, Context context)
	{
		myLog.i("zddz", "--StartActivity--isTopActivity_44---first-->>");
		String ClassName = null;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(Integer.MAX_VALUE);
		if (runningTaskInfos != null)
		{
			for (int i = 0; i < runningTaskInfos.size(); i++)
			{
				ActivityManager.RunningTaskInfo myRunningTaskInfo = runningTaskInfos.get(i);
				ClassName = myRunningTaskInfo.baseActivity.getClassName();
				myLog.i("zddz", "--StartActivity--isTopActivity_44--" + i + "--ClassName-->>" + ClassName);
			}
		}
		return false;
	}

	private void deal_UpdateApp()
	{
		Bundle extras = getIntent().getExtras();
		if (extras == null)
		{
		}
		else
		{
			// UpdateAppFail is 0 when absent. 102 shows the network alert and 101 offers a browser
			// download; any other value does nothing.
			int num = extras.getInt("UpdateAppFail", 0);
			if (num == 102)
			{
				DataTobyte.SetNetAlertDialog(this);
			}
			else if (num == 101)
			{
				new WM_Dialog(this)
						.setMessage("SD卡为不可用状态，尝试其他方式更新游戏")
						.setPositiveButton("", new WM_Dialog.OnWM_DialogListener()
						{
							@Override
							public void onClick()
							{
								// The download query carries the adapted screen size and the
								// current process version.
								String UPDATEAPP_URL = "http://www.download.example/phone/download.aspx?sys=Anrd&wid="
										+ ImageAdaptive.targetWidth + "&hgt=" + ImageAdaptive.targeHeight
										+ "&kindid=35&verison="
										+ DataTobyte.getProcesVersion();
								Uri uri = Uri.parse(UPDATEAPP_URL);
								Intent intentMore = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(intentMore);
							}
						}).setNegativeButton("", new WM_Dialog.OnWM_DialogListener()
				{
					@Override
					public void onClick()
					{
					}
				}).show();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		myLog.w("zddz", "--StartActivity--onActivityResult--requestCode-->>" + requestCode);
		myLog.w("zddz", "--StartActivity--onActivityResult--resultCode-->>" + resultCode);
	}

	public void addButton_others()
	{
		Button_0 = new TextSprite(this);
		Button_0.setLayout(1, (int) (150 * ImageAdaptive.Widthff), 0, (100 * ImageAdaptive.Widthff),
				(100 * ImageAdaptive.Heightff));

		Button_0.setBackgroundColor(Color.argb(100, 0, 250, 0));
		Button_0.setTextColor(Color.argb(255, 0, 0, 0));
		Button_0.setText(String.valueOf(R.string.test_app_name) + test_str_data);
		FrameLayout_bg.addView(Button_0);
	}

	public void deal_Button_0()
	{
		deal_Button_0_2();
	}

	public void deal_Button_0_2()
	{

		String mString = "fnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhh";

		for (int i = 0; i < 10; i++)
		{

			WToast.makeText(this, mString, Toast.LENGTH_SHORT, 1).show();

		}
	}

	public void deal_Button_0_1()
	{
		// The first call only moves the index from -1 to 0 without playing. After that it plays
		// and advances, wrapping at 18, so TalkMessageSound needs at least 18 entries.
		if (MusicArray_num == -1)
		{
			MusicArray_num++;
		}
		else
		{
			if (MusicArray_num >= 18)
			{
				MusicArray_num = 0;
			}
			MApplication.myMSoundPool.playSoundPool(Constant.TalkMessageSound[MusicArray_num]);
			MusicArray_num++;
		}
	}

	int MusicArray_num = -1;
	int MusicArray_num_2 = 0;

	public void deal_Button_1()
	{
		deal_Button_1_1();
	}

	public void deal_Button_1_1()
	{
		int num = SoundEngine.sharedEngine().playEffect_bb(getApplicationContext(), R.raw.talk1);
		Toast.makeText(this, "--StartActivity--deal_Button_1_1--1--num->>" + num, 1111).show();
		if (num == 0)
		{
			// A return of 0 is treated as a failed play and tried once more.
			num = SoundEngine.sharedEngine().playEffect_bb(getApplicationContext(), R.raw.talk1);
		}
		Toast.makeText(this, "--StartActivity--deal_Button_1_1--2--num->>" + num, 111).show();
	}

	public void deal_Button_1_0()
	{
		// The index is increased before use, so the first sound played is entry 1, and entry 0
		// plays only after a wrap.
		MusicArray_num_2++;
		if (MusicArray_num_2 >= Constant.MusicArray.length)
		{
			MusicArray_num_2 = 0;
		}
		String nameStr = Constant.MusicArray[MusicArray_num_2];

		try
		{
			MApplication.myMSoundPool.playSoundPool(nameStr);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	Bitmap AutoLandBmp1;
	Bitmap AutoLandBmp2;
	int padding_left = (int) (5 * ImageAdaptive.Heightff);

	/**
	 * The application-wide counter ActivityWHOver goes up on every call. Only when it reaches
	 * exactly 2 are the screen size and real view size measured; on any other value ImageAdaptive
	 * is built from the context alone and setup continues at once.
	 */
	public void getActivityWH_22()
	{

		int num = (((MApplication) getApplication()).ActivityWHOver + 1);
		((MApplication) getApplication()).ActivityWHOver = num;
		myLog.i("bb", "-----ActivityWHOver-------->>>" + num);
		if (((MApplication) getApplication()).ActivityWHOver == 2)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// 获取宽度
			width_bg = dm.widthPixels;
			// 获取高度
			height_bg = dm.heightPixels;
			// The longer side is always taken as the width to match the landscape lock, e.g.
			// 720x1280 becomes width_bg 1280, height_bg 720.
			if (width_bg > height_bg)
			{
			}
			else
			{
				int temp = width_bg;
				width_bg = height_bg;
				height_bg = temp;
			}
			myImageAdaptive = new ImageAdaptive(getApplicationContext(), width_bg, height_bg);

			Rect rect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			statusBarHeight = rect.top;
			myLog.i("ImageAdaptive", "----statusBarHeight-aa---->>" + (statusBarHeight));
			myLog.i("ImageAdaptive", "----width--aa--->>" + (width_bg));
			myLog.i("ImageAdaptive", "----height-aa---->>" + (height_bg));

			ViewTreeObserver vto = (ViewTreeObserver) FrameLayout_bg.getViewTreeObserver();
			vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
			{
				// The listener is never removed, so it fires before every frame; hasMeasured makes
				// the body run once. Returning true lets the frame draw.
				public boolean onPreDraw()
				{
					if (hasMeasured == false)
					{
						hasMeasured = true;// 获取宽高
						int widthNow = FrameLayout_bg.getMeasuredWidth();
						int heightNow = FrameLayout_bg.getMeasuredHeight();
						if (widthNow > heightNow)
						{
						}
						else
						{
							int temp = widthNow;
							widthNow = heightNow;
							heightNow = temp;
						}
						myLog.i("ImageAdaptive", "--StartActivity--PreDrawListener--width--bb->>" + (widthNow));
						myLog.i("ImageAdaptive", "--StartActivity--PreDrawListener----height--bb->>" + (heightNow));
						// If both sides differ, the height difference replaces the width
						// difference. Either way the result is taken off height_bg only, e.g.
						// display 1280x720 and view 1280x672 give differ 48, so height_bg becomes
						// 672.
						int differ = 0;
						if (widthNow != width_bg)
						{
							differ = Math.abs(widthNow - width_bg);
						}
						if (heightNow != height_bg)
						{
							differ = Math.abs(heightNow - height_bg);
						}
						if (height_bg != 0)
						{
							height_bg -= differ;
						}
						myLog.i("ImageAdaptive", "----width--cc--->>" + (width_bg));
						myLog.i("ImageAdaptive", "----height-cc---->>" + (height_bg));
						// The scale must be updated before onCreate_true, because the views built
						// there size themselves from ImageAdaptive.
						if (myImageAdaptive != null)
						{
							myImageAdaptive.changeProperty(width_bg, height_bg);
						}
						onCreate_true();
					}
					return true;
				}
			});
		}
		else
		{
			myImageAdaptive = new ImageAdaptive(getApplicationContext());
			onCreate_true();
		}
	}

	private void initData()
	{
		// The writable database is opened here and held in a field for later inserts.
		dbOpenHelper = new DateDaseOpenHelper(this);
		database = dbOpenHelper.getWritableDatabase();
	}

	// 首次运行时向账号表写入预置账号
	private void addData()
	{
		// insertData defaults to true and is committed as false before the rows go in, so the seed
		// runs at most once per install, even if an insert fails.
		if (sharedPreferences.getBoolean("insertData", true))
		{
			sharedPreferences.edit().putBoolean("insertData", false).commit();
			String[][] accounts = { { "test_user_01", "PASSWORD_1" }, { "test_user_02", "PASSWORD_2" },
					{ "demo_user_02", "PASSWORD_3" }, { "demo_user_03", "PASSWORD_3" },
					{ "demo_user_04", "PASSWORD_3" }, { "demo_user_05", "PASSWORD_3" },
					{ "test_user_03", "PASSWORD_1" }, { "test_user_04", "PASSWORD_1" },
					{ "test_user_05", "PASSWORD_1" }, { "sample_user", "PASSWORD_4" } };
			for (int k = 0; k < accounts.length; k++)
			{
				ContentValues values = new ContentValues();
				// Every seeded row is type 2 with remember and autoland off.
				values.put("type", Integer.valueOf(2));
				values.put("usename", accounts[k][0]);
				values.put("password", accounts[k][1]);
				values.put("remember", Integer.valueOf(0));
				values.put("autoland", Integer.valueOf(0));
				database.insert("account", null, values);
			}
		}
	}

	public void PopGameMessageInit()
	{
		myAccountsRelativeLayout = new AccountsRelativeLayout(this);
		myAccountsRelativeLayout.setLayoutParams(new FrameLayout.LayoutParams(-1,
				(int) (ImageAdaptive.Heightff * 200)) {});
		// The popup is two paddings narrower than the edit box and is shown shifted by one
		// padding, so it sits centred under AccountEdit_out. With both scale factors at 1 it is
		// 335 by 200 pixels, offset 5.
		PopAccounts = new PopupWindow(myAccountsRelativeLayout, EditText_width - padding_left * 2,
				(int) (ImageAdaptive.Heightff * 200));
		PopAccounts.setAnimationStyle(R.style.styles_popaccounts);
	}

	public void PopGameMessageShow()
	{
		// PopAccounts is only created in onCreate_true, which may not have run yet.
		if (PopAccounts != null)
		{
			PopAccounts.showAsDropDown(AccountEdit_out, padding_left, 0);
		}
	}

	public void PopGameMessageDismiss()
	{
		if (PopAccounts != null)
		{
			PopAccounts.dismiss();
		}
	}

	private void initHandler()
	{
		mHandler = new MyHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Messages are routed by arg1, not by what.
				switch (msg.arg1)
				{
					case 100:
						myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
						Deal_Land_SUCCESS();
						// The event with code 3 is sent only if no visitor login was handled
						// earlier in this activity; the mark is never cleared here.
						if (!LOGON_SUCCESS_VISITOR_mark)
						{
							YuYingDataHelper.sendYuYingData(StartActivity.this, 3);
						}
						break;
					case 101:
					{
						mySocket_land.interruptSocket();
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----LOGON_FAILURE----->>>");
						// The failure text comes from the message bundle under "ReString".
						String ReString = msg.getData().getString("ReString");
						MToast.makeText(StartActivity.this, ReString, 1, 2).show();
						break;
					}
					case 105:
						myLog.e("qwqwq", "-----LOGON_SUCCESS_VISITOR----->>>");
						deal_LOGON_SUCCESS_VISITOR();
						// The mark is set after deal_LOGON_SUCCESS_VISITOR, so a success message
						// handled later skips event 3.
						LOGON_SUCCESS_VISITOR_mark = true;
						YuYingDataHelper.sendYuYingData(StartActivity.this, 4);
						break;
					case 200:
						mySocket_land.interruptSocket();
						myLandLoadingDialog.dismiss();
						MToast.makeText(StartActivity.this, "\u5347\u7ea7\u6e38\u620f", 1, 2).show();
						UpgradeGame();
						myLog.e("qwqwq", "--StartActivity---SUB_MB_UPDATE_NOTIFY---\u5347\u7ea7\u6e38\u620f-->>>");
						break;
					case 2001:
						removeSetting();
						break;
					case 11111:
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----\u7f51\u7edc\u8fde\u63a5\u4e0d\u4e0a----->>>");
						DataTobyte.SetNetAlertDialog(StartActivity.this);
						break;
					case 22221:
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
						MToast.makeText(StartActivity.this,
								"\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u4e2d\u65ad\uff0c\u8bf7\u91cd\u8bd5", 1, 2).show();
						break;
					case 22222:
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6----->>>");
						MToast.makeText(StartActivity.this, "\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6", 1, 2)
								.show();
						break;
					case 11111111:
					{
						String ReStringaa = msg.getData().getString("reward");
						MToast.makeText(StartActivity.this, ReStringaa, 1, 2).show();
						break;
					}
					default:
						break;
				}
			}
		};
	}

	boolean onKey_decide = false;

}
