/*
 * Appends loaded stop stations to the stop list screen and notifies its adapter. A null item list
 * adds nothing. Failures toast only a non-empty message, and the loading dialog is dismissed last
 * on both paths.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.StopStationBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StopStationLoadCallback implements ResultCallback {
    final StopStationActivity activity;

    StopStationLoadCallback(StopStationActivity stopStationActivity) {
        super();
        activity = stopStationActivity;
    }

    @Override
    public void onSuccess(Object result) {
        StopStationBean bean = (StopStationBean) result;
        if (bean.getItem() != null) {
            activity.stops.addAll(bean.getItem());
            activity.adapter.notifyDataSetChanged();
        }

        LoadingDialog.dismiss();
    }

    @Override
    public void onFailure(String error) {
        if ((error != null) && (!error.equals(""))) {
            ToastUtil.show(activity, error);
        }

        LoadingDialog.dismiss();
    }
}
