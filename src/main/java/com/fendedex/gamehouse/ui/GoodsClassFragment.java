/*
 * Loads the category tree once, the first time the tab becomes visible. A worker thread fills
 * classBeans and posts message 1, and the handler then builds both adapters and preselects the
 * first top category. Clicks depend on that setup: a left-list click swaps the grid adapter for
 * the chosen category's children, and a grid click reads the key through whichever classTwoAdapter
 * is current. Page start and end are reported to MobclickAgent as "GoodsClass".
 */
package com.fendedex.gamehouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.ClassOneAdapter;
import com.fendedex.gamehouse.adpater.ClassTwoAdapter;
import com.fendedex.gamehouse.bean.ClassBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Two-level category browser. The left list picks a top category and the grid shows its
 * subcategories. A subcategory opens ClassResultActivity with its category id as "key".
 */
public class GoodsClassFragment extends Fragment {
    View view;
    ListView good_class_one;
    GridView good_class_two;
    List<ClassBean> classBeans;
    ClassOneAdapter classOneAdapter;
    ClassTwoAdapter classTwoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.goods_class_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsClass");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GoodsClass");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // classOneAdapter stays null until the first load has been shown, so it acts as the loaded
        // flag; once it is set, becoming visible again fetches nothing.
        if (isVisibleToUser && classOneAdapter == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    classBeans = DataAssembly.getClassData();
                    handler.sendEmptyMessage(1);
                }
            }).start();
        }


    }

    void initView() {
        good_class_one = (ListView) view.findViewById(R.id.good_class_one);
        good_class_two = (GridView) view.findViewById(R.id.good_class_two);

        good_class_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as selected and redraws the list so the highlight moves,
                // then replaces the grid with that category's subcategories.
                classOneAdapter.setSelectItem(position);
                classOneAdapter.notifyDataSetChanged();
                classTwoAdapter = new ClassTwoAdapter(getActivity(), classBeans.get(position).getClassTwoBeans());
                good_class_two.setAdapter(classTwoAdapter);
            }
        });
        good_class_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The key comes from the current grid adapter, which is the one a left click last
                // installed, so the id belongs to the category on screen.
                intent.putExtra("key", classTwoAdapter.getStringItem(position));
                intent.setClass(getActivity(), ClassResultActivity.class);
                startActivity(intent);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    initData();
                }
                break;
            }
        }
    };

    /**
     * Runs on the main thread from the handler. It reads classBeans.get(0), so the loaded list
     * needs at least one category. The grid starts with category 0's subcategories, matching
     * setSelectItem(0) on the left list.
     */
    void initData() {
        classOneAdapter = new ClassOneAdapter(getActivity(), classBeans);
        good_class_one.setAdapter(classOneAdapter);
        classTwoAdapter = new ClassTwoAdapter(getActivity(), classBeans.get(0).getClassTwoBeans());
        good_class_two.setAdapter(classTwoAdapter);
        classOneAdapter.setSelectItem(0);

    }
}
