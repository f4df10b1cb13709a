/*
 * Runs once after layout, when measurements are available. It records the start city row's screen
 * position into startLocation and its measured height into selectedTab, then unregisters itself so
 * later layout passes leave these values unchanged.
 */
package com.cmcc.fj12580.busticket;

import android.view.ViewTreeObserver;

class BusTicketStartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BusTicketActivity activity;

    BusTicketStartLayoutListener(BusTicketActivity busTicketActivity) {
        super();
        activity = busTicketActivity;
    }

    public void onGlobalLayout() {
        activity.startCityLayout.getLocationOnScreen(activity.startLocation);
        activity.selectedTab = activity.startCityLayout.getMeasuredHeight();
        activity.startCityLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
