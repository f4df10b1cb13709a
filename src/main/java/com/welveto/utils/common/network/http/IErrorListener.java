/*
 * Callbacks that report request failures by kind, plus doError for a numeric code; HttpSyn calls
 * doDataError when a file download hits a socket error.
 */
package com.welveto.utils.common.network.http;

public interface IErrorListener {

	/**
	 * 无数据
	 */
	public void doNotHasData();

	/**
	 * 网络连接超时
	 */
	public void doConnectTimeout();


	/**
	 * 主机无连接
	 */
	public void doHostConnectError();
	
	/**
	 * 未知主机
	 */
	public void doUnknowHostError();

	/**
	 * 无网络配置
	 */
	public void doNotHasNetWorkError();

	/**
	 * Data error
	 */
	public void doDataError();
	
	/**
	 * 处理异常数据
	 */
	public void doError(int err);
}
