package com.dallanex.huafubao.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.dallanex.huafubao.util.ResUtils;

public class PayService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	String downloadUrl = null;
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent contentIntent = null;
	File downloadDir = null;
	File apkFile = null;
	Handler handler = new UpdateHandler(this);
	DownloadCallback listener = new DownloadListenerImpl(this);

	/**
	 * 安装APK
	 */
	public final void installApk(File paramFile) {
		Uri apkUri = Uri.fromFile(paramFile);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		install.setDataAndType(apkUri, "application/vnd.android.package-archive");
		startActivity(install);
	}

	/**
	 * 验证APK是否完整合法
	 */
	public final boolean isValidApk(String archiveFilePath) {
		try {
			PackageManager pm = getPackageManager();
			// GET_ACTIVITIES=0x00000001
			return pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES) != null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 该方法为每次启动服务的调用
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		downloadUrl = intent.getStringExtra("downloadUrl");
		if (downloadUrl == null || "".equals(downloadUrl)) {
			downloadUrl = "";
		}
		boolean hasSD = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
		if (hasSD) {
			downloadDir = new File(Environment.getExternalStorageDirectory().getPath() + "/dallanex/huafubao/download");
			if (downloadDir.exists()) {
				File existingFile = new File(downloadDir.getPath() + "/" + URLEncoder.encode(downloadUrl));
				if (existingFile.exists() && existingFile.isFile() && isValidApk(existingFile.getPath())) {
					existingFile.delete();
					stopSelf();
					super.onStart(intent, startId);
				}
			}
		} else {
			super.onStart(intent, startId);
		}
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.contentView = new RemoteViews(getApplication().getPackageName(),
				ResUtils.getLayoutId(getApplicationContext(), "hfb_upgrade_notification"));
		Intent notificationIntent = new Intent();
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent.setClass(getApplicationContext(), PayService.class);
		contentIntent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.icon = ResUtils.getDrawableId(getApplicationContext(), "hfb_application");
		notification.tickerText = "开始下载";
		notification.contentIntent = contentIntent;
		notification.contentView.setProgressBar(ResUtils.getViewId(getApplicationContext(), "app_upgrade_progressbar"),
				100, 0, false);
		notification.contentView.setTextViewText(
				ResUtils.getViewId(getApplicationContext(), "app_upgrade_progresstext"), "0%");
		notificationManager.cancel(100);
		notificationManager.notify(100, notification);
		new DownloadThread(this).start();// 启动下载线程
		super.onStart(intent, startId);
	}

	public static long downloadFile(String http_url, File local_file, DownloadCallback listener) throws Exception {
		File localFile = local_file;
		if (localFile.exists() && localFile.isFile())
			localFile.delete();
		try {
			FileOutputStream fos = null;
			InputStream is = null;
			long total = -1;
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
			HttpConnectionParams.setSoTimeout(httpParameters, 40000);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			HttpGet request = new HttpGet(http_url);// 创建HttpGet对象。
			try {
				HttpResponse response = httpclient.execute(request);
				int httpCode = response.getStatusLine().getStatusCode();
				if (httpCode == HttpStatus.SC_OK) {
					is = response.getEntity().getContent();
					long full_length = response.getEntity().getContentLength();// 获得消息的长度，以byte为单位，如果消息长度未知，则为负值
					Header contentEncoding = response.getFirstHeader("Content-Encoding");
					if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
						is = new GZIPInputStream(is);
					}
					fos = new FileOutputStream(localFile, false);
					byte[] temp = new byte[8192];
					long received = -1;
					for (int len_count; (len_count = is.read(temp)) > 0;) {
						fos.write(temp, 0, len_count);
						fos.flush();// 把缓冲区中尚未输出的内容立即写出
						received += len_count;
						if (listener != null) {
							int percent = (int) (received * 100L / full_length);
							listener.onProgress(percent);
						}
					}
					if (received >= 0) {
						total = received;
					} else {
						total = 0;
					}
				}
			} finally {
				if (fos != null)
					fos.close();
				if (is != null)
					is.close();
			}

			if (total < 0) {
				throw new Exception(("Download file fail: " + http_url));
			}
			if (listener != null) {
				listener.onComplete();
			}
			return total;
		} catch (Exception e) {
			throw e;
		}
	}
}
