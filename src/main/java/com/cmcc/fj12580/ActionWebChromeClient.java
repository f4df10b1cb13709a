package com.cmcc.fj12580;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows page alerts as native dialogs and mirrors load progress on the bar.
 */
class ActionWebChromeClient extends WebChromeClient {
	final ActionWebActivity activity;

	ActionWebChromeClient(ActionWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.str_prompt)
				.setMessage(message)
				.setPositiveButton(R.string.determine, new JsConfirmClickListener2(this, result));
		// Not cancelable: the page's alert must be answered through the button so its JsResult
		// completes.
		builder.setCancelable(false);
		builder.show();
		// true tells WebView the alert is handled here and it shows none of its own.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
	}
}
