package com.cmcc.fj12580.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;
import com.cmcc.fj12580.statistics.MDeal;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务请求
 * One call of the app's server: act code, params and result type. The reply body is the envelope
 * {"success":state,"message":text,"total":count,"datas":data}; the header's error code is 0 on
 * success. Result types: 0 datas is one object of the response class, 1 a list of them, 2 datas
 * goes to the parser, 3 only message and state, 4 the whole envelope goes to the parser.
 */
public class BusinessRequest extends BaseRequest implements Handler.Callback {

	private final Context context;
	private final short act;
	private boolean encrypted;
	private Map<String, Object> params;
	private boolean showLoading;
	private int resultType;
	private Class<?> responseClass;
	public ResultParser<?> parser;
	private String cacheKey;
	private boolean saveCache;
	private ResponseCallback callback;
	private int errorCode;

	public BusinessRequest(Context context, short act) {
		this.context = context;
		this.act = act;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setResponseClass(Class<?> responseClass) {
		this.responseClass = responseClass;
	}

	/**
	 * @param key cache entry of the parsed data in MDeal's response cache
	 * @param save whether this reply is stored under the key
	 */
	public void setCacheKey(String key, boolean save) {
		this.cacheKey = key;
		this.saveCache = save;
	}

	/**
	 * Answers from the cache unless an update is due or the cache is empty; else sends.
	 */
	public void sendWithCache(ResponseCallback callback, boolean isUpdate, boolean showDialog) {
		if (!isUpdate && cacheKey != null
				&& MDeal.netDataRead(context, cacheKey, parser, callback)) {
			return;
		}
		showLoading = showDialog;
		handleResponse(callback);
	}

	@Override
	public void handleResponse(final ResponseCallback callback) {
		this.callback = callback;
		if (showLoading) {
			LoadingDialog.show(context);
		}
		send(servletPath, false, new Handler(Looper.getMainLooper(), this));
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (showLoading) {
			LoadingDialog.dismiss();
		}
		if (msg.arg1 != HttpURLConnection.HTTP_OK) {
			errorCode = msg.arg1;
			handleError(callback);
		} else if (responsePacket == null) {
			errorCode = ResultCode.DATA_ERROR;
			handleError(callback);
		} else if (!validate(String.valueOf(responsePacket.getSequence()))) {
			errorCode = responsePacket.getSequence();
			handleError(callback);
		} else {
			deliver();
		}
		return true;
	}

	@Override
	protected boolean validate(String responErrorCode) {
		return "0".equals(responErrorCode);
	}

	private void deliver() {
		String body = responseBody == null ? "" : responseBody.toString().trim();
		String message = "";
		String datas = "";
		int total = 0;
		int state = 0;
		if (body.length() > 0) {
			try {
				JSONObject envelope = new JSONObject(body);
				message = envelope.optString("message");
				total = envelope.optInt("total");
				state = envelope.optInt("success");
				if (!envelope.isNull("datas")) {
					datas = envelope.get("datas").toString();
				}
			} catch (JSONException e) {
				errorCode = ResultCode.DATA_ERROR;
				handleError(callback);
				return;
			}
		}
		if (resultType == 3) {
			callback.onResponse(ResultCode.SUCCESS, message, state);
			return;
		}
		List list;
		switch (resultType) {
		case 0:
			list = JsonCustomAnalysis.getObjectJson(datas, responseClass);
			break;
		case 1:
			list = JsonCustomAnalysis.getListJson(datas, responseClass);
			break;
		case 2:
			list = parser.parse(datas);
			break;
		default:
			list = parser.parse(body);
			break;
		}
		results = list;
		if (cacheKey != null && saveCache && datas.length() > 0) {
			MDeal.netDataSave(context, cacheKey, datas, total);
		}
		callback.onResponse(ResultCode.SUCCESS, list, message, total);
	}

	@Override
	public BaseServiceRequest createPacket() {
		BaseServiceRequest packet = new BusinessServiceRequest(context, encrypted);
		packet.setProtocolVersion(version);
		packet.setMessageType((byte) (encrypted ? 1 : 0));
		packet.setServiceCode(act);
		packet.setParams(params);
		return packet;
	}

	@Override
	public void handleError(final ResponseCallback callback) {
		errorMessage = ResultCode.getErrorMessage(errorCode);
		if (resultType == 3) {
			callback.onResponse(errorCode, errorMessage, 0);
		} else {
			callback.onResponse(errorCode, new ArrayList<Object>(), errorMessage, 0);
		}
	}
}
