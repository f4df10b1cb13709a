package com.dallanex.huafubao.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收计费短信的发送、送达广播，交给callback处理
 */
public class SMSStatusReceiver extends BroadcastReceiver {

	public SmsStatusCallback callback;

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no callback set, the broadcast is dropped.
		if (callback != null) {
			// success is true only when the result code is RESULT_OK.
			callback.onSmsStatus(intent.getAction(), getResultCode() == Activity.RESULT_OK);
		}
	}
}
