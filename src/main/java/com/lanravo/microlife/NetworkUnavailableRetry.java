/*
 * Runnable that shows a short "network unavailable" toast, then calls dismissLoading on the
 * details activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class NetworkUnavailableRetry implements Runnable {
	final MicroDiaryDetailsActivity activity;

	NetworkUnavailableRetry(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		activity.dismissLoading();
	}
}
