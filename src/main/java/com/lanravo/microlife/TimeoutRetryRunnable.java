/*
 * Shows a long request-timed-out Toast on JiaRuDeMamaBang, then calls notifyChange, in that order.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class TimeoutRetryRunnable implements Runnable {
	final JiaRuDeMamaBang activity;

	TimeoutRetryRunnable(JiaRuDeMamaBang jiaRuDeMamaBang) {
		this.activity = jiaRuDeMamaBang;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.notifyChange();
	}
}
