/*
 * Holds four int counters about coupon orders: total, paid, unpaid and unconsumed. Each starts at
 * 0 and is set on its own, so nothing here makes the parts add up to the total.
 */
package com.cmcc.fj12580.beans;

public class CenterCount {

	private int couponOrderCnt;
	private int payCnt;
	private int unPayCnt;
	private int unConsumer;

	public int getCouponOrderCnt() {
		return couponOrderCnt;
	}

	public void setCouponOrderCnt(int couponOrderCnt) {
		this.couponOrderCnt = couponOrderCnt;
	}

	public int getPayCnt() {
		return payCnt;
	}

	public void setPayCnt(int payCnt) {
		this.payCnt = payCnt;
	}

	public int getUnPayCnt() {
		return unPayCnt;
	}

	public void setUnPayCnt(int unPayCnt) {
		this.unPayCnt = unPayCnt;
	}

	public int getUnConsumer() {
		return unConsumer;
	}

	public void setUnConsumer(int unConsumer) {
		this.unConsumer = unConsumer;
	}

}
