package com.dallanex.mcharge;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpProcessor;

/**
 * ProxyAwareHttpClient委托的客户端：在请求处理链上加上请求记录
 */
class InnerHttpClient extends DefaultHttpClient {
	final ProxyAwareHttpClient owner;

	InnerHttpClient(ProxyAwareHttpClient owner, ClientConnectionManager ccm, HttpParams params) {
		super(ccm, params);
		this.owner = owner;
	}

	@Override
	protected BasicHttpProcessor createHttpProcessor() {
		// The default interceptors are kept and the shared logging interceptor is appended, so it
		// runs for every request this client sends.
		BasicHttpProcessor processor = super.createHttpProcessor();
		processor.addRequestInterceptor(ProxyAwareHttpClient.requestInterceptor);
		return processor;
	}
}
