package com.welveto.utils.common.network.http;

/**
 * 返回值编码
 */
public interface HttpAsynResCode {

	/**
	 * 连接超时
	 */
	public static final int ERROR_CONNECT_TIMEOUT = 1001;

	/**
	 * 主机无连接
	 */
	public static final int ERROR_HOST_CONNECT_EXCEPTION = 1002;
	
	/**
	 * Unknown host exception
	 */
	public static final int ERROR_UNKNOWN_HOST_EXCEPTION = 1003;

	/**
	 * 无网络配置
	 */
	public static final int ERROR_NOT_HAS_NETWORK = 1004;


	/**
	 * Data error
	 */
	public static final int ERROR_DATA_ERROR = 1006;
	
	/**
	 * 異常數據處理
	 */
	public static final int ERROR_DATA_NULL = 30001;

	/**
	 * CMWAP服务未开启
	 */
	public static final int ERROR_NO_CMWAP = 30002;

}
