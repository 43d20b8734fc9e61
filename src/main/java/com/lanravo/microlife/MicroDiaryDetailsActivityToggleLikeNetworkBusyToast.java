/*
 * Runnable that shows a short "network busy, try again later" toast on the details activity,
 * without calling dismissLoading.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class MicroDiaryDetailsActivityToggleLikeNetworkBusyToast implements Runnable {
	final MicroDiaryDetailsActivity activity;

	MicroDiaryDetailsActivityToggleLikeNetworkBusyToast(final MicroDiaryDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试！", Toast.LENGTH_SHORT).show();
	}
}
