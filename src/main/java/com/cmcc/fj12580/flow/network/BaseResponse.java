package com.cmcc.fj12580.flow.network;

/**
 * Common part of the flow responses: a return code, where 0 means success.
 */
public class BaseResponse {

	/**
	 * An instance never given a value keeps 0, which reads as success.
	 */
	public int rtnCode;
}
