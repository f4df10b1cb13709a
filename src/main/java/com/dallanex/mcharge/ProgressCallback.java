package com.dallanex.mcharge;

/**
 * 支付环节进度回调：step为完成的环节，progress为该环节的进度
 */
interface ProgressCallback {
	/**
	 * PayActivity reports step 0 once the code is sent and step 1 after a successful payment, both
	 * with 50.
	 */
	void onProgress(int step, int progress);
}
