/*
 * Full-screen transparent sprite that calls OnTouchUpListener when a finger lifts, but only if the
 * gesture was neither cancelled nor rejected by ImageAdaptive.deal_move during a move.
 */
package com.prirazo._game_diyView;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * 触碰引起反应的透明层
 */
public class Touch_bg_layer extends Sprite {

	/** OnTouchUpListener-interface */
	OnTouchUpListener myOnTouchUpListener;

	/** 按下后未移出、未取消时为true,手松开时才触发回调 */
	boolean onTouch_decide = true;

	public Touch_bg_layer(Context context) {
		super(context);
		setLayout(1,
				0, 0,
				ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (onTouch_decide) {
						deal_Touch_bg_layer();
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!ImageAdaptive.deal_move(v, event)) {
						onTouch_decide = false;
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					return false;
				}
				return true;
			}
		});
		
	}

	/**
	 * deal_Touch_bg_layer:触碰触发回调-手松开 void
	 */
	private void deal_Touch_bg_layer() {
		if (myOnTouchUpListener != null) {
			myOnTouchUpListener.OnTouchUp();
		}
	}

	/**
	 * setOnTouchUpListener:设置(激活)Touch-事件 void
	 */
	public void setOnTouchUpListener(
			OnTouchUpListener onTouchUpListener) {
		// Passing null works like clearOnTouchUpListener: taps are still consumed but nothing is
		// called.
		myOnTouchUpListener = onTouchUpListener;
	}

	/**
	 * clearOnTouchUpListener:销毁Touch事件-interface void
	 */
	public void clearOnTouchUpListener() {
		myOnTouchUpListener = null;
	}

	public interface OnTouchUpListener {
		public void OnTouchUp();
	}

	public void Recycle() {

	}
}
