/*
 * Appends the suggested search words returned by the server to SearchActivity's list and redraws
 * it.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.HoldWord;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class SearchListCallback extends ResponseCallback {

    final SearchActivity activity;


    SearchListCallback(SearchActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void onResponse(int errorCode, List list, String reason, int total) {
        if (errorCode == ResultCode.SUCCESS) {
            if (list != null && list.size() > 0) {
                // Entries are appended, not replaced, so repeated loads add to the existing list.
                this.activity.resultList
                        .addAll((List<HoldWord>) list);
                this.activity.resultAdapter.notifyDataSetChanged();
            } else {
                // A successful reply with no entries shows the server's reason.
                ToastUtil.show(this.activity, reason);
            }
        } else {
            // Errors show the mapped message and leave the list unchanged.
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
        // Dismissed on every path.
        LoadingDialog.dismiss();
    }
}
