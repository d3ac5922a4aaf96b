/*
 * An Animation that passes each frame's interpolated time to an Anima_Per callback and keeps
 * reporting itself as running until the base animation has ended a set number of times.
 * getTransformation counts each false result from the superclass and returns true until the count
 * reaches AnimaEndNumAll. At that point it notifies the end listener once and clears it.
 * setStartTime resets the count, so a restarted run counts from zero.
 */
package com.prirazo.diyView;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Anima_Loading extends Animation{
	
	public interface Anima_Per {
		// Called when the progress level has changed
		void on_per(float perName);
	}
	Anima_Per mAnima_Per;
	
	public interface Anima_EndListener {
		// Called once the animation has finished all of its runs
		void on_do(Animation animation);
	}
	
	/**
	 * This is the number of base-animation ends to absorb. With 3, the first two false results
	 * from the superclass are still answered with true.
	 */
	public final int AnimaEndNumAll = 3;
	public int AnimaEndNumNow = 0;
	Anima_EndListener myAnima_EndListener;
	
	
	public Anima_Loading(Anima_Per mListener){
		mAnima_Per = mListener;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// mAnima_Per is called without a null check, so the constructor needs a non-null callback.
		mAnima_Per.on_per(interpolatedTime);
	}
	
	
	
	 @Override
	 public void initialize(int width, int height, int parentWidth,
	   int parentHeight) {
	  super.initialize(width, height, parentWidth, parentHeight);
	 }
	
	 @Override
	 public  void setStartTime(long startTimeMillis) {
	  super.setStartTime(startTimeMillis);
	  AnimaEndNumNow = 0;
	 }
	 
	 @Override
	 public void start() {
	  super.start();
	 }
	 
	 @Override
	 public void startNow() {
	  super.startNow();
	 }	
	 
	 @Override
	 public boolean getTransformation(long currentTime, Transformation outTransformation) {
	  boolean Mark = super.getTransformation(currentTime, outTransformation);
	  if (Mark == false){
		  AnimaEndNumNow++;
		  if (AnimaEndNumNow >= AnimaEndNumAll){
			  if (myAnima_EndListener!= null){
				  myAnima_EndListener.on_do(this);
				  // The listener is cleared after one call, so later ended frames return false
				  // without notifying again.
				  myAnima_EndListener = null;
			  }
			  return false;
		  }
	  }
	  
	  return true;
	 }
	 
	 public void setAnima_EndListener(Anima_EndListener mListener){
		 myAnima_EndListener = mListener;
	 }
}
