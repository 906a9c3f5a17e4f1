/*
 * Shows the about layout. The only control wired here is the title bar's back button, and tapping
 * it finishes the activity and returns to the previous screen.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.PeldeZa.PeldeZa.R;

/**
 * The about screen.
 */
public class GuanYuActivity extends Activity {

	ImageView leftTitleBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyu_activity);
		leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
		leftTitleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
