/*
 * A plain EditText subclass with the three standard view constructors. Its requestFocus_self has
 * an empty body.
 */
package com.prirazo.diyView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class M_Edit extends EditText{

	public M_Edit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public M_Edit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public M_Edit(Context context) {
		super(context);
	}
	
	public void requestFocus_self(){
		
	}

}
