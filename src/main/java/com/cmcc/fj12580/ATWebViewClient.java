/*
 * Ties an ATWebActivity's progress bar to WebView page events: reset to zero and shown when a page
 * starts, hidden when it finishes or fails to load.
 */
package com.cmcc.fj12580;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ATWebViewClient extends WebViewClient {

	final ATWebActivity activity;

	ATWebViewClient(ATWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error cancels the load instead of proceeding.
		handler.cancel();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.GONE);
	}

	// 加载出错
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// URLs containing "tel:" anywhere are not loaded; since true is returned either way, the
		// WebView never loads them itself, so they are dropped.
		if (url.indexOf("tel:") < 0) {
			view.loadUrl(url);
		}
		return true;
	}

}
