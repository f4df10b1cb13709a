/*
 * Shared item handler for the order screen's option dialog. The dialog's flag tells whether it was
 * opened for pay type or ticket type. The tapped row's text is copied into that field and its
 * position is stored as the field's tag. The dialog is then dismissed.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cmcc.fj12580.R;

class OrderCarOptionClickListener implements AdapterView.OnItemClickListener {
    final OrderCarActivity activity;

    OrderCarOptionClickListener(OrderCarActivity orderCarActivity) {
        super();
        activity = orderCarActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any other flag leaves both fields unchanged, but the dialog is still dismissed below.
        switch(activity.ticketTypeDialog.getFlag()) {
            case R.id.layout_PayType: {
                activity.payTypeView.setText(((TextView)view).getText());
                activity.payTypeView.setTag(Integer.valueOf(position));
                break;
            }
            case R.id.layout_TicketType: {
                activity.ticketTypeView.setText(((TextView)view).getText());
                activity.ticketTypeView.setTag(Integer.valueOf(position));
                break;
            }
        }

        activity.ticketTypeDialog.dismiss();
    }
}
