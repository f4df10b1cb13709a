/*
 * Timer task that, when it fires, dismisses the activity's progress, marks the card query finished
 * and starts payment with empty card and bank details.
 */
package com.dallanex.mcharge;

import java.util.TimerTask;

class DelayedQueryTask extends TimerTask {
    final SelectAmountActivity activity;

    DelayedQueryTask(SelectAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgress();
        activity.finished = true;
        // amount is converted to hundredths by multiplying by 100 and truncating, so "30" becomes
        // "3000".
        activity.startPay(activity.phoneNumber, ((int) (Double
                        .parseDouble(activity.amount) * 100)) + "", "", "",
                activity.notice);
    }
}
