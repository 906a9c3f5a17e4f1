/*
 * Walks the barcode path to its result. scan() taps the scan button on the third tab and builds
 * MipcaActivityCapture from the intent that was started. It feeds the camera's preview callback a
 * frame drawn from an EAN-13 code, then hands the capture's result back to MainActivity, which
 * opens ErWeiMaResultActivity. A known code must show its name and the other malls' rows; an
 * unknown one must show an empty name and no list.
 */
package com.fendedex.gamehouse.ui;

import static com.fendedex.gamehouse.AppRunner.click;
import static com.fendedex.gamehouse.AppRunner.clickRow;
import static com.fendedex.gamehouse.AppRunner.follow;
import static com.fendedex.gamehouse.AppRunner.goods;
import static com.fendedex.gamehouse.AppRunner.launchMain;
import static com.fendedex.gamehouse.AppRunner.nextStarted;
import static com.fendedex.gamehouse.AppRunner.settle;
import static com.fendedex.gamehouse.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.PeldeZa.PeldeZa.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/** A 640x480 NV21 camera frame showing the barcode. */
	static byte[] frame(String code) {
		// The matrix is made frame-sized, so each bar module maps straight onto one luminance
		// pixel: dark 0, light 255.
		BitMatrix matrix = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 640, 480);
		// NV21 stores a full luminance plane followed by interleaved chroma at quarter resolution,
		// so 640x480 gives 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		for (int y = 0; y < 480; y++) {
			for (int x = 0; x < 640; x++) {
				frame[y * 640 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		// A chroma of 128 is neutral, leaving a plain grey-scale image.
		for (int i = 640 * 480; i < frame.length; i++) {
			frame[i] = (byte) 128;
		}
		return frame;
	}

	/** Taps 扫一扫, shows the scanner the barcode and hands its result back to MainActivity. */
	static ErWeiMaResultActivity scan(String code) throws Exception {
		MainActivity main = launchMain();
		click(main, R.id.view3);
		click(main, R.id.saomiao_button);
		Intent request = nextStarted();
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, request).setup().get();
		shadowOf(capture.camera).invokePreviewCallback(frame(code));
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent data = shadowOf(capture).getResultIntent();
		assertEquals(code, data.getStringExtra("result"));
		// The same request intent is handed back with the result, so MainActivity receives it as
		// the answer to its own start.
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
		return follow(ErWeiMaResultActivity.class);
	}

	@Test
	public void scannedBarcodeFindsItsGoodsInEveryMall() throws Exception {
		ErWeiMaResultActivity result = scan("6901234567892");
		assertNotNull(((BitmapDrawable) ((ImageView) result.findViewById(R.id.good_icon)).getDrawable()).getBitmap());
		TextView name = (TextView) result.findViewById(R.id.good_name);
		ListView list = (ListView) result.findViewById(R.id.good_list);
		// Three rows are expected, one per other mall selling the same goods.
		waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 3);
		assertEquals("玻尿酸保湿面膜", name.getText().toString());
		clickRow(list, 2);
		assertEquals("103", goods(nextStarted()).getGoodid());
	}

	@Test
	public void unknownBarcodeShowsNoNameAndSearchesNothing() throws Exception {
		ErWeiMaResultActivity result = scan("4006381333931");
		// An absence cannot be polled for, so a fixed pause gives any late answer time to arrive
		// before checking.
		settle(1000);
		assertEquals("", ((TextView) result.findViewById(R.id.good_name)).getText().toString());
		assertNull(((ListView) result.findViewById(R.id.good_list)).getAdapter());
	}
}
