/*
 * On click, overwrites the static servlet path used by requests with a fixed server URL, then lets
 * the activity apply the new address.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.fj12580.net.BaseRequest;

class Ip172_16_40_165Listener implements View.OnClickListener {

	final IpAddressActivity activity;

	Ip172_16_40_165Listener(IpAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaseRequest.servletPath = "http://172.16.40.165:8080/hsh12580/servlet/CommonServlet";
		activity.applyServerAddress();
	}

}
