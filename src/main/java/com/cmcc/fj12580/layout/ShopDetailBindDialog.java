/*
 * Popup dialog for the shop detail screen whose right button starts BindingPhoneActivtiy from the
 * layout's context.
 */
package com.cmcc.fj12580.layout;

import android.app.Activity;
import android.content.Intent;

import com.cmcc.fj12580.BindingPhoneActivtiy;
import com.cmcc.fj12580.view.PopupDialog;

class ShopDetailBindDialog extends PopupDialog {
	final ShopDetailLayout layout;

	ShopDetailBindDialog(ShopDetailLayout layout, Activity mContext) {
		super(mContext);
		this.layout = layout;
	}

	@Override
	public void onBtnReghtListener() {
		layout.context.startActivity(new Intent(layout.context, BindingPhoneActivtiy.class));
	}
}
