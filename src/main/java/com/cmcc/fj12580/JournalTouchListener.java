/*
 * On finger down, hands the lazy scroll view the item views and this item's position. Returning
 * false leaves the event unconsumed, so the normal click and scroll handling still runs.
 */
package com.cmcc.fj12580;

import android.view.MotionEvent;
import android.view.View;

class JournalTouchListener implements View.OnTouchListener {

	final HuiJoumalInfoActivity activity;
	private final int position;

	JournalTouchListener(HuiJoumalInfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.scrollView.setmClick(activity.itemViews, position);
		}
		return false;
	}

}
