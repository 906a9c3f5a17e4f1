package com.fendedex.gamehouse.ui;

import android.view.View;

import com.fendedex.gamehouse.DataAssembly;

/**
 * The ClassResultActivity screen, with its pages fetched by keyword search instead of by
 * category.
 */
public class SearchResultActivity extends ClassResultActivity {

    @Override
    void loadData(int type, int page) {
        progressBar1.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                newboutiqueBeans = DataAssembly.getSearchRsuletData(key, page);
                handler.sendEmptyMessage(1);
            }
        }).start();
    }
}
