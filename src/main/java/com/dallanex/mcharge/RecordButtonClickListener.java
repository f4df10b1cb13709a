package com.dallanex.mcharge;

import android.content.Intent;
import android.view.View;

/**
 * 充值失败的记录：以同一号码和金额重新充值
 */
class RecordButtonClickListener implements View.OnClickListener {
	final RecordListAdapter adapter;
	final ChargeListItem item;

	RecordButtonClickListener(RecordListAdapter adapter, ChargeListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UmpLoadingActivity.class);
		// The retry uses the record's own number and amount; no province code is passed.
		intent.putExtra("phoneNum", item.getPhoneNumber());
		intent.putExtra("amount", item.getAmount());
		adapter.context.startActivity(intent);
	}
}
