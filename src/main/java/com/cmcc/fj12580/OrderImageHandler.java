package com.cmcc.fj12580;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Puts a QR code bitmap handed over in the message into the order detail.
 */
class OrderImageHandler extends Handler {

	final OrderDetailActivity activity;

	OrderImageHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other object, including null, is ignored. The view is set on the thread of this
		// handler's looper.
		if (msg.obj instanceof Bitmap) {
			activity.qrCodeImage.setImageBitmap((Bitmap) msg.obj);
		}
	}
}
