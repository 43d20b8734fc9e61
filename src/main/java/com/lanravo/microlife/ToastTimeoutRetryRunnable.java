/*
 * Shows a long request-timeout toast when run and leaves the rest of the screen's state unchanged.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTimeoutRetryRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastTimeoutRetryRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG)
				.show();
	}

}
