/*
 * Shows a long toast that the user is not logged in or the login has timed out; nothing else
 * changes.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNotLoggedInRetryRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastNotLoggedInRetryRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG)
				.show();
	}

}
