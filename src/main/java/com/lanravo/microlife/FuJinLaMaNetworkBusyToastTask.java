/*
 * Shows a short toast saying the network is busy and asking the user to try again later, then
 * calls refreshAdapters on the activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaNetworkBusyToastTask implements Runnable {
	final Fu_jin_la_ma activity;

	FuJinLaMaNetworkBusyToastTask(Fu_jin_la_ma activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
		activity.refreshAdapters();
	}
}
