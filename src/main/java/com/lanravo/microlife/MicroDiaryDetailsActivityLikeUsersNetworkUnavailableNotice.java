/*
 * Runnable that shows a short "network unavailable" toast, then calls dismissLoading on the
 * details activity to end the waiting state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityLikeUsersNetworkUnavailableNotice implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MicroDiaryDetailsActivityLikeUsersNetworkUnavailableNotice(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
		activity.dismissLoading();
	}
}
