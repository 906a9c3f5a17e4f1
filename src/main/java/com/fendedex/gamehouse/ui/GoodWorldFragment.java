/*
 * Builds the overseas-goods tab from a single background fetch. DataAssembly.getBannerData(2)
 * returns a list of lists, which the handler splits into three parts: the auto-scrolling banner, a
 * horizontal RecyclerView strip, and a pager of GoodsWorldListFragment pages. The worker thread
 * only stores the result and posts message 1, and all view setup happens on the main thread in the
 * handler. initView has to run after inflation, since it looks its views up in the inflated
 * layout.
 */
package com.fendedex.gamehouse.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.MyAdapter;
import com.fendedex.gamehouse.adpater.MyFragmentPagerAdapter;
import com.fendedex.gamehouse.adpater.RecyclerViewAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.view.AutoScrollViewPager;

import java.util.ArrayList;

public class GoodWorldFragment extends Fragment {
    View view;
    AutoScrollViewPager overseas_viewpager;
    ViewPager overseas_world_viewpager;
    RecyclerView recyclerView;
    private ArrayList<Fragment> fragmentList;
    ArrayList<ArrayList<BoutiqueBean>> boutiArrayList;
    ArrayList<BoutiqueBean> boutiqueBeans;
    ArrayList<BoutiqueBean> horlistData;

    /**
     * Visibility triggers nothing here; loading starts from onCreateView instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.goodsworld_fragment, container, false);
        initView();
        return view;
    }

    void initView() {
        overseas_viewpager = (AutoScrollViewPager) view.findViewById(R.id.overseas_viewpager);
        overseas_world_viewpager = (ViewPager) view.findViewById(R.id.overseas_world_viewpager);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A horizontal LinearLayoutManager makes the strip scroll sideways instead of stacking its
        // items.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // This runs each time the view is created, so a recreated view fetches its data again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boutiArrayList = DataAssembly.getBannerData(2);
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
                    // Index 0 holds the banner items and index 1 the strip items, so the outer
                    // list needs at least two entries. Nothing is built once the screen is left.
                    if (getActivity() == null || boutiArrayList.size() < 2) {
                        break;
                    }
                    boutiqueBeans = boutiArrayList.get(0);
                    // The banner gets an adapter and starts auto-scrolling only when it has items.
                    // An empty entry leaves the banner pager without an adapter.
                    if (boutiqueBeans != null && boutiqueBeans.size() != 0) {
                        overseas_viewpager.setAdapter(new MyAdapter(getActivity(), boutiqueBeans));
                        overseas_viewpager.startAutoScroll();
                    }
                    horlistData = boutiArrayList.get(1);
                    RecyclerViewAdapter adapter = new RecyclerViewAdapter(horlistData);
                    recyclerView.setAdapter(adapter);
                    fragmentList = new ArrayList<Fragment>();
                    // The index starts at 1, giving one page per strip item after the first, and
                    // that index becomes the page's type. For example, a strip of 5 items yields 4
                    // pages with types 1 to 4.
                    for (int i = 1; i < horlistData.size(); i++) {
                        Fragment fragment = new GoodsWorldListFragment(i);
                        fragmentList.add(fragment);
                    }
                    // The pages go to the activity's FragmentManager, not this fragment's child
                    // manager.
                    overseas_world_viewpager.setAdapter(new MyFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragmentList));
                    overseas_world_viewpager.setCurrentItem(0);
                   // Up to four pages on each side of the current one are kept alive, so nearby
                   // pages are not rebuilt, and their grids not refetched, while swiping.
                   overseas_world_viewpager.setOffscreenPageLimit(4);
                }
                break;
            }
        }
    };

}
