/*
 * Handles a further page of grouped coupons: appends them, refreshes and expands all groups, and
 * hides the more-row once the held count reaches the total kept in pageCount.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CouponsMoreCallback extends ResponseCallback {

	final CouponsActivity activity;

	CouponsMoreCallback(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		// Footer and canLoad are restored first, so the list can request again even when the
		// response is an error or empty.
		activity.groupMoreView.showMore();
		activity.canLoad = true;
		if (resultCode == ResultCode.SUCCESS) {
			if (items != null && items.size() > 0) {
				activity.pageCount = total;
				activity.coupons.addAll(items);
				activity.groupAdapter.notifyDataSetChanged();
				activity.expandAllGroups();
				if (activity.coupons.size() < total) {
					activity.groupMoreView.isGoneMore(false);
				} else {
					activity.groupMoreView.isGoneMore(true);
				}
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
	}
	
}
