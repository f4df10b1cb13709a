/*
 * Routes taps on the three navigation buttons. The left button highlights its icon and opens the
 * classify popup directly. The middle and right buttons load navigation data with
 * classifyListener. The tapped view is recorded first as anchorView.
 */
package com.cmcc.fj12580.layout;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.fj12580.R;

class NavigitionClickListener implements OnClickListener{

	final NavigitionLayout layout;
	NavigitionClickListener(NavigitionLayout layout) {
		this.layout = layout;


	}
	@Override
	public void onClick(View v) {

		// Recorded before the switch; NavigitionSelectListener later switches on anchorView's id
		// to pick which popup to open.
		layout.anchorView = v;

		switch (v.getId()) {
		case R.id.navigation_left:

			layout.highlightLeft(R.drawable.category_all_green_ico);
			layout.classifyPopup.showPop(v);

			break;
		case R.id.navigation_middle:

			layout.loadNavigationData(layout.classifyListener);

			break;
		case R.id.navigation_right:

			layout.loadNavigationData(layout.classifyListener);

			break;

		default:
			break;
		}

	}
}
