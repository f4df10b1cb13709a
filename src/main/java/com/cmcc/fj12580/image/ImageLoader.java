package com.cmcc.fj12580.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture URL into an ImageView off the main thread, through a memory cache and a file
 * cache in the app's cache folder. Pictures are fetched only when the More tab's picture switch
 * (preferences "image_switch", key "isOpenImg") is on or the device is on Wi-Fi; otherwise the view
 * keeps what its layout shows. The kind (1 product, 2 and 4 brand logos, 6 app icon: small; 3
 * banner, 8 gallery: full size) decides how far the picture is scaled down when decoded.
 */
public class ImageLoader {

	/**
	 * Small kinds are decoded with their longer side reduced by halving until it is below twice
	 * this value.
	 */
	private static final int SMALL_SIZE = 256;

	/**
	 * The budget is one eighth of the maximum heap, counted in bitmap bytes through sizeOf.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	/**
	 * At most three pictures load at once; further requests wait in the queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static File diskCacheDir;

	public static void displayImage(String url, ImageView view, int kind) {
		if (url == null || url.length() == 0 || view == null) {
			return;
		}
		// The size is part of the key, so the small and full decodes of one URL are cached apart.
		final String key = url + "#" + (isSmall(kind) ? "s" : "f");
		Bitmap cached = memoryCache.get(key);
		// The tag is set before any early return, so a pending load of an earlier URL for this
		// view no longer applies.
		view.setTag(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		Context context = view.getContext();
		if (!isImageAllowed(context)) {
			return;
		}
		// The folder is fixed once, from the first caller's context.
		synchronized (ImageLoader.class) {
			if (diskCacheDir == null) {
				diskCacheDir = new File(context.getCacheDir(), "images");
			}
		}
		executor.execute(new LoadTask(url, key, view, isSmall(kind)));
	}

	public static void display(String url, ImageView view, int kind) {
		displayImage(url, view, kind);
	}

	public static void loadImage(String url, ImageView view, int kind) {
		displayImage(url, view, kind);
	}

	public static void load(String url, ImageView view, int kind) {
		displayImage(url, view, kind);
	}

	public static void clearMemoryCache() {
		memoryCache.evictAll();
	}

	/**
	 * Nothing is deleted until a load has been started, and only files directly in the folder are
	 * removed.
	 */
	public static void clearDiskCache() {
		File dir = diskCacheDir;
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	/**
	 * Every kind other than 3 and 8 counts as small, including kinds not listed.
	 */
	private static boolean isSmall(int kind) {
		return kind != 3 && kind != 8;
	}

	private static boolean isImageAllowed(Context context) {
		SharedPreferences sp = context.getSharedPreferences("image_switch", Context.MODE_PRIVATE);
		// With the switch on, any network is allowed. The switch is off when it was never stored.
		if (sp.getBoolean("isOpenImg", false)) {
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static class LoadTask implements Runnable {
		private final String url;
		private final String key;
		private final ImageView view;
		private final boolean small;

		LoadTask(String url, String key, ImageView view, boolean small) {
			this.url = url;
			this.key = key;
			this.view = view;
			this.small = small;
		}

		@Override
		public void run() {
			// This runs on a pool thread. Any failure gives null, and the view keeps what it
			// shows.
			final Bitmap bitmap = decode(readBytes(url), small);
			if (bitmap == null) {
				return;
			}
			// The bitmap is cached even if the view has moved on to another URL.
			memoryCache.put(key, bitmap);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					// A recycled list row may have been given another URL meanwhile.
					if (url.equals(view.getTag())) {
						view.setImageBitmap(bitmap);
					}
				}
			});
		}
	}

	private static byte[] readBytes(String url) {
		// The file name is the URL's hash in hex followed by its length.
		File file = new File(diskCacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
		try {
			// A cached file is used without expiry and without any network access.
			if (file.exists()) {
				return readAll(new FileInputStream(file));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// A status other than 200 gives null, and nothing is written to disk.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			byte[] data = readAll(conn.getInputStream());
			conn.disconnect();
			// The folder is created only on the first write.
			diskCacheDir.mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The stream is closed even when a read fails.
	 */
	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static Bitmap decode(byte[] data, boolean small) {
		if (data == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (small) {
			// This first pass reads only the dimensions, without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int sample = 1;
			// Example: a 1000 px side gives 1000 / 2 = 500 ≥ 256, so the sample is 2; then 1000 /
			// 4 = 250 stops it, giving a 500 px decode.
			while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= SMALL_SIZE) {
				sample *= 2;
			}
			// Fresh options turn bounds-only mode off for the real decode.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
		}
		// Full-size kinds decode at their original size. Data that cannot be decoded gives null.
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
