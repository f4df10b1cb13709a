package com.cmcc.common.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.cmcc.fj12580.statistics.ToolUtil;

/**
 * Watches the SMS store; when a message arrives, reads the newest inbox message and hands the
 * six-digit code in it to the listener that the screen set.
 */
public class SmsObserver extends ContentObserver {

	public interface OnCodeListener {
		void onCodeReceived(String code);
	}

	public interface OnSmsReceivedListener {
		void onSmsReceived(String code);
	}

	public interface SmsListener {
		void fillSmsCode(String code);
	}

	private final Context context;
	private OnCodeListener codeListener;
	private OnSmsReceivedListener smsReceivedListener;
	private SmsListener smsListener;

	public SmsObserver(Handler handler, Context context) {
		super(handler);
		this.context = context;
	}

	public void setOnCodeListener(OnCodeListener listener) {
		codeListener = listener;
	}

	/**
	 * release, detach and clearListener each clear only their own kind of listener.
	 */
	public void release() {
		codeListener = null;
	}

	public void attach(OnSmsReceivedListener listener) {
		smsReceivedListener = listener;
	}

	public void detach() {
		smsReceivedListener = null;
	}

	public void setListener(SmsListener listener) {
		smsListener = listener;
	}

	public void clearListener() {
		smsListener = null;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// An empty code means none was found, and no listener is called.
		String code = ToolUtil.getAuthCode(readNewestBody());
		if (code.equals("")) {
			return;
		}
		// All three kinds may be set at once; each gets the same code.
		if (codeListener != null) {
			codeListener.onCodeReceived(code);
		}
		if (smsReceivedListener != null) {
			smsReceivedListener.onSmsReceived(code);
		}
		if (smsListener != null) {
			smsListener.fillSmsCode(code);
		}
	}

	private String readNewestBody() {
		Cursor cursor = null;
		try {
			// Newest first by date, so moveToFirst lands on the latest inbox message.
			cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (RuntimeException e) {
			// No permission to read messages: nothing is filled in.
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Also reached when the cursor is null or the inbox is empty.
		return null;
	}
}
