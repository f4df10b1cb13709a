package com.cmcc.fj12580;

import android.os.Handler;
import android.os.Message;

import com.cmcc.fj12580.statistics.DBMessageHelpers;

/**
 * Loads a tab's messages from the message database the first time its page is shown: what 0 is
 * the system tab (type 9), what 1 the preferential tab (every other type).
 */
class MessageCenterHandler extends Handler {

	final MessageCenterActivity activity;

	MessageCenterHandler(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Loads only while the list is empty, so showing the page again adds no duplicate
			// rows. An empty query is tried again the next time.
			if (activity.systemMessages.size() < 1) {
				activity.systemMessages.addAll(DBMessageHelpers.getInstance(activity).queryMsgSearch(true));
				activity.systemMsgAdapter.notifyDataSetChanged();
			}
			break;
		case 1:
			if (activity.preferentialMessages.size() < 1) {
				activity.preferentialMessages.addAll(DBMessageHelpers.getInstance(activity).queryMsgSearch(false));
				activity.preferentialAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
