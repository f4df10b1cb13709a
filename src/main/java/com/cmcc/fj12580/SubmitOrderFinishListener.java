/*
 * Closes the order screen when its trigger listener fires.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.statistics.OnMListener;

class SubmitOrderFinishListener implements OnMListener {

    final SubmitOrderActivity activity;


    SubmitOrderFinishListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggerListener() {
        this.activity.finish();
    }
}
