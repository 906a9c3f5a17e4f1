/*
 * Stand-in for the umeng analytics service (com.umeng.analytics), which is not rebuilt here: it
 * takes the calls the app makes and records and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}
}
