package com.dallanex.huafubao.service;

/**
 * 下载进度回调
 */
public interface DownloadCallback {

	/**
	 * percent is shown against a maximum of 100.
	 */
	void onProgress(int percent);

	void onComplete();
}
