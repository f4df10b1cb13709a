/*
 * Handles confirmation of the exit dialog. It clears the image loader's memory and disk caches,
 * finishes MainActivity, and then ends the whole process with System.exit(0).
 */
package com.cmcc.fj12580;

import android.content.DialogInterface;

import com.cmcc.fj12580.image.ImageLoader;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageLoader.clearMemoryCache();
        ImageLoader.clearDiskCache();
        activity.finish();
        System.exit(0);
    }
}
