/*
 * Shows a short network-busy toast on the list activity, then calls the activity's refresh, in
 * that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListBusyToastRefresh implements Runnable {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListBusyToastRefresh(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "网络繁忙,请稍后再试!", 0).show();
		this.activity.refresh();
	}
}
