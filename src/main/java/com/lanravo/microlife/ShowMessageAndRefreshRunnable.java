/*
 * Shows the given message as a long Toast on the Bang screen, then calls its refreshList, in that
 * order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageAndRefreshRunnable implements Runnable {
	final Bang activity;

	private final String message;

	ShowMessageAndRefreshRunnable(Bang bang, String string) {
		this.activity = bang;
		this.message = string;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.refreshList();
	}
}
