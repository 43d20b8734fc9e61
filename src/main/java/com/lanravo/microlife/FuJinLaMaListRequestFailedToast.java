/*
 * Reports a failed request as a long toast, then calls the list activity's refresh.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class FuJinLaMaListRequestFailedToast implements Runnable {
	final Fu_jin_la_ma_list activity;

	private final Exception error;

	FuJinLaMaListRequestFailedToast(final Fu_jin_la_ma_list activity, final Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		// If the exception carries no message, the generic request-failed text is shown instead.
		if (error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(activity, error.getMessage().toString(), 1).show();
		} else {
			Toast.makeText(activity, "请求失败", 1).show();
		}
		activity.refresh();
	}
}
