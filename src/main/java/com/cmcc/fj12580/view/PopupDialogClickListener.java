/*
 * Dismisses the dialog's popup window on any click, then runs the cancel callback for the left
 * button if one is set, or the dialog's right-button handler for the right button.
 */
package com.cmcc.fj12580.view;

import android.view.View;

import com.cmcc.fj12580.R;

class PopupDialogClickListener implements View.OnClickListener {
    final PopupDialog dialog;

    PopupDialogClickListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.btnLeft:
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onTriggerListener();
                }
                break;
            case R.id.btnReght:
                dialog.onBtnReghtListener();
                break;

        }
    }
}
