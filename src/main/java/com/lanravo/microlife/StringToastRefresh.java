/*
 * Shows the stored message as a long toast on the list activity, then calls the activity's
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class StringToastRefresh implements Runnable {
	private final String message;
	private final Fu_jin_la_ma_list activity;

	StringToastRefresh(Fu_jin_la_ma_list activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.activity, this.message, 1).show();
		this.activity.refresh();
	}
}
