/*
 * Launches OpenActivity twice. The first launch finishes it and opens GuideActivity, whose start
 * button finishes the guide and opens MainActivity. The second launch goes straight to
 * MainActivity, so the first-launch mark must survive between the two builds.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.follow;
import static org.junit.Assert.assertTrue;

import com.PeldeZa.PeldeZa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstLaunchShowsTheGuideAndLaterLaunchesGoStraightToMain() throws Exception {
		OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
		GuideActivity guide = follow(GuideActivity.class);
		assertTrue(open.isFinishing());
		click(guide, R.id.guide_start);
		assertTrue(guide.isFinishing());
		follow(MainActivity.class);

		Robolectric.buildActivity(OpenActivity.class).setup();
		follow(MainActivity.class);
	}
}
