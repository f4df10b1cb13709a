/*
 * Hides the date container whenever the popup it is registered on is dismissed. This covers every
 * way the popup closes, not only the path that follows a date selection.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.PopupWindow;

class BusTicketDismissListener implements PopupWindow.OnDismissListener {
    final BusTicketActivity activity;

    BusTicketDismissListener(BusTicketActivity busTicketActivity) {
        super();
        activity = busTicketActivity;
    }

    public void onDismiss() {
        activity.dateContainer.setVisibility(View.GONE);
    }
}
