/*
 * Click handler that hides the soft keyboard before it finishes the given activity.
 */
package com.dallanex.mcharge;

import android.view.View;

class CloseActivityListener implements View.OnClickListener
{
	final MobileChargeActivity activity;

	CloseActivityListener(final MobileChargeActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View arg0)
	{
		CommonUtil.hideKeyboard(activity);
		activity.finish();
	}
}
