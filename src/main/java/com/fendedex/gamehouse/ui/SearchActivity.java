/*
 * Lets the user search by keyword and pick from two lists. The left tab shows keywords saved in
 * the local FinalDb database. The right tab shows a list fetched through
 * DataAssembly.getOtherSearch() on a worker thread. Every way of picking a keyword, typed or
 * tapped, starts SearchResultActivity with it in the "key" extra. The worker thread stores its
 * result in classBeans and posts message 1 to handler, which swaps the adapter on the main thread.
 * The selected tab is held only in the button text colors, and handler reads them back.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.SearchAdapter;
import com.fendedex.gamehouse.bean.ClassBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class SearchActivity extends Activity {

	EditText search_edit;
	TextView search_button;
	TextView search_left_button;
	TextView search_right_button;
	ListView listView1;
	SearchAdapter searchAdapter;
	ImageView leftTitleBtn;
	FinalDb finalDb;
	/**
	 * Rows read from the local database for the left tab; they are read again on every left-tab
	 * click.
	 */
	List<ClassBean> leftclassBeans;
	/**
	 * The right-tab list, written by the worker thread and read on the main thread; while it is
	 * null or empty, the next right-tab click fetches it again.
	 */
	List<ClassBean> classBeans;
	SharedPreferences sharedPreferences;
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		// Opens the database "MeiZhuang" with debug off and version 1; initView reads from it
		// straight away, so this must run first.
		finalDb = FinalDb.create(this,
				"MeiZhuang", false, 1, null);
		initView();
	}

	void initView() {
		search_edit = (EditText) findViewById(R.id.search_edit);
		search_button = (TextView) findViewById(R.id.search_button);
		search_left_button = (TextView) findViewById(R.id.search_left_button);
		search_right_button = (TextView) findViewById(R.id.search_right_button);
		listView1 = (ListView) findViewById(R.id.listView1);
		leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
		
		leftTitleBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The left tab starts styled as selected (white text), to match the history list set
		// below; handler relies on that color to tell which tab is active.
		search_left_button.setBackgroundResource(R.drawable.search_button_bg);
		search_left_button.setTextColor(getResources().getColor(R.color.white));
		search_right_button.setTextColor(getResources().getColor(R.color.item_fen));
		leftclassBeans = finalDb.findAll(ClassBean.class);
		searchAdapter = new SearchAdapter(this, leftclassBeans);
		
		listView1.setAdapter(searchAdapter);
		

		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The keyword is trimmed, so input made only of spaces counts as empty and shows a
				// toast instead of searching.
				String key = search_edit.getText().toString().trim();
				if ("".equals(key)) {
					Toast.makeText(SearchActivity.this, "关键字不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// Each search saves a new row with the keyword before leaving, so it shows in
					// the left list the next time that list is read; no check for an equal saved
					// keyword is made here.
					ClassBean classBean=new ClassBean();
					classBean.setNameString(key);
					finalDb.save(classBean);
					Intent intent = new Intent();
					intent.putExtra("key", key);
					intent.setClass(SearchActivity.this, SearchResultActivity.class);
					startActivity(intent);
				}
			}
		});
		
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				// The keyword comes from whichever adapter is set now, so a tap resolves against
				// the tab currently shown.
				intent.putExtra("key",searchAdapter.getStringItem(position));
				intent.setClass(SearchActivity.this, SearchResultActivity.class);
				startActivity(intent);
			}
		});
		

		search_right_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				search_right_button
						.setBackgroundResource(R.drawable.search_button_bg);
				search_left_button
						.setBackgroundResource(R.drawable.search_left_button_bg);
				search_left_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				search_right_button.setTextColor(getResources().getColor(
						R.color.white));
				// Fetches only when nothing usable is cached, so an empty result is fetched again
				// on the next click.
				if (classBeans==null||classBeans.size()==0) {
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// Runs off the main thread; the adapter is changed in handler after
							// message 1, not here.
							classBeans = DataAssembly.getOtherSearch();

							handler.sendEmptyMessage(1);
						}
					}).start();
				} else {
					// already loaded: show the cached list again
					searchAdapter = new SearchAdapter(SearchActivity.this, classBeans);
					listView1.setAdapter(searchAdapter);
				}
			}
		});
		
		search_left_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				search_right_button
				.setBackgroundResource(R.drawable.search_right_button_bg);
				search_left_button
						.setBackgroundResource(R.drawable.search_button_bg);
				search_left_button.setTextColor(getResources().getColor(
						R.color.white));
				search_right_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				// Queried again instead of reusing the list from initView, so keywords saved since
				// then show up.
				leftclassBeans = finalDb.findAll(ClassBean.class);
				searchAdapter = new SearchAdapter(SearchActivity.this, leftclassBeans);
				listView1.setAdapter(searchAdapter);
			}
		});
		
	}
	
	/**
	 * Built while the activity is constructed on the main thread, so its messages are handled
	 * there, where the list view may be changed.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A null or empty result leaves whatever list is already on screen, and so does a
				// result that arrives after the left tab (white text when selected) was chosen.
				if (classBeans==null||classBeans.size()==0||search_left_button.getCurrentTextColor()==getResources().getColor(R.color.white)) {
					
				}else {
					searchAdapter = new SearchAdapter(SearchActivity.this, classBeans);
					listView1.setAdapter(searchAdapter);	
				}
				break;
			default:
				break;
			}
		};
	};
}
