package com.dallanex.mcharge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 分发线程：把请求交给空闲的工作线程（busyCount中未置位的），都忙时稍后再分发
 */
class DispatchWorker extends HandlerThread implements Handler.Callback {
	final RequestDispatcher dispatcher;

	DispatchWorker(RequestDispatcher dispatcher) {
		super("dispatcher");
		this.dispatcher = dispatcher;
	}

	@Override
	public boolean handleMessage(Message msg) {
		RequestTask task = (RequestTask) msg.obj;
		synchronized (dispatcher) {
			for (int i = 0; i < dispatcher.threads.length; i++) {
				if ((dispatcher.busyCount & (1 << i)) == 0 && dispatcher.threads[i] != null) {
					dispatcher.busyCount |= 1 << i;
					dispatcher.threads[i].sendMessage(dispatcher.threads[i].obtainMessage(0, task));
					return true;
				}
			}
		}
		dispatcher.sendDelayed(task, 100);
		return true;
	}

	/**
	 * Must run after start, since getLooper needs the running looper.
	 */
	public void initWorker() {
		dispatcher.handler = new Handler(getLooper(), this);
	}
}
