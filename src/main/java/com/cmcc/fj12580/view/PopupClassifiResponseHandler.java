/*
 * Receives the category list loaded for the classification popup. On success with items, it
 * replaces Global's groups, fills the second list from group 1, shows the popup at showView when
 * showOnLoad is set, and reports group 0 to onClassifyListener. An empty result or an error code
 * shows a toast instead. The loading dialog is dismissed in every case.
 */
package com.cmcc.fj12580.view;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;

class PopupClassifiResponseHandler extends ResponseCallback {
	final PopupClassifi	classifi;
	private final boolean		showOnLoad;

	PopupClassifiResponseHandler(PopupClassifi classifi, boolean showOnLoad){
		this.classifi = classifi;
		this.showOnLoad = showOnLoad;
	}

	@Override
	public void onResponse(int error, List result, String message,
			int pageSize) {
		if (error == ResultCode.SUCCESS) {
			if ((result == null) || (result.size() <= 0)) {
				ToastUtil.showError(classifi.context, message);
			}
			else {
				Global.getInstance().clearClassifyGroups();
				Global.getInstance().getClassifyGroups().addAll(result);
				// Needs at least two groups, since index 1 is read here and index 0 below.
				classifi.popupList1select(Global.getInstance()
						.getClassifyGroups().get(1).getSecondClassList());
				if (showOnLoad && (classifi.showView != null)) {
					classifi.showPop(classifi.showView);
				}
				if (classifi.onClassifyListener != null) {
					classifi.onClassifyListener.onClassifySelected(Global.getInstance()
							.getClassifyGroups().get(0).getFirstClassNo(),
							Global.getInstance().getClassifyGroups().get(0)
									.getFirstClassName(),
							0);
				}
			}
		}
		else {
			ToastUtil.showError(classifi.context, ResultCode.getErrorMessage(error));
		}
		LoadingDialog.dismissLoading();
	}
}
