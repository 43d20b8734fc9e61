package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorMessageRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	ErrorMessageRunnable(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Short toast of the given message, then the login error state.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_SHORT).show();
		tab.showLoginError();
	}
}
