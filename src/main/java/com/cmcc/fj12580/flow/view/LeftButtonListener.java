/*
 * Click handler that reports the left button's id to its ButtonCallback and then dismisses the
 * dialog, whatever keepShowing says.
 */
package com.cmcc.fj12580.flow.view;

import android.view.View;

import com.cmcc.fj12580.R;

/**
 * 左边的按钮监听器
 * @see CommonDialog#setLeftButtonListener2(CommonDialog.ButtonCallback)
 */
class LeftButtonListener implements View.OnClickListener {
	private final CommonDialog.ButtonCallback callback;
	final CommonDialog dialog;

	LeftButtonListener(CommonDialog d, final CommonDialog.ButtonCallback cb) {
		dialog = d;
		callback = cb;
	}

	@Override
	public void onClick(View view) {
		callback.onButtonClick(dialog, R.id.btn_DlogLeft);
		dialog.dismiss();
	}
}
