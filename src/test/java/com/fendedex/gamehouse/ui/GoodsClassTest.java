/*
 * Drives the category tab from start to finish on one MainActivity. Picking a top-level category
 * refills the second column and moves the highlight colour to the picked row. A reused
 * second-column row loses a picture its new item lacks. A sub-category then opens
 * ClassResultActivity, whose list gains the next page when scrolled to its end. Each step waits
 * for its load to land before the next tap.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.page;
import static com.fendedex.gamehouse.AppRunner.scrollToEnd;
import static com.fendedex.gamehouse.AppRunner.settle;
import static com.fendedex.gamehouse.AppRunner.waitForWorker;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsClassTest {

	@Test
	public void categoryPicksSubCategoriesWhichOpenTheirGoods() throws Exception {
		MainActivity main = launchMain();
		click(main, R.id.view4);
		GoodsClassFragment classes = page(main, GoodsClassFragment.class);
		// Both columns first fill with three rows, so tapping before then would race the initial
		// load.
		waitUntil(() -> classes.good_class_one.getChildCount() == 3 && classes.good_class_two.getChildCount() == 3);

		clickRow(classes.good_class_one, 2);
		waitUntil(() -> classes.good_class_two.getChildCount() == 2);
		TextView selected = (TextView) classes.good_class_one.getChildAt(2);
		// The highlight is polled for rather than asserted at once; the other rows must stay
		// text_gray.
		waitUntil(() -> selected.getCurrentTextColor() == main.getResources().getColor(R.color.item_fen));
		assertEquals(main.getResources().getColor(R.color.text_gray),
				((TextView) classes.good_class_one.getChildAt(0)).getCurrentTextColor());
		assertEquals("口红", ((TextView) classes.good_class_two.getChildAt(0).findViewById(R.id.class_two_name)).getText());
		// 粉底 has no picture: bound into the row that showed 口红's picture, that picture goes.
		settle(500);
		ImageView picture = (ImageView) classes.good_class_two.getChildAt(0).findViewById(R.id.class_two_pic);
		// A 1x1 bitmap gives the row a known drawable, so binding item 1 into that same view
		// through getView can be shown to replace it.
		picture.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		Drawable lipstick = picture.getDrawable();
		classes.classTwoAdapter.getView(1, classes.good_class_two.getChildAt(0), classes.good_class_two);
		assertNotSame(lipstick, picture.getDrawable());

		clickRow(classes.good_class_one, 0);
		waitUntil(() -> classes.good_class_two.getChildCount() == 3);
		clickRow(classes.good_class_two, 0);
		ClassResultActivity result = follow(ClassResultActivity.class);
		// Row 0 of the first category passes "11" as the key extra to the result screen.
		assertEquals("11", result.getIntent().getStringExtra("key"));
		ListView list = (ListView) result.findViewById(R.id.pack_list);
		waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
		// The next page reaches the list only on the main thread, so the list and its adapter agree.
		List<BoutiqueBean> firstPage = result.newboutiqueBeans;
		scrollToEnd(list);
		// Keeping the first-page reference lets the wait end only once the field holds a new list;
		// the count check just after then compares list and adapter at that instant.
		waitForWorker(() -> result.newboutiqueBeans != firstPage);
		assertEquals(list.getCount(), list.getAdapter().getCount());
		// Four rows from the first page plus one from the next page make five.
		waitUntil(() -> list.getAdapter().getCount() == 5);
	}
}
