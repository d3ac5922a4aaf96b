/*
 * Builds Toast objects whose view is a LinearLayout ImageAdaptive.targetWidth pixels wide, holding
 * one white, centred text view whose size is scaled by ImageAdaptive.Heightff. The static makeText
 * overloads take text or a resource id, set a vertical placement (Centre when none is given) and
 * return the toast without showing it. makeText_first adds a pre-draw listener that measures its
 * text once and stores a left or right correction in static fields. The String-tagged
 * makeText(Context, CharSequence, int, String) reads those fields as padding, so its result
 * depends on a makeText_first view having been pre-drawn. show() displays the toast only when
 * DataTobyte.isTopActivity returns true for the stored context.
 */
package TorvaLix.Image;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirazo.diyView.myToastText;
import com.prirazo.others.DataTobyte;

import java.util.List;

/**
 * Every instance keeps the application context for the check in show(). The static fields below
 * are shared by all instances and keep their values from one toast to the next.
 */
public class myToast extends Toast 
{
	// 成员域
	Context myContext;
	
	/**
	 * Values for _YpositionType. Any other int falls to the default branch of the switch in the
	 * builders.
	 */
	public static final int Top = 1;   // 上方居中
	public static final int Centre = 2; // 中心居中
	public static final int Bottom = 3;
	
	/**
	 * Set by the first pre-draw of any makeText_first view and never cleared in this class, so
	 * later makeText_first toasts skip the measurement.
	 */
	static Boolean hasMeasured = false;
	
	/**
	 * Horizontal correction in pixels. After a correction of more than 1 px, one of the pair holds
	 * the amount and the other is 0. Both stay 0 until then.
	 */
	static int differ_right=0;
	static int differ_left=0;
	
	// 替换Toast的静态方法，默认中心居中
	public static Toast makeText(Context _context, int _nResId, int _duration) throws android.content.res.Resources.NotFoundException
	{
		// Declared as Toast so it takes the place of Toast.makeText for callers of myToast, but
		// the object returned is a styled myToast placed at Centre.
		return makeText_3(_context, _nResId, _duration);
	}
	public static Toast makeText(Context _context, CharSequence _txt, int _duration) 
	{
		return makeText_2(_context, _txt, _duration);
	}
	
	// myToast的constructor
	public myToast(Context _context) 
	{
		// show() uses the stored application context for its foreground check, whichever context
		// the caller passed.
		super(_context);
		
		// 初始化私有域Context,全局
		myContext = _context.getApplicationContext();
		
	}
	
	/////////////////////////////////// 常规样式
	public static myToast makeText(Context _context, int _nResId, int _duration, int _YpositionType) throws android.content.res.Resources.NotFoundException 
	{
		// getText throws Resources.NotFoundException for an unknown id, before any toast is built.
		Resources _res = _context.getResources();
		myToast _result = makeText(_context, _res.getText(_nResId),_duration,_YpositionType);
		return _result;
	}
	public static myToast makeText_2(Context _context, CharSequence _txt, int _duration) 
	{
		// Centre is the default placement when the caller gives none.
		return makeText( _context, _txt, _duration,Centre);
	}
	public static myToast makeText_3(Context _context, int _nResId, int _duration) throws android.content.res.Resources.NotFoundException 
	{
		Resources _res = _context.getResources();
		return makeText( _context, _res.getText(_nResId),_duration, Centre);
	}
	// makeText
	public static myToast makeText(Context _context, CharSequence _txt, int _duration, int _YpositionType) 
	{
		// Standard builder: a placement and duration, then a toast_bg text view inside a
		// full-width container set as the toast's view.
		myToast _result = new myToast(_context.getApplicationContext());
		
		/* 此处需要适配 */
		int OffstY = 120;
		// The base offset of 120 px is scaled only when Heightff is positive. For example,
		// Heightff 1.5 gives 180, and Heightff 0 or below keeps 120.
		if(ImageAdaptive.Heightff > 0)
		{
			OffstY = (int) (OffstY*ImageAdaptive.Heightff);
		}
		
		
		
		// Only Centre uses the scaled offset, which moves the toast below centre. Top and Bottom
		// sit flush at their edge. An unknown type falls back to plain CENTER with a 10 px offset
		// and no horizontal fill.
		switch (_YpositionType)
		{
			case (Top):   _result.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0); break;
			case (Centre):_result.setGravity(Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, OffstY);break;
			case (Bottom):_result.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0); break;
			default:	  _result.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 10); break;
		}
		
		_result.setDuration(_duration);
		
		// 创建一个TextView(用于显示txt项)，并对其属性赋值；
		TextView _textview = new TextView(_context.getApplicationContext());
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		_textview.setLayoutParams(Params_Text);
		_textview.setText(_txt);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 22 raw pixels times Heightff. For
		// example, Heightff 1.5 gives 33 px.
		_textview.setTextSize(0, 22f*ImageAdaptive.Heightff);
		_textview.setPadding(10, 5, 10, 5);
		_textview.setTextColor(Color.WHITE);
        _textview.setGravity(Gravity.CENTER);
        _textview.setBackgroundResource(com.prirazo.activity_wlt.R.drawable.toast_bg);
        
        // 创建一个LinearLayout(包含TextView)，并对其属性赋值；
		LinearLayout _LinearLayout = new LinearLayout(_context.getApplicationContext());
		// The container is fixed at targetWidth pixels. Its CENTER_HORIZONTAL gravity centres the
		// wrap-content text inside it.
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		_LinearLayout.setLayoutParams(Params_Linear);
		_LinearLayout.setBackgroundDrawable(null);
		_LinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		_LinearLayout.addView(_textview);
		
		_LinearLayout.setFocusable(false);
		_LinearLayout.setFocusableInTouchMode(false);
		_textview.setFocusable(false);
		_textview.setFocusableInTouchMode(false);
		
		
		// The custom container replaces the default toast layout. The toast is returned unshown,
		// so the caller must call show().
		_result.setView(_LinearLayout);
		
		return _result;
	}	
	
	
	/////////////////////////////////// 自定义样式
	public static myToast makeText(Context _context, int _nResId, int _duration, String aaa) throws android.content.res.Resources.NotFoundException 
	{
		// The String argument is not read. It only selects this overload, which builds the
		// wlt_background.png variant at Centre.
		Resources _res = _context.getResources();
		myToast _result = makeText_bbb(_context, _res.getText(_nResId),_duration, Centre); //Centre
		return _result;
	}
	// makeText
	public static myToast makeText_bbb(Context _context, CharSequence _txt, int _duration, int _YpositionType) 
	{
		// Same placement, duration and container as the standard builder, but the text view is a
		// myToastText with a background from ImageAdaptive instead of toast_bg.
		myToast _result = new myToast(_context.getApplicationContext());
		
		/* 此处需要适配 */
		int OffstY = 120;
		if(ImageAdaptive.Heightff > 0)
		{
			OffstY = (int) (OffstY*ImageAdaptive.Heightff);
		}
		
		switch (_YpositionType)
		{
			case (Top):   _result.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0); break;
			case (Centre):_result.setGravity(Gravity.CENTER | Gravity.FILL_HORIZONTAL, 0, OffstY);break;
			case (Bottom):_result.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0); break;
			default:	  _result.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 10); break;
		}
		
		_result.setDuration(_duration);
		
		// 创建一个TextView(用于显示txt项)，并对其属性赋值；
		myToastText _textview = new myToastText(_context.getApplicationContext());
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		_textview.setLayoutParams(Params_Text);
		_textview.setText(_txt);
		_textview.setTextSize(0, 22f*ImageAdaptive.Heightff);
		_textview.setPadding(10, 5, 10, 5);
		_textview.setTextColor(Color.WHITE);
        _textview.setGravity(Gravity.CENTER);
        
        
        /////////////////////////////////////////////////////////////////
		ImageAdaptive myImg = new ImageAdaptive(_context.getApplicationContext());
        Drawable  myDrawable_bg = myImg.adaptiveDrawable_Matrix_prefer("wlt_background.png");
        _textview.setBackgroundDrawable(myDrawable_bg);
        
        // Called after the background is loaded. Nothing it returns is used by the toast.
        ImageAdaptive.getMemoryInfo22();
		/////////////////////////////////////////////////////////////////
        
        // 创建一个LinearLayout(包含TextView)，并对其属性赋值；
		LinearLayout _LinearLayout = new LinearLayout(_context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		_LinearLayout.setLayoutParams(Params_Linear);
		_LinearLayout.setBackgroundDrawable(null);
		_LinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		_LinearLayout.addView(_textview);
		
		_LinearLayout.setFocusable(false);
		_LinearLayout.setFocusableInTouchMode(false);
		_textview.setFocusable(false);
		_textview.setFocusableInTouchMode(false);
		
		
		_result.setView(_LinearLayout);
		
		return _result;
	}
	
	
	
	// 仅在本应用位于前台时显示
	@Override
    public void show()
    {
    	// When the check returns false, super.show() is skipped and the toast is dropped without
    	// any notice.
    	boolean mark_Top = DataTobyte.isTopActivity(myContext);
    	if(mark_Top == true)
    	{
    		super.show();
    	}
    }
	
	
	/**
	 * Asks ActivityManager for the one most recent running task and compares its top activity's
	 * package with this app's package. An empty list gives false, and so does a caught
	 * SecurityException, which is only logged.
	 */
	public static boolean isTopActivity(Context mContext) 
	{
		try 
		{
			ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
			String packageName = mContext.getPackageName();
			List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
			if (tasksInfo.size() > 0) 
			{
				if(packageName.equals(tasksInfo.get(0).topActivity.getPackageName()))
				{
					return true;
				}
			}
		}
		catch(SecurityException e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	
	public static myToast makeText_first(Context _context, CharSequence _txt, int _duration) 
	{
		// Top-anchored toast whose text is measured once, on its first pre-draw, to work out the
		// centring correction that the String-tagged makeText applies later.
		myToast _result = new myToast(_context.getApplicationContext());
		
		_result.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);   // 顶端居中
		
		_result.setDuration(_duration);
		
		// 创建一个TextView(用于显示txt项)，并对其属性赋值；
		final TextView _textview = new TextView(_context.getApplicationContext());
		// Height is fixed at 1 px while the width wraps the text. The swap below therefore makes
		// widthNow whichever of the two measured sizes is larger.
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		_textview.setLayoutParams(Params_Text);
		_textview.setText(_txt);
		_textview.setTextSize(0, 22f*ImageAdaptive.Heightff);
		_textview.setPadding(10, 5, 10, 5);
		_textview.setTextColor(Color.WHITE);
        _textview.setGravity(Gravity.CENTER);
        
        // The listener is added before the view is placed in the container and shown. It runs on
        // each pre-draw, but measures only while hasMeasured is false.
        ViewTreeObserver vto = _textview.getViewTreeObserver();
        
        // 首次绘制前测量文字宽度，计算居中所需的左右补偿
    	vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() 
    	{
    	        @Override
    	        public boolean onPreDraw() 
    	        {
    	                if (!myToast.hasMeasured) 
    	                {
    	                        myToast.hasMeasured = true;
    	                        
    	                       int widthNow = _textview.getMeasuredWidth();
    	                       int heightNow = _textview.getMeasuredHeight();
    	                       
    	                       // When the width is not larger than the height, the two are
    	                       // swapped. For example, a measured 1 x 300 becomes a width of 300.
    	                       if(widthNow<=heightNow)
    	                       {
    	                    	   int temp_widthNow = widthNow;
    	                    	   widthNow = heightNow;
    	                    	   heightNow = temp_widthNow;
    	                       }
    	                       
    	                        int LeftNow = _textview.getLeft();
    	                        myLog.i("zzz", "--myToast-makeText--Test--widthNow-->>"+widthNow);
    	                        myLog.i("zzz", "--myToast-makeText--Test--heightNow-->>"+heightNow);
    	                        myLog.i("zzz", "--myToast-makeText--Test--LeftNow-->>"+LeftNow);
    	                        
    	                        // Left edge the text would need to be centred in targetWidth. For
    	                        // example, targetWidth 720 and widthNow 300 give 210.
    	                        int differ_aa = (ImageAdaptive.targetWidth - widthNow)/2;
    	                        myLog.i("zzz", "--myToast-makeText--Test--differ_aa-->>"+differ_aa);
    	                        
    	                        // With LeftNow 200, differ_bb is 10, so differ_left becomes 10 and
    	                        // differ_right 0. A negative value sets differ_right instead. A
    	                        // gap of at most 1 px leaves both fields unchanged.
    	                        int differ_bb = differ_aa-LeftNow;
    	                        if(Math.abs(differ_bb)>1)
    	                        {
    	                        	if(differ_bb>0)
    	                        	{
    	                        		// 左
    	                        		myToast.differ_right = 0;
    	                        		myToast.differ_left = Math.abs(differ_bb);
    	                        	}
    	                        	else
    	                        	{
    	                        		// 右
    	                        		myToast.differ_right = Math.abs(differ_bb);
    	                        		myToast.differ_left = 0;
    	                        	}
    	                        }
    	                }
    	                
    	                // Returning false tells the view tree to cancel the current drawing pass,
    	                // and this happens on every call.
    	                return false;
    	        }
    	});
		

        // 创建一个LinearLayout(包含TextView)，并对其属性赋值；
		LinearLayout _LinearLayout = new LinearLayout(_context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		_LinearLayout.setLayoutParams(Params_Linear);
		_LinearLayout.setBackgroundDrawable(null);
		_LinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		_LinearLayout.addView(_textview);
		
		_LinearLayout.setFocusable(false);
		_LinearLayout.setFocusableInTouchMode(false);
		_textview.setFocusable(false);
		_textview.setFocusableInTouchMode(false);
		
		
		_result.setView(_LinearLayout);
		
		return _result;
	}	
	
	
	
	// 第二续发样式
	public static myToast makeText(Context _context, CharSequence _txt, int _duration, String aaa) 
	{
		// Top toast whose container padding is twice (differ_left, differ_right). In a CENTER_HORIZONTAL
		// LinearLayout, padding moves the child by half the difference: differ_left 10 pads 20 and
		// shifts the text 10 px right. Both values are 0 until a makeText_first view has been pre-drawn.
		myToast _result = new myToast(_context.getApplicationContext());
		
		// Same top placement as makeText_first, so the padding from its measurement applies to a
		// toast in the same position.
		_result.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);   // 顶端居中
		
		_result.setDuration(_duration);
		
		// 创建一个TextView(用于显示txt项)，并对其属性赋值；
		TextView _textview = new TextView(_context.getApplicationContext());
		LinearLayout.LayoutParams Params_Text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		_textview.setLayoutParams(Params_Text);
		_textview.setText(_txt);
		_textview.setTextSize(0, 22f*ImageAdaptive.Heightff);
		_textview.setPadding(10, 5, 10, 5);
		_textview.setTextColor(Color.WHITE);
        _textview.setGravity(Gravity.CENTER_HORIZONTAL);
        // Uses the same toast_bg background as the standard builder.
        _textview.setBackgroundResource(com.prirazo.activity_wlt.R.drawable.toast_bg);
        
        // 创建一个LinearLayout(包含TextView)，并对其属性赋值；
		LinearLayout _LinearLayout = new LinearLayout(_context.getApplicationContext());
		FrameLayout.LayoutParams Params_Linear = new FrameLayout.LayoutParams(ImageAdaptive.targetWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		_LinearLayout.setLayoutParams(Params_Linear);
		_LinearLayout.setBackgroundDrawable(null);
		_LinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		_LinearLayout.addView(_textview);
		
		// 控制外边框长度
		_LinearLayout.setPadding(differ_left*2, 0, differ_right*2, 0);
		
		_LinearLayout.setFocusable(false);
		_LinearLayout.setFocusableInTouchMode(false);
		_textview.setFocusable(false);
		_textview.setFocusableInTouchMode(false);
		
		
		_result.setView(_LinearLayout);
		
		return _result;
	}	
	
	
	
	/**
	 * Cancels as Toast does, then logs under the Memory tag.
	 */
	@Override
    public void cancel()
    {
		super.cancel();
		myLog.e("Memory", "--myToast--cancel--last-->>");
    }
	
}
