package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the app's plain screens: no title bar, and a guard against repeated fast taps.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the subclass sets its layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public boolean isFastClick() {
		// Shared static state: a tap on any screen counts against the next one.
		return CommonUtil.isFastDoubleClick();
	}
}
