package com.cmcc.fj12580;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: lets TabHost and its TabSpec run their own code under Robolectric (whose default
 * shadows keep the tab specs without adding the indicator views that the main screen styles).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/**
	 * Empty, so no method is shadowed and TabSpec runs its own code, as TabHost does.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
