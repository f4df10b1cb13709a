/*
 * On every focus change, gained or lost, the comment box is set to empty text when it already
 * holds no characters; both branches take the same step.
 */
package com.cmcc.fj12580;

import android.view.View;

class GiveFebaFocusListener implements View.OnFocusChangeListener {

	final GiveFebaActivity activity;

	GiveFebaFocusListener(GiveFebaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (activity.commentEdit.getText().length() == 0) {
				activity.commentEdit.setText("");
			}
		} else {
			if (activity.commentEdit.getText().length() == 0) {
				activity.commentEdit.setText("");
			}
		}
	}
}
