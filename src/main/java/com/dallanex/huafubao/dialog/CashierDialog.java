package com.dallanex.huafubao.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class CashierDialog extends AlertDialog {

	private Context context;

	public CashierDialog(Context context) {
		super(context);
		this.context = context;
		setTitle("通信账户收银台");
		setCanceledOnTouchOutside(false);
	}

}
