/*
 * Output of the exclusive-product check: a list of affected product records.
 */
package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * @description: 订购互斥产品返回参数
 */
public class OrderPreAcceptance_PrmOut {

	public ArrayList<OrderPreMutexData> datas;
}
