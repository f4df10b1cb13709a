package com.cmcc.fj12580.flow.network;

/**
 * Callbacks of a flow request: started, succeeded (rtnCode 0 or a plain result) or failed.
 */
public class FlowCallbacks {

	public interface ResponseListener {

		void onSuccess(RequestInfo info, Object data);

		void onFailure(RequestInfo info, Object data);

		void onStart(RequestInfo info);
	}
}
