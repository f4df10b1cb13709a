/*
 * Closes the DetailImageActivity when the attached view is clicked.
 */
package com.cmcc.fj12580;

import android.view.View;

class DetailImageCloseListener implements View.OnClickListener {	
	
	final DetailImageActivity activity;

	DetailImageCloseListener(DetailImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();		
	}
	
}
