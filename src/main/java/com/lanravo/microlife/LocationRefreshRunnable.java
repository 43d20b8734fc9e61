package com.lanravo.microlife;

import android.app.Activity;
import android.content.Intent;

final class LocationRefreshRunnable implements Runnable {
	final MainTab tab;

	LocationRefreshRunnable(MainTab tab) {
		this.tab = tab;
	}

	/**
	 * Uses the cached "province,city" string and the last location; if either is missing or has
	 * under two parts, sends nulls.
	 */
	public final void run() {
		if (tab.lastLocation != null && tab.cachedRef != null && tab.cachedRef.split(",").length > 1) {
			String province = tab.cachedRef.split(",")[0];
			String city = tab.cachedRef.split(",")[1];
			Login.updateMember(tab, province, city,
					new StringBuilder(String.valueOf(tab.lastLocation.getLongitude())).toString(),
					new StringBuilder(String.valueOf(tab.lastLocation.getLatitude())).toString());
		} else {
			Login.updateMember((Activity) tab, (String) null, (String) null, (String) null, (String) null);
		}
		tab.showLoginError();
		// The pending status action is sent first, before the fixed refresh actions.
		if (tab.pendingStatus != null) {
			Intent intent = new Intent(tab.pendingStatus);
			tab.sendBroadcast(intent);
		}
		Intent Refresh_my_bang_action = new Intent("Refresh_my_bang_action");
		tab.sendBroadcast(Refresh_my_bang_action);

		Intent guangzhu_refresh = new Intent("mamahelp_refresh_guang_zhu_action");
		tab.sendBroadcast(guangzhu_refresh);

		Intent login_success = new Intent("refresh_my_guang_zhu_action");
		tab.sendBroadcast(login_success);

		Intent woDeAction = new Intent("refresh_wo_de_action");
		tab.sendBroadcast(woDeAction);
	}
}
