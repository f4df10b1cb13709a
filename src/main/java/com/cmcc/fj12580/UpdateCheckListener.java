/*
 * Ends an update check for MoreFragment. A result of 3 shows a toast saying the app is already the
 * latest version, and every result dismisses the loading dialog.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.OnResultListener;
import com.cmcc.common.util.ToastUtil;

/**
 * check update
 */
class UpdateCheckListener implements OnResultListener {

    final MoreFragment owner;

    UpdateCheckListener(MoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        if (result == 3) {
            ToastUtil.show(owner.getActivity(), "当前已是最新版本");
        }
        LoadingDialog.dismiss();
    }

}
