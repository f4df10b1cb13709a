/*
 * Dialog button listener whose click dismisses the dialog; it keeps a reference to the
 * UmpHttpController it was built with.
 */
package com.dallanex.mcharge;

import android.content.DialogInterface;

import com.dallanex.mcharge.net.UmpHttpController;

/**
 * 控制器监听
 */
public class DismissListener implements DialogInterface.OnClickListener {
    /** 控制器 */
    final UmpHttpController controller;

    /**
     * 构造监听器
     *
     * @param controller 控制器实例
     */
    public DismissListener(UmpHttpController controller) {
        this.controller = controller;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
