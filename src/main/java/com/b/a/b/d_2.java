package com.b.a.b;

import com.cmcc.fj12580.image.ImageLoader;

/**
 * The image loader under its shortened name, as the exit path calls it: a() is the loader, f()
 * empties its memory cache and d() its file cache.
 */
public class d_2 {

	/**
	 * One shared instance; a() always returns it, so every caller clears the same caches.
	 */
	private static final d_2 INSTANCE = new d_2();

	public static d_2 a() {
		return INSTANCE;
	}

	public void f() {
		ImageLoader.clearMemoryCache();
	}

	public void d() {
		ImageLoader.clearDiskCache();
	}
}
