/*
 * Appends a page of shops to the coupons single list as the page callback does, and also calls the
 * activity's restoreMode after each response, success or not.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CouponsRefreshCallback extends ResponseCallback {

	final CouponsActivity activity;

	CouponsRefreshCallback(CouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		if (resultCode == ResultCode.SUCCESS) {
			if (items != null && items.size() > 0) {
				activity.total = total;
				activity.shops.addAll(items);
				activity.singleAdapter.notifyDataSetChanged();
				if (activity.shops.size() < total) {
					activity.singleMoreView.isGoneMore(false);
				} else {
					activity.singleMoreView.isGoneMore(true);
				}
			} else {
				// With no items and a total of zero the more-row is hidden; the server's result
				// text is toasted either way.
				if (total == 0) {
					activity.singleMoreView.isGoneMore(true);
				}
				ToastUtil.show(activity, result);
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
		activity.canLoad = true;
		activity.restoreMode();
		activity.singleMoreView.showMore();
	}
	
}
