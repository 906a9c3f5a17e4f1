package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;

/**
 * First-launch guide. Its start button records that the guide has been seen, so OpenActivity goes
 * straight to MainActivity from then on.
 */
public class GuideActivity extends Activity {

	TextView guide_start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		initView();
	}

	void initView() {
		guide_start = (TextView) findViewById(R.id.guide_start);
		guide_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSharedPreferences("CONFIG", MODE_PRIVATE).edit().putBoolean("IsFirst", false).commit();
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				finish();
			}
		});
	}
}
