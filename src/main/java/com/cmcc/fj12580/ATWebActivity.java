/*
 * Hosts a WebView page whose address and title come from the launching Intent, with JavaScript
 * enabled and a WebAppInterface bridge exposed to pages under the name "fj12580". onCreate sets up
 * the title bar, configures the WebView and only then loads the page, because loading reads both
 * titleView and webView. When the "isFlag" extra is true and a user id is present, query
 * parameters for account, device and channel are appended to the URL. onActivityResult with
 * request code 21 builds the same URL again, so a page opened without a user id can be reloaded
 * once one exists. The back key walks the WebView history before closing, and page downloads are
 * handed to DownloadUtil.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.common.util.DownloadUtil;
import com.cmcc.common.util.LogUtil;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.statistics.ChannelGetUtil;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.ToolUtil;
import com.cmcc.fj12580.statistics.WebAppInterface;

public class ATWebActivity extends Activity {
	ProgressBar progressBar;
	private WebView webView;
	private TextView titleView;
	private ImageButton backButton;
	/**
	 * These helpers receive this activity while its fields are being initialised, before onCreate
	 * runs, so every view field is still null when their constructors execute.
	 */
	private WebViewClient webViewClient = new ATWebViewClient(this);
	private WebChromeClient webChromeClient = new AtWebChromeClient(this);
	private View.OnClickListener backClickListener = new ATBackClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_web_activity);
		initTitleBar();
		initWebView();
		// Must follow initTitleBar and initWebView, since it writes to titleView and loads into
		// webView.
		loadIntentUrl();
	}

	private void initTitleBar() {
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
		// Every page loaded here, including whatever URL the Intent supplies, can call the methods
		// of this WebAppInterface through the JavaScript name "fj12580".
		webView.addJavascriptInterface(new WebAppInterface(this), "fj12580");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	private void loadIntentUrl() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// Concatenating "" turns a missing extra into the literal text "null" rather than
			// passing null to setText.
			titleView.setText(intent.getStringExtra("titlett") + "");
			// A false or absent "isFlag" loads the raw URL directly; true goes through
			// loadUrlWithParams, which can still fall back to the raw URL.
			if(intent.getBooleanExtra("isFlag",false)){
				loadUrlWithParams();//url 带参数的
			}else{
				webView.loadUrl(intent.getStringExtra("actionUrl") + "");
			}
		} else {
			// With no Intent to read there is nothing to show, so the screen closes.
			finish();
		}
	}

	private void loadUrlWithParams() {
		// An empty user id skips the parameters and loads the plain actionUrl instead.
		if (!Global.getInstance().getUserId().equals("") && getIntent() != null) {
			String phone = PreferenceStore.getInstance(this).getString("mobileNumber");
			String homeCity = PreferenceStore.getInstance(this).getString("HomeCity");
			StringBuilder builder = new StringBuilder();
			builder.append(getIntent().getStringExtra("actionUrl"))
					.append("?mobile=").append(phone).append("&imei=")
					.append(ToolUtil.getTelImei(this)).append("&areaId=")
					.append(homeCity).append("&channel=")
					.append(ChannelGetUtil.getCnidMetaData(this))
					.append("&ustat=")
					.append(ChannelGetUtil.getUstat(this)).append("&apn=")
					.append(ChannelGetUtil.getAPN(this)).append("&verCode=")
					.append(ChannelGetUtil.getClientVersion(this));
			String url = builder.toString();
			LogUtil.d("ATWebActivity", url);
			webView.loadUrl(url);
		} else {
			webView.loadUrl(getIntent().getStringExtra("actionUrl") + "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reload with the user parameters once a user id is present
		if (requestCode == 21) {
			// If the user id is still empty, the current page is left as it is.
			if (!Global.getInstance().getUserId().equals("")) {
				if (getIntent() != null) {
					String phone = PreferenceStore.getInstance(this).getString("mobileNumber");
					String homeCity = PreferenceStore.getInstance(this).getString("HomeCity");
					StringBuilder sb = new StringBuilder();
					sb.append(getIntent().getStringExtra("actionUrl"))
							.append("?mobile=").append(phone).append("&imei=")
							.append(ToolUtil.getTelImei(this))
							.append("&areaId=").append(homeCity)
							.append("&channel=")
							.append(ChannelGetUtil.getCnidMetaData(this))
							.append("&ustat=")
							.append(ChannelGetUtil.getUstat(this))
							.append("&apn=").append(ChannelGetUtil.getAPN(this))
							.append("&verCode=")
							.append(ChannelGetUtil.getClientVersion(this));
					String url = sb.toString();
					webView.loadUrl(url);
					LogUtil.d("ATWebActivity", url);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press is handled, so holding back does not pop several
		// pages. Returning true keeps the default back handling from also finishing the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class FileDownloadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			String filename = url.substring(url.lastIndexOf("/") + 1);
			// DownloadUtil is initialised again before every download, not once per activity.
			DownloadUtil.init(ATWebActivity.this);
			DownloadUtil.download(url, ATWebActivity.this, filename);
		}
	}
}
