/*
 * Fills the journal column screen from a list reply. On success with items, the journal list is
 * replaced and passed, with the activity's column views and count, to fillColumns. A failed code
 * shows its mapped error.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class JournalInfoCallback extends ResponseCallback {

	final HuiJoumalInfoActivity activity;

	JournalInfoCallback(HuiJoumalInfoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void onResponse(int resultCode, List lists, String resultMsg,
			int rows) {
		if (resultCode == ResultCode.SUCCESS) {
			if (lists != null && lists.size() > 0) {
				activity.journalList.clear();
				activity.journalList.addAll(lists);
				activity.fillColumns(activity.columnViews, activity.columnCount);
			}
		} else {
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(resultCode));
		}
		// Runs after every branch, including a successful reply with no items, which leaves the
		// old list and columns untouched.
		LoadingDialog.dismiss();
	}
}
