/*
 * Response callback that only dismisses the shared LoadingDialog, whatever result, message or
 * request type arrives.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.net.ResponseCallback;

class LoadingDismissCallback extends ResponseCallback {

	final BestProductDetailActivity activity;

	LoadingDismissCallback(BestProductDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(int result, String errorMsg,
			int requestType) {
		LoadingDialog.dismiss();
	}
}
