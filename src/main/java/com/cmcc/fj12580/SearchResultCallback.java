/*
 * Appends one page of shop search results to SearchResultActivity and shows or hides the "more"
 * footer. Unlike HuiJoSearchCallback, an empty or failed page always closes the activity.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class SearchResultCallback extends ResponseCallback {

    final SearchResultActivity activity;


    SearchResultCallback(SearchResultActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void onResponse(int errorCode, final List list, String reason,
            final int total) {
        if (errorCode == ResultCode.SUCCESS) {
            // A first element of null counts as an empty page.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                this.activity.resultList.addAll((List<ShopBean>) list);
                this.activity.resultAdapter.notifyDataSetChanged();
                // With total 40 and 40 loaded, the footer is hidden. With 30 loaded, it stays for
                // another page.
                if (total <= this.activity.resultList.size()) {
                    this.activity.moreView.isGoneMore(true);
                } else {
                    this.activity.moreView.isGoneMore(false);
                }
            } else {
                ToastUtil.show(this.activity, R.string.seach_no_data);
                // Finishes even when earlier pages are already shown.
                this.activity.finish();
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
            this.activity.finish();
        }
        // Runs on every path, so the footer leaves its loading state.
        this.activity.moreView.showMore();
        LoadingDialog.dismiss();
    }

}
