package com.cmcc.fj12580.flow.bean;

import java.io.Serializable;

/**
 * 用户产品 数据
 * 
 */
public class UserProduct implements Serializable {

	// API定义的 流量加油站产品ID
	public static final long DEAL_ID_REFUEL = 34344092342L;
	
	/**
	 * @description: api返回的 产品id
	 */
	public long deal_id;

	/**
	 * @description: api返回的 产品name
	 */
	public String deal_name;

	/**
	 * @description: api返回的 该产品的总流量
	 */
	public long sum_flow;

	/**
	 * @description: api返回的 该产品的已用流量
	 */
	public long used_flow;

	/**
	 * @description: api返回的 该产品是打包1，还是滚动2
	 */
	public int sum_type;

	/**
	 * @description: api未定义，客户端逻辑用。是否是本月产品，商店页面：购买 浮层使用 的字段
	 */
	public long month;
}
