package com.dallanex.huafubao.service;

import java.io.File;
import java.net.URLEncoder;

/**
 * 下载安装包到下载目录
 */
class DownloadThread extends Thread {

	final PayService service;

	DownloadThread(PayService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			// A missing download directory reports FAILED, as does any exception below.
			if (service.downloadDir == null) {
				throw new Exception("no external storage");
			}
			service.downloadDir.mkdirs();
			// URL-encoding turns the URL into a single file name with no slashes, so the same URL
			// reuses the same file; apkFile is set before downloading so that COMPLETE can find
			// it.
			service.apkFile = new File(service.downloadDir, URLEncoder.encode(service.downloadUrl));
			PayService.downloadFile(service.downloadUrl, service.apkFile, service.listener);
		} catch (Exception e) {
			e.printStackTrace();
			service.handler.sendEmptyMessage(UpdateHandler.FAILED);
		}
	}
}
