/*
 * Shows an auto-scrolling banner pager above a paged product grid inside a scroll view. The banner
 * is fetched once on a worker thread when the view is built. Grid pages are fetched by loadData on
 * a worker thread when the fragment first becomes visible and again each time the scroll view
 * reaches its bottom. Both workers store their results in fields and then post a message, so the
 * handler reads those fields and updates views on the main thread. The page counter i and the
 * loading flag are shared by every load path.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.GoodsWorldGridAdapter;
import com.fendedex.gamehouse.adpater.MyAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.tool.CommonUtils;
import com.fendedex.gamehouse.view.AutoScrollViewPager;
import com.fendedex.gamehouse.view.ScrollViewExtend;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsworldNewFragment extends Fragment {

	GridView gridView;

	List<BoutiqueBean> boutiqueBeans;

	GoodsWorldGridAdapter goodsWorldGridAdapter;

	AutoScrollViewPager overseas_viewpager;

	List<BoutiqueBean> horlistData;
	List<BoutiqueBean> listBeans = new ArrayList<BoutiqueBean>();

	ScrollViewExtend scrollView1;

	ProgressBar progressBar1;

	/**
	 * Next grid page to request, starting at 1. It advances only in the handler, and only when the
	 * accumulated list is non-empty, so it can advance even if the latest page added nothing: page
	 * 1 with ten items makes it 2, and the next bottom event asks for page 2.
	 */
	int i = 1;

	/** True while a grid page is being fetched, so no second request for the same page starts. */
	boolean loading;

	View view;

	DisplayImageOptions options;

	ArrayList<ArrayList<BoutiqueBean>> boutiArrayList;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser)
		{
			// The adapter is created only once a page has been shown, so a null adapter means
			// nothing has loaded yet; otherwise only the spinner is hidden.
			if (goodsWorldGridAdapter == null)
				loadData(i);
			else {
				progressBar1.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.goods_world_new, container, false);
		initView();
		return view;
	}

	void initView() {

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.goods_pic)
				.showImageForEmptyUri(R.drawable.goods_pic)
				.showImageOnFail(R.drawable.goods_pic)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();

		overseas_viewpager = (AutoScrollViewPager) view
				.findViewById(R.id.overseas_viewpager);

		gridView = (GridView) view.findViewById(R.id.gridView1);
		progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);

		scrollView1 = (ScrollViewExtend) view.findViewById(R.id.scrollView1);

		scrollView1
				.setOnBorderListener(new ScrollViewExtend.OnBorderListener() {

					@Override
					public void onTop() {
						Toast.makeText(getActivity(), "has reached top",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onBottom() {
						// Bottom events go through CommonUtils.isFastDoubleClick before loading,
						// on top of the loading flag checked in loadData.
						if (!CommonUtils.isFastDoubleClick()) {
							loadData(i);
						}
					}
				});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), GoodsWebActivity.class);
				// The position indexes listBeans directly because the grid adapter was built on
				// that same list.
				intent.putExtra("boutiqueBeans", listBeans.get(position));
				startActivity(intent);

			}

		});

		// The banner request runs once per view creation; its result reaches the pager only
		// through message 1.
		new Thread(new Runnable() {

			@Override
			public void run() {
				boutiArrayList = DataAssembly.getBannerData(2);
				handler.sendEmptyMessage(1);
			}
		}).start();

	}

	/**
	 * The parameter shadows the field and is final so the worker thread requests the page number
	 * current at the time of the call.
	 */
	void loadData(final int i) {
		if (loading) {
			return;
		}
		loading = true;
		progressBar1.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// New pages are appended by the handler on the main thread rather than replacing
				// earlier ones, so the grid keeps growing.
				horlistData = DataAssembly.getGoodsWorldGridBeans(i, 1);
				handler.sendEmptyMessage(2);
			}
		}).start();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GoodWorld");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GoodWorld");
	}

	/**
	 * A Handler built without a looper binds to the thread that creates the fragment, so both
	 * fetches touch views only here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// Only the first banner group is shown. A failed request (no group), or a null or
				// empty group, leaves the pager without an adapter and not scrolling.
				boutiqueBeans = boutiArrayList.isEmpty() ? null : boutiArrayList.get(0);
				if (boutiqueBeans == null || boutiqueBeans.size() == 0) {

				} else {
					overseas_viewpager.setAdapter(new MyAdapter(getActivity(),
							boutiqueBeans));
					overseas_viewpager.startAutoScroll();
				}

				break;

			case 2:
				// The flag is cleared before appending so the next bottom event can request the
				// following page.
				loading = false;
				listBeans.addAll(horlistData);
				progressBar1.setVisibility(View.GONE);
				if (listBeans.size() == 0) {

				} else {
					i++;
					initDate();

				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * The first call creates the adapter and binds it to the grid; later calls hand the same
	 * growing listBeans to onDateChange. Once the adapter exists, setUserVisibleHint stops
	 * starting loads.
	 */
	void initDate() {
		if (goodsWorldGridAdapter != null) {
			goodsWorldGridAdapter.onDateChange(listBeans);
		} else {
			goodsWorldGridAdapter = new GoodsWorldGridAdapter(getActivity(),
					listBeans);
			gridView.setAdapter(goodsWorldGridAdapter);
		}
	}
}
