/*
 * Click handler that opens the activity's exit confirmation popup, anchored on the clicked view,
 * for the back button only; other view ids are ignored.
 */
package com.cmcc.fj12580;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActionWebActivity activity;

    BackClickListener(ActionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                activity.exitDialog.showPop(view);
                break;
        }
    }
}
