package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.goods;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.startServer;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.PeldeZa.PeldeZa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsWorldTest {

	@Test
	public void overseasGridAppendsTheNextPageAtTheBottom() throws Exception {
		MainActivity main = launchMain();
		click(main, R.id.view2);
		GoodsworldNewFragment world = page(main, GoodsworldNewFragment.class);
		waitUntil(() -> world.gridView.getAdapter() != null && world.overseas_viewpager.getAdapter() != null);
		assertEquals(4, world.gridView.getAdapter().getCount());
		assertEquals(2, world.overseas_viewpager.getAdapter().getCount());

		world.scrollView1.scrollTo(0, world.scrollView1.getChildAt(0).getHeight());
		waitUntil(() -> world.gridView.getAdapter().getCount() == 5);
		waitUntil(() -> world.gridView.getChildCount() == 5);
		clickRow(world.gridView, 4);
		assertEquals("美国维C精华液 30ml", goods(nextStarted()).getGoodsTitle());
	}

	@Test
	public void olderOverseasPageShowsBannerStripAndAGridPerStripItem() throws Exception {
		startServer();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		GoodWorldFragment fragment = new GoodWorldFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		waitUntil(() -> fragment.overseas_world_viewpager.getAdapter() != null);
		assertEquals(2, fragment.overseas_viewpager.getAdapter().getCount());
		assertEquals(5, fragment.recyclerView.getAdapter().getItemCount());
		assertEquals(4, fragment.overseas_world_viewpager.getAdapter().getCount());
		GridView grid = (GridView) host.findViewById(R.id.goods_world_grid);
		waitUntil(() -> grid.getAdapter() != null);
		assertEquals(4, grid.getAdapter().getCount());
	}
}
