/*
 * Shows a caller-supplied message as a long toast on the list activity, then calls the activity's
 * refresh once the toast has been queued.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListMessageToastRefresh implements Runnable {
	private final String message;
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListMessageToastRefresh(Fu_jin_la_ma_list activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.activity, this.message, 1).show();
		this.activity.refresh();
	}
}
