/*
 * Dialog button listener that confirms the pending JavaScript alert result, so the page's script
 * can continue once the user taps the button.
 */
package com.renverix.barcode.wap;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultClickListener implements android.content.DialogInterface.OnClickListener {

	final WapChromeClient chromeClient;

	private final JsResult result;

	JsResultClickListener(WapChromeClient chromeClient,
							  JsResult result) {
		this.chromeClient = chromeClient;

		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
