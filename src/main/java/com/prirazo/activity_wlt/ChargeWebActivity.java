/*
 * Shows a full-screen charge page: a top bar with a title image and a back button, and a WebView
 * below it that loads a remote page whose single pid query value is built from the user id,
 * password and a timestamp, each passed through ThreeDES.getThreeDESData. onCreate runs
 * initBitmap, findView, setView (which builds and configures the WebView), setListenning and
 * finally deal_WangyeIamge, which loads the page. Both the back-button touch and the back key end
 * in deal_backImage, which returns to ChargeActivity. Lifecycle and focus callbacks send a "music"
 * extra of 1 or 2 to BgMusicService, and onDestroy runs Recycle to free bitmaps, destroy the
 * WebView and delete cached files and WebView databases.
 */
package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prirazo.dialog.M_ProgressDialog;
import com.prirazo.diyView.IamgeSelf;
import com.prirazo.music_wlt.BgMusicService;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;
import com.prirazo.tool.ThreeDES;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Concrete MActivity for the web charge screen; the inherited hooks for game messages, socket
 * interruption, memory and gift animation are left as no-ops here.
 */
public class ChargeWebActivity extends MActivity{
	
	/**
	 * Created in onCreate from the application context, used for every asset bitmap and scaled
	 * size, returned by getImageAdaptive and set to null in Recycle.
	 */
	public ImageAdaptive myImageAdaptive;
	LayoutInflater myLayoutInflater;
	SharedPreferences sharedPreferences;	
	/**
	 * Set to true on ACTION_DOWN over the back button and cleared when the finger leaves it or the
	 * gesture is cancelled; ACTION_UP navigates back only while it is still true.
	 */
	private boolean onTouch_decide;
	/**
	 * Created lazily by progressDialog_show and set back to null on every dismiss, so a non-null
	 * value means a page load began and has not yet finished or failed; onKeyUp relies on this.
	 */
	M_ProgressDialog myProgressDialog = null;
	
	
	RelativeLayout RelativeLayout_bg;
	Drawable Drawable_bg;
	RelativeLayout RelativeLayout_top;
	Drawable Drawable_top;
	Bitmap titleImageBmp;IamgeSelf titleImage;
	/**
	 * Both bitmaps come from one asset sheet: backImageBmp1 (x 0) is the normal button and
	 * backImageBmp2 (x 72) is the pressed button shown while the finger is down.
	 */
	Bitmap backImageBmp1;Bitmap backImageBmp2;IamgeSelf backImage;
	
	/**
	 * deal_WangyeIamge_do joins these two parts as base + "?pid=" + encoded parts + this suffix.
	 */
	public final static String WangyeCharge_url_aa = "http://www.charge.example/MiniPhone/index.aspx";
	public final static String WangyeCharge_url_bb = "&ver=604&kindid=4&requestid=101";
	WebView myWebView;

		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myLog.i("Activity", "--ChargeWebActivity--onCreate---->>");
		// startActivity_mark is inherited from MActivity; when it is true none of this setup runs,
		// so every view, bitmap and the WebView stay null.
		if(!startActivity_mark){
			this.myLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.sharedPreferences = this.getSharedPreferences("setting_wlt", 0);
			// LightNum is read on a 0 to 100 scale with 50 as the default, so the default passes
			// 50/100f = 0.5 to setBrightness_1.
			int mark_light_alpha = this.sharedPreferences.getInt("LightNum", 50); 
			DataTobyte.setBrightness_1(ChargeWebActivity.this, mark_light_alpha/100f);
			// requestWindowFeature must run before setContentView, or Android throws when the
			// feature is requested.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					             WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_FULLSCREEN); 
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			this.myImageAdaptive = new ImageAdaptive(this.getApplicationContext());
			this.setContentView(R.layout.activity_charge_web);
			// The order matters: setView assigns the bitmaps from initBitmap and uses the views
			// found by findView, and deal_WangyeIamge needs the WebView that setView creates.
			this.initBitmap();
			this.findView();
			this.setView();
			this.setListenning();
			this.deal_WangyeIamge();
		}		
	}
	
	@Override
	public void sendGameMessage(Message msg) {
		
	}
	@Override
	public void interruptLandSocket() {
		
	}
	/**
	 * Reuses an existing dialog instead of stacking a new one, so repeated page starts during
	 * redirects show one dialog; it is not cancelable, so only page finish, a load error or the
	 * back key removes it.
	 */
	public void progressDialog_show(String aa){
		if (myProgressDialog == null) {
			this.myProgressDialog = new M_ProgressDialog(ChargeWebActivity.this); 
		}
		this.myProgressDialog.setMessage(aa);
        this.myProgressDialog.setTitle("");
        this.myProgressDialog.setIndeterminate(false);
        this.myProgressDialog.setCancelable(false);  
        this.myProgressDialog.setOnCancelListener(null);
        this.myProgressDialog.show(); 
	}
	/**
	 * Nulling the field after dismiss lets the next progressDialog_show build a fresh dialog and
	 * marks loading as over for onKeyUp.
	 */
	public void progressDialog_dismiss(){
		if(this.myProgressDialog != null){
			if(this.myProgressDialog.isShowing() == true) { 
				this.myProgressDialog.dismiss(); 
			}
			this.myProgressDialog = null; 
		}
	}
	private void initBitmap() {
		this.Drawable_bg = this.myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_background.png");
		this.Drawable_top = this.myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_charge_web_top.png");
		// The sheet is cut into two 72x64 pieces and then recycled, because later code uses only
		// the two pieces.
		Bitmap backBmp = this.myImageAdaptive.getBitmapFromAssetsFile("wlt_charge_web_back.png");
		this.backImageBmp1 = this.myImageAdaptive.CutBmp_adaptive(backBmp, 0, 0, 72, 64);
		this.backImageBmp2 = this.myImageAdaptive.CutBmp_adaptive(backBmp, 72, 0, 72, 64);
		if(backBmp != null && backBmp.isRecycled() == false){
			backBmp.recycle();
		}
		this.titleImageBmp = this.myImageAdaptive.getBitmapFromAssetsFile("wlt_charge_web_title.png");
		// The loaded title bitmap is replaced by the scaled result from adaptive_Matrix_prefer;
		// the field keeps only the scaled bitmap.
		this.titleImageBmp = this.myImageAdaptive.adaptive_Matrix_prefer(this.titleImageBmp);
	}
	private void findView() {
		this.RelativeLayout_bg = (RelativeLayout) this.findViewById(R.id.RelativeLayout_bg);
		this.RelativeLayout_top = (RelativeLayout) this.findViewById(R.id.RelativeLayout_top);
		this.titleImage = (IamgeSelf) this.findViewById(R.id.titleImage);
		this.backImage = (IamgeSelf) this.findViewById(R.id.backImage);
	}
	private void setView() {
		FrameLayout.LayoutParams params_RelativeLayout_bg = (FrameLayout.LayoutParams)this.RelativeLayout_bg.getLayoutParams();
		params_RelativeLayout_bg.width = LayoutParams.MATCH_PARENT;
		params_RelativeLayout_bg.height = LayoutParams.MATCH_PARENT;
		this.RelativeLayout_bg.setLayoutParams(params_RelativeLayout_bg);		
		RelativeLayout.LayoutParams params_RelativeLayout_top = (RelativeLayout.LayoutParams)this.RelativeLayout_top.getLayoutParams();
		params_RelativeLayout_top.width = LayoutParams.MATCH_PARENT;
		// Heights are 68 design units times ImageAdaptive.Heightff; with Heightff 1.5 the bar and
		// title are 102 pixels tall.
		params_RelativeLayout_top.height = (int)(ImageAdaptive.Heightff*68);
		this.RelativeLayout_top.setLayoutParams(params_RelativeLayout_top);
		RelativeLayout.LayoutParams params_titleImage = (RelativeLayout.LayoutParams)this.titleImage.getLayoutParams();
		params_titleImage.width = (int)(ImageAdaptive.Widthff*100);
		params_titleImage.height = (int)(ImageAdaptive.Heightff*68);
		this.titleImage.setLayoutParams(params_titleImage);
		RelativeLayout.LayoutParams params_backImage = (RelativeLayout.LayoutParams)this.backImage.getLayoutParams();
		// The button box uses the same 72x64 units as the cut pieces; with Widthff 2.0 it is 144
		// pixels wide with a 20-pixel right margin.
		params_backImage.width = (int)(72f*ImageAdaptive.Widthff);
		params_backImage.height = (int)(64f*ImageAdaptive.Heightff);
		params_backImage.rightMargin = (int)(10*ImageAdaptive.Widthff);
		this.backImage.setLayoutParams(params_backImage);
		this.RelativeLayout_bg.setBackgroundColor(Color.argb(255, 229, 246, 250));
		this.RelativeLayout_top.setBackgroundDrawable(this.Drawable_top);
		this.titleImage.setImageBitmap(this.titleImageBmp);
		this.backImage.setImageBitmap(this.backImageBmp1);
		
		// Runs last because the WebView's BELOW rule needs RelativeLayout_top already in place.
		this.setWebViewProperty();
	}
		
	/**
	 * Can be called again: an existing WebView is reused, and it is added to RelativeLayout_bg
	 * only if it is not already a child.
	 */
	public void setWebViewProperty() {
		if(this.myWebView == null){
			myLog.i("Activity", "--ChargeWebActivity--setWebViewProperty--myWebView==null-->>");
			this.myWebView = new WebView(this.getApplicationContext());
		}
		else{
			myLog.i("Activity", "--ChargeWebActivity--setWebViewProperty--myWebView!=null-->>");
		}
		RelativeLayout.LayoutParams params_myWebView = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params_myWebView.width = LayoutParams.MATCH_PARENT;
		params_myWebView.height = LayoutParams.MATCH_PARENT;
		params_myWebView.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Places the page directly under the top bar; this depends on RelativeLayout_top carrying
        // an id from the layout file.
        params_myWebView.addRule(RelativeLayout.BELOW,this.RelativeLayout_top.getId());
        this.myWebView.setLayoutParams(params_myWebView);
        if(this.RelativeLayout_bg.indexOfChild(this.myWebView)==-1){   //避免出现Specified child already has a parent
			this.RelativeLayout_bg.addView(this.myWebView);
		}	        
        WebSettings webSettings = this.myWebView.getSettings();
		webSettings.setRenderPriority(RenderPriority.HIGH);
		// gb2312 applies to pages that do not declare their own charset.
		webSettings.setDefaultTextEncodingName("gb2312");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAllowFileAccess(true); // 允许访问文件
		webSettings.setJavaScriptEnabled(true);
	    this.myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    // The cache, including disk files, is emptied before any load, so every setup fetches the
	    // page afresh.
	    this.myWebView.clearCache(true);
	    // A transparent WebView background lets the opaque color set on RelativeLayout_bg show
	    // through.
	    this.myWebView.setBackgroundColor(0);
	    // Built-in zoom is turned on only for a width factor of at most 1.0; for example 0.75
	    // enables it and 1.5 disables it.
	    if((this.myImageAdaptive.Widthff <= 1.0f)){
	    	webSettings.setBuiltInZoomControls(true);
			webSettings.setSupportZoom(true);
	    }
	    else{
	    	webSettings.setBuiltInZoomControls(false);
	    }
	    // Every JavaScript alert, confirm, prompt and before-unload is shown as a non-cancelable
	    // AlertDialog; returning true tells the WebView the app will answer, and the page's script
	    // waits until a button resolves the JsResult.
	    this.myWebView.setWebChromeClient(new WebChromeClient() {
		    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(ChargeWebActivity.this);
		    	builder.setTitle("提示信息");
		               	builder.setMessage(message);
		               	builder.setPositiveButton(android.R.string.ok,new AlertDialog.OnClickListener() {
			                public void onClick(DialogInterface dialog,int which) {
				                result.confirm();
				                result.cancel();
			                }
		                });
		                builder.setCancelable(false);
		                builder.create();
		                builder.show();
		                return true;
		            }
	    	// OK resolves the script's confirm() as true through result.confirm(), and No resolves
	    	// it as false through result.cancel().
	    	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(ChargeWebActivity.this);
					builder.setTitle("提示信息");
					builder.setMessage(message);
					builder.setPositiveButton(android.R.string.ok,new AlertDialog.OnClickListener() {
				        public void onClick(DialogInterface dialog,int which) {
					         result.confirm();
				        }
			        });
					builder.setNegativeButton(android.R.string.no,new AlertDialog.OnClickListener() {
					     public void onClick(DialogInterface dialog,int which) {
						        result.cancel();
					         }
				    });
					builder.setCancelable(false);
					builder.create();
					builder.show();
					return true;
		     }
	    	// Only the message is shown: no input field is offered, and defaultValue is not used.
	    	public boolean onJsPrompt(WebView view, String url, String message,
				    String defaultValue, final JsPromptResult result) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(ChargeWebActivity.this);
		    	builder.setTitle("提示信息");
		                	builder.setMessage(message);
		                	builder.setPositiveButton(android.R.string.ok,new AlertDialog.OnClickListener() {
			                public void onClick(DialogInterface dialog,int which) {
				                result.confirm();
			                }
		                });
		                builder.setNegativeButton(android.R.string.no,new AlertDialog.OnClickListener() {
			                public void onClick(DialogInterface dialog,int which) {
				                 result.cancel();
			                }
		                });
		                builder.setCancelable(false);
		                builder.create();
		                builder.show();
		                return true;
			    }
                public boolean onJsBeforeUnload(WebView view, String url,
			         String message, final JsResult result) {
		                 AlertDialog.Builder builder = new AlertDialog.Builder(ChargeWebActivity.this);
		    	         builder.setTitle("提示信息");
		                 builder.setMessage(message);
		                 builder.setPositiveButton(android.R.string.ok,new AlertDialog.OnClickListener() {
			            public void onClick(DialogInterface dialog,int which) {
				                  result.confirm();
				                  result.cancel(); 
			                  }
		                  });
		                 builder.setCancelable(false);
		                 builder.create();
		                 builder.show();
		               return true;
		            }
	     });   
	     // Every link is loaded into this same WebView, and returning true keeps navigation from
	     // leaving the app.
	     this.myWebView.setWebViewClient(new WebViewClient() {
		     public boolean shouldOverrideUrlLoading(WebView view, String url) {
			       view.loadUrl(url);
			       return true;
		    }
		    // Each page start, redirects included, shows the loading dialog; it stays up until
		    // onPageFinished or onReceivedError dismisses it.
		    public void onPageStarted(WebView view, String url, Bitmap favicon) {
			      super.onPageStarted(view, url, favicon);
			      ChargeWebActivity.this.progressDialog_show("正在努力的加载数据...");
		    }
		    public void onPageFinished(WebView view, String url) {
			      super.onPageFinished(view, url);
			      ChargeWebActivity.this.progressDialog_dismiss();
		    }
		    // A failed load clears the dialog so the screen is not blocked, then shows the
		    // WebView's error description in a long MToast.
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			     ChargeWebActivity.this.progressDialog_dismiss();
			     MToast.makeText(ChargeWebActivity.this, "Sorry!" + description, Toast.LENGTH_LONG, 2).show();
		    }
        });      
	}
	public void setListenning() {
		OnTouchListener onTouchListener_bg = new OnTouchListener(){
    		   // Makes the back image act as a button with a pressed state, since it only
    		   // navigates on a release inside its bounds.
    		   public boolean onTouch(View view, MotionEvent event){
    			    boolean mark = true;
    			    float xx = event.getX();
    			    float yy = event.getY();
    			    if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
    			    	ChargeWebActivity.this.onTouch_decide = true;
    			    	ChargeWebActivity.this.backImage.setImageBitmap(ChargeWebActivity.this.backImageBmp2);
    			    }
    			    else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
    			       // A release after the finger stayed inside navigates back; a release after
    			       // it left only restores the normal image.
    			       if (ChargeWebActivity.this.onTouch_decide == true){
    			    	  ChargeWebActivity.this.deal_backImage();
    			       }
    			       else{
    			    	  ChargeWebActivity.this.backImage.setImageBitmap(ChargeWebActivity.this.backImageBmp1);
   			       } 
    			    }	
    			    else if(event.getAction() == android.view.MotionEvent.ACTION_MOVE){
    			    	// finger moved outside the button: cancel the press
    			    	if (!(xx >= 0.0f && xx <= (float)view.getWidth() && yy >= 0.0f && yy <= (float)view.getHeight())) {
    		            	// Coordinates are relative to the view, so with a width of 144 an x of
    		            	// 150 or -1 counts as outside and disarms the press.
    		            	ChargeWebActivity.this.onTouch_decide = false;
    		            	ChargeWebActivity.this.backImage.setImageBitmap(ChargeWebActivity.this.backImageBmp1);
    		            	mark = false;		           
    		            }	
    			    }
    			    else if(event.getAction() == android.view.MotionEvent.ACTION_CANCEL){
    			    	ChargeWebActivity.this.onTouch_decide = false;
    			    	ChargeWebActivity.this.backImage.setImageBitmap(ChargeWebActivity.this.backImageBmp1);
    			    	mark = false;
    			    }
    			    // Returning true for ACTION_DOWN is what lets this listener receive the later
    			    // MOVE and UP events of the same gesture.
    			    return mark;
    		   }
    	};
    	this.backImage.setOnTouchListener(onTouchListener_bg);	
	}
	public void deal_backImage() {
		// BackLastActi_Able is inherited; it is cleared before navigating and never set back here,
		// so repeated taps or back keys start ChargeActivity only once.
		if(BackLastActi_Able == true){
			BackLastActi_Able = false;
			this.hideSoftInputFromWindow_aa();
			Intent mainIntent = new Intent(ChargeWebActivity.this,ChargeActivity.class);	
			// With CLEAR_TOP, if ChargeActivity already sits in the task, the activities above it
			// are removed and that existing instance comes to the front.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			// The static ViewMark is set before startActivity so ChargeActivity can read 1 when it
			// opens.
			ChargeActivity.ViewMark = 1;
			ChargeWebActivity.this.startActivity(mainIntent);
	        ChargeWebActivity.this.finish();
	        System.gc();	         		               	
		}
	}
	public void deal_WangyeIamge() {
		// Any exception from encoding or loading is printed and swallowed, so a failure leaves the
		// page empty instead of crashing the activity.
		try {
			this.deal_WangyeIamge_do();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void deal_WangyeIamge_do() throws Exception {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String date = sDateFormat.format(new Date());
		// Concatenating with "" turns the numeric userID into text; for id 123 the time part
		// becomes "123," followed by the formatted current time.
		String UserId = UserInformation.userID + "";
		String PassWord = UserInformation.PassWordService;
		String time = UserId+","+date;
		String url_aa =  WangyeCharge_url_aa;
		String url_bb =  WangyeCharge_url_bb;
		
		// Each of the three values is encoded with its own first argument to getThreeDESData; the
		// results A, B and C are joined as pid=A-B-C.
		String UserId_deal = ThreeDES.getThreeDESData(1, 0, UserId);
		String PassWord_aa = PassWord;
		String PassWord_deal = ThreeDES.getThreeDESData(2, 0, PassWord_aa);
		String time_deal = ThreeDES.getThreeDESData(3, 0, time);
		
		String url = url_aa + "?" + "pid" + "=" + UserId_deal + "-" + PassWord_deal + "-" + time_deal + url_bb;
		
		// Only the base address is logged, not the full URL with the encoded values.
		myLog.e("zz", "--ChargeActivity--deal_WangyeIamge_do--url-->>" + url_aa);
		
		// Starting the load triggers onPageStarted, which shows the loading dialog.
		this.myWebView.loadUrl(url);
	
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);	
		myLog.i("Activity", "--ChargeWebActivity--onConfigurationChanged转屛-->>");
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE) { 
	    	 int mark = this.getResources().getConfiguration().orientation;
	    }
	}
	
	private void deal_KEYCODE_MENU() {
		myLog.i("zz", "--ChargeWebActivity--deal_KEYCODE_MENU-->>");
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark_back = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	mark_back = true;
        	break;
        case KeyEvent.KEYCODE_MENU:
        	mark_back = true;
        	break;
        default:
			mark_back = super.onKeyDown(keyCode, event);
			break;
        }    			
    	return mark_back;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean mark_back = false;
		switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	mark_back = true;
        	try {
            	// Back has three levels: an unfinished load only removes its dialog, otherwise the
            	// WebView steps back through its history, and only with no history left does the
            	// screen return to ChargeActivity.
            	if(this.myProgressDialog != null){
            		if(this.myProgressDialog.isShowing() == true) { 
        				this.myProgressDialog.dismiss(); 
        			}
        			this.myProgressDialog = null; 
            	}
            	else if(myWebView.canGoBack()){
            		myWebView.goBack();            
            	}
            	else{
            		myLog.i("Activity", "--ChargeWebActivity--onKeyUp--KEYCODE_BACK--BackLastActivity-->>true");
                	myLog.i("Activity", "--ChargeWebActivity--onKeyUp--KEYCODE_BACK--BackLastActi_Able-->>"+BackLastActi_Able);
                	this.deal_backImage();   
            	}
        	}
        	catch (Exception e) {
        		e.printStackTrace();
        	}
        	break;
        // MENU is consumed and only logged.
        case KeyEvent.KEYCODE_MENU: 
        	this.deal_KEYCODE_MENU();
        	mark_back = true;
        	break;
        default:
        	mark_back = super.onKeyUp(keyCode, event);
        	break;
        }
		return mark_back;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean mark = super.onTouchEvent(event);
		myLog.i("zz", "--ChargeWebActivity--onTouchEvent--mark->>"+mark);
    	return mark;		
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean value = super.dispatchTouchEvent(ev);
        return value;
	}
    @Override
	public void getMemory() {
		
	}
	@Override
	public void sendGameMessage(Message mess, int DelayedTime) {
		
	}
	public void onResume_deal() {
		// While the lock screen state is true nothing is sent; otherwise BgMusicService receives
		// music 1.
		if(DataTobyte.getLockScreenStste(this) == true){
    		myLog.i("Activity", "--ChargeWebActivity--onResume--getLockScreenStste--true-->>");
		}else{myLog.i("Activity", "--ChargeWebActivity--onResume--isTopActivity-true->>");  	
        	Intent myBgMusicService = new Intent(this,BgMusicService.class);     
        	myBgMusicService.putExtra("music", 1);
        	this.startService(myBgMusicService);  
        	myLog.i("Activity", "--ChargeWebActivity--onResume--getLockScreenStste--false-->>");
		}
	}
	public void onPause_deal() {
		// Music 2 is sent when this activity is no longer on top, and again when the lock screen
		// state is true, so one pause can send it twice.
		if(DataTobyte.isTopActivity(this) == true){
    		myLog.i("Activity", "--ChargeWebActivity--onPause--isTopActivity-true->>");	
		}else{myLog.i("Activity", "--ChargeWebActivity--onPause--isTopActivity-false->>");  
        	Intent myBgMusicService = new Intent(this,BgMusicService.class);     
        	myBgMusicService.putExtra("music", 2);
        	this.startService(myBgMusicService); 
		}
		if(DataTobyte.getLockScreenStste(this) == true){
    		myLog.i("Activity", "--ChargeWebActivity--onPause--getLockScreenStste--true-->>");
        	Intent myBgMusicService = new Intent(this,BgMusicService.class);     
        	myBgMusicService.putExtra("music", 2);
        	this.startService(myBgMusicService); 
		}else{myLog.i("Activity", "--ChargeWebActivity--onPause--getLockScreenStste--false-->>");}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Gaining focus always sends music 1; losing focus sends music 2 only while the lock
		// screen state is true.
		if(hasFocus == true){
    		myLog.i("Activity", "--ChargeWebActivity--onWindowFocusChanged--true-->>");
        	Intent myBgMusicService = new Intent(this,BgMusicService.class);     
        	myBgMusicService.putExtra("music", 1);
        	this.startService(myBgMusicService); 
		}else{
    		myLog.i("Activity", "--ChargeWebActivity--onWindowFocusChanged--false-->>");
			if(DataTobyte.getLockScreenStste(this) == true){
	    		myLog.i("Activity", "--ChargeWebActivity--onWindowFocusChanged--getLockScreenStste--true-->>");
	        	Intent myBgMusicService = new Intent(this,BgMusicService.class);     
	        	myBgMusicService.putExtra("music", 2);
	        	this.startService(myBgMusicService); 
			}
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		myLog.i("Activity", "--ChargeWebActivity--onStart---->>");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		myLog.i("Activity", "--ChargeWebActivity--onRestart---->>");
	}
	@Override
	protected void onResume() {
		super.onResume();
		myLog.i("Activity", "--ChargeWebActivity--onResume---->>");
		this.onResume_deal();
	}
	@Override
	protected void onPause() {
		super.onPause();	
		myLog.i("Activity", "--ChargeWebActivity--onPause---->>");		
		this.onPause_deal();
	}
	@Override
	protected void onStop() {
		super.onStop();
		myLog.i("Activity", "--ChargeWebActivity--onStop---->>");
	}
	@Override
	protected void onDestroy() {
		// Recycle runs before super.onDestroy, while the activity still holds its context for
		// getCacheDir and deleteDatabase.
		this.Recycle();
		super.onDestroy();
		myLog.i("Activity", "--ChargeWebActivity--onDestroy---->>");
    }
	@Override
	public void Recycle() {
    	if(this.myLayoutInflater != null){
			this.myLayoutInflater = null;
		}
		if(this.sharedPreferences != null){
			this.sharedPreferences = null;
		}
		if(this.myImageAdaptive != null){
			this.myImageAdaptive = null;
		}
		
		if(this.Drawable_bg != null){
			// Detaching the callback first keeps the drawable from calling back into a view; the
			// cast on the next line assumes the adaptive helper returned a BitmapDrawable.
			this.Drawable_bg.setCallback(null);
			((BitmapDrawable)this.Drawable_bg).getBitmap().recycle();
			this.Drawable_bg = null;
		}
		if(this.RelativeLayout_bg != null){
			this.RelativeLayout_bg = null;
		}
		if(this.Drawable_top != null){
			this.Drawable_top.setCallback(null);
			((BitmapDrawable)this.Drawable_top).getBitmap().recycle();
			this.Drawable_top = null;
		}
		if(this.RelativeLayout_top != null){
			this.RelativeLayout_top = null;
		}
		if(this.titleImageBmp != null){
			// A bitmap field is nulled only when it was still unrecycled here; one already
			// recycled keeps its reference.
			if(this.titleImageBmp.isRecycled() == false){
				this.titleImageBmp.recycle();
				this.titleImageBmp = null;
			}
		}
		if(this.titleImage != null){
			this.titleImage = null;
		}
		if(this.backImageBmp1 != null){
			if(this.backImageBmp1.isRecycled() == false){
				this.backImageBmp1.recycle();
				this.backImageBmp1 = null;
			}
		}
		if(this.backImageBmp2 != null){
			if(this.backImageBmp2.isRecycled() == false){
				this.backImageBmp2.recycle();
				this.backImageBmp2 = null;
			}
		}
		if(this.backImage != null){
			this.backImage = null;
		}
		if(this.myWebView != null){
			// After destroy() this WebView must not be used again, so any later call would act on
			// a destroyed instance.
			this.myWebView.setVisibility(View.GONE);
	    	this.myWebView.clearCache(true);
	    	this.myWebView.clearHistory();
	    	this.myWebView.destroyDrawingCache();
	    	this.myWebView.destroy();
		}
		// The current time in milliseconds is the cutoff, so every file under the cache directory
		// last modified before this call is deleted.
		this.clearCacheFolder(this.getCacheDir(),System.currentTimeMillis());
    	// Removes the WebView database files by name in addition to the cache directory.
    	deleteDatabase("webview.db");
		deleteDatabase("webviewCache.db");
	}
	/**
	 * Walks the tree depth first and returns the number of files and directories deleted; a
	 * directory is deleted only after its children, and its delete succeeds only if it ended up
	 * empty.
	 */
	private int clearCacheFolder(File dir, long numDays) {
	    int deletedFiles = 0; 
	    if (dir!= null && dir.isDirectory()) {
	        try {
	            // If listFiles returns null, the loop throws a NullPointerException, which the
	            // catch turns into returning the count so far.
	            for (File child:dir.listFiles()) {
	                if (child.isDirectory()) {
	                    deletedFiles += clearCacheFolder(child, numDays);
	                }
	                // numDays is compared directly with lastModified in epoch milliseconds, so the
	                // caller passes a point in time, not a number of days.
	                if (child.lastModified() < numDays) {
	                    if (child.delete()) {
	                        deletedFiles++;
	                    }
	                }
	            }
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	   }
	    return deletedFiles;
    }
	@Override
	public void clearGiftAnimaList() {}
	@Override
	public int getGiftAnimaId() {
		return 0;
	}
	@Override
	public ImageAdaptive getImageAdaptive() {
		return this.myImageAdaptive;
	}
}
