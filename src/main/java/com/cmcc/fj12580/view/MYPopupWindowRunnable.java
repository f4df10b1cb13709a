/*
 * Calls window.superDismiss when run, so a dismissal can be queued as a Runnable.
 */
package com.cmcc.fj12580.view;

class MYPopupWindowRunnable implements Runnable {
	final MYPopupWindow	window;

	MYPopupWindowRunnable(MYPopupWindow window){
		this.window = window;
	}

	@Override
	public void run() {
		window.superDismiss();
	}
}
