package com.fendedex.gamehouse.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.GoodsWorldGridAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;

import java.util.List;

/**
 * One grid page of the overseas pager. type selects which item set is fetched.
 */
public class GoodsWorldListFragment extends Fragment {
    View view;
    GridView goods_world_grid;
    int type;
    List<BoutiqueBean> boutiqueBeans;

    /**
     * Used by the system when it rebuilds the fragment; type then comes back from the arguments.
     */
    public GoodsWorldListFragment() {
    }

    /**
     * type comes from the pager index in GoodWorldFragment, so it is 1 or higher. It is kept in the
     * arguments as well, so that a rebuilt fragment has it.
     */
    public GoodsWorldListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.goods_world_list_fragment, container, false);
        type = getArguments().getInt("type");
        initView();
        return view;
    }

    void initView() {
        goods_world_grid = (GridView) view.findViewById(R.id.goods_world_grid);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always asks for page 1; only type varies between pages.
                boutiqueBeans = DataAssembly.getGoodsWorldGridBeans(1, type);
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    GoodsWorldGridAdapter goodsWorldGridAdapter = new GoodsWorldGridAdapter(getActivity(), boutiqueBeans);
                    goods_world_grid.setAdapter(goodsWorldGridAdapter);
                }
                break;
            }
        }
    };
}
