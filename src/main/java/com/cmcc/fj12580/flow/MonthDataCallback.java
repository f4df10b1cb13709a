/*
 * Handles the monthly usage response. On success with data, it records the phone number and
 * current month that loadMonthData later compares, replaces the view's month list, and rebuilds
 * and shows the chart. It also caches the whole month result as JSON. An error code shows a toast.
 */
package com.cmcc.fj12580.flow;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.flow.network.PrefsUtils;
import com.cmcc.fj12580.flow.util.DateUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class MonthDataCallback extends ResponseCallback{
    final RechargeFlowView owner;

    MonthDataCallback(RechargeFlowView rechargeFlowView){
        owner = rechargeFlowView;
    }

    @Override
    public void onResponse(int code, List data, String message, int headerType) {
        if(code == ResultCode.SUCCESS){
            if(data != null && data.size() > 0){
                String phoneNum = owner.phoneNumber;
                // loadMonthData reads query_number and query_six_month_date_month to decide
                // whether the cached JSON still fits this number and month.
                PrefsUtils.putString(owner.context, "query_number", phoneNum);
                int queryDate = Integer.valueOf(DateUtil.monthOfYear());
                PrefsUtils.putInt(owner.context, "query_six_month_date_month", queryDate);

                owner.monthDataList.clear();
                owner.monthDataList.addAll(data);
                // This must run before showGraph below, which reads the gprsGraphData and
                // wlanGraphData arrays that this call assigns.
                owner.buildGraphData();
                owner.monthRes.prmOut.data.clear();

                owner.monthRes.prmOut.data.addAll(data);
                String _jsontxt = JSONObject.toJSONString(owner.monthRes);
                PrefsUtils.putString(owner.context, "user_pruden_mnths", _jsontxt);
                owner.showGraph(owner.gprsGraphData,owner.wlanGraphData);
            }
        }else{
            ToastUtil.show(owner.context, ResultCode.getErrorMessage(code));
        }
        LoadingDialog.dismiss();
    }
}
