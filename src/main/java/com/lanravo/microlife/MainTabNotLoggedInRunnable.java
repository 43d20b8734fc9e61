package com.lanravo.microlife;

import android.widget.Toast;

final class MainTabNotLoggedInRunnable implements Runnable {
	final MainTab tab;

	MainTabNotLoggedInRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Only a toast; the screen stays as it is.
	 */
	public final void run() {
		Toast.makeText(tab, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
