package com.lanravo.microlife;

import android.widget.Toast;

final class ToastMessageRunnable5 implements Runnable {
	final MainTab tab;
	private final String message;

	ToastMessageRunnable5(MainTab tab, String message) {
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
