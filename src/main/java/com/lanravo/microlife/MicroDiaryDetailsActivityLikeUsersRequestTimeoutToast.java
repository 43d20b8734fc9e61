/*
 * Runnable that shows a long "request timed out" toast on the details activity, without calling
 * dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityLikeUsersRequestTimeoutToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MicroDiaryDetailsActivityLikeUsersRequestTimeoutToast(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
