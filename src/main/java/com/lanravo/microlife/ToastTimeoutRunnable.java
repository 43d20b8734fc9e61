/*
 * Shows a long toast that the request timed out; it does not reset the UI, unlike
 * ToastTimeoutFinishRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTimeoutRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastTimeoutRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG)
				.show();
	}

}
