package com.cmcc.fj12580.flow.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collection;
import java.util.Map;

/**
 * Small helpers of the flow pages: empty checks, network state and dip conversion.
 */
public class AccountCipher {

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	/** Empties the map; a null map is ignored. */
	public static void clear(Map<?, ?> map) {
		if (map != null) {
			map.clear();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service counts as no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int dip2px(Context context, int dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: 3 dip at density 1.5 gives 4.5 + 0.5, so 5 px.
		return (int) (dip * scale + 0.5f);
	}
}
