package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Appends one page of orders and shows the load-more footer while rows remain on the server.
 */
class ReadyOrderListResponse extends ResponseCallback {

	final ReadyOrderActivity activity;

	ReadyOrderListResponse(ReadyOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(int resultCode, List orders, String resultMsg, int total) {
		if (resultCode == ResultCode.SUCCESS) {
			if (orders != null && orders.size() > 0) {
				activity.totalCount = total;
				activity.orderList.addAll(orders);
				activity.orderAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(activity, resultMsg);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(resultCode));
		}
		activity.moreView.isGoneMore(activity.orderList.size() >= activity.totalCount);
		// Paging is allowed again on every reply, so a failed page can be retried.
		activity.canLoadMore = true;
		activity.moreView.showMore();
	}
}
