package com.cmcc.fj12580.layout;

import android.widget.LinearLayout.LayoutParams;

import java.util.List;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Applies a journal page response; clearList is true for a refresh and false for paging.
 */
class HuiJoumalResponseCallback extends ResponseCallback {
	final HuiJoumalLayout layout;
	private final boolean clearList;
	HuiJoumalResponseCallback(HuiJoumalLayout layout, boolean clearList) {
		this.layout = layout;
		this.clearList = clearList;
	}
	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {


		if (resultCode == ResultCode.SUCCESS) {

			if (items != null && items.size() > 0) {

				// The old items are cleared only once a non-empty page has arrived, so a failed
				// refresh keeps the current list on screen.
				if (clearList) {
					layout.items.clear();
				}

				layout.pageCount = countNum;
				layout.items.addAll(items);
				// pageIndex becomes the count of items held, so the next request continues after
				// them; with 40 items held it is 40.
				layout.pageIndex = layout.items.size();
				layout.adapter.notifyDataSetChanged();

				layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

				// The footer is shown while more remain, e.g. 40 held of countNum 55.
				if (layout.items.size() < countNum) {

					layout.moreView.isGoneMore(false);
				}else {

					layout.moreView.isGoneMore(true);
				}

			} else {
				ToastUtil.show(layout.context, resultMsg);
			}

		} else {
			ToastUtil.show(layout.context, ResultCode.getErrorMessage(resultCode));
		}

		// These run after every response, including errors, re-arming the scroll latch, restoring
		// the footer and ending the pull-to-refresh spinner. A failed or empty refresh keeps the
		// offset at the items held.
		layout.pageIndex = layout.items.size();
		layout.hasMore = true;
		layout.moreView.showMore();
		layout.pullListView.onRefreshComplete();


	}

}
