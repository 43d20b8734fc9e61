/*
 * Toasts the exception's message for a long duration, or a fixed request-failed text when
 * getMessage returns null, then calls resetUi. The error must not be null, since getMessage is
 * called on it directly.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastErrorFinishRunnable implements Runnable {

	final GroupChatActivity activity;
	private final Exception error;

	ToastErrorFinishRunnable(GroupChatActivity groupChatActivity, Exception exception) {
		this.activity = groupChatActivity;
		this.error = exception;
	}

	@Override
	public final void run() {
		if (this.error.getMessage() != null
				&& this.error.getMessage().toString() != null) {
			Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG)
					.show();
		}
		this.activity.resetUi();
	}

}
