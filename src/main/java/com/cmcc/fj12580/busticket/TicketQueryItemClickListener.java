/*
 * Handles taps in the ticket query results. The row just past the last loaded line calls
 * loadIfEmpty. A ticket row opens through onTicketClicked only when Global holds a non-empty user
 * id. Otherwise a centered toast asks the user to log in, and the login screen is started with 21.
 */
package com.cmcc.fj12580.busticket;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

class TicketQueryItemClickListener implements AdapterView.OnItemClickListener {
    final TicketQueryActivity activity;

    TicketQueryItemClickListener(TicketQueryActivity ticketQueryActivity) {
        super();
        activity = ticketQueryActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.lines.size() == position) {
            activity.loadIfEmpty();
        } else if (!Global.getInstance().getUserId().equals("")) {
            activity.onTicketClicked(view, position);
        } else {
            ToastUtil.showCentered(activity, "  请先登录  ");
            MDeal.startLoginActivity(activity, 21);
        }
    }
}
