/*
 * Applies a refresh or page reply for HuiwantLayout1's grouped list. On success with items,
 * clearList decides whether the groups are replaced or added to. countNum is kept in pageSize,
 * every group is expanded, and the more footer is shown while groups held are fewer than countNum.
 * An error re-allows loading and shows the code's message.
 */
package com.cmcc.fj12580.layout;

import android.widget.LinearLayout.LayoutParams;

import java.util.List;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class Huiwant1ResponseCallback extends ResponseCallback {
	final HuiwantLayout1 layout;
	private final boolean clearList;
	Huiwant1ResponseCallback(HuiwantLayout1 layout, boolean clearList) {
		this.layout = layout;
		this.clearList = clearList;
	}
	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {

		// Called before any branch, so the pull-to-refresh spinner stops on every path, including
		// errors and empty replies.
		layout.pullListView.onRefreshComplete();

		if (resultCode == ResultCode.SUCCESS) {

			layout.groupMoreView.showMore();
			// Set before the item check, so an empty success also re-arms loading.
			layout.canLoadMore = true;
			if (items != null && items.size() > 0) {

				// pageIndex is taken from the count after this page is added, and after any
				// clear.
				layout.pageIndex = (clearList ? 0 : layout.groupItems.size()) + items.size();
				if (clearList) {
					layout.groupItems.clear();
					// The adapter is told about the clear before the new groups are added, and
					// told again after.
					layout.groupAdapter.notifyDataSetChanged();
				}

				// pageSize holds the server's total count, not a page length, and it is what the
				// footer check below compares against.
				layout.pageSize = countNum;
				layout.groupItems.addAll(items);
				layout.groupAdapter.notifyDataSetChanged();
				// Runs after the adapter is notified, so the groups just added exist when every
				// group is expanded.
				layout.expandAllGroups();

				// For example, 15 groups held with countNum 40 keeps the more footer; 40 of 40
				// hides it.
				if (layout.groupItems.size() < countNum) {
					layout.groupMoreView.isGoneMore(false);
				}else {
					layout.groupMoreView.isGoneMore(true);
				}

				layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			} else {
				ToastUtil.show(layout.context, resultMsg);
			}

		} else {
			layout.canLoadMore = true;
			layout.groupMoreView.showMore();
			ToastUtil.show(layout.context, ResultCode.getErrorMessage(resultCode));
		}
		// A failed or empty refresh keeps the offset at the groups held.
		layout.pageIndex = layout.groupItems.size();



	}

}
