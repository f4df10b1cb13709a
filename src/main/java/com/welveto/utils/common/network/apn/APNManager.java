package com.welveto.utils.common.network.apn;

import android.content.Context;

/**
 * 当前APN
 */
public class APNManager {

	/**
	 * 无当前APN, 或系统不许应用读取APN表时返回 null
	 */
	public static ApnObject getCurrentAPN(Context context) {
		try {
			// The first row of the query is taken as the current APN.
			return new QueryApnList(context).getApn(0);
		} catch (Exception e) {
			return null;
		}
	}
}
