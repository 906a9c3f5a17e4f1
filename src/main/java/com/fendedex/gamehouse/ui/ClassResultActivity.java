/*
 * Shows the paged product list for the category key passed in the launching Intent. onCreate reads
 * "key", and initView requests page 1. Each time LoadListView calls onLoad, the page counter goes
 * up and the next page is fetched. Worker threads store each page in newboutiqueBeans and post
 * message 1. The handler then appends that page to boutiqueBeans on the main thread, so the
 * adapter and the item click listener both index the same growing list.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.BoutiqueAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.view.LoadListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClassResultActivity extends Activity implements LoadListView.ILoadListener {
    LoadListView pack_list;
    BoutiqueAdapter packListAdapter;
    List<BoutiqueBean> newboutiqueBeans;
    List<BoutiqueBean> boutiqueBeans = new ArrayList<>();
    ProgressBar progressBar1;
    /**
     * Category key from the "key" extra; it is sent with every page request.
     */
    String key;
    ImageView leftTitleBtn;
    /**
     * Next page number to request. It starts at 1, and onLoad increments it before each further
     * fetch, so requests go 1, 2, 3 and so on.
     */
    int i = 1;
    int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_activity);
        key = getIntent().getStringExtra("key");
        initView();
    }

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

    void initView() {
        pack_list = (LoadListView) findViewById(R.id.pack_list);
        pack_list.setInterface(this);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
        progressBar1.setVisibility(View.VISIBLE);
        leftTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData(type, i);
        pack_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ClassResultActivity.this, GoodsWebActivity.class);
                // position indexes boutiqueBeans directly, the list the adapter was built from, so
                // row n opens the nth loaded product.
                intent.putExtra("boutiqueBeans", boutiqueBeans.get(position));
                startActivity(intent);
            }
        });


    }


    /**
     * The first page creates the adapter. Later pages reuse it through onDateChange and then call
     * loadComplete on the list; loadComplete is not called after the first page.
     */
    void initData() {
        if (packListAdapter != null) {
            packListAdapter.onDateChange(boutiqueBeans);
            pack_list.loadComplete();
        } else {
            packListAdapter = new BoutiqueAdapter(this, boutiqueBeans);
            pack_list.setAdapter(packListAdapter);
        }
    }


    /**
     * Created with the activity on the main thread, so handleMessage runs there. Message 1 follows
     * each page fetch: the new page goes after the earlier ones, the spinner is hidden and
     * initData refreshes the list.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    boutiqueBeans.addAll(newboutiqueBeans);
                    progressBar1.setVisibility(View.INVISIBLE);
                    initData();
                }
                break;

            }
        }
    };

    /**
     * Shows the spinner, fetches the page for key off the main thread into newboutiqueBeans, then
     * signals message 1, which appends it to boutiqueBeans on the main thread.
     */
    void loadData(int type, int page) {
        progressBar1.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                newboutiqueBeans = DataAssembly.getClassRsuletData(key, page);
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    public void showTitle(int firstVisibleItem) {
    }

    @Override
    public void onLoad() {


        // The counter is advanced before the call, so the fetch asks for the following page; after
        // page 1 has loaded, this requests page 2.
        i++;
        loadData(type, i);

    }

    @Override
    public void showBackTop(boolean showtype) {
    }
}
