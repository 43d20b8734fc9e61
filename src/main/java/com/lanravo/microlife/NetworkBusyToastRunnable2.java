package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyToastRunnable2 implements Runnable {
	final MainTab tab;

	NetworkBusyToastRunnable2(MainTab tab) {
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
