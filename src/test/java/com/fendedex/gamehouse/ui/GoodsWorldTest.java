/*
 * Covers two overseas pages. The first test shows that GoodsworldNewFragment fills its grid and
 * banner pager even when the tab is left and reopened during the first load. It then shows the
 * grid gains the next page when its scroll view reaches the bottom, and that the added item opens
 * the goods screen with its title. The second test hosts GoodWorldFragment alone in a bare
 * FragmentActivity and checks the banner, strip and pager counts. It then collects each
 * GoodsWorldListFragment restored after recreate by its type.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.goods;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.settle;
import static com.fendedex.gamehouse.AppRunner.startServer;
import static com.fendedex.gamehouse.AppRunner.waitForWorker;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class GoodsWorldTest {

	@Test
	public void overseasGridAppendsTheNextPageAtTheBottom() throws Exception {
		MainActivity main = launchMain();
		// Coming back to the tab while its first page loads fetches that page once.
		click(main, R.id.view2);
		click(main, R.id.view1);
		click(main, R.id.view2);
		GoodsworldNewFragment world = page(main, GoodsworldNewFragment.class);
		waitUntil(() -> world.gridView.getAdapter() != null && world.overseas_viewpager.getAdapter() != null);
		// The counts are read only after a pause, so a second answer for the first page would
		// already have been applied.
		settle(500);
		assertEquals(4, world.gridView.getAdapter().getCount());
		assertEquals(2, world.overseas_viewpager.getAdapter().getCount());

		// The next page reaches the grid only on the main thread, so the grid and its adapter agree.
		List<BoutiqueBean> firstPage = world.horlistData;
		// Scrolling by the full height of the scroll view's only child reaches its bottom, which
		// must start the next page load.
		world.scrollView1.scrollTo(0, world.scrollView1.getChildAt(0).getHeight());
		waitForWorker(() -> world.horlistData != firstPage);
		assertEquals(world.gridView.getCount(), world.gridView.getAdapter().getCount());
		waitUntil(() -> world.gridView.getAdapter().getCount() == 5);
		// Waiting on the child count too makes sure row 4 exists as a view before clickRow taps
		// it.
		waitUntil(() -> world.gridView.getChildCount() == 5);
		clickRow(world.gridView, 4);
		assertEquals("美国维C精华液 30ml", goods(nextStarted()).getGoodsTitle());
	}

	@Test
	public void olderOverseasPageShowsBannerStripAndAGridPerStripItem() throws Exception {
		// This test builds its own hosts instead of calling launchMain, so the server is started
		// directly.
		startServer();
		// Left before the banner answer arrives.
		ActivityController<FragmentActivity> left = Robolectric.buildActivity(FragmentActivity.class).setup();
		left.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoodWorldFragment()).commitNow();
		// The first host is torn down at once, and the pause lets its late banner answer land on a
		// destroyed fragment before the checked one is built.
		left.pause().stop().destroy();
		settle(500);

		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity host = controller.get();
		GoodWorldFragment fragment = new GoodWorldFragment();
		// commitNow attaches the fragment synchronously, so its views exist before the wait below
		// reads them.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		waitUntil(() -> fragment.overseas_world_viewpager.getAdapter() != null);
		assertEquals(2, fragment.overseas_viewpager.getAdapter().getCount());
		assertEquals(5, fragment.recyclerView.getAdapter().getItemCount());
		// Two banners and five strip items, with four pages in the world pager.
		assertEquals(4, fragment.overseas_world_viewpager.getAdapter().getCount());
		// The grid is looked up through the host, so it is the one in the page currently shown.
		GridView grid = (GridView) host.findViewById(R.id.goods_world_grid);
		waitUntil(() -> grid.getAdapter() != null);
		assertEquals(4, grid.getAdapter().getCount());

		// The system rebuilds the grid pages, each with its own type, when it rebuilds the screen.
		controller.recreate();
		// A TreeSet sorts and drops duplicates, so the string matches only if types 1 to 4 each
		// appear.
		Set<Integer> types = new TreeSet<>();
		for (Fragment restored : controller.get().getSupportFragmentManager().getFragments()) {
			if (restored instanceof GoodsWorldListFragment) {
				types.add(((GoodsWorldListFragment) restored).type);
			}
		}
		assertEquals("[1, 2, 3, 4]", types.toString());
	}
}
