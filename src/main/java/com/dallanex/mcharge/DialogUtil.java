/*
 * Builds and shows AlertDialogs: a two-button confirm dialog, an alert whose button and cancel go
 * to fixed listeners, and an alert with caller-supplied confirm and cancel listeners. Each method
 * does nothing for a null context and returns early when the Activity is finishing, so no dialog
 * is put on a closing screen.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框工具类 static 对话框的生成
 */
public class DialogUtil {
    public static void showConfirmDialog(Context context, String confirm,
            DialogInterface.OnClickListener confirmListener, String cancel,
            DialogInterface.OnClickListener cancelListener, String title,
            String message) {
        if (context != null) {
            // The cast means context must be an Activity; any other Context type throws
            // ClassCastException here, in each of the three methods.
            if (((Activity) context).isFinishing()) {
                return;
            }
            // Both button labels and both listeners come from the caller; a null listener still
            // adds its button.
            new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(confirm, confirmListener)
                    .setNegativeButton(cancel, cancelListener).show();
        }
    }

    /**
     * 显示一个Alert类型的对话框，只有确定按钮
     * 
     * @param context
     *            Context 上下文对象
     * @param title
     *            String 对话框标题
     * @param message
     *            String 消息内容
     */
    public static void showAlert(Context context, String title, String message) {
        if (context != null) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // The fixed 确定 button goes to DialogDismissClickListener, and cancelling the dialog
            // goes to DialogCancelDismissListener.
            new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogDismissClickListener())
                    .setOnCancelListener(
                            new DialogCancelDismissListener())
                    .show();
        }
    }

    /**
     * 显示对话框（有自定义的确定与取消监听器）
     * 
     * @param context
     *            Context 上下文对象
     * @param title
     *            String 对话框标题
     * @param message
     *            String 消息内容
     * @param confirmListener
     *            DialogInterface.OnClickListener 确定事件监听器
     * @param cancelListener
     *            DialogInterface.OnCancelListener 取消监听器
     */
    public static void showAlertWithListeners(Context context, String title,
            String message,
            DialogInterface.OnClickListener confirmListener,
            DialogInterface.OnCancelListener cancelListener) {
        if (context != null) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // Only a positive button is added; the cancel listener runs when the dialog is
            // cancelled rather than through a button.
            new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", confirmListener)
                    .setOnCancelListener(cancelListener).show();
        }
    }
}
