package com.lanravo.microlife;

import android.widget.Toast;

/**
 * Shows the request-timeout message as a long toast and dismisses the loading indicator.
 */
final class RequestTimeoutNotice2 implements Runnable {
	final MicroDiaryDetailsActivity activity;

	RequestTimeoutNotice2(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.dismissLoading();
	}
}
