/*
 * AsyncTask wrapper that hands a request to a TaskListener. onStart runs on the UI thread first,
 * onRequest then runs on a background thread with the first parameter as the URL, and onFinish
 * runs back on the UI thread afterwards. The base runRequest returns null as the result.
 */
package com.cmcc.fj12580.flow.util;

import android.os.AsyncTask;

import com.cmcc.common.util.LoadingDialog;

/**
 * 在后台执行请求的异步任务
 *
 */
public class RequestTask extends AsyncTask<java.lang.String, java.lang.Integer, java.lang.Integer>{
	public LoadingDialog progressView;
	
	private TaskListener callback;
	
	public RequestTask(TaskListener listener) {
		callback = listener;
	}
	
	@Override
	protected void onPreExecute() {
		callback.onStart();
		super.onPreExecute();
	}
	
	@Override
	protected Integer doInBackground(String... params) {
		return runRequest(params);
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		notifyResult(result);
	}
	
	protected void notifyResult(Integer result) {
		callback.onFinish();
		super.onPostExecute(result);
	}

	protected Integer runRequest(String... params) {
		// Only the first parameter is used; executing with none throws
		// ArrayIndexOutOfBoundsException on the background thread.
		callback.onRequest(params[0]);
		return null;
	}
	
	public interface TaskListener {
		public void onRequest(String url);
		public void onStart();
		public void onFinish();
	}

}
