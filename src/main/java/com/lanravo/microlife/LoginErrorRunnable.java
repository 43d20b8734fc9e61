package com.lanravo.microlife;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
	final MainTab tab;
	private final Exception error;

	LoginErrorRunnable(MainTab tab, Exception error) {
		this.tab = tab;
		this.error = error;
	}

	/**
	 * Uses the exception message when present, otherwise a generic login failure text.
	 */
	public final void run() {
		if (error.getMessage() != null
				&& error.getMessage().toString() != null) {
			Toast.makeText(tab, error.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(tab, "登录失败", Toast.LENGTH_LONG).show();
		}
		tab.showLoginError();
	}
}
