package com.cmcc.fj12580;

import java.util.List;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Appends a page of coupon orders and lets the next page load.
 */
class CouponListResponse extends ResponseCallback {

	final OrderCouponActivity activity;

	CouponListResponse(OrderCouponActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onResponse(int result, List dataList, String error, int total) {
		if (result == ResultCode.SUCCESS) {
			if (dataList == null || dataList.size() <= 0) {
				ToastUtil.show(activity, error);
			} else {
				activity.totalCount = total;
				activity.orderList.addAll((List<OrderListBean>) dataList);
				activity.adapter.notifyDataSetChanged();
				activity.moreView.isGoneMore(activity.orderList.size() >= total);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(result));
		}
		activity.canLoadMore = true;
		activity.moreView.showMore();
		LoadingDialog.dismiss();
	}
}
