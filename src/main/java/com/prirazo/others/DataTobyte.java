/*
 * Static helpers with no state of their own. Little-endian writers put integers and UTF-16 text
 * into packet buffers at a given offset, and ForwardCheck and BackwardCheck form a checksum pair
 * whose sum over the checked bytes comes to zero modulo 256. The rest hash text with MD5, read
 * device and network identity, test app and screen state, set or restore brightness from the
 * "setting_wlt" preferences, and measure or wrap text with a Paint. Of the buffer writers, only
 * stringToWcharUnicodeBytes checks bounds.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.prirazo.dialog.WM_Dialog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Little-endian encoding helpers, the mirror of ByteTodata: the byte at index is the lowest-order
 * one. Also the packet check code, MD5, device and app state, brightness and text helpers.
 */
public class DataTobyte
{
	/** 客户端版本号，与网页请求的 ver 相同 */
	static final long ProcesVersion = 604;
	
	/**
	 * u16 写入：低字节在前
	 * @param buf
	 * @param value
	 * @param index
	 */
	public static void write2byte(byte[] buf, long value, int index)
	{
		// Bits above the low 16 are dropped: 0x12345 writes 45 23.
		buf[index]   = (byte)(value & 0xff);
		buf[index+1] = (byte)((value>>8) & 0xff);
	}
	
	/**
	 * u32 写入：long 的低 32 位，低字节在前
	 */
	public static void write4byte(byte[] buf, long value, int index)
	{
		// Example: 300 (0x12C) writes 2C 01 00 00.
		for (int i = 0; i < 4; i++) {
			buf[index+i] = (byte)((value>>(8*i)) & 0xff);
		}
	}
	
	/**
	 * i64 写入：低字节在前
	 */
	public static void write8byte(byte[] buf, long value, int index)
	{
		// The shift is arithmetic, so -1 writes eight 0xFF bytes.
		for (int i = 0; i < 8; i++) {
			buf[index+i] = (byte)((value>>(8*i)) & 0xff);
		}
	}
	
	/**
	 * 字符串按 UTF-16LE 写入（每个字符低字节在前），不写长度和结束符。
	 * The caller steps over its fixed field width itself; writing stops at the buffer end.
	 */
	public static void stringToWcharUnicodeBytes(byte[] buf, String s, int index)
	{
		// A character is written only when both its bytes fit; "A中" gives 41 00 2D 4E. Bytes past
		// the text keep their old contents.
		for (int i = 0; i < s.length() && index+2*i+1 < buf.length; i++) {
			char c = s.charAt(i);
			buf[index+2*i]   = (byte)(c & 0xff);
			buf[index+2*i+1] = (byte)((c>>8) & 0xff);
		}
	}
	
	/**
	 * 发送校验码：data[0..len) 按无符号字节求和后取负（& 0xFF）。
	 * data is the command+payload scratch buffer as CMD_Head passes it.
	 */
	public static byte ForwardCheck(byte[] data, int len)
	{
		int sum = 0;
		for (int i = 0; i < len; i++) {
			sum += data[i] & 0xff;
		}
		// Example: bytes 0x10 and 0x20 sum to 0x30, and -0x30 & 0xFF is 0xD0; BackwardCheck adds
		// it back to 0x100, which masks to 0.
		return (byte)((-sum) & 0xff);
	}
	
	/**
	 * 接收校验：packet[4..4+len) 之和加校验码，& 0xFF。返回 0 表示校验对。
	 */
	public static int BackwardCheck(byte[] packet, int len, byte ck)
	{
		int sum = 0;
		// The first four bytes of packet stay outside the check, while ForwardCheck starts at
		// index 0.
		for (int i = 4; i < 4+len; i++) {
			sum += packet[i] & 0xff;
		}
		return (sum + (ck & 0xff)) & 0xff;
	}
	
	/**
	 * 32 位小写十六进制 MD5（UTF-8）
	 */
	public static String changeToMD5(String s)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing 0x100 and dropping the first digit keeps a leading zero: 0x0A becomes
				// "10a", then "0a".
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * 16 位 MD5：32 位结果的中间 16 位（8..24）
	 */
	public static String changeToMD5_16bit(String s)
	{
		// Characters 8 to 23 of the 32, i.e. digest bytes 4 to 11.
		return changeToMD5(s).substring(8, 24);
	}
	
	/**
	 * [0] 机器码（IMEI，没有时用 ANDROID_ID），[1] 本机号码，未知时为 null
	 */
	public static String[] getImeiNum(Context c)
	{
		String[] ImeiNum = new String[2];
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		// A SecurityException from either call leaves the unset entries null; a null [0] then
		// falls back to ANDROID_ID.
		try {
			ImeiNum[0] = tm.getDeviceId();
			ImeiNum[1] = tm.getLine1Number();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (ImeiNum[0] == null || ImeiNum[0].equals("")) {
			ImeiNum[0] = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		if (ImeiNum[0] == null || ImeiNum[0].equals("")) {
			// With this placeholder, [0] is never null or empty on return.
			ImeiNum[0] = "000000000000000";
		}
		// An empty number becomes null, so callers test only for null.
		if (ImeiNum[1] != null && ImeiNum[1].equals("")) {
			ImeiNum[1] = null;
		}
		myLog.i("zz", "--DataTobyte--getImeiNum-->>" + ImeiNum[0] + "," + ImeiNum[1]);
		return ImeiNum;
	}
	
	/**
	 * 本机 IP（第一个非回环的 IPv4 地址），没有时为 null
	 */
	public static String getPsdnIp()
	{
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			while (en != null && en.hasMoreElements()) {
				Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses();
				while (addrs.hasMoreElements()) {
					InetAddress addr = addrs.nextElement();
					// Addresses are taken in the order the system lists them; IPv6 ones are
					// skipped.
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * "a.b.c.d" 转 a<<24|b<<16|c<<8|d；null 或格式不对时为 0
	 */
	public static long IPstringToIPlong(String ip)
	{
		if (ip == null) {
			return 0;
		}
		String[] parts = ip.split("\\.");
		if (parts.length != 4) {
			return 0;
		}
		long value = 0;
		try {
			for (int i = 0; i < 4; i++) {
				value = (value<<8) + (Integer.parseInt(parts[i]) & 0xff);
			}
		} catch (NumberFormatException e) {
			return 0;
		}
		return value;
	}
	
	/**
	 * 域名解析，失败时返回 null
	 */
	public static String GetInetAddress(String host)
	{
		try {
			// Blocks on a DNS lookup unless host is already an address literal.
			return InetAddress.getByName(host).getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static long getProcesVersion()
	{
		return ProcesVersion;
	}
	
	/**
	 * 进房间的 BehaviorFlags：true 直接坐下 = 1，false 进房间看桌子列表 = 2
	 */
	public static int getBehaviorFlags(boolean sitDown)
	{
		if (sitDown) {
			return 1;
		}
		return 2;
	}
	
	/**
	 * 本应用是否在最前面：顶层任务的顶层 activity 属于本应用的包
	 */
	public static boolean isTopActivity(Context mContext)
	{
		try {
			ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
			String packageName = mContext.getPackageName();
			// Only the top task is asked for; a SecurityException counts as not on top.
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (taskInfo.size() > 0 && packageName.equals(taskInfo.get(0).topActivity.getPackageName())) {
				return true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 是否处于锁屏状态
	 */
	public static boolean getLockScreenStste(Context c)
	{
		KeyguardManager keyguardManager = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
		return keyguardManager.inKeyguardRestrictedInputMode();
	}
	
	/**
	 * 网络连接不上的提示框
	 */
	public static void SetNetAlertDialog(Context c)
	{
		new WM_Dialog(c).setMessage("网络连接不上，请检查您的网络设置后重试")
		.setPositiveButton("", new WM_Dialog.OnWM_DialogListener()
		{
			@Override
			public void onClick()
			{
			}
		}).show();
	}
	
	/**
	 * 退出整个应用
	 */
	public static void finish_App(Context c)
	{
		myLog.i("Activity", "--DataTobyte--finish_App-->>");
		// Ends the process at once, so no activity or service gets its lifecycle callbacks.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * 系统是否为自动亮度
	 */
	public static boolean isAutoBrightness(ContentResolver r)
	{
		try {
			return Settings.System.getInt(r, Settings.System.SCREEN_BRIGHTNESS_MODE)
					== Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * mark 为 true 时用设置里的亮度 LightNum，否则保持系统亮度
	 */
	public static void setBrightness(Activity a, boolean mark)
	{
		if (mark) {
			SharedPreferences sharedPreferences = a.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
			// LightNum is taken as a percentage: the default 50 gives 0.5, and 0 gives 0, which
			// setBrightness_1 raises to 0.01.
			setBrightness_1(a, sharedPreferences.getInt("LightNum", 50) / 100f);
		}
	}
	
	/**
	 * 调节当前窗口亮度，1为最亮，0最暗（不到 0.01 按 0.01，免得黑屏）
	 */
	public static void setBrightness_1(Context c, float level)
	{
		// Only this window's brightness changes, never the system setting; a value above 1 passes
		// through unchanged.
		if (c instanceof Activity) {
			if (level < 0.01f) {
				level = 0.01f;
			}
			WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
			lp.screenBrightness = level;
			((Activity) c).getWindow().setAttributes(lp);
		}
	}
	
	/**
	 * 退出时恢复 LoadingActivity 保存的系统亮度模式和亮度值
	 */
	public static void RecoverBrightness(Context c)
	{
		SharedPreferences sharedPreferences = c.getSharedPreferences("setting_wlt", Context.MODE_PRIVATE);
		boolean auto = sharedPreferences.getBoolean("ScreenLuminance", false);
		int value = sharedPreferences.getInt("ScreenLuminance_value", 0);
		ContentResolver resolver = c.getContentResolver();
		try {
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
					auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			// A saved value of 0, also the default when none was saved, leaves the system level as
			// it is.
			if (value != 0) {
				Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, value);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (c instanceof Activity) {
			WindowManager.LayoutParams lp = ((Activity) c).getWindow().getAttributes();
			// BRIGHTNESS_OVERRIDE_NONE hands this window back to the system brightness.
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			((Activity) c).getWindow().setAttributes(lp);
		}
	}
	
	/**
	 * 去掉小数末尾的 0 和点："1.0" -> "1"，"2.50" -> "2.5"；没有小数点的不变
	 */
	public static String subZeroAndDot(String num)
	{
		// indexOf > 0 leaves whole numbers such as "100" alone, and also ".50". Example: "3.000"
		// becomes "3." and then "3".
		if (num.indexOf(".") > 0) {
			num = num.replaceAll("0+$", "");
			num = num.replaceAll("\\.$", "");
		}
		return num;
	}
	
	/**
	 * 只允许字母、数字或下划线
	 */
	public static boolean check_AZaz09_(String s)
	{
		// The * accepts an empty string; check_09 uses + and rejects it.
		return s.matches("[A-Za-z0-9_]*");
	}
	
	/**
	 * 只能由数字组成
	 */
	public static boolean check_09(String s)
	{
		return s.matches("[0-9]+");
	}
	
	/**
	 * 密码是否可用：全是同一个字符，或整串是连续递增/递减的字符（12345678、87654321、abcdefgh）时过于简单
	 */
	public static boolean checkSimple(String pw)
	{
		boolean same = true;
		boolean up = true;
		boolean down = true;
		// For 0 or 1 characters the loop never runs, all three flags stay true and the result is
		// false. "1357" steps by 2 and passes; "1212" alternates +1 and -1 and passes too.
		for (int i = 1; i < pw.length(); i++) {
			int d = pw.charAt(i) - pw.charAt(i-1);
			if (d != 0) same = false;
			if (d != 1) up = false;
			if (d != -1) down = false;
		}
		return !(same || up || down);
	}
	
	/**
	 * 是否汉字
	 */
	public static boolean isChinese(char c)
	{
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// Only these three blocks count; CJK punctuation gives false.
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
	}
	
	/**
	 * 字符串用该画笔画出的宽度（像素）
	 */
	public static int getWidth(String s, Paint p)
	{
		// Rounded up: a width of 12.3 px counts as 13.
		return (int) Math.ceil(p.measureText(s));
	}
	
	/**
	 * 按最大宽度把字符串分成多行，遇到换行符也换行
	 */
	public static ArrayList<String> getLineString(String s, int maxWidth, Paint p)
	{
		ArrayList<String> lines = new ArrayList<String>();
		int start = 0;
		// The width measured runs from start through i; on overflow, character i opens the next
		// line, and i > start keeps at least one character per line. With 10 px per character and
		// maxWidth 20, "abcde" gives "ab", "cd", "e".
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A newline closes the current line, even an empty one, and is dropped; a trailing
			// newline adds no empty line, and "" gives an empty list.
			if (c == '\n') {
				lines.add(s.substring(start, i));
				start = i + 1;
			} else if (i > start && p.measureText(s, start, i + 1) > maxWidth) {
				lines.add(s.substring(start, i));
				start = i;
			}
		}
		if (start < s.length()) {
			lines.add(s.substring(start));
		}
		return lines;
	}
	
	/**
	 * 该字号的行高
	 */
	public static int getFontHeight(float textSize)
	{
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// ascent is negative, so descent - ascent is the full height, without leading, for the
		// default typeface.
		return (int) Math.ceil(fm.descent - fm.ascent);
	}
}
