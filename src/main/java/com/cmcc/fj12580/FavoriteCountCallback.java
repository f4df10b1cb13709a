/*
 * Handles the favorite-count reply for MineFragment. It settles one pending request, and on
 * success with data it stores the first item and writes its three counts into the fragment's
 * favorite labels. An empty list shows the server message, and an error code shows its mapped
 * message.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.FavoriteCount;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class FavoriteCountCallback extends ResponseCallback {

	final MineFragment mineFragment;

	FavoriteCountCallback(MineFragment mineFragment) {
		super();
		this.mineFragment = mineFragment;
	}

	@Override
	public void onResponse(int resultCode, List datas, String resultMessage,
			int totalPage) {
		mineFragment.pendingRequests--;
		if (mineFragment.pendingRequests == 0) {
			mineFragment.refreshScrollView.onRefreshComplete();
		}
		if (resultCode == ResultCode.SUCCESS) {
			if (datas != null && datas.size() > 0) {
				mineFragment.favoriteCount = (FavoriteCount) datas.get(0);
				// Each label gets its count plus the unit suffix, so a group-buy count of 3 shows
				// as "3份"; the coupon count goes to the shop label and the goods count to the
				// group label.
				mineFragment.preferentialFavText.setText(mineFragment.favoriteCount.getGroupbuyResult()
						+ "份");
				mineFragment.shopFavText.setText(mineFragment.favoriteCount.getCouponResult()
						+ "份");
				mineFragment.groupFavText.setText(mineFragment.favoriteCount.getGoodResult()
						+ "份");
			} else {
				ToastUtil.show(mineFragment.getActivity(), resultMessage);
			}
		} else {
			String errorMessage = ResultCode.getErrorMessage(resultCode);
			ToastUtil.show(mineFragment.getActivity(), errorMessage);
		}
	}
}
