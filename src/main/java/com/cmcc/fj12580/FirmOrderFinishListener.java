/*
 * When triggered, sets result code 2000 and then finishes the order screen; the result must be set
 * before finish so it is delivered.
 */
package com.cmcc.fj12580;

import com.cmcc.fj12580.statistics.OnMListener;

class FirmOrderFinishListener implements OnMListener {

	final FirmOrderActivity activity;

	FirmOrderFinishListener(FirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTriggerListener() {
		activity.setResult(2000);
		activity.finish();
	}

}
