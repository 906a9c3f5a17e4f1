/*
 * Covers the "mine" tab and favourites. The first test taps each row and checks its screen, toast
 * or share chooser, starting with an empty favourites screen. The second opens a goods page from
 * the home list, checks the page its web view loads, and saves it. It then expects that goods as
 * the only favourite, whose row reopens it by id.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.goods;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.umeng.fb.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	@Test
	public void mineRowsOpenTheirScreensAndSayTheirToasts() throws Exception {
		MainActivity main = launchMain();
		click(main, R.id.view5);

		click(main, R.id.my_shoucang);
		MyShouCangActivity empty = follow(MyShouCangActivity.class);
		// Nothing has been saved in this test yet, so the favourites screen shows its empty view.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.souchang_hide).getVisibility());

		click(main, R.id.my_qingchu);
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		click(main, R.id.my_pingfen);
		assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
		click(main, R.id.my_gengxin);
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

		click(main, R.id.my_fenxiang);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share tap starts a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		click(main, R.id.my_fankui);
		follow(FeedbackActivity.class);
		click(main, R.id.my_guanyu);
		follow(GuanYuActivity.class);
	}

	@Test
	public void goodsPageLoadsTheGoodsAndSavesItToTheFavourites() throws Exception {
		MainActivity main = launchMain();
		// Row 2 of the home list is the goods whose id is read back below as 101.
		clickRow((ListView) main.findViewById(R.id.pack_list), 2);
		GoodsWebActivity page = follow(GoodsWebActivity.class);
		assertEquals("http://item.shop.example/101.html",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		click(page, R.id.shoucang_button);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

		click(main, R.id.view5);
		click(main, R.id.my_shoucang);
		MyShouCangActivity saved = follow(MyShouCangActivity.class);
		// After one save the empty view is gone, and the list holds exactly that goods under its
		// full title.
		assertEquals(View.GONE, saved.findViewById(R.id.souchang_hide).getVisibility());
		ListView list = (ListView) saved.findViewById(R.id.my_soucang_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("玻尿酸保湿面膜 10片装",
				((TextView) list.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
		clickRow(list, 0);
		assertEquals("101", goods(nextStarted()).getGoodid());
	}
}
