package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorMessageFinishRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	ErrorMessageFinishRunnable(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Long toast of the given message, then the login error state; the screen stays open.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
		tab.showLoginError();
	}
}
