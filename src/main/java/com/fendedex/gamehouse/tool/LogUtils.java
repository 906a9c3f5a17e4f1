package com.fendedex.gamehouse.tool;

import android.util.Log;

import com.PeldeZa.PeldeZa.BuildConfig;

/**
 * Debug logging that is switched off in release builds by BuildConfig.DEBUG.
 */
public class LogUtils {

	public static void d(String tag, String msg) {
		if (BuildConfig.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
