/*
 * Runs reght.stopAnimView each time the menu's MYPopupWindow reports a dismissal through
 * OnDismissMListener.
 */
package com.cmcc.fj12580.view;

import com.cmcc.fj12580.view.MYPopupWindow.OnDismissMListener;

class PopupDetailReghtDismissListener implements OnDismissMListener {
	final PopupDetailReght	reght;

	PopupDetailReghtDismissListener(PopupDetailReght reght){
		this.reght = reght;
	}

	@Override
	public void onDismiss() {
		reght.stopAnimView();
	}

}
