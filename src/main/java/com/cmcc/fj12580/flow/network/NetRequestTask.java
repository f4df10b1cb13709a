/*
 * Runs one RequestInfo over HTTP and reports the outcome to a ResponseListener. setRequest and
 * setCallback must both be called before the task runs, because every step dereferences them. The
 * background step notifies onStart, builds a GET query string or POST body, sends it through
 * HttpClient2 and parses the reply into request.responseClass. onPostExecute then hides the
 * loading dialog and calls onSuccess or onFailure, unless the request was cancelled.
 */
package com.cmcc.fj12580.flow.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.LogUtil;

import org.json.JSONObject;

public class NetRequestTask extends BaseTask<Void, Void, Object> {

	private static final String TAG = NetRequestTask.class.getSimpleName();
	
	private RequestInfo request;
	private FlowCallbacks.ResponseListener callback;
	
	public void setRequest(RequestInfo request) {
		this.request = request;
	}
	
	public void setCallback(FlowCallbacks.ResponseListener callback) {
		this.callback = callback;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (request.showLoading) {
			LoadingDialog.dismiss();
		}
		if (!request.cancelled) {
			boolean state = false;
			
			// A null result counts as failure: no body, a parse error or an unknown method all
			// lead here. A BaseResponse succeeds only with rtnCode 0, and any other non-null
			// object succeeds.
			if (result != null) {
				if (result instanceof BaseResponse) {
					BaseResponse resp =(BaseResponse) result;
					int rtnCode = resp.rtnCode;
					state = (rtnCode == 0);
				} else {
					state = true;
				}
			}
			
			if (!state && request.notifyRefreshThemeData) {
			}
			if (state) {
				callback.onSuccess(request, result);
			} else {
				callback.onFailure(request, result);
			}
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog dialog = request.loadingDialog;
	}

	@Override
	protected Object doInBackground2(Void... params) {
		// 通知监听器请求开始
		callback.onStart(request);
		Object result = null;
		String urlParameters = buildRequestBody(request);
		LogUtil.debug(TAG,"doInBackground()请求_地址====" + request.url);
		String responseBody = null;
		// 0 is GET and 1 is POST; any other value leaves responseBody null, so the result is null
		// and onFailure is called.
		switch (request.method) {
		case 0:
			responseBody = HttpClient2.doGet(request.url + urlParameters, request.httpOption);
			break;

		case 1:
			responseBody = HttpClient2.doPost(request.url, urlParameters);
			break;
		}
		LogUtil.debug("netlog","doInBackground()响应_报文====" + responseBody);
		if (!TextUtils.isEmpty(responseBody) && request.responseClass != null) {
			result = parseResponse(responseBody, request);
		}
		return result;
	}
	
	private String buildRequestBody(RequestInfo request) {
		String urlParameters = null;
		if (request.method == 0) {
			urlParameters = HttpClient2.toQueryString(request.params);
		} else {
			// For POST a params map takes priority over requestBean, and only a bean body is
			// encrypted.
			if (request.params != null) {
				urlParameters = JSON.toJSONString(request.params);
			} else if (request.requestBean != null) {
				urlParameters = encryptRequest(request);
			}
		}
		return urlParameters;
	}

	private String encryptRequest(RequestInfo request) {
		String urlParameters;
		urlParameters = JSON.toJSONString(request.requestBean);
		LogUtil.debug("NetUtils","doInBackground()请求_报文====" + urlParameters);
		try {
			JSONObject jsonObject = new JSONObject(urlParameters);
			// prmIn is encrypted with CipherUtil and encoded with Base64Codec unless it is absent
			// or act is 34 or 49; those requests go out as plain JSON.
			if (!jsonObject.isNull("prmIn")
					&& jsonObject.getInt("act") != 34
					&& jsonObject.getInt("act") != 49) {
				jsonObject.put("prmIn",
						Base64Codec.encode(CipherUtil.encrypt(
								jsonObject.getString("prmIn"),
								"YOUR_16_BYTE_KEY", "UTF-8")));
				urlParameters = jsonObject.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlParameters;
	}
	
	private Object parseResponse(String responseBody, RequestInfo request) {
		Object result = null;
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			// Reverses the request encoding: prmOut is decoded and decrypted back into a JSON
			// object before binding, with the same act exclusions.
			if (!jsonObject.isNull("prmOut")
					&& jsonObject.getInt("act") != 34
					&& jsonObject.getInt("act") != 49) {
				String temp = CipherUtil.decrypt(
						Base64Codec.decode(jsonObject.getString("prmOut")),
						"YOUR_16_BYTE_KEY", "UTF-8");
				jsonObject.put("prmOut", new JSONObject(temp));
				LogUtil.debug("NetUtils","doInBackground()响应_报文====" + jsonObject);
				result = JSON.parseObject(jsonObject.toString(),request.responseClass);
			} else {
				result = JSON.parseObject(responseBody,request.responseClass);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error("NetUtils","解析json异常=====" + e.toString());
		}
		return result;
	}
}
