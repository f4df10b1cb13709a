/*
 * Shows JavaScript alerts from the page in a native dialog tied to WapActivity.
 */
package com.renverix.barcode.wap;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WapChromeClient extends WebChromeClient {

	final WapActivity activity;

	WapChromeClient(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		// Returning true tells the WebView the alert is handled here. The dialog cannot be
		// cancelled, so its ok button, which confirms the result, is the only way to dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setTitle(
				"提示").setMessage(message).setPositiveButton(
				"ok", new JsResultClickListener(this,  result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

}
