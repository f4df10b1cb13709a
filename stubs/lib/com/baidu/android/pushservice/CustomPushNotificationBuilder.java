package com.baidu.android.pushservice;

/**
 * Stand-in for the Baidu push SDK's CustomPushNotificationBuilder: the layout, view ids, flags and
 * icons of the notification a push message is shown with.
 */
public class CustomPushNotificationBuilder {

	final int layoutId;
	final int iconId;
	final int titleId;
	final int textId;
	int flags;
	int defaults;
	int statusbarIcon;
	int layoutDrawable;

	public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
		this.layoutId = layoutId;
		this.iconId = iconId;
		this.titleId = titleId;
		this.textId = textId;
	}

	public void setNotificationFlags(int flags) {
		this.flags = flags;
	}

	public void setNotificationDefaults(int defaults) {
		this.defaults = defaults;
	}

	public void setStatusbarIcon(int icon) {
		statusbarIcon = icon;
	}

	public void setLayoutDrawable(int drawable) {
		layoutDrawable = drawable;
	}
}
