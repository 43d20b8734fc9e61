/*
 * Runnable that shows a long "request timed out" toast and then calls dismissLoading on the
 * details activity to end the waiting state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityDeleteRequestTimeoutNotice implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MicroDiaryDetailsActivityDeleteRequestTimeoutNotice(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.dismissLoading();
	}
}
