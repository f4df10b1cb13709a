/*
 * Fills SubmitOrderActivity's address list from a server reply and selects the address marked as
 * default.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.net.ResponseCallback;

import java.util.List;

class AddressListCallback extends ResponseCallback {

    final SubmitOrderActivity activity;


    AddressListCallback(SubmitOrderActivity activity) {
        this.activity = activity;
    }


    /**
     * The raw list is cast to AddressBean items, so the request must return that bean type.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void onResponse(int errorCode, List list, String reason, int total) {
        if (errorCode == ResultCode.SUCCESS) {
            if (list != null && list.size() > 0) {
                // New entries are appended, so the activity must clear addressList before
                // reloading or duplicates appear.
                this.activity.addressList.addAll((List<AddressBean>) list);
                // Select the address marked as default.
                for (int i = 0; i < this.activity.addressList.size(); i++) {
                    // Only the first entry with isDefault 1 is selected. With no default, the
                    // adapter's selection is left as it was.
                    if (this.activity.addressList.get(i).getIsDefault() == 1) {
                        this.activity.addressAdapter.select(i);
                        break;
                    }
                }
                this.activity.addressAdapter.notifyDataSetChanged();
            } else {
                // A successful reply with no entries shows the server's reason text.
                ToastUtil.show(this.activity, reason);
            }
        } else {
            ToastUtil.show(this.activity, ResultCode.getErrorMessage(errorCode));
        }
        // Dismissed on every path.
        LoadingDialog.dismiss();
    }
}
