/*
 * Dialog button handler that dismisses its dialog, whichever button was pressed.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

final class DialogDismissClickListener implements
				DialogInterface.OnClickListener {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}
