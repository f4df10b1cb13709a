package com.cmcc.fj12580.busticket.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 在后台线程中发送请求并解析应答，再在主线程中回调
 */
public class RequestExecutor {

	/**
	 * In milliseconds (20 s), applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 20000;

	public void execute(final HttpRequestBuilder builder) {
		// One new thread per request; nothing limits how many run at once.
		new Thread() {
			@Override
			public void run() {
				Object result = null;
				String error = null;
				try {
					result = request(builder);
					// A parser returns null on failure, which is reported as a parse error.
					if (result == null) {
						error = "数据解析失败";
					}
				} catch (ResponseException e) {
					error = e.getMessage();
				} catch (Exception e) {
					error = "网络异常，请稍后再试！";
				}
				deliver(builder, result, error);
			}
		}.start();
	}

	private void deliver(final HttpRequestBuilder builder, final Object result, final String error) {
		// Posting to the main looper makes every callback run on the UI thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Errors go only to callback. A success goes to pushCallback when set, otherwise
				// to callback. With neither set, the result is dropped.
				if (error != null) {
					if (builder.callback != null) {
						builder.callback.onFailure(error);
					}
				} else if (builder.pushCallback != null) {
					builder.pushCallback.onPushResult(result);
				} else if (builder.callback != null) {
					builder.callback.onSuccess(result);
				}
			}
		});
	}

	private Object request(HttpRequestBuilder builder) throws Exception {
		String encoding = builder.getEncoding();
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : builder.params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			// URLEncoder uses the chosen encoding and turns spaces into '+': "a b" becomes "a+b".
			query.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
					.append(URLEncoder.encode(entry.getValue(), encoding));
		}
		boolean post = builder.requestMode == 2;
		// POST sends the query as the body; GET with no parameters leaves the URL without '?'.
		String address = post || query.length() == 0 ? builder.url : builder.url + "?" + query;
		HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				// The declared charset matches the bytes written below.
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes(encoding));
				out.close();
			}
			int status = conn.getResponseCode();
			// getInputStream throws for error codes, so the error stream is read instead. It may
			// be null, which readAll treats as an empty body.
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			byte[] body = readAll(in);
			// Any status other than 200 is an error, with the body text as the message.
			if (status != HttpURLConnection.HTTP_OK) {
				// 服务器以应答文本说明错误原因
				String message = new String(body, encoding).trim();
				throw new ResponseException(message.length() > 0 ? message : "网络异常，请稍后再试！");
			}
			return parse(builder, body, encoding);
		} finally {
			conn.disconnect();
		}
	}

	private Object parse(HttpRequestBuilder builder, byte[] body, String encoding) throws Exception {
		if (builder.parseType == 4 && builder.parser != null) {
			return builder.parser.parse(new ByteArrayInputStream(body), encoding);
		}
		// A parseType of 4 without a parser, or 2 without bean classes, falls through to the plain
		// string.
		if (builder.parseType == 2 && builder.beanClasses.size() > 1) {
			return XmlBeanParser.parseStreamPair(new ByteArrayInputStream(body), builder.beanClasses);
		}
		if (builder.parseType == 2 && builder.beanClasses.size() == 1) {
			XmlElementSpec spec = builder.beanClasses.get(0);
			return XmlBeanParser.parseObject(new String(body, encoding), spec.getElementClass(), spec.getElementName());
		}
		return new String(body, encoding);
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
		}
		return out.toByteArray();
	}

	/** 服务器返回的错误 */
	private static class ResponseException extends Exception {
		ResponseException(String message) {
			super(message);
		}
	}
}
