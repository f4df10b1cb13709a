/*
 * Creates a button background that shows the active drawable while the button is enabled and
 * pressed, and the idle drawable in every other state. Both drawables are looked up by resource
 * name.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableFactory {

	public Context context;

	public StateDrawableFactory(Context context) {
		this.context = context;
	}

	public Drawable createButtonBackground(String activeName, String idleName) {
		StateListDrawable states = new StateListDrawable();

		Drawable activeDrawable = context.getResources().getDrawable(
				ResourceUtil.getDrawableId(context, activeName));
		Drawable disabledDrawable = context.getResources().getDrawable(
				ResourceUtil.getDrawableId(context, idleName));

		// StateListDrawable uses the first entry whose states all match. The pressed entries must
		// therefore stay before the enabled-only entry.
		states.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused, android.R.attr.state_pressed },
				activeDrawable);
		states.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_pressed }, activeDrawable);
		states.addState(new int[] { android.R.attr.state_enabled,
				android.R.attr.state_focused }, disabledDrawable);
		states.addState(new int[] { android.R.attr.state_enabled },
				disabledDrawable);

		// The empty state set matches any state, so disabled buttons fall through to the idle
		// drawable.
		states.addState(new int[] {}, disabledDrawable);

		return states;
	}

}
