/*
 * Runs GET, POST and POST-to-file requests off the UI thread by wrapping a synchronous HttpSyn in
 * an AsyncTask, and reports back through listeners and a Handler. Each public request method sets
 * the shared dowloadStyle, plus any form pairs or file path, and then calls download. download
 * builds a fresh HttpSyn, checks the network and starts a new DownloadTask. The task runs the
 * request chosen by dowloadStyle, forwards progress and posts error codes to mHandler, then hands
 * the bytes to AfterCompleteListener on the UI thread. close sets beClose, which stops later
 * errors and results from being reported, and it also releases the connection and cancels the
 * task.
 */
package com.welveto.utils.common.network.http;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.welveto.utils.common.network.apn.APNManager;
import com.welveto.utils.common.network.apn.ApnObject;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.message.BasicNameValuePair;

/**
 * 网络异步 get，post 使用提供
 */
public class HttpAsyn {

	private static final int DOWNLOAD_STYLE_DOGET = 0;

	private static final int DOWNLOAD_STYLE_DOPOST = 2;

	private static final int DOWNLOAD_STYLE_DOPOST_FILE = 3;

	/**
	 * Cleared when a task starts and set by close; while it is true, caught errors are not sent
	 * and results are not delivered.
	 */
	private boolean beClose;

	protected Context context;

	// 下载类型
	public int dowloadStyle = DOWNLOAD_STYLE_DOGET;
	/**
	 * download replaces this with a new instance, and close sets it to null.
	 */
	private HttpSyn http;
	private String filePath;
	private List<NameValuePair> nameValuePairs;
	private AfterCompleteListener listener;
	private DownloadTask task;

	private HttpSyn.OnCloseListener onCloseListener;

	public void setCompleteListener(AfterCompleteListener listener) {
		this.listener = listener;
	}

	/**
	 * 异步下载数据
	 */
	class DownloadTask extends AsyncTask<String, Integer, byte[]> {
		/** Set when the request threw; its error has been sent instead. */
		private boolean failed;

		private DownloadTask() {
		}

		/**
		 * 执行任务中
		 */
		@Override
		protected byte[] doInBackground(String... urls) {
			return downloadData(urls);
		}

		/**
		 * 更新UI
		 */
		@Override
		protected void onProgressUpdate(Integer... progress) {
			reportProgress(progress);
		}

		/**
		 * 任务完成后
		 */
		@Override
		protected void onPostExecute(byte[] data) {
			deliverResult(data);
		}

		/**
		 * Progress forwarding is only wired up when a listener exists. Any exception other than
		 * the first three falls into the last catch and reports the unknown-host code. The finally
		 * block runs after the return value has been computed, so the response bytes are already
		 * read when http is closed.
		 */
		protected byte[] downloadData(String[] urls) {
			try {
				if (progressListener != null)
				{
					http.setOnProgressListener(new HttpSyn.onProgressListener(){
						public void progress(int size) {
							// publishProgress hands the size to onProgressUpdate on the UI thread.
							publishProgress(size);
						}
					});
				}
				
				switch (dowloadStyle) {
				case DOWNLOAD_STYLE_DOPOST:
					return http.doPostMethod(nameValuePairs);
				case DOWNLOAD_STYLE_DOPOST_FILE:
					return http.doPostMethodForFile(nameValuePairs, filePath);
				case DOWNLOAD_STYLE_DOGET:
				// Any unrecognised style value is treated as a GET.
				default:
					return http.doGetMethod();
				}
			} catch (ConnectTimeoutException e) {
				if (!beClose)
				{
					sendMsg(HttpAsynResCode.ERROR_CONNECT_TIMEOUT);
				}
					
			} catch (HttpHostConnectException e) {
				if (!beClose)
				{
					sendMsg(HttpAsynResCode.ERROR_HOST_CONNECT_EXCEPTION);
				}
			} catch (UnknownHostException e) {
				if (!beClose)
				{
					sendMsg(HttpAsynResCode.ERROR_UNKNOWN_HOST_EXCEPTION);
					e.printStackTrace();
				}
			} catch (Exception e) {
				if (!beClose)
				{
					sendMsg(HttpAsynResCode.ERROR_UNKNOWN_HOST_EXCEPTION);
					e.printStackTrace();
				}
			} finally {
				if (http != null) {
					http.close();
				}
			}

			// Reached only after a catch, so deliverResult does not treat an existing file as a
			// completed download.
			failed = true;
			return null;
		}

		protected void reportProgress(Integer[] progress) {

			super.onProgressUpdate(progress);
			if (progressListener != null)
			{
				// Only the first value is read, since publishProgress is always given exactly one
				// size.
				progressListener.progress(progress[0]);
			}
		}

		/**
		 * Runs on the UI thread. Non-null bytes go to the listener unless the request was closed.
		 * A null result with no file path is reported as a data error. A null result with a file
		 * path counts as success only if the request did not fail, was not closed, and the file
		 * exists.
		 */
		protected void deliverResult(byte[] data) {
			super.onPostExecute(data);
			if (data != null) {
				if (!beClose)
				{
					completeDownload(data);
				}
			} else {
				if (filePath == null) {
					sendMsg(HttpAsynResCode.ERROR_DATA_ERROR); // 数据错误！
				} else if (!beClose && !failed && new File(filePath).exists()) {
					// A file download hands back no bytes; it is complete once its file is written.
					completeDownload(data);
				}
			}
		}
	}

	private HttpSyn.onProgressListener progressListener;

	public void setOnProgressListener(HttpSyn.onProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	IErrorListener errorListener;

	public void setErrorListener(IErrorListener onError) {
		this.errorListener = onError;
	}

	/**
	 * Error codes from sendMsg arrive here as empty messages whose what field is the code.
	 */
	protected Handler mHandler = new HttpErrorHandler(this);

	public HttpAsyn(Context context) {
		this.context = context;
	}

	/**
	 * 设置关闭监听
	 * 
	 * @param onCloseListener
	 */
	public void setOnCloseListener(HttpSyn.OnCloseListener onCloseListener) {
		this.onCloseListener = onCloseListener;
	}

	/**
	 * 发送GET请求下载数据
	 * 
	 * @param url
	 */
	public void doGetMethod(String url) {
		dowloadStyle = DOWNLOAD_STYLE_DOGET;
		download(url);
	}

	/**
	 * 发送POST请求下载数据(键值对提交),将结果解析成callBack
	 * 
	 * @param url
	 * @param name  name属性
	 * @param value 数据内容
	 */
	public void doPostMethod(String url, String name, String value) {
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(name, value));
		dowloadStyle = DOWNLOAD_STYLE_DOPOST;
		download(url);
	}

	/**
	 * 发送POST请求下载数据(多键值提交),将结果解析成callBack
	 * 
	 * @param url
	 * @param nameValuePairs 数据集合
	 */
	public void doPostMethod(String url, List<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
		dowloadStyle = DOWNLOAD_STYLE_DOPOST;
		download(url);
	}

	// --下载文件----------------------------------------------

	/**
	 * 发送POST数据
	 * 
	 * @param url                请求地址
	 * @param name               键
	 * @param value              键值
	 * @param downLoadFilePath   保存后文件地址
	 *            
	 */
	public void downloadFile(String url, String name, String value,
			String downLoadFilePath) {

		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(name, value));
		dowloadStyle = DOWNLOAD_STYLE_DOPOST_FILE;
		this.filePath = downLoadFilePath;
		download(url);
	}
	/**
	 * 启动异步执行
	 * 
	 * @param url
	 */
	private void download(String url) {
		// A new instance each time picks up the current listeners and the current APN proxy.
		http = createHttp();

		// With no network, the error code is sent and the request is marked closed, and no task is
		// started.
		if (!http.checkNet(context)) {
			sendMsg(HttpAsynResCode.ERROR_NOT_HAS_NETWORK);
			close();
			return;
		}
		http.setUrl(url);
		// Reset before starting, so that an earlier close does not silence this request.
		beClose = false;
		task = new DownloadTask();
		task.execute();
	}
	protected void sendMsg(int msg) {
		if (mHandler != null) {
			mHandler.sendEmptyMessage(msg);
		}
	}

	protected void completeDownload(byte[] data) {
		if (listener != null) {
			listener.afterCompleteDoSameThing(data);
		}
	}

	/**
	 * 关闭网络连接.
	 */
	public void close() {
		// Set first, so that background catch blocks triggered by the closed connection report no
		// error.
		beClose = true;
		if (http != null) {
			http.close();
			http = null;
		}
		if (task != null)
		{
			// Passing true interrupts the background thread. A cancelled AsyncTask calls
			// onCancelled instead of onPostExecute, so deliverResult is skipped.
			task.cancel(true);
		}
	}


	/**
	 * 
	 * 创建http对象
	 */
	private HttpSyn createHttp() {
		HttpSyn h = new HttpSyn();

		if (NetManager.getInstance(context).isMobileNetwork(context)) {

			ApnObject apn = APNManager.getCurrentAPN(context);
			// A proxy is used only on a mobile network, and only when the APN has a non-empty
			// proxy host.
			if (apn != null && apn.getProxy() != null
					&& apn.getProxy().equals("") == false) {
				h.setProxy(apn.getProxy(), apn.getPort());
			}
		}
		h.setTimeout(10000);
		
		if (errorListener != null)
		{
			h.setErrorListener(errorListener);
		}
		if (onCloseListener != null)
		{
			h.setOnCloseListener(onCloseListener);
		}

		return h;
	}
	
	/**
	 * Called on the UI thread with the response bytes, or with null once a file download has
	 * completed.
	 */
	public interface AfterCompleteListener {

		/**
		 * 执行完任务后自行处理数据中
		 */
		public void afterCompleteDoSameThing(byte[] data);

	}
}
