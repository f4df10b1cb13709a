/*
 * Handler on a worker's looper: each message carries a RequestTask, which the worker processes,
 * and then this worker's busy bit in the dispatcher is cleared.
 */
package com.dallanex.mcharge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WorkerHandler extends Handler {
	final HttpWorker worker;

	WorkerHandler(HttpWorker worker, Looper looper) {
		super(looper);
		this.worker = worker;
	}

	@Override
	public void handleMessage(Message msg) {
		worker.process((RequestTask) msg.obj);
		// mark this worker as idle again
		synchronized (worker.manager) {
			// Clears bit index, so with index 2 a busyCount of 0b111 becomes 0b011, marking only
			// this worker idle.
			worker.manager.busyCount &= ~(1 << worker.index);
		}
	}

}
