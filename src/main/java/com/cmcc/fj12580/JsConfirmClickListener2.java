/*
 * Confirms a JavaScript dialog shown for the web page when its button is pressed.
 */
package com.cmcc.fj12580;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener2 implements DialogInterface.OnClickListener {

    final ActionWebChromeClient host;
    private final JsResult result;


    JsConfirmClickListener2(ActionWebChromeClient host, JsResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The page's pending dialog call waits until the JsResult is confirmed or cancelled.
        this.result.confirm();
    }

}
