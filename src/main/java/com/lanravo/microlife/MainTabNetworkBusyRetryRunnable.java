package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabNetworkBusyRetryRunnable implements Runnable {
	final MainTab tab;

	MainTabNetworkBusyRetryRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Busy toast, then the login error state.
	 */
	public final void run() {
		Toast.makeText(tab, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		tab.showLoginError();
	}
}
