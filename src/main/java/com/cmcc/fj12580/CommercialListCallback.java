/*
 * Merges a page of shops into the activity's list and adapter, records the server's total and
 * decides whether the load-more footer stays; failures and empty pages toast a message. The footer
 * always leaves its loading state and the loading dialog closes.
 */
package com.cmcc.fj12580;

import java.util.List;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class CommercialListCallback extends ResponseCallback {

    final CommercialActivity activity;

    CommercialListCallback(CommercialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int result, List dataList, String error,
                           int total) {
        super.onResponse(result, dataList, error, total);
        if(result == ResultCode.SUCCESS) {
            if (dataList == null || dataList.size() <= 0) {
                // An empty page with total 0 hides the footer; an empty page with a nonzero total
                // leaves it as it was.
                if(total == 0)
                    activity.moreView.isGoneMore(true);
                ToastUtil.show(activity, error);
            } else {
                activity.total = total;
                activity.shops.addAll(dataList);
                activity.adapter.notifyDataSetChanged();

                if(activity.shops.size() < total)
                    activity.moreView.isGoneMore(false);
                else
                    activity.moreView.isGoneMore(true);
            }
        } else
            ToastUtil.show(activity, ResultCode.getErrorMessage(result));

        activity.moreView.showMore();
        LoadingDialog.dismiss();
    }
}
