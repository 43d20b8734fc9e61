package com.lanravo.microlife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

final class LocationLoginRunnable implements Runnable {
	final MainTab tab;
	private final Context context;
	private final String token;
	private final String openId;

	LocationLoginRunnable(MainTab tab, Context context, String token, String openId) {
		this.tab = tab;
		this.context = context;
		this.token = token;
		this.openId = openId;
	}

	/**
	 * Logs the place, logs in; on success updates member location, on failure returns to the Login
	 * screen.
	 */
	public final void run() {
		String strLocation = AppUtils.getPlace(context, tab.lastLocation);
		if (strLocation != null) {
			System.out.println(strLocation);
		} else {
			System.out.println("获取不到place");
		}
		if (tab.loginWithPassword(token, openId)) {
			// Place must be "province,city", at least two comma parts, and a location must exist;
			// otherwise all four fields are sent as null.
			if (tab.lastLocation != null && strLocation != null && strLocation.split(",").length > 1) {
				String province = strLocation.split(",")[0];
				String city = strLocation.split(",")[1];
				Login.updateMember(tab, province, city,
						new StringBuilder(String.valueOf(tab.lastLocation.getLongitude())).toString(),
						new StringBuilder(String.valueOf(tab.lastLocation.getLatitude())).toString());
			} else {
				Login.updateMember((Activity) tab, (String) null, (String) null, (String) null, (String) null);
			}
			// The result is set before the broadcasts run on the UI thread.
			tab.setResult(Activity.RESULT_OK);
			tab.runOnUiThread(new RefreshBroadcastRunnable(this));
		} else {
			// Finishes this screen before opening Login.
			tab.finish();
			Intent intent = new Intent(tab, Login.class);
			tab.startActivity(intent);
		}
	}
}
