/*
 * Paints a nine-patch background under the sprite's text, unflipped or mirrored vertically,
 * horizontally or both, chosen once by markValue at construction. The constructor builds the
 * matching flip matrix, and deal_onDraw draws the background with it before super.onDraw paints
 * the text on top. recycle drops the drawable, so later draws show the text alone.
 */
package com.prirazo._game_diyView;

import TorvaLix.frame.TextSprite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.NinePatchDrawable;

public class TextSprite_dr  extends TextSprite{
	NinePatchDrawable bg_dr;
	Matrix matrix=new Matrix(); 
	/**
	 * 1 no flip, 2 vertical flip, 3 horizontal flip, 4 both; any other value draws like 1.
	 */
	int Mark=1;

	public TextSprite_dr(Context context,NinePatchDrawable bg_dr_,int markValue) {
		super(context); 
		 bg_dr=bg_dr_;
		 Mark=markValue;
		 if(Mark==1){
			 matrix.setScale(1,1);
		 }
		 else if(Mark==2){
			 matrix.setScale(1,-1); 
		 }
		 else if(Mark==3){ 
			 matrix.setScale(-1,1);
		 }
		 else if(Mark==4){
			 matrix.setScale(-1,-1); 
		 }
		 else{
			 matrix.setScale(1,1);
		 }
	}
	 
	/**
	 * the background is drawn first so the text lands over it; exceptions are logged and
	 * swallowed.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
	   try{
		   deal_onDraw(canvas);
		   super.onDraw(canvas); 
	        }
	      catch(Exception e){
	    	  e.printStackTrace();
	      }
	}
	
	protected void deal_onDraw(Canvas canvas){
		if(bg_dr!=null){
			if(Mark==1){//正
				bg_dr.setBounds(0, 0, getWidth(), getHeight());
				bg_dr.draw(canvas);
			}
			else if(Mark==2){//垂直翻转 
					canvas.save();
					canvas.concat(matrix);
					// under scale(1,-1), bounds with y from -h to 0 map back to 0..h, so the
					// flipped drawable still fills the view; modes 3 and 4 negate x the same way.
					bg_dr.setBounds(0, -getHeight(), getWidth(), 0); 
					bg_dr.draw(canvas);
					canvas.restore(); 
			}
			else if(Mark==3){
					canvas.save();
					canvas.concat(matrix);
					bg_dr.setBounds(-getWidth(), 0, 0, getHeight()); 
					bg_dr.draw(canvas);
					canvas.restore(); 
			}
			else if(Mark==4){ 
				canvas.save();
				canvas.concat(matrix);
				bg_dr.setBounds(-getWidth(), -getHeight(), 0, 0);
			    bg_dr.draw(canvas);
			    canvas.restore(); 
			}
			else{
				bg_dr.setBounds(0, 0, getWidth(), getHeight());
				bg_dr.draw(canvas);
			} 
		} 
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) { 
		try{
			super.dispatchDraw(canvas);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * dispatchDraw and draw both log and swallow exceptions instead of letting them escape.
	 */
	@Override
	public void draw(Canvas canvas) {
		try{
			super.draw(canvas); 
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void recycle(){
		 bg_dr=null;
	}
}
