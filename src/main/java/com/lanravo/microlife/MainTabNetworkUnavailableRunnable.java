package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabNetworkUnavailableRunnable implements Runnable {
	final MainTab tab;

	MainTabNetworkUnavailableRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Toast, then the login error state.
	 */
	public final void run() {
		Toast.makeText(tab, "网络不可用", Toast.LENGTH_SHORT).show();
		tab.showLoginError();
	}
}
