/*
 * Handles the phone-info reply for MineFragment. It settles one pending request, and on success
 * with data it caches the first PhoneInfo and fills the balance, points and electronic labels. An
 * empty list shows the server message, and an error code shows its mapped message.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

import java.util.List;

class PhoneInfoCallback2 extends ResponseCallback {

	final MineFragment mineFragment;

	PhoneInfoCallback2(MineFragment mineFragment) {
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
				mineFragment.phoneInfo = (PhoneInfo) datas.get(0);

				// 余额保留两位小数
				String balance = String.format("%.2f",
						Double.valueOf(mineFragment.phoneInfo.getPoints()));
				// The balance label is filled from getPoints rounded to two decimals, so 12.5
				// shows as "12.50"; the points label gets getCredit.
				mineFragment.balanceText.setText(balance);
				mineFragment.pointsText.setText(String.valueOf(mineFragment.phoneInfo
						.getCredit()));
				mineFragment.electronText.setText(mineFragment.phoneInfo.getElectronic()
						+ "");
			} else {
				ToastUtil.show(mineFragment.getActivity(), resultMessage);
			}
		} else {
			String errorMessage = ResultCode.getErrorMessage(resultCode);
			ToastUtil.show(mineFragment.getActivity(), errorMessage);
		}
	}
}
