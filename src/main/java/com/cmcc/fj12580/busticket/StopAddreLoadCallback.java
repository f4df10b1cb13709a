/*
 * Adds loaded provinces to the destination list screen and notifies its adapter so the new rows
 * appear. A null item list leaves the list untouched. Failures toast only a non-empty message, and
 * the loading dialog is dismissed last on both paths.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.ProvinceBean;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class StopAddreLoadCallback implements ResultCallback {
    final StopAddreActivity activity;

    StopAddreLoadCallback(StopAddreActivity stopAddreActivity) {
        super();
        activity = stopAddreActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.getItem() != null) {
            activity.provinces.addAll(bean.getItem());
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
