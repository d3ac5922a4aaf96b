/*
 * Shows the game settings panel: a GameSetting_Linear inflated from R.layout.game_set, given the
 * game view and background, and placed inside a scaled 594x352 panel. The constructor reads the
 * inflater, background and close bitmaps from the GameView_TorvaLix it is given, so those must be
 * set before this layer is built. Recycle has the settings view release itself before the layer
 * drops its own references.
 */
package com.prirazo._game;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.LayoutInflater;
import android.widget.AbsoluteLayout;

import com.prirazo._game_diyView.GameSetting_Linear;
import com.prirazo.activity_wlt.R;

public  class Setting_Layer extends Layer {
  
	ImageAdaptive myImageAdaptive;  
	
	/**此页的容器图片*/
	NinePatchDrawable ListView_Out_bg_dr;
	   
	/**关闭按钮 精灵*/	
	Sprite closeSprite;
	
	/**关闭按钮 图片*/	
	Bitmap closeBmp1,closeBmp2;	
	/**设置容器*/
	GameSetting_Linear set_Out;
	
	LayoutInflater myLayoutInflater;

	Context myContext; 
	
	GameView_TorvaLix myGameView_TorvaLix;
	
    Boolean  onTouch_decide= false;
	
	 

	public Setting_Layer(Context context, ImageAdaptive myImageAdaptive_, GameView_TorvaLix myGameView_TorvaLix_) {
		super(context);
		
		// Same panel geometry as Message_Layer: a scaled 594x352 panel at the scaled offset (110,
		// 47).
		int Self_width = (int) (594*ImageAdaptive.Widthff);
		int Self_height = (int) (352*ImageAdaptive.Heightff);
 
		setLayout(Setting_Layer.this, 1, 110*ImageAdaptive.Widthff, 47*ImageAdaptive.Heightff, Self_width, Self_height);//总
		 
		myContext =context;
		myImageAdaptive = myImageAdaptive_;
		myGameView_TorvaLix=myGameView_TorvaLix_;
		
		myLayoutInflater=myGameView_TorvaLix.myLayoutInflater;
		
		ListView_Out_bg_dr = myGameView_TorvaLix.Over_bg_dr;
		
		closeBmp1 = myGameView_TorvaLix.closeBmp1;
		closeBmp2 = myGameView_TorvaLix.closeBmp2;
 
		int ListView_Out_Top = (int) (9*ImageAdaptive.Heightff);
		int ListView_Out_width = (int) (579*ImageAdaptive.Widthff); 
		int ListView_Out_height = (int) (Self_height-ListView_Out_Top);
		
		  
 
		  
		// In a new instance set_Out is still null here, so the layout is inflated each time; the
		// cast needs the layout's root to be a GameSetting_Linear.
		if(set_Out==null){
			set_Out= (GameSetting_Linear) myLayoutInflater.inflate(R.layout.game_set, null);
		}
		
		
		set_Out.setGameView_TorvaLix(myGameView_TorvaLix);
		
		set_Out.set_bg_dr(ListView_Out_bg_dr);
		
		// With a null parent the inflated view has no layout params, so they are set here: the
		// full width less a scaled 15, starting 9 scaled units down.
		android.widget.AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ListView_Out_width, ListView_Out_height, 0, ListView_Out_Top);  
		
		set_Out.setLayoutParams(params);
		  
		
		this.addView(set_Out);
		 
	}
	
	/**
	 * This fails after Recycle, because myGameView_TorvaLix is then null.
	 */
	public void changeContext(Context myContext_){
		this.myContext =myContext_;
		myImageAdaptive=myGameView_TorvaLix.myImageAdaptive;
		
	}
	
	 
	public void Recycle(){
		
		// The null check makes a second call leave the already-recycled view alone.
		if(set_Out!=null){
			set_Out.recycle();
			set_Out=null;
		}
		
		ListView_Out_bg_dr=null; 
		
		closeSprite = null;
		
		closeBmp1 = null;
		closeBmp2 = null;
		 
		myLayoutInflater =null;
		 
		myGameView_TorvaLix=null;
		 
		myImageAdaptive = null;
		
		myContext=null;
	}
	
}
