/*
 * Checks DataAssembly's parsing and LoadListView's paging without launching any screen. answer
 * sets up a throwaway local HTTP server and points DataAssembly.NEW_URL at it, so every fetch in a
 * test gets the same canned status and body. stop shuts the server down after each test.
 */
package com.fendedex.gamehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.view.LoadListView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	HttpServer server;

	/** Points the app at a server that gives every request this status and body. */
	void answer(int status, String body) throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The content length is the UTF-8 byte count rather than the string length, so bodies
			// with non-ASCII text are sent whole.
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		// NEW_URL is a static field, so it stays set for later tests in the same JVM until another
		// test changes it.
		DataAssembly.NEW_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php?";
	}

	@After
	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void anAnswerThatIsNotOkGivesNoGoods() throws Exception {
		// The body is well formed and holds an item, so the empty result shows that the 500 status
		// alone makes the answer give nothing.
		answer(500, "{\"products\":{\"items\":[{\"product_id\":\"1\"}]}}");
		assertTrue(DataAssembly.getBoutiqueData(1, 1).isEmpty());
	}

	@Test
	public void aBodyWithoutTheExpectedKeysGivesEmptyLists() throws Exception {
		// The keys sit at the wrong level, with items at the top and no products wrapper. Each of
		// the three parsers finds nothing and returns an empty list instead of throwing.
		answer(200, "{\"items\":[{\"product_id\":\"1\"}],\"second\":[]}");
		assertTrue(DataAssembly.getSearchRsuletData("a", 1).isEmpty());
		assertTrue(DataAssembly.getClassData().isEmpty());
		assertTrue(DataAssembly.getBannerData(1).isEmpty());
	}

	@Test
	public void goodsParsedBeforeABadItemAreKept() throws Exception {
		// The second item is a string rather than an object. The assertions below show parsing
		// stops there: goods 7 is kept and goods 8 after it is dropped.
		answer(200, "{\"products\":{\"items\":[{\"product_id\":\"7\",\"price\":\"9.90\",\"asoruce\":3},"
				+ "\"bad\",{\"product_id\":\"8\"}]}}");
		List<BoutiqueBean> goods = DataAssembly.getGoodsWorldGridBeans(1, 1);
		assertEquals(1, goods.size());
		assertEquals("7", goods.get(0).getGoodid());
		assertEquals("9.90", goods.get(0).getGoodsCenterPriceString());
		assertEquals(3, goods.get(0).getAsoruce());
	}

	@Test
	public void eachSourceHasItsMallTagAndAnUnknownOneFallsBackToTaobao() {
		// The array index is the source number. Sources 0, 2 and 11 all map to taobao, and 11 is
		// the value past the listed sources.
		int[] tags = {R.drawable.taobao, R.drawable.tianmao, R.drawable.taobao, R.drawable.jingdong,
				R.drawable.yihao, R.drawable.jumei, R.drawable.lefeng, R.drawable.guomei, R.drawable.suning,
				R.drawable.dangdang, R.drawable.weipin, R.drawable.taobao};
		for (int source = 0; source < tags.length; source++) {
			assertEquals(tags[source], DataAssembly.getGoodTag(source));
		}
	}

	@Test
	public void theListAsksForTheNextPageOnceAtItsEndUntilTheLoadCompletes() {
		final int[] loads = new int[1];
		LoadListView list = new LoadListView(RuntimeEnvironment.getApplication());
		list.setInterface(new LoadListView.ILoadListener() {
			public void onLoad() {
				loads[0]++;
			}

			public void showTitle(int firstVisibleItem) {
			}

			public void showBackTop(boolean isShow) {
			}
		});
		// Rows 0 to 4 of 10 are visible, so the last row isn't shown and going idle loads nothing.
		list.onScroll(list, 0, 5, 10);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(0, loads[0]);
		// Rows 5 to 9 reach the end of the list. A fling does not load anything; only the idle
		// state does.
		list.onScroll(list, 5, 5, 10);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		assertEquals(0, loads[0]);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The second idle call shows that a load in progress blocks another request. loadComplete
		// clears that state, so the next idle asks again.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, loads[0]);
		list.loadComplete();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, loads[0]);
	}
}
