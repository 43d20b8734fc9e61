package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class TimeoutLoginRedirectRunnable implements Runnable {
	final MainTab tab;

	TimeoutLoginRedirectRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Timeout toast, finishes this screen, then opens Login.
	 */
	public final void run() {
		Toast.makeText(tab, "请求超时", Toast.LENGTH_LONG).show();
		tab.showLoginError();
		tab.finish();
		Intent intent = new Intent(tab, Login.class);
		tab.startActivity(intent);
	}
}
