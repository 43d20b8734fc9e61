/*
 * Shows a short toast (duration 0 is Toast.LENGTH_SHORT) saying the network is unavailable, then
 * calls the list activity's refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListNetworkUnavailableToast implements Runnable {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListNetworkUnavailableToast(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", 0).show();
		activity.refresh();
	}
}
