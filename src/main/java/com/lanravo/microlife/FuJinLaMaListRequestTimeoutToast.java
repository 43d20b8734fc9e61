/*
 * Shows a long toast (duration 1) saying the request timed out, then calls the list activity's
 * refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListRequestTimeoutToast implements Runnable {
	final Fu_jin_la_ma_list activity;

	FuJinLaMaListRequestTimeoutToast(final Fu_jin_la_ma_list activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", 1).show();
		activity.refresh();
	}
}
