/*
 * Countdown clock sprite that shows two digits over a background image, both cut or loaded from
 * asset images. It can run in two ways. setAddTimerClock ticks once a second through a
 * java.util.Timer on a background thread. setAddTimerClock_bb ticks through Handler messages that
 * are posted again every second. Both ways share Number, Alarm_XY and GameMark: each tick
 * decrements Number, refreshes Num_shi and Num_ge for onDraw, and once Number is at or below zero
 * hands GameMark to Head_Infor through Select_Alarm_Action. stop_Alarm and stop_Alarm_bb end each
 * way, and Recycle ends both and releases the bitmaps.
 */
package com.prirazo._game_diyView;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.prirazo._game.Head_Infor;
import com.prirazo.others.DataTobyte;

import java.util.Timer;
import java.util.TimerTask;

public class TimerClock extends Sprite {

	
	
	/** 定时器位置:Top_x: 定时器位置在x */
	static public int XY_Top = 1;
	/** 定时器位置:Left_x: 定时器位置在x-out屏幕外*/
	static public int XY_Left_out = 22;
	/** 定时器位置:Left_x: 定时器位置在x*/
	static public int XY_Left = 2;
	/** 定时器位置:Right_x: 定时器位置在x-out屏幕外*/
	static public int XY_Right_out = 33;
	/** 定时器位置:Right_x: 定时器位置在x*/
	static public int XY_Right = 3;
	/** 定时器位置:Self_Left 单机预览界面 倒计时位置*/
	static public int XY_Self_Left = 4;
	/** 定时器位置:Self_Centre 单机叫地主界面 倒计时位置*/
	static public int XY_Self_Centre = 5;
	/** 定时器位置:Self_Centre_Bottom 单机游戏界面 倒计时位置*/
	static public int XY_Self_Centre_Bottom = 6;
	
	
	/** 背景图片 */
	Bitmap clock_bg;

	/** 左手定时器位置*/
	float Left_x = 74 * ImageAdaptive.Widthff;
	float Left_y = 126 * ImageAdaptive.Heightff;
	/** 左手定时器位置(屏幕外)*/
	float Left_out_x = 114 * ImageAdaptive.Widthff;
	float Left_out_y = 126 * ImageAdaptive.Heightff; 
	/** 右手定时器位置*/
	float Right_x = 684 * ImageAdaptive.Widthff;
	float Right_y = 126 * ImageAdaptive.Heightff;
	/** 右手定时器位置(屏幕外)*/
	float Right_out_x = 644 * ImageAdaptive.Widthff;
	float Right_out_y = 126 * ImageAdaptive.Heightff;
	/** 上方定时器位置*/
	float Top_x = 380 * ImageAdaptive.Widthff;
	float Top_y = 90 * ImageAdaptive.Heightff;
	
	/** 单机预览界面 倒计时位置*/
	float Self_Left_x = 94 * ImageAdaptive.Widthff;
	float Self_Left_y = 259 * ImageAdaptive.Heightff;
	/** 单机叫地主界面 倒计时位置*/
	public float Self_centre_x = 315 * ImageAdaptive.Widthff;
	public float Self_centre_y = 259 * ImageAdaptive.Heightff;
	/** 单机游戏界面 倒计时位置*/
	public float Self_Centre_Bottom_x = 315 * ImageAdaptive.Widthff;
	public float Self_Centre_Bottom_y = 321 * ImageAdaptive.Heightff;
	
	/** 十位数字X坐标 */
	int shi_x = (int) (10 * ImageAdaptive.Widthff);
	/** 十位数字Y坐标 */
	int shi_y = (int) (16 * ImageAdaptive.Heightff);
	/** 个位数字X坐标 */
	int ge_x = (int) (10 * ImageAdaptive.Widthff);
	/** 每个数字Image-宽 */
	int Num_width = (int) (11 * ImageAdaptive.Widthff);
	/** 每个数字Image-高  */
	int Num_height = (int) (15 * ImageAdaptive.Heightff);

	ImageAdaptive myImageAdaptive;
	Head_Infor myHead_Infor;
	
	/* 剪切后,每张图片的目标区域 */
	Rect src_Rect = new Rect();
	/* 绘制后,每张图片的实际区域 */
	Rect dst_Rect = new Rect();
	/* 抗锯齿工具 */
	Paint mPaint = new Paint();

	/** 0-9的Bitmap */
	Bitmap[] NumberBmp;
	/** 时钟-个位数 */
	int Num_ge;
	/** 时钟-十位数 */
	int Num_shi;
	/** 时钟-位置  */
	int Alarm_XY;
	/** 启动闹钟Timer */
	Timer start_Alarm_Timer;
	
	/** 闹钟定时器 */
	int Alarm_Timer_sleep = 1000;
	/** 定时器-时间 */
	int Number;
	/** 定时器-time第一次时间戳*/
	private long time_last = 0;
	/** 定时器-time非第一次时间戳*/
	private long time_now = 0;
	/** 游戏标记,决定倒计时结束时的回调 */
	int GameMark;   

	/** Creates a new instance of TimerClock */
	public TimerClock(Context context, ImageAdaptive mImageAdaptive,
			Head_Infor mHead_Infor) {
		super(context);
		// Sprite size of 42x44 design pixels, scaled the same way as the offsets.
		setLayout(this, 1,
				0, 0,
				42 * ImageAdaptive.Widthff, 44 * ImageAdaptive.Heightff);

		myImageAdaptive = mImageAdaptive;
		myHead_Infor = mHead_Infor;
		initBimap();
		setImageBitmap(clock_bg);

        // Source rect spans a whole digit slice, measured from digit 0, so all ten slices must be
        // the same size; the destination is the scaled Num_width x Num_height box.
        this.src_Rect
     .set(0, 0, this.NumberBmp[0]
                        .getWidth(), this.NumberBmp[0]
                                              .getHeight());
        dst_Rect.set(0, 0, Num_width, Num_height);
        mPaint.setAntiAlias(true); 
        
        // Puts the units digit directly right of the tens digit, replacing the field's initial
        // value; with both factors at 1, shi_x=10 and Num_width=11 give ge_x=21.
        ge_x = shi_x +Num_width; //前一个数是十位数字的X坐标
	}

	/**
	 * The argument is ignored; only the ImageAdaptive is fetched again from Head_Infor.
	 */
	public void changeContext(Context mContext) {
		myImageAdaptive = myHead_Infor.myImageAdaptive;
	}

	/**
	 * initBimap:剪切后,设置进NumberBmp[] 数组
	 */
	private void initBimap() {
		Bitmap NumberAll = null;
		// The strip holds the digits side by side, each 11x15, so digit i starts at x=11*i and the
		// strip must be at least 110 px wide. The array index equals the digit that onDraw draws.
		NumberAll = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_clock_num.png");
		NumberBmp = new Bitmap[10];
		
		for (int i = 0; i < NumberBmp.length; i++) {
			NumberBmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(NumberAll, 11 * i, 0, 11, 15));
		}
		
		// The full strip is released once all ten slices have been made from it.
		if (NumberAll != null && !NumberAll.isRecycled()) {
			NumberAll.recycle();
		}
		clock_bg = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_clock.png"));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A failing draw is printed and that frame skipped, so it doesn't propagate out of onDraw.
		try {
			deal_onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deal_onDraw(Canvas canvas) {
		canvas.save();// ------------------>>>>>>>>
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		// 绘制十位时钟
		canvas.save();// -->>
		canvas.translate(shi_x, shi_y);
		canvas.drawBitmap(NumberBmp[Num_shi], src_Rect, dst_Rect, mPaint);
		canvas.restore();// <<--
		// 绘制个位时钟
		canvas.save();// -->>
		canvas.translate(ge_x, shi_y);
		canvas.drawBitmap(NumberBmp[Num_ge], src_Rect, dst_Rect, mPaint);
		canvas.restore();// <<--

		canvas.restore(); // <<<<<<<<------------------
	}

	// ==============接口========================================================================

	/**
	 * setAddTimerClock:添加定时器时钟
	 * 
	 * @param position
	 *            时钟显示位置标志 void
	 * @param num
	 *            秒数
	 * @param gameMark
	 *            游戏标记,倒计时结束时回传给Head_Infor
	 */
	public void setAddTimerClock(int position, int num, int gameMark) {
		// Any running Timer is stopped first, so calling this again restarts the countdown instead
		// of adding a second ticker.
		stop_Alarm();
		Alarm_XY = position;
		Number = num;
		GameMark = gameMark;
		if (myHead_Infor != null) {
			RefreshSelf();
		}

		if (position == XY_Top) {
			setXX(this, 1, Top_x);
			setYY(this, 1, Top_y);
		} else if (position == XY_Left) {
			setXX(this, 1, Left_x);
			setYY(this, 1, Left_y);
		} else if (position == XY_Left_out) {
			setXX(this, 1, Left_out_x);
			setYY(this, 1, Left_out_y);
		} else if (position == XY_Right) {
			setXX(this, 1, Right_x);
			setYY(this, 1, Right_y);
		}else if (position == XY_Right_out) {
			setXX(this, 1, Right_out_x);
			setYY(this, 1, Right_out_y);
		} else if (position == XY_Self_Left) {
			setXX(this, 1, Self_Left_x);
			setYY(this, 1, Self_Left_y);
		} else if (position == XY_Self_Centre) {
			setXX(this, 1, Self_centre_x);
			setYY(this, 1, Self_centre_y);
		} else if (position == XY_Self_Centre_Bottom) {
			setXX(this, 1, Self_Centre_Bottom_x);
			setYY(this, 1, Self_Centre_Bottom_y);
		} else {
			myLog.i("", "--TimerClock--setAddTimerClock--position不对-->>");
			return;
		}
		
		// time_last marks the last tick; checkTime measures elapsed seconds from it.
		time_last = System.currentTimeMillis();
		time_now = time_last;
		
		start_Alarm_Timer = new Timer();
		// Delay 0 means the first tick runs at once, so num=15 is never shown: the first tick
		// leaves Number=14, drawn as 1 and 4. The task runs on the Timer's own thread while onDraw
		// reads the digit fields.
		start_Alarm_Timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					myLog.i("zddz", "--TimerClock--run()--Thread().getId-->>"
							+ Thread.currentThread().getId());
					myLog.i("zddz", "--TimerClock--run()--Thread().getName-->>"
							+ Thread.currentThread().getName());
					
					myLog.i("zddz", "--TimerClock--run()--Number-->>" + Number);
					
					// 单机界面的三个位置(4/5/6)
					if (Alarm_XY == 4
							|| Alarm_XY == 5
							|| Alarm_XY == 6) {
						
						myLog.test("zddz", "--TimerClock--run()--Number--11-->>" + Number);
						myLog.test("zddz", "--TimerClock--run()--getPriority-->>" + Thread.currentThread().getPriority());
						try {
							Number = checkTime(Number);
						} catch (Exception e) {
							e.printStackTrace();
						}
						myLog.test("zddz", "--TimerClock--run()--Number--22-->>" + Number);
					}
					// The Timer is not cancelled here, so this branch runs again every second
					// until stop_Alarm is called.
					if (Number <= 0) {
						time_last = System.currentTimeMillis();
						Select_Alarm_Action();
					} else {
						time_last = System.currentTimeMillis();
						Number--;
						// Only the last two digits are shown, e.g. Number=123 draws 2 and 3.
						Num_ge = Number % 100 % 10;
						Num_shi = Number % 100 / 10;
						if ((Alarm_XY == 4
								|| Alarm_XY == 5 || Alarm_XY == 6)) {
							// The sound plays for the remaining values 5 down to 1; the hint below
							// is added once, when the count reaches exactly 5.
							if (Number <= 5 && Number > 0 && myHead_Infor != null) {
								myHead_Infor.playSoundPool("GameTimeCount");
							}
						}
						if ((Alarm_XY == 4
								|| Alarm_XY == 5 || Alarm_XY == 6)) {
							if (Number==5 && myHead_Infor != null) {
								myHead_Infor.addLeaveHint();
							}
						}
						postRefreshSelf();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, Alarm_Timer_sleep);
	}

	/**
	 * Returns _number unchanged while the activity is on top. Otherwise it subtracts the whole
	 * seconds since the last tick when more than one has passed, e.g. 3500 ms with _number=20
	 * gives 17. A gap of one second is the normal tick and is ignored. The result can go negative,
	 * which the caller treats as expired.
	 */
	public int checkTime(int _number) {
		if(DataTobyte.isTopActivity(getContext())){
			//当前Activity是顶层Activity-不处理
		}else {
			//当前Activity不是顶层Activity-处理
			time_now = System.currentTimeMillis();
			int differ = (int) ((time_now - time_last) / 1000);
			_number = differ>1?_number-differ:_number;
		}
		return _number;
	}
	/**
	 * Select_Alarm_Action:每个闹钟最后调用公用一个接口
	 */
	protected void Select_Alarm_Action() {
		// Only GameMark 1, 3 and 4 trigger the Head_Infor callback; any other mark ends the count
		// silently.
		switch (GameMark) {
		case 1:
			myHead_Infor.ReCallHandler_TimerClock_Action(GameMark);
			break;
		case 3:
			myHead_Infor.ReCallHandler_TimerClock_Action(GameMark);
			break;
		case 4:
			myHead_Infor.ReCallHandler_TimerClock_Action(GameMark);
			break;

		default:
			break;
		}
	}

	/**
	 * stop_Alarm:停止并删除定时器
	 */
	public void stop_Alarm() {
		// A cancelled Timer cannot schedule again, so the field is nulled and the next start
		// creates a new one.
		if (start_Alarm_Timer != null) {
			start_Alarm_Timer.cancel();
			start_Alarm_Timer.purge();
			start_Alarm_Timer = null;
		}
	}

	/**
	 * 转移到标准线程或主线程
	 */
	public void sendMessageDelayed(final Message msg, long delayMillis) {
		if (mHandler != null) {
			mHandler.sendMessageDelayed(msg, delayMillis);
		}
	}

	/**
	 * Handler built without a Looper, so it runs on the looper of the thread that constructs this
	 * object. A message with arg1 5001 continues the handler countdown; 10 is just a non-negative
	 * "continue" value.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			myLog.v("zddz", "--GameView_TorvaLix--mHandler--getPriority-->>"
					+ Thread.currentThread().getPriority());
			try {
				super.handleMessage(msg);
				switch (msg.arg1) {
				case 5001:
					deal_TimerClockHandler(10);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void removeMessages(int num_num) {
		if (mHandler != null) {
			mHandler.removeMessages(num_num);
		}
	}

	/** stop_Alarm_bb < - deal_TimerClock == false */
	boolean deal_TimerClock_Mark = false;

	/**
	 * Same setup as setAddTimerClock but driven by handler messages. XY_Left_out and XY_Right_out
	 * are not handled here and fall into the log-and-return branch.
	 */
	public void setAddTimerClock_bb(int position, int num, int gameMark) {
		stop_Alarm();
		Alarm_XY = position;
		Number = num;
		GameMark = gameMark;
		if (myHead_Infor != null) {
			RefreshSelf();
		}

		if (position == XY_Top) {
			setXX(this, 1, Top_x);
			setYY(this, 1, Top_y);
		} else if (position == XY_Left) {
			setXX(this, 1, Left_x);
			setYY(this, 1, Left_y);
		} else if (position == XY_Right) {
			setXX(this, 1, Right_x);
			setYY(this, 1, Right_y);
		} else if (position == XY_Self_Left) {
			setXX(this, 1, Self_Left_x);
			setYY(this, 1, Self_Left_y);
		} else if (position == XY_Self_Centre) {
			setXX(this, 1, Self_centre_x);
			setYY(this, 1, Self_centre_y);
		} else if (position == XY_Self_Centre_Bottom) {
			setXX(this, 1, Self_Centre_Bottom_x);
			setYY(this, 1, Self_Centre_Bottom_y);
		} else {
			myLog.i("", "--TimerClock--setAddTimerClock--position不对-->>");
			return;
		}

		myLog.i("zddz", "--TimerClock--run()--Thread().getId-->>"
				+ Thread.currentThread().getId());
		myLog.i("zddz", "--TimerClock--run()--Thread().getName-->>"
				+ Thread.currentThread().getName());
		myLog.i("zddz", "--TimerClock--run()--Number-->>" + Number);

		deal_TimerClock_Mark = true;
		deal_TimerClockHandler(10);
	}

	/**
	 * deal_TimerClockHandler:每秒倒计时一次,num_num小于0时停止
	 */
	synchronized public void deal_TimerClockHandler(int num_num) {
		removeMessages(5001);
		if (num_num < 0) {
			deal_TimerClock_Mark = false;
		} else {
			if (!deal_TimerClock_Mark) {
				return;
			}

			if (Alarm_XY == 4 || Alarm_XY == 5
					|| Alarm_XY == 6) {
				myLog.test("zddz", "--TimerClock--deal_TimerClock--Number-->>"
						+ Number);
				myLog.test("zddz",
						"--TimerClock--deal_TimerClock--getPriority-->>"
								+ Thread.currentThread().getPriority());
			}
			// At zero the callback fires and no message is posted, so the handler chain ends here.
			if (Number <= 0) {
				Select_Alarm_Action();
			} else {
				Number--;
				Num_ge = Number % 100 % 10;
				Num_shi = Number % 100 / 10;
				if ((Alarm_XY == 4 || Alarm_XY == 5 || Alarm_XY == 6)) {
					if (Number <= 5 && Number > 0 && myHead_Infor != null) {
						myHead_Infor.playSoundPool("GameTimeCount");
					}
				}
				if ((Alarm_XY == 4 || Alarm_XY == 5 || Alarm_XY == 6)) {
					if (Number==5 && myHead_Infor != null) {
						myHead_Infor.addLeaveHint();
					}
				}
				postRefreshSelf();

				// what and arg1 are both 5001: removeMessages matches on what, and handleMessage
				// dispatches on arg1.
				Message mess = new Message();
				mess.what = 5001;
				mess.arg1 = 5001;
				sendMessageDelayed(mess, 1000);
			}
		}
	}

	public void stop_Alarm_bb() {
		// Any negative value stops the count; -100 has no other meaning.
		deal_TimerClockHandler(-100);
	}

	/** Recycle:void */
	public void Recycle() {
		// Stops both tickers before the handler, listener and bitmaps are released; after this the
		// object holds no images and no Head_Infor.
		stop_Alarm();
		deal_TimerClock_Mark = false;
		if (mHandler != null) {
			mHandler.removeMessages(5001);
			mHandler = null;
		}
		myHead_Infor = null;
		myImageAdaptive = null;
		if (clock_bg != null && !clock_bg.isRecycled()) {
			clock_bg.recycle();
			clock_bg = null;
		}
		if (NumberBmp != null) {
			for (int i = 0; i < NumberBmp.length; i++) {
				if (NumberBmp[i] != null && !NumberBmp[i].isRecycled()) {
					NumberBmp[i].recycle();
					NumberBmp[i] = null;
				}
			}
		}
	}
}
