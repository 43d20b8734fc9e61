/*
 * Handler that moves the activity's bannerPager to the index held in currentShow for every
 * message, whatever its what code.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class PageSwitchHandler extends Handler {
	final WoDeBangActivity activity;

	PageSwitchHandler(WoDeBangActivity wodebangactivity) {
		activity = wodebangactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// currentShow is read when the message is handled, not when it is sent, so the pager jumps
		// to the latest value.
		activity.bannerPager.setCurrentItem(activity.currentShow);
	}
}
