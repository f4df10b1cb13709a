/*
 * Handles the category list reply for MClassifyActivity. On success with data, it replaces
 * Global's classify groups, appends the rows to the activity's list and refreshes the adapter. On
 * failure it shows the error text mapped from the result code.
 */
package com.cmcc.fj12580;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;

import java.util.List;

class ClassifyResponseHandler extends ResponseCallback {
    final MClassifyActivity activity;

    ClassifyResponseHandler(MClassifyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(int resultNo, List mList, String errorMsg,
                           int totalCount) {
        if (resultNo == ResultCode.SUCCESS) {
            if (null != mList && mList.size() > 0) {
                Global.getInstance().clearClassifyGroups();
                Global.getInstance().getClassifyGroups().addAll(mList);
                activity.classifyList.addAll(mList);
                // firstClassNo is read from index 0 and that entry is then removed, so the adapter
                // does not show it while Global still keeps the full reply.
                activity.firstClassNo = ((Category) activity.classifyList.get(0)).getFirstClassNo();
                activity.classifyList.remove(0);
                activity.adapter.setSelectedIndex(activity.selectedIndex);
                activity.adapter.notifyDataSetChanged();
                activity.reloadCategories();
            }

        } else {
            ToastUtil.show(activity,
                    ResultCode.getErrorMessage(resultNo));
        }
        // The loading dialog is closed on every path, including a successful reply with an empty
        // list.
        LoadingDialog.dismiss();
    }
}
