/*
 * Dismisses the dialog it is attached to whenever that dialog is cancelled.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

final class DialogCancelDismissListener implements
	DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			dialog.dismiss();
		}
	}
