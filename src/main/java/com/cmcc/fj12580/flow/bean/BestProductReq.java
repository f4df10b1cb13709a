/*
 * Featured-product request envelope: version, action code 58, and a pre-built parameter object.
 */
package com.cmcc.fj12580.flow.bean;

public class BestProductReq {
	
	public int version = 1;
	public int act = 58; // 定义流量产品请求类型
	public BestProductReq_PrmIn prmIn = new BestProductReq_PrmIn();
}
