/*
 * Keeps CommonDialog.countEdit to at most two decimals, or four characters when there is no dot.
 * It saves the text into dialog.lastText before each change and restores it after a change that
 * breaks the limit.
 */
package com.cmcc.fj12580.flow.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制输入：小数最多两位，无小数点时最多四位，超出则恢复为修改前的文本
 */
class DecimalLimitWatcher implements TextWatcher {

	
	DecimalLimitWatcher(CommonDialog commonDialog)
	{
		dialog = commonDialog;
	}
	
	final CommonDialog dialog;
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// Only characters after the first dot are counted: typing 12.345 restores 12.34.
			if (s.toString().substring(s.toString().indexOf(".") + 1, s.toString().length()).length() > 2) {
				dialog.countEdit.setText(dialog.lastText);
			}
		} else {
			// Typing 12345 restores 1234; the setText re-enters this watcher, but the restored
			// text passes the check.
			if (s.toString().length() > 4) {
				dialog.countEdit.setText(dialog.lastText);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		dialog.lastText = s.toString();
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Moves the cursor to the end after every change, including a restore.
		dialog.countEdit.setSelection(dialog.countEdit.getText().length());
	}

}
