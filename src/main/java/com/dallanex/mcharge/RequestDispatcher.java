/*
 * Single dispatcher for asynchronous HTTP requests: its instance starts six HttpWorker threads and
 * one DispatchWorker, and postRequest wraps parameters, request code and callback Handler in a
 * RequestTask posted as a Message to handler. send and sendDelayed both go through handler, which
 * nothing in this class assigns, so it must be set before a request is posted.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 异步请求分发处理器
 * 
 */
public final class RequestDispatcher {
	Context context;
	Handler[] threads = new Handler[6];
	Handler handler;
	int busyCount = 0;
	Integer counter = 0;
	Queue queue = new LinkedList();
	private static RequestDispatcher instance;

	private RequestDispatcher(Context context) {
		this.context = context;
		// Workers are daemon threads, so they do not keep the process's JVM alive; each is started
		// before initWorker is called on it.
		for (int i = 0; i < 6; i++) {
			HttpWorker thread = new HttpWorker(this, i);
			thread.setDaemon(true);
			thread.start();
			thread.initWorker();
		}

		DispatchWorker dispatcher = new DispatchWorker(this);
		dispatcher.setDaemon(true);
		dispatcher.start();
		dispatcher.initWorker();
	}

	/**
	 * 获得分发实例
	 */
	public static RequestDispatcher getInstance(Context context) {
		// The instance is created on the first call and keeps that call's context; context
		// arguments on later calls are ignored.
		if (instance == null) {
			instance = new RequestDispatcher(context);
		}
		return instance;
	}

	private void send(RequestTask task) {
		// Message.obtain reuses pooled messages and leaves what at 0, so only obj carries the
		// task.
		Message msg = Message.obtain();
		msg.obj = task;
		handler.sendMessage(msg);
	}

	final void sendDelayed(RequestTask task, int delay) {
		Message msg = Message.obtain();
		msg.obj = task;
		handler.sendMessageDelayed(msg, delay);
	}

	/**
	 * 发送普通请求
	 * 
	 * @param params
	 *            请求参数
	 * @param requestCode
	 *            请求码
	 * @param callback
	 *            结果回调
	 */
	public void postRequest(ArrayList params, int requestCode, Handler callback) {
		RequestTask task = new RequestTask(this);
		task.type = 1;
		task.mode = requestCode;
		// The endpoint comes from the system property fj.mcharge.url, falling back to a built-in
		// default.
		task.url = System.getProperty("fj.mcharge.url", "http://m.payment.example:8080/wirelessbusi/commenurl");
		task.params = params;
		task.callback = callback;
		this.send(task);
	}
}
