/*
 * Walks the app's real start path. OpenActivity is set up, and the activity it starts decides the
 * route: either through GuideActivity, whose start button leads on to MainActivity, or straight to
 * MainActivity. Once the main list and its banner have adapters, it prints the title, the banner
 * page count and each goods name, then draws the window into a PNG.
 */
package com.fendedex.gamehouse;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.waitUntil;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.ui.GuideActivity;
import com.fendedex.gamehouse.ui.MainActivity;
import com.fendedex.gamehouse.ui.OpenActivity;
import com.fendedex.gamehouse.view.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app in Robolectric as a phone would, from the launcher
 * activity to MainActivity, prints what the 精品 tab shows and saves target/start.png. Its name
 * keeps it out of the test run; it runs with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// The server must start before any activity does, so that the first fetch goes to it.
		AppRunner.startServer();
		Robolectric.buildActivity(OpenActivity.class).setup();
		Intent next = nextStarted();
		MainActivity main;
		// The guide branch runs only when OpenActivity chose GuideActivity. Both branches end with
		// MainActivity set up.
		if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
			GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
			click(guide, R.id.guide_start);
			main = follow(MainActivity.class);
		} else {
			// MainActivity is built from the intent OpenActivity sent, so any extras in that
			// intent reach it as they would on a device.
			main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		}
		final ListView list = (ListView) main.findViewById(R.id.pack_list);
		// Both adapters are set from the results of worker threads, so the wait runs the main
		// looper until each one exists.
		waitUntil(() -> list.getAdapter() != null
				&& ((AutoScrollViewPager) list.findViewById(R.id.viewpager)).getAdapter() != null);
		AutoScrollViewPager banner = (AutoScrollViewPager) list.findViewById(R.id.viewpager);
		System.out.println("title: " + ((TextView) main.findViewById(R.id.centerTitleTextView)).getText());
		System.out.println("banner pages: " + banner.getAdapter().getCount());
		ListAdapter adapter = list.getAdapter();
		// The loop starts after the header views so that only goods rows are printed. Each row is
		// built fresh, with no recycled view.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			TextView name = (TextView) adapter.getView(i, null, list).findViewById(R.id.goods_name);
			System.out.println("goods: " + name.getText());
		}
		// The path is relative to the working directory, and the target directory must already
		// exist or the file can't be opened.
		AppRunner.screenshot(main, "target/start.png");
		System.out.println("screenshot: target/start.png");
	}
}
