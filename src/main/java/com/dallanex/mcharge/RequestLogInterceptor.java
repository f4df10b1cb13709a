package com.dallanex.mcharge;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * 把当前线程发出的请求以curl命令的形式记在ProxyAwareHttpClient.requestLog中
 */
class RequestLogInterceptor implements HttpRequestInterceptor {

	@Override
	public void process(HttpRequest request, HttpContext context) throws IOException {
		if (request instanceof HttpUriRequest) {
			// Each request overwrites the previous entry, so only the latest request per thread is
			// kept; requests that are not HttpUriRequest are not logged.
			ProxyAwareHttpClient.requestLog.set(ProxyAwareHttpClient.dumpAsCurl((HttpUriRequest) request, false));
		}
	}
}
