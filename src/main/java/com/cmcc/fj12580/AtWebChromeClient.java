/*
 * Shows JavaScript alert() calls from a WebView as a native dialog with one confirm button, and
 * copies each page-load progress value into the owning activity's progress bar.
 */
package com.cmcc.fj12580;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AtWebChromeClient extends WebChromeClient {
	final ATWebActivity activity;

	AtWebChromeClient(ATWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.str_prompt)
				// 弹出框标题
				.setMessage(message)
				// 弹出框内容
				// 弹出框"是"按钮
				.setPositiveButton(R.string.determine, new JsConfirmClickListener(this,result));
		// Not cancelable, so the back key or an outside tap cannot close the dialog; only its
		// button can.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells WebView this client has handled the alert, so its default dialog is
		// not shown.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
	}
}
