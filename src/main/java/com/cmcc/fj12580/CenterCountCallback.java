/*
 * Handles the reply to MineFragment's center-count request. It settles one of the fragment's
 * pending requests. On success with data, it stores the first item as the fragment's CenterCount
 * and has the fragment redraw its order badges; otherwise it shows a toast.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.CenterCount;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class CenterCountCallback extends ResponseCallback {

	final MineFragment mineFragment;

	CenterCountCallback(MineFragment mineFragment) {
		super();
		this.mineFragment = mineFragment;
	}

	@Override
	public void onResponse(int resultCode, List datas, String resultMessage,
			int totalPage) {
		// The counter is lowered before the result is checked, so failed replies also count toward
		// ending the pull-to-refresh.
		mineFragment.pendingRequests--;
		if (mineFragment.pendingRequests == 0) {
			mineFragment.refreshScrollView.onRefreshComplete();
		}
		if (resultCode == ResultCode.SUCCESS) {
			if (datas != null && datas.size() > 0) {
				mineFragment.centerCount = (CenterCount) datas.get(0);
				if (mineFragment.centerCount != null) {
					mineFragment.updateOrderCounts(mineFragment.centerCount);
				}
			} else {
				ToastUtil.show(mineFragment.getActivity(), resultMessage);
			}
		} else {
			String errorMessage = ResultCode.getErrorMessage(resultCode);
			ToastUtil.show(mineFragment.getActivity(), errorMessage);
		}
	}
}
