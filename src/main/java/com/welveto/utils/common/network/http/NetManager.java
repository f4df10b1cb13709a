package com.welveto.utils.common.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetManager {
	private static NetManager instance;

	/**
	 * The context is neither used nor kept here. Each check takes its own context.
	 */
	public static NetManager getInstance(Context context) {
		if (instance == null) {
			instance = new NetManager();
		}
		return instance;
	}

	private NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the service is missing or no network is active. Both checks then return false.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * 当前是否移动网络
	 */
	public boolean isMobileNetwork(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// Only TYPE_MOBILE counts, so Wi-Fi gives false. The connected state is not checked here.
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * 当前网络是否可用
	 */
	public boolean isNetWorkStatus(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}
}
