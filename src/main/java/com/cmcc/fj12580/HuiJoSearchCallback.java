/*
 * Appends one page of search results to SearchHuiJoResultActivity and decides whether the "more"
 * footer stays visible. On an empty or failed page it closes the activity only if nothing has been
 * loaded yet.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.HuiJoumalSearch;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class HuiJoSearchCallback extends ResponseCallback {

    final SearchHuiJoResultActivity activity;


    HuiJoSearchCallback(SearchHuiJoResultActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void onResponse(int errorCode, final List list, String reason,
            final int total) {
        if (errorCode == ResultCode.SUCCESS) {
            // A first element of null counts as an empty page.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                // Pages are appended, so resultList grows across repeated loadData calls.
                this.activity.resultList.addAll((List<HuiJoumalSearch>) list);
                this.activity.resultAdapter.notifyDataSetChanged();
                // total is the server's result count. With total 25 and 20 items loaded, the
                // footer stays visible. With 25 loaded, it is hidden.
                if (total <= this.activity.resultList.size()) {
                    this.activity.moreView.isGoneMore(true);
                } else {
                    this.activity.moreView.isGoneMore(false);
                }
            } else {
                ToastUtil.show(this.activity, R.string.seach_no_data);
                // A later page that comes back empty keeps the results already shown and only
                // shows a toast.
                if (this.activity.resultList.size() <= 0) {
                    this.activity.finish();
                }
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
            // The same rule applies on errors: finish only when no results are loaded.
            if (this.activity.resultList.size() <= 0) {
                this.activity.finish();
            }
        }
        // Runs on every path, so the footer leaves its loading state.
        this.activity.moreView.showMore();
        LoadingDialog.dismiss();
    }

}
