package com.cmcc.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file (a page's link, an app package) into the public Downloads folder through the
 * system download manager, which shows the progress as a notification.
 */
public class DownloadUtil {

	private static DownloadManager manager;

	public static void init(Context context) {
		// The application context, so the static manager holds no screen.
		manager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public static long download(String url, Context context, String fileName) {
		// Lazy init lets callers skip init.
		if (manager == null) {
			init(context);
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(fileName);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		// The toast shows before enqueue, on the caller's context.
		ToastUtil.show(context, "开始下载" + fileName);
		// Returns the system download manager's id for this download.
		return manager.enqueue(request);
	}
}
