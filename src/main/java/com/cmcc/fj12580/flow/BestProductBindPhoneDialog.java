/*
 * Popup dialog for BestProductDetailActivity whose right-hand button opens BindingPhoneActivtiy
 * from that activity. The separately passed Activity only goes to the PopupDialog constructor.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.BindingPhoneActivtiy;
import com.cmcc.fj12580.view.PopupDialog;

class BestProductBindPhoneDialog extends PopupDialog {
	final BestProductDetailActivity activity;

	BestProductBindPhoneDialog(BestProductDetailActivity activity,Activity context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void onBtnReghtListener() {
		Intent intent = new Intent(activity,BindingPhoneActivtiy.class);
		activity.startActivity(intent);
	}

}
