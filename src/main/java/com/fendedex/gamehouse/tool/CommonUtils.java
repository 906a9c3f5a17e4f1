package com.fendedex.gamehouse.tool;

/**
 * Guards against the same action firing twice in quick succession.
 */
public class CommonUtils {

	private static long lastClickTime;

	/** True when called again within 500 ms of the last call that returned false. */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
