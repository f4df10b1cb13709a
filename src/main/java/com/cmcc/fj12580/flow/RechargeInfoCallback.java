/*
 * Receives the reply to QqRechargeView.requestRechargeInfo and hands the order back to the view.
 * The view's goods fields must therefore still hold the chosen values when this runs, because
 * startDallanexPayment reads them.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

/**
 * Handles the order creation reply: a successful reply stores the first RechargeBean and starts
 * the Dallanex payment.
 */
class RechargeInfoCallback extends ResponseCallback {
	final QqRechargeView rechargeView;

	RechargeInfoCallback(QqRechargeView rechargeView) {
		this.rechargeView=rechargeView;
	}

	@Override
	public void onResponse(int result, List list,
						   String errorMsg, int requestType) {
		super.onResponse(result, list, errorMsg, requestType);
		// Success with an empty or null list neither pays nor toasts. A failed result toasts the
		// message for its code.
		if (result == ResultCode.SUCCESS) {
			if (list != null && list.size() > 0) {
				// 根据实体类get到订单信息，然后启动支付接口
				rechargeView.rechargeBean = (RechargeBean) list.get(0);
				rechargeView.startDallanexPayment();
			}
		} else {
			ToastUtil.showToast(rechargeView.context, ResultCode
					.getErrorMessage(result));
		}

		// Dismissed last in every case, which closes the dialog shown by requestRechargeInfo.
		LoadingDialog.dismiss();
	}
}
