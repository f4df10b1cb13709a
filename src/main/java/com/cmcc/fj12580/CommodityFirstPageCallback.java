/*
 * Handles the first page of commodity results: on success with items it appends them to the
 * activity's shops, records the server total and hides the more-row once all are shown; an empty
 * page or an error code shows a toast.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CommodityFirstPageCallback extends ResponseCallback {

	final CommodityActivity activity;

	CommodityFirstPageCallback(CommodityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		super.onResponse(resultCode, items, result, total);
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
				ToastUtil.show(activity, R.string.no_data);
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
		// Re-enabled whatever the outcome so the next page request can start.
		activity.canLoad = true;
		activity.moreView.showMore();
	}	
	
}
