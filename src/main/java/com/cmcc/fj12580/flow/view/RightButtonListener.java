/*
 * Click handler installed by setRightButtonListener. It reports the right button's id to its
 * ButtonCallback and then always dismisses the dialog, bypassing CommonDialog.onClick and its
 * keepShowing check.
 */
package com.cmcc.fj12580.flow.view;

import android.view.View;

import com.cmcc.fj12580.R;

/**
 * 右边的按钮监听器
 * @see CommonDialog#setRightButtonListener(CommonDialog.ButtonCallback)
 */
class RightButtonListener implements View.OnClickListener {
    private final CommonDialog.ButtonCallback callback;
    final CommonDialog dialog;
    
        RightButtonListener(CommonDialog d, final CommonDialog.ButtonCallback cb) {
            dialog = d;
            callback = cb;
        }

        @Override
        public void onClick(View v) {
            callback.onButtonClick(dialog, R.id.btn_DlogRight);
            dialog.dismiss();
        }
    }
