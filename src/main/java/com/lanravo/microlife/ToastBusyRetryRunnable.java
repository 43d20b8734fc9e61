/*
 * Shows a short network-busy, try-later toast and nothing more, so progress and input state stay
 * as they were.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastBusyRetryRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastBusyRetryRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
	}

}
