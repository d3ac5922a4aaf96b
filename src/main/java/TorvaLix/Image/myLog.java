/*
 * Wraps android.util.Log behind constant switches. With mark false, every method here produces no
 * output, and ww and write have empty bodies. The four test methods also require testMark, and
 * they split long messages into 900-character pieces sent through first, at warning level, or e,
 * at error level.
 */
package TorvaLix.Image;

import android.util.Log;

public class myLog {
	/**
	 * Master switch read by all methods except ww and write.
	 */
	static final boolean mark =false;
	public static void i(String TAG, String msg) {
		if (mark) {
			Log.i(TAG, msg);
		}
	};
	
	public static void e(String TAG, String msg) {
		if (mark) {
			Log.e(TAG, msg);
		}
	};
	
	
	public static void d(String TAG, String msg) {
		if (mark) {
			Log.d(TAG, msg);
		}
	};
	
	
	public static void v(String TAG, String msg) {
		if (mark) {
			Log.v(TAG, msg);
		}
	};
	
	
	public static void w(String TAG, String msg) {
		if (mark) {
			Log.w(TAG, msg);
		}
	};
	
	public static void ww(String TAG, String msg) {
	};
	
	public static void first(String TAG, String msg) {
		if (mark) {
			Log.w(TAG, msg);
		}
	};
	
	
	public static void write(String filepath, String string) {
	}
	
	
	
	/**
	 * Second switch that the four test methods require in addition to mark.
	 */
	static final boolean testMark =false;
	public static void test(String TAG,String message) {
		if (mark) {
			if (testMark&&message!=null) {    
				// E.g. a 2000-character message gives temp 2, logging characters 0-899 and
				// 900-1799, then the remaining 200 from index 1800.
				if (message.length()>900) {
					int temp=message.length()/900; 
					for (int i = 0; i < temp; i++) {
						first(TAG, message.substring((i*900), (i+1)*900));
					}
					first(TAG, message.substring(900*temp));
				} else {
					first(TAG, message);
				}

			}
		}
	}
	
	public static void test_bb(String TAG,String message) {
		if (mark&&testMark) {
			if (testMark&&message!=null) {    
				if (message.length()>900) {
					// Same chunking as test, but each piece is logged at error level through e.
					int temp=message.length()/900; 
					for (int i = 0; i < temp; i++) {
						e(TAG, message.substring((i*900), (i+1)*900));
					}
					e(TAG, message.substring(900*temp));
				} else {
					e(TAG, message);
				}

			}
		}
	}
	
	public static void test_GameOver(String TAG,String message) {
		if (mark&&testMark) {
			if (message!=null) {    
				if (message.length()>900) {
					// Same chunking as test_bb, checking only for null inside the combined switch
					// test.
					int temp=message.length()/900; 
					for (int i = 0; i < temp; i++) {
						e(TAG, message.substring((i*900), (i+1)*900));
					}
					e(TAG, message.substring(900*temp));
				} else {
					e(TAG, message);
				}

			}
		}
	}
	
	
	public static void test_GameLogic(String TAG,String message) {
		if (mark) {
			if (testMark&&message!=null) {    
				// Same chunking and warning-level output as test.
				if (message.length()>900) {
					int temp=message.length()/900; 
					for (int i = 0; i < temp; i++) {
						first(TAG, message.substring((i*900), (i+1)*900));
					}
					first(TAG, message.substring(900*temp));
				} else {
					first(TAG, message);
				}

			}
		}
	}
	
	
	
	
}
