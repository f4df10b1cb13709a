package com.welveto.utils.common.network.apn;

/**
 * 一条APN记录
 */
public class ApnObject {
	/**
	 * The fields are public and unchecked: port stays 0 and the strings stay null unless set.
	 */
	public int id;
	public String apn;
	public String proxy;
	public int port;

	public String getProxy() {
		return proxy;
	}

	public int getPort() {
		return port;
	}
}
