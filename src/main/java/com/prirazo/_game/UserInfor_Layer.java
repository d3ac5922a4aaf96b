/*
 * Builds a floating player-info card for the game table. The card shows a player's nickname, score
 * and gold in three text rows over a stretched background, with a bottom bar of image buttons. The
 * constructor loads the bitmaps, builds the views and wires the touch handlers, in that order.
 * setUserInfor_Layer looks the player up in GameHallActivity.GamePlayerList, fills the rows, moves
 * the card to one of four seats and attaches it to the parent view. It also stores the UserInfor
 * that both buttons later pass to the game view. Recycle frees the bitmaps and must be the last
 * call, since every later use would reach nulled fields.
 */
package com.prirazo._game;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.R;
import com.prirazo.cmd_recieve.UserInfor;
import com.prirazo.others.UserInformation;

/**
 * Design sizes are multiplied by ImageAdaptive.Widthff and Heightff throughout; for example, with
 * Widthff 1.5 the 270-unit card is 405 px wide.
 */
@SuppressLint("ResourceAsColor")
@SuppressWarnings("static-access")
public class UserInfor_Layer extends TorvaLix_2 
{
	RelativeLayout TorvaLix_down;
	NinePatchDrawable TorvaLix_down_bg_dr; Bitmap TorvaLix_down_bmp;
	TextSprite NickText,JiFenText,KuDouText; 
	Sprite GiveGift_Sprite;Sprite TiRen_Sprite;
	Bitmap GiveGift_bmp1,GiveGift_bmp2;Bitmap TiRen_bmp1,TiRen_bmp2;
	Context myContext;GameView_TorvaLix myGameView_TorvaLix; ImageAdaptive myImageAdaptive;
	NinePatchDrawable All_bg_dr;
	/**
	 * One press flag is shared by both buttons; each ACTION_DOWN sets it and a move outside the
	 * button or a cancel clears it.
	 */
	Boolean onTouch_decide = false;
	/**
	 * Stays null until a setUserInfor_Layer call gets past the player lookup, so a button fired
	 * before that passes null to the game view.
	 */
	UserInfor RecieveGiftUserInfor;
	
	public UserInfor_Layer(Context mContext,ImageAdaptive myImageAdaptive_,GameView_TorvaLix myGameView_TorvaLix_)
	{
		super(mContext);  
		int width_All = (int) (270 * ImageAdaptive.Widthff);  
        this.setLayout(this, 1, 0, 0, width_All, (int) (164* ImageAdaptive.Heightff));
        
        myContext = mContext;
        myImageAdaptive = myImageAdaptive_;
        myGameView_TorvaLix = myGameView_TorvaLix_;
        All_bg_dr = myGameView_TorvaLix_.Over_bg_dr;
        
        // GoldType 1 and 2 and any unlisted value give true, while 4 and 8 give false.
        if(GameHallActivity.GoldType == 1)
        	{KuDouMark = true;}
        else if(GameHallActivity.GoldType == 2)
        	{KuDouMark = true;}
        else if(GameHallActivity.GoldType == 4)
        	{KuDouMark = false;}
        else if(GameHallActivity.GoldType == 8)
        	{KuDouMark = false;}
        else
        	{KuDouMark = true;}
        
		// The order matters: initView puts the bitmaps from initBitmap on screen, and
		// setSpriteListener attaches to the sprites that initView creates.
		initBitmap();
		initView();
		
		setSpriteListener();
		
		// Giving the card a click listener, even an empty one, makes it clickable, so touches on
		// its empty area are taken by the card and do not reach the views beneath it.
		this.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) 
			{
				
			}
			});
	}
	
	private void initBitmap()
	{
		TorvaLix_down_bmp = myImageAdaptive.getSystemBitmapBgId(this.getResources(), R.drawable.wlt_gameview_userinfor_in_bg);
		TorvaLix_down_bg_dr = myImageAdaptive.getNinePatchDrawable(TorvaLix_down_bmp);	
		Bitmap GiveGift_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_give_gift.png");
		// Each asset is a sheet of two 101x39 frames side by side: x 0 is the normal image and x
		// 101 the pressed one.
		GiveGift_bmp1 = myImageAdaptive.CutBmp_prefer(GiveGift_bmp1All, 0, 0, 101, 39);
		GiveGift_bmp2 = myImageAdaptive.CutBmp_prefer(GiveGift_bmp1All, 101, 0, 101, 39);
		// Once both frames are cut, the full sheet is recycled, so this class keeps only the cut
		// frames.
		if(GiveGift_bmp1All!=null&&!GiveGift_bmp1All.isRecycled()){GiveGift_bmp1All.recycle();}		
		Bitmap TiRen_bmp1All = myImageAdaptive.getBitmapFromAssetsFile("wlt_gameview_tiren.png");
		TiRen_bmp1 = myImageAdaptive.CutBmp_prefer(TiRen_bmp1All, 0, 0, 101, 39);
		TiRen_bmp2 = myImageAdaptive.CutBmp_prefer(TiRen_bmp1All, 101, 0, 101, 39);
		if(TiRen_bmp1All!=null&&!TiRen_bmp1All.isRecycled()){TiRen_bmp1All.recycle();}
	}
	
	private void initView()
	{
		int TextColor = Color.argb(255, 255, 216, 128);
		// setTextSize is later called with unit 0, which is pixels, so the height here is already
		// scaled: with Heightff 2, the text is 46 px.
		int TextHeight = (int) (23*ImageAdaptive.Heightff);float LineSpacing = 4 * ImageAdaptive.Heightff;
		
		NickText = new TextSprite(myContext);
		// The three rows share x 20 and width 230 and sit at y 13, 47 and 73 in design units.
		NickText.setLayout(1, (20* ImageAdaptive.Widthff), (13* ImageAdaptive.Heightff), (230* ImageAdaptive.Widthff), FrameLayout.LayoutParams.WRAP_CONTENT);
		NickText.setTextColor(TextColor);
		NickText.setTextSize(0, TextHeight);
		NickText.setLineSpacing(LineSpacing, 1.0f);
		NickText.setPadding(0, 0, 0 , 0);
		NickText.setGravity(Gravity.LEFT);
		NickText.setSingleLine();
		NickText.setEllipsize(TextUtils.TruncateAt.END);
		this.addView(NickText);
		
		JiFenText = new TextSprite(myContext);
		JiFenText.setLayout(1, (20* ImageAdaptive.Widthff), (47* ImageAdaptive.Heightff), (230* ImageAdaptive.Widthff), FrameLayout.LayoutParams.WRAP_CONTENT);
		JiFenText.setTextColor(TextColor);
		JiFenText.setTextSize(0, TextHeight);
		JiFenText.setPadding(0, 0, 0 , 0);
		JiFenText.setGravity(Gravity.LEFT);
		JiFenText.setSingleLine();
		JiFenText.setEllipsize(TextUtils.TruncateAt.END);
		this.addView(JiFenText);	
		
		KuDouText = new TextSprite(myContext);
		KuDouText.setLayout(1, (20* ImageAdaptive.Widthff), (73* ImageAdaptive.Heightff), (230* ImageAdaptive.Widthff), FrameLayout.LayoutParams.WRAP_CONTENT);
		KuDouText.setTextColor(TextColor);
		KuDouText.setTextSize(0, TextHeight);
		KuDouText.setPadding(0, 0, 0 , 0);
		KuDouText.setGravity(Gravity.LEFT);
		KuDouText.setSingleLine();
		KuDouText.setEllipsize(TextUtils.TruncateAt.END);
		this.addView(KuDouText);		
		
		TorvaLix_down = new RelativeLayout(myContext);		
		// The field width_All is ready here, since field initializers run right after
		// super(mContext) and before the rest of the constructor.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams (width_All,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER|Gravity.BOTTOM);
		params.bottomMargin = (int) (0*ImageAdaptive.Heightff);		
		TorvaLix_down.setLayoutParams(params);
		TorvaLix_down.setGravity(Gravity.CENTER_HORIZONTAL);
		TorvaLix_down.setBackgroundDrawable(TorvaLix_down_bg_dr);
		TorvaLix_down.setPadding(0, (int) (6*ImageAdaptive.Heightff), 0, (int) (10*ImageAdaptive.Heightff));
		
		GiveGift_Sprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_22 = new RelativeLayout.LayoutParams((int) (101*ImageAdaptive.Widthff), (int) (39*ImageAdaptive.Heightff));			
		GiveGift_Sprite.setLayoutParams(params_22);
		GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);		
		// The id 111 is what params_33 names in RIGHT_OF, which places the second button 18 units
		// to the right of this one.
		GiveGift_Sprite.setId(111);
		
		TiRen_Sprite = new Sprite(myContext);
		RelativeLayout.LayoutParams params_33 = new RelativeLayout.LayoutParams((int) (101*ImageAdaptive.Widthff), (int) (39*ImageAdaptive.Heightff));
		params_33.addRule(RelativeLayout.RIGHT_OF,111);
		params_33.leftMargin = (int) (18*ImageAdaptive.Widthff);
		TiRen_Sprite.setLayoutParams(params_33);
		TiRen_Sprite.setImageBitmap(TiRen_bmp1);
		
		TorvaLix_down.addView(GiveGift_Sprite);
		TorvaLix_down.addView(TiRen_Sprite);
		this.addView(TorvaLix_down);			
	}
	
	private void setSpriteListener()
	{
		GiveGift_Sprite.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				// Coordinates are relative to the touched button, so a point with x below 0 or
				// beyond getWidth() lies outside it.
				float xx = event.getX();
				float yy = event.getY();
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					GiveGift_Sprite.setImageBitmap(GiveGift_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{					
					// A click runs only if the press started on this button and never left it; the
					// normal image is then restored.
					if(onTouch_decide)
						{//点击事件
							deal_GiveGift_Sprite();
							GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
						}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE)
				{					
					// Dragging off the button cancels the press, so lifting the finger later does
					// nothing.
					if(xx<0 || xx>v.getWidth() || yy<0 || yy>v.getHeight())
						{
							onTouch_decide = false;
							GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
							return false;
						}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{					
					onTouch_decide = false;
					GiveGift_Sprite.setImageBitmap(GiveGift_bmp1);
					return false;
				}
				// Returning true after DOWN keeps the following MOVE and UP events coming to this
				// listener.
				return true;
			}
			});	
		
		TiRen_Sprite.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				float xx = event.getX();
				float yy = event.getY();
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					TiRen_Sprite.setImageBitmap(TiRen_bmp2);
				}
				else if(event.getAction() == MotionEvent.ACTION_UP)
				{					
					if(onTouch_decide)
						{//点击事件
							deal_TiRen_Sprite();
							TiRen_Sprite.setImageBitmap(TiRen_bmp1);
						}
				}
				else if(event.getAction() == MotionEvent.ACTION_MOVE)
				{					
					if(xx<0 || xx>v.getWidth() || yy<0 || yy>v.getHeight())
						{
							onTouch_decide = false;
							TiRen_Sprite.setImageBitmap(TiRen_bmp1);
							return false;
						}
				}
				else if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{					
					onTouch_decide = false;
					TiRen_Sprite.setImageBitmap(TiRen_bmp1);
					return false;
				}
				return true;
			}
			});	
	}
	
	public void deal_GiveGift_Sprite()
	{
		// Forwards the player last shown by setUserInfor_Layer.
		myGameView_TorvaLix.deal_GiveGift(RecieveGiftUserInfor);
	}
	
	public void deal_TiRen_Sprite()
	{
		myGameView_TorvaLix.deal_TiRen(RecieveGiftUserInfor);
	}
	
	int width_All = (int) (270 * ImageAdaptive.Widthff);   
	public boolean setUserInfor_Layer(GameView_TorvaLix ParentView,long UserId,int XY,int layer_index)
	{
		// The bar is rebuilt before the lookup, so it changes even when the call returns false.
		// The player whose id equals UserInformation.userID gets only the gift button; anyone else
		// gets both.
		TorvaLix_down.removeAllViews();
		if (UserId ==UserInformation.userID)
		{
			TorvaLix_down.addView(GiveGift_Sprite);
		}else{
			TorvaLix_down.addView(GiveGift_Sprite);
			TorvaLix_down.addView(TiRen_Sprite);
		}
		UserInfor myUserInfor;
		// A false return leaves the text rows and position unchanged and does not attach the card.
		if(!GameHallActivity.GamePlayerList.containsKey(UserId))
			{return false;}
		else
			{myUserInfor = GameHallActivity.GamePlayerList.get(UserId);}
		RecieveGiftUserInfor = myUserInfor;
		
		String Nick_Str = myUserInfor.NickName;
		String JiFen_Str = "" + myUserInfor.Score;
		String KuDou_Str = "" + myUserInfor.Gold;
		
		// An empty nickname counts as an absent player.
		if(Nick_Str.equals("")){return false;}
		
		// HTML would collapse the spaces after the label, so &nbsp; keeps a visible gap before the
		// value.
		Nick_Str = "<font color = #258b9b>昵称  </font>" + "&nbsp;" + "<font color = #ffffff>" + TextUtils.htmlEncode(Nick_Str) + "</font>";
		// Score and gold are numbers, so unlike the nickname they go into the markup unescaped.
		JiFen_Str = "<font color = #258b9b>积分  </font>" + "&nbsp;" + "<font color = #fac80c>" + JiFen_Str + "</font>";
		KuDou_Str = "<font color = #258b9b>酷豆  </font>" + "&nbsp;" + "<font color = #fac80c>" + KuDou_Str + "</font>";
	
		NickText.setText(Html.fromHtml(Nick_Str));
		JiFenText.setText(Html.fromHtml(JiFen_Str));	
		KuDouText.setText(Html.fromHtml(KuDou_Str));
		
		if(GameHallActivity.myRoomInfo!=null)
		{
			// The gold row shows only when bit 1 of GameKind is set; INVISIBLE keeps its space, so
			// the layout does not shift. With no room info, the row shows.
			if((GameHallActivity.myRoomInfo.GameKind & 1) != 0)
				{KuDouText.setVisibility(View.VISIBLE);}
			else
				{KuDouText.setVisibility(View.INVISIBLE);}
		}else {KuDouText.setVisibility(View.VISIBLE);}
		
		// XY 1 to 4 pick a fixed seat position; any other value keeps the card where it was.
		if(XY == 1)
		{
			setXY(1, (80* ImageAdaptive.Widthff), (2* ImageAdaptive.Heightff));
		}else if(XY == 2)
		{
			setXY(1, (55* ImageAdaptive.Widthff), (89* ImageAdaptive.Heightff));
		}else if(XY == 3)
		{
			setXY(1, (80* ImageAdaptive.Widthff), (162* ImageAdaptive.Heightff));
		}else if(XY == 4)
		{
			setXY(1, (457* ImageAdaptive.Widthff), (89* ImageAdaptive.Heightff));
		}
		// The card is added only once, so repeated calls just refresh its contents and position.
		if(!ParentView.getContains(this))
			{ParentView.addView(this,layer_index);}
		return true;
	}
	
	
	protected void deal_onDraw(Canvas canvas) 
    {   		
		// The background drawable comes from the game view's Over_bg_dr and is stretched to the
		// card's full size. Recycle only drops this reference, after which drawing skips it.
		if (All_bg_dr != null)
		{
			All_bg_dr.setBounds(0, 0, getWidth(), getHeight());
			All_bg_dr.draw(canvas);
		}	
    }
	
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// The background is drawn before super.dispatchDraw so the children paint on top. Any
		// exception is printed and swallowed, so a drawing failure skips the frame instead of
		// ending the app.
		try{deal_onDraw(canvas);super.dispatchDraw(canvas);}catch(Exception ex){ex.printStackTrace();}
	}
	
	boolean KuDouMark = false;
	
	/**
	 * Recycles the bitmaps this card created and nulls its views. After this, setUserInfor_Layer
	 * or a button touch would reach null fields, so call it only once the card is no longer used.
	 */
	public void Recycle()
	{
		All_bg_dr = null;
		
		NickText = null;
		JiFenText = null;
		KuDouText = null;
		
		TorvaLix_down = null;
		if(TorvaLix_down_bmp!=null&&!TorvaLix_down_bmp.isRecycled()){TorvaLix_down_bmp.recycle();TorvaLix_down_bmp = null;}
		TorvaLix_down_bg_dr = null;		
		if(GiveGift_bmp1!=null&&!GiveGift_bmp1.isRecycled()){GiveGift_bmp1.recycle();GiveGift_bmp1 = null;}
		if(GiveGift_bmp2!=null&&!GiveGift_bmp2.isRecycled()){GiveGift_bmp2.recycle();GiveGift_bmp2 = null;}
		GiveGift_Sprite = null;
		if(TiRen_bmp1!=null&&!TiRen_bmp1.isRecycled()){TiRen_bmp1.recycle();TiRen_bmp1 = null;}
		if(TiRen_bmp2!=null&&!TiRen_bmp2.isRecycled()){TiRen_bmp2.recycle();TiRen_bmp2 = null;}
		TiRen_Sprite = null;
	}
}
