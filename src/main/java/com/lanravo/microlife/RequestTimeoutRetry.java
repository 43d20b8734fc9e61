/*
 * Runnable that shows a long "request timed out" toast, then calls dismissLoading on the details
 * activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class RequestTimeoutRetry implements Runnable {
	final MicroDiaryDetailsActivity activity;

	RequestTimeoutRetry(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.dismissLoading();
	}
}
