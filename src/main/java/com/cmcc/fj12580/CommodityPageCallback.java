/*
 * Handles later pages of commodity results the same way as the first-page callback, but without
 * calling the base onResponse first.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CommodityPageCallback extends ResponseCallback {
	
	final CommodityActivity activity;

	@Override
	public void onResponse(int resultCode, List items, String result, int total) {
		if (resultCode == ResultCode.SUCCESS) {
			if (items != null && items.size() > 0) {
				activity.total = total;
				activity.shops.addAll(items);
				activity.adapter.notifyDataSetChanged();
				// The more-row stays while fewer rows are held than the total, e.g. 20 of 45 keeps
				// it and 45 of 45 hides it.
				if (activity.shops.size() < total) {
					activity.moreView.isGoneMore(false);
				} else {
					activity.moreView.isGoneMore(true);
				}
			} else {
				ToastUtil
						.show(activity, R.string.no_data);
			}
		} else {
			ToastUtil.show(activity,
					ResultCode.getErrorMessage(resultCode));
		}
		activity.canLoad = true;
		activity.moreView.showMore();
	}

	CommodityPageCallback(CommodityActivity activity) {
		this.activity = activity;
	}

}
