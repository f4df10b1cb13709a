package com.dallanex.huafubao.service;

import android.os.Handler;
import android.os.Message;

import com.dallanex.huafubao.util.ResUtils;

/**
 * 在主线程更新下载通知；完成后校验并安装安装包
 */
class UpdateHandler extends Handler {

	static final int PROGRESS = 0;
	static final int COMPLETE = 1;
	static final int FAILED = 2;

	final PayService service;

	UpdateHandler(PayService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every notify and cancel uses id 100, so progress, failure and completion share one
		// notification.
		switch (msg.what) {
		case PROGRESS:
			service.notification.contentView.setProgressBar(
					ResUtils.getViewId(service, "app_upgrade_progressbar"), 100, msg.arg1, false);
			service.notification.contentView.setTextViewText(
					ResUtils.getViewId(service, "app_upgrade_progresstext"), msg.arg1 + "%");
			service.notificationManager.notify(100, service.notification);
			break;
		case COMPLETE:
			service.notificationManager.cancel(100);
			// The service stops whether or not the file passes the check.
			if (service.isValidApk(service.apkFile.getPath())) {
				service.installApk(service.apkFile);
			}
			service.stopSelf();
			break;
		// FAILED, and any other unknown message, leaves "下载失败" on the notification and stops the
		// service.
		default:
			service.notification.contentView.setTextViewText(
					ResUtils.getViewId(service, "app_upgrade_progresstext"), "下载失败");
			service.notificationManager.notify(100, service.notification);
			service.stopSelf();
			break;
		}
	}
}
