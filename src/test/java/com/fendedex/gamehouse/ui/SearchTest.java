/*
 * Covers the search screen. A blank keyword shows a toast, starts nothing and leaves the history
 * empty. A real keyword opens SearchResultActivity sorted from dearest price down, with a second
 * page on scrolling. The left and right buttons switch the keyword list between this session's
 * history and the hot keywords, and either kind of row reopens the results for its word.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.scrollToEnd;
import static com.fendedex.gamehouse.AppRunner.startServer;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	static String price(ListView list, int row) {
		// A null convertView makes the adapter build a fresh row, so any position can be read even
		// when it is not on screen.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.goods_spot)).getText().toString();
	}

	@Test
	public void blankKeywordIsRefused() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_edit)).setText("   ");
		click(search, R.id.search_button);
		assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		// An empty keyword list shows the blank entry was not stored in the history.
		assertEquals(0, ((ListView) search.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	@Test
	public void keywordIsKeptAndFindsGoodsDearestFirstPageByPage() throws Exception {
		startServer();
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_edit)).setText("面膜");
		click(search, R.id.search_button);
		SearchResultActivity result = follow(SearchResultActivity.class);
		ListView list = (ListView) result.findViewById(R.id.pack_list);
		waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
		assertEquals("￥129.00", price(list, 0));
		// Prices fall from 129 to 69 across the first four rows, and the fifth, from the next
		// page, is lower still.
		assertEquals("￥69.00", price(list, 3));
		scrollToEnd(list);
		waitUntil(() -> list.getAdapter().getCount() == 5);
		assertEquals("￥49.00", price(list, 4));

		ListView keywords = (ListView) search.findViewById(R.id.listView1);
		click(search, R.id.search_left_button);
		// The left button shows the history, which holds only the keyword just searched.
		assertEquals(1, keywords.getAdapter().getCount());
		clickRow(keywords, 0);
		assertEquals("面膜", follow(SearchResultActivity.class).getIntent().getStringExtra("key"));

		click(search, R.id.search_right_button);
		// The right button loads the hot keywords; both counts are awaited so row 2 exists as a
		// view before the tap.
		waitUntil(() -> keywords.getAdapter().getCount() == 5 && keywords.getChildCount() == 5);
		clickRow(keywords, 2);
		SearchResultActivity hot = follow(SearchResultActivity.class);
		assertEquals("防晒", hot.getIntent().getStringExtra("key"));
		ListView hotList = (ListView) hot.findViewById(R.id.pack_list);
		waitUntil(() -> hotList.getAdapter() != null && hotList.getAdapter().getCount() == 2);
	}
}
