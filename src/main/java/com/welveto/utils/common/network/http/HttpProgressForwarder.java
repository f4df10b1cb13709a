/*
 * Forwards each progress count from the synchronous transfer to the download task, boxed in a
 * one-element array.
 */
package com.welveto.utils.common.network.http;

/**
 *数据下载进度回调
 */
class HttpProgressForwarder implements HttpSyn.onProgressListener{
	final HttpAsyn.DownloadTask callback;

	HttpProgressForwarder(HttpAsyn.DownloadTask callback){
		this.callback=callback;
	}
	@Override
	public void progress(int count) {
		callback.reportProgress(new Integer[]{count});
	}
}
