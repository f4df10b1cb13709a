/*
 * Handles the pre-order check reply for BestProductDetailActivity. Success with data may show a
 * confirm dialog, success without data shows the server message, and failure toasts the text for
 * the result code. The loading dialog is dismissed in every case.
 */
package com.cmcc.fj12580.flow;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.flow.bean.OrderPreMutexData;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.ArrayList;
import java.util.List;

class OrderPreMutexCallback extends ResponseCallback{
	
	final BestProductDetailActivity activity;

	OrderPreMutexCallback(BestProductDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(int result, List list,
			String errorMsg, int requestType) {
		if(result == ResultCode.SUCCESS){
			if(list != null&&list.size()>0){
				ArrayList<OrderPreMutexData> mutexList = new ArrayList<OrderPreMutexData>();
				mutexList.addAll(list);
				// Only the first entry's success flag decides. The confirm dialog appears only
				// when it equals 1, and any other value shows nothing.
				int isOrderSuccess = mutexList.get(0).getSuccess();
				if(isOrderSuccess == 1){
					String msg = activity.buildMutexMessage(mutexList);
					activity.showConfirmOrderDialog(msg);
				}
			}else{
				// 没有返回数据时提示服务端信息
				activity.showNotOrderDialog(errorMsg);
			}
		}else{
			ToastUtil.showToast(activity, ResultCode.getErrorMessage(result));
		}
		LoadingDialog.dismiss();
	}
}
