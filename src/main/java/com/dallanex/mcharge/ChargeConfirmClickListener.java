/*
 * Handles a tap on the charge confirm control: reads the activity's phone number field with every
 * space removed, and passes the number on only when InputValidator.checkPhone accepts it.
 */
package com.dallanex.mcharge;

import android.view.View;

class ChargeConfirmClickListener implements View.OnClickListener {

	final MobileChargeActivity activity;

	ChargeConfirmClickListener(MobileChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		final String inputPhoneNumber = activity.phoneNumberInput.getText().toString()
				.replace(" ", "");
		if (InputValidator.checkPhone(activity, inputPhoneNumber)) {
			activity.onPhoneNumberConfirmed(inputPhoneNumber);
		}
	}
}
