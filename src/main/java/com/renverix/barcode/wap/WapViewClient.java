/*
 * WebView callbacks for WapActivity: keeps all navigation inside the WebView, appends the
 * activity's extra parameters to URLs under WapActivity.urlStr, closes the progress dialog when a
 * page finishes and shows load errors in the activity's alert dialog.
 */
package com.renverix.barcode.wap;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WapViewClient extends WebViewClient {

	final WapActivity activity;

	WapViewClient(WapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.i("test","===============shouldOverrideUrlLoading==============="+url);
		// Returning true means this WebView loads every link itself. URLs starting with
		// WapActivity.urlStr get urlAddParam() appended, and other URLs load unchanged.
		if (url.startsWith(WapActivity.urlStr)) {
			view.loadUrl(url + activity.urlAddParam());
		} else {
			view.loadUrl(url);
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The progress dialog is dismissed only while it is still on screen, since this callback
		// runs for each finished page.
		if (activity.progressBar.isShowing()) {
			activity.progressBar.dismiss();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The activity's single alertDialog is reused for each error, with its title, message and
		// button overwritten each time.
		activity.alertDialog.setTitle("ERROR");

		activity.alertDialog.setMessage(description);

		activity.alertDialog.setButton("OK", new ErrorDialogListener(this));

		activity.alertDialog.show();

	}

}
