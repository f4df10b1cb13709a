package com.cmcc.fj12580.net;

import android.content.Context;

import org.json.JSONObject;

/**
 * The packet body of a BusinessRequest: its params and the device info as JSON text, 3DES-encrypted
 * under the packet's key bytes when the act is encrypted.
 */
class BusinessServiceRequest extends BaseServiceRequest {

	private final boolean encrypted;

	BusinessServiceRequest(Context context, boolean encrypted) {
		super(context);
		this.encrypted = encrypted;
	}

	@Override
	public byte[] buildBody() throws Exception {
		JSONObject body = getParams() == null ? new JSONObject() : new JSONObject(getParams());
		body.put("deviceInfo", buildDeviceInfo());
		byte[] data = body.toString().getBytes("UTF-8");
		if (encrypted) {
			data = Des3Util.encrypt(data, getKeyBytes());
		}
		return data;
	}
}
