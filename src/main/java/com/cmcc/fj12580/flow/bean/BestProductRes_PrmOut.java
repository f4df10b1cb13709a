/*
 * Featured-product response lists; items starts empty, while data stays null until it is filled.
 */
package com.cmcc.fj12580.flow.bean;

import java.util.ArrayList;

/**
 * @description: 精品产品返回数据
 */
public class BestProductRes_PrmOut{

	public ArrayList<BestProduct> data;
	public ArrayList<BestProduct> items = new ArrayList<BestProduct>();
}
