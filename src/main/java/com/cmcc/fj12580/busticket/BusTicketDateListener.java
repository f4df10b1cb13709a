/*
 * Takes the date chosen in the wheel date dialog and stores it as the screen's selected date. It
 * shows the date followed by a space and its week day, then closes the dialog and hides the date
 * container.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.wheel.widget.date.OnDateSelectedListener;
import com.cmcc.wheel.widget.date.WheelDateView;

class BusTicketDateListener implements OnDateSelectedListener {
    final BusTicketActivity activity;

    BusTicketDateListener(BusTicketActivity busTicketActivity) {
        super();
        activity = busTicketActivity;
    }

    @Override
    public void onDateSelected(WheelDateView dateView) {
        activity.selectedDate = activity.dateDialog.getSelectTime();
        activity.dateText.setText(new StringBuilder(String.valueOf(activity.selectedDate)).append(" ").append(
                DateFormatter.getWeekDay(activity.selectedDate)).toString());
        activity.dateDialog.dismiss();
        activity.dateContainer.setVisibility(View.GONE);
    }
}
