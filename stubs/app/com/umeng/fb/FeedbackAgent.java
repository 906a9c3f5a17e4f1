/*
 * Stand-in for the umeng feedback service (com.umeng.fb), which is not rebuilt here: it opens the
 * stand-in feedback screen, and nothing is sent.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
