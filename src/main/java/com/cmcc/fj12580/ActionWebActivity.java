/*
 * Shows a URL supplied by the Intent in a WebView, with JavaScript enabled, a WebAppInterface
 * bridge named "fj12580", zoom, and downloads passed to DownloadUtil. Two extras change the
 * screen: "isShowTitle" false hides overlayView, and "isClose" true makes the back key show a
 * confirmation dialog instead of walking page history. onCreate builds the title bar and the
 * WebView, loads the page and then creates the dialog; the dialog only has to exist before the
 * first back press, which reads it.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.common.util.DownloadUtil;
import com.cmcc.fj12580.statistics.WebAppInterface;
import com.cmcc.fj12580.view.PopupDialog;

public class ActionWebActivity extends Activity {
	private WebView webView;
	private TextView titleView;
	private View overlayView;
	private ImageButton backButton;
	ProgressBar progressBar;
	private WebViewClient webViewClient = new ActionWebViewClient(this);
	private WebChromeClient webChromeClient = new ActionWebChromeClient(this);
	private View.OnClickListener backClickListener = new BackClickListener(
			this);
	private boolean closeOnBack;
	PopupDialog exitDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_web_activity);
		// The window resizes for the soft keyboard so that focused page inputs stay visible, and
		// the keyboard starts hidden.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initTitleBar();
		initWebView();
		loadIntentUrl();
		initExitDialog();
	}

	private void initTitleBar() {
		overlayView = this.findViewById(R.id.iv_view);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setText(getString(R.string.title_my_tuan));
		backButton.setOnClickListener(backClickListener);
	}

	private void initWebView() {
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		webView = (WebView) findViewById(R.id.wvWebView);
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(webChromeClient);
		webView.setDownloadListener(new FileDownloadListener());
		webView.addJavascriptInterface(new WebAppInterface(this), "fj12580");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	private void loadIntentUrl() {
		Intent intent = this.getIntent();
		boolean isShow;
		if (intent != null) {
			// Defaults to true, so the view stays visible when the extra is missing.
			isShow = intent.getBooleanExtra("isShowTitle", true);
			// A missing title extra becomes the text "null" through the concatenation.
			titleView.setText(intent.getStringExtra("titlett") + "");
			if (!isShow) {
				overlayView.setVisibility(View.GONE);
			}
			webView.loadUrl(intent.getStringExtra("actionUrl") + "");
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// Read again from the Intent on each press, defaulting to false.
			closeOnBack = getIntent().getBooleanExtra("isClose", false);
			if (!closeOnBack) {
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
			} else {
				// In this mode the WebView history is not walked; leaving is left to the dialog.
				exitDialog.showPop(webView);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initExitDialog() {
		exitDialog = new ExitDialog(this, this);
		exitDialog.setBtnReghtText(R.string.determine);
		exitDialog.setTitle("是否退出？");
	}

	private class FileDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The filename is the text after the last "/" of the URL, query string included; a URL
			// ending in "/" gives an empty name.
			String filename = url.substring(url.lastIndexOf("/") + 1);
			DownloadUtil.init(ActionWebActivity.this);
			DownloadUtil.download(url, ActionWebActivity.this, filename);
		}
	}
}
