/*
 * Shows a short toast (duration 0 is Toast.LENGTH_SHORT) saying the network is busy, then calls
 * the list activity's refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListNetworkBusyToast implements Runnable {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListNetworkBusyToast(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!", 0).show();
		activity.refresh();
	}
}
