/*
 * Tells the user a request failed: a long toast with the exception's message, or a fixed
 * request-failed text if that message is null. A null error would throw on getMessage.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastErrorRunnable implements Runnable {

	final GroupChatActivity activity;
	private final Exception error;

	ToastErrorRunnable(GroupChatActivity groupChatActivity, Exception exception) {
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
	}

}
