/*
 * Gathers device, key-version and fixed client identifiers, serializes them as "name=value&..." in
 * a fixed order, and wraps the result with RequestParams.buildParams under funCode "301002".
 * sendQuery loads the data before serializing. Calling toString directly beforehand gives an empty
 * terminalId and "null" for the other fields.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class QueryRequest {
	private String terminalId = "";
	private String funCode = "301002";
	private String imei;
	private String imsi;
	private String appId;
	private String systemVersion;
	private String mobileType;
	private String clientType;
	private String clientVersion;
	private String umpKeyVersion;
	private String upopKeyVersion;
	private String channelId;

	private Context context;

	public QueryRequest(Context context) {
		this.context = context;
	}

	private void appendParam(StringBuffer params, String name, String value) {
		params.append(name);
		params.append("=");
		params.append(value);
		params.append("&");
	}

	private void loadDeviceInfo() {
		terminalId = CommonUtil.getTerminalId(context);

		imei = DeviceInfoUtil.getImei(context);
		imsi = DeviceInfoUtil.getImsi(context);
		// A missing IMSI or IMEI becomes "", so the parameter string never contains "null" for
		// these fields.
		if(TextUtils.isEmpty(imsi)) {
			imsi = "";
		}
		if(TextUtils.isEmpty(imei)) {
			imei = "";
		}
		mobileType = DeviceInfoUtil.getMobileType();
		systemVersion = DeviceInfoUtil.getSystemVersion();

		umpKeyVersion = PrefsUtil.getConfig(context, "newestUmpVer");
		upopKeyVersion = PrefsUtil.getConfig(context, "newestUpopVer");
		// Key versions fall back to "1" when the stored config has no value.
		if(TextUtils.isEmpty(umpKeyVersion)) {
			umpKeyVersion = "1";
		}
		if(TextUtils.isEmpty(upopKeyVersion)) {
			upopKeyVersion = "1";
		}

		appId = "100000";
		channelId = "C2111000";
		clientType = "1";
		clientVersion = "3";
	}

	/**
	 * Reloads device info on every call, so each query reflects current values.
	 */
	public ArrayList sendQuery() {
		loadDeviceInfo();
		String params = toString();
		return RequestParams.buildParams(funCode, params);
	}

	@Override
	public String toString() {
		StringBuffer params = new StringBuffer();

		appendParam(params, "terminalId", terminalId);
		appendParam(params, "imei", imei);
		appendParam(params, "imsi", imsi);
		appendParam(params, "appId", appId);
		appendParam(params, "systemVersion", systemVersion);
		appendParam(params, "mobileType", mobileType);
		appendParam(params, "clientType", clientType);
		appendParam(params, "clientVersion", clientVersion);
		appendParam(params, "umpKeyVersion", umpKeyVersion);
		appendParam(params, "upopKeyVersion", upopKeyVersion);
		appendParam(params, "channelId", channelId);

		// Removes the '&' that follows the last parameter.
		params.deleteCharAt(params.length() - 1);
		return params.toString();
	}

}
