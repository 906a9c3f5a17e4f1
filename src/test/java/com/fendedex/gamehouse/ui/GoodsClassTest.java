package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.scrollToEnd;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsClassTest {

	@Test
	public void categoryPicksSubCategoriesWhichOpenTheirGoods() throws Exception {
		MainActivity main = launchMain();
		click(main, R.id.view4);
		GoodsClassFragment classes = page(main, GoodsClassFragment.class);
		waitUntil(() -> classes.good_class_one.getChildCount() == 3 && classes.good_class_two.getChildCount() == 3);

		clickRow(classes.good_class_one, 2);
		waitUntil(() -> classes.good_class_two.getChildCount() == 2);
		TextView selected = (TextView) classes.good_class_one.getChildAt(2);
		waitUntil(() -> selected.getCurrentTextColor() == main.getResources().getColor(R.color.item_fen));
		assertEquals(main.getResources().getColor(R.color.text_gray),
				((TextView) classes.good_class_one.getChildAt(0)).getCurrentTextColor());
		assertEquals("口红", ((TextView) classes.good_class_two.getChildAt(0).findViewById(R.id.class_two_name)).getText());

		clickRow(classes.good_class_one, 0);
		waitUntil(() -> classes.good_class_two.getChildCount() == 3);
		clickRow(classes.good_class_two, 0);
		ClassResultActivity result = follow(ClassResultActivity.class);
		assertEquals("11", result.getIntent().getStringExtra("key"));
		ListView list = (ListView) result.findViewById(R.id.pack_list);
		waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
		scrollToEnd(list);
		waitUntil(() -> list.getAdapter().getCount() == 5);
	}
}
