/*
 * Parses a pipe-separated payment reply into an outcome code sent to the activity's handler, and
 * stores the balance on success.
 */
package com.cmcc.fj12580.busticket;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.busticket.util.ResultCallback;

class PayAutoPayCallback implements ResultCallback {

	
	final PayAutoActivity	activity;

	PayAutoPayCallback(PayAutoActivity payAutoActivity) {
		this.activity = payAutoActivity;
	}

	@Override
	public void onSuccess(Object obj) {
		String jored = (String) obj;
		// A reply without any pipe sends no message at all.
		if (jored.contains("|")) {
			// The regex [|] matches a literal pipe character.
			String jos[] = jored.split("[|]");
			if(jos == null || jos.length < 4){
				activity.handler.sendEmptyMessage(4);
			} else if(!"0000".equals(jos[3])){
				activity.handler.sendEmptyMessage(1);
			} else {
				// Field 2 is divided by 100 using integer division, so "1250" gives 12 and the
				// remainder is dropped.
				activity.lastMoney = Integer.valueOf(jos[2]).intValue()/100;
				activity.handler.sendEmptyMessage(0);
			}
		}
	}

	@Override
	public void onFailure(String errorMsg) {
		if (errorMsg != null && !errorMsg.equals("")) {
			ToastUtil.show(activity, errorMsg);
		}
		LoadingDialog.dismiss();
	}

}
