package com.lanravo.microlife;

import android.widget.Toast;

final class NotLoggedInToastRunnable3 implements Runnable {
	final MainTab tab;

	NotLoggedInToastRunnable3(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Long toast only.
	 */
	public final void run() {
		Toast.makeText(tab, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
