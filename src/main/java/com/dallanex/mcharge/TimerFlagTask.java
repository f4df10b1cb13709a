/*
 * TimerTask whose run sets the given PayActivity's timerFired flag to true; it never clears it.
 */
package com.dallanex.mcharge;

import java.util.TimerTask;

class TimerFlagTask extends TimerTask {
    final PayActivity activity;

    TimerFlagTask(PayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.timerFired)
            activity.timerFired = true;
    }
}
