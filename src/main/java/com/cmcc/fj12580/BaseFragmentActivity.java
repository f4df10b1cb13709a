package com.cmcc.fj12580;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

/**
 * Base of the screens that hold fragments, without a title bar.
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the subclass calls setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
