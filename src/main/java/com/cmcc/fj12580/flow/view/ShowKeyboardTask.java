/*
 * Timer task scheduled by showNetWarning to ask the input method service to show the soft keyboard
 * for countEdit, which is already set when the task is scheduled.
 */
package com.cmcc.fj12580.flow.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	
	ShowKeyboardTask(CommonDialog commonDialog)
	{
		dialog = commonDialog;
	}

	final CommonDialog dialog;

	@Override
	public void run() {

		InputMethodManager inputManager = (InputMethodManager) dialog.countEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.showSoftInput(dialog.countEdit, 0);

	}	

}
