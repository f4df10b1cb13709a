package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses the dialog for any button and holds a reference to the
 * record list view it was given.
 */
class DialogDismissClickListener3 implements DialogInterface.OnClickListener
{
	final RecordListView owner;

	DialogDismissClickListener3(RecordListView lv)
	{
		owner = lv;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
