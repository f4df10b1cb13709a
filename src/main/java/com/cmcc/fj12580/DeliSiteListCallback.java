package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Shows the loaded addresses with the default one checked.
 */
class DeliSiteListCallback extends ResponseCallback {

	final MDeliSiteActivity activity;

	DeliSiteListCallback(MDeliSiteActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(int errorCode, List list, String reason, int total) {
		if (errorCode == ResultCode.SUCCESS) {
			if (list != null && list.size() > 0) {
				activity.addressList.addAll((List<AddressBean>) list);
				for (int i = 0; i < activity.addressList.size(); i++) {
					if (activity.addressList.get(i).getIsDefault() == 1) {
						activity.addressAdapter.select(i);
						break;
					}
				}
				activity.addressAdapter.notifyDataSetChanged();
			} else {
				ToastUtil.show(activity, reason);
			}
		} else {
			ToastUtil.show(activity, ResultCode.getErrorMessage(errorCode));
		}
		LoadingDialog.dismiss();
	}
}
