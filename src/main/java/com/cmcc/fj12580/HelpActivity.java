package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Help page: shows the "url" extra under the "titleName" title in the web page layout.
 */
public class HelpActivity extends Activity implements View.OnClickListener {
	ProgressBar progressBar;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_web_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("titleName"));
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		webView = (WebView) findViewById(R.id.wvWebView);
		webView.setWebViewClient(new HelpWebViewClient(this));
		// UTF-8 is used for pages that declare no charset of their own.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// The "url" extra must be set, because the page is loaded straight from it.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
