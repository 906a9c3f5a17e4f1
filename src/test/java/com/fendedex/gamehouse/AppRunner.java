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
import android.view.View;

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

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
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
