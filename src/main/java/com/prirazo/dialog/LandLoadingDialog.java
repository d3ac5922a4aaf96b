/*
 * Shows a full-screen loading dialog with a transparent window, a scaled background, top and
 * bottom bars, a looping wolf animation, a looping progress strip, a status text and a cancel
 * button. onCreate loads every bitmap, binds the layout views, places them in scaled design
 * coordinates and wires the cancel button. show() starts a Timer that posts a frame number every
 * 40 ms to a Handler, which advances both animations on the thread that created it. dismiss()
 * stops the timer. recycle() frees the bitmaps, after which the dialog should not be shown again.
 */
package com.prirazo.dialog;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.diyView.MLoadImage;

import java.util.Timer;
import java.util.TimerTask;

public class LandLoadingDialog extends Dialog{
	Context mContext;
	MActivity myMActivity;
	ImageAdaptive myImageAdaptive;
	
	Drawable myDrawable_bg;
	FrameLayout myFrameLayout_bg;
	
	ImageView ImageTop,ImageBottom,CannelImage;
	MLoadImage LoadImage,LordImage;
	TextView myTextView;
	
	Bitmap ImageTop_bmp,ImageBottom_bmp,CannelImage_bmp1,CannelImage_bmp2;
	Bitmap[] LordImage_bmp,LoadImage_bmp;

	String mStringText;
	/**
	 * Set on ACTION_DOWN on the cancel button and cleared when the finger leaves its bounds or the
	 * gesture is cancelled, so ACTION_UP cancels the connection only for a press that stayed on
	 * the button.
	 */
	Boolean onTouch_start=false;
	Handler mHandler;
	int Activity_Mark;
	/**
	 * Frame counter, touched only from the timer task. It is never reset in start_Loading_Timer,
	 * so reopening the dialog resumes the animation where it stopped.
	 */
	int num=1;
	/**
	 * Used as both the initial delay and the period of the timer, in milliseconds, giving 25
	 * frames per second.
	 */
	long Loading_Timer_sleep=40;
	Timer Loading_Timer;

	public LandLoadingDialog(Context context,String mString) {
		super(context, R.style.Dialog_Fullscreen);
		myMActivity=(MActivity)context;
		myImageAdaptive=myMActivity.getImageAdaptive();
		mStringText=mString;
	}	
	
	/**
	 * Activity_Mark picks the status text: 1 and 2 give the same connecting text and 3 gives the
	 * entering-room text.
	 */
	public LandLoadingDialog(Context context,int theme,int mark) {
		super(context,  R.style.Dialog_Fullscreen);
		Activity_Mark=mark;
		if(Activity_Mark==1){
			myMActivity=(MActivity)context;
			myImageAdaptive=myMActivity.getImageAdaptive();
			mStringText="正在登录连接服务器...";
			mStringText="正在连接服务器...";
		}else if(Activity_Mark==2){
			myMActivity=(MActivity)context;
			myImageAdaptive=myMActivity.getImageAdaptive();
			mStringText="正在注册连接服务器...";
			mStringText="正在连接服务器...";
		}else if(Activity_Mark==3){
			myMActivity=(MActivity)context;
			myImageAdaptive=myMActivity.getImageAdaptive();
			mStringText="正在进入游戏房间...";
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature and flags must be set before setContentView, and the views exist only
		// after it, so findView has to come after this.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);		
        // 设置全屏    
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		this.setContentView(R.layout.dialog_landloading);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// Order matters: setView reads the bitmaps from initBitmap and the views from findView,
		// and the listener needs CannelImage to be bound.
		initHandler(); 		
		initBitmap();
		findView();
		setView();
		setImageViewCannelListener();
		myLog.i("Activity", "------SettingDialog--onCreate-->>");
	}	
	
	private void initHandler(){
		// The Handler binds to the looper of the thread running onCreate, so messages posted from
		// the Timer thread are handled there. That lets deal_Handler touch views that the timer
		// thread could not.
		mHandler=new Handler(){        // handle Message
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				try{
					deal_Handler(msg);
					
				}catch(Exception e){
					
					e.printStackTrace();
				}
			}
		};
	}
	
	/**
	 * Message 111 carries the frame number in arg1. The same number drives both animations through
	 * their own modulo.
	 */
	public void deal_Handler(Message msg){
		
		switch(msg.what){
		case 111:
			setLoadingAnima(msg.arg1);
			setLordAnima(msg.arg1);
			break;
		}
	}
	
	public void start_Loading_Timer(){
		// Cancelling any earlier timer first means repeated show() calls never leave two timers
		// posting frames at once.
		purgeTimer();  //close Loading_Timer
		Loading_Timer=new Timer();
		Loading_Timer.schedule(new TimerTask(){
            
			@Override
			public void run() {
				try{ 				
					
					myLog.v("bbb", "--LandingDialog--Loading_Timer--Thread().getName->"+mStringText);
					
					Message mess=new Message();
					mess.what=111;
					// num runs from 1 up to 29 and then wraps to 0. The cycle of 30 ticks is a
					// multiple of both 6 loading frames and 10 wolf frames. For example, num=29
					// sends arg1=29, which gives loading frame 5 and wolf frame 9; num then
					// becomes 30 and resets to 0.
					mess.arg1=num%30;
					mHandler.sendMessage(mess);
					num++;
					if(num<0)num=0;
					if(num>=30)num=0;
					
				}catch(Exception e){
					e.printStackTrace();			
				}
			}
		}, Loading_Timer_sleep, Loading_Timer_sleep);  	
	}
	/**
	 * cancel stops future runs and purge drops the cancelled task. Nulling the field makes later
	 * calls a no-op, so dismiss and recycle can both call this.
	 */
	public void purgeTimer() {
		if(Loading_Timer!=null){
			Loading_Timer.cancel();
			Loading_Timer.purge();
			Loading_Timer=null;
		}
	}
	
	public void setLoadingAnima(int animaNum){
		// For example, animaNum=13 picks loading frame 1 of 6.
		int num = animaNum%6;
		LoadImage.setBitmap_self(LoadImage_bmp[num]);
		LoadImage.invalidate();
	}
	public void setLordAnima(int animaNum){
		myLog.v("bbb","--LandingDialog--setLordAnima--num_--->"+animaNum);
		// For example, animaNum=13 picks wolf frame 3 of 10.
		int num = animaNum%10;
		
		LordImage.setBitmap_self(LordImage_bmp[num]);
		LordImage.invalidate();
	}
	private void setImageViewCannelListener(){   //CannelBox事件处理
	    CannelImage.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX(); //触点x坐标值
				float yy = event. getY(); //触点y坐标值
				// Returning true for ACTION_DOWN is what makes the view receive the following MOVE
				// and UP events of the gesture.
				if (event.getAction()== MotionEvent. ACTION_DOWN) {// 触屏
					onTouch_start=true;
					CannelImage.setImageBitmap(CannelImage_bmp2);
				}else if (event.getAction()== MotionEvent. ACTION_UP) {
					try {
						if(onTouch_start){
							// On a confirmed release the button keeps the pressed image. show()
							// restores the normal image the next time the dialog opens.
							myMActivity.interruptLandSocket();
						}else{
							CannelImage.setImageBitmap(CannelImage_bmp1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if (event.getAction()== MotionEvent. ACTION_MOVE){
					// The coordinates are relative to the view, so being inside means 0..width and
					// 0..height. Leaving the view drops the press, so a later UP only restores the
					// image.
					if(!((xx>=0&&xx<=v.getWidth())&&(yy>=0&&yy<=v.getHeight()))){//超出边界
						onTouch_start=false;
						CannelImage.setImageBitmap(CannelImage_bmp1);
						return false;
					}
				}else if (event.getAction()== MotionEvent. ACTION_CANCEL){
					onTouch_start=false;
					CannelImage.setImageBitmap(CannelImage_bmp1);
					return false;
				}
				return true;
			}  	   
	    });		
	}	
	private void initBitmap(){
		myDrawable_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		

		ImageBottom_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_dialog_load_bottom.png"));
		// The top bar bitmap is derived from the scaled bottom bar rather than loaded from its own
		// asset.
		ImageTop_bmp=myImageAdaptive.TurnToBitmap_2(ImageBottom_bmp);
		
		//按钮取消游戏
		Bitmap CannelImage_bmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_dialog_load_cannel.png");
		// The cancel sheet holds two 160x64 states side by side: normal at x=0 and pressed at
		// x=160.
		CannelImage_bmp1=myImageAdaptive.CutBmp_prefer(CannelImage_bmpAll, 0, 0, 160, 64);
		CannelImage_bmp2=myImageAdaptive.CutBmp_prefer(CannelImage_bmpAll, 160, 0, 160, 64);
		// The sheet is recycled right after cutting, so the cut bitmaps must not share its pixels.
		if(CannelImage_bmpAll!=null&&!CannelImage_bmpAll.isRecycled()){
			CannelImage_bmpAll.recycle();
		}
		
		//loading
		LoadImage_bmp=new Bitmap[6];
		Bitmap LoadImage_bmp_bmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_dialog_load_loading.png");
		for (int i = 0; i < LoadImage_bmp.length; i++) {
			// The loading sheet holds six 352x30 frames in a row. Frame i starts at x=i*352; for
			// example, frame 5 starts at 1760.
			LoadImage_bmp[i]= myImageAdaptive.CutBmp_prefer(LoadImage_bmp_bmpAll, i*352, 0, 352, 30);
		}
		if(LoadImage_bmp_bmpAll!=null&&!LoadImage_bmp_bmpAll.isRecycled()){
			LoadImage_bmp_bmpAll.recycle();
		}
		
		//狼动画
		LordImage_bmp=new Bitmap[10];
		LordImage_bmp[0]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_1.png"));
		LordImage_bmp[1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_2.png"));
		LordImage_bmp[2]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_3.png"));
		LordImage_bmp[3]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_4.png"));
		LordImage_bmp[4]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_5.png"));
		LordImage_bmp[5]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_6.png"));
		LordImage_bmp[6]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_7.png"));
		LordImage_bmp[7]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_8.png"));
		LordImage_bmp[8]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_9.png"));
		LordImage_bmp[9]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("load_wolf/wlt_dialog_load_wolf_10.png"));
		

	}
	
	private void findView() {	
		myFrameLayout_bg=(FrameLayout)findViewById(R.id.RelativeLayout_bg);
		ImageTop=(ImageView)findViewById(R.id.ImageView_top);	
		ImageBottom=(ImageView)findViewById(R.id.ImageView_bottom);	
		LordImage=(MLoadImage)findViewById(R.id.ImageView_lord);
		LoadImage=(MLoadImage)findViewById(R.id.ImageView_load);
		CannelImage=(ImageView)findViewById(R.id.ImageView_cannel);
		myTextView=(TextView)findViewById(R.id.ImageView_text);
	}
	
	private void setView(){
		// Positions below are in design units scaled by ImageAdaptive.Widthff and Heightff. For
		// example, with Widthff=1.5 the cancel button's left margin of 320 becomes 480 px. Its
		// 160x64 box matches the cut sprite size.
		myFrameLayout_bg.setBackgroundDrawable(myDrawable_bg);
		ImageTop.setImageBitmap(ImageTop_bmp);
		ImageBottom.setImageBitmap(ImageBottom_bmp);
		CannelImage.setImageBitmap(CannelImage_bmp1);
		LordImage.setBitmap_self(LordImage_bmp[0]);
		LoadImage.setBitmap_self(LoadImage_bmp[0]);
		
		FrameLayout.LayoutParams myLayoutParams_bg=(FrameLayout.LayoutParams) myFrameLayout_bg.getLayoutParams();
		// The background frame is sized to ImageAdaptive's target size rather than matching the
		// window.
		myLayoutParams_bg.width=ImageAdaptive.targetWidth;
		myLayoutParams_bg.height=ImageAdaptive.targeHeight;
		myFrameLayout_bg.setLayoutParams(myLayoutParams_bg);
		myFrameLayout_bg.setPadding(0, 0, 0, 0);
		
		FrameLayout.LayoutParams paramsImageTop=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(68*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsImageTop.leftMargin=0;
		paramsImageTop.topMargin=0;
		ImageTop.setLayoutParams(paramsImageTop);
		ImageTop.setPadding(0, 0, 0, 0);
		ImageTop.setScaleType(ScaleType.FIT_XY);

		FrameLayout.LayoutParams paramsImageBottom=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(80*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsImageBottom.leftMargin=0;
		paramsImageBottom.topMargin=(int)(400f*ImageAdaptive.Heightff);
		ImageBottom.setLayoutParams(paramsImageBottom);
		ImageBottom.setScaleType(ScaleType.FIT_XY);
		ImageBottom.setPadding(0, 0, 0, 0);
		
		FrameLayout.LayoutParams paramsLordImage=new FrameLayout.LayoutParams((int)(259*ImageAdaptive.Widthff), (int)(172*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsLordImage.leftMargin=(int)(273*ImageAdaptive.Widthff);
		paramsLordImage.topMargin=(int)(140*ImageAdaptive.Heightff);
		LordImage.setLayoutParams(paramsLordImage);
		LordImage.setScaleType(ScaleType.FIT_XY);
		LordImage.setPadding(0, 0, 0, 0);
		
		FrameLayout.LayoutParams paramsLoadImage=new FrameLayout.LayoutParams((int)(352*ImageAdaptive.Widthff), (int)(30*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsLoadImage.leftMargin=(int)(222*ImageAdaptive.Widthff);
		paramsLoadImage.topMargin=(int)(366*ImageAdaptive.Heightff);
		LoadImage.setLayoutParams(paramsLoadImage);
		LoadImage.setScaleType(ScaleType.FIT_XY);
		LoadImage.setPadding(0, 0, 0, 0);
		
		FrameLayout.LayoutParams paramsCannelImage=new FrameLayout.LayoutParams((int)(160*ImageAdaptive.Widthff), (int)(64*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsCannelImage.leftMargin=(int)(320*ImageAdaptive.Widthff);
		paramsCannelImage.topMargin=(int)(408*ImageAdaptive.Heightff);
		CannelImage.setLayoutParams(paramsCannelImage);
		CannelImage.setScaleType(ScaleType.FIT_XY);
		CannelImage.setPadding(0, 0, 0, 0);
		
		FrameLayout.LayoutParams paramsText=new FrameLayout.LayoutParams((int)(600*ImageAdaptive.Widthff), (int)(50*ImageAdaptive.Heightff), Gravity.LEFT | Gravity.TOP);
		paramsText.leftMargin=(int)(100*ImageAdaptive.Widthff);
		paramsText.topMargin=(int)(313*ImageAdaptive.Heightff);
		myTextView.setLayoutParams(paramsText); 
        myTextView.setTextColor(Color.argb(255, 255, 255, 255));
        // Text size is in raw pixels scaled by the height factor, so it follows the layout scaling
        // rather than the user's font setting.
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f*ImageAdaptive.Heightff);
        myTextView.setGravity(Gravity.CENTER);
        myTextView.setPadding(0,0,0,0);
	}

	// Always shows the text chosen at construction; the argument is not used
	public void setText(String mString){
		myTextView.setText(mStringText);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean tempbool=true;
		switch(keyCode) 
	    {  
	    	// Back is consumed without calling super, so the key never closes this dialog. Only
	    	// the cancel button or code can end it.
	    	case KeyEvent.KEYCODE_BACK:
	    		break;
	        default: 
	            tempbool= super.onKeyUp(keyCode, event); 
	    }
	    return tempbool;		
	}		
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean tempbool=true;
		switch(keyCode)  
	    {  
	    	case KeyEvent.KEYCODE_BACK:
	    		break;
	        default:  
	            tempbool= super.onKeyDown(keyCode, event);  
	    }
	    return tempbool;
	}
	
	@Override
	protected void onStart() {
		
		super.onStart();		
	}
	
	@Override
	public void show() {
		// super.show() runs onCreate on the first call, so the views used below exist by then.
		super.show();
		setText("");
		try {
			// Resets the cancel button to the normal image, since an earlier confirmed press
			// leaves it showing the pressed one.
			CannelImage.setImageBitmap(CannelImage_bmp1);
		} catch (Exception e) {
					
			e.printStackTrace();
		}
		
		start_Loading_Timer();
	}		

	@Override
	public void dismiss() {
		// The timer is stopped before the window goes away so no further frame messages are posted
		// while the dialog is hidden.
		purgeTimer();   //close Loading_Timer
		super.dismiss();
	}

	@Override
	public void cancel() {
		
		// Dialog.cancel ends by calling dismiss(), so the timer is also stopped through the
		// override above.
		super.cancel();
	}

	@Override
	public void takeKeyEvents(boolean get) {
		
		super.takeKeyEvents(get);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onStop() {
		
		super.onStop();
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		
		return super.onPreparePanel(featureId, view, menu);
	}	
	
	public void recycle(){
		// Stopping the timer first keeps frame messages from drawing bitmaps that are about to be
		// recycled.
		purgeTimer();   //close Loading_Timer
		
		mContext=null;
		myImageAdaptive=null;
		mHandler=null;	
		
		// The background is assumed to be a BitmapDrawable, as set from myDrawable_bg in setView.
		// Its callback is cleared before its bitmap is recycled.
		if(myFrameLayout_bg!=null){//图片对象释放
			((BitmapDrawable)myFrameLayout_bg.getBackground()).setCallback(null);
			((BitmapDrawable)myFrameLayout_bg.getBackground()).getBitmap().recycle();	
			myFrameLayout_bg.setBackgroundDrawable(null);
			myFrameLayout_bg=null;
			myDrawable_bg=null;
		}
		
		if(ImageTop_bmp!=null&&!ImageTop_bmp.isRecycled()){
			ImageTop_bmp.recycle();
			ImageTop_bmp=null;
		}
		if(ImageBottom_bmp!=null&&!ImageBottom_bmp.isRecycled()){
			ImageBottom_bmp.recycle();
			ImageBottom_bmp=null;
		}
		if(CannelImage_bmp1!=null&&!CannelImage_bmp1.isRecycled()){
			CannelImage_bmp1.recycle();
			CannelImage_bmp1=null;
		}
		if(CannelImage_bmp2!=null&&!CannelImage_bmp2.isRecycled()){
			CannelImage_bmp2.recycle();
			CannelImage_bmp2=null;
		}
		if(LordImage_bmp!=null){
			for (int i = 0; i < LordImage_bmp.length; i++) {
				// Each slot is nulled after recycling, and the isRecycled check lets a second call
				// to recycle() pass over bitmaps already freed.
				if(LordImage_bmp[i]!=null&&!LordImage_bmp[i].isRecycled()){
					LordImage_bmp[i].recycle();
					LordImage_bmp[i]=null;
				}
      	  	}
		}
		if(LoadImage_bmp!=null){
			for (int i = 0; i < LoadImage_bmp.length; i++) {
				if(LoadImage_bmp[i]!=null&&!LoadImage_bmp[i].isRecycled()){
					LoadImage_bmp[i].recycle();
					LoadImage_bmp[i]=null;
				}
      	  	}
		} 
	}
	
}
