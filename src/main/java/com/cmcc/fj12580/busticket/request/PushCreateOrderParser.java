/*
 * Adapts XmlCustomAnalysis.parseCreateOrder to ResponseParser for the push queue query, behaving
 * exactly like CreateOrderParser and ignoring encodeType.
 */
package com.cmcc.fj12580.busticket.request;

import com.cmcc.fj12580.busticket.util.ResponseParser;
import com.cmcc.fj12580.busticket.statistics.XmlCustomAnalysis;

import java.io.InputStream;

class PushCreateOrderParser implements ResponseParser{

	@Override
	public Object parse(InputStream inputStream, String encodeType) {
		return XmlCustomAnalysis.parseCreateOrder(inputStream);
	}
}
