/*
 * Handles the server's reply to deleting one address in SubmitOrderActivity, then re-selects the
 * default address and redraws the list.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

class AddressDeleteCallback extends ResponseCallback {

    final SubmitOrderActivity activity;
    /**
     * Index in activity.addressList of the entry being deleted, taken when the callback is
     * created.
     */
    private final int position;


    AddressDeleteCallback(SubmitOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onResponse(int errorCode, String reason, int state) {
        if (errorCode == ResultCode.SUCCESS) {
            // The entry is removed only after the server confirms, so a failed delete leaves the
            // list unchanged.
            this.activity.addressList.remove(this.position);
            // The first entry whose isDefault is 1 is selected. Entries before it clear the
            // selection, so with no default the selection ends cleared, and an empty list leaves
            // it as it was.
            for (int i = 0; i < this.activity.addressList.size(); i++) {
                if (this.activity.addressList.get(i).getIsDefault() == 1) {
                    this.activity.addressAdapter.select(i);
                    break;
                } else
                    this.activity.addressAdapter.clearSelection();
            }
            this.activity.addressAdapter.notifyDataSetChanged();
            ToastUtil.show(this.activity, "删除成功");
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
        // Runs on both paths, so the loading dialog never stays open.
        LoadingDialog.dismiss();
    }
}
