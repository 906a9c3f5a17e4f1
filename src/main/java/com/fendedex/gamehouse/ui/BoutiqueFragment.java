/*
 * Shows a paged list of goods under two header views: a scrolling banner with two large pictures
 * above it, and a three-button tab row. The same three buttons also exist in the fragment's own
 * layout, and both rows are kept in the same selected state. Each tab press or onLoad call sets
 * the fields type and i and then calls loadData. loadData fetches one page on a worker thread and
 * posts it to handler, which drops stale pages and passes the rest to initData. initData appends
 * the page to the list behind the adapter. A separate thread started in onCreateView fetches the
 * banner and large-picture data once and posts codes 2 and 3.
 */
package com.fendedex.gamehouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.adpater.BoutiqueAdapter;
import com.fendedex.gamehouse.adpater.MyAdapter;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.view.AutoScrollViewPager;
import com.fendedex.gamehouse.view.LoadListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueFragment extends Fragment implements
		LoadListView.ILoadListener {
	/**
	 * Root view inflated in onCreateView; initView looks up every widget and the second tab row
	 * through it.
	 */
	View view;
	/**
	 * Holds only the most recent page that handler accepted; initData copies it into
	 * newboutiqueBeans.
	 */
	List<BoutiqueBean> boutiqueBeans = new ArrayList<>();
	/**
	 * Accumulated rows of every page loaded for the current tab. It is the list given to the
	 * adapter and the list that item clicks index into, so it is cleared on each tab change.
	 */
	List<BoutiqueBean> newboutiqueBeans = new ArrayList<>();
	LoadListView pack_list;
	BoutiqueAdapter packListAdapter;
	ProgressBar progressBar1;
	LinearLayout headhide, moregame;
	ImageView bakc_top;
	/**
	 * i is the page last requested (starting at 1), and type is the selected tab, 1 to 3. Handler
	 * compares both against each arriving page.
	 */
	int i = 1, type = 1;
	// 最外层集合，内层0为轮播图集合,1为大图集合
	ArrayList<ArrayList<BoutiqueBean>> allboutiquebean;
	// 轮播图对象集合
	ArrayList<BoutiqueBean> bannerBeans;
	// 大图对象集合
	ArrayList<BoutiqueBean> bigImagBeans;

	/**
	 * headview carries the banner pager and the two large pictures; headviewtwo carries the first
	 * tab row. Both become list headers in initData.
	 */
	View headview,headviewtwo;
	ImageView boutique_left_pic, boutique_right_pic;
	TextView boutique_one_button, boutique_two_button, boutique_three_button,
			good_one_button, good_two_button, good_three_button;

	/**
	 * Shared by the large pictures: banner_pic stands in while loading, for an empty URI and on
	 * failure, and images are cached in memory and on disk.
	 */
	DisplayImageOptions options;
	// 循环放图片的自定义控件(顶部滚动条)
	AutoScrollViewPager autoScrollViewPager;

	/**
	 * Only passes the visibility hint to the superclass; loading does not depend on it.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

	/**
	 * initView must run before loadData, because loadData shows progressBar1, which initView looks
	 * up. The banner thread assigns the fields before posting each code, so handler reads values
	 * that are already set.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.boutique_fragment, container, false);
		Log.d("FG", "onCreateView");
		initView();
		loadData(type, i);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// Both groups come from one call; index 0 holds the banners and index 1 the large
				// pictures.
				allboutiquebean = DataAssembly.getBannerData(1);
				// A failed request gives no groups; the header then keeps its placeholders.
				if (allboutiquebean.size() < 2) {
					return;
				}
				bannerBeans = allboutiquebean.get(0);
				handler.sendEmptyMessage(2);
				bigImagBeans = allboutiquebean.get(1);
				handler.sendEmptyMessage(3);
			}
		}).start();
		return view;
	}

	// 动态设置listview的高
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		if (listView == null) {
			return;
		}
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);

	}

	/**
	 * Builds the image options, finds the widgets, inflates both headers and sets tab 1 as
	 * selected, matching the starting type of 1. It then wires the list and the six tab buttons.
	 */
	void initView() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.banner_pic)
				.showImageForEmptyUri(R.drawable.banner_pic)
				.showImageOnFail(R.drawable.banner_pic)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).build();

		pack_list = (LoadListView) view.findViewById(R.id.pack_list);
		pack_list.setInterface(this);
		progressBar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
		headhide = (LinearLayout) view.findViewById(R.id.head_hide);

		bakc_top = (ImageView) view.findViewById(R.id.bakc_top);
		// The back-to-top button only invalidates the adapter's data set, which makes the list
		// redraw its rows.
		bakc_top.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				packListAdapter.notifyDataSetInvalidated();
			}
		});

		// Inflated with no parent, so they can be added to the list as header views later.
		headview = LayoutInflater.from(getActivity()).inflate(
				R.layout.good_head_one, null);
		
		headviewtwo = LayoutInflater.from(getActivity()).inflate(
				R.layout.good_head_two, null);

		autoScrollViewPager = (AutoScrollViewPager) headview
				.findViewById(R.id.viewpager);

		boutique_left_pic = (ImageView) headview
				.findViewById(R.id.boutique_left_pic);
		boutique_right_pic = (ImageView) headview
				.findViewById(R.id.boutique_right_pic);
		boutique_one_button = (TextView) headviewtwo
				.findViewById(R.id.boutique_one_button);
		boutique_two_button = (TextView) headviewtwo
				.findViewById(R.id.boutique_two_button);
		boutique_three_button = (TextView) headviewtwo
				.findViewById(R.id.boutique_three_button);
		
		// These use the same ids as the buttons in headviewtwo but search the fragment's own
		// layout. They therefore find a second, separate row of buttons.
		good_one_button = (TextView) view
				.findViewById(R.id.boutique_one_button);
		good_two_button = (TextView) view
				.findViewById(R.id.boutique_two_button);
		good_three_button = (TextView) view
				.findViewById(R.id.boutique_three_button);
				
		// Starting look: button one is highlighted in both rows, and buttons two and three show
		// the unselected colour and backgrounds.
		boutique_one_button.setBackgroundResource(R.drawable.goos_parity);
		good_one_button.setBackgroundResource(R.drawable.goos_parity);

		boutique_one_button.setTextColor(getResources()
				.getColor(R.color.white));
		boutique_two_button.setTextColor(getResources().getColor(
				R.color.item_fen));
		boutique_three_button.setTextColor(getResources().getColor(
				R.color.item_fen));
		good_one_button.setTextColor(getResources()
				.getColor(R.color.white));
		good_two_button.setTextColor(getResources().getColor(
				R.color.item_fen));
		good_three_button.setTextColor(getResources().getColor(
				R.color.item_fen));

		boutique_two_button.setBackgroundResource(R.drawable.no_select_middle);
		boutique_three_button.setBackgroundResource(R.drawable.right_no_select);

		pack_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), GoodsWebActivity.class);
				// The list has two header views (headview, then headviewtwo) ahead of the adapter
				// rows, so list position 2 is data index 0; the offset must change if headers are
				// added or removed. A tap on a header opens nothing.
				if (position < 2) {
					return;
				}
				intent.putExtra("boutiqueBeans", newboutiqueBeans
						.get(position - 2));
				startActivity(intent);
			}
		});

		// Each of the six tab handlers sets the same selection in both rows, resets i to 1, sets
		// type, clears the accumulated rows and loads page 1. Setting type and i first lets
		// handler drop late pages from the previous tab. For example, if page 3 of type 2 arrives
		// after a switch to type 3, its (2, 3) does not match (3, 1), so it is ignored.
		boutique_one_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.goos_parity);
				boutique_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				boutique_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				
				good_one_button.setBackgroundResource(R.drawable.goos_parity);
				good_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				good_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				good_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				good_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));

				i = 1;
				type = 1;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});

		// Selects tab two in both rows and reloads from page 1 with type 2.
		boutique_two_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.left_no_select);
				boutique_two_button.setBackgroundResource(R.drawable.goos_parity);
				boutique_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.white));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				
				
				good_one_button.setBackgroundResource(R.drawable.left_no_select);
				good_two_button.setBackgroundResource(R.drawable.goos_parity);
				good_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				good_two_button.setTextColor(getResources().getColor(
						R.color.white));
				good_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));

				
				i = 1;
				type = 2;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});

		// Selects tab three in both rows and reloads from page 1 with type 3.
		boutique_three_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.left_no_select);
				boutique_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				boutique_three_button.setBackgroundResource(R.drawable.goos_parity);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.white));
				
				
				good_one_button.setBackgroundResource(R.drawable.left_no_select);
				good_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				good_three_button.setBackgroundResource(R.drawable.goos_parity);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				good_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				good_three_button.setTextColor(getResources().getColor(
						R.color.white));

				i = 1;
				type = 3;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});
		
		
		// Does exactly what boutique_one_button's handler does, so both rows behave the same.
		good_one_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.goos_parity);
				boutique_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				boutique_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));

				good_one_button.setBackgroundResource(R.drawable.goos_parity);
				good_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				good_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.white));
				good_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				good_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				i = 1;
				type = 1;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});

		// Same effect as boutique_two_button's handler.
		good_two_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.left_no_select);
				boutique_two_button.setBackgroundResource(R.drawable.goos_parity);
				boutique_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.white));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));

				
				good_one_button.setBackgroundResource(R.drawable.left_no_select);
				good_two_button.setBackgroundResource(R.drawable.goos_parity);
				good_three_button
						.setBackgroundResource(R.drawable.right_no_select);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				good_two_button.setTextColor(getResources().getColor(
						R.color.white));
				good_three_button.setTextColor(getResources().getColor(
						R.color.item_fen));
						
				i = 1;
				type = 2;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});

		// Same effect as boutique_three_button's handler.
		good_three_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				boutique_one_button.setBackgroundResource(R.drawable.left_no_select);
				boutique_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				boutique_three_button.setBackgroundResource(R.drawable.goos_parity);

				boutique_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				boutique_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				boutique_three_button.setTextColor(getResources().getColor(
						R.color.white));
				
				
				good_one_button.setBackgroundResource(R.drawable.left_no_select);
				good_two_button
						.setBackgroundResource(R.drawable.no_select_middle);
				good_three_button.setBackgroundResource(R.drawable.goos_parity);

				good_one_button.setTextColor(getActivity().getResources()
						.getColor(R.color.item_fen));
				good_two_button.setTextColor(getResources().getColor(
						R.color.item_fen));
				good_three_button.setTextColor(getResources().getColor(
						R.color.white));

				
				i = 1;
				type = 3;
				newboutiqueBeans.clear();
				loadData(type, i);
			}
		});
	}

	/**
	 * Appends the accepted page to the accumulated rows. On the first page it creates the adapter
	 * and adds headview, then headviewtwo, before setAdapter; that order gives the offset of 2
	 * used by item clicks. Later pages go through onDateChange and end LoadListView's loading
	 * state.
	 */
	void initData() {
		newboutiqueBeans.addAll(boutiqueBeans);
		if (packListAdapter != null) {
			packListAdapter.onDateChange(newboutiqueBeans);
			pack_list.loadComplete();
		} else {
			packListAdapter = new BoutiqueAdapter(getActivity(),
					newboutiqueBeans);
			pack_list.addHeaderView(headview);
			pack_list.addHeaderView(headviewtwo);
			pack_list.setAdapter(packListAdapter);

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Paired with onResume so that the analytics page "Boutique" is timed while the fragment is in
	 * the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Boutique");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Boutique");
	}

	/**
	 * Shows the progress bar, then fetches one page off the main thread. The type and page
	 * requested are passed as arguments, not read from fields, so they stay fixed even if the
	 * fields change while the request runs.
	 */
	void loadData(final int type, final int page) {
		progressBar1.setVisibility(View.VISIBLE);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// The page travels in the message with the type and page it was asked for.
				handler.obtainMessage(1, type, page, DataAssembly.getBoutiqueData(type, page)).sendToTarget();

			}
		}).start();
	}

	/**
	 * Worker threads only fill fields, or hand over the list page in the message, and post a code
	 * here, so all view updates run on the thread that owns this Handler. Code 1 means a list page
	 * is ready, 2 the banner list, 3 the two large images.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each code is handled independently; codes 2 and 3 arrive once each from the banner
			// thread, and code 1 arrives once per loadData call.
			switch (msg.what) {
			case 1:
				// A page for a type or page other than the last one asked for is dropped.
				if (msg.arg1 != type || msg.arg2 != i) {
					break;
				}
				// The obj is the list from getBoutiqueData, stored here for initData to append.
				boutiqueBeans = (List<BoutiqueBean>) msg.obj;
				// The bar is hidden only for an accepted page; a dropped page leaves it showing
				// until the matching page arrives.
				progressBar1.setVisibility(View.INVISIBLE);
				initData();
				break;
			case 2:
				// Banner pages are built from bannerBeans, which the banner thread set before
				// posting code 2. Auto scrolling starts once the adapter is in place.
				autoScrollViewPager.setAdapter(new MyAdapter(getActivity(),
						bannerBeans));
				autoScrollViewPager.startAutoScroll();
				break;
			case 3:
				// Entry 0 feeds the left picture and entry 1, when there is one, the right one. A
				// null or empty URL leaves the placeholder from options in place, but the click
				// handler is still attached.
				if (bigImagBeans.size() != 0) {
					if (bigImagBeans.get(0).getGoodsImgUrlString() != null
							&& !"".equals(bigImagBeans.get(0)
									.getGoodsImgUrlString())) {
						ImageLoader.getInstance().displayImage(
								bigImagBeans.get(0).getGoodsImgUrlString(),
								boutique_left_pic, options);
					}
					if (bigImagBeans.size() > 1 && bigImagBeans.get(1).getGoodsImgUrlString() != null
							&& !"".equals(bigImagBeans.get(1)
									.getGoodsImgUrlString())) {
						ImageLoader.getInstance().displayImage(
								bigImagBeans.get(1).getGoodsImgUrlString(),
								boutique_right_pic, options);
					}

					// The left picture opens entry 0 whenever the list is non-empty, whether or
					// not its image URL was usable.
					boutique_left_pic.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(getActivity(),
									GoodsWebActivity.class);
							intent.putExtra("boutiqueBeans", bigImagBeans
									.get(0));
							startActivity(intent);
						}
					});

					// The right picture gets a click handler only when a second entry exists; with
					// one entry, tapping it does nothing.
					if (bigImagBeans.size() > 1) {
						boutique_right_pic.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(getActivity(),
										GoodsWebActivity.class);
								intent.putExtra("boutiqueBeans", bigImagBeans
										.get(1));
								startActivity(intent);
							}
						});
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Called by LoadListView to get the next page. For example, on tab 2 after page 1, i becomes 2
	 * and loadData(2, 2) runs; its message (2, 2) matches the fields, so the rows are appended.
	 */
	@Override
	public void onLoad() {
		i++;
		loadData(type, i);
	}

	/**
	 * Shows the back-to-top button when LoadListView passes true, and removes it from layout
	 * (GONE) otherwise.
	 */
	@Override
	public void showBackTop(boolean showtype) {
		if (showtype) {
			bakc_top.setVisibility(View.VISIBLE);
		} else {
			bakc_top.setVisibility(View.GONE);
		}
	}

	@Override
	public void showTitle(int firstVisibleItem) {
		if (firstVisibleItem >= 1) {
			headhide.setVisibility(View.VISIBLE);
		} else {
			headhide.setVisibility(View.GONE);
		}
	}
}
