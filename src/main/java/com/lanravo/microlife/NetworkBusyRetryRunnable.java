/*
 * Shows a short network-busy Toast on JiaRuDeMamaBang, then calls its notifyChange, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkBusyRetryRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	NetworkBusyRetryRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
		activity.notifyChange();
	}
}
