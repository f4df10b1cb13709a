package com.dallanex.huafubao.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 在后台线程发送接口请求（表单POST，应答为JSON），在主线程回调；网络失败时按次数重试
 */
public final class RequestDispatcher {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** 未完成的请求，按发起的Context取消 */
	private static final List<ApiRequest> pending = new ArrayList<ApiRequest>();

	public static void send(ApiRequest request, ApiCallback callback) {
		send(request, callback, 1);
	}

	/**
	 * A retries value below one still makes one attempt. An attempt fails on a non-200 status, a
	 * network error or a body that is not a JSON object.
	 */
	public static void send(final ApiRequest request, final ApiCallback callback, final int retries) {
		callback.onStart();
		synchronized (pending) {
			pending.add(request);
		}
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject response = null;
				// The loop stops early once the request is cancelled, so a cancelled context
				// causes no further posts.
				for (int i = 0; i < Math.max(1, retries) && response == null && isPending(request); i++) {
					response = post(request);
				}
				final JSONObject result = response;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						boolean deliver;
						synchronized (pending) {
							// The result is delivered only if the request is still pending; after
							// cancelRequests neither onResult nor onFailure runs.
							deliver = pending.remove(request);
						}
						if (!deliver) {
							return;
						}
						if (result == null) {
							callback.onFailure();
						} else {
							callback.onResult(result);
						}
					}
				});
			}
		});
		// The thread is a daemon, so a hanging request does not keep the process alive.
		worker.setDaemon(true);
		worker.start();
	}

	/**
	 * Requests are matched by identity on the Context given to ApiRequest; the loop walks
	 * backwards so that removals do not skip entries.
	 */
	public static void cancelRequests(Context context) {
		synchronized (pending) {
			for (int i = pending.size() - 1; i >= 0; i--) {
				if (pending.get(i).context == context) {
					pending.remove(i);
				}
			}
		}
	}

	private static boolean isPending(ApiRequest request) {
		synchronized (pending) {
			return pending.contains(request);
		}
	}

	private static JSONObject post(ApiRequest request) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ApiAction.SERVER_URL).openConnection();
			// Each attempt may wait 15 s to connect and 30 s for each read.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(request.encode().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
