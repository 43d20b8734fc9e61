package com.lanravo.microlife;

import android.content.Intent;

final class RestartMainTabRunnable implements Runnable {
	final MainTab tab;
	private final String nickName;

	RestartMainTabRunnable(MainTab tab, String nickName) {
		this.tab = tab;
		this.nickName = nickName;
	}

	/**
	 * Opens a new MainTab with the nickname, then finishes this one.
	 */
	public final void run() {
		Intent i = new Intent(tab, MainTab.class);
		i.putExtra("nick_name", nickName);
		tab.startActivity(i);
		tab.showLoginError();
		tab.finish();
	}
}
