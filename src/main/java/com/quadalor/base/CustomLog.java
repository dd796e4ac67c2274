/*
 * Wraps android.util.Log so that all output can be switched off through one shared static flag.
 * Most methods also drop a call whose message is null.
 */
package com.quadalor.base;

import android.util.Log;

public class CustomLog {
	/**
	 * Public and static, so a single value applies to every caller; it can be set directly or
	 * through setPrintlog.
	 */
	public static boolean printlog = true;

	public static void d(String tag, String msg) {
		if (msg != null && printlog)
			Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (msg != null && printlog)
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable er) {
		if (msg != null && printlog)
			Log.e(tag, msg, er);
	}

	public static void i(String tag, String msg) {
		if (msg != null && printlog)
			Log.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable er) {
		if (msg != null && printlog)
			Log.i(tag, msg, er);
	}

	public static void v(String tag, String msg) {
		if (msg != null && printlog)
			Log.v(tag, msg);
	}

	public static void v(String tag, String msg, Throwable er) {
		if (msg != null && printlog)
			Log.v(tag, msg, er);
	}

	/**
	 * This overload checks the tag rather than the message, so a null Throwable is still passed on
	 * to Log.w.
	 */
	public static void w(String tag, Throwable msg) {
		if (tag != null && printlog)
			Log.w(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (msg != null && printlog)
			Log.w(tag, msg);
	}

	public static void w(String tag, String msg, Throwable er) {
		if (msg != null && printlog)
			Log.w(tag, msg, er);
	}

	public static void setPrintlog(boolean printlog) {
		CustomLog.printlog = printlog;
	}

}
