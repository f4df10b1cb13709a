/*
 * Appends a page of collected products to the activity's list and refreshes the adapter, or toasts
 * the reply or error message. It then shows or hides the load-more footer and re-enables loading.
 */
package com.cmcc.fj12580;

import java.util.List;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class CollectShopListCallback extends ResponseCallback {
    final CollectShopActivity activity;

    CollectShopListCallback(CollectShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int code, List dataList, String error, int total) {
        if(code == ResultCode.SUCCESS) {
            if (dataList == null || dataList.size() <= 0) {
                ToastUtil.show(activity, error);
            } else {
                activity.totalCount = total;
                activity.collections.addAll(dataList);
                activity.collectAdapter.notifyDataSetChanged();
            }
        }
        else
            ToastUtil.show(activity, ResultCode.getErrorMessage(code));

        // Runs even on failure, using this reply's total; for example 10 loaded of 25 keeps the
        // footer, 25 of 25 hides it.
        if(activity.collections.size() < total)
            activity.moreView.isGoneMore(false);
        else
            activity.moreView.isGoneMore(true);

        activity.canLoadMore = true;
        activity.moreView.showMore();
    }
}
