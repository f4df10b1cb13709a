/*
 * Appends queried lines to the ticket query screen and refreshes its adapter. A success with no
 * lines and any failure both close the screen, the failure after an optional toast. The loading
 * dialog is dismissed first in each case.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.beanresult.QueryCarResult;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class TicketQueryLoadCallback implements ResultCallback {
    final TicketQueryActivity activity;

    TicketQueryLoadCallback(TicketQueryActivity ticketQueryActivity) {
        super();
        activity = ticketQueryActivity;
    }

    @Override
    public void onSuccess(Object result) {
        LoadingDialog.dismiss();
        QueryCarResult queryResult = (QueryCarResult) result;
        if ((queryResult.getLineCar() == null) || (queryResult.getLineCar().size() <= 0)) {
            // setResult(-1) is RESULT_OK with no data Intent, so the caller sees a normal result
            // even though no lines were found.
            activity.setResult(-1);
            activity.finish();
        } else {
            activity.lines.addAll(queryResult.getLineCar());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String error) {
        LoadingDialog.dismiss();
        if ((error != null) && (!error.equals(""))) {
            ToastUtil.showCentered(activity, error);
        }

        activity.finish();
    }
}
