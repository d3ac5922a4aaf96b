/*
 * A full-screen modal dialog that shows an HTML message on a nine-patch panel with either a
 * cancel/confirm pair of image buttons or a single confirm button, each built from two-frame
 * button strips. Callers chain setMessage, setPositiveButton and setNegativeButton before the
 * first show(), because onCreate runs initBitmap, initView and setSpriteListener in that order and
 * initView reads the message and both listeners only once. The inner panel draws its own
 * backgrounds through deal_Draw before its children. A touch on a button fires the matching
 * listener and then dismisses the dialog; setDialog_layer_show can later swap which buttons
 * appear.
 */
package com.prirazo.dialog;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.prirazo._game.GameView_TorvaLix;
import com.prirazo.activity_wlt.R;

public class WM_Dialog extends Dialog{
	Context myContext;
	ImageAdaptive myImageAdaptive;
	GameView_TorvaLix myGameView_TorvaLix;//所在场景子类
	TorvaLix_2 TorvaLix_Bg;//根view
	Contebt_bg myContebt_bg;//第二级view
	RelativeLayout TorvaLix_down;//第三级view
	TextSprite myTextSprite;
	
	Sprite Cannel;
	Bitmap Cannel_bmp1;
	Bitmap Cannel_bmp2;
	Sprite SureSprite;
	Bitmap Sure_bmp1;
	Bitmap Sure_bmp2;
	Sprite OnlySureSprite;//只有一个确定键的面板
	
	Bitmap SpriteBg_bmp_1;
	Bitmap SpriteBg_bmp_2;
	Bitmap SpriteBg_bmp_3;
	Bitmap SpriteBg_bmp_4;
	
	private NinePatchDrawable self_bg;//当前Dialog
	private Bitmap self_bg_bmp;
	private NinePatchDrawable in_bg;//在 当前Dialog里面
	private Bitmap in_bg_bmp;
	private NinePatchDrawable bottom_bg;//底部提示按钮区 背景
	private Bitmap bottom_bg_bmp;
	
	
	
	/**
	 * Sizes are design pixels scaled by the static ImageAdaptive factors read when the dialog is
	 * constructed; with Widthff 1.5, padding_left is (int)(18*1.5)=27, and if the factors are
	 * still 0 every scaled size here is 0.
	 */
	int padding_left=(int)(18*ImageAdaptive.Widthff);
	int padding_top=(int)(17*ImageAdaptive.Heightff);
	
	/**
	 * Height of the bottom button strip; initView uses it for both TorvaLix_down and
	 * mRect_bottom_bg.
	 */
	int in_bg_height=(int)(55*ImageAdaptive.Heightff);
	
	Rect mRect_self_bg=new Rect();
	Rect mRect_in_bg=new Rect();
	Rect mRect_bottom_bg=new Rect();
	
	/**
	 * Read by initView during onCreate to decide which buttons to add, so setting them after the
	 * first show changes the callbacks but not the buttons.
	 */
	OnWM_DialogListener myOnSureListener;
	OnWM_DialogListener myOnCannelListener;
	
	/**
	 * One press flag shared by all three buttons: set on ACTION_DOWN, cleared when the finger
	 * leaves the button or the gesture is cancelled, and checked on ACTION_UP before a click
	 * counts.
	 */
	Boolean onTouch_decide=false;
	
	/**
	 * Copied into the text view only by initView, so a message set after the first show is not
	 * displayed.
	 */
	String TextStr="";
	
	
	/**
	 * Position and size of the content panel inside the root view, in scaled design pixels
	 * (140,122 with size 520x203 before scaling).
	 */
	int Content_x=(int)(140*ImageAdaptive.Widthff);
	int Content_y=(int)(122*ImageAdaptive.Heightff);
	int Content_width=(int)(520*ImageAdaptive.Widthff);
	int Content_height=(int)(203*ImageAdaptive.Heightff);
	
    public WM_Dialog(Context context) {
        super(context, R.style.Dialog_WM_Dialog);
        myContext=context;
        myImageAdaptive=new ImageAdaptive(myContext.getApplicationContext());
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT) );
		TorvaLix_Bg=new TorvaLix_2(myContext);
		setContentView(TorvaLix_Bg);
		// The root view consumes every touch, so touches outside the buttons do nothing and do not
		// reach what lies behind.
		TorvaLix_Bg.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Order matters: initView uses the bitmaps and drawables loaded here, and
		// setSpriteListener attaches to the sprites that initView creates.
		initBitmap();
		initView();
		setSpriteListener();
	}
    
    public void initBitmap() {
    	// Each background bitmap is wrapped in a NinePatchDrawable so it can stretch to the
    	// rectangles set in initView.
    	self_bg_bmp=myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_gameview_over_bg);
    	self_bg=myImageAdaptive.getNinePatchDrawable(self_bg_bmp);
    	
    	in_bg_bmp=myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_gameview_talk_dr);
    	in_bg=myImageAdaptive.getNinePatchDrawable(in_bg_bmp);
    	
    	bottom_bg_bmp=myImageAdaptive.getSystemBitmapBgId(myContext.getResources(), R.drawable.wlt_leave_dialog_down_bg);
        bottom_bg=myImageAdaptive.getNinePatchDrawable(bottom_bg_bmp);
        
        Bitmap	Cannel_bmp2All=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_cannel.png");
        // Each button strip holds two 107x42 frames side by side: x=0 is the normal frame (bmp1)
        // and x=107 the pressed frame (bmp2).
        Cannel_bmp1=myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 0, 0, 107, 42);
        Cannel_bmp2=myImageAdaptive.CutBmp_prefer(Cannel_bmp2All, 107, 0, 107, 42);
        // The full strip is recycled once both frames are cut from it.
        if(Cannel_bmp2All!=null&&!Cannel_bmp2All.isRecycled())
        {
        	Cannel_bmp2All.recycle();
        }
        
        Bitmap	Sure_bmp2All=myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_sure.png");
    	Sure_bmp1=myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 0, 0, 107, 42);
    	Sure_bmp2=myImageAdaptive.CutBmp_prefer(Sure_bmp2All, 107, 0, 107, 42);
    	if(Sure_bmp2All!=null&&!Sure_bmp2All.isRecycled())
        {
    		Sure_bmp2All.recycle();
        }
    	
    }
    
    
    
    public void initView(){
    	
    	//初始演化背景尺寸
    	mRect_self_bg.set(0, 0, Content_width, Content_height);
    	// The inner background is inset by the padding on every side, so with a 520x203 panel and
    	// 18/17 padding it spans (18,17) to (502,186).
    	mRect_in_bg.set(padding_left+0, padding_top+0, Content_width-padding_left, Content_height-padding_top);
    	
    	mRect_bottom_bg.set(padding_left+0, Content_height-padding_top-in_bg_height, Content_width-padding_left, Content_height-padding_top);
    	
    	myContebt_bg=new Contebt_bg(myContext);
    	// Absolute layout parameters place the panel at Content_x, Content_y with size
    	// Content_width by Content_height.
    	AbsoluteLayout.LayoutParams params_bg = new AbsoluteLayout.LayoutParams(Content_width, Content_height,Content_x,Content_y);
    	myContebt_bg.setLayoutParams(params_bg);
    	TorvaLix_Bg.addView(myContebt_bg);
    	
    	// The same padding as mRect_in_bg keeps the text and button strip inside the inner
    	// background.
    	myContebt_bg.setPadding(padding_left, padding_top, padding_left, padding_top);
    	
    	//初始文本显示属性
    	int TextColor=Color.argb(255, 0, 0, 0);
		int TextHeight=(int)(23*ImageAdaptive.Heightff);
		
		myTextSprite=new TextSprite(myContext);
		// The text area is 482x114 design pixels and centred horizontally at the top of the panel,
		// above the bottom strip.
		RelativeLayout.LayoutParams params_aa = new RelativeLayout.LayoutParams((int)(482*ImageAdaptive.Widthff),(int)(114*ImageAdaptive.Heightff));
		params_aa.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		myTextSprite.setLayoutParams(params_aa);
		
		myTextSprite.setTextColor(TextColor);
		myTextSprite.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextHeight);
		myTextSprite.setPadding((int)(10*ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff), (int)(10*ImageAdaptive.Widthff), (int)(7*ImageAdaptive.Heightff));
		myTextSprite.setGravity(Gravity.CENTER);
		// A scrolling movement method lets messages taller than the text area be scrolled by
		// touch.
		myTextSprite.setMovementMethod(ScrollingMovementMethod.getInstance());
		
		myContebt_bg.addView(myTextSprite);
    	
    	//初始-----确定或取消按钮区域
    	TorvaLix_down=new RelativeLayout(myContext);
		// The button strip fills the panel width, is in_bg_height tall and sits at the bottom of
		// the padded area.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,in_bg_height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		TorvaLix_down.setLayoutParams(params);
		TorvaLix_down.setGravity(Gravity.CENTER_HORIZONTAL);
		
		TorvaLix_down.setBackgroundDrawable(bottom_bg);
    	
		Cannel=new Sprite(myContext);
		RelativeLayout.LayoutParams params_22 = new RelativeLayout.LayoutParams((int)(101*ImageAdaptive.Widthff),(int)(39*ImageAdaptive.Heightff));
		params_22.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		Cannel.setLayoutParams(params_22);
		Cannel.setImageBitmap(Cannel_bmp1);
		
		// The id lets SureSprite be placed with RIGHT_OF relative to the cancel button.
		Cannel.setId(111);
		
		SureSprite=new Sprite(myContext);
		RelativeLayout.LayoutParams params_33 = new RelativeLayout.LayoutParams((int)(101*ImageAdaptive.Widthff),(int)(39*ImageAdaptive.Heightff));
		params_33.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
		params_33.addRule(RelativeLayout.RIGHT_OF,111);
		params_33.leftMargin=(int)(90*ImageAdaptive.Widthff);
		SureSprite.setLayoutParams(params_33);
		SureSprite.setImageBitmap(Sure_bmp1);
		
		OnlySureSprite=new Sprite(myContext);
		RelativeLayout.LayoutParams params_44 = new RelativeLayout.LayoutParams((int)(101*ImageAdaptive.Widthff),(int)(39*ImageAdaptive.Heightff));
		// The single button is centred in the strip rather than placed next to another button.
		params_44.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		OnlySureSprite.setLayoutParams(params_44);
		OnlySureSprite.setImageBitmap(Sure_bmp1);
		
		
		
		//初始--------添加部分view
		myContebt_bg.addView(TorvaLix_down);
		
		
		// The message is parsed as HTML, so tags in the text given to setMessage are rendered
		// rather than shown.
		myTextSprite.setText(Html.fromHtml(TextStr));
		
		//判断哪些需要添加进去
		TorvaLix_down.removeAllViews();
		
		// Both listeners show both buttons; only one listener shows the single centred button; no
		// listener leaves the strip empty.
		if(myOnCannelListener!=null&&myOnSureListener!=null)
		{
			TorvaLix_down.addView(Cannel);	
			TorvaLix_down.addView(SureSprite);
		}else if(myOnCannelListener!=null||myOnSureListener!=null){
			if(myOnCannelListener!=null&&myOnSureListener==null)
			{
				// A lone cancel listener is moved into the confirm slot, because the single
				// button's handler calls myOnSureListener.
				myOnSureListener=myOnCannelListener;
				myOnCannelListener=null;
				TorvaLix_down.addView(OnlySureSprite);	
			}else if(myOnCannelListener==null&&myOnSureListener!=null)
			{
				TorvaLix_down.addView(OnlySureSprite);	
			}
		}

    }
    
    private void setSpriteListener(){
    	
    	// Each button follows the same sequence: down shows the pressed frame, up fires the click
    	// if the press flag is still set, and moving off the button or a cancel restores the
    	// normal frame and clears the flag.
    	Cannel.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)//按下
				{
					onTouch_decide=true;
					Cannel.setImageBitmap(Cannel_bmp2);
					
				} else if (event.getAction() == MotionEvent.ACTION_UP)//抬起
				{
					if(onTouch_decide==true)
					{
						deal_Cannel();
						Cannel.setImageBitmap(Cannel_bmp1);
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					// Coordinates are relative to the button, so any point within 0..width and
					// 0..height still counts as on it.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) 
					{
						
					} else {
						onTouch_decide=false;
						Cannel.setImageBitmap(Cannel_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{	
					onTouch_decide=false;
					Cannel.setImageBitmap(Cannel_bmp1);
					return false;
				}
				return true;
			}
		});
    	
    	SureSprite.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)//按下
				{
					onTouch_decide=true;
					SureSprite.setImageBitmap(Sure_bmp2);
					
				} else if (event.getAction() == MotionEvent.ACTION_UP)//抬起
				{
					if(onTouch_decide==true)
					{
						deal_SureSprite();
						SureSprite.setImageBitmap(Sure_bmp1);
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) 
					{
						
					} else {
						onTouch_decide=false;
						SureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{	
					onTouch_decide=false;
					SureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});
    	
    	OnlySureSprite.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN)//按下
				{
					onTouch_decide=true;
					OnlySureSprite.setImageBitmap(Sure_bmp2);
					
				} else if (event.getAction() == MotionEvent.ACTION_UP)//抬起
				{
					if(onTouch_decide==true)
					{
						deal_OnlySureSprite();
						OnlySureSprite.setImageBitmap(Sure_bmp1);
					}
				}else if (event.getAction() == MotionEvent.ACTION_MOVE) 
				{
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()) 
					{
						
					} else {
						onTouch_decide=false;
						OnlySureSprite.setImageBitmap(Sure_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) 
				{	
					onTouch_decide=false;
					OnlySureSprite.setImageBitmap(Sure_bmp1);
					return false;
				}
				return true;
			}
		});
    	
    }
    
    /**
     * This needs TorvaLix_down, which exists only after onCreate. mark=true shows both buttons
     * and false shows only the single button. The dialog is then dismissed, so the new buttons
     * appear on the next show.
     */
    public void setDialog_layer_show(GameView_TorvaLix myGameView_TorvaLix
    		,boolean mark,int Layer_index)//mark表示取消按钮是否显示
    {
    	//判断哪些需要添加进去
    	TorvaLix_down.removeAllViews();
    	
    	if(mark)
    	{
    		TorvaLix_down.addView(Cannel);	
			TorvaLix_down.addView(SureSprite);
    	}else
    	{
    		TorvaLix_down.addView(OnlySureSprite);	
    	}
    	dismiss();
    }
    
    
    /*********处理确定或取消按钮点击事件**************/
    public void deal_Cannel()
    {
    	// The listener runs before dismiss(), so the dialog is still showing during the callback.
    	if(myOnCannelListener!=null)
    		myOnCannelListener.onClick();
    	dismiss();
    }
    
    public void deal_SureSprite()
    {
    	if(myOnSureListener!=null)
    		myOnSureListener.onClick();
    	dismiss();
    }
    
    public void deal_OnlySureSprite()
    {
    	// Behaves like deal_SureSprite; a lone cancel listener was moved into myOnSureListener by
    	// initView, so it is called here.
    	if(myOnSureListener!=null)
    		myOnSureListener.onClick();
    	dismiss();
    }
    
    /********设置对话内容*************/
    
    public WM_Dialog setMessage(String text)
    {
    	// Returns this so the setters can be chained before show().
    	TextStr=text;
    	return this;
    }
    
    /**********设置确定按钮监听器***************/
    public WM_Dialog  setPositiveButton(String text,OnWM_DialogListener myOnSureListener_)
    {
    	myOnSureListener=myOnSureListener_;
    	return this;
    }
    
    /**********设置取消按钮监听器***************/
    public WM_Dialog  setNegativeButton(String text,OnWM_DialogListener myOnCannelListener_)
    {
    	myOnCannelListener=myOnCannelListener_;
    	return this;
    }
    
    public void clearListener(){
    	// Buttons already added stay in the strip; with no listeners, a click only dismisses the
    	// dialog.
    	myOnCannelListener=null;
    	myOnSureListener=null;
    	
    }
    
    /**回调类*/
    public interface OnWM_DialogListener{
    	
    	public void onClick();
    	
    }
    
    //处理绘图
    public void deal_Draw(Canvas canvas){
    	// The outer background fills the whole panel and the inner one is drawn on top within the
    	// padded rectangle.
    	if(self_bg!=null){
    		self_bg.setBounds(mRect_self_bg);
    		self_bg.draw(canvas);
    	}
    	
    	if(in_bg!=null){
    		in_bg.setBounds(mRect_in_bg);
    		in_bg.draw(canvas);
    	}
    	
    }
    
    
    /***************************内部类*********************************************/
    class Contebt_bg extends RelativeLayout{

    	public Contebt_bg(Context context) {
    		super(context);
    	}
    	
    	@Override
    	protected void dispatchDraw(Canvas canvas) {
    		try
    		{
    			// Backgrounds are drawn before the children so text and buttons appear on top; if
    			// deal_Draw throws, the children are not drawn for that frame.
    			deal_Draw(canvas);
				super.dispatchDraw(canvas);
    		}catch(Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    }
    
    protected void onStart() 
	{
		super.onStart();
		
	}

	@Override
	public void show() {
		// The dialog only shows when the scale factors are ready: the check is
		// myImageAdaptive==null or (both factors are 0), so Widthff 0 with Heightff 1.5 still
		// shows, while both at 0 makes show() do nothing.
		if(myImageAdaptive==null||ImageAdaptive.Widthff==0f&&ImageAdaptive.Heightff==0f)
		{
			
		}else
		{
			super.show();
		}
		
	}
    
    @Override
	public void dismiss() {
		super.dismiss();
		
	}

	@Override
	public void cancel() {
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



	protected void onStop() {
		super.onStop();
	}


	
    
    @Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}
	
	
	
}
