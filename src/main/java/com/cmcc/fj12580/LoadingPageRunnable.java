/*
 * Posted work that moves the loading page on to its next screen when run.
 */
package com.cmcc.fj12580;

class LoadingPageRunnable implements Runnable {

	final LoadingPageActivity activity;

	LoadingPageRunnable(LoadingPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startNextPage();
	}
	
}
