/*
 * Dispatches taps in the detail menu after dismissing it. tvCommodity dials the fixed string
 * "12580" through MTools. tvComment calls the comment hook. tvShare calls the share hook and then
 * MTools.getShareStencil with type and title.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.statistics.MTools;

class PopupDetailReghtClickListener implements OnClickListener {
	final PopupDetailReght	reght;

	PopupDetailReghtClickListener(PopupDetailReght reght){
		this.reght = reght;
	}

	@Override
	public void onClick(View v) {
		reght.dismiss();
		switch (v.getId()) {
		case R.id.tvCommodity:
			MTools.gotoDialAction(reght.context, "12580");
			break;
		case R.id.tvComment:
			reght.onCommentListener();
			break;
		case R.id.tvCollect:
			// tvCollect is checked on every tap. When isCollect is already true, a toast is shown
			// instead of calling onFavoritesListener.
			reght.tvCollect.setChecked(true);
			if (reght.isCollect) {
				ToastUtil.showToast(reght.context, "已收藏");
			}
			else {
				reght.onFavoritesListener();
			}
			break;
		case R.id.tvShare:
			reght.onShareListener();
			MTools.getShareStencil(reght.context, reght.type, reght.title);
			break;
		}
	}

}
