/*
 * Touch listener that calls the activity's onTouchRelease when a finger lifts, and returns false
 * so the view still handles the event normally.
 */
package com.dallanex.mcharge;

import android.view.MotionEvent;
import android.view.View;

class PayTouchListener implements View.OnTouchListener {
    final PayActivity activity;

    PayTouchListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.onTouchRelease();
        }
        return false;
    }
}
