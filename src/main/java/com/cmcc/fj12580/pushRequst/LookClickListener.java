/*
 * Opens the page chosen for a pushed message when an intent can be built, then closes the dialog
 * that showed it.
 */
package com.cmcc.fj12580.pushRequst;

import android.content.Intent;
import android.view.View;

/** 
 * 查看 事件监听
 */
class LookClickListener implements View.OnClickListener {

    final DialogMessage dialog;
    private final BeanPushMessage message;

    LookClickListener(DialogMessage dialog, BeanPushMessage pushMessage) {
        this.dialog = dialog;
        this.message = pushMessage;
    }

    public void onClick(View v) {
        // The dialog activity serves as the context both for building the intent and for starting
        // it.
        Intent intent = NotifiMessage.getIntentAction(dialog, message);
        // An unknown type or entrance opens nothing; the dialog only closes.
        if (intent != null && intent.getComponent() != null) {
            dialog.startActivity(intent);
        }
        dialog.finish();
    }
}
