/*
 * Wraps MLayer_gift_anima in a full-screen, transparent dialog that plays gift animations over an
 * MActivity. The layer is built in onCreate, which Dialog runs on the first show, so show_22 shows
 * the dialog before passing the gift ID on. Several methods skip the layer while it is null. Key
 * and touch events are handed to the activity first, so it keeps reacting while the dialog covers
 * it. closeGiftAnima stops and hides the animation but keeps the layer. recycle also drops the
 * layer and the activity references.
 */
package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.frame.TextSprite;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.R;

public class GiftAnimaDialog extends Dialog {

	MActivity myMActivity;
	Context myContext;
	ImageAdaptive myImageAdaptive;
	Intent intent;
	MLayer_gift_anima myMLayer_gift_anima;
	
	TextSprite Button_0;
	Boolean onTouch_decide=true;
	int jkdkds=0;
	boolean Mark=false;
	boolean ACTION_DOWN_Mark=false;
	
	/**
	 * Every constructor casts the context to MActivity, so any other context throws
	 * ClassCastException.
	 */
	public GiftAnimaDialog(Context context, int theme) {
		super(context, theme);
		this.myContext = context;
		myMActivity=(MActivity)myContext;
	}
	/**
	 * The only constructor that sets myImageAdaptive, which onCreate hands to the layer; it uses
	 * the full-screen dialog style.
	 */
	public GiftAnimaDialog(Context context,ImageAdaptive myImageAdaptive_) {
		super(context,R.style.Dialog_OnlyFullscreen);
		this.myContext = context;
		myImageAdaptive=myImageAdaptive_;
		myMActivity=(MActivity)myContext;
	}

	public GiftAnimaDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.myContext = context;
		myMActivity=(MActivity)myContext;
	}

	/**
	 * Swaps the context and scaling helper and passes them on to the layer if it already exists;
	 * the new context must also be an MActivity.
	 */
	public void changeContext(Context context,ImageAdaptive myImageAdaptive_) {
		this.myContext = context;
		myImageAdaptive=myImageAdaptive_;
		myMActivity=(MActivity)myContext;
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.changeContext(context, myImageAdaptive_);
		}
	}
	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The transparent background leaves the activity visible around the animation layer.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

	    
		// Built here rather than in a constructor, so the layer exists only after the first
		// show().
		myMLayer_gift_anima=new MLayer_gift_anima(myContext,myImageAdaptive);
		
		// 修改窗体大小
		FrameLayout.LayoutParams lp_layer1 = (FrameLayout.LayoutParams) myMLayer_gift_anima.getLayoutParams();
		// Sizes the layer to ImageAdaptive's target screen size; the cast requires the layer to
		// already carry FrameLayout.LayoutParams.
		lp_layer1.width = ImageAdaptive.targetWidth;
		lp_layer1.height = ImageAdaptive.targeHeight;
		myMLayer_gift_anima.setLayoutParams(lp_layer1);
		setContentView(myMLayer_gift_anima);
	}

	/**
	 * AnimaPlaying is cleared before clearAllAnima so playback stops first; dismiss is skipped
	 * when the dialog is not showing.
	 */
	public void closeGiftAnima() {
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.AnimaPlaying=false;
			myMLayer_gift_anima.clearAllAnima();
		}
		if(isShowing())
		{
			dismiss();
		}
	}

	public void setListenning()
	{
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.setSeifListenning();
		}
	}

	/**
	 * Only 9301 plays an animation: it clears the previous flower animation, loads the bitmap from
	 * the intent and starts it. The other listed IDs only log, and unknown IDs do nothing. The
	 * layer is used with no null check, so onCreate must have run.
	 */
	public void deal_MainGiftUse_int(int gift_ID,Intent intent) {
		switch (gift_ID) {
		case 9301://鲜花
			{
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用鲜花礼品->>");
			//清理以前的数据
			myMLayer_gift_anima.clearFlowerAnima();
			myMLayer_gift_anima.addFlowerAnimaBitmap(intent);
			myMLayer_gift_anima.addFlowerAnima();
			}
			break;
		case 9302://鸡蛋

			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用鸡蛋礼品->>");
			break;
			
		case 9303://掌声
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用掌声礼品->>");
			break;
		case 9304://香吻
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用香吻礼品->>");
			break;
		case 9305://啤酒
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用啤酒礼品->>");
			break;
		case 9306://香烟
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用香烟礼品->>");
			break;
		case 9307://钻戒
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用钻戒礼品->>");
			break;
		case 9308://轿车
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用轿车礼品->>");
			break;
		case 9309://别墅
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用别墅礼品->>");
			break;
		case 9310://砖头
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用砖头礼品->>");
			break;
		case 9311://炸弹
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用炸弹礼品->>");
			break;
		case 9312://手雷
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用手雷礼品->>");
			break;
		case 9313://导弹
			myLog.e("zz", "--ShoreActivity--deal_MainGiftUse_int--准备完成-使用导弹礼品->>");
			break;
		}
		
		
	}
	public void deal_MainGiftUse_int_22(int gift_ID) {
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.deal_MainGiftUse_int(gift_ID);
		}
	}
		
	/**
	 * Shows first so onCreate has built the layer, then forwards the ID to the layer's own gift
	 * handler.
	 */
	public void show_22(int Num) {
		show();
		deal_MainGiftUse_int_22(Num);
	}
	
	
	public void show() {
		super.show();
	}
	public void dismiss() {
		super.dismiss();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		((MActivity)myContext).dispatchKeyEvent(event);
		// Every key event goes to the activity; returning false reports it as unhandled, without
		// running Dialog's own key dispatch.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean mark = false;
		// Back is not passed to super on press or release, so these handlers skip Dialog's default
		// Back handling; the release is reported as consumed.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: // 监听‘返回’或者‘取消’物理按键
				mark = false;
				break;
			default:
				mark = super.onKeyDown(keyCode, event);
				break;
		}
		
		return mark;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean mark = false;
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 监听‘返回’或者‘取消’物理按键
			mark = true;
			break;
		default:
			mark = super.onKeyUp(keyCode, event);
			break;
		}

		return mark;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		((MActivity)myContext).dispatchTouchEvent(ev);
		// The activity sees each touch first, then the dialog handles it as usual and its result
		// is returned.
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * clearGiftAnimaList needs myMActivity, so it runs before the references are nulled.
	 * Afterwards the dialog holds no layer, context or activity.
	 */
	public void recycle() {
		if(myMLayer_gift_anima!=null)
		{
			myMLayer_gift_anima.AnimaPlaying=false;  //停止动画播放
			myMLayer_gift_anima.clearAllAnima();
			myMLayer_gift_anima=null;
		}
		myMActivity.clearGiftAnimaList();
		myContext=null;
		myMActivity=null;
		myImageAdaptive=null;
		Button_0=null;
		if(isShowing())
		{
			dismiss();
		}
	}
	
}
