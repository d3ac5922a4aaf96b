/*
 * A seek bar drawn from supplied bitmaps: a track background, a back progress layer, a front layer
 * shown only to the right of the thumb, and a thumb with an optional highlight. initSelf must run
 * before the first draw, because onDraw uses every bitmap unchecked and the track geometry comes
 * from the background and thumb sizes. Touches move the thumb to the finger's x, clamp it to the
 * track, and store progress as a fraction. setProgress sets the same state from code. The listener
 * hears start on down, changes on move, and stop on up or cancel.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageView_SeekBar extends ImageView {

	private OnMSeekBarChangeListener mOnSeekBarChangeListener;
	
	Context myContext;
	Bitmap BitmapBg;
	Bitmap Progress_Bmp_B;
	Bitmap Progress_Bmp_F;
	Bitmap ThumbBmp;
	Bitmap ThumbBg_Bmp;
	Bitmap Thumb_bg_light_Bmp;
	Boolean Thumb_bg_light_Mark = false;
	public int width =0;
	public int height =0;
	/**
	 * This is the track length in pixels, taken from the background bitmap width. Progress equals
	 * the thumb offset divided by this value.
	 */
	public int width_content = 0;
	public int height_content = 0;
	/**
	 * These hold half the thumb width on each side, so the thumb's centre can reach both track
	 * ends while staying inside the view.
	 */
	float mPaddingLeft=0;
	float mPaddingRight=0;
	float Progress_X=0;
	float Progress_Y=0;
	/**
	 * This is the thumb offset along the track, from 0 to width_content. The thumb's left edge is
	 * drawn here, which puts its centre at mPaddingLeft plus the offset, over the track.
	 */
	float ThumbBmp_X=0;
	float ThumbBmp_Y=0;
	
	/**
	 * The touch handlers keep this in 0..1, but setProgress stores whatever value it is given.
	 */
	public float ProgressPer=0;
	
	public interface OnMSeekBarChangeListener {

		// Notification that the progress level has changed
		void onProgressChanged(ImageView seekBar, float progress, boolean fromUser);

		// Notification that the user has started a touch gesture.
		void onStartTrackingTouch(ImageView seekBar);

		// Notification that the user has finished a touch gesture.
		void onStopTrackingTouch(ImageView seekBar);
	}
	
	public ImageView_SeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		myContext = context;
	}
	
	public ImageView_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
	}
	
	public ImageView_SeekBar(Context context) {
		super(context);
		myContext = context;
	}

	public void initSelf(Bitmap BitmapBg_,Bitmap Progress_Bmp_B_,Bitmap Progress_Bmp_F_,Bitmap ThumbBg_Bmp_,Bitmap Thumb_bg_light_,Bitmap ThumbBmp_,int width_,int height_){
		BitmapBg = BitmapBg_;
		Progress_Bmp_B = Progress_Bmp_B_;
		Progress_Bmp_F = Progress_Bmp_F_;
		ThumbBmp = ThumbBmp_;
		ThumbBg_Bmp = ThumbBg_Bmp_;
		Thumb_bg_light_Bmp = Thumb_bg_light_;
		width = width_;
		height = height_;
		width_content = BitmapBg_.getWidth();		
		height_content = BitmapBg_.getHeight();
		// Integer halving: a 31-pixel thumb gives a padding of 15.
		mPaddingLeft = ThumbBmp_.getWidth()/2;
		mPaddingRight = ThumbBmp_.getWidth()/2;
		// Integer division centres the track vertically. A view height of 60 and a background
		// height of 21 give Progress_Y = 19.
		Progress_Y = (height-height_content)/2;
		Thumb_bg_light_Mark = false;
	}
	
	public void setProgress(float per){
		ProgressPer = per;
		// Example: with width_content 200, a per of 0.25 puts the thumb offset at 50.
		ThumbBmp_X = width_content*ProgressPer;
		invalidate();
	}
	
	public float getProgress(){
		return ProgressPer;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(BitmapBg, 0+mPaddingLeft, Progress_Y, null);
		canvas.drawBitmap(Progress_Bmp_B, 0+mPaddingLeft, Progress_Y, null);
		
		canvas.save();
		// The clip starts at the thumb centre, so the front layer covers only the unfilled part of
		// the track and the back layer shows to its left.
		canvas.clipRect(ThumbBmp_X+mPaddingLeft, 0, width, height);
		canvas.drawBitmap(Progress_Bmp_F, 0+mPaddingLeft, Progress_Y, null);
		canvas.restore();
		
		// All thumb layers share the same top-left. The highlight is drawn only while a touch is
		// down.
		canvas.drawBitmap(ThumbBg_Bmp, ThumbBmp_X, ThumbBmp_Y, null);
		if (Thumb_bg_light_Mark) {canvas.drawBitmap(Thumb_bg_light_Bmp, ThumbBmp_X, ThumbBmp_Y, null);}
		canvas.drawBitmap(ThumbBmp, ThumbBmp_X, ThumbBmp_Y, null);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float xx = event.getX();
		
		int Mark = event.getAction();
		// Returning true for every action keeps the rest of the gesture coming to this view after
		// ACTION_DOWN. Other action codes pass through the switch unhandled.
		switch (Mark) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			// The flag is set before deal_ACTION_DOWN so that its invalidate draws the highlight.
			Thumb_bg_light_Mark = true;
			deal_ACTION_DOWN(event);
			break;

		case MotionEvent.ACTION_MOVE:
			deal_ACTION_MOVE(event);
			break;

		case MotionEvent.ACTION_UP:
			// The flag is cleared before deal_ACTION_UP so that its invalidate removes the
			// highlight.
			Thumb_bg_light_Mark = false;
			deal_ACTION_UP(event);
						setPressed(false);						
			break;

		case MotionEvent.ACTION_CANCEL:
			Thumb_bg_light_Mark = false;
			deal_ACTION_CANCEL(event);
						setPressed(false);						
			break;

		
		}
		return true;
	}
	
	public void deal_ACTION_DOWN(MotionEvent event){
		float xx = event.getX();
		
		// Clamp x between the left padding and padding plus track length, then convert it to a
		// fraction. With padding 15 and track 200, x 115 gives offset 100 and progress 0.5. x 5
		// gives 0, and x 400 gives 1.
		if (xx<=mPaddingLeft) { xx = mPaddingLeft;}
		if (xx>=mPaddingRight+width_content) { xx = mPaddingRight+width_content;}
		ThumbBmp_X = xx - mPaddingLeft;
		ProgressPer = ThumbBmp_X/width_content;
		invalidate();
		
		// The start notice comes after the thumb has jumped to the touch point. No
		// progress-changed call is made on down.
		if (mOnSeekBarChangeListener!=null) {mOnSeekBarChangeListener.onStartTrackingTouch(this);}
	}
	
	public void deal_ACTION_MOVE(MotionEvent event){
		float xx = event.getX();
		
		if (xx<=mPaddingLeft) { xx = mPaddingLeft;}
		if (xx>=mPaddingRight+width_content) { xx = mPaddingRight+width_content;}
		ThumbBmp_X = xx - mPaddingLeft;
		ProgressPer = ThumbBmp_X/width_content;
		invalidate();
		
		// Only moves report progress changes, always with fromUser true.
		if (mOnSeekBarChangeListener!=null) {mOnSeekBarChangeListener.onProgressChanged(this, ProgressPer, true);}
	}
	
	public void deal_ACTION_UP(MotionEvent event){
		float xx = event.getX();
		
		if (xx<=mPaddingLeft) { xx = mPaddingLeft;}
		if (xx>=mPaddingRight+width_content) { xx = mPaddingRight+width_content;}
		ThumbBmp_X = xx - mPaddingLeft;
		ProgressPer = ThumbBmp_X/width_content;
		invalidate();
		
		// Up places the thumb at the final x and then reports stop, without a progress-changed
		// call.
		if (mOnSeekBarChangeListener!=null) {mOnSeekBarChangeListener.onStopTrackingTouch(this);}
	}
	
	public void deal_ACTION_CANCEL(MotionEvent event){
		
		float xx = event.getX();
		if (xx<=mPaddingLeft) { xx = mPaddingLeft;}
		if (xx>=mPaddingRight+width_content) { xx = mPaddingRight+width_content;}
		ThumbBmp_X = xx - mPaddingLeft;
		ProgressPer = ThumbBmp_X/width_content;
		invalidate();
		
		// Cancel is handled exactly like up, including the stop notice.
		if (mOnSeekBarChangeListener!=null) {mOnSeekBarChangeListener.onStopTrackingTouch(this);}
	}
	
	public void setOnMSeekBarChangeListener(OnMSeekBarChangeListener l) {
		mOnSeekBarChangeListener = l;
	}
	
	/**
	 * This clears references only, so initSelf must run again before the view next draws.
	 */
	public void recycle(){
		myContext = null;
		BitmapBg = null;
		Progress_Bmp_B = null;
		Progress_Bmp_F = null;
		ThumbBmp = null;
		ThumbBg_Bmp = null;
		Thumb_bg_light_Bmp = null;
	}
}
