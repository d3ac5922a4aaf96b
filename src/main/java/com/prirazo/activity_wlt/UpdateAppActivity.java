/*
 * Downloads a newer app package over HTTP into a folder on external storage, shows percentage
 * progress, and then offers to install it through the system package installer. onCreate builds
 * the full-screen UI and calls dealUpdateApp, which checks network and storage and starts
 * DownLoadThread. The worker thread changes the screen only through toMessage, which posts
 * Messages whose arg1 selects the UI action in the handler: progress, status text, install prompt
 * or error dialog. The download thread and UI thread share isStop, the connection, the streams and
 * SaveFile; StopDownLoad sets the flag and closes those so the read loop exits. The cancel button,
 * back key and error dialog all go through StopDownLoad before returning to StartActivity, and
 * lifecycle hooks start BgMusicService with a "music" extra of 1 or 2.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.NetworkConnected;
import com.prirazo.others.DataTobyte;
import com.prirazo.z_data_statistics_wlt.YuYingDataHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateAppActivity extends MActivity {

	/**
	 * True only while a press that began on the cancel button stays inside its bounds; ACTION_UP
	 * triggers the cancel flow only when it is still true.
	 */
	Boolean start_decide = false;

	TextView myTextView, myText;// 进度
	ProgressBar myProgressBar;
	ImageView myButton, myImageView;
	RelativeLayout myRelativeLayout;

	Drawable myDrawable_bg;
	Bitmap headLord, myButtonBmp, myButtonBmp1, myButtonBmp2;
	SharedPreferences sharedPreferences;
	ImageAdaptive myImageAdaptive;
	MyHandler mHandler;

	/**
	 * Codes carried in Message.arg1 and read by the handler switch; Message.what is always 111 and
	 * is never checked.
	 */
	final int UpdateProgress = 101;
	final int UpdateText = 102;
	final int installNewApk = 103;
	final int UpdateWrong = 104;

	/**
	 * Bytes written in the current attempt, reset to 0 when a download begins; an exact match with
	 * TotalLenght decides between the install prompt and the error dialog.
	 */
	int CurrentLenght = 0;
	/**
	 * Taken from getContentLength, which is -1 when the server sends no length.
	 */
	long TotalLenght;
	/**
	 * File name taken from the URL's last path segment or the Content-Disposition header; the same
	 * name is used to save, inspect and install the file.
	 */
	String AppName = "";
	String FloderName = "Eku8Data";
	/**
	 * External storage folder path ending in '/', so deal_data can append AppName to it directly.
	 */
	String tmpFileString;

	DownLoadThread myDownLoadThread;
	File SaveFile;
	FileOutputStream fileOutputStream;
	HttpURLConnection httpConnection;
	InputStream inputStream;

	/**
	 * Set by StopDownLoad on the UI thread and polled by the read loop; it also stops a short read
	 * caused by a user stop from posting the error dialog.
	 */
	private boolean isStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All setup, including starting the download, runs only when the inherited
		// startActivity_mark is false.
		if (!startActivity_mark) {
			// The brightness preference defaults to true when it has never been stored.
			sharedPreferences = this.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
			Boolean BrightnessBoolean = sharedPreferences.getBoolean("mark_brightness", true);
			DataTobyte.setBrightness(this, BrightnessBoolean);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			setContentView(R.layout.activity_update_app);
			myImageAdaptive = new ImageAdaptive(getApplicationContext());
			// Views are found before the download thread starts, because the first message the
			// thread posts writes to myTextView.
			setView();
			initHandler();
			dealUpdateApp();
		}
	}

	private void setView() {
		myTextView = (TextView) findViewById(R.id.myTextView);
		// Sizes are given in design pixels and scaled by ImageAdaptive factors, so 18 becomes 18 *
		// Heightff real pixels.
		myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ImageAdaptive.Heightff);

		myText = (TextView) findViewById(R.id.myText);
		myText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		myText.setPadding((int) (10 * ImageAdaptive.Widthff), (int) (10 * ImageAdaptive.Heightff), 0, 0);

		myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) myProgressBar.getLayoutParams();
		params1.width = (int) (500 * ImageAdaptive.Widthff);
		params1.height = (int) (15 * ImageAdaptive.Heightff);
		params1.setMargins((int) (0 * ImageAdaptive.Widthff), (int) (6 * ImageAdaptive.Heightff), (int) (0 * ImageAdaptive.Widthff), (int) (10 * ImageAdaptive.Heightff));
		myProgressBar.setLayoutParams(params1);

		myButton = (ImageView) findViewById(R.id.myButton);
		myButtonBmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_dialog_load_cannel.png");
		// The asset holds two 160x64 frames side by side: the left frame is the normal button and
		// the right frame is the pressed state.
		myButtonBmp1 = myImageAdaptive.CutBmp_adaptive(myButtonBmp, 0, 0, 160, 64);
		myButtonBmp2 = myImageAdaptive.CutBmp_adaptive(myButtonBmp, 160, 0, 160, 64);
		if (null == myButtonBmp && !myButtonBmp.isRecycled()) {
			myButtonBmp.recycle();
			myButtonBmp = null;
		}
		myButton.setImageBitmap(myButtonBmp1);

		myRelativeLayout = (RelativeLayout) findViewById(R.id.myRelativeLayout);
		myDrawable_bg = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		FrameLayout.LayoutParams params_bg = (FrameLayout.LayoutParams) myRelativeLayout.getLayoutParams();
		// The background is laid out at an 800x480 design size scaled to the screen.
		params_bg.width = (int) (800 * ImageAdaptive.Widthff);
		params_bg.height = (int) (480 * ImageAdaptive.Heightff);
		myRelativeLayout.setLayoutParams(params_bg);
		myRelativeLayout.setBackgroundDrawable(myDrawable_bg);

		myImageView = (ImageView) findViewById(R.id.myImageView);

		setButtonListener();
	}

	/**
	 * Press tracking is done by hand instead of with a click listener: down shows the pressed
	 * frame, moving outside resets it, and up while still inside opens the cancel flow. Returning
	 * true keeps the rest of the gesture coming to this listener.
	 */
	private void setButtonListener() {

		myButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					start_decide = true;
					myButton.setImageBitmap(myButtonBmp2);
					myLog.i("aaa", "---pdateAppActivity--myButton--OnClickListener---ACTION_DOWN----->>>");
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (start_decide) {
						myLog.i("zz", "--UpdateAppActivity--myButton--OnClickListener--ACTION_UP-->>");
						deal_cannel();
						myButton.setImageBitmap(myButtonBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					myLog.i("aaa", "---pdateAppActivity--myButton--OnClickListener---ACTION_MOVE----->>>");
					// Coordinates are relative to the view, so with a width of 160 an x of 170
					// counts as outside and resets the press.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) {
					} else {
						start_decide = false;
						myButton.setImageBitmap(myButtonBmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					start_decide = false;
					myButton.setImageBitmap(myButtonBmp1);
				}
				return true;
			}
		});
	}

	/**
	 * Dispatches on arg1 rather than what; arg2 carries the percentage for progress, and text
	 * updates read the "ReString" bundle key written by the three-argument toMessage. Exceptions
	 * from showing the error dialog are printed and dropped.
	 */
	private void initHandler() {
		mHandler = new MyHandler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.arg1) {
				case UpdateProgress:
					UpdateProgress(msg.arg2);
					break;
				case UpdateText:
					String ReString = msg.getData().getString("ReString");
					UpdateText(ReString);
					break;
				case installNewApk:
					installNewApk();
					break;
				case UpdateWrong:
					try {
						UpdateWrong();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			}
		};
	}

	/**
	 * Called from the download thread, so UI work runs on the handler's thread. The message is
	 * skipped when mHandler is null, which BitmapRecycle sets in onDestroy, so messages sent after
	 * teardown are dropped.
	 */
	private void toMessage(int maincommand, int subcommand) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
		myLog.i("bbb", "--UpdateAppActivity--toMessage---->>");
	}

	/**
	 * Same as the two-argument form, but puts the text in a Bundle under "ReString", the key the
	 * handler reads.
	 */
	private void toMessage(int maincommand, int subcommand, String mString) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", mString);
		mess.setData(bundle);
		if (mHandler != null) {
			mHandler.sendMessage(mess);
		}
		myLog.i("bbb", "--UpdateAppActivity--toMessage---->>");
	}

	/**
	 * num is the truncated percentage from the read loop; for example 512 of 2048 bytes gives 25,
	 * shown as "25%".
	 */
	private void UpdateProgress(int num) {
		myLog.i("bbb", "--UpdateAppActivity--UpdateProgress--num-->>" + num);
		myTextView.setText(new StringBuilder(String.valueOf(num)).append("%").toString());
		myProgressBar.setProgress(num);
	}

	private void UpdateText(String mString) {
		myTextView.setText(mString);
	}

	/**
	 * Retry clears myDownLoadThread so that dealUpdateApp creates a fresh thread instead of taking
	 * its already-started branch; StartDownLoad resets CurrentLenght itself. The other button
	 * stops everything and returns to StartActivity with CLEAR_TOP.
	 */
	private void UpdateWrong() {
		myLog.i("bbb", "--UpdateAppActivity--UpdateWrong--->>");
		new AlertDialog.Builder(UpdateAppActivity.this).setTitle("下载出错...").setMessage("很抱歉，下载更新出错，是否要重新尝试？")
				.setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myDownLoadThread = null;
						dealUpdateApp();
					}
				}).setNegativeButton("返回主页", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						StopDownLoad();
						Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						System.gc();
					}
				}).show();
	}

	/**
	 * Checks the network first, then external storage. Either failure returns to StartActivity
	 * with the extra "UpdateAppFail" set to 102 for no network or 101 for no storage, finishes,
	 * and returns false. Otherwise it starts a download thread if none exists and returns null,
	 * not true.
	 */
	public Boolean dealUpdateApp() {

		Boolean myNetworkConnected = NetworkConnected.isNetworkConnected(this);
		if (!myNetworkConnected) {
			myLog.i("bbb", "----当前网络不可用-->>>");
			Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("UpdateAppFail", 102);
			startActivity(intent);
			finish();
			System.gc();
			return false;
		} else if (!getSdUsefulState()) {
			myLog.i("bbb", "----sd卡不可用-->>>");
			Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
			intent.putExtra("UpdateAppFail", 101);
			startActivity(intent);
			finish();
			System.gc();
			return false;
		} else {
			if (myDownLoadThread == null) {
				myLog.i("bbb", "--UpdateAppActivity--myDownLoadThread==null-->>>");
				myDownLoadThread = new DownLoadThread();
				myDownLoadThread.start();
			} else {
				myLog.i("bbb", "--UpdateAppActivity--myDownLoadThread!=null-->>>");
			}
		}
		return null;
	}

	public Boolean getSdUsefulState() {
		// Storage counts as usable only when its state equals MEDIA_MOUNTED; read-only or removed
		// states give false.
		boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Free bytes equal available blocks times block size, both as longs; for example 1000 blocks
	 * of 4096 bytes gives 4,096,000.
	 */
	public static long getSdCardSurplusSize(String filePath) {
		/** 取得该路径所在文件系统的信息 */
		StatFs statFs = new StatFs(filePath);
		/** 获取block的SIZE */
		long blocSize = statFs.getBlockSize();
		/** 获取BLOCK数量 */
		long availaBlock = statFs.getAvailableBlocks();
		/** 空闲的内存容量 */
		long SurplusSize = availaBlock * blocSize;
		return SurplusSize;
	}

	/**
	 * Builds the request URL from the target screen size and the current version, then runs
	 * StartDownLoad. Its boolean result isn't read here; only thrown exceptions become an
	 * UpdateWrong message.
	 */
	class DownLoadThread extends Thread {
		@Override
		public void run() {
			String UPDATEAPP_URL = "http://www.game-update.example/phone/download.aspx?sys=Anrd&wid=" + ImageAdaptive.targetWidth + "&hgt=" + ImageAdaptive.targeHeight + "&kindid=35&verison="
					+ DataTobyte.getProcesVersion();
			try {
				StartDownLoad(UPDATEAPP_URL, "5464");
			} catch (Exception e) {
				e.printStackTrace();
				toMessage(UpdateWrong, 0);
			}
		}
	}

	/**
	 * Uses the text after the last '/' of the connection URL, so ".../game.apk" gives "game.apk".
	 * Only when that text is empty does it scan headers by index until getHeaderField returns
	 * null. It then returns the lowercased text after "filename=" in Content-Disposition, so
	 * "attachment; filename=Game.apk" gives "game.apk".
	 */
	private String getFileName(HttpURLConnection conn) {
		String filename = conn.getURL().toString().substring(conn.getURL().toString().lastIndexOf('/') + 1);
		if (filename == null || "".equals(filename.trim())) {
			for (int i = 0;; i++) {
				String mine = conn.getHeaderField(i);
				if (mine == null)
					break;
				if ("content-disposition".equals(conn.getHeaderFieldKey(i).toLowerCase())) {
					Matcher m = Pattern.compile(".*filename=(.*)").matcher(mine.toLowerCase());
					if (m.find())
						return m.group(1);
				}
			}
		}
		return filename;
	}

	/**
	 * Sends a GET, checks free space against the content length, creates the folder, then copies
	 * the body in 1 KB chunks to tmpFileString + AppName. Each chunk posts a progress message. The
	 * loop ends when read returns 0 or less, read throws, or isStop is set. An exact byte count
	 * then posts the install prompt; otherwise the error dialog is posted unless the user stopped
	 * the download.
	 */
	public Boolean StartDownLoad(String downloadUrl, String filepath) throws Exception {
		toMessage(UpdateText, 1, "正在获取游戏新版下载资源...");
		URL url = new URL(downloadUrl);
		myLog.i("bbb", "----下载进度--time-11->>>" + System.currentTimeMillis());
		httpConnection = (HttpURLConnection) url.openConnection();
		myLog.i("bbb", "----下载进度--time-22->>>" + System.currentTimeMillis());
		httpConnection.setRequestMethod("GET");
		myLog.i("bbb", "----下载进度--time-33->>>" + System.currentTimeMillis());
		// The timeout is set before the response code is requested, because getResponseCode is
		// what opens the connection and waits for the status line.
		httpConnection.setConnectTimeout(6000);
		if (httpConnection.getResponseCode() >= 1000) {
			return false;
		}
		myLog.i("bbb", "----下载进度--time-44->>>" + System.currentTimeMillis());
		TotalLenght = httpConnection.getContentLength();

		AppName = getFileName(httpConnection);
		myLog.i("bbb", "----下载进度--AppName-->>>" + AppName);
		myLog.i("bbb", "----下载进度--TotalLenght-->>>" + TotalLenght);

		long totalSize = getSdCardSurplusSize(Environment.getExternalStorageDirectory().getPath());
		// The comparison is strict, so free space equal to the file size is treated as too little
		// and the method returns false without posting a message.
		if (totalSize > TotalLenght) {
			isStop = false;
			CurrentLenght = 0;
			tmpFileString = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append("/").append(FloderName).append("/").toString();
			File tmpFile = new File(tmpFileString);
			if (!tmpFile.exists()) {
				myLog.i("bbb", "----下载进度--保存路径不存在-->>>");
				// mkdir creates only the last folder in the path; if it fails, the method returns
				// false without posting a message.
				if (!tmpFile.mkdir()) {
					return false;
				}
			}
			SaveFile = new File(tmpFileString, AppName);
			// Opening the stream truncates any earlier file with the same name, so a retry starts
			// writing from byte zero.
			fileOutputStream = new FileOutputStream(SaveFile);
			inputStream = httpConnection.getInputStream();

			// The fields are read again on every pass, so once StopDownLoad nulls inputStream the
			// loop ends. A stream closed during read throws IOException, which also breaks out.
			while (!isStop && inputStream != null && SaveFile != null) {
				byte[] buffer = new byte[1024];
				int numRead = 0;
				try {
					numRead = inputStream.read(buffer);
					if (numRead > 0) {
						fileOutputStream.write(buffer, 0, numRead);
					} else {
						break;
					}
				} catch (IOException e1) {
					break;
				}
				CurrentLenght += numRead;
				myLog.i("bbb", "----下载进度--CurrentLenght-->>>" + CurrentLenght);
				// Float math avoids integer division, which would give 0 until the end; for
				// example 3072 of 10240 gives 30.0 and is sent as 30. The cast truncates, so 100
				// appears only after the last byte.
				float per = ((float) CurrentLenght / (float) TotalLenght) * 100;
				toMessage(UpdateProgress, (int) per);
				myLog.i("bbb", "----下载进度--->>>" + per + "%");
			}
			// Completion needs an exact match; a stopped download falls into the else branch,
			// where isStop suppresses the error dialog.
			if (CurrentLenght == TotalLenght) {
				toMessage(installNewApk, 0);
			} else {
				myLog.i("bbb", "----下载进度--文件下载不完整->>>");
				if (!isStop) {
					toMessage(UpdateWrong, 0);
				}
			}
		} else {
			myLog.i("bbb", "----下载进度--sd卡容量不够用-->>>");
			return false;
		}
		return true;
	}

	/**
	 * Confirming first runs deal_data, catching any exception, and then sends ACTION_VIEW with the
	 * package-archive MIME type for the saved file, which hands it to the system installer while
	 * this activity stays open. Declining returns to StartActivity with CLEAR_TOP.
	 */
	protected void installNewApk() {
		new AlertDialog.Builder(UpdateAppActivity.this).setTitle("安装新版的游戏").setMessage("您的新版本游戏已经下载完毕，将要安装？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					deal_data();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(tmpFileString, AppName)), "application/vnd.android.package-archive");
				startActivity(intent);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int i) {
				Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				System.gc();
			}
		}).show();
	}

	/**
	 * Builds the archive path and appends ".apk" when AppName lacks it, so "game" becomes
	 * tmpFileString + "game.apk". If getPackageArchiveInfo can parse that file, its versionName is
	 * logged and passed to YuYingDataHelper.sendYuYingData with code 5; otherwise nothing is sent.
	 */
	private void deal_data() {
		String archiveFilePath = "";
		if (AppName.endsWith(".apk")) {
			archiveFilePath = new StringBuilder(String.valueOf(tmpFileString)).append(AppName).toString();
		} else {
			archiveFilePath = new StringBuilder(String.valueOf(tmpFileString)).append(AppName).append(".apk").toString();
		}
		PackageManager pm = this.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
		if (info != null) {
			ApplicationInfo appInfo = info.applicationInfo;
			String version = info.versionName;
			myLog.i("zddz", "--StartActivity--addSetting--PackageManager--version-->>" + version);
			YuYingDataHelper.sendYuYingData(this, 5, version);
		}
	}

	/**
	 * Sets isStop first so the read loop exits even if closing does not interrupt a read. The
	 * fields are nulled in finally, which runs even when close throws, so a second call finds
	 * nulls and skips the closes; BitmapRecycle makes such a call in onDestroy after a dialog has
	 * already stopped the download.
	 */
	public void StopDownLoad() {
		myLog.i("bbb", "---UpdateAppActivity--StopDownLoad()-->>>");
		isStop = true;
		if (httpConnection != null) {
			httpConnection.disconnect();
		}
		try {
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			if (inputStream != null) {
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (SaveFile != null && !SaveFile.exists()) {
				SaveFile.delete();
			}
			httpConnection = null;
			fileOutputStream = null;
			inputStream = null;
		}
	}

	/**
	 * Progress of 100 or more means the file is complete, so the screen leaves at once with
	 * CLEAR_TOP. Otherwise a confirm dialog opens: confirming stops the download and opens
	 * StartActivity, and the negative button only dismisses the dialog.
	 */
	protected void deal_KEYCODE_BACK() {
		if (myProgressBar.getProgress() >= 100) {
			StopDownLoad();
			Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		} else {
			new AlertDialog.Builder(UpdateAppActivity.this).setTitle("提示").setMessage("您正在更新游戏中，此时离开将会终止更新下载,返回到开始界面，是否还要离开？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							StopDownLoad();
							Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
							startActivity(intent);
							finish();
							System.gc();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					}).show();
		}
	}

	/**
	 * Same flow as the back key, but confirming first shows the cancelled text and resets the bar
	 * to 0 before stopping.
	 */
	protected void deal_cannel() {
		if (myProgressBar.getProgress() >= 100) {
			StopDownLoad();
			Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			System.gc();
		} else {
			new AlertDialog.Builder(UpdateAppActivity.this).setTitle("提示").setMessage("您正在更新游戏中，此时取消将会终止更新下载,返回到开始界面，是否还要离开？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							myTextView.setText("您已取消下载");
							myProgressBar.setProgress(0);
							StopDownLoad();
							Intent intent = new Intent(UpdateAppActivity.this, StartActivity.class);
							startActivity(intent);
							finish();
							System.gc();
						}
					}).setNegativeButton("返回", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {
						}
					}).show();
		}
	}

	public void onResume_deal() {
		// Music is started with music=1 only when the lock-screen check is false; otherwise the
		// method only logs.
		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity", "--UpdateAppActivity--onResume--getLockScreenStste--true-->>");
		} else {
			myLog.i("Activity", "--UpdateAppActivity--onResume--isTopActivity-true->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			myLog.i("Activity", "--UpdateAppActivity--onResume--getLockScreenStste--false-->>");
		}
	}

	/**
	 * music=2 is sent when this app is not the top activity and again when the screen is locked,
	 * so both conditions together send two intents.
	 */
	public void onPause_deal() {
		if (DataTobyte.isTopActivity(this)) {
			myLog.i("Activity", "--UpdateAppActivity--onPause--isTopActivity-true->>");
		} else {
			myLog.i("Activity", "--UpdateAppActivity--onPause--isTopActivity-false->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		}
		if (DataTobyte.getLockScreenStste(this)) {
			myLog.i("Activity", "--UpdateAppActivity--onPause--getLockScreenStste--true-->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 2);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--UpdateAppActivity--onPause--getLockScreenStste--false-->>");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResume_deal();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPause_deal();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BitmapRecycle();
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Gaining focus always sends music=1; losing focus sends music=2 only when the screen is
		// locked.
		if (hasFocus) {
			myLog.i("Activity", "--UpdateAppActivity--onWindowFocusChanged--true-->>");
			Intent myBgMusicService = new Intent(this, BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
		} else {
			myLog.i("Activity", "--UpdateAppActivity--onWindowFocusChanged--false-->>");
			if (DataTobyte.getLockScreenStste(this)) {
				myLog.i("Activity", "--UpdateAppActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
				Intent myBgMusicService = new Intent(this, BgMusicService.class);
				myBgMusicService.putExtra("music", 2);
				startService(myBgMusicService);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark = false;
		switch (keyCode) {
		// Back is consumed on key down so the default finish doesn't run; the real handling
		// happens on key up through deal_KEYCODE_BACK.
		case KeyEvent.KEYCODE_BACK:
			mark = true;
			break;
		default:
			mark = super.onKeyDown(keyCode, event);
		}
		return mark;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean mark = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			deal_KEYCODE_BACK();
			mark = true;
			break;
		default:
			mark = super.onKeyUp(keyCode, event);
		}
		return mark;
	}

	/**
	 * Runs from onDestroy. The download is stopped before anything is released, and nulling
	 * mHandler makes toMessage drop any messages the thread still sends. Each bitmap is recycled
	 * only if it is non-null and not already recycled.
	 */
	public void BitmapRecycle() {
		StopDownLoad();
		sharedPreferences = null;
		myImageAdaptive = null;
		if (mHandler != null) {
			mHandler = null;
		}
		// The background bitmap is detached from its callback and recycled before the view
		// reference is cleared.
		if (myRelativeLayout != null) {
			((BitmapDrawable) myRelativeLayout.getBackground()).setCallback(null);
			((BitmapDrawable) myRelativeLayout.getBackground()).getBitmap().recycle();
			myRelativeLayout.setBackgroundDrawable(null);
			myRelativeLayout = null;
			myDrawable_bg = null;
		}
		if (null != headLord && !headLord.isRecycled()) {
			headLord.recycle();
			headLord = null;
		}
		if (null != myButtonBmp && !myButtonBmp.isRecycled()) {
			myButtonBmp.recycle();
			myButtonBmp = null;
		}
		if (null != myButtonBmp1 && !myButtonBmp1.isRecycled()) {
			myButtonBmp1.recycle();
			myButtonBmp1 = null;
		}
		if (null != myButtonBmp2 && !myButtonBmp2.isRecycled()) {
			myButtonBmp2.recycle();
			myButtonBmp2 = null;
		}
		myImageView = null;
		myButton = null;

		Bitmap bbb = myProgressBar.getDrawingCache();
		if (bbb != null) {
			if (!bbb.isRecycled()) {
				bbb.recycle();
			}
		}
	}

	/**
	 * The remaining MActivity hooks are empty or return null or 0 in this activity.
	 */
	@Override
	public void Recycle() {
	}

	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
	}

	@Override
	public void sendGameMessage(Message msg) {
	}

	@Override
	public ImageAdaptive getImageAdaptive() {
		return null;
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void getMemory() {
	}

	@Override
	public void clearGiftAnimaList() {
	}

	@Override
	public void interruptLandSocket() {
	}
}
