/*
 * Copies payment progress into PayActivity fields: the step is stored one higher than reported,
 * and the progress is offset by the activity's baseProgress.
 */
package com.dallanex.mcharge;

/**
 * 支付环节进度回调监听器.
 * */
class PayProgressListener implements ProgressCallback {
    /** Activity对象 */
    final PayActivity activity;

    /**
     * 构造进度回调监听器
     * 
     * @param activity Activity对象
     */
    PayProgressListener(PayActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dallanex.mcharge.ProgressCallback#onProgress(int, int)
     */
    public void onProgress(int step, int progress) {
        activity.step = step + 1;
        // With baseProgress 40 and a reported 25, the activity's progress becomes 65.
        activity.progress = activity.baseProgress + progress;
    }
}
