package com.handmark.pulltorefresh.library;

import android.widget.AbsListView;

/**
 * Whether a list shows its first row from the top, for the pull-to-refresh stand-ins.
 */
final class ListTop {

	static boolean isAtTop(AbsListView list) {
		if (list.getChildCount() == 0) {
			return true;
		}
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}
}
