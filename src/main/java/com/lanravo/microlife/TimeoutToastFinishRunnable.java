package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutToastFinishRunnable implements Runnable {
	final MainTab tab;

	TimeoutToastFinishRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Timeout toast, then the login error state; the screen stays open.
	 */
	public final void run() {
		Toast.makeText(tab, "请求超时", Toast.LENGTH_LONG).show();
		tab.showLoginError();
	}
}
