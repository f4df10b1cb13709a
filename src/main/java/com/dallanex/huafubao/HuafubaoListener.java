package com.dallanex.huafubao;

/**
 * 话费支付的错误回调：type为错误类型，msg为提示信息；返回是否已向用户提示
 */
public interface HuafubaoListener {

	/**
	 * type is ERROR_PARAMS or ERROR_AMOUNT; DallanexQQ ignores the returned value.
	 */
	boolean onError(int type, String msg);
}
