/*
 * When the dialog is dismissed, writes the activity's chosen month and year into the expiry field
 * as "MM/YY", using the last two characters of the year's text, and clears the field again if
 * InputValidator.checkExpiry rejects that text.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

/**
 * 对话框关闭时把所选有效期（月/年后两位）填入输入框，无效则清空
 */
class ExpiryDismissListener implements DialogInterface.OnDismissListener {
    final PayActivity activity;

    ExpiryDismissListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        String yearText = String.valueOf(activity.expiryYear);
        String yearSuffix = yearText.subSequence(yearText.length() - 2, yearText.length())
                .toString();
        // %02d pads the month to two digits, so month 3 becomes "03".
        String expiry = String.format("%02d", new Object[]{
            Integer.valueOf(activity.expiryMonth)
        }) + "/" + yearSuffix;
        activity.expiryInput.setText(expiry);
        if (!InputValidator.checkExpiry(activity, expiry))
            activity.expiryInput.setText("");
    }
}
