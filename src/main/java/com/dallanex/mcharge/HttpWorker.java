/*
 * Runs the dispatcher's requests on its own looper thread. initWorker must be called after the
 * thread is started: it builds the HTTP client and registers a WorkerHandler, which feeds tasks
 * into process. process picks a form POST read as text (type 1), a GET saved to a file (3), or a
 * GET read as text (2), and stores the outcome in the task's result. A failed task is retried
 * after one second while its state count lasts; after that it is either reported and queued, or
 * resent later, depending on the dispatcher's shared counter.
 */
package com.dallanex.mcharge;

import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

class HttpWorker extends HandlerThread {
	final RequestDispatcher manager;
	/**
	 * This thread ID names the thread, picks this worker's slot in manager.threads and is its bit
	 * in the dispatcher's busyCount.
	 */
	int index;
	/**
	 * Set only by initWorker; process calls it, so no task may arrive before then.
	 */
	ProxyAwareHttpClient httpClient;

	public HttpWorker(RequestDispatcher networkManager, int threadID) {
		super("worker" + threadID);
		this.manager = networkManager;
		index = threadID;
	}

	final void process(RequestTask requestTask) {
		boolean netError = false;
		HttpUriRequest method = null;
		String requestUrl = requestTask.url;
		// type 1 is a form POST, every other type is fetched with GET
		if (requestTask.type == 1) {
			method = new HttpPost(requestUrl);
			try {
				((HttpPost) method).setEntity(new UrlEncodedFormEntity(requestTask.params, "GBK"));
			} catch (UnsupportedEncodingException e) {
				netError = true;
				e.printStackTrace();
			}
		} else {
			method = new HttpGet(requestUrl);
		}
		if (!netError && requestTask.type == 1) {
			HttpResponse response;
			StringBuffer buf = new StringBuffer();
			try {
				response = httpClient.execute(method);
				// A null response returns at once, with no callback and no retry for this task.
				if (response == null) {
					return;
				}
				HttpEntity entity = response.getEntity();
				// The charset comes from the entity's Content-Type; if none is given, GBK is used.
				String chartSet = EntityUtils.getContentCharSet(entity);
				if (TextUtils.isEmpty(chartSet)) {
					chartSet = "GBK";
				}

				int es = 0;
				InputStreamReader r = new InputStreamReader(entity.getContent(),
						chartSet);
				char[] tmp = new char[1024];
				while ((es = r.read(tmp, 0, tmp.length)) != -1) {
					buf.append(tmp, 0, es);
				}
				requestTask.result = buf.toString();
				r.close();
			} catch (ClientProtocolException e) {
				netError = true;
				e.printStackTrace();
			} catch (IOException e) {
				netError = true;
				e.printStackTrace();
			}
		} else if(!netError && requestTask.type == 3){
			// type 3 downloads a file; params hold the file name and the target folder
			try {
				HttpResponse response = httpClient.execute(method);
				if (response == null) {
					return;
				}
				InputStream inputStream = response.getEntity().getContent();

				byte[] Buffer = new byte[1024 * 4];
				int length = 0;
				// Param 0 holds the file name and param 1 the folder, and the two are simply
				// joined. The folder must end with a separator: "/data/img/" plus "a.png" gives
				// "/data/img/a.png".
				String imgName = ((BasicNameValuePair)requestTask.params.get(0)).getValue();
				String savePath = ((BasicNameValuePair)requestTask.params.get(1)).getValue();
					File file = new File(savePath+imgName);

			        // Any existing file is deleted first, so a download always replaces it.
			        if(file.exists()) {
			            file.delete();
			        }
			        
			        file.createNewFile();
			        FileOutputStream fos = new FileOutputStream(file);
			        while((length=inputStream.read(Buffer))!=-1)
			        {
			            fos.write(Buffer,0,length);
				}
			        inputStream.close();
			        fos.close();
			        // For downloads the result is the saved file name, not the body.
			        requestTask.result = imgName;
			} catch (ClientProtocolException e) {
				netError = true;
				e.printStackTrace();
			} catch (IOException e) {
				netError = true;
				e.printStackTrace();
			}
			
		}else if(!netError && requestTask.type == 2){
			HttpResponse response;
			try {
				response = httpClient.execute(method);
				HttpEntity entity = response.getEntity();
				
				String chartSet = EntityUtils.getContentCharSet(entity);
				if (TextUtils.isEmpty(chartSet)) {
					chartSet = "GBK";
				}
				String result  = EntityUtils.toString(entity,chartSet);
				requestTask.result = result;
				
			} catch (ClientProtocolException e) {
				netError = true;
				e.printStackTrace();
			} catch (IOException e) {
				netError = true;
				e.printStackTrace();
			}
				
		} else {
			// Any type other than 1, 2 or 3 counts as a failure and goes through the retry logic
			// below.
			netError = true;
		}
		if (!netError) {
			// what 1: request succeeded
			if (requestTask.callback != null)
				requestTask.callback.sendMessage(requestTask.callback
						.obtainMessage(1,
								requestTask));
		} else {
			// state counts the retries left. A task with state 2 is sent three times in all, one
			// second apart, before the final-failure branch runs.
			if (requestTask.state > 0) {

				requestTask.state--;

				manager.sendDelayed(requestTask,
						1000);

			} else {

				// what 0: request failed after all retries
				if (requestTask.callback != null) {
					// When counter is 0 it is set to 1. While it is 0 or 1, the task is queued and
					// the callback gets what 0. Any other value resends the task after three
					// seconds and leaves state unchanged.
					synchronized (manager.counter) {
						if (manager.counter.intValue() == 0) {
							manager.counter = 1;
							manager.queue.add(requestTask);
							requestTask.callback.sendMessage(requestTask.callback
									.obtainMessage(0,
											requestTask));
						} else if (manager.counter.intValue() == 1) {
							manager.queue.add(requestTask);
							requestTask.callback.sendMessage(requestTask.callback
									.obtainMessage(0,
											requestTask));
						} else {
							manager.sendDelayed(requestTask,
									3000);
						}
					}

				}

			}
		}

	}

	public void initWorker() {
		// Creating the handler on this thread's looper means every task sent through
		// manager.threads[index] runs process on this worker's thread.
		httpClient = ProxyAwareHttpClient.create("", manager.context);
		manager.threads[index] = new WorkerHandler(this, getLooper());
	}
}
