/*
 * When the list is pulled to refresh, this listener sets the layout's pageIndex to 0 and then
 * calls requestData(true, false).
 */
package com.cmcc.fj12580.layout;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class HuiJoumalRefreshListener implements OnRefreshListener<ListView> {

	final HuiJoumalLayout layout;
	HuiJoumalRefreshListener(HuiJoumalLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		layout.pageIndex = 0;
		layout.requestData(true,false);
	}

}
