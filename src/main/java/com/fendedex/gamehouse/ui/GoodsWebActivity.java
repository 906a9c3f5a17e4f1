/*
 * Reads the goods bean from the launching intent's "boutiqueBeans" extra and opens the app's
 * FinalDb database, then builds the view. initView uses both fields, so onCreate must keep that
 * order. The WebView shows the bean's click URL, the back button finishes the activity, and the
 * collect button writes the bean to the database.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;

import net.tsz.afinal.FinalDb;

/**
 * The goods page: loads the goods' click URL in a WebView. 收藏 saves the goods with typeString
 * "1", the rows MyShouCangActivity lists.
 */
public class GoodsWebActivity extends Activity {

	WebView webView;
	ImageView leftTitleBtn;
	TextView shoucang_button;
	BoutiqueBean boutiqueBean;
	FinalDb finalDb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_web_activity);
		// The extra is required, because initView reads the bean's URL right away.
		boutiqueBean = (BoutiqueBean) getIntent().getSerializableExtra("boutiqueBeans");
		finalDb = FinalDb.create(this, "MeiZhuang", false, 1, null);
		initView();
	}

	void initView() {
		webView = (WebView) findViewById(R.id.webView);
		leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
		shoucang_button = (TextView) findViewById(R.id.shoucang_button);

		webView.getSettings().setJavaScriptEnabled(true);
		// Keeps the goods page and the links on it inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(boutiqueBean.getGoodsClickUrlString());

		leftTitleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		shoucang_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The type is set on the bean object itself just before saving, so the stored row
				// carries "1". Each tap calls save again.
				boutiqueBean.setTypeString("1");
				finalDb.save(boutiqueBean);
				Toast.makeText(GoodsWebActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
