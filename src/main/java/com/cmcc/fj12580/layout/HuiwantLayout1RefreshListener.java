package com.cmcc.fj12580.layout;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Pull-to-refresh restarts the grouped list from offset zero.
 */
class HuiwantLayout1RefreshListener implements OnRefreshListener<ExpandableListView> {

	final HuiwantLayout1 layout;
	HuiwantLayout1RefreshListener(HuiwantLayout1 layout) {
		this.layout = layout;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

		// The offset is reset before the request, so the reload begins at the first page.
		layout.pageIndex = 0;
		layout.requestData(true,false);
	}

}
