package com.cmcc.fj12580;

import android.view.View;

/**
 * A tap on a bottom tab: switches to it and records it as the target tab.
 */
class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final int index;

    MainTabClickListener(MainActivity activity, int index) {
        super();
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // switchTab records the target tab and moves the tab host. This listener replaced the
        // widget's own switching, so it must do both.
        activity.switchTab(index);
    }
}
