/*
 * Callback for the order status report sent by QqRechargeView. It passes the reply to
 * ResponseCallback, then dismisses the loading dialog that reportOrderStatus showed.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.net.ResponseCallback;

class OrderStatusCallback extends ResponseCallback{
	final QqRechargeView rechargeView;
	

	OrderStatusCallback(QqRechargeView rechargeView) {
		this.rechargeView=rechargeView;
	}


	@Override
	public void onResponse(int result, String errorMsg, int state) {
		super.onResponse(result, errorMsg, state);
		LoadingDialog.dismiss();
	}
}
