/*
 * Any click on the view this listener is attached to asks MainActivity to show its exit dialog.
 */
package com.cmcc.fj12580;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
        return;
    }
}
