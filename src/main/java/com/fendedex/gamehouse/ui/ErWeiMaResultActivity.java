/*
 * Shows what a scanned code resolves to: the scanned bitmap, a product name looked up from the
 * scan text, and paged search results for that name. Two background steps run in order. The name
 * lookup posts message 1, and only a non-empty name makes the handler start the first search,
 * whose page posts message 2. Later pages come from onLoad, and each page is appended to
 * boutiqueBeans, which backs both the adapter and item clicks.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.BoutiqueAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.view.LoadListView;

import java.util.ArrayList;
import java.util.List;

public class ErWeiMaResultActivity extends Activity implements LoadListView.ILoadListener {
    /**
     * Scanned text from the "result" extra. When it is null or empty, no lookup runs and the list
     * stays empty.
     */
    String result;
    ImageView good_pic;
    TextView good_nameTextView;
    LoadListView pack_list;
    ImageView leftTitleBtn;
    BoutiqueAdapter packListAdapter;
    Bitmap bitmap;
    List<BoutiqueBean> newboutiqueBeans;
    List<BoutiqueBean> boutiqueBeans = new ArrayList<>();
    ProgressBar progressBar1;
    String goodNameString;
    /**
     * Search page counter, starting at 1; onLoad increments it before each further request.
     */
    int i = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomajieguo_activity);
        Intent intent = getIntent();
        result = intent.getExtras().getString("result");
        bitmap = intent.getParcelableExtra("bitmap");
        initView();
    }

    void initView() {
        good_pic = (ImageView) findViewById(R.id.good_icon);
        good_nameTextView = (TextView) findViewById(R.id.good_name);
        pack_list = (LoadListView) findViewById(R.id.good_list);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
        leftTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the lookup and the bitmap depend on there being scan text; empty text is never sent
        // to getgoodname.
        if (result != null && !"".equals(result)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    goodNameString = DataAssembly.getgoodname(result);
                    handler.sendEmptyMessage(1);
                }
            }).start();
            good_pic.setImageBitmap(bitmap);
        }
        pack_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ErWeiMaResultActivity.this, GoodsWebActivity.class);
                intent.putExtra("boutiqueBeans", boutiqueBeans.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Message 1 means the name lookup finished. Message 2 means a page of search results was
     * fetched; it is appended here, on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // If no name comes back, no search is started and the list stays empty.
                    if (goodNameString != null && !"".equals(goodNameString)) {
                        good_nameTextView.setText(goodNameString);
                        loadData(i);
                    }
                }
                break;
                case 2: {
                    boutiqueBeans.addAll(newboutiqueBeans);
                    progressBar1.setVisibility(View.INVISIBLE);
                    initData();
                }
                break;
            }


        }
    };

    /**
     * Shows the spinner and fetches one search page for goodNameString on a worker thread. It then
     * posts message 2 so the handler appends the page on the main thread.
     */
    void loadData(final int i) {
        progressBar1.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                newboutiqueBeans = DataAssembly.getSearchRsuletData(goodNameString, ErWeiMaResultActivity.this.i);
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

    void initData() {
        // The toast is shown whenever the list is still empty after a page arrives, for example
        // when the first page has no items. Once anything has loaded, it no longer appears.
        if (boutiqueBeans == null || boutiqueBeans.size() == 0) {
            Toast.makeText(getApplicationContext(), "暂无此数据信息", Toast.LENGTH_SHORT).show();
        }
        // The first page creates the adapter; later pages reuse it and call loadComplete on the
        // list.
        if (packListAdapter != null) {
            packListAdapter.onDateChange(boutiqueBeans);
            pack_list.loadComplete();
        } else {
            packListAdapter = new BoutiqueAdapter(this, boutiqueBeans);
            pack_list.setAdapter(packListAdapter);
        }
    }

    @Override
    public void showTitle(int firstVisibleItem) {
    }

    @Override
    public void onLoad() {
        // Incrementing first means that after page 1 the next request is for page 2.
        i++;
        loadData(i);
    }

    @Override
    public void showBackTop(boolean showtype) {
    }
}
