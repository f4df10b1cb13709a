/*
 * Shows a shop page inside a WebView, opened from an intent that carries the page address, a phone
 * number and a brand id. onCreate sets up zoom and JavaScript and registers a bridge named
 * "operator". The page can call this bridge to open the barcode scanner or to step back in its
 * history. onCreate then shows a progress dialog and loads the checked address. Page-load and
 * chrome callbacks go to separate client classes, which are given this activity.
 */
package com.renverix.barcode.wap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renverix.barcode.CaptureActivity;
import com.renverix.barcode.R;

public class WapActivity extends Activity {
	private WebView mWebView;

	private String phoneNum;
	private String brandId;
	/**
	 * The value ends with an empty shopId query parameter, and the system property can replace
	 * only the part before the path.
	 */
	final static String urlStr = System.getProperty("fj.shop.url", "http://203.0.113.10:8011")
			+ "/shop/goods/goods!visitwap.action?shopId=";

	/**
	 * 校验传入的地址，不合法时使用默认商品页地址
	 * 
	 * @param rurl
	 *            extra中的网址
	 * @return 短链或商品页地址原样返回，否则返回默认商品页地址
	 */

	public static String getURLTurn(String rurl) {
		Log.i("test","===============s==============="+rurl);
		String result = "";
		// A null address falls back to urlStr. An address that starts with urlStr, such as urlStr
		// followed by "42", is returned unchanged, and any other host gets urlStr instead.
		if (rurl == null) {
			result = urlStr;
		} else {
			//短链
			if (rurl.startsWith("http://t.cn/")
					|| rurl.startsWith(urlStr)) {
				result = rurl;
			} else {
				result = urlStr;
			}
		}

		return result;
	}

	final String urlAddParam() {
		String url = "&phoneNum=" + phoneNum + "&brandId=" + brandId
				+ "&channel=12580hsh";
		return url;
	}

	protected void initWebView() {
		progressBar = ProgressDialog.show(WapActivity.this, null, "正在进入网页，请稍后…");
		alertDialog = new AlertDialog.Builder(this).create();

	}

	ProgressDialog progressBar;
	AlertDialog alertDialog;

	/** Called when the activity is first created. */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wapwebview);
		Bundle extras = getIntent().getExtras();

		findViewById(R.id.button_back).setOnClickListener(new BackClickListener(this));

		mWebView = (WebView) findViewById(R.id.todocumentwebview_wv);

		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);

		mWebView.addJavascriptInterface(new JsInterface(), "operator");
		
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");

		// The progress dialog is created before any load starts, so it is already on screen while
		// the first page comes in.
		initWebView();

		// The starting intent must carry extras, or getExtras returns null and these calls throw.
		if (extras.getString("phoneNum") != null) {
			phoneNum = extras.getString("phoneNum");
		}
		if (extras.getString("brandId") != null) {
			brandId = extras.getString("brandId");
		}

		// Without a "website" extra the WebView stays empty.
		if (extras.getString("website") != null) {
			String url = extras.getString("website");
			mWebView.loadUrl(getURLTurn(url));
		}

		mWebView.setWebViewClient(new WapViewClient(this));

		mWebView.setWebChromeClient(new WapChromeClient(this));
	}

	private final class JsInterface {

		public JsInterface() {
		}

		@JavascriptInterface
		public void openCaptureActivity() {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			intent.setClass(WapActivity.this, CaptureActivity.class);
			startActivity(intent);
			// This activity is closed after the scanner starts, so going back from the scanner
			// does not return to this page.
			finish();
		}

		@JavascriptInterface
		public void goBack() {
			// The page calls in on the bridge's thread; the WebView is driven on the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					mWebView.goBack();
				}
			});
		}
	}

}
