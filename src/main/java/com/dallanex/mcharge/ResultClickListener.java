/*
 * Returns from the result screen to MobileChargeActivity with the extra result=success, then
 * finishes the current activity.
 */
package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final ResultActivity activity;

    ResultClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MobileChargeActivity.class);
        // CLEAR_TOP finishes any activities above an existing MobileChargeActivity in the task;
        // setFlags replaces any other flags on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("result", "success");
        activity.startActivity(intent);
        activity.finish();
    }
}
