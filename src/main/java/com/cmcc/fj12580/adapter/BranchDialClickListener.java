/*
 * Dial-button handler for one branch row: it hands the branch's phone number to the adapter's
 * shared DialPopup, then shows that popup for the clicked view.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

import com.cmcc.fj12580.beans.BrancStoreBean;

class BranchDialClickListener implements View.OnClickListener {

	final BranchStoreAdapter adapter;
	private final BrancStoreBean branch;

	BranchDialClickListener(BranchStoreAdapter adapter,BrancStoreBean branch) {
		super();
		this.adapter = adapter;
		this.branch = branch;
	}

	@Override
	public void onClick(View v) {
		adapter.dialPopup.addTel(branch.getContactPhone());
		adapter.dialPopup.showPop(v);
	}

}
