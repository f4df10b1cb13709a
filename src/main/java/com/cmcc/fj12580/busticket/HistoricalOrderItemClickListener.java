/*
 * Only a tap on the row whose index equals the number of loaded orders (the row after the last
 * order) does anything. That tap shows the loading state and requests more orders; taps on order
 * rows are ignored.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.AdapterView;

class HistoricalOrderItemClickListener implements AdapterView.OnItemClickListener {
    final HistoricalOrderActivity activity;

    HistoricalOrderItemClickListener(HistoricalOrderActivity historicalOrderActivity) {
        super();
        activity = historicalOrderActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.orders.size() == position) {
            activity.moreView.showLoading();
            activity.requestOrders();
        }
    }
}
