/*
 * Runnable that opens SelectCity for a result with request code 6391, then calls the activity's
 * refreshList and commits a preference editor.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.content.SharedPreferences;

final class CitySelectLauncher implements Runnable {
    private final SharedPreferences preferences;
	private final Bang activity;
	CitySelectLauncher(final Bang activity, final SharedPreferences preferences) {
	    this.activity = activity;
        this.preferences = preferences;
    }
	@Override
    public final void run() {
		activity.startActivityForResult(new Intent(activity, SelectCity.class),
				6391);
		// startActivityForResult returns at once, so this refresh runs before any city has been
		// picked.
		activity.refreshList();
		SharedPreferences.Editor editor = preferences.edit();
		editor.commit();
	}
}
