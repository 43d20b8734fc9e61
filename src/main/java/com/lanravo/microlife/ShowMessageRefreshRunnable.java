/*
 * Shows the given message as a long Toast on JiaRuDeMamaBang and then calls notifyChange, as the
 * other JiaRuDeMamaBang message runnables do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowMessageRefreshRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	private final String message;

	ShowMessageRefreshRunnable(JiaRuDeMamaBang jiaRuDeMamaBang, String string) {
		this.activity = jiaRuDeMamaBang;
		this.message = string;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.notifyChange();
	}
}
