package com.lanravo.microlife;

import android.view.View;

/**
 * Shows the loading view while a page loads.
 */
final class ShowRefreshResetTask implements Runnable {
	final TopicFromNotification notification;

	ShowRefreshResetTask(TopicFromNotification n) {
		notification = n;
	}

	@Override
	public final void run() {
		notification.refreshView.setVisibility(View.VISIBLE);
	}
}
