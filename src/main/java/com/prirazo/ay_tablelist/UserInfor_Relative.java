/*
 * A pop-up panel inside a table view that shows one user's nickname, score and KuDou amount, with
 * a give-gift button below them. The constructor borrows the background and button images from the
 * owning Table_Relative and picks from GameHallActivity.GoldType whether the KuDou row appears. It
 * then builds the children in initView and wires the button's touch handling. setUserInfor fills
 * in the texts and attaches the panel to a parent, and the button hands the stored user to
 * Table_Relative.deal_GiveGift. A click on the panel itself removes it from the table, and the
 * draw and intercept overrides print and swallow exceptions.
 */
package com.prirazo.ay_tablelist;

import static TorvaLix.Image.ImageAdaptive.Heightff;
import static TorvaLix.Image.ImageAdaptive.Widthff;
import static TorvaLix.Image.ImageAdaptive.targeHeight;
import static TorvaLix.Image.ImageAdaptive.targetWidth;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.TorvaLix_2;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.cmd_recieve.UserInfor;

/**
 * 用户信息弹出组件（昵称、积分、酷豆及赠送礼物按钮）
 */
@SuppressLint("ClickableViewAccessibility")
public class UserInfor_Relative extends RelativeLayout{
	

	
	Context myContext = null;
	ImageAdaptive myImageAdaptive;
	Table_Relative myTable_Relative;
	
	NinePatchDrawable All_bg_dr;
	Bitmap  GiveGift_bmp1,GiveGift_bmp2;
	
	TorvaLix_2  Content_bg;
	
	TextSprite NickText;         //用户昵称
	TextSprite JiFenText;        //积分文本
    TextSprite KuDouText;        //酷豆文本
    Sprite GiveGift_Sprite;      //赠送礼物按钮
    
	/**
	 * Set when the button is pressed and cleared when the finger leaves it or the gesture is
	 * cancelled; the gift action runs on release only while this is still true.
	 */
	Boolean      onTouch_decide   =  false;
	/**
	 * The user last passed to setUserInfor; it stays null until that call and is what the gift
	 * button sends to the table.
	 */
	UserInfor    RecieveGiftUserInfor;
	
    int width_All          = (int) (270*Widthff);
    boolean KuDouMark = false;
    
    /**
	 * 创建一个新的实例 UserInfor_Relative.
	 * @param mContext
	 * @param myImageAdaptive_
	 * @param myTable_Relative_ 所属的桌子组件
	 */
	public UserInfor_Relative(Context mContext,ImageAdaptive myImageAdaptive_,Table_Relative myTable_Relative_) {
		super(mContext);
		
		//加载参数值
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(targetWidth,targeHeight);
		this.setLayoutParams(params);
		this.setGravity(Gravity.CENTER);
		
		this.myContext = mContext;
		this.myImageAdaptive = myImageAdaptive_;
		this.myTable_Relative = myTable_Relative_;
		this.All_bg_dr = myTable_Relative_.user_bg_dr;
		
		this.GiveGift_bmp1 = myTable_Relative_.GiveGift_bmp1;
		this.GiveGift_bmp2 = myTable_Relative_.GiveGift_bmp2;
		/**根据游戏类型决定是否显示酷豆信息*/
		if (GameHallActivity.GoldType == 1) {
		    KuDouMark = true;
		}else if (GameHallActivity.GoldType == 2) {
		    KuDouMark = true;
		}else if (GameHallActivity.GoldType == 4) {
		    KuDouMark = false;
		}else if (GameHallActivity.GoldType == 8) {
		    KuDouMark = false;
		}else {                                            //其它默认
		    KuDouMark = true;
		}
		
		
		//加载初始化参数值
		this.initView();
		this.setSpriteListener();
		
		//设点击事件
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check skips removal when the panel is not currently a child of the table.
				if (myTable_Relative.indexOfChild(UserInfor_Relative.this) != -1) {
					myTable_Relative.removeView(UserInfor_Relative.this);
				}
			}
		});
	}
	
	
	
	private void initView(){
			/********************************加载背景框************************************/
		    Content_bg = new TorvaLix_2(myContext);
		    // Design sizes are scaled by the static factors, so with Widthff at 2 the frame would
		    // be 542 pixels wide.
		    int wid_bg = (int) (271 * Widthff);
		    int hit_bg = (int) (169 * Heightff);
		    RelativeLayout.LayoutParams params_Content_bg = new RelativeLayout.LayoutParams(wid_bg, hit_bg);
		    Content_bg.setLayoutParams(params_Content_bg);
		    Content_bg.setBackgroundDrawable(All_bg_dr);
		    this.addView(Content_bg);
		    // 拦截背景框上的点击，避免关闭组件
		    Content_bg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		    
		    /******************************加载显示用户昵称信息***********************************/
		    int TextColor = Color.argb(255, 255, 216, 128);
		    int TextHeight = (int) (23*Heightff);
		    float LineSpacing = 4*Heightff;
		    NickText = new TextSprite(myContext);
		    NickText.setLayout(1, 20*Widthff, 29*Heightff, 230*Widthff, -2);
		    NickText.setTextColor(TextColor);
		    NickText.setTextSize(0, TextHeight);
		    NickText.setLineSpacing(LineSpacing,1);
		    NickText.setPadding(0, 0, 0, 0);
		    NickText.setGravity(Gravity.LEFT);
		    NickText.setSingleLine();
		    NickText.setEllipsize(TextUtils.TruncateAt.END);
		    this.Content_bg.addView(NickText);
		    
		    /******************************加载显示用户积分信息***********************************/
		    JiFenText = new TextSprite(myContext);
		    JiFenText.setLayout(1, 20*Widthff, 56*Heightff, 230*Widthff, -2);
		    JiFenText.setTextColor(TextColor);
		    JiFenText.setTextSize(0,TextHeight);
		    JiFenText.setPadding(0, 0, 0, 0);
		    JiFenText.setGravity(Gravity.LEFT);
		    JiFenText.setSingleLine();
		    JiFenText.setEllipsize(TextUtils.TruncateAt.END);
		    this.Content_bg.addView(JiFenText);
		    
		    /******************************加载显示用户酷豆信息***********************************/
		    KuDouText = new TextSprite(myContext);
		    KuDouText.setLayout(1, 20*Widthff, 80*Heightff, 230*Widthff, -2);
		    KuDouText.setTextColor(TextColor);
		    KuDouText.setTextSize(0,TextHeight);
		    KuDouText.setPadding(0, 0, 0, 0);
		    KuDouText.setGravity(Gravity.LEFT);
		    KuDouText.setSingleLine();
		    KuDouText.setEllipsize(TextUtils.TruncateAt.END);
		    this.Content_bg.addView(KuDouText);
		    
		    /********************************加载赠送礼物按钮*************************************/
		    GiveGift_Sprite = new Sprite(myContext);
		    int wid_GiveGift = (int) (101 * Widthff);
		    int hit_GiveGift = (int) (39 * Heightff);
		    FrameLayout.LayoutParams params_GiveGift = new FrameLayout.LayoutParams(wid_GiveGift,hit_GiveGift);
		    // The button is centred horizontally at the bottom of the frame, lifted by 11 scaled
		    // units.
		    params_GiveGift.gravity = Gravity.CENTER | Gravity.BOTTOM;
		    params_GiveGift.bottomMargin = (int) (11*Heightff);
		    this.GiveGift_Sprite.setLayoutParams(params_GiveGift);
		    this.GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
		    Content_bg.addView(GiveGift_Sprite);
		    
		    
		    /************  根据KuDouMark来设置是否显示酷豆的相关信息 *************/
		    if (KuDouMark) {
		    	// These calls override the starting y values set above: with KuDou the rows sit at
		    	// 23, 50 and 77 design units, and without it the nickname and score move to 30 and
		    	// 70 while the KuDou row is GONE and takes no space.
		    	NickText.setYY(1, 23*Heightff);
				JiFenText.setYY(1, 50*Heightff);
				KuDouText.setYY(1, 77*Heightff);
				KuDouText.setVisibility(View.VISIBLE);
            }else {
            	NickText.setYY(1, 30*Heightff);
				JiFenText.setYY(1, 70*Heightff);
				KuDouText.setVisibility(View.GONE);
            }
	}
	
	
	
    /**
     * 设置精灵的监听事件
     */
    private void setSpriteListener() {
    	/*********************************赠送礼物触发事件*************************************/
    	GiveGift_Sprite.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    // Stays false, and is returned only when the finger moves out or the gesture is
			    // cancelled. Every other event returns true, and returning true on ACTION_DOWN
			    // keeps the rest of the gesture coming to this view.
			    boolean isTouchInView = false;
			    float xx = event.getX();
                float yy = event.getY();
                // The pressed image shows while the finger is down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                	onTouch_decide = true;
                	GiveGift_Sprite.setImageBitmap(GiveGift_bmp2);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                	// The normal image is restored only after the gift action has been handed off.
                	if (onTouch_decide) {
                		deal_GiveGift_Sprite();
                		GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
                	}
                }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                	// Bounds are tested in the view's own coordinates: for a button 101 pixels
                	// wide, an x of -3 or 105 counts as leaving it and cancels the press.
                	if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight()))
                    {
                        onTouch_decide = false;
                        GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
                        return isTouchInView;
                    }
                }else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    onTouch_decide = false;
                    GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
                    return isTouchInView;
                }
				return true;
			}
		});
    }
    
    

    /**点击赠送礼物按钮后，需要做的一些相关逻辑处理*/
    public void deal_GiveGift_Sprite(){
    	// Passes null if setUserInfor was never called.
    	this.myTable_Relative.deal_GiveGift(RecieveGiftUserInfor);
    }
    
    
	
	/**设置该用户信息组件的显示内容，昵称为空时返回false*/
	public boolean setUserInfor(ViewGroup ParentView,UserInfor myUserInfor_, int index){
		boolean Mark = true;
		this.RecieveGiftUserInfor = myUserInfor_;
		String Nick_Str = this.RecieveGiftUserInfor.NickName;                           //昵称
		// Appending "" turns the numeric values into strings.
		String JiFen_Str = this.RecieveGiftUserInfor.Score + "";                        //积分
		String KuDou_Str = this.RecieveGiftUserInfor.Gold + "";                         //酷豆
		
		// An empty nickname returns false without touching the texts or the parent, so earlier
		// text stays. The stored user has already been replaced at this point.
		if (Nick_Str.equals("")) {
			Mark = false;
		}else {
			// htmlEncode makes markup characters in the nickname show as text rather than tags.
			// Labels use one colour, the nickname white and the numbers yellow.
			Nick_Str = "<font color = #258b9b>昵称  </font>&nbsp;<font color = #ffffff>"+TextUtils.htmlEncode(Nick_Str)+"</font>";
			JiFen_Str = "<font color = #258b9b>积分  </font>&nbsp;<font color = #fac80c>"+JiFen_Str+"</font>";
			KuDou_Str = "<font color = #258b9b>酷豆  </font>&nbsp;<font color = #fac80c>"+KuDou_Str+"</font>";
			
			// 设置数值
			this.NickText.setText(Html.fromHtml(Nick_Str));
			this.JiFenText.setText(Html.fromHtml(JiFen_Str));
			this.KuDouText.setText(Html.fromHtml(KuDou_Str));
			
			// Adding only when absent means repeat calls just refresh the text; index is the child
			// position in ParentView.
			if (ParentView.indexOfChild(this) == -1) {
				ParentView.addView(this, index);  // 添加进父容器里
			}
		}
		
		return Mark;
	}
	
	
    /**回收该组件*/
	public void Recycle(){     //释放图片及视图引用
		// setUserInfor and the button handler read these fields, so neither is to be used after
		// Recycle.
		this.GiveGift_bmp1 = null;
		this.GiveGift_bmp2 = null;
		this.GiveGift_Sprite = null;
		this.KuDouText   = null;
		this.JiFenText   = null;
		this.NickText    = null;
		this.All_bg_dr   = null;
		this.Content_bg  = null;
		this.myTable_Relative = null;
		this.myImageAdaptive = null;
		this.myContext  = null;
	}

	
	
// *************************************重写方法(捕获绘制及触摸过程中的异常)*********************************************//
    @Override
	protected void onDraw(Canvas canvas) {
    	// An exception thrown while drawing is printed and dropped instead of propagating out of
    	// the draw pass.
    	try {
    		super.onDraw(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    @Override
	protected void dispatchDraw(Canvas canvas) {
    	try {
    		super.dispatchDraw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    @Override
    public void draw(Canvas canvas) {
    	try {
    		super.draw(canvas);

		} catch (Exception e) {
			e.printStackTrace();
		}
    };
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Passes the result of the superclass call through unchanged.
		Boolean Mark = super.onTouchEvent(event);
		return Mark;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Boolean Mark = super.dispatchTouchEvent(ev);
		return Mark;
	}
	
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// If the superclass call throws, false is returned, so the event goes on to the children
    	// rather than being intercepted.
    	Boolean Mark = false;
    	try {
    		Mark = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Mark;
	}
	
}
