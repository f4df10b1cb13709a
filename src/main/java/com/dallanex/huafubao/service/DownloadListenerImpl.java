package com.dallanex.huafubao.service;

/**
 * 把下载进度交给服务的Handler
 */
class DownloadListenerImpl implements DownloadCallback {

	final PayService service;

	DownloadListenerImpl(PayService service) {
		this.service = service;
	}

	@Override
	public void onProgress(int percent) {
		// This is called on the download thread; the handler moves the notification update to its
		// own thread, with percent carried in arg1.
		service.handler.obtainMessage(UpdateHandler.PROGRESS, percent, 0).sendToTarget();
	}

	@Override
	public void onComplete() {
		service.handler.sendEmptyMessage(UpdateHandler.COMPLETE);
	}
}
