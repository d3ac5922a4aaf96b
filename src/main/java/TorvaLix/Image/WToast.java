/*
 * Builds styled toasts the same way as MToast's makeText family, but through one lazily created
 * static WToast that every four-argument makeText call reconfigures and returns. The overloads
 * resolve resource text and default to Centre before reaching that method. It sets gravity from
 * the placement code and the duration, then installs a new transparent container holding a centred
 * white text view. show displays the toast only when DataTobyte.isTopActivity accepts the stored
 * application context.
 */
package TorvaLix.Image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirazo.activity_wlt.R;
import com.prirazo.others.DataTobyte;

import java.util.List;

public class WToast extends Toast {
	/**
	 * For the shared instance, this is the application context taken from the first makeText call.
	 */
	Context myContext;
	/**
	 * Assigned only when null, from the first caller's application context, so every returned
	 * Toast is this same object.
	 */
	static WToast myWToast;

	public WToast(Context context) {
		super(context);
		myContext=context.getApplicationContext();		
	}


	public static  final int Top=1;
	public static final int Centre=2;
	public static  final int Bottom=3;


	public static Toast makeText(Context context, int resId, int duration,int num)
			throws Resources.NotFoundException {
		Toast result = makeText(context, context.getResources().getText(resId),	duration,num);
		return result;
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return makeText(context,text,duration,Centre);
	}

	public static Toast makeText(Context context, int resId, int duration)
			throws Resources.NotFoundException {
		return makeText(context, context.getResources().getText(resId), duration,Centre);
	}

	public static  Toast makeText(Context context,CharSequence text, int duration,int num) {

		// A single shared toast instance is reused for every message
		if (myWToast==null) {
			myWToast = new WToast(context.getApplicationContext());
		}

		// Same offset rule as MToast: 120 px, scaled by a positive Heightff, and used only in the
		// Centre case.
		int yOffset = 120;
		if (ImageAdaptive.Heightff > 0 ) {
			yOffset = (int) (yOffset * ImageAdaptive.Heightff);
		}

		// The literals 1, 2 and 3 match Top, Centre and Bottom; any other code gives
		// Gravity.CENTER with a y offset of 10.
		if (num==1) {
			myWToast.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);	
		} else if (num==2) {
			myWToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0,yOffset); 
		} else if (num==3) {
			myWToast.setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL, 0, 0);
		} else {
			myWToast.setGravity(Gravity.CENTER, 0,10); 
		}

		myWToast.setDuration(duration);


		// A new text view and container are built on each call, and setView replaces the view held
		// by the shared toast.
		final TextView textView=new TextView(context.getApplicationContext());		
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(Params_Text);		
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,22.0f*ImageAdaptive.Heightff);
		textView.setPadding(10, 5, 10, 5);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundResource(R.drawable.toast_bg);		

		LinearLayout myLinearLayout=new LinearLayout(context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(
				ImageAdaptive.targetWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		myLinearLayout.setLayoutParams(Params_Linear);
		myLinearLayout.setBackgroundDrawable(null);

		//--置中
		myLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		myLinearLayout.addView(textView);


		//--去掉焦点
		myLinearLayout.setFocusable(false);
		myLinearLayout.setFocusableInTouchMode(false);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		//--去掉焦点


		myWToast.setView(myLinearLayout);

		return myWToast;
	}

	@Override
	public void show() {

		// When the check fails the toast is silently not shown.
		if (DataTobyte.isTopActivity(myContext)) {
			super.show();
		}
	}

	public static boolean isTopActivity(Context mContext) {
		try {
			ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);        		
			String packageName = mContext.getPackageName();
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1); 
			// True only when the top activity of the single most recent task belongs to this
			// package; an empty list or a SecurityException returns false.
			if (taskInfo.size()>0 && packageName.equals(taskInfo.get(0).topActivity.getPackageName())) { 
				return true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void cancel() {
		// Cancels the shared instance; the log call prints nothing while myLog.mark is false.
		super.cancel();
		myLog.e("Memory", "--myToast--cancel--last-->>");
	}

}
