package com.lanravo.microlife;

import android.content.Intent;

final class RefreshBroadcastRunnable implements Runnable {
	final LocationLoginRunnable owner;

	RefreshBroadcastRunnable(LocationLoginRunnable task) {
		this.owner = task;
	}

	/**
	 * Clears the login error UI, then sends the pending action if one is set, then the four
	 * refresh broadcasts.
	 */
	public final void run() {
		owner.tab.showLoginError();
		if (owner.tab.pendingStatus != null) {
			// pendingStatus is used as an intent action string.
			Intent intent = new Intent(owner.tab.pendingStatus);
			owner.tab.sendBroadcast(intent);
		}
		Intent Refresh_my_bang_action = new Intent(
				"Refresh_my_bang_action");
		owner.tab.sendBroadcast(Refresh_my_bang_action);

		Intent guangzhu_refresh = new Intent(
				"mamahelp_refresh_guang_zhu_action");
		owner.tab.sendBroadcast(guangzhu_refresh);

		Intent login_success = new Intent(
				"refresh_my_guang_zhu_action");
		owner.tab.sendBroadcast(login_success);

		Intent woDeAction = new Intent(
				"refresh_wo_de_action");
		owner.tab.sendBroadcast(woDeAction);
	}
}
