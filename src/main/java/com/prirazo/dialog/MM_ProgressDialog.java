/*
 * Progress dialog that ignores the back key on press and closes itself when the key is released.
 */
package com.prirazo.dialog;

import TorvaLix.Image.myLog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

public class MM_ProgressDialog extends ProgressDialog {

	public MM_ProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public MM_ProgressDialog(Context context) {
		super(context); 
	}
	/**
	 * BACK returns false without calling super, so the default cancel on back never runs; dismiss
	 * in onKeyUp closes the dialog instead.
	 */
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret=true;
		
		switch (keyCode) {

		/*         返回键          */
		case KeyEvent.KEYCODE_BACK:
			myLog.i("aaa", "-------KEYCODE_BACK----->>");
			ret = false;
			break;

		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
		public  boolean onKeyUp(int keyCode, KeyEvent event) {
			boolean ret=false;
	 		switch (keyCode) {

			/*         返回键          */
			case KeyEvent.KEYCODE_BACK:
			
				// Any exception from dismiss is printed, and the key is still reported as handled.
				try {
					dismiss();	
				} catch (Exception e) {
					e.printStackTrace();
				}
				ret=true;
				break;
			default:
				ret = super.onKeyUp(keyCode, event);
				break;
			}
			return ret;
		}

}
