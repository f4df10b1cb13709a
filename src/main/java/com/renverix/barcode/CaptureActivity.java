package com.renverix.barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renverix.barcode.camera.CameraManager;
import com.renverix.barcode.result.URIResultHandler;
import com.renverix.barcode.util.ResIdConfig;

/**
 * 扫描二维码: 解码相机预览帧, 结果以 resultCode 2000 和 extra "website" 返回
 */
public class CaptureActivity extends Activity implements CameraManager.PreviewCallback {

	/**
	 * One reader is reused for every frame. It is reset after each decode attempt.
	 */
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResIdConfig.getLayoutIds(this, "capture"));
		findViewById(ResIdConfig.getIds(this, "capture_back")).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera is opened on every resume and released on every pause, so it is held only
		// while this screen is in front.
		CameraManager.open(this);
	}

	@Override
	protected void onPause() {
		// Released before super.onPause, so the camera is already free when the activity leaves
		// the foreground.
		CameraManager.close();
		super.onPause();
	}

	@Override
	public void onPreviewFrame(byte[] data, int width, int height) {
		// The crop is the whole frame and the image is not mirrored. Only the leading luminance
		// plane of the YUV frame is read.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		Result rawResult;
		try {
			rawResult = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 本帧无二维码, 等下一帧
			return;
		} finally {
			// Reset in finally, so neither a found code nor a failed frame leaves state for the
			// next decode.
			reader.reset();
		}
		URIResultHandler handler = new URIResultHandler(this, ResultParser.parseResult(rawResult));
		Intent intent = new Intent();
		intent.putExtra("website", handler.getDisplayContents().toString());
		// The result code is 2000, not RESULT_OK, and callers must test for 2000.
		setResult(2000, intent);
		finish();
	}
}
