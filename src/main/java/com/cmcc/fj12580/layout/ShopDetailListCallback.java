/*
 * Adds a page to the shop detail list. The loading dialog is dismissed on every reply. On success
 * with items, it shows the list section, appends the items, refreshes the adapter and hides the
 * more control once countNum items are held. Otherwise it shows a toast.
 */
package com.cmcc.fj12580.layout;

import android.view.View;

import java.util.List;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class ShopDetailListCallback extends ResponseCallback {

	final ShopDetailLayout layout;
	ShopDetailListCallback(ShopDetailLayout layout) {
		this.layout = layout;
	}
	@Override
	public void onResponse(int resultCode, @SuppressWarnings("rawtypes") List items, String resultMsg, int countNum) {

		// Called ahead of every branch, so the dialog also closes on error and empty replies.
		LoadingDialog.dismiss();
		if (resultCode == ResultCode.SUCCESS) {

			if (items != null && items.size() > 0) {

				layout.listLayout.setVisibility(View.VISIBLE);
				// Items are appended to those already held; nothing here clears the list.
				layout.items.addAll(items);
				layout.adapter.notifyDataSetChanged();
				// With 10 items held and countNum 25 the more control stays visible; at 25 or more
				// it is hidden.
				if (layout.items.size() < countNum) {
					layout.setMoreGone(false);
				} else {
					layout.setMoreGone(true);
				}
			} else {
				ToastUtil.show(layout.context, resultMsg);
			}

		} else {
			ToastUtil.show(layout.context, ResultCode.getErrorMessage(resultCode));
		}

	}

}
