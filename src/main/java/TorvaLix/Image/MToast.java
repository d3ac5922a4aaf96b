/*
 * Builds custom-styled Android toasts. Each factory creates a fresh MToast whose view is a
 * transparent LinearLayout as wide as ImageAdaptive.targetWidth, holding one white text view that
 * is centred horizontally and sized by ImageAdaptive.Heightff. The resource-id and shorter
 * overloads resolve the text and a default placement, then hand off to the four-argument makeText
 * or to makeText_bbb, which differs only in the text view type and its background. makeText_first
 * and the String-tagged makeText share static state: the first installs a one-time pre-draw
 * measurement that stores left and right offsets, and the second turns those offsets into
 * container padding. That padding stays zero until a makeText_first toast has been drawn.
 */
package TorvaLix.Image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirazo.activity_wlt.R;
import com.prirazo.diyView.myToastText;
import com.prirazo.others.DataTobyte;

import java.util.List;

public class MToast extends Toast {
	/**
	 * Application context captured at construction and passed to DataTobyte.isTopActivity in show,
	 * so the check never depends on the activity that built the toast.
	 */
	Context myContext;

	public MToast(Context context) {
		super(context);
		myContext=context.getApplicationContext();
	}	
	
	/**
	 * Placement codes for the num argument; any other value falls through to plain Gravity.CENTER
	 * with a y offset of 10.
	 */
	public static final int Top=1;
	public static final int Centre=2;
	public static final int Bottom=3;
		
	public static Toast makeText(Context context, int resId, int duration,int num)
			throws Resources.NotFoundException {
		// The resource is resolved before any toast exists, so a missing id throws
		// Resources.NotFoundException and nothing is built.
		Toast result = makeText(context, context.getResources().getText(resId),	duration,num);
		return result;
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		// Defaults to Centre placement; the resource-id overload below does the same after
		// resolving its text.
		return makeText(context,text,duration,Centre);
	}

	public static Toast makeText(Context context, int resId, int duration)
			throws Resources.NotFoundException {
		return makeText(context, context.getResources().getText(resId), duration,Centre);
	}
	
	public static  Toast makeText(Context context,CharSequence text, int duration,int num) {
		
		// A new toast is built on every call, so separate calls never share or overwrite each
		// other's view, unlike WToast, which reuses one instance.
		final MToast result = new MToast(context.getApplicationContext());
		
		
		// Base offset of 120 px, scaled only when Heightff is positive; e.g. Heightff 1.5 gives
		// (int)(120*1.5) = 180, while 0 or a negative value leaves 120. Only the Centre branch
		// uses it.
		int yOffset = 120;
		if (ImageAdaptive.Heightff > 0 ) {
			yOffset = (int) (yOffset * ImageAdaptive.Heightff);
		}
		
		if (num==Top) {
			result.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);	
		} else if (num==Centre) {
			// Centre: vertically centred and stretched across the width, then pushed down by
			// yOffset.
			result.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0,yOffset); 
		} else if (num==Bottom) {
			result.setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL, 0, 0);
		} else {
			result.setGravity(Gravity.CENTER, 0,10); 
		}
		
		result.setDuration(duration);
		
		
		final TextView textView=new TextView(context.getApplicationContext());		
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(Params_Text);		
		textView.setText(text);
		// Size is set in raw pixels as 22 times Heightff; e.g. Heightff 1.5 gives 33 px.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,22.0f*ImageAdaptive.Heightff);
		textView.setPadding(10, 5, 10, 5);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		textView.setBackgroundResource(R.drawable.toast_bg);		
		
		LinearLayout myLinearLayout=new LinearLayout(context.getApplicationContext());
		// The container has a fixed width of targetWidth and wraps its height; its
		// CENTER_HORIZONTAL gravity centres the wrap-content text within that width.
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(
				ImageAdaptive.targetWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		myLinearLayout.setLayoutParams(Params_Linear);
		// The container has no background, so only the text view's toast_bg shows.
		myLinearLayout.setBackgroundDrawable(null);
		
		myLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		myLinearLayout.addView(textView);
		
		
		//--去掉焦点
		myLinearLayout.setFocusable(false);
		myLinearLayout.setFocusableInTouchMode(false);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		//--去掉焦点

		result.setView(myLinearLayout);
		return result;
	}
	
	
	
	public static Toast makeText(Context context, int resId, int duration,String mm)
	throws Resources.NotFoundException {
// Resolves the resource text and delegates to makeText_bbb with placement 2, which is Centre.
Toast result = makeText_bbb(context, context.getResources().getText(resId),	duration,2);
return result;
}

/**
 * Same layout and placement as the four-argument makeText, except the text view is a myToastText
 * and its background is a drawable obtained from a new ImageAdaptive by the name
 * wlt_background.png instead of R.drawable.toast_bg.
 */
public static  Toast makeText_bbb(Context context,CharSequence text, int duration,int num) {
	
	final MToast result = new MToast(context.getApplicationContext());
	
	
	int yOffset = 120;
	if (ImageAdaptive.Heightff > 0 ) {
		yOffset = (int) (yOffset * ImageAdaptive.Heightff);
	}
	
	if (num==Top) {
		result.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);	
	} else if (num==Centre) {
		result.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0,yOffset); 
	} else if (num==Bottom) {
		result.setGravity(Gravity.BOTTOM|Gravity.FILL_HORIZONTAL, 0, 0);
	} else {
		result.setGravity(Gravity.CENTER, 0,10); 
	}
	
	result.setDuration(duration);
	
	
	final myToastText textView=new myToastText(context.getApplicationContext());		
	LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	textView.setLayoutParams(Params_Text);		
	textView.setText(text);
	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,22.0f*ImageAdaptive.Heightff);
	textView.setPadding(10, 5, 10, 5);
	textView.setTextColor(Color.WHITE);
	textView.setGravity(Gravity.CENTER);
	Drawable myDrawable_bg = (new ImageAdaptive (context.getApplicationContext())).adaptiveDrawable_Matrix_prefer("wlt_background.png");
	textView.setBackgroundDrawable(myDrawable_bg);
	ImageAdaptive.getMemoryInfo22();

	LinearLayout myLinearLayout=new LinearLayout(context.getApplicationContext());
	FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(
			ImageAdaptive.targetWidth,
			FrameLayout.LayoutParams.WRAP_CONTENT);
	myLinearLayout.setLayoutParams(Params_Linear);
	myLinearLayout.setBackgroundDrawable(null);
	
	myLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	
	myLinearLayout.addView(textView);
	
	
	//--去掉焦点
	myLinearLayout.setFocusable(false);
	myLinearLayout.setFocusableInTouchMode(false);
	textView.setFocusable(false);
	textView.setFocusableInTouchMode(false);
	//--去掉焦点

	result.setView(myLinearLayout);
	return result;
}
	
	@Override
	public void show() {	
		// When the check fails the call does nothing, so callers get no sign of whether the toast
		// appeared.
		if (DataTobyte.isTopActivity(myContext)) {
			super.show();
		}
	}

	/**
	 * Compares this app's package with the package of the top activity in the single most recent
	 * running task; an empty task list or a SecurityException from the activity service returns
	 * false.
	 */
	public static boolean isTopActivity(Context mContext) {
		try {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);        		
		String packageName = mContext.getPackageName();
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1); 
		if (taskInfo.size()>0 && packageName.equals(taskInfo.get(0).topActivity.getPackageName())) { 
			return true;
		}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	
	
	
	/**
	 * Shared by all makeText_first and String-tagged makeText calls: hasMeasured lets the
	 * measurement run once while the class stays loaded, and both offsets stay 0 until it does.
	 */
	static Boolean hasMeasured = false;
	/**
	 * After a correction exactly one of the pair is non-zero; if the text was already within 1 px
	 * of centre, both keep their earlier values.
	 */
	static  int differ_right=0;
	static  int differ_left=0;
	
	public static Toast makeText_first(Context context,CharSequence text, int duration) {
		
		final MToast result = new MToast(context.getApplicationContext());
		
		
		result.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);
		
		result.setDuration(duration);
		
		
		final TextView textView=new TextView(context.getApplicationContext());		
		// The text view is laid out with a fixed height of 1 px, so this toast's text row is one
		// pixel tall.
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1);
		textView.setLayoutParams(Params_Text);		
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,22.0f*ImageAdaptive.Heightff);
		textView.setPadding(10, 5, 10, 5);
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		
		
		
ViewTreeObserver vto2 = textView.getViewTreeObserver();   
		
		// Measure the text once and record the padding needed to centre it horizontally
		vto2.addOnPreDrawListener(new OnPreDrawListener() {			
			@Override
			public boolean onPreDraw() {
				// The first pre-draw of any makeText_first text view does the work; later
				// pre-draws, including those of later toasts, go straight to the return.
				if (!hasMeasured) {
					hasMeasured = true;	
					int widthNow=textView.getMeasuredWidth();
					int heightNow=textView.getMeasuredHeight();
					
					// Leaves the larger of the two measured sizes in widthNow; e.g. width 40 and
					// height 60 become widthNow 60, heightNow 40.
					if (widthNow<=heightNow) {
						int temp=widthNow;widthNow=heightNow;heightNow=temp;
					}
					
					
					int LeftNow=textView.getLeft();
					
					myLog.i("zzz", "--myToast-makeText--Test--widthNow-->>"+widthNow);
					myLog.i("zzz", "--myToast-makeText--Test--heightNow-->>"+heightNow);
					myLog.i("zzz", "--myToast-makeText--Test--LeftNow-->>"+LeftNow);
					
					// The left edge the text would have if it were centred in targetWidth. E.g.
					// targetWidth 720, width 300, left 200 gives differ_aa 210 and differ_bb 10,
					// so differ_left becomes 10; with left 230, differ_bb is -20 and differ_right
					// becomes 20.
					int differ_aa=(ImageAdaptive.targetWidth-widthNow)/2;
					
					myLog.i("zzz", "--myToast-makeText--Test--differ_aa-->>"+differ_aa);
					int differ_bb=differ_aa-LeftNow;
					// A gap of 1 px or less counts as centred and leaves the stored offsets
					// unchanged.
					if (Math.abs(differ_bb)>1) {
						if (differ_bb>0) {
							differ_right=0;
							differ_left=Math.abs(differ_bb);
						} else {
							differ_right=Math.abs(differ_bb);
							differ_left=0;
						}
					}
				}
				// Returning false cancels the current drawing pass, and this listener does so on
				// every call, not only the first.
				return false;
			}
		});

		
		LinearLayout myLinearLayout=new LinearLayout(context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(
				ImageAdaptive.targetWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		myLinearLayout.setLayoutParams(Params_Linear);
		myLinearLayout.setBackgroundDrawable(null);
		
		myLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		myLinearLayout.addView(textView);
		
		
		//--去掉焦点
		myLinearLayout.setFocusable(false);
		myLinearLayout.setFocusableInTouchMode(false);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		//--去掉焦点

		
		result.setView(myLinearLayout);
		
		return result;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Top-placed toast whose container padding is twice the offsets stored by makeText_first, as a
	 * centred child moves by half the padding. If that measurement has not run yet, both paddings
	 * are 0.
	 */
	public static Toast makeText(Context context,CharSequence text, int duration,String mString) {
		
		final MToast result = new MToast(context.getApplicationContext());
		
		
		result.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);
		
		result.setDuration(duration);
		
		
		final TextView textView=new TextView(context.getApplicationContext());		
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(Params_Text);		
		textView.setText(text);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,22.0f*ImageAdaptive.Heightff);
		textView.setPadding(10, 5, 10, 5);
		textView.setTextColor(Color.WHITE);
		// CENTER_HORIZONTAL here, where the other builders use CENTER.
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setBackgroundResource(R.drawable.toast_bg);
		
		LinearLayout myLinearLayout=new LinearLayout(context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(
				ImageAdaptive.targetWidth,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		myLinearLayout.setLayoutParams(Params_Linear);
		myLinearLayout.setBackgroundDrawable(null);
		
		myLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		myLinearLayout.addView(textView);
		// E.g. differ_left 10 gives 20 px of left padding and none on the right, moving the
		// centred text 10 px to the right.
		myLinearLayout.setPadding(differ_left*2, 0, differ_right*2, 0);
		
		//--去掉焦点
		myLinearLayout.setFocusable(false);
		myLinearLayout.setFocusableInTouchMode(false);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		//--去掉焦点

		
		result.setView(myLinearLayout);
		
		return result;
	}
	
	
	
	@Override
	public void cancel() {
		super.cancel();
		// myLog.e prints nothing while myLog.mark is false, so this override in effect only
		// cancels.
		myLog.e("Memory", "--myToast--cancel--last-->>");
	}


}
