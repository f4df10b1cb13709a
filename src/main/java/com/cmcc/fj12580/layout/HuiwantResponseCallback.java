package com.cmcc.fj12580.layout;

import android.widget.LinearLayout.LayoutParams;

import java.util.List;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

/**
 * Applies a page; a refresh clears the old items only after a non-empty page arrives.
 */
class HuiwantResponseCallback extends ResponseCallback {
	final HuiwantLayout layout;
	private final boolean clearList;
	HuiwantResponseCallback(HuiwantLayout layout, boolean clearList) {
		this.layout = layout;
		this.clearList = clearList;
	}
	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {


		if (resultCode == ResultCode.SUCCESS) {

			if (items != null && items.size() > 0) {

				if (clearList) {
					layout.items.clear();
				}

				layout.pageCount = countNum;
				layout.items.addAll(items);
				// The next offset equals the item count, e.g. 30 after one 30-item page.
				layout.pageIndex = layout.items.size();
				layout.adapter.notifyDataSetChanged();

				layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

				// The footer hides once the held count reaches countNum.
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

		// Runs for success and failure alike, so the latch is always re-armed and the refresh
		// spinner always stops. A failed or empty refresh keeps the offset at the items held.
		layout.pageIndex = layout.items.size();
		layout.hasMore = true;
		layout.moreView.showMore();
		layout.pullListView.onRefreshComplete();


	}

}
