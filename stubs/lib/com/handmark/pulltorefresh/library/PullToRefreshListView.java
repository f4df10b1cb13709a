package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshListView: a ListView that refreshes
 * when pulled down from its first row.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}

	@Override
	protected boolean isReadyForPull() {
		return ListTop.isAtTop(getRefreshableView());
	}
}
