/*
 * Shows the given text as a long toast, then calls resetUi, so the screen returns to its reset
 * state after the message.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageFinishRunnable implements Runnable {

	final GroupChatActivity activity;
	private final String message;

	ToastMessageFinishRunnable(GroupChatActivity groupChatActivity, String msg) {
		this.activity = groupChatActivity;
		this.message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG)
				.show();
		this.activity.resetUi();
	}
}
