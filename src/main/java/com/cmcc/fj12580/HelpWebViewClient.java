/*
 * Drives the help screen's progress bar from WebView page events and keeps navigation inside the
 * same WebView. Each page start resets the bar to 0 and shows it. A page finish, a general load
 * error or an SSL error hides it.
 */
package com.cmcc.fj12580;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HelpWebViewClient extends WebViewClient {

	final HelpActivity activity;

	HelpWebViewClient(HelpActivity activity) {
		this.activity = activity;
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

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.progressBar.setVisibility(View.GONE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// The base class handling runs first; this override only adds hiding the bar.
		super.onReceivedSslError(view, handler, error);
		activity.progressBar.setVisibility(View.GONE);

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A URL containing tel: anywhere is not loaded and is not handed on, because true is
		// returned on both paths. Every other URL is loaded into this same view.
		int telIndex = url.indexOf("tel:");
		if (telIndex < 0) {
			view.loadUrl(url);
		}
		return true;
	}
}
