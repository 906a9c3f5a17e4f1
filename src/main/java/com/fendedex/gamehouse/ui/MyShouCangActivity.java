/*
 * Lists the BoutiqueBean rows stored through FinalDb whose typeString is 1. Rows are loaded once
 * in onCreate before initView builds the list. Initview shows a placeholder when no rows are
 * found, and tapping a row opens GoodsWebActivity with that bean.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.adpater.BoutiqueAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class MyShouCangActivity extends Activity {

	ListView my_soucang_list;

	List<BoutiqueBean> boutiqueBeans;

	BoutiqueAdapter packListAdapter;

	FinalDb finalDb;
	
	LinearLayout souchang_hide;
	
	ImageView leftTitleBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_soucang_activity);

		finalDb = FinalDb.create(this, "MeiZhuang", false, 1, null);

		// The query runs once, on the main thread, so rows saved while this screen stays open only
		// appear when it is created again.
		boutiqueBeans = finalDb.findAll(BoutiqueBean.class, "typeString =1 ");

		initView();

	}

	void initView() {

		my_soucang_list = (ListView) findViewById(R.id.my_soucang_list);
		
		souchang_hide = (LinearLayout) findViewById(R.id.souchang_hide);
		
		leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
		
		
		leftTitleBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
				
			}
		});
		

		// An empty or null result shows the placeholder layout, and no adapter is set.
		if (boutiqueBeans == null || boutiqueBeans.size() == 0) {
			souchang_hide.setVisibility(View.VISIBLE);
		}else{
			souchang_hide.setVisibility(View.GONE);
			packListAdapter = new BoutiqueAdapter(this, boutiqueBeans);
			my_soucang_list.setAdapter(packListAdapter);
		}

		my_soucang_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(MyShouCangActivity.this,GoodsWebActivity.class);
				// The position indexes boutiqueBeans directly, matching the adapter built on that
				// list; with no adapter there are no rows to click.
				intent.putExtra("boutiqueBeans", boutiqueBeans.get(position));
				startActivity(intent);
			}
		});

	}

}
