/*
 * Hosts five fragments in a custom view pager under a bottom bar of five tabs. Tapping a tab and
 * swiping to a page both lead to buttonExecutionMethod, which highlights that tab's icon and label
 * and sets the title. The title's right button opens the search screen. Any successful activity
 * result is forwarded to the scan result screen.
 */
package com.fendedex.gamehouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.adpater.MyFragmentPagerAdapter;
import com.fendedex.gamehouse.tool.DeviceUuidFactory;
import com.fendedex.gamehouse.view.MyViewPage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {
	private ImageView image;
	TextView textView1, textView2, textView3, textView4, textView5;
	ImageView tv_guid1, tv_guid2, tv_guid3, tv_guid4, tv_guid5, rightTitleBtn;
	LinearLayout view1, view2, view3, view4, view5;
	TextView centerTitleTextView;

	private MyViewPage mPager;
	private ArrayList<Fragment> fragmentList;

	private int currIndex;
	private int offset;
	private int bmpW;

	static final int SCANNIN_GREQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		InitTextView();
		InitViewPager();
		// Logs the device UUID at debug level on each creation.
		DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(
				getApplicationContext());
		Log.d("UUID",
				"这是UUID----" + deviceUuidFactory.getDeviceUuid());

	}

	public void InitTextView() {
		centerTitleTextView = (TextView) findViewById(R.id.centerTitleTextView);

		tv_guid1 = (ImageView) findViewById(R.id.tv_guid1);
		tv_guid2 = (ImageView) findViewById(R.id.tv_guid2);
		tv_guid3 = (ImageView) findViewById(R.id.tv_guid3);
		tv_guid4 = (ImageView) findViewById(R.id.tv_guid4);
		tv_guid5 = (ImageView) findViewById(R.id.tv_guid5);

		view1 = (LinearLayout) findViewById(R.id.view1);
		view2 = (LinearLayout) findViewById(R.id.view2);
		view3 = (LinearLayout) findViewById(R.id.view3);
		view4 = (LinearLayout) findViewById(R.id.view4);
		view5 = (LinearLayout) findViewById(R.id.view5);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		textView5 = (TextView) findViewById(R.id.textView5);

		rightTitleBtn = (ImageView) findViewById(R.id.rightTitleBtn);
		// Only the first icon is set here; the other icons and the label colors keep their layout
		// values until the first tab change, since setCurrentItem(0) runs before the page listener
		// is attached.
		tv_guid1.setImageResource(R.drawable.tab1_down);

		view1.setOnClickListener(new txListener(0));
		view2.setOnClickListener(new txListener(1));
		view3.setOnClickListener(new txListener(2));
		view4.setOnClickListener(new txListener(3));
		view5.setOnClickListener(new txListener(4));

		rightTitleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SearchActivity.class));

			}
		});

	}

	public void InitViewPager() {
		mPager = (MyViewPage) findViewById(R.id.viewpager);
		fragmentList = new ArrayList<Fragment>();
		// With a limit of 5 and only five pages, every fragment is kept alive while switching
		// tabs, so GoodsworldNewFragment keeps its loaded grid.
		mPager.setOffscreenPageLimit(5);

		Fragment btFragment = new BoutiqueFragment();
		Fragment secondFragment = new GoodsworldNewFragment();
		Fragment thirdFragment = new ErWeiMaFragment();

		Fragment fourthFragment = new GoodsClassFragment();
		Fragment fiveFragment = new UserInfoFragment();
		
		
		
		// The order of these adds fixes positions 0 to 4, which must match the txListener indexes
		// and the cases in buttonExecutionMethod.
		fragmentList.add(btFragment);
		fragmentList.add(secondFragment);
		fragmentList.add(thirdFragment);
		fragmentList.add(fourthFragment);
		fragmentList.add(fiveFragment);
		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Each tab's listener holds its fixed page index. When the page actually changes,
	 * onPageSelected also restyles it; tapping the tab already shown restyles it only through this
	 * direct call.
	 */
	public class txListener implements View.OnClickListener {

		private int index = 0;

		public txListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
			buttonExecutionMethod(index);

		}
	};

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		private int one = offset * 2 + bmpW;

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageSelected(int position) {

			buttonExecutionMethod(position);

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this activity's resume and pause to the analytics agent so its session time is
		// tracked.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * For indexes 0 to 4, gives the chosen tab its _down drawable and the item_fen color, resets
	 * the other four to _up and text_gray, and sets the title text; any other index changes
	 * nothing. Icon drawables are not in slot order: the second slot uses tab4 and the fourth slot
	 * uses tab2.
	 */
	void buttonExecutionMethod(int currIndex) {

		switch (currIndex) {
		case 0:
			tv_guid1.setImageResource(R.drawable.tab1_down);
			tv_guid2.setImageResource(R.drawable.tab4_up);
			tv_guid3.setImageResource(R.drawable.tab3_up);
			tv_guid4.setImageResource(R.drawable.tab2_up);
			tv_guid5.setImageResource(R.drawable.tab5_up);

			textView1.setTextColor(getResources().getColor(R.color.item_fen));
			textView2.setTextColor(getResources().getColor(R.color.text_gray));
			textView3.setTextColor(getResources().getColor(R.color.text_gray));
			textView4.setTextColor(getResources().getColor(R.color.text_gray));
			textView5.setTextColor(getResources().getColor(R.color.text_gray));

			centerTitleTextView.setText("美妆购精品");
			break;

		case 1:

			tv_guid1.setImageResource(R.drawable.tab1_up);
			tv_guid2.setImageResource(R.drawable.tab4_down);
			tv_guid3.setImageResource(R.drawable.tab3_up);
			tv_guid4.setImageResource(R.drawable.tab2_up);
			tv_guid5.setImageResource(R.drawable.tab5_up);

			textView1.setTextColor(getResources().getColor(R.color.text_gray));
			textView2.setTextColor(getResources().getColor(R.color.item_fen));
			textView3.setTextColor(getResources().getColor(R.color.text_gray));
			textView4.setTextColor(getResources().getColor(R.color.text_gray));
			textView5.setTextColor(getResources().getColor(R.color.text_gray));

			centerTitleTextView.setText("海外购");

			break;
		case 2:

			tv_guid1.setImageResource(R.drawable.tab1_up);
			tv_guid2.setImageResource(R.drawable.tab4_up);
			tv_guid3.setImageResource(R.drawable.tab3_down);
			tv_guid4.setImageResource(R.drawable.tab2_up);
			tv_guid5.setImageResource(R.drawable.tab5_up);

			textView1.setTextColor(getResources().getColor(R.color.text_gray));
			textView2.setTextColor(getResources().getColor(R.color.text_gray));
			textView3.setTextColor(getResources().getColor(R.color.item_fen));
			textView4.setTextColor(getResources().getColor(R.color.text_gray));
			textView5.setTextColor(getResources().getColor(R.color.text_gray));

			centerTitleTextView.setText("扫码比价");

			break;
		case 3:
			tv_guid1.setImageResource(R.drawable.tab1_up);
			tv_guid2.setImageResource(R.drawable.tab4_up);
			tv_guid3.setImageResource(R.drawable.tab3_up);
			tv_guid4.setImageResource(R.drawable.tab2_down);
			tv_guid5.setImageResource(R.drawable.tab5_up);

			textView1.setTextColor(getResources().getColor(R.color.text_gray));
			textView2.setTextColor(getResources().getColor(R.color.text_gray));
			textView3.setTextColor(getResources().getColor(R.color.text_gray));
			textView4.setTextColor(getResources().getColor(R.color.item_fen));
			textView5.setTextColor(getResources().getColor(R.color.text_gray));

			centerTitleTextView.setText("美妆购分类");

			break;
		case 4:
			tv_guid1.setImageResource(R.drawable.tab1_up);
			tv_guid2.setImageResource(R.drawable.tab4_up);
			tv_guid3.setImageResource(R.drawable.tab3_up);
			tv_guid4.setImageResource(R.drawable.tab2_up);
			tv_guid5.setImageResource(R.drawable.tab5_down);

			textView1.setTextColor(getResources().getColor(R.color.text_gray));
			textView2.setTextColor(getResources().getColor(R.color.text_gray));
			textView3.setTextColor(getResources().getColor(R.color.text_gray));
			textView4.setTextColor(getResources().getColor(R.color.text_gray));
			textView5.setTextColor(getResources().getColor(R.color.item_fen));

			centerTitleTextView.setText("我的美妆购");

			break;

		default:

			break;
		}

	}

	/**
	 * The request code is not checked, so every RESULT_OK result is copied into a new intent whose
	 * target is switched to ErWeiMaResultActivity, carrying the returned extras along.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Intent intent = new Intent(data);
			intent.setClass(this, ErWeiMaResultActivity.class);
			startActivity(intent);
		}
	}

}
