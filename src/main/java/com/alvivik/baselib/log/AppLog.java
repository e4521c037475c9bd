/*
 * Static wrapper over android.util.Log that drops any message whose level is above the threshold
 * mDebuggable, which comes from Constants.DEBUGLEVEL. Most methods log under Constants.TAG, while
 * the two-string d and e overloads take their own tag. sf and s print to standard output instead
 * and are gated at the error level.
 */
package com.alvivik.baselib.log;

import android.util.Log;

import com.alvivik.baselib.constant.Constants;

public class AppLog {
	public static final int LEVEL_OFF = 0;
	public static final int LEVEL_VERBOSE = 1;
	public static final int LEVEL_DEBUG = 2;
	public static final int LEVEL_INFO = 3;
	public static final int LEVEL_WARN = 4;
	public static final int LEVEL_ERROR = 5;
	public static final int LEVEL_SYSTEM = 6;
	public static final int LEVEL_ALL = 7;
	/**
	 * A method logs only when this value is at least its level: at 5 only e, s and sf produce
	 * output, and at 0 (LEVEL_OFF) nothing does.
	 */
	private static int mDebuggable = Constants.DEBUGLEVEL;
	private static String mTag = Constants.TAG;
	private static final Object mLogLock = new Object();


	public static void v(String msg) {
		if (mDebuggable >= LEVEL_VERBOSE)
			Log.v(mTag, msg);
	}

	public static void d(String msg) {
		if (mDebuggable >= LEVEL_DEBUG)
			Log.d(mTag, msg);
	}

	/**
	 * Unlike d(String), this overload and the two-argument w and e overloads silently skip a null
	 * msg.
	 */
	public static void d(String tag, String msg) {
		if (mDebuggable >= LEVEL_DEBUG) {
			if (msg != null) {
				Log.d(tag, msg);
			}
		}
	}

	public static void i(String msg) {
		if (mDebuggable >= LEVEL_INFO)
			Log.i(mTag, msg);
	}

	public static void w(String msg) {
		if (mDebuggable >= LEVEL_WARN)
			Log.w(mTag, msg);
	}

	public static void w(Throwable tr) {
		if (mDebuggable >= LEVEL_WARN)
			Log.w(mTag, "", tr);
	}

	public static void w(String msg, Throwable tr) {
		if (mDebuggable >= LEVEL_WARN) {
			if (msg != null) {
				Log.w(mTag, msg, tr);
			}
		}
	}

	public static void e(String msg) {
		if (mDebuggable >= LEVEL_ERROR)
			Log.e(mTag, msg);
	}
	public static void sf(String msg) {
		if (mDebuggable >= LEVEL_ERROR)
			System.out.println("----------"+msg+"----------");
	}
	public static void s(String msg) {
		if (mDebuggable >= LEVEL_ERROR)
			System.out.println(msg);
	}

	public static void e(Throwable tr) {
		if (mDebuggable >= LEVEL_ERROR)
			Log.e(mTag, "", tr);
	}

	public static void e(String msg, Throwable tr) {
		if (mDebuggable >= LEVEL_ERROR) {
			if (msg != null) {
				Log.e(mTag, msg, tr);
			}
		}
	}

	public static void e(String tag, String msg) {
		if (mDebuggable >= LEVEL_ERROR) {
			if (msg != null) {
				Log.e(tag, msg);
			}
		}
	}
}
