/*
 * Drives the WebView of an ActionWebActivity. Each page start resets and shows the activity's
 * progress bar and a loading dialog. A finished page or a load error hides both again. Clicked
 * links load in the same WebView.
 */
package com.cmcc.fj12580;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.common.util.LoadingDialog;

/**
 * Resolve url to web page
 */
class ActionWebViewClient extends WebViewClient {

    final ActionWebActivity activity;

    ActionWebViewClient(ActionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error, whatever its kind, cancels the request instead of continuing
        // with the page.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);
        LoadingDialog.show(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.progressBar.setVisibility(View.GONE);
        LoadingDialog.dismiss();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        activity.progressBar.setVisibility(View.GONE);
        LoadingDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only URLs with no "tel:" anywhere in them are loaded here. Returning true in both
        // branches keeps the WebView from handling the link itself, so a tel: link is not loaded
        // at all.
        if (url.indexOf("tel:") < 0) {
            view.loadUrl(url);
        }
        return true;
    }

}
