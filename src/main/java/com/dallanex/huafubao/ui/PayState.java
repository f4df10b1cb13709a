package com.dallanex.huafubao.ui;

/**
 * 支付页的状态
 */
final class PayState {

	/** 支付确认页 */
	static final int PAY_PAGE = 0;
	/** 结果页 */
	static final int RESULT_PAGE = 1;
}
