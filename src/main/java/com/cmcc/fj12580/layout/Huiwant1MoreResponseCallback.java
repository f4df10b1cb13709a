/*
 * Applies the reply to a load-more request for HuiwantLayout1's single list. Any result code
 * re-allows loading and restores the footer. On success with items, the items are appended after
 * those already held and countNum is kept as totalCount. The footer's more control is hidden once
 * the list holds the total. An empty success or an error code shows a toast.
 */
package com.cmcc.fj12580.layout;

import android.widget.LinearLayout.LayoutParams;

import java.util.List;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class Huiwant1MoreResponseCallback extends ResponseCallback {
	final HuiwantLayout1 layout;
	Huiwant1MoreResponseCallback(HuiwantLayout1 layout) {
		this.layout = layout;
	}
	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {

		if (resultCode == ResultCode.SUCCESS) {

			// Set before the item check, so an empty success also re-allows loading more.
			layout.canLoadMore = true;
			layout.singleMoreView.showMore();

			if (items != null && items.size() > 0) {

				layout.totalCount = countNum;
				layout.singleItems.addAll(items);
				layout.singleAdapter.notifyDataSetChanged();

				// With 20 items held and countNum 35 the more control stays; at 35 of 35 it is
				// hidden.
				if (layout.singleItems.size() < countNum) {
					layout.singleMoreView.isGoneMore(false);
				}else {
					layout.singleMoreView.isGoneMore(true);
				}

				layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			} else {
				ToastUtil.show(layout.context, resultMsg);
			}

		} else {
			layout.canLoadMore = true;
			layout.singleMoreView.showMore();
			ToastUtil.show(layout.context, ResultCode.getErrorMessage(resultCode));
		}



	}

}
