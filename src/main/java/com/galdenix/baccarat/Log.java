/*
 * Wraps android.util.Log behind the constant ENABLE, which is false, so every method here writes
 * nothing; the two-argument forms take a tag, and the one-argument forms use TAG.
 */
package com.galdenix.baccarat;

public class Log {

	/**
	 * Setting this to true makes every call forward to the platform logger.
	 */
	private static final boolean ENABLE = false;
	public static final String TAG = "BaccartMaster Log";

	public static void i(String tag, String msg) {
		if (ENABLE)
			android.util.Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (ENABLE)
			android.util.Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (ENABLE)
			android.util.Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (ENABLE)
			android.util.Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (ENABLE)
			android.util.Log.e(tag, msg);
	}

	/**
	 * Single-argument forms log under TAG; there is no single-argument d().
	 */
	public static void i(String msg) {
		if (ENABLE)
			android.util.Log.i(TAG, msg);
	}

	public static void v(String msg) {
		if (ENABLE)
			android.util.Log.v(TAG, msg);
	}

	public static void w(String msg) {
		if (ENABLE)
			android.util.Log.w(TAG, msg);
	}

	public static void e(String msg) {
		if (ENABLE)
			android.util.Log.e(TAG, msg);
	}
}
