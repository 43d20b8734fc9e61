package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class NetworkFailLoginRunnable implements Runnable {
	final MainTab tab;

	NetworkFailLoginRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * After the error state, this screen closes and Login opens.
	 */
	public final void run() {
		Toast.makeText(tab, "网络不可用", Toast.LENGTH_SHORT).show();
		tab.showLoginError();
		tab.finish();
		Intent intent = new Intent(tab, Login.class);
		tab.startActivity(intent);
	}
}
