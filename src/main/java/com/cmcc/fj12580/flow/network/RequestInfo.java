package com.cmcc.fj12580.flow.network;

import com.cmcc.common.util.LoadingDialog;

import java.util.Map;

/**
 * One flow request: what to send, where, how to show it and which class the reply parses into.
 */
public class RequestInfo {

	/** GET is 0, POST is 1. */
	public int method = 1;
	public String url;
	public Map<String, Object> params;
	/**
	 * Object sent as the request body, apart from params.
	 */
	public Object requestBean;
	public Class<?> responseClass;
	public Object httpOption;
	public int requestType;
	public int loadingTextId;
	/**
	 * A loading indicator is shown unless the caller clears this flag.
	 */
	public boolean showLoading = true;
	public boolean notifyRefreshThemeData;
	public boolean cancelled;
	public LoadingDialog loadingDialog;
}
