package com.cmcc.fj12580;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent when a tab is selected, loads that tab's records.
 */
class RechargeHisHandler extends Handler {

	final RechargeHisActivity activity;

	RechargeHisHandler(RechargeHisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message is ignored.
		if (msg.what == 1) {
			activity.loadCurrentTab();
		}
	}
}
