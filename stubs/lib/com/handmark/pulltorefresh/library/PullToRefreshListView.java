package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshListView: a ListView that refreshes
 * when pulled down from its first row. Like the library's list, it carries its pull header as
 * row 0 (an empty one here), so the content rows start at position 1.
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
		list.addHeaderView(new FrameLayout(context), null, false);
		return list;
	}

	@Override
	protected boolean isReadyForPull() {
		return ListTop.isAtTop(getRefreshableView());
	}
}
