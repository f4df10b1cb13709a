/*
 * Handles the server reply to posting a comment. The loading dialog is closed before any branch
 * runs. The outcome is then shown in a long toast, or, for a failed result code, through the
 * mapped error message.
 */
package com.cmcc.fj12580;

import android.widget.Toast;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class GiveFebaCallback extends ResponseCallback {

	final GiveFebaActivity activity;

	GiveFebaCallback(GiveFebaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, String resultMsg, int state) {
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {
			// Only state 1 counts as success and clears the typed comment.
			if (state == 1) {
				activity.commentEdit.setText("");
				Toast.makeText(activity, "评论成功", Toast.LENGTH_LONG).show();
			} else {
				// Any other state on a successful call shows the server's own message, and the
				// typed comment is kept.
				Toast.makeText(activity, resultMsg, Toast.LENGTH_LONG).show();
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
	}
}
