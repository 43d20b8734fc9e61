/*
 * Shows a short network-unavailable Toast on JiaRuDeMamaBang and then calls notifyChange, in that
 * order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableRetryRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	NetworkUnavailableRetryRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		activity.notifyChange();
	}
}
