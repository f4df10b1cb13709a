package com.cmcc.fj12580;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.fj12580.pushRequst.BeanPushMessage;

/**
 * Opens the tapped preferential message in MessageDetailActivity, with the button that leads to
 * its target.
 */
class PreferentialClickListener implements AdapterView.OnItemClickListener {

	final MessageCenterActivity activity;

	PreferentialClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes preferentialMessages directly, so the list must have no header rows.
		BeanPushMessage message = activity.preferentialMessages.get(position);
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		intent.putExtra("isShowButton", true);
		intent.putExtra("title", message.getTitle());
		intent.putExtra("content", message.getContent());
		intent.putExtra("shopId", message.getShopid());
		// The type, shop id and WebUrl are passed along for the button that leads to the target.
		intent.putExtra("type", message.getType());
		intent.putExtra("WebUrl", message.getWebUrl());
		activity.startActivity(intent);
	}
}
