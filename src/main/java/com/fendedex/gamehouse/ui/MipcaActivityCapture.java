/*
 * The camera's lifetime follows the activity. onResume opens the camera and starts the preview
 * with this activity as the frame callback, and onPause detaches the callback and releases the
 * camera. The surface callback attaches the preview to the SurfaceView once its surface exists.
 * Every frame goes to one reused MultiFormatReader, and the first successful decode ends the
 * activity.
 */
package com.fendedex.gamehouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.PeldeZa.PeldeZa.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * The scanner: shows the camera preview and decodes each preview frame. On the first code found
 * it returns RESULT_OK with the code's text in "result" and a picture of the frame in "bitmap".
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {

	SurfaceView preview_view;
	ImageView leftTitleBtn;
	Camera camera;
	/**
	 * One reader is shared by all frames. It is reset after each attempt so that state from one
	 * frame does not carry into the next.
	 */
	MultiFormatReader multiFormatReader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_activity);
		initView();
	}

	void initView() {
		preview_view = (SurfaceView) findViewById(R.id.preview_view);
		preview_view.getHolder().addCallback(this);
		leftTitleBtn = (ImageView) findViewById(R.id.leftTitleBtn);
		leftTitleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Camera.open() with no argument opens the first back-facing camera. It is released in
		// onPause so that other apps can use it.
		camera = Camera.open();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared before release so that no frame is delivered for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The preview is attached only once the surface exists, because before that there is
			// nothing for it to draw into.
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Reads the frame's first width×height bytes as luminance, which fits the default NV21
		// preview format, whose Y plane comes first. The crop covers the whole frame, and the
		// image is not mirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		try {
			Result result = multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			Intent intent = new Intent();
			intent.putExtra("result", result.getText());
			// renderThumbnail gives a grayscale picture downscaled by the source, which is turned
			// into an ARGB bitmap for the caller.
			intent.putExtra("bitmap", Bitmap.createBitmap(source.renderThumbnail(),
					source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			setResult(RESULT_OK, intent);
			finish();
		} catch (NotFoundException e) {
			// No code in this frame: wait for the next one.
		} finally {
			multiFormatReader.reset();
		}
	}
}
