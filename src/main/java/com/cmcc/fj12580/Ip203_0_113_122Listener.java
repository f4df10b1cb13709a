/*
 * On click, sets the shared static servlet path to a fixed server URL, then has the activity apply
 * it to whatever depends on it.
 */
package com.cmcc.fj12580;

import android.view.View;

import com.cmcc.fj12580.net.BaseRequest;

class Ip203_0_113_122Listener implements View.OnClickListener {

	final IpAddressActivity activity;

	Ip203_0_113_122Listener(IpAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BaseRequest.servletPath = "http://203.0.113.122/hsh12580/servlet/CommonServlet";
		activity.applyServerAddress();
	}

}
