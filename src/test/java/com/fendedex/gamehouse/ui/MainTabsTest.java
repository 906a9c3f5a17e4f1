/*
 * Checks MainActivity's bottom tab bar, then its behaviour when no server answers. assertSelected
 * compares the title, pager position, and each tab's label colour and icon against parallel arrays
 * indexed by tab. The second test points DataAssembly.NEW_URL at a closed port and records any
 * uncaught error from another thread.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.settle;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.DataAssembly;
import com.fendedex.gamehouse.view.MyViewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	/**
	 * The five arrays are parallel by tab index. DOWN is not in file order, so index 1 expects
	 * tab4_down and index 3 expects tab2_down.
	 */
	static final int[] TABS = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
	static final int[] ICONS = {R.id.tv_guid1, R.id.tv_guid2, R.id.tv_guid3, R.id.tv_guid4, R.id.tv_guid5};
	static final int[] TEXTS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5};
	static final int[] DOWN = {R.drawable.tab1_down, R.drawable.tab4_down, R.drawable.tab3_down,
			R.drawable.tab2_down, R.drawable.tab5_down};
	static final String[] TITLES = {"美妆购精品", "海外购", "扫码比价", "美妆购分类", "我的美妆购"};

	static void assertSelected(MainActivity main, int tab) {
		assertEquals(TITLES[tab], ((TextView) main.findViewById(R.id.centerTitleTextView)).getText().toString());
		assertEquals(tab, ((MyViewPage) main.findViewById(R.id.viewpager)).getCurrentItem());
		for (int i = 0; i < TABS.length; i++) {
			int color = main.getResources().getColor(i == tab ? R.color.item_fen : R.color.text_gray);
			assertEquals(color, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
			ImageView icon = (ImageView) main.findViewById(ICONS[i]);
			// The icon is matched by the resource it was created from, which should equal its down
			// drawable exactly when the tab is selected.
			assertEquals(i == tab, shadowOf(icon.getDrawable()).getCreatedFromResId() == DOWN[i]);
		}
	}

	@Test
	public void eachTabShowsItsPageAndTheTitleButtonOpensSearch() throws Exception {
		MainActivity main = launchMain();
		// Starting at 1 and ending on 0 makes every tap change the selection away from the tab
		// shown at launch.
		for (int tab : new int[] {1, 2, 3, 4, 0}) {
			click(main, TABS[tab]);
			assertSelected(main, tab);
		}
		((MyViewPage) main.findViewById(R.id.viewpager)).setCurrentItem(2);
		assertSelected(main, 2);
		// lets the pages that the taps started loading finish
		waitUntil(() -> page(main, GoodsworldNewFragment.class).gridView.getAdapter() != null
				&& page(main, GoodsClassFragment.class).good_class_one.getAdapter() != null);

		click(main, R.id.rightTitleBtn);
		assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void withNoServerTheTabsOpenEmpty() throws Exception {
		int port;
		// Binding port 0 picks a free port, and closing it at once leaves a port that refuses
		// connections.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		DataAssembly.NEW_URL = "http://127.0.0.1:" + port + "/api.php?";
		Throwable[] crashed = new Throwable[1];
		// Errors on worker threads would otherwise be lost; the array lets the lambda keep the
		// last one.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashed[0] = error);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.view2);
		settle(1500);
		// The handler is reset before asserting so it does not carry over into later tests.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull(crashed[0]);
		// The list adapter holds two rows even without goods, so count minus 2 is the number of
		// goods, here zero.
		assertEquals(0, page(main, BoutiqueFragment.class).pack_list.getAdapter().getCount() - 2);
		assertNull(page(main, GoodsworldNewFragment.class).overseas_viewpager.getAdapter());
	}
}
