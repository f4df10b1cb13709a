/*
 * Handles a tap by showing an alert when the activity reports no charge records, or otherwise
 * opening the record screen.
 */
package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;

/**
 * 显示充值记录
 * 
 */
class ChargeRecordClickListener implements View.OnClickListener {

	final MobileChargeActivity activity;

	ChargeRecordClickListener(MobileChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.hasChargeRecords()) {
			CommonUtil.showAlert(activity, "提示", "暂时没有充值记录！");
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, ChargeRecordActivity.class);
			// FLAG_ACTIVITY_NO_HISTORY keeps the record screen out of the back stack once the user
			// leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			activity.startActivity(intent);
		}
	}
}
