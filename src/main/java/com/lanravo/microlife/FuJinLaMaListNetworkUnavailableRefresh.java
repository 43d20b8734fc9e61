/*
 * Shows a short network-unavailable toast on the list activity, then calls the activity's refresh;
 * it holds no other state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListNetworkUnavailableRefresh implements Runnable {
	private final Fu_jin_la_ma_list activity;

	FuJinLaMaListNetworkUnavailableRefresh(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "网络不可用", 0).show();
		this.activity.refresh();
	}
}
