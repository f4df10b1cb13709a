/*
 * Turns the stored auto-code state into a result alert when a message arrives. msg.what is not
 * read, so every message closes the loading dialog and, if a state exists, shows one dialog.
 */
package com.cmcc.fj12580.busticket;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;

class PayAutoHandler extends Handler {
	final PayAutoActivity	activity;

	PayAutoHandler(PayAutoActivity payAutoActivity) {
		this.activity = payAutoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismiss();
		// Without a state there is nothing to report, so only the loading dialog goes away.
		if (activity.autoCodeState != null) {
			String codeState = activity.autoCodeState.getCode();
			int title = R.string.auth_f;
			AlertDialog.Builder ab = new AlertDialog.Builder(activity);
			if (codeState != null && codeState.equals("success")) {
				title = R.string.auth_s;
				// History "02" adds the remaining balance, formatted from lastMoney, after the
				// success text.
				if (activity.history.equals("02")) {
					ab.setMessage(activity.getString(R.string.auth_success) + String.format(activity.getString(R.string.lastMoney), activity.lastMoney));
				} else {
					ab.setMessage(R.string.auth_success);
				}
			} else {
				// On failure the server's message text is shown under the failure title.
				ab.setMessage(activity.autoCodeState.getMsg());
			}
			ab.setTitle(title).setPositiveButton("确定", new PayAutoDialogListener(this)).show();
		}
	}
}
