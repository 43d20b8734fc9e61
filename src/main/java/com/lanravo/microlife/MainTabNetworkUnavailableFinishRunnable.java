package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabNetworkUnavailableFinishRunnable implements Runnable {
	final MainTab tab;

	MainTabNetworkUnavailableFinishRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Short toast, then the login error state.
	 */
	public final void run() {
		Toast.makeText(tab, "网络不可用", Toast.LENGTH_SHORT).show();
		tab.showLoginError();
	}
}
