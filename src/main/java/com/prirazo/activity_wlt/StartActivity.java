/*
 * Runs the start and login screen of a game client. onCreate wires the window, then
 * getActivityWH_22 either builds the screen at once or waits for the first pre-draw to measure
 * FrameLayout_bg; both paths end in onCreate_true, which loads sliced bitmaps, sizes the views,
 * attaches every listener and may start an automatic login. Credentials flow between the edit
 * fields, the static Str* strings, the SharedPreferences file "setting_wlt" and the SQLite account
 * table, which the inner AccountsRelativeLayout popup also reads, edits and deletes from. Login
 * packets are built and sent on worker threads through Socket_land. Results come back as Messages
 * to mHandler, keyed by arg1, which opens GameHallActivity or shows an error.
 */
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

import android.app.KeyguardManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CursorAdapter;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.LogonByGameID;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.UserInformation;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * Start screen activity. It holds the cut button frames and drawables for the start and login
 * panels, and it can log in automatically with saved credentials.
 *
 * Login start screen. Every size and offset is a value from an 800x480 design multiplied by
 * ImageAdaptive.Widthff (horizontal) or ImageAdaptive.Heightff (vertical), so the layout scales
 * with the screen.
 *
 * Start screen. Wires the touch and click listeners for the login, register,
 * remember, auto-login, sound and settings controls, switches between account
 * and mobile login modes, and manages the settings panel and the sound toggle.
 */
public class StartActivity extends MActivity implements SetDismiss
{
	/**
	 * Static, so the value outlives this instance: setView reads it to decide whether to reopen
	 * the account popup right away. The select button, a row click, the popup's own click listener
	 * and dispatchTouchEvent all toggle it together with the select button image.
	 */
	static Boolean SelectAccountMark = false;
	/**
	 * StrAccountMobile and StrPassWordMobile keep the phone-mode text while the account tab is
	 * shown, so deal_MobileLandListener can put it back. setAccount_Land_or fills them from the
	 * saved account when getAcountIsMobile reports no type-2 row for it.
	 */
	public static String StrAccountMobile = "";
	public static String StrPassWordMobile = "";
	/**
	 * The account-mode input. setAccount_Land_or, the tab handlers and both panel-show methods
	 * make it VISIBLE when land_type is 2 and GONE when land_type is 3, always opposite to
	 * AccountEditText_moble.
	 */
	EditText AccountEditText_Account;
	/** 输入"手机号码""帐号"文本框. */
	EditText AccountEditText_moble;
	/** 帐号登录选项图.(慢慢存取) */
	Bitmap AccountLandBmp1;
	/**
	 * AccountLandBmp1 to 3 are the three 320x77 frames cut side by side from one sheet. Frame 2 is
	 * shown while account mode is selected, frame 3 while a touch is down on the tab and another
	 * mode is selected, and frame 1 otherwise.
	 */
	Bitmap AccountLandBmp2;
	Bitmap AccountLandBmp3;
	/** 显示"帐号登陆"图片. */
	ImageView AccountLandLabel;
	/** "帐号登陆"图片.(慢慢存取) */
	Bitmap AccountLandLabelBmp;
	/** 显示"自动登录"图片按钮. */
	ImageView AutoLandImage;
	/**
	 * The return button inside the login panel; on release it hides the panel and shows the start
	 * buttons again.
	 */
	ImageView BackMainImage;
	/**
	 * Shared background of all three edit fields. Recycle releases its bitmap once, after both
	 * fields have dropped it.
	 */
	Drawable DrawableAccountEdit;
	Drawable DrawableLandBg;
	/** 显示"帐号"按钮. */
	ImageView ImageViewAccountLand;
	/** 显示"手机"按钮. */
	ImageView ImageViewMobileLand;
	/** "登录"按钮图片.(慢慢存取) */
	Bitmap LandBitmap1;
	/**
	 * Pressed frame of the start-screen login button, shown from ACTION_DOWN until release or
	 * until the finger leaves the button.
	 */
	Bitmap LandBitmap2;
	/** 显示"登录"图片按钮. */
	ImageView LandImage;
	/**
	 * The five panel rows. Only LinearLand_22 and LinearLand_44 get padding in setView; all five
	 * are dropped in Recycle.
	 */
	LinearLayout LinearLand_11;
	LinearLayout LinearLand_22;
	LinearLayout LinearLand_33;
	LinearLayout LinearLand_44;
	LinearLayout LinearLand_55;
	/** 登录(注册)选择页布局背景. */
	LinearLayout LinearLayoutLandBg;
	/** 手机登录选项图.(慢慢存取) */
	Bitmap MobileLandBmp1;
	Bitmap MobileLandBmp2;
	Bitmap MobileLandBmp3;
	/** "手机登陆"图片.(慢慢存取) */
	Bitmap MobileLandLabelBmp;
	/** 输入"密码"文本框. */
	EditText PassWordEditText;
	ImageView PassWordLabel;
	Bitmap PassWordLabelBmp;
	/** "注册"按钮图片.(慢慢存取) */
	Bitmap RegisterBitmap1;
	Bitmap RegisterBitmap2;
	/** 显示"注册"图片按钮. */
	ImageView RegisterImage;
	/**
	 * Holds the register, visitor and login buttons. setView gives it a bottom margin of 21 design
	 * pixels.
	 */
	RelativeLayout RelativeLayout_bottom;
	/** "记住密码"按钮图片.(慢慢存取) */
	Bitmap RememberBmp1;
	Bitmap RememberBmp2;
	/** 显示"记住密码"图片按钮. */
	ImageView RememberImage;
	/** "选择密保账号"按钮图片.(慢慢存取) */
	Bitmap SelectAccountBmp1;
	Bitmap SelectAccountBmp2;
	/** 显示"选择密保账号"按钮. */
	ImageView SelectAccountImage;
	/**
	 * SetBitmap1 is the normal frame and SetBitmap2 the pressed frame, both 65x71 design pixels.
	 */
	Bitmap SetBitmap1;
	Bitmap SetBitmap2;
	/** 显示"设置"图片按钮. */
	ImageView SetImage;
	/** "音效"关 图片按钮. */
	Bitmap SoundFalseBitmap1;
	/**
	 * Pressed variant of the muted sound icon, shown between ACTION_DOWN and release while
	 * MuteSoundPool is true.
	 */
	Bitmap SoundFalseBitmap2;
	/** "音效" 图片按钮. */
	ImageView SoundImage;
	/** "音效"开 图片按钮. */
	Bitmap SoundTrueBitmap1;
	/**
	 * Pressed variant of the sound-on icon, shown between ACTION_DOWN and release while
	 * MuteSoundPool is false.
	 */
	Bitmap SoundTrueBitmap2;
	/**
	 * Normal and pressed frames (155x56) of the login button inside the panel; releasing it runs
	 * deal_Land.
	 */
	Bitmap StartLandBmp1;
	Bitmap StartLandBmp2;
	ImageView StartLandImage;
	/**
	 * Normal and pressed frames of the visitor button, cut at 166x66 like the register frames.
	 */
	Bitmap VisitorBitmap1;
	Bitmap VisitorBitmap2;
	/** 显示"游客模式"图片按钮. */
	ImageView VisitorImage;
	/** 登录方式. */
	int land_type;
	/**
	 * Receives login results through sendGameMessage. Recycle sets it to null, which is why
	 * sendGameMessage checks it first.
	 */
	public MyHandler mHandler;
	Drawable myDrawable_bg;
	/**
	 * Created in getActivityWH_22. AccountsRelativeLayout copies this reference in initSelf, so
	 * PopGameMessageInit must run after it is set.
	 */
	public ImageAdaptive myImageAdaptive;
	public LayoutInflater myLayoutInflater;
	TextView website;
	/** 按键锁. */
	Boolean onTouch_decide = false;
	/**
	 * Cleared by dispatchTouchEvent when an ACTION_UP closes the account popup. That same event
	 * then reaches the select-account listener, which returns false while this is false, so the
	 * tap that closes the popup cannot reopen it. The next ACTION_DOWN or ACTION_UP without a
	 * popup sets it back to true.
	 */
	Boolean SelectAccountUse = true;
	/**
	 * The pre-draw listener stays registered and fires before every frame; this flag makes its
	 * measuring body and onCreate_true run once.
	 */
	Boolean hasMeasured = false;
	/**
	 * Set by message case 105, after which case 100 skips sending the type-3 statistics record.
	 */
	boolean LOGON_SUCCESS_VISITOR_mark = false;
	/** 本次登录前保存的本地帐号. */
	String lastAccount_Local;

	/**
	 * Normal and pressed frames (155x56) of the panel's return button.
	 */
	Bitmap BackMainBmp1;
	Bitmap BackMainBmp2;
	/**
	 * StrAccount and StrPassWord keep the account-mode text while the phone tab is shown, so
	 * deal_AccountLandListener can restore it.
	 */
	public static String StrAccount = "";
	public static String StrPassWord = "";

	//-----------------------------账号列表变量-----------------------------------------------
	RelativeLayout AccountEdit_out;
	/**
	 * Evaluated when the activity object is constructed, from the ImageAdaptive.Widthff value at
	 * that time. It sets the account edit width and, less twice padding_left, the popup width.
	 */
	int EditText_width = (int) (345 * ImageAdaptive.Widthff);
	/**
	 * Positions of list rows whose delete button is revealed. Opening or closing the popup clears
	 * it, and getView reads it to restore each row's revealed state when a row view is reused.
	 */
	public static List<Integer> checkPosition = new ArrayList<Integer>();// 建立一个集合存放这些条目的EditText的checkBox的状态
	/**
	 * The popup content; it is created in PopGameMessageInit and dropped in Recycle.
	 */
	AccountsRelativeLayout myAccountsRelativeLayout;
	/** 帐号选择下拉框PopupWindow. */
	PopupWindow PopAccounts;

	/** 设置选项页面. */
	Set_LinearLayout mySettng;

	/** 用来保存一些简单的配置. */
	public SharedPreferences sharedPreferences;

	/**
	 * Opened in initData and closed in Recycle. It must be open before setView, because
	 * setAccount_Land_or queries it through getAcountIsMobile.
	 */
	SQLiteDatabase database;
	/**
	 * Its close() is called in Recycle before database.close().
	 */
	DateDaseOpenHelper dbOpenHelper;

	/**
	 * Shown before each login thread starts; the handler branches for failure, timeout and network
	 * errors dismiss it.
	 */
	LandLoadingDialog myLandLoadingDialog;

	/**
	 * Created in onCreate. startLand, startVisitorLand and VisitorLand_First build a new one if it
	 * is null.
	 */
	Socket_land mySocket_land;

	// ------------------------onCreate
	int statusBarHeight;
	/**
	 * Screen size in landscape order, taken from the display metrics and then reduced by the
	 * difference to the measured frame size.
	 */
	int width_bg;
	int height_bg;
	/** 最底层M_FrameLayout. */
	M_FrameLayout FrameLayout_bg;
	/**
	 * Text sprites placed only by addButton_others.
	 */
	TextSprite Button_0;
	TextSprite Button_1;
	/**
	 * Appended to the text of Button_0 in addButton_others.
	 */
	String test_str_data = "008";

	/**
	 * Sets up the window and content, then hands off to getActivityWH_22, which reaches
	 * onCreate_true either directly or after the first layout pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// startActivity_mark comes from MActivity; when it is true nothing past the super call
		// runs, so no content view, handler or socket is created.
		if (startActivity_mark)
		{
			return;
		}
		// Background music starts before any window setup, unless the keyguard is active.
		onCreateStead();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		sharedPreferences = getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		// Stored brightness is a percentage with default 50; dividing by 100 gives the window
		// brightness, e.g. 50 becomes 0.5f and 80 becomes 0.8f.
		int LightNum = sharedPreferences.getInt("LightNum", 50);
		myLog.i("zz", "--StartActivity--onCreate--LightNum-->>" + LightNum);
		DataTobyte.setBrightness_1(this, (((float) LightNum) / 100));
		// 去掉标题栏与状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 在加载页面时保持屏幕不暗不关闭
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		myLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Content must be set before findView, which looks up every view by id in this layout.
		setContentView(R.layout.activity_start);
		// The handler exists before the socket is created and before any login thread can report
		// back through sendGameMessage.
		initHandler();
		mySocket_land = new Socket_land(this);

		findView();

		// Counts this start in MApplication and builds the screen either now or after the first
		// measure.
		getActivityWH_22();
	}

	/**
	 * Second half of creation, run once the scale factors are final. Order matters: the database
	 * opens before setView, because setAccount_Land_or queries it; bitmaps load before setView
	 * uses them; the popup is built after myImageAdaptive exists; and listeners attach last, once
	 * the views have their bitmaps.
	 */
	public void onCreate_true()
	{
		initData();
		initBitmap();
		PopGameMessageInit();

		setView();

		// The loading dialog is created here, after scaling is final, and shown by deal_Land,
		// VisitorLand and deal_AutomaticLand.
		myLandLoadingDialog = new LandLoadingDialog(this, 0, 1);
		mySettng = (Set_LinearLayout) myLayoutInflater.inflate(R.layout.dialog_set, null);
		// The settings panel is inflated once and gets this activity as its SetDismiss parent;
		// addSetting and removeSetting only attach it to FrameLayout_bg and detach it.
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
		// The login panel stays hidden until the login button is released, or until
		// deal_AutomaticLand shows it without animation.
		LinearLayoutLandBg.setVisibility(View.INVISIBLE);
		// Both read extras of the starting intent: first an update failure code, then the AutoLand
		// request, which needs the dialog and listeners set up above.
		deal_UpdateApp();
		deal_AutomaticLand();
		myLog.i("zddz", "--StartActivity--onCreate_true--this.getClass().getName()-->>" + this.getClass().getName());
		myLog.i("zddz",
				"--StartActivity--onCreate_true--this.getLocalClassName()-->>" + this.getLocalClassName());
		myLog.i("zddz", "--StartActivity--onCreate_true--this.getPackageName()-->>" + this.getPackageName());
	}

	/**
	 * Returns true when the most recent running task has an activity of this package on top.
	 * getRunningTasks(1) returns at most one entry, and an empty list gives false.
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

	/**
	 * Reacts to the int extra "UpdateAppFail". The value 102 opens the network alert dialog. The
	 * value 101 offers to open a download page in the browser. A missing bundle or any other value
	 * does nothing.
	 */
	private void deal_UpdateApp()
	{
		Bundle extras = getIntent().getExtras();
		if (extras == null)
		{
		}
		else
		{
			int num = extras.getInt("UpdateAppFail", 0);
			if (num == 102)
			{
				DataTobyte.SetNetAlertDialog(this);
			}
			else if (num == 101)
			{
				// The positive button builds the page address from the target screen width and
				// height and the process version, then hands it to ACTION_VIEW; the negative
				// button only closes the dialog.
				new WM_Dialog(this)
						.setMessage("SD卡为不可用状态，尝试其他方式更新游戏")
						.setPositiveButton("", new WM_Dialog.OnWM_DialogListener()
						{
							@Override
							public void onClick()
							{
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

	/**
	 * Only logs the request and result codes after calling the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		myLog.w("zddz", "--StartActivity--onActivityResult--requestCode-->>" + requestCode);
		myLog.w("zddz", "--StartActivity--onActivityResult--resultCode-->>" + resultCode);
	}

	/**
	 * Places a translucent green TextSprite on FrameLayout_bg at x=150 design pixels, 100x100
	 * design pixels in size. Its text is String.valueOf of a resource id int followed by
	 * test_str_data.
	 */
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

	/**
	 * Delegates to deal_Button_0_2.
	 */
	public void deal_Button_0()
	{
		deal_Button_0_2();
	}

	/**
	 * Queues ten WToast instances of the same long text in a row.
	 */
	public void deal_Button_0_2()
	{

		String mString = "fnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhhfnsifboasdhgasdhfgoasdofgsdhh";

		for (int i = 0; i < 10; i++)
		{

			WToast.makeText(this, mString, Toast.LENGTH_SHORT, 1).show();

		}
	}

	/**
	 * The first call only moves the counter from -1 to 0 and plays nothing. Each later call wraps
	 * an index of 18 or more back to 0, plays Constant.TalkMessageSound at that index and then
	 * increments, so indices 0 to 17 play in turn, e.g. index 17 plays, becomes 18, and the next
	 * call resets it to 0 and plays index 0.
	 */
	public void deal_Button_0_1()
	{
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

	/**
	 * MusicArray_num starts at -1 so the first call of deal_Button_0_1 is a warm-up step.
	 * MusicArray_num_2 starts at 0 but is incremented before use.
	 */
	int MusicArray_num = -1;
	int MusicArray_num_2 = 0;

	/**
	 * Delegates to deal_Button_1_1.
	 */
	public void deal_Button_1()
	{
		deal_Button_1_1();
	}

	/**
	 * Plays R.raw.talk1 through SoundEngine. If the returned id is 0 it tries once more, and it
	 * toasts the id before and after the retry.
	 */
	public void deal_Button_1_1()
	{
		int num = SoundEngine.sharedEngine().playEffect_bb(getApplicationContext(), R.raw.talk1);
		Toast.makeText(this, "--StartActivity--deal_Button_1_1--1--num->>" + num, 1111).show();
		if (num == 0)
		{
			num = SoundEngine.sharedEngine().playEffect_bb(getApplicationContext(), R.raw.talk1);
		}
		Toast.makeText(this, "--StartActivity--deal_Button_1_1--2--num->>" + num, 111).show();
	}

	/**
	 * Increments before reading, so the first call plays Constant.MusicArray[1] and index 0 is
	 * reached only after wrapping, e.g. with a length of 5 the order is 1,2,3,4,0,1. Exceptions
	 * from the sound pool are printed and swallowed.
	 */
	public void deal_Button_1_0()
	{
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

	/** "自动登录"按钮图片.(慢慢存取) */
	Bitmap AutoLandBmp1;
	/**
	 * AutoLandBmp2 is the checked frame, cut from x=0, and AutoLandBmp1 the unchecked frame, cut
	 * from x=140; automaticLand 1 shows frame 2.
	 */
	Bitmap AutoLandBmp2;
	/**
	 * Scaled by the vertical factor, although it is used as a horizontal offset: it shifts the
	 * popup right and trims its width on both sides, e.g. Heightff 1.5 gives (int)7.5 = 7 pixels.
	 */
	int padding_left = (int) (5 * ImageAdaptive.Heightff);

	/**
	 * Increments MApplication.ActivityWHOver. Only when the new value is exactly 2 does it measure
	 * the screen and wait for layout; any other value builds ImageAdaptive with its default
	 * constructor and runs onCreate_true at once.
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
			// Orientation is forced to landscape, but the metrics may still report portrait at
			// this point, so the larger side is used as the width, e.g. 720x1280 becomes 1280x720.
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

			// The top of the visible frame is stored as statusBarHeight and only logged.
			Rect rect = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
			statusBarHeight = rect.top;
			myLog.i("ImageAdaptive", "----statusBarHeight-aa---->>" + (statusBarHeight));
			myLog.i("ImageAdaptive", "----width--aa--->>" + (width_bg));
			myLog.i("ImageAdaptive", "----height-aa---->>" + (height_bg));

			// Measured sizes exist only after layout, so the correction waits for the first
			// pre-draw of FrameLayout_bg.
			ViewTreeObserver vto = (ViewTreeObserver) FrameLayout_bg.getViewTreeObserver();
			vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
			{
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
						// A width difference is taken off width_bg and a height difference off
						// height_bg, e.g. display 1280x720 and view 1280x672 give differ 48, so
						// height_bg becomes 672.
						int differ = 0;
						// A width mismatch is subtracted as an absolute difference, e.g. display
						// 1280 and measured view 1232 give 48, so width_bg becomes 1232.
						if (widthNow != width_bg)
						{
							width_bg -= Math.abs(widthNow - width_bg);
						}
						if (heightNow != height_bg)
						{
							differ = Math.abs(heightNow - height_bg);
						}
						// The height correction is skipped when height_bg is 0; otherwise it
						// subtracts the difference computed above.
						if (height_bg != 0)
						{
							height_bg -= differ;
						}
						myLog.i("ImageAdaptive", "----width--cc--->>" + (width_bg));
						myLog.i("ImageAdaptive", "----height-cc---->>" + (height_bg));
						// changeProperty applies the corrected size before onCreate_true reads the
						// scale factors to size every view.
						if (myImageAdaptive != null)
						{
							myImageAdaptive.changeProperty(width_bg, height_bg);
						}
						onCreate_true();
					}
					// Returning true lets the current frame draw; the flag above keeps later
					// frames from rebuilding the screen.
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

	/**
	 * Opens, or creates, the account database for writing. Every query method below uses this
	 * handle, so it must run before setView and before the popup lists accounts.
	 */
	private void initData()
	{
		dbOpenHelper = new DateDaseOpenHelper(this);
		database = dbOpenHelper.getWritableDatabase();
	}

	// 首次运行时向账号表写入预置账号
	private void addData()
	{
		// The "insertData" flag defaults to true, so rows are inserted only while it is unset; it
		// is committed as false before the inserts. Each preset row is stored as type 2 with
		// remember and autoland set to 0.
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
				values.put("type", Integer.valueOf(2));
				values.put("usename", accounts[k][0]);
				values.put("password", accounts[k][1]);
				values.put("remember", Integer.valueOf(0));
				values.put("autoland", Integer.valueOf(0));
				database.insert("account", null, values);
			}
		}
	}

	/**
	 * Builds the popup content and the PopupWindow. Width is EditText_width minus padding_left on
	 * both sides and height is 200 design pixels, e.g. Widthff 1.6 and Heightff 1.5 give 552 - 14
	 * = 538 by 300.
	 */
	public void PopGameMessageInit()
	{
		myAccountsRelativeLayout = new AccountsRelativeLayout(this);
		myAccountsRelativeLayout.setLayoutParams(new FrameLayout.LayoutParams(-1,
				(int) (ImageAdaptive.Heightff * 200)) {});
		PopAccounts = new PopupWindow(myAccountsRelativeLayout, EditText_width - padding_left * 2,
				(int) (ImageAdaptive.Heightff * 200));
		PopAccounts.setAnimationStyle(R.style.styles_popaccounts);
	}

	/**
	 * Drops the popup below AccountEdit_out, shifted right by padding_left so its trimmed width
	 * sits inside the edit's edges. It does nothing before PopGameMessageInit has run.
	 */
	public void PopGameMessageShow()
	{
		if (PopAccounts != null)
		{
			PopAccounts.showAsDropDown(AccountEdit_out, padding_left, 0);
		}
	}

	/**
	 * Safe to call before the popup exists; PopupWindow.dismiss on a hidden window has no effect.
	 */
	public void PopGameMessageDismiss()
	{
		if (PopAccounts != null)
		{
			PopAccounts.dismiss();
		}
	}

	/**
	 * Login results arrive here on the main thread, switched on msg.arg1 rather than msg.what.
	 * Failure and error branches interrupt the socket and/or dismiss the loading dialog, and some
	 * show text passed in the "ReString" bundle entry.
	 */
	private void initHandler()
	{
		mHandler = new MyHandler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.arg1)
				{
					case 100:
						myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
						// Saves the typed credentials and moves to GameHallActivity. The type-3
						// statistics record is sent only if a visitor result has not been flagged
						// earlier.
						Deal_Land_SUCCESS();
						if (!LOGON_SUCCESS_VISITOR_mark)
						{
							YuYingDataHelper.sendYuYingData(StartActivity.this, 3);
						}
						break;
					case 101:
					{
						// The socket is stopped before the dialog closes, and the server's text
						// from "ReString" is toasted.
						mySocket_land.interruptSocket();
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----LOGON_FAILURE----->>>");
						String ReString = msg.getData().getString("ReString");
						MToast.makeText(StartActivity.this, ReString, 1, 2).show();
						break;
					}
					case 105:
						myLog.e("qwqwq", "-----LOGON_SUCCESS_VISITOR----->>>");
						// Stores the visitor account in preferences, flags visitor mode for later
						// case-100 messages and sends statistics record type 4.
						deal_LOGON_SUCCESS_VISITOR();
						LOGON_SUCCESS_VISITOR_mark = true;
						YuYingDataHelper.sendYuYingData(StartActivity.this, 4);
						break;
					case 200:
						// Stops the socket and dialog, toasts, then asks through UpgradeGame
						// whether to move to UpdateAppActivity.
						mySocket_land.interruptSocket();
						myLandLoadingDialog.dismiss();
						MToast.makeText(StartActivity.this, "\u5347\u7ea7\u6e38\u620f", 1, 2).show();
						UpgradeGame();
						myLog.e("qwqwq", "--StartActivity---SUB_MB_UPDATE_NOTIFY---\u5347\u7ea7\u6e38\u620f-->>>");
						break;
					case 2001:
						// Closes the settings panel and refreshes the sound icon.
						removeSetting();
						break;
					case 11111:
						// The dialog is dismissed before the network alert dialog opens.
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----\u7f51\u7edc\u8fde\u63a5\u4e0d\u4e0a----->>>");
						DataTobyte.SetNetAlertDialog(StartActivity.this);
						break;
					// Dismisses the dialog and toasts a fixed message; the log tag in this branch
					// matches case 100.
					case 22221:
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----LOGON_SUCCESS----->>>");
						MToast.makeText(StartActivity.this,
								"\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u4e2d\u65ad\uff0c\u8bf7\u91cd\u8bd5", 1, 2).show();
						break;
					// Dismisses the dialog and toasts a fixed message.
					case 22222:
						myLandLoadingDialog.dismiss();
						myLog.e("qwqwq", "-----\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6----->>>");
						MToast.makeText(StartActivity.this, "\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6", 1, 2)
								.show();
						break;
					case 11111111:
					{
						// Only toasts the "ReString" text; the dialog and socket are left as they
						// are.
						String ReStringaa = msg.getData().getString("ReString");
						MToast.makeText(StartActivity.this, ReStringaa, 1, 2).show();
						break;
					}
					default:
						break;
				}
			}
		};
	}

	/**
	 * Set by onKeyDown and consumed by onKeyUp, so a key-up acts only when its key-down also
	 * reached this activity.
	 */
	boolean onKey_decide = false;

	
	
	/**
	 * Asks before leaving. Confirming opens UpdateAppActivity with FLAG_ACTIVITY_CLEAR_TOP and
	 * finishes this activity; cancelling only closes the dialog.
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
	 * Logs in without a tap only when all of these hold: the intent extra "AutoLand" is true, the
	 * preference "automaticLand" is 1, and both "AccountAll" and "Password" are non-empty. A
	 * missing bundle or any failed check leaves the start screen as it is.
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
					myLog.e("zddz","--StartActivity--deal_AutomaticLand--Password_Str-->>"+(Password_Str.equals("")?"":"******"));

					// This local shadows the field of the same name; it is read from "accountType"
					// here only to pick how UserInformation is filled.
					int land_type=sharedPreferences.getInt("accountType", 2);// 记住登录类型
					if(Account_Str.equals("")==false&&Password_Str.equals("")==false)
					{
						setLinearLayoutLandShow_NoAnima();
						UserInformation.password=Password_Str;
						// The old local account is kept before it is replaced, so startLand can
						// tell whether this login uses a different account. Type 1 leaves
						// UserInformation's account unchanged.
						lastAccount_Local=UserInformation.getAccount_Local();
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
							UserInformation.setAccount_Local(Account_Str);
							UserInformation.Account_true=Account_Str;
						}
						// The dialog shows first, and the network work runs on its own thread
						// because startLand does socket I/O.
						myLandLoadingDialog.show();
						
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
	/**
	 * Loads each sprite sheet from assets, cuts it into frames at design coordinates, such as two
	 * 166x66 frames at x=0 and x=166, and recycles the sheet once its frames are cut. The frame
	 * fields are released in Recycle.
	 */
	private void initBitmap()
	{
		myDrawable_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_bg.png");
		
		
		Bitmap RegisterBitmap=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_register.png");
		RegisterBitmap1=myImageAdaptive.CutBmp_adaptive(RegisterBitmap,0, 0, 166, 66);
		RegisterBitmap2=myImageAdaptive.CutBmp_adaptive(RegisterBitmap,166, 0, 166, 66);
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

		// The set and sound sheets hold two 65x71 frames each: normal at x=0, pressed at x=65.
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
		
		
		// The tab sheets hold three 320x77 frames at x=0, 320 and 640.
		Bitmap AccountLandBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_view.png");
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
		
		Bitmap AccountLandLabel=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_mobile.png");
		AccountLandLabelBmp=myImageAdaptive.CutBmp_adaptive(AccountLandLabel,0, 0, 64, 31);
		MobileLandLabelBmp=myImageAdaptive.CutBmp_adaptive(AccountLandLabel,64, 0, 64, 31);
		if (AccountLandLabel != null&&AccountLandLabel.isRecycled()==false) 
		{
			AccountLandLabel.recycle();
		}

		
		DrawableAccountEdit=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_land_account_edit.png");
		PassWordLabelBmp=myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_password_label.png"));
		
		Bitmap SelectAccountBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_select.png");
		SelectAccountBmp1=myImageAdaptive.CutBmp_adaptive(SelectAccountBmp,0, 0, 39, 40);
		SelectAccountBmp2=myImageAdaptive.CutBmp_adaptive(SelectAccountBmp,39, 0, 39, 40);
		if (SelectAccountBmp != null&&SelectAccountBmp.isRecycled()==false) 
		{
			SelectAccountBmp.recycle();
		}
		
		
		// For the remember and auto-login sheets the frame at x=0 goes to field 2 (checked) and
		// the frame at x=140 to field 1 (unchecked).
		Bitmap RememberBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_remember.png");
		RememberBmp2=myImageAdaptive.CutBmp_adaptive(RememberBmpAll,0, 0, 140, 44);
		RememberBmp1=myImageAdaptive.CutBmp_adaptive(RememberBmpAll,140, 0, 140, 44);
		if (RememberBmpAll != null&&RememberBmpAll.isRecycled()==false) 
		{
			RememberBmpAll.recycle();
		}
		
		Bitmap AutoLandBmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_account_autoland.png");
		AutoLandBmp2=myImageAdaptive.CutBmp_adaptive(AutoLandBmpAll,0, 0, 140, 44);
		AutoLandBmp1=myImageAdaptive.CutBmp_adaptive(AutoLandBmpAll,140, 0, 140, 44);
		if (AutoLandBmpAll != null&&AutoLandBmpAll.isRecycled()==false) 
		{
			AutoLandBmpAll.recycle();
		}
		
		
		Bitmap BackMainBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_start_land_back_main.png");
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
		// Loads the same fields with the same coordinates, but asks the adaptive helper for each
		// region straight from the asset file. The local sheet variables stay null, so their
		// recycle blocks are skipped.
		myDrawable_bg=myImageAdaptive.getDrawableFromAssetsFile_test("wlt_start_bg.png");
		
		Bitmap RegisterBitmap=null;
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
		RememberBmp2=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_remember.png",0, 0, 140, 44);
		RememberBmp1=myImageAdaptive.getBitmapFromAssetsFile_test("wlt_start_land_account_remember.png",140, 0, 140, 44);
		if (RememberBmpAll != null&&RememberBmpAll.isRecycled()==false) 
		{
			RememberBmpAll.recycle();
		}
		
		Bitmap AutoLandBmpAll=null;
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
	
	/**
	 * 动态加载资源
	 **/
	private void findView(){
		// Runs right after setContentView; each cast assumes the view type declared for that id in
		// activity_start.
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
	 * Sizes and positions every view from 800x480 design values, assigns the first frames, then
	 * lets setAccount_Land_or pick the active tab and fill the fields. It needs initBitmap and
	 * initData to have run.
	 */
	private void setView(){
		//隐藏EditText
		AccountEditText_moble.setVisibility(View.GONE);
		//全局设置
			FrameLayout.LayoutParams params_bg=(FrameLayout.LayoutParams)FrameLayout_bg.getLayoutParams();
			// Example: Widthff 1.6 and Heightff 1.5 make the frame 1280x720.
			params_bg.width=(int)(800*ImageAdaptive.Widthff);
			params_bg.height=(int)(480*ImageAdaptive.Heightff);
			FrameLayout_bg.setLayoutParams(params_bg);
			FrameLayout_bg.setBackgroundDrawable(myDrawable_bg);
			
			
		//底部
			FrameLayout.LayoutParams params1=(FrameLayout.LayoutParams)RelativeLayout_bottom.getLayoutParams();
			// Raises the bottom button row 21 design pixels above the frame bottom.
			int a[]={0,0,0,(int)((float)21*ImageAdaptive.Heightff)};
			params1.setMargins(a[0], a[1], a[2], a[3]);
			RelativeLayout_bottom.setLayoutParams(params1);
			
			RegisterImage.setImageBitmap(RegisterBitmap1);
			VisitorImage.setImageBitmap(VisitorBitmap1);
			
			android.widget.RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) VisitorImage.getLayoutParams();
			// Equal left and right margins of 73 design pixels space the visitor button from its
			// neighbours.
			int b[]={(int)((float)73*ImageAdaptive.Widthff),0,(int)((float)73*ImageAdaptive.Widthff),0};
			params2.setMargins(b[0], b[1], b[2], b[3]);
			VisitorImage.setLayoutParams(params2);
			
			LandImage.setImageBitmap(LandBitmap1);
			
			//Set
			FrameLayout.LayoutParams params_SetImage=(FrameLayout.LayoutParams)SetImage.getLayoutParams();
			params_SetImage.gravity=Gravity.LEFT|Gravity.TOP;
			// Set sits at x=720 and sound at x=642, both 13 design pixels from the top, with
			// top-left gravity so the margins act as coordinates.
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
			
			// The icon set here is replaced by SoundImageListener, which onCreate_true calls later
			// and which sets it again from the same flag.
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
			// The login panel is 648x378 design pixels at (76,67), with a 4 design pixel border
			// inside it.
			int parent_out_width=(int)(648*ImageAdaptive.Widthff);
			Params_LandBg.width=parent_out_width;
			
			Params_LandBg.height=(int)(378*ImageAdaptive.Heightff);
			LinearLayoutLandBg.setLayoutParams(Params_LandBg);
			LinearLayoutLandBg.setBackgroundDrawable(DrawableLandBg);
			
			//边框间距
			int parent_out_Padding=(int)(4*ImageAdaptive.Widthff);
			LinearLayoutLandBg.setPadding(parent_out_Padding,(int)(4*ImageAdaptive.Heightff),parent_out_Padding,0);
			//帐号登录
			int parent_width=parent_out_width-(parent_out_Padding*2);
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
			params_SelectAccountImage.setMargins(0, 0,(int)(8*ImageAdaptive.Widthff), 0);
			SelectAccountImage.setLayoutParams(params_SelectAccountImage);
			SelectAccountImage.setScaleType(ScaleType.FIT_XY);
			SelectAccountImage.setPadding(0, 0, 0, 0);
			SelectAccountImage.setImageBitmap(SelectAccountBmp1);
			
			//帐号输入框[0]
			RelativeLayout.LayoutParams params_AccountEditText_Account=(RelativeLayout.LayoutParams)AccountEditText_Account.getLayoutParams();
			params_AccountEditText_Account.width=EditText_width;
			params_AccountEditText_Account.height=(int)(58*ImageAdaptive.Heightff);
			AccountEditText_Account.setLayoutParams(params_AccountEditText_Account);
			AccountEditText_Account.setBackgroundDrawable(DrawableAccountEdit);
			// Text size is given in raw pixels so it scales with Heightff instead of with the
			// device font setting.
			AccountEditText_Account.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
			AccountEditText_Account.setPadding((int)(10*ImageAdaptive.Widthff), 0, 0, 0);
			AccountEditText_Account.setGravity(Gravity.CENTER_VERTICAL);
			AccountEditText_Account.setHint("请输入帐号");
			AccountEditText_Account.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			//帐号输入框[1]
			RelativeLayout.LayoutParams params_AccountEditText_moble=(RelativeLayout.LayoutParams)AccountEditText_moble.getLayoutParams();
			params_AccountEditText_moble.width=(int)(345*ImageAdaptive.Widthff);
			params_AccountEditText_moble.height=(int)(58*ImageAdaptive.Heightff);
			AccountEditText_moble.setLayoutParams(params_AccountEditText_moble);
			AccountEditText_moble.setBackgroundDrawable(DrawableAccountEdit);
			AccountEditText_moble.setTextSize(TypedValue.COMPLEX_UNIT_PX,22*ImageAdaptive.Heightff);
			AccountEditText_moble.setPadding((int)(10*ImageAdaptive.Widthff), 0, 0, 0);
			AccountEditText_moble.setGravity(Gravity.CENTER_VERTICAL);
			AccountEditText_moble.setHint("请输入密保手机号码");
			// The phone field accepts digits only, which the account field does not restrict.
			AccountEditText_moble.setInputType(InputType.TYPE_CLASS_NUMBER);
			
			//密码组
			int pp[]={0,0,0,0};
			// Only top and bottom padding (17 and 12 design pixels) are set; the zero entries of
			// pp act as left and right.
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
			PassWordEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
			PassWordEditText.setHint("请输入密码");
			//remember
			LinearLayout.LayoutParams params22=(android.widget.LinearLayout.LayoutParams)RememberImage.getLayoutParams();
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
			// Must run after the tab bitmaps are set above, because it replaces them with the
			// frames for the saved mode.
			setAccount_Land_or();
			if(SelectAccountMark){
				SelectAccountImage.setImageBitmap(SelectAccountBmp2);
				showAccountList();
			}
			else{
				SelectAccountImage.setImageBitmap(SelectAccountBmp1);
				PopGameMessageDismiss();
			}
	}

	/**
	 * Chooses where the starting credentials come from, using "automaticLand_Land" (default 3).
	 * For 3 it uses "AccountAll" and "Password" as stored. For 0 or 1 it first copies the "_Land"
	 * keys over the working keys. Any other value leaves the fields untouched.
	 */
	private void setAccount_Land_or() {//==========================================================切换登录方式据保存判断A
		int automaticLand_Land = sharedPreferences.getInt("automaticLand_Land", 3);
		myLog.i("zddz", "--StartActivity--setAccount_Land_or--automaticLand_Land-->>" + automaticLand_Land);
		if (automaticLand_Land == 3) {//---没有登录过
			String AccountAll = sharedPreferences.getString("AccountAll", "");
			String Password = sharedPreferences.getString("Password", "");
			myLog.i("zz", "--StartActivity--setView--AccountAll-->>" + AccountAll);
			myLog.i("zz", "--StartActivity--setView--Password-->>" + "***");

			// A saved name without a type-2 row is treated as a phone account, e.g. "abc" with a
			// type-2 row fills StrAccount and clears both mobile strings. An empty name usually
			// has no row and goes to the mobile strings, which leaves all four empty either way.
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

			// Mode 1 changes no tab or field; 2 and 3 select their tab, label and edit text.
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

			// The checkbox images follow the stored flags: 0 shows frame 1, anything else frame 2.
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

			// Each key is written and committed on its own; "automaticLand" receives the branch
			// value itself, 0 here.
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

			// Same copy as the 0 branch, except that "automaticLand" becomes 1, so the auto-login
			// checkbox shows checked below.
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

	/**
	 * Returns the value ByteTodata.TwoByteToInt decodes from the first two bytes of the array.
	 */
	public static int getSize(byte[] data) {// 获取长度
		return ByteTodata.TwoByteToInt(data, 0);
	}

	/**
	 * Returns false only when the database holds a type-"2" row with exactly this user name; no
	 * row, or a null cursor, returns true. The name is bound as a query argument, and the cursor
	 * is closed before returning.
	 */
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

	/**
	 * Order matters: credentials are saved while the edit fields still hold the input, the socket
	 * is stopped, GameHallActivity.View_mark is set to 1, and only then does the hall start with
	 * FLAG_ACTIVITY_CLEAR_TOP and "automaticLand" false, before this activity finishes.
	 */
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

	/**
	 * Resets the visitor round counter and keeps the account the server confirmed. Together with
	 * "VisitorPassword" from VisitorLand_First, it lets VisitorLand reuse this account next time.
	 */
	public void deal_LOGON_SUCCESS_VISITOR() {

		sharedPreferences.edit().putInt("VisitorRoundNum", 0).commit();
		sharedPreferences.edit().putString("VisitorAccount", UserInformation.Account_true).commit();

	}

	/**
	 * Same hand-off as Deal_Land_SUCCESS without saving credentials or setting View_mark.
	 */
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

	/**
	 * Refreshes land_type from "accountType" so the helper methods below act on the saved mode.
	 * With RememberPassword 1 the password goes to the database row and to preferences; with 0
	 * both get an empty password; the name is stored either way. Other RememberPassword values
	 * skip this step.
	 */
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
		String Account_Land = sharedPreferences.getString("AccountAll", "");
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

	/**
	 * Upserts the current account with its password and the stored remember and auto-login flags.
	 * UpdateAallAccount first clears autoland on the rows, so only this row gets the current value
	 * back. An empty name or password returns early with nothing written.
	 */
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

			// An existing type-2 row is updated; otherwise one is inserted, and insert returns -1
			// on failure.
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
			// Phone accounts are stored as type 3 rows under the phone number.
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

	/**
	 * Clears "Password" and "Password_Land" first, whatever the mode, then upserts the current
	 * account with an empty password. Account mode needs a non-empty name; phone mode has no such
	 * check.
	 */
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

	/**
	 * Clears the autoland column. The second update has no where clause, so after both calls every
	 * row holds 0; the calling method then writes the current row's value back.
	 */
	public void UpdateAallAccount() {// 更新所有自动登录条目方法
		String account = AccountEditText_Account.getText().toString();// 获得帐号文本
		ContentValues values_aa = new ContentValues();
		values_aa.put("autoland", 0);
		database.update("account", values_aa, "usename!=?", new String[] { account });
		database.update("account", values_aa, null, null);
	}

	/**
	 * Register button: pressed frame on ACTION_DOWN; on ACTION_UP with the latch still set it
	 * opens registration. Leaving the bounds or a cancel restores the normal frame and returns
	 * false, which stops later events of the gesture.
	 */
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
					// The bounds test uses the size of the normal frame bitmap as the button area.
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
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					RegisterImage
							.setImageBitmap(RegisterBitmap1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Opens RegisterActivity with "SelfComeMark" 1 in its extras, then finishes this activity, so
	 * returning needs a new start.
	 */
	private void deal_Register()
	{
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle mBundle = new Bundle();
		mBundle.putInt("SelfComeMark", 1);//标识从本页跳出活动
		intent.putExtras(mBundle);
		startActivity(intent);
		finish();
		System.gc();
	}



	/**
	 * Only tracks the latch and logs the mode; returning false leaves focus, cursor and keyboard
	 * handling to the EditText.
	 */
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
				return false;
			}
		});
	}

	/**
	 * Reads "accountType" on ACTION_DOWN and shows the pressed frame only when account mode is not
	 * already selected; leaving or cancelling puts frame 1 back in that case.
	 */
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

	/**
	 * Switches to account mode. When coming from phone mode, the phone fields are first saved into
	 * StrAccountMobile and StrPassWordMobile so a switch back restores them; then the account
	 * strings fill the shared password field. "accountType" and land_type become 2 either way.
	 */
	public void deal_AccountLandListener()
	{
		if (land_type == 2)
		{
			sharedPreferences.edit().putInt("accountType", 2).commit();
			land_type = 2;

		}
		else
		{
			StrAccountMobile = AccountEditText_moble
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
		// An open popup lists accounts of the previous type, so it is closed and its button reset.
		if (PopAccounts.isShowing())
		{
			SelectAccountImage
					.setImageBitmap(SelectAccountBmp1);//"选择帐号"按钮
			SelectAccountMark = false;
			PopAccounts.dismiss();
		}
	}



	/**
	 * Mirror of the account tab listener: the pressed frame appears only when phone mode (3) is
	 * not already selected.
	 */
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

	/**
	 * Switches to phone mode, first saving the account fields into StrAccount and StrPassWord when
	 * coming from account mode, then restoring the phone strings. "accountType" and land_type
	 * become 3.
	 */
	public void deal_MobileLandListener()
	{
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
		AccountEditText_moble.setHint("请输入密保手机号码");//请输入密保手机号码
		AccountEditText_moble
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




	/**
	 * Toggles "RememberPassword". Turning it off also turns "automaticLand" off, so auto-login is
	 * never left on without a remembered password through these two controls.
	 */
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
							sharedPreferences.edit()
									.putInt("automaticLand", 0)
									.commit();
							AutoLandImage
									.setImageBitmap(AutoLandBmp1);
						}
					}
				});
	}

	/**
	 * Toggles "automaticLand". Turning it on also sets "RememberPassword" to 1; turning it off
	 * leaves the remember flag as it is.
	 */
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

	/**
	 * Login button on the start screen: releasing it opens the login panel with its fade-in.
	 */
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
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					onTouch_decide = false;
					LandImage.setImageBitmap(LandBitmap1);
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Settings button: releasing it attaches the settings panel.
	 */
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
		// The indexOfChild check keeps the panel from being added twice; the silence listener is
		// set on every call.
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
		if (FrameLayout_bg.indexOfChild(mySettng) != -1)
		{
			FrameLayout_bg.removeView(mySettng);
		}
		/* 重置音量状态图片 */
		SoundImageListener();
	}

	public boolean getSettingIsTop()
	{
		// True while the settings panel is attached to FrameLayout_bg; onKeyUp uses it to close
		// the panel on back.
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
		// MuteSoundPool true shows the muted icon, false the sound-on icon. Each call also
		// replaces the touch listener, so calling it again, as removeSetting does, re-syncs icon
		// and handler.
		if (sharedPreferences.getBoolean("MuteSoundPool", false))
		{
			SoundImage.setImageBitmap(SoundFalseBitmap1);
		}
		else
		{
			SoundImage.setImageBitmap(SoundTrueBitmap1);
		}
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




	/**
	 * Flips "MuteSoundPool". Unmuting sends music code 5 with the stored "MediaPlayer" volume
	 * (default 50); muting sends code 5 with volume 0. The shared sound pool is then told to apply
	 * the new mute state, and its exceptions are printed and swallowed.
	 */
	protected void deal_silenceImageButton()
	{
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
		try
		{
			MApplication.myMSoundPool.MuteSoundPool();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Shows the login panel at once and hides the five start-screen buttons; deal_AutomaticLand
	 * uses it because it logs in straight away.
	 */
	public void setLinearLayoutLandShow_NoAnima()
	{
		LinearLayoutLandBg.setVisibility(View.VISIBLE);
		RegisterImage.setVisibility(View.INVISIBLE);
		VisitorImage.setVisibility(View.INVISIBLE);
		LandImage.setVisibility(View.INVISIBLE);
		SoundImage.setVisibility(View.INVISIBLE);
		SetImage.setVisibility(View.INVISIBLE);
		// Fills the visible field from the static strings, so a mode 1 value leaves both fields as
		// they are.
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
	
	/**
	 * Same visibility changes as the no-animation variant, with a fade. Only the alpha animation
	 * is added to the set, fading 0 to 1 over 400 ms; fill after keeps the end state. setAnimation
	 * starts it when the panel is next drawn.
	 */
	public void setLinearLayoutLandShow(){
		
		ScaleAnimation scale=new ScaleAnimation(0.56989247f,1.0f,0.55932206f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		Animation alphaAnim = new AlphaAnimation(0f, 1f);
		TranslateAnimation trans = new TranslateAnimation( Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 400,
															Animation.ABSOLUTE, -150, Animation.ABSOLUTE, -150 );
		AnimationSet msetViewAnim = new AnimationSet( true );
		
		msetViewAnim.addAnimation( alphaAnim );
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
		
	/**
	 * Return button in the panel: releasing it hides the panel. A cancel resets the frame and
	 * still returns true.
	 */
	public void setBackMainListener(){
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
	
	/**
	 * The kept fade is cleared before the panel is hidden and the start-screen buttons come back.
	 */
	public void setLinearLayoutLandDismiss(){
		LinearLayoutLandBg.clearAnimation();
		LinearLayoutLandBg.setVisibility(View.INVISIBLE);
		RegisterImage.setVisibility(View.VISIBLE);
		VisitorImage.setVisibility(View.VISIBLE);
		LandImage.setVisibility(View.VISIBLE);
		SoundImage.setVisibility(View.VISIBLE);
		SetImage.setVisibility( View.VISIBLE );
	}
	
	/**
	 * Visitor button: releasing it starts visitor login. The bounds use the register frame size,
	 * which is cut at the same 166x66 as the visitor frames.
	 */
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
				else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					VisitorImage.setImageBitmap(VisitorBitmap1);
				}
				return true;
			}
		});
	}
	
	/**
	 * When SelectAccountUse is false the whole gesture is ignored and returns false. Otherwise a
	 * release toggles the popup and the button frame, clearing the revealed delete buttons both
	 * ways.
	 */
	public void setSelectAccountListener(){
		SelectAccountImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if( SelectAccountUse ){
				float xx=event.getX();
				float yy=event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					if(onTouch_decide){
						myLog.i("zz", "--LinearLayout_Land--setSelectAccountListener--ACTION_UP->>");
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
	
	/**
	 * Re-queries the account rows for the current type before showing, so the list matches the
	 * selected tab.
	 */
	public void showAccountList(){
		myAccountsRelativeLayout.setCursorAdapter();
		PopGameMessageShow();
	}
	
	/**
	 * Login button in the panel: releasing it validates the fields and starts a login.
	 */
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
	
	
	
	/**
	 * Checks that the active name field and the password are non-empty; each empty field toasts
	 * its own message, so two toasts can appear. VisitorMark is cleared first so this counts as a
	 * normal login.
	 */
	private void deal_Land(){
		UserInformation.VisitorMark = false;
		boolean land_enabled = true;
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
		
		// The previous local account is read before setAccount_Local replaces it, which lets
		// startLand detect an account change. The password is captured on the main thread before
		// the worker starts.
		if( land_enabled ){
			final String passWord = PassWordEditText.getText().toString() ;
			UserInformation.password = passWord;
			lastAccount_Local = UserInformation.getAccount_Local();
			if( land_type == 2 ){
				UserInformation.setAccount_Local( AccountEditText_Account.getText().toString() );
				UserInformation.Account_true = AccountEditText_Account.getText().toString() ;
			}
			else if( land_type == 3 ){
				UserInformation.setAccount_Local( AccountEditText_moble.getText().toString() );
				UserInformation.Account_true = AccountEditText_moble.getText().toString() ;
			}
			myLandLoadingDialog.show();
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
	/**
	 * Builds and sends a login packet. The header at offset 0 takes command 501 and a login type
	 * of 2 or 3 from "accountType" (1 otherwise). The body is written from offset 4, the returned
	 * end offset becomes the size in the header, and the 1024-byte buffer goes to Socket_land.
	 */
	private void startLand(String account,String passWord){
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		int VERSION = Build.VERSION.SDK_INT;
		Boolean flag = false;
		// The flag is true only when the account differs from the local account stored before this login.
		if(account.equals(lastAccount_Local)){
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
		int Alloccate = 4;
		int sart = Alloccate ;
		// The change flag is passed only when getGiftMemberOwn_Is_Full() is true; otherwise true
		// is passed whatever the account.
		if(GameHallActivity.getGiftMemberOwn_Is_Full()){
			Alloccate = myLogonByGameID.WriteToByteArray_new(LandType, byteBuffer, sart,flag);
		}else{
			Alloccate = myLogonByGameID.WriteToByteArray_new(LandType, byteBuffer, sart, true);
		}
		byteBuffer = CMD_Head.WriteToByte_Head_Info(byteBuffer, Alloccate);
		if(mySocket_land==null){
			mySocket_land = new Socket_land(this);
		}
		// The timeout counter is reset and the old connection cleared before the request; an
		// IOException is only printed, and nothing here closes the loading dialog on that path.
		try {
			Socket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();
			mySocket_land.requestServer(byteBuffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Like startLand with the login type fixed at 2. The change flag compares against the current
	 * local account before it is overwritten, and VisitorMark and the password are set for the
	 * session.
	 */
	private void startVisitorLand(String account,String passWord){
		String[] ImeiNum = DataTobyte.getImeiNum(this);
		int VERSION = Build.VERSION.SDK_INT;
		Boolean flag = false;
		if(account.equals(UserInformation.getAccount_Local())){
			flag = false;
		}else{
			flag = true;
		}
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
	
	/**
	 * Reuses the stored visitor account and password when both exist; if either is empty, a new
	 * visitor account is registered instead.
	 */
	public void VisitorLand(){
		UserInformation.VisitorMark = true;
		final String VisitorAccount_temp;
		final String VisitorPassword_temp;
		VisitorAccount_temp = sharedPreferences.getString("VisitorAccount", "");
		VisitorPassword_temp = sharedPreferences.getString("VisitorPassword", "");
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
	
	/**
	 * Shows the dialog and runs first-time visitor registration on a worker thread, since it does
	 * socket I/O.
	 */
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
	
	
	
	/**
	 * Registers a new visitor account. The password is stored in "VisitorPassword" before sending,
	 * while "VisitorAccount" is stored only when message case 105 arrives. The packet uses header
	 * type 5 and hashes the machine id, account and password into fixed slots.
	 */
	public void VisitorLand_First(){
		
		long k = System.currentTimeMillis()%100000000;
		String szMachineID_x = DataTobyte.getImeiNum(this)[0];
		// the new visitor account is the machine id plus the current time; the password is generated at random
		String account = szMachineID_x+System.currentTimeMillis()+k;
		String password = newVisitorPassword();
		
		UserInformation.setAccount_Local( account );
		UserInformation.password = password;
		
		sharedPreferences.edit().putString("VisitorPassword", UserInformation.password).commit();
		
		myLog.i("bbb", "--StartActivity--VisitorLand--szMachineID_x->>"+szMachineID_x);
		myLog.i("bbb", "--StartActivity--VisitorLand--account->>"+account);
		
		byte[] byTempBuffer = new byte[1024];
		int sart = 0 ;
		
		// Layout: 4-byte header, 2 bytes 35, 2 bytes SDK level, 4 bytes process version, 1 byte
		// 16, three 66-byte slots and 1 byte gender. The final offset is 4+2+2+4+1+66+66+66+1 =
		// 212.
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

		if ( szMachineID_x != null&&!szMachineID_x.equals("") ) {
			String MachineID_x_MD5 = DataTobyte.changeToMD5(szMachineID_x);
			myLog.i("bbb", "--StartActivity--VisitorLand--MD5szMachineID_x->>"+MachineID_x_MD5);
			DataTobyte.stringToWcharUnicodeBytes( byTempBuffer, MachineID_x_MD5, sart);
		}
		// The offset advances by 66 even when the machine id is empty and nothing is written, so
		// the later slots keep fixed positions.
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
	 * Turns 16 random bytes into 32 lowercase hex digits. The & 0xf masks undo the sign extension,
	 * e.g. byte 0xA3 is -93, -93 >> 4 is -6, and -6 & 0xf is 10, giving "a", while the low nibble
	 * gives "3".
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
	
	/**
	 * Finishes the activity, then asks for a garbage collection; both successful login paths end
	 * here.
	 */
	public void Deal_Finish(){
		this.finish();
		System.gc();
	}
	
	public void interruptSocket_(){
		
	}
	
	
	/**
	 * Stops the login socket and the dialog's timer. The null checks allow a call after Recycle
	 * has cleared both.
	 */
	@Override
	public void interruptLandSocket() {
		if(mySocket_land!=null){
			mySocket_land.interruptSocket();
			myLog.e("bbb", "--StartActivity----interruptLandSocket--->>");
		}
		if(myLandLoadingDialog!=null){
			myLandLoadingDialog.purgeTimer();
			myLandLoadingDialog.dismiss();
		}
	}
	
	/**
	 * Swallows back and menu on key-down so the superclass does not act on them, and marks that a
	 * key-down was seen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		onKey_decide = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_MENU:
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Back first tries to hide the soft keyboard. If it was not shown, back closes the settings
	 * panel when that is attached, else asks to quit. Back returns without calling the superclass;
	 * menu and other keys fall through to super.onKeyUp.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean Mark=true;
		if(onKey_decide)
		{
			onKey_decide=false;
			myLog.e("zddz", "--StartActivity--onKeyUp--first-->>");
			switch(keyCode)
			{
				case KeyEvent.KEYCODE_MENU:
					deal_KEYCODE_MENU();
					break;
				case KeyEvent.KEYCODE_BACK:
					if(!hideSoftInputFromWindow_aa())
					{
						if(getSettingIsTop())
						{
							removeSetting();
						}
						else
						{
							//系统提示对话框
					    	 final WM_Dialog HintMassage=new WM_Dialog(StartActivity.this);
					    	 HintMassage
					    	 .setMessage("确定退出游戏？")
					    	 .setPositiveButton("",new WM_Dialog.OnWM_DialogListener() 
					 		 {
									
									@Override
									public void onClick() 
									{
										// Quitting stops the music service, restores the system
										// brightness changed in onCreate, then finishes and ends
										// the app.
										Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
										myBgMusicService.putExtra("music", 1);
										stopService(myBgMusicService);
										
										DataTobyte.RecoverBrightness(StartActivity.this);
										finish();
										DataTobyte.finish_App(StartActivity.this);
										System.gc();//快速内存回收
									}
							 })
					    	.setNegativeButton("",new WM_Dialog.OnWM_DialogListener() 
							 {
									
									@Override
									public void onClick() 
									{
									}
							 })
					    	 
					    	 .show();
						}
					}
					// 返回键在这里已处理完，不交给父类
					return Mark;
			}
			Mark= super.onKeyUp(keyCode, event);
			 myLog.e("zddz", "--StartActivity--onKeyUp--Mark-->>"+Mark);
		}
		return Mark;
	}
	
	/**
	 * Menu handler called from onKeyUp.
	 */
	public void deal_KEYCODE_MENU()
	{
	}
	 /**
	  * Only logs what the superclass returns.
	  */
	 @Override
		public boolean onTouchEvent(MotionEvent event)
		{
			boolean  mark = super.onTouchEvent(event);
			myLog.i("zz", "--StartActivity--onTouchEvent--mark->>"+mark);
			return mark;
		}
	 /**
	  * Routes touches to the account popup while it is showing. DOWN and MOVE are also handed to
	  * its content. An UP closes it and sets SelectAccountUse false before the UP reaches the
	  * select button, so that button ignores it. Every event then continues through the normal
	  * dispatch.
	  */
	 @Override
	    public boolean dispatchTouchEvent(MotionEvent ev)
	    {
		 if(ev.getAction()==MotionEvent.ACTION_UP)
		 {
			 myLog.i("zz", "--StartActivity--dispatchTouchEvent--ACTION_UP->>");
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				checkPosition.clear();
				PopAccounts.dismiss();
				SelectAccountImage.setImageBitmap(SelectAccountBmp1);
				SelectAccountMark=false;
				SelectAccountUse=false;
			 }
			 else
			 {
				 SelectAccountUse=true;
			 }
		 }
		 else if(ev.getAction()==MotionEvent.ACTION_DOWN)
		 {
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				 myAccountsRelativeLayout.dispatchTouchEvent(ev);
			 }
			 else
			 {
				 SelectAccountUse=true;
			 }
		 }
		 else if(ev.getAction()==MotionEvent.ACTION_MOVE)
		 {
			 if(PopAccounts!=null&&PopAccounts.isShowing())
			 {
				 myAccountsRelativeLayout.dispatchTouchEvent(ev);
			 }
		 }

	     boolean mark=super.dispatchTouchEvent(ev);
	     myLog.i("zz", "--StartActivity--dispatchTouchEvent--mark->>"+mark);
	        return mark;
	    }
	 //---------------------------------------------------------active life--------------------------------------------------------------//
		
	   public void onResume_deal()
	   {
		   //获取是不是锁屏状态
			if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				// While the screen is locked only a log line is written; otherwise background
				// music code 1 is sent on resume.
				myLog.i("Activity", "--StartActivity--onResume--getLockScreenStste--true-->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onResume--isTopActivity-true->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
				myLog.i("Activity", "--StartActivity--onResume--getLockScreenStste--false-->>");
			}
	   }
	   /**
	    * Sends music code 2 when this activity is no longer on top, and again when the screen is
	    * locked; both conditions can send it in one pause.
	    */
	   public void onPause_deal()
	   {
		   //判断是否被弹框遮盖
		   if(DataTobyte.isTopActivity(StartActivity.this))
			{
				myLog.i("Activity", "--StartActivity--onPause--isTopActivity-true->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onPause--isTopActivity-false->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
			
			
		   //获取是不是锁屏状态
			if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				myLog.i("Activity", "--StartActivity--onPause--getLockScreenStste--true-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onPause--getLockScreenStste--false-->>");
			}
	   }
	  
	 /**
	  * Gaining focus sends music code 1; losing it sends code 2 only when the screen is locked.
	  */
	 @Override
	 	public void onWindowFocusChanged(boolean hasFocus) 
	  {
	  	super.onWindowFocusChanged(hasFocus);
	  	if(hasFocus)
	 	{
	 		myLog.i("Activity", "--StartActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
	 	}
	 	else
	 	{
	 		myLog.i("Activity", "--StartActivity--onWindowFocusChanged--false-->>");
	 		if(DataTobyte.getLockScreenStste(StartActivity.this)) //当前屏幕处于锁屏状态
			{
				myLog.i("Activity", "--StartActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
	 	}
	  }
	 	/**
	 	 * Checks the keyguard before any layout and sends music code 1 only when the screen is not
	 	 * locked.
	 	 */
	 	protected void onCreateStead() 
	 	{
		 	myLog.i("Activity", "--StartActivity--onCreateStead--->>");
			//拿到主线程的Id
			Log.i("z", "--StartActivity----Thread().getId---->"+Thread.currentThread().getId());
			Log.i("z", "--StartActivity----Thread().getName-->"+Thread.currentThread().getName());
			//KeyguardManager.inKeyguardRestrictedInputMode()方法可以获取你的屏幕是否处于锁屏状态
			KeyguardManager keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
			if(keyguardManager.inKeyguardRestrictedInputMode())
			{
				myLog.i("Activity", "--StartActivity--onCreateStead--true-->>");
			}
			else
			{
				myLog.i("Activity", "--StartActivity--onCreateStead--false-->>");
				Intent myBgMusicService=new Intent(StartActivity.this,BgMusicService.class);
				myBgMusicService.putExtra("music", 1);
				startService(myBgMusicService);
			}
	 	}
	@Override
	protected void onStart() 
	{
		super.onStart();
		myLog.i("Activity", "--StartActivity--onStart---->>");
	}
	@Override
	protected void onRestart() 
	{
		super.onRestart();
		myLog.i("Activity", "--StartActivity--onRestart---->>");
	}
	@Override
    protected void onResume() 
    {
        super.onResume();
        myLog.i("Activity", "--StartActivity--onResume---->>");
        onResume_deal();
    }
    @Override
    protected void onPause() 
    {
    	super.onPause();
    	myLog.i("Activity", "--StartActivity--onPause---->>");
    	onPause_deal();
    }
    @Override
    protected void onStop() 
    {
    	super.onStop();
    	myLog.i("Activity", "--StartActivity--onStop---->>");
    }
    
    
	 /**
	  * Releases views, bitmaps, the socket and the database after the superclass has handled
	  * destruction.
	  */
	 @Override
	    protected void onDestroy() 
    {
		 super.onDestroy();
		 Recycle();
    	 myLog.i("Activity", "--StartActivity--onDestroy---->>");
    }
	 //---------------------------------------------------------active life--------------------------------------------------------------//
	 @Override
	 public void Recycle()
	{
		 // Runs from onDestroy. References are dropped, the socket is recycled and interrupted,
		 // and handler messages with what 111 are removed before the handler is cleared. The
		 // background casts assume bitmap drawables, and each frame is recycled only if it is
		 // non-null and not recycled already.
		 myImageAdaptive=null;
		 sharedPreferences=null;
		 myLayoutInflater=null;
		 if(mySocket_land!=null)
		 {
			 mySocket_land.recycleSelf();
			 mySocket_land.interruptSocket();//打断请求注册任务，让他快速结束
			 mySocket_land=null;
		 }
		 if(mHandler!=null){
			 mHandler.removeMessages(111);
			 mHandler=null;
		 }
		 if(mySettng!=null)
		 {
			 mySettng.recycle();
			 mySettng=null;
		 }
		 if(FrameLayout_bg!=null)
		{
			((BitmapDrawable)FrameLayout_bg.getBackground()).setCallback(null);
			((BitmapDrawable)FrameLayout_bg.getBackground()).getBitmap().recycle();
			FrameLayout_bg.setBackgroundDrawable(null);
			FrameLayout_bg=null;
			myDrawable_bg=null;
		}	
		RelativeLayout_bottom=null;
		if(RegisterBitmap1!=null&&!RegisterBitmap1.isRecycled())
		{
			RegisterBitmap1.recycle();
			RegisterBitmap1=null;
		}
		if(RegisterBitmap2!=null&&!RegisterBitmap2.isRecycled())
		{
			RegisterBitmap2.recycle();
			RegisterBitmap2=null;
		}
		RegisterImage=null;
		
		
		if(VisitorBitmap1!=null&&!VisitorBitmap1.isRecycled())
		{
			VisitorBitmap1.recycle();
			VisitorBitmap1=null;
		}
		if(VisitorBitmap2!=null&&!VisitorBitmap2.isRecycled())
		{
			VisitorBitmap2.recycle();
			VisitorBitmap2=null;
		}
		VisitorImage=null;
		
		if(LandBitmap1!=null&&!LandBitmap1.isRecycled())
		{
			LandBitmap1.recycle();
			LandBitmap1=null;
		}
		if(LandBitmap2!=null&&!LandBitmap2.isRecycled())
		{
			LandBitmap2.recycle();
			LandBitmap2=null;
		}
		LandImage=null;
		
		website=null;
		
		if(SetBitmap1!=null&&!SetBitmap1.isRecycled())
		{
			SetBitmap1.recycle();
			SetBitmap1=null;
		}
		if(SetBitmap2!=null&&!SetBitmap2.isRecycled())
		{
			SetBitmap2.recycle();
			SetBitmap2=null;
		}
		SetImage=null;
		
		if(SoundTrueBitmap1!=null&&!SoundTrueBitmap1.isRecycled())
		{
			SoundTrueBitmap1.recycle();
			SoundTrueBitmap1=null;
		}
		if(SoundTrueBitmap2!=null&&!SoundTrueBitmap2.isRecycled())
		{
			SoundTrueBitmap2.recycle();
			SoundTrueBitmap2=null;
		}
		
		if(SoundFalseBitmap1!=null&&!SoundFalseBitmap1.isRecycled())
		{
			SoundFalseBitmap1.recycle();
			SoundFalseBitmap1=null;
		}
		if(SoundFalseBitmap2!=null&&!SoundFalseBitmap2.isRecycled())
		{
			SoundFalseBitmap2.recycle();
			SoundFalseBitmap2=null;
		}
		SoundImage=null;
		
		if(myLandLoadingDialog!=null){
			myLandLoadingDialog.dismiss();
			myLandLoadingDialog.recycle();
			myLandLoadingDialog=null;
		}
		
		// The helper and the database handle are both closed and nulled, so later queries through
		// these fields are not possible.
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
		
		// The popup is dismissed before its content recycles its cursor and bitmaps.
		if(PopAccounts!=null)
		{
			PopAccounts.dismiss();
			PopAccounts=null;
		}
		if(myAccountsRelativeLayout!=null)
		{
			myAccountsRelativeLayout.Recycle();
			myAccountsRelativeLayout=null;
		}
		
		
		if(LinearLayoutLandBg!=null)
		{
			((BitmapDrawable)LinearLayoutLandBg.getBackground()).setCallback(null);
			((BitmapDrawable)LinearLayoutLandBg.getBackground()).getBitmap().recycle();
			LinearLayoutLandBg.setBackgroundDrawable(null);
			LinearLayoutLandBg=null;
			DrawableLandBg=null;
		}	
		LinearLand_11=null;
		
		if(AccountLandBmp1!=null&&!AccountLandBmp1.isRecycled())
		{
			AccountLandBmp1.recycle();
			AccountLandBmp1=null;
		}
		if(AccountLandBmp2!=null&&!AccountLandBmp2.isRecycled())
		{
			AccountLandBmp2.recycle();
			AccountLandBmp2=null;
		}
		if(AccountLandBmp3!=null&&!AccountLandBmp3.isRecycled())
		{
			AccountLandBmp3.recycle();
			AccountLandBmp3=null;
		}
		if(MobileLandBmp1!=null&&!MobileLandBmp1.isRecycled())
		{
			MobileLandBmp1.recycle();
			MobileLandBmp1=null;
		}
		if(MobileLandBmp2!=null&&!MobileLandBmp2.isRecycled())
		{
			MobileLandBmp2.recycle();
			MobileLandBmp2=null;
		}
		if(MobileLandBmp3!=null&&!MobileLandBmp3.isRecycled())
		{
			MobileLandBmp3.recycle();
			MobileLandBmp3=null;
		}
		ImageViewAccountLand=null;
		ImageViewMobileLand=null;
		if(AccountLandLabelBmp!=null&&!AccountLandLabelBmp.isRecycled())
		{
			AccountLandLabelBmp.recycle();
			AccountLandLabelBmp=null;
		}
		if(MobileLandLabelBmp!=null&&!MobileLandLabelBmp.isRecycled())
		{
			MobileLandLabelBmp.recycle();
			MobileLandLabelBmp=null;
		}
		if(SelectAccountBmp1!=null&&!SelectAccountBmp1.isRecycled())
		{
			SelectAccountBmp1.recycle();
			SelectAccountBmp1=null;
		}
		if(SelectAccountBmp2!=null&&!SelectAccountBmp2.isRecycled())
		{
			SelectAccountBmp2.recycle();
			SelectAccountBmp2=null;
		}
		SelectAccountImage=null;
		AccountLandLabel=null;
		
		LinearLand_22=null;
		
		AccountEdit_out=null;
		
		// The shared edit background bitmap is recycled once here; the edit fields below only drop
		// the reference.
		if(DrawableAccountEdit!=null)
		{
			DrawableAccountEdit.setCallback(null);
			((BitmapDrawable)DrawableAccountEdit).getBitmap().recycle();
			DrawableAccountEdit=null;
		}
		if(AccountEditText_Account!=null)
		{
			AccountEditText_Account.setBackgroundDrawable(null);
			AccountEditText_Account=null;
		}	
		if(PassWordEditText!=null){
			PassWordEditText.setBackgroundDrawable(null);
			PassWordEditText=null;
			DrawableAccountEdit=null;
		}	
		
		if(PassWordLabelBmp!=null&&!PassWordLabelBmp.isRecycled())
		{
			PassWordLabelBmp.recycle();
			PassWordLabelBmp=null;
		}
		
		PassWordLabel=null;
		
		LinearLand_33=null;
		
		if(RememberBmp1!=null&&!RememberBmp1.isRecycled())
		{
			RememberBmp1.recycle();
			RememberBmp1=null;
		}
		if(RememberBmp2!=null&&!RememberBmp2.isRecycled())
		{
			RememberBmp2.recycle();
			RememberBmp2=null;
		}
		if(AutoLandBmp1!=null&&!AutoLandBmp1.isRecycled())
		{
			AutoLandBmp1.recycle();
			AutoLandBmp1=null;
		}
		if(AutoLandBmp2!=null&&!AutoLandBmp2.isRecycled())
		{
			AutoLandBmp2.recycle();
			AutoLandBmp2=null;
		}
		RememberImage=null;
		AutoLandImage=null;
		
		LinearLand_44=null;
		
		if(BackMainBmp1!=null&&!BackMainBmp1.isRecycled())
		{
			BackMainBmp1.recycle();
			BackMainBmp1=null;
		}
		if(BackMainBmp2!=null&&!BackMainBmp2.isRecycled())
		{
			BackMainBmp2.recycle();
			BackMainBmp2=null;
		}
		if(StartLandBmp1!=null&&!StartLandBmp1.isRecycled())
		{
			StartLandBmp1.recycle();
			StartLandBmp1=null;
		}
		if(StartLandBmp2!=null&&!StartLandBmp2.isRecycled())
		{
			StartLandBmp2.recycle();
			StartLandBmp2=null;
		}
		BackMainImage=null;
		StartLandImage=null;
		
		LinearLand_55=null;
		
		Button_0=null;
		myLog.e("zz", "--StartActivity--RecycleSelf--last-->>");
	}
	 
	@Override
	public void sendGameMessage(Message msg)
	{
		MyHandler handler=mHandler;
		if(handler!=null)
		{
			handler.sendMessage(msg);
		}
	}
	/**
	 * Requests a garbage collection, then logs memory figures through ImageAdaptive.
	 */
	@Override
	public void getMemory()
	{
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	@Override
	public int getGiftAnimaId()
	{
		return 0;
	}
	@Override
	public void clearGiftAnimaList()
	{
	}
	/**
	 * Returns null after Recycle.
	 */
	@Override
	public ImageAdaptive getImageAdaptive()
	{
		return myImageAdaptive;
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime)
	{
	}

	/**
	 * Popup content listing the saved accounts, with a control on each row to delete the account.
	 * This is the content of the account drop-down popup. Touches reach it from
	 * StartActivity.dispatchTouchEvent while the popup is showing.
	 */
	public class AccountsRelativeLayout extends RelativeLayout{
		/**
		 * myContext is the owning StartActivity; initSelf casts it to read the scale helper and
		 * inflater.
		 */
		Context myContext;
		/**
		 * The cursor that getView reads rows from. The adapter constructor, setCursor and the
		 * delete handler replace it; column 0 is the row id, 1 the name, 2 the password, 3
		 * remember and 4 autoland.
		 */
		Cursor mycursor;
		/**
		 * Row count after a delete.
		 */
		int mycount;
		ListView myAccountListView;
		Account_Adapter myAccount_Adapter;
		ImageAdaptive myImageAdaptive;
		LayoutInflater myLayoutInflater;
		Drawable DrawableDivider;
		Bitmap cannelBmp;
		Bitmap clearBmp1;
		Bitmap clearBmp2;
		/**
		 * Press latch for the delete buttons, separate from the activity's latch.
		 */
		Boolean onTouch_decide = false;

		/**
		 * Each constructor runs initSelf, which needs the context to be a StartActivity whose
		 * scale helper and inflater are already set.
		 */
		public AccountsRelativeLayout(Context context, AttributeSet attrs,
				int defStyle) 
		{
			super(context, attrs, defStyle);
			initSelf(context);
		}

		public AccountsRelativeLayout(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			initSelf(context);
		}

		public AccountsRelativeLayout(Context context) 
		{
			super(context);
			initSelf(context);
		}

		/**
		 * Besides loading bitmaps and the list, a click on an empty part of the content closes the
		 * popup and resets the select button, as an UP in StartActivity.dispatchTouchEvent does.
		 */
		public void initSelf(Context context)
		{
			myContext=context;
			myImageAdaptive=((StartActivity)context).myImageAdaptive;
			myLayoutInflater=((StartActivity)context).myLayoutInflater;
			initBitmap();
			findView();
			setBackgroundDrawable(null);
			setOnClickListener
			(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						if(PopAccounts!=null&&PopAccounts.isShowing())
						{
							checkPosition.clear();
							PopAccounts.dismiss();
							SelectAccountImage.setImageBitmap(SelectAccountBmp1);
							SelectAccountMark=false;
							SelectAccountUse=false;
						}
						else
						{
							 SelectAccountUse=true;
						}
					}
				}
			);
		}

		/**
		 * The delete sheet gives two 76x36 frames, normal and pressed; the sheet is recycled after
		 * cutting. The expand icon and the divider are scaled from their own files.
		 */
		private void initBitmap() {
			Bitmap mBitmap = myImageAdaptive.getBitmapFromAssetsFile("wlt_start_clearaccount.png");
			
			cannelBmp = myImageAdaptive.adaptive_Matrix(myImageAdaptive.getBitmapFromAssetsFile("wlt_start_cannelaccount.png"));
			
			clearBmp1 = myImageAdaptive.CutBmp_adaptive(mBitmap, 0, 0, 76, 36);
			clearBmp2 = myImageAdaptive.CutBmp_adaptive(mBitmap, 76, 0, 76, 36);
			

			if (mBitmap != null && !mBitmap.isRecycled()){
				mBitmap.recycle();
			}
			
			DrawableDivider = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_start_land_account_divider.png");
			
		}

		/**
		 * The list fills the width with wrapped height. A cache color hint of 0 keeps the list
		 * from filling with a solid color while it scrolls, and the divider is 2 pixels high.
		 */
		private void findView(){
			myAccountListView=(ListView) myLayoutInflater.inflate(R.layout.activity_start_account_list, null);
			RelativeLayout.LayoutParams mylay = new RelativeLayout.LayoutParams(-1, -2){};
			myAccountListView.setLayoutParams(mylay);
			addView(myAccountListView);

			myAccountListView.setBackgroundResource(R.drawable.filled_box_start);
			myAccountListView.setCacheColorHint(0);

		
			myAccountListView.setDivider(DrawableDivider);
			myAccountListView.setDividerHeight(2);

			
			
		}

		protected void onFinishInflate() {
			super.onFinishInflate();
		}
		
		/**
		 * Queries rows whose type equals "accountType", the number joined into the SQL. The first
		 * call creates the adapter with auto-requery; later calls point mycursor at the new cursor
		 * before changeCursor, which closes the old one, so getView reads the fresh rows.
		 */
		public void setCursorAdapter() {
			
			if (myAccount_Adapter==null) {
				int land_type=StartActivity.this.land_type;
				int md5Account=sharedPreferences.getInt("accountType", 2);
				String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+md5Account;
				Cursor c=database.rawQuery(sql_account,null);
				myAccount_Adapter=new Account_Adapter(myContext, c, true);
				myAccountListView.setAdapter(myAccount_Adapter);
				
			} else {
				int land_type=StartActivity.this.land_type;
				int md5Account=sharedPreferences.getInt("accountType", 2);
				String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+md5Account;
				Cursor c=database.rawQuery(sql_account,null);
				myAccount_Adapter.setCursor(c);
				myAccount_Adapter.changeCursor(c);
				myAccountListView.setAdapter(myAccount_Adapter);
			}
			
		}

		/**
		 * After this the row bitmaps are gone, and getView reads clearBmp1 and cannelBmp. Call it
		 * only once the list will not draw rows again.
		 * The cursor is closed first so the adapter's data is released before the drawables it
		 * may render are recycled.
		 */
		public void Recycle() {
			if(mycursor!=null)
			{
				mycursor.close();
				mycursor=null;
			}
			
			myContext=null;
			myImageAdaptive=null;
			myLayoutInflater=null;
			if (cannelBmp != null && !cannelBmp.isRecycled()) {
				cannelBmp.recycle();
				cannelBmp = null;
			}
			if (clearBmp1 != null && !clearBmp1.isRecycled()) {
				clearBmp1.recycle();
				clearBmp1 = null;
			}

			if (clearBmp2 != null && !clearBmp2.isRecycled()) {
				clearBmp2.recycle();
				clearBmp2 = null;
			}
			
			if (myAccountListView!=null) {
				myAccountListView.getBackground().setCallback(null);
				myAccountListView.destroyDrawingCache();
			}
			
			if(myAccountListView!=null)
			{
				myAccountListView.setDivider(null);
				myAccountListView=null;
			}
			
			if(DrawableDivider!=null)
			{
				DrawableDivider.setCallback(null);
				((BitmapDrawable)DrawableDivider).getBitmap().recycle();
				DrawableDivider=null;
			}
		}

		/**
		 * Logs the action, then dispatches normally.
		 */
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_DOWN-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_MOVE-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_UP-->>");
			} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--MotionEvent.ACTION_CANCEL-->>");
			} else {
				myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--others-->>");
			}
			boolean mark = super.dispatchTouchEvent(ev);
			myLog.i("zz", "--StartActivity--AccountsRelativeLayout--dispatchTouchEvent--mark-->>"+mark);
			return mark;
		}
		
		/**
		 * Rows are read through mycursor rather than the adapter's own cursor, so every cursor
		 * change must update both.
		 */
		public class Account_Adapter extends CursorAdapter{
			public Account_Adapter(Context context, Cursor c, boolean autoRequery) {
				super(context, c, autoRequery);
				mycursor=c;
			}

			/**
			 * Keeps mycursor in step with the cursor about to be given to changeCursor.
			 */
			public void setCursor(Cursor cursor) {
				mycursor=cursor;
			}
			
			/**
			 * Column 1 is the user name, so filtering or text conversion shows names.
			 */
			public CharSequence convertToString(Cursor cursor) {   
				myLog.i("aaa","----CharSequence--->>>>");  
				return cursor == null ? "" : cursor.getString(1);   
			}   
			
			/**
			 * getView builds rows itself, so this view is used only if the base class calls
			 * newView.
			 */
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				View view = myLayoutInflater.inflate(R.layout.activity_start_account_list_item, null);
				return view;
			}
			/**
			 * Empty because getView fills the rows directly.
			 */
			public void bindView(View view, Context context, Cursor cursor) {
			}
			
			/**
			 * Reused rows get their new position, name and delete state. A 0 ms rotation with fill
			 * after snaps the expand icon to -90 degrees for marked rows. New rows are inflated
			 * and sized, and their three listeners are bound to the holder, so they act on
			 * whatever position the holder holds now.
			 */
			public View getView(int position, View convertView, ViewGroup parent) {
				myLog.v("zz", "--!=null--position--->>>"+position);
				if (convertView != null) {    
					final Holder holder = (Holder)convertView.getTag();  
					holder.position = position;
					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor.getString(1));
					}
					if (checkPosition.contains(holder.position)) {
						holder.ImageView_clear.clearAnimation();
						holder.ImageView_clear.setVisibility(View.VISIBLE);
						holder.ImageView_clear.invalidate();
						Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						myRotateAnim.setFillEnabled(true);
						myRotateAnim.setFillAfter(true);
						myRotateAnim.setFillBefore(true);
						myRotateAnim.setDuration(0);
						holder.ImageView_cannel.startAnimation(myRotateAnim);
					} else {
						holder.ImageView_clear.setVisibility(View.GONE);
						holder.ImageView_cannel.clearAnimation();
						holder.ImageView_cannel.invalidate();
					}
					return convertView;       
				} else {   
					final Holder holder = new Holder(); 
					FrameLayout convertView_ = (FrameLayout) myLayoutInflater.inflate(R.layout.activity_start_account_list_item, null);
					holder.myRelativeLayout=(RelativeLayout) convertView_.findViewById(R.id.myRelativeLayout);
					holder.TextView_account=(TextView) convertView_.findViewById(R.id.TextView_account);
					holder.ImageView_cannel=(ImageView) convertView_.findViewById(R.id.ImageView_cannel);
					holder.ImageView_clear=(ImageView) convertView_.findViewById(R.id.ImageView_clear);
					holder.ImageView_clear.setVisibility(View.GONE);
					holder.position=position;
					// Row height is the delete frame height plus 16 design pixels, e.g. a 54-pixel
					// frame and Heightff 1.5 give 54 + 24 = 78.
					int height_temp = clearBmp1.getHeight()+(int)(16.0f*myImageAdaptive.Heightff);
					FrameLayout.LayoutParams layout_temp1=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					layout_temp1.width=LayoutParams.MATCH_PARENT;
					layout_temp1.height=height_temp;
					holder.myRelativeLayout.setLayoutParams(layout_temp1);
					RelativeLayout.LayoutParams layout_temp2 =(android.widget.RelativeLayout.LayoutParams)holder.ImageView_cannel.getLayoutParams();
					layout_temp2.setMargins((int)(3.0f*myImageAdaptive.Widthff), 0, 0, 0);
					holder.ImageView_cannel.setLayoutParams(layout_temp2);
					RelativeLayout.LayoutParams layout_temp3 =(android.widget.RelativeLayout.LayoutParams)holder.ImageView_clear.getLayoutParams();
					layout_temp3.setMargins(0, 0, (int)(5.0f*myImageAdaptive.Widthff), 0);
					holder.ImageView_clear.setLayoutParams(layout_temp3);
					// Text padding leaves room for the expand icon plus 3 design pixels on the
					// left and the delete button on the right.
					holder.TextView_account.setPadding(cannelBmp.getWidth()+(int)(3.0f*myImageAdaptive.Widthff), 0, clearBmp1.getWidth(), 0);

					holder.TextView_account.setTextSize(TypedValue.COMPLEX_UNIT_PX,20.0f*myImageAdaptive.Heightff);
					holder.TextView_account.setTextColor(Color.argb(255, 0, 69, 96));
					FrameLayout.LayoutParams layout_temp4 =(android.widget.FrameLayout.LayoutParams)holder.TextView_account.getLayoutParams();
					layout_temp4.height=height_temp;
					holder.TextView_account.setLayoutParams(layout_temp4);

					if (mycursor.moveToPosition(position)) {
						holder.TextView_account.setText(mycursor.getString(1));
					}
					holder.ImageView_cannel.setImageBitmap(cannelBmp);
					holder.ImageView_clear.setImageBitmap(clearBmp1);
					if (checkPosition.contains(holder.position)) {
						holder.ImageView_clear.clearAnimation();
						holder.ImageView_clear.setVisibility(View.VISIBLE);
						holder.ImageView_clear.invalidate();
						Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						myRotateAnim.setFillEnabled(true);
						myRotateAnim.setFillAfter(true);
						myRotateAnim.setFillBefore(true);
						myRotateAnim.setDuration(0);
						holder.ImageView_cannel.startAnimation(myRotateAnim);
					} else {
						holder.ImageView_clear.setVisibility(View.INVISIBLE);
						holder.ImageView_cannel.clearAnimation();
						holder.ImageView_cannel.invalidate();
					}
					// Pressing and releasing the clear button deletes the account of this row
					holder.ImageView_clear.setOnTouchListener(new OnTouchListener() {
						public boolean onTouch(View v, MotionEvent event) {
							float xx = event.getX();
							float yy = event.getY();
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								onTouch_decide=true;
								holder.ImageView_clear.setImageBitmap(clearBmp2);
							}
							if (event.getAction() == MotionEvent.ACTION_UP) {
								if (onTouch_decide) {
									if (mycursor.moveToPosition(holder.position)) {
										String account_=mycursor.getString(1);
										if(account_.equals(AccountEditText_Account.getText().toString())){
											AccountEditText_Account.setText("");
											PassWordEditText.setText("");
											sharedPreferences.edit().putString("AccountAll","").commit();
											sharedPreferences.edit().putString("Password","").commit();
										}
										if(account_.equals(AccountEditText_moble.getText().toString())){
											AccountEditText_moble.setText("");
											PassWordEditText.setText("");
											sharedPreferences.edit().putString("AccountAll","").commit();
											sharedPreferences.edit().putString("Password","").commit();
										}
										if(account_.equals(sharedPreferences.getString("AccountAll_Land",""))){

											sharedPreferences.edit().putString("AccountAll_Land","").commit();
											sharedPreferences.edit().putString("Password_Land","").commit();
											sharedPreferences.edit().putInt("RememberPassword_Land",0).commit();
											sharedPreferences.edit().putInt("automaticLand_Land",3).commit();
										}
										myLog.i("zz", "--StartActivity--mm-->>"+account_);
										database.delete("account", "personid=?", new String[]{mycursor.getString(0)});
										{
											String sql_account="select personid as _id,usename,password,remember,autoland from account where type="+land_type;
											Cursor c=database.rawQuery(sql_account,null);
											mycursor=c;
										}
										mycount=mycursor.getCount();
										myAccount_Adapter.changeCursor(mycursor);
										myAccount_Adapter.notifyDataSetChanged();
										
										holder.ImageView_clear.setVisibility(View.GONE);
										holder.ImageView_clear.clearAnimation();
										holder.ImageView_cannel.invalidate();
										checkPosition.remove(Integer.valueOf(holder.position));
									}
									holder.ImageView_clear.setImageBitmap(clearBmp1);
								}
							}
							if (event.getAction() == MotionEvent.ACTION_MOVE) {
								if ((xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {

								} else {
									onTouch_decide=false;
									holder.ImageView_clear.setImageBitmap(clearBmp1);
									return false;
								}
							}
							if (event.getAction() == MotionEvent.ACTION_CANCEL) {
								onTouch_decide=false;
								holder.ImageView_clear.setImageBitmap(clearBmp1);
								myLog.i("zz", "--AccountsRelativeLayout--ImageView_clear--ACTION_CANCEL->>");
							}
							return true;
						}
					});

					// Selecting a row fills the login fields with the stored account
					holder.TextView_account.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if (mycursor.moveToPosition(holder.position)) {
								land_type=sharedPreferences.getInt("accountType", 2);
								if (land_type==1) {

								} else if (land_type==2) {

									AccountEditText_Account.setText(mycursor.getString(1));
									PassWordEditText.setText(mycursor.getString(2));
									if (mycursor.getInt(3)==1) {

										sharedPreferences.edit().putInt("RememberPassword", 1).commit();
										RememberImage.setImageBitmap(RememberBmp2);
									} else {

										sharedPreferences.edit().putInt("RememberPassword", 0).commit();
										RememberImage.setImageBitmap(RememberBmp1);
										sharedPreferences.edit().putInt("automaticLand", 0).commit();
										AutoLandImage.setImageBitmap(AutoLandBmp1);
									}
									if (mycursor.getInt(4)==1) {
										sharedPreferences.edit().putInt("automaticLand", 1).commit();
										AutoLandImage.setImageBitmap(AutoLandBmp2);

										sharedPreferences.edit().putInt("RememberPassword", 1).commit();
										RememberImage.setImageBitmap(RememberBmp2);
									} else {
										sharedPreferences.edit().putInt("automaticLand", 0).commit();

										AutoLandImage.setImageBitmap(AutoLandBmp1);
									}

								} else if (land_type==3) {
									AccountEditText_moble.setText(mycursor.getString(1));
									PassWordEditText.setText(mycursor.getString(2));

								}
								SelectAccountImage.setImageBitmap(SelectAccountBmp1);
								SelectAccountMark=false;
								PopAccounts.dismiss();
								checkPosition.clear();
							}
						}
					});
					// Toggles the mark of this row and shows or hides its clear button
					holder.ImageView_cannel.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							if (checkPosition.contains(holder.position)) {
								checkPosition.remove(Integer.valueOf(holder.position));

								myLog.i("zz", "--StartActivity--ImageView_cannel--OnClickListener--去除标记--position->>"+holder.position);



								Animation myTranslateAnim= new TranslateAnimation(0, 200, 0, 0);
								myTranslateAnim.setFillEnabled(false);
								myTranslateAnim.setFillAfter(false);
								myTranslateAnim.setFillBefore(false);
								myTranslateAnim.setDuration(400);
								holder.ImageView_clear.startAnimation(myTranslateAnim);
								holder.ImageView_clear.setVisibility(View.GONE);



								Animation myRotateAnim= new RotateAnimation(-90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
								myRotateAnim.setFillEnabled(true);
								myRotateAnim.setFillAfter(true);
								myRotateAnim.setFillBefore(true);
								myRotateAnim.setDuration(400);
								holder.ImageView_cannel.startAnimation(myRotateAnim);


							} else {
								checkPosition.add(holder.position);

								myLog.i("zz", "--StartActivity--ImageView_cannel--OnClickListener--进行标记--position->>"+holder.position);

								Animation myTranslateAnim= new TranslateAnimation(200, 0, 0, 0);
								myTranslateAnim.setFillEnabled(false);
								myTranslateAnim.setFillAfter(false);
								myTranslateAnim.setFillBefore(true);
								myTranslateAnim.setDuration(400);
								holder.ImageView_clear.startAnimation(myTranslateAnim);
								holder.ImageView_clear.setVisibility(View.VISIBLE);

								Animation myRotateAnim= new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
								myRotateAnim.setFillEnabled(true);
								myRotateAnim.setFillAfter(true);
								myRotateAnim.setFillBefore(true);
								myRotateAnim.setDuration(400);
								holder.ImageView_cannel.startAnimation(myRotateAnim);




							}
						}
					});
					convertView_.setTag(holder);       
					return convertView_;
				}
			}

		}
		
		/**
		 * Per-row view references, stored as the row view's tag.
		 */
		class Holder {
			public RelativeLayout myRelativeLayout;
			public ImageView ImageView_cannel;
			public ImageView ImageView_clear;
			public TextView TextView_account;
			/**
			 * Updated on every getView, so the listeners created for the row read the current
			 * position, not the one it was created with.
			 */
			public int position;
		}    

	}
}
