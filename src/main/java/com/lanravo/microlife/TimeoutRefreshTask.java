/*
 * Shows a long request-timeout toast on the list activity, then calls its refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutRefreshTask implements Runnable {
	private final Fu_jin_la_ma_list activity;

	TimeoutRefreshTask(Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "请求超时", 1).show();
		this.activity.refresh();
	}
};
