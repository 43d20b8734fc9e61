/*
 * Shows the text fixed at construction as a long toast when run; the activity serves only as the
 * toast's context.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GroupChatActivityToastMessageRunnable implements Runnable {

	final GroupChatActivity activity;
	private final String message;

	GroupChatActivityToastMessageRunnable(GroupChatActivity groupChatActivity, String msg) {
		this.activity = groupChatActivity;
		this.message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG)
				.show();
	}
}
