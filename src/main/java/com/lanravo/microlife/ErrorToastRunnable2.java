package com.lanravo.microlife;

import android.widget.Toast;

final class ErrorToastRunnable2 implements Runnable {
	final MainTab tab;
	private final String message;

	ErrorToastRunnable2(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Shows the given message and then the login error state.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
		tab.showLoginError();
	}
}
