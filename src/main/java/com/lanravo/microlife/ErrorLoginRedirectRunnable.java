package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class ErrorLoginRedirectRunnable implements Runnable {
	final MainTab tab;
	private final String message;

	ErrorLoginRedirectRunnable(MainTab tab, String message) {
		this.tab = tab;
		this.message = message;
	}

	/**
	 * Shows the message, finishes this screen, then opens Login.
	 */
	public final void run() {
		Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
		tab.showLoginError();
		tab.finish();
		Intent intent = new Intent(tab, Login.class);
		tab.startActivity(intent);
	}
}
