/*
 * Appends loaded start cities to the station list screen and refreshes its adapter. A null item
 * list adds nothing, and a null or empty error shows no toast. The loading dialog is dismissed
 * last on both paths.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StartStationLoadCallback implements ResultCallback {
    final StartStationActivity activity;

    StartStationLoadCallback(StartStationActivity startStationActivity) {
        super();
        activity = startStationActivity;
    }

    @Override
    public void onSuccess(Object result) {
        CityCarResBean bean = (CityCarResBean) result;
        if (bean.getItem() != null) {
            activity.cities.addAll(bean.getItem());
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
