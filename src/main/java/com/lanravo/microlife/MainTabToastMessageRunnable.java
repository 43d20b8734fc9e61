package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabToastMessageRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	MainTabToastMessageRunnable(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Shows the given message for a long duration.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
	}
}
