package com.lanravo.microlife;

import android.widget.Toast;

final class ToastTextRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	ToastTextRunnable(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Shows the given message as a long toast.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
	}
}
