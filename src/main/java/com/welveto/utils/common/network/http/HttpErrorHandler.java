/*
 * Converts error messages posted to this handler into listener callbacks on the thread whose
 * Looper the handler uses. A code with a specific callback gets that callback first, and then
 * every message, matched or not, also reaches the general error callback with its raw code.
 */
package com.welveto.utils.common.network.http;

import android.os.Handler;
import android.os.Message;

/**
 *错误处理
 */
class HttpErrorHandler extends Handler{
	/**
	 * Owner whose errorListener is read again for each message, so a listener set or cleared later
	 * takes effect on the next message.
	 */
	final HttpAsyn httpAsyn;

	HttpErrorHandler(HttpAsyn httpAsyn){
		this.httpAsyn=httpAsyn;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		// The normal dispatch runs first, so any message callback or handleMessage override
		// finishes before the listener is told.
		super.dispatchMessage(msg);
		if(httpAsyn.errorListener!=null){
			switch (msg.what) {
			case HttpAsynResCode.ERROR_CONNECT_TIMEOUT:
				httpAsyn.errorListener.doConnectTimeout();
				break;
			case HttpAsynResCode.ERROR_HOST_CONNECT_EXCEPTION:
				httpAsyn.errorListener.doHostConnectError();
				break;
			case HttpAsynResCode.ERROR_UNKNOWN_HOST_EXCEPTION:
				httpAsyn.errorListener.doUnknowHostError();
				break;
			case HttpAsynResCode.ERROR_NOT_HAS_NETWORK:
				httpAsyn.errorListener.doNotHasNetWorkError();
				break;
			case HttpAsynResCode.ERROR_DATA_ERROR:
				httpAsyn.errorListener.doDataError();
				break;
			}
			// This runs for every code, including the five above, so a listener sees one specific
			// call and then this call for the same error.
			httpAsyn.errorListener.doError(msg.what);
		}
	}
}
