/*
 * Wraps one Apache DefaultHttpClient for blocking GET and POST requests to the URL given to
 * setUrl, optionally through a proxy and with timeouts. Callers set the URL, proxy and timeout,
 * then call a request method. Responses are read into a byte array or streamed into a file, and an
 * optional listener is told the running byte count. Statuses other than 200 are thrown as
 * ConnectTimeoutException. close shuts the client down and fires the close listener.
 */
package com.welveto.utils.common.network.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * HttpClient 请求get, post
 */
public class HttpSyn {

	private DefaultHttpClient httpclient; // apache的client对象
	private OnCloseListener onCloseListener;
	/**
	 * Null until setProxy gets a non-empty name; the POST methods and doGetMethod write it into
	 * the client params before each request, null included.
	 */
	private HttpHost host;
	private String urlStr;
	private HttpGet httpGet;
	/**
	 * Last response from doGetMethod, which getHttpHeader reuses so a header can be read without a
	 * second request.
	 */
	private HttpResponse rsp;

	public HttpSyn() {
		httpclient = new DefaultHttpClient();
	}

	/**
	 * 设置请求地址
	 * 
	 * @param urlStr
	 */
	public void setUrl(String urlStr) {
		this.urlStr = urlStr;
	}

	/**
	 * 设置代理
	 * 
	 * @param hostName
	 *            代理主机名
	 * @param port
	 *            端口
	 */
	public void setProxy(String hostName, int port) {
		// A null or empty host name leaves any earlier proxy setting in place.
		if (hostName != null && !"".equals(hostName)) {
			host = new HttpHost(hostName, port, "http");
			HttpParams params = httpclient.getParams();
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, host);
		}
	}

	/**
	 * 设置请求超时
	 * 
	 * @param timeout
	 *            联网超时时间
	 */
	public void setTimeout(int timeout) {
		// Replaces the client's whole param set, dropping a proxy set earlier through the params;
		// the POST methods and doGetMethod put it back from host, but getInputStream and
		// getHttpHeader do not.
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
		// The timeout value is also used as the socket buffer size in bytes, and redirects are
		// followed.
		HttpConnectionParams.setSocketBufferSize(params, timeout);
		HttpClientParams.setRedirecting(params, true);
		httpclient.setParams(params);
	}

	/**
	 * 创建一个存放输入整流的byte数组
	 * 
	 * @param inputStream
	 * @return
	 */
	private byte[] getBtyeArrayAsInputStream(InputStream inputStream) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int len = 0;
		byte[] b = new byte[128];
		int size = 0;
		// Reads 128-byte chunks until end of stream and reports the running total after each one;
		// for example, 300 bytes give reports of 128, 256 and 300.
		while ((len = (inputStream.read(b))) != -1) {
			bos.write(b, 0, len);
			size += len;
			
			if (progressListener != null)
			{
				progressListener.progress(size);
			}
		}

		return bos.toByteArray();
	}

	/**
	 * 通过get获得数据流.
	 */
	public InputStream getInputStream() throws Exception {
		// Returns the raw entity stream without checking the status; the caller reads and closes
		// it.
		httpGet = new HttpGet(urlStr);

		HttpResponse rsp = httpclient.execute(httpGet);
		HttpEntity entity = rsp.getEntity();
		return entity.getContent();
	}
	/**
	 * 通过POST发送数据，获得返回数据（字节流）//多键值提交
	 * 
	 * @param nvps 入参集合
	 * @return
	 * @throws Exception
	 */
	public byte[] doPostMethod(List<NameValuePair> nvps) throws IllegalStateException, Exception {

		HttpPost httpPost = new HttpPost(urlStr);
		// Form fields are URL-encoded as UTF-8 in the request body.
		httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
		httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				host);
		HttpResponse rsp = httpclient.execute(httpPost);
		int statusCode = rsp.getStatusLine().getStatusCode();
		// A 200 response with no entity falls through to return null.
		if (statusCode == 200) {
			HttpEntity entity = rsp.getEntity();
			if (entity != null) {
				InputStream instreams = entity.getContent();
				return getBtyeArrayAsInputStream(instreams);
			}
		} else {
			// Any non-200 status is reported as a connect timeout, so by exception type it looks
			// like a real timeout.
			throw new ConnectTimeoutException();
		}

		return null;
	}

	// -----------------------------------------------

	/**
	 * POST传参保存入本地
	 * 
	 * @param nvps              键值对
	 * @param downLoadFilePath  保存后文件地址
	 */
	public byte[] doPostMethodForFile(List<NameValuePair> nvps,
			String downLoadFilePath) throws IllegalStateException, Exception {

		HttpPost httpPost = new HttpPost(urlStr);
		httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
		httpclient.getParams().setParameter(
				ConnRoutePNames.DEFAULT_PROXY, host);
		HttpResponse rsp = httpclient.execute(httpPost);
		int statusCode = rsp.getStatusLine().getStatusCode();
		if (statusCode == 200) {
			HttpEntity entity = rsp.getEntity();
			File downloadFile = new File(downLoadFilePath);
			// getParentFile is used without a null check, so the path must have a parent
			// directory; missing parents are created.
			if (downloadFile.getParentFile().exists() == false) {
				downloadFile.getParentFile().mkdirs();
			}

			FileOutputStream fos = null;
			InputStream is = null;

			try {
				fos = new FileOutputStream(downLoadFilePath);
				is = entity.getContent();
				// 已填充数量
				int index = 0;
				// 已下载数量
				int tempDown = 0;
				byte[] temp = new byte[1024];
				int len = 0;
				while ((len = is.read(temp)) != -1) {
					fos.write(temp, 0, len);
					index += len;
					tempDown += len;

					// index counts bytes since the last report, and reads are at most 1024 bytes,
					// so index / 5000 == 1 holds once it reaches 5000. For example, after five
					// 1024-byte reads index is 5120: the total is reported and index resets. Bytes
					// after the last report are not reported.
					if (index / 5000 == 1) {
						index = 0;

						if (progressListener != null)
						{
							progressListener.progress(tempDown);
						}
					}
				}
				
				fos.flush();
			} catch (SocketException e) {
				e.printStackTrace();
				downloadFile.delete();
				if (errorListener != null)
					errorListener.doDataError();
			} catch (Exception e) {
				e.printStackTrace();
				downloadFile.delete();
				throw e;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			throw new ConnectTimeoutException();
		}

		// Returns null even when the download succeeds; the data exists only in the file.
		return null;
	}

	/**
	 * 通过get获得页面源码.
	 * 
	 * @return
	 * @throws UnknownHostException
	 * @throws ConnectTimeoutException
	 * @throws HttpHostConnectException
	 * @throws Exception
	 */
	public byte[] doGetMethod() throws UnknownHostException,
			ConnectTimeoutException, HttpHostConnectException, Exception {
		httpGet = new HttpGet(urlStr);
		httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
				host);

		rsp = httpclient.execute(httpGet);

		int statusCode = rsp.getStatusLine().getStatusCode();

		if (statusCode == 200) {
			HttpEntity entity = rsp.getEntity();

			if (entity != null) {
				InputStream instreams = entity.getContent();
				return getBtyeArrayAsInputStream(instreams);
			}
		} else {
			throw new ConnectTimeoutException();
		}

		return null;
	}

	/**
	 * 关闭网络连接
	 */
	public void close() {
		// After this, httpclient is null and any request method throws NullPointerException, so a
		// new HttpSyn is needed.
		if (httpclient != null) {
			httpclient.getConnectionManager().shutdown();
			httpclient = null;
		}

		// 通信结束的回调
		if (onCloseListener != null) {
			onCloseListener.onClose();
			// Clearing the listener makes it fire at most once.
			onCloseListener = null;
		}
	}

	/**
	 * 取得http头信息
	 */
	public String getHttpHeader(String headerName)
			throws UnknownHostException, ConnectTimeoutException,
			HttpHostConnectException, Exception {
		// When doGetMethod has not run, a plain GET is sent here without a status check, and its
		// response is kept for later calls.
		if (rsp == null) {
			httpGet = new HttpGet(urlStr);
			rsp = httpclient.execute(httpGet);
		}

		Header[] headerStr = rsp.getHeaders(headerName);
		if (headerStr.length == 0) {
			return null;
		}
		String value = headerStr[0].getValue();
		// Uses the first header with that name; its value is turned into default-charset bytes,
		// read back as UTF-8, then URL-decoded as UTF-8.
		return URLDecoder
				.decode(new String(value.getBytes(), "UTF-8"), "UTF-8");
	}

	private IErrorListener errorListener;

	protected boolean checkNet(Context context) {
		return NetManager.getInstance(context).isNetWorkStatus(context);
	}

	/**
	 * 设置同步异常事件
	 * 
	 * @param onError
	 */
	public void setErrorListener(IErrorListener onError) {
		this.errorListener = onError;
	}

	public interface onProgressListener {
		public void progress(int progress);
	}

	private onProgressListener progressListener;

	public void setOnProgressListener(onProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public interface OnCloseListener {

		public void onClose();

	}

	public void setOnCloseListener(OnCloseListener onCloseListener) {
		this.onCloseListener = onCloseListener;
	}

}
