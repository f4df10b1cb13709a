/*
 * Captures the destination row's screen position into stopLocation after layout, when that
 * position is known. It then removes itself, so it runs only once.
 */
package com.cmcc.fj12580.busticket;

import android.view.ViewTreeObserver;

class BusTicketStopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BusTicketActivity activity;

    BusTicketStopLayoutListener(BusTicketActivity busTicketActivity) {
        super();
        activity = busTicketActivity;
    }

    public void onGlobalLayout() {
        activity.reachCityLayout.getLocationOnScreen(activity.stopLocation);
        activity.reachCityLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
