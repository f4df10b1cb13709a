/*
 * Dialog button handler that deletes every stored charge record, reloads the owning list,
 * refreshes its adapter and hides the list's empty view if it is showing.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;
import android.view.View;

class ClearAndRefreshListener implements DialogInterface.OnClickListener
{
	final RecordListView owner;

	ClearAndRefreshListener(RecordListView lv)
	{
		owner = lv;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ChargeRecordDatabase chargeRecordDatabase = ChargeRecordDatabase.getInstance(owner.context);
		chargeRecordDatabase.clearRecords();
		// The reload comes before notifyDataSetChanged so that the adapter redraws from the
		// cleared data.
		owner.reload();
		owner.adapter.notifyDataSetChanged();
		if (owner.emptyView != null && owner.emptyView.getVisibility() != View.GONE)
		{
			owner.emptyView.setVisibility(View.GONE);
		}
	}
}
