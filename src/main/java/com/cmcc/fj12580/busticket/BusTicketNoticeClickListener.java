/*
 * Opens the ticket notice page in ActionWebActivity when tapped, passing a fixed title and a page
 * URL.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.view.View;

import com.cmcc.fj12580.ActionWebActivity;

class BusTicketNoticeClickListener implements View.OnClickListener {
    final BusTicketActivity activity;

    BusTicketNoticeClickListener(BusTicketActivity busTicketActivity) {
        super();
        activity = busTicketActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity, ActionWebActivity.class);
        intent.putExtra("titlett", "购票须知");
        // The host comes from the fj.web.url system property, or from the fallback when that
        // property is unset, and the notice path is appended in both cases.
        intent.putExtra("actionUrl", System.getProperty("fj.web.url", "http://203.0.113.10") + "/portal/ticketNotice/notice.html");
        activity.startActivity(intent);
    }
}
