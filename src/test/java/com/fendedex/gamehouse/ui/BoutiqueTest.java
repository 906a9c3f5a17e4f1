/*
 * Runs end-to-end checks of the 精品 page in MainActivity against the server that launchMain starts.
 * The first test follows every way into GoodsWebActivity: list rows, banner pages and the two big
 * images. The second covers the sort buttons and paging at the list's end, and the third opens the
 * compare grid under a row and closes it again. The row helpers add 2 to skip the list's two
 * header views.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.goods;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.scrollToEnd;
import static com.fendedex.gamehouse.AppRunner.settle;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.view.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueTest {

	static String title(ListView list, int row) {
		// getView builds a new row here, so the text comes from the current adapter data rather
		// than from what is on screen.
		return ((TextView) list.getAdapter().getView(row + 2, null, list).findViewById(R.id.goods_name)).getText().toString();
	}

	static String price(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row + 2, null, list).findViewById(R.id.goods_spot)).getText().toString();
	}

	@Test
	public void rowsBannerAndBigImagesOpenTheirGoods() throws Exception {
		MainActivity main = launchMain();
		BoutiqueFragment boutique = page(main, BoutiqueFragment.class);
		ListView list = (ListView) main.findViewById(R.id.pack_list);
		// The count is two headers plus the four goods of page one.
		assertEquals(2 + 4, list.getAdapter().getCount());
		assertEquals("玻尿酸保湿面膜 10片装", title(list, 0));

		AutoScrollViewPager banner = (AutoScrollViewPager) list.findViewById(R.id.viewpager);
		assertEquals(3, banner.getAdapter().getCount());
		// A page tap starts GoodsWebActivity, and nextStarted reads its intent without launching
		// it.
		banner.getChildAt(0).performClick();
		assertEquals("面膜节 满199减100", goods(nextStarted()).getGoodsTitle());

		// The big-image listeners are set only once that fetch has been handled, so the test waits
		// for them before tapping.
		waitUntil(() -> list.findViewById(R.id.boutique_right_pic).hasOnClickListeners());
		list.findViewById(R.id.boutique_left_pic).performClick();
		assertEquals("洁面专场", goods(nextStarted()).getGoodsTitle());
		list.findViewById(R.id.boutique_right_pic).performClick();
		assertEquals("http://event.shop.example/a5.html", goods(nextStarted()).getGoodsClickUrlString());
		// An answer with a single big image shows and opens it.
		boutique.bigImagBeans = new ArrayList<>(boutique.bigImagBeans.subList(0, 1));
		boutique.handler.sendEmptyMessage(3);
		settle(100);
		list.findViewById(R.id.boutique_left_pic).performClick();
		assertEquals("洁面专场", goods(nextStarted()).getGoodsTitle());

		// A tap on the headers' empty space opens nothing.
		list.performItemClick(boutique.headview, 0, 0);
		list.performItemClick(boutique.headviewtwo, 1, 0);
		// Null means neither header position queued an intent.
		assertNull(shadowOf(main).getNextStartedActivity());

		// Adapter position 3 is the second goods row after the two headers.
		clickRow(list, 3);
		assertEquals("119.00", goods(nextStarted()).getGoodsCenterPriceString());
	}

	@Test
	public void sortButtonsReloadPageOneAndTheListEndAppendsTheNextPage() throws Exception {
		MainActivity main = launchMain();
		BoutiqueFragment boutique = page(main, BoutiqueFragment.class);
		ListView list = boutique.pack_list;
		// The reload to page one is recognised by the fourth row's price changing to the new sort
		// order's value.
		list.findViewById(R.id.boutique_two_button).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 2 + 4 && "￥249.00".equals(price(list, 3)));

		// Reaching the end shows headhide and appends page two's rows, taking the list from 4
		// goods to 6.
		scrollToEnd(list);
		assertEquals(View.VISIBLE, boutique.headhide.getVisibility());
		waitUntil(() -> list.getAdapter().getCount() == 2 + 6);
		assertEquals("补水保湿面膜 5片装", title(list, 5));

		boutique.good_three_button.performClick();
		waitUntil(() -> list.getAdapter().getCount() == 2 + 4 && "￥109.00".equals(price(list, 0)));

		// A button tapped while another button's page loads shows only its own page.
		boutique.boutique_two_button.performClick();
		boutique.boutique_three_button.performClick();
		settle(1000);
		assertEquals(2 + 4, list.getAdapter().getCount());
		assertEquals("￥109.00", price(list, 0));
	}

	@Test
	public void compareOpensTheSameGoodsInOtherMalls() throws Exception {
		MainActivity main = launchMain();
		ListView list = (ListView) main.findViewById(R.id.pack_list);
		// Adapter position 2 is the first goods row, and subtracting the first visible position
		// turns it into a child index.
		View row = list.getChildAt(2 - list.getFirstVisiblePosition());
		TextView button = (TextView) row.findViewById(R.id.goods_button);
		assertEquals("比一下", button.getText().toString());
		button.performClick();
		waitUntil(() -> "比完了".equals(((TextView) list.getChildAt(2 - list.getFirstVisiblePosition())
				.findViewById(R.id.goods_button)).getText().toString()));
		View opened = list.getChildAt(2 - list.getFirstVisiblePosition());
		assertEquals(View.VISIBLE, opened.findViewById(R.id.good_item_grid).getVisibility());
		GridView grid = (GridView) opened.findViewById(R.id.gridView1);
		// The answer lists two other malls, and grid position 1 is the second of them, goods 103.
		waitUntil(() -> grid.getChildCount() == 2);
		clickRow(grid, 1);
		assertEquals("103", goods(nextStarted()).getGoodid());

		// The same button toggles the grid back to hidden.
		opened.findViewById(R.id.goods_button).performClick();
		waitUntil(() -> list.getChildAt(2 - list.getFirstVisiblePosition())
				.findViewById(R.id.good_item_grid).getVisibility() == View.GONE);
	}
}
