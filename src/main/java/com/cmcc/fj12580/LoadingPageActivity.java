package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.cmcc.fj12580.flow.util.PrefsUtil;
import com.cmcc.fj12580.guide.GuideActivity;

/**
 * The launcher: shows the splash for a moment, then the first-run guide or the main screen.
 */
public class LoadingPageActivity extends Activity {

	private final Handler handler = new Handler();
	private final Runnable nextPage = new LoadingPageRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_page_activity);
		handler.postDelayed(nextPage, 2000);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(nextPage);
		super.onDestroy();
	}

	/**
	 * The guide clears "app_is_first_time" when it hands over to the main screen.
	 */
	void startNextPage() {
		Intent intent;
		if (PrefsUtil.getBoolean(this, "app_is_first_time", true)) {
			intent = new Intent(this, GuideActivity.class);
		} else {
			intent = new Intent(this, MainActivity.class);
		}
		startActivity(intent);
		finish();
	}
}
