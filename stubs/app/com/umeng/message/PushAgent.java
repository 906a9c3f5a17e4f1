/*
 * Stand-in for the umeng push service (com.umeng.message), which is not rebuilt here: enabling it
 * registers nothing and no message arrives.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	public static PushAgent getInstance(Context context) {
		return new PushAgent();
	}

	public void enable() {
	}
}
