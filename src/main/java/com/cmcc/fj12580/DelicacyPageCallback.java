/*
 * Appends a page of delicacy shops, stores the total and keeps the more-row only while fewer shops
 * are held than the total; an empty page toasts the server's result text and an error code toasts
 * its message.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class DelicacyPageCallback extends ResponseCallback {

	final DelicacyActivity activity;

	DelicacyPageCallback(DelicacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		if (resultCode == ResultCode.SUCCESS) {
			if (items != null && items.size() > 0) {
				activity.total = total;
				activity.shops.addAll(items);
				activity.adapter.notifyDataSetChanged();
				if (activity.shops.size() < total) {
					activity.moreView.isGoneMore(false);
				} else {
					activity.moreView.isGoneMore(true);
				}
			} else {
				ToastUtil.show(activity, result);
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
		// Reset on every outcome so the footer tap can load again.
		activity.canLoad = true;
		activity.moreView.showMore();
	}
	
}
