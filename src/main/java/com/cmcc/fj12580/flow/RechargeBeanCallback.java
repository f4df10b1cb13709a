/*
 * Handles the order reply for BestProductDetailActivity. After the base handling and dismissing
 * the loading dialog, a successful reply with data stores the first RechargeBean on the activity
 * and calls purchaseProduct. Success with an empty or null list does nothing more, and failure
 * toasts the text for the result code.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class RechargeBeanCallback extends ResponseCallback{
	final BestProductDetailActivity activity;

	RechargeBeanCallback(BestProductDetailActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(int result, List list,
			String errorMsg, int requestType) {
		super.onResponse(result, list, errorMsg, requestType);
		LoadingDialog.dismiss();
		if (result == ResultCode.SUCCESS) {
			if(list!=null&&list.size()>0){
				// 根据实体类get到订单信息，然后启动支付接口
				activity.rechargeBean=(RechargeBean)list.get(0);
				activity.purchaseProduct();
			}
		}else{
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(result));
		}
	}
}
