/*
 * Stand-in for the umeng feedback screen (com.umeng.fb): a title and a text box built in code.
 * What is typed there is not sent anywhere.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		TextView title = new TextView(this);
		title.setText("意见反馈");
		title.setTextSize(20);
		EditText content = new EditText(this);
		content.setHint("请写下您的意见或建议");
		layout.addView(title);
		layout.addView(content);
		setContentView(layout);
	}
}
