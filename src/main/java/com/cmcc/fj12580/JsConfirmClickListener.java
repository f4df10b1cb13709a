/*
 * Positive button handler for a JavaScript confirm dialog; calling confirm on the stored JsResult
 * resolves the page's confirm() call as accepted.
 */
package com.cmcc.fj12580;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener{
	final AtWebChromeClient chromeClient;
	private final JsResult jsResult;

	JsConfirmClickListener(AtWebChromeClient chromeClient, JsResult jsResult){
		this.chromeClient = chromeClient;
		this.jsResult = jsResult;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		jsResult.confirm();
	}
}
