package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInRunnable3 implements Runnable {
	final MainTab tab;

	NotLoggedInRunnable3(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Only a toast; the screen stays as it is.
	 */
	public final void run() {
		Toast.makeText(tab, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
