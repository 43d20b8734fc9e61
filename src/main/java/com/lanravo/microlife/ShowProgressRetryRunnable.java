/*
 * Makes the progress overlay visible when run; as a Runnable it can be handed to the UI thread
 * from a worker.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowProgressRetryRunnable implements Runnable {

	final GroupChatActivity activity;

	ShowProgressRetryRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		this.activity.progressLayout
				.setVisibility(View.VISIBLE);
	}

}
