/*
 * Appends a page of shops to the coupons single list, stores the total and shows the more-row only
 * while fewer shops are held than the total.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CouponsPageCallback extends ResponseCallback {

	final CouponsActivity activity;

	CouponsPageCallback(CouponsActivity activity) {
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
				// An empty page with a total of zero hides the more-row; the server's result text
				// is shown as a toast in either case.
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
		activity.singleMoreView.showMore();
	}
	
}
