/*
 * Runnable that shows a short "network busy, try again later" toast, then calls dismissLoading on
 * the details activity.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityLikeUsersNetworkBusyNotice implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MicroDiaryDetailsActivityLikeUsersNetworkBusyNotice(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
		activity.dismissLoading();
	}
}
