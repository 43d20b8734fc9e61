/*
 * Long toast that the user is not logged in or the login timed out, the same as
 * ToastNotLoggedInRetryRunnable.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastNotLoggedInRunnable implements Runnable {

	final GroupChatActivity activity;

	ToastNotLoggedInRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG)
				.show();
	}

}
