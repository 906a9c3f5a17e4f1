package com.fendedex.gamehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.ui.GoodsWebActivity;
import com.fendedex.gamehouse.ui.MainActivity;
import com.fendedex.gamehouse.view.AutoScrollViewPager;
import com.fendedex.gamehouse.view.LoadListView;

import com.fendedex.gamehouse.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the stand-in server, the way the tests and the start use it. */
public class AppRunner {

	/** Starts the stand-in server and points the app at it. */
	public static void startServer() throws Exception {
		StandInServer.start();
		DataAssembly.NEW_URL = StandInServer.API_URL;
	}

	/** Runs the main looper until the condition holds, while the app's threads do their work. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** Waits, without running the main looper, until a worker thread has done what the condition checks. */
	public static void waitForWorker(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
		Thread.sleep(200);
	}

	/** The next activity that the app started, waiting for it when it is started on a thread. */
	public static Intent nextStarted() {
		final Intent[] next = new Intent[1];
		waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Launches the next activity that the app started, as the system would; it must be of the class given. */
	public static <T extends Activity> T follow(Class<T> expected) {
		Intent intent = nextStarted();
		assertNotNull(intent.getComponent());
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Launches MainActivity against the stand-in server and waits for the 精品 list and banner. */
	public static MainActivity launchMain() throws Exception {
		startServer();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) main.findViewById(R.id.pack_list);
		waitUntil(() -> list.getAdapter() != null
				&& ((AutoScrollViewPager) list.findViewById(R.id.viewpager)).getAdapter() != null);
		return main;
	}

	/** The page of MainActivity's pager that is of the class given. */
	public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError(type.getName());
	}

	/** Runs the main looper for a while, for work that shows nothing when it ends. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Taps the row at the adapter position of a list that is on screen. */
	public static void clickRow(AbsListView list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	/** Scrolls a list to its last row and lets the scroll come to rest there, as a fling does. */
	public static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		waitUntil(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
		((LoadListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** The goods that an intent hands to GoodsWebActivity. */
	public static BoutiqueBean goods(Intent intent) {
		assertEquals(GoodsWebActivity.class.getName(), intent.getComponent().getClassName());
		return (BoutiqueBean) intent.getSerializableExtra("boutiqueBeans");
	}

	public static void screenshot(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
