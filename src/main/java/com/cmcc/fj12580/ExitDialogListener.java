package com.cmcc.fj12580;

import android.content.DialogInterface;

import com.b.a.b.d_2;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs before finish and System.exit, which end the process straight away.
        d_2.a().f();
        d_2.a().d();
        activity.finish();
        System.exit(0);
    }
}
