package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabErrorToastRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	MainTabErrorToastRunnable(MainTab tab, String message) {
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
