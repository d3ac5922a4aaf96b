/*
 * Progress dialog that hands every key event to its owning MActivity and keeps none for itself.
 */
package com.prirazo.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

import com.prirazo.activity_wlt.MActivity;

public class M_ProgressDialog extends ProgressDialog {
	Context myContext;
	public M_ProgressDialog(Context context, int theme) {
		super(context, theme);
		myContext = context;
	}

	public M_ProgressDialog(Context context) {
		super(context); 
		myContext = context;
	}
	/**
	 * Always returns false and never calls super, so the dialog handles no keys itself; a failed
	 * cast or a context nulled by recycle is caught and printed.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
	try {
			((MActivity)myContext).dispatchKeyEvent(event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  false;
	}
public void recycle(){
		myContext=null;
	}
}
