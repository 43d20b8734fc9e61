/*
 * Shows the progress overlay when run, doing the same as ShowProgressRetryRunnable and holding
 * only the activity.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowProgressRunnable implements Runnable {

	final GroupChatActivity activity;

	ShowProgressRunnable(GroupChatActivity groupChatActivity) {
		this.activity = groupChatActivity;
	}

	@Override
	public final void run() {
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}

}
