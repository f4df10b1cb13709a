/*
 * Handles a tap on an amount in the list: stores the item's text as the activity's amount,
 * validates the phone number, then either queries the card on file with a timeout or goes straight
 * to payment.
 */
package com.dallanex.mcharge;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 充值项点击监听器
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final SelectAmountActivity activity;

    ItemClickListener(SelectAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position,
                            long id) {
        Adapter adapter = adapterView.getAdapter();
        // The chosen item's toString becomes activity.amount, which is later parsed as a decimal
        // number.
        activity.amount = adapter.getItem(position).toString();
        String phoneNum = activity.phoneNumber;
        // Spaces are removed only for validation; on failure checkPhone has already shown its
        // alert.
        if (!InputValidator.checkPhone(activity,
                phoneNum.replace(" ", ""))) {
            return;
        }

        if (activity.showCardHint) {
            activity.showProgress("正在查询历史支付信息...");
            // finished is cleared before the query starts; DelayedQueryTask sets it back to true
            // when it runs.
            activity.finished = false;
            activity.queryCardType(activity);
            activity.startTimeout();
        } else {
            // The amount goes to startPay in hundredths, truncated, so "50" becomes "5000".
            activity.startPay(activity.phoneNumber
                            .replaceAll(" ", ""), ((int) (Double
                            .parseDouble(activity.amount) * 100))
                            + "", activity.cardLast, activity.bankName,
                    activity.notice);
        }
    }
}
