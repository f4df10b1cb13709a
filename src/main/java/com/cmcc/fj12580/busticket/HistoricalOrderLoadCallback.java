/*
 * Receives a page of historical orders, appends it to the activity's list and decides whether the
 * load-more option stays. Both outcomes first dismiss the loading dialog and return the more view
 * to showMore. An empty page only shows a toast and leaves the list and the paging fields
 * unchanged.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.OrderListResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class HistoricalOrderLoadCallback implements ResultCallback {
    final HistoricalOrderActivity activity;

    HistoricalOrderLoadCallback(HistoricalOrderActivity historicalOrderActivity) {
        super();
        activity = historicalOrderActivity;
    }

    @Override
    public void onSuccess(Object result) {
        LoadingDialog.dismiss();
        activity.moreView.showMore();
        OrderListResBean bean = (OrderListResBean) result;
        if ((bean.getOrder() == null) || (bean.getOrder().size() <= 0)) {
            ToastUtil.showCentered(activity, "暂无数据");
        } else {
            // Total and count arrive as strings and are parsed with Integer.parseInt, with null
            // giving 0. Non-numeric text would throw NumberFormatException. Total becomes pageNo
            // and count becomes pageSize.
            int value = bean.getTotal() == null ? 0 : Integer.parseInt(bean.getTotal());
            activity.pageNo = value;
            value = bean.getCount() == null ? 0 : Integer.parseInt(bean.getCount());
            activity.pageSize = value;
            activity.orders.addAll(bean.getOrder());
            activity.orderAdapter.notifyDataSetChanged();
            // Example: with total "25" and 20 orders loaded, isGoneMore gets false. Once 25 or
            // more are loaded, it gets true.
            if (activity.orders.size() < activity.pageNo) {
                activity.moreView.isGoneMore(false);
            } else {
                activity.moreView.isGoneMore(true);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        activity.moreView.showMore();
        LoadingDialog.dismiss();
        if ((error != null) && (!error.equals(""))) {
            ToastUtil.showCentered(activity, error);
        }
    }
}
