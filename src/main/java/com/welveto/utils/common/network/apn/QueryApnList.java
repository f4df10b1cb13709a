/*
 * Reads every row of the telephony carriers provider whose current flag is 1, once, when the
 * object is built. Each row's id, proxy, port and apn are copied into an ApnObject in a list.
 * getApn then reads that list by index.
 */
package com.welveto.utils.common.network.apn;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class QueryApnList {
	private static final Uri ALL_APN_URI = Uri.parse("content://telephony/carriers");
	private ArrayList<ApnObject> apnList = new ArrayList<ApnObject>();
	
	public QueryApnList(Context context) {
		Cursor c = context.getContentResolver().query(ALL_APN_URI, null, "current=1", null, null);
		// 无当前APN时不读取
		if (c != null && c.moveToFirst()) {
			do {
				int id = c.getInt(c.getColumnIndex("_id"));
				String proxy = c.getString(c.getColumnIndex("proxy"));
				int port = c.getInt(c.getColumnIndex("port"));
				String apn = c.getString(c.getColumnIndex("apn"));
				
				ApnObject apnObj = new ApnObject();
				apnObj.apn = apn;
				apnObj.id = id;
				apnObj.proxy = proxy;
				apnObj.port = port;
				
				apnList.add(apnObj);
			} while(c.moveToNext());
		}
	}
	
	/**
	 * Throws IndexOutOfBoundsException when position is outside the list, including when the query
	 * found no current row and the list is empty.
	 */
	public ApnObject getApn(int position) {
		return apnList.get(position);
	}
}
