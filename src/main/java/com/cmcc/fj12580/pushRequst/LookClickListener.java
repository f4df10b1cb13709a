package com.cmcc.fj12580.pushRequst;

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
        // Opens the target page first, then finishes the dialog so it does not stay behind that
        // page.
        dialog.startActivity(NotifiMessage.getIntentAction(dialog, message));
        dialog.finish();
    }
}
