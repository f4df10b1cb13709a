/*
 * Declares a single release() method for objects that free held resources.
 */
package com.cmcc.fj12580.guide;

public interface Releasable {
	public void release();
}
