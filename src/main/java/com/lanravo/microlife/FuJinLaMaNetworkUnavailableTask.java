/*
 * Shows a short network-unavailable toast on the activity and afterwards calls its refreshAdapters
 * method.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaNetworkUnavailableTask implements Runnable {
	final Fu_jin_la_ma activity;

	FuJinLaMaNetworkUnavailableTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", 0).show();
		activity.refreshAdapters();
	}
}
