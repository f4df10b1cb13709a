/*
 * Handles the comment submission reply: success with state 1 clears the input, shows the server
 * message as a long toast, sets result code 13 and closes; otherwise a message is toasted.
 */
package com.cmcc.fj12580;

import android.widget.Toast;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;

class CommentSubmitCallback extends ResponseCallback {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(int result, String resultMsg, int state) {
        super.onResponse(result, resultMsg, state);
        LoadingDialog.dismiss();
        if(result == ResultCode.SUCCESS) {
            if(state == 1) {
                activity.contentInput.setText("");
                Toast.makeText(activity, resultMsg, Toast.LENGTH_LONG).show();
                // If this activity was started for a result, the caller receives 13 as its
                // resultCode.
                activity.setResult(13);
                activity.finish();
            } else
                ToastUtil.show(activity, resultMsg);
        } else
            ToastUtil.show(activity, ResultCode.getErrorMessage(result));
    }
}
