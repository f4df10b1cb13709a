package com.cmcc.fj12580;

import android.view.View;

/**
 * Title bar back button of the web page: closes the page.
 */
class ATBackClickListener implements View.OnClickListener {
	final ATWebActivity activity;

	ATBackClickListener(ATWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only the back button closes the page; other views sharing this listener are ignored.
		if (view.getId() == R.id.btnBack) {
			activity.finish();
		}
	}
}
