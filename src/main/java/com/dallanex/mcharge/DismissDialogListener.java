/*
 * Click listener that dismisses the AlertDialog given to its constructor whenever the clicked view
 * is tapped.
 */
package com.dallanex.mcharge;

import android.app.AlertDialog;
import android.view.View;

/**
 * 用于关闭对话框
 * 
 * 
 */
 class DismissDialogListener implements android.view.View.OnClickListener{
	 final PayActivity payActivity;
	final AlertDialog dialog;
	DismissDialogListener(PayActivity payActivity,AlertDialog dialog){
		this.payActivity=payActivity;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
		
	}

}
