/*
 * Runs a two-page safe-box screen where the user either takes an amount out of the box or saves an
 * amount into it, and keeps both pages' balance texts in step with the server's reply. onCreate
 * loads and slices bitmaps, lays out views scaled by ImageAdaptive.Widthff and Heightff, inflates
 * one content panel per page and attaches whichever page the static Take_or_Save flag selects.
 * Each request builds a byte packet from a CMD_MB_* command, resets the shared Socket_land and
 * sends it on a new thread. Messages handed to sendGameMessage go to mHandler, where msg.arg1
 * picks a deal_back_* method that releases the socket, redraws the balances from the static
 * myCMD_MB_InsureResult and closes the wait dialog. Recycle, run from onDestroy, frees the held
 * bitmaps and drops view references.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;
import TorvaLix.frame.EditSprite;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_MB_InsureQueryGold;
import com.prirazo.cmd_send.CMD_MB_InsureSaveGold;
import com.prirazo.cmd_send.CMD_MB_InsureTakeGold;
import com.prirazo.dialog.WaitGameAlertDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.io.IOException;

/**
 * Extends MActivity, whose fields startActivity_mark, ActivityMark and BackLastActi_Able are read
 * or written here and whose methods Recycle, sendGameMessage and getImageAdaptive are overridden
 * below.
 */
public class SaveBoxActivity extends MActivity {
	//页面内的界面变量
	RelativeLayout RelativeLayout_top;
	ImageView titleImage,backImage;
	/**
	 * Tab buttons across the top of the bottom panel: TakeSprite switches to the take page and
	 * SaveSprite to the save page.
	 */
	Sprite  SaveSprite,TakeSprite;
	public Drawable Drawable_top,Drawable_bg;
	/**
	 * backBmpTrue is shown while the back button is held down, and backBmpFalse the rest of the
	 * time.
	 */
	Bitmap  titleImageBmp,backBmpTrue,backBmpFalse;

	/**
	 * Being static, the flag outlives this activity, so a later instance created by onCreate still
	 * sees a value set elsewhere.
	 */
	public static boolean UserInfor=false;//如果此值为true 则重新获得保险箱信息

	/**
	 * TorvaLix_T_bg and TorvaLix_S_bg are the inflated take and save panels; setContentView()
	 * keeps just one of them inside TorvaLix_bottom at a time.
	 */
	TorvaLix_2 TorvaLix_T_bg,TorvaLix_S_bg,TorvaLix_bg,TorvaLix_bottom;
	
	/**
	 * 横向背景
	 */
	public NinePatchDrawable Drawable_content_bg;
	/**
	 * Source bitmap for the nine-patch Drawable_content_bg; Recycle frees this bitmap rather than
	 * the drawable.
	 */
	Bitmap content_bg_Nick_bg_bmp;
	Sprite content_bg;
	/**
	 * Three frames per tab: false is the idle look, true the look of the page now showing, and
	 * down the pressed look.
	 */
	Bitmap   Save_bmp_true,Save_bmp_false,Save_bmp_down;
	Bitmap  Take_bmp_true, Take_bmp_false,Take_bmp_down;

	/**
	 * 取出界面
	 */
	Bitmap SaveBox_kudou_label_bmp,SelfCarry_kudou_label_bmp,Take_kudou_label_bmp,Save_kudou_label_bmp,
	       ErJiPassWordu_label_bmp,
	       DoTake_bmp_false, DoTake_bmp_true,DoSave_bmp_false, DoSave_bmp_true;
	Sprite  T_SavaBox_kudou_label,
            T_Carry_kudou_label,
	        T_Take_num_label,
            T_ErJiPassWord_label,
            T_DoTake_Sprite;
	TextSprite  T_SavaBox_kudou_Text,
	            T_Carry_kudou_Text;
	/**
	 * T_Take_num_Edit accepts digits only, while T_ErJiPassWord_Edit ends up as a masked text
	 * field.
	 */
	EditSprite T_Take_num_Edit,
	            T_ErJiPassWord_Edit;

	/**
	 * 存入界面
	 */
	Sprite  S_SavaBox_kudou_label,
            S_Carry_kudou_label,
		    S_Save_num_label,
            S_DoSave_Sprite;
	TextSprite  S_SavaBox_kudou_Text,
	            S_Carry_kudou_Text;
	/**
	 * The save page has no password field, so deal_start_save sends
	 * UserInformation.PassWordService instead of a typed one.
	 */
	EditSprite  S_Save_num_Edit;

	public ImageAdaptive myImageAdaptive;
	LayoutInflater myLayoutInflater;
	public SharedPreferences sharedPreferences;
	
	/**
	 * 存入或者取出的标志
	 */
	private static Boolean Take_or_Save=false;
	
	/*****************读取保险箱信息和信息提示********************/
	Socket_land mySocket_land;
	WaitGameAlertDialog myWaitGameAlertDialog;//网络请求时等待框
	/**
	 * onCreate treats null as having no balance data yet and sends a query; every balance refresh
	 * reads whatever object this static field holds at that moment.
	 */
	public static CMD_MB_InsureResult myCMD_MB_InsureResult;
	public Drawable Drawable_bottom_bg,Drawable_edit;
	
	/**
	 * Shared by all five touch listeners: set on ACTION_DOWN, cleared when the finger leaves the
	 * view or the gesture is cancelled, and an ACTION_UP only triggers an action while it is still
	 * true.
	 */
	Boolean onTouch_decide=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityMark="SaveBoxActivity";
		// All window, layout and request setup runs only when startActivity_mark is false;
		// otherwise the activity gets no content view.
		if(!startActivity_mark){
			//手机屏亮度设置调整
		   sharedPreferences=getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		   // LightNum is stored as a percentage with default 50; the float cast before dividing
		   // keeps 50/100 from becoming integer 0, so the default gives 0.5 and a stored 80 gives
		   // 0.8.
		   DataTobyte.setBrightness_1(this,((float)sharedPreferences.getInt("LightNum", 50)/100));

		  // Android requires requestWindowFeature to run before setContentView, so these window
		  // calls must stay ahead of it.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                       WindowManager.LayoutParams.FLAG_FULLSCREEN); //去掉信息栏
		  getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		  if(myImageAdaptive==null){
			 myImageAdaptive=new ImageAdaptive(getApplicationContext()); 
		  }
		  myLayoutInflater=(LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  
	      // Created up front; each request method rebuilds it when a reply handler or break_net
	      // has nulled it.
	      mySocket_land=new Socket_land(this);
		  
		  // The order matters: initBitmap fills the bitmaps setView and the panel setups draw,
		  // findView must run before setView touches the views, and both panels must exist before
		  // setContentView() attaches one.
		  setContentView(R.layout.activity_savebox);
		  initBitmap();//初始化位图
		  findView();
		  setView();
		  setView_Take();
		  setView_Save();
		  setbackListenning();
		  setTakeSpriteListenning();
		  setSaveSpriteListenning();
		  // This is the private no-argument overload below, not Activity.setContentView; it
		  // attaches the take or save panel according to Take_or_Save.
		  setContentView();
		  //请求保险箱信息
		  if((myCMD_MB_InsureResult==null)||(UserInfor==true)){//如果为true则重新获取信息
			  String mString="正在向服务端请求数据...";
			  // The wait dialog opens before the request so that ProgressBarShowDismiss in the
			  // reply or error handling has something to close.
			  ProgressBarShow(mString,1);
		      setINSURE_QUERY();
		   }
		}
	}
	
	/**
	 * 请求保险箱信息
	 */
	private  void setINSURE_QUERY(){	
		CMD_MB_InsureQueryGold myCMD_MB_InsureQueryGold=new CMD_MB_InsureQueryGold();
		// The query packet carries the user id and the stored service password from
		// UserInformation.
		final byte[] sendData=myCMD_MB_InsureQueryGold.getSendData(UserInformation.userID,UserInformation.PassWordService);
		if(mySocket_land==null){
		   mySocket_land=new Socket_land(this);
		}
		// Each send resets the static Timeout_Num, sets AfterRequestServer and clears the socket
		// before the new thread starts writing.
		Socket_land.Timeout_Num=0;
		mySocket_land.AfterRequestServer=true;
		mySocket_land.clearSocket();
		// The send runs off the main thread because Android rejects network I/O there; exceptions
		// are only printed, and the wait dialog is closed only when a message reaches mHandler.
		new Thread(){public void run()
		{ 
			myLog.e("Thread", "--ShoreActivity--启动thread"+"---id--->>"+this.getId());	
			myLog.e("Thread", "--ShoreActivity--启动thread"+"--name-->>"+this.getName());
			try {
				mySocket_land.requestServer(sendData);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}	    	
		}     		    	
		}.start(); 	
	}
	
	/**
	 * 请求保险箱进行操作 
	 * @param lOperateScore --操作金额
	 * @param szInsurePassword --保险箱密码
	 */
	private  void deal_INSURE_TAKE(long dwUserID,long lOperateScore,String szInsurePassword){	
		CMD_MB_InsureTakeGold myCMD_MB_InsureTakeGold=new CMD_MB_InsureTakeGold();
		// The take packet carries the user id, the requested amount and the password typed on the
		// take page.
		final byte[] sendData=myCMD_MB_InsureTakeGold.getSendData(dwUserID,lOperateScore,szInsurePassword);
		if(mySocket_land==null){
		   mySocket_land=new Socket_land(this);
		}
		Socket_land.Timeout_Num=0;
		mySocket_land.AfterRequestServer=true;
		mySocket_land.clearSocket();
		new Thread(){public void run()
		{ 
			myLog.e("Thread", "--ShoreActivity--启动thread"+"---id--->>"+this.getId());	
			myLog.e("Thread", "--ShoreActivity--启动thread"+"--name-->>"+this.getName());
			try {
				mySocket_land.requestServer(sendData);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}	    	
		}     		    	
		}.start(); 	
	}
	
	/**
	 * Same send sequence as deal_INSURE_TAKE with a save packet; the caller passes
	 * UserInformation.PassWordService as the password.
	 */
	private  void deal_INSURE_SAVE(long dwUserID,long lOperateScore,String szInsurePassword){	
		CMD_MB_InsureSaveGold myCMD_MB_InsureSaveGold=new CMD_MB_InsureSaveGold();
		final byte[] sendData=myCMD_MB_InsureSaveGold.getSendData(dwUserID,lOperateScore,szInsurePassword);
		if(mySocket_land==null){
		   mySocket_land=new Socket_land(this);
		}
		Socket_land.Timeout_Num=0;
		mySocket_land.AfterRequestServer=true;
		mySocket_land.clearSocket();
		new Thread(){public void run()
		{ 
			myLog.e("Thread", "--ShoreActivity--启动thread"+"---id--->>"+this.getId());	
			myLog.e("Thread", "--ShoreActivity--启动thread"+"--name-->>"+this.getName());
			try {
				mySocket_land.requestServer(sendData);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}			    	
		}     		    	
		}.start(); 	
	}
	
	/**
	 * 提示框
	 */
	public void ProgressBarShow(final String mString,final int mark) {
		if(myWaitGameAlertDialog==null){
		   myWaitGameAlertDialog=new WaitGameAlertDialog(SaveBoxActivity.this);
		}
		myWaitGameAlertDialog.show(mString,mark);
	}
	/**
	 * Dismisses the dialog only if it is showing, then recycles and nulls it in either case; any
	 * exception is printed and swallowed.
	 */
	public void ProgressBarShowDismiss() {
		try{
		  if(myWaitGameAlertDialog!=null){
			if(myWaitGameAlertDialog.isShowing()){
			  myWaitGameAlertDialog.dismiss();
			}
		    myWaitGameAlertDialog.recycle();
			myWaitGameAlertDialog=null;
		   }
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads every image the screen uses, cutting sprite sheets into frames and recycling each
	 * sheet once its frames are cut, so only the frames stay in fields.
	 */
	private void initBitmap(){
	   Drawable_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
	   Drawable_top=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_hall_top_bg.png");
	   titleImageBmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_title.png"));
	   Bitmap backBmp=myImageAdaptive.getBitmapFromAssetsFile("wlt_hall_back.png");
	   // The back sheet holds two 69x49 frames, one at x 0 and one at x 70.
	   backBmpFalse=myImageAdaptive.CutBmp_adaptive(backBmp, 0,0,69,49);
	   backBmpTrue=myImageAdaptive.CutBmp_adaptive(backBmp, 70,0,69,49);
	   if(backBmp!=null&&!backBmp.isRecycled()){
		   backBmp.recycle();
	   }
		
	   Drawable_bottom_bg=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_savebox_bottom_bg.png");
	   content_bg_Nick_bg_bmp=myImageAdaptive.getSystemBitmapBgId(getResources(),R.drawable.wlt_register_usersheet_content_bg);
	   // The nine-patch wraps content_bg_Nick_bg_bmp, so that bitmap must live as long as the
	   // drawable is on screen.
	   Drawable_content_bg=myImageAdaptive.getNinePatchDrawable(content_bg_Nick_bg_bmp);
		
	   Bitmap TakeSprite_bmpAll=myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_take.png");	
	   // The tab sheet holds three 323x63 frames side by side at x 0, 323 and 646.
	   Take_bmp_false=myImageAdaptive.CutBmp_prefer(TakeSprite_bmpAll,0,0,323,63);
	   Take_bmp_true=myImageAdaptive.CutBmp_prefer(TakeSprite_bmpAll,323,0,323,63);
	   Take_bmp_down=myImageAdaptive.CutBmp_prefer(TakeSprite_bmpAll,646,0,323,63);
	   if(TakeSprite_bmpAll!=null&&!TakeSprite_bmpAll.isRecycled()){
		   TakeSprite_bmpAll.recycle();
	   }
		
	   Bitmap Save_bmp_all=myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_save.png");	
	   Save_bmp_false=myImageAdaptive.CutBmp_prefer(Save_bmp_all,0,0,323,63);
	   Save_bmp_true=myImageAdaptive.CutBmp_prefer(Save_bmp_all,323,0,323,63);
	   Save_bmp_down=myImageAdaptive.CutBmp_prefer(Save_bmp_all,646,0,323,63);
	   if(Save_bmp_all!=null&&!Save_bmp_all.isRecycled()){
		   Save_bmp_all.recycle();
	   }
	   
	   Drawable_edit=myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_savebox_edit_bg.png");
		
	   Bitmap DoTake_bmp_false_all=myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_takekudou.png");	
	   // The action button sheet holds two 179x56 frames at x 0 and 179.
	   DoTake_bmp_false=myImageAdaptive.CutBmp_adaptive(DoTake_bmp_false_all, 0,0,179,56);
	   DoTake_bmp_true=myImageAdaptive.CutBmp_adaptive(DoTake_bmp_false_all, 179,0,179,56);
	   if(DoTake_bmp_false_all!=null&&!DoTake_bmp_false_all.isRecycled()){
		   DoTake_bmp_false_all.recycle();
	   }
	   
	   Bitmap DoSave_bmp_all=myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_savekudou.png");	
	   DoSave_bmp_false=myImageAdaptive.CutBmp_adaptive(DoSave_bmp_all, 0,0,179,56);
	   DoSave_bmp_true=myImageAdaptive.CutBmp_adaptive(DoSave_bmp_all, 179,0,179,56);
	   if(DoSave_bmp_all!=null&&!DoSave_bmp_all.isRecycled()){
		   DoSave_bmp_all.recycle();
	   }
	   
	   // Label images are scaled through adaptive_Matrix_prefer and reused by both panels.
	   SaveBox_kudou_label_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_save_kudou_label.png"));
	   SelfCarry_kudou_label_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_carry_kudou_label.png"));
	   
	   Take_kudou_label_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_take_num_label.png"));
	   Save_kudou_label_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_save_num_label.png"));
	   ErJiPassWordu_label_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile("wlt_savebox_erjiword_label.png"));
	}
	private void findView(){
		TorvaLix_bg=(TorvaLix_2) findViewById(R.id.RelativeLayout_bg);
		
		RelativeLayout_top=(RelativeLayout) findViewById(R.id.RelativeLayout_top);
		// The layout item is an IamgeSelf, held through the ImageView field.
		backImage=(IamgeSelf) findViewById(R.id.backImage);
		titleImage=(ImageView) findViewById(R.id.titleImage);
		TorvaLix_bottom=(TorvaLix_2) findViewById(R.id.FrameLayout_bottom);
		content_bg=(Sprite) findViewById(R.id.content_bg);
		SaveSprite=(Sprite) findViewById(R.id.save);
		TakeSprite=(Sprite) findViewById(R.id.take);
	}
	/**
	 * Sizes are given for an 800x480 base and scaled by Widthff and Heightff; with both at 1.5 the
	 * background becomes 1200x720.
	 */
	private void setView(){
		FrameLayout.LayoutParams params_bg=(FrameLayout.LayoutParams) TorvaLix_bg.getLayoutParams();
	    params_bg.width=(int) (800*ImageAdaptive.Widthff);
	    params_bg.height=(int) (480*ImageAdaptive.Heightff);
	    TorvaLix_bg.setLayoutParams(params_bg);
	    TorvaLix_bg.setBackgroundDrawable(Drawable_bg);
	    
	    // The top bar spans the full targetWidth and a scaled 68-unit height, pinned to the top
	    // left.
	    FrameLayout.LayoutParams params_RelativeLayout_top=new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, (int)(68*ImageAdaptive.Heightff),Gravity.LEFT|Gravity.TOP);
	    params_RelativeLayout_top.leftMargin=0;
		params_RelativeLayout_top.topMargin=0;
		RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
	    RelativeLayout_top.setBackgroundDrawable(Drawable_top);
		
		
		RelativeLayout.LayoutParams params_titleImage=(RelativeLayout.LayoutParams) titleImage.getLayoutParams();
		params_titleImage.width=(int)(87*ImageAdaptive.Widthff);
		params_titleImage.height=(int)(37*ImageAdaptive.Heightff);
		titleImage.setLayoutParams(params_titleImage);
		titleImage.setImageBitmap(titleImageBmp);

		RelativeLayout.LayoutParams params_backImage=(RelativeLayout.LayoutParams) backImage.getLayoutParams();
		params_backImage.width=(int)(70*ImageAdaptive.Widthff);
		params_backImage.height=(int)(49*ImageAdaptive.Heightff);
		backImage.setLayoutParams(params_backImage);
		backImage.setImageBitmap(backBmpFalse);
		
		
		// The bottom panel sits at 72,85 in base units with a 660x366 size.
		int parent_width=(int) (660*ImageAdaptive.Widthff);
		TorvaLix_bottom.setLayout(1,(float)72*ImageAdaptive.Widthff, (float)85*ImageAdaptive.Heightff, parent_width, (float)366*ImageAdaptive.Heightff);
		TorvaLix_bottom.setBackgroundDrawable(Drawable_bottom_bg);
		
		
		content_bg.setLayout(1,(float)17*ImageAdaptive.Widthff, (float)71*ImageAdaptive.Heightff, (float)(626)*ImageAdaptive.Widthff, (float)(279)*ImageAdaptive.Heightff);
		content_bg.setBackgroundDrawable(Drawable_content_bg);
		
		
		// Tab layout example: with Widthff 1.0 the take tab is at x 7 and 323 wide, and the save
		// tab at x 330 and 660-330-7 = 323 wide; with Widthff 1.5 the int casts give 484 and 10,
		// so the save tab starts at 494 and is 990-494-10 = 486 wide, taking up the rounding loss.
		int son_aa_width=(int) (323*ImageAdaptive.Widthff);
	    int son_aa_xx=(int) (7*ImageAdaptive.Widthff);
	    
	    TakeSprite.setLayout(1, son_aa_xx,(float)7*ImageAdaptive.Heightff, son_aa_width,(float)63*ImageAdaptive.Heightff);
	    // These starting images assume the take page; setContentView() at the end of onCreate sets
	    // the correct pair for Take_or_Save.
	    TakeSprite.setImageBitmap(Take_bmp_true);
	    
	    int son_bb_xx=son_aa_width+son_aa_xx;
	    int son_bb_width=parent_width-(son_aa_width+son_aa_xx)-son_aa_xx;
	    SaveSprite.setLayout(1,son_bb_xx,(float)7*ImageAdaptive.Heightff, son_bb_width,(float)63*ImageAdaptive.Heightff);
	    SaveSprite.setImageBitmap(Save_bmp_false);
	}
	
	/**
	 * 设置取款内容
	 */
	private void setView_Take(){
		// Inflated with no parent; setContentView() adds it to TorvaLix_bottom when the take page
		// is chosen.
		TorvaLix_T_bg=(TorvaLix_2) myLayoutInflater.inflate(R.layout.activity_savebox_content, null);
		T_SavaBox_kudou_label=(Sprite) TorvaLix_T_bg.findViewById(R.id.SavaBox_kudou_label);
		T_Carry_kudou_label=(Sprite) TorvaLix_T_bg.findViewById(R.id.Carry_kudou_label);
		T_Take_num_label=(Sprite) TorvaLix_T_bg.findViewById(R.id.Take_in_out_kudou_label);
		T_ErJiPassWord_label=(Sprite) TorvaLix_T_bg.findViewById(R.id.ErJiPassWord_label);
		T_DoTake_Sprite=(Sprite) TorvaLix_T_bg.findViewById(R.id.take_in_out);
		
		T_SavaBox_kudou_Text=(TextSprite) TorvaLix_T_bg.findViewById(R.id.SavaBox_kudou_Text);
		T_Carry_kudou_Text=(TextSprite) TorvaLix_T_bg.findViewById(R.id.Carry_kudou_Text);
		
		T_Take_num_Edit=(EditSprite) TorvaLix_T_bg.findViewById(R.id.Take_in_out_kudou_Edit);
		T_ErJiPassWord_Edit=(EditSprite) TorvaLix_T_bg.findViewById(R.id.ErJiPassWord_Edit);
		
		// The panel fills the whole 660x366 bottom area from its top-left corner.
		TorvaLix_T_bg.setLayout(1, 0, 0, (float)(660)*ImageAdaptive.Widthff, (float)(366)*ImageAdaptive.Heightff);
		
		
		// Labels share the column at x 121 with rows at y 100, 148, 195 and 241; the matching
		// texts and edits start at x 267.
		T_SavaBox_kudou_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)100*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		T_SavaBox_kudou_label.setImageBitmap(SaveBox_kudou_label_bmp);
		
		T_Carry_kudou_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)148*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		T_Carry_kudou_label.setImageBitmap(SelfCarry_kudou_label_bmp);
		
		T_Take_num_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)195*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		T_Take_num_label.setImageBitmap(Take_kudou_label_bmp);
		
		T_ErJiPassWord_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)241*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		T_ErJiPassWord_label.setImageBitmap(ErJiPassWordu_label_bmp);
		
		T_DoTake_Sprite.setLayout(1, (float)241*ImageAdaptive.Widthff, (float)289*ImageAdaptive.Heightff, (float)(179)*ImageAdaptive.Widthff, (float)(56)*ImageAdaptive.Heightff);
		T_DoTake_Sprite.setImageBitmap(DoTake_bmp_false);
		
		
		T_SavaBox_kudou_Text.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)99*ImageAdaptive.Heightff, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		T_SavaBox_kudou_Text.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		T_SavaBox_kudou_Text.setSingleLine(true);
		T_SavaBox_kudou_Text.setTextColor(Color.argb(255, 230, 76, 16));
		T_SavaBox_kudou_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)22*ImageAdaptive.Heightff);
		
		T_Carry_kudou_Text.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)146*ImageAdaptive.Heightff, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		T_Carry_kudou_Text.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		T_Carry_kudou_Text.setSingleLine(true);
		T_Carry_kudou_Text.setTextColor(Color.argb(255, 230, 76, 16));
		T_Carry_kudou_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)22*ImageAdaptive.Heightff);
		
		T_Take_num_Edit.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)185*ImageAdaptive.Heightff,(float)(249)*ImageAdaptive.Widthff, (float)(41)*ImageAdaptive.Heightff);
		T_Take_num_Edit.setBackgroundDrawable(Drawable_edit);
		T_Take_num_Edit.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		T_Take_num_Edit.setGravity(Gravity.CENTER_VERTICAL);
		T_Take_num_Edit.setSingleLine(true);
		// IME_ACTION_NEXT lets the keyboard move on to the password field.
		T_Take_num_Edit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		T_Take_num_Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		T_Take_num_Edit.setHint("请输入要取出的数量");
		T_Take_num_Edit.setTextColor(Color.argb(255, 230, 76, 16));
		T_Take_num_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)20*ImageAdaptive.Heightff);
		
		T_ErJiPassWord_Edit.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)232*ImageAdaptive.Heightff,(float)(249)*ImageAdaptive.Widthff, (float)(41)*ImageAdaptive.Heightff);
		T_ErJiPassWord_Edit.setBackgroundDrawable(Drawable_edit);
		T_ErJiPassWord_Edit.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		T_ErJiPassWord_Edit.setGravity(Gravity.CENTER_VERTICAL);
		T_ErJiPassWord_Edit.setSingleLine(true);
		T_ErJiPassWord_Edit.setHint("请输入二级密码");
		T_ErJiPassWord_Edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		T_ErJiPassWord_Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		T_ErJiPassWord_Edit.setTextColor(Color.argb(255, 230, 76, 16));
		T_ErJiPassWord_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)20*ImageAdaptive.Heightff);
		// This second setInputType replaces the one above, leaving a masked text field.
		T_ErJiPassWord_Edit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		
		// Press pattern shared by the on-screen buttons: DOWN shows the pressed frame, an UP still
		// inside the view runs the action and restores the idle frame, and leaving the bounds or a
		// cancel restores the idle frame and returns false so the gesture ends.
		T_DoTake_Sprite.setOnTouchListener(new OnTouchListener(){
 			   public boolean onTouch(View v, MotionEvent event) {
 				   boolean touch_decide=true;
					float xx=event.getX();
					float yy=event.getY();
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						onTouch_decide=true;
						T_DoTake_Sprite.setImageBitmap(DoTake_bmp_true);
					}
					else if(event.getAction()==MotionEvent.ACTION_UP){
						if(onTouch_decide){
	 					   deal_start_take();
	 					   T_DoTake_Sprite.setImageBitmap(DoTake_bmp_false);
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_MOVE){
						if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
						   onTouch_decide=false;
						   T_DoTake_Sprite.setImageBitmap(DoTake_bmp_false);
						   touch_decide=false;
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_CANCEL){
						onTouch_decide=false;
						T_DoTake_Sprite.setImageBitmap(DoTake_bmp_false);
						touch_decide=false;
					}
					return touch_decide;
				}
		   }); 
		
		// With a cached result both balances come from it; otherwise the box text is blank and the
		// carried amount falls back to UserInformation.lKuDouCo.
		if(myCMD_MB_InsureResult!=null){
			T_SavaBox_kudou_Text.setText(""+ myCMD_MB_InsureResult.lInsureGold);
		    T_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}  
		else{
			 T_SavaBox_kudou_Text.setText("");
			 T_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		}
	}
	/**
	 * 设置存款内容
	 */
	private void setView_Save(){
		 // Inflated from a separate layout that reuses the same view ids, so the lookups mirror
		 // setView_Take without a password field.
		 TorvaLix_S_bg=(TorvaLix_2) myLayoutInflater.inflate(R.layout.activity_savebox_content_save, null);
		 S_SavaBox_kudou_label=(Sprite) TorvaLix_S_bg.findViewById(R.id.SavaBox_kudou_label);
		 S_Carry_kudou_label=(Sprite) TorvaLix_S_bg.findViewById(R.id.Carry_kudou_label);
		 S_Save_num_label=(Sprite) TorvaLix_S_bg.findViewById(R.id.Take_in_out_kudou_label);
		 S_DoSave_Sprite=(Sprite) TorvaLix_S_bg.findViewById(R.id.take_in_out);
			
		 S_SavaBox_kudou_Text=(TextSprite) TorvaLix_S_bg.findViewById(R.id.SavaBox_kudou_Text);
		 S_Carry_kudou_Text=(TextSprite) TorvaLix_S_bg.findViewById(R.id.Carry_kudou_Text);
			
		 S_Save_num_Edit=(EditSprite) TorvaLix_S_bg.findViewById(R.id.Take_in_out_kudou_Edit);
		 
		TorvaLix_S_bg.setLayout(1, 0, 0, (float)(660)*ImageAdaptive.Widthff, (float)(366)*ImageAdaptive.Heightff);
		
		S_SavaBox_kudou_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)100*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		S_SavaBox_kudou_label.setImageBitmap(SaveBox_kudou_label_bmp);
		
		S_Carry_kudou_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)148*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		S_Carry_kudou_label.setImageBitmap(SelfCarry_kudou_label_bmp);
		
		S_Save_num_label.setLayout(1, (float)121*ImageAdaptive.Widthff, (float)195*ImageAdaptive.Heightff, (float)(127)*ImageAdaptive.Widthff, (float)(23)*ImageAdaptive.Heightff);
		S_Save_num_label.setImageBitmap(Save_kudou_label_bmp);
		
		S_DoSave_Sprite.setLayout(1, (float)241*ImageAdaptive.Widthff, (float)289*ImageAdaptive.Heightff, (float)(179)*ImageAdaptive.Widthff, (float)(56)*ImageAdaptive.Heightff);
		S_DoSave_Sprite.setImageBitmap(DoSave_bmp_false);
		
		S_SavaBox_kudou_Text.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)99*ImageAdaptive.Heightff, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		S_SavaBox_kudou_Text.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		S_SavaBox_kudou_Text.setSingleLine(true);
		S_SavaBox_kudou_Text.setTextColor(Color.argb(255, 230, 76, 16));
		S_SavaBox_kudou_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)22*ImageAdaptive.Heightff);
		
		S_Carry_kudou_Text.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)146*ImageAdaptive.Heightff, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		S_Carry_kudou_Text.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		S_Carry_kudou_Text.setSingleLine(true);
		S_Carry_kudou_Text.setTextColor(Color.argb(255, 230, 76, 16));
		S_Carry_kudou_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)22*ImageAdaptive.Heightff);
		
		S_Save_num_Edit.setLayout(1, (float)267*ImageAdaptive.Widthff, (float)185*ImageAdaptive.Heightff,(float)(249)*ImageAdaptive.Widthff, (float)(41)*ImageAdaptive.Heightff);
		S_Save_num_Edit.setBackgroundDrawable(Drawable_edit);
		S_Save_num_Edit.setPadding((int)(8*ImageAdaptive.Widthff), 0, 0, 0);
		S_Save_num_Edit.setGravity(Gravity.CENTER_VERTICAL);
		S_Save_num_Edit.setSingleLine(true);
		// IME_ACTION_DONE because the amount is the only field on this page.
		S_Save_num_Edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		S_Save_num_Edit.setInputType(InputType.TYPE_CLASS_NUMBER);
		S_Save_num_Edit.setHint("请输入要存入的数量");
		S_Save_num_Edit.setTextColor(Color.argb(255, 230, 76, 16));
		S_Save_num_Edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)20*ImageAdaptive.Heightff);
		
		
		// Same press pattern as the take button, running deal_start_save on a completed tap.
		S_DoSave_Sprite.setOnTouchListener(new OnTouchListener(){
	 			   public boolean onTouch(View v, MotionEvent event) {
	 				   boolean touch_decide=true;
						float xx=event.getX();
						float yy=event.getY();
						if(event.getAction()==MotionEvent.ACTION_DOWN){
							onTouch_decide=true;
							S_DoSave_Sprite.setImageBitmap(DoSave_bmp_true);
						}
						else if(event.getAction()==MotionEvent.ACTION_UP){
							if(onTouch_decide){
		 					   deal_start_save();
		 					   S_DoSave_Sprite.setImageBitmap(DoSave_bmp_false);
							}
						}
						else if(event.getAction()==MotionEvent.ACTION_MOVE){
							if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
							   onTouch_decide=false;
							   S_DoSave_Sprite.setImageBitmap(DoSave_bmp_false);
							   touch_decide=false;
							}
						}
						else if(event.getAction()==MotionEvent.ACTION_CANCEL){
							onTouch_decide=false;
							S_DoSave_Sprite.setImageBitmap(DoSave_bmp_false);
							touch_decide=false;
						}
						return touch_decide;
					}
			   }); 
		if(myCMD_MB_InsureResult!=null){
			S_SavaBox_kudou_Text.setText(""+ myCMD_MB_InsureResult.lInsureGold);
		    S_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}  
		else{
			 S_SavaBox_kudou_Text.setText("");
			 S_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		}
	}
	/**
	 * 请求数据的执行结果
	 */
	private  void deal_back_INSURE_QUERY(){	
		
		if (mySocket_land != null) {
			mySocket_land.clearSocket();
			mySocket_land = null;
		}
		// Both panels are refreshed so that switching tabs shows the same balances.
		if(myCMD_MB_InsureResult!=null){
			T_SavaBox_kudou_Text.setText(""+myCMD_MB_InsureResult.lInsureGold);
		    T_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}
	    else{
			 T_SavaBox_kudou_Text.setText("");
			 T_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		}
	    
	    if(myCMD_MB_InsureResult!=null){
			S_SavaBox_kudou_Text.setText(""+ myCMD_MB_InsureResult.lInsureGold);
		    S_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}  
		else{
			 S_SavaBox_kudou_Text.setText("");
			 S_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		 }
	    // With a result object, a nonzero cbResultCode shows szDescribe at once, while zero sets
	    // UserInforActivity.UserInfor and the line below then shows szDescribe, so exactly one
	    // toast appears; with a null result none does.
	    if(myCMD_MB_InsureResult!=null){
			if(  myCMD_MB_InsureResult.cbResultCode!=0){
				 MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
			}
		    else{
			     UserInforActivity.UserInfor=true;
		    }
		}	
		
		if(myCMD_MB_InsureResult!=null&&myCMD_MB_InsureResult.cbResultCode==0) MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
		// The wait dialog closes last, after the texts are updated.
		ProgressBarShowDismiss();//请求完成
		
	}
	
	/**
	 * Reply handling for a take; the steps match deal_back_INSURE_QUERY.
	 */
	private  void deal_back_INSURE_TAKE(){	
		
		if (mySocket_land != null) {
			mySocket_land.clearSocket();
			mySocket_land = null;
		}
		if(myCMD_MB_InsureResult!=null){
			T_SavaBox_kudou_Text.setText(""+myCMD_MB_InsureResult.lInsureGold);
		    T_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}
	    else{
			 T_SavaBox_kudou_Text.setText("");
			 T_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		}
	    
	    if(myCMD_MB_InsureResult!=null){
			S_SavaBox_kudou_Text.setText(""+ myCMD_MB_InsureResult.lInsureGold);
		    S_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}  
		else{
			 S_SavaBox_kudou_Text.setText("");
			 S_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		 }
	    if(myCMD_MB_InsureResult!=null){
			if(  myCMD_MB_InsureResult.cbResultCode!=0){
				 MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
			}
		    else{
			     UserInforActivity.UserInfor=true;
		    }
		}	
		if(myCMD_MB_InsureResult!=null&&myCMD_MB_InsureResult.cbResultCode==0) MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
		ProgressBarShowDismiss();//请求完成
		
	}
	
	/**
	 * Reply handling for a save; the steps match deal_back_INSURE_QUERY.
	 */
	private  void deal_back_INSURE_SAVE(){	
		
		if (mySocket_land != null) {
			mySocket_land.clearSocket();
			mySocket_land = null;
		}
		if(myCMD_MB_InsureResult!=null){
			T_SavaBox_kudou_Text.setText(""+myCMD_MB_InsureResult.lInsureGold);
		    T_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}
	    else{
			 T_SavaBox_kudou_Text.setText("");
			 T_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		}
	    
	    if(myCMD_MB_InsureResult!=null){
			S_SavaBox_kudou_Text.setText(""+ myCMD_MB_InsureResult.lInsureGold);
		    S_Carry_kudou_Text.setText(""+myCMD_MB_InsureResult.lGameGold);
		}  
		else{
			 S_SavaBox_kudou_Text.setText("");
			 S_Carry_kudou_Text.setText(""+ UserInformation.lKuDouCo);
		 }
	    if(myCMD_MB_InsureResult!=null){
			if(  myCMD_MB_InsureResult.cbResultCode!=0){
				 MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
			}
		    else{
			     UserInforActivity.UserInfor=true;
		    }
		}	
		if(myCMD_MB_InsureResult!=null&&myCMD_MB_InsureResult.cbResultCode==0) MToast.makeText(SaveBoxActivity.this,myCMD_MB_InsureResult.szDescribe, 2, 1111).show();
		ProgressBarShowDismiss();//请求完成
		
	}
	
	/**
	 * Checks the take input in order (non-empty, DataTobyte.check_09, positive value, non-empty
	 * password) and sends only after all checks pass; each failure shows a toast and stops.
	 */
	public void deal_start_take(){
		String kudou_num=T_Take_num_Edit.getText().toString();
	    if(kudou_num.equals("")){//取款用户输入提示
	    	MToast.makeText(SaveBoxActivity.this,"取出的酷豆数量不能为空",1111,2).show();
	    	T_Take_num_Edit.requestFocus();
	    }
	    else if(!DataTobyte.check_09(kudou_num)){
	    	MToast.makeText(SaveBoxActivity.this,"取出的酷豆数量只能由数字组成",1111,2).show();
	    }
	    else{
	    	// A value too large for long, such as 20 nines, throws NumberFormatException and
	    	// becomes 0, so it fails the positive check below like an entered 0 does.
	    	long num; try{ num=Long.parseLong(kudou_num); }catch(NumberFormatException e){ num=0; }
	    	if(num<=0){
	    	   MToast.makeText(SaveBoxActivity.this,"取出的酷豆数量需要大于零",1111,2).show();
	    	   // Clears the rejected amount and refocuses the field for another try.
	    	   T_Take_num_Edit.setText("");
	    	   T_Take_num_Edit.requestFocus();
	    	}
	    	else{
	    		// The password is only checked after the amount has been accepted.
	    		String password=T_ErJiPassWord_Edit.getText().toString();
	    	    if(password.equals("")){//取款用户输入提示
	    	    	MToast.makeText(SaveBoxActivity.this,"二级密码不能为空",1111,2).show();
	    	    	T_ErJiPassWord_Edit.requestFocus();
	    	    }
	    	    else{
	    	    	String mString="正在向服务端提交数据...";
				    // The dialog opens before the send so the reply handler can close it.
				    ProgressBarShow(mString,1);
	    	    	deal_INSURE_TAKE(UserInformation.userID, num, password);
	    	    }
	    	}   	
	    }
	}
	
	/**
	 * Validates the save amount the same way as deal_start_take but has no password step.
	 */
	public void deal_start_save(){
		String kudou_num=S_Save_num_Edit.getText().toString();
	    if(kudou_num.equals("")){//存款用户输入提示
	    	MToast.makeText(SaveBoxActivity.this,"存入的酷豆数量不能为空",1111,2).show();
	    	S_Save_num_Edit.requestFocus();
	    }
	    else if(!DataTobyte.check_09(kudou_num)){
	    	MToast.makeText(SaveBoxActivity.this,"存入的酷豆数量只能由数字组成",1111,2).show();
	    }
	    else{
	    	long num; try{ num=Long.parseLong(kudou_num); }catch(NumberFormatException e){ num=0; }
	    	if(num<=0){
	    	   MToast.makeText(SaveBoxActivity.this,"存入的酷豆数量需要大于零",1111,2).show();
	    	   S_Save_num_Edit.setText("");
	    	   S_Save_num_Edit.requestFocus();
	    	}
	    	else{
	    		myLog.i("zzz", "--SaveBoxActivity--deal_start_save--存入的酷豆数量--num-->>"+num);	    	     	
	    	    	String mString="正在向服务端提交数据...";
				    ProgressBarShow(mString,1);
	    	    	// Sends the stored UserInformation.PassWordService as the password, since this
	    	    	// page has no password field.
	    	    	deal_INSURE_SAVE(UserInformation.userID, num, UserInformation.PassWordService);	
	    	}   	
	    }
	}
	
	
	/**
	 * 返回键的监听事件 和处理事件
	 */
	public void setbackListenning(){
		// Same press pattern as the action buttons, running deal_backImage on a completed tap.
		backImage.setOnTouchListener(new OnTouchListener(){
 			   public boolean onTouch(View v, MotionEvent event) {
 				   boolean touch_decide=true;
					float xx=event.getX();
					float yy=event.getY();
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						onTouch_decide=true;
						backImage.setImageBitmap(backBmpTrue);
					}
					else if(event.getAction()==MotionEvent.ACTION_UP){
						if(onTouch_decide){
	 					   deal_backImage();
	 					   backImage.setImageBitmap(backBmpFalse);
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_MOVE){
						if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
						   onTouch_decide=false;
						   backImage.setImageBitmap(backBmpFalse);
						   touch_decide=false;
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_CANCEL){
						onTouch_decide=false;
						backImage.setImageBitmap(backBmpFalse);
						touch_decide=false;
					}
					return touch_decide;
				}
		   });
	}
	/**
	 * BackLastActi_Able is cleared first, so a second back tap or key press before the activity
	 * finishes does nothing.
	 */
	public void deal_backImage(){
		if(BackLastActi_Able==true){
			BackLastActi_Able=false;//返回键不能触发
			  // Sets the static GameHallActivity.View_mark to 1 before that activity is launched.
			  GameHallActivity.View_mark=1;
			  Intent intent=new Intent(this,GameHallActivity.class);
			  // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing GameHallActivity in
			  // the task instead of stacking a new copy on top.
			  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  startActivity(intent);
			  finish();
			  System.gc();   
		}	
	}
	
	/**
	 * 点击存取款实现事件
	 */
	private void setTakeSpriteListenning(){
		// touch_decide starts as Take_or_Save, so while the take page is already showing the
		// listener returns false on ACTION_DOWN and Android sends it no more events from that
		// gesture.
		TakeSprite.setOnTouchListener(new OnTouchListener(){
 			   public boolean onTouch(View v, MotionEvent event) {
 				   boolean touch_decide=Take_or_Save;
					if(Take_or_Save){//当处于存款界面时 点击取款才有反应
					float xx=event.getX();
					float yy=event.getY();
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						onTouch_decide=true;
						TakeSprite.setImageBitmap(Take_bmp_down);
					}
					else if(event.getAction()==MotionEvent.ACTION_UP){
						if(onTouch_decide){
	 					   // No image reset here, because setContentView() sets both tab images
	 					   // when it switches pages.
	 					   deal_TakeSpriteListenning();
						}
						else{
						   TakeSprite.setImageBitmap(Take_bmp_false);
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_MOVE){
						if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
						   onTouch_decide=false;
						   TakeSprite.setImageBitmap(Take_bmp_false);
						   touch_decide=false;
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_CANCEL){
						onTouch_decide=false;
						TakeSprite.setImageBitmap(Take_bmp_false);
						touch_decide=false;
					}
				  }
					return touch_decide;
				}
		   });
	}
	
	private void deal_TakeSpriteListenning(){
		setContentView_take();
	}

	private void setSaveSpriteListenning(){
		SaveSprite.setOnTouchListener(new OnTouchListener(){
 			   public boolean onTouch(View v, MotionEvent event) {
 				   // Mirror of the take tab: it only reacts while the take page is showing, that
 				   // is while Take_or_Save is false.
 				   boolean touch_decide=!Take_or_Save;
					if(!Take_or_Save){
					float xx=event.getX();
					float yy=event.getY();
					if(event.getAction()==MotionEvent.ACTION_DOWN){
						onTouch_decide=true;
						SaveSprite.setImageBitmap(Save_bmp_down);
					}
					else if(event.getAction()==MotionEvent.ACTION_UP){
						if(onTouch_decide){
	 					   deal_SaveSpriteListenning();
						}
						else{
							SaveSprite.setImageBitmap(Save_bmp_false);
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_MOVE){
						if((xx<0)||(xx>v.getWidth())||(yy<0)||(yy>v.getHeight())){
						   onTouch_decide=false;
						   SaveSprite.setImageBitmap(Save_bmp_false);
						   touch_decide=false;
						}
					}
					else if(event.getAction()==MotionEvent.ACTION_CANCEL){
						onTouch_decide=false;
						SaveSprite.setImageBitmap(Save_bmp_false);
						touch_decide=false;
					}
				 }
					return touch_decide;
				}
		   });
	}
	
	private void deal_SaveSpriteListenning(){
		setContentView_save();
	}
	
	
	/**
	 * 取款页
	 */
	private void setContentView_take(){
		// False selects the take page before the panels are swapped.
		Take_or_Save=false;
		setContentView();
	}
	/**
	 * 存款页
	 */
	private void setContentView_save(){
		// True selects the save page before the panels are swapped.
		Take_or_Save=true;
		setContentView();
	}
	/**
	 * 切换存取款界面
	 */
	private void setContentView(){
    	if(Take_or_Save){//存款界面设置
    	    if(TorvaLix_bottom.getContains(TorvaLix_T_bg)){
    	    	TorvaLix_bottom.removeView(TorvaLix_T_bg);
    	    }
    	    if(!TorvaLix_bottom.getContains(TorvaLix_S_bg)){
    	    	TorvaLix_bottom.addView(TorvaLix_S_bg);
    	    }
    	    TakeSprite.setImageBitmap(Take_bmp_false);
    	    SaveSprite.setImageBitmap(Save_bmp_true);
    	}
    	else{//取款界面设置
    		if(TorvaLix_bottom.getContains(TorvaLix_S_bg)){
    	    	TorvaLix_bottom.removeView(TorvaLix_S_bg);
    	    }
    	    if(!TorvaLix_bottom.getContains(TorvaLix_T_bg)){
    	    	TorvaLix_bottom.addView(TorvaLix_T_bg);
    	    }
    	    TakeSprite.setImageBitmap(Take_bmp_true);
    	    SaveSprite.setImageBitmap(Save_bmp_false);
    	}
	}
	
	
	
	/**
	 * 重新请求保险箱数据
	*/
	public void deal_Refresh(){
		String mString="正在向服务端请求数据...";
		ProgressBarShow(mString,1);
		setINSURE_QUERY();
	}
	
	/**
	 * Clears and nulls the socket so that the next request method builds a new Socket_land;
	 * exceptions are printed.
	 */
	public void break_net(){
		try {
			if (mySocket_land != null) {
				mySocket_land.clearSocket();
				mySocket_land = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Set when this activity receives a key down, so onKeyUp ignores a release whose press it did
	 * not see.
	 */
	boolean onKey_decide=false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret=true;
		onKey_decide=true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: 
			break;
		
		default:
			ret= super.onKeyDown(keyCode, event);
			break;
		}
		return ret;	
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret=true;
		// Back only navigates when the matching press reached this activity, so a press that began
		// elsewhere cannot close this screen on release.
		if(onKey_decide){
			onKey_decide=false;
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: 
				myLog.i("Activity", "--SaveBoxActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>"+true);
				myLog.i("Activity", "--SaveBoxActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
				
				deal_backImage();
				break;
			
			default:
				ret= super.onKeyUp(keyCode, event);
				break;
			}
			}
			return ret;	
	}
	
	/**
	 * When the screen is not locked, BgMusicService is started with extra music set to 1.
	 */
	public void onResume_deal(){
		if(DataTobyte.getLockScreenStste(this)){
		   myLog.i("Activity", "--SaveBoxActivity--onResume--getLockScreenStste--true-->>");
	    }
	    else{
	    	myLog.i("Activity", "--SaveBoxActivity--onResume--isTopActivity-true->>");
		    Intent myBgMusicService=new Intent(this,BgMusicService.class);
			myBgMusicService.putExtra("music", 1);
			startService(myBgMusicService);
			myLog.i("Activity", "--SaveBoxActivity--onResume--getLockScreenStste--false-->>");
	   }
	}
	/**
	 * Starts BgMusicService with music 2 when this activity is no longer on top and also when the
	 * screen is locked; if both hold, the service is started twice.
	 */
	public void onPause_deal(){
		 if(DataTobyte.isTopActivity(this)){	
			 myLog.i("Activity", "--SaveBoxActivity--onPause--isTopActivity-true->>");
		 }
		 else{
			 myLog.i("Activity", "--SaveBoxActivity--onPause--isTopActivity-false->>");
			 Intent myBgMusicService=new Intent(this,BgMusicService.class);
			 myBgMusicService.putExtra("music", 2);
			 startService(myBgMusicService);
		 }
		 if(DataTobyte.getLockScreenStste(this)){
			 myLog.i("Activity", "--SaveBoxActivity--onPause--getLockScreenStste--true-->>");
			 Intent myBgMusicService=new Intent(this,BgMusicService.class);
			 myBgMusicService.putExtra("music", 2);
			 startService(myBgMusicService);
		 }
		 else{
			 myLog.i("Activity", "--SaveBoxActivity--onPause--getLockScreenStste--false-->>");
		 }
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
		   myLog.i("Activity","--SaveBoxActivity--onWindowFocusChanged--true-->>");
		   Intent myBgMusicService=new Intent(this,BgMusicService.class);
		   myBgMusicService.putExtra("music", 1);
		   startService(myBgMusicService);
	    }
	    else{
	    	myLog.i("Activity","--SaveBoxActivity--onWindowFocusChanged--false-->>");
		    if(DataTobyte.getLockScreenStste(this)){
			   myLog.i("Activity", "--SaveBoxActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
			   Intent myBgMusicService=new Intent(this,BgMusicService.class);
			   myBgMusicService.putExtra("music", 2);
			   startService(myBgMusicService);
		    }
    	}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity","--SaveBoxActivity--onStart-->>");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity","--SaveBoxActivity--onRestart-->>");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity","--SaveBoxActivity--onResume-->>");
		onResume_deal();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		myLog.i("Activity","--SaveBoxActivity--onResume-->>");
		onPause_deal();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity","--SaveBoxActivity--onStop-->>");
	}
	
	@Override
	protected void onDestroy() {
		// Recycle runs after super.onDestroy, so the views are already detached when their bitmaps
		// are freed.
		super.onDestroy();
		Recycle();
		myLog.i("Activity","--SaveBoxActivity--onDestroy-->>");
		
	}
	
	
	@Override
	public void Recycle() {
		myLog.i("Activity","--SaveBoxActivity--Recycle-->>");
		
		// Removes pending messages whose what is 111 and nulls mHandler, after which
		// sendGameMessage forwards nothing.
		if(mHandler!=null){
			mHandler.removeMessages(111);
			mHandler=null;
		}	
		if(mySocket_land!=null){
			mySocket_land.interruptSocket();
			mySocket_land.recycleSelf();
			mySocket_land=null;	
		}	
		if(Drawable_bg!=null){
			// Clears the drawable's callback to detach it from its view, then reaches the backing
			// bitmap through BitmapDrawable to recycle it.
			Drawable_bg.setCallback(null);
			Bitmap mBitmap=((BitmapDrawable)Drawable_bg).getBitmap();	
				if(mBitmap!=null){
					if(!mBitmap.isRecycled()){
						mBitmap.recycle();
					}
			}
			Drawable_bg=null;
		}
		TorvaLix_bg=null;
		if(Drawable_top!=null){
			Drawable_top.setCallback(null);
			Bitmap mBitmap=((BitmapDrawable)Drawable_top).getBitmap();	
				if(mBitmap!=null){
					if(!mBitmap.isRecycled()){
						mBitmap.recycle();
					}
			}
			Drawable_top=null;
		}
		RelativeLayout_top=null;
		if(titleImageBmp!=null){
			if(!titleImageBmp.isRecycled()){
				titleImageBmp.recycle();
				titleImageBmp=null;
			}
		}
		titleImage=null;
		if(backBmpFalse!=null){
			if(!backBmpFalse.isRecycled()){
				backBmpFalse.recycle();
				backBmpFalse=null;
			}
		}	
		if(backBmpTrue!=null){
			if(!backBmpTrue.isRecycled()){
				backBmpTrue.recycle();
				backBmpTrue=null;
			}
		}
		backImage=null;
		
		if(Drawable_bottom_bg!=null){
			Drawable_bottom_bg.setCallback(null);
			Bitmap mBitmap=((BitmapDrawable)Drawable_bottom_bg).getBitmap();	
				if(mBitmap!=null){
					if(!mBitmap.isRecycled()){
						mBitmap.recycle();
					}
			}
			Drawable_bottom_bg=null;
		}
		TorvaLix_bottom=null;
		
		// Recycling this bitmap also frees what the nine-patch Drawable_content_bg draws, so that
		// drawable is just nulled.
		if(content_bg_Nick_bg_bmp!=null){
			if(!content_bg_Nick_bg_bmp.isRecycled()){
				content_bg_Nick_bg_bmp.recycle();
				content_bg_Nick_bg_bmp=null;
			}
		}
		Drawable_content_bg=null;
		content_bg=null;
		if(Take_bmp_false!=null){
			if(!Take_bmp_false.isRecycled()){
				Take_bmp_false.recycle();
				Take_bmp_false=null;
			}
		}
		if(Take_bmp_true!=null){
			if(!Take_bmp_true.isRecycled()){
				Take_bmp_true.recycle();
				Take_bmp_true=null;
			}
		}	
		if(Take_bmp_down!=null){
			if(!Take_bmp_down.isRecycled()){
				Take_bmp_down.recycle();
				Take_bmp_down=null;
			}
		}
		TakeSprite=null;
		
		if(Save_bmp_false!=null){
			if(!Save_bmp_false.isRecycled()){
				Save_bmp_false.recycle();
				Save_bmp_false=null;
			}
		}
		if(Save_bmp_true!=null){
			if(!Save_bmp_true.isRecycled()){
				Save_bmp_true.recycle();
				Save_bmp_true=null;
			}
		}	
		if(Save_bmp_down!=null){
			if(!Save_bmp_down.isRecycled()){
				Save_bmp_down.recycle();
				Save_bmp_down=null;
			}
		}
		SaveSprite=null;
		
		if(Drawable_edit!=null){
			Drawable_edit.setCallback(null);
			Bitmap mBitmap=((BitmapDrawable)Drawable_edit).getBitmap();	
				if(mBitmap!=null){
					if(!mBitmap.isRecycled()){
						mBitmap.recycle();
					}
			}
			Drawable_edit=null;
		}	
		
		if(DoTake_bmp_false!=null){
			if(!DoTake_bmp_false.isRecycled()){
				DoTake_bmp_false.recycle();
				DoTake_bmp_false=null;
			}
		}
		if(DoTake_bmp_true!=null){
			if(!DoTake_bmp_true.isRecycled()){
				DoTake_bmp_true.recycle();
				DoTake_bmp_true=null;
			}
		}	
		
		if(DoSave_bmp_false!=null){
			if(!DoSave_bmp_false.isRecycled()){
				DoSave_bmp_false.recycle();
				DoSave_bmp_false=null;
			}
		}
		if(DoSave_bmp_true!=null){
			if(!DoSave_bmp_true.isRecycled()){
				DoSave_bmp_true.recycle();
				DoSave_bmp_true=null;
			}
		}	
		
		
		if(SaveBox_kudou_label_bmp!=null){
			if(!SaveBox_kudou_label_bmp.isRecycled()){
				SaveBox_kudou_label_bmp.recycle();
				SaveBox_kudou_label_bmp=null;
			}
		}	
		
		if(SelfCarry_kudou_label_bmp!=null){
			if(!SelfCarry_kudou_label_bmp.isRecycled()){
				SelfCarry_kudou_label_bmp.recycle();
				SelfCarry_kudou_label_bmp=null;
			}
		}
		
		if(Take_kudou_label_bmp!=null){
			if(!Take_kudou_label_bmp.isRecycled()){
				Take_kudou_label_bmp.recycle();
				Take_kudou_label_bmp=null;
			}
		}	
		
		if(Save_kudou_label_bmp!=null){
			if(!Save_kudou_label_bmp.isRecycled()){
				Save_kudou_label_bmp.recycle();
				Save_kudou_label_bmp=null;
			}
		}
		if(ErJiPassWordu_label_bmp!=null){
			if(!ErJiPassWordu_label_bmp.isRecycled()){
				ErJiPassWordu_label_bmp.recycle();
				ErJiPassWordu_label_bmp=null;
			}
		}	
		// Nulls the panel view references so the views can be garbage collected once the activity
		// is gone.
		TorvaLix_T_bg=null;
		T_SavaBox_kudou_label=null;
		T_Carry_kudou_label=null;
		T_Take_num_label=null;
		T_ErJiPassWord_label=null;
		T_DoTake_Sprite=null;
		T_SavaBox_kudou_Text=null;
		T_Carry_kudou_Text=null;
		T_Take_num_Edit=null;
		T_ErJiPassWord_Edit=null;
		
		TorvaLix_S_bg=null;
		S_SavaBox_kudou_label=null;
		S_Carry_kudou_label=null;
		S_Save_num_label=null;
		S_DoSave_Sprite=null;
		S_SavaBox_kudou_Text=null;
		S_Carry_kudou_Text=null;
		S_Save_num_Edit=null;
		
		myImageAdaptive=null;
		sharedPreferences=null;
	    myLayoutInflater=null;
	}
	
	

	/**
	 * Dispatches on msg.arg1 rather than msg.what: 201 runs the save reply, 202 the take reply and
	 * 203 the query reply; any exception in a branch is printed and swallowed.
	 */
	public MyHandler mHandler = new MyHandler() {
			public void handleMessage(Message msg) {
				try {
				super.handleMessage(msg);
				switch (msg.arg1) {
					
					
					case 201:
						myLog.e("zz", "--SaveBoxActivity--initHandler--保险箱--存入->>");
						deal_back_INSURE_SAVE();
						break;
						
					case 202:
						myLog.e("zz", "--SaveBoxActivity--initHandler--保险箱--取出->>");
						deal_back_INSURE_TAKE();
						break;
						
					case 203:
						myLog.e("zz", "--SaveBoxActivity--initHandler--保险箱--更新->>");
						deal_back_INSURE_QUERY();
						break;
					/*********网络异常************/	

					case 11111:
						break_net();
						ProgressBarShowDismiss();//关闭网络加载提示
						myLog.e("zz", "----网络连接不上-->>>");
						//连接不上弹出连接不上对话框
						DataTobyte.SetNetAlertDialog(SaveBoxActivity.this);
						break;
					case 22221://连接中断
						break_net();
						ProgressBarShowDismiss();//关闭网络加载提示
						myLog.e("zz", "--连接中断--->>");
						MToast.makeText(SaveBoxActivity.this, "与服务器连接中断，请重试", 0, 3).show();
					    break;
					case 22222://连接超时
						break_net();
						ProgressBarShowDismiss();//关闭网络加载提示
						myLog.e("zz", "---与服务器连接超时-->>>");
						MToast.makeText(SaveBoxActivity.this, "与服务器连接超时", 0, 3).show();
					    break;	
					case 1110:
						break_net();
						ProgressBarShowDismiss();//关闭网络加载提示
						break;
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
	};


	@Override
	public void interruptLandSocket() {
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
			
	}
	@Override
	public void sendGameMessage(Message msg) {
		// Copies the field first so a Recycle that nulls mHandler between the check and the send
		// cannot cause a NullPointerException.
		MyHandler handler=mHandler;
		if(handler!=null){
		   handler.sendMessage(msg);
		}	
	}
	@Override
	public void getMemory() {
		System.gc();
		ImageAdaptive.getMemoryInfo22();
	}
	@Override
	public int getGiftAnimaId() {
		return 0;
	}
	@Override
	public void clearGiftAnimaList() {
		
	}
	@Override
	public ImageAdaptive getImageAdaptive() {
		// Returns null once Recycle has run.
		return myImageAdaptive;
	}
}
