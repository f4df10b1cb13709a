/*
 * Stand-in for the device camera (a device, not rebuilt here). The scan screen opens it with a preview
 * callback and closes it; a picture handed to showPicture reaches that callback as the camera's own
 * preview frame format (NV21: the luminance plane, then the interleaved chroma plane).
 */
package com.renverix.barcode.camera;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class CameraManager {

	public interface PreviewCallback {
		void onPreviewFrame(byte[] data, int width, int height);
	}

	private static PreviewCallback callback;

	private CameraManager() {
	}

	public static synchronized void open(PreviewCallback previewCallback) {
		callback = previewCallback;
	}

	public static synchronized void close() {
		callback = null;
	}

	/** Hands one frame of the given picture to the open preview; false when the camera is closed. */
	public static boolean showPicture(Bitmap picture) {
		PreviewCallback target;
		synchronized (CameraManager.class) {
			target = callback;
		}
		if (target == null) {
			return false;
		}
		int width = picture.getWidth();
		int height = picture.getHeight();
		byte[] frame = new byte[width * height * 3 / 2];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int c = picture.getPixel(x, y);
				frame[y * width + x] = (byte) ((Color.red(c) * 77 + Color.green(c) * 150 + Color.blue(c) * 29) >> 8);
			}
		}
		// Chroma stays neutral 128, so frames are grey, unlike a real camera's colour preview.
		for (int i = width * height; i < frame.length; i++) {
			frame[i] = (byte) 128;
		}
		target.onPreviewFrame(frame, width, height);
		return true;
	}
}
