/*
 * Splash screen that enables the push agent, waits three seconds on a background thread, and then
 * opens either GuideActivity or MainActivity and finishes itself.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.PeldeZa.PeldeZa.R;
import com.umeng.message.PushAgent;

public class OpenActivity extends Activity {

	SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.open_activity);
		sharedPreferences=getSharedPreferences("CONFIG", MODE_PRIVATE);
		
		initView();
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();

	}
	
	
	
	void initView(){
		
		new Thread() {
			@Override
			public void run() {
				try {
					// An interrupt only prints the stack trace and moves straight on to
					// navigation.
					Thread.sleep(3 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// A missing IsFirst key counts as true, so a fresh install goes to the guide; this
				// activity reads the flag but never writes it.
				if (sharedPreferences.getBoolean("IsFirst", true)) {
					Intent intent=new Intent();
					intent.setClass(OpenActivity.this, GuideActivity.class);
					startActivity(intent);
					finish();
				}else {
					startActivity(new Intent(OpenActivity.this,  MainActivity.class));
					finish();
				}
			}
		}.start();
	}

}
