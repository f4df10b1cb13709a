package com.cmcc.fj12580.flow.network;

import com.cmcc.fj12580.flow.bean.BestProductRes_PrmOut;

/**
 * Recommended products reply; also the form in which the list is cached as JSON.
 */
public class ProductResponse extends BaseResponse {

	/**
	 * Initialized so that result is never null on a new instance.
	 */
	public BestProductRes_PrmOut result = new BestProductRes_PrmOut();
}
